/*
 * Builds the concrete binding for the password-setting layout. It maps the inflated view tree into
 * a six-slot array and passes the tagged views to the parent constructor. The static table links
 * four view ids to slots 2 to 5, slot 0 holds the root LinearLayout, and slot 1 is read as an
 * included layout's view. The layout declares no variables or observed fields, so binding work
 * comes down to one dirty bit: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it.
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

public class NewActivityRegisterSetPwdBindingImpl extends NewActivityRegisterSetPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the bindings[] indices cast in the private constructor; for example,
    // R.id.pwd_et goes to slot 3, which becomes pwdEt.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email_tv, 2);
    sViewsWithIds.put(R.id.pwd_et, 3);
    sViewsWithIds.put(R.id.pwd_show_status_cb, 4);
    sViewsWithIds.put(R.id.next_pwd_tv, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final com.solbevio.btcontrol.databinding.XieyiCommLayoutBinding mboundView01;

  public NewActivityRegisterSetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NewActivityRegisterSetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.solbevio.code.view.MTextView) bindings[2]
      , (com.solbevio.code.view.MTextView) bindings[5]
      , (com.solbevio.code.view.MEditText) bindings[3]
      , (com.solbevio.code.view.MCheckBox) bindings[4]
      );
    // the included agreement layout is bound only when present
    Object includedView = bindings[1];
    this.mboundView01 = includedView != null ? com.solbevio.btcontrol.databinding.XieyiCommLayoutBinding.bind((View) includedView) : null;
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root so that a later bind
    // of the same view can find it.
    this.rootLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist in this layout, so every id is reported as accepted and nothing is
    // stored.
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
