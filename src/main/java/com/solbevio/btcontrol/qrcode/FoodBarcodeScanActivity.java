/*
 * Scans a food barcode, looks it up on the server and hands the food it finds back to the caller
 * as a SharedFoodEntity. toActivityForResult runs the same camera-permission flow as CodeHelp and
 * starts this activity for result with the caller's request code. When a code is decoded, analysis
 * stops, a scanning label appears, and the lookup runs on a worker thread. The activity then
 * finishes with RESULT_OK and the entity under KEY_DATA_ENTITY. It finishes with RESULT_CANCELED
 * instead when the barcode is empty, the call fails, or the response cannot be converted.
 */
package com.solbevio.btcontrol.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.utils.SharedFoodUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.view.dialog.PermissionDescriptionDialog;
import com.solbevio.view.utils.OnPermissionBackToSettingUtils;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.zxing.BarcodeCameraScanActivity;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * <p>
 * 食物条形码扫描；
 */
public class FoodBarcodeScanActivity extends BarcodeCameraScanActivity {
    private static final String TAG = "FoodBarcodeScanActivity";
    /**
     * Extra key under which the found SharedFoodEntity is put in the result intent.
     */
    public static final String KEY_DATA_ENTITY = "dataEntity";

    /**
     * Label made visible while the barcode lookup runs; it is never hidden again because the
     * activity finishes once the lookup returns.
     */
    private TextView mSaningTv;

    @Override
    public void initUI() {
        super.initUI();
        findViewById(R.id.back_button).setOnClickListener(v -> {
            finish();
        });
        mSaningTv = findViewById(R.id.scan_ing_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.food_barcode_scan_activity;
    }

    @Override
    public int getViewfinderViewId() {
        // Returns -1 instead of a view id, unlike QrcodeScanActivity, whose layout supplies a
        // viewfinder view.
        return -1;
    }

    @Override
    public int getPreviewViewId() {
        return R.id.previewView;
    }

    @Override
    public int getFlashlightId() {
        return R.id.ivFlashlight;
    }

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<Result> result) {
        // Image analysis is switched off before the result is handled, so one scan leads to only
        // one lookup and one finish.
        getCameraScan().setAnalyzeImage(false);
        // A missing result or decoded value becomes an empty string, which toSearchFoodWithBarcode
        // treats as a cancelled scan.
        String text = result != null ? result.getResult() != null ? result.getResult().getText() : "" : "";
        LogUtil.i(TAG, "onScanResultCallback text : " + text);
        toSearchFoodWithBarcode(text);
    }

    private void toSearchFoodWithBarcode(String barcode) {
        if (!TextUtils.isEmpty(barcode)) {
            if (mSaningTv != null) {
                mSaningTv.setVisibility(View.VISIBLE);
            }
            // The network call runs off the main thread; only the result handling is posted back
            // through runOnUiThread.
            ThreadUtil.executeThread(() -> {
                ApiImpl apiImpl = new ApiImpl(getApplicationContext());
                Object resObj = apiImpl.foodBarcodeSearch(barcode);
                SharedFoodEntity foodEntity = null;
                // An ApiCallFailInfo or null response leaves foodEntity null, which later becomes
                // RESULT_CANCELED.
                if (!(resObj instanceof ApiImpl.ApiCallFailInfo) && resObj != null) {
                    try {
                        Gson gson = new Gson();
                        // The untyped response is written to JSON and read back as
                        // SharedFoodEntity to get the typed entity; any exception in this block is
                        // logged and also leaves foodEntity null.
                        String resJson = gson.toJson(resObj);
                        if (!TextUtils.isEmpty(resJson)) {
                            foodEntity = gson.fromJson(resJson, SharedFoodEntity.class);
                            if (foodEntity != null) {
                                // The entity is further processed by SharedFoodUtils with the same
                                // Gson instance before it is returned to the caller.
                                SharedFoodUtils.convertUnitJsonToList(foodEntity, gson);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, e.toString());
                    }
                }
                // Copied to a final local so the UI lambda can capture it.
                SharedFoodEntity finalFoodEntity = foodEntity;
                runOnUiThread(() -> {
                    // Skips setResult and finish if the user already left or the activity was
                    // destroyed while the lookup ran.
                    if (!(isDestroyed() || isFinishing())) {
                        if (finalFoodEntity != null) {
                            Intent intent = new Intent();
                            intent.putExtra(KEY_DATA_ENTITY, finalFoodEntity);
                            setResult(Activity.RESULT_OK, intent);
                        } else {
                            setResult(Activity.RESULT_CANCELED);
                        }
                        finish();
                    }
                });
            });
        } else {
            // An empty barcode cancels at once without contacting the server.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onScanResultFailure() {
        super.onScanResultFailure();
    }

    /**
     * LAUNCH_ACTIVITY is the request code the caller will see in its onActivityResult, and a null
     * activity returns without doing anything. Unlike CodeHelp, this method starts the scanner
     * directly, with no PermissionX request, when the permission is already held.
     */
    public static void toActivityForResult(FragmentActivity fragmentActivity, int LAUNCH_ACTIVITY) {
        if (fragmentActivity == null) return;
        if (!PermissionUtils.hasSelfPermissions(fragmentActivity, CodeHelp.permistionCamera)) {
            PermissionDescriptionDialog.showPermissionDescDialog(fragmentActivity, fragmentActivity.getString(R.string.open_permission), fragmentActivity.getString(R.string.camera_permission_desc), new PermissionDescriptionDialog.PermissionOpenCallback() {
                @Override
                public void onSure() {
                    // The system request runs only after the description dialog is confirmed, and
                    // a denied result starts nothing.
                    PermissionX.init(fragmentActivity)
                            .permissions(CodeHelp.permistionCamera)
                            .onExplainRequestReason(new ExplainReasonCallback() {
                                @Override
                                public void onExplainReason(@NonNull ExplainScope explainScope, @NonNull List<String> deniedList) {
                                    explainScope.showRequestReasonDialog(deniedList, fragmentActivity.getString(R.string.camera_permission_desc), fragmentActivity.getString(R.string.sure), fragmentActivity.getString(R.string.cancel));
                                }
                            })
                            .onForwardToSettings(new ForwardToSettingsCallback() {
                                @Override
                                public void onForwardToSettings(ForwardScope forwardScope, List<String> list) {
                                    OnPermissionBackToSettingUtils.onPermissionBackToSettings(fragmentActivity, list, fragmentActivity.getString(R.string.camera_permission_desc));
                                }
                            })
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allOptionGrant, List<String> grantedList, List<String> deniedList) {
                                    LogUtil.i(TAG, "权限申请结果 grantedList : " + grantedList + " deniedList : " + deniedList);
                                    if (allOptionGrant) {
                                        //授权成功
                                        doStartQrcodeActivity(fragmentActivity, LAUNCH_ACTIVITY);
                                    }
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            doStartQrcodeActivity(fragmentActivity, LAUNCH_ACTIVITY);
        }
    }

    /**
     * Starts the scanner from fragmentActivity, so the result goes to that activity rather than to
     * any of its fragments; launch errors are logged and swallowed.
     */
    private static void doStartQrcodeActivity(FragmentActivity fragmentActivity, int LAUNCH_ACTIVITY) {
        if (fragmentActivity != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(fragmentActivity, FoodBarcodeScanActivity.class);
                fragmentActivity.startActivityForResult(intent, LAUNCH_ACTIVITY);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }
    }
}
