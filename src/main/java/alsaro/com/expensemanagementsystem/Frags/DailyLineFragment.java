/*
 * Sums the daily entries in Constants.dailyExpensesList for each expense name loaded from the
 * database and draws the sums as one filled line, one point per name, with the total in the
 * legend. onCreateView loads the names and seeds amountL with one "0" per name, keeping it
 * parallel to expList. onViewCreated then adds up the entries, totals them and hands the result of
 * getLineDataSet to the chart. Unlike the bar version, the x labels are the full names, not cut at
 * "-".
 */
package alsaro.com.expensemanagementsystem.Frags;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import alsaro.com.expensemanagementsystem.Data.Constants;
import alsaro.com.expensemanagementsystem.Data.DBAdapter;
import alsaro.com.expensemanagementsystem.Data.DailyExp;
import alsaro.com.expensemanagementsystem.R;
import alsaro.com.expensemanagementsystem.SingleMonthGraphActivity;

public class DailyLineFragment extends Fragment {


    public DailyLineFragment() {
        // Required empty public constructor
    }

    int[] colorValues = {Color.YELLOW,Color.BLUE, Color.CYAN,Color.DKGRAY,Color.GREEN, Color.MAGENTA,Color.GRAY
            ,Color.YELLOW,Color.RED,Color.CYAN,Color.LTGRAY, Color.BLUE, Color.CYAN};

    LineChart lineChart;
    int numColumns = 0;
    List<String> expenseAmountList;
    List<String> monthNameslist;
    List<Float> sizeList;
    List<Float> y_sizeList;
    List<String> y_lables;
    List<Integer> graphColorList;
    private int maxNumberOfLines = 1; // default
    private int numberOfPoints = 12;
    DBAdapter db;
    List<String> expList;
    List<String> amountL;
    List<String> list;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_daily_line, container,false);

        monthNameslist = new ArrayList<>();
        expenseAmountList = new ArrayList<>();


        // Names are read from the database on each view creation, so amountL starts from zeros
        // every time.
        db = new DBAdapter(getActivity());
        amountL = new ArrayList<>();

        expList = db.getExpenseNames();

        for (int i=0; i<expList.size(); i++){
            amountL.add("0");
        }



        return view;
    }

    int totalExpense = 0;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chart comes from the activity, so the activity's layout must contain R.id.chartline.
        lineChart = getActivity().findViewById(R.id.chartline);


        numColumns = Constants.dailyExpensesList.size();





        for(int j=0; j<Constants.dailyExpensesList.size(); j++) {
            DailyExp de = Constants.dailyExpensesList.get(j);
            for (int i = 0; i < expList.size(); i++) {
                // Names match case-insensitively. Names Food and Fuel with entries Food 20, food 5
                // and Fuel 7 leave amountL as "25","7". Entries that name no known expense are
                // dropped, and an entry matching several names counts in each.
                if (expList.get(i).equalsIgnoreCase(de.getName())) {
                    int runningTotal = Integer.parseInt(amountL.get(i));
                    // Amounts must be whole numbers; "12.5" makes Integer.parseInt throw
                    // NumberFormatException.
                    int entryAmount = Integer.parseInt(de.getAmount());
                    int amount = runningTotal+entryAmount;
                    amountL.set(i, amount + "");
                }
            }
        }

        // Cleared first because the field keeps its value between calls; the example totals 32.
        totalExpense = 0;
        for (int i=0; i<amountL.size(); i++){
            totalExpense += Integer.parseInt(amountL.get(i));
        }

        lineChart.setData(getLineDataSet());

        lineChart.setDescription("");
        lineChart.animateXY(2000, 2000);
        lineChart.invalidate();
    }

    private LineData getLineDataSet() {

        ArrayList<Entry> valueSet1 = new ArrayList<>();
        for(int i=0; i<amountL.size(); i++){
            // Point x index i pairs with label i from getLineXAxisValues, because both loops walk
            // equal-length lists in the same order.
            Entry v1e1 = new Entry(Float.parseFloat(amountL.get(i)), i);
            valueSet1.add(v1e1);
        }


        // The legend joins SingleMonthGraphActivity's static month with the total, giving "<month>
        // Expense 32." for the example.
        LineDataSet lineDataSet1 = new LineDataSet(valueSet1, SingleMonthGraphActivity.month+" Expense "+totalExpense+".");
        lineDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);
        // Fills the area under the line.
        lineDataSet1.setDrawFilled(true);


        LineData data = new LineData(getLineXAxisValues(), lineDataSet1);
        return data;
    }
    private ArrayList<String> getLineXAxisValues() {
        // Copies expList so the chart gets its own label list.
        ArrayList<String> xAxis = new ArrayList<>();
        for(int i=0; i<expList.size(); i++){
            xAxis.add(expList.get(i));
        }
        return xAxis;
    }
}
