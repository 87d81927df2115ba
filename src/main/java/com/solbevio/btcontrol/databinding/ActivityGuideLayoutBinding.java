/*
 * Declares the data-binding type for activity_guide_layout: seven public view fields plus static
 * factories that route through ViewDataBinding. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those call inflateInternal or ViewDataBinding.bind with this layout's id, and the library then
 * builds the concrete subclass for it. Being abstract, the class gets instances only from those
 * factories.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class ActivityGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MTextView bottumTv;

  @NonNull
  public final ImageView itemGuidCardView;

  @NonNull
  public final ImageView itemGuidIconIv;

  @NonNull
  public final LinearLayout itemGuidLl;

  @NonNull
  public final MTextView jumpToNextTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final MTextView topTv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found by the subclass, so this only stores them.
   */
  protected ActivityGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView bottumTv, ImageView itemGuidCardView, ImageView itemGuidIconIv,
      LinearLayout itemGuidLl, MTextView jumpToNextTv, ImageView topIv, MTextView topTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottumTv = bottumTv;
    this.itemGuidCardView = itemGuidCardView;
    this.itemGuidIconIv = itemGuidIconIv;
    this.itemGuidLl = itemGuidLl;
    this.jumpToNextTv = jumpToNextTv;
    this.topIv = topIv;
    this.topTv = topTv;
  }

  @NonNull
  public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it; the
    // explicit type argument gives the cast to this type.
    return ViewDataBinding.<ActivityGuideLayoutBinding>inflateInternal(inflater, R.layout.activity_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the root has no parent-derived layout params.
    return ViewDataBinding.<ActivityGuideLayoutBinding>inflateInternal(inflater, R.layout.activity_guide_layout, null, false, component);
  }

  public static ActivityGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_guide_layout; the cast throws ClassCastException if the
    // library returns a binding of another type.
    return (ActivityGuideLayoutBinding)bind(component, view, R.layout.activity_guide_layout);
  }
}
