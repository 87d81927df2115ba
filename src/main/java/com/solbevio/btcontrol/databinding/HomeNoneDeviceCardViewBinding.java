/*
 * Binds the home_none_device_card_view layout. Its LinearLayout root is exposed both through
 * getRoot and as deviceNoneCardView, and one MTextView child is found by ID. Inflation goes
 * through bind, which throws if that child is absent.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class HomeNoneDeviceCardViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout deviceNoneCardView;

    @NonNull
    public final MTextView toAddDeviceTv;

    private HomeNoneDeviceCardViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deviceNoneCardView,
            @NonNull MTextView toAddDeviceTv) {
        this.rootView = rootView;
        this.deviceNoneCardView = deviceNoneCardView;
        this.toAddDeviceTv = toAddDeviceTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeNoneDeviceCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeNoneDeviceCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent so it gets layout params, but not attached by the inflater.
        // addView below attaches it only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.home_none_device_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeNoneDeviceCardViewBinding bind(@NonNull View rootView) {
        // The cast runs before the child lookup, so a root of the wrong type fails with a
        // ClassCastException before any missing-ID check.
        LinearLayout deviceNoneCardView = (LinearLayout) rootView;

        int id = R.id.to_add_device_tv;
        MTextView toAddDeviceTv = ViewBindings.findChildViewById(rootView, id);
        // A missing to_add_device_tv ends binding with a NullPointerException whose message names
        // that resource.
        if (toAddDeviceTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new HomeNoneDeviceCardViewBinding((LinearLayout) rootView, deviceNoneCardView, toAddDeviceTv);
    }
}
