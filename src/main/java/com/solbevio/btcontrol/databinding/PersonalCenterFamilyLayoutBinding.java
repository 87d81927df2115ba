/*
 * Binds the two required children of R.layout.personal_center_family_layout, a CustomTextView and
 * a MyGridView, under a LinearLayout root. Both inflate overloads end in bind, which checks the
 * children in declaration order and throws a NullPointerException naming the first one absent. A
 * binding is built only when every lookup succeeds, which is why its fields can be final and
 * non-null.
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
import com.solbevio.btcontrol.widget.MyGridView;
import com.solbevio.view.text.CustomTextView;

public final class PersonalCenterFamilyLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView ctvFamilyUserToAdd;

    @NonNull
    public final MyGridView familyGridview;

    /**
     * Private, so a binding can be obtained only from inflate or bind, after all lookups have
     * passed.
     */
    private PersonalCenterFamilyLayoutBinding(@NonNull LinearLayout rootView,
                                              @NonNull CustomTextView ctvFamilyUserToAdd, @NonNull MyGridView familyGridview) {
        this.rootView = rootView;
        this.ctvFamilyUserToAdd = ctvFamilyUserToAdd;
        this.familyGridview = familyGridview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalCenterFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCenterFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here while still giving the parent lets the root take the parent's layout
        // params without being attached twice; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.personal_center_family_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalCenterFamilyLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup skip straight to the throw below with id still set to
        // the view just searched for. If ctv_family_user_to_add is missing, the grid view is never
        // looked up.
        missingId:
        {
            id = R.id.ctv_family_user_to_add;
            CustomTextView ctvFamilyUserToAdd = ViewBindings.findChildViewById(rootView, id);
            if (ctvFamilyUserToAdd == null) {
                break missingId;
            }

            id = R.id.family_gridview;
            MyGridView familyGridview = ViewBindings.findChildViewById(rootView, id);
            if (familyGridview == null) {
                break missingId;
            }

            // The root must really be a LinearLayout, because this cast is not checked beforehand
            // and fails with ClassCastException otherwise.
            return new PersonalCenterFamilyLayoutBinding((LinearLayout) rootView, ctvFamilyUserToAdd,
                    familyGridview);
        }
        // Resolving the name needs the root's Resources; the ID came from this layout's own R
        // class, so it names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
