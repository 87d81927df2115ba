package com.solbevio.btcontrol.intermittentfasting.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.IntermittentFastingPlanModifyDialogBinding;
import com.solbevio.btcontrol.intermittentfasting.utils.TimePickerVIewManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog editing the start and end of the running plan. A start tab and an end tab choose
 * which time the hour and minute wheels change; every wheel turn goes through
 * IntermittentFastingManager.modifyPlanStartEndTime, which keeps the plan length for fixed types,
 * holds custom plans between one minute and 24 hours, and never moves the start before
 * minStartTime. onOk receives the plan type with the edited start and end.
 */
public class IntermittentFastingPlanModifyDialog extends BottomDialog {
    private Callback mCallback;
    private IntermittentFastingPlanModifyDialogBinding mBinding;
    private IntermittentFastingPlanType mType;
    private Date mStartTime;
    private Date mEndTime;
    /**
     * Earliest allowed start, the end of the latest finished fast; null leaves the start unbounded.
     */
    private Date mMinStartTime;
    /**
     * True while the wheels edit the start time, false for the end time.
     */
    private boolean mIsStartTab = true;
    private TimePickerVIewManager mTimePickerVIewManager;
    private int mThemeColor;
    private Drawable mTabSelDrawable;
    private Drawable mTabNorDrawable;

    public IntermittentFastingPlanModifyDialog(@NonNull Activity activity, IntermittentFastingPlanType type, Date startTime,
                                               Date endTime, Date minStartTime, Callback callback) {
        super(activity);
        this.mCallback = callback;
        mType = type;
        mStartTime = startTime;
        mEndTime = endTime;
        mMinStartTime = minStartTime;
        mThemeColor = IntermittentFastingManager.getCurThemeColor();
        mBinding = IntermittentFastingPlanModifyDialogBinding
                .inflate(LayoutInflater.from(activity), null, false);
        setupView();
        addView4(mBinding.getRoot(), 0, 0);
    }

    private void setupView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        mTabSelDrawable = context.getDrawable(R.drawable.tab_index_sel);
        mTabNorDrawable = context.getDrawable(R.drawable.tab_index_nor);
        // Only a VectorDrawable is tinted; any other drawable keeps its own colors.
        if (mTabSelDrawable instanceof VectorDrawable) {
            ((VectorDrawable) mTabSelDrawable).setTint(mThemeColor);
        }

        ViewUtil.setBkDBColor(mBinding.okBt, mThemeColor);
        mBinding.startDayTv.setTextColor(mThemeColor);
        mBinding.endDayTv.setTextColor(mThemeColor);
        mBinding.startTimeTv.setTextColor(mThemeColor);
        mBinding.endTimeTv.setTextColor(mThemeColor);

        mBinding.titleTv.setText(IntermittentFastingManager.getPlanName(context, mType));

        // Closing only dismisses, the plan is left unchanged.
        mBinding.closeIcon.setOnClickListener(v -> {
            dismiss();
        });

        mBinding.okBt.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onOk(mType, mStartTime, mEndTime);
            }
        });

        mBinding.startTimeTab.setOnClickListener(v -> {
            mIsStartTab = true;
            updateTimeSetTab();
        });

        mBinding.endTimeTab.setOnClickListener(v -> {
            mIsStartTab = false;
            updateTimeSetTab();
        });

        mTimePickerVIewManager = new TimePickerVIewManager(mBinding.hourWheelView, mBinding.minWheelView, new TimePickerVIewManager.Callback() {
            @Override
            public void onTimeSet(int hour, int min) {
                setPlanTime(hour, min);
            }
        });

        updateStartTime();
        updateEndTime();
        updatePlanTime();
        updateTimeSetTab();
    }

    /**
     * Element 0 of the manager's result is the new start and element 1 the new end; the wheels
     * then follow the edited time in case the manager moved it.
     */
    private void setPlanTime(int hour, int min) {
        Date[] startEndDate = IntermittentFastingManager.modifyPlanStartEndTime(
                mIsStartTab,
                mType,
                hour,
                min,
                mStartTime,
                mEndTime,
                mMinStartTime);
        mStartTime = startEndDate[0];
        mEndTime = startEndDate[1];
        updateStartTime();
        updateEndTime();
        updatePlanTime();
        updateTimePicker();
    }

    private void updateTimeSetTab() {
        mBinding.startTimeSelTag.setImageDrawable(mIsStartTab ? mTabSelDrawable : mTabNorDrawable);
        mBinding.endTimeSelTag.setImageDrawable(!mIsStartTab ? mTabSelDrawable : mTabNorDrawable);
        updateTimePicker();
    }

    /**
     * Moves the wheels to the time of the active tab; nothing moves when that time is null.
     */
    private void updateTimePicker() {
        Date time = mIsStartTab ? mStartTime : mEndTime;
        if (time != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            mTimePickerVIewManager.setCurTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
    }

    private void updateStartTime() {
        mBinding.startDayTv.setText(getDayLabel(mStartTime));
        if (mStartTime != null) {
            mBinding.startTimeTv.setText(TimeUtil.formatDateTime(mStartTime, "HH:mm"));
        } else {
            mBinding.startTimeTv.setText(R.string.not_set2);
        }
    }

    private void updateEndTime() {
        mBinding.endDayTv.setText(getDayLabel(mEndTime));
        if (mEndTime != null) {
            mBinding.endTimeTv.setText(TimeUtil.formatDateTime(mEndTime, "HH:mm"));
        } else {
            mBinding.endTimeTv.setText(R.string.not_set2);
        }
    }

    /**
     * Custom plans show the whole hours between start and end, floored at 0, or 24 with either
     * time missing; fixed plans show their type's hours.
     */
    private void updatePlanTime() {
        if (mType == null) {
            return;
        }
        int times;
        if (mType == IntermittentFastingPlanType.TYPE_CUSTOM) {
            times = 24;
            if (mStartTime != null && mEndTime != null) {
                times = (int) ((mEndTime.getTime() - mStartTime.getTime()) / 1000 / 60 / 60);
                times = Math.max(0, times);
            }
        } else {
            times = mType.getTime();
        }
        mBinding.timesTv.setText(String.valueOf(times));
    }

    /**
     * Today, tomorrow or yesterday relative to now, otherwise the date in TIME_FORMAT3; empty for
     * null.
     */
    private String getDayLabel(Date date) {
        if (date == null) {
            return "";
        }
        Date today = new Date();
        if (TimeUtil.isSameDay(today, date)) {
            return context.getString(R.string.today_2);
        }
        if (TimeUtil.isSameDay(TimeUtil.getBeforeOrAfterDate(today, 1), date)) {
            return context.getString(R.string.tomorrow);
        }
        if (TimeUtil.isSameDay(TimeUtil.getBeforeOrAfterDate(today, -1), date)) {
            return context.getString(R.string.yesterday);
        }
        return TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT3);
    }

    public interface Callback {
        void onOk(IntermittentFastingPlanType type, Date startTime, Date endTime);
    }
}
