/*
 * Holds direct references to the views of the activity_body_circumference_item layout so callers
 * can use them without repeated findViewById calls. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up eight required children by id and
 * builds the holder only when every one is found. A missing id makes bind throw a
 * NullPointerException naming that resource, so a layout change that drops one of these views
 * fails as soon as the item is bound.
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

public final class ActivityBodyCircumferenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataLl;

  @NonNull
  public final LinearLayout dataViewLl;

  @NonNull
  public final ImageView diffIv;

  @NonNull
  public final ImageView itemTypeIv;

  @NonNull
  public final MTextView itemTypeTitleTv;

  @NonNull
  public final MTextView noDataTv;

  @NonNull
  public final MTextView valueTv;

  @NonNull
  public final ImageView vipLockIv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityBodyCircumferenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataLl, @NonNull LinearLayout dataViewLl, @NonNull ImageView diffIv,
      @NonNull ImageView itemTypeIv, @NonNull MTextView itemTypeTitleTv,
      @NonNull MTextView noDataTv, @NonNull MTextView valueTv, @NonNull ImageView vipLockIv) {
    this.rootView = rootView;
    this.dataLl = dataLl;
    this.dataViewLl = dataViewLl;
    this.diffIv = diffIv;
    this.itemTypeIv = itemTypeIv;
    this.itemTypeTitleTv = itemTypeTitleTv;
    this.noDataTv = noDataTv;
    this.valueTv = valueTv;
    this.vipLockIv = vipLockIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyCircumferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and nothing is attached; the
    // caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyCircumferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the returned View is the
    // layout's own root rather than the parent, which bind needs. A true attachToParent with a
    // null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.activity_body_circumference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyCircumferenceItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.data_ll;
      LinearLayout dataLl = ViewBindings.findChildViewById(rootView, id);
      if (dataLl == null) {
        break missingId;
      }

      id = R.id.data_view_ll;
      LinearLayout dataViewLl = ViewBindings.findChildViewById(rootView, id);
      if (dataViewLl == null) {
        break missingId;
      }

      id = R.id.diff_iv;
      ImageView diffIv = ViewBindings.findChildViewById(rootView, id);
      if (diffIv == null) {
        break missingId;
      }

      id = R.id.item_type_iv;
      ImageView itemTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIv == null) {
        break missingId;
      }

      id = R.id.item_type_title_tv;
      MTextView itemTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      MTextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.vip_lock_iv;
      ImageView vipLockIv = ViewBindings.findChildViewById(rootView, id);
      if (vipLockIv == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBodyCircumferenceItemBinding((LinearLayout) rootView, dataLl, dataViewLl,
          diffIv, itemTypeIv, itemTypeTitleTv, noDataTv, valueTv, vipLockIv);
    }
    // getResourceName gives package:type/name text, e.g. com.solbevio.btcontrol:id/value_tv when
    // the value_tv lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
