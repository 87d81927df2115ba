/*
 * Wraps the sport_edit_layout view tree, whose top element is a FrameLayout, and holds typed
 * references to seven views plus a nested binding for the virtual_num_keyboard subtree. The
 * inflate overloads build the tree and defer to bind. bind resolves each id in turn, builds the
 * nested binding from the keyboard view, and either returns a complete instance or throws naming
 * the first absent id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class SportEditLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MTextView caloryTv;

    @NonNull
    public final MTextView caloryUnitTv;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final MTextView nameTv;

    @NonNull
    public final MTextView quantityEt;

    @NonNull
    public final MTextView quantityLabel;

    @NonNull
    public final MTextView unitTv;

    /**
     * Holds a binding object, not a view: the keyboard's own children are reached through it, and
     * its root is the view found under virtual_num_keyboard.
     */
    @NonNull
    public final VirtualNumKeyboardLayoutBinding virtualNumKeyboard;

    private SportEditLayoutBinding(@NonNull FrameLayout rootView, @NonNull MTextView caloryTv,
            @NonNull MTextView caloryUnitTv, @NonNull ImageView closeIcon,
            @NonNull MTextView nameTv, @NonNull MTextView quantityEt,
            @NonNull MTextView quantityLabel, @NonNull MTextView unitTv,
            @NonNull VirtualNumKeyboardLayoutBinding virtualNumKeyboard) {
        this.rootView = rootView;
        this.caloryTv = caloryTv;
        this.caloryUnitTv = caloryUnitTv;
        this.closeIcon = closeIcon;
        this.nameTv = nameTv;
        this.quantityEt = quantityEt;
        this.quantityLabel = quantityLabel;
        this.unitTv = unitTv;
        this.virtualNumKeyboard = virtualNumKeyboard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's FrameLayout rather than
        // the parent; the parent, if any, only supplies layout parameters until the optional
        // addView below.
        View root = inflater.inflate(R.layout.sport_edit_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportEditLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.calory_tv;
            MTextView caloryTv = ViewBindings.findChildViewById(rootView, id);
            if (caloryTv == null) {
                break missingId;
            }

            id = R.id.calory_unit_tv;
            MTextView caloryUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (caloryUnitTv == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.name_tv;
            MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // quantity_et is bound as MTextView; a different view class under this id fails with
            // ClassCastException here rather than through the missing-id path.
            id = R.id.quantity_et;
            MTextView quantityEt = ViewBindings.findChildViewById(rootView, id);
            if (quantityEt == null) {
                break missingId;
            }

            id = R.id.quantity_label;
            MTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (quantityLabel == null) {
                break missingId;
            }

            id = R.id.unit_tv;
            MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            id = R.id.virtual_num_keyboard;
            // Kept as a plain View because only the nested binding built from it is stored, not
            // the view itself.
            View virtualNumKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (virtualNumKeyboard == null) {
                break missingId;
            }
            // Nothing in this block catches failures from VirtualNumKeyboardLayoutBinding.bind, so
            // any exception it raises leaves this method unchanged instead of producing the
            // missing-id message below.
            VirtualNumKeyboardLayoutBinding binding_virtualNumKeyboard = VirtualNumKeyboardLayoutBinding.bind(virtualNumKeyboard);

            // The root is cast to FrameLayout only after every lookup succeeded; any other root
            // class throws ClassCastException.
            return new SportEditLayoutBinding((FrameLayout) rootView, caloryTv, caloryUnitTv,
                    closeIcon, nameTv, quantityEt, quantityLabel, unitTv,
                    binding_virtualNumKeyboard);
        }
        // id still holds the id that failed, for example close_icon if that lookup returned null,
        // and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
