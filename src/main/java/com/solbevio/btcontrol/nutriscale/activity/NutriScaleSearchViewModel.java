/*
 * Runs the food-scale search for the search screen and holds its state in LiveData: the view
 * state, the seconds left and the last device found. The search and a 30-second CountDownTimer
 * start together in the constructor and again on reSearch. When the timer finishes, the search
 * stops and the state becomes NONE. Found devices arrive through the connection manager callback
 * and are posted for the activity, which calls bindDevice to store the scale for the current role
 * at most once. onCleared stops both the search and the timer.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.nutriscale.connection.FoodScaleConnectionManager;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity;
import com.solbevio.btcontrol.nutriscale.model.FoodScaleSearchResult;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;

public class NutriScaleSearchViewModel extends AndroidViewModel implements FoodScaleConnectionManager.DeviceSearchCallback {

    /**
     * The search timeout in seconds, which is also the countdown's initial value.
     */
    private static final int MAX_SEARCH_SECONDS = 30;
    private static final String TAG = "NutriScaleSearchViewModel";

    public void reSearch() {
        // A retry is accepted only after a search has timed out, so a running search is never
        // started twice.
        if (mViewState.getValue() == ViewState.NONE) {
            startSearch();
        }
    }

    public RoleInfo getRoleInfo(){
        return mRoleInfo;
    }

    public enum ViewState {
        SEARCHING,
        NONE
    }

    private FoodScaleConnectionManager mFoodScaleConnectionManager;
    private MutableLiveData<ViewState> mViewState = new MutableLiveData<>(ViewState.SEARCHING);
    private MutableLiveData<Integer> mCountDownSeconds = new MutableLiveData<>(MAX_SEARCH_SECONDS);
    private MutableLiveData<FoodScaleSearchResult> mFoundDevice = new MutableLiveData<>();
    private CountDownTimer mCountDownTimer;
    /**
     * Set by the first successful bind and never reset, so later found devices are not bound.
     */
    private boolean mDeviceBoundDone;
    private RoleInfo mRoleInfo;
    private FoodDataEngine mFoodDataEngine;

    @Override
    public void onDeviceFound(FoodScaleSearchResult foodScaleSearchResult) {
        LogUtil.i(TAG , "onDeviceFound : " + foodScaleSearchResult);
        if (foodScaleSearchResult != null) {
            // postValue hands the result over to the main thread, so this callback may run on any
            // thread; null results are dropped.
            mFoundDevice.postValue(foodScaleSearchResult);
        }
    }

    public void bindDevice(FoodScaleSearchResult deviceResult){
        if (mDeviceBoundDone || deviceResult == null) {
            return;
        }
        BoundFoodScaleEntity boundFoodScaleEntity = new BoundFoodScaleEntity(deviceResult.getDeviceName() , deviceResult.getMac() , deviceResult.getProductId() , deviceResult.getType());
        mFoodDataEngine.bindFoodScale(boundFoodScaleEntity  , getRoleInfo());
        mDeviceBoundDone = true;
    }

    public BoundFoodScaleEntity getBoundScale(){
        return mFoodDataEngine.getBoundFoodScale(mRoleInfo);
    }

    public boolean isBoundDone() {
        return mDeviceBoundDone;
    }

    public NutriScaleSearchViewModel(Application application) {
        super(application);
        mFoodScaleConnectionManager = FoodScaleConnectionManager.getInstance(application);
        mFoodDataEngine = FoodDataEngine.getInstance(application);
        // The role is read once here, and every bind and lookup uses this snapshot.
        mRoleInfo = DataEngine.getInstance(getApplication()).getCurRole();
        // The search begins as soon as the view model is created, before any observer is attached.
        startSearch();
    }

    private void startSearch() {
        mFoodScaleConnectionManager.startSearch(this);
        startCountDown();
        mViewState.postValue(ViewState.SEARCHING);
    }

    private void stopSearch() {
        mFoodScaleConnectionManager.stopSearch();
        stopCountDown();
    }

    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void startCountDown() {
        // Any earlier timer is cancelled first, so a restart never leaves two countdowns posting
        // values.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs for 30 × 1000 ms in total, with one tick each second.
        mCountDownTimer = new CountDownTimer(MAX_SEARCH_SECONDS * 1000L , 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 29,400 ms left posts 29.
                mCountDownSeconds.postValue((int) (millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                // On timeout the scan stops and the screen switches to the not-found panel.
                stopSearch();
                mViewState.postValue(ViewState.NONE);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the scan and the timer when the owning activity is finished for good, so neither
        // outlives the screen.
        clearSearch();
    }

    private void clearSearch() {
        mFoodScaleConnectionManager.stopSearch();
        stopCountDown();
    }

    public void observeViewState(LifecycleOwner owner, Observer<ViewState> observer) {
        mViewState.observe(owner , observer);
    }

    public void observeCountDown(LifecycleOwner owner, Observer<Integer> observer) {
        mCountDownSeconds.observe(owner , observer);
    }

    public void observeFoundDevice(LifecycleOwner owner , Observer<FoodScaleSearchResult> observer){
        mFoundDevice.observe(owner , observer);
    }
}
