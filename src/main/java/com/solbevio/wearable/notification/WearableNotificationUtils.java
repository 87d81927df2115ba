/*
 * Starts and stops a phone-side alarm. Start posts an ongoing high-priority notification, begins
 * an endlessly repeating alarm vibration and opens FindPhoneActivity. Stop cancels that
 * notification through the shared id and stops the vibrator. Because the vibration never ends on
 * its own, every start needs a later stop.
 */
package com.solbevio.wearable.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.solbevio.wearable.R;
import com.solbevio.wearable.activity.FindPhoneActivity;

public class WearableNotificationUtils {

    public static final int FIND_PHONE_NOTIFICATION_ID = 100;
    public static final String NOTIFY_CHANNEL_ID = "wearable_find_phone";
    public static final String NOTIFY_CHANNEL_NAME = "WearableFindPhone";

    public static void startFindPhoneNotification(Context context) {
        // Notification channels exist only from API 26. The channel is created once and then
        // reused, and the system keeps the first settings of an existing channel, so changes to
        // importance here do not reach devices where it already exists.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(NOTIFY_CHANNEL_ID);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(
                        NOTIFY_CHANNEL_ID, NOTIFY_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NOTIFY_CHANNEL_ID);

        notification.setSmallIcon(R.mipmap.wearable_device_icon);
        notification.setContentTitle(context.getString(R.string.watch));
        notification.setContentText(context.getString(R.string.watch_find_phone_now));
        // Timings are wait 0 ms, vibrate 1000 ms, pause 1000 ms.
        notification.setVibrate(new long[]{0, 1000, 1000});
        // The value -1 equals DEFAULT_ALL, which switches on the default sound, vibration and
        // lights alongside the explicit pattern.
        notification.setDefaults(-1);
        // Together with setAutoCancel(false), this means neither a swipe nor a tap removes the
        // notification; only stopFindPhoneNotification cancels it.
        notification.setOngoing(true);
        notification.setAutoCancel(false);
        notification.setPriority(NotificationCompat.PRIORITY_HIGH);
        Intent intent = new Intent(context, FindPhoneActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated starts reuse and refresh a single
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        notification.setContentIntent(pendingIntent);
        NotificationManagerCompat.from(context).notify(FIND_PHONE_NOTIFICATION_ID, notification.build());
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Repeat index 1 loops from the 1000 ms vibrate step, giving one second on and one
                // second off until vibrator.cancel() is called.
                vibrator.vibrate(new long[]{0, 1000, 1000}, 1,
                        new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM).build());
                // The activity is opened only after the vibrator was found, so a null vibrator
                // skips it while the notification stays posted.
                FindPhoneActivity.Companion.toActivity(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopFindPhoneNotification(Context context) {
        // Uses the same id as the start path, so it removes exactly that notification; cancelling
        // a notification that is not showing does nothing.
        NotificationManagerCompat.from(context).cancel(FIND_PHONE_NOTIFICATION_ID);
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // This stops the repeating pattern started above; any exception is only printed,
                // and the notification has already been cancelled by then.
                vibrator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
