/*
 * Lets the signed-in user replace the account email. loadData reads the stored account and creates
 * a client, and initView wires the buttons and shows the current address. The user first requests
 * a verification code for the new address, then submits the address and code together. Both
 * requests are asynchronous: each disables its button until a listener callback re-enables it.
 * Only a successful change updates the stored account and closes the screen.
 */
package com.solbevio.btcontrol.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.AccountInfo;
import com.solbevio.view.utils.HttpsBusiness;
import com.example.lib_skin.SkinManager;

import java.lang.reflect.Type;

/**
 * Changes the account email, using a verification code requested for the new address.
 */
public class ChangeEmailActivity extends SimpleActivity {

    private static final String TAG = ChangeEmailActivity.class.getSimpleName();

    /**
     * Read once in loadData. changePhone edits this same object and saves it back through
     * DataEngine.
     */
    private AccountInfo mAccount;
    /**
     * Used only for verification-code requests. Each email change builds its own client in
     * toChangeEmail.
     */
    private HttpsBusiness mApi;

    private ViewHolder mHolder;

    /**
     * Passes no extras, since the screen reads the account from DataEngine.
     */
    public static void toChangeEmailActivity(Activity activity) {
        Intent intent = new Intent(activity, ChangeEmailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_email_activity);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Must run before initView, because updateViews reads mAccount to fill the current email.
        loadData();
        initView();
    }

    private void loadData() {
        mAccount = DataEngine.getInstance(this).getAccount();
        mApi = new HttpsBusiness(this);
    }

    private void initView() {
        mHolder = new ViewHolder();
        ScreenUtils.setScreenFullStyle(this, -1);
        mHolder.backIcon = findViewById(R.id.backImg);
        mHolder.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mHolder.emailTv = (TextView) findViewById(R.id.email_tv);
        mHolder.okBt = findViewById(R.id.ok_bt);
        mHolder.newEmailEt = (EditText) findViewById(R.id.new_email_et);
        mHolder.verifyCodeEt = (EditText) findViewById(R.id.vertify_code_et);
        mHolder.verifyCodeGenBt = findViewById(R.id.gen_verify_code_bt);

        mHolder.okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toChangeEmail();
            }
        });

        mHolder.verifyCodeGenBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genVerifyCode();
            }
        });

        // Runs after the views are looked up, because it writes into emailTv and okBt.
        updateViews();
    }

    private void genVerifyCode() {
        String email = mHolder.newEmailEt.getText().toString();
        // Only the raw empty string is caught here. Whitespace-only input is trimmed to empty and
        // then judged by isEmail.
        if (email.equals("")) {
            Toast.makeText(this, R.string.andkey_rlAccountEmptyTip, Toast.LENGTH_SHORT).show();
        } else {
            email = email.trim();
            if (StandardUtil.isEmail(email)) {
                // Exact, case-sensitive match with the stored email.
                if (email.equals(mAccount.getEmail())) {
                    Toast.makeText(this, R.string.same_account_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stays disabled until either callback re-enables it, so a second request cannot
                // be sent while one is pending.
                mHolder.verifyCodeGenBt.setEnabled(false);

                // The button was disabled just above, so only one code request can be pending at a
                // time.
                mApi.getVericode(email, 0);
                mApi.setApiImplListener(new ApiImplListener() {
                    @Override
                    public void onSuccess(Object object, Type type) {
                        mHolder.verifyCodeGenBt.setEnabled(true);
                    }

                    @Override
                    public void onFailure(String s, int i) {
                        LogUtil.i(TAG, "getVericode " + s + " " + i);
                        mHolder.verifyCodeGenBt.setEnabled(true);
                        Toast.makeText(ChangeEmailActivity.this, s, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // An invalid address shows the same andkey_rlPhoneNumberTip message that
                // toChangeEmail uses.
                Toast.makeText(this, R.string.andkey_rlPhoneNumberTip, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void updateViews() {
        mHolder.emailTv.setText(mAccount.getEmail());
        // The button background comes from the current skin, looked up by resource name.
        mHolder.okBt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }

    private void toChangeEmail() {
        // Unlike genVerifyCode, the address is checked and sent without trimming.
        String email = mHolder.newEmailEt.getText().toString();
        // The code is not trimmed. A code of only spaces is not empty for TextUtils.isEmpty and is
        // sent as typed.
        String verifyCode = mHolder.verifyCodeEt.getText().toString();
        if (!StandardUtil.isEmail(email)) {
            Toast.makeText(this, R.string.andkey_rlPhoneNumberTip, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(this, R.string.vcode_empty_illegal, Toast.LENGTH_SHORT).show();
            return;
        }

        // Blocks repeat submissions until a callback re-enables the button.
        mHolder.okBt.setEnabled(false);
        // A separate client keeps this listener apart from the one set on mApi for verification
        // codes.
        HttpsBusiness changeApi = new HttpsBusiness(this);
        changeApi.changeEmail(email, verifyCode);

        changeApi.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                mHolder.okBt.setEnabled(true);
                // The address is the untrimmed text read at submit time, not the value that was
                // verified in genVerifyCode.
                changePhone(email);
            }

            @Override
            public void onFailure(String s, int i) {
                mHolder.okBt.setEnabled(true);
                // Error code 1433 is shown as the andkey_email_is_used message instead of the
                // server text.
                if (i == 1433){
                    s = getString(R.string.andkey_email_is_used);
                }
                Toast.makeText(ChangeEmailActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Saves the new email locally only after the server accepted it, then closes the screen.
     */
    public void changePhone(String email) {
        // Sets the email on the cached account, then saves the whole account, so the new address
        // persists after finish. The label is refreshed first, although the screen closes right
        // after.
        mAccount.setEmail(email);
        DataEngine.getInstance(this).setAccount(mAccount);
        mHolder.emailTv.setText(mAccount.getEmail());
        finish();
    }

    /**
     * Holds the views that initView looks up once, so later methods reuse them without calling
     * findViewById again.
     */
    private class ViewHolder {

        View backIcon;
        TextView emailTv;
        View okBt;
        EditText newEmailEt;
        EditText verifyCodeEt;
        View verifyCodeGenBt;
    }

}
