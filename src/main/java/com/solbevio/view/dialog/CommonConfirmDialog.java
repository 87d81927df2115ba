/*
 * Two-button confirmation dialog with a caller-supplied title, message and button labels. Each
 * button first dismisses the dialog and then calls onOk or onCancel on the Callback, if one was
 * given. A null callback simply closes the dialog.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.view.R;

/**
 * 确认窗体
 */
public class CommonConfirmDialog extends BottomDialog {

    private Callback callback;
    private TextView okTv;
    private TextView cancelTv;
    private String title, msg, cancelStr, okStr;

    public interface Callback {
        void onOk();

        void onCancel();
    }

    /**
     * The strings are stored before setupView runs, because setupView reads them to fill the
     * views.
     */
    public CommonConfirmDialog(Activity context, String title, String msg, String cancelStr, String okString, Callback callback) {
        super(context);
        this.callback = callback;
        this.title = title;
        this.msg = msg;
        this.cancelStr = cancelStr;
        this.okStr = okString;
        setupView();
    }

    private void setupView() {
        View  rootView = LayoutInflater.from(context).inflate(R.layout.common_confirm_dialog, null);
        addView(rootView);
        okTv = (TextView) rootView.findViewById(R.id.ok_tv);
        cancelTv = (TextView) rootView.findViewById(R.id.cancel_tv);

        TextView tvTitle = (TextView) rootView.findViewById(R.id.title_tv);
        TextView tvMsg = (TextView) rootView.findViewById(R.id.msg_tv);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        cancelTv.setText(cancelStr);
        okTv.setText(okStr);

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the dialog is already closed when onOk
                // runs. The same order is used for onCancel.
                CommonConfirmDialog.this.dismiss();

                if (callback != null)
                    callback.onOk();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonConfirmDialog.this.dismiss();

                if (callback != null)
                    callback.onCancel();
            }
        });


    }
}
