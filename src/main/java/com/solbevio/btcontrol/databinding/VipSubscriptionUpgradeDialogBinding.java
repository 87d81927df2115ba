/*
 * Abstract binding for the subscription-upgrade dialog, with the same five view fields as the
 * subscription dialog but tied to vip_subscription_upgrade_dialog. Concrete subclasses supply the
 * views. Two inflate paths, with or without a parent, and two bind paths all end in
 * ViewDataBinding calls that carry this layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and then defer to the deprecated overloads that take one.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class VipSubscriptionUpgradeDialogBinding extends ViewDataBinding {
  /**
   * Typed as ImageView, so image methods can be called on it without a cast.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout dateSelectView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MTextView startBuyBt;

  @NonNull
  public final LinearLayout vipProductsList;

  /**
   * Every field is final and assigned once here, so the same view objects stay bound for the
   * binding's lifetime.
   */
  protected VipSubscriptionUpgradeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, LinearLayout dateSelectView,
      ProgressBar loadingProgressBar, MTextView startBuyBt, LinearLayout vipProductsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.dateSelectView = dateSelectView;
    this.loadingProgressBar = loadingProgressBar;
    this.startBuyBt = startBuyBt;
    this.vipProductsList = vipProductsList;
  }

  @NonNull
  public static VipSubscriptionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSubscriptionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; inflateInternal both inflates it and builds the
    // matching binding.
    return ViewDataBinding.<VipSubscriptionUpgradeDialogBinding>inflateInternal(inflater, R.layout.vip_subscription_upgrade_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VipSubscriptionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSubscriptionUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses null and false, so the view is created unattached.
    return ViewDataBinding.<VipSubscriptionUpgradeDialogBinding>inflateInternal(inflater, R.layout.vip_subscription_upgrade_dialog, null, false, component);
  }

  public static VipSubscriptionUpgradeDialogBinding bind(@NonNull View view) {
    // Default-component variant of bind for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipSubscriptionUpgradeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic result is cast to this type; a view from another layout would not produce this
    // binding.
    return (VipSubscriptionUpgradeDialogBinding)bind(component, view, R.layout.vip_subscription_upgrade_dialog);
  }
}
