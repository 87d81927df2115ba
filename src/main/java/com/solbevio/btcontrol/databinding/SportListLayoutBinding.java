/*
 * Wraps the sport_list_layout view tree, rooted in a FrameLayout, and exposes both plain views and
 * nested bindings for its sub-layouts: three SportListTabItemBinding tabs, two AllSportListBinding
 * lists and one MySportListBinding list. The inflate overloads build the tree and defer to bind.
 * bind walks the ids in a fixed order and builds each nested binding as soon as its view is found.
 * It returns a complete instance or throws naming the first absent id, and every field is final
 * and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

public final class SportListLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * allSportList and historySportList share the AllSportListBinding type but are separate
     * instances, each built from its own view under a different id.
     */
    @NonNull
    public final AllSportListBinding allSportList;

    /**
     * The all, history and my tabs are three separate SportListTabItemBinding instances, one per
     * tab id.
     */
    @NonNull
    public final SportListTabItemBinding allSportTab;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final LinearLayout frameBg;

    @NonNull
    public final AllSportListBinding historySportList;

    @NonNull
    public final SportListTabItemBinding historySportTab;

    @NonNull
    public final LinearLayout mainPagerView;

    @NonNull
    public final MySportListBinding mySportList;

    @NonNull
    public final SportListTabItemBinding mySportTab;

    /**
     * The field and its id keep the spelling sarchEdit and sarch_edit; the layout must use that id
     * for binding to succeed.
     */
    @NonNull
    public final MEditText sarchEdit;

    @NonNull
    public final ImageView searchEditClearBt;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final MTextView titleTv;

    @NonNull
    public final FrameLayout topLl;

    private SportListLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull AllSportListBinding allSportList, @NonNull SportListTabItemBinding allSportTab,
            @NonNull ImageView backImg, @NonNull LinearLayout frameBg,
            @NonNull AllSportListBinding historySportList,
            @NonNull SportListTabItemBinding historySportTab, @NonNull LinearLayout mainPagerView,
            @NonNull MySportListBinding mySportList, @NonNull SportListTabItemBinding mySportTab,
            @NonNull MEditText sarchEdit, @NonNull ImageView searchEditClearBt,
            @NonNull ImageView searchIcon, @NonNull MTextView titleTv,
            @NonNull FrameLayout topLl) {
        this.rootView = rootView;
        this.allSportList = allSportList;
        this.allSportTab = allSportTab;
        this.backImg = backImg;
        this.frameBg = frameBg;
        this.historySportList = historySportList;
        this.historySportTab = historySportTab;
        this.mainPagerView = mainPagerView;
        this.mySportList = mySportList;
        this.mySportTab = mySportTab;
        this.sarchEdit = sarchEdit;
        this.searchEditClearBt = searchEditClearBt;
        this.searchIcon = searchIcon;
        this.titleTv = titleTv;
        this.topLl = topLl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives this layout's FrameLayout and not the
        // parent. A non-null parent supplies layout parameters, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.sport_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportListLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to the error below.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absent id. If backImg were missing,
            // the all_sport_list and all_sport_tab lookups and their nested binds would already
            // have run, and the error would name backImg.
            id = R.id.all_sport_list;
            View allSportList = ViewBindings.findChildViewById(rootView, id);
            if (allSportList == null) {
                break missingId;
            }
            // Each nested bind runs right after its view is found and before later ids are
            // searched. Nothing here catches its failures, so they leave this method instead of
            // producing the missing-id message.
            AllSportListBinding binding_allSportList = AllSportListBinding.bind(allSportList);

            id = R.id.all_sport_tab;
            View allSportTab = ViewBindings.findChildViewById(rootView, id);
            if (allSportTab == null) {
                break missingId;
            }
            SportListTabItemBinding binding_allSportTab = SportListTabItemBinding.bind(allSportTab);

            id = R.id.backImg;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.frame_bg;
            LinearLayout frameBg = ViewBindings.findChildViewById(rootView, id);
            if (frameBg == null) {
                break missingId;
            }

            id = R.id.history_sport_list;
            View historySportList = ViewBindings.findChildViewById(rootView, id);
            if (historySportList == null) {
                break missingId;
            }
            // Receives the history_sport_list view, not the root, so this second
            // AllSportListBinding is built on that view rather than on the first list's.
            AllSportListBinding binding_historySportList = AllSportListBinding.bind(historySportList);

            id = R.id.history_sport_tab;
            View historySportTab = ViewBindings.findChildViewById(rootView, id);
            if (historySportTab == null) {
                break missingId;
            }
            SportListTabItemBinding binding_historySportTab = SportListTabItemBinding.bind(historySportTab);

            id = R.id.main_pager_view;
            LinearLayout mainPagerView = ViewBindings.findChildViewById(rootView, id);
            if (mainPagerView == null) {
                break missingId;
            }

            id = R.id.my_sport_list;
            View mySportList = ViewBindings.findChildViewById(rootView, id);
            if (mySportList == null) {
                break missingId;
            }
            MySportListBinding binding_mySportList = MySportListBinding.bind(mySportList);

            id = R.id.my_sport_tab;
            View mySportTab = ViewBindings.findChildViewById(rootView, id);
            if (mySportTab == null) {
                break missingId;
            }
            SportListTabItemBinding binding_mySportTab = SportListTabItemBinding.bind(mySportTab);

            id = R.id.sarch_edit;
            MEditText sarchEdit = ViewBindings.findChildViewById(rootView, id);
            if (sarchEdit == null) {
                break missingId;
            }

            id = R.id.search_edit_clear_bt;
            ImageView searchEditClearBt = ViewBindings.findChildViewById(rootView, id);
            if (searchEditClearBt == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.title_tv;
            MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.top_ll;
            // top_ll is found beneath the root, so topLl is a FrameLayout distinct from the root
            // FrameLayout even though both share a class.
            FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
            if (topLl == null) {
                break missingId;
            }

            // The root cast happens only after all fourteen lookups and six nested binds succeed;
            // a non-FrameLayout root throws ClassCastException.
            return new SportListLayoutBinding((FrameLayout) rootView, binding_allSportList,
                    binding_allSportTab, backImg, frameBg, binding_historySportList,
                    binding_historySportTab, mainPagerView, binding_mySportList, binding_mySportTab,
                    sarchEdit, searchEditClearBt, searchIcon, titleTv, topLl);
        }
        // id is left at the failing lookup, for example search_icon, and getResourceName expands
        // it to the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
