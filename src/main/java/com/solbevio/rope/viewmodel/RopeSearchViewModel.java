/*
 * Runs a time-limited device search and drives a three-state screen from it. The constructor
 * starts the search with this object as the callback, together with a 10-second countdown. Found
 * devices are kept once per MAC in one shared map. The first find moves the screen from SEARCHING
 * to DEVICE_LIST. When the countdown ends, the search stops and the screen shows NONE or
 * DEVICE_LIST depending on whether the map is empty. Restarting is allowed only from NONE
 * (reSearch) or DEVICE_LIST (searchOthers). Results accumulate across searches because the map is
 * never cleared.
 */
package com.solbevio.rope.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.rope.model.RopeSearchResult;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RopeSearchViewModel extends AndroidViewModel implements RopeConnectionManager.RopeSearchCallback {

    private static final String TAG = "RopeSearchViewModel";
    private static final int MAX_SEARCH_SECONDS = 10;
    /**
     * Starts as SEARCHING because the constructor begins a search right away.
     */
    private MutableLiveData<ViewState> mViewState = new MutableLiveData<>(ViewState.SEARCHING);
    private MutableLiveData<Integer> mCountDownSeconds = new MutableLiveData<>(MAX_SEARCH_SECONDS);
    private MutableLiveData<Boolean> mSearching = new MutableLiveData<>(false);
    private RopeConnectionManager mConnectionManager;
    private RopeDataEngine mRopeDataEngine;
    /**
     * The same map instance is mutated in place and re-posted, so observers always receive one
     * object that keeps growing.
     */
    private MutableLiveData<Map<String, RopeSearchResult>> mDevices = new MutableLiveData<>(new Hashtable<>());
    private CountDownTimer mCountDownTimer;
    private RoleInfo mRoleInfo;

    private void switchViewState(ViewState viewState) {
        // Compares against the last applied value. Because postValue applies later, two quick
        // posts of different states can both pass this check.
        if (viewState != null && viewState != mViewState.getValue()) {
            mViewState.postValue(viewState);
        }
    }

    @Override
    public void onDeviceFound(RopeSearchResult result) {
        LogUtil.i(TAG, "onWearableFound : " + result);
        if (result != null) {
            Map<String, RopeSearchResult> map = mDevices.getValue();
            String mac = result.getMac();
            // Devices without a MAC and MACs already seen are ignored, so repeated advertisements
            // do not re-post the map.
            if (!TextUtils.isEmpty(mac) && map != null && !map.containsKey(mac)) {
                map.put(mac, result);
                mDevices.postValue(map);
            }
            // Only leaves SEARCHING; a find during a later search from DEVICE_LIST changes no
            // state.
            if (mViewState.getValue() == ViewState.SEARCHING) {
                switchViewState(ViewState.DEVICE_LIST);
            }
        }
    }

    /**
     * Returns a copy of the current values in the map's own iteration order, not in discovery
     * order.
     */
    public List<RopeSearchResult> getDevices() {
        List<RopeSearchResult> devices = new LinkedList<>();
        devices.addAll(mDevices.getValue().values());
        return devices;
    }

    public enum ViewState {
        SEARCHING, NONE, DEVICE_LIST
    }

    public void reSearch() {
        // A retry is offered only after a search ended with nothing found.
        if (mViewState.getValue() == ViewState.NONE) {
            switchViewState(ViewState.SEARCHING);
            startSearch();
        }
    }

    public void searchOthers() {
        // Searches again from the list without clearing it, so new devices are added beside the
        // earlier ones.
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

    public RopeSearchViewModel(@NonNull Application application) {
        super(application);
        mConnectionManager = RopeConnectionManager.getInstance(getApplication());
        mRopeDataEngine = RopeDataEngine.getInstance(getApplication());
        DataEngine dataEngine = DataEngine.getInstance(application);
        // Uses the current role, not the main role used by the other rope view models.
        mRoleInfo = dataEngine.getCurRole();
        startSearch();
    }

    private void startSearch() {
        mConnectionManager.startSearch(this);
        startCountDown();
        mSearching.postValue(true);
    }

    /**
     * Called when the countdown finishes, this picks the end state from whatever was found.
     */
    private void stopSearch() {
        mConnectionManager.stopSearch();
        stopCountDown();
        checkScanResult();
        mSearching.postValue(false);
    }

    private void checkScanResult() {
        Map<String, RopeSearchResult> map = mDevices.getValue();
        if (map == null || map.isEmpty()) {
            switchViewState(ViewState.NONE);
        } else {
            switchViewState(ViewState.DEVICE_LIST);
        }
    }

    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void startCountDown() {
        // Cancelling first keeps a restart from leaving two timers that would both stop the
        // search.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(MAX_SEARCH_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9500 ms remaining shows as 9.
                mCountDownSeconds.postValue(((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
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

    /**
     * Stops the search and timer only, without changing the screen state or results, since the
     * view model is going away.
     */
    private void clearSearch() {
        mConnectionManager.stopSearch();
        stopCountDown();
    }

    public void observeViewState(LifecycleOwner lifecycleOwner, Observer<ViewState> observer) {
        mViewState.observe(lifecycleOwner, observer);
    }

    public void observeCountDown(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        mCountDownSeconds.observe(lifecycleOwner, observer);
    }

    public void observeWearables(LifecycleOwner lifecycleOwner, Observer<Map<String, RopeSearchResult>> observer) {
        mDevices.observe(lifecycleOwner, observer);
    }

    public void observeSearching(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
        mSearching.observe(lifecycleOwner, observer);
    }
}
