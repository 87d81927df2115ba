/*
 * Wraps the item_register_login_tip_dialog layout in a holder with typed references to its
 * LinearLayout root, one ImageView and two CustomTextView children. Both inflate overloads build
 * the view tree and hand its top view to bind, which also accepts a view a caller already has.
 * bind either returns the holder or throws, naming the first child it could not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.text.CustomTextView;

public final class ItemRegisterLoginTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemRLCancle;

  @NonNull
  public final CustomTextView itemRLLogin;

  @NonNull
  public final CustomTextView itemRLRegister;

  private ItemRegisterLoginTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemRLCancle, @NonNull CustomTextView itemRLLogin,
      @NonNull CustomTextView itemRLRegister) {
    this.rootView = rootView;
    this.itemRLCancle = itemRLCancle;
    this.itemRLLogin = itemRLLogin;
    this.itemRLRegister = itemRLRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterLoginTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterLoginTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than the parent, so bind can
    // cast it; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.item_register_login_tip_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterLoginTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing child: if
    // item_r_l_login is absent, the message names it and item_r_l_register is never searched.
    missingId: {
      id = R.id.item_r_l_cancle;
      ImageView itemRLCancle = ViewBindings.findChildViewById(rootView, id);
      if (itemRLCancle == null) {
        break missingId;
      }

      id = R.id.item_r_l_login;
      CustomTextView itemRLLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemRLLogin == null) {
        break missingId;
      }

      id = R.id.item_r_l_register;
      CustomTextView itemRLRegister = ViewBindings.findChildViewById(rootView, id);
      if (itemRLRegister == null) {
        break missingId;
      }

      return new ItemRegisterLoginTipDialogBinding((LinearLayout) rootView, itemRLCancle,
          itemRLLogin, itemRLRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
