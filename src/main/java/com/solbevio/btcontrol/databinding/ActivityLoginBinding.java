/*
 * Gives typed access to five views of the activity_login layout: two CustomEditText fields and
 * three CustomTextView fields under a LinearLayout root. Callers inflate through either inflate
 * overload, which hands the new tree to bind; bind can also be called on a tree inflated
 * elsewhere. The fields are final and set once in the private constructor, so every reference
 * points at a view of the tree that was passed to bind.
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
import com.solbevio.view.edit.CustomEditText;
import com.solbevio.view.text.CustomTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView login;

  @NonNull
  public final CustomTextView loginForgetPassword;

  @NonNull
  public final CustomEditText loginPassword;

  @NonNull
  public final CustomEditText loginPhoneNumber;

  @NonNull
  public final CustomTextView loginRegister;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView login,
      @NonNull CustomTextView loginForgetPassword, @NonNull CustomEditText loginPassword,
      @NonNull CustomEditText loginPhoneNumber, @NonNull CustomTextView loginRegister) {
    this.rootView = rootView;
    this.login = login;
    this.loginForgetPassword = loginForgetPassword;
    this.loginPassword = loginPassword;
    this.loginPhoneNumber = loginPhoneNumber;
    this.loginRegister = loginRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // Views are looked up in a fixed order, and the first missing one ends the search while id
    // still holds that view's id. Example: if login and login_forget_password are found but
    // login_password is not, the break leaves id = R.id.login_password, and the message ends with
    // a resource name of the form package:id/login_password.
    missingId: {
      id = R.id.login;
      CustomTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_forget_password;
      CustomTextView loginForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPassword == null) {
        break missingId;
      }

      id = R.id.login_password;
      CustomEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_phone_number;
      CustomEditText loginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.login_register;
      CustomTextView loginRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, login, loginForgetPassword,
          loginPassword, loginPhoneNumber, loginRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
