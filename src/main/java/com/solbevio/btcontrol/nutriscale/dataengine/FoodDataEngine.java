/*
 * Manages a user's food-tracking data: food records, per-role calorie targets, macro splits, the
 * bound food scale, food combos and recently added foods. Most state lives in two places:
 * PrefsUtil holds scalar settings keyed by role id or account id, and the DB utilities hold
 * records. Writes follow one pattern: write the local row first, then call ApiImpl, mark the row
 * synced on success, and start SyncWorkManager on failure. Observers hear about changes through
 * LiveDataBus events posted right away, not after the server replies. The class is a process-wide
 * singleton built around the application context.
 */
package com.solbevio.btcontrol.nutriscale.dataengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.app_widgets.AppWidgetSmallDataFoodsProvider;
import com.solbevio.btcontrol.nutriscale.bean.ImportFoodBean;
import com.solbevio.btcontrol.nutriscale.connection.FoodScaleConnectionManager;
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.business.SyncWorkManager;
import com.solbevio.code.db.FoodComboDBUtil;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.db.RecentAddFoodDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.food.bean.FoodListBean;
import com.solbevio.code.food.bean.RecentAddFoodEntity;
import com.solbevio.code.food.bean.ThreeNrStandard;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.pregnant.PregnantModeManager;
import com.solbevio.code.sport.SportDataEngine;
import com.solbevio.code.sport.bean.SportRecordEntity;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.WidgetsUtil;
import com.solbevio.mode.FoodComboEntity;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.PregnantEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.waterdrink.model.DayTargetProgressInfo;
import com.solbevio.waterdrink.utils.CalendarUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Singleton whose only mutable instance state is tipsIndex; everything else is read from or
 * written to preferences and databases on each call.
 */
public class FoodDataEngine {
    /**
     * Public limits for a calorie target; nothing in this class clamps setCaloriesTarget to them,
     * so callers must apply them.
     */
    public static final float TARGET_CALORIES_MIN = 500f;
    public static final float TARGET_CALORIES_MAX = 9999.9f;

    /**
     * The account id is appended to this prefix; the value is the Gson JSON of a
     * BoundFoodScaleEntity, and an empty string means no scale is bound.
     */
    private static final String KEY_BOUND_FOOD_SCALE = "bound_food_sacle_";
    private static final String KEY_CALORIES_TARGET = "calories_target_";//废弃
    /**
     * The role id is appended to this prefix and the target is stored as a float;
     * getCaloriesTarget falls back to the older key when this one holds nothing positive.
     */
    private static final String KEY_CALORIES_TARGET_V2 = "calories_target_V2_";
    /**
     * There is no trailing underscore, so the role id is joined directly, e.g. role 7 gives
     * "calories_target_custom7".
     */
    private static final String KEY_CALORIES_TARGET_CUSTOM = "calories_target_custom";
    private static final String TAG = "FoodDataEngine";
    /**
     * The role id is appended; the value is three floats joined by commas, as written by
     * setFoodTypePercents.
     */
    private static final String KEY_FOOD_TYPE_PERCENTS = "food_type_percents_";

    /**
     * Per-role flag that is only ever written or read for the main role; other roles are treated
     * as if the dialog was already shown.
     */
    private static final String KEY_CALORIES_PREGNANT_DIALOG_SHOW = "calories_pregnant_dialog_show";
    private static final String KEY_FOOD_ADD_AI_TIPS_DIALOG_SHOW = "food_add_ai_tips_dialog_show";
    private PregnantModeManager modeManager;

    /**
     * Holds the 0-based index picked by the last getAITipsString call; it reads 1 before the first
     * call.
     */
    private int tipsIndex = 1;

    /**
     * Keeps whatever context it is given; getInstance passes the application context so no
     * activity is held by the singleton.
     */
    public FoodDataEngine(Context context) {
        mCtx = context;
        mPrefsUtil = PrefsUtil.getInstance(context);
        modeManager = PregnantModeManager.getInstance(mCtx);
    }

    /**
     * Lazily creates the single instance under the class lock; the context passed on later calls
     * is ignored once the instance exists.
     */
    public static FoodDataEngine getInstance(Context context) {
        synchronized (FoodDataEngine.class) {
            if (sInstance == null) {
                sInstance = new FoodDataEngine(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    private static FoodDataEngine sInstance;
    private Context mCtx;
    private PrefsUtil mPrefsUtil;

    /**
     * Returns null for a null role, when nothing is stored, when the stored value is the empty
     * string left by unbindFoodScale, or when the JSON fails to parse.
     */
    public BoundFoodScaleEntity getBoundFoodScale(RoleInfo roleInfo) {
        if (roleInfo == null) return null;
        BoundFoodScaleEntity entity = null;
        try {
            Gson gson = new Gson();
            String json = mPrefsUtil.getValue(KEY_BOUND_FOOD_SCALE + roleInfo.getAccount_id(), null);
            if (!TextUtils.isEmpty(json)) {
                entity = gson.fromJson(json, BoundFoodScaleEntity.class);
                LogUtil.i(TAG, "BoundFoodScaleEntity : " + entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        return entity;
    }

    /**
     * Stores the entity as JSON under the account key and tells observers through
     * DEVICE_CHANGE_ACTION. It returns true only if nothing threw; a null roleInfo fails inside
     * the try on getAccount_id and so returns false.
     */
    public boolean bindFoodScale(BoundFoodScaleEntity entity, RoleInfo roleInfo) {
        if (entity == null && roleInfo != null) return false;
        boolean bindResult = false;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(entity);
            LogUtil.i(TAG, "bindFoodScale json : " + json);
            mPrefsUtil.setValue(KEY_BOUND_FOOD_SCALE + roleInfo.getAccount_id(), json);
            LiveDataBus.get().with("DEVICE_CHANGE_ACTION").postValue(null);
            bindResult = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        return bindResult;
    }

    /**
     * Unbinding writes an empty string rather than removing the key, which getBoundFoodScale
     * treats as unbound; it then notifies observers and drops the BLE connection by the scale's
     * MAC.
     */
    public void unbindFoodScale(BoundFoodScaleEntity scale, RoleInfo roleInfo) {
        if (scale == null || roleInfo == null) return;
        mPrefsUtil.setValue(KEY_BOUND_FOOD_SCALE + roleInfo.getAccount_id(), "");
        LiveDataBus.get().with("DEVICE_CHANGE_ACTION").postValue(null);
        FoodScaleConnectionManager.getInstance(mCtx).disconnectDevice(scale.getMac());
    }


    /**
     * The value is stored as is under the V2 key for this role; no range check is made here.
     */
    public void setCaloriesTarget(RoleInfo roleInfo, float value) {
        if (roleInfo == null) return;
        mPrefsUtil.setValue(KEY_CALORIES_TARGET_V2 + roleInfo.getId(), value);
    }

    /**
     * Reads the V2 target and, if it is not positive, reads the legacy key instead. A role with
     * neither key set gets 0, which callers such as getThisWeekTargetProgressInfos treat as "use
     * the recommended value".
     */
    public float getCaloriesTarget(RoleInfo roleInfo) {
        if (roleInfo == null) return 0;
        float value = 0;
        try {
            value = mPrefsUtil.getValue(KEY_CALORIES_TARGET_V2 + roleInfo.getId(), 0f);
            // Written as !(value > 0) so that 0, negatives and NaN all trigger the fallback.
            if (!(value > 0)) {
                value = mPrefsUtil.getValue(KEY_CALORIES_TARGET + roleInfo.getId(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Records whether the target was set by the user; when false, week progress and the pregnancy
     * dialog use the recommended value instead.
     */
    public void setCaloriesTargetCustom(RoleInfo roleInfo, boolean value) {
        if (roleInfo == null) return;
        mPrefsUtil.setValue(KEY_CALORIES_TARGET_CUSTOM + roleInfo.getId(), value);
    }

    /**
     * Defaults to false, so a role that never set this is treated as using the recommended target.
     */
    public boolean getCaloriesTargetCustom(RoleInfo roleInfo) {
        if (roleInfo == null) return false;
        return mPrefsUtil.getValue(KEY_CALORIES_TARGET_CUSTOM + roleInfo.getId(), false);
    }

    /**
     * Writes are silently ignored for any role other than the main role.
     */
    public void setKeyCaloriesPregnantDialogShow(RoleInfo roleInfo, boolean value) {
        if (roleInfo == null) return;
        RoleInfo mainRole = DataEngine.getInstance(mCtx).getMainRole();
        if (mainRole == null || mainRole.getId() != roleInfo.getId()) return;
        mPrefsUtil.setValue(KEY_CALORIES_PREGNANT_DIALOG_SHOW + roleInfo.getId(), value);
    }

    /**
     * Null or non-main roles read true, meaning "already shown", so only the main role can ever
     * see the dialog; for the main role the default is false.
     */
    public boolean getKeyCaloriesPregnantDialogShow(RoleInfo roleInfo) {
        if (roleInfo == null) return true;
        RoleInfo mainRole = DataEngine.getInstance(mCtx).getMainRole();
        if (mainRole == null || mainRole.getId() != roleInfo.getId()) return true;
        return mPrefsUtil.getValue(KEY_CALORIES_PREGNANT_DIALOG_SHOW + roleInfo.getId(), false);
    }

    /**
     * True only when every condition holds: the role is the main role, the target is not custom,
     * the weight entity falls in a pregnant period, the dialog was not shown yet, a pregnant
     * entity with a positive id exists, and the cycle is 13 to 40. For example, cycle 12 gives
     * false and cycle 13 gives true.
     */
    public boolean getDialogStatus(RoleInfo roleInfo) {
        RoleInfo mainRole = DataEngine.getInstance(mCtx).getMainRole();
        if (roleInfo == null || mainRole == null || mainRole.getId() != roleInfo.getId())
            return false;
        boolean targetCustom = getCaloriesTargetCustom(roleInfo);
        boolean periodPregnant = modeManager.isWeightEntityInPregnantPeriod();
        boolean mPregnantDialogShow = getKeyCaloriesPregnantDialogShow(roleInfo);
        PregnantEntity pregnantEntity = modeManager.getRolePregnantEntity(null);
        if (pregnantEntity != null && pregnantEntity.getId() > 0) {
            int cycle = modeManager.getPregnantCycle();
            if (!targetCustom && periodPregnant && !mPregnantDialogShow && cycle > 12 && cycle <= 40)
                return true;
        }
        return false;
    }


    /**
     * Uses the Mifflin-St Jeor BMR formula with weight in kg, height in cm and age in years. A 70
     * kg, 175 cm, 30-year-old man gives 700 + 1093.75 - 150 + 5 = 1648.75, truncated to 1648; a
     * woman with the same numbers gives 1482. Returns 0 when there is no weight record or anything
     * throws.
     */
    public int getRecommendCalories(RoleInfo roleInfo) {
        if (roleInfo == null) return 0;
        int calories = 0;
        try {
            WeightEntity weightEntity = RoleDataDBUtil.getInstance(mCtx).findFirstRoleDataByRoleId(roleInfo);
            if (weightEntity == null) return 0;
            float weight = weightEntity.getWeight();
            int height = roleInfo.getHeight();
            // Defaults to 1 (the male branch) when the role has no sex string; any non-empty value
            // other than the one compared here maps to 0.
            int sex = 1;
            if (roleInfo != null && !TextUtils.isEmpty(roleInfo.getSex()))
                sex = roleInfo.getSex().equals("男") ? 1 : 0;

            int age = TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday());

            // When the weight record carries its own height, its height, sex and age replace the
            // profile values, because they describe the person at the time of weighing.
            if (weightEntity.getHeight() > 0) {//新的方式
                height = weightEntity.getHeight();
                sex = weightEntity.getSex();
                age = weightEntity.getAge();
            }

            // The int cast truncates toward zero rather than rounding.
            if (sex == 1) {
                //男士
                calories = (int) ((weight * 10) + (height * 6.25) - (age * 5) + 5);
            } else {
                //女士
                calories = (int) ((weight * 10) + (height * 6.25) - (age * 5) - 161);
            }
            // The pregnancy calorie addition applies only to the main role, because modeManager
            // reports pregnancy state for the main role only.
            RoleInfo mainRole = DataEngine.getInstance(mCtx).getMainRole();
            if (mainRole != null && mainRole.getId() == roleInfo.getId()) {
                if (modeManager.isWeightEntityInPregnantPeriod()) {
                    int pregnantKCal = modeManager.getRecommendAddCalories();
                    calories = calories + pregnantKCal;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return calories;
    }

    /**
     * Builds the import list: one entry per distinct food name, newest upload first, all
     * unselected. roleInfo must be non-null, since the lookup runs outside the try. Any exception
     * in the stream, such as a bad upload time, leaves the result empty because beans are added
     * only after the stream completes.
     */
    public List<ImportFoodBean> getUniqueFoodBeans(RoleInfo roleInfo) {
        List<ImportFoodBean> beans = new ArrayList<>();
        List<FoodEntity> list = FoodDBUtil.getInstance(mCtx).getEntitiesByAccount(roleInfo.getAccount_id());
        if (!list.isEmpty()) {
            try {
                List<FoodEntity> uniqueFoodList = list.stream()
                        .collect(Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(FoodEntity::getName))),
                                ArrayList::new))
                        .stream()
                        .sorted((s1, s2) -> {
                            // Upload times must match this pattern exactly; one malformed value
                            // throws DateTimeParseException and aborts the whole sort.
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            LocalDateTime localDate1 = LocalDateTime.parse(s1.getUploadTime(), formatter);
                            LocalDateTime localDate2 = LocalDateTime.parse(s2.getUploadTime(), formatter);
                            // The arguments are swapped to sort in descending order, so the most
                            // recent upload comes first.
                            return localDate2.compareTo(localDate1);
                        })
                        .collect(Collectors.toList());

                if (uniqueFoodList != null && !uniqueFoodList.isEmpty()) {
                    for (FoodEntity en : uniqueFoodList) {
                        ImportFoodBean bean = new ImportFoodBean();
                        bean.setFoodEntity(en);
                        bean.setSelected(false);
                        beans.add(bean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return beans;
    }

    /**
     * 根据类型分组
     */
    public List<FoodGroup> getGroupList(List<FoodEntity> targetList) {
        if (targetList == null || targetList.isEmpty()) return null;
        Map<String, FoodGroup> map = new HashMap<>();
        for (int i = 0; i < targetList.size(); i++) {
            FoodEntity foodEntity = targetList.get(i);

            String ftype = foodEntity.getFtype();
            FoodGroup foodGroup = map.get(ftype);
            if (foodGroup == null) {
                foodGroup = new FoodGroup();
                FoodType foodType = FoodType.getEnumValue(ftype);
                foodGroup.setFoodType(foodType);
                foodGroup.setList(new ArrayList<>());
                map.put(ftype, foodGroup);
            }
            // Each item copies the entity's fields and also keeps the entity itself, so later
            // edits can go back to the source record.
            FoodGroup.FoodGroupItem groupItem = new FoodGroup.FoodGroupItem(foodEntity, foodEntity.get_id(), foodEntity.getId(), foodEntity.getRoleId(), foodEntity.getAccountId(), foodEntity.getName(), foodEntity.getQuantity(), foodEntity.getUnit(), foodEntity.getCalory(), foodEntity.getCarbohydrate(), foodEntity.getFat(), foodEntity.getProtein(), foodEntity.getTargetValue(), foodEntity.getDate(), foodEntity.getUploadTime(), foodEntity.getFtype(), foodEntity.getImg());
            groupItem.setParentIndex(i);
            foodGroup.getList().add(groupItem);
        }
        // This fixed list defines both the output order and which ftypes are returned at all.
        List<String> keyList = Arrays.asList("breakfast", "lunch", "dinner", "snacks");
        List<FoodGroup> resultList = new ArrayList<>();
        for (String key : keyList) {
            FoodGroup group = map.get(key);
            if (group != null) {
                resultList.add(group);
            }
        }

        return resultList;
    }


    /**
     * Asynchronous insert. Each record is written locally first, then uploaded as one batch. When
     * the server answers, its ids are written back by matching on upload time; when the call
     * fails, the sync worker takes over. Events, the widget refresh and the recent-foods save all
     * happen at once, without waiting for the network.
     */
    public void createFoodData(final List<FoodEntity> list) {
        if (list == null || list.isEmpty() || mCtx == null) return;
        for (final FoodEntity foodEntity : list) {
            FoodDBUtil.getInstance(mCtx).createEntity(foodEntity);
        }
        ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                if (object != null) {
                    try {
                        Gson gson = new Gson();
                        // The response arrives as an untyped Object, so it is turned into JSON and
                        // parsed again as FoodListBean to reach the success list.
                        String json = gson.toJson(object);
                        LogUtil.i(TAG, ("receive" + json));
                        if (!TextUtils.isEmpty(json)) {
                            FoodListBean foodListBean = gson.fromJson(json, FoodListBean.class);
                            List<FoodEntity> entityList = foodListBean.getSuccessList();
                            if (entityList != null && !entityList.isEmpty()) {
                                for (int i = 0; i < list.size(); i++) {
                                    FoodEntity entity = list.get(i);
                                    for (int j = 0; j < entityList.size(); j++) {
                                        // Upload time is the only join key between local and
                                        // server records; local records that share an upload time
                                        // all get the id of each match in turn, so the last match
                                        // wins.
                                        if (entityList.get(j).getUploadTime().equals(entity.getUploadTime())) {
                                            LogUtil.i(TAG, ("同步ID:" + entityList.get(j).getId()));
                                            entity.setId(entityList.get(j).getId());
                                            FoodDBUtil.getInstance(mCtx).updateEntity(entity);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // On failure the locally created rows stay as they are, and the sync worker is
                // relied on to upload them later.
                SyncWorkManager.startSyncWorker(mCtx);//启动数据同步
            }
        });
        api.addFoodRecord(list);

        // FOOD_ENTITIES_UPDATE carries only true, while FOOD_ENTITIES_ADD carries the list that
        // was added.
        LiveDataBus.get().with("FOOD_ENTITIES_UPDATE").postValue(true);
        LiveDataBus.get().with("FOOD_ENTITIES_ADD").postValue(list);
        WidgetsUtil.INSTANCE.sendNotify(mCtx, AppWidgetSmallDataFoodsProvider.class.getName());
        // Runs for both the async and the blocking create paths, so every added food can appear in
        // the recent list.
        saveToRecentFoods(list);
    }

    /**
     * Copies the list before handing it to the background thread so the caller's later changes do
     * not affect it. Only records whose source is 1 or 2 are saved, each stamped with the current
     * time; a row id of 0L is passed to the constructor.
     */
    private void saveToRecentFoods(List<FoodEntity> list){
        if (list != null && !list.isEmpty()) {
            List<FoodEntity> listTemp = new LinkedList<>();
            listTemp.addAll(list);
            ThreadUtil.executeThread(() -> {
                for (FoodEntity entity : listTemp) {
                    if (entity.getSource() == 1 || entity.getSource() == 2) {
                        RecentAddFoodEntity recentAddFoodEntity = new RecentAddFoodEntity(0L, entity.getSourceFoodId(), entity.getSource(), entity.getAccountId(), entity.getRoleId(), TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        RecentAddFoodDBUtil.getInstance(mCtx).createEntity(recentAddFoodEntity);
                    }
                }
            });
        }
    }

    /**
     * Deletes on a background thread and posts RECENT_ADD_FOOD_DEL only when delEntity reports a
     * positive result, so listeners never hear about a row that was not there.
     */
    public void delRecentAddFood(RecentAddFoodEntity entity) {
        if (entity != null) {
            ThreadUtil.executeThread(() -> {
                long rowId = RecentAddFoodDBUtil.getInstance(mCtx).delEntity(entity);
                if (rowId > 0) {
                    LiveDataBus.get().with("RECENT_ADD_FOOD_DEL").postValue(entity);
                }
            });
        }
    }

    //获取最近添加的食物
    public List<RecentAddFoodEntity> getRecentAddFoodEntitiesByPageSync(long accountId, int page, int rows, String[] rTypeWhere) {
        return RecentAddFoodDBUtil.getInstance(mCtx).getEntitiesByPage(accountId, page, rows, rTypeWhere);
    }

    //通过索引获取数据
    public List<RecentAddFoodEntity> getRecentEntityByIndexSync(long accountId, int index, String[] rTypeWhere) {
        return RecentAddFoodDBUtil.getInstance(mCtx).getRecentEntityByIndexSync(accountId, index, rTypeWhere);
    }


    /**
     * Blocking version of createFoodData that performs the upload on the calling thread. It
     * returns true whenever the list is non-empty and a context exists, even if the upload failed;
     * the upload outcome only decides whether the sync worker is started.
     */
    public boolean createFoodDataSync(final List<FoodEntity> list) {
        if (list == null || list.isEmpty() || mCtx == null) return false;
        for (final FoodEntity foodEntity : list) {
            FoodDBUtil.getInstance(mCtx).createEntity(foodEntity);
        }
        boolean isSync = false;
        ApiImpl api = new ApiImpl(mCtx);
        Object object = api.addFoodRecordSync(list);
        // ApiCallFailInfo is how the sync API signals failure in place of throwing, so anything
        // else that is non-null counts as a reply.
        if (!(object instanceof ApiImpl.ApiCallFailInfo)) {
            if (object != null) {
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(object);
                    LogUtil.i(TAG, ("receive" + json));
                    if (!TextUtils.isEmpty(json)) {
                        FoodListBean foodListBean = gson.fromJson(json, FoodListBean.class);
                        List<FoodEntity> entityList = foodListBean.getSuccessList();
                        if (entityList != null && !entityList.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                FoodEntity entity = list.get(i);
                                for (int j = 0; j < entityList.size(); j++) {
                                    if (entityList.get(j).getUploadTime().equals(entity.getUploadTime())) {
                                        LogUtil.i(TAG, ("同步ID:" + entityList.get(j).getId()));
                                        entity.setId(entityList.get(j).getId());
                                        FoodDBUtil.getInstance(mCtx).updateEntity(entity);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set even when parsing the reply threw, so a reply that cannot be read still
                // counts as synced and does not start the worker.
                isSync = true;
            }
        }
        if (!isSync) {
            SyncWorkManager.startSyncWorker(mCtx);//启动数据同步
        }
        LiveDataBus.get().with("FOOD_ENTITIES_UPDATE").postValue(true);
        LiveDataBus.get().with("FOOD_ENTITIES_ADD").postValue(list);
        WidgetsUtil.INSTANCE.sendNotify(mCtx, AppWidgetSmallDataFoodsProvider.class.getName());
        LogUtil.i(TAG, "createFoodDataSync success : " + isSync);

        saveToRecentFoods(list);

        return true;
    }


    /*
     * 当今日目标发生变化的时候需要更新下，未同步的
     * */
    public void updateFoodTargetData(RoleInfo roleInfo) {
        if (roleInfo == null) return;
        boolean isUpdate = false;
        String currDate = TimeUtil.getCurDate();
        final int target = (int) getCaloriesTarget(roleInfo);
        if (target > 0) {
            List<FoodEntity> list = FoodDBUtil.getInstance(mCtx).getEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), currDate, currDate);
            if (list != null && !list.isEmpty()) {

                for (final FoodEntity foodEntity : list) {
                    // Only changed records are rewritten locally and counted toward the update
                    // event; unchanged ones skip straight to the upload.
                    if (foodEntity.getTargetValue() != target) {
                        isUpdate = true;
                        LogUtil.i(TAG, ("本地数据同步,ID:" + foodEntity.getId()));
                        LogUtil.i(TAG, ("本地数据同步,target:" + target));
                        foodEntity.setTargetValue(target);
                        foodEntity.setSyncFlag(0);
                        FoodDBUtil.getInstance(mCtx).updateEntityTarget(foodEntity);
                    }
                    // A new ApiImpl and listener are made per record so each callback updates its
                    // own foodEntity.
                    ApiImpl api = new ApiImpl(mCtx);
                    api.setApiImplListener(new ApiImplListener() {
                        @Override
                        public void onSuccess(Object object, Type type) {
                            if (object != null) {
                                LogUtil.i(TAG, ("目标同步成功" + object.toString()));
                                foodEntity.setSyncFlag(1);
                                FoodDBUtil.getInstance(mCtx).updateSyncFlag(foodEntity);
                            }
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            SyncWorkManager.startSyncWorker(mCtx);//启动数据同步
                        }
                    });
                    api.updateFoodData(foodEntity);
                }
            }
        }
        // The target-update event is posted only if at least one local record actually changed.
        if (isUpdate) {
            LiveDataBus.get().with("FOOD_ENTITIES_TARGET_UPDATE").postValue(true);
        }
    }

    /**
     * Marks the record dirty (flag 0), writes it locally, and uploads it; a non-null reply flips
     * it to 1, and a failure leaves it for the sync worker. The event carries the entity itself
     * and is posted before the upload finishes.
     */
    public void updateFoodData(FoodEntity foodEntity) {
        if (foodEntity == null) return;

        foodEntity.setSyncFlag(0);
        FoodDBUtil.getInstance(mCtx).updateEntity2(foodEntity);
        ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                if (object != null) {
                    foodEntity.setSyncFlag(1);
                    FoodDBUtil.getInstance(mCtx).updateSyncFlag(foodEntity);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                SyncWorkManager.startSyncWorker(mCtx);//启动数据同步
            }
        });
        api.updateFoodData(foodEntity);
        LiveDataBus.get().with("FOOD_ENTITIES_UPDATE").postValue(foodEntity);
    }

    /**
     * Soft delete: flag 2 keeps the row locally until the server confirms, and only then is it
     * removed for good. On failure the flagged row stays for the sync worker to retry. The server
     * call uses the record's server id.
     */
    public void deleteFoodData(FoodEntity foodEntity) {
        if (foodEntity == null) return;
        foodEntity.setSyncFlag(2);
        FoodDBUtil.getInstance(mCtx).updateSyncFlag(foodEntity);
        long id = foodEntity.getId();
        ApiImpl api = new ApiImpl(mCtx);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object o, Type type) {
                if (o != null) {
                    FoodDBUtil.getInstance(mCtx).deleteEntity(foodEntity);
                }
            }

            @Override
            public void onFailure(String s, int i) {
                SyncWorkManager.startSyncWorker(mCtx);//启动数据同步
            }
        });
        api.deleteFoodData(id);
        LiveDataBus.get().with("FOOD_ENTITIES_UPDATE").postValue(foodEntity);
    }

    /**
     * Blocking pull of every record for the role, from the epoch date through today, with the row
     * limit set to Integer.MAX_VALUE. Each record is inserted with flag 1 because it came from the
     * server. Failures are only logged, and nothing is returned to the caller.
     */
    public void syncAllFoodRecordSync(RoleInfo roleInfo) {
        if (roleInfo == null) return;
        ApiImpl api = new ApiImpl(mCtx);
        Date startdate = new Date(0);
        Date endDate = new Date();
        Object object = api.getFoodRecordsSync(Integer.MAX_VALUE, roleInfo.getId(), TimeUtil.formatDateTime(startdate, "yyyy-MM-dd"), TimeUtil.formatDateTime(endDate, "yyyy-MM-dd"));
        if (object instanceof ApiImpl.ApiCallFailInfo) {
            LogUtil.i(TAG, ("syncAllFoodRecordSyncFail : " + object));
            return;
        }
        if (object != null) {
            LogUtil.i(TAG, ("syncAllFoodRecordSync : " + object));
            try {
                Gson gson = new Gson();
                String json = gson.toJson(object);
                if (!TextUtils.isEmpty(json)) {
                    List<FoodEntity> list = gson.fromJson(json, new TypeToken<List<FoodEntity>>() {
                    }.getType());
                    if (list != null) {
                        for (FoodEntity entity : list) {
                            entity.setSyncFlag(1);
                            FoodDBUtil.getInstance(mCtx).createEntity(entity);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds seven daily progress values for the week containing date. Today uses the live target
     * (stored if custom, else stored if nonzero, else recommended); other days use the target
     * stamped on that day's first record, or the live target if there are none. Exercise calories
     * raise the target, so intake 1500, target 1800 and exercise 200 give 1500 / 2000 * 100 = 75.
     */
    public List<DayTargetProgressInfo> getThisWeekTargetProgressInfos(Date date, RoleInfo roleInfo) {
        List<DayTargetProgressInfo> list = new LinkedList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int thisModeCalTarget = 0;
        boolean customCal = getCaloriesTargetCustom(roleInfo);
        if (customCal) {
            thisModeCalTarget = (int) getCaloriesTarget(roleInfo);
        } else {
            int recommendCalories = getRecommendCalories(roleInfo);
            int calTarget = (int) getCaloriesTarget(roleInfo);
            if (calTarget != 0) {
                thisModeCalTarget = calTarget;
            } else {
                thisModeCalTarget = recommendCalories;
            }
        }

        for (int i = 1; i <= 7; i++) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); setting it moves cal within the
            // week of the given date as the calendar's locale defines that week.
            cal.set(Calendar.DAY_OF_WEEK, i);
            Date date1 = cal.getTime();
            String dateStr = TimeUtil.formatDateTime(date1, "yyyy-MM-dd");
            List<FoodEntity> foodList = FoodDBUtil.getInstance(mCtx).getEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), dateStr, dateStr);
            List<SportRecordEntity> sportList = SportDataEngine.getInstance(mCtx).getSportRecordsSync(roleInfo.getId(), roleInfo.getAccount_id(), dateStr);
            float intake = 0;
            if (foodList != null) {
                for (FoodEntity f : foodList) {
                    intake += f.getCalory();
                }
            }
            float exercise = 0;
            if (sportList != null) {
                for (SportRecordEntity s : sportList) {
                    exercise += s.getCalory();
                }
            }
            float target;
            // Past days keep the target that was stamped on their records, so a later change to
            // the goal does not rewrite history.
            if (TimeUtil.isSameDay(date1, new Date())) {
                target = thisModeCalTarget;
            } else {
                if (foodList != null && foodList.size() > 0) {
                    target = foodList.get(0).getTargetValue();
                } else {
                    target = thisModeCalTarget;
                }
            }
            target = target + exercise;
            float pro = 0;
            // No intake gives 0; intake with a non-positive target is capped at 100; otherwise the
            // ratio can go above 100.
            if (intake > 0) {
                pro = 100;
                if (target > 0)
                    pro = intake / target * 100;
            }

            // The last argument marks the day that equals the date passed in, not today.
            DayTargetProgressInfo targetProgressInfo = new DayTargetProgressInfo(date1, pro, TimeUtil.isSameDay(date, date1));
            list.add(targetProgressInfo);
        }
        // The sort puts the seven days in chronological order whichever weekday the locale treats
        // as the first.
        Collections.sort(list, new Comparator<DayTargetProgressInfo>() {
            @Override
            public int compare(DayTargetProgressInfo o1, DayTargetProgressInfo o2) {
                if (o1 == null)
                    return -1;
                if (o2 == null)
                    return 1;
                if (o1.getDate().getTime() > o2.getDate().getTime()) {
                    return 1;
                }
                return -1;
            }
        });
        return list;
    }

    /**
     * Returns progress for every day in the calendar rows of the month, keyed by "yyyy-MM-dd",
     * including leading and trailing days from nearby months. Unlike the week view, the target
     * here always comes from the first record's stored target plus exercise, and no day is
     * flagged.
     */
    public Map<String, DayTargetProgressInfo> getMonthTargetProgressInfo(Date date, RoleInfo roleInfo) {
        Map<String, DayTargetProgressInfo> map = new HashMap<>();
        int week = CalendarUtils.getWeekOfThisMonth(date);
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.setMinimalDaysInFirstWeek(1);
        cal.setTime(date);
        // Moves to the Sunday of the month's first week; each row i then starts i * 7 days later.
        cal.set(Calendar.WEEK_OF_MONTH, 1);
        cal.set(Calendar.DAY_OF_WEEK, 1);
        for (int i = 0; i < week; i++) {
            Date weekdate = TimeUtil.getBeforeOrAfterDate(cal.getTime(), i * 7);
            Calendar cal1 = Calendar.getInstance();
            cal1.setFirstDayOfWeek(Calendar.SUNDAY);
            cal1.setTime(weekdate);
            int[] dayArr = {1, 2, 3, 4, 5, 6, 7};
            for (int k = 0; k < dayArr.length; k++) {
                cal1.set(Calendar.DAY_OF_WEEK, dayArr[k]);
                Date date1 = cal1.getTime();
                String dateStr = TimeUtil.formatDateTime(date1, "yyyy-MM-dd");
                List<FoodEntity> foodList = FoodDBUtil.getInstance(mCtx).getEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), dateStr, dateStr);
                List<SportRecordEntity> sportList = SportDataEngine.getInstance(mCtx).getSportRecordsSync(roleInfo.getId(), roleInfo.getAccount_id(), dateStr);
                float intake = 0;
                if (foodList != null) {
                    for (FoodEntity f : foodList) {
                        intake += f.getCalory();
                    }
                }
                float exercise = 0;
                if (sportList != null) {
                    for (SportRecordEntity s : sportList) {
                        exercise += s.getCalory();
                    }
                }
                float pro = 0;
                if (intake > 0) {
                    // Intake can only be positive if foodList has at least one record, so get(0)
                    // has a record to read.
                    float target = foodList.get(0).getTargetValue() + exercise;
                    pro = 100;
                    if (target > 0)
                        pro = intake / target * 100;
                }
                map.put(dateStr, new DayTargetProgressInfo(date1, pro, false));
            }
        }

        return map;
    }

    /**
     * 默认的份量
     */
    public static List<Float> getThreeNrStandard(float cal, ThreeNrStandard standard) {
        float car = (float) (cal * 0.6) / 4;
        float fat = (float) (cal * 0.25) / 9;
        float Protein = (float) (cal * 0.15) / 4;
        if (standard != null) {
            car = (cal * standard.getCar()) / 4;
            fat = (cal * standard.getFat()) / 9;
            Protein = (cal * standard.getProtein()) / 4;
        }
        List<Float> list = new ArrayList<>();
        //份量四舍五入保留一位小数
        car = DecimalFormatUtils.getOneFloat(car);
        fat = DecimalFormatUtils.getOneFloat(fat);
        Protein = DecimalFormatUtils.getOneFloat(Protein);
        list.add(car);
        list.add(fat);
        list.add(Protein);
        return list;
    }

    /**
     * 获取三类比例值
     */
    public float[] getFoodTypePercents(RoleInfo roleInfo) {
        //默认值
        float[] defaultFoodPer = new float[]{0.25f, 0.35f, 0.3f};

        if (roleInfo == null) return defaultFoodPer;
        String value = mPrefsUtil.getValue(KEY_FOOD_TYPE_PERCENTS + roleInfo.getId(), null);
        try {
            if (!TextUtils.isEmpty(value)) {
                String[] vs = value.split(",");
                if (vs != null && vs.length >= 3) {
                    defaultFoodPer[0] = Float.parseFloat(vs[0]);
                    defaultFoodPer[1] = Float.parseFloat(vs[1]);
                    defaultFoodPer[2] = Float.parseFloat(vs[2]);

                    return defaultFoodPer;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultFoodPer;
    }


    /**
     * 设置三类比例值
     */
    public void setFoodTypePercents(RoleInfo roleInfo, float[] values) {
        if (roleInfo == null) return;
        if (values == null || values.length < 3) return;

        // Extra values are dropped, so getFoodTypePercents always finds exactly three fields.
        values = Arrays.copyOf(values, 3);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            sb.append(String.valueOf(values[i]));
            if (i < values.length - 1) {
                sb.append(",");
            }
        }
        mPrefsUtil.setValue(KEY_FOOD_TYPE_PERCENTS + roleInfo.getId(), sb.toString());
    }


    /**
     * Writes the same three defaults that getFoodTypePercents returns when nothing is stored.
     */
    public void resetFoodTypePercent(RoleInfo roleInfo) {
        if (roleInfo == null) return;
        setFoodTypePercents(roleInfo, new float[]{0.25f, 0.35f, 0.3f});
    }


    /**
     * Uses 1 kcal = 4.184 kJ, e.g. 418.4 kJ gives 100 kcal; the result is a float and is not
     * rounded.
     */
    public static float kJToKcal(double kj) {
        return (float) (kj / 4.184f);
    }

    /**
     * The int cast truncates, e.g. 100.5 kcal is 420.492 kJ, which becomes 420.
     */
    public static int kcalToKJ(double kcal) {
        return (int) (kcal * 4.184);
    }

    /**
     * Decodes the image at path, scales it to 100 by 100, and writes it as a JPEG at quality 100 into FileUtil.PATH_PICTURE
     * under a name built from the current time in milliseconds. It returns that file name, not a
     * full path. It returns null for an empty path, a null context, a write error, or a file that
     * cannot be decoded (the resulting exception reaches the outer catch).
     */
    public static String saveFoodImg(Context context, String path) {
        if (TextUtils.isEmpty(path) || context == null) return null;
        try {
            /*图片保存压缩*/
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;

            String imgName = "food_" + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(FileUtil.PATH_PICTURE, imgName);
            try (OutputStream fos = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (IOException e) {
                com.solbevio.code.util.LogUtil.e(TAG, "Error saving bitmap to file." + e);
                return null;
            }
            bitmap.recycle();
            return imgName;
        } catch (Exception e) {
            com.solbevio.code.util.LogUtil.e(TAG, "Error compressing and saving image." + e);
        }
        return null;
    }

    /**
     * Looks the combo up by its local row id, not its server id.
     */
    public FoodComboEntity getFoodComboByRawId(long rawId) {
        return FoodComboDBUtil.getInstance(mCtx).getEntitiesByRawId(rawId);
    }

    /**
     * On a positive row id, stores it in the entity's _id so callers and FOOD_COMBO_UPDATED
     * listeners see the local key.
     */
    public long createFoodCombo(FoodComboEntity entity) {
        long rowId = FoodComboDBUtil.getInstance(mCtx).createEntity(entity);
        if (rowId > 0 && entity != null) {
            entity.set_id(rowId);
            LiveDataBus.get().with("FOOD_COMBO_UPDATED").postValue(entity);
        }
        return rowId;
    }


    /**
     * Posts FOOD_COMBO_UPDATED, the same event used for creation, only when at least one row
     * changed.
     */
    public int updateFoodCombo(FoodComboEntity entity) {
        int changRows = FoodComboDBUtil.getInstance(mCtx).updateEntity(entity);
        if (changRows > 0) {
            LiveDataBus.get().with("FOOD_COMBO_UPDATED").postValue(entity);
        }
        return changRows;
    }

    /**
     * Posts FOOD_COMBO_DELETE only when a row was actually removed; the caller gets the row count.
     */
    public int deleteFoodCombo(FoodComboEntity entity) {
        int changRows = FoodComboDBUtil.getInstance(mCtx).deleteEntity(entity);
        if (changRows > 0) {
            LiveDataBus.get().with("FOOD_COMBO_DELETE").postValue(entity);
        }
        return changRows;
    }


    /**
     * Unlike the pregnancy dialog flag, the main role defaults to true here; null and non-main
     * roles also read true.
     */
    public boolean getKeyFoodAddAiTipsDialogShow(RoleInfo roleInfo) {
        if (roleInfo == null) return true;
        RoleInfo mainRole = DataEngine.getInstance(mCtx).getMainRole();
        if (mainRole == null || mainRole.getId() != roleInfo.getId()) return true;
        return mPrefsUtil.getValue(KEY_FOOD_ADD_AI_TIPS_DIALOG_SHOW + roleInfo.getId(), true);
    }

    /**
     * Writes are ignored for any role other than the main role.
     */
    public void setKeyFoodAddAiTipsDialogShow(RoleInfo roleInfo, boolean value) {
        if (roleInfo == null) return;
        RoleInfo mainRole = DataEngine.getInstance(mCtx).getMainRole();
        if (mainRole == null || mainRole.getId() != roleInfo.getId()) return;
        mPrefsUtil.setValue(KEY_FOOD_ADD_AI_TIPS_DIALOG_SHOW + roleInfo.getId(), value);
    }

    //随机获取当前AI 热帖主题提示
    public int getAITipsString() {
        // A new Random is made on each call; the index picked is kept in tipsIndex for
        // getTipsIndex.
        Random random = new Random();
        tipsIndex = random.nextInt(4);
        // 生成从0到3的整数，并加1，使得结果在1到4之间
        int randomInt = tipsIndex + 1;

        // 根据生成的随机数选择字符串
        switch (randomInt) {
            case 1:
                return R.string.u_need_analyze_diet;
            case 2:
                return R.string.u_know_eating_habits;
            case 3:
                return R.string.u_check_diet_reasonable;
            case 4:
                return R.string.u_comment_diet;
            case 5:
                return R.string.u_need_dietary_advice;
            default:
                // 如果随机数不在预期范围内，返回默认值
                return R.string.u_need_analyze_diet;
        }
    }

    /**
     * Returns the 0-based index from the last getAITipsString call, which is one less than the
     * case chosen there, or 1 before any call.
     */
    public int getTipsIndex() {
        return tipsIndex;
    }
}
