/*
 * Loads the catalogue of watch faces for the bound wearable, groups them by group id, and exposes
 * the result through LiveData. It also tracks the bound wearable's connection state and sends a
 * chosen watch face to it. The constructor starts a private HandlerThread, resolves the main role
 * and bound wearable, asks the connection manager to connect, and queues the catalogue load on
 * that thread. onCleared quits the thread. Sending runs on its own Thread: the watch-face binary
 * is downloaded into the app cache directory, or reused if already there, then handed to the
 * connection manager. Only one send may run at a time.
 */
package com.solbevio.wearable.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.mode.RoleInfo;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.connection.WearableConnectionState;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.WatchPanData;
import com.solbevio.wearable.model.WatchPanInfoBean;
import com.solbevio.wearable.model.WatchPanTypeData;
import com.solbevio.wearable.utils.WatchPanTransObserver;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WatchPanSettinViewModel extends AndroidViewModel {
    private static final String TAG = "WatchPanSettinViewModel";
    /**
     * Background thread for catalogue loading only; it is quit in onCleared, so work posted after
     * clearing is dropped.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private RoleInfo mRoleInfo;
    private WearableDataEngine mWearableDataEngine;
    private BoundWearableEntity mBoundWearableEntity;
    private WearableConnectionManager mWearableConnectionManager;
    private MutableLiveData<WearableConnectionState> mWearableConnectionState = new MutableLiveData<>();
    private MutableLiveData<Boolean> mLoading = new MutableLiveData<>(false);
    private MutableLiveData<List<WatchPanTypeData>> mWatchPanList = new MutableLiveData<>();
    /**
     * Re-reads the bound wearable on every map change, then picks the entry keyed by its MAC;
     * posts null when there is no map, no bound device or an empty MAC. It is registered in
     * observeWearableConnections.
     */
    private Observer<Map<String, WearableConnectionState>> mWearableConnectionsObserver = new Observer<Map<String, WearableConnectionState>>() {
        @Override
        public void onChanged(Map<String, WearableConnectionState> wearableConnectionStates) {
            mBoundWearableEntity = mWearableDataEngine.getBoundWearable(mRoleInfo);
            if (wearableConnectionStates != null && mBoundWearableEntity != null && !TextUtils.isEmpty(mBoundWearableEntity.getMac())) {
                WearableConnectionState state = wearableConnectionStates.get(mBoundWearableEntity.getMac());
                mWearableConnectionState.postValue(state);
            } else {
                mWearableConnectionState.postValue(null);
            }
        }
    };
    /**
     * Volatile so the alive check in sendWatchPanData and the interrupt in cancelWatchPanTrans see
     * the latest thread written by any caller.
     */
    private volatile Thread mPanSendingThread;


    public WatchPanSettinViewModel(@NonNull Application application) {
        super(application);
        mAsyncThread = new HandlerThread("WatchPanSettinViewModel-Async");
        // The thread must be started before getLooper, which waits for the looper to be prepared
        // on that thread.
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mRoleInfo = DataEngine.getInstance(getApplication()).getMainRole();
        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        mWearableConnectionManager = WearableConnectionManager.getInstance(getApplication());
        mBoundWearableEntity = mWearableDataEngine.getBoundWearable(mRoleInfo);
        mWearableConnectionManager.connectWearable(mBoundWearableEntity);
        loadWatchPan();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mAsyncThread.quitSafely();
    }

    private void loadWatchPan() {
        // Without a bound device an empty list is posted and the loading flag is left at false.
        if (mBoundWearableEntity == null) {
            mWatchPanList.postValue(new LinkedList<>());
            return;
        }
        // Read here on the calling thread and captured by the runnable.
        String watchModel = mBoundWearableEntity.getDeviceName();
        mLoading.postValue(true);
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                List<WatchPanTypeData> list = new LinkedList<>();
                ApiImpl api = new ApiImpl(getApplication());
                // Blocking call; it runs on the handler thread, so later loads queue behind it.
                Object obj = api.getWatchPanSync(0, 10000, watchModel);
                Gson gson = new Gson();
                if (obj != null) {
                    try {
                        // Round-trips the untyped result through Gson: it is serialized to JSON
                        // and parsed back as WatchPanInfoBean to get typed fields.
                        String json = gson.toJson(obj);
                        if (!TextUtils.isEmpty(json)) {
                            WatchPanInfoBean bean = gson.fromJson(json, WatchPanInfoBean.class);
                            if (bean != null && bean.getContent() != null && !bean.getContent().isEmpty()) {
                                // Groups items by group id, and the first item of each group sets
                                // the type name from its group key. Example: items (g1,A), (g2,B),
                                // (g1,A) give two groups, with g1 holding two items in server
                                // order. Group order follows HashMap iteration, not server order.
                                Map<Object, WatchPanTypeData> typeMap = new HashMap<>();
                                for (WatchPanInfoBean.ContentDTO content : bean.getContent()) {
                                    WatchPanData data = new WatchPanData();
                                    data.setId(content.getId());
                                    data.setGroupId(content.getGroupId());
                                    data.setGroupKey(content.getGroupKey());
                                    data.setPreviewUrl(content.getThumbnailUrl());
                                    data.setBinUrl(content.getBinUrl());
                                    WatchPanTypeData panTypeData = typeMap.get(data.getGroupId());
                                    if (panTypeData == null) {
                                        panTypeData = new WatchPanTypeData();
                                        panTypeData.setTypeName(data.getGroupKey());
                                        typeMap.put(data.getGroupId(), panTypeData);
                                    }
                                    if (panTypeData.getPanList() == null) {
                                        panTypeData.setPanList(new LinkedList<>());
                                    }
                                    panTypeData.getPanList().add(data);
                                }
                                list.addAll(typeMap.values());
                            }
                        }
                    } catch (Exception e) {
                        // Groups are added to the list only after the loop, so an exception
                        // anywhere in parsing leaves the posted list empty.
                        e.printStackTrace();
                    }
                }
                // Reached on every path, so observers always get a list (possibly empty) before
                // the loading flag drops.
                mWatchPanList.postValue(list);
                mLoading.postValue(false);
            }
        });
    }

    public void observeWearableConnections(LifecycleOwner lifecycleOwner, Observer<WearableConnectionState> observer) {
        mWearableConnectionState.observe(lifecycleOwner, observer);
        // Both observers share the caller's lifecycle owner, so the manager-side observer is
        // removed together with the caller's.
        mWearableConnectionManager.observeWearableConnections(lifecycleOwner, mWearableConnectionsObserver);
    }

    /**
     * A null item or blank bin URL fails at once on the caller thread, and a send still alive
     * fails the same way without queuing. Otherwise the work runs on a new thread, and observer
     * callbacks arrive on that thread.
     */
    public void sendWatchPanData(WatchPanData watchPanData, WatchPanTransObserver observer) {
        if (watchPanData != null && !TextUtils.isEmpty(watchPanData.getBinUrl())) {
            if (mPanSendingThread == null || !mPanSendingThread.isAlive()) {
                String binUrlTrim = watchPanData.getBinUrl().trim();
                // Example: " a/b c/d.bin " becomes "a/b c/d.bin" after trim, "a/bc/d.bin" without
                // spaces, and then the cache name "a_bc_d.bin".
                String binUrlWithoutSpaces = binUrlTrim.replace(" ", "");
                // 将所有斜杠替换为下划线，作为缓存文件名
                final String binFileName = binUrlWithoutSpaces.replace("/", "_");
                Runnable transRun = new Runnable() {
                    @Override
                    public void run() {
                        if (observer != null) {
                            // onStart is reported before any download begins.
                            observer.onStart();
                        }
                        Context context = getApplication();
                        File binFile = new File(context.getCacheDir(), binFileName);
                        // A zero-length cached file is removed so it is downloaded again; a
                        // non-empty one is reused without downloading.
                        if (binFile.exists() && binFile.length() <= 0) {
                            binFile.delete();
                        }
                        if (!binFile.exists()) {
                            boolean downLoadSuccess = false;
                            try {
                                // The untrimmed URL is used for the download; only the cache name
                                // is normalised.
                                downLoadSuccess = ImageLoad.getQiniuFileSync(watchPanData.getBinUrl(), binFile.getCanonicalPath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            LogUtil.i(TAG, "downLoadSuccess : " + downLoadSuccess);
                            if (!downLoadSuccess) {
                                // A partial file is removed so the next attempt does not treat it
                                // as a valid cached binary.
                                if (binFile.exists()) {
                                    binFile.delete();
                                }
                                if (observer != null) {
                                    observer.onFail();
                                    if (binFile.exists()) {
                                        binFile.delete();
                                    }
                                }
                                return;
                            }
                        }
                        if (binFile.exists()) {
                            try {
                                watchPanData.setBinPath(binFile.getCanonicalPath());
                                // A one-element array lets the anonymous observer set a flag that
                                // is read after the call; only an onFail reported before
                                // sendWatchPanData returns is seen.
                                final boolean[] failed = {false};
                                // If the caller passed no observer, null is handed to the manager
                                // rather than a forwarding wrapper.
                                mWearableConnectionManager.sendWatchPanData(watchPanData, observer == null ? null : new WatchPanTransObserver() {
                                    @Override
                                    public void onStart() {
                                        observer.onStart();
                                    }

                                    @Override
                                    public void onProgress(float progress) {
                                        observer.onProgress(progress);
                                    }

                                    @Override
                                    public void onFinish() {
                                        observer.onFinish();
                                    }

                                    @Override
                                    public void onFail() {
                                        failed[0] = true;
                                        observer.onFail();
                                    }
                                });
                                // onFinish follows once sendWatchPanData returns, unless the
                                // transfer reported onFail; any exception from it reports onFail
                                // instead.
                                if (observer != null && !failed[0]) {
                                    observer.onFinish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (observer != null) {
                                    observer.onFail();
                                }
                            }
                        } else {
                            // Download reported success but no file is present.
                            if (observer != null) {
                                observer.onFail();
                            }
                        }
                    }
                };
                mPanSendingThread = new Thread(transRun);
                mPanSendingThread.start();
            } else {
                if (observer != null) {
                    // A send is still running; the new request is rejected instead of being
                    // queued.
                    observer.onFail();
                }
            }
        } else {
            if (observer != null) {
                observer.onFail();
            }
        }
    }

    public void observeLoadingState(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
        mLoading.observe(lifecycleOwner, observer);
    }

    public void observeWatchPanList(LifecycleOwner lifecycleOwner, Observer<List<WatchPanTypeData>> observer) {
        mWatchPanList.observe(lifecycleOwner, observer);
    }

    public void cancelWatchPanTrans() {
        if (mPanSendingThread != null) {
            // Only sets the interrupt flag; whether the download or transfer stops depends on the
            // called code responding to interruption.
            mPanSendingThread.interrupt();
        }
    }

    public boolean isWatchConnected() {
        // Reads the last applied value; a state posted with postValue but not yet dispatched on
        // the main thread is not seen here.
        WearableConnectionState state = mWearableConnectionState.getValue();
        return state != null && state.isConnected();
    }
}
