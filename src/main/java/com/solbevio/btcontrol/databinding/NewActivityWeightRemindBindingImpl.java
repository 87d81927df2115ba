/*
 * Builds the weight reminder binding from a five-slot view map: slot 0 is the root LinearLayout
 * and slots 1 to 4 come from the id table. The layout has no variables and no observed fields, so
 * the local field count is 0 and onFieldChange has no cases. Binding work comes down to one dirty
 * bit, which invalidateAll sets and executeBindings clears.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class NewActivityWeightRemindBindingImpl extends NewActivityWeightRemindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot order differs from constructor order: emptyLl is slot 1 but the third constructor
    // argument, so the table and the casts must be edited together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_ll, 1);
    sViewsWithIds.put(R.id.add_weight_remind_tv, 2);
    sViewsWithIds.put(R.id.weight_remind_list_rv, 3);
    sViewsWithIds.put(R.id.add_weight_remind_tv1, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public NewActivityWeightRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NewActivityWeightRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.solbevio.code.view.MTextView) bindings[2]
      , (com.solbevio.code.view.MTextView) bindings[4]
      , (LinearLayout) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the dirty bit set, so the binding reports pending work until executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
