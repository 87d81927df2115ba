/*
 * Declares the data-binding base for a card item: six public view fields plus static factories
 * that all go through ViewDataBinding. The inflate variants resolve a binding component, by
 * default DataBindingUtil's default component, then call inflateInternal with the card layout.
 * bind does the same for a view that already exists. MainPageCardItemBindingImpl fills the fields,
 * while these factories return this base type.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class MainPageCardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ctvIndexName;

  @NonNull
  public final FrameLayout flIndexSwitch;

  @NonNull
  public final Switch indexSwitch;

  @NonNull
  public final ImageView itemMainCradIconIv;

  @NonNull
  public final ImageView toChangeIv;

  @NonNull
  public final MTextView toOpenTv;

  /**
   * _localFieldCount sizes the binding's tracking of observable fields, and the subclass passes 0.
   * The six views arrive already resolved and are stored unchecked.
   */
  protected MainPageCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ctvIndexName, FrameLayout flIndexSwitch, Switch indexSwitch,
      ImageView itemMainCradIconIv, ImageView toChangeIv, MTextView toOpenTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvIndexName = ctvIndexName;
    this.flIndexSwitch = flIndexSwitch;
    this.indexSwitch = indexSwitch;
    this.itemMainCradIconIv = itemMainCradIconIv;
    this.toChangeIv = toChangeIv;
    this.toOpenTv = toOpenTv;
  }

  @NonNull
  public static MainPageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component so callers need not pass one; the four-argument form accepts
    // a null component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MainPageCardItemBinding>inflateInternal(inflater, R.layout.main_page_card_item, parent, attachToParent, component);
  }

  @NonNull
  public static MainPageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parent-taking variant with no parent and no attachment.
    return ViewDataBinding.<MainPageCardItemBinding>inflateInternal(inflater, R.layout.main_page_card_item, null, false, component);
  }

  @NonNull
  public static MainPageCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPageCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the card layout id and casts the result to this
    // base type.
    return (MainPageCardItemBinding)bind(component, view, R.layout.main_page_card_item);
  }
}
