/*
 * Gives typed access to R.layout.personal_center_top_layout: a CircleImageView, a CustomTextView,
 * a nested LinearLayout and an ImageButton, all under a LinearLayout root. The inflate overloads
 * create the tree and delegate to bind. bind requires all four children and then builds the
 * binding, or it throws with the name of the first absent ID. The nested LinearLayout is a
 * separate child found by ID and is distinct from the root returned by getRoot.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.view.text.CustomTextView;

public final class PersonalCenterTopLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView civUserLogo;

    @NonNull
    public final CustomTextView ctvUserNikename;

    /**
     * Although this is a LinearLayout like the root, it is a child looked up by its own ID, not
     * the root view itself.
     */
    @NonNull
    public final LinearLayout flMainUser;

    @NonNull
    public final ImageButton ibToSet;

    private PersonalCenterTopLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull CircleImageView civUserLogo, @NonNull CustomTextView ctvUserNikename,
                                           @NonNull LinearLayout flMainUser, @NonNull ImageButton ibToSet) {
        this.rootView = rootView;
        this.civUserLogo = civUserLogo;
        this.ctvUserNikename = ctvUserNikename;
        this.flMainUser = flMainUser;
        this.ibToSet = ibToSet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalCenterTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCenterTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, and attachToParent alone decides whether it is added to
        // parent. Passing true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.personal_center_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalCenterTopLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each of the four lookups records its ID before searching. A null result jumps past the
        // return, so the throw below reports exactly the child that stopped the sequence, for
        // example ib_to_set when the other three exist.
        missingId:
        {
            id = R.id.civ_user_logo;
            CircleImageView civUserLogo = ViewBindings.findChildViewById(rootView, id);
            if (civUserLogo == null) {
                break missingId;
            }

            id = R.id.ctv_user_nikename;
            CustomTextView ctvUserNikename = ViewBindings.findChildViewById(rootView, id);
            if (ctvUserNikename == null) {
                break missingId;
            }

            id = R.id.fl_main_user;
            LinearLayout flMainUser = ViewBindings.findChildViewById(rootView, id);
            if (flMainUser == null) {
                break missingId;
            }

            id = R.id.ib_to_set;
            ImageButton ibToSet = ViewBindings.findChildViewById(rootView, id);
            if (ibToSet == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root must be a LinearLayout, or the
            // cast fails.
            return new PersonalCenterTopLayoutBinding((LinearLayout) rootView, civUserLogo, ctvUserNikename,
                    flMainUser, ibToSet);
        }
        // Not reached on success. The resource name of the failing ID makes up the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
