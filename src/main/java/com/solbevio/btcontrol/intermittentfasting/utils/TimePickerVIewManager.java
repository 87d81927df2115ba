/*
 * Turns two wheel views into an hour and minute picker that keeps the chosen hour and minute in
 * fields and reports user changes through Callback. The constructor wires both wheels at once
 * through setupWheelView, which installs adapters over 0–23 and 0–59, selects the stored values
 * and adds selection listeners. When the user scrolls, the listener updates the field and calls
 * onTimeSet with both values. setCurTime moves the wheels from code and raises a flag per wheel so
 * that those moves are not reported back.
 */
package com.solbevio.btcontrol.intermittentfasting.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class TimePickerVIewManager {
    private static final String TAG = "TimePickerVIewManager";
    private WheelViewAdapter mHourAdapter, mMinAdapter;
    private WheelView mHourWheelView;
    private WheelView mMinWheelView;
    /**
     * Set only inside setCurTime around a programmatic setSelection. While it is true, the
     * listener still recolors items but skips updating hourValue and calling the callback.
     */
    private boolean mHourWeelViewUpdating;
    private boolean mMinWheelViewUpdating;
    private int hourValue = 0;
    private int minValue = 0;
    private Callback mCallback;
    /**
     * Text color of the selected item. othersColor has the same RGB with a lower alpha and is used
     * for the unselected items.
     */
    private int centerColer = 0xFF1D1D1F;
    private int othersColor = 0x731D1D1F;

    public TimePickerVIewManager(WheelView mHourWheelView, WheelView mMinWheelView, Callback callback) {
        this.mHourWheelView = mHourWheelView;
        this.mMinWheelView = mMinWheelView;
        this.mCallback = callback;
        setupWheelView();
    }

    private void setupWheelView() {
        Context mContext = mHourWheelView.getContext();
        mHourAdapter = new WheelViewAdapter(mContext, 0, 23);

        mMinAdapter = new WheelViewAdapter(mContext, 0, 59);

        mHourAdapter.setGravity(Gravity.CENTER);
        mMinAdapter.setGravity(Gravity.CENTER);

        mHourWheelView.setBackgroundColor(0xFFF8F8F9);
        mHourWheelView.setAdapter(mHourAdapter);
        mHourWheelView.setSelection(hourValue);
        mHourAdapter.setTextColor(hourValue, centerColer, othersColor);

        mMinWheelView.setBackgroundColor(0xFFF8F8F9);
        mMinWheelView.setAdapter(mMinAdapter);
        mMinWheelView.setSelection(minValue);
        mMinAdapter.setTextColor(minValue, centerColer, othersColor);

        mHourWheelView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> adapterView, View view, int i, long l) {
                // Recoloring happens before the updating check, so the highlighted item follows
                // the wheel even while setCurTime moves it.
                mHourAdapter.setTextColor(i, centerColer, othersColor);
                mHourAdapter.setGravity(Gravity.CENTER);
                if (mHourWeelViewUpdating) return;
                // The value is read from the adapter's item, not taken as the position i itself.
                hourValue = (int) mHourAdapter.getItem(i);
                notifyCallback();
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> adapterView) {

            }
        });

        mMinWheelView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> adapterView, View view, int i, long l) {
                mMinAdapter.setTextColor(i, centerColer, othersColor);
                mMinAdapter.setGravity(Gravity.CENTER);
                if (mMinWheelViewUpdating) return;
                minValue = (int) mMinAdapter.getItem(i);
                notifyCallback();
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> adapterView) {

            }
        });
    }

    private void notifyCallback() {
        if (mCallback != null) {
            mCallback.onTimeSet(hourValue, minValue);
        }
    }

    /**
     * Moves a wheel only when its value differs from the stored one, so passing the current time
     * does nothing. A wheel with zero items is left alone and its stored value is not changed.
     */
    public void setCurTime(int curHour,int curMin) {
        int position;
        if (curHour != hourValue) {
            position = mHourWheelView.getCount();
            if (position > 0) {
                mHourWeelViewUpdating = true;
                hourValue = curHour;
                // The position wraps by the wheel's item count: with 24 items, hour 5 gives
                // position 5. hourValue keeps the argument as passed, before wrapping.
                mHourWheelView.setSelection(curHour %= position, true);
                mHourWeelViewUpdating = false;
            }
        }

        if (curMin != minValue) {
            position = mMinWheelView.getCount();
            if (position > 0) {
                mMinWheelViewUpdating = true;
                minValue = curMin;
                mMinWheelView.setSelection(curMin %= position, true);
                mMinWheelViewUpdating = false;
            }
        }
    }

    public interface Callback {
        void onTimeSet(int hour, int min);
    }
}
