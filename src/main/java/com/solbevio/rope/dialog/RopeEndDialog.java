/*
 * Shows a centered dialog with a title, a message, an OK button and an optional cancel button, and
 * reports which button was tapped through Callback. Leaving the cancel text empty gives a
 * single-button dialog.
 */
package com.solbevio.rope.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.rope.R;
import com.solbevio.view.dialog.BaseDialog;

import java.util.Objects;

/**
 * Both buttons dismiss the dialog before notifying the callback, and a null callback just
 * dismisses.
 */
public class RopeEndDialog extends BaseDialog {

    public interface Callback {
        void onOk();
        void onCancel();
    }

    private Callback callback;

    private String title;
    private String msg;

    private TextView cancelTv;
    private TextView okTv;
    private View lineView;

    private String okStr;
    private String cancelStr;
    public RopeEndDialog(Activity activity, String title, String msg, String cancelStr, String okStr, Callback callback) {
        super(activity);
        this.callback = callback;
        this.title = title;
        this.msg = msg;
        this.cancelStr = cancelStr;
        this.okStr = okStr;
        setupView();
    }

    private void setupView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.rope_confirm_dialog,null);
        addView(rootView);
        cancelTv = (TextView) rootView.findViewById(R.id.cancel_tv);
        okTv = (TextView) rootView.findViewById(R.id.ok_tv);
        lineView = rootView.findViewById(R.id.line_view);
        TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
        TextView msgTv = (TextView) rootView.findViewById(R.id.msg_tv);

        titleTv.setText(title);
        msgTv.setText(msg);

        //没有取消文字时只显示ok
        if(cancelStr == null || Objects.equals(cancelStr, "")) {
            cancelTv.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else { //有取消文字
            cancelTv.setText(cancelStr);
            // The divider between the buttons shows only when the cancel button does.
            lineView.setVisibility(View.VISIBLE);
        }

        // The OK text is set even when it is null or empty, so the OK button always stays visible.
        okTv.setText(okStr);

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(callback != null) {
                    callback.onOk();
                }
            }
        });

        // Stays attached even when the cancel button is hidden, but a hidden view receives no
        // taps.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

}
