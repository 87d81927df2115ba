/*
 * Posts a silent foreground notification on each start command, then plays the device's default
 * notification sound through a MediaPlayer on the alarm audio stream. Playback is prepared
 * asynchronously and started in the prepared callback. Completion, a playback error, a missing
 * sound or a setup exception each call stopSelf, and onDestroy then releases the player and
 * removes the notification. mPlayer is the only state, and while it is set it also marks that a
 * sound is already under way.
 */
package com.solbevio.btcontrol.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.LogUtil;

/**
 * Plays the weighing-reminder sound once when a reminder alarm fires. It is started as a
 * foreground service by the alarm receiver and stopped when the reminder is confirmed or when the
 * sound ends.
 */
public class MusicService extends Service {

    private static final String TAG = "MusicService";
    private static final String CHANNEL_ID = "weight_remind_sound";
    private static final int NOTIFICATION_ID = 0x5157;

    private MediaPlayer mPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The same NOTIFICATION_ID is used on every start, so a repeat start updates the one
        // notification instead of adding another.
        startForeground(NOTIFICATION_ID, buildNotification());
        play();
        // If the process is killed, the system does not recreate the service, so a missed sound is
        // not replayed later.
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.andkey_settingWeight), NotificationManager.IMPORTANCE_LOW);
            // The channel itself stays silent, so the only sound heard is the one MediaPlayer
            // plays below.
            channel.setSound(null, null);
            nm.createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.mipmap.icon);
        builder.setContentTitle(getString(R.string.andkey_settingWeight));
        builder.setContentText(getString(R.string.andkey_alarmTip1));
        return builder.build();
    }

    private void play() {
        // A repeat start while a player exists neither restarts nor doubles the sound.
        if (mPlayer != null) {
            return;
        }
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (uri == null) {
            stopSelf();
            return;
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mPlayer.setDataSource(this, uri);
            mPlayer.setOnCompletionListener(mp -> stopSelf());
            // Returning true marks the error as handled, so the completion listener is not also
            // called for it.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                stopSelf();
                return true;
            });
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.e(TAG, "play: " + e.getMessage());
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
