package com.solbevio.code.business;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.solbevio.code.util.LogUtil;

import java.util.concurrent.TimeUnit;

/**
 * Schedules SyncWorker, which uploads every locally changed weight, food and custom-food record.
 * The work is unique: while one sync is waiting or running, further requests are queued to run after it
 * (the worker uploads all pending rows, whatever request started it). It runs only with a network
 * connection and retries with exponential backoff when the worker asks for a retry.
 */
public class SyncWorkManager {
    private static final String TAG = "SyncWorkManager";
    public static final String SYNC_WORK_NAME = "SyncWorker";

    private SyncWorkManager() {
    }

    public static void startSyncWorker(Context context) {
        if (context == null) {
            return;
        }
        WorkManager workManager = getWorkManager(context.getApplicationContext());
        if (workManager == null) {
            return;
        }
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .addTag(SYNC_WORK_NAME)
                .build();
        workManager.enqueueUniqueWork(SYNC_WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
        LogUtil.i(TAG, "startSyncWorker");
    }

    /**
     * WorkManager normally initialises itself at app start; when that did not happen (no start-up
     * provider in the manifest) it is initialised here with the default configuration.
     */
    private static WorkManager getWorkManager(Context appContext) {
        try {
            return WorkManager.getInstance(appContext);
        } catch (IllegalStateException notInitialized) {
            try {
                WorkManager.initialize(appContext, new Configuration.Builder().build());
            } catch (IllegalStateException alreadyInitialized) {
                // Another thread initialised it in between.
            }
            try {
                return WorkManager.getInstance(appContext);
            } catch (IllegalStateException e) {
                LogUtil.e(TAG, "WorkManager unavailable: " + e);
                return null;
            }
        }
    }
}
