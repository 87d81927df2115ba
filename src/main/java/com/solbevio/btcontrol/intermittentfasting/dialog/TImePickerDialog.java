package com.solbevio.btcontrol.intermittentfasting.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.solbevio.btcontrol.databinding.TimePickerDialogBinding;
import com.solbevio.btcontrol.intermittentfasting.utils.TimePickerVIewManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog picking a moment with an hour and a minute wheel, kept between a lower and an
 * upper bound. The wheels only give a time of day, so the picked hour and minute are placed on
 * the latest day on which that time is not after the upper bound; a result before the lower
 * bound is raised to it and the wheels move back to show it. onOk receives the resulting date.
 */
public class TImePickerDialog extends BottomDialog {
    private Callback mCallback;
    private TimePickerDialogBinding mBinding;
    private TimePickerVIewManager mTimePickerVIewManager;
    private Date mMinTime;
    private Date mMaxTime;
    /**
     * The time shown by the wheels; starts as the given current time, held between the bounds.
     */
    private Date mTimeToSet;
    private int mThemeColor;

    public TImePickerDialog(@NonNull Context context, Date curTime, Date minTime, Date maxTime, Callback callback) {
        super(context);
        this.mCallback = callback;
        mMinTime = minTime;
        mMaxTime = maxTime;
        mTimeToSet = limitTime(curTime != null ? curTime : (maxTime != null ? maxTime : new Date()));
        mThemeColor = IntermittentFastingManager.getCurThemeColor();
        mBinding = TimePickerDialogBinding.inflate(LayoutInflater.from(context), null, false);
        setupView();
        addView4(mBinding.getRoot(), 0, 0);
    }

    private void setupView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ViewUtil.setBkDBColor(mBinding.okBt, mThemeColor);

        // Closing only dismisses, the callback is not called.
        mBinding.closeIcon.setOnClickListener(v -> {
            dismiss();
        });

        mBinding.okBt.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onOk(mTimeToSet);
            }
        });

        mTimePickerVIewManager = new TimePickerVIewManager(mBinding.hourWheelView, mBinding.minWheelView, new TimePickerVIewManager.Callback() {
            @Override
            public void onTimeSet(int hour, int min) {
                mTimeToSet = resolveTime(hour, min);
                // A time raised to the lower bound is shown on the wheels again.
                updateTimePicker();
            }
        });
        updateTimePicker();
    }

    private void updateTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mTimeToSet);
        mTimePickerVIewManager.setCurTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * The given hour and minute on the day of the upper bound (today without one), one day earlier
     * when that is after the upper bound, then held between the bounds.
     */
    private Date resolveTime(int hour, int min) {
        Date base = mMaxTime != null ? mMaxTime : new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(base);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (mMaxTime != null && calendar.getTimeInMillis() > mMaxTime.getTime()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return limitTime(calendar.getTime());
    }

    private Date limitTime(Date time) {
        if (mMaxTime != null && time.getTime() > mMaxTime.getTime()) {
            time = mMaxTime;
        }
        if (mMinTime != null && time.getTime() < mMinTime.getTime()) {
            time = mMinTime;
        }
        return time;
    }

    public interface Callback {
        void onOk(Date date);
    }
}
