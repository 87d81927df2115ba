/*
 * Backs a screen that edits one logged food entry: it keeps the entry as passed in, an editable
 * clone of it, and a base copy whose nutrient amounts match one known quantity. Changing the
 * quantity or unit rescales every nutrient of the clone from that base copy. Database lookups and
 * daily-target arithmetic run on a private HandlerThread and reach the UI only through two
 * LiveData values. setInitFoodEntity must be called first, because it posts the task that fills
 * the base copy, and setQuantity and setUnit do nothing until that task has run. Fields marked
 * volatile are written on the main thread and read by the posted tasks.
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
import com.solbevio.btcontrol.nutriscale.dataengine.LocalFoodDataEngine;
import com.solbevio.btcontrol.nutriscale.utils.FoodUnitConvertUtils;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.engine.DataEngine;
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
 * Lives as long as its ViewModel scope, so the edit state, the expand toggle and the quantity
 * snapshot survive configuration changes; the background thread it starts is stopped in onCleared.
 */
public class EditFoodDetailViewModel extends AndroidViewModel {

    private static final String TAG = "EditFoodDetailViewModel";
    /**
     * The entry exactly as handed to setInitFoodEntity. Only its source food id and, as a
     * fallback, its fields are read, so edits never reach it.
     */
    private volatile FoodEntity mSrcEntity;
    /**
     * Working clone that every setter changes and every getter reads; the caller gets it back from
     * getFoodEntity to save the edit.
     */
    private volatile FoodEntity mEditFoodEntity;
    /**
     * Receives the food record that the entry came from, or one built from the entry itself, once
     * the background lookup finishes.
     */
    private MutableLiveData<LocalFoodEntity> mSrcFoodEntity = new MutableLiveData<>();

    private boolean mNutriExpanded = true;

    private volatile Date mDate = new Date();
    private volatile FoodType mFoodType = FoodType.BREAKFAST;
    /**
     * Starts with an empty TargetProcessInfo, so the progress getters return 0 before the first
     * computation instead of needing a null value.
     */
    private MutableLiveData<TargetProcessInfo> mTargetProcess = new MutableLiveData<>(new TargetProcessInfo());
    private volatile boolean mIsKjUnit = false;

    /**
     * Snapshot taken by cacheQuantity and put back by restoreCacheQuantity; mQuantityCached only
     * says whether a snapshot is waiting.
     */
    private float mCacheQuantity;
    private String mCacheQuantityFraction;
    private boolean mQuantityCached = false;

    /**
     * Reference amount for scaling. Its nutrients belong to its own quantity and unit, and
     * setQuantity multiplies them by the ratio of the requested quantity to that quantity. Stays
     * null until loadLocalFoodEntity's task has run.
     */
    private volatile LocalFoodEntity mQuantityBaseFoodEntity;


    private FoodDataEngine mFoodDataEngine;
    private LocalFoodDataEngine mLocalFoodDataEngine;

    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    /**
     * Entries held outside the database (the caller's list) that still count toward the day's
     * totals when their date matches mDate.
     */
    private volatile List<FoodEntity> mFoodCartExtraList;

    public EditFoodDetailViewModel(Application application) {
        super(application);
        mFoodDataEngine = FoodDataEngine.getInstance(getApplication());
        mLocalFoodDataEngine = LocalFoodDataEngine.getInstance(getApplication());

        // One thread for all background work, so posted tasks run one at a time and in the order
        // they were posted; the base copy is therefore ready before any later posted progress task
        // reads state.
        mAsyncThread = new HandlerThread(TAG);
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages already due finish and then stops the looper; anything posted
        // after this is not run.
        mAsyncThread.quitSafely();
    }


    /**
     * A stored calorie-unit preference of 1 selects kilojoules; any other value keeps
     * kilocalories. Runs on the background thread so the read stays off the main thread.
     */
    private void loadKjUnitEnableState() {
        mIsKjUnit = PrefsUtil.CALORIES_UNIT_KJ.equals(PrefsUtil.getInstance(getApplication()).getCaloriesUnit());
    }

    public LocalFoodEntity getSrcFoodEntity() {
        return mSrcFoodEntity.getValue();
    }

    /**
     * Captures the current entries into locals before posting, so the task works on the pair that
     * was set when it was scheduled even if the fields change before it runs.
     */
    private void loadLocalFoodEntity() {
        FoodEntity srcEntity = mSrcEntity;
        FoodEntity editFoodEntity = mEditFoodEntity;
        // A missing source entity, or one with no positive source id, skips the lookup and goes
        // straight to the fallback built from the entry's own fields.
        long foodId = srcEntity != null ? srcEntity.getSourceFoodId() : 0;
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "foodId : " + foodId);
            LocalFoodEntity localFoodEntity = null;
            if (foodId > 0) {
                localFoodEntity = mLocalFoodDataEngine.getEntityById(foodId);
                // When the source food record exists, its image URL replaces the clone's image, so
                // the screen shows the record's current picture.
                if (localFoodEntity != null && editFoodEntity != null) {
                    editFoodEntity.setImg(localFoodEntity.getImageUrl());
                }
            }
            // With no stored record, a LocalFoodEntity is assembled from the entry's nutrients, so
            // the base quantity is the entry's own quantity. The upload time fills both time slots
            // and the other numeric slots are set to 0.
            if (localFoodEntity == null && srcEntity != null) {
                localFoodEntity = new LocalFoodEntity(
                        0,
                        0,
                        srcEntity.getAccountId(),
                        srcEntity.getName(),
                        srcEntity.getQuantity(),
                        srcEntity.getUnit(),
                        srcEntity.getCalory(),
                        srcEntity.getCarbohydrate(),
                        srcEntity.getFat(),
                        srcEntity.getProtein(),
                        srcEntity.getImg(),
                        srcEntity.getUploadTime(),
                        srcEntity.getUploadTime(),
                        0,
                        srcEntity.getDietaryFiber(),
                        srcEntity.getAddedSugar(),
                        srcEntity.getSugarAlcohol(),
                        srcEntity.getSaturatedFat(),
                        srcEntity.getTransFat(),
                        srcEntity.getPolyunsaturatedFat(),
                        srcEntity.getMonounsaturatedFat(),
                        srcEntity.getCholesterol(),
                        srcEntity.getSodium(),
                        srcEntity.getPotassium(),
                        srcEntity.getIron(),
                        srcEntity.getCalcium(),
                        srcEntity.getVitaminA(),
                        srcEntity.getVitaminC(),
                        srcEntity.getVitaminD(),
                        srcEntity.getNiacin(),
                        srcEntity.getFraction()
                );
            }
            LogUtil.i(TAG, "localFoodEntity : " + localFoodEntity);
            loadKjUnitEnableState();
            if (localFoodEntity != null) {
                // Clones the record so that setUnit, which rewrites the base copy's unit and
                // quantity, leaves the object posted to mSrcFoodEntity unchanged.
                mQuantityBaseFoodEntity = localFoodEntity.cloneEntity();
            }
            // postValue hands the result to the main thread; observers get null when there was
            // neither a record nor a source entity.
            mSrcFoodEntity.postValue(localFoodEntity);
        });
    }

    /**
     * Entry point for the screen. It stores the extra list and the date-lock flag, clones the
     * entry and takes its date and meal type, then starts both background loads. A null entry
     * keeps the earlier date and type and leaves the clone as it was.
     */
    public void setInitFoodEntity(FoodEntity foodEntity, ArrayList<FoodEntity> cacheList, boolean disableDateModify) {
        mFoodCartExtraList = cacheList;
        mDisableDateModify = disableDateModify;
        mSrcEntity = foodEntity;
        if (foodEntity != null) {
            mEditFoodEntity = foodEntity.cloneEntity();
        }
        if (foodEntity != null) {
            // The entry's date string is parsed with the yyyy-MM-dd pattern, the same pattern
            // setDateAndType and the progress query use.
            mDate = new Date(TimeUtil.getTimestamp(foodEntity.getDate(), "yyyy-MM-dd"));
            mFoodType = FoodType.getEnumValue(foodEntity.getFtype());
        }
        loadLocalFoodEntity();
        loadTargetProgress();
    }

    /**
     * Recomputes how far the day's intake goes toward the calorie and macro targets, with the
     * edited entry included at its current values. It is called after every change to quantity,
     * unit or date.
     */
    private void loadTargetProgress() {
        FoodEntity foodEntity = mEditFoodEntity;
        List<FoodEntity> cacheList = mFoodCartExtraList;
        mAsyncHandler.post(() -> {
            // mDate is read inside the task rather than captured, so the task uses the latest date
            // set before it runs.
            if (mDate != null) {
                RoleInfo role = DataEngine.getInstance(getApplication()).getCurRole();
                if (role != null) {
                    float caloriesSum = 0;
                    float carbsSum = 0;
                    float proteinSum = 0;
                    float fatSum = 0;
                    long currentFoodId = foodEntity != null ? foodEntity.get_id() : 0;
                    // Loads the current role's entries for the single day mDate, since start and
                    // end are the same date.
                    List<FoodEntity> dbCacheList = FoodDBUtil.getInstance(getApplication()).getEntitiesByTime(role.getId(), role.getAccount_id(), TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"), TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
                    if (dbCacheList != null) {
                        for (int i = 0; i < dbCacheList.size(); i++) {
                            FoodEntity entity = dbCacheList.get(i);
                            // The stored copy of the entry being edited is skipped so it is not
                            // counted twice; the clone is added below with its edited values
                            // instead.
                            if (currentFoodId != entity.get_id()) {
                                caloriesSum += entity.getCalory();
                                carbsSum += entity.getCarbohydrate();
                                proteinSum += entity.getProtein();
                                fatSum += entity.getFat();
                            }
                        }
                    }
                    if (foodEntity != null) {
                        caloriesSum += foodEntity.getCalory();
                        carbsSum += foodEntity.getCarbohydrate();
                        proteinSum += foodEntity.getProtein();
                        fatSum += foodEntity.getFat();
                    }
                    if (cacheList != null) {
                        for (FoodEntity entity : cacheList) {
                            // Items in the extra list count only when they fall on the same day as
                            // mDate; the others are skipped.
                            if (!TimeUtil.isSameDay(mDate, new Date(TimeUtil.getTimestamp(entity.getDate(), "yyyy-MM-dd")))) {
                                continue;
                            }
                            caloriesSum += entity.getCalory();
                            carbsSum += entity.getCarbohydrate();
                            proteinSum += entity.getProtein();
                            fatSum += entity.getFat();

                        }
                    }
                    boolean customized = mFoodDataEngine.getCaloriesTargetCustom(role);
                    int caloriesTarget = (int) mFoodDataEngine.getCaloriesTarget(role);
                    int recommendCalories = mFoodDataEngine.getRecommendCalories(role);
                    // For today, the stored target is used, and the recommended value is used only
                    // when the target is not custom and is 0. For another day, the target saved on
                    // that day's first stored entry comes first, and the same fallback applies
                    // only when the day has no stored entries.
                    if (TimeUtil.isSameDay(mDate, new Date())) {
                        if (!customized && caloriesTarget == 0) {
                            caloriesTarget = recommendCalories;
                        }
                    } else {
                        if (dbCacheList != null && !dbCacheList.isEmpty()) {
                            caloriesTarget = (int) dbCacheList.get(0).getTargetValue();
                        } else if (!customized && caloriesTarget == 0) {
                            caloriesTarget = recommendCalories;
                        }
                    }
                    // Percent of the calorie target, capped at 100, or -1 when the target is 0 or
                    // less. Example: 1500 consumed against 2000 gives 75; 2500 against 2000 gives
                    // 125, clamped to 100.
                    int caloriesProcess = caloriesTarget > 0 ? (int) Math.min((caloriesSum / caloriesTarget) * 100, 100) : -1;

                    // The list is read by position: index 0 is the carbohydrate standard, 1 fat
                    // and 2 protein. Non-positive standards become 0, which leads to the -1 result
                    // below.
                    List<Float> threeNrList = FoodDataEngine.getThreeNrStandard(caloriesTarget, PrefsUtil.getInstance(getApplication()).getThreeNrStandard());
                    float carbsDefStandard = threeNrList.get(0) > 0 ? threeNrList.get(0) : 0;
                    float proteinDefStandard = threeNrList.get(2) > 0 ? threeNrList.get(2) : 0;
                    float fatDefStandard = threeNrList.get(1) > 0 ? threeNrList.get(1) : 0;


                    // When the standard is 0, the expression gives -1 and Math.min keeps it, so -1
                    // means there is no standard to compare against. Otherwise, for example, 90 g
                    // against 180 g gives 50.
                    int carbsProcess = Math.min((int) (carbsDefStandard > 0 ? (carbsSum / carbsDefStandard) * 100 : -1), 100);
                    int proteinProcess = Math.min((int) (proteinDefStandard > 0 ? (proteinSum / proteinDefStandard) * 100 : -1), 100);
                    int fatProcess = Math.min((int) (fatDefStandard > 0 ? (fatSum / fatDefStandard) * 100 : -1), 100);
                    mTargetProcess.postValue(new TargetProcessInfo(
                            caloriesProcess, carbsProcess, proteinProcess, fatProcess
                    ));
                }
            }
        });
    }


    /**
     * Flips the nutrient list between expanded and collapsed. The value sits in the ViewModel so
     * it survives recreation of the screen.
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

    public String getFoodImg() {
        if (mEditFoodEntity != null) {
            return mEditFoodEntity.getImg();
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
        return 0;
    }

    /**
     * Converts the clone's calories with FoodDataEngine.kcalToKJ; it returns whatever that
     * conversion gives for 0 when no entry is set.
     */
    public float getKj() {
        return FoodDataEngine.kcalToKJ(getCalories());
    }

    /**
     * Share of carbohydrate grams among carbohydrate, protein and fat, not share of energy.
     * Example: 30 g carbs, 10 g protein, 10 g fat gives round(30/50*100) = 60. Each macro is
     * rounded on its own, so the three percentages can total 99 or 101. A zero total gives 0.
     */
    public int getCarbsPercent() {
        if (mEditFoodEntity == null) {
            return 0;
        }
        float total = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        int percent = 0;
        if (total > 0) {
            percent = Math.round(mEditFoodEntity.getCarbohydrate() / total * 100);
        }
        return percent;
    }

    public float getCarbsValue() {
        if (mEditFoodEntity == null) {
            return 0;
        }
        return mEditFoodEntity.getCarbohydrate();
    }

    /**
     * Same grams-based share as getCarbsPercent, taken for protein; 30/10/10 grams gives 20.
     */
    public int getProteinPercent() {
        if (mEditFoodEntity == null) {
            return 0;
        }
        float total = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        int percent = 0;
        if (total > 0) {
            percent = Math.round(mEditFoodEntity.getProtein() / total * 100);
        }
        return percent;
    }

    public float getProteinValue() {
        if (mEditFoodEntity == null) {
            return 0;
        }
        return mEditFoodEntity.getProtein();
    }

    /**
     * Same grams-based share, taken for fat; 0 when the three macros add up to 0.
     */
    public int getFatPercent() {
        if (mEditFoodEntity == null) {
            return 0;
        }
        float total = mEditFoodEntity.getCarbohydrate() + mEditFoodEntity.getProtein() + mEditFoodEntity.getFat();
        int percent = 0;
        if (total > 0) {
            percent = Math.round(mEditFoodEntity.getFat() / total * 100);
        }
        return percent;
    }

    public float getFatValue() {
        if (mEditFoodEntity == null) {
            return 0;
        }
        return mEditFoodEntity.getFat();
    }

    /**
     * Reads the last posted progress. Before any background computation finishes it is 0, and
     * after one it can be -1 when there is no target.
     */
    public int getCaloryTargetProgress() {
        TargetProcessInfo processInfo = mTargetProcess.getValue();
        int progress = 0;
        if (processInfo != null) {
            progress = processInfo.caloriesProcess;
        }
        return progress;
    }

    public int getCarbsTargetProgress() {
        TargetProcessInfo processInfo = mTargetProcess.getValue();
        int progress = 0;
        if (processInfo != null) {
            progress = processInfo.carbsProcess;
        }
        return progress;
    }

    public int getProteinTargetProgress() {
        TargetProcessInfo processInfo = mTargetProcess.getValue();
        int progress = 0;
        if (processInfo != null) {
            progress = processInfo.proteinProcess;
        }
        return progress;
    }

    public int getFatTargetProgress() {
        TargetProcessInfo processInfo = mTargetProcess.getValue();
        int progress = 0;
        if (processInfo != null) {
            progress = processInfo.fatProcess;
        }
        return progress;
    }

    /**
     * Builds the rows of the nutrient table in display order. Mineral and vitamin rows are headers
     * with isSubTitle true and an empty value. Returns null when the context or the edited entry
     * is missing.
     */
    public List<NutriItemInfo> getNutriList(Context context) {
        if (context != null && mEditFoodEntity != null) {
            // Color ints: 0xD81D1D1F for main rows and present values, 0x731D1D1F for secondary rows and empty values
            List<NutriItemInfo> list = new LinkedList<>();
            String name = context.getString(R.string.quantity_of_heat);
            // Calories are always printed as a number, even 0, and only dimmed then. The other
            // rows print "-" for values of 0 or less.
            String value = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCalory()) + " Cal";
            int valueColor = 0x731D1D1F;
            if (mEditFoodEntity.getCalory() > 0) {
                valueColor = 0xD81D1D1F;
            }
            NutriItemInfo calNutriInfo = new NutriItemInfo(name, 0xD81D1D1F, false, value, valueColor);
            list.add(calNutriInfo);

            String carboName = context.getString(R.string.Carbohydrates);
            String carboValue = "-";
            // Main rows (carbohydrate, protein, fat, cholesterol, sodium) keep the strong value
            // color even when they show "-". Secondary rows start dimmed and stay dimmed whether
            // or not a value is present.
            int carboValueColor = 0xD81D1D1F;
            if (mEditFoodEntity.getCarbohydrate() > 0) {
                carboValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCarbohydrate()) + " g";
            }
            NutriItemInfo carboNutriInfo = new NutriItemInfo(carboName, 0xD81D1D1F, false, carboValue, carboValueColor);
            list.add(carboNutriInfo);

            String dietaryFiberName = context.getString(R.string.dietary_fiber);
            String dietaryFiberValue = "-";
            int dietaryFiberColor = 0x731D1D1F;
            if (mEditFoodEntity.getDietaryFiber() > 0) {
                dietaryFiberValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getDietaryFiber()) + " g";
            }
            NutriItemInfo dietaryFiberNutriInfo = new NutriItemInfo(dietaryFiberName, 0x731D1D1F, false, dietaryFiberValue, dietaryFiberColor);
            list.add(dietaryFiberNutriInfo);

            String addedSugarName = context.getString(R.string.added_sugar);
            String addedSugarValue = "-";
            int addedSugarColor = 0x731D1D1F;
            if (mEditFoodEntity.getAddedSugar() > 0) {
                addedSugarValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getAddedSugar()) + " g";
            }
            NutriItemInfo addedSugarNutriInfo = new NutriItemInfo(addedSugarName, 0x731D1D1F, false, addedSugarValue, addedSugarColor);
            list.add(addedSugarNutriInfo);

            String sugarAlcoholName = context.getString(R.string.sugar_alcohol);
            String sugarAlcoholValue = "-";
            int sugarAlcoholColor = 0x731D1D1F;
            if (mEditFoodEntity.getSugarAlcohol() > 0) {
                sugarAlcoholValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSugarAlcohol()) + " g";
            }
            NutriItemInfo sugarAlcoholNutriInfo = new NutriItemInfo(sugarAlcoholName, 0x731D1D1F, false, sugarAlcoholValue, sugarAlcoholColor);
            list.add(sugarAlcoholNutriInfo);

            String proteinName = context.getString(R.string.Proteins);
            String proteinValue = "-";
            int proteinColor = 0xD81D1D1F;
            if (mEditFoodEntity.getProtein() > 0) {
                proteinValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getProtein()) + " g";
            }
            NutriItemInfo proteinInfo = new NutriItemInfo(proteinName, 0xD81D1D1F, false, proteinValue, proteinColor);
            list.add(proteinInfo);

            String fatName = context.getString(R.string.Fat);
            String fatValue = "-";
            int fatColor = 0xD81D1D1F;
            if (mEditFoodEntity.getFat() > 0) {
                fatValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getFat()) + " g";
            }
            NutriItemInfo fatNutriInfo = new NutriItemInfo(fatName, 0xD81D1D1F, false, fatValue, fatColor);
            list.add(fatNutriInfo);

            String saturatedFatName = context.getString(R.string.saturated_fat);
            String saturatedFatValue = "-";
            int saturatedFatColor = 0x731D1D1F;
            if (mEditFoodEntity.getSaturatedFat() > 0) {
                saturatedFatValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSaturatedFat()) + " g";
            }
            NutriItemInfo saturatedFatNutriInfo = new NutriItemInfo(saturatedFatName, 0x731D1D1F, false, saturatedFatValue, saturatedFatColor);
            list.add(saturatedFatNutriInfo);

            String transFatName = context.getString(R.string.trans_fat);
            String transFatValue = "-";
            int transFatColor = 0x731D1D1F;
            if (mEditFoodEntity.getTransFat() > 0) {
                transFatValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getTransFat()) + " g";
            }
            NutriItemInfo transFatNutriInfo = new NutriItemInfo(transFatName, 0x731D1D1F, false, transFatValue, transFatColor);
            list.add(transFatNutriInfo);

            String polyunsaturatedFatName = context.getString(R.string.polyunsaturated_fat);
            String polyunsaturatedFatValue = "-";
            int polyunsaturatedFatColor = 0x731D1D1F;
            if (mEditFoodEntity.getPolyunsaturatedFat() > 0) {
                polyunsaturatedFatValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getPolyunsaturatedFat()) + " g";
            }
            NutriItemInfo polyunsaturatedFatNutriInfo = new NutriItemInfo(polyunsaturatedFatName, 0x731D1D1F, false, polyunsaturatedFatValue, polyunsaturatedFatColor);
            list.add(polyunsaturatedFatNutriInfo);

            String monounsaturatedFatName = context.getString(R.string.monounsaturated_fat);
            String monounsaturatedFatValue = "-";
            int monounsatueatedFatColor = 0x731D1D1F;
            if (mEditFoodEntity.getMonounsaturatedFat() > 0) {
                monounsaturatedFatValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getMonounsaturatedFat()) + " g";
            }
            NutriItemInfo monounsaturatedFatNutriInfo = new NutriItemInfo(monounsaturatedFatName, 0x731D1D1F, false, monounsaturatedFatValue, monounsatueatedFatColor);
            list.add(monounsaturatedFatNutriInfo);

            String cholesterolName = context.getString(R.string.cholesterol);
            String cholesterolValue = "-";
            int cholesterolColor = 0xD81D1D1F;
            if (mEditFoodEntity.getCholesterol() > 0) {
                cholesterolValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCholesterol()) + " g";
            }
            NutriItemInfo cholesterolInfo = new NutriItemInfo(cholesterolName, 0xD81D1D1F, false, cholesterolValue, cholesterolColor);
            list.add(cholesterolInfo);

            String sodiumName = context.getString(R.string.sodium);
            String sodiumValue = "-";
            int sodiumColor = 0xD81D1D1F;
            if (mEditFoodEntity.getSodium() > 0) {
                sodiumValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getSodium()) + " mg";
            }
            NutriItemInfo sodiumNutriInfo = new NutriItemInfo(sodiumName, 0xD81D1D1F, false, sodiumValue, sodiumColor);
            list.add(sodiumNutriInfo);

            String mineralName = context.getString(R.string.mineral_substance);
            // Header row for the mineral group; the empty value and isSubTitle flag let the
            // adapter draw it as a section title.
            NutriItemInfo mineralInfo = new NutriItemInfo(mineralName, 0xD81D1D1F, true, "", 0xD81D1D1F);
            list.add(mineralInfo);


            String potassiumName = context.getString(R.string.potassium);
            String potassiumValue = "-";
            int potassiumColor = 0x731D1D1F;
            if (mEditFoodEntity.getPotassium() > 0) {
                potassiumValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getPotassium()) + " mg";
            }
            NutriItemInfo potassiumNutriInfo = new NutriItemInfo(potassiumName, 0x731D1D1F, false, potassiumValue, potassiumColor);
            list.add(potassiumNutriInfo);

            String ironName = context.getString(R.string.iron);
            String ironValue = "-";
            int ironValueColor = 0x731D1D1F;
            if (mEditFoodEntity.getIron() > 0) {
                ironValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getIron()) + " mg";
            }
            NutriItemInfo ironNutriInfo = new NutriItemInfo(ironName, 0x731D1D1F, false, ironValue, ironValueColor);
            list.add(ironNutriInfo);

            String calciumName = context.getString(R.string.calcium);
            String calciumValue = "-";
            int calciumValueColor = 0x731D1D1F;
            if (mEditFoodEntity.getCalcium() > 0) {
                calciumValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getCalcium()) + " mg";
            }
            NutriItemInfo calciumNutriInfo = new NutriItemInfo(calciumName, 0x731D1D1F, false, calciumValue, calciumValueColor);
            list.add(calciumNutriInfo);


            String vitaminName = context.getString(R.string.vitamin);
            // Header row for the vitamin group, built the same way as the mineral header.
            NutriItemInfo vitaminInfo = new NutriItemInfo(vitaminName, 0xD81D1D1F, true, "", 0xD81D1D1F);
            list.add(vitaminInfo);

            String vitaminAName = context.getString(R.string.vitamin_A);
            String vitaminAValue = "-";
            int vitaminAColor = 0x731D1D1F;
            if (mEditFoodEntity.getVitaminA() > 0) {
                vitaminAValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminA()) + " \u03bcg";
            }
            NutriItemInfo vitaminANutriInfo = new NutriItemInfo(vitaminAName, 0x731D1D1F, false, vitaminAValue, vitaminAColor);
            list.add(vitaminANutriInfo);

            String vitaminCName = context.getString(R.string.vitamin_C);
            String vitaminCValue = "-";
            int vitaminCColor = 0x731D1D1F;
            if (mEditFoodEntity.getVitaminC() > 0) {
                vitaminCValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminC()) + " \u03bcg";
            }
            NutriItemInfo vitaminCInfo = new NutriItemInfo(vitaminCName, 0x731D1D1F, false, vitaminCValue, vitaminCColor);
            list.add(vitaminCInfo);

            String vitaminDName = context.getString(R.string.vitamin_D);
            String vitaminDValue = "-";
            int vitaminDColor = 0x731D1D1F;
            if (mEditFoodEntity.getVitaminD() > 0) {
                vitaminDValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getVitaminD()) + " \u03bcg";
            }
            NutriItemInfo vitaminDNutriInfo = new NutriItemInfo(vitaminDName, 0x731D1D1F, false, vitaminDValue, vitaminDColor);
            list.add(vitaminDNutriInfo);

            String niacinName = context.getString(R.string.niacin);
            String niacinValue = "-";
            int niacinColor = 0x731D1D1F;
            if (mEditFoodEntity.getNiacin() > 0) {
                niacinValue = DecimalFormatUtils.formatAutoOneFloatNum(mEditFoodEntity.getNiacin()) + " \u03bcg";
            }
            NutriItemInfo niacinInfo = new NutriItemInfo(niacinName, 0x731D1D1F, false, niacinValue, niacinColor);
            list.add(niacinInfo);


            return list;
        }

        return null;
    }

    /**
     * Rescales every nutrient of the clone linearly from the base copy. Example: base 100 g with
     * 200 kcal, quantity 150 gives a ratio of 1.5 and 300 kcal. A base quantity of 0 or less
     * leaves the ratio at 0, so all nutrients become 0. Nothing happens until both the clone and
     * the base copy exist.
     */
    public void setQuantity(float quantity, String quantityFraction) {
        if (mEditFoodEntity != null && mQuantityBaseFoodEntity != null) {
            float ratio = 0;
            if (mQuantityBaseFoodEntity.getQuantity() > 0) {
                ratio = quantity / mQuantityBaseFoodEntity.getQuantity();
            }
            mEditFoodEntity.setQuantity(quantity);
            // The fraction text is stored as given, beside the float quantity; scaling uses only
            // the float.
            mEditFoodEntity.setFraction(quantityFraction);
            mEditFoodEntity.setCalory(ratio * mQuantityBaseFoodEntity.getCalory());
            mEditFoodEntity.setCarbohydrate(ratio * mQuantityBaseFoodEntity.getCarbohydrate());
            mEditFoodEntity.setProtein(ratio * mQuantityBaseFoodEntity.getProtein());
            mEditFoodEntity.setFat(ratio * mQuantityBaseFoodEntity.getFat());

            mEditFoodEntity.setDietaryFiber(ratio * mQuantityBaseFoodEntity.getDietaryFiber());
            mEditFoodEntity.setAddedSugar(ratio * mQuantityBaseFoodEntity.getAddedSugar());
            mEditFoodEntity.setSugarAlcohol(ratio * mQuantityBaseFoodEntity.getSugarAlcohol());

            mEditFoodEntity.setSaturatedFat(ratio * mQuantityBaseFoodEntity.getSaturatedFat());
            mEditFoodEntity.setTransFat(ratio * mQuantityBaseFoodEntity.getTransFat());
            mEditFoodEntity.setPolyunsaturatedFat(ratio * mQuantityBaseFoodEntity.getPolyunsaturatedFat());
            mEditFoodEntity.setMonounsaturatedFat(ratio * mQuantityBaseFoodEntity.getMonounsaturatedFat());
            mEditFoodEntity.setCholesterol(ratio * mQuantityBaseFoodEntity.getCholesterol());
            mEditFoodEntity.setSodium(ratio * mQuantityBaseFoodEntity.getSodium());

            mEditFoodEntity.setPotassium(ratio * mQuantityBaseFoodEntity.getPotassium());
            mEditFoodEntity.setIron(ratio * mQuantityBaseFoodEntity.getIron());
            mEditFoodEntity.setCalcium(ratio * mQuantityBaseFoodEntity.getCalcium());

            mEditFoodEntity.setVitaminA(ratio * mQuantityBaseFoodEntity.getVitaminA());
            mEditFoodEntity.setVitaminC(ratio * mQuantityBaseFoodEntity.getVitaminC());
            mEditFoodEntity.setVitaminD(ratio * mQuantityBaseFoodEntity.getVitaminD());
            mEditFoodEntity.setNiacin(ratio * mQuantityBaseFoodEntity.getNiacin());
            // Progress is recomputed because the clone's macros changed; the result arrives later
            // through the LiveData.
            loadTargetProgress();
        }
    }

    /**
     * Changes the unit while keeping the base copy consistent. The base quantity is converted into
     * the new unit with its nutrients unchanged, so the same food amount is now described in the
     * new unit. The clone keeps its quantity number, now read in the new unit, and setQuantity
     * rescales the nutrients to match.
     */
    public void setUnit(String unit) {
        if (mEditFoodEntity != null && mQuantityBaseFoodEntity != null) {
            mEditFoodEntity.setUnit(unit);
            float newQuantity = FoodUnitConvertUtils.calQuantityAfterUnitConvert(mQuantityBaseFoodEntity.getUnit(), unit, mQuantityBaseFoodEntity.getQuantity());
            mQuantityBaseFoodEntity.setUnit(unit);
            mQuantityBaseFoodEntity.setQuantity(newQuantity);
            // The old fraction text belonged to the old unit, so the converted base quantity keeps
            // only its float value.
            mQuantityBaseFoodEntity.setFraction(null);
            setQuantity(mEditFoodEntity.getQuantity(), mEditFoodEntity.getFraction());
        }
    }

    /**
     * Delivers each new progress result on the main thread while the owner is active.
     */
    public void observeTargetProgress(LifecycleOwner owner, Observer<TargetProcessInfo> observer) {
        mTargetProcess.observe(owner, observer);
    }

    /**
     * Fires once the background lookup posts the source record or the fallback built from the
     * entry, which may be null.
     */
    public void observeSrcFoodEntity(LifecycleOwner owner, Observer<LocalFoodEntity> observer) {
        mSrcFoodEntity.observe(owner, observer);
    }

    public boolean isKjUnit() {
        return mIsKjUnit;
    }

    /**
     * One row of the nutrient table. The colors are ARGB ints, and value holds formatted text with
     * its unit, "-" for an absent value, or "" for a header.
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
     * Percent progress toward the daily targets, each capped at 100 and -1 when there is no
     * target. The no-argument constructor gives all zeros, the starting value before any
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


    /**
     * Snapshots the current quantity and fraction so a temporary change, for example while a
     * picker is open, can be undone with restoreCacheQuantity.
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
     * Restores the snapshot through setQuantity, so the nutrients and progress are recomputed
     * rather than left at the temporary values. It then clears the flag. It does not check
     * isQuantityCached first.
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

    private boolean mDisableDateModify = false;

    /**
     * Moves the entry to another day or meal. An empty date or a null type is ignored completely.
     * The clone gets the meal type value for the new type and the date as yyyy-MM-dd, then the
     * day's progress is recomputed for the new date.
     */
    public void setDateAndType(String date, FoodType foodType) {
        if (!TextUtils.isEmpty(date) && foodType != null) {
            mDate = new Date(TimeUtil.getTimestamp(date, "yyyy-MM-dd"));
            mFoodType = foodType;
            FoodEntity editFoodEntity = mEditFoodEntity;
            if (editFoodEntity != null) {
                editFoodEntity.setFtype(FoodType.getValue(getApplication(), mFoodType));
                editFoodEntity.setDate(TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
            }
            loadTargetProgress();
        }
    }

    /**
     * Display name for the current meal type, which defaults to breakfast until an entry or
     * setDateAndType sets it.
     */
    public String getFoodTypeName(Context context) {
        return FoodType.getValueName(context, mFoodType);
    }

    public FoodType getFoodType() {
        return mFoodType;
    }

    /**
     * Flag passed in through setInitFoodEntity; the ViewModel only stores it, and setDateAndType
     * does not check it.
     */
    public boolean isDisableDateModify() {
        return mDisableDateModify;
    }
}
