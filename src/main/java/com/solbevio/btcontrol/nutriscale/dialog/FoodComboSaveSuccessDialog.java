/*
 * Bottom dialog confirming that a food combo was saved; its single OK button closes the dialog and
 * then notifies the callback, and tapping outside also closes it.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.FoodComboSaveSuccessDialogBinding;
import com.solbevio.view.dialog.BottomDialog;

public class FoodComboSaveSuccessDialog extends BottomDialog {
    private FoodComboSaveSuccessDialogBinding mBinding;
    private Callback mCallback;


    public FoodComboSaveSuccessDialog(Context context, Callback callback) {
        super(context);
        this.mCallback = callback;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.food_combo_save_success_dialog, null);
        mBinding = FoodComboSaveSuccessDialogBinding.bind(view);
        // Dismisses first so the callback runs with the dialog already closed.
        mBinding.okBt.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onOk();
            }
        });
        addView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    public interface Callback {
        void onOk();
    }
}
