// Stand-in for the chart library's ColorTemplate: a set of distinct colours for entries.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(198, 40, 40), Color.rgb(21, 101, 192), Color.rgb(46, 125, 50),
            Color.rgb(239, 108, 0), Color.rgb(106, 27, 154)
    };
}
