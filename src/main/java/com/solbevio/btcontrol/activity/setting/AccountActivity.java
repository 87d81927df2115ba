/*
 * Shows the signed-in account's email and adapts the screen to whether the current account is a
 * Google sign-in or an email account. Account data comes from DataEngine and is reloaded in
 * onResume, so any change made while another screen was on top is shown on return. Deletion goes
 * through DeleteAccountDialog: its Runnable revokes Google access for Google accounts and then
 * calls ApiImpl.deleteAccount. The ApiImpl listener finishes with RESULT_OK on success or toasts
 * the message on failure. loadData must run before initView, which reads mAccount.
 */
package com.solbevio.btcontrol.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.new_account.google_login.GoogleLoginManager;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.presenter.Presenter;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.mode.AccountInfo;
import com.solbevio.view.dialog.DeleteAccountDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.lang.reflect.Type;

public class AccountActivity extends SimpleActivity implements GoogleLoginManager.OnGoogleLoginCallBack {

    private static final String TAG = AccountActivity.class.getSimpleName();

    /**
     * Source of the stored account and of the Google-account flag; the flag is read from here on
     * each check rather than cached.
     */
    private DataEngine mDataEngine;
    /**
     * Snapshot of the account, replaced by loadData on create and on every resume.
     */
    private AccountInfo mAccount;
    private ApiImpl mApi;

    private ViewHolder mViewHolder;
    private GoogleLoginManager googleLoginManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mDataEngine = DataEngine.getInstance(this);
        mApi = new ApiImpl(this);

        // Must come before initView, which dereferences mAccount to fill the email text.
        loadData();
        initView();
        googleLoginManager = new GoogleLoginManager(this, this);
        // Registers a Presenter wrapping googleLoginManager as an observer of this activity's
        // lifecycle.
        getLifecycle().addObserver(new Presenter(googleLoginManager));
    }

    private void loadData() {
        mAccount = mDataEngine.getAccount();
    }

    private void initView() {
        mViewHolder = new ViewHolder();

        mViewHolder.backIcon = findViewById(R.id.backImg);
        mViewHolder.emailTv = (TextView) findViewById(R.id.email_tv);
        mViewHolder.emailView = findViewById(R.id.email_account_view);
        mViewHolder.ThirdAccountLabel=findViewById(R.id.third_account_view);
        mViewHolder.changePassword=findViewById(R.id.change_password);
        mViewHolder.googleAccountSwitch=findViewById(R.id.google_login_switch);
        mViewHolder.emailNameView = findViewById(R.id.email_name);
        mViewHolder.googleLoginTipsTv=findViewById(R.id.google_tips_tv);
        mViewHolder.googleLoginLl=findViewById(R.id.google_account);
        mViewHolder.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mViewHolder.destroyBto = findViewById(R.id.destroyBto);
        mViewHolder.destroyBto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDestroyDialog();
            }
        });

        mViewHolder.emailTv.setText(mAccount.getEmail());

        // The only request made through mApi here is deleteAccount, so success means that call
        // succeeded: the caller receives RESULT_OK and this screen closes.
        mApi.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String s, int i) {
                LogUtil.i(TAG, "msg : " + s + " code : " + i);
                Toast.makeText(AccountActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

        mViewHolder.changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PasswordSetActivity.class));
            }
        });

        mViewHolder.emailNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Email editing opens only for email accounts; for a Google account the tap does
                // nothing.
                if (!isGoogleAccount()) {
                    EmailActivity.toEmailActivity(AccountActivity.this);
                }
            }
        });

        updateViews();
    }

    /**
     * Toggles two mutually exclusive groups. For a Google account, the Google row, its tips and
     * the third-party label are visible and the change-password entry is gone; for an email
     * account it is the reverse. Each branch sets all four views, so switching account types on
     * resume leaves no stale visibility.
     */
    private void updateViews() {
        String account = mAccount.getEmail();
        mViewHolder.emailTv.setText(account);
        if (isGoogleAccount()) {
            mViewHolder.googleLoginLl.setVisibility(View.VISIBLE);
            mViewHolder.googleLoginTipsTv.setVisibility(View.VISIBLE);
            mViewHolder.ThirdAccountLabel.setVisibility(View.VISIBLE);
            mViewHolder.changePassword.setVisibility(View.GONE);
        } else {
            mViewHolder.googleLoginLl.setVisibility(View.GONE);
            mViewHolder.googleLoginTipsTv.setVisibility(View.GONE);
            mViewHolder.ThirdAccountLabel.setVisibility(View.GONE);
            mViewHolder.changePassword.setVisibility(View.VISIBLE);
        }
    }

    protected void onOtherClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the email and
        // visibility match what DataEngine holds now.
        loadData();
        updateViews();
    }


    @Override
    public void onCallBack(GoogleSignInAccount account) {

    }

    private boolean isGoogleAccount() {
        return mDataEngine.isCurrentGoogleAccount();
    }

    /**
     * Holds view references looked up once in initView, so later updates avoid repeated
     * findViewById calls.
     */
    private class ViewHolder {

        View backIcon;
        TextView emailTv;
        View emailView;
        View changePassword;
        View ThirdAccountLabel;
        Switch googleAccountSwitch;
        View emailNameView;
        TextView googleLoginTipsTv;
        RelativeLayout googleLoginLl;
        View destroyBto;
    }

    private void showDestroyDialog() {
        new DeleteAccountDialog(AccountActivity.this, new Runnable() {
            @Override
            public void run() {
                // Google access is revoked before the server deletion is requested, and only when
                // googleLoginManager exists and the current account is a Google one; email
                // accounts go straight to destroyAccount.
                if (googleLoginManager != null&&mDataEngine.isCurrentGoogleAccount()) {
                    googleLoginManager.revokeAccess();
                }
                destroyAccount();
            }
        }).show();
    }

    /**
     * 删除账号
     */
    private void destroyAccount() {
        // Any result reported through mApi's listener is handled as set up in initView.
        mApi.deleteAccount();
    }
}
