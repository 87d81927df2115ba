/*
 * Wraps the food_scale_demo_activity layout, whose root is a LinearLayout, exposing its back
 * image, Lottie animation view, three text views and the searching container with its icon.
 * inflate builds the view tree and calls bind, which finds the seven required children in a fixed
 * order and either builds the binding or throws, naming the first child it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FoodScaleDemoActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MTextView searchInfoTv;

  @NonNull
  public final MTextView searchTitleTv;

  @NonNull
  public final ImageView searchingIcon;

  @NonNull
  public final RelativeLayout searchingView;

  @NonNull
  public final MTextView timerTv;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FoodScaleDemoActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull LottieAnimationView lottieView, @NonNull MTextView searchInfoTv,
      @NonNull MTextView searchTitleTv, @NonNull ImageView searchingIcon,
      @NonNull RelativeLayout searchingView, @NonNull MTextView timerTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.lottieView = lottieView;
    this.searchInfoTv = searchInfoTv;
    this.searchTitleTv = searchTitleTv;
    this.searchingIcon = searchingIcon;
    this.searchingView = searchingView;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodScaleDemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodScaleDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.food_scale_demo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing: if both backImg and
   * timer_tv are absent, the exception names backImg, because the first failed check breaks out at
   * once.
   */
  @NonNull
  public static FoodScaleDemoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.search_info_tv;
      MTextView searchInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (searchInfoTv == null) {
        break missingId;
      }

      id = R.id.search_title_tv;
      MTextView searchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleTv == null) {
        break missingId;
      }

      id = R.id.searching_icon;
      ImageView searchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchingIcon == null) {
        break missingId;
      }

      id = R.id.searching_view;
      RelativeLayout searchingView = ViewBindings.findChildViewById(rootView, id);
      if (searchingView == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      MTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded.
      return new FoodScaleDemoActivityBinding((LinearLayout) rootView, backImg, lottieView,
          searchInfoTv, searchTitleTv, searchingIcon, searchingView, timerTv);
    }
    // id still holds the value set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
