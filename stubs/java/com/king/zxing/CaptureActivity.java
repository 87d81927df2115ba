/*
 * Stand-in for CaptureActivity of zxing-lite 2.x, which is absent from the served zxing-lite 3.2.0:
 * only the members this app calls. Built on the served BarcodeCameraScanActivity, which shows
 * getLayoutId(), finds the preview, viewfinder and flashlight views by their ids in initUI(), and
 * runs the served camera and barcode analyzer. Each decoded barcode goes to
 * onScanResultCallback(Result); a subclass returns true when it has handled the result, and false
 * lets scanning go on with the next frames.
 */
package com.king.zxing;

import androidx.annotation.NonNull;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;

public class CaptureActivity extends BarcodeCameraScanActivity {

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<Result> result) {
        if (!onScanResultCallback(result.getResult())) {
            CameraScan<Result> cameraScan = getCameraScan();
            if (cameraScan != null) {
                cameraScan.setAnalyzeImage(true);
            }
        }
    }

    /** Returns true when the result has been handled; the default handles nothing. */
    public boolean onScanResultCallback(Result result) {
        return false;
    }
}
