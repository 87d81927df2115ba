/*
 * Inflates the food records row layout, or binds an existing view of it, and exposes its
 * ConstraintLayout root plus four required children: foodList, infoView, selTagIcon and titleTv.
 * Both inflate overloads hand the new view to bind, which finds each child by id in a fixed order
 * and throws at the first one missing. A returned binding therefore always has every field set.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class AiConversationItemFoodRecordsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout foodList;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final ImageView selTagIcon;

  @NonNull
  public final MTextView titleTv;

  private AiConversationItemFoodRecordsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout foodList, @NonNull LinearLayout infoView,
      @NonNull ImageView selTagIcon, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.foodList = foodList;
    this.infoView = infoView;
    this.selTagIcon = selTagIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemFoodRecordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemFoodRecordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes layout parameters, and addView
    // below attaches when the flag is true; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.ai_conversation_item_food_records_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemFoodRecordsLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the failed lookup. If both
      // info_view and title_tv are missing, only info_view is reported.
      id = R.id.food_list;
      LinearLayout foodList = ViewBindings.findChildViewById(rootView, id);
      if (foodList == null) {
        break missingId;
      }

      id = R.id.info_view;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.sel_tag_icon;
      ImageView selTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (selTagIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws ClassCastException
      // here.
      return new AiConversationItemFoodRecordsLayoutBinding((ConstraintLayout) rootView, foodList,
          infoView, selTagIcon, titleTv);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
