package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * Abstract binding for msg_noty_layout. The three view fields are set once in the constructor and
 * never reassigned.
 */
public abstract class MsgNotyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final MTextView closeAllBt;

  @NonNull
  public final MTextView openAllBt;

  /**
   * Subclasses pass views they have already found in the inflated layout. _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected MsgNotyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appList, MTextView closeAllBt, MTextView openAllBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    this.closeAllBt = closeAllBt;
    this.openAllBt = openAllBt;
  }

  @NonNull
  public static MsgNotyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component. With a null root and attachToRoot false, the
    // returned tree has no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.msg_noty_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MsgNotyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgNotyLayoutBinding>inflateInternal(inflater, R.layout.msg_noty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MsgNotyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the root form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.msg_noty_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MsgNotyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgNotyLayoutBinding>inflateInternal(inflater, R.layout.msg_noty_layout, null, false, component);
  }

  public static MsgNotyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MsgNotyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the cast relies on that
    // choice.
    return (MsgNotyLayoutBinding)bind(component, view, R.layout.msg_noty_layout);
  }
}
