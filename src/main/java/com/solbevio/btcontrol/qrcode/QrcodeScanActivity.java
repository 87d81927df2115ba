/*
 * Camera scan screen built on the ZXing CaptureActivity base class: it supplies the layout and
 * view ids the base class needs, and on a decoded result hands the text back to the caller under
 * CodeHelp.INTENT_EXTRA_KEY_QR_SCAN with RESULT_OK, then closes.
 */
package com.solbevio.btcontrol.qrcode;

import android.content.Intent;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.LogUtil;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;

public class QrcodeScanActivity extends CaptureActivity {
    private static final String TAG = "QrcodeScanActivity";
    @Override
    public void initUI() {
        super.initUI();
        // The back button closes without setResult, so the caller receives RESULT_CANCELED and
        // CodeHelp returns null.
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
    }


    @Override
    public boolean onScanResultCallback(Result result) {
        LogUtil.i(TAG, "QrcodeScanActivity result : " + result);
        String scanResult = null;
        if (result != null) {
            scanResult = result.toString();
        }
        Intent intent = new Intent();
        intent.putExtra(CodeHelp.INTENT_EXTRA_KEY_QR_SCAN, scanResult);
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qrcode_scan_activity;
    }

    @Override
    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    @Override
    public int getPreviewViewId() {
        return R.id.previewView;
    }

    @Override
    public int getFlashlightId() {
        return R.id.ivFlashlight;
    }
}
