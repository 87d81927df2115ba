/*
 * Concrete binding for the calorie calculation dialog, with no bound variables or expressions. The
 * constructor resolves all views in one pass, stores the two untyped container views privately and
 * marks the binding dirty. A later executeBindings only clears the dirty flag, so each rebind
 * cycle does no view work. mDirtyFlags, guarded by synchronized(this), is the only state shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbevio.btcontrol.R;

public class SportCaloryCalDialogBindingImpl extends SportCaloryCalDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the array built by mapBindings. Slots 0 and 1, the
        // root LinearLayout and the FrameLayout, have no entry here and are found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sport_calory_common_algorithm_layout, 2);
        sViewsWithIds.put(R.id.sport_calory_ai_algorithm_layout, 3);
        sViewsWithIds.put(R.id.close_icon, 4);
        sViewsWithIds.put(R.id.tab_common_tv, 5);
        sViewsWithIds.put(R.id.tab_ai_tv, 6);
        sViewsWithIds.put(R.id.sport_name_tv, 7);
        sViewsWithIds.put(R.id.calory_tv, 8);
        sViewsWithIds.put(R.id.calory_unit_tv, 9);
        sViewsWithIds.put(R.id.apply_btn_tv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public SportCaloryCalDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slots 0 through 10, matching the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SportCaloryCalDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 hold the included algorithm sections, which are wrapped by their own bind
        // methods; a null slot passes null instead of calling bind.
        super(bindingComponent, root, 0
            , (com.solbevio.code.view.MTextView) bindings[10]
            , (com.solbevio.code.view.MTextView) bindings[8]
            , (com.solbevio.code.view.MTextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (bindings[3] != null) ? com.solbevio.btcontrol.databinding.SportCaloryAiAlgorithmLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[2] != null) ? com.solbevio.btcontrol.databinding.SportCaloryCommonAlgorithmLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (com.solbevio.code.view.MTextView) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[6]
            , (com.solbevio.code.view.MTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it later.
        // invalidateAll then sets the dirty flag and requests the first rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
