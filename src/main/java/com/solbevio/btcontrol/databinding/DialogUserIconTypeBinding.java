/*
 * Offers typed references to the dialog_user_icon_type layout: a LinearLayout field named areaList
 * and two MTextViews. The static inflate and bind overloads all end in ViewDataBinding calls for
 * that layout, with DataBindingUtil.getDefaultComponent() supplied when no component is passed.
 * The library-created subclass sets the final fields through the protected constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class DialogUserIconTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaList;

  @NonNull
  public final MTextView photoTv;

  @NonNull
  public final MTextView sysTv;

  /**
   * photoTv and sysTv share a type, so their order in a subclass's call decides which view each
   * field refers to.
   */
  protected DialogUserIconTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaList, MTextView photoTv, MTextView sysTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaList = areaList;
    this.photoTv = photoTv;
    this.sysTv = sysTv;
  }

  @NonNull
  public static DialogUserIconTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root must be non-null when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserIconTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserIconTypeBinding>inflateInternal(inflater, R.layout.dialog_user_icon_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserIconTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserIconTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<DialogUserIconTypeBinding>inflateInternal(inflater, R.layout.dialog_user_icon_type, null, false, component);
  }

  public static DialogUserIconTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserIconTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_user_icon_type.
    return (DialogUserIconTypeBinding)bind(component, view, R.layout.dialog_user_icon_type);
  }
}
