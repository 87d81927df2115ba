/*
 * Builds an ongoing, max-priority notification titled with the app name. On Android O and above it
 * first creates the notification channel if it does not exist yet.
 */
package com.solbevio.code.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solbevio.code.R;

public class NotfiUtil {

    /**
     * One channel id backs every notification built here. The NOTIFICATION_*_NAME constants are
     * string values a caller can pass as notificationName.
     */
    public static final String NOTIFY_CHANNEL_ID = "forground_service";
    public static final String NOTIFICATION_SYNCDATA_NAME = "NOTIFICATION_SYNCDATA_NAME";
    public static final String NOTIFICATION_WEIGHTREMIND_NAME = "NOTIFICATION_WEIGHTREMIND_NAME";
    public static final String NOTIFICATION_UPDATE_NAME = "NOTIFICATION_UPDATE_NAME";

    public static Notification buildNotification(Context context, String notificationName) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only on first use, so its name comes from whichever
            // notificationName the first call passed; names passed by later calls are not applied.
            NotificationChannel channel = notificationManager.getNotificationChannel(NOTIFY_CHANNEL_ID);
            if (channel == null) {
                channel =
                        new NotificationChannel(NOTIFY_CHANNEL_ID, notificationName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.setShowBadge(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // On versions below O the builder ignores the channel id, and PRIORITY_MAX decides how
        // prominently the notification is shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFY_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.logo_v2);
        builder.setContentTitle(context.getString(com.solbevio.mode.R.string.app_name));
        builder.setContentText("Service");
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        return builder.build();
    }
}
