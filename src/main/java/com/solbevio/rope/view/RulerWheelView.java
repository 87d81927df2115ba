package com.solbevio.rope.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solbevio.view.ruler.RulerWheel1;

/**
 * The goal ruler of the rope goal dialog: the shared scrolling ruler (value, maximum and scroll
 * listener of RulerWheel1).
 */
public class RulerWheelView extends RulerWheel1 {

    public RulerWheelView(Context context) {
        super(context);
    }

    public RulerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RulerWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
