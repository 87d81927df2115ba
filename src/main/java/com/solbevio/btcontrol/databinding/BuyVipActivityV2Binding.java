/*
 * Gives typed access to the views of the buy_vip_activity_v2 layout. inflate creates the view tree
 * and delegates to bind. bind looks up twelve required children by id in a fixed order, and only
 * then casts the root to FrameLayout and calls the private constructor. Every field is final and
 * non-null once built, so callers can read them without checks. If any lookup returns null, the id
 * reached so far is converted to a resource name and thrown in a NullPointerException, and no
 * binding is returned.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.GradientTextView;
import com.solbevio.code.view.MTextView;

/**
 * A view binding class for the resource layout/buy_vip_activity_v2.xml.
 *
 * @see BuyVipActivityV2Binding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BuyVipActivityV2Binding#inflate(LayoutInflater)
 * @see BuyVipActivityV2Binding#bind(View)
 */
public final class BuyVipActivityV2Binding implements ViewBinding {
    /**
     * The root FrameLayout returned by getRoot; it is not looked up by id, only cast from the view
     * given to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final MTextView discountTipsTv;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final LinearLayout privacyTermsBt;

    @NonNull
    public final LinearLayout restoreBuyBt;

    @NonNull
    public final LinearLayout serviceProtocolBt;

    @NonNull
    public final MTextView startBuyBt;

    @NonNull
    public final MTextView tipsTv;

    @NonNull
    public final GradientTextView unlockVipTv;

    @NonNull
    public final LinearLayout vipBuyHisBt;

    @NonNull
    public final LinearLayout vipFeatureItems;

    @NonNull
    public final LinearLayout vipProductsList;

    private BuyVipActivityV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
            @NonNull MTextView discountTipsTv, @NonNull ProgressBar loadingProgressBar,
            @NonNull LinearLayout privacyTermsBt, @NonNull LinearLayout restoreBuyBt,
            @NonNull LinearLayout serviceProtocolBt, @NonNull MTextView startBuyBt,
            @NonNull MTextView tipsTv, @NonNull GradientTextView unlockVipTv,
            @NonNull LinearLayout vipBuyHisBt, @NonNull LinearLayout vipFeatureItems,
            @NonNull LinearLayout vipProductsList) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.discountTipsTv = discountTipsTv;
        this.loadingProgressBar = loadingProgressBar;
        this.privacyTermsBt = privacyTermsBt;
        this.restoreBuyBt = restoreBuyBt;
        this.serviceProtocolBt = serviceProtocolBt;
        this.startBuyBt = startBuyBt;
        this.tipsTv = tipsTv;
        this.unlockVipTv = unlockVipTv;
        this.vipBuyHisBt = vipBuyHisBt;
        this.vipFeatureItems = vipFeatureItems;
        this.vipProductsList = vipProductsList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that neither resolves layout parameters against a parent nor attaches the
     * result.
     */
    @NonNull
    public static BuyVipActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyVipActivityV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent, when given, is used only to
        // build layout parameters for the root.
        View root = inflater.inflate(R.layout.buy_vip_activity_v2, parent, false);
        // Attaching is done here instead, so parent must be non-null whenever attachToParent is
        // true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuyVipActivityV2Binding bind(@NonNull View rootView) {
        int id;
        // The block exits normally only by the return below. Each break leaves id set to the
        // lookup that failed, which the code after the block relies on.
        missingId: {
            // Lookups run in field order, so if several views are missing, the one checked
            // earliest is reported. For example, with both backImg and tips_tv absent, the message
            // names backImg.
            id = R.id.backImg;
            // The result is assigned to the declared type through a generic cast, so a view with
            // this id but another class raises ClassCastException rather than taking the
            // missing-view path.
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.discount_tips_tv;
            MTextView discountTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (discountTipsTv == null) {
                break missingId;
            }

            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.privacy_terms_bt;
            LinearLayout privacyTermsBt = ViewBindings.findChildViewById(rootView, id);
            if (privacyTermsBt == null) {
                break missingId;
            }

            id = R.id.restore_buy_bt;
            LinearLayout restoreBuyBt = ViewBindings.findChildViewById(rootView, id);
            if (restoreBuyBt == null) {
                break missingId;
            }

            id = R.id.service_protocol_bt;
            LinearLayout serviceProtocolBt = ViewBindings.findChildViewById(rootView, id);
            if (serviceProtocolBt == null) {
                break missingId;
            }

            id = R.id.start_buy_bt;
            MTextView startBuyBt = ViewBindings.findChildViewById(rootView, id);
            if (startBuyBt == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.unlock_vip_tv;
            GradientTextView unlockVipTv = ViewBindings.findChildViewById(rootView, id);
            if (unlockVipTv == null) {
                break missingId;
            }

            id = R.id.vip_buy_his_bt;
            LinearLayout vipBuyHisBt = ViewBindings.findChildViewById(rootView, id);
            if (vipBuyHisBt == null) {
                break missingId;
            }

            id = R.id.vip_feature_items;
            LinearLayout vipFeatureItems = ViewBindings.findChildViewById(rootView, id);
            if (vipFeatureItems == null) {
                break missingId;
            }

            id = R.id.vip_products_list;
            LinearLayout vipProductsList = ViewBindings.findChildViewById(rootView, id);
            if (vipProductsList == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all twelve views are found, so a missing
            // child is reported before a wrong root type.
            return new BuyVipActivityV2Binding((FrameLayout) rootView, backImg, discountTipsTv,
                    loadingProgressBar, privacyTermsBt, restoreBuyBt, serviceProtocolBt,
                    startBuyBt, tipsTv, unlockVipTv, vipBuyHisBt, vipFeatureItems, vipProductsList);
        }
        // getResourceName gives the package-qualified name of the id, which is joined to the fixed
        // prefix for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
