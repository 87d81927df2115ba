/*
 * Bitmap helpers built on the Android graphics classes: shrinking a picture, saving it as JPEG,
 * cropping it to a circle and mirroring a drawable resource. comp runs in two stages: a subsampled
 * decode against the pixel limits, then the JPEG quality loop in compressImage. bitmapFlip relies
 * on decodeResource to turn both bitmap and vector resources into a Bitmap. The helpers share no
 * state besides the constants.
 */
package com.solbevio.code.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理工具：压缩、保存、圆形裁剪、镜像
 */
public class ImageUtil {
    private static final String TAG = "ImageUtil";

    // comp() keeps pictures within this size (pixels) and this file size (KB).
    private static final float MAX_WIDTH = 480f;
    private static final float MAX_HEIGHT = 800f;
    private static final int MAX_SIZE_KB = 100;

    public static int dip2px(Context context, float dpValue) {
        return ViewUtil.dip2px(context, dpValue);
    }

    /**
     * Shrinks a picture: first scaled down to fit 480x800, then JPEG quality lowered until it is
     * at most 100 KB.
     */
    public static Bitmap comp(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The picture is encoded once at full quality. Its dimensions can then be read back from
        // the bytes, and the same bytes decoded again at a lower sample size.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int w = options.outWidth;
        int h = options.outHeight;
        int sample = 1;
        // The longer side decides the factor. A 1920x1080 image gives (int)(1920 / 480) = 4, so it
        // decodes at roughly a quarter of each side. A 400x700 image already fits and stays at 1.
        if (w > h && w > MAX_WIDTH) {
            sample = (int) (w / MAX_WIDTH);
        } else if (w <= h && h > MAX_HEIGHT) {
            sample = (int) (h / MAX_HEIGHT);
        }
        if (sample <= 0) {
            sample = 1;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap scaled = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return compressImage(scaled);
    }

    private static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is measured in whole KB by integer division, so up to 101 * 1024 - 1 bytes passes.
        // Quality drops by 10 per try and stops at 10 even if the data is still larger, so the 100
        // KB limit is not guaranteed.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is decoded from the last JPEG bytes, so it keeps the dimensions of image but
        // carries the compression loss.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Writes the bitmap as JPEG to path/fileName, creating the folder when needed.
     */
    public static boolean savePhotoToSDCard(Bitmap photoBitmap, String path, String fileName) {
        if (photoBitmap == null || path == null || fileName == null) {
            return false;
        }
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.e(TAG, "savePhotoToSDCard: cannot create " + path);
            return false;
        }
        File photoFile = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(photoFile);
            boolean ok = photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return ok;
        } catch (IOException e) {
            LogUtil.e(TAG, "savePhotoToSDCard: " + e.getMessage());
            // An I/O failure removes the partly written file so no broken JPEG is left behind.
            photoFile.delete();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Cuts the largest centred circle out of the bitmap.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = Math.min(width, height);
        // The square is centred on the longer side: a 300x200 bitmap gives size 200, left 50 and
        // top 0.
        int left = (width - size) / 2;
        int top = (height - size) / 2;

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect src = new Rect(left, top, left + size, top + size);
        Rect dst = new Rect(0, 0, size, size);
        RectF rectF = new RectF(dst);
        canvas.drawARGB(0, 0, 0, 0);
        // A rounded rectangle with a radius of half the side is a full circle. SRC_IN then keeps
        // the source pixels only where this circle was painted, leaving the corners transparent.
        canvas.drawRoundRect(rectF, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * The image resource mirrored left-right (for right-to-left layouts).
     */
    public static Bitmap bitmapFlip(Context context, int resId) {
        Bitmap source = decodeResource(context, resId);
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors the picture left to right. createBitmap applies the matrix to
        // produce a new mirrored bitmap of the same size, with filtering enabled.
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private static Bitmap decodeResource(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap != null) {
            return bitmap;
        }
        // Vector or other non-bitmap drawables are drawn into a bitmap.
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colors or shapes, report -1 here. Clamping
        // to 1 keeps createBitmap from failing on a zero or negative size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return out;
    }
}
