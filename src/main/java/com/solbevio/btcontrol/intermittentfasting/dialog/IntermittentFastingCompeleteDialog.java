/*
 * Bottom dialog confirming the end of a fast. It shows the plan name, the start and end times with
 * day labels, and the elapsed duration in theme color, with half-size unit labels. The end time
 * starts as the moment of construction and can be changed through TImePickerDialog, after which
 * updateTimes redraws. OK passes the type, the start time and the chosen end time to the callback.
 * Cancel calls onCancel, while the close icon only dismisses.
 */
package com.solbevio.btcontrol.intermittentfasting.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.IntermittentFastingCompeleteDialogBinding;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

import java.util.Date;

public class IntermittentFastingCompeleteDialog extends BottomDialog {
    private Callback mCallback;
    private IntermittentFastingCompeleteDialogBinding mBinding;
    private IntermittentFastingPlanType mType;
    private Date mStartTime;
    private Date mEndTime;
    private int mThemeColor;
    /**
     * The end time that is displayed and passed to onOk. It starts at the dialog's construction
     * time and is replaced by the time picker.
     */
    private Date mEntTimeToSet = new Date();

    public IntermittentFastingCompeleteDialog(@NonNull Context context, IntermittentFastingPlanType type, Date startTimeToSet,
                                              Date endTimeToSet, Callback callback) {
        super(context);
        this.mCallback = callback;
        mType = type;
        mStartTime = startTimeToSet;
        mEndTime = endTimeToSet;
        // The theme color is read once, so later theme changes don't affect an open dialog.
        mThemeColor = IntermittentFastingManager.getCurThemeColor();
        mBinding = IntermittentFastingCompeleteDialogBinding
                .inflate(LayoutInflater.from(context), null, false);
        // setupView must run after the binding and the theme color are set, because it tints views
        // and fills the times from them.
        setupView();
        addView4(mBinding.getRoot(), 0, 0);
    }


    private void setupView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ViewUtil.setBkDBColor(mBinding.okTv, mThemeColor);

        // Decodes the icon bitmap and recolors it to the theme color, then sets the result as the
        // view's foreground.
        mBinding.endIcon.setForeground(new BitmapDrawable(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource
                (context.getResources(), R.mipmap.intermittent_fasting_stop_time_icon), mThemeColor)));

        mBinding.startIcon.setForeground(new BitmapDrawable(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource
                (context.getResources(), R.mipmap.intermittent_fasting_start_time_icon), mThemeColor)));

        mBinding.timeTv.setTextColor(mThemeColor);

        // Dismisses without notifying the callback, unlike the cancel button.
        mBinding.closeIcon.setOnClickListener(v -> {
            dismiss();
        });

        mBinding.cancelTv.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onCancel();
            }
        });


        mBinding.okTv.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onOk(mType, mStartTime, mEntTimeToSet);
            }
        });

        mBinding.endTimeEdit.setOnClickListener(v -> {
            toModifyEndTime();
        });

        updateTitle();
        updateTimes();
    }

    private void toModifyEndTime() {
        // Passes the current end time, the fast's start time and the present moment to the picker.
        // On OK the dialog stores the picked date and recomputes the duration and labels.
        new TImePickerDialog(context, mEntTimeToSet, mStartTime, new Date(), new TImePickerDialog.Callback() {
            @Override
            public void onOk(Date date) {
                IntermittentFastingCompeleteDialog.this.mEntTimeToSet = date;
                updateTimes();
            }
        }).show();
    }

    private void updateTimes() {
        // Stays 0 if either time is null. A negative difference is clamped to 0, so an end before
        // the start shows no duration.
        long diffMillis = 0;
        if (mStartTime != null && mEntTimeToSet != null) {
            diffMillis = mEntTimeToSet.getTime() - mStartTime.getTime();
            diffMillis = Math.max(0, diffMillis);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // For example, 5,400,000 ms gives 1 hour and 5,400,000 % 3,600,000 = 1,800,000 ms, which
        // is 30 minutes. The text becomes "1" + hours label + "30" + minutes label. Under one
        // minute both values are 0 and the text is empty.
        int hoursInt = (int) (diffMillis / 1000 / 60 / 60);
        int minutes = (int) (diffMillis % (60 * 60 * 1000) / 1000 / 60);
        String hours = String.valueOf(hoursInt);
        String minutesStr = String.valueOf(minutes);
        String hoursText = context.getString(R.string.hours);
        String minutesText = context.getString(R.string.minutes);
        StringBuilder start = new StringBuilder();

        if (hoursInt > 0) {
            start.append(hours);
            start.append(hoursText);
        }

        if (minutes > 0) {
            start.append(minutesStr);
            start.append(minutesText);
        }

        String startStr = start.toString();
        sb.append(startStr);

        // Shrink the unit labels to half size
        if (!TextUtils.isEmpty(startStr)) {
            if (!TextUtils.isEmpty(hoursText)) {
                // Looks up each label inside the combined string and shrinks only its first
                // occurrence.
                int indexOfHours = startStr.indexOf(hoursText);
                if (indexOfHours >= 0) {
                    sb.setSpan(new RelativeSizeSpan(0.5f), indexOfHours, indexOfHours + hoursText.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            if (!TextUtils.isEmpty(minutesText)) {
                int indexOfMinutes = startStr.indexOf(minutesText);
                if (indexOfMinutes >= 0) {
                    sb.setSpan(new RelativeSizeSpan(0.5f), indexOfMinutes, indexOfMinutes + minutesText.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        mBinding.timeTv.setText(sb);
        // Each line is a day label followed by HH:mm. The label is empty for dates beyond
        // yesterday or tomorrow.
        mBinding.startTimeTv.setText(getDayLabel(mStartTime) + (mStartTime != null ? TimeUtil.formatDateTime(mStartTime,
                "HH:mm") : ""));
        mBinding.endTimeTv.setText(getDayLabel(mEntTimeToSet) + (mEntTimeToSet != null ? TimeUtil.formatDateTime(mEntTimeToSet,
                "HH:mm") : ""));
    }

    private void updateTitle() {
        mBinding.titleTv.setText(context.getString(R.string.intermittent_fasting_finish_confirm_and,
                IntermittentFastingManager.getPlanName(context, mType)));
    }


    /**
     * Compares the date against today, tomorrow and yesterday, all computed from the current time
     * at each call.
     */
    private String getDayLabel(Date date) {
        if (date == null) {
            return "";
        }
        Date curDate = new Date();
        if (TimeUtil.isSameDay(curDate, date)) {
            return context.getString(R.string.today_2);
        }
        Date tomorrow = TimeUtil.getBeforeOrAfterDate(curDate, 1);
        if (TimeUtil.isSameDay(tomorrow, date)) {
            return context.getString(R.string.tomorrow);
        }

        Date yesterday = TimeUtil.getBeforeOrAfterDate(curDate, -1);
        if (TimeUtil.isSameDay(yesterday, date)) {
            return context.getString(R.string.yesterday);
        }

        return "";
    }

    public interface Callback {
        void onOk(IntermittentFastingPlanType type, Date startTime, Date endTime);

        void onCancel();
    }
}
