/*
 * Shows a dialog that explains denied permissions; if the user confirms, it opens the system
 * app-details settings page for this package so the permissions can be granted there.
 */
package com.solbevio.view.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.solbevio.code.util.LogUtil;
import com.solbevio.view.R;
import com.solbevio.view.dialog.PermissionDescriptionDialog;

import java.util.List;

public class OnPermissionBackToSettingUtils {
    public static void onPermissionBackToSettings(Activity mActivity, List<String> deniedList,String content) {
        // No dialog is shown for a null, destroyed or finishing activity, because a dialog needs a
        // live window to attach to.
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            LogUtil.i("PermissionX", "deniedList : " + deniedList);
            PermissionDescriptionDialog dialog = new PermissionDescriptionDialog(mActivity, mActivity.getString(R.string.open_permission), content, new PermissionDescriptionDialog.PermissionOpenCallback() {
                @Override
                public void onSure() {
                    goToAppDetailSettings(mActivity);
                }
                @Override
                public void onCancel() {

                }
            });
            dialog.showDialog();
        }
    }
    public static void goToAppDetailSettings(Activity act) {
        if (act != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" URI scheme with this app's package name points the settings screen at
            // this app's own details page.
            intent.setData(Uri.fromParts("package", act.getPackageName(), null));
            act.startActivity(intent);
        }
    }
}
