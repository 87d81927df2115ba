/*
 * Concrete binding for dialog_nutriscale_calendar. Besides the four id-bearing views, it keeps two
 * LinearLayouts and a nested CalendarMonthViewBinding from another package. mapBindings fills a
 * seven-slot array: slot 0 is the root, slots 1 and 2 are not listed in sViewsWithIds, and slots 3
 * to 6 come from it. The constructor hands slots 3 to 6 to the parent, wraps slot 2 with
 * CalendarMonthViewBinding.bind, then sets the dirty flag and requests a rebind. executeBindings
 * only clears that flag.
 */
package com.solbevio.btcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.waterdrink.databinding.CalendarMonthViewBinding;

public class DialogNutriscaleCalendarBindingImpl extends DialogNutriscaleCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 hold the root, the inner LinearLayout and the
        // month view.
        sViewsWithIds.put(R.id.date_back_icon, 3);
        sViewsWithIds.put(R.id.date_tv, 4);
        sViewsWithIds.put(R.id.date_foward_icon, 5);
        sViewsWithIds.put(R.id.today_tv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.solbevio.waterdrink.databinding.CalendarMonthViewBinding mboundView11;

    public DialogNutriscaleCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogNutriscaleCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, date_foward_icon maps to slot 5, so bindings[5] becomes the parent's
        // dateFowardIcon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.solbevio.code.view.MTextView) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object monthView = bindings[2];
        // The null check keeps mboundView11 null when slot 2 is empty instead of calling bind on
        // null, which is why the field is marked Nullable.
        this.mboundView11 = monthView != null ? CalendarMonthViewBinding.bind((View) monthView) : null;
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
            // True from construction until executeBindings runs, since invalidateAll leaves the
            // flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored for any variable id, and the return value is always true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The parent call registered 0 local fields, so changes are never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag. The nested month binding is not rebound from here.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
