/*
 * Shows weight records on a month-by-month calendar, colouring each day by whether its weight rose
 * compared with the entry before it. At creation and on each header time-scale change,
 * initCalendarData loads trend weight data for mTimeFilter on a worker thread, stores it in
 * allWeightAvg and posts an empty message. The main-thread handler then runs toUpdateView, which
 * spans the calendar from the first entry's day to now, attaches click and scroll listeners and
 * scrolls to a month. A day tap opens the day detail screen only when records exist for that day.
 */
package com.solbevio.btcontrol.activity.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.adapter.WeightCalendarCustomDayViewAdapter;
import com.solbevio.btcontrol.logic.DataLogic;
import com.solbevio.btcontrol.widget.CalendarPickerView;
import com.solbevio.btcontrol.widget.WeightCalendarHelp;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.view.HeaderTimeScaleSelectViewManager;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.SmallTipsDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WeightRecordCalendarActivity extends SimpleActivity {
    private static final String TAG = "WeightRecordCalendarActivity";

    private View mBackIcon;
    private View filterView;
    private View mWeekType1;
    private View mWeekType2;
    private View mCalendarTipsIcon;
    private List<WeightEntity> allWeightAvg = null;
    /**
     * Volatile because the worker Runnable in initCalendarData reads it while onTimeScaleChange
     * writes it on the main thread; it starts at ALL_DAY.
     */
    private volatile HeaderTimeScaleSelectViewManager.DateScale mTimeFilter = HeaderTimeScaleSelectViewManager.DateScale.ALL_DAY;

    /**
     * Month chosen by the last idle scroll, or null until the user scrolls; toUpdateView scrolls
     * here only when isFristStatus is false.
     */
    private Calendar calendar;
    private WeightCalendarCustomDayViewAdapter adapter;
    /**
     * Set by initCalendarData; when true, toUpdateView scrolls to today instead of to calendar.
     */
    private boolean isFristStatus;
    /**
     * Bound to the main looper so the worker's result reaches the views on the UI thread; the
     * message's contents are ignored and any message triggers a full rebuild.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            toUpdateView();
        }
    };
    /**
     * Last visible list position, captured on touch scroll and on idle.
     */
    private int currentIndex;
    private CalendarPickerView calendarView;

    private HeaderTimeScaleSelectViewManager mHeaderTimeScaleSelectViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_weight_calendar_layout);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        initViews();
        MobClicKUtils.calEvent(this, "WEIGHTCALENDAR_DISPLAY");
    }

    private void initViews() {
        mBackIcon = findViewById(R.id.backImg);
        calendarView = (CalendarPickerView) findViewById(R.id.calendarView);
        mCalendarTipsIcon = findViewById(R.id.calendar_tips_icon);

        mCalendarTipsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTCALENDAR_HELP");
                new SmallTipsDialog(WeightRecordCalendarActivity.this, getString(R.string.daytimetype),
                        getString(R.string.daytimetype_desc)
                                + "\n\n"
                                + getString(R.string.weight_tip_des1)
                                + "\n\n"
                                + getString(R.string.weight_tip_des2)
                                + "\n\n"
                                + getString(R.string.weight_tip_des3)).show();
            }
        });

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWeekType1 = findViewById(R.id.week_type_1);
        mWeekType2 = findViewById(R.id.week_type_2);
        // Decided before the data load because it depends only on the device locale.
        updateWeekType();
        // The load is asynchronous and its message is handled on the main thread only after
        // initViews returns, so the adapter and header manager below exist before toUpdateView
        // runs.
        initCalendarData(true);

        adapter = new WeightCalendarCustomDayViewAdapter();
        calendarView.setCustomDayView(adapter);
        // A today-to-today range so the view draws something until toUpdateView re-inits it with
        // the real span and weight map.
        calendarView.init(new Date(), new Date());
        filterView = findViewById(R.id.header_time_scale_view);
        // Each scale the user picks is forwarded to onTimeScaleChange, which reloads the data.
        mHeaderTimeScaleSelectViewManager = new HeaderTimeScaleSelectViewManager(filterView, mTimeFilter, null, scale -> {
            onTimeScaleChange(scale);
        });
    }

    /**
     * Picks one of two week-header layouts from the locale's first day of week; a Monday-first
     * locale shows week_type_2, any other shows week_type_1.
     */
    private void updateWeekType() {
        Calendar calendar = Calendar.getInstance();
        if (calendar.getFirstDayOfWeek() == Calendar.MONDAY) {
            mWeekType1.setVisibility(View.GONE);
            mWeekType2.setVisibility(View.VISIBLE);
        } else {
            mWeekType1.setVisibility(View.VISIBLE);
            mWeekType2.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early while no load has finished; an empty list makes the range start now, otherwise
     * it starts at midnight of the first entry's yyyy-MM-dd date.
     */
    private void toUpdateView() {

        if (allWeightAvg == null) {
            return;
        }
        Date startDate = null;

        if (allWeightAvg.size() == 0) {
            startDate = new Date(System.currentTimeMillis());
        } else {
            long startTime = TimeUtil.getTimestamp(allWeightAvg.get(0).getWeight_time(), "yyyy-MM-dd");
            startDate = new Date(startTime);
        }
        HashMap<Date, WeightCalendarHelp> weightMap = getWeightCalendarAvgMap(this, allWeightAvg);


        Calendar start = Calendar.getInstance();
        start.setTime(startDate);

        Calendar end = Calendar.getInstance();
        // Rebuilt on every reload, so a new time filter replaces both the range and the day
        // values.
        calendarView.init(start.getTime(), end.getTime(), weightMap, true);
        if (isFristStatus) {
            calendarView.scrollToDate(end.getTime());
        } else {
            if (calendar == null) {
                calendarView.scrollToDate(end.getTime());
            } else {
                calendarView.scrollToDate(calendar.getTime());
            }
        }


        // dateList holds one date per month, stepping from the start while still before now; e.g.
        // a first record on the 15th and now three and a half months later gives four entries, the
        // 15th of each month.
        Date startTime = start.getTime();
        Date endTime = end.getTime();
        // One entry per month from the first record up to today
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(startTime);
        List<Date> dateList = new ArrayList<>();
        while (tempStart.getTime().before(endTime)) {
            dateList.add(tempStart.getTime());
            tempStart.add(Calendar.MONTH, 1);
        }
        // Every day tap is routed to checkIfToDetail and true is returned.
        calendarView.setCellClickInterceptor(new CalendarPickerView.CellClickInterceptor() {
            @Override
            public boolean onCellClicked(Date date) {
                checkIfToDetail(date);
                return true;
            }
        });
        calendarView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // SCROLL_STATE_IDLE为滑动停止
                        currentIndex = view.getLastVisiblePosition();

                        LogUtil.i("TAG", "++之后currentIndex+++" + currentIndex);

                        // Maps the last visible position p to a month: p at or past the list size
                        // gives the last month, p above 0 gives dateList[p-1], p of 0 gives
                        // dateList[0]; e.g. with four months, p = 2 picks dateList[1] and p = 5
                        // picks dateList[3].
                        if (dateList.size() > 0) {
                            if (dateList.size() <= currentIndex) {
                                calendar = Calendar.getInstance();
                                calendar.setTime(dateList.get(dateList.size() - 1));

                            } else {
                                if (currentIndex > 0) {
                                    Date date = dateList.get(currentIndex - 1);
                                    calendar = Calendar.getInstance();
                                    calendar.setTime(date);

                                } else {
                                    Date date = dateList.get(currentIndex);
                                    calendar = Calendar.getInstance();
                                    calendar.setTime(date);

                                }
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // SCROLL_STATE_TOUCH_SCROLL为正在滑动
                        currentIndex = view.getLastVisiblePosition();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        // SCROLL_STATE_FLING为快速滑动
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

    }

    /**
     * Ignores taps when no data has loaded, the list is empty or the date is null. The role id is
     * taken from the first entry, and that role's records between the start and end of the tapped
     * day are queried as formatted strings. The detail screen opens only when that query returns
     * rows, and it gets the current filter's index.
     */
    private void checkIfToDetail(Date date) {
        LogUtil.i(TAG, "checkIfToDetail " + date);
        if (allWeightAvg == null || allWeightAvg.isEmpty() || date == null) {
            return;
        }
        MobClicKUtils.calEvent(this, "WEIGHTCALENDAR_CLICKANY");
        int roleId = allWeightAvg.get(0).getRole_id();
        RoleInfo roleInfo = DataEngine.getInstance(this).findRole(roleId);
        LogUtil.i(TAG, "checkIfToDetail " + roleId);
        if (roleInfo != null) {
            Date _start = TimeUtil.getZeroTimeOfDay(date);
            Date _end = TimeUtil.getEndTimeOfDay(date);
            List list = RoleDataDBUtil.getInstance(this).findRoleDataByTime(roleInfo,
                    TimeUtil.formatDateTime(_start, "yyyy-MM-dd HH:mm:ss"),
                    TimeUtil.formatDateTime(_end, "yyyy-MM-dd HH:mm:ss"));
            if (list != null && !list.isEmpty()) {
                WeightDayRecordActivity.toWeightDayRecordActivity(this, roleId, date.getTime(),
                        HeaderTimeScaleSelectViewManager.getDateScaleIndex(mTimeFilter));
            }
        }
    }

    /**
     * Builds the day-to-cell map: each entry's yyyy-MM-dd date is the key, and its colour is
     * normal for the first entry or when its weight is at most the previous entry's, otherwise
     * over. E.g. weights 60.0, 59.5, 61.0 give normal, normal, over. Entries sharing a date
     * overwrite earlier ones, and colours compare list neighbours, so the result depends on list
     * order.
     */
    public static HashMap<Date, WeightCalendarHelp> getWeightCalendarAvgMap(Context context,
                                                                            List<WeightEntity> weightAvg) {
        HashMap<Date, WeightCalendarHelp> map = new HashMap<>();
        for (int i = 0; i < weightAvg.size(); i++) {
            String mDate = weightAvg.get(i).getWeight_time();
            long startTime = TimeUtil.getTimestamp(mDate, "yyyy-MM-dd");
            Date date = new Date(startTime);
            int color = 0;
            if (i > 0) {
                if (weightAvg.get(i).getWeight() <= weightAvg.get(i - 1).getWeight()) {
                    color = R.color.calendar_normal_weight;
                } else {
                    color = R.color.calendar_over_weight;
                }
            } else {
                color = R.color.calendar_normal_weight;
            }

            // The displayed text comes from StandardUtil with an empty unit argument, so the cell
            // shows whatever that conversion returns.
            String value = StandardUtil.getWeightExchangeValue(context, weightAvg.get(i).getWeight(), "", (byte) 1);
            WeightCalendarHelp weightCalendarHelp = new WeightCalendarHelp(color, value);
            map.put(date, weightCalendarHelp);

        }
        return map;
    }


    /**
     * DataLogic is built from the application context. The query runs off the main thread, and the
     * field is assigned before the message is sent, so toUpdateView sees the new list.
     */
    private void initCalendarData(boolean isFristStatus) {
        this.isFristStatus = isFristStatus;
        final DataLogic dataLogic = DataLogic.init(getApplicationContext());
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                WeightRecordCalendarActivity.this.allWeightAvg = dataLogic.getTrendWeightData(mTimeFilter);
                handler.sendEmptyMessage(0);
            }
        });
    }

    private void onTimeScaleChange(HeaderTimeScaleSelectViewManager.DateScale dateScale) {
        LogUtil.i(TAG, "onTimeScaleChange dateScale : " + dateScale);
        // A null scale falls back to ALL_DAY, and the reload passes true so the calendar returns
        // to today.
        mTimeFilter = dateScale == null ? HeaderTimeScaleSelectViewManager.DateScale.ALL_DAY : dateScale;
        initCalendarData(true);
    }
}
