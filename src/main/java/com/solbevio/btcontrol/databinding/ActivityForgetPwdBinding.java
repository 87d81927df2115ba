/*
 * Binds the forgot-password screen. inflate loads activity_forget_pwd and hands the root to bind.
 * bind finds two CustomTextView children and three EditText children by id and stores them with
 * the LinearLayout root in final fields. Callers read the phone, verification code and password
 * fields and the two text views from the object after one inflate or bind call.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.edit.EditText;
import com.solbevio.view.text.CustomTextView;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView register;

  @NonNull
  public final CustomTextView registerGetVerification;

  /**
   * EditText here is com.solbevio.view.edit.EditText, not android.widget.EditText.
   */
  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final EditText registerPhoneNumber;

  @NonNull
  public final EditText registerVerificationCode;

  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView register,
      @NonNull CustomTextView registerGetVerification, @NonNull EditText registerPassword,
      @NonNull EditText registerPhoneNumber, @NonNull EditText registerVerificationCode) {
    this.rootView = rootView;
    this.register = register;
    this.registerGetVerification = registerGetVerification;
    this.registerPassword = registerPassword;
    this.registerPhoneNumber = registerPhoneNumber;
    this.registerVerificationCode = registerVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. When attachToParent is true it is then added with
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order. The first null one breaks out with id holding that
    // view's id, and the rest are skipped.
    missingId: {
      id = R.id.register;
      CustomTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_get_verification;
      CustomTextView registerGetVerification = ViewBindings.findChildViewById(rootView, id);
      if (registerGetVerification == null) {
        break missingId;
      }

      id = R.id.register_password;
      // findChildViewById is generic, so the result is cast to the declared EditText type on
      // assignment. A view with this id of another class throws ClassCastException here.
      EditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_phone_number;
      EditText registerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.register_verification_code;
      EditText registerVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (registerVerificationCode == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a LinearLayout. The
      // five views are passed in declaration order.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, register,
          registerGetVerification, registerPassword, registerPhoneNumber, registerVerificationCode);
    }
    // For example, if register_phone_number is missing, the message names that id, after register,
    // register_get_verification and register_password were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
