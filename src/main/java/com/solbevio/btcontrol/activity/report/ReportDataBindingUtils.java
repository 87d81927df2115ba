/*
 * Fills a weight-report screen from one weight record and, separately, builds a JSON summary of
 * the same record. bindReportData looks up the report's child views by id and writes the weight,
 * the time and the change since the previous record. It then takes one of two branches. In normal
 * mode it builds body-composition rows, filtered to the indicators the user enabled and sorted
 * into the user's order. In pregnancy mode it rates the weight against a pregnancy range, fills in
 * the week and progress, and asks for a day or week trend chart through a callback. In both modes
 * it then shows body-status icons and any attached weight photo. weightLevelView draws the
 * pregnancy range bar, getIndexType links body items to indicator settings, and getAIReportParams
 * turns each item's rating into fixed labels for Gson.
 */
package com.solbevio.btcontrol.activity.report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.adapter.HistoryDataAdpter;
import com.solbevio.btcontrol.bean.AiReportParamsBean;
import com.solbevio.btcontrol.databinding.BodyStateIconViewBinding;
import com.solbevio.btcontrol.logic.IndicatorLoader;
import com.solbevio.btcontrol.utils.BodyStatusLabelUtils;
import com.solbevio.btcontrol.widget.PwTrendView;
import com.solbevio.btcontrol.widget.bean.SendDataBean;
import com.solbevio.code.bodystatuslabel.BodyStatusLabel;
import com.solbevio.code.bodystatuslabel.DefecationStatus;
import com.solbevio.code.bodystatuslabel.ExerciseIntensity;
import com.solbevio.code.bodystatuslabel.Feeling;
import com.solbevio.code.bodystatuslabel.SpecialCase;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.pregnant.PregnantModeManager;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ColorUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.weightimg.WeightImgDataEngine;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.IndexType;
import com.solbevio.mode.PregnantEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.WeightImgEntity;
import com.solbevio.view.CustomReportView;
import com.solbevio.view.FlowLayout;
import com.solbevio.view.HorizontalProgressBar;
import com.solbevio.view.RoundImageView;
import com.example.lib_skin.SkinManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds only static helpers; the single field is the log tag, so no state is shared between calls.
 */
public class ReportDataBindingUtils {

    private static final String TAG = "ReportDataBindingUtils";


    /**
     * Expects a view that contains every id looked up below, because the found views are used
     * without null checks. Also expects a non-null role: its height is read for the pre-pregnancy
     * BMI before any other check. The same view can be bound again, since the indicator rows and
     * the status icons are cleared before they are re-added.
     */
    public static void bindReportData(Activity activity, View view,
                                      WeightEntity weightEntity, RoleInfo role,
                                      TextView legendNameTv, boolean isHistoryHide,
                                      BodyStatusLabel bodyStatusLabel,
                                      WeightImgEntity weightImg, int trendStatus,
                                      boolean isPregnant) {

        // Without an activity or a root view there are no resources or children to bind, so
        // nothing at all is touched.
        if (activity == null || view == null) {
            return;
        }

        // The pre-pregnancy weight and BMI are worked out once, even in normal mode. The pregnancy
        // branch and the trend request both use them, and a weight of 0 or less means no
        // pre-pregnancy weight is known.
        float pregnantBeforeWeight = PregnantModeManager.getInstance(activity).getPregnantBeforeWeightValue(weightEntity);
        float pregnantBeforeBMI = StandardUtil.getInstance(activity).getBMI(role.getHeight(), pregnantBeforeWeight);


        // The pregnancy branch reads this entity's weight time and end date without a null check,
        // so pregnancy mode relies on the manager returning one.
        PregnantEntity pregnantEntity = PregnantModeManager.getInstance(activity).getRolePregnantEntity(weightEntity);
        // The due date is used twice: it is shown as text, and it is the end point of the span
        // that drives the week progress bar.
        String yuchanDate = PregnantModeManager.getInstance(activity).getPreBirthDate(weightEntity);
        LogUtil.i(TAG, "preBirthDate:" + yuchanDate);


        LinearLayout detailIndicatorsLayout;
        FlowLayout statesFlow;
        TextView bodyStateMsgTv;
        ImageView bodyStateEditBt;
        View bodyStatesView;
        TextView weightValueTv;
        TextView weightUnitTv;
        TextView timeStampTv;


        View addWeightImgBt;
        RoundImageView weightImgView;
        View weightLevelFaceView;
        TextView weightLevelTv;
        ImageView weightLevelFaceIcon;
        CustomReportView weightLevelView;

        TextView reportCompareLastLabel;
        TextView reportCompareLastTv;
        TextView report30BestTv;


        TextView pw_weight_level_tv;
        TextView pw_index_msg;
        TextView pw_front_weight_tips_tv;
        TextView pw_front_weight_tv;
        ImageView pw_weight_update_set_iv;
        TextView pw_bi_front_weight_tv;


        TextView pw_week_value_tv;

        TextView pw_status_value_tv;
        TextView pw_status_value_set_tv;
        FrameLayout pw_status_img_fl;
        ImageView pw_status_img_iv;


        HorizontalProgressBar pw_week_progress;

        TextView pw_yuce_date_value_tv;
        TextView pw_yuchan_date_value_tv;


        TextView suggestion_weight_tv;
        PwTrendView trendView;

        // Old rows are removed first, so binding again never stacks a second set of indicator
        // rows.
        detailIndicatorsLayout = view.findViewById(R.id.details_indicators_list);
        detailIndicatorsLayout.removeAllViews();
        statesFlow = view.findViewById(R.id.states_flow);
        bodyStateMsgTv = view.findViewById(R.id.body_state_msg_tv);
        bodyStateEditBt = view.findViewById(R.id.body_state_edit_bt);
        bodyStatesView = view.findViewById(R.id.body_states_view);
        weightValueTv = view.findViewById(R.id.weight_value_tv);
        weightUnitTv = view.findViewById(R.id.weight_unit_tv);
        timeStampTv = view.findViewById(R.id.time_stamp_tv);
        addWeightImgBt = view.findViewById(R.id.add_weight_img_bt);
        weightImgView = view.findViewById(R.id.weight_img);
        // The photo view gets a small corner radius before any bitmap is set.
        weightImgView.setRadius(4);
        weightLevelFaceView = view.findViewById(R.id.weight_level_face_view);
        weightLevelTv = view.findViewById(R.id.weight_level_tv);
        weightLevelFaceIcon = view.findViewById(R.id.weight_level_face_icon);
        weightLevelView = view.findViewById(R.id.weight_level_view);

        reportCompareLastLabel = view.findViewById(R.id.report_compare_last_label);
        reportCompareLastTv = view.findViewById(R.id.report_compare_last_tv);
        report30BestTv = view.findViewById(R.id.report_30_best_tv);

        pw_weight_level_tv = view.findViewById(R.id.pw_weight_level_tv);
        pw_index_msg = view.findViewById(R.id.pw_index_msg);
        pw_front_weight_tips_tv = view.findViewById(R.id.pw_front_weight_tips_tv);
        pw_front_weight_tv = view.findViewById(R.id.pw_front_weight_tv);
        pw_weight_update_set_iv = view.findViewById(R.id.pw_weight_update_set_iv);
        pw_bi_front_weight_tv = view.findViewById(R.id.pw_bi_front_weight_tv);

        pw_week_value_tv = view.findViewById(R.id.pw_week_value_tv);

        pw_status_value_tv = view.findViewById(R.id.pw_status_value_tv);
        pw_status_value_set_tv = view.findViewById(R.id.pw_status_value_set_tv);
        pw_status_img_fl = view.findViewById(R.id.pw_status_img_fl);
        pw_status_img_iv = view.findViewById(R.id.pw_status_img_iv);


        pw_week_progress = view.findViewById(R.id.pw_week_progress);

        pw_yuce_date_value_tv = view.findViewById(R.id.pw_yuce_date_value_tv);
        pw_yuchan_date_value_tv = view.findViewById(R.id.pw_yuchan_date_value_tv);


        suggestion_weight_tv = view.findViewById(R.id.suggestion_weight_tv);
        trendView = view.findViewById(R.id.pw_trendView);


        // The 30-day best weight depends only on the role, so it is filled even when no weight
        // record is given.
        report30BestTv.setText(StandardUtil.getInstance(activity).getThirtyDayBestWeight(role));
        DataEngine dataEngine = DataEngine.getInstance(activity);
        // DataEngine's context is set to this activity before onRoleDateItem builds the body
        // items.
        DataEngine.setContext(activity);
        List<Map<String, Object>> bodyItemsList = null;
        if (weightEntity != null && role != null) {

            // The stored time string is parsed with the database pattern and shown in the screen's
            // display format.
            timeStampTv.setText(TimeUtil.dateFormatChange(weightEntity.getWeight_time(),
                    "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT13));

            // The weight is converted into the user's chosen unit, using the scale weight and
            // scale property as well as the raw value.
            weightValueTv.setText(StandardUtil.getInstance(activity).
                    getWeightExchangeValue(weightEntity.getWeight(), weightEntity.getScaleWeight(), weightEntity.getScaleProperty()));
            weightUnitTv.setText(StandardUtil.getWeightExchangeUnit(activity));

            // Fetches the latest earlier record for this role before this record's time, to show
            // the change since last time.
            WeightEntity lastWeightEntity = RoleDataDBUtil.getInstance(activity).findLastRoleDataByRoleIdAndEndTime(role, weightEntity.getWeight_time());
            float compareWeight = 0;
            String compareStr = "";
            if (lastWeightEntity != null) {
                compareWeight = weightEntity.getWeight() - lastWeightEntity.getWeight();
                // A sign is added only when the change is more than 0.01. For example, 60.50
                // against 60.20 gives 0.30 and shows "+0.3" in the user's unit, while a change of
                // 0.005 shows no sign at all.
                if (Math.abs(compareWeight) > 0.01f) {
                    compareStr = compareWeight > 0 ? "+" : "-";
                }
                reportCompareLastLabel.setText(activity.getString(R.string.than_last_time2_and,
                        TimeUtil.dateFormatChange(lastWeightEntity.getWeight_time(),
                                "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3)));
                // The absolute value is converted, so the sign comes only from compareStr and a
                // negative change is never shown with two minus signs.
                reportCompareLastTv.setText(compareStr + StandardUtil.getInstance(activity).
                        getWeightExchangeValue(Math.abs(compareWeight), "", (byte) 1));
            } else {
                // With no earlier record, both the label date and the value show placeholder
                // dashes.
                reportCompareLastLabel.setText(activity.getString(R.string.than_last_time2_and, "--"));
                reportCompareLastTv.setText("--");
            }


            // Stays 0 unless the pregnancy branch knows the pre-pregnancy weight. It is passed to
            // the trend request either way.
            float sugWeight = 0;

            if (!isPregnant) {

                // Normal mode: the body items are computed fresh for this record and role, then
                // filtered, sorted and turned into rows.
                bodyItemsList = dataEngine.onRoleDateItem(weightEntity, role);
                // Counts whether both the bone-mass row and the protein row are present, matching
                // them by localised name. The legend is hidden only when both are found, and every
                // item is expected to have a non-null name.
                int count = 0;
                if (bodyItemsList != null && legendNameTv != null) {
                    for (Map<String, Object> item : bodyItemsList) {

                        if (item.get("name").equals(activity.getString(com.solbevio.code.R.string.bone_mass))) {
                            count++;
                        }
                        if (item.get("name").equals(activity.getString(com.solbevio.code.R.string.andkey_detailProtein))) {
                            count++;
                        }
                        if (count >= 2) {
                            break;
                        }
                    }

                    if (count >= 2) {
                        legendNameTv.setVisibility(View.GONE);
                    }
                }


                // Reads the user's saved indicator settings; each entry has an on/off status and a
                // display order number.
                List<HealthIndicesInfo> indicesInfoList = PrefsUtil.getInstance(activity).getHealthIndicesInfo(activity);


                // Only enabled indicators go into this map. If two entries share a type, the later
                // one wins. An item whose type is missing from the map counts as disabled.
                final Map<IndexType, HealthIndicesInfo> indicesMap = new HashMap<>();
                if (indicesInfoList != null) {
                    for (HealthIndicesInfo indicesInfo : indicesInfoList) {
                        if (indicesInfo.getIndexStatus()) {
                            indicesMap.put(indicesInfo.getIndexType(), indicesInfo);
                        }
                    }
                }

                // Drop items whose indicator is not enabled
                if (bodyItemsList != null) {
                    // The index moves forward only when an item is kept, because remove(i) shifts
                    // the next item into slot i. A null item is kept rather than removed.
                    for (int i = 0; i < bodyItemsList.size(); ) {
                        Map<String, Object> item = bodyItemsList.get(i);
                        if (item != null && indicesMap.get(getIndexType(item.get("property"))) == null) {
                            bodyItemsList.remove(i);
                            continue;
                        }
                        i++;
                    }
                }

                // Sorts in ascending order by the user's index number. For example, order numbers
                // 3 and 1 compare as positive, so the item numbered 1 comes first. Null items and
                // items without settings sort to the front.
                Collections.sort(bodyItemsList, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        Object value1 = o1.get("property");
                        Object value2 = o2.get("property");

                        HealthIndicesInfo indicesInfo1 = indicesMap.get(getIndexType(value1));
                        HealthIndicesInfo indicesInfo2 = indicesMap.get(getIndexType(value2));
                        if (indicesInfo1 == null) {
                            return -1;
                        }
                        if (indicesInfo2 == null) {
                            return 1;
                        }

                        return indicesInfo1.getIndexNum() - indicesInfo2.getIndexNum();
                    }
                });

                // The weight item is looked up by the WEIGHT property key. If the weight indicator
                // is disabled it was filtered out above, and the level views are left untouched.
                Map bodyItemsMap = dataEngine.bodyItemListToMapByName(bodyItemsList);
                Object weightObject = bodyItemsMap.get(DataEngine.BodyItemProperty.WEIGHT);
                if (weightObject != null) {
                    Map weightItems = (Map) weightObject;

                    weightLevelView.setTextSize(12);
                    IndicatorLoader.setIndexView(activity, weightLevelView, weightItems.get("name").toString(), weightEntity, role);
                    weightLevelView.setVisibility(View.VISIBLE);
                    weightLevelFaceView.setVisibility(View.VISIBLE);

                    // The item's standardName is the rating text. A positive colour resource in
                    // standardImage tints the badge background through setBkD.
                    weightLevelTv.setText(weightItems.get("standardName").toString());
                    Object levelObject = weightItems.get("level");
                    Object standardImageObject = weightItems.get("standardImage");

                    int colorResId = 0;
                    if (standardImageObject instanceof Integer) {
                        colorResId = (int) standardImageObject;
                        if (colorResId > 0) {
                            setBkD(weightLevelTv, ColorUtils.getColor(activity, colorResId));
                        }
                    }
                    if (levelObject instanceof Integer) {
                        // The level is 1-based, so level 2 selects faces[1]. A non-integer level,
                        // or a level outside the face array, hides the face icon instead of
                        // failing.
                        colorResId = (int) levelObject - 1;
                        int[] faces = StandardUtil.StandardSet.WEIGHT.getFace();

                        int faceId = -1;
                        if (faces != null && colorResId >= 0 && colorResId < faces.length) {
                            faceId = faces[colorResId];
                        }


                        if (faceId > 0) {
                            weightLevelFaceIcon.setVisibility(View.VISIBLE);
                            weightLevelFaceIcon.setImageResource(faceId);
                        } else {
                            weightLevelFaceIcon.setVisibility(View.GONE);
                        }
                    } else {
                        weightLevelFaceIcon.setVisibility(View.GONE);
                    }
                }


                // The adapter is used only to make row views; each row is built fresh, with a null
                // convertView, and added straight into the linear layout.
                HistoryDataAdpter historyDataAdpter = new HistoryDataAdpter(bodyItemsList, activity, weightEntity, role);
                int count2 = historyDataAdpter.getCount();
                View itemView;

                int color = Color.parseColor("#FAFAFA");

                for (int i = 0; i < count2; i++) {
                    itemView = historyDataAdpter.getView(i, null, detailIndicatorsLayout);
                    // Rows at odd positions get the stripe colour, except the final row. With four
                    // rows, row 1 is striped and row 3 is not, because it is the last one.
                    if (i % 2 != 0) {
                        if (i != 0 && i != count2 - 1) {
                            itemView.setBackgroundColor(color);
                        }
                    }
                    detailIndicatorsLayout.addView(itemView);
                }
            } else {


                // Pregnancy mode: the level bar gets a fixed height of 70dp, converted to pixels
                // for this screen.
                ViewGroup.LayoutParams params = weightLevelView.getLayoutParams();
                params.height = ViewUtil.dip2px(activity, 70);
                weightLevelView.setLayoutParams(params);


                if (pregnantBeforeWeight > 0) {
                    LogUtil.i(TAG, "pregnantBeforeWeight:" + pregnantBeforeWeight);
                    // The range array holds outer bounds at its first and last positions, and the
                    // normal-gain band at positions 1 and 2. A weight below position 1 is rated
                    // slow, a weight from position 1 to position 2 inclusive is rated normal, and
                    // anything above is rated fast.
                    float[] pregnantWeightRange = PregnantModeManager.getInstance(activity).getPregnantWeightRange(pregnantBeforeWeight, pregnantBeforeBMI, weightEntity);

                    float curWeight = weightEntity.getWeight();
                    LogUtil.i(TAG, "当前体重:" + curWeight);

                    int resType = R.mipmap.pw_normal_index_icon;
                    if (curWeight < pregnantWeightRange[1]) {
                        pw_weight_level_tv.setText(activity.getString(R.string.weight_add_slow));
                        pw_index_msg.setText(activity.getString(R.string.weight_add_slow_desc));
                    } else if (curWeight >= pregnantWeightRange[1] && curWeight <= pregnantWeightRange[2]) {
                        pw_weight_level_tv.setText(activity.getString(R.string.weight_add_normal));
                        pw_index_msg.setText(activity.getString(R.string.weight_add_normal_desc));
                        resType = R.mipmap.pw_select_index_icon;
                    } else {
                        pw_weight_level_tv.setText(activity.getString(R.string.weight_add_fast));
                        pw_index_msg.setText(activity.getString(R.string.weight_add_fast_desc));
                    }
                    // The icon resource is passed as faceType; because it is positive, the bar
                    // shows real converted bound values instead of dashes.
                    weightLevelView(activity, weightLevelView, pregnantWeightRange, curWeight, resType, weightEntity);

                    // The suggested weight comes from the pre-pregnancy weight and BMI, and is
                    // shown converted into the user's unit.
                    sugWeight = PregnantModeManager.getInstance(activity).getSuggestionWeight(pregnantBeforeWeight, pregnantBeforeBMI);
                    String sugWeightStr = StandardUtil.getInstance(activity).getWeightExchangeValue(sugWeight, "", (byte) 1);


                    suggestion_weight_tv.setText(activity.getString(R.string.suggestion_no_more_than) +
                            sugWeightStr + activity.getString(StandardUtil.getWeightExchangeUnit(activity)));
                    // The label shows when the pre-pregnancy weight was recorded, in the short
                    // date format.
                    pw_front_weight_tips_tv.setText(activity.getString(R.string.pre_pregnancy_weight) + "(" + TimeUtil.dateFormatChange(pregnantEntity.getPrePregnancyWeightTime(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3) + ")");
                    pw_front_weight_tv.setText(StandardUtil.getInstance(activity).getWeightExchangeValue(pregnantBeforeWeight, "", (byte) 1));
                    pw_front_weight_tv.setTextColor(Color.parseColor("#D81D1D1F"));
                    if (pregnantEntity.getPregnancyEndDate() != null) {
                        pw_weight_update_set_iv.setVisibility(View.GONE);
                    } else {
                        pw_weight_update_set_iv.setVisibility(View.VISIBLE);
                    }
                    // Gain since before pregnancy. For example, 62.0 minus 55.5 shows "+6.5". A
                    // zero or negative gain is shown with "-" in front of its absolute value.
                    float biWeight = weightEntity.getWeight() - pregnantBeforeWeight;
                    if (biWeight > 0) {
                        pw_bi_front_weight_tv.setText("+" + StandardUtil.getInstance(activity).getWeightExchangeValue(Math.abs(biWeight), "", (byte) 1));
                    } else {
                        pw_bi_front_weight_tv.setText("-" + StandardUtil.getInstance(activity).getWeightExchangeValue(Math.abs(biWeight), "", (byte) 1));

                    }
                } else {
                    // With no pre-pregnancy weight known, the screen prompts the user to set one
                    // and shows dashes for the gain and the suggested weight.
                    pw_index_msg.setText(activity.getString(R.string.no_pre_pregnancy_weight_desc));
                    pw_front_weight_tv.setText(activity.getString(R.string.goto_setting));
                    pw_front_weight_tv.setTextColor(PregnantModeManager.getCurThemeColor());
                    pw_weight_update_set_iv.setVisibility(View.GONE);
                    pw_bi_front_weight_tv.setText("- -");
                    suggestion_weight_tv.setText(activity.getString(R.string.suggestion_no_more_than) +
                            "--" + activity.getString(StandardUtil.getWeightExchangeUnit(activity)));
                    suggestion_weight_tv.setText(activity.getString(R.string.suggestion_no_more_than) +
                            "--" + activity.getString(StandardUtil.getWeightExchangeUnit(activity)));

                    // The range here comes from the current weight and BMI. A faceType of 0 makes
                    // weightLevelView show "- -" for every bound.
                    weightLevelView(activity, weightLevelView, PregnantModeManager.getInstance(activity).getPregnantWeightRange(weightEntity.getWeight(), weightEntity.getBmi(), weightEntity),
                            weightEntity.getWeight(), 0, weightEntity);
                }

                // Runs after both branches, so it overrides the edit-icon visibility set inside
                // them. The icon shows only while the pregnancy has no end date.
                if (pregnantEntity.getPregnancyEndDate() != null) {
                    pw_weight_update_set_iv.setVisibility(View.GONE);
                } else {
                    pw_weight_update_set_iv.setVisibility(View.VISIBLE);
                }

                pw_status_value_set_tv.setVisibility(View.GONE);
                pw_status_img_fl.setVisibility(View.VISIBLE);

                // The day count is the remainder of the day gap divided by 7, so a gap of 45 days
                // shows day 3. The week number comes separately from the pregnancy manager.
                String yujiDate = PregnantModeManager.getInstance(activity).getEndYjDate(weightEntity);
                String curDate = TimeUtil.getCurDate();
                long dayGap = TimeUtil.getGapDays(curDate, yujiDate);
                int day = (int) (dayGap % 7);
                int week = PregnantModeManager.getInstance(activity).getPregnantCycle(weightEntity);
                pw_week_value_tv.setText(activity.getString(R.string.pregnancy_time_and, "" + week, "" + day));
                pw_status_value_tv.setText(PregnantEngin.INSTANCE.getPregnantCycleTxt(activity, weightEntity));
                pw_status_img_iv.setImageResource(PregnantEngin.INSTANCE.getPregnantCycleImg(activity, weightEntity));

                // Progress is futureCount / allCount * 100, rounded through a formatted string and
                // truncated to an int; 70 of 280 days gives 25. A zero or negative span skips the
                // division, and a parse failure is logged while the bar keeps its old value.
                long futureCount = TimeUtil.getGapDays(curDate, yujiDate);
                long allCount = TimeUtil.getGapDays(yujiDate, yuchanDate);
                if (allCount > 0) {
                    try {

                        String resultz = DecimalFormatUtils.getZero(100f * futureCount / allCount);
                        pw_week_progress.setProgress((int) Float.parseFloat(resultz));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, e.toString());
                    }
                }

                pw_yuce_date_value_tv.setText(PregnantModeManager.getInstance(activity).getPregnantDate(weightEntity));
                pw_yuchan_date_value_tv.setText(yuchanDate);


                // The trend starts from a synthetic record that holds the pre-pregnancy weight and
                // BMI.
                int typeColor = PregnantModeManager.getCurThemeColor();
                WeightEntity fristInputWeight = new WeightEntity();
                fristInputWeight.setWeight(pregnantBeforeWeight);
                fristInputWeight.setBmi(pregnantBeforeBMI);

                // A trendStatus of 0 requests daily trend data; any other value requests weekly
                // data. Both paths deliver through the same callback type.
                if (trendStatus == 0) {

                    // Local copies are taken for the anonymous callback to capture.
                    float finalPregnantBeforeWeight = pregnantBeforeWeight;
                    float finalPregnantBeforeBMI = pregnantBeforeBMI;
                    PregnantEngin.INSTANCE.getPregnantTrendData(activity, fristInputWeight, new OnCallBackDayData() {
                        @Override
                        public void onCallBack(SendDataBean sendDataBean) {
                            LogUtil.i(TAG, "绘制日数据趋势");
                            // The callback works out the suggested weight again from the captured
                            // values. Any exception while drawing is printed and swallowed, so a
                            // bad data set leaves the chart as it was.
                            float sugWeight = PregnantModeManager.getInstance(activity).getSuggestionWeight(finalPregnantBeforeWeight, finalPregnantBeforeBMI);
                            try {
                                trendView.setStandard(sendDataBean.getDownLine(), sendDataBean.getUpLine(), sendDataBean.getDataLine(),
                                        typeColor, 278453358, sendDataBean.getMinValue(), sendDataBean.getMaxValue(),
                                        sugWeight, finalPregnantBeforeWeight);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, sugWeight, weightEntity);
                } else {
                    // The weekly path mirrors the daily one and differs only in the engine method
                    // it calls.
                    float finalPregnantBeforeWeight1 = pregnantBeforeWeight;
                    float finalPregnantBeforeBMI1 = pregnantBeforeBMI;
                    PregnantEngin.INSTANCE.getPregnantTrendWeekData(activity, fristInputWeight, new OnCallBackDayData() {
                        @Override
                        public void onCallBack(SendDataBean sendDataBean) {
                            LogUtil.i(TAG, "绘制周数据趋势");
                            float sugWeight = PregnantModeManager.getInstance(activity).getSuggestionWeight(finalPregnantBeforeWeight1, finalPregnantBeforeBMI1);
                            try {
                                trendView.setStandard(sendDataBean.getDownLine(), sendDataBean.getUpLine(), sendDataBean.getDataLine(),
                                        typeColor, 278453358, sendDataBean.getMinValue(), sendDataBean.getMaxValue(),
                                        sugWeight, finalPregnantBeforeWeight1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, sugWeight, weightEntity);
                }
            }
        } else {
            // With no record or no role, the weight texts are cleared and the level face is
            // hidden. Status icons and the photo are still handled below.
            weightValueTv.setText("");
            weightUnitTv.setText("");
            timeStampTv.setText("");
            weightLevelFaceView.setVisibility(View.GONE);
        }


        // The edit icon is decoded and recoloured to the skin's main colour on every bind.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                R.mipmap.body_state_edit_icon);

        bitmap = BitmapUtils.replaceBitmapColor(bitmap, SkinManager.getInstance().getColor("main_color_blue"));
        bodyStateEditBt.setImageBitmap(bitmap);
        // The flow is cleared before icons are added, so binding again does not duplicate them.
        statesFlow.removeAllViews();
        bodyStateEditBt.setVisibility(isHistoryHide ? View.GONE : View.VISIBLE);

        if (bodyStatusLabel != null && !bodyStatusLabel.isStatusEmpty()) {

            bodyStatesView.setVisibility(View.VISIBLE);

            // These removals change the label object the caller passed in. Shit_0 is always
            // dropped. WomanPeriod is dropped for sex 1, and also for sex 0 when in pregnancy
            // mode.
            bodyStatusLabel.removeDefecationStatus(DefecationStatus.Shit_0);

            if (weightEntity != null && weightEntity.getSex() == 1) {
                bodyStatusLabel.removeSpecialCase(SpecialCase.WomanPeriod);
            }
            if (weightEntity!=null&&weightEntity.getSex()==0&&isPregnant){
                bodyStatusLabel.removeSpecialCase(SpecialCase.WomanPeriod);
            }
            List<Feeling> feelings = bodyStatusLabel.getFeelings();
            List<ExerciseIntensity> exerciseIntensites = bodyStatusLabel.getExerciseIntensites();
            List<DefecationStatus> defecationStatuses = bodyStatusLabel.getDefecationStatus();
            List<SpecialCase> specialCases = bodyStatusLabel.getSpecialCases();

            String statusLabelMsg = bodyStatusLabel.getLabelMsg();


            // Icons are added in a fixed order: feelings, exercise, defecation, then special
            // cases. Any entry whose icon id is not positive is skipped.
            if (feelings != null && !feelings.isEmpty()) {
                for (Feeling feeling : feelings) {
                    int icon = BodyStatusLabelUtils.getFeelingIcon(feeling);
                    if (icon > 0) {
                        View iconView = getBodyStateIconView(activity, statesFlow, icon);
                        statesFlow.addView(iconView);
                    }
                }
            }
            if (exerciseIntensites != null && !exerciseIntensites.isEmpty()) {
                for (ExerciseIntensity exerciseIntensity : exerciseIntensites) {
                    int icon = BodyStatusLabelUtils.getExerciseIntensityIcon(exerciseIntensity);
                    if (icon > 0) {
                        View iconView = getBodyStateIconView(activity, statesFlow, icon);
                        statesFlow.addView(iconView);
                    }
                }
            }
            if (defecationStatuses != null && !defecationStatuses.isEmpty()) {
                for (DefecationStatus defecationStatus : defecationStatuses) {
                    int icon = BodyStatusLabelUtils.getDefecationStatusIcon(defecationStatus);
                    if (icon > 0) {
                        View iconView = getBodyStateIconView(activity, statesFlow, icon);
                        statesFlow.addView(iconView);
                    }
                }
            }
            if (specialCases != null && !specialCases.isEmpty()) {
                for (SpecialCase specialCase : specialCases) {
                    int icon = BodyStatusLabelUtils.getSpecialCaseIcon(specialCase);
                    if (icon > 0) {
                        View iconView = getBodyStateIconView(activity, statesFlow, icon);
                        statesFlow.addView(iconView);
                    }
                }
            }

            // The free-text note is shown only when it is non-empty; otherwise its view is hidden
            // so it takes no space.
            if (!TextUtils.isEmpty(statusLabelMsg)) {
                bodyStateMsgTv.setVisibility(View.VISIBLE);
                bodyStateMsgTv.setText(statusLabelMsg);
            } else {
                bodyStateMsgTv.setVisibility(View.GONE);
            }
        } else {
            bodyStatesView.setVisibility(View.GONE);
        }

        // The photo is decoded from its stored file path. If there is no record, or decoding
        // returns null, the add-photo button is shown instead.
        if (weightImg == null) {
            addWeightImgBt.setVisibility(View.VISIBLE);
            weightImgView.setVisibility(View.GONE);
        } else {
            Bitmap weightImgBitmap = BitmapFactory.decodeFile(WeightImgDataEngine.getImgUrl(activity, weightImg.getImg()));

            if (weightImgBitmap != null) {
                addWeightImgBt.setVisibility(View.GONE);
                weightImgView.setVisibility(View.VISIBLE);
                weightImgView.setImageBitmap(weightImgBitmap);
            } else {
                addWeightImgBt.setVisibility(View.VISIBLE);
                weightImgView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns a pregnancy range into the bar's inputs. The inner bounds become the level values, and
     * the first and last entries become the legend. For example, [40, 50, 60, 70] gives levels
     * [50, 60] and legend ["40.0", "70.0"]. The range must hold at least two values, or the array
     * size below would be negative.
     */
    public static void weightLevelView(Context context, CustomReportView weightLevelView, float[] pregnantRange, float weight, int faceType, WeightEntity weightEntity) {
        float[] pegnantRangeNoSec = new float[pregnantRange.length - 2];
        for (int i = 0; i < pegnantRangeNoSec.length; i++) {
            pegnantRangeNoSec[i] = pregnantRange[i + 1];
        }
        // Three segment colours are used, with the theme colour in the middle segment that marks
        // the normal band.
        ArrayList<Integer> color = new ArrayList<>();
        color.add(R.color.pw_index_normal_color);
        color.add(PregnantModeManager.getCurThemeColor());
        color.add(R.color.pw_index_normal_color);
        String[] levels = new String[pegnantRangeNoSec.length];
        for (int i = 0; i < levels.length; i++) {
            // A faceType of 0 or less shows "- -" for every level; otherwise each bound is
            // converted into the user's unit.
            if (faceType <= 0) {
                levels[i] = "- -";
            } else {
                levels[i] = StandardUtil.getWeightExchangeValue(context, pegnantRangeNoSec[i], "", (byte) 5);
            }
        }
        int[] levelName = PregnantModeManager.getInstance(context).getNamesArray(weightEntity);

        // The legend uses the raw float text of the outer bounds, which is not converted into the
        // user's unit.
        String[] legend = new String[]{pregnantRange[0] + "", pregnantRange[pregnantRange.length - 1] + ""};
        weightLevelView.setColors(color);
        weightLevelView.setContent("pregnant", legend, levels, levelName, pegnantRangeNoSec, weight, faceType, -1);
    }


    /**
     * Inflated with the parent so the layout params fit the flow, but not attached to it; the
     * caller adds the view itself.
     */
    private static View getBodyStateIconView(Activity activity, ViewGroup parent, int iconResId) {
        BodyStateIconViewBinding binding = BodyStateIconViewBinding.inflate(LayoutInflater.from(activity), parent, false);
        if (iconResId > 0) {
            binding.stateIcon.setImageResource(iconResId);
        }
        return binding.getRoot();
    }

    /**
     * Tints the badge only when its background is a GradientDrawable; any other background is left
     * unchanged.
     */
    private static void setBkD(final TextView in, final int colorInt) {
        final Drawable drawable = in.getBackground();
        if (drawable instanceof GradientDrawable) {
            final GradientDrawable shapeDrawable = (GradientDrawable) drawable;
            shapeDrawable.setColor(colorInt);
        }
    }


    /**
     * Links a body-item property to the indicator type used by the enabled-settings map.
     * Non-property values, unlisted cases and HEART all give WEIGHT, so those items stay visible
     * and sort with weight whenever weight is enabled.
     */
    private static IndexType getIndexType(Object property) {
        if (property instanceof DataEngine.BodyItemProperty) {
            DataEngine.BodyItemProperty p = (DataEngine.BodyItemProperty) property;
            switch (p) {
                case WEIGHT:
                    return IndexType.WEIGHT;
                case BMI:
                    return IndexType.BMI;
                case BFP:
                    return IndexType.BODY_FAT_PERCENTAGE;
                case BFM:
                    return IndexType.BODY_FAT_WEIGHT;
                case GUMUSCLEP:
                    return IndexType.SKELETAL_MUSCLE_RATE;
                case GUMUSCLEM:
                    return IndexType.SKELETAL_MUSCLE_WEIGHT;
                case MUSCLEM:
                    return IndexType.MUSCLE_WEIGHT;
                case MUSCLEP:
                    return IndexType.MUSCLE_RATE;
                case WATERP:
                    return IndexType.MOISTURE;
                case WATERM:
                    return IndexType.WATER_CONTENT;
                case VFR:
                    return IndexType.VISCERAL_FAT;
                case BONE:
                    return IndexType.BONE_MASS;
                case META:
                    return IndexType.BASAL_METABOLISM;
                case PP:
                    return IndexType.PROTEIN;
                case CORPULENT:
                    return IndexType.OBESITY;
                case BODY_AGE:
                    return IndexType.PHYSICAL_AGE;
                case THIN:
                    return IndexType.LEAN_BODY_MASS;
                case HEART:
                    return IndexType.WEIGHT;
                case ACTUAL_AGE:
                    return IndexType.ACTUAL_AGE;
                case HEIGHT:
                    return IndexType.HEIGHT;
                default:
                    return IndexType.WEIGHT;
            }
        }
        return IndexType.WEIGHT;
    }


    /**
     * Builds the AI-report parameters by recomputing this record's body items. Items are matched
     * by their localised name, and each matched item's rating is stored as a fixed low, standard
     * or high label. Bean fields with no matching item keep their defaults before Gson serialises
     * the bean.
     */
    public static String getAIReportParams(Activity activity, WeightEntity weightEntity, RoleInfo role) {

        AiReportParamsBean bean = new AiReportParamsBean();

        List<Map<String, Object>> bodyItemsList = DataEngine.getInstance(activity).onRoleDateItem(weightEntity, role);

        if (bodyItemsList != null) {
            for (Map<String, Object> item : bodyItemsList) {
                // Items without a name are skipped. For a named item that matches, standardName
                // must be present, or requireNonNull throws.
                if (item.get("name") != null) {
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.weight))) {
                        // The value and unit strings are joined without a space into one text
                        // field.
                        bean.setWeightValue(item.get("value").toString() + item.get("unit").toString());
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_thin))) {
                            bean.setWeight("偏低");
                        } else if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.standard))) {

                            bean.setWeight("标准");

                        } else {
                            bean.setWeight("偏高");

                        }

                    }
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.report_Obesity_tip))) {
                        // valueRaw must be a Float (or null) for this cast to work. Obesity only
                        // ever gets a standard or high label, never a low one.
                        bean.setObesityRate((Float) item.get("valueRaw"));
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.standard))) {

                            bean.setObesity("标准");

                        } else {
                            bean.setObesity("偏高");

                        }

                    }
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.bmi))) {
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_thin))) {
                            bean.setBmi("偏低");
                        } else if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.standard))) {

                            bean.setBmi("标准");

                        } else {
                            bean.setBmi("偏高");

                        }

                    }
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.axunge))) {
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_thin))) {
                            bean.setBodyFat("偏低");
                        } else if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.standard))) {

                            bean.setBodyFat("标准");

                        } else {
                            bean.setBodyFat("偏高");

                        }

                    }
                    // Muscle, skeletal-muscle rate, bone mass and water use only two labels: low
                    // when rated slight_low, and standard for every other rating.
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.muscle))) {
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_low))) {
                            bean.setMuscle("偏低");
                        } else {
                            bean.setMuscle("标准");
                        }

                    }
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.weight_MSL))) {
                        bean.setBoneMuscleRate((Float) item.get("valueRaw"));
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_low))) {
                            bean.setBoneMuscle("偏低");
                        } else {
                            bean.setBoneMuscle("标准");
                        }

                    }
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.andkey_detailProtein))) {
                        bean.setProteinRate((Float) item.get("valueRaw"));
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_low))) {
                            bean.setProtein("偏低");
                        } else if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.standard))) {

                            bean.setProtein("标准");

                        } else {
                            bean.setProtein("偏高");

                        }

                    }
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.bone_mass))) {
                        bean.setBoneValue(item.get("value").toString() + item.get("unit").toString());

                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_low))) {
                            bean.setBoneMass("偏低");
                        } else {
                            bean.setBoneMass("标准");
                        }

                    }
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.andkey_detailWater))) {
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_low))) {
                            bean.setWater("偏低");
                        } else {
                            bean.setWater("标准");
                        }

                    }

                    // Metabolism and visceral fat use all three labels: visceral fat is compared
                    // with slight_thin, metabolism with slight_low, and anything that is neither
                    // low nor standard counts as high.
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.metabolism))) {
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_low))) {
                            bean.setBmr("偏低");
                        } else if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.standard))) {

                            bean.setBmr("标准");

                        } else {
                            bean.setBmr("偏高");

                        }

                    }
                    if (Objects.equals(item.get("name"), activity.getString(com.solbevio.code.R.string.andkey_detailViscera))) {
                        if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.slight_thin))) {
                            bean.setVisceralFat("偏低");
                        } else if (Objects.requireNonNull(item.get("standardName")).toString().equals(activity.getString(R.string.standard))) {

                            bean.setVisceralFat("标准");

                        } else {
                            bean.setVisceralFat("偏高");

                        }

                    }


                }

            }
        }

        // Returns the bean as a JSON string; each time a new Gson instance is created.
        return new Gson().toJson(bean);
    }
}
