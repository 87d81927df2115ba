/*
 * Wraps the item_remind_weight_dialog layout in a holder with typed references to its LinearLayout
 * root and one MTextView. The inflate overloads build the tree and pass its top view to bind. bind
 * returns the holder, or throws naming items_dialog_ok when that child cannot be found.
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
import com.solbevio.code.view.MTextView;

public final class ItemRemindWeightDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView itemsDialogOk;

  private ItemRemindWeightDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView itemsDialogOk) {
    this.rootView = rootView;
    this.itemsDialogOk = itemsDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindWeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindWeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps root as the inflated layout's own top view rather than parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.item_remind_weight_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindWeightDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_dialog_ok;
      MTextView itemsDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (itemsDialogOk == null) {
        break missingId;
      }

      // Throws ClassCastException when the view given to bind is not a LinearLayout, even though
      // the child was found.
      return new ItemRemindWeightDialogBinding((LinearLayout) rootView, itemsDialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
