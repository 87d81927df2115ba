/*
 * Gets an image from the camera or the gallery, crops it to a chosen aspect ratio and shrinks it,
 * then hands the file path to a Callback. The host activity must forward its activity results to
 * parsePickerResult, which steps by request code: 0 for a gallery pick, 1 for the camera shot
 * stored in photoFile, 2 for the finished crop. The aspect ratio, the camera file and the crop
 * output path are kept in fields between these steps, so one helper should serve one pick at a
 * time.
 */
package com.solbevio.btcontrol.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.solbevio.btcontrol.clipimage.ClipImageActivity;
import com.solbevio.btcontrol.nutriscale.dialog.SelectPhotoTypeDialog;
import com.solbevio.btcontrol.nutriscale.utils.CameraHelp;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class ImagePickerHelper {

    private static final String TAG = "ImagePickerHelper";

    private Callback mCallback;

    /**
     * Assigned once and never changed; in parsePickerResult it only gates the gallery branch,
     * which reads the picked image from the result intent instead.
     */
    private Uri imageUri = Uri.fromFile(new File(FileUtil.PATH_PICTURE, FileUtil.PICTURE_TMP_IMAGE_NAME));

    /**
     * Set by toClipImage and read when the crop returns with request code 2.
     */
    private String clipOutFilePath;

    private SelectPhotoTypeDialog selectPhotoTypeDialog;

    private Activity mActivity;

    private CameraHelp cameraHelp;
    /**
     * Temp file the camera writes into; read when the result returns with request code 1.
     */
    private File photoFile;

    /**
     * Ratio from the last toSelectImage or pickImageFromAlbum call, passed on to the crop screen.
     */
    private int aspectX;
    private int aspectY;

    public ImagePickerHelper(Activity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
        cameraHelp = new CameraHelp(activity);
    }

    public interface Callback {
        void onImageGot(String imageSavePath);
    }


    /**
     * The dialog is created once and reused; the crop later reads aspectX and aspectY from the
     * fields, so a later call with a new ratio still takes effect.
     */
    public void toSelectImage(int _X, int _Y) {
        this.aspectX = _X;
        this.aspectY = _Y;

        if (selectPhotoTypeDialog == null) {
            selectPhotoTypeDialog = new SelectPhotoTypeDialog(mActivity, new SelectPhotoTypeDialog.OpCallback() {
                @Override
                public void onSelect(String key) {
                    // Key "0" means camera: a new temp file is created and exposed through
                    // FileUtil.getUriForFile; if creating it fails, only a log entry is written
                    // and no capture starts.
                    if (key.equals("0")) {
                        try {
                            photoFile = createImageFile();
                            Uri photoURI = FileUtil.getUriForFile(mActivity.getApplicationContext(), photoFile);
                            cameraHelp.startCapture(photoURI);
                        } catch (IOException ex) {
                            LogUtil.e(TAG, "Error occurred while creating the file." + ex.toString());
                        }
                    } else {
                        // 图库
                        Intent openIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
                        openIntent.setType("image/*");
                        // Request code 0 makes the result arrive in the gallery branch of
                        // parsePickerResult.
                        mActivity.startActivityForResult(openIntent, 0);
                    }

                }
            });
        }

        // Keeps repeated calls from showing the same dialog twice.
        if (!selectPhotoTypeDialog.isShowing()) {
            selectPhotoTypeDialog.show();
        }

    }

    /**
     * Opens the gallery directly, without the camera-or-gallery dialog. The picked image comes
     * back through parsePickerResult with request code 0 and is cropped to _X:_Y.
     */
    public void pickImageFromAlbum(int _X, int _Y) {
        this.aspectX = _X;
        this.aspectY = _Y;

        Intent openIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
        openIntent.setType("image/*");
        mActivity.startActivityForResult(openIntent, 0);
    }

    /**
     * createTempFile inserts a unique number between prefix and suffix, so each call yields a new
     * file; the picture folder is created first if it is absent.
     */
    private File createImageFile() throws IOException {
        long timeStamp = System.currentTimeMillis();

        String filePath = FileUtil.PATH_PICTURE;
        File storageDir = new File(filePath);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(
                TAG + "_" + timeStamp,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    public void parsePickerResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and the stored fields stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            Context mContext = mActivity.getApplicationContext();

            switch (requestCode) {
                case 0:

                    if (imageUri != null) {
                        // The picked content URI is loaded through the content resolver, and
                        // ImageUtil.comp produces the version that gets saved.
                        Uri uri = data.getData();

                        Bitmap bitmap = null;
                        ContentResolver resolver = mContext.getContentResolver();
                        bitmap = getBitmapFromUri(uri, resolver);
                        if (bitmap != null) {
                            Bitmap compBitmap = ImageUtil.comp(bitmap);

                            String filePath = FileUtil.PATH_PICTURE;
                            File storageDir = new File(filePath);
                            if (!storageDir.exists()) {
                                storageDir.mkdirs();
                            }

                            String fileName = TAG + "_" + System.currentTimeMillis() + ".jpg";

                            // The copy is written to the external cache directory, not to the
                            // picture folder created above; requireNonNull throws if that
                            // directory is unavailable.
                            String path = Objects.requireNonNull(mContext.getExternalCacheDir()).getPath();
                            LogUtil.i(TAG, "filePath:" + filePath + "fileName" + fileName);

                            ImageUtil.savePhotoToSDCard(compBitmap, path, fileName);

                            // The decoded original is recycled after saving; only the saved file
                            // is used from here on.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }

                            File f = new File(path, fileName);
                            toClipImage(f);
                        }
                    }

                    break;
                case 1:
                    // photoFile is set only by the camera branch, so a camera result without it is
                    // ignored.
                    if (photoFile != null) {
                        toClipImage(photoFile);
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(clipOutFilePath)) {
                        // The crop output is downscaled, and the callback gets the canonical path
                        // of the scaled file, or of the crop output when no scaling was done.
                        File targetFile = compressAndSaveImage(new File(clipOutFilePath));
                        if (mCallback != null && targetFile != null) {
                            try {
                                mCallback.onImageGot(targetFile.getCanonicalPath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    break;
            }
        }
    }

    private void toClipImage(File f) {
        if (f != null && mActivity != null) {
            Context context = mActivity.getApplicationContext();
            ClipImageActivity.ClipOptions localClipOptions = ClipImageActivity.prepare()
                    //设置裁剪区域比例
                    .aspectX(aspectX)
                    .aspectY(aspectY)
                    //设置是否显示圆形裁剪区域
                    .isCircle(false);
            String fromFilePath = f.getPath();
            String fileName = TAG + "_clip_" + System.currentTimeMillis() + ".jpg";
            // Each crop gets a new file name from the current time, and the path is kept for the
            // request-code-2 step.
            clipOutFilePath = new File(context.getExternalCacheDir(), fileName).getPath();
            String toFilePath = clipOutFilePath;

            // Request code 2 brings the cropped result back to parsePickerResult.
            localClipOptions.inputPath(fromFilePath).outputPath(toFilePath).startForResult(mActivity, 2);
        }
    }

    /**
     * Returns null when the image cannot be loaded, and the caller then skips the crop.
     */
    private Bitmap getBitmapFromUri(Uri uri, ContentResolver resolver) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only images wider than 400 pixels are scaled, to width 400 with the height scaled in
     * proportion; if anything fails, or no scaling is needed, the input file is returned
     * unchanged.
     */
    private File compressAndSaveImage(File imageFile) {
        try {
            // 1. Decode the bitmap from the image file.
            Bitmap originalBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

            if (originalBitmap != null) {
                int originalWidth = originalBitmap.getWidth();
                int originalHeight = originalBitmap.getHeight();

                // 2. Check if the original width is greater than 400.
                if (originalWidth > 400) {
                    // 3. Calculate the new height proportionally.
                    int newWidth = 400;
                    // E.g. 1200x900 gives 900 / 1200 * 400 = 300, so the result is 400x300; the
                    // float division keeps the ratio until the cast truncates.
                    int newHeight = (int) ((float) originalHeight / originalWidth * newWidth);

                    // 4. Scale the original bitmap to the new dimensions.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);

                    // 5. Save the scaled bitmap to a new file.
                    File targetFile = createImageFile();
                    try (OutputStream os = new FileOutputStream(targetFile)) {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.e(TAG, "Error saving bitmap to file." + e.toString());
                        // On a write failure the original file is returned and left in place.
                        return imageFile;
                    }

                    // Release the bitmap resources.
                    originalBitmap.recycle();
                    // delete source file
                    imageFile.delete();
                    return targetFile; // Successfully scaled and saved the image.
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error compressing and saving image." + e.toString());
            return imageFile;
        }

        return imageFile; // Not decoded or no scaling needed, return the original file.
    }
}
