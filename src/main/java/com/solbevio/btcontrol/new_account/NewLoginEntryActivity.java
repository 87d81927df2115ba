/*
 * Shows the login entry screen, which offers email login, email sign-up, or Google sign-in behind
 * an agreement dialog. The Google result comes back through onActivityResult to
 * GoogleLoginManager, whose callback passes the email and id to NewLoginViewModel.onLogin. The
 * view model's login status LiveData closes the loading dialog, then either runs InitCheckUtil or
 * shows the error message. On start, updateViews marks the method used last, and if that was
 * email, the email login screen opens at once. showLoadingDialog and dismisLoadingDialog share the
 * mLoadDialog field.
 */
package com.solbevio.btcontrol.new_account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.NewLoginEntryBinding;
import com.solbevio.btcontrol.new_account.dialog.NewYsXyDialog;
import com.solbevio.btcontrol.new_account.google_login.GoogleLoginManager;
import com.solbevio.btcontrol.new_account.utils.InitCheckUtil;
import com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.presenter.Presenter;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.view.dialog.LoadDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class NewLoginEntryActivity extends SimpleActivity {

    private static final String TAG = "NewLoginEntryActivity";
    private NewLoginEntryBinding mBinding;
    private NewLoginViewModel mViewModel;

    private GoogleLoginManager googleLoginManager;

    private LoadDialog mLoadDialog;

    /**
     * A null activity is ignored, so no intent is built or started.
     */
    public static void toActivity(Activity activity){
        if(activity==null)
            return;
        Intent intent=new Intent(activity, NewLoginEntryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        mBinding = NewLoginEntryBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());

        mViewModel = new ViewModelProvider(this).get(NewLoginViewModel.class);

        // The third onLogin argument is null for Google sign-in; only the account email and id are
        // passed.
        googleLoginManager = new GoogleLoginManager(this, new GoogleLoginManager.OnGoogleLoginCallBack() {
            @Override
            public void onCallBack(GoogleSignInAccount account) {
                mViewModel.onLogin(account.getEmail(), account.getId(), null);
            }
        });

        getLifecycle().addObserver(new Presenter(googleLoginManager));


        // initView can start NewLoginActivity right away, and the status observer is registered
        // after it.
        initView();
        observeModels();
    }

    private void observeModels(){
        mViewModel.getLoginStatus().observe(this, success -> {
            // The loading dialog is closed on every emission, including null, before the value is
            // checked.
            dismisLoadingDialog();
            if(success==null)
                return;
            if(success){

                // After a successful Google login the stored password is overwritten with an empty
                // string.
                if(PrefsUtil.getInstance(this).getIsGoogleLogin()){
                    PrefsUtil.getInstance(this).setPwd("");
                }
                InitCheckUtil.INSTANCE.checkInitStatus(this);
            } else{
                CustomToast.showToast(this, mViewModel.getErrorMsg(), Toast.LENGTH_SHORT);
            }
        });

    }

    private void initView(){
        mBinding.loginView.setOnClickListener(v -> NewLoginActivity.Companion.toNewLoginActivity(this));
        mBinding.emailSignUpView.setOnClickListener(v -> NewRegister1Activity.Companion.toNewRegister1Activity(this,""));
        mBinding.googleLoginView.setOnClickListener(v -> {

            // Sign-in starts only after the user agrees in the dialog, and the loading dialog
            // shown next stays up until the login status observer dismisses it.
            new NewYsXyDialog(this, new NewYsXyDialog.OnAgreeCallBack() {
                @Override
                public void onAgree() {
                    NewLoginEntryActivity.this.googleLoginManager.signIn();
                    showLoadingDialog();
                }
            }).show();
        });
        updateViews();
        // This check must follow updateViews, because it reads the visibility updateViews just
        // set; a visible email marker means email was the last method, so that screen opens
        // directly.
        if(mBinding.lastTagEmail.getVisibility() == View.VISIBLE){
            NewLoginActivity.Companion.toNewLoginActivity(this);
        }
    }

    private void showLoadingDialog(){
        // The dialog is created lazily and set to null on dismissal, so each show after a
        // dismissal builds a new one.
        if(mLoadDialog==null){
            mLoadDialog = LoadDialog.getShowDialog(this);
        }
        if(!mLoadDialog.isShowing()){
            mLoadDialog.show();
        }
    }

    private void dismisLoadingDialog(){
        // The field is cleared only when the dialog was actually showing; a created but hidden
        // dialog is kept for reuse.
        if(mLoadDialog!=null&&mLoadDialog.isShowing()){
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    private void updateViews(){
        boolean lastGoogleLogin = PrefsUtil.getInstance(this).getIsGoogleLogin();
        String lastEmailLogin = DataEngine.getInstance(this).getLastLoginAccountName();

        LogUtil.i(TAG, "lastGoogleLogin : " + lastGoogleLogin);
        mBinding.lastTagGoogle.setVisibility(lastGoogleLogin?View.VISIBLE:View.GONE);
        // The email marker needs both a non-Google last login and a non-empty saved account name;
        // for example, Google false with a saved name shows only the email tag, and Google true
        // shows only the Google tag.
        mBinding.lastTagEmail.setVisibility(lastGoogleLogin || TextUtils.isEmpty(lastEmailLogin)?View.GONE:View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode and data go to the manager; resultCode is not passed, and the manager
        // runs before super.
        googleLoginManager.onResult(requestCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still showing so it is not left attached to the destroyed
        // activity.
        dismisLoadingDialog();
    }
}
