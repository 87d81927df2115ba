/*
 * Signs a user in with an account string and password, then routes them to either the main page or
 * the unit setup page. login() validates the fields, shows a LoadDialog and sends the md5-hashed
 * password through HttpsBusiness, which reports back through onSuccess or onFailure. On success
 * the login result and plaintext password go to JsonBusiness, roles are synced, and
 * DataEngine.hasMainRole picks the Handler message that opens the next activity. The loading
 * dialog is shared state: it is created in onCreateView, dismissed and nulled on any result or
 * pause, and recreated lazily by the next login().
 */
package com.solbevio.btcontrol.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.account.ForgetPwdActivity;
import com.solbevio.btcontrol.activity.account.LoginOrRegisterActivity;
import com.solbevio.btcontrol.activity.setting.UnitSetActivity;
import com.solbevio.code.business.JsonBusiness;
import com.solbevio.code.business.SyncBusiness;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.json.JsonLoginInfo;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.edit.EditText;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.utils.HttpsBusiness;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 登录fragment
 */
public class LoginFragment extends Fragment implements View.OnClickListener, ApiImplListener {

    private final static String TAG = "LoginFragment";
    private ViewHolder mViewHolder;

    private LoadDialog mDialog;

    private HttpsBusiness mApi;

    private DataEngine mDataEngine;

    /**
     * Plaintext password kept from login() so onSuccess can hand it to JsonBusiness.onJsonLogin;
     * only the md5 form is sent over the network.
     */
    private String password;

    /**
     * Runs for any successful request from mApi; only a JsonLoginInfo response leads to
     * navigation.
     */
    @Override
    public void onSuccess(Object result, Type type) {
        closeLoadDialog();
        // The last account entered is saved on every success, so onCreateView can prefill it next
        // time.
        PrefsUtil.getInstance(getActivity()).setUserName(mViewHolder.phoneNumber.getText().toString());
        if (type == JsonLoginInfo.class) {
            if (result != null) {
                Gson gson = new Gson();
                // Serializing the result and parsing it back as JsonLoginInfo gives a typed object
                // whatever runtime class the listener delivered, as long as the field names match.
                JsonLoginInfo jsonLoginInfo = gson.fromJson(gson.toJson(result), JsonLoginInfo.class);
                new JsonBusiness(getActivity()).onJsonLogin(jsonLoginInfo, password);
                SyncBusiness.getInstance(getActivity()).syncRoleData(jsonLoginInfo.getRole());
            }
            // Navigation happens even when result is null, using whatever role data DataEngine
            // already holds.
            if (mDataEngine.hasMainRole()) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }

        }
    }

    // 1: a main role exists, open the main page; otherwise open the unit setup page
    private Handler handler = new Handler() {
        // Message 1 opens MainActivity; any other what value opens UnitSetActivity. Exceptions
        // from starting the activity are printed and swallowed.
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                try {
                    if (msg.what == 1) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            // The host activity is finished only on the main-page path; the setup
                            // path leaves the login screen on the back stack.
                            getActivity().finish();
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }

                    } else {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), UnitSetActivity.class);
                            intent.putExtra("SET_MODE", 1);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Logs the error, shows it as a short toast (0 is Toast.LENGTH_SHORT) and dismisses the
     * loading dialog.
     */
    @Override
    public void onFailure(String error, int errorCode) {
        LogUtil.i(TAG, "+++++++msg+++" + error + "+++code++" + errorCode);
        CustomToast.showToast(getActivity(), error, 0);
        closeLoadDialog();
    }

    public LoginFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        mViewHolder = new ViewHolder();
        mViewHolder.phoneNumber = (EditText) rootView.findViewById(R.id.login_phone_number);
        mViewHolder.password = (EditText) rootView.findViewById(R.id.login_password);
        mViewHolder.login = (CustomTextView) rootView.findViewById(R.id.login);
        mViewHolder.forgetPasswod = (CustomTextView) rootView.findViewById(R.id.login_forget_password);
        mViewHolder.toRegister = (CustomTextView) rootView.findViewById(R.id.login_to_register);
        mViewHolder.login.setOnClickListener(this);
        mViewHolder.forgetPasswod.setOnClickListener(this);
        mViewHolder.toRegister.setOnClickListener(this);
        mDataEngine = DataEngine.getInstance(getActivity());
        mApi = new HttpsBusiness(getActivity());
        // The listener is attached once here, so every later login() request reports back to this
        // fragment.
        mApi.setApiImplListener(this);
        mDialog = LoadDialog.getShowDialog(getActivity());
        String userName =
                PrefsUtil.getInstance(getActivity()).getUserName();
        // Prefills the account field with the name stored by a previous successful login.
        if (!TextUtils.isEmpty(userName)) {
            mViewHolder.phoneNumber.setText(userName);
        }
        return rootView;
    }

    /**
     * The register branch casts the host to LoginOrRegisterActivity, so this fragment must be
     * hosted there or that click throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        if (v == mViewHolder.forgetPasswod) {
            startActivity(new Intent(getActivity(), ForgetPwdActivity.class));

        } else if (v == mViewHolder.toRegister) {
            MobClicKUtils.calEvent(getActivity(), "LOGIN_REGIST_CLICK");
            ((LoginOrRegisterActivity) getActivity()).goRegister();
        } else if (v == mViewHolder.login) {
            login();
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast. The account must be
     * non-empty and pass StandardUtil.isEmail after trimming, and the trimmed password must be 6
     * to 18 characters inclusive.
     */
    private void login() {
        String ph = mViewHolder.phoneNumber.getText().toString().trim();
        if (ph.equals("")) {
            CustomToast.showToast(getActivity(), getString(R.string.andkey_rlAccountEmptyTip), Toast.LENGTH_SHORT);
            return;
        }

        if (!StandardUtil.isEmail(ph)) {
            CustomToast.showToast(getActivity(), getString(R.string.andkey_rlPhoneNumberTip), Toast.LENGTH_SHORT);
            return;
        }

        password = mViewHolder.password.getText().toString().trim();
        if (password.equals("")) {
            CustomToast.showToast(getActivity(), getString(R.string.password_empty_error), Toast.LENGTH_SHORT);
            return;
        }

        // Example: 5 characters is rejected, 6 and 18 pass, 19 is rejected.
        int len = password.length();
        if (len > 18 || len < 6) {
            CustomToast.showToast(getActivity(), getString(R.string.cofirm_password_length_illegal), Toast.LENGTH_SHORT);
            return;
        }

        // closeLoadDialog nulls mDialog, so a retry after a failed attempt needs a new dialog
        // here.
        if (mDialog == null)
            mDialog = LoadDialog.getShowDialog(getActivity());
        if (mDialog != null)
            mDialog.show();
        onLogin(ph, password);
    }

    /**
     * Sends the md5 of the password, never the plaintext; with mApi still null (before
     * onCreateView) nothing is sent.
     */
    private void onLogin(String ph, String pw) {
        if (mApi != null) {
            if (pw != null)
                pw = StandardUtil.md5(pw);
            mApi.login(ph, null, pw, "data");
        }

    }

    /**
     * Dismisses the dialog whenever the fragment leaves the foreground, so it never stays over the
     * next activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeLoadDialog();
    }

    /**
     * Nulling after dismiss makes the next login() build a fresh dialog instead of reusing the
     * dismissed one.
     */
    private void closeLoadDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Caches the views found in onCreateView; onClick matches clicks against them by identity.
     */
    private class ViewHolder {
        EditText phoneNumber;
        EditText password;
        CustomTextView login;
        CustomTextView forgetPasswod;
        CustomTextView toRegister;
    }
}
