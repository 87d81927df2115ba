/*
 * Static date and time helpers that convert among date strings, Date objects and epoch
 * milliseconds, count gaps in days, weeks, months and years, build week, month and quarter ranges
 * and labels, and render dates and durations for the current UI language. String inputs are mostly
 * expected as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss. Nearly every method builds its own
 * SimpleDateFormat and Calendar per call, mostly in the default time zone, and many fall back to
 * the current time when parsing fails. The only shared state is the set of non-final pattern
 * fields, which applyUserDateTimeFormatPref rewrites from the user's date-order preference, so
 * initDataFormatPref has to run before getChangeFormat, getWeekDate or formatDateTimeWrapCurYear
 * for those methods to follow it. getDateForSubDay does the day, month and year arithmetic on
 * strings, and getWeek supplies the Sunday-based weekday index that the week-range builders rely
 * on.
 */
package com.solbevio.code.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.solbevio.code.MyAplication;
import com.solbevio.code.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
    日期时间格式的建议  [时间格式]
    TIME_FORMAT1 = "yyyy-MM-dd HH:mm:ss"
    TIME_FORMAT2 = "yyyy-MM-dd"
    TIME_FORMAT3 = "yyyy/MM/dd"

    【详细介绍】
    MM表示月份 显示数字 (08)
    mm表示分钟 显示数字 (25)
    dd表示日
    HH表示小时 大写HH是24小时进制 (09)
    hh表示小时 小写hh是12小时进制 (09)
    yyyy表示年
    M表示月份   显示数字 (8)
    d表示日
    H表示小时 大写H是24小时进制 (9)
    h表示小时 小写h是12小时进制 (9)
 */
public class TimeUtil {
    private static final String TAG = "TimeUtil";
    /**
     * Main full date-time pattern: getTimestamp, getCurDateAndTime, parseTimes(long), getSyncMonth
     * and formatReportDate parse or produce strings in this shape.
     */
    public static final String TIME_FORMAT1 = "yyyy-MM-dd HH:mm:ss";
    /**
     * Not final: applyUserDateTimeFormatPref replaces it with a month-first, year-first or
     * day-first variant, so its value depends on whether the preference has been applied yet.
     */
    public static  String TIME_FORMAT13 = "yyyy/MM/dd HH:mm:ss";
    public static final String TIME_FORMAT2 = "yyyy-MM-dd";
    public static final String TIME_FORMAT21 = "yyyy-MM-dd_HH_mm_ss";
    public static final String TIME_FORMAT22 = "MM/dd  HH:mm";
    /**
     * Also rewritten by applyUserDateTimeFormatPref; getChangeFormat and formatDateTimeWrapCurYear
     * read it, so it must stay non-final.
     */
    public static  String TIME_FORMAT3 = "yyyy/MM/dd";
    public static  String TIME_FORMAT_EN_3= "MM/dd";
    /**
     * The embedded newline splits the date and the time onto two lines when the formatted text is
     * displayed.
     */
    public static  String TIME_FORMAT_EN_4= "MM/dd\nHH:mm";
    public static  String TIME_FORMAT_EN_5= "MM/dd/yyyy";
    public static  String TIME_FORMAT_EN_6= "dd/MM/yyyy";

    public static  String TIME_FORMAT_EN_7= "dd/MM";
    public static final String TIME_FORMAT_EN_8= "dd/MM/yyyy HH:mm";
    public static final String TIME_FORMAT_EN_8_1= "yyyy-MM-dd HH:mm";
    public static  String TIME_FORMAT_EN_9= "MM/yyyy";

    public static  String TIME_FORMAT_EN_10= "yyyy/MM";

    public static final String TIME_FORMAT12 = "MM-dd";
    //MM表示月份 显示数字 (08)
    public static final String TIME_FORMAT11 = "yyyy-MM";


    public static final String TIME_FORMAT_YEAR_ONLY = "yyyy";
    // 显示月份 显示数字 (08)
    public static final String TIME_FORMAT_MONTH_ONLY = "MM";
    // dd表示日
    public static final String TIME_FORMAT_DAY_ONLY = "dd";

    public static final String TIME_FORMAT5 = "yyyy-MM";
    public static  String TIME_FORMAT4_1 = "MM/dd/yyyy HH:mm";
    public static final String TIME_FORMAT4 = "yyyy-MM-dd HH:mm";
    public static final String TIME_FORMAT4_2 = "HH:mm:ss";
    public static final String TIME_FORMAT_10 = "HH:mm";
    public static final String TIME_FORMAT_10_1 = "HH";
    public static final String TIME_FORMAT_10_2= "mm";

    
    //德语日期
    public static final String TIME_FORMAT_DE = "dd.MM.yyyy";
    //德语详细日期
    public static final String TIME_FORMAT_DE_DETALIS = "dd.MM.yyyy HH:mm";

    /**
     * Overwrites the mutable pattern fields in one step so that every later formatter sees the
     * same date order. A value matching none of the three PrefsUtil constants leaves all fields as
     * they are. Example with DMY_DATE: TIME_FORMAT3 becomes dd/MM/yyyy, so 5 March 2024 is later
     * shown as 05/03/2024 rather than 2024/03/05. In both the MDY and the DMY branch,
     * TIME_FORMAT_EN_9 and TIME_FORMAT_EN_10 are set to MM/yyyy.
     */
    public static void applyUserDateTimeFormatPref(int dateStyle) {
        switch (dateStyle) {
            case PrefsUtil.MDY_DATE:
                TimeUtil.TIME_FORMAT3 = "MM/dd/yyyy";
                TimeUtil.TIME_FORMAT_EN_3 = "MM/dd";
                TimeUtil.TIME_FORMAT_EN_4 = "MM/dd\nHH:mm";
                TimeUtil.TIME_FORMAT_EN_5 = "MM/dd/yyyy";
                TimeUtil.TIME_FORMAT_EN_6 = "MM/dd/yyyy";
                TimeUtil.TIME_FORMAT4_1 = "MM/dd/yyyy HH:mm";
                TimeUtil.TIME_FORMAT_EN_7 = "MM/dd";
                TimeUtil.TIME_FORMAT13 = "MM/dd/yyyy HH:mm:ss";
                TimeUtil.TIME_FORMAT_EN_9 = "MM/yyyy";
                TimeUtil.TIME_FORMAT_EN_10 = "MM/yyyy";
                break;
            case PrefsUtil.YMD_DATE:
                TimeUtil.TIME_FORMAT3 = "yyyy/MM/dd";
                TimeUtil.TIME_FORMAT_EN_3 = "MM/dd";
                TimeUtil.TIME_FORMAT_EN_4 = "MM/dd\nHH:mm";
                TimeUtil.TIME_FORMAT_EN_5 = "yyyy/MM/dd";
                TimeUtil.TIME_FORMAT_EN_6 = "yyyy/MM/dd";
                TimeUtil.TIME_FORMAT4_1 = "yyyy/MM/dd HH:mm";
                TimeUtil.TIME_FORMAT_EN_7 = "MM/dd";
                TimeUtil.TIME_FORMAT13 = "yyyy/MM/dd HH:mm:ss";
                TimeUtil.TIME_FORMAT_EN_9 = "yyyy/MM";
                TimeUtil.TIME_FORMAT_EN_10 = "yyyy/MM";
                break;
            case PrefsUtil.DMY_DATE:
                TimeUtil.TIME_FORMAT3 = "dd/MM/yyyy";
                TimeUtil.TIME_FORMAT_EN_3 = "dd/MM";
                TimeUtil.TIME_FORMAT_EN_4 = "dd/MM\nHH:mm";
                TimeUtil.TIME_FORMAT_EN_5 = "dd/MM/yyyy";
                TimeUtil.TIME_FORMAT_EN_6 = "dd/MM/yyyy";
                TimeUtil.TIME_FORMAT4_1 = "dd/MM/yyyy HH:mm";
                TimeUtil.TIME_FORMAT_EN_7 = "dd/MM";
                TimeUtil.TIME_FORMAT13 = "dd/MM/yyyy HH:mm:ss";
                TimeUtil.TIME_FORMAT_EN_9 = "MM/yyyy";
                TimeUtil.TIME_FORMAT_EN_10 = "MM/yyyy";
                break;
        }
    }

    /**
     * A null context returns before the preference is read, leaving the patterns at their current
     * values (the field initialisers on first use).
     */
    public static void initDataFormatPref(Context ctx) {
        if (null == ctx) {
            return;
        }
        int dateStyle = PrefsUtil.getInstance(ctx).getIntDateUnit();
        applyUserDateTimeFormatPref(dateStyle);
    }

    /**
     * Expects date as yyyy-MM-dd HH:mm:ss. Chinese UI gets yyyy/MM/dd HH:mm; any other language
     * gets the English medium date followed by two spaces and HH:mm, so 2024-03-05 14:07:00
     * becomes a string such as Mar 5, 2024  14:07.
     */
    public static String formatReportDate(Context context,String date) {
        String result = "";
        // Built without a locale, so it uses the device default locale; it only serves the English
        // branch below.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT1);

        Date date1 = null;
        try {
            date1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        result = "" + TimeUtil.dateFormatChange(date,"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd HH:mm");

        if (!LanguageUIUtil.getInstance(context).isChinese()) {//英文
            TimeUtil.getDate(date);

            // The medium date comes from the parsed Date, while the time part is cut again from
            // the original string, so both halves describe the same input.
            result = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(date1)
                    + "  " + TimeUtil.dateFormatChange(date,"yyyy-MM-dd HH:mm:ss","HH:mm");

        }

        return result;
    }

    /**
     * Takes the current date and time, steps 30 days back through getDateForSubDay and formats the
     * result with TIME_FORMAT1. Because getDateForSubDay only reads the yyyy-MM-dd prefix, the
     * time is always midnight, e.g. a call made at 2024-03-05 14:07:00 yields 2024-02-04 00:00:00.
     */
    public static String getRoleSyncTime(String time) {
        long gap = -30; // 这个是时间间隔
        int timeType = Calendar.DATE; // 这个是单位
        String time1 = TimeUtil.getCurDateAndTime();
        // The negated absolute value makes the offset point backwards whatever sign gap is given.
        return TimeUtil.getDateForSubDay(timeType, (int)-Math.abs(gap), time1, TimeUtil.TIME_FORMAT1);
    }

    //获取时间差
    public static String getGapTime(long gapTime) {
        String gapTime1 = "";
        long secondTime = gapTime / 1000L;
        long min = secondTime / 60L;
        long hour = min / 60L;
        long day = hour / 24L;

        long min1 = min - 60 * hour;
        long hour1 = hour - 24 * day;

        gapTime1 = day + "日" + hour1 + "时" + min1 + "分钟前";
        return gapTime1;
    }

    /**
     * Expects yyyy-MM-dd HH:mm[:ss] with a space between the date and the time; without the space,
     * ymd[1] is out of range and the call throws. Output order by UI language: Chinese yyyy-MM-dd
     * HH:mm, German dd.MM.yyyy HH:mm, Polish dd/MM/yyyy HH:mm, otherwise MM/dd/yyyy HH:mm. Seconds
     * are always dropped. Example: 2024-03-05 14:07:00 in English becomes 03/05/2024 14:07. Null
     * or empty input gives an empty string.
     */
    public static String formatTime(Context context, String time, String format) {
        if (!TextUtils.isEmpty(time)) {
            String[] ymd = time.split(" ");
            String yearStr = ymd[0];
            String timestr = ymd[1];
            String[] mstrs = yearStr.split("-");
            String[] hstrs = timestr.split(":");

            if (LanguageUIUtil.getInstance(context).isChinese()) {
                time = mstrs[0] + "-" + mstrs[1] + "-" + mstrs[2] + " " + hstrs[0] + ":" + hstrs[1];
            } else if (LanguageUIUtil.getInstance(context).isDe()) {
                time = mstrs[2] + "." + mstrs[1] + "." + mstrs[0] + " "
                        + hstrs[0] + ":" + hstrs[1];
            } else if (LanguageUIUtil.getInstance(context).isPl()) {
                time = mstrs[2] + "/" + mstrs[1] + "/" + mstrs[0] + " "
                        + hstrs[0] + ":" + hstrs[1];
            } else {
                time = mstrs[1] + "/" + mstrs[2] + "/" + mstrs[0] + " "
                        + hstrs[0] + ":" + hstrs[1];
            }
        } else {
            time = "";
        }
        return time;
    }

    /**
     * Both strings are read as local midnights, so a day that crosses a daylight-saving change
     * lasts 23 or 25 hours; Math.round below absorbs that, since 82800000 / 86400000 is about
     * 0.958 and rounds to 1.
     */
    public static long getGapDays(String startTime, String endTime) {
        long gapday = 0;
        if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = df.parse(startTime);
                d2 = df.parse(endTime);
                // 直接得出两个日期的差，单位ms
                long diff = d1.getTime() - d2.getTime();
                // The millisecond difference is rounded to whole days, and the sign is dropped
                // on return, so argument order does not matter. A null, empty or unparsable input
                // gives 0, and only the yyyy-MM-dd prefix is read.
                gapday = Math.round(diff / (1000.0 * 60 * 60 * 24));

            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }
        return Math.abs(gapday);
    }

    /**
     * Whole calendar days between the two dates, whatever their order.
     */
    public static long getGapDays(Date startTime, Date endTime) {
        return Math.abs(getDaysOffset(startTime, endTime));
    }

    /**
     * Signed calendar-day distance: positive when d2 falls on a later day than d1, 0 if either is
     * null. Both dates are first moved to local midnight, so only the day counts. Example: d1
     * 2024-03-05 23:59 and d2 2024-03-06 00:01 give 1, although the two instants are only two
     * minutes apart.
     */
    public static long getDaysOffset(Date d1, Date d2) {
        long daysOffset = 0;

        if (null == d1 || null == d2) {
            return daysOffset;
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d1);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d2);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        // Rounding rather than truncating keeps a 23-hour daylight-saving day at 1 instead of 0.
        daysOffset = Math.round((cal2.getTime().getTime() - cal1.getTime().getTime()) / (24.0 * 60 * 60 * 1000));

        return daysOffset;
    }

    /**
     * 包含起始日期、截止日期在内的间隔天数
     */
    public static long getGapDaysInclude(Date startTime, Date endTime) {
        long gapday = 0;
        if (startTime != null && endTime != null) {
            // 直接得出两个日期的差，单位ms
            double gapMillis = Math.abs(getZeroTimeOfDay(startTime).getTime() - getEndTimeOfDay(endTime).getTime());
            // The ceiling rounds a span that is shortened by a daylight-saving day back up to the
            // full day count.
            gapday = (long) Math.ceil(gapMillis / (1000 * 60 * 60 * 24));
        }

        return gapday;
    }
    /**
     * Setting HOUR_OF_DAY to 24 rolls over, through the lenient Calendar, to 00:00 of the next
     * day, so the result is an exclusive end of the day, not 23:59.
     */
    public static Date getEndTimeOfDay(Date dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
    /**
     * Inclusive end of the same day, 23:59:59.999, unlike getEndTimeOfDay, which returns the next
     * midnight.
     */
    public static Date getEndTimeOfDayExclude24H(Date dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * Local midnight that starts the day of dateTime.
     */
    public static Date getZeroTimeOfDay(Date dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }
    /**
     * Returns startTime minus endTime in milliseconds between the two local midnights, so the
     * result is positive when startTime is the later day and a multiple of a day apart from
     * daylight-saving shifts. Both arguments are expected to begin with yyyy-MM-dd.
     */
    public static long compareTime(String startTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = df.parse(startTime);
            d2 = df.parse(endTime);
        } catch (Exception e) {
        }
        return d1.getTime() - d2.getTime();
    }

    /**
     * Whole weeks from the absolute day gap by integer division: 13 days give 1 and 6 days give 0.
     */
    public static long getGapWeeks(String startTime, String endTime) {
        long gapday = getGapDays(startTime, endTime);
        return gapday / 7;
    }

    /**
     * Counts every month as 30 days, so 59 days give 1 and 60 give 2, whatever the calendar months
     * involved.
     */
    public static long getGapMoths(String startTime, String endTime) {
        long gapday = getGapDays(startTime, endTime);
        return gapday / 30;
    }

    /**
     * Formats in the default time zone with the English locale, so month names are English and
     * digits are ASCII whatever the device language.
     */
    public static String timestampChangeFormattedDate(long timestamp, String format) {
        String date = "";
        SimpleDateFormat changeFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        Date dateFormat = new Date(timestamp);
        date = changeFormat.format(dateFormat);
        return date;
    }

    /**
     * Counts every year as 365 days, so leap days are not taken into account: 730 days give 2.
     */
    public static long getGapYears(String startTime, String endTime) {
        long gapDay = getGapDays(startTime, endTime);
        return gapDay / 365;
    }

    //格式转化
    public static String dateFormatChange(String date, String beforFormat, String afterFormat) {
        String newClockTime = "";

        SimpleDateFormat beforeF = new SimpleDateFormat(beforFormat, Locale.ENGLISH);

        SimpleDateFormat afterF = new SimpleDateFormat(afterFormat, Locale.ENGLISH);

        Date date1 = null;
        try {
            date1 = beforeF.parse(date);
            newClockTime = afterF.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            newClockTime = null;
        }

        return newClockTime;

    }

    /**
     * 获取当前时间
     */
    public static String getCurrentTime(String format) {
        //获得当前系统时间
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        Date curDate1 = new Date(System.currentTimeMillis());
        return sdf.format(curDate1);
    }

    //根据时间日期字符串获取季度对应周Id
    public static int getQuarterWeekIndex(String date) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);
        Date date1 = null;
        long totaldays = -1;
        Calendar calendar = Calendar.getInstance();
        try {
            date1 = format.parse(date);
            calendar.setTime(date1);
            int month = calendar.get(Calendar.MONTH) + 1;
            if (month == 1 || month == 2 || month == 3) {
                // getGapDays drops the sign, so the count is not negative and the argument order
                // (reversed in the April-June branch) makes no difference; -1 is returned only
                // when date fails to parse.
                totaldays = getGapDays(date, getWeekDateRange(calendar.get(Calendar.YEAR) + "-01-01")[1]);
                if (totaldays >= 0) {
                    return (int) (totaldays / 7);
                }
            } else if (month == 4 || month == 5 || month == 6) {
                totaldays = getGapDays(getWeekDateRange(calendar.get(Calendar.YEAR) + "-04-01")[1], date);
                if (totaldays >= 0) {
                    return (int) (totaldays / 7);
                }
            } else if (month == 7 || month == 8 || month == 9) {
                totaldays = getGapDays(date, getWeekDateRange(calendar.get(Calendar.YEAR) + "-07-01")[1]);
                if (totaldays >= 0) {
                    return (int) (totaldays / 7);
                }
            } else if (month == 10 || month == 11 || month == 12) {
                totaldays = getGapDays(date, getWeekDateRange(calendar.get(Calendar.YEAR) + "-10-01")[1]);
                if (totaldays >= 0) {
                    return (int) (totaldays / 7);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    // 获得某日期在当年中的第几周
    public static int getWeekInyear(String date) {

        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);

        Date date1 = null;
        int week = 1;
        Calendar calendar = Calendar.getInstance();
        try {
            date1 = format.parse(date);
            calendar.setTime(date1);
            week = calendar.get(Calendar.WEEK_OF_YEAR);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return week;
    }

    /**
     * Builds twelve month ranges of the form 01月01日~01月31日. Each start is advanced by one month,
     * and the month's last day is found by stepping one day back from the next start. Example for
     * 2024: the second entry is 02月01日~02月29日. year must be a year string that yyyy-MM-dd can
     * parse.
     */
    public static ArrayList<String> getMonthDateInYear(String year) {
        ArrayList<String> dates = new ArrayList<>();
        
        String startDateStr = year + "-" + "01" + "-01";
        
        for(int i =0;i<12;i++){
            
            String endDateStr = getDateForSubDay(Calendar.MONTH,1,startDateStr,TimeUtil.TIME_FORMAT2);
            
            String lastDay = getDateForSubDay(Calendar.DATE,-1,endDateStr,TimeUtil.TIME_FORMAT2);
            
            String date1 = TimeUtil.dateFormatChange(startDateStr,TimeUtil.TIME_FORMAT2,"MM月dd日");
            
            String date2 = TimeUtil.dateFormatChange(lastDay,TimeUtil.TIME_FORMAT2,"MM月dd日");
            
            dates.add(date1+"~"+date2);
            startDateStr = endDateStr;
            
        }

        return dates;
    }

    // 获取某个时间所在月份总天数
    public static int getDaysWithDate(String date) {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date1 = null;
        try {
            date1 = sdf.parse(date);
            cal.setTime(date1);
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            cal.set(Calendar.DATE, 1);
            cal.roll(Calendar.DATE, -1);
            return cal.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 30;

    }

    // 获取某年某月的总天数
    public static int getDaysByYearMonth(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    /**
     * Builds week labels that run from the Sunday on or before Jan 1 to the Saturday after it,
     * then one label per following week. getWeek returns 1 for Sunday, so stepping back index-1
     * days lands on Sunday. Example for 2024 (Jan 1 is a Monday): the first entry is 12月31日~01月06日
     * and the next is 01月07日~01月13日.
     */
    public static ArrayList<String> getWeekDateInYear(String year) {
        ArrayList<String> dates = new ArrayList<>();

        String firstDate = year + "-01-01";
        int firstWeekIndex = getWeek(firstDate);


        String monday = getDateForSubDay(Calendar.DATE,-(firstWeekIndex - 1),firstDate,TimeUtil.TIME_FORMAT2);

        String sunday = getDateForSubDay(Calendar.DAY_OF_YEAR,7-firstWeekIndex,firstDate,TimeUtil.TIME_FORMAT2);

        String date1 = TimeUtil.dateFormatChange(monday,TimeUtil.TIME_FORMAT2,"MM月dd日");

        String date2 = TimeUtil.dateFormatChange(sunday,TimeUtil.TIME_FORMAT2,"MM月dd日");

        dates.add(date1+"~"+date2);

        String tempMonday = "";
        // Over 365 iterations, i % 7 == 6 holds 52 times, so 52 entries are added after the first
        // one, 53 in all. On each i % 7 == 0 the next start is taken as the day after the current
        // end.
        for(int i =0;i<365;i++){
            int weekIndex = i%7;
            if(weekIndex==0){
                tempMonday = getDateForSubDay(Calendar.DAY_OF_YEAR, 1,sunday,TimeUtil.TIME_FORMAT2);
            }

            if (weekIndex == 6){
                sunday = getDateForSubDay(Calendar.DAY_OF_YEAR, 7,sunday,TimeUtil.TIME_FORMAT2);
                String date3 = TimeUtil.dateFormatChange(tempMonday,TimeUtil.TIME_FORMAT2,"MM月dd日");

                String date4 = TimeUtil.dateFormatChange(sunday,TimeUtil.TIME_FORMAT2,"MM月dd日");
                
                dates.add(date3+"~"+date4);
            }


        }

        return dates;
    }

    /**
     * Same pattern as getMonthDateInYear with three-month steps: four labels, e.g. 01月01日~03月31日
     * for the first quarter.
     */
    public static ArrayList<String> getQuarterDateInYear(String year) {
        ArrayList<String> dates = new ArrayList<>();

        String startDateStr = year + "-" + "01" + "-01";

        for(int i =0;i<4;i++){

            String endDateStr = getDateForSubDay(Calendar.MONTH,3,startDateStr,TimeUtil.TIME_FORMAT2);

            String lastDay = getDateForSubDay(Calendar.DATE,-1,endDateStr,TimeUtil.TIME_FORMAT2);

            String date1 = TimeUtil.dateFormatChange(startDateStr,TimeUtil.TIME_FORMAT2,"MM月dd日");

            String date2 = TimeUtil.dateFormatChange(lastDay,TimeUtil.TIME_FORMAT2,"MM月dd日");

            dates.add(date1+"~"+date2);
            startDateStr = endDateStr;

        }

        return dates;
    }

    /**
     * Default time zone, English locale.
     */
    public static String parseTimes(long timeStamp, String format) {
        String _t;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        Date date = new Date(timeStamp);
        _t = sdf.format(date);

        return _t;
    }

    /**
     * Returns the first and last yyyy-MM-dd day of date's quarter; the last day comes from
     * getDaysByYearMonth. Example: 2024-05-17 gives 2024-04-01 and 2024-06-30. If date fails to
     * parse, both entries stay null.
     */
    public static String[] getQuarterDateRange(String date) {
        String[] strings = new String[2];
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);

        Date date1 = null;
        Calendar calendar = Calendar.getInstance();
        try {
            date1 = format.parse(date);
            calendar.setTime(date1);

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            if (month == 1 || month == 2 || month == 3) {
                strings[0] = year + "-01-01";
                int endDate = getDaysByYearMonth(year, 3);
                strings[1] = year + "-03-" + (endDate < 10 ? ("0" + endDate) : endDate);
            } else if (month == 4 || month == 5 || month == 6) {
                strings[0] = year + "-04-01";
                int endDate = getDaysByYearMonth(year, 6);
                strings[1] = year + "-06-" + (endDate < 10 ? ("0" + endDate) : endDate);
            } else if (month == 7 || month == 8 || month == 9) {
                strings[0] = year + "-07-01";
                int endDate = getDaysByYearMonth(year, 9);
                strings[1] = year + "-09-" + (endDate < 10 ? ("0" + endDate) : endDate);
            } else if (month == 10 || month == 11 || month == 12) {
                strings[0] = year + "-10-01";
                int endDate = getDaysByYearMonth(year, 12);
                strings[1] = year + "-12-" + (endDate < 10 ? ("0" + endDate) : endDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strings;


    }

    /**
     * Returns the first and last day of date's month as yyyy-MM-dd, with the last day taken from
     * getDaysWithDate. Example: 2024-02-10 gives 2024-02-01 and 2024-02-29.
     */
    public static String[] getMonthDateRange(String date) {
        String[] strings = new String[2];
        int days = getDaysWithDate(date);

        date = dateFormatChange(date, TIME_FORMAT2, TIME_FORMAT5);

        strings[0] = date + "-01";
        strings[1] = date + "-" + days;

        return strings;

    }

    /**
     * Returns the Sunday-to-Saturday week that contains date, as yyyy-MM-dd strings, using
     * getWeek's 1 = Sunday to 7 = Saturday index. Example: 2024-03-06 is a Wednesday (4), so the
     * range is 3 days back and 3 days forward: 2024-03-03 to 2024-03-09.
     */
    public static String[] getWeekDateRange(String date) {
        String[] strings = new String[2];

        int index = getWeek(date);
        strings[0] = getDateForSubDay(Calendar.DATE, -(index - 1), date, TIME_FORMAT2);
        strings[1] = getDateForSubDay(Calendar.DATE, 7 - index, date, TIME_FORMAT2);

        return strings;
    }

    /**
     * Subtracting DAY_OF_WEEK days (Sunday = 1 through Saturday = 7) always lands on the Saturday
     * before date's Sunday-first week. Example: Wednesday 2024-03-06 (4) gives 2024-03-02, and a
     * Saturday gives the Saturday one week earlier. The formatter uses the default locale.
     */
    public static String getUpWeekSix(String date) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT2);

        Calendar calendar = Calendar.getInstance();
        Date date11 = null;
        try {
            date11 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.setTime(date11);
        calendar.add(Calendar.DATE, -calendar.get(Calendar.DAY_OF_WEEK));
        date11 = calendar.getTime();

        return format.format(date11);
    }

    /**
     * Goes back two calendar months and keeps the time of day. Calendar.add clamps the day to the
     * target month, so 2024-04-30 10:00:00 gives 2024-02-29 10:00:00. If parsing fails, the
     * calendar still holds the current time, so the result is two months before now.
     */
    public static String getSyncMonth(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT1, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(date);
            calendar.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.add(Calendar.MONTH, -2);
        Date time = calendar.getTime();

        date = new SimpleDateFormat(TIME_FORMAT1, Locale.ENGLISH).format(time);

        return date;
    }

    /**
     * All four day helpers delegate to getDateForSubDay and return yyyy-MM-dd; only the yyyy-MM-dd
     * prefix of the input is read.
     */
    public static String minusOneDay(String currentDate) {
        String beforeDate = "";
        beforeDate = getDateForSubDay(Calendar.DATE, -1, currentDate, TIME_FORMAT2);
        return beforeDate;
    }

    /**
     * A negative day moves forward instead, because the value is negated before it is added.
     */
    public static String minusDay(String currentDate, int day) {
        String beforeDate = "";
        beforeDate = getDateForSubDay(Calendar.DATE, -day, currentDate, TIME_FORMAT2);
        return beforeDate;
    }

    public static String addOneDay(String currentDate) {
        String beforeDate = "";
        beforeDate = getDateForSubDay(Calendar.DATE, 1, currentDate, TIME_FORMAT2);
        return beforeDate;
    }

    public static String addDay(String currentDate, int day) {
        String beforeDate = "";
        beforeDate = getDateForSubDay(Calendar.DATE, day, currentDate, TIME_FORMAT2);
        return beforeDate;
    }

    /**
     * Zero-based week number of today under the default locale's week rules.
     */
    public static int getCurWeekIndex() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        int weekOf = calendar.get(Calendar.WEEK_OF_YEAR);
        return (weekOf - 1);
    }

    /**
     * Zero-based month of today, January = 0.
     */
    public static int getCurMonthIndex() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    /**
     * Zero-based quarter from the zero-based month: May is month 4, and 4 / 3 = 1, the second
     * quarter.
     */
    public static int getCurQuarterIndex() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        return month / 3;
    }


    /**
     * Returns Calendar's DAY_OF_WEEK, 1 = Sunday through 7 = Saturday, independent of locale. If
     * the string fails to parse, today's weekday is returned. getWeekDateRange and
     * getWeekDateInYear depend on Sunday being 1.
     */
    public static int getWeek(String dataTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(sdf.parse(dataTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Days since the locale's first day of the week, 0 to 6; adding 7 before the modulo keeps the
     * result non-negative. Example: with Monday first (2), a Sunday (1) gives (1 - 2 + 7) % 7 = 6.
     */
    public static int getWeekGapFirstDay(String date) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
    }

    /**
     * Returns {day of month, zero-based month, year}. If date fails to parse, today's values are
     * returned.
     */
    public static int[] getDate(String date) {
        int[] result = new int[3];
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        result[0] = calendar.get(Calendar.DAY_OF_MONTH);// /获取是几日
        result[1] = calendar.get(Calendar.MONTH);// 获取是几月
        result[2] = calendar.get(Calendar.YEAR);//获取是哪一年
        return result;
    }

    /**
     * {day, 0-based month, year} of the date.
     */
    public static int[] getDate(Date date) {
        int[] result = new int[3];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        result[0] = calendar.get(Calendar.DAY_OF_MONTH);
        result[1] = calendar.get(Calendar.MONTH);
        result[2] = calendar.get(Calendar.YEAR);
        return result;
    }

    /**
     * Number of days in the current month; roll keeps the month while stepping back from the 1st
     * to the last day.
     */
    public static int getCurrentMonthDay() {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return a.get(Calendar.DATE);
    }

    /**
     * Parses only the yyyy-MM-dd prefix of date, whatever dateFormat says; dateFormat is used only
     * for the output. Adds gap units of the Calendar field type, with the day clamped where
     * needed, e.g. (Calendar.MONTH, 1, 2024-01-31, yyyy-MM-dd) gives 2024-02-29. Any time part in
     * the input is lost, so the result is at midnight. If parsing fails, the offset is applied to
     * the current time.
     */
    public static String getDateForSubDay(int type, int gap, String date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(type, gap);
        Date date1 = calendar.getTime();

        SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        date = sdf1.format(date1);
        return date;

    }

    /**
     * True when both dates fall in the same year and have the same locale-dependent WEEK_OF_YEAR;
     * an empty string gives false. Unlike the Date overload, dates that straddle a year end are
     * never treated as the same week here.
     */
    public static boolean isSameWeek(String startDate, String endDate) {

        if (startDate.equals("") || endDate.equals("")) {
            return false;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(startDate);
            date2 = sdf.parse(endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (subYear == 0) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same year and same zero-based month; only the yyyy-MM-dd prefix of each string is read.
     */
    public static boolean isSameMonth(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);
        Date date3 = null;
        Date date4 = null;
        try {
            date3 = sdf.parse(date1);
            date4 = sdf.parse(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date3);
        calendar2.setTime(date4);


        if (calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR) == 0) {
            if (calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);

        if (calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR) == 0) {
            if (calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)) {
                return true;
            }
        }

        return false;
    }
    /**
     * month is 1-based; returns the same value as getDaysByYearMonth.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return a.get(Calendar.DATE);
    }

    /**
     * Parses with the default locale. If parsing fails, the pre-initialised Date keeps the current
     * time, so the current epoch milliseconds are returned.
     */
    public static long getStringToDate(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Quarters come from the zero-based month divided by 3: January to March give 0, April to June
     * give 1. Example: 2024-03-31 and 2024-04-01 give 0 and 1, so the result is false.
     */
    public static boolean isSameQuarter(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT2, Locale.ENGLISH);
        Date date3 = null;
        Date date4 = null;
        try {
            date3 = sdf.parse(date1);
            date4 = sdf.parse(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date3);
        calendar2.setTime(date4);

        if (calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR) == 0) {
            int month1 = calendar1.get(Calendar.MONTH);
            int month2 = calendar2.get(Calendar.MONTH);
            if (month1 / 3 == month2 / 3) {
                return true;
            }
        }

        return false;
    }

    public static String getCurDateAndTime() {
        //获得系统日期
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT1, Locale.ENGLISH);
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    public static String parseTimes(long timeStamp) {
        String _t;
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT1, Locale.ENGLISH);
        Date date = new Date(timeStamp);
        _t = sdf.format(date);

        return _t;
    }

    /*
	 * 获取当前系统日期
	 */
    public static String getCurDate() {
        //获得系统日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }
    /*
	 * 获取当前系统日期
	 */
    public static String getCurDate(Locale locale) {
        //获得系统日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }
    /**
     * 获取当前系统日期
     */
    public static String getCurDate(String format) {
        //获得系统日期
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }
    public static String getCurDate(String format,Locale locale) {
        //获得系统日期
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    /**
     * Subtracts only the leading four-character years, ignoring month and day: a birthday of
     * 1990-12-31 gives 34 throughout 2024. A non-numeric prefix throws NumberFormatException.
     */
    public static int getAgeThroughBirthday(String birthday) {
        int birthYear = Integer.valueOf(birthday.substring(0,4));
        int curYear = Integer.valueOf(getCurDate().substring(0,4));
        return curYear - birthYear;
    }

    /**
     * 通过生日计算年龄
     *
     * @param birthdayStr
     * @param nowDate
     * @return
     */
    public static int getAge(String birthdayStr, String nowDate) {
        int age = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT2);
            Date birthday = format.parse(birthdayStr);
            Date now = nowDate == null ? new Date() : format.parse(nowDate);

            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);

            Calendar birCalendar = Calendar.getInstance();
            birCalendar.setTime(birthday);

            // A birthday after nowDate gives 0, and any parse or other exception also gives 0. A
            // null nowDate means today. One year is taken off while nowDate's month and day are still
            // before the birthday's.
            if (birCalendar.after(nowCalendar)) {
                return age;
            }

            age = nowCalendar.get(Calendar.YEAR) - birCalendar.get(Calendar.YEAR);

            // Month times 100 plus day orders dates within a year correctly, because a day never
            // exceeds 31: March 5 is 2 * 100 + 5 = 205, which sorts before April 1 at 301.
            int nowDay = nowCalendar.get(Calendar.MONTH) * 100 + nowCalendar.get(Calendar.DAY_OF_MONTH);
            int birthdayDay = birCalendar.get(Calendar.MONTH) * 100 + birCalendar.get(Calendar.DAY_OF_MONTH);

            if (nowDay < birthdayDay) {
                age--;
            }
        } catch (Exception e) {
            return 0;
        }
        return age;
    }

    /**
     * 将时间字符串转化为时间戳
     * @param dateTime
     * @return
     */
    public static long getTimestamp(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT1, Locale.ENGLISH);
        Date date = new Date();
        try {
            date = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * Same parse as getTimestamp but read as UTC, so the result differs by the device's zone
     * offset. In UTC+8, 2024-03-05 08:00:00 maps here to 08:00Z, while getTimestamp maps it to
     * 00:00Z, eight hours earlier.
     */
    public static long getVipTimestamp(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT1,Locale.ENGLISH);
        // TimeZone.getTimeZone 参数GMT或者UTC 都可以
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        try {
            date = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }
    public static long getTimestamp(String dateTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        Date date = new Date();
        try {
            date = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * True only when date is a later day than today, comparing year, then month, then day as
     * integers. Example on 2024-03-05: 2024-03-06 gives true, while 2024-03-05 and 2023-12-31 give
     * false. date must be plain yyyy-MM-dd; a trailing time keeps the day part from parsing as an
     * integer, and the call throws.
     */
    public static boolean getDateSate(String date) {

        String[] split = date.split("-");
        int year = Integer.valueOf(split[0]);
        int month = Integer.valueOf(split[1]);
        int day = Integer.valueOf(split[2]);


        String curDate = getCurDate();
        String[] split1 = curDate.split("-");
        int year1 = Integer.valueOf(split1[0]);
        int month1 = Integer.valueOf(split1[1]);
        int day1 = Integer.valueOf(split1[2]);

        if (year > year1) {
            return true;
        } else if (year == year1) {
            if (month > month1) {
                return true;
            } else if (month == month1) {
                return day > day1;
            }
        }

        return false;
    }

    /**
     * Keeps only the ASCII digits 0 to 9, so a1b2 gives 12; Arabic-Indic digits are removed too,
     * since they fall outside that range.
     */
    public static String comeStringGetNum(String value) {
        // 过滤掉所有的非数字字符
        Pattern p = Pattern.compile("[^0-9]");

        Matcher m = p.matcher(value);
        return m.replaceAll("").trim();
    }
    /**
     * Converts a number written in Arabic-Indic digits to ASCII digits. It runs only when the
     * first character is one of those ten digits; any other value is returned unchanged. Empty or
     * null input gives an empty string.
     */
    public static String arValuetoNorValue(String value){
        if (TextUtils.isEmpty(value)) return "";
        String[] valueAr = new String[10];
        valueAr[0] = "٠";
        valueAr[1] = "١";
        valueAr[2] = "٢";
        valueAr[3] = "٣";
        valueAr[4] = "٤";
        valueAr[5] = "٥";
        valueAr[6] = "٦";
        valueAr[7] = "٧";
        valueAr[8] = "٨";
        valueAr[9] = "٩";
        List<String>  arabicDigits = new ArrayList();
        for (int i =0;i<valueAr.length;i++){
            arabicDigits.add(valueAr[i]);
        }

        // The integer part is read from the right (b1 ones, a1 tens, a2 hundreds) and only when it
        // has 1 to 3 characters; the fraction is read only when it has 1 or 2 characters. A part
        // outside those lengths contributes nothing. Example: the Arabic-Indic form of 12.5
        // becomes 12.5.
        if (arabicDigits.contains(value.substring(0, 1))){
            String[] split = value.split("\\.");
            String a1 = null;
            String a2 = null;
            String b1 = null;
            String b2 = null;
            String b3 = null;
            int length = split.length;
            if (length > 0){
                String onestr = split[0];
                LogUtil.i(TAG, "onestr" + onestr);
                if (onestr.length() == 1){
                    b1 = onestr.substring(0,1);
                }
                else if (onestr.length() == 2){
                    b1 = onestr.substring(1,2);
                    a1 = onestr.substring(0,1);
                }
                else if (onestr.length() == 3){
                    b1 = onestr.substring(2,3);
                    a1 = onestr.substring(1,2);
                    a2 = onestr.substring(0,1);
                }
                if (split.length > 1){
                    String twostr = split[1];
                    LogUtil.i(TAG, "twostr" + twostr);

                    if (twostr.length() == 1){
                        b2 = twostr.substring(0,1);
                    }
                    else if (twostr.length() == 2){
                        b2 = twostr.substring(0,1);
                        b3 = twostr.substring(1,2);
                    }
                }

            }

            String a10 = getResultValue(a2);
            String a20 = getResultValue(a1);
            String a30 = getResultValue(b1);
            String a40 = getResultValue(b2);
            String a50 = getResultValue(b3);
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(a10))
                stringBuilder.append(a10);

            if (!TextUtils.isEmpty(a20))
                stringBuilder.append(a20);
            if (!TextUtils.isEmpty(a30))
                stringBuilder.append(a30);

            // The decimal point is written only when a first fraction digit was mapped, so an
            // integer-only value gets no trailing point.
            if (!TextUtils.isEmpty(a40)) {
                stringBuilder.append(".");
                stringBuilder.append(a40);
            }

            if (!TextUtils.isEmpty(a50))
                stringBuilder.append(a50);
            value = stringBuilder.toString();


        }

        return value;
    }

    /**
     * Maps a single Arabic-Indic digit to its ASCII digit. Any other string, and any empty or null
     * value, gives null, which arValuetoNorValue treats as nothing to append.
     */
    private static String getResultValue (String value){
        String result = null;
        if (!TextUtils.isEmpty(value)){
            LogUtil.i(TAG, "src" +value);

            switch (value){
                case "٠":
                    result = "0";
                    break;
                case "١":
                    result = "1";
                    break;
                case "٢":
                    result = "2";
                    break;
                case "٣":
                    result = "3";
                    break;
                case "٤":
                    result = "4";
                    break;
                case "٥":
                    result = "5";
                    break;
                case "٦":
                    result = "6";
                    break;
                case "٧":
                    result = "7";
                    break;
                case "٨":
                    result = "8";
                    break;
                case "٩":
                    result = "9";
                    break;
            }
        }
        LogUtil.i(TAG, "result" +result);

        return result;
    }

    /**
     * Turns a date-time written in Arabic-Indic digits into yyyy-MM-dd HH:mm:ss in ASCII digits.
     * Empty input gives the current time in TIME_FORMAT1. A string that does not contain the
     * Arabic-Indic digit two is returned unchanged. Example: the Arabic-Indic form of 2024-03-05
     * 14:07:00 becomes 2024-03-05 14:07:00.
     */
    public static String arTimeChangeTime(String time) {
        final String[] valueAr = {"٠","١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};
        final String[] valueEn = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        if (TextUtils.isEmpty(time)) {
            return TimeUtil.getCurrentTime(TimeUtil.TIME_FORMAT1);
        }

        if (!time.contains(valueAr[2])){
            return time;
        }

        // Needs exactly a date part and a time part separated by a space, in either order; the
        // part containing a colon is taken as the time.
        String[] splits = time.split(" ");
        String time1 = splits[0];
        String time2 = time.split(" ")[1];
        String[] yeartimes = (time1.contains(":") ? time2 : time1).split("-");
        String yuanyear = yeartimes[0];
        String yuanmonth = yeartimes[1];
        String yuandy = yeartimes[2];
        String yuanh = (time1.contains(":") ? time1 : time2).split(":")[0];
        String yuanf = (time1.contains(":") ? time1 : time2).split(":")[1];
        String yuanmin = (time1.contains(":") ? time1 : time2).split(":")[2];

        // When the time comes first, both parts are read right to left: the date as day-month-year
        // and the time as second-minute-hour. The month and the minute stay at index 1.
        if (time1.contains(":")){
            String time3 = time.split(" ")[1];
            String time4 = time.split(" ")[0];
            String[] yeartimes1 = time3.split("-");

            yuanyear = yeartimes1[2];
            yuandy = yeartimes1[0];

            String[] yeartimes2 = time4.split(":");
            yuanh = yeartimes2[2];
            yuanmin = yeartimes2[0];
        }


        // The year must have at least four characters; each character becomes one digit slot
        // below.
        String strYear1 = yuanyear.substring(0, 1);
        String strYear2 = yuanyear.substring(1, 2);
        String strYear3 = yuanyear.substring(2, 3);
        String strYear4 = yuanyear.substring(3);

        // One-character fields are padded with the Arabic-Indic zero so that every field fills two
        // slots.
        String strMonth1 = valueAr[0];
        String strMonth2 = yuanmonth;
        if (yuanmonth.length()>1){
            strMonth1 = yuanmonth.substring(0, 1);
            strMonth2 = yuanmonth.substring(1);
        }

        String strday1 = valueAr[0];
        String strday2 = yuandy;

        if (yuandy.length()>1){
            strday1 = yuandy.substring(0, 1);
            strday2 = yuandy.substring(1);
        }

        String strH1 = valueAr[0];
        String strH2 = yuanh;
        if (yuanh.length()>1){
            strH1 = yuanh.substring(0, 1);
            strH2 = yuanh.substring(1);
        }

        String strf1 = valueAr[0];
        String strf2 = yuanf;
        if (yuanf.length()>1){
            strf1 = yuanf.substring(0, 1);
            strf2 = yuanf.substring(1);
        }

        String strZ1 = valueAr[0];
        String strZ2 = yuanmin;

        if (yuanmin.length()>1){
            strZ1 = yuanmin.substring(0, 1);
            strZ2 = yuanmin.substring(1);
        }
        String[] value = new String[14];
        value[0] = strYear1;
        value[1] = strYear2;
        value[2] = strYear3;
        value[3] = strYear4;
        value[4] = strMonth1;
        value[5] = strMonth2;
        value[6] = strday1;
        value[7] = strday2;
        value[8] = strH1;
        value[9] = strH2;
        value[10] = strf1;
        value[11] = strf2;
        value[12] = strZ1;
        value[13] = strZ2;
        int year1 = -1;
        int year2 = -1;
        int year3 = -1;
        int year4 = -1;
        int Month1 = -1;
        int Month2 = -1;
        int day1 = -1;
        int day2 = -1;
        int h1 = -1;
        int h2 = -1;
        int f1 = -1;
        int f2 = -1;
        int Z1 = -1;
        int Z2 = -1;
        // Finds each of the 14 characters' positions in valueAr and stores that position, which
        // equals the digit's value, in the matching field. Every slot must hold an Arabic-Indic
        // digit; otherwise its field stays -1 and the valueEn lookup below throws.
        for (int i = 0; i < 14; i++) {
            String s1 = value[i];
            for (int j = 0; j < 10; j++) {
                String s2 = valueAr[j];
                if (s2.equals(s1)) {
                    if (i < 4) {
                        switch (i) {
                            case 0:
                                year1 = j;
                                break;
                            case 1:
                                year2 = j;
                                break;
                            case 2:
                                year3 = j;
                                break;
                            case 3:
                                year4 = j;
                                break;
                        }

                    } else if (i == 4 || i == 5) {
                        if (i == 4) {
                            Month1 = j;
                        } else if (i == 5) {
                            Month2 = j;
                        }
                    } else if (i == 6 || i == 7) {
                        if (i == 6) {
                            day1 = j;
                        } else if (i == 7) {
                            day2 = j;
                        }
                    } else if (i == 8 || i == 9) {
                        if (i == 8) {
                            h1 = j;
                        } else if (i == 9) {
                            h2 = j;
                        }
                    } else if (i == 10 || i == 11) {
                        if (i == 10) {
                            f1 = j;
                        } else if (i == 11) {
                            f2 = j;
                        }
                    } else if (i == 12 || i == 13) {
                        if (i == 12) {
                            Z1 = j;
                        } else if (i == 13) {
                            Z2 = j;
                        }

                    }

                    break;
                }
            }
        }

        String month = valueEn[Month1]+valueEn[Month2];
        String day = valueEn[day1]+valueEn[day2];
        String h = valueEn[h1]+valueEn[h2];
        String f = valueEn[f1]+valueEn[f2];
        String z = valueEn[Z1]+valueEn[Z2];
        String year = valueEn[year1]+valueEn[year2]+valueEn[year3]+valueEn[year4];
        String timeStr = year+"-"+month+"-"+day+" "+h+":"+f+":"+z;

        return timeStr;
    }

    /**
     * Maps a Polish month name in the genitive form, as in dates like 5 marca, to the capitalised
     * nominative form. Any unmatched input, including null and grudnia, falls through to Grudzień.
     */
    public static String getPlMonth(String month){
        String changeMonth = "";
        if("stycznia".equals(month)){
            changeMonth ="Styczeń";
        } else if("lutego".equals(month)){
            changeMonth ="Luty";
        }else if("marca".equals(month)){
            changeMonth ="Marzec";
        }else if("kwietnia".equals(month)){
            changeMonth ="Kwiecień";
        }else if("maja".equals(month)){
            changeMonth ="Maj";
        }else if("czerwca".equals(month)){
            changeMonth ="Czerwiec";
        }else if("lipca".equals(month)){
            changeMonth ="Lipiec";
        }else if("sierpnia".equals(month)){
            changeMonth ="Sierpień";
        }else if("września".equals(month)){
            changeMonth ="Wrzesień";
        }else if("października".equals(month)){
            changeMonth ="Październik";
        }else if("listopada".equals(month)){
            changeMonth ="Listopad";
        }else {
            changeMonth ="Grudzień";
        }
        return changeMonth;

    }
    /**
     * Polish gets TIME_FORMAT_EN_6; every other language gets TIME_FORMAT3. Both fields follow the
     * preference applied by applyUserDateTimeFormatPref.
     */
    public static String getChangeFormat(Context context){
        String changeFormat = "";
        if (LanguageUIUtil.getInstance(context)
                .isPl()) {
            changeFormat = TIME_FORMAT_EN_6;
        }else{
            changeFormat = TIME_FORMAT3;
        }

        return changeFormat;
    }

        /**
         * Builds yyyy-MM-dd HH:mm:ss in the default time zone with the zero-padding helpers, e.g.
         * 5 March 2024 at 9:07:03 gives 2024-03-05 09:07:03, and logs the result.
         */
        public static String dateTimeChange(Date createDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(createDate);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        String createDate2 = "";
        createDate2 = "" + year + "-" + getMonth(month) + "-" + getDay(day)
                + " " + getHour(hour) + ":" + getMinute(minute) + ":"
                + getSecond(second);
        Log.i(TAG, "createDate2:" + createDate2);

        return createDate2;
    }

    /**
     * getSecond, getMinute, getHour, getDay and getMonth share one rule: values below 10 get a
     * leading 0, e.g. 7 gives 07 and 12 stays 12.
     */
    private static String getSecond(int second) {
        String second1 = "" ;
        if (second < 10) {
            second1 = "0" + second  ;
        } else {
            second1 = "" + second ;
        }
        return second1;
    }

    private static String getMinute(int minute) {
        String minute1 = "" ;
        if (minute < 10) {
            minute1 = "0" +minute ;
        } else {
            minute1 = "" + minute ;
        }
        return minute1;
    }


    private static String getHour(int hour) {
        String hour1 = "" ;
        if (hour < 10) {
            hour1 = "0" + hour  ;
        } else {
            hour1 = "" + hour ;
        }
        return hour1;
    }

    private static String getDay(int day) {
        String day1 = "" ;
        if (day < 10) {
            day1 = "0" +day ;
        } else {
            day1 = "" + day ;
        }
        return day1;
    }

    private static String getMonth(int month) {
        String month1 = "" ;
        if (month < 10) {
            month1 = "0" +month ;
        } else {
            month1 = "" + month ;
        }
        return month1;
    }
    // 取日期时间字符串中的日期部分
    public static String dateTimeChange1(String date) {
        // Null or empty input gives an empty string, and so does input beginning with a space,
        // since the first split piece is then empty.
        String[] split = new String[2];
        if (!TextUtils.isEmpty(date)) {
            split = date.split(" ");
            date = split[0];
            if (!TextUtils.isEmpty(date))
                return date;
        }
        return "";
    }

    /**
     * Expects a date without a time. Chinese gives yyyy/MM/dd, German dd.MM.yyyy, Polish
     * dd/MM/yyyy and other languages MM/dd/yyyy. Any text after the day stays attached to the
     * third piece. Fewer than three dash-separated pieces make the indexing throw.
     */
    public static String formatTime(Context context,String mTime){
        if (!TextUtils.isEmpty(mTime)) {
            String[] ymd = mTime.split("-");
            if (LanguageUIUtil.getInstance(context)
                    .isChinese()) {
                mTime = ymd[0] + "/" + ymd[1]+ "/" + ymd[2];
            } else if(LanguageUIUtil.getInstance(context)
                    .isDe()){
                mTime = ymd[2] + "." + ymd[1]+ "." + ymd[0];

            } else if(LanguageUIUtil.getInstance(context)
                    .isPl()){
                mTime =ymd[2]+ "/" + ymd[1] + "/" +ymd[0];
            } else{
                mTime = ymd[1] + "/" + ymd[2]+ "/" + ymd[0];
            }
        }else {
            mTime = "";
        }
        return mTime;
    }
    /**
     * Keeps year and month of the date part: 2024-03-05 10:00:00 gives 2024-03.
     */
    public static String formatTime1(String time){
        if(!TextUtils.isEmpty(time)){
            String s = time.split(" ")[0];
            String[] split = s.split("-");
            time = split[0] + "-" + split[1];
        }else{
            time = "";
        }
        return time;
    }

    /**
     * Drops any time part first; Polish gives dd/MM/yyyy and every other language yyyy/MM/dd.
     */
    public static String formatTime2(Context context,String mTime){
        if (!TextUtils.isEmpty(mTime)) {
            mTime = mTime.split(" ")[0];
            String[] ymd = mTime.split("-");
            if (LanguageUIUtil.getInstance(context)
                    .isPl()) {
                mTime = ymd[2]+ "/" + ymd[1] + "/" +ymd[0];

            } else{

                mTime = ymd[0] + "/" + ymd[1]+ "/" + ymd[2];
            }
        }else {
            mTime = "";
        }

        return mTime;
    }
    /**
     * Day and month only: Polish gives dd/MM, any other language MM/dd. Any time part is not
     * removed first.
     */
    public static String formatTime3(Context context,String mTime){
        if (!TextUtils.isEmpty(mTime)) {

            String[] ymd = mTime.split("-");
            if (LanguageUIUtil.getInstance(context)
                    .isPl()) {
                mTime =ymd[2]+ "/" + ymd[1];

            } else{

                mTime = ymd[1] + "/" + ymd[2];
            }
        }else {
            mTime = "";
        }

        return mTime;
    }

    /**
     * Only a Polish UI rewrites the value, to dd/MM; for any other language a non-empty value is
     * returned unchanged, e.g. 2024-03-05 stays 2024-03-05.
     */
    public static String formatTime4(Context context,String mTime){
        if (!TextUtils.isEmpty(mTime)) {

            String[] ymd = mTime.split("-");
            if (LanguageUIUtil.getInstance(context)
                    .isPl()) {
                mTime =ymd[2]+ "/" + ymd[1] ;

            }
        }else {
            mTime = "";
        }

        return mTime;
    }

    /**
     * Chinese gives yyyy/MM/dd; every other language, German and Polish included, gives
     * MM/dd/yyyy.
     */
    public static String formatTime5(Context context,String mTime){
        if (!TextUtils.isEmpty(mTime)) {

                   String[] ymd = mTime.split("-");
                   if (LanguageUIUtil.getInstance(context)
                           .isChinese()) {
                       mTime =ymd[0]+"/" +ymd[1]+ "/" +ymd[2];

                   }else{
                       mTime = ymd[1] + "/" + ymd[2]+ "/" + ymd[0];
                   }
               }else {
                   mTime = "";
               }

        return mTime;
    }
    /**
     * Takes hours and minutes from the part after the first space: 2024-03-05 14:07:00 gives
     * 14:07. Input without a space throws on the index.
     */
    public static String formatTime6(String time){
        if(!TextUtils.isEmpty(time)){
            String s = time.split(" ")[1];
            String[] split = s.split(":");
            time = split[0] + ":" + split[1];
        }else{
            time = "";
        }
        return time;
    }
    // 格式化时间为月年   格式为 MM yyyy
    public static String dateTimeChange1(Date createDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(createDate);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        String createDate2 = "";
        createDate2 = getMonth(month) + " "+ year ;
        Log.i(TAG, "createDate2:" + createDate2);
        return createDate2;
    }

    //格式化时间戳为 yyyy-MM-dd HH:mm
    public static String dateTimeChange2(long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        String createDate2 = "";
        createDate2 = "" + year + "-" + getMonth(month) + "-" + getDay(day)
                + " " + getHour(hour) + ":" + getMinute(minute) ;
        Log.i(TAG, "dateTimeChange2:" + createDate2);
        return createDate2;
    }

    /**
     * 根据date返回熟悉日期（周）
     *
     * @param mContext
     * @return
     */
    public static String getCurDateOfWeek(final Activity mContext,Date date) {
        Context mainContext = mContext;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week =calendar.get(Calendar.DAY_OF_WEEK);

        Log.i(TAG, "@@@@week:" + week);
        String weekStr = "";
        Context myapContext = MyAplication.mainContext;
        if (myapContext != null) {
            mainContext = myapContext;
        }

        if (mainContext == null) {
            mainContext = MyAplication.context;
        }

        weekStr = mainContext.getString(R.string.sunday_summ);

        switch (week) {
            case Calendar.SUNDAY://星期天
                weekStr = mainContext.getString(R.string.sunday_summ);
                break;
            case Calendar.MONDAY://星期一

                weekStr = mainContext.getString(R.string.monday_summ);
                break;
            case Calendar.TUESDAY:

                weekStr = mainContext.getString(R.string.tuesday_summ);
                break;
            case Calendar.WEDNESDAY:
                weekStr = mainContext.getString(R.string.wednesday_summ);
                break;
            case Calendar.THURSDAY:
                weekStr = mainContext.getString(R.string.thursday_summ);
                break;
            case Calendar.FRIDAY:
                weekStr = mainContext.getString(R.string.friday_summ);
                break;
            case Calendar.SATURDAY:
                weekStr = mainContext.getString(R.string.saturday_summ);

                break;
            default:
                break;
        }
        Log.i(TAG, "@@@@weekStr:" + weekStr);
        return weekStr;
    }

    //判断(日期)是不是同一年
    public static boolean isNowYear(String date, String sdfStr) {
        if(TextUtils.isEmpty(date) || TextUtils.isEmpty(sdfStr)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(sdfStr,Locale.ENGLISH);
        try {
            Date time = sdf.parse(date);
            Date nowTime = new Date();
            Calendar time2 = Calendar.getInstance();
            time2.setTime(time);

            Calendar time4 = Calendar.getInstance();
            time4.setTime(nowTime);

            int nowYear = time4.get(Calendar.YEAR);
            int year = time2.get(Calendar.YEAR);
            return nowYear == year;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 格式化日期时间
     */
    public static String formatDateTime(Date date, String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * 格式化日期时间 
     */
    public static String formatDateTime(Date date, String format,Locale locale) {

        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        return sdf.format(date);
    }

    /**
     * 获取多少天前或者多少天后的日期
     */
    public static Date getBeforeOrAfterDate(Date date, int beforeDays) {
        if (date == null){
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, beforeDays);
        return calendar.getTime();

    }

    /**
     * 获取多少小时前或者多少小时后
     */
    public static Date getBeforeOrAfterHours(Date date, int beforeOrAfterHours) {
        if (date == null){
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, beforeOrAfterHours);
        return calendar.getTime();
    }

    /**
     * 获取多少分钟前或者多少分钟后
     */
    public static Date getBeforeOrAfterMinutes(Date date, int beforeOrAfterMinutes) {
        if (date == null){
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, beforeOrAfterMinutes);
        return calendar.getTime();
    }

    /**
     * 获取一天开始的时间
     */
    public static long getZeroTimeOfDay(long dateTime) {
        Date date = new Date(dateTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    /**
     * HOUR_OF_DAY 24 rolls over to the next day's 00:00, so the result is the exclusive end of
     * dateTime's day.
     */
    public static long getEndTimeOfDay(long dateTime) {
        Date date = new Date(dateTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    /**
     * Lists every yyyy-MM-dd day from dateTime to dateTime plus days, both included: (2024-03-05,
     * 2) gives 2024-03-05, 2024-03-06 and 2024-03-07. A negative days gives only the start day,
     * because findDates adds later days only while the end is after the current day.
     */
    public static List<String> getAutoDates(String dateTime, int days) {
        List<String> stringList = getStartEndTimesForDaysStr(dateTime, days);
        if (!stringList.isEmpty()) {
            String firstTime = stringList.get(0);
            String secondTime = stringList.get(1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date firstDate1 = null ;
            Date secondTime1 = null;
            try {
                firstDate1 = sdf.parse(firstTime);
                secondTime1 = sdf.parse(secondTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return findDates(firstDate1,secondTime1);
        }
        return null;
    }

    /**
     * Returns the start day and the day that lies days later, both as yyyy-MM-dd. An unparsable
     * dateTime makes getTimestamp fall back to now, so the range then starts today.
     */
    private static List<String> getStartEndTimesForDaysStr(String dateTime, int days) {
        long timestamp = getTimestamp(dateTime, "yyyy-MM-dd");
        List<String> dates = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timestamp));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, 0);
        long time = cal.getTimeInMillis();
        cal.add(Calendar.DAY_OF_YEAR, days);
        long time1 = cal.getTimeInMillis();
        dates.add(parseTimes(time, "yyyy-MM-dd"));
        dates.add(parseTimes(time1, "yyyy-MM-dd"));

        return dates;
    }

    /**
     * Same pair as the private overload, anchored at today's midnight.
     */
    public static List<String> getStartEndTimesForDaysStr(int days) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> dates = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(currentTimeMillis));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, 0);
        long time = cal.getTimeInMillis();
        cal.add(Calendar.DAY_OF_YEAR, days);
        long time1 = cal.getTimeInMillis();
        dates.add(parseTimes(time, "yyyy-MM-dd"));
        dates.add(parseTimes(time1, "yyyy-MM-dd"));

        return dates;
    }

    /**
     * Adds the first day, then one day at a time while the second date is still after the current
     * one, so both ends are included. Both dates must be non-null.
     */
    private static List<String> findDates(Date firstDate1, Date secondTime1) {
        long time = firstDate1.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(firstDate1);
        ArrayList<String> dates = new ArrayList<>();
        dates.add(parseTimes(time,"yyyy-MM-dd"));
        while (secondTime1.after(calendar.getTime())) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date time1 = calendar.getTime();
            long time3 = time1.getTime();
            dates.add(parseTimes(time3,"yyyy-MM-dd"));
        }
        return dates;
    }

    public static boolean isSameYear(final Date date1,final Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (subYear == 0) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * 判断二个时间是否在同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断二个时间是否在同一周
     */
    public static boolean isSameWeek(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (subYear == 0) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (subYear == 1 && cal2.get(Calendar.MONTH) == Calendar.DECEMBER){
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (subYear == -1 && cal1.get(Calendar.MONTH) == Calendar.DECEMBER){
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        }


        return false;
    }

    /**
     * 得到日期所在月的开始日 yyyy-MM-01
     */
    public static Date getMonthStartDay(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();

    }

    /**
     * 得到日期所在月的结束日 yyyy-MM-28,29,30,31
     */
    public static Date getMonthEndDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DAY_OF_MONTH,
                cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();

    }

    /**
     * 获取年的开始日期
     * @return
     */
    public static Date getYearStartDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DAY_OF_YEAR, 1);


        return cal.getTime();
    }

    /**
     * 获取年的结束日期
     * @return
     */
    public static Date getYearEndDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DAY_OF_YEAR, cal.getActualMaximum(Calendar.DAY_OF_YEAR));

        return cal.getTime();
    }

    /**
     * Pads to two digits: 7 gives 07, 10 gives 10.
     */
    public static String getStrNums(int i) {
        if (i>=10){
            return i+"";
        }
        return "0"+i;
    }

    /**
     * Today plus the seven following days: eight yyyy-MM-dd strings.
     */
    public static List<String> getAutoDates() {
        List<String> stringList = getStartEndTimesForDaysStr( 7);
        if (!stringList.isEmpty()) {
            String firstTime = stringList.get(0);
            String secondTime = stringList.get(1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date firstDate1 = null ;
            Date secondTime1 = null;
            try {
                firstDate1 = sdf.parse(firstTime);
                secondTime1 = sdf.parse(secondTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return findDates(firstDate1,secondTime1);
        }
        return null;
    }

    /**
     * 获取某月份之前或之后的月份函数
     * @param date
     * @param address  为0时,获取当前月份  为1是时,获取下一个月份
     * @return
     */
    public static Date getPreOrAfterMonth(Date date,int address) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendar.MONTH,address);
        return calendar.getTime();
    }

    /**
     * 获取年之前之或后的年
     * @param date
     * @param address  为0时,获取当前年份  为1是时,获取下一个年份
     * @return
     */
    public static Date getPreOrAfterYear(Date date, int address) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendar.YEAR,address);
        return calendar.getTime();
    }

    /**
     * 获取日期所在周的第一天
     * @param date 当前日期
     * @return 日期所在周的第一天
     */
    public static Date getWeekStart(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK,calendar.getFirstDayOfWeek());
        return calendar.getTime();
    }

    /**
     * 获取周一
     * @param date
     * @return
     */
    public static Date getWeekStart2(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
        return calendar.getTime();
    }
    /**
     * Calendar weekday constant of the date (Calendar.SUNDAY .. Calendar.SATURDAY).
     */
    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The day with the given weekday in the Monday-first week of date; the time of day is kept.
     */
    public static Date getDayOfWeek2(Date date, int dayOfWeek) {
        int fromMonday = (getDayOfWeek(date) + 5) % 7;
        return getBeforeOrAfterDate(date, (dayOfWeek + 5) % 7 - fromMonday);
    }

    /**
     * 获取周日（周一为一周的第一天）
     */
    public static Date getWeekEnd2(Date date) {
        return getDayOfWeek2(date, Calendar.SUNDAY);
    }

    /**
     * Calendar days from start to end, negative when end is earlier.
     */
    public static long getGapDaysWithoutAbs(Date start, Date end) {
        return getDaysOffset(start, end);
    }

    /**
     * Whether day lies between start and end, both included; only the yyyy-MM-dd part counts.
     */
    public static boolean isDayBetweenDate(String day, String start, String end) {
        if (TextUtils.isEmpty(day) || TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return false;
        }
        String d = day.length() > 10 ? day.substring(0, 10) : day;
        String s = start.length() > 10 ? start.substring(0, 10) : start;
        String e = end.length() > 10 ? end.substring(0, 10) : end;
        // Plain string comparison works because zero-padded yyyy-MM-dd text sorts in date order.
        return d.compareTo(s) >= 0 && d.compareTo(e) <= 0;
    }

    /**
     * 获取当前周的周六的日期
     * @param date
     * @return
     */
    public static Date getWeekEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK,calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DATE,6);
        return calendar.getTime();
    }

    /**
     * Largest value the given Calendar field can take for date, returned as a float: DAY_OF_MONTH
     * for February 2024 gives 29.0.
     */
    public static float getMaxDays(Date date ,int  type) {
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
       return cal2.getActualMaximum(type);
    }

    public static int getHours(Date date) {
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        return cal2.get(Calendar.HOUR_OF_DAY);
    }
    /**
     * 获取当前月
     * @date date 传入时间
     * @return
     */
    public static int getMonth(Date date) {
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        return cal2.get(Calendar.MONTH);
    }

    /**
     * 获取当前年
     * @param date   当前日期
     * @return
     */
    public static int getYear(Date date) {
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        return cal2.get(Calendar.YEAR);
    }

    /**
     * 获取具体是哪一天
     * @param date   当前日期
     * @return
     */
    public static int getDayOfMonth(Date date) {
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        return cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取本月第几天
     * @param date
     * @param day   需要获取的日期（得到为几号）
     * @return
     */
    public static Date getMonthOffsetDay(Date date, int day) {
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        cal2.set(Calendar.DAY_OF_MONTH,
                 day);
        return cal2.getTime();
    }


    /**
     * 获取某月之前之后的日期
     * @param date 当前日期
     * @param day
     * @return
     */
    public static Date getDateOfMonthOffset(Date date, int day) {
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        cal2.add(Calendar.MONTH, day);
        return cal2.getTime();
    }

    /**
     * time is in seconds. The parts are joined with localised unit strings and zero parts are left
     * out: 3725 gives 1 hour, 2 minutes and 5 seconds, and 0 gives an empty string.
     */
    public static String formatTimeDuration(Context context, long time) {
        int second = (int) (time % 60);
        int minute = (int) (time / 60 % 60);
        int hour = (int) (time / 60 / 60);

        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(String.valueOf(hour) + context.getString(R.string.hours));
        }

        if (minute > 0) {
            sb.append(String.valueOf(minute) + context.getString(R.string.minutes));
        }

        if (second > 0) {
            sb.append(String.valueOf(second) + context.getString(R.string.second));
        }

        return sb.toString();
    }

    /**
     * Always HH:mm:ss with two-digit parts, and hours are not wrapped at 24: 90000 seconds give
     * 25:00:00.
     */
    public static String formatTimeDuration2(Context context, long time) {
        int second = (int) (time % 60);
        int minute = (int) (time / 60 % 60);
        int hour = (int) (time / 60 / 60);

        StringBuilder sb = new StringBuilder();
        String hourStrS = "";
        String minuteStrS = "";
        String secondStrS = "";
        if (hour >= 10) {
            hourStrS = String.valueOf(hour);
        } else {
            hourStrS = "0" + hour;
        }
        hourStrS += ":";

        if (minute >= 10) {
            minuteStrS = String.valueOf(minute);
        } else {
            minuteStrS = "0" + minute;
        }
        minuteStrS += ":";

        if (second >= 10) {
            secondStrS = String.valueOf(second);
        } else {
            secondStrS = "0" + second;
        }

        sb.append(hourStrS).append(minuteStrS).append(secondStrS);

        return sb.toString();
    }

    /**
     * mm:ss only, with whole hours dropped: 3725 seconds give 02:05.
     */
    public static String formatTimeDuration3(Context context, long time) {
        int second = (int) (time % 60);
        int minute = (int) (time / 60 % 60);

        StringBuilder sb = new StringBuilder();
        String minuteStrS = "";
        String secondStrS = "";

        if (minute >= 10) {
            minuteStrS = String.valueOf(minute);
        } else {
            minuteStrS = "0" + minute;
        }
        minuteStrS += ":";

        if (second >= 10) {
            secondStrS = String.valueOf(second);
        } else {
            secondStrS = "0" + second;
        }

        sb.append(minuteStrS).append(secondStrS);

        return sb.toString();
    }

    /**
     * 获取当前天是星期几
     * @param context
     * @param date
     * @return
     */
    public static String getWeekNum(Context context,Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week =calendar.get(Calendar.DAY_OF_WEEK);


        switch (week){
            case Calendar.SUNDAY://星期天
                return context.getString(R.string.sunday_summ);
            case Calendar.MONDAY://星期一
                return context.getString(R.string.monday_summ);
            case Calendar.TUESDAY:
                return context.getString(R.string.tuesday_summ);
            case Calendar.WEDNESDAY:
                return context.getString(R.string.wednesday_summ);
            case Calendar.THURSDAY:
                return context.getString(R.string.thursday_summ);
            case Calendar.FRIDAY:
                return context.getString(R.string.friday_summ);
            case Calendar.SATURDAY:
                return context.getString(R.string.saturday_summ);
        }

        return "";

    }


    /**
     * Builds weekly labels start-end from the week that held today's date one year ago up to the
     * week that ended before the current one. Weeks that start in the previous year use
     * TIME_FORMAT_EN_5 and current-year weeks use TIME_FORMAT_EN_7, both set from the preference.
     */
    public static ArrayList<String> getWeekDate() {
        Calendar cal = Calendar.getInstance();
        ArrayList<String> datas = new ArrayList<>();

        // 获取上一周的最后一天
        Calendar cal_last = Calendar.getInstance();
        cal_last.setTime(new Date());   //设置为当前系统日期
        // Steps back to the locale's first day of the previous week, then forward six days to its
        // last day. Example with Sunday-first weeks on Wednesday 2024-03-06: 10 days back is
        // Sunday 2024-02-25, and 6 days forward is Saturday 2024-03-02.
        cal_last.add(Calendar.DATE, -(cal_last.get(Calendar.DAY_OF_WEEK) - cal_last.getFirstDayOfWeek()) - 7);
        cal_last.add(Calendar.DATE, 6);

        for(int i = -1; i <= 0; i++) {
            // With i = -1 the calendar moves to the same date last year; with i = 0 it stays where
            // the first pass left it, in the current year.
            cal.add(Calendar.YEAR,i);
            SimpleDateFormat sdf1;
            if(i == 0) {
                sdf1 = new SimpleDateFormat(TimeUtil.TIME_FORMAT_EN_7,Locale.ENGLISH);
            }else {
                sdf1 = new SimpleDateFormat(TimeUtil.TIME_FORMAT_EN_5,Locale.ENGLISH);
            }
            while(cal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) + i){
                if(i == 0
                        && cal.getTime().after(cal_last.getTime())){
                    break;
                }

                // Aligns to the start of the week, adds six days for the end label, then one more
                // day to begin the next week.
                cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                String startDate = sdf1.format(cal.getTime());
                cal.add(Calendar.DATE, 6);
                String endDate = sdf1.format(cal.getTime());
                datas.add(startDate + "-" + endDate);
                cal.add(Calendar.DATE, 1);
            }
        }
        return datas;
    }

    /**
     * 获取当月最大周数
     * @param date
     * @return
     */
    public static int getWeekOfThisMonth(Date date) {
        if(date == null) return 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Forcing Sunday-first, with the week of the 1st as week one, gives the number of week
        // rows the month spans, from 4 to 6, whatever the locale. A null date gives 0.
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.setMinimalDaysInFirstWeek(1);

        return cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    /**
     * Dates in the current year drop the year (TIME_FORMAT_EN_3); other dates keep it
     * (TIME_FORMAT3). Both patterns follow the preference. Null gives an empty string.
     */
    public static String formatDateTimeWrapCurYear(Date date) {
        if (date == null) return "";
        String dateStr = "";
        if (TimeUtil.isSameYear(date,new Date())) {
            dateStr = TimeUtil.formatDateTime(date,TimeUtil.TIME_FORMAT_EN_3);
        } else {
            dateStr = TimeUtil.formatDateTime(date,TimeUtil.TIME_FORMAT3);
        }
        return dateStr;
    }

    /**
     * 获得当天指定整点的时间
     */
    public static Date getTodayDateByHour(int hour) {
        Date datetime = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(datetime);

        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE,0); //0 - 59
        cal.set(Calendar.SECOND,0); //0 - 59
        cal.set(Calendar.MILLISECOND,0);  // 0 -999
        return cal.getTime();
    }
    /**
     * 获得当天指定时分的时间
     */
    public static Date getTodayDateByHourMinute(int hour,int mintue) {
        Date datetime = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(datetime);

        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE,mintue); //0 - 59
        cal.set(Calendar.SECOND,0); //0 - 59
        cal.set(Calendar.MILLISECOND,0);  // 0 -999

        return cal.getTime();
    }

    /**
     * A null date means today; the result is that day at hour:mintue:00.000.
     */
    public static Date getDateByHourMinute(Date date,int hour,int mintue){
        Date datetime = date;

        if(datetime == null) datetime = new Date();

        Calendar cal = Calendar.getInstance();
        cal.setTime(datetime);

        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE,mintue); //0 - 59
        cal.set(Calendar.SECOND,0); //0 - 59
        cal.set(Calendar.MILLISECOND,0);  // 0 -999

        return cal.getTime();
    }
}
