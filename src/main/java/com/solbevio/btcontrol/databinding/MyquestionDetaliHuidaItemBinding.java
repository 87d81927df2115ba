/*
 * Declares the data-binding type for the myquestion_detali_huida_item layout. It exposes eight
 * view fields and static factories that inflate that layout or bind an existing view. The
 * protected constructor fills the fields from views that a subclass has already resolved, and is
 * the only place they are set. The factories delegate to ViewDataBinding using
 * R.layout.myquestion_detali_huida_item. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads take the component
 * explicitly.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class MyquestionDetaliHuidaItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adminLl;
    @NonNull
    public final LinearLayout clientLl;
    @NonNull
    public final MTextView contentTv;
    @NonNull
    public final MTextView huifuContentTv;
    @NonNull
    public final MTextView huifuTimeTv;
    @NonNull
    public final RecyclerView itemThreeImageRecyclerView;
    @NonNull
    public final RecyclerView threeImageRecyclerView;
    @NonNull
    public final MTextView timeTv;

    /**
     * _localFieldCount is handed to ViewDataBinding together with the binding component and root;
     * the shown subclass passes 0, and the view arguments must already be non-null.
     */
    protected MyquestionDetaliHuidaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adminLl,
                                               LinearLayout clientLl, MTextView contentTv, MTextView huifuContentTv,
                                               MTextView huifuTimeTv, RecyclerView itemThreeImageRecyclerView,
                                               RecyclerView threeImageRecyclerView, MTextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adminLl = adminLl;
        this.clientLl = clientLl;
        this.contentTv = contentTv;
        this.huifuContentTv = huifuContentTv;
        this.huifuTimeTv = huifuTimeTv;
        this.itemThreeImageRecyclerView = itemThreeImageRecyclerView;
        this.threeImageRecyclerView = threeImageRecyclerView;
        this.timeTv = timeTv;
    }

    @NonNull
    public static MyquestionDetaliHuidaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Follows LayoutInflater semantics: a non-null root supplies layout params even when
        // attachToRoot is false, and attachToRoot true adds the new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyquestionDetaliHuidaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type, so callers get this class without
        // casting.
        return ViewDataBinding.<MyquestionDetaliHuidaItemBinding>inflateInternal(inflater, R.layout.myquestion_detali_huida_item, root, attachToRoot, component);
    }

    @NonNull
    public static MyquestionDetaliHuidaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new view has no parent layout params until the caller
        // adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyquestionDetaliHuidaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the inflated root is detached and is returned as the
        // binding's root as is.
        return ViewDataBinding.<MyquestionDetaliHuidaItemBinding>inflateInternal(inflater, R.layout.myquestion_detali_huida_item, null, false, component);
    }

    /**
     * For a view already inflated from this layout; it resolves the binding with the default
     * component.
     */
    public static MyquestionDetaliHuidaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyquestionDetaliHuidaItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind helper returns a general ViewDataBinding for the layout id; the cast
        // narrows it to this type.
        return (MyquestionDetaliHuidaItemBinding)bind(component, view, R.layout.myquestion_detali_huida_item);
    }
}
