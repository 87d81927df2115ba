/*
 * Copies a file into the system Documents area under a new timestamped name. If the context is
 * missing, or on Android 9 and older a storage permission is missing, onFinish runs right away on
 * the caller's thread and nothing is copied. Otherwise the copy runs on a worker thread: up to
 * Android 9 it is a direct file copy into the public Documents directory, and from Android 10 on
 * it goes into a MediaStore Files entry. A success toast and onFinish are then posted to the main
 * thread, with the toast shown only when the copy finished.
 */
package com.solbevio.code.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片和文件分享
 */

public class ShareUtils2 {

    private static final String TAG = "ShareUtils2";

    /**
     * Public and non-final; ShareUtils.setAppQrcode encodes this link into the app QR code.
     */
    public static String SHARE_APP_LINK = "http://www.scale-app.example/app/app_down_international.html";

    /**
     * Main-looper handler that brings the toast and onFinish back to the UI thread.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     ** saves a file to the system Documents folder.
     *
     * @param context
     * @param docPath 要保存的文件路径
     */
    public static void saveFileToSystemDocs(final Context context, final String docPath, final Runnable onFinish) {

        if (context == null) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }

        // Up to Android 9 the public directory is written with plain file APIs, which need both
        // storage permissions; newer versions go through MediaStore and skip this check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }

        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                File originalFile = new File(docPath);
                String currentTime = TimeUtil.getCurrentTime("yyyy-MM-dd-HH-mm-ss-");
                // The original file name is kept at the end, after the prefix and a timestamp
                // ending in a dash, so its extension survives.
                String docName = "okok-" + currentTime + originalFile.getName();
                boolean copied = false;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    File docFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    if (!docFile.exists()) {
                        // If the directory still does not exist, opening the output stream throws,
                        // and the catch below cleans up.
                        docFile.mkdirs();
                    }
                    docFile = new File(docFile, docName);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(docFile);
                         FileInputStream fileInputStream = new FileInputStream(originalFile)) {
                        byte[] bytes = new byte[1024];
                        int len;
                        // read returns -1 at end of file, which ends the loop; each pass writes
                        // only the len bytes actually read.
                        while ((len = fileInputStream.read(bytes)) > 0) {
                            fileOutputStream.write(bytes, 0, len);
                        }
                        copied = true;
                    } catch (Exception e) {
                        // Copy errors are logged, the partial file is removed and no toast shows.
                        e.printStackTrace();
                        LogUtil.i(TAG, e.toString());
                        copied = false;
                        docFile.delete();
                    }

                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, docName);
                    contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, "*/*");
                    contentValues.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS);
                    // IS_PENDING 1 keeps the entry hidden while the bytes are written. It is reset
                    // to 0 below once the copy succeeds; a failed entry is deleted instead.
                    contentValues.put(MediaStore.Files.FileColumns.IS_PENDING, 1);
                    ContentResolver resolver = context.getContentResolver();
                    Uri docUri;
                    // Entries go into the external Files collection, and RELATIVE_PATH places them
                    // under Documents.
                    docUri = MediaStore.Files.getContentUri("external");
                    if (docUri != null) {
                        docUri = resolver.insert(docUri, contentValues);
                    }
                    if (docUri != null) {
                        try (OutputStream fos = resolver.openOutputStream(docUri)) {
                            // A null stream leaves copied false, so the entry is deleted below
                            // just like a failed copy.
                            if (fos != null) {
                                try (FileInputStream fileInputStream = new FileInputStream(originalFile)) {
                                    byte[] bytes = new byte[1024];
                                    int len;
                                    while ((len = fileInputStream.read(bytes)) > 0) {
                                        fos.write(bytes, 0, len);
                                    }
                                }
                                copied = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            copied = false;
                        }
                        if (!copied) {
                            resolver.delete(docUri, null, null);
                            // Setting docUri to null skips the IS_PENDING update for the deleted
                            // entry.
                            docUri = null;
                        }
                    }
                    contentValues.clear();
                    // After clear, only IS_PENDING is sent, so the update publishes the entry
                    // without changing its other columns.
                    contentValues.put(MediaStore.Files.FileColumns.IS_PENDING, 0);
                    if (docUri != null) {
                        resolver.update(docUri, contentValues, null, null);
                    }
                }

                // Final copy so the posted Runnable can capture the result.
                final boolean saved = copied;
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            Toast.makeText(context, R.string.doc_save_success, Toast.LENGTH_LONG).show();
                        }
                        if (onFinish != null) {
                            onFinish.run();
                        }
                    }
                });
            }
        });
    }

}
