/*
 * Counts down, writes the remaining whole seconds into a TextView, and reports each tick and the
 * finish to a ScaleDownTimeListener. Only one CountDownTimer is held at a time. startTime cancels
 * any earlier timer, and stopTime or the IPresenter onDestroy callback cancels the current one.
 * The constructor flag stopSchedule is checked on each tick and stops the timer before the view is
 * updated.
 */
package com.solbevio.code.manager.time

import android.os.CountDownTimer
import android.widget.TextView
import android.content.Context
import com.solbevio.code.presenter.IPresenter
import com.solbevio.code.util.LogUtil

/**
 * 倒计时功能
 */
class ScaleDownTime(private var stopSchedule:Boolean) : IPresenter {

    private val TAG = ScaleDownTime::class.java.simpleName

    private var countDownTimer: CountDownTimer? = null

    /**
     * By default it runs for 30 seconds with a tick every second. Both values are in milliseconds.
     */
    fun startTime(context: Context, allTime: Long = 30 * 1000L, durationTime: Long = 1000L, timeTV: TextView, scaleDownTimeListener: ScaleDownTimeListener) {
        // Cancels any running countdown first so that two timers never update the same view.
        stopTime()
        countDownTimer = object : CountDownTimer(allTime,durationTime){
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.i(TAG, "onTick:${millisUntilFinished}")
                if (stopSchedule){
                    stopTime()
                    return
                }

                // Integer division drops the fraction. For example, 29,950 ms gives 29, so the
                // view shows "29s".
                val time = (millisUntilFinished / 1000).toInt()
                timeTV.text = "${time}s"

                scaleDownTimeListener.onDurationTime(time)
            }

            override fun onFinish() {
                LogUtil.i(TAG, "onFinish")
                // The reference is cleared before the listener runs, so the listener can call
                // startTime again.
                stopTime()
                scaleDownTimeListener.onFinish()

            }

        }
        countDownTimer!!.start()
    }

    fun stopTime() {
        countDownTimer?.cancel()
        countDownTimer = null

    }

    interface ScaleDownTimeListener {
        fun onDurationTime(duration: Int)
        fun onFinish()
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        stopTime()
    }
}
