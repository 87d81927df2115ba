/*
 * Permission helpers. Some check whether permissions are granted or whether a rationale should be
 * shown, and checkExternalStoragePermissions gates storage work behind a grant. On Android
 * versions up to P it runs the success callback only when both read and write storage permissions
 * are held, and otherwise asks PermistionUtil to request them and routes the outcome to the
 * success or failure callback. On later versions it calls success without checking.
 */
package com.solbevio.code.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solbevio.code.code.permission.PermissionCallback;

import java.util.Arrays;

/**
 * 权限相关   方法使用
 */
public class PermissionUtils {
    /**
     * Private constructor: the class only offers static helpers.
     */
    private PermissionUtils (){}

    /**
     * check permissions granted
     * @param grantResults
     * @return returns true if all permissions are granted
     */
    public static boolean  verifyPermissions(int...grantResults) {
        // Meant for the results array of a permission request. An empty array yields true.
        for(int result : grantResults) {
            if(result != PackageManager.PERMISSION_GRANTED) {
               return false;
            }
        }
        return true;
    }

    /**
     * Returns true if the permissions are granted, and false if not
     */
    public static boolean hasSelfPermissions(Context context, String...permissions) {
        for(String permission : permissions) {
            // PermissionChecker also reports an app-op denial, which is not PERMISSION_GRANTED, so
            // that case counts as missing too. No permissions passed means true.
            if(PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermissions1(Context context, String...permissions) {
        for(String permission : permissions) {
            // Only an explicit PERMISSION_DENIED from ContextCompat fails this check; any other
            // result counts as granted.
            if(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String...permissions) {
        for(String permission : permissions) {
            // Returns true as soon as any single permission calls for a rationale; an empty list
            // returns false.
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }


    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String...permissions) {
        for(String permission : permissions) {
            // Same rule as the Activity overload, asked through the Fragment.
            if(fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }


    public static void checkExternalStoragePermissions(final FragmentActivity activity, final Runnable successCallback, final Runnable failSuccessCallback) {
        // With no activity to request from, the failure callback runs. Each callback may be null
        // and is then skipped.
        if (activity == null) {
            if (failSuccessCallback != null) {
                failSuccessCallback.run();
            }
        } else {
            // Up to API 28 both READ and WRITE_EXTERNAL_STORAGE must already be granted before
            // success runs without a request.
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (successCallback != null) {
                        successCallback.run();
                    }
                } else {
                    String[] strings = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Requests both permissions at once: onAllGranted runs the success callback
                    // and onAllGrantedFaile runs the failure callback.
                    PermistionUtil.INSTANCE.permission(activity, Arrays.asList(strings), new PermissionCallback() {
                        @Override
                        public void onAllGranted() {
                            if (successCallback != null) {
                                successCallback.run();
                            }
                        }

                        @Override
                        public void onAllGrantedFaile() {
                            if (failSuccessCallback != null) {
                                failSuccessCallback.run();
                            }
                        }
                    });
                }
            } else {
                if (successCallback != null) {
                    successCallback.run();
                }
            }
        }
    }
}
