/*
 * Shows a read-only summary of the user's custom plan and lets VIP users go on to adjust it.
 * onCreate registers the activity with ActivityUtil, inflates the binding and obtains the
 * ViewModel. It hands the ViewModel this activity as its resource context before filling the
 * views. That order matters, because every ViewModel getter returns an empty string while no
 * context is set. Adjusting the plan is blocked with a toast for non-VIP users and otherwise opens
 * the questionnaire.
 */
package com.solbevio.btcontrol.solution.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiCustomPlanSummaryActivityBinding;
import com.solbevio.btcontrol.solution.QuestionnaireMainActivity;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.ClickTimeUtil;

public class AICustomPlanSummaryActivity extends SimpleActivity {
    private static final String TAG = "AICustomPlanSummaryActivity";
    private AiCustomPlanSummaryActivityBinding mBinding;
    private AiCustomPlanSummaryViewModel mViewModel;
    public static void toActivity(Activity activity){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, AICustomPlanSummaryActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        mBinding = AiCustomPlanSummaryActivityBinding.inflate(getLayoutInflater(),null,false);
        setContentView(mBinding.getRoot());
        mViewModel = new ViewModelProvider(this).get(AiCustomPlanSummaryViewModel.class);
        // Must come before initViews, since updateViews reads the ViewModel's strings and they are
        // empty without this context.
        mViewModel.setResourceContext(this);
        initViews();
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener(v-> this.finish());
        // 点击修改方案
        mBinding.adjustPlanBt.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v->this.toAdjustPlan()));

        updateViews();
    }
    /**
     * Fills each label once from the ViewModel; nothing here refreshes after the plan changes
     * while this screen is open.
     */
    private void updateViews() {
        mBinding.startDateTimeTv.setText(mViewModel.getStartDate());
        mBinding.initWeightLabel.setText(getString(R.string.initweight2) + " : ");
        mBinding.initWeightValTv.setText(mViewModel.getInitWeight());
        mBinding.targetWeightLabel.setText(getString(R.string.goal_weight) + " : ");
        mBinding.targetWeightValTv.setText(mViewModel.getTargetWeight());
        mBinding.diffWeightLabel.setText(R.string.target_loss_weights);
        mBinding.diffWeightValTv.setText(mViewModel.getTargetDiffWeight());
        mBinding.targetDateTv.setText(mViewModel.getTargetDateMsg());
        mBinding.motivationsDateTv.setText(mViewModel.getMotivationDate() + " : ");
        mBinding.motivationsValTv.setText(mViewModel.getMotivationMsg());
        mBinding.restrictedFoodsTv.setText(mViewModel.getRestrictedFoods());
        mBinding.healthConditionTv.setText(mViewModel.getHealthConditionMsg());
    }

    private void toAdjustPlan(){
        // The VIP check comes from the ViewModel at click time, so a status change since onCreate
        // is taken into account.
        if(!mViewModel.isVip()){
            Toast.makeText(this, R.string.vip_expired_renew_to_continue, Toast.LENGTH_SHORT).show();
            return;
        }
        // Opens the questionnaire with mode value 1; this activity stays on the stack beneath it.
        QuestionnaireMainActivity.startActivity(this, 1);
    }
}
