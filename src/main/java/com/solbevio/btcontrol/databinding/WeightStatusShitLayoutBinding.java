/*
 * Binds five CircleImageView children of a LinearLayout root, named zero through four, to final
 * fields of one holder. inflate builds the tree from weight_status_shit_layout and passes it to
 * bind; bind finds each child by ID and constructs the holder only once all five are present.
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
import com.solbevio.code.view.CircleImageView;

public final class WeightStatusShitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView fourIv;

  @NonNull
  public final CircleImageView oneIv;

  @NonNull
  public final CircleImageView threeIv;

  @NonNull
  public final CircleImageView twoIv;

  @NonNull
  public final CircleImageView zeroIv;

  /**
   * The parameters, like the lookups in bind, run four, one, three, two, zero rather than in
   * numeric order; all five share one type, so a reordered argument in bind would compile and bind
   * the wrong image without error.
   */
  private WeightStatusShitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView fourIv, @NonNull CircleImageView oneIv,
      @NonNull CircleImageView threeIv, @NonNull CircleImageView twoIv,
      @NonNull CircleImageView zeroIv) {
    this.rootView = rootView;
    this.fourIv = fourIv;
    this.oneIv = oneIv;
    this.threeIv = threeIv;
    this.twoIv = twoIv;
    this.zeroIv = zeroIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightStatusShitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightStatusShitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind casts; when
    // asked, attaching is then done with addView.
    View root = inflater.inflate(R.layout.weight_status_shit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightStatusShitLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error.
    int id;
    missingId: {
      id = R.id.four_iv;
      CircleImageView fourIv = ViewBindings.findChildViewById(rootView, id);
      if (fourIv == null) {
        break missingId;
      }

      id = R.id.one_iv;
      CircleImageView oneIv = ViewBindings.findChildViewById(rootView, id);
      if (oneIv == null) {
        break missingId;
      }

      id = R.id.three_iv;
      CircleImageView threeIv = ViewBindings.findChildViewById(rootView, id);
      if (threeIv == null) {
        break missingId;
      }

      id = R.id.two_iv;
      CircleImageView twoIv = ViewBindings.findChildViewById(rootView, id);
      if (twoIv == null) {
        break missingId;
      }

      id = R.id.zero_iv;
      CircleImageView zeroIv = ViewBindings.findChildViewById(rootView, id);
      if (zeroIv == null) {
        break missingId;
      }

      return new WeightStatusShitLayoutBinding((LinearLayout) rootView, fourIv, oneIv, threeIv,
          twoIv, zeroIv);
    }
    // Example: a layout lacking only two_iv gets past four_iv, one_iv and three_iv, then stops
    // with id set to R.id.two_iv, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
