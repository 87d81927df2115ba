/*
 * Binds the views of the widget_style_picker_item_layout layout: inflate inflates it and calls
 * bind, which finds three child ImageViews by id and hands them, with the RelativeLayout root, to
 * the private constructor. A null lookup makes bind throw a NullPointerException naming the first
 * absent id, so a returned binding never holds a null field.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * View Binding类，用于widget_style_picker_item_layout.xml布局文件
 * 对应的布局文件：R.layout.widget_style_picker_item_layout
 */
public final class WidgetStylePickerItemLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView selTag;

    @NonNull
    public final ImageView styleImg;

    @NonNull
    public final ImageView vipTag;

    /**
     * Private, so instances come only from bind after all three lookups succeed.
     */
    private WidgetStylePickerItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView selTag, @NonNull ImageView styleImg, @NonNull ImageView vipTag) {
        this.rootView = rootView;
        this.selTag = selTag;
        this.styleImg = styleImg;
        this.vipTag = vipTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetStylePickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent afterwards only when attachToParent is true,
     * so parent must be non-null in that case; the binding is built from the layout's own root
     * either way.
     */
    @NonNull
    public static WidgetStylePickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_style_picker_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetStylePickerItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run sel_tag, style_img, vip_tag in that order. If sel_tag is found but style_img
        // is not, id still holds R.id.style_img when the block is left, vip_tag is never searched,
        // and the message names style_img.
        missingId: {
            id = R.id.sel_tag;
            ImageView selTag = ViewBindings.findChildViewById(rootView, id);
            if (selTag == null) {
                break missingId;
            }

            id = R.id.style_img;
            ImageView styleImg = ViewBindings.findChildViewById(rootView, id);
            if (styleImg == null) {
                break missingId;
            }

            id = R.id.vip_tag;
            ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
            if (vipTag == null) {
                break missingId;
            }

            return new WidgetStylePickerItemLayoutBinding((RelativeLayout) rootView, selTag, styleImg,
                    vipTag);
        }
        // The resource name of whatever id was last assigned becomes part of the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
