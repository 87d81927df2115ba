/*
 * Binds the water calendar's fixed name, account name, account type and display name to the shared
 * LocalRemindUtil calls. Unlike the fasting helper, event deletion passes the caller's ids
 * straight to LocalRemindUtil.deleteCalendarEvent. Account deletion looks the account up by name,
 * then deletes whatever that lookup returns.
 */
package com.solbevio.code.manager.remind

import android.content.Context

object WaterRemindUtil {
    private val CALENDARS_NAME = "WaterReminder"
    val CALENDARS_ACCOUNT_NAME = "${"okok"}$CALENDARS_NAME"
    private val CALENDARS_ACCOUNT_TYPE = "com.android.${CALENDARS_NAME}"
    private val CALENDARS_DISPLAY_NAME = CALENDARS_NAME
    var TITLE = CALENDARS_ACCOUNT_NAME

    val permissionCalendarListTmp = mutableListOf(
            android.Manifest.permission.WRITE_CALENDAR,
            android.Manifest.permission.READ_CALENDAR)

    fun insertCalendarEvent(context: Context?, remindBeans: List<EventBean>): Boolean {
        return LocalRemindUtil.insertCalendarEvent(context, remindBeans, CALENDARS_NAME, CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE, CALENDARS_DISPLAY_NAME)
    }

    fun deleteAllEvent(context: Context?, srcIds: String): Boolean {
        return LocalRemindUtil.deleteCalendarEvent(context, srcIds)
    }

    fun deleteCalendarAccount(context: Context?): Boolean {
        return LocalRemindUtil.deleteCalendarAccount(context, LocalRemindUtil.checkCalendarAccount(context, CALENDARS_ACCOUNT_NAME))
    }
}
