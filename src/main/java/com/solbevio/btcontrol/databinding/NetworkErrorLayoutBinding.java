/*
 * Wraps an inflated network_error_layout tree in an object that holds the root LinearLayout and
 * one MTextView found by id. The inflate overloads build the tree from
 * R.layout.network_error_layout and pass it to bind. bind resolves the text view, throws with the
 * resource name if it is absent, and otherwise builds an immutable holder whose errorLayout field
 * is the root itself.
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

public final class NetworkErrorLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MTextView errorBto;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout errorLayout;

    private NetworkErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView errorBto,
                                      @NonNull LinearLayout errorLayout) {
        this.rootView = rootView;
        this.errorBto = errorBto;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards lets parent supply layout params;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.network_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetworkErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id naming the missing view.
        missingId: {
            id = R.id.errorBto;
            MTextView errorBto = ViewBindings.findChildViewById(rootView, id);
            if (errorBto == null) {
                break missingId;
            }

            // The root is cast here, after the lookup, so a missing errorBto is reported before a
            // wrong root type would raise ClassCastException.
            LinearLayout errorLayout = (LinearLayout) rootView;

            return new NetworkErrorLayoutBinding((LinearLayout) rootView, errorBto, errorLayout);
        }
        // Converts the missing id to its readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
