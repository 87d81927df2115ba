/*
 * Declares the data-binding type for the myquestion_detali_layout layout. It exposes a
 * RecyclerView and an MTextView as fields, set only through the protected constructor. The static
 * factories either inflate R.layout.myquestion_detali_layout or bind an existing view, all through
 * ViewDataBinding helpers. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones pass the component through
 * unchanged.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class MyquestionDetaliLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final MTextView copyThatTipsTv;

    /**
     * Subclasses pass views already resolved from the layout; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected MyquestionDetaliLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RecyclerView contentList, MTextView copyThatTipsTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.copyThatTipsTv = copyThatTipsTv;
    }

    @NonNull
    public static MyquestionDetaliLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // A non-null root gives the inflated view its layout params; attachToRoot decides whether
        // the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyquestionDetaliLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type as this class, so callers need no cast.
        return ViewDataBinding.<MyquestionDetaliLayoutBinding>inflateInternal(inflater, R.layout.myquestion_detali_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MyquestionDetaliLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyquestionDetaliLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attach leave the returned root view detached.
        return ViewDataBinding.<MyquestionDetaliLayoutBinding>inflateInternal(inflater, R.layout.myquestion_detali_layout, null, false, component);
    }

    public static MyquestionDetaliLayoutBinding bind(@NonNull View view) {
        // Expects a view inflated from myquestion_detali_layout; the default component is filled
        // in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyquestionDetaliLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind helper returns a general ViewDataBinding for this layout id, and the
        // cast narrows it.
        return (MyquestionDetaliLayoutBinding)bind(component, view, R.layout.myquestion_detali_layout);
    }
}
