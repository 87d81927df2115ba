/*
 * Turns stored step records for the main role into one chart-ready summary for a chosen day, week,
 * month or year. Each public change of scale or date updates mCurrentDate on the caller's thread
 * and then queues loadData on a private worker thread. The worker fetches the records for the
 * selected range and runs the matching gen*Analysis method, which buckets steps into bars and
 * fills totals and averages. The worker then posts the result through mAnalysisData.
 * setSelectedBar later edits that posted object in place, either to show one bar or to restore the
 * saved baseline values.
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
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.StepEntity;
import com.solbevio.view.BarChartView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.ItemAnalysisDataType1;
import com.solbevio.wearable.utils.DataItemColorUtils;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StepAnalysisViewModel extends AndroidViewModel {

    private static final String TAG = "StepAnalysisViewModel";

    /**
     * Picks both the query range in loadData and the stepping size in setDateBack/setDateFoward;
     * it starts at DAY, so the constructor's first load is a single-day view.
     */
    private AnalysisDateSelectViewManager.DateScale mDateScale = AnalysisDateSelectViewManager.DateScale.DAY;

    /**
     * Anchor date for every range and label; it is changed only with setValue, which LiveData
     * allows only on the main thread, and it is read from the worker thread with getValue.
     */
    private MutableLiveData<Date> mCurrentDate = new MutableLiveData<>(new Date()); // 当前选中的日期

    /**
     * Receives each finished result via postValue from the worker, and receives in-place edits
     * from setSelectedBar.
     */
    private MutableLiveData<ItemAnalysisDataType1> mAnalysisData = new MutableLiveData<>(); // 分析结果数据

    /**
     * Written by setAttachContext on the caller's thread and read by the worker; volatile makes
     * the newest assignment visible there.
     */
    private volatile Context mAttachedContext;
    /**
     * The thread and its handler run all loads one at a time, in posting order, so a later request
     * is always processed after an earlier one.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    /**
     * Volatile so that a reference assigned in the constructor is seen by the worker thread.
     */
    private volatile WearableDataEngine mWearableDataEngine;
    /**
     * Cached after the first load; later loads reuse it and do not query DataEngine again.
     */
    private volatile RoleInfo mRoleInfo;

    public StepAnalysisViewModel(Application application) {
        super(application);
        // Engine is resolved with the application rather than any activity, so the ViewModel does
        // not keep a UI object alive.
        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        mAsyncThread = new HandlerThread("StepAnalysisViewModel-Async");
        mAsyncThread.start();
        // The handler must be built after start(), because getLooper() belongs to a running
        // HandlerThread.
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        // The first load runs on construction, using the default DAY scale and the current time.
        loadData();
    }

    /**
     * Passing null clears the attached context, so later loads fall back to the application for
     * strings and dimensions.
     */
    public void setAttachContext(Context context) {
        // Keep only the application context with the caller's configuration, not the caller itself.
        mAttachedContext = context == null ? null
                : context.getApplicationContext().createConfigurationContext(context.getResources().getConfiguration());
    }

    /**
     * Changing the scale always resets the anchor to now before reloading, so the new scale opens
     * on the current day, week, month or year. Because of setValue it must be called on the main
     * thread.
     */
    public void setDateScale(AnalysisDateSelectViewManager.DateScale dateScale) {
        mDateScale = dateScale;
        mCurrentDate.setValue(new Date());

        loadData();
    }

    /**
     * Reads the scale, date, role and context when the task runs, not when it is posted, so a
     * queued load uses whatever values are current at that moment.
     */
    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                String startDate, endDate;

                // Role lookup is lazy and runs on the worker, so the database access stays off the
                // caller's thread.
                if (mRoleInfo == null) {
                    mRoleInfo = DataEngine.getInstance(getApplication()).getMainRole();
                }

                ItemAnalysisDataType1 data = new ItemAnalysisDataType1();
                Date currentDate = mCurrentDate.getValue();
                // 优先使用外部附加的上下文
                Context context = mAttachedContext == null ? getApplication() : mAttachedContext;

                // Every case asks the engine for the same kind of records, bounded by start
                // 00:00:00 and end-of-day strings in the same pattern as the record timestamps;
                // only the range and the bucketing method differ.
                switch (mDateScale) {
                    case DAY:
                        startDate = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(currentDate), "yyyy-MM-dd HH:mm:ss");
                        endDate = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(currentDate), "yyyy-MM-dd HH:mm:ss");

                        List<StepEntity> stepEntityList = mWearableDataEngine.getStepEntitiesByTime(mRoleInfo, startDate, endDate);
                        genDayAnalysis(context, data, stepEntityList);
                        break;
                    case WEEK:
                        // Week bounds come from TimeUtil's week start and end, and each end is
                        // widened to the end of its day.
                        startDate = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        endDate = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(currentDate)), "yyyy-MM-dd HH:mm:ss");

                        stepEntityList = mWearableDataEngine.getStepEntitiesByTime(mRoleInfo, startDate, endDate);
                        genWeekAnalysis(context, data, stepEntityList);
                        break;
                    case MONTH:
                        // For example, an anchor in February of a leap year gives a range from the
                        // first of the month at 00:00:00 through the end of day 29.
                        startDate = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        endDate = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(currentDate)), "yyyy-MM-dd HH:mm:ss");

                        stepEntityList = mWearableDataEngine.getStepEntitiesByTime(mRoleInfo, startDate, endDate);
                        genMonthAnalysis(context, data, stepEntityList);
                        break;
                    case YEAR:
                        startDate = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getYearStartDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        endDate = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getYearEndDay(currentDate)), "yyyy-MM-dd HH:mm:ss");

                        stepEntityList = mWearableDataEngine.getStepEntitiesByTime(mRoleInfo, startDate, endDate);
                        genYearAnalysis(context, data, stepEntityList);
                        break;
                }

                // Snapshots the headline value and label as the baseline; setSelectedBar copies
                // them back when a selection is cleared.
                data.setTopValueInit(data.getTopValue());
                data.setTopValueTimsStampInit(data.getTopValueTimsStamp());
                // postValue hands the result to the main thread; observers get only the latest
                // value if several posts happen before it runs.
                mAnalysisData.postValue(data);
            }
        });
    }

    /**
     * Builds a 24-bar hourly chart. Each record goes into the bucket for the hour of its
     * timestamp, and the totals cover every record in the list. A null context or data makes it
     * return without filling anything.
     */
    private void genDayAnalysis(Context context, ItemAnalysisDataType1 data, List<StepEntity> stepEntityList) {
        if (context == null || data == null) {
            return;
        }

        // Buckets are created lazily, so hours without records get no bar at all.
        Map<Integer, BarChartView.DataPoint> dataPointMap = new HashMap<>(); // key - hour of day, value - data

        data.setTopValueUnit(context.getString(R.string.step_unit));
        data.setGetBottomValueLabel1(context.getString(R.string.total_step_unit));
        data.setGetBottomValueLabel2(context.getString(R.string.total_distance_unit));
        data.setGetBottomValueLabel3(context.getString(R.string.duration));
        // The day view has no fourth bottom value, so both the label and the value are blanked.
        data.setBottomValue4("");
        data.setGetBottomValueLabel4("");

        data.setxMin(0);
        data.setxMax(24);
        data.setMaxBarCount(24);
        data.setBarWidth(ViewUtil.dip2px(context, 2f));
        data.setBarColor(DataItemColorUtils.STEP_COLOR);

        List<String> axisTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance(); // 初始化为系统默认时区
        calendar.setTime(mCurrentDate.getValue());
        calendar.set(Calendar.MINUTE, 0);
        // Adds 25 labels, 00:00 through the boundary after the last hour; hour 24 rolls a lenient
        // Calendar to 00:00 of the next day, so the last label reads 00:00.
        for (int i = 0; i <= 24; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, i);
            axisTexts.add(TimeUtil.formatDateTime(calendar.getTime(), "HH:mm")); // hh:00
        }
        data.setxTexts(axisTexts);

        data.setAnim(true);

        // Duration is summed here but only shown by the day view; distance is kept as a float.
        long stepTotal = 0, duration = 0;
        float stepDistance = 0;
        if (stepEntityList != null && !stepEntityList.isEmpty()) {
            Date date;
            for (StepEntity entity : stepEntityList) {
                stepTotal += entity.getStep();
                stepDistance += entity.getDistance();
                duration += entity.getDuration();

                // The timestamp string is parsed in the same pattern used for the query bounds;
                // the hour then becomes both the map key and the bar x value.
                date = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                int hours = TimeUtil.getHours(date);
                BarChartView.DataPoint dataPoint = dataPointMap.get(hours);

                // The first record in a bucket becomes the bar's dataItem; later records add their
                // steps to yValue.
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(hours, "", entity.getStep());
                    dataPoint.dataItem = entity;
                    dataPointMap.put(hours, dataPoint);
                } else {
                    // Also overwrites the step count of that first record with the running bucket
                    // sum, so a selected bar shows the whole hour; for example, records of 120 and
                    // 80 in hour 9 leave both yValue and the first record at 200.
                    dataPoint.yValue = dataPoint.yValue + entity.getStep();
                    if (dataPoint.dataItem instanceof StepEntity) {
                        ((StepEntity) dataPoint.dataItem).setStep((int) dataPoint.yValue);
                    }
                }
            }

            // Buckets whose summed steps are zero or less are dropped, so an hour with only
            // zero-step records draws no bar.
            List<BarChartView.DataPoint> dataPoints = new LinkedList<>(); // 值为非0的点
            for (BarChartView.DataPoint dataPoint : dataPointMap.values()) {
                if (dataPoint.yValue > 0) {
                    dataPoints.add(dataPoint);
                }
            }

            data.setDataPoints(dataPoints);
        }

        // With a null or empty list the totals stay 0, and no data points are set.
        data.setTopValue(String.valueOf(stepTotal));
        data.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT3));
        data.setBottomValue1(String.valueOf(stepTotal));
        // Distance is divided by 1000 before formatting, so a sum of 2500 is formatted from 2.5.
        data.setBottomValue2(DecimalFormatUtils.getTwo(stepDistance / 1000f));
        // Summed duration is multiplied by 60 before formatting, so 30 becomes 1800; when the sum
        // is zero, a literal "0" followed by the minutes unit is shown.
        data.setBottomValue3(duration > 0 ? TimeUtil.formatTimeDuration(context, duration * 60)
                : "0" + context.getString(R.string.minutes));
    }

    /**
     * Builds a 7-bar chart, one bar per day from the week's first day, plus weekly totals and
     * per-day averages; a null context or data makes it return without filling anything.
     */
    private void genWeekAnalysis(Context context, ItemAnalysisDataType1 data, List<StepEntity> stepEntityList) {
        if (context == null || data == null) {
            return;
        }

        // 计算此周每天的数据
        Map<Integer, BarChartView.DataPoint> dataPointMap = new HashMap<>(); // key - day offset from week start, value - data

        data.setTopValueUnit(context.getString(R.string.step_unit));
        data.setGetBottomValueLabel1(context.getString(R.string.total_step_unit));
        data.setGetBottomValueLabel2(context.getString(R.string.total_distance_unit));
        data.setGetBottomValueLabel3(context.getString(R.string.avg_daily_steps));
        data.setGetBottomValueLabel4(context.getString(R.string.avg_daily_distance));

        data.setxMin(0);
        data.setxMax(7);
        data.setMaxBarCount(7);
        data.setBarWidth(ViewUtil.dip2px(context, 8f));
        data.setBarColor(DataItemColorUtils.STEP_COLOR);

        List<String> axisTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance(); // 初始化为系统默认时区
        calendar.setTime(mCurrentDate.getValue());
        // Moves the calendar to the locale's first day of the week while keeping the anchor's time
        // of day; both the axis labels and zeroBase below start from this moment.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        int dayCount = 0;
        // Each label is the weekday name of the week start shifted by i days.
        for (int i = 0; i < 7; i++) {
            axisTexts.add(TimeUtil.getWeekNum(context, TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i)));
        }
        data.setxTexts(axisTexts);

        data.setAnim(true);

        long stepTotal = 0;
        float stepDistance = 0;
        if (stepEntityList != null && !stepEntityList.isEmpty()) {
            // Day offsets are measured from the week-start moment set above, and each offset is
            // the bar's x value and map key.
            Date zeroBase = calendar.getTime();
            Date date;
            for (StepEntity entity : stepEntityList) {
                stepTotal += entity.getStep();
                stepDistance += entity.getDistance();

                date = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                // The cast keeps only the int part of TimeUtil's offset before it is used as the
                // key.
                int dayOffset = (int) TimeUtil.getDaysOffset(zeroBase, date);
                BarChartView.DataPoint dataPoint = dataPointMap.get(dayOffset);

                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(dayOffset, "", entity.getStep());
                    dataPoint.dataItem = entity;
                    dataPointMap.put(dayOffset, dataPoint);
                } else {
                    // Same-day records merge as in the hourly view, and the first record's step
                    // count is overwritten with the day total.
                    dataPoint.yValue = dataPoint.yValue + entity.getStep();
                    if (dataPoint.dataItem instanceof StepEntity) {
                        ((StepEntity) dataPoint.dataItem).setStep((int) dataPoint.yValue);
                    }
                }
            }

            BarChartView.DataPoint lastDataPoint = null;
            List<BarChartView.DataPoint> dataPoints = new LinkedList<>(); // 值为非0的点
            for (BarChartView.DataPoint dataPoint : dataPointMap.values()) {
                if (dataPoint.yValue > 0) {
                    dataPoints.add(dataPoint);
                }
                // Only days whose summed steps are positive count toward the average, so empty
                // days do not lower it.
                if (dataPoint.yValue > 0) {
                    dayCount++;
                }
                if (lastDataPoint == null || dataPoint.xValue > lastDataPoint.xValue) {
                    lastDataPoint = dataPoint;
                }
            }

            data.setDataPoints(dataPoints);
        }

        data.setTopValue(String.valueOf(stepTotal));
        // 时间标签：本周起止日期
        data.setTopValueTimsStamp(TimeUtil.formatDateTime(TimeUtil.getWeekStart(mCurrentDate.getValue()), TimeUtil.TIME_FORMAT_EN_6)
                + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mCurrentDate.getValue()), TimeUtil.TIME_FORMAT_EN_6));
        // Dividing as float and then casting truncates; for example, 10000 steps over 3 active
        // days gives 3333, and no active days gives 0 instead of dividing by zero.
        long avgSteps = dayCount > 0 ? (long) (stepTotal / (float) dayCount) : 0;
        // Average distance uses the same active-day count; 9000 over 3 days is 3000, shown after
        // dividing by 1000.
        float avgDis = dayCount > 0 ? stepDistance / dayCount : 0;
        data.setBottomValue1(String.valueOf(stepTotal));
        data.setBottomValue2(DecimalFormatUtils.getTwo(stepDistance / 1000f));
        data.setBottomValue3(String.valueOf(avgSteps));
        data.setBottomValue4(DecimalFormatUtils.getTwo(avgDis / 1000f));
    }

    /**
     * Builds one bar per calendar day of the anchor's month, with monthly totals and averages over
     * active days; a null context or data makes it return without filling anything.
     */
    private void genMonthAnalysis(Context context, ItemAnalysisDataType1 data, List<StepEntity> stepEntityList) {
        if (context == null || data == null) {
            return;
        }

        // 计算此月每天的数据
        Map<Integer, BarChartView.DataPoint> dataPointMap = new HashMap<>(); // key - zero-based day of month, value - data

        data.setTopValueUnit(context.getString(R.string.step_unit));
        data.setGetBottomValueLabel1(context.getString(R.string.total_step_unit));
        data.setGetBottomValueLabel2(context.getString(R.string.total_distance_unit));
        data.setGetBottomValueLabel3(context.getString(R.string.avg_daily_steps));
        data.setGetBottomValueLabel4(context.getString(R.string.avg_daily_distance));

        Calendar calendar = Calendar.getInstance(); // 初始化为系统默认时区
        calendar.setTime(mCurrentDate.getValue());
        // The actual month length sets the axis, so February of a leap year gives 29 bars and
        // April gives 30.
        int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        data.setxMin(0);
        data.setxMax(daysOfMonth);
        data.setMaxBarCount(daysOfMonth);
        data.setBarWidth(ViewUtil.dip2px(context, 4f));
        data.setBarColor(DataItemColorUtils.STEP_COLOR);

        List<String> axisTexts = new LinkedList<>();
        // Moves the shared calendar through each day to format its label; the calendar is not read
        // again after this loop.
        for (int i = 1; i <= daysOfMonth; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            axisTexts.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }
        data.setxTexts(axisTexts);

        data.setAnim(true);

        long stepTotal = 0;
        float stepDistance = 0;
        int dayCount = 0;
        if (stepEntityList != null && !stepEntityList.isEmpty()) {
            Date date;
            for (StepEntity entity : stepEntityList) {
                stepTotal += entity.getStep();
                stepDistance += entity.getDistance();

                date = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                // The day of the month minus one gives zero-based x values, so the 1st lands on
                // bar 0 and the 31st on bar 30, which matches xMin 0.
                int day = TimeUtil.getDayOfMonth(date) - 1; // 需要将day减1才是哪天
                BarChartView.DataPoint dataPoint = dataPointMap.get(day);

                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(day, "", entity.getStep());
                    dataPoint.dataItem = entity;
                    dataPointMap.put(day, dataPoint);
                } else {
                    dataPoint.yValue = dataPoint.yValue + entity.getStep();
                    if (dataPoint.dataItem instanceof StepEntity) {
                        ((StepEntity) dataPoint.dataItem).setStep((int) dataPoint.yValue);
                    }
                }
            }

            BarChartView.DataPoint lastDataPoint = null;
            List<BarChartView.DataPoint> dataPoints = new LinkedList<>(); // 值为非0的点
            for (BarChartView.DataPoint dataPoint : dataPointMap.values()) {
                if (dataPoint.yValue > 0) {
                    dataPoints.add(dataPoint);
                }
                if (dataPoint.yValue > 0) {
                    dayCount++;
                }
                if (lastDataPoint == null || dataPoint.xValue > lastDataPoint.xValue) {
                    lastDataPoint = dataPoint;
                }
            }

            data.setDataPoints(dataPoints);
        }

        // The headline label is the anchor date in the month-level format; selecting a bar
        // replaces it and clearing a selection restores it.
        data.setTopValue(String.valueOf(stepTotal));
        data.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT_EN_10));
        // The averages use the same method as the week view: the totals divided by the days with
        // positive steps, truncated to a long for steps.
        long avgSteps = dayCount > 0 ? (long) (stepTotal / (float) dayCount) : 0;
        float avgDis = dayCount > 0 ? stepDistance / dayCount : 0;
        data.setBottomValue1(String.valueOf(stepTotal));
        data.setBottomValue2(DecimalFormatUtils.getTwo(stepDistance / 1000f));
        data.setBottomValue3(String.valueOf(avgSteps));
        data.setBottomValue4(DecimalFormatUtils.getTwo(avgDis / 1000f));
    }

    /**
     * Builds one bar per month of the anchor's year, with yearly totals and per-month averages
     * over months that have steps; a null context or data makes it return without filling
     * anything.
     */
    private void genYearAnalysis(Context context, ItemAnalysisDataType1 data, List<StepEntity> stepEntityList) {
        if (context == null || data == null) {
            return;
        }

        // 计算此年每月的数据
        Map<Integer, BarChartView.DataPoint> dataPointMap = new HashMap<>(); // key - month, value - data

        data.setTopValueUnit(context.getString(R.string.step_unit));
        data.setGetBottomValueLabel1(context.getString(R.string.total_step_unit));
        data.setGetBottomValueLabel2(context.getString(R.string.total_distance_unit));
        data.setGetBottomValueLabel3(context.getString(R.string.avg_month_steps));
        data.setGetBottomValueLabel4(context.getString(R.string.avg_month_distance));

        Calendar calendar = Calendar.getInstance(); // 初始化为系统默认时区
        calendar.setTime(mCurrentDate.getValue());
        // getActualMaximum returns the highest zero-based month index, so adding one gives the bar
        // count, 12 for the Gregorian calendar.
        int maxMonth = calendar.getActualMaximum(Calendar.MONTH) + 1;

        data.setxMin(0);
        data.setxMax(maxMonth);
        data.setMaxBarCount(maxMonth);
        data.setBarWidth(ViewUtil.dip2px(context, 8f));
        data.setBarColor(DataItemColorUtils.STEP_COLOR);

        List<String> axisTexts = new LinkedList<>();
        // Axis labels are the plain numbers 1 through maxMonth.
        for (int i = 1; i <= maxMonth; i++) {
            axisTexts.add(String.valueOf(i));
        }
        data.setxTexts(axisTexts);

        data.setAnim(true);

        long stepTotal = 0;
        float stepDistance = 0;
        int monthCount = 0;
        if (stepEntityList != null && !stepEntityList.isEmpty()) {
            Date date;
            for (StepEntity entity : stepEntityList) {
                stepTotal += entity.getStep();
                stepDistance += entity.getDistance();

                date = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                // Records are keyed by the value TimeUtil.getMonth returns, and that same value is
                // the bar's x position.
                int month = TimeUtil.getMonth(date);
                BarChartView.DataPoint dataPoint = dataPointMap.get(month);

                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(month, "", entity.getStep());
                    dataPoint.dataItem = entity;
                    dataPointMap.put(month, dataPoint);
                } else {
                    dataPoint.yValue = dataPoint.yValue + entity.getStep();
                    if (dataPoint.dataItem instanceof StepEntity) {
                        ((StepEntity) dataPoint.dataItem).setStep((int) dataPoint.yValue);
                    }
                }
            }

            BarChartView.DataPoint lastDataPoint = null;
            List<BarChartView.DataPoint> dataPoints = new LinkedList<>(); // 值为非0的点
            for (BarChartView.DataPoint dataPoint : dataPointMap.values()) {
                if (dataPoint.yValue > 0) {
                    dataPoints.add(dataPoint);
                }
                if (dataPoint.yValue > 0) {
                    monthCount++;
                }
                if (lastDataPoint == null || dataPoint.xValue > lastDataPoint.xValue) {
                    lastDataPoint = dataPoint;
                }
            }

            data.setDataPoints(dataPoints);
        }

        data.setTopValue(String.valueOf(stepTotal));
        // 时间标签：格式：yyyy
        data.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), "yyyy"));
        // Averages divide by the months with positive steps; for example, 120000 steps over 4 such
        // months gives 30000.
        long avgSteps = monthCount > 0 ? (long) (stepTotal / (float) monthCount) : 0;
        float avgDis = monthCount > 0 ? stepDistance / monthCount : 0;
        data.setBottomValue1(String.valueOf(stepTotal));
        data.setBottomValue2(DecimalFormatUtils.getTwo(stepDistance / 1000f));
        data.setBottomValue3(String.valueOf(avgSteps));
        data.setBottomValue4(DecimalFormatUtils.getTwo(avgDis / 1000f));
    }

    public AnalysisDateSelectViewManager.DateScale getDateScale() {
        return mDateScale;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets already-due queued loads finish and then stops the worker looper, so
        // tasks posted after this are not run.
        mAsyncThread.quitSafely();
    }


    // ===== 日期选择 ==========================================

    public void observeCurrentDate(LifecycleOwner lifecycleOwner, Observer<Date> observer) {
        // Observers are tied to the owner's lifecycle, so they get updates only while that owner
        // is started.
        mCurrentDate.observe(lifecycleOwner, observer);
    }

    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    /**
     * Steps the anchor back one unit of the current scale, 1 day, 7 days, 1 month or 1 year, and
     * then reloads; it must run on the main thread because of setValue.
     */
    public void setDateBack() {
        switch (mDateScale) {
            case DAY:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), -1));
                break;
            case WEEK:
                // Moving the anchor by 7 days shifts it into the previous week, and loadData
                // recomputes that week's bounds from it.
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), -7));
                break;
            case MONTH:
                // Month and year steps go through TimeUtil, not fixed day counts, so their length
                // follows the calendar.
                mCurrentDate.setValue(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(), -1));
                break;
            case YEAR:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterYear(mCurrentDate.getValue(), -1));
                break;
        }

        loadData();
    }

    /**
     * Mirror of setDateBack with positive offsets; nothing limits how far forward the anchor can
     * move.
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


    // ===== 分析数据 ==========================================

    public void observeAnalysisData(LifecycleOwner lifecycleOwner, Observer<ItemAnalysisDataType1> observer) {
        // Observers get the latest posted analysis, including the in-place edits made by
        // setSelectedBar.
        mAnalysisData.observe(lifecycleOwner, observer);
    }

    public ItemAnalysisDataType1 getAnalysisData() {
        return mAnalysisData.getValue();
    }

    /**
     * A StepEntity argument shows that bar's merged step count and its timestamp in a
     * scale-specific format; any other argument, including null, restores the baseline saved by
     * loadData. Either way it edits the current LiveData object in place and posts it again.
     */
    public void setSelectedBar(Object selectedData) {
        if (selectedData instanceof StepEntity) {
            StepEntity stepEntity = (StepEntity) selectedData;
            ItemAnalysisDataType1 data = mAnalysisData.getValue();

            if (data != null) {
                // Week and month share one timestamp format, while day and year each use their
                // own; all of them parse the record time in the query pattern.
                switch (mDateScale) {
                    case DAY:
                        data.setTopValueTimsStamp(TimeUtil.dateFormatChange(stepEntity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT4_1));
                        data.setTopValue(String.valueOf(stepEntity.getStep()));
                        // Animation is turned off so that re-posting the same data after a
                        // selection does not replay the chart animation.
                        data.setAnim(false);
                        break;
                    case WEEK:
                    case MONTH:
                        data.setTopValueTimsStamp(TimeUtil.dateFormatChange(stepEntity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3));
                        data.setTopValue(String.valueOf(stepEntity.getStep()));
                        data.setAnim(false);
                        break;
                    case YEAR:
                        data.setTopValueTimsStamp(TimeUtil.dateFormatChange(stepEntity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT_EN_10));
                        data.setTopValue(String.valueOf(stepEntity.getStep()));
                        data.setAnim(false);
                        break;
                }

                // Re-posts the same object so observers redraw; a load that finishes later
                // replaces it with fresh data.
                mAnalysisData.postValue(data);
            }
        } else {
            ItemAnalysisDataType1 data = mAnalysisData.getValue();

            if (data != null) {
                // Restores the headline values that loadData copied into the Init fields when it
                // built this object.
                data.setTopValueTimsStamp(data.getTopValueTimsStampInit());
                data.setTopValue(data.getTopValueInit());
                data.setAnim(false);

                mAnalysisData.postValue(data);
            }
        }
    }

}
