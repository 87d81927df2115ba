/*
 * Holds the editable list of recognised foods for the photo recognition screen, along with the
 * meal date and type they will be saved under. setInitFoodList turns the recognition JSON into
 * FoodEntity records. Each record is stamped with the default date, the meal type for the current
 * time, the role's ids and a calories target. addFoodData and deleteFood change the same list and
 * post needRefresh so the screen redraws. The total and macro getters recompute from the list on
 * every call, and submitData stamps the chosen date and type on every entry before handing the
 * whole list to FoodDataEngine.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.code.ai.bean.AiChatResponseBean;
import com.solbevio.code.ai.bean.AiChatResponseFood;
import com.solbevio.code.ai.bean.AiRecognizeFoodsRespBean;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FoodAIIdentifyViewModel extends AndroidViewModel {
    private static final String TAG = "FoodAIIdentifyViewModel";
    private Context context;
    private String imageUrl;
    /**
     * Read once from preferences in the constructor, so a unit change made elsewhere is not picked
     * up while this instance lives.
     */
    private volatile boolean mIsKjUnit = false;
    /**
     * Only ever posted as true; the screen redraws on each posted value.
     */
    private MutableLiveData<Boolean> needRefresh = new MutableLiveData<>(false);
    /**
     * The screen's adapter is built on the list returned by getFoodList, so changes must go
     * through this class to be followed by a refresh.
     */
    private List<FoodEntity> foodList = new ArrayList<>();
    private FoodDataEngine foodDataEngine;
    private String mCurrentDate;
    private FoodType mFoodType;
    private RoleInfo roleInfo;

    public FoodAIIdentifyViewModel(@NonNull Application application) {
        super(application);
        context = getApplication();
        foodDataEngine = FoodDataEngine.getInstance(context);
        // These defaults hold until the dialog changes them: today's date as yyyy-MM-dd and the
        // meal type for the current time of day.
        mCurrentDate = TimeUtil.getCurDate("yyyy-MM-dd");
        mFoodType = FoodType.getCurrentTimeType();
        // The current role supplies the ids and the calories target stamped on each recognised
        // food.
        roleInfo = DataEngine.getInstance(context).getCurRole();
        loadKjUnitEnableState();
    }

    public void observeRefresh(LifecycleOwner owner, Observer<Boolean> observer) {
        needRefresh.observe(owner, observer);
    }

    private void loadKjUnitEnableState() {
        mIsKjUnit = PrefsUtil.CALORIES_UNIT_KJ.equals(PrefsUtil.getInstance(getApplication()).getCaloriesUnit());
    }

    public boolean isKjUnit() {
        return mIsKjUnit;
    }

    public void setCurrentDate(String curDate) {
        this.mCurrentDate = curDate;
    }

    public String getCurrentDate() {
        return mCurrentDate;
    }

    public void setFoodType(FoodType foodType) {
        this.mFoodType = foodType;
    }

    public FoodType getFoodType() {
        return mFoodType;
    }

    public void setInitFoodList(String json) {
        List<FoodEntity> dataList = new ArrayList<>();
        try {
            AiChatResponseBean responseBean = new Gson().fromJson(json, AiChatResponseBean.class);
            // 先获取目标设置，手动设置的，直接使用，若非手动设置，则使用默认目标值
            boolean targetCustom = foodDataEngine.getCaloriesTargetCustom(roleInfo);
            int target = (int) foodDataEngine.getCaloriesTarget(roleInfo);
            int recommendCalories = foodDataEngine.getRecommendCalories(roleInfo);
            // A custom target is used as is, even when zero. An uncustomised zero target falls
            // back to the recommendation: custom false, target 0 and recommend 1800 give 1800,
            // while target 1500 gives 1500.
            long targetValue = !targetCustom && target == 0 ? recommendCalories : target;

            // Only the first record is checked for foods, but every record's foods are converted
            // below.
            if (responseBean != null && responseBean.getDietData() != null &&
                    responseBean.getDietData().getRecords() != null &&
                    !responseBean.getDietData().getRecords().isEmpty() &&
                    responseBean.getDietData().getRecords().get(0).getFoods() != null &&
                    !responseBean.getDietData().getRecords().get(0).getFoods().isEmpty()) {
                List<AiRecognizeFoodsRespBean.DTO> recordsList = responseBean.getDietData().getRecords();
                for (AiRecognizeFoodsRespBean.DTO dtoFoodsBean : recordsList) {
                    List<AiChatResponseFood> foodList = dtoFoodsBean.getFoods();
                    for (AiChatResponseFood json_foods : foodList) {
                        // Source values other than 1 and 2 are stored as 0, so a source of 5
                        // becomes 0.
                        int source = json_foods.getSource() == 1 || json_foods.getSource() == 2 ? json_foods.getSource() : 0;
                        FoodEntity foodEntity = new FoodEntity();
                        foodEntity.setName(json_foods.getName());
                        foodEntity.setCarbohydrate(json_foods.getCarbohydrate());
                        foodEntity.setQuantity(json_foods.getQuantity());
                        foodEntity.setFat(json_foods.getFat());
                        foodEntity.setSource(source);
                        foodEntity.setProtein(json_foods.getProtein());
                        foodEntity.setUnit(json_foods.getUnit());
                        foodEntity.setCalory(json_foods.getCalorie());

                        // The date and meal type stamped here are the ones current at parse time;
                        // submitData overwrites them with whatever the user picked last.
                        foodEntity.setDate(mCurrentDate);
                        foodEntity.setFtype(FoodType.getValue(context, mFoodType));
                        foodEntity.setUploadTime(TimeUtil.getCurDateAndTime());
                        foodEntity.setTargetValue(targetValue);
                        foodEntity.setRoleId(roleInfo.getId());
                        foodEntity.setAccountId(roleInfo.getAccount_id());
                        dataList.add(foodEntity);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        // This runs even after an exception, so foods converted before the error are kept; they
        // are appended to whatever the list already holds.
        foodList.addAll(dataList);
    }

    public void deleteFood(int pos) {
        // Out-of-range positions, including -1, are ignored and post no refresh.
        if (foodList != null && !foodList.isEmpty() && pos > -1 && pos < foodList.size()) {
            foodList.remove(pos);
            // postValue hands the change to the main thread, so the screen redraws after this call
            // returns, not during it.
            needRefresh.postValue(true);
        }
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getKj() {
        // Derived from the calorie total, so it always stays in step with getCalories.
        return FoodDataEngine.kcalToKJ(getCalories());
    }

    /**
     * Sums each food's stored calorie value; an empty list gives 0.
     */
    public float getCalories() {
        float calories = 0;
        if (foodList != null && !foodList.isEmpty()) {
            for (FoodEntity bean : foodList) {
                calories += bean.getCalory();
            }
        }
        return calories;
    }

    /**
     * This is the share of carbohydrate in the summed grams of carbohydrate, protein and fat,
     * rounded: carbs 30 g, protein 10 g and fat 10 g give 30/50, which is 60. With no grams at all
     * it stays 0 instead of dividing by zero, and each of the three shares is rounded on its own.
     */
    public int getCarbsPercent() {
        int percent = 0;
        float carbsValue = 0, allValue = 0;
        if (foodList != null && !foodList.isEmpty()) {
            for (FoodEntity bean : foodList) {
                carbsValue += bean.getCarbohydrate();
                allValue += bean.getCarbohydrate() + bean.getProtein() + bean.getFat();
            }
        }
        if (allValue > 0) {
            percent = Math.round(carbsValue / allValue * 100);
        }
        return percent;
    }

    public float getCarbsValue() {
        float carbsValue = 0;
        if (foodList != null && !foodList.isEmpty()) {
            for (FoodEntity bean : foodList) {
                carbsValue += bean.getCarbohydrate();
            }
        }
        return carbsValue;
    }

    /**
     * Same share calculation as getCarbsPercent but for protein; the 30/10/10 gram example gives
     * 20.
     */
    public int getProteinPercent() {
        int percent = 0;
        float value = 0, allValue = 0;
        if (foodList != null && !foodList.isEmpty()) {
            for (FoodEntity bean : foodList) {
                value += bean.getProtein();
                allValue += bean.getCarbohydrate() + bean.getProtein() + bean.getFat();
            }
        }
        if (allValue > 0) {
            percent = Math.round(value / allValue * 100);
        }
        return percent;
    }

    public float getProteinValue() {
        float value = 0;
        if (foodList != null && !foodList.isEmpty()) {
            for (FoodEntity bean : foodList) {
                value += bean.getProtein();
            }
        }
        return value;
    }

    /**
     * Same share calculation for fat; with 30/10/10 grams this gives 20.
     */
    public int getFatPercent() {
        int percent = 0;
        float value = 0, allValue = 0;
        if (foodList != null && !foodList.isEmpty()) {
            for (FoodEntity bean : foodList) {
                value += bean.getFat();
                allValue += bean.getCarbohydrate() + bean.getProtein() + bean.getFat();
            }
        }
        if (allValue > 0) {
            percent = Math.round(value / allValue * 100);
        }
        return percent;
    }

    public float getFatValue() {
        float value = 0;
        if (foodList != null && !foodList.isEmpty()) {
            for (FoodEntity bean : foodList) {
                value += bean.getFat();
            }
        }
        return value;
    }

    /**
     * 添加食物数据源
     */
    public void addFoodData(List<FoodEntity> foodEntityList) {
        // A null or empty list is ignored; entries are appended without checking for foods already
        // present.
        if (foodEntityList != null && !foodEntityList.isEmpty()) {
            foodList.addAll(foodEntityList);
            needRefresh.postValue(true);
        }
    }

    public List<FoodEntity> getFoodList() {
        return foodList;
    }

    public void submitData() {
        if (foodList == null || foodList.isEmpty()) {
            return;
        }
        // Every entry, including ones added from other screens, is stamped with the date and meal
        // type chosen last, so the whole list is saved as one meal.
        for (FoodEntity entity : foodList) {
            entity.setDate(mCurrentDate);
            entity.setFtype(FoodType.getValue(context, mFoodType));
        }
        // The whole list is handed over in one call and is not cleared here afterwards.
        foodDataEngine.createFoodData(foodList);
    }

}
