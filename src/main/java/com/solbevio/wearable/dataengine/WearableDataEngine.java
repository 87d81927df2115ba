/*
 * Keeps one bound wearable per account, the health records it produces, and a few per-account
 * display settings, using the database helper classes and shared preferences through PrefsUtil.
 * Every add method follows the same path: it rejects null input, looks for an existing row, writes
 * the record locally, starts an upload through its own ApiImpl, and posts a WearableUpdateEvent.
 * The upload listener then sets the sync flag to 1, takes the server id, and writes the flag back.
 * The binding JSON that bindWearable stores is read again by getWearableDataSource, so each upload
 * names the device as its source. syncWearableData goes the other way: it pulls the record types
 * listed for the account, stores them locally as already synced, and then posts a completion
 * event.
 */
package com.solbevio.wearable.dataengine;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.BloodOxDBUtil;
import com.solbevio.code.db.BloodPressureDBUtil;
import com.solbevio.code.db.BloodSugarDBUtil;
import com.solbevio.code.db.HeartRateDBUtil;
import com.solbevio.code.db.SleepDBUtil;
import com.solbevio.code.db.SportDBUtil;
import com.solbevio.code.db.StepDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.wearable.bean.AddBloodOxBean;
import com.solbevio.code.wearable.bean.AddBloodPressureBean;
import com.solbevio.code.wearable.bean.AddBloodSugarBean;
import com.solbevio.code.wearable.bean.AddHeartRateBean;
import com.solbevio.code.wearable.bean.AddSleepBean;
import com.solbevio.code.wearable.bean.AddSportDataBean;
import com.solbevio.code.wearable.bean.AddStepBean;
import com.solbevio.mode.AccountInfo;
import com.solbevio.mode.BloodOxEntity;
import com.solbevio.mode.BloodPressureEntity;
import com.solbevio.mode.BloodSugarEntity;
import com.solbevio.mode.HeartRateEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.SleepEntity;
import com.solbevio.mode.SportEntity;
import com.solbevio.mode.StepEntity;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.event.WearableDataSyncCompeleteEvent;
import com.solbevio.wearable.event.WearableUpdateEvent;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.SportTargetBean;
import com.solbevio.wearable.model.TargetType;
import com.solbevio.wearable.model.WearableDataAddResBean;
import com.solbevio.wearable.model.WearableIndexBean;
import com.solbevio.wearable.model.WearableIndexType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 可穿戴设备数据处理引擎
 */
public class WearableDataEngine {

    /**
     * Prefix for the bound-device key, with the account id appended. Each account therefore holds
     * at most one binding, and binding again overwrites it. Unbinding writes an empty string,
     * which getBoundWearable reads back as no device.
     */
    private static final String KEY_BOUND_WEARABLES = "bound_wearables_";
    private static final String TAG = "WearableDataEngine";
    /**
     * Single shared engine, created lazily in getInstance while holding the class lock.
     */
    private static WearableDataEngine sInstance;

    /**
     * The Context given on later calls is ignored, because the instance built on the first call
     * keeps that call's application context. The null check sits inside the synchronized block, so
     * threads racing on first use all get the same instance.
     */
    public static WearableDataEngine getInstance(Context ctx) {
        synchronized (WearableDataEngine.class) {
            if (sInstance == null) {
                sInstance = new WearableDataEngine(ctx);
            }
        }
        return sInstance;
    }

    /**
     * Application context taken in the constructor, so this long-lived singleton does not keep an
     * Activity alive. It is handed to every DB helper and ApiImpl built here.
     */
    private Context mCtx;
    /**
     * Preference store for the binding JSON, the sport target, the home card list and the week
     * report open time.
     */
    private PrefsUtil mPrefsUtil;
    /**
     * Suffix added after the account id, unlike the binding prefix, which comes before it. For
     * example, account id 42 gives the key "42SportTarget".
     */
    private static final String SPORT_TARGET = "SportTarget";
    /**
     * Suffix for the stored home card list, used the same way as SPORT_TARGET: account id 42 gives
     * "42Wearable_Index".
     */
    private static final String WEARABLE_INDEX = "Wearable_Index";

    /**
     * Private constructor, so instances come only through getInstance.
     */
    private WearableDataEngine(Context ctx) {
        mCtx = ctx.getApplicationContext();
        mPrefsUtil = PrefsUtil.getInstance(mCtx);
    }

    /**
     * 绑定可穿戴设备
     * @param wearable 待绑定的可穿戴设备实体
     * @param role 待绑定的用户信息
     * @return 绑定成功返回true，失败返回false
     */
    public boolean bindWearable(BoundWearableEntity wearable, RoleInfo role){
        // A missing device or a missing role ends the call before anything is stored.
        if (wearable == null || role == null){
            return false;
        }
        // success becomes true only after every step in the try block has run. If one step throws,
        // the steps before it stay done, and the method logs the exception and returns false.
        boolean success = false;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(wearable);
            LogUtil.i(TAG, "bindWearable json : " + json);
            // Writes the device as JSON under the prefix plus the role's account id, replacing any
            // earlier binding for that account.
            mPrefsUtil.setValue(KEY_BOUND_WEARABLES + role.getAccount_id(), json);
            // Reports the binding to the server with the MAC address, passing the device name as
            // both of the last two arguments.
            new ApiImpl(mCtx).bindWatch(wearable.getMac(), wearable.getDeviceName(), wearable.getDeviceName());
            // Posts null on the "DEVICE_CHANGE_ACTION" channel. The value carries nothing; the
            // post itself is the signal.
            LiveDataBus.get().with("DEVICE_CHANGE_ACTION").postValue(null);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        return success;
    }

    /**
     * 解绑可穿戴设备
     * @param wearable 待解绑的可穿戴设备实体
     * @param role 待解绑的用户信息
     */
    public void unbindWearable(BoundWearableEntity wearable, RoleInfo role) {
        if (wearable == null || role == null){
            return;
        }
        // Clears the binding by storing an empty string. getBoundWearable's TextUtils.isEmpty
        // check then returns null for this account.
        mPrefsUtil.setValue(KEY_BOUND_WEARABLES + role.getAccount_id(), "");
        // Server-side unbind, with the same argument shape as bindWatch.
        new ApiImpl(mCtx).unbindWatch(wearable.getMac(), wearable.getDeviceName(), wearable.getDeviceName());
        LiveDataBus.get().with("DEVICE_CHANGE_ACTION").postValue(null);
        // Drops the live connection to the device by MAC after the local and server binding have
        // been cleared and the change has been posted.
        WearableConnectionManager.getInstance(mCtx)
                .disconnectWearable(wearable.getMac());
    }

    /**
     * 获取绑定的可穿戴设备
     * @param role 当前登录用户
     * @return 已绑定的可穿戴设备
     */
    public BoundWearableEntity getBoundWearable(RoleInfo role) {
        // Stays null for a null role, a missing or empty stored value, or JSON that fails to
        // parse, since that exception is caught below.
        BoundWearableEntity wearable = null;
        if (role == null){
            return wearable;
        }
        try {
            Gson gson = new Gson();
            // The default is null when the key has never been written, and "" after an unbind;
            // both skip parsing.
            String json = mPrefsUtil.getValue(KEY_BOUND_WEARABLES + role.getAccount_id(), null);
            if (!TextUtils.isEmpty(json)) {
                wearable = gson.fromJson(json, BoundWearableEntity.class);
                LogUtil.i(TAG, "getBoundWearable : " + wearable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        return wearable;
    }

    /**
     * 添加步数记录
     * @param step 步数信息
     * @param role 待添加的用户信息
     */
    public void addStepEntity(StepEntity step, RoleInfo role) {
        // Null input returns quietly; nothing is stored or uploaded.
        if (step == null || role == null){
            return;
        }

        // Drops a record whose four measures are all zero or below. For example, step 0, calories
        // 0, duration 0, distance 0 returns here, while step 0 with distance 5 goes on.
        if (step.getStep() <= 0 && step.getCalories() <= 0 &&
                step.getDuration() <= 0 && step.getDistance() <= 0){
            return;
        }

        final StepDBUtil dbUtil = StepDBUtil.getInstance(mCtx);

        // Looks up a row by the role and account ids stored on the entity (cast to int) and its
        // timestamp, not by the role parameter.
        List<StepEntity> entities = dbUtil.findEntity((int) step.getRoleId(), (int)step.getAccountId(), step.getTimeStamp());
        // An existing row at the same timestamp is replaced only by a record with strictly more
        // steps. Existing 1200 with incoming 1500 takes the existing row's id; incoming 1200 or
        // fewer returns without storing or uploading.
        if (entities != null && !entities.isEmpty()){
            StepEntity existsEntity = entities.get(0);
            if (step.getStep() > existsEntity.getStep()){
                step.setId(existsEntity.getId());
            } else {
                return;
            }
        }
        LogUtil.i(TAG, "addStep");
        // The local write comes before the upload, so a failed upload still leaves the record in
        // the database with whatever sync flag it arrived with.
        dbUtil.createStep(step);

        // A new ApiImpl per call ties this listener to this one upload only.
        final ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object obj, Type type) {
                LogUtil.i(TAG, "addStep onSuccess : " + obj);
                step.setSyncFlag(1);

                try {
                    WearableDataAddResBean resBean = parseAddResBean(obj);
                    if (resBean != null){
                        step.setId(resBean.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dbUtil.updateSyncFlag(step);
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failed upload is only logged; the local row keeps the sync flag it was stored
                // with.
                LogUtil.i(TAG, "addStep onFailure : " + msg + " code : " + code);
            }
        });
        AddStepBean bean = new AddStepBean();
        // The upload uses the role parameter's id, while the duplicate lookup above used the ids
        // stored on the entity.
        bean.setRoleId(role.getId());
        bean.setStep(step.getStep());
        // Calories and distance are narrowed to int with a cast, which drops any fractional part.
        bean.setCalories((int) step.getCalories());
        bean.setDistance((int) step.getDistance());
        bean.setDuration(step.getDuration());
        bean.setUploadTime(step.getTimeStamp());
        // The source is the bound device's name, or "" when this role has no binding.
        bean.setSource(getWearableDataSource(role));
        api.addStep(bean);
        // Posted once addStep returns, whether or not the listener has run yet.
        EventBus.getDefault().post(new WearableUpdateEvent());
    }

    /**
     * 获取用户绑定的可穿戴设备的名称
     * @param role 用户信息
     * @return 如果已绑定设备，返回可穿戴设备名，否则返回空字符串
     */
    private String getWearableDataSource(RoleInfo role) {
        // Reads the binding from preferences on each call. It returns "" for a null role or when
        // no device is bound, so uploads never carry a null source from here.
        if (role != null){
            BoundWearableEntity wearable = getBoundWearable(role);
            if (wearable != null){
                return wearable.getDeviceName();
            }
        }
        return "";
    }

    /**
     * Turns whatever object the API hands back into WearableDataAddResBean by a Gson round trip:
     * serialize to JSON, then parse as the bean. Any shape with matching field names works.
     * Returns null for null input, empty JSON or a parse failure.
     */
    private WearableDataAddResBean parseAddResBean(Object obj) {
        WearableDataAddResBean resBean = null;
        if (obj == null) {
            return resBean;
        }
        Gson gson = new Gson();
        try {
            String json = gson.toJson(obj);
            if (TextUtils.isEmpty(json)){
                return resBean;
            }
            resBean = gson.fromJson(json, WearableDataAddResBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        return resBean;
    }

    /**
     * 获取步数记录
     * @param roleInfo 用户信息
     * @param start 开始时间点
     * @param end 结束时间点
     * @return 指定时间段内的步数记录列表
     */
    public List<StepEntity> getStepEntitiesByTime(RoleInfo roleInfo, String start, String end) {
        // Returns null, not an empty list, when the role is null or either bound string is empty.
        // Callers must handle both null and an empty list.
        if (roleInfo == null || TextUtils.isEmpty(start) || TextUtils.isEmpty(end)){
            return null;
        }
        StepDBUtil dbUtil = StepDBUtil.getInstance(mCtx);
        return dbUtil.getStepEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), start, end);
    }

    /**
     * 获取运动记录
     * @param roleInfo 用户信息
     * @param startS 开始时间点
     * @param endS 结束时间点
     * @return 指定时间段内的运动记录列表
     */
    public List<SportEntity> getSportEntitiesByTime(RoleInfo roleInfo, long startS, long endS) {
        // Only the role is checked. The long bounds go to the DB helper unchanged.
        if (roleInfo == null){
            return null;
        }
        SportDBUtil dbUtil = SportDBUtil.getInstance(mCtx);
        return dbUtil.getSportEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), startS, endS);
    }

    /**
     * 添加运动记录
     * @param sport 运动信息
     * @param role 待添加的用户信息
     */
    public void addSportEntity(SportEntity sport, RoleInfo role) {
        if (sport == null || role == null){
            return;
        }
        final SportDBUtil dbUtil = SportDBUtil.getInstance(mCtx);
        // The duplicate lookup uses the role parameter's ids and the sport's start time. Any match
        // drops the new record entirely; unlike steps, no replacement is ever made.
        List<SportEntity> entities = dbUtil.findEntity(role.getId(), role.getAccount_id(), sport.getStartTime());

        if (entities != null && !entities.isEmpty()){
            return;
        }
        // Stored before upload, so the local row exists even if the server call fails.
        dbUtil.createSport(sport);
        final ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object obj, Type type) {
                LogUtil.i(TAG, "addSportData onSuccess : " + obj);
                sport.setSyncFlag(1);

                try {
                    WearableDataAddResBean resBean = parseAddResBean(obj);
                    if (resBean != null){
                        sport.setId(resBean.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dbUtil.updateSyncFlag(sport);
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "addSportData onFailure : " + msg + " code : " + code);
            }
        });
        AddSportDataBean bean = new AddSportDataBean();
        bean.setRoleId(role.getId());
        // Upload time comes from the timestamp, while the start time is sent separately below as
        // startTimestamp.
        bean.setUploadTime(sport.getTimeStamp());
        bean.setHeartRate(sport.getHeartRate());
        bean.setCalories(sport.getCalories());
        bean.setDurationSeconds(sport.getDuration());
        // Steps are narrowed to int for the upload bean.
        bean.setSteps((int) sport.getSteps());
        bean.setStartTimestamp(sport.getStartTime());
        bean.setSportType(sport.getSportType());
        bean.setSource(getWearableDataSource(role));
        api.addSportData(bean);
        // Posted whether or not the upload has finished.
        EventBus.getDefault().post(new WearableUpdateEvent());
    }

    /**
     * 添加心率记录
     * @param heartRate 心率信息
     * @param role 待添加的用户信息
     */
    public void addHeartRateEntity(HeartRateEntity heartRate, RoleInfo role) {
        if (heartRate == null || role == null){
            return;
        }
        final HeartRateDBUtil dbUtil = HeartRateDBUtil.getInstance(mCtx);
        // The lookup is keyed on the entity's own ids and its timestamp. The first reading at a
        // given timestamp is kept and later ones are ignored.
        List<HeartRateEntity> entities = dbUtil.findEntity((int) heartRate.getRoleId(), (int)heartRate.getAccountId(), heartRate.getTimeStamp());
        if (entities != null && !entities.isEmpty()){
            return;
        }
        // Local insert first; the server id replaces the local one only if the upload succeeds.
        dbUtil.createHeartRate(heartRate);
        final ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object obj, Type type) {
                LogUtil.i(TAG, "addHeartRate onSuccess : " + obj);
                heartRate.setSyncFlag(1);

                try {
                    WearableDataAddResBean resBean = parseAddResBean(obj);
                    if (resBean != null){
                        heartRate.setId(resBean.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dbUtil.updateSyncFlag(heartRate);
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "addHeartRate onFailure : " + msg + " code : " + code);
            }
        });
        AddHeartRateBean bean = new AddHeartRateBean();
        bean.setRoleId(role.getId());
        bean.setUploadTime(heartRate.getTimeStamp());
        bean.setHeartRate(heartRate.getHeartRate());
        bean.setSource(getWearableDataSource(role));
        // The request body carries only the role, time, value and source.
        api.addHeart(bean);
        EventBus.getDefault().post(new WearableUpdateEvent());
    }

    /**
     * 添加血氧记录
     * @param bloodOx 血氧信息
     * @param role 待添加的用户信息
     */
    public void addBloodOxEntity(BloodOxEntity bloodOx, RoleInfo role) {
        if (bloodOx == null || role == null){
            return;
        }

        final BloodOxDBUtil dbUtil = BloodOxDBUtil.getInstance(mCtx);
        // A blood oxygen reading already stored at this timestamp makes the call return without
        // storing or uploading.
        List<BloodOxEntity> entities = dbUtil.findEntity((int) bloodOx.getRoleId(), (int)bloodOx.getAccountId(), bloodOx.getTimeStamp());
        if (entities != null && !entities.isEmpty()){
            return;
        }
        dbUtil.createBloodOx(bloodOx);
        final ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object obj, Type type) {
                LogUtil.i(TAG, "addBloodOx onSuccess : " + obj);
                bloodOx.setSyncFlag(1);

                try {
                    WearableDataAddResBean resBean = parseAddResBean(obj);
                    if (resBean != null){
                        bloodOx.setId(resBean.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dbUtil.updateSyncFlag(bloodOx);
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "addBloodOx onFailure : " + msg + " code : " + code);
            }
        });
        AddBloodOxBean bean = new AddBloodOxBean();
        bean.setRoleId(role.getId());
        bean.setUploadTime(bloodOx.getTimeStamp());
        bean.setBloodOxygen(bloodOx.getBloodOxygen());
        bean.setSource(getWearableDataSource(role));
        api.addBloodOx(bean);
        EventBus.getDefault().post(new WearableUpdateEvent());
    }

    /**
     * 添加血糖记录
     * @param bloodSugar 血糖信息
     * @param role 待添加的用户信息
     */
    public void addBloodSugarEntity(BloodSugarEntity bloodSugar, RoleInfo role) {
        if (bloodSugar == null || role == null){
            return;
        }
        final BloodSugarDBUtil dbUtil = BloodSugarDBUtil.getInstance(mCtx);
        // Keyed on the entity's ids and timestamp, so a second reading at the same timestamp is
        // ignored.
        List<BloodSugarEntity> entities = dbUtil.findEntity((int) bloodSugar.getRoleId(), (int)bloodSugar.getAccountId(), bloodSugar.getTimeStamp());
        if (entities != null && !entities.isEmpty()){
            return;
        }
        dbUtil.createBloodSugar(bloodSugar);
        final ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object obj, Type type) {
                LogUtil.i(TAG, "addBloodSugar onSuccess : " + obj);
                bloodSugar.setSyncFlag(1);

                try {
                    WearableDataAddResBean resBean = parseAddResBean(obj);
                    if (resBean != null){
                        bloodSugar.setId(resBean.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dbUtil.updateSyncFlag(bloodSugar);

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "addBloodSugar onFailure : " + msg + " code : " + code);
            }
        });
        AddBloodSugarBean bean = new AddBloodSugarBean();
        bean.setRoleId(role.getId());
        bean.setUploadTime(bloodSugar.getTimeStamp());
        bean.setBloodSugar(bloodSugar.getBloodSugar());
        bean.setSource(getWearableDataSource(role));
        api.addBloodSugar(bean);
        EventBus.getDefault().post(new WearableUpdateEvent());
    }

    /**
     * 添加血压记录
     * @param bloodPressure 血压信息
     * @param role 待添加的用户信息
     */
    public void addBloodPressureEntity(BloodPressureEntity bloodPressure, RoleInfo role) {
        if (bloodPressure == null || role == null){
            return;
        }
        final BloodPressureDBUtil dbUtil = BloodPressureDBUtil.getInstance(mCtx);
        // Both pressure values are stored or dropped together, since the lookup is by timestamp
        // only.
        List<BloodPressureEntity> entities = dbUtil.findEntity((int) bloodPressure.getRoleId(), (int)bloodPressure.getAccountId(), bloodPressure.getTimeStamp());
        if (entities != null && !entities.isEmpty()){
            return;
        }
        dbUtil.createBloodPressure(bloodPressure);
        final ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object obj, Type type) {
                LogUtil.i(TAG, "addBloodPressure onSuccess : " + obj);
                bloodPressure.setSyncFlag(1);

                try {
                    WearableDataAddResBean resBean = parseAddResBean(obj);
                    if (resBean != null){
                        bloodPressure.setId(resBean.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dbUtil.updateSyncFlag(bloodPressure);

            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "addBloodPressure onFailure : " + msg + " code : " + code);
            }
        });
        AddBloodPressureBean bean = new AddBloodPressureBean();
        bean.setRoleId(role.getId());
        bean.setUploadTime(bloodPressure.getTimeStamp());
        // The high and low values are sent as two separate fields of one record.
        bean.setHighPressure(bloodPressure.getHighPressure());
        bean.setLowPressure(bloodPressure.getLowPressure());
        bean.setSource(getWearableDataSource(role));
        api.addBloodPressure(bean);
        EventBus.getDefault().post(new WearableUpdateEvent());
    }

    /**
     * 添加睡眠记录
     * @param sleep 睡眠信息
     * @param role 待添加的用户信息
     */
    public void addSleepEntity(SleepEntity sleep, RoleInfo role) {
        if (sleep == null || role == null){
            return;
        }
        final SleepDBUtil dbUtil = SleepDBUtil.getInstance(mCtx);
        // Sleep is matched on its start time rather than its timestamp, so two sessions with the
        // same start collapse into the first.
        List<SleepEntity> entities = dbUtil.findEntity((int) sleep.getRoleId(), (int)sleep.getAccountId(), sleep.getStartTime());
        if (entities != null && !entities.isEmpty()){
            return;
        }
        dbUtil.createSleep(sleep);
        final ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object obj, Type type) {
                LogUtil.i(TAG, "addSleep onSuccess : " + obj);
                sleep.setSyncFlag(1);

                try {
                    WearableDataAddResBean resBean = parseAddResBean(obj);
                    if (resBean != null){
                        sleep.setId(resBean.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dbUtil.updateSyncFlag(sleep);
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.i(TAG, "addSleep onFailure : " + msg + " code : " + code);
            }
        });
        AddSleepBean bean = new AddSleepBean();
        bean.setRoleId(role.getId());
        bean.setUploadTime(sleep.getTimeStamp());
        // Duration is narrowed to int for the upload bean.
        bean.setDuration((int)sleep.getDuration());
        bean.setSleepQuality(sleep.getSleepQuality());
        // The session start is sent in its own field, apart from the upload time.
        bean.setStart(sleep.getStartTime());
        bean.setSource(getWearableDataSource(role));
        api.addSleep(bean);
        EventBus.getDefault().post(new WearableUpdateEvent());
    }

    /**
     * 获取指定时间段内的心率数据
     * @param roleInfo 用户信息
     * @param startS 开始时间
     * @param endS 结束时间
     * @return 指定时间段内的心率数据列表
     */
    public List<HeartRateEntity> getHeartRateEntities(RoleInfo roleInfo, String startS, String endS) {
        // Only the role is checked. Null or empty time strings go to the DB helper as given.
        if (roleInfo == null){
            return null;
        }
        HeartRateDBUtil dbUtil = HeartRateDBUtil.getInstance(mCtx);
        return dbUtil.getHeartRateEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), startS, endS);
    }

    /**
     * 获取指定时间段内的睡眠数据
     * @param roleInfo 用户信息
     * @param startS 开始时间
     * @param endS 结束时间
     * @return 指定时间段内的睡眠数据列表
     */
    public List<SleepEntity> getSleepEntitiesByTime(RoleInfo roleInfo, long startS, long endS) {
        // Sleep and sport take long bounds, while heart rate, blood oxygen, blood pressure, blood
        // sugar and steps take strings.
        if (roleInfo == null){
            return null;
        }
        SleepDBUtil dbUtil = SleepDBUtil.getInstance(mCtx);
        return dbUtil.getSleepEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), startS, endS);
    }

    /**
     * 获取指定时间段内的血氧数据
     * @param roleInfo 用户信息
     * @param startS 开始时间
     * @param endS 结束时间
     * @return 指定时间段内的血氧数据列表
     */
    public List<BloodOxEntity> getBloodOxEntitiesByTime(RoleInfo roleInfo, String startS, String endS) {
        if (roleInfo == null){
            return null;
        }
        // Returns null for a null role; otherwise the list the DB helper gives for the role's id,
        // account id and range.
        BloodOxDBUtil dbUtil = BloodOxDBUtil.getInstance(mCtx);
        return dbUtil.getBloodOxEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), startS, endS);
    }

    /**
     * 获取指定时间段内的血压数据
     * @param roleInfo 用户信息
     * @param startS 开始时间
     * @param endS 结束时间
     * @return 指定时间段内的血压数据列表
     */
    public List<BloodPressureEntity> getbloodPressureEntitiesByTime(RoleInfo roleInfo, String startS, String endS) {
        if (roleInfo == null){
            return null;
        }
        BloodPressureDBUtil dbUtil = BloodPressureDBUtil.getInstance(mCtx);
        return dbUtil.getBloodPressureEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), startS, endS);
    }

    /**
     * 获取指定时间段内的血糖数据
     * @param roleInfo 用户信息
     * @param startS 开始时间
     * @param endS 结束时间
     * @return 指定时间段内的血糖数据列表
     */
    public List<BloodSugarEntity> getBloodSugarEntitiesByTime(RoleInfo roleInfo, String startS, String endS) {
        if (roleInfo == null){
            return null;
        }
        BloodSugarDBUtil dbUtil = BloodSugarDBUtil.getInstance(mCtx);
        return dbUtil.getBloodSugarEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), startS, endS);
    }

    /**
     * Pulls every record type named in the account's mtypes string and stores each item locally
     * with sync flag 1. Types are matched with contains, so "steps,sleep" loads steps and sleep
     * only. Each block catches its own exceptions, so one failing type does not stop the later
     * ones.
     */
    public void syncWearableData(){
        AccountInfo accountInfo = DataEngine.getInstance(mCtx).getAccount();
        // A null account gives "", which skips all seven blocks; the completion event is still
        // posted at the end.
        String loadTypes = accountInfo != null ? accountInfo.getMtypes() : "";
        LogUtil.i(TAG, "loadTypes : " + loadTypes);
        ApiImpl api = new ApiImpl(mCtx);
        Date date = new Date();
        if (!TextUtils.isEmpty(loadTypes) && loadTypes.contains("steps")){//step
            // The API returns a plain Object, which is converted below by a Gson round trip.
            Object dataList = api.getStepSync();
            if (dataList != null) {
                try {
                    Gson gson = new Gson();
                    // Serializes the returned object back to JSON so it can be parsed as a typed
                    // list. The TypeToken supplies the List<AddStepBean> type that a class literal
                    // cannot carry.
                    String json = gson.toJson(dataList);

                    if (!TextUtils.isEmpty(json)) {
                        List<AddStepBean> list = gson.fromJson(json,
                                new TypeToken<List<AddStepBean>>() {}.getType());
                        if (list != null) {
                            for (int n = 0; n < list.size(); n++) {
                                AddStepBean dataBean = list.get(n);
                                String uploadTime = dataBean.getUploadTime();
                                // A missing upload time, or the literal text "null", falls back to
                                // the server's create time. For example, uploadTime "null" with
                                // createTime set stores the create time.
                                if (TextUtils.isEmpty(uploadTime) || TextUtils.equals(uploadTime, "null")) {
                                    uploadTime = dataBean.getCreateTime();
                                }
                                // Rows from the server are created with sync flag 1 so they are
                                // not treated as pending uploads. Their ids come from the server
                                // beans.
                                StepEntity stepEntity = new StepEntity(dataBean.getId(), dataBean.getRoleId(),
                                        dataBean.getAccountId(), dataBean.getStep(),
                                        dataBean.getCalories(), dataBean.getDistance(),
                                        dataBean.getDuration(), 1, uploadTime);
                                // Inserted directly, without the findEntity check the add methods
                                // make.
                                StepDBUtil.getInstance(mCtx).createStep(stepEntity);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }
            }
        }
        if (!TextUtils.isEmpty(loadTypes) && loadTypes.contains("heart-rate")){//heart-rate
            // Same download pattern as steps, for heart rate beans.
            Object dataList = api.getHeartRateSync();
            if (dataList != null){
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(dataList);

                    if (!TextUtils.isEmpty(json)){
                        List<AddHeartRateBean> list = gson.fromJson(json,
                                new TypeToken<List<AddHeartRateBean>>(){}.getType());
                        if (list != null){
                            for (int n = 0; n < list.size(); n++) {
                                AddHeartRateBean dataBean = list.get(n);
                                String uploadTime = dataBean.getUploadTime();
                                // Same fallback to the create time when the upload time is empty
                                // or "null".
                                if (TextUtils.isEmpty(uploadTime) || TextUtils.equals(uploadTime, "null")) {
                                    uploadTime = dataBean.getCreateTime();
                                }
                                HeartRateEntity heartRateEntity = new HeartRateEntity(dataBean.getId(), dataBean.getRoleId(),
                                        dataBean.getAccountId(), 1, uploadTime, dataBean.getHeartRate());
                                HeartRateDBUtil.getInstance(mCtx).createHeartRate(heartRateEntity);
                            }
                        }
                    }

                } catch (Exception e){
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }

            }
        }

        if (!TextUtils.isEmpty(loadTypes) && loadTypes.contains("blood-pressure")){//blood-pressure
            // Same download pattern, for blood pressure beans.
            Object dataList = api.getBloodPressureSync();
            if (dataList != null){
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(dataList);

                    if (!TextUtils.isEmpty(json)){
                        List<AddBloodPressureBean> list = gson.fromJson(json,
                                new TypeToken<List<AddBloodPressureBean>>(){}.getType());
                        if (list != null){
                            for (int n = 0; n < list.size(); n++) {
                                AddBloodPressureBean dataBean = list.get(n);
                                String uploadTime = dataBean.getUploadTime();
                                if (TextUtils.isEmpty(uploadTime) || TextUtils.equals(uploadTime, "null")) {
                                    uploadTime = dataBean.getCreateTime();
                                }
                                BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(dataBean.getId(), dataBean.getRoleId(),
                                        dataBean.getAccountId(), 1, uploadTime, (int) dataBean.getHighPressure(), (int) dataBean.getLowPressure());
                                BloodPressureDBUtil.getInstance(mCtx).createBloodPressure(bloodPressureEntity);
                            }
                        }
                    }

                } catch (Exception e){
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }

            }
        }

        if (!TextUtils.isEmpty(loadTypes) && loadTypes.contains("blood-oxygen")){//blood-oxygen
            // Same download pattern, for blood oxygen beans.
            Object dataList = api.getBloodOxSync();
            if (dataList != null){
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(dataList);

                    if (!TextUtils.isEmpty(json)){
                        List<AddBloodOxBean> list = gson.fromJson(json,
                                new TypeToken<List<AddBloodOxBean>>(){}.getType());
                        if (list != null){
                            for (int n = 0; n < list.size(); n++) {
                                AddBloodOxBean dataBean = list.get(n);
                                String uploadTime = dataBean.getUploadTime();
                                if (TextUtils.isEmpty(uploadTime) || TextUtils.equals(uploadTime, "null")) {
                                    uploadTime = dataBean.getCreateTime();
                                }
                                BloodOxEntity bloodOxEntity = new BloodOxEntity(dataBean.getId(), dataBean.getRoleId(),
                                        dataBean.getAccountId(), 1, uploadTime, (int) dataBean.getBloodOxygen());
                                BloodOxDBUtil.getInstance(mCtx).createBloodOx(bloodOxEntity);
                            }
                        }
                    }

                } catch (Exception e){
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }

            }
        }

        if (!TextUtils.isEmpty(loadTypes) && loadTypes.contains("sleep")){//sleep
            // Same download pattern, for sleep beans.
            Object dataList = api.getSleepDataSync();
            if (dataList != null){
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(dataList);

                    if (!TextUtils.isEmpty(json)){
                        List<AddSleepBean> list = gson.fromJson(json,
                                new TypeToken<List<AddSleepBean>>(){}.getType());
                        if (list != null){
                            for (int n = 0; n < list.size(); n++) {
                                AddSleepBean dataBean = list.get(n);
                                String uploadTime = dataBean.getUploadTime();
                                if (TextUtils.isEmpty(uploadTime) || TextUtils.equals(uploadTime, "null")) {
                                    uploadTime = dataBean.getCreateTime();
                                }
                                SleepEntity sleepEntity = new SleepEntity(dataBean.getId(), dataBean.getRoleId(),
                                        dataBean.getAccountId(), dataBean.getStart(),
                                        dataBean.getDuration(), dataBean.getSleepQuality(), 1, uploadTime);
                                SleepDBUtil.getInstance(mCtx).createSleep(sleepEntity);
                            }
                        }
                    }

                } catch (Exception e){
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }

            }
        }

        if (!TextUtils.isEmpty(loadTypes) && loadTypes.contains("blood-sugar")){//blood-sugar
            // Same download pattern, for blood sugar beans.
            Object dataList = api.getBloodSugarSync();
            if (dataList != null){
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(dataList);

                    if (!TextUtils.isEmpty(json)){
                        List<AddBloodSugarBean> list = gson.fromJson(json,
                                new TypeToken<List<AddBloodSugarBean>>(){}.getType());
                        if (list != null){
                            for (int n = 0; n < list.size(); n++) {
                                AddBloodSugarBean dataBean = list.get(n);
                                String uploadTime = dataBean.getUploadTime();
                                if (TextUtils.isEmpty(uploadTime) || TextUtils.equals(uploadTime, "null")) {
                                    uploadTime = dataBean.getCreateTime();
                                }
                                BloodSugarEntity bloodSugarEntity = new BloodSugarEntity(dataBean.getId(), dataBean.getRoleId(),
                                        dataBean.getAccountId(), 1, uploadTime, dataBean.getBloodSugar());
                                BloodSugarDBUtil.getInstance(mCtx).createBloodSugar(bloodSugarEntity);
                            }
                        }
                    }

                } catch (Exception e){
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }

            }
        }

        if (!TextUtils.isEmpty(loadTypes) && loadTypes.contains("sports_data")){//sports_data
            // Matched on "sports_data", a different key style from the hyphenated types above.
            Object dataList = api.getSportDataSync();
            if (dataList != null){
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(dataList);

                    if (!TextUtils.isEmpty(json)){
                        List<AddSportDataBean> list = gson.fromJson(json,
                                new TypeToken<List<AddSportDataBean>>(){}.getType());
                        if (list != null){
                            for (int n = 0; n < list.size(); n++) {
                                AddSportDataBean dataBean = list.get(n);
                                String uploadTime = dataBean.getUploadTime();
                                if (TextUtils.isEmpty(uploadTime) || TextUtils.equals(uploadTime, "null")) {
                                    uploadTime = dataBean.getCreateTime();
                                }
                                SportEntity sportEntity = new SportEntity(dataBean.getId(), dataBean.getRoleId(),
                                        dataBean.getAccountId(), dataBean.getSportType(),
                                        dataBean.getStartTimestamp(), dataBean.getDurationSeconds(),
                                        dataBean.getCalories(), dataBean.getSteps(), 1,
                                        (int) dataBean.getHeartRate(), uploadTime);
                                SportDBUtil.getInstance(mCtx).createSport(sportEntity);
                            }
                        }
                    }

                } catch (Exception e){
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }

            }
        }
        // Posted after every block, even when none ran or some failed.
        EventBus.getDefault().post(new WearableDataSyncCompeleteEvent());
    }

    /**
     * 获取最新的步数记录
     * @param roleInfo 用户信息
     * @return 用户最新的步数记录
     */
    public StepEntity getLatestStepEntity(RoleInfo roleInfo) {
        if (roleInfo == null){
            return null;
        }
        // Returns the newest stored step row for the role's id and account id, or null for a null
        // role.
        StepDBUtil dbUtil = StepDBUtil.getInstance(mCtx);
        return dbUtil.getLatestEntity(roleInfo.getId(), roleInfo.getAccount_id());
    }

    /**
     * 获取最新的运动记录
     * @param roleInfo 用户信息
     * @return 用户最新的运动记录
     */
    public SportEntity getLatestSportEntity(RoleInfo roleInfo) {
        if (roleInfo == null){
            return null;
        }
        SportDBUtil dbUtil = SportDBUtil.getInstance(mCtx);
        return dbUtil.getLatestEntity(roleInfo.getId(), roleInfo.getAccount_id());
    }

    /**
     * 获取最新的睡眠记录
     * @param roleInfo 用户信息
     * @return 用户最新的睡眠记录
     */
    public SleepEntity getLatestSleepEntity(RoleInfo roleInfo) {
        if (roleInfo == null){
            return null;
        }
        SleepDBUtil dbUtil = SleepDBUtil.getInstance(mCtx);
        return dbUtil.getLatestEntity(roleInfo.getId(), roleInfo.getAccount_id());
    }

    /**
     * 获取最新的心率记录
     * @param roleInfo 用户信息
     * @return 用户最新的心率记录
     */
    public HeartRateEntity getLatestHeartRateEntity(RoleInfo roleInfo) {
        if (roleInfo == null){
            return null;
        }
        HeartRateDBUtil dbUtil = HeartRateDBUtil.getInstance(mCtx);
        return dbUtil.getLatestEntity(roleInfo.getId(), roleInfo.getAccount_id());
    }

    /**
     * 获取最新的血氧记录
     * @param roleInfo 用户信息
     * @return 用户最新的血氧记录
     */
    public BloodOxEntity getLatestBloodOxEntity(RoleInfo roleInfo) {
        if (roleInfo == null){
            return null;
        }
        BloodOxDBUtil dbUtil = BloodOxDBUtil.getInstance(mCtx);
        return dbUtil.getLatestEntity(roleInfo.getId(), roleInfo.getAccount_id());
    }

    /**
     * 获取最新的血压记录
     * @param roleInfo 用户信息
     * @return 用户最新的血压记录
     */
    public BloodPressureEntity getLatestBloodPressureEntity(RoleInfo roleInfo) {
        if (roleInfo == null){
            return null;
        }
        BloodPressureDBUtil dbUtil = BloodPressureDBUtil.getInstance(mCtx);
        return dbUtil.getLatestEntity(roleInfo.getId(), roleInfo.getAccount_id());
    }

    /**
     * 获取最新的血糖记录
     * @param roleInfo 用户信息
     * @return 用户最新的血糖记录
     */
    public BloodSugarEntity getLatestBloodSugarEntity(RoleInfo roleInfo) {
        if (roleInfo == null){
            return null;
        }
        BloodSugarDBUtil dbUtil = BloodSugarDBUtil.getInstance(mCtx);
        return dbUtil.getLatestEntity(roleInfo.getId(), roleInfo.getAccount_id());
    }

    /**
     * 判断用户是否有可穿戴设备测量的数据
     * @param roleInfo 用户信息
     * @return 如果有可穿戴设备测量数据，返回true，否则false
     */
    public boolean hasWearableData(RoleInfo roleInfo) {
        // Checks the types in a fixed order and stops at the first one that has a latest row. At
        // most seven DB reads are made when there is no data.
        if (roleInfo == null){
            return false;
        }
        if (getLatestStepEntity(roleInfo) != null) {
            return true;
        }
        if (getLatestSportEntity(roleInfo) != null){
            return true;
        }
        if (getLatestHeartRateEntity(roleInfo) != null){
            return true;
        }
        if (getLatestSleepEntity(roleInfo) != null){
            return true;
        }
        if (getLatestBloodOxEntity(roleInfo) != null){
            return true;
        }
        if (getLatestBloodPressureEntity(roleInfo) != null){
            return true;
        }
        if (getLatestBloodSugarEntity(roleInfo) != null){
            return true;
        }
        return false;
    }

    /**
     * 获取当前用户的运动目标
     * @return 当前用户的运动目标数据
     */
    public SportTargetBean getSportTarget() {
        // Reads the target JSON under the current account id plus "SportTarget", with "" as the
        // default. Gson returns null for empty input, so the fallback below runs.
        SportTargetBean sportTargetBean = new Gson().fromJson(mPrefsUtil.getValue(mPrefsUtil.getAccountInfo().getId() + SPORT_TARGET, ""), SportTargetBean.class);
        if (sportTargetBean == null) {
            // The fallback is built on each call and is not saved, so it stays the default until
            // setSportTarget stores a value.
            sportTargetBean = new SportTargetBean(6000, 500, 30, 2.5f, TargetType.DURATION);
        }
        return sportTargetBean;
    }

    /**
     * 设置当前用户的运动目标
     * @param sportTargetBean 当前用户的运动目标数据
     */
    public void setSportTarget(SportTargetBean sportTargetBean) {
        // Overwrites the account's target with the bean serialized as JSON.
        mPrefsUtil.setValue(mPrefsUtil.getAccountInfo().getId() + SPORT_TARGET, new Gson().toJson(sportTargetBean));
    }

    /**
     * 获取当前用户的可穿戴设备数据首页卡片信息
     * @param needNewOne 是否需要在本周首次进入时把周报卡片加到最前面
     * @return 当前用户的可穿戴设备数据首页卡片信息
     */
    public List<WearableIndexBean> getWearableIndexBeans(Boolean needNewOne) {
        // Same empty-string-to-null handling as the sport target, parsed as a typed ArrayList.
        List<WearableIndexBean> indexBeans = new Gson().fromJson(mPrefsUtil.getValue(mPrefsUtil.getAccountInfo().getId() + WEARABLE_INDEX, ""), new TypeToken<ArrayList<WearableIndexBean>>() {
        }.getType());
        if (indexBeans == null) {
            // With no saved list, the default is eight cards in this fixed order.
            indexBeans = new ArrayList<WearableIndexBean>();
            indexBeans.add(new WearableIndexBean(WearableIndexType.WEARABLE_SPORT));
            indexBeans.add(new WearableIndexBean(WearableIndexType.HEART));
            indexBeans.add(new WearableIndexBean(WearableIndexType.SLEEP));
            indexBeans.add(new WearableIndexBean(WearableIndexType.STEP));
            indexBeans.add(new WearableIndexBean(WearableIndexType.CONSUME));
            indexBeans.add(new WearableIndexBean(WearableIndexType.BLOOD_OXYGEN));
            indexBeans.add(new WearableIndexBean(WearableIndexType.BLOOD_SUGAR));
            indexBeans.add(new WearableIndexBean(WearableIndexType.BLOOD_PRESSURE));
        }
        // needNewOne is unboxed, so it must be non-null. The week report card goes first only for
        // this result and is not written back here; passing the returned list to
        // setWearableIndexBeans would store it with the others.
        if (needNewOne && isThisWeekFirstClick()) {
            indexBeans.add(0, new WearableIndexBean(WearableIndexType.WEEK_REPORT));
        }
        return indexBeans;
    }

    /**
     * 设置当前用户的可穿戴设备数据首页卡片信息
     * @param indexBeans 可穿戴设备数据首页卡片信息
     */
    public void setWearableIndexBeans(List<WearableIndexBean> indexBeans) {
        // Replaces the whole stored list for the current account with the given list serialized as
        // JSON.
        mPrefsUtil.setValue(mPrefsUtil.getAccountInfo().getId() + WEARABLE_INDEX, new Gson().toJson(indexBeans));
    }

    /**
     * 判断用户是否绑定可穿戴设备
     * @return 如果已绑定返回true，否则false
     */
    public boolean hasBoundWearable() {
        // Uses DataEngine's current role. A null role or no stored binding gives false.
        return getBoundWearable(DataEngine.getInstance(mCtx).getCurRole()) != null;
    }

    /**
     * 判断是否为本周首次打开周报
     * @return 如果从未记录打开周报的时间，或记录的时间早于本周一零点，返回true，否则false
     */
    public boolean isThisWeekFirstClick() {
        // The last recorded week report open time, read from preferences before the cutoff is
        // computed.
        long openWeekReportTime = mPrefsUtil.getOpenWeekReportTime();

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Setting DAY_OF_WEEK moves the date within the Calendar's current week. With Monday as
        // the first day of that week, this is the Monday on or before today in every locale.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Moves the calendar to midnight. Milliseconds are not reset, but the integer division by
        // 1000 below drops them. For example, on Wednesday 10:30 the calendar becomes Monday
        // 00:00:00 of the same week; a time recorded on Tuesday then gives false, and one recorded
        // the previous Sunday gives true.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The cutoff is in epoch seconds: this week's Monday 00:00 divided by 1000. The stored
        // open time must also be in seconds for the comparison to hold. A
        // value of 0 or below means the report has never been opened.
        long time = calendar.getTime().getTime() / 1000;
        // This returns true when nothing has been recorded, or when the recorded time is before
        // the cutoff. A time recorded earlier in this week returns
        // false.
        return openWeekReportTime <= 0 || openWeekReportTime < time;
    }

}
