package com.solbevio.btlib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the Bluetooth library (log file names are dates). Dates are written with
 * Locale.ENGLISH so that file names keep ASCII digits in every display language.
 */
public class TimeUtil {

    private static final String DAY_FORMAT = "yyyy-MM-dd";

    private TimeUtil() {
    }

    /**
     * The current local time in the given pattern, e.g. getCurDate("yyyy-MM-dd") gives "2024-05-01".
     */
    public static String getCurDate(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    /**
     * The time text parsed with the given pattern, in milliseconds since the epoch; 0 when the text
     * does not match the pattern.
     */
    public static long getTimestamp(String time, String format) {
        if (time == null || format == null) {
            return 0;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            sdf.setLenient(false);
            Date date = sdf.parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The day "yyyy-MM-dd" that lies days days before date (same format); date itself when it can
     * not be parsed.
     */
    public static String minusDay(String date, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_FORMAT, Locale.ENGLISH);
        try {
            Date parsed = sdf.parse(date);
            if (parsed == null) {
                return date;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            calendar.add(Calendar.DAY_OF_MONTH, -days);
            return sdf.format(calendar.getTime());
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}
