/*
 * Backs a food combo detail screen. It loads a combo's foods either from a stored combo found by
 * id or from a JSON string passed in, sums their nutrients into a FoodDetailInfos snapshot, and
 * lets the screen add or remove foods, attach an image, then save, update or delete the combo.
 * Database, JSON and file work runs in order on one private HandlerThread, and results reach the
 * screen through LiveData posted from that thread. setInitInfo must be called first, since it sets
 * the id and JSON that every later load and save reads. The nutrient getters read the latest
 * snapshot and return zero until one exists.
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

import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodComboEntity;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class FoodComboDetailViewModel extends AndroidViewModel {

    private static final String TAG = "FoodComboDetailViewModel";

    private FoodDataEngine mFoodDataEngine;
    private volatile RoleInfo mRole;
    private MutableLiveData<List<FoodEntity>> mFoodList = new MutableLiveData<>();

    /**
     * Each calculation replaces this whole object with one assignment, so getters on the main
     * thread see either the old or the new totals, never a half-summed set.
     */
    private volatile FoodDetailInfos mFoodDetailInfos;

    /**
     * Single background thread: tasks posted here run one after another in posting order, so a
     * reload posted after a save sees the saved row.
     */
    private HandlerThread mAsyncHandlerThread;
    private Handler mAsyncHandler;
    /**
     * Copied by loadData as the row to look up; createFoodCombo replaces it with the new row id
     * after an insert.
     */
    private volatile long mId;
    private String mFoodsJson;
    private String mComboInitName;

    /**
     * Stays null until a stored combo is loaded; isEdit, getComboName and getRemark all key off
     * it.
     */
    private volatile MutableLiveData<FoodComboEntity> mFoodComboEntity = new MutableLiveData<>();


    /**
     * Set either from the stored combo in loadData or from the saved file in setImgFile.
     */
    private volatile MutableLiveData<String> mComboImgFilePath = new MutableLiveData<>();

    public FoodComboDetailViewModel(Application application) {
        super(application);
        mAsyncHandlerThread = new HandlerThread(TAG);
        mAsyncHandlerThread.start();
        mAsyncHandler = new Handler(mAsyncHandlerThread.getLooper());
        mFoodDataEngine = FoodDataEngine.getInstance(application);
        mRole = DataEngine.getInstance(getApplication()).getCurRole();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages already due finish, then stops the loop; tasks posted after
        // this are not run.
        mAsyncHandlerThread.quitSafely();
    }

    private void loadData() {
        // Id and JSON are read on the calling thread, so the task uses the values as of this call
        // even if setInitInfo or createFoodCombo changes them before it runs.
        final long currentId = mId;
        final String foodJson = mFoodsJson;
        mAsyncHandler.post(() -> {
            List<FoodEntity> entities = null;

            String tmpFoodJson = foodJson;

            // A stored combo wins over the passed JSON: its own foods JSON and image replace the
            // caller's.
            FoodComboEntity entity = mFoodDataEngine.getFoodComboByRawId(currentId);
            if (entity != null) {
                tmpFoodJson = entity.getFoodsJson();
                mComboImgFilePath.postValue(entity.getImg());
            }
            // A parse failure is only logged; entities stays null, so the screen receives a null
            // list and zeroed totals.
            try {
                if (!TextUtils.isEmpty(tmpFoodJson)) {
                    entities = new Gson().fromJson(tmpFoodJson, new TypeToken<List<FoodEntity>>() {
                    }.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
            LogUtil.i(TAG, "entities : " + (entities == null ? 0 : entities.size()));
            // Totals are computed before the list is posted, so an observer reacting to the new
            // list reads matching totals.
            calFoodDetailInfos(entities);
            mFoodList.postValue(entities);
            mFoodComboEntity.postValue(entity);
        });
    }

    /**
     * Rebuilds every total from scratch over the whole list rather than adjusting by the changed
     * item; a null list gives all zeros.
     */
    private void calFoodDetailInfos(List<FoodEntity> entities) {
        FoodDetailInfos tmpFoodDetailInfos = new FoodDetailInfos();
        if (entities != null) {
            for (FoodEntity entity : entities) {
                tmpFoodDetailInfos.mTotalCalories += entity.getCalory();
                tmpFoodDetailInfos.mCarbsValue += entity.getCarbohydrate();
                tmpFoodDetailInfos.mProteinValue += entity.getProtein();
                tmpFoodDetailInfos.mFatValue += entity.getFat();
                tmpFoodDetailInfos.dietaryFiber += entity.getDietaryFiber();
                tmpFoodDetailInfos.addedSugar += entity.getAddedSugar();
                tmpFoodDetailInfos.sugarAlcohol += entity.getSugarAlcohol();
                tmpFoodDetailInfos.saturatedFat += entity.getSaturatedFat();
                tmpFoodDetailInfos.transFat += entity.getTransFat();
                tmpFoodDetailInfos.polyunsaturatedFat += entity.getPolyunsaturatedFat();
                tmpFoodDetailInfos.monounsaturatedFat += entity.getMonounsaturatedFat();
                tmpFoodDetailInfos.cholesterol += entity.getCholesterol();
                tmpFoodDetailInfos.sodium += entity.getSodium();
                tmpFoodDetailInfos.potassium += entity.getPotassium();
                tmpFoodDetailInfos.iron += entity.getIron();
                tmpFoodDetailInfos.calcium += entity.getCalcium();
                tmpFoodDetailInfos.vitaminA += entity.getVitaminA();
                tmpFoodDetailInfos.vitaminC += entity.getVitaminC();
                tmpFoodDetailInfos.vitaminD += entity.getVitaminD();
                tmpFoodDetailInfos.niacin += entity.getNiacin();
            }
        }
        // Each macro's percent is its share of carbs plus protein plus fat by weight, rounded on
        // its own: 30, 20 and 10 give a sum of 60 and 50, 33, 17, while 1, 1 and 1 give 33 each,
        // so the three need not add to 100. A sum of 0 gives 0 for all.
        float sum = tmpFoodDetailInfos.mCarbsValue + tmpFoodDetailInfos.mProteinValue + tmpFoodDetailInfos.mFatValue;
        int carbsProgress = sum > 0 ? Math.round(tmpFoodDetailInfos.mCarbsValue / sum * 100) : 0;
        int proteinProgress = sum > 0 ? Math.round(tmpFoodDetailInfos.mProteinValue / sum * 100) : 0;
        int fatProgress = sum > 0 ? Math.round(tmpFoodDetailInfos.mFatValue / sum * 100) : 0;
        tmpFoodDetailInfos.mCarbsPercent = carbsProgress;
        tmpFoodDetailInfos.mProteinPercent = proteinProgress;
        tmpFoodDetailInfos.mFatPercent = fatProgress;
        mFoodDetailInfos = tmpFoodDetailInfos;
    }


    public void observeFoodList(LifecycleOwner owner, Observer<List<FoodEntity>> observer) {
        mFoodList.observe(owner, observer);
    }

    public float getCalories() {
        if (mFoodDetailInfos == null) {
            return 0.0f;
        }
        return mFoodDetailInfos.mTotalCalories;
    }

    public int getCarbsProgress() {
        if (mFoodDetailInfos == null) {
            return 0;
        }
        return mFoodDetailInfos.mCarbsPercent;
    }

    public float getCarbsValue() {
        if (mFoodDetailInfos == null) {
            return 0.0f;
        }
        return mFoodDetailInfos.mCarbsValue;
    }

    public int getProteinProgress() {
        if (mFoodDetailInfos == null) {
            return 0;
        }
        return mFoodDetailInfos.mProteinPercent;
    }

    public float getProteinsValue() {
        if (mFoodDetailInfos == null) {
            return 0.0f;
        }
        return mFoodDetailInfos.mProteinValue;
    }

    public int getFatProgress() {
        if (mFoodDetailInfos == null) {
            return 0;
        }
        return mFoodDetailInfos.mFatPercent;
    }

    public float getFatValue() {
        if (mFoodDetailInfos == null) {
            return 0.0f;
        }
        return mFoodDetailInfos.mFatValue;
    }

    public List<FoodEntity> getFoodList() {
        return mFoodList.getValue();
    }

    /**
     * True both before the first load is delivered and when the list is empty.
     */
    public boolean hasNoFood() {
        List<FoodEntity> entities = getFoodList();
        return entities == null || entities.isEmpty();
    }

    public void reloadData() {
        loadData();
    }

    /**
     * initDayType indexes FoodType.values(); any value outside 0 to length minus 1, such as -1,
     * falls back to BREAKFAST, whose localized name becomes the default combo name.
     */
    public void setInitInfo(Context context, long id, String foodsJson, int initDayType) {
        mId = id;
        mFoodsJson = foodsJson;
        final FoodType[] allTypes = FoodType.values();
        FoodType type = FoodType.BREAKFAST;
        if (initDayType >= 0 && initDayType < allTypes.length) {
            type = allTypes[initDayType];
        }
        mComboInitName = FoodType.getValueName(context, type);
        LogUtil.i(TAG, "mId : " + mId);
        loadData();
    }

    /**
     * Reads false until loadData has posted a stored combo, because the entity arrives
     * asynchronously.
     */
    public boolean isEdit() {
        FoodComboEntity foodComboEntity = mFoodComboEntity.getValue();
        return foodComboEntity != null;
    }

    /**
     * New foods go to the front; the list held by the LiveData is changed in place and posted
     * again, and a new LinkedList is started when nothing has loaded yet.
     */
    public void addFoods(List<FoodEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<FoodEntity> entities = mFoodList.getValue();
        if (entities == null) {
            entities = new LinkedList<>();
        }
        entities.addAll(0, list);
        calFoodDetailInfos(entities);
        mFoodList.postValue(entities);
    }

    /**
     * indexOf relies on FoodEntity equality and removes only the first match; an entity not in the
     * list leaves list and totals untouched.
     */
    public void removeFoodEntity(FoodEntity entity) {
        List<FoodEntity> foodEntities = mFoodList.getValue();

        if (entity != null && foodEntities != null) {
            int index = foodEntities.indexOf(entity);
            if (index >= 0) {
                foodEntities.remove(index);
                calFoodDetailInfos(foodEntities);
                mFoodList.postValue(foodEntities);
            }
        }
    }


    public static class FoodDetailInfos {
        public float mTotalCalories;

        public int mCarbsPercent;
        public float mCarbsValue;

        public int mProteinPercent;
        public float mProteinValue;

        public int mFatPercent;
        public float mFatValue;

        public float saturatedFat;

        public float dietaryFiber;
        public float addedSugar;
        public float sugarAlcohol;
        public float transFat;
        public float polyunsaturatedFat;
        public float monounsaturatedFat;
        public float cholesterol;
        public float sodium;
        public float potassium;
        public float iron;
        public float calcium;
        public float vitaminA;
        public float vitaminC;
        public float vitaminD;
        public float niacin;

    }

    /**
     * The file goes through saveFoodImg on the background thread; an empty returned path keeps the
     * previous image.
     */
    public void setImgFile(String imgPath) {
        mAsyncHandler.post(() -> {
            String filePath = FoodDataEngine.saveFoodImg(getApplication(), imgPath);
            if (!TextUtils.isEmpty(filePath)) {
                mComboImgFilePath.postValue(filePath);
            }
        });
    }

    public String getComboImg() {
        return mComboImgFilePath.getValue();
    }

    public void observeComboImg(LifecycleOwner owner, Observer<String> observer) {
        mComboImgFilePath.observe(owner, observer);
    }

    public void deleteCombo() {
        // The entity is read on the calling thread before the task is queued, so the delete
        // targets the combo known at the time of the call.
        FoodComboEntity foodComboEntity = mFoodComboEntity.getValue();
        mAsyncHandler.post(() -> {
            mFoodDataEngine.deleteFoodCombo(foodComboEntity);
        });

    }

    /**
     * An empty name fails at once on the calling thread; otherwise the callback runs later on the
     * background thread, after the write.
     */
    public void createFoodCombo(String name, String remark, AsyncResult result) {
        if (TextUtils.isEmpty(name)) {
            if (result != null) {
                result.onResult(false);
            }
            return;
        }
        // Without a current role, both the user id and the role id are stored as 0.
        final long userId = mRole != null ? mRole.getAccount_id() : 0;
        final long roleId = mRole != null ? mRole.getId() : 0;
        final String img = mComboImgFilePath.getValue();
        final List<FoodEntity> foodEntities = mFoodList.getValue();
        FoodComboEntity foodComboEntity = mFoodComboEntity.getValue();
        // The id chosen here picks the path below: above 0 updates that row, otherwise a new row
        // is inserted.
        final long currentId = foodComboEntity != null ? foodComboEntity.get_id() : mId;
        LogUtil.i(TAG, "createFoodCombo _id : " + currentId);

        mAsyncHandler.post(() -> {
            boolean success = true;
            String json = null;
            // A null or empty food list is saved with a null JSON.
            if (foodEntities != null && !foodEntities.isEmpty()) {
                try {
                    json = new Gson().toJson(foodEntities);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            FoodComboEntity entity = new FoodComboEntity(
                    currentId, 0, roleId, userId, name,
                    TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"),
                    img, json, 0, remark);
            entity.setmFoodEntities(foodEntities);
            // An update counts as success only when at least one row changed; an insert fails only
            // on a negative row id.
            if (entity.get_id() > 0) {
                int changedRows = mFoodDataEngine.updateFoodCombo(entity);
                LogUtil.i(TAG, "result : " + changedRows);
                success = changedRows > 0;
            } else {
                long rawId = mFoodDataEngine.createFoodCombo(entity);
                LogUtil.i(TAG, "rawId : " + rawId);
                if (rawId >= 0) {
                    // Storing the new row id makes the reload below fetch the saved combo, so
                    // isEdit turns true and later saves update that row.
                    mId = rawId;
                } else {
                    success = false;
                }
            }
            if (success) {
                // reloadData posts to this same thread, so it runs after this task finishes,
                // before any task posted later.
                FoodComboDetailViewModel.this.reloadData();
            }
            if (result != null) {
                result.onResult(success);
            }
        });
    }

    public long getId() {
        return mId;
    }

    /**
     * Falls back to the meal-type name set in setInitInfo until a stored combo is loaded.
     */
    public String getComboName() {
        FoodComboEntity entity = mFoodComboEntity.getValue();
        if (entity != null) {
            return entity.getName();
        }
        return mComboInitName;
    }

    public String getRemark() {
        FoodComboEntity entity = mFoodComboEntity.getValue();
        if (entity != null) {
            return entity.getRemark();
        }
        return "";
    }

    public void observeFoodComboEntity(LifecycleOwner owner, Observer<FoodComboEntity> observer) {
        mFoodComboEntity.observe(owner, observer);
    }
}
