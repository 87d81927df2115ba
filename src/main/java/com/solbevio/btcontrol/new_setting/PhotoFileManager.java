/*
 * Reads the picked image through the content resolver, writes a compressed JPEG copy to the
 * external cache (or the internal cache when there is none), and then either reports that copy or
 * hands it to the cropper. clipOutFilePath is the only state shared between the two result steps:
 * it is set just before the crop starts and read when the crop result comes back. Any failure
 * along the way, such as a cancelled picker, an unreadable image or a missing output file, ends
 * silently with no callback.
 */
package com.solbevio.btcontrol.new_setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.solbevio.btcontrol.clipimage.ClipImageActivity;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LogUtil;

import java.io.File;

/**
 * Picks one image from the album. toAlum opens the picker with request code 0; the host passes its
 * activity results to toAlumBack, which compresses the chosen image into the external cache and
 * reports the file path through OnAlumCallBack.onAlum. With isClip (the two-argument form, used for
 * avatars) the copy is first cropped square in ClipImageActivity (request code 2).
 */
public class PhotoFileManager {

    private static final String TAG = "PhotoFileManager";
    private static final int REQUEST_ALUM = 0;
    private static final int REQUEST_CLIP = 2;

    private final Activity activity;
    private final OnAlumCallBack onAlumCallBack;
    private final boolean isClip;
    /**
     * Set by toClipImage before the crop starts; because the path lives only here, the crop result
     * is reported only when it reaches this same instance.
     */
    private String clipOutFilePath;

    public interface OnAlumCallBack {
        void onAlum(String path);
    }

    /**
     * The short form always crops.
     */
    public PhotoFileManager(Activity activity, OnAlumCallBack onAlumCallBack) {
        this(activity, onAlumCallBack, true);
    }

    public PhotoFileManager(Activity activity, OnAlumCallBack onAlumCallBack, boolean isClip) {
        this.activity = activity;
        this.onAlumCallBack = onAlumCallBack;
        this.isClip = isClip;
    }

    /**
     * 跳转相册
     */
    public void toAlum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALUM);
    }

    /**
     * 相册及裁剪回调
     */
    public void toAlumBack(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or crop is dropped for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALUM) {
            if (data == null || data.getData() == null) {
                return;
            }
            File file = saveCompressed(data.getData());
            if (file == null) {
                return;
            }
            if (isClip) {
                toClipImage(file);
            } else if (onAlumCallBack != null) {
                onAlumCallBack.onAlum(file.getPath());
            }
        } else if (requestCode == REQUEST_CLIP) {
            // The crop result is reported only if its output file was actually written.
            if (!TextUtils.isEmpty(clipOutFilePath) && new File(clipOutFilePath).exists()
                    && onAlumCallBack != null) {
                onAlumCallBack.onAlum(clipOutFilePath);
            }
        }
    }

    private File saveCompressed(Uri uri) {
        Context context = activity.getApplicationContext();
        Bitmap bitmap;
        try {
            // A URI that cannot be decoded is logged and yields null, so the caller stops without
            // a callback.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            LogUtil.e(TAG, "read image failed " + e);
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap compBitmap = ImageUtil.comp(bitmap);
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The name has the form PhotoFileManager_<millis>.jpg, so each pick gets a new file.
        String fileName = TAG + "_" + System.currentTimeMillis() + ".jpg";
        ImageUtil.savePhotoToSDCard(compBitmap, dir.getPath(), fileName);
        // Only the compressed copy is kept; the full-size bitmap is released once it has been
        // saved.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        File file = new File(dir, fileName);
        // A save that wrote nothing is detected by the file being absent.
        return file.exists() ? file : null;
    }

    private void toClipImage(File file) {
        Context context = activity.getApplicationContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        clipOutFilePath = new File(dir, TAG + "_clip_" + System.currentTimeMillis() + ".jpg").getPath();
        ClipImageActivity.prepare()
                .aspectX(1)
                .aspectY(1)
                .isCircle(true)
                .inputPath(file.getPath())
                .outputPath(clipOutFilePath)
                .startForResult(activity, REQUEST_CLIP);
    }
}
