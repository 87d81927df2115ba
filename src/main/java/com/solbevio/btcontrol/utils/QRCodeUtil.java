/*
 * Turns a non-empty string into a QR code image file. ZXing encodes the string into a bit matrix
 * at the requested size, the matrix is painted into an opaque black-and-white ARGB bitmap, an
 * optional logo is drawn scaled down over the centre, and the bitmap is written to path as a JPEG.
 * createQRImage runs the whole flow and returns true only when the JPEG was written; a null from
 * addLogo counts as failure.
 */
package com.solbevio.btcontrol.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QRCodeUtil {

    public static boolean createQRImage(String url, int width, int height, Bitmap logoBit, String path){
        try{
            if (url == null || "".equals(url)) {
                return false;
            }
            Hashtable<EncodeHintType, Object> hs = new Hashtable<EncodeHintType, Object>();
            hs.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // H is ZXing's highest error-correction level, which leaves the most redundancy for
            // the modules a centre logo covers.
            hs.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hs);
            // Row-major ARGB buffer: module (x, y) goes to index y * width + x, opaque black when
            // set and opaque white otherwise.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if(logoBit != null){
                bitmap = addLogo(bitmap, logoBit);
            }

            if(bitmap != null){
                // Try-with-resources closes the stream; a failure to open or write it lands in the
                // catch below and yields false.
                try (FileOutputStream out = new FileOutputStream(path)) {
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
        }catch (WriterException | IOException e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns null for a missing or zero-sized QR bitmap, the QR bitmap itself for a missing or
     * zero-sized logo, and otherwise a new composited bitmap; a drawing exception also gives null.
     */
    private static Bitmap addLogo(Bitmap bitmap, Bitmap logoBitmap){
        if (bitmap == null){
            return null;
        }

        if (logoBitmap == null){
            return bitmap;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        if (bitmapWidth == 0 || bitmapHeight == 0){
            return null;
        }

        if(logoWidth == 0 || logoHeight == 0){
            return bitmap;
        }

        // Logo is scaled to a fifth of the QR code width
        float scaleFactor = bitmapWidth * 1.0f / 5f / logoWidth;
        Bitmap resultBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the centre keeps the logo centred: with a 500 px code and a 200 px
            // logo the scale is 500 / 5 / 200 = 0.5, the logo is placed at 150..350, and it ends
            // up drawn at 200..300, 100 px wide.
            canvas.scale(scaleFactor, scaleFactor, bitmapWidth / 2, bitmapHeight / 2);
            canvas.drawBitmap(logoBitmap, (bitmapWidth - logoWidth) / 2, (bitmapHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        }catch (Exception e){
            e.getStackTrace();
            resultBitmap = null;
        }

        return resultBitmap;
    }
}
