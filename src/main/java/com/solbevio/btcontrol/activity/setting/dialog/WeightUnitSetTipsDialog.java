/*
 * Bottom dialog with a close icon and an OK button, both of which dismiss it. Back and outside
 * taps also close it.
 */
package com.solbevio.btcontrol.activity.setting.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.solbevio.btcontrol.databinding.WeightUnitSetTipsDialogBinding;
import com.solbevio.view.dialog.BottomDialog;

public class WeightUnitSetTipsDialog extends BottomDialog {
    public WeightUnitSetTipsDialog(Context context) {
        super(context);
        setupView();
    }

    /**
     * The root is inflated without a parent; addView places it inside BottomDialog's own
     * container, so layout sizing depends on that container.
     */
    private void setupView() {
        WeightUnitSetTipsDialogBinding binding=WeightUnitSetTipsDialogBinding.inflate(LayoutInflater.from(context),null,false);
        binding.okTv.setOnClickListener(v -> {
            dismiss();
        });

        binding.headerCloseIcon.setOnClickListener(v -> {
            dismiss();
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        addView(binding.getRoot());
    }
}
