/*
 * Holds the editable state behind a food-detail screen: a copy of the chosen food whose nutrients
 * are rescaled from a fixed base copy whenever quantity or unit changes, plus the day's progress
 * toward calorie and macronutrient targets. setSrcFoodEntity must come first, because it creates
 * both the edit copy and the base copy that every later edit reads. Each change to the food, the
 * date or the extra cart list reposts loadTargetProgress to a private background thread. That task
 * totals the day's stored foods, the cart extras and the edited food, then posts capped
 * percentages to a LiveData that the screen observes.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.utils.FoodUnitConvertUtils;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.db.LocalFoodDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads of mEditFoodEntity and the nutrient getters are meant for the caller's thread, while
 * database reads and progress totals run on mAsyncThread and return their results through LiveData
 * or a callback.
 */
public class AddFoodDetailViewModel extends AndroidViewModel {
    private static final String TAG = "AddFoodDetailViewModel";
    /**
     * The working copy shown and edited on screen; it stays null until setSrcFoodEntity receives a
     * non-null entity, and every getter falls back to 0, "" or null in that case.
     */
    private LocalFoodEntity mEditFoodEntity;
    /**
     * The entity as passed in, kept unmodified so reloadFoodEntity can look it up again by its
     * local id.
     */
    private LocalFoodEntity mSrcFoodEntity;

    /**
     * Bound to mAsyncThread's looper, so every posted task runs in order on one thread and never
     * on the caller's thread.
     */
    private Handler mAsyncHandler;
    private HandlerThread mAsyncThread;
    private boolean mNutriExpanded = true;
    private Date mDate = new Date();
    /**
     * Starts with the no-argument TargetProcessInfo, so the four progress getters return 0 until
     * the first background computation posts a value.
     */
    private MutableLiveData<TargetProcessInfo> mTargetProcess = new MutableLiveData<>(new TargetProcessInfo());
    /**
     * Set by loadKjUnitEnableState and therefore only refreshed when setSrcFoodEntity runs.
     */
    private boolean mIsKjUnit = false;
    /**
     * True between cacheQuantity and either restoreCacheQuantity or clearQuantityCache.
     */
    private boolean mQuantityCached = false;
    private float mCacheQuantity;
    private String mCacheQuantityFraction;
    /**
     * The reference for scaling: its quantity and nutrient values are the denominator and
     * numerators for every ratio in setQuantity, and only setUnit changes it (unit, converted
     * quantity, fraction).
     */
    private LocalFoodEntity mQuantityBaseFoodEntity;
    private FoodDataEngine mFoodDataEngine;
    /**
     * Volatile because it is replaced by setFoodCartExtraList and read when loadTargetProgress
     * snapshots it before posting.
     */
    private volatile List<FoodEntity> mFoodCartExtraList;

    /**
     * The thread is started before its looper is requested, because getLooper on an unstarted
     * HandlerThread does not return a usable looper.
     */
    public AddFoodDetailViewModel(Application application) {
        super(application);
        mFoodDataEngine = FoodDataEngine.getInstance(getApplication());
        mAsyncThread = new HandlerThread("AddFoodDetailViewModel");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets already-queued tasks finish and then stops the looper, so later posts
        // from loadTargetProgress or reloadFoodEntity are silently dropped.
        mAsyncThread.quitSafely();
    }

    /**
     * mIsKjUnit is true only when the stored calories unit preference equals 1; any other value
     * leaves it false.
     */
    private void loadKjUnitEnableState() {
        mIsKjUnit = PrefsUtil.CALORIES_UNIT_KJ.equals(PrefsUtil.getInstance(getApplication()).getCaloriesUnit());
    }

    public LocalFoodEntity getSrcFoodEntity() {
        return mSrcFoodEntity;
    }

    /**
     * Accepts null: the unit flag and a progress reload still happen, but the edit and base copies
     * keep whatever they held before, so a null here does not clear a previously set food.
     */
    public void setSrcFoodEntity(LocalFoodEntity srcFoodEntity) {
        this.mSrcFoodEntity = srcFoodEntity;
        LogUtil.i(TAG, "setSrcFoodEntity : " + mSrcFoodEntity);
        loadKjUnitEnableState();
        if (mSrcFoodEntity != null) {
            // Cloning keeps edits away from the caller's entity, so mSrcFoodEntity stays the
            // unscaled original.
            this.mEditFoodEntity = mSrcFoodEntity.cloneEntity();
            // The base is cloned from the edit copy before any edits, so the first setQuantity
            // ratio is measured against the food's original quantity.
            this.mQuantityBaseFoodEntity = mEditFoodEntity.cloneEntity();
        }
        loadTargetProgress();
    }

    /**
     * Parses a yyyy-MM-dd string; the new date is read by the next background task, which decides
     * whether today's or a stored past target is used.
     */
    public void setDate(String date) {
        mDate = new Date(TimeUtil.getTimestamp(date, "yyyy-MM-dd"));
        loadTargetProgress();
    }

    /**
     * Each call posts a new task, and calls are never merged, so several quick edits queue several
     * recomputations; the last one posted wins because they run in order and each posts a fresh
     * value.
     */
    private void loadTargetProgress() {
        // Only the references are captured here; setQuantity later mutates that same entity in
        // place, so a queued task may total values that changed after it was posted.
        final LocalFoodEntity editFoodEntity = mEditFoodEntity;
        final List<FoodEntity> foodEntities = mFoodCartExtraList;
        mAsyncHandler.post(() -> {


            // mDate is read on the background thread at run time, not captured, so a setDate made
            // after posting but before running is what the task sees.
            if (mDate == null) return;
            RoleInfo curRole = DataEngine.getInstance(getApplication()).getCurRole();
            if (curRole == null) return;

            //  step1 获取现有摄入总热量与营养成分
            List<FoodEntity> foodEntityList = FoodDBUtil.getInstance(getApplication())
                    .getEntitiesByTime(curRole.getId(), curRole.getAccount_id(),
                            TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"),
                            TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
            // Running totals; when there are no stored foods, no cart extras and no edited food,
            // they stay 0 and every percentage with a positive target becomes 0.
            float totalCore = 0f;
            float totalCarb = 0f;
            float totalProtein = 0f;
            float totalFat = 0f;
            if (foodEntityList != null) {
                for (int i = 0; i < foodEntityList.size(); i++) {
                    FoodEntity foodEntity = foodEntityList.get(i);
                    totalCore += foodEntity.getCalory();
                    totalCarb += foodEntity.getCarbohydrate();
                    totalProtein += foodEntity.getProtein();
                    totalFat += foodEntity.getFat();
                }
            }
            //  步骤2 加上购物车中额外的
            if (foodEntities != null) {
                // The cart extras are added on top of the stored foods, so a food that is both
                // stored and in this list is counted twice.
                for (FoodEntity foodEntity : foodEntities) {
                    totalCore += foodEntity.getCalory();
                    totalCarb += foodEntity.getCarbohydrate();
                    totalProtein += foodEntity.getProtein();
                    totalFat += foodEntity.getFat();
                }
            }
            //  步骤3 加上本次添加的食物
            if (editFoodEntity != null) {
                // The edited food is included at its current scaled quantity, so the progress
                // previews the day as it would be with this food added.
                totalCore += editFoodEntity.getCalory();
                totalCarb += editFoodEntity.getCarbohydrate();
                totalProtein += editFoodEntity.getProtein();
                totalFat += editFoodEntity.getFat();
            }


            //  步骤4 获取摄入目标热量及三大营养分因子
            boolean iscustom = mFoodDataEngine.getCaloriesTargetCustom(curRole);
            // Cast to int before any fallback, so a fractional target such as 1999.7 becomes 1999.
            int targetCore = (int) mFoodDataEngine.getCaloriesTarget(curRole);
            int recommendCal = mFoodDataEngine.getRecommendCalories(curRole);
            // falls back to the recommended calories when no custom target is set
            if (TimeUtil.isSameDay(mDate, new Date())) {
                if (!iscustom && targetCore == 0) {
                    targetCore = recommendCal;
                }
            } else {
                // Only the first entry's target value is read, so it is assumed to be the same for
                // all entries of that day; a stored value of 0 here is not replaced by the
                // recommendation.
                if (foodEntityList != null && !foodEntityList.isEmpty()) {
                    targetCore = (int) (foodEntityList.get(0)
                            .getTargetValue());
                } else if (!iscustom && targetCore == 0) {
                    targetCore = recommendCal;
                }
            }

            //  步骤5 计算总热量摄入百分比  考虑不设定具体值的情况,进度为-1
            int caloriesProcess = targetCore > 0 ? (int) Math.min(totalCore / targetCore * 100f, 100f) : -1;

            // The list order is carbohydrate, fat, protein, matching the indices 0, 1 and 2 read
            // below; with targetCore 0 the macros are whatever getThreeNrStandard returns for a
            // zero target.
            List<Float> macros = FoodDataEngine.getThreeNrStandard(targetCore,
                    PrefsUtil.getInstance(getApplication())
                            .getThreeNrStandard());
            // Negative or zero targets are forced to 0 so the percentage code below treats them as
            // having no target.
            float targetCarb = macros.get(0) > 0f ? macros.get(0) : 0f;
            float targetProtein = macros.get(2) > 0f ? macros.get(2) : 0f;
            float targetFat = macros.get(1) > 0f ? macros.get(1) : 0f;

            // percentages are capped at 100, -1 when no target is available
            int carbPercent = (int) (targetCarb > 0 ? totalCarb / targetCarb * 100f : -1f);
            // Caps at 100 but leaves -1 untouched, e.g. totals 150 g against a 120 g target gives
            // 125 and is stored as 100, while a 0 target gives -1f cast to -1.
            carbPercent = Math.min(carbPercent, 100);
            int proteinPercent = (int) (targetProtein > 0 ? totalProtein / targetProtein * 100f : -1f);
            proteinPercent = Math.min(proteinPercent, 100);

            int fatPercent = (int) (targetFat > 0 ? totalFat / targetFat * 100f : -1f);
            fatPercent = Math.min(fatPercent, 100);
            // postValue is needed because this runs off the main thread; observers receive it on
            // the main thread, and back-to-back posts may deliver only the latest.
            mTargetProcess.postValue(new TargetProcessInfo(caloriesProcess, carbPercent, proteinPercent, fatPercent));

        });
    }

    /**
     * Only flips a flag kept in the ViewModel, so the expanded state survives configuration
     * changes but triggers no update by itself.
     */
    public void switchNutriExpandState() {
        mNutriExpanded = !mNutriExpanded;
    }

    public boolean isNutriExpanded() {
        return mNutriExpanded;
    }


    public LocalFoodEntity getFoodEntity() {
        return mEditFoodEntity;
    }

    /**
     * Returns null rather than "" when no food is set, unlike getFoodName and getUnit.
     */
    public String getFoodImg() {
        if (mEditFoodEntity != null) {
            return mEditFoodEntity.getImageUrl();
        }
        return null;
    }

    public String getFoodName() {
        if (mEditFoodEntity != null) {
            return mEditFoodEntity.getName();
        }
        return "";
    }

    public float getQuantity() {
        if (mEditFoodEntity != null) {
            return mEditFoodEntity.getQuantity();
        }
        return 0;
    }

    public String getUnit() {
        if (mEditFoodEntity != null) {
            return mEditFoodEntity.getUnit();
        }
        return "";
    }

    public float getCalories() {
        if (mEditFoodEntity != null) {
            return mEditFoodEntity.getCalory();
        }
        return 0f;
    }

    /**
     * Derived from getCalories, so it follows every setQuantity rescale and is 0 when no food is
     * set.
     */
    public float getKj() {
        return FoodDataEngine.kcalToKJ(getCalories());
    }

    /**
     * Share of carbohydrate grams in the macro total, rounded; e.g. 30 g carbs, 10 g protein and
     * 10 g fat give 60. The three percentages are rounded separately, so thirds show 33, 33 and
     * 33, summing to 99.
     */
    public int getCarbsPercent() {
        if (mEditFoodEntity == null) return 0;
        // A total of 0 (or below) leaves the result at 0 instead of dividing by zero.
        float total = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        int value = 0;
        if (total > 0f) {
            value = Math.round(mEditFoodEntity.getCarbohydrate() / total * 100f);
        }
        return value;
    }

    public float getCarbsValue() {
        if (mEditFoodEntity == null) return 0f;
        return mEditFoodEntity.getCarbohydrate();
    }

    public int getProteinPercent() {
        if (mEditFoodEntity == null) return 0;
        float total = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        int value = 0;
        if (total > 0f) {
            value = Math.round(mEditFoodEntity.getProtein() / total * 100f);
        }
        return value;
    }

    public float getProteinValue() {
        if (mEditFoodEntity == null) return 0f;
        return mEditFoodEntity.getProtein();
    }

    public int getFatPercent() {
        if (mEditFoodEntity == null) return 0;
        float total = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        int value = 0;
        if (total > 0f) {
            value = Math.round(mEditFoodEntity.getFat() / total * 100f);
        }
        return value;
    }

    public float getFatValue() {
        if (mEditFoodEntity == null) return 0f;
        return mEditFoodEntity.getFat();
    }

    /**
     * Reads the last value the LiveData holds, which may lag behind a still-queued recomputation;
     * -1 means no calorie target was available.
     */
    public int getCaloryTargetProgress() {
        TargetProcessInfo value = mTargetProcess.getValue();
        if (value != null) {
            return value.caloriesProcess;
        }
        return 0;
    }

    public int getCarbsTargetProgress() {
        TargetProcessInfo value = mTargetProcess.getValue();
        if (value != null) {
            return value.carbsProcess;
        }
        return 0;
    }

    public int getProteinTargetProgress() {
        TargetProcessInfo value = mTargetProcess.getValue();
        if (value != null) {
            return value.proteinProcess;
        }
        return 0;
    }

    public int getFatTargetProgress() {
        TargetProcessInfo value = mTargetProcess.getValue();
        if (value != null) {
            return value.fatProcess;
        }
        return 0;
    }

    // colors: 0xD81D1D1F for main items, 0x731D1D1F for secondary items
    public List<NutriItemInfo> getNutriList(Context context) {
        // Returns null instead of an empty list when there is nothing to show, so callers must
        // check for null.
        if (context == null || mEditFoodEntity == null) {
            return null;
        }
        List<NutriItemInfo> nutriItemInfoList = new LinkedList<>();
        NutriItemInfo nutriItemInfo;


        String quantity_of_heat = context.getString(R.string.quantity_of_heat);
        // Calories are always formatted, even when 0; only the value color changes with the sign,
        // while other rows show "-" for zero or negative amounts.
        String value_quantity_of_heat = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCalory()) + " Cal";
        // Zero or negative calories use the secondary color for the value, while the label keeps
        // the main color.
        int valueColor = mEditFoodEntity.getCalory() > 0 ? 0xD81D1D1F : 0x731D1D1F;
        nutriItemInfo = new NutriItemInfo(quantity_of_heat,
                0xD81D1D1F,
                false, value_quantity_of_heat, valueColor);
        nutriItemInfoList.add(nutriItemInfo);

        // The rows that follow form a fixed order: calories, carbohydrate with fiber, added sugar
        // and sugar alcohol under it, protein, fat with its four sub-kinds, cholesterol, sodium,
        // then the mineral and vitamin groups.
        String carbohydrate = context.getString(R.string.Carbohydrates);
        String value_carbohydrate =
                mEditFoodEntity.getCarbohydrate() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCarbohydrate()) +
                                " g" : "-";
        int carbTextColor = 0xD81D1D1F;
        nutriItemInfo = new NutriItemInfo(carbohydrate,
                0xD81D1D1F,
                false, value_carbohydrate, carbTextColor);
        nutriItemInfoList.add(nutriItemInfo);

        String dietary_fiber = context.getString(R.string.dietary_fiber);
        String value_dietary_fiber =
                mEditFoodEntity.getDietaryFiber() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getDietaryFiber()) +
                                " g" : "-";
        nutriItemInfo = new NutriItemInfo(dietary_fiber,
                0x731D1D1F,
                false, value_dietary_fiber, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);

        String added_sugar = context.getString(R.string.added_sugar);
        String value_added_sugar =
                mEditFoodEntity.getAddedSugar() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getAddedSugar()) +
                                " g" : "-";
        nutriItemInfo = new NutriItemInfo(added_sugar,
                0x731D1D1F,
                false, value_added_sugar, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);

        String sugar_alcohol = context.getString(R.string.sugar_alcohol);
        String value_sugar_alcohol =
                mEditFoodEntity.getSugarAlcohol() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSugarAlcohol()) +
                                " g" : "-";
        nutriItemInfo = new NutriItemInfo(sugar_alcohol,
                0x731D1D1F,
                false, value_sugar_alcohol, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);


        String protein = context.getString(R.string.Proteins);
        String value_protein =
                mEditFoodEntity.getProtein() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getProtein()) +
                                " g" : "-";
        int proteinTextColor = 0xD81D1D1F;
        nutriItemInfo = new NutriItemInfo(protein, 0xD81D1D1F, false, value_protein, proteinTextColor);
        nutriItemInfoList.add(nutriItemInfo);

        String fat = context.getString(R.string.Fat);
        String value_fat =
                mEditFoodEntity.getFat() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getFat()) +
                                " g" : "-";
        int fatTextColor = 0xD81D1D1F;
        nutriItemInfo = new NutriItemInfo(fat, 0xD81D1D1F,
                false, value_fat, fatTextColor);
        nutriItemInfoList.add(nutriItemInfo);

        String saturated_fat = context.getString(R.string.saturated_fat);
        String value_saturated_fat =
                mEditFoodEntity.getSaturatedFat() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSaturatedFat()) +
                                " g" : "-";
        nutriItemInfo = new NutriItemInfo(saturated_fat,
                0x731D1D1F,
                false, value_saturated_fat, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);

        String trans_fat = context.getString(R.string.trans_fat);
        String value_trans_fat =
                mEditFoodEntity.getTransFat() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getTransFat()) +
                                " g" : "-";
        nutriItemInfo = new NutriItemInfo(trans_fat,
                0x731D1D1F,
                false, value_trans_fat, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);

        String polyunsaturated_fat = context.getString(R.string.polyunsaturated_fat);
        String value_polyunsaturated_fat =
                mEditFoodEntity.getPolyunsaturatedFat() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getPolyunsaturatedFat()) +
                                " g" : "-";
        nutriItemInfo = new NutriItemInfo(polyunsaturated_fat,
                0x731D1D1F,
                false, value_polyunsaturated_fat, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);


        String monounsaturated_fat = context.getString(R.string.monounsaturated_fat);
        String value_monounsaturated_fat =
                mEditFoodEntity.getMonounsaturatedFat() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getMonounsaturatedFat()) +
                                " g" : "-";
        nutriItemInfo = new NutriItemInfo(monounsaturated_fat,
                0x731D1D1F,
                false, value_monounsaturated_fat, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);

        String cholesterol = context.getString(R.string.cholesterol);
        String value_cholesterol =
                mEditFoodEntity.getCholesterol() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCholesterol()) +
                                " g" : "-";
        int cholesterolTextColor = 0xD81D1D1F;
        nutriItemInfo = new NutriItemInfo(cholesterol,
                0xD81D1D1F,
                false, value_cholesterol, cholesterolTextColor);
        nutriItemInfoList.add(nutriItemInfo);

        String sodium = context.getString(R.string.sodium);
        String value_sodium =
                mEditFoodEntity.getSodium() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSodium()) +
                                " mg" : "-";
        int sodiumTextColor = 0xD81D1D1F;
        nutriItemInfo = new NutriItemInfo(sodium,
                0xD81D1D1F,
                false, value_sodium, sodiumTextColor);
        nutriItemInfoList.add(nutriItemInfo);

        String minerals = context.getString(R.string.mineral_substance);
        // A heading row: isSubTitle is true and the value is empty, so it carries only a label for
        // the rows that follow.
        nutriItemInfo = new NutriItemInfo(minerals, 0xD81D1D1F, true, "", 0xD81D1D1F);
        nutriItemInfoList.add(nutriItemInfo);

        String potassium = context.getString(R.string.potassium);
        String value_potassium =
                mEditFoodEntity.getPotassium() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getPotassium()) +
                                " mg" : "-";
        nutriItemInfo = new NutriItemInfo(potassium,
                0x731D1D1F,
                false, value_potassium, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);
        String iron = context.getString(R.string.iron);
        String value_iron =
                mEditFoodEntity.getIron() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getIron()) +
                        " mg" : "-";
        nutriItemInfo = new NutriItemInfo(iron, 0x731D1D1F,
                false, value_iron, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);
        String calcium = context.getString(R.string.calcium);
        String value_calcium =
                mEditFoodEntity.getCalcium() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCalcium()) +
                                " mg" : "-";
        nutriItemInfo = new NutriItemInfo(calcium,
                0x731D1D1F,
                false, value_calcium, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);

        String vitamins = context.getString(R.string.vitamin);
        nutriItemInfo = new NutriItemInfo(vitamins, 0xD81D1D1F, true, "", 0xD81D1D1F);
        nutriItemInfoList.add(nutriItemInfo);

        String vitamin_a = context.getString(R.string.vitamin_A);
        String value_vitamin_a =
                mEditFoodEntity.getVitaminA() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminA()) +
                                " μg" : "-";
        nutriItemInfo = new NutriItemInfo(vitamin_a,
                0x731D1D1F,
                false, value_vitamin_a, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);
        String vitamin_c = context.getString(R.string.vitamin_C);
        String value_vitamin_c =
                mEditFoodEntity.getVitaminC() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminC()) +
                                " μg" : "-";
        nutriItemInfo = new NutriItemInfo(vitamin_c,
                0x731D1D1F,
                false, value_vitamin_c, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);
        String vitamin_d = context.getString(R.string.vitamin_D);
        String value_vitamin_d =
                mEditFoodEntity.getVitaminD() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminD()) +
                                " μg" : "-";
        nutriItemInfo = new NutriItemInfo(vitamin_d,
                0x731D1D1F,
                false, value_vitamin_d, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);

        String niacin = context.getString(R.string.niacin);
        String value_niacin =
                mEditFoodEntity.getNiacin() > 0 ?
                        DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getNiacin()) +
                                " μg" : "-";
        nutriItemInfo = new NutriItemInfo(niacin,
                0x731D1D1F,
                false, value_niacin, 0x731D1D1F);
        nutriItemInfoList.add(nutriItemInfo);
        return nutriItemInfoList;
    }

    /**
     * Every nutrient is the base value times quantity over base quantity; e.g. a base of 100 with
     * 200 calories, set to 150, gives a ratio of 1.5 and 300 calories. Values always come from the
     * base, never from the current edit values, so repeated calls do not accumulate rounding.
     */
    public void setQuantity(float quantity, String fraction) {
        if (mEditFoodEntity == null) return;
        if (mQuantityBaseFoodEntity == null) return;
        // A base quantity of 0 or below forces the ratio to 0, so every nutrient becomes 0 while
        // the requested quantity is still stored.
        float ratio = mQuantityBaseFoodEntity.getQuantity() > 0f ? quantity / mQuantityBaseFoodEntity.getQuantity() : 0f;
        mEditFoodEntity.setQuantity(quantity);
        mEditFoodEntity.setFraction(fraction);
        // Only the nutrient fields listed here are rescaled; any other field of the edit copy
        // keeps its earlier value.
        mEditFoodEntity.setCalory(mQuantityBaseFoodEntity.getCalory() * ratio);
        mEditFoodEntity.setCarbohydrate(mQuantityBaseFoodEntity.getCarbohydrate() * ratio);
        mEditFoodEntity.setProtein(mQuantityBaseFoodEntity.getProtein() * ratio);
        mEditFoodEntity.setFat(mQuantityBaseFoodEntity.getFat() * ratio);
        mEditFoodEntity.setDietaryFiber(mQuantityBaseFoodEntity.getDietaryFiber() * ratio);
        mEditFoodEntity.setAddedSugar(mQuantityBaseFoodEntity.getAddedSugar() * ratio);
        mEditFoodEntity.setSugarAlcohol(mQuantityBaseFoodEntity.getSugarAlcohol() * ratio);
        mEditFoodEntity.setSaturatedFat(mQuantityBaseFoodEntity.getSaturatedFat() * ratio);
        mEditFoodEntity.setTransFat(mQuantityBaseFoodEntity.getTransFat() * ratio);
        mEditFoodEntity.setPolyunsaturatedFat(mQuantityBaseFoodEntity.getPolyunsaturatedFat() * ratio);
        mEditFoodEntity.setMonounsaturatedFat(mQuantityBaseFoodEntity.getMonounsaturatedFat() * ratio);
        mEditFoodEntity.setCholesterol(mQuantityBaseFoodEntity.getCholesterol() * ratio);
        mEditFoodEntity.setSodium(mQuantityBaseFoodEntity.getSodium() * ratio);
        mEditFoodEntity.setPotassium(mQuantityBaseFoodEntity.getPotassium() * ratio);
        mEditFoodEntity.setIron(mQuantityBaseFoodEntity.getIron() * ratio);
        mEditFoodEntity.setCalcium(mQuantityBaseFoodEntity.getCalcium() * ratio);
        mEditFoodEntity.setVitaminA(mQuantityBaseFoodEntity.getVitaminA() * ratio);
        mEditFoodEntity.setVitaminC(mQuantityBaseFoodEntity.getVitaminC() * ratio);
        mEditFoodEntity.setVitaminD(mQuantityBaseFoodEntity.getVitaminD() * ratio);
        mEditFoodEntity.setNiacin(mQuantityBaseFoodEntity.getNiacin() * ratio);

        // Recomputes progress because the edited food's totals feed step 3 of the background sum.
        loadTargetProgress();
    }

    /**
     * Changes the unit without changing the shown quantity: the base quantity is converted into
     * the new unit, while the base nutrients stay the same, so they now belong to the converted
     * amount.
     */
    public void setUnit(String unit) {

        if (mEditFoodEntity == null) return;
        if (mQuantityBaseFoodEntity == null) return;
        // Converts the base quantity from its current unit to the new one; the base's old unit is
        // read before it is overwritten below.
        float afterConvert = FoodUnitConvertUtils.calQuantityAfterUnitConvert(mQuantityBaseFoodEntity.getUnit(),
                unit, mQuantityBaseFoodEntity.getQuantity());

        mQuantityBaseFoodEntity.setUnit(unit);
        mQuantityBaseFoodEntity.setQuantity(afterConvert);
        // The converted amount is a plain number, so any fraction text from the old unit no longer
        // applies.
        mQuantityBaseFoodEntity.setFraction(null);

        // The edit copy's quantity is left as is, so the same number now means an amount in the
        // new unit.
        mEditFoodEntity.setUnit(unit);
        // Rescales against the converted base; e.g. if the base becomes 2 in the new unit and the
        // edit quantity is 3, the nutrients become 1.5 times the base values.
        setQuantity(mEditFoodEntity.getQuantity(), mEditFoodEntity.getFraction());
    }

    /**
     * Observers are tied to the owner's lifecycle and get the current value at once, which is the
     * zero-filled TargetProcessInfo until the first computation.
     */
    public void observeTargetProgress(LifecycleOwner owner, Observer<TargetProcessInfo> observer) {
        mTargetProcess.observe(owner, observer);
    }

    /**
     * The callback runs on mAsyncThread, not the main thread, so callers must switch threads
     * before touching views.
     */
    public void reloadFoodEntity(AsyncResult result) {
        // If mSrcFoodEntity is null, result is never called, so a caller waiting on it gets no
        // answer.
        mAsyncHandler.post(() -> {
            if (mSrcFoodEntity != null) {
                LocalFoodEntity entityById = LocalFoodDBUtil.getInstance(getApplication())
                        .getEntityByLocalId(mSrcFoodEntity.get_id());
                if (result != null) {
                    // The entity is handed over as read from the database and may be null; it does
                    // not replace mSrcFoodEntity or the edit and base copies.
                    result.onResult(entityById);
                }
            }
        });
    }

    public boolean isKjUnit() {
        return mIsKjUnit;
    }

    /**
     * Saves the current edit quantity and fraction so a later restore can undo a temporary change.
     */
    public void cacheQuantity() {
        mCacheQuantity = getQuantity();
        mCacheQuantityFraction = getQuantityFraction();
        mQuantityCached = true;
    }

    public String getQuantityFraction() {
        if (mEditFoodEntity != null) {
            return mEditFoodEntity.getFraction();
        }
        return null;
    }

    /**
     * Restores through setQuantity, so nutrients are rescaled against the current base; if the
     * unit changed in between, the cached number is taken in the new unit.
     */
    public void restoreCacheQuantity() {
        // With nothing cached, this sets quantity 0 and a null fraction, zeroing every nutrient
        // when the base quantity is positive.
        setQuantity(mCacheQuantity, mCacheQuantityFraction);
        clearQuantityCache();
    }

    public boolean isQuantityCached() {
        return mQuantityCached;
    }

    public void clearQuantityCache() {
        mQuantityCached = false;
    }

    /**
     * The list is stored by reference and totalled on the next background run, so later changes to
     * the caller's list can show up in later recomputations.
     */
    public void setFoodCartExtraList(ArrayList<FoodEntity> foodEntities) {
        mFoodCartExtraList = foodEntities;
        loadTargetProgress();
    }

    /**
     * One row of the nutrient list: a label and value with separate colors; isSubTitle marks the
     * group heading rows that carry no value.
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
     * Holds the percentage of each target reached, each capped at 100 and set to -1 when there is
     * no target.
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

        /**
         * All four values default to 0, which the progress getters report before the first
         * computation finishes.
         */
        public TargetProcessInfo() {

        }
    }

}
