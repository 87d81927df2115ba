/*
 * Wraps a LinearLayout-rooted layout with three numbered groups, sport0 to sport2, each holding a
 * CircleImageView, a LinearLayout and an MTextView, and exposes them as nine final fields. Both
 * inflate overloads build the tree from weight_status_sport_layout and end in bind, the one place
 * where children are resolved and the holder is built. A holder is returned only after all nine
 * lookups succeed; otherwise bind throws and nothing is constructed.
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
import com.solbevio.code.view.MTextView;

public final class WeightStatusSportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView sport0Iv;

  @NonNull
  public final LinearLayout sport0Ll;

  @NonNull
  public final MTextView sport0Tv;

  @NonNull
  public final CircleImageView sport1Iv;

  @NonNull
  public final LinearLayout sport1Ll;

  @NonNull
  public final MTextView sport1Tv;

  @NonNull
  public final CircleImageView sport2Iv;

  @NonNull
  public final LinearLayout sport2Ll;

  @NonNull
  public final MTextView sport2Tv;

  /**
   * The parameter order mirrors the lookup order in bind, group by group; keep both in step when
   * adding or removing a view.
   */
  private WeightStatusSportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView sport0Iv, @NonNull LinearLayout sport0Ll,
      @NonNull MTextView sport0Tv, @NonNull CircleImageView sport1Iv,
      @NonNull LinearLayout sport1Ll, @NonNull MTextView sport1Tv,
      @NonNull CircleImageView sport2Iv, @NonNull LinearLayout sport2Ll,
      @NonNull MTextView sport2Tv) {
    this.rootView = rootView;
    this.sport0Iv = sport0Iv;
    this.sport0Ll = sport0Ll;
    this.sport0Tv = sport0Tv;
    this.sport1Iv = sport1Iv;
    this.sport1Ll = sport1Ll;
    this.sport1Tv = sport1Tv;
    this.sport2Iv = sport2Iv;
    this.sport2Ll = sport2Ll;
    this.sport2Tv = sport2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightStatusSportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent non-null and attachToParent false, parent only shapes the root's LayoutParams;
   * with attachToParent true, parent must not be null.
   */
  @NonNull
  public static WeightStatusSportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weight_status_sport_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called on the freshly inflated root whether or not it was attached, so an attached tree is
    // also checked for all nine children.
    return bind(root);
  }

  /**
   * Lookups run sport0 to sport2, each as image, container, text; a tree missing several views
   * reports only the first in this order.
   */
  @NonNull
  public static WeightStatusSportLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error.
    int id;
    missingId: {
      id = R.id.sport0_iv;
      CircleImageView sport0Iv = ViewBindings.findChildViewById(rootView, id);
      if (sport0Iv == null) {
        break missingId;
      }

      id = R.id.sport0_ll;
      LinearLayout sport0Ll = ViewBindings.findChildViewById(rootView, id);
      if (sport0Ll == null) {
        break missingId;
      }

      id = R.id.sport0_tv;
      MTextView sport0Tv = ViewBindings.findChildViewById(rootView, id);
      if (sport0Tv == null) {
        break missingId;
      }

      id = R.id.sport1_iv;
      CircleImageView sport1Iv = ViewBindings.findChildViewById(rootView, id);
      if (sport1Iv == null) {
        break missingId;
      }

      id = R.id.sport1_ll;
      LinearLayout sport1Ll = ViewBindings.findChildViewById(rootView, id);
      if (sport1Ll == null) {
        break missingId;
      }

      id = R.id.sport1_tv;
      MTextView sport1Tv = ViewBindings.findChildViewById(rootView, id);
      if (sport1Tv == null) {
        break missingId;
      }

      id = R.id.sport2_iv;
      CircleImageView sport2Iv = ViewBindings.findChildViewById(rootView, id);
      if (sport2Iv == null) {
        break missingId;
      }

      id = R.id.sport2_ll;
      LinearLayout sport2Ll = ViewBindings.findChildViewById(rootView, id);
      if (sport2Ll == null) {
        break missingId;
      }

      id = R.id.sport2_tv;
      MTextView sport2Tv = ViewBindings.findChildViewById(rootView, id);
      if (sport2Tv == null) {
        break missingId;
      }

      return new WeightStatusSportLayoutBinding((LinearLayout) rootView, sport0Iv, sport0Ll,
          sport0Tv, sport1Iv, sport1Ll, sport1Tv, sport2Iv, sport2Ll, sport2Tv);
    }
    // Example: if sport1_ll alone is missing, the three sport0 lookups and sport1_iv pass, id is
    // left at R.id.sport1_ll, and its package:id/sport1_ll name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
