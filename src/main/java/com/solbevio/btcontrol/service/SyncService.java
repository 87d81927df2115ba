package com.solbevio.btcontrol.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solbevio.code.business.SyncBusiness;
import com.solbevio.code.util.LogUtil;

/**
 * Runs the role and weight sync with the server. Type SYNC_UPLOAD uploads the roles' local
 * changes (and refreshes the VIP state); type SYNC_REFRESH downloads what changed on the server.
 */
public class SyncService extends Service {

    private static final String TAG = "SyncService";
    private static final String EXTRA_TYPE = "sync_type";

    public static final int SYNC_UPLOAD = 1;
    public static final int SYNC_REFRESH = 2;

    public static void doSyncRoleData(Context context, int type) {
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra(EXTRA_TYPE, type);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // Not allowed to start a service from the background: sync in this process directly.
            LogUtil.i(TAG, "startService refused, syncing directly: " + e.getMessage());
            sync(context.getApplicationContext(), type);
        }
    }

    private static void sync(Context context, int type) {
        LogUtil.i(TAG, "sync type " + type);
        if (type == SYNC_REFRESH) {
            SyncBusiness.getInstance(context).syncRefreshRoleDatas();
        } else {
            SyncBusiness.getInstance(context).syncRoleData();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            sync(getApplicationContext(), intent.getIntExtra(EXTRA_TYPE, SYNC_UPLOAD));
        }
        // The sync runs through asynchronous requests; the service has nothing more to do.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
