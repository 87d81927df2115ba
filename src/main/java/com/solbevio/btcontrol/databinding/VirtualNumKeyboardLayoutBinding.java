/*
 * Binds the views of the virtual_num_keyboard_layout resource to typed final fields, so callers
 * can reach each key without calling findViewById themselves. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up every required child by id in a fixed order. If
 * any child is absent it throws an exception naming that view; otherwise it calls the private
 * constructor once with all of them. The instance keeps no other state, and its fields never
 * change after construction.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class VirtualNumKeyboardLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever root it is given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  /**
   * Not looked up by id: bind assigns the root view itself here, so keyboardLl and getRoot()
   * return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout keyboardLl;

  @NonNull
  public final TextView nineTv;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final ImageView sureTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final TextView zeoroTv;

  private VirtualNumKeyboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteLl, @NonNull TextView dot, @NonNull TextView eightTv,
      @NonNull TextView fiveTv, @NonNull TextView fourTv, @NonNull LinearLayout keyboardLl,
      @NonNull TextView nineTv, @NonNull TextView oneTv, @NonNull TextView sevenTv,
      @NonNull TextView sixTv, @NonNull ImageView sureTv, @NonNull TextView threeTv,
      @NonNull TextView twoTv, @NonNull TextView zeoroTv) {
    this.rootView = rootView;
    this.deleteLl = deleteLl;
    this.dot = dot;
    this.eightTv = eightTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.keyboardLl = keyboardLl;
    this.nineTv = nineTv;
    this.oneTv = oneTv;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.sureTv = sureTv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
    this.zeoroTv = zeoroTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualNumKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualNumKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params. With
    // true, LayoutInflater would return the parent instead of the inflated root, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.virtual_num_keyboard_layout, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualNumKeyboardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight past the return to the throw below. At that point id still
    // holds the id that was being sought.
    missingId: {
      id = R.id.delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.eight_tv;
      TextView eightTv = ViewBindings.findChildViewById(rootView, id);
      if (eightTv == null) {
        break missingId;
      }

      id = R.id.five_tv;
      TextView fiveTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveTv == null) {
        break missingId;
      }

      id = R.id.four_tv;
      TextView fourTv = ViewBindings.findChildViewById(rootView, id);
      if (fourTv == null) {
        break missingId;
      }

      // The cast happens only after the first five lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException at this point rather than the missing-view
      // exception.
      LinearLayout keyboardLl = (LinearLayout) rootView;

      id = R.id.nine_tv;
      TextView nineTv = ViewBindings.findChildViewById(rootView, id);
      if (nineTv == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.seven_tv;
      TextView sevenTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenTv == null) {
        break missingId;
      }

      id = R.id.six_tv;
      TextView sixTv = ViewBindings.findChildViewById(rootView, id);
      if (sixTv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      ImageView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.three_tv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      id = R.id.zeoro_tv;
      TextView zeoroTv = ViewBindings.findChildViewById(rootView, id);
      if (zeoroTv == null) {
        break missingId;
      }

      return new VirtualNumKeyboardLayoutBinding((LinearLayout) rootView, deleteLl, dot, eightTv,
          fiveTv, fourTv, keyboardLl, nineTv, oneTv, sevenTv, sixTv, sureTv, threeTv, twoTv,
          zeoroTv);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name. Because
    // lookups stop at the first miss, a layout missing both one_tv and two_tv reports only one_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
