/*
 * Concrete binding for dialog_nutriscale_update that locates the layout's views once and hands
 * them to the abstract parent. A static table maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 holding the root LinearLayout. The private constructor casts each
 * slot into the parent's parameter order. One dirty-flag word is set by invalidateAll and cleared
 * by executeBindings, but no expressions or variables are bound, so executing bindings changes no
 * view.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class DialogNutriscaleUpdateBindingImpl extends DialogNutriscaleUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Slot numbers here must agree with the indexes the private constructor reads; for example
        // R.id.calories_editText goes to slot 13, which becomes the parent's caloriesEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_select_view, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.type_ll, 3);
        sViewsWithIds.put(R.id.type_tv, 4);
        sViewsWithIds.put(R.id.weight_ll, 5);
        sViewsWithIds.put(R.id.weight_editText, 6);
        sViewsWithIds.put(R.id.weight_unit_tv, 7);
        sViewsWithIds.put(R.id.name_ll, 8);
        sViewsWithIds.put(R.id.name_editText, 9);
        sViewsWithIds.put(R.id.img_ll, 10);
        sViewsWithIds.put(R.id.food_iv, 11);
        sViewsWithIds.put(R.id.calories_ll, 12);
        sViewsWithIds.put(R.id.calories_editText, 13);
        sViewsWithIds.put(R.id.calories_unit_tv, 14);
        sViewsWithIds.put(R.id.carbo_ll, 15);
        sViewsWithIds.put(R.id.carbo_editText, 16);
        sViewsWithIds.put(R.id.protein_ll, 17);
        sViewsWithIds.put(R.id.protein_editText, 18);
        sViewsWithIds.put(R.id.fat_ll, 19);
        sViewsWithIds.put(R.id.fat_editText, 20);
        sViewsWithIds.put(R.id.sure_tv, 21);
        sViewsWithIds.put(R.id.local_tv, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogNutriscaleUpdateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root at 0 plus the 22 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogNutriscaleUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong index here fails at the cast with ClassCastException when the slot types differ,
        // or silently swaps views when they share a type.
        super(bindingComponent, root, 0
            , (com.solbevio.view.edit.CustomEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.solbevio.code.view.MTextView) bindings[14]
            , (com.solbevio.view.edit.CustomEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solbevio.view.edit.CustomEditText) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.solbevio.code.view.MTextView) bindings[22]
            , (com.solbevio.view.edit.CustomEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.solbevio.view.edit.CustomEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.solbevio.code.view.MTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.view.edit.CustomEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag left on the root after mapping; setRootTag then records this
        // binding on the root view, and invalidateAll schedules the first, empty, pass.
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
        // No variable is stored; the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and a change never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag so that hasPendingBindings turns false; no view property is
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
