/*
 * Binds R.layout.qrcode_scan_activity, whose FrameLayout root holds a LinearLayout with an
 * MTextView, a RelativeLayout, two ImageViews, a CameraX PreviewView and a ViewfinderView. The
 * inflate overloads build the tree and pass it to bind. bind checks all seven children in
 * declaration order and throws a NullPointerException naming the first ID it cannot find. Once
 * built, the binding's fields are final and non-null, and getRoot returns the FrameLayout without
 * a cast.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.king.zxing.ViewfinderView;

public final class QrcodeScanActivityBinding implements ViewBinding {

    /**
     * FrameLayout root, unlike most bindings in this package, so anything that treats it as a
     * LinearLayout would fail.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final MTextView actionBarTitleTv;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final RelativeLayout backButton;

    @NonNull
    public final ImageView ivFlashlight;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ViewfinderView viewfinderView;

    private QrcodeScanActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actionBar,
                                      @NonNull MTextView actionBarTitleTv, @NonNull ImageView backArrow,
                                      @NonNull RelativeLayout backButton, @NonNull ImageView ivFlashlight,
                                      @NonNull PreviewView previewView, @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.actionBarTitleTv = actionBarTitleTv;
        this.backArrow = backArrow;
        this.backButton = backButton;
        this.ivFlashlight = ivFlashlight;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the only attach is the explicit addView below;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.qrcode_scan_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrcodeScanActivityBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in the order action_bar, action_bar_title_tv, back_arrow, back_button,
        // ivFlashlight, previewView, viewfinderView. A null at any step breaks out with id set to
        // that step's ID. For example, a layout without ivFlashlight is reported as missing
        // ivFlashlight, and the two later views are not searched.
        missingId:
        {
            id = R.id.action_bar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.action_bar_title_tv;
            MTextView actionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (actionBarTitleTv == null) {
                break missingId;
            }

            id = R.id.back_arrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.back_button;
            RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ivFlashlight;
            ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
            if (ivFlashlight == null) {
                break missingId;
            }

            id = R.id.previewView;
            // Must be a CameraX PreviewView (or subclass) in the layout; the lookup returns it
            // typed as PreviewView through the generic findChildViewById.
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.viewfinderView;
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // Reached only when all seven children are present. The root must be a FrameLayout for
            // the cast to succeed.
            return new QrcodeScanActivityBinding((FrameLayout) rootView, actionBar, actionBarTitleTv,
                    backArrow, backButton, ivFlashlight, previewView, viewfinderView);
        }
        // Reached only by a break; the resource name of the ID left in id becomes part of the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
