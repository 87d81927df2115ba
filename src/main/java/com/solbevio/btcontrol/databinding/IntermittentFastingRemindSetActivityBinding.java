/*
 * Binds the reminder setup screen. inflate produces the layout detached, adds it to the parent
 * only when asked, and passes the root to bind. bind collects the back image, a Switch, the time
 * row, its time text and the title into final fields around the FrameLayout root. The binding
 * holds only references, so reading the switch or setting the time text happens through these
 * fields.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class IntermittentFastingRemindSetActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * A framework Switch, so its checked state is read and set through CompoundButton methods such
   * as isChecked and setChecked.
   */
  @NonNull
  public final Switch itemActionSw;

  @NonNull
  public final LinearLayout timeLl;

  /**
   * A plain TextView, unlike titleTv, which is an MTextView.
   */
  @NonNull
  public final TextView timeTv;

  @NonNull
  public final MTextView titleTv;

  private IntermittentFastingRemindSetActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull Switch itemActionSw, @NonNull LinearLayout timeLl,
      @NonNull TextView timeTv, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.itemActionSw = itemActionSw;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingRemindSetActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingRemindSetActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, so the view is never added twice. With
    // attachToParent true, a null parent would throw at that call.
    View root = inflater.inflate(R.layout.intermittent_fasting_remind_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingRemindSetActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. If item_action_sw were missing, the break would leave id
    // at that value and the exception would name it.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.item_action_sw;
      Switch itemActionSw = ViewBindings.findChildViewById(rootView, id);
      if (itemActionSw == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only once all five views are found; the cast requires a FrameLayout root.
      return new IntermittentFastingRemindSetActivityBinding((FrameLayout) rootView, backImg,
          itemActionSw, timeLl, timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
