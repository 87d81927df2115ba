/*
 * Gives typed access to the one RecyclerView of fragment_user_icon_animal through data binding.
 * Each inflate and bind overload passes that layout id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. The library creates
 * the concrete subclass, which sets animalRv through the protected constructor.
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

public abstract class FragmentUserIconAnimalBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView animalRv;

  /**
   * Subclasses pass the component, root and observable-field count straight on to ViewDataBinding.
   */
  protected FragmentUserIconAnimalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView animalRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animalRv = animalRv;
  }

  @NonNull
  public static FragmentUserIconAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserIconAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root provides layout params for the inflated view; the tree joins root only when
    // attachToRoot is true.
    return (FragmentUserIconAnimalBinding)ViewDataBinding.<FragmentUserIconAnimalBinding>inflateInternal(inflater, R.layout.fragment_user_icon_animal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserIconAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserIconAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view stays detached and its layout params are not resolved
    // against a container.
    return (FragmentUserIconAnimalBinding)ViewDataBinding.<FragmentUserIconAnimalBinding>inflateInternal(inflater, R.layout.fragment_user_icon_animal, null, false, component);
  }

  public static FragmentUserIconAnimalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserIconAnimalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_user_icon_animal for the library to map it to
    // this binding.
    return (FragmentUserIconAnimalBinding)bind(component, view, R.layout.fragment_user_icon_animal);
  }
}
