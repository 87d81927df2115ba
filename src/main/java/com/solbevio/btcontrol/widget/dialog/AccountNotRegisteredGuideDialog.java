/*
 * Shows a bottom dialog asking the user to confirm an email address, with two buttons that close
 * the dialog and report the user's choice to an optional callback.
 */
package com.solbevio.btcontrol.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AccountNotRegisteredGuidDialogBinding;
import com.solbevio.view.dialog.BottomDialog;

public class AccountNotRegisteredGuideDialog extends BottomDialog {

    private OpCallback callback;
    private String email;

    public AccountNotRegisteredGuideDialog(Context context , String email, OpCallback opCallback) {
        super(context);
        this.callback = opCallback;
        this.email = email;
        initView();
    }

    private void initView(){
        // The layout is inflated without a parent, then attached with addView, and the message
        // inserts email into a formatted string resource.
        View root = LayoutInflater.from(context).inflate(R.layout.account_not_registered_guid_dialog,null,false);
        AccountNotRegisteredGuidDialogBinding binding = AccountNotRegisteredGuidDialogBinding.bind(root);
        binding.msg.setText(context.getString(R.string.p_comfirm_right_email_and,email));
        // Both buttons dismiss the dialog before calling back, and a null callback just closes it;
        // cancel maps to onCancel and confirm to onToRegister.
        binding.canleTv.setOnClickListener(v -> {
            dismiss();
            if (callback != null){
                callback.onCancel();
            }
        });
        binding.sureTv.setOnClickListener(v -> {
            dismiss();
            if (callback != null){
                callback.onToRegister();
            }
        });
        addView(root);
    }


    public interface OpCallback{
        void onCancel();
        void onToRegister();
    }
}
