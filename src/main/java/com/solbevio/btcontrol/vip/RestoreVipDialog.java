/*
 * Bottom dialog with a single restore button that closes the dialog and reports the tap through
 * OpCallback.onRestoreVip.
 */
package com.solbevio.btcontrol.vip;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.view.dialog.BottomDialog;

/**
 * vip恢复弹窗
 */
public class RestoreVipDialog extends BottomDialog {
    private static String TAG = RestoreVipDialog.class.getSimpleName();

    private OpCallback mCallback;

    public RestoreVipDialog(Activity activity, OpCallback callback) {
        super(activity);
        this.mCallback = callback;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.restore_vip_dialog, null);
        setupView(view);
        addView(view);
    }

    private void setupView(View view) {
        view.findViewById(R.id.restore_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; with a null callback the
                // button only closes it.
                dismiss();
                if(null != mCallback){
                    mCallback.onRestoreVip();
                }
            }
        });
    }

    public interface OpCallback {
        void onRestoreVip();
    }
}
