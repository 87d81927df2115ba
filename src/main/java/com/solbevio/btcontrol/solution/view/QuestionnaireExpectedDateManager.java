/*
 * Shows a month calendar for picking an expected date that stays after today. mCurrentDate is the
 * only state. The month arrows and day taps all go through `changeCurrentDate`, which clamps the
 * date, redraws the header, and rebuilds every week row from scratch. `updateCalendarView` finds
 * the Sunday that opens the month's first week and asks `bindWeekView` for one row per week;
 * `bindWeekView` asks `bindDayView` for seven cells. `getCurrentDate` hands the chosen value to
 * the owner.
 */
package com.solbevio.btcontrol.solution.view;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.databinding.QuestionnaireExpectedDateLayoutBinding;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.rope.R;

import java.util.Calendar;
import java.util.Date;

public class QuestionnaireExpectedDateManager {
    private QuestionnaireExpectedDateLayoutBinding binding;
    private FragmentActivity mActivity;
    /**
     * Starts from `TimeUtil.getBeforeOrAfterDate(now, 1)`. Afterwards it is only changed through
     * `changeCurrentDate`, which keeps it later than the end of today.
     */
    private Date mCurrentDate;

    public QuestionnaireExpectedDateManager(FragmentActivity mActivity, QuestionnaireExpectedDateLayoutBinding binding) {
        this.mCurrentDate = TimeUtil.getBeforeOrAfterDate(new Date(), 1);
        this.mActivity = mActivity;
        this.binding = binding;
        // The view is built immediately, so the binding must already be inflated when this
        // constructor runs.
        setupView();
    }

    private void setupView() {
        // Both arrows move a whole month from the current date. `changeCurrentDate` still clamps
        // the result, so a step back into the past lands on the day after today.
        binding.expectedDateBackIcon.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> changeCurrentDate(TimeUtil.getPreOrAfterMonth(mCurrentDate, -1))));
        binding.expectedDateForwardIcon.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> changeCurrentDate(TimeUtil.getPreOrAfterMonth(mCurrentDate, 1))));
        updateDate();
        updateCalendarView(binding.expectedCalendarContainer);
    }

    private void updateDate() {
        binding.expectedDateTv.setText(TimeUtil.formatDateTime(mCurrentDate, TimeUtil.TIME_FORMAT_EN_9));
        // The back arrow is hidden while the current month is shown, because every earlier day is
        // treated as past and cannot be picked.
        binding.expectedDateBackIcon.setVisibility(TimeUtil.isSameMonth(new Date(), mCurrentDate) ? View.INVISIBLE : View.VISIBLE);
    }

    //更新日历布局
    private void updateCalendarView(LinearLayout rowContainer) {
        int weeks = TimeUtil.getWeekOfThisMonth(mCurrentDate);
        // Every date change rebuilds the whole grid, so the old rows are removed first.
        rowContainer.removeAllViews();
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setFirstDayOfWeek(Calendar.SUNDAY);
        calendarDate.setMinimalDaysInFirstWeek(1);
        calendarDate.setTime(mCurrentDate);
        // Setting week 1 and then day 1 (Sunday) gives the grid's first cell, which can fall in
        // the previous month. Each later row starts 7 days further on.
        calendarDate.set(Calendar.WEEK_OF_MONTH, 1);//第一周
        calendarDate.set(Calendar.DAY_OF_WEEK, 1);
        for (int i = 0; i < weeks; i++) {
            bindWeekView(rowContainer, TimeUtil.getBeforeOrAfterDate(calendarDate.getTime(), i * 7));
        }
    }

    private void bindWeekView(LinearLayout rowContainer, Date firstDayOfWeek) {
        LinearLayout weekLayout = new LinearLayout(mActivity);
        weekLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar weekDate = Calendar.getInstance();
        weekDate.setFirstDayOfWeek(Calendar.SUNDAY);
        weekDate.setTime(firstDayOfWeek);
        // Sunday-to-Saturday order matches the Sunday start chosen in `updateCalendarView`, so
        // each row covers one calendar week.
        int[] daysOfWeek = new int[]{
                Calendar.SUNDAY,
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY
        };
        for (int dayOfWeek : daysOfWeek) {
            weekDate.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            bindDayView(weekLayout, weekDate.getTime());
        }
        rowContainer.addView(weekLayout);
    }

    private void bindDayView(LinearLayout row, Date date) {
        // The layout and ids come from the rope module's R, while the selection drawable below
        // uses the btcontrol R explicitly.
        View itemLayout = LayoutInflater.from(mActivity).inflate(R.layout.rope_calendar_day_item, row, false);
        // Zero width with weight 1 makes the seven cells share the row width equally.
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView dayTv = itemLayout.findViewById(R.id.day_tv);
        TextView valueTv = itemLayout.findViewById(R.id.value_tv);
        dayTv.setText(TimeUtil.formatDateTime(date, "dd"));
        valueTv.setText("");
        Date todayEnd = TimeUtil.getEndTimeOfDayExclude24H(new Date());
        boolean selected = TimeUtil.isSameDay(mCurrentDate, date);
        // Days up to and including today count as past: they get the first text colour and ignore
        // taps.
        boolean isLast = date.getTime() <= todayEnd.getTime();
        dayTv.setTextColor(isLast ? 0x261D1D1F : 0xFF1D1D1F);
        // The selected day overrides that colour with white text on the highlight background.
        if (selected) {
            dayTv.setBackgroundResource(com.solbevio.btcontrol.R.drawable.questionnaire_start_btn);
            dayTv.setTextColor(0xffffffff);
        } else {
            dayTv.setBackground(null);
        }

        row.addView(itemLayout);
        // Only ACTION_DOWN is acted on. False is always returned, so the touch is never consumed.
        itemLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (selected || isLast) {
                        return false;
                    }
                    // This rebuilds the grid, which removes this very cell from its row.
                    changeCurrentDate(date);
                }
                return false;
            }
        });
    }

    public void changeCurrentDate(Date date) {
        // A null date is ignored and leaves the view unchanged.
        if (date != null) {
            Date todayEnd = TimeUtil.getEndTimeOfDayExclude24H(new Date());
            // Any date at or before the end of today is replaced by one day after it, so the
            // selection never reaches the past. For example, a back-arrow jump into last month
            // snaps to that day.
            if (date.getTime() <= todayEnd.getTime()) {
                mCurrentDate = TimeUtil.getBeforeOrAfterDate(todayEnd, 1);
            } else {
                mCurrentDate = date;
            }
            updateDate();
            updateCalendarView(binding.expectedCalendarContainer);
        }
    }

    public Date getCurrentDate() {
        return mCurrentDate;
    }
}
