/*
 * Wraps the item_roledata_gridview layout in a holder exposing its LinearLayout root and three
 * CustomTextView children: name, standard and value. The inflate overloads build the tree without
 * letting the inflater attach it, optionally add it to the parent, and pass its top view to bind.
 * bind looks up the three children in that order and either builds the holder or throws a
 * NullPointerException naming the first missing id.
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
import com.solbevio.view.text.CustomTextView;

public final class ItemRoledataGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView itemRoledataName;

  @NonNull
  public final CustomTextView itemRoledataStandard;

  @NonNull
  public final CustomTextView itemRoledataValue;

  private ItemRoledataGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView itemRoledataName, @NonNull CustomTextView itemRoledataStandard,
      @NonNull CustomTextView itemRoledataValue) {
    this.rootView = rootView;
    this.itemRoledataName = itemRoledataName;
    this.itemRoledataStandard = itemRoledataStandard;
    this.itemRoledataValue = itemRoledataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoledataGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoledataGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root even when parent is given, and parent
    // only supplies layout params; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_roledata_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoledataGridviewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the name view is found but item_roledata_standard is not, id is left on
    // item_roledata_standard and the value lookup is skipped.
    missingId: {
      id = R.id.item_roledata_name;
      CustomTextView itemRoledataName = ViewBindings.findChildViewById(rootView, id);
      if (itemRoledataName == null) {
        break missingId;
      }

      id = R.id.item_roledata_standard;
      CustomTextView itemRoledataStandard = ViewBindings.findChildViewById(rootView, id);
      if (itemRoledataStandard == null) {
        break missingId;
      }

      id = R.id.item_roledata_value;
      CustomTextView itemRoledataValue = ViewBindings.findChildViewById(rootView, id);
      if (itemRoledataValue == null) {
        break missingId;
      }

      return new ItemRoledataGridviewBinding((LinearLayout) rootView, itemRoledataName,
          itemRoledataStandard, itemRoledataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
