/*
 * Binds the weight_about_setting layout, whose root is itself a RecyclerView exposed as
 * settingList. bind does no id lookups: it rejects a null root and casts it, so getRoot and
 * settingList return the same object.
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

public final class WeightAboutSettingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same instance as rootView, not a child found by id.
   */
  @NonNull
  public final RecyclerView settingList;

  private WeightAboutSettingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView settingList) {
    this.rootView = rootView;
    this.settingList = settingList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightAboutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightAboutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weight_about_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightAboutSettingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another class of view; no id is checked.
    RecyclerView settingList = (RecyclerView) rootView;

    return new WeightAboutSettingBinding((RecyclerView) rootView, settingList);
  }
}
