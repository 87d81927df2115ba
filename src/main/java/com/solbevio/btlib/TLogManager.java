/*
 * Turns on console and file logging in the IConfig singleton, with file size set to 5 * 1000 *
 * 1000 = 5,000,000 and IConfig's own tag.
 */
package com.solbevio.btlib;

import android.content.Context;

import com.solbevio.btlib.tlog.IConfig;

public class TLogManager {

    public static void initTLog(Context application) {
        IConfig.getInstance()
                .isShowLog(true)
                .isWriteLog(true)
                .fileSize(5 * 1000 * 1000L)
                .tag(IConfig.TAG);
    }

    public static void uploadTLog(Context application) {

    }

    public static void deleteFileTLog() {

    }
}
