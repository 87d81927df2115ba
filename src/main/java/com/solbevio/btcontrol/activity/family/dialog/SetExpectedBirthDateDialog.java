/*
 * Shows a bottom-sheet picker with year, month and day wheels limited to a minimum and maximum
 * date, plus a 20 to 40 period wheel. In MANUAL mode the picked date is the expected date, and one
 * confirm reports it with a last-period date 280 days earlier. In the other mode, the first
 * confirm moves from the date step to the period step. The second confirm reports the picked date
 * as the last period, together with a derived expected date. The constructor fixes the bounds,
 * then the year wheel builds the month wheel, whose shown month builds the day wheel. Listeners
 * keep the selections current.
 */
package com.solbevio.btcontrol.activity.family.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogSetExpectedDateBinding;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;

public class SetExpectedBirthDateDialog extends BottomDialog {

    private Context mCtx;
    /**
     * These default bounds come from the current time through TimeUtil. The constructor replaces
     * each one only when its argument is non-null.
     */
    private Date mMinDate = TimeUtil.getPreOrAfterYear(new Date(), -1);
    private Date mMaxDate = TimeUtil.getPreOrAfterYear(new Date(), 1);
    private WheelViewAdapter monthAdapter;
    private WheelViewAdapter yearAdapter;
    private WheelViewAdapter dayAdapter;
    private DialogSetExpectedDateBinding binding;
    // 最小日期 月
    int minDateMonth = 1;
    // 最大日期 月
    int maxDateMonth = 12;
    // 最小日期 日
    int minDateDay = 1;
    // 最大日期 日
    int maxDateDay = 28;
    // 年份范围
    int[] yearRange = {1900, 2100};
    // 周期范围
    int[] periodRange=new int[]{20,40};
    // 当前选择的年
    private int year;
    // 当前选择的月
    private int month;
    // 当前选择的日
    private int day;
    //周期
    private int period;
    private Callback mCallback;

    private PregnancyDialogManager.PregnancyType pregnancyType;

    /**
     * Holds 1 while the date wheels are shown and 2 while the period wheel is shown. It is used
     * only outside MANUAL mode: confirm advances it and back returns it to 1.
     */
    private int forecast_step=1;
    /**
     * Created on the first visit to the period step and reused on later visits.
     */
    private WheelViewAdapter periodAdapter;

    /**
     * @param currentDate 当前时间
     * @param minDate     可选择的最小日期
     * @param maxDate     可选择的最大日期
     */
    public SetExpectedBirthDateDialog(Context ctx, Date currentDate, Date minDate, Date maxDate, PregnancyDialogManager.PregnancyType pregnancyType, int defaultPeriod,Callback callback) {
        super(ctx);
        this.mCtx = ctx;
        this.pregnancyType = pregnancyType;
        this.mCallback = callback;
        if (currentDate == null) {
            currentDate = new Date();
        }
        // Index 0 is read as the day, 1 as a zero-based month and 2 as the year, which is why the
        // month gets +1 below.
        int date[] = TimeUtil.getDate(currentDate);
        if (minDate != null) {
            mMinDate = minDate;
        }
        if (maxDate != null) {
            mMaxDate = maxDate;
        }
        // These must run after the bounds are assigned, because each getter reads mMinDate or
        // mMaxDate. initRootView must come last, because the wheels read year, month, day and
        // period.
        minDateMonth = getMinDateMonth();
        maxDateMonth = getMaxDateMonth();
        minDateDay = getMinDateDay();
        maxDateDay = getMaxDateDay();
        yearRange = getYearRange();
        this.day = date[0];
        this.month = date[1] + 1;
        this.year = date[2];
        this.period=defaultPeriod;
        initRootView();
    }

    private int getMaxDateDay() {
        if (mMaxDate == null) {
            return 28;
        }
        return TimeUtil.getDayOfMonth(mMaxDate);
    }

    private int getMinDateDay() {
        if (mMinDate == null) {
            return 1;
        }
        return TimeUtil.getDayOfMonth(mMinDate);
    }

    private void initRootView() {
        View root = LayoutInflater.from(mCtx).inflate(R.layout.dialog_set_expected_date, null, false);
        binding = DialogSetExpectedDateBinding.bind(root);

        updateStatusView();

        setupYearWeel();

        //返回
        binding.backIv.setOnClickListener(v -> {
            // On the period step, back only returns to the date step and keeps the picked date;
            // the callback hears onBack only from the first step. Neither back nor close dismisses
            // the dialog in this class.
            if (forecast_step == 2) {
                forecast_step = 1;
                updateStatusView();
                return;
            }

            if (mCallback != null) {
                mCallback.onBack();
            }
        });

        //关闭
        binding.closeIv.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onClose();
            }
        });

        //确定
        binding.confirmButton.setOnClickListener(v -> {
            Date date = getDate();

            // The period wheel is never shown in MANUAL mode, so period here is still the
            // constructor's defaultPeriod, and the last-period date is always the expected date
            // minus 280 days.
            if (pregnancyType == PregnancyDialogManager.PregnancyType.MANUAL) {
                //手动输入的是预产期

                if (mCallback != null) {
                    //预产期
                    String expectedDate = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
                    //末次月经
                    String lastPeriodDate = TimeUtil.minusDay(expectedDate, 280);
                    mCallback.onConfirm(lastPeriodDate, period, expectedDate);
                }

                return;
            }

            //自动计算的是末次月经日和生理周期

            if (forecast_step == 1) {
                // The first confirm only switches steps. The picked date stays in year, month and
                // day for the second confirm.
                forecast_step = 2;
                updateStatusView();
            } else {

                if (mCallback != null) {
                    //末次月经
                    String lastPeriodDate = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
                    //预产期
                    String expectedDate = TimeUtil.addDay(lastPeriodDate, 252 + period);
                    // The expected date is the last period plus 252 + period days, so a 28-day
                    // period gives 280 days and a 35-day period gives 287.
                    mCallback.onConfirm(lastPeriodDate, period, expectedDate);
                }
            }
        });

        this.addView4(root,0,0);
    }

    /**
     * MANUAL mode always shows the three date wheels. Otherwise the step chooses between the date
     * wheels and the period wheel, and each entry to step 2 rebuilds the period wheel from the
     * current period.
     */
    private void updateStatusView() {
        if (pregnancyType == PregnancyDialogManager.PregnancyType.MANUAL) {
            //预产期
            binding.titleTv.setText(mCtx.getText(R.string.p_set_edd));
            binding.confirmButton.setText(mCtx.getText(R.string.sure));
            binding.wheelViewYear.setVisibility(View.VISIBLE);
            binding.wheelViewMonth.setVisibility(View.VISIBLE);
            binding.wheelViewDay.setVisibility(View.VISIBLE);
            binding.wheelViewPeriod.setVisibility(View.GONE);
            return;
        }

        //最后月经日和生理周期
        binding.titleTv.setText(forecast_step == 1 ? mCtx.getText(R.string.p_set_last_menstrual_period) : mCtx.getText(R.string.u_menstrual_cycle));
        binding.confirmButton.setText(forecast_step == 1 ? mCtx.getText(R.string.next) : mCtx.getText(R.string.sure));

        binding.wheelViewYear.setVisibility(forecast_step == 1 ? View.VISIBLE : View.GONE);
        binding.wheelViewMonth.setVisibility(forecast_step == 1 ? View.VISIBLE : View.GONE);
        binding.wheelViewDay.setVisibility(forecast_step == 1 ? View.VISIBLE : View.GONE);
        binding.wheelViewPeriod.setVisibility(forecast_step == 1 ? View.GONE : View.VISIBLE);

        if (forecast_step == 2) {
            setupPeriodWeel();
        }
    }

    private void setupYearWeel() {
        // The position is the year's offset from the range start, so a three-year range with the
        // middle year gives position 1. A year outside the range shows the first year, and
        // currentYear records the year actually shown so the month wheel is built for it.
        int position = year - yearRange[0];
        if (position < 0 || position >= yearRange[1] - yearRange[0] + 1) {
            // 获取不到，默认选中第一项
            position = 0;
        }
        final int currentYear= yearRange[0] + position;
        yearAdapter = new WheelViewAdapter(mCtx, yearRange[0], yearRange[1]);
        yearAdapter.setGravity(Gravity.RIGHT);
        initWheelView(binding.wheelViewYear, yearAdapter, position);
        binding.wheelViewYear.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                onYearSelected(yearRange[0] + position, position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        //设置月轮和日轮
        setupDayWeel(currentYear,setupMonthWeel(currentYear));
    }

    private void setupPeriodWeel() {
        // With the 20 to 40 range, a period of 28 gives position 8. A period outside the range
        // shows 20.
        int position = this.period - this.periodRange[0];
        if (position < 0 || position >= this.periodRange[1] - this.periodRange[0] + 1) {
            // 获取不到，默认选中第一项
            position = 0;
        }

        if (periodAdapter == null) {
            periodAdapter = new WheelViewAdapter(mCtx, periodRange[0], periodRange[1]);
        }

        periodAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheelView(binding.wheelViewPeriod, periodAdapter, position);
        binding.wheelViewPeriod.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                onPeriodSelected(periodRange[0] + position, position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
    }

    private void onYearSelected(int year, int position) {
        yearAdapter.setTextColor(position, Color.BLACK, mCtx.getResources().getColor(com.solbevio.view.R.color.darkGrey));
        yearAdapter.setGravity(Gravity.RIGHT);
        // The old year is kept because leaving a boundary year must also rebuild the wheels,
        // widening the months back to 1 to 12.
        int oldYear = this.year;
        this.year = year;
        // 只有新旧年份涉及边界年份时才需要刷新月、日范围
        if (year != yearRange[0] && year != yearRange[1] && oldYear != yearRange[0] && oldYear != yearRange[1])
            return;
        // The month wheel returns the month it really shows, which can differ from this.month
        // after clamping, and the day wheel is built for that month.
        int monthPosition = setupMonthWeel(year);
        setupDayWeel(this.year,monthPosition);
    }

    private void onPeriodSelected(int period, int position) {
        periodAdapter.setTextColor(position, Color.BLACK, mCtx.getResources().getColor(com.solbevio.view.R.color.darkGrey));
        periodAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        this.period = period;
    }

    private void setupDayWeel(int year,int month) {
        int[] dayRange = getDayRange(year, month);
        // With a range starting at 15, day 18 gives position 3. A day outside the range shows the
        // range's first day.
        int position = this.day - dayRange[0];
        if (position < 0 || position >= dayRange[1] - dayRange[0] + 1) {
            // 获取不到，默认选中第一项
            position = 0;
        }
        // Each rebuild installs a new listener that captures this call's dayRange, so a position
        // is turned back into a day against the range the wheel was built with.
        binding.wheelViewDay.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                onDaySelected(dayRange[0] + position, position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        dayAdapter = new WheelViewAdapter(mCtx, dayRange[0], dayRange[1]);
        dayAdapter.setGravity(Gravity.LEFT);
        initWheelView(binding.wheelViewDay, dayAdapter, position);
    }

    private int setupMonthWeel(int year) {

        int[] monthRange = getMonthRange(year);
        // 设置月轮
        int position = this.month - monthRange[0];
        if (position < 0 || position >= monthRange[1] - monthRange[0] + 1) {
            // 获取不到，默认选中第一项
            position = 0;
        }
        final int currentMonth =  monthRange[0] + position;
        binding.wheelViewMonth.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                onMonthSelected(monthRange[0] + position, position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        monthAdapter = new WheelViewAdapter(mCtx, monthRange[0], monthRange[1]);
        monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheelView(binding.wheelViewMonth, monthAdapter, position);
        // Callers build the day wheel from this returned value, not from this.month.
        return currentMonth;
    }

    /**
     * 根据年,月 获取对应的天数开始与结束范围
     *
     * @param selectYear
     * @param selectMonth
     * @return
     */
    private int[] getDayRange(int selectYear, int selectMonth) {
        // 得到当前月的日历
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar supplies the month's real length, so February gives 28 or 29 depending on the
        // year. Only minDateMonth in the first year and maxDateMonth in the last year are narrowed
        // to the bounding days.
        cal.set(Calendar.YEAR, selectYear);
        // Java月份才0开始算
        cal.set(Calendar.MONTH, Math.max(0, selectMonth - 1));
        // 日期范围
        int[] dayRange = new int[]{1, cal.getActualMaximum(Calendar.DAY_OF_MONTH)};
        // 相等说明是同一年
        if (selectYear == yearRange[0] && selectMonth == minDateMonth) {
            // 修改日期开始范围
            dayRange[0] = minDateDay;
        }
        // 相等说明是同一年
        if (selectYear == yearRange[1] && selectMonth == maxDateMonth) {
            // 修改日期结束范围
            dayRange[1] = maxDateDay;
        }
        return dayRange;
    }

    private int[] getMonthRange(int selectYear) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, selectYear);
        cal.set(Calendar.MONTH, 0);
        // 月份范围
        int[] monthRange = new int[]{1, 12};
        // Using <= and >= also clamps years outside the range. When the range is a single year,
        // both bounds apply, for example months 3 to 9.
        if (selectYear <= yearRange[0]) {
            // 改变月份开始范围
            monthRange[0] = minDateMonth;
        }
        if (selectYear >= yearRange[1]) {
            // 改变月份结束范围
            monthRange[1] = maxDateMonth;
        }
        return monthRange;
    }

    /**
     * TimeUtil.getMonth is treated as zero-based, so +1 maps it onto the 1 to 12 wheel values.
     */
    private int getMaxDateMonth() {
        if (mMaxDate == null) {
            return 12;
        }
        return TimeUtil.getMonth(mMaxDate) + 1;
    }

    private int getMinDateMonth() {
        if (mMinDate == null) {
            return 1;
        }
        return TimeUtil.getMonth(mMinDate) + 1;
    }

    /**
     * With both bounds, their years are used directly, unless the maximum year is below the
     * minimum; then the range shrinks to the current year. A single bound spans 100 years from it,
     * with the lower end floored at 0. No bound gives only the current year.
     */
    private int[] getYearRange() {
        int[] yearRange = new int[2];
        if (mMinDate != null && mMaxDate != null) {
            int maxYear = TimeUtil.getYear(mMaxDate);
            int minYear = TimeUtil.getYear(mMinDate);
            if (maxYear < minYear) {
                Date current = new Date();
                yearRange[0] = TimeUtil.getYear(current);
                yearRange[1] = TimeUtil.getYear(current);
                return yearRange;
            }
            yearRange[0] = minYear;
            yearRange[1] = maxYear;
            return yearRange;
        }
        if (mMinDate != null) {
            yearRange[0] = TimeUtil.getYear(mMinDate);
            yearRange[1] = yearRange[0] + 100;
            return yearRange;
        }
        if (mMaxDate != null) {
            yearRange[1] = TimeUtil.getYear(mMaxDate);
            yearRange[0] = Math.max(0, yearRange[1] - 100);
            return yearRange;
        }
        Date current = new Date();
        yearRange[0] = TimeUtil.getYear(current);
        yearRange[1] = TimeUtil.getYear(current);
        return yearRange;
    }

    /**
     * Clears the background, installs the adapter, scrolls to the position, then passes black and
     * dark grey to the adapter for that position's text.
     */
    private void initWheelView(WheelView wheelView, WheelViewAdapter adapter, int position) {
        wheelView.setBackgroundColor(0);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(position);
        adapter.setTextColor(position, Color.BLACK, mCtx.getResources().getColor(com.solbevio.view.R.color.darkGrey));
    }

    /**
     * A month change always rebuilds the day wheel, since the day count and the bounding days
     * depend on the month.
     */
    private void onMonthSelected(int month, int position) {
        monthAdapter.setTextColor(position, Color.BLACK, mCtx.getResources().getColor(com.solbevio.view.R.color.darkGrey));
        monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        this.month = month;
        setupDayWeel(year,month);
    }

    private void onDaySelected(int day, int position) {
        dayAdapter.setTextColor(position, Color.BLACK, mCtx.getResources().getColor(com.solbevio.view.R.color.darkGrey));
        dayAdapter.setGravity(Gravity.LEFT);
        this.day = day;
    }

    /**
     * The time of day is set to midnight plus one millisecond, and the month is clamped so a value
     * of 0 cannot become -1. If any step throws, the current time is returned instead.
     */
    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.set(Calendar.YEAR, this.year);
            calendar.set(Calendar.MONTH, Math.max(this.month - 1, 0));
            calendar.set(Calendar.DATE, this.day);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 1);
            return calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * onConfirm receives both dates as yyyy-MM-dd strings and the period in days.
     */
    public interface Callback {
        /**
         * 点击返回
         */
        void onBack();

        /**
         * 点击关闭
         */
        void onClose();

        /**
         * 点击确定
         */
        void onConfirm(String lastMenstrualDate, int period, String expectedDate);
    }
}
