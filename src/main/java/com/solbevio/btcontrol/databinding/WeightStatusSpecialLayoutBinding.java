/*
 * Wraps a LinearLayout-rooted layout with three numbered groups, special0 to special2, each a
 * CircleImageView, a LinearLayout and an MTextView, exposed as nine final fields. inflate builds
 * the tree from weight_status_special_layout and hands its root to bind, which can also wrap a
 * tree inflated elsewhere. bind resolves the nine children in a fixed order and returns a holder
 * only when all are found, so callers can use every field without null checks.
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

public final class WeightStatusSpecialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView special0Iv;

  @NonNull
  public final LinearLayout special0Ll;

  @NonNull
  public final MTextView special0Tv;

  @NonNull
  public final CircleImageView special1Iv;

  @NonNull
  public final LinearLayout special1Ll;

  @NonNull
  public final MTextView special1Tv;

  @NonNull
  public final CircleImageView special2Iv;

  @NonNull
  public final LinearLayout special2Ll;

  @NonNull
  public final MTextView special2Tv;

  /**
   * Takes the nine children in group order, image then container then text; bind's constructor
   * call must keep this order because mismatched positions of the same type would still compile.
   */
  private WeightStatusSpecialLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView special0Iv, @NonNull LinearLayout special0Ll,
      @NonNull MTextView special0Tv, @NonNull CircleImageView special1Iv,
      @NonNull LinearLayout special1Ll, @NonNull MTextView special1Tv,
      @NonNull CircleImageView special2Iv, @NonNull LinearLayout special2Ll,
      @NonNull MTextView special2Tv) {
    this.rootView = rootView;
    this.special0Iv = special0Iv;
    this.special0Ll = special0Ll;
    this.special0Tv = special0Tv;
    this.special1Iv = special1Iv;
    this.special1Ll = special1Ll;
    this.special1Tv = special1Tv;
    this.special2Iv = special2Iv;
    this.special2Ll = special2Ll;
    this.special2Tv = special2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent, so the root's layout_ attributes are dropped
   * and the view is returned unattached.
   */
  @NonNull
  public static WeightStatusSpecialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightStatusSpecialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root; attaching through the inflater
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.weight_status_special_layout, parent, false);
    // Requires a non-null parent when true; the null parent that the annotation allows only works
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightStatusSpecialLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error.
    int id;
    missingId: {
      id = R.id.special0_iv;
      // findChildViewById looks only beneath rootView, so an ID placed on the root element itself
      // is not found.
      CircleImageView special0Iv = ViewBindings.findChildViewById(rootView, id);
      if (special0Iv == null) {
        break missingId;
      }

      id = R.id.special0_ll;
      LinearLayout special0Ll = ViewBindings.findChildViewById(rootView, id);
      if (special0Ll == null) {
        break missingId;
      }

      id = R.id.special0_tv;
      MTextView special0Tv = ViewBindings.findChildViewById(rootView, id);
      if (special0Tv == null) {
        break missingId;
      }

      id = R.id.special1_iv;
      CircleImageView special1Iv = ViewBindings.findChildViewById(rootView, id);
      if (special1Iv == null) {
        break missingId;
      }

      id = R.id.special1_ll;
      LinearLayout special1Ll = ViewBindings.findChildViewById(rootView, id);
      if (special1Ll == null) {
        break missingId;
      }

      id = R.id.special1_tv;
      MTextView special1Tv = ViewBindings.findChildViewById(rootView, id);
      if (special1Tv == null) {
        break missingId;
      }

      id = R.id.special2_iv;
      CircleImageView special2Iv = ViewBindings.findChildViewById(rootView, id);
      if (special2Iv == null) {
        break missingId;
      }

      id = R.id.special2_ll;
      LinearLayout special2Ll = ViewBindings.findChildViewById(rootView, id);
      if (special2Ll == null) {
        break missingId;
      }

      id = R.id.special2_tv;
      MTextView special2Tv = ViewBindings.findChildViewById(rootView, id);
      if (special2Tv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different root type passes all nine lookups but fails
      // this cast with ClassCastException.
      return new WeightStatusSpecialLayoutBinding((LinearLayout) rootView, special0Iv, special0Ll,
          special0Tv, special1Iv, special1Ll, special1Tv, special2Iv, special2Ll, special2Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
