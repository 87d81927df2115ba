/*
 * Turns one stored weight reminder into calendar events starting from a given day.
 * getRemindStatusType reduces the reminder's flags to one of three localized labels.
 * getWeightRemindData compares against those labels to emit a single event, one per date, or one
 * per weekday date over the dates TimeUtil.getAutoDates gives for maxDurationDays. getEvent copies
 * the shared title and description into each event, so set them before building.
 */
package com.solbevio.code.manager.remind

import android.content.Context
import android.os.Parcel
import com.solbevio.code.MyAplication
import com.solbevio.code.R
import com.solbevio.code.util.TimeUtil
import com.solbevio.mode.RemindeWeightTimeInfo

object WeightRemindData {
    val maxDurationDays = 30
    /**
     * Read when each event is built, so changing it later leaves events already created unchanged.
     */
    var description = ""
    var title = ""

    fun getWeightRemindData(
        startTime: String,
        remindWeightTimeInfo: RemindeWeightTimeInfo
    ): ArrayList<EventBean> {
        val eventBeans = arrayListOf<EventBean>()
        val remindStatusType =
            getRemindStatusType(MyAplication.context, remindWeightTimeInfo)

        // A label that matches none of the three, such as the empty string from
        // getRemindStatusType, yields an empty list.
        if (remindStatusType == MyAplication.context.getString(R.string.repeat_once)) {
            eventBeans.add(
                getEvent(
                    startTime + " " + remindWeightTimeInfo.remind_time + ":00",
                    remindWeightTimeInfo.getId()
                )
            )
            return eventBeans // 返回的事件列表中应该只有一个，因此直接返回即可
        }

        if (remindStatusType == MyAplication.context.getString(R.string.repeat_everyday)) {
            val timeList = TimeUtil.getAutoDates(startTime, maxDurationDays)
            for (value in timeList) {
                eventBeans.add(
                    getEvent(
                        value + " " + remindWeightTimeInfo.remind_time + ":00",
                        remindWeightTimeInfo.getId()
                    )
                )
            }
        } else if (remindStatusType == MyAplication.context.getString(R.string.repeat_weekdays)) {
            val timeList =
                TimeUtil.getAutoDates(startTime, maxDurationDays)
            for (time in timeList) {
                val week = TimeUtil.getWeek(time) - 1 // 0：周日
                // Days 0 and 6 are the weekend and get no event.
                if (week == 0 || week == 6) {
                    continue
                }
                eventBeans.add(
                    getEvent(
                        time + " " + remindWeightTimeInfo.remind_time + ":00",
                        remindWeightTimeInfo.getId()
                    )
                )
            }
        }
        return eventBeans
    }

    /**
     * Flags are checked in order. once_open wins, then sat_open means every day, then mon_open
     * with sat_open 0 means weekdays. Anything else returns "".
     */
    fun getRemindStatusType(
        context: Context,
        remindWeightTimeInfo: RemindeWeightTimeInfo
    ): String {

        if (remindWeightTimeInfo.once_open == 1) {
            return context.getString(R.string.repeat_once)
        }
        if (remindWeightTimeInfo.sat_open == 1) {
            return context.getString(R.string.repeat_everyday)
        }
        if (remindWeightTimeInfo.mon_open == 1 && remindWeightTimeInfo.sat_open == 0) {
            return context.getString(R.string.repeat_weekdays)
        }
        return ""
    }

    private fun getEvent(
        time: String,
        id: Int
    ): EventBean {
        val eventBean = EventBean(Parcel.obtain())
        eventBean.description = description
        eventBean.eventLocation = ""
        eventBean.title = title
        eventBean.inAdvanceTime = "1"
        eventBean.remindTime = time
        // Every event of one reminder carries that reminder's id.
        eventBean.id = id.toString()
        return eventBean
    }
}
