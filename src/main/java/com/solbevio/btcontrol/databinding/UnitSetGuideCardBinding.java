/*
 * Binds unit_set_guide_card, a LinearLayout root with an icon ImageView, a name TextView and a
 * FrameLayout one_set_fl. Both inflate forms go through bind. bind resolves the three children in
 * order and either returns the binding or throws, naming the first id it did not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class UnitSetGuideCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView oneItemIconIv;

  @NonNull
  public final TextView oneItemNameTv;

  @NonNull
  public final FrameLayout oneSetFl;

  private UnitSetGuideCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView oneItemIconIv,
      @NonNull TextView oneItemNameTv, @NonNull FrameLayout oneSetFl) {
    this.rootView = rootView;
    this.oneItemIconIv = oneItemIconIv;
    this.oneItemNameTv = oneItemNameTv;
    this.oneSetFl = oneSetFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSetGuideCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. Callers that need them
    // pass one through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitSetGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives this layout's root; addView performs the attach
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.unit_set_guide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitSetGuideCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, with one_set_fl absent, two checks pass, the
    // third breaks, and the message names one_set_fl.
    missingId: {
      id = R.id.one_item_icon_iv;
      ImageView oneItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (oneItemIconIv == null) {
        break missingId;
      }

      id = R.id.one_item_name_tv;
      TextView oneItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (oneItemNameTv == null) {
        break missingId;
      }

      id = R.id.one_set_fl;
      FrameLayout oneSetFl = ViewBindings.findChildViewById(rootView, id);
      if (oneSetFl == null) {
        break missingId;
      }

      // The cast requires the root of unit_set_guide_card to be a LinearLayout.
      return new UnitSetGuideCardBinding((LinearLayout) rootView, oneItemIconIv, oneItemNameTv,
          oneSetFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
