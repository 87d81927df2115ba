/*
 * Holds the state of a body-measure report screen: the selected tab and the measurement entity
 * loaded for a key id. setEntityKeyId queues a database query on a private HandlerThread. The
 * result reaches observers through LiveData posted back from that thread. The thread starts in the
 * constructor and is stopped in onCleared.
 */
package com.solbevio.btcontrol.activity.report;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.db.BodyMeasureDBUtil;
import com.solbevio.mode.BodyMeasureEntity;

import java.util.List;

public class BodyMeasureReportViewModel extends AndroidViewModel {

    private static final String TAG = "BodyMeasureReportViewModel";

    public enum ReportTab {Data, Body;}

    private long mKeyId;
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private MutableLiveData<ReportTab> mCurTab;
    /**
     * Tracks the last tab asked for, separately from mCurTab, because postValue updates mCurTab
     * later on the main thread; checking against this field stops repeated posts of the same tab.
     */
    private volatile ReportTab mRequestedTab = ReportTab.Data;
    private volatile MutableLiveData<BodyMeasureEntity> mEntity;
    private BodyMeasureDBUtil mBodyMeasureDBUtil;

    public BodyMeasureReportViewModel(@NonNull Application application) {
        super(application);
        mCurTab = new MutableLiveData<>(ReportTab.Data);
        mEntity = new MutableLiveData<>();
        mAsyncThread = new HandlerThread(TAG + "-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mBodyMeasureDBUtil = BodyMeasureDBUtil.getInstance(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely still handles posted queries that are already due, then ends the thread's
        // loop.
        mAsyncThread.quitSafely();
    }

    public void observeTab(@NonNull LifecycleOwner owner,
                           @NonNull Observer<ReportTab> observer) {
        mCurTab.observe(owner, observer);
    }

    public ReportTab getCurTab() {return mCurTab.getValue();}

    public void setTab(ReportTab newTab) {
        if (newTab != null && newTab != mRequestedTab) {
            mRequestedTab = newTab;
            mCurTab.postValue(newTab);
        }
    }

    public void setEntityKeyId(long keyId) {
        mKeyId = keyId;
        loadReport();
    }

    private void loadReport() {
        mAsyncHandler.post(() -> {
            // Runs on the async thread. A null or empty result posts nothing, so observers keep
            // the previous entity, and only the first match is ever used.
            List<BodyMeasureEntity> data = mBodyMeasureDBUtil.getEntitiesByKeyId(mKeyId);
            if (data != null && !data.isEmpty()) {
                mEntity.postValue(data.get(0));
            }
        });
    }

    public void observeEntity(@NonNull LifecycleOwner owner,
                              @NonNull Observer<BodyMeasureEntity> observer) {
        mEntity.observe(owner, observer);
    }

    public BodyMeasureEntity getEntity() {
        return mEntity.getValue();
    }

}
