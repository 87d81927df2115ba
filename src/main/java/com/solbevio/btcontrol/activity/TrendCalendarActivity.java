/*
 * Lets the user pick a date range (selectType 0) or a single date (any other value) on a calendar
 * that runs from the role's earliest trend weight date to today, and returns the choice as an
 * activity result. onCreate reads the intent, sets up a one-day placeholder calendar, then
 * loadDatas collects the dates that have weight data on a worker thread and posts initCalendarView
 * to the UI thread to rebuild the calendar. The volatile dates list is the state shared between
 * those two threads. Taps update the summary text and the confirm button, and onSure returns both
 * the selected days that have data and all selected days.
 */
package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.adapter.TrendCustomDayViewAdapter;
import com.solbevio.btcontrol.logic.DataLogic;
import com.solbevio.btcontrol.widget.CalendarPickerView;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.utils.Unit;
import com.solbevio.view.utils.WeightTrendTypeUtils;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class TrendCalendarActivity extends SimpleActivity implements CalendarPickerView.OnDateSelectedListener {

    public static final String TAG = "TrendCalendarActivity";
    private CalendarPickerView calendarView;
    private TextView dateText;
    private TextView sureBto;
    private TextView selectAllBt;
    private TextView titleTv;

    /**
     * Written on the worker thread in loadDatas and read on the UI thread in initCalendarView;
     * volatile makes the new reference visible across threads.
     */
    private volatile List<Date> dates;
    private long mInitStartTime;
    private long mInitEndTime;
    /**
     * 0 means range selection with a select-all button; any other value means single-date
     * selection.
     */
    private int mSelectType =0;

    private RoleInfo mRoleInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_calendar);
        ScreenUtils.setupStatusBarStub(this,R.id.status_bar_stub);
        getIntentParams();
        initViews();
        loadDatas();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        int roleId = intent.getIntExtra("role_id", -1);
        mSelectType = intent.getIntExtra("selectType",0);
        mInitStartTime = intent.getLongExtra("start",0);
        // Zero means no initial time was passed and is left as is; positive times are cut to the
        // start of their day so they line up with calendar days.
        if(mInitStartTime > 0) {
            mInitStartTime = TimeUtil.getZeroTimeOfDay(mInitStartTime);
        }
        mInitEndTime = intent.getLongExtra("end",0);
        if(mInitEndTime > 0) {
            mInitEndTime = TimeUtil.getZeroTimeOfDay(mInitEndTime);
        }
        if (roleId > 0) {
            mRoleInfo = DataEngine.getInstance(this).findRole(roleId);
        }
        // Falls back to the current role when roleId is not positive or findRole returns null.
        if (mRoleInfo == null) {
            mRoleInfo =  DataEngine.getInstance(this).getCurRole();
        }
    }

    private void initViews() {
        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        calendarView = findViewById(R.id.calendarView);
        dateText = findViewById(R.id.dateText);
        sureBto = findViewById(R.id.sureBto);
        selectAllBt = findViewById(R.id.select_all_bt);
        titleTv = findViewById(R.id.titleText);
        sureBto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSure();
            }
        });
        refreshDateText("",false);

        // Confirm starts dimmed until refreshDateText reports a valid selection.
        sureBto.setAlpha(0.25f);
        calendarView.setCustomDayView(new TrendCustomDayViewAdapter());
        // A one-day placeholder so the view works before loadDatas finishes.
        calendarView.init(new Date(), new Date());


        sureBto.setBackground(
                SkinManager.getInstance().getDrawable(
                        "new_login_layout_register_bg"
                )
        );
        selectAllBt.setVisibility(mSelectType == 0 ? View.VISIBLE :View.GONE);
        selectAllBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSelectAll();
            }
        });
        titleTv.setText(mSelectType == 0 ? R.string.select_time_range :R.string.p_select_time2);
    }

    private void toSelectAll() {
        LogUtil.i(TAG,"selectAll");
        calendarView.selectAll();
    }


    private void loadDatas() {
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                List<WeightEntity> weightEntity = DataLogic.init(getApplicationContext()).getTrendWeightDataOfRole(mRoleInfo);
                List<WeightEntity> tempList = WeightTrendTypeUtils.getWeightFormType("weight", weightEntity);
                List<Unit> trendEntities = WeightTrendTypeUtils.getTrendEnityByWeightEntity(getApplicationContext(), "weight", tempList);
                if(trendEntities != null) {
                    // initCalendarView treats element 0 of this list as the first day of the
                    // calendar.
                    dates = WeightTrendTypeUtils.getHaveDates(trendEntities);
                }else {
                    // An empty list makes initCalendarView return early, leaving the placeholder
                    // calendar in place.
                    dates = new LinkedList<>();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initCalendarView();
                    }
                });
            }
        });
    }

    private void initCalendarView() {
        // With no dated records the placeholder calendar from initViews stays.
        if(dates == null || dates.size() <=0){
            return;
        }
        Calendar lastCalendar = Calendar.getInstance();
        // Despite its name, this calendar holds the earliest data date, which becomes the first
        // day shown; the last day is now.
        lastCalendar.setTime(dates.get(0));
        Calendar currentCalendar = Calendar.getInstance();

        Date firstDate = lastCalendar.getTime();
        Date lastDate = currentCalendar.getTime();
        List<Date> selectedDates = new LinkedList<>();
        if(lastDate != null && firstDate != null) {
            // Each initial time is clamped into [firstDate, now]: earlier gives the first data
            // day, later gives today, otherwise the passed midnight is kept. Example: start not
            // passed stays 0, which is below any firstDate, so the first data day is preselected.
            if(mInitStartTime < firstDate.getTime()) {
                selectedDates.add(TimeUtil.getZeroTimeOfDay(firstDate));
            }else if(mInitStartTime > lastDate.getTime()) {
                selectedDates.add(TimeUtil.getZeroTimeOfDay(lastDate));
            }else {
                selectedDates.add(new Date(mInitStartTime));
            }
            // Only range mode adds an end date; single mode keeps one preselected date.
            if(mSelectType == 0) {
                if(mInitEndTime < firstDate.getTime()) {
                    selectedDates.add(TimeUtil.getZeroTimeOfDay(firstDate));
                }else if(mInitEndTime > lastDate.getTime()) {
                    selectedDates.add(TimeUtil.getZeroTimeOfDay(lastDate));
                }else {
                    selectedDates.add(new Date(mInitEndTime));
                }
            }
        }
        // dates marks the days that have data; the mode follows mSelectType and the clamped dates
        // are preselected.
        calendarView.init(firstDate, lastDate,dates ,null ,false).inMode(mSelectType == 0 ? CalendarPickerView.SelectionMode.RANGE : CalendarPickerView.SelectionMode.SINGLE).withSelectedDates(
                selectedDates
        );
        // Scrolls to today, not to the preselected dates.
        calendarView.scrollToDate(currentCalendar.getTime());
        calendarView.setOnDateSelectedListener(this);
        String displayStr = "";
        if(selectedDates.size() >= 2) {
            displayStr = TimeUtil.formatDateTime(selectedDates.get(0),TimeUtil.TIME_FORMAT3) +
                    " ~ " + TimeUtil.formatDateTime(selectedDates.get(selectedDates.size() - 1) , TimeUtil.TIME_FORMAT3);
        }else if(selectedDates.size() == 1) {
            displayStr = TimeUtil.formatDateTime(selectedDates.get(0) , TimeUtil.TIME_FORMAT3);
        }
        // Range mode enables confirm only with both ends; single mode needs one date.
        refreshDateText(displayStr, mSelectType == 0 ? selectedDates.size() >= 2 : !selectedDates.isEmpty());
    }

    protected void onSure() {
        //选中的时候
        ArrayList<Date> selectDate = calendarView.getHaveDataSelectedDates();
        ArrayList<Date> allSelecteDate = calendarView.getAllSelectedDates();
        // An empty selection only prompts the user to pick a time and keeps the screen open.
        if(allSelecteDate.size() < 1){
            showToast(R.string.p_select_you_check_time);
            return;
        }
        // A selection with no data days shows a no-data message instead of returning an empty
        // list.
        if(allSelecteDate.size() != 0 && selectDate.size() == 0) {
            showToast(R.string.select_time_no_data);
            return;
        }
        // Both lists go back under "selectDate" (days with data) and "allSelectDate" (every
        // selected day) with RESULT_OK.
        Intent it = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("selectDate",selectDate);
        b.putSerializable("allSelectDate",allSelecteDate);
        it.putExtras(b);
        setResult(Activity.RESULT_OK,it);
        finish();
    }

    @Override
    public void onDateClick(Date date) {
        // Shows one date, or the first and last of the selection joined by "~"; a single date
        // enables confirm only in single mode.
        List<Date> dates = calendarView.getAllSelectedDates();
        calendarView.getHaveDataSelectedDates();
        if(dates.size() == 0){
            refreshDateText(getString(R.string.p_select_you_check_time),false);
            return;
        }
        if(dates.size() ==1) {
            refreshDateText(TimeUtil.parseTimes(dates.get(0).getTime(), TimeUtil.TIME_FORMAT3), mSelectType != 0);
        }else {
            refreshDateText(TimeUtil.parseTimes(dates.get(0).getTime(), TimeUtil.TIME_FORMAT3) +
                    "~" + TimeUtil.parseTimes(dates.get(dates.size() - 1).getTime(),TimeUtil.TIME_FORMAT3),true);
        }

    }

    public void refreshDateText(String txt,boolean selectValid) {
        dateText.setText(txt);
        // 主题色加上固定透明度
        int color = SkinManager.getInstance().getColor("main_color_blue") & 0xffffff | 0xa6000000;
        dateText.setTextColor(color);
        sureBto.setEnabled(selectValid);
        // 0.25 alpha dims the disabled button; 1 restores it.
        sureBto.setAlpha(selectValid ? 1f :0.25f);
    }

    

}
