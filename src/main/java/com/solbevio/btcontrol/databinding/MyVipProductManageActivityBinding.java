/*
 * Binds the my_vip_product_manage_activity layout and exposes ten views under a FrameLayout root.
 * These are text views for activation date, next renewal date, order type, pay type, renewal state
 * and end date, plus an auto-renewal text view, a back image, a loading progress bar and a
 * LinearLayout container for the next-renewal row. The inflate overloads inflate detached,
 * optionally add the view to a parent, and hand the root to bind. bind resolves all ten ids one
 * after another and constructs the instance only when none is missing. Callers therefore get
 * either a fully populated object or a NullPointerException that names one absent id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class MyVipProductManageActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView activeDateTv;

  @NonNull
  public final MTextView autoRenewalBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MTextView nextRenewalDateTv;

  /**
   * This is a container for the next-renewal row, distinct from the text view nextRenewalDateTv,
   * so the whole row can be handled as one view.
   */
  @NonNull
  public final LinearLayout nextRenewalDateView;

  @NonNull
  public final MTextView orderTypeTv;

  @NonNull
  public final MTextView payTypeTv;

  @NonNull
  public final MTextView renewalStateTv;

  @NonNull
  public final MTextView vipEnddateTv;

  /**
   * Private: instances come only from bind, which guarantees every argument was found in the view
   * tree.
   */
  private MyVipProductManageActivityBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView activeDateTv, @NonNull MTextView autoRenewalBtn,
      @NonNull ImageView backImg, @NonNull ProgressBar loadingProgressBar,
      @NonNull MTextView nextRenewalDateTv, @NonNull LinearLayout nextRenewalDateView,
      @NonNull MTextView orderTypeTv, @NonNull MTextView payTypeTv,
      @NonNull MTextView renewalStateTv, @NonNull MTextView vipEnddateTv) {
    this.rootView = rootView;
    this.activeDateTv = activeDateTv;
    this.autoRenewalBtn = autoRenewalBtn;
    this.backImg = backImg;
    this.loadingProgressBar = loadingProgressBar;
    this.nextRenewalDateTv = nextRenewalDateTv;
    this.nextRenewalDateView = nextRenewalDateView;
    this.orderTypeTv = orderTypeTv;
    this.payTypeTv = payTypeTv;
    this.renewalStateTv = renewalStateTv;
    this.vipEnddateTv = vipEnddateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVipProductManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVipProductManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater; attaching happens only in the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_vip_product_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVipProductManageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null breaks out of the block. If, say, both
    // backImg and order_type_tv were absent, the exception names backImg, because it is checked
    // earlier.
    missingId: {
      id = R.id.active_date_tv;
      MTextView activeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (activeDateTv == null) {
        break missingId;
      }

      id = R.id.auto_renewal_btn;
      MTextView autoRenewalBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalBtn == null) {
        break missingId;
      }

      // This id uses camel case unlike the others, so R.id.backImg must match that exact spelling
      // in the layout.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.next_renewal_date_tv;
      MTextView nextRenewalDateTv = ViewBindings.findChildViewById(rootView, id);
      if (nextRenewalDateTv == null) {
        break missingId;
      }

      // The row container is looked up separately from next_renewal_date_tv. Both must exist, so
      // removing the row from the layout breaks bind even if the text view stays.
      id = R.id.next_renewal_date_view;
      LinearLayout nextRenewalDateView = ViewBindings.findChildViewById(rootView, id);
      if (nextRenewalDateView == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      MTextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.pay_type_tv;
      MTextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.renewal_state_tv;
      MTextView renewalStateTv = ViewBindings.findChildViewById(rootView, id);
      if (renewalStateTv == null) {
        break missingId;
      }

      id = R.id.vip_enddate_tv;
      MTextView vipEnddateTv = ViewBindings.findChildViewById(rootView, id);
      if (vipEnddateTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown instead of the missing-id error.
      return new MyVipProductManageActivityBinding((FrameLayout) rootView, activeDateTv,
          autoRenewalBtn, backImg, loadingProgressBar, nextRenewalDateTv, nextRenewalDateView,
          orderTypeTv, payTypeTv, renewalStateTv, vipEnddateTv);
    }
    // Converts the last id tried into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
