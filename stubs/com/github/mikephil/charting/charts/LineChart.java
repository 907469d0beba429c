// Stand-in for the chart library's LineChart: each entry a plain point in the middle of its slot,
// the points joined by a line, the area under it filled when the data set asks for that.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each line data set by hand: a stroked path through points centred in their x slots, a
 * translucent fill down to the plot bottom when asked, then one circle per entry in its own
 * colour.
 */
public class LineChart extends Chart<LineDataSet, LineData> {

    private static final int FILL_ALPHA = 60;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float xOf(Entry entry) {
        return (entry.getXIndex() + 0.5f) * slotWidth();
    }

    @Override
    protected void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getYVals();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        line.moveTo(xOf(entries.get(0)), yOf(entries.get(0).getVal()));
        for (Entry entry : entries) {
            line.lineTo(xOf(entry), yOf(entry.getVal()));
        }
        paint.setColor(set.getColor(0));
        if (set.isDrawFilled()) {
            Path area = new Path(line);
            area.lineTo(xOf(entries.get(entries.size() - 1)), plotBottom());
            area.lineTo(xOf(entries.get(0)), plotBottom());
            area.close();
            paint.setAlpha(FILL_ALPHA);
            canvas.drawPath(area, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawCircle(xOf(entries.get(i)), yOf(entries.get(i).getVal()), 6f, paint);
        }
    }
}
