/*
 * Declares the data-binding holder for the activity_bound_device layout: fourteen public view
 * fields, two of which (applovinBannerContainer and scalePageDownTimeLl) are nested bindings for
 * included layouts. ActivityBoundDeviceBindingImpl is the subclass that maps the views and passes
 * them to the protected constructor. Each static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_bound_device. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solbevio.btcontrol.R;
import com.solbevio.code.databinding.OtherAdContainerLayoutBinding;
import com.solbevio.code.view.MTextView;

public abstract class ActivityBoundDeviceBinding extends ViewDataBinding {
  @NonNull
  public final OtherAdContainerLayoutBinding applovinBannerContainer;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView bluetoothState;

  @NonNull
  public final ImageView bundScaleFootIcon;

  @NonNull
  public final ImageView bundScaleScaleIcon;

  @NonNull
  public final MTextView helpTv;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Nested binding for the included activity_scale_page_down_time layout; the subclass observes it
   * and rebinds it along with this binding.
   */
  @NonNull
  public final ActivityScalePageDownTimeBinding scalePageDownTimeLl;

  @NonNull
  public final LinearLayout state1Layout;

  @NonNull
  public final LinearLayout state2Layout;

  @NonNull
  public final LinearLayout state3Layout;

  @NonNull
  public final MTextView toLookHelpVt;

  @NonNull
  public final MTextView toMearsureVt;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 1, for scalePageDownTimeLl.
   */
  protected ActivityBoundDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OtherAdContainerLayoutBinding applovinBannerContainer, ImageView backImg,
      MTextView bluetoothState, ImageView bundScaleFootIcon, ImageView bundScaleScaleIcon,
      MTextView helpTv, LottieAnimationView lottieView, ActivityScalePageDownTimeBinding scalePageDownTimeLl,
      LinearLayout state1Layout, LinearLayout state2Layout, LinearLayout state3Layout,
      MTextView toLookHelpVt, MTextView toMearsureVt, RelativeLayout topRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applovinBannerContainer = applovinBannerContainer;
    this.backImg = backImg;
    this.bluetoothState = bluetoothState;
    this.bundScaleFootIcon = bundScaleFootIcon;
    this.bundScaleScaleIcon = bundScaleScaleIcon;
    this.helpTv = helpTv;
    this.lottieView = lottieView;
    this.scalePageDownTimeLl = scalePageDownTimeLl;
    this.state1Layout = state1Layout;
    this.state2Layout = state2Layout;
    this.state3Layout = state3Layout;
    this.toLookHelpVt = toLookHelpVt;
    this.toMearsureVt = toMearsureVt;
    this.topRl = topRl;
  }

  @NonNull
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through to inflation unchanged, unlike the view-binding classes
    // that attach by hand; the layout id selects this layout's binding.
    return ViewDataBinding.<ActivityBoundDeviceBinding>inflateInternal(inflater, R.layout.activity_bound_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBoundDeviceBinding>inflateInternal(inflater, R.layout.activity_bound_device, null, false, component);
  }

  @NonNull
  public static ActivityBoundDeviceBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoundDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_bound_device layout; the base bind resolves
    // the binding for that layout id.
    return (ActivityBoundDeviceBinding)bind(component, view, R.layout.activity_bound_device);
  }
}
