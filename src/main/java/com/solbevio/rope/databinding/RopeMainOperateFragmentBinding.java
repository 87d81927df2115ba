/*
 * Binds the rope_main_operate_fragment layout, a LinearLayout root with twenty-three required
 * children. Four option rows (calories, count, free, time) each have a background layout, a
 * circular image, a row layout and a text, and the free row adds a description text. Around them
 * sit add and less icons, an ok text, a button row, and unit and value texts. inflate builds the
 * view tree, and bind resolves every child by id before the private constructor stores them in
 * final fields. RopeMainLayoutBinding uses this class for its operateLl section, calling bind on
 * the view it finds under operate_ll.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeMainOperateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  /**
   * Each option row is held as separate views (background layout, circle image, row layout, text)
   * rather than as one object, and all of them must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout caloriesBkLl;

  @NonNull
  public final CircleImageView caloriesIv;

  @NonNull
  public final LinearLayout caloriesLl;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final LinearLayout countBkLl;

  @NonNull
  public final CircleImageView countIv;

  @NonNull
  public final LinearLayout countLl;

  @NonNull
  public final MTextView countTv;

  @NonNull
  public final LinearLayout freeBkLl;

  @NonNull
  public final MTextView freeDescTv;

  @NonNull
  public final CircleImageView freeIv;

  @NonNull
  public final LinearLayout freeLl;

  @NonNull
  public final MTextView freeTv;

  @NonNull
  public final ImageView lessIv;

  /**
   * Typed as MTextView, not as a Button, so callers handle it through the text view type.
   */
  @NonNull
  public final MTextView okBt;

  @NonNull
  public final LinearLayout operateBtnLl;

  @NonNull
  public final LinearLayout timeBkLl;

  @NonNull
  public final CircleImageView timeIv;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  /**
   * Parameter order matches bind's argument list; since many parameters share a type
   * (LinearLayout, MTextView, CircleImageView), swapping two would still compile and silently mix
   * up views.
   */
  private RopeMainOperateFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull LinearLayout caloriesBkLl, @NonNull CircleImageView caloriesIv,
      @NonNull LinearLayout caloriesLl, @NonNull MTextView caloriesTv,
      @NonNull LinearLayout countBkLl, @NonNull CircleImageView countIv,
      @NonNull LinearLayout countLl, @NonNull MTextView countTv, @NonNull LinearLayout freeBkLl,
      @NonNull MTextView freeDescTv, @NonNull CircleImageView freeIv,
      @NonNull LinearLayout freeLl, @NonNull MTextView freeTv, @NonNull ImageView lessIv,
      @NonNull MTextView okBt, @NonNull LinearLayout operateBtnLl,
      @NonNull LinearLayout timeBkLl, @NonNull CircleImageView timeIv, @NonNull LinearLayout timeLl,
      @NonNull MTextView timeTv, @NonNull MTextView unitTv, @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.caloriesBkLl = caloriesBkLl;
    this.caloriesIv = caloriesIv;
    this.caloriesLl = caloriesLl;
    this.caloriesTv = caloriesTv;
    this.countBkLl = countBkLl;
    this.countIv = countIv;
    this.countLl = countLl;
    this.countTv = countTv;
    this.freeBkLl = freeBkLl;
    this.freeDescTv = freeDescTv;
    this.freeIv = freeIv;
    this.freeLl = freeLl;
    this.freeTv = freeTv;
    this.lessIv = lessIv;
    this.okBt = okBt;
    this.operateBtnLl = operateBtnLl;
    this.timeBkLl = timeBkLl;
    this.timeIv = timeIv;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeMainOperateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeMainOperateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching so that inflate returns the new root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.rope_main_operate_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeMainOperateFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    // findChildViewById searches the root's descendants, not the root itself, so each of these ids
    // must belong to a child. The lookups go in alphabetical order of id and stop at the first one
    // that returns null.
    missingId: {
      id = R.id.add_iv;
      // Assigning to a typed local casts the found view, so an id on a view of another class fails
      // here with ClassCastException, not with the missing-view error.
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.calories_bk_ll;
      LinearLayout caloriesBkLl = ViewBindings.findChildViewById(rootView, id);
      if (caloriesBkLl == null) {
        break missingId;
      }

      id = R.id.calories_iv;
      CircleImageView caloriesIv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesIv == null) {
        break missingId;
      }

      id = R.id.calories_ll;
      LinearLayout caloriesLl = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLl == null) {
        break missingId;
      }

      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.count_bk_ll;
      LinearLayout countBkLl = ViewBindings.findChildViewById(rootView, id);
      if (countBkLl == null) {
        break missingId;
      }

      id = R.id.count_iv;
      CircleImageView countIv = ViewBindings.findChildViewById(rootView, id);
      if (countIv == null) {
        break missingId;
      }

      id = R.id.count_ll;
      LinearLayout countLl = ViewBindings.findChildViewById(rootView, id);
      if (countLl == null) {
        break missingId;
      }

      id = R.id.count_tv;
      MTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // Example: if free_bk_ll is absent, the break leaves id at R.id.free_bk_ll, the thirteen
      // views after it are not searched, and the message names free_bk_ll even if later ones are
      // missing too.
      id = R.id.free_bk_ll;
      LinearLayout freeBkLl = ViewBindings.findChildViewById(rootView, id);
      if (freeBkLl == null) {
        break missingId;
      }

      id = R.id.free_desc_tv;
      MTextView freeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (freeDescTv == null) {
        break missingId;
      }

      id = R.id.free_iv;
      CircleImageView freeIv = ViewBindings.findChildViewById(rootView, id);
      if (freeIv == null) {
        break missingId;
      }

      id = R.id.free_ll;
      LinearLayout freeLl = ViewBindings.findChildViewById(rootView, id);
      if (freeLl == null) {
        break missingId;
      }

      id = R.id.free_tv;
      MTextView freeTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTv == null) {
        break missingId;
      }

      id = R.id.less_iv;
      ImageView lessIv = ViewBindings.findChildViewById(rootView, id);
      if (lessIv == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.operate_btn_ll;
      LinearLayout operateBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (operateBtnLl == null) {
        break missingId;
      }

      id = R.id.time_bk_ll;
      LinearLayout timeBkLl = ViewBindings.findChildViewById(rootView, id);
      if (timeBkLl == null) {
        break missingId;
      }

      id = R.id.time_iv;
      CircleImageView timeIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast comes last, so a root
      // of the wrong type surfaces only after every child is found.
      return new RopeMainOperateFragmentBinding((LinearLayout) rootView, addIv, caloriesBkLl,
          caloriesIv, caloriesLl, caloriesTv, countBkLl, countIv, countLl, countTv, freeBkLl,
          freeDescTv, freeIv, freeLl, freeTv, lessIv, okBt, operateBtnLl, timeBkLl, timeIv, timeLl,
          timeTv, unitTv, valueTv);
    }
    // getResourceName gives the full package:id/name form, e.g. ending in id/value_tv when
    // value_tv is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and so also from both inflate overloads; no binding is returned for the
    // inflated tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
