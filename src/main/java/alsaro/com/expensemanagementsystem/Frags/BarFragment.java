/*
 * Plots each entry of the shared Constants.monthlyExpenses list as one bar, labelled by the month
 * text before its first "-", and opens DetailExpenseActivity for the month whose bar is tapped.
 * onCreateView only inflates the layout. onViewCreated finds the chart, fills it from
 * getXAxisValues and getDataSet, and wires the tap listener. Both builders walk monthlyExpenses in
 * the same order, so bar i, label i and list item i all refer to one month, which the listener
 * relies on.
 */
package alsaro.com.expensemanagementsystem.Frags;

import android.app.Fragment;
import android.content.Intent;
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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Highlight;

import java.util.ArrayList;

import alsaro.com.expensemanagementsystem.Data.Constants;
import alsaro.com.expensemanagementsystem.Data.MonthlyExpense;
import alsaro.com.expensemanagementsystem.DetailExpenseActivity;
import alsaro.com.expensemanagementsystem.R;

public class BarFragment extends Fragment {


    /**
     * Looked up from the host activity rather than from the inflated fragment view, so the
     * activity's layout must contain R.id.chart1 by the time onViewCreated runs.
     */
    BarChart chart1;

    public BarFragment() {
        // Required empty public constructor
    }

    /**
     * Holds the labels from the latest getXAxisValues call.
     */
    ArrayList<String> xAxis;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_bar, container,false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chart1 = getActivity().findViewById(R.id.chart1);
        // Labels and entries come from the same list, so their counts always match; an empty list
        // gives a chart with no bars.
        BarData data = new BarData(getXAxisValues(), getDataSet());
        chart1.setData(data);
        chart1.setDescription("");
        // Runs a two-second animation on both axes, and invalidate redraws the chart with the new
        // data.
        chart1.animateXY(2000, 2000);
        chart1.invalidate();

        chart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {


                // getXIndex returns the i given to the BarEntry in getDataSet, so it indexes
                // monthlyExpenses directly; the full month string is passed on, not the shortened
                // label.
                String month = Constants.monthlyExpenses.get(entry.getXIndex()).getMonth();

                Intent intent = new Intent(getActivity(), DetailExpenseActivity.class);
                intent.putExtra("month", month);
                intent.putExtra("from","graph");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }


    private ArrayList<BarDataSet> getDataSet() {
        ArrayList<BarDataSet> dataSets = null;

        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        for(int i=0; i<Constants.monthlyExpenses.size(); i++){
            MonthlyExpense expense = Constants.monthlyExpenses.get(i);
            // The expense is stored as text, and Float.parseFloat throws NumberFormatException on
            // text that is not a number, such as "abc" or "12,5".
            BarEntry v1e1 = new BarEntry(Float.parseFloat(expense.getExpense()), i);
            valueSet1.add(v1e1);
        }


        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "Monthly Expenses");
        barDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);


        dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);

        return dataSets;
    }

    private ArrayList<String> getXAxisValues() {
        xAxis = new ArrayList<>();
        for(int i=0; i<Constants.monthlyExpenses.size(); i++) {
            MonthlyExpense expense = Constants.monthlyExpenses.get(i);
            // split("-")[0] keeps the text before the first "-", so "Mar-2" becomes "Mar"; text
            // without a "-" is kept whole.
            String month = expense.getMonth().split("-")[0];
            xAxis.add(month);
            Log.d("new", "added month = "+month);
        }
        return xAxis;
    }
}
