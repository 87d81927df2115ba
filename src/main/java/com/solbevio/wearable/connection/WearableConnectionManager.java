/*
 * Keeps one process-wide registry of wearable connections, keyed by MAC address, in a LiveData
 * map, so UI observers hear whenever a device's connection, battery or settings state changes.
 * Outgoing requests start from the main role's bound wearable: its MAC selects the map entry, the
 * entry's type selects a protocol implementation, and the call goes out only while that entry is
 * marked connected. Incoming events arrive through one callback object that is registered with the
 * protocol on connect. Health records from the bound device become database entities for the data
 * engine, real-time readings and find-watch replies go out on the default EventBus, and settings
 * replies are written into the matching connection state. connectWearable must run for a device
 * before any other call can reach it, because every other path looks the device up in the map.
 */
package com.solbevio.wearable.connection;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ContactInfo;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BloodOxEntity;
import com.solbevio.mode.BloodPressureEntity;
import com.solbevio.mode.BloodSugarEntity;
import com.solbevio.mode.HeartRateEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.SleepEntity;
import com.solbevio.mode.SportEntity;
import com.solbevio.mode.StepEntity;
import com.solbevio.wearable.connection.protocol.WearableProtocol;
import com.solbevio.wearable.connection.protocol.xincore.XinCoreProtocol;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.event.WearableMeasuringRealTimeData;
import com.solbevio.wearable.event.WearableMeasuringStateEvent;
import com.solbevio.wearable.model.BloodOxDetailInfo;
import com.solbevio.wearable.model.BloodPressureDetailInfo;
import com.solbevio.wearable.model.BloodSugarDetailInfo;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.FindWatchResp;
import com.solbevio.wearable.model.HeartRateDetailInfo;
import com.solbevio.wearable.model.PhoneBookSyncResp;
import com.solbevio.wearable.model.SleepDetailInfo;
import com.solbevio.wearable.model.SportRecordInfo;
import com.solbevio.wearable.model.StepDetailInfo;
import com.solbevio.wearable.model.StepInfo;
import com.solbevio.wearable.model.WatchAlarmStatus;
import com.solbevio.wearable.model.WatchDrinkReminderStatus;
import com.solbevio.wearable.model.WatchHeartDetectionStatus;
import com.solbevio.wearable.model.WatchNotificationSetStatus;
import com.solbevio.wearable.model.WatchPanData;
import com.solbevio.wearable.model.WatchSedentaryReminderStatus;
import com.solbevio.wearable.model.WatchZenModeStatus;
import com.solbevio.wearable.model.WearableScreenInfo;
import com.solbevio.wearable.model.WearableSearchResult;
import com.solbevio.wearable.model.WearableType;
import com.solbevio.wearable.notification.WearableNotificationUtils;
import com.solbevio.wearable.utils.WatchPanTransObserver;

import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WearableConnectionManager {
    private static final String TAG = "WearableConnectionManager";

    /**
     * Lazily created singleton, guarded by a lock on the class object in getInstance, so all
     * callers share one map of connection states.
     */
    private static WearableConnectionManager sInstance;

    /**
     * Application context taken in the constructor, so the singleton never keeps alive whichever
     * Activity or Service first asked for the instance.
     */
    private Context mCtx;
    private WearableDataEngine mWearableDataEngine;
    /**
     * Last callback passed to startSearch; stopSearch sets it back to null. This class never
     * invokes it itself; it only forwards it to the protocol's search.
     */
    private WearableSearchCallback mSearchCallback;

    /**
     * Receiver for wearables found during a scan started by startSearch; the protocol
     * implementation gets this object and reports search results through it.
     */
    public interface WearableSearchCallback{
        /**
         * 搜索到可连接的手环
         *
         * @param searchResult 搜索结果
         */
        void onWearableFound(WearableSearchResult searchResult);
    }

    /**
     * Asks the protocol to drop every device in the map. Entries are not removed, and each stays
     * marked connected until the protocol reports the disconnect through onConnectionChanged. The
     * loop walks the Hashtable's live values view, so disconnectWearable must not add or remove
     * entries while it runs.
     */
    public void disconnectAll() {
        Map<String, WearableConnectionState> wearableConnectionStateMap = mWearableConnections.getValue();
        Collection<WearableConnectionState> values = wearableConnectionStateMap.values();
        for (WearableConnectionState connectionState : values) {
            disconnectWearable(connectionState.getMac());
        }
    }

    /**
     * Contract that protocol implementations call with each event from a device. Every method
     * carries the source MAC so the manager can match it against the map and against the bound
     * wearable. The instance this class registers is mWearableDataCallback.
     */
    public interface WearableDataCallback {

        /**
         * 连接状态变化
         *
         * @param mac       mac地址
         * @param connected 是否已连接
         */
        void onConnectionChanged(String mac, boolean connected);

        /**
         * 获取手环电量
         *
         * @param mac   mac地址
         * @param level 电量
         */
        void onBatteryLevel(String mac, int level);

        /**
         * 实时步数信息
         *
         * @param mac 当前手环的mac地址
         */
        void onRealTimeStepInfo(String mac, StepInfo stepInfo);

        /**
         * 详细运动数据
         *
         * @param mac 当前手环的mac地址
         */
        void onStepDetailInfo(String mac, StepDetailInfo detailInfo);

        /**
         * 睡眠数据
         *
         * @param mac 当前手环的mac地址
         */
        void onSleepDetailInfo(String mac, List<SleepDetailInfo> detailInfos);

        /**
         * 血压数据
         *
         * @param mac 当前手环的mac地址
         */
        void onBloodPressureDetailInfo(String mac, BloodPressureDetailInfo info);

        /**
         * 血氧数据
         *
         * @param mac 当前手环的mac地址
         */
        void onBloodOxDetailInfo(String mac, BloodOxDetailInfo info);

        /**
         * 心率数据
         *
         * @param mac 当前手环的mac地址
         */
        void onHeartRateDetailInfo(String mac, HeartRateDetailInfo info);

        /**
         * 运动数据
         *
         * @param mac 当前手环的mac地址
         */
        void onSportRecord(String mac, SportRecordInfo info);

        /**
         * 血糖数据
         *
         * @param mac 当前手环的mac地址
         */
        void onBloodSugarRecord(String mac, BloodSugarDetailInfo info);

        /**
         * 实时心率数据
         *
         * @param mac 当前手环的mac地址
         */
        void onRealTimeHeartRate(String mac, HeartRateDetailInfo info);

        /**
         * 实时血氧数据
         *
         * @param mac 当前手环的mac地址
         */
        void onRealTimeBloodOx(String mac, BloodOxDetailInfo info);

        /**
         * 实时血压数据
         *
         * @param mac 当前手环的mac地址
         */
        void onRealTimeBloodPressure(String mac, BloodPressureDetailInfo info);

        /**
         * Reports that a measurement started or stopped on the device; type says which of the
         * three MeasureType kinds it was.
         */
        void onMeasuringStartStop(String mac, boolean start, MeasureType type);

        /**
         * 提醒（闹钟）设置状态更新
         *
         * @param mac 当前手环的mac地址
         */
        void notifyAlarms(String mac, List<WatchAlarmStatus> alarmStatuses);

        /**
         * 消息通知设置状态更新
         *
         * @param mac 当前手环的mac地址
         */
        void notifyMsgNotificationStatus(String mac, List<WatchNotificationSetStatus> notificationSetStatuses);

        /**
         * 亮屏设置状态更新
         *
         * @param mac 当前手环的mac地址
         */
        void notifyOnScreenWhenRiseHand(String mac, boolean enable);

        /**
         * 心率检测状态更新
         *
         * @param mac 当前手环的mac地址
         */
        void notifyHeartRateDetectionStatus(String mac, WatchHeartDetectionStatus heartDetectionStatus);

        /**
         * 勿扰模式设置状态更新
         *
         * @param mac 当前手环的mac地址
         */
        void notifyZenModeStatus(String mac, WatchZenModeStatus zenModeStatus);

        /**
         * 喝水提醒设置状态更新
         *
         * @param mac 当前手环的mac地址
         */
        void notifyDrinkRemindStatus(String mac, WatchDrinkReminderStatus drinkReminderStatus);

        /**
         * 久坐提醒设置状态更新
         *
         * @param mac 当前手环的mac地址
         */
        void notifyLongSitStatus(String mac, WatchSedentaryReminderStatus sedentaryReminderStatus);

        /**
         * 定时测血糖状态更新
         *
         * @param mac 当前手环的mac地址
         */
        void notifyBloodSugarTimerStatus(String mac, boolean enable);

        /**
         * 找表操作执行结果
         *
         * @param mac 当前手环的mac地址
         */
        void notifyFindWatchResp(String mac, FindWatchResp findWatchResp);

        /**
         * 查找手机响应
         *
         * @param mac    当前手环的mac地址
         */
        void notifyFIndPhone(String mac, boolean enable);

        /**
         * 通讯录传送手环端收到后的响应
         *
         * @param mac 当前手环的mac地址
         */
        void notifyPhoneBookResp(String mac, PhoneBookSyncResp phoneBookSyncResp);

        /**
         * 屏幕信息
         *
         * @param mac 当前手环的mac地址
         */
        void notifyScreenInfo(String mac, WearableScreenInfo screenInfo);
    }

    /**
     * Builds the instance on the first call from the given context and ignores the context on
     * later calls. The class-level lock means two threads racing on the first call still end up
     * with one instance.
     */
    public static WearableConnectionManager getInstance(Context ctx) {
        synchronized (WearableConnectionManager.class) {
            if (sInstance == null) {
                sInstance = new WearableConnectionManager(ctx);
            }

            return sInstance;
        }
    }

    /**
     * Private so getInstance is the only way in. The context is turned into the application
     * context before the data engine is fetched, so both hold the same long-lived context.
     */
    private WearableConnectionManager(Context ctx) {
        mCtx = ctx.getApplicationContext();
        mWearableDataEngine = WearableDataEngine.getInstance(mCtx);
    }

    /**
     * True only when a main role exists, that role has a bound wearable, and the bound wearable's
     * MAC equals mac. The health-record and real-time handlers use this to ignore events from any
     * other device still in the map. TextUtils.equals treats two nulls as equal.
     */
    private boolean checkIsCurrentWearable(String mac) {
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();

        if (roleInfo == null) {
            return false;
        } else {
            // Looks up the bound wearable per role, so switching the main role changes which
            // device counts as current.
            BoundWearableEntity boundWearableEntity = mWearableDataEngine.getBoundWearable(roleInfo);
            return boundWearableEntity != null && TextUtils.equals(mac, boundWearableEntity.getMac());
        }
    }

    // 测血糖的数据 -
    private BloodSugarEntity genBloodSugarEntity(BloodSugarDetailInfo bloodSugar, RoleInfo roleInfo) {
        // Returns null when either input is null, and callers then store nothing. Every gen method
        // here follows this rule and marks new records with sync flag 0.
        if (bloodSugar != null && roleInfo != null) {
            BloodSugarEntity bloodSugarEntity = new BloodSugarEntity();
            bloodSugarEntity.setAccountId(roleInfo.getAccount_id());
            bloodSugarEntity.setRoleId(roleInfo.getId());
            bloodSugarEntity.setSyncFlag(0);
            // Date takes milliseconds, so the device timestamp is multiplied by 1000. The long
            // literal keeps the product in long arithmetic: 3,000,000 seconds gives 3,000,000,000
            // ms, which would not fit in an int.
            bloodSugarEntity.setTimeStamp(TimeUtil.formatDateTime(new Date(bloodSugar.getTimeStamp() * 1000L),"yyyy-MM-dd HH:mm:ss"));
            bloodSugarEntity.setBloodSugar(bloodSugar.getValue());
            return bloodSugarEntity;
        }
        return null;
    }

    // 睡眠数据 -
    private SleepEntity genSleepEntity(SleepDetailInfo sleep, RoleInfo roleInfo) {
        if (sleep != null && roleInfo != null) {
            SleepEntity sleepEntity = new SleepEntity();
            sleepEntity.setAccountId(roleInfo.getAccount_id());
            sleepEntity.setRoleId(roleInfo.getId());
            sleepEntity.setSyncFlag(0);
            sleepEntity.setTimeStamp(TimeUtil.formatDateTime(new Date(sleep.getTimeStamp() * 1000L),"yyyy-MM-dd HH:mm:ss"));
            // Divides the device's duration by 60; for example, 27000 is stored as 450. The stored
            // unit is therefore 60 times larger than the device's.
            sleepEntity.setDuration(sleep.getTimes() / 60L);
            // The start time keeps the raw device timestamp, unlike the formatted timestamp above,
            // which was scaled to milliseconds first.
            sleepEntity.setStartTime(sleep.getTimeStamp());
            // Stores the quality enum's position plus one, so the first constant becomes 1 and the
            // second becomes 2. Reordering or inserting constants in that enum changes the stored
            // numbers for new records.
            sleepEntity.setSleepQuality(sleep.getQuality().ordinal() + 1);
            return sleepEntity;
        }
        return null;
    }

    // 血压数据 -
    private BloodPressureEntity genBloodPressureEntity(BloodPressureDetailInfo bloodPressure, RoleInfo roleInfo) {
        if (bloodPressure != null && roleInfo != null) {
            BloodPressureEntity bloodPressureEntity = new BloodPressureEntity();
            bloodPressureEntity.setAccountId(roleInfo.getAccount_id());
            bloodPressureEntity.setRoleId(roleInfo.getId());
            bloodPressureEntity.setSyncFlag(0);
            bloodPressureEntity.setTimeStamp(TimeUtil.formatDateTime(new Date(bloodPressure.getTimeStamp() * 1000L),"yyyy-MM-dd HH:mm:ss"));
            // High and low values are copied as reported, with no range check or swap.
            bloodPressureEntity.setHighPressure(bloodPressure.getHighValue());
            bloodPressureEntity.setLowPressure(bloodPressure.getLowValue());
            return bloodPressureEntity;
        }
        return null;
    }

    // 血氧数据 -
    private BloodOxEntity genBloodOxEntity(BloodOxDetailInfo bloodOx, RoleInfo roleInfo) {
        if (bloodOx != null && roleInfo != null) {
            BloodOxEntity bloodOxEntity = new BloodOxEntity();
            bloodOxEntity.setAccountId(roleInfo.getAccount_id());
            bloodOxEntity.setRoleId(roleInfo.getId());
            bloodOxEntity.setSyncFlag(0);
            bloodOxEntity.setTimeStamp(TimeUtil.formatDateTime(new Date(bloodOx.getTimeStamp() * 1000L),"yyyy-MM-dd HH:mm:ss"));
            // The oxygen value is stored exactly as the device reported it; only the timestamp is
            // converted.
            bloodOxEntity.setBloodOxygen(bloodOx.getValue());
            return bloodOxEntity;
        }
        return null;
    }


    // 心率数据 -
    private HeartRateEntity genHeartRateEntity(HeartRateDetailInfo heartRate, RoleInfo roleInfo) {
        if (heartRate != null && roleInfo != null) {
            HeartRateEntity heartRateEntity = new HeartRateEntity();
            heartRateEntity.setAccountId(roleInfo.getAccount_id());
            heartRateEntity.setRoleId(roleInfo.getId());
            heartRateEntity.setSyncFlag(0);
            heartRateEntity.setTimeStamp(TimeUtil.formatDateTime(new Date(heartRate.getTimeStamp() * 1000L),"yyyy-MM-dd HH:mm:ss"));
            // The heart rate is copied unchanged; the timestamp uses the same
            // seconds-to-milliseconds scaling as the other records.
            heartRateEntity.setHeartRate(heartRate.getValue());
            return heartRateEntity;
        }
        return null;
    }


    // 运动数据 -
    private SportEntity genSportEntity(SportRecordInfo sportRecord, RoleInfo roleInfo) {
        if (sportRecord != null && roleInfo != null) {
            SportEntity sportEntity = new SportEntity();
            sportEntity.setAccountId(roleInfo.getAccount_id());
            sportEntity.setRoleId(roleInfo.getId());
            sportEntity.setSyncFlag(0);
            sportEntity.setTimeStamp(TimeUtil.formatDateTime(new Date(sportRecord.getTimeStamp() * 1000L),"yyyy-MM-dd HH:mm:ss"));
            sportEntity.setCalories(sportRecord.getCalories());
            // Duration is copied as-is here, unlike sleep and step records, which divide the
            // device value by 60.
            sportEntity.setDuration(sportRecord.getTimes());
            sportEntity.setHeartRate(sportRecord.getHeartRate());
            sportEntity.setSteps(sportRecord.getStepCount());
            sportEntity.setStartTime(sportRecord.getTimeStamp());
            // Uses the same ordinal-plus-one mapping as sleep quality, so the sport type enum's
            // declaration order is part of the stored format.
            sportEntity.setSportType(sportRecord.getType().ordinal() + 1);
            return sportEntity;
        }
        return null;
    }

    /**
     * step实体对象
     *
     * @param stepDetailInfo SDK手环详细数据
     * @return step实体
     */
    private StepEntity genStepEntity(StepDetailInfo stepDetailInfo, RoleInfo roleInfo) {
        if (stepDetailInfo != null && roleInfo != null) {
            StepEntity stepEntity = new StepEntity();
            stepEntity.setAccountId(roleInfo.getAccount_id());
            stepEntity.setRoleId(roleInfo.getId());
            stepEntity.setSyncFlag(0);
            // Unlike every other record, the step timestamp goes to the formatter without being
            // multiplied by 1000. This path uses whatever value getTimeStamp returns for steps.
            stepEntity.setTimeStamp(TimeUtil.formatDateTime(stepDetailInfo.getTimeStamp(),"yyyy-MM-dd HH:mm:ss"));
            stepEntity.setStep((int) stepDetailInfo.getStepCount());
            stepEntity.setCalories(stepDetailInfo.getCalories());
            stepEntity.setDistance(stepDetailInfo.getDistance());
            // Float division followed by an int cast truncates toward zero. For example, 150
            // becomes 2.5 and is stored as 2, and any duration under 60 is stored as 0.
            stepEntity.setDuration((int) (stepDetailInfo.getTimes() / 60f));
            return stepEntity;
        }
        return null;
    }

    /**
     * Stores the callback and hands the same object to the XinCore protocol. Scanning always goes
     * through XinCore; getWearableProtocolImp is not consulted here.
     */
    public void startSearch(WearableSearchCallback searchCallback) {
        mSearchCallback = searchCallback;
        XinCoreProtocol.getInstance(mCtx).startSearch(mSearchCallback);
    }

    /**
     * Clears the stored callback first, then stops the scan on the same protocol used by
     * startSearch.
     */
    public void stopSearch() {
        mSearchCallback = null;
        XinCoreProtocol.getInstance(mCtx).stopSearch();
    }

    /**
     * Registers or reuses the map entry for the device, disconnects every other known device, and
     * asks the protocol to connect. A null entity, or one with a null type or empty MAC, is logged
     * and ignored without touching the map.
     */
    public void connectWearable(BoundWearableEntity boundWearableEntity) {
        LogUtil.i(TAG, "connectWearable " + boundWearableEntity);
        if (boundWearableEntity != null) {
            // The candidate state starts as not connected and is only put in the map when no entry
            // exists yet for this MAC.
            WearableConnectionState connectionState = new WearableConnectionState(boundWearableEntity.getDeviceName(), boundWearableEntity.getMac(), boundWearableEntity.getType(), false);

            if (connectionState.getType() == null || TextUtils.isEmpty(connectionState.getMac())) {
                LogUtil.i(TAG, "connectWearable type or mac empty !!");
                return;
            }
            // Requests a disconnect for every other MAC in the map and leaves their entries in
            // place. The check inside disconnectOthers skips this MAC, so calling it before the
            // new entry is added is not what protects it.
            disconnectOthers(connectionState.getMac());

            Map<String, WearableConnectionState> wearableConnectionStateMap = mWearableConnections.getValue();

            // Looks the device up by MAC alone; a different name or type passed for an
            // already-known MAC does not update the stored entry.
            WearableConnectionState wearableConnectionState = wearableConnectionStateMap.get(connectionState.getMac());

            // An existing entry is kept rather than replaced, so its battery level, cached
            // settings and connected flag survive repeated connect calls; the candidate built
            // above is discarded.
            if (wearableConnectionState == null) {
                wearableConnectionStateMap.put(connectionState.getMac(), connectionState);
                // postValue hands the map to the main thread, so observers may see the new entry
                // only after this method has returned.
                mWearableConnections.postValue(wearableConnectionStateMap);
                wearableConnectionState = connectionState;
            }

            // An already-connected device returns here, so a second connectWearable call neither
            // re-registers the callback nor starts another connection.
            if (wearableConnectionState.isConnected()) {
                LogUtil.i(TAG, "mac : " + connectionState.getMac() + " has connected !!");
                return;
            }
            // For a type with no implementation the method ends without connecting, and the entry
            // stays in the map marked not connected.
            WearableProtocol wearableProtocol = getWearableProtocolImp(wearableConnectionState.getType());
            if (wearableProtocol != null) {
                // The manager's callback is registered before the connect request, so the first
                // connection, battery and data events can already be routed back to this map.
                wearableProtocol.addDataCallback(mWearableDataCallback);
                wearableProtocol.connectWearable(wearableConnectionState.getMac());
            }
        }
    }

    /**
     * Sends a disconnect request for each entry whose MAC differs from mac; no entry is removed
     * and no connected flag is changed here.
     */
    private void disconnectOthers(String mac) {
        Map<String, WearableConnectionState> wearableConnectionStateMap = mWearableConnections.getValue();

        Collection<WearableConnectionState> wearableConnectionStates = wearableConnectionStateMap.values();

        for (WearableConnectionState state : wearableConnectionStates) {
            if (!TextUtils.equals(state.getMac(), mac)) {
                disconnectWearable(state.getMac());
            }
        }
    }

    /**
     * Only forwards a disconnect request; the connected flag changes when the protocol later calls
     * onConnectionChanged. An empty MAC, an unknown MAC, or an entry with a null type or empty MAC
     * does nothing.
     */
    public void disconnectWearable(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            Map<String, WearableConnectionState> wearableConnectionStateMap = mWearableConnections.getValue();

            WearableConnectionState wearableConnectionState = wearableConnectionStateMap.get(mac);

            if (wearableConnectionState != null) {
                // Guards entries with a null type or empty MAC so no protocol call is made with
                // them.
                if (wearableConnectionState.getType() == null || TextUtils.isEmpty(wearableConnectionState.getMac())) {
                    return;
                }

                WearableProtocol wearableProtocol = getWearableProtocolImp(wearableConnectionState.getType());
                if (wearableProtocol != null) {
                    wearableProtocol.disconnectWearable(wearableConnectionState.getMac());
                }
            }
        }
    }

    /**
     * Reads the cached flag in the map rather than asking the device. It returns false for an
     * empty or unknown MAC.
     */
    public boolean isWearableConnected(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        Map<String, WearableConnectionState> wearableConnectionStateMap = mWearableConnections.getValue();

        WearableConnectionState wearableConnectionState = wearableConnectionStateMap.get(mac);
        if (wearableConnectionState == null) {
            return false;
        } else {
            return wearableConnectionState.isConnected();
        }
    }

    /**
     * Returns the stored instance itself, so anything written to it is seen by every holder of the
     * map. It returns null for an empty or unknown MAC.
     */
    public WearableConnectionState getConnectionState(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        Map<String, WearableConnectionState> wearableConnectionStateMap = mWearableConnections.getValue();

        return wearableConnectionStateMap.get(mac);
    }

    /**
     * Tags real-time readings, measuring start/stop events and measurement commands with the kind
     * of measurement.
     */
    public enum MeasureType {
        HEART_RATE,
        BLOOD_OX,
        BLOOD_PRESSURE
    }

    /**
     * One callback object registered with the protocol on every connect. It is declared before
     * mWearableConnections but reads that field only when a method runs, after construction has
     * finished, so the field initialization order does not matter.
     */
    private WearableDataCallback mWearableDataCallback = new WearableDataCallback() {
        @Override
        public void onConnectionChanged(String mac, boolean connected) {
            // Updates the entry in place and reposts the same map. For an unknown MAC nothing
            // changes, but observers are still notified.
            Map<String, WearableConnectionState> connectionStateMap = mWearableConnections.getValue();

            WearableConnectionState connectionState = connectionStateMap.get(mac);
            if (connectionState != null) {
                connectionState.setConnected(connected);
            }

            mWearableConnections.postValue(connectionStateMap);
            LogUtil.i(TAG, "onConnectionChanged mac " + mac + " connected : " + connected);
        }

        @Override
        public void onBatteryLevel(String mac, int level) {
            Map<String, WearableConnectionState> connectionStateMap = mWearableConnections.getValue();

            WearableConnectionState connectionState = connectionStateMap.get(mac);
            if (connectionState != null) {
                // Battery level is kept only for MACs already in the map; for other MACs the level
                // is just logged.
                connectionState.setBatteryLevel(level);
            }

            mWearableConnections.postValue(connectionStateMap);

            LogUtil.i(TAG, "onBatteryLevel mac " + mac + " battery : " + level);
        }

        @Override
        public void onRealTimeStepInfo(String mac, StepInfo stepInfo) {
            // Real-time step counts are only logged; nothing is stored or forwarded.
            LogUtil.i(TAG, "onRealTimeStepInfo mac " + mac + " stepInfo : " + stepInfo);
        }

        @Override
        public void onStepDetailInfo(String mac, StepDetailInfo detailInfo) {
            LogUtil.i(TAG, "onStepDetailInfo mac " + mac + " detailInfo : " + detailInfo);
            // Detail records from any device other than the main role's bound wearable are dropped
            // after logging.
            if (checkIsCurrentWearable(mac)) {
                RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
                // genStepEntity returns null if the record or the freshly read role is null, and
                // then nothing is stored.
                StepEntity stepEntity = genStepEntity(detailInfo, roleInfo);
                if (stepEntity != null) {
                    LogUtil.i(TAG, "StepEntity : " + stepEntity);
                    mWearableDataEngine.addStepEntity(stepEntity, roleInfo);
                }
            }
        }

        @Override
        public void onSleepDetailInfo(String mac, List<SleepDetailInfo> detailInfos) {
            LogUtil.i(TAG, "onSleepDetailInfo mac " + mac + " sleepDetailInfos : " + detailInfos);
            if (checkIsCurrentWearable(mac)) {
                RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
                // Null or empty lists are ignored. Each record is converted and stored on its own,
                // so a null element is skipped without stopping the rest.
                if (detailInfos != null && !detailInfos.isEmpty()) {
                    for (SleepDetailInfo detailInfo : detailInfos) {
                        SleepEntity sleepEntity = genSleepEntity(detailInfo, roleInfo);
                        if (sleepEntity != null) {
                            mWearableDataEngine.addSleepEntity(sleepEntity, roleInfo);
                        }
                    }
                }
            }
        }

        @Override
        public void onBloodPressureDetailInfo(String mac, BloodPressureDetailInfo info) {
            LogUtil.i(TAG, "onBloodPressureDetailInfo mac " + mac + " info : " + info);
            if (checkIsCurrentWearable(mac)) {
                RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
                // Conversion and storage follow the same filter-then-convert pattern as steps; the
                // role passed to the data engine is the one just read.
                BloodPressureEntity bloodPressureEntity = genBloodPressureEntity(info, roleInfo);
                if (bloodPressureEntity != null) {
                    mWearableDataEngine.addBloodPressureEntity(bloodPressureEntity, roleInfo);
                }
            }
        }

        @Override
        public void onBloodOxDetailInfo(String mac, BloodOxDetailInfo info) {
            LogUtil.i(TAG, "onBloodOxDetailInfo mac " + mac + " info : " + info);
            if (checkIsCurrentWearable(mac)) {
                RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
                BloodOxEntity bloodOxEntity = genBloodOxEntity(info, roleInfo);
                if (bloodOxEntity != null) {
                    mWearableDataEngine.addBloodOxEntity(bloodOxEntity, roleInfo);
                }
            }
        }

        @Override
        public void onHeartRateDetailInfo(String mac, HeartRateDetailInfo info) {
            LogUtil.i(TAG, "onHeartRateDetailInfo mac " + mac + " info : " + info);
            if (checkIsCurrentWearable(mac)) {
                RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
                HeartRateEntity heartRateEntity = genHeartRateEntity(info, roleInfo);
                if (heartRateEntity != null) {
                    mWearableDataEngine.addHeartRateEntity(heartRateEntity, roleInfo);
                }
            }
        }

        @Override
        public void onSportRecord(String mac, SportRecordInfo info) {
            LogUtil.i(TAG, "onSportRecord mac " + mac + " info : " + info);
            if (checkIsCurrentWearable(mac)) {
                RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
                // Sport records pass the same bound-device check as the health records before
                // conversion.
                SportEntity sportEntity = genSportEntity(info, roleInfo);
                if (sportEntity != null) {
                    mWearableDataEngine.addSportEntity(sportEntity, roleInfo);
                }
            }
        }

        @Override
        public void onBloodSugarRecord(String mac, BloodSugarDetailInfo info) {
            LogUtil.i(TAG, "onBloodSugarRecord mac " + mac + " info : " + info);
            if (checkIsCurrentWearable(mac)) {
                RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
                BloodSugarEntity bloodSugarEntity = genBloodSugarEntity(info, roleInfo);
                if (bloodSugarEntity != null) {
                    mWearableDataEngine.addBloodSugarEntity(bloodSugarEntity, roleInfo);
                }
            }
        }

        @Override
        public void onRealTimeHeartRate(String mac, HeartRateDetailInfo heartRate) {
            LogUtil.i(TAG, "onRealTimeHeartRate mac " + mac + " heartRate : " + heartRate);
            // Real-time readings from other devices are dropped before anything is posted.
            if (!checkIsCurrentWearable(mac)) {
                return;
            }

            // Posted on the default EventBus with its MeasureType tag and the raw reading; nothing
            // is stored in the database or in the connection state.
            EventBus.getDefault().post(new WearableMeasuringRealTimeData(MeasureType.HEART_RATE, heartRate));
        }

        @Override
        public void onRealTimeBloodOx(String mac, BloodOxDetailInfo bloodOx) {
            LogUtil.i(TAG, "onRealTimeBloodOx mac " + mac + " bloodOx : " + bloodOx);
            if (!checkIsCurrentWearable(mac)) {
                return;
            }

            EventBus.getDefault().post(new WearableMeasuringRealTimeData(MeasureType.BLOOD_OX, bloodOx));
        }

        @Override
        public void onRealTimeBloodPressure(String mac, BloodPressureDetailInfo bloodPressure) {
            LogUtil.i(TAG, "onRealTimeBloodPressure mac " + mac + " bloodPressureInfo : " + bloodPressure);
            if (!checkIsCurrentWearable(mac)) {
                return;
            }

            EventBus.getDefault().post(new WearableMeasuringRealTimeData(MeasureType.BLOOD_PRESSURE, bloodPressure));
        }

        @Override
        public void onMeasuringStartStop(String mac, boolean start, MeasureType type) {
            LogUtil.i(TAG, "onMeasuringStartStop mac " + mac + " start : " + start + " type : " + type);
            if (!checkIsCurrentWearable(mac)) {
                return;
            }

            // Forwards only the type and the start flag; the MAC has already been checked against
            // the bound wearable.
            EventBus.getDefault().post(new WearableMeasuringStateEvent(type, start));
        }

        @Override
        public void notifyAlarms(String mac, List<WatchAlarmStatus> alarmStatuses) {
            LogUtil.i(TAG, "notifyAlarms mac " + mac + " " + alarmStatuses);
            // Settings replies update the cached state for that MAC and then repost the map. The
            // repost happens even when the MAC is unknown, so observers re-read settings from the
            // state objects.
            WearableConnectionState connectionSate = getConnectionState(mac);

            if (connectionSate != null) {
                connectionSate.updateAlarms(alarmStatuses);
            }

            // Reposting the unchanged map reference is what triggers observers here, because
            // LiveData dispatches every posted value without comparing it to the previous one.
            mWearableConnections.postValue(mWearableConnections.getValue());
        }

        @Override
        public void notifyMsgNotificationStatus(String mac, List<WatchNotificationSetStatus> notificationSetStatuses) {
            LogUtil.i(TAG, "notifyMsgNotificationStatus mac " + mac + " " + notificationSetStatuses);
            // Unlike the health-record handlers, settings replies are not filtered against the
            // bound wearable; any MAC in the map is updated.
            WearableConnectionState connectionSate = getConnectionState(mac);

            if (connectionSate != null) {
                connectionSate.updateMsgNotificationStatus(notificationSetStatuses);
            }

            mWearableConnections.postValue(mWearableConnections.getValue());
        }

        @Override
        public void notifyOnScreenWhenRiseHand(String mac, boolean enable) {
            LogUtil.i(TAG, "notifyOnScreenWhenRiseHand mac " + mac + " " + enable);
            WearableConnectionState connectionSate = getConnectionState(mac);

            if (connectionSate != null) {
                connectionSate.updateOnScreenWhenRiseHand(enable);
            }

            mWearableConnections.postValue(mWearableConnections.getValue());
        }

        @Override
        public void notifyHeartRateDetectionStatus(String mac, WatchHeartDetectionStatus heartDetectionStatus) {
            LogUtil.i(TAG, "notifyHeartRateDetectionStatus mac " + mac + " " + heartDetectionStatus);
            WearableConnectionState connectionSate = getConnectionState(mac);

            if (connectionSate != null) {
                connectionSate.updateHeartRateDetectionStatus(heartDetectionStatus);
            }

            mWearableConnections.postValue(mWearableConnections.getValue());
        }

        @Override
        public void notifyZenModeStatus(String mac, WatchZenModeStatus zenModeStatus) {
            LogUtil.i(TAG, "notifyZenModeStatus mac " + mac + " " + zenModeStatus);
            WearableConnectionState connectionSate = getConnectionState(mac);

            if (connectionSate != null) {
                connectionSate.updateZenModeStatus(zenModeStatus);
            }

            mWearableConnections.postValue(mWearableConnections.getValue());
        }

        @Override
        public void notifyDrinkRemindStatus(String mac, WatchDrinkReminderStatus drinkReminderStatus) {
            LogUtil.i(TAG, "notifyDrinkRemindStatus mac " + mac + " " + drinkReminderStatus);
            WearableConnectionState connectionSate = getConnectionState(mac);

            if (connectionSate != null) {
                // The update method name differs from this callback's name, but it receives the
                // same status object unchanged.
                connectionSate.updateDrinkRemindStatusStatus(drinkReminderStatus);
            }

            mWearableConnections.postValue(mWearableConnections.getValue());
        }

        @Override
        public void notifyLongSitStatus(String mac, WatchSedentaryReminderStatus sedentaryReminderStatus) {
            LogUtil.i(TAG, "notifyLongSitStatus mac " + mac + " " + sedentaryReminderStatus);
            WearableConnectionState connectionSate = getConnectionState(mac);

            if (connectionSate != null) {
                connectionSate.updateLongSitRemindStatus(sedentaryReminderStatus);
            }

            mWearableConnections.postValue(mWearableConnections.getValue());
        }

        @Override
        public void notifyBloodSugarTimerStatus(String mac, boolean enable) {
            LogUtil.i(TAG, "notifyBloodSugarTimerStatus mac " + mac + " " + enable);
            WearableConnectionState connectionSate = getConnectionState(mac);

            if (connectionSate != null) {
                connectionSate.updateBloodSugarTimerStatus(enable);
            }

            mWearableConnections.postValue(mWearableConnections.getValue());
        }

        @Override
        public void notifyFindWatchResp(String mac, FindWatchResp findWatchResp) {
            LogUtil.i(TAG, "notifyFindWatchResp mac " + mac + " " + findWatchResp);
            // The response object itself is posted, so EventBus subscribers for FindWatchResp
            // receive it. Connection state is not touched and the MAC is not checked.
            EventBus.getDefault().post(findWatchResp);
        }

        @Override
        public void notifyFIndPhone(String mac, boolean enable) {
            LogUtil.i(TAG, "notifyFIndPhone mac " + mac + " " + enable);
            WearableConnectionState connectionSate = getConnectionState(mac);
            if (connectionSate != null) {
                // Starts the phone-finding notification only on a false-to-true change, so
                // repeated enable events do not restart it. A disable event always stops it, even
                // if it was not running.
                if (enable) {
                    if (!connectionSate.isFindPhoneEnable()) {
                        WearableNotificationUtils.startFindPhoneNotification(mCtx);
                    }
                } else {
                    WearableNotificationUtils.stopFindPhoneNotification(mCtx);
                }
                // The flag is written after the notification decision because the check above
                // needs the old value. The map is not reposted, so observers are not told.
                connectionSate.setFindPhoneEnable(enable);
            }
        }

        @Override
        public void notifyPhoneBookResp(String mac, PhoneBookSyncResp phoneBookSyncResp) {
            // The phone book reply is only logged; nothing is stored or forwarded.
            LogUtil.i(TAG, "notifyPhoneBookResp mac " + mac + " " + phoneBookSyncResp);
        }

        @Override
        public void notifyScreenInfo(String mac, WearableScreenInfo screenInfo) {
            LogUtil.i(TAG, "notifyScreenInfo mac " + mac + " " + screenInfo);
            WearableConnectionState connectionSate = getConnectionState(mac);
            if (connectionSate != null) {
                // Stored without reposting, so observers see the new screen info only when some
                // other path next posts the map.
                connectionSate.setScreenInfo(screenInfo);
            }
        }
    };
    /**
     * LiveData wrapping one Hashtable keyed by MAC, which is mutated in place and reposted after
     * changes. connectWearable adds entries, and nothing in this class removes them.
     */
    private volatile MutableLiveData<Map<String, WearableConnectionState>> mWearableConnections = new MutableLiveData<>(new Hashtable<>());

    /**
     * LiveData delivers the latest map when the observer becomes active and again on each later
     * post, and drops the observer when the lifecycle is destroyed.
     */
    public void observeWearableConnections(LifecycleOwner lifecycleOwner, Observer<Map<String, WearableConnectionState>> observer) {
        mWearableConnections.observe(lifecycleOwner, observer);
    }

    /**
     * Returns null when there is no main role, no bound wearable, or an empty bound MAC, or when
     * connectWearable has never put that MAC in the map.
     */
    private WearableConnectionState getBoundWearableConnectionSate() {
        BoundWearableEntity boundWearableEntity = getBoundWearableEntity();

        if (boundWearableEntity == null) {
            return null;
        }
        Map<String, WearableConnectionState> wearableConnectionStateMap = mWearableConnections.getValue();

        WearableConnectionState wearableConnectionState = wearableConnectionStateMap.get(boundWearableEntity.getMac());

        return wearableConnectionState;
    }

    /**
     * Only XinCore has an implementation here; any other type yields null, which makes every
     * command for that device a no-op.
     */
    private WearableProtocol getWearableProtocolImp(WearableType type) {
        if (type == null) {
            return null;
        }

        switch (type) {
            case XinCore:
                return XinCoreProtocol.getInstance(mCtx);
        }

        return null;
    }

    /**
     * Each command below has the same shape: find the bound device's entry, require its connected
     * flag, resolve the protocol for its type, then forward with the device's MAC. If any step
     * fails, the call is dropped with no error or callback.
     */
    public void syncData() {
        LogUtil.i(TAG, "syncData");
        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp(connectionState.getType());
                if (wearableProtocol != null) {
                    wearableProtocol.syncData(connectionState.getMac());
                }
            }
        }
    }

    /**
     * The values read from the device come back through the callback's notify methods, which write
     * them into the cached connection state.
     */
    public void readSettings() {
        LogUtil.i(TAG, "readSettings");
        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp(connectionState.getType());
                if (wearableProtocol != null) {
                    wearableProtocol.readSettings(connectionState.getMac());
                }
            }
        }
    }

    /**
     * Forwards start and type unchanged to the protocol; the log text does not distinguish
     * starting from stopping.
     */
    public void startStopMeasureCmd(boolean start, WearableConnectionManager.MeasureType type) {
        LogUtil.i(TAG, "startMeasureCmd");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp(connectionState.getType());
                if (wearableProtocol != null) {
                    wearableProtocol.startStopMeasureCmd(connectionState.getMac(), start, type);
                }
            }
        }
    }

    /**
     * Unlike checkIsCurrentWearable, this also treats a bound wearable with an empty MAC as
     * absent.
     */
    private BoundWearableEntity getBoundWearableEntity() {
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();

        if (roleInfo == null) {
            return null;
        } else {
            BoundWearableEntity boundWearableEntity = mWearableDataEngine.getBoundWearable(roleInfo);
            if (boundWearableEntity == null || TextUtils.isEmpty(boundWearableEntity.getMac())) {
                return null;
            }
            return boundWearableEntity;
        }
    }

    /**
     * Reposts the map before sending, so observers refresh from the cached state ahead of the
     * device's reply. The cached alarms are replaced only when notifyAlarms arrives.
     */
    public void setAlarms(List<WatchAlarmStatus> alarmStatuses) {
        LogUtil.i(TAG, "setAlarms");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    notifyConnectionStateChange();
                    wearableProtocol.setAlarms(connectionState.getMac(), alarmStatuses);
                }
            }
        }
    }

    /**
     * The device's answer arrives through notifyAlarms, which stores it and reposts the map.
     */
    public void getAlarms() {
        LogUtil.i(TAG, "getAlarms");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.getAlarms(connectionState.getMac());
                }
            }
        }
    }

    /**
     * Nothing is reposted before sending, unlike setAlarms; the cache changes only when
     * notifyMsgNotificationStatus arrives.
     */
    public void setNotificationStatus(List<WatchNotificationSetStatus> notificationSetStatuses) {
        LogUtil.i(TAG, "setNotificationStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.setNotificationStatus(connectionState.getMac(), notificationSetStatuses);
                }
            }
        }
    }

    /**
     * The answer is cached through notifyMsgNotificationStatus.
     */
    public void getNotificationStatus() {
        LogUtil.i(TAG, "getNotificationStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.getNotificationStatus(connectionState.getMac());
                }
            }
        }
    }

    /**
     * The cached flag changes only when the device answers through notifyOnScreenWhenRiseHand.
     */
    public void setOnScrrenWhenRiseHand(boolean enable) {
        LogUtil.i(TAG, "setOnScrrenWhenRiseHand");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.setOnScrrenWhenRiseHand(connectionState.getMac(), enable);
                }
            }
        }
    }

    public void getOnScrrenWhenRiseHand(boolean enable) {
        LogUtil.i(TAG, "getOnScrrenWhenRiseHand");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.getOnScrrenWhenRiseHand(connectionState.getMac());
                }
            }
        }
    }

    /**
     * Reposts the cached state before sending, as setAlarms does; the stored status is updated
     * later by notifyHeartRateDetectionStatus.
     */
    public void setHeartDetectionStatus(WatchHeartDetectionStatus heartDetectionStatus) {
        LogUtil.i(TAG, "setHeartDetectionStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    notifyConnectionStateChange();
                    wearableProtocol.setHeartDetectionStatus(connectionState.getMac(), heartDetectionStatus);
                }
            }
        }
    }

    /**
     * The answer lands in the cache through notifyHeartRateDetectionStatus.
     */
    public void getHeartDetectionStatus() {
        LogUtil.i(TAG, "getHeartDetectionStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.getHeartDetectionStatus(connectionState.getMac());
                }
            }
        }
    }

    /**
     * Reposts the map before sending; the cached reminder changes later through
     * notifyLongSitStatus.
     */
    public void setSedentaryReminderStatus(WatchSedentaryReminderStatus sedentaryReminderStatus) {
        LogUtil.i(TAG, "setSedentaryReminderStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    notifyConnectionStateChange();
                    wearableProtocol.setSedentaryReminderStatus(connectionState.getMac(), sedentaryReminderStatus);
                }
            }
        }
    }

    /**
     * The answer is cached through notifyLongSitStatus.
     */
    public void getSedentaryReminderStatus() {
        LogUtil.i(TAG, "getSedentaryReminderStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.getSedentaryReminderStatus(connectionState.getMac());
                }
            }
        }
    }

    /**
     * No repost before sending; the cached zen mode status is replaced by notifyZenModeStatus.
     */
    public void setZenModeStatus(WatchZenModeStatus zenModeStatus) {
        LogUtil.i(TAG, "setZenModeStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.setZenModeStatus(connectionState.getMac(), zenModeStatus);
                }
            }
        }
    }

    /**
     * The answer is cached through notifyZenModeStatus.
     */
    public void getZenModeStatus() {
        LogUtil.i(TAG, "getZenModeStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.getZenModeStatus(connectionState.getMac());
                }
            }
        }
    }

    /**
     * Reposts the map before sending; the cached reminder is replaced later through
     * notifyDrinkRemindStatus.
     */
    public void setDrinkReminderStatus(WatchDrinkReminderStatus drinkReminderStatus) {
        LogUtil.i(TAG, "setDrinkReminderStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    notifyConnectionStateChange();
                    wearableProtocol.setDrinkReminderStatus(connectionState.getMac(), drinkReminderStatus);
                }
            }
        }
    }

    /**
     * Reposts the same map object so observers run again. Several posts made before the main
     * thread handles them are delivered as one.
     */
    private void notifyConnectionStateChange() {
        mWearableConnections.postValue(mWearableConnections.getValue());
    }

    /**
     * The answer is cached through notifyDrinkRemindStatus.
     */
    public void getDrinkReminderStatus() {
        LogUtil.i(TAG, "getDrinkReminderStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.getDrinkReminderStatus(connectionState.getMac());
                }
            }
        }
    }

    /**
     * No repost before sending; notifyBloodSugarTimerStatus later stores the device's answer.
     */
    public void setBloodSugarTimerStatus(boolean enable) {
        LogUtil.i(TAG, "setBloodSugarTimerStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.setBloodSugarTimerStatus(connectionState.getMac(), enable);
                }
            }
        }
    }

    /**
     * The answer is cached through notifyBloodSugarTimerStatus.
     */
    public void getBloodSugarTimerStatus() {
        LogUtil.i(TAG, "getBloodSugarTimerStatus");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.getBloodSugarTimerStatus(connectionState.getMac());
                }
            }
        }
    }

    /**
     * The outcome comes back as a FindWatchResp, which notifyFindWatchResp posts on the EventBus.
     */
    public void findWatch(boolean start) {
        LogUtil.i(TAG, "findWatch");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.findWatch(connectionState.getMac(), start);
                }
            }
        }
    }

    /**
     * Stops the local alert whatever happens to the reply: the notification is stopped even with
     * no bound entry, a disconnected device or no protocol.
     */
    public void respToFindPhone(boolean respToFindPhone) {
        LogUtil.i(TAG, "respToFindPhone");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.respToFindPhone(connectionState.getMac(), respToFindPhone);
                }
            }
            // Cleared for a known entry whether or not the reply was sent, so the next enable
            // event from the watch starts the notification again.
            connectionState.setFindPhoneEnable(false);
        }

        WearableNotificationUtils.stopFindPhoneNotification(mCtx);
    }

    /**
     * Forwards the flag unchanged; here it is named start.
     */
    public void setDayHour24(boolean start) {
        LogUtil.i(TAG, "setDayHour24");

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.setDayHour24(connectionState.getMac(), start);
                }
            }
        }
    }

    /**
     * The watch's acknowledgement arrives through notifyPhoneBookResp, which only logs it.
     */
    public void sendContactInfo(ContactInfo contactInfo) {
        LogUtil.i(TAG, "sendContactInfo : " + contactInfo);

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.sendContactInfo(connectionState.getMac(), contactInfo);
                }
            }
        }
    }

    /**
     * The protocol takes the size before the path, the reverse of this method's parameter order.
     */
    public void startSendPurchaseQrCode(String filePath, int qrCodeSize) {
        LogUtil.i(TAG, "startSendPurchaseQrCode : " + qrCodeSize);

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.sendPurchaseQrCode(connectionState.getMac(), qrCodeSize, filePath);
                }
            }
        }
    }

    /**
     * Same argument swap as the QR code sender: size first, then path.
     */
    public void startSendBusinessCard(String filePath, int businessCardSize) {
        LogUtil.i(TAG, "startSendBusinessCard : " + businessCardSize);

        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.sendBusinessCard(connectionState.getMac(), businessCardSize, filePath);
                }
            }
        }
    }

    /**
     * The only sender that reports failure. The observer's onFail runs when the bound entry is
     * missing, disconnected or has no protocol, and a null observer is allowed. Success and
     * progress are left to the protocol.
     */
    public void sendWatchPanData(WatchPanData watchPanData, WatchPanTransObserver watchPanTransObserver) {
        LogUtil.i(TAG, "sendWatchPanData : " + watchPanData);

        WearableConnectionState connectionState = getBoundWearableConnectionSate();

        if (connectionState != null && connectionState.isConnected()) {
            WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
            if (wearableProtocol != null) {
                wearableProtocol.sendWatchPanData(connectionState.getMac(), watchPanData, watchPanTransObserver);
            } else if (watchPanTransObserver != null) {
                watchPanTransObserver.onFail();
            }
        } else if (watchPanTransObserver != null) {
            watchPanTransObserver.onFail();
        }
    }

    /**
     * Cancels only on the bound device while it is connected; no observer is told anything here.
     */
    public void cancelWatchPanTrans() {
        WearableConnectionState connectionState = getBoundWearableConnectionSate();
        if (connectionState != null) {
            if (connectionState.isConnected()) {
                WearableProtocol wearableProtocol = getWearableProtocolImp((connectionState.getType()));
                if (wearableProtocol != null) {
                    wearableProtocol.cancelWatchPanTrans(connectionState.getMac());
                }
            }
        }
    }
}
