/*
 * Decodes an image file at a reduced size and turns it upright. A bounds-only decode reads the
 * image size. A power-of-two sample size is then picked against the longer screen side, and the
 * full decode uses it. readPictureDegree maps the EXIF orientation tag to 0, 90, 180 or 270
 * degrees, which a Matrix applies.
 */
package com.solbevio.btcontrol.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import java.io.IOException;

/**
 * Loads a picture file at a size that suits the screen.
 */
public class ImagerCompressUtils {

    /**
     * Decodes the image at path, sampled down so that it is not much larger than the screen, and
     * turned upright as its EXIF orientation says. Returns null if the file cannot be decoded.
     */
    public static Bitmap adjustImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. An
        // unreadable file leaves them non-positive.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int imageSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Halves while the result stays at least the screen side. For example, maxSide 2340 and
        // imageSide 8000 give 2, because 8000/4 = 2000 falls below 2340. The maxSide guard stops
        // endless doubling when the screen size reads as zero.
        while (maxSide > 0 && imageSide / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        // The same options object is reused, so bounds-only mode must be switched off for the real
        // decode.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = readPictureDegree(path);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap may hand back the source itself, so the source is recycled only when a new
        // bitmap came back.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as normal. Flipped or transposed orientations fall to the
            // default and get no rotation.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
