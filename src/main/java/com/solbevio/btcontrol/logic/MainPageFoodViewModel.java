package com.solbevio.btcontrol.logic;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.sport.SportDataEngine;
import com.solbevio.code.sport.bean.SportRecordEntity;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;

import java.util.Date;
import java.util.List;

/**
 * Holds the numbers for the home-page food card. All loading runs on one private background
 * thread, and the result is published through LiveData.
 */
public class MainPageFoodViewModel extends AndroidViewModel {

    public static class FoodCardInfo {
        public float target;
        public float calories;
        /**
         * Calories burnt by sport on the day; the home card adds them to the target budget.
         */
        public float sportCalories;
        public boolean hasBoundScale;
    }

    private static final String TAG = "MainPageFoodViewModel";
    private FoodDataEngine mFoodDataEngine;
    /**
     * Starts with an empty card, so getData() returns a zero-filled object, not null, before the
     * first load completes.
     */
    private MutableLiveData<FoodCardInfo> mFoodCardInfo = new MutableLiveData<>(new FoodCardInfo());

    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    public MainPageFoodViewModel(@NonNull Application application) {
        super(application);
        mFoodDataEngine = FoodDataEngine.getInstance(application);

        // This is a dedicated looper thread, so repeated loadData() calls run one after another
        // and never on the main thread.
        mAsyncThread = new HandlerThread("MainPageFoodViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely() lets tasks that are already due finish, then stops the thread once the view
        // model is cleared.
        mAsyncThread.quitSafely();
    }

    public void loadData() {
        mAsyncHandler.post(() -> {
            RoleInfo role = DataEngine.getInstance(getApplication()).getCurRole();

            // target
            FoodCardInfo foodCardInfo = new FoodCardInfo();

            foodCardInfo.hasBoundScale = mFoodDataEngine.getBoundFoodScale(role) != null;

            boolean caloriesTargetCustom = mFoodDataEngine.getCaloriesTargetCustom(role);
            float caloriesTarget = mFoodDataEngine.getCaloriesTarget(role);
            int recommendCalories = mFoodDataEngine.getRecommendCalories(role);
            // Falls back to the recommended intake only when the user has no custom target and the
            // stored target is 0. A custom target of 0 is kept as 0.
            if (!caloriesTargetCustom && caloriesTarget == 0) {
                foodCardInfo.target = recommendCalories;
            } else {
                foodCardInfo.target = caloriesTarget;
            }

            // calories
            Date day = new Date();
            Date zeroTimeOfDay = TimeUtil.getZeroTimeOfDay(day);
            Date endTimeOfDay = TimeUtil.getEndTimeOfDay(day);
            // With no current role, calories keeps its default of 0.
            if (role != null) {
                List<FoodEntity> foodEntityList = FoodDBUtil.getInstance(getApplication())
                        .getEntitiesByTime(role.getId(), role.getAccount_id(),
                                TimeUtil.formatDateTime(zeroTimeOfDay, "yyyy-MM-dd"),
                                TimeUtil.formatDateTime(endTimeOfDay, "yyyy-MM-dd"));
                float calories = 0;
                if (foodEntityList != null) {
                    for (FoodEntity foodEntity : foodEntityList) {
                        calories += foodEntity.getCalory();
                    }
                }
                foodCardInfo.calories = calories;

                // sport calories of the day, summed as FoodDataEngine sums them for the week strip
                List<SportRecordEntity> sportList = SportDataEngine.getInstance(getApplication())
                        .getSportRecordsSync(role.getId(), role.getAccount_id(),
                                TimeUtil.formatDateTime(zeroTimeOfDay, "yyyy-MM-dd"));
                float sportCalories = 0;
                if (sportList != null) {
                    for (SportRecordEntity sportRecordEntity : sportList) {
                        sportCalories += sportRecordEntity.getCalory();
                    }
                }
                foodCardInfo.sportCalories = sportCalories;
            }

            // postValue() is required because this runs on the background thread, not the main
            // thread.
            mFoodCardInfo.postValue(foodCardInfo);
        });
    }

    public void observeData(LifecycleOwner lifecycleOwner, Observer<FoodCardInfo> observer) {
        mFoodCardInfo.observe(lifecycleOwner, observer);
    }

    public FoodCardInfo getData() {
        return mFoodCardInfo.getValue();
    }
}
