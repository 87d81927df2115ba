/*
 * Wraps a layout with a LinearLayout root and a single CustomTextView child, itemsDialogOk. The
 * inflate overloads inflate the layout detached and pass its root to bind. bind looks the child up
 * by id and either builds the binding or throws a NullPointerException naming that id.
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
import com.solbevio.view.text.CustomTextView;

public final class ActivityRemindTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView itemsDialogOk;

  /**
   * Private so the child reference is always checked non-null by bind first.
   */
  private ActivityRemindTipBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView itemsDialogOk) {
    this.rootView = rootView;
    this.itemsDialogOk = itemsDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind; attaching when
    // requested needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindTipBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.items_dialog_ok;
      CustomTextView itemsDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (itemsDialogOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityRemindTipBinding((LinearLayout) rootView, itemsDialogOk);
    }
    // With a single lookup, id can only be R.id.items_dialog_ok when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
