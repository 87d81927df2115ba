/*
 * Shows a weekly step report for the current role next to the week before it. onCreate loads the
 * role, and getWeekData picks the newest week label from TimeUtil. getDBData turns that label into
 * a timestamp range, reads this week's and the previous week's records from StepDBUtil, and then
 * initViews rebuilds every card from those two lists. The date label opens a week picker that
 * repeats the query and redraw. The share icon fills a second, off-screen layout through the same
 * refresh methods and turns it into a picture. selectDate, weekEndDate, stepEntityList and
 * lastStepEntityList are shared state written by getDBData and read by the refresh methods, so a
 * query must run before any redraw.
 */
package com.solbevio.wearable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.db.StepDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.QRCodeUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.StepEntity;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.SharePreviewDialog;
import com.solbevio.wearable.R;
import com.solbevio.wearable.databinding.WeekReportActivityBinding;
import com.solbevio.wearable.databinding.WeekReportShareBinding;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.dialog.WeekReportKnowDialog;
import com.solbevio.wearable.dialog.WeekTimeDialog;
import com.solbevio.wearable.model.SportTargetBean;
import com.solbevio.wearable.model.TargetType;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * Screen showing one week of step records next to the week before it. Every refresh method takes
 * an optional share binding: null fills the on-screen views, non-null fills the off-screen share
 * layout with the same figures.
 */
public class WeeklyReportActivity extends SimpleActivity implements View.OnClickListener {
    private static final String TAG = "WeeklyReportActivity";
    /**
     * The activity itself, kept as a Context for preferences, the database, the sport target and
     * dp conversions. It is set first in onCreate, so nothing that uses it may run earlier.
     */
    private Context mContext;
    /**
     * Binding for the on-screen page. Every refresh method writes here when its share binding is
     * null, and onClick matches clicked views against its fields by identity.
     */
    private WeekReportActivityBinding mBinding;
    /**
     * Week label currently shown. getWeekData and the week picker set it, getDBData parses it into
     * a timestamp range, and toShare prints it under the user name.
     */
    private String selectDate;
    /**
     * Week labels from TimeUtil, loaded on first use and kept for the activity's life. The week
     * picker receives the whole list.
     */
    private List<String> allWeeks;
    /**
     * Start of the selected range as text ending in " 00:00:00", written by getDBData and passed
     * both to the database query and to minusDay for the previous week.
     */
    private String weekStartDate;
    /**
     * End of the selected range, ending in " 23:59:59". Besides the query, refreshBestView counts
     * back from it to date the best days, so it has to be set before any redraw with records.
     */
    private String weekEndDate;
    /**
     * Records of the selected week, replaced by each query. The refresh methods iterate it without
     * a null check, so it must hold a list before initViews runs.
     */
    private List<StepEntity> stepEntityList;
    /**
     * Records of the week before. It is queried again only when the selected week has records.
     * Otherwise getDBData leaves it emptied, which hides every comparison.
     */
    private List<StepEntity> lastStepEntityList;
    /**
     * Current role. Its id and account id key both queries, its sex picks the icon and the stride
     * factor, its height drives the distance estimate, and toShare prints its name and picture.
     */
    private RoleInfo mRoleInfo;

    /**
     * A null activity is ignored, so callers need no null check.
     */
    public static void toWeeklyReportActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Starting from the caller's activity keeps the report in that activity's task. The new
        // screen needs nothing from the intent, because all of its data comes from the current
        // role.
        Intent intent = new Intent(activity, WeeklyReportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding is inflated without a parent. Its root becomes the content view below, after
        // the role is loaded.
        mBinding = WeekReportActivityBinding.inflate(LayoutInflater.from(this), null, false);
        // The role must be loaded before getWeekData, because the database query uses its id and
        // account id.
        mRoleInfo = DataEngine.getInstance(mContext).getCurRole();
        setContentView(mBinding.getRoot());
        // getWeekData queries and then calls initViews before returning, so the page is fully
        // filled before onCreate finishes.
        getWeekData();
    }

    /**
     * Runs after every query, including each week change, so it rebuilds the whole page from the
     * current lists and sets the listeners again. stepEntityList must be non-null here.
     */
    private void initViews() {
        // A new back listener is set on every redraw and replaces the previous one, so the
        // behaviour does not change.
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The skin colour is read by key on every redraw, so a skin change takes effect the next
        // time the week changes.
        int skinColor = SkinManager.getInstance().getColor("main_color_blue");
        // 6593789 is the default theme colour (RGB part)
        if ((skinColor & 0xFFFFFF) != 6593789) {
            // The theme strip's background is read as a GradientDrawable, its colours are changed
            // in place, and then it is set back on the view.
            GradientDrawable gradientDrawable = (GradientDrawable) mBinding.themeLl.getBackground();
            // Masking with 0xFFFFFF clears the alpha byte of water_main_color1, so the gradient
            // starts fully transparent and ends in the opaque skin colour.
            gradientDrawable.setColors(new int[]{SkinManager.getInstance().getColor("water_main_color1") & 0xFFFFFF, skinColor});
            mBinding.themeLl.setBackground(gradientDrawable);
        }

        // Both views route to onClick below, which tells them apart by identity. Setting the
        // listeners again on each redraw just replaces them.
        mBinding.dateTv.setOnClickListener(this);
        mBinding.shareIcon.setOnClickListener(this);

        // An empty week shows only the no-data tip. None of the figure sections are filled.
        if (stepEntityList.size() == 0) {
            // Only one of the two containers is visible at a time. The data container keeps its
            // old figures while hidden, because nothing here clears them.
            mBinding.noDataLl.setVisibility(View.VISIBLE);
            mBinding.dataLl.setVisibility(View.GONE);
            // A new random tip is picked on each redraw, so reopening an empty week may show a
            // different message.
            refreshTipsView(null);
        } else {
            mBinding.noDataLl.setVisibility(View.GONE);
            mBinding.dataLl.setVisibility(View.VISIBLE);
            // Each of these five calls writes its own card and reads the two lists directly, so
            // their order does not change the result.
            refreshStepView(null);
            refreshSummaryView(null);
            refreshSportView(null);
            refreshTargetView(null);
            refreshBestView(null);
            // The "know" icons appear only when there is a previous week to compare against.
            if (lastStepEntityList == null || lastStepEntityList.size() == 0) {
                mBinding.summaryLayout.knowIv.setVisibility(View.GONE);
                mBinding.sportLayout.knowIv.setVisibility(View.GONE);
            } else {
                mBinding.summaryLayout.knowIv.setVisibility(View.VISIBLE);
                mBinding.sportLayout.knowIv.setVisibility(View.VISIBLE);
            }
            // These listeners are set even when the icons are hidden. A view that is GONE takes no
            // clicks, so the dialog opens only when there is a comparison.
            mBinding.summaryLayout.knowIv.setOnClickListener(this);
            mBinding.sportLayout.knowIv.setOnClickListener(this);
        }

    }

    /**
     * allWeeks is fetched once and reused. Its last entry is the week shown on first open.
     */
    private void getWeekData() {
        // The null check means the fetch happens once. Later week changes go through changeTime
        // and do not call this method.
        if (allWeeks == null) {
            allWeeks = TimeUtil.getWeekDate();
        }
        // The last label is the default week. The list must have at least one entry, because index
        // size() - 1 is read without a check.
        selectDate = allWeeks.get(allWeeks.size() - 1);
        // The header is set before the query so the label shows whatever the query returns.
        mBinding.dateTv.setText(selectDate);
        // getDBData does the range parsing, both queries and the redraw.
        getDBData();
    }

    /**
     * Turns the selected label into a start and end timestamp, loads that week and, if it has
     * records, the week before, then redraws the page. An empty or null label skips the query and
     * redraws with the lists as they are.
     */
    private void getDBData() {
        if (selectDate != null && !selectDate.equals("")) {
            // The old list object is emptied before the query below replaces the field with a new
            // result.
            if (stepEntityList != null) {
                stepEntityList.clear();
            }
            // Clearing matters because the previous week is only queried again when the current
            // week has records. Without this, a week with no data would keep the last comparison
            // list.
            if (lastStepEntityList != null) {
                lastStepEntityList.clear();
            }

            // The label is two dates joined by "-", each split by "/". Either three parts with a
            // year, or two parts without one.
            String[] startTimeString = selectDate.split("-");
            // For a label shaped "p/q/r-s/t/u", index 0 is "p/q/r" and index 1 is "s/t/u". The
            // label must contain a "-", or index 1 does not exist. Any pieces after the second are
            // ignored.
            String strStartTime = startTimeString[0];
            String strEndTime = startTimeString[1];
            // Each side is split on "/". The part count of the start side alone chooses the
            // three-part or two-part branch below.
            String[] strStartDay = strStartTime.split("/");
            String[] strEndDay = strEndTime.split("/");
            // Only the start date's part count is checked, so both ends must use the same shape.
            // For 1409 the parts keep their order. For 1410 the third part moves to the front. For
            // any other unit the order is reversed.
            if (strStartDay.length == 3) {
                // The date unit preference is read from PrefsUtil in each test. Its value only
                // decides the order in which the three parts are joined with "-" before the time
                // of day is added. Both ends use the same order, so the range stays consistent.
                if (PrefsUtil.getInstance(mContext).getIntDateUnit() == 1409) {
                    // With parts "p", "q" and "r", this gives "p-q-r 00:00:00".
                    weekStartDate = strStartDay[0] + "-" + strStartDay[1] + "-" + strStartDay[2] + " 00:00:00";
                    // Ending at 23:59:59 makes the whole last day part of the range.
                    weekEndDate = strEndDay[0] + "-" + strEndDay[1] + "-" + strEndDay[2] + " 23:59:59";
                } else if (PrefsUtil.getInstance(mContext).getIntDateUnit() == 1410) {
                    // With parts "p", "q" and "r", this unit gives "r-p-q 00:00:00", and the end
                    // date is rearranged the same way.
                    weekStartDate = strStartDay[2] + "-" + strStartDay[0] + "-" + strStartDay[1] + " 00:00:00";
                    weekEndDate = strEndDay[2] + "-" + strEndDay[0] + "-" + strEndDay[1] + " 23:59:59";
                } else {
                    // With parts "p", "q" and "r", this gives "r-q-p 00:00:00". The end side is
                    // read in the same shape as the start side.
                    weekStartDate = strStartDay[2] + "-" + strStartDay[1] + "-" + strStartDay[0] + " 00:00:00";
                    weekEndDate = strEndDay[2] + "-" + strEndDay[1] + "-" + strEndDay[0] + " 23:59:59";
                }
            } else {
                // Labels without a year take the current calendar year for both ends. Here 1409
                // and 1410 both read the parts in the same order.
                Calendar c = Calendar.getInstance();
                // The year is the device's current year at query time, taken from the default
                // Calendar.
                int year = c.get(Calendar.YEAR);
                if (PrefsUtil.getInstance(mContext).getIntDateUnit() == 1409) {
                    // With parts "q" and "r", this gives the year, then "q", then "r", joined by
                    // "-".
                    weekStartDate = year + "-" + strStartDay[0] + "-" + strStartDay[1] + " 00:00:00";
                    weekEndDate = year + "-" + strEndDay[0] + "-" + strEndDay[1] + " 23:59:59";
                } else if (PrefsUtil.getInstance(mContext).getIntDateUnit() == 1410) {
                    weekStartDate = year + "-" + strStartDay[0] + "-" + strStartDay[1] + " 00:00:00";
                    weekEndDate = year + "-" + strEndDay[0] + "-" + strEndDay[1] + " 23:59:59";
                } else {
                    // Here the two parts are swapped: "q" and "r" give the year, then "r", then
                    // "q".
                    weekStartDate = year + "-" + strStartDay[1] + "-" + strStartDay[0] + " 00:00:00";
                    weekEndDate = year + "-" + strEndDay[1] + "-" + strEndDay[0] + " 23:59:59";
                }
            }
            // getStepEntitiesByTime must return a list even when nothing matches, because size()
            // is called on the result at once and initViews iterates it.
            stepEntityList = StepDBUtil.getInstance(mContext).getStepEntitiesByTime(mRoleInfo.getId(), mRoleInfo.getAccount_id(), weekStartDate, weekEndDate);
            if (stepEntityList.size() != 0) {
                // The previous week is the same range shifted back 7 days. The time of day is
                // appended again to minusDay's result.
                String lastWeekStartDate = TimeUtil.minusDay(weekStartDate, 7) + " 00:00:00";

                // The end is shifted by the same 7 days, so both ranges have the same length and
                // cover the same weekdays.
                String lastWeekEndDate = TimeUtil.minusDay(weekEndDate, 7) + " 23:59:59";
                // The result replaces the field, and the list emptied above is dropped.
                lastStepEntityList = StepDBUtil.getInstance(mContext).getStepEntitiesByTime(mRoleInfo.getId(), mRoleInfo.getAccount_id(), lastWeekStartDate, lastWeekEndDate);
            }

        }
        // initViews runs whether or not the label could be used, so every call to this method ends
        // with a rebuilt page.
        initViews();

    }

    //无数据页提示
    private void refreshTipsView(WeekReportShareBinding sb) {
        // nextInt(6) + 1 gives 1 to 6, so each of the six tip strings is equally likely.
        int num = new Random().nextInt(6) + 1;
        String strMsg;
        // num is one above the resource suffix. 1 selects tips0 and 5 selects tips4, and 6 falls
        // through to the else and selects tips5.
        if (num == 1) {
            strMsg = getString(R.string.no_week_report_tips0);
        } else if (num == 2) {
            strMsg = getString(R.string.no_week_report_tips1);
        } else if (num == 3) {
            strMsg = getString(R.string.no_week_report_tips2);
        } else if (num == 4) {
            strMsg = getString(R.string.no_week_report_tips3);
        } else if (num == 5) {
            strMsg = getString(R.string.no_week_report_tips4);
        } else {
            strMsg = getString(R.string.no_week_report_tips5);
        }
        // Objects.equals is null-safe: a role with no sex set gets the man icon.
        boolean isWoman = Objects.equals(mRoleInfo.getSex(), "女");
        // With a share binding, the tip and icon go to the share copy only, and the on-screen
        // views are left as they were.
        if (sb != null) {
            sb.noDataTipsTv.setText(strMsg);
            sb.noDataIconIv.setImageResource(isWoman ? R.mipmap.weekly_nodata_woman_icon : R.mipmap.weekly_nodata_man_icon);
        } else {
            mBinding.noDataTipsTv.setText(strMsg);
            mBinding.noDataIconIv.setImageResource(isWoman ? R.mipmap.weekly_nodata_woman_icon : R.mipmap.weekly_nodata_man_icon);
        }
    }

    /**
     * Fills the totals card: steps, calories, the chicken-leg equivalent and an estimated
     * distance. It returns early on an empty list.
     */
    private void refreshStepView(WeekReportShareBinding sb) {
        // A null or empty list leaves the card's previous text unchanged.
        if (stepEntityList == null || stepEntityList.size() == 0) {
            return;
        }
        // The step sum is a long, and String.valueOf prints it below exactly as summed.
        long totalStep = 0;
        // "#0.00" prints exactly two decimals and at least one integer digit, so 0.5 is shown as
        // "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        float totalCal = 0;
        float totalKm = 0;
        // Steps and calories are summed over every record of the week, with no grouping by day.
        for (StepEntity stepEntity : stepEntityList) {
            totalStep = totalStep + stepEntity.getStep();
            totalCal = totalCal + stepEntity.getCalories();
        }
        //鸡腿数
        float eqFriedChickenLeg = totalCal / 244;
        //公里数
        if (mRoleInfo != null && mRoleInfo.getHeight() > 0) {
            float km;
            // The "女" branch uses 0.413 instead of 0.415. With height 160 and 10000 steps: 160 *
            // 10000 / 100 * 0.413 / 1000 = 6.608, shown as "≈ 6.61km".
            if (Objects.equals(mRoleInfo.getSex(), "女")) {
                // Worked example: height 170, 10000 steps, not "女": 170 * 10000 / 100 * 0.415 /
                // 1000 = 7.055, shown as "≈ 7.06km". Without a positive height the distance stays
                // 0 and shows "0.00km".
                km = (float) ((mRoleInfo.getHeight() * totalStep / 100 * 0.413) / 1000);
            } else {
                km = (float) ((mRoleInfo.getHeight() * totalStep / 100 * 0.415) / 1000);
            }
            // totalKm stays 0 when the role is null or its height is not positive.
            totalKm = km;
        }
        // The leg count is totalCal / 244. For example, 488 kcal shows as 2.00.
        if (sb != null) {
            // Steps print as a plain integer. Calories are cut to an int by the cast, so 120.9
            // kcal fills the format argument as 120.
            sb.stepLayout.stepsTv.setText(String.valueOf(totalStep));
            sb.stepLayout.caloriesValueTv.setText(getString(R.string.consumed_cal_and, (int) totalCal));
            sb.stepLayout.legValueTv.setText(getString(R.string.eq_fried_chicken_leg_and, decimalFormat.format(eqFriedChickenLeg)));
            sb.stepLayout.kmTv.setText("≈ " + decimalFormat.format(totalKm) + "km");
        } else {
            // The same four texts go to the on-screen card.
            mBinding.stepLayout.stepsTv.setText(String.valueOf(totalStep));
            mBinding.stepLayout.caloriesValueTv.setText(getString(R.string.consumed_cal_and, (int) totalCal));
            mBinding.stepLayout.legValueTv.setText(getString(R.string.eq_fried_chicken_leg_and, decimalFormat.format(eqFriedChickenLeg)));
            mBinding.stepLayout.kmTv.setText("≈ " + decimalFormat.format(totalKm) + "km");
        }
    }

    /**
     * Fills the summary card and the radar chart. Weekly targets are the daily targets times 7.
     */
    private void refreshSummaryView(WeekReportShareBinding sb) {


        // The sport target supplies every weekly target below, so getSportTarget must return a
        // bean.
        SportTargetBean sportTargetBean = WearableDataEngine.getInstance(mContext).getSportTarget();

        // For example, a daily step target of 8000 gives 56000 for the week.
        int weeklyStepTarget = sportTargetBean.getStep() * 7;
        // Calorie and duration targets scale the same way. A daily duration target of 30 gives
        // 210.
        int weeklyCalTarget = sportTargetBean.getConsume() * 7;
        int weeklyTimeTarget = sportTargetBean.getDuration() * 7;
        // The distance target is multiplied by 1000 to match the unit of the record distances. The
        // display divides those by 1000.
        float weeklyDistanceTarget = sportTargetBean.getDistance() * 7 * 1000;

        // The loop below sums steps as plain ints and calories as truncated ints, while distance
        // and duration keep their fractions.
        int totalStep = 0;
        float totalDistance = 0;
        int totalCal = 0;
        float totalTime = 0;
        // times counts records, not days. Twelve records spread over 4 dates give times 12, and
        // days 4 when records of one date are adjacent.
        int times = 0;
        int days = 0;
        String tempDate = null;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Each record counts as one "time". A day is counted whenever a record's date differs from
        // the previous record's date, so days equals the number of distinct days only when records
        // of the same date are next to each other in the list.
        for (StepEntity stepEntity : stepEntityList) {
            totalStep = totalStep + stepEntity.getStep();
            totalDistance = totalDistance + stepEntity.getDistance();
            // The cast drops the fraction after every record, not once at the end. 1.6 + 1.6
            // becomes 1 after the first record and 2 after the second, not 3.
            totalCal = (int) (totalCal + stepEntity.getCalories());
            totalTime = totalTime + stepEntity.getDuration();
            times++;
            String strTime[];
            // The timestamp is split on the space, and part 0 is the date.
            if (tempDate == null) {
                // Only part 0 is used. A timestamp with no space is taken whole as the date.
                strTime = stepEntity.getTimeStamp().split(" ");

                // The first record starts the first day.
                days++;
            } else {
                String str = stepEntity.getTimeStamp();
                strTime = str.split(" ");

                //不在里面
                if (!Objects.equals(tempDate, strTime[0])) {
                    days++;
                }
            }
            // tempDate is updated on every record, so each record is compared with the one just
            // before it.
            tempDate = strTime[0];
        }
        int lastWeekTotalStep = 0;
        float lastWeekTotalDistance = 0;
        int lastWeekTotalCal = 0;
        float lastWeekTotalTime = 0;
        int lastWeekTimes = 0;
        int lastWeekDays = 0;
        String lastTempDate = null;

        //上一周
        if (lastStepEntityList != null && lastStepEntityList.size() > 0) {

            // This is the same day count for the previous week. lastTempDate only changes when the
            // date changes, which gives the same result as above.
            for (StepEntity lastStepEntity : lastStepEntityList) {
                lastWeekTotalStep = lastWeekTotalStep + lastStepEntity.getStep();
                lastWeekTotalDistance = lastWeekTotalDistance + lastStepEntity.getDistance();
                // Calories are truncated per record here too, as for this week.
                lastWeekTotalCal = (int) (lastWeekTotalCal + lastStepEntity.getCalories());
                lastWeekTotalTime = lastWeekTotalTime + lastStepEntity.getDuration();
                lastWeekTimes++;

                if (lastTempDate == null) {
                    String[] str = lastStepEntity.getTimeStamp().split(" ");
                    // The first record of the previous week starts its first day.
                    lastTempDate = str[0];
                    lastWeekDays++;
                } else {
                    String[] str = lastStepEntity.getTimeStamp().split(" ");
                    //不在里面
                    if (!Objects.equals(lastTempDate, str[0])) {
                        lastWeekDays++;
                        lastTempDate = str[0];
                    }
                }
            }
        }

        // The share copy and the on-screen card get the same seven texts. Only the target binding
        // differs.
        if (sb != null) {
            // The title is the duration label followed by the minute unit in parentheses.
            sb.summaryLayout.timeTitleTv.setText(getString(R.string.total_duration) + "(" + getString(R.string.minute) + ")");
            sb.summaryLayout.stepsValueTv.setText(String.valueOf(totalStep));
            sb.summaryLayout.caloriesValueTv.setText(String.valueOf(totalCal));
            // Distances are divided by 1000 and shown with two decimals, so a total of 12340 shows
            // as "12.34".
            sb.summaryLayout.distanceValueTv.setText(decimalFormat.format(totalDistance / 1000));
            // Duration is truncated to a whole number, so 95.8 shows as "95".
            sb.summaryLayout.timeValueTv.setText(String.valueOf((int) totalTime));
            sb.summaryLayout.timesValueTv.setText(String.valueOf(times));
            sb.summaryLayout.daysValueTv.setText(String.valueOf(days));
        } else {
            mBinding.summaryLayout.timeTitleTv.setText(getString(R.string.total_duration) + "(" + getString(R.string.minute) + ")");
            mBinding.summaryLayout.stepsValueTv.setText(String.valueOf(totalStep));
            mBinding.summaryLayout.caloriesValueTv.setText(String.valueOf(totalCal));
            mBinding.summaryLayout.distanceValueTv.setText(decimalFormat.format(totalDistance / 1000));
            mBinding.summaryLayout.timeValueTv.setText(String.valueOf((int) totalTime));
            mBinding.summaryLayout.timesValueTv.setText(String.valueOf(times));
            mBinding.summaryLayout.daysValueTv.setText(String.valueOf(days));
        }

        // With no previous week, the six difference rows are hidden and the value texts get extra
        // bottom margin instead.
        if (lastStepEntityList == null || lastStepEntityList.size() == 0) {
            //如果当前有数据，上一周没有记录，不展示比较功能, 数量增加 ，向下移动 33pc
            hideOrShowSummaryDiffView(false, sb);
        } else {
            // The rows are made visible first and then filled below, on whichever binding is being
            // drawn.
            hideOrShowSummaryDiffView(true, sb);
            // Each difference is shown as a non-negative amount with an up or down arrow and
            // colour. An equal value shows the up arrow with 0.
            if (sb != null) {
                //显示比较功能
                if (totalStep - lastWeekTotalStep < 0) {
                    // Example: 50000 steps this week against 62000 last week takes this branch and
                    // shows the down arrow with 12000.
                    sb.summaryLayout.stepsDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    int stepsDiffValue = lastWeekTotalStep - totalStep;
                    sb.summaryLayout.stepsDiffTv.setText(String.valueOf(stepsDiffValue));
                    sb.summaryLayout.stepsDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    sb.summaryLayout.stepsDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    int stepsDiffValue = totalStep - lastWeekTotalStep;
                    sb.summaryLayout.stepsDiffTv.setText(String.valueOf(stepsDiffValue));
                    sb.summaryLayout.stepsDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                // Calories compare the truncated integer totals from the loops above, so the
                // difference is a whole number.
                if (totalCal - lastWeekTotalCal < 0) {
                    sb.summaryLayout.caloriesDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    int calDiffValue = lastWeekTotalCal - totalCal;
                    sb.summaryLayout.caloriesDiffTv.setText(String.valueOf(calDiffValue));
                    sb.summaryLayout.caloriesDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    sb.summaryLayout.caloriesDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    int calDiffValue = totalCal - lastWeekTotalCal;
                    sb.summaryLayout.caloriesDiffTv.setText(String.valueOf(calDiffValue));
                    sb.summaryLayout.caloriesDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                // Distances are compared in raw record units and divided by 1000 only for display.
                if (totalDistance - lastWeekTotalDistance < 0) {
                    sb.summaryLayout.distanceDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    float distance = lastWeekTotalDistance - totalDistance;
                    // Distances are divided by 1000 for display, matching the totals row.
                    sb.summaryLayout.distanceDiffTv.setText(decimalFormat.format(distance / 1000));
                    sb.summaryLayout.distanceDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    sb.summaryLayout.distanceDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    float distance = totalDistance - lastWeekTotalDistance;
                    sb.summaryLayout.distanceDiffTv.setText(decimalFormat.format(distance / 1000));
                    sb.summaryLayout.distanceDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                // The time difference is truncated after subtraction. 100.7 against 40.2 shows the
                // up arrow with "60".
                if (totalTime - lastWeekTotalTime < 0) {
                    sb.summaryLayout.timeDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    float time = lastWeekTotalTime - totalTime;
                    sb.summaryLayout.timeDiffTv.setText(String.valueOf((int) time));
                    sb.summaryLayout.timeDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    sb.summaryLayout.timeDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    float time = totalTime - lastWeekTotalTime;
                    sb.summaryLayout.timeDiffTv.setText(String.valueOf((int) time));
                    sb.summaryLayout.timeDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                // This compares record counts. 10 against 10 shows the up arrow with 0.
                if (times - lastWeekTimes < 0) {
                    sb.summaryLayout.timesDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    int timesDiffValue = lastWeekTimes - times;
                    sb.summaryLayout.timesDiffTv.setText(String.valueOf(timesDiffValue));
                    sb.summaryLayout.timesDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    sb.summaryLayout.timesDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    int timesDiffValue = times - lastWeekTimes;
                    sb.summaryLayout.timesDiffTv.setText(String.valueOf(timesDiffValue));
                    sb.summaryLayout.timesDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                // Both weeks' day counts use the same adjacent-date rule, so they compare like
                // with like only when both lists keep each date together.
                if (days - lastWeekDays < 0) {
                    sb.summaryLayout.daysDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    int daysDiffValue = lastWeekDays - days;
                    sb.summaryLayout.daysDiffTv.setText(String.valueOf(daysDiffValue));
                    sb.summaryLayout.daysDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    sb.summaryLayout.daysDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    int daysDiffValue = days - lastWeekDays;
                    sb.summaryLayout.daysDiffTv.setText(String.valueOf(daysDiffValue));
                    sb.summaryLayout.daysDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
            } else {
                //显示比较功能
                if (totalStep - lastWeekTotalStep < 0) {
                    // The same six comparisons are written to the on-screen card.
                    mBinding.summaryLayout.stepsDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    int stepsDiffValue = lastWeekTotalStep - totalStep;
                    mBinding.summaryLayout.stepsDiffTv.setText(String.valueOf(stepsDiffValue));
                    mBinding.summaryLayout.stepsDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    mBinding.summaryLayout.stepsDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    int stepsDiffValue = totalStep - lastWeekTotalStep;
                    mBinding.summaryLayout.stepsDiffTv.setText(String.valueOf(stepsDiffValue));
                    mBinding.summaryLayout.stepsDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                if (totalCal - lastWeekTotalCal < 0) {
                    mBinding.summaryLayout.caloriesDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    int calDiffValue = lastWeekTotalCal - totalCal;
                    mBinding.summaryLayout.caloriesDiffTv.setText(String.valueOf(calDiffValue));
                    mBinding.summaryLayout.caloriesDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    mBinding.summaryLayout.caloriesDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    int calDiffValue = totalCal - lastWeekTotalCal;
                    mBinding.summaryLayout.caloriesDiffTv.setText(String.valueOf(calDiffValue));
                    mBinding.summaryLayout.caloriesDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                if (totalDistance - lastWeekTotalDistance < 0) {
                    mBinding.summaryLayout.distanceDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    float distance = lastWeekTotalDistance - totalDistance;
                    mBinding.summaryLayout.distanceDiffTv.setText(decimalFormat.format(distance / 1000));
                    mBinding.summaryLayout.distanceDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    mBinding.summaryLayout.distanceDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    float distance = totalDistance - lastWeekTotalDistance;
                    mBinding.summaryLayout.distanceDiffTv.setText(decimalFormat.format(distance / 1000));
                    mBinding.summaryLayout.distanceDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                if (totalTime - lastWeekTotalTime < 0) {
                    mBinding.summaryLayout.timeDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    float time = lastWeekTotalTime - totalTime;
                    mBinding.summaryLayout.timeDiffTv.setText(String.valueOf((int) time));
                    mBinding.summaryLayout.timeDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    mBinding.summaryLayout.timeDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    float time = totalTime - lastWeekTotalTime;
                    mBinding.summaryLayout.timeDiffTv.setText(String.valueOf((int) time));
                    mBinding.summaryLayout.timeDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                if (times - lastWeekTimes < 0) {
                    mBinding.summaryLayout.timesDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    int timesDiffValue = lastWeekTimes - times;
                    mBinding.summaryLayout.timesDiffTv.setText(String.valueOf(timesDiffValue));
                    mBinding.summaryLayout.timesDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    mBinding.summaryLayout.timesDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    int timesDiffValue = times - lastWeekTimes;
                    mBinding.summaryLayout.timesDiffTv.setText(String.valueOf(timesDiffValue));
                    mBinding.summaryLayout.timesDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
                if (days - lastWeekDays < 0) {
                    mBinding.summaryLayout.daysDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    int daysDiffValue = lastWeekDays - days;
                    mBinding.summaryLayout.daysDiffTv.setText(String.valueOf(daysDiffValue));
                    mBinding.summaryLayout.daysDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                } else {
                    mBinding.summaryLayout.daysDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    int daysDiffValue = days - lastWeekDays;
                    mBinding.summaryLayout.daysDiffTv.setText(String.valueOf(daysDiffValue));
                    mBinding.summaryLayout.daysDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                }
            }
        }


        //雷达图
        // 当前周
        //步数,时长,天数,次数,距离,卡路里
        float weeklyStepRadio = (float) totalStep / weeklyStepTarget > 1 ? 1 : (float) totalStep / weeklyStepTarget;
        // Each ratio is the weekly total over its weekly target, capped at 1. For example, 28000
        // steps against a target of 56000 gives 0.5.
        float weeklyTimeRadio = totalTime / weeklyTimeTarget > 1 ? 1 : totalTime / weeklyTimeTarget;
        float weeklyDayRadio = days / 7 > 1 ? 1 : (float) days / 7;
        // A fixed 56 scales the times axis. 28 records give 0.5, and 60 records are capped at 1.
        float weeklyTimeTimesRadio = (float) times / 56 > 1 ? 1 : (float) times / 56;
        // Both distance values are in raw record units, because the target was scaled by 1000
        // above.
        float weeklyDistanceRadio = totalDistance / weeklyDistanceTarget > 1 ? 1 : totalDistance / weeklyDistanceTarget;
        float weeklyCalRadio = (float) totalCal / weeklyCalTarget > 1 ? 1 : (float) totalCal / weeklyCalTarget;

        // The order must match the radar axes listed above. Days are divided by 7 and times by a
        // fixed 56, not by the sport target. For example, 4 active days give 4 / 7 ≈ 0.57.
        float[] dataValue = new float[]{weeklyStepRadio, weeklyTimeRadio, weeklyDayRadio, weeklyTimeTimesRadio, weeklyDistanceRadio, weeklyCalRadio};

        // Without a previous week, the radar draws one series. Otherwise it draws this week and
        // last week together.
        if (lastStepEntityList == null || lastStepEntityList.size() == 0) {
            if (sb != null) {
                sb.summaryLayout.radarView.setDataValues(dataValue);
            } else {
                // One series is drawn on the on-screen radar.
                mBinding.summaryLayout.radarView.setDataValues(dataValue);
            }
        } else {
            // 上一周
            float lastWeekStepRadio = (float) lastWeekTotalStep / weeklyStepTarget > 1 ? 1 : (float) lastWeekTotalStep / weeklyStepTarget;
            // Last week's ratios use this week's targets, so both series share one scale.
            float lastWeekTimeRadio = lastWeekTotalTime / weeklyTimeTarget > 1 ? 1 : lastWeekTotalTime / weeklyTimeTarget;
            float lastWeekDayRadio = lastWeekDays / 7 > 1 ? 1 : (float) lastWeekDays / 7;
            float lastWeekTimeTimesRadio = (float) lastWeekTimes / 56 > 1 ? 1 : (float) lastWeekTimes / 56;
            float lastWeekDistanceRadio = lastWeekTotalDistance / weeklyDistanceTarget > 1 ? 1 : lastWeekTotalDistance / weeklyDistanceTarget;
            float lastWeekCalRadio = (float) lastWeekTotalCal / weeklyCalTarget > 1 ? 1 : (float) lastWeekTotalCal / weeklyCalTarget;

            // This array uses the same axis order as dataValue, so each last-week value lands on
            // the same axis as this week's.
            float[] lastDataValue = new float[]{lastWeekStepRadio, lastWeekTimeRadio, lastWeekDayRadio, lastWeekTimeTimesRadio, lastWeekDistanceRadio, lastWeekCalRadio};
            if (sb != null) {
                // This week's values are passed first and last week's second.
                sb.summaryLayout.radarView.setDataValues(dataValue, lastDataValue);
            } else {
                mBinding.summaryLayout.radarView.setDataValues(dataValue, lastDataValue);
            }
        }
    }

    /**
     * Shows or hides the six difference rows. When hidden, the value texts get extra bottom margin
     * so the card keeps its height.
     */
    private void hideOrShowSummaryDiffView(boolean isShow, WeekReportShareBinding sb) {
        // The six params objects come from whichever binding is being filled, and each is changed
        // in place and then set back on its view.
        LinearLayout.LayoutParams stepsParams;
        LinearLayout.LayoutParams caloriesParams;
        LinearLayout.LayoutParams distanceParams;
        LinearLayout.LayoutParams timeParams;
        LinearLayout.LayoutParams timesParams;
        LinearLayout.LayoutParams daysParams;
        if (sb != null) {
            // The casts require each value text's layout params to be LinearLayout params.
            stepsParams = (LinearLayout.LayoutParams) sb.summaryLayout.stepsValueTv.getLayoutParams();
            caloriesParams = (LinearLayout.LayoutParams) sb.summaryLayout.caloriesValueTv.getLayoutParams();
            distanceParams = (LinearLayout.LayoutParams) sb.summaryLayout.distanceValueTv.getLayoutParams();
            timeParams = (LinearLayout.LayoutParams) sb.summaryLayout.timeValueTv.getLayoutParams();
            timesParams = (LinearLayout.LayoutParams) sb.summaryLayout.timesValueTv.getLayoutParams();
            daysParams = (LinearLayout.LayoutParams) sb.summaryLayout.daysValueTv.getLayoutParams();
            if (isShow) {
                sb.summaryLayout.stepsDiffLl.setVisibility(View.VISIBLE);
                sb.summaryLayout.caloriesDiffLl.setVisibility(View.VISIBLE);
                sb.summaryLayout.distanceDiffLl.setVisibility(View.VISIBLE);
                sb.summaryLayout.timeDiffLl.setVisibility(View.VISIBLE);
                sb.summaryLayout.timesDiffLl.setVisibility(View.VISIBLE);
                sb.summaryLayout.daysDiffLl.setVisibility(View.VISIBLE);

                // When shown, each value gets a 13dp top margin and no bottom margin, because the
                // difference row below takes that space.
                stepsParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                // Setting the params back makes the view use the new margins on its next layout.
                sb.summaryLayout.stepsValueTv.setLayoutParams(stepsParams);

                caloriesParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                sb.summaryLayout.caloriesValueTv.setLayoutParams(caloriesParams);

                distanceParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                sb.summaryLayout.distanceValueTv.setLayoutParams(distanceParams);

                timeParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                sb.summaryLayout.timeValueTv.setLayoutParams(timeParams);

                timesParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                sb.summaryLayout.timesValueTv.setLayoutParams(timesParams);

                daysParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                sb.summaryLayout.daysValueTv.setLayoutParams(daysParams);
            } else {
                // Hidden rows are GONE and take no space, and the margins below make up for them.
                sb.summaryLayout.stepsDiffLl.setVisibility(View.GONE);
                sb.summaryLayout.caloriesDiffLl.setVisibility(View.GONE);
                sb.summaryLayout.distanceDiffLl.setVisibility(View.GONE);
                sb.summaryLayout.timeDiffLl.setVisibility(View.GONE);
                sb.summaryLayout.timesDiffLl.setVisibility(View.GONE);
                sb.summaryLayout.daysDiffLl.setVisibility(View.GONE);

                // A 33dp bottom margin takes up the space of the hidden difference row beneath
                // each value.
                stepsParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                sb.summaryLayout.stepsValueTv.setLayoutParams(stepsParams);

                caloriesParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                sb.summaryLayout.caloriesValueTv.setLayoutParams(caloriesParams);

                distanceParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                sb.summaryLayout.distanceValueTv.setLayoutParams(distanceParams);

                timeParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                sb.summaryLayout.timeValueTv.setLayoutParams(timeParams);

                timesParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                sb.summaryLayout.timesValueTv.setLayoutParams(timesParams);

                // The days value keeps a 13dp bottom margin here, unlike the other five.
                daysParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 13));
                sb.summaryLayout.daysValueTv.setLayoutParams(daysParams);
            }
        } else {
            // The on-screen card gets the same visibility and margins as the share copy.
            stepsParams = (LinearLayout.LayoutParams) mBinding.summaryLayout.stepsValueTv.getLayoutParams();
            caloriesParams = (LinearLayout.LayoutParams) mBinding.summaryLayout.caloriesValueTv.getLayoutParams();
            distanceParams = (LinearLayout.LayoutParams) mBinding.summaryLayout.distanceValueTv.getLayoutParams();
            timeParams = (LinearLayout.LayoutParams) mBinding.summaryLayout.timeValueTv.getLayoutParams();
            timesParams = (LinearLayout.LayoutParams) mBinding.summaryLayout.timesValueTv.getLayoutParams();
            daysParams = (LinearLayout.LayoutParams) mBinding.summaryLayout.daysValueTv.getLayoutParams();
            if (isShow) {
                mBinding.summaryLayout.stepsDiffLl.setVisibility(View.VISIBLE);
                mBinding.summaryLayout.caloriesDiffLl.setVisibility(View.VISIBLE);
                mBinding.summaryLayout.distanceDiffLl.setVisibility(View.VISIBLE);
                mBinding.summaryLayout.timeDiffLl.setVisibility(View.VISIBLE);
                mBinding.summaryLayout.timesDiffLl.setVisibility(View.VISIBLE);
                mBinding.summaryLayout.daysDiffLl.setVisibility(View.VISIBLE);

                // This uses the same 13dp top and zero bottom margin as the share copy.
                stepsParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                mBinding.summaryLayout.stepsValueTv.setLayoutParams(stepsParams);

                caloriesParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                mBinding.summaryLayout.caloriesValueTv.setLayoutParams(caloriesParams);

                distanceParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                mBinding.summaryLayout.distanceValueTv.setLayoutParams(distanceParams);

                timeParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                mBinding.summaryLayout.timeValueTv.setLayoutParams(timeParams);

                timesParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                mBinding.summaryLayout.timesValueTv.setLayoutParams(timesParams);

                daysParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, 0);
                mBinding.summaryLayout.daysValueTv.setLayoutParams(daysParams);
            } else {
                // Hiding on screen mirrors the share branch, including the 13dp bottom margin on
                // the days value.
                mBinding.summaryLayout.stepsDiffLl.setVisibility(View.GONE);
                mBinding.summaryLayout.caloriesDiffLl.setVisibility(View.GONE);
                mBinding.summaryLayout.distanceDiffLl.setVisibility(View.GONE);
                mBinding.summaryLayout.timeDiffLl.setVisibility(View.GONE);
                mBinding.summaryLayout.timesDiffLl.setVisibility(View.GONE);
                mBinding.summaryLayout.daysDiffLl.setVisibility(View.GONE);

                stepsParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                mBinding.summaryLayout.stepsValueTv.setLayoutParams(stepsParams);

                caloriesParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                mBinding.summaryLayout.caloriesValueTv.setLayoutParams(caloriesParams);

                distanceParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                mBinding.summaryLayout.distanceValueTv.setLayoutParams(distanceParams);

                timeParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                mBinding.summaryLayout.timeValueTv.setLayoutParams(timeParams);

                timesParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 33));
                mBinding.summaryLayout.timesValueTv.setLayoutParams(timesParams);

                daysParams.setMargins(0, ViewUtil.dip2px(mContext, 13), 0, ViewUtil.dip2px(mContext, 13));
                mBinding.summaryLayout.daysValueTv.setLayoutParams(daysParams);
            }
        }
    }

    /**
     * Fills the daily-average card. Averages are taken over days with steps, not over seven days.
     */
    private void refreshSportView(WeekReportShareBinding sb) {
        // Seven per-slot step sums, indexed by getWeekGapFirstDay. They are used only to count the
        // active days below.
        float[] totalStep = new float[]{0, 0, 0, 0, 0, 0, 0};

        float[] lastTotalStep = new float[]{0, 0, 0, 0, 0, 0, 0};
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Weekly totals. Unlike the summary card, calories keep their fractions here.
        float stepTotalValue = 0;
        float distanceTotal = 0;
        float calTotal = 0;
        float timeTotal = 0;
        for (StepEntity stepEntity : stepEntityList) {
            stepTotalValue = stepTotalValue + stepEntity.getStep();
            distanceTotal = distanceTotal + stepEntity.getDistance();
            calTotal = calTotal + stepEntity.getCalories();
            timeTotal = timeTotal + stepEntity.getDuration();
            String[] strTime = stepEntity.getTimeStamp().split(" ");
            // getWeekGapFirstDay must return 0 to 6, since it indexes the seven daily slots.
            // Records of one day add into the same slot.
            int week = TimeUtil.getWeekGapFirstDay(strTime[0]);
            // Steps of records in the same slot add up, so records of 3000 and 2000 on one date
            // make that slot 5000.
            totalStep[week] = totalStep[week] + stepEntity.getStep();
        }
        float lastWeekStepTotalValue = 0;
        float lastWeekDistanceTotal = 0;
        float lastWeekCalTotal = 0;
        float lastWeekTimeTotal = 0;
        // Without a previous week, its slots and totals stay 0.
        if (lastStepEntityList != null && lastStepEntityList.size() > 0) {

            for (StepEntity stepEntity : lastStepEntityList) {
                lastWeekStepTotalValue = lastWeekStepTotalValue + stepEntity.getStep();
                lastWeekDistanceTotal = lastWeekDistanceTotal + stepEntity.getDistance();
                lastWeekCalTotal = lastWeekCalTotal + stepEntity.getCalories();
                lastWeekTimeTotal = lastWeekTimeTotal + stepEntity.getDuration();
                String[] strTime = stepEntity.getTimeStamp().split(" ");
                int week = TimeUtil.getWeekGapFirstDay(strTime[0]);
                lastTotalStep[week] = lastTotalStep[week] + stepEntity.getStep();
            }
        }


        //有运动记录的天数
        int sportDay = 0;
        int lastWeekSportDay = 0;
        // A day counts as active only if its summed steps are above 0. Records with calories or
        // time but no steps do not count.
        for (float v : totalStep) {
            // A slot counts once, however many records it holds.
            if (v > 0) {
                sportDay++;
            }
        }
        for (float v : lastTotalStep) {
            if (v > 0) {
                lastWeekSportDay++;
            }
        }
        // The floor of 1 keeps the averages below from dividing by zero. A week whose records all
        // have 0 steps therefore averages over a single day.
        if (sportDay == 0) {
            sportDay = sportDay + 1;
        }
        if (lastWeekSportDay == 0) {
            lastWeekSportDay = lastWeekSportDay + 1;
        }

        // The three titles get their unit in parentheses. The values below are divided by the
        // active-day count.
        if (sb != null) {
            sb.sportLayout.caloriesTitleTv.setText(getString(R.string.day_avg_cal) + "(" + getString(R.string.andkey_sportKilocalorie) + ")");
            sb.sportLayout.timeTitleTv.setText(getString(R.string.day_avg_time) + "(" + getString(R.string.minute) + ")");
            sb.sportLayout.distanceTitleTv.setText(getString(R.string.avg_daily_distance) + "(km" + ")");
            // Example: 35000 steps over 4 active days gives 8750, truncated to an int.
            sb.sportLayout.stepTv.setText(String.valueOf((int) (stepTotalValue / sportDay)));
            // Calories and duration keep two decimals, so 1000 kcal over 3 days shows "333.33".
            sb.sportLayout.caloriesTv.setText(decimalFormat.format(calTotal / sportDay));
            sb.sportLayout.timeTv.setText(decimalFormat.format(timeTotal / sportDay));//time
            // Distance is averaged and then divided by 1000, so 20000 over 4 days shows "5.00".
            sb.sportLayout.distanceTv.setText(decimalFormat.format(distanceTotal / sportDay / 1000));
        } else {
            mBinding.sportLayout.caloriesTitleTv.setText(getString(R.string.day_avg_cal) + "(" + getString(R.string.andkey_sportKilocalorie) + ")");
            mBinding.sportLayout.timeTitleTv.setText(getString(R.string.day_avg_time) + "(" + getString(R.string.minute) + ")");
            mBinding.sportLayout.distanceTitleTv.setText(getString(R.string.avg_daily_distance) + "(km" + ")");
            mBinding.sportLayout.stepTv.setText(String.valueOf((int) (stepTotalValue / sportDay)));
            mBinding.sportLayout.caloriesTv.setText(decimalFormat.format(calTotal / sportDay));
            mBinding.sportLayout.timeTv.setText(decimalFormat.format(timeTotal / sportDay));//time
            mBinding.sportLayout.distanceTv.setText(decimalFormat.format(distanceTotal / sportDay / 1000));
        }

        // Without a previous week, the four difference rows are hidden and no difference is
        // computed.
        if (lastStepEntityList == null || lastStepEntityList.size() == 0) {
            //隐藏比较
            hideOrShowSportDiffView(false, sb);
        } else {
            //显示比较功能
            hideOrShowSportDiffView(true, sb);
            // The differences compare the average per active day of each week, not the weekly
            // totals.
            if (sb != null) {
                // Example: 8750 per day this week against 8000 last week gives 750 and the up
                // arrow. Exactly 0 also takes the up branch.
                float diffStep = (stepTotalValue / sportDay) - (lastWeekStepTotalValue / lastWeekSportDay);
                if (diffStep >= 0) {
                    sb.sportLayout.stepDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    // The step difference is truncated to an int, so 750.6 shows "750".
                    sb.sportLayout.stepDiffTv.setText(String.valueOf((int) diffStep));
                    sb.sportLayout.stepDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                } else {
                    // The reversed subtraction prints the size of the drop, so 7500 against 8000
                    // shows 500 with the down arrow.
                    sb.sportLayout.stepDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    // - diffStep
                    sb.sportLayout.stepDiffTv.setText(String.valueOf((int) ((lastWeekStepTotalValue / lastWeekSportDay) - (stepTotalValue / sportDay))));
                    sb.sportLayout.stepDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                }

                // The calorie difference keeps two decimals, like the averages above.
                float diffCal = (calTotal / sportDay) - (lastWeekCalTotal / lastWeekSportDay);
                if (diffCal >= 0) {
                    sb.sportLayout.caloriesDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    sb.sportLayout.caloriesDiffTv.setText(decimalFormat.format(diffCal));
                    sb.sportLayout.caloriesDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                } else {
                    sb.sportLayout.caloriesDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    // - diffCal
                    sb.sportLayout.caloriesDiffTv.setText(decimalFormat.format((lastWeekCalTotal / lastWeekSportDay) - (calTotal / sportDay)));
                    sb.sportLayout.caloriesDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                }

                // diffKm is still in raw record units and is scaled only when shown.
                float diffKm = (distanceTotal / sportDay) - (lastWeekDistanceTotal / lastWeekSportDay);
                if (diffKm >= 0) {
                    sb.sportLayout.distanceDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    // The distance difference is divided by 1000 to match the average shown above
                    // it.
                    sb.sportLayout.distanceDiffTv.setText(decimalFormat.format(diffKm / 1000));
                    sb.sportLayout.distanceDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                } else {
                    sb.sportLayout.distanceDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    // - diffKm
                    sb.sportLayout.distanceDiffTv.setText(decimalFormat.format(((lastWeekDistanceTotal / lastWeekSportDay) - (distanceTotal / sportDay)) / 1000));
                    sb.sportLayout.distanceDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                }

                // The duration difference uses two decimals and the same sign rule as the others.
                float diffTime = (timeTotal / sportDay) - (lastWeekTimeTotal / lastWeekSportDay);
                if (diffTime >= 0) {
                    sb.sportLayout.timeDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    sb.sportLayout.timeDiffTv.setText(decimalFormat.format(diffTime));
                    sb.sportLayout.timeDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                } else {
                    sb.sportLayout.timeDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    // - diffTime
                    sb.sportLayout.timeDiffTv.setText(decimalFormat.format((lastWeekTimeTotal / lastWeekSportDay) - (timeTotal / sportDay)));
                    sb.sportLayout.timeDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                }
            } else {
                // The same four comparisons are written to the on-screen card.
                float diffStep = (stepTotalValue / sportDay) - (lastWeekStepTotalValue / lastWeekSportDay);
                if (diffStep >= 0) {
                    mBinding.sportLayout.stepDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    mBinding.sportLayout.stepDiffTv.setText(String.valueOf((int) diffStep));
                    mBinding.sportLayout.stepDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                } else {
                    mBinding.sportLayout.stepDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    // - diffStep
                    mBinding.sportLayout.stepDiffTv.setText(String.valueOf((int) ((lastWeekStepTotalValue / lastWeekSportDay) - (stepTotalValue / sportDay))));
                    mBinding.sportLayout.stepDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                }

                float diffCal = (calTotal / sportDay) - (lastWeekCalTotal / lastWeekSportDay);
                if (diffCal >= 0) {
                    mBinding.sportLayout.caloriesDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    mBinding.sportLayout.caloriesDiffTv.setText(decimalFormat.format(diffCal));
                    mBinding.sportLayout.caloriesDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                } else {
                    mBinding.sportLayout.caloriesDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    // - diffCal
                    mBinding.sportLayout.caloriesDiffTv.setText(decimalFormat.format((lastWeekCalTotal / lastWeekSportDay) - (calTotal / sportDay)));
                    mBinding.sportLayout.caloriesDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                }

                float diffKm = (distanceTotal / sportDay) - (lastWeekDistanceTotal / lastWeekSportDay);
                if (diffKm >= 0) {
                    mBinding.sportLayout.distanceDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    // As in the share branch, the difference is divided by 1000 for display.
                    mBinding.sportLayout.distanceDiffTv.setText(decimalFormat.format(diffKm / 1000));
                    mBinding.sportLayout.distanceDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                } else {
                    mBinding.sportLayout.distanceDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    // - diffKm
                    mBinding.sportLayout.distanceDiffTv.setText(decimalFormat.format(((lastWeekDistanceTotal / lastWeekSportDay) - (distanceTotal / sportDay)) / 1000));
                    mBinding.sportLayout.distanceDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));
                }

                float diffTime = (timeTotal / sportDay) - (lastWeekTimeTotal / lastWeekSportDay);
                if (diffTime >= 0) {
                    mBinding.sportLayout.timeDiffIv.setImageResource(R.mipmap.weekly_report_up);
                    mBinding.sportLayout.timeDiffTv.setText(decimalFormat.format(diffTime));
                    mBinding.sportLayout.timeDiffTv.setTextColor(getResources().getColor(R.color.week_report_up));
                } else {
                    mBinding.sportLayout.timeDiffIv.setImageResource(R.mipmap.weekly_report_down);
                    // - diffTime
                    mBinding.sportLayout.timeDiffTv.setText(decimalFormat.format((lastWeekTimeTotal / lastWeekSportDay) - (timeTotal / sportDay)));
                    mBinding.sportLayout.timeDiffTv.setTextColor(getResources().getColor(R.color.week_report_down));

                }
            }

        }

    }

    /**
     * Toggles the four difference rows of the daily-average card on the share copy when sb is
     * non-null, or on screen otherwise. Unlike the summary card, no margins change here, so hidden
     * rows simply collapse.
     */
    private void hideOrShowSportDiffView(boolean isShow, WeekReportShareBinding sb) {
        if (sb != null) {
            if (isShow) {
                sb.sportLayout.stepDiffLl.setVisibility(View.VISIBLE);
                sb.sportLayout.caloriesDiffLl.setVisibility(View.VISIBLE);
                sb.sportLayout.timeDiffLl.setVisibility(View.VISIBLE);
                sb.sportLayout.distanceDiffLl.setVisibility(View.VISIBLE);
            } else {
                sb.sportLayout.stepDiffLl.setVisibility(View.GONE);
                sb.sportLayout.caloriesDiffLl.setVisibility(View.GONE);
                sb.sportLayout.timeDiffLl.setVisibility(View.GONE);
                sb.sportLayout.distanceDiffLl.setVisibility(View.GONE);
            }
        } else {
            if (isShow) {
                mBinding.sportLayout.stepDiffLl.setVisibility(View.VISIBLE);
                mBinding.sportLayout.caloriesDiffLl.setVisibility(View.VISIBLE);
                mBinding.sportLayout.timeDiffLl.setVisibility(View.VISIBLE);
                mBinding.sportLayout.distanceDiffLl.setVisibility(View.VISIBLE);
            } else {
                mBinding.sportLayout.stepDiffLl.setVisibility(View.GONE);
                mBinding.sportLayout.caloriesDiffLl.setVisibility(View.GONE);
                mBinding.sportLayout.timeDiffLl.setVisibility(View.GONE);
                mBinding.sportLayout.distanceDiffLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts the days whose summed value reaches each daily target, for this week and last week.
     * The third target is distance or duration, depending on the target type.
     */
    private void refreshTargetView(WeekReportShareBinding sb) {
        // Daily targets, compared with each single day's sums rather than with weekly totals.
        SportTargetBean sportTargetBean = WearableDataEngine.getInstance(mContext).getSportTarget();
        int aimStep = sportTargetBean.getStep();
        int aimCal = sportTargetBean.getConsume();
        int aimTime = sportTargetBean.getDuration();
        // The distance target is multiplied by 1000 to compare with the record distances, as in
        // the summary.
        float aimDistance = sportTargetBean.getDistance() * 1000;

        // Four pairs of seven-slot arrays, with one slot per day for this week and for last week.
        float[] totalStep = new float[]{0, 0, 0, 0, 0, 0, 0};
        float[] lastTotalStep = new float[]{0, 0, 0, 0, 0, 0, 0};

        float[] totalCal = new float[]{0, 0, 0, 0, 0, 0, 0};
        float[] lastTotalCal = new float[]{0, 0, 0, 0, 0, 0, 0};

        float[] totalTime = new float[]{0, 0, 0, 0, 0, 0, 0};
        float[] lastTotalTime = new float[]{0, 0, 0, 0, 0, 0, 0};

        float[] totalDistance = new float[]{0, 0, 0, 0, 0, 0, 0};
        float[] lastTotalDistance = new float[]{0, 0, 0, 0, 0, 0, 0};

        // Each record adds into its day's slot in all four arrays at once.
        for (StepEntity stepEntity : stepEntityList) {
            String[] strTime = stepEntity.getTimeStamp().split(" ");
            int week = TimeUtil.getWeekGapFirstDay(strTime[0]);
            totalStep[week] = totalStep[week] + stepEntity.getStep();
            totalCal[week] = totalCal[week] + stepEntity.getCalories();
            totalDistance[week] = totalDistance[week] + stepEntity.getDistance();
            totalTime[week] = totalTime[week] + stepEntity.getDuration();

        }
        // An empty previous week leaves its slots at 0, so its counts below include only targets
        // of 0 or less.
        if (lastStepEntityList != null && lastStepEntityList.size() > 0) {
            for (StepEntity stepEntity : lastStepEntityList) {
                String[] strTime = stepEntity.getTimeStamp().split(" ");
                int week = TimeUtil.getWeekGapFirstDay(strTime[0]);
                lastTotalStep[week] = lastTotalStep[week] + stepEntity.getStep();
                lastTotalCal[week] = lastTotalCal[week] + stepEntity.getCalories();
                lastTotalDistance[week] = lastTotalDistance[week] + stepEntity.getDistance();
                lastTotalTime[week] = lastTotalTime[week] + stepEntity.getDuration();

            }
        }

        int stepDays = 0;
        int calDays = 0;
        int timeDays = 0;
        int distanceDays = 0;

        int lastStepDays = 0;
        int lastCalDays = 0;
        int lastTimeDays = 0;
        int lastDistanceDays = 0;
        // A day reaches a target when its sum is at least the target. With a target of 0, every
        // day counts, including days with no records.
        for (int i = 0; i < 7; i++) {
            // Example: with a step target of 8000, slot sums of 8000 and 7999 count one day, not
            // two.
            if (totalStep[i] >= aimStep) {
                stepDays++;
            }
            if (totalCal[i] >= aimCal) {
                calDays++;
            }
            if (totalTime[i] >= aimTime) {
                timeDays++;
            }
            if (totalDistance[i] >= aimDistance) {
                distanceDays++;
            }
            if (lastTotalStep[i] >= aimStep) {
                lastStepDays++;
            }
            if (lastTotalCal[i] >= aimCal) {
                lastCalDays++;
            }
            if (lastTotalTime[i] >= aimTime) {
                lastTimeDays++;
            }
            if (lastTotalDistance[i] >= aimDistance) {
                lastDistanceDays++;
            }
        }
        // Each score combines three of the four counts, and the target type decides which third
        // one is used.
        int sum = 0;
        int lastSum = 0;
        // The score is step days plus calorie days plus distance days or duration days. For
        // example, 3 + 2 + 4 = 9 this week against 7 last week shows "more" with 2.
        if (sportTargetBean.getTargetType().equals(TargetType.DISTANCE)) {
            // A distance target type adds distance days. Any other type adds duration days.
            sum = sum + distanceDays;
            lastSum = lastSum + lastDistanceDays;

        } else {
            sum = sum + timeDays;
            lastSum = lastSum + lastTimeDays;

        }
        sum = sum + stepDays + calDays;
        lastSum = lastSum + lastStepDays + lastCalDays;

        // The difference is always positive. The comparison below picks the more, less or same
        // text.
        int distance = Math.abs(sum - lastSum);
        // Texts and bars go to the share copy here and to the screen in the else branch, with the
        // same values.
        if (sb != null) {
            // Each title is the target name, the shared standard_3 text, a colon, and that day
            // count followed by the times text.
            sb.targetLayout.stepTitleTv.setText(getString(R.string.step) + getString(R.string.standard_3) + ": " + stepDays + getString(R.string.times));
            sb.targetLayout.caloriesTitleTv.setText(getString(R.string.consumption) + getString(R.string.standard_3) + ": " + calDays + getString(R.string.times));
            if (sportTargetBean.getTargetType().equals(TargetType.DISTANCE)) {
                sb.targetLayout.distanceTitleTv.setText(getString(R.string.distance) + getString(R.string.standard_3) + ": " + distanceDays + getString(R.string.times));
            } else {
                sb.targetLayout.distanceTitleTv.setText(getString(R.string.duration) + getString(R.string.standard_3) + ": " + timeDays + getString(R.string.times));
            }

            // The headline shows this week's score only. Last week's score appears only through
            // the comparison text below.
            sb.targetLayout.thisWeekTargetTv.setText(getString(R.string.this_week_goal_done) + sum + getString(R.string.times));
            // More and less pass the absolute difference as the format argument. Equal scores use
            // a text with no number.
            if (sum > lastSum) {
                sb.targetLayout.lastWeekTargetTv.setText(getString(R.string.more_than_last_week_and, distance));
            } else if (sum < lastSum) {
                sb.targetLayout.lastWeekTargetTv.setText(getString(R.string.less_than_last_week_and, distance));
            } else {
                sb.targetLayout.lastWeekTargetTv.setText(getString(R.string.same_last_week));
            }
            // Each bar is that day's sum divided by the daily target, so 1 means the target was
            // just reached. Values are not capped.
            sb.targetLayout.stepView.setProgress(new float[]{totalStep[0] / aimStep, totalStep[1] / aimStep, totalStep[2] / aimStep, totalStep[3] / aimStep, totalStep[4] / aimStep, totalStep[5] / aimStep, totalStep[6] / aimStep}, "green");
            // Calorie bars work the same way, so 300 kcal against a target of 200 gives 1.5.
            sb.targetLayout.caloriesView.setProgress(new float[]{totalCal[0] / aimCal, totalCal[1] / aimCal, totalCal[2] / aimCal, totalCal[3] / aimCal, totalCal[4] / aimCal, totalCal[5] / aimCal, totalCal[6] / aimCal}, "red");
            if (sportTargetBean.getTargetType().equals(TargetType.DISTANCE)) {
                // Distance bars compare raw record units with the target scaled by 1000, so 4000
                // against a target of 2 gives 4000 / 2000 = 2.
                sb.targetLayout.distanceView.setProgress(new float[]{totalDistance[0] / aimDistance, totalDistance[1] / aimDistance, totalDistance[2] / aimDistance, totalDistance[3] / aimDistance, totalDistance[4] / aimDistance, totalDistance[5] / aimDistance, totalDistance[6] / aimDistance}, "blue");
            } else {
                // With any other target type, the third bar shows duration over the daily duration
                // target, still drawn in distanceView.
                sb.targetLayout.distanceView.setProgress(new float[]{totalTime[0] / aimTime, totalTime[1] / aimTime, totalTime[2] / aimTime, totalTime[3] / aimTime, totalTime[4] / aimTime, totalTime[5] / aimTime, totalTime[6] / aimTime}, "blue");
            }

        } else {
            // The same texts, comparison and bars go to the on-screen card.
            mBinding.targetLayout.stepTitleTv.setText(getString(R.string.step) + getString(R.string.standard_3) + ": " + stepDays + getString(R.string.times));
            mBinding.targetLayout.caloriesTitleTv.setText(getString(R.string.consumption) + getString(R.string.standard_3) + ": " + calDays + getString(R.string.times));
            if (sportTargetBean.getTargetType().equals(TargetType.DISTANCE)) {
                mBinding.targetLayout.distanceTitleTv.setText(getString(R.string.distance) + getString(R.string.standard_3) + ": " + distanceDays + getString(R.string.times));
            } else {
                mBinding.targetLayout.distanceTitleTv.setText(getString(R.string.duration) + getString(R.string.standard_3) + ": " + timeDays + getString(R.string.times));
            }

            mBinding.targetLayout.thisWeekTargetTv.setText(getString(R.string.this_week_goal_done) + sum + getString(R.string.times));
            if (sum > lastSum) {
                mBinding.targetLayout.lastWeekTargetTv.setText(getString(R.string.more_than_last_week_and, distance));
            } else if (sum < lastSum) {
                mBinding.targetLayout.lastWeekTargetTv.setText(getString(R.string.less_than_last_week_and, distance));
            } else {
                mBinding.targetLayout.lastWeekTargetTv.setText(getString(R.string.same_last_week));
            }
            mBinding.targetLayout.stepView.setProgress(new float[]{totalStep[0] / aimStep, totalStep[1] / aimStep, totalStep[2] / aimStep, totalStep[3] / aimStep, totalStep[4] / aimStep, totalStep[5] / aimStep, totalStep[6] / aimStep}, "green");
            mBinding.targetLayout.caloriesView.setProgress(new float[]{totalCal[0] / aimCal, totalCal[1] / aimCal, totalCal[2] / aimCal, totalCal[3] / aimCal, totalCal[4] / aimCal, totalCal[5] / aimCal, totalCal[6] / aimCal}, "red");
            if (sportTargetBean.getTargetType().equals(TargetType.DISTANCE)) {
                mBinding.targetLayout.distanceView.setProgress(new float[]{totalDistance[0] / aimDistance, totalDistance[1] / aimDistance, totalDistance[2] / aimDistance, totalDistance[3] / aimDistance, totalDistance[4] / aimDistance, totalDistance[5] / aimDistance, totalDistance[6] / aimDistance}, "blue");
            } else {
                mBinding.targetLayout.distanceView.setProgress(new float[]{totalTime[0] / aimTime, totalTime[1] / aimTime, totalTime[2] / aimTime, totalTime[3] / aimTime, totalTime[4] / aimTime, totalTime[5] / aimTime, totalTime[6] / aimTime}, "blue");
            }

        }

    }

    /**
     * Finds the day with the most steps and the day with the most calories, and shows each with
     * its date.
     */
    private void refreshBestView(WeekReportShareBinding sb) {
        // Per-slot sums of steps and calories for this week only. The previous week plays no part
        // in this card.
        float[] stepValue = new float[]{0, 0, 0, 0, 0, 0, 0};
        float[] calValue = new float[]{0, 0, 0, 0, 0, 0, 0};
        // These hold the index and value of the best day. Each value starts at 0, so a slot of 0
        // still qualifies through the >= test.
        int beStepDay = 0;
        float beStepTemp = 0;
        int beCalDay = 0;
        float beCalTemp = 0;
        // Slots come from getWeekGapFirstDay, as in the other cards.
        for (StepEntity stepEntity : stepEntityList) {
            String[] strTime = stepEntity.getTimeStamp().split(" ");
            int week = TimeUtil.getWeekGapFirstDay(strTime[0]);
            stepValue[week] = stepValue[week] + stepEntity.getStep();
            calValue[week] = calValue[week] + stepEntity.getCalories();
        }
        // The >= makes the later day win on ties. If every day is 0, the last slot (index 6) is
        // chosen.
        for (int i = 0; i < stepValue.length; i++) {
            if (stepValue[i] >= beStepTemp) {
                beStepTemp = stepValue[i];
                beStepDay = i;
            }
        }
        for (int i = 0; i < calValue.length; i++) {
            if (calValue[i] >= beCalTemp) {
                beCalTemp = calValue[i];
                beCalDay = i;
            }
        }
        // The formatter uses TimeUtil.TIME_FORMAT_EN_7 with Locale.ENGLISH for both parsing and
        // formatting, so the result does not depend on the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TimeUtil.TIME_FORMAT_EN_7, Locale.ENGLISH);
        try {
            // Slot 6 is the week's end date, and slot i is 6 - i days earlier. For example, slot 4
            // is two days before weekEndDate.
            String strStepDate = TimeUtil.minusDay(weekEndDate, (6 - beStepDay));
            // Both dates are counted back from weekEndDate rather than read from the records, so
            // slot numbering and the week end must agree.
            String strCalDate = TimeUtil.minusDay(weekEndDate, (6 - beCalDay));
            // Only parts 1 and 2 are used below, and the year is dropped before parsing.
            String[] stepDateParts = strStepDate.split("-");
            String[] calDateParts = strCalDate.split("-");
            String stepDate;
            String calDate;
            // minusDay's result is read as year-month-day, rebuilt as day/month or month/day to
            // match the format, then parsed and formatted again.
            if (Objects.equals(TimeUtil.TIME_FORMAT_EN_7, "dd/MM")) {
                // The text is built in the formatter's own field order so that parse can read it,
                // and the format call prints it back in the pattern's output form.
                stepDate = simpleDateFormat.format(simpleDateFormat.parse(stepDateParts[2] + "/" + stepDateParts[1]));
                calDate = simpleDateFormat.format(simpleDateFormat.parse(calDateParts[2] + "/" + calDateParts[1]));
            } else {
                // Any other pattern gets month first, then day. The pattern must accept that
                // order, or parse throws ParseException and the catch below runs.
                stepDate = simpleDateFormat.format(simpleDateFormat.parse(stepDateParts[1] + "/" + stepDateParts[2]));
                calDate = simpleDateFormat.format(simpleDateFormat.parse(calDateParts[1] + "/" + calDateParts[2]));
            }
            if (sb != null) {
                // The best values are truncated to ints. Each date label is the formatted date, a
                // comma, and the matching caption.
                sb.bestLayout.stepTv.setText(String.valueOf((int) beStepTemp));
                sb.bestLayout.stepDateTv.setText(stepDate + "," + getString(R.string.most_step_day));
                sb.bestLayout.caloriesTv.setText(String.valueOf((int) beCalTemp));
                sb.bestLayout.caloriesDateTv.setText(calDate + "," + getString(R.string.most_cal_day));
            } else {
                mBinding.bestLayout.stepTv.setText(String.valueOf((int) beStepTemp));
                mBinding.bestLayout.stepDateTv.setText(stepDate + "," + getString(R.string.most_step_day));
                mBinding.bestLayout.caloriesTv.setText(String.valueOf((int) beCalTemp));
                mBinding.bestLayout.caloriesDateTv.setText(calDate + "," + getString(R.string.most_cal_day));
            }
        } catch (ParseException e) {
            // On a parse failure the best-day views keep their previous text.
            e.printStackTrace();
        }

    }

    /**
     * The dialog lists allWeeks with the current label marked. A pick updates the label and runs
     * the full query and redraw.
     */
    private void changeTime(String time) {
        // The dialog receives the current label and the cached list of all weeks.
        WeekTimeDialog weekTimeDialog = new WeekTimeDialog(this, time, allWeeks);
        // The dialog is shown at the bottom of the window that holds the date label, with no
        // offset.
        weekTimeDialog.showAtLocation(mBinding.dateTv, Gravity.BOTTOM, 0, 0);
        weekTimeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked label replaces selectDate before getDBData runs, because getDBData
                // parses selectDate.
                selectDate = weekTimeDialog.getSelectDate();
                mBinding.dateTv.setText(selectDate);
                // This runs a full query and redraw. The list of weeks is not fetched again.
                getDBData();
            }
        });
    }

    /**
     * Builds the share picture from a separate, off-screen copy of the report with user info, a QR
     * code and the same figures. The loading dialog is dismissed on both success and failure.
     */
    private void toShare() {
        // The loading dialog is shown first and is dismissed in the two bitmap callbacks below.
        LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();
        // A new share binding is inflated on every share, so nothing carries over from a previous
        // picture.
        WeekReportShareBinding sb = WeekReportShareBinding.inflate(LayoutInflater.from(mContext), null, false);

        //用户信息
        sb.userNameTv.setText(mRoleInfo != null ? mRoleInfo.getNickname() : "");
        // The date under the name is the selected week label.
        sb.userDateTv.setText(selectDate);
        try {
            String imagePath = mRoleInfo != null ? mRoleInfo.getIcon_image_path() : "";
            // Loading the icon is wrapped so that any exception there only skips the picture, and
            // sharing continues.
            DataEngine.setUserLogV2(this, imagePath, sb.userIcon, mRoleInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The border uses the skin colour as read, alpha included.
        int skinColor = SkinManager.getInstance().getColor("main_color_blue");
        sb.userIcon.setBorderColor(skinColor);
        sb.userIcon.setBorderWidth(ViewUtil.dip2px(this, 2));
        // This is the same default-colour test as in initViews. The default colour uses a bundled
        // image, and any other skin uses the skin's drawable.
        if ((skinColor & 0xFFFFFF) == 6593789) {
            sb.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            sb.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }

        //二维码
        try {
            // The QR image is written to a fixed file in the cache directory and then read back.
            // On IOException the QR view stays empty.
            File file = new File(getCacheDir(), "okok.png");
            // getCanonicalPath may throw IOException, which the catch below also covers.
            String path = file.getCanonicalPath();
            // The QR encodes ShareUtils2.SHARE_APP_LINK at 1200 by 1200 with the logo decoded from
            // resources, and is written to the path above. Every share uses that same path.
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK, 1200, 1200, BitmapFactory.decodeResource(getResources(), R.mipmap.logo_v2), path);

            // The file is decoded back into a bitmap for the QR view.
            sb.appQrcodeImg.setImageBitmap(BitmapFactory.decodeFile(path));
        } catch (IOException e) {
            e.printStackTrace();
        }

        //周报内容
        if (stepEntityList == null || stepEntityList.size() == 0) {
            // The same empty-week rule as on screen applies: only the tip shows.
            sb.noDataLl.setVisibility(View.VISIBLE);
            sb.dataLl.setVisibility(View.GONE);
            refreshTipsView(sb);
        } else {
            sb.noDataLl.setVisibility(View.GONE);
            sb.dataLl.setVisibility(View.VISIBLE);
            // The "know" icons open a dialog, so they are hidden in the static picture.
            sb.summaryLayout.knowIv.setVisibility(View.GONE);
            sb.sportLayout.knowIv.setVisibility(View.GONE);
            // The same refresh methods fill the share copy from the same lists, so the picture
            // matches the screen. Each call writes a separate card, so their order here does not
            // matter.
            refreshStepView(sb);
            refreshSummaryView(sb);
            refreshSportView(sb);
            refreshBestView(sb);
            refreshTargetView(sb);
        }

        // The screen size feeds the measure specs. Both are EXACTLY, so the root is forced to the
        // screen size.
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);

        // The layout is never attached to a window, so it must be measured and laid out by hand at
        // screen size after it is filled. Otherwise the bitmap would have no size or would miss
        // content.
        sb.getRoot().measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        // With EXACTLY specs, the measured size equals the screen size, and layout places the root
        // at the origin.
        int contentHeight = sb.getRoot().getMeasuredHeight();
        int contentWidth = sb.getRoot().getMeasuredWidth();
        sb.getRoot().layout(0, 0, contentWidth, contentHeight);
        // The bitmap is taken from the scroll view inside the laid-out root.
        ShareUtils.generateShareBitmapFromLayout(this, sb.scrollView, new ShareUtils.BitmapGenCallback() {
            // onBitmapGot receives the path of the saved picture.
            @Override
            public void onBitmapGot(String path) {
                loadDialog.dismiss();
                // The preview dialog is shown with the picture's path after the loading dialog
                // closes.
                SharePreviewDialog shareDialog = new SharePreviewDialog(WeeklyReportActivity.this, path, 0);
                shareDialog.show();
            }

            @Override
            public void onFail() {
                // On failure only the loading dialog is closed, and no message is shown.
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Views are matched by identity. The "know" icons only have this listener when the selected
     * week has records.
     */
    @Override
    public void onClick(View v) {
        // Both "know" icons open the same dialog.
        if (v == mBinding.summaryLayout.knowIv || v == mBinding.sportLayout.knowIv) {
            WeekReportKnowDialog dialog = new WeekReportKnowDialog(this);
            dialog.show();
        }
        // The checks are separate if statements, so each is tested regardless of the others.
        if (v == mBinding.dateTv) {
            // The current label is passed to the picker along with the week list.
            changeTime(selectDate);
        }
        if (v == mBinding.shareIcon) {
            // The share picture is built again on each tap, from a new layout each time.
            toShare();
        }
    }
}
