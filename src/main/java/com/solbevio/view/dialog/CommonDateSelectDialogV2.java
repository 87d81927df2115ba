/*
 * Shows a bottom dialog with year, month and day wheels whose choices stay inside the inclusive
 * day span between a minimum and a maximum date. Those bounds default to
 * TimeUtil.getPreOrAfterYear offsets of -100 and 100 years from now. The constructor turns both
 * bounds into boundary month and day numbers and a year range before building the wheels, because
 * every range method reads them. Selecting a boundary year rebuilds the month wheel, and a month
 * rebuild or month selection always rebuilds the day wheel, so the day range follows the current
 * year and month. The OK button reports the assembled date through Callback, and the close icon
 * reports cancel.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.databinding.CommonDateSelectViewV2Binding;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期滚轮选择器V2。
 */
public class CommonDateSelectDialogV2 extends BottomDialog {

    private final static String TAG = "CommonDateSelectDialogV2";

    /**
     * Binding of the inflated layout; gives access to the title, OK button, close icon and the
     * three wheel views used throughout.
     */
    private CommonDateSelectViewV2Binding mBinding;

    /**
     * Current selection; month is 1-based (1..12), unlike Calendar.MONTH, and getDate and
     * getDayRange convert it back.
     */
    private int day;
    private int month;
    private int year;

    private String mTitle;

    /**
     * Each adapter is replaced whenever its wheel is rebuilt, so the selection handlers always
     * colour the adapter that is currently attached.
     */
    private WheelViewAdapter yearAdapter;
    private WheelViewAdapter monthAdapter;
    private WheelViewAdapter dayAdapter;

    private int mThemeColor;

    //当前选择的时间必须在[mMinDate ~ mMaxDate]的范围之内 -- 时间包含到天
    private Date mMinDate = TimeUtil.getPreOrAfterYear(new Date(), -100);
    private Date mMaxDate = TimeUtil.getPreOrAfterYear(new Date(), 100);

    /**
     * 限制时间的选择，如果mMinDate的月份为8月，则月份选择的最小值为8月
     */
    int minDateMonth = 1;
    /**
     * 1-based month of mMaxDate; it caps the month wheel only in the last year of yearRange.
     */
    int maxDateMonth = 12;

    /**
     * Day-of-month of mMinDate and mMaxDate; they limit the day wheel only in the boundary year
     * and month, and the constructor replaces the initial 1 and 28.
     */
    int minDateDay = 1;
    int maxDateDay = 28;

    /**
     * Inclusive first and last selectable year; wheel position 0 is yearRange[0].
     */
    int[] yearRange = new int[]{1900, 2100};

    private Context mContext;
    private Callback mCallback;

    /**
     * A null min or max keeps the default bound, and a null defaultDate means today. The
     * bound-derived fields must be set before initRootView, which sizes every wheel from them.
     */
    public CommonDateSelectDialogV2(Context context, int themeColor, final Date defaultDate, Date min, Date max, String title, Callback callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
        this.mTitle = title;
        this.mThemeColor = themeColor;
        if (min != null)
            this.mMinDate = min;
        if (max != null)
            this.mMaxDate = max;

        // TimeUtil.getDate is read as {day, zero-based month, year}, hence the +1 when month is
        // stored.
        int[] date = TimeUtil.getDate(defaultDate != null ? defaultDate : new Date());
        minDateMonth = getMinDateMonth();
        maxDateMonth = getMaxDateMonth();

        minDateDay = getMinDateDay();
        maxDateDay = getMaxDateDay();

        yearRange = getYearRange();
        day = date[0];
        month = date[1] + 1;
        year = date[2];

        initRootView();
    }

    private int getMaxDateDay() {
        if (null == mMaxDate) {
            return 28;
        }
        return TimeUtil.getDayOfMonth(mMaxDate);
    }

    private int getMinDateDay() {
        if (null == mMinDate) {
            return 1;
        }
        return TimeUtil.getDayOfMonth(mMinDate);
    }

    private void initRootView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.common_date_select_view_v2, null);
        mBinding = CommonDateSelectViewV2Binding.bind(rootView);

        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.titleTv.setText(mTitle);
        }

        // Zero or a negative value leaves the OK button with the layout's own background.
        if (mThemeColor > 0) {
            ViewUtil.setBkDBColor(mBinding.okBt, mThemeColor);
        }

        // Wheel index of the initial year, falling back to index 0 when out of range. E.g. with
        // range 1990..2030, 2024 gives 34, while 1980 gives -10 and so selects 1990.
        int tempSelectYear = year - yearRange[0];
        if (tempSelectYear < 0 || tempSelectYear >= (yearRange[1] - yearRange[0] + 1)) {
            tempSelectYear = 0;
        }
        int yearSelectedIdx = tempSelectYear;

        yearAdapter = new WheelViewAdapter(mContext, yearRange[0], yearRange[1]);
        //右对齐
        yearAdapter.setGravity(Gravity.RIGHT);
        initWheelView(mBinding.dateSelectWheelViewYear, yearAdapter, yearSelectedIdx);
        mBinding.dateSelectWheelViewYear.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                // Position maps back to a year by offset: position 5 with yearRange[0] 2020 is
                // 2025.
                onYearSelected(yearRange[0] + position, position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        // Both wheels are seeded with the year actually shown (yearRange[0] + index), which
        // differs from this.year when the initial year was out of range. The returned month is the
        // one the month wheel really selects, so the day range matches it.
        int tempSelectMonth = setupMonthWeel(yearRange[0] + yearSelectedIdx);
        setupDayWeel(yearRange[0] + yearSelectedIdx, tempSelectMonth);

        // Dismisses before calling back. getDate reads the year, month and day fields as last
        // updated by the wheel listeners.
        mBinding.okBt.setOnClickListener(view -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onOk(getDate());
            }
        });

        mBinding.closeIcon.setOnClickListener(view -> {
            dismiss();
            if (null != mCallback) {
                mCallback.onCancel();
            }
        });

        addView4(rootView, 0, 0);

    }

    /**
     * Re-highlights the centred year and stores it, then rebuilds the month and day wheels only
     * when a boundary year is involved; otherwise, with February selected, only the day wheel.
     */
    private void onYearSelected(int year, int yearIdx) {
        yearAdapter.setTextColor(yearIdx, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));//置顶的文字颜色高亮
        yearAdapter.setGravity(Gravity.RIGHT);

        int beforSelectYear = this.year;
        this.year = year;

        //只有当前年或之前选择的年是最小或最大年份时，月份和日期的范围才会变化，需要重新加载
        final boolean needReloadDayAdapter = !(this.year != yearRange[0] && this.year != yearRange[1]
            && beforSelectYear != yearRange[0] && beforSelectYear != yearRange[1]);
        // E.g. with range 2020..2030, moving from 2024 to 2025 returns here. Moving from 2029 to
        // 2030 reloads, because the month span becomes 1..maxDateMonth, and so does moving from
        // 2020 to 2021, because it widens back to 1..12.
        if (!needReloadDayAdapter) {
            if (month == 2) {
                setupDayWeel(this.year, month);
            }
            return;
        }

        int tempSelectMonth = setupMonthWeel(year);
        setupDayWeel(this.year, tempSelectMonth);

    }

    /**
     * Rebuilds the day wheel for the given year and month. It keeps the stored day when it lies
     * inside the new range and otherwise selects the first allowed day.
     */
    private void setupDayWeel(int year, int month) {
        final int[] dayRange = getDayRange(year, month);
        // E.g. range 15..31 with stored day 10 gives -5, so index 0 (day 15); stored day 20 gives
        // index 5.
        int tempSelectDay = day - dayRange[0];
        if (tempSelectDay < 0 || tempSelectDay >= (dayRange[1] - dayRange[0] + 1)) {
            tempSelectDay = 0;
        }
        final int currentDaySelectDayIdx = tempSelectDay;
        // The listener captures this call's dayRange, so it is replaced on every rebuild to map
        // positions from the current first day.
        mBinding.dateSelectWheelViewDay.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                onDaySelected(dayRange[0] + position, position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        dayAdapter = new WheelViewAdapter(mContext, dayRange[0], dayRange[1]);
        dayAdapter.setGravity(Gravity.LEFT);
        initWheelView(mBinding.dateSelectWheelViewDay, dayAdapter, currentDaySelectDayIdx);
    }

    /**
     * Rebuilds the month wheel for a year and returns the month it actually selects. E.g. with
     * mMinDate in August of the first year and stored month 3, the range is 8..12, the index
     * clamps to 0 and 8 is returned.
     */
    private int setupMonthWeel(int currentSelectYear) {
        int[] monthRange = getMonthRange(currentSelectYear);
        int tempSelectMonth = month - monthRange[0];

        if (tempSelectMonth < 0 || tempSelectMonth >= monthRange[1] - monthRange[0] + 1) {
            tempSelectMonth = 0;
        }
        final int currentMontSelectIdx = tempSelectMonth;
        mBinding.dateSelectWheelViewMonth.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                onMonthSelected(monthRange[0] + position, position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        monthAdapter = new WheelViewAdapter(mContext, monthRange[0], monthRange[1]);
        monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheelView(mBinding.dateSelectWheelViewMonth, monthAdapter, currentMontSelectIdx);
        return monthRange[0] + currentMontSelectIdx;
    }

    /**
     * 获取某天的最大最小值范围，
     *
     * @param year  月份为2月的时候，求某一天的最大值，需要拿到当前年份，然后判断是否为闰年
     */
    private int[] getDayRange(int year, int month) {
        // The month is converted to Calendar's zero-based form, with anything below 1 treated as
        // January, before asking Calendar for the actual maximum DATE.
        Calendar dateTime = Calendar.getInstance();
        dateTime.set(Calendar.DAY_OF_MONTH, 1);
        dateTime.set(Calendar.YEAR, year);
        dateTime.set(Calendar.MONTH, Math.max(0, (month - 1)));

        int dayMin = 1;
        int dayMax = dateTime.getActualMaximum(Calendar.DATE);
        int[] range = new int[]{dayMin, dayMax};
        // Only the first year's minimum month starts at minDateDay, and only the last year's
        // maximum month ends at maxDateDay. E.g. an mMinDate of 15 August 2020 makes August 2020
        // start at day 15.
        if (year == yearRange[0] && month == minDateMonth) {
            range[0] = minDateDay;
        }
        if (year == yearRange[1] && month == maxDateMonth) {
            range[1] = maxDateDay;
        }
        return range;
    }

    /**
     * 根据所选年份，获取当前年份月份可选择的范围
     */
    private int[] getMonthRange(int year) {
        Calendar dateTime = Calendar.getInstance();
        dateTime.set(Calendar.YEAR, year);
        dateTime.set(Calendar.MONTH, Calendar.JANUARY);

        // Full 1..12 unless the year is at or beyond a boundary. A single-year range applies both
        // limits, e.g. minDateMonth 3 and maxDateMonth 9 give 3..9.
        int[] range = new int[]{1, 12};
        if (year <= yearRange[0]) {//小于最小年份，设置月份为最小值
            range[0] = minDateMonth;
        }
        if (year >= yearRange[1]) {//大于最年份，设置月份为最大值
            range[1] = maxDateMonth;
        }
        return range;
    }

    private int getMaxDateMonth() {
        if (null == mMaxDate) {
            return 12;
        }
        return TimeUtil.getMonth(mMaxDate) + 1;
    }

    private int getMinDateMonth() {
        if (null == mMinDate) {
            return 1;
        }
        return TimeUtil.getMonth(mMinDate) + 1;
    }


    private int[] getYearRange() {
        int[] range = new int[2];
        // With both bounds set, the result is the inclusive span of their years; reversed bounds
        // collapse to the current year alone.
        if (null != mMinDate && null != mMaxDate) {
            int maxYear = TimeUtil.getYear(mMaxDate);
            int minYear = TimeUtil.getYear(mMinDate);

            if (maxYear >= minYear) {
                range[0] = minYear;
                range[1] = maxYear;
            } else {
                Date date = new Date();
                range[0] = TimeUtil.getYear(date);
                range[1] = TimeUtil.getYear(date);
            }
        } else if (null != mMinDate) {
            int minYear = TimeUtil.getYear(mMinDate);
            range[0] = minYear;
            range[1] = minYear + 100;
        } else if (null != mMaxDate) {
            int maxYear = TimeUtil.getYear(mMaxDate);
            range[1] = maxYear;
            range[0] = Math.max(0, maxYear - 100);
        } else {
            Date date = new Date();
            range[0] = TimeUtil.getYear(date);
            range[1] = TimeUtil.getYear(date);
        }
        return range;
    }


    /**
     * Attaches the adapter, centres selectIndex and colours it black with the other items dark
     * grey; each selection handler repeats this colouring.
     */
    private void initWheelView(WheelView wheelView, WheelViewAdapter adapter, int selectIndex) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(selectIndex);
        adapter.setTextColor(selectIndex, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
    }

    /**
     * Builds the result at 00:00:00.001 local time of the selected day, converting month back to
     * zero-based. On any exception it logs and returns the current time.
     */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        try {
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, Math.max((month - 1), 0));
            c.set(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 1);
            return c.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, e.toString());
            return new Date();
        }
    }

    /**
     * A month change always rebuilds the day wheel, because month length and the boundary-day
     * limits depend on it.
     */
    private void onMonthSelected(int month, int monthIdx) {
        monthAdapter.setTextColor(monthIdx, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
        monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        this.month = month;
        setupDayWeel(year, this.month);
    }


    /**
     * Only records the day; it is read by getDate and by the next day-wheel rebuild.
     */
    private void onDaySelected(int day, int dayIdx) {
        dayAdapter.setTextColor(dayIdx, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
        dayAdapter.setGravity(Gravity.LEFT);
        this.day = day;
    }

    /**
     * Result listener: onOk runs after dismiss with getDate's value, and onCancel is called only
     * from the close icon.
     */
    public interface Callback {
        /**
         * 点击确认
         *
         * @param date 选择的日期
         */
        void onOk(Date date);

        /**
         * 取消 - 关闭
         */
        void onCancel();
    }
}
