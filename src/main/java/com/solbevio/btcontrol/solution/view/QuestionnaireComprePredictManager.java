/*
 * Fills the comprehensive prediction screen for one questionnaire entity and forwards taps on its
 * retest text to a RetestCallback. The constructor wires the click listener once; setCurrentEntity
 * then stores the entity and the showRetry flag and rebuilds every view from them, so calling it
 * again refreshes the screen. Plan length is the first-prediction day count from
 * QuestionnaireFirstPredictManager plus the offset from getAdvancedDays, and that sum drives both
 * the shown finish date and the chart's day axis. The two public static helpers let other code
 * compute the same date and offset.
 */
package com.solbevio.btcontrol.solution.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireComprehensivePredictLayoutBinding;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;

import java.util.Date;

public class QuestionnaireComprePredictManager {
    private FragmentActivity mActivity;
    private QuestionnaireComprehensivePredictLayoutBinding binding;

    /**
     * Dereferenced throughout setupView without a null check, so a non-null entity must be passed
     * to setCurrentEntity.
     */
    private QuestionnaireEntity currentEntity;
    private boolean showRetry = false;
    /**
     * May stay null; taps on the retest text then do nothing.
     */
    private RetestCallback callback;

    public QuestionnaireComprePredictManager(FragmentActivity activity, QuestionnaireComprehensivePredictLayoutBinding binding) {
        this.mActivity = activity;
        this.binding = binding;

        initView();
    }

    public void setCallback(RetestCallback callback) {
        this.callback = callback;
    }

    public void setCurrentEntity(QuestionnaireEntity currentEntity, boolean showRetry) {
        this.currentEntity = currentEntity;
        this.showRetry = showRetry;
        setupView();
    }

    private void initView() {
        // The listener reads callback at tap time, so a callback set after construction still
        // receives taps.
        binding.comprePredictRetestTv.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
            if (callback != null) {
                callback.onRetest();
            }
        }));
    }

    private void setupView() {
        // showRetry swaps between two layouts: the retry block with the motivation sentence, or
        // the plain block with the plan-progress title and date.
        binding.comprePredictTitle3Tv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        binding.comprePredictRetestTv.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        binding.comprePredictLightLl.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        binding.comprePredictAllLl.setVisibility(!showRetry ? View.VISIBLE : View.GONE);

        int needDays = QuestionnaireFirstPredictManager.getFirstPredictNeedDays(currentEntity);
        Date currentDate = new Date();
        String unit = mActivity.getString(StandardUtil.getWeightExchangeUnit(mActivity));
        float firstPredictWeekLossWeight = QuestionnaireFirstPredictManager.getFirstPredictWeekLossWeight(currentEntity);
        // Days from now until the stored target date, parsed as yyyy-MM-dd.
        long remainingDays = TimeUtil.getGapDays(currentDate, new Date(TimeUtil.getTimestamp(currentEntity.getTargetDate(), "yyyy-MM-dd")));
        // Projected loss by the target date, the weekly figure divided by 7 times the remaining
        // days: 0.7 per week over 30 days gives 3.0, converted to the app's weight unit with one
        // decimal. It is capped at the weight still to lose.
        String predictedLoss = StandardUtil.getAppWeightExchangeValue(mActivity, Math.min(firstPredictWeekLossWeight / 7 * remainingDays, currentEntity.getCurrentWeight() - currentEntity.getTargetWeight()), "", (byte) 1);

        // Weight still to lose, current minus target.
        String lost = StandardUtil.getAppWeightExchangeValue(mActivity, currentEntity.getCurrentWeight() - currentEntity.getTargetWeight(), "", (byte) 1);
        String targetWeightStr = StandardUtil.getAppWeightExchangeValue(mActivity, currentEntity.getTargetWeight(), "", (byte) 1);

        int advancedDays = QuestionnaireComprePredictManager.getAdvancedDays(currentEntity);

        // Total plan length in days; a 56-day first prediction with an offset of -7 gives 49.
        int planDays = needDays + advancedDays;
        if (showRetry) {
            binding.comprePredictTitle2Tv.setText(mActivity.getString(R.string.predict_by_date_android, getExpectedDate(currentEntity, currentDate)));
            binding.comprePredictTitle3Tv.setText(mActivity.getString(R.string.predict_loss_android, lost + unit));
            String moStr = "";
            // Preset motivations are mapped to localized strings and custom ones are used as
            // typed, each followed by the list separator; a preset entry matching no case adds an
            // empty name plus the separator.
            if (currentEntity != null && currentEntity.getMotivations() != null) {
                if (currentEntity.getMotivations().getPreset() != null) {
                    for (String s : currentEntity.getMotivations().getPreset()) {
                        String mo = "";
                        switch (s) {
                            case "生日":
                                mo = mActivity.getString(R.string.motivation_birthday);
                                break;
                            case "聚会":
                                mo = mActivity.getString(R.string.motivation_party);
                                break;
                            case "旅行":
                                mo = mActivity.getString(R.string.motivation_travel);
                                break;
                            case "婚礼":
                                mo = mActivity.getString(R.string.motivation_wedding);
                                break;
                            case "体检":
                                mo = mActivity.getString(R.string.motivation_checkup);
                                break;
                        }
                        moStr += mo + "、";
                    }
                }

                if (currentEntity.getMotivations().getCustom() != null) {
                    for (String s : currentEntity.getMotivations().getCustom()) {
                        String mo = s + "、";
                        moStr += mo;
                    }
                }
            }
            // Drops the one trailing separator, so "A、B、c、" becomes "A、B、c"; with no motivations
            // the string stays empty.
            if (!moStr.isEmpty()) {
                moStr = moStr.substring(0, moStr.length() - 1);
            }
            binding.comprePredictExpectedWeightTv.setText(mActivity.getString(R.string.predict_before_android,  moStr, predictedLoss + unit));
        } else {
            // Plans of a week or less get a fixed title; longer ones are titled by the offset's
            // sign: negative for faster, zero for steady, positive for a slower pace.
            if (planDays <= 7) {
                binding.comprePredictTitle2Tv.setText(R.string.plan_finish_in_one_week);
            } else {
                if (advancedDays < 0) {
                    binding.comprePredictTitle2Tv.setText(R.string.plan_finish_faster);
                } else if (advancedDays == 0) {
                    binding.comprePredictTitle2Tv.setText(R.string.plan_steady_progress);
                } else {
                    binding.comprePredictTitle2Tv.setText(R.string.plan_slow_down_pace);
                }
            }
            binding.comprePredictDateTv.setText(mActivity.getString(R.string.plan_reach_goal_at_str, getExpectedDate(currentEntity, currentDate)));
        }
        // The chart runs straight from current to target weight: start and mid values are both the
        // current weight, the mid marker sits at position 0 with no icon, and the end label shows
        // the target weight.
        binding.comprePredictView.setMidIcon(null);
        binding.comprePredictView.setStartValue(StandardUtil.getAppWeightExchangeValue(mActivity, currentEntity.getCurrentWeight(), "", (byte) 1) + unit);
        binding.comprePredictView.setMidPosition(0f);
        binding.comprePredictView.setMaxDays(planDays);
        binding.comprePredictView.setYValues(currentEntity.getCurrentWeight(), currentEntity.getCurrentWeight(), currentEntity.getTargetWeight());
        binding.comprePredictView.setEndDate(getExpectedDate(currentEntity, currentDate));
        binding.comprePredictView.setEndValue(targetWeightStr + unit);
        // Called last so the animation plays with every value above already set.
        binding.comprePredictView.replayAnimation();

    }

    /**
     * Returns the empty string when either argument is null, otherwise the finish date formatted
     * with TimeUtil.TIME_FORMAT3.
     */
    public static String getExpectedDate(QuestionnaireEntity entity, Date currentDate) {
        if (entity == null || currentDate == null) {
            return "";
        }
        // The minus one counts the current date as day one: need 30 and offset -3 put the finish
        // 26 days ahead, and a total of zero or less clamps to the current date.
        int finishDays = Math.max(QuestionnaireFirstPredictManager.getFirstPredictNeedDays(entity) + QuestionnaireComprePredictManager.getAdvancedDays(entity) - 1, 0);
        Date date = TimeUtil.getBeforeOrAfterDate(currentDate, finishDays);
        return TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT3);
    }

    /**
     * Returns a day offset added to the first-prediction length, chosen by the pair of diet
     * behavior type and psych profile; negative values shorten the plan and positive ones lengthen
     * it.
     */
    public static int getAdvancedDays(QuestionnaireEntity entity) {
        if (entity == null) {
            return 0;
        }
        int advancedDays = 0;
        // Types are compared with the constants in QuestionnaireDietResultManager, the same
        // strings getDietResultBean stores as the commit value, so editing those constants changes
        // which branch runs.
        String type = entity.getDietBehaviorType();
        String char1 = entity.getPsychProfile();
        if (type == null || char1 == null) {
            return 0;
        }
        // Type 1 yields -3 or -7, type 2 yields -3, type 3 yields +3, type 4 yields +3 or +7; a
        // profile not listed under its type, or any other type, leaves 0.
        if (type.equals(QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_1)) {
            switch (char1) {
                case "\u6570\u5b57\u654f\u611f\u63a2\u7d22\u8005":
                case "\u79ef\u6781\u81ea\u6211\u63d0\u5347\u8005":
                    advancedDays = -3;
                    break;
                case "\u9ad8\u6548\u76ee\u6807\u9a71\u52a8\u8005":
                case "\u957f\u671f\u5065\u5eb7\u4e3b\u5bfc\u8005":
                    advancedDays = -7;
                    break;
            }
        } else if (type.equals(QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_2)) {
            switch (char1) {
                case "\u9ad8\u6548\u76ee\u6807\u9a71\u52a8\u8005":
                case "\u957f\u671f\u5065\u5eb7\u4e3b\u5bfc\u8005":
                case "\u79ef\u6781\u81ea\u6211\u63d0\u5347\u8005":
                    advancedDays = -3;
                    break;
            }
        } else if (type.equals(QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_3)) {
            switch (char1) {
                case "\u6570\u5b57\u654f\u611f\u63a2\u7d22\u8005":
                case "\u677e\u5f1b\u7a33\u6b65\u8df5\u884c\u8005":
                case "\u6e29\u548c\u4e60\u60ef\u6784\u5efa\u8005":
                case "\u968f\u6027\u76f4\u89c9\u5b9e\u8df5\u8005":
                case "\u67d4\u8f6f\u91cd\u542f\u63a2\u7d22\u8005":
                    advancedDays = 3;
                    break;
            }
        } else if (type.equals(QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_4)) {
            switch (char1) {
                case "\u6570\u5b57\u654f\u611f\u63a2\u7d22\u8005":
                case "\u957f\u671f\u5065\u5eb7\u4e3b\u5bfc\u8005":
                case "\u677e\u5f1b\u7a33\u6b65\u8df5\u884c\u8005":
                case "\u79ef\u6781\u81ea\u6211\u63d0\u5347\u8005":
                case "\u968f\u6027\u76f4\u89c9\u5b9e\u8df5\u8005":
                    advancedDays = 3;
                    break;
                case "\u6e29\u548c\u4e60\u60ef\u6784\u5efa\u8005":
                case "\u67d4\u8f6f\u91cd\u542f\u63a2\u7d22\u8005":
                    advancedDays = 7;
                    break;
            }
        }
        return advancedDays;
    }

    /**
     * Implemented by the owner of this manager; onRetest runs when the retest text is tapped.
     */
    public interface RetestCallback {
        void onRetest();
    }

}
