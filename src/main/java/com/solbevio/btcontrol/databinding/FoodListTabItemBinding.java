/*
 * Binds food_list_tab_item, a LinearLayout holding a tab name text and a plain View named
 * selectedTag. inflate always inflates without attaching, adds the root to the parent only when
 * asked, and then calls bind. bind finds both children by id and builds the binding, or throws
 * naming the first id it could not find.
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

public final class FoodListTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class in the layout under that id satisfies the lookup.
   */
  @NonNull
  public final View selectedTag;

  @NonNull
  public final MTextView tabNameTv;

  private FoodListTabItemBinding(@NonNull LinearLayout rootView, @NonNull View selectedTag,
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
  public static FoodListTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodListTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps LayoutParams from the parent while leaving the attach to addView.
    // A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.food_list_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodListTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Either lookup failing leaves id set to that view's id and jumps to the throw.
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

      // The root cast comes after both lookups, so a non-LinearLayout root fails with
      // ClassCastException.
      return new FoodListTabItemBinding((LinearLayout) rootView, selectedTag, tabNameTv);
    }
    // For example, if tab_name_tv is missing, the message ends with id/tab_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
