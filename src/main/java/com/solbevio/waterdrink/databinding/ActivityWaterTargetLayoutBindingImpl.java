/*
 * Concrete binding for activity_water_target_layout: mapBindings walks the view tree once and
 * fills 22 slots, with 0 for the root ScrollView and 1 to 21 from the id table. The private
 * constructor then casts each slot into the parent's fields. No variables are bound and no fields
 * observed. One dirty-flag word, guarded by this object's lock, records a pending rebind, and
 * executeBindings clears it without writing to any view.
 */
package com.solbevio.waterdrink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.waterdrink.R;

public class ActivityWaterTargetLayoutBindingImpl extends ActivityWaterTargetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match a cast below; for example, R.id.atrget_bouttom_view maps to
        // slot 20, which becomes the first argument, atrgetBouttomView. sIncludes is null because
        // nothing is included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_tipe_tv, 1);
        sViewsWithIds.put(R.id.sex_fl, 2);
        sViewsWithIds.put(R.id.sex_value_tv, 3);
        sViewsWithIds.put(R.id.specialSegment, 4);
        sViewsWithIds.put(R.id.sp_value_tv, 5);
        sViewsWithIds.put(R.id.sp_line, 6);
        sViewsWithIds.put(R.id.weight_fl, 7);
        sViewsWithIds.put(R.id.weight_value_tv, 8);
        sViewsWithIds.put(R.id.day_action_fl, 9);
        sViewsWithIds.put(R.id.day_action_value_tv, 10);
        sViewsWithIds.put(R.id.weather_fl, 11);
        sViewsWithIds.put(R.id.weather_value_tv, 12);
        sViewsWithIds.put(R.id.get_recommend_target_tv, 13);
        sViewsWithIds.put(R.id.target_bg_fl, 14);
        sViewsWithIds.put(R.id.waveview, 15);
        sViewsWithIds.put(R.id.editer_iv, 16);
        sViewsWithIds.put(R.id.day_tips_tv, 17);
        sViewsWithIds.put(R.id.target_value_tv, 18);
        sViewsWithIds.put(R.id.ti_change_unit_tv, 19);
        sViewsWithIds.put(R.id.atrget_bouttom_view, 20);
        sViewsWithIds.put(R.id.sure_save_tv, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityWaterTargetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the twenty-one ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityWaterTargetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical argument order, so they run out of sequence
        // (20, 9, 10, 17 and so on). A cast type that does not match the view in its slot fails
        // with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (com.solbevio.code.view.MTextView) bindings[10]
            , (com.solbevio.code.view.MTextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (com.solbevio.code.view.MTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (com.solbevio.code.view.MTextView) bindings[3]
            , (android.view.View) bindings[6]
            , (com.solbevio.code.view.MTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solbevio.code.view.MTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[14]
            , (com.solbevio.code.view.MTextView) bindings[18]
            , (com.solbevio.code.view.MTextView) bindings[19]
            , (com.solbevio.code.view.MTextView) bindings[1]
            , (com.solbevio.waterdrink.view.WaveView) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (com.solbevio.code.view.MTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (com.solbevio.code.view.MTextView) bindings[8]
            );
        // The root ScrollView in slot 0 is kept only here, since the parent has no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag after mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings; hasPendingBindings reads true until
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit in use.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is pending, whether all ones or 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, keeps nothing, and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
