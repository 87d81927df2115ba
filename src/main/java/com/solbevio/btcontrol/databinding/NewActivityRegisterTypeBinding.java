/*
 * Typed base for the register-type screen. It holds a title bar (back image, subtitle text, top
 * view and frame), four option rows each made of a LinearLayout and an ImageView, and a next
 * button. The inflate overloads load new_activity_register_type into a given parent or detached,
 * and the bind overloads wrap a view already inflated from it. Overloads that take no component
 * pass DataBindingUtil's default one. Subclasses map each view from the layout and hand it over in
 * constructor-parameter order.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class NewActivityRegisterTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backUpIv;
    @NonNull
    public final MTextView baseTopsFuTitle2Tv;
    /**
     * Typed as plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View skinTopView;
    @NonNull
    public final FrameLayout titleFl;
    @NonNull
    public final ImageView type1Iv;
    /**
     * Each numbered pair is a row container plus its icon. The four rows are separate fields with
     * no shared array, so another option needs a new field pair, constructor parameters and slots.
     */
    @NonNull
    public final LinearLayout type1Ll;
    @NonNull
    public final ImageView type2Iv;
    @NonNull
    public final LinearLayout type2Ll;
    @NonNull
    public final ImageView type3Iv;
    @NonNull
    public final LinearLayout type3Ll;
    @NonNull
    public final ImageView type4Iv;
    @NonNull
    public final LinearLayout type4Ll;
    @NonNull
    public final MTextView userInfoNextTv;
    /**
     * Parameters come in alphabetical field order rather than layout order, so the subclass must
     * place each slot at the matching position. All thirteen are stored unchanged.
     */
    protected NewActivityRegisterTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backUpIv,
                                             MTextView baseTopsFuTitle2Tv, View skinTopView, FrameLayout titleFl, ImageView type1Iv,
                                             LinearLayout type1Ll, ImageView type2Iv, LinearLayout type2Ll, ImageView type3Iv,
                                             LinearLayout type3Ll, ImageView type4Iv, LinearLayout type4Ll, MTextView userInfoNextTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backUpIv = backUpIv;
        this.baseTopsFuTitle2Tv = baseTopsFuTitle2Tv;
        this.skinTopView = skinTopView;
        this.titleFl = titleFl;
        this.type1Iv = type1Iv;
        this.type1Ll = type1Ll;
        this.type2Iv = type2Iv;
        this.type2Ll = type2Ll;
        this.type3Iv = type3Iv;
        this.type3Ll = type3Ll;
        this.type4Iv = type4Iv;
        this.type4Ll = type4Ll;
        this.userInfoNextTv = userInfoNextTv;
    }
    @NonNull
    public static NewActivityRegisterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityRegisterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated tree. The binding is returned either way.
        return ViewDataBinding.<NewActivityRegisterTypeBinding>inflateInternal(inflater, R.layout.new_activity_register_type, root, attachToRoot, component);
    }
    @NonNull
    public static NewActivityRegisterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewActivityRegisterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the tree detached, for the caller to
        // attach.
        return ViewDataBinding.<NewActivityRegisterTypeBinding>inflateInternal(inflater, R.layout.new_activity_register_type, null, false, component);
    }
    public static NewActivityRegisterTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewActivityRegisterTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's tree was inflated from new_activity_register_type.
        return (NewActivityRegisterTypeBinding)bind(component, view, R.layout.new_activity_register_type);
    }
}
