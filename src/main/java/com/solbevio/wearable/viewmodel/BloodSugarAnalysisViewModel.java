/*
 * Builds blood-sugar chart data for one time window (a day, week, month or year around a chosen
 * date) and publishes it to the UI through LiveData. Each change of scale or date first updates
 * mCurrentDate on the caller's thread and then calls loadData. loadData queues work on a private
 * HandlerThread that resolves the role, queries the readings in the window, passes them to one of
 * four gen*Analysis builders and posts the filled ItemAnalysisDataType3. The builders share one
 * scheme: set the labels and axis texts, take max, min and mean over the raw readings, bucket
 * readings by hour, day or month, and plot the mean of each bucket. setPointSelected later
 * rewrites the headline of the result already published, for the point the user taps.
 */
package com.solbevio.wearable.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.BloodSugarEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.LineChartView.DataPoint;
import com.solbevio.wearable.R;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.ItemAnalysisDataType3;
import com.solbevio.wearable.utils.DataItemColorUtils;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 血糖分析数据界面 ViewModel
 */
public class BloodSugarAnalysisViewModel extends AndroidViewModel {
    private static final String TAG = "BloodSugarAnalysisViewModel";

    /**
     * Written by the caller's thread and read on the async thread, so it is volatile; when null
     * or no longer reachable, the application context is used. The attached context is held
     * weakly so that a destroyed activity is not retained.
     */
    private volatile WeakReference<Context> mAttachedContextRef;

    /**
     * Bound to mAsyncThread's looper; every load goes through it, so loads run one after another
     * in the order they were posted, never in parallel.
     */
    private Handler mAsyncHandler;
    /**
     * Started in the constructor and quit in onCleared, so its life matches this ViewModel's.
     */
    private HandlerThread mAsyncThread;

    /**
     * Read by queued loads on the async thread.
     */
    private volatile WearableDataEngine mWearableDataEngine;

    /**
     * Looked up lazily on the first load from DataEngine's main role, then reused for every later
     * query; a main role that changes after that first load is not picked up here.
     */
    private volatile RoleInfo mRoleInfo;

    /**
     * 当前分析时间粒度
     */
    private AnalysisDateSelectViewManager.DateScale mDateScale = AnalysisDateSelectViewManager.DateScale.DAY;

    /**
     * 当前查询的时间点
     */
    private MutableLiveData<Date> mCurrentDate = new MutableLiveData<>(new Date());

    /**
     * 分析结果
     */
    private MutableLiveData<ItemAnalysisDataType3> mAnalysisData = new MutableLiveData<>();

    /**
     * The thread is started before the Handler is built because getLooper needs a running thread.
     * The first load is queued at once, with the DAY scale, the current time and the application
     * context, since no attached context can be set yet.
     */
    public BloodSugarAnalysisViewModel(Application application) {
        super(application);
        mAsyncThread = new HandlerThread("BloodSugarAnalysisViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        loadData();
    }

    /**
     * Only loads queued after this call see the new context, which they use for strings and dp
     * conversion. Passing null makes later loads fall back to the application context.
     */
    public void setAttachContext(Context context) {
        this.mAttachedContextRef = context != null ? new WeakReference<>(context) : null;
    }

    /**
     * Switching scale resets the date to now, so moving from a past week to MONTH shows the
     * current month, not that week's month. The date is set before loadData so that the queued
     * load reads the new value.
     */
    public void setDateScale(AnalysisDateSelectViewManager.DateScale dateScale) {
        mDateScale = dateScale;
        mCurrentDate.setValue(new Date());
        loadData();
    }

    /**
     * The query and the build both run on the worker thread, and postValue delivers the result to
     * observers on the main thread. Callers must set mCurrentDate and mDateScale before calling
     * this.
     */
    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRoleInfo == null) {
                    mRoleInfo = DataEngine.getInstance(getApplication()).getMainRole();
                }
                ItemAnalysisDataType3 result = new ItemAnalysisDataType3();
                // Read when the task runs, not when it was queued, so two quick date steps can
                // both end up loading the latest date.
                Date date = mCurrentDate.getValue();
                String beginTimeStamp;
                String endTimeStamp;
                Context context = getApplication();
                // Copied into a local once so that the null check and get() act on the same
                // reference even if setAttachContext replaces it meanwhile.
                WeakReference<Context> attachedRef = mAttachedContextRef;
                Context attached = attachedRef != null ? attachedRef.get() : null;
                if (attached != null) {
                    context = attached;
                }
                List<BloodSugarEntity> bloodSugarEntities;
                // Each case turns the date into the first and last instant of its window as
                // "yyyy-MM-dd HH:mm:ss" strings, the form the engine query takes. For example,
                // WEEK runs from 00:00 on the week start to the end of the week's last day.
                switch (mDateScale) {
                    case DAY:
                        beginTimeStamp = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(date), "yyyy-MM-dd HH:mm:ss");
                        endTimeStamp = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(date), "yyyy-MM-dd HH:mm:ss");
                        bloodSugarEntities = mWearableDataEngine.getBloodSugarEntitiesByTime(mRoleInfo, beginTimeStamp, endTimeStamp);
                        genDayAnalysis(context, result, bloodSugarEntities);
                        break;
                    case WEEK:
                        beginTimeStamp = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(date)), "yyyy-MM-dd HH:mm:ss");
                        endTimeStamp = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(date)), "yyyy-MM-dd HH:mm:ss");
                        bloodSugarEntities = mWearableDataEngine.getBloodSugarEntitiesByTime(mRoleInfo, beginTimeStamp, endTimeStamp);
                        genWeekAnalysis(context, result, bloodSugarEntities);
                        break;
                    case MONTH:
                        beginTimeStamp = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(date)), "yyyy-MM-dd HH:mm:ss");
                        endTimeStamp = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(date)), "yyyy-MM-dd HH:mm:ss");
                        bloodSugarEntities = mWearableDataEngine.getBloodSugarEntitiesByTime(mRoleInfo, beginTimeStamp, endTimeStamp);
                        genMonthAnalysis(context, result, bloodSugarEntities);
                        break;
                    case YEAR:
                        beginTimeStamp = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getYearStartDay(date)), "yyyy-MM-dd HH:mm:ss");
                        endTimeStamp = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getYearEndDay(date)), "yyyy-MM-dd HH:mm:ss");
                        bloodSugarEntities = mWearableDataEngine.getBloodSugarEntitiesByTime(mRoleInfo, beginTimeStamp, endTimeStamp);
                        genYearAnalysis(context, result, bloodSugarEntities);
                        break;
                }
                // A new result object is posted on every load; if a builder returned early, it
                // goes out with only its defaults.
                mAnalysisData.postValue(result);
            }
        });
    }

    /**
     * 生成天数据集
     */
    private void genDayAnalysis(Context context, ItemAnalysisDataType3 result, List<BloodSugarEntity> bloodSugarEntities) {
        if (context == null) {
            return;
        }

        if (result == null) {
            return;
        }

        // Maps an hour of day to the points read in that hour; each list becomes one averaged
        // chart point.
        Map<Integer, List<DataPoint>> group = new HashMap<>();
        result.setTopValueUnit("mmol/L");
        result.setGetBottomValueLabel1(context.getString(R.string.blood_sugar_max));
        result.setGetBottomValueLabel2(context.getString(R.string.blood_sugar_min));
        result.setGetBottomValueLabel3(context.getString(R.string.blood_sugar_avg));
        result.setBottomValue4("");
        result.setGetBottomValueLabel4("");
        result.setxMin(0.0f);
        // The x axis spans 0 to 24 hours, matching the 25 labels built below.
        result.setxMax(24.0f);
        result.setLineWidth(ViewUtil.dip2px(context, 2.0f));
        result.setLineColor(DataItemColorUtils.BLOOD_SUGAR_COLOR);
        List<String> xTexts = new LinkedList<>();
        // Labels come from the current date with minutes set to 0. The default Calendar is
        // lenient, so setting hour 24 rolls into the next day and the last label reads "00:00"
        // again.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        calendar.set(Calendar.MINUTE, 0);
        for (int i = 0; i <= 24; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), "HH:mm"));
        }
        result.setxTexts(xTexts);
        result.setAnim(true);
        // avgCount and drySum take only readings above 0. maxValue starts at 0, and a minValue of
        // 0 means no minimum has been taken yet.
        int avgCount = 0;
        float drySum = 0.0f;
        float maxValue = 0.0f;
        float minValue = 0.0f;
        if (bloodSugarEntities != null && !bloodSugarEntities.isEmpty()) {
            for (BloodSugarEntity item : bloodSugarEntities) {
                float power = item.getBloodSugar();
                // Example: readings 5.0 at 08:10, 7.0 at 08:40 and 6.0 at 09:05 give avgCount 3,
                // drySum 18.0, max 7.0 and min 5.0, plus the chart points (8, 6.0) and (9, 6.0).
                if (power > 0) {
                    avgCount++;
                    drySum += power;
                }
                if (power > maxValue) {
                    maxValue = power;
                }
                // A minValue of 0 or less counts as unset, so the current reading is taken. A
                // reading of 0 therefore sets the minimum to 0 only until the next reading
                // replaces it.
                if (minValue > 0) {
                    if (power < minValue) {
                        minValue = power;
                    }
                } else {
                    minValue = power;
                }

                // 进行分组加点
                Date time = new Date(TimeUtil.getTimestamp(item.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                // Buckets by the hour of day of the reading's parsed timestamp; that hour is also
                // the point's x value.
                int hours = TimeUtil.getHours(time);
                List<DataPoint> tempList = group.get(hours);
                if (tempList == null) {
                    tempList = new LinkedList<>();
                    group.put(hours, tempList);
                }

                DataPoint dataPoint = new DataPoint(hours, "", power);
                dataPoint.dataItem = item;
                tempList.add(dataPoint);
            }

            // One point per bucket, in the iteration order of the HashMap, which Java does not
            // define by key.
            List<DataPoint> dataPoints = new LinkedList<>();
            for (List<DataPoint> cur : group.values()) {
                BloodSugarEntity bloodSugarEntity = null;
                float sum = 0.0f;
                float curXValue = 0.0f;
                if (cur != null && !cur.isEmpty()) {
                    // Every point in a list shares the same key, so curXValue ends up as the
                    // bucket's x value.
                    for (DataPoint dataPoint : cur) {
                        sum += dataPoint.yValue;
                        curXValue = dataPoint.xValue;
                    }

                    // Bucket mean; 5.0 and 7.0 give 6.0. Each list in the map holds at least one
                    // point, so its size here is at least 1.
                    sum /= cur.size();
                    DataPoint first = cur.get(0);
                    if (first != null) {
                        // The bucket's first reading becomes the point's payload, and its blood
                        // sugar is overwritten with the bucket mean. That object is what
                        // setPointSelected receives, so a tapped point shows the mean rather than
                        // its raw reading.
                        if (first.dataItem instanceof BloodSugarEntity) {
                            bloodSugarEntity = (BloodSugarEntity) first.dataItem;
                            bloodSugarEntity.setBloodSugar(sum);
                        }
                    }
                }
                DataPoint dataPoint = new DataPoint(curXValue, "", sum);
                dataPoint.dataItem = bloodSugarEntity;
                dataPoints.add(dataPoint);

            }
            result.setDataPoints(dataPoints);
        }

        // Mean over positive readings only; if there are none, drySum is 0 and so is the mean.
        float avgValue = drySum;
        if (avgCount > 0) {
            avgValue = avgValue / avgCount;
        }
        // The headline shows the mean to one decimal and the current date. Max, min and mean fill
        // the three bottom slots, and all of them read 0 when the window has no readings.
        result.setTopValue(DecimalFormatUtils.getOne(avgValue));
        result.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT3));
        result.setBottomValue1(DecimalFormatUtils.getOne(maxValue));
        result.setBottomValue2(DecimalFormatUtils.getOne(minValue));
        result.setBottomValue3(DecimalFormatUtils.getOne(avgValue));
    }

    /**
     * 生成周数据集
     */
    private void genWeekAnalysis(Context context, ItemAnalysisDataType3 result, List<BloodSugarEntity> bloodSugarEntities) {
        if (context == null) {
            return;
        }

        if (result == null) {
            return;
        }

        // Same scheme as the day builder, but it buckets by day within the week over an x axis
        // from 0 to 7.
        Map<Integer, List<DataPoint>> group = new HashMap<>();
        result.setTopValueUnit("mmol/L");
        result.setGetBottomValueLabel1(context.getString(R.string.blood_sugar_max));
        result.setGetBottomValueLabel2(context.getString(R.string.blood_sugar_min));
        result.setGetBottomValueLabel3(context.getString(R.string.blood_sugar_avg));
        result.setGetBottomValueLabel4("");
        result.setBottomValue4("");
        result.setxMin(0.0f);
        result.setxMax(7.0f);
        result.setLineWidth(ViewUtil.dip2px(context, 2.0f));
        result.setLineColor(DataItemColorUtils.BLOOD_SUGAR_COLOR);

        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        // Moves the calendar to the locale's first day of the current week. The seven labels are
        // that day plus 0 to 6 days, and the same instant is the origin for the bucket indexes
        // below.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            xTexts.add(TimeUtil.getWeekNum(context, TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i)));
        }
        result.setxTexts(xTexts);
        result.setAnim(true);
        int avgCount = 0;
        float drySum = 0.0f;
        float maxValue = 0.0f;
        float minValue = 0.0f;
        if (bloodSugarEntities != null && !bloodSugarEntities.isEmpty()) {
            // The label loop left the calendar unchanged, so this is still the week's first day.
            Date beginDate = calendar.getTime();
            for (BloodSugarEntity item : bloodSugarEntities) {
                float power = item.getBloodSugar();
                if (power > 0) {
                    avgCount++;
                    drySum += power;
                }
                if (power > maxValue) {
                    maxValue = power;
                }
                if (minValue > 0) {
                    if (power < minValue) {
                        minValue = power;
                    }
                } else {
                    minValue = power;
                }

                // 进行分组加点
                Date time = new Date(TimeUtil.getTimestamp(item.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                // The bucket key and x value are the reading's day offset from beginDate, as
                // TimeUtil.getDaysOffset computes it.
                int index = (int) TimeUtil.getDaysOffset(beginDate, time);
                List<DataPoint> tempList = group.get(index);
                if (tempList == null) {
                    tempList = new LinkedList<>();
                    group.put(index, tempList);
                }

                DataPoint dataPoint = new DataPoint(index, "", power);
                dataPoint.dataItem = item;
                tempList.add(dataPoint);
            }

            List<DataPoint> dataPoints = new LinkedList<>();
            for (List<DataPoint> cur : group.values()) {
                BloodSugarEntity bloodSugarEntity = null;
                float sum = 0.0f;
                float curXValue = 0.0f;
                if (cur != null && !cur.isEmpty()) {
                    for (DataPoint dataPoint : cur) {
                        sum += dataPoint.yValue;
                        curXValue = dataPoint.xValue;
                    }

                    sum /= cur.size();
                    DataPoint first = cur.get(0);
                    if (first != null) {
                        if (first.dataItem instanceof BloodSugarEntity) {
                            bloodSugarEntity = (BloodSugarEntity) first.dataItem;
                            bloodSugarEntity.setBloodSugar(sum);
                        }
                    }
                }
                DataPoint dataPoint = new DataPoint(curXValue, "", sum);
                dataPoint.dataItem = bloodSugarEntity;
                dataPoints.add(dataPoint);

            }
            result.setDataPoints(dataPoints);
        }

        float avgValue = drySum;
        if (avgCount > 0) {
            avgValue = avgValue / avgCount;
        }
        result.setTopValue(DecimalFormatUtils.getOne(avgValue));
        // The headline spans the week's start to its end, both in TIME_FORMAT3.
        result.setTopValueTimsStamp(TimeUtil.formatDateTime(TimeUtil.getWeekStart(mCurrentDate.getValue()), TimeUtil.TIME_FORMAT3) + " - "
                + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mCurrentDate.getValue()), TimeUtil.TIME_FORMAT3));
        result.setBottomValue1(DecimalFormatUtils.getOne(maxValue));
        result.setBottomValue2(DecimalFormatUtils.getOne(minValue));
        result.setBottomValue3(DecimalFormatUtils.getOne(avgValue));
        result.setBottomValue4("");
    }

    /**
     * 生成月数据集
     */
    private void genMonthAnalysis(Context context, ItemAnalysisDataType3 result, List<BloodSugarEntity> bloodSugarEntities) {
        if (context == null) {
            return;
        }

        if (result == null) {
            return;
        }

        // Same scheme again, bucketed by day of month, with one x slot and one label per day.
        Map<Integer, List<DataPoint>> group = new HashMap<>();
        result.setTopValueUnit("mmol/L");
        result.setGetBottomValueLabel1(context.getString(R.string.blood_sugar_max));
        result.setGetBottomValueLabel2(context.getString(R.string.blood_sugar_min));
        result.setGetBottomValueLabel3(context.getString(R.string.blood_sugar_avg));
        result.setGetBottomValueLabel4("");
        result.setBottomValue4("");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        // Number of days in the viewed month, for example 31 for January or 28 for a non-leap
        // February; it sets both the x range and the label count.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        result.setxMin(0.0f);
        result.setxMax(days);
        result.setLineWidth(ViewUtil.dip2px(context, 2.0f));
        result.setLineColor(DataItemColorUtils.BLOOD_SUGAR_COLOR);

        List<String> xTexts = new LinkedList<>();
        // Steps the calendar through every day of the month to format the labels; the calendar is
        // not read again afterwards.
        for (int i = 1; i <= days; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }
        result.setxTexts(xTexts);
        result.setAnim(true);
        int avgCount = 0;
        float drySum = 0.0f;
        float maxValue = 0.0f;
        float minValue = 0.0f;
        if (bloodSugarEntities != null && !bloodSugarEntities.isEmpty()) {
            for (BloodSugarEntity item : bloodSugarEntities) {
                float power = item.getBloodSugar();
                if (power > 0) {
                    avgCount++;
                    drySum += power;
                }
                if (power > maxValue) {
                    maxValue = power;
                }
                if (minValue > 0) {
                    if (power < minValue) {
                        minValue = power;
                    }
                } else {
                    minValue = power;
                }

                // 进行分组加点
                Date time = new Date(TimeUtil.getTimestamp(item.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                // Day of month minus 1, so the 1st lands on x 0 and the 31st on x 30, in line with
                // the label positions.
                int index = TimeUtil.getDayOfMonth(time) - 1;
                List<DataPoint> tempList = group.get(index);
                if (tempList == null) {
                    tempList = new LinkedList<>();
                    group.put(index, tempList);
                }

                DataPoint dataPoint = new DataPoint(index, "", power);
                dataPoint.dataItem = item;
                tempList.add(dataPoint);
            }

            List<DataPoint> dataPoints = new LinkedList<>();
            for (List<DataPoint> cur : group.values()) {
                BloodSugarEntity bloodSugarEntity = null;
                float sum = 0.0f;
                float curXValue = 0.0f;
                if (cur != null && !cur.isEmpty()) {
                    for (DataPoint dataPoint : cur) {
                        sum += dataPoint.yValue;
                        curXValue = dataPoint.xValue;
                    }

                    sum /= cur.size();
                    DataPoint first = cur.get(0);
                    if (first != null) {
                        if (first.dataItem instanceof BloodSugarEntity) {
                            bloodSugarEntity = (BloodSugarEntity) first.dataItem;
                            bloodSugarEntity.setBloodSugar(sum);
                        }
                    }
                }
                DataPoint dataPoint = new DataPoint(curXValue, "", sum);
                dataPoint.dataItem = bloodSugarEntity;
                dataPoints.add(dataPoint);

            }
            result.setDataPoints(dataPoints);
        }

        float avgValue = drySum;
        if (avgCount > 0) {
            avgValue = avgValue / avgCount;
        }
        result.setTopValue(DecimalFormatUtils.getOne(avgValue));
        // The month headline uses TIME_FORMAT_EN_10 on the current date.
        result.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT_EN_10));
        result.setBottomValue1(DecimalFormatUtils.getOne(maxValue));
        result.setBottomValue2(DecimalFormatUtils.getOne(minValue));
        result.setBottomValue3(DecimalFormatUtils.getOne(avgValue));
        result.setBottomValue4("");
    }

    /**
     * 生成年数据集
     */
    private void genYearAnalysis(Context context, ItemAnalysisDataType3 result, List<BloodSugarEntity> bloodSugarEntities) {
        if (context == null) {
            return;
        }

        if (result == null) {
            return;
        }

        // Same scheme again, bucketed by month across the year.
        Map<Integer, List<DataPoint>> group = new HashMap<>();
        result.setTopValueUnit("mmol/L");
        result.setGetBottomValueLabel1(context.getString(R.string.blood_sugar_max));
        result.setGetBottomValueLabel2(context.getString(R.string.blood_sugar_min));
        result.setGetBottomValueLabel3(context.getString(R.string.blood_sugar_avg));
        result.setGetBottomValueLabel4("");
        result.setBottomValue4("");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        // getActualMaximum(MONTH) is the last zero-based month index, 11 in the Gregorian
        // calendar, so maxMonth becomes 12 and the labels run from "1" to "12".
        int maxMonth = calendar.getActualMaximum(Calendar.MONTH);
        maxMonth = maxMonth + 1;
        result.setxMin(0.0f);
        result.setxMax(maxMonth);
        result.setLineWidth(ViewUtil.dip2px(context, 2.0f));
        result.setLineColor(DataItemColorUtils.BLOOD_SUGAR_COLOR);

        List<String> xTexts = new LinkedList<>();
        for (int i = 1; i <= maxMonth; i++) {
            xTexts.add(String.valueOf(i));
        }
        result.setxTexts(xTexts);
        result.setAnim(true);
        int avgCount = 0;
        float drySum = 0.0f;
        float maxValue = 0.0f;
        float minValue = 0.0f;
        if (bloodSugarEntities != null && !bloodSugarEntities.isEmpty()) {
            for (BloodSugarEntity item : bloodSugarEntities) {
                float power = item.getBloodSugar();
                if (power > 0) {
                    avgCount++;
                    drySum += power;
                }
                if (power > maxValue) {
                    maxValue = power;
                }
                if (minValue > 0) {
                    if (power < minValue) {
                        minValue = power;
                    }
                } else {
                    minValue = power;
                }

                // 进行分组加点
                Date time = new Date(TimeUtil.getTimestamp(item.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                // The bucket key and x value are whatever TimeUtil.getMonth returns for the
                // reading's date.
                int index = TimeUtil.getMonth(time);
                List<DataPoint> tempList = group.get(index);
                if (tempList == null) {
                    tempList = new LinkedList<>();
                    group.put(index, tempList);
                }

                DataPoint dataPoint = new DataPoint(index, "", power);
                dataPoint.dataItem = item;
                tempList.add(dataPoint);
            }

            List<DataPoint> dataPoints = new LinkedList<>();
            for (List<DataPoint> cur : group.values()) {
                BloodSugarEntity bloodSugarEntity = null;
                float sum = 0.0f;
                float curXValue = 0.0f;
                if (cur != null && !cur.isEmpty()) {
                    for (DataPoint dataPoint : cur) {
                        sum += dataPoint.yValue;
                        curXValue = dataPoint.xValue;
                    }

                    sum /= cur.size();
                    DataPoint first = cur.get(0);
                    if (first != null) {
                        if (first.dataItem instanceof BloodSugarEntity) {
                            bloodSugarEntity = (BloodSugarEntity) first.dataItem;
                            bloodSugarEntity.setBloodSugar(sum);
                        }
                    }
                }
                DataPoint dataPoint = new DataPoint(curXValue, "", sum);
                dataPoint.dataItem = bloodSugarEntity;
                dataPoints.add(dataPoint);

            }
            result.setDataPoints(dataPoints);
        }

        float avgValue = drySum;
        if (avgCount > 0) {
            avgValue = avgValue / avgCount;
        }
        result.setTopValue(DecimalFormatUtils.getOne(avgValue));
        // The year headline shows only the four-digit year.
        result.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), "yyyy"));
        result.setBottomValue1(DecimalFormatUtils.getOne(maxValue));
        result.setBottomValue2(DecimalFormatUtils.getOne(minValue));
        result.setBottomValue3(DecimalFormatUtils.getOne(avgValue));
        result.setBottomValue4("");
    }

    public AnalysisDateSelectViewManager.DateScale getDateScale() {
        return mDateScale;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely handles the messages already due and then stops the looper, so loads posted
        // after this call never run.
        mAsyncThread.quitSafely();
    }

    public void observeCurrentDate(LifecycleOwner owner, Observer<Date> observer) {
        // The observer follows owner's lifecycle and also receives changes made by setDateScale,
        // setDateBack and setDateFoward.
        mCurrentDate.observe(owner, observer);
    }

    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    /**
     * Steps back one unit of the current scale (1 day, 7 days, 1 month or 1 year), then reloads so
     * that the new window is queried.
     */
    public void setDateBack() {
        switch (mDateScale) {
            case DAY:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), -1));
                break;
            case WEEK:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), -7));
                break;
            case MONTH:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(), -1));
                break;
            case YEAR:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterYear(mCurrentDate.getValue(), -1));
                break;
        }
        loadData();
    }

    /**
     * The forward mirror of setDateBack: it adds 1 day, 7 days, 1 month or 1 year, then reloads.
     */
    public void setDateFoward() {
        switch (mDateScale) {
            case DAY:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), 1));
                break;
            case WEEK:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), 7));
                break;
            case MONTH:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(), 1));
                break;
            case YEAR:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterYear(mCurrentDate.getValue(), 1));
                break;
        }
        loadData();
    }

    public void observeAnalysisData(LifecycleOwner owner, Observer<ItemAnalysisDataType3> observer) {
        // Observers receive both fresh loads and the in-place headline edits made by
        // setPointSelected.
        mAnalysisData.observe(owner, observer);
    }

    public ItemAnalysisDataType3 getAnalysisData () {
        // Returns the last value set on mAnalysisData, which is null until the first load
        // delivers.
        return mAnalysisData.getValue();
    }

    /**
     * 点被选中的回调
     */
    public void setPointSelected(Object selected) {
        // Only BloodSugarEntity payloads are acted on; null or any other object is ignored. The
        // published result is edited in place, and its headline changes to the tapped point's
        // value.
        if (selected instanceof BloodSugarEntity) {
            BloodSugarEntity item = (BloodSugarEntity) selected;
            ItemAnalysisDataType3 curAnalysisData = mAnalysisData.getValue();
            if (curAnalysisData != null) {
                Date date;
                Calendar calendar;
                switch (mDateScale) {
                    case DAY:
                        // DAY shows the hour slot that holds the reading: a timestamp of 08:40 is
                        // truncated to 08:00, then one hour is added, giving "08:00 - 09:00".
                        date = new Date(TimeUtil.getTimestamp(item.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                        calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        Date temp = calendar.getTime();
                        calendar.add(Calendar.HOUR_OF_DAY, 1);
                        Date later = calendar.getTime();
                        curAnalysisData.setTopValueTimsStamp(TimeUtil.formatDateTime(temp, "HH:mm")
                                + " - " + TimeUtil.formatDateTime(later, "HH:mm"));
                        curAnalysisData.setTopValue(DecimalFormatUtils.getOne(item.getBloodSugar()));
                        // Animation is turned off so that re-posting only updates the headline
                        // instead of replaying the line animation.
                        curAnalysisData.setAnim(false);
                        break;
                    case WEEK:
                    case MONTH:
                        // WEEK and MONTH show the reading's own date in TIME_FORMAT3.
                        curAnalysisData.setTopValueTimsStamp(TimeUtil.dateFormatChange(item.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3));
                        curAnalysisData.setTopValue(DecimalFormatUtils.getOne(item.getBloodSugar()));
                        curAnalysisData.setAnim(false);
                        break;
                    case YEAR:
                        // YEAR reformats the timestamp with TIME_FORMAT_EN_10, the same format the
                        // month builder uses for its headline.
                        curAnalysisData.setTopValueTimsStamp(TimeUtil.dateFormatChange(item.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT_EN_10));
                        curAnalysisData.setTopValue(DecimalFormatUtils.getOne(item.getBloodSugar()));
                        curAnalysisData.setAnim(false);
                        break;
                }

                // The same object is posted again so that observers are notified of the in-place
                // change.
                mAnalysisData.postValue(curAnalysisData);
            }
        }
    }

}
