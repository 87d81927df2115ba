/*
 * Concrete binding for the RecyclerView-rooted layout. It has no variables and no observed fields,
 * so its binding work comes down to setting and clearing a dirty flag.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAppWidgetsHealthindexLayoutBindingImpl extends ActivityAppWidgetsHealthindexLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Any nonzero value means bindings are pending; the constructor's call to invalidateAll replaces
   * this start value with 1 before the instance is used.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityAppWidgetsHealthindexLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough because the root RecyclerView is the only mapped view, and it lands at
    // index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityAppWidgetsHealthindexLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );

    // Resets the tag that mapBindings read, so the view's tag is no longer occupied by the
    // mapping.
    this.listRoot.setTag(null);
    // Records this binding on the root view, so a later bind on the same view can find this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is set before requestRebind so that hasPendingBindings reports true until
      // executeBindings runs.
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
    // There are no variables, so nothing is stored and true is returned for any id.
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
      // Nothing is bound, so clearing the flag is all the work; afterwards hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
