/*
 * Exposes a family-member list item as eight final views: a CircleImageView, six MTextViews and a
 * LinearLayout root named rootViewLl. Static inflate methods build the binding from
 * R.layout.new_family_member_item, and bind wraps a view that already holds that layout. Overloads
 * without a component argument supply DataBindingUtil's default and forward to the deprecated
 * ones, which call ViewDataBinding.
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

public abstract class NewFamilyMemberItemBinding extends ViewDataBinding {
    @NonNull
    public final com.solbevio.code.view.MTextView ageTv;
    /**
     * Circular image view, typed as the project's CircleImageView rather than a plain ImageView.
     */
    @NonNull
    public final com.solbevio.code.view.CircleImageView civUserLogo;
    @NonNull
    public final com.solbevio.code.view.MTextView editeTv;
    @NonNull
    public final com.solbevio.code.view.MTextView heightTv;
    @NonNull
    public final com.solbevio.code.view.MTextView heightUnitTv;
    @NonNull
    public final com.solbevio.code.view.MTextView nameTv;
    @NonNull
    public final com.solbevio.code.view.MTextView recodeTv;
    /**
     * The item's root, exposed so callers can reach the whole row.
     */
    @NonNull
    public final android.widget.LinearLayout rootViewLl;
    /**
     * Parameters run in field-name order, ageTv first and rootViewLl last. Subclasses must pass
     * views in exactly this order.
     */
    protected NewFamilyMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbevio.code.view.MTextView ageTv, com.solbevio.code.view.CircleImageView civUserLogo, com.solbevio.code.view.MTextView editeTv, com.solbevio.code.view.MTextView heightTv, com.solbevio.code.view.MTextView heightUnitTv, com.solbevio.code.view.MTextView nameTv, com.solbevio.code.view.MTextView recodeTv, android.widget.LinearLayout rootViewLl) {
        // Fields are assigned after the base constructor has stored the root and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageTv = ageTv;
        this.civUserLogo = civUserLogo;
        this.editeTv = editeTv;
        this.heightTv = heightTv;
        this.heightUnitTv = heightUnitTv;
        this.nameTv = nameTv;
        this.recodeTv = recodeTv;
        this.rootViewLl = rootViewLl;
    }
    @NonNull
    public static NewFamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form for adapters that inflate into a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewFamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end in inflateInternal with this layout id and differ only in parent
        // and attach handling.
        return ViewDataBinding.<NewFamilyMemberItemBinding>inflateInternal(inflater, R.layout.new_family_member_item, root, attachToRoot, component);
    }
    @NonNull
    public static NewFamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewFamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates a detached view: no parent is given and attachToRoot is fixed to false.
        return ViewDataBinding.<NewFamilyMemberItemBinding>inflateInternal(inflater, R.layout.new_family_member_item, null, false, component);
    }
    public static NewFamilyMemberItemBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewFamilyMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from new_family_member_item.
        return (NewFamilyMemberItemBinding)bind(component, view, R.layout.new_family_member_item);
    }
}
