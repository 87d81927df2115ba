/*
 * Binds the questionnaire_power_layout resource, exposing the powerAddLl LinearLayout and the
 * powerRv RecyclerView beneath a LinearLayout root. Every path to an instance passes through bind,
 * so both fields are non-null once a binding exists. A layout lacking either id fails at bind time
 * instead of later at use.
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

public final class QuestionnairePowerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout powerAddLl;

  @NonNull
  public final RecyclerView powerRv;

  private QuestionnairePowerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout powerAddLl, @NonNull RecyclerView powerRv) {
    this.rootView = rootView;
    this.powerAddLl = powerAddLl;
    this.powerRv = powerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnairePowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnairePowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; whether the root joins the parent is
    // decided solely by attachToParent below.
    View root = inflater.inflate(R.layout.questionnaire_power_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnairePowerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.power_add_ll;
      // power_add_ll is checked first, so if both ids are missing the exception names
      // power_add_ll.
      LinearLayout powerAddLl = ViewBindings.findChildViewById(rootView, id);
      if (powerAddLl == null) {
        break missingId;
      }

      id = R.id.power_rv;
      RecyclerView powerRv = ViewBindings.findChildViewById(rootView, id);
      if (powerRv == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the bound root is one; bind on any other view type throws
      // ClassCastException after both lookups succeed.
      return new QuestionnairePowerLayoutBinding((LinearLayout) rootView, powerAddLl, powerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
