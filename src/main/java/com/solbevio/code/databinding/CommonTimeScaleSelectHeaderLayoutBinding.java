/*
 * Binds the views of common_time_scale_select_header_layout, a LinearLayout root holding four
 * MTextView children for afternoon, all day, morning and night. inflate builds the view tree and
 * hands it to bind, which looks up each child by id in alphabetical field order and throws on the
 * first one missing. Callers then use the public fields instead of looking views up themselves.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.R;
import com.solbevio.code.view.MTextView;

public final class CommonTimeScaleSelectHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView afternoonTv;

  @NonNull
  public final MTextView allDayTv;

  @NonNull
  public final MTextView morningTv;

  @NonNull
  public final MTextView nightTv;

  private CommonTimeScaleSelectHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView afternoonTv, @NonNull MTextView allDayTv, @NonNull MTextView morningTv,
      @NonNull MTextView nightTv) {
    this.rootView = rootView;
    this.afternoonTv = afternoonTv;
    this.allDayTv = allDayTv;
    this.morningTv = morningTv;
    this.nightTv = nightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTimeScaleSelectHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTimeScaleSelectHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; when attachToParent is true it must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_time_scale_select_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTimeScaleSelectHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.afternoon_tv;
      MTextView afternoonTv = ViewBindings.findChildViewById(rootView, id);
      if (afternoonTv == null) {
        break missingId;
      }

      id = R.id.all_day_tv;
      MTextView allDayTv = ViewBindings.findChildViewById(rootView, id);
      if (allDayTv == null) {
        break missingId;
      }

      id = R.id.morning_tv;
      MTextView morningTv = ViewBindings.findChildViewById(rootView, id);
      if (morningTv == null) {
        break missingId;
      }

      id = R.id.night_tv;
      MTextView nightTv = ViewBindings.findChildViewById(rootView, id);
      if (nightTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CommonTimeScaleSelectHeaderLayoutBinding((LinearLayout) rootView, afternoonTv,
          allDayTv, morningTv, nightTv);
    }
    // Reports the first missing child by resource name. Example: if morning_tv is absent,
    // afternoon_tv and all_day_tv are found, id is left at R.id.morning_tv, and its name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
