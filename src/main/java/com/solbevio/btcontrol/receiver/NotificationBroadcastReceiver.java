package com.solbevio.btcontrol.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.service.MusicService;
import com.solbevio.code.util.LogUtil;

/**
 * Handles the weighing-reminder notification: a tap stops the reminder sound, removes the
 * notification and opens the app; dismissing it stops the sound.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "NotificationBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.i(TAG, "onReceive " + action + " type " + intent.getIntExtra("type", -1));
        context.stopService(new Intent(context, MusicService.class));
        if ("notification_clicked".equals(action)) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                // The reminder notification is posted with this id by RemindWeightActivity.AlarmReceiver.
                nm.cancel(R.string.product_name);
            }
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        }
    }
}
