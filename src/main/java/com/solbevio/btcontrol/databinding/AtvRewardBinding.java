/*
 * Binds a layout with two required MButtons, bt_load and bt_show, under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind returns a binding only when both buttons are
 * found, and otherwise throws a NullPointerException naming the first missing id.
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
import com.solbevio.code.view.MButton;

public final class AtvRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btLoad;

  @NonNull
  public final MButton btShow;

  private AtvRewardBinding(@NonNull LinearLayout rootView, @NonNull MButton btLoad,
      @NonNull MButton btShow) {
    this.rootView = rootView;
    this.btLoad = btLoad;
    this.btShow = btShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtvRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtvRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params. addView then attaches
    // explicitly and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.atv_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtvRewardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // bt_load is looked up first, so when both buttons are missing the error names bt_load. id
    // always holds the view being checked at the moment of the break.
    missingId: {
      id = R.id.bt_load;
      MButton btLoad = ViewBindings.findChildViewById(rootView, id);
      if (btLoad == null) {
        break missingId;
      }

      id = R.id.bt_show;
      MButton btShow = ViewBindings.findChildViewById(rootView, id);
      if (btShow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AtvRewardBinding((LinearLayout) rootView, btLoad, btShow);
    }
    // Only reached via a break. The resource name makes the id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
