/*
 * Bottom sheet offering two ways to set the expected delivery date, forecast or manual, below a
 * description supplied by the caller. A tap on either option is passed to the Callback as the
 * matching PregnancyType.
 */
package com.solbevio.btcontrol.activity.family.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogSelectExpectedDateTypeBinding;
import com.solbevio.view.dialog.BottomDialog;

/**
 * Desc 选择预产期类型
 */
public class SelectExpectedDateTypeDialog extends BottomDialog {

    private Context context;
    private Callback callback;
    private String content;
    private DialogSelectExpectedDateTypeBinding binding;

    public SelectExpectedDateTypeDialog(Context context, String content, Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.content = content;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_expected_date_type,null, false);
        binding = DialogSelectExpectedDateTypeBinding.bind(view);

        binding.descTv.setText(content);

        // Unlike the other dialogs here, these taps do not dismiss the sheet. The callback must
        // close it, as PregnancyDialogManager does before moving on, and with a null callback a
        // tap does nothing.
        binding.forecastTv.setOnClickListener(v -> {
            if (callback != null){callback.onConfirm(PregnancyDialogManager.PregnancyType.FORECAST);}
        });
        binding.manualTv.setOnClickListener(v -> {
            if (callback != null){callback.onConfirm(PregnancyDialogManager.PregnancyType.MANUAL);}
        });
        addView(view);
    }

    public interface Callback{
        void onConfirm(PregnancyDialogManager.PregnancyType type);
    }
}
