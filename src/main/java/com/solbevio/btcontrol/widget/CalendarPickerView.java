/*
 * Keeps the picker's state in a few fields: the month starts, the pickable bounds, the data days
 * and weights keyed at midnight, and selectedDays. MonthAdapter turns that state into views by
 * giving each entry of months to a MonthView page, and the page asks cellBinder for each cell's
 * look. Taps come back through monthListener, which updates selectedDays and calls
 * notifyDataSetChanged so every visible page binds again. Every date is compared as a Calendar set
 * to midnight by dayOf, so the time of day in an input date is dropped. init must run first: until
 * then months is empty, so no page shows, and minDay is null, so no day counts as selectable.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.solbevio.btcontrol.intfaces.DayViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scrolling list of months from which the user picks one day (SINGLE) or a range of days (RANGE).
 * init sets the months shown (from the month of the first date to the month of the last) and
 * the days that can be picked (the first to the last date), the days that have data (shown with
 * the data tag) and, for the weight calendar, the weight text of each day. A tap selects: in
 * SINGLE mode the day alone; in RANGE mode the first tap starts a range, a later day closes it,
 * and a tap after a closed range (or on an earlier day) starts a new one. A CellClickInterceptor
 * may take a tap before it selects anything. The listener hears every tap that selected.
 */
public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateClick(Date date);
    }

    public interface CellClickInterceptor {
        /**
         * Returns true when the tap is handled and must not select the day.
         */
        boolean onCellClicked(Date date);
    }

    interface CellBinder {
        void bind(CalendarCellView cell, Date date, int dayOfMonth, boolean currentMonth);
    }

    /**
     * Returned by init, to set the selection mode and the days selected at start.
     */
    public class FluentInitializer {

        /**
         * Changing mode drops the current selection, so call inMode before withSelectedDates, not
         * after it.
         */
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            selectedDays.clear();
            adapter.notifyDataSetChanged();
            return this;
        }

        /**
         * Nulls and dates outside minDay..maxDay are skipped. In SINGLE mode the last valid date
         * wins; in RANGE mode the dates go to selectInRange in order, so order matters: [5th, 9th]
         * gives a 5th–9th range, but [9th, 5th] leaves only the 5th.
         */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            selectedDays.clear();
            if (dates != null) {
                for (Date date : dates) {
                    if (date == null) {
                        continue;
                    }
                    Calendar day = dayOf(date);
                    if (!isSelectable(day)) {
                        continue;
                    }
                    if (selectionMode == SelectionMode.SINGLE) {
                        selectedDays.clear();
                        selectedDays.add(day);
                    } else {
                        selectInRange(day);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    private final List<Calendar> months = new ArrayList<>();
    /**
     * Holds at most two days, each at midnight: in SINGLE mode the picked day; in RANGE mode the
     * start, then the end once a later day closes the range, so index 0 is always the earlier one.
     */
    private final List<Calendar> selectedDays = new ArrayList<>();
    /**
     * Midnight epoch milliseconds of the days with data, so a lookup matches whatever time the
     * input date had on that day.
     */
    private final Set<Long> dataDays = new HashSet<>();
    /**
     * Keys are rebuilt at midnight in init so a midnight Date finds them; null when init had no
     * map.
     */
    private Map<Date, WeightCalendarHelp> weights;
    private boolean showWeight;
    private Calendar minDay;
    private Calendar maxDay;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private int themeColor = 0xFF649CFD;
    private DayViewAdapter dayViewAdapter;
    private OnDateSelectedListener dateListener;
    private CellClickInterceptor cellClickInterceptor;
    private final MonthAdapter adapter;

    /**
     * MonthView.bind calls this for each of a page's 42 cells, including days of the previous and
     * next month, which currentMonth tells apart.
     */
    private final CellBinder cellBinder = new CellBinder() {
        @Override
        public void bind(CalendarCellView cell, Date date, int dayOfMonth, boolean currentMonth) {
            Calendar day = dayOf(date);
            int rangeState = CalendarCellView.RANGE_NONE;
            boolean selected = false;
            // A closed range marks every day between its ends; otherwise only exact matches are
            // selected. Example: a range from the 3rd to the 5th gives the 3rd RANGE_FIRST, the
            // 4th RANGE_MIDDLE and the 5th RANGE_LAST.
            if (selectionMode == SelectionMode.RANGE && selectedDays.size() == 2) {
                long t = day.getTimeInMillis();
                long first = selectedDays.get(0).getTimeInMillis();
                long last = selectedDays.get(1).getTimeInMillis();
                if (t >= first && t <= last) {
                    selected = true;
                    rangeState = t == first ? CalendarCellView.RANGE_FIRST
                            : t == last ? CalendarCellView.RANGE_LAST : CalendarCellView.RANGE_MIDDLE;
                }
            } else {
                for (Calendar s : selectedDays) {
                    if (s.getTimeInMillis() == day.getTimeInMillis()) {
                        selected = true;
                        break;
                    }
                }
            }
            String weightStr = null;
            int weightColor = 0;
            if (showWeight && weights != null) {
                // Matches only because init stored the keys at midnight and day.getTime() is
                // midnight too.
                WeightCalendarHelp help = weights.get(day.getTime());
                if (help != null) {
                    weightStr = help.getTextStr();
                    weightColor = help.getColor();
                }
            }
            cell.bind(date, dayOfMonth, currentMonth, isSelectable(day), isToday(day),
                    dataDays.contains(day.getTimeInMillis()), selected, rangeState, themeColor,
                    weightStr, weightColor);
        }
    };

    private final MonthView.Listener monthListener = new MonthView.Listener() {
        @Override
        public void handleClick(CalendarCellView cell) {
            Date date = cell.getDate();
            // An interceptor returning true leaves both the selection and the listener untouched.
            if (cellClickInterceptor != null && cellClickInterceptor.onCellClicked(date)) {
                return;
            }
            Calendar day = dayOf(date);
            if (selectionMode == SelectionMode.SINGLE) {
                selectedDays.clear();
                selectedDays.add(day);
            } else {
                selectInRange(day);
            }
            // Binding every page again is what clears the look of the days that are no longer
            // selected.
            adapter.notifyDataSetChanged();
            if (dateListener != null) {
                dateListener.onDateClick(date);
            }
        }
    };

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new MonthAdapter();
        setDivider(null);
        setDividerHeight(0);
        setCacheColorHint(0);
        setSelector(android.R.color.transparent);
        setAdapter(adapter);
    }

    public void setThemeColor(int color) {
        themeColor = color;
        adapter.notifyDataSetChanged();
    }

    /**
     * Content of the day cells; set it before init, because the month pages make their cells
     * once.
     */
    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        // Bumping the generation makes getView build new pages with the new cell content instead
        // of reusing old ones.
        adapter.recreatePages();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setCellClickInterceptor(CellClickInterceptor interceptor) {
        cellClickInterceptor = interceptor;
    }

    public FluentInitializer init(Date minDate, Date maxDate) {
        // A plain picker: no data days and no weights.
        return init(minDate, maxDate, null, null, false);
    }

    /**
     * The weight calendar: the days of the map have data and, with showWeight, show their weight
     * text.
     */
    public FluentInitializer init(Date minDate, Date maxDate, Map<Date, WeightCalendarHelp> weights,
                                  boolean showWeight) {
        // Every key of the map counts as a data day.
        List<Date> dates = weights == null ? null : new ArrayList<>(weights.keySet());
        return init(minDate, maxDate, dates, weights, showWeight);
    }

    public FluentInitializer init(Date minDate, Date maxDate, List<Date> haveDataDates,
                                  Map<Date, WeightCalendarHelp> weights, boolean showWeight) {
        if (minDate == null || maxDate == null) {
            throw new IllegalArgumentException("minDate and maxDate must not be null");
        }
        // Dates given in reverse order are swapped rather than rejected, so maxDay is never before
        // minDay.
        if (minDate.after(maxDate)) {
            Date swap = minDate;
            minDate = maxDate;
            maxDate = swap;
        }
        minDay = dayOf(minDate);
        maxDay = dayOf(maxDate);
        dataDays.clear();
        if (haveDataDates != null) {
            for (Date date : haveDataDates) {
                if (date != null) {
                    dataDays.add(dayOf(date).getTimeInMillis());
                }
            }
        }
        // Keys are rebuilt by dayOf so bind's midnight lookup finds them; two keys on the same day
        // keep whichever entry the iteration reaches last.
        this.weights = weights == null ? null : new java.util.HashMap<Date, WeightCalendarHelp>();
        if (weights != null) {
            for (Map.Entry<Date, WeightCalendarHelp> entry : weights.entrySet()) {
                this.weights.put(dayOf(entry.getKey()).getTime(), entry.getValue());
            }
        }
        this.showWeight = showWeight;
        // init always resets to SINGLE mode with nothing selected; call inMode on the returned
        // initializer to get RANGE mode.
        selectionMode = SelectionMode.SINGLE;
        selectedDays.clear();

        months.clear();
        // Month starts run from the 1st of minDay's month to the 1st of maxDay's month inclusive.
        // Example: 20 Jan to 3 Mar gives 1 Jan, 1 Feb and 1 Mar, three pages.
        Calendar month = (Calendar) minDay.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastMonth = (Calendar) maxDay.clone();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(lastMonth)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        // The initializer works on this picker's fields, so its methods act on the state this init
        // just set.
        return new FluentInitializer();
    }

    /**
     * In RANGE mode selects every pickable day, from the first to the last, and tells the
     * listener.
     */
    public void selectAll() {
        // Does nothing before init or outside RANGE mode.
        if (minDay == null || selectionMode != SelectionMode.RANGE) {
            return;
        }
        selectedDays.clear();
        selectedDays.add((Calendar) minDay.clone());
        // With equal bounds only one day is stored, which cellBinder and getAllSelectedDates treat
        // as a plain single selection.
        if (maxDay.getTimeInMillis() != minDay.getTimeInMillis()) {
            selectedDays.add((Calendar) maxDay.clone());
        }
        adapter.notifyDataSetChanged();
        if (dateListener != null) {
            // The listener gets the last pickable day, as a tap closing the range would give it.
            dateListener.onDateClick(maxDay.getTime());
        }
    }

    /**
     * Matches the page by year and month only; a date outside the shown months does nothing.
     */
    public void scrollToDate(Date date) {
        if (date == null) {
            return;
        }
        Calendar target = dayOf(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar m = months.get(i);
            if (m.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                    && m.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
                final int position = i;
                // setSelection runs later on the UI thread, not within this call.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setSelection(position);
                    }
                });
                return;
            }
        }
    }

    /**
     * The selected days (every day of a closed range), each at midnight, earliest first.
     */
    public ArrayList<Date> getAllSelectedDates() {
        ArrayList<Date> result = new ArrayList<>();
        if (selectionMode == SelectionMode.RANGE && selectedDays.size() == 2) {
            // Walks day by day from the start to the end inclusive; Calendar.add carries across
            // months, so 30 Jan to 2 Feb gives four dates.
            Calendar cursor = (Calendar) selectedDays.get(0).clone();
            Calendar last = selectedDays.get(1);
            while (!cursor.after(last)) {
                result.add(cursor.getTime());
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            // In SINGLE mode or with an open range this list holds zero or one date.
            for (Calendar day : selectedDays) {
                result.add(day.getTime());
            }
        }
        return result;
    }

    /**
     * The selected days that have data.
     */
    public ArrayList<Date> getHaveDataSelectedDates() {
        ArrayList<Date> result = new ArrayList<>();
        for (Date date : getAllSelectedDates()) {
            // These dates are midnight, the same form dataDays was filled with, so the same day
            // compares equal.
            if (dataDays.contains(date.getTime())) {
                result.add(date);
            }
        }
        return result;
    }

    /**
     * Only a strictly later day closes an open range; the same day, an earlier one, or any day
     * after a closed range starts over with that day alone.
     */
    private void selectInRange(Calendar day) {
        if (selectedDays.size() == 1 && day.after(selectedDays.get(0))) {
            selectedDays.add(day);
        } else {
            selectedDays.clear();
            selectedDays.add(day);
        }
    }

    private boolean isSelectable(Calendar day) {
        // Inclusive at both ends. False before init, while minDay is null; maxDay is set together
        // with minDay, so it is never reached null.
        return minDay != null && !day.before(minDay) && !day.after(maxDay);
    }

    private static boolean isToday(Calendar day) {
        // Today's midnight is worked out again on each call, so a page bound after midnight marks
        // the new day.
        return day.getTimeInMillis() == dayOf(new Date()).getTimeInMillis();
    }

    /**
     * Uses the default time zone and locale of Calendar.getInstance. Every stored day and every
     * lookup key goes through here, so days compare by getTimeInMillis.
     */
    private static Calendar dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private class MonthAdapter extends BaseAdapter {

        /**
         * Raised when the cell content changes, so pages made with the old content are not reused.
         */
        private int generation;

        void recreatePages() {
            generation++;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView monthView;
            // A recycled page is reused only if its tag equals the current generation; pages from
            // before recreatePages, or views of another type, are replaced by a newly inflated
            // page.
            if (convertView instanceof MonthView && Integer.valueOf(generation).equals(convertView.getTag())) {
                monthView = (MonthView) convertView;
            } else {
                monthView = MonthView.create(LayoutInflater.from(parent.getContext()), parent,
                        dayViewAdapter, monthListener);
                // The tag is stored as an autoboxed Integer, which the equals check above compares
                // by value.
                monthView.setTag(generation);
            }
            // Binding runs on both paths, so a reused page shows its new month.
            monthView.bind(months.get(position), cellBinder);
            return monthView;
        }
    }
}
