/*
 * Gives typed access to three MTextViews of the help_item layout and offers static factories that
 * inflate the layout or bind an existing view from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding. The library then supplies the concrete subclass that locates the views and
 * passes them to the protected constructor.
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

/**
 * Exposes the views of one help_item row: title, content and the add-again button.
 */
public abstract class HelpItemBinding extends ViewDataBinding {
    @NonNull
    public final com.solbevio.code.view.MTextView itemContent;
    @NonNull
    public final com.solbevio.code.view.MTextView itemTitle;
    @NonNull
    public final com.solbevio.code.view.MTextView newBindTv;

    /**
     * All three parameters share the MTextView type, so a subclass that passes them in the wrong
     * order still compiles but exposes the wrong views.
     */
    protected HelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbevio.code.view.MTextView itemContent, com.solbevio.code.view.MTextView itemTitle, com.solbevio.code.view.MTextView newBindTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContent = itemContent;
        this.itemTitle = itemTitle;
        this.newBindTv = newBindTv;
    }
    @NonNull
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HelpItemBinding>inflateInternal(inflater, R.layout.help_item, root, attachToRoot, component);
    }
    @NonNull
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the returned root to a
        // container itself.
        return ViewDataBinding.<HelpItemBinding>inflateInternal(inflater, R.layout.help_item, null, false, component);
    }
    public static HelpItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HelpItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.help_item.
        return (HelpItemBinding)bind(component, view, R.layout.help_item);
    }
}
