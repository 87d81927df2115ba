/*
 * Backs a screen that edits one logged food entry against its shared food-database record and
 * shows how the day's intake compares with the calorie and macro targets. setInitFoodEntity stores
 * the entry and posts two tasks to a private HandlerThread: one loads the shared record and its
 * matching unit, the other totals the day's intake, and both publish through LiveData with
 * postValue. Later changes to quantity, unit, date or meal type rewrite the editable entry on the
 * caller's thread and re-run the totals task. setQuantity and setUnit have no effect until the
 * shared record and unit have loaded, so callers act after the observeSrcFoodEntity observer
 * fires.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Keeps two views of the food: mEditFoodEntity, the entry whose nutrient values are rewritten, and
 * mSrcFoodEntity, the shared record whose values are scaled to produce them.
 */
public class EditSharedFoodDetailViewModel extends AndroidViewModel {

    /**
     * Also used as the name of the background HandlerThread.
     */
    private static final String TAG = "EditSharedFoodDetailViewModel";

    // ARGB text colors for main and secondary nutrition rows
    private static final int COLOR_TEXT_PRIMARY = 0xD81D1D1F;
    private static final int COLOR_TEXT_SECONDARY = 0x731D1D1F;

    //默认显示营养
    private boolean mNutriExpanded = true;
    //食物信息
    private volatile FoodEntity mEditFoodEntity;

    /**
     * Unit the quantity is measured in. The background load sets it from the entry's unit string,
     * and setUnit can replace it. It stays null until one of those runs, and setQuantity does
     * nothing while it is null.
     */
    private volatile SharedFoodUnit mFoodUnit;
    //时间
    private volatile Date mDate = new Date();
    //类型
    private volatile FoodType mFoodType = FoodType.BREAKFAST;

    /**
     * True when the calories-unit preference equals 1. It is refreshed each time the shared record
     * loads, so it reads false before that.
     */
    private volatile boolean mIsKjUnit = false;

    /**
     * Quantity and fraction saved by cacheQuantity for restoreCacheQuantity. The flag only reports
     * whether a save is pending.
     */
    private boolean mQuantityCached = false;
    private float mCacheQuantity;
    private String mCacheQuantityFraction;

    private FoodDataEngine mFoodDataEngine;
    private SharedFoodDataEngine mSharedFoodDataEngine;

    /**
     * One row of the table built by getNutriList. Subtitle rows carry an empty value and head the
     * mineral and vitamin groups.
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
     * Percent of each daily target reached, capped at 100, or -1 when that target is not positive.
     * The no-arg form leaves all four at 0, which is what the LiveData holds before the first
     * computation.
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

    private MutableLiveData<TargetProcessInfo> mTargetProcess;
    /**
     * Holds null until loadLocalFoodEntity posts its result. It stays null when the entry has no
     * source id or the lookup returns nothing.
     */
    private MutableLiveData<SharedFoodEntity> mSrcFoodEntity;

    /**
     * Reads the current LiveData value, so it returns null until the background result has been
     * dispatched.
     */
    public SharedFoodEntity getSrcFoodEntity() {
        return mSrcFoodEntity.getValue();
    }

    /**
     * Foods not yet saved, counted toward the day's totals. Only items whose date falls on mDate
     * are added.
     */
    private volatile List<FoodEntity> mFoodCartExtraList;
    private boolean mDisableDateModify = false;

    /**
     * A single background thread runs tasks one at a time in post order, so results are posted in
     * the same order their tasks were posted.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    public EditSharedFoodDetailViewModel(@NonNull Application application) {
        super(application);
        mSrcFoodEntity = new MutableLiveData<>();
        mTargetProcess = new MutableLiveData<>(new TargetProcessInfo());

        mFoodDataEngine = FoodDataEngine.getInstance(getApplication());
        mSharedFoodDataEngine = SharedFoodDataEngine.getInstance(getApplication());

        // The looper exists only after start(), so the Handler must be built after it.
        mAsyncThread = new HandlerThread(TAG);
        mAsyncThread.start();
        mAsyncHandler = new Handler((mAsyncThread.getLooper()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets tasks that are already due run before the looper stops. Anything posted
        // after this call is not run.
        mAsyncThread.quitSafely();
    }

    private void loadKjUnitEnableState() {
        mIsKjUnit = PrefsUtil.CALORIES_UNIT_KJ.equals(PrefsUtil.getInstance(getApplication()).getCaloriesUnit());
    }

    private void loadLocalFoodEntity() {

        // Fields are read once into finals on the calling thread, so the posted task works with
        // the values as of this call even if setters change them first.
        final FoodEntity foodEntity = mSrcEntity;
        final FoodEntity editFoodEntity = mEditFoodEntity;
        final String unit = editFoodEntity != null ? editFoodEntity.getUnit() : "";
        // A source id of 0 or less means there is no shared record, and the task then posts null.
        final long foodId = foodEntity != null ? foodEntity.getSourceFoodId() : 0;

        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "foodId : " + foodId);

            SharedFoodEntity sharedFoodEntity = null;

            if (foodId > 0) {
                sharedFoodEntity = mSharedFoodDataEngine.getFoodEntityByIdSync(foodId);
                if (sharedFoodEntity != null) {
                    // Copies the shared record's image URL onto the editable entry so getFoodImg
                    // returns it.
                    if (editFoodEntity != null) editFoodEntity.setImg(sharedFoodEntity.getImageUrl());
                }
            }

            LogUtil.i(TAG, "sharedFoodEntity : " + sharedFoodEntity);

            // The unit preference is loaded here, so isKjUnit reads false until this task has run.
            loadKjUnitEnableState();

            if (sharedFoodEntity != null) {
                // getMatchedUnit takes a list of candidate names. Only the entry's current unit is
                // offered, which is the empty string when there is no entry.
                List<String> matchUnit = new LinkedList<>();
                matchUnit.add(unit);
                mFoodUnit = SharedFoodUtils.getMatchedUnit(matchUnit, sharedFoodEntity);
            }

            // Posts even a null result so observers learn the lookup finished. The value is
            // delivered on the main thread.
            mSrcFoodEntity.postValue(sharedFoodEntity);
        });
    }

    /**
     * Entry as passed in. This class only reads its source food id, for the shared-record lookup.
     */
    private volatile FoodEntity mSrcEntity;

    /**
     * Must run before the other setters have any effect: mEditFoodEntity is null until then, and
     * every edit method returns early on null.
     */
    public void setInitFoodEntity(@Nullable FoodEntity src, ArrayList<FoodEntity> extraList, boolean disableDateModify) {
        mFoodCartExtraList = extraList;
        mDisableDateModify = disableDateModify;
        mSrcEntity = src;
        if (src != null) {
            // Edits are made on the result of cloneEntity, held as mEditFoodEntity, and not on
            // src.
            mEditFoodEntity = src.cloneEntity();
        }

        if (src != null) {
            // With no src, mDate stays at construction time and the type stays BREAKFAST.
            mDate = new Date(TimeUtil.getTimestamp(src.getDate(), "yyyy-MM-dd"));
            mFoodType = FoodType.getEnumValue(src.getFtype());
        }

        // Both loads go to the same thread in this order, so the shared record is fetched before
        // the totals are computed.
        loadLocalFoodEntity();
        loadTargetProgress();
    }

    /**
     * Counts every database entry on mDate except the one being edited, then the edited entry with
     * its current values, then same-day cart items. This way the edited food is counted once, with
     * its new amounts. The totals are then turned into percent-of-target values.
     */
    private void loadTargetProgress() {
        final FoodEntity food = mEditFoodEntity;
        final List<FoodEntity> extraList = mFoodCartExtraList;
        mAsyncHandler.post(() -> {

            // mDate is read when the task runs, not when it is posted.
            if (mDate == null)
                return;

            final RoleInfo role = DataEngine.getInstance(getApplication()).getCurRole();

            if (role == null)
                return;

            List<FoodEntity> dbList = FoodDBUtil.getInstance(getApplication()).getEntitiesByTime(role.getId(), role.getAccount_id(), TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"), TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));

            // The edited entry is matched by its database _id, and 0 is used when there is no
            // entry.
            final long excludeId = food != null ? food.get_id() : 0;

            float caloryTotal = 0;
            float carbsTotal = 0;
            float proteinTotal = 0;
            float fatTotal = 0;

            if (dbList != null) {
                for (int i = 0; i < dbList.size(); i++) {
                    FoodEntity foodEntity = dbList.get(i);
                    if (excludeId == foodEntity.get_id())
                        continue;

                    caloryTotal += foodEntity.getCalory();
                    carbsTotal += foodEntity.getCarbohydrate();
                    proteinTotal += foodEntity.getProtein();
                    fatTotal += foodEntity.getFat();
                }
            }

            if (food != null) {
                caloryTotal += food.getCalory();
                carbsTotal += food.getCarbohydrate();
                proteinTotal += food.getProtein();
                fatTotal += food.getFat();
            }

            if (extraList != null) {
                for (FoodEntity src : extraList) {
                    // Cart item dates are parsed from yyyy-MM-dd strings and compared with mDate
                    // by calendar day.
                    if (!TimeUtil.isSameDay(mDate, new Date(TimeUtil.getTimestamp(src.getDate(), "yyyy-MM-dd")))) {
                        continue;
                    }

                    caloryTotal += src.getCalory();
                    carbsTotal += src.getCarbohydrate();
                    proteinTotal += src.getProtein();
                    fatTotal += src.getFat();
                }
            }

            // For today, the stored calorie target is kept when the custom flag is set or the
            // target is non-zero; otherwise the recommended value is used. For other days, the
            // target saved on that day's first database entry wins, with the same rule as a
            // fallback.
            boolean autoTarget = mFoodDataEngine.getCaloriesTargetCustom(role);
            int caloryTarget = (int) mFoodDataEngine.getCaloriesTarget(role);
            int recommendCalories = mFoodDataEngine.getRecommendCalories(role);

            if (TimeUtil.isSameDay(mDate, new Date())) {
                if (autoTarget || caloryTarget != 0)
                    caloryTarget = caloryTarget;
                else
                    caloryTarget = recommendCalories;
            } else {
                if (dbList != null && !dbList.isEmpty())
                    caloryTarget = (int) dbList.get(0).getTargetValue();
                else if (autoTarget || caloryTarget != 0)
                    caloryTarget = caloryTarget;
                else
                    caloryTarget = recommendCalories;
            }

            // Example: 1500 kcal eaten against a 2000 target gives 75, while 2500 gives 125, which
            // is capped to 100. A target of 0 or below leaves -1.
            int caloryProcess = -1;
            if (caloryTarget > 0)
                caloryProcess = (int) Math.min(100f * caloryTotal / caloryTarget, 100);

            // The list is read as carbs at index 0, fat at 1 and protein at 2. It is derived from
            // the calorie target and the stored ratio preference. Negative limits become 0 and
            // then give -1 progress.
            List<Float> nr = FoodDataEngine.getThreeNrStandard(caloryTarget, PrefsUtil.getInstance(getApplication()).getThreeNrStandard());

            float carbMax = nr.get(0) > 0 ? nr.get(0) : 0;
            float proteinMax = nr.get(2) > 0 ? nr.get(2) : 0;
            float fatMax = nr.get(1) > 0 ? nr.get(1) : 0;

            int carbProcess;
            if (carbMax > 0) {
                carbProcess = (int) Math.min(100 * carbsTotal / carbMax, 100);
            } else {
                carbProcess = -1;
            }

            int proteinProcess;
            if (proteinMax > 0) {
                proteinProcess = (int) Math.min(100 * proteinTotal / proteinMax, 100);
            } else {
                proteinProcess = -1;
            }

            int fatProcess;
            if (fatMax > 0) {
                fatProcess = (int) Math.min(100 * fatTotal / fatMax, 100);
            } else {
                fatProcess = -1;
            }

            // postValue is needed because this runs off the main thread. If several results are
            // posted before the main thread handles them, observers may see only the last one.
            mTargetProcess.postValue(new TargetProcessInfo(caloryProcess, carbProcess, proteinProcess, fatProcess));

        });
    }

    public void switchNutriExpandState() {
        mNutriExpanded = !mNutriExpanded;
    }

    public boolean isNutriExpanded() {
        return mNutriExpanded;
    }

    @Nullable
    public FoodEntity getFoodEntity() {
        return mEditFoodEntity;
    }

    @Nullable
    public String getFoodImg() {
        if (mEditFoodEntity != null) {
            return mEditFoodEntity.getImg();
        }
        return null;
    }

    /**
     * Returns an empty string, not null, before an entry is set.
     */
    public String getFoodName() {
        return mEditFoodEntity != null ? mEditFoodEntity.getName() : "";
    }

    public float getQuantity() {
        return mEditFoodEntity != null ? mEditFoodEntity.getQuantity() : 0;
    }

    /**
     * Null until the shared record has loaded or setUnit has run.
     */
    @Nullable
    public SharedFoodUnit getUnit() {
        return mFoodUnit;
    }

    public float getCalories() {
        return mEditFoodEntity != null ? mEditFoodEntity.getCalory() : 0;
    }

    /**
     * Converts the kcal value from getCalories with FoodDataEngine.kcalToKJ.
     */
    public float getKj() {
        return FoodDataEngine.kcalToKJ(getCalories());
    }

    /**
     * Share of carbs in the combined grams of carbs, protein and fat, rounded to a whole percent.
     * Example: 30 g carbs, 10 g protein and 10 g fat give 60. All three at zero give 0. The three
     * percents can miss 100 through rounding; 1, 1 and 1 give 33 each.
     */
    public int getCarbsPercent() {
        if (mEditFoodEntity == null)
            return 0;

        float totalNutrition = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        if (totalNutrition > 0)
            return Math.round(100f * mEditFoodEntity.getCarbohydrate() / totalNutrition);

        return 0;
    }

    public float getCarbsValue() {
        return mEditFoodEntity == null ? 0f : mEditFoodEntity.getCarbohydrate();
    }

    /**
     * Same rule as getCarbsPercent with protein as the numerator, so 30/10/10 gives 20.
     */
    public int getProteinPercent() {
        if (mEditFoodEntity == null)
            return 0;

        float totalNutrition = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        if (totalNutrition > 0)
            return Math.round(100f * mEditFoodEntity.getProtein() / totalNutrition);

        return 0;
    }

    public float getProteinValue() {
        return mEditFoodEntity == null ? 0f : mEditFoodEntity.getProtein();
    }

    /**
     * Same rule with fat as the numerator. Any zero or empty entry gives 0.
     */
    public int getFatPercent() {
        if (mEditFoodEntity == null)
            return 0;

        float totalNutrition = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        if (totalNutrition > 0)
            return Math.round(100f * mEditFoodEntity.getFat() / totalNutrition);

        return 0;
    }

    public float getFatValue() {
        return mEditFoodEntity == null ? 0f : mEditFoodEntity.getFat();
    }

    /**
     * Reads the latest posted result. It is 0 before any computation and -1 when the calorie
     * target was not positive.
     */
    public int getCaloryTargetProgress() {
        TargetProcessInfo info = mTargetProcess.getValue();
        return info != null ? info.caloriesProcess : 0;
    }

    public int getCarbsTargetProgress() {
        TargetProcessInfo info = mTargetProcess.getValue();
        return info != null ? info.carbsProcess : 0;
    }

    public int getProteinTargetProgress() {
        TargetProcessInfo info = mTargetProcess.getValue();
        return info != null ? info.proteinProcess : 0;
    }

    public int getFatTargetProgress() {
        TargetProcessInfo info = mTargetProcess.getValue();
        return info != null ? info.fatProcess : 0;
    }

    /**
     * Builds the table rows in display order from the editable entry, and returns null when the
     * context or the entry is missing. Values of 0 or below show "-" instead of a number. Calories
     * are the exception: they always show a number, and the value colour is dimmed when it is
     * zero.
     */
    @Nullable
    public List<NutriItemInfo> getNutriList(@Nullable Context context) {
        if (context == null || mEditFoodEntity == null)
            return null;

        List<NutriItemInfo> nutriList = new LinkedList<>();

        {
            String name = context.getString(R.string.quantity_of_heat);
            String value = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCalory()) + " Cal";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_PRIMARY, false, value, mEditFoodEntity.getCalory() > 0 ? COLOR_TEXT_PRIMARY : COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.Carbohydrates);
            String value = mEditFoodEntity.getCarbohydrate() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCarbohydrate()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_PRIMARY, false, value, COLOR_TEXT_PRIMARY));
        }

        {
            String name = context.getString(R.string.dietary_fiber);
            String value = mEditFoodEntity.getDietaryFiber() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getDietaryFiber()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.added_sugar);
            String value = mEditFoodEntity.getAddedSugar() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getAddedSugar()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.sugar_alcohol);
            String value = mEditFoodEntity.getSugarAlcohol() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSugarAlcohol()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.Proteins);
            String value = mEditFoodEntity.getProtein() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getProtein()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_PRIMARY, false, value, COLOR_TEXT_PRIMARY));
        }

        {
            String name = context.getString(R.string.Fat);
            String value = mEditFoodEntity.getFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getFat()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_PRIMARY, false, value, COLOR_TEXT_PRIMARY));
        }

        {
            String name = context.getString(R.string.saturated_fat);
            String value = mEditFoodEntity.getSaturatedFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSaturatedFat()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.trans_fat);
            String value = mEditFoodEntity.getTransFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getTransFat()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.polyunsaturated_fat);
            String value = mEditFoodEntity.getPolyunsaturatedFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getPolyunsaturatedFat()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.monounsaturated_fat);
            String value = mEditFoodEntity.getMonounsaturatedFat() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getMonounsaturatedFat()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.cholesterol);
            String value = mEditFoodEntity.getCholesterol() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCholesterol()) + " g" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_PRIMARY, false, value, COLOR_TEXT_PRIMARY));
        }

        {
            String name = context.getString(R.string.sodium);
            String value = mEditFoodEntity.getSodium() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSodium()) + " mg" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_PRIMARY, false, value, COLOR_TEXT_PRIMARY));
        }

        {
            // Header row for the minerals that follow. It is flagged as a subtitle and has an
            // empty value.
            String name = context.getString(R.string.mineral_substance);
            String value = "";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_PRIMARY, true, value, COLOR_TEXT_PRIMARY));
        }

        {
            String name = context.getString(R.string.potassium);
            String value = mEditFoodEntity.getPotassium() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getPotassium()) + " mg" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.iron);
            String value = mEditFoodEntity.getIron() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getIron()) + " mg" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.calcium);
            String value = mEditFoodEntity.getCalcium() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCalcium()) + " mg" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            // Header row for the vitamins that follow, built the same way as the minerals header.
            String name = context.getString(R.string.vitamin);
            String value = "";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_PRIMARY, true, value, COLOR_TEXT_PRIMARY));
        }

        {
            String name = context.getString(R.string.vitamin_A);
            String value = mEditFoodEntity.getVitaminA() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminA()) + " μg" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.vitamin_C);
            String value = mEditFoodEntity.getVitaminC() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminC()) + " μg" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.vitamin_D);
            String value = mEditFoodEntity.getVitaminD() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminD()) + " μg" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        {
            String name = context.getString(R.string.niacin);
            String value = mEditFoodEntity.getNiacin() > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getNiacin()) + " μg" : "-";
            nutriList.add(new NutriItemInfo(name, COLOR_TEXT_SECONDARY, false, value, COLOR_TEXT_SECONDARY));
        }

        // A new list is built on each call, reflecting the values written by the last setQuantity.
        return nutriList;
    }

    /**
     * Rescales every nutrient from the shared record's base values. The ratio is quantity / unit
     * value × unit multiplier. Example: a unit value of 100, multiplier 1 and quantity 150 give
     * 1.5, so 200 kcal becomes 300. A unit value of 0 gives ratio 0 and zeroes every nutrient.
     */
    public void setQuantity(float quantity, String fraction) {
        SharedFoodEntity foodEntity = mSrcFoodEntity.getValue();
        // Until the shared record and unit have loaded, this returns without even storing the
        // quantity.
        if (mEditFoodEntity == null || foodEntity == null)
            return;

        if (mFoodUnit == null)
            return;

        float ratio = mFoodUnit.getValue() > 0 ? quantity / mFoodUnit.getValue() : 0f;

        ratio = ratio * mFoodUnit.getMultiplierFloat();

        mEditFoodEntity.setQuantity(quantity);
        mEditFoodEntity.setFraction(fraction);

        mEditFoodEntity.setCalory(foodEntity.getCalory() * ratio);

        mEditFoodEntity.setCarbohydrate(foodEntity.getCarbohydrate() * ratio);
        mEditFoodEntity.setProtein(foodEntity.getProtein() * ratio);
        mEditFoodEntity.setFat(foodEntity.getFat() * ratio);
        mEditFoodEntity.setDietaryFiber(foodEntity.getDietaryFiber() * ratio);

        mEditFoodEntity.setAddedSugar(foodEntity.getAddedSugar() * ratio);

        mEditFoodEntity.setSugarAlcohol(foodEntity.getSugarAlcohol() * ratio);
        mEditFoodEntity.setSaturatedFat(foodEntity.getSaturatedFat() * ratio);
        mEditFoodEntity.setTransFat(foodEntity.getTransFat() * ratio);
        mEditFoodEntity.setPolyunsaturatedFat(foodEntity.getPolyunsaturatedFat() * ratio);
        mEditFoodEntity.setMonounsaturatedFat(foodEntity.getMonounsaturatedFat() * ratio);
        mEditFoodEntity.setCholesterol(foodEntity.getCholesterol() * ratio);
        mEditFoodEntity.setSodium(foodEntity.getSodium() * ratio);
        mEditFoodEntity.setPotassium(foodEntity.getPotassium() * ratio);
        mEditFoodEntity.setIron(foodEntity.getIron() * ratio);
        mEditFoodEntity.setCalcium(foodEntity.getCalcium() * ratio);

        mEditFoodEntity.setVitaminA(foodEntity.getVitaminA() * ratio);
        mEditFoodEntity.setVitaminC(foodEntity.getVitaminC() * ratio);
        mEditFoodEntity.setVitaminD(foodEntity.getVitaminD() * ratio);
        mEditFoodEntity.setNiacin(foodEntity.getNiacin() * ratio);

        // Re-totals the day so the progress values reflect the new amounts.
        loadTargetProgress();
    }

    /**
     * Switching units resets the quantity to the new unit's value, so the ratio becomes just the
     * unit's multiplier. Example: value 100 and multiplier 1 give ratio 1.
     */
    public void setUnit(SharedFoodUnit unit) {
        if (mEditFoodEntity == null || unit == null)
            return;

        // Compared by reference, so an equal but different object still resets the quantity.
        if (mFoodUnit == unit)
            return;

        mFoodUnit = unit;
        mEditFoodEntity.setUnit(unit.getUnit());

        setQuantity(mFoodUnit.getValue(), null);
    }

    /**
     * LiveData.observe must be called on the main thread, and the observer is removed when the
     * owner is destroyed.
     */
    public void observeTargetProgress(@NonNull LifecycleOwner owner, Observer<TargetProcessInfo> observer) {
        mTargetProcess.observe(owner, observer);
    }

    public void observeSrcFoodEntity(@NonNull LifecycleOwner owner, Observer<SharedFoodEntity> observer) {
        mSrcFoodEntity.observe(owner, observer);
    }

    public boolean isKjUnit() {
        return mIsKjUnit;
    }

    /**
     * Records the current quantity and fraction and marks the cache as pending.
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
     * Goes through setQuantity, so nutrients and progress are recomputed. It uses whatever values
     * are saved; if cacheQuantity never ran, those are 0 and null.
     */
    public void restoreCacheQuantity() {
        setQuantity(mCacheQuantity, mCacheQuantityFraction);
        clearQuantityCache();
    }

    public boolean isQuantityCached() {
        return mQuantityCached;
    }

    public void clearQuantityCache() {
        mQuantityCached = false;
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Ignored when the date string is empty or the type is null. The entry gets the type's stored
     * value and the date re-formatted as yyyy-MM-dd. The day's totals then reload, which can
     * change which target rule applies.
     */
    public void setDateAndType(String dateStr, FoodType foodType) {
        if (TextUtils.isEmpty(dateStr) || foodType == null)
            return;

        mDate = new Date(TimeUtil.getTimestamp(dateStr, "yyyy-MM-dd"));
        mFoodType = foodType;
        if (mEditFoodEntity != null) {
            mEditFoodEntity.setFtype(FoodType.getValue(getApplication(), mFoodType));
            mEditFoodEntity.setDate(TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
        }

        loadTargetProgress();
    }

    public String getFoodTypeName(@Nullable Context context) {
        return FoodType.getValueName(context, mFoodType);
    }

    public FoodType getFoodType() {
        return mFoodType;
    }

    /**
     * Set only by setInitFoodEntity and read back here for the caller.
     */
    public boolean isDisableDateModify() {
        return mDisableDateModify;
    }

    /**
     * Null until the shared record has loaded.
     */
    public List<SharedFoodUnit> getUnits() {
        SharedFoodEntity sharedFoodEntity = mSrcFoodEntity.getValue();
        if (sharedFoodEntity == null)
            return null;
        else
            return sharedFoodEntity.getUnitList();
    }

    /**
     * Parses the allergen text as comma-separated lang:name pairs and keeps the names for the
     * current app language. Example: "en:Milk,fr:Lait" with language en gives [Milk]. Returns null
     * when there is no allergen text or no language, and an empty list when nothing matches. Items
     * without a colon are skipped, and text after a second colon is dropped.
     */
    public List<String> getAllergenItems() {
        SharedFoodEntity sharedFoodEntity = mSrcFoodEntity.getValue();
        if (sharedFoodEntity == null || TextUtils.isEmpty(sharedFoodEntity.getAllergen()))
            return null;

        String lang = LanguageUIUtil.getInstance(getApplication()).getCurAppLanguageCode();

        if (TextUtils.isEmpty(lang))
            return null;

        String[] allergenList = sharedFoodEntity.getAllergen().split(",");

        List<String> list = new LinkedList<>();

        if (allergenList != null) {
            for (String item : allergenList) {
                if (!TextUtils.isEmpty(item)) {
                    String[] pair = item.split(":");
                    if (pair != null && pair.length >= 2) {
                        if (TextUtils.equals(lang, pair[0])) {
                            list.add(pair[1]);
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Null until the shared record has loaded.
     */
    public String getNutrGrade() {
        SharedFoodEntity sharedFoodEntity = mSrcFoodEntity.getValue();
        if (sharedFoodEntity == null)
            return null;

        return sharedFoodEntity.getGrade();
    }
}
