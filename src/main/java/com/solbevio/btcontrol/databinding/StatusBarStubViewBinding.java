/*
 * Gives typed access to the status_bar_stub_view layout, whose root RelativeLayout has no bound
 * children. inflate creates the view and passes it to bind. bind checks for null, casts the root,
 * and stores it as both the root and statusBarStub.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

/**
 * A view binding class for the layout/status_bar_stub_view.xml file.
 *
 * This class is automatically generated based on status_bar_stub_view.xml
 * layout.
 */
public final class StatusBarStubViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final RelativeLayout statusBarStub;

    private StatusBarStubViewBinding(@NonNull final RelativeLayout rootView,
            @NonNull final RelativeLayout statusBarStub) {
        this.rootView = rootView;
        this.statusBarStub = statusBarStub;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusBarStubViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusBarStubViewBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root is not attached by the inflater, and the explicit addView attaches it only when
        // asked. That call needs a non-null parent.
        final View root = inflater.inflate(R.layout.status_bar_stub_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusBarStubViewBinding bind(@NonNull final View rootView) {
        // There are no child lookups to report a missing view, so this check makes a null root
        // fail with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a RelativeLayout.
        final RelativeLayout statusBarStub = (RelativeLayout) rootView;

        return new StatusBarStubViewBinding((RelativeLayout) rootView, statusBarStub);
    }
}
