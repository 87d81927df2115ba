/*
 * Bottom dialog with a close icon and an OK button, both of which dismiss it. Tapping outside or
 * pressing back also closes it.
 */
package com.solbevio.btcontrol.activity.setting.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.solbevio.btcontrol.databinding.RoleInfoUpdateTipsDialogBinding;
import com.solbevio.view.dialog.BottomDialog;

public class RoleInfoUpdateTipsDialog extends BottomDialog {
    public RoleInfoUpdateTipsDialog(Context context) {
        super(context);
        setupView();
    }

    /**
     * The binding is inflated without a parent and then handed to addView, so the layout's root
     * attributes come from BottomDialog's container.
     */
    private void setupView() {
        RoleInfoUpdateTipsDialogBinding binding=RoleInfoUpdateTipsDialogBinding.inflate(LayoutInflater.from(context),null,false);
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
