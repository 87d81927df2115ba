/*
 * Wraps the activity_unit_set layout, whose root is itself a RecyclerView, so binding needs no id
 * lookups. inflate creates the view, adds it to a parent only when asked, and bind stores that
 * same view as both the root and listRoot1.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

public final class ActivityUnitSetBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; no child lookup is done for it.
   */
  @NonNull
  public final RecyclerView listRoot1;

  private ActivityUnitSetBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listRoot1) {
    this.rootView = rootView;
    this.listRoot1 = listRoot1;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unit_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSetBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming the argument before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the given view is a RecyclerView; any other view type throws
    // ClassCastException.
    RecyclerView listRoot1 = (RecyclerView) rootView;

    return new ActivityUnitSetBinding((RecyclerView) rootView, listRoot1);
  }
}
