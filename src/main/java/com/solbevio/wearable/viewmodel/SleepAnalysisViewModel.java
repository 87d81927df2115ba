/*
 * Prepares sleep statistics for one calendar day, week, month or year and publishes them through
 * LiveData for a chart screen. Navigation calls on the main thread change the scale or the anchor
 * date and then queue a load on a private background thread. That load reads the current scale and
 * date, queries sleep records for the matching span, and posts either day timeline data or bar
 * chart data, together with a three-entry deep/light/awake percentage list. Week, month and year
 * loads share one bar data holder, and a bar tap rewrites that holder's header from the entity
 * stored in the tapped bar. The background thread is stopped when the ViewModel is cleared.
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

import com.solbevio.code.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.SleepEntity;
import com.solbevio.view.SleepBarChartView;
import com.solbevio.view.SleepQualityChartView;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.SleepAnalysisItemPercent;
import com.solbevio.wearable.model.SleepDayAnalysisData;
import com.solbevio.wearable.model.SleepQuality;
import com.solbevio.wearable.model.SleepWeekAnalysisData;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SleepAnalysisViewModel extends AndroidViewModel {
    private static final String TAG = "SleepAnalysisViewModel";

    /**
     * Starts at DAY, and setDateScale only reacts to a value different from the current one, so
     * selecting DAY first does not trigger a reload.
     */
    private MutableLiveData<AnalysisDateSelectViewManager.DateScale> mDateScale = new MutableLiveData<>(AnalysisDateSelectViewManager.DateScale.DAY);
    /**
     * An anchor date anywhere inside the shown period; each gen method widens it to the day, week,
     * month or year that contains it. It is reset to now whenever the scale changes.
     */
    private MutableLiveData<Date> mCurrentDate = new MutableLiveData<>(new Date());
    /**
     * Holds an empty result until the first day load posts one, so observers get a non-null value
     * immediately.
     */
    private MutableLiveData<SleepDayAnalysisData> mDataInDay = new MutableLiveData<>(new SleepDayAnalysisData());
    /**
     * Shared by the WEEK, MONTH and YEAR loads, so whichever of them posts last is what observers
     * see. setBarSelected edits this object in place.
     */
    private MutableLiveData<SleepWeekAnalysisData> mDataInWeek = new MutableLiveData<>(new SleepWeekAnalysisData());
    /**
     * Has no initial value, so getSleepQualityPercent returns null until a load has run.
     */
    private MutableLiveData<List<SleepAnalysisItemPercent>> mSleepQualityPercents = new MutableLiveData<>();

    /**
     * A single worker thread: queued loads run one at a time in the order they were posted, so a
     * quick series of navigation taps queues several full loads.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    /**
     * Obtained once in the constructor with the application context and used for every sleep
     * record query.
     */
    private volatile WearableDataEngine mWearableDataEngine;
    /**
     * Written by setAttachContext on the caller's thread and read inside the background task;
     * while it is null the application context is used instead.
     */
    private volatile Context mAttachedContext;
    /**
     * Looked up lazily on the first load that runs and then kept for the ViewModel's lifetime, so
     * later loads always query the same role.
     */
    private volatile RoleInfo mRoleInfo;

    /**
     * The first load is queued here; if setAttachContext has not run by the time that task
     * executes, it uses the application context.
     */
    public SleepAnalysisViewModel(Application application) {
        super(application);
        // The thread is started before the Handler is built, because a HandlerThread only provides
        // a looper once it is running.
        mAsyncThread = new HandlerThread("SleepAnalysisViewModel-Async");
        mAsyncThread.start();

        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        // 初始化首屏
        loadData();
    }

    /**
     * Only affects loads and bar selections that run after this call; the context is used for
     * string resources, duration formatting and the role lookup.
     */
    public void setAttachContext(Context context) {
        mAttachedContext = context;
    }

    /**
     * Ignores null and the scale already selected. Otherwise the anchor jumps back to now before
     * loading, so switching from a past week to MONTH shows the current month.
     */
    public void setDateScale(AnalysisDateSelectViewManager.DateScale scale) {
        if (scale != null && scale != mDateScale.getValue()) {
            mDateScale.setValue(scale);
            mCurrentDate.setValue(new Date());

            loadData();
        }
    }

    /**
     * The task reads the scale and date when it runs, not when it is posted, so after several
     * quick changes each queued task loads the latest state. Results reach observers through
     * postValue, which delivers them on the main thread.
     */
    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // Prefers the attached context whenever one has been set.
                Context context = getApplication();
                if (mAttachedContext != null) {
                    context = mAttachedContext;
                }
                // The role is resolved on the worker thread, so the main role lookup never runs on
                // the caller's thread.
                if (mRoleInfo == null) {
                    mRoleInfo = DataEngine.getInstance(context).getMainRole();
                }
                Date date = mCurrentDate.getValue();
                // DAY fills mDataInDay; the other three scales all fill mDataInWeek.
                switch (mDateScale.getValue()) {
                    case DAY:
                        // 纵向图表数据
                        mDataInDay.postValue(genDayData(context, date, mRoleInfo));
                        break;
                    case WEEK:
                        // 周的柱状图数据
                        mDataInWeek.postValue(genWeekData(context, date, mRoleInfo));
                        break;
                    case MONTH:
                        // 月的柱状图数据
                        mDataInWeek.postValue(genMonthData(context, date, mRoleInfo));
                        break;
                    case YEAR:
                        // 年的柱状图数据
                        mDataInWeek.postValue(genYearData(context, date, mRoleInfo));
                        break;
                }
            }
        });
    }

    /**
     * Builds the single-day timeline and, as a side effect, posts the quality percentages. Record
     * start times are epoch seconds and durations are minutes, as the conversions below show:
     * seconds times 1000 for a Date, minutes times 60 for seconds.
     */
    private SleepDayAnalysisData genDayData(final Context context, Date date, RoleInfo roleInfo) {
        // The query spans local midnight to the end of that same day, passed as epoch seconds.
        date = TimeUtil.getZeroTimeOfDay(date);
        Date endTime = TimeUtil.getEndTimeOfDay(date);
        // 按不同时间段加载睡眠数据，生成条状图和百分比数据
        List<SleepEntity> sleepEntities = mWearableDataEngine
                .getSleepEntitiesByTime(roleInfo, date.getTime() / 1000, endTime.getTime() / 1000);

        SleepDayAnalysisData dayData = new SleepDayAnalysisData();
        // All three stay 0 when the query returns nothing, and those zeros select the default
        // labels further down.
        long startTime = 0L, duration = 0L, end = 0L;
        List<SleepQualityChartView.DataPoint> dataPoints = new LinkedList<>();

        // One bucket per quality code: 1 deep, 2 light, 3 awake. A record with any other code
        // still adds to the total duration but to no bucket, so the three percentages can then sum
        // to less than 100.
        SleepAnalysisItemPercent percent1 = new SleepAnalysisItemPercent();
        percent1.setQuality(SleepQuality.DEEP);
        SleepAnalysisItemPercent percent2 = new SleepAnalysisItemPercent();
        percent2.setQuality(SleepQuality.LIGHT);
        SleepAnalysisItemPercent percent3 = new SleepAnalysisItemPercent();
        percent3.setQuality(SleepQuality.AWAKE);
        if (sleepEntities != null && !sleepEntities.isEmpty()) {
            // The chart origin is the last record's start, and the chart end is the first record's
            // start plus its duration in seconds. For example, a first record starting at 10000
            // with 30 minutes gives end = 10000 + 1800 = 11800.
            SleepEntity last = sleepEntities.get(sleepEntities.size() - 1);
            SleepEntity first = sleepEntities.get(0);
            startTime = last.getStartTime();
            end = first.getStartTime() + 60L * first.getDuration();

            // 遍历睡眠数据，生成图表数据
            for (SleepEntity sleepEntity: sleepEntities) {
                duration += sleepEntity.getDuration();
                switch (sleepEntity.getSleepQuality()) {
                    case 1:
                        percent1.setDuration(percent1.getDuration() + sleepEntity.getDuration());
                        break;
                    case 2:
                        percent2.setDuration(percent2.getDuration() + sleepEntity.getDuration());
                        break;
                    case 3:
                        percent3.setDuration(percent3.getDuration() + sleepEntity.getDuration());
                        break;
                }
                // Each segment is placed in seconds relative to the origin, and its y level is
                // quality minus 1 (deep 0, light 1, awake 2). For example, origin 10000 and a
                // record starting at 10300 for 10 minutes with quality 2 give x from 300 to 900 at
                // level 1.
                float entityStart = sleepEntity.getStartTime();
                float baseStart = startTime;
                dataPoints.add(new SleepQualityChartView.DataPoint(
                        entityStart - baseStart,
                        sleepEntity.getStartTime() + sleepEntity.getDuration() * 60f - baseStart,
                        sleepEntity.getSleepQuality() - 1));
            }
        }
        // Each bucket is a share of the summed minutes, and the guard avoids dividing by zero. For
        // example, deep 120, light 240 and awake 40 out of 400 give 30, 60 and 10.
        percent1.setPercent(duration > 0 ? (float)percent1.getDuration() / duration * 100 : 0);
        percent2.setPercent(duration > 0 ? (float)percent2.getDuration() / duration * 100 : 0);
        percent3.setPercent(duration > 0 ? (float)percent3.getDuration() / duration * 100 : 0);
        List<SleepAnalysisItemPercent> percentList = new LinkedList<>();
        percentList.add(percent1);
        percentList.add(percent2);
        percentList.add(percent3);
        // Posted here from the worker thread, before loadData posts the returned day data.
        mSleepQualityPercents.postValue(percentList);

        dayData.setmDataPoints(dataPoints);
        // Chart width in seconds from origin to end; it is 0 for an empty day.
        dayData.setxMax((float) end - startTime);
        // duration is in minutes, so it is multiplied by 60 for formatTimeDuration; an empty day
        // shows "0" followed by the minutes string.
        dayData.setTopValue(duration > 0 ? TimeUtil.formatTimeDuration(context, duration * 60) : "0" + context.getString(R.string.minutes));
        // With no records the start and end fall back to 00:00 and 24:00, which the top label
        // joins with " ~ ".
        dayData.setStartTime(startTime > 0 ? TimeUtil.formatDateTime(new Date(startTime * 1000), "HH:mm") : "00:00");
        dayData.setEndTime(end > 0 ? TimeUtil.formatDateTime(new Date(end * 1000), "HH:mm") : "24:00");
        dayData.setTopLabel(dayData.getStartTime() + " ~ " + dayData.getEndTime());

        return dayData;
    }

    /**
     * Builds seven daily bars for the week containing date, merging every record into the bar for
     * the day on which it starts.
     */
    private SleepWeekAnalysisData genWeekData(final Context context, Date date, RoleInfo roleInfo) {
        // The query spans midnight of the week's first day to the end of its last day, as computed
        // by TimeUtil.
        Date startTime = TimeUtil.getWeekStart(date);
        startTime = TimeUtil.getZeroTimeOfDay(startTime);
        Date endTime = TimeUtil.getWeekEnd(date);
        endTime = TimeUtil.getEndTimeOfDay(endTime);

        // 按不同时间段加载睡眠数据，生成条状图和百分比数据
        List<SleepEntity> sleepEntities = mWearableDataEngine
                .getSleepEntitiesByTime(roleInfo, startTime.getTime() / 1000, endTime.getTime() / 1000);

        SleepWeekAnalysisData weekData = new SleepWeekAnalysisData();

        weekData.setxMin(0);
        weekData.setxMax(7);
        weekData.setMaxBarCount(7);
        weekData.setBarWidth(ViewUtil.dip2px(context, 8f));
        List<String> texts = new LinkedList<>();
        // Only the day-of-week field is changed, so firstDay keeps date's time of day. Both the
        // labels and the bar indexes count from this same firstDay.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        Date firstDay = calendar.getTime();

        // Labels run from firstDay forward by 0 to 6 days.
        for (int c = 0; c < 7; ++c) {
            texts.add(TimeUtil.formatDateTime(TimeUtil.getBeforeOrAfterDate(calendar.getTime(), c), TimeUtil.TIME_FORMAT_EN_3));
        }
        weekData.setxTexts(texts);
        weekData.setAnim(true);

        SleepAnalysisItemPercent percent1 = new SleepAnalysisItemPercent();
        percent1.setQuality(SleepQuality.DEEP);
        SleepAnalysisItemPercent percent2 = new SleepAnalysisItemPercent();
        percent2.setQuality(SleepQuality.LIGHT);
        SleepAnalysisItemPercent percent3 = new SleepAnalysisItemPercent();
        percent3.setQuality(SleepQuality.AWAKE);
        long totalValue = 0L;
        if (sleepEntities != null && !sleepEntities.isEmpty()) {
            List<SleepBarChartView.DataPoint> barPoints = new LinkedList<>();
            Map<Integer, SleepBarChartView.DataPoint> temp = new HashMap<>();

            int index = 0;
            float deepValue = 0, lightValue = 0, awakeValue = 0;
            for (SleepEntity sleepEntity: sleepEntities) {
                totalValue += sleepEntity.getDuration();

                deepValue = 0f; // 深睡分钟数
                lightValue = 0f; // 浅睡分钟数
                awakeValue = 0f; // 清醒分钟数
                // At most one of the three values is non-zero, so each record adds to a single
                // stack segment of its bar.
                switch (sleepEntity.getSleepQuality()) {
                    case 1:
                        deepValue = sleepEntity.getDuration();
                        percent1.setDuration(percent1.getDuration() + sleepEntity.getDuration());
                        break;
                    case 2:
                        lightValue = sleepEntity.getDuration();
                        percent2.setDuration(percent2.getDuration() + sleepEntity.getDuration());
                        break;
                    case 3:
                        awakeValue = sleepEntity.getDuration();
                        percent3.setDuration(percent3.getDuration() + sleepEntity.getDuration());
                        break;
                }
                // The index is the day offset of the record's start from firstDay; for example, a
                // record starting two days after the week's first day goes to bar 2.
                index = getWeekIndex(firstDay, sleepEntity);
                SleepBarChartView.DataPoint point = temp.get(index);
                // The first record of a day becomes the bar's dataItem. Later records of that day
                // add their minutes to that entity in place, so it ends up carrying the day's
                // total duration, which setBarSelected then shows. This changes the entity object
                // returned by the data engine.
                if (point == null) {
                    point = new SleepBarChartView.DataPoint(index,"", deepValue, lightValue, awakeValue);
                    point.dataItem = sleepEntity;
                    temp.put(index, point);

                } else {
                    point.yValueDeep += deepValue;
                    point.yValueLight += lightValue;
                    point.yValueAwake += awakeValue;
                    if (point.dataItem instanceof SleepEntity) {
                        SleepEntity total = (SleepEntity) point.dataItem;
                        total.setDuration(total.getDuration() + sleepEntity.getDuration());
                    }
                }
            }
            // One point per day that has records; days without records get no point, and each
            // point carries its own x index.
            barPoints.addAll(temp.values());

            // When no records were found, setDataPoints is not called, so the holder keeps
            // whatever points a new SleepWeekAnalysisData starts with.
            weekData.setDataPoints(barPoints);
        }

        percent1.setPercent(totalValue > 0 ? (float)percent1.getDuration() / totalValue * 100 : 0);
        percent2.setPercent(totalValue > 0 ? (float)percent2.getDuration() / totalValue * 100 : 0);
        percent3.setPercent(totalValue > 0 ? (float)percent3.getDuration() / totalValue * 100 : 0);
        List<SleepAnalysisItemPercent> percentList = new LinkedList<>();
        percentList.add(percent1);
        percentList.add(percent2);
        percentList.add(percent3);
        mSleepQualityPercents.postValue(percentList);

        // Total minutes are converted to seconds for the header, and the header is set even when
        // the total is zero.
        weekData.setTopValue(TimeUtil.formatTimeDuration(context, totalValue * 60));
        // The header range is based on the date argument, the date this load queried.
        weekData.setTopTime(TimeUtil.formatDateTime(TimeUtil.getWeekStart(date), TimeUtil.TIME_FORMAT_EN_6) + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(date), TimeUtil.TIME_FORMAT_EN_6));

        return weekData;
    }

    /**
     * Uses the same aggregation as the week load, with one bar per calendar day of the month
     * containing date.
     */
    private SleepWeekAnalysisData genMonthData(final Context context, Date date, RoleInfo roleInfo) {
        Date startTime = TimeUtil.getMonthStartDay(date);
        startTime = TimeUtil.getZeroTimeOfDay(startTime);
        Date endTime = TimeUtil.getMonthEndDay(date);
        endTime = TimeUtil.getEndTimeOfDay(endTime);

        // 按不同时间段加载睡眠数据，生成条状图和百分比数据
        List<SleepEntity> sleepEntities = mWearableDataEngine
                .getSleepEntitiesByTime(roleInfo, startTime.getTime() / 1000, endTime.getTime() / 1000);

        SleepWeekAnalysisData weekData = new SleepWeekAnalysisData();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The number of days in that month, e.g. 28 for a non-leap February, sets both the axis
        // width and the bar count.
        int total = calendar.getActualMaximum(Calendar.DATE);
        weekData.setxMin(0);
        weekData.setxMax(total);
        weekData.setMaxBarCount(total);
        // Bars are 4 dp wide here, half the width used for week and year.
        weekData.setBarWidth(ViewUtil.dip2px(context, 4f));
        List<String> texts = new LinkedList<>();

        // Moving the calendar through days 1..total changes only its day field, so every label is
        // a day of the same month.
        for (int c = 1; c <= total; ++c) {
            calendar.set(Calendar.DATE, c);
            texts.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }

        weekData.setxTexts(texts);
        weekData.setAnim(true);

        SleepAnalysisItemPercent percent1 = new SleepAnalysisItemPercent();
        percent1.setQuality(SleepQuality.DEEP);
        SleepAnalysisItemPercent percent2 = new SleepAnalysisItemPercent();
        percent2.setQuality(SleepQuality.LIGHT);
        SleepAnalysisItemPercent percent3 = new SleepAnalysisItemPercent();
        percent3.setQuality(SleepQuality.AWAKE);
        long totalValue = 0L;
        if (sleepEntities != null && !sleepEntities.isEmpty()) {
            List<SleepBarChartView.DataPoint> barPoints = new LinkedList<>();
            Map<Integer, SleepBarChartView.DataPoint> temp = new HashMap<>();
            int index = 0;
            float deepValue = 0, lightValue = 0, awakeValue = 0;

            for (SleepEntity sleepEntity: sleepEntities) {
                totalValue += sleepEntity.getDuration();

                deepValue = 0f; // 深睡分钟数
                lightValue = 0f; // 浅睡分钟数
                awakeValue = 0f; // 清醒分钟数
                switch (sleepEntity.getSleepQuality()) {
                    case 1:
                        deepValue = sleepEntity.getDuration();
                        percent1.setDuration(percent1.getDuration() + sleepEntity.getDuration());
                        break;
                    case 2:
                        lightValue = sleepEntity.getDuration();
                        percent2.setDuration(percent2.getDuration() + sleepEntity.getDuration());
                        break;
                    case 3:
                        awakeValue = sleepEntity.getDuration();
                        percent3.setDuration(percent3.getDuration() + sleepEntity.getDuration());
                        break;
                }
                // Day of month minus one, so the 1st maps to bar 0 and the 31st to bar 30.
                index = getDayOfMonthIndex(sleepEntity);
                SleepBarChartView.DataPoint point = temp.get(index);
                if (point == null) {
                    point = new SleepBarChartView.DataPoint(index,"", deepValue, lightValue, awakeValue);
                    point.dataItem = sleepEntity;
                    temp.put(index, point);

                } else {
                    point.yValueDeep += deepValue;
                    point.yValueLight += lightValue;
                    point.yValueAwake += awakeValue;
                    // As in the week load, the first record of each day accumulates that day's
                    // minutes in place.
                    if (point.dataItem instanceof SleepEntity) {
                        SleepEntity total1 = (SleepEntity) point.dataItem;
                        total1.setDuration(total1.getDuration() + sleepEntity.getDuration());
                    }
                }
            }

            barPoints.addAll(temp.values());
            weekData.setDataPoints(barPoints);
        }

        percent1.setPercent(totalValue > 0 ? (float)percent1.getDuration() / totalValue * 100 : 0);
        percent2.setPercent(totalValue > 0 ? (float)percent2.getDuration() / totalValue * 100 : 0);
        percent3.setPercent(totalValue > 0 ? (float)percent3.getDuration() / totalValue * 100 : 0);
        List<SleepAnalysisItemPercent> percentList = new LinkedList<>();
        percentList.add(percent1);
        percentList.add(percent2);
        percentList.add(percent3);
        mSleepQualityPercents.postValue(percentList);
        weekData.setTopValue(TimeUtil.formatTimeDuration(context, totalValue * 60));
        // The header shows the month of date in TIME_FORMAT_EN_10.
        weekData.setTopTime(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_10));

        return weekData;
    }

    /**
     * Uses the same aggregation again, with one bar per month of the year containing date.
     */
    private SleepWeekAnalysisData genYearData(final Context context, Date date, RoleInfo roleInfo) {
        Date startTime = TimeUtil.getYearStartDay(date);
        startTime = TimeUtil.getZeroTimeOfDay(startTime);
        Date endTime = TimeUtil.getYearEndDay(date);
        endTime = TimeUtil.getEndTimeOfDay(endTime);

        // 按不同时间段加载睡眠数据，生成条状图和百分比数据
        List<SleepEntity> sleepEntities = mWearableDataEngine
                .getSleepEntitiesByTime(roleInfo, startTime.getTime() / 1000, endTime.getTime() / 1000);

        SleepWeekAnalysisData weekData = new SleepWeekAnalysisData();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so a Gregorian maximum of 11 gives 12 bars.
        int total = calendar.getActualMaximum(Calendar.MONTH) + 1;
        weekData.setxMin(0);
        weekData.setxMax(total);
        weekData.setMaxBarCount(total);
        weekData.setBarWidth(ViewUtil.dip2px(context, 8f));
        List<String> texts = new LinkedList<>();

        for (int c = 1; c <= total; ++c) {
            // Labels are plain month numbers starting at 1.
            texts.add(String.valueOf(c));
        }

        weekData.setxTexts(texts);
        weekData.setAnim(true);

        SleepAnalysisItemPercent percent1 = new SleepAnalysisItemPercent();
        percent1.setQuality(SleepQuality.DEEP);
        SleepAnalysisItemPercent percent2 = new SleepAnalysisItemPercent();
        percent2.setQuality(SleepQuality.LIGHT);
        SleepAnalysisItemPercent percent3 = new SleepAnalysisItemPercent();
        percent3.setQuality(SleepQuality.AWAKE);
        long totalValue = 0L;
        if (sleepEntities != null && !sleepEntities.isEmpty()) {
            List<SleepBarChartView.DataPoint> barPoints = new LinkedList<>();
            Map<Integer, SleepBarChartView.DataPoint> temp = new HashMap<>();
            int index = 0;
            float deepValue = 0, lightValue = 0, awakeValue = 0;

            for (SleepEntity sleepEntity: sleepEntities) {
                totalValue += sleepEntity.getDuration();

                deepValue = 0f; // 深睡分钟数
                lightValue = 0f; // 浅睡分钟数
                awakeValue = 0f; // 清醒分钟数
                switch (sleepEntity.getSleepQuality()) {
                    case 1:
                        deepValue = sleepEntity.getDuration();
                        percent1.setDuration(percent1.getDuration() + sleepEntity.getDuration());
                        break;
                    case 2:
                        lightValue = sleepEntity.getDuration();
                        percent2.setDuration(percent2.getDuration() + sleepEntity.getDuration());
                        break;
                    case 3:
                        awakeValue = sleepEntity.getDuration();
                        percent3.setDuration(percent3.getDuration() + sleepEntity.getDuration());
                        break;
                }
                // The bar index is what TimeUtil.getMonth returns for the record's start, with the
                // start converted from seconds to milliseconds.
                index = getMonthOfYearIndex(sleepEntity);
                SleepBarChartView.DataPoint point = temp.get(index);
                if (point == null) {
                    point = new SleepBarChartView.DataPoint(index,"", deepValue, lightValue, awakeValue);
                    point.dataItem = sleepEntity;
                    temp.put(index, point);

                } else {
                    point.yValueDeep += deepValue;
                    point.yValueLight += lightValue;
                    point.yValueAwake += awakeValue;
                    if (point.dataItem instanceof SleepEntity) {
                        SleepEntity total1 = (SleepEntity) point.dataItem;
                        total1.setDuration(total1.getDuration() + sleepEntity.getDuration());
                    }
                }
            }

            barPoints.addAll(temp.values());
            weekData.setDataPoints(barPoints);
        }

        percent1.setPercent(totalValue > 0 ? (float)percent1.getDuration() / totalValue * 100 : 0);
        percent2.setPercent(totalValue > 0 ? (float)percent2.getDuration() / totalValue * 100 : 0);
        percent3.setPercent(totalValue > 0 ? (float)percent3.getDuration() / totalValue * 100 : 0);
        List<SleepAnalysisItemPercent> percentList = new LinkedList<>();
        percentList.add(percent1);
        percentList.add(percent2);
        percentList.add(percent3);
        mSleepQualityPercents.postValue(percentList);
        weekData.setTopValue(TimeUtil.formatTimeDuration(context, totalValue * 60));
        // The header shows the four-digit year of date.
        weekData.setTopTime(TimeUtil.formatDateTime(date, "yyyy"));

        return weekData;
    }

    /**
     * Start times are epoch seconds; the long literal makes the millisecond product a long.
     */
    private int getMonthOfYearIndex(SleepEntity sleepEntity) {
        return TimeUtil.getMonth(new Date(sleepEntity.getStartTime() * 1000L));
    }

    /**
     * Shifts the 1-based day of month down by one so that it matches the 0-based x axis.
     */
    private int getDayOfMonthIndex(SleepEntity sleepEntity) {
        return TimeUtil.getDayOfMonth(new Date(sleepEntity.getStartTime() * 1000L)) - 1;
    }

    /**
     * The whole-day offset between the week's first day and the record's start, narrowed to int.
     */
    private int getWeekIndex(Date firstDayOfWeek, SleepEntity sleepEntity) {
        return (int) TimeUtil.getDaysOffset(firstDayOfWeek, new Date(sleepEntity.getStartTime() * 1000L));
    }
    
    /**
     * quitSafely lets loads that are already due finish and then ends the loop; tasks posted after
     * this call do not run.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mAsyncThread.quitSafely();
    }

    public void observeCurrentDate(LifecycleOwner lifecycleOwner, Observer<Date> observer) {
        mCurrentDate.observe(lifecycleOwner, observer);
    }

    public void observeDateScale(LifecycleOwner lifecycleOwner, Observer<AnalysisDateSelectViewManager.DateScale> observer) {
        mDateScale.observe(lifecycleOwner, observer);
    }

    /**
     * Returns the anchor date, which can be any day inside the period and is not the period's
     * start.
     */
    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    /**
     * Steps the anchor back by one period of the current scale, then queues a reload. It uses
     * setValue, so it has to be called on the main thread.
     */
    public void setDateBack() {
        switch (mDateScale.getValue()) {
            case DAY:
                // Day and week steps move a fixed number of days, while month and year steps use
                // TimeUtil's calendar arithmetic.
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
     * Steps one period forward, following the same rules as setDateBack.
     */
    public void setDateFoward() {
        switch (mDateScale.getValue()) {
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

    public AnalysisDateSelectViewManager.DateScale getDateScale() {
        return mDateScale.getValue();
    }

    public void observeDayData(LifecycleOwner lifecycleOwner, Observer<SleepDayAnalysisData> observer) {
        mDataInDay.observe(lifecycleOwner, observer);
    }

    /**
     * Returns the last posted value, which may belong to the previous period while a load is still
     * queued.
     */
    public SleepDayAnalysisData getDayData() {
        return mDataInDay.getValue();
    }

    public SleepWeekAnalysisData getWeekData() {
        return mDataInWeek.getValue();
    }

    public void observeWeekData(LifecycleOwner lifecycleOwner, Observer<SleepWeekAnalysisData> observer) {
        mDataInWeek.observe(lifecycleOwner, observer);
    }

    public void observeSleeqQualityPercent(LifecycleOwner lifecycleOwner, Observer<List<SleepAnalysisItemPercent>> observer) {
        mSleepQualityPercents.observe(lifecycleOwner, observer);
    }

    /**
     * Null until the first load has posted a list.
     */
    public List<SleepAnalysisItemPercent> getSleepQualityPercent() {
        return mSleepQualityPercents.getValue();
    }

    /**
     * Handles a tap whose item is the SleepEntity stored as a bar's dataItem. That entity's
     * duration is the bar's accumulated total, so the header shows the day or month total along
     * with the date of the bar's first record.
     */
    public void setBarSelected(Object item) {
        Context context = getApplication();
        if (mAttachedContext != null) {
            context = mAttachedContext;
        }

        if (item instanceof SleepEntity) {
            SleepEntity sleepEntity = (SleepEntity)item;
            // Edits the currently shown bar data in place and reposts the same object, so
            // observers redraw with the new header and with animation turned off.
            SleepWeekAnalysisData weekAnalysisData = mDataInWeek.getValue();
            if (weekAnalysisData != null) {
                // DAY is not listed, so on the day scale the header stays unchanged, but the
                // object is still reposted.
                switch (mDateScale.getValue()) {
                    case WEEK:
                    case MONTH:
                        // WEEK and MONTH show the record's day in TIME_FORMAT_EN_6, while YEAR
                        // below shows its month in TIME_FORMAT_EN_10.
                        weekAnalysisData.setTopValue(TimeUtil.formatTimeDuration(context, sleepEntity.getDuration() * 60L));
                        weekAnalysisData.setTopTime(TimeUtil.formatDateTime(new Date(sleepEntity.getStartTime() * 1000L), TimeUtil.TIME_FORMAT_EN_6));
                        weekAnalysisData.setAnim(false);
                        break;
                    case YEAR:
                        weekAnalysisData.setTopValue(TimeUtil.formatTimeDuration(context, sleepEntity.getDuration() * 60L));
                        weekAnalysisData.setTopTime(TimeUtil.formatDateTime(new Date(sleepEntity.getStartTime() * 1000L), TimeUtil.TIME_FORMAT_EN_10));
                        weekAnalysisData.setAnim(false);
                        break;
                }

                // If a load for mDataInWeek is still queued, its later post replaces this edited
                // object.
                mDataInWeek.postValue(weekAnalysisData);
            }
        }
    }
}
