/*
 * Wraps a styled Dialog holding cancel, login and register controls, sized by the width and height
 * passed in. Login and register both open NewLoginActivity with a slide animation and add the host
 * activity to ActivityBusiness. Every click then dismisses the dialog. Cancelling the dialog also
 * dismisses the load dialog taken at construction.
 */
package com.solbevio.btcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.new_account.NewLoginActivity;
import com.solbevio.code.business.ActivityBusiness;
import com.solbevio.view.dialog.BaseDialog;
import com.solbevio.view.dialog.LoadDialog;

public class RegisterAndLoginTipDialog extends BaseDialog implements View.OnClickListener {
    private ViewHolder mViewHolder;
    private LoadDialog mLoadDialog;
    private Activity instance;

    public RegisterAndLoginTipDialog(Activity context, int width, int height) {
        super(context);
        this.instance = context;
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                clossLoadDialog();
            }
        });


        // The load dialog is fetched here and dismissed only by the cancel listener above, through
        // clossLoadDialog.
        mLoadDialog = LoadDialog.getShowDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.item_register_login_tip_dialog, null);

        dialog.addContentView(v, new LinearLayout.LayoutParams(width, height));

        mViewHolder = new ViewHolder();
        mViewHolder.cancle = (ImageView) v.findViewById(R.id.item_r_l_cancle);
        mViewHolder.login = (TextView) v.findViewById(R.id.item_r_l_login);
        mViewHolder.register = (TextView) v.findViewById(R.id.item_r_l_register);


        mViewHolder.cancle.setOnClickListener(this);
        mViewHolder.login.setOnClickListener(this);
        mViewHolder.register.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == mViewHolder.cancle) {
            //关闭
        } else if (v == mViewHolder.login) {
            //跳转到登录页

            NewLoginActivity.Companion.toNewLoginActivity(context);
            // The transition is set right after the start request, so the new screen slides in
            // from the right.
            instance.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            ActivityBusiness.getInstance().addActivity(instance);
        } else if (v == mViewHolder.register) {
            //注册同样跳转到登录页

            NewLoginActivity.Companion.toNewLoginActivity(context);
            instance.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            ActivityBusiness.getInstance().addActivity(instance);
        }
        // Reached for every click, so the cancel icon needs no branch code of its own to close the
        // dialog.
        dismiss();
    }



    private void clossLoadDialog() {
        // A null check covers the case where getShowDialog returned nothing.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }




    class ViewHolder {
        ImageView cancle;//取消
        TextView login;//登录
        TextView register;//注册
    }
}
