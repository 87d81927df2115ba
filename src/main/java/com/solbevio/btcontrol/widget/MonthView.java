package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.intfaces.DayViewAdapter;

import java.util.Calendar;

/**
 * One month page of CalendarPickerView, inflated from calendar_content_layout: the month title
 * and a grid of up to six weeks (week layout rows) of seven day cells. The cells are made once,
 * through the picker's DayViewAdapter when it has one, and then re-bound for each month the page
 * shows; a tap on a selectable cell is passed to the listener.
 */
public class MonthView extends FrameLayout {

    static final int MAX_WEEKS = 6;

    interface Listener {
        void handleClick(CalendarCellView cell);
    }

    private CalendarGridView grid;
    private TextView title;
    private Listener listener;

    public MonthView(Context context) {
        super(context);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        grid = findViewById(R.id.calendar_grid);
        title = findViewById(R.id.title);
    }

    static MonthView create(LayoutInflater inflater, android.view.ViewGroup parent,
                            DayViewAdapter dayViewAdapter, Listener listener) {
        MonthView view = (MonthView) inflater.inflate(R.layout.calendar_content_layout, parent, false);
        view.listener = listener;
        view.buildCells(inflater, dayViewAdapter);
        return view;
    }

    private void buildCells(LayoutInflater inflater, DayViewAdapter dayViewAdapter) {
        OnClickListener cellClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarCellView cell = (CalendarCellView) v;
                if (cell.isSelectable() && listener != null) {
                    listener.handleClick(cell);
                }
            }
        };
        for (int week = 0; week < MAX_WEEKS; week++) {
            CalendarRowView row = (CalendarRowView) inflater.inflate(R.layout.week, grid, false);
            for (int day = 0; day < 7; day++) {
                CalendarCellView cell = new CalendarCellView(getContext());
                if (dayViewAdapter != null) {
                    dayViewAdapter.makeCellView(cell);
                } else {
                    TextView text = new TextView(getContext());
                    text.setGravity(Gravity.CENTER);
                    text.setDuplicateParentStateEnabled(true);
                    cell.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    cell.setDayOfMonthTextView(text);
                }
                cell.setOnClickListener(cellClick);
                row.addView(cell);
            }
            grid.addView(row);
        }
    }

    /**
     * Shows the month that starts at monthStart (the 1st, at midnight); the picker states each
     * day through the binder.
     */
    void bind(Calendar monthStart, CalendarPickerView.CellBinder binder) {
        title.setText(DateUtils.formatDateTime(getContext(), monthStart.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR));
        int month = monthStart.get(Calendar.MONTH);
        Calendar cursor = (Calendar) monthStart.clone();
        int offset = (cursor.get(Calendar.DAY_OF_WEEK) - cursor.getFirstDayOfWeek() + 7) % 7;
        cursor.add(Calendar.DAY_OF_MONTH, -offset);
        for (int week = 0; week < MAX_WEEKS; week++) {
            CalendarRowView row = (CalendarRowView) grid.getChildAt(week);
            Calendar weekEnd = (Calendar) cursor.clone();
            weekEnd.add(Calendar.DAY_OF_MONTH, 6);
            // A week is shown when any of its days belongs to the month.
            boolean weekInMonth = cursor.get(Calendar.MONTH) == month || weekEnd.get(Calendar.MONTH) == month;
            row.setVisibility(weekInMonth ? View.VISIBLE : View.GONE);
            for (int day = 0; day < 7; day++) {
                CalendarCellView cell = (CalendarCellView) row.getChildAt(day);
                binder.bind(cell, cursor.getTime(), cursor.get(Calendar.DAY_OF_MONTH),
                        cursor.get(Calendar.MONTH) == month);
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }
}
