/*
 * Two image helpers for sharing. One captures a scroll view's full content into a timestamped file
 * on the main thread and reports the path through a callback. The other copies an existing image
 * file into the device's shared pictures on a worker thread and then reports back. Both use the
 * static main-looper handler, so every callback, toast and finish task runs on the main thread.
 */
package com.solbevio.btcontrol.utils;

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
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The work is always deferred with post, even when called from the main thread, so the
     * callback never runs inside the caller's frame; the path handed on is built from
     * PATH_PHOTO_SHARE plus the same file name, so it must match where storeShotToFile writes.
     */
    public static void generateShareBitmapFromLayout(Context context, ScrollView scrollView, BitmapGenCallback callback){
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ScreenUtils.getScrollViewBitmap(scrollView);
                if(bitmap != null){
                    // Names have second resolution, so two captures within the same second get the
                    // same name.
                    String fileName = TimeUtil.getCurrentTime("yyyyMMddHHmmss") + ".png";
                    ScreenUtils.storeShotToFile(bitmap, fileName);
                    String bitmapPath = FileUtil.PATH_PHOTO_SHARE + fileName;
                    if(callback != null){
                        callback.onBitmapGot(bitmapPath);
                    }
                }else{
                    if(callback != null){
                        callback.onFail();
                    }
                }

            }
        });
    }

    /**
     * Copies the image at imagePath into the system pictures on a worker thread. Afterwards, on
     * the main thread, shows the success toast unless the bytes could not be written, and runs
     * finishTask either way.
     */
    public static void saveBitmapToSystemPics(Context context, String imagePath, Runnable finishTask){

        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                // This is a display name only, without an extension; on Android 10 and later the
                // MIME type is set separately.
                String fileName = "okok-" + TimeUtil.getCurrentTime("yyyy-MM-dd-HH-mm-ss");
                boolean saved = true;
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                    try {
                        // insertImage returns null when the row could not be created, and that is
                        // mapped to a failed save.
                        saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, fileName, "okok") != null;
                    }catch (Exception e){
                        saved = false;
                        e.printStackTrace();
                    }

                }else{
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    // A pending entry stays hidden from other apps until its bytes are written;
                    // the flag is cleared at the end, or the entry is removed if writing failed.
                    values.put(MediaStore.Images.Media.IS_PENDING, 1);

                    ContentResolver resolver = context.getContentResolver();
                    // A null Uri means the entry could not be created; nothing is written and the
                    // save counts as failed.
                    Uri url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    boolean written = false;

                    if(url != null){
                        try{
                            OutputStream outputStream = resolver.openOutputStream(url);
                            if(outputStream != null){
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                if(bitmap != null){
                                    // The source file is decoded and re-encoded as PNG to match
                                    // the MIME type above; written stays false if the file cannot
                                    // be decoded.
                                    written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                }
                                outputStream.close();

                            }
                        }catch (Exception e){
                            written = false;
                            e.printStackTrace();
                        }
                    }

                    // Cleared so that the update below changes only IS_PENDING and does not resend
                    // the name, type and path.
                    values.clear();

                    values.put(MediaStore.Images.Media.IS_PENDING, 0);

                    if(url != null){
                        if(written){
                            resolver.update(url, values, null, null);
                        }else{
                            resolver.delete(url, null, null);
                            saved = false;
                        }
                    }else{
                        saved = false;
                    }

                }

                // Copied into a final local because the anonymous Runnable can capture only final
                // or effectively final variables, and saved is reassigned above.
                final boolean showSuccess = saved;
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(showSuccess){
                            Toast.makeText(context, R.string.pic_save_success, Toast.LENGTH_LONG).show();
                        }

                        if(finishTask != null){
                            finishTask.run();
                        }
                    }
                });
            }
        });
    }

    /**
     * For each generate call exactly one method runs, on the main thread: onBitmapGot with the
     * file path, or onFail when the view yielded no bitmap.
     */
    public interface BitmapGenCallback {
        void onBitmapGot(String bitmapPath);
        void onFail();
    }
}
