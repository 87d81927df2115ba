/*
 * Shows a two-button bottom sheet for confirming or cancelling. Either button dismisses it and
 * then notifies the callback, and back presses or outside touches cannot close it.
 */
package com.solbevio.btcontrol.activity.family.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogUpdatePregnancyEndDateBinding;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

/**
 * <p>
 * 更新或结束待产日期
 * </p>
 */
public class UpdatePregnancyEndDateDialog extends BottomDialog {

    private Context mCtx;
    private Callback mCallBack;
    private DialogUpdatePregnancyEndDateBinding binding;

    public UpdatePregnancyEndDateDialog(Context ctx, Callback callback) {
        super(ctx);
        this.mCtx = ctx;
        this.mCallBack = callback;
        init();
    }

    private void init() {
        View root= LayoutInflater.from(mCtx).inflate(R.layout.dialog_update_pregnancy_end_date,null,false);
        binding= DialogUpdatePregnancyEndDateBinding.bind(root);

        // The confirm button's background takes the active skin's main_color_blue, so it follows
        // the current theme instead of a fixed layout color.
        int color= SkinManager.getInstance().getColor("main_color_blue");
        ViewUtil.setBkDBColor(binding.confirmTv, color);

        // Dismiss runs before the callback, so anything the callback opens appears after this
        // sheet has been asked to close.
        binding.cancelTv.setOnClickListener(v-> {
            dismiss();
            if(this.mCallBack!=null){
                mCallBack.onCancel();
            }
        });
        binding.confirmTv.setOnClickListener(v->{
            dismiss();
            if(this.mCallBack!=null){
                mCallBack.onConfirm();
            }
        });

        // With both switched off, the two buttons are the only user paths out, and each of them
        // reports either onConfirm or onCancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        addView(root);
    }

    public interface Callback {
        /**
         * 修改预产期结束孕期
         * */
        void onConfirm();

        /**
         * 取消
         * */
        void onCancel();
    }

}
