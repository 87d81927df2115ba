/*
 * Loads one day's food entries for a single meal type and turns them into nutrient totals, a
 * calorie target and macro shares for a detail screen. Callers first set the date and meal through
 * setFoodTypeAndDate or setFoodType, which post loadData onto a private background thread. That
 * task queries the database, sums every entry into a new FoodDetailInfos, publishes it through a
 * volatile field and then posts the raw list to LiveData. Observers of the list react to that post
 * and read totals, progress values, nutrient rows and JSON from the published snapshot, which
 * stays empty or zero until the first load finishes.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Application;
import android.content.Context;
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
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.google.gson.Gson;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * ViewModel whose loads all run one at a time, in the order they were posted, on its own
 * HandlerThread; results come back to the UI through a LiveData post.
 */
public class FoodTypeDetailViewModel extends AndroidViewModel {
    private final static String TAG = "FoodTypeDetailViewModel";
    private HandlerThread mAsyncHandlerThread;
    private Handler mAsyncHandler;
    private FoodDataEngine mFoodDataEngine;
    /**
     * Volatile because setters write it on the caller's thread while the load task reads it on the
     * handler thread; it stays today's date unless a non-empty date string is supplied.
     */
    private volatile Date mDate = new Date();
    /**
     * Meal whose entries are loaded; written by the setters and read by the background task, hence
     * volatile.
     */
    private volatile FoodType mFoodType = FoodType.BREAKFAST;
    /**
     * Holds the last list returned by the query, which may be null; it is written only by
     * postValue from the background task.
     */
    private MutableLiveData<List<FoodEntity>> mFoodList = new MutableLiveData<>();
    /**
     * UI-only toggle for the nutrient panel; it is never read by the load task.
     */
    private boolean mNutriExpanded = true;
    /**
     * Null until the first load completes, then replaced wholesale by each load, so readers always
     * see one complete snapshot.
     */
    private volatile FoodDetailInfos mFoodDetailInfos;

    public FoodTypeDetailViewModel(Application application) {
        super(application);
        // The thread is started here and stopped only in onCleared, so every load of this
        // ViewModel shares a single looper.
        mAsyncHandlerThread = new HandlerThread(TAG);
        mAsyncHandlerThread.start();
        mAsyncHandler = new Handler(mAsyncHandlerThread.getLooper());
        mFoodDataEngine = FoodDataEngine.getInstance(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages that are already due finish and drops later ones, so a load
        // that is still queued may not run once the ViewModel is cleared.
        mAsyncHandlerThread.quitSafely();
    }

    /**
     * Updates only the inputs that are valid and then always reloads, so a bad argument still
     * triggers a query using the previous value.
     */
    public void setFoodTypeAndDate(String dateStr, int foodTypeInt) {
        if (!TextUtils.isEmpty(dateStr)) {
            // The string is parsed with the same pattern loadData uses to format it back, so the
            // day round-trips.
            long time = TimeUtil.getTimestamp(dateStr, "yyyy-MM-dd");
            mDate = new Date(time);
        }
        FoodType[] foodTypeVals = FoodType.values();
        // foodTypeInt is an index into the enum's declaration order; a negative or too-large
        // index, e.g. -1, leaves the current meal unchanged.
        if (foodTypeInt >= 0 && foodTypeInt < foodTypeVals.length) {
            mFoodType = foodTypeVals[foodTypeInt];
        }
        LogUtil.i(TAG, "mFoodType : " + mFoodType + " mDate : " + mDate);
        loadData();
    }

    private void loadData() {
        Context context = getApplication();
        // Everything inside the lambda runs on the background handler thread; the only outputs are
        // the volatile snapshot and the LiveData post.
        mAsyncHandler.post(() -> {
            // Snapshots the volatile inputs once so that the query and the target calculation both
            // use the same date and meal, even if a setter changes them mid-run.
            final Date date = mDate;
            final FoodType foodType = mFoodType;
            final RoleInfo role = DataEngine.getInstance(context).getCurRole();
            // With no current role, both ids fall back to 0 and the query runs with those ids.
            final long userId = null != role ? role.getId() : 0;
            final long accountId = null != role ? role.getAccount_id() : 0;
            String foodTypeStr = FoodType.getValue(context, foodType);
            String timeDate = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
            LogUtil.i(TAG, "timeDate : " + timeDate + " foodTypeStr : " + foodTypeStr);
            // The same day string is passed as both range bounds, so only entries from that one
            // day are returned.
            List<FoodEntity> foodList = FoodDBUtil.getInstance(getApplication())
                    .getEntitiesByTimeAndType(userId, accountId, timeDate, timeDate, foodTypeStr);
            LogUtil.i(TAG, "entities : " + (null != foodList ? foodList.size() : 0));
            // A fresh object for each load, so totals never carry over from an earlier meal or
            // date.
            FoodDetailInfos foodDetailInfos = new FoodDetailInfos();
            if (null != foodList) {
                // Sums each nutrient over all entries for the meal; a null list leaves every total
                // at 0.
                for (FoodEntity foodEntity : foodList) {
                    //热量
                    foodDetailInfos.mTotalCalories += foodEntity.getCalory();
                    //碳水化合物
                    foodDetailInfos.mCarbsValue += foodEntity.getCarbohydrate();
                    //蛋白质
                    foodDetailInfos.mProteinValue += foodEntity.getProtein();
                    //脂肪
                    foodDetailInfos.mFatValue += foodEntity.getFat();
                    //饱和脂肪
                    foodDetailInfos.saturatedFat += foodEntity.getSaturatedFat();
                    //膳食纤维
                    foodDetailInfos.dietaryFiber += foodEntity.getDietaryFiber();
                    //添加糖
                    foodDetailInfos.addedSugar += foodEntity.getAddedSugar();
                    //糖醇
                    foodDetailInfos.sugarAlcohol += foodEntity.getSugarAlcohol();
                    //反式脂肪
                    foodDetailInfos.transFat += foodEntity.getTransFat();
                    //多不饱和脂肪
                    foodDetailInfos.polyunsaturatedFat += foodEntity.getPolyunsaturatedFat();
                    //单不饱和脂肪
                    foodDetailInfos.monounsaturatedFat += foodEntity.getMonounsaturatedFat();
                    //胆固醇
                    foodDetailInfos.cholesterol += foodEntity.getCholesterol();
                    //钠
                    foodDetailInfos.sodium += foodEntity.getSodium();
                    //钾
                    foodDetailInfos.potassium += foodEntity.getPotassium();
                    //铁
                    foodDetailInfos.iron += foodEntity.getIron();
                    //钙
                    foodDetailInfos.calcium += foodEntity.getCalcium();
                    //维生素A
                    foodDetailInfos.vitaminA += foodEntity.getVitaminA();
                    //维生素C
                    foodDetailInfos.vitaminC += foodEntity.getVitaminC();
                    //维生素D
                    foodDetailInfos.vitaminD += foodEntity.getVitaminD();
                    //烟酸
                    foodDetailInfos.niacin += foodEntity.getNiacin();
                }
            }
            // The role-specific target, its custom flag and the recommended value are read once
            // here and then combined by the branches below.
            boolean customized = mFoodDataEngine.getCaloriesTargetCustom(role);
            // Casting to int truncates a fractional target, e.g. 1999.8 becomes 1999.
            int caloriesTarget = (int) mFoodDataEngine.getCaloriesTarget(role);
            int recommendCalories = mFoodDataEngine.getRecommendCalories(role);
            // For today the live setting is used: the stored target, or the recommended value when
            // the target is not custom and is 0.
            if (TimeUtil.isSameDay(date, new Date())) {
                if (!customized && caloriesTarget == 0) {
                    caloriesTarget = recommendCalories;
                }
            } else if (null != foodList && !foodList.isEmpty()) {
                caloriesTarget = (int) foodList.get(0).getTargetValue();
            } else if (!customized && caloriesTarget == 0) {
                caloriesTarget = recommendCalories;
            }
            //设置目标热量
            float[] foodTypes = mFoodDataEngine.getFoodTypePercents(role);
            float breakfastPercent = (foodTypes != null && foodTypes.length >= 3) ? foodTypes[0] : 0;
            float lunchPercent = (foodTypes != null && foodTypes.length >= 3) ? foodTypes[1] : 0;
            float dinnerPercent = (foodTypes != null && foodTypes.length >= 3) ? foodTypes[2] : 0;
            // Snacks get whatever the first three fractions leave, clamped at 0; e.g. 0.3, 0.4 and
            // 0.2 leave about 0.1, while fractions summing past 1 give 0.
            float snacksPercent = (foodTypes != null && foodTypes.length >= 3) ? Math.max(0, 1 - dinnerPercent - lunchPercent - breakfastPercent) : 0;

            // A meal type matching none of the cases leaves mTargetCalories at its default 0.
            if (foodType != null) {
                switch (foodType) {
                    case BREAKFAST:
                        //早餐
                        foodDetailInfos.mTargetCalories = caloriesTarget * breakfastPercent;
                        break;
                    case LUNCH:
                        //午餐
                        foodDetailInfos.mTargetCalories = caloriesTarget * lunchPercent;
                        break;
                    case DINNER:
                        //晚餐
                        foodDetailInfos.mTargetCalories = caloriesTarget * dinnerPercent;
                        break;
                    case SNACKS:
                        //加餐
                        foodDetailInfos.mTargetCalories = caloriesTarget * snacksPercent;
                        break;
                }
            }
            // Shares are taken of the gram sum of carbs, protein and fat only; the sum > 0 guard
            // avoids dividing by zero when nothing was eaten.
            float sum = foodDetailInfos.mCarbsValue + foodDetailInfos.mProteinValue + foodDetailInfos.mFatValue;
            // Each share is rounded on its own, so the three may not add to 100; 1 g of each gives
            // 33 + 33 + 33 = 99.
            int carbsPro = (sum > 0) ? Math.round(foodDetailInfos.mCarbsValue / sum * 100) : 0;
            int proteinsPro = (sum > 0) ? Math.round(foodDetailInfos.mProteinValue / sum * 100) : 0;
            int fatPro = (sum > 0) ? Math.round(foodDetailInfos.mFatValue / sum * 100) : 0;
            foodDetailInfos.mCarbsPercent = carbsPro;
            foodDetailInfos.mProteinPercent = proteinsPro;
            foodDetailInfos.mFatPercent = fatPro;

            // The snapshot is published before the list is posted so that an observer woken by the
            // post already reads the matching totals through the getters.
            mFoodDetailInfos = foodDetailInfos;
            mFoodList.postValue(foodList);
        });
    }

    /**
     * Builds display rows from the latest snapshot, returning null until a load has finished or
     * when no context is given.
     */
    public List<AddFoodDetailViewModel.NutriItemInfo> getNutriList(Context context) {
        FoodDetailInfos foodDetailInfos = mFoodDetailInfos;
        if (context == null || null == foodDetailInfos) {
            return null;
        }
        List<AddFoodDetailViewModel.NutriItemInfo> nutriInfos = new LinkedList<>();

        //热量
        String thermal = context.getString(R.string.quantity_of_heat);
        String gCal = "Cal";
        // Calories are always formatted, even when 0, whereas every nutrient row below shows "-"
        // unless its total is positive.
        String calorie = DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.mTotalCalories) + " " + gCal;
        // Main rows pass 0xd81d1d1f for both the label and the value, while the nested item rows
        // below pass 0x731d1d1f instead.
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(thermal, 0xd81d1d1f, false, calorie, 0xd81d1d1f));

        //碳水化合物
        String carbohydrate = context.getString(R.string.Carbohydrates);
        String gUnit = "g";
        String noData = "-";
        String carbohydrateStr = foodDetailInfos.mCarbsValue > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.mCarbsValue) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(carbohydrate, 0xd81d1d1f, false, carbohydrateStr, 0xd81d1d1f));

        //膳食纤维(Dietary Fiber)
        String dietaryFiber = context.getString(R.string.dietary_fiber);
        String dietaryFiberStr = foodDetailInfos.dietaryFiber > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.dietaryFiber) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(dietaryFiber, 0x731d1d1f, false, dietaryFiberStr, 0x731d1d1f));

        //添加糖(Added suger)
        String addedSuger = context.getString(R.string.added_sugar);
        String addedSugerStr = foodDetailInfos.addedSugar > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.addedSugar) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(addedSuger, 0x731d1d1f, false, addedSugerStr, 0x731d1d1f));

        //糖醇(Sugar Alcohol)
        String sugarAlcohol = context.getString(R.string.sugar_alcohol);
        String sugarAlcoholStr = foodDetailInfos.sugarAlcohol > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.sugarAlcohol) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(sugarAlcohol, 0x731d1d1f, false, sugarAlcoholStr, 0x731d1d1f));

        //蛋白质
        String protein = context.getString(R.string.Proteins);
        String proteinStr = foodDetailInfos.mProteinValue > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.mProteinValue) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(protein, 0xd81d1d1f, false, proteinStr, 0xd81d1d1f));

        //脂肪
        String fat = context.getString(R.string.Fat);
        String fatStr = foodDetailInfos.mFatValue > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.mFatValue) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(fat, 0xd81d1d1f, false, fatStr, 0xd81d1d1f));

        //饱和脂肪 (Saturated Fat)
        String saturatedFat = context.getString(R.string.saturated_fat);
        // saturatedFat is summed in loadData over all entries, like the other nutrients shown
        // here.
        String saturatedFatStr = foodDetailInfos.saturatedFat > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.saturatedFat) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(saturatedFat, 0x731d1d1f, false, saturatedFatStr, 0x731d1d1f));

        //反式脂肪(Trans Fat)
        String transFat = context.getString(R.string.trans_fat);
        String transFatStr = foodDetailInfos.transFat > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.transFat) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(transFat, 0x731d1d1f, false, transFatStr, 0x731d1d1f));

        //多不饱和脂肪 (Polyunsaturated Fat)
        String polyunsaturatedFat = context.getString(R.string.polyunsaturated_fat);
        String polyunsaturatedFatStr = foodDetailInfos.polyunsaturatedFat > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.polyunsaturatedFat) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(polyunsaturatedFat, 0x731d1d1f, false, polyunsaturatedFatStr, 0x731d1d1f));

        //单不饱和脂肪 (Monounsaturated Fat)
        String monounsaturatedFat = context.getString(R.string.monounsaturated_fat);
        String monounsaturatedFatStr = foodDetailInfos.monounsaturatedFat > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.monounsaturatedFat) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(monounsaturatedFat, 0x731d1d1f, false, monounsaturatedFatStr, 0x731d1d1f));

        //胆固醇
        String cholesterol = context.getString(R.string.cholesterol);
        String cholesterolStr = foodDetailInfos.cholesterol > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.cholesterol) + " " + gUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(cholesterol, 0xd81d1d1f, false, cholesterolStr, 0xd81d1d1f));

        //钠
        String mgUnit = "mg";
        String mineral_sodium = context.getString(R.string.sodium);
        String sodiumStr = foodDetailInfos.sodium > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.sodium) + " " + mgUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(mineral_sodium, 0xd81d1d1f, false, sodiumStr, 0xd81d1d1f));

        //矿物质（Mineral substance）
        String mineralSubstance = context.getString(R.string.mineral_substance);
        // Heading row with an empty value and the flag true, unlike the item rows; it groups the
        // mineral rows that follow.
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(mineralSubstance, 0xd81d1d1f, true, "", 0xd81d1d1f));
        //钾
        String potassium = context.getString(R.string.potassium);
        String potassiumStr = foodDetailInfos.potassium > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.potassium) + " " + mgUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(potassium, 0x731d1d1f, false, potassiumStr, 0x731d1d1f));

        //铁
        String iron = context.getString(R.string.iron);
        String ironStr = foodDetailInfos.iron > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.iron) + " " + mgUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(iron, 0x731d1d1f, false, ironStr, 0x731d1d1f));

        //钙
        String calcium = context.getString(R.string.calcium);
        String calciumStr = foodDetailInfos.calcium > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.calcium) + " " + mgUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(calcium, 0x731d1d1f, false, calciumStr, 0x731d1d1f));

        //维生素（Vitamin）
        String vitaminUnit = "μg";
        String vitamin = context.getString(R.string.vitamin);
        // Second heading row, built the same way as the mineral heading, placed above the vitamin
        // rows.
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(vitamin, 0xd81d1d1f, true, "", 0xd81d1d1f));

        //维生素A
        String vitaminA = context.getString(R.string.vitamin_A);
        String vitaminAStr = foodDetailInfos.vitaminA > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.vitaminA) + " " + vitaminUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(vitaminA, 0x731d1d1f, false, vitaminAStr, 0x731d1d1f));

        //维生素C
        String vitaminC = context.getString(R.string.vitamin_C);
        String vitaminCStr = foodDetailInfos.vitaminC > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.vitaminC) + " " + vitaminUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(vitaminC, 0x731d1d1f, false, vitaminCStr, 0x731d1d1f));

        //维生素D
        String vitaminD = context.getString(R.string.vitamin_D);
        String vitaminDStr = foodDetailInfos.vitaminD > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.vitaminD) + " " + vitaminUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(vitaminD, 0x731d1d1f, false, vitaminDStr, 0x731d1d1f));

        //烟酸
        String vitaminPP = context.getString(R.string.niacin);
        String vitaminPPStr = foodDetailInfos.niacin > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(foodDetailInfos.niacin) + " " + vitaminUnit : noData;
        nutriInfos.add(new AddFoodDetailViewModel.NutriItemInfo(vitaminPP, 0x731d1d1f, false, vitaminPPStr, 0x731d1d1f));

        // Row order is fixed by the order of the add calls, so inserting a nutrient means placing
        // its add call where it should appear.
        return nutriInfos;
    }

    public boolean isNutriExpanded() {
        return mNutriExpanded;
    }

    /**
     * The flag lives in the ViewModel, so it survives configuration changes but is not stored
     * anywhere else.
     */
    public void switchNutriExpandState() {
        mNutriExpanded = !mNutriExpanded;
    }

    /**
     * The observer receives whatever loadData posted, which may be a null list when the query
     * returned null.
     */
    public void observeFoodList(LifecycleOwner owner, Observer<List<FoodEntity>> observer) {
        mFoodList.observe(owner, observer);
    }

    /**
     * This getter and those below read the volatile snapshot and return 0 before the first load
     * finishes.
     */
    public float getCalories() {
        return null == mFoodDetailInfos ? 0 : mFoodDetailInfos.mTotalCalories;
    }

    public float getTargetCalories() {
        return null == mFoodDetailInfos ? 0 : mFoodDetailInfos.mTargetCalories;
    }

    /**
     * Returns 0 to 100, the rounded carbohydrate share computed in loadData.
     */
    public int getCarbsProgress() {
        return null == mFoodDetailInfos ? 0 : mFoodDetailInfos.mCarbsPercent;
    }

    public float getCarbsValue() {
        return null == mFoodDetailInfos ? 0 : mFoodDetailInfos.mCarbsValue;
    }

    public int getProteinProgress() {
        return null == mFoodDetailInfos ? 0 : mFoodDetailInfos.mProteinPercent;
    }

    public float getProteinsValue() {
        return null == mFoodDetailInfos ? 0 : mFoodDetailInfos.mProteinValue;
    }

    public int getFatProgress() {
        return null == mFoodDetailInfos ? 0 : mFoodDetailInfos.mFatPercent;
    }

    public float getFatValue() {
        return null == mFoodDetailInfos ? 0 : mFoodDetailInfos.mFatValue;
    }

    /**
     * Returns the last posted value; right after a post from the background thread this can still
     * be the previous list.
     */
    public List<FoodEntity> getFoodList() {
        return mFoodList.getValue();
    }

    /**
     * True before any load has delivered a list, when the query returned null, and when it
     * returned no entries.
     */
    public boolean hasNoFood() {
        List<FoodEntity> foodList = getFoodList();
        return null == foodList || foodList.isEmpty();
    }

    public FoodType getFoodType() {
        return mFoodType;
    }

    /**
     * Re-runs the query for the current date and meal, e.g. after entries have been changed
     * elsewhere.
     */
    public void reloadData() {
        loadData();
    }


    public Date getDate() {
        return mDate;
    }

    public void setFoodType(FoodType foodType) {
        // Ignoring null and the current meal avoids a needless database query.
        if (null == foodType || foodType == mFoodType) {
            return;
        }
        mFoodType = foodType;
        reloadData();
    }

    /**
     * Serializes the current entry list with Gson; it returns null both when there are no entries
     * and when serialization throws.
     */
    public String getFoodsJson() {
        List<FoodEntity> entities = getFoodList();
        if (null == entities || entities.isEmpty()) {
            return null;
        }
        String res = null;
        try {
            Gson gson = new Gson();
            res = gson.toJson(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 营养元素详细数据
     */
    public static class FoodDetailInfos {
        //总热量
        public float mTotalCalories;
        //目标热量
        public float mTargetCalories;
        //碳水化合物
        public float mCarbsValue;
        /**
         * Rounded share of carbohydrate grams in the carbs, protein and fat total, 0 to 100; like
         * all fields here it defaults to 0.
         */
        public int mCarbsPercent;
        //蛋白质
        public float mProteinValue;
        /**
         * Protein share on the same 0 to 100 scale, computed the same way as the carbohydrate
         * share.
         */
        public int mProteinPercent;
        //脂肪
        public float mFatValue;
        /**
         * Fat share on the same 0 to 100 scale, also 0 when the three gram totals sum to 0.
         */
        public int mFatPercent;
        //膳食纤维
        public float dietaryFiber;
        //添加糖
        public float addedSugar;
        //糖醇
        public float sugarAlcohol;
        //饱和脂肪
        public float saturatedFat;
        //反式脂肪
        public float transFat;
        //多不饱和脂肪
        public float polyunsaturatedFat;
        //单不饱和脂肪
        public float monounsaturatedFat;
        //胆固醇
        public float cholesterol;
        //钠
        public float sodium;
        //钾
        public float potassium;
        //铁
        public float iron;
        //钙
        public float calcium;
        //维生素A
        public float vitaminA;
        //维生素C
        public float vitaminC;
        //维生素D
        public float vitaminD;
        //烟酸
        public float niacin;
    }
}
