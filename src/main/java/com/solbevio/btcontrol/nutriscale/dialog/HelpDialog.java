/*
 * Shows a two-button bottom sheet and reports the choice through Opcallback: restart_btn calls
 * onConfirm and help_btn calls onCancel. Each button calls back first and then dismisses. With a
 * null callback the sheet just closes.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

public class HelpDialog extends BottomDialog {


    private Context context;
    private LinearLayout cancelBtn;
    private LinearLayout confirmBtn;

    private void initViews(){

        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_remeasure, null, false);
        confirmBtn = parentView.findViewById(R.id.restart_btn);
        // The field named cancelBtn is bound to the help button, and its tap maps to onCancel.
        cancelBtn = parentView.findViewById(R.id.help_btn);

        confirmBtn.setOnClickListener(view -> {
            if(null!=callback){
                callback.onConfirm();
            }
            dismiss();
        });

        cancelBtn.setOnClickListener(view -> {
            if(null!=callback){
                callback.onCancel();
            }
            dismiss();
        });


        addView4(parentView, Gravity.CENTER_VERTICAL,ViewUtil.dip2px(context,16));

    }

    public HelpDialog(Context context, Opcallback opcallback) {
        super(context);
        this.context = context;
        this.callback = opcallback;
        initViews();
    }

    private Opcallback callback;
    public interface Opcallback{
        void onConfirm();
        void onCancel();
    }

}
