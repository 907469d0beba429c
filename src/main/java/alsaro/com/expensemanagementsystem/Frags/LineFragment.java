/*
 * Plots Constants.monthlyExpenses as a filled line with one point per month, labelled by the month
 * text before its first "-". onCreateView creates the two empty lists. onViewCreated fills them
 * side by side from monthlyExpenses. getLineDataSet then turns the amounts into points, and
 * getLineXAxisValues supplies the matching labels.
 */
package alsaro.com.expensemanagementsystem.Frags;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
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
import alsaro.com.expensemanagementsystem.Data.MonthlyExpense;
import alsaro.com.expensemanagementsystem.R;

public class LineFragment extends Fragment {


    public LineFragment() {
        // Required empty public constructor
    }


    LineChart lineChart;
    int numColumns = 0;
    List<String> monthNameslist;
    List<String> expenseAmountList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_line, container,false);

        // Fresh lists on each view creation keep onViewCreated from appending to the values of a
        // previous run.
        monthNameslist = new ArrayList<>();
        expenseAmountList = new ArrayList<>();

        return view;
    }




    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chart is found through the activity, so the activity's layout must contain
        // R.id.chartline.
        lineChart = getActivity().findViewById(R.id.chartline);


        numColumns = Constants.monthlyExpenses.size();


        for(int i=0; i<numColumns; i++) {
            MonthlyExpense expense = Constants.monthlyExpenses.get(i);
            Log.d("exp",expense.getExpense());
            // Integer.parseInt requires a whole number, so "12.5" throws here even though
            // BarFragment would parse it as a float.
            int amount = Integer.parseInt(expense.getExpense());

            expenseAmountList.add(amount+"");
            // "Mar-2" gives "Mar"; a value without a "-" is used whole.
            String month = expense.getMonth().split("-")[0];

            monthNameslist.add(month);
        }


        lineChart.setData(getLineDataSet());

        lineChart.setDescription("");
        lineChart.animateXY(2000, 2000);
        lineChart.invalidate();
    }





    private LineData getLineDataSet() {

        ArrayList<Entry> valueSet1 = new ArrayList<>();
        for(int i=0; i<expenseAmountList.size(); i++){
            // Index i is both the point's x index and the position of its label in monthNameslist.
            Entry v1e1 = new Entry(Float.parseFloat(expenseAmountList.get(i)), i);
            valueSet1.add(v1e1);
        }


        LineDataSet lineDataSet1 = new LineDataSet(valueSet1, "Expense chart");
        lineDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);
        // Fills the area under the line.
        lineDataSet1.setDrawFilled(true);


        LineData data = new LineData(getLineXAxisValues(), lineDataSet1);
        return data;
    }

    private ArrayList<String> getLineXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        for(int i=0; i<monthNameslist.size(); i++){
            xAxis.add(monthNameslist.get(i));
        }
        return xAxis;
    }


}
