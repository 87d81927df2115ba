/*
 * Binds the dialog_special_period_select sheet with its two choices, the common period and the
 * special day. bind names the first absent id.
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

public final class DialogSpecialPeriodSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView commonTv;

  @NonNull
  public final MTextView specialTv;

  private DialogSpecialPeriodSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView commonTv, @NonNull MTextView specialTv) {
    this.rootView = rootView;
    this.commonTv = commonTv;
    this.specialTv = specialTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialPeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialPeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_special_period_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialPeriodSelectBinding bind(@NonNull View rootView) {
    int id;
    // The first id not found breaks out of the block and is named in the exception below.
    missingId: {
      id = R.id.common_tv;
      MTextView commonTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTv == null) {
        break missingId;
      }

      id = R.id.special_tv;
      MTextView specialTv = ViewBindings.findChildViewById(rootView, id);
      if (specialTv == null) {
        break missingId;
      }

      return new DialogSpecialPeriodSelectBinding((LinearLayout) rootView, commonTv, specialTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
