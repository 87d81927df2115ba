/*
 * Declares the typed view fields of the data_migration_qrcode_dialog layout: a loading progress
 * bar, a QR code image, and text views for the title, the validity tips, reload and OK. It also
 * gives the static ways to obtain a binding. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the concrete subclass
 * supplies the views through the protected constructor. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class DataMigrationQrcodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final MTextView reloadBt;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final MTextView validTimeTips;

  /**
   * Called only from subclasses. _localFieldCount is forwarded to ViewDataBinding, and the views
   * are stored as given, in the order the subclass maps them.
   */
  protected DataMigrationQrcodeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingProgressBar, MTextView okBt, ImageView qrcodeImg,
      MTextView reloadBt, MTextView titleTv, MTextView validTimeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.okBt = okBt;
    this.qrcodeImg = qrcodeImg;
    this.reloadBt = reloadBt;
    this.titleTv = titleTv;
    this.validTimeTips = validTimeTips;
  }

  @NonNull
  public static DataMigrationQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both entry points build
    // the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataMigrationQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<DataMigrationQrcodeDialogBinding>inflateInternal(inflater, R.layout.data_migration_qrcode_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DataMigrationQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataMigrationQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above but with no parent and no attachment, so the caller must add the root
    // to a container itself.
    return ViewDataBinding.<DataMigrationQrcodeDialogBinding>inflateInternal(inflater, R.layout.data_migration_qrcode_dialog, null, false, component);
  }

  @NonNull
  public static DataMigrationQrcodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataMigrationQrcodeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from data_migration_qrcode_dialog, since
    // ViewDataBinding.bind picks the binding class from the layout id.
    return (DataMigrationQrcodeDialogBinding)bind(component, view, R.layout.data_migration_qrcode_dialog);
  }
}
