/*
 * Holds typed references to eight views of the new_activity_create_user_info_base layout: a back
 * image, a content container, two title texts, two top views, a title frame and a next text.
 * Callers never construct it. The static inflate and bind factories hand this layout id to
 * ViewDataBinding, which returns a concrete subclass whose constructor supplies every view. The
 * factories without a component argument pass DataBindingUtil.getDefaultComponent() along, so both
 * routes produce an equivalent binding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class NewActivityCreateUserInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backUpIv;

  @NonNull
  public final LinearLayout baseContentLl;

  @NonNull
  public final MTextView baseTopsFuTitle1Tv;

  @NonNull
  public final MTextView baseTopsFuTitle2Tv;

  @NonNull
  public final ImageView defTopView;

  /**
   * Typed only as View, so callers needing a narrower type must cast.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final FrameLayout titleFl;

  @NonNull
  public final MTextView userInfoNextTv;

  /**
   * The parameter order follows the field order, not the layout's slot numbering, so a subclass
   * must map slots into this order.
   */
  protected NewActivityCreateUserInfoBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backUpIv, LinearLayout baseContentLl,
      MTextView baseTopsFuTitle1Tv, MTextView baseTopsFuTitle2Tv, ImageView defTopView,
      View skinTopView, FrameLayout titleFl, MTextView userInfoNextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backUpIv = backUpIv;
    this.baseContentLl = baseContentLl;
    this.baseTopsFuTitle1Tv = baseTopsFuTitle1Tv;
    this.baseTopsFuTitle2Tv = baseTopsFuTitle2Tv;
    this.defTopView = defTopView;
    this.skinTopView = skinTopView;
    this.titleFl = titleFl;
    this.userInfoNextTv = userInfoNextTv;
  }

  @NonNull
  public static NewActivityCreateUserInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is consulted only for layout params when attachToRoot is false; when true, the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewActivityCreateUserInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityCreateUserInfoBaseBinding>inflateInternal(inflater, R.layout.new_activity_create_user_info_base, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityCreateUserInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewActivityCreateUserInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays unattached until the caller adds
    // it.
    return ViewDataBinding.<NewActivityCreateUserInfoBaseBinding>inflateInternal(inflater, R.layout.new_activity_create_user_info_base, null, false, component);
  }

  public static NewActivityCreateUserInfoBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityCreateUserInfoBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is sound because the base bind receives this layout id.
    return (NewActivityCreateUserInfoBaseBinding)bind(component, view, R.layout.new_activity_create_user_info_base);
  }
}
