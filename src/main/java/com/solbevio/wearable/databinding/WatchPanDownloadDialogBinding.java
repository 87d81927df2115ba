/*
 * Declares the data-binding holder for the watch pan download dialog layout, exposing five child
 * views as final fields that a concrete subclass fills in through the protected constructor. The
 * static inflate and bind overloads all route into the ViewDataBinding helpers with this layout's
 * id. They use the default binding component unless a caller passes one to the deprecated
 * overloads. The data binding library chooses the concrete instance returned from the layout id.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.HorizontalProgressBar;
import com.solbevio.wearable.R;

public abstract class WatchPanDownloadDialogBinding extends ViewDataBinding {
  @NonNull
  public final MTextView cancelBt;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final MTextView progressTv;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final ImageView watchPanImg;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It goes to
   * ViewDataBinding unchanged, and the views are stored as given.
   */
  protected WatchPanDownloadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView cancelBt, HorizontalProgressBar progressBar, MTextView progressTv,
      MTextView titleTv, ImageView watchPanImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBt = cancelBt;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.titleTv = titleTv;
    this.watchPanImg = watchPanImg;
  }

  @NonNull
  public static WatchPanDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this overload and the deprecated one take
    // the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchPanDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot true the new tree is added to
    // the given parent.
    return ViewDataBinding.<WatchPanDownloadDialogBinding>inflateInternal(inflater, R.layout.watch_pan_download_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WatchPanDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchPanDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root gets no parent layout params.
    return ViewDataBinding.<WatchPanDownloadDialogBinding>inflateInternal(inflater, R.layout.watch_pan_download_dialog, null, false, component);
  }

  @NonNull
  public static WatchPanDownloadDialogBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchPanDownloadDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from watch_pan_download_dialog, since that layout id is what
    // the lookup is keyed on.
    return (WatchPanDownloadDialogBinding)bind(component, view, R.layout.watch_pan_download_dialog);
  }
}
