/*
 * Gives typed access to the single RecyclerView in the fragment_family_member layout. inflate
 * builds the layout, attaching it itself when asked, and passes the new root to bind. bind finds
 * family_rv under that root and either returns a binding or throws naming the missing id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class FragmentFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView familyRv;

  private FragmentFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView familyRv) {
    this.rootView = rootView;
    this.familyRv = familyRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies LayoutParams; addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyMemberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.family_rv;
      RecyclerView familyRv = ViewBindings.findChildViewById(rootView, id);
      if (familyRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast after the lookup has
      // succeeded.
      return new FragmentFamilyMemberBinding((LinearLayout) rootView, familyRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
