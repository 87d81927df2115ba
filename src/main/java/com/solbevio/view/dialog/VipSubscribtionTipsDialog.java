/*
 * Bottom sheet showing a fixed subscription tip from a layout; the OK button and the close icon
 * both just dismiss it, and nothing is reported back to the caller.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.view.R;

public class VipSubscribtionTipsDialog extends BottomDialog {
    public VipSubscribtionTipsDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.vip_subscribe_tips_dialog, null);
        setupView(rootView);
        addView(rootView);
    }

    private void setupView(View rootView) {
        // Both views must exist in vip_subscribe_tips_dialog, or setting their listeners throws a
        // NullPointerException.
        View okBt = rootView.findViewById(R.id.ok_bt);
        View closeBt = rootView.findViewById(R.id.close_icon);
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
