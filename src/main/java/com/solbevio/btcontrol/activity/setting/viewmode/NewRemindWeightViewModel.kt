/*
 * Keeps the current account's weight reminders in step across three places: the server (through
 * HttpsBusiness), the local reminder database, and scheduled events handed to RemindIntentService.
 * getWeightRemindList_2 reads the database into weightRemindList. onDeleteData and uploadData
 * first send a server request. Only in the listener's onSuccess do they change the database and
 * send an add, update or delete intent. That intent carries events built by
 * WeightRemindData.getWeightRemindData from today's date. Completion is reported through
 * uploadStatus.
 */
package com.solbevio.btcontrol.activity.setting.viewmode

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.btcontrol.R
import com.solbevio.code.db.RemindWeightDBUtil
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.manager.remind.EventBean
import com.solbevio.code.manager.remind.RemindIntentService
import com.solbevio.code.manager.remind.WeightRemindData
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.MyMutableLiveData
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.util.ToastUtil
import com.solbevio.mode.RemindeWeightTimeInfo
import com.solbevio.view.utils.HttpsBusiness
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.launch

class NewRemindWeightViewModel(val context: Application) : AndroidViewModel(context) {
    private val TAG: String = "NewRemindWeightViewModel"

    //全部提醒
    val weightRemindList: MyMutableLiveData<List<RemindeWeightTimeInfo>> by lazy { MyMutableLiveData() }

    /**
     * @return Unit
     * @explain 从本地数据库读取当前账号的体重提醒
     */
    fun getWeightRemindList_2() {
        viewModelScope.launch {
            // The account id comes from the account info stored in PrefsUtil, so the list only
            // covers the signed-in account. viewModelScope uses the main dispatcher, so this query
            // runs on the main thread and value can be set directly.
            val list: List<RemindeWeightTimeInfo> = RemindWeightDBUtil.getInstance(context)
                .findWeightRemindAllByAccountId(PrefsUtil.getInstance(context).accountInfo.id)
            LogUtil.i(TAG, "list:" + list)
            weightRemindList.value = list
        }
    }

    /**
     * Set to true after either delete outcome and after a successful upload; a failed upload
     * leaves it unchanged.
     */
    val uploadStatus: MyMutableLiveData<Boolean> by lazy { MyMutableLiveData() }

    fun onDeleteData(remindeWeightTimeInfo: RemindeWeightTimeInfo) {
        viewModelScope.launch {
            val business = HttpsBusiness(context)
            business.setApiImplListener(object : ApiImplListener {
                override fun onSuccess(data: Any?, dataType: Type?) {
                    LogUtil.i(TAG, "onSuccess:" + data)
                    //删除成功  删除本地信息
                    RemindWeightDBUtil.getInstance(context)
                        .removeRoleDataById(remindeWeightTimeInfo.id)
                    //更新提醒
                    val currentTime: String = TimeUtil.getCurrentTime("yyyy-MM-dd")
                    // Events are derived from the deleted record and today's yyyy-MM-dd date, then
                    // sent to RemindIntentService under REMIND_ACTION_DELETE_EVENT with the
                    // WEIGHT_REMIND type.
                    val weightRemindData: ArrayList<EventBean> =
                        WeightRemindData.getWeightRemindData(currentTime, remindeWeightTimeInfo)
                    val intent: Intent = Intent(context, RemindIntentService::class.java)
                    intent.setAction("REMIND_ACTION_DELETE_EVENT")
                    intent.putExtra(
                        "EVENT_REMIND_TYPE",
                        "WEIGHT_REMIND"
                    )
                    intent.putParcelableArrayListExtra(
                        "EVENT_REMIND_LIST",
                        weightRemindData
                    )
                    context.startService(intent)
                    uploadStatus.setValue(true)
                }

                override fun onFailure(msg: String?, code: Int) {
                    LogUtil.i(TAG, "onFailure:" + msg)
                    // Failure also sets true, so observers get the same signal whether or not the
                    // server delete worked; the local record and its events stay untouched.
                    uploadStatus.setValue(true)
                }
            })
            // The request is sent only after the listener is installed; all local changes happen
            // inside its callbacks.
            business.deleteRemind(remindeWeightTimeInfo.id)
        }
    }

    fun uploadData(remindWeightTimeInfo: RemindeWeightTimeInfo) {
        viewModelScope.launch {
            val business = HttpsBusiness(context)
            business.setApiImplListener(object : ApiImplListener {
                override fun onSuccess(data: Any?, dataType: Type?) {
                    LogUtil.i(TAG, "onSuccess:" + data)
                    val gson: Gson = Gson()
                    // The response arrives untyped, so it is round-tripped through JSON to map it
                    // onto RemindeWeightTimeInfo. The create path stores this parsed copy rather
                    // than the submitted record.
                    val json: String = gson.toJson(data)
                    val `object` =
                        gson.fromJson(json, RemindeWeightTimeInfo::class.java)
                    // Branches on the submitted id, matching the request chosen at the end of
                    // uploadData: 0 means createRemind was called.
                    if (remindWeightTimeInfo.id == 0) {//新建
                        RemindWeightDBUtil.getInstance(context).createWeightRemind(`object`)
                        // New reminders get events only when is_open is 1; a closed new reminder
                        // is stored without any scheduling.
                        if (`object`.is_open == 1) {
                            val currentTime: String = TimeUtil.getCurrentTime("yyyy-MM-dd")
                            val weightRemindData: ArrayList<EventBean> =
                                WeightRemindData.getWeightRemindData(currentTime, `object`)
                            val intent: Intent =
                                Intent(context, RemindIntentService::class.java)
                            intent.setAction("REMIND_ACTION_ADD_EVENT")
                            intent.putExtra(
                                "EVENT_REMIND_TYPE",
                                "WEIGHT_REMIND"
                            )
                            intent.putParcelableArrayListExtra(
                                "EVENT_REMIND_LIST",
                                weightRemindData
                            )
                            context.startService(intent)
                        }
                    } else {//编辑
                        // Edits save the submitted record, not the server response, and events are
                        // built from it too.
                        RemindWeightDBUtil.getInstance(context)
                            .modifyWeightRemind(remindWeightTimeInfo)

                        //更新提醒
                        val currentTime: String = TimeUtil.getCurrentTime("yyyy-MM-dd")
                        val weightRemindData: ArrayList<EventBean> =
                            WeightRemindData.getWeightRemindData(
                                currentTime, remindWeightTimeInfo
                            )
                        //关闭提醒则删除事件   is_open  1表示开启  0表示关闭
                        val event: String =
                            if (remindWeightTimeInfo.is_open == 1) "REMIND_ACTION_UPDATE_EVENT" else "REMIND_ACTION_DELETE_EVENT"
                        // For example, switching an existing reminder off (is_open 0) sends
                        // REMIND_ACTION_DELETE_EVENT with its events, while an open one is sent as
                        // an update.
                        val intent: Intent = Intent(context, RemindIntentService::class.java)
                        intent.setAction(event)
                        intent.putExtra(
                            "EVENT_REMIND_TYPE",
                            "WEIGHT_REMIND"
                        )
                        intent.putParcelableArrayListExtra(
                            "EVENT_REMIND_LIST",
                            weightRemindData
                        )
                        context.startService(intent)
                    }
                    uploadStatus.setValue(true)
                }

                override fun onFailure(msg: String?, code: Int) {
                    LogUtil.i(TAG, "onFailure:" + msg + "++++code:" + code)
                    // A failed create or update leaves the database, events and uploadStatus
                    // unchanged; the user only sees a toast.
                    ToastUtil.shortShow(context.getString(R.string.error_msg_302_303_304_305_310_314))
                }


            })
            // id 为 0 表示新建，否则为编辑
            if (remindWeightTimeInfo.id == 0) business.createRemind(remindWeightTimeInfo)
            else business.updateRemind(remindWeightTimeInfo)
        }
    }

}
