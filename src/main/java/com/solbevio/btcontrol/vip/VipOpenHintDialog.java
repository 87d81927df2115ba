/*
 * Bottom sheet that prompts the user to open VIP membership, showing an optional custom message
 * and two buttons. The constructor stores its arguments before building the view, so every field
 * the click handlers read is set before any listener can fire. The close button dismisses the
 * sheet. The VIP button launches VipActivity with the role, the source and an id fixed at zero,
 * then dismisses as well. Any dismissal, from either button or otherwise, runs the optional
 * callback once through the dismiss listener.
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
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;

/**
 * 引导办理Vip会员的弹窗
 */
public class VipOpenHintDialog extends BottomDialog {
    private static final String TAG = "VipOpenHintDialog";
    private Activity mActivity;
    private RoleInfo mRoleInfo;
    private String mMsg;
    private Runnable mOnDismissCallback;
    private int source;
    /**
     * Never reassigned here, so VipActivity always receives 0 from this dialog.
     */
    private int operationsManageId = 0;

    public VipOpenHintDialog(Activity context,RoleInfo roleInfo,String msg,int source, Runnable onDismissCallback) {
        super(context);
        this.mActivity = context;
        this.mRoleInfo = roleInfo;
        this.mMsg = msg;
        this.mOnDismissCallback = onDismissCallback;
        this.source = source;
        initView();
    }
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.vip_open_hint_dialog,null);
        setupView(view);
        addView(view,0,0);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mOnDismissCallback != null) mOnDismissCallback.run();
            }
        });
        Window window = getWindow();
        if(window!=null){
            WindowManager.LayoutParams lp = window.getAttributes();
            if(lp != null){
                // A zero dim amount leaves the screen behind the sheet undimmed.
                lp.dimAmount = 0.0f;
                window.setAttributes(lp);
            }
        }
    }

    private void setupView(View root){
        View closeBt = root.findViewById(R.id.close_bt);
        View toSeeVipBt = root.findViewById(R.id.to_see_vip_bt);
        TextView msgTv = root.findViewById(R.id.msg_tv);
        // With a null or empty message, the layout's own default text stays in place.
        if(!TextUtils.isEmpty(mMsg)){
            msgTv.setText(mMsg);
        }
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        toSeeVipBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before dismiss(), so the dismiss callback runs after the
                // launch request has been issued.
                VipActivity.toVipActivity(mActivity,mRoleInfo,source,operationsManageId);
                dismiss();
                LogUtil.i(TAG,"source : " +source);
                // Only this one source value sends the analytics event; every other source just
                // logs.
                if(source == 19){
                    MobClicKUtils.calEvent(context,"WEIGHTREPORT_ADDSTATUS_UNLOCK");
                }

            }
        });
    }
}
