/*
 * Binds R.layout.radiobutton_unit, a LinearLayout root with an MRadioButton and a second child
 * typed only as View. The inflate overloads create the tree and delegate to bind, which requires
 * both children by ID. bind throws with the first missing ID's name, or it returns a binding
 * holding all three views.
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
import com.solbevio.code.view.MRadioButton;

public final class RadiobuttonUnitBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MRadioButton rb;

    /**
     * Declared as plain View, so whatever widget the layout uses for trend_index_iv is accepted;
     * callers must cast it themselves to use type-specific methods.
     */
    @NonNull
    public final View trendIndexIv;

    private RadiobuttonUnitBinding(@NonNull LinearLayout rootView, @NonNull MRadioButton rb,
                                   @NonNull View trendIndexIv) {
        this.rootView = rootView;
        this.rb = rb;
        this.trendIndexIv = trendIndexIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadiobuttonUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadiobuttonUnitBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens below only on request and fails with a
        // NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.radiobutton_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadiobuttonUnitBinding bind(@NonNull View rootView) {
        int id;
        // rb is looked up first, so if both children are missing the message names rb; id always
        // holds the ID of the lookup that failed.
        missingId:
        {
            id = R.id.rb;
            MRadioButton rb = ViewBindings.findChildViewById(rootView, id);
            if (rb == null) {
                break missingId;
            }

            id = R.id.trend_index_iv;
            // No type check beyond View is made here, so any view with this ID satisfies the
            // lookup.
            View trendIndexIv = ViewBindings.findChildViewById(rootView, id);
            if (trendIndexIv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException despite both
            // children being found.
            return new RadiobuttonUnitBinding((LinearLayout) rootView, rb, trendIndexIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
