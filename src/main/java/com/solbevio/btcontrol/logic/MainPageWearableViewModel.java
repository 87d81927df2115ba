/*
 * Backs the home page's wearable cards. A private HandlerThread runs loadData, which reads the
 * current role's bound wearable and its today and this-week health records. Each list is turned
 * into a card model by WearableMainViewModel's static gen methods and posted to that card's own
 * LiveData. The constructor seeds every card with an empty model, starts the thread, queues one
 * load and asks the connection manager to connect the main role's bound device. Connection state
 * is republished as one value by picking the bound device's MAC out of the manager's MAC-to-state
 * map. onCleared stops the thread.
 */
package com.solbevio.btcontrol.logic;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BloodOxEntity;
import com.solbevio.mode.BloodPressureEntity;
import com.solbevio.mode.BloodSugarEntity;
import com.solbevio.mode.HeartRateEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.SleepEntity;
import com.solbevio.mode.SportEntity;
import com.solbevio.mode.StepEntity;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.connection.WearableConnectionState;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.SportTargetBean;
import com.solbevio.wearable.viewmodel.WearableMainViewModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 主页可穿戴Viewmodel
 */
public class MainPageWearableViewModel extends AndroidViewModel {

    private static final String TAG = "MainPageWearableViewModel";

    /**
     * Each card LiveData starts with a non-null empty model, so getters return an object before
     * the first load, and the gen methods always receive a previous model to build on.
     */
    private MutableLiveData<WearableMainViewModel.WearableMainData> mWearableMainData;
    private MutableLiveData<WearableMainViewModel.HeartData> mHeartRateData;
    private MutableLiveData<WearableMainViewModel.SleepQualityData> mSleepData;
    private MutableLiveData<WearableMainViewModel.SportData> mSportData;
    private MutableLiveData<WearableMainViewModel.StepData> mStepData;
    private MutableLiveData<WearableMainViewModel.CaloriesData> mCaloriesData;
    private MutableLiveData<WearableMainViewModel.BloodOxData> mBloodOxData;
    private MutableLiveData<WearableMainViewModel.BloodSugarData> mBloodSugarData;
    private MutableLiveData<WearableMainViewModel.BloodPressureData> mBloodPressureData;

    // 当前绑定的可穿戴设备的连接状态
    private MutableLiveData<WearableConnectionState> mWearableConnectionState;

    /**
     * All database reads in loadData run on this thread's looper, one posted task at a time in
     * posting order.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private WearableDataEngine mWearableDataEngine;
    private WearableConnectionManager mWearableConnectionManager;

    /**
     * Written by the worker thread in loadData and by the caller's thread in toConnectWearable,
     * and read from the observer and the getters; volatile makes each write visible across these
     * threads. Whichever write happens last wins.
     */
    private volatile BoundWearableEntity mBoundWearableEntity;

    /**
     * One shared observer instance, registered with the connection manager each time
     * observeWearableConnections is called.
     */
    private Observer<Map<String, WearableConnectionState>> mWearableConnectionsObserver;

    public MainPageWearableViewModel(Application application) {
        super(application);

        mWearableMainData = new MutableLiveData<>(new WearableMainViewModel.WearableMainData());
        mHeartRateData = new MutableLiveData<>(new WearableMainViewModel.HeartData());
        mSleepData = new MutableLiveData<>(new WearableMainViewModel.SleepQualityData());
        mSportData = new MutableLiveData<>(new WearableMainViewModel.SportData());
        mStepData = new MutableLiveData<>(new WearableMainViewModel.StepData());
        mCaloriesData = new MutableLiveData<>(new WearableMainViewModel.CaloriesData());
        mBloodOxData = new MutableLiveData<>(new WearableMainViewModel.BloodOxData());
        mBloodSugarData = new MutableLiveData<>(new WearableMainViewModel.BloodSugarData());
        mBloodPressureData = new MutableLiveData<>(new WearableMainViewModel.BloodPressureData());
        mWearableConnectionState = new MutableLiveData<>();

        mWearableConnectionsObserver = new Observer<Map<String, WearableConnectionState>>() {
            @Override
            public void onChanged(Map<String, WearableConnectionState> mac2ConnectionState) {
                // Null is posted when the map is null, nothing is bound, or the bound MAC is
                // empty. Otherwise the bound device's entry is looked up; if the map holds states
                // only for other MACs, Map.get returns null and null is posted too.
                BoundWearableEntity boundWearable = mBoundWearableEntity;
                if (mac2ConnectionState == null || boundWearable == null
                        || TextUtils.isEmpty(boundWearable.getMac())) {
                    // 没有状态数据或未绑定，连接状态置空
                    mWearableConnectionState.postValue(null);
                } else {
                    mWearableConnectionState.postValue(mac2ConnectionState.get(boundWearable.getMac()));
                }
            }
        };

        // start must come before getLooper; getLooper blocks until the thread's looper exists, so
        // the Handler is always bound to a live looper.
        mAsyncThread = new HandlerThread("MainPageWearableViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        // Both engines must be assigned before the constructor's loadData and toConnectWearable
        // calls, since the posted task and the connect path use them.
        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        mWearableConnectionManager = WearableConnectionManager.getInstance(getApplication());

        // 加载数据
        loadData();

        // 去连接
        toConnectWearable();
    }

    /**
     * 观察主页整体数据
     */
    public void observeWearableMainData(LifecycleOwner owner, Observer<WearableMainViewModel.WearableMainData> observer) {
        mWearableMainData.observe(owner, observer);
    }

    /**
     * 观察HeartData相关数据
     */
    public void observeHeartData(LifecycleOwner owner, Observer<WearableMainViewModel.HeartData> observer) {
        mHeartRateData.observe(owner, observer);
    }

    /**
     * 观察sleep数据
     */
    public void observeSleepData(LifecycleOwner owner, Observer<WearableMainViewModel.SleepQualityData> observer) {
        mSleepData.observe(owner, observer);
    }

    /**
     * 观察运动数据
     */
    public void observeSportData(LifecycleOwner owner, Observer<WearableMainViewModel.SportData> observer) {
        mSportData.observe(owner, observer);
    }

    /**
     * 观察步数相关数据
     */
    public void observeStepData(LifecycleOwner owner, Observer<WearableMainViewModel.StepData> observer) {
        mStepData.observe(owner, observer);
    }

    /**
     * 观察卡路里数据
     */
    public void observeCaloriesData(LifecycleOwner owner, Observer<WearableMainViewModel.CaloriesData> observer) {
        mCaloriesData.observe(owner, observer);
    }

    /**
     * 观察血氧数据
     */
    public void observeBloodOxData(LifecycleOwner owner, Observer<WearableMainViewModel.BloodOxData> observer) {
        mBloodOxData.observe(owner, observer);
    }

    /**
     * 观察血糖数据
     */
    public void observeBloodSugarData(LifecycleOwner owner, Observer<WearableMainViewModel.BloodSugarData> observer) {
        mBloodSugarData.observe(owner, observer);
    }

    /**
     * 观察血压数据
     */
    public void observeBloodPressureData(LifecycleOwner owner, Observer<WearableMainViewModel.BloodPressureData> observer) {
        mBloodPressureData.observe(owner, observer);
    }

    /**
     * 观察可穿戴的链接状态
     */
    public void observeWearableConnections(LifecycleOwner owner,
                                           Observer<WearableConnectionState> observer) {
        // 自己维护一个mWearableConnectionState
        mWearableConnectionState.observe(owner, observer);

        // 监听wearable manager的各设备连接状态
        mWearableConnectionManager.observeWearableConnections(owner, mWearableConnectionsObserver);
    }

    /**
     * viewModel数据加载
     */
    public void loadData() {
        // Posting keeps the queries off the caller's thread. Repeated calls queue up and run in
        // order. After onCleared has quit the looper, new posts are not run.
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                RoleInfo curRole = DataEngine.getInstance(getApplication()).getCurRole();
                // Without a current role nothing is posted, so every card keeps its previous model
                // and mBoundWearableEntity keeps its last value.
                if (curRole == null) {
                    return;
                }

                // 获取当前角色绑定的可穿戴设备
                mBoundWearableEntity = mWearableDataEngine.getBoundWearable(curRole);

                // One instant is used for all ranges, so the day bounds and the week bounds are
                // taken from the same moment.
                Date curDate = new Date();

                Date todayZeroDate = new Date(TimeUtil.getZeroTimeOfDay(curDate.getTime()));
                // The upper bound is set one second before what TimeUtil.getEndTimeOfDay returns.
                // This same todayEndDate feeds the string ranges, the second-based sleep range and
                // the gen methods.
                Date todayEndDate = new Date(TimeUtil.getEndTimeOfDay(curDate.getTime()) - 1 * 1000L);
                // Step, heart-rate, blood-ox, blood-pressure and blood-sugar queries take these
                // formatted strings, while the sport and sleep queries take epoch seconds
                // (getTime() / 1000L).
                String todayZeroTimeStr = TimeUtil.formatDateTime(todayZeroDate, "yyyy-MM-dd HH:mm:ss");
                String todayEndTimeStr = TimeUtil.formatDateTime(todayEndDate, "yyyy-MM-dd HH:mm:ss");

                SportTargetBean sportTargetBean = mWearableDataEngine.getSportTarget();
                // 获取今日步数数据
                List<StepEntity> todayStepEntities = mWearableDataEngine.getStepEntitiesByTime(curRole, todayZeroTimeStr, todayEndTimeStr);
                mWearableDataEngine.getLatestStepEntity(curRole);
                // getValue on this thread sees only values already dispatched to the main thread,
                // so a model still pending from an earlier postValue is not the one passed in. The
                // same todayStepEntities list also feeds the main card and the calories card
                // below.
                mStepData.postValue(WearableMainViewModel.genStepData(WearableMainViewModel.copyStepData(mStepData.getValue()), todayStepEntities, todayZeroDate, todayEndDate));


                // 获取本周运动时间数据
                Date curWeekStartDate = TimeUtil.getWeekStart(curDate);
                Date curWeekEndDate = TimeUtil.getWeekEnd(curDate);
                // Sport uses the whole current week from TimeUtil, not just today, with bounds
                // converted from milliseconds to seconds.
                List<SportEntity> weekSportEntities = mWearableDataEngine.getSportEntitiesByTime(curRole, curWeekStartDate.getTime() / 1000L, curWeekEndDate.getTime() / 1000L);
                mWearableDataEngine.getLatestSportEntity(curRole);
                // The week start and end dates are passed on so genSportData works over the same
                // range that was queried.
                mSportData.postValue(WearableMainViewModel.genSportData(mSportData.getValue(), weekSportEntities, curWeekStartDate, curWeekEndDate));

                // 获取今日心率数据
                List<HeartRateEntity> heartRateEntities = mWearableDataEngine.getHeartRateEntities(curRole, todayZeroTimeStr, todayEndTimeStr);
                mWearableDataEngine.getLatestHeartRateEntity(curRole);
                // Heart-rate entries are bounded by the same today strings used for steps.
                mHeartRateData.postValue(WearableMainViewModel.genHeartRateData(mHeartRateData.getValue(), heartRateEntities, todayZeroDate, todayEndDate));

                // 获取主页整体数据
                mWearableMainData.postValue(WearableMainViewModel.genWearableMainData(WearableMainViewModel.copyMainData(mWearableMainData.getValue()), todayStepEntities, sportTargetBean));

                // 获取卡路里数据
                mCaloriesData.postValue(WearableMainViewModel.genCaloriesData(WearableMainViewModel.copyCaloriesData(mCaloriesData.getValue()), todayStepEntities, todayZeroDate, todayEndDate));

                // 获取今天的睡眠结果数据
                List<SleepEntity> sleepEntities = mWearableDataEngine.getSleepEntitiesByTime(curRole, todayZeroDate.getTime() / 1000L, todayEndDate.getTime() / 1000L);
                mWearableDataEngine.getLatestSleepEntity(curRole);
                // Sleep is limited to records inside today's second-based range, built from the
                // same zero and end dates as the string ranges.
                mSleepData.postValue(WearableMainViewModel.genSleepData(mSleepData.getValue(), sleepEntities, todayZeroDate, todayEndDate));

                // 获取今天的血氧数据
                List<BloodOxEntity> bloodOxEntities = mWearableDataEngine.getBloodOxEntitiesByTime(curRole, todayZeroTimeStr, todayEndTimeStr);
                mWearableDataEngine.getLatestBloodOxEntity(curRole);
                // Each health card follows the same pattern: query today's range and build on the
                // previous model.
                mBloodOxData.postValue(WearableMainViewModel.genBloodOxData(mBloodOxData.getValue(), bloodOxEntities, todayZeroDate, todayEndDate));

                // 获取今天血压数据
                List<BloodPressureEntity> bloodPressureEntities = mWearableDataEngine.getbloodPressureEntitiesByTime(curRole, todayZeroTimeStr, todayEndTimeStr);
                mWearableDataEngine.getLatestBloodPressureEntity(curRole);
                // The range strings are the same pair used for the other today queries.
                mBloodPressureData.postValue(WearableMainViewModel.genBloodPressureData(mBloodPressureData.getValue(), bloodPressureEntities, todayZeroDate, todayEndDate));

                // 获取今天的血糖数据
                List<BloodSugarEntity> bloodSugarEntities = mWearableDataEngine.getBloodSugarEntitiesByTime(curRole, todayZeroTimeStr, todayEndTimeStr);
                mWearableDataEngine.getLatestBloodSugarEntity(curRole);
                // This is the last card posted; every post in this task is handed to the main
                // thread independently.
                mBloodSugarData.postValue(WearableMainViewModel.genBloodSugarData(mBloodSugarData.getValue(), bloodSugarEntities, todayZeroDate, todayEndDate));
            }
        });
    }


    /**
     * This path uses the main role, while loadData uses the current role, and it runs
     * synchronously on the caller's thread. If the main role is null, mBoundWearableEntity is left
     * unchanged. If the role has no bound device, the field becomes null and no connection is
     * attempted. In the constructor this write usually happens before the queued loadData task
     * overwrites the field.
     */
    public void toConnectWearable() {
        RoleInfo mainRole = DataEngine.getInstance(getApplication()).getMainRole();
        if (mainRole != null) {
            BoundWearableEntity boundWearable = mWearableDataEngine.getBoundWearable(mainRole);
            mBoundWearableEntity = boundWearable;
            if (boundWearable != null) {
                mWearableConnectionManager.connectWearable(boundWearable);
            }
        }
    }

    /**
     * These getters return the last dispatched model; before the first load delivers, each returns
     * the empty model seeded in the constructor.
     */
    public WearableMainViewModel.WearableMainData getWearableMainData() {
        return mWearableMainData.getValue();
    }

    public WearableMainViewModel.HeartData getHeartData() {
        return mHeartRateData.getValue();
    }

    public WearableMainViewModel.SleepQualityData getSleepData() {
        return mSleepData.getValue();
    }

    public WearableMainViewModel.SportData getSportData() {
        return mSportData.getValue();
    }

    public WearableMainViewModel.StepData getStepData() {
        return mStepData.getValue();
    }

    public WearableMainViewModel.CaloriesData getCaloriesData() {
        return mCaloriesData.getValue();
    }

    public WearableMainViewModel.BloodOxData getBloodOxData() {
        return mBloodOxData.getValue();
    }

    public WearableMainViewModel.BloodPressureData getBloodPressureData() {
        return mBloodPressureData.getValue();
    }

    public WearableMainViewModel.BloodSugarData getBloodSugarData() {
        return mBloodSugarData.getValue();
    }

    /**
     * May be null when nothing is bound. Its value depends on whether loadData or
     * toConnectWearable wrote last.
     */
    public BoundWearableEntity getBoundWearable() {
        return mBoundWearableEntity;
    }

    /**
     * quitSafely lets messages already due finish, then stops the looper; later posts from
     * loadData are not run.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        // 关闭线程
        mAsyncThread.quitSafely();
    }

    /**
     * 当前可穿戴设备的链接状态
     */
    public WearableConnectionState getWearableConnectionState() {
        // Queries the manager directly instead of reading mWearableConnectionState, so it does not
        // depend on observeWearableConnections having been called; a null MAC is passed when
        // nothing is bound.
        BoundWearableEntity boundWearable = mBoundWearableEntity;
        return mWearableConnectionManager.getConnectionState(boundWearable == null ? null : boundWearable.getMac());
    }

    public boolean hasBoundWearable() {
        // Reflects the field at call time, so it may be false before the first load or connect
        // path has assigned it.
        return mBoundWearableEntity != null;
    }
}
