/*
 * Counts the Sunday-first calendar weeks touched by a date's month, and returns zero for a null
 * date.
 */
package com.solbevio.waterdrink.utils;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

    /**
     * 本月有几周
     */
    public static int getWeekOfThisMonth(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY); // 每周第一天设为星期天
        // A one-day first week counts, so a 30-day month starting Saturday spans six weeks.
        calendar.setMinimalDaysInFirstWeek(1);
        return calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

}
