/*
 * Binds the food_list_empty_layout resource, a LinearLayout holding an icon, a message text and an
 * add text. The inflate overloads always inflate without attaching, optionally add the root to the
 * parent, then call bind. bind looks up the three children by id and throws naming the first one
 * it cannot find. The emptyLl field is the root view itself, not a separate child.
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

public final class FoodListEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView addTv;

  @NonNull
  public final ImageView emptyImgIcon;

  /**
   * Refers to the same object as getRoot. bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final MTextView msgTv;

  private FoodListEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView addTv,
      @NonNull ImageView emptyImgIcon, @NonNull LinearLayout emptyLl, @NonNull MTextView msgTv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.emptyImgIcon = emptyImgIcon;
    this.emptyLl = emptyLl;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching is done by addView below. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.food_list_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodListEmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id naming the view that was missing.
    missingId: {
      id = R.id.add_tv;
      MTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.empty_img_icon;
      ImageView emptyImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyImgIcon == null) {
        break missingId;
      }

      // A cast instead of a lookup, so id is not updated. If the root is not a LinearLayout, this
      // throws ClassCastException rather than the missing-id error.
      LinearLayout emptyLl = (LinearLayout) rootView;

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      return new FoodListEmptyLayoutBinding((LinearLayout) rootView, addTv, emptyImgIcon, emptyLl,
          msgTv);
    }
    // Resolves the failing id to its resource name, for example a name ending in id/msg_tv when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
