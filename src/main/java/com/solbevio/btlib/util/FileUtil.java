package com.solbevio.btlib.util;

import android.content.Context;
import android.os.Environment;

import com.solbevio.btlib.BleAplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Files of the Bluetooth library (its log files). Paths such as IConfig.LOG_PARENT_PATH are
 * relative to the app's own folder of a given type (e.g. Environment.DIRECTORY_DOCUMENTS), see
 * getDiskDir.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The app's folder of the given type: on external storage when it is mounted, else under the
     * app's internal files folder. Never ends with a separator.
     */
    public static String getDiskDir(Context context, String type) {
        if (context == null) {
            return "";
        }
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(type);
        }
        if (dir == null) {
            dir = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Whether relPath exists inside the app's folder of dirType.
     */
    public static boolean isFileExist(String relPath, String dirType) {
        Context context = BleAplication.getContexts();
        if (context == null || relPath == null) {
            return false;
        }
        return new File(getDiskDir(context, dirType) + relPath).exists();
    }

    /**
     * Creates the folder relPath (and its parents) inside the app's folder of dirType.
     */
    public static File createSDDir(String relPath, String dirType) {
        Context context = BleAplication.getContexts();
        if (context == null || relPath == null) {
            return null;
        }
        File dir = new File(getDiskDir(context, dirType) + relPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The files and folders directly inside path, or null when path is no folder.
     */
    public static File[] getAllFiles(String path) {
        if (path == null) {
            return null;
        }
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return null;
        }
        return dir.listFiles();
    }

    public static boolean deletebyFileName(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Appends msg to the log file fileName (relative to the app's documents folder). A file that
     * would grow past maxSize bytes is started afresh with msg.
     */
    public static void writeLogFile(String msg, String fileName, long maxSize) {
        Context context = BleAplication.getContexts();
        if (context == null || msg == null || fileName == null) {
            return;
        }
        File file = new File(getDiskDir(context, Environment.DIRECTORY_DOCUMENTS) + fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        byte[] bytes = msg.getBytes(StandardCharsets.UTF_8);
        boolean append = !(maxSize > 0 && file.length() + bytes.length > maxSize);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
