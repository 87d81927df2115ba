/*
 * Binds the dialog_select_expected_date_type sheet: a description line over the forecast and
 * manual choices. bind resolves the three children in order and names the first absent id.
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

public final class DialogSelectExpectedDateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView descTv;

  @NonNull
  public final MTextView forecastTv;

  @NonNull
  public final MTextView manualTv;

  private DialogSelectExpectedDateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView descTv, @NonNull MTextView forecastTv, @NonNull MTextView manualTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.forecastTv = forecastTv;
    this.manualTv = manualTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectExpectedDateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectExpectedDateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_expected_date_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectExpectedDateTypeBinding bind(@NonNull View rootView) {
    int id;
    // The first id not found breaks out of the block and is named in the exception below.
    missingId: {
      id = R.id.desc_tv;
      MTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.forecast_tv;
      MTextView forecastTv = ViewBindings.findChildViewById(rootView, id);
      if (forecastTv == null) {
        break missingId;
      }

      id = R.id.manual_tv;
      MTextView manualTv = ViewBindings.findChildViewById(rootView, id);
      if (manualTv == null) {
        break missingId;
      }

      return new DialogSelectExpectedDateTypeBinding((LinearLayout) rootView, descTv, forecastTv,
          manualTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
