/*
 * Lets the user pick a single day or a day range from a calendar and returns the choice as an
 * activity result. A caller hands over the pickable dates through the static sendDatasToPick
 * before launching, and passes options as intent extras. onCreate reads the extras and builds the
 * views; loadDatas then copies and clears the static list, and initCalendarView sets the bounds,
 * mode and preselected days. Taps update the date label and the confirm button's state, and onSure
 * returns both selection lists.
 */
package com.solbevio.btcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.adapter.TrendCustomDayViewAdapter;
import com.solbevio.btcontrol.widget.CalendarPickerView;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class CommonCalendarPickerActivity extends SimpleActivity implements CalendarPickerView.OnDateSelectedListener {
    public static final String TAG = CommonCalendarPickerActivity.class.getSimpleName();
    private RoleInfo mRoleInfo;
    private volatile List<Date> dates;
    private CalendarPickerView calendarView;
    private TextView dateText;
    private TextView sureBto;
    /**
     * Shared across instances. The next loadDatas consumes it and resets it to null, so each
     * handed-over list is used at most once.
     */
    private static volatile List<Date> datasToPick;
    // 0: range selection, otherwise single selection
    private int mSelectType = 0;
    private long mInitStartTime;
    private long mInitEndTime;
    private TextView selectAllBt;
    private TextView titleTv;

    private int mDefThemeColor = 0xFF649CFD;
    private boolean mDefThemeColorCustomEnable;

    public static void sendDatasToPick(List<Date> datas) {
        datasToPick = datas;
    }

    public static void clearDatasToPick() {
        datasToPick = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_picker);

        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        getIntentParams();

        initViews();

        loadDatas();
    }


    /**
     * Start and end are cut to the start of their day when positive; 0 means not given. The role
     * comes from role_id when that id is above 0; otherwise, or when no role is found, the current
     * role is used.
     */
    private void getIntentParams() {
        Intent intent = getIntent();

        int roleId = intent.getIntExtra("role_id", -1);
        mSelectType = intent.getIntExtra("selectType", 0);
        mInitStartTime = intent.getLongExtra("start", 0);
        mDefThemeColor = intent.getIntExtra("defThemeColor", 0xFF649CFD);
        mDefThemeColorCustomEnable = intent.getBooleanExtra("defThemeColorCustomEnable", false);

        if (mInitStartTime > 0) {
            mInitStartTime = TimeUtil.getZeroTimeOfDay(mInitStartTime);
        }

        mInitEndTime = intent.getLongExtra("end", 0);
        if (mInitEndTime > 0) {
            mInitEndTime = TimeUtil.getZeroTimeOfDay(mInitEndTime);
        }

        if (roleId > 0) {
            mRoleInfo = DataEngine.getInstance(this).findRole(roleId);
        }

        if (mRoleInfo == null) {
            mRoleInfo = DataEngine.getInstance(this).getCurRole();
        }
    }

    private void initViews() {
        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        calendarView = findViewById(R.id.calendarView);
        int mThemeColor = getThemeColor();
        calendarView.setThemeColor(mThemeColor);

        dateText = findViewById(R.id.dateText);
        sureBto = findViewById(R.id.sureBto);
        selectAllBt = findViewById(R.id.select_all_bt);
        titleTv = findViewById(R.id.titleText);
        sureBto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });

        refreshDateText("", false);
        sureBto.setAlpha(0.25f);

        TrendCustomDayViewAdapter adapter = new TrendCustomDayViewAdapter();
        adapter.setCustomThemeColor(mThemeColor);
        calendarView.setCustomDayView(adapter);
        // Gives the view today as both bounds until initCalendarView re-initializes it with the
        // real range.
        calendarView.init(new Date(), new Date());

        // 0xFF000000 & 0xa6000000 is 0xA6000000, so the label uses the theme's RGB at alpha 0xA6.
        // For example, 0xFF649CFD becomes 0xA6649CFD.
        dateText.setTextColor((0xFF000000 & 0xa6000000) + (0x00FFFFFF & mThemeColor));
        ViewUtil.setBkDBColor(sureBto, mThemeColor);

        // The select-all button and the range title apply only in range mode (selectType 0).
        selectAllBt.setVisibility(mSelectType == 0 ? View.VISIBLE : View.GONE);
        selectAllBt.setOnClickListener(v -> toSelectAll());

        titleTv.setText(mSelectType == 0 ? R.string.select_time_range : R.string.p_select_time2);
    }

    private void toSelectAll() {
        LogUtil.i(TAG, "selectAll");
        calendarView.selectAll();
    }

    /**
     * Without a handed-over list, only the current moment is pickable.
     */
    private void loadDatas() {
        dates = new LinkedList<Date>();
        if (datasToPick != null) {
            dates.addAll(datasToPick);
            clearDatasToPick();
        } else {
            dates.add(new Date());
        }
        initCalendarView();
    }

    private void initCalendarView() {
        if (dates == null || 0 >= dates.size()) {
            return;
        }

        // The lower bound is the first element of dates, which is not necessarily the earliest
        // one. The upper bound is the current moment.
        Calendar nextWeekCalendar = Calendar.getInstance();
        nextWeekCalendar.setTime(dates.get(0));

        Calendar today = Calendar.getInstance();

        Date min = nextWeekCalendar.getTime();
        Date max = today.getTime();

        List<Date> selectedDates = new LinkedList<>();

        if (max != null && min != null) {
            // Each initial day is clamped into [min, max]. Example with no start extra:
            // mInitStartTime is 0, which is below min, so the start of min's day is preselected. A
            // start later than now becomes the start of today.
            if (mInitStartTime < min.getTime()) {
                selectedDates.add(TimeUtil.getZeroTimeOfDay(min));
            } else if (mInitStartTime > max.getTime()) {
                selectedDates.add(TimeUtil.getZeroTimeOfDay(max));
            } else {
                selectedDates.add(new Date(mInitStartTime));
            }
            // Range mode preselects two days, so its confirm button starts enabled; single mode
            // preselects one.
            if (mSelectType == 0) {
                if (mInitEndTime < min.getTime()) {
                    selectedDates.add(TimeUtil.getZeroTimeOfDay(min));
                } else if (mInitEndTime > max.getTime()) {
                    selectedDates.add(TimeUtil.getZeroTimeOfDay(max));
                } else {
                    selectedDates.add(new Date(mInitEndTime));
                }
            }
        }

        calendarView.init(min, max, dates, null, false)
                .inMode(mSelectType == 0 ? CalendarPickerView.SelectionMode.RANGE : CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDates(selectedDates);
        calendarView.scrollToDate(today.getTime());

        calendarView.setOnDateSelectedListener(this);

        String text = "";
        if (selectedDates.size() == 1) {
            text = TimeUtil.formatDateTime(selectedDates.get(0), TimeUtil.TIME_FORMAT3);
        } else if (selectedDates.size() >= 2) {
            text = TimeUtil.formatDateTime(selectedDates.get(0), TimeUtil.TIME_FORMAT3) + " ~ " +
                    TimeUtil.formatDateTime(selectedDates.get(selectedDates.size() - 1), TimeUtil.TIME_FORMAT3);
        }
        // Confirm is enabled in range mode only with at least two selected days, and in single
        // mode with at least one.
        refreshDateText(text, mSelectType == 0 ? selectedDates.size() >= 2 : !selectedDates.isEmpty());
    }

    //确定
    protected void onSure() {
        // mDates comes from getHaveDataSelectedDates and mAllDates from getAllSelectedDates. An
        // empty selection stops with its own toast, and so does a selection whose first list is
        // empty.
        ArrayList<Date> mDates = calendarView.getHaveDataSelectedDates();
        ArrayList<Date> mAllDates = calendarView.getAllSelectedDates();

        if (mAllDates.size() < 1) {
            showToast(R.string.p_select_you_check_time);
            return;
        }

        if (mAllDates.size() != 0 && mDates.size() == 0) {
            showToast(R.string.select_time_no_data);
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Callers read the result under the keys selectDate and allSelectDate.
        bundle.putSerializable("selectDate", mDates);
        bundle.putSerializable("allSelectDate", mAllDates);

        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Refreshes the label from all selected days. None shows a prompt and disables confirm. One
     * shows that day and enables confirm only in single mode. More than one shows first~last and
     * enables confirm.
     */
    @Override
    public void onDateClick(Date dateSelected) {
        List allSelected = calendarView.getAllSelectedDates();
        List dataSelected = calendarView.getHaveDataSelectedDates();

        if (allSelected.size() == 0) {
            refreshDateText(getString(R.string.p_select_you_check_time), false);
        } else if (allSelected.size() == 1) {
            refreshDateText(TimeUtil.parseTimes(((Date) allSelected.get(0)).getTime(), TimeUtil.TIME_FORMAT3), mSelectType != 0 ? true : false);
        } else {
            refreshDateText(TimeUtil.parseTimes(((Date) allSelected.get(0)).getTime(), TimeUtil.TIME_FORMAT3)
                    + "~" + TimeUtil.parseTimes(((Date) allSelected.get(allSelected.size() - 1)).getTime(), TimeUtil.TIME_FORMAT3), true);
        }
    }

    /**
     * When sureVisibility is false, confirm is disabled and also dimmed to 25% alpha.
     */
    public void refreshDateText(String text, boolean sureVisibility) {
        dateText.setText(text);
        sureBto.setEnabled(sureVisibility);
        sureBto.setAlpha(sureVisibility ? 1f : 0.25f);
    }

    /**
     * Uses the skin's main_color_blue, but when custom colors are enabled and that color's RGB is
     * 0x649CFD, the caller's defThemeColor replaces it. Example: skin 0xFF649CFD with
     * defThemeColor 0xFF00AA00 gives 0xFF00AA00; any other skin RGB is kept.
     */
    public int getThemeColor() {
        int mThemeColor = SkinManager.getInstance().getColor("main_color_blue");

        if (mDefThemeColorCustomEnable && (mThemeColor & 0x00FFFFFF) == 0x00649CFD) {
            mThemeColor = mDefThemeColor;
        }
        return mThemeColor;
    }
}
