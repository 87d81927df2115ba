/*
 * Gives typed access to a LinearLayout layout with two MTextViews (calory_tv, date_tv) and a
 * nested LinearLayout, item_list. The two inflate overloads inflate the layout, optionally attach
 * it to a parent and then hand off to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class AiConversationRecognizedInfoListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloryTv;

  @NonNull
  public final MTextView dateTv;

  /**
   * A LinearLayout child rather than a text view. Callers can add their own rows into it, while
   * the binding only holds the reference.
   */
  @NonNull
  public final LinearLayout itemList;

  private AiConversationRecognizedInfoListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView caloryTv, @NonNull MTextView dateTv, @NonNull LinearLayout itemList) {
    this.rootView = rootView;
    this.caloryTv = caloryTv;
    this.dateTv = dateTv;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationRecognizedInfoListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationRecognizedInfoListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so any attaching is done by the explicit addView below.
    // That step requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_conversation_recognized_info_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationRecognizedInfoListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order: calory_tv, then date_tv, then item_list. If several are missing,
    // the message names the first one, because id is overwritten just before each lookup.
    missingId: {
      id = R.id.calory_tv;
      MTextView caloryTv = ViewBindings.findChildViewById(rootView, id);
      if (caloryTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.item_list;
      LinearLayout itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new AiConversationRecognizedInfoListLayoutBinding((LinearLayout) rootView, caloryTv,
          dateTv, itemList);
    }
    // Converts the int id left by the failed lookup into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
