/*
 * Holds process-wide logging settings in a single instance and runs a background writer that
 * appends queued messages to a daily log file. Callers chain the setters, call
 * startWiterMsgThread, and then pass lines to writerMsg, which only enqueues them. The writer
 * thread takes each message in order and hands it to FileUtil with the current file name and size
 * limit. stopWriterThread interrupts that thread to end its loop.
 */
package com.solbevio.btlib.ttlog;

import com.solbevio.btlib.util.FileUtil;
import com.solbevio.btlib.util.TimeUtil;

import java.util.concurrent.LinkedBlockingDeque;

public class IConfig {

    public static final String LOG_PARENT_PATH = "/solbevio/log/";
    public static final String LOG_ZIP_TEMP_PARENT_PATH = "/solbevio/log_zip/";

    private static final IConfig ourInstance = new IConfig();
    /**
     * Because the lock is static, it serializes calls to FileUtil.writeLogFile across all writer
     * threads.
     */
    private static Object logWriteLock = new Object();

    public static IConfig getInstance() {
        return ourInstance;
    }

    private IConfig() {
    }

    public static String TAG = "OKOK_LOG";
    private boolean SHOW_LOG = false;
    private boolean WRITE_LOG = false;
    private long fileSize = 100 * 1000;
    private WriterThread writerThread;
    private Thread thread;

    /**
     * Each call builds a fresh queue and thread, and writerMsg feeds only the newest one.
     */
    public void startWiterMsgThread() {
        writerThread = new WriterThread();
        thread = new Thread(writerThread);
        thread.start();
    }

    /**
     * Messages passed before startWiterMsgThread are discarded.
     */
    public void writerMsg(String msg) {
        if (writerThread != null) {
            writerThread.setMsg(msg);
        }
    }

    public void stopWriterThread() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * The date is read on every write, so output moves to a new file when the day changes.
     */
    public static String getFileName() {
        return LOG_PARENT_PATH + TimeUtil.getCurDate("yyyy-MM-dd") + ".txt";
    }

    public IConfig isShowLog(boolean showLog) {
        SHOW_LOG = showLog;
        return this;
    }

    public boolean getIsShowLog() {
        return SHOW_LOG;
    }

    public IConfig isWriteLog(boolean writeLog) {
        WRITE_LOG = writeLog;
        return this;
    }

    public boolean getIsWriteLog() {
        return WRITE_LOG;
    }

    public IConfig fileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public long getFileSize() {
        return fileSize;
    }

    public IConfig tag(String tag) {
        TAG = tag;
        return this;
    }

    public String getTag() {
        return TAG;
    }

    private class WriterThread implements Runnable {

        private LinkedBlockingDeque<String> list = new LinkedBlockingDeque<>();

        public void setMsg(String msg) {
            list.add(msg);
        }

        @Override
        public void run() {
            while (!Thread.interrupted()) {
                try {
                    String msg = list.take();
                    synchronized (logWriteLock) {
                        FileUtil.writeLogFile(msg, getFileName(), getFileSize());
                    }
                } catch (InterruptedException e) {
                    // This restores the flag that take's exception cleared, so the while check
                    // sees it and the loop ends.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
