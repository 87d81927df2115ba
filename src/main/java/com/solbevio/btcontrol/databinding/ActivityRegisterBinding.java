/*
 * Wraps a layout with a LinearLayout root and holds references to one CustomTextView and two
 * CustomEditText children, resolved by id in bind. Both inflate overloads inflate detached and
 * then call bind. bind builds the instance only when all three children are found, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView register;

  @NonNull
  public final CustomEditText registerPassword;

  @NonNull
  public final CustomEditText registerPhoneNumber;

  /**
   * Private so that every instance passes through bind's checks.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView register,
      @NonNull CustomEditText registerPassword, @NonNull CustomEditText registerPhoneNumber) {
    this.rootView = rootView;
    this.register = register;
    this.registerPassword = registerPassword;
    this.registerPhoneNumber = registerPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked in the order register, register_password, register_phone_number. If only the
      // password field is absent, id still holds R.id.register_password when the block is left,
      // and the phone field is never looked up.
      id = R.id.register;
      CustomTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_password;
      CustomEditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_phone_number;
      CustomEditText registerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, register, registerPassword,
          registerPhoneNumber);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
