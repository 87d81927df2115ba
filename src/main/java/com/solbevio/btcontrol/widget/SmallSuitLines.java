package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.solbevio.view.utils.Unit;

import java.util.List;

/**
 * The small trend line of a home card: the plain line chart of
 * com.solbevio.view.chartview.SuitLines, without touch handling, so a tap reaches the card.
 */
public class SmallSuitLines extends com.solbevio.view.chartview.SuitLines {

    public SmallSuitLines(Context context) {
        super(context);
    }

    public SmallSuitLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallSuitLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the points in; type names the kind of data ("weight", an indicator) and does not
     * change the drawing.
     */
    public void feedWithAnim(List<Unit> units, String type) {
        feedWithAnim(units);
    }
}
