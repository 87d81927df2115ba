/*
 * Holds typed references to the product-item layout: a LinearLayout root with name, price, price
 * summary, summary and price-off text views. Callers either inflate, which always routes through
 * bind, or call bind on a view they already have. bind checks the five children in declaration
 * order and throws on the first absent one. Only a complete set reaches the private constructor,
 * which stores them in public final fields.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * A {@link ViewBinding} implementation for {@code vip_product_item_v2.xml} layout.
 */
public final class VipProductItemV2Binding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same view object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView nameTv;

  @NonNull
  public final MTextView priceSummaryTv;

  @NonNull
  public final MTextView priceTv;

  /**
   * The field name matches the layout id sumnmary_tv that bind looks up below, so renaming either
   * side breaks the lookup.
   */
  @NonNull
  public final MTextView sumnmaryTv;

  @NonNull
  public final MTextView vipProductPriceOffTv;

  private VipProductItemV2Binding(@NonNull LinearLayout rootView, @NonNull MTextView nameTv,
      @NonNull MTextView priceSummaryTv, @NonNull MTextView priceTv,
      @NonNull MTextView sumnmaryTv, @NonNull MTextView vipProductPriceOffTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.priceSummaryTv = priceSummaryTv;
    this.priceTv = priceTv;
    this.sumnmaryTv = sumnmaryTv;
    this.vipProductPriceOffTv = vipProductPriceOffTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipProductItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipProductItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attachment happens in the next step, and a null
    // parent with attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.vip_product_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipProductItemV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each lookup writes its id into id before searching, so after any break the variable names
    // exactly the view that was missing. If name_tv is present but price_summary_tv is absent, the
    // error reports price_summary_tv, and later ids are never searched.
    missingId: {
      id = R.id.name_tv;
      MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_summary_tv;
      MTextView priceSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (priceSummaryTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      MTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sumnmary_tv;
      MTextView sumnmaryTv = ViewBindings.findChildViewById(rootView, id);
      if (sumnmaryTv == null) {
        break missingId;
      }

      id = R.id.vip_product_price_off_tv;
      MTextView vipProductPriceOffTv = ViewBindings.findChildViewById(rootView, id);
      if (vipProductPriceOffTv == null) {
        break missingId;
      }

      return new VipProductItemV2Binding((LinearLayout) rootView, nameTv, priceSummaryTv, priceTv,
          sumnmaryTv, vipProductPriceOffTv);
    }
    // Reached only through a break; the resource name makes the NullPointerException message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
