/*
 * Binds the dialog_update_pregnancy_end_date sheet with its cancel and confirm buttons. bind
 * names the first absent id.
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

/**
 * Holds the cancel and confirm texts of the end-date sheet; both fields are non-null once bind
 * returns.
 */
public final class DialogUpdatePregnancyEndDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView cancelTv;

  @NonNull
  public final MTextView confirmTv;

  /**
   * Private, so the only way to get an instance is bind, which checks each view first.
   */
  private DialogUpdatePregnancyEndDateBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView cancelTv, @NonNull MTextView confirmTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePregnancyEndDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePregnancyEndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_pregnancy_end_date, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePregnancyEndDateBinding bind(@NonNull View rootView) {
    int id;
    // The first id not found breaks out of the block and is named in the exception below.
    missingId: {
      // cancel_tv is checked first, so when both ids are absent the exception names cancel_tv.
      id = R.id.cancel_tv;
      MTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      MTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogUpdatePregnancyEndDateBinding((LinearLayout) rootView, cancelTv, confirmTv);
    }
    // getResourceName gives the full name of the id that was not found, such as the confirm_tv
    // resource when only the cancel text exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
