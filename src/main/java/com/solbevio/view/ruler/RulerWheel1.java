package com.solbevio.view.ruler;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal ruler for a value with one decimal, e.g. a weight. setValue takes the value and the
 * maximum in display units (65.5, 200); getValue and the listener work in tenths (655). The value
 * is clamped to 0..max, and every change, including one made by setValue, reaches onChanged.
 */
public class RulerWheel1 extends RulerScaleView {

    public interface OnWheelScrollListener {
        void onChanged(RulerWheel1 wheel, int oldValue, int newValue);

        void onScrollingStarted(RulerWheel1 wheel);

        void onScrollingFinished(RulerWheel1 wheel);
    }

    private OnWheelScrollListener mListener;

    public RulerWheel1(Context context) {
        this(context, null);
    }

    public RulerWheel1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerWheel1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingListener(OnWheelScrollListener listener) {
        mListener = listener;
    }

    public void setValue(float value, float max) {
        setValueTenths(Math.round(value * 10), Math.round(max * 10));
    }

    /**
     * The current value in tenths, e.g. 655 for 65.5.
     */
    public int getValue() {
        return getValueTenths();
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
