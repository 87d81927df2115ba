/*
 * Decides whether a weighing record's time of day falls in the part of the day a DateScale filter
 * selects. The entity overload reads the record's time text and passes it to the string overload.
 * That overload gets the hour from getHourOfDay and compares it with the two boundary hours.
 */
package com.solbevio.code.util;

import android.text.TextUtils;

import com.solbevio.code.view.HeaderTimeScaleSelectViewManager;
import com.solbevio.mode.WeightEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 按一天中的时段筛选称重记录：上午 0:00-11:59，下午 12:00-17:59，晚上 18:00-23:59
 */
public class WeightTimeFilterUtils {

    /**
     * Each boundary is the exclusive end of one range and the inclusive start of the next, so
     * changing one moves both neighbouring ranges.
     */
    private static final int AFTERNOON_START_HOUR = 12;
    private static final int NIGHT_START_HOUR = 18;

    public static boolean isMatchFilter(WeightEntity entity, HeaderTimeScaleSelectViewManager.DateScale filter) {
        // A null record is rejected before the filter is looked at, so it fails even ALL_DAY or a
        // null filter.
        if (entity == null) {
            return false;
        }
        return isMatchFilter(entity.getWeight_time(), filter);
    }

    /**
     * Whether a time text ("yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd HH:mm") falls in the part of the
     * day that filter selects. ALL_DAY and a null filter match everything; a time that cannot be
     * read matches only ALL_DAY.
     */
    public static boolean isMatchFilter(String weightTime, HeaderTimeScaleSelectViewManager.DateScale filter) {
        if (filter == null || filter == HeaderTimeScaleSelectViewManager.DateScale.ALL_DAY) {
            return true;
        }
        int hour = getHourOfDay(weightTime);
        // -1 is the mark for a missing or unreadable time.
        if (hour < 0) {
            return false;
        }
        switch (filter) {
            case MORNING:
                return hour < AFTERNOON_START_HOUR;
            case AFTERNOON:
                return hour >= AFTERNOON_START_HOUR && hour < NIGHT_START_HOUR;
            case NIGHT:
                return hour >= NIGHT_START_HOUR;
            default:
                return true;
        }
    }

    private static int getHourOfDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        // Patterns are tried in order: text with seconds parses on the first one, and text ending
        // at minutes fails it and is read by the second.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(time.trim());
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // The formatter and the Calendar both use the default time zone, so the hour
                    // read back is the one written in the text, 0 to 23.
                    return calendar.get(Calendar.HOUR_OF_DAY);
                }
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }
}
