/*
 * Shows one user's drink history for a day, week, month or year: a summary, a line chart, goal
 * statistics and a breakdown by drink type, and it can also render the same content into an image
 * for sharing. The selected period lives in mDateMode and mCurrentDate, and the prepared display
 * values live in the fields that loadData fills. Every change of period or date calls loadData,
 * which runs synchronous queries on WaterDrinkDataEngine on a worker thread and aggregates the
 * records into chart points and per-type items. It then posts copies to the UI thread, where the
 * result is dropped unless it belongs to the newest load. The UI-thread half writes the display
 * fields and calls updateViews, and toShare reuses the same update methods on a separately
 * inflated layout.
 */
package com.solbevio.waterdrink.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.ad.GoogleAdManager;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.QRCodeUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.DrinkTypeBean;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WaterBean;
import com.solbevio.mode.WaterTargetBean;
import com.solbevio.view.HorizontalPercentBar;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.dialog.SharePreviewDialog;
import com.solbevio.waterdrink.model.DrinkStatisticsItem;
import com.solbevio.waterdrink.model.DrinkTypeInfo;
import com.solbevio.waterdrink.utils.ShareUtils;
import com.solbevio.waterdrink.utils.UnitStr;
import com.solbevio.waterdrink.view.WaterStatisticsLineChartView;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Keeps all period state and all prepared display values in its own fields, and each update method
 * below reads those fields directly rather than taking the data as arguments. This lets the
 * on-screen sections and the share layout be filled by the same code.
 */
public class WaterDrinkStatisticsActivity extends SimpleActivity {
    /**
     * Log tag, used here only when updateLineChart logs the bar count.
     */
    private static final String TAG = "WaterDrinkStatisticsActivity";
    private View mBackIcon;
    private View mShareBt;
    /**
     * Created in onCreate with the banner container and the main role, asked to load after the
     * first data load has been started, and released in onDestroy.
     */
    private GoogleAdManager mGoogleAdManager;

    /**
     * Granularity of the shown period. It decides the date range queried in loadData, the x-axis
     * layout and labels in updateLineChart, the text in updateDate and the step taken by the date
     * arrows.
     */
    private enum DATE_MODE {
        DAY,
        WEEK,
        MONTH,
        YEAR
    }

    /**
     * Starts this screen with a plain intent and no extras, so the screen always opens in DAY mode
     * on the current date, because mDateMode and mCurrentDate take their field defaults.
     */
    public static void toWaterDrinkStatisticsActivity(Activity activity) {
        Intent intent = new Intent(activity, WaterDrinkStatisticsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Volatile because the worker thread in loadData reads it while the tab click handlers change
     * it on the UI thread. Every change goes through setDateMode, which always starts a new load,
     * so a result computed under an older mode is discarded by the generation check.
     */
    private volatile DATE_MODE mDateMode = DATE_MODE.DAY;
    /**
     * Any moment inside the shown period. Each mode derives its range from it: WEEK uses the week
     * containing it, MONTH its month, YEAR its year. It is kept when the mode changes, so
     * switching from DAY to MONTH shows the month of the day that was being viewed.
     */
    private Date mCurrentDate = new Date();

    private TextView mDateTv;
    private View mDateBackIcon;
    private View mDateForwardIcon;
    private View mDayTv;
    private View mWeekTv;
    private View mMonthTv;
    private View mYearTv;
    private WaterStatisticsLineChartView mLineChartView;

    /**
     * Included sections of the activity layout. The share layout uses the same ids for these
     * sections, which is why the update methods take a root view and can fill either copy.
     */
    private View mDrinkSummaryView;
    private View mDrinkStatisticsSummary;
    private View mDrinkRecordView;

    // drink summary
    private String mDrinkProcessLabel;
    /**
     * Strings prepared in loadData's UI-thread callback. In DAY mode the process pair holds the
     * goal percentage with an empty unit. In the other modes it holds the formatted daily average
     * and its unit, and the amount pair always holds the period total split into value and unit.
     */
    private String mDrinkAmountLabel;
    private String mDrinkProcessValue;
    private String mDrinkAmountValue;
    private String mDrinkProcessUnitValue;
    private String mDrinkAmountUnitValue;

    // statistics summary
    private String mDrinkAchieveInfo;
    /**
     * Percentage of the period's days that met their own daily target: days reaching goal divided
     * by the period length in days, times 100.
     */
    private float mDrinkAchieveRate;
    /**
     * Dates and amounts of the highest and lowest daily inflow among days that have records. The
     * dates stay null when the period has no records, and the amounts are truncated to int when
     * published.
     */
    private Date mMaxDrinkDate;
    private int mMaxDrinkAmount;
    private Date mMinDrinkDate;
    private int mMinDrinkAmount;
    /**
     * Goal line value handed to the chart. It starts at 2100, the same fallback loadData uses when
     * no positive target is stored.
     */
    private int mTargetValue = 2100;

    /**
     * Chart points from the latest published load; null until the first load publishes, so the
     * first updateViews call from initViews passes null to the chart.
     */
    private List<WaterStatisticsLineChartView.DataPoint> mLineChartDatas;
    /**
     * Per-drink-type totals from the latest published load, keyed by drink type id; null until the
     * first load publishes.
     */
    private Map<Long, DrinkStatisticsItem> mDrinkStatisticsMap;
    /**
     * Counts loads started on the UI thread; only the latest load publishes its results.
     */
    private int mLoadGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.water_drink_statistics_activity);

        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        // 添加广告
        mGoogleAdManager = new GoogleAdManager(
                findViewById(R.id.applovin_banner_container),
                "YOUR_AD_UNIT_ID",
                this,
                DataEngine.getInstance(this).getMainRole()
        );

        // Views must be looked up before loadData starts, because its UI-thread callback ends in
        // updateViews, which writes into these views. Running it after setContentView and the
        // status bar setup keeps that order.
        initViews();
        loadData();

        // 加载广告
        mGoogleAdManager.checkAndLoadAd(this);

    }

    /**
     * Takes a new generation number on the UI thread before starting the worker, so a later tab or
     * arrow click marks this load as stale. All database queries run synchronously on the worker;
     * only field assignment and view updates happen on the UI thread.
     */
    private void loadData() {
        final int generation = ++mLoadGeneration;
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                RoleInfo roleInfo = DataEngine.getInstance(WaterDrinkStatisticsActivity.this).getMainRole();
                // With no main role, every query below runs with role id 0.
                long roleId = roleInfo != null ? roleInfo.getId() : 0;
                WaterDrinkDataEngine engine = WaterDrinkDataEngine.getInstance(WaterDrinkStatisticsActivity.this);
                // data for line chart
                List<WaterStatisticsLineChartView.DataPoint> dataPoints = new LinkedList<>();
                // data for list
                Map<Long, DrinkStatisticsItem> drinkStatisticsMap = new HashMap<>();

                // drink type map
                List<DrinkTypeBean> dbDrinkTypeList = engine.getAllDrinkTypesSync(WaterDrinkStatisticsActivity.this);
                // Maps each drink type id to its display info (icon, name, color) so records can
                // be attached to their type. A record whose type id is missing here gets a null
                // type info and is later left out of the record list.
                Map<Long, DrinkTypeInfo> drinkTypeMap = new HashMap<>();
                if (dbDrinkTypeList != null) {
                    for (DrinkTypeBean dbDrinkTypeBean : dbDrinkTypeList) {
                        drinkTypeMap.put(dbDrinkTypeBean.getId(),
                                WaterDrinkDataEngine.getInstance(WaterDrinkStatisticsActivity.this).convertDrinkTypeBeanToInfo(
                                        WaterDrinkStatisticsActivity.this, dbDrinkTypeBean));
                    }
                }

                // drink summary
                float waterDrinkProcess = 0f;
                float waterDrinkAmount = 0f;
                float dailyAverageDrinkAmount = 0f;

                // statistics summary
                int daysNum = 7;
                // Counts only days with at least one record. It divides the period total to give
                // the daily average, so days without records do not pull the average down.
                int daysActuallySelect = 0;
                int daysReachGoal = 0;
                // The extremes start at 0 with null dates. A null date means no day has been seen
                // yet, so the first day with records always sets both extremes, even when its
                // total is 0.
                float maxDrinkInflow = 0;
                float minDrinkInflow = 0;
                Date maxDrinkDate = null;
                Date minDrinkDate = null;
                int targetValue;

                // DAY mode reads the total and the target for the same single date. Progress is
                // the total over the target in percent: 1575 drunk against a 2100 target gives 75.
                if (mDateMode == DATE_MODE.DAY) {
                    String dateStr = TimeUtil.formatDateTime(mCurrentDate, "yyyy-MM-dd");
                    waterDrinkAmount = engine.getWaterDrinkTotalAmount(WaterDrinkStatisticsActivity.this, roleId, dateStr, dateStr);
                    WaterTargetBean waterTargetBean = engine.getWaterTargetBeanSync(WaterDrinkStatisticsActivity.this, (int) roleId, dateStr);
                    // A missing bean or a target of 0 or less falls back to 2100, so the progress
                    // division below never divides by zero.
                    targetValue = waterTargetBean != null ? waterTargetBean.getTargetValue() : 2100;
                    targetValue = targetValue > 0 ? targetValue : 2100;
                    waterDrinkProcess = waterDrinkAmount / targetValue * 100;

                    List<WaterBean> dbWaterBeans = engine.getWaterDataSync(WaterDrinkStatisticsActivity.this, roleId, dateStr, dateStr);
                    if (dbWaterBeans != null) {
                        // Buckets the day's records by hour. Each bucket becomes one chart point
                        // whose x value is the hour and whose label is the hour as text.
                        Map<Integer, WaterStatisticsLineChartView.DataPoint> lineChartDataPointMap = new HashMap<>();
                        for (WaterBean dbWaterBean : dbWaterBeans) {
                            // Per-type totals add up getWaterIntake, while the chart below adds up
                            // getWaterInflow. The first record of a type creates its item with
                            // percent 0, and the real percent is set only after all records have
                            // been summed.
                            DrinkStatisticsItem item = drinkStatisticsMap.get(dbWaterBean.getDrinkTypeId());
                            if (item == null) {
                                item = new DrinkStatisticsItem(
                                        drinkTypeMap.get(dbWaterBean.getDrinkTypeId()),
                                        dbWaterBean.getWaterIntake(),
                                        0
                                );
                                drinkStatisticsMap.put(dbWaterBean.getDrinkTypeId(), item);
                            } else {
                                // 累和
                                item.setAmount(item.getAmount() + dbWaterBean.getWaterIntake());
                            }

                            // Joins the record's date and time strings with a space, parses the
                            // result to a timestamp and keeps only the hour of day. Entries at
                            // 08:15 and 08:40 therefore both land in hour 8.
                            int hours = TimeUtil.getHours(
                                    new Date(TimeUtil.getTimestamp(dbWaterBean.getDate() + " " + dbWaterBean.getTime())));
                            WaterStatisticsLineChartView.DataPoint point = lineChartDataPointMap.get(hours);
                            if (point == null) {
                                lineChartDataPointMap.put(
                                        hours,
                                        new WaterStatisticsLineChartView.DataPoint(
                                                hours, hours + "",
                                                dbWaterBean.getWaterInflow(),
                                                false
                                        ));
                            } else {
                                // The stored point is updated in place: inflows of 200 at 08:15
                                // and 150 at 08:40 give a single point at x 8 with y 350.
                                point.yValue += dbWaterBean.getWaterInflow();
                            }
                        }

                        if (!lineChartDataPointMap.isEmpty()) {
                            // Hours without records get no point. Points are appended in the map's
                            // iteration order, and each one carries its own hour as x.
                            dataPoints.addAll(lineChartDataPointMap.values());
                        }
                    }
                } else {
                    // For the longer periods the goal line uses the target stored for the period's
                    // last day. Goal achievement, however, is judged per day against that day's
                    // own target.
                    WaterTargetBean waterTargetBean = null;
                    switch (mDateMode) {
                        case WEEK:
                            daysNum = 7;
                            // The week total comes from one range query from TimeUtil's week start
                            // to its week end, while the loop below queries each day separately
                            // for the chart, the goal count and the extremes.
                            String dateStr = TimeUtil.formatDateTime(TimeUtil.getWeekStart(mCurrentDate),
                                    "yyyy-MM-dd");
                            String weekEndDateStr = TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mCurrentDate),
                                    "yyyy-MM-dd");
                            waterDrinkAmount = engine.getWaterDrinkTotalAmount(WaterDrinkStatisticsActivity.this, roleId, dateStr, weekEndDateStr);

                            waterTargetBean = engine.getWaterTargetBeanSync(WaterDrinkStatisticsActivity.this, (int) roleId, weekEndDateStr);

                            // calculate week start date
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(mCurrentDate);
                            // Moves the calendar to the first day of the week, as defined by the
                            // calendar's locale, for the week of mCurrentDate. The loop then
                            // offsets from that date by 0 to 6 days.
                            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                            for (int i = 1; i <= daysNum; i++) {
                                Date weekStartDate = cal.getTime();
                                // i - 1 is the day's offset from the week start, and it is reused
                                // below as the chart x, so the week's points run from 0 to 6.
                                Date date = TimeUtil.getBeforeOrAfterDate(weekStartDate, i - 1);
                                String dateStrTmp = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
                                List<WaterBean> dbWaterBeans = engine.getWaterDataSync(WaterDrinkStatisticsActivity.this, roleId, dateStrTmp, dateStrTmp);

                                WaterTargetBean dayTargetBean = engine.getWaterTargetBeanSync(WaterDrinkStatisticsActivity.this, (int) roleId, dateStrTmp);
                                int dayTargetValue = dayTargetBean != null ? dayTargetBean.getTargetValue() : 2100;
                                dayTargetValue = dayTargetValue > 0 ? dayTargetValue : 2100;

                                // Days without records are skipped entirely: they get no chart
                                // point, no goal check and no effect on the extremes, and they are
                                // not counted in daysActuallySelect.
                                if (dbWaterBeans == null || dbWaterBeans.size() <= 0) {
                                    continue;
                                }
                                float totalAmount = 0;
                                for (WaterBean dbWaterBean : dbWaterBeans) {
                                    totalAmount += dbWaterBean.getWaterInflow();

                                    DrinkStatisticsItem item = drinkStatisticsMap.get(dbWaterBean.getDrinkTypeId());
                                    if (item == null) {
                                        item = new DrinkStatisticsItem(
                                                drinkTypeMap.get(dbWaterBean.getDrinkTypeId()),
                                                dbWaterBean.getWaterIntake(),
                                                0
                                        );
                                        drinkStatisticsMap.put(dbWaterBean.getDrinkTypeId(), item);
                                    } else {
                                        // 累和
                                        item.setAmount(item.getAmount() + dbWaterBean.getWaterIntake());
                                    }
                                }
                                // A day reaches its goal when its summed inflow is at least that
                                // day's target: 2100 against 2100 counts, 2099 does not.
                                boolean reachGoal = totalAmount >= dayTargetValue;
                                if (reachGoal) {
                                    daysReachGoal++;
                                }
                                // reachGoal travels with the point so the chart can treat goal
                                // days differently. Points built for DAY and YEAR always pass
                                // false.
                                dataPoints.add(new WaterStatisticsLineChartView.DataPoint(i - 1, "", totalAmount, reachGoal));
                                // Strict comparisons keep the earliest date on ties, because a
                                // later day with an equal total does not replace the stored one.
                                if (maxDrinkDate == null || totalAmount > maxDrinkInflow) {
                                    maxDrinkInflow = totalAmount;
                                    maxDrinkDate = date;
                                }
                                if (minDrinkDate == null || totalAmount < minDrinkInflow) {
                                    minDrinkInflow = totalAmount;
                                    minDrinkDate = date;
                                }
                                daysActuallySelect++;
                            }
                            // The average covers recorded days only: 6300 drunk on 3 recorded days
                            // gives 2100, even though the week has 7 days. With no recorded days
                            // the average is 0 instead of a division by zero.
                            dailyAverageDrinkAmount =
                                    daysActuallySelect > 0 ? waterDrinkAmount / daysActuallySelect : 0;
                            break;
                        // MONTH repeats the WEEK aggregation day by day over every day of
                        // mCurrentDate's month, with a range query for the month total first.
                        case MONTH:
                            dateStr = TimeUtil.formatDateTime(TimeUtil.getMonthStartDay(mCurrentDate),
                                    "yyyy-MM-dd");
                            String monthEndDateStr = TimeUtil.formatDateTime(TimeUtil.getMonthEndDay(mCurrentDate),
                                    "yyyy-MM-dd");
                            waterDrinkAmount = engine.getWaterDrinkTotalAmount(WaterDrinkStatisticsActivity.this, roleId, dateStr, monthEndDateStr);
                            waterTargetBean = engine.getWaterTargetBeanSync(WaterDrinkStatisticsActivity.this, (int) roleId, monthEndDateStr);

                            // calculate month days
                            Calendar cal1 = Calendar.getInstance();
                            cal1.setTime(mCurrentDate);
                            // Actual length of the current month, for example 28 or 29 for
                            // February and 31 for January. It becomes daysNum and so the
                            // achieve-rate denominator.
                            daysNum = cal1.getActualMaximum(Calendar.DATE);
                            for (int i = 1; i <= daysNum; i++) {
                                // Setting DATE on a calendar that already holds mCurrentDate keeps
                                // its month and year, so i walks from day 1 to the last day.
                                // dateStr is reused for each day after the range query above has
                                // used it.
                                cal1.set(Calendar.DATE, i);
                                Date date = cal1.getTime();
                                dateStr = TimeUtil.formatDateTime(date, "yyyy-MM-dd");

                                List<WaterBean> dbWaterBeans = engine.getWaterDataSync(WaterDrinkStatisticsActivity.this, roleId, dateStr, dateStr);

                                WaterTargetBean dayTargetBean = engine.getWaterTargetBeanSync(WaterDrinkStatisticsActivity.this, (int) roleId, dateStr);
                                int dayTargetValue = dayTargetBean != null ? dayTargetBean.getTargetValue() : 2100;
                                dayTargetValue = dayTargetValue > 0 ? dayTargetValue : 2100;

                                if (dbWaterBeans == null || dbWaterBeans.size() <= 0) {
                                    continue;
                                }
                                float totalAmount = 0;
                                for (WaterBean dbWaterBean : dbWaterBeans) {
                                    totalAmount += dbWaterBean.getWaterInflow();

                                    DrinkStatisticsItem item = drinkStatisticsMap.get(dbWaterBean.getDrinkTypeId());
                                    if (item == null) {
                                        item = new DrinkStatisticsItem(
                                                drinkTypeMap.get(dbWaterBean.getDrinkTypeId()),
                                                dbWaterBean.getWaterIntake(),
                                                0
                                        );
                                        drinkStatisticsMap.put(dbWaterBean.getDrinkTypeId(), item);
                                    } else {
                                        // 累和
                                        item.setAmount(item.getAmount() + dbWaterBean.getWaterIntake());
                                    }
                                }
                                boolean reachGoal = totalAmount >= dayTargetValue;
                                if (reachGoal) {
                                    daysReachGoal++;
                                }
                                // x is the zero-based day of the month, so records from the 1st
                                // plot at x 0.
                                dataPoints.add(new WaterStatisticsLineChartView.DataPoint(i - 1, "", totalAmount, reachGoal));
                                if (maxDrinkDate == null || totalAmount > maxDrinkInflow) {
                                    maxDrinkInflow = totalAmount;
                                    maxDrinkDate = date;
                                }
                                if (minDrinkDate == null || totalAmount < minDrinkInflow) {
                                    minDrinkInflow = totalAmount;
                                    minDrinkDate = date;
                                }
                                daysActuallySelect++;
                            }
                            dailyAverageDrinkAmount =
                                    daysActuallySelect > 0 ? waterDrinkAmount / daysActuallySelect : 0;
                            break;
                        // YEAR walks every day of the year to count goal days and find the
                        // extremes, but the chart gets only one point per month, holding that
                        // month's summed inflow.
                        case YEAR:
                            dateStr = TimeUtil.formatDateTime(TimeUtil.getYearStartDay(mCurrentDate),
                                    "yyyy-MM-dd");
                            String yearEndDateStr = TimeUtil.formatDateTime(TimeUtil.getYearEndDay(mCurrentDate),
                                    "yyyy-MM-dd");
                            waterDrinkAmount = engine.getWaterDrinkTotalAmount(WaterDrinkStatisticsActivity.this, roleId, dateStr, yearEndDateStr);
                            waterTargetBean = engine.getWaterTargetBeanSync(WaterDrinkStatisticsActivity.this, (int) roleId, yearEndDateStr);

                            // calculate year days
                            Calendar cal2 = Calendar.getInstance();
                            cal2.setTime(mCurrentDate);
                            // 365 or 366, depending on the year of mCurrentDate.
                            daysNum = cal2.getActualMaximum(Calendar.DAY_OF_YEAR);
                            Map<Integer, WaterStatisticsLineChartView.DataPoint> lineChartPointsMap = new HashMap<>();
                            for (int i = 1; i <= daysNum; i++) {
                                cal2.set(Calendar.DAY_OF_YEAR, i);
                                Date date = cal2.getTime();
                                dateStr = TimeUtil.formatDateTime(date, "yyyy-MM-dd");

                                List<WaterBean> dbWaterBeans = engine.getWaterDataSync(WaterDrinkStatisticsActivity.this, roleId, dateStr, dateStr);

                                WaterTargetBean dayTargetBean = engine.getWaterTargetBeanSync(WaterDrinkStatisticsActivity.this, (int) roleId, dateStr);

                                int dayTargetValue = dayTargetBean != null ? dayTargetBean.getTargetValue() : 2100;
                                dayTargetValue = dayTargetValue > 0 ? dayTargetValue : 2100;

                                if (dbWaterBeans == null || dbWaterBeans.size() <= 0) {
                                    continue;
                                }
                                float totalAmount = 0;
                                for (WaterBean dbWaterBean : dbWaterBeans) {
                                    totalAmount += dbWaterBean.getWaterInflow();

                                    DrinkStatisticsItem item = drinkStatisticsMap.get(dbWaterBean.getDrinkTypeId());
                                    if (item == null) {
                                        item = new DrinkStatisticsItem(
                                                drinkTypeMap.get(dbWaterBean.getDrinkTypeId()),
                                                dbWaterBean.getWaterIntake(),
                                                0
                                        );
                                        drinkStatisticsMap.put(dbWaterBean.getDrinkTypeId(), item);
                                    } else {
                                        // 累和
                                        item.setAmount(item.getAmount() + dbWaterBean.getWaterIntake());
                                    }
                                }
                                boolean reachGoal = totalAmount >= dayTargetValue;
                                if (reachGoal) {
                                    daysReachGoal++;
                                }
                                if (maxDrinkDate == null || totalAmount > maxDrinkInflow) {
                                    maxDrinkInflow = totalAmount;
                                    maxDrinkDate = date;
                                }
                                if (minDrinkDate == null || totalAmount < minDrinkInflow) {
                                    minDrinkInflow = totalAmount;
                                    minDrinkDate = date;
                                }
                                // Calendar.MONTH is zero-based, so January points sit at x 0 and
                                // December points at x 11. A month gets a point as soon as any of
                                // its days has records; other months get none.
                                int month = cal2.get(Calendar.MONTH);
                                WaterStatisticsLineChartView.DataPoint point = lineChartPointsMap.get(month);
                                if (point == null) {
                                    lineChartPointsMap.put(
                                            month,
                                            new WaterStatisticsLineChartView.DataPoint(month, "", totalAmount, false));
                                } else {
                                    point.yValue += totalAmount;
                                }
                                daysActuallySelect++;
                            }
                            if (!lineChartPointsMap.isEmpty()) {
                                dataPoints.addAll(lineChartPointsMap.values());
                            }
                            dailyAverageDrinkAmount =
                                    daysActuallySelect > 0 ? waterDrinkAmount / daysActuallySelect : 0;
                            break;
                    }
                    // Same fallback rule as in DAY: a missing or non-positive target becomes 2100.
                    targetValue = waterTargetBean != null ? waterTargetBean.getTargetValue() : 2100;
                    targetValue = targetValue > 0 ? targetValue : 2100;
                }

                // Turns per-type amounts into shares of their sum: 300 of one type and 100 of
                // another give 75 and 25. If every amount is 0, the percents keep their initial 0
                // and no division by zero happens.
                if (!drinkStatisticsMap.isEmpty()) {
                    float totalDrinkAmount = 0;
                    for (DrinkStatisticsItem item : drinkStatisticsMap.values()) {
                        totalDrinkAmount += item.getAmount();
                    }
                    if (totalDrinkAmount > 0) {
                        for (DrinkStatisticsItem item : drinkStatisticsMap.values()) {
                            item.setPercent(item.getAmount() / totalDrinkAmount * 100);
                        }
                    }
                }

                // Copies the results into effectively final locals so the anonymous UI-thread
                // Runnable can capture them; the originals are reassigned in the loops and cannot
                // be captured. These m-prefixed locals shadow the fields, which is why the
                // callback writes through WaterDrinkStatisticsActivity.this.
                List<WaterStatisticsLineChartView.DataPoint> mLineChartDatas = dataPoints;
                float mWaterDrinkProcess = waterDrinkProcess;
                float mDailyAverageDrinkAmount = dailyAverageDrinkAmount;
                int mDaysReachGoal = daysReachGoal;
                int mDaysNum = daysNum;
                Date mMaxDrinkDate = maxDrinkDate;
                float mMaxDrinkInflow = maxDrinkInflow;
                Date mMinDrinkDate = minDrinkDate;
                float mMinDrinkInflow = minDrinkInflow;
                int mTargetValue = targetValue;
                float mWaterDrinkAmount = waterDrinkAmount;

                // Publishing on the UI thread means the display fields are only written on the
                // thread that reads them in updateViews and toShare.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both the increment in loadData and this read run on the UI thread. A
                        // mismatch means a newer load has started, so this result is dropped and
                        // the fields keep their current values.
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        WaterDrinkStatisticsActivity.this.mLineChartDatas = mLineChartDatas;
                        if (mDateMode == DATE_MODE.DAY) {
                            WaterDrinkStatisticsActivity.this.mDrinkProcessLabel = getString(R.string.progress);
                            WaterDrinkStatisticsActivity.this.mDrinkAmountLabel = getString(R.string.drink_today2);

                            // Progress is truncated, not rounded, so 99.9 shows as "99%". It can
                            // exceed 100 when the day's total passes the target.
                            WaterDrinkStatisticsActivity.this.mDrinkProcessValue = (int) mWaterDrinkProcess + "%";
                            WaterDrinkStatisticsActivity.this.mDrinkProcessUnitValue = "";
                        } else {
                            WaterDrinkStatisticsActivity.this.mDrinkProcessLabel = getString(R.string.drink_daily_aver);
                            WaterDrinkStatisticsActivity.this.mDrinkAmountLabel = getString(R.string.total_drink_intake);

                            // The average is truncated to int, converted by UnitStr.getUnitValue
                            // and formatted into a list. The code reads index 0 as the value text
                            // and index 1 as the unit text, and a null or shorter list leaves the
                            // missing parts empty.
                            List<String> dailyDrinkAmountList = UnitStr.INSTANCE.formatVolumeValue(
                                    UnitStr.INSTANCE.getUnitValue((int) mDailyAverageDrinkAmount)
                            );
                            WaterDrinkStatisticsActivity.this.mDrinkProcessValue = dailyDrinkAmountList != null && dailyDrinkAmountList.size() >= 1 ?
                                    dailyDrinkAmountList.get(0) : "";
                            WaterDrinkStatisticsActivity.this.mDrinkProcessUnitValue = dailyDrinkAmountList != null && dailyDrinkAmountList.size() >= 2 ?
                                    dailyDrinkAmountList.get(1) : "";
                        }

                        // statistics summary
                        WaterDrinkStatisticsActivity.this.mDrinkAchieveInfo = mDaysReachGoal + "" + "/" + mDaysNum;
                        // Divides by the period length, not by recorded days: 3 goal days in a
                        // 7-day week gives 42.857..., which updateStatisticsSummary shows as "42%"
                        // next to "3/7".
                        WaterDrinkStatisticsActivity.this.mDrinkAchieveRate = ((float)mDaysReachGoal / mDaysNum) * 100;
                        WaterDrinkStatisticsActivity.this.mMaxDrinkDate = mMaxDrinkDate;
                        // Both extremes are truncated to int before display, so 1999.6 shows as
                        // 1999.
                        WaterDrinkStatisticsActivity.this.mMaxDrinkAmount = (int) mMaxDrinkInflow;
                        WaterDrinkStatisticsActivity.this.mMinDrinkDate = mMinDrinkDate;
                        WaterDrinkStatisticsActivity.this.mMinDrinkAmount = (int) mMinDrinkInflow;
                        WaterDrinkStatisticsActivity.this.mTargetValue = mTargetValue;

                        // 摄入总量
                        List<String> totalDrinkList = UnitStr.INSTANCE.formatVolumeValue(
                                UnitStr.INSTANCE.getUnitValue((int) mWaterDrinkAmount)
                        );
                        // Same value and unit split as the daily average, applied here to the
                        // period total.
                        WaterDrinkStatisticsActivity.this.mDrinkAmountValue = totalDrinkList != null && totalDrinkList.size() >= 1 ?
                                totalDrinkList.get(0) : "";
                        WaterDrinkStatisticsActivity.this.mDrinkAmountUnitValue = totalDrinkList != null && totalDrinkList.size() >= 2 ?
                                totalDrinkList.get(1) : "";
                        // record
                        WaterDrinkStatisticsActivity.this.mDrinkStatisticsMap = drinkStatisticsMap;

                        // Redraws every section from the fields that were just set, with the line
                        // chart animated.
                        updateViews();
                    }
                });
            }
        });
    }


    /**
     * Looks up views and wires the click handlers. It ends with an updateViews call, so the screen
     * first shows the field defaults (null texts, null chart data, 2100 target) until the first
     * load publishes.
     */
    private void initViews() {
        mBackIcon = findViewById(R.id.backImg);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mShareBt = findViewById(R.id.share_icon);
        mShareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
                // The share image is started before the analytics event is logged, and it is built
                // synchronously up to the bitmap callback.
                MobClicKUtils.calEvent(v.getContext(), "HOME_WATER_STATISTICS_SHARE");
            }
        });

        mDateTv = findViewById(R.id.date_tv);
        mDateBackIcon = findViewById(R.id.date_back_icon);
        mDateForwardIcon = findViewById(R.id.date_foward_icon);

        // 日段
        mDayTv = findViewById(R.id.day_tv);
        mWeekTv = findViewById(R.id.week_tv);
        mMonthTv = findViewById(R.id.month_tv);
        mYearTv = findViewById(R.id.year_tv);

        mLineChartView = findViewById(R.id.line_chart_view);

        // summary statistics
        mDrinkSummaryView = findViewById(R.id.drink_summary_view);
        mDrinkStatisticsSummary = findViewById(R.id.drink_statistics_summary);
        mDrinkRecordView = findViewById(R.id.drink_record_view);

        // Each tab switches the mode and logs an analytics event. Clicking the tab that is already
        // selected returns early in setDateMode without reloading, but the event is still logged.
        mDayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateMode(DATE_MODE.DAY);
                MobClicKUtils.calEvent(v.getContext(), "HOME_WATER_STATISTICS_DAY");
            }
        });

        mWeekTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateMode(DATE_MODE.WEEK);
                MobClicKUtils.calEvent(v.getContext(), "HOME_WATER_STATISTICS_WEEK");
            }
        });

        mMonthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateMode(DATE_MODE.MONTH);
                MobClicKUtils.calEvent(v.getContext(), "HOME_WATER_STATISTICS_MONTH");
            }
        });

        mYearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateMode(DATE_MODE.YEAR);
                MobClicKUtils.calEvent(v.getContext(), "HOME_WATER_STATISTICS_YEAR");
            }
        });

        mDateBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateBackOrForward(false);
            }
        });

        mDateForwardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateBackOrForward(true);
            }
        });

        // A fling moves the period only when the matching arrow is visible, with direction true
        // meaning forward. Because updateDate hides the forward arrow on the current period,
        // flinging forward there does nothing.
        mLineChartView.setOnGestureListener(new WaterStatisticsLineChartView.OnGestureListener() {
            @Override
            public void onFling(boolean direction) {
                if (mDateForwardIcon.getVisibility() == View.VISIBLE && direction) {
                    dateBackOrForward(true);
                } else if (mDateBackIcon.getVisibility() == View.VISIBLE && !direction) {
                    dateBackOrForward(false);
                }
            }
        });

        updateViews();
    }

    /**
     * Re-selecting the active mode or passing null does nothing. Otherwise the mode is stored and
     * a reload starts, and mCurrentDate is kept so the new period contains the same date.
     */
    private void setDateMode(DATE_MODE dateMode) {
        if (this.mDateMode == dateMode) {
            return;
        }
        if (dateMode == null) {
            return;
        }
        this.mDateMode = dateMode;
        loadData();
    }

    /**
     * f true moves forward. DAY and WEEK shift by 1 and 7 days, and MONTH and YEAR use TimeUtil's
     * month and year helpers. Each branch reloads; the arrows and date text refresh only when that
     * load publishes, because updateDate runs only from updateViews.
     */
    private void dateBackOrForward(boolean f) {
        switch (mDateMode) {
            case DAY:
                // update current date
                mCurrentDate = TimeUtil.getBeforeOrAfterDate(mCurrentDate, f ? 1 : -1);
                loadData();
                break;
            case WEEK:
                mCurrentDate = TimeUtil.getBeforeOrAfterDate(mCurrentDate, f ? 7 : -7);
                loadData();
                break;
            case MONTH:
                mCurrentDate = TimeUtil.getPreOrAfterMonth(mCurrentDate, f ? 1 : -1);
                loadData();
                break;
            case YEAR:
                mCurrentDate = TimeUtil.getPreOrAfterYear(mCurrentDate, f ? 1 : -1);
                loadData();
                break;
        }
    }

    /**
     * Fills every on-screen section from the current fields, starting with the tabs and date text
     * and ending with the record list.
     */
    private void updateViews() {
        updateDate();
        // summary
        updateDrinkSummaryInfo(mDrinkSummaryView);
        // line chart
        updateLineChart(mLineChartView, true);
        updateStatisticsSummary(mDrinkStatisticsSummary);
        // record
        updateDrinkItems(mDrinkRecordView);
    }

    /**
     * Rebuilds the list on every call, so removeAllViews must run first or rows from the previous
     * period would remain. Entries whose type info is null get no row.
     */
    private void updateDrinkItems(View rootView) {
        TextView timeStampTv = rootView.findViewById(R.id.time_stamp_tv);
        switch (mDateMode) {
            case DAY:
                timeStampTv.setText(TimeUtil.formatDateTime(mCurrentDate, TimeUtil.TIME_FORMAT_EN_6));
                break;
            case WEEK:
                timeStampTv.setText(
                        TimeUtil.formatDateTime(TimeUtil.getWeekStart(mCurrentDate), TimeUtil.TIME_FORMAT_EN_6)
                                + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mCurrentDate), TimeUtil.TIME_FORMAT_EN_6));
                break;
            case MONTH:
                timeStampTv.setText(TimeUtil.formatDateTime(mCurrentDate, TimeUtil.TIME_FORMAT_EN_9));
                break;
            case YEAR:
                timeStampTv.setText(TimeUtil.formatDateTime(mCurrentDate, "yyyy"));
                break;
        }
        LinearLayout layout = rootView.findViewById(R.id.drink_records);
        View emptyTv = rootView.findViewById(R.id.empty_tv);
        layout.removeAllViews();
        if (mDrinkStatisticsMap != null && !mDrinkStatisticsMap.isEmpty()) {
            for (DrinkStatisticsItem item : mDrinkStatisticsMap.values()) {
                if (item.getTypeInfo() != null) {
                    bindDrinkItem(layout, item);
                }
            }
        }
        // The empty hint depends only on whether the map has entries, not on how many rows were
        // actually added.
        emptyTv.setVisibility(mDrinkStatisticsMap == null || mDrinkStatisticsMap.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflating with the parent but attachToRoot false gives the row the parent's layout params,
     * and the addView at the end attaches it. The summary text is the formatted amount with its
     * unit, a dot and the truncated percent, so a share of 75.6 reads "75%".
     */
    private void bindDrinkItem(LinearLayout parentLayout, DrinkStatisticsItem item) {
        View rootView = LayoutInflater.from(this).inflate(
                R.layout.drink_statistics_record_item, parentLayout, false
        );
        ImageView drinkIcon = rootView.findViewById(R.id.drink_icon);
        TextView drinkName = rootView.findViewById(R.id.drink_name_tv);
        TextView drinkAmountSummaryTv = rootView.findViewById(R.id.drink_amount_summary_tv);
        HorizontalPercentBar percentBar = rootView.findViewById(R.id.drink_percent_bar);

        drinkIcon.setImageResource(item.getTypeInfo().getIcon());
        drinkName.setText(item.getTypeInfo().getName());

        drinkAmountSummaryTv.setText(UnitStr.INSTANCE.formatVolumeValueWithUnit(
                UnitStr.INSTANCE.getUnitValue((int) item.getAmount())
        ) + " · " + (int)item.getPercent() + "%");

        percentBar.setBarColor(item.getTypeInfo().getColor());
        percentBar.setPercent(item.getPercent());

        parentLayout.addView(rootView);

    }

    /**
     * Hidden in DAY mode, where no per-day statistics are computed. For the other modes it fills
     * the goal ratio, the truncated rate and both extremes, and adds a date in brackets only when
     * one exists.
     */
    private void updateStatisticsSummary(View rootView) {
        switch(mDateMode) {
            case DAY:
                rootView.setVisibility(View.GONE);
                break;
            case WEEK:
            case MONTH:
            case YEAR:
                rootView.setVisibility(View.VISIBLE);
                TextView goalCompleteTv = rootView.findViewById(R.id.goal_complete_tv);
                TextView goalCompleteTipTv = rootView.findViewById(R.id.goal_achive_tv);
                TextView minDrinkDateTv = rootView.findViewById(R.id.min_drink_date_tv);
                TextView maxDrinkDateTv = rootView.findViewById(R.id.max_drink_date_tv);
                TextView minDrinkTv = rootView.findViewById(R.id.drink_min_tv);
                TextView maxDrinkTv = rootView.findViewById(R.id.drink_max_tv);
                goalCompleteTv.setText(mDrinkAchieveInfo);
                goalCompleteTipTv.setText((int)mDrinkAchieveRate + "%");
                // With no recorded days both dates are null, so the labels appear without brackets
                // and both amounts show 0.
                maxDrinkDateTv.setText(getString(R.string.drink_daily_max) +
                        (mMaxDrinkDate != null ? "(" + TimeUtil.formatDateTime(mMaxDrinkDate, TimeUtil.TIME_FORMAT_EN_3) + ")" : ""));
                minDrinkDateTv.setText(getString(R.string.drink_daily_min) +
                        (mMinDrinkDate != null ? "(" + TimeUtil.formatDateTime(mMinDrinkDate, TimeUtil.TIME_FORMAT_EN_3) + ")" : ""));
                maxDrinkTv.setText(UnitStr.INSTANCE.formatVolumeValueWithUnit(
                        UnitStr.INSTANCE.getUnitValue(mMaxDrinkAmount)));
                minDrinkTv.setText(UnitStr.INSTANCE.formatVolumeValueWithUnit(
                        UnitStr.INSTANCE.getUnitValue(mMinDrinkAmount)));
                break;
        }
    }

    /**
     * Only copies the prepared strings into the given root; all number formatting already happened
     * when the load published.
     */
    private void updateDrinkSummaryInfo(View rootView) {
        TextView drinkSummaryAmountLabelTv = rootView.findViewById(R.id.drink_amount_label);
        TextView drinkSummaryProcessLabelTv = rootView.findViewById(R.id.drink_process_label);

        TextView drinkAmountTv = rootView.findViewById(R.id.drink_amount_tv);
        TextView drinkProcessTv = rootView.findViewById(R.id.drink_process_tv);
        TextView drinkAmountUnitTv = rootView.findViewById(R.id.drink_amount_unit_tv);
        TextView drinkProcessUnitTv = rootView.findViewById(R.id.drink_process_unit_tv);
        drinkAmountUnitTv.setText(mDrinkAmountUnitValue);
        drinkProcessUnitTv.setText(mDrinkProcessUnitValue);

        drinkSummaryAmountLabelTv.setText(mDrinkAmountLabel);
        drinkSummaryProcessLabelTv.setText(mDrinkProcessLabel);

        drinkAmountTv.setText(mDrinkAmountValue);
        drinkProcessTv.setText(mDrinkProcessValue);
    }

    /**
     * Builds the chart's colors and axis settings from mDateMode and mCurrentDate, then hands them
     * to the chart together with mLineChartDatas and mTargetValue. The animated flag is true on
     * screen and false for the share copy.
     */
    private void updateLineChart(WaterStatisticsLineChartView chartView, boolean animated) {
        // chart style info
        int lineColor = SkinManager.getInstance().getColor("main_color_blue");
        // Compares only the RGB bits of the skin color, whatever its alpha. When they equal this
        // constant, the app's water_main_color resource is used instead.
        if ((lineColor & 0X00FFFFFF) == 0X00649CFD) {
            lineColor = getResources().getColor(R.color.water_main_color);
        }
        // Moves alpha 63 into the top byte and combines it with the line's RGB, giving a spot
        // color of the same hue at 63/255, about 25 percent opacity.
        int lineAlpha = 63;
        lineAlpha = (lineAlpha << 24) & (0xFF000000);
        int spotColor = lineColor & (0x00FFFFFF) | lineAlpha;
        new Random();

        // chart data info
        List<WaterStatisticsLineChartView.DataPoint> dataPoints = mLineChartDatas;
        List<String> labelValues = new ArrayList<>();
        float targetValue = mTargetValue;
        boolean spotShow = false;
        boolean labelShow = false;
        // Defaults that each mode overrides in the switch below.
        int maxBarCount = 24;
        float maxXLabelValue = 24f;
        int minXLabelValue = 0;
        float labelSpaceWidth = ViewUtil.dip2px(this, 16);
        switch(mDateMode) {
            case DAY:
                maxBarCount = 24;
                maxXLabelValue = 24;
                minXLabelValue = 0;
                spotShow = false;
                labelShow = true;
                // label values
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mCurrentDate);
                calendar.set(Calendar.MINUTE, 0);
                // 25 labels for 24 hourly slots, one for each boundary. Setting HOUR_OF_DAY to 24
                // on the lenient default Calendar rolls over to 00:00 of the next day, so the
                // first and last labels both read 00:00.
                for (int i = 0; i <= 24; i++) {
                    calendar.set(Calendar.HOUR_OF_DAY, i);
                    labelValues.add(TimeUtil.formatDateTime(calendar.getTime(), "HH:mm"));
                }
                labelSpaceWidth = ViewUtil.dip2px(this, 6);
                break;
            case WEEK:
                spotShow = true;
                labelShow = true;
                maxBarCount = 7;
                // label values
                Calendar cal = Calendar.getInstance();
                cal.setTime(mCurrentDate);
                // Labels use the same week-start computation as the WEEK data loop, so label index
                // i lines up with point x i from 0 to 6.
                cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                for (int i = 1; i <= maxBarCount; i ++) {
                    Date date = cal.getTime();
                    date = TimeUtil.getBeforeOrAfterDate(date, i - 1);
                    labelValues.add(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT_EN_3));
                }
                maxXLabelValue = maxBarCount;
                minXLabelValue = 0;
                labelSpaceWidth = ViewUtil.dip2px(this, 16);
                break;
            case MONTH:
                spotShow = false;
                labelShow = true;
                Calendar calMonth = Calendar.getInstance();
                calMonth.setTime(mCurrentDate);
                // One bar and one label per day of the month: a 30-day month gives 30 labels and
                // an x range of 0 to 30.
                maxBarCount = calMonth.getActualMaximum(Calendar.DATE);
                // label values
                for (int i = 1; i <= maxBarCount; i++) {
                    calMonth.set(Calendar.DATE, i);
                    labelValues.add(TimeUtil.formatDateTime(calMonth.getTime(), TimeUtil.TIME_FORMAT_EN_3));
                }
                maxXLabelValue = maxBarCount;
                minXLabelValue = 0;
                labelSpaceWidth = ViewUtil.dip2px(this, 4);
                break;
            case YEAR:
                spotShow = false;
                labelShow = false;
                Calendar calYear = Calendar.getInstance();
                calYear.setTime(mCurrentDate);
                // Highest MONTH index, 11 for the Gregorian calendar, so the loop yields 12
                // two-digit month labels and maxBarCount becomes 12.
                int maxMonth = calYear.getActualMaximum(Calendar.MONTH);
                // label values
                for (int i = 0; i <= maxMonth; i++) {
                    calYear.set(Calendar.MONTH, i);
                    labelValues.add(TimeUtil.formatDateTime(calYear.getTime(), "MM"));
                }
                maxBarCount = maxMonth + 1;
                maxXLabelValue = maxBarCount;
                minXLabelValue = 0;
                labelSpaceWidth = ViewUtil.dip2px(this, 6);
                break;
        }
        LogUtil.i(TAG, "maxBarCount : " + maxBarCount);
        chartView.setDatas(dataPoints, maxXLabelValue, minXLabelValue, maxBarCount,
                labelSpaceWidth, labelValues, targetValue, spotColor, lineColor, spotShow, labelShow, animated);
    }

    /**
     * Highlights the active tab and writes the period text. The forward arrow is hidden whenever
     * the shown period contains today; both the arrow click and the fling handler depend on that
     * visibility, which stops navigation past the current period.
     */
    private void updateDate() {
        mDayTv.setBackground(mDateMode == DATE_MODE.DAY ? getDrawable(R.drawable.date_sel_bk) : null);
        mWeekTv.setBackground(mDateMode == DATE_MODE.WEEK ? getDrawable(R.drawable.date_sel_bk) : null);
        mMonthTv.setBackground(mDateMode == DATE_MODE.MONTH ? getDrawable(R.drawable.date_sel_bk) : null);
        mYearTv.setBackground(mDateMode == DATE_MODE.YEAR ? getDrawable(R.drawable.date_sel_bk) : null);

        switch (mDateMode) {
            case DAY:
                mDateTv.setText(TimeUtil.formatDateTime(mCurrentDate, TimeUtil.TIME_FORMAT_EN_6));
                if (TimeUtil.isSameDay(mCurrentDate, new Date())) {
                    mDateForwardIcon.setVisibility(View.INVISIBLE);
                } else {
                    mDateForwardIcon.setVisibility(View.VISIBLE);
                }
                break;
            case WEEK:
                String startDate = TimeUtil.formatDateTime(TimeUtil.getWeekStart(mCurrentDate),
                        TimeUtil.TIME_FORMAT_EN_6);
                String endDate = TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mCurrentDate),
                        TimeUtil.TIME_FORMAT_EN_6);
                mDateTv.setText(startDate + " - " + endDate);

                if (TimeUtil.isSameWeek(mCurrentDate, new Date())) {
                    mDateForwardIcon.setVisibility(View.INVISIBLE);
                } else {
                    mDateForwardIcon.setVisibility(View.VISIBLE);
                }
                break;
            case MONTH:
                String monthDate = TimeUtil.formatDateTime(mCurrentDate, TimeUtil.TIME_FORMAT_EN_9);
                mDateTv.setText(monthDate);
                if (TimeUtil.isSameMonth(mCurrentDate, new Date())) {
                    mDateForwardIcon.setVisibility(View.INVISIBLE);
                } else {
                    mDateForwardIcon.setVisibility(View.VISIBLE);
                }
                break;
            case YEAR:
                String yearDate = TimeUtil.formatDateTime(mCurrentDate, "yyyy");
                mDateTv.setText(yearDate);
                if (TimeUtil.isSameYear(mCurrentDate, new Date())) {
                    mDateForwardIcon.setVisibility(View.INVISIBLE);
                } else {
                    mDateForwardIcon.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Renders an off-screen copy of the statistics into an image. It inflates the share layout,
     * fills it with the same update methods and the current fields, forces a measure and layout
     * pass at screen size, and lets ShareUtils draw the scroll view to a file. The loading dialog
     * stays up until the callback reports either outcome.
     */
    private void toShare() {
        final LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();

        // Inflated without a parent, so the view is never attached to the window; it gets its size
        // only from the explicit measure and layout below.
        View shareLayoutView = LayoutInflater.from(this).inflate(
                R.layout.water_drink_statistics_share_layout, null, false
        );
        View skinTopView = shareLayoutView.findViewById(R.id.skin_top_view);
        ScrollView rootScrollView = shareLayoutView.findViewById(R.id.root_scroll_view);
        ImageView appQrCodeImg = shareLayoutView.findViewById(R.id.app_qrcode_img);
        CircleImageView userIconImg = shareLayoutView.findViewById(R.id.user_icon);
        TextView userNameTv = shareLayoutView.findViewById(R.id.user_name_tv);
        RoleInfo mainRoleInfo = DataEngine.getInstance(this).getMainRole();
        // Without a main role the name is blank and the avatar call receives an empty path. Any
        // exception from loading the avatar is printed, and sharing continues.
        userNameTv.setText(mainRoleInfo != null ? mainRoleInfo.getNickname() : "");
        try {
            DataEngine.setUserLogV2(this,
                    mainRoleInfo != null ? mainRoleInfo.getIcon_image_path() : "", userIconImg, mainRoleInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        userIconImg.setBorderColor(SkinManager.getInstance().getColor("main_color_blue"));
        userIconImg.setBorderWidth(ViewUtil.dip2px(this, 2));
        skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));

        try {
            // The QR image is written to a file in the cache directory and then decoded back into
            // the ImageView. An IOException here leaves that image empty, and the rest of the
            // share still proceeds.
            String appQrCodeFilePath = new File(getCacheDir(), "okok.png").getCanonicalPath();
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK,
                    1200, 1200,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo_v2), appQrCodeFilePath);
            appQrCodeImg.setImageBitmap(BitmapFactory.decodeFile(appQrCodeFilePath));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 日期显示
        TextView timeStampTv = shareLayoutView.findViewById(R.id.timestamp_tv);
        switch (mDateMode) {
            case DAY:
                timeStampTv.setText(TimeUtil.formatDateTime(mCurrentDate, TimeUtil.TIME_FORMAT_EN_6));
                break;
            case WEEK:
                timeStampTv.setText(
                        TimeUtil.formatDateTime(TimeUtil.getWeekStart(mCurrentDate), TimeUtil.TIME_FORMAT_EN_6)
                                + " - " + TimeUtil.formatDateTime(TimeUtil.getWeekEnd(mCurrentDate), TimeUtil.TIME_FORMAT_EN_6));
                break;
            case MONTH:
                timeStampTv.setText(TimeUtil.formatDateTime(mCurrentDate, TimeUtil.TIME_FORMAT_EN_9));
                break;
            case YEAR:
                timeStampTv.setText(TimeUtil.formatDateTime(mCurrentDate, "yyyy"));
                break;
        }

        View drinkSummaryView = shareLayoutView.findViewById(R.id.drink_summary_view);
        View drinkStatisticsSummary = shareLayoutView.findViewById(R.id.drink_statistics_summary);
        View drinkRecordView = shareLayoutView.findViewById(R.id.drink_record_view);
        WaterStatisticsLineChartView lineChartView = shareLayoutView.findViewById(R.id.line_chart_view);

        // summary info
        updateDrinkSummaryInfo(drinkSummaryView);
        // line chart
        updateLineChart(lineChartView, false);
        updateStatisticsSummary(drinkStatisticsSummary);
        updateDrinkItems(drinkRecordView);
        // Measured with EXACTLY specs at screen width and height so the detached view gets a
        // definite size. Layout must follow measure; otherwise the children keep zero bounds.
        int shareLayoutWidth = ScreenUtils.getScreenWidth(this);
        int shareLayoutHeight = ScreenUtils.getScreenHeight(this);
        // calculate content height
        shareLayoutView.measure(
                View.MeasureSpec.makeMeasureSpec(shareLayoutWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(shareLayoutHeight, View.MeasureSpec.EXACTLY)
        );
        shareLayoutView.layout(0, 0,shareLayoutView.getMeasuredWidth(), shareLayoutView.getMeasuredHeight());
        // Only rootScrollView is rendered. The callback dismisses the loading dialog on both
        // outcomes and shows the preview only when a bitmap path arrives.
        ShareUtils.generateShareBitmapFromLayout(this, rootScrollView, new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String bitmapPath) {
                loadDialog.dismiss();
                SharePreviewDialog previewDialog = new SharePreviewDialog(WaterDrinkStatisticsActivity.this,
                        bitmapPath);
                previewDialog.show();
            }

            @Override
            public void onFail() {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Releases the banner ad view when the screen is destroyed; the null check covers a manager
     * that was never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁广告视图
        if (mGoogleAdManager != null) {
            mGoogleAdManager.destroyAdView();
        }
    }

}
