package com.solbevio.view.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical wheel picker: the adapter's rows are stacked top to bottom and the row in the middle
 * is the selection, reported to the OnItemSelectedListener with the row view once the wheel
 * settles.
 */
public class WheelView extends TosGallery {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isVertical() {
        return true;
    }
}
