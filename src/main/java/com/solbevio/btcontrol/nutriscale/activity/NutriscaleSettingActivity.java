/*
 * Settings page that links to the calorie target, percentage target and food library pages, and
 * shows the current calorie target beside its entry. initViews sets the click handlers and then
 * fills the target text. It runs from onCreate and again from onResume, so the text follows
 * whatever the target pages stored.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityNutriscaleSettingBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ScreenUtils;

/**
 * 设置页
 */
public class NutriscaleSettingActivity extends SimpleActivity {

    private static final String TAG = "NutriscaleSettingActivity";
    private ActivityNutriscaleSettingBinding binding;
    private Context context;
    private FoodDataEngine foodDataEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNutriscaleSettingBinding.inflate(LayoutInflater.from(this), null, false);
        this.context = this;
        this.foodDataEngine=FoodDataEngine.getInstance(this);
        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        initViews();
    }

    private void initViews() {
        binding.backImg.setOnClickListener(v->finish());
        // Both target pages are started with a plain intent that carries no extras.
        binding.caloriesLl.setOnClickListener(v->startActivity(new Intent(context,NutriscaleTargetActivity.class)));
        binding.percentLl.setOnClickListener(v->startActivity(new Intent(context,NutriScalePercentTargetActivity.class)));
        binding.foodLl.setOnClickListener(v->{
            // false makes tapping a food open it for editing instead of returning it.
            NutriscaleFoodMainActivity.startActivity(NutriscaleSettingActivity.this,false);
        });
        updateTargetView();
    }

    /**
     * Shows the user's target if positive, else the recommended intake if positive, else hides the
     * text. For example, target 0 and recommended 1800 shows "1800kcal".
     */
    private void updateTargetView() {
        if(this.context!=null){
            // The role is looked up from DataEngine on each refresh. The target is narrowed to int
            // before the positive test, so the test and the shown text use the same value.
            int curCaloriesTarget=(int) foodDataEngine.getCaloriesTarget(DataEngine.getInstance(this.context).getCurRole());
            // The text is made visible first because an earlier refresh may have hidden it. The
            // fallback below hides it again only when neither value is positive.
            binding.targetTv.setVisibility(View.VISIBLE);
            if(curCaloriesTarget>0){
                binding.targetTv.setText(new StringBuilder().append(curCaloriesTarget).append("kcal").toString());
            }else {
                // The recommendation reuses the same variable, so it goes through the same
                // positive test and the same kcal format as the target.
                curCaloriesTarget=foodDataEngine.getRecommendCalories(DataEngine.getInstance(this.context).getCurRole());
                if(curCaloriesTarget>0){
                    binding.targetTv.setText(new StringBuilder().append(curCaloriesTarget).append("kcal").toString());
                }else{
                    binding.targetTv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate already ran initViews. Running it again here refreshes the target after
        // returning from the target pages.
        initViews();
    }
}
