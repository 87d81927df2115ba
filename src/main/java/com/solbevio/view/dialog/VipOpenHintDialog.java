/*
 * Shows a bottom hint with a close button and a button that opens a purchase screen. The
 * constructor stores the role, message, source and operations id before calling initView, because
 * setupView reads them when it binds the buttons. The purchase screen is started by class name
 * within the app's own package and receives those three values as extras. The Runnable given to
 * the constructor runs from the dismiss listener, so it fires after close as well as after the
 * purchase screen is launched.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solbevio.mode.RoleInfo;
import com.solbevio.view.R;

/**
 * 当用户使用了需要开通vip的功能时提示用户
 */
public class VipOpenHintDialog extends BottomDialog {
    private RoleInfo mRoleInfo;
    private Activity mActivity;
    private String mMsg;
    /**
     * May be null; it is checked before it runs.
     */
    private Runnable mOnDismissCallback;
    private int source;
    private int operationsManageId;

    public VipOpenHintDialog(Activity context, RoleInfo role, String msg, int source, int operationsManageId, Runnable callback) {
        super(context);
        mActivity = context;
        mRoleInfo = role;
        mMsg = msg;
        mOnDismissCallback = callback;
        this.source = source;
        this.operationsManageId = operationsManageId;
        initView();
    }

    /**
     * setupView runs before addView, so the message and buttons are bound first. Setting dimAmount
     * to 0 keeps the screen behind the sheet undimmed, and the window is changed only when both it
     * and its attributes exist.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_open_hint_dialog, null);
        setupView(view);
        addView(view, 0, 0);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissCallback != null) {
                    mOnDismissCallback.run();
                }
            }
        });
        Window window=getWindow();
        if(window!=null){
            WindowManager.LayoutParams lp=window.getAttributes();
            if(lp!=null) {
                lp.dimAmount = 0f;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * The message replaces the layout text only when it is neither null nor empty.
     */
    private void setupView(View view) {
        View closeBt = view.findViewById(R.id.close_bt);
        View seeBt = view.findViewById(R.id.to_see_vip_bt);
        TextView msgTv = (TextView) view.findViewById(R.id.msg_tv);
        if (!TextUtils.isEmpty(mMsg)) {
            msgTv.setText(mMsg);
        }
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        seeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra with mRoleInfo requires RoleInfo to be Parcelable or Serializable. The
                // dialog dismisses right after startActivity, which triggers the dismiss callback.
                Intent intent = new Intent();
                intent.setClassName(mActivity.getPackageName(), "com.solbevio.btcontrol.vip.BuyVipActivity");
                intent.putExtra("roleInfo", mRoleInfo);
                intent.putExtra("source", source);
                intent.putExtra("operationsManageId", operationsManageId);
                mActivity.startActivity(intent);
                dismiss();
            }
        });
    }
}
