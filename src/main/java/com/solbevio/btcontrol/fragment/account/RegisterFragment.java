/*
 * Registers a new account from an e-mail and password, then opens the unit setup page. register()
 * validates both fields, sends the request through HttpsBusiness and shows a loading dialog. A
 * JsonLoginInfo success is passed to JsonBusiness.onRegist before skip() navigates. Failures show
 * the server error as a toast and dismiss the dialog.
 */
package com.solbevio.btcontrol.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.setting.UnitSetActivity;
import com.solbevio.code.business.JsonBusiness;
import com.solbevio.code.config.Constant;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.json.JsonLoginInfo;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.edit.EditText;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.utils.HttpsBusiness;

import java.lang.reflect.Type;

/**
 * A simple {@link Fragment} subclass.
 */
public class RegisterFragment extends Fragment implements View.OnClickListener, ApiImplListener {
    private ViewHolder mViewHolder;

    private HttpsBusiness mApi;
    private String mPassword;
    private String email;
    private LoadDialog mDialog;

    /**
     * A null result dismisses the dialog and ends here without navigating; only a response whose
     * type equals JsonLoginInfo.getType() is stored and followed by skip().
     */
    @Override
    public void onSuccess(Object result, Type type) {
        closeLoadDailog();
        if (result == null) return;
        if (type == JsonLoginInfo.getType()) {
            JsonBusiness.getInstance(getActivity()).onRegist(result);
            // Any exception from skip(), such as one raised once the fragment has lost its
            // activity, is printed so the user stays on this screen.
            try {
                skip();
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }

    /**
     * Shows the error text from the request and dismisses the loading dialog.
     */
    @Override
    public void onFailure(String error, int errorCode) {
        CustomToast.showToast(getActivity(), error, Toast.LENGTH_SHORT);
        closeLoadDailog();
    }

    public RegisterFragment() {
        // Required empty public constructor
    }


    /**
     * Only the click listener is attached here; the API listener is set in register() after each
     * request is issued.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register, container, false);
        mViewHolder = new ViewHolder();
        mViewHolder.phoneNumber = (EditText) rootView.findViewById(R.id.register_verification_code);
        mViewHolder.password = (EditText) rootView.findViewById(R.id.register_password);
        mViewHolder.register = (CustomTextView) rootView.findViewById(R.id.register);
        mViewHolder.register.setOnClickListener(this);
        mApi = new HttpsBusiness(getActivity());
        mDialog = LoadDialog.getShowDialog(getActivity());
        return rootView;
    }


    /**
     * Validation stops at the first failing rule with a toast.
     */
    private void register() {
        email = mViewHolder.phoneNumber.getText().toString();
        // The emptiness check runs before trimming, so whitespace-only input passes it and is left
        // to isEmail on the trimmed string.
        if (email.equals("")) {
            CustomToast.showToast(getActivity(), getString(R.string.andkey_rlAccountEmptyTip), Toast.LENGTH_SHORT);
            return;
        }
        email = email.trim();
        if (!StandardUtil.isEmail(email)) {
            CustomToast.showToast(getActivity(), getString(R.string.andkey_rlPhoneNumberTip), Toast.LENGTH_SHORT);
            return;
        }

        // The password is not trimmed, so spaces count toward the 6 to 18 character limit and are
        // sent as entered.
        mPassword = mViewHolder.password.getText().toString();

        if (mPassword.equals("")) {
            CustomToast.showToast(getActivity(), getString(R.string.password_empty_illegal), Toast.LENGTH_SHORT);
            return;
        }
        int len = mPassword.length();
        if (len > 18 || len < 6) {
            CustomToast.showToast(getActivity(), getString(R.string.cofirm_password_length_illegal), Toast.LENGTH_SHORT);
            return;
        }
        mApi.regist(email, mPassword, null);
        mApi.setApiImplListener(this);
        mDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        closeLoadDailog();
    }

    /**
     * Unlike LoginFragment, the dialog is kept after dismissing so the next register() can show
     * the same instance.
     */
    private void closeLoadDailog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mViewHolder.register) {
            MobClicKUtils.calEvent(getActivity(), "REGIST_REGIST_CLICK");
            register();
        }
    }

    private class ViewHolder {
        EditText phoneNumber;
        EditText password;
        CustomTextView register;
    }

    /**
     * Sets the shared static Constant.isnew to 1 before opening UnitSetActivity with SET_MODE 1,
     * the same setup mode LoginFragment uses when no main role exists.
     */
    public void skip() {
        Intent intent = new Intent(getActivity(), UnitSetActivity.class);
        intent.putExtra("SET_MODE", 1);
        Constant.isnew = 1;
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

    }
}
