/*
 * Popup with year, month and day wheels for choosing a date, which getDate returns as a
 * "year-month-day" string. The constructor splits nowDate with TimeUtil.getDate and uses index 0
 * as the day, index 1 as a zero-based month and index 2 as the year. Each wheel starts at the
 * value minus its range start. Selections overwrite the text fields, and a year or month change
 * rebuilds the day range. Every click closes the popup, but only OK notifies listener l.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class CommonDateSelectDialog extends BasePopudialog implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {

    private Context mContext;
    private String year, day, month;
    private View rootView;
    private ViewHolder mHolder;
    private WheelViewAdapter yearAdapter;
    private WheelViewAdapter monthAdapter;
    private WheelViewAdapter dayAdapter;
    /**
     * Defaults for the year wheel's range, overwritten by the four-argument constructor.
     */
    private int startYear = 1900;
    private int endYear = 2100;



    /**
     * This constructor builds no views and sets neither the context nor the date fields.
     */
    public CommonDateSelectDialog(Context context) {
        super(context);
    }

    public CommonDateSelectDialog(Context mContext, String nowDate, int startYear, int endYear) {
        super(mContext);
        this.mContext = mContext;
        int[] date = TimeUtil.getDate(nowDate);
        day = date[0] + "";
        // One is added to the month, so month holds 1–12 from here on.
        month = (date[1] + 1) + "";
        year = date[2] + "";
        this.startYear = startYear;
        this.endYear = endYear;
        initRootView();

    }

    private void initRootView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.common_date_select_view, null);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.FILL_PARENT);
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        setAnimationStyle(R.style.popwindow_anim_style);

        mHolder = new ViewHolder();
        mHolder.no = (ImageView) rootView.findViewById(R.id.date_select_button_no);
        mHolder.ok = (ImageView) rootView.findViewById(R.id.date_select_button_ok);
        mHolder.cancle = rootView.findViewById(R.id.date_cancle);
        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.cancle.setOnClickListener(this);



        mHolder.yearView = (WheelView) rootView.findViewById(R.id.date_select_wheel_view_year);
        yearAdapter = new WheelViewAdapter(mContext, startYear, endYear);
        yearAdapter.setGravity(Gravity.RIGHT);
        // The position is the offset from startYear. For example, 2024 with startYear 1900 gives
        // position 124.
        initWheelView(mHolder.yearView, yearAdapter, Integer.parseInt(year) - startYear);
        mHolder.yearView.setOnItemSelectedListener(this);

        mHolder.monthView = (WheelView) rootView.findViewById(R.id.date_select_wheel_view_month);
        monthAdapter = new WheelViewAdapter(mContext, 1, 12);
        monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheelView(mHolder.monthView, monthAdapter, Integer.parseInt(month) - 1);
        mHolder.monthView.setOnItemSelectedListener(this);

        mHolder.dayView = (WheelView) rootView.findViewById(R.id.date_select_wheel_view_day);
        // The day range starts at 1 and ends at the count TimeUtil returns for the first of the
        // start month. The month is padded there, for example "2024-02-01".
        dayAdapter = new WheelViewAdapter(mContext, 1, TimeUtil.getDaysWithDate(year + "-" + (Integer.parseInt(month) < 10 ? ("0" + Integer.parseInt(month)) : month) + "-01"));
        dayAdapter.setGravity(Gravity.LEFT);
        initWheelView(mHolder.dayView, dayAdapter, Integer.parseInt(day) - 1);
        mHolder.dayView.setOnItemSelectedListener(this);
    }

    private void initWheelView(WheelView view, WheelViewAdapter adapter, int position) {
        view.setBackgroundColor(0);
        view.setAdapter(adapter);
        view.setSelection(position);
        adapter.setTextColor(position, Color.BLACK,mContext.getResources().getColor(R.color.darkGrey));
    }

    @Override
    public void onClick(View v) {
        // The listener is called only for OK, but the dismiss below runs for every registered
        // button.
        if(v == mHolder.ok){
            if (l != null) {
                l.onClick(mHolder.ok);
            }
        }
        dismiss();
    }

    class ViewHolder {
        ImageView no;
        ImageView ok;
        View    cancle;
        WheelView yearView, monthView, dayView;
    }

    public String getDate() {
        // Only the month is padded. Year 2024, month "3" and day "5" give "2024-03-5".
        return (year + "-" + (Integer.valueOf(month) < 10 ? ("0" + Integer.parseInt(month)) : month) + "-" + (day));
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int poaition, long id) {
        if (parent == mHolder.yearView) {
            yearAdapter.setTextColor(poaition, Color.BLACK,mContext.getResources().getColor(R.color.darkGrey));
            yearAdapter.setGravity(Gravity.RIGHT);
            year = ((TextView) view).getText().toString();
            // A new year or month recomputes the day range so it matches that month's length. The
            // day field is lowered to the last day of that month when it lies past it.
            updateDayRange();
        } else if (parent == mHolder.monthView) {
            monthAdapter.setTextColor(poaition, Color.BLACK,mContext.getResources().getColor(R.color.darkGrey));
            monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
            month = ((TextView) view).getText().toString();
            updateDayRange();
        } else if (parent == mHolder.dayView) {
            dayAdapter.setTextColor(poaition, Color.BLACK,mContext.getResources().getColor(R.color.darkGrey));
            dayAdapter.setGravity(Gravity.LEFT);
            day = ((TextView) view).getText().toString();
        }
    }


    /**
     * The day range is rebuilt from the current year and month. For example, if day is "31" and a
     * month with 30 days is chosen, day becomes "30".
     */
    private void updateDayRange() {
        int days = TimeUtil.getDaysWithDate(year + "-" + (Integer.parseInt(month) < 10 ? ("0" + month) : month) + "-01");
        dayAdapter.setDateRanger(days);
        if (Integer.parseInt(day) > days) {
            day = days + "";
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }
}
