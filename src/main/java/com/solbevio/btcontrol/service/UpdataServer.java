/*
 * Foreground service that downloads an update APK and shows its progress in a notification.
 * onStartCommand reads the title resource id and JsonAppUpdateInfo, builds the URL and target
 * file, posts the first notification and starts updateRunnable on a new thread. That thread calls
 * downloadUpdateFile, which streams the file to disk and calls showDownLoadProgress along the way,
 * then posts DOWNLOAD_COMPLETE or DOWNLOAD_FAIL to updateHandler. On the main thread, the handler
 * turns the notification into an install link or a link back to an update screen, then stops the
 * service. The worker thread and the handler share the fields set in onStartCommand.
 */
package com.solbevio.btcontrol.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.MandatoryUpgradeActivity;
import com.solbevio.btcontrol.activity.setting.AboutOkOkActivity;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.NotfiUtil;
import com.solbevio.mode.json.JsonAppUpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * APP后台更新业务实现类
 *
 */
public class UpdataServer extends Service {

    /**
     * Id of the foreground notification. It differs from DOWNLOAD_NOTIFICATION_ID, so progress
     * updates never replace it, and stopForeground(true) in onDestroy removes only this one.
     */
    private static final int NOTI_ID = 123456;
    private static final int DOWNLOAD_NOTIFICATION_ID = 1818;
    private static final int DOWNLOAD_COMPLETE = 0;
    private static final int DOWNLOAD_FAIL = 1;
    private int titleId = 0;

    private JsonAppUpdateInfo appInfo;

    private String url;
    private File updateDir = null;
    private File updateFile = null;
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    private Notification.Builder builder;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground runs before any intent handling, so the service is in the foreground
        // even when it stops at once for a null intent.
        startForeground(NOTI_ID, NotfiUtil.buildNotification(getBaseContext(),"NOTIFICATION_UPDATE_NAME"));
        if(intent!=null) {
            titleId = intent.getIntExtra("titleId", 0);

            appInfo = (JsonAppUpdateInfo) intent.getSerializableExtra("JsonAppUpdateInfo");
            if (appInfo != null) {
                // The download URL joins the server base from HttpsEngine, a fixed apk path and
                // the file name carried in appInfo.
                url = HttpsEngine.WEB_IP + "/btweigh/apk/" + appInfo.getUrl();
            }

            // The target file is set only when external storage is mounted; it is named after the
            // title string plus .apk, inside a download folder at the storage root.
            if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
                updateDir = new File(Environment.getExternalStorageDirectory(), "/solbevio/download/");
                updateFile = new File(updateDir.getPath(), getResources().getString(titleId) + ".apk");
            }

            updateNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            updateIntent = new Intent(this, MainActivity.class);
            // Android requires a mutability flag on PendingIntents on newer versions; tapping this
            // first notification opens MainActivity.
            updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);
            builder = new Notification.Builder(this);
            builder.setContentTitle(getString(titleId));
            builder.setSmallIcon(R.mipmap.icon);
            builder.setContentText(getString(R.string.andkey_settingAppDownStart));
            builder.setContentIntent(updatePendingIntent);
            updateNotification = builder.build();
            updateNotification.flags = Notification.FLAG_AUTO_CANCEL;
            updateNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, updateNotification);
            // The download runs off the main thread because Android forbids network access on it.
            new Thread(new updateRunnable()).start();// 启动下载
        } else {
            // A restart after the process died brings no intent, so there is nothing to download.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 下载更新文件
     */
    public long downloadUpdateFile(String url, File saveFile) throws Exception {
        int nextShow = 0;

        HttpsURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;

        long totalSize = 0;
        try {
            URL httpUrl = new URL(url);
            LogUtil.i("http", "WEB_IP: " + url);
            conn = (HttpsURLConnection) httpUrl.openConnection();
            // Asking for identity encoding keeps the server from compressing the body, so
            // Content-Length matches the bytes read and the percentage holds.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);

            int updateTotalSize = conn.getContentLength();
            String type = conn.getContentType();
            LogUtil.i("http" + type, "updateTotalSize: " + updateTotalSize);
            if (conn.getResponseCode() == 404) {

                throw new Exception("fail!");
            }
            is = conn.getInputStream();
            fos = new FileOutputStream(saveFile, false);
            byte[] buffer = new byte[4096];
            int readsize = 0;

            while ((readsize = is.read(buffer)) > 0) {

                fos.write(buffer, 0, readsize);
                totalSize += readsize;

                // Throttles notification updates. The first chunk always shows; after that, an
                // update needs the percentage minus 10 to exceed nextShow, and nextShow grows by
                // only 3 per update. At 14% with nextShow 3 it shows and nextShow becomes 6, so
                // the next update needs 17%. A jump to 50% instead fires on every chunk until
                // nextShow passes 40.
                if (nextShow == 0
                        || (int) (((long) 100) * totalSize / updateTotalSize) - 10 > nextShow) {
                    nextShow += 3;
                    int percend = (int) (totalSize * 100 / updateTotalSize);
                    LogUtil.i("http", "totalSize: " + totalSize);
                    showDownLoadProgress(percend, totalSize, updateTotalSize);
                }

            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        return totalSize;
    }

    /**
     * 显示下载进度
     */
    private void showDownLoadProgress(int progress, long complete,
                                      int updateTotalSize) {
        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.item_download_notice);

        contentView.setImageViewResource(R.id.download_image, R.mipmap.icon);
        contentView.setTextViewText(R.id.download_text, getString(R.string.andkey_settingAppDown) + progress + "%");
        updateNotification.contentView = contentView;

        contentView.setProgressBar(R.id.download_progress_horizontal,
                updateTotalSize, (int) complete, false);

        updateNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID, updateNotification);
    }

    class updateRunnable implements Runnable {
        /**
         * Obtained from updateHandler, so sendMessage delivers it to that handler on the main
         * thread.
         */
        Message message = updateHandler.obtainMessage();

        public void run() {
            try {
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                }

                long downloadSize = downloadUpdateFile(url, updateFile);

                if (downloadSize > 0) {
                    message.what = DOWNLOAD_COMPLETE;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any failure, including the 404 thrown above, becomes DOWNLOAD_FAIL.
                message.what = DOWNLOAD_FAIL;
            }
            updateHandler.sendMessage(message);
        }
    }

    // 更新UI
    @SuppressLint("HandlerLeak")
    private Handler updateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    // 点击安装PendingIntent
                    Uri uri = FileUtil.getUriForFile(UpdataServer.this, updateFile);
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setDataAndType(uri,
                            "application/vnd.android.package-archive");
                    // Read permission on the URI lets the package installer open the APK; tapping
                    // the notification now starts the install.
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    updatePendingIntent = PendingIntent.getActivity(
                            UpdataServer.this, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);

                    builder.setContentTitle(getString(titleId));
                    builder.setContentText(getString(R.string.andkey_settingAppDownComplete));
                    builder.setContentIntent(updatePendingIntent);

                    updateNotification = builder.build();

                    updateNotification.defaults = Notification.DEFAULT_SOUND;
                    // 更新通知信息
                    updateNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID,
                            updateNotification);
                    // Stopping leads to onDestroy, which removes only the foreground notification;
                    // this completion notice stays.
                    stopSelf();
                    break;
                case DOWNLOAD_FAIL:
                    // A required update sends the user to the mandatory upgrade screen and any
                    // other update to the about screen, with appInfo attached under the same key
                    // this service reads.
                    if(appInfo!=null) {
                        if (appInfo.getRequired().equals("y")) {
                            updateIntent = new Intent(UpdataServer.this, MandatoryUpgradeActivity.class);
                        }else{
                            updateIntent = new Intent(UpdataServer.this, AboutOkOkActivity.class);
                        }
                    }
                    updateIntent.putExtra("JsonAppUpdateInfo",appInfo);
                    updatePendingIntent = PendingIntent.getActivity(
                            UpdataServer.this, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);

                    builder.setContentIntent(updatePendingIntent);
                    builder.setContentText(getString(R.string.andkey_settingAppDownFailed));

                    updateNotification = builder.build();
                    updateNotification.flags = Notification.FLAG_AUTO_CANCEL;
                    updateNotification.defaults = Notification.DEFAULT_SOUND;
                    updateNotificationManager.notify(DOWNLOAD_NOTIFICATION_ID,
                            updateNotification);
                    stopSelf();
                    break;
                default:
                    stopService(updateIntent);
                    break;
            }
            return true;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }
}
