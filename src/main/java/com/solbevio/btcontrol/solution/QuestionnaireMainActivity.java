/*
 * Runs a multi-page weight-loss questionnaire inside one activity and hands the answers off to
 * plan generation. The view model owns the current step, a float where whole numbers are pages and
 * fractions such as 10.1 or 13.4 are single questions inside the intent and diet sections, and
 * observing it drives updatePageView. That method hides every page layout, shows the one for the
 * step, and then calls updateBtnView to set up the bottom bar. Each page's manager reports input
 * changes back through the ViewManagerCallback methods, and executeNextStep copies the page's
 * answers into the shared QuestionnaireEntity before it advances. The last steps check whether the
 * questionnaire can be submitted, show confirmation and regeneration dialogs, play a timed loading
 * animation, and open the plan pages.
 */
package com.solbevio.btcontrol.solution;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieDrawable;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.databinding.ActivityQuestionnaireMainBinding;
import com.solbevio.btcontrol.new_account.NewRegisterTypeActivity;
import com.solbevio.btcontrol.solution.activity.AICustomPlanSummaryActivity;
import com.solbevio.btcontrol.solution.activity.CustomPlanMainActivity;
import com.solbevio.btcontrol.solution.activity.CustomPlanPreviewActivity;
import com.solbevio.btcontrol.solution.bean.QuestionnaireTestResultBean;
import com.solbevio.btcontrol.solution.dialog.AICustomPlanReGenDialog;
import com.solbevio.btcontrol.solution.dialog.ExitDialog;
import com.solbevio.btcontrol.solution.dialog.UpdatePlanDialog;
import com.solbevio.btcontrol.solution.view.QuestionnaireComprePredictManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireDietResultManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireDietTestManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireExpectedDateManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireFirstPredictManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireFoodManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireFoodTypeManager;
import com.solbevio.btcontrol.solution.view.QuestionnairePowerManager;
import com.solbevio.btcontrol.solution.view.QuestionnairePregnantManager;
import com.solbevio.btcontrol.solution.view.QuestionnairePsyResult1Manager;
import com.solbevio.btcontrol.solution.view.QuestionnairePsyResult2Manager;
import com.solbevio.btcontrol.solution.view.QuestionnairePsyTestManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireRhymeManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireSexManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireSicknessManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireStatusManager;
import com.solbevio.btcontrol.solution.view.QuestionnaireWeightManager;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.LoadDialog;

import java.util.Date;

/**
 * Implements ViewManagerCallback so that the page managers given setCallback(this) can ask to
 * advance (onNext), go back (onBack), re-check the next button (onDataRefresh) or scroll after a
 * row is added (onDataAdd).
 */
public class QuestionnaireMainActivity extends SimpleActivity implements QuestionnaireMainViewModel.ViewManagerCallback {

    private static final String TAG = "QuestionnaireMainActivity";

    /**
     * Start sources carried in the intent. Only SOURCE_REGISTER skips the week-plan check in
     * startActivity, and it also makes the exit dialog open MainActivity before finishing.
     */
    public static final int SOURCE_REGISTER = 0;
    public static final int SOURCE_OTHER = 1;
    public static final int SOURCE_REGENERATE = 2;

    /**
     * Intent extra key for the start source. getIntentParams reads it and falls back to
     * SOURCE_OTHER when it is absent.
     */
    public static final String KEY_START_SOURCE = "KEY_START_SOURCE";

    private ActivityQuestionnaireMainBinding mBinding;
    /**
     * Always this activity once onCreate runs. It is passed to every manager and dialog as their
     * host.
     */
    private FragmentActivity context;

    /**
     * Holds the current step, the questionnaire type ("ALL" or "LIGHT"), the entity being filled
     * and the submit state. The activity reads all of these on every page change.
     */
    private QuestionnaireMainViewModel mViewModel;

    /**
     * One manager per page layout in the binding, all created in initView. Several methods
     * null-check them before use.
     */
    private QuestionnaireSexManager sexManager;
    private QuestionnairePregnantManager pregnantManager;
    private QuestionnaireSicknessManager sicknessManager;
    private QuestionnaireWeightManager weightManager;
    private QuestionnaireRhymeManager rhymeManager;
    private QuestionnairePowerManager powerManager;
    private QuestionnaireExpectedDateManager dateManager;
    private QuestionnaireFirstPredictManager firstPredictManager;
    private QuestionnairePsyTestManager psyTestManager;
    private QuestionnairePsyResult1Manager psyResult1Manager;
    private QuestionnairePsyResult2Manager psyResult2Manager;
    private QuestionnaireDietTestManager dietTestManager;
    private QuestionnaireDietResultManager dietResultManager;
    private QuestionnaireComprePredictManager comprePredictManager;
    private QuestionnaireFoodManager foodManager;
    private QuestionnaireFoodTypeManager foodTypeManager;
    private QuestionnaireStatusManager statusManager;

    /**
     * Drives the two progress bars on the generating page (step 19). It is replaced on each
     * startAnim and cancelled in stopAnim.
     */
    private ValueAnimator mAnimator;

    /**
     * Created lazily by showLoadDialog and set back to null by dismissLoadDialog once it has been
     * shown, so each load gets a fresh dialog.
     */
    private LoadDialog mLoadDialog;
    /**
     * Built on the first pass through step 20 and reused on later passes.
     */
    private UpdatePlanDialog updatePlanDialog;

    /**
     * Confirms leaving the questionnaire. Every back path shows it when the user is already on the
     * first page.
     */
    private ExitDialog exitDialog;

    /**
     * Built by toGeneratePlan. confirmGenPlan and toPlanPage only act on it when it is non-null.
     */
    private AICustomPlanReGenDialog planReGenDialog;

    /**
     * Entry point that decides where to send the user. A null context is ignored. Registration
     * always opens the questionnaire, while any other source opens it only when a week plan
     * already exists for the main role and otherwise redirects to NewRegisterTypeActivity with the
     * same source.
     */
    public static void startActivity(FragmentActivity context, int source) {
        if (context == null) {
            return;
        }
        if (source != SOURCE_REGISTER) {
            RoleInfo mainRoleInfo = PrefsUtil.getInstance(context.getApplicationContext()).getMainRoleInfo();
            // With no stored main role, both ids fall back to 0 and the plan lookup runs with
            // account 0 and role 0.
            long accountId = mainRoleInfo != null ? mainRoleInfo.getAccount_id() : 0;
            long roleId = mainRoleInfo != null ? mainRoleInfo.getId() : 0;
            boolean hasGenWeekPlan = AiCustomPlanManager
                    .getInstance(context.getApplicationContext())
                    .hasGenWeekPlan(accountId, roleId);
            if (hasGenWeekPlan) {
                Intent intent = new Intent(context, QuestionnaireMainActivity.class);
                intent.putExtra(KEY_START_SOURCE, source);
                context.startActivity(intent);
            } else {
                NewRegisterTypeActivity.startActivity(context, source);
            }
        } else {
            Intent intent = new Intent(context, QuestionnaireMainActivity.class);
            intent.putExtra(KEY_START_SOURCE, source);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the questionnaire directly with the given source, without the hasGenWeekPlan check or
     * redirect that startActivity applies.
     */
    public static void startWithoutRedirect(FragmentActivity context, int source) {
        Intent intent = new Intent(context, QuestionnaireMainActivity.class);
        intent.putExtra(KEY_START_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        mBinding = ActivityQuestionnaireMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        ScreenUtils.setupStatusBarStub(this,R.id.status_bar_stub);

        // Scoped to this activity through ViewModelProvider, so the step and entity survive a
        // configuration change instead of being rebuilt.
        mViewModel = new ViewModelProvider(this).get(QuestionnaireMainViewModel.class);

        // Stores the start source before the exit dialog and observers are set up, because the
        // exit dialog's onBack branches on it.
        getIntentParams();

        // Only onBack does anything here. Confirming the exit finishes the activity, and when the
        // user came from registration it first starts MainActivity so they do not land back on the
        // registration screens.
        exitDialog = new ExitDialog(context, new QuestionnaireMainViewModel.ViewManagerCallback(){
            @Override
            public void onNext() {}
            @Override
            public void onBack() {
                if (mViewModel.getStartSource() == SOURCE_REGISTER) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                finish();
            }
            @Override
            public void onDataRefresh() {}
            @Override
            public void onDataAdd() {}
        });
        // Kept hidden after construction. The back handlers and the "later" button call show()
        // when they need it.
        exitDialog.dismiss();

        // The null checks on managers in updateBtnView and the update*View methods guard step
        // changes that arrive before initView has built them.
        observeModels();
        initView();
    }

    private void getIntentParams() {
        int startSource = getIntent().getIntExtra(KEY_START_SOURCE, SOURCE_OTHER);
        mViewModel.setStartSource(startSource);
    }

    private void observeModels() {
        // Every step change rebuilds the visible page and the bottom bar.
        mViewModel.observeCurrentStep(this, new Observer<Float>() {
            @Override
            public void onChanged(Float step) {
                updatePageView(step);
            }
        });
        // Any failure stops the generating animation first. Codes 1440 and 159 map to their own
        // string resources, -1 shows no toast, and any other value shows the generic error string.
        mViewModel.observeFailCode(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                stopAnim();
                if (code == 1440) {
                    CustomToast.showToast(context, getString(R.string.error_msg_1440), 1);
                } else if (code == 159) {
                    CustomToast.showToast(context, getString(R.string.error_msg_159), 1);
                } else if (code != -1) {
                    CustomToast.showToast(context, getString(R.string.andkey_err404), 1);
                }

            }
        });
    }

    private void initView() {
        // Builds one manager per page layout. The sickness, power, food and food-type pages are
        // seeded with default option lists from the view model. The sex, date, first-predict and
        // result pages get no callback because their answers are read back directly in
        // executeNextStep or they only display data.
        sexManager = new QuestionnaireSexManager(context, mBinding.questionSexLayout);

        pregnantManager = new QuestionnairePregnantManager(context, mBinding.questionPregnantLayout);
        pregnantManager.setCallback(this);

        sicknessManager = new QuestionnaireSicknessManager(context, mBinding.questionSicknessLayout, mViewModel.getDefaultSicknessBeans(context));
        sicknessManager.setCallback(this);

        weightManager = new QuestionnaireWeightManager(context, mBinding.questionWeightLayout);
        weightManager.setCallback(this);

        rhymeManager = new QuestionnaireRhymeManager(context, mBinding.questionRhymeLayout);
        rhymeManager.setCallback(this);

        powerManager = new QuestionnairePowerManager(context, mBinding.questionPowerLayout, mViewModel.getDefaultPowerBeans(context));
        powerManager.setCallback(this);

        dateManager = new QuestionnaireExpectedDateManager(context, mBinding.questionExpectedDateLayout);

        firstPredictManager = new QuestionnaireFirstPredictManager(context, mBinding.questionFirstPredictLayout);

        psyTestManager = new QuestionnairePsyTestManager(context, mBinding.questionPsyTestLayout);
        psyTestManager.setCallback(this);

        psyResult1Manager = new QuestionnairePsyResult1Manager(context, mBinding.questionPsyRes1Layout);

        psyResult2Manager = new QuestionnairePsyResult2Manager(context, mBinding.questionPsyRes2Layout);

        dietTestManager = new QuestionnaireDietTestManager(context, mBinding.questionDietTestLayout);
        dietTestManager.setCallback(this);

        dietResultManager = new QuestionnaireDietResultManager(context, mBinding.questionDietResLayout);

        comprePredictManager = new QuestionnaireComprePredictManager(context, mBinding.questionCompPredictLayout);
        // Uses its own retest callback instead of this activity. Only a LIGHT questionnaire sets
        // the view model's restart flag, and an ALL questionnaire ignores the tap here.
        comprePredictManager.setCallback(new QuestionnaireComprePredictManager.RetestCallback() {
            @Override
            public void onRetest() {
                //轻问卷点击重新评估
                if (mViewModel != null && mViewModel.getQuestionnaireType().equals("LIGHT")) {
                    mViewModel.setRestartTest(true);
                }
            }
        });

        foodManager = new QuestionnaireFoodManager(context, mBinding.questionFoodLayout, mViewModel.getDefaultFoodBeans(context));
        foodManager.setCallback(this);

        foodTypeManager = new QuestionnaireFoodTypeManager(context, mBinding.questionFoodTypeLayout, mViewModel.getDefaultFoodTypeBeans(context));
        foodTypeManager.setCallback(this);

        statusManager = new QuestionnaireStatusManager(context, mBinding.questionStatusLayout);
        statusManager.setCallback(this);

        // Every click listener is wrapped by ClickTimeUtil.getPerfectClickListener, which receives
        // each handler below before it is attached.
        mBinding.backImg.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> handleBackPressed()));
        // In-page back arrow. For ALL it always steps back. For LIGHT, step 2 is the first page,
        // so it asks to exit instead of stepping back to the start page.
        mBinding.questionnaireBackIv.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
            if (mViewModel.getQuestionnaireType().equals("ALL")) {
                mViewModel.autoDecreaseStep();
            } else {
                if (mViewModel.getCurrentStep() == 2) {//轻问卷基础信息页面
                    exitDialog.show();
                } else {
                    mViewModel.autoDecreaseStep();
                }
            }
        }));
        mBinding.questionnaireNextTv.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> executeNextStep()));

        // Start page buttons: "later" offers to exit, and "begin" moves from step 1 to the first
        // question page.
        mBinding.questionStartLayout.laterTv.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
            exitDialog.show();
        }));
        mBinding.questionStartLayout.beginTv.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
            mViewModel.autoIncreaseStep();
        }));
    }

    /**
     * Top-bar back button. It shows the exit dialog whenever the in-page back arrow is visible
     * (not GONE), and steps back only on pages where updateBtnView hid that arrow, such as the
     * result pages 11, 12 and 14. Example: ALL at step 11 has the arrow GONE and the step is not
     * 1, so it steps back. ALL at step 5 has the arrow visible, so it shows the exit dialog.
     */
    private void handleBackPressed() {
        if (mViewModel == null || mBinding == null) {
            exitDialog.show();
        } else {
            String questionnaireType = mViewModel.getQuestionnaireType();
            float currentStep = mViewModel.getCurrentStep();
            if (questionnaireType.equals("ALL")) {
                // Step 1 is included because the start page also hides the arrow but has no page
                // before it.
                if (mBinding.questionnaireBackIv.getVisibility() != View.GONE || currentStep == 1) {
                    exitDialog.show();
                } else {
                    mViewModel.autoDecreaseStep();
                }
            } else {
                // Step 2 is the first page of a LIGHT questionnaire, so it always asks to exit
                // whatever the arrow's visibility.
                if (currentStep == 2) {//轻问卷基础信息页面
                    exitDialog.show();
                } else {
                    if (mBinding.questionnaireBackIv.getVisibility() != View.GONE) {
                        exitDialog.show();
                    } else {
                        mViewModel.autoDecreaseStep();
                    }
                }
            }
        }
    }

    /**
     * 系统返回键
     */
    @Override
    public void onBackPressed() {
        // System back key. Unlike the top-bar button it ignores the arrow's visibility: it asks to
        // exit only on the first page of the questionnaire type and otherwise steps back one page.
        if (exitDialog != null) {
            if (mViewModel != null) {
                // ALL starts at step 1 (the start page) and LIGHT at step 2 (basic info). Example:
                // LIGHT at step 5 is not 2, so it calls autoDecreaseStep.
                float startStep = mViewModel.getQuestionnaireType().equals("ALL") ? 1 : 2;
                if (mViewModel.getCurrentStep() == startStep) {
                    exitDialog.show();
                } else {
                    mViewModel.autoDecreaseStep();
                }
            } else {
                exitDialog.show();
            }
        } else {
            // Reached only when exitDialog is null, that is before onCreate has built it.
            super.onBackPressed();
        }
    }

    /**
     * 执行下一步
     */
    private void executeNextStep() {
        // Collects the current page's answers into the shared entity and then advances. Each
        // branch that finds the page incomplete returns early, so the step stays where it is.
        // Steps with no branch here (9, 12, 15, 20, 22, 23) simply advance.
        QuestionnaireEntity entity = mViewModel.getEntity();
        float currentStep = mViewModel.getCurrentStep();
        // Basic info. The sex, height and age are copied from the sex manager, and a sex value of
        // 1 also clears the pregnancy flag.
        if (currentStep == 2) {
            entity.setSex(sexManager.getSex());
            if (sexManager.getSex() == 1) {
                entity.setPregnancyStatus(false);
            }
            entity.setHeight(sexManager.getHeight());
            entity.setAge(sexManager.getAge());
            mViewModel.setEntity(entity);
        } else if (currentStep == 4) {//疾病情况
            // Sickness and power answers go through the dedicated view model setters instead of
            // setEntity, which receive the manager's whole bean list.
            if (sicknessManager.getBeanList() == null || sicknessManager.getBeanList().isEmpty()) {
                return;
            }
            //设置病症问卷数据
            mViewModel.setEntitySickness(sicknessManager.getBeanList());
        } else if (currentStep == 5) {//体重
            // Only positivity is rechecked here. The stricter weight rules (target below current
            // and at least 30) are enforced by updateBtnView keeping the button disabled.
            if (weightManager.getCurrentWeight() <= 0 || weightManager.getTargetWeight() <= 0) {
                return;
            }
            entity.setCurrentWeight(weightManager.getCurrentWeight());
            entity.setTargetWeight(weightManager.getTargetWeight());
            entity.setBmiStatus(weightManager.getBmiStatus());
            mViewModel.setEntity(entity);
        } else if (currentStep == 6) {//节奏
            // Steps 6 and 17 write straight into the entity returned by getEntity without calling
            // setEntity afterwards.
            if (rhymeManager.getPace().isEmpty()) {
                return;
            }
            entity.setPace(rhymeManager.getPace());
        } else if (currentStep == 7) {//减重动力
            if (powerManager.getBeanList() == null || powerManager.getBeanList().isEmpty()) {
                return;
            }
            //设置减重动力问卷数据
            mViewModel.setEntityPower(powerManager.getBeanList());
        } else if (currentStep == 8) {//预计日期
            entity.setTargetDate(TimeUtil.formatDateTime(dateManager.getCurrentDate(), "yyyy-MM-dd"));
            mViewModel.setEntity(entity);
        } else if (currentStep > 10 && currentStep < 11) {//意图评估问题回答,多个问题
            if (psyTestManager.getBeanList() == null || psyTestManager.getBeanList().isEmpty()) {
                return;
            }
            //设置意图问卷数据
            if (currentStep == 10.1f) {
                mViewModel.setEntityPsyTest(0, psyTestManager.getBeanList());
            } else if (currentStep == 10.2f) {
                mViewModel.setEntityPsyTest(1, psyTestManager.getBeanList());
            } else if (currentStep == 10.3f) {
                mViewModel.setEntityPsyTest(2, psyTestManager.getBeanList());
            } else if (currentStep == 10.4f) {
                mViewModel.setEntityPsyTest(3, psyTestManager.getBeanList());
            } else if (currentStep == 10.5f) {
                mViewModel.setEntityPsyTest(4, psyTestManager.getBeanList());
            } else if (currentStep == 10.6f) {
                mViewModel.setEntityPsyTest(5, psyTestManager.getBeanList());
            } else if (currentStep == 10.7f) {
                mViewModel.setEntityPsyTest(6, psyTestManager.getBeanList());
            } else if (currentStep == 10.8f) {
                mViewModel.setEntityPsyTest(7, psyTestManager.getBeanList());
            } else if (currentStep == 10.9f) {
                mViewModel.setEntityPsyTest(8, psyTestManager.getBeanList());
            } else if (currentStep == 10.11f) {
                mViewModel.setEntityPsyTest(9, psyTestManager.getBeanList());
            }
        } else if (currentStep == 11) {//意图类型结果
            // The psych profile is the commit value of the result bean derived from the entity's
            // intent answers. A missing bean or empty value keeps the user on the result page.
            QuestionnaireTestResultBean bean = QuestionnairePsyResult1Manager.getPsyResult1Bean(entity);
            if (bean == null) {
                return;
            }
            if (bean.getCommitValue() == null || bean.getCommitValue().isEmpty()) {
                return;
            }
            entity.setPsychProfile(bean.getCommitValue());
            mViewModel.setEntity(entity);
        } else if (currentStep > 13 && currentStep < 14) {///饮食评估,8个问题
            if (dietTestManager.getBeanList() == null || dietTestManager.getBeanList().isEmpty()) {
                return;
            }
            //设置饮食问卷数据
            if (currentStep == 13.1f) {
                mViewModel.setEntityDietTest(0, dietTestManager.getBeanList());
            } else if (currentStep == 13.2f) {
                mViewModel.setEntityDietTest(1, dietTestManager.getBeanList());
            } else if (currentStep == 13.3f) {
                mViewModel.setEntityDietTest(2, dietTestManager.getBeanList());
            } else if (currentStep == 13.4f) {
                mViewModel.setEntityDietTest(3, dietTestManager.getBeanList());
            } else if (currentStep == 13.5f) {
                mViewModel.setEntityDietTest(4, dietTestManager.getBeanList());
            } else if (currentStep == 13.6f) {
                mViewModel.setEntityDietTest(5, dietTestManager.getBeanList());
            } else if (currentStep == 13.7f) {
                mViewModel.setEntityDietTest(6, dietTestManager.getBeanList());
            } else if (currentStep == 13.8f) {
                mViewModel.setEntityDietTest(7, dietTestManager.getBeanList());
            }
        } else if (currentStep == 14) {//饮食评估结果
            // The diet behaviour type is derived the same way as the psych profile, from the diet
            // result bean built from the entity.
            QuestionnaireTestResultBean bean = QuestionnaireDietResultManager.getDietResultBean(entity);
            if (bean == null) {
                return;
            }
            if (bean.getCommitValue() == null || bean.getCommitValue().isEmpty()) {
                return;
            }
            entity.setDietBehaviorType(bean.getCommitValue());
            mViewModel.setEntity(entity);
        } else if (currentStep == 16) {//饮食习惯
            if (foodManager.getBeanList() == null || foodManager.getBeanList().isEmpty()) {
                return;
            }
            //设置饮食习惯问卷数据
            mViewModel.setEntityFood(foodManager.getBeanList());
        } else if (currentStep == 17) {
            if (foodTypeManager.getDietHabit().isEmpty()) {
                return;
            }
            entity.setDietHabit(foodTypeManager.getDietHabit());
        } else if (currentStep == 18) {//日常状态
            if (statusManager.getStatus().isEmpty()) {
                return;
            }
            entity.setDailyActivityStatus(statusManager.getStatus());
            mViewModel.setEntity(entity);
        }
        // The view model decides the next step value, including moving between fractional question
        // steps and whole pages.
        mViewModel.autoIncreaseStep();
    }

    /**
     * Sets up the bottom bar for the current step: its visibility, whether the in-page back arrow
     * shows, and whether the next button is enabled. A disabled button is drawn at alpha 0.25 and
     * an enabled one at 1.
     */
    private void updateBtnView() {
        // Page-change callbacks can arrive while the activity is closing, and the view may be gone
        // by then.
        if (context.isDestroyed() || context.isFinishing()) {
            return;
        }
        // Text and background are reset first so that the "got it", "generate plan" labels and the
        // stroke background set for particular steps do not carry over to the next page.
        mBinding.questionnaireNextTv.setText(R.string.go_on_continue);
        mBinding.questionnaireNextTv.setBackgroundResource(R.drawable.questionnaire_start_btn);
        float currentStep = mViewModel.getCurrentStep();
        // Start and pregnancy pages (steps 1 and 3) have their own buttons, so the bottom bar and
        // arrow are hidden. The pregnancy page advances through the manager calling onNext.
        if (currentStep == 1) {//开始
            mBinding.bottomOperateLl.setVisibility(View.GONE);
            mBinding.questionnaireBackIv.setVisibility(View.GONE);
        } else if (currentStep == 2) {//基础信息
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            if (sexManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                // Both age and height must be positive before the user can continue.
                if (sexManager.getAge() <= 0 || sexManager.getHeight() <= 0) {
                    mBinding.questionnaireNextTv.setEnabled(false);
                    mBinding.questionnaireNextTv.setAlpha(0.25f);
                } else {
                    mBinding.questionnaireNextTv.setEnabled(true);
                    mBinding.questionnaireNextTv.setAlpha(1f);
                }
            }
        } else if (currentStep == 3) {//是否怀孕
            mBinding.bottomOperateLl.setVisibility(View.GONE);
            mBinding.questionnaireBackIv.setVisibility(View.GONE);
        } else if (currentStep == 4) {//疾病情况
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            if (sicknessManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                boolean canNext = sicknessManager.canNext();
                mBinding.questionnaireNextTv.setEnabled(canNext);
                mBinding.questionnaireNextTv.setAlpha(canNext ? 1f : 0.25f);
            }
        } else if (currentStep == 5) {//体重
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            if (weightManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                // Weight gating. Example: current 70 and target 60 enables the button. Target 70
                // (not below current) or target 25 (below 30) keeps it disabled.
                if (weightManager.getCurrentWeight() <= 0
                        || weightManager.getTargetWeight() <= 0
                        || weightManager.getTargetWeight() >= weightManager.getCurrentWeight()
                        || weightManager.getTargetWeight() < 30) {
                    mBinding.questionnaireNextTv.setEnabled(false);
                    mBinding.questionnaireNextTv.setAlpha(0.25f);
                } else {
                    mBinding.questionnaireNextTv.setEnabled(true);
                    mBinding.questionnaireNextTv.setAlpha(1f);
                }
            }
        } else if (currentStep == 6) {//节奏
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            if (rhymeManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                boolean empty = rhymeManager.getPace().isEmpty();
                mBinding.questionnaireNextTv.setEnabled(!empty);
                mBinding.questionnaireNextTv.setAlpha(empty ? 0.25f : 1f);
            }
        } else if (currentStep == 7) {//减重动力
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            if (powerManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                boolean canNext = powerManager.canNext();
                mBinding.questionnaireNextTv.setEnabled(canNext);
                mBinding.questionnaireNextTv.setAlpha(canNext ? 1f : 0.25f);
            }
        } else if (currentStep == 8) {//预计日期
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            mBinding.questionnaireNextTv.setEnabled(true);
            mBinding.questionnaireNextTv.setAlpha(1f);
        } else if (currentStep == 9) {//首次评估开始
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            mBinding.questionnaireNextTv.setEnabled(true);
            mBinding.questionnaireNextTv.setAlpha(1f);
        } else if (currentStep > 10 && currentStep < 11) {//意图评估问题回答
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            if (psyTestManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                boolean canNext = psyTestManager.canNext();
                mBinding.questionnaireNextTv.setEnabled(canNext);
                mBinding.questionnaireNextTv.setAlpha(canNext ? 1f : 0.25f);
            }
        } else if (currentStep == 11) {//意图类型结果
            // Result pages 11, 12, 14 and 18 hide the in-page arrow. handleBackPressed relies on
            // this, so the top-bar back button steps back there instead of offering to exit.
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.GONE);
            mBinding.questionnaireNextTv.setEnabled(true);
            mBinding.questionnaireNextTv.setAlpha(1f);
            mBinding.questionnaireNextTv.setBackgroundResource(R.drawable.questionnaire_start_btn_stroke);
        } else if (currentStep == 12) {//意图问题回答完
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.GONE);
            mBinding.questionnaireNextTv.setEnabled(true);
            mBinding.questionnaireNextTv.setAlpha(1f);
            mBinding.questionnaireNextTv.setText(R.string.got_it);
        } else if (currentStep > 13 && currentStep < 14) {//饮食评估,8个问题
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            if (dietTestManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                boolean canNext = dietTestManager.canNext();
                mBinding.questionnaireNextTv.setEnabled(canNext);
                mBinding.questionnaireNextTv.setAlpha(canNext ? 1f : 0.25f);
            }
        } else if (currentStep == 14) {//饮食评估结果
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.GONE);
            mBinding.questionnaireNextTv.setEnabled(true);
            mBinding.questionnaireNextTv.setAlpha(1f);
        } else if (currentStep == 15) {//综上预测
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            mBinding.questionnaireNextTv.setEnabled(true);
            mBinding.questionnaireNextTv.setAlpha(1f);
        } else if (currentStep == 16) {//饮食习惯
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            if (foodManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                boolean canNext = foodManager.canNext();
                mBinding.questionnaireNextTv.setEnabled(canNext);
                mBinding.questionnaireNextTv.setAlpha(canNext ? 1f : 0.25f);
            }
        } else if (currentStep == 17) {
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
            if (foodTypeManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                boolean canNext = foodTypeManager.canNext();
                mBinding.questionnaireNextTv.setEnabled(canNext);
                mBinding.questionnaireNextTv.setAlpha(canNext ? 1f : 0.25f);
            }
        } else if (currentStep == 18) {//日常状态
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.GONE);
            mBinding.questionnaireNextTv.setText(R.string.plan_generate);
            if (statusManager == null) {
                mBinding.questionnaireNextTv.setEnabled(false);
                mBinding.questionnaireNextTv.setAlpha(0.25f);
            } else {
                boolean empty = statusManager.getStatus().isEmpty();
                mBinding.questionnaireNextTv.setEnabled(!empty);
                mBinding.questionnaireNextTv.setAlpha(empty ? 0.25f : 1f);
            }
        } else if (currentStep == 19) {//生成计划中
            mBinding.bottomOperateLl.setVisibility(View.GONE);
            mBinding.questionnaireBackIv.setVisibility(View.GONE);
        } else if (currentStep == 20 || currentStep == 22 || currentStep == 23) {//生成计划完成, 确认生成计划, 计划总结
            mBinding.bottomOperateLl.setVisibility(View.VISIBLE);
            mBinding.questionnaireBackIv.setVisibility(View.GONE);
            mBinding.questionnaireNextTv.setText(R.string.plan_generate);
            mBinding.questionnaireNextTv.setEnabled(true);
            mBinding.questionnaireNextTv.setAlpha(1f);
        }
    }

    /**
     * Hides every page layout and the bottom bar, resets the background of rootFl1 to transparent,
     * then shows only the page for the step and runs that step's side effects. updateBtnView must
     * run last because this reset hides the bottom bar.
     */
    private void updatePageView(float step) {
        mBinding.backImg.setVisibility(View.VISIBLE);
        mBinding.quesGenBgIv.setVisibility(View.GONE);
        mBinding.bottomOperateLl.setVisibility(View.GONE);
        mBinding.questionnaireBackIv.setVisibility(View.VISIBLE);
        mBinding.questionStartLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionSexLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionPregnantLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionSicknessLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionWeightLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionRhymeLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionPowerLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionExpectedDateLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionFirstPredictLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionPsyTestLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionPsyRes1Layout.getRoot().setVisibility(View.GONE);
        mBinding.questionPsyRes2Layout.getRoot().setVisibility(View.GONE);
        mBinding.questionDietTestLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionDietResLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionCompPredictLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionFoodLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionFoodTypeLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionStatusLayout.getRoot().setVisibility(View.GONE);
        mBinding.questionGenLoadingLayout.getRoot().setVisibility(View.GONE);
        mBinding.rootFl1.setBackgroundColor(Color.parseColor("#00FFFFFF"));

        // Whole steps select single pages. Fractions strictly between 10 and 11 or between 13 and
        // 14 select the shared question page for their section, and there is no branch for steps
        // 10, 13 or 21.
        if (step == 1) {//开始
            updateStartView();
        } else if (step == 2) {//基础信息
            updateSexView();
        } else if (step == 3) {//是否怀孕
            updatePregnantView();
        } else if (step == 4) {//疾病情况
            updateSicknessView();
        } else if (step == 5) {//体重
            updateWeightView();
        } else if (step == 6) {//节奏
            updateRhymeView();
        } else if (step == 7) {//减重动力
            updatePowerView();
        } else if (step == 8) {//预计日期
            updateDateView();
        } else if (step == 9) {//首次评估开始
            updateFirstPredictView();
        } else if (step > 10 && step < 11) {//意图评估问题回答
            updatePsyTestView();
        } else if (step == 11) {//意图类型结果
            updatePsyResult1tView();
        } else if (step == 12) {//意图问题回答完
            updatePsyResult2tView();
        } else if (step > 13 && step < 14) {///饮食评估,8个问题
            updateDietTestView();
        } else if (step == 14) {//饮食评估结果
            updateDietResultView();
        } else if (step == 15) {//综上预测
            updateCompPredictView();
        } else if (step == 16) {//饮食习惯
            updateFoodView();
        } else if (step == 17) {
            updateFoodTypeView();
        } else if (step == 18) {//日常状态
            updateStatusView();
        } else if (step == 19) {//生成计划中
            updateGenerateLoadingView();
        } else if (step == 20) {//生成计划完成
            updateStatusView();
            checkCanSubmitQuestionnaire();
        } else if (step == 22) {//生成计划完成, 确认生成计划
            updateStatusView();
            confirmGenPlan();
        } else if (step == 23) {//计划总结
            updateStatusView();
            toPlanPage();
        }
        updateBtnView();
    }


    private void updateStartView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionStartLayout.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Refills the page from the entity so that coming back to step 2 shows the earlier answers.
     */
    private void updateSexView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionSexLayout.getRoot().setVisibility(View.VISIBLE);
        if (sexManager != null) {
            sexManager.setSex(mViewModel.getEntity().getSex());
            sexManager.setHeight(mViewModel.getEntity().getHeight());
            sexManager.setAge(mViewModel.getEntity().getAge());
        }
    }

    private void updatePregnantView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionPregnantLayout.getRoot().setVisibility(View.VISIBLE);
        if (pregnantManager != null) {
            pregnantManager.refreshView();
        }
    }

    private void updateSicknessView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionSicknessLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void updateWeightView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionWeightLayout.getRoot().setVisibility(View.VISIBLE);
        if (weightManager != null) {
            // Height is passed before the weights, using the value stored on step 2. Only positive
            // stored weights are restored, so a first visit keeps the manager's own starting
            // values.
            weightManager.setHeight(mViewModel.getEntity().getHeight());
            if (mViewModel.getEntity() != null && mViewModel.getEntity().getCurrentWeight() > 0) {
                weightManager.setCurrentWeight(mViewModel.getEntity().getCurrentWeight());
            }
            if (mViewModel.getEntity() != null && mViewModel.getEntity().getTargetWeight() > 0) {
                weightManager.setTargetWeight(mViewModel.getEntity().getTargetWeight());
            }
        }
    }

    private void updateRhymeView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionRhymeLayout.getRoot().setVisibility(View.VISIBLE);
        if (rhymeManager != null && mViewModel.getEntity() != null && mViewModel.getEntity().getMotivations() != null) {
            rhymeManager.setPace(mViewModel.getEntity().getPace());
        }
    }

    private void updatePowerView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionPowerLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void updateDateView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionExpectedDateLayout.getRoot().setVisibility(View.VISIBLE);
        if (dateManager != null && mViewModel.getEntity() != null
                && mViewModel.getEntity().getTargetDate() != null
                && !TextUtils.isEmpty(mViewModel.getEntity().getTargetDate())) {
            // The date saved on step 8 as "yyyy-MM-dd" is parsed back with the same pattern, so
            // the picker reopens on the chosen day.
            dateManager.changeCurrentDate(new Date(TimeUtil.getTimestamp(mViewModel.getEntity().getTargetDate(), "yyyy-MM-dd")));
        }
    }

    private void updateFirstPredictView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionFirstPredictLayout.getRoot().setVisibility(View.VISIBLE);
        if (firstPredictManager != null) {
            firstPredictManager.setCurrentEntity(mViewModel.getEntity());
        }
    }

    private void updatePsyTestView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionPsyTestLayout.getRoot().setVisibility(View.VISIBLE);
        if (psyTestManager != null) {
            float currentStep = mViewModel.getCurrentStep();
            // Loads the question for the current fraction. The index must match the one
            // executeNextStep uses for that fraction when it saves the answers.
            if (currentStep == 10.1f) {
                psyTestManager.setData(0, mViewModel.getPsyTestBeans(context, 0));
            } else if (currentStep == 10.2f) {
                psyTestManager.setData(1, mViewModel.getPsyTestBeans(context, 1));
            } else if (currentStep == 10.3f) {
                psyTestManager.setData(2, mViewModel.getPsyTestBeans(context, 2));
            } else if (currentStep == 10.4f) {
                psyTestManager.setData(3, mViewModel.getPsyTestBeans(context, 3));
            } else if (currentStep == 10.5f) {
                psyTestManager.setData(4, mViewModel.getPsyTestBeans(context, 4));
            } else if (currentStep == 10.6f) {
                psyTestManager.setData(5, mViewModel.getPsyTestBeans(context, 5));
            } else if (currentStep == 10.7f) {
                psyTestManager.setData(6, mViewModel.getPsyTestBeans(context, 6));
            } else if (currentStep == 10.8f) {
                psyTestManager.setData(7, mViewModel.getPsyTestBeans(context, 7));
            } else if (currentStep == 10.9f) {
                psyTestManager.setData(8, mViewModel.getPsyTestBeans(context, 8));
            } else if (currentStep == 10.11f) {
                psyTestManager.setData(9, mViewModel.getPsyTestBeans(context, 9));
            }
        }
    }

    private void updatePsyResult1tView() {
        QuestionnaireTestResultBean bean = QuestionnairePsyResult1Manager.getPsyResult1Bean(mViewModel.getEntity());
        // The background colour comes from the result bean derived from the entity's intent
        // answers. executeNextStep reads the same bean's commit value on step 11.
        mBinding.rootFl.setBackgroundColor(bean.getBgColor());
        mBinding.questionPsyRes1Layout.getRoot().setVisibility(View.VISIBLE);
        if (psyResult1Manager != null) {
            psyResult1Manager.setEntity(mViewModel.getEntity());
        }
    }

    private void updatePsyResult2tView() {
        mBinding.rootFl.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.questionPsyRes2Layout.getRoot().setVisibility(View.VISIBLE);
        if (psyResult2Manager != null) {
            psyResult2Manager.setEntity(mViewModel.getEntity());
        }
    }

    private void updateDietTestView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionDietTestLayout.getRoot().setVisibility(View.VISIBLE);
        if (dietTestManager != null) {
            float currentStep = mViewModel.getCurrentStep();
            if (currentStep == 13.1f) {
                dietTestManager.setData(0, mViewModel.getDietTestBeans(context, 0));
            } else if (currentStep == 13.2f) {
                dietTestManager.setData(1, mViewModel.getDietTestBeans(context, 1));
            } else if (currentStep == 13.3f) {
                dietTestManager.setData(2, mViewModel.getDietTestBeans(context, 2));
            } else if (currentStep == 13.4f) {
                dietTestManager.setData(3, mViewModel.getDietTestBeans(context, 3));
            } else if (currentStep == 13.5f) {
                dietTestManager.setData(4, mViewModel.getDietTestBeans(context, 4));
            } else if (currentStep == 13.6f) {
                dietTestManager.setData(5, mViewModel.getDietTestBeans(context, 5));
            } else if (currentStep == 13.7f) {
                dietTestManager.setData(6, mViewModel.getDietTestBeans(context, 6));
            } else if (currentStep == 13.8f) {
                dietTestManager.setData(7, mViewModel.getDietTestBeans(context, 7));
            }
        }
    }

    private void updateDietResultView() {
        QuestionnaireTestResultBean bean = QuestionnaireDietResultManager.getDietResultBean(mViewModel.getEntity());
        // Uses two colours: the bean's first colour for the outer frame and white for rootFl1.
        mBinding.rootFl.setBackgroundColor(bean.getBgColor1());
        mBinding.rootFl1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.questionDietResLayout.getRoot().setVisibility(View.VISIBLE);
        if (dietResultManager != null) {
            dietResultManager.setEntity(mViewModel.getEntity());
        }
    }

    private void updateCompPredictView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionCompPredictLayout.getRoot().setVisibility(View.VISIBLE);
        if (comprePredictManager != null) {
            // The manager is told whether this is a LIGHT questionnaire, which is the same type
            // check the retest callback in initView uses.
            comprePredictManager.setCurrentEntity(mViewModel.getEntity(), mViewModel.getQuestionnaireType().equals("LIGHT"));
        }
    }

    private void updateFoodView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionFoodLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void updateFoodTypeView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionFoodTypeLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void updateStatusView() {
        mBinding.rootFl.setBackgroundResource(R.drawable.questionnaire_main_bg);
        mBinding.questionStatusLayout.getRoot().setVisibility(View.VISIBLE);
        // Also used for steps 20, 22 and 23, so the saved daily status stays selected under the
        // dialogs.
        if (statusManager != null) {
            statusManager.setStatus(mViewModel.getEntity().getDailyActivityStatus());
        }
    }

    /**
     * Switches to the generating layout and hides the top-bar back image so the user cannot leave
     * while the plan is built.
     */
    private void updateGenerateLoadingView() {
        mBinding.rootFl.setBackgroundColor(Color.parseColor("#EDF3FE"));
        mBinding.quesGenBgIv.setVisibility(View.VISIBLE);
        mBinding.questionGenLoadingLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.backImg.setVisibility(View.GONE);
        startAnim();
    }

    /**
     * Shows the loading dialog, then runs canModifyQuestionnaire on a worker thread. Both outcomes
     * return to the main thread before touching views: the allowed case through runOnUiThread in
     * updateLightGenerateView, and the refused case through a post on the root view, which also
     * shows the error string for 1440.
     */
    private void checkCanSubmitQuestionnaire() {
        showLoadDialog();
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                boolean can = mViewModel.canModifyQuestionnaire();
                if (can) {
                    updateLightGenerateView();
                } else {
                    mBinding.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadDialog();
                            CustomToast.showToast(context, getString(R.string.error_msg_1440), 1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Dismisses the loading dialog and asks for confirmation. Confirming opens the regeneration
     * dialog and then submits the questionnaire, and cancelling steps back from 20.
     */
    private void updateLightGenerateView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadDialog();
                if (updatePlanDialog == null) {
                    updatePlanDialog = new UpdatePlanDialog(context, new QuestionnaireMainViewModel.ViewManagerCallback() {
                        @Override
                        public void onNext() {
                            // The regeneration dialog is created here, before submitting, so it
                            // exists when step 22 calls confirmGenPlan.
                            toGeneratePlan();
                            //点击确定后, 提交问卷
                            mViewModel.submitQuestionnaire();
                        }

                        @Override
                        public void onBack() {
                            mViewModel.autoDecreaseStep();
                        }

                        @Override
                        public void onDataRefresh() {}

                        @Override
                        public void onDataAdd() {}
                    });
                }
                updatePlanDialog.show();
            }
        });
    }

    /**
     * Builds the regeneration dialog once. On success it goes to the plan page, and on failure it
     * steps back one step.
     */
    private void toGeneratePlan() {
        if (planReGenDialog == null) {
            planReGenDialog = new AICustomPlanReGenDialog(context, new AICustomPlanReGenDialog.Callback() {
                @Override
                public void onSuccess() {
                    toPlanPage();
                    planReGenDialog.dismiss();
                }

                @Override
                public void onFail() {
                    mViewModel.autoDecreaseStep();
                }
            });
        }
        planReGenDialog.show();
    }

    /**
     * Requests a plan for one week: the start date from TimeUtil.getWeekStart2 and an end date six
     * days later, giving seven days inclusive. Both dates are formatted "yyyy-MM-dd". If the
     * dialog was never built, step 22 does nothing here.
     */
    private void confirmGenPlan() {
        if (planReGenDialog != null) {
            Date weekStart = TimeUtil.getWeekStart2(new Date());
            Date weekEnd = TimeUtil.getBeforeOrAfterDate(weekStart, 6);
            planReGenDialog.toGeneratePlan(mViewModel.getEntity(),
                    TimeUtil.formatDateTime(weekStart, "yyyy-MM-dd"),
                    TimeUtil.formatDateTime(weekEnd, "yyyy-MM-dd"));
        }
    }

    /**
     * Called from the animation once submission has succeeded. It passes the start source on and
     * closes the questionnaire.
     */
    private void toPreviewPlan() {
        CustomPlanPreviewActivity.startActivity(context, mViewModel.getStartSource());
        finish();
    }

    /**
     * Closes any open CustomPlanMainActivity and AICustomPlanSummaryActivity before starting a new
     * CustomPlanMainActivity, so only the new plan page is left, and then finishes the
     * questionnaire.
     */
    private void toPlanPage() {
        if (planReGenDialog != null) {
            planReGenDialog.dismiss();
        }
        ActivityUtil.getInstance().finishActivity(CustomPlanMainActivity.class);
        ActivityUtil.getInstance().finishActivity(AICustomPlanSummaryActivity.class);
        CustomPlanMainActivity.toActivity(context);
        finish();
    }

    /**
     * Reuses the dialog if one is still held and otherwise creates a new one.
     */
    private void showLoadDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = LoadDialog.getShowDialog(context);
        }
        mLoadDialog.show();
    }

    private void dismissLoadDialog() {
        if (mLoadDialog != null) {
            // The reference is cleared only when the dialog was showing. A dialog that was never
            // shown is kept and reused by the next showLoadDialog.
            if (mLoadDialog.isShowing()) {
                mLoadDialog.dismiss();
                mLoadDialog = null;
            }
        }
    }

    /**
     * Cancels a running animator first so that re-entering step 19 does not leave two update
     * listeners driving the same bars.
     */
    private void startAnim() {
        //AI生成计划动画
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        // Runs linearly from 0 to 0.95 over 15 s, once. Example: progress reaches 0.5 at about 7.9
        // s and 0.6 at about 9.5 s.
        mAnimator = ValueAnimator.ofFloat(0, 0.95f);
        mAnimator.setDuration(15 * 1000);//持续时间 15s
        mAnimator.setRepeatCount(0);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (mBinding != null) {
                    // The first bar fills over animated values 0 to 0.5. Example: 0.25 gives 50%.
                    // At 100% or more its label text is cleared and replaced by the check icon
                    // background.
                    float progress1 = value / 0.5f * 100f;
                    progress1 = Math.max(progress1, 0);
                    mBinding.questionGenLoadingLayout.generateLoadingProgress1Bar.setProgress((int) progress1);
                    mBinding.questionGenLoadingLayout.generateLoadingProgress1Tv.setText(progress1 >= 100 ? "" : (int) progress1 + "%");
                    if (progress1 >= 100) {
                        mBinding.questionGenLoadingLayout.generateLoadingProgress1Tv.setBackgroundResource(R.mipmap.sel_orange_icon);
                    } else {
                        mBinding.questionGenLoadingLayout.generateLoadingProgress1Tv.setBackground(null);
                    }

                    // The second bar is clamped at 0 until the value reaches 0.5, then fills over
                    // 0.5 to 0.6. Example: 0.55 gives 50%.
                    float progress2 = (value - 0.5f) / 0.1f * 100f;
                    progress2 = Math.max(progress2, 0);
                    mBinding.questionGenLoadingLayout.generateLoadingProgress2Bar.setProgress((int) progress2);
                    mBinding.questionGenLoadingLayout.generateLoadingProgress2Tv.setText(((progress2 >= 100) ? "" : (int) progress2 + "%"));
                    if (progress2 >= 100) {
                        mBinding.questionGenLoadingLayout.generateLoadingProgress2Tv.setBackgroundResource(R.mipmap.sel_orange_icon);
                        // Leaves for the preview only after the second bar has filled and the view
                        // model reports a successful submit. The check runs on each update tick,
                        // so it is repeated from about 9.5 s until the animator ends at 15 s.
                        if (mViewModel.isSubmitQuesSuccess()) {
                            stopAnim();
                            toPreviewPlan();
                        }
                    } else {
                        mBinding.questionGenLoadingLayout.generateLoadingProgress2Tv.setBackground(null);
                    }
                }
            }
        });
        mAnimator.start();

        // The Lottie loader loops without end, independent of the 15 s animator. It is restarted
        // only if it is not already playing.
        mBinding.questionGenLoadingLayout.generateLoadingAniIv.setAnimation("questionnaire_loading.json");
        mBinding.questionGenLoadingLayout.generateLoadingAniIv.setRepeatCount(LottieDrawable.INFINITE);
        mBinding.questionGenLoadingLayout.generateLoadingAniIv.setRepeatMode(LottieDrawable.RESTART);
        if (!mBinding.questionGenLoadingLayout.generateLoadingAniIv.isAnimating()) {
            mBinding.questionGenLoadingLayout.generateLoadingAniIv.playAnimation();
        }
    }

    /**
     * Stops both the progress animator and the Lottie loop. It is called on a fail code, on
     * reaching the preview, and in onDestroy.
     */
    private void stopAnim() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        if (mBinding.questionGenLoadingLayout.generateLoadingAniIv.isAnimating()) {
            mBinding.questionGenLoadingLayout.generateLoadingAniIv.cancelAnimation();
        }
    }

    /**
     * Cancelling the animator here stops its listener from updating the binding after the activity
     * is gone, and dismissing the load dialog keeps its window from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnim();
        dismissLoadDialog();
    }

    /**
     * Only the pregnancy page (step 3) advances through this callback. The chosen status is stored
     * and the step increases, with no bottom button involved.
     */
    @Override
    public void onNext() {
        if (mViewModel != null && mViewModel.getCurrentStep() == 3) {
            QuestionnaireEntity entity = mViewModel.getEntity();
            entity.setPregnancyStatus(pregnantManager.getStatus());
            mViewModel.setEntity(entity);
            mViewModel.autoIncreaseStep();
        }
    }

    /**
     * Back requests from managers are honoured only on the pregnancy page. Other pages go back
     * through the arrow or the top bar.
     */
    @Override
    public void onBack() {
        if (mViewModel != null && mViewModel.getCurrentStep() == 3) {
            mViewModel.autoDecreaseStep();
        }
    }

    /**
     * Managers call this after each input change to re-run the next-button gating. Step 3 is
     * skipped because its bottom bar is hidden.
     */
    @Override
    public void onDataRefresh() {
        if (mViewModel != null && mViewModel.getCurrentStep() != 3) {
            updateBtnView();
        }
    }

    /**
     * On the sickness and power pages, adding an item scrolls to the bottom. Posting waits until
     * the new row has been laid out, so fullScroll reaches the real end.
     */
    @Override
    public void onDataAdd() {
        if (mViewModel != null
                && (mViewModel.getCurrentStep() == 4
                || mViewModel.getCurrentStep() == 7)) {
            mBinding.rootScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.rootScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }
}
