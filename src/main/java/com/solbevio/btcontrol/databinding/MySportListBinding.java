/*
 * Binds the my_sport_list layout, whose LinearLayout root holds an add-sport text view, an
 * empty-state include and a RecyclerView for the list. Inflating always goes through bind, which
 * resolves the children in order: add_sport_tv, empty_view, sport_list. The empty_view child is
 * itself bound through SportListEmptyLayoutBinding.bind, so a fault inside the include surfaces
 * from that call. A missing direct child instead produces a NullPointerException carrying the
 * resource name of the first id not found.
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
import com.solbevio.code.view.MTextView;

public final class MySportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView addSportTv;

  @NonNull
  public final SportListEmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView sportList;

  private MySportListBinding(@NonNull LinearLayout rootView, @NonNull MTextView addSportTv,
      @NonNull SportListEmptyLayoutBinding emptyView, @NonNull RecyclerView sportList) {
    this.rootView = rootView;
    this.addSportTv = addSportTv;
    this.emptyView = emptyView;
    this.sportList = sportList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed on purpose so the view is added exactly once, by the addView
    // call below when requested.
    View root = inflater.inflate(R.layout.my_sport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySportListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id set to the id that failed, which the
    // message below then resolves.
    missingId: {
      id = R.id.add_sport_tv;
      MTextView addSportTv = ViewBindings.findChildViewById(rootView, id);
      if (addSportTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is created before sport_list is checked, so a missing sport_list still
      // throws after the include has been bound.
      SportListEmptyLayoutBinding binding_emptyView = SportListEmptyLayoutBinding.bind(emptyView);

      id = R.id.sport_list;
      RecyclerView sportList = ViewBindings.findChildViewById(rootView, id);
      if (sportList == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; a layout with a different root type fails here with
      // ClassCastException.
      return new MySportListBinding((LinearLayout) rootView, addSportTv, binding_emptyView,
          sportList);
    }
    // The int id is resolved to its resource name so the exception tells which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
