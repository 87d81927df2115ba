/*
 * Gives typed access to the single MTextView with id addFacility in the activity_up_scale_firest
 * layout, under a LinearLayout root. inflate builds the tree detached, attaches it when asked, and
 * bind looks up that one view. bind returns an instance only if the view exists; otherwise it
 * throws with the missing view's resource name.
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

public final class ActivityUpScaleFirestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView addFacility;

  private ActivityUpScaleFirestBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView addFacility) {
    this.rootView = rootView;
    this.addFacility = addFacility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpScaleFirestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpScaleFirestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_up_scale_firest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpScaleFirestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one required view, id at the break can only be addFacility.
    missingId: {
      id = R.id.addFacility;
      MTextView addFacility = ViewBindings.findChildViewById(rootView, id);
      if (addFacility == null) {
        break missingId;
      }

      // Casts the root, which must be a LinearLayout.
      return new ActivityUpScaleFirestBinding((LinearLayout) rootView, addFacility);
    }
    // Turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
