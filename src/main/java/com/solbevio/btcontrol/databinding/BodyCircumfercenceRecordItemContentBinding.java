/*
 * Binds a record item layout whose LinearLayout root holds a LinearLayout card and an MTextView.
 * Both views are required: bind looks them up in order and either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id. The two inflate overloads
 * differ only in whether a parent supplies layout params and receives the root.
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

public final class BodyCircumfercenceRecordItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoCard;

  @NonNull
  public final MTextView titleDateText;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private BodyCircumfercenceRecordItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoCard, @NonNull MTextView titleDateText) {
    this.rootView = rootView;
    this.infoCard = infoCard;
    this.titleDateText = titleDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCircumfercenceRecordItemContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCircumfercenceRecordItemContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false, so the parent only supplies layout params. The explicit
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.body_circumfercence_record_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCircumfercenceRecordItemContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // info_card is checked before title_date_text, so if both are missing the exception names
    // info_card. Each id is stored before its lookup so the break path can report it.
    missingId: {
      id = R.id.info_card;
      LinearLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.title_date_text;
      MTextView titleDateText = ViewBindings.findChildViewById(rootView, id);
      if (titleDateText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new BodyCircumfercenceRecordItemContentBinding((LinearLayout) rootView, infoCard,
          titleDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
