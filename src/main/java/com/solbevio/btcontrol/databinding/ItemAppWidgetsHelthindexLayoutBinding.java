/*
 * Holds typed references to the check and icon images, the name text and the LinearLayout root of
 * item_app_widgets_helthindex_layout. A subclass sets them once through the protected constructor.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. Where the caller passes no component, DataBindingUtil's default component is used,
 * and the library then creates the subclass that maps the views.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class ItemAppWidgetsHelthindexLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemCheck;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final MTextView itemName;

    @NonNull
    public final LinearLayout itemRootLl;

    protected ItemAppWidgetsHelthindexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemCheck
        , ImageView itemIcon
        , MTextView itemName
        , LinearLayout itemRootLl
    ) {
        // _localFieldCount sizes the base class's tracking of observable fields; the subclass
        // below passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCheck = itemCheck;
        this.itemIcon = itemIcon;
        this.itemName = itemName;
        this.itemRootLl = itemRootLl;
    }

    @NonNull
    public static ItemAppWidgetsHelthindexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAppWidgetsHelthindexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed through unchanged, so a null here reaches
        // inflateInternal as null rather than as the default component.
        return androidx.databinding.ViewDataBinding.<ItemAppWidgetsHelthindexLayoutBinding>inflateInternal(inflater, R.layout.item_app_widgets_helthindex_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAppWidgetsHelthindexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAppWidgetsHelthindexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is detached and gets no layout params
        // from any parent.
        return androidx.databinding.ViewDataBinding.<ItemAppWidgetsHelthindexLayoutBinding>inflateInternal(inflater, R.layout.item_app_widgets_helthindex_layout, null, false, component);
    }
    public static ItemAppWidgetsHelthindexLayoutBinding bind(@NonNull View view) {
        // Fills in the default component so callers need not know about it; the view must be the
        // root of this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAppWidgetsHelthindexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout id and narrows the returned binding to this
        // type.
        return (ItemAppWidgetsHelthindexLayoutBinding)bind(component, view, R.layout.item_app_widgets_helthindex_layout);
    }
}
