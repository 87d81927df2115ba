/*
 * Wraps the fasting_his_record_container layout, whose LinearLayout root is itself the record
 * list. bind performs no child lookup; it only checks for null and casts.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

public final class FastingHisRecordContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under a name that says it holds the records.
   */
  @NonNull
  public final LinearLayout recordList;

  private FastingHisRecordContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recordList) {
    this.rootView = rootView;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingHisRecordContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingHisRecordContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root equal to the LinearLayout bind expects; addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fasting_his_record_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingHisRecordContainerBinding bind(@NonNull View rootView) {
    // Explicit guard: a null rootView fails here with the message "rootView" rather than at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    LinearLayout recordList = (LinearLayout) rootView;

    return new FastingHisRecordContainerBinding((LinearLayout) rootView, recordList);
  }
}
