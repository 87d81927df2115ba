/*
 * Builds blood-pressure chart summaries for one day, week, month or year, and publishes them
 * through LiveData for a screen to observe. Date navigation and scale changes update mCurrentDate
 * on the caller's thread and then post loadData onto a private HandlerThread. That runnable
 * fetches readings for the selected range from WearableDataEngine and hands them to one of four
 * gen*Analysis builders, which fill an ItemAnalysisDataType2 with axis labels, averaged bars and
 * max/min/average texts. The finished object is posted to mAnalysisData. setBarSelected later
 * edits that same published object to show the tapped bar's values in the header.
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
import com.solbevio.mode.BloodPressureEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.TwoValueBarChartView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.ItemAnalysisDataType2;
import com.solbevio.wearable.utils.DataItemColorUtils;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BloodPressureAnalysisViewModel extends AndroidViewModel {

    /**
     * Used as the prefix of the background thread's name.
     */
    private static final String TAG = "BloodPressureAnalysisViewModel";

    /**
     * Starts at DAY; it is read on the async thread to pick the range and builder, and on the
     * caller's thread by the navigation methods.
     */
    private AnalysisDateSelectViewManager.DateScale mDateScale = AnalysisDateSelectViewManager.DateScale.DAY;

    /**
     * Starts at the moment the ViewModel is created, so the first load covers today. It is written
     * with setValue by setDateScale, setDateBack and setDateFoward, and it is read by the async
     * load when the load starts.
     */
    private MutableLiveData<Date> mCurrentDate = new MutableLiveData<Date>(new Date());
    /**
     * Holds no value until the first background load posts its result.
     */
    private MutableLiveData<ItemAnalysisDataType2> mAnalysisData = new MutableLiveData<>();
    /**
     * Volatile because the field is set in the constructor and then read on the async thread.
     */
    private volatile WearableDataEngine mWearableDataEngine;
    /**
     * Filled lazily on the async thread by the first load, then reused by every later load.
     */
    private volatile RoleInfo mRoleInfo;
    /**
     * Written from the caller's thread and read on the async thread; when it is null, loads fall
     * back to the Application context for string resources and dip conversion.
     */
    private volatile Context mAttachedContext;
    /**
     * A single thread, so posted loads run one at a time in the order they were posted.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    /**
     * Date of the load in progress. Written and read only on the async thread.
     */
    private Date mLoadingDate;

    /**
     * Starts the worker thread before calling loadData, because loadData posts to mAsyncHandler;
     * the first load uses the DAY scale and the current date.
     */
    public BloodPressureAnalysisViewModel(Application application) {
        super(application);
        mWearableDataEngine = WearableDataEngine.getInstance(application);
        mAsyncThread = new HandlerThread(TAG+"-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        loadData();
    }

    /**
     * Optional; gives later loads a context (for example one with the screen's locale) to use for
     * string lookups instead of the Application.
     */
    public void setAttachContext(Context context) {
        mAttachedContext = context;
    }

    /**
     * Changing the scale also jumps back to now, so switching from a past week to MONTH shows the
     * current month. setValue is LiveData's main-thread setter, so this method must be called on
     * the main thread.
     */
    public void setDateScale(AnalysisDateSelectViewManager.DateScale dateScale) {
        mDateScale = dateScale;
        mCurrentDate.setValue(new Date());
        loadData();
    }

    /**
     * Each call queues one full reload; the date is read when the runnable runs, not when it is
     * posted. LiveData.postValue keeps only the latest pending value, so if loads finish faster
     * than the main thread dispatches them, observers may see only the last result.
     */
    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // The main role is looked up once here, off the main thread, and then cached in
                // the volatile field.
                if(mRoleInfo == null) {
                    mRoleInfo = DataEngine.getInstance(getApplication()).getMainRole();
                }


                ItemAnalysisDataType2 analysisData = new ItemAnalysisDataType2();
                // mLoadingDate pins the date for the rest of this run, so the gen* builders label
                // the same period that was queried even if navigation changes mCurrentDate
                // meanwhile.
                Date date = mCurrentDate.getValue();
                mLoadingDate = date;
                Context context = mAttachedContext != null ? mAttachedContext : getApplication();
                // Each case converts the date into an inclusive start-of-first-day to
                // end-of-last-day range, formatted as strings for the data engine query, and then
                // uses the matching builder.
                switch (mDateScale) {
                    case DAY:
                        String startDateTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(date), "yyyy-MM-dd HH:mm:ss");
                        String endDateTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(date), "yyyy-MM-dd HH:mm:ss");
                        List<BloodPressureEntity> bloodPressureEntities = mWearableDataEngine.getbloodPressureEntitiesByTime(mRoleInfo, startDateTime, endDateTime);
                        genDayAnalysis(context, analysisData, bloodPressureEntities);
                        break;
                    case WEEK:
                        startDateTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(date)), "yyyy-MM-dd HH:mm:ss");
                        endDateTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(date)), "yyyy-MM-dd HH:mm:ss");
                        bloodPressureEntities = mWearableDataEngine.getbloodPressureEntitiesByTime(mRoleInfo, startDateTime, endDateTime);
                        genWeekAnalysis(context, analysisData, bloodPressureEntities);
                        break;
                    case MONTH:
                        startDateTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(date)), "yyyy-MM-dd HH:mm:ss");
                        endDateTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(date)), "yyyy-MM-dd HH:mm:ss");
                        bloodPressureEntities = mWearableDataEngine.getbloodPressureEntitiesByTime(mRoleInfo, startDateTime, endDateTime);
                        genMonthAnalysis(context, analysisData, bloodPressureEntities);
                        break;
                    case YEAR:
                        startDateTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getYearStartDay(date)), "yyyy-MM-dd HH:mm:ss");
                        endDateTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getYearEndDay(date)), "yyyy-MM-dd HH:mm:ss");
                        bloodPressureEntities = mWearableDataEngine.getbloodPressureEntitiesByTime(mRoleInfo, startDateTime, endDateTime);
                        genYearAnalysis(context, analysisData, bloodPressureEntities);
                        break;
                }

                // postValue can be called from this background thread and hands the result to
                // main-thread observers.
                mAnalysisData.postValue(analysisData);
            }
        });
    }

    /**
     * Fills analysisData for one day as 24 hourly slots, with x from 0 to 24. Readings are grouped
     * by hour of their timestamp, each non-empty hour becomes one bar with the mean high and low,
     * and the header and footer show the overall average, the reading with the highest systolic
     * value and the reading with the lowest. With a null or empty list, no data points are set and
     * every figure is built from zeros.
     */
    private void genDayAnalysis(Context context, ItemAnalysisDataType2 analysisData, List<BloodPressureEntity> bloodPressureEntities) {
        if(context == null || analysisData == null) {
            return;
        }

        Map<Integer, List<TwoValueBarChartView.DataPoint>> groupDataPointsMap = new HashMap<>();
        analysisData.setTopValueUnit("mmHg");
        analysisData.setGetBottomValueLabel1(context.getString(R.string.blood_pressure_max));
        analysisData.setGetBottomValueLabel2(context.getString(R.string.blood_pressure_min));
        analysisData.setGetBottomValueLabel3(context.getString(R.string.blood_pressure_avg));
        analysisData.setBottomValue4("");
        analysisData.setGetBottomValueLabel4("");
        analysisData.setxMin(0);
        analysisData.setxMax(24);
        analysisData.setMaxBarCount(24);
        analysisData.setBarWidth(ViewUtil.dip2px(context, 2));
        analysisData.setBarColor(DataItemColorUtils.BLOOD_PRESSURE_COLOR);

        // The loop runs 25 times, from 0 to 24 inclusive, so the labels mark both edges of the
        // 0–24 axis. Because Calendar is lenient by default, setting HOUR_OF_DAY to 24 rolls over
        // to midnight of the next day, so the last label reads 00:00.
        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadingDate);
        calendar.set(Calendar.MINUTE, 0);
        for(int i = 0; i <= 24; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), "HH:mm"));
        }
        analysisData.setxTexts(xTexts);
        analysisData.setAnim(true);


        // Only count, totalMaxVal and totalMinVal feed the averages; the max/min pairs below are
        // tracked separately.
        int count = 0;
        float totalMaxVal = 0;
        float totalMinVal = 0;

        float maxVal2 = 0;

        float minVal2 = 0;
        float maxVal1 = 0;
        float minVal1 = 0;

        if(bloodPressureEntities != null && !bloodPressureEntities.isEmpty()) {
            for (BloodPressureEntity bloodPressure : bloodPressureEntities) {
                // Readings with a zero or negative value on either side are left out of the
                // average but still take part in max/min tracking and in the hourly bars. For
                // example, 120/80, 140/90 and 0/0 give a count of 2 and an average of 130/85.
                if(bloodPressure.getHighPressure() > 0 && bloodPressure.getLowPressure() > 0) {
                    count++;
                    totalMaxVal += bloodPressure.getHighPressure();
                    totalMinVal += bloodPressure.getLowPressure();
                }
                // The low value stored alongside the high is the one from the same reading, so the
                // "max" text shows a real pair, not two separate extremes. If two highs are equal,
                // the first one seen is kept.
                if(bloodPressure.getHighPressure() > maxVal1) {
                    maxVal1 = bloodPressure.getHighPressure();
                    maxVal2 = bloodPressure.getLowPressure();
                }

                // A minVal1 of zero or less means "no minimum yet", so the first reading seeds it.
                // A reading with a high of 0 also resets it, which makes the next reading seed it
                // again: highs of 0, 130 and 110 move minVal1 to 0, then 130, then 110.
                if(minVal1 <= 0 || bloodPressure.getHighPressure() < minVal1) {
                    minVal1 = bloodPressure.getHighPressure();
                    minVal2 = bloodPressure.getLowPressure();
                }

                // The stored timestamp string is parsed back into a Date, and its hour becomes
                // both the map key and the bar's x position.
                int hourIndex = TimeUtil.getHours(new Date(TimeUtil.getTimestamp(bloodPressure.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                List<TwoValueBarChartView.DataPoint> dataPoints = groupDataPointsMap.get(hourIndex);
                if(dataPoints == null) {
                    dataPoints = new LinkedList<>();
                    groupDataPointsMap.put(hourIndex, dataPoints);
                }

                TwoValueBarChartView.DataPoint dataPoint = new TwoValueBarChartView.DataPoint(hourIndex, "", bloodPressure.getHighPressure(), bloodPressure.getLowPressure());
                // Keeps the source entity on the point so that the grouping pass can pick a
                // representative and the chart can hand it back to setBarSelected.
                dataPoint.dataItem = bloodPressure;
                dataPoints.add(dataPoint);
            }

            List<TwoValueBarChartView.DataPoint> analysisDataPoints = new LinkedList<>();
            Collection<List<TwoValueBarChartView.DataPoint>> groupDataPoints = groupDataPointsMap.values();

            // One bar per group, averaged; the first entity of the group carries the averaged values
            for(List<TwoValueBarChartView.DataPoint> groupDataPoint : groupDataPoints) {
                float totalYHigh = 0;
                float totalYLow = 0;
                float yHighValue = 0;
                float yLowValue = 0;
                float xValue = 0;
                BloodPressureEntity bt = null;
                if(groupDataPoint != null && !groupDataPoint.isEmpty()) {
                    for(TwoValueBarChartView.DataPoint point : groupDataPoint) {
                        xValue = point.xValue;
                        totalYHigh += point.yHighValue;
                        totalYLow += point.yLowValue;
                    }

                    // For example, hour 8 with readings 120/80 and 131/85 gives a bar of
                    // 125.5/82.5.
                    yHighValue = totalYHigh / groupDataPoint.size();
                    yLowValue = totalYLow / groupDataPoint.size();
                    TwoValueBarChartView.DataPoint representedPoint = groupDataPoint.get(0);
                    if(representedPoint != null && representedPoint.dataItem instanceof BloodPressureEntity) {
                        bt = (BloodPressureEntity) representedPoint.dataItem;
                        // The first entity of the group is changed in place, truncated by the int
                        // cast to 125/82 in the example above. This happens after the statistics
                        // pass, so max, min and average still use the raw readings, but anything
                        // else holding these entity objects now sees the averaged values.
                        bt.setHighPressure((int) yHighValue);
                        bt.setLowPressure((int) yLowValue);
                    }
                }

                TwoValueBarChartView.DataPoint point = new TwoValueBarChartView.DataPoint(xValue, "", yHighValue, yLowValue);
                point.dataItem = bt;
                analysisDataPoints.add(point);
            }
            analysisData.setDataPoints(analysisDataPoints);
        }

        float avgMaxVal = 0f;
        float avgMinVal = 0f;
        if(count > 0) {
            avgMaxVal = totalMaxVal / count;
            avgMinVal = totalMinVal / count;
        }

        // The header average and the third footer value hold the same text; both are built from
        // the counted average formatted by DecimalFormatUtils.getZero.
        analysisData.setTopValue(DecimalFormatUtils.getZero(avgMaxVal)+"/"+DecimalFormatUtils.getZero(avgMinVal));
        // For the day scale the header date is the loaded day itself, in TIME_FORMAT3.
        analysisData.setTopValueTimsStamp(TimeUtil.formatDateTime(mLoadingDate, TimeUtil.TIME_FORMAT3));
        analysisData.setBottomValue1(DecimalFormatUtils.getZero(maxVal1)+"/"+ DecimalFormatUtils.getZero(maxVal2));
        analysisData.setBottomValue2(DecimalFormatUtils.getZero(minVal1)+"/"+DecimalFormatUtils.getZero(minVal2));
        analysisData.setBottomValue3(DecimalFormatUtils.getZero(avgMaxVal) + "/" +DecimalFormatUtils.getZero(avgMinVal));
    }

    /**
     * Same aggregation as genDayAnalysis, over 7 slots for the week that contains mLoadingDate;
     * bars are wider (8 dip) to fill the shorter axis.
     */
    private void genWeekAnalysis(Context context, ItemAnalysisDataType2 analysisData, List<BloodPressureEntity> bloodPressureEntities) {
        if(context == null || analysisData == null) {
            return;
        }
        Map<Integer, List<TwoValueBarChartView.DataPoint>> groupDataPointsMap = new HashMap<>();
        analysisData.setTopValueUnit("mmHg");
        analysisData.setGetBottomValueLabel1(context.getString(R.string.blood_pressure_max));
        analysisData.setGetBottomValueLabel2(context.getString(R.string.blood_pressure_min));
        analysisData.setGetBottomValueLabel3(context.getString(R.string.blood_pressure_avg));
        analysisData.setBottomValue4("");
        analysisData.setGetBottomValueLabel4("");
        analysisData.setxMin(0);
        analysisData.setxMax(7);
        analysisData.setMaxBarCount(7);
        analysisData.setBarWidth(ViewUtil.dip2px(context, 8));
        analysisData.setBarColor(DataItemColorUtils.BLOOD_PRESSURE_COLOR);

        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadingDate);
        // This moves the calendar to the locale's first day of the same week, keeping the time of
        // day from mLoadingDate; the labels then step forward one day at a time from that point.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        for(int i = 0; i < 7; i++) {
            xTexts.add(TimeUtil.getWeekNum(context, TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i)));
        }
        analysisData.setxTexts(xTexts);
        analysisData.setAnim(true);

        int count = 0;
        float totalMaxVal = 0;
        float totalMinVal = 0;

        float maxVal2 = 0;

        float minVal2 = 0;
        float maxVal1 = 0;
        float minVal1 = 0;

        if(bloodPressureEntities != null && !bloodPressureEntities.isEmpty()) {
            // calendar has not moved since the week-start step, so this is the same first day used
            // for the labels.
            Date weekStart = calendar.getTime();
            for (BloodPressureEntity bloodPressure : bloodPressureEntities) {
                if(bloodPressure.getHighPressure() > 0 && bloodPressure.getLowPressure() > 0) {
                    count++;
                    totalMaxVal += bloodPressure.getHighPressure();
                    totalMinVal += bloodPressure.getLowPressure();
                }
                if(bloodPressure.getHighPressure() > maxVal1) {
                    maxVal1 = bloodPressure.getHighPressure();
                    maxVal2 = bloodPressure.getLowPressure();
                }

                if(minVal1 <= 0 || bloodPressure.getHighPressure() < minVal1) {
                    minVal1 = bloodPressure.getHighPressure();
                    minVal2 = bloodPressure.getLowPressure();
                }

                // The slot is the day offset reported by TimeUtil.getDaysOffset between the week
                // start and the reading, cast to int.
                int weekIndex = (int) TimeUtil.getDaysOffset(weekStart, new Date(TimeUtil.getTimestamp(bloodPressure.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                List<TwoValueBarChartView.DataPoint> dataPoints = groupDataPointsMap.get(weekIndex);
                if(dataPoints == null) {
                    dataPoints = new LinkedList<>();
                    groupDataPointsMap.put(weekIndex, dataPoints);
                }

                TwoValueBarChartView.DataPoint dataPoint = new TwoValueBarChartView.DataPoint(weekIndex, "", bloodPressure.getHighPressure(), bloodPressure.getLowPressure());
                dataPoint.dataItem = bloodPressure;
                dataPoints.add(dataPoint);
            }

            List<TwoValueBarChartView.DataPoint> analysisDataPoints = new LinkedList<>();
            Collection<List<TwoValueBarChartView.DataPoint>> groupDataPoints = groupDataPointsMap.values();

            // One bar per group, averaged; the first entity of the group carries the averaged values
            for(List<TwoValueBarChartView.DataPoint> groupDataPoint : groupDataPoints) {
                float totalYHigh = 0;
                float totalYLow = 0;
                float yHighValue = 0;
                float yLowValue = 0;
                float xValue = 0;
                BloodPressureEntity bt = null;
                if(groupDataPoint != null && !groupDataPoint.isEmpty()) {
                    for(TwoValueBarChartView.DataPoint point : groupDataPoint) {
                        xValue = point.xValue;
                        totalYHigh += point.yHighValue;
                        totalYLow += point.yLowValue;
                    }

                    yHighValue = totalYHigh / groupDataPoint.size();
                    yLowValue = totalYLow / groupDataPoint.size();
                    TwoValueBarChartView.DataPoint representedPoint = groupDataPoint.get(0);
                    if(representedPoint != null && representedPoint.dataItem instanceof BloodPressureEntity) {
                        bt = (BloodPressureEntity) representedPoint.dataItem;
                        bt.setHighPressure((int) yHighValue);
                        bt.setLowPressure((int) yLowValue);
                    }
                }

                TwoValueBarChartView.DataPoint point = new TwoValueBarChartView.DataPoint(xValue, "", yHighValue, yLowValue);
                point.dataItem = bt;
                analysisDataPoints.add(point);
            }
            analysisData.setDataPoints(analysisDataPoints);
        }

        float avgMaxVal = 0f;
        float avgMinVal = 0f;
        if(count > 0) {
            avgMaxVal = totalMaxVal / count;
            avgMinVal = totalMinVal / count;
        }

        analysisData.setTopValue(DecimalFormatUtils.getZero(avgMaxVal)+"/"+DecimalFormatUtils.getZero(avgMinVal));
        // The header shows a range, from the week's first day to its last day as computed by
        // TimeUtil, both in TIME_FORMAT3.
        String weekStartStr = TimeUtil.formatDateTime(TimeUtil.getWeekStart(mLoadingDate), TimeUtil.TIME_FORMAT3);
        String weekEndStr = TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mLoadingDate), TimeUtil.TIME_FORMAT3);
        analysisData.setTopValueTimsStamp(weekStartStr+" - "+weekEndStr);
        analysisData.setBottomValue1(DecimalFormatUtils.getZero(maxVal1)+"/"+ DecimalFormatUtils.getZero(maxVal2));
        analysisData.setBottomValue2(DecimalFormatUtils.getZero(minVal1)+"/"+DecimalFormatUtils.getZero(minVal2));
        analysisData.setBottomValue3(DecimalFormatUtils.getZero(avgMaxVal) + "/" +DecimalFormatUtils.getZero(avgMinVal));
        analysisData.setBottomValue4("");
    }

    /**
     * Same aggregation as genDayAnalysis, with one slot per calendar day of the loaded month; the
     * slot count follows the month's real length, for example 29 for February in a leap year.
     */
    private void genMonthAnalysis(Context context, ItemAnalysisDataType2 analysisData, List<BloodPressureEntity> bloodPressureEntities) {
        if(context == null || analysisData == null) {
            return;
        }
        Map<Integer, List<TwoValueBarChartView.DataPoint>> groupDataPointsMap = new HashMap<>();
        analysisData.setTopValueUnit("mmHg");
        analysisData.setGetBottomValueLabel1(context.getString(R.string.blood_pressure_max));
        analysisData.setGetBottomValueLabel2(context.getString(R.string.blood_pressure_min));
        analysisData.setGetBottomValueLabel3(context.getString(R.string.blood_pressure_avg));
        analysisData.setBottomValue4("");
        analysisData.setGetBottomValueLabel4("");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadingDate);
        // getActualMaximum uses the month and year set on the calendar, so it varies by month,
        // unlike a fixed 31.
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        analysisData.setxMin(0);
        analysisData.setxMax(maxDayOfMonth);
        analysisData.setMaxBarCount(maxDayOfMonth);
        analysisData.setBarWidth(ViewUtil.dip2px(context, 4));
        analysisData.setBarColor(DataItemColorUtils.BLOOD_PRESSURE_COLOR);

        List<String> xTexts = new LinkedList<>();
        // This loop moves calendar to the last day of the month; it is not reused afterwards.
        for(int i = 1; i <= maxDayOfMonth; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }
        analysisData.setxTexts(xTexts);
        analysisData.setAnim(true);

        int count = 0;
        float totalMaxVal = 0;
        float totalMinVal = 0;

        float maxVal2 = 0;

        float minVal2 = 0;
        float maxVal1 = 0;
        float minVal1 = 0;
        if(bloodPressureEntities != null && !bloodPressureEntities.isEmpty()) {
            for (BloodPressureEntity bloodPressure : bloodPressureEntities) {
                if(bloodPressure.getHighPressure() > 0 && bloodPressure.getLowPressure() > 0) {
                    count++;
                    totalMaxVal += bloodPressure.getHighPressure();
                    totalMinVal += bloodPressure.getLowPressure();
                }
                if(bloodPressure.getHighPressure() > maxVal1) {
                    maxVal1 = bloodPressure.getHighPressure();
                    maxVal2 = bloodPressure.getLowPressure();
                }

                if(minVal1 <= 0 || bloodPressure.getHighPressure() < minVal1) {
                    minVal1 = bloodPressure.getHighPressure();
                    minVal2 = bloodPressure.getLowPressure();
                }

                // Subtracting one shifts the value from TimeUtil.getDayOfMonth down by one for the
                // bar index, so the day-of-month value 1 maps to x = 0.
                int dayIndex = TimeUtil.getDayOfMonth(new Date(TimeUtil.getTimestamp(bloodPressure.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"))) - 1;
                List<TwoValueBarChartView.DataPoint> dataPoints = groupDataPointsMap.get(dayIndex);
                if(dataPoints == null) {
                    dataPoints = new LinkedList<>();
                    groupDataPointsMap.put(dayIndex, dataPoints);
                }

                TwoValueBarChartView.DataPoint dataPoint = new TwoValueBarChartView.DataPoint(dayIndex, "", bloodPressure.getHighPressure(), bloodPressure.getLowPressure());
                dataPoint.dataItem = bloodPressure;
                dataPoints.add(dataPoint);
            }

            List<TwoValueBarChartView.DataPoint> analysisDataPoints = new LinkedList<>();
            Collection<List<TwoValueBarChartView.DataPoint>> groupDataPoints = groupDataPointsMap.values();

            // One bar per group, averaged; the first entity of the group carries the averaged values
            for(List<TwoValueBarChartView.DataPoint> groupDataPoint : groupDataPoints) {
                float totalYHigh = 0;
                float totalYLow = 0;
                float yHighValue = 0;
                float yLowValue = 0;
                float xValue = 0;
                BloodPressureEntity bt = null;
                if(groupDataPoint != null && !groupDataPoint.isEmpty()) {
                    for(TwoValueBarChartView.DataPoint point : groupDataPoint) {
                        xValue = point.xValue;
                        totalYHigh += point.yHighValue;
                        totalYLow += point.yLowValue;
                    }

                    yHighValue = totalYHigh / groupDataPoint.size();
                    yLowValue = totalYLow / groupDataPoint.size();
                    TwoValueBarChartView.DataPoint representedPoint = groupDataPoint.get(0);
                    if(representedPoint != null && representedPoint.dataItem instanceof BloodPressureEntity) {
                        bt = (BloodPressureEntity) representedPoint.dataItem;
                        bt.setHighPressure((int) yHighValue);
                        bt.setLowPressure((int) yLowValue);
                    }
                }

                TwoValueBarChartView.DataPoint point = new TwoValueBarChartView.DataPoint(xValue, "", yHighValue, yLowValue);
                point.dataItem = bt;
                analysisDataPoints.add(point);
            }
            analysisData.setDataPoints(analysisDataPoints);
        }

        float avgMaxVal = 0f;
        float avgMinVal = 0f;
        if(count > 0) {
            avgMaxVal = totalMaxVal / count;
            avgMinVal = totalMinVal / count;
        }

        analysisData.setTopValue(DecimalFormatUtils.getZero(avgMaxVal)+"/"+DecimalFormatUtils.getZero(avgMinVal));
        // Uses the same TIME_FORMAT_EN_10 pattern that setBarSelected applies to YEAR selections.
        analysisData.setTopValueTimsStamp(TimeUtil.formatDateTime(mLoadingDate, TimeUtil.TIME_FORMAT_EN_10));
        analysisData.setBottomValue1(DecimalFormatUtils.getZero(maxVal1)+"/"+ DecimalFormatUtils.getZero(maxVal2));
        analysisData.setBottomValue2(DecimalFormatUtils.getZero(minVal1)+"/"+DecimalFormatUtils.getZero(minVal2));
        analysisData.setBottomValue3(DecimalFormatUtils.getZero(avgMaxVal) + "/" +DecimalFormatUtils.getZero(avgMinVal));
        analysisData.setBottomValue4("");
    }

    /**
     * Same aggregation as genDayAnalysis, with one slot per month of the loaded year and labels
     * that are plain month numbers starting at 1.
     */
    private void genYearAnalysis(Context context, ItemAnalysisDataType2 analysisData, List<BloodPressureEntity> bloodPressureEntities) {
        if(context == null || analysisData == null) {
            return;
        }
        Map<Integer, List<TwoValueBarChartView.DataPoint>> groupDataPointsMap = new HashMap<>();
        analysisData.setTopValueUnit("mmHg");
        analysisData.setGetBottomValueLabel1(context.getString(R.string.blood_pressure_max));
        analysisData.setGetBottomValueLabel2(context.getString(R.string.blood_pressure_min));
        analysisData.setGetBottomValueLabel3(context.getString(R.string.blood_pressure_avg));
        analysisData.setBottomValue4("");
        analysisData.setGetBottomValueLabel4("");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadingDate);

        // Calendar months are zero-based, so the actual maximum plus one is the month count: 11 +
        // 1 = 12 for a Gregorian calendar.
        int maxMonthOfYear = calendar.getActualMaximum(Calendar.MONTH) + 1;
        analysisData.setxMin(0);
        analysisData.setxMax(maxMonthOfYear);
        analysisData.setMaxBarCount(maxMonthOfYear);
        analysisData.setBarWidth(ViewUtil.dip2px(context, 8));
        analysisData.setBarColor(DataItemColorUtils.BLOOD_PRESSURE_COLOR);

        List<String> xTexts = new LinkedList<>();
        for(int i = 1; i<=maxMonthOfYear; i++) {
            xTexts.add(String.valueOf(i));
        }

        analysisData.setxTexts(xTexts);
        analysisData.setAnim(true);

        int count = 0;
        float totalMaxVal = 0;
        float totalMinVal = 0;

        float maxVal2 = 0;

        float minVal2 = 0;
        float maxVal1 = 0;
        float minVal1 = 0;

        if(bloodPressureEntities != null && !bloodPressureEntities.isEmpty()) {
            for (BloodPressureEntity bloodPressure : bloodPressureEntities) {
                if(bloodPressure.getHighPressure() > 0 && bloodPressure.getLowPressure() > 0) {
                    count++;
                    totalMaxVal += bloodPressure.getHighPressure();
                    totalMinVal += bloodPressure.getLowPressure();
                }
                if(bloodPressure.getHighPressure() > maxVal1) {
                    maxVal1 = bloodPressure.getHighPressure();
                    maxVal2 = bloodPressure.getLowPressure();
                }

                if(minVal1 <= 0 || bloodPressure.getHighPressure() < minVal1) {
                    minVal1 = bloodPressure.getHighPressure();
                    minVal2 = bloodPressure.getLowPressure();
                }

                // The bar index is whatever TimeUtil.getMonth returns for the reading's date; the
                // labels, by contrast, start at "1".
                int monthIndex = TimeUtil.getMonth(new Date(TimeUtil.getTimestamp(bloodPressure.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                List<TwoValueBarChartView.DataPoint> dataPoints = groupDataPointsMap.get(monthIndex);
                if(dataPoints == null) {
                    dataPoints = new LinkedList<>();
                    groupDataPointsMap.put(monthIndex, dataPoints);
                }

                TwoValueBarChartView.DataPoint dataPoint = new TwoValueBarChartView.DataPoint(monthIndex, "", bloodPressure.getHighPressure(), bloodPressure.getLowPressure());
                dataPoint.dataItem = bloodPressure;
                dataPoints.add(dataPoint);
            }

            List<TwoValueBarChartView.DataPoint> analysisDataPoints = new LinkedList<>();
            Collection<List<TwoValueBarChartView.DataPoint>> groupDataPoints = groupDataPointsMap.values();

            // One bar per group, averaged; the first entity of the group carries the averaged values
            for(List<TwoValueBarChartView.DataPoint> groupDataPoint : groupDataPoints) {
                float totalYHigh = 0;
                float totalYLow = 0;
                float yHighValue = 0;
                float yLowValue = 0;
                float xValue = 0;
                BloodPressureEntity bt = null;
                if(groupDataPoint != null && !groupDataPoint.isEmpty()) {
                    for(TwoValueBarChartView.DataPoint point : groupDataPoint) {
                        xValue = point.xValue;
                        totalYHigh += point.yHighValue;
                        totalYLow += point.yLowValue;
                    }

                    yHighValue = totalYHigh / groupDataPoint.size();
                    yLowValue = totalYLow / groupDataPoint.size();
                    TwoValueBarChartView.DataPoint representedPoint = groupDataPoint.get(0);
                    if(representedPoint != null && representedPoint.dataItem instanceof BloodPressureEntity) {
                        bt = (BloodPressureEntity) representedPoint.dataItem;
                        bt.setHighPressure((int) yHighValue);
                        bt.setLowPressure((int) yLowValue);
                    }
                }

                TwoValueBarChartView.DataPoint point = new TwoValueBarChartView.DataPoint(xValue, "", yHighValue, yLowValue);
                point.dataItem = bt;
                analysisDataPoints.add(point);
            }
            analysisData.setDataPoints(analysisDataPoints);
        }

        float avgMaxVal = 0f;
        float avgMinVal = 0f;
        if(count > 0) {
            avgMaxVal = totalMaxVal / count;
            avgMinVal = totalMinVal / count;
        }

        analysisData.setTopValue(DecimalFormatUtils.getZero(avgMaxVal)+"/"+DecimalFormatUtils.getZero(avgMinVal));
        // The header shows only the four-digit year of the loaded date.
        analysisData.setTopValueTimsStamp(TimeUtil.formatDateTime(mLoadingDate, "yyyy"));
        analysisData.setBottomValue1(DecimalFormatUtils.getZero(maxVal1)+"/"+ DecimalFormatUtils.getZero(maxVal2));
        analysisData.setBottomValue2(DecimalFormatUtils.getZero(minVal1)+"/"+DecimalFormatUtils.getZero(minVal2));
        analysisData.setBottomValue3(DecimalFormatUtils.getZero(avgMaxVal) + "/" +DecimalFormatUtils.getZero(avgMinVal));
        analysisData.setBottomValue4("");
    }


    public AnalysisDateSelectViewManager.DateScale getDateScale() {
        return mDateScale;
    }

    /**
     * quitSafely lets messages that are already due, including a load in progress, finish before
     * the thread's looper stops; loads posted after that point do not run.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        mAsyncThread.quitSafely();
    }

    /**
     * The observer is tied to the owner's lifecycle, so it stops receiving dates once the owner is
     * destroyed.
     */
    public void observeCurrentDate(LifecycleOwner lifecycleOwner, Observer<Date> observer) {
        mCurrentDate.observe(lifecycleOwner, observer);
    }

    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    /**
     * Steps one unit of the current scale into the past. Day and week use day offsets (-1 and -7),
     * while month and year use calendar-aware helpers so that month lengths are respected. The new
     * date is set before loadData posts, so the queued load reads it.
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
                mCurrentDate.setValue(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(),  -1));
                break;
            case YEAR:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterYear(mCurrentDate.getValue(),  -1));
                break;
        }

        loadData();
    }

    /**
     * Mirror of setDateBack with positive offsets; it also sets the value on the calling thread
     * before queuing the reload.
     */
    public void setDateFoward() {
        switch (mDateScale) {
            case DAY:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(),  1));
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

    /**
     * Observers receive each analysis object posted by loadData and the re-posts made by
     * setBarSelected.
     */
    public void observeAnalysisData(LifecycleOwner lifecycleOwner, Observer<ItemAnalysisDataType2> observer) {
        mAnalysisData.observe(lifecycleOwner, observer);
    }

    /**
     * Returns null until the first load has been delivered.
     */
    public ItemAnalysisDataType2 getAnalysisData() {
        return mAnalysisData.getValue();
    }

    /**
     * Expects the entity attached to a tapped bar. For grouped bars, that entity already holds the
     * truncated group average, so the header shows the bar's average rather than a single reading.
     * The method edits the currently published object in place and posts it again, and does
     * nothing if no data has been loaded yet or the object is not a BloodPressureEntity.
     */
    public void setBarSelected(Object object) {
        if(object instanceof BloodPressureEntity) {
            ItemAnalysisDataType2 analysisData = mAnalysisData.getValue();
            if(analysisData == null) {
                return;
            }

            BloodPressureEntity bloodPressureEntity = (BloodPressureEntity) object;
            switch (mDateScale) {
                case DAY:
                    // For the day scale, the header becomes the hour window of the reading; for
                    // example, a reading at 14:37 shows "14:00 - 15:00", and one at 23:10 shows
                    // "23:00 - 00:00", because adding one hour rolls over to the next day.
                    Date date = new Date(TimeUtil.getTimestamp(bloodPressureEntity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    Date beginTime = calendar.getTime();
                    calendar.add(Calendar.HOUR_OF_DAY, 1);
                    Date endTime = calendar.getTime();
                    String timeStamp = TimeUtil.formatDateTime(beginTime, "HH:mm") + " - "+ TimeUtil.formatDateTime(endTime, "HH:mm");
                    analysisData.setTopValueTimsStamp(timeStamp);
                    analysisData.setTopValue(String.valueOf(bloodPressureEntity.getHighPressure())+"/"+String.valueOf(bloodPressureEntity.getLowPressure()));
                    // Turning animation off keeps the chart from replaying its entry animation
                    // when the same object is re-posted just to update the header.
                    analysisData.setAnim(false);
                    break;
                case WEEK:
                // WEEK and MONTH share one branch, because each of their bars stands for a single
                // day, so the reading's own date in TIME_FORMAT3 labels it.
                case MONTH:
                    timeStamp = TimeUtil.dateFormatChange(bloodPressureEntity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3);
                    analysisData.setTopValueTimsStamp(timeStamp);
                    analysisData.setTopValue(String.valueOf(bloodPressureEntity.getHighPressure())+"/"+String.valueOf(bloodPressureEntity.getLowPressure()));
                    analysisData.setAnim(false);
                    break;
                case YEAR:
                    timeStamp = TimeUtil.dateFormatChange(bloodPressureEntity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT_EN_10);
                    analysisData.setTopValueTimsStamp(timeStamp);
                    analysisData.setTopValue(String.valueOf(bloodPressureEntity.getHighPressure())+"/"+String.valueOf(bloodPressureEntity.getLowPressure()));
                    analysisData.setAnim(false);
                    break;
            }

            // postValue is used even though this may be called on the main thread; delivery
            // therefore happens on a later main-thread pass, not synchronously.
            mAnalysisData.postValue(analysisData);
        }
    }
}
