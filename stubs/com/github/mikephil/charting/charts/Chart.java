// Stand-in for the chart library's chart view (a renderer, not rebuilt): it keeps the data it is
// given and draws it plainly, one slot per x label, scaled to the largest value. It does not animate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class Chart<S extends DataSet<? extends Entry>, D extends ChartData<S>> extends View {

    private static final float TEXT_SIZE = 24f;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private D data;
    private String description = "";

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TEXT_SIZE);
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    /** Draws at once: the stand-in does not animate. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    protected float slotWidth() {
        return getWidth() / (float) Math.max(1, data.getXVals().size());
    }

    /** The base line of the plot, above the row of x labels. */
    protected float plotBottom() {
        return getHeight() - 2 * TEXT_SIZE;
    }

    /** The y position of a value; the largest value reaches just under the legend. */
    protected float yOf(float val) {
        float max = data.getYMax();
        float top = 2 * TEXT_SIZE * (data.getDataSets().size() + 1);
        return max <= 0 ? plotBottom() : plotBottom() - val / max * (plotBottom() - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        paint.setColor(Color.BLACK);
        List<String> xVals = data.getXVals();
        for (int i = 0; i < xVals.size(); i++) {
            canvas.drawText(xVals.get(i), i * slotWidth() + 4, getHeight() - TEXT_SIZE / 2, paint);
        }
        canvas.drawText(description, 4, TEXT_SIZE, paint);
        List<S> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            paint.setColor(sets.get(s).getColor(0));
            canvas.drawText(sets.get(s).getLabel(), 4, 2 * TEXT_SIZE * (s + 1), paint);
            drawDataSet(canvas, sets.get(s));
        }
    }

    protected abstract void drawDataSet(Canvas canvas, S set);
}
