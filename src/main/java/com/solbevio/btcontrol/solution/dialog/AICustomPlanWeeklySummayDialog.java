/*
 * Shows a dismissible dialog with four weekly summary texts from the bean: the diet, behavior,
 * exercise and mindset focus.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.solbevio.btcontrol.databinding.AiCustomPlanWeeklySummaryDialogBinding;
import com.solbevio.code.solution.bean.AiCustomPlanWeeklySummaryBean;
import com.solbevio.view.dialog.BottomDialog;

public class AICustomPlanWeeklySummayDialog extends BottomDialog {
    private AiCustomPlanWeeklySummaryBean mSummaryBean;

    public AICustomPlanWeeklySummayDialog(Context context, AiCustomPlanWeeklySummaryBean summaryBean) {
        super(context);
        this.mSummaryBean = summaryBean;
        initView();
    }

    private void initView() {
        AiCustomPlanWeeklySummaryDialogBinding binding = AiCustomPlanWeeklySummaryDialogBinding.inflate(LayoutInflater.from(context), null, false);

        // With a null bean, the four text views keep whatever text the layout gives them.
        if (mSummaryBean != null) {
            binding.summaryTv1.setText(mSummaryBean.getDietFocus());
            binding.summaryTv2.setText(mSummaryBean.getBehaviorFocus());
            binding.summaryTv3.setText(mSummaryBean.getExerciseFocus());
            binding.summaryTv4.setText(mSummaryBean.getMindsetFocus());
        }

        // The close icon dismisses the dialog, and back press or an outside tap also closes it.
        binding.closeIcon.setOnClickListener(v -> {
            dismiss();
        });
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        this.addView3(binding.getRoot(), 0, 0.9f);
    }
}
