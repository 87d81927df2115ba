/*
 * Binds the fasting_record_card layout to typed fields: delete, start and end icons, start and end
 * time texts, a time text, a title text, and the LinearLayout root itself. inflate creates the
 * view from the layout and passes it to bind. bind resolves each child by id in a fixed order and
 * either returns a binding built from views it actually found or throws naming the first missing
 * id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FastingRecordCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteBt;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final LinearLayout fastingRecordView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView titleTv;

  private FastingRecordCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteBt,
      @NonNull ImageView endIcon, @NonNull MTextView endTimeTv,
      @NonNull LinearLayout fastingRecordView, @NonNull ImageView startIcon,
      @NonNull MTextView startTimeTv, @NonNull MTextView timeTv, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.deleteBt = deleteBt;
    this.endIcon = endIcon;
    this.endTimeTv = endTimeTv;
    this.fastingRecordView = fastingRecordView;
    this.startIcon = startIcon;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingRecordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; the view is added to it
    // below just when attachToParent is true, and bind runs either way.
    View root = inflater.inflate(R.layout.fasting_record_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingRecordCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order delete_bt, end_icon, end_time_tv, start_icon, start_time_tv,
    // time_tv, title_tv. id is updated before each one, so when several views are absent the
    // earliest in this order is reported.
    missingId: {
      id = R.id.delete_bt;
      ImageView deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      MTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      // The record view is the root itself, so it is taken by casting rootView rather than
      // searched for among the children.
      LinearLayout fastingRecordView = (LinearLayout) rootView;

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      MTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as fastingRecordView, so getRoot() and
      // fastingRecordView refer to the same layout object.
      return new FastingRecordCardBinding((LinearLayout) rootView, deleteBt, endIcon, endTimeTv,
          fastingRecordView, startIcon, startTimeTv, timeTv, titleTv);
    }
    // Reached only through a break; getResourceName turns the stored id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
