/*
 * Binds a selectable list item: a LinearLayout root with an ImageView icon, an MTextView nameTv
 * and a second ImageView, selTag. Both inflate overloads end in bind, which fetches the three
 * children by id in that order. It either returns a fully populated binding or throws, naming the
 * first child not found.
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

public final class CustomPlanSmallTargetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MTextView nameTv;

  @NonNull
  public final ImageView selTag;

  private CustomPlanSmallTargetItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull MTextView nameTv, @NonNull ImageView selTag) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameTv = nameTv;
    this.selTag = selTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlanSmallTargetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlanSmallTargetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent leads to parent.addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_plan_small_target_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlanSmallTargetItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    // Only a null from findChildViewById leaves the block early. Reaching its last statement means
    // all three views exist, so the fields are never null.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sel_tag;
      ImageView selTag = ViewBindings.findChildViewById(rootView, id);
      if (selTag == null) {
        break missingId;
      }

      return new CustomPlanSmallTargetItemLayoutBinding((LinearLayout) rootView, icon, nameTv,
          selTag);
    }
    // For example, if icon and nameTv resolve but sel_tag does not, id is R.id.sel_tag and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
