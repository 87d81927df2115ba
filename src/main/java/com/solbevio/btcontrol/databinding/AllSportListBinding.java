/*
 * Binds the all_sport_list layout, used twice by SportListLayoutBinding (all and history lists):
 * a LinearLayout root holding an empty-state include and a RecyclerView. The empty_view include
 * is bound through SportListEmptyLayoutBinding.bind as soon as it is found; a missing direct
 * child produces a NullPointerException naming the first id not found.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class AllSportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SportListEmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView sportList;

  private AllSportListBinding(@NonNull LinearLayout rootView,
      @NonNull SportListEmptyLayoutBinding emptyView, @NonNull RecyclerView sportList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.sportList = sportList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllSportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllSportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.all_sport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSportListBinding bind(@NonNull View rootView) {
    int id;
    // The first id not found breaks out of the block and is named in the exception below.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      SportListEmptyLayoutBinding binding_emptyView = SportListEmptyLayoutBinding.bind(emptyView);

      id = R.id.sport_list;
      RecyclerView sportList = ViewBindings.findChildViewById(rootView, id);
      if (sportList == null) {
        break missingId;
      }

      return new AllSportListBinding((LinearLayout) rootView, binding_emptyView, sportList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
