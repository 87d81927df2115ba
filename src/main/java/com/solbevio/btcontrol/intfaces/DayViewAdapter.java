package com.solbevio.btcontrol.intfaces;

import com.solbevio.btcontrol.widget.CalendarCellView;

/**
 * Builds the content of one day cell of CalendarPickerView: adds its views to the cell and hands
 * the cell the views it updates (day number, data tag, weight text).
 */
public interface DayViewAdapter {

    void makeCellView(CalendarCellView parent);
}
