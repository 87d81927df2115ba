/*
 * Creates and stores shareable images. generateShareBitmapFromLayout captures a ScrollView on the
 * main thread, writes it under a timestamped PNG name and hands the resulting path to a callback.
 * saveBitmapToSystemPics copies an image file into the system Pictures collection on a worker
 * thread and reports back on the main thread. setAppQrcode renders the app download link as a QR
 * code with the app logo into a cache file and shows it in an ImageView. Main-thread work goes
 * through one shared Handler.
 */
package com.solbevio.code.util;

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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片和文件分享
 */

public class ShareUtils {

    /**
     * Receives the saved screenshot path, or onFail when the view could not be captured; both are
     * called on the main thread.
     */
    public interface BitmapGenCallback {
        void onBitmapGot(String bitmapPath);

        void onFail();
    }

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, whatever thread
     * the caller is on.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     ** 根据UI截图生成图片
     **
     * @param context
     * @param scrollView
     * @param callback
     */
    public static void generateShareBitmapFromLayout(Context context, ScrollView scrollView, BitmapGenCallback callback) {
        // Posting moves the capture onto the UI thread, where views may be drawn; even when called
        // from the main thread, it runs later, after the current message.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ScreenUtils.getScrollViewBitmap(scrollView);
                if (bitmap != null) {
                    // The name has second precision, so two captures within the same second share
                    // a file name.
                    String cureentTime = TimeUtil.getCurrentTime("yyyyMMddHHmmss");
                    String imageName = cureentTime+".png";
                    ScreenUtils.storeShotToFile(bitmap,imageName);
                    // The reported path joins the share folder with the same name that was passed
                    // to storeShotToFile.
                    String filePath = FileUtil.PATH_PHOTO_SHARE+imageName;
                    if (callback != null) {
                        callback.onBitmapGot(filePath);
                    }
                } else {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        });
    }

    /**
     ** saves a bitmap to the system Pictures folder.
     **
     * @param context
     * @param imagePath 生成的图片预览路径
     */
    public static void saveBitmapToSystemPics(final Context context, final String imagePath, final Runnable onFinish) {
        // Work runs off the main thread. The toast and onFinish are posted back to it; the toast
        // is skipped when the bytes could not be written, and onFinish runs either way.
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                String currentTime = TimeUtil.getCurrentTime("yyyy-MM-dd-HH-mm-ss");
                // The same name is used as the title before Android 10 and as the display name
                // from Android 10 on.
                String imageName = "okok-"+currentTime;
                boolean saved = true;
                // Before Android 10 the platform call copies the file into the gallery; errors are
                // logged and count as not saved.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    try {
                        saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, imageName, "okok") != null;
                    } catch (Exception e) {
                        saved = false;
                        e.printStackTrace();
                    }
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    // IS_PENDING 1 hides the entry from other apps while the bytes are written. It
                    // is reset to 0 below, or the entry is removed if writing failed.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
                    ContentResolver resolver = context.getContentResolver();
                    Uri url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    boolean written = false;
                    if (url != null) {
                        try {
                            OutputStream fos = resolver.openOutputStream(url);
                            if (fos != null) {
                                // The file is decoded and re-encoded as PNG to match the image/png
                                // MIME type; a file that cannot be decoded leaves written false,
                                // so the entry is deleted.
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                if (bitmap != null) {
                                    written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                }
                                fos.close();
                            }
                        } catch (Exception e) {
                            written = false;
                            e.printStackTrace();
                        }
                    }
                    // Clearing first makes the update change only IS_PENDING, leaving the name and
                    // path as they are.
                    contentValues.clear();
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                    if (url != null) {
                        if (written) {
                            resolver.update(url, contentValues, null, null);
                        } else {
                            resolver.delete(url, null, null);
                            saved = false;
                        }
                    } else {
                        saved = false;
                    }
                }

                // Copied into a final local because the posted Runnable can only capture
                // effectively final variables.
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

    public static void setAppQrcode(Context context, ImageView ivQrCode) {

        if (ivQrCode == null || context == null) {
            return;
        }
        try {
            // The cache file has a fixed name, so each call overwrites the same QR image;
            // getCanonicalPath is the source of the IOException caught below.
            String appQrCodePath = new File(context.getCacheDir(), "okok.png").getCanonicalPath();
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_v2);
            // Builds a 1200 by 1200 code, so addLogo scales the launcher logo to 240 px wide.
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK,1200, 1200, bitmap, appQrCodePath);
            // The image is read back from the file just written, on the calling thread; decodeFile
            // gives null for a file it cannot decode.
            bitmap = BitmapFactory.decodeFile(appQrCodePath);
            ivQrCode.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
