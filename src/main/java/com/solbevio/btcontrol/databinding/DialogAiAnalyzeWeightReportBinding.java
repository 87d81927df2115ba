/*
 * Holds typed references to the three child views of the dialog_ai_analyze_weight_report layout,
 * whose root is a LinearLayout: a close image, a confirm container and a VIP image. inflate
 * creates the layout and passes its root to bind. bind looks each view up by id and builds the
 * instance only when all three exist; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class DialogAiAnalyzeWeightReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final RelativeLayout confirmRl;

  @NonNull
  public final ImageView vipIv;

  /**
   * Stores the views only; bind has already checked each of them for null.
   */
  private DialogAiAnalyzeWeightReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBt, @NonNull RelativeLayout confirmRl, @NonNull ImageView vipIv) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.confirmRl = confirmRl;
    this.vipIv = vipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAnalyzeWeightReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAnalyzeWeightReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the result is the layout root. parent, which must be non-null
    // when attachToParent is true, receives it through addView.
    View root = inflater.inflate(R.layout.dialog_ai_analyze_weight_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAnalyzeWeightReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id keeps the last id searched, so a break reaches the throw with the missing one. For
    // example, if close_bt and confirm_rl are found but vip_iv is not, the message names vip_iv.
    missingId: {
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.confirm_rl;
      RelativeLayout confirmRl = ViewBindings.findChildViewById(rootView, id);
      if (confirmRl == null) {
        break missingId;
      }

      id = R.id.vip_iv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new DialogAiAnalyzeWeightReportBinding((LinearLayout) rootView, closeBt, confirmRl,
          vipIv);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
