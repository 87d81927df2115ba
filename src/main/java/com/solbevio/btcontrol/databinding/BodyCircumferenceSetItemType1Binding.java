/*
 * Abstract data binding for a list item that shows an icon, a name and a switch, exposing those
 * three views as public fields. Each static inflate or bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this item's layout id, and those
 * calls return the concrete subclass. The overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take a component.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class BodyCircumferenceSetItemType1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MTextView itemName;

  @NonNull
  public final Switch switchBt;

  /**
   * Only subclasses construct this; _localFieldCount is the number of observable fields the
   * subclass tracks and goes unchanged to ViewDataBinding.
   */
  protected BodyCircumferenceSetItemType1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemIcon, MTextView itemName, Switch switchBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.switchBt = switchBt;
  }

  @NonNull
  public static BodyCircumferenceSetItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point: it forwards to the deprecated overload below, supplying the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("deprecation")
  public static BodyCircumferenceSetItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<BodyCircumferenceSetItemType1Binding>inflateInternal(inflater, R.layout.body_circumference_set_item_type1, root, attachToRoot, component);
  }

  @NonNull
  public static BodyCircumferenceSetItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BodyCircumferenceSetItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the item root gets no parent layout params and is attached
    // nowhere.
    return ViewDataBinding.<BodyCircumferenceSetItemType1Binding>inflateInternal(inflater, R.layout.body_circumference_set_item_type1, null, false, component);
  }

  public static BodyCircumferenceSetItemType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BodyCircumferenceSetItemType1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast to this binding.
    return (BodyCircumferenceSetItemType1Binding)bind(component, view, R.layout.body_circumference_set_item_type1);
  }
}
