/*
 * Runs a bound foreground service that shows an ongoing notification, refreshed about once a
 * second, with the countdown, elapsed time or final length of a fasting period. A client binds,
 * gets a RemindBinder, sets a result callback and calls updateView with a context and
 * ParameterData, which starts one ticker coroutine. Each tick works out the status and progress
 * off the main thread, passes a RemindResult to the callback, rebuilds and posts the notification,
 * then fills its RemoteViews and posts it again. The ticker stops after the tick that finds the
 * end time passed, or when the service is destroyed and its MainScope is cancelled.
 */
package com.solbevio.code.intermittent_fasting_remind

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.solbevio.btlib.ttlog.IConfig
import com.solbevio.code.MyAplication
import com.solbevio.code.R
import com.solbevio.code.intermittentfasting.IntermittentFastingManager
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.TimeUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntermittentFastingRemindService : Service(), CoroutineScope by MainScope() {

    /**
     * Created in onCreate and handed to every client by onBind.
     */
    private var mBinder: Binder? = null
    /**
     * The same id is used by startForeground and by the repost in the ticker, so each post
     * replaces the one notification.
     */
    private val NOTIFICATION_ID = 1111111
    private val CHANNEL_ID = "IFRemindService"
    private var manager: NotificationManager? = null
    /**
     * Replaced with a fresh RemoteViews by each createNotify call, so the ticker must fill it
     * after that call.
     */
    private var cusView: RemoteViews? = null
    private var isBind = false
    private var notification: Notification? = null
    /**
     * The running ticker; startTime cancels it first, so only one ticker launched by startTime
     * runs at a time.
     */
    private var job: Job? = null
    /**
     * Set only by RemindBinder.updateView; the ticker reads it for localized strings, so
     * updateView must run before any tick.
     */
    lateinit var mContext: Context
    /**
     * Cleared when the period is over or by cancelNotify; the ticker checks it at the end of each
     * tick and returns if it is false.
     */
    var isRun = true
    private var mOnIfRemindCallback: IntermittentFastingRemind.OnIfRemindCallback? = null

    override fun onCreate() {
        super.onCreate()
        LogUtil.i(IConfig.TAG, "服务onCreate")
        mBinder = RemindBinder()
    }

    /**
     * START_STICKY lets the system recreate the service after it is killed; the intent itself is
     * not read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.i(IConfig.TAG, "服务onStartCommand")
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        isBind = true
        return mBinder
    }

    private fun startTime(parameterData: ParameterData?) {
        job?.cancel()
        isRun = true
        val startTime = parameterData?.startTime
        val endTime = parameterData?.endTime
        val remindResult = RemindResult()
        job = launch(Dispatchers.Main) {
            if (!isRun) {
                return@launch
            }
            while (true) {
                var titleStr = ""
                var chaTimeStr = ""
                var tipsStr = ""
                var statusIcon = 0
                //进度
                var progress = 0
                // The one-second delay comes before the work, so the first update shows about a
                // second after startTime.
                withContext(Dispatchers.Default) {
                    delay(1000)
                    // The current time is formatted and parsed again, so it is compared at
                    // whole-second precision.
                    val currentTime = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss")
                    val currentTimeLong =
                        TimeUtil.getTimestamp(currentTime, "yyyy-MM-dd HH:mm:ss")
                    //结束时间
                    val endTimeLong = if (TextUtils.isEmpty(endTime)) {
                        // With no end time, the end is taken from the current date moved forward
                        // one day by TimeUtil.addDay.
                        val tobeTime = TimeUtil.dateFormatChange(
                            currentTime,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd"
                        )
                        TimeUtil.getTimestamp(TimeUtil.addDay(tobeTime, 1), "yyyy-MM-dd HH:mm:ss")
                    } else {
                        TimeUtil.getTimestamp(endTime!!, "yyyy-MM-dd HH:mm:ss")
                    }

                    //开始时间
                    val startTimeLong =
                        TimeUtil.getTimestamp(startTime, "yyyy-MM-dd HH:mm:ss")
                    //差值时间
                    var timeDifference: Long
                    // Finished: the shown time is the full span end minus start, not time since
                    // the end, and clearing isRun makes this the last tick.
                    if (currentTimeLong > endTimeLong) {
                        isRun = false
                        timeDifference = endTimeLong - startTimeLong
                        val timeArry = getResultTime(timeDifference)
                        // Hours and minutes are joined with a comma so the finish layout can split
                        // them apart again.
                        chaTimeStr = timeArry[0] + "," + timeArry[1]
                        titleStr = LanguageDyGetStr.getDyLan(
                            mContext,
                            R.string.intermittent_fasting_compelete_ttitle_2,
                        )
                        tipsStr  = LanguageDyGetStr.getDyLan(
                            mContext,
                            R.string.intermittent_fasting_period_times,
                        )
                        statusIcon = R.mipmap.if_remind_finish_icon
                        progress = 0
                        remindResult.time = timeDifference
                        remindResult.statusType = StatusType.FINISH
                    } else {
                        timeDifference = currentTimeLong - startTimeLong
                        // A negative difference means the start is still ahead; its absolute value
                        // is shown as a countdown.
                        if (timeDifference < 0) {
                            //未开始
                            timeDifference = Math.abs(timeDifference)
                            titleStr = LanguageDyGetStr.getDyLan(
                                mContext,
                                R.string.intermittent_fasting_not_started,
                            )
                            tipsStr = LanguageDyGetStr.getDyLan(
                                mContext,
                                R.string.began_to_fast,
                            )
                            statusIcon = R.mipmap.if_remind_no_start_icon
                            progress = 0
                            remindResult.time = timeDifference
                            remindResult.statusType = StatusType.NO_START
                        } else {
                            // 进行中
                            titleStr =
                                LanguageDyGetStr.getDyLan(
                                    mContext,
                                    R.string.intermittent_fasting_doing2,
                                )
                            // The "Lv" label is set only when a current plan has a body stage;
                            // otherwise tipsStr stays empty.
                            val planInfo = IntermittentFastingManager.getInstance(MyAplication.context).curPlanInfo
                            if (planInfo != null && IntermittentFastingManager.getInstance(MyAplication.context).calPlanState(planInfo).getmBodyStage() != null) {
                                val level = IntermittentFastingManager.getInstance(MyAplication.context).calPlanState(planInfo).getmBodyStage().ordinal.toString()
                                val stage = MyAplication.context.getString(IntermittentFastingManager.getInstance(MyAplication.context).calPlanState(planInfo).getmBodyStage().nameResId)
                                tipsStr = "Lv$level·$stage"
                            }
                            statusIcon = R.mipmap.if_remind_running_icon
                            // 当前时间减去开始时间 除以 总时的时间
                            val rawPercent =
                                (currentTimeLong - startTimeLong.toFloat()) / (if (TextUtils.isEmpty(endTime)) 24 * 60 * 60 * 1000f else endTimeLong - startTimeLong.toFloat()) * 100
                            // Progress is elapsed over total span; with no end time the span is 24
                            // hours. Example: start at 0, end at 8 h, now 2 h gives 2/8·100 = 25.
                            // Values above 100 are held at 100.
                            val percent = if (rawPercent > 100) {
                                100.0F
                            } else {
                                rawPercent
                            }
                            progress = percent.toInt()
                            remindResult.time = timeDifference
                            remindResult.statusType = StatusType.RUNNING
                        }
                        // Running and not-started times use hh:mm:ss, unlike the comma form used
                        // for the finished state.
                        val timeArry = getResultTime(timeDifference)
                        chaTimeStr = timeArry[0] + ":" + timeArry[1] + ":" + timeArry[2]
                        LogUtil.i(IConfig.TAG, "服务当前时间:$chaTimeStr")
                    }
                }

                //反给定时器
                remindResult.progress = progress
                // Called on the main thread; the same RemindResult object is reused and changed on
                // every tick.
                mOnIfRemindCallback?.onResult(remindResult)
                // Rebuilds the channel, RemoteViews and notification and calls startForeground on
                // every tick, before the views below are filled.
                createNotify()
                // The finished state hides the clock text and shows the separate hour and minute
                // fields.
                if (remindResult.statusType == StatusType.FINISH) {
                    cusView?.setViewVisibility(R.id.time_tv, View.GONE)
                    cusView?.setViewVisibility(R.id.success_ll, View.VISIBLE)
                    cusView?.setTextViewText(R.id.success_houre_tv,chaTimeStr.split(",")[0] )
                    cusView?.setTextViewText(R.id.success_min_tv,chaTimeStr.split(",")[1])
                } else {
                    cusView?.setViewVisibility(R.id.time_tv, View.VISIBLE)
                    cusView?.setViewVisibility(R.id.success_ll, View.GONE)
                    cusView?.setTextViewText(R.id.time_tv, chaTimeStr)
                }
                cusView?.setTextViewText(R.id.title_tv, titleStr)
                cusView?.setTextViewText(R.id.tips_tv, tipsStr)
                cusView?.setImageViewResource(R.id.status_img_iv,statusIcon)
                // The percentage is shown only with an explicit end time and progress above zero;
                // with no end time it is worked out against 24 hours but kept hidden.
                if (progress>0&&!TextUtils.isEmpty(endTime)){
                    cusView?.setViewVisibility(R.id.progress_tv, View.VISIBLE)
                    cusView?.setTextViewText(R.id.progress_tv,"($progress%)")
                }else{
                    cusView?.setViewVisibility(R.id.progress_tv, View.INVISIBLE)
                }
                cusView?.setTextViewText(R.id.remind_hour_tv, LanguageDyGetStr.getDyLan(mContext, R.string.hour))
                cusView?.setTextViewText(R.id.remind_mins_tv,LanguageDyGetStr.getDyLan(mContext, R.string.minute) )
                // Posted again, now with the texts above: the post in createNotify came before them.
                manager?.notify(NOTIFICATION_ID, notification)
                // Checked after posting, so the finished state is drawn once before the loop
                // returns.
                if (!isRun) {
                    return@launch
                }
            }
        }

    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. Example: 3,723,000 ms gives
     * 1 h, 2 min, 3 s, so "01", "02", "03". Hours do not wrap at 24: 30 hours gives "30".
     */
    fun getResultTime(timeDifference: Long): Array<String> {
        val hour = (timeDifference / (1000 * 60 * 60)).toInt()
        val minutes = (timeDifference % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val seconds = (timeDifference % (1000 * 60) / 1000).toInt()
        return arrayOf(
                if (hour < 10) "0$hour" else hour.toString(),
                if (minutes < 10) "0$minutes" else minutes.toString(),
                if (seconds < 10) "0$seconds" else seconds.toString()
        )
    }

    /**
     * cancelNotify clears isRun and cancel() cancels the MainScope, which also cancels the ticker
     * job.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.i(IConfig.TAG, "服务onDestroy")
        cancelNotify()
        isBind = false
        cancel()
    }

    /**
     * Besides cancelling, it clears isRun so a running ticker exits after its current tick, and
     * sets manager to null until the next createNotify.
     */
    private fun cancelNotify() {
        isRun = false
        manager?.cancel(CHANNEL_ID, NOTIFICATION_ID)
        manager = null
    }

    private fun createNotify() {
        manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; the low-importance channel with its
        // sound set to null is created again on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance =NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_ID, "Front Desk Service Notification", importance)
            // 禁用声音
            channel.setSound(null, android.media.AudioAttributes.Builder()
                    .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
            manager?.createNotificationChannel(channel)
        }
        cusView = RemoteViews(
                "com.solbevio.btcontrol.en",
                R.layout.custom_if_fast_remind_notification_layout
        )
        val intent = Intent()
        intent.setClassName(this,"com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingMainActivity");
        // Opens the fasting main activity by class name when the notification is tapped;
        // FLAG_IMMUTABLE keeps the intent from being changed by the receiver.
        val hangIntent =PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_IMMUTABLE);
        notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(com.solbevio.btlib.R.string.app_name))
                .setContentText("remind in action")
                .setSmallIcon(R.mipmap.logo_v2) //设置图标
                .setContentIntent(hangIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSound(null)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle()) //使用自定义视图
                .setCustomContentView(cusView) //设置自定义视图 显示
                .build()
        // From API 34 on, startForeground is given a foreground service type, here remote
        // messaging.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(NOTIFICATION_ID, notification!!, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    /**
     * The client's handle to the service; its calls run on the service's own state.
     */
    inner class RemindBinder : Binder() {

        /**
         * Stores the context, then restarts the ticker with the new times. If manager is null, as
         * before the first createNotify, activeNotifications is read as null, so cancelNotify runs
         * first; startTime then sets isRun back to true.
         */
        fun updateView(context: Context, parameterData: ParameterData?) {
            mContext = context
            if (manager?.activeNotifications != null) {
                startTime(parameterData)
            } else {
                cancelNotify()
                startTime(parameterData)
            }
        }

        /**
         * Passing null stops the results from being sent without stopping the ticker.
         */
        fun setOnResultCallBack(onIfRemindCallback: IntermittentFastingRemind.OnIfRemindCallback?) {
            mOnIfRemindCallback = onIfRemindCallback
        }

        /**
         * Reflects the service's isBind flag, true from onBind until onDestroy.
         */
        val isBind: Boolean
            get() = this@IntermittentFastingRemindService.isBind
    }

}
