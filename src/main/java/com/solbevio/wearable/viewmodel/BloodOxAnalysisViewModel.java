/*
 * Builds the blood-oxygen analysis shown for a day, week, month or year and publishes it through
 * LiveData. Every load is queued on a private HandlerThread. There it fetches the current period's
 * readings from the wearable data engine, and one of four gen methods fills an
 * ItemAnalysisDataType3 with axis labels, bucketed chart points and max, min and average figures
 * before posting it. setDateScale, setDateBack and setDateFoward change the current date on the
 * main thread and queue a new load. setPointSelected rewrites the headline of the last published
 * result for a tapped chart point.
 */
package com.solbevio.wearable.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.BloodOxEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.LineChartView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.ItemAnalysisDataType3;
import com.solbevio.wearable.utils.DataItemColorUtils;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Owns a background thread from construction until onCleared; all period loading and statistics
 * run there, while date and scale changes come from the caller's thread.
 */
public class BloodOxAnalysisViewModel extends AndroidViewModel {
    private final static String TAG = "BloodOxAnalysisViewModel";
    /**
     * Read by loadData on the async thread and by the navigation methods on the caller's thread;
     * DAY is the starting scale.
     */
    private AnalysisDateSelectViewManager.DateScale mDateScale = AnalysisDateSelectViewManager.DateScale.DAY;
    /**
     * Any date inside the period being shown; it starts at the moment of construction and is
     * replaced, never mutated, by the navigation methods.
     */
    private MutableLiveData<Date> mCurrentDate = new MutableLiveData<>(new Date());
    /**
     * Holds no value until the first load posts its result, so getAnalysisData can return null
     * before that.
     */
    private MutableLiveData<ItemAnalysisDataType3> mAnalysisData = new MutableLiveData<>();
    private volatile WearableDataEngine mWearableDataEngine;
    /**
     * Role whose readings are queried; filled lazily by the first load and reused by every later
     * query.
     */
    private volatile RoleInfo mRoleInfo;
    private HandlerThread mAsyncThread;
    /**
     * Bound to mAsyncThread's looper, so posted loads run one at a time in the order they were
     * posted.
     */
    private Handler mAsyncHandler;
    /**
     * Optional context preferred for resource lookups such as label strings and the dip-to-pixel
     * conversion.
     */
    private volatile Context mAttachedContext;
    /**
     * Date of the load in progress. Written and read only on the async thread.
     */
    private Date mLoadingDate;

    public BloodOxAnalysisViewModel(@NonNull Application application) {
        super(application);
        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        // The thread must be started before getLooper is called, so the handler below can be bound
        // to its looper.
        mAsyncThread = new HandlerThread("BloodOxAnalysisViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        // Queues the first load at once, for today at DAY scale, so observers get data without any
        // call from the UI.
        loadData();
    }

    /**
     * 设置ViewModel的上下文。当设置上下文时使用上下文的资源，
     * 否则使用应用级上下文的资源。
     */
    public void setAttachContext(Context context) {
        // Each load reads this field once as it starts, so a load already running keeps the
        // context it picked up.
        mAttachedContext = context;
    }

    /**
     * 更改分析时间范围。
     */
    public void setDateScale(AnalysisDateSelectViewManager.DateScale dateScale) {
        mDateScale = dateScale;
        // Changing scale always jumps back to now. LiveData requires setValue to be called on the
        // main thread, so this method must be too.
        mCurrentDate.setValue(new Date());
        loadData();
    }

    /**
     * 根据天，周，月，年分析。
     */
    private void loadData() {
        // The work runs on the HandlerThread, and the result leaves it only through postValue,
        // which delivers it on the main thread.
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                Date currentDate;
                Context context;
                List<BloodOxEntity> dataList;
                String begin;
                String end;
                // The main role is looked up once; after that the cached role is reused for every
                // query.
                if (mRoleInfo == null) {
                    mRoleInfo = DataEngine.getInstance(getApplication()).getMainRole();
                }
                ItemAnalysisDataType3 analysisData = new ItemAnalysisDataType3();
                // Date and scale are read when the task runs, not when it was posted, so a queued
                // load always uses the latest values.
                currentDate = mCurrentDate.getValue();
                // The gen methods read this field instead of taking the date as a parameter, so it
                // must be set before the switch below.
                mLoadingDate = currentDate;
                context = getApplication();
                if (mAttachedContext != null) {
                    context = mAttachedContext;
                }
                // Each case turns the period into a text range from 00:00:00 of its first day to
                // the end of its last day, both formatted with the pattern the timestamps are
                // parsed with, and hands the matching readings to that scale's gen method.
                switch (mDateScale) {
                    case DAY:
                        begin = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(currentDate), "yyyy-MM-dd HH:mm:ss");
                        end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(currentDate), "yyyy-MM-dd HH:mm:ss");
                        dataList = mWearableDataEngine.getBloodOxEntitiesByTime(mRoleInfo, begin, end);
                        genDayAnalysis(context, analysisData, dataList);
                        break;
                    case WEEK:
                        begin = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        dataList = mWearableDataEngine.getBloodOxEntitiesByTime(mRoleInfo, begin, end);
                        genWeekAnalysis(context, analysisData, dataList);
                        break;
                    case MONTH:
                        begin = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        dataList = mWearableDataEngine.getBloodOxEntitiesByTime(mRoleInfo, begin, end);
                        genMonthAnalysis(context, analysisData, dataList);
                        break;
                    case YEAR:
                        begin = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getYearStartDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getYearEndDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        dataList = mWearableDataEngine.getBloodOxEntitiesByTime(mRoleInfo, begin, end);
                        genYearAnalysis(context, analysisData, dataList);
                        break;
                }
                // A new result object is built on every load, so observers never receive one that
                // is still being filled.
                mAnalysisData.postValue(analysisData);
            }
        });
    }

    /**
     * Day view: readings are grouped by hour of day, each hour is plotted as the mean of its
     * readings, and max, min and average are taken over the whole day.
     */
    private void genDayAnalysis(Context context, ItemAnalysisDataType3 itemAnalysisDataType, List<BloodOxEntity> data) {
        if (context == null || itemAnalysisDataType == null) {
            return;
        }
        Map<Integer, List<LineChartView.DataPoint>> dataMap = new HashMap<>();
        // Plain int accumulators; min 0 means unset, and when no reading is positive, max, min and
        // avg all stay 0.
        int max = 0, min = 0, can = 0, sum = 0, avg = 0;
        itemAnalysisDataType.setTopValueUnit("%");
        itemAnalysisDataType.setGetBottomValueLabel1(context.getString(R.string.blood_oxygen_max));
        itemAnalysisDataType.setGetBottomValueLabel2(context.getString(R.string.blood_oxygen_min));
        itemAnalysisDataType.setGetBottomValueLabel3(context.getString(R.string.blood_oxygen_avg));
        itemAnalysisDataType.setBottomValue4("");
        itemAnalysisDataType.setGetBottomValueLabel4("");
        itemAnalysisDataType.setxMin(0);
        itemAnalysisDataType.setxMax(24);
        itemAnalysisDataType.setLineWidth(ViewUtil.dip2px(context, 2.0F));
        itemAnalysisDataType.setLineColor(DataItemColorUtils.BLOOD_OX_COLOR);
        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadingDate);
        calendar.set(Calendar.MINUTE, 0);
        // 25 labels for the 0 to 24 axis. The default Calendar is lenient, so hour 24 rolls to
        // midnight of the next day and the first and last labels both read 00:00.
        for (int i = 0; i <= 24; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), "HH:mm"));
        }
        itemAnalysisDataType.setxTexts(xTexts);
        itemAnalysisDataType.setAnim(true);
        if (data != null && !data.isEmpty()) {
            for (BloodOxEntity entry : data) {
                // Only positive readings feed the summary average and the minimum. Max and the
                // per-hour chart averages take every reading, including zero or negative ones.
                if (entry.getBloodOxygen() > 0) {
                    can++;
                    sum += entry.getBloodOxygen();
                }
                if (entry.getBloodOxygen() > max) {
                    max = entry.getBloodOxygen();
                }
                // A min of 0 or less counts as unset, so the first positive reading seeds it.
                if (entry.getBloodOxygen() > 0 && (min <= 0 || entry.getBloodOxygen() < min)) {
                    min = entry.getBloodOxygen();
                }
                // The reading's hour of day becomes both its map key and its x value, so all
                // readings from one hour share one bucket.
                int hour = TimeUtil.getHours(new Date(TimeUtil.getTimestamp(entry.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                List<LineChartView.DataPoint> dataPoints = dataMap.get(hour);
                if (dataPoints == null) {
                    dataPoints = new LinkedList<>();
                    dataMap.put(hour, dataPoints);
                }
                LineChartView.DataPoint dataPoint = new LineChartView.DataPoint(hour, "", entry.getBloodOxygen());
                dataPoint.dataItem = entry;
                dataPoints.add(dataPoint);
            }
            // Each bucket collapses into one point whose y is the float mean of its readings and
            // whose x is the bucket key; the list follows HashMap iteration order of the keys.
            List<LineChartView.DataPoint> dataPoints = new LinkedList<>();
            for (List<LineChartView.DataPoint> values : dataMap.values()) {
                float sum0 = 0;
                float xValue = 0;
                float avgYValue = 0;
                BloodOxEntity dataItem = null;
                if (values != null && !values.isEmpty()) {
                    for (LineChartView.DataPoint e : values) {
                        sum0 += e.yValue;
                        xValue = e.xValue;
                    }
                    // Example: readings 97, 95 and 0 in one hour plot at (97 + 95 + 0) / 3 = 64,
                    // while the summary average below skips the 0.
                    avgYValue = sum0 / values.size();
                    // The bucket's first reading stands in for the whole point. Its blood oxygen
                    // is overwritten with the truncated mean, so tapping the point later reports
                    // the mean through setPointSelected.
                    LineChartView.DataPoint representPoint = values.get(0);
                    if (representPoint != null && representPoint.dataItem instanceof BloodOxEntity) {
                        dataItem = (BloodOxEntity) representPoint.dataItem;
                        dataItem.setBloodOxygen((int) avgYValue);
                    }
                }
                LineChartView.DataPoint dataPoint = new LineChartView.DataPoint(xValue, "", avgYValue);
                dataPoint.dataItem = dataItem;
                dataPoints.add(dataPoint);
            }
            itemAnalysisDataType.setDataPoints(dataPoints);
        }
        // sum only grows with positive readings, so when can is 0 sum is 0 and avg stays 0.
        // Otherwise integer division truncates, e.g. 97 and 95 give 192 / 2 = 96.
        avg = sum;
        if (can > 0) {
            avg = sum / can;
        }
        itemAnalysisDataType.setTopValue(DecimalFormatUtils.getZero((double) avg));
        // Default caption is the loaded date; setPointSelected replaces it when a point is tapped.
        itemAnalysisDataType.setTopValueTimsStamp(TimeUtil.formatDateTime(mLoadingDate, TimeUtil.TIME_FORMAT3));
        itemAnalysisDataType.setBottomValue1(DecimalFormatUtils.getZero(max));
        itemAnalysisDataType.setBottomValue2(DecimalFormatUtils.getZero(min));
        itemAnalysisDataType.setBottomValue3(DecimalFormatUtils.getZero((double) avg));
    }

    /**
     * Week view: the same statistics as the day view, but readings are keyed by their day offset
     * from the locale's first day of the week, on a 0 to 7 axis.
     */
    private void genWeekAnalysis(Context context, ItemAnalysisDataType3 itemAnalysisDataType, List<BloodOxEntity> data) {
        if (context == null || itemAnalysisDataType == null) {
            return;
        }
        Map<Integer, List<LineChartView.DataPoint>> dataMap = new HashMap<>();
        int max = 0, min = 0, can = 0, sum = 0, avg = 0;
        itemAnalysisDataType.setTopValueUnit("%");
        itemAnalysisDataType.setGetBottomValueLabel1(context.getString(R.string.blood_oxygen_max));
        itemAnalysisDataType.setGetBottomValueLabel2(context.getString(R.string.blood_oxygen_min));
        itemAnalysisDataType.setGetBottomValueLabel3(context.getString(R.string.blood_oxygen_avg));
        itemAnalysisDataType.setGetBottomValueLabel4("");
        itemAnalysisDataType.setBottomValue4("");
        itemAnalysisDataType.setxMin(0);
        itemAnalysisDataType.setxMax(7);
        itemAnalysisDataType.setLineWidth(ViewUtil.dip2px(context, 2.0F));
        itemAnalysisDataType.setLineColor(DataItemColorUtils.BLOOD_OX_COLOR);
        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadingDate);
        // Moves to the locale's first day within the same week and keeps mLoadingDate's time of
        // day; the seven labels are that day plus 0 to 6 days.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            xTexts.add(TimeUtil.getWeekNum(context, TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i)));
        }
        itemAnalysisDataType.setxTexts(xTexts);
        itemAnalysisDataType.setAnim(true);
        if (data != null && !data.isEmpty()) {
            // Taken after the move above, so offsets count from the week's first day at
            // mLoadingDate's time of day.
            Date weekStart = calendar.getTime();
            for (BloodOxEntity entry : data) {
                if (entry.getBloodOxygen() > 0) {
                    can++;
                    sum += entry.getBloodOxygen();
                }
                if (entry.getBloodOxygen() > max) {
                    max = entry.getBloodOxygen();
                }
                if (entry.getBloodOxygen() > 0 && (min <= 0 || entry.getBloodOxygen() < min)) {
                    min = entry.getBloodOxygen();
                }
                // The offset from getDaysOffset, cast to int, serves as both the bucket key and
                // the x value.
                int day = (int) TimeUtil.getDaysOffset(weekStart, new Date(TimeUtil.getTimestamp(entry.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                List<LineChartView.DataPoint> dataPoints = dataMap.get(day);
                if (dataPoints == null) {
                    dataPoints = new LinkedList<>();
                    dataMap.put(day, dataPoints);
                }
                LineChartView.DataPoint dataPoint = new LineChartView.DataPoint(day, "", entry.getBloodOxygen());
                dataPoint.dataItem = entry;
                dataPoints.add(dataPoint);
            }
            List<LineChartView.DataPoint> dataPoints = new LinkedList<>();
            for (List<LineChartView.DataPoint> values : dataMap.values()) {
                float sum0 = 0;
                float xValue = 0;
                float avgYValue = 0;
                BloodOxEntity dataItem = null;
                if (values != null && !values.isEmpty()) {
                    for (LineChartView.DataPoint e : values) {
                        sum0 += e.yValue;
                        xValue = e.xValue;
                    }
                    avgYValue = sum0 / values.size();
                    LineChartView.DataPoint representPoint = values.get(0);
                    if (representPoint != null && representPoint.dataItem instanceof BloodOxEntity) {
                        dataItem = (BloodOxEntity) representPoint.dataItem;
                        dataItem.setBloodOxygen((int) avgYValue);
                    }
                }
                LineChartView.DataPoint dataPoint = new LineChartView.DataPoint(xValue, "", avgYValue);
                dataPoint.dataItem = dataItem;
                dataPoints.add(dataPoint);
            }
            itemAnalysisDataType.setDataPoints(dataPoints);
        }
        avg = sum;
        if (can > 0) {
            avg = sum / can;
        }
        itemAnalysisDataType.setTopValue(DecimalFormatUtils.getZero((double) avg));
        // Caption spans the week's first and last day as TimeUtil.getWeekStart and getWeekEnd
        // compute them from mLoadingDate.
        itemAnalysisDataType.setTopValueTimsStamp(TimeUtil.formatDateTime(TimeUtil.getWeekStart(mLoadingDate), TimeUtil.TIME_FORMAT3) + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mLoadingDate), TimeUtil.TIME_FORMAT3));
        itemAnalysisDataType.setBottomValue1(DecimalFormatUtils.getZero(max));
        itemAnalysisDataType.setBottomValue2(DecimalFormatUtils.getZero(min));
        itemAnalysisDataType.setBottomValue3(DecimalFormatUtils.getZero((double) avg));
        itemAnalysisDataType.setBottomValue4("");
    }

    /**
     * Month view: readings are keyed by zero-based day of month, and the axis length comes from
     * the loaded month's real number of days.
     */
    private void genMonthAnalysis(Context context, ItemAnalysisDataType3 itemAnalysisDataType, List<BloodOxEntity> data) {
        if (context == null || itemAnalysisDataType == null) {
            return;
        }
        Map<Integer, List<LineChartView.DataPoint>> dataMap = new HashMap<>();
        int max = 0, min = 0, can = 0, sum = 0, avg = 0;
        itemAnalysisDataType.setTopValueUnit("%");
        itemAnalysisDataType.setGetBottomValueLabel1(context.getString(R.string.blood_oxygen_max));
        itemAnalysisDataType.setGetBottomValueLabel2(context.getString(R.string.blood_oxygen_min));
        itemAnalysisDataType.setGetBottomValueLabel3(context.getString(R.string.blood_oxygen_avg));
        itemAnalysisDataType.setGetBottomValueLabel4("");
        itemAnalysisDataType.setBottomValue4("");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadingDate);
        // Number of days in the loaded month, e.g. 28 for February in a non-leap year; it sets
        // both xMax and the label count.
        int maxWeek = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        itemAnalysisDataType.setxMin(0);
        itemAnalysisDataType.setxMax(maxWeek);
        itemAnalysisDataType.setLineWidth(ViewUtil.dip2px(context, 2.0F));
        itemAnalysisDataType.setLineColor(DataItemColorUtils.BLOOD_OX_COLOR);
        List<String> xTexts = new LinkedList<>();
        // This loop moves calendar through days 1 to maxWeek, so calendar no longer holds
        // mLoadingDate afterwards; the caption below uses mLoadingDate directly.
        for (int i = 1; i <= maxWeek; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }
        itemAnalysisDataType.setxTexts(xTexts);
        itemAnalysisDataType.setAnim(true);
        if (data != null && !data.isEmpty()) {
            for (BloodOxEntity entry : data) {
                if (entry.getBloodOxygen() > 0) {
                    can++;
                    sum += entry.getBloodOxygen();
                }
                if (entry.getBloodOxygen() > max) {
                    max = entry.getBloodOxygen();
                }
                if (entry.getBloodOxygen() > 0 && (min <= 0 || entry.getBloodOxygen() < min)) {
                    min = entry.getBloodOxygen();
                }
                // Day of month minus one, which lines readings up with labels that start at day 1
                // in slot 0.
                int day = TimeUtil.getDayOfMonth(new Date(TimeUtil.getTimestamp(entry.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"))) - 1;
                List<LineChartView.DataPoint> dataPoints = dataMap.get(day);
                if (dataPoints == null) {
                    dataPoints = new LinkedList<>();
                    dataMap.put(day, dataPoints);
                }
                LineChartView.DataPoint dataPoint = new LineChartView.DataPoint(day, "", entry.getBloodOxygen());
                dataPoint.dataItem = entry;
                dataPoints.add(dataPoint);
            }
            List<LineChartView.DataPoint> dataPoints = new LinkedList<>();
            for (List<LineChartView.DataPoint> values : dataMap.values()) {
                float sum0 = 0;
                float xValue = 0;
                float avgYValue = 0;
                BloodOxEntity dataItem = null;
                if (values != null && !values.isEmpty()) {
                    for (LineChartView.DataPoint e : values) {
                        sum0 += e.yValue;
                        xValue = e.xValue;
                    }
                    avgYValue = sum0 / values.size();
                    LineChartView.DataPoint representPoint = values.get(0);
                    if (representPoint != null && representPoint.dataItem instanceof BloodOxEntity) {
                        dataItem = (BloodOxEntity) representPoint.dataItem;
                        dataItem.setBloodOxygen((int) avgYValue);
                    }
                }
                LineChartView.DataPoint dataPoint = new LineChartView.DataPoint(xValue, "", avgYValue);
                dataPoint.dataItem = dataItem;
                dataPoints.add(dataPoint);
            }
            itemAnalysisDataType.setDataPoints(dataPoints);
        }
        avg = sum;
        if (can > 0) {
            avg = sum / can;
        }
        itemAnalysisDataType.setTopValue(DecimalFormatUtils.getZero((double) avg));
        itemAnalysisDataType.setTopValueTimsStamp(TimeUtil.formatDateTime(mLoadingDate, TimeUtil.TIME_FORMAT_EN_10));
        itemAnalysisDataType.setBottomValue1(DecimalFormatUtils.getZero(max));
        itemAnalysisDataType.setBottomValue2(DecimalFormatUtils.getZero(min));
        itemAnalysisDataType.setBottomValue3(DecimalFormatUtils.getZero((double) avg));
        itemAnalysisDataType.setBottomValue4("");
    }

    /**
     * Year view: readings are keyed by the month value TimeUtil.getMonth returns, on an axis sized
     * to the number of months in the year.
     */
    private void genYearAnalysis(Context context, ItemAnalysisDataType3 itemAnalysisDataType, List<BloodOxEntity> data) {
        if (context == null || itemAnalysisDataType == null) {
            return;
        }
        Map<Integer, List<LineChartView.DataPoint>> dataMap = new HashMap<>();
        int max = 0, min = 0, can = 0, sum = 0, avg = 0;
        itemAnalysisDataType.setTopValueUnit("%");
        itemAnalysisDataType.setGetBottomValueLabel1(context.getString(R.string.blood_oxygen_max));
        itemAnalysisDataType.setGetBottomValueLabel2(context.getString(R.string.blood_oxygen_min));
        itemAnalysisDataType.setGetBottomValueLabel3(context.getString(R.string.blood_oxygen_avg));
        itemAnalysisDataType.setGetBottomValueLabel4("");
        itemAnalysisDataType.setBottomValue4("");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadingDate);
        // Calendar.MONTH is zero-based, so its actual maximum of 11 gives 12 on a Gregorian
        // calendar.
        int maxWeek = calendar.getActualMaximum(Calendar.MONTH) + 1;
        itemAnalysisDataType.setxMin(0);
        itemAnalysisDataType.setxMax(maxWeek);
        itemAnalysisDataType.setLineWidth(ViewUtil.dip2px(context, 2.0F));
        itemAnalysisDataType.setLineColor(DataItemColorUtils.BLOOD_OX_COLOR);
        List<String> xTexts = new LinkedList<>();
        // Labels are the plain numbers from 1 up to maxWeek, with no month names.
        for (int i = 1; i <= maxWeek; i++) {
            xTexts.add(String.valueOf(i));
        }
        itemAnalysisDataType.setxTexts(xTexts);
        itemAnalysisDataType.setAnim(true);
        if (data != null && !data.isEmpty()) {
            for (BloodOxEntity entry : data) {
                if (entry.getBloodOxygen() > 0) {
                    can++;
                    sum += entry.getBloodOxygen();
                }
                if (entry.getBloodOxygen() > max) {
                    max = entry.getBloodOxygen();
                }
                if (entry.getBloodOxygen() > 0 && (min <= 0 || entry.getBloodOxygen() < min)) {
                    min = entry.getBloodOxygen();
                }
                // Unlike the month view's day minus one, the key is used as TimeUtil.getMonth
                // returns it, with no offset.
                int month = TimeUtil.getMonth(new Date(TimeUtil.getTimestamp(entry.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                List<LineChartView.DataPoint> dataPoints = dataMap.get(month);
                if (dataPoints == null) {
                    dataPoints = new LinkedList<>();
                    dataMap.put(month, dataPoints);
                }
                LineChartView.DataPoint dataPoint = new LineChartView.DataPoint(month, "", entry.getBloodOxygen());
                dataPoint.dataItem = entry;
                dataPoints.add(dataPoint);
            }
            List<LineChartView.DataPoint> dataPoints = new LinkedList<>();
            for (List<LineChartView.DataPoint> values : dataMap.values()) {
                float sum0 = 0;
                float xValue = 0;
                float avgYValue = 0;
                BloodOxEntity dataItem = null;
                if (values != null && !values.isEmpty()) {
                    for (LineChartView.DataPoint e : values) {
                        sum0 += e.yValue;
                        xValue = e.xValue;
                    }
                    avgYValue = sum0 / values.size();
                    LineChartView.DataPoint representPoint = values.get(0);
                    if (representPoint != null && representPoint.dataItem instanceof BloodOxEntity) {
                        dataItem = (BloodOxEntity) representPoint.dataItem;
                        dataItem.setBloodOxygen((int) avgYValue);
                    }
                }
                LineChartView.DataPoint dataPoint = new LineChartView.DataPoint(xValue, "", avgYValue);
                dataPoint.dataItem = dataItem;
                dataPoints.add(dataPoint);
            }
            itemAnalysisDataType.setDataPoints(dataPoints);
        }
        avg = sum;
        if (can > 0) {
            avg = sum / can;
        }
        itemAnalysisDataType.setTopValue(DecimalFormatUtils.getZero((double) avg));
        // Caption is just the four-digit year of the loaded date.
        itemAnalysisDataType.setTopValueTimsStamp(TimeUtil.formatDateTime(mLoadingDate, "yyyy"));
        itemAnalysisDataType.setBottomValue1(DecimalFormatUtils.getZero(max));
        itemAnalysisDataType.setBottomValue2(DecimalFormatUtils.getZero(min));
        itemAnalysisDataType.setBottomValue3(DecimalFormatUtils.getZero((double) avg));
        itemAnalysisDataType.setBottomValue4("");
    }

    public AnalysisDateSelectViewManager.DateScale getDateScale() {
        return mDateScale;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages already due finish, then stops the looper; loads posted after
        // that do not run.
        mAsyncThread.quitSafely();
    }

    public void observeCurrentDate(@NonNull LifecycleOwner owner, @NonNull Observer<Date> observer) {
        mCurrentDate.observe(owner, observer);
    }

    /**
     * Returns the latest date set by the navigation methods. loadData also reads it this way from
     * the async thread.
     */
    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    /**
     * 后退一个时间跨度
     */
    public void setDateBack() {
        // Steps one span back: 1 day, 7 days, one calendar month or one calendar year. Because of
        // setValue it must be called on the main thread.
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
        // The queued load sees the new date because loadData reads mCurrentDate only when it runs.
        loadData();
    }

    /**
     * 前进一个时间跨度
     */
    public void setDateFoward() {
        // Mirrors setDateBack with a step of +1 day, +7 days, +1 month or +1 year, followed by a
        // reload.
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

    public void observeAnalysisData(@NonNull LifecycleOwner owner, @NonNull Observer<ItemAnalysisDataType3> observer) {
        mAnalysisData.observe(owner, observer);
    }

    public ItemAnalysisDataType3 getAnalysisData() {
        return mAnalysisData.getValue();
    }

    /**
     * Only BloodOxEntity items are handled. For chart points this is the representative entity
     * whose value the gen methods replaced with its bucket mean, so the headline shows that mean.
     */
    public void setPointSelected(Object dataItem) {
        if (dataItem instanceof BloodOxEntity) {
            BloodOxEntity entity = (BloodOxEntity) dataItem;
            // ba is the object last published; it is edited in place and posted again so observers
            // are notified of the change.
            ItemAnalysisDataType3 ba = mAnalysisData.getValue();
            if (ba != null) {
                switch (mDateScale) {
                    case DAY:
                        // The caption spans the reading's whole hour, e.g. a reading stamped
                        // 14:37:12 shows "14:00 - 15:00", and one in the 23:00 hour ends at 00:00.
                        Date date = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        Date begin = calendar.getTime();
                        calendar.add(Calendar.HOUR_OF_DAY, 1);
                        Date end = calendar.getTime();
                        ba.setTopValueTimsStamp(TimeUtil.formatDateTime(begin, "HH:mm")
                                + " - "
                                + TimeUtil.formatDateTime(end, "HH:mm"));
                        ba.setTopValue(String.valueOf(entity.getBloodOxygen()));
                        // Each branch turns animation off, whereas every load sets it on.
                        ba.setAnim(false);
                        break;
                    case WEEK:
                    case MONTH:
                        // Week and month share one caption: the reading's own timestamp
                        // reformatted to TIME_FORMAT3.
                        ba.setTopValueTimsStamp(TimeUtil.dateFormatChange(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3));
                        ba.setTopValue(String.valueOf(entity.getBloodOxygen()));
                        ba.setAnim(false);
                        break;
                    case YEAR:
                        // Year points get the reading's timestamp reformatted to
                        // TIME_FORMAT_EN_10, the same format the month view uses for its default
                        // caption.
                        ba.setTopValueTimsStamp(TimeUtil.dateFormatChange(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT_EN_10));
                        ba.setTopValue(String.valueOf(entity.getBloodOxygen()));
                        ba.setAnim(false);
                        break;
                }
                // postValue rather than setValue, so this call may come from any thread; observers
                // run later on the main thread.
                mAnalysisData.postValue(ba);
            }
        }
    }
}
