package com.solbevio.view.chartview;

import android.content.Context;
import android.util.AttributeSet;

import com.solbevio.view.CommonSuitLines;

/**
 * Trend line chart; the same chart as CommonSuitLines under the name the trend screens cast to.
 */
public class SuitLines extends CommonSuitLines {

    public SuitLines(Context context) {
        super(context);
    }

    public SuitLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuitLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
