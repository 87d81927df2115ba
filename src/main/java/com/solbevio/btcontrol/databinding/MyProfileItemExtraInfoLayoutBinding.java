/*
 * Binds the my_profile_item_extra_info_layout layout, whose RelativeLayout root holds three
 * MTextView children for age, height and height unit. The inflate overloads inflate detached,
 * optionally add the view to a parent, then call bind. bind looks up the three ids in order and
 * stops at the first that is absent, throwing a NullPointerException with that id's resource name.
 * On success all fields are non-null for the life of the instance.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class MyProfileItemExtraInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView ageTv;

  @NonNull
  public final MTextView heightTv;

  @NonNull
  public final MTextView heightUnitTv;

  private MyProfileItemExtraInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MTextView ageTv, @NonNull MTextView heightTv, @NonNull MTextView heightUnitTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.heightTv = heightTv;
    this.heightUnitTv = heightUnitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileItemExtraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the inflated root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileItemExtraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_profile_item_extra_info_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw; the inflate call above never
    // attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileItemExtraInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing view jump straight to the error path; id keeps the last
    // id tried. For example, if height_tv is absent, the message names height_tv even though
    // age_tv was found.
    missingId: {
      id = R.id.age_tv;
      MTextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.height_tv;
      MTextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.height_unit_tv;
      MTextView heightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (heightUnitTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new MyProfileItemExtraInfoLayoutBinding((RelativeLayout) rootView, ageTv, heightTv,
          heightUnitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
