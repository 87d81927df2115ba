/*
 * Fetches a URL over HttpURLConnection and stores the body at a local path, blocking the calling
 * thread until done. Bytes stream into a sibling file named path plus ".tmp". That file replaces
 * the target only after the whole body was written. The finally block removes any leftover temp
 * file and releases the stream and connection on every exit.
 */
package com.solbevio.code.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载（阻塞，需在子线程调用）
 */
public class HttpDownLoadUtils {
    private static final String TAG = "HttpDownLoadUtils";

    /**
     * Downloads url into the file at path. Written to a temporary file first, so a failed
     * download leaves no partial file behind. True when the file was saved.
     */
    public static boolean DownLoadFile(String url, String path) {
        if (url == null || path == null) {
            return false;
        }
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File tmp = new File(path + ".tmp");
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            // Only status 200 counts as success. Any other code, including other 2xx ones, is
            // logged and gives false before a temp file is created.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                LogUtil.e(TAG, "DownLoadFile " + url + " http " + code);
                return false;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            out.close();
            // Clearing out after closing it stops the finally block from closing the stream a
            // second time. The file must also be closed before renameTo moves it.
            out = null;
            if (target.exists()) {
                target.delete();
            }
            return tmp.renameTo(target);
        } catch (IOException e) {
            LogUtil.e(TAG, "DownLoadFile " + url + ": " + e.getMessage());
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // After a successful rename the temp file no longer exists, so this only deletes it
            // when the download or the rename failed.
            if (tmp.exists()) {
                tmp.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
