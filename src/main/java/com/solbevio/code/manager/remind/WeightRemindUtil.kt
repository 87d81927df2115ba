/*
 * Wraps LocalRemindUtil with one fixed calendar account for weighing reminders. The name, account
 * name, account type and display name are all built from CALENDARS_NAME and passed on each insert.
 * Deleting by source ids passes none of them, and deleting the account first looks it up by its
 * account name. The file also holds the two calendar permissions to request.
 */
package com.solbevio.code.manager.remind

import android.content.Context

object WeightRemindUtil {
    /**
     * 日历账户信息
     */
    private val CALENDARS_NAME = "WeighingReminder"

    /**
     * Equals "okok" followed by CALENDARS_NAME. It is public so that callers and the account
     * lookup use the same name.
     */
    val CALENDARS_ACCOUNT_NAME = "okok" + CALENDARS_NAME
    private val CALENDARS_ACCOUNT_TYPE = "com.android.$CALENDARS_NAME"
    private val CALENDARS_DISPLAY_NAME = "WeighingReminder"
    /**
     * 提醒事件标题，默认为日历账户名
     */
    var TITLE = "" + CALENDARS_ACCOUNT_NAME

    //需要读取日历的相关权限(多个权限)
    @JvmField
    val permissionCalendarListTmp = mutableListOf<String>("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")

    /**
     * The calendar permissions a weighing reminder needs, as the list passed to the permission
     * request.
     */
    fun getPermissionCalendarListTmp(): MutableList<String> {
        // Returns the shared field itself, so any change a caller makes to this list also changes
        // it for every later caller.
        return permissionCalendarListTmp
    }

    fun insertCalendarEvent(context: Context?, remindBeans: List<EventBean>?): Boolean {
        return LocalRemindUtil.insertCalendarEvent(context, remindBeans, CALENDARS_NAME, CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE, CALENDARS_DISPLAY_NAME)
    }

    /**
     * 删除所有以srcId为Id的事件
     */
    fun deleteAllEvent(context: Context?, srcIds: List<String>): Boolean {
        // Matches events only by the given source ids, without the account fields.
        return LocalRemindUtil.deleteCalendarEvent(context, srcIds)
    }

    /**
     * 删除日历账户
     */
    fun deleteCalendarAccount(context: Context?): Boolean {
        // The lookup result from checkCalendarAccount goes straight to deleteCalendarAccount, so
        // the account is found by name each time.
        return LocalRemindUtil.deleteCalendarAccount(context, LocalRemindUtil.checkCalendarAccount(context, CALENDARS_ACCOUNT_NAME))
    }
}
