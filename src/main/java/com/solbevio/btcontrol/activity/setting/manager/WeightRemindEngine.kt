/*
 * Turns a weight reminder's open and day flags into display labels, and runs a one-time cleanup of
 * old weight reminders. The cleanup deletes the current account's local records, then uploads an
 * empty reminder list through the network helper.
 */
package com.solbevio.btcontrol.activity.setting.manager

import android.content.Context
import com.solbevio.btcontrol.R
import com.solbevio.code.db.RemindWeightDBUtil
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.manager.remind.WeightRemindData
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.RemindeWeightTimeInfo
import com.solbevio.view.utils.HttpsBusiness
import java.lang.reflect.Type

object WeightRemindEngine {

    internal val TAG = "WeightRemindEngine"

    /**
     * 获取提醒重复类型
     */
    fun getRemindType(context: Context, remindWeightTimeInfo: RemindeWeightTimeInfo): String {
        // Branches are checked in order, so a closed reminder reads as closed whatever its day
        // flags are. For example, is_open 1, once_open 0, sat_open 0 and mon_open 1 gives the
        // weekdays label, and flags that match no branch give an empty string.
        if (remindWeightTimeInfo.is_open == 0) {
            return context.getString(R.string.status_close)
        } else if (remindWeightTimeInfo.once_open == 1) {
            return context.getString(R.string.repeat_once)
        } else if (remindWeightTimeInfo.sat_open == 1) {
            return context.getString(R.string.repeat_everyday)
        } else if (remindWeightTimeInfo.mon_open == 1 && remindWeightTimeInfo.sat_open == 0) {
            return context.getString(R.string.repeat_weekdays)
        }
        return ""
    }


    fun getRemindStatusType(context: Context, remindWeightTimeInfo: RemindeWeightTimeInfo): String {
        return WeightRemindData.getRemindStatusType(context, remindWeightTimeInfo)
    }


    fun clearOldData(context: Context) {
        if (!PrefsUtil.getInstance(context).oldWeightRemindIsClear) {
            RemindWeightDBUtil.getInstance(context).removeRoleData(PrefsUtil.getInstance(context).accountInfo.id.toLong())
            val business = HttpsBusiness(context)
            business.setApiImplListener(object : ApiImplListener {
                override fun onSuccess(data: Any?, type: Type?) {
                    LogUtil.i(TAG,"onSuccess:$data")
                    // The flag is set only on success, so after a failure it stays false and the
                    // next call deletes the local data and uploads again.
                    PrefsUtil.getInstance(context).oldWeightRemindIsClear = true
                }

                override fun onFailure(msg: String?, code: Int) {
                    LogUtil.i(TAG,"onFailure:$msg")
                }

            })
            business.updateRemind(ArrayList())
        }
    }
}
