/*
 * Holds direct references to the sixteen child views of the alarm_repeat_mode_select_view layout:
 * a close ImageView, a title MTextView, and an ImageView plus MTextView pair for each of the seven
 * days. Callers use these fields instead of repeated id lookups. inflate builds the view tree from
 * the layout and hands its root to bind. bind finds each child by id, stops at the first missing
 * one with a NullPointerException, and otherwise passes every reference to the private
 * constructor. getRoot returns the LinearLayout that starts the layout, which the caller adds to a
 * window or container.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field is final
 * and already checked as non-null once an instance exists.
 */
public final class AlarmRepeatModeSelectViewBinding implements ViewBinding {

  @NonNull
  public final ImageView closeIcon;

  /**
   * Each day has a pair of views: the *Set image and the *Tv label, found by ids such as fri_set
   * and fri_tv. The same naming holds for mon, sat, sun, thu, tue and wed.
   */
  @NonNull
  public final ImageView friSet;

  @NonNull
  public final MTextView friTv;

  @NonNull
  public final ImageView monSet;

  @NonNull
  public final MTextView monTv;

  @NonNull
  public final ImageView satSet;

  @NonNull
  public final MTextView satTv;

  @NonNull
  public final ImageView sunSet;

  @NonNull
  public final MTextView sunTv;

  @NonNull
  public final ImageView thuSet;

  @NonNull
  public final MTextView thuTv;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final ImageView tueSet;

  @NonNull
  public final MTextView tueTv;

  @NonNull
  public final ImageView wedSet;

  @NonNull
  public final MTextView wedTv;

  /**
   * This is the layout's outermost view. bind casts the view it is given to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the views exactly as bind found them. It does no lookups or checks of its own, so the
   * non-null guarantee rests entirely on bind.
   */
  private AlarmRepeatModeSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView friSet, @NonNull MTextView friTv,
      @NonNull ImageView monSet, @NonNull MTextView monTv, @NonNull ImageView satSet,
      @NonNull MTextView satTv, @NonNull ImageView sunSet, @NonNull MTextView sunTv,
      @NonNull ImageView thuSet, @NonNull MTextView thuTv, @NonNull MTextView titleTv,
      @NonNull ImageView tueSet, @NonNull MTextView tueTv, @NonNull ImageView wedSet,
      @NonNull MTextView wedTv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.friSet = friSet;
    this.friTv = friTv;
    this.monSet = monSet;
    this.monTv = monTv;
    this.satSet = satSet;
    this.satTv = satTv;
    this.sunSet = sunSet;
    this.sunTv = sunTv;
    this.thuSet = thuSet;
    this.thuTv = thuTv;
    this.titleTv = titleTv;
    this.tueSet = tueSet;
    this.tueTv = tueTv;
    this.wedSet = wedSet;
    this.wedTv = wedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static AlarmRepeatModeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmRepeatModeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout's root, and bind needs the root itself. Passing parent
    // still lets the root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.alarm_repeat_mode_select_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all sixteen ids. The lookups search below rootView, so a
   * match at any depth counts.
   */
  @NonNull
  public static AlarmRepeatModeSelectViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return and reaches the throw below. For example, if fri_tv is absent, close_icon
    // and fri_set resolve first and the message names fri_tv.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.fri_set;
      ImageView friSet = ViewBindings.findChildViewById(rootView, id);
      if (friSet == null) {
        break missingId;
      }

      id = R.id.fri_tv;
      MTextView friTv = ViewBindings.findChildViewById(rootView, id);
      if (friTv == null) {
        break missingId;
      }

      id = R.id.mon_set;
      ImageView monSet = ViewBindings.findChildViewById(rootView, id);
      if (monSet == null) {
        break missingId;
      }

      id = R.id.mon_tv;
      MTextView monTv = ViewBindings.findChildViewById(rootView, id);
      if (monTv == null) {
        break missingId;
      }

      id = R.id.sat_set;
      ImageView satSet = ViewBindings.findChildViewById(rootView, id);
      if (satSet == null) {
        break missingId;
      }

      id = R.id.sat_tv;
      MTextView satTv = ViewBindings.findChildViewById(rootView, id);
      if (satTv == null) {
        break missingId;
      }

      id = R.id.sun_set;
      ImageView sunSet = ViewBindings.findChildViewById(rootView, id);
      if (sunSet == null) {
        break missingId;
      }

      id = R.id.sun_tv;
      MTextView sunTv = ViewBindings.findChildViewById(rootView, id);
      if (sunTv == null) {
        break missingId;
      }

      id = R.id.thu_set;
      ImageView thuSet = ViewBindings.findChildViewById(rootView, id);
      if (thuSet == null) {
        break missingId;
      }

      id = R.id.thu_tv;
      MTextView thuTv = ViewBindings.findChildViewById(rootView, id);
      if (thuTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tue_set;
      ImageView tueSet = ViewBindings.findChildViewById(rootView, id);
      if (tueSet == null) {
        break missingId;
      }

      id = R.id.tue_tv;
      MTextView tueTv = ViewBindings.findChildViewById(rootView, id);
      if (tueTv == null) {
        break missingId;
      }

      id = R.id.wed_set;
      ImageView wedSet = ViewBindings.findChildViewById(rootView, id);
      if (wedSet == null) {
        break missingId;
      }

      id = R.id.wed_tv;
      MTextView wedTv = ViewBindings.findChildViewById(rootView, id);
      if (wedTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, in the fixed order above.
      return new AlarmRepeatModeSelectViewBinding((LinearLayout) rootView, closeIcon, friSet, friTv,
          monSet, monTv, satSet, satTv, sunSet, sunTv, thuSet, thuTv, titleTv, tueSet, tueTv,
          wedSet, wedTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
