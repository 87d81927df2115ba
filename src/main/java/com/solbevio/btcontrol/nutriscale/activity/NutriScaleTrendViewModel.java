/*
 * Builds calorie-intake chart data for a food-tracking trend screen, for a chosen day, week,
 * month, year or custom date range. Each setter stores its new value and then calls loadData.
 * loadData posts work to one background HandlerThread, which picks a gen*TrendData method by the
 * current scale, fills a fresh FoodTrendData from a FoodDBUtil query and posts it to LiveData. A
 * second queued task loads the dates that have any records, once per role, and setRoleInfo clears
 * that list so it is fetched again. Because the thread is single, queued tasks run one at a time
 * in the order they were posted.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.HeaderDateSelectViewManager2;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.FoodTrendBarChartView.DataPoint;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class NutriScaleTrendViewModel extends AndroidViewModel {
    private static final String TAG = "NutriScaleTrendViewModel";
    /**
     * Starts with an empty FoodTrendData, so getTrendData is not null before the first load; each
     * load replaces the whole object rather than changing it.
     */
    private MutableLiveData<FoodTrendData> mFoodTrendData = new MutableLiveData<>(new FoodTrendData());
    /**
     * The anchor date for every scale except CUSTOM, which uses the two custom fields below; it
     * defaults to the current moment.
     */
    private MutableLiveData<Date> mDate = new MutableLiveData<>(new Date());
    /**
     * When set, this is used for string and dimension lookups instead of the application context.
     */
    private Context mOwerContext;
    /**
     * Default custom range: the date at offset -6 from today up to today, which gives seven days
     * counting both ends.
     */
    private Date mCustomStartDate = TimeUtil.getBeforeOrAfterDate(new Date(),-6);
    private Date mCustomEndDate = new Date();

    private HeaderDateSelectViewManager2.DateScale mDateScale = HeaderDateSelectViewManager2.DateScale.DAY;
    private MutableLiveData<RoleInfo> mRoleInfo = new MutableLiveData<>();
    /**
     * Written on the background thread and read by getValidDates on the caller's thread, hence
     * volatile; null means not loaded yet, and loadData then queues a fetch.
     */
    private volatile List<Date> mDatesWithValidData;
    /**
     * Every load task runs on this handler's single thread, so tasks never overlap and run in
     * posting order.
     */
    private Handler mAsyncHandler;
    private HandlerThread mAsyncThread;
    private FoodDBUtil mFoodDbUtils;

    /**
     * The thread must be started and the handler built before loadData, because loadData posts to
     * that handler; the first role comes from DataEngine's current role.
     */
    public NutriScaleTrendViewModel(@NonNull Application application) {
        super(application);
        mAsyncThread = new HandlerThread("NutriScaleTrendViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mFoodDbUtils = FoodDBUtil.getInstance(application);
        mRoleInfo.setValue(DataEngine.getInstance(application).getCurRole());
        loadData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets tasks that are already due finish and then stops the looper; tasks
        // posted after this are not run.
        mAsyncThread.quitSafely();
    }

    public void observeTrendData(LifecycleOwner owner, Observer<FoodTrendData> observer){
        mFoodTrendData.observe(owner,observer);
    }

    public FoodTrendData getTrendData(){
        return mFoodTrendData.getValue();
    }

    public void observeDate(LifecycleOwner owner, Observer<Date> observer){
        mDate.observe(owner,observer);
    }

    public Date getDate(){
        return mDate.getValue();
    }

    /**
     * A null date is ignored. LiveData.setValue must be called on the main thread, so this setter
     * and the others that use setValue belong there.
     */
    public void setDate(Date date){
        if(date == null) {
            return;
        }
        mDate.setValue(date);
        loadData();
    }

    /**
     * Reloads so chart labels are resolved again through the new context.
     */
    public void setContext(Context ctx){
        mOwerContext = ctx;
        loadData();
    }

    public HeaderDateSelectViewManager2.DateScale getDateScale(){
        return mDateScale;
    }


    public void setDateScale(HeaderDateSelectViewManager2.DateScale scale){
        // A null scale, or the scale already in use, returns without reloading.
        if(scale==null || mDateScale==scale){
            return;
        }
        mDateScale = scale;
        loadData();
    }

    /**
     * The task reads mDateScale, mDate and the custom dates when it runs, not when it is posted.
     * When several setters are called quickly, every queued task therefore uses the latest state.
     */
    private void loadData(){
        mAsyncHandler.post(()->{
            // A new FoodTrendData is filled on each run, so observers never see a half-built
            // object.
            FoodTrendData data = new FoodTrendData();
            //load data
            Context ctx = getApplication();
            // Copied into a local once so the null check and the use read the same value.
            Context ownerCtx = mOwerContext;
            if (ownerCtx != null) {
                ctx = ownerCtx;
            }


            if (mDateScale != null) {
                switch (mDateScale) {
                    case DAY:
                        genDayTrendData(ctx, data);
                        break;
                    case WEEK:
                        genWeekTrendData(ctx, data);
                        break;
                    case MONTH:
                        genMonthTrendData(ctx, data);
                        break;
                    case CUSTOM:
                        genCustomTrendData(ctx, data);
                        break;
                    case YEAR:
                        genYearTrendData(ctx, data);
                        break;
                }
            }

            // postValue hands the result to the main thread; if several posts come before
            // dispatch, LiveData delivers only the last one.
            mFoodTrendData.postValue(data);
        });
        // Checked on the caller's thread at posting time, so the valid-dates fetch is queued only
        // while no list is held.
        if(mDatesWithValidData == null) {
            mAsyncHandler.post(() -> {
                // With no role, the query runs with uid and rid both 0.
                RoleInfo role = mRoleInfo.getValue();
                long uid = 0;
                long rid = 0;
                if (role != null) {
                    uid = role.getAccount_id();
                    rid = role.getId();
                }
                List<FoodEntity> list = mFoodDbUtils.getEntitiesGroupByDate(rid, uid);
                List<Date> dates = new LinkedList<>();
                if (list != null && !list.isEmpty()) {
                    for (FoodEntity item : list) {
                        // Each grouped entity's "yyyy-MM-dd" string is turned into a Date through
                        // TimeUtil.getTimestamp.
                        dates.add(new Date(TimeUtil.getTimestamp(item.getDate(), "yyyy-MM-dd")));
                    }
                }
                // The full list is assigned in one step, so readers see either null or the
                // finished list.
                mDatesWithValidData = dates;
            });
        }
    }

    @SuppressLint("NewApi")
    private void genDayTrendData(Context ctx, FoodTrendData data){
        // With no context, data keeps its defaults and loadData still posts it.
        if (ctx == null) {
            return;
        }
        if (data == null) {
            data = new FoodTrendData();
        }
        RoleInfo role = mRoleInfo.getValue();
        long uid = 0;
        long rid = 0;
        if (role != null) {
            uid = role.getAccount_id();
            rid = role.getId();
        }
        Date date = mDate.getValue();
        // Both ends are formatted only to "yyyy-MM-dd", so the query covers exactly the selected
        // day's date string.
        String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(date), "yyyy-MM-dd");
        String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDayExclude24H(date), "yyyy-MM-dd");
        List<FoodEntity> foodEntities = mFoodDbUtils.getEntitiesByTime(rid, uid, startTime, endTime);
        Map<Integer, DataPoint> data_tmp = new HashMap<>();

        String title1 = ctx.getString(R.string.total_intake);
        String unit1 = "kcal";
        String title2 = ctx.getString(R.string.progress);
        String unit2 = "%";

        List<FoodEntity> rankList = getTop10Calories(foodEntities);
        // The day view has no fixed goal; progress uses each entity's own target value instead.
        long goalCalories = 0;

        long totalIntake = 0;
        long allGoalTmp = 0;
        String value1;
        String value2;

        //update common data
        data.title1 = title1;
        data.unit1 = unit1;

        data.title2 = title2;
        data.unit2 = unit2;

        data.rankList = rankList;

        data.goalCalories = goalCalories;

        //update xrange
        data.xMin = 0;
        // Day view spans 24 slots, but getFoodTypeKey places bars only at 0, 6, 12, 18, or 8 for
        // another type.
        data.xMax = 24;
        //update maxBarCount
        data.maxBarCount = 24;

        //update barWidth
        data.barWidth = ViewUtil.dip2px(ctx,8);

        //update barColor
        data.barColor = getThemeColor(ctx);

        //gen and update dataPoints,xTexts,value1,value2



        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE,0);
        // The four labels follow meal order, matching bar positions 0, 6, 12 and 18.
        xTexts.add(FoodType.getValueName(ctx,FoodType.BREAKFAST));
        xTexts.add(FoodType.getValueName(ctx,FoodType.LUNCH));
        xTexts.add(FoodType.getValueName(ctx,FoodType.DINNER));
        xTexts.add(FoodType.getValueName(ctx,FoodType.SNACKS));
        data.xTexts = xTexts;

        data.anim = true;

        if (foodEntities != null && !foodEntities.isEmpty()) {
            for (FoodEntity foodEntity : foodEntities) {
                float calory = foodEntity.getCalory();
                totalIntake += calory;
                // Overwritten for every entity, so the target of the last entity in the query
                // result is the one used.
                allGoalTmp = foodEntity.getTargetValue();
                // Entities of the same meal type are summed into one bar; the first entity of each
                // type is kept as dataItem.
                int ix = getFoodTypeKey(foodEntity.getFtype());
                DataPoint item = data_tmp.get(ix);
                if (item == null) {
                    item = new DataPoint(ix, "", calory);
                    item.dataItem = foodEntity;
                    data_tmp.put(ix, item);
                } else {
                    item.yValue += calory;
                }
            }
            List<DataPoint> dataPoints = new LinkedList<>();
            for (DataPoint item : data_tmp.values()) {
                // Written as !(x > 0) so that zero, negative and NaN sums are all dropped.
                if (!(item.yValue > 0)) {
                    continue;
                }
                dataPoints.add(item);
            }

            data.dataPoints = dataPoints;
        }

        value1 = String.valueOf(totalIntake);
        // Progress is intake over goal as a percentage, capped at 100. For example, 1500 of 2000
        // gives "75", 2500 of 2000 gives 125, which is cut to "100", and a goal of 0 gives "100".
        value2 = allGoalTmp > 0 ? String.valueOf((int)Math.min(((float) totalIntake / (float) allGoalTmp) * 100,100)) : "100";

        data.value1 = value1;
        data.value2 = value2;

        data.allCalories = totalIntake;

        //no max card in day view
        data.showMaxCard = false;
    }

    // bar position of a meal type on the 24-slot day axis
    private int getFoodTypeKey(String ft) {
        // A null ft, or any type other than the four meals, falls through to slot 8.
        if (ft != null) {
            FoodType type = FoodType.getEnumValue(ft);
            switch (type) {
                case BREAKFAST:
                    return 0 ;
                case LUNCH:
                    return 6;
                case DINNER:
                    return 12;
                case SNACKS:
                    return 18;
            }
        }
        return 8;
    }


    // replaces the default blue skin color with a fixed chart color
    private int getThemeColor(Context ctx) {
        int color = SkinManager.getInstance().getColor("main_color_blue");
        // The mask drops the alpha byte, so only the RGB part is compared with the constant.
        if ((color & 0x00FFFFFF) == 0x00649CFD) {
            return NutriscaleThemeColorUtils.DEFAULT_ROPE_THEME_COLOR;
        }
        return color;
    }

    private void genWeekTrendData(Context ctx, FoodTrendData data){
        if (ctx == null) {
            return;
        }
        if (data == null) {
            data = new FoodTrendData();
        }
        RoleInfo role = mRoleInfo.getValue();
        long uid = 0;
        long rid = 0;
        if (role != null) {
            uid = role.getAccount_id();
            rid = role.getId();
        }
        Date date = mDate.getValue();
        // The query spans from the start of the week to the end of the week that contains the
        // anchor date, as date strings.
        String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getWeekStart(date)), "yyyy-MM-dd");
        String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDayExclude24H(TimeUtil.getWeekEnd(date)), "yyyy-MM-dd");
        List<FoodEntity> foodEntities = mFoodDbUtils.getEntitiesByTime(rid, uid, startTime, endTime);
        Map<Integer, DataPoint> data_tmp = new HashMap<>();


        // The role's calorie target from FoodDataEngine, truncated to a whole number.
        long goalCalories = (long) FoodDataEngine.getInstance(ctx).getCaloriesTarget(role);

        String title1 = ctx.getString(R.string.total_intake);
        String unit1 = "kcal";
        String title2 = ctx.getString(R.string.daily_intake);
        String unit2 = "kcal";

        List<FoodEntity> rankList = getTop10Calories(foodEntities);

        long totalIntake = 0;
        long maxCalory = 0;
        int days = 0;
        String maxDate = "--";
        String value1;
        String value2;

        //update common data
        data.title1 = title1;
        data.unit1 = unit1;

        data.title2 = title2;
        data.unit2 = unit2;

        data.rankList = rankList;

        data.goalCalories = goalCalories;

        //update xrange
        data.xMin = 0;
        data.xMax = 7;
        //update maxBarCount
        data.maxBarCount = 7;

        //update barWidth
        data.barWidth = ViewUtil.dip2px(ctx,8);

        //update barColor
        data.barColor = getThemeColor(ctx);

        //gen and update dataPoints,xTexts,value1,value2



        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves the calendar to the locale's first day of the week. Only the day changes, so the
        // time of day from the anchor date is kept.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            // Seven labels for consecutive days starting at the week's first day.
            xTexts.add(TimeUtil.formatDateTime(TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i), TimeUtil.TIME_FORMAT_EN_3));
        }
        data.xTexts = xTexts;


        data.anim = true;

        if (foodEntities != null && !foodEntities.isEmpty()) {
            Date firstDate = calendar.getTime();
            for (FoodEntity foodEntity : foodEntities) {
                float calory = foodEntity.getCalory();
                totalIntake += calory;
                // Bar index is the day offset from the week's first day; for example, an entry on
                // the week's third day goes to index 2.
                int ix = (int) TimeUtil.getDaysOffset(firstDate,new Date(TimeUtil.getTimestamp(foodEntity.getDate(),  "yyyy-MM-dd")));
                DataPoint item = data_tmp.get(ix);
                // The point's label is the entry date reformatted, and it is later shown as
                // maxDate.
                String date1 = TimeUtil.dateFormatChange(foodEntity.getDate(), "yyyy-MM-dd",TimeUtil.TIME_FORMAT_EN_3);
                if (item == null) {
                    item = new DataPoint(ix,date1,calory);
                    item.dataItem = foodEntity;
                    data_tmp.put(ix,item);
                } else {
                    item.yValue += calory;
                }
            }
            List<DataPoint> dataPoints = new LinkedList<>();
            // Only days with a positive total count toward days. The busiest day uses a strict >,
            // so on a tie the day met first in the map's iteration order is kept.
            for (DataPoint item : data_tmp.values()) {
                if (!(item.yValue > 0)) {
                    continue;
                }
                dataPoints.add(item);
                days += 1;
                if (item.yValue > maxCalory) {
                    maxCalory = (long) item.yValue;
                    maxDate = item.xStr;
                }
            }

            data.dataPoints = dataPoints;
        }

        value1 = String.valueOf(totalIntake);
        // Daily average over days that have data, with the fraction dropped: 4200 kcal over 3 days
        // gives "1400"; no data gives "0".
        value2 = days > 0 ? String.valueOf((int) ((float) totalIntake / (float) days)) : "0";

        data.value1 = value1;
        data.value2 = value2;

        //update other data, such as maxDate, maxCalory
        data.allCalories = totalIntake;
        data.showMaxCard = true;
        data.days = days;
        // When no day has data, this shows "(--)".
        data.maxDate = "(" + maxDate + ")";
        data.maxCalories = maxCalory;
    }

    private void genMonthTrendData(Context ctx, FoodTrendData data){
        if (ctx == null) {
            return;
        }
        if (data == null) {
            data = new FoodTrendData();
        }
        RoleInfo role = mRoleInfo.getValue();
        long uid = 0;
        long rid = 0;
        if (role != null) {
            uid = role.getAccount_id();
            rid = role.getId();
        }
        Date date = mDate.getValue();
        String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getMonthStartDay(date)), "yyyy-MM-dd");
        String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDayExclude24H(TimeUtil.getMonthEndDay(date)), "yyyy-MM-dd");
        List<FoodEntity> foodEntities = mFoodDbUtils.getEntitiesByTime(rid, uid, startTime, endTime);
        Map<Integer, DataPoint> data_tmp = new HashMap<>();


        long goalCalories = (long) FoodDataEngine.getInstance(ctx).getCaloriesTarget(role);

        String title1 = ctx.getString(R.string.total_intake);
        String unit1 = "kcal";
        String title2 = ctx.getString(R.string.daily_intake);
        String unit2 = "kcal";

        List<FoodEntity> rankList = getTop10Calories(foodEntities);

        long totalIntake = 0;
        long maxCalory = 0;
        int days = 0;
        String maxDate = "--";
        String value1;
        String value2;

        //update common data
        data.title1 = title1;
        data.unit1 = unit1;

        data.title2 = title2;
        data.unit2 = unit2;

        data.rankList = rankList;

        data.goalCalories = goalCalories;

        //update xrange
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The number of slots equals the days in the anchor's month, for example 31 for January or
        // 28 for February in a non-leap year.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        data.xMin = 0;
        data.xMax = maxDay;
        //update maxBarCount
        data.maxBarCount = maxDay;

        //update barWidth
        data.barWidth = ViewUtil.dip2px(ctx,4);

        //update barColor
        data.barColor = getThemeColor(ctx);

        //gen and update dataPoints,xTexts,value1,value2


        List<String> xTexts = new LinkedList<>();
        for (int i = 1; i <= maxDay; i++) {
            // Changes the calendar's day-of-month in place to label each day from 1 to maxDay.
            calendar.set(Calendar.DAY_OF_MONTH, i);
            xTexts.add(TimeUtil.formatDateTime(calendar.getTime(), TimeUtil.TIME_FORMAT_EN_3));
        }
        data.xTexts = xTexts;


        data.anim = true;

        if (foodEntities != null && !foodEntities.isEmpty()) {
            for (FoodEntity foodEntity : foodEntities) {
                float calory = foodEntity.getCalory();
                totalIntake += calory;
                // Day of month made zero-based, so the 15th goes to index 14.
                int ix = TimeUtil.getDayOfMonth(new Date(TimeUtil.getTimestamp(foodEntity.getDate(), "yyyy-MM-dd"))) - 1;
                DataPoint item = data_tmp.get(ix);
                String date1 = TimeUtil.dateFormatChange(foodEntity.getDate(), "yyyy-MM-dd",TimeUtil.TIME_FORMAT_EN_3);
                if (item == null) {
                    item = new DataPoint(ix,date1,calory);
                    item.dataItem = foodEntity;
                    data_tmp.put(ix,item);
                } else {
                    item.yValue += calory;
                }
            }
            List<DataPoint> dataPoints = new LinkedList<>();
            for (DataPoint item : data_tmp.values()) {
                // Same filter as in the week view: days and the busiest day count only positive
                // daily totals.
                if (!(item.yValue > 0)) {
                    continue;
                }
                dataPoints.add(item);
                days += 1;
                if (item.yValue > maxCalory) {
                    maxCalory = (long) item.yValue;
                    maxDate = item.xStr;
                }
            }

            data.dataPoints = dataPoints;
        }

        value1 = String.valueOf(totalIntake);
        // The average is over days with entries, not over every day in the month.
        value2 = days > 0 ? String.valueOf((int) ((float) totalIntake / (float) days)) : "0";

        data.value1 = value1;
        data.value2 = value2;

        //update other data, such as maxDate, maxCalory
        data.allCalories = totalIntake;
        data.showMaxCard = true;
        data.days = days;
        data.maxDate = "(" + maxDate + ")";
        data.maxCalories = maxCalory;
    }

    private void genYearTrendData(Context ctx, FoodTrendData data){
        if (ctx == null) {
            return;
        }
        if (data == null) {
            data = new FoodTrendData();
        }
        RoleInfo role = mRoleInfo.getValue();
        long uid = 0;
        long rid = 0;
        if (role != null) {
            uid = role.getAccount_id();
            rid = role.getId();
        }
        Date date = mDate.getValue();
        String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(TimeUtil.getYearStartDay(date)), "yyyy-MM-dd");
        String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDayExclude24H(TimeUtil.getYearEndDay(date)), "yyyy-MM-dd");
        List<FoodEntity> foodEntities = mFoodDbUtils.getEntitiesByTime(rid, uid, startTime, endTime);
        Map<Integer, DataPoint> data_tmp = new HashMap<>();

        // A second map keyed by the raw date string; it collects daily totals only to count days
        // and find the busiest day, while the chart bars are per month.
        Map<String, DataPoint> date_point_tMap = new HashMap<>();

        FoodDataEngine.getInstance(ctx).getCaloriesTarget(role);

        String title1 = ctx.getString(R.string.total_intake);
        String unit1 = "kcal";
        String title2 = ctx.getString(R.string.monthly_intake);
        String unit2 = "kcal";

        List<FoodEntity> rankList = getTop10Calories(foodEntities);

        long totalIntake = 0;
        long maxCalory = 0;
        int days = 0;
        int months = 0;
        String maxDate = "--";
        String value1;
        String value2;

        //update common data
        data.title1 = title1;
        data.unit1 = unit1;

        data.title2 = title2;
        data.unit2 = unit2;

        data.rankList = rankList;

        // The year view sets no goal line.
        data.goalCalories = 0;

        //update barWidth
        data.barWidth = ViewUtil.dip2px(ctx,8);

        //update barColor
        data.barColor = getThemeColor(ctx);

        //gen and update dataPoints,xTexts,value1,value2


        List<String> xTexts = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum(MONTH) is the highest zero-based month index, 11 in the Gregorian
        // calendar, so this gives 12 slots labelled "1" to "12".
        int maxDay = calendar.getActualMaximum(Calendar.MONTH) + 1;
        for (int i = 1; i <= maxDay; i++) {
            xTexts.add(String.valueOf(i));
        }

        //update xrange
        data.xMin = 0;
        data.xMax = maxDay;
        //update maxBarCount
        data.maxBarCount = maxDay;
        data.xTexts = xTexts;


        data.anim = true;

        if (foodEntities != null && !foodEntities.isEmpty()) {
            for (FoodEntity foodEntity : foodEntities) {
                float calory = foodEntity.getCalory();
                totalIntake += calory;
                // Bars are keyed by the month TimeUtil.getMonth returns for the entry date.
                int ix = TimeUtil.getMonth(new Date(TimeUtil.getTimestamp(foodEntity.getDate(), "yyyy-MM-dd")));
                DataPoint item = data_tmp.get(ix);
                String dateKey = foodEntity.getDate();
                DataPoint dateItem = date_point_tMap.get(dateKey);
                if (item == null) {
                    item = new DataPoint(ix,"",calory);
                    item.dataItem = foodEntity;
                    data_tmp.put(ix,item);
                } else {
                    item.yValue += calory;
                }
                String date1 = TimeUtil.dateFormatChange(foodEntity.getDate(), "yyyy-MM-dd",TimeUtil.TIME_FORMAT_EN_3);
                if (dateItem == null) {
                    // The x value is 0 because these per-day points never reach the chart; only
                    // yValue and xStr are read.
                    dateItem = new DataPoint(0,date1,calory);
                    date_point_tMap.put(dateKey,dateItem);
                } else {
                    dateItem.yValue += calory;
                }
            }
            List<DataPoint> dataPoints = new LinkedList<>();
            for (DataPoint item : data_tmp.values()) {
                // months counts only months with a positive total.
                if (!(item.yValue > 0)) {
                    continue;
                }
                dataPoints.add(item);
                months += 1;
            }
            for (DataPoint item : date_point_tMap.values()) {
                if (!(item.yValue > 0)) {
                    continue;
                }
                days += 1;
                if (item.yValue > maxCalory) {
                    maxCalory = (long) item.yValue;
                    maxDate = item.xStr;
                }
            }

            data.dataPoints = dataPoints;
        }

        value1 = String.valueOf(totalIntake);
        // Monthly average over months with data: 6000 kcal spread over 3 months gives "2000".
        value2 = months > 0 ? String.valueOf((int) ((float) totalIntake / (float) months)) : "0";

        data.value1 = value1;
        data.value2 = value2;

        //update other data, such as maxDate, maxCalory
        data.allCalories = totalIntake;
        data.showMaxCard = true;
        data.days = days;
        data.maxDate = "(" + maxDate + ")";
        data.maxCalories = maxCalory;
    }

    private void genCustomTrendData(Context ctx, FoodTrendData data){
        if (ctx == null) {
            return;
        }
        if (data == null) {
            data = new FoodTrendData();
        }
        RoleInfo role = mRoleInfo.getValue();
        long uid = 0;
        long rid = 0;
        if (role != null) {
            uid = role.getAccount_id();
            rid = role.getId();
        }
        // The custom range comes from setCustomDate or the defaults, not from mDate.
        Date startDate = mCustomStartDate;
        Date endDate = mCustomEndDate;
        String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(startDate), "yyyy-MM-dd");
        String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDayExclude24H(endDate), "yyyy-MM-dd");
        List<FoodEntity> foodEntities = mFoodDbUtils.getEntitiesByTime(rid, uid, startTime, endTime);
        Map<Integer, DataPoint> data_tmp = new HashMap<>();


        long goalCalories = (long) FoodDataEngine.getInstance(ctx).getCaloriesTarget(role);

        String title1 = ctx.getString(R.string.total_intake);
        String unit1 = "kcal";
        String title2 = ctx.getString(R.string.daily_intake);
        String unit2 = "kcal";

        List<FoodEntity> rankList = getTop10Calories(foodEntities);

        long totalIntake = 0;
        long maxCalory = 0;
        int days = 0;
        String maxDate = "--";
        String value1;
        String value2;

        //update common data
        data.title1 = title1;
        data.unit1 = unit1;

        data.title2 = title2;
        data.unit2 = unit2;

        data.rankList = rankList;

        data.goalCalories = goalCalories;

        //update xrange
        int count = Math.max(31,(int)(TimeUtil.getDaysOffset(startDate,endDate)+1));

        data.xMin = 0;
        data.xMax = count;


        //update maxBarCount
        data.maxBarCount = count;

        //update barWidth
        data.barWidth = ViewUtil.dip2px(ctx,4);

        //update barColor
        data.barColor = getThemeColor(ctx);

        //gen and update dataPoints,xTexts,value1,value2


        List<String> xTexts = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            // Labels run day by day from startDate for count slots, so a range shorter than 31
            // days shows labels past the end date.
            xTexts.add(TimeUtil.formatDateTime(TimeUtil.getBeforeOrAfterDate(startDate, i),TimeUtil.TIME_FORMAT_EN_3));
        }
        data.xTexts = xTexts;


        data.anim = true;

        if (foodEntities != null && !foodEntities.isEmpty()) {
            for (FoodEntity foodEntity : foodEntities) {
                float calory = foodEntity.getCalory();
                totalIntake += calory;
                // Bar index is the number of days from startDate to the entry's date.
                int ix = (int) TimeUtil.getDaysOffset(startDate,new Date(TimeUtil.getTimestamp(foodEntity.getDate(), "yyyy-MM-dd")));
                DataPoint item = data_tmp.get(ix);
                String date1 = TimeUtil.dateFormatChange(foodEntity.getDate(),"yyyy-MM-dd",TimeUtil.TIME_FORMAT_EN_3);
                if (item == null) {
                    item = new DataPoint(ix,date1,calory);
                    item.dataItem = foodEntity;
                    data_tmp.put(ix,item);
                } else {
                    item.yValue += calory;
                }
            }
            List<DataPoint> dataPoints = new LinkedList<>();
            for (DataPoint item : data_tmp.values()) {
                if (!(item.yValue > 0)) {
                    continue;
                }
                dataPoints.add(item);
                days += 1;
                if (item.yValue > maxCalory) {
                    maxCalory = (long) item.yValue;
                    maxDate = item.xStr;
                }
            }

            data.dataPoints = dataPoints;
        }

        value1 = String.valueOf(totalIntake);
        // Same average rule as the week view: total over days that have data.
        value2 = days > 0 ? String.valueOf((int) ((float) totalIntake / (float) days)) : "0";

        data.value1 = value1;
        data.value2 = value2;

        //update other data, such as maxDate, maxCalory
        data.allCalories = totalIntake;
        data.showMaxCard = true;
        data.days = days;
        data.maxDate = "(" + maxDate + ")";
        data.maxCalories = maxCalory;
    }

    public Date getCustomStartDate(){
        return mCustomStartDate;
    }

    public Date getCustomEndDate(){
        return mCustomEndDate;
    }

    public RoleInfo getRoleInfo(){
        return mRoleInfo.getValue();
    }

    public List<Date> getValidDates(){
        return mDatesWithValidData;
    }

    public void setCustomDate(Date start,Date end){
        // If either date is null, the call returns with no change.
        if(start==null||end==null)return;
        mCustomStartDate = start;
        mCustomEndDate = end;
        loadData();
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        // Cleared before the reload so the loadData call below queues a new valid-dates fetch for
        // this role.
        mDatesWithValidData = null;
        mRoleInfo.setValue(roleInfo);
        loadData();
    }

    public void observeRole(LifecycleOwner owner, Observer<RoleInfo> observer) {
        mRoleInfo.observe(owner,observer);
    }

    /**
     * Returns foods ranked by summed calories. The top 10 names at most, fewer when there are
     * fewer names, and an empty list for null or empty input.
     */
    private List<FoodEntity> getTop10Calories(List<FoodEntity> src) {
        List<FoodEntity> copies = new ArrayList<>();
        Map<String, FoodEntity> mFoodEntityMap = new HashMap<>();
        if (src != null && !src.isEmpty()) {
            for (FoodEntity item : src) {
                // Merging runs on new FoodEntity objects built from each item, so setCalory below
                // changes those objects and not the entities held by the chart points.
                copies.add(new FoodEntity(item));
            }
        }
        for (FoodEntity item : copies) {
            String key = item.getName();
            long oldCalory = item.getCalory();
            // Entries are merged by name: the first of each name keeps its other fields, and later
            // ones add only their calories.
            if (mFoodEntityMap.containsKey(key)) {
                FoodEntity old = mFoodEntityMap.get(key);
                old.setCalory(old.getCalory() + oldCalory);
            } else {
                mFoodEntityMap.put(key, item);
            }
        }

        List<FoodEntity> dst = new ArrayList<>(mFoodEntityMap.values());
        // Sorted from the highest to the lowest calorie total.
        dst.sort((o1, o2) -> Long.compare(o2.getCalory(), o1.getCalory()));
        return dst.stream().limit(10).collect(Collectors.toList());
    }




    /**
     * Plain holder passed to the view. The value fields are already formatted strings, and the
     * numeric fields back the chart and the max-intake card.
     */
    public static class FoodTrendData {

        public String title1;
        public String value1;
        public String unit1;

        public String title2;
        public String value2;
        public String unit2;

        public List<FoodEntity> rankList;

        /**
         * Set to 0 in the day and year views.
         */
        public long goalCalories;

        //bar chart data

        public float xMin;
        public float xMax;

        public int maxBarCount;
        public float barWidth;
        public int barColor;

        public List<DataPoint> dataPoints;
        public List<String> xTexts;
        public boolean anim;


        /**
         * False only in the day view; when true, maxCalories, maxDate and days describe the
         * busiest day and the number of days with data.
         */
        public boolean showMaxCard;
        public long maxCalories;
        public String maxDate;
        public int days;


        /**
         * The same total as value1, kept as a number.
         */
        public long allCalories;
    }


}
