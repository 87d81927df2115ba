/*
 * Recolors bitmaps pixel by pixel. Each method returns null for null input; otherwise it works on
 * a mutable ARGB_8888 copy and returns that copy, leaving the source bitmap untouched.
 * replaceBitmapColor and replacePixelColor keep each pixel's own alpha and swap in newColor's RGB,
 * the latter only where the pixel's RGB equals oldColor's. replaceBitmapColorOverrideAlpha also
 * scales each pixel's alpha by newColor's alpha.
 */
package com.solbevio.code.util;

import android.graphics.Bitmap;

public class BitmapUtils {
    // 通用方法：修改Bitmap所有像素的颜色
    public static Bitmap replaceBitmapColor(Bitmap sourceBitmap, int newColor) {
        if (sourceBitmap == null) return sourceBitmap;

        // 复制原始Bitmap，使用ARGB_8888格式以保留透明度
        Bitmap newBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // 获取图片的宽和高
        int width = newBitmap.getWidth();
        int height = newBitmap.getHeight();

        // 遍历每一个像素，将其颜色修改为新颜色
        for (int x = 0; x < width; x++) {
            // Every pixel costs one getPixel and at most one setPixel call, so work grows with
            // width times height: a 100x100 bitmap takes 10,000 reads.
            for (int y = 0; y < height; y++) {
                // 获取当前像素的颜色（主要用于保留透明度）
                int sourceColor = newBitmap.getPixel(x, y);

                // 保留原始的透明度（Alpha通道）
                int alpha = sourceColor & 0xff000000;  // 获取Alpha通道的值

                // 将新颜色的RGB值与原始的Alpha值合并
                int modifiedColor = alpha | (newColor & 0x00ffffff);

                // 设置该位置的像素为修改后的颜色
                newBitmap.setPixel(x, y, modifiedColor);
            }
        }

        // 返回修改后的Bitmap
        return newBitmap;
    }


    /**
     * 替换Bitmap中的所有指定颜色的像素为新的颜色
     *
     * @param sourceBitmap 原始Bitmap
     * @param oldColor     要替换的颜色
     * @param newColor     替换后的颜色
     * @return 修改后的Bitmap
     */
    public static Bitmap replacePixelColor(Bitmap sourceBitmap, int oldColor, int newColor) {
        if (sourceBitmap == null) return sourceBitmap;

        // 复制原始Bitmap，使用ARGB_8888格式以保留透明度
        Bitmap newBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // 获取图片的宽和高
        int width = newBitmap.getWidth();
        int height = newBitmap.getHeight();

        // 遍历每一个像素，替换特定颜色
        for (int x = 0; x < width; x++) {
            // Example: oldColor 0xFFFF0000 matches a pixel 0x80FF0000, since both RGB parts are
            // 0xFF0000; with newColor 0xFF00FF00 the pixel becomes 0x8000FF00.
            for (int y = 0; y < height; y++) {
                // 获取当前像素的颜色
                int currentColor = newBitmap.getPixel(x, y);

                // 仅替换RGB值相同的颜色，忽略透明度
                if ((currentColor & 0x00ffffff) == (oldColor & 0x00ffffff)) {
                    // 保留原始的透明度（Alpha通道）
                    int alpha = currentColor & 0xff000000;

                    // 将新颜色的RGB值与原始的Alpha值合并
                    int modifiedColor = alpha | (newColor & 0x00ffffff);

                    // 设置该位置的像素为修改后的颜色
                    newBitmap.setPixel(x, y, modifiedColor);
                }
            }
        }

        // 返回修改后的Bitmap
        return newBitmap;
    }

    /**
     * Paints every pixel with newColor, alpha included: the result's alpha is the source alpha
     * scaled by newColor's alpha, so transparent parts stay transparent.
     */
    public static Bitmap replaceBitmapColorOverrideAlpha(Bitmap sourceBitmap, int newColor) {
        if (sourceBitmap == null) return sourceBitmap;

        Bitmap newBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = newBitmap.getWidth();
        int height = newBitmap.getHeight();
        // The unsigned shift and mask give newColor's alpha as a value from 0 to 255.
        int newAlpha = (newColor >>> 24) & 0xff;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int sourceAlpha = (newBitmap.getPixel(x, y) >>> 24) & 0xff;
                // Integer math keeps alpha in 0..255: source 128 with newAlpha 255 stays 128,
                // while with newAlpha 128 it gives 16384/255 = 64.
                int alpha = sourceAlpha * newAlpha / 255;
                newBitmap.setPixel(x, y, (alpha << 24) | (newColor & 0x00ffffff));
            }
        }
        return newBitmap;
    }
}
