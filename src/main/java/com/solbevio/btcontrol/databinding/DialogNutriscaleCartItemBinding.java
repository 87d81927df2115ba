/*
 * Holds the root LinearLayout and two child views of dialog_nutriscale_cart_item as a plain
 * ViewBinding, without the data binding rebind cycle. inflate builds the view tree and then
 * delegates to bind. bind looks up each required child by id and either returns a binding or
 * throws, naming the first id it could not find.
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

public final class DialogNutriscaleCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailLl;

  @NonNull
  public final MTextView titleTv;

  private DialogNutriscaleCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLl, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.detailLl = detailLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNutriscaleCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNutriscaleCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. The view is
    // added afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nutriscale_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNutriscaleCartItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that was not
    // found, so the code after the block knows which one to report.
    missingId: {
      id = R.id.detail_ll;
      LinearLayout detailLl = ViewBindings.findChildViewById(rootView, id);
      if (detailLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout.
      return new DialogNutriscaleCartItemBinding((LinearLayout) rootView, detailLl, titleTv);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    // For example, if detail_ll is found but title_tv is not, the message names title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
