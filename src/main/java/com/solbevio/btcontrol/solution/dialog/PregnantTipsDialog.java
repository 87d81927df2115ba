/*
 * Bottom sheet asking the user to confirm or go back: confirm calls the callback's onNext, cancel
 * calls its onBack, and either one then dismisses, while a null callback just dismisses.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.view.dialog.BottomDialog;

public class PregnantTipsDialog extends BottomDialog {

    private Context context;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;

    public PregnantTipsDialog(Context context, QuestionnaireMainViewModel.ViewManagerCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        initView();
    }

    private void initView() {
        // Inflated without a parent and added through the base class's addView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.questionnaire_pregnant_tips_dialog, null, false);
        addView(contentView);

        TextView confirmTv = contentView.findViewById(R.id.confirm_tv);
        TextView cancelTv = contentView.findViewById(R.id.cancel_tv);

        // The callback runs before dismiss, so it fires while the sheet is still showing.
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
