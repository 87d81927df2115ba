/*
 * Singleton countdown that ticks once per second on a java.util.Timer. After the third tick it
 * cancels itself and calls onHide on the listener.
 */
package com.solbevio.code.view.autoscollviewpage

import com.solbevio.code.util.LogUtil
import java.util.Timer
import java.util.TimerTask

object ViewPagerScrollTimer {
    private var timer: Timer? = null
    private const val TAG = "ViewPagerScrollTimer"

    /**
     * 开始倒计时
     */
    fun startCountdown(viewPagerListener: ViewPagerListener?) {
        var num = 0
        // Cancelling any earlier timer first makes a restart reset the count instead of running
        // two countdowns at once.
        timer?.cancel()
        timer = Timer()
        //启动计时器
        timer?.schedule(object : TimerTask() {
            override fun run() {
                num++
                LogUtil.i(TAG, "当时计数：$num")
                // The first tick comes at 1 s, so onHide fires about 3 s after start, on the
                // Timer's background thread.
                if (num >= 3) {
                    stopTimer(viewPagerListener)
                }
            }
        }, 1000, 1000)
    }

    /**
     * 停止计时器
     */
    fun stopTimer(viewPagerListener: ViewPagerListener?) {
        timer?.cancel()
        //倒计时结束，需要隐藏控件
        viewPagerListener?.onHide()
    }

}
