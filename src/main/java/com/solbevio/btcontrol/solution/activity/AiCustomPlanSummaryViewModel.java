/*
 * Turns the stored plan questionnaire into display strings for the summary screen. The
 * questionnaire is loaded once from AiCustomPlanManager when the ViewModel is built and is not
 * reloaded afterwards. Each getter needs both a resource context, supplied by the activity through
 * setResourceContext, and a loaded questionnaire; if either is missing it returns an empty string.
 * Dates are parsed from the stored strings and reformatted, weights go through StandardUtil for
 * the user's unit, and the preset lists are mapped to localized names with custom entries
 * appended.
 */
package com.solbevio.btcontrol.solution.activity;

import android.app.Application;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.solution.view.QuestionnaireComprePredictManager;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class AiCustomPlanSummaryViewModel extends AndroidViewModel {
    /**
     * Kept apart from the Application so strings resolve through the activity's context; it is set
     * from outside and starts as null.
     */
    private Context mResourceContext;
    private AiCustomPlanManager mAiCustomPlanManager;
    /**
     * Stays null when the manager has no questionnaire, and every getter then returns an empty
     * string.
     */
    private QuestionnaireEntity mQuestionnaireEntity;
    public AiCustomPlanSummaryViewModel(@NonNull Application application) {
        super(application);
        mAiCustomPlanManager = AiCustomPlanManager.getInstance(getApplication());
        loadPlan();
    }

    private void loadPlan() {
        mQuestionnaireEntity = mAiCustomPlanManager.getQuestionnaireEntity();
    }

    public void setResourceContext(Context context){
        mResourceContext = context;
    }

    public String getStartDate(){
        if(mResourceContext == null){
            return "";
        }
        if(mQuestionnaireEntity == null){
            return "";
        }
        // The creation time is parsed with a seconds-level pattern and then shown with dots and no
        // time of day.
        Date date = new Date(TimeUtil.getTimestamp(mQuestionnaireEntity.getCreateTime(),"yyyy-MM-dd HH:mm:ss") );
        return mResourceContext.getString(R.string.start_date) + " : " + TimeUtil.formatDateTime(date,"yyyy.MM.dd");
    }

    public String getInitWeight(){
        if(mResourceContext == null){
            return "";
        }
        if(mQuestionnaireEntity == null){
            return "";
        }
        // Converts the stored weight with StandardUtil for the user's unit, then appends a space
        // and the unit name looked up from its resource id.
        return StandardUtil.getWeightExchangeValue(mResourceContext,mQuestionnaireEntity.getCurrentWeight(),"",(byte) 1) + " " + mResourceContext.getString(StandardUtil.getWeightExchangeUnit(mResourceContext));
    }

    public String getTargetWeight(){
        if(mResourceContext == null){
            return "";
        }
        if(mQuestionnaireEntity == null){
            return "";
        }
        return StandardUtil.getWeightExchangeValue(mResourceContext,mQuestionnaireEntity.getTargetWeight(),"",(byte) 1) + " " + mResourceContext.getString(StandardUtil.getWeightExchangeUnit(mResourceContext));
    }

    public String getTargetDiffWeight(){
        if(mResourceContext == null){
            return "";
        }
        if(mQuestionnaireEntity == null){
            return "";
        }
        // The difference is target weight minus current weight, taken before unit conversion, so
        // the sign follows that order.
        return StandardUtil.getWeightExchangeValue(mResourceContext,mQuestionnaireEntity.getTargetWeight() - mQuestionnaireEntity.getCurrentWeight(),"",(byte) 1) + " " + mResourceContext.getString(StandardUtil.getWeightExchangeUnit(mResourceContext));
    }

    /**
     * Returns a Spannable in which the predicted date and week count are coloured and the text
     * around them is not.
     */
    public CharSequence getTargetDateMsg(){
        if(mResourceContext == null){
            return "";
        }
        if(mQuestionnaireEntity == null){
            return "";
        }
        Date currentDate = new Date(TimeUtil.getTimestamp(mQuestionnaireEntity.getCreateTime(),"yyyy-MM-dd HH:mm:ss") );
        // The expected date comes back as a string from the predictor, using creation time as the
        // start, and is parsed with TIME_FORMAT3.
        Date predictDate = new Date(TimeUtil.getTimestamp(QuestionnaireComprePredictManager.getExpectedDate(mQuestionnaireEntity,currentDate),TimeUtil.TIME_FORMAT3));
        // The float cast keeps the division fractional so ceil can round up partial weeks, e.g. 8
        // inclusive days gives 8 / 7 ≈ 1.14, which is 2 weeks; integer division would give 1.
        int predictWeekNum = (int) Math.ceil( (float) TimeUtil.getGapDaysInclude(currentDate,predictDate) / 7);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mResourceContext.getString(R.string.plan_expected_at) + " ");
        // The span boundaries are taken from the builder's length before and after the coloured
        // part is appended.
        int orangeMarkTextstart = builder.length();
        builder.append(TimeUtil.formatDateTime(predictDate, "yyyy.MM.dd") + " " + mResourceContext.getString(R.string.plan_about_d_weeks,predictWeekNum));
        int orangeMarkTextEnd = builder.length();
        builder.append(" " + mResourceContext.getString(R.string.finish_target));
        // The appended part holds at least a space, so the end always lies past the start here.
        if(orangeMarkTextEnd > orangeMarkTextstart){
            // Uses a fixed ARGB colour; INCLUSIVE_EXCLUSIVE means text inserted at the span's
            // start takes the colour and text inserted at its end does not.
            builder.setSpan(new ForegroundColorSpan(0xFFFD742F)
                    , orangeMarkTextstart,orangeMarkTextEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return  builder;
    }

    public String getMotivationDate(){
        if(mResourceContext == null){
            return "";
        }
        if(mQuestionnaireEntity == null){
            return "";
        }
        // Unlike the creation time, the target date is stored date-only and parsed with a
        // date-only pattern.
        Date expectDate = new Date(TimeUtil.getTimestamp(mQuestionnaireEntity.getTargetDate(),"yyyy-MM-dd") );
        return TimeUtil.formatDateTime(expectDate, "yyyy.MM.dd");
    }

    public String getMotivationMsg(){
        if(mResourceContext == null){
            return "";
        }
        if(mQuestionnaireEntity == null){
            return "";
        }
        QuestionnaireEntity.MotivationsDTO dtos  = mQuestionnaireEntity.getMotivations();
        if(dtos == null){
            return "";
        }
        // Presets are added first, in stored order, and custom entries follow, so the joined text
        // shows presets before custom ones.
        List<String> finalMotivations = new LinkedList<>();
        if(dtos.getPreset() != null){
            for(String dto : dtos.getPreset()){
                String nameKey = dto;
                if(!TextUtils.isEmpty(nameKey)){
                    // Only the fixed preset keys listed here produce text; empty or unrecognized
                    // keys are silently dropped.
                    switch (nameKey){
                        case "\u4f53\u68c0":
                            finalMotivations.add(mResourceContext.getString(R.string.motivation_checkup));
                            break;
                        case "\u5a5a\u793c":
                            finalMotivations.add(mResourceContext.getString(R.string.motivation_wedding));
                            break;
                        case "\u65c5\u884c":
                            finalMotivations.add(mResourceContext.getString(R.string.motivation_travel));
                            break;
                        case "\u751f\u65e5":
                            finalMotivations.add(mResourceContext.getString(R.string.motivation_birthday));
                            break;
                        case "\u805a\u4f1a":
                            finalMotivations.add(mResourceContext.getString(R.string.motivation_party));
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        if(dtos.getCustom() != null){
            // Custom entries are appended as stored, without lookup or translation.
            finalMotivations.addAll(dtos.getCustom());
        }

        /**
         * 多项用顿号隔开
         */
        StringBuilder stringBuilder = new StringBuilder();
        // Puts the separator between items only, e.g. three items give "a、b、c" and an empty list
        // gives an empty string.
        for(int i = 0; i < finalMotivations.size(); i++){
            stringBuilder.append(finalMotivations.get(i));
            if(i < finalMotivations.size() - 1){
                stringBuilder.append("、");
            }
        }
        return stringBuilder.toString();
    }

    public String getRestrictedFoods(){
        if(mResourceContext == null){
            return "";
        }
        if(mQuestionnaireEntity == null){
            return "";
        }
        // Follows the same build as getMotivationMsg, using the allergy preset keys and resource
        // strings.
        QuestionnaireEntity.FoodAllergiesDTO dtos  = mQuestionnaireEntity.getFoodAllergies();
        if(dtos == null){
            return "";
        }
        List<String> finalFoodAllergies = new LinkedList<>();
        if(dtos.getPreset() != null){
            for(String dto : dtos.getPreset()){
                String nameKey = dto;
                if(!TextUtils.isEmpty(nameKey)){
                    switch (nameKey){
                        case "\u5c0f\u9ea6":
                            finalFoodAllergies.add(mResourceContext.getString(R.string.allergy_wheat));
                            break;
                        case "\u6d77\u9c9c":
                            finalFoodAllergies.add(mResourceContext.getString(R.string.allergy_seafood));
                            break;
                        case "\u725b\u5976":
                            finalFoodAllergies.add(mResourceContext.getString(R.string.allergy_milk));
                            break;
                        case "\u82b1\u751f":
                            finalFoodAllergies.add(mResourceContext.getString(R.string.allergy_peanut));
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Custom allergies are added after the mapped presets, unchanged.
        if(dtos.getCustom() != null){
            finalFoodAllergies.addAll(dtos.getCustom());
        }

        /**
         * 多项用顿号隔开
         */
        StringBuilder stringBuilder = new StringBuilder();
        for(int i = 0; i < finalFoodAllergies.size(); i++){
            stringBuilder.append(finalFoodAllergies.get(i));
            if(i < finalFoodAllergies.size() - 1){
                stringBuilder.append("、");
            }
        }
        return stringBuilder.toString();
    }

    public String getHealthConditionMsg(){
        if(mResourceContext == null){
            return "";
        }
        if(mQuestionnaireEntity == null){
            return "";
        }
        // Follows the same build again, for the listed health conditions.
        QuestionnaireEntity.DiseasesDTO dtos  = mQuestionnaireEntity.getDiseases();
        if(dtos == null){
            return "";
        }
        List<String> finalHealthCondition = new LinkedList<>();
        if(dtos.getPreset() != null){
            for(String dto : dtos.getPreset()){
                String nameKey = dto;
                if(!TextUtils.isEmpty(nameKey)){
                    switch (nameKey){
                        case "\u7cd6\u5c3f\u75c5":
                            finalHealthCondition.add(mResourceContext.getString(R.string.diabetes));
                            break;
                        case "\u9ad8\u8840\u538b":
                            finalHealthCondition.add(mResourceContext.getString(R.string.high_blood_pressure));
                            break;
                        case "\u9ad8\u8840\u8102":
                            finalHealthCondition.add(mResourceContext.getString(R.string.high_cholesterol));
                            break;
                        case "\u5173\u8282\u75be\u75c5":
                            finalHealthCondition.add(mResourceContext.getString(R.string.joint_disease));
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Custom conditions follow the mapped presets, unchanged.
        if(dtos.getCustom() != null){
            finalHealthCondition.addAll(dtos.getCustom());
        }

        /**
         * 多项用顿号隔开
         */
        StringBuilder stringBuilder = new StringBuilder();
        for(int i = 0; i < finalHealthCondition.size(); i++){
            stringBuilder.append(finalHealthCondition.get(i));
            if(i < finalHealthCondition.size() - 1){
                stringBuilder.append("、");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 是否是vip
     */
    public boolean isVip(){
        // Checks VIP validity for the current role, which may differ from the main role.
        return DataEngine.getInstance(getApplication()).isVipValid(DataEngine.getInstance(getApplication()).getCurRole());
    }
}
