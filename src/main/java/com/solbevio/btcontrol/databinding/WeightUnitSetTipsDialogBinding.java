/*
 * Binds the root and the four required children of the weight_unit_set_tips_dialog layout to final
 * fields. inflate inflates the layout and passes the root to bind. bind looks each child up by id,
 * throws naming the first one absent, or builds the binding with all four.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class WeightUnitSetTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerCloseIcon;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final MTextView okTv;

  @NonNull
  public final MTextView titleTv;

  private WeightUnitSetTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerCloseIcon, @NonNull MTextView msgTv, @NonNull MTextView okTv,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.headerCloseIcon = headerCloseIcon;
    this.msgTv = msgTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightUnitSetTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller places getRoot() into a dialog or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightUnitSetTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is this layout's root rather than the
    // parent. Attaching, when requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.weight_unit_set_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightUnitSetTipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order header_close_icon, msg_tv, ok_tv, title_tv and stop at the first
    // miss. If both msg_tv and title_tv are absent, the exception names msg_tv.
    missingId: {
      id = R.id.header_close_icon;
      RelativeLayout headerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseIcon == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      MTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four views were found.
      return new WeightUnitSetTipsDialogBinding((LinearLayout) rootView, headerCloseIcon, msgTv,
          okTv, titleTv);
    }
    // getResourceName converts the stored numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
