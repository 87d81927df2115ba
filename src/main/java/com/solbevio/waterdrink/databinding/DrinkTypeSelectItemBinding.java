/*
 * Holds typed references to the views of the drink_type_select_item layout: a LinearLayout root
 * with drink_icon, drink_name_tv, icon_container and vip_lock_icon inside it. Both inflate
 * overloads end in bind. bind looks up every required child and throws if any is absent, and only
 * then builds the instance through the private constructor, so a returned binding never has a null
 * view field.
 */
package com.solbevio.waterdrink.databinding;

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

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class DrinkTypeSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drinkIcon;

  @NonNull
  public final MTextView drinkNameTv;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView vipLockIcon;

  private DrinkTypeSelectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView drinkIcon,
      @NonNull MTextView drinkNameTv, @NonNull RelativeLayout iconContainer,
      @NonNull ImageView vipLockIcon) {
    this.rootView = rootView;
    this.drinkIcon = drinkIcon;
    this.drinkNameTv = drinkNameTv;
    this.iconContainer = iconContainer;
    this.vipLockIcon = vipLockIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkTypeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkTypeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; the add happens next, and only on request. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.drink_type_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkTypeSelectItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the view that was missing. For
    // example, if drink_icon resolves but drink_name_tv does not, the message carries
    // drink_name_tv's resource name.
    int id;
    missingId: {
      id = R.id.drink_icon;
      ImageView drinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (drinkIcon == null) {
        break missingId;
      }

      id = R.id.drink_name_tv;
      MTextView drinkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkNameTv == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.vip_lock_icon;
      ImageView vipLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipLockIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DrinkTypeSelectItemBinding((LinearLayout) rootView, drinkIcon, drinkNameTv,
          iconContainer, vipLockIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
