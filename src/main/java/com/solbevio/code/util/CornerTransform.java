/*
 * Glide transformation that center-crops a bitmap to the target size and then rounds its corners
 * by a radius in pixels. The radius is the only state. equals, hashCode and updateDiskCacheKey all
 * derive from the fixed ID plus that radius, so Glide's memory and disk caches treat two instances
 * with the same radius as the same transformation.
 */
package com.solbevio.code.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：居中裁剪后加圆角（半径单位 px）
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "com.solbevio.code.util.CornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The radius is rounded to whole pixels: 7.6 gives 8, and 0.4 gives 0, which returns the
        // crop without rounding.
        int roundingRadius = Math.round(radius);
        if (roundingRadius <= 0) {
            return cropped;
        }
        return TransformationUtils.roundedCorners(pool, cropped, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The 4 bytes of the float (big-endian, ByteBuffer's default) follow the ID bytes.
        // Changing this layout changes every disk cache key, so existing cached entries stop
        // matching.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
