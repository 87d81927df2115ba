package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The weeks of one month of CalendarPickerView, stacked from top to bottom (CalendarRowView
 * children).
 */
public class CalendarGridView extends LinearLayout {

    public CalendarGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
