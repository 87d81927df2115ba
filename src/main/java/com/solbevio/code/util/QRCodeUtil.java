/*
 * Builds QR code bitmaps with ZXing and reads them back. Both createQRImage overloads encode the
 * content as UTF-8 at the highest error-correction level, paint the bit matrix into an opaque
 * black-and-white ARGB bitmap, and pass it through addLogo when a logo is given. One overload
 * writes the result to a JPEG file and reports success as a boolean; the other returns the bitmap
 * or null. decodeQRCode turns a bitmap into luminance data, binarizes it and asks ZXing for a QR
 * result.
 */
package com.solbevio.code.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 二维码生成与识别
 */
public class QRCodeUtil {

    /**
     * 生成二维码（保存到本地）
     *
     * @param content   字符串内容
     * @param width     二维码宽度
     * @param height    二维码高度
     * @param logo      logo
     * @param imagePath 文件保存路径
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo, String imagePath) {

        try {
            // ZXing throws IllegalArgumentException for empty contents, and this overload does not
            // catch that, so empty or null content returns false before any encoding.
            if (content == null || "".equals(content)) {
                return false;
            }

            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the code readable with roughly 30% of it damaged, which leaves room
            // for the logo drawn over its center.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);


            // 使用第三方库(zxing-core-x.x.x.jar)生成二维码
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            // 把二维码转换为字节模式
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row-major at y * width + x; set modules become opaque
                        // black and the rest opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap codeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            codeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // 插入图片
            if (logo != null) {
                codeBitmap = addLogo(codeBitmap, logo);
            }

            // 保存为JPEG文件
            if (codeBitmap == null) {
                // addLogo returns null when the code bitmap has zero size or drawing the logo
                // throws, and that case is reported as false.
                return false;
            }
            // Try-with-resources closes the stream on every path. Quality 100 is the JPEG maximum,
            // and the boolean from compress becomes the method's result.
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                return codeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }

        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 生成二维码（Bitmap返回）
     *
     * @param content 字符串内容
     * @param width   二维码宽度
     * @param height  二维码高度
     * @param logo    logo
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {

        try {
            if (content == null || "".equals(content)) {
                return null;
            }

            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);


            // 使用第三方库(zxing-core-x.x.x.jar)生成二维码
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            // 把二维码转换为字节模式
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

            // 生成原始二维码图
            Bitmap codeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            codeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // 插入图片
            if (logo != null) {
                return addLogo(codeBitmap, logo);
            } else {
                return codeBitmap;
            }

        } catch (Exception e) {
            // Unlike the file overload, this one turns every exception into null, including
            // IllegalArgumentException from bad sizes or content.
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap QRCodeBitmap, Bitmap logoBitmap) {
        // Returns the code unchanged when the logo is null or empty, and null when the code has
        // zero size or drawing fails. Otherwise it returns a new bitmap with the scaled logo
        // centered on the code.
        if (QRCodeBitmap == null) {
            return null;
        }

        if (logoBitmap == null) {
            return QRCodeBitmap;
        }

        int QRCodeWidth = QRCodeBitmap.getWidth();
        int QRCodeHeight = QRCodeBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (QRCodeWidth == 0 || QRCodeHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return QRCodeBitmap;
        } else {
            // logo大小为二维码整体大小的1/5
            float scaleFactor = QRCodeWidth * 1.0f / 5 / logoWidth;
            Bitmap bitmap = Bitmap.createBitmap(QRCodeWidth, QRCodeHeight, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(QRCodeBitmap, 0, 0, null);
                // Scaling about the center and then drawing the logo centered in unscaled
                // coordinates keeps it centered: the 300 px logo drawn at 450 maps to 480..720
                // around 600.
                canvas.scale(scaleFactor, scaleFactor, QRCodeWidth / 2, QRCodeHeight / 2);
                canvas.drawBitmap(logoBitmap, (QRCodeWidth - logoWidth) / 2, (QRCodeHeight - logoHeight) / 2, null);

                canvas.save();
                canvas.restore();
            } catch (Exception e) {
                bitmap = null;
                e.getStackTrace();
            }
            return bitmap;
        }
    }

    /**
     **
     * 识别二维码图片
     *
     * @param bitmap
     */
    public static String decodeQRCode(Bitmap bitmap) {

        if (bitmap == null) return null;

        Hashtable hashtable = new Hashtable(2);
        Vector<BarcodeFormat> formats = new Vector<>();
        if (formats.isEmpty()) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        // Restricting the reader to QR_CODE and naming UTF-8 tells it which symbology to look for
        // and how to turn the bytes into text.
        hashtable.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hashtable.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // GlobalHistogramBinarizer picks one threshold for the whole image from a luminance
        // histogram.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
        QRCodeReader reader = new QRCodeReader();

        Result result = null;
        try {
            result = reader.decode(binaryBitmap, hashtable);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // If no code is found, or a checksum or format error occurs, the exception is logged
            // and the method returns null.
            e.printStackTrace();
        }

        if (result != null) {
            return result.getText();
        }
        return null;
    }


}
