/*
 * Static helpers that copy values from WearableMainViewModel data objects into the wearable home
 * screen's card bindings. Each binder does nothing unless the context, the binding and the data
 * object are all non-null. The metric cards share one shape: they set the headline value, format
 * the reading time, feed the trend chart with a fixed color from DataItemColorUtils, label the
 * chart's start and end, and then show either dataView or noDataTv. The main card is filled by two
 * independent calls: one for connection and battery state, one for goal progress. The helpers keep
 * no state between calls.
 */
package com.solbevio.wearable.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.MTextView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.SleepQualityChartView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.activity.SportTargetSetActivity;
import com.solbevio.wearable.connection.WearableConnectionState;
import com.solbevio.wearable.databinding.BloodOxCardBinding;
import com.solbevio.wearable.databinding.BloodPressureCardBinding;
import com.solbevio.wearable.databinding.BloodSugarCardBinding;
import com.solbevio.wearable.databinding.CaloriesCardBinding;
import com.solbevio.wearable.databinding.HeartRateCardBinding;
import com.solbevio.wearable.databinding.SleepCardBinding;
import com.solbevio.wearable.databinding.SportCardBinding;
import com.solbevio.wearable.databinding.StepCardBinding;
import com.solbevio.wearable.databinding.WearableMainCardBinding;
import com.solbevio.wearable.databinding.WeekReportCardBinding;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.SportType;
import com.solbevio.wearable.model.TargetType;
import com.solbevio.wearable.viewmodel.WearableMainViewModel;

import java.util.Date;

public class CardInfoBindUtils {


    /**
     * Chooses one of three states. With no bound wearable, the card shows the unbound text and
     * hides the battery, more-option and connecting icons. With a bound wearable but a null
     * connection state, it shows the disconnected text with the connecting icon. Otherwise
     * isConnected() decides visibility.
     */
    public static void bindWearableMainCardConnectionState(Context context, WearableMainCardBinding cardBinding, WearableConnectionState connectionState, BoundWearableEntity boundWearable) {
        if (context != null && cardBinding != null) {
            if (boundWearable == null) {
                cardBinding.disconnectView.setVisibility(View.VISIBLE);
                cardBinding.disconnectTv.setText(R.string.watch_unbound);
                cardBinding.batteryIcon.setVisibility(View.GONE);
                cardBinding.optionMore.setVisibility(View.GONE);
                cardBinding.connectingIcon.setVisibility(View.GONE);
            } else if (connectionState == null) {
                cardBinding.disconnectView.setVisibility(View.VISIBLE);
                cardBinding.disconnectTv.setText(R.string.watch_disconnected);
                cardBinding.batteryIcon.setVisibility(View.GONE);
                cardBinding.optionMore.setVisibility(View.GONE);
                cardBinding.connectingIcon.setVisibility(View.VISIBLE);
            } else {
                // disconnectView and the battery and more-option icons are toggled by the same
                // isConnected() result, so exactly one side is visible at a time.
                cardBinding.disconnectView.setVisibility(connectionState.isConnected() ? View.GONE : View.VISIBLE);
                cardBinding.disconnectTv.setText(R.string.watch_disconnected);
                cardBinding.batteryIcon.setVisibility(connectionState.isConnected() ? View.VISIBLE : View.GONE);
                cardBinding.optionMore.setVisibility(connectionState.isConnected() ? View.VISIBLE : View.GONE);
                // The battery image is set even while the icon is hidden, so it already matches
                // the current level once the icon becomes visible.
                cardBinding.batteryIcon.setImageResource(getBatteryLevelResId(connectionState.getBatteryLevel()));
                cardBinding.connectingIcon.setVisibility(connectionState.isConnected() ? View.GONE : View.VISIBLE);
            }

            // This runs in every branch, including the unbound one where optionMore is hidden.
            // Each call replaces the earlier listener with a new one that holds the given context.
            cardBinding.optionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SportTargetSetActivity.Companion.toSportTargetSetActivity(context);
                }
            });
        }
    }

    /**
     * Splits the value into thirds using float thresholds of about 33.33 and 66.67. For example,
     * 33 maps to level_1, 34 and 66 to level_2, and 67 and 100 to level_3. Negative values fall
     * into level_1, and values above 100 fall into level_3. The initial assignment is always
     * overwritten by one of the branches.
     */
    private static int getBatteryLevelResId(int batteryValue) {
        int batteryLevelResId = com.solbevio.view.R.mipmap.battery_level_1;
        if (batteryValue < 100 / 3f) {
            batteryLevelResId = com.solbevio.view.R.mipmap.battery_level_1;
        } else if (batteryValue < 200 / 3f) {
            batteryLevelResId = com.solbevio.view.R.mipmap.battery_level_2;
        } else {
            batteryLevelResId = com.solbevio.view.R.mipmap.battery_level_3;
        }
        return batteryLevelResId;
    }


    /**
     * Fills the clock, the step and calories texts and goals, and a third slot that shows either
     * duration or distance, then drives the dial with three percentages. Duration is used only
     * when a sport target exists and its type is TargetType.DURATION. A null sportTargetBean falls
     * back to distance.
     */
    public static void bindWearableMainCardInfo(Context context, WearableMainCardBinding cardBinding, WearableMainViewModel.WearableMainData wearableMainData) {
        if (context != null && wearableMainData != null && cardBinding != null) {
            boolean isTargetTime = wearableMainData.sportTargetBean != null && wearableMainData.sportTargetBean.getTargetType() == TargetType.DURATION;
            cardBinding.timeTv.setText(TimeUtil.formatDateTime(new Date(wearableMainData.timeStamp), "HH:mm"));
            cardBinding.stepValueTv.setText(String.valueOf(wearableMainData.stepCount));
            cardBinding.stepTargetTv.setText(String.valueOf(wearableMainData.stepGoal));
            cardBinding.caloriesValueTv.setText(String.valueOf(wearableMainData.calories));
            // Only the calories and sport targets carry the " / " prefix; the step target is
            // written as the bare number.
            cardBinding.caloriesTargetTv.setText(" / " + wearableMainData.caloriesGoal);
            // Distance is divided by 1000 before two-decimal formatting, while distanceGoal is
            // shown unscaled. The distance percentage below uses the same scaling, so the goal is
            // read in the divided unit.
            cardBinding.sportTimeDistanceValueTv.setText(isTargetTime ? String.valueOf(wearableMainData.time) : DecimalFormatUtils.getTwo(wearableMainData.distance / 1000));
            cardBinding.sportTimeDistanceTargetTv.setText(" / " + (isTargetTime ? String.valueOf(wearableMainData.timeGoal) : DecimalFormatUtils.getTwo(wearableMainData.distanceGoal)));
            cardBinding.targetTimeDistanceIcon.setImageResource(isTargetTime ? R.mipmap.sport_time_icon : R.mipmap.distance_icon);
            // Each percentage is 0 when its goal is 0 or less, which avoids dividing by zero.
            // There is no upper clamp: 12000 steps against a 10000 goal gives 120. The float cast
            // keeps the fraction, so 3000 of 10000 gives 30 rather than 0.
            float stepPercent = wearableMainData.stepGoal > 0 ? ((float) wearableMainData.stepCount / wearableMainData.stepGoal) * 100 : 0;
            float caloriesPercent = wearableMainData.caloriesGoal > 0 ? ((float) wearableMainData.calories / wearableMainData.caloriesGoal) * 100 : 0;
            float sportTimePercent = wearableMainData.timeGoal > 0 ? ((float) wearableMainData.time / wearableMainData.timeGoal) * 100 : 0;
            float sportDistancePercent = wearableMainData.distanceGoal > 0 ? wearableMainData.distance / 1000 / wearableMainData.distanceGoal * 100 : 0;
            // Only one of the two sport percentages reaches the dial, selected by the same flag
            // that chose the text and icon.
            float sportPercent = isTargetTime ? sportTimePercent : sportDistancePercent;


            // The argument order is calories, step, sport, which differs from the order the values
            // were computed in.
            cardBinding.watchDataPanView.setPercent(caloriesPercent, stepPercent, sportPercent);

        }
    }

    /**
     * Writes a greeting built from the nickname, followed by a full-width comma, then loads the
     * avatar bitmap for the role.
     */
    public static void bindWeeklyReportCardInfo(Context context, WeekReportCardBinding cardBinding, RoleInfo mainRoleInfo) {
        if (context != null && mainRoleInfo != null && cardBinding != null) {
            cardBinding.userNameTv.setText("Hi，" + mainRoleInfo.getNickname());
            // A failing avatar load is only printed, so the icon keeps its previous image. The
            // greeting has already been set before this block runs.
            try {
                Bitmap bitmap = DataEngine.getUserLogV2(context, mainRoleInfo != null ? mainRoleInfo.getIcon_image_path() : "", mainRoleInfo);
                cardBinding.userIcon.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A timestamp above 0 is the only signal that data exists. The chart and labels are filled
     * even when dataView is then hidden. The step, sport, calories and blood pressure cards call
     * setDatas with the same extra arguments as here. The sleep, blood oxygen and blood sugar
     * cards use the two-argument form.
     */
    public static void bindHeartRateData(Context context, HeartRateCardBinding cardBinding, WearableMainViewModel.HeartData heartData) {
        if (context != null && heartData != null && cardBinding != null) {
            cardBinding.heartRateValueTv.setText(String.valueOf(heartData.heartRate));
            // A missing timestamp (0 or less) becomes an empty string instead of a formatted date.
            cardBinding.timeTv.setText(heartData.timeStamp > 0 ? TimeUtil.formatDateTime(new Date(heartData.timeStamp), TimeUtil.TIME_FORMAT4_1) : "");
            cardBinding.heartLineChart.setColor(DataItemColorUtils.HEART_RATE_COLOR);
            cardBinding.heartLineChart.setDatas(heartData.trendDatas, heartData.trendXMax, 24, ViewUtil.dip2px(context, 2), DataItemColorUtils.HEART_RATE_COLOR, false);
            // A null trend start or end time leaves the label empty rather than formatting a null
            // Date.
            cardBinding.heartStartTimeTv.setText(heartData.trendStartTime != null ? TimeUtil.formatDateTime(heartData.trendStartTime, "HH:mm") : "");
            cardBinding.heartEndTimeTv.setText(heartData.trendEndTime != null ? TimeUtil.formatDateTime(heartData.trendEndTime, "HH:mm") : "");
            boolean hasData = heartData.timeStamp > 0;
            cardBinding.dataView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            cardBinding.noDataTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The headline shows sleepTime divided by 60.
     */
    public static void bindSleepData(Context context, SleepCardBinding cardBinding, WearableMainViewModel.SleepQualityData sleepQualityData) {
        if (context != null && sleepQualityData != null && cardBinding != null) {
            cardBinding.valueTv.setText(String.valueOf(sleepQualityData.sleepTime / 60));
            cardBinding.timeTv.setText(sleepQualityData.timeStamp > 0 ? TimeUtil.formatDateTime(new Date(sleepQualityData.timeStamp), TimeUtil.TIME_FORMAT4_1) : "");
            // The frame is switched off before the data is set.
            cardBinding.chartView.setShowFrame(false);
            cardBinding.chartView.setDatas(sleepQualityData.trendDatas, sleepQualityData.trendXMax);
            cardBinding.startTimeTv.setText(sleepQualityData.trendStartTime != null ? TimeUtil.formatDateTime(sleepQualityData.trendStartTime, "HH:mm") : "");
            cardBinding.endTimeTv.setText(sleepQualityData.trendEndTime != null ? TimeUtil.formatDateTime(sleepQualityData.trendEndTime, "HH:mm") : "");
            boolean hasData = sleepQualityData.timeStamp > 0;
            cardBinding.dataView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            cardBinding.noDataTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The headline shows calories. When the sport type is null or its name is empty, the title
     * falls back to the generic sport string; otherwise the name is inserted into the combined
     * title.
     */
    public static void bindSportData(Context context, SportCardBinding cardBinding, WearableMainViewModel.SportData sportData) {
        if (context != null && sportData != null && cardBinding != null) {
            cardBinding.valueTv.setText(String.valueOf(sportData.calories));
            String sportTypeSrt = sportData.type != null ? sportData.type.getName(context) : "";
            cardBinding.titleTv.setText(TextUtils.isEmpty(sportTypeSrt) ? context.getString(R.string.watch_sport) : context.getString(R.string.watch_sport_and, sportTypeSrt));
            cardBinding.timeTv.setText(sportData.timeStamp > 0 ? TimeUtil.formatDateTime(new Date(sportData.timeStamp), TimeUtil.TIME_FORMAT4_1) : "");
            cardBinding.chartView.setColor(DataItemColorUtils.SPORT_COLOR);
            cardBinding.chartView.setDatas(sportData.trendDatas, sportData.trendXMax, 24, ViewUtil.dip2px(context, 2), DataItemColorUtils.SPORT_COLOR, false);
            // Unlike the other cards, the sport chart's start and end labels use TIME_FORMAT_EN_3
            // instead of "HH:mm".
            cardBinding.startTimeTv.setText(sportData.trendStartTime != null ? TimeUtil.formatDateTime(sportData.trendStartTime, TimeUtil.TIME_FORMAT_EN_3) : "");
            cardBinding.endTimeTv.setText(sportData.trendEndTime != null ? TimeUtil.formatDateTime(sportData.trendEndTime, TimeUtil.TIME_FORMAT_EN_3) : "");
            boolean hasData = sportData.timeStamp > 0;
            cardBinding.dataView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            cardBinding.noDataTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same layout as the heart-rate card, with the step count as the headline and STEP_COLOR for
     * the chart.
     */
    public static void bindStepData(Context context, StepCardBinding cardBinding, WearableMainViewModel.StepData stepData) {
        if (context != null && stepData != null && cardBinding != null) {
            cardBinding.valueTv.setText(String.valueOf(stepData.stepCount));
            cardBinding.timeTv.setText(stepData.timeStamp > 0 ? TimeUtil.formatDateTime(new Date(stepData.timeStamp), TimeUtil.TIME_FORMAT4_1) : "");
            cardBinding.chartView.setColor(DataItemColorUtils.STEP_COLOR);
            cardBinding.chartView.setDatas(stepData.trendDatas, stepData.trendXMax, 24, ViewUtil.dip2px(context, 2), DataItemColorUtils.STEP_COLOR, false);
            cardBinding.startTimeTv.setText(stepData.trendStartTime != null ? TimeUtil.formatDateTime(stepData.trendStartTime, "HH:mm") : "");
            cardBinding.endTimeTv.setText(stepData.trendEndTime != null ? TimeUtil.formatDateTime(stepData.trendEndTime, "HH:mm") : "");
            boolean hasData = stepData.timeStamp > 0;
            cardBinding.dataView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            cardBinding.noDataTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same layout as the step card, with calories as the headline and CALORIES_COLOR for the
     * chart.
     */
    public static void bindCaloriesData(Context context, CaloriesCardBinding cardBinding, WearableMainViewModel.CaloriesData caloriesData) {
        if (context != null && caloriesData != null && cardBinding != null) {
            cardBinding.valueTv.setText(String.valueOf(caloriesData.calories));
            cardBinding.timeTv.setText(caloriesData.timeStamp > 0 ? TimeUtil.formatDateTime(new Date(caloriesData.timeStamp), TimeUtil.TIME_FORMAT4_1) : "");
            cardBinding.chartView.setColor(DataItemColorUtils.CALORIES_COLOR);
            cardBinding.chartView.setDatas(caloriesData.trendDatas, caloriesData.trendXMax, 24, ViewUtil.dip2px(context, 2), DataItemColorUtils.CALORIES_COLOR, false);
            cardBinding.startTimeTv.setText(caloriesData.trendStartTime != null ? TimeUtil.formatDateTime(caloriesData.trendStartTime, "HH:mm") : "");
            cardBinding.endTimeTv.setText(caloriesData.trendEndTime != null ? TimeUtil.formatDateTime(caloriesData.trendEndTime, "HH:mm") : "");
            boolean hasData = caloriesData.timeStamp > 0;
            cardBinding.dataView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            cardBinding.noDataTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Uses the two-argument setDatas, so only the color set just before it applies to the chart's
     * styling here.
     */
    public static void bindBloodOxData(Context context, BloodOxCardBinding cardBinding, WearableMainViewModel.BloodOxData bloodOxData) {
        if (context != null && bloodOxData != null && cardBinding != null) {
            cardBinding.valueTv.setText(String.valueOf(bloodOxData.bloodOx));
            cardBinding.timeTv.setText(bloodOxData.timeStamp > 0 ? TimeUtil.formatDateTime(new Date(bloodOxData.timeStamp), TimeUtil.TIME_FORMAT4_1) : "");
            cardBinding.chartView.setColor(DataItemColorUtils.BLOOD_OX_COLOR);
            cardBinding.chartView.setDatas(bloodOxData.trendDatas, bloodOxData.trendXMax);
            cardBinding.startTimeTv.setText(bloodOxData.trendStartTime != null ? TimeUtil.formatDateTime(bloodOxData.trendStartTime, "HH:mm") : "");
            cardBinding.endTimeTv.setText(bloodOxData.trendEndTime != null ? TimeUtil.formatDateTime(bloodOxData.trendEndTime, "HH:mm") : "");
            boolean hasData = bloodOxData.timeStamp > 0;
            cardBinding.dataView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            cardBinding.noDataTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The reading is formatted with one decimal through getOne instead of String.valueOf.
     */
    public static void bindBloodSugarData(Context context, BloodSugarCardBinding cardBinding, WearableMainViewModel.BloodSugarData bloodSugarData) {
        if (context != null && bloodSugarData != null && cardBinding != null) {
            cardBinding.valueTv.setText(DecimalFormatUtils.getOne(bloodSugarData.bloodSugar));
            cardBinding.timeTv.setText(bloodSugarData.timeStamp > 0 ? TimeUtil.formatDateTime(new Date(bloodSugarData.timeStamp), TimeUtil.TIME_FORMAT4_1) : "");
            cardBinding.chartView.setColor(DataItemColorUtils.BLOOD_SUGAR_COLOR);
            cardBinding.chartView.setDatas(bloodSugarData.trendDatas, bloodSugarData.trendXMax);
            cardBinding.startTimeTv.setText(bloodSugarData.trendStartTime != null ? TimeUtil.formatDateTime(bloodSugarData.trendStartTime, "HH:mm") : "");
            cardBinding.endTimeTv.setText(bloodSugarData.trendEndTime != null ? TimeUtil.formatDateTime(bloodSugarData.trendEndTime, "HH:mm") : "");
            boolean hasData = bloodSugarData.timeStamp > 0;
            cardBinding.dataView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            cardBinding.noDataTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The headline joins the two readings with a slash, so a valHigh of 120 and a valLow of 80
     * show as "120/80".
     */
    public static void bindBloodPressureData(Context context, BloodPressureCardBinding cardBinding, WearableMainViewModel.BloodPressureData bloodPressureData) {
        if (context != null && bloodPressureData != null && cardBinding != null) {
            cardBinding.valueTv.setText(bloodPressureData.valHigh + "/" + bloodPressureData.valLow);
            cardBinding.timeTv.setText(bloodPressureData.timeStamp > 0 ? TimeUtil.formatDateTime(new Date(bloodPressureData.timeStamp), TimeUtil.TIME_FORMAT4_1) : "");
            cardBinding.chartView.setColor(DataItemColorUtils.BLOOD_PRESSURE_COLOR);
            cardBinding.chartView.setDatas(bloodPressureData.trendDatas, bloodPressureData.trendXMax, 24, ViewUtil.dip2px(context, 2), DataItemColorUtils.BLOOD_PRESSURE_COLOR, false);
            cardBinding.startTimeTv.setText(bloodPressureData.trendStartTime != null ? TimeUtil.formatDateTime(bloodPressureData.trendStartTime, "HH:mm") : "");
            cardBinding.endTimeTv.setText(bloodPressureData.trendEndTime != null ? TimeUtil.formatDateTime(bloodPressureData.trendEndTime, "HH:mm") : "");
            boolean hasData = bloodPressureData.timeStamp > 0;
            cardBinding.dataView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            cardBinding.noDataTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
    }
}
