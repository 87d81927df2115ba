/*
 * Binds the vip_product_item layout, a RelativeLayout holding the price texts, duration text,
 * discount text, selection image and an info container, exposed as final fields. Both inflate
 * overloads end in bind, so a parent is optional. bind resolves the six children in a fixed order
 * and returns a binding only if all are present; otherwise it throws with the name of the first
 * missing view.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class VipProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView priceTv;

  @NonNull
  public final LinearLayout productInfoContainer;

  @NonNull
  public final ImageView productSelFlag;

  @NonNull
  public final MTextView srcPriceTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView vipProductPriceOffTv;

  /**
   * Called only from bind after every lookup succeeded; references are stored once and never
   * reassigned.
   */
  private VipProductItemBinding(@NonNull RelativeLayout rootView, @NonNull MTextView priceTv,
      @NonNull LinearLayout productInfoContainer, @NonNull ImageView productSelFlag,
      @NonNull MTextView srcPriceTv, @NonNull MTextView timeTv,
      @NonNull MTextView vipProductPriceOffTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.productInfoContainer = productInfoContainer;
    this.productSelFlag = productSelFlag;
    this.srcPriceTv = srcPriceTv;
    this.timeTv = timeTv;
    this.vipProductPriceOffTv = vipProductPriceOffTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root then gets no container layout
    // parameters, and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; attachment is deferred to the
    // explicit addView, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.vip_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six IDs are tried from price_tv to vip_product_price_off_tv. A layout missing
    // src_price_tv and time_tv fails on src_price_tv, since it is checked first and the break
    // skips the rest.
    missingId: {
      id = R.id.price_tv;
      MTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.product_info_container;
      LinearLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.product_sel_flag;
      ImageView productSelFlag = ViewBindings.findChildViewById(rootView, id);
      if (productSelFlag == null) {
        break missingId;
      }

      id = R.id.src_price_tv;
      MTextView srcPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (srcPriceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.vip_product_price_off_tv;
      MTextView vipProductPriceOffTv = ViewBindings.findChildViewById(rootView, id);
      if (vipProductPriceOffTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown.
      return new VipProductItemBinding((RelativeLayout) rootView, priceTv, productInfoContainer,
          productSelFlag, srcPriceTv, timeTv, vipProductPriceOffTv);
    }
    // getResourceName converts the stored ID into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
