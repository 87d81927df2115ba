/*
 * Builds the body-circumference trend card for the home page. loadData works on a private
 * HandlerThread to decide which measurement type to show, collect up to seven daily averages of
 * that type, and compute the change from first to last point and the formatted start and end
 * dates. It then posts one TrendData to LiveData. Observers registered through observeTrendData
 * receive each new snapshot on the main thread, and the thread is stopped in onCleared.
 */
package com.solbevio.btcontrol.logic;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.utils.Unit;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MainPageBodyCircumferenceViewModel extends AndroidViewModel {
    private static final String TAG = "MainPageBodyCircumferenceViewModel";
    /**
     * Starts with a default TrendData (Waist, no points), so the LiveData holds a value before the
     * first load.
     */
    private MutableLiveData<TrendData> mTrendData = new MutableLiveData<>(new TrendData());
    private BodyCircumferenceDataEngine mDataEngine;
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    public MainPageBodyCircumferenceViewModel(Application application) {
        super(application);
        mDataEngine = BodyCircumferenceDataEngine.getInstance(getApplication());
        mAsyncThread = new HandlerThread(TAG + "-Async");
        mAsyncThread.start();
        // The background HandlerThread runs loadData tasks one at a time in posting order.
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets an already queued load finish before the looper stops.
        mAsyncThread.quitSafely();
    }

    public int getTypeIndex() {
        TrendData trendData = mTrendData.getValue();
        if (trendData != null && trendData.type != null) {
            // Returns the enum ordinal of the displayed type, or 0 when there is no value or type.
            return trendData.type.ordinal();
        }
        return 0;
    }

    public void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                TrendData trendData = new TrendData();

                int index = mDataEngine.getHomeCardBodyCircumType(DataEngine.getInstance(getApplication()).getCurRole());

                BodyCircumferenceParamType[] types = BodyCircumferenceParamType.values();
                // A stored index outside the enum range falls back to Waist.
                if (index >= 0 && index < types.length) {
                    trendData.type = types[index];
                } else {
                    trendData.type = BodyCircumferenceParamType.Waist;
                }

                RoleInfo curRole = DataEngine.getInstance(getApplication()).getCurRole();
                if (curRole != null) {
                    // Queries daily averages from the epoch to the end of today, covering all of
                    // the current role's history.
                    List<BodyCircumEntity> dayAvgEntities = mDataEngine.getDayAvgEntitiesByTime(curRole, TimeUtil.formatDateTime(new Date(0), "yyyy-MM-dd HH:mm:ss"), TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(new Date()), "yyyy-MM-dd HH:mm:ss"));
                    if (dayAvgEntities != null && !dayAvgEntities.isEmpty()) {
                        List<Unit> trendPoints = new LinkedList<>();
                        // Takes only the last seven entries of the list, for example indices 3 to
                        // 9 of ten. Points that are null or not above zero are dropped, so fewer
                        // than seven may remain.
                        for (int i = Math.max(dayAvgEntities.size() - 7, 0); i < dayAvgEntities.size(); i++) {
                            BodyCircumEntity item = dayAvgEntities.get(i);
                            Unit data = BodyCircumferenceDataEngine.genTypeValuePoint(getApplication(), item, trendData.type);
                            if (data != null && data.getValue() > 0) {
                                trendPoints.add(data);
                            }
                        }
                        trendData.trendPoints = trendPoints;
                        if (!trendPoints.isEmpty()) {
                            Unit last = trendPoints.get(trendPoints.size() - 1);
                            Unit first = trendPoints.get(0);
                            // The change is last minus first; for example, 80 then 78 gives -2.
                            trendData.changeValue = last.getValue() - first.getValue();
                            Date startDate = new Date(TimeUtil.getTimestamp(first.getExtX(), "yyyy-MM-dd"));
                            // Dates in the current year use TIME_FORMAT_EN_3; others use
                            // TIME_FORMAT3.
                            trendData.startTime = TimeUtil.formatDateTime(startDate, TimeUtil.isSameYear(startDate, new Date()) ? TimeUtil.TIME_FORMAT_EN_3 : TimeUtil.TIME_FORMAT3);
                            Date endDate = new Date(TimeUtil.getTimestamp(last.getExtX(), "yyyy-MM-dd"));
                            trendData.endTime = TimeUtil.formatDateTime(endDate, TimeUtil.isSameYear(endDate, new Date()) ? TimeUtil.TIME_FORMAT_EN_3 : TimeUtil.TIME_FORMAT3);
                        }
                    }
                }

                // postValue is used because this runs on the background thread.
                mTrendData.postValue(trendData);
            }
        });
    }

    public TrendData getTrendData() {
        return mTrendData.getValue();
    }

    public void observeTrendData(LifecycleOwner lifecycleOwner, Observer<TrendData> observer) {
        mTrendData.observe(lifecycleOwner, observer);
    }

    public static class TrendData {
        public BodyCircumferenceParamType type = BodyCircumferenceParamType.Waist;
        public float changeValue;
        public String startTime;
        public String endTime;
        /**
         * Null when there is no current role or no daily averages; empty when none of them has a
         * positive value for the type.
         */
        public List<Unit> trendPoints;
    }
}
