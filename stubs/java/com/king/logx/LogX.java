/*
 * Stand-in for the LogX logging library (com.github.jenly1314:logx), which no registry serves: only
 * the members that the served zxing-lite 3.2.0 and camera-scan 1.2.0 classes call. Messages are
 * printf-style when arguments are given and go to android.util.Log under the tag "LogX".
 */
package com.king.logx;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

public final class LogX {

    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            return message + " " + Arrays.toString(args);
        }
    }
}
