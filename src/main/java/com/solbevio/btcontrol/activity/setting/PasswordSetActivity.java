/*
 * Changes the signed-in account's password. initView finds the fields and builds the loading
 * dialog. initValue then shows the account email and registers a single listener on mApi before
 * any request is made. The Sure button checks the three inputs and calls passwordChange with the
 * stored account id. On success the new password is written back into the saved AccountInfo and
 * the screen closes; on failure the dialog is hidden and the server message shown.
 */
package com.solbevio.btcontrol.activity.setting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.mode.AccountInfo;
import com.solbevio.view.dialog.LoadDialog;
import com.example.lib_skin.SkinManager;

import java.lang.reflect.Type;

public class PasswordSetActivity extends SimpleActivity implements View.OnClickListener {

    private ViewHolder mHolder;
    private LoadDialog mLoadDialog;
    private ApiImpl mApi;
    /**
     * Kept as a field so the success callback can store the same value that was sent.
     */
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_pwd_change_view);
        ScreenUtils.setupStatusBarStub(PasswordSetActivity.this, R.id.status_bar_stub);
        // initView must run first, since initValue writes to mHolder.account.
        initView();
        initValue();
    }

    private void initValue() {
        mHolder.account.setText(DataEngine.getInstance(this).getAccount().getEmail());
        mApi = new ApiImpl(this);
        // Registered once, so every later passwordChange result arrives here.
        mApi.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object entity, Type type) {
                // Reads the saved account, sets the new password and writes the account back, so
                // the local copy matches what was sent.
                AccountInfo account = DataEngine.getInstance(PasswordSetActivity.this).getAccount();
                account.setPassword(newPassword);
                DataEngine.getInstance(PasswordSetActivity.this).setAccount(account);
                mLoadDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(String message, int code) {
                mLoadDialog.dismiss();
                showToast(message);
            }
        });
    }

    private void initView() {
        mHolder = new ViewHolder();
        mHolder.account = (TextView) findViewById(R.id.email_tv);
        mHolder.sure = (TextView) findViewById(R.id.change_pwd_sure);
        mHolder.oldPwd = (EditText) findViewById(R.id.change_pwd_old);
        mHolder.newPwd = (EditText) findViewById(R.id.change_pwd_new);
        mHolder.surePwd = (EditText) findViewById(R.id.change_pwd_new_sure);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        mHolder.backIcon = findViewById(R.id.backImg);
        mHolder.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All three password fields use the same font loaded from assets.
        mHolder.oldPwd.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sanfranciscotext-medium-webfont.ttf"));
        mHolder.newPwd.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sanfranciscotext-medium-webfont.ttf"));
        mHolder.surePwd.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sanfranciscotext-medium-webfont.ttf"));

        // Created here but shown only when a request that passed the checks is sent.
        mLoadDialog = LoadDialog.getShowDialog(this);
        mHolder.sure.setOnClickListener(this);
        mHolder.sure.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }

    @Override
    public void onClick(View v) {
        if (v == mHolder.sure) {
            String oldPwd = mHolder.oldPwd.getText().toString();

            // Checks run in order, and the first failure shows a toast and returns without a
            // request.
            if (oldPwd.equals("")) {
                showToast(R.string.old_password_empty_illegal);
                return;
            }
            newPassword = mHolder.newPwd.getText().toString();
            if (newPassword.equals("")) {
                showToast(R.string.new_password_empty_illegal);
                return;
            }

            String surePwd = mHolder.surePwd.getText().toString();
            if (surePwd.equals("")) {
                showToast(R.string.confirm_password_empty_illegal);
                return;
            }

            // Length is checked on the confirmation, and below it must equal the new password, so
            // any password sent is 6 to 18 characters long. For example, 5 characters are rejected
            // and 18 are accepted.
            int length = surePwd.length();
            if (length > 18 || length < 6) {
                showToast(R.string.cofirm_password_length_illegal);

                return;
            }

            if (newPassword.equals(oldPwd)) {
                showToast(R.string.password_is_same_as_old);
                return;
            }

            if (!newPassword.equals(surePwd)) {
                showToast(R.string.two_password_is_not_same);
                return;
            }
            mLoadDialog.show();
            // The request uses the stored account id, and its outcome arrives in the listener set
            // in initValue.
            mApi.passwordChange(oldPwd, newPassword, 0, DataEngine.getInstance(this).getAccount().getId());

        }
    }

    private class ViewHolder {
        TextView sure;
        TextView account;
        View backIcon;
        EditText oldPwd;
        EditText newPwd;
        EditText surePwd;
    }

}
