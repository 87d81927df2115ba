/*
 * Gathers one point per second from the live skip updates. When asked, it writes them as a zipped
 * text file in the cache folder and uploads that file under the rope/ key prefix. addRopeSkipData
 * and reset run under the instance lock, while uploadRopeDataPack copies the points under that
 * lock and then works on the copy, so updates may keep arriving meanwhile. Results reach the
 * UploadCallback on the main thread, with the storage key on success. An upload does not clear the
 * points, so reset must be called before the next session.
 */
package com.solbevio.rope.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.QnUtils;
import com.solbevio.rope.model.RopeMode;
import com.solbevio.rope.model.RopeSkipData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Collects the live updates of one session and, at its end, uploads them as a data pack: a zip
 * holding one text file (see PorintUtil) with a point per second of the session. The storage key
 * of the zip is what the session record keeps as its file; the report downloads it again.
 */
public class RopeDataPackUploadManager {
    private static final String TAG = "RopeDataPackUploadManager";
    private static final String KEY_DIR = "rope/";

    /**
     * Single instance for the process, created lazily under the class lock.
     */
    private static RopeDataPackUploadManager sInstance;

    public interface UploadCallback {
        void onSuccess(String fileKey);

        void onFail();
    }

    public static RopeDataPackUploadManager getInstance(Context context) {
        synchronized (RopeDataPackUploadManager.class) {
            if (sInstance == null) {
                sInstance = new RopeDataPackUploadManager(context);
            }
            return sInstance;
        }
    }

    private final Context mCtx;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One point per second of the session: a later update of the same second replaces the earlier.
     */
    private final List<PorintDataBean> mPoints = new ArrayList<>();

    private RopeDataPackUploadManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the first
        // caller's context.
        mCtx = context.getApplicationContext();
    }

    public synchronized void reset() {
        mPoints.clear();
    }

    public synchronized void addRopeSkipData(RopeSkipData data) {
        if (data == null) {
            return;
        }
        long second = data.getTime();
        // A point falls back to getDuration when getTime is zero or less, except in Time mode,
        // where the time value is kept as it is.
        if (second <= 0 && data.getMode() != RopeMode.Time) {
            second = data.getDuration();
        }
        PorintDataBean point = new PorintDataBean(Math.max(0, second), (int) data.getSpeed(),
                (int) data.getInterruptionCount(), (int) data.getOnceNum(), (int) data.getSkipCount());
        // Only the last point is compared: updates at seconds 3, 3, 4 leave points 3 and 4, with
        // the second update's numbers for 3; a repeated second that is not the last one is added
        // again.
        if (!mPoints.isEmpty() && mPoints.get(mPoints.size() - 1).getDuration() == point.getDuration()) {
            mPoints.set(mPoints.size() - 1, point);
        } else {
            mPoints.add(point);
        }
    }

    public void uploadRopeDataPack(int roleId, final UploadCallback callback) {
        final List<PorintDataBean> points;
        synchronized (this) {
            points = new ArrayList<>(mPoints);
        }
        // With nothing collected, no file is written and the callback gets onFail.
        if (points.isEmpty()) {
            notifyFail(callback);
            return;
        }
        // The role id and the local time to the second name both the zip and its txt entry, so two
        // uploads for the same role in the same second share one name.
        String name = "rope_" + roleId + "_"
                + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
        final File zipFile;
        try {
            zipFile = writePack(name, points);
        } catch (IOException e) {
            LogUtil.i(TAG, "write pack fail : " + e);
            notifyFail(callback);
            return;
        }
        // This same key is used for the upload and handed to onSuccess.
        final String key = KEY_DIR + zipFile.getName();
        QnUtils.upDataFile(mCtx, zipFile.getAbsolutePath(), key, new HttpsEngine.HttpsCallback() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.i(TAG, "upload success : " + key);
                // Posted to the main looper, as onFail is by notifyFail, so both results arrive on
                // the main thread.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(key);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "upload fail : " + msg + " " + code);
                notifyFail(callback);
            }
        });
    }

    private void notifyFail(final UploadCallback callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * Writes name.txt zipped into name.zip in the cache folder.
     */
    private File writePack(String name, List<PorintDataBean> points) throws IOException {
        StringBuilder text = new StringBuilder();
        for (PorintDataBean point : points) {
            text.append(point.toLine()).append('\n');
        }
        File zipFile = new File(mCtx.getCacheDir(), name + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            out.putNextEntry(new ZipEntry(name + ".txt"));
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return zipFile;
    }
}
