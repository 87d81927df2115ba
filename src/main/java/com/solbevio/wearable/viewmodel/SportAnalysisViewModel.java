/*
 * Builds the sport-analysis screen's chart data on a private background thread and publishes it
 * through LiveData. The current date and date scale live on the main thread. Every change to
 * either one queues a loadData run on the single worker thread. That run queries the wearable
 * engine for the matching time range and posts either a per-period bar chart model (week, month,
 * year) or an all-time summary. Because the worker is a single looper, loads run strictly in the
 * order they were queued. Each load reads the date and scale as they are when it runs, not as they
 * were when it was posted.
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
import com.solbevio.mode.SportEntity;
import com.solbevio.view.BarChartView;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.SportAnalysisDataType1;
import com.solbevio.wearable.model.SportAnalysisDataType2;
import com.solbevio.wearable.model.SportAnalysisItemPercent;
import com.solbevio.wearable.model.SportAnalysisRecordItem;
import com.solbevio.wearable.model.SportType;
import com.solbevio.wearable.utils.DataItemColorUtils;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SportAnalysisViewModel extends AndroidViewModel {

    private static final String TAG = "SportAnalysisViewModel";

    /**
     * Single worker thread that serialises every database query; it is started in the constructor
     * and stopped in onCleared.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;

    private MutableLiveData<Date> mCurrentDate;
    private MutableLiveData<AnalysisDateSelectViewManager.DateScale> mDateScale;
    /**
     * Seeded with an empty model so getDataInTime never returns null before the first load
     * finishes.
     */
    private MutableLiveData<SportAnalysisDataType1> mDataInTime = new MutableLiveData<>(new SportAnalysisDataType1());
    /**
     * Seeded with an empty model so getDataAll never returns null, even if the ALL scale has never
     * been loaded.
     */
    private MutableLiveData<SportAnalysisDataType2> mDataAll = new MutableLiveData<>(new SportAnalysisDataType2());
    /**
     * Volatile because the worker thread reads it while the UI thread may set it; when null, loads
     * fall back to the Application context.
     */
    private volatile Context mAttachedContext;
    /**
     * Volatile because the worker thread writes it; once resolved it is cached for the life of
     * this ViewModel.
     */
    private volatile RoleInfo mRoleInfo;
    private volatile WearableDataEngine mWearableDataEngine;

    /**
     * Defaults to the WEEK scale anchored on the current moment, starts the worker looper, and
     * queues the first load. The Handler must be built after start(), because getLooper() waits
     * for the started thread.
     */
    public SportAnalysisViewModel(Application application) {
        super(application);
        mCurrentDate = new MutableLiveData<>(new Date());
        mDateScale = new MutableLiveData<>(AnalysisDateSelectViewManager.DateScale.WEEK);
        mAsyncThread = new HandlerThread("SportAnalysisViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        loadData();
    }

    public void setAttachContext(Context context) {
        mAttachedContext = context;
    }

    /**
     * Must be called on the main thread, because LiveData.setValue requires it. A null scale, or
     * the scale already selected, changes nothing and triggers no reload. A real change resets the
     * date to now before loading, so switching from last year to WEEK shows the current week.
     */
    public void setDateScale(AnalysisDateSelectViewManager.DateScale dateScale) {
        if (dateScale == null) {
            return;
        }
        if (dateScale != mDateScale.getValue()) {
            mDateScale.setValue(dateScale);
            mCurrentDate.setValue(new Date());
            loadData();
        }
    }

    /**
     * Runs entirely on the worker thread, so results are published with postValue rather than
     * setValue. The scale has no DAY case here, so a DAY scale posts nothing. ALL writes to
     * mDataAll, and every other scale writes to mDataInTime.
     */
    private void loadData() {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = getApplication();
                if (mAttachedContext != null) {
                    context = mAttachedContext;
                }
                // The main role is looked up only when no role is cached yet, so later loads reuse
                // the role from the first load.
                if (mRoleInfo == null) {
                    mRoleInfo = DataEngine.getInstance(context).getMainRole();
                }
                Date date = mCurrentDate.getValue();
                switch (mDateScale.getValue()) {
                    case WEEK:
                        mDataInTime.postValue(genWeekData(context, date, mRoleInfo));
                        break;
                    case MONTH:
                        mDataInTime.postValue(genMonthData(context, date, mRoleInfo));
                        break;
                    case YEAR:
                        mDataInTime.postValue(genYearData(context, date, mRoleInfo));
                        break;
                    case ALL:
                        mDataAll.postValue(genDataAll(context, mRoleInfo));
                        break;
                }
            }
        });
    }

    /**
     * Sums count, duration and calories over every entity from epoch second 0 up to now, and
     * groups duration by sport type for the percentage breakdown. With no entities, the count is 0
     * and the totals are formatted from zero. Neither the start date nor the breakdown list is set
     * in that case.
     */
    private SportAnalysisDataType2 genDataAll(Context context, RoleInfo mRoleInfo) {
        List<SportEntity> sportEntities = mWearableDataEngine.getSportEntitiesByTime(
                mRoleInfo, 0, new Date().getTime() / 1000
        );

        int count = 0;
        float calory = 0;
        long duration = 0;
        SportAnalysisDataType2 dataType2 = new SportAnalysisDataType2();
        Map<SportType, SportAnalysisItemPercent> itemPercentMap = new HashMap<>();
        if (sportEntities != null && !sportEntities.isEmpty()) {
            count = sportEntities.size();
            for (SportEntity entity : sportEntities) {
                duration += entity.getDuration();
                calory += entity.getCalories();
                // The stored sport type is shifted down by one before lookup. The same shift is
                // used in every period builder, so the types stay consistent across scales.
                SportType sportType = SportType.getType((entity.getSportType() - 1));
                SportAnalysisItemPercent sportItem = itemPercentMap.get(sportType);
                if (sportItem == null) {
                    itemPercentMap.put(sportType,
                            new SportAnalysisItemPercent(sportType, 0, entity.getDuration())
                    );
                } else {
                    sportItem.setDuration(sportItem.getDuration() + entity.getDuration());
                }
            }
            // The start date comes from the last entity of the returned list, converted from
            // seconds to milliseconds.
            dataType2.setStartDate(new Date(sportEntities.get(sportEntities.size() - 1).getStartTime() * 1000L));
            for (SportAnalysisItemPercent item : itemPercentMap.values()) {
                // Each type's share of the total duration: durations of 30 and 90 seconds give a
                // total of 120, so the shares are 25 and 75.
                item.setPercent(item.getDuration() / (float) duration * 100);
            }
            List<SportAnalysisItemPercent> sportItemsPercent = new LinkedList<>();
            sportItemsPercent.addAll(itemPercentMap.values());
            // Sorted by descending percentage, with null entries pushed to the end, so the largest
            // share comes first.
            Collections.sort(sportItemsPercent, new Comparator<SportAnalysisItemPercent>() {
                @Override
                public int compare(SportAnalysisItemPercent o1, SportAnalysisItemPercent o2) {
                    if (o1 == null) {
                        return 1;
                    } else if (o2 == null) {
                        return -1;
                    }
                    return Float.compare(o2.getPercent(), o1.getPercent());
                }
            });
            dataType2.setmSportItemsPercent(sportItemsPercent);
        }
        dataType2.setTopValue(String.valueOf(count));
        dataType2.setTopValue2(TimeUtil.formatTimeDuration2(context, duration));
        dataType2.setTopValue3(DecimalFormatUtils.getZero(calory));
        // The fourth top value is always the formatted zero; it is not derived from the entities.
        dataType2.setTopValue4(DecimalFormatUtils.getTwo(0));
        return dataType2;
    }

    /**
     * Builds a seven-bar chart for the week containing date. The query bounds are the week's first
     * day at its zero time and last day at its end time, converted to epoch seconds. The totals
     * stay at zero, and no data points or records are set, when the week has no entities.
     */
    private SportAnalysisDataType1 genWeekData(Context context, Date date, RoleInfo mRoleInfo) {
        Date startDate = TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(date));
        Date endDate = TimeUtil.getEndTimeOfDay(TimeUtil.getWeekEnd(date));

        List<SportEntity> sportEntities = mWearableDataEngine.getSportEntitiesByTime(
                mRoleInfo, startDate.getTime() / 1000, endDate.getTime() / 1000
        );

        SportAnalysisDataType1 dataType1 = new SportAnalysisDataType1();
        dataType1.setxMin(0);
        // The x range of 0 to 7 matches the seven day labels and the day offsets produced by
        // getWeekIndex.
        dataType1.setxMax(7);
        dataType1.setBarWidth(ViewUtil.dip2px(context, 8));
        dataType1.setBarColor(DataItemColorUtils.SPORT_COLOR);
        List<String> xTexts = new LinkedList<>();
        int count = 0;
        long calories = 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Moving the calendar to the locale's first day of the week makes the labels and the bar
        // offsets start from the same day. The time of day is kept from date.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        Date weekDate = cal.getTime();
        for (int i = 0; i < 7; i++) {
            // The label for each bar is the week start plus i days, so the list holds exactly
            // seven entries in week order.
            Date d = TimeUtil.getBeforeOrAfterDate(cal.getTime(), i);
            xTexts.add(TimeUtil.formatDateTime(d, TimeUtil.TIME_FORMAT_EN_3));
        }

        dataType1.setxTexts(xTexts);

        dataType1.setAnim(true);

        if (sportEntities != null && !sportEntities.isEmpty()) {
            count = sportEntities.size();
            Map<String, List<SportAnalysisRecordItem>> sportRecordMap = new HashMap<>();
            Map<Integer, BarChartView.DataPoint> dataPointMap = new HashMap<>();
            for (SportEntity sportEntity : sportEntities) {
                calories += sportEntity.getCalories();
                // Records are grouped by this formatted day string. Two entities on the same
                // calendar day share one list, and that day gets one title row in genSportRecords.
                String daySportEntity = TimeUtil.formatDateTime(
                        new Date(sportEntity.getStartTime() * 1000L), TimeUtil.TIME_FORMAT_EN_10);
                List<SportAnalysisRecordItem> sportRecordItems = sportRecordMap.get(daySportEntity);
                if (sportRecordItems == null) {
                    sportRecordItems = new LinkedList<>();
                    sportRecordMap.put(daySportEntity, sportRecordItems);
                }
                SportType sportType = SportType.getType((sportEntity.getSportType() - 1));
                sportRecordItems.add(
                        new SportAnalysisRecordItem(
                                SportType.getTypeIcon(sportType),
                                sportType,
                                (long)sportEntity.getCalories(),
                                sportEntity.getDuration(),
                                new Date(sportEntity.getStartTime() * 1000L)
                        )
                );
                // The bar index is the day offset that TimeUtil.getDaysOffset reports from the
                // week start, so it lines up with the labels built from that same start.
                int x = getWeekIndex(weekDate, sportEntity);
                BarChartView.DataPoint dataPoint = dataPointMap.get(x);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(
                            x, "", sportEntity.getCalories());
                    dataPointMap.put(x, dataPoint);
                } else {
                    dataPoint.yValue += sportEntity.getCalories();
                }
            }
            List<BarChartView.DataPoint> dataPoints = new LinkedList<>();
            // The points come out in HashMap order, not sorted by x; each point carries its own x.
            dataPoints.addAll(dataPointMap.values());
            dataType1.setDataPoints(dataPoints);
            dataType1.setSportRecords(genSportRecords(sportRecordMap));
        }
        // Top value is total calories for the period, and top value 2 is the number of sport
        // entries.
        dataType1.setTopValue(String.valueOf(calories));
        dataType1.setTopValue2(String.valueOf(count));
        return dataType1;
    }

    /**
     * Flattens the day-grouped records into one list, newest day first. Within a day, the items
     * keep the order the query returned. The first item of each day is flagged so the list can
     * draw one header per day.
     */
    private List<SportAnalysisRecordItem> genSportRecords(Map<String, List<SportAnalysisRecordItem>> sportRecordMap) {
        List<Map.Entry<String, List<SportAnalysisRecordItem>>> sportRecordItemList = new LinkedList<>();
        sportRecordItemList.addAll(sportRecordMap.entrySet());
        Collections.sort(sportRecordItemList, new Comparator<Map.Entry<String, List<SportAnalysisRecordItem>>>() {
            @Override
            public int compare(Map.Entry<String, List<SportAnalysisRecordItem>> o1,
                               Map.Entry<String, List<SportAnalysisRecordItem>> o2) {
                if (o1 == null) {
                    return 1;
                }
                if (o2 == null) {
                    return -1;
                }
                // The keys are parsed back to timestamps, since string order would not reliably
                // give date order. Equal timestamps return -1, but map keys are unique, so each
                // pair compares consistently.
                if (TimeUtil.getTimestamp(o1.getKey(), TimeUtil.TIME_FORMAT_EN_10)
                        >= TimeUtil.getTimestamp(o2.getKey(), TimeUtil.TIME_FORMAT_EN_10)) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });
        List<SportAnalysisRecordItem> list = new LinkedList<>();
        for (Map.Entry<String, List<SportAnalysisRecordItem>> itemList : sportRecordItemList) {
            List<SportAnalysisRecordItem> sportItemList = itemList.getValue();
            // Days with no items are skipped, so no title flag lands on a missing row.
            if (sportItemList == null || sportItemList.isEmpty()) {
                continue;
            }
            for (int i = 0; i < sportItemList.size(); i++) {
                SportAnalysisRecordItem item = sportItemList.get(i);
                item.setWithMonthTitle((i == 0));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Builds one bar per day of the month containing date, with the query bounded by that month's
     * first and last day. The narrower 4dp bars leave room for up to 31 bars, and the empty-month
     * behaviour matches the weekly builder.
     */
    private SportAnalysisDataType1 genMonthData(Context context, Date date, RoleInfo mRoleInfo) {
        Date startDate = TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(date));
        Date endDate = TimeUtil.getEndTimeOfDay(TimeUtil.getMonthEndDay(date));

        List<SportEntity> sportEntities = mWearableDataEngine.getSportEntitiesByTime(
                mRoleInfo, startDate.getTime() / 1000, endDate.getTime() / 1000
        );

        SportAnalysisDataType1 dataType1 = new SportAnalysisDataType1();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        //本月总天数
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dataType1.setxMin(0);
        dataType1.setxMax(maxDay);
        // The bar count equals the month length, so February in a leap year gets 29 slots.
        dataType1.setMaxBarCount(maxDay);
        dataType1.setBarWidth(ViewUtil.dip2px(context, 4));
        dataType1.setBarColor(DataItemColorUtils.SPORT_COLOR);
        List<String> xTexts = new LinkedList<>();
        for (int i = 1; i <= maxDay; i++) {
            // This loop moves the calendar to each day in turn. The calendar is not used for
            // anything else afterwards, so the mutation is harmless.
            calendar.set(Calendar.DAY_OF_MONTH, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }
        dataType1.setxTexts(xTexts);
        dataType1.setAnim(true);
        long calories = 0;
        int count = 0;
        if (sportEntities != null && !sportEntities.isEmpty()) {
            count = sportEntities.size();
            Map<String, List<SportAnalysisRecordItem>> sportRecordMap = new HashMap<>();
            Map<Integer, BarChartView.DataPoint> dataPointMap = new HashMap<>();
            for (SportEntity sportEntity : sportEntities) {
                calories += sportEntity.getCalories();
                String daySportEntity = TimeUtil.formatDateTime(
                        new Date(sportEntity.getStartTime() * 1000L), TimeUtil.TIME_FORMAT_EN_10);
                List<SportAnalysisRecordItem> sportRecordItems = sportRecordMap.get(daySportEntity);
                if (sportRecordItems == null) {
                    sportRecordItems = new LinkedList<>();
                    sportRecordMap.put(daySportEntity, sportRecordItems);
                }
                SportType sportType = SportType.getType((sportEntity.getSportType() - 1));
                sportRecordItems.add(
                        new SportAnalysisRecordItem(
                                SportType.getTypeIcon(sportType),
                                sportType,
                                (long)sportEntity.getCalories(),
                                sportEntity.getDuration(),
                                new Date(sportEntity.getStartTime() * 1000L)
                        )
                );
                // Day-of-month is 1-based and bar slots start at 0, so the 1st maps to 0 and the
                // 31st to 30.
                int x = getDayOfMonthIndex(sportEntity);
                BarChartView.DataPoint dataPoint = dataPointMap.get(x);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(
                            x, "", sportEntity.getCalories());
                    dataPointMap.put(x, dataPoint);
                } else {
                    dataPoint.yValue += sportEntity.getCalories();
                }
            }
            List<BarChartView.DataPoint> dataPoints = new LinkedList<>();
            dataPoints.addAll(dataPointMap.values());
            dataType1.setDataPoints(dataPoints);
            dataType1.setSportRecords(genSportRecords(sportRecordMap));
        }
        dataType1.setTopValue(String.valueOf(calories));
        dataType1.setTopValue2(String.valueOf(count));
        return dataType1;
    }

    /**
     * Builds one bar per month of the year containing date, with the query bounded by that year's
     * first and last day. Records are still grouped per day, so the list below the chart shows
     * daily headers even on the yearly view.
     */
    private SportAnalysisDataType1 genYearData(Context context, Date date, RoleInfo mRoleInfo) {
        Date startDate = TimeUtil.getZeroTimeOfDay(TimeUtil.getYearStartDay(date));
        Date endDate = TimeUtil.getEndTimeOfDay(TimeUtil.getYearEndDay(date));

        List<SportEntity> sportEntities = mWearableDataEngine.getSportEntitiesByTime(
                mRoleInfo, startDate.getTime() / 1000, endDate.getTime() / 1000
        );

        SportAnalysisDataType1 dataType1 = new SportAnalysisDataType1();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        //本年总月数
        int maxMonth = calendar.getActualMaximum(Calendar.MONTH) + 1;
        dataType1.setxMin(0);
        dataType1.setxMax(maxMonth);
        dataType1.setMaxBarCount(maxMonth);
        dataType1.setBarWidth(ViewUtil.dip2px(context, 8));
        dataType1.setBarColor(DataItemColorUtils.SPORT_COLOR);
        List<String> xTexts = new LinkedList<>();
        for (int i = 1; i <= maxMonth; i++) {
            // Month labels are plain numbers starting at 1.
            xTexts.add(String.valueOf(i));
        }
        dataType1.setxTexts(xTexts);
        dataType1.setAnim(true);
        long calories = 0;
        int count = 0;
        if (sportEntities != null && !sportEntities.isEmpty()) {
            count = sportEntities.size();
            Map<String, List<SportAnalysisRecordItem>> sportRecordMap = new HashMap<>();
            Map<Integer, BarChartView.DataPoint> dataPointMap = new HashMap<>();
            for (SportEntity sportEntity : sportEntities) {
                calories += sportEntity.getCalories();
                String daySportEntity = TimeUtil.formatDateTime(
                        new Date(sportEntity.getStartTime() * 1000L), TimeUtil.TIME_FORMAT_EN_10);
                List<SportAnalysisRecordItem> sportRecordItems = sportRecordMap.get(daySportEntity);
                if (sportRecordItems == null) {
                    sportRecordItems = new LinkedList<>();
                    sportRecordMap.put(daySportEntity, sportRecordItems);
                }
                SportType sportType = SportType.getType((sportEntity.getSportType() - 1));
                sportRecordItems.add(
                        new SportAnalysisRecordItem(
                                SportType.getTypeIcon(sportType),
                                sportType,
                                (long)sportEntity.getCalories(),
                                sportEntity.getDuration(),
                                new Date(sportEntity.getStartTime() * 1000L)
                        )
                );
                // The index is taken from TimeUtil.getMonth with no offset, unlike the day index,
                // which subtracts one.
                int x = getMonthOfYearIndex(sportEntity);
                BarChartView.DataPoint dataPoint = dataPointMap.get(x);
                if (dataPoint == null) {
                    dataPoint = new BarChartView.DataPoint(
                            x, "", sportEntity.getCalories());
                    dataPointMap.put(x, dataPoint);
                } else {
                    dataPoint.yValue += sportEntity.getCalories();
                }
            }
            List<BarChartView.DataPoint> dataPoints = new LinkedList<>();
            dataPoints.addAll(dataPointMap.values());
            dataType1.setDataPoints(dataPoints);
            dataType1.setSportRecords(genSportRecords(sportRecordMap));
        }
        dataType1.setTopValue(String.valueOf(calories));
        dataType1.setTopValue2(String.valueOf(count));
        return dataType1;
    }

    private int getMonthOfYearIndex(SportEntity sportEntity) {
        return TimeUtil.getMonth(new Date(sportEntity.getStartTime() * 1000L));
    }

    private int getDayOfMonthIndex(SportEntity sportEntity) {
        return TimeUtil.getDayOfMonth(new Date(sportEntity.getStartTime() * 1000L)) - 1;
    }

    /**
     * weekStart must be the same moment used to build the week labels, otherwise bars and labels
     * drift apart.
     */
    private int getWeekIndex(Date weekStart, SportEntity sportEntity) {
        Date currentDate = new Date(sportEntity.getStartTime() * 1000L);
        return (int) TimeUtil.getDaysOffset(weekStart, currentDate);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages already due run, then stops the looper. Loads posted after this
        // point are dropped instead of run.
        mAsyncThread.quitSafely();
    }

    public void observeCurrentDate(LifecycleOwner owner, Observer<Date> observer) {
        mCurrentDate.observe(owner, observer);
    }

    public void observeDateScale(LifecycleOwner owner, Observer<AnalysisDateSelectViewManager.DateScale> observer) {
        mDateScale.observe(owner, observer);
    }

    /**
     * Returns the main-thread date value, which the worker also reads at the start of each load.
     */
    public Date getCurrentDate() {
        return mCurrentDate.getValue();
    }

    /**
     * Steps the anchor date back one period: 7 days for WEEK, one month, one year, or one day for
     * DAY. The scale ALL leaves the date unchanged but still reloads. Must be called on the main
     * thread, because of setValue.
     */
    public void setDateBack() {
        switch (mDateScale.getValue()) {
            case WEEK:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), -7));
                break;
            case MONTH:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(), -1));
                break;
            case YEAR:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterYear(mCurrentDate.getValue(), -1));
                break;
            case DAY:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), -1));
                break;
        }
        loadData();
    }

    /**
     * Mirror of setDateBack, moving one period forward. Nothing here stops it from moving past
     * today.
     */
    public void setDateFoward() {
        switch (mDateScale.getValue()) {
            case WEEK:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), 7));
                break;
            case MONTH:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterMonth(mCurrentDate.getValue(), 1));
                break;
            case YEAR:
                mCurrentDate.setValue(TimeUtil.getPreOrAfterYear(mCurrentDate.getValue(), 1));
                break;
            case DAY:
                mCurrentDate.setValue(TimeUtil.getBeforeOrAfterDate(mCurrentDate.getValue(), 1));
                break;
        }
        loadData();
    }

    public AnalysisDateSelectViewManager.DateScale getDateScale() {
        return mDateScale.getValue();
    }

    public void observeDataInTime(LifecycleOwner owner, Observer<SportAnalysisDataType1> observer) {
        mDataInTime.observe(owner, observer);
    }

    /**
     * May still hold the initial empty model, or the previous period's data, until the queued load
     * posts.
     */
    public SportAnalysisDataType1 getDataInTime() {
        return mDataInTime.getValue();
    }

    public SportAnalysisDataType2 getDataAll() {
        return mDataAll.getValue();
    }

    /**
     * Updates arrive only when the ALL scale is loaded; the period scales never post to this
     * LiveData.
     */
    public void observeDataAll(LifecycleOwner owner, Observer<SportAnalysisDataType2> observer) {
        mDataAll.observe(owner, observer);
    }
}
