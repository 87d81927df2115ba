/*
 * Exposes the views of the set-center list item and offers static factories that inflate or bind
 * new_item_set_center. Its fourteen fields include an icon and a name text view for each of the
 * one, two and three groups, their containers, two line views, a head point image, a flag image
 * and an extra container. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). All of them reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class NewItemSetCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout extraContainer;

  @NonNull
  public final View itemLineView;

  @NonNull
  public final ImageView itemSettingHeadPoint;

  @NonNull
  public final View itemTwoLineView;

  @NonNull
  public final ImageView oneItemIconIv;

  @NonNull
  public final TextView oneItemNameTv;

  @NonNull
  public final LinearLayout oneSetFl;

  @NonNull
  public final ImageView oneSetFlag;

  @NonNull
  public final ImageView threeItemIconIv;

  @NonNull
  public final TextView threeItemNameTv;

  @NonNull
  public final FrameLayout threeSetFl;

  @NonNull
  public final ImageView twoItemIconIv;

  @NonNull
  public final TextView twoItemNameTv;

  @NonNull
  public final FrameLayout twoSetFl;

  /**
   * Each argument is stored once in a final field. The subclass's casts must follow this parameter
   * order, so a new or reordered field needs both constructors updated. _localFieldCount goes to
   * ViewDataBinding to size its field observers.
   */
  protected NewItemSetCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout extraContainer, View itemLineView, ImageView itemSettingHeadPoint,
      View itemTwoLineView, ImageView oneItemIconIv, TextView oneItemNameTv, LinearLayout oneSetFl,
      ImageView oneSetFlag, ImageView threeItemIconIv, TextView threeItemNameTv,
      FrameLayout threeSetFl, ImageView twoItemIconIv, TextView twoItemNameTv,
      FrameLayout twoSetFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraContainer = extraContainer;
    this.itemLineView = itemLineView;
    this.itemSettingHeadPoint = itemSettingHeadPoint;
    this.itemTwoLineView = itemTwoLineView;
    this.oneItemIconIv = oneItemIconIv;
    this.oneItemNameTv = oneItemNameTv;
    this.oneSetFl = oneSetFl;
    this.oneSetFlag = oneSetFlag;
    this.threeItemIconIv = threeItemIconIv;
    this.threeItemNameTv = threeItemNameTv;
    this.threeSetFl = threeSetFl;
    this.twoItemIconIv = twoItemIconIv;
    this.twoItemNameTv = twoItemNameTv;
    this.twoSetFl = twoSetFl;
  }

  @NonNull
  public static NewItemSetCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // for the item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemSetCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to inflateInternal unchanged, together with the layout id.
    return ViewDataBinding.<NewItemSetCenterBinding>inflateInternal(inflater, R.layout.new_item_set_center, root, attachToRoot, component);
  }

  @NonNull
  public static NewItemSetCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemSetCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item's root view is not attached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<NewItemSetCenterBinding>inflateInternal(inflater, R.layout.new_item_set_center, null, false, component);
  }

  /**
   * Binds a view already inflated from new_item_set_center, using the default component.
   */
  public static NewItemSetCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemSetCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result to this type, which is correct only when the view came from this
    // layout.
    return (NewItemSetCenterBinding)bind(component, view, R.layout.new_item_set_center);
  }
}
