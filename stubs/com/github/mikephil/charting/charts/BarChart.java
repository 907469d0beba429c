// Stand-in for the chart library's BarChart: each entry a plain bar in its slot; a tap hands the
// entry of the slot under the finger to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class BarChart extends Chart<BarDataSet, BarData> {

    private OnChartValueSelectedListener listener;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void drawDataSet(Canvas canvas, BarDataSet set) {
        float slot = slotWidth();
        for (BarEntry entry : set.getYVals()) {
            paint.setColor(set.getColor(entry.getXIndex()));
            float left = entry.getXIndex() * slot + slot / 6;
            canvas.drawRect(left, yOf(entry.getVal()), left + slot * 2 / 3, plotBottom(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Here every event except the lift is swallowed, and a tap only calls the listener.
        // MPAndroidChart's bar chart also highlights the tapped bar and handles dragging and pinch
        // zoom.
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null || getData() == null) {
            return true;
        }
        int xIndex = (int) (event.getX() / slotWidth());
        List<BarDataSet> sets = getData().getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (BarEntry entry : sets.get(s).getYVals()) {
                if (entry.getXIndex() == xIndex) {
                    listener.onValueSelected(entry, s, new Highlight(xIndex, s));
                    return true;
                }
            }
        }
        listener.onNothingSelected();
        return true;
    }
}
