/*
 * Binds the five views of the fragment_login layout, two text fields from com.solbevio.view.edit
 * and three CustomTextView items, to final fields. inflate creates the layout and forwards its
 * root to bind. bind checks the ids in order login, login_forget_password, login_password,
 * login_phone_number, login_to_register and stops at the first one not found, throwing with that
 * id's resource name. Only when all five are present does the private constructor run.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView login;

  @NonNull
  public final CustomTextView loginForgetPassword;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final EditText loginPhoneNumber;

  @NonNull
  public final CustomTextView loginToRegister;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView login,
      @NonNull CustomTextView loginForgetPassword, @NonNull EditText loginPassword,
      @NonNull EditText loginPhoneNumber, @NonNull CustomTextView loginToRegister) {
    this.rootView = rootView;
    this.login = login;
    this.loginForgetPassword = loginForgetPassword;
    this.loginPassword = loginPassword;
    this.loginPhoneNumber = loginPhoneNumber;
    this.loginToRegister = loginToRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no LayoutParams from one; the caller that adds it
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent as a LayoutParams source only, so bind always sees the
    // layout's own root; attaching happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // login is checked first, so on a root with no matching children, or one that is not a
      // ViewGroup, where findChildViewById finds nothing, the message names login.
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
      // EditText here is com.solbevio.view.edit.EditText, so a view with this id that is of another
      // type fails the assignment with ClassCastException.
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_phone_number;
      EditText loginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.login_to_register;
      CustomTextView loginToRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginToRegister == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and runs only after every lookup
      // has passed.
      return new FragmentLoginBinding((LinearLayout) rootView, login, loginForgetPassword,
          loginPassword, loginPhoneNumber, loginToRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
