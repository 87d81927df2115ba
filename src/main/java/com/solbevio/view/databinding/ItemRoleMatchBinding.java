/*
 * Binds the item_role_match layout, whose LinearLayout root contains an ImageView, a GridView and
 * two CustomTextView fields. Callers either inflate the layout here or pass an already inflated
 * root to bind. In both cases bind checks the four children in the order match_cancel,
 * match_role_gridview, match_value, match_value_unit before building the instance.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;

public final class ItemRoleMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView matchCancel;

  @NonNull
  public final GridView matchRoleGridview;

  @NonNull
  public final CustomTextView matchValue;

  @NonNull
  public final CustomTextView matchValueUnit;

  private ItemRoleMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView matchCancel,
      @NonNull GridView matchRoleGridview, @NonNull CustomTextView matchValue,
      @NonNull CustomTextView matchValueUnit) {
    this.rootView = rootView;
    this.matchCancel = matchCancel;
    this.matchRoleGridview = matchRoleGridview;
    this.matchValue = matchValue;
    this.matchValueUnit = matchValueUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here; when attachToParent is true the root is added once, by the
    // addView below, instead of by the inflater.
    View root = inflater.inflate(R.layout.item_role_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleMatchBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after it can still read the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.match_cancel;
      ImageView matchCancel = ViewBindings.findChildViewById(rootView, id);
      if (matchCancel == null) {
        break missingId;
      }

      id = R.id.match_role_gridview;
      GridView matchRoleGridview = ViewBindings.findChildViewById(rootView, id);
      if (matchRoleGridview == null) {
        break missingId;
      }

      id = R.id.match_value;
      CustomTextView matchValue = ViewBindings.findChildViewById(rootView, id);
      if (matchValue == null) {
        break missingId;
      }

      id = R.id.match_value_unit;
      CustomTextView matchValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (matchValueUnit == null) {
        break missingId;
      }

      return new ItemRoleMatchBinding((LinearLayout) rootView, matchCancel, matchRoleGridview,
          matchValue, matchValueUnit);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing rather than by returning a binding with a null
    // field, so the @NonNull fields hold in every constructed instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
