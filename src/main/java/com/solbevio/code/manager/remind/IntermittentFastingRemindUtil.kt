/*
 * Binds the fasting calendar's fixed name, account name, account type and display name to the
 * shared LocalRemindUtil calls, so callers pass only a context and events. Event deletion hands
 * LocalRemindUtil the localized fasting reminder notice text. Account deletion first looks the
 * account up by name, then deletes whatever that lookup returns.
 */
package com.solbevio.code.manager.remind

import android.content.Context
import com.solbevio.code.R

object IntermittentFastingRemindUtil {
    private val CALENDARS_NAME = "IntermittentFastingReminder"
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

    fun deleteAllEvent(context: Context?): Boolean {
        return LocalRemindUtil.deleteAllEvent(context, context?.getString(R.string.fasting_reminder_notice))
    }

    fun deleteCalendarAccount(context: Context?): Boolean {
        return LocalRemindUtil.deleteCalendarAccount(context, LocalRemindUtil.checkCalendarAccount(context, CALENDARS_ACCOUNT_NAME))
    }
}
