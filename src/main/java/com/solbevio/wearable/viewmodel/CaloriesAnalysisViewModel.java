/*
 * Builds the calorie bar-chart data for one day, week, month or year and publishes it through
 * LiveData. Each request posts a task to one private HandlerThread, which fetches StepEntity
 * records for the selected range from WearableDataEngine. The task then hands them to the matching
 * gen*Analysis method and posts the filled ItemAnalysisDataType1. Date navigation and scale
 * changes update mCurrentDate on the caller's thread and then call loadData, so every reload reads
 * the date just set. setSelectedBar edits the published object in place to show one bar's total,
 * or to restore the period total saved after each load.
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
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Because all loads run on one HandlerThread, they run one at a time in the order they were
 * posted. A quick run of navigation calls therefore produces several posts, and the last one
 * posted wins.
 */
public class CaloriesAnalysisViewModel extends AndroidViewModel {
    private static final String TAG = "CaloriesAnalysisViewModel";

    /**
     * Tied to mAsyncThread's looper, so every Runnable posted here runs on that worker thread and
     * never on the main thread.
     */
    private Handler mAsyncHandler;
    private HandlerThread mAsyncThread;

    private AnalysisDateSelectViewManager.DateScale mDateScale = AnalysisDateSelectViewManager.DateScale.DAY;
    /**
     * Starts at the current moment. setDateScale resets it to now, and setDateBack/setDateFoward
     * shift it by one unit of the current scale.
     */
    private MutableLiveData<Date> mCurrentDate = new MutableLiveData<>(new Date());
    /**
     * Holds no value until the first load posts, so getAnalysisData can return null before then.
     */
    private MutableLiveData<ItemAnalysisDataType1> mAnalysisData = new MutableLiveData<>();

    /**
     * Fetched lazily on the worker thread on the first load and then reused for every later query.
     */
    private volatile RoleInfo mRoleInfo;
    /**
     * When set, string resources are read from this context instead of the Application.
     */
    private volatile Context mAttachedContext;
    // The date of the load task that is running; only used on the worker thread.
    private Date mLoadDate;
    /**
     * Resolved once when the instance is built, using the Application as its context.
     */
    private volatile WearableDataEngine mWearableDataEngine = WearableDataEngine.getInstance(getApplication());

    public CaloriesAnalysisViewModel(Application application) {
        super(application);
        mAsyncThread = new HandlerThread("CaloriesAnalysisViewModel-Async");
        mAsyncThread.start();
        // The handler needs the looper, so the thread must be started before this line; getLooper
        // waits until the looper exists.
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        // Starts the first load for today at DAY scale, which is why loadData is called only after
        // the handler exists.
        loadData();
    }

    public void setAttachContext(Context context) {
        mAttachedContext = context;
    }

    /**
     * Changing the scale always jumps back to today rather than keeping the date being viewed.
     */
    public void setDateScale(AnalysisDateSelectViewManager.DateScale dateScale) {
        mDateScale = dateScale;
        mCurrentDate.setValue(new Date());
        loadData();
    }

    /**
     * Queues one load on the worker thread. The result reaches observers through postValue,
     * because the task does not run on the main thread.
     */
    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRoleInfo == null) {
                    mRoleInfo = DataEngine.getInstance(getApplication()).getMainRole();
                }

                ItemAnalysisDataType1 data = new ItemAnalysisDataType1();
                Date date = mCurrentDate.getValue();
                // Set before any gen*Analysis call, because those methods read mLoadDate for their
                // axis labels and headers, not the date argument.
                mLoadDate = date;
                // The Application is the fallback, so string lookups work even when no context has
                // been attached.
                Context context = getApplication();
                if (mAttachedContext != null) {
                    context = mAttachedContext;
                }
                String start;
                String end;
                // Every branch asks for the inclusive range from the start of the first day (zero
                // time) to the end of the last day. It formats the bounds as "yyyy-MM-dd
                // HH:mm:ss", the same pattern later used to parse each record's timestamp.
                switch (mDateScale) {
                    case DAY:
                        start = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(date), "yyyy-MM-dd HH:mm:ss");
                        end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(date), "yyyy-MM-dd HH:mm:ss");
                        List<StepEntity> dayEntities = mWearableDataEngine.getStepEntitiesByTime(mRoleInfo, start, end);
                        genDayAnalysis(context, data, dayEntities);
                        break;

                    case WEEK:
                        start = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(date)), "yyyy-MM-dd HH:mm:ss");
                        end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(date)), "yyyy-MM-dd HH:mm:ss");
                        List<StepEntity> weekEntities = mWearableDataEngine.getStepEntitiesByTime(mRoleInfo, start, end);
                        genWeekAnalysis(context, data, weekEntities);
                        break;

                    case MONTH:
                        start = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(date)), "yyyy-MM-dd HH:mm:ss");
                        end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(date)), "yyyy-MM-dd HH:mm:ss");
                        List<StepEntity> monthEntities = mWearableDataEngine.getStepEntitiesByTime(mRoleInfo, start, end);
                        genMonthAnalysis(context, data, monthEntities);
                        break;

                    case YEAR:
                        start = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getYearStartDay(date)), "yyyy-MM-dd HH:mm:ss");
                        end = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getYearEndDay(date)), "yyyy-MM-dd HH:mm:ss");
                        List<StepEntity> yearEntities = mWearableDataEngine.getStepEntitiesByTime(mRoleInfo, start, end);
                        genYearAnalysis(context, data, yearEntities);
                        break;
                }
                // Keeps a copy of the period header and total so that setSelectedBar can bring
                // them back after showing a single bar.
                data.setTopValueInit(data.getTopValue());
                data.setTopValueTimsStampInit(data.getTopValueTimsStamp());
                mAnalysisData.postValue(data);
            }
        });
    }



    /**
     * Builds 24 hourly buckets. The header and the single bottom value both show the day's total
     * calories.
     */
    private void genDayAnalysis(Context context, ItemAnalysisDataType1 data, List<StepEntity> entities) {
        if (context == null || data == null) {
            return;
        }

        Map<Integer, BarChartView.DataPoint> maps = new HashMap<>();
        data.setTopValueUnit(context.getString(R.string.andkey_sportKilocalorie));
        data.setGetBottomValueLabel1(context.getString(R.string.today_calori_unit));
        data.setGetBottomValueLabel2("");
        data.setGetBottomValueLabel3("");
        data.setBottomValue4("");
        data.setGetBottomValueLabel4("");
        // The x range 0 to 24 gives one slot per hour index.
        data.setxMin(0);
        data.setxMax(24);
        data.setMaxBarCount(24);
        data.setBarWidth(ViewUtil.dip2px(context, 2.f));
        data.setBarColor(DataItemColorUtils.CALORIES_COLOR);
        float topValue = 0;

        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadDate);
        calendar.set(Calendar.MINUTE, 0);
        // Adds 25 labels, because the loop runs from 0 to 24 inclusive. With a lenient Calendar,
        // hour 24 rolls over to 00:00 of the next day, so the last label reads "00:00".
        for (int i = 0; i <= 24; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), "HH:mm"));
        }
        data.setxTexts(xTexts);
        data.setAnim(true);

        if (entities != null && !entities.isEmpty()) {
            for (StepEntity step : entities) {
                // The total adds every record, including records that share a bucket with others.
                topValue += step.getCalories();

                // The bucket key is the hour that TimeUtil.getHours returns for the parsed record
                // timestamp.
                int index = TimeUtil.getHours(new Date(TimeUtil.getTimestamp(step.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                BarChartView.DataPoint contain = maps.get(index);
                if (contain == null) {
                    // The first record that lands in a bucket becomes that bar's dataItem.
                    // setSelectedBar later receives this entity when the bar is tapped.
                    contain = new BarChartView.DataPoint(index, "", step.getCalories());
                    contain.dataItem = step;
                    maps.put(index, contain);
                } else {
                    // Later records add to the bar. The first entity's calories field is
                    // overwritten with the running sum, truncated to int, so a tap shows the
                    // bucket total. For example, records of 30 and 20 in hour 9 give a bar of 50,
                    // and the first record now reports 50.
                    contain.yValue = contain.yValue + step.getCalories();
                    if (contain.dataItem instanceof StepEntity) {
                        ((StepEntity) contain.dataItem).setCalories((int)contain.yValue);
                    }
                }
            }

            List<BarChartView.DataPoint> dataPoints = new LinkedList<>();
            // Bars come out in HashMap iteration order and not sorted by x. Buckets whose sum is 0
            // or less get no bar.
            for (BarChartView.DataPoint point : maps.values()) {
                if (point.yValue > 0) {
                    dataPoints.add(point);
                }
            }
            data.setDataPoints(dataPoints);
        }

        // If entities is null or empty, no data points are set, and the total and bottom value are
        // both formatted from 0.
        data.setTopValue(DecimalFormatUtils.getZero(topValue));
        data.setTopValueTimsStamp(TimeUtil.formatDateTime(mLoadDate, TimeUtil.TIME_FORMAT3));

        data.setBottomValue1(DecimalFormatUtils.getZero(topValue));
        data.setBottomValue2("");
        data.setBottomValue3("");
    }

    /**
     * Builds one bucket per day of the week. The bottom values are the highest day, the lowest
     * non-zero day and the average over days that have data.
     */
    private void genWeekAnalysis(Context context, ItemAnalysisDataType1 data, List<StepEntity> entities) {
        if (context == null || data == null) {
            return;
        }

        Map<Integer, BarChartView.DataPoint> maps = new HashMap<>();
        float topValue = 0;
        float bottomValue1 = 0;
        float bottomValue2 = 0;
        float bottomValue3 = 0;

        data.setTopValueUnit(context.getString(R.string.andkey_sportKilocalorie));
        data.setGetBottomValueLabel1(context.getString(R.string.consumption_max));
        data.setGetBottomValueLabel2(context.getString(R.string.consumption_min));
        data.setGetBottomValueLabel3(context.getString(R.string.consumption_avg));
        data.setGetBottomValueLabel4("");
        data.setxMin(0);
        data.setxMax(7);
        // Seven bars, one per day.
        data.setMaxBarCount(7);
        data.setBarWidth(ViewUtil.dip2px(context, 8.f));
        data.setBarColor(DataItemColorUtils.CALORIES_COLOR);

        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadDate);
        // Moves the calendar to the locale's first day of the week. Only the day changes, so the
        // time of day from mLoadDate carries over. The labels are that day plus 0 to 6 days.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            xTexts.add(TimeUtil.getWeekNum(context, TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i)));
        }
        data.setxTexts(xTexts);
        data.setAnim(true);

        BarChartView.DataPoint max = null;
        int hasDataCount = 0;

        if (entities != null && !entities.isEmpty()) {
            // Taken after the label loop, which never changes the calendar, so it is the same
            // week-start moment the labels began from.
            Date weekStart = calendar.getTime();
            for (StepEntity step : entities) {
                topValue += step.getCalories();

                // The bucket index is the day offset that TimeUtil.getDaysOffset returns between
                // the week start and the record's parsed timestamp.
                int index = (int)TimeUtil.getDaysOffset(weekStart, new Date(TimeUtil.getTimestamp(step.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                BarChartView.DataPoint contain = maps.get(index);
                if (contain == null) {
                    contain = new BarChartView.DataPoint(index, "", step.getCalories());
                    contain.dataItem = step;
                    maps.put(index, contain);
                } else {
                    contain.yValue = contain.yValue + step.getCalories();
                    if (contain.dataItem instanceof StepEntity) {
                        ((StepEntity) contain.dataItem).setCalories((int) contain.yValue);
                    }
                }
            }

            List<BarChartView.DataPoint> dataPoints = new LinkedList<>();
            for (BarChartView.DataPoint point : maps.values()) {
                if (point.yValue > 0) {
                    dataPoints.add(point);
                }

                // Counts only days with a positive sum. The average divides by this count, not by
                // 7.
                if (point.yValue > 0) {
                    hasDataCount ++;
                }

                if (max == null || point.xValue > max.xValue) {
                    max = point;
                }

                // The maximum starts at 0, so it stays 0 when no bucket is positive.
                if (point.yValue > bottomValue1) {
                    bottomValue1 = point.yValue;
                }

                // A minimum of 0 doubles as "not set yet", so whatever positive bucket follows a
                // zero always replaces it. Buckets without a bar are skipped.
                if (point.yValue > 0 && (bottomValue2 <= 0 || point.yValue < bottomValue2)) {
                    bottomValue2 = point.yValue;
                }

            }
            data.setDataPoints(dataPoints);
        }

        data.setTopValue(DecimalFormatUtils.getZero(topValue));
        data.setTopValueTimsStamp(
                TimeUtil.formatDateTime(TimeUtil.getWeekStart(mLoadDate), TimeUtil.TIME_FORMAT_EN_6)
                + " - "
                + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mLoadDate), TimeUtil.TIME_FORMAT_EN_6));
        // Averages the full total over the days that have data. Example: Monday 300 and Wednesday
        // 100 give total 400, count 2 and average 200, with max 300 and min 100. With no data the
        // count is 0, so the division is skipped and the average stays 0.
        if (hasDataCount > 0) {
            bottomValue3 = topValue / hasDataCount;
        }

        data.setBottomValue1(DecimalFormatUtils.getZero(bottomValue1));
        data.setBottomValue2(DecimalFormatUtils.getZero(bottomValue2));
        data.setBottomValue3(DecimalFormatUtils.getZero(bottomValue3));
        data.setBottomValue4("");
    }

    /**
     * Same bucketing and statistics as the week view, but with one bucket per day of the month.
     */
    private void genMonthAnalysis(Context context, ItemAnalysisDataType1 data, List<StepEntity> entities) {
        if (context == null || data == null) {
            return;
        }

        Map<Integer, BarChartView.DataPoint> maps = new HashMap<>();
        float topValue = 0;
        float bottomValue1 = 0;
        float bottomValue2 = 0;
        float bottomValue3 = 0;

        data.setTopValueUnit(context.getString(R.string.andkey_sportKilocalorie));
        data.setGetBottomValueLabel1(context.getString(R.string.consumption_max));
        data.setGetBottomValueLabel2(context.getString(R.string.consumption_min));
        data.setGetBottomValueLabel3(context.getString(R.string.consumption_avg));
        data.setGetBottomValueLabel4("");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadDate);
        // The real length of the month being loaded, so April gives 30 bars and February in a leap
        // year gives 29.
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        data.setxMin(0);
        data.setxMax(maxDayOfMonth);
        data.setMaxBarCount(maxDayOfMonth);
        data.setBarWidth(ViewUtil.dip2px(context, 4.f));
        data.setBarColor(DataItemColorUtils.CALORIES_COLOR);

        List<String> xTexts = new LinkedList<>();
        // Sets each day of the month in turn just to format its label. The calendar is not used
        // after this loop.
        for (int i = 1; i <= maxDayOfMonth; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }
        data.setxTexts(xTexts);
        data.setAnim(true);

        BarChartView.DataPoint max = null;
        int hasDataCount = 0;

        if (entities != null && !entities.isEmpty()) {
            for (StepEntity step : entities) {
                topValue += step.getCalories();

                // Subtracts 1 so that day 1 lands at index 0 and the last day at maxDayOfMonth −
                // 1.
                int index = TimeUtil.getDayOfMonth(new Date(TimeUtil.getTimestamp(step.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"))) - 1;
                BarChartView.DataPoint contain = maps.get(index);
                if (contain == null) {
                    contain = new BarChartView.DataPoint(index, "", step.getCalories());
                    contain.dataItem = step;
                    maps.put(index, contain);
                } else {
                    contain.yValue = contain.yValue + step.getCalories();
                    if (contain.dataItem instanceof StepEntity) {
                        ((StepEntity) contain.dataItem).setCalories((int) contain.yValue);
                    }
                }
            }

            List<BarChartView.DataPoint> dataPoints = new LinkedList<>();
            for (BarChartView.DataPoint point : maps.values()) {
                if (point.yValue > 0) {
                    dataPoints.add(point);
                }

                if (point.yValue > 0) {
                    hasDataCount ++;
                }

                if (max == null || point.xValue > max.xValue) {
                    max = point;
                }

                if (point.yValue > bottomValue1) {
                    bottomValue1 = point.yValue;
                }

                if (point.yValue > 0 && (bottomValue2 <= 0 || point.yValue < bottomValue2)) {
                    bottomValue2 = point.yValue;
                }

            }
            data.setDataPoints(dataPoints);
        }

        data.setTopValue(DecimalFormatUtils.getZero(topValue));
        data.setTopValueTimsStamp(TimeUtil.formatDateTime(mLoadDate, TimeUtil.TIME_FORMAT_EN_10));
        // The average again covers only days with a positive sum. For example, 600 kcal spread
        // over 3 active days in a 31-day month gives 200.
        if (hasDataCount > 0) {
            bottomValue3 = topValue / hasDataCount;
        }

        data.setBottomValue1(DecimalFormatUtils.getZero(bottomValue1));
        data.setBottomValue2(DecimalFormatUtils.getZero(bottomValue2));
        data.setBottomValue3(DecimalFormatUtils.getZero(bottomValue3));
        data.setBottomValue4("");
    }

    /**
     * Same statistics as the month view, but with one bucket per month of the year. The header
     * shows the four-digit year.
     */
    private void genYearAnalysis(Context context, ItemAnalysisDataType1 data, List<StepEntity> entities) {
        if (context == null || data == null) {
            return;
        }

        Map<Integer, BarChartView.DataPoint> maps = new HashMap<>();
        float topValue = 0;
        float bottomValue1 = 0;
        float bottomValue2 = 0;
        float bottomValue3 = 0;

        data.setTopValueUnit(context.getString(R.string.andkey_sportKilocalorie));
        data.setGetBottomValueLabel1(context.getString(R.string.consumption_max));
        data.setGetBottomValueLabel2(context.getString(R.string.consumption_min));
        data.setGetBottomValueLabel3(context.getString(R.string.consumption_avg));
        data.setGetBottomValueLabel4("");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mLoadDate);
        // For the Gregorian calendar, getActualMaximum(MONTH) is 11 because months count from 0,
        // so this gives 12. The labels are "1" to "12".
        int maxMonthOfYear = calendar.getActualMaximum(Calendar.MONTH) + 1;
        data.setxMin(0);
        data.setxMax(maxMonthOfYear);
        data.setMaxBarCount(maxMonthOfYear);
        data.setBarWidth(ViewUtil.dip2px(context, 8.f));
        data.setBarColor(DataItemColorUtils.CALORIES_COLOR);

        List<String> xTexts = new LinkedList<>();
        for (int i = 1; i <= maxMonthOfYear; i++) {
            xTexts.add(String.valueOf(i));
        }
        data.setxTexts(xTexts);
        data.setAnim(true);

        BarChartView.DataPoint max = null;
        int hasDataCount = 0;

        if (entities != null && !entities.isEmpty()) {
            for (StepEntity step : entities) {
                topValue += step.getCalories();

                // The bucket key is whatever TimeUtil.getMonth returns for the parsed timestamp.
                // The bars sit at that x value against the labels built above.
                int index = TimeUtil.getMonth(new Date(TimeUtil.getTimestamp(step.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                BarChartView.DataPoint contain = maps.get(index);
                if (contain == null) {
                    contain = new BarChartView.DataPoint(index, "", step.getCalories());
                    contain.dataItem = step;
                    maps.put(index, contain);
                } else {
                    contain.yValue = contain.yValue + step.getCalories();
                    if (contain.dataItem instanceof StepEntity) {
                        ((StepEntity) contain.dataItem).setCalories((int) contain.yValue);
                    }
                }
            }

            List<BarChartView.DataPoint> dataPoints = new LinkedList<>();
            for (BarChartView.DataPoint point : maps.values()) {
                if (point.yValue > 0) {
                    dataPoints.add(point);
                }

                if (point.yValue > 0) {
                    hasDataCount ++;
                }

                if (max == null || point.xValue > max.xValue) {
                    max = point;
                }

                if (point.yValue > bottomValue1) {
                    bottomValue1 = point.yValue;
                }

                if (point.yValue > 0 && (bottomValue2 <= 0 || point.yValue < bottomValue2)) {
                    bottomValue2 = point.yValue;
                }

            }
            data.setDataPoints(dataPoints);
        }

        data.setTopValue(DecimalFormatUtils.getZero(topValue));
        data.setTopValueTimsStamp(TimeUtil.formatDateTime(mLoadDate, "yyyy"));
        // Divides the year's total by the number of months with a positive sum, not by 12.
        if (hasDataCount > 0) {
            bottomValue3 = topValue / hasDataCount;
        }

        data.setBottomValue1(DecimalFormatUtils.getZero(bottomValue1));
        data.setBottomValue2(DecimalFormatUtils.getZero(bottomValue2));
        data.setBottomValue3(DecimalFormatUtils.getZero(bottomValue3));
        data.setBottomValue4("");
    }

    public AnalysisDateSelectViewManager.DateScale getDateScale() {
        return mDateScale;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages that are already due finish and then stops the looper. Anything
        // posted afterwards never runs.
        mAsyncThread.quitSafely();
    }

    public void observeCurrentDate(LifecycleOwner lifecycleOwner, Observer<Date> observer) {
        mCurrentDate.observe(lifecycleOwner, observer);
    }

    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    /**
     * Steps back one unit of the current scale: 1 day, 7 days, one month or one year. It then
     * reloads. setValue must be called on the main thread.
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
        // Called after setValue, so the queued task reads the shifted date.
        loadData();
    }

    /**
     * Mirror of setDateBack: moves forward one unit of the current scale and reloads.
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

    /**
     * Observers get each ItemAnalysisDataType1 that a load or a bar selection publishes. Because
     * selections change the same object, observers may see the same instance again with new top
     * values.
     */
    public void observeAnalysisData(LifecycleOwner lifecycleOwner, Observer<ItemAnalysisDataType1> observer) {
        mAnalysisData.observe(lifecycleOwner, observer);
    }

    public ItemAnalysisDataType1 getAnalysisData() {
        return mAnalysisData.getValue();
    }

    /**
     * Receives a bar's dataItem. For a StepEntity, the header shows that entity's timestamp and
     * its calories, which hold the bucket sum. Any other value, including null, restores the
     * period values saved after the load.
     */
    public void setSelectedBar(Object data) {
        if (data instanceof StepEntity) {
            StepEntity step = (StepEntity)data;
            ItemAnalysisDataType1 analysisData = mAnalysisData.getValue();
            if (analysisData != null) {
                switch (mDateScale) {
                    case DAY:
                        // Uses the timestamp of the first record in the hour, not the start of the
                        // hour.
                        analysisData.setTopValueTimsStamp(TimeUtil.dateFormatChange(step.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT4_1));
                        analysisData.setTopValue(DecimalFormatUtils.getZero(step.getCalories()));
                        // Turns off animation so that redrawing for the new header does not replay
                        // the bar animation.
                        analysisData.setAnim(false);
                        break;
                    case WEEK:
                    // Week and month bars share one header format, since both bucket by day.
                    case MONTH:
                        analysisData.setTopValueTimsStamp(TimeUtil.dateFormatChange(step.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3));
                        analysisData.setTopValue(DecimalFormatUtils.getZero(step.getCalories()));
                        analysisData.setAnim(false);
                        break;
                    case YEAR:
                        analysisData.setTopValueTimsStamp(TimeUtil.dateFormatChange(step.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT_EN_10));
                        analysisData.setTopValue(DecimalFormatUtils.getZero(step.getCalories()));
                        analysisData.setAnim(false);
                        break;
                }
                // Re-publishes the same object after changing it in place, so observers redraw
                // with the selected bar's values.
                mAnalysisData.postValue(analysisData);
            }
        } else {
            // The Init fields were copied from the period header and total at the end of loadData,
            // so this shows the whole period again.
            ItemAnalysisDataType1 analysisData = mAnalysisData.getValue();
            if (analysisData != null) {
                analysisData.setTopValueTimsStamp(analysisData.getTopValueTimsStampInit());
                analysisData.setTopValue(analysisData.getTopValueInit());
                analysisData.setAnim(false);
                mAnalysisData.postValue(analysisData);
            }
        }
    }
}
