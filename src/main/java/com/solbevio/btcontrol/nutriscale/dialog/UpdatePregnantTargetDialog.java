/*
 * Shows an informational bottom sheet about updating pregnancy nutrition targets. Only the cancel
 * text is wired, and it simply dismisses the sheet without reporting back to the caller.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogUpdatePregnancyNutriTargetBinding;
import com.solbevio.view.dialog.BottomDialog;

public class UpdatePregnantTargetDialog extends BottomDialog {

    private Context mCtx;
    private DialogUpdatePregnancyNutriTargetBinding binding;

    public UpdatePregnantTargetDialog(Context ctx) {
        super(ctx);
        mCtx = ctx;
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.dialog_update_pregnancy_nutri_target, null, false);
        binding = DialogUpdatePregnancyNutriTargetBinding.bind(v);
        // Tapping cancel just closes the sheet; no callback tells the caller it was closed.
        binding.cancelTv.setOnClickListener(view -> {
            dismiss();
        });
        // Uses the single-argument addView, unlike the sibling sheets, which pass spacing values.
        addView(v);
    }
}
