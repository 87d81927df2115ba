/*
 * Static helpers over the Android calendar content provider for reminder events.
 * insertCalendarEvent first finds or creates a calendar by account name through
 * checkAndAddCalendarAccount, which uses checkCalendarAccount and addCalendarAccount, then inserts
 * each EventBean as a zero-length event with one alert reminder, storing the bean's id in the
 * EVENT_TIMEZONE column. queryCalendarLastEventTime and both deleteCalendarEvent overloads scan
 * every event and match on that column, so they find only events written under that scheme.
 * Failures generally come back as false, -1 or 0 rather than as exceptions.
 */
package com.solbevio.code.manager.remind;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;

import java.util.List;
import java.util.TimeZone;

/**
 * 系统日历提醒工具类
 */
public class LocalRemindUtil {

    private static final String TAG = "LocalRemindUtil";
    /**
     * Raw provider URIs for the calendars, events and reminders tables; the events string names
     * the same table as CalendarContract.Events.CONTENT_URI used by deleteAllEvent.
     */
    private static final String CALENDAR_URL = "content://com.android.calendar/calendars";
    private static final String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    private static final String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";

    /**
     * 检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
     *
     * @param context 上下文
     * @return 获取账户成功返回账户id，否则返回-1
     */
    private static int checkAndAddCalendarAccount(Context context, String calendarsName, String calendarsAccountName, String calendarsAccountType, String calendarsDisplayName) {
        // Looking up first means repeated inserts reuse one calendar per account name instead of
        // creating a new one each time.
        int oldId = checkCalendarAccount(context, calendarsAccountName);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context, calendarsName, calendarsAccountName, calendarsAccountType, calendarsDisplayName);
            if (addId >= 0) {
                // The new id is read back by name rather than taken from addId, so a freshly
                // inserted calendar that the name query cannot find still yields -1.
                return checkCalendarAccount(context, calendarsAccountName);
            } else {
                return -1;
            }
        }
    }

    /**
     * 检查是否存在上面创建的日历帐户
     *
     * @param context 上下文
     * @return 如果存在返回>=0的账户id，否则返回-1
     */
    public static int checkCalendarAccount(Context context, String calendarsAccountName) {
        // String.valueOf turns a null account name into the text "null", so the selection then
        // matches that literal text.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null,
                CalendarContract.Calendars.ACCOUNT_NAME + "=?",
                new String[]{String.valueOf(calendarsAccountName)}, null);
        try {
            if (cursor == null) {
                return -1;
            }
            int count = cursor.getCount();
            // 存在账户，取第一个账户的id返回
            if (count > 0) {
                // When several calendars share the account name, only the first row's _ID is
                // returned, in whatever order the provider gives, since no sort order is passed.
                cursor.moveToFirst();
                int selfId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                LogUtil.i(TAG, "账户Id:" + selfId);
                return selfId;
            } else {
                return -1;
            }
        } finally {
            // The finally block closes the cursor on every return path, including the -1 for no
            // match.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 添加日历账户，账户创建成功则返回账户id，否则返回-1
     *
     * @param context 上下文
     * @return 如果账户创建成功则返回>=0的账户id，否则返回-1
     */
    private static long addCalendarAccount(Context context, String calendarsName, String calendarsAccountName, String calendarsAccountType, String calendarsDisplayName) {
        // The calendar takes the device default time zone at creation; nothing in this class
        // updates it later.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarsName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, calendarsAccountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, calendarsAccountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarsDisplayName);//要显示的日历账户名称
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, calendarsAccountName);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // The calendar provider accepts new calendar rows only from a sync adapter, so
        // CALLER_IS_SYNCADAPTER and the same account name and type as the values above are added
        // as query parameters.
        Uri calendarUri = Uri.parse(CALENDAR_URL).buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, calendarsAccountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, calendarsAccountType)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the numeric last path segment of the returned row URI; a null insert
        // result maps to -1, which checkAndAddCalendarAccount treats as failure.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 把EventBean列表插入到系统日历
     * 注意需要android.permission.WRITE_CALENDAR权限
     *
     * @param context 上下文
     * @param events  事件的列表
     * @return 插入成功返回true，插入失败返回false
     */
    public static boolean insertCalendarEvent(Context context, List<EventBean> events, String calendarsName, String calendarsAccountName, String calendarsAccountType, String calendarsDisplayName) {
        // Null or empty input returns false before any provider access, so no calendar account is
        // created for it.
        if (context == null || events == null || events.size() == 0) {
            return false;
        }
        int calId;
        try {
            // Exceptions from the account lookup or insert, such as a SecurityException when
            // calendar permission is missing, are reported as false.
            calId = checkAndAddCalendarAccount(context, calendarsName, calendarsAccountName, calendarsAccountType, calendarsDisplayName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (calId < 0) {
            // 获取账户id失败直接返回，添加日历账户失败直接返回
            return false;
        }
        long id = 0;
        for (EventBean calendarEvent : events) {
            String date = calendarEvent.getRemindTime();
            //String to Date
            String pDate = TimeUtil.dateFormatChange(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
            long dateLong = TimeUtil.getStringToDate(pDate, "yyyy-MM-dd HH:mm");
            LogUtil.i(TAG, "beginTimeMillis:" + dateLong);
            String title = calendarEvent.getTitle();
            String description = calendarEvent.getDescription();
            String location = calendarEvent.getEventLocation();
            // Despite the variable name this is the bean's id; queryCalendarLastEventTime and the
            // deleteCalendarEvent methods find events by reading this column back.
            String timeZone = calendarEvent.getId();
            try {
                ContentValues event = new ContentValues();
                event.put(CalendarContract.Events.DTSTART, dateLong);
                event.put(CalendarContract.Events.DTEND, dateLong);
                event.put(CalendarContract.Events.TITLE, title);
                event.put(CalendarContract.Events.DESCRIPTION, description);
                // 事件写入上面取得的日历账户
                event.put(CalendarContract.Events.CALENDAR_ID, calId);
                event.put(CalendarContract.Events.EVENT_LOCATION, location);
                event.put(CalendarContract.Events.HAS_ALARM, 1);
                // 事件id保存在时区字段中
                event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);
                // The permission is checked per event; returning false here, or at the later
                // failure returns, leaves the events already inserted earlier in the loop in the
                // calendar.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                } else {
                    Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event);
                    // If insert returned null, parseId throws and the catch below returns false; a
                    // parsed id of 0 is also treated as failure.
                    id = ContentUris.parseId(newEvent);
                    if (id == 0) {
                        return false;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put(CalendarContract.Reminders.EVENT_ID, id);
                        // The reminder fires getInAdvanceTime minutes before DTSTART; for example
                        // 10 gives an alert ten minutes before the event.
                        values.put(CalendarContract.Reminders.MINUTES, calendarEvent.getInAdvanceTime());
                        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                        Uri uri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), values);
                        if (uri == null || ContentUris.parseId(uri) == 0) {
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // Reached only when every event and its reminder were inserted.
        return true;
    }


    /**
     * Deletes every event in any calendar whose title equals the given title exactly; unlike the
     * deleteCalendarEvent methods, it ignores the id stored in EVENT_TIMEZONE.
     */
    public static boolean deleteAllEvent(Context context, String title) {
        int rows = 0;
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            ContentResolver cr = context.getContentResolver();
            String[] projection = new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART};
            String selection = CalendarContract.Events.TITLE + " = ?";
            String[] selectionArgs = {title};

            // 查询事件
            Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // 获取事件的ID
                    int eventIdIndex = cursor.getColumnIndex(CalendarContract.Events._ID);

                    // getColumnIndex returns -1 when the column is absent, and such rows are
                    // skipped.
                    if (eventIdIndex >= 0) {
                        long eventId = cursor.getLong(eventIdIndex);

                        // 删除事件
                        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
                        // rows is overwritten on each match, so the result reflects only the last
                        // delete: true if that delete removed a row, and false when nothing
                        // matched because rows stays 0.
                        rows = cr.delete(deleteUri, null, null);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return rows > 0;
    }

    /**
     * Returns the largest DTSTART among events whose EVENT_TIMEZONE equals one of eventIds, or 0
     * when context is null, READ_CALENDAR is not granted, nothing matches or the query fails; for
     * example ids a and b matching events starting at 100 and 250 give 250.
     */
    public static long queryCalendarLastEventTime(Context context, List<String> eventIds) {
        long lastTime = 0;
        if (context == null) {
            return lastTime;
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return lastTime;
            }
        }
        // No selection is passed, so every event in every calendar is read and the id filtering
        // happens in the loop below.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_EVENT_URL), null, null, null, null);
        try {
            if (cursor == null) {
                return lastTime;
            }
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String eventId = cursor.getString(cursor.getColumnIndex(CalendarContract.EventsEntity.EVENT_TIMEZONE));
                    if (!TextUtils.isEmpty(eventId)) {
                        for (int i = 0; i < eventIds.size(); i++) {
                            if (eventId.equals(eventIds.get(i))) {
                                String eventTime = cursor.getString(cursor.getColumnIndex(CalendarContract.EventsEntity.DTSTART));
                                if (!TextUtils.isEmpty(eventTime)) {
                                    // DTSTART is read as text and parsed; a non-numeric value
                                    // throws, and the catch ends the scan and returns the latest
                                    // time found before that row.
                                    long date = Long.valueOf(eventTime);
                                    if (date > lastTime) {
                                        lastTime = date;
                                    }
                                }
                            }
                        }
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Throwable e) {
            // 出错时返回已查到的最晚时间
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return lastTime;
    }

    //删除指定id的日历事件
    public static boolean deleteCalendarEvent(Context context, List<String> eventIds) {
        LogUtil.i(TAG, "srcIds:" + eventIds);
        // Each match overwrites this flag, so it reflects only the last delete attempted.
        boolean isDeleteSuccess = false;
        if (context == null) {
            return false;
        } else {
            // Both READ_CALENDAR and WRITE_CALENDAR are required because the method queries events
            // and then deletes the matches.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Every event is read and compared in Java against each entry of eventIds by exact string
        // equality; a null entry in eventIds throws inside the try and ends the scan.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_EVENT_URL), null, null, null, null);
        try {
            if (cursor == null) {
                LogUtil.i(TAG, "时间删除完成");
                return false;
            }
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String eventId = cursor.getString(cursor.getColumnIndex(CalendarContract.EventsEntity.EVENT_TIMEZONE)); // 取得id
                    if (!TextUtils.isEmpty(eventId)) {
                        LogUtil.i(TAG, "eventId：" + eventId);
                        for (int i = 0; i < eventIds.size(); i++) {
                            if (eventIds.get(i).equals(eventId)) {
                                LogUtil.i(TAG, "eventId > 0 && srcId == eventId");
                                int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.EventsEntity._ID)); // 取得id
                                Uri eventUri = ContentUris.withAppendedId(Uri.parse(CALENDAR_EVENT_URL), id);
                                int rows = context.getContentResolver().delete(eventUri, null, null);
                                // Only -1 counts as failure, so a delete that removes 0 rows still
                                // sets success; for example three matches whose last delete
                                // returns 0 give true.
                                if (rows == -1) {
                                    isDeleteSuccess = false;
                                } else {
                                    isDeleteSuccess = true;
                                }
                            }
                        }
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Throwable e) {
            // 出错时返回当前的删除结果
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.i(TAG, "时间删除完成");
        return isDeleteSuccess;
    }

    //删除id包含指定id的日历事件
    public static boolean deleteCalendarEvent(Context context, String eventId) {
        LogUtil.i(TAG, "srcIds:" + eventId);
        boolean isDeleteSuccess = false;
        if (context == null) {
            return false;
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_EVENT_URL), null,
                null, null, null);
        try {
            if (cursor == null) {
                LogUtil.i(TAG, "时间删除完成");
                return false;
            }
            int count = cursor.getCount();
            if (count > 0) { // 遍历所有事件，找到id包含指定id的项
                cursor.moveToFirst();
                // Runs exactly count times using moveToNext, visiting the same rows as the
                // isAfterLast loop in the list overload.
                for (int i = 0; i < count; i++) {
                    String eId = cursor.getString(cursor.getColumnIndex(CalendarContract.EventsEntity.EVENT_TIMEZONE)); // 取得id
                    if (!TextUtils.isEmpty(eId)) {
                        LogUtil.i(TAG, "eventId：" + eId);
                        // This is a substring test, so eventId 12 also deletes events stored as
                        // 112 or 120; a null eventId throws here and the catch returns the result
                        // so far.
                        if (eId.contains(eventId)) {
                            LogUtil.i(TAG, "eventId > 0 && srcId == eventId");
                            int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.EventsEntity._ID)); // 取得id
                            Uri eventUri = ContentUris.withAppendedId(Uri.parse(CALENDAR_EVENT_URL), id);
                            int rows = context.getContentResolver().delete(eventUri, null, null);
                            // As in the list overload, only -1 is failure and the flag follows the
                            // last matched delete.
                            if (rows == -1) {
                                isDeleteSuccess = false;
                            } else {
                                isDeleteSuccess = true;
                            }
                        }
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Throwable e) {
            // 出错时返回当前的删除结果
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.i(TAG, "时间删除完成");
        return isDeleteSuccess;
    }

    /**
     * 删除指定ID账户
     *
     * @param context 上下文
     * @param id      账户id
     * @return 删除成功返回true，删除失败返回false
     */
    public static boolean deleteCalendarAccount(Context context, int id) {
        if (context == null) {
            return false;
        }
        // The id is appended to the calendars URI, so the delete targets that one calendar row; no
        // permission is checked first, and a SecurityException is caught below and returned as
        // false.
        Uri calendarUri = ContentUris.withAppendedId(Uri.parse(CALENDAR_URL), id);
        int rows;
        try {
            rows = context.getContentResolver().delete(calendarUri, null, null);
        } catch (Exception e) {
            return false;
        }
        // Only -1 means failure, so deleting an id that matches no row, which gives 0 rows, still
        // returns true.
        return rows != -1;
    }
}
