/*
 * Binds the online_skin_item layout, whose root is a CardView, to its four required views, which
 * are a text and three images. Both inflate overloads end in bind, which looks up each id in turn
 * and either returns a binding with all four views or throws, naming the first one missing.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class OnlineSkinItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the given root to it; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MTextView freeForLimited;

  @NonNull
  public final ImageView lockFlag;

  @NonNull
  public final ImageView selFlag;

  @NonNull
  public final ImageView themeSkinPreviewImg;

  private OnlineSkinItemBinding(@NonNull CardView rootView, @NonNull MTextView freeForLimited,
      @NonNull ImageView lockFlag, @NonNull ImageView selFlag,
      @NonNull ImageView themeSkinPreviewImg) {
    this.rootView = rootView;
    this.freeForLimited = freeForLimited;
    this.lockFlag = lockFlag;
    this.selFlag = selFlag;
    this.themeSkinPreviewImg = themeSkinPreviewImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineSkinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineSkinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the result is the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.online_skin_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineSkinItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // With lock_flag and sel_flag both absent, the block exits at lock_flag and only that id is
    // reported.
    missingId: {
      id = R.id.free_for_limited;
      MTextView freeForLimited = ViewBindings.findChildViewById(rootView, id);
      if (freeForLimited == null) {
        break missingId;
      }

      id = R.id.lock_flag;
      ImageView lockFlag = ViewBindings.findChildViewById(rootView, id);
      if (lockFlag == null) {
        break missingId;
      }

      id = R.id.sel_flag;
      ImageView selFlag = ViewBindings.findChildViewById(rootView, id);
      if (selFlag == null) {
        break missingId;
      }

      id = R.id.theme_skin_preview_img;
      ImageView themeSkinPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (themeSkinPreviewImg == null) {
        break missingId;
      }

      // A root that is not a CardView passes all four lookups and then fails at this cast.
      return new OnlineSkinItemBinding((CardView) rootView, freeForLimited, lockFlag, selFlag,
          themeSkinPreviewImg);
    }
    // id holds the failed lookup; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
