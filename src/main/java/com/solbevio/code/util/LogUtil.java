package com.solbevio.code.util;

import android.util.Log;

/**
 * 日志工具类：统一的 Log 输出，可整体关闭
 */
public class LogUtil {

    // Set to false to silence every app log line at once.
    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(safeTag(tag), safeMsg(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(safeTag(tag), safeMsg(msg));
        }
    }

    // Log rejects a null tag or message, so both are replaced by printable text.
    private static String safeTag(String tag) {
        return tag == null ? "LogUtil" : tag;
    }

    private static String safeMsg(String msg) {
        return msg == null ? "null" : msg;
    }
}
