/*
 * Abstract data-binding type for the activity_main_page_card_set_layout layout, exposing its two
 * RecyclerView fields indexList and otherList. Every inflate and bind overload ends in the data
 * binding library, through either inflateInternal or the static ViewDataBinding.bind with this
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityMainPageCardSetLayoutBindingImpl fills the two
 * fields through the protected constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;

public abstract class ActivityMainPageCardSetLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView indexList;

  @NonNull
  public final RecyclerView otherList;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Beyond passing the
   * first three arguments up, the constructor only stores the two lists.
   */
  protected ActivityMainPageCardSetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView indexList, RecyclerView otherList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexList = indexList;
    this.otherList = otherList;
  }

  @NonNull
  public static ActivityMainPageCardSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainPageCardSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainPageCardSetLayoutBinding>inflateInternal(inflater, R.layout.activity_main_page_card_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainPageCardSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainPageCardSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainPageCardSetLayoutBinding>inflateInternal(inflater, R.layout.activity_main_page_card_set_layout, null, false, component);
  }

  public static ActivityMainPageCardSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainPageCardSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library match the view to this layout before the result is
    // cast.
    return (ActivityMainPageCardSetLayoutBinding)bind(component, view, R.layout.activity_main_page_card_set_layout);
  }
}
