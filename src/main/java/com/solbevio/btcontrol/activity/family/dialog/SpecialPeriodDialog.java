/*
 * Shows a bottom sheet with two choices and reports 0 for the common item or 1 for the special
 * item to the callback. Nothing here dismisses the sheet, so the callback owner must close it.
 */
package com.solbevio.btcontrol.activity.family.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogSpecialPeriodSelectBinding;
import com.solbevio.view.dialog.BottomDialog;

/*
 * 重要日子选择
 * */
public class SpecialPeriodDialog extends BottomDialog {

    private DialogSpecialPeriodSelectBinding binding;
    private Callback callback;
    private Context context;

    public SpecialPeriodDialog(Context context, Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        init();
    }

    
    /**
     * Both listeners are attached before the view is added to the sheet. With a null callback,
     * either tap does nothing.
     */
    private void init() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_special_period_select, null, false);
        binding = DialogSpecialPeriodSelectBinding.bind(root);

        binding.commonTv.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm(0);
            }
        });

        binding.specialTv.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm(1);
            }
        });

        addView(root);
    }
    
    public interface Callback {
        /*
         * @param type 0：普通例假 1：重要日子
         * */
        void onConfirm(int type);
    }

}
