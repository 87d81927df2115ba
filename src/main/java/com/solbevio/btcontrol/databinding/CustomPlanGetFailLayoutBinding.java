/*
 * Binds the failure panel layout: a LinearLayout root holding an ImageView icon and two MTextView
 * children, retryBt and tipsMsgTv. Both inflate overloads build the view and then hand it to bind.
 * bind finds the three children in order and stops at the first one that is absent, so a returned
 * binding always has every field set.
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
import com.solbevio.code.view.MTextView;

public final class CustomPlanGetFailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MTextView retryBt;

  @NonNull
  public final MTextView tipsMsgTv;

  private CustomPlanGetFailLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull MTextView retryBt, @NonNull MTextView tipsMsgTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.retryBt = retryBt;
    this.tipsMsgTv = tipsMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlanGetFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlanGetFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root as this layout rather than the
    // parent. attachToParent then adds the root explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_plan_get_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlanGetFailLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.retry_bt;
      MTextView retryBt = ViewBindings.findChildViewById(rootView, id);
      if (retryBt == null) {
        break missingId;
      }

      id = R.id.tips_msg_tv;
      MTextView tipsMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsgTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type ends in
      // ClassCastException rather than the missing-view error.
      return new CustomPlanGetFailLayoutBinding((LinearLayout) rootView, icon, retryBt, tipsMsgTv);
    }
    // getResourceName turns the int id of the first absent view into its resource name for the
    // message. For example, if only the icon was found, the message carries the name of
    // R.id.retry_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
