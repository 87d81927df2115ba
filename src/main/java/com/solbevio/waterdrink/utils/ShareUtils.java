/*
 * Captures a ScrollView's content as a timestamped PNG file, and copies a PNG file into the
 * device's shared pictures. The capture runs on the main thread through a shared handler and
 * reports the stored path, or a failure, through BitmapGenCallback. The gallery save runs on a
 * worker thread and picks the legacy insertImage call or a pending MediaStore entry depending on
 * API level. It then posts a toast and the finish callback back to the main thread.
 */
package com.solbevio.waterdrink.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ScrollView;
import android.widget.Toast;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.R;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;

import java.io.OutputStream;

public class ShareUtils {

    /**
     * Both methods are invoked on the main thread, from inside the posted capture task.
     */
    public interface BitmapGenCallback {
        void onBitmapGot(String path);
        void onFail();
    }

    /**
     * Bound to the main looper, so work posted from any thread, including the save worker below,
     * runs on the UI thread.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void generateShareBitmapFromLayout(Context context, final ScrollView scrollView, final BitmapGenCallback callback) {
        // Because the capture is posted rather than run inline, the method returns at once and the
        // callback always arrives asynchronously.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // scrollView截图
                Bitmap bitmap = ScreenUtils.getScrollViewBitmap(scrollView);
                if (bitmap != null) {
                    // The pattern yields a 14-digit second-resolution name, so two captures within
                    // the same second share a file name.
                    String fileName = TimeUtil.getCurrentTime("yyyyMMddHHmmss")+".png";
                    ScreenUtils.storeShotToFile(bitmap, fileName);
                    // The path is rebuilt from the same file name rather than taken from
                    // storeShotToFile, so success is reported whenever a bitmap was captured.
                    String absolutePath = FileUtil.PATH_PHOTO_SHARE + fileName;
                    if (callback != null) {
                        callback.onBitmapGot(absolutePath);
                    }
                } else {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        });
    }


    public static void saveBitmapToSystemPics(final Context context, final String filePath, final Runnable onFinish) {
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                String shortName = "okok-" + TimeUtil.getCurrentTime("yyyy-MM-dd-HH-mm-ss");
                String description = "okok";
                boolean saved = true;
                // Below Android 10 the legacy call copies the file itself and signals failure with
                // a null result; any exception is also counted as not saved.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    try {
                        saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, shortName, description) != null;
                    } catch (Exception e) {
                        saved = false;
                        e.printStackTrace();
                    }
                } else {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, shortName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    // RELATIVE_PATH and IS_PENDING exist only from API 29; this branch guarantees
                    // that level, and the pending flag hides the row until its bytes are written.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    values.put(MediaStore.Images.Media.IS_PENDING, 1);
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (insertUri != null) {
                        boolean written = false;
                        try {
                            OutputStream outputStream = contentResolver.openOutputStream(insertUri);
                            if (outputStream != null) {
                                // Decoding and recompressing writes PNG bytes that match the MIME
                                // type set above; a null decode leaves written false, so the entry
                                // is deleted.
                                Bitmap newBitmap = BitmapFactory.decodeFile(filePath);
                                if (newBitmap != null) {
                                    written = newBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                }
                                outputStream.close();
                            }
                        } catch (Exception e) {
                            written = false;
                            e.printStackTrace();
                        }
                        // The entry never stays pending: it is published once written, or
                        // removed if writing failed.
                        values.clear();
                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                        if (written) {
                            contentResolver.update(insertUri, values, null, null);
                        } else {
                            contentResolver.delete(insertUri, null, null);
                            saved = false;
                        }
                    } else {
                        saved = false;
                    }
                }
                // Toast needs a looper thread, so it is posted back from the worker; onFinish also
                // runs on the UI thread. The toast is skipped when the bytes could not be written.
                final boolean showSuccess = saved;
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showSuccess) {
                            Toast.makeText(context, R.string.pic_save_success, Toast.LENGTH_LONG).show();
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
