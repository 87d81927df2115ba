/*
 * Sets up file logging at startup: it enables logging, makes sure the log folder exists, starts
 * the writer thread, removes dated log files outside a ten-day window, and registers a receiver
 * that recreates the folder when a matching broadcast arrives.
 */
package com.solbevio.btlib.ttlog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;

import com.solbevio.btlib.BleAplication;
import com.solbevio.btlib.util.FileUtil;
import com.solbevio.btlib.util.TimeUtil;

import java.io.File;

public class TLogManager {
    public static RepeatCeartFilder repeatCeartFilder;
    public static final String ReCreatFilderAction = "RECREATFILDERACTION";
    public static boolean isRegister = false;

    public static void initTLog(Context context) {


        // The size limit is 100 * 1000 * 5000 = 500,000,000, computed in int and widened to long,
        // and the tag is set to its current value.
        IConfig.getInstance().isShowLog(true).isWriteLog(true).fileSize(100 * 1000 * 5000).tag(IConfig.TAG);
        if (!FileUtil.isFileExist(IConfig.LOG_PARENT_PATH, Environment.DIRECTORY_DOCUMENTS)) {//先创建日志的文件夹
            FileUtil.createSDDir(IConfig.LOG_PARENT_PATH, Environment.DIRECTORY_DOCUMENTS);
        }
        IConfig.getInstance().startWiterMsgThread();//打开日志记录线程

        File[] files = FileUtil.getAllFiles(FileUtil.getDiskDir(BleAplication.getContexts(), Environment.DIRECTORY_DOCUMENTS) + IConfig.LOG_PARENT_PATH);
        long cuTime = TimeUtil.getTimestamp(TimeUtil.getCurDate("yyyy-MM-dd"), "yyyy-MM-dd");
        // This is midnight ten days before today, the lower bound of the range that is kept.
        long befor7DayTime = TimeUtil.getTimestamp(TimeUtil.minusDay(TimeUtil.getCurDate("yyyy-MM-dd"), 10), "yyyy-MM-dd");
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName().replace(".txt", "").trim();
                long curTime = TimeUtil.getTimestamp(fileName, "yyyy-MM-dd");
                // Files named for a date earlier than that bound or later than today are deleted,
                // so today and the ten previous days are kept.
                if (curTime < befor7DayTime || curTime > cuTime) {//当前日志文件不在10天之内
                    FileUtil.deletebyFileName(files[i]);
                }
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ReCreatFilderAction);
        repeatCeartFilder = new RepeatCeartFilder();
        // The three-argument registerReceiver overload that takes a flags value exists from API
        // 26, so older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 26) {
            BleAplication.getContexts().registerReceiver(repeatCeartFilder, filter, Context.RECEIVER_EXPORTED);
        } else {
            BleAplication.getContexts().registerReceiver(repeatCeartFilder, filter);
        }
        isRegister = true;
    }

    public static class RepeatCeartFilder extends BroadcastReceiver {

        private RepeatCeartFilder() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!FileUtil.isFileExist(IConfig.LOG_PARENT_PATH, Environment.DIRECTORY_DOCUMENTS)) {//先创建日志的文件夹
                FileUtil.createSDDir(IConfig.LOG_PARENT_PATH, Environment.DIRECTORY_DOCUMENTS);
            }
        }
    }

}
