/*
 * Gives typed access to a dialog layout whose LinearLayout root holds three MTextViews: cancel_bt,
 * compelete_bt and msg_tv. A binding can be created in two ways: the inflate overloads create the
 * view, optionally attach it and call bind, or a caller can pass an already inflated view straight
 * to bind. bind resolves the three children in order and throws naming the first missing id.
 * Callers then work with the public fields, for example to set the message text or to attach click
 * listeners to the two buttons.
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

public final class AiCustomPlanCompeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView cancelBt;

  @NonNull
  public final MTextView compeleteBt;

  @NonNull
  public final MTextView msgTv;

  private AiCustomPlanCompeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView cancelBt, @NonNull MTextView compeleteBt, @NonNull MTextView msgTv) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.compeleteBt = compeleteBt;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCustomPlanCompeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCustomPlanCompeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true it is added to parent
    // just below, which then must not be null.
    View root = inflater.inflate(R.layout.ai_custom_plan_compelete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCustomPlanCompeleteDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups go cancel_bt, then compelete_bt, then msg_tv. Each assigns id first, so a failure at
    // compelete_bt leaves id equal to R.id.compelete_bt for the message, even if msg_tv is also
    // missing.
    missingId: {
      id = R.id.cancel_bt;
      MTextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.compelete_bt;
      MTextView compeleteBt = ViewBindings.findChildViewById(rootView, id);
      if (compeleteBt == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. The root is cast to LinearLayout, so a
      // different root type throws ClassCastException here.
      return new AiCustomPlanCompeleteDialogBinding((LinearLayout) rootView, cancelBt, compeleteBt,
          msgTv);
    }
    // Reached only after a break. getResourceName yields the resource name of the missing view for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
