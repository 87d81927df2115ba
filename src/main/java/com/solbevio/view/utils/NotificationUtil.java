package com.solbevio.view.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks whether the app may post notifications.
 */
public class NotificationUtil {

    private static final int REQUEST_CODE_NOTIFICATION = 0x4E01;

    /**
     * Returns whether notifications are enabled. When they are not and the system asks for the
     * runtime permission (Android 13 and later) without it being granted yet, the permission is
     * requested from the activity.
     */
    public static boolean checkNotificationEnable(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!enabled && Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_NOTIFICATION);
        }
        return enabled;
    }
}
