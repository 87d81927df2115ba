/*
 * Concrete binding for new_activity_add_weight_remind that resolves seven views in one mapBindings
 * pass and tracks a pending rebind. The id table places the two wheels, the frame, the status
 * text, the switch and the confirm text in slots 1 to 6, with slot 0 kept for the root
 * LinearLayout. The private constructor forwards slots 1 to 6 to the parent fields in the parent's
 * parameter order. The dirty-flag overrides only move mDirtyFlags between 1 and 0.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class NewActivityAddWeightRemindBindingImpl extends NewActivityAddWeightRemindBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Set to null, so mapBindings resolves no included layouts.
    sIncludes = null;
    // Each slot must be unique and below the 7 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time_select_wheel_view_hour, 1);
    sViewsWithIds.put(R.id.time_select_wheel_view_minute, 2);
    sViewsWithIds.put(R.id.set_type_fl, 3);
    sViewsWithIds.put(R.id.status_tv, 4);
    sViewsWithIds.put(R.id.set_action_sw, 5);
    sViewsWithIds.put(R.id.add_sure_tv, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public NewActivityAddWeightRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private NewActivityAddWeightRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, addSureTv comes
    // first and is read from slot 6, while the hour wheel is read from slot 1.
    super(bindingComponent, root, 0
        , (com.solbevio.code.view.MTextView) bindings[6]
        , (android.widget.Switch) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.solbevio.view.wheel.WheelView) bindings[1]
        , (com.solbevio.view.wheel.WheelView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so that setRootTag can record this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs before the first
    // draw.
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
      // Non-zero means invalidateAll has run since the last executeBindings; the read uses the
      // same lock as the writers.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields whose change could trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole pass, because no view properties are bound here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
