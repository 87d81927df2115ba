/*
 * Lists the fasting plan types and opens the plan setup page for the one the user taps. The view
 * model's plan list and current type feed the adapter each time the observed list changes.
 * Selecting a type passes its ordinal to IntermittentFastingPlanSetActivity and closes this
 * screen.
 */
package com.solbevio.btcontrol.intermittentfasting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.IntermittentFastingPlanListActivityBinding;
import com.solbevio.btcontrol.intermittentfasting.adapter.IntermittentFastingPlanListAdapter;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.util.ScreenUtils;

public class IntermittentFastingPlanListActivity extends SimpleActivity {

    private static final String TAG = "IntermittentFastingPlanListActivity";
    private IntermittentFastingPlanListActivityBinding mBinding;
    private IntermittentFastingPlanListViewModel mViewModel;

    private IntermittentFastingPlanListAdapter mAdapter;

    public static void toActivity(Activity context){
        if(context == null) return;
        context.startActivity(new Intent(context, IntermittentFastingPlanListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = IntermittentFastingPlanListActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        mViewModel = new ViewModelProvider(this).get(IntermittentFastingPlanListViewModel.class);

        // initViews runs first, so mAdapter is set before any plan-list update reaches
        // updatePlans.
        initViews();
        observeModels();
    }

    private void observeModels(){
        // The observer ignores the value it receives and rereads both the plans and the current
        // type from the view model.
        mViewModel.observePlanList(this, planType -> {
            updatePlans();
        });
    }

    private void updatePlans(){
        mAdapter.updateItems(mViewModel.getPlans(), mViewModel.getCurrentType());
    }

    private void initViews(){
        mBinding.backImg.setOnClickListener(v -> {
            finish();
        });

        mBinding.plans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter =  new IntermittentFastingPlanListAdapter(new IntermittentFastingPlanListAdapter.Callback() {
            @Override
            public void onSelected(IntermittentFastingPlanType planType) {
                toSetPlanPage(planType);
            }
        });
        mBinding.plans.setAdapter(mAdapter);
    }

    private void toSetPlanPage(IntermittentFastingPlanType planType){
        if(planType == null) return;
        // Passes the enum ordinal as the plan key, and finish removes this list so going back from
        // the setup page skips it.
        IntermittentFastingPlanSetActivity.toActivity(this, planType.ordinal());
        finish();
    }

}
