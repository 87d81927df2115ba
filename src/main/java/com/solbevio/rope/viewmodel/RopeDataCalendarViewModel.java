/*
 * Loads the main role's rope-skip records for the calendar grid around the selected month on a
 * private background thread and groups them by day. The constructor resolves the role, starts the
 * thread and queues the first load. Each date change sets the date on the caller's thread and
 * queues another load. That load reads the date, queries the engine for the widened range, keys
 * records by "yyyy-MM-dd", recomputes the month totals and posts the map. Day lookups read
 * whichever map was posted last, and the thread quits when the view model is cleared.
 */
package com.solbevio.rope.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.dataengine.RopeDataEngine;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RopeDataCalendarViewModel extends AndroidViewModel {

    private static final String TAG = "RopeDataCalendarViewModel";
    private RopeDataEngine mRopeDataEngine;
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    /**
     * Volatile because it is written in the constructor and read from the background load; it may
     * be null, which turns every load into a no-op.
     */
    private volatile RoleInfo mRoleInfo;
    private MutableLiveData<Date> mCurrentDate = new MutableLiveData<>(new Date());
    /**
     * Keys are "yyyy-MM-dd" day strings. It starts as an empty map so the day lookups never see a
     * null map before the first load has been posted.
     */
    private MutableLiveData<Map<String, List<RopeSkipDataEntity>>> mRopeDataMap = new MutableLiveData<>(new HashMap<>());
    /**
     * Written on the background thread just before the map is posted, so a map observer that reads
     * the totals sees values from the same load.
     */
    private volatile long mTotalDays;
    private volatile long mTotalTimes;

    public RopeDataCalendarViewModel(@NonNull Application application) {
        super(application);
        mRopeDataEngine = RopeDataEngine.getInstance(application);
        mAsyncThread = new HandlerThread("RopeDataCalendarViewModel-Async");
        mAsyncThread.start();
        // Loads run one at a time in posting order on this single looper, so when the date changes
        // quickly the last posted map matches the last requested date.
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        DataEngine dataEngine = DataEngine.getInstance(application);
        mRoleInfo = dataEngine.getMainRole();
        loadData();
    }

    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // Without a role nothing is queried or posted, and the map stays at its previous
                // value.
                if (mRoleInfo == null) return;
                Date curDate = mCurrentDate.getValue();
                // Extends the month's first and last days to whole-week bounds through TimeUtil,
                // so the query can return days from the adjacent months that the grid shows.
                Date startDay = TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(TimeUtil.getMonthStartDay(curDate)));
                Date endDay = TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(TimeUtil.getMonthEndDay(curDate)));
                // Both bounds are sent as "yyyy-MM-dd HH:mm:ss" strings, the same pattern used to
                // parse each record's start time below.
                List<RopeSkipDataEntity> allRopeData = mRopeDataEngine.getRopeEntitiesByTime(mRoleInfo, TimeUtil.formatDateTime(startDay, "yyyy-MM-dd HH:mm:ss"), TimeUtil.formatDateTime(endDay, "yyyy-MM-dd HH:mm:ss"));
                Map<String, List<RopeSkipDataEntity>> groupedData = new HashMap<>();
                if (allRopeData != null) {
                    for (RopeSkipDataEntity entity : allRopeData) {
                        // Parses the full start time, then reformats it to the day key, so a
                        // session that started in the evening is filed under its calendar day.
                        Date date = new Date(TimeUtil.getTimestamp(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                        String rawDate = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
                        List<RopeSkipDataEntity> groupedEntity = groupedData.get(rawDate);
                        if (groupedEntity == null) {
                            groupedEntity = new LinkedList<>();
                            groupedData.put(rawDate, groupedEntity);
                        }
                        groupedEntity.add(entity);
                    }
                }
                //收集此月份
                long totalDays = 0;
                long totalNums = 0;
                for (Map.Entry<String, List<RopeSkipDataEntity>> entry : groupedData.entrySet()) {
                    Date date = new Date(TimeUtil.getTimestamp(entry.getKey(), "yyyy-MM-dd"));
                    List<RopeSkipDataEntity> entityList = entry.getValue();
                    // Days from adjacent months stay in the map for display but are left out of
                    // the totals. For example, two sessions on one day and one on another give 2
                    // days and 3 times.
                    if (!TimeUtil.isSameMonth(date, curDate))
                        continue;
                    if (entityList != null && !entityList.isEmpty()) {
                        totalDays++;
                        // Counts records (sessions), not skips; skip counts are summed per day in
                        // getValueOfDay.
                        totalNums += entityList.size();
                    }
                }
                mTotalDays = totalDays;
                mTotalTimes = totalNums;
                mRopeDataMap.postValue(groupedData);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely still runs a load that is already queued, then stops the looper.
        mAsyncThread.quitSafely();
    }

    //上个月
    public void dateBack() {
        changeCurrentDate(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(), -1));
    }

    //下个月
    public void dateFoward() {
        changeCurrentDate(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(), 1));
    }

    public void toToday() {
        changeCurrentDate(new Date());
    }

    /**
     * Read on the main thread, this reflects the latest setValue at once, while the map for that
     * date arrives later through the background load.
     */
    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    public void observeCurrentDate(LifecycleOwner lifecycleOwner, Observer<Date> observer) {
        mCurrentDate.observe(lifecycleOwner, observer);
    }

    public void observeData(LifecycleOwner lifecycleOwner, Observer<Map<String, List<RopeSkipDataEntity>>> observer) {
        mRopeDataMap.observe(lifecycleOwner, observer);
    }

    /**
     * Sums getNum over the day's records, so sessions of 120 and 80 skips give 200. A null day or
     * a day with no records gives 0.
     */
    public long getValueOfDay(Date day) {
        if (day == null) return 0;
        String date = TimeUtil.formatDateTime(day, "yyyy-MM-dd");
        List<RopeSkipDataEntity> dayList = mRopeDataMap.getValue().get(date);
        if (dayList == null) return 0;
        long sum = 0;
        for (RopeSkipDataEntity entity: dayList) {
            sum += entity.getNum();
        }
        return sum;
    }

    /**
     * setValue requires the main thread. A null date is ignored, and every non-null date queues a
     * fresh load even if it equals the current one.
     */
    public void changeCurrentDate(Date newDate) {
        if (newDate != null) {
            mCurrentDate.setValue(newDate);
            loadData();
        }
    }

    public long getTotalDays() {
        return mTotalDays;
    }

    public long getTotalTimes() {
        return mTotalTimes;
    }

    /**
     * Returns the list held in the posted map itself, or null for a null day or a day without
     * records.
     */
    public List<RopeSkipDataEntity> getDayEntities(Date day) {
        if (day == null) return null;
        String date = TimeUtil.formatDateTime(day, "yyyy-MM-dd");
        return mRopeDataMap.getValue().get(date);
    }

    public RoleInfo getRoleInfo() {
        return mRoleInfo;
    }
}
