/*
 * Builds heart-rate chart data for a day, week, month or year around a selected date and publishes
 * it through LiveData for a screen to observe. Each load runs on a private HandlerThread. loadData
 * queries readings for the scale's time window. One of the four gen methods then fills an
 * ItemAnalysisDataType2 with axis labels, per-bucket bars and max, min and average summaries, and
 * the result is posted through mAnalysisData. Date navigation and scale changes update
 * mCurrentDate with setValue on the calling thread, so they need the main thread, and then queue a
 * fresh load. Selecting a bar rewrites the headline of the already published result in place and
 * reposts it.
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
import com.solbevio.mode.HeartRateEntity;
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

/**
 * As an AndroidViewModel it keeps scale, date and the last result for the owning screen, and the
 * worker thread started in the constructor is stopped only in onCleared.
 */
public class HeartRateAnalysisViewModel extends AndroidViewModel {

    private final static String        TAG              = "HeartRateAnalysisViewModel";

    /**
     * Optional context used for string lookups instead of the application. It is volatile because
     * the worker thread reads it while the UI may set it.
     */
    private volatile Context                     mAttachedContext;


    /**
     * Scale that picks the query window, the labels and the bar buckets; starts at DAY.
     */
    private AnalysisDateSelectViewManager.DateScale mDateScale       = AnalysisDateSelectViewManager.DateScale.DAY;
    /**
     * Anchor date for the window. It starts at the moment the ViewModel is created, and navigation
     * moves it by one scale step.
     */
    private MutableLiveData<Date>                mCurrentDate     = new MutableLiveData<>(new Date());
    /**
     * Holds no value until the first background load posts a result.
     */
    private MutableLiveData<ItemAnalysisDataType2> mAnalysisData    = new MutableLiveData<>();
    private volatile WearableDataEngine            mWearableDataEngine;

    /**
     * Single worker thread. Runnables posted through mAsyncHandler run on it one at a time, in
     * posting order.
     */
    private HandlerThread                                        mAsyncThread;
    private Handler                                              mAsyncHandler;
    /**
     * Role whose readings are queried. It is fetched on the worker thread during the first load
     * and reused afterwards.
     */
    private volatile RoleInfo                                    mRoleInfo;


    public HeartRateAnalysisViewModel(Application application) {
        super(application);

        mWearableDataEngine     = WearableDataEngine.getInstance(getApplication());
        mAsyncThread            = new HandlerThread("HeartRateAnalysisViewModel-Async");
        // The thread must be started before getLooper is called, and the handler must exist before
        // loadData posts to it, so these steps must stay in this order.
        mAsyncThread.start();
        mAsyncHandler           = new Handler(mAsyncThread.getLooper());

        // Queues an initial DAY load for the current date, so observers get data without any call
        // from the screen.
        loadData();
    }

    /**
     * Takes effect from the next load; a load that has already read the context keeps the one it
     * read.
     */
    public void setAttachContext(Context context) {this.mAttachedContext = context;}

    /**
     * Switching scale always jumps back to the current date and then reloads. Because it uses
     * setValue, it must be called on the main thread.
     */
    public void setDateScale(AnalysisDateSelectViewManager.DateScale scale) {
        mDateScale = scale;
        mCurrentDate.setValue(new Date());

        loadData();
    }

    /**
     * Posts the whole query-and-build step to the worker thread so callers never block on the data
     * engine. The runnable reads mCurrentDate and mDateScale when it runs, not when it is posted,
     * so a load queued just before a date change picks up the newer date.
     */
    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the first load fetches the main role; later loads reuse it.
                if (mRoleInfo == null)  mRoleInfo = DataEngine.getInstance(HeartRateAnalysisViewModel.this.getApplication()).getMainRole();

                // A new result object for each load, so the previously published object is not
                // touched while this one is built.
                ItemAnalysisDataType2 analysisData = new ItemAnalysisDataType2();
                Date currentDate        = mCurrentDate.getValue();
                Context context         = HeartRateAnalysisViewModel.this.getApplication();
                // Prefers the attached context for resource strings when one has been set.
                if (mAttachedContext != null) {context = mAttachedContext;}

                String startTime        = null;
                String endTime          = null;
                List<HeartRateEntity> entities = null;
                // Each case builds a start and end bound from the current date with the matching
                // TimeUtil helpers, formats both as yyyy-MM-dd HH:mm:ss strings for the engine
                // query, and hands the readings to the matching gen method.
                switch (mDateScale) {
                    case DAY:
                        startTime      = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(currentDate), "yyyy-MM-dd HH:mm:ss");
                        endTime        = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(currentDate), "yyyy-MM-dd HH:mm:ss");
                        entities       = mWearableDataEngine.getHeartRateEntities(mRoleInfo, startTime, endTime);
                        genDayAnalysis(context, analysisData, entities);
                        break;
                    case WEEK:
                        startTime      = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        endTime        = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        entities       = mWearableDataEngine.getHeartRateEntities(mRoleInfo, startTime, endTime);
                        genWeekAnalysis(context, analysisData, entities);
                        break;
                    case MONTH:
                        startTime      = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        endTime        = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        entities       = mWearableDataEngine.getHeartRateEntities(mRoleInfo, startTime, endTime);
                        genMonthAnalysis(context, analysisData, entities);
                        break;
                    case YEAR:
                        startTime      = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getYearStartDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        endTime        = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(TimeUtil.getYearEndDay(currentDate)), "yyyy-MM-dd HH:mm:ss");
                        entities       = mWearableDataEngine.getHeartRateEntities(mRoleInfo, startTime, endTime);
                        genYearAnalysis(context, analysisData, entities);
                        break;
                }

                // postValue delivers the result to mAnalysisData observers on the main thread.
                mAnalysisData.postValue(analysisData);
            }
        });
    }



    /**
     * Fills the result for one day with hourly bars. Each bar spans the lowest and highest reading
     * in its hour and carries the hour's average, while the top and bottom values give the day's
     * average, max and min. Returns with nothing set when either the context or the target is
     * null.
     */
    private void genDayAnalysis(Context context, ItemAnalysisDataType2 itemAnalysisDataType, List<HeartRateEntity> entities) {
        if (context == null || itemAnalysisDataType == null) {return;}

        Map<Integer, TwoValueBarChartView.DataPoint> dpMap      = new HashMap<>();
        Map<Integer, List<HeartRateEntity>> groupByHours        = new HashMap<>();

        itemAnalysisDataType.setTopValueUnit(context.getString(R.string.count_for_minute));
        itemAnalysisDataType.setGetBottomValueLabel1(context.getString(R.string.heart_rate_max));
        itemAnalysisDataType.setGetBottomValueLabel2(context.getString(R.string.heart_rate_min));
        itemAnalysisDataType.setGetBottomValueLabel3(context.getString(R.string.heart_rate_avg));
        itemAnalysisDataType.setBottomValue4("");
        itemAnalysisDataType.setGetBottomValueLabel4("");
        itemAnalysisDataType.setxMin(0f);
        itemAnalysisDataType.setxMax(24f);
        itemAnalysisDataType.setMaxBarCount(24);
        itemAnalysisDataType.setBarWidth(ViewUtil.dip2px(context, 2));
        itemAnalysisDataType.setBarColor(DataItemColorUtils.HEART_RATE_COLOR);

        // 将X轴数值转换出来
        List<String> xTexts     = new LinkedList<>();
        Calendar calendar       = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        calendar.set(Calendar.MINUTE, 0);
        // Builds 25 labels, one per hour boundary from 0 through 24, around 24 bars. Setting hour
        // 24 on the lenient Calendar rolls over to midnight of the next day.
        for (int i = 0; i <= 24; i ++) {
            calendar.set(Calendar.HOUR_OF_DAY, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), "HH:mm"));
        }
        itemAnalysisDataType.setxTexts(xTexts);
        itemAnalysisDataType.setAnim(true);

        // All four stay 0 when the list is null or empty, so an empty day shows 0 for average, max
        // and min.
        int maxRate             = 0;
        int minRate             = 0;
        int count               = 0;
        int all                 = 0;
        if (entities != null && entities.isEmpty() == false) {
            for (HeartRateEntity entity : entities) {
                // Only positive readings count toward the average and the minimum. Max still sees
                // every reading.
                if (entity.getHeartRate() > 0) {
                    count++;
                    all += entity.getHeartRate();
                }
                if (entity.getHeartRate() > maxRate) {maxRate = entity.getHeartRate();}
                // 0 doubles as "no minimum yet", so the first positive reading always sets it.
                if (entity.getHeartRate() > 0 && (minRate <= 0 || entity.getHeartRate() < minRate)) {minRate = entity.getHeartRate();}

                // The bucket key is the hour parsed from the reading's timestamp string, and the
                // same key indexes both dpMap and groupByHours.
                int hours           = TimeUtil.getHours(new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                TwoValueBarChartView.DataPoint dp  = dpMap.get(hours);
                if (dp == null) {
                    // The first reading in a bucket sets both ends of the bar, and later readings
                    // widen it. Unlike the totals, bucket ends take every reading including zero,
                    // so a bucket with 70, 0 and 85 spans 0 to 85.
                    dp              = new TwoValueBarChartView.DataPoint(hours, "", entity.getHeartRate(), entity.getHeartRate());
                    dpMap.put(hours, dp);
                } else {
                    if (entity.getHeartRate() > dp.yHighValue) {dp.yHighValue = entity.getHeartRate();}
                    if (entity.getHeartRate() < dp.yLowValue) {dp.yLowValue = entity.getHeartRate();}
                }

                // Readings are also kept per bucket so the second pass can average them.
                List<HeartRateEntity> ents = groupByHours.get(hours);
                if (ents == null) {
                    ents            = new LinkedList<>();
                    groupByHours.put(hours, ents);
                }
                ents.add(entity);
            }
        }

        // 计算每个时间节点的平均值，并赋值给dpMap
        if (entities != null && entities.isEmpty() == false) {
            // Second pass: one data point per bucket that had readings, so hours without readings
            // get no point. Each point carries its own xValue, and the list order follows HashMap
            // iteration.
            List<TwoValueBarChartView.DataPoint> dps    = new LinkedList<>();
            for (TwoValueBarChartView.DataPoint dp : dpMap.values()) {
                // Casting xValue back to int recovers the bucket key the point was created with.
                List<HeartRateEntity> hourEntities  = groupByHours.get((int) dp.xValue);
                float hourRate     = 0f;
                if (hourEntities != null && hourEntities.isEmpty() == false) {
                    for (HeartRateEntity entity : hourEntities) {
                        hourRate    += entity.getHeartRate();
                    }
                    // The hour average counts zero readings too and is truncated by the int cast
                    // below. Readings 70, 85 and 60 give 215 / 3 = 71.67, which is stored as 71.
                    hourRate        = hourRate / hourEntities.size();
                    // The average overwrites the heart rate on the bucket's first reading, which
                    // becomes the point's dataItem; setBarSelected later reads that rate and
                    // timestamp back. The entity object itself is changed, so its own original
                    // reading is no longer available afterwards.
                    HeartRateEntity outEntity   = hourEntities.get(0);
                    outEntity.setHeartRate((int) hourRate);
                    dp.dataItem     = outEntity;
                }
                dps.add(dp);

            }
            itemAnalysisDataType.setDataPoints(dps);

        }

        // The average covers positive readings only. Readings 0, 72, 65 and 80 give count 3 and
        // all 217, so the average is 72.33, with max 80 and min 65. With no positive reading both
        // count and all are 0, so this yields 0 without dividing.
        double averageRate      = count > 0 ? (double) all / count : all;
        itemAnalysisDataType.setTopValue(DecimalFormatUtils.getZero(averageRate));
        // The headline date is the selected day until setBarSelected replaces it with a bar's
        // hour.
        itemAnalysisDataType.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT3));

        itemAnalysisDataType.setBottomValue1(DecimalFormatUtils.getZero(maxRate));
        itemAnalysisDataType.setBottomValue2(DecimalFormatUtils.getZero(minRate));
        itemAnalysisDataType.setBottomValue3(DecimalFormatUtils.getZero(averageRate));

    }

    /**
     * Runs the same two passes as the day view, with 7 buckets keyed by day offset from the week
     * start and wider bars. Here all is a float that the second block replaces with the average,
     * so one variable feeds both the top value and the third bottom value.
     */
    private void genWeekAnalysis(Context context, ItemAnalysisDataType2 itemAnalysisDataType, List<HeartRateEntity> entities) {
        if (context == null || itemAnalysisDataType == null) {return;}

        Map<Integer, TwoValueBarChartView.DataPoint> dpMap      = new HashMap<>();
        Map<Integer, List<HeartRateEntity>> groupByDays         = new HashMap<>();

        itemAnalysisDataType.setTopValueUnit(context.getString(R.string.count_for_minute));
        itemAnalysisDataType.setGetBottomValueLabel1(context.getString(R.string.heart_rate_max));
        itemAnalysisDataType.setGetBottomValueLabel2(context.getString(R.string.heart_rate_min));
        itemAnalysisDataType.setGetBottomValueLabel3(context.getString(R.string.heart_rate_avg));
        itemAnalysisDataType.setGetBottomValueLabel4("");
        itemAnalysisDataType.setBottomValue4("");
        itemAnalysisDataType.setxMin(0f);
        itemAnalysisDataType.setxMax(7f);
        itemAnalysisDataType.setMaxBarCount(7);
        itemAnalysisDataType.setBarWidth(ViewUtil.dip2px(context, 8));
        itemAnalysisDataType.setBarColor(DataItemColorUtils.HEART_RATE_COLOR);

        List<String> xTexts     = new LinkedList<>();
        Calendar calendar       = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        // Moves the calendar to the locale's first day of the week while keeping the current
        // date's time of day. The calendar is not changed again below, so weekStart later reads
        // this same instant.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        for (int i = 0; i < 7; i ++) {
            // Labels come from the week start plus i days, so index 0 is the first day of the
            // week.
            String text         = TimeUtil.getWeekNum(context, TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i));
            xTexts.add(text);
        }
        itemAnalysisDataType.setxTexts(xTexts);
        itemAnalysisDataType.setAnim(true);

        int maxRate             = 0;
        int minRate             = 0;
        int count               = 0;
        float all               = 0f;
        if (entities != null && entities.isEmpty() == false) {
            Date weekStart      = calendar.getTime();
            for (HeartRateEntity entity : entities) {
                if (entity.getHeartRate() > 0) {
                    count++;
                    all += entity.getHeartRate();
                }
                if (entity.getHeartRate() > maxRate) {maxRate = entity.getHeartRate();}
                if (entity.getHeartRate() > 0 && (minRate <= 0 || entity.getHeartRate() < minRate)) {minRate = entity.getHeartRate();}

                // The bucket key is the reading's day offset from weekStart as returned by
                // getDaysOffset. It also becomes the bar's x value on the 0 to 7 axis.
                int days            = (int) TimeUtil.getDaysOffset(weekStart, new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                TwoValueBarChartView.DataPoint dp = dpMap.get(days);
                if (dp == null) {
                    dp              = new TwoValueBarChartView.DataPoint(days, "", entity.getHeartRate(), entity.getHeartRate());
                    dpMap.put(days, dp);
                } else {
                    if (entity.getHeartRate() > dp.yHighValue) {dp.yHighValue = entity.getHeartRate();}
                    if (entity.getHeartRate() < dp.yLowValue) {dp.yLowValue = entity.getHeartRate();}
                }

                List<HeartRateEntity> ents = groupByDays.get(days);
                if (ents == null) {
                    ents            = new LinkedList<>();
                    groupByDays.put(days, ents);
                }
                ents.add(entity);
            }

        }

        // 计算每天的平均值
        if (entities != null && entities.isEmpty() == false) {
            List<TwoValueBarChartView.DataPoint> dps    = new LinkedList<>();
            // 计算每个时间节点的平均值，并赋值给dpMap
            for (TwoValueBarChartView.DataPoint dp : dpMap.values()) {
                List<HeartRateEntity> hourEntities  = groupByDays.get((int) dp.xValue);
                float dayAverageRate = 0f;
                if (hourEntities != null && hourEntities.isEmpty() == false) {
                    for (HeartRateEntity entity : hourEntities) {
                        dayAverageRate  += entity.getHeartRate();
                    }
                    // As in the day view, the average includes zeros and is truncated into the
                    // bucket's first reading.
                    dayAverageRate      = dayAverageRate / hourEntities.size();
                    HeartRateEntity outEntity   = hourEntities.get(0);
                    outEntity.setHeartRate((int) dayAverageRate);
                    dp.dataItem         = outEntity;
                }
                dps.add(dp);

            }
            itemAnalysisDataType.setDataPoints(dps);

            // Reached only when readings exist. With an empty list this block is skipped and all
            // stays 0, so the top and third bottom values show 0.
            all     = count > 0 ? all / count : all;
        }


        itemAnalysisDataType.setTopValue(DecimalFormatUtils.getZero(all));
        // The headline shows the week as a range, from getWeekStart to getWeekEnd of the selected
        // date.
        itemAnalysisDataType.setTopValueTimsStamp(TimeUtil.formatDateTime(TimeUtil.getWeekStart(mCurrentDate.getValue()), TimeUtil.TIME_FORMAT3)
                + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mCurrentDate.getValue()), TimeUtil.TIME_FORMAT3));

        itemAnalysisDataType.setBottomValue1(DecimalFormatUtils.getZero(maxRate));
        itemAnalysisDataType.setBottomValue2(DecimalFormatUtils.getZero(minRate));
        itemAnalysisDataType.setBottomValue3(DecimalFormatUtils.getZero(all));
        itemAnalysisDataType.setBottomValue4("");

    }


    /**
     * Runs the same two passes with one bucket per calendar day; the bar count and x range follow
     * the length of the selected month.
     */
    private void genMonthAnalysis(Context context, ItemAnalysisDataType2 itemAnalysisDataType, List<HeartRateEntity> entities) {
        if (context == null || itemAnalysisDataType == null) {return;}

        Map<Integer, TwoValueBarChartView.DataPoint> dpMap      = new HashMap<>();
        Map<Integer, List<HeartRateEntity>> groupByDays         = new HashMap<>();

        itemAnalysisDataType.setTopValueUnit(context.getString(R.string.count_for_minute));
        itemAnalysisDataType.setGetBottomValueLabel1(context.getString(R.string.heart_rate_max));
        itemAnalysisDataType.setGetBottomValueLabel2(context.getString(R.string.heart_rate_min));
        itemAnalysisDataType.setGetBottomValueLabel3(context.getString(R.string.heart_rate_avg));
        itemAnalysisDataType.setGetBottomValueLabel4("");
        itemAnalysisDataType.setBottomValue4("");
        Calendar calendar       = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        // Number of days in the selected month, 28 to 31 on the Gregorian calendar. February of a
        // non-leap year gives 28 bars and keys 0 to 27.
        int monthDays           = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        itemAnalysisDataType.setxMin(0f);
        itemAnalysisDataType.setxMax(monthDays);
        itemAnalysisDataType.setMaxBarCount(monthDays);
        itemAnalysisDataType.setBarWidth(ViewUtil.dip2px(context, 4));
        itemAnalysisDataType.setBarColor(DataItemColorUtils.HEART_RATE_COLOR);

        List<String> xTexts     = new LinkedList<>();
        for (int i = 1; i <= monthDays; i ++) {
            // This loop moves the calendar's day of month; nothing reads the calendar after the
            // loop.
            calendar.set(Calendar.DAY_OF_MONTH, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }
        itemAnalysisDataType.setxTexts(xTexts);
        itemAnalysisDataType.setAnim(true);

        int maxRate             = 0;
        int minRate             = 0;
        int count               = 0;
        float all               = 0f;
        if (entities != null && entities.isEmpty() == false) {
            for (HeartRateEntity entity : entities) {
                if (entity.getHeartRate() > 0) {
                    count++;
                    all += entity.getHeartRate();
                }
                if (entity.getHeartRate() > maxRate) {maxRate = entity.getHeartRate();}
                if (entity.getHeartRate() > 0 && (minRate <= 0 || entity.getHeartRate() < minRate)) {minRate = entity.getHeartRate();}

                // Subtracting 1 turns day 1 into key 0, so keys start at the x axis minimum of 0.
                int days            = TimeUtil.getDayOfMonth(new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"))) - 1;
                TwoValueBarChartView.DataPoint dp = dpMap.get(days);
                if (dp == null) {
                    dp              = new TwoValueBarChartView.DataPoint(days, "", entity.getHeartRate(), entity.getHeartRate());
                    dpMap.put(days, dp);
                } else {
                    if (entity.getHeartRate() > dp.yHighValue) {dp.yHighValue = entity.getHeartRate();}
                    if (entity.getHeartRate() < dp.yLowValue) {dp.yLowValue = entity.getHeartRate();}
                }

                List<HeartRateEntity> ents = groupByDays.get(days);
                if (ents == null) {
                    ents            = new LinkedList<>();
                    groupByDays.put(days, ents);
                }
                ents.add(entity);

            }

        }

        // 计算每天的平均值
        if (entities != null && entities.isEmpty() == false) {
            List<TwoValueBarChartView.DataPoint> dps    = new LinkedList<>();
            // 计算每个时间节点的平均值，并赋值给dpMap
            for (TwoValueBarChartView.DataPoint dp : dpMap.values()) {
                List<HeartRateEntity> hourEntities  = groupByDays.get((int) dp.xValue);
                float dayAverageRate = 0f;
                if (hourEntities != null && hourEntities.isEmpty() == false) {
                    for (HeartRateEntity entity : hourEntities) {
                        dayAverageRate  += entity.getHeartRate();
                    }
                    dayAverageRate      = dayAverageRate / hourEntities.size();
                    HeartRateEntity outEntity   = hourEntities.get(0);
                    outEntity.setHeartRate((int) dayAverageRate);
                    dp.dataItem         = outEntity;
                }
                dps.add(dp);

            }
            itemAnalysisDataType.setDataPoints(dps);

            // With an empty list this block is skipped and all stays 0.
            all         = count > 0 ? all / count : all;
        }
        itemAnalysisDataType.setTopValue(DecimalFormatUtils.getZero(all));
        // The headline shows the selected date in the month format rather than a single day.
        itemAnalysisDataType.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), TimeUtil.TIME_FORMAT_EN_10));

        itemAnalysisDataType.setBottomValue1(DecimalFormatUtils.getZero(maxRate));
        itemAnalysisDataType.setBottomValue2(DecimalFormatUtils.getZero(minRate));
        itemAnalysisDataType.setBottomValue3(DecimalFormatUtils.getZero(all));
        itemAnalysisDataType.setBottomValue4("");

    }

    /**
     * Runs the same two passes with one bucket per month, and the headline shows the year.
     */
    private void genYearAnalysis(Context context, ItemAnalysisDataType2 itemAnalysisDataType, List<HeartRateEntity> entities) {
        if (context == null || itemAnalysisDataType == null) {return;}

        Map<Integer, TwoValueBarChartView.DataPoint> dpMap      = new HashMap<>();
        Map<Integer, List<HeartRateEntity>> groupByDays         = new HashMap<>();

        itemAnalysisDataType.setTopValueUnit(context.getString(R.string.count_for_minute));
        itemAnalysisDataType.setGetBottomValueLabel1(context.getString(R.string.heart_rate_max));
        itemAnalysisDataType.setGetBottomValueLabel2(context.getString(R.string.heart_rate_min));
        itemAnalysisDataType.setGetBottomValueLabel3(context.getString(R.string.heart_rate_avg));
        itemAnalysisDataType.setGetBottomValueLabel4("");
        itemAnalysisDataType.setBottomValue4("");

        Calendar calendar       = Calendar.getInstance();
        calendar.setTime(mCurrentDate.getValue());
        // getActualMaximum of MONTH is zero-based, so adding 1 gives the month count, 12 on the
        // Gregorian calendar.
        int monthCount          = calendar.getActualMaximum(Calendar.MONTH) + 1;
        itemAnalysisDataType.setxMin(0f);
        itemAnalysisDataType.setxMax(monthCount);
        itemAnalysisDataType.setMaxBarCount(monthCount);
        itemAnalysisDataType.setBarWidth(ViewUtil.dip2px(context, 8));
        itemAnalysisDataType.setBarColor(DataItemColorUtils.HEART_RATE_COLOR);

        List<String> xTexts     = new LinkedList<>();
        for (int i = 1; i <= monthCount; i ++) {
            // Labels are plain month numbers from 1 through monthCount.
            xTexts.add(String.valueOf(i));
        }
        itemAnalysisDataType.setxTexts(xTexts);
        itemAnalysisDataType.setAnim(true);

        int maxRate             = 0;
        int minRate             = 0;
        int count               = 0;
        float all               = 0f;
        if (entities != null && entities.isEmpty() == false) {
            for (HeartRateEntity entity : entities) {
                if (entity.getHeartRate() > 0) {
                    count++;
                    all += entity.getHeartRate();
                }
                if (entity.getHeartRate() > maxRate) {maxRate = entity.getHeartRate();}
                if (entity.getHeartRate() > 0 && (minRate <= 0 || entity.getHeartRate() < minRate)) {minRate = entity.getHeartRate();}

                // The bucket key comes from TimeUtil.getMonth on the reading's timestamp and
                // serves as both the map key and the x value.
                int months          = TimeUtil.getMonth(new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss")));
                TwoValueBarChartView.DataPoint dp = dpMap.get(months);
                if (dp == null) {
                    dp              = new TwoValueBarChartView.DataPoint(months, "", entity.getHeartRate(), entity.getHeartRate());
                    dpMap.put(months, dp);
                } else {
                    if (entity.getHeartRate() > dp.yHighValue) {dp.yHighValue = entity.getHeartRate();}
                    if (entity.getHeartRate() < dp.yLowValue) {dp.yLowValue = entity.getHeartRate();}
                }

                List<HeartRateEntity> ents = groupByDays.get(months);
                if (ents == null) {
                    ents            = new LinkedList<>();
                    groupByDays.put(months, ents);
                }
                ents.add(entity);
            }

        }

        // 计算每个月的的平均值
        if (entities != null && entities.isEmpty() == false) {
            List<TwoValueBarChartView.DataPoint> dps    = new LinkedList<>();
            // 计算每个时间节点的平均值，并赋值给dpMap
            for (TwoValueBarChartView.DataPoint dp : dpMap.values()) {
                List<HeartRateEntity> hourEntities  = groupByDays.get((int) dp.xValue);
                float dayAverageRate = 0f;
                if (hourEntities != null && hourEntities.isEmpty() == false) {
                    for (HeartRateEntity entity : hourEntities) {
                        dayAverageRate  += entity.getHeartRate();
                    }
                    dayAverageRate      = dayAverageRate / hourEntities.size();
                    HeartRateEntity outEntity   = hourEntities.get(0);
                    outEntity.setHeartRate((int) dayAverageRate);
                    dp.dataItem         = outEntity;
                }
                dps.add(dp);

            }
            itemAnalysisDataType.setDataPoints(dps);

            all     = count > 0 ? all / count : all;
        }
        itemAnalysisDataType.setTopValue(DecimalFormatUtils.getZero(all));
        // The headline is only the four-digit year of the selected date.
        itemAnalysisDataType.setTopValueTimsStamp(TimeUtil.formatDateTime(mCurrentDate.getValue(), "yyyy"));

        itemAnalysisDataType.setBottomValue1(DecimalFormatUtils.getZero(maxRate));
        itemAnalysisDataType.setBottomValue2(DecimalFormatUtils.getZero(minRate));
        itemAnalysisDataType.setBottomValue3(DecimalFormatUtils.getZero(all));
        itemAnalysisDataType.setBottomValue4("");

    }

    public AnalysisDateSelectViewManager.DateScale getDateScale() {
        return mDateScale;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages that are already due finish, drops ones scheduled later, and
        // then ends the worker thread.
        mAsyncThread.quitSafely();
    }

    /**
     * Observers receive each date set by navigation or a scale change, on the main thread.
     */
    public void observeCurrentDate(LifecycleOwner lifecycleOwner, Observer<Date> observer) {
        mCurrentDate.observe(lifecycleOwner, observer);
    }

    /**
     * Reads the date on the caller's thread; a load that is still queued may not have used it yet.
     */
    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    /**
     * Steps the date back by one unit of the current scale (one day, seven days, one month or one
     * year), then queues a reload. The new date is set before posting, so the reload reads it.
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
     * Mirror of setDateBack that steps forward by the same amounts before reloading.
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
    public void observeAnalysisData(LifecycleOwner lifecycleOwner, Observer<ItemAnalysisDataType2> observer) {
        mAnalysisData.observe(lifecycleOwner, observer);
    }

    /**
     * Returns null until the first load has posted its result.
     */
    public ItemAnalysisDataType2 getAnalysisData() {
        return mAnalysisData.getValue();
    }

    /**
     * Replaces the headline of the published result with the chosen bar's values and reposts the
     * same object. It ignores a null point, a point whose dataItem is not a HeartRateEntity, and
     * any call made before a result exists.
     */
    public void setBarSelected(TwoValueBarChartView.DataPoint dataPoint) {
        if (dataPoint == null) return;
        if (dataPoint.dataItem instanceof HeartRateEntity == false) {return;}

        ItemAnalysisDataType2 analysisData  = mAnalysisData.getValue();
        if (analysisData == null) return;

        HeartRateEntity entity= (HeartRateEntity) dataPoint.dataItem;

        switch (mDateScale) {
            case DAY:
                // For the day view the headline spans the clock hour of the bar's stored reading,
                // so a reading at 14:37:12 shows 14:00 - 15:00.
                Date timeStamp  = new Date(TimeUtil.getTimestamp(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                Calendar calendar   = Calendar.getInstance();
                calendar.setTime(timeStamp);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date startDate  = calendar.getTime();
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                Date endDate    = calendar.getTime();
                analysisData.setTopValueTimsStamp(TimeUtil.formatDateTime(startDate, "HH:mm") + " - " + TimeUtil.formatDateTime(endDate, "HH:mm"));
                // Shows a single value when the integer ends match, otherwise low - high. Ends of
                // 60 and 85 show 60 - 85, while ends of 72 and 72 show 72.
                analysisData.setTopValue((int) dataPoint.yHighValue == (int) dataPoint.yLowValue ? DecimalFormatUtils.getZero(dataPoint.yHighValue) : DecimalFormatUtils.getZero(dataPoint.yLowValue) + " - " + DecimalFormatUtils.getZero(dataPoint.yHighValue));
                // Clears the animation flag that each gen method sets to true, so the repost of
                // the same data carries it off.
                analysisData.setAnim(false);
                break;
            case WEEK:
            case MONTH:
                // Week and month show the bucket average that the gen methods stored on the
                // entity, under that reading's own date.
                analysisData.setTopValueTimsStamp(TimeUtil.dateFormatChange(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3));
                analysisData.setTopValue(String.valueOf(entity.getHeartRate()));
                analysisData.setAnim(false);
                break;
            case YEAR:
                // The year view uses the same stored average but formats the date with the
                // month-level format.
                analysisData.setTopValueTimsStamp(TimeUtil.dateFormatChange(entity.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT_EN_10));
                analysisData.setTopValue(String.valueOf(entity.getHeartRate()));
                analysisData.setAnim(false);
                break;
        }

        // Reposting the same object is what notifies observers, since its fields were changed in
        // place.
        mAnalysisData.postValue(analysisData);
    }
}
