/*
 * Binds nutri_value_item_layout, one row of a nutrient list: a name, a value and a dash line under
 * them. The inflate overloads inflate without attaching, add the root to the parent only when
 * attachToParent is true, and pass it to bind, which finds the three children by id or throws a
 * NullPointerException that names the first id it could not find.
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

public final class NutriValueItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dashLine;

  @NonNull
  public final MTextView itemName;

  @NonNull
  public final MTextView itemValue;

  private NutriValueItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View dashLine,
      @NonNull MTextView itemName, @NonNull MTextView itemValue) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.itemName = itemName;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutriValueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutriValueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nutri_value_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutriValueItemLayoutBinding bind(@NonNull View rootView) {
    // The first child that is not found ends the lookup; its id is named in the exception.
    int id;
    missingId: {
      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.item_name;
      MTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_value;
      MTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      return new NutriValueItemLayoutBinding((LinearLayout) rootView, dashLine, itemName,
          itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
