/*
 * Binds the activity to IntermittentFastingRemindService and sends it the current fasting plan's
 * start and end times for its reminder. init stores the activity, formats the plan's times and
 * calls startNotify. startNotify updates a binder that is already bound, or starts a bind. In the
 * bind case, onServiceConnected later delivers the saved callback and parameters. serviceIsStop
 * decides whether a disconnect rebinds, and bindRequested whether cancelNotify unbinds. init must run first,
 * because every path needs context.
 */
package com.solbevio.code.intermittent_fasting_remind

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder

import androidx.fragment.app.FragmentActivity

import com.solbevio.btlib.ttlog.IConfig
import com.solbevio.code.MyAplication
import com.solbevio.code.code.permission.PermissionCallback
import com.solbevio.code.intermittentfasting.IntermittentFastingManager
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PermistionUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.util.ToastUtil

object IntermittentFastingRemind {
    private val TAG: String = "IntermittentFastingRemind"
    var remindBinder: IntermittentFastingRemindService.RemindBinder? = null
    var context: FragmentActivity? = null
    private var mOnIfRemindCallback: OnIfRemindCallback? = null
    private var mParameterData: ParameterData? = null
    fun setOnResultCallBack(onIfRemindCallback: OnIfRemindCallback?) {
        mOnIfRemindCallback = onIfRemindCallback
    }

    /**
     * Stays true until the first connection, so disconnects cause no rebind.
     */
    private var serviceIsStop: Boolean = true;

    /**
     * True once a bind has been requested, so cancelNotify also releases a bind still pending.
     */
    private var bindRequested: Boolean = false
    fun startNotify(parameterData: ParameterData?) {
        // Saved because binding is asynchronous, and onServiceConnected reads this value to push
        // the update.
        mParameterData = parameterData
        // On API 34 and above, the remote-messaging foreground-service permission is requested
        // first, and nothing is updated or bound unless it is granted.
        if (Build.VERSION.SDK_INT >= 34) {
            PermistionUtil.permission(
                context,
                mutableListOf("android.permission.FOREGROUND_SERVICE_REMOTE_MESSAGING"),
                object : PermissionCallback {
                    override fun onAllGranted() {
                        // A live binding is updated directly; otherwise the update is deferred to
                        // onServiceConnected through mParameterData.
                        if (remindBinder != null && remindBinder!!.isBind) {
                            remindBinder!!.updateView(context!!, parameterData);
                        } else {
                            toBindService()
                        }
                    }

                    override fun onAllGrantedFaile() {
                        ToastUtil.shortShow("权限申请失败")
                    }
                })
        } else {
            if (remindBinder != null && remindBinder!!.isBind) {
                remindBinder!!.updateView(context!!, parameterData);
            } else {
                toBindService()
            }
        }
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the service's onBind returns its RemindBinder; any other binder
            // throws here.
            remindBinder = service as IntermittentFastingRemindService.RemindBinder
            LogUtil.i(IConfig.TAG, "服务已连接")
            // The callback is handed over only on connection, so a later setOnResultCallBack call
            // does not reach an already bound binder.
            remindBinder?.let { it.setOnResultCallBack(mOnIfRemindCallback) };
            mParameterData?.let { parameterData ->
                remindBinder?.updateView(context!!, parameterData)
            }
            serviceIsStop = false;
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            LogUtil.i(IConfig.TAG, "服务已断开")
            // Rebinds after an unexpected drop, but not after cancelNotify has set serviceIsStop.
            if (!serviceIsStop) {
                toBindService()
            }
        }
    }

    interface OnIfRemindCallback {
        fun onResult(result: RemindResult)
    }

    /**
     * 启动（绑定）服务
     */
    fun toBindService() {
        val intent = Intent(context ?: return, IntermittentFastingRemindService::class.java)
        bindRequested = true
        context?.bindService(
            intent,
            connection,
            Context.BIND_AUTO_CREATE
        ) // 绑定服务。如果服务不存在则自动创建它，但 onStartCommand函数 不会执行。
    }


    fun init(context: FragmentActivity) {
        LogUtil.i(IConfig.TAG, "服务初始化提醒")
        this.context = context
        setListenerStatusBar()
        // Without a current plan, no notification is started.
        IntermittentFastingManager.getInstance(MyAplication.context).curPlanInfo?.let {
            var startTime = TimeUtil.timestampChangeFormattedDate(
                it.startTime.time,
                "yyyy-MM-dd HH:mm:ss"
            )
            // A plan without an end time passes null through to ParameterData.
            var endTime: String? = null;
            if (it.endTime != null) {
                endTime = TimeUtil.timestampChangeFormattedDate(
                    it.endTime.time,
                    "yyyy-MM-dd HH:mm:ss"
                )
            }

            startNotify(
                ParameterData(
                    startTime,
                    endTime
                )
            )
        }
    }

    private fun setListenerStatusBar() {
    }

    /**
     * 释放
     */
    fun cancelNotify() {
        // Skipping the unbind when no bind was requested avoids unbinding an unregistered connection;
        // the catch absorbs any remaining failure.
        if (bindRequested) {
            LogUtil.i(IConfig.TAG, "主activity销毁，服务解绑")
            try {
                context?.unbindService(connection)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Set even when nothing was unbound, so no later disconnect triggers a rebind.
        serviceIsStop = true;
        bindRequested = false
        remindBinder = null
        // cancelNotify also runs when a fast ends; only a destroyed activity is let go.
        if (context?.isDestroyed == true) {
            context = null
        }
    }
}
