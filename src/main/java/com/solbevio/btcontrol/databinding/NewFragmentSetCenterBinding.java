/*
 * Gives typed access to the views of the new_fragment_set_center layout, among them a
 * RecyclerView, a DropZoomScrollView, a CircleImageView and several LinearLayouts, ImageViews and
 * MTextViews. NewFragmentSetCenterBindingImpl maps view ids to slots, casts those slots in the
 * order of this class's constructor parameters, and stores them through that constructor into
 * final fields. The static inflate and bind methods go through ViewDataBinding and
 * DataBindingUtil, with the ones lacking a component supplying the default component, and the
 * library returns the Impl built for this layout.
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
 * Exposes fourteen views of new_fragment_set_center. The root FrameLayout is not among them;
 * NewFragmentSetCenterBindingImpl keeps it privately. Each field is set once and is never null.
 */
public abstract class NewFragmentSetCenterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout accountHeaderView;
    /**
     * Filled from slot 8, civ_user_logo, the only CircleImageView among the fields.
     */
    @NonNull
    public final com.solbevio.code.view.CircleImageView civUserLogo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.solbevio.view.DropZoomScrollView rootNsv;
    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast. The Impl
     * fills it from slot 1, skin_top_view.
     */
    @NonNull
    public final android.view.View skinTopView;
    /**
     * Filled from slot 13, the theme_bt id, while vipHeadIcon of the same type comes from slot 6.
     * Swapping the two casts would still compile.
     */
    @NonNull
    public final android.widget.ImageView themeBt;
    @NonNull
    public final android.widget.RelativeLayout userIconContainer;
    @NonNull
    public final com.solbevio.code.view.MTextView userName;
    @NonNull
    public final com.solbevio.code.view.MTextView userUseDay;
    @NonNull
    public final android.widget.LinearLayout vipBuyEntry;
    @NonNull
    public final com.solbevio.code.view.MTextView vipExpiryTimeTv;
    @NonNull
    public final android.widget.ImageView vipHeadIcon;
    @NonNull
    public final android.widget.LinearLayout vipInfo;
    @NonNull
    public final android.widget.LinearLayout vipInfoView;
    /**
     * These eight fields, from entry1Btn through vipEntry2Ll, are filled from slots 15 to 22 in
     * the same order they are declared.
     */
    @NonNull
    public final com.solbevio.code.view.MTextView entry1Btn;
    @NonNull
    public final com.solbevio.code.view.MTextView entry1DescTv;
    @NonNull
    public final com.solbevio.code.view.MTextView entry1TitleTv;
    @NonNull
    public final com.solbevio.code.view.MTextView entry2Btn;
    @NonNull
    public final com.solbevio.code.view.MTextView entry2DiscountTv;
    @NonNull
    public final com.solbevio.code.view.MTextView userId;
    @NonNull
    public final android.widget.LinearLayout vipEntry1Ll;
    @NonNull
    public final android.widget.LinearLayout vipEntry2Ll;
    /**
     * Parameters follow the alphabetical field order. Several share a type (LinearLayout,
     * MTextView, ImageView), so a swapped argument compiles and binds the wrong view.
     */
    protected NewFragmentSetCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout accountHeaderView, com.solbevio.code.view.CircleImageView civUserLogo, androidx.recyclerview.widget.RecyclerView list, com.solbevio.view.DropZoomScrollView rootNsv, android.view.View skinTopView, android.widget.ImageView themeBt, android.widget.RelativeLayout userIconContainer, com.solbevio.code.view.MTextView userName, com.solbevio.code.view.MTextView userUseDay, android.widget.LinearLayout vipBuyEntry, com.solbevio.code.view.MTextView vipExpiryTimeTv, android.widget.ImageView vipHeadIcon, android.widget.LinearLayout vipInfo, android.widget.LinearLayout vipInfoView, com.solbevio.code.view.MTextView entry1Btn, com.solbevio.code.view.MTextView entry1DescTv, com.solbevio.code.view.MTextView entry1TitleTv, com.solbevio.code.view.MTextView entry2Btn, com.solbevio.code.view.MTextView entry2DiscountTv, com.solbevio.code.view.MTextView userId, android.widget.LinearLayout vipEntry1Ll, android.widget.LinearLayout vipEntry2Ll) {
        // The local field count goes straight to ViewDataBinding. The Impl passes 0, which means
        // no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment needs this. because every parameter has the same name as the field it
        // fills and would otherwise shadow it.
        this.accountHeaderView = accountHeaderView;
        this.civUserLogo = civUserLogo;
        this.list = list;
        this.rootNsv = rootNsv;
        this.skinTopView = skinTopView;
        this.themeBt = themeBt;
        this.userIconContainer = userIconContainer;
        this.userName = userName;
        this.userUseDay = userUseDay;
        this.vipBuyEntry = vipBuyEntry;
        this.vipExpiryTimeTv = vipExpiryTimeTv;
        this.vipHeadIcon = vipHeadIcon;
        this.vipInfo = vipInfo;
        this.vipInfoView = vipInfoView;
        this.entry1Btn = entry1Btn;
        this.entry1DescTv = entry1DescTv;
        this.entry1TitleTv = entry1TitleTv;
        this.entry2Btn = entry2Btn;
        this.entry2DiscountTv = entry2DiscountTv;
        this.userId = userId;
        this.vipEntry1Ll = vipEntry1Ll;
        this.vipEntry2Ll = vipEntry2Ll;
    }
    @NonNull
    public static NewFragmentSetCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root may be null, in which case attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewFragmentSetCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root and attaches it if attachToRoot is true. The library
        // returns the binding it created for the inflated root.
        return ViewDataBinding.<NewFragmentSetCenterBinding>inflateInternal(inflater, R.layout.new_fragment_set_center, root, attachToRoot, component);
    }
    @NonNull
    public static NewFragmentSetCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, via the deprecated overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewFragmentSetCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so no parent layout params are applied to the root
        // FrameLayout.
        return ViewDataBinding.<NewFragmentSetCenterBinding>inflateInternal(inflater, R.layout.new_fragment_set_center, null, false, component);
    }
    public static NewFragmentSetCenterBinding bind(@NonNull View view) {
        // Binds a view that was inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the library which binding class to build for the view.
     */
    @Deprecated
    public static NewFragmentSetCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of new_fragment_set_center.
        return (NewFragmentSetCenterBinding)bind(component, view, R.layout.new_fragment_set_center);
    }
}
