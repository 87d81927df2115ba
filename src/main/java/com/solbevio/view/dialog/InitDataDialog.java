package com.solbevio.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

import com.solbevio.view.R;
import com.solbevio.view.databinding.DialogInitDataBinding;

/**
 * Progress shown while the first data load runs. It cannot be cancelled by the user; the loader
 * dismisses it when done.
 */
public class InitDataDialog extends Dialog {

    private final DialogInitDataBinding mBinding;

    public InitDataDialog(Activity activity) {
        super(activity, R.style.dialog_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DialogInitDataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.progressBar1.setMax(100);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * percent is 0 to 100; values outside are clamped.
     */
    public void setPercent(int percent) {
        int p = Math.max(0, Math.min(100, percent));
        mBinding.percent.setText(p + "%");
        mBinding.progressBar1.setProgress(p);
    }
}
