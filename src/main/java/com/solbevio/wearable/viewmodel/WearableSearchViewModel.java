/*
 * Drives the wearable search screen. Construction starts a scan and a countdown of
 * MAX_SEARCH_SECONDS, and found devices arrive through onWearableFound and are kept in a map keyed
 * by MAC. The view state moves from SEARCHING to DEVICE_LIST on the first result, or to NONE or
 * DEVICE_LIST when the timer ends. reSearch and searchOthers restart the scan only from NONE and
 * from DEVICE_LIST respectively.
 */
package com.solbevio.wearable.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.WearableSearchResult;

import java.util.concurrent.ConcurrentHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WearableSearchViewModel extends AndroidViewModel implements WearableConnectionManager.WearableSearchCallback {
    private static final String TAG = "WearableSearchViewModel";
    /**
     * Scan length; the timer ticks once per second over this span.
     */
    private static final int MAX_SEARCH_SECONDS = 10;
    private MutableLiveData<ViewState> mViewState = new MutableLiveData<>(ViewState.SEARCHING);
    private MutableLiveData<Integer> mCountDownSeconds = new MutableLiveData<>(MAX_SEARCH_SECONDS);
    private MutableLiveData<Boolean> mSearching = new MutableLiveData<>(false);
    /**
     * One map instance is mutated and reposted, and it is never cleared, so results from earlier
     * scans remain across reSearch.
     */
    private MutableLiveData<Map<String, WearableSearchResult>> mWearables = new MutableLiveData<>(new ConcurrentHashMap<>());
    private WearableConnectionManager mWearableConnectionManager;
    private WearableDataEngine mWearableDataEngine;
    private RoleInfo mRoleInfo;
    private CountDownTimer mCountDownTimer;


    public WearableSearchViewModel(@NonNull Application application) {
        super(application);
        mWearableConnectionManager = WearableConnectionManager.getInstance(getApplication());
        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        mRoleInfo = DataEngine.getInstance(getApplication()).getCurRole();
        startSearch();
    }

    private void startSearch() {
        mWearableConnectionManager.startSearch(this);
        startCountDown();
        mSearching.postValue(true);
    }

    /**
     * Order matters: the scan and timer stop first, and the collected results then decide between
     * DEVICE_LIST and NONE.
     */
    private void stopSearch() {
        mWearableConnectionManager.stopSearch();
        stopCountDown();
        checkScanResult();
        mSearching.postValue(false);
    }

    private void checkScanResult() {
        Map<String, WearableSearchResult> wearables = mWearables.getValue();
        if (wearables != null && !wearables.isEmpty()) {
            switchViewState(ViewState.DEVICE_LIST);
        } else {
            switchViewState(ViewState.NONE);
        }
    }

    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void startCountDown() {
        // Cancelling any previous timer keeps two countdowns from both calling stopSearch.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(MAX_SEARCH_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 9500 ms remaining is posted as 9 seconds.
                mCountDownSeconds.postValue((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The timer is the only path to stopSearch here, so every scan ends by timeout.
                stopSearch();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clearSearch();
    }

    private void clearSearch() {
        // Stops the scan and timer without touching view state, since the ViewModel is being
        // discarded.
        mWearableConnectionManager.stopSearch();
        stopCountDown();
    }

    public void observeViewState(LifecycleOwner lifecycleOwner, Observer<ViewState> observer) {
        mViewState.observe(lifecycleOwner, observer);
    }
    public void observeCountDown(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        mCountDownSeconds.observe(lifecycleOwner, observer);
    }

    public void observeWearables(LifecycleOwner lifecycleOwner, Observer<Map<String, WearableSearchResult>> observer) {
        mWearables.observe(lifecycleOwner, observer);
    }

    public void observeSearching(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
        mSearching.observe(lifecycleOwner, observer);
    }

    public enum ViewState {
        SEARCHING, NONE, DEVICE_LIST
    }

    @Override
    public void onWearableFound(@androidx.annotation.Nullable WearableSearchResult wearableSearchResult) {
        LogUtil.i(TAG, "onWearableFound : " + wearableSearchResult);
        if (wearableSearchResult != null) {
            Map<String, WearableSearchResult> map = mWearables.getValue();
            if (map != null) {
                // A repeat MAC replaces the earlier result; the same map is reposted so observers
                // are notified even though the reference is unchanged.
                map.put(wearableSearchResult.getMac(), wearableSearchResult);
                mWearables.postValue(map);
            }
            // The first result during a scan shows the list before the timer ends.
            if (mViewState.getValue() == ViewState.SEARCHING) {
                switchViewState(ViewState.DEVICE_LIST);
            }
        }
    }

    private void switchViewState(ViewState viewState) {
        // Compares with the applied value, so a state posted but not yet applied may be posted
        // again.
        if (viewState != null && viewState != mViewState.getValue()) {
            mViewState.postValue(viewState);
        }
    }

    public List<WearableSearchResult> getWearables() {
        // Returns a snapshot copy, so callers can iterate while the map keeps changing.
        List<WearableSearchResult> wearables = new LinkedList<>();
        wearables.addAll(mWearables.getValue().values());
        return wearables;
    }

    public void reSearch() {
        // Only from NONE; a new scan and countdown start and the state returns to SEARCHING.
        if (mViewState.getValue() == ViewState.NONE) {
            switchViewState(ViewState.SEARCHING);
            startSearch();
        }

    }

    public void searchOthers() {
        // Only from DEVICE_LIST; the state stays DEVICE_LIST while the new scan runs, and earlier
        // results stay listed.
        if (mViewState.getValue() == ViewState.DEVICE_LIST) {
            startSearchOthers();
        }
    }

    private void startSearchOthers() {
        startSearch();
    }
    public RoleInfo getRoleInfo() {
        return mRoleInfo;
    }
}
