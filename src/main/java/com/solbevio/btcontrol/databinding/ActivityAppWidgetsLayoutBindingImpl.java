/*
 * Concrete binding for the app-widgets layout. mapBindings collects the RelativeLayout root and
 * seven id'd views into an array by slot number. The constructor hands the seven views to the
 * parent's constructor and keeps the root itself. With no variables, a rebind only clears a dirty
 * flag.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class ActivityAppWidgetsLayoutBindingImpl extends ActivityAppWidgetsLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps view ids to their slots in the bindings array.
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots start at 1 because slot 0 is taken by the root view.
    sViewsWithIds.put(R.id.weight_widgets_ll, 1);
    sViewsWithIds.put(R.id.weight_icon, 2);
    sViewsWithIds.put(R.id.water_widgets_ll, 3);
    sViewsWithIds.put(R.id.weekly_weight_widgets_ll, 4);
    sViewsWithIds.put(R.id.today_weight_widgets_ll, 5);
    sViewsWithIds.put(R.id.food_takein_widgets_ll, 6);
    sViewsWithIds.put(R.id.to_help_tv, 7);
  }
  /**
   * The root RelativeLayout from slot 0, kept here because the parent class declares no field for
   * it.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * All bits set means pending; the constructor's invalidateAll narrows this to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityAppWidgetsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAppWidgetsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read by the numbers above but passed in the parent's parameter order; for example
    // food_takein_widgets_ll in slot 6 becomes foodTakeinWidgetsLl, the first view argument, and
    // weight_widgets_ll in slot 1 becomes the last.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (com.solbevio.code.view.MTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );

    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the mapping tag on the root, then records this binding on it and marks everything
    // dirty so the first rebind is requested.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so executing bindings only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
}
