/*
 * Wires the remind screen. It maps six slots, binds two included layouts into slots 2 and 3, and
 * registers them as contained bindings under this one. mDirtyFlags uses the three bits listed in
 * the flag mapping at the end: bits 0 and 1 mark the weight and water child as changed, and bit 2
 * marks a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both children, so the children follow the parent through
 * invalidation, lifecycle and execution.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solbevio.btcontrol.BR;
import com.solbevio.btcontrol.R;

public class NewActivityRemindBindingImpl extends NewActivityRemindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the content LinearLayout, is the parent of both includes. Slot 2 gets
    // new_activity_weight_remind and slot 3 gets activity_water_remind_layout, matching the casts
    // in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"new_activity_weight_remind", "activity_water_remind_layout"},
        new int[] {2, 3},
        new int[] {com.solbevio.btcontrol.R.layout.new_activity_weight_remind, com.solbevio.waterdrink.R.layout.activity_water_remind_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weight_tab_bt, 4);
    sViewsWithIds.put(R.id.water_tab_bt, 5);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView nestedScroll;
  @NonNull
  private final LinearLayout contentLayout;

  public NewActivityRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NewActivityRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives one slot per child: 0 for activityWeight and 1 for
    // activityDrink, which are the cases onFieldChange switches on.
    super(bindingComponent, root, 2
      , (com.solbevio.waterdrink.databinding.ActivityWaterRemindLayoutBinding) bindings[3]
      , (com.solbevio.btcontrol.databinding.NewActivityWeightRemindBinding) bindings[2]
      , (com.solbevio.code.view.MTextView) bindings[5]
      , (com.solbevio.code.view.MTextView) bindings[4]
      );
    setContainedBinding(this.activityDrink);
    setContainedBinding(this.activityWeight);
    this.nestedScroll = (androidx.core.widget.NestedScrollView) bindings[0];
    this.nestedScroll.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit the flag mapping lists as null. The child bits 0x1 and 0x2 are not set
        // here because each child is invalidated directly in the next two lines.
        mDirtyFlags = 0x4L;
    }
    activityWeight.invalidateAll();
    activityDrink.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent counts as pending while either child still has work, even when its own flags are
    // zero.
    if (activityWeight.hasPendingBindings()) {
      return true;
    }
    if (activityDrink.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    activityWeight.setLifecycleOwner(lifecycleOwner);
    activityDrink.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivityWeight((com.solbevio.btcontrol.databinding.NewActivityWeightRemindBinding) object, fieldId);
      case 1 :
        return onChangeActivityDrink((com.solbevio.waterdrink.databinding.ActivityWaterRemindLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityWeight(com.solbevio.btcontrol.databinding.NewActivityWeightRemindBinding ActivityWeight, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. Any narrower field id returns false and
    // leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActivityDrink(com.solbevio.waterdrink.databinding.ActivityWaterRemindLayoutBinding ActivityDrink, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the children run, so a change that arrives during
      // their execution sets a fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(activityWeight);
    executeBindingsOn(activityDrink);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activityWeight
      flag 1 (0x2L): activityDrink
      flag 2 (0x4L): null
    flag mapping end*/
}
