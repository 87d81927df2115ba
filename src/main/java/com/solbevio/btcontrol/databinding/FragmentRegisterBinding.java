/*
 * Binds the fragment_register layout's CustomTextView register and its two
 * com.solbevio.view.edit.EditText fields to final fields. inflate builds the layout and passes its
 * root to bind. bind looks up register, register_password and register_verification_code in that
 * order, stopping at the first missing one and throwing with its resource name; the private
 * constructor runs only after all three are found.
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

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView register;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final EditText registerVerificationCode;

  private FragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView register, @NonNull EditText registerPassword,
      @NonNull EditText registerVerificationCode) {
    this.rootView = rootView;
    this.register = register;
    this.registerPassword = registerPassword;
    this.registerVerificationCode = registerVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root receives no LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root, not the parent; addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.register;
      CustomTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_password;
      // This is com.solbevio.view.edit.EditText; a view of another type under this id fails the
      // assignment.
      EditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_verification_code;
      // Same EditText type as register_password, so the same type rule holds for this id.
      EditText registerVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (registerVerificationCode == null) {
        break missingId;
      }

      // Cast to LinearLayout after all three lookups pass; another root type throws
      // ClassCastException here.
      return new FragmentRegisterBinding((LinearLayout) rootView, register, registerPassword,
          registerVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
