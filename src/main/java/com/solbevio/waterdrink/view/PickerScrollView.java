package com.solbevio.waterdrink.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The water module's name for the shared picker com.solbevio.view.PickerScrollView: the scrolling,
 * drawing and selection all come from that class. The nested listener is redeclared here so that
 * code importing this class can name PickerScrollView.onSelectListener.
 */
public class PickerScrollView extends com.solbevio.view.PickerScrollView {

    public PickerScrollView(Context context) {
        super(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface onSelectListener extends com.solbevio.view.PickerScrollView.onSelectListener {
    }
}
