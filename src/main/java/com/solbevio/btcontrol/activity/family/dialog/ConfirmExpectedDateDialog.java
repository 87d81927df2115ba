/*
 * Bottom sheet that shows one line of date text in the current pregnancy-mode theme colour and
 * reports cancel or confirm through a Callback. All view setup runs in the constructor, so the
 * dialog is ready to show as soon as it is built.
 */
package com.solbevio.btcontrol.activity.family.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogChildBirhDateBinding;
import com.solbevio.code.pregnant.PregnantModeManager;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

/**
 * Desc 确认预产期弹窗
 */
public class ConfirmExpectedDateDialog extends BottomDialog {

    private Context mCtx;
    private Callback mCallBack;
    private DialogChildBirhDateBinding binding;
    private String titleText;
    public ConfirmExpectedDateDialog(Context context, String titleText, Callback callback) {
        super(context);
        this.mCtx = context;
        this.mCallBack = callback;
        this.titleText = titleText;
        init();
    }


    private void init() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_child_birh_date,null, false);
        binding = DialogChildBirhDateBinding.bind(view);

        int color = PregnantModeManager.getCurThemeColor();
        binding.dateTv.setTextColor(color);

        ViewUtil.setBkDBColor(binding.confirmTv, color);

        binding.dateTv.setText(titleText);

        // Both buttons dismiss first and then notify, so a callback that opens another dialog
        // never stacks on this one; with a null callback either button just closes the sheet.
        binding.cancelTv.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null){
                mCallBack.onCancel();
            }
        });

        binding.confirmTv.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null){
                mCallBack.onConfirm();
            }
        });
        addView(view);
    }


    public interface Callback{
        void onCancel();
        void onConfirm();
    }


}
