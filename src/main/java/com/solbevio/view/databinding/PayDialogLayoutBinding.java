/*
 * Binds the pay_dialog_layout tree, whose LinearLayout root holds a single required MTextView;
 * inflate builds the tree and bind checks that view exists before wrapping both in an immutable
 * binding.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class PayDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView msgTv;

  private PayDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView msgTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives this layout's root; a true attachToParent with a null
    // parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.pay_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The id name is case-sensitive, msg_Tv with a capital T, so it must match the layout's id
      // exactly.
      id = R.id.msg_Tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      return new PayDialogLayoutBinding((LinearLayout) rootView, msgTv);
    }
    // Reached only when msg_Tv is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
