/*
 * Lets the user pick a date range on a calendar and sends it back to the launching screen.
 * onCreate reads a title extra and a list of dates from the intent, then sets up the calendar in
 * range mode from the first listed date to now. Each day tap rewrites the header with the start
 * and end of the selection in a locale-dependent format. The confirm button is enabled only for a
 * complete range that includes at least one day with data. Confirming repeats those checks and
 * returns both date lists through setResult.
 */
package com.solbevio.btcontrol.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.adapter.TrendCustomDayViewAdapter;
import com.solbevio.btcontrol.widget.CalendarPickerView;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.text.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TrendCalendarActivity extends CommonWhiteActivity implements CalendarPickerView.OnDateSelectedListener {

    public static final String TAG = "TrendCalendarActivity";

    private CalendarPickerView calendarView;
    private CustomTextView dateText;
    private CustomTextView sureBto;

    private List<Date> dates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentSubView(R.layout.activity_trend_calendar, getString(R.string.trendDateSelect, getIntent().getStringExtra("typeName")));

        // The caller must supply this list, because initCalendarView calls size on it.
        dates = (List<Date>) getIntent().getSerializableExtra("haveDatas");

        calendarView = (CalendarPickerView) findViewById(R.id.calendarView);
        dateText = (CustomTextView) findViewById(R.id.dateText);
        sureBto = (CustomTextView) findViewById(R.id.sureBto);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        initCalendarView();
        sureBto.setOnClickListener(this);

        refreshDateText(getString(R.string.trend_not_select_date_hint));
    }

    private void initCalendarView() {
        // With an empty list the calendar is never initialized and no date listener is registered,
        // so onDateClick is never called.
        if (dates.size() > 0) {
            Calendar startCalendar = Calendar.getInstance();
            for (int i = 0; i < dates.size(); i++) {
                LogUtil.i(TAG, "++dates++" + dates.get(i).toString());
            }
            // The range starts at the list's first element, so that element is treated as the
            // earliest date. The end is the current time.
            startCalendar.setTime(dates.get(0));
            LogUtil.i(TAG, "++startCalendar++" + startCalendar.getTime().toString());
            Calendar endCalendar = Calendar.getInstance();
            LogUtil.i(TAG, "++endCalendar++" + endCalendar.getTime().toString());
            calendarView.setCustomDayView(new TrendCustomDayViewAdapter());
            // RANGE mode is why the rest of the class treats the first and last selected dates as
            // the start and end of the range.
            calendarView.init(startCalendar.getTime(), endCalendar.getTime(), dates, null, false).inMode(CalendarPickerView.SelectionMode.RANGE);
            // Opens on today so the newest month is shown first.
            calendarView.scrollToDate(endCalendar.getTime());
            calendarView.setOnDateSelectedListener(this);
        }

    }

    @Override
    protected void onOtherClick(View v) {
        super.onOtherClick(v);
        ArrayList<Date> haveDatas = calendarView.getHaveDataSelectedDates();
        ArrayList<Date> allSelectDates = calendarView.getAllSelectedDates();
        // At least two dates, a start and an end, are needed. Because of this, the next check's
        // size test is always true and only an empty data list stops the result.
        if (allSelectDates.size() < 2) {
            showToast(R.string.trend_not_select_date_hint);
            return;
        }
        if (allSelectDates.size() != 0 && haveDatas.size() == 0) {
            showToast(R.string.trend_select_date_not_data);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result carries only the days that have data under selectDate, and every day in the
        // range under allSelectDate.
        bundle.putSerializable("selectDate", haveDatas);
        bundle.putSerializable("allSelectDate", allSelectDates);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDateClick(Date date) {
        List<Date> allSelectDates = calendarView.getAllSelectedDates();
        ArrayList<Date> haveDatas = calendarView.getHaveDataSelectedDates();
        // Month-first is the default. It is changed to year-first when the Chinese check passes,
        // or to day-first when isPl returns true.
        String fomater = "MM/dd/yyyy";
        String fomater1 = "MM/dd/yyyy";
        // A tap that clears the selection restores the hint and disables confirm.
        if (allSelectDates.size() == 0) {
            sureBto.setEnabled(false);
            refreshDateText(getString(R.string.trend_not_select_date_hint));
        } else {
            // One date means only the start is chosen, so the text ends in "~" while it waits for
            // an end.
            if (allSelectDates.size() == 1) {
                sureBto.setEnabled(false);
                if (LanguageUIUtil.getInstance(TrendCalendarActivity.this).isChinese()) {
                    fomater = "yyyy/MM/dd";
                } else if (LanguageUIUtil.getInstance(TrendCalendarActivity.this).isPl()) {
                    fomater = "dd/MM/yyyy";
                }
                refreshDateText(TimeUtil.parseTimes(allSelectDates.get(0).getTime(), fomater) + "~");
            } else {
                if (LanguageUIUtil.getInstance(TrendCalendarActivity.this).isChinese()) {
                    fomater = "yyyy/MM/dd";
                    fomater1 = "yyyy/MM/dd";
                } else if (LanguageUIUtil.getInstance(TrendCalendarActivity.this).isPl()) {
                    fomater = "dd/MM/yyyy";
                    fomater1 = "dd/MM/yyyy";
                }
                // Both patterns are always equal here, so the start and end use the same format.
                refreshDateText(TimeUtil.parseTimes(allSelectDates.get(0).getTime(), fomater) + "~" + TimeUtil.parseTimes(allSelectDates.get(allSelectDates.size() - 1).getTime(), fomater1));
                // Matches the check in onOtherClick: confirm is enabled only when some selected
                // day has data.
                sureBto.setEnabled(haveDatas.size() == 0 ? false : true);
            }
        }
    }

    public void refreshDateText(String text) {
        dateText.setText(text);
    }

}
