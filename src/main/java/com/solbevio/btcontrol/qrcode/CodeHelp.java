/*
 * Starts the QR scan screen once the camera permission is granted, then turns the returned scan
 * text into a QrcodeJsonBean with Gson. startQrCode shows an explanation dialog when the
 * permission is missing and only continues if the user confirms. doStartQrcodeActivity runs the
 * PermissionX request and launches QrcodeScanActivity with REQ_QR_CODE, from the fragment if one
 * was given and otherwise from the activity. The host must forward its own onActivityResult to
 * this class's onActivityResult, which reads the text that QrcodeScanActivity stored under
 * INTENT_EXTRA_KEY_QR_SCAN.
 */
package com.solbevio.btcontrol.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.code.bean.QrcodeJsonBean;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.view.dialog.PermissionDescriptionDialog;
import com.solbevio.view.utils.OnPermissionBackToSettingUtils;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class CodeHelp {
    public static final String TAG = "CodeHelp";
    /**
     * Used for permission checks, strings and dialogs; with the Fragment constructor it is taken
     * from getActivity() at construction, which is null if the fragment is not attached yet.
     */
    FragmentActivity activity;
    /**
     * Null with the Activity constructor; when set, the scan is launched from the fragment, so the
     * result arrives in the fragment's onActivityResult rather than the activity's.
     */
    Fragment fragment;
    public static final String TYPE_BODYANALYZER = "bodyAnalyzer";
    public final static int REQ_QR_CODE = 11002;
    public final static int REQ_PERM_CAMERA = 11003;
    /**
     * QrcodeScanActivity writes the scan text under this key and onActivityResult reads it back.
     */
    public final static String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    public CodeHelp(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    public CodeHelp(FragmentActivity activity) {
        this.activity = activity;
    }

    // Camera permission needed for scanning
    public static final String[] permistionCamera = new String[]{Manifest.permission.CAMERA};
    public void startQrCode() {
        // With the permission already held the dialog is skipped; otherwise the user sees the
        // description first, and cancelling it ends the flow without requesting anything.
        if (!PermissionUtils.hasSelfPermissions(activity, permistionCamera)) {
            PermissionDescriptionDialog.showPermissionDescDialog(activity, activity.getString(R.string.open_permission),activity.getString(R.string.camera_permission_desc),
                    new PermissionDescriptionDialog.PermissionOpenCallback() {
                        @Override
                        public void onSure() {
                            doStartQrcodeActivity();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            // Returning here keeps the scan from starting twice, since the confirm callback
            // already calls doStartQrcodeActivity.
            return;
        }
        doStartQrcodeActivity();
    }

    private void doStartQrcodeActivity() {
        // PermissionX shows the reason dialog after a plain denial, sends the user toward settings
        // after a permanent denial, and reports the outcome to onResult; when the permission is
        // already held it goes straight to onResult.
        PermissionX.init(activity).permissions(permistionCamera)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, activity.getString(R.string.camera_permission_desc),
                                activity.getString(R.string.sure),
                                activity.getString(R.string.cancel));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        OnPermissionBackToSettingUtils.onPermissionBackToSettings(activity, deniedList,activity.getString(R.string.camera_permission_desc));
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        LogUtil.i(TAG, "\u6743\u9650\u7533\u8bf7\u7ed3\u679c grantedList : " + grantedList + " deniedList : " + deniedList);
                        // A partial or full denial ends here: nothing is launched and no message
                        // is shown.
                        if (allGranted) {
                            try {
                                Intent qrIntent = new Intent(Intent.ACTION_VIEW);
                                qrIntent.setClass(activity, QrcodeScanActivity.class);
                                if (fragment != null) {
                                    fragment.startActivityForResult(qrIntent, REQ_QR_CODE);
                                }else {
                                    activity.startActivityForResult(qrIntent, REQ_QR_CODE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.i(TAG, e.toString());
                            }
                        }
                    }
                });
    }

    /**
     * Returns a bean only for REQ_QR_CODE with RESULT_OK and non-empty text; a cancelled scan,
     * empty text or text Gson cannot map to QrcodeJsonBean all give null.
     */
    public QrcodeJsonBean onActivityResult(int requestCode, final int resultCode, Intent data) {
        if (requestCode == REQ_QR_CODE && resultCode == Activity.RESULT_OK) {
            String scanResult = data.getExtras().getString(INTENT_EXTRA_KEY_QR_SCAN);
            Log.i("codeHelp", "scanResult: " + scanResult);
            try {
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(scanResult)) {
                    return gson.fromJson(scanResult, QrcodeJsonBean.class);
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());

            }

        }
        return null;
    }
}
