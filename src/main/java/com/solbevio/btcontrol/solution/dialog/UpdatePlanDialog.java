/*
 * Centred dialog, built on the bottom-dialog base, that makes the user either continue through the
 * callback's onNext or go back through onBack; both buttons dismiss afterwards, and a null
 * callback only dismisses.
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

public class UpdatePlanDialog extends BottomDialog {

    private Context context;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;

    public UpdatePlanDialog(Context context, QuestionnaireMainViewModel.ViewManagerCallback callback) {
        super(context, Gravity.CENTER);
        this.context = context;
        this.callback = callback;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.questionnaire_update_plan_dialog, null, false);
        addView(contentView);

        // Back presses and outside taps are disabled, so within this class the two buttons are the
        // only way the dialog closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView confirmTv = contentView.findViewById(R.id.confirm_tv);
        TextView cancelTv = contentView.findViewById(R.id.cancel_tv);

        confirmTv.setOnClickListener(view -> {
            if (callback != null) callback.onNext();
            dismiss();
        });
        cancelTv.setOnClickListener(view -> {
            if (callback != null) callback.onBack();
            dismiss();
        });
    }
}
