/*
 * Abstract base binding for a layout holding an ImageView, an MTextView and a Switch, exposed as
 * final fields set by the protected constructor. The inflate overloads without a component use
 * DataBindingUtil's default component and lead into ViewDataBinding.inflateInternal with this
 * layout's resource id. The form with only an inflater creates the view detached. bind wraps a
 * view that was already inflated from this layout.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public abstract class MsgNotyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final MTextView appNameTv;

  @NonNull
  public final Switch notifySwitch;

  /**
   * _localFieldCount comes from the subclass, and the three views arrive already resolved from the
   * mapped tree.
   */
  protected MsgNotyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, MTextView appNameTv, Switch notifySwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appNameTv = appNameTv;
    this.notifySwitch = notifySwitch;
  }

  @NonNull
  public static MsgNotyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgNotyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding runtime inflates the layout and returns the binding registered for it,
    // typed as this class.
    return ViewDataBinding.<MsgNotyItemBinding>inflateInternal(inflater, R.layout.msg_noty_item, root, attachToRoot, component);
  }

  @NonNull
  public static MsgNotyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgNotyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<MsgNotyItemBinding>inflateInternal(inflater, R.layout.msg_noty_item, null, false, component);
  }

  public static MsgNotyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgNotyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a ViewDataBinding for this layout id, which is narrowed here by a
    // cast.
    return (MsgNotyItemBinding)bind(component, view, R.layout.msg_noty_item);
  }
}
