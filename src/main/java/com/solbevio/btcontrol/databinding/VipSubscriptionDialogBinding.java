/*
 * Abstract data-binding holder for the subscription dialog. It exposes a close ImageView, a
 * date-select LinearLayout, a loading ProgressBar, a start-buy MTextView and a product-list
 * LinearLayout. A generated subclass resolves these views and passes them up through the protected
 * constructor. The static factories inflate or bind this dialog's layout, using either
 * DataBindingUtil's default component or one given explicitly.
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

public abstract class VipSubscriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout dateSelectView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MTextView startBuyBt;

  /**
   * A LinearLayout container, presumably filled with product rows by code that uses this binding
   * rather than by the layout itself.
   */
  @NonNull
  public final LinearLayout vipProductsList;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the generated subclass passes 0 because
   * nothing here is observed.
   */
  protected VipSubscriptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, LinearLayout dateSelectView, ProgressBar loadingProgressBar,
      MTextView startBuyBt, LinearLayout vipProductsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.dateSelectView = dateSelectView;
    this.loadingProgressBar = loadingProgressBar;
    this.startBuyBt = startBuyBt;
    this.vipProductsList = vipProductsList;
  }

  @NonNull
  public static VipSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; the deprecated four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to inflateInternal; with a null root, false is the
    // meaningful choice.
    return ViewDataBinding.<VipSubscriptionDialogBinding>inflateInternal(inflater, R.layout.vip_subscription_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VipSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller is responsible for placing the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipSubscriptionDialogBinding>inflateInternal(inflater, R.layout.vip_subscription_dialog, null, false, component);
  }

  public static VipSubscriptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipSubscriptionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout; the cast relies on the
    // view having been inflated from vip_subscription_dialog.
    return (VipSubscriptionDialogBinding)bind(component, view, R.layout.vip_subscription_dialog);
  }
}
