/*
 * Binds the item_about_me layout to eight typed child fields under a FrameLayout root. The
 * children include a CircleImageView, two CustomTextView instances and a FrameLayout holding two
 * images. inflate builds the layout and passes the root to bind. bind resolves each id in field
 * order and throws a NullPointerException naming the first missing view, so a constructed binding
 * has every field set.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.view.text.CustomTextView;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class ItemAboutMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aboutArrow;

  /**
   * The view found under about_head must be a CircleImageView, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView aboutHead;

  @NonNull
  public final ImageView aboutHeadImage;

  /**
   * aboutHeadName and aboutHeadValue use CustomTextView from a different package than the other
   * cards' MTextView, so layouts swapping one text class for the other break this binding.
   */
  @NonNull
  public final CustomTextView aboutHeadName;

  @NonNull
  public final CustomTextView aboutHeadValue;

  @NonNull
  public final ImageView manIv;

  /**
   * sexFl is itself a required child, and manIv and womanIv are looked up separately by id, not
   * through it.
   */
  @NonNull
  public final FrameLayout sexFl;

  @NonNull
  public final ImageView womanIv;

  private ItemAboutMeBinding(@NonNull FrameLayout rootView, @NonNull ImageView aboutArrow,
      @NonNull CircleImageView aboutHead, @NonNull ImageView aboutHeadImage,
      @NonNull CustomTextView aboutHeadName, @NonNull CustomTextView aboutHeadValue,
      @NonNull ImageView manIv, @NonNull FrameLayout sexFl, @NonNull ImageView womanIv) {
    this.rootView = rootView;
    this.aboutArrow = aboutArrow;
    this.aboutHead = aboutHead;
    this.aboutHeadImage = aboutHeadImage;
    this.aboutHeadName = aboutHeadName;
    this.aboutHeadValue = aboutHeadValue;
    this.manIv = manIv;
    this.sexFl = sexFl;
    this.womanIv = womanIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root instead of parent; the optional attach happens
    // on the next lines.
    View root = inflater.inflate(R.layout.item_about_me, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each break leaves id at the failing lookup. For example, if man_iv and woman_iv are both
    // absent, id ends as R.id.man_iv, because that lookup comes first.
    missingId: {
      id = R.id.about_arrow;
      ImageView aboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (aboutArrow == null) {
        break missingId;
      }

      id = R.id.about_head;
      CircleImageView aboutHead = ViewBindings.findChildViewById(rootView, id);
      if (aboutHead == null) {
        break missingId;
      }

      id = R.id.about_head_image;
      ImageView aboutHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeadImage == null) {
        break missingId;
      }

      id = R.id.about_head_name;
      CustomTextView aboutHeadName = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeadName == null) {
        break missingId;
      }

      id = R.id.about_head_value;
      CustomTextView aboutHeadValue = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeadValue == null) {
        break missingId;
      }

      id = R.id.man_iv;
      ImageView manIv = ViewBindings.findChildViewById(rootView, id);
      if (manIv == null) {
        break missingId;
      }

      id = R.id.sex_fl;
      FrameLayout sexFl = ViewBindings.findChildViewById(rootView, id);
      if (sexFl == null) {
        break missingId;
      }

      id = R.id.woman_iv;
      ImageView womanIv = ViewBindings.findChildViewById(rootView, id);
      if (womanIv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the unchecked FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ItemAboutMeBinding((FrameLayout) rootView, aboutArrow, aboutHead, aboutHeadImage,
          aboutHeadName, aboutHeadValue, manIv, sexFl, womanIv);
    }
    // Resolves the numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
