/*
 * Stand-in for WeChatCameraScanActivity of the WeChatQRCode scanning library, which no registry
 * serves: only what this app uses. Built on the served mlkit-camera-core 1.0.3
 * BaseCameraScanActivity, which shows getLayoutId(), finds the preview by getPreviewViewId(), asks
 * for the camera permission and runs the camera. Frames are decoded here with ZXing's QR code
 * reader (the served com.google.zxing:core), and every QR code found in a frame is delivered as a
 * list of strings to onScanResultCallback; a frame with none goes to onScanResultFailure.
 */
package com.king.wechat.qrcode.scanning;

import android.graphics.ImageFormat;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.BaseCameraScanActivity;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class WeChatCameraScanActivity extends BaseCameraScanActivity<List<String>> {

    @Override
    public Analyzer<List<String>> createAnalyzer() {
        return new QRCodeListAnalyzer();
    }

    /** Decodes every QR code in the luminance (Y) plane of a YUV_420_888 frame. */
    private static final class QRCodeListAnalyzer implements Analyzer<List<String>> {

        private final QRCodeMultiReader reader = new QRCodeMultiReader();

        @Override
        public void analyze(@NonNull ImageProxy image,
                            @NonNull OnAnalyzeListener<AnalyzeResult<List<String>>> listener) {
            List<String> texts = decode(image);
            if (texts.isEmpty()) {
                listener.onFailure();
            } else {
                listener.onSuccess(new AnalyzeResult<>(null, texts));
            }
        }

        private List<String> decode(ImageProxy image) {
            List<String> texts = new ArrayList<>();
            if (image.getFormat() != ImageFormat.YUV_420_888 || image.getPlanes().length == 0) {
                return texts;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer().duplicate();
            int rowStride = plane.getRowStride();
            int pixelStride = plane.getPixelStride();
            byte[] luminance = new byte[width * height];
            for (int row = 0; row < height; row++) {
                int rowStart = row * rowStride;
                if (pixelStride == 1) {
                    buffer.position(rowStart);
                    buffer.get(luminance, row * width, width);
                } else {
                    for (int col = 0; col < width; col++) {
                        luminance[row * width + col] = buffer.get(rowStart + col * pixelStride);
                    }
                }
            }
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
            try {
                Set<String> unique = new LinkedHashSet<>();
                for (Result result : reader.decodeMultiple(bitmap)) {
                    if (result.getText() != null) {
                        unique.add(result.getText());
                    }
                }
                texts.addAll(unique);
            } catch (NotFoundException e) {
                // No QR code in this frame.
            } finally {
                reader.reset();
            }
            return texts;
        }
    }
}
