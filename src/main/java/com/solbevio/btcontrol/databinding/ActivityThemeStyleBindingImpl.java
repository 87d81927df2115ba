/*
 * Concrete binding for activity_theme_style that locates the layout's views and keeps a dirty-flag
 * word the data-binding base class checks when scheduling rebinds. The static table maps each view
 * id to a slot in the bindings array, mapBindings fills slots 0 to 11 from the tree, and the
 * private constructor hands those slots to the parent in the parent's parameter order. No variable
 * is stored and no field is observed, so executeBindings only clears the flags.
 */
package com.solbevio.btcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public class ActivityThemeStyleBindingImpl extends ActivityThemeStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view; with eleven ids mapped, the
        // bindings array needs twelve entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_preview, 1);
        sViewsWithIds.put(R.id.style_img, 2);
        sViewsWithIds.put(R.id.style_type_tv, 3);
        sViewsWithIds.put(R.id.blue_style_fl, 4);
        sViewsWithIds.put(R.id.blue_style_iv, 5);
        sViewsWithIds.put(R.id.green_style_fl, 6);
        sViewsWithIds.put(R.id.green_style_iv, 7);
        sViewsWithIds.put(R.id.purple_style_fl, 8);
        sViewsWithIds.put(R.id.purple_style_iv, 9);
        sViewsWithIds.put(R.id.pink_style_fl, 10);
        sViewsWithIds.put(R.id.pink_style_iv, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityThemeStyleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 passed here must match the slot table: slot 0 for the root plus the eleven mapped
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityThemeStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters. For example, blueStyleFl comes from
        // slot 4 and themePreview, the last parameter, from slot 1. The local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root, so the
        // library can later find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit; hasPendingBindings
                // treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so it never sees a half-updated flag word.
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
            // There are no expressions to evaluate, so running the bindings only resets the flags,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
