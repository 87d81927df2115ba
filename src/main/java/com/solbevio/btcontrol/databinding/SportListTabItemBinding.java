/*
 * Wraps one inflated sport list tab layout, holding its LinearLayout root plus a plain View and an
 * MTextView so callers reach them without their own lookups. Instances come only from bind, either
 * called on an existing view or reached through inflate, which first creates the view tree and
 * then binds it; bind fails fast if either child is absent.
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

public final class SportListTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View selectedTag;

  @NonNull
  public final MTextView tabNameTv;

  private SportListTabItemBinding(@NonNull LinearLayout rootView, @NonNull View selectedTag,
      @NonNull MTextView tabNameTv) {
    this.rootView = rootView;
    this.selectedTag = selectedTag;
    this.tabNameTv = tabNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportListTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportListTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout parameters while
    // the addView below decides attachment; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sport_list_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportListTabItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.selected_tag;
      View selectedTag = ViewBindings.findChildViewById(rootView, id);
      if (selectedTag == null) {
        break missingId;
      }

      id = R.id.tab_name_tv;
      MTextView tabNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tabNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SportListTabItemBinding((LinearLayout) rootView, selectedTag, tabNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
