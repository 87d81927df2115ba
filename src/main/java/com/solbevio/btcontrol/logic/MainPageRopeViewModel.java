package com.solbevio.btcontrol.logic;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.view.SmallBarChartView;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Loads the home-card rope-skipping data of the current role on its own HandlerThread and
 * publishes it through LiveData: the latest session of the last seven days (the period the rope
 * screen shows as recent) and one bar per day of those seven days with the day's jump count.
 */
public class MainPageRopeViewModel extends AndroidViewModel {
    private static final String TAG = "MainPageRopeViewModel";
    private static final int RECENT_DAYS = 7;

    /**
     * Starts with an empty RopeCardData, so getData is not null before the first load.
     */
    private MutableLiveData<RopeCardData> mData = new MutableLiveData<>(new RopeCardData());
    private RopeDataEngine mRopeDataEngine;
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    public MainPageRopeViewModel(Application application) {
        super(application);
        mRopeDataEngine = RopeDataEngine.getInstance(getApplication());
        mAsyncThread = new HandlerThread(TAG + "-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mAsyncThread.quitSafely();
    }

    public void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                RopeCardData data = new RopeCardData();
                RoleInfo curRole = DataEngine.getInstance(getApplication()).getCurRole();
                String today = TimeUtil.getCurDate();
                String firstDay = TimeUtil.minusDay(today, RECENT_DAYS - 1);
                data.startTime = new Date(TimeUtil.getTimestamp(firstDay, "yyyy-MM-dd"));
                data.endTime = new Date(TimeUtil.getTimestamp(today, "yyyy-MM-dd"));
                data.trendXMax = RECENT_DAYS;
                data.trendDatas = new LinkedList<>();
                List<RopeSkipDataEntity> entities = curRole == null ? null
                        : mRopeDataEngine.getRopeEntitiesByTime(curRole, firstDay + " 00:00:00", today + " 23:59:59");
                if (entities != null && !entities.isEmpty()) {
                    // Sessions come newest first.
                    fillLatest(data, entities.get(0));
                    Map<Integer, SmallBarChartView.DataPoint> days = new HashMap<>();
                    for (RopeSkipDataEntity entity : entities) {
                        Date start = new Date(TimeUtil.getTimestamp(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                        int offset = (int) TimeUtil.getDaysOffset(data.startTime, start);
                        SmallBarChartView.DataPoint point = days.get(offset);
                        if (point == null) {
                            point = new SmallBarChartView.DataPoint(offset, entity.getNum());
                            days.put(offset, point);
                        } else {
                            point.yValue += entity.getNum();
                        }
                    }
                    data.trendDatas.addAll(days.values());
                }
                mData.postValue(data);
            }
        });
    }

    /**
     * The session's time (HH:mm today, "yesterday HH:mm" yesterday, the date otherwise), jump
     * count, calories and duration (in minutes from one minute on, otherwise in seconds).
     */
    private void fillLatest(RopeCardData data, RopeSkipDataEntity entity) {
        Date time = new Date(TimeUtil.getTimestamp(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        Date now = new Date();
        if (TimeUtil.isSameDay(now, time)) {
            data.timeStamp = TimeUtil.formatDateTime(time, "HH:mm");
        } else if (TimeUtil.isSameDay(TimeUtil.getBeforeOrAfterDate(now, -1), time)) {
            data.timeStamp = getApplication().getString(R.string.yesterday) + " " + TimeUtil.formatDateTime(time, "HH:mm");
        } else {
            data.timeStamp = TimeUtil.formatDateTime(time, TimeUtil.TIME_FORMAT4_1);
        }
        data.ropeCount = String.valueOf(entity.getNum());
        data.calories = String.valueOf(entity.getCalorie());
        data.unitMinutes = entity.getDuration() >= 60;
        data.durations = data.unitMinutes ? DecimalFormatUtils.getZero(entity.getDuration() / 60f)
                : String.valueOf(entity.getDuration());
    }

    public RopeCardData getData() {
        return mData.getValue();
    }

    public void observeData(LifecycleOwner lifecycleOwner, Observer<RopeCardData> observer) {
        mData.observe(lifecycleOwner, observer);
    }

    public static class RopeCardData {
        public String timeStamp = "";
        public String ropeCount = "0";
        public String calories = "0";
        public String durations = "0";
        public boolean unitMinutes;
        public List<SmallBarChartView.DataPoint> trendDatas;
        public float trendXMax = RECENT_DAYS;
        public Date startTime;
        public Date endTime;
    }
}
