/*
 * Wraps an inflated layout whose root is a FrameLayout and holds typed references to eleven of its
 * child views, so callers use fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind resolves every child by id in a fixed order, then either builds the instance through
 * the private constructor or throws an exception that names the first id it could not find. All
 * fields are final and set once, so a binding reflects the view tree as it was at bind time.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.edit.CustomEditText;

public final class ActivityNutriscaleTargetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so outside code cannot swap the root the child
   * references were resolved against.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView customIv;

  @NonNull
  public final LinearLayout customLl;

  @NonNull
  public final RelativeLayout customRl;

  @NonNull
  public final ImageView defalutIv;

  @NonNull
  public final LinearLayout defaultLl;

  @NonNull
  public final RelativeLayout defaultRl;

  @NonNull
  public final MTextView defaultTv;

  @NonNull
  public final CustomEditText editText;

  @NonNull
  public final MTextView tipsTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private ActivityNutriscaleTargetBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView customIv, @NonNull LinearLayout customLl,
      @NonNull RelativeLayout customRl, @NonNull ImageView defalutIv,
      @NonNull LinearLayout defaultLl, @NonNull RelativeLayout defaultRl,
      @NonNull MTextView defaultTv, @NonNull CustomEditText editText, @NonNull MTextView tipsTv,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.customIv = customIv;
    this.customLl = customLl;
    this.customRl = customRl;
    this.defalutIv = defalutIv;
    this.defaultLl = defaultLl;
    this.defaultRl = defaultRl;
    this.defaultTv = defaultTv;
    this.editText = editText;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned with its FrameLayout type, narrowing the plain View that ViewBinding's getRoot
    // declares.
    return rootView;
  }

  @NonNull
  public static ActivityNutriscaleTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutriscaleTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent, while the parent still supplies layout params. When attachToParent is true, the
    // caller must pass a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_nutriscale_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutriscaleTargetBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. If custom_ll were missing, id would still hold R.id.custom_ll
      // when the block is left, the error would report that name, and the views after it would
      // never be checked.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.custom_iv;
      ImageView customIv = ViewBindings.findChildViewById(rootView, id);
      if (customIv == null) {
        break missingId;
      }

      id = R.id.custom_ll;
      LinearLayout customLl = ViewBindings.findChildViewById(rootView, id);
      if (customLl == null) {
        break missingId;
      }

      id = R.id.custom_rl;
      RelativeLayout customRl = ViewBindings.findChildViewById(rootView, id);
      if (customRl == null) {
        break missingId;
      }

      id = R.id.defalut_iv;
      ImageView defalutIv = ViewBindings.findChildViewById(rootView, id);
      if (defalutIv == null) {
        break missingId;
      }

      id = R.id.default_ll;
      LinearLayout defaultLl = ViewBindings.findChildViewById(rootView, id);
      if (defaultLl == null) {
        break missingId;
      }

      id = R.id.default_rl;
      RelativeLayout defaultRl = ViewBindings.findChildViewById(rootView, id);
      if (defaultRl == null) {
        break missingId;
      }

      id = R.id.default_tv;
      MTextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.editText;
      CustomEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNutriscaleTargetBinding((FrameLayout) rootView, backImg, customIv,
          customLl, customRl, defalutIv, defaultLl, defaultRl, defaultTv, editText, tipsTv, titleTv);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
