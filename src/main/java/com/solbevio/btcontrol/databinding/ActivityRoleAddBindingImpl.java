/*
 * Implements the role add binding by mapping the layout's views into array slots and passing them
 * to the base class. The layout has no variables or observable fields, so nothing needs to be
 * bound. mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it. hasPendingBindings reads it under the same lock.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;

public class ActivityRoleAddBindingImpl extends ActivityRoleAddBinding   {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 1 through 14. Slot 0 holds the root LinearLayout, which is why 15
    // slots are requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo_fl, 1);
    sViewsWithIds.put(R.id.logo_have_civ, 2);
    sViewsWithIds.put(R.id.nike_name_ll, 3);
    sViewsWithIds.put(R.id.nike_name_ctv, 4);
    sViewsWithIds.put(R.id.sex_fl, 5);
    sViewsWithIds.put(R.id.sex_tv, 6);
    sViewsWithIds.put(R.id.brithday_ll, 7);
    sViewsWithIds.put(R.id.age_ctv, 8);
    sViewsWithIds.put(R.id.height_ll, 9);
    sViewsWithIds.put(R.id.height_ctv, 10);
    sViewsWithIds.put(R.id.target_weight_ll, 11);
    sViewsWithIds.put(R.id.target_weight_ctv, 12);
    sViewsWithIds.put(R.id.okok_role_id, 13);
    sViewsWithIds.put(R.id.okok_id_tv, 14);
  }

  public ActivityRoleAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root's view tree and fills a 15-element array indexed by the slots
      // above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityRoleAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are cast from their slots in the order the base constructor expects. For example,
    // slot 8, age_ctv, becomes ageCtv, and slot 0 becomes rootViewLl. A local field count of 0
    // means no observables are tracked, which agrees with onFieldChange.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (FrameLayout) bindings[7]
        , (TextView) bindings[10]
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[1]
        , (CircleImageView) bindings[2]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[14]
        , (FrameLayout) bindings[13]
        , (LinearLayout) bindings[0]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (FrameLayout) bindings[11]
        );
    // Clears the root view's own tag before setRootTag records this binding on root.
    this.rootViewLl.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, and any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock so that scheduling does not happen while holding this object's
    // monitor.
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
    // Returns false because the layout has no observable fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so running the bindings only clears the pending
      // state.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so the binding counts as pending from creation. The constructor's
   * invalidateAll then replaces this with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
