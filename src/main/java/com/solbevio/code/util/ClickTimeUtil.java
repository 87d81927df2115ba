package com.solbevio.code.util;

import android.view.View;

/**
 * 防止快速重复点击
 */
public class ClickTimeUtil {

    // Clicks closer together than this (ms) are ignored.
    public static final int MIN_CLICK_DELAY_TIME = 500;

    public static View.OnClickListener getPerfectClickListener(View.OnClickListener listener) {
        return new PerfectClickListener(listener);
    }

    /**
     * Passes a click on to the wrapped listener unless the previous one was less than
     * MIN_CLICK_DELAY_TIME ago.
     */
    public static class PerfectClickListener implements View.OnClickListener {
        private final View.OnClickListener listener;
        private long lastClickTime = 0;

        public PerfectClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = now;
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        }
    }
}
