/*
 * Binds the views of the activity_capture_identify layout to typed final fields, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the inflate methods, which pass the new root to bind, or passes an already inflated root
 * straight to bind. bind looks up twenty-nine child views by resource id and stops at the first
 * one it cannot find, throwing an exception that names it. Otherwise it builds the binding through
 * the private constructor, and getRoot hands back the outer LinearLayout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.GradientTextView;
import com.solbevio.code.view.MTextView;

/**
 * Implements ViewBinding, whose only requirement is getRoot. Every field is final and set once, so
 * a binding always refers to the one view tree it was built from and must be built again if that
 * layout is inflated again.
 */
public final class ActivityCaptureIdentifyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view object that was passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public fields are named after their layout ids in camelCase, so action_bar becomes
     * actionBar, while ids already in camelCase, such as backImg and previewView, keep their
     * names.
     */
    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final RelativeLayout backButton;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final LinearLayout barcodeLl;

    @NonNull
    public final MTextView barcodeTab;

    @NonNull
    public final ImageView captureBt;

    @NonNull
    public final MTextView exampleDescTv;

    @NonNull
    public final ImageView exampleIv;

    @NonNull
    public final LinearLayout exampleLl;

    @NonNull
    public final MTextView exampleOkTv;

    @NonNull
    public final LinearLayout foodLl;

    @NonNull
    public final MTextView foodTab;

    @NonNull
    public final MTextView foodTipsTv;

    @NonNull
    public final LinearLayout imgCapedView;

    @NonNull
    public final RelativeLayout imgContainerRl;

    @NonNull
    public final ImageView imgGot;

    @NonNull
    public final ImageView leftBt;

    @NonNull
    public final LinearLayout loadingLl;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final MTextView loadingTv;

    @NonNull
    public final LinearLayout operateBtnLl;

    @NonNull
    public final ImageView previewRectImg;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final FrameLayout scanFl;

    @NonNull
    public final ImageView scanLineImg;

    @NonNull
    public final ImageView scanLineImg2;

    @NonNull
    public final MTextView tagTab;

    @NonNull
    public final ImageView tipsBt;

    @NonNull
    public final GradientTextView typeValueTv;

    /**
     * Private, so instances come only from bind, which has already found every argument in the
     * view tree and rejected nulls; the constructor just stores references and does no checks of
     * its own.
     */
    private ActivityCaptureIdentifyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBar,
            @NonNull RelativeLayout backButton, @NonNull ImageView backImg, @NonNull LinearLayout barcodeLl,
            @NonNull MTextView barcodeTab, @NonNull ImageView captureBt, @NonNull MTextView exampleDescTv,
            @NonNull ImageView exampleIv, @NonNull LinearLayout exampleLl, @NonNull MTextView exampleOkTv,
            @NonNull LinearLayout foodLl, @NonNull MTextView foodTab, @NonNull MTextView foodTipsTv,
            @NonNull LinearLayout imgCapedView, @NonNull RelativeLayout imgContainerRl, @NonNull ImageView imgGot,
            @NonNull ImageView leftBt, @NonNull LinearLayout loadingLl, @NonNull ProgressBar loadingProgress,
            @NonNull MTextView loadingTv, @NonNull LinearLayout operateBtnLl, @NonNull ImageView previewRectImg,
            @NonNull PreviewView previewView, @NonNull FrameLayout scanFl, @NonNull ImageView scanLineImg,
            @NonNull ImageView scanLineImg2, @NonNull MTextView tagTab, @NonNull ImageView tipsBt,
            @NonNull GradientTextView typeValueTv) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.backImg = backImg;
        this.barcodeLl = barcodeLl;
        this.barcodeTab = barcodeTab;
        this.captureBt = captureBt;
        this.exampleDescTv = exampleDescTv;
        this.exampleIv = exampleIv;
        this.exampleLl = exampleLl;
        this.exampleOkTv = exampleOkTv;
        this.foodLl = foodLl;
        this.foodTab = foodTab;
        this.foodTipsTv = foodTipsTv;
        this.imgCapedView = imgCapedView;
        this.imgContainerRl = imgContainerRl;
        this.imgGot = imgGot;
        this.leftBt = leftBt;
        this.loadingLl = loadingLl;
        this.loadingProgress = loadingProgress;
        this.loadingTv = loadingTv;
        this.operateBtnLl = operateBtnLl;
        this.previewRectImg = previewRectImg;
        this.previewView = previewView;
        this.scanFl = scanFl;
        this.scanLineImg = scanLineImg;
        this.scanLineImg2 = scanLineImg2;
        this.tagTab = tagTab;
        this.tipsBt = tipsBt;
        this.typeValueTv = typeValueTv;
    }

    /**
     * Returns the stored root without any lookup, so repeated calls yield the same instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For callers with no parent: the layout is inflated detached and gets no parent LayoutParams,
     * so the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityCaptureIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with a null parent and attachToParent
     * true, the addView call below throws a NullPointerException.
     */
    @NonNull
    public static ActivityCaptureIdentifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the inflater returns the layout's own root
        // rather than the parent. Passing parent still lets the inflater generate LayoutParams
        // that suit it.
        View root = inflater.inflate(R.layout.activity_capture_identify, parent, false);
        // Attaching by hand afterwards keeps the root, not the parent, as the view that bind
        // receives and searches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, whether it came from inflate or was inflated
     * elsewhere. The root itself must be a LinearLayout, or the cast at the end throws.
     */
    @NonNull
    public static ActivityCaptureIdentifyBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // last lookup, which is the view found missing.
        int id;
        // A break out of this block skips the constructor call. For example, if back_button is
        // absent, the search stops there, id stays at R.id.back_button, and no later view is
        // looked up.
        missingId: {
            id = R.id.action_bar;
            // findChildViewById searches beneath rootView, and its result type is inferred from
            // the variable it is assigned to, so a view of the wrong class under this id fails
            // here with a ClassCastException instead of returning null.
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.backImg;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.barcode_ll;
            LinearLayout barcodeLl = ViewBindings.findChildViewById(rootView, id);
            if (barcodeLl == null) {
                break missingId;
            }

            id = R.id.barcode_tab;
            MTextView barcodeTab = ViewBindings.findChildViewById(rootView, id);
            if (barcodeTab == null) {
                break missingId;
            }

            id = R.id.capture_bt;
            ImageView captureBt = ViewBindings.findChildViewById(rootView, id);
            if (captureBt == null) {
                break missingId;
            }

            id = R.id.example_desc_tv;
            MTextView exampleDescTv = ViewBindings.findChildViewById(rootView, id);
            if (exampleDescTv == null) {
                break missingId;
            }

            id = R.id.example_iv;
            ImageView exampleIv = ViewBindings.findChildViewById(rootView, id);
            if (exampleIv == null) {
                break missingId;
            }

            id = R.id.example_ll;
            LinearLayout exampleLl = ViewBindings.findChildViewById(rootView, id);
            if (exampleLl == null) {
                break missingId;
            }

            id = R.id.example_ok_tv;
            MTextView exampleOkTv = ViewBindings.findChildViewById(rootView, id);
            if (exampleOkTv == null) {
                break missingId;
            }

            id = R.id.food_ll;
            LinearLayout foodLl = ViewBindings.findChildViewById(rootView, id);
            if (foodLl == null) {
                break missingId;
            }

            id = R.id.food_tab;
            MTextView foodTab = ViewBindings.findChildViewById(rootView, id);
            if (foodTab == null) {
                break missingId;
            }

            id = R.id.food_tips_tv;
            MTextView foodTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (foodTipsTv == null) {
                break missingId;
            }

            id = R.id.img_caped_view;
            LinearLayout imgCapedView = ViewBindings.findChildViewById(rootView, id);
            if (imgCapedView == null) {
                break missingId;
            }

            id = R.id.img_container_rl;
            RelativeLayout imgContainerRl = ViewBindings.findChildViewById(rootView, id);
            if (imgContainerRl == null) {
                break missingId;
            }

            id = R.id.img_got;
            ImageView imgGot = ViewBindings.findChildViewById(rootView, id);
            if (imgGot == null) {
                break missingId;
            }

            id = R.id.left_bt;
            ImageView leftBt = ViewBindings.findChildViewById(rootView, id);
            if (leftBt == null) {
                break missingId;
            }

            id = R.id.loading_ll;
            LinearLayout loadingLl = ViewBindings.findChildViewById(rootView, id);
            if (loadingLl == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_tv;
            MTextView loadingTv = ViewBindings.findChildViewById(rootView, id);
            if (loadingTv == null) {
                break missingId;
            }

            id = R.id.operate_btn_ll;
            LinearLayout operateBtnLl = ViewBindings.findChildViewById(rootView, id);
            if (operateBtnLl == null) {
                break missingId;
            }

            id = R.id.preview_rect_img;
            ImageView previewRectImg = ViewBindings.findChildViewById(rootView, id);
            if (previewRectImg == null) {
                break missingId;
            }

            // The lookups follow the field order, so when several views are missing, only the
            // first in this order is reported.
            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
             if (previewView == null) {
                break missingId;
            }

            id = R.id.scan_fl;
            FrameLayout scanFl = ViewBindings.findChildViewById(rootView, id);
             if (scanFl == null) {
                break missingId;
            }

            id = R.id.scan_line_img;
            ImageView scanLineImg = ViewBindings.findChildViewById(rootView, id);
             if (scanLineImg == null) {
                break missingId;
            }

            id = R.id.scan_line_img2;
            ImageView scanLineImg2 = ViewBindings.findChildViewById(rootView, id);
             if (scanLineImg2 == null) {
                break missingId;
            }

            id = R.id.tag_tab;
            MTextView tagTab = ViewBindings.findChildViewById(rootView, id);
             if (tagTab == null) {
                break missingId;
            }

            id = R.id.tips_bt;
            ImageView tipsBt = ViewBindings.findChildViewById(rootView, id);
             if (tipsBt == null) {
                break missingId;
            }

            id = R.id.type_value_tv;
            GradientTextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
             if (typeValueTv == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups found a view, so none of the fields passed
            // here is null.
            return new ActivityCaptureIdentifyBinding((LinearLayout) rootView, actionBar, backButton, backImg,
                    barcodeLl, barcodeTab, captureBt, exampleDescTv, exampleIv, exampleLl, exampleOkTv, foodLl,
                    foodTab, foodTipsTv, imgCapedView, imgContainerRl, imgGot, leftBt, loadingLl, loadingProgress,
                    loadingTv, operateBtnLl, previewRectImg, previewView, scanFl, scanLineImg, scanLineImg2, tagTab,
                    tipsBt, typeValueTv);
        }
        // Turns the numeric id into its full resource name, so the message names the view rather
        // than a number. The local name missingId does not clash with the label, because Java
        // keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is thrown rather than returned as a partial binding, so no caller ever holds a
        // binding with a null field; the exception also propagates out of both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
