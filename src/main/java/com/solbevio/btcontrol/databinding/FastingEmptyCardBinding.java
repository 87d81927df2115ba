/*
 * Wraps the fasting_empty_card layout, whose LinearLayout root doubles as the
 * fastingRecordEmptyView field, plus one label text view. inflate produces a detached root, and
 * bind casts that root and looks up the label, throwing if the label is absent.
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

public final class FastingEmptyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root itself here rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout fastingRecordEmptyView;

  @NonNull
  public final MTextView labelTv;

  private FastingEmptyCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fastingRecordEmptyView, @NonNull MTextView labelTv) {
    this.rootView = rootView;
    this.fastingRecordEmptyView = fastingRecordEmptyView;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the card's own LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.fasting_empty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingEmptyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root carries this role; a root that is not a LinearLayout
      // throws ClassCastException here, before any ID check.
      LinearLayout fastingRecordEmptyView = (LinearLayout) rootView;

      // label_tv is the only child that can be missing, so it is the only ID the error path can
      // report.
      id = R.id.label_tv;
      MTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      return new FastingEmptyCardBinding((LinearLayout) rootView, fastingRecordEmptyView, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
