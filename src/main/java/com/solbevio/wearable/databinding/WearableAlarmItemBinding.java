/*
 * Binds the alarm item layout, whose root RelativeLayout is exposed both through getRoot and as
 * the remind1Rl field, plus two MTextView fields and a Switch. inflate builds the tree detached,
 * adds it to the parent only on request and calls bind. bind checks the three child ids in order
 * and throws a NullPointerException naming the first absent one.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class WearableAlarmItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView alarmTimeRepeatTv;

  @NonNull
  public final MTextView alarmTimeTv;

  @NonNull
  public final Switch indexSwitch;

  /**
   * Same object as the root; bind assigns it from the root view rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout remind1Rl;

  private WearableAlarmItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MTextView alarmTimeRepeatTv, @NonNull MTextView alarmTimeTv,
      @NonNull Switch indexSwitch, @NonNull RelativeLayout remind1Rl) {
    this.rootView = rootView;
    this.alarmTimeRepeatTv = alarmTimeRepeatTv;
    this.alarmTimeTv = alarmTimeTv;
    this.indexSwitch = indexSwitch;
    this.remind1Rl = remind1Rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearableAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching below keeps the root, not the parent, as
    // the value given to bind.
    View root = inflater.inflate(R.layout.wearable_alarm_item, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableAlarmItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the three child lookups can break out of this block; the remind1Rl step cannot fail.
    missingId: {
      id = R.id.alarm_time_repeat_tv;
      MTextView alarmTimeRepeatTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeRepeatTv == null) {
        break missingId;
      }

      id = R.id.alarm_time_tv;
      MTextView alarmTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeTv == null) {
        break missingId;
      }

      id = R.id.index_switch;
      // findChildViewById infers Switch from this variable, so a view with this id of another
      // class fails with ClassCastException.
      Switch indexSwitch = ViewBindings.findChildViewById(rootView, id);
      if (indexSwitch == null) {
        break missingId;
      }

      // The root itself is remind1Rl, so it is taken by casting rootView instead of searching the
      // root's children.
      RelativeLayout remind1Rl = (RelativeLayout) rootView;

      // Both root arguments are the same object, so getRoot() and remind1Rl always refer to one
      // view.
      return new WearableAlarmItemBinding((RelativeLayout) rootView, alarmTimeRepeatTv,
          alarmTimeTv, indexSwitch, remind1Rl);
    }
    // Converts the failing id into its resource name, e.g. a layout without index_switch reports
    // that name after both text lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
