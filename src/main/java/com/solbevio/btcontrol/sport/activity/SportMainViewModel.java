/*
 * ViewModel for the sport main screen: it holds the selected tab, pages through the shared, own
 * and recent sport lists, and builds and saves sport records for the current role on a chosen day.
 * All data work is posted to one private HandlerThread, so tasks run one at a time in posting
 * order, and the page counters are read and changed only there. Results go back to the caller
 * through a callback posted to the main looper. Each list keeps a page index and a loaded flag: a
 * reset zeroes both and then loads, and a load fetches PAGE_SIZE rows and stops the list once a
 * short page arrives.
 */
package com.solbevio.btcontrol.sport.activity;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.sport.SportDataEngine;
import com.solbevio.code.sport.bean.CustomSportEntity;
import com.solbevio.code.sport.bean.SharedSportEntity;
import com.solbevio.code.sport.bean.SportEntity;
import com.solbevio.code.sport.bean.SportRecordEntity;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.util.Date;
import java.util.List;

/**
 * 运动主页面 ViewModel
 */
public class SportMainViewModel extends AndroidViewModel {

    private static final String TAG = "SportMainViewModel";
    /**
     * Page length for all three lists; a page shorter than this marks its list as fully loaded,
     * and it also locates the last row of the pages already loaded.
     */
    private static final int PAGE_SIZE = 20;

    public enum Tab {
        All, History, MySport
    }

    /**
     * Starts at All so getTab returns a non-null value before any setTab.
     */
    private MutableLiveData<Tab> mTab = new MutableLiveData<>(Tab.All);
    private volatile Tab mRequestedTab = Tab.All;

    /**
     * One worker thread serializes every data task, which keeps each read-then-increment of the
     * volatile page counters from overlapping with another task.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private Handler mMainHandler;

    private RoleInfo mRole;

    private SportDataEngine mSportDataEngine;
    /**
     * Day that records are filed under; only its yyyy-MM-dd part is ever formatted, and it
     * defaults to the moment the ViewModel was built.
     */
    private Date mDate = new Date();

    /**
     * Each list pairs the next page to request with a flag that, once true, turns further loads
     * into no-ops until the matching reset runs.
     */
    private volatile int mSportSearchPageIndex;
    private volatile boolean mSearchSportResultLoaded = false;
    private volatile boolean mSearchError = false;

    private volatile int mMySportPageIndex;
    private volatile boolean mMySportResultLoaded = false;
    private volatile int mRecentSportPageIndex;
    private volatile boolean mRecentSportResultLoaded = false;

    /**
     * Written by the initLoad task on the worker thread and read by getUserWeight on the caller's
     * thread; stays null until that task finishes, so weight reads 0 meanwhile.
     */
    private volatile WeightEntity mLatestWeightEntity;

    public SportMainViewModel(Application application) {
        super(application);
        mMainHandler = new Handler(Looper.getMainLooper());
        mAsyncThread = new HandlerThread("SportMainViewModel");
        mAsyncThread.start();
        // The Handler is built after start() so getLooper() returns the running thread's looper.
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        mRole = DataEngine.getInstance(getApplication()).getCurRole();
        mSportDataEngine = SportDataEngine.getInstance(application);

        // Posted before any caller can queue a load, so the latest weight is read first on the
        // worker thread.
        initLoad();
    }

    private void initLoad() {
        mAsyncHandler.post(() -> {
            DataEngine dataEngine = DataEngine.getInstance(getApplication());
            mLatestWeightEntity = dataEngine.findLastWeightEntity(mRole);
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Quits safely rather than at once, so tasks already due on the worker queue still run
        // before the thread stops.
        mAsyncThread.quitSafely();
    }

    /******************** 页签数据 ********************/
    public void observeTab(LifecycleOwner owner, Observer<Tab> observer) {
        mTab.observe(owner, observer);
    }

    public Tab getTab() {
        return mTab.getValue();
    }

    public void setTab(Tab tab) {
        if (tab == null) {
            return;
        }
        // Compares against the last requested tab, so a tab still pending from an earlier
        // postValue is seen by this check.
        if (tab == mRequestedTab) {
            return;
        }
        mRequestedTab = tab;
        // postValue allows calls from any thread; observers receive the tab on the main thread.
        mTab.postValue(tab);
    }

    public interface SportSearchResultDataLoadCallback {
        void onDataLoaded(List<SportEntity> sportEntities);
    }

    public void resetAndLoadSharedSport(SportSearchResultDataLoadCallback callback) {
        // The reset runs inside a worker task, so it is ordered after loads already queued; the
        // load it calls posts one more task, which then runs with the zeroed counters.
        mAsyncHandler.post(() -> {
            mSportSearchPageIndex = 0;
            mSearchSportResultLoaded = false;
            loadSharedSportResult(callback);
        });
    }

    public void loadSharedSportResult(SportSearchResultDataLoadCallback callback) {
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadSharedSportResult " + "mSearchSportResultLoaded : " + mSearchSportResultLoaded + " mSportSearchPageIndex : " + mSportSearchPageIndex);
            // Once the list is complete the call returns silently and the callback is never
            // invoked.
            if (mSearchSportResultLoaded) {
                return;
            }
            // The error flag is cleared before each fetch; the page index and loaded flag move
            // only if it is still false afterwards, so the same page is asked for again on the
            // next call.
            mSearchError = false;
            List<SportEntity> entities = mSportDataEngine.getSharedSportSync(null, mSportSearchPageIndex, PAGE_SIZE);
            // The engine gives null only for a failed fetch.
            mSearchError = entities == null;
            if (!mSearchError) {
                ++mSportSearchPageIndex;
            }
            // A full page of 20 leaves the list open, while 7 rows mark it loaded; a failed fetch
            // (null) leaves both as they were.
            int size = entities == null ? 0 : entities.size();
            if (size < PAGE_SIZE && !mSearchError) {
                mSearchSportResultLoaded = true;
            }
            LogUtil.i(TAG, "loadSharedSportResult " + "entities size : " + size);
            // The callback gets the list exactly as returned, which may be null.
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(entities);
                }
            });
        });
    }

    public boolean isSearchError() {
        return mSearchError;
    }

    public void searchSport(final String keyword, SportSearchResultDataLoadCallback callback) {
        mAsyncHandler.post(() -> {
            // No page state is touched; each search is a single call, with the keyword passed
            // through as given.
            List<SportEntity> sportEntities = mSportDataEngine.searchSportSync(keyword);
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(sportEntities);
                }
            });
        });
    }

    public void resetAndLoadMySport(SportSearchResultDataLoadCallback callback) {
        mAsyncHandler.post(() -> {
            mMySportPageIndex = 0;
            mMySportResultLoaded = false;
            loadMySport(callback);
        });
    }

    public void loadMySport(SportSearchResultDataLoadCallback callback) {
        long accountId = getApplication() == null ? 0 : (mRole == null ? 0 : mRole.getAccount_id());
        long roleId = mRole == null ? 0 : mRole.getId();

        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadMySport " + "mMySportResultLoaded : " + mMySportResultLoaded + " mMySportPageIndex : " + mMySportPageIndex);
            if (mMySportResultLoaded) {
                return;
            }

            List<SportEntity> entities = mSportDataEngine.getMySportSync(mMySportPageIndex, PAGE_SIZE);
            // Unlike the shared list there is no error check here, so the page index always
            // advances.
            ++mMySportPageIndex;
            int size = entities == null ? 0 : entities.size();
            if (size < PAGE_SIZE) {
                mMySportResultLoaded = true;
            }

            LogUtil.i(TAG, "loadMySport " + "entities size : " + size);
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(entities);
                }
            });
        });
    }

    /**
     * After a row is removed from the own list, fetches the row now at the last position of the
     * loaded pages, at pageIndex * PAGE_SIZE - 1; with 2 pages loaded that is index 39. It returns
     * without a callback when the list is complete or no page has loaded yet (index -1). The page
     * index is not changed.
     */
    public void loadCustomSportCurrentPageLastItemAterItemRemoved(SportSearchResultDataLoadCallback callback) {
        long accountId = getApplication() == null ? 0 : (mRole == null ? 0 : mRole.getAccount_id());
        long roleId = mRole == null ? 0 : mRole.getId();

        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadCustomSportCurrentPageLastItemAterItemRemoved " + "mMySportResultLoaded : " + mMySportResultLoaded + " mMySportPageIndex : " + mMySportPageIndex);
            if (mMySportResultLoaded) {
                return;
            }

            int index = mMySportPageIndex * PAGE_SIZE - 1;
            if (index < 0) {
                return;
            }

            List<SportEntity> entities = mSportDataEngine.getMySportEntityByIndexSync(index);

            LogUtil.i(TAG, "loadCustomSportCurrentPageLastItemAterItemRemoved " + "entities size : " + (entities == null ? 0 : entities.size()));
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(entities);
                }
            });
        });
    }

    public void resetAndLoadRecentSport(SportSearchResultDataLoadCallback callback) {
        mAsyncHandler.post(() -> {
            mRecentSportPageIndex = 0;
            mRecentSportResultLoaded = false;
            loadRecentSport(callback);
        });
    }

    public void loadRecentSport(SportSearchResultDataLoadCallback callback) {
        long accountId = getApplication() == null ? 0 : (mRole == null ? 0 : mRole.getAccount_id());
        long roleId = mRole == null ? 0 : mRole.getId();

        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadRecentSport " + "mRecentSportResultLoaded : " + mRecentSportResultLoaded + " mRecentSportPageIndex : " + mRecentSportPageIndex);
            if (mRecentSportResultLoaded) {
                return;
            }

            List<SportEntity> entities = mSportDataEngine.getRecentSportSync(mRecentSportPageIndex, PAGE_SIZE);
            ++mRecentSportPageIndex;
            int size = entities == null ? 0 : entities.size();
            if (size < PAGE_SIZE) {
                mRecentSportResultLoaded = true;
            }

            LogUtil.i(TAG, "loadRecentSport " + "entities size : " + size);
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(entities);
                }
            });
        });
    }

    /**
     * Same as the own-list variant but for recent sports, with count passed through to the data
     * engine unchanged.
     */
    public void loadRecentSportCurrentPageLastItemAterItemRemoved(int count, SportSearchResultDataLoadCallback callback) {
        long accountId = getApplication() == null ? 0 : (mRole == null ? 0 : mRole.getAccount_id());
        long roleId = mRole == null ? 0 : mRole.getId();

        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "loadRecentSportCurrentPageLastItemAterItemRemoved " + "mRecentSportResultLoaded : " + mRecentSportResultLoaded + " mRecentSportPageIndex : " + mRecentSportPageIndex);
            if (mRecentSportResultLoaded) {
                return;
            }

            int index = mRecentSportPageIndex * PAGE_SIZE - 1;
            if (index < 0) {
                return;
            }

            List<SportEntity> entities = mSportDataEngine.getRecentSportByIndexSync(index, count);
            LogUtil.i(TAG, "loadRecentSportCurrentPageLastItemAterItemRemoved " + "entities size : " + (entities == null ? 0 : entities.size()));
            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onDataLoaded(entities);
                }
            });
        });
    }

    /**
     * 生成运动记录保存数据
     */
    public SportRecordEntity genSportRecordEntity(SportEntity sportEntity) {
        // Null input, or a wrapped entity that is neither shared nor custom, yields null.
        if (sportEntity == null) {
            return null;
        }

        Date now = new Date();
        long accountId = mRole == null ? 0 : mRole.getAccount_id();
        long roleId = mRole == null ? 0 : mRole.getId();
        if (sportEntity.getEntity() instanceof SharedSportEntity) {
            SharedSportEntity entity = (SharedSportEntity) sportEntity.getEntity();
            // Shared sports pass 0 as the fourth argument and a fixed 30 as the seventh, and the
            // same 30 feeds the calorie calculation; the record date comes from mDate and the
            // timestamp from the current time.
            return new SportRecordEntity(0,
                    0,
                    entity.getId(),
                    0,
                    entity.getName(),
                    "",
                    30,
                    entity.getType(),
                    SportDataEngine.calSportCalory(entity.getMet(), 30, entity.getType(), getUserWeight(), getUserSex()),
                    TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"),
                    TimeUtil.formatDateTime(now, "yyyy-MM-dd HH:mm:ss"),
                    accountId,
                    roleId,
                    0
            );
        } else if (sportEntity.getEntity() instanceof CustomSportEntity) {
            CustomSportEntity entity = (CustomSportEntity) sportEntity.getEntity();
            // Custom sports pass 1 as the fourth argument and use the entity's own value for both
            // the seventh argument and the calorie calculation.
            return new SportRecordEntity(0,
                    0,
                    entity.getId(),
                    1,
                    entity.getName(),
                    "",
                    entity.getValue(),
                    entity.getType(),
                    SportDataEngine.calSportCalory(entity.getMet(), entity.getValue(), entity.getType(), getUserWeight(), getUserSex()),
                    TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"),
                    TimeUtil.formatDateTime(now, "yyyy-MM-dd HH:mm:ss"),
                    accountId,
                    roleId,
                    0
            );
        }
        return null;
    }

    public float getUserWeight() {
        // Returns 0 until the weight task from the constructor has finished or when no weight was
        // found.
        return mLatestWeightEntity == null ? 0 : mLatestWeightEntity.getWeight();
    }

    public int getUserSex() {
        // Returns 0 only when the role's sex equals the fixed literal; a null role or any other
        // value gives 1.
        return mRole == null ? 1 : (TextUtils.equals(mRole.getSex(), "女") ? 0 : 1);
    }

    public void addSportRecord(SportRecordEntity record) {
        if (record == null) {
            return;
        }

        // Account, role, sync flag and date are written onto the caller's record at once on the
        // calling thread, so they are set even before the save task runs.
        long accountId = mRole == null ? 0 : mRole.getAccount_id();
        long roleId = mRole == null ? 0 : mRole.getId();
        record.setAccount_id(accountId);
        record.setRole_id(roleId);
        record.setSyncFlag(0);
        record.setDate(TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));

        // The save is queued behind any pending loads and reports nothing back.
        mAsyncHandler.post(() -> {
            mSportDataEngine.addSportRecordSync(record);
        });
    }

    public void setDate(String s) {
        // Null or empty strings leave the date unchanged; the text is parsed as yyyy-MM-dd and
        // affects only records built or added afterwards.
        if (!TextUtils.isEmpty(s)) {
            mDate = new Date(TimeUtil.getTimestamp(s, "yyyy-MM-dd"));
        }
    }

    public void deleteCustomSport(CustomSportEntity entity) {
        if (entity == null) {
            return;
        }

        // Deletion runs on the worker thread after queued tasks, with no callback, so a list
        // reloaded from a task queued later reflects it.
        mAsyncHandler.post(() -> {
            SportDataEngine helper = SportDataEngine.getInstance(getApplication());
            helper.deleteCustomSport(entity);
        });
    }
}
