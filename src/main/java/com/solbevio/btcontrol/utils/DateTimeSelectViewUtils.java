/*
 * Drives four wheel pickers (month, day, hour, minute) inside a layout the caller supplies, and
 * keeps the chosen values in int fields that getDateTime turns into a Date. The constructor finds
 * the wheels, seeds every field from the current clock and registers this object as the selection
 * listener of all four wheels. Each selection parses the row's text into the matching field, and a
 * month selection also resets the day wheel's range. The year cannot be selected and stays at the
 * year read during construction.
 */
package com.solbevio.btcontrol.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;

public class DateTimeSelectViewUtils implements TosAdapterView.OnItemSelectedListener {

    private View mDateTimeView;
    /**
     * Moment of construction, used by isNowMonth and getNowDays, so the current-month limits stay
     * fixed for the life of this object even if the clock moves on.
     */
    private Date nowDate;
    private DatePickerViewHolder mDatePickerViewHolder;
    private int datePickerYear;
    private int datePickerMonth;
    private int datePickerDay;
    private int datePickerHour;
    private int datePickerMinute;

    private WheelViewAdapter monthAdapter;
    private WheelViewAdapter dayAdapter;
    private WheelViewAdapter hourAdapter;
    private WheelViewAdapter minuteAdapter;

    private Context context;

    public DateTimeSelectViewUtils(Context context,View timeSelectView){
        this.nowDate = new Date();
        this.mDatePickerViewHolder = new DatePickerViewHolder();
        this.mDateTimeView = timeSelectView;
        this.context = context;
        initDatePicker();
    }

    private void initDatePicker(){
        // The supplied layout must contain all four wheel ids; a missing one leaves a null holder
        // field, which the initWheelView calls below then dereference.
        mDatePickerViewHolder.monthView = mDateTimeView.findViewById(R.id.date_select_wheel_view_month);
        mDatePickerViewHolder.dayView = mDateTimeView.findViewById(R.id.date_select_wheel_view_day);
        mDatePickerViewHolder.hourView = mDateTimeView.findViewById(R.id.date_select_wheel_view_hour);
        mDatePickerViewHolder.minuteView = mDateTimeView.findViewById(R.id.date_select_wheel_view_minute);

        Date currDate = new Date();
        Calendar c= Calendar.getInstance();
        c.setTime(currDate);

        datePickerYear = c.get(Calendar.YEAR);
        int datePickerNowHour = c.get(Calendar.HOUR_OF_DAY);
        int datePickerNowMinute = c.get(Calendar.MINUTE);
        // Calendar.MONTH is zero-based, so one is added to get the 1–12 month used everywhere else
        // in this class.
        int datePickerNowMonth = c.get(Calendar.MONTH) + 1;
        int datePickerNowDay = c.get(Calendar.DAY_OF_MONTH);

        datePickerMonth = datePickerNowMonth;
        datePickerDay = datePickerNowDay;
        datePickerHour = datePickerNowHour;
        datePickerMinute = datePickerNowMinute;

        // The month wheel gets 1 and the current month as bounds, and its row index is the month
        // minus one, e.g. month 7 is selected at index 6; the day wheel is set up the same way
        // with today's day.
        monthAdapter = new WheelViewAdapter(context,1,datePickerNowMonth);
        monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheelView(mDatePickerViewHolder.monthView,monthAdapter,datePickerNowMonth - 1);
        mDatePickerViewHolder.monthView.setOnItemSelectedListener(DateTimeSelectViewUtils.this);

        dayAdapter = new WheelViewAdapter(context,1,datePickerNowDay);
        dayAdapter.setGravity(Gravity.LEFT);
        initWheelView(mDatePickerViewHolder.dayView,dayAdapter,datePickerNowDay-1);
        mDatePickerViewHolder.dayView.setOnItemSelectedListener(DateTimeSelectViewUtils.this);

        // Hour (0–23) and minute (0–59) wheels start at zero, so the current hour and minute are
        // passed directly as the selected index.
        hourAdapter = new WheelViewAdapter(context,0,23);
        hourAdapter.setGravity(Gravity.RIGHT);
        initWheelView(mDatePickerViewHolder.hourView,hourAdapter,datePickerHour);
        mDatePickerViewHolder.hourView.setOnItemSelectedListener(DateTimeSelectViewUtils.this);

        minuteAdapter = new WheelViewAdapter(context,0,59);
        minuteAdapter.setGravity(Gravity.RIGHT);
        initWheelView(mDatePickerViewHolder.minuteView,minuteAdapter,datePickerMinute);
        mDatePickerViewHolder.minuteView.setOnItemSelectedListener(DateTimeSelectViewUtils.this);
    }

    /**
     * Selects the starting row and passes black and dark grey to the adapter for that row;
     * onItemSelected repeats the coloring for every later selection.
     */
    private void initWheelView(WheelView wheelView, WheelViewAdapter adapter, int currentIndex) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(currentIndex);
        adapter.setTextColor(currentIndex,Color.BLACK,context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {

        // Wheels are told apart by the identity of parent, and the row's text, not its position,
        // is parsed, so the stored value does not depend on the wheel's index offset.
        if(parent == mDatePickerViewHolder.hourView){
            hourAdapter.setTextColor(position,Color.BLACK,context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
            hourAdapter.setGravity(Gravity.RIGHT);
            String hour = ((TextView)view).getText().toString();
            try{
                // If the text is not a number, the exception is only logged and the field keeps
                // its previous value.
                datePickerHour = Integer.valueOf(hour);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(parent == mDatePickerViewHolder.minuteView){
            minuteAdapter.setTextColor(position,Color.BLACK,context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
            minuteAdapter.setGravity(Gravity.RIGHT);
            String minute = ((TextView)view).getText().toString();
            try{
                datePickerMinute = Integer.valueOf(minute);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(parent == mDatePickerViewHolder.monthView){
            monthAdapter.setTextColor(position,Color.BLACK,context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
            monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
            String month = ((TextView)view).getText().toString();
            try{
                datePickerMonth = Integer.valueOf(month);
            }catch (Exception e){
                e.printStackTrace();
            }

            // After a month change the day wheel's range is rebuilt: in the construction month it
            // runs up to today's day, otherwise TimeUtil.getDaysWithDate is given the first of
            // that month as year-MM-01 with the month zero-padded, e.g. month 3 gives "-03-01"
            // after the year.
            if(isNowMonth(this.datePickerYear,this.datePickerMonth)){
                this.dayAdapter.setDateRanger(getNowDays());
            }else{
                this.dayAdapter.setDateRanger(TimeUtil.getDaysWithDate(this.datePickerYear + "-" + (this.datePickerMonth < 10 ? "0" + this.datePickerMonth:this.datePickerMonth) + "-01"));
            }
        }else if(parent == mDatePickerViewHolder.dayView){
            dayAdapter.setTextColor(position,Color.BLACK,context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
            dayAdapter.setGravity(Gravity.LEFT);
            String day = ((TextView)view).getText().toString();
            try{
                datePickerDay = Integer.valueOf(day);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * True when both the year and the 1-based month match nowDate; any exception is logged and
     * treated as a different month.
     */
    private boolean isNowMonth(int year,int month){
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(nowDate);
            return ((year == c.get(Calendar.YEAR)) && (month == c.get(Calendar.MONTH) + 1));
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Day of month of nowDate, used as the upper day limit while the current month is selected.
     */
    private int getNowDays(){
        Calendar c = Calendar.getInstance();
        c.setTime(nowDate);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }

    /**
     * Builds the Date from the stored fields in the default time zone with seconds set to 0; the
     * month goes back to Calendar's zero-based form, e.g. stored 7 becomes 6.
     */
    public Date getDateTime(){
        Calendar c = Calendar.getInstance();
        c.set(datePickerYear,datePickerMonth - 1,datePickerDay,datePickerHour,datePickerMinute,0);
        return c.getTime();
    }

    /**
     * show and hide only toggle the visibility of the supplied layout; the picker fields are
     * untouched, so showing again keeps the last selections.
     */
    public void show(){
        if(null != mDateTimeView){
            mDateTimeView.setVisibility(View.VISIBLE);
        }
    }

    public void hide(){
        if(null != mDateTimeView){
            mDateTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Plain holder for the four wheels that initDatePicker looks up.
     */
    class DatePickerViewHolder{
        WheelView monthView;
        WheelView dayView;
        WheelView hourView;
        WheelView minuteView;
    }
}
