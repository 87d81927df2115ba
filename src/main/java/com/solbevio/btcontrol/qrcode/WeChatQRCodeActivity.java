/*
 * Runs a camera QR scan screen on the WeChat scanning base activity and returns the first decoded
 * text to the caller. The base class takes its layout and preview view from getLayoutId and
 * getPreviewViewId. A non-empty result stops analysis, is put under "qr_scan_result" with
 * RESULT_OK, and finishes the activity.
 */
package com.solbevio.btcontrol.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.LogUtil;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.wechat.qrcode.scanning.WeChatCameraScanActivity;

import java.util.List;

public class WeChatQRCodeActivity extends WeChatCameraScanActivity {
    private static final String TAG = "WeChatQRCodeActivity";

    private View mBackBt;
    private View mScanLine;

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<List<String>> result) {
        // Null or empty result lists are ignored, so scanning goes on until something decodes.
        if (result.getResult() == null||result.getResult().isEmpty()) {
            return;
        }

        List<String> results = result.getResult();
        getCameraScan().setAnalyzeImage(false);

        // Only the first string is returned, even when the list holds several.
        String scanResult = results.get(0);
        LogUtil.i(TAG, "scanResult : " + scanResult);

        Intent intent = new Intent();
        intent.putExtra("qr_scan_result", scanResult);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class never sets a content view itself, so view lookups must wait until
        // super.onCreate has run.
        initViews();
    }

    private void initViews() {
        mBackBt = findViewById(R.id.back_button);
        mBackBt.setOnClickListener(view -> {
            finish();
        });

        mScanLine = findViewById(R.id.scan_line);
        startScanAnim();
    }

    private void startScanAnim() {
        // X stays fixed while Y moves from the parent's top to 90% of its height: in a 1000 px
        // tall parent the line sweeps 0 to 900 px in 1500 ms, then jumps back and repeats at a
        // steady speed.
        Animation mAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f
        );
        mAnimation.setDuration(1500);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(new LinearInterpolator());
        mScanLine.startAnimation(mAnimation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.we_chat_qrcode_scan_activity;
    }

    @Override
    public int getPreviewViewId() {
        return R.id.previewView;
    }

    @Override
    public void onScanResultFailure() {
        super.onScanResultFailure();
        LogUtil.i(TAG, "onScanResultFailure");
    }
}
