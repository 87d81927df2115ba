/*
 * Lets the user split daily calories between carbohydrate, protein and fat with a two-thumb seek
 * bar. The ratios are saved in preferences, and each share is shown as a percent and as grams
 * against the calorie target. The ratio object is loaded once in onCreate and edited in place.
 * Reset, seek-bar moves and the initial draw all end in updateThreePercentView.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.ActivityNutriscalePercentBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.view.NurPercentSeekBar;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.food.bean.ThreeNrStandard;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;

import java.util.List;

public class NutriScalePercentTargetActivity extends SimpleActivity {
    private static final String TAG = "NutriScalePercentTargetActivity";

    private ActivityNutriscalePercentBinding binding;
    private Context context;

    private FoodDataEngine foodDataEngine;

    private ThreeNrStandard threeNrStandard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNutriscalePercentBinding.inflate(LayoutInflater.from(this), null, false);
        context = this;

        setContentView(binding.getRoot());
        ScreenUtils.setupStatusBarStub(this, com.solbevio.btcontrol.R.id.status_bar_stub);

        foodDataEngine = FoodDataEngine.getInstance(context);
        // When this is null, every handler and the view update do nothing.
        threeNrStandard = PrefsUtil.getInstance(context).getThreeNrStandard();

        initViews();
    }

    private void initViews() {
        binding.backImg.setOnClickListener(v -> finish());

        // Reset saves to preferences on the main thread. Seek-bar moves save on a background
        // thread instead.
        binding.resetLl.setOnClickListener(v -> {
            if (threeNrStandard != null) {
                //重置默认比例碳水:蛋白:脂肪 = 6:1.5:2.5
                threeNrStandard.setCar(0.6f);
                threeNrStandard.setProtein(0.15f);
                threeNrStandard.setFat(0.25f);
                setThreeNrStandard();
                updateThreePercentView();
            }
        });

        binding.nurSeekBar.setPercentChangeCallback(new NurPercentSeekBar.PercentChangeCallback() {
            @Override
            public void onPercentChange(float[] percents) {
                // The two values are cumulative boundaries: carbs end at percents[0], protein at
                // percents[1]. For example, [0.5, 0.7] gives carbs 0.5, protein 0.2 and fat 0.3.
                // The max(0, …) guards keep a share from going negative if the thumbs cross or the
                // sum passes 1.
                if (percents != null && percents.length == 2) {
                    if (threeNrStandard != null) {
                        threeNrStandard.setCar(percents[0]);
                        threeNrStandard.setProtein(Math.max(0, percents[1] - percents[0]));
                        threeNrStandard.setFat(Math.max(0, 1 - (threeNrStandard.getCar() + threeNrStandard.getProtein())));
                        // Only the save runs off the main thread. The screen is redrawn at once
                        // from the in-memory object.
                        ThreadUtil.executeThread(new Runnable() {
                            @Override
                            public void run() {
                                setThreeNrStandard();
                            }
                        });
                        updateThreePercentView();
                    }
                }
            }
        });

        updateThreePercentView();
    }

    /**
     * 更新碳水 蛋白质 脂肪页面
     */
    private void updateThreePercentView() {
        if (threeNrStandard == null) {
            return;
        }

        // Converts shares back into cumulative boundaries, the inverse of the callback above. For
        // example, carbs 0.6 and protein 0.15 give [0.6, 0.75].
        binding.nurSeekBar.setPercents(new float[]{threeNrStandard.getCar(), threeNrStandard.getCar() + threeNrStandard.getProtein()});

        // Each share is scaled to percent before formatting, so 0.15 becomes 15.
        String carPercent = DecimalFormatUtils.getZero(threeNrStandard.getCar() * 100f) + "%";
        String proteinPercent = DecimalFormatUtils.getZero(threeNrStandard.getProtein() * 100f) + "%";
        String fatPercent = DecimalFormatUtils.getZero(threeNrStandard.getFat() * 100f) + "%";

        // Uses the current role's calorie target cast to int. At zero or below, it falls back to
        // the recommended calories.
        int targetCalories = (int) foodDataEngine.getCaloriesTarget(DataEngine.getInstance(context).getCurRole());
        if (targetCalories <= 0) {
            targetCalories = foodDataEngine.getRecommendCalories(DataEngine.getInstance(context).getCurRole());
        }

        // Here index 0 is read as carbs, 2 as protein and 1 as fat.
        List<Float> nurData = FoodDataEngine.getThreeNrStandard(targetCalories, threeNrStandard);

        String carAmount = DecimalFormatUtils.getZero(nurData.get(0)) + "g";
        String proteinAmount = DecimalFormatUtils.getZero(nurData.get(2)) + "g";
        String fatAmount = DecimalFormatUtils.getZero(nurData.get(1)) + "g";

        binding.carbAmountTv.setText(carAmount);
        binding.carbPercentTv.setText(carPercent);
        binding.proteinAmountTv.setText(proteinAmount);
        binding.proteinPercentTv.setText(proteinPercent);

        binding.fatAmountTv.setText(fatAmount);
        binding.fatPercentTv.setText(fatPercent);

        // The tip shows the calorie figure followed by the kilocalorie unit string.
        binding.tipsTv.setText(context.getString(com.solbevio.btcontrol.R.string.nut_prop_target_tip_and, targetCalories + context.getString(com.solbevio.btcontrol.R.string.andkey_sportKilocalorie)));
    }

    /**
     * Does nothing when no ratios were loaded.
     */
    private void setThreeNrStandard() {
        if (threeNrStandard != null) {
            PrefsUtil.getInstance(context).setThreeNrStandard(threeNrStandard);
        }
    }

}
