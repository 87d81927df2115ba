/*
 * Shows a bottom confirmation sheet with a title, a message and two button labels supplied by the
 * caller, and tints the confirm button with a given color. The constructor stores every argument
 * before it calls setupView, because setupView reads those fields to fill the inflated layout.
 * Either button first dismisses the sheet and then reports the choice through the Callback. The
 * Callback may be null, and then a click only closes the sheet.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.R;

public class ThemedCommonConfirmDialog extends BottomDialog {

    private Callback callback;
    private String msg;
    private String title;
    private String cancelStr;
    private String okStr;
    private TextView cancelTv;
    private TextView okTv;
    private int mThemeColor;

    public ThemedCommonConfirmDialog(Activity context, int themeColor, String title, String msg, String cancelStr, String okStr, Callback callback) {
        super(context);
        this.callback = callback;
        this.title = title;
        this.msg = msg;
        this.cancelStr = cancelStr;
        this.okStr = okStr;
        this.mThemeColor = themeColor;
        setupView();
    }

    /**
     * Inflates the layout with no parent and passes it to addView, which leaves sizing to
     * BottomDialog. The theme color is applied to the ok label only, through
     * ViewUtil.setBkDBColor.
     */
    private void setupView() {
        View view = LayoutInflater.from(context).inflate(R.layout.themed_common_confirm_dialog, null);
        addView(view);
        cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        okTv = (TextView) view.findViewById(R.id.ok_tv);
        ViewUtil.setBkDBColor(okTv, mThemeColor);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        TextView msgTv = (TextView) view.findViewById(R.id.msg_tv);
        titleTv.setText(title);
        msgTv.setText(msg);
        cancelTv.setText(cancelStr);
        okTv.setText(okStr);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onOk();
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null){
                    callback.onCancel();
                }
            }
        });

    }

    /**
     * Each method is called after dismiss has run: onOk for the tinted button and onCancel for the
     * other one.
     */
    public interface Callback {
        void onOk();
        void onCancel();
    }
}
