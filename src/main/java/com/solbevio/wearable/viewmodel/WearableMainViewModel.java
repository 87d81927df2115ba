/*
 * Builds the per-metric display data for the wearable screen of the current role and publishes it
 * through LiveData. Construction starts a private background thread, looks up the role, connection
 * manager, data engine and bound device, registers on the event bus, then queues one load and asks
 * the manager to sync. Each load comes from construction, reLoadData or an update event and runs
 * on that thread. It queries today's records (this week's for sport), turns them into chart-ready
 * holders through the static gen methods, and posts each holder. Connection state flows
 * separately: the manager's map of states is narrowed to the bound device's MAC. onCleared
 * unregisters from the bus and stops the thread.
 */
package com.solbevio.wearable.viewmodel;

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
import com.solbevio.view.SleepQualityChartView;
import com.solbevio.view.SmallBarChartView;
import com.solbevio.view.SmallLineChartView;
import com.solbevio.view.SmallPressureBarChartView;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.connection.WearableConnectionState;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.event.WearableUpdateEvent;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.SportTargetBean;
import com.solbevio.wearable.model.SportType;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WearableMainViewModel extends AndroidViewModel {
    private static final String TAG = "WearableMainViewModel";
    /**
     * A single looper runs every queued load in post order, so two loads never overlap; it lives
     * until onCleared.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private RoleInfo mRoleInfo;
    private WearableDataEngine mWearableDataEngine;
    private WearableConnectionManager mWearableConnectionManager;
    /**
     * Written by the connection observer and read by toConnectWearable and getBoundWearable,
     * possibly from other threads; volatile makes a fresh write visible to those reads.
     */
    private volatile BoundWearableEntity mBoundWearableEntity;

    /**
     * 当前穿戴设备连接状态
     */
    private MutableLiveData<WearableConnectionState> mWearableConnectionState = new MutableLiveData<>();
    /**
     * Receives connection states keyed by device MAC. It re-reads the bound device on every
     * change, so a device bound or removed since construction is picked up. It posts null when the
     * map, the device or its MAC is missing. A MAC absent from the map also yields null, through
     * map.get.
     */
    private Observer<Map<String, WearableConnectionState>> mWearableConnectionsObserver = new Observer<Map<String, WearableConnectionState>>() {
        @Override
        public void onChanged(Map<String, WearableConnectionState> m) {
            mBoundWearableEntity = mWearableDataEngine.getBoundWearable(mRoleInfo);
            if (m == null || mBoundWearableEntity == null || TextUtils.isEmpty(mBoundWearableEntity.getMac())) {
                mWearableConnectionState.postValue(null);
                return;
            }
            WearableConnectionState state = m.get(mBoundWearableEntity.getMac());
            mWearableConnectionState.postValue(state);
        }
    };

    /**
     * 穿戴设备界面中，主要数据
     */
    private MutableLiveData<WearableMainData> mWearableMainData = new MutableLiveData<>(new WearableMainData());

    /**
     * 心率数据
     */
    private MutableLiveData<HeartData> mHeartRateData = new MutableLiveData<>(new HeartData());

    /**
     * 睡眠数据
     */
    private MutableLiveData<SleepQualityData> mSleepData = new MutableLiveData<>(new SleepQualityData());

    /**
     * 运动数据
     */
    private MutableLiveData<SportData> mSportData = new MutableLiveData<>(new SportData());

    /**
     * 计步数据
     */
    private MutableLiveData<StepData> mStepData = new MutableLiveData<>(new StepData());

    /**
     * 卡路里数据
     */
    private MutableLiveData<CaloriesData> mCaloriesData = new MutableLiveData<>(new CaloriesData());

    /**
     * 血氧数据
     */
    private MutableLiveData<BloodOxData> mBloodOxData = new MutableLiveData<>(new BloodOxData());

    /**
     * 血糖数据
     */
    private MutableLiveData<BloodSugarData> mBloodSugarData = new MutableLiveData<>(new BloodSugarData());

    /**
     * 血压数据
     */
    private MutableLiveData<BloodPressureData> mBloodPressureData = new MutableLiveData<>(new BloodPressureData());

    /**
     * Order matters here. The handler needs the started thread's looper, loadData posts to that
     * handler, and the bound-device lookup needs the role, so each step depends on the one before.
     */
    public WearableMainViewModel(Application application) {
        super(application);

        mAsyncThread = new HandlerThread("WearableMainViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        mRoleInfo = DataEngine.getInstance(getApplication()).getCurRole();
        mWearableConnectionManager = WearableConnectionManager.getInstance(getApplication());
        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        mBoundWearableEntity = mWearableDataEngine.getBoundWearable(mRoleInfo);
        // Paired with the unregister in onCleared; without that call the bus would keep this
        // instance registered after the screen is gone.
        EventBus.getDefault().register(this);

        // Returns at once; the queries run on the background thread and results reach observers
        // later through postValue.
        loadData();
        toSyncWearableData();
    }

    /**
     * Returns the value last dispatched on the main thread. It starts as an empty holder and is
     * never null here, because every gen method returns a non-null holder.
     */
    public WearableMainData getWearableMainData() {
        return mWearableMainData.getValue();
    }

    public HeartData getHeartData() {
        return mHeartRateData.getValue();
    }

    public SleepQualityData getSleepData() {
        return mSleepData.getValue();
    }

    public SportData getSportData() {
        return mSportData.getValue();
    }

    public StepData getStepData() {
        return mStepData.getValue();
    }

    public CaloriesData getCaloriesData() {
        return mCaloriesData.getValue();
    }

    public BloodOxData getBloodOxData() {
        return mBloodOxData.getValue();
    }

    public BloodPressureData getBloodPressureData() {
        return mBloodPressureData.getValue();
    }

    public BloodSugarData getBloodSugarData() {
        return mBloodSugarData.getValue();
    }

    /**
     * Null when no device is bound for the role; refreshed whenever the connection observer fires.
     */
    public BoundWearableEntity getBoundWearable() {
        return mBoundWearableEntity;
    }

    /**
     * Queues another full load behind any pending one; each run recomputes from stored records, so
     * repeated calls only repeat the work.
     */
    public void reLoadData() {
        loadData();
    }

    /**
     * Null until the connection observer has posted, and again whenever no bound device or no
     * state for its MAC exists. It only updates after observeWearableConnections has been called.
     */
    public WearableConnectionState getWearableConnectionState() {
        return mWearableConnectionState.getValue();
    }

    private void toSyncWearableData() {
        mWearableConnectionManager.syncData();
    }

    /**
     * Delivered on the main thread; it only queues the load, so the database queries never run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWearableDataUpdate(WearableUpdateEvent e) {
        loadData();
    }

    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // now is read once, so today, the day bounds and the week bounds all refer to the
                // same instant.
                long now = System.currentTimeMillis();
                Date today = new Date(now);
                Date startOfDay = new Date(TimeUtil.getZeroTimeOfDay(now));
                // One second before TimeUtil's end-of-day value; this Date is both the query bound
                // and the trend end handed to the gen methods.
                Date endOfDay = new Date(TimeUtil.getEndTimeOfDay(now) - 1000);

                // Step, heart rate, oxygen, pressure and sugar queries take these formatted
                // strings, while sport and sleep queries take epoch seconds.
                String strTodayStartOfDay = TimeUtil.formatDateTime(startOfDay, "yyyy-MM-dd HH:mm:ss");
                String strTodayEndOfDay = TimeUtil.formatDateTime(endOfDay, "yyyy-MM-dd HH:mm:ss");
                SportTargetBean sportTargetBean = mWearableDataEngine.getSportTarget();
                //步数
                List<StepEntity> todayStepEntities = mWearableDataEngine.getStepEntitiesByTime(mRoleInfo, strTodayStartOfDay, strTodayEndOfDay);
                StepEntity latestStepEntity = mWearableDataEngine.getLatestStepEntity(mRoleInfo);
                // Each gen method receives a copy of the object its LiveData currently holds (or
                // that object itself), updates it in place and returns that same instance. Any
                // field the method does not set keeps its previous value.
                StepData stepData = genStepData(copyStepData(mStepData.getValue()), todayStepEntities, startOfDay, endOfDay);
                // Posting from this thread is asynchronous; if several loads post before the main
                // thread runs, observers receive only the last value.
                mStepData.postValue(stepData);
                //运动
                Date thisWeekStart = TimeUtil.getWeekStart(today);
                Date thisWeekEnd = TimeUtil.getWeekEnd(today);
                // Sport covers the whole week rather than today, bounded by the week's start and
                // end converted to epoch seconds.
                List<SportEntity> sportWeekEntities = mWearableDataEngine.getSportEntitiesByTime(mRoleInfo, thisWeekStart.getTime() / 1000, thisWeekEnd.getTime() / 1000);
                SportEntity latestSportEntity = mWearableDataEngine.getLatestSportEntity(mRoleInfo);
                // Unlike the step call above, this passes the current holder itself, so
                // genSportData edits the object observers already hold.
                SportData sportData = genSportData(mSportData.getValue(), sportWeekEntities, thisWeekStart, thisWeekEnd);
                mSportData.postValue(sportData);
                //心率
                List<HeartRateEntity> todayHeartRateEntities = mWearableDataEngine.getHeartRateEntities(mRoleInfo, strTodayStartOfDay, strTodayEndOfDay);
                HeartRateEntity latestHeartRateEntity = mWearableDataEngine.getLatestHeartRateEntity(mRoleInfo);
                HeartData heartData = genHeartRateData(mHeartRateData.getValue(), todayHeartRateEntities, startOfDay, endOfDay);
                mHeartRateData.postValue(heartData);
                //主要数据
                WearableMainData wearableMainData = genWearableMainData(copyMainData(mWearableMainData.getValue()), todayStepEntities, sportTargetBean);
                mWearableMainData.postValue(wearableMainData);
                //卡路里
                CaloriesData caloriesData = genCaloriesData(copyCaloriesData(mCaloriesData.getValue()), todayStepEntities, startOfDay, endOfDay);
                mCaloriesData.postValue(caloriesData);
                //睡眠
                List<SleepEntity> sleepEntities = mWearableDataEngine.getSleepEntitiesByTime(mRoleInfo, startOfDay.getTime() / 1000, endOfDay.getTime() / 1000);
                SleepEntity latestSleepEntity = mWearableDataEngine.getLatestSleepEntity(mRoleInfo);
                SleepQualityData sleepData = genSleepData(mSleepData.getValue(), sleepEntities, startOfDay, endOfDay);
                mSleepData.postValue(sleepData);
                //血氧
                List<BloodOxEntity> todayBloodOxEntities = mWearableDataEngine.getBloodOxEntitiesByTime(mRoleInfo, strTodayStartOfDay, strTodayEndOfDay);
                BloodOxEntity latestBloodOxEntity = mWearableDataEngine.getLatestBloodOxEntity(mRoleInfo);
                BloodOxData bloodOxData = genBloodOxData(mBloodOxData.getValue(), todayBloodOxEntities, startOfDay, endOfDay);
                mBloodOxData.postValue(bloodOxData);
                //血压
                List<BloodPressureEntity> todayBloodPressureEntities = mWearableDataEngine.getbloodPressureEntitiesByTime(mRoleInfo, strTodayStartOfDay, strTodayEndOfDay);
                BloodPressureEntity latestBloodPressureEntity = mWearableDataEngine.getLatestBloodPressureEntity(mRoleInfo);
                BloodPressureData bloodPressureData = genBloodPressureData(mBloodPressureData.getValue(), todayBloodPressureEntities, startOfDay, endOfDay);
                mBloodPressureData.postValue(bloodPressureData);
                //血糖
                List<BloodSugarEntity> todayBloodSugarEntities = mWearableDataEngine.getBloodSugarEntitiesByTime(mRoleInfo, strTodayStartOfDay, strTodayEndOfDay);
                BloodSugarEntity latestBloodSugarEntity = mWearableDataEngine.getLatestBloodSugarEntity(mRoleInfo);
                BloodSugarData bloodSugarData = genBloodSugarData(mBloodSugarData.getValue(), todayBloodSugarEntities, startOfDay, endOfDay);
                mBloodSugarData.postValue(bloodSugarData);
            }
        });
    }

    /**
     * Shallow copy: the trend list and the Dates are shared with src. This works because the gen
     * methods assign a new list instead of editing the old one. Null in gives null out, which
     * genStepData turns into a fresh holder.
     */
    public static StepData copyStepData(StepData src) {
        if (src == null) {
            return null;
        }
        StepData c = new StepData();
        c.timeStamp = src.timeStamp;
        c.stepCount = src.stepCount;
        c.trendStartTime = src.trendStartTime;
        c.trendEndTime = src.trendEndTime;
        c.trendDatas = src.trendDatas;
        c.trendXMax = src.trendXMax;
        return c;
    }

    public static CaloriesData copyCaloriesData(CaloriesData src) {
        if (src == null) {
            return null;
        }
        CaloriesData c = new CaloriesData();
        c.timeStamp = src.timeStamp;
        c.calories = src.calories;
        c.trendStartTime = src.trendStartTime;
        c.trendEndTime = src.trendEndTime;
        c.trendDatas = src.trendDatas;
        c.trendXMax = src.trendXMax;
        return c;
    }

    /**
     * Shallow as well; the SportTargetBean reference is shared, and genWearableMainData replaces
     * it on every call.
     */
    public static WearableMainData copyMainData(WearableMainData src) {
        if (src == null) {
            return null;
        }
        WearableMainData c = new WearableMainData();
        c.stepCount = src.stepCount;
        c.calories = src.calories;
        c.distance = src.distance;
        c.time = src.time;
        c.stepGoal = src.stepGoal;
        c.caloriesGoal = src.caloriesGoal;
        c.distanceGoal = src.distanceGoal;
        c.timeGoal = src.timeGoal;
        c.sportTargetBean = src.sportTargetBean;
        c.timeStamp = src.timeStamp;
        return c;
    }

    /**
     * Adds one bar per record at its hour of day, with no merging: two records in hour 9 give two
     * points with x 9. The count and time come from the first record, in list order, with a
     * positive step count. With no records or a missing bound, data is returned unchanged, keeping
     * the previous trend and count.
     */
    public static StepData genStepData(StepData data, List<StepEntity> entities, Date trendStartTime, Date trendEndTime) {
        if (data == null) {
            data = new StepData();
        }
        StepEntity latest = null;
        // Empty branch on purpose: no field changes, so the holder keeps what the previous load
        // set.
        if (entities == null || entities.isEmpty() || trendStartTime == null || trendEndTime == null) {
        } else {
            data.trendStartTime = trendStartTime;
            data.trendEndTime = trendEndTime;
            data.trendXMax = 24;
            data.trendDatas = new LinkedList<>();
            for (StepEntity entity : entities) {
                if (entity.getStep() > 0 && latest == null) {
                    latest = entity;
                }
                // Record times are strings in the same pattern as the query bounds; they are
                // parsed back to millis only to find the hour.
                Date entityDate = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                SmallBarChartView.DataPoint dp = new SmallBarChartView.DataPoint(TimeUtil.getHours(entityDate), entity.getStep());
                data.trendDatas.add(dp);
            }
        }
        if (latest != null) {
            data.timeStamp = TimeUtil.getTimestamp(latest.getTimeStamp(), "yyyy-MM-dd HH:mm:ss");
            data.stepCount = latest.getStep();
        }
        return data;
    }

    /**
     * Sums calories into one bar per day offset from the trend start. The headline values come
     * from the first record, in list order, with positive calories. With no records or a missing
     * bound, data keeps its previous values.
     */
    public static SportData genSportData(SportData data, List<SportEntity> entities, Date trendStartTime, Date trendEndTime) {
        if (data == null) {
            data = new SportData();
        }
        SportEntity latest = null;
        if (entities == null || entities.isEmpty() || trendStartTime == null || trendEndTime == null) {
        } else {
            data.trendStartTime = trendStartTime;
            data.trendEndTime = trendEndTime;
            // The bar count is the day offset plus one; a range whose offset is 6 gives trendXMax
            // 7.
            data.trendXMax = TimeUtil.getDaysOffset(trendStartTime, trendEndTime) + 1;
            // Filled in a list of its own and set when whole: the screen may be drawing the last
            // value, which is this same object.
            List<SmallBarChartView.DataPoint> trendDatas = new LinkedList<>();
            Map<Integer, SmallBarChartView.DataPoint> map = new HashMap<>();
            for (SportEntity entity : entities) {
                if (latest == null && entity.getCalories() > 0) {
                    latest = entity;
                }
                // Start time is treated as epoch seconds; 1000L keeps the product in long
                // arithmetic.
                Date d = new Date(entity.getStartTime() * 1000L);
                int offset = (int) TimeUtil.getDaysOffset(trendStartTime, d);
                // Records on the same day share one point: offset 2 with 120 and then 80 calories
                // ends as a single point (2, 200).
                SmallBarChartView.DataPoint dp = map.get(offset);
                if (dp == null) {
                    dp = new SmallBarChartView.DataPoint(offset, entity.getCalories());
                    map.put(offset, dp);
                } else {
                    dp.yValue += entity.getCalories();
                }
            }
            for (SmallBarChartView.DataPoint dp : map.values()) {
                trendDatas.add(dp);
            }
            data.trendDatas = trendDatas;
        }
        if (latest != null) {
            data.timeStamp = latest.getStartTime() * 1000L;
            data.calories = (int) latest.getCalories();
            // Type codes are one-based: code 1 maps to the first SportType, and code equal to the
            // number of constants maps to the last. Zero, negatives and larger codes give null.
            data.type = latest.getSportType() > 0 && latest.getSportType() <= SportType.values().length ? SportType.values()[latest.getSportType() - 1] : null;
        }
        return data;
    }

    /**
     * Builds one range bar per hour, spanning the lowest and highest reading in that hour. The
     * headline rate comes from the first record, in list order, with a positive rate. With no
     * records or a missing bound, the previous values stay.
     */
    public static HeartData genHeartRateData(HeartData data, List<HeartRateEntity> entities, Date trendStartTime, Date trendEndTime) {
        if (data == null) {
            data = new HeartData();
        }
        HeartRateEntity latest = null;
        if (entities == null || entities.isEmpty() || trendStartTime == null || trendEndTime == null) {
        } else {
            data.trendStartTime = trendStartTime;
            data.trendEndTime = trendEndTime;
            data.trendXMax = 24;
            // Filled in a list of its own and set when whole: the screen may be drawing the last
            // value, which is this same object.
            List<SmallPressureBarChartView.DataPoint> trendDatas = new LinkedList<>();
            Map<Integer, SmallPressureBarChartView.DataPoint> map = new HashMap<>();
            for (HeartRateEntity entity : entities) {
                if (latest == null && entity.getHeartRate() > 0) {
                    latest = entity;
                }
                Date d = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                int hours = TimeUtil.getHours(d);
                SmallPressureBarChartView.DataPoint dp = map.get(hours);
                if (dp == null) {
                    // A new hour starts as a zero-height bar at its first reading, and later
                    // readings widen it: 70, 85, 62 in hour 9 end as low 62, high 85.
                    dp = new SmallPressureBarChartView.DataPoint(hours, entity.getHeartRate(), entity.getHeartRate());
                    map.put(hours, dp);
                } else {
                    if (entity.getHeartRate() > dp.yHighValue) {
                        dp.yHighValue = entity.getHeartRate();
                    }
                    if (entity.getHeartRate() < dp.yLowValue) {
                        dp.yLowValue = entity.getHeartRate();
                    }
                }
            }
            for (SmallPressureBarChartView.DataPoint dp : map.values()) {
                trendDatas.add(dp);
            }
            data.trendDatas = trendDatas;
        }
        if (latest != null) {
            data.timeStamp = TimeUtil.getTimestamp(latest.getTimeStamp(), "yyyy-MM-dd HH:mm:ss");
            data.heartRate = latest.getHeartRate();
        }
        return data;
    }

    /**
     * Totals are reset to zero on every call, so a day without records shows zeros rather than the
     * previous totals. Goals fall back to zero when no sport target is set.
     */
    public static WearableMainData genWearableMainData(WearableMainData data, List<StepEntity> entities, SportTargetBean sportTarget) {
        if (data == null) {
            data = new WearableMainData();
        }
        data.sportTargetBean = sportTarget;
        data.stepGoal = (sportTarget != null ? sportTarget.getStep() : 0);
        data.caloriesGoal = (sportTarget != null ? sportTarget.getConsume() : 0);
        data.distanceGoal = (sportTarget != null ? sportTarget.getDistance() : 0f);
        data.timeGoal = (sportTarget != null ? sportTarget.getDuration() : 0);
        data.stepCount = 0;
        data.distance = 0;
        data.time = 0;
        data.calories = 0;

        if (entities == null || entities.isEmpty()) {
        } else {
            for (StepEntity entity : entities) {
                data.stepCount += entity.getStep();
                data.distance += entity.getDistance();
                data.time += (long) entity.getDuration();
                data.calories += entity.getCalories();
            }
            // Timestamp from the first record in list order; it stays unchanged when the list is
            // empty.
            data.timeStamp = TimeUtil.getTimestamp(entities.get(0).getTimeStamp(), "yyyy-MM-dd HH:mm:ss");
        }
        return data;
    }

    /**
     * Sums record calories into one bar per hour. Unlike the other trend methods, it does not
     * check the bounds for null, so null bounds are stored as given. The new list is set on data
     * before it is filled; in loadData data is a copy, so the posted holder's list is untouched.
     */
    public static CaloriesData genCaloriesData(CaloriesData data, List<StepEntity> entities, Date trendStartTime, Date trendEndTime) {
        if (data == null) {
            data = new CaloriesData();
        }
        StepEntity latest = null;
        if (entities == null || entities.isEmpty()) {
        } else {
            data.trendStartTime = trendStartTime;
            data.trendEndTime = trendEndTime;
            data.trendXMax = 24;
            data.trendDatas = new LinkedList<>();
            Map<Integer, SmallBarChartView.DataPoint> map = new HashMap<>();
            for (StepEntity entity : entities) {
                // Same-hour records add up: 30 and then 45 calories in hour 10 become one point
                // (10, 75).
                if (latest == null && entity.getCalories() > 0) {
                    latest = entity;
                }
                Date d = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                int offset = TimeUtil.getHours(d);
                SmallBarChartView.DataPoint dp = map.get(offset);
                if (dp == null) {
                    dp = new SmallBarChartView.DataPoint(offset, entity.getCalories());
                    map.put(offset, dp);
                } else {
                    dp.yValue += entity.getCalories();
                }
            }
            for (SmallBarChartView.DataPoint dp : map.values()) {
                data.trendDatas.add(dp);
            }
        }
        if (latest != null) {
            data.timeStamp = TimeUtil.getTimestamp(latest.getTimeStamp(), "yyyy-MM-dd HH:mm:ss");
            // The int cast drops any fractional part of the record's calories.
            data.calories = (int) latest.getCalories();
        }
        return data;
    }

    /**
     * Places each sleep record as a span in hours from the trend start, tagged with its quality.
     * Only entities is checked, so the bounds must be non-null whenever records exist. The
     * headline comes from the first record with a positive duration.
     */
    public static SleepQualityData genSleepData(SleepQualityData data, List<SleepEntity> entities, Date trendStartTime, Date trendEndTime) {
        if (data == null) {
            data = new SleepQualityData();
        }
        SleepEntity latest = null;
        if (entities == null || entities.isEmpty()) {
        } else {
            data.trendStartTime = trendStartTime;
            data.trendEndTime = trendEndTime;
            // The trend width is the span in hours: a 24-hour span gives 24, and one second less
            // gives just under 24.
            data.trendXMax = ((float) trendEndTime.getTime() - trendStartTime.getTime()) / 1000f / 60 / 60;
            // Filled in a list of its own and set when whole: the screen may be drawing the last
            // value, which is this same object.
            List<SleepQualityChartView.DataPoint> trendDatas = new LinkedList<>();

            for (SleepEntity entity : entities) {
                if (latest == null && entity.getDuration() > 0) {
                    latest = entity;
                }
                // Start time is in seconds and duration in minutes. A record starting 1.5 hours
                // after the trend start and lasting 90 minutes spans x 1.5 to 3.0. The quality is
                // shifted down by one, so quality 1 becomes 0.
                SleepQualityChartView.DataPoint dp = new SleepQualityChartView.DataPoint(
                        (entity.getStartTime() * 1000f - trendStartTime.getTime()) / 1000f / 60 / 60,
                        (entity.getStartTime() * 1000f + entity.getDuration() * 60f * 1000 - trendStartTime.getTime()) / 1000f / 60 / 60,
                        entity.getSleepQuality() - 1);
                trendDatas.add(dp);
            }
            data.trendDatas = trendDatas;
        }
        if (latest != null) {
            data.timeStamp = latest.getStartTime() * 1000L;
            // Duration of the chosen record in minutes, as the span math above treats it.
            data.sleepTime = (int) latest.getDuration();
        }
        return data;
    }

    /**
     * Averages the oxygen readings of each hour into one line point. The headline comes from the
     * first record with a positive reading. With no records or a missing bound, the previous
     * values stay.
     */
    public static BloodOxData genBloodOxData(BloodOxData data, List<BloodOxEntity> entities, Date trendStartTime, Date trendEndTime) {
        if (data == null) {
            data = new BloodOxData();
        }
        BloodOxEntity latest = null;
        if (entities == null || entities.isEmpty() || trendStartTime == null || trendEndTime == null) {
        } else {
            data.trendStartTime = trendStartTime;
            data.trendEndTime = trendEndTime;
            data.trendXMax = 24;
            // Filled in a list of its own and set when whole: the screen may be drawing the last
            // value, which is this same object.
            List<SmallLineChartView.DataPoint> trendDatas = new LinkedList<>();
            Map<Integer, List<SmallLineChartView.DataPoint>> map = new HashMap<>();
            for (BloodOxEntity entity : entities) {
                if (latest == null && entity.getBloodOxygen() > 0) {
                    latest = entity;
                }
                Date d = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                int hours = TimeUtil.getHours(d);
                List<SmallLineChartView.DataPoint> list = map.get(hours);
                if (list == null) {
                    list = new LinkedList<>();
                    map.put(hours, list);
                }
                SmallLineChartView.DataPoint dp = new SmallLineChartView.DataPoint(hours, entity.getBloodOxygen());
                list.add(dp);
            }
            // 每小时取平均值
            for (List<SmallLineChartView.DataPoint> list : map.values()) {
                // Hour 8 readings of 96 and 99 give the point (8, 97.5). xVal always ends as the
                // hour, because every point in a list was built with that hour as its x.
                float yTotal = 0;
                float xVal = 0;
                float yVal = 0;
                if (list != null && !list.isEmpty()) {
                    for (SmallLineChartView.DataPoint dp : list) {
                        yTotal += dp.yValue;
                        xVal = dp.xValue;
                    }
                    yVal = yTotal / list.size();
                }
                SmallLineChartView.DataPoint dpSplit = new SmallLineChartView.DataPoint(xVal, yVal);
                trendDatas.add(dpSplit);
            }
            data.trendDatas = trendDatas;
        }
        if (latest != null) {
            data.timeStamp = TimeUtil.getTimestamp(latest.getTimeStamp(), "yyyy-MM-dd HH:mm:ss");
            data.bloodOx = latest.getBloodOxygen();
        }
        return data;
    }

    /**
     * Keeps one bar per hour, holding the high and low of the first record in list order for that
     * hour. The headline requires both readings to be positive. With no records or a missing
     * bound, the previous values stay.
     */
    public static BloodPressureData genBloodPressureData(BloodPressureData data, List<BloodPressureEntity> entities, Date trendStartTime, Date trendEndTime) {
        if (data == null) {
            data = new BloodPressureData();
        }
        BloodPressureEntity latest = null;
        if (entities == null || entities.isEmpty() || trendStartTime == null || trendEndTime == null) {
        } else {
            data.trendStartTime = trendStartTime;
            data.trendEndTime = trendEndTime;
            data.trendXMax = 24;
            // Filled in a list of its own and set when whole: the screen may be drawing the last
            // value, which is this same object.
            List<SmallPressureBarChartView.DataPoint> trendDatas = new LinkedList<>();
            Map<Integer, SmallPressureBarChartView.DataPoint> map = new HashMap<>();
            for (BloodPressureEntity entity : entities) {
                // A record with either reading at zero or below can still feed the hourly bar, but
                // it is never chosen as the headline.
                if (latest == null && entity.getHighPressure() > 0 && entity.getLowPressure() > 0) {
                    latest = entity;
                }
                Date d = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                int hours = TimeUtil.getHours(d);
                SmallPressureBarChartView.DataPoint dp = map.get(hours);
                // 每小时只保留第一条
                if (dp == null) {
                    dp = new SmallPressureBarChartView.DataPoint(hours, entity.getHighPressure(), entity.getLowPressure());
                    map.put(hours, dp);
                }
            }
            for (SmallPressureBarChartView.DataPoint dp : map.values()) {
                trendDatas.add(dp);
            }
            data.trendDatas = trendDatas;
        }
        if (latest != null) {
            data.timeStamp = TimeUtil.getTimestamp(latest.getTimeStamp(), "yyyy-MM-dd HH:mm:ss");
            data.valHigh = latest.getHighPressure();
            data.valLow = latest.getLowPressure();
        }
        return data;
    }

    /**
     * Same hourly averaging as blood oxygen; values stay float, so fractional sugar readings are
     * kept.
     */
    public static BloodSugarData genBloodSugarData(BloodSugarData data, List<BloodSugarEntity> entities, Date trendStartTime, Date trendEndTime) {
        if (data == null) {
            data = new BloodSugarData();
        }
        BloodSugarEntity latest = null;
        if (entities == null || entities.isEmpty() || trendStartTime == null || trendEndTime == null) {
        } else {
            data.trendStartTime = trendStartTime;
            data.trendEndTime = trendEndTime;
            data.trendXMax = 24;
            // Filled in a list of its own and set when whole: the screen may be drawing the last
            // value, which is this same object.
            List<SmallLineChartView.DataPoint> trendDatas = new LinkedList<>();
            Map<Integer, List<SmallLineChartView.DataPoint>> map = new HashMap<>();
            for (BloodSugarEntity entity : entities) {
                if (latest == null && entity.getBloodSugar() > 0) {
                    latest = entity;
                }
                Date d = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                int hours = TimeUtil.getHours(d);
                List<SmallLineChartView.DataPoint> list = map.get(hours);
                if (list == null) {
                    list = new LinkedList<>();
                    map.put(hours, list);
                }
                SmallLineChartView.DataPoint dp = new SmallLineChartView.DataPoint(hours, entity.getBloodSugar());
                list.add(dp);
            }
            // 每小时取平均值
            for (List<SmallLineChartView.DataPoint> list : map.values()) {
                float yTotal = 0;
                float xVal = 0;
                float yVal = 0;
                if (list == null || list.isEmpty()) {
                } else {
                    for (SmallLineChartView.DataPoint dp : list) {
                        yTotal += dp.yValue;
                        xVal = dp.xValue;
                    }
                    // Readings of 5.4 and 6.0 in one hour average to 5.7.
                    yVal = yTotal / list.size();
                }
                SmallLineChartView.DataPoint dpSplit = new SmallLineChartView.DataPoint(xVal, yVal);
                trendDatas.add(dpSplit);
            }
            data.trendDatas = trendDatas;
        }
        if (latest != null) {
            data.timeStamp = TimeUtil.getTimestamp(latest.getTimeStamp(), "yyyy-MM-dd HH:mm:ss");
            data.bloodSugar = latest.getBloodSugar();
        }
        return data;
    }

    /**
     * Does nothing when no device is bound; it uses the device as last read by the constructor or
     * the connection observer.
     */
    public void toConnectWearable() {
        if (mBoundWearableEntity != null) {
            mWearableConnectionManager.connectWearable(mBoundWearableEntity);
        }
    }

    public RoleInfo getRoleInfo() {
        return mRoleInfo;
    }

    /**
     * The caller's observer only gets values once the manager's map is being observed, which this
     * call starts under the same owner.
     */
    public void observeWearableConnections(LifecycleOwner owner, Observer<WearableConnectionState> observer) {
        mWearableConnectionState.observe(owner, observer);
        mWearableConnectionManager.observeWearableConnections(owner, mWearableConnectionsObserver);
    }

    public void observeWearableMainData(LifecycleOwner owner, Observer<WearableMainData> observer) {
        mWearableMainData.observe(owner, observer);
    }

    public void observeHeartData(LifecycleOwner owner, Observer<HeartData> observer) {
        mHeartRateData.observe(owner, observer);
    }

    public void observeSleepData(LifecycleOwner owner, Observer<SleepQualityData> observer) {
        mSleepData.observe(owner, observer);
    }

    public void observeSportData(LifecycleOwner owner, Observer<SportData> observer) {
        mSportData.observe(owner, observer);
    }

    public void observeStepData(LifecycleOwner owner, Observer<StepData> observer) {
        mStepData.observe(owner, observer);
    }

    public void observeCaloriesData(LifecycleOwner owner, Observer<CaloriesData> observer) {
        mCaloriesData.observe(owner, observer);
    }

    public void observeBloodOxData(LifecycleOwner owner, Observer<BloodOxData> observer) {
        mBloodOxData.observe(owner, observer);
    }

    public void observeBloodSugarData(LifecycleOwner owner, Observer<BloodSugarData> observer) {
        mBloodSugarData.observe(owner, observer);
    }

    public void observeBloodPressureData(LifecycleOwner owner, Observer<BloodPressureData> observer) {
        mBloodPressureData.observe(owner, observer);
    }

    /**
     * quitSafely lets messages already due finish before the looper stops; later posts are not
     * run.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
        mAsyncThread.quitSafely();
    }

    /**
     * Today's step totals plus goals from the sport target, all plain public fields. copyMainData
     * copies them one by one, so a new field needs adding there too.
     */
    public static class WearableMainData {
        public int stepCount;
        public int calories;
        public int distance;
        /**
         * Sum of the records' durations, in whatever unit they are stored.
         */
        public long time;

        public int stepGoal;
        public int caloriesGoal;
        public float distanceGoal;
        public long timeGoal;
        public SportTargetBean sportTargetBean;

        public long timeStamp;
    }

    /**
     * copyStepData copies every field by hand, so a new field must be added there as well.
     */
    public static class StepData {
        public long timeStamp;
        public int stepCount;
        public Date trendStartTime;
        public Date trendEndTime;
        public List<SmallBarChartView.DataPoint> trendDatas;
        public float trendXMax;//24

        @Override
        public String toString() {
            return "StepData{" + "timeStamp=" + timeStamp + ", stepCount=" + stepCount + ", trendStartTime=" + trendStartTime + ", trendEndTime=" + trendEndTime + ", trendDatas=" + trendDatas + ", trendXMax=" + trendXMax + '}';
        }
    }

    /**
     * type is null when the chosen record's code falls outside SportType.
     */
    public static class SportData {
        public long timeStamp;
        public int calories;
        public SportType type;
        public Date trendStartTime;
        public Date trendEndTime;
        public List<SmallBarChartView.DataPoint> trendDatas;
        public float trendXMax; //days of the trend range
    }

    public static class HeartData {
        public long timeStamp;
        public int heartRate;
        public Date trendStartTime;
        public Date trendEndTime;
        public List<SmallPressureBarChartView.DataPoint> trendDatas;
        public float trendXMax; //24

    }

    /**
     * Trend x values are hours from trendStartTime; sleepTime is the chosen record's duration in
     * minutes.
     */
    public static class SleepQualityData {
        public long timeStamp;
        public int sleepTime;
        public Date trendStartTime;
        public Date trendEndTime;
        public List<SleepQualityChartView.DataPoint> trendDatas;
        public float trendXMax;
    }

    /**
     * copyCaloriesData copies each field by hand, so a new field needs adding there too.
     */
    public static class CaloriesData {
        public long timeStamp;
        public int calories;
        public Date trendStartTime;
        public Date trendEndTime;
        public List<SmallBarChartView.DataPoint> trendDatas;
        public float trendXMax;
    }

    public static class BloodOxData {
        public long timeStamp;
        public int bloodOx;
        public Date trendStartTime;
        public Date trendEndTime;
        public List<SmallLineChartView.DataPoint> trendDatas;
        public float trendXMax;
    }

    /**
     * valHigh and valLow come from the first record whose readings are both positive.
     */
    public static class BloodPressureData {
        public long timeStamp;
        public int valHigh;
        public int valLow;
        public Date trendStartTime;
        public Date trendEndTime;
        public List<SmallPressureBarChartView.DataPoint> trendDatas;
        public float trendXMax;
    }

    public static class BloodSugarData {
        public long timeStamp;
        public float bloodSugar;
        public Date trendStartTime;
        public Date trendEndTime;
        public List<SmallLineChartView.DataPoint> trendDatas;
        public float trendXMax;
    }

}
