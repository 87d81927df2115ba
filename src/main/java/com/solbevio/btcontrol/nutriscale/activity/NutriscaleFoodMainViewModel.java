/*
 * Backs the food-picking screen. It pages through the user's own foods, saved meal combos,
 * recently added foods and online search results on one background HandlerThread, and hands each
 * page to a callback on the main thread. It also turns a picked item into FoodEntity records
 * stamped with the current role, the chosen date and meal type, and the target calories, and it
 * can submit those records. Every paging cursor and "all loaded" flag is read and written only on
 * the worker thread, so the posted tasks run in the order they were posted. Each reset method
 * posts a reset that in turn posts a load, so the load always starts from page zero.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dataengine.LocalFoodDataEngine;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.FoodComboDBUtil;
import com.solbevio.code.db.LocalFoodDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.food.SharedFoodDataEngine;
import com.solbevio.code.food.bean.RecentAddFoodEntity;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.bean.SharedFoodUnit;
import com.solbevio.code.food.utils.SharedFoodUtils;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodComboEntity;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Scoped to one screen: the role, the data engines and the worker thread are set up once in the
 * constructor, and onCleared stops the worker.
 */
public class NutriscaleFoodMainViewModel extends AndroidViewModel {
    private static final String TAG = "NutriscaleFoodMainViewModel";

    /**
     * Starts on MyFood, so observers receive MyFood before any setTab call.
     */
    private MutableLiveData<Tab> mTab = new MutableLiveData<>(Tab.MyFood);
    /**
     * Single worker thread: all loads, deletes and submits are queued here one after another, so
     * the shared cursors below never see two tasks at once.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    /**
     * 1 means picker mode (see isPickerMode); every other value counts as the default mode.
     */
    private int mMode = 0;
    /**
     * Read once at construction; when it is null, role and account ids fall back to 0 in every
     * query and generated entity.
     */
    private RoleInfo mRole;
    private LocalFoodDataEngine mLocalFoodDataEngine;
    private FoodDataEngine mFoodDataEngine;

    //查询食物相关
    private static final int PAGE_SIZE = 20;
    /**
     * Passed to the my-food and recent-food queries, including the single-item refills; the combo
     * queries ignore it. Set through setUnitFilters before loading so the first page is filtered.
     */
    private String[] mUnitFilters;//单位过滤器

    //自定义食物相关
    private volatile int mMyFoodPageIndex = 0;
    /**
     * Becomes true once a page comes back with fewer than PAGE_SIZE rows. Later loadFoods calls
     * then return without running the callback until resetAndLoadMyFoods clears it.
     */
    private volatile boolean mMyFoodAllPageLoaded = false;

    //餐食相关
    private volatile int mMyFoodComboPageIndex = 0;
    private volatile boolean mMyFoodComboAllPageLoaded = false;

    /**
     * Day the generated entities are filed under, formatted as "yyyy-MM-dd"; defaults to the
     * moment the view model was created.
     */
    private Date mDate = new Date();
    private FoodType mType = FoodType.BREAKFAST;

    private Handler mMainHandler = new Handler(Looper.getMainLooper());


    /**
     * Filled in asynchronously by initLoad; entities generated before that task has run carry 0 as
     * their target value.
     */
    private volatile float mTargetCalories = 0;

    //最近添加食物相关
    private volatile int mRecentFoodPageIndex = 0;
    private volatile boolean mRecentFoodAllPageLoaded = false;

    //搜索食物相关
    private volatile boolean mSearchFoodResultLoaded = false;
    private volatile int mFoodSearchPageIndex;
    private volatile String mSearchKey;
    /**
     * Set by a failed search call and cleared at the start of each attempt. Volatile because the
     * UI reads it through isSearchError after the callback arrives.
     */
    private volatile boolean mSearchError = false;

    /**
     * The worker thread must be started and its looper obtained before initLoad posts to
     * mAsyncHandler, otherwise there is no queue to post to.
     */
    public NutriscaleFoodMainViewModel(Application application) {
        super(application);
        mAsyncThread = new HandlerThread(TAG);
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mRole = DataEngine.getInstance(getApplication()).getCurRole();
        mLocalFoodDataEngine = LocalFoodDataEngine.getInstance(getApplication());
        mFoodDataEngine = FoodDataEngine.getInstance(getApplication());
        initLoad();
    }

    /**
     * Works out the calorie target off the main thread. The recommended value is used only when
     * the target is not custom and is 0. For example, custom=false, target=0, recommended=1800
     * gives 1800, while custom=true, target=0 keeps 0.
     */
    private void initLoad() {
        mAsyncHandler.post(() -> {
            //目标热量
            boolean customCaloriesTarget = mFoodDataEngine.getCaloriesTargetCustom(mRole);
            int caloriesTarget = (int) mFoodDataEngine.getCaloriesTarget(mRole);
            int recommendCalories = mFoodDataEngine.getRecommendCalories(mRole);
            mTargetCalories = !customCaloriesTarget && caloriesTarget == 0 ? recommendCalories : caloriesTarget;
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages that are already due finish. Anything posted to mAsyncHandler
        // after this is not run.
        mAsyncThread.quitSafely();
    }

    /**
     * The observer is bound to the owner's lifecycle, so it stops receiving tab changes when that
     * owner is destroyed.
     */
    public void observeTab(LifecycleOwner owner, Observer<Tab> observer) {
        mTab.observe(owner, observer);
    }


    /**
     * Because setTab posts its update, this can still return the previous tab until the main thread
     * handles the pending update.
     */
    public Tab getTab() {
        return mTab.getValue();
    }

    /**
     * The reset runs on the worker behind any queued load. loadFoods then posts a second task, so
     * the fresh first page is fetched after the cursor is cleared.
     */
    public void resetAndLoadMyFoods(MyFoodPageDataLoadCallback callback) {
        mAsyncHandler.post(() -> {
            mMyFoodPageIndex = 0;
            mMyFoodAllPageLoaded = false;
            loadFoods(callback);
        });
    }

    /**
     * Reads the account id on the caller's thread; the page query and the cursor update happen on
     * the worker. Example: with PAGE_SIZE 20, pages 0 and 1 return 20 rows each, page 2 returns 7,
     * the flag is set and further calls deliver nothing.
     */
    public void loadFoods(MyFoodPageDataLoadCallback callback) {
        Context context = getApplication();
        long accountId = mRole != null ? mRole.getAccount_id() : 0;
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadFoods mMyFoodAllPageLoaded : " + mMyFoodAllPageLoaded + " mMyFoodPageIndex : " + mMyFoodPageIndex);
            if (mMyFoodAllPageLoaded) return;
            List<LocalFoodEntity> localFoodEntities = LocalFoodDBUtil.getInstance(context).getEntitiesByPage(accountId, mMyFoodPageIndex, PAGE_SIZE, mUnitFilters);
            // The cursor advances even for an empty or short page; the all-loaded flag is what
            // stops any further fetch.
            mMyFoodPageIndex++;
            int size = localFoodEntities != null ? localFoodEntities.size() : 0;
            if (size < PAGE_SIZE) {
                mMyFoodAllPageLoaded = true;
            }
            LogUtil.i(TAG, "loadFoods entities size : " + size);
            // The list is handed over on the main thread so the callback can touch views directly.
            // It may be null if the DB returns null.
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(localFoodEntities);
                }
            });
        });
    }

    /**
     * Refills the list after one item is deleted. It asks for the single entry at position
     * PAGE_SIZE * pageIndex - 1, the last slot of the pages already shown. After two pages that is
     * position 39, which the next row moves into once one row before it is removed.
     */
    public void loadMyFoodCurrentPageLastItemAterItemRemoved(MyFoodPageDataLoadCallback callback) {
        Context context = getApplication();
        long accountId = mRole != null ? mRole.getAccount_id() : 0;
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadMyFoodCurrentPageLastItemAterItemRemoved mMyFoodAllPageLoaded : " + mMyFoodAllPageLoaded + " mMyFoodPageIndex : " + mMyFoodPageIndex);
            // Once everything is loaded there is no row past the displayed ones, so nothing is
            // fetched. Before the first page (index 0) the position would be -1 and is skipped
            // too.
            if (!mMyFoodAllPageLoaded) {
                int index = PAGE_SIZE * mMyFoodPageIndex - 1;
                if (index >= 0) {
                    List<LocalFoodEntity> localFoodEntities = LocalFoodDBUtil.getInstance(context).getEntityByIndex(accountId, index, mUnitFilters);
                    int size = localFoodEntities != null ? localFoodEntities.size() : 0;
                    LogUtil.i(TAG, "loadMyFoodCurrentPageLastItemAterItemRemoved entities size : " + size);
                    mMainHandler.post(() -> {
                        if (callback != null) {
                            callback.onDataLoaded(localFoodEntities);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same paging pattern as loadFoods, without unit filters. Each combo's stored JSON is also
     * parsed into its food list before delivery.
     */
    public void loadCombos(MyFoodComboPageDataLoadCallback callback) {
        Context context = getApplication();
        long accountId = mRole != null ? mRole.getAccount_id() : 0;
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadCombos mMyFoodComboAllPageLoaded : " + mMyFoodComboAllPageLoaded + " mMyFoodComboPageIndex : " + mMyFoodComboPageIndex);
            if (mMyFoodComboAllPageLoaded) return;
            List<FoodComboEntity> entities = FoodComboDBUtil.getInstance(context).getEntitiesByPage(accountId, mMyFoodComboPageIndex, PAGE_SIZE);
            if (entities != null) {
                Gson gson = new Gson();
                for (FoodComboEntity entity : entities) {
                    // Combos with empty JSON keep their food list unset. A parse error is logged
                    // and leaves that one combo unset while the rest of the page still loads.
                    if (!TextUtils.isEmpty(entity.getFoodsJson())) {
                        try {
                            entity.setmFoodEntities(gson.fromJson(entity.getFoodsJson(), new TypeToken<List<FoodEntity>>() {
                            }.getType()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.i(TAG, e.toString());
                        }
                    }
                }
            }
            // Counted even when some JSON failed to parse; only the number of rows decides whether
            // more pages exist.
            mMyFoodComboPageIndex++;
            int size = entities != null ? entities.size() : 0;
            if (size < PAGE_SIZE) {
                mMyFoodComboAllPageLoaded = true;
            }
            LogUtil.i(TAG, "loadCombos entities size : " + size);
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(entities);
                }
            });
        });
    }

    /**
     * Combo version of the single-row refill after a delete: it asks for position PAGE_SIZE *
     * pageIndex - 1, for example 19 after one page.
     */
    public void loadFoodComboCurrentPageLastItemAterItemRemoved(MyFoodComboPageDataLoadCallback callback) {
        Context context = getApplication();
        long accountId = mRole != null ? mRole.getAccount_id() : 0;
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadFoodComboCurrentPageLastItemAterItemRemoved mMyFoodComboAllPageLoaded : " + mMyFoodComboAllPageLoaded + " mMyFoodComboPageIndex : " + mMyFoodComboPageIndex);
            if (!mMyFoodComboAllPageLoaded) {
                int index = PAGE_SIZE * mMyFoodComboPageIndex - 1;
                if (index >= 0) {
                    List<FoodComboEntity> entities = FoodComboDBUtil.getInstance(context).getEntityByIndex(accountId, index);
                    int size = entities != null ? entities.size() : 0;
                    LogUtil.i(TAG, "loadFoodComboCurrentPageLastItemAterItemRemoved entities size : " + size);
                    mMainHandler.post(() -> {
                        if (callback != null) {
                            callback.onDataLoaded(entities);
                        }
                    });
                }
            }
        });
    }

    /**
     * The reset is posted to the worker first so it runs in order with queued loads; loadCombos
     * then queues the actual fetch.
     */
    public void resetAndLoadCombos(MyFoodComboPageDataLoadCallback callback) {
        mAsyncHandler.post(() -> {
            mMyFoodComboPageIndex = 0;
            mMyFoodComboAllPageLoaded = false;
            loadCombos(callback);
        });
    }

    /**
     * A null tab or the current tab is ignored. The update is posted, so it is safe to call off
     * the main thread but reaches observers later.
     */
    public void setTab(Tab tab) {
        if (tab == null) return;
        mMainHandler.post(() -> {
            Tab curTab = mTab.getValue();
            if (tab != curTab) {
                mTab.setValue(tab);
            }
        });
    }

    public void setMode(int mode) {
        mMode = mode;
        LogUtil.i(TAG, "mode : " + mode);
    }

    public boolean isPickerMode() {
        return mMode == 1;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Maps an ordinal onto FoodType.values(). Out-of-range input such as -1 keeps the previous
     * type instead of throwing.
     */
    public void setType(int type) {
        FoodType[] values = FoodType.values();
        if (type >= 0 && type < values.length) {
            mType = values[type];
        }
    }

    /**
     * Expects "yyyy-MM-dd"; an empty or null string keeps the current date.
     */
    public void setDate(String time) {
        if (!TextUtils.isEmpty(time)) {
            mDate = new Date(TimeUtil.getTimestamp(time, "yyyy-MM-dd"));
        }
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Returns "" when there is no context or type, or for any FoodType outside the four meal cases
     * below.
     */
    public String getTypeName(Context context) {
        if (context == null || mType == null) return "";
        switch (mType) {
            case BREAKFAST:
                return context.getString(R.string.diet_breakfast_title);
            case LUNCH:
                return context.getString(R.string.diet_lunch_title);
            case DINNER:
                return context.getString(R.string.diet_dinner_title);
            case SNACKS:
                return context.getString(R.string.diet_add_meal_title);
            default:
                return "";
        }
    }

    public FoodType getFoodType() {
        return mType;
    }

    /**
     * Builds a new record for the chosen date and meal from a user-made food. The source marker 1
     * and the local food id sit in the last two arguments; the combo copy reads these same
     * positions back as source and source id. The quantity, unit and nutrients are copied
     * unchanged.
     */
    public FoodEntity genAddedFoodEntity(LocalFoodEntity localFoodEntity) {
        if (localFoodEntity == null) {
            return null;
        }
        long roleId = mRole != null ? mRole.getId() : 0;
        long accountId = mRole != null ? mRole.getAccount_id() : 0;

        // The zeros in the first two places are left for the store to fill. The date is the chosen
        // day, and the upload time is the current clock.
        FoodEntity foodEntity = new FoodEntity(
                0,
                0,
                roleId,
                accountId,
                localFoodEntity.getName(),
                localFoodEntity.getQuantity(),
                localFoodEntity.getUnit(),
                localFoodEntity.getCalory(),
                localFoodEntity.getCarbohydrate(),
                localFoodEntity.getFat(),
                localFoodEntity.getProtein(),
                0,
                TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"),
                TimeUtil.getCurDateAndTime(),
                FoodType.getValue(getApplication(), mType),
                localFoodEntity.getImageUrl(),
                0,
                localFoodEntity.getDietaryFiber(),
                localFoodEntity.getAddedSugar(),
                localFoodEntity.getSugarAlcohol(),
                localFoodEntity.getSaturatedFat(),
                localFoodEntity.getTransFat(),
                localFoodEntity.getPolyunsaturatedFat(),
                localFoodEntity.getMonounsaturatedFat(),
                localFoodEntity.getCholesterol(),
                localFoodEntity.getSodium(),
                localFoodEntity.getPotassium(),
                localFoodEntity.getIron(),
                localFoodEntity.getCalcium(),
                localFoodEntity.getVitaminA(),
                localFoodEntity.getVitaminC(),
                localFoodEntity.getVitaminD(),
                localFoodEntity.getNiacin(),
                localFoodEntity.getFraction(),
                1,
                localFoodEntity.getId()
        );
        // Calories target as a whole number: for example 1850.7 becomes 1850.
        foodEntity.setTargetValue((long) mTargetCalories);
        return foodEntity;
    }

    /**
     * Builds a record from a search or shared food at its default serving, with source marker 2
     * and no fraction.
     */
    public FoodEntity genAddedFoodEntity(SharedFoodEntity sharedFoodEntity) {
        if (sharedFoodEntity == null) {
            return null;
        }
        long roleId = mRole != null ? mRole.getId() : 0;
        long accountId = mRole != null ? mRole.getAccount_id() : 0;
        SharedFoodUnit defaultUnit = sharedFoodEntity.getDefaultUnit();
        // Without a default unit the record gets quantity 0, unit "" and 0 calories rather than
        // failing.
        float quantity = defaultUnit != null ? defaultUnit.getValue() : 0;
        String unit = defaultUnit != null ? defaultUnit.getUnit() : "";
        // Serving calories are the base calories times the unit multiplier, for example 50 × 2.5 =
        // 125. The remaining nutrient values are passed through from the entity as they are.
        float quantityCal = defaultUnit != null ? sharedFoodEntity.getCalory() * defaultUnit.getMultiplierFloat() : 0;
        FoodEntity foodEntity = new FoodEntity(
                0,
                0,
                roleId,
                accountId,
                sharedFoodEntity.getName(),
                quantity,
                unit,
                quantityCal,
                sharedFoodEntity.getCarbohydrate(),
                sharedFoodEntity.getFat(),
                sharedFoodEntity.getProtein(),
                0,
                TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"),
                TimeUtil.getCurDateAndTime(),
                FoodType.getValue(getApplication(), mType),
                sharedFoodEntity.getImageUrl(),
                0,
                sharedFoodEntity.getDietaryFiber(),
                sharedFoodEntity.getAddedSugar(),
                sharedFoodEntity.getSugarAlcohol(),
                sharedFoodEntity.getSaturatedFat(),
                sharedFoodEntity.getTransFat(),
                sharedFoodEntity.getPolyunsaturatedFat(),
                sharedFoodEntity.getMonounsaturatedFat(),
                sharedFoodEntity.getCholesterol(),
                sharedFoodEntity.getSodium(),
                sharedFoodEntity.getPotassium(),
                sharedFoodEntity.getIron(),
                sharedFoodEntity.getCalcium(),
                sharedFoodEntity.getVitaminA(),
                sharedFoodEntity.getVitaminC(),
                sharedFoodEntity.getVitaminD(),
                sharedFoodEntity.getNiacin(),
                null,
                2,
                sharedFoodEntity.getId()
        );
        foodEntity.setTargetValue((long) mTargetCalories);
        return foodEntity;
    }

    /**
     * Expands a saved combo into one new record per food. Each copy keeps its own source and
     * source id but takes the current role, date, meal type and target. A null combo returns null,
     * and a combo with no parsed food list returns an empty list.
     */
    public List<FoodEntity> genAddedFoodEntities(FoodComboEntity foodComboEntity) {
        if (foodComboEntity == null) return null;
        List<FoodEntity> foodEntities = new LinkedList<>();
        List<FoodEntity> foodEntityList = foodComboEntity.getmFoodEntities();
        if (foodEntityList == null) return foodEntities;
        long roleId = mRole != null ? mRole.getId() : 0;
        long accountId = mRole != null ? mRole.getAccount_id() : 0;
        for (FoodEntity entity : foodEntityList) {
            FoodEntity foodEntity = new FoodEntity(
                    0,
                    0,
                    roleId,
                    accountId,
                    entity.getName(),
                    entity.getQuantity(),
                    entity.getUnit(),
                    entity.getCalory(),
                    entity.getCarbohydrate(),
                    entity.getFat(),
                    entity.getProtein(),
                    0,
                    TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"),
                    TimeUtil.getCurDateAndTime(),
                    FoodType.getValue(getApplication(), mType),
                    entity.getImg(),
                    0,
                    entity.getDietaryFiber(),
                    entity.getAddedSugar(),
                    entity.getSugarAlcohol(),
                    entity.getSaturatedFat(),
                    entity.getTransFat(),
                    entity.getPolyunsaturatedFat(),
                    entity.getMonounsaturatedFat(),
                    entity.getCholesterol(),
                    entity.getSodium(),
                    entity.getPotassium(),
                    entity.getIron(),
                    entity.getCalcium(),
                    entity.getVitaminA(),
                    entity.getVitaminC(),
                    entity.getVitaminD(),
                    entity.getNiacin(),
                    entity.getFraction(),
                    entity.getSource(),
                    entity.getSourceFoodId()
            );
            foodEntity.setTargetValue((long) mTargetCalories);
            foodEntities.add(foodEntity);
        }
        return foodEntities;
    }

    /**
     * Unlike the other overloads, this one changes the given entity in place and returns that same
     * instance, so the caller's object now carries the current role, date, meal type and target.
     */
    public FoodEntity genAddedFoodEntity(FoodEntity entity) {
        if (entity != null) {
            long roleId = mRole != null ? mRole.getId() : 0;
            long accountId = mRole != null ? mRole.getAccount_id() : 0;
            entity.setRoleId(roleId);
            entity.setAccountId(accountId);
            entity.setFtype(FoodType.getValue(getApplication(), mType));
            entity.setDate(TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
            entity.setUploadTime(TimeUtil.getCurDateAndTime());
            entity.setTargetValue((long) mTargetCalories);
        }
        return entity;
    }

    /**
     * Copies the list on the caller's thread, so later changes to the caller's list don't affect
     * what is saved. The write runs on the worker, and the result always comes back on the main
     * thread.
     */
    public void submitFoods(List<FoodEntity> entities, AsyncResult result) {
        List<FoodEntity> foodEntities = new LinkedList<>();
        if (entities != null) {
            foodEntities.addAll(entities);
        }
        mAsyncHandler.post(() -> {
            // A null or empty input reports false without touching the store.
            if (foodEntities == null || foodEntities.isEmpty()) {
                mMainHandler.post(() -> {
                    if (result != null) {
                        result.onResult(false);
                    }
                });
                return;
            }
            FoodDataEngine engine = FoodDataEngine.getInstance(getApplication());
            boolean success = engine.createFoodDataSync(foodEntities);
            mMainHandler.post(() -> {
                if (result != null) {
                    result.onResult(success);
                }
            });
        });
    }

    /**
     * Deleted on the worker with no callback. The caller refreshes the list itself, for example
     * with loadMyFoodCurrentPageLastItemAterItemRemoved posted afterwards, which runs after the
     * delete because both share the one queue.
     */
    public void deleteLocalFoodEntity(LocalFoodEntity localFoodEntity) {
        if (localFoodEntity != null) {
            mAsyncHandler.post(() -> {
                mLocalFoodDataEngine.deleteLocalFoodDataSync(localFoodEntity);
            });
        }
    }

    public void setUnitFilters(String[] unitFilters) {
        mUnitFilters = unitFilters;
        LogUtil.i(TAG, "unitFilters : " + (mUnitFilters != null ? Arrays.asList(mUnitFilters) : null));
    }

    /**
     * Queued on the same worker as the combo loads, so a refill posted after this sees the combo
     * already removed.
     */
    public void deleteFoodCombo(FoodComboEntity foodCombo) {
        if (foodCombo != null) {
            mAsyncHandler.post(() -> {
                mFoodDataEngine.deleteFoodCombo(foodCombo);
            });
        }
    }

    /**
     * Clears the recent-food cursor on the worker, then queues loadRecentFoods for page zero.
     */
    public void resetAndLoadRecentFoods(RecentAddFoodPageDataLoadCallback callback) {
        mAsyncHandler.post(() -> {
            mRecentFoodPageIndex = 0;
            mRecentFoodAllPageLoaded = false;
            loadRecentFoods(callback);
        });
    }

    /**
     * Recent foods are paged like my foods but capped at three pages. Shared-food entries also
     * have their unit JSON turned into a unit list before delivery.
     */
    public void loadRecentFoods(RecentAddFoodPageDataLoadCallback callback) {
        long accountId = mRole != null ? mRole.getAccount_id() : 0;
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadRecentFoods mRecentFoodAllPageLoaded : " + mRecentFoodAllPageLoaded + " mRecentFoodPageIndex : " + mRecentFoodPageIndex);
            if (mRecentFoodAllPageLoaded) return;
            List<RecentAddFoodEntity> entities = mFoodDataEngine.getRecentAddFoodEntitiesByPageSync(accountId, mRecentFoodPageIndex, PAGE_SIZE, mUnitFilters);
            mRecentFoodPageIndex++;
            int size = entities != null ? entities.size() : 0;
            if (entities != null) {
                Gson gson = new Gson();
                for (RecentAddFoodEntity entity : entities) {
                    SharedFoodEntity sharedFoodEntity = null;
                    if (entity.getmEntity() instanceof SharedFoodEntity) {
                        sharedFoodEntity = (SharedFoodEntity) entity.getmEntity();
                        SharedFoodUtils.convertUnitJsonToList(sharedFoodEntity, gson);
                    }
                }
            }


            // Stops at a short page or after the third page: once the index reaches 3 the flag is
            // set even if 20 rows came back, so at most 60 entries are shown.
            if (size < PAGE_SIZE || mRecentFoodPageIndex >= 3) {
                //最近添加只显示三页
                mRecentFoodAllPageLoaded = true;
            }
            LogUtil.i(TAG, "loadRecentFoods entities size : " + size);
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(entities);
                }
            });
        });
    }

    /**
     * Stores the new key and clears the cursor, the error flag and the done flag on the worker
     * before queuing the first search page.
     */
    public void resetAndSearchFoodOnline(String searchKey, FoodSearchResultDataLoadCallback callback) {
        mAsyncHandler.post(() -> {
            mSearchKey = searchKey;
            mSearchError = false;
            mFoodSearchPageIndex = 0;
            mSearchFoodResultLoaded = false;
            loadFoodSeachResult(callback);
        });
    }

    /**
     * Fetches one page of online results for mSearchKey synchronously on the worker. The mode
     * argument is 1 in picker mode and -1 otherwise.
     */
    public void loadFoodSeachResult(FoodSearchResultDataLoadCallback callback) {
        Context context = getApplication();
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadFoodSeachResult mRecentFoodAllPageLoaded : " + mSearchFoodResultLoaded + " mFoodSearchPageIndex : " + mFoodSearchPageIndex);
            if (mSearchFoodResultLoaded) return;
            mSearchError = false;
            ApiImpl apiImpl = new ApiImpl(context);
            int mode = isPickerMode() ? 1 : -1;
            Object result = apiImpl.foodSearchSync(mSearchKey, PAGE_SIZE, mFoodSearchPageIndex, mode);
            Gson gson = new Gson();
            List<SharedFoodEntity> sharedFoodEntities = null;
            // A failure object marks an error and leaves the list null. Otherwise the result is
            // turned back into JSON and read as a list of SharedFoodEntity, so any shape Gson can
            // serialize is accepted.
            if (result instanceof ApiImpl.ApiCallFailInfo) {
                mSearchError = true;
            } else {
                if (result != null) {
                    try {
                        String json = gson.toJson(result);
                        if (!TextUtils.isEmpty(json)) {
                            sharedFoodEntities = gson.fromJson(json, new TypeToken<List<SharedFoodEntity>>() {
                            }.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, e.toString());
                        mSearchError = true;
                    }
                }
            }
            // On error the cursor stays put and the done flag stays false, so the next call
            // retries the same page.
            if (!mSearchError) {
                mFoodSearchPageIndex++;
            }
            int size = sharedFoodEntities != null ? sharedFoodEntities.size() : 0;

            if (sharedFoodEntities != null && !sharedFoodEntities.isEmpty()) {
                for (SharedFoodEntity sharedFoodEntity : sharedFoodEntities) {
                    SharedFoodUtils.convertUnitJsonToList(sharedFoodEntity, gson);
                }
            }
            //刷新缓存
            SharedFoodDataEngine.getInstance(context).saveSharedFoodEntity(sharedFoodEntities);

            // An error never marks the search as finished, even though its list is empty.
            if (size < PAGE_SIZE && !mSearchError) {
                mSearchFoodResultLoaded = true;
            }
            LogUtil.i(TAG, "loadFoodSeachResult entities size : " + size);
            // Copied into a variable that is not reassigned, because the lambda cannot capture
            // sharedFoodEntities, which is assigned more than once.
            List<SharedFoodEntity> loadedEntities = sharedFoodEntities;
            // The callback receives null after an error or a parse failure; the UI recognises
            // both through isSearchError.
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(loadedEntities);
                }
            });
        });
    }

    public boolean isSearchError() {
        return mSearchError;
    }

    /**
     * Unlike the other deletes, this one runs directly on the caller's thread instead of being
     * queued on the worker.
     */
    public void delRecentAddFood(RecentAddFoodEntity recentAddFoodEntity) {
        if (recentAddFoodEntity != null) {
            mFoodDataEngine.delRecentAddFood(recentAddFoodEntity);
        }
    }

    /**
     * Recent-food version of the single-row refill: it fetches the entry at PAGE_SIZE * pageIndex
     * - 1 with the unit filters. Shared entries get the same unit-list conversion as a normal
     * page.
     */
    public void loadRecentAddFoodCurrentPageLastItemAterItemRemoved(RecentAddFoodPageDataLoadCallback callback) {
        long accountId = mRole != null ? mRole.getAccount_id() : 0;
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadRecentAddFoodCurrentPageLastItemAterItemRemoved mRecentFoodAllPageLoaded : " + mRecentFoodAllPageLoaded + " mRecentFoodPageIndex : " + mRecentFoodPageIndex);
            if (!mRecentFoodAllPageLoaded) {
                int index = PAGE_SIZE * mRecentFoodPageIndex - 1;
                if (index >= 0) {
                    List<RecentAddFoodEntity> entities = mFoodDataEngine.getRecentEntityByIndexSync(accountId, index, mUnitFilters);
                    int size = entities != null ? entities.size() : 0;
                    //对分享食物entities，转换unitList
                    if (entities != null) {
                        Gson gson = new Gson();
                        for (RecentAddFoodEntity entity : entities) {
                            SharedFoodEntity sharedFoodEntity = null;
                            if (entity.getmEntity() instanceof SharedFoodEntity) {
                                sharedFoodEntity = (SharedFoodEntity) entity.getmEntity();
                                SharedFoodUtils.convertUnitJsonToList(sharedFoodEntity, gson);
                            }
                        }
                    }
                    LogUtil.i(TAG, "loadRecentAddFoodCurrentPageLastItemAterItemRemoved entities size : " + size);
                    mMainHandler.post(() -> {
                        if (callback != null) {
                            callback.onDataLoaded(entities);
                        }
                    });
                }
            }
        });
    }

    /**
     * Delivered on the main thread. The list may be null, and for the refill methods it holds the
     * single row that moved up.
     */
    public interface MyFoodPageDataLoadCallback {
        void onDataLoaded(List<LocalFoodEntity> entities);
    }

    public interface MyFoodComboPageDataLoadCallback {
        void onDataLoaded(List<FoodComboEntity> entities);
    }

    public interface RecentAddFoodPageDataLoadCallback {
        void onDataLoaded(List<RecentAddFoodEntity> entities);
    }

    public interface FoodSearchResultDataLoadCallback {
        void onDataLoaded(List<SharedFoodEntity> entities);
    }

    /**
     * Which list the screen shows; setTab changes it and observeTab reports it.
     */
    public enum Tab {
        All, MyFood, MyCombo
    }
}
