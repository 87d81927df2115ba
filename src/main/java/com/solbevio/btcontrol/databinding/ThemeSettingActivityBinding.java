/*
 * Holds typed references into the theme_setting_activity layout, whose root is a FrameLayout. It
 * contains a back ImageView, a LinearLayout top_bk, a NestedScrollView and two
 * MTextView-plus-RecyclerView pairs, one prefixed inner and one prefixed online. Inflation goes
 * through bind, which checks seven ids in order and either returns a fully populated instance or
 * throws for the first absent one. Every field is final and non-null once construction succeeds.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ThemeSettingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView innerThemeList;

  @NonNull
  public final MTextView innerThemeSkinLabel;

  @NonNull
  public final RecyclerView onlineThemeList;

  @NonNull
  public final MTextView onlineThemeSkinLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout topBk;

  private ThemeSettingActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull RecyclerView innerThemeList, @NonNull MTextView innerThemeSkinLabel,
      @NonNull RecyclerView onlineThemeList, @NonNull MTextView onlineThemeSkinLabel,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout topBk) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.innerThemeList = innerThemeList;
    this.innerThemeSkinLabel = innerThemeSkinLabel;
    this.onlineThemeList = onlineThemeList;
    this.onlineThemeSkinLabel = onlineThemeSkinLabel;
    this.scrollView = scrollView;
    this.topBk = topBk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params. Callers
    // that need them use the three-argument form with a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root even when attachToParent is
    // true; addView then performs the attach.
    View root = inflater.inflate(R.layout.theme_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and at each break id names the view that was not found. For
    // example, a layout lacking online_theme_list stops after three successful lookups and reports
    // that id. ViewBindings.findChildViewById searches the descendants of rootView rather than
    // rootView itself, so how deeply a view is nested does not matter.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.inner_theme_list;
      RecyclerView innerThemeList = ViewBindings.findChildViewById(rootView, id);
      if (innerThemeList == null) {
        break missingId;
      }

      id = R.id.inner_theme_skin_label;
      MTextView innerThemeSkinLabel = ViewBindings.findChildViewById(rootView, id);
      if (innerThemeSkinLabel == null) {
        break missingId;
      }

      id = R.id.online_theme_list;
      RecyclerView onlineThemeList = ViewBindings.findChildViewById(rootView, id);
      if (onlineThemeList == null) {
        break missingId;
      }

      id = R.id.online_theme_skin_label;
      MTextView onlineThemeSkinLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlineThemeSkinLabel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_bk;
      LinearLayout topBk = ViewBindings.findChildViewById(rootView, id);
      if (topBk == null) {
        break missingId;
      }

      // All seven lookups succeeded here. The cast requires the root of theme_setting_activity to
      // be a FrameLayout.
      return new ThemeSettingActivityBinding((FrameLayout) rootView, backImg, innerThemeList,
          innerThemeSkinLabel, onlineThemeList, onlineThemeSkinLabel, scrollView, topBk);
    }
    // Converts the integer id into its full resource name, so the message names the layout child
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
