/*
 * Gives typed access to the four views of the dialog_import_food layout (a RecyclerView and three
 * MTextViews) and supplies the static ways to obtain it. The inflate overloads build a fresh view
 * tree through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that already
 * exists. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent. A
 * concrete subclass pulls the views out of the tree and passes them to the protected constructor.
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
import com.solbevio.code.view.MTextView;

public abstract class DialogImportFoodBinding extends ViewDataBinding {
  @NonNull
  public final MTextView allSelectedTv;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final MTextView areaTitle;

  @NonNull
  public final MTextView sureTv;

  /**
   * Takes views the subclass has already located. The fields are final, so a binding stays tied to
   * the tree it was built from, and only a new binding can point at another tree.
   */
  protected DialogImportFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView allSelectedTv, RecyclerView areaList, MTextView areaTitle, MTextView sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelectedTv = allSelectedTv;
    this.areaList = areaList;
    this.areaTitle = areaTitle;
    this.sureTv = sureTv;
  }

  @NonNull
  public static DialogImportFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImportFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree stays
    // detached; with true it is added to root.
    return ViewDataBinding.<DialogImportFoodBinding>inflateInternal(inflater, R.layout.dialog_import_food, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImportFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImportFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is unattached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<DialogImportFoodBinding>inflateInternal(inflater, R.layout.dialog_import_food, null, false, component);
  }

  public static DialogImportFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImportFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library picks the implementation for dialog_import_food, then
    // narrows the returned ViewDataBinding to this type.
    return (DialogImportFoodBinding)bind(component, view, R.layout.dialog_import_food);
  }
}
