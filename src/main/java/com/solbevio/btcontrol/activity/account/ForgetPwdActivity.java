/*
 * Resets an account password in two server round trips through one HttpsBusiness: the user first
 * requests a verification code for an email, then submits the email, a new password and the code.
 * Both requests report back through onSuccess or onFailure on this activity, which tells them
 * apart by the reply type. A code reply locks the request button behind a countdown, and a reset
 * reply stores the new password in the local account and closes the screen. email and newPassword
 * are kept as fields so the reset reply can reuse the password that was sent.
 */
package com.solbevio.btcontrol.activity.account;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.code.business.VerifyCodeBusiness;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.AccountInfo;
import com.solbevio.view.edit.EditText;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.utils.HttpsBusiness;

import java.lang.reflect.Type;

public class ForgetPwdActivity extends CommonWhiteActivity implements View.OnClickListener, ApiImplListener {

    private static final String TAG = "ForgetPwdActivity";
    private ViewHolder mViewHolder;
    /**
     * Set in onCreate before initView runs, because initView registers it as the click listener
     * for both buttons.
     */
    private ForgetPwdActivity instance;
    private String email;
    private String newPassword;
    private HttpsBusiness mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentSubView(R.layout.activity_forget_pwd, getString(R.string.password_reset));
        instance = this;
        initView();
    }

    @Override
    public void onOtherClick(View v) {
        // Views are matched by identity against the holder's two buttons; any other view is
        // ignored.
        if (v == mViewHolder.getVerificationCode) {
            getVerificationCode();
        } else if (v == mViewHolder.submit) {
            submit();
        }
    }

    /**
     * Checks run in order and stop at the first failure with its own toast, so the reset request
     * is sent only when all of them pass. Password length must be 6 to 18 characters: 5 is
     * rejected, 6 and 18 pass, and 19 is rejected.
     */
    private void submit() {
        email = mViewHolder.phoneNumber.getText().toString();
        if (email.equals("")) {
            showToast(R.string.andkey_rlAccountEmptyTip);
            return;
        }
        newPassword = mViewHolder.password.getText().toString();
        if (newPassword.equals("")) {
            showToast(R.string.password_empty_illegal);
            return;
        }
        int length = newPassword.length();
        if (length > 18 || length < 6) {
            showToast(R.string.cofirm_password_length_illegal);
            return;
        }
        String vCode = mViewHolder.verificationCode.getText().toString();
        if (vCode == null || vCode.equals("")) {
            showToast(R.string.vcode_empty_illegal);
            return;
        }
        mApi.passwordReset(email, newPassword, vCode);
    }

    /**
     * Unlike submit, this also requires the text to pass StandardUtil.isEmail before a code is
     * requested.
     */
    private void getVerificationCode() {
        email = mViewHolder.phoneNumber.getText().toString();
        if (email.equals("")) {
            showToast(R.string.andkey_rlAccountEmptyTip);
            return;
        }
        if (!StandardUtil.isEmail(email)) {
            showToast(R.string.andkey_rlPhoneNumberTip);
            return;
        }
        mApi.getVericode(email,1);
    }

    private void initView() {
        mViewHolder = new ViewHolder();
        mViewHolder.phoneNumber = (EditText) findViewById(R.id.register_phone_number);
        mViewHolder.password = (EditText) findViewById(R.id.register_password);
        mViewHolder.verificationCode = (EditText) findViewById(R.id.register_verification_code);
        mViewHolder.getVerificationCode = (CustomTextView) findViewById(R.id.register_get_verification);
        mViewHolder.submit = (CustomTextView) findViewById(R.id.register);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        mViewHolder.getVerificationCode.setOnClickListener(instance);
        mViewHolder.submit.setOnClickListener(instance);
        // The listener is attached here, so replies to both requests arrive in this activity's
        // onSuccess and onFailure.
        mApi = new HttpsBusiness(this);
        mApi.setApiImplListener(this);
    }

    @Override
    public void onSuccess(Object obj, Type type) {
        // A null type is taken as the verification-code reply and any other type as the reset
        // reply. For a code, the button is made unclickable and shows 180 before
        // VerifyCodeBusiness takes over its countdown.
        if (type == null) {
            mViewHolder.getVerificationCode.setClickable(false);
            mViewHolder.getVerificationCode.setText("180");
            VerifyCodeBusiness verifyCodeBusiness = new VerifyCodeBusiness(instance, mViewHolder.getVerificationCode);
            verifyCodeBusiness.startTimer();
        } else {
            // Writes the password that was just submitted into the stored account, then closes the
            // screen.
            AccountInfo accountInfo = DataEngine.getInstance(this).getAccount();
            accountInfo.setPassword(newPassword);
            DataEngine.getInstance(this).setAccount(accountInfo);
            accountInfo.setPassword(newPassword);
            DataEngine.getInstance(this).setAccount(accountInfo);
            finish();
        }
    }

    @Override
    public void onFailure(String obj, int errorNo) {
        // The server message is shown as is; the error number goes only to the log.
        LogUtil.i(TAG, "code:" + errorNo);
        showToast(obj);
    }

    private class ViewHolder {
        EditText phoneNumber;
        EditText password;
        EditText verificationCode;
        CustomTextView getVerificationCode;
        CustomTextView submit;
    }
}
