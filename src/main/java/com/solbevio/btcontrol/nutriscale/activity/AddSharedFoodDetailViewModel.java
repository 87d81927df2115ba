/*
 * Holds the state behind a screen that adds one shared food to the user's diary: a source food, an
 * editable copy scaled to the chosen quantity and unit, the selected day and meal, and the daily
 * target progress. setSrcFoodEntity builds the editable entity from the source's default unit;
 * setQuantity and setUnit then rescale every nutrient from the source values. Each change of food,
 * quantity, day or cart list re-runs loadTargetProgress on a private background thread, which
 * posts a TargetProcessInfo to LiveData for the UI. toAddScanFoodRecord uses the same thread to
 * save the entity as a diary record.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.food.SharedFoodDataEngine;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.bean.SharedFoodUnit;
import com.solbevio.code.food.utils.SharedFoodUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class AddSharedFoodDetailViewModel extends AndroidViewModel {
    private static final String TAG = "AddSharedFoodDetailViewModel";
    /**
     * Shared engine that supplies the calorie target, the recommended calories and record creation
     * for both background tasks.
     */
    private FoodDataEngine mFoodDataEngine;
    /**
     * Per-unit nutrient values that every scaling in setQuantity starts from; it is never modified
     * here.
     */
    private SharedFoodEntity mSrcFoodEntity;
    private FoodEntity mEditFoodEntity; // 可能是添加的，也可能是编辑
    /**
     * Volatile because it is assigned on the caller's thread and read when loadTargetProgress
     * snapshots it before posting work.
     */
    private volatile List<FoodEntity> mFoodCartExtraList; // 暂存的食物
    private boolean mNutriExpanded = true; // 营养表格是否展开
    private Date mDate = new Date(); // 用户选择的时间
    private FoodType mFoodtype = FoodType.BREAKFAST; // 餐次：早餐，中餐，晚餐,加餐
    /**
     * Starts with a default TargetProcessInfo, so the progress getters return 0 until the first
     * background computation has been posted and delivered.
     */
    private MutableLiveData<TargetProcessInfo> mTargetProcess = new MutableLiveData<>(new TargetProcessInfo());
    /**
     * Unit currently applied to mEditFoodEntity; setUnit compares against it by reference to skip
     * reselecting the same instance.
     */
    private SharedFoodUnit mFoodUnit;
    /**
     * Single worker thread, so progress calculations and record saves run one at a time in the
     * order they were posted.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private boolean mIsKjUnit = false; // 是否启用kj单位
    /**
     * Quantity and fraction saved by cacheQuantity; mQuantityCached tells callers whether a
     * snapshot is waiting to be restored.
     */
    private float mCacheQuantity;
    private String mCacheQuantityFraction;
    private boolean mQuantityCached = false;

    public AddSharedFoodDetailViewModel(Application application) {
        super(application);
        mFoodDataEngine = FoodDataEngine.getInstance(application);
        // The thread must be started before its looper is requested, or getLooper would wait for a
        // thread that never runs.
        mAsyncThread = new HandlerThread(TAG);
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets tasks already due finish and then stops the looper; after that, posts to
        // mAsyncHandler are not run.
        mAsyncThread.quitSafely();
    }

    private void loadKjUnitEnableState() {
        PrefsUtil prefsUtil = PrefsUtil.getInstance(getApplication());
        // A preference value of 1 enables kJ display; any other value leaves it off.
        mIsKjUnit = PrefsUtil.CALORIES_UNIT_KJ.equals(prefsUtil.getCaloriesUnit());
    }

    public SharedFoodEntity getSrcFoodEntity() {
        return mSrcFoodEntity;
    }

    public void setSrcFoodEntity(SharedFoodEntity foodEntity) {
        // Passing null keeps the previous editable entity and unit, but the kJ preference and the
        // progress are still refreshed.
        mSrcFoodEntity = foodEntity;
        LogUtil.i(TAG, "setSrcFoodEntity : " + mSrcFoodEntity);
        loadKjUnitEnableState();
        if (mSrcFoodEntity != null) {
            // The default unit is applied first, so the new editable entity starts at that unit's
            // quantity and nutrient values.
            SharedFoodUnit curFoodUnit = mSrcFoodEntity.getDefaultUnit();
            mFoodUnit = curFoodUnit;
            // The record date and meal type stored here come from mDate and mFoodtype at this
            // moment; later setDate or setFoodType calls do not update the entity, although
            // toAddScanFoodRecord overwrites both when saving.
            mEditFoodEntity = SharedFoodUtils.genFoodEntity(mSrcFoodEntity, curFoodUnit, 0L, 0L,
                    TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"), TimeUtil.getCurDateAndTime(), FoodType.getValue(getApplication(), mFoodtype));
        }
        loadTargetProgress();
    }

    public void setFoodType(FoodType ft) {
        // Does not recompute the progress, because the progress depends only on the day and not on
        // the meal.
        mFoodtype = ft;
    }

    public FoodType getFoodtype() {
        return mFoodtype;
    }

    /**
     * @param date yyyy-MM-dd
     */
    public void setDate(String date) {
        // The string is parsed as yyyy-MM-dd, so mDate becomes the start of that day; the progress
        // is then recomputed for the new day.
        long time = TimeUtil.getTimestamp(date, "yyyy-MM-dd");
        mDate = new Date(time);
        loadTargetProgress();
    }

    public Date getDate() {
        return mDate;
    }

    private void loadTargetProgress() {
        // The entity reference and the list are captured now, but mDate is read inside the task
        // and reflects its value when the task runs.
        FoodEntity curFoodEntity = mEditFoodEntity;
        // Because setQuantity changes this same object through setters, the task sums whatever
        // nutrient values it holds when it runs.
        List<FoodEntity> curFoodCartList = mFoodCartExtraList;
        // Runs off the main thread because it queries the food database; results reach the UI only
        // through postValue.
        mAsyncHandler.post(() -> {
            // 底部进展条
            if (mDate != null) {
                RoleInfo mCurrentRole = DataEngine.getInstance(getApplication()).getCurRole();
                if (mCurrentRole != null) {
                    float calories = 0, carbs = 0, protein = 0, fat = 0; // 已摄入卡路里，三大营养；

                    // database  当天的食物
                    List<FoodEntity> foodList = FoodDBUtil.getInstance(getApplication()).getEntitiesByTime(mCurrentRole.getId(), mCurrentRole.getAccount_id(),
                            TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"), TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
                    // Intake is the sum of the day's stored records, any foods waiting in the cart
                    // and the food being edited, so the bars preview the day including this entry.
                    if (foodList != null) {
                        for (int i = 0; i < foodList.size(); i++) {
                            FoodEntity food = foodList.get(i);
                            calories += food.getCalory();
                            carbs += food.getCarbohydrate();
                            protein += food.getProtein();
                            fat += food.getFat();
                        }
                    }
                    // foodcart extra list
                    if (curFoodCartList != null) {
                        for (FoodEntity f : curFoodCartList) {
                            calories += f.getCalory();
                            carbs += f.getCarbohydrate();
                            protein += f.getProtein();
                            fat += f.getFat();
                        }
                    }
                    // currently added
                    if (curFoodEntity != null) {
                        calories += curFoodEntity.getCalory();
                        carbs += curFoodEntity.getCarbohydrate();
                        protein += curFoodEntity.getProtein();
                        fat += curFoodEntity.getFat();
                    }
                    boolean isTargetCustom = mFoodDataEngine.getCaloriesTargetCustom(mCurrentRole);
                    int target = (int) mFoodDataEngine.getCaloriesTarget(mCurrentRole);
                    int recommendCalories = mFoodDataEngine.getRecommendCalories(mCurrentRole); // 推荐值

                    // For today, a custom or non-zero target wins and the recommendation is only
                    // the fallback. For example, target 0, not custom and recommendation 1800
                    // gives 1800.
                    if (TimeUtil.isSameDay(mDate, new Date())) {
                        // 当天有修改才用修改值，没有就用默认值
                        if (isTargetCustom || target != 0) {
                            // 修改过或不等于0，直接取target
                        } else {
                            target = recommendCalories;
                        }
                    } else {
                        // For another day that has records, the target stored on the first record
                        // is used instead, so past days keep the target that applied when they
                        // were logged.
                        if (foodList != null && !foodList.isEmpty()) {
                            target = (int) foodList.get(0).getTargetValue();
                        } else {
                            if (isTargetCustom || target != 0) {
                                // 修改过或不等于0，直接取target
                            } else {
                                target = recommendCalories;
                            }
                        }
                    }

                    int calorieIntakeProgress = -1; // 卡路里摄取量进度
                    // A target of zero or below leaves the calorie progress at -1. For example,
                    // 900 eaten against a target of 1800 gives 50, and 2400 against 1800 is capped
                    // at 100.
                    if (target > 0) {
                        calorieIntakeProgress = (int) Math.min(calories / (float) target * 100, 100);
                    }

                    // 碳水化合物、蛋白质、脂肪的最大标准值
                    List<Float> threeNrStandards = FoodDataEngine.getThreeNrStandard(target, PrefsUtil.getInstance(getApplication()).getThreeNrStandard());
                    float maxCarbs = 0.0f;
                    float maxFat = 0.0f;
                    float maxProtein = 0.0f;

                    if (threeNrStandards.get(0) > 0) {
                        maxCarbs = threeNrStandards.get(0);
                    }
                    if (threeNrStandards.get(2) > 0) {
                        maxProtein = threeNrStandards.get(2);
                    }
                    if (threeNrStandards.get(1) > 0) {
                        maxFat = threeNrStandards.get(1);
                    }

                    int carbsProgress = -1; // 碳水化合物进度
                    // A standard of zero or below leaves the progress at -1, and the cap keeps -1
                    // unchanged. For example, 150 g of carbs against a standard of 200 gives 75.
                    if (maxCarbs > 0) {
                        carbsProgress = (int) (carbs / maxCarbs * 100);
                    }
                    carbsProgress = Math.min(carbsProgress, 100); // 最大100

                    int proteinProgress = -1; // 蛋白质进度
                    if (maxProtein > 0) {
                        proteinProgress = (int) (protein / maxProtein * 100);
                    }
                    proteinProgress = Math.min(proteinProgress, 100); // 最大100

                    int fatProgress = -1; // 脂肪进度
                    if (maxFat > 0) {
                        fatProgress = (int) (fat / maxFat * 100);
                    }
                    fatProgress = Math.min(fatProgress, 100); // 最大100

                    // broadcast
                    mTargetProcess.postValue(new TargetProcessInfo(calorieIntakeProgress, carbsProgress, proteinProgress, fatProgress));
                }
            }
        });
    }

    /**
     * The table starts expanded; each call flips the flag, and the UI reads the result through
     * isNutriExpanded.
     */
    public void switchNutriExpandState() {
        mNutriExpanded = !mNutriExpanded;
    }

    public boolean isNutriExpanded() {
        return mNutriExpanded;
    }

    public FoodEntity getFoodEntity() {
        return mEditFoodEntity;
    }

    /**
     * The getters below return null, an empty string or 0 when no food has been set, so the UI can
     * bind before setSrcFoodEntity is called.
     */
    public String getFoodImg() {
        return mEditFoodEntity != null ? mEditFoodEntity.getImg() : null;
    }

    public String getFoodName() {
        return mEditFoodEntity != null ? mEditFoodEntity.getName() : "";
    }

    public float getQuantity() {
        return mEditFoodEntity != null ? mEditFoodEntity.getQuantity() : 0;
    }

    public SharedFoodUnit getUnit() {
        return mFoodUnit;
    }

    public float getCalories() {
        return mEditFoodEntity != null ? mEditFoodEntity.getCalory() : 0;
    }

    public float getKj() {
        // Converts the same calorie value that getCalories returns, so both figures stay
        // consistent after rescaling.
        float calories = getCalories();
        return FoodDataEngine.kcalToKJ(calories);
    }

    /**
     * @return 0-100
     */
    public int getCarbsPercent() {
        if (mEditFoodEntity == null)
            return 0;
        // Each percentage is that nutrient's share of the combined carbohydrate, protein and fat
        // mass, rounded on its own. For example, 30/10/10 gives 60/20/20, but 1/1/1 gives 33 each,
        // so the three need not add up to 100.
        float total = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        int result = 0;
        if (total > 0) {
            result = Math.round(mEditFoodEntity.getCarbohydrate() / total * 100);
        }
        return result;
    }

    public float getCarbsValue() {
        if (mEditFoodEntity == null)
            return 0;
        return mEditFoodEntity.getCarbohydrate();
    }

    /**
     * @return 0-100
     */
    public int getProteinPercent() {
        if (mEditFoodEntity == null)
            return 0;
        float total = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        int result = 0;
        if (total > 0) {
            result = Math.round(mEditFoodEntity.getProtein() / total * 100);
        }
        return result;
    }

    public float getProteinValue() {
        if (mEditFoodEntity == null)
            return 0;
        return mEditFoodEntity.getProtein();
    }

    /**
     * @return 0-100
     */
    public int getFatPercent() {
        if (mEditFoodEntity == null)
            return 0;
        float total = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        int result = 0;
        if (total > 0) {
            result = Math.round(mEditFoodEntity.getFat() / total * 100);
        }
        return result;
    }

    public float getFatValue() {
        if (mEditFoodEntity == null)
            return 0;
        return mEditFoodEntity.getFat();
    }

    public int getCaloryTargetProgress() {
        // Reads the last value already delivered to LiveData; a result posted from the worker
        // thread shows up here only after the main thread applies it.
        TargetProcessInfo curTargetProcess = mTargetProcess.getValue();
        int result = 0;
        if (curTargetProcess != null) {
            result = curTargetProcess.caloriesProcess;
        }
        return result;
    }

    public int getCarbsTargetProgress() {
        TargetProcessInfo curTargetProcess = mTargetProcess.getValue();
        int result = 0;
        if (curTargetProcess != null) {
            result = curTargetProcess.carbsProcess;
        }
        return result;
    }

    public int getProteinTargetProgress() {
        TargetProcessInfo curTargetProcess = mTargetProcess.getValue();
        int result = 0;
        if (curTargetProcess != null) {
            result = curTargetProcess.proteinProcess;
        }
        return result;
    }

    public int getFatTargetProgress() {
        TargetProcessInfo curTargetProcess = mTargetProcess.getValue();
        int result = 0;
        if (curTargetProcess != null) {
            result = curTargetProcess.fatProcess;
        }
        return result;
    }

    /**
     * The observer is bound to the owner's lifecycle, so it receives updates only while the owner
     * is active and is removed when the owner is destroyed.
     */
    public void observeTargetProgress(LifecycleOwner lifecycleOwner, Observer<TargetProcessInfo> observer) {
        mTargetProcess.observe(lifecycleOwner, observer);
    }

    public List<NutriItemInfo> getNutriList(Context context) {
        // Returns null rather than an empty list when there is no context or no food, so callers
        // must check for null.
        if (context == null || mEditFoodEntity == null) {
            return null;
        }

        List<NutriItemInfo> rs = new LinkedList<>();

        // 一级项
        String name = context.getString(R.string.quantity_of_heat);
        // The calorie row always shows a number, even 0; its value switches to the second color
        // when calories are not above zero.
        String value = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCalory())
                + " Cal";
        int nameColor = Color.parseColor("#d81d1d1f");
        int valColor = mEditFoodEntity.getCalory() > 0 ? Color.parseColor("#d81d1d1f") : Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.Carbohydrates);
        // Every other nutrient row shows "-" instead of a number when its value is not above zero.
        value = mEditFoodEntity.getCarbohydrate() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCarbohydrate()) + " g" :
                "-";
        nameColor = Color.parseColor("#d81d1d1f");
        valColor = Color.parseColor("#d81d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.dietary_fiber);
        value = mEditFoodEntity.getDietaryFiber() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getDietaryFiber()) + " g" :
                "-";
        // Rows use one of two color pairs: the first for main rows, the second for the detail rows
        // listed under them.
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.added_sugar);
        value = mEditFoodEntity.getAddedSugar() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getAddedSugar()) + " g" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.sugar_alcohol);
        value = mEditFoodEntity.getSugarAlcohol() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSugarAlcohol()) + " g" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.Proteins);
        value = mEditFoodEntity.getProtein() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getProtein()) + " g" : "-";
        nameColor = Color.parseColor("#d81d1d1f");
        valColor = Color.parseColor("#d81d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.Fat);
        value = mEditFoodEntity.getFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getFat()) + " g" : "-";
        nameColor = Color.parseColor("#d81d1d1f");
        valColor = Color.parseColor("#d81d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.saturated_fat);
        value = mEditFoodEntity.getSaturatedFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSaturatedFat()) + " g" :
                "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.trans_fat);
        value = mEditFoodEntity.getTransFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getTransFat()) + " g" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.polyunsaturated_fat);
        value = mEditFoodEntity.getPolyunsaturatedFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getPolyunsaturatedFat()) + " g" :
                "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.monounsaturated_fat);
        value = mEditFoodEntity.getMonounsaturatedFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getMonounsaturatedFat()) + " g" :
                "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.cholesterol);
        value = mEditFoodEntity.getCholesterol() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCholesterol()) + " g" : "-";
        nameColor = Color.parseColor("#d81d1d1f");
        valColor = Color.parseColor("#d81d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.sodium);
        value = mEditFoodEntity.getSodium() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSodium()) + " mg" : "-";
        nameColor = Color.parseColor("#d81d1d1f");
        valColor = Color.parseColor("#d81d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.mineral_substance);
        value = "";
        nameColor = Color.parseColor("#d81d1d1f");
        valColor = Color.parseColor("#d81d1d1f");
        // A heading row with isSubTitle true and an empty value groups the mineral rows that
        // follow; the vitamin heading works the same way.
        rs.add(new NutriItemInfo(name, nameColor, true, value, valColor));

        name = context.getString(R.string.potassium);
        value = mEditFoodEntity.getPotassium() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getPotassium()) + " mg" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.iron);
        value = mEditFoodEntity.getIron() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getIron()) + " mg" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.calcium);
        value = mEditFoodEntity.getCalcium() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCalcium()) + " mg" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.vitamin);
        value = "";
        nameColor = Color.parseColor("#d81d1d1f");
        valColor = Color.parseColor("#d81d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, true, value, valColor));

        name = context.getString(R.string.vitamin_A);
        value = mEditFoodEntity.getVitaminA() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminA()) + " μg" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.vitamin_C);
        value = mEditFoodEntity.getVitaminC() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminC()) + " μg" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.vitamin_D);
        value = mEditFoodEntity.getVitaminD() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminD()) + " μg" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        name = context.getString(R.string.niacin);
        value = mEditFoodEntity.getNiacin() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getNiacin()) + " μg" : "-";
        nameColor = Color.parseColor("#731d1d1f");
        valColor = Color.parseColor("#731d1d1f");
        rs.add(new NutriItemInfo(name, nameColor, false, value, valColor));

        return rs;
    }

    /**
     * @param quantity 全量
     * @param fraction 分数
     */
    public void setQuantity(float quantity, String fraction) {
        // Silently does nothing until the source food, the editable entity and a unit are all set.
        if (mEditFoodEntity == null || mSrcFoodEntity == null || mFoodUnit == null) {
            return;
        }

        // The quantity is converted to a multiple of the source values: real = quantity / unit
        // value × unit multiplier. For example, quantity 2, unit value 1 and multiplier 2.5 give
        // real 5, so 100 source calories become 500.
        float base = 0;
        // A unit value of zero or below leaves base at 0, so the quantity is stored but every
        // nutrient becomes 0.
        if (mFoodUnit.getValue() > 0) {
            base = quantity / mFoodUnit.getValue();
        }
        float real = base * mFoodUnit.getMultiplierFloat();

        mEditFoodEntity.setQuantity(quantity);
        mEditFoodEntity.setFraction(fraction);
        // Every nutrient is recomputed from the source rather than the current value, so repeated
        // calls never compound scaling.
        mEditFoodEntity.setCalory(mSrcFoodEntity.getCalory() * real);
        mEditFoodEntity.setCarbohydrate(mSrcFoodEntity.getCarbohydrate() * real);
        mEditFoodEntity.setProtein(mSrcFoodEntity.getProtein() * real);
        mEditFoodEntity.setFat(mSrcFoodEntity.getFat() * real);
        mEditFoodEntity.setDietaryFiber(mSrcFoodEntity.getDietaryFiber() * real);
        mEditFoodEntity.setAddedSugar(mSrcFoodEntity.getAddedSugar() * real);
        mEditFoodEntity.setSugarAlcohol(mSrcFoodEntity.getSugarAlcohol() * real);
        mEditFoodEntity.setSaturatedFat(mSrcFoodEntity.getSaturatedFat() * real);
        mEditFoodEntity.setTransFat(mSrcFoodEntity.getTransFat() * real);
        mEditFoodEntity.setPolyunsaturatedFat(mSrcFoodEntity.getPolyunsaturatedFat() * real);
        mEditFoodEntity.setMonounsaturatedFat(mSrcFoodEntity.getMonounsaturatedFat() * real);
        mEditFoodEntity.setCholesterol(mSrcFoodEntity.getCholesterol() * real);
        mEditFoodEntity.setSodium(mSrcFoodEntity.getSodium() * real);
        mEditFoodEntity.setPotassium(mSrcFoodEntity.getPotassium() * real);
        mEditFoodEntity.setIron(mSrcFoodEntity.getIron() * real);
        mEditFoodEntity.setCalcium(mSrcFoodEntity.getCalcium() * real);
        mEditFoodEntity.setVitaminA(mSrcFoodEntity.getVitaminA() * real);
        mEditFoodEntity.setVitaminC(mSrcFoodEntity.getVitaminC() * real);
        mEditFoodEntity.setVitaminD(mSrcFoodEntity.getVitaminD() * real);
        mEditFoodEntity.setNiacin(mSrcFoodEntity.getNiacin() * real);
        // Recomputes the progress so the bars include the new amounts.
        loadTargetProgress();
    }

    public void setUnit(SharedFoodUnit curSharedFoodUnit) {
        // The check uses reference equality; another instance describing the same unit still
        // triggers a recalculation.
        if (mEditFoodEntity == null || curSharedFoodUnit == null || mFoodUnit == curSharedFoodUnit) {
            return;
        }
        mFoodUnit = curSharedFoodUnit;
        // Resets the quantity to the new unit's own value and clears the fraction. For example,
        // unit value 1 with multiplier 2.5 gives real 2.5, one portion of that unit.
        mEditFoodEntity.setUnit(curSharedFoodUnit.getUnit());
        // 单位变化时，重新计算
        setQuantity(curSharedFoodUnit.getValue(), null);
    }

    public List<SharedFoodUnit> getUnits() {
        return mSrcFoodEntity != null ? mSrcFoodEntity.getUnitList() : null;
    }

    public List<String> getAllergenItems() {
        // Returns null when there is no allergen text or no app language, and an empty list when
        // no entry matches the language.
        if (mSrcFoodEntity == null || TextUtils.isEmpty(mSrcFoodEntity.getAllergen())) {
            return null;
        }
        String langCode = LanguageUIUtil.getInstance(getApplication()).getCurAppLanguageCode();
        if (TextUtils.isEmpty(langCode)) {
            return null;
        }

        String allers = mSrcFoodEntity.getAllergen();
        // The text is a comma-separated list of language:name pairs. For example,
        // "en:Milk,de:Milch" with language "en" gives ["Milk"]; entries without a colon are
        // skipped, and only the part after the first colon is kept.
        String[] arrSrcAller = allers.split(",");
        List<String> rs = new LinkedList<>();
        if (arrSrcAller != null) {
            for (String srcP : arrSrcAller) {
                if (TextUtils.isEmpty(srcP)) continue;
                String[] arrAller = srcP.split(":");
                if (arrAller != null && arrAller.length >= 2) {
                    if (TextUtils.equals(langCode, arrAller[0])) {
                        rs.add(arrAller[1]);
                    }
                }
            }
        }
        return rs;
    }

    public String getNutrGrade() {
        return mSrcFoodEntity != null ? mSrcFoodEntity.getGrade() : null;
    }

    public boolean isKjUnit() {
        return mIsKjUnit;
    }

    /**
     * Snapshots the current quantity and fraction so the user can cancel an edit; the snapshot is
     * separate from the entity.
     */
    public void cacheQuantity() {
        mCacheQuantity = getQuantity();
        mCacheQuantityFraction = getQuantityFraction();
        mQuantityCached = true;
    }

    public String getQuantityFraction() {
        return mEditFoodEntity != null ? mEditFoodEntity.getFraction() : null;
    }

    /**
     * Reapplies the snapshot through setQuantity, so nutrients are rescaled with the unit selected
     * now, not necessarily the one active when the snapshot was taken.
     */
    public void restoreCacheQuantity() {
        setQuantity(mCacheQuantity, mCacheQuantityFraction);
        clearQuantityCache();
    }

    public boolean isQuantityCached() {
        return mQuantityCached;
    }

    /**
     * Only clears the flag; the stored values stay, and a later restoreCacheQuantity would still
     * apply them.
     */
    public void clearQuantityCache() {
        mQuantityCached = false;
    }

    public void toAddScanFoodRecord() {
        // The role is read on the caller's thread; with no role or no food the call returns
        // without saving or reporting anything.
        RoleInfo curRole = DataEngine.getInstance(getApplication()).getCurRole();
        if (mEditFoodEntity == null || curRole == null) {
            return;
        }

        mAsyncHandler.post(() -> {
            List<FoodEntity> sameDatas = new ArrayList<FoodEntity>();
            // The saved record is built from the result of cloneEntity, taken when the task runs,
            // so it reflects any edits posted before it.
            FoodEntity food = mEditFoodEntity.cloneEntity();
            food.setRoleId(curRole.getId());
            food.setAccountId(curRole.getAccount_id());

            boolean isTargetCustom = mFoodDataEngine.getCaloriesTargetCustom(curRole);
            int target = (int) mFoodDataEngine.getCaloriesTarget(curRole);
            int recommendCalories = mFoodDataEngine.getRecommendCalories(curRole); // 推荐值
            long realTarget;
            // Uses the same target rule as the today branch of loadTargetProgress, even when mDate
            // is another day, and stores it on the record as its target value.
            if (isTargetCustom || target != 0) {
                // 修改过或不等于0，直接取target
                realTarget = target;
            } else {
                realTarget = recommendCalories;
            }
            // Date and meal type are taken from the current fields rather than from those set when
            // the editable entity was built.
            food.setDate(TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
            food.setFtype(FoodType.getValue(getApplication(), mFoodtype));
            food.setTargetValue(realTarget);
            food.setUploadTime(TimeUtil.getCurDateAndTime());
            sameDatas.add(food);

            SharedFoodDataEngine.getInstance(getApplication()).getFoodEntityByIdSync(food.getSourceFoodId());

            // The record is passed as a one-element list to the engine's create call.
            mFoodDataEngine.createFoodData(sameDatas);
        });
    }

    /**
     * One row of the nutrient table: a label, a value string, their colors, and whether the row is
     * a group heading with no value.
     */
    public static class NutriItemInfo {
        public String name;
        public int nameColor;
        public boolean isSubTitle;
        public String value;
        public int valueColor;

        public NutriItemInfo(String name, int nameColor, boolean isSubTitle, String value, int valueColor) {
            this.name = name;
            this.nameColor = nameColor;
            this.isSubTitle = isSubTitle;
            this.value = value;
            this.valueColor = valueColor;
        }
    }

    /**
     * Progress values for the bottom bars: -1 when no positive target or standard exists,
     * otherwise a percentage capped at 100; the no-argument constructor leaves all four at 0.
     */
    public static class TargetProcessInfo {
        public int caloriesProcess;
        public int carbsProcess;
        public int proteinProcess;
        public int fatProcess;

        public TargetProcessInfo(int caloriesProcess, int carbsProcess, int proteinProcess, int fatProcess) {
            this.caloriesProcess = caloriesProcess;
            this.carbsProcess = carbsProcess;
            this.proteinProcess = proteinProcess;
            this.fatProcess = fatProcess;
        }

        public TargetProcessInfo() {

        }
    }

    public void setFoodCartExtraList(ArrayList<FoodEntity> extraFoodEntities) {
        // The list is stored by reference and is read again on every progress run, so later
        // changes to it are picked up by the next recalculation.
        mFoodCartExtraList = extraFoodEntities;
        loadTargetProgress();
    }
}
