/*
 * Binds data onto the home page's card views: the weight card, the weight or body-index trend,
 * goal progress, water drinking, body circumference, rope skipping, food calories, intermittent
 * fasting and a custom-plan notification. Each public method is a stateless static binder. It
 * returns early on a null context or view, finds the child views, then sets text, colors and
 * visibility, branching on whether data exists. Theme colors come from the skin's
 * "main_color_blue", and translucent variants are made by replacing the alpha byte. Trend charts
 * get their data through the shared main-thread handler. The fasting card is bound in full once,
 * and the timer and progress binders then rewrite only its text.
 */
package com.solbevio.btcontrol.fragment.dynamic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.btcontrol.databinding.BodyCircumferenceTrendCardBinding;
import com.solbevio.btcontrol.databinding.CustomPlanNotifyCardBinding;
import com.solbevio.btcontrol.databinding.FoodRecordCardBinding;
import com.solbevio.btcontrol.databinding.IntermittentFastingMainCardBinding;
import com.solbevio.btcontrol.logic.MainPageBodyCircumferenceViewModel;
import com.solbevio.btcontrol.logic.MainPageCustomPlanViewModel;
import com.solbevio.btcontrol.logic.MainPageFoodViewModel;
import com.solbevio.btcontrol.logic.MainPageIntermittentFastingViewModel;
import com.solbevio.btcontrol.logic.MainPageRopeViewModel;
import com.solbevio.btcontrol.utils.ResUtils;
import com.solbevio.btcontrol.widget.LevelView;
import com.solbevio.btcontrol.widget.SmallSuitLines;
import com.solbevio.btcontrol.widget.WeightPlanProgressView;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.goal.WeightTargetUtils;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.pregnant.PregnantModeManager;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ColorUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.HealthIndexSrc;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.IndexType;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WaterBean;
import com.solbevio.mode.WaterTargetBean;
import com.solbevio.mode.WeightEntity;
import com.solbevio.rope.databinding.RopeMainCardBinding;
import com.solbevio.rope.utils.RopeThemeColorUtils;
import com.solbevio.view.CustomReportView;
import com.solbevio.view.FoodTargetProgressBar;
import com.solbevio.view.utils.Unit;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.model.DrinkRoleInfo;
import com.solbevio.waterdrink.model.DrinkTypeInfo;
import com.solbevio.waterdrink.model.WaterDrinkShortCut;
import com.solbevio.waterdrink.model.WaterDrinkShortCutList;
import com.solbevio.waterdrink.utils.UnitStr;
import com.solbevio.waterdrink.view.WaveView;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 配置页面子卡片数据
 */
public class HomeDataBindUtils {
    /**
     * Shared handler on the main looper, used only by the two trend binders. It defers feeding
     * chart data to a later main-thread message. Being static, it lives as long as the class, and
     * every posted Runnable holds its captured views until it runs.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 设置体重信息卡片的数据
     *  @param entity
     * @param roleInfo
     * @param hideCompare
     */
    public static void weightInfoBind(Context context, View view, WeightEntity entity, WeightEntity lastEntity,
                                      RoleInfo roleInfo, boolean hideCompare, boolean unCompleteHidden){
        // Both null checks run before any findViewById call. A missing context or card root makes
        // the whole bind a no-op, and the card keeps whatever it showed before.
        if (context == null || view == null){
            return;
        }

        TextView tvWeight = view.findViewById(R.id.weight_value_tv);
        TextView tvWeightUnit = view.findViewById(R.id.weight_unit_tv);
        View noDataInfo = view.findViewById(R.id.weight_no_data_tv);
        TextView tvTimeStamp = view.findViewById(R.id.weight_time_stamp_tv);
        LevelView levelView = view.findViewById(R.id.weight_level);
        CustomReportView customReportView = view.findViewById(R.id.pregnant_weight_level);
        View compareView = view.findViewById(R.id.compare_view);
        TextView changeValueTv = view.findViewById(R.id.compare_value_tv);
        TextView lastWeightValueTv = view.findViewById(R.id.recent_best_value_tv);
        TextView lastWeightSubTv = view.findViewById(R.id.recent_best_label_tv);
        // The condition "hideCompare || !unCompleteHidden" recurs through this method. Real values
        // show unless the compare section is visible and unCompleteHidden is true. In that one
        // case the weight shows "***", the unit shows an empty string and the compare values show
        // "**".
        String unUnCompletePlaceHolder = "***";
        String emptyPlaceHolder = "";
        // The result is a string resource id, not a number, which is why it is always passed
        // through context.getString before being shown.
        int weightUnitValue = StandardUtil.getWeightExchangeUnit(context);
        // Each color string joins an alpha prefix to a six-digit RGB. parseColor reads the eight
        // hex digits as #AARRGGBB, so the two colors differ only in transparency.
        int whiteAlpha10Color = Color.parseColor("#3F"+"1D1D1F");
        int blackAlpha42Color = Color.parseColor("#D8"+"1D1D1F");

        // The data branch needs both objects. roleInfo supplies the thirty-day best weight and, in
        // pregnancy mode, the height used for BMI.
        if (entity != null && roleInfo != null){

            noDataInfo.setVisibility(View.GONE);
            tvTimeStamp.setVisibility(View.VISIBLE);
            // The stored time is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and reformatted
            // with TIME_FORMAT13 for display.
            tvTimeStamp.setText(TimeUtil.dateFormatChange(entity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT13));
            //设置上一次记录和体重单位
            if (hideCompare || !unCompleteHidden){
                tvWeightUnit.setText(context.getString(weightUnitValue));
            }else {
                tvWeightUnit.setText(emptyPlaceHolder);
            }
            // ARGB int literal: the top byte is alpha and the low three bytes are the same RGB
            // used by the parsed colors above.
            tvWeightUnit.setTextColor(0xA61D1D1F);
            // The displayed weight is converted into the user's chosen unit using the entity's
            // scale weight and scale property, not just the raw stored weight.
            String weightValue = StandardUtil.getWeightExchangeValue(context,
                    entity.getWeight(), entity.getScaleweight(), entity.getScaleproperty());
            if (hideCompare || !unCompleteHidden){
                tvWeight.setText(weightValue);
            }else {
                tvWeight.setText(unUnCompletePlaceHolder);
            }
            tvWeight.setTextColor(0xD81D1D1F);


            lastWeightValueTv.setTextColor(blackAlpha42Color);


            // Without a previous record there is nothing to compare against, so the change shows
            // "--" in the lighter color.
            if (lastEntity == null){
                //变化设置默认值
                changeValueTv.setText("--");
                changeValueTv.setTextColor(whiteAlpha10Color);
            }else {
                //设置距上次数值
                float lastVal = lastEntity.getWeight();
                // The delta is taken on raw stored weights and only converted for display.
                // Example: current 60.5 and previous 61.0 give -0.5, so the mark is "-" and the
                // absolute 0.5 is formatted. A delta of 0.004 is within the 0.01 threshold and
                // gets no sign.
                float weightDelta = entity.getWeight() - lastVal;
                String mark = "";
                if (Math.abs(weightDelta) > 0.01) {
                    mark = (weightDelta > 0) ? "+" : "-";
                }
                String weightDeltaChangeText = mark + StandardUtil.getInstance(context).getWeightExchangeValue(Math.abs(weightDelta),"", (byte) 1);
                if (hideCompare || !unCompleteHidden){
                    changeValueTv.setText(weightDeltaChangeText);
                }else {
                    // The masked change uses two asterisks, while the main weight uses three.
                    changeValueTv.setText("**");
                }
                changeValueTv.setTextColor(blackAlpha42Color);
            }

            //非孕期模式
            if (!PregnantModeManager.getInstance(context).isWeightEntityInPregnancy(entity)){
                // Outside pregnancy, the level bar replaces the pregnancy report view. Both views
                // always get an explicit visibility because the same card view can be rebound in
                // either mode.
                customReportView.setVisibility(View.GONE);
                levelView.setVisibility(View.VISIBLE);

                //设置最佳值和体重水平
                lastWeightSubTv.setText(context.getString(R.string.recent_best_weight));
                StandardUtil standardUtil = StandardUtil.getInstance(context);

                if (hideCompare || !unCompleteHidden){
                    lastWeightValueTv.setText(standardUtil.getThirtyDayBestWeight(roleInfo));
                }else {
                    lastWeightValueTv.setText("**");
                }

                // getBmiLevel's result is shifted down by one before it is passed as the selected
                // level to setDatas, together with the color and label arrays of the WEIGHT
                // standard set.
                int weightLevel = StandardUtil.getBmiLevel(entity) - 1;

                int[] colors = ResUtils.colorsFromResId(context, StandardUtil.StandardSet.WEIGHT.getColor());
                String[] contents = ResUtils.stringsFromResId(context, StandardUtil.StandardSet.WEIGHT.getStandards());
                // Unlike the text fields, the level hides whenever unCompleteHidden is true, even
                // when hideCompare is set. It also hides for a non-positive weight.
                if (unCompleteHidden || entity == null || entity.getWeight() <= 0f){
                    levelView.hideLevel();
                }else {
                    levelView.setDatas(colors, contents, weightLevel);
                }

            }else {
                //孕期模式

                //设置高度
                ViewGroup.LayoutParams layoutParams = customReportView.getLayoutParams();
                // The report view's height is forced to 50dp on every pregnancy bind by mutating
                // and reapplying its layout params.
                layoutParams.height = ViewUtil.dip2px(context, 50f);
                customReportView.setLayoutParams(layoutParams);

                customReportView.setVisibility(View.VISIBLE);
                levelView.setVisibility(View.GONE);

                //设置孕前体重
                lastWeightSubTv.setText(context.getString(R.string.pregnancy_after));

                PregnantModeManager pregnantModeManager = PregnantModeManager.getInstance(context);
                float pregnantBeforeWeight = pregnantModeManager.getPregnantBeforeWeightValue(entity);

                //中间进度条的颜色
                ArrayList<Integer> contentColors = new ArrayList<>();

                // Three segment colors are used: the current pregnancy theme color in the middle,
                // with the base color resource on both sides.
                int baseColor;
                int progressColor;
                baseColor = R.color.pw_index_normal_color;
                progressColor = PregnantModeManager.getCurThemeColor();
                contentColors.add(baseColor);
                contentColors.add(progressColor);
                contentColors.add(baseColor);

                int[] selectImgIds = PregnantModeManager.getInstance(context).getNamesArray(entity);
                // The two segment labels are fixed strings. contentArr below holds the two numeric
                // boundaries that place them.
                String[] contentNames = new String[]{"0", "200"};//标识目标区间
                String unDefname = "";
                String[] contentUnits = new String[]{unDefname, unDefname};
                // This array is filled in either branch from elements 1 and 2 of the range array,
                // so the range array must have at least three entries.
                float[] contentArr = new float[2];

                int indexImageResId;

                float weightVal = entity.getWeight();

                // A positive pre-pregnancy weight selects the branch that compares against it.
                // Zero or a negative value falls through to the branch that uses the current
                // weight as its base.
                if (pregnantBeforeWeight > 0f){

                    //有输入孕前体重
                    // 获取当前的孕期体重标准
                    float bmi = StandardUtil.getInstance(context).getBMI(roleInfo.getHeight(), weightVal);

                    // Only indices 1 and 2 are copied. For example, a returned {a, b, c} yields
                    // contentArr = {b, c}, which become the two boundaries drawn on the report
                    // view.
                    float[] pregntWeight = pregnantModeManager.getPregnantWeightRange(pregnantBeforeWeight, bmi, null);

                    for (int i = 0; i < 2; i++) {
                        contentArr[i] = pregntWeight[i + 1];
                    }

                    // Level 1 selects the highlighted index icon. Every other level, including
                    // out-of-range values, uses the normal icon.
                    int pregnantLevel = pregnantModeManager.getPregnantWeightLevel(weightVal, bmi);

                    if (pregnantLevel == 1){
                        indexImageResId = R.mipmap.pw_select_index_icon;
                    }else {
                        indexImageResId = R.mipmap.pw_normal_index_icon;
                    }

                    weightVal = entity.getWeight();

                    // The change is shown against pre-pregnancy weight instead of the thirty-day
                    // best. Example: 58.0 now and 55.0 before give +3.0, shown as "+" followed by
                    // the converted absolute value.
                    float weightDelta = weightVal - pregnantBeforeWeight;

                    String preWeightMark = "";
                    if (Math.abs(weightDelta) > 0.01) {
                        preWeightMark = (weightDelta > 0) ? "+" : "-";
                    }

                    String absVal = StandardUtil.getInstance(context).getWeightExchangeValue(Math.abs(weightDelta),"", (byte) 1);

                    //显示相对孕前体重的变化
                    if (hideCompare || !unCompleteHidden){
                        lastWeightValueTv.setText(preWeightMark + absVal);
                    }else {
                        lastWeightValueTv.setText("**");
                    }
                }else {//没有孕前体重

                    // With no pre-pregnancy weight, the entity's own stored BMI and the current
                    // weight serve as the base for both the range and the level.
                    float bmi = entity.getBmi();

                    float[] pregntWeight = pregnantModeManager.getPregnantWeightRange(weightVal, bmi, null);
                    for (int i = 0; i < 2; i++) {
                        contentArr[i] = pregntWeight[i + 1];
                    }

                    if (hideCompare || !unCompleteHidden){
                        // The spaced "- -" marks a missing pre-pregnancy value, while masked data
                        // still shows "**".
                        lastWeightValueTv.setText("- -");
                    }else {
                        lastWeightValueTv.setText("**");
                    }

                    int pregnantLevel = pregnantModeManager.getPregnantWeightLevel(weightVal, bmi);

                    if (pregnantLevel == 1){
                        indexImageResId = R.mipmap.pw_select_index_icon;
                    }else {
                        indexImageResId = R.mipmap.pw_normal_index_icon;
                    }
                }

                // Colors are set before setContent so the segments are drawn with this bind's
                // colors. The marker is placed at the current weight, and weightVal stays the
                // entity weight in both branches.
                customReportView.setColors(contentColors);

                //中间进度条数据
                customReportView.setContent("pregnant", contentNames, null, selectImgIds,
                        contentArr, weightVal, indexImageResId, -1);
            }
        }else {
            // No entity or role: the card shows the no-data hint, a zeroed weight, "--" in both
            // compare fields and the level view with its level hidden. The pregnancy view is
            // hidden even if an earlier bind showed it.
            noDataInfo.setVisibility(View.VISIBLE);
            tvTimeStamp.setVisibility(View.GONE);

            if (hideCompare || !unCompleteHidden){
                // The zero placeholder goes through the same one-decimal formatter as real values,
                // so its shape matches a real reading.
                tvWeight.setText(DecimalFormatUtils.getOne(0.0));
            }else {
                tvWeight.setText(unUnCompletePlaceHolder);
            }
            tvWeight.setTextColor(0x261D1D1F);

            if (hideCompare || !unCompleteHidden){
                tvWeightUnit.setText(context.getString(StandardUtil.getWeightExchangeUnit(context)));
            }else {
                tvWeightUnit.setText(emptyPlaceHolder);
            }
            tvWeightUnit.setTextColor(0x261D1D1F);

            changeValueTv.setText("--");
            changeValueTv.setTextColor(whiteAlpha10Color);

            lastWeightValueTv.setText("--");
            lastWeightValueTv.setTextColor(whiteAlpha10Color);

            customReportView.setVisibility(View.GONE);
            levelView.setVisibility(View.VISIBLE);
            levelView.hideLevel();
        }

        //比较部分是否需要隐藏
        compareView.setVisibility((hideCompare ? View.GONE : View.VISIBLE));
    }

    /**
     * 设置体重趋势卡片的数据
     * @param typeDatas
     */
    public static void weightTrendBind(Context context, View view, List<Unit> typeDatas, WeightGoalInfo goalInfo, IndexType indexType){
        // A null context or view makes the bind a no-op. The trend list and goal are checked for
        // emptiness further down, not here.
        if (context == null || view == null){
            return;
        }

        // Declared final because the posted Runnable captures it.
        final int curMainColor = SkinManager.getInstance().getColor("main_color_blue");

        // A null index type falls back to WEIGHT. That choice also drives the unit text, the
        // change formatter and whether a goal line is drawn.
        IndexType curIndexType = (indexType == null) ? IndexType.WEIGHT : indexType;

        View trendEmptyMsg = view.findViewById(R.id.trend_empty);
        SmallSuitLines trendLinesView = view.findViewById(R.id.weight_trend_lines);
        View trendLineView = view.findViewById(R.id.trend_line_view);//灰色背景线
        TextView recentStartTimeTv = view.findViewById(R.id.recent_start_time_tv);
        TextView recentEndTimeTv = view.findViewById(R.id.recent_end_time_tv);

        TextView trendCardTitleTv = view.findViewById(R.id.trend_card_title_tv);
        //设置标题
        String trendTitle = HealthIndexSrc.INSTANCE.getName(curIndexType, context) + context.getString(R.string.weight_trend);
        // The title is the index's display name followed by the trend suffix string.
        trendCardTitleTv.setText(trendTitle);

        ImageView cardIconImgView = view.findViewById(R.id.card_icon);
        // The icon is decoded and recolored to the theme color on every bind, producing a new
        // bitmap each time.
        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.trend_card_icon);
        Bitmap iconBitMap = BitmapUtils.replaceBitmapColor(sourceBitmap, curMainColor);
        cardIconImgView.setImageBitmap(iconBitMap);

        TextView changeValueTv = view.findViewById(R.id.change_value_tv);
        TextView changeUnitTv = view.findViewById(R.id.change_unit_tv);
        TextView changeLabelTv = view.findViewById(R.id.change_label_tv);//变化

        //设置单位
        String unitText = getTypeUnit(context, curIndexType);
        // getTypeUnit returns an empty string for unitless types such as BMI, so the unit view may
        // be visible yet blank.
        changeUnitTv.setText(unitText);

        // For an empty or null list, the method hides the chart and the grey baseline and shows
        // "--", then returns early. The start and end time labels are not cleared and keep their
        // previous text.
        if (typeDatas == null || typeDatas.isEmpty()){
            trendEmptyMsg.setVisibility(View.VISIBLE);
            trendLineView.setVisibility(View.GONE);
            trendLinesView.setVisibility(View.GONE);

            changeLabelTv.setVisibility(View.VISIBLE);//变化 文字
            changeUnitTv.setVisibility(View.GONE);//变化的单位

            //变化默认值
            changeValueTv.setText("--");
            changeValueTv.setTextSize(22);
            changeValueTv.setTextColor(0x721D1D1F);

            return;
        }

        changeLabelTv.setVisibility(View.VISIBLE);//变化 文字
        changeUnitTv.setVisibility(View.VISIBLE);//变化的单位

        //值变化的处理
        float firstVal = typeDatas.get(0).getValue();
        // The change spans the first to the last point, so the list is expected in chronological
        // order. Example: first 62.0 and last 60.5 give a delta of -1.5.
        float lastVal = typeDatas.get(typeDatas.size() - 1).getValue();
        float deltaVal = lastVal - firstVal;

        String changeValueText = "";
        // Mass-type indices go through the weight-unit formatter. The same seven types get the
        // weight unit in getTypeUnit, so these two lists must be kept in step. Percentage and
        // unitless indices use the plain change string.
        if (curIndexType == IndexType.WEIGHT || curIndexType == IndexType.BONE_MASS ||
                curIndexType == IndexType.MUSCLE_WEIGHT || curIndexType == IndexType.BODY_FAT_WEIGHT ||
                curIndexType == IndexType.SKELETAL_MUSCLE_WEIGHT || curIndexType == IndexType.WATER_CONTENT ||
                curIndexType == IndexType.LEAN_BODY_MASS){
            changeValueText =  WeightTargetUtils.getWeightChangeValueStrWithoutUnit(context, deltaVal);
        }else {
            changeValueText = WeightTargetUtils.getChangeValueStr(deltaVal);
        }

        changeValueTv.setText(changeValueText);
        changeValueTv.setTextSize(22);
        changeValueTv.setTextColor(0xFF1D1D1F);

        trendEmptyMsg.setVisibility(View.GONE);
        trendLineView.setVisibility(View.VISIBLE);
        trendLinesView.setVisibility(View.VISIBLE);

        //设置时间文字
        recentStartTimeTv.setText(formatTrendPointDateTime(typeDatas.get(0).getExtX()));
        // Both labels come from each point's extX string and go through formatTrendPointDateTime.
        recentEndTimeTv.setText(formatTrendPointDateTime(typeDatas.get(typeDatas.size() - 1).getExtX()));

        //趋势图
        float weightTarget = (goalInfo != null) ? goalInfo.getGoalWeight(): 0f;
        // A goal line is drawn only for the WEIGHT index with a positive goal. The Unit carries
        // the raw goal plus its display string in the user's unit. Any other case passes null,
        // which clears a line left from an earlier bind.
        Unit goalUnit = weightTarget > 0f && curIndexType == IndexType.WEIGHT ?
                new Unit(weightTarget,"", StandardUtil.getWeightExchangeValue(context, weightTarget, "", (byte) 1)) : null;
        trendLinesView.setGoalUnit(goalUnit);

        // Masking keeps the RGB of the main color and replaces its alpha byte with 0x0C, making a
        // faint fill color for the chart.
        final int curMainColorWithAlpha5 = (curMainColor & 0x00FFFFFF) | 0x0C000000;
        // Feeding is deferred to a later main-looper message. The Runnable holds the list
        // reference itself, so changes made to the list before it runs are what the chart
        // receives.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                trendLinesView.setDefaultOneLineColor(curMainColor, curMainColorWithAlpha5);
                trendLinesView.feedWithAnim(typeDatas, "weight");
                // The date section always covers every point, from index 0 to size - 1.
                trendLinesView.setDateSection(0, typeDatas.size() - 1);
            }
        });
    }
    
    /**
     * The input must match "yyyy-MM-dd". Dates in the current year use TIME_FORMAT_EN_3. Dates
     * from other years fall back to "yy/MM/dd" so the year stays visible.
     */
    private static String formatTrendPointDateTime(String dateTimeStr) {
        String pattern = "yyyy-MM-dd";
        String dateTime = TimeUtil.dateFormatChange(dateTimeStr, pattern,
                TimeUtil.isNowYear(dateTimeStr, pattern) ? TimeUtil.TIME_FORMAT_EN_3 : "yy/MM/dd");
        return dateTime;
    }

    /**
     * 目标进度卡片数据
     *
     * @param goalInfo
     */
    public static void goalInfoBind(Context context, View mainView, WeightEntity entity, WeightGoalInfo goalInfo){
        // A null context or root view makes the bind a no-op. A null goal is handled below as the
        // not-set state, and a null entity gives a zero change.
        if (context == null || mainView == null){
            return;
        }

        TextView targetPercentTv = mainView.findViewById(R.id.target_percent_value_tv);
        WeightPlanProgressView progressBar = mainView.findViewById(R.id.target_progress_bar);
        TextView changeValueTv = mainView.findViewById(R.id.change_value_tv);//减0.0kg
        TextView changeUnitTv = mainView.findViewById(R.id.change_unit_tv);//kg
        TextView changeLabelTv = mainView.findViewById(R.id.change_label_tv);//变化 文字
        ImageView completeImageView = mainView.findViewById(R.id.target_complete_img);
        View progressLayout = mainView.findViewById(R.id.target_progress_view);

        //设置单位
        changeUnitTv.setText(context.getString(StandardUtil.getWeightExchangeUnit(context)));

        // The skin's main and end colors are read on every bind, so the progress bar follows skin
        // changes.
        int curMainColor = SkinManager.getInstance().getColor("main_color_blue");
        int progressEndColor = SkinManager.getInstance().getColor("progress_color_end");
        progressBar.setProgressColor(curMainColor, progressEndColor);

        ImageView cardIconImgView = mainView.findViewById(R.id.card_icon);
        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.target_card_icon);
        Bitmap iconBitMap = BitmapUtils.replaceBitmapColor(sourceBitmap, curMainColor);
        cardIconImgView.setImageBitmap(iconBitMap);

        // With no goal, the card shows 0%, the not-set text at a smaller size, and hides the unit
        // and the change label.
        if (goalInfo == null){
            progressBar.setPercent(0f);
            targetPercentTv.setText("0%");
            targetPercentTv.setTextColor(0x721D1D1F);

            changeValueTv.setText(R.string.not_set);
            changeValueTv.setTextColor(0x721D1D1F);
            changeValueTv.setTextSize(18);

            changeUnitTv.setVisibility(View.GONE);
            changeLabelTv.setVisibility(View.GONE);

            progressLayout.setVisibility(View.VISIBLE);
            completeImageView.setVisibility(View.GONE);
        }else {
            //设置目标进度
            float percent = WeightTargetUtils.calTargetProcess(goalInfo, entity);
            // The change is measured against the goal's initial weight, not its target. Without an
            // entity it stays 0, which is shown as a zero change.
            float deltaValue = 0f;
            if (entity != null){
                deltaValue = entity.getWeight() - goalInfo.getInitWeight();
            }
            progressBar.setPercent(percent);
            targetPercentTv.setTextColor(0xFF1D1D1F);
            // The int cast truncates, so a percent of 67.8 shows as "67%".
            String percentText = (int)percent + "%";
            targetPercentTv.setText(percentText);

            changeValueTv.setText(WeightTargetUtils.getWeightChangeValueStrWithoutUnit(context, deltaValue));
            changeValueTv.setTextColor(0xFF1D1D1F);
            changeValueTv.setTextSize(22);

            changeUnitTv.setVisibility(View.VISIBLE);
            changeLabelTv.setVisibility(View.VISIBLE);

            //是否完成
            boolean isFinished = goalInfo.getEndTime() > 0;
            // The goal counts as finished whenever its end time is positive. The completion image
            // then replaces the progress layout, and the label shows the formatted end date
            // followed by the finish text.
            progressLayout.setVisibility(isFinished ? View.GONE : View.VISIBLE);
            completeImageView.setVisibility(isFinished ? View.VISIBLE: View.GONE);

            if (isFinished){
                // The end time is passed to new Date, so it is handled as epoch milliseconds.
                String labelStr = TimeUtil.formatDateTime(new Date(goalInfo.getEndTime()), TimeUtil.TIME_FORMAT_EN_5) + " "
                        + context.getString(R.string.finish_target);
                changeLabelTv.setText(labelStr);
            }else {
                changeLabelTv.setText(R.string.change_in_period);
            }
        }
    }

    /**
     * The water card sums today's drink records against the target, tints the wave and the
     * shortcuts from the theme, and picks the role image by goal progress.
     */
    public static void waterDrinkInfoBind(Activity activity, View view, RoleInfo curRoleInfo, WaterTargetBean targetBean,
                                          WaterDrinkShortCutList shortCutList, List<WaterBean> roleCurDayDrinks) {
        // A null activity or root view makes the bind a no-op. The target, shortcut list and drink
        // list may each be null and are handled further down.
        if (activity == null || view == null) {
            return;
        }

        RoleInfo mainRoleInfo = DataEngine.getInstance(activity).getMainRole();
        // The card is shown only when the current role is the main role. Binding still runs when
        // it is hidden, so the views are ready if the role changes.
        boolean hideWaterDrinkLayout = curRoleInfo == null || mainRoleInfo == null || (mainRoleInfo.getId() != curRoleInfo.getId());
        view.setVisibility(hideWaterDrinkLayout ? View.GONE : View.VISIBLE);
        String standardUnitStr = UnitStr.INSTANCE.getStanardUnitStr(activity);
        // A missing target counts as 0 in raw units before conversion into the display unit.
        float targetVal = UnitStr.INSTANCE.getUnitValue(targetBean != null ? targetBean.getTargetValue() : 0);
        // Inflows are summed as raw ints and converted once at the end. A null drink list gives a
        // total of 0.
        int totalDrink = 0;
        if (roleCurDayDrinks != null) {
            for (WaterBean waterBean : roleCurDayDrinks) {
                totalDrink += waterBean.getWaterInflow();
            }
        }

        float progressVal = UnitStr.INSTANCE.getUnitValue(totalDrink);
        // The remaining amount is clamped at 0, so drinking past the target never shows a negative
        // leftover.
        float leftProgressVal = Math.max(0f, targetVal - progressVal);

        boolean drinkHasTarget = (targetBean != null);

        View setTargetView = view.findViewById(R.id.water_progress_view);
        View noTargetView = view.findViewById(R.id.water_goal_none_view);
        setTargetView.setVisibility(drinkHasTarget ? View.VISIBLE : View.GONE);
        noTargetView.setVisibility(drinkHasTarget ? View.GONE : View.VISIBLE);

        int curMainColor = SkinManager.getInstance().getColor("main_color_blue");

        // Only the RGB is compared, ignoring alpha. When the skin still uses the default main
        // color, as the inline comment says, the water card substitutes its own color resource.
        if ((curMainColor & 0xFFFFFF) == 0x649CFD) {//默认主题色时使用饮水主题色
            curMainColor = activity.getResources().getColor(R.color.water_main_color);
        }

        // Each derived color keeps the RGB and replaces the alpha byte. The inline comments give
        // roughly 10% and 30% opacity for the first two, and 0x14 is a fainter tint used for the
        // shortcut backgrounds.
        int topBackColor = (curMainColor & 0x00FFFFFF) | 0x19000000;//色值降低到10%
        int lineColor1 = (curMainColor & 0x00FFFFFF) | 0x4C000000;//色值降低到30%
        int lineColor2 = (curMainColor & 0x00FFFFFF) | 0x14000000;

        WaveView waveView = view.findViewById(R.id.waveview);
        ImageView roleIcon = view.findViewById(R.id.water_role_img);
        TextView waterAmount = view.findViewById(R.id.water_amount_tv);
        TextView waterProgress = view.findViewById(R.id.water_progress_tv);
        waveView.setBackgroundColor(topBackColor);
        waveView.setWaveColor1(curMainColor);
        waveView.setWaveColor2(lineColor1);

        View shortCut1View = view.findViewById(R.id.water_short_cut_1);
        ImageView shortCut1Img = view.findViewById(R.id.water_short_cut_1_icon);
        TextView shortCut1Tv = view.findViewById(R.id.water_short_cut_1_tv);
        // The shortcut background is recolored in place through its drawable. Nothing happens if
        // the background is not a GradientDrawable.
        bindWaterColorToBkD(shortCut1View, lineColor2);

        View shortCut2View = view.findViewById(R.id.water_short_cut_2);
        ImageView shortCut2Img = view.findViewById(R.id.water_short_cut_2_icon);
        TextView shortCut2Tv = view.findViewById(R.id.water_short_cut_2_tv);
        ImageView goalCompleteIcon = view.findViewById(R.id.water_goal_complete_img);
        bindWaterColorToBkD(shortCut2View, lineColor2);

        ImageView waterAddImg = view.findViewById(R.id.water_add_icon);
        // The add icon is decoded and recolored to the theme color on every bind.
        Bitmap waterAddBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.water_add_icon);
        Bitmap targetIcon = BitmapUtils.replaceBitmapColor(waterAddBitmap, curMainColor);
        waterAddImg.setImageBitmap(targetIcon);

        //设置饮水量和进度
        waterAmount.setText(UnitStr.INSTANCE.formatUnitValue(progressVal) + standardUnitStr);
        // Example: 1500 drunk against a 2000 target gives 75, shown as "75% · " followed by the
        // leftover 500 in display units. With a zero target the percent stays 0.
        float progressPercent = 0;
        if (targetVal > 0) {
            progressPercent = progressVal / targetVal * 100;
        }

        // Reaching or passing the target switches to the finish text. For example, 2100 against
        // 2000 shows "105% · " with the finish text. The int cast drops decimals.
        if (progressPercent >= 100f) {
            waterProgress.setText(String.valueOf((int) progressPercent) + "% · " + activity.getString(R.string.finish_target));
        } else {
            waterProgress.setText(String.valueOf((int) progressPercent) + "% · " + activity.getString(R.string.left_over) +
                    UnitStr.INSTANCE.formatUnitValue(leftProgressVal) + standardUnitStr);
        }
        // The wave receives a fraction, which can go above 1 when the target is exceeded.
        waveView.setPrecent(progressPercent / 100);



        DrinkRoleInfo curDrinkRole = WaterDrinkDataEngine.getInstance(activity).getCurDrinkRole(activity);
        // While the goal is unmet, or when the role is missing or default, the wave stays and the
        // role shows its mask image, or a fallback image when there is no role. After completion
        // with a non-default role, a locked role keeps the mask and wave, and an unlocked role
        // shows its full image over an invisible wave that still keeps its layout space.
        if ((curDrinkRole == null || curDrinkRole.isDefault()) || progressPercent < 100f) {
            if (curDrinkRole == null) {
                waveView.setVisibility(View.VISIBLE);
                roleIcon.setImageResource(R.mipmap.mr_mb);
            } else {
                waveView.setVisibility(View.VISIBLE);
                roleIcon.setImageResource(curDrinkRole.getMaskResId());
            }
        }else {
            roleIcon.setImageResource(curDrinkRole.isLocked() ? curDrinkRole.getMaskResId() : curDrinkRole.getResId());

            waveView.setVisibility(curDrinkRole.isLocked() ? View.VISIBLE : View.INVISIBLE);
        }

        // The completion badge appears only for a finished goal with a missing or default role.
        // The null check in this first condition ensures the next branch only reaches isLocked
        // with a non-null role.
        if (progressPercent >= 100f && (curDrinkRole == null || curDrinkRole.isDefault())) {
            goalCompleteIcon.setVisibility(View.VISIBLE);
            goalCompleteIcon.setImageResource(R.mipmap.drink_goal_complete_icon);
        } else if (progressPercent >= 100f && curDrinkRole.isLocked()) {
            goalCompleteIcon.setVisibility(View.GONE);
            goalCompleteIcon.setImageResource(R.mipmap.drink_role_locked_mask);
        } else {
            goalCompleteIcon.setVisibility(View.GONE);
        }

        // A null list or an empty shortcut list hides both slots. Only the first two shortcuts are
        // shown, and any others are ignored.
        List<WaterDrinkShortCut> shortCuts = shortCutList != null ? shortCutList.getShortCuts() : null;
        if (shortCuts == null || shortCuts.isEmpty()) {
            shortCut1View.setVisibility(View.GONE);
            shortCut2View.setVisibility(View.GONE);
        } else {
            if (shortCuts.size() >= 1) {
                shortCut1View.setVisibility(View.VISIBLE);
                bindWaterShortCut(shortCut1Tv, shortCut1Img, shortCuts.get(0));
            } else {
                shortCut1View.setVisibility(View.GONE);
            }

            if (shortCuts.size() >= 2) {
                shortCut2View.setVisibility(View.VISIBLE);
                bindWaterShortCut(shortCut2Tv, shortCut2Img, shortCuts.get(1));
            } else {
                shortCut2View.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A missing drink type shows a zero amount and the fallback image. An icon id of 0 or less
     * also falls back to that image.
     */
    private static void bindWaterShortCut(TextView textView, ImageView imageView, WaterDrinkShortCut shortCut) {
        DrinkTypeInfo drinkTypeInfo = shortCut.getDrinkTypeInfo();
        float showVal = UnitStr.INSTANCE.getUnitValue(drinkTypeInfo != null ? drinkTypeInfo.getAmount() : 0);
        textView.setText(UnitStr.INSTANCE.formatUnitValue(showVal));

        int res = R.mipmap.img_1;
        if (drinkTypeInfo != null && drinkTypeInfo.getIcon() > 0) {
            res = drinkTypeInfo.getIcon();
        }
        imageView.setImageResource(res);
    }


    /**
     * The parameter is a resolved ARGB color, not a resource id. Backgrounds of any other drawable
     * type are left unchanged.
     */
    private static void bindWaterColorToBkD(View view, int colorRes) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(colorRes);
        }
    }


    /**
     * Mirrors the mass-type list in weightTrendBind. A null context returns an empty unit, and a
     * null type is treated as WEIGHT.
     */
    private static String getTypeUnit(Context context, IndexType curIndexType){
        String unit = "";
        if (context == null) return unit;

        if (curIndexType == null){
            curIndexType = IndexType.WEIGHT;
        }

        // BMR, visceral fat, BMI and any unlisted type get an empty unit. The three percentage
        // types get "%", and the mass types get the user's weight unit string.
        switch (curIndexType){
            case BASAL_METABOLISM: //基础代谢
            case VISCERAL_FAT: //内脏脂肪
            case BMI:
                break;
            case PROTEIN: //蛋白质
            case MOISTURE:
            case BODY_FAT_PERCENTAGE:
                unit = "%";
                break;
            case MUSCLE_WEIGHT: //肌肉量
            case BONE_MASS: //骨量
            case WEIGHT: //体重
            case BODY_FAT_WEIGHT: //脂肪量
            case SKELETAL_MUSCLE_WEIGHT: //骨骼肌量
            case WATER_CONTENT: //水分
            case LEAN_BODY_MASS:
                unit = context.getString(StandardUtil.getWeightExchangeUnit(context));
                break;
            default:
                break;
        }
        return unit;
    }


    /**
     * The body-circumference card shows the change and a trend chart for one measurement type,
     * with the length unit of the current height setting.
     */
    public static void bindBodyCircumferenceData(Context context, BodyCircumferenceTrendCardBinding curContentBinding, MainPageBodyCircumferenceViewModel.TrendData trendData) {
        // A null context or binding makes the bind a no-op. A null trendData, or one without
        // points, is handled below as the empty card.
        if (context == null || curContentBinding == null) {
            return;
        }

        final int curMainColor = SkinManager.getInstance().getColor("main_color_blue");
        // The unit text is set before the empty check, so it is correct whenever the unit view is
        // shown again.
        curContentBinding.changeUnitTv.setText(DataEngine.getInstance(context).getHeightUnitStr(context));

        // A null trendData or an empty point list shows the empty state. The title falls back to
        // the Waist type only when trendData itself is null, and the change text is cleared to an
        // empty string rather than "--".
        if (trendData == null || trendData.trendPoints == null || trendData.trendPoints.isEmpty()) {
            curContentBinding.trendEmpty.setVisibility(View.VISIBLE);
            curContentBinding.trendLineView.setVisibility(View.GONE);
            curContentBinding.weightTrendLines.setVisibility(View.GONE);

            curContentBinding.trendCardTitleTv.setText(BodyCircumferenceParamType.getName(context, trendData != null ? trendData.type : BodyCircumferenceParamType.Waist));
            curContentBinding.changeLabelTv.setVisibility(View.VISIBLE);//变化 文字
            curContentBinding.changeUnitTv.setVisibility(View.GONE);//变化的单位

            //变化默认值
            curContentBinding.changeValueTv.setText("");
            curContentBinding.changeValueTv.setTextSize(22);
            curContentBinding.changeValueTv.setTextColor(0x721D1D1F);


            curContentBinding.changeView.setVisibility(View.GONE);
            curContentBinding.noDataTv.setVisibility(View.VISIBLE);
            return;
        }

        // With data, the change view replaces the no-data text.
        curContentBinding.changeView.setVisibility(View.VISIBLE);
        curContentBinding.noDataTv.setVisibility(View.GONE);

        curContentBinding.trendCardTitleTv.setText(BodyCircumferenceParamType.getName(context, trendData.type));
        curContentBinding.changeLabelTv.setVisibility(View.VISIBLE);//变化 文字
        curContentBinding.changeUnitTv.setVisibility(View.VISIBLE);//变化的单位

        //值变化的处理
        float deltaVal = trendData.changeValue;

        // Only negative changes get a sign, unlike the weight trend. For example, -2.5 gives "-"
        // followed by getLengthStr(2.5), and +2.5 shows with no "+".
        String deltaTxt = (deltaVal < 0 ? "-" : "") + DataEngine.getInstance(context).getLengthStr(Math.abs(deltaVal));
        curContentBinding.changeValueTv.setText(deltaTxt);
        curContentBinding.changeValueTv.setTextSize(22);
        curContentBinding.changeValueTv.setTextColor(0xFF1D1D1F);

        curContentBinding.trendEmpty.setVisibility(View.GONE);
        curContentBinding.trendLineView.setVisibility(View.VISIBLE);
        curContentBinding.weightTrendLines.setVisibility(View.VISIBLE);

        //设置时间文字
        curContentBinding.recentStartTimeTv.setText(trendData.startTime);
        // The start and end times arrive as preformatted strings, unlike the weight trend, which
        // formats the dates itself.
        curContentBinding.recentEndTimeTv.setText(trendData.endTime);

        //趋势图
        curContentBinding.weightTrendLines.setGoalUnit(null);

        // The faint fill color is made the same way as in weightTrendBind. The chart is fed with
        // the "size" tag instead of "weight", and there is never a goal line.
        final int curMainColorWithAlpha5 = (curMainColor & 0x00FFFFFF) | 0x0C000000;
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                curContentBinding.weightTrendLines.setDefaultOneLineColor(curMainColor, curMainColorWithAlpha5);
                curContentBinding.weightTrendLines.feedWithAnim(trendData.trendPoints, "size");
                curContentBinding.weightTrendLines.setDateSection(0, trendData.trendPoints.size() - 1);
            }
        });
    }

    /**
     * The rope card is shown only for the main role, yet all fields are still bound. contentData
     * is used without a null check, unlike the food card, which replaces a null input with a
     * default.
     */
    public static void bindRopeData(Context context, RoleInfo roleInfo, RopeMainCardBinding curContentBinding,  MainPageRopeViewModel.RopeCardData contentData) {
        if (context == null || curContentBinding == null) {
            return;
        }

        RoleInfo mainRoleInfo = DataEngine.getInstance(context).getMainRole();
        boolean isMainRole = roleInfo != null && mainRoleInfo != null && mainRoleInfo.getId() == roleInfo.getId();
        curContentBinding.getRoot().setVisibility(isMainRole ? View.VISIBLE : View.GONE);

        // The header is built as the rope label followed by its unit in parentheses.
        curContentBinding.unitTv.setText(context.getString(R.string.rope) + "(" + context.getString(R.string.rope_unit) + ")");
        curContentBinding.noDataTv.setVisibility(View.GONE);
        curContentBinding.ropeInfoView.setVisibility(View.VISIBLE);

        // Count, calories, duration and time stamp are preformatted strings. unitMinutes selects
        // between the minutes and seconds label.
        curContentBinding.timeTv.setText(contentData.timeStamp);
        curContentBinding.ropeValueTv.setText(contentData.ropeCount);
        curContentBinding.caloriesValueTv.setText(contentData.calories);
        curContentBinding.ropeDurationTv.setText(contentData.durations);
        curContentBinding.timeUnitTv.setText(contentData.unitMinutes ? R.string.minutes : R.string.second);

        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        // The chart color is derived from the skin's main color through RopeThemeColorUtils.
        int ropeThemeColor = RopeThemeColorUtils.getRopeThemeColor(mainColor);

        curContentBinding.chartView.setDatas(contentData.trendDatas, contentData.trendXMax, 24, ViewUtil.dip2px(context, 6f), ropeThemeColor, false);
        curContentBinding.chartView.setShowEmptyBar(true);

        // A null start or end time shows an empty label instead of a formatted date.
        curContentBinding.startTimeTv.setText(contentData.startTime != null ?
                TimeUtil.formatDateTime(contentData.startTime, TimeUtil.TIME_FORMAT_EN_7) : "");
        curContentBinding.endTimeTv.setText(contentData.endTime != null ?
                TimeUtil.formatDateTime(contentData.endTime, TimeUtil.TIME_FORMAT_EN_7) : "");
    }

    /**
     * The food card shows the calories left against a budget made of the target plus sport
     * calories, tinted from the theme.
     */
    public static void bindFoodData(Context context, RoleInfo roleInfo, FoodRecordCardBinding curContentBinding, MainPageFoodViewModel.FoodCardInfo cardInfo) {
        if (context == null || curContentBinding == null) {
            return;
        }

        int curMainColor = SkinManager.getInstance().getColor("main_color_blue");
        // When the skin still uses the default main color, as the inline comment says, the card
        // switches to the food theme color resource.
        if ((curMainColor & 0xFFFFFF) == 0x649CFD) {//默认主题色时使用饮食主题色
            curMainColor = ColorUtils.getColor(context, com.solbevio.wearable.R.color.food_scale_theme_color);
        }

        // Alpha bytes 0x1A and 0x26 give the roughly 10% border and 15% meal-button tints named in
        // the inline comments. The scale button keeps the full color.
        int borderColor = (curMainColor & 0x00FFFFFF) | 0x1A000000;//色值降低到10
        int dietColor = (curMainColor & 0x00FFFFFF) | 0x26000000;//色值降低到15
        curContentBinding.progressBar.setColor(curMainColor, borderColor);

        ViewUtil.setBkDBColor(curContentBinding.foodZao, dietColor);
        ViewUtil.setBkDBColor(curContentBinding.foodWu, dietColor);
        ViewUtil.setBkDBColor(curContentBinding.foodWan, dietColor);
        ViewUtil.setBkDBColor(curContentBinding.foodPlus, dietColor);
        ViewUtil.setBkDBColor(curContentBinding.foodScale, curMainColor);


        // A null card info is replaced with a fresh instance, so the card renders the field
        // defaults instead of failing.
        MainPageFoodViewModel.FoodCardInfo showInfo = cardInfo != null ? cardInfo : new MainPageFoodViewModel.FoodCardInfo();
        // The scale button and its divider show only when a scale is bound. The end-margin spacer
        // takes their place otherwise.
        curContentBinding.foodScale.setVisibility(showInfo.hasBoundScale ? View.VISIBLE : View.GONE);
        curContentBinding.foodScaleDivier.setVisibility(showInfo.hasBoundScale ? View.VISIBLE : View.GONE);
        curContentBinding.foodOptionsEndMargin.setVisibility(showInfo.hasBoundScale ? View.GONE : View.VISIBLE);

        // Sport calories raise the budget. Example: target 1800, sport 200 and eaten 1500 give a
        // budget of 2000, 500 left and 75%. Eating past the budget shows 0 left and a percent
        // above 100.
        float targetBurnCalories = showInfo.target + showInfo.sportCalories;
        float leftCalories = Math.max(0f, targetBurnCalories - showInfo.calories);

        // A budget of zero or less gives a 0 percent instead of dividing by zero.
        float percent = targetBurnCalories > 0 ? showInfo.calories / targetBurnCalories * 100 : 0;
        curContentBinding.progressBar.setData(percent);
        curContentBinding.caloriesAmountTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(leftCalories));
        String goalStr = context.getString(R.string.left_over) + "/" + context.getString(R.string.goal);
        // The headline shows the bare target, without sport calories, or "--" when no positive
        // target is set.
        String headStr = showInfo.target > 0 ? DecimalFormatUtils.formatAutoOneFloatNum(showInfo.target) : "--";
        curContentBinding.foodTargetTv.setText(goalStr + " " + headStr + "Cal");
    }

    /**
     * The fasting card is fully styled and filled from the state. Later calls to the timer and
     * progress binders rely on this styling and change only the text.
     */
    public static void bindIntermittentFastingData(Context context, RoleInfo roleInfo, IntermittentFastingMainCardBinding curContentBinding, MainPageIntermittentFastingViewModel.IntermittentFastingInfo info) {
        if (context == null || curContentBinding == null) {
            return;
        }

        int curMainColor = SkinManager.getInstance().getColor("main_color_blue");
        // When the skin still uses the default main color, as the inline comment says, the card
        // switches to the fasting theme color.
        if ((curMainColor & 0xFFFFFF) == 0x649CFD) {//默认主题色时使用轻断食主题色
            curMainColor = ColorUtils.getColor(context, R.color.intermittent_fasting_themecolor);
        }

        // Bar and icon sizes are converted from dp and reapplied on every bind.
        curContentBinding.progressStateBar.setBarSize(ViewUtil.dip2px(context, 10f));
        curContentBinding.progressStateBar.setIconSize(ViewUtil.dip2px(context, 18f));
        curContentBinding.progressStateBar.setProgressColor(curMainColor);

        // A null info or state 0 shows the welcome view with normal-weight text, then returns. The
        // bar and the percent text stay hidden.
        if (info == null || info.state == 0) {
            curContentBinding.progressStateBar.setVisibility(View.GONE);
            curContentBinding.progressPercentValueTv.setVisibility(View.GONE);
            curContentBinding.emptyView.setVisibility(View.VISIBLE);

            curContentBinding.stateTv.setTextColor(0xA61D1D1F);
            curContentBinding.stateTv.setTextSize(14);
            curContentBinding.stateTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            curContentBinding.stateTv.setText(R.string.welcome_use_abrosia);
            curContentBinding.timeTv.setText("");
            return;
        }

        curContentBinding.progressStateBar.setVisibility(View.VISIBLE);
        curContentBinding.progressPercentValueTv.setVisibility(View.VISIBLE);
        curContentBinding.emptyView.setVisibility(View.GONE);

        // State 1 shows the not-started text with the countdown. State 2 shows the running
        // duration and the plan ratio. Every other non-zero state shows the total time with a
        // completed or score message.
        switch (info.state){
            case 1: {
                curContentBinding.stateTv.setTextColor(0x401D1D1F);
                curContentBinding.stateTv.setTextSize(22);
                curContentBinding.stateTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                curContentBinding.stateTv.setText(R.string.not_yet_started);

                curContentBinding.progressPercentValueTv.setTextColor(0x401D1D1F);
                curContentBinding.progressPercentValueTv.setText("0%");

                // The progress is pinned at 0 before the start, while the burn-start marker still
                // comes from info.
                curContentBinding.progressStateBar.setPercent(0f, info.burnStartPercent);

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                String textVal = info.timeRestBeforeStart + " " + context.getString(R.string.began_to_fast);
                ssb.append(textVal);
                if (!TextUtils.isEmpty(info.timeRestBeforeStart)) {
                    // indexOf finds the first occurrence, which is index 0 because the text begins
                    // with the remaining time. An empty remaining time applies no span.
                    int startIndex = textVal.indexOf(info.timeRestBeforeStart);
                    if (startIndex >= 0) {
                        ssb.setSpan(new ForegroundColorSpan(curMainColor), startIndex, startIndex + info.timeRestBeforeStart.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                curContentBinding.timeTv.setText(ssb);
            }
            break;
            case 2: {//0xFF1D1D1F
                curContentBinding.stateTv.setTextColor(0xFF1D1D1F);
                curContentBinding.stateTv.setTextSize(28);
                curContentBinding.stateTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                curContentBinding.stateTv.setText(info.timeDuration);
                curContentBinding.progressPercentValueTv.setTextColor(0xFF1D1D1F);
                curContentBinding.progressPercentValueTv.setText(DecimalFormatUtils.getZero(info.percent) + "%");
                //实时更新
                curContentBinding.progressStateBar.setPercent(info.percent, info.burnStartPercent);
                // For a preset plan the label is its hours plus the rest of the day. For example,
                // 16 gives "(16+8)". A custom plan uses the custom text, and a null type appends
                // nothing.
                curContentBinding.timeTv.setText(
                        context.getString(R.string.intermittent_fasting_done) + " " + (info.type != null ? (
                                "("+ (info.type != IntermittentFastingPlanType.TYPE_CUSTOM ?
                                info.type.getTime() + "+" + (24 - info.type.getTime()) :
                                context.getString(R.string.intermittent_fasting_plan_custom)) + ")" ) : ""));
            }
            break;
            default: {//0xFF1D1D1F
                curContentBinding.stateTv.setTextColor(0xFF1D1D1F);
                curContentBinding.stateTv.setTextSize(28);
                curContentBinding.stateTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // Hours are included only when positive. Minutes are included when positive or
                // when hours are 0. Examples: 2h15m gives both parts, 3h0m gives only hours, and
                // 0h0m gives "0" with the minute unit.
                String h = String.valueOf(info.totalHours);
                String m = String.valueOf(info.totalMinutes);
                String hUnit = context.getString(R.string.hours);
                String mUnit = context.getString(R.string.minutes);
                StringBuilder sb = new StringBuilder();
                if (info.totalHours > 0) {
                    sb.append(h);
                    sb.append(hUnit);
                }
                if (info.totalMinutes > 0 || info.totalHours <= 0) {
                    sb.append(m);
                    sb.append(mUnit);
                }
                String value = sb.toString();
                ssb.append(value);

                // Each unit's first occurrence is shrunk to half size with RelativeSizeSpan, so
                // the digits stand out. A unit not found is skipped.
                if (!TextUtils.isEmpty(value)) {
                    if (!TextUtils.isEmpty(hUnit)) {
                        int startIndex = value.indexOf(hUnit);
                        if (startIndex >= 0) {
                            ssb.setSpan(new RelativeSizeSpan(0.5f), startIndex, startIndex + hUnit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }

                    if (!TextUtils.isEmpty(mUnit)) {
                        int startIndex = value.indexOf(mUnit);
                        if (startIndex >= 0) {
                            ssb.setSpan(new RelativeSizeSpan(0.5f), startIndex, startIndex + mUnit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                curContentBinding.stateTv.setText(ssb);

                curContentBinding.progressPercentValueTv.setTextColor(0xFF1D1D1F);
                curContentBinding.progressPercentValueTv.setText(DecimalFormatUtils.getZero(info.percent) + "%");

                //实时更新
                curContentBinding.progressStateBar.setPercent(info.percent, info.burnStartPercent);
                // The message depends only on compeleteSuccess.
                curContentBinding.timeTv.setText(info.compeleteSuccess ? R.string.intermittent_fasting_compelete : R.string.intermittent_fasting_score);
            }
            break;
        }
    }

    /**
     * This updates only the ticking text of a card already bound by bindIntermittentFastingData. A
     * null elapsed time makes it a no-op.
     */
    public static void bindIntermittentFastingTimer(Context context, RoleInfo roleInfo, IntermittentFastingMainCardBinding curContentBinding, MainPageIntermittentFastingViewModel.IntermittentFastingInfo info, Long elapsedTime) {
        if (context == null || curContentBinding == null || elapsedTime == null) {
            return;
        }

        int curMainColor = SkinManager.getInstance().getColor("main_color_blue");
        if ((curMainColor & 0xFFFFFF) == 0x649CFD) {//默认主题色时使用轻断食主题色
            curMainColor = ColorUtils.getColor(context, R.color.intermittent_fasting_themecolor);
        }

        // A missing info or state 0 needs no timer. States other than 1 and 2 fall through the
        // switch unchanged.
        if (info == null || info.state == 0) {
            return;
        }
        switch (info.state){
            case 1: {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // Integer division truncates the milliseconds to whole seconds. For example,
                // 125999 ms is formatted as 125 seconds.
                String timeStr = TimeUtil.formatTimeDuration2(context, elapsedTime / 1000);
                String textVal = timeStr + " " + context.getString(R.string.began_to_fast);
                ssb.append(textVal);
                if (!TextUtils.isEmpty(timeStr)) {
                    // The same highlighting as the initial bind, so the countdown keeps the theme
                    // color on every tick.
                    int startIndex = textVal.indexOf(timeStr);
                    if (startIndex >= 0) {
                        ssb.setSpan(new ForegroundColorSpan(curMainColor), startIndex, startIndex + timeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                curContentBinding.timeTv.setText(ssb);
            }
            break;
            case 2: {
                // In state 2 the timer replaces only the big state text. Its size and bold style
                // stay as bindIntermittentFastingData set them.
                String timeStr = TimeUtil.formatTimeDuration2(context, elapsedTime / 1000);
                curContentBinding.stateTv.setText(timeStr);
            }
            break;
        }
    }


    /**
     * Only state 2 shows a running percent, so every other state is ignored. The Integer is
     * printed directly, without the DecimalFormatUtils formatting used by the full bind.
     */
    public static void bindIntermittentFastingProgress(Context context, RoleInfo roleInfo, IntermittentFastingMainCardBinding curContentBinding, MainPageIntermittentFastingViewModel.IntermittentFastingInfo info, Integer percent) {
        if (context == null || curContentBinding == null || percent == null) {
            return;
        }

        if (info == null || info.state == 0) {
            return;
        }

        switch (info.state){
            case 2: {
                curContentBinding.progressPercentValueTv.setText(percent + "%");
            }
            break;
        }
    }


    /**
     * Uses the application context for DataEngine lookups. The card is hidden when info is null,
     * when the shown role is not the main role, or when the current user is a visitor.
     */
    public static void bindCustomPlanNotifyCard(Context context, RoleInfo showRoleInfo, CustomPlanNotifyCardBinding curContentBinding, MainPageCustomPlanViewModel.PlanNotifyInfo info) {
        if (context == null || curContentBinding == null) {
            return;
        }

        RoleInfo mainRoleInfo = DataEngine.getInstance(context.getApplicationContext()).getMainRole();
        boolean isMainRole = showRoleInfo != null && mainRoleInfo != null && mainRoleInfo.getId() == showRoleInfo.getId();
        boolean isVisitor = DataEngine.getInstance(context.getApplicationContext()).currentIsVisitor();
        if (info == null || !isMainRole || isVisitor) {
            curContentBinding.getRoot().setVisibility(View.GONE);
        } else {
            // Otherwise the info's visiable flag decides visibility. The icon is replaced only
            // when the AI role has a positive icon id, so the previous image is kept otherwise.
            curContentBinding.getRoot().setVisibility(info.visiable ? View.VISIBLE : View.GONE);
            if (info.aiRole != null && info.aiRole.getIcon() > 0) {
                curContentBinding.icon.setImageResource(info.aiRole.getIcon());
            }
            curContentBinding.msgTv.setText(info.msg);
        }
    }
}
