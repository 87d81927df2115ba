package com.solbevio.view.ruler;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal ruler working in tenths throughout: setValue(600, 2000) shows 60.0 on a 0 to 200.0
 * scale, and the listener receives tenths. The value is clamped to 0..max, and every change,
 * including one made by setValue, reaches onChanged.
 */
public class RulerWheel extends RulerScaleView {

    public interface OnWheelScrollListener {
        void onChanged(RulerWheel wheel, int oldValue, int newValue);

        void onScrollingStarted(RulerWheel wheel);

        void onScrollingFinished(RulerWheel wheel);
    }

    private OnWheelScrollListener mListener;

    public RulerWheel(Context context) {
        this(context, null);
    }

    public RulerWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingListener(OnWheelScrollListener listener) {
        mListener = listener;
    }

    public void setValue(int value, int max) {
        setValueTenths(value, max);
    }

    @Override
    void onValueChanged(int oldValue, int newValue) {
        if (mListener != null) {
            mListener.onChanged(this, oldValue, newValue);
        }
    }

    @Override
    void onScrollStarted() {
        if (mListener != null) {
            mListener.onScrollingStarted(this);
        }
    }

    @Override
    void onScrollFinished() {
        if (mListener != null) {
            mListener.onScrollingFinished(this);
        }
    }
}
