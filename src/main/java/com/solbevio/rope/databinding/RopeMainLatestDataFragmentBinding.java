/*
 * Binds a fragment layout with a LinearLayout root holding the elecIcon and emptJumpIv images,
 * title texts, a target container, and description/value text pairs for count, time and calories.
 * inflate builds the tree and defers to bind, which treats the root itself as containerLl and then
 * requires twelve children by id, stopping at the first missing one. The fields give callers
 * direct handles on these views, and the class sets no content itself.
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

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeMainLatestDataFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for this view by id.
   */
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final ImageView elecIcon;

  @NonNull
  public final ImageView emptJumpIv;

  @NonNull
  public final LinearLayout haveTargetLl;

  @NonNull
  public final MTextView titleTimeTv;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final MTextView todayJumpCaloriesDescTv;

  @NonNull
  public final MTextView todayJumpCaloriesValueTv;

  @NonNull
  public final MTextView todayJumpCountDescTv;

  @NonNull
  public final MTextView todayJumpCountValueTv;

  /**
   * Found by id like the rest; bind checks only that the today text views exist somewhere below
   * the root, not that they sit inside this container.
   */
  @NonNull
  public final LinearLayout todayJumpLl;

  @NonNull
  public final MTextView todayJumpTimeDescTv;

  @NonNull
  public final MTextView todayJumpTimeValueTv;

  private RopeMainLatestDataFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull ImageView elecIcon, @NonNull ImageView emptJumpIv,
      @NonNull LinearLayout haveTargetLl, @NonNull MTextView titleTimeTv,
      @NonNull MTextView titleTv, @NonNull MTextView todayJumpCaloriesDescTv,
      @NonNull MTextView todayJumpCaloriesValueTv, @NonNull MTextView todayJumpCountDescTv,
      @NonNull MTextView todayJumpCountValueTv, @NonNull LinearLayout todayJumpLl,
      @NonNull MTextView todayJumpTimeDescTv, @NonNull MTextView todayJumpTimeValueTv) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.elecIcon = elecIcon;
    this.emptJumpIv = emptJumpIv;
    this.haveTargetLl = haveTargetLl;
    this.titleTimeTv = titleTimeTv;
    this.titleTv = titleTv;
    this.todayJumpCaloriesDescTv = todayJumpCaloriesDescTv;
    this.todayJumpCaloriesValueTv = todayJumpCaloriesValueTv;
    this.todayJumpCountDescTv = todayJumpCountDescTv;
    this.todayJumpCountValueTv = todayJumpCountValueTv;
    this.todayJumpLl = todayJumpLl;
    this.todayJumpTimeDescTv = todayJumpTimeDescTv;
    this.todayJumpTimeValueTv = todayJumpTimeValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeMainLatestDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeMainLatestDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rope_main_latest_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeMainLatestDataFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all ids are present, and no id-based message is produced.
      LinearLayout containerLl = (LinearLayout) rootView;

      // id is updated before each search so that a break leaves it at the view that could not be
      // found.
      id = R.id.elec_icon;
      ImageView elecIcon = ViewBindings.findChildViewById(rootView, id);
      if (elecIcon == null) {
        break missingId;
      }

      id = R.id.empt_jump_iv;
      ImageView emptJumpIv = ViewBindings.findChildViewById(rootView, id);
      if (emptJumpIv == null) {
        break missingId;
      }

      id = R.id.have_target_ll;
      LinearLayout haveTargetLl = ViewBindings.findChildViewById(rootView, id);
      if (haveTargetLl == null) {
        break missingId;
      }

      id = R.id.title_time_tv;
      MTextView titleTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeTv == null) {
        break missingId;
      }

      // R.id.title_tv is also used by RopeDeviceMsgActivityBinding, but the search is confined to
      // this root, so the two layouts do not interfere.
      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.today_jump_calories_desc_tv;
      MTextView todayJumpCaloriesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (todayJumpCaloriesDescTv == null) {
        break missingId;
      }

      id = R.id.today_jump_calories_value_tv;
      MTextView todayJumpCaloriesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (todayJumpCaloriesValueTv == null) {
        break missingId;
      }

      id = R.id.today_jump_count_desc_tv;
      MTextView todayJumpCountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (todayJumpCountDescTv == null) {
        break missingId;
      }

      id = R.id.today_jump_count_value_tv;
      MTextView todayJumpCountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (todayJumpCountValueTv == null) {
        break missingId;
      }

      id = R.id.today_jump_ll;
      LinearLayout todayJumpLl = ViewBindings.findChildViewById(rootView, id);
      if (todayJumpLl == null) {
        break missingId;
      }

      id = R.id.today_jump_time_desc_tv;
      MTextView todayJumpTimeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (todayJumpTimeDescTv == null) {
        break missingId;
      }

      id = R.id.today_jump_time_value_tv;
      MTextView todayJumpTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (todayJumpTimeValueTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; containerLl and the first argument
      // are the same cast root.
      return new RopeMainLatestDataFragmentBinding((LinearLayout) rootView, containerLl, elecIcon,
          emptJumpIv, haveTargetLl, titleTimeTv, titleTv, todayJumpCaloriesDescTv,
          todayJumpCaloriesValueTv, todayJumpCountDescTv, todayJumpCountValueTv, todayJumpLl,
          todayJumpTimeDescTv, todayJumpTimeValueTv);
    }
    // After a break, id holds the missing identifier, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
