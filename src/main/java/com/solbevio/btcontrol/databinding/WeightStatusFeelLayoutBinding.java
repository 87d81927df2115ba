/*
 * Wraps a LinearLayout-rooted layout holding five numbered groups, 0 through 4, each made of a
 * CircleImageView, a LinearLayout and an MTextView, and exposes all fifteen as final fields.
 * inflate creates the view tree from weight_status_feel_layout and passes its root to bind; bind
 * can also be called on a root inflated elsewhere. bind looks up the fifteen children one at a
 * time and constructs the holder only after every lookup succeeds, so no field of a returned
 * instance is null. The private constructor only stores what bind found.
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

public final class WeightStatusFeelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView feel0Iv;

  @NonNull
  public final LinearLayout feel0Ll;

  @NonNull
  public final MTextView feel0Tv;

  @NonNull
  public final CircleImageView feel1Iv;

  @NonNull
  public final LinearLayout feel1Ll;

  @NonNull
  public final MTextView feel1Tv;

  @NonNull
  public final CircleImageView feel2Iv;

  @NonNull
  public final LinearLayout feel2Ll;

  @NonNull
  public final MTextView feel2Tv;

  @NonNull
  public final CircleImageView feel3Iv;

  @NonNull
  public final LinearLayout feel3Ll;

  @NonNull
  public final MTextView feel3Tv;

  @NonNull
  public final CircleImageView feel4Iv;

  @NonNull
  public final LinearLayout feel4Ll;

  @NonNull
  public final MTextView feel4Tv;

  /**
   * Arguments are positional, and the same three types repeat five times, so bind's call must
   * match this parameter list exactly; a swapped pair of the same type would still compile.
   */
  private WeightStatusFeelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView feel0Iv, @NonNull LinearLayout feel0Ll, @NonNull MTextView feel0Tv,
      @NonNull CircleImageView feel1Iv, @NonNull LinearLayout feel1Ll, @NonNull MTextView feel1Tv,
      @NonNull CircleImageView feel2Iv, @NonNull LinearLayout feel2Ll, @NonNull MTextView feel2Tv,
      @NonNull CircleImageView feel3Iv, @NonNull LinearLayout feel3Ll, @NonNull MTextView feel3Tv,
      @NonNull CircleImageView feel4Iv, @NonNull LinearLayout feel4Ll, @NonNull MTextView feel4Tv) {
    this.rootView = rootView;
    this.feel0Iv = feel0Iv;
    this.feel0Ll = feel0Ll;
    this.feel0Tv = feel0Tv;
    this.feel1Iv = feel1Iv;
    this.feel1Ll = feel1Ll;
    this.feel1Tv = feel1Tv;
    this.feel2Iv = feel2Iv;
    this.feel2Ll = feel2Ll;
    this.feel2Tv = feel2Tv;
    this.feel3Iv = feel3Iv;
    this.feel3Ll = feel3Ll;
    this.feel3Tv = feel3Tv;
    this.feel4Iv = feel4Iv;
    this.feel4Ll = feel4Ll;
    this.feel4Tv = feel4Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; LayoutInflater then does not apply
   * the root's layout_ attributes.
   */
  @NonNull
  public static WeightStatusFeelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightStatusFeelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so LayoutInflater returns the layout root instead of parent; a
    // non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.weight_status_feel_layout, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order 0 to 4 and, inside each group, image, container, text; if
   * several are missing, only the first in that order is named in the exception.
   */
  @NonNull
  public static WeightStatusFeelLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error.
    int id;
    missingId: {
      id = R.id.feel0_iv;
      // ViewBindings.findChildViewById searches below rootView, so the root itself never matches
      // one of these IDs.
      CircleImageView feel0Iv = ViewBindings.findChildViewById(rootView, id);
      if (feel0Iv == null) {
        break missingId;
      }

      id = R.id.feel0_ll;
      LinearLayout feel0Ll = ViewBindings.findChildViewById(rootView, id);
      if (feel0Ll == null) {
        break missingId;
      }

      id = R.id.feel0_tv;
      MTextView feel0Tv = ViewBindings.findChildViewById(rootView, id);
      if (feel0Tv == null) {
        break missingId;
      }

      id = R.id.feel1_iv;
      CircleImageView feel1Iv = ViewBindings.findChildViewById(rootView, id);
      if (feel1Iv == null) {
        break missingId;
      }

      id = R.id.feel1_ll;
      LinearLayout feel1Ll = ViewBindings.findChildViewById(rootView, id);
      if (feel1Ll == null) {
        break missingId;
      }

      id = R.id.feel1_tv;
      MTextView feel1Tv = ViewBindings.findChildViewById(rootView, id);
      if (feel1Tv == null) {
        break missingId;
      }

      id = R.id.feel2_iv;
      CircleImageView feel2Iv = ViewBindings.findChildViewById(rootView, id);
      if (feel2Iv == null) {
        break missingId;
      }

      id = R.id.feel2_ll;
      LinearLayout feel2Ll = ViewBindings.findChildViewById(rootView, id);
      if (feel2Ll == null) {
        break missingId;
      }

      id = R.id.feel2_tv;
      MTextView feel2Tv = ViewBindings.findChildViewById(rootView, id);
      if (feel2Tv == null) {
        break missingId;
      }

      id = R.id.feel3_iv;
      CircleImageView feel3Iv = ViewBindings.findChildViewById(rootView, id);
      if (feel3Iv == null) {
        break missingId;
      }

      id = R.id.feel3_ll;
      LinearLayout feel3Ll = ViewBindings.findChildViewById(rootView, id);
      if (feel3Ll == null) {
        break missingId;
      }

      id = R.id.feel3_tv;
      MTextView feel3Tv = ViewBindings.findChildViewById(rootView, id);
      if (feel3Tv == null) {
        break missingId;
      }

      id = R.id.feel4_iv;
      CircleImageView feel4Iv = ViewBindings.findChildViewById(rootView, id);
      if (feel4Iv == null) {
        break missingId;
      }

      id = R.id.feel4_ll;
      LinearLayout feel4Ll = ViewBindings.findChildViewById(rootView, id);
      if (feel4Ll == null) {
        break missingId;
      }

      id = R.id.feel4_tv;
      MTextView feel4Tv = ViewBindings.findChildViewById(rootView, id);
      if (feel4Tv == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root passes every lookup above but
      // throws ClassCastException here.
      return new WeightStatusFeelLayoutBinding((LinearLayout) rootView, feel0Iv, feel0Ll, feel0Tv,
          feel1Iv, feel1Ll, feel1Tv, feel2Iv, feel2Ll, feel2Tv, feel3Iv, feel3Ll, feel3Tv, feel4Iv,
          feel4Ll, feel4Tv);
    }
    // Example: with feel0 through feel2 present but feel3_iv absent, id stays at R.id.feel3_iv and
    // the message ends with that resource's package:id/feel3_iv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
