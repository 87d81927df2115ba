/*
 * Binds the discount countdown layout, exposing a close image, a countdown text view and the root
 * LinearLayout under a second name. bind checks the two children by id, then reuses the root
 * itself for vipDiscountCutdownFloatView, so that field and getRoot always refer to the same
 * object.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class VipDiscountCutdownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final MTextView cutdownTv;

  /**
   * Same instance as rootView; it is public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout vipDiscountCutdownFloatView;

  private VipDiscountCutdownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBt, @NonNull MTextView cutdownTv,
      @NonNull LinearLayout vipDiscountCutdownFloatView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.cutdownTv = cutdownTv;
    this.vipDiscountCutdownFloatView = vipDiscountCutdownFloatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDiscountCutdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDiscountCutdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so bind receives this layout's own root; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.vip_discount_cutdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDiscountCutdownLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.cutdown_tv;
      MTextView cutdownTv = ViewBindings.findChildViewById(rootView, id);
      if (cutdownTv == null) {
        break missingId;
      }

      // No lookup is done for this view: it is the root cast directly, so it can never be reported
      // as missing, and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout vipDiscountCutdownFloatView = (LinearLayout) rootView;

      return new VipDiscountCutdownLayoutBinding((LinearLayout) rootView, closeBt, cutdownTv,
          vipDiscountCutdownFloatView);
    }
    // Reached only after a break, with id still holding close_bt or cutdown_tv, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
