/*
 * Builds water reminder events for the upcoming days and asks the reminder service to rebuild them
 * when the day is finished or restored. getEventBeans takes remind times from preferences: either
 * a first/last/interval setting expanded by getTimeList, or the stored list of enabled times. It
 * pairs each time with every date from TimeUtil.getAutoDates and wraps each pair with
 * setEventTime. iIsFinish and restoreIsFinish flip the shared MyAplication.curDayIsFinish flag,
 * then call toSetDate.
 */
package com.solbevio.code.manager.remind

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.text.TextUtils
import com.solbevio.code.MyAplication
import com.solbevio.code.R
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.TimeUtil

object WaterRemindData {
    private val TAG = "WaterRemindData"
    val TAGE = "Water_Remind"
    val FINISH = "FINISH"
    val RESTORE = "RESTORE"

    /**
     * Returns an empty list when getAutoDates gives no dates. With an empty date every event is
     * kept. With FINISH, events falling on that day are dropped. Any other timeType keeps them
     * all.
     */
    fun getEventBeans(context: Context?, date: String?, timeType: String? = RESTORE): MutableList<EventBean> {
        val eventBeans = mutableListOf<EventBean>()
        val dates = TimeUtil.getAutoDates()
        val prefs = PrefsUtil.getInstance(context)
        if (dates.isNotEmpty()) {
            LogUtil.i(TAG, "strings:${dates.size}")
            val waterMode = prefs.waterRemindMode
            val reTitle = context?.getString(R.string.drink_remind)
            LogUtil.i(TAG, "waterMode:$waterMode")
            // Mode 0 expands one setting such as "08:30/20:00/30" into evenly spaced times. Other
            // modes use each stored entry whose isState is true.
            if (waterMode == 0) {
                val waterRemind = prefs.waterRemind
                val remindList = getTimeList(waterRemind)
                LogUtil.i(TAG, "remindList:${remindList.size}")
                for (i in 0 until remindList.size) {
                    for (j in 0 until dates.size) {
                        val time = dates[j] + " " + remindList[i] + ":00"
                        val setEventTime = setEventTime(time, reTitle)
                        if (TextUtils.isEmpty(date)) {
                            eventBeans.add(setEventTime)
                        } else if (timeType == FINISH) {
                            if (date != TimeUtil.dateFormatChange(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
                                eventBeans.add(setEventTime)
                            }
                        } else {
                            eventBeans.add(setEventTime)
                        }
                    }
                }
            } else {
                val waterRemindList = prefs.waterRemindList
                for (i in 0 until waterRemindList.size) {
                    if (waterRemindList[i].isState) {
                        for (j in 0 until dates.size) {
                            val time = dates[j] + " " + waterRemindList[i].time + ":00"
                            val setEventTime = setEventTime(time, reTitle)
                            if (TextUtils.isEmpty(date)) {
                                eventBeans.add(setEventTime)
                            } else if (timeType == FINISH) {
                                if (date != TimeUtil.dateFormatChange(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
                                    eventBeans.add(setEventTime)
                                }
                            } else {
                                eventBeans.add(setEventTime)
                            }
                        }
                    }
                }
            }
            LogUtil.i(TAG, "eventBeans.size:${eventBeans.size}")
            //升序排列
            eventBeans.sortWith(Comparator { o1, o2 -> o1.remindTime!!.compareTo(o2.remindTime!!) })
        }
        LogUtil.i(TAG, "eventBeans.size:${eventBeans.size}")
        return eventBeans
    }

    /**
     * Expects three '/'-separated parts: first time, last time and interval in minutes. Empty
     * input falls back to "08:30/20:00/30", which steps from 510 to 1200 minutes and gives 24
     * times, 08:30 through 20:00.
     */
    fun getTimeList(time: String): MutableList<String> {
        val s = if (TextUtils.isEmpty(time)) "08:30/20:00/30" else time
        val spTine = s.split("/").toTypedArray()
        val firstTime = getTime(spTine[0]) //第一个时间点
        val endTime = getTime(spTine[1]) //最后一个时间点
        val difTime = if (!TextUtils.isEmpty(spTine[2]) && spTine[2] != "null") spTine[2].toInt() else 30 //时间间隔
        // When first is later than last, the window crosses midnight, so the end is pushed forward
        // by 1440 minutes and the list is sorted at the end. Times past midnight read 24:00 and up,
        // which the day's date carries into the next day when the remind time is parsed.
        val difStartEndTime = if (firstTime > endTime) endTime + (60 * 24) else endTime //差值时间
        val reList = mutableListOf<String>()
        reList.add(spTine[0])
        // The loop adds every step strictly before the end. For "08:00/09:10/30" it adds 08:30 and
        // 09:00. 09:10 is then skipped below, because 550 − 540 = 10 is less than the 30-minute
        // interval.
        var fTime = firstTime + difTime
        var isHaveTime = true
        while (isHaveTime) {
            if (fTime < difStartEndTime) {
                reList.add(getTime(fTime))
                fTime = fTime + difTime
            } else {
                isHaveTime = false
            }
        }
        // Overnight, "22:00/01:00/60" gives an end of 1500. The loop adds 23:00 and 24:00, and
        // this line adds getTime(1500) = "25:00" instead of the raw "01:00".
        if (difStartEndTime - (fTime - difTime) >= difTime) reList.add(if (difStartEndTime == endTime) spTine[1] else getTime(difStartEndTime))
        if (difStartEndTime == endTime) {
            return reList
        }
        reList.sort()
        return reList
    }

    /**
     * Parses "H:mm" into minutes after midnight, so "08:30" becomes 510. A missing minute part
     * counts as 0, and non-numeric text throws NumberFormatException.
     */
    fun getTime(time: String): Int {
        val spTime = time.split(":".toRegex()).toTypedArray()
        val hour = spTime[0].toInt()
        val minute = if (spTime.size > 1) spTime[1].toInt() else 0
        return hour * 60 + minute
    }

    /**
     * Formats minutes as zero-padded "HH:mm" without wrapping at 24 hours, so 1500 becomes
     * "25:00", as the overnight expansion needs.
     */
    fun getTime(time: Int): String {
        val timeHour = time / 60
        val timeMinute = time % 60
        val hourStr = if (timeHour < 10) "0$timeHour" else "" + timeHour
        val minuteStr = if (timeMinute < 10) "0$timeMinute" else "" + timeMinute
        return "$hourStr:$minuteStr"
    }

    /**
     * Title and description both get the given text. The id joins TAGE with the time cut to
     * minutes, so two events at the same minute share an id.
     */
    fun setEventTime(time: String, content: String?): EventBean {
        val eventBean = EventBean(Parcel.obtain())
        eventBean.description = content
        eventBean.eventLocation = ""
        eventBean.title = content
        eventBean.inAdvanceTime = "1"
        eventBean.remindTime = time
        eventBean.id = TAGE + TimeUtil.dateFormatChange(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
        return eventBean
    }

    /**
     * Does nothing unless the current day is marked finished. Otherwise it clears the mark and
     * requests a RESTORE rebuild for the given day.
     */
    fun restoreIsFinish(context: Context?, time: String?) {
        if (!MyAplication.curDayIsFinish) return
        if (MyAplication.curDayIsFinish) MyAplication.curDayIsFinish = false
        toSetDate(context, time, RESTORE)
    }

    private fun toSetDate(context: Context?, time: String?, finish: String) {
        LogUtil.i(TAG, "time:$time")
        // Starts RemindIntentService only when the finish-plan preference is on and the remind
        // mode is not -1. The day and the FINISH or RESTORE marker go along as extras.
        if (PrefsUtil.getInstance(context).waterRemindFinishPlanStatus && PrefsUtil.getInstance(context).waterRemindMode != -1) {
            val intent = Intent(context, RemindIntentService::class.java)
            intent.action = "REMIND_ACTION_ADD_EVENT"
            intent.putExtra("EVENT_REMIND_TYPE", "WATER_REMIND")
            intent.putExtra("EVENT_REMIND_DATE_TYPE", time)
            intent.putExtra("EVENT_REMIND_DATE_TYPE_ACTION", finish)
            context?.startService(intent)
        }
    }

    /**
     * Marks the current day finished and requests a FINISH rebuild, even when the day was already
     * marked.
     */
    fun iIsFinish(context: Context?, time: String?) {
        if (!MyAplication.curDayIsFinish) MyAplication.curDayIsFinish = true
        toSetDate(context, time, FINISH)
    }

}
