/*
 * Sums the entries in Constants.dailyExpensesList for each expense name from the database and
 * shows one bar per name, with the overall total in the legend. onCreateView loads the names and
 * fills amountL with one "0" per name, so amountL stays parallel to expList. onViewCreated, which
 * runs after it, adds each daily entry to its matching slot, totals the slots and builds the
 * chart. Amounts are kept as integer strings throughout.
 */
package alsaro.com.expensemanagementsystem.Frags;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import alsaro.com.expensemanagementsystem.Data.Constants;
import alsaro.com.expensemanagementsystem.Data.DBAdapter;
import alsaro.com.expensemanagementsystem.Data.DailyExp;
import alsaro.com.expensemanagementsystem.R;
import alsaro.com.expensemanagementsystem.SingleMonthGraphActivity;

public class DailyBarFragment extends Fragment {


    DBAdapter db;
    List<String> expenseAmountList;

    private static final int DEFAULT_DATA = 0;
    List<String> amountL;
    BarChart chart1;
    int totalExpense = 0;
    public DailyBarFragment() {
        // Required empty public constructor
    }

    List<String> expList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);


        View rootView = inflater.inflate(R.layout.fragment_daily_bar, container,false);

        // expList and amountL are rebuilt each time the view is created, so the sums restart from
        // zero instead of carrying over.
        db = new DBAdapter(getActivity());
        amountL = new ArrayList<>();

        expList = db.getExpenseNames();

        for (int i=0; i<expList.size(); i++){
            amountL.add("0");
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        for(int j=0; j<Constants.dailyExpensesList.size(); j++) {
            DailyExp de = Constants.dailyExpensesList.get(j);
            for (int i = 0; i < expList.size(); i++) {
                // Names match case-insensitively. For example, names Food and Fuel with entries
                // Food 20, food 5 and Fuel 7 give amountL "25","7". An entry that matches no name
                // is left out of both the bars and the total; an entry that matches several names
                // is added to each.
                if (expList.get(i).equalsIgnoreCase(de.getName())) {
                    int runningTotal = Integer.parseInt(amountL.get(i));
                    // Integer.parseInt throws NumberFormatException on decimal amounts such as
                    // "12.5".
                    int entryAmount = Integer.parseInt(de.getAmount());
                    int amount = runningTotal+entryAmount;
                    amountL.set(i, amount + "");
                }
            }
        }

        // Reset because the field outlives a single call; with the example above the total ends at
        // 32.
        totalExpense = 0;
        for (int i=0; i<amountL.size(); i++){
            totalExpense += Integer.parseInt(amountL.get(i));
        }


        // The chart is looked up in the host activity's views, not in the fragment's own view.
        chart1 = getActivity().findViewById(R.id.chart1);
        BarData data = new BarData(getXAxisValues(), getDataSet());
        chart1.setData(data);
        chart1.setDescription("");
        chart1.animateXY(2000, 2000);
        chart1.invalidate();
    }


    private ArrayList<BarDataSet> getDataSet() {
        ArrayList<BarDataSet> dataSets = null;

        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        for(int i=0; i<amountL.size(); i++){
            // Bar i takes amountL slot i, which lines up with label i from getXAxisValues.
            BarEntry v1e1 = new BarEntry(Float.parseFloat(amountL.get(i)), i);
            valueSet1.add(v1e1);
        }


        // The legend reads the static month from SingleMonthGraphActivity and then the total,
        // giving "<month> Expenses 32." for the example.
        BarDataSet barDataSet1 = new BarDataSet(valueSet1, SingleMonthGraphActivity.month+" Expenses "+totalExpense+".");
        barDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);


        dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);

        return dataSets;
    }

    private ArrayList<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        for(int i=0; i<expList.size(); i++) {
            // The expense name, cut at the first "-".
            String name = expList.get(i).split("-")[0];
            xAxis.add(name);
            Log.d("new", "added month = "+name);
        }
        return xAxis;
    }
}
