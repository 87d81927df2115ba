/*
 * Non-cancellable bottom dialog showing an intermittent fasting notice. Only the close icon or the
 * OK button dismisses it, and OK also calls the callback. A "don't warn later" row flips the
 * notice-show preference in PrefsUtil. The checkbox image is redrawn from the stored value after
 * each change.
 */
package com.solbevio.btcontrol.intermittentfasting.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.solbevio.btcontrol.databinding.IntermittentFastingNoticeDialogBinding;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.R;
import com.solbevio.view.dialog.BottomDialog;

public class IntermittentFastingNoticeDialog extends BottomDialog {
    private Callback mCallback;
    private IntermittentFastingNoticeDialogBinding mBinding;
    private int mThemeColor;

    public IntermittentFastingNoticeDialog(@NonNull Context context, Callback callback) {
        super(context);
        this.mCallback = callback;
        mThemeColor = IntermittentFastingManager.getCurThemeColor();
        mBinding = IntermittentFastingNoticeDialogBinding
                .inflate(LayoutInflater.from(context), null, false);
        setupView();
        addView4(mBinding.getRoot(), 32, ViewUtil.dip2px(context, 34));
    }


    private void setupView() {
        // Back presses and outside touches do not close the dialog, so the user must use the close
        // icon or OK.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ViewUtil.setBkDBColor(mBinding.okBt, mThemeColor);

        mBinding.closeIcon.setOnClickListener(v -> {
            dismiss();
        });

        mBinding.okBt.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onOk();
            }
        });

        mBinding.notWarningLaterView.setOnClickListener(v -> {
            revertWarningFlag();
        });

        updateWarningFlagCheckBox();
    }

    /**
     * Reads the stored flag, writes its inverse, and then redraws the checkbox from the
     * preference, so the image always matches what was saved.
     */
    private void revertWarningFlag() {
        boolean enable = PrefsUtil.getInstance(context.getApplicationContext()).getIntermittentFastingNoticeShowEnable();
        PrefsUtil.getInstance(context.getApplicationContext()).setIntermittentFastingNoticeShowEnable(!enable);
        updateWarningFlagCheckBox();
    }

    /**
     * The checkbox shows as checked, as a theme-tinted select icon, only when the show flag is
     * false, meaning the user chose not to be warned again.
     */
    private void updateWarningFlagCheckBox() {
        boolean enable = PrefsUtil.getInstance(context.getApplicationContext()).getIntermittentFastingNoticeShowEnable();
        if (enable) {
            mBinding.selTag.setImageResource(R.drawable.unsel_flag_2);
        } else {
            mBinding.selTag.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource
                    (context.getResources(), com.solbevio.btcontrol.R.mipmap.item_select_icon2), mThemeColor));
        }
    }


    public interface Callback {
        void onOk();
    }
}
