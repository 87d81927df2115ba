/*
 * Variant of the VIP prompt sheet whose source is fixed at 2, with no per-call source argument.
 * Unlike the general dialog, its close button finishes the hosting Activity instead of dismissing
 * the sheet. Its VIP button only launches VipActivity and leaves the sheet open. The dismiss
 * callback therefore never runs from either button and fires only when the sheet is dismissed some
 * other way.
 */
package com.solbevio.btcontrol.vip;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;

/**
 * 引导办理Vip会员的弹窗
 */
public class VipOpenHintDialogForDataCompareReport extends BottomDialog {
    private Activity mActivity;
    private RoleInfo mRoleInfo;
    private String mMsg;
    private Runnable mOnDismissCallback;

    /**
     * Fixed for every instance, because the constructor has no parameter that changes it.
     */
    private int source = 2;
    private int operationsManageId = 0;

    public VipOpenHintDialogForDataCompareReport(Activity context, RoleInfo roleInfo, String msg, Runnable onDismissCallback) {
        super(context);
        this.mActivity = context;
        this.mRoleInfo = roleInfo;
        this.mMsg = msg;
        this.mOnDismissCallback = onDismissCallback;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_open_hint_dialog, null);
        setupView(view);
        addView(view, 0, 0);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissCallback != null) mOnDismissCallback.run();
            }
        });
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // A zero dim amount keeps the content behind the sheet fully visible.
                lp.dimAmount = 0.0f;
                window.setAttributes(lp);
            }
        }
    }

    private void setupView(View root) {
        View closeBt = root.findViewById(R.id.close_bt);
        View toSeeVipBt = root.findViewById(R.id.to_see_vip_bt);
        TextView msgTv = root.findViewById(R.id.msg_tv);
        if (!TextUtils.isEmpty(mMsg)) {
            msgTv.setText(mMsg);
        }
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null guard is needed because this action finishes the host Activity; the
                // sheet itself is not dismissed here.
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
        toSeeVipBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays showing after the launch, so returning from VipActivity lands
                // back on it.
                VipActivity.toVipActivity(mActivity, mRoleInfo, source, operationsManageId);
            }
        });
    }
}
