/*
 * Implements the countdown page binding by locating its two views through a slot map. The layout
 * has no variables or observables, so only a dirty flag is kept. That flag is set by
 * invalidateAll, cleared by executeBindings, and read by hasPendingBindings under a lock on this
 * object.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class ActivityScalePageDownTimeBindingImpl extends ActivityScalePageDownTimeBinding  {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // progress_time takes slot 1 and the root LinearLayout takes slot 0, which gives the two slots
    // requested in mapBindings.
    sViewsWithIds.put(R.id.progress_time, 1);
  }

  public ActivityScalePageDownTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityScalePageDownTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The observable field count is 0. Slot 0 becomes pageDownTimeLl and slot 1 becomes
    // progressTime.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the root's tag before setRootTag stores this binding on root.
    this.pageDownTimeLl.setTag(null);
    setRootTag(root);
    // Leaves the binding marked as pending and schedules its first rebind.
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
    // No observable fields exist, so there are never any changes to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to run, executing the bindings only resets the pending flag to 0.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set at the start, so the binding is pending before the constructor's
   * invalidateAll reduces the flag to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
