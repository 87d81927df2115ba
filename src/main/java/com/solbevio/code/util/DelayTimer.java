package com.solbevio.code.util;

import android.os.Handler;

/**
 * 延时触发：每次 check 重新计时，在最后一次 check 之后 delay 毫秒内没有新的 check 时，向 handler 发送一次消息
 */
public class DelayTimer {

    private static final int MSG_TIME_OUT = 0x1001;
    private final Handler handler;

    public DelayTimer(Handler handler) {
        this.handler = handler;
    }

    public void check(long delayMillis) {
        if (handler == null) {
            return;
        }
        handler.removeMessages(MSG_TIME_OUT);
        handler.sendEmptyMessageDelayed(MSG_TIME_OUT, delayMillis);
    }
}
