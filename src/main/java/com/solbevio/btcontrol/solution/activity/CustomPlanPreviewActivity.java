/*
 * Shows a preview of a personalised weight-loss plan built from the questionnaire answers held by
 * AiCustomPlanManager, and gates the plan's use behind a VIP subscription. onCreate loads the
 * singletons, the main role and the questionnaire entity, wires the buttons, then registers for
 * EventBus purchase messages; onResume and purchase results both call updateAllView, which redraws
 * the VIP section and the whole preview. Non-VIP users see a countdown, a feature list and a buy
 * button that leads through VipSubscriptionDialog to a Google Play purchase. VIP users instead see
 * a button that opens AICustomPlanGenDialog and, on success, marks the plan as generated and opens
 * the plan screen.
 */
package com.solbevio.btcontrol.solution.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProductDetails;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityPlanPreviewBinding;
import com.solbevio.btcontrol.databinding.VipFeatureItemLayoutV2Binding;
import com.solbevio.btcontrol.solution.QuestionnaireMainActivity;
import com.solbevio.btcontrol.solution.bean.QuestionnaireTestResultBean;
import com.solbevio.btcontrol.solution.dialog.AICustomPlanGenDialog;
import com.solbevio.btcontrol.solution.view.QuestionnaireComprePredictManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireDietResultManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireFirstPredictManager;
import com.solbevio.btcontrol.solution.view.QuestionnairePsyResult1Manager;
import com.solbevio.btcontrol.vip.VipSubscriptionDialog;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.pay.GooglePlayPayManager;
import com.solbevio.code.pay.GooglePlayPurchaseMsg;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.PayDialog;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomPlanPreviewActivity extends SimpleActivity {
    private static final String TAG = "CustomPlanPreviewActivity";
    /**
     * Intent extra written by startActivity and read in onCreate with a default of 1, so only an
     * explicit 0 selects the home-page and V2 behaviour.
     */
    private static final String KEY_START_SOURCE = "KEY_START_SOURCE";

    /**
     * Holds the activity itself, assigned in onCreate, and is used wherever a Context or
     * FragmentActivity is needed.
     */
    private FragmentActivity context;
    private DataEngine dataEngine;
    private ActivityPlanPreviewBinding binding;
    private QuestionnaireEntity entity;
    /**
     * At most one timer is kept: updateCountdownView cancels the old one before creating a new
     * one, and onDestroy cancels it so no tick touches the binding after destruction.
     */
    private CountDownTimer mCountDownTimer;
    private GooglePlayPayManager mPayManager;
    /**
     * Created lazily on the first purchase attempt and then reused; purchase messages rewrite its
     * text and a confirmed VIP check dismisses it.
     */
    private PayDialog mPayDialog;
    private RoleInfo mRoleInfo;
    private AiCustomPlanManager aiCustomPlanManager;
    /**
     * 启动来源，为 0 时返回跳首页，方案生成后跳转 V2 页面
     */
    private int startSource;

    /**
     * Entry point used by other screens; the caller's startSource decides where back and plan
     * generation go later.
     */
    public static void startActivity(FragmentActivity context, int startSource) {
        Intent intent = new Intent(context, CustomPlanPreviewActivity.class);
        intent.putExtra(KEY_START_SOURCE, startSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        binding = ActivityPlanPreviewBinding.inflate(getLayoutInflater(), null, false);
        aiCustomPlanManager = AiCustomPlanManager.getInstance(context);
        mPayManager = GooglePlayPayManager.getInstance(context);
        // A missing extra yields 1, the non-home-page path.
        this.startSource = getIntent().getIntExtra(KEY_START_SOURCE, 1);
        dataEngine = DataEngine.getInstance(context);

        mRoleInfo = dataEngine.getMainRole();

        // May be null; updatePreviewView then leaves every preview view untouched, but
        // toGeneratePlan still hands this value to the generation dialog.
        entity = aiCustomPlanManager.getQuestionnaireEntity();

        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        initView();
        // Registered here and unregistered in onDestroy, so purchase messages reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the billing flow, so VIP state and
        // the countdown are recomputed; on first launch this follows the call made from initView.
        updateAllView();
    }

    private void initView() {
        binding.backImg.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
            // When opened with source 0 there may be no home screen underneath, so MainActivity is
            // started before this screen closes.
            if (startSource == 0) {
                startActivity(new Intent(context, MainActivity.class));
            }
            finish();
        }));

        // 重新开始
        binding.restartBtn.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
            // The questionnaire is restarted with the same source so the source rule still applies
            // after the new answers; this preview closes.
            QuestionnaireMainActivity.startActivity(context, startSource);
            finish();
        }));

        // dialog选择
        binding.vipBuyLl.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> showVipBuyDialog()));

        // 方案生成
        binding.usePlanLl.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> toGeneratePlan()));
        // These ranges are fixed text and do not depend on the questionnaire answers.
        binding.carbTv.setText(context.getString(R.string.Carbohydrates) + ": 40%-50%");
        binding.fatTv.setText(context.getString(R.string.Fat) + ": 25%-30%");
        binding.proteinTv.setText(context.getString(R.string.Proteins) + ": 25%-30%");

        updateAllView();
    }

    private void showVipBuyDialog() {
        VipSubscriptionDialog subscriptionDialog = new VipSubscriptionDialog(context, null, new VipSubscriptionDialog.Callback() {
            @Override
            public void toOfferSelected(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetails) {
                toUpgradeVip(productDetails, offerDetails);
            }
        });
        subscriptionDialog.show();
    }

    private void toUpgradeVip(ProductDetails pd, ProductDetails.SubscriptionOfferDetails offerDetails) {
        // Either value missing means no offer was chosen, so nothing is shown and no purchase
        // starts.
        if (pd == null || offerDetails == null) {
            return;
        }
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(this, getString(R.string.paying));
        }
        // Resets the text every time because purchase messages from onGooglePlayPurchaseChange may
        // have replaced it during an earlier attempt.
        mPayDialog.updateMsg(getString(R.string.paying));
        mPayDialog.showDialog();

        toBuyVipNow(pd, offerDetails);
    }

    // 真正点击购买接口
    private void toBuyVipNow(ProductDetails pd, ProductDetails.SubscriptionOfferDetails offerDetails) {
        // The purchase flow needs a live activity; if the screen is finishing or destroyed the
        // call is skipped while the pay dialog opened by toUpgradeVip stays as it is.
        if (pd == null || offerDetails == null || context == null || context.isDestroyed() || context.isFinishing()) {
            return;
        }

        // The selected offer is identified to the billing layer by its offer token.
        boolean b = GooglePlayPayManager.getInstance(context).buyProduct(context, pd, offerDetails.getOfferToken());
        LogUtil.i(TAG, "start to pay : " + b);
        // The restore flag for this role is set only when the purchase flow actually started.
        if (b) {
            PrefsUtil.getInstance(context).setRestoreVipEnable(true, mRoleInfo);
        }
    }

    private void updateAllView() {
        updateVipView();
        updatePreviewView();
    }

    private void updateVipView() {
        // Callers include onResume and purchase callbacks, which can arrive while the activity is
        // closing, so view updates stop here.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (dataEngine != null) {
            // Exactly one of the two states is shown: VIP hides the countdown, features, tips and
            // buy button and shows the use-plan button; non-VIP does the reverse.
            if (dataEngine.isVipValid(mRoleInfo)) {
                binding.planCountdownLl.setVisibility(View.GONE);
                binding.vipFeatureLl.setVisibility(View.GONE);
                binding.vipTipsLl.setVisibility(View.GONE);
                binding.vipBuyLl.setVisibility(View.GONE);
                binding.usePlanLl.setVisibility(View.VISIBLE);
            } else {
                binding.planCountdownLl.setVisibility(View.VISIBLE);
                binding.vipFeatureLl.setVisibility(View.VISIBLE);
                binding.vipTipsLl.setVisibility(View.VISIBLE);
                binding.vipBuyLl.setVisibility(View.VISIBLE);
                binding.usePlanLl.setVisibility(View.GONE);
                // Rebuilt on every non-VIP refresh; the list is cleared first so repeated
                // refreshes never duplicate items.
                updateVipFeatureItems();
                // The manager's remaining time is treated as seconds, converted to milliseconds in
                // updateCountdownView.
                updateCountdownView(aiCustomPlanManager.calAiCustomPlanCutdownTime());
            }
        }
    }

    private void updateCountdownView(long countdownTime) {
        LogUtil.i(TAG, "countdownTime : " + countdownTime);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A new countdown always replaces the old one; without the cancel two timers would write
        // to the same text view.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Zero or negative remaining time hides the countdown block and starts no timer.
        if (countdownTime <= 0) {
            binding.planCountdownLl.setVisibility(View.GONE);
        } else {
            binding.planCountdownLl.setVisibility(View.VISIBLE);
            // Writes the starting value at once, before the timer's own ticks take over.
            updateTime(countdownTime);
            // Seconds become milliseconds with one tick per second; for example 90 gives 90000 ms.
            mCountDownTimer = new CountDownTimer(countdownTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the partial second, so 89600 ms is shown as 89.
                    updateTime(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // When the time runs out, the block is hidden instead of showing zero.
                    binding.planCountdownLl.setVisibility(View.GONE);
                }
            };
            mCountDownTimer.start();
        }
    }

    private void updateTime(long countdownTime) {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // Text formatting from a duration in seconds is delegated to TimeUtil.
        binding.countdownTv.setText(TimeUtil.formatTimeDuration3(context, countdownTime));
    }

    private void updatePreviewView() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Every part of the preview depends on the questionnaire; with no entity the layout keeps
        // its default content.
        if (entity != null) {
            // 核心矛盾
            QuestionnaireTestResultBean psyResult1Bean = QuestionnairePsyResult1Manager.getPsyResult1Bean(entity);
            // Missing answers give a bean without a title, which leaves the label as it is.
            if (psyResult1Bean.getTitle() != 0) {
                binding.labelType1Tv.setText(psyResult1Bean.getTitle());
            }
            // 饮食矛盾
            QuestionnaireTestResultBean dietResultBean = QuestionnaireDietResultManager.getDietResultBean(entity);
            if (dietResultBean.getTitle() != 0) {
                binding.labelType2Tv.setText(dietResultBean.getTitle());
            }

            // 健康数据诊断
            switch (entity.getBmiStatus()) {
                case "normal":
                    binding.bmiDesc1Tv.setText(R.string.body_good_status);
                    binding.bmiDesc2Tv.setText(R.string.body_healthy_balance_desc);
                    binding.bmiLevelTv.setText(R.string.slight_thin);
                    binding.bmiLevelTv.setText(StandardUtil.StandardSet.BMI.getStandards()[1]);
                    binding.bmiLevelTv.setTextColor(getResources().getColor(StandardUtil.StandardSet.BMI.getColor()[1]));
                    break;
                case "overweight":
                    binding.bmiDesc1Tv.setText(R.string.body_metabolism_decrease);
                    binding.bmiDesc2Tv.setText(R.string.body_high_bmi_desc);
                    binding.bmiLevelTv.setText(StandardUtil.StandardSet.BMI.getStandards()[2]);
                    binding.bmiLevelTv.setTextColor(getResources().getColor(StandardUtil.StandardSet.BMI.getColor()[2]));
                    break;
                case "obese":
                    binding.bmiDesc1Tv.setText(R.string.body_metabolic_risk);
                    binding.bmiDesc2Tv.setText(R.string.body_high_bmi_risk_desc);
                    binding.bmiLevelTv.setText(StandardUtil.StandardSet.BMI.getStandards()[3]);
                    binding.bmiLevelTv.setTextColor(getResources().getColor(StandardUtil.StandardSet.BMI.getColor()[3]));
                    break;
                case "underweight":
                    binding.bmiDesc1Tv.setText(R.string.nutrition_optimization);
                    binding.bmiDesc2Tv.setText(R.string.body_underweight_desc);
                    binding.bmiLevelTv.setText(StandardUtil.StandardSet.BMI.getStandards()[0]);
                    binding.bmiLevelTv.setTextColor(getResources().getColor(StandardUtil.StandardSet.BMI.getColor()[0]));
                    break;
            }
            Date currentDate = new Date();
            // BMI is computed from the questionnaire height and current weight, not from the last
            // stored measurement.
            float value = StandardUtil.getInstance(context.getApplicationContext()).getBMI(entity.getHeight(), entity.getCurrentWeight());
            float[] segs1 = StandardUtil.getBMIStandardRange1();
            // Only the inner boundaries become segments; for example five boundaries [a,b,c,d,e]
            // give segments [b,c,d], while a and e are passed separately as end labels.
            float[] segments = new float[segs1.length - 2];

            for (int i = 0; i < segments.length; i++) {
                segments[i] = segs1[i + 1];
            }

            ArrayList<Integer> colors = new ArrayList<>();
            // Copies the BMI color array into the list form that the standard view expects.
            for (int i = 0; i < StandardUtil.StandardSet.BMI.getColor().length; i++) {
                colors.add(StandardUtil.StandardSet.BMI.getColor()[i]);
            }
            binding.bmiStandardView.setColors(colors);

            // The outer range limits are the labels, the inner boundaries are the segments, and
            // value places the triangle marker.
            binding.bmiStandardView.setContent("BMI", new String[]{
                            segs1[0] + "",
                            segs1[segs1.length - 1] + "",},
                    null, null, segments, value,
                    R.mipmap.triangle_icon, -1);
            binding.bmiValueTv.setText(value + "");

            // 个性化方案目标
            String targetWeightValue = StandardUtil.getAppWeightExchangeValue(context, entity.getTargetWeight(), "", (byte) 1);
            String targetWeightUnit = context.getString(StandardUtil.getWeightExchangeUnit(context));
            binding.previewFinalWeightTv.setText(targetWeightValue + targetWeightUnit);

            String expectedDate = QuestionnaireComprePredictManager.getExpectedDate(entity, currentDate);
            // Total days are the first-stage days plus the advanced days, and weeks are rounded
            // up; for example 45 days gives 45/7 = 6.43, shown as 7 weeks.
            int totalDays = QuestionnaireFirstPredictManager.getFirstPredictNeedDays(entity) + QuestionnaireComprePredictManager.getAdvancedDays(entity);
            int weeks = (int) Math.ceil(totalDays / 7d);
            // 达成目标时间
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(context.getString(R.string.plan_expected_at) + " ");
            // Span start is taken after the prefix, so only the date and week count receive the
            // color.
            int spanStart = stringBuilder.length();
            stringBuilder.append(expectedDate + " " + context.getString(R.string.plan_about_d_weeks, weeks));
            int spanEnd = stringBuilder.length();
            if (spanEnd > spanStart) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xfffd742f);
                // The span begins at spanStart and covers through spanEnd, the current end of the
                // text.
                stringBuilder.setSpan(colorSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            binding.previewFinalDateTv.setText(stringBuilder);
            // 动机
            String motivationStr = "";
            // Preset tags are mapped to localized strings and custom tags are used as written,
            // each followed by the separator.
            if (entity != null && entity.getMotivations() != null) {
                if (entity.getMotivations().getPreset() != null) {
                    for (String tag : entity.getMotivations().getPreset()) {
                        switch (tag) {
                            case "生日":
                                motivationStr += context.getString(R.string.motivation_birthday) + "、";
                                break;
                            case "体检":
                                motivationStr += context.getString(R.string.motivation_checkup) + "、";
                                break;
                            case "婚礼":
                                motivationStr += context.getString(R.string.motivation_wedding) + "、";
                                break;
                            case "聚会":
                                motivationStr += context.getString(R.string.motivation_party) + "、";
                                break;
                            case "旅行":
                                motivationStr += context.getString(R.string.motivation_travel) + "、";
                                break;
                            default:
                                motivationStr += "、";
                                break;
                        }
                    }
                }
                if (entity.getMotivations().getCustom() != null) {
                    for (String customTag : entity.getMotivations().getCustom()) {
                        motivationStr += customTag + "、";
                    }
                }
            }
            // Removes the trailing separator; for example "A、B、" becomes "A、B". An empty string is
            // left as is.
            if (!motivationStr.isEmpty()) {
                motivationStr = motivationStr.substring(0, motivationStr.length() - 1);
            }
            // Stays 0 and is passed to the curve view as its middle position.
            float midPosition = 0;
            // 阶段性达成时间建议
            float dietMustLoseWeightValue = QuestionnaireFirstPredictManager.getFirstPredictWeekLossWeight(entity);
            Date targetDate = new Date(TimeUtil.getTimestamp(entity.getTargetDate(), "yyyy-MM-dd"));
            // Days from now until the questionnaire's target date, parsed from the "yyyy-MM-dd"
            // form.
            long totalGapDays = TimeUtil.getGapDays(currentDate, targetDate);
            // value is reused for the weight to lose by the target date: the weekly loss divided
            // by 7 gives a daily loss, then times the gap days; for example 0.5 per week over 28
            // days gives 2.0. It is capped at the total to lose.
            value = Math.min(dietMustLoseWeightValue / 7 * totalGapDays, entity.getCurrentWeight() - entity.getTargetWeight());
            String requiredValue = StandardUtil.getAppWeightExchangeValue(context, value, "", (byte) 1);
            binding.planTargetDateWeightTv.setText(context.getString(R.string.plan_weight_loss_str,
                    TimeUtil.formatDateTime(targetDate, TimeUtil.TIME_FORMAT3), motivationStr, requiredValue + targetWeightUnit));
            // 预期达成曲线
            binding.planLineView.setMidIcon(null);
            binding.planLineView.setStartValue(StandardUtil.getAppWeightExchangeValue(context, entity.getCurrentWeight(), "", (byte) 1) + targetWeightUnit);
            binding.planLineView.setMidPosition(midPosition);
            binding.planLineView.setMaxDays(totalDays);
            // The first two Y values are both the current weight.
            binding.planLineView.setYValues(entity.getCurrentWeight(), entity.getCurrentWeight(), entity.getTargetWeight());
            binding.planLineView.setEndDate(expectedDate);
            binding.planLineView.setEndValue(targetWeightValue + targetWeightUnit);
            // Restarts the curve animation so it plays each time the preview is refreshed.
            binding.planLineView.replayAnimation();
            // 节律建议 (an unset profile matches no case)
            switch (entity.getPsychProfile() != null ? entity.getPsychProfile() : "") {
                case "松弛稳步践行者":
                    binding.rhymeAdviseTv.setText(getString(R.string.rhythm_own_pace) + getString(R.string.rhythm_light_habits));
                    break;
                case "温和习惯构建者":
                    binding.rhymeAdviseTv.setText(getString(R.string.rhythm_own_pace) + getString(R.string.rhythm_small_steps));
                    break;
                case "积极自我提升者":
                    binding.rhymeAdviseTv.setText(getString(R.string.rhythm_own_pace) + getString(R.string.rhythm_strong_action));
                    break;
                case "随性直觉实践者":
                    binding.rhymeAdviseTv.setText(getString(R.string.rhythm_own_pace) + getString(R.string.rhythm_freedom_with_anchors));
                    break;
                case "柔软重启探索者":
                    binding.rhymeAdviseTv.setText(getString(R.string.rhythm_own_pace) + getString(R.string.rhythm_reduce_pressure));
                    break;
                case "数字敏感探索者":
                    binding.rhymeAdviseTv.setText(getString(R.string.rhythm_own_pace) + getString(R.string.rhythm_trend_over_daily));
                    break;
                case "高效目标驱动者":
                    binding.rhymeAdviseTv.setText(getString(R.string.rhythm_own_pace) + getString(R.string.rhythm_strong_goal));
                    break;
                case "长期健康主导者":
                    binding.rhymeAdviseTv.setText(getString(R.string.rhythm_own_pace) + getString(R.string.rhythm_long_term_focus));
                    break;
            }
            // 饮食建议 (an unset type matches no case)
            switch (entity.getDietBehaviorType() != null ? entity.getDietBehaviorType() : "") {
                case "食欲冒险家":
                    binding.dietAdviseTv.setText(getString(R.string.diet_start_small) + getString(R.string.diet_prepared_choices));
                    break;
                case "饮食掌舵者":
                    binding.dietAdviseTv.setText(getString(R.string.diet_start_small) + getString(R.string.diet_stable_base));
                    break;
                case "节律重建者":
                    binding.dietAdviseTv.setText(getString(R.string.diet_start_small) + getString(R.string.diet_rebuild_rhythm));
                    break;
                case "习惯调味师":
                    binding.dietAdviseTv.setText(getString(R.string.diet_start_small) + getString(R.string.diet_micro_habits));
                    break;
            }
            // 三大营养素默认
            binding.threeStandardView.setAnsType(2);
            binding.threeStandardView.setCarbonValue(50);
            binding.threeStandardView.setFatValue(30);
            binding.threeStandardView.setProteinValue(20);
            binding.threeStandardView.invalidate();
            // 最优减重方案
            int bmr;
            // A metabolism value from the latest stored weigh-in for this role is preferred when
            // it is positive.
            WeightEntity lastWeight = RoleDataDBUtil.getInstance(context).findLastRoleDataByRoleId(mRoleInfo);
            if (lastWeight != null && lastWeight.getMetabolism() > 0) {
                bmr = (int) lastWeight.getMetabolism();
            } else {
                // Fallback from weight, height and age, where sex 1 adds 5 and other values
                // subtract 161; for example 70, 175, 30 with sex 1 gives 700 + 1093.75 - 150 + 5 =
                // 1648.75, cast to 1648.
                if (entity.getSex() == 1) {
                    bmr = (int) (10 * entity.getCurrentWeight() + 6.25 * entity.getHeight() - 5 * entity.getAge() + 5);
                } else {
                    bmr = (int) (10 * entity.getCurrentWeight() + 6.25 * entity.getHeight() - 5 * entity.getAge() - 161);
                }
            }
            float activityIntensity;
            // Activity status sets the multiplier applied to bmr; normal and any unknown value use
            // 1, so bmr is left unscaled.
            switch (entity.getDailyActivityStatus()) {
                case "sedentary":
                    activityIntensity = 1.2f;
                    break;
                case "active":
                    activityIntensity = 1.375f;
                    break;
                case "normal":
                default:
                    activityIntensity = 1f;
                    break;
            }
            // The deficit is the weekly loss times 1100; for example 0.5 gives 550.
            float wevaluate = dietMustLoseWeightValue * 1100;
            double calories = bmr * activityIntensity - wevaluate;
            double limit = bmr * 0.8d;
            // Intake never drops below 80 percent of bmr; for example bmr 1500 sedentary gives
            // 1800 - 550 = 1250, above the limit of 1200, while a weekly loss of 1.0 gives 700,
            // raised to 1200.
            calories = Math.max(calories, limit);
            binding.caloriesValueTv.setText(DecimalFormatUtils.getZero(calories) + " kcal");
        }
    }

    private void updateVipFeatureItems() {
        // 清空特权列表
        binding.vipFeatureItems.removeAllViews();
        // 增加特权列表
        addVipFeatureItemView(R.string.vip_fun_title_v2_1, R.mipmap.vip_feature_icon_v2_1, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_2, R.mipmap.vip_feature_icon_v2_2, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_3, R.mipmap.vip_feature_icon_v2_3, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_4, R.mipmap.vip_feature_icon_v2_4, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_6, R.mipmap.vip_feature_icon_v2_6, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_7, R.mipmap.vip_feature_icon_v2_7, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_8, R.mipmap.vip_feature_icon_v2_8, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_9, R.mipmap.vip_feature_icon_v2_9, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_11, R.mipmap.vip_feature_icon_v2_11, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_12, R.mipmap.vip_feature_icon_v2_12, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_13, R.mipmap.vip_feature_icon_v2_13, binding.vipFeatureItems);
        addVipFeatureItemView(R.string.vip_fun_title_v2_14, R.mipmap.vip_feature_icon_v2_14, binding.vipFeatureItems);
    }

    /**
     * Adds one icon-and-name row to the given container; non-positive resource ids or a null
     * container add nothing.
     */
    private void addVipFeatureItemView(int nameId, int iconId, LinearLayout container) {
        if (nameId <= 0 || iconId <= 0 || container == null) {
            return;
        }
        // Inflated against the container for layout parameters but not attached, so that the
        // explicit addView below adds it exactly once.
        VipFeatureItemLayoutV2Binding itemBinding = VipFeatureItemLayoutV2Binding.inflate(getLayoutInflater(), container, false);
        itemBinding.icon.setImageResource(iconId);
        itemBinding.nameTv.setText(nameId);
        container.addView(itemBinding.getRoot());
    }

    /**
     * 跳转去生成计划
     */
    private void toGeneratePlan() {
        // Only VIP users can generate; the button is hidden for others, but the check is repeated
        // here.
        if (!dataEngine.isVipValid(mRoleInfo)) {
            return;
        }

        // The plan covers seven days, from the start of the current week through six days after
        // it, both sent as "yyyy-MM-dd".
        Date currentDate = TimeUtil.getWeekStart2(new Date());
        Date nextWeek = TimeUtil.getBeforeOrAfterDate(currentDate, 6);
        AICustomPlanGenDialog dialog = new AICustomPlanGenDialog(this, entity, TimeUtil.formatDateTime(currentDate, "yyyy-MM-dd"),
                TimeUtil.formatDateTime(nextWeek, "yyyy-MM-dd"), new AICustomPlanGenDialog.Callback() {

            @Override
            public void onSuccess() {
                // On success the plan status is set to 1 on the shared entity, stored back in the
                // manager and synced before this screen is left.
                entity.setPlanStatus(1);
                aiCustomPlanManager.setQuestionnaireEntity(entity);
                aiCustomPlanManager.aiCustomPlanStatusUpdateSync(1);
                // 跳转到个性化方案 activity
                if (startSource == 0) {
                    CustomPlanMainActivity.toActivityV2(context);
                } else {
                    CustomPlanMainActivity.toActivity(context);
                }
                finish();
            }

            @Override
            public void onFail() {
                // On failure the user stays on this screen and can try again.
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePlayPurchaseChange(GooglePlayPurchaseMsg googlePlayPurchaseMsg) {
        if (mPayDialog != null) {
            mPayDialog.updateMsg(googlePlayPurchaseMsg.getMsg());
        }

        // The first callback does nothing; the second closes the pay dialog and redraws both the
        // VIP section and the preview.
        dataEngine.checkVip(mRoleInfo, () -> {
        }, () -> {
            if (mPayDialog != null) {
                mPayDialog.dismiss();
            }
            updateAllView();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled before unregistering so no tick runs against a destroyed
        // screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

}
