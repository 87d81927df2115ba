/*
 * Holds the four views of the activity_water_set_item layout (an ImageView, a Switch and two
 * MTextView) and offers the inflate and bind factories that create it. Each factory routes to the
 * androidx ViewDataBinding helpers, which build the concrete subclass for that layout id and pass
 * the located views to the protected constructor. Callers then use the fields directly instead of
 * looking views up by id.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public abstract class ActivityWaterSetItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Switch indexSwitch;
    @NonNull
    public final MTextView itemName;
    @NonNull
    public final MTextView valueTv;

    /**
     * Arguments come in alphabetical order of field name; the subclass passes 0 for
     * _localFieldCount because nothing is observed.
     */
    protected ActivityWaterSetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, Switch indexSwitch, MTextView itemName, MTextView valueTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.indexSwitch = indexSwitch;
        this.itemName = itemName;
        this.valueTv = valueTv;
    }

    /**
     * Fills in DataBindingUtil's default component; attachToRoot true adds the new views to root,
     * and false uses root only for layout params.
     */
    @NonNull
    public static ActivityWaterSetItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWaterSetItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_water_set_item and returns the binding made for its root,
        // typed as this class.
        return ViewDataBinding.<ActivityWaterSetItemBinding>inflateInternal(inflater, R.layout.activity_water_set_item, root, attachToRoot, component);
    }

    /**
     * No parent, so the item root is returned unattached and without parent layout params.
     */
    @NonNull
    public static ActivityWaterSetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWaterSetItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityWaterSetItemBinding>inflateInternal(inflater, R.layout.activity_water_set_item, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_water_set_item layout.
     */
    public static ActivityWaterSetItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWaterSetItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast matches because the binding resolved for this layout id is built for it.
        return (ActivityWaterSetItemBinding)bind(component, view, R.layout.activity_water_set_item);
    }
}
