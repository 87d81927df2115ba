/*
 * Shows a centered two-button dialog from the questionnaire exit layout: confirm calls the
 * callback's onNext and cancel calls onBack, and each then dismisses.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.view.dialog.BottomDialog;

public class ExitDialog extends BottomDialog {
    /**
     * Kept so initView can inflate the layout with it.
     */
    private Context context;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;
    public ExitDialog(Context context, QuestionnaireMainViewModel.ViewManagerCallback callback) {
        super(context, Gravity.CENTER);
        this.context = context;
        this.callback = callback;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.questionnaire_exit_dialog, null, false);
        addView(view);
        TextView confirmTv =  view.findViewById(R.id.confirm_tv);
        TextView cancelTv =  view.findViewById(R.id.cancel_tv);

        // The callback runs before dismiss; with a null callback, either button only closes the
        // dialog.
        confirmTv.setOnClickListener((v) -> {
            if (callback != null) {
                callback.onNext();
            }
            this.dismiss();
        });

        cancelTv.setOnClickListener((v) -> {
            if (callback != null) {
                callback.onBack();
            }
            this.dismiss();
        });

    }

}
