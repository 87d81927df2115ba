package com.solbevio.btlib.util;

import android.util.Log;

import com.solbevio.btlib.ttlog.IConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log output of the Bluetooth library. Lines go to logcat while IConfig shows logs, and to the
 * daily log file (through IConfig's writer thread) while IConfig writes logs; TLogManager.initTLog
 * switches both on.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, "I", tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, "E", tag, msg);
    }

    private static void log(int priority, String level, String tag, String msg) {
        String safeTag = tag == null ? IConfig.TAG : tag;
        String safeMsg = msg == null ? "null" : msg;
        IConfig config = IConfig.getInstance();
        if (config.getIsShowLog()) {
            Log.println(priority, safeTag, safeMsg);
        }
        if (config.getIsWriteLog()) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
            config.writerMsg(time + " " + level + "/" + safeTag + ": " + safeMsg + "\n");
        }
    }
}
