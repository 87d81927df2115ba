/*
 * Shows the entries of msgs in a TextView one after another, moving on every other second. A
 * CountDownTimer with a very long total drives the changes. index points at the next entry and
 * wraps to zero after the last one. showTips does not reset index, so a restarted rotation
 * continues where it stopped. stopTime and onDestroy cancel the timer.
 */
package com.solbevio.code.manager.tips

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.solbevio.code.MyAplication
import com.solbevio.code.presenter.IPresenter
import com.solbevio.code.util.LogUtil

/**
 * 文字轮换
 */
class MeasureTips : IPresenter {

    private val TAG = MeasureTips::class.java.simpleName

    private var index: Int = 0
    private var lastTime: Long = 0

    private val context: Context = MyAplication.context
    private val msgs = arrayOf("", "", "", "")

    private var countDownTimer: CountDownTimer? = null

    fun showTips(tv: TextView) {
        stopTime()
        // The very long total keeps the timer ticking every 1000 ms until it is cancelled.
        countDownTimer = object : CountDownTimer(10000000000L,1000){
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.i(TAG, "onTick:${millisUntilFinished}")
                // The text changes only when the remaining whole seconds are even. For example,
                // 9,999,999 seconds leaves the text as it is, and the next tick, 9,999,998, shows
                // msgs[index].
                if ((millisUntilFinished / 1000).toInt() % 2 == 0){
                    tv.text = msgs[index]
                    index ++
                    if (index >= msgs.size){
                        index = 0
                    }
                }

            }

            override fun onFinish() {
                LogUtil.i(TAG, "onFinish")
                // Clears the reference so that a later showTips or stopTime finds no timer.
                stopTime()

            }

        }
        countDownTimer!!.start()

    }

    fun stopTime(){
        countDownTimer?.cancel()
        countDownTimer = null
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
