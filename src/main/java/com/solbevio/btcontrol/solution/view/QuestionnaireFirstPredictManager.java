/*
 * Fills the first weight-loss prediction screen from a questionnaire entity. `setCurrentEntity`
 * stores the entity and builds everything in one pass: the finish date, the total weight to lose,
 * the motivations with the amount lost by the target date, and the trend chart.
 * `getFirstPredictWeekLossWeight` picks a weekly loss rate from the BMI band and chosen pace.
 * `getFirstPredictNeedDays` turns that rate into days to reach the target weight; both are static
 * and use the application context, so they need no screen. Weights are converted to the app's
 * weight unit by StandardUtil, and key values are drawn bold in a highlight colour.
 */
package com.solbevio.btcontrol.solution.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireFirstPredictLayoutBinding;
import com.solbevio.code.MyAplication;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;

import java.util.Date;

public class QuestionnaireFirstPredictManager {
    private QuestionnaireFirstPredictLayoutBinding binding;
    private FragmentActivity mActivity;
    /**
     * Set only through `setCurrentEntity`; `setupView` and `getExpectedDate` read it directly.
     */
    private QuestionnaireEntity currentEntity;

    public QuestionnaireFirstPredictManager(FragmentActivity mActivity, QuestionnaireFirstPredictLayoutBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
    }

    public void setCurrentEntity(QuestionnaireEntity currentEntity) {
        this.currentEntity = currentEntity;
        setupView();
    }

    private void setupView() {
        //预计完成日期，日期高亮加粗
        String preFinalDateStr = getExpectedDate();
        String finalFullDate = mActivity.getString(R.string.predict_by_date_android, preFinalDateStr);
        binding.firstPredictFinalDateTv.setText(highlightKeyword(finalFullDate, preFinalDateStr));
        //预计减去的体重，高亮加粗
        float prediffFloat = currentEntity.getCurrentWeight() - currentEntity.getTargetWeight();
        String loseWeightStr = StandardUtil.getAppWeightExchangeValue(mActivity, prediffFloat, "", (byte) 1);
        String targetWeightStr = StandardUtil.getAppWeightExchangeValue(mActivity, currentEntity.getTargetWeight(), "", (byte) 1);
        // This unit label is appended to every weight shown on the screen and on the chart.
        String unitStr = mActivity.getString(StandardUtil.getWeightExchangeUnit(mActivity));
        String preLoseWeightStr = mActivity.getString(R.string.predict_loss_android, loseWeightStr + unitStr);
        binding.firstPredictFinalWeightTv.setText(highlightKeyword(preLoseWeightStr, loseWeightStr + unitStr));
        //计划理由与目标日期前可减去的体重，两者都高亮加粗，多个理由用顿号分隔
        String motivationStr = "";
        // Preset motivation values are mapped to localized strings, and custom ones are used as
        // entered. Every entry is followed by the list separator so the last one can be cut off
        // below.
        if (currentEntity != null && currentEntity.getMotivations() != null) {
            if (currentEntity.getMotivations().getPreset() != null) {
                for (String planStr : currentEntity.getMotivations().getPreset()) {
                    String planStrType = "";
                    switch (planStr) {
                        case "婚礼": {
                            planStrType = mActivity.getString(R.string.motivation_wedding);
                            break;
                        }
                        case "体检": {
                            planStrType = mActivity.getString(R.string.motivation_checkup);
                            break;
                        }
                        case "生日": {
                            planStrType = mActivity.getString(R.string.motivation_birthday);
                            break;
                        }
                        case "聚会": {
                            planStrType = mActivity.getString(R.string.motivation_party);
                            break;
                        }
                        case "旅行": {
                            planStrType = mActivity.getString(R.string.motivation_travel);
                            break;
                        }
                    }
                    motivationStr += planStrType + "、";
                }
            }
            if (currentEntity.getMotivations().getCustom() != null) {
                for (String planStr : currentEntity.getMotivations().getCustom()) {
                    motivationStr += planStr + "、";
                }
            }
        }
        if (!motivationStr.isEmpty()) {
            // Drops the single trailing separator left by the loops; an empty string is left as
            // is.
            motivationStr = motivationStr.substring(0, motivationStr.length() - 1);
        }
        float weekSpeedFloat = getFirstPredictWeekLossWeight(currentEntity);
        // Days from now until the target date, parsed from its yyyy-MM-dd string.
        long gapDays = TimeUtil.getGapDays(new Date(), new Date(TimeUtil.getTimestamp(currentEntity.getTargetDate(), "yyyy-MM-dd")));
        // Loss expected by the target date at the weekly rate, spread evenly per day. For example,
        // 0.64 a week over 35 days gives 0.64 / 7 * 35 = 3.2.
        float speedFloat = Math.min(weekSpeedFloat / 7 * gapDays, prediffFloat);
        String speedStr = StandardUtil.getAppWeightExchangeValue(mActivity, speedFloat, "", (byte) 1);
        String preStr = mActivity.getString(R.string.predict_before_android, motivationStr, speedStr + unitStr);
        binding.firstPredictExpectedWeightTv.setText(highlightDoubleKeyword(preStr, motivationStr, speedStr + unitStr));

        //体重预测走势图
        binding.firstPredictView.setMidIcon(ContextCompat.getDrawable(mActivity, R.mipmap.date_heart_icon));
        binding.firstPredictView.setStartValue(StandardUtil.getAppWeightExchangeValue(mActivity, currentEntity.getCurrentWeight(), "", (byte) 1) + unitStr);
        // The heart icon marks the target date on the chart, while the chart's full length is the
        // number of days needed to reach the target weight.
        binding.firstPredictView.setMidPosition(gapDays);
        binding.firstPredictView.setMaxDays(getFirstPredictNeedDays(currentEntity));
        // Three chart heights: the start weight, the weight expected at the target date, and the
        // target weight.
        binding.firstPredictView.setYValues(currentEntity.getCurrentWeight(), currentEntity.getCurrentWeight() - speedFloat, currentEntity.getTargetWeight());
        binding.firstPredictView.setEndDate(preFinalDateStr);
        binding.firstPredictView.setEndValue(targetWeightStr + unitStr);
        // The animation replays each time an entity is set.
        binding.firstPredictView.replayAnimation();
    }

    /**
     * Styles only the first occurrence of the keyword. If the keyword is absent, the text is
     * returned without any styling.
     */
    private CharSequence highlightKeyword(String fullText, String keyword) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        int start = fullText.indexOf(keyword);

        if (start != -1) {
            int end = start + keyword.length();
            spannable.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FD742F")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Works like `highlightKeyword` but for two keywords, each searched independently in the full
     * text, so overlapping matches both get styled.
     */
    private CharSequence highlightDoubleKeyword(String fullText, String keyword, String keyword2) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        int start = fullText.indexOf(keyword);

        if (start != -1) {
            int end = start + keyword.length();
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FD742F")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        int start2 = fullText.indexOf(keyword2);
        if (start2 != -1) {
            int end2 = start2 + keyword2.length();
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FD742F")), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public String getExpectedDate() {
        int needDays = getFirstPredictNeedDays(currentEntity);
        // Counts today as day one, so the finish date is needDays - 1 days ahead and never before
        // today. For example, 110 days needed gives a date 109 days from now, and 0 or fewer gives
        // today.
        Date timerDate = TimeUtil.getBeforeOrAfterDate(new Date(), Math.max(needDays - 1, 0));
        return TimeUtil.formatDateTime(timerDate, TimeUtil.TIME_FORMAT3);
    }


    /**
     * Returns 0 for a null entity. Otherwise it divides the weight to lose by the weekly rate and
     * turns weeks into whole days, rounding up. For example, 80 to 70 at 0.64 a week is 10 / 0.64
     * * 7 = 109.375, so 110 days.
     */
    public static int getFirstPredictNeedDays(QuestionnaireEntity bean) {
        if (bean == null) {
            return 0;
        }
        float weekSpeedFloat = getFirstPredictWeekLossWeight(bean);
        return (int) Math.ceil((bean.getCurrentWeight() - bean.getTargetWeight()) / weekSpeedFloat * 7);
    }

    /**
     * Returns 0 for a null entity. The BMI from height and current weight is compared with the
     * bounds at indices 1 to 3 of `getBMIStandardRange1` to pick a band. Within the band, the pace
     * selects a percentage of current weight per week, and an unrecognised pace falls back to a
     * flat 0.1.
     */
    public static float getFirstPredictWeekLossWeight(QuestionnaireEntity bean) {
        if (bean == null) {
            return 0f;
        }
        float bmi = StandardUtil.getInstance(MyAplication.context).getBMI(bean.getHeight(), bean.getCurrentWeight());
        float[] standerds = StandardUtil.getBMIStandardRange1();
        String pace = bean.getPace();
        float weekLoseWeightFloat;
        // The lowest band uses the smallest percentages and has no cap.
        if (bmi < standerds[1]) {
            //偏瘦
            switch (pace) {
                case "fast": {
                    weekLoseWeightFloat = 0.25f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                case "moderate": {
                    weekLoseWeightFloat = 0.2f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                case "steady": {
                    weekLoseWeightFloat = 0.15f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                default: {
                    weekLoseWeightFloat = 0.1f;
                }
            }
        } else if (bmi < standerds[2]) {
            //正常
            switch (pace) {
                case "steady": {
                    weekLoseWeightFloat = 0.6f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                case "moderate": {
                    weekLoseWeightFloat = 0.8f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                case "fast": {
                    weekLoseWeightFloat = 1.0f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                default: {
                    weekLoseWeightFloat = 0.1f;
                }
            }
            // For example, 80 at moderate pace gives 0.8 * 80 * 0.01 = 0.64, below the 1.0 cap,
            // while 120 at fast pace would give 1.2 and be cut to 1.0.
            weekLoseWeightFloat = Math.min(weekLoseWeightFloat, 1.0f);
        } else if (bmi < standerds[3]) {
            //偏胖
            switch (pace) {
                case "steady": {
                    weekLoseWeightFloat = 1.0f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                case "moderate": {
                    weekLoseWeightFloat = 1.2f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                case "fast": {
                    weekLoseWeightFloat = 1.4f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                default: {
                    weekLoseWeightFloat = 0.1f;
                }
            }
            // The caps rise with the band: 2.0 here and 2.2 in the last band. The 0.1 fallback
            // always stays under them.
            weekLoseWeightFloat = Math.min(weekLoseWeightFloat, 2.0f);
        } else {
            //肥胖
            switch (pace) {
                case "steady": {
                    weekLoseWeightFloat = 1.2f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                case "moderate": {
                    weekLoseWeightFloat = 1.4f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                case "fast": {
                    weekLoseWeightFloat = 1.6f * bean.getCurrentWeight() * 0.01f;
                    break;
                }
                default: {
                    weekLoseWeightFloat = 0.1f;
                }
            }
            weekLoseWeightFloat = Math.min(weekLoseWeightFloat, 2.2f);
        }
        return weekLoseWeightFloat;
    }
}
