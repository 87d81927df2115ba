/*
 * Holds the current and target weight entered on a questionnaire screen and keeps the bound layout
 * in step with them. Values arrive either from the owner through the setters or from a
 * WeightDialog opened by tapping either row. Each path stores the number and redraws its row and
 * the advice block beneath it, and dialog picks also fire the callback's onDataRefresh. Both
 * redraw methods share the same three advice containers: a set target shows the planned loss, and
 * no target shows a BMI bar and advice built from height and current weight. Call setHeight before
 * setCurrentWeight, and setCurrentWeight before setTargetWeight, since each later step reads the
 * earlier value.
 */
package com.solbevio.btcontrol.solution.view;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireBasicInfoWeightLayoutBinding;
import com.solbevio.btcontrol.solution.dialog.WeightDialog;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.StandardUtil;

import java.util.ArrayList;

public class QuestionnaireWeightManager {
    private FragmentActivity mActivity;
    private QuestionnaireBasicInfoWeightLayoutBinding binding;
    /**
     * String resource id of the weight unit label, read once at construction and appended after
     * every displayed weight, so a later change of unit is not picked up here.
     */
    private int exchangeWeightUnit;
    /**
     * Zero means not set, and both redraw methods branch on that. Every threshold in this class
     * compares against the stored value, not the converted text shown on screen.
     */
    private float currentWeight = 0;
    private float targetWeight = 0;
    private int height;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;

    public static final String BMI_1 = "underweight";
    public static final String BMI_2 = "normal";
    public static final String BMI_3 = "overweight";
    public static final String BMI_4 = "obese";

    public QuestionnaireWeightManager(FragmentActivity context, QuestionnaireBasicInfoWeightLayoutBinding binding) {
        this.mActivity = context;
        this.binding = binding;
        exchangeWeightUnit = StandardUtil.getWeightExchangeUnit(context);
        setupView();
    }

    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback callback) {
        this.callback = callback;
    }

    public void setCurrentWeight(float weight) {
        this.currentWeight = weight;
        updateCurrentView();
    }

    public float getCurrentWeight() {
        return currentWeight;
    }

    public void setTargetWeight(float weight) {
        // Accepts only values from the floor of 30 up to, but not including, the current weight,
        // so currentWeight must be set first. For example, with a current weight of 70, a target
        // of 72 or 25 is stored as 0 and shown as the empty prompt.
        if (weight >= getMinWeightValue() && weight < currentWeight) {
            this.targetWeight = weight;
        } else {
            this.targetWeight = 0;
        }
        updateTargetView();
    }

    public float getTargetWeight() {
        return targetWeight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Picks the first band whose upper edge exceeds the BMI, using entries 1 to 3 of the standard
     * range as edges. Entry 0 and any later entries do not affect the result, and a BMI exactly on
     * an edge falls into the higher band.
     */
    public String getBmiStatus() {
        float bmi = StandardUtil.getInstance(mActivity).getBMI(height, currentWeight);
        float[] bmiRange = StandardUtil.getBMIStandardRange1();
        if (bmi < bmiRange[1]) {
            return BMI_1;
        } else if (bmi < bmiRange[2]) {
            return BMI_2;
        } else if (bmi < bmiRange[3]) {
            return BMI_3;
        } else {
            return BMI_4;
        }
    }

    private void setupView() {
        binding.basicInfoCurrentWeightLl.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> showCurrentDialog()));
        binding.basicInfoTargetWeightLl.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> showTargetDialog()));
    }

    private void showCurrentDialog() {
        // With no weight set yet, the dialog opens at 60 rather than at 0.
        float defaultWeight = currentWeight > 0 ? currentWeight : 60;
        new WeightDialog(mActivity, WeightDialog.TYPE_INIT_WEIGHT, defaultWeight, new WeightDialog.TargetSelectResult() {
            @Override
            public void onWeight(float weight) {
                // The pick is stored as it comes, and an existing target is not rechecked against
                // the new current weight.
                currentWeight = weight;
                updateCurrentView();
                if (callback != null) callback.onDataRefresh();
            }
        }).show();
    }

    private void showTargetDialog() {
        // The target dialog needs the current weight for its default and its bounds, so it is
        // refused with a toast until a current weight is set.
        if (currentWeight <= 0) {
            CustomToast.showToast(mActivity, mActivity.getString(R.string.please_set_current_weight_first), Toast.LENGTH_SHORT);
            return;
        }
        // An unset target opens at 95% of the current weight; for example, 80 gives 76.
        float defaultTarget = targetWeight > 0 ? targetWeight : (float) (currentWeight * 0.95);
        WeightDialog dialog = new WeightDialog(mActivity, WeightDialog.TYPE_TARGET_WEIGHT, defaultTarget, new WeightDialog.TargetSelectResult() {
            @Override
            public void onWeight(float weight) {
                // Stored directly, bypassing setTargetWeight, so the floor and below-current rule
                // hold here only as far as the dialog applies the values passed to it below.
                targetWeight = weight;
                updateTargetView();
                if (callback != null) callback.onDataRefresh();
            }
        });
        // The dialog header shows the current weight converted and labelled in the user's unit.
        String currentW = StandardUtil.getAppWeightExchangeValue(mActivity, currentWeight, "", (byte) 1) + " " + mActivity.getString(exchangeWeightUnit);
        dialog.setShowCurrentValue(true, mActivity.getString(R.string.current_weight) + ": " + currentW);
        dialog.setMinAndCurrentValue(currentWeight, getMinWeightValue());
        dialog.show();
    }

    private void updateCurrentView() {
        if (currentWeight > 0) {
            binding.basicInfoCurrentValue.setTextColor(0xFF1D1D1F);
            String currentW = StandardUtil.getAppWeightExchangeValue(mActivity, currentWeight, "", (byte) 1);
            binding.basicInfoCurrentValue.setText(currentW + " " + mActivity.getString(exchangeWeightUnit));
            // Which advice block shows depends on whether a target is set, mirroring
            // updateTargetView so that either order of entry ends in the same layout.
            if (targetWeight > 0) {
                binding.basicInfoLossWeightAdviseLl.setVisibility(View.GONE);
                binding.basicInfoTargetAdviseLl.setVisibility(View.VISIBLE);
                binding.basicInfoTargetTipsLl.setVisibility(View.VISIBLE);
                // Planned loss; for example, a current weight of 80 and a target of 76 give 4
                // before unit conversion.
                float loss = currentWeight - targetWeight;
                String lossStr = StandardUtil.getAppWeightExchangeValue(mActivity, loss, "", (byte) 1);
                binding.basicInfoLossWeightValueTv.setText(lossStr + " " + mActivity.getString(exchangeWeightUnit));
            } else {
                binding.basicInfoLossWeightAdviseLl.setVisibility(View.VISIBLE);
                binding.basicInfoTargetAdviseLl.setVisibility(View.GONE);
                binding.basicInfoTargetTipsLl.setVisibility(View.GONE);
                updateBmiLevelView();
            }
        } else {
            // A lighter placeholder colour and the enter prompt mark the field as empty. All
            // advice is hidden because nothing can be computed without a weight.
            binding.basicInfoCurrentValue.setTextColor(0x401D1D1F);
            binding.basicInfoCurrentValue.setText(mActivity.getString(R.string.p_enter));
            binding.basicInfoLossWeightAdviseLl.setVisibility(View.GONE);
            binding.basicInfoTargetAdviseLl.setVisibility(View.GONE);
            binding.basicInfoTargetTipsLl.setVisibility(View.GONE);
        }
    }

    private void updateTargetView() {
        if (targetWeight > 0) {
            binding.basicInfoTargetValue.setTextColor(0xFF1D1D1F);
            String targetW = StandardUtil.getAppWeightExchangeValue(mActivity, targetWeight, "", (byte) 1);
            binding.basicInfoTargetValue.setText(targetW + " " + mActivity.getString(exchangeWeightUnit));
            binding.basicInfoLossWeightAdviseLl.setVisibility(View.GONE);
            binding.basicInfoTargetAdviseLl.setVisibility(View.VISIBLE);
            binding.basicInfoTargetTipsLl.setVisibility(View.VISIBLE);
            float loss = currentWeight - targetWeight;
            String lossStr = StandardUtil.getAppWeightExchangeValue(mActivity, loss, "", (byte) 1);
            binding.basicInfoLossWeightValueTv.setText(lossStr + " " + mActivity.getString(exchangeWeightUnit));
        } else {
            binding.basicInfoTargetValue.setTextColor(0x401D1D1F);
            binding.basicInfoTargetValue.setText(mActivity.getString(R.string.p_enter));
            binding.basicInfoLossWeightAdviseLl.setVisibility(View.VISIBLE);
            binding.basicInfoTargetAdviseLl.setVisibility(View.GONE);
            binding.basicInfoTargetTipsLl.setVisibility(View.GONE);
            updateBmiLevelView();
        }
    }

    /**
     * Draws the BMI scale with a marker at the current BMI, then fills the advice texts for the
     * band that value falls in.
     */
    private void updateBmiLevelView() {
        float bmi = StandardUtil.getInstance(mActivity).getBMI(height, currentWeight);
        float[] arr = StandardUtil.getBMIStandardRange1();
        // Inner boundaries of the range, without the outer minimum and maximum
        float[] arr1 = new float[arr.length - 2];
        for (int i = 0; i < arr1.length; i++) {
            arr1[i] = arr[i + 1];
        }
        ArrayList<Integer> colorList = new ArrayList<>();
        for (int i = 0; i < StandardUtil.StandardSet.BMI.getColor().length; i++) {
            colorList.add(StandardUtil.StandardSet.BMI.getColor()[i]);
        }
        binding.basicInfoBmiStandardView.setColors(colorList);
        // Only the two outer ends of the range are printed as labels, while the inner edges are
        // passed as breakpoints through arr1.
        String[] str = new String[]{arr[0] + "", arr[arr.length - 1] + ""};
        binding.basicInfoBmiStandardView.setContent("BMI", str, null, null, arr1, bmi, R.mipmap.triangle_icon, -1);

        // arr1[0] and arr1[1] equal arr[1] and arr[2], the same edges getBmiStatus uses for its
        // first two bands.
        if (bmi < arr1[0]) {
            binding.basicInfoLossWeightAdvise1Tv.setText(R.string.may_not_need_lose);
            binding.basicInfoBmiAdviseTv.setText(R.string.bmi_low_advice);
        } else if (bmi >= arr1[0] && bmi < arr1[1]) {
            binding.basicInfoLossWeightAdvise1Tv.setText(R.string.weight_in_range);
            binding.basicInfoBmiAdviseTv.setText(R.string.bmi_normal_advice);
        } else {
            // Above the normal band, the suggested loss runs from 5% of current weight up to 8% in
            // the next band, or up to 10% beyond it. For 80 this reads 4 - 6.4 or 4 - 8 before
            // conversion. The BMI advice text is not updated in this branch.
            float min = (float) (currentWeight * 0.05);
            float max;
            if (bmi >= arr[2] && bmi < arr[3]) {
                max = (float) (currentWeight * 0.08);
            } else {
                max = (float) (currentWeight * 0.1);
            }
            String minStr = StandardUtil.getAppWeightExchangeValue(mActivity, min, "", (byte) 1);
            String maxStr = StandardUtil.getAppWeightExchangeValue(mActivity, max, "", (byte) 1);
            binding.basicInfoLossWeightAdvise1Tv.setText(mActivity.getString(R.string.suggested_weight_range) + ": " + minStr + mActivity.getString(exchangeWeightUnit) + " - " + maxStr + mActivity.getString(exchangeWeightUnit));
        }
    }

    /**
     * Lowest weight accepted as a target, a fixed 30 in the same stored scale as the other
     * weights.
     */
    private float getMinWeightValue() {
        return 30;
    }
}
