/*
 * Declares typed fields for the seven views of new_activity_register_base (two ImageViews, three
 * TextViews, a LinearLayout and a FrameLayout) and the static ways to obtain them. Each inflate
 * overload reaches inflateInternal with that layout id and supplies DataBindingUtil's default
 * component when none is given. bind attaches to a view that is already inflated. The concrete
 * subclass resolves the views and passes them to the constructor in alphabetical field order, and
 * the final fields keep those views for the binding's lifetime.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class NewActivityRegisterBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backUpIv;
    @NonNull
    public final android.widget.LinearLayout baseContentLl;
    @NonNull
    public final android.widget.ImageView baseTopIconIv;
    @NonNull
    public final android.widget.TextView baseTopTitleTv;
    @NonNull
    public final android.widget.TextView baseTopsFuTitle1Tv;
    @NonNull
    public final android.widget.TextView baseTopsFuTitle2Tv;
    @NonNull
    public final android.widget.FrameLayout titleFl;

    protected NewActivityRegisterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backUpIv
        , android.widget.LinearLayout baseContentLl
        , android.widget.ImageView baseTopIconIv
        , android.widget.TextView baseTopTitleTv
        , android.widget.TextView baseTopsFuTitle1Tv
        , android.widget.TextView baseTopsFuTitle2Tv
        , android.widget.FrameLayout titleFl
    ) {
        // The views are stored only after super returns, so the superclass constructor cannot read
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.backUpIv = backUpIv;
        this.baseContentLl = baseContentLl;
        this.baseTopIconIv = baseTopIconIv;
        this.baseTopTitleTv = baseTopTitleTv;
        this.baseTopsFuTitle1Tv = baseTopsFuTitle1Tv;
        this.baseTopsFuTitle2Tv = baseTopsFuTitle2Tv;
        this.titleFl = titleFl;
    }

    @NonNull
    public static NewActivityRegisterBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityRegisterBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root may still supply layout parameters for the new layout's
        // root view.
        return ViewDataBinding.<NewActivityRegisterBaseBinding>inflateInternal(inflater, R.layout.new_activity_register_base, root, attachToRoot, component);
    }
    @NonNull
    public static NewActivityRegisterBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityRegisterBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the layout parameters on the XML root are not applied.
        return ViewDataBinding.<NewActivityRegisterBaseBinding>inflateInternal(inflater, R.layout.new_activity_register_base, null, false, component);
    }
    /**
     * Uses DataBindingUtil's default component, as the non-deprecated inflate overloads do.
     */
    public static NewActivityRegisterBaseBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewActivityRegisterBaseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from new_activity_register_base.
        return (NewActivityRegisterBaseBinding)bind(component, view, R.layout.new_activity_register_base);
    }
}
