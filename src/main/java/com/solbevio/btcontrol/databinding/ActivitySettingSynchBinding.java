/*
 * Binds the sync settings layout, whose root is a LinearLayout, to its one required Switch.
 * inflate inflates the layout and calls bind, which looks up the switch by id. If the switch is
 * missing, bind throws a NullPointerException naming the missing id; otherwise it builds the
 * binding around the root and the switch.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class ActivitySettingSynchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch swichBto;

  private ActivitySettingSynchBinding(@NonNull LinearLayout rootView, @NonNull Switch swichBto) {
    this.rootView = rootView;
    this.swichBto = swichBto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSynchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSynchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and it throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_setting_synch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSynchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the error path below can name this id if the switch is absent.
      id = R.id.swichBto;
      Switch swichBto = ViewBindings.findChildViewById(rootView, id);
      if (swichBto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new ActivitySettingSynchBinding((LinearLayout) rootView, swichBto);
    }
    // Reached only when the switch was not found. The id is converted to a resource name ending in
    // id/swichBto for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
