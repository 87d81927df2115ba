/*
 * Opens the system camera to take a photo into a caller-given Uri once camera permission is
 * secured. startCapture first checks the permission; if it is missing, it shows an explanation
 * dialog and continues only when the user confirms. doStartCaptureActivity then asks through
 * PermissionX, which shows a reason dialog on denial or routes the user to settings. It launches
 * the capture intent only when everything is granted, and the result arrives in the activity's
 * onActivityResult with request code 1.
 */
package com.solbevio.btcontrol.nutriscale.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.view.dialog.PermissionDescriptionDialog;
import com.solbevio.view.utils.OnPermissionBackToSettingUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class CameraHelp {
    public static final String TAG = "CamaraHelp";
    public static final String[] permistionCamera = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Kept for the helper's lifetime; it must be a FragmentActivity because doStartCaptureActivity
     * casts it.
     */
    Activity activity;

    public CameraHelp(Activity activity) {
        this.activity = activity;
    }

    /**
     * When the permission is already held, the capture path runs directly. Cancelling the
     * explanation dialog ends the flow silently, with nothing reported to the caller.
     */
    public void startCapture(Uri imageUri) {
        if (!PermissionUtils.hasSelfPermissions(activity, permistionCamera)) {
            PermissionDescriptionDialog.showPermissionDescDialog(activity,
                    activity.getString(R.string.open_permission),
                    activity.getString(R.string.camera_permission_desc),
                    new PermissionDescriptionDialog.PermissionOpenCallback() {
                        @Override
                        public void onSure() {
                            doStartCaptureActivity(imageUri);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            doStartCaptureActivity(imageUri);
        }

    }

    private void doStartCaptureActivity(Uri imageUri) {
        // The cast throws ClassCastException if the activity is a plain Activity rather than a
        // FragmentActivity.
        PermissionX.init((FragmentActivity) activity)
                .permissions(permistionCamera)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, activity.getString(R.string.camera_permission_desc), activity.getString(R.string.sure), activity.getString(R.string.cancel));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        OnPermissionBackToSettingUtils.onPermissionBackToSettings(activity, deniedList, activity.getString(R.string.camera_permission_desc));
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        LogUtil.i(TAG, "权限申请结果 grantedList : " + grantedList + " deniedList : " + deniedList);
                        // If any permission is denied, nothing is launched and the caller is not
                        // told.
                        if (allGranted) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            //拍照的照片的存储位置
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            if (activity != null) {
                                // The activity's onActivityResult must match request code 1.
                                // Because EXTRA_OUTPUT is set, the photo is read from imageUri
                                // rather than from the result intent.
                                activity.startActivityForResult(intent, 1);
                            }
                        }
                    }
                });
    }
}
