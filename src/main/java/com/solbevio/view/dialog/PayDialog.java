/*
 * Shows a status message that callers can replace while it is open; it cannot be closed by a back
 * press or an outside tap, so closing is left to the caller.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.view.R;

/**
 * 支付弹窗
 */
public class PayDialog extends BaseDialog1 {

    private String msg;
    private TextView msgText;

    public PayDialog(Activity activity, String message) {
        super(activity);
        msg = message;
        setupView();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * msgText exists from construction, so this can be called at any time after the constructor.
     */
    public void updateMsg(String message) {
        msg = message;
        updateView();
    }

    private void updateView() {
        msgText.setText(msg);
    }

    private void setupView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_dialog_layout, null);
        addView(view);
        msgText = view.findViewById(R.id.msg_Tv);
        msgText.setText(msg);
    }
}
