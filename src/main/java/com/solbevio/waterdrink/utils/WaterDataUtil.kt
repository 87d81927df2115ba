/*
 * Saves a water-reminder setting, keeps the water reminder calendar events in step with it, and
 * works out how long it is until the next reminder. setLocalWaterRemind checks for calendar read
 * and write permission. If either is missing, it asks through a description dialog and PermissionX
 * first. doSetLocalWaterRemind then stores the setting as JSON and sends RemindIntentService a
 * delete or add action tagged WATER_REMIND. setLocalSyncWaterRemind sends the add action again
 * once the saved last reminder time has passed. genTimeStrNoBindCupOnlySystem counts the minutes
 * to the next reminder, and genTimeStrByMin shrinks that count to one number.
 */
package com.solbevio.waterdrink.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.solbevio.code.MyAplication
import com.solbevio.code.manager.remind.RemindIntentService
import com.solbevio.code.manager.remind.WaterRemindData
import com.solbevio.code.util.LocationUtil
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PermissionUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.view.dialog.LoadDialog
import com.solbevio.view.dialog.PermissionDescriptionDialog
import com.solbevio.view.utils.OnPermissionBackToSettingUtils
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.activity.WaterRemindActivity
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine
import com.solbevio.waterdrink.model.WaterRemindBean
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX

object WaterDataUtil {

    private const val TAG = "WaterDataUtil"

    /**
     * When a permission is missing, the setting is saved only from the PermissionX result
     * callback, and only if every requested permission was granted. Cancelling the dialog or
     * denying any permission leaves the stored setting unchanged.
     */
    fun setLocalWaterRemind(context: FragmentActivity, isShowDilog: Boolean, waterLocalRemind: WaterRemindBean?) {
        if (!PermissionUtils.hasSelfPermissions(context, "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")) {
            PermissionDescriptionDialog.showPermissionDescDialog(
                context, context.getString(R.string.open_calendar_permission_title),
                context.getString(R.string.open_calendar_permission_desc),
                object : PermissionDescriptionDialog.PermissionOpenCallback {
                    override fun onSure() {
                        PermissionX.init(context)
                            .permissions(*WaterRemindActivity.permissionCalendarListTmp)
                            .onExplainRequestReason { scope, deniedList ->
                                val message = context.getString(R.string.open_calendar_permission_desc)
                                val positiveText = context.getString(R.string.sure)
                                val negativeText = context.getString(R.string.cancel)
                                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
                            }
                            .onForwardToSettings { scope, deniedList ->
                                context.let {
                                    OnPermissionBackToSettingUtils.onPermissionBackToSettings(context,
                                        deniedList, context.getString(R.string.open_calendar_permission_desc))
                                }
                            }
                            .request { allGranted, grantedList, deniedList ->
                                LogUtil.i("TAG", "权限申请结果:" + allGranted + grantedList.toString())
                                if (allGranted) {
                                    doSetLocalWaterRemind(context, isShowDilog, waterLocalRemind)
                                }
                            }
                    }

                    override fun onCancel() {

                    }
                }
            )
            // Returning here keeps doSetLocalWaterRemind from running before the user answers. On
            // this path it runs at most once, from the request callback.
            return
        }
        doSetLocalWaterRemind(context, isShowDilog, waterLocalRemind)
    }

    private fun doSetLocalWaterRemind(context: FragmentActivity, isShowDilog: Boolean, waterLocalRemind: WaterRemindBean?) {
        if (isShowDilog) {
            LoadDialog.getShowDialog(context).show()
        }
        // The setting is stored before any intent is sent, so RemindIntentService sees the new
        // value. A null bean is written by Gson as the JSON literal null.
        WaterDrinkDataEngine.getInstance(context).setLoaclWaterRemind(Gson().toJson(waterLocalRemind))


        // Only NOR mode deletes the events. Every other mode goes to the else branch, and so does
        // a null bean, because a null remindMode never equals NOR.
        if (waterLocalRemind?.remindMode == WaterRemindBean.NOR) {
            val mStartRemindIntentService = Intent(context, RemindIntentService::class.java)
            mStartRemindIntentService.action = "REMIND_ACTION_DELETE_EVENT"
            mStartRemindIntentService.putExtra("EVENT_REMIND_TYPE", "WATER_REMIND")
            context.startService(mStartRemindIntentService)
        } else {
            // If both the finish-plan preference and the current-day finished flag are set,
            // WaterRemindData.iIsFinish is called with today's date instead of adding events.
            if (PrefsUtil.getInstance(context).waterRemindFinishPlanStatus && MyAplication.curDayIsFinish) {
                WaterRemindData.iIsFinish(context, TimeUtil.getCurDate())
            } else {
                val mStartRemindIntentService = Intent(context, RemindIntentService::class.java)
                mStartRemindIntentService.action = "REMIND_ACTION_ADD_EVENT"
                mStartRemindIntentService.putExtra("EVENT_REMIND_TYPE", "WATER_REMIND")
                context.startService(mStartRemindIntentService)
            }
        }
    }

    /**
     * Sends nothing unless calendar permission is held, the stored mode is not NOR, and a last
     * reminder time is saved. That time is parsed as "yyyy-MM-dd HH:mm:ss", and the add action is
     * sent only once the current time is past it.
     */
    fun setLocalSyncWaterRemind(context: Context) {
        if (LocationUtil.checkCanlerPermission(context)) {
            val waterRemindMode = WaterDrinkDataEngine.getInstance(context).waterRemindMode
            val localWaterRemindLastTime = PrefsUtil.getInstance(context).localWaterRemindLastTime
            if (waterRemindMode != WaterRemindBean.NOR && !TextUtils.isEmpty(localWaterRemindLastTime)) {
                val curDate = System.currentTimeMillis()
                LogUtil.i(TAG, "curDate:" + curDate)
                val lastdate = TimeUtil.getTimestamp(localWaterRemindLastTime, "yyyy-MM-dd HH:mm:ss")
                LogUtil.i(TAG, "lastDate:" + lastdate)
                if (curDate > lastdate) {
                    val mStartRemindIntentService = Intent(context, RemindIntentService::class.java)
                    mStartRemindIntentService.action = "REMIND_ACTION_ADD_EVENT"
                    mStartRemindIntentService.putExtra("EVENT_REMIND_TYPE", "WATER_REMIND")
                    context.startService(mStartRemindIntentService)
                }
            }
        }
    }

    /**
     * Works in minutes of the day, so 14:05 becomes 845. The returned string is only the number
     * from genTimeStrByMin and carries no unit.
     */
    fun genTimeStrNoBindCupOnlySystem(context: Context,waterRemindBean: WaterRemindBean): String {
        val clockHour = TimeUtil.getCurDate("HH").toInt()
        val clockMin = TimeUtil.getCurDate("mm").toInt()
        var clockAllMin = clockHour * 60 + clockMin
        if (waterRemindBean.remindMode == WaterRemindBean.TIME_MODE) {
            // A null point list gives the close_all_remind text.
            val timePorints = waterRemindBean.timePorints ?: return context.getString(R.string.close_all_remind)
            var minutesToNext = 0
            var firstTime: WaterRemindBean.TimePorint? = null
            // Scans the points in list order and stops at the first selected point later than now.
            // That point is the true next time only if the points are in ascending order. A time
            // that does not split into exactly two parts is skipped, and a non-numeric part makes
            // toInt throw.
            for (point in timePorints) {
                if (point.isSelect) {
                    if (firstTime == null) {
                        firstTime = point
                    }
                    val time = point.time
                    val times = time.split(":")
                    if (times.size == 2) {
                        val pointAllMin = times[0].toInt() * 60 + times[1].toInt()
                        if (clockAllMin < pointAllMin) {
                            minutesToNext = pointAllMin - clockAllMin
                            break
                        }
                    }
                }

            }
            // minutesToNext stays 0 when no later point was found, since any match is at least 1 minute
            // away.
            if (minutesToNext > 0) {
                return genTimeStrByMin(minutesToNext)
            } else if (firstTime != null) {
                val times = firstTime.time?.split(":")
                if (times != null && times.size == 2) {
                    // Wraps to the first selected point tomorrow. Example: the point is 08:00 and
                    // the time is 22:30, so 480 + 1440 - 1350 = 570 minutes, which is reported as
                    // "9".
                    minutesToNext = times[0].toInt() * 60 + times[1].toInt() + 1440 - clockAllMin
                    return genTimeStrByMin(minutesToNext)
                }
            }
        } else if (waterRemindBean.remindMode == WaterRemindBean.DURATION_MODE) {
            // Both times must have the form "H:mm". A time without a colon throws when
            // startTimes[1] or endTimes[1] is read. durationTime is the step between slots, in
            // minutes.
            val startTime = waterRemindBean.startTime
            val startTimes = startTime.split(":")
            val startTimeAll = startTimes[0].toInt() * 60 + startTimes[1].toInt()
            val endTime = waterRemindBean.endTime
            val endTimes = endTime.split(":")
            var endTimeAll = endTimes[0].toInt() * 60 + endTimes[1].toInt()
            val durationTime = waterRemindBean.durationTime
            // Remind period spans midnight
            if (endTimeAll < startTimeAll) {
                if (clockAllMin < startTimeAll) {
                    if (clockAllMin < endTimeAll) {
                        endTimeAll += 1440
                        clockAllMin += 24 * 60
                    } else {
                        return genTimeStrByMin(startTimeAll - clockAllMin)
                    }
                } else {
                    endTimeAll += 1440
                }
            } else {
                // In a same-day window, any time before the start waits for the start. A time
                // after the end falls through to the loop below.
                if (clockAllMin < startTimeAll) {
                    return genTimeStrByMin(startTimeAll - clockAllMin)
                }
            }
            // Walks from the start in steps of durationTime to the first slot strictly after now.
            // Example: start 08:00, step 90, time 10:00 (600). The slots are 480, 570 and 660, so
            // the loop breaks at 660 and the result is 60 minutes, reported as "1".
            var slotAllMin = startTimeAll
            while (slotAllMin < endTimeAll) {
                if (slotAllMin > clockAllMin) {
                    break
                }
                slotAllMin += durationTime
            }
            // The end time itself counts as a slot. Example: end 20:00 (1200) and time 19:50
            // (1190). The loop exits at 1200, neither test holds, and the result is 10 minutes.
            // Only a slot past the end, or one not later than now, moves to tomorrow's start.
            if (slotAllMin > endTimeAll || slotAllMin <= clockAllMin) {
                return genTimeStrByMin(startTimeAll + 1440 - clockAllMin)
            } else {
                return genTimeStrByMin(slotAllMin - clockAllMin)
            }
        }
        return context.getString(R.string.close_all_remind)
    }

    /**
     * Integer division truncates, and only the largest whole unit is returned: 1500 minutes gives
     * "1" (a day), 150 gives "2" (hours), and 59 gives "59".
     */
    private fun genTimeStrByMin(totalmin: Int): String {
        val timeHour = totalmin / 60
        val timeDay = timeHour / 24
        if (timeDay > 0) {
            return timeDay.toString()
        } else if (0 < timeHour) {
            return timeHour.toString()
        } else {
            return totalmin.toString()
        }
    }
}
