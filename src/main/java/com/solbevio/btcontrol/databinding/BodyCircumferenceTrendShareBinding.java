/*
 * Holds typed references to the views of the body_circumference_trend_share layout, whose root is
 * a FrameLayout. Callers either inflate the layout with one of the two inflate overloads, both of
 * which end in bind, or call bind on a view tree they already have. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. As a result, a built instance never holds a null reference. Every field is final
 * and set once in the private constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

/**
 * The private constructor is called only from bind, after all ten child lookups have succeeded, so
 * every public view field is non-null for the life of the instance.
 */
public final class BodyCircumferenceTrendShareBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final View skinTopView;

  @NonNull
  public final RelativeLayout statusBarStub2;

  @NonNull
  public final MTextView timestampTv;

  @NonNull
  public final LinearLayout trendCards;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private BodyCircumferenceTrendShareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appQrcodeImg, @NonNull ImageView backImg,
      @NonNull ScrollView rootScrollView, @NonNull View skinTopView,
      @NonNull RelativeLayout statusBarStub2, @NonNull MTextView timestampTv,
      @NonNull LinearLayout trendCards, @NonNull CircleImageView userIcon,
      @NonNull RelativeLayout userIconView, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.backImg = backImg;
    this.rootScrollView = rootScrollView;
    this.skinTopView = skinTopView;
    this.statusBarStub2 = statusBarStub2;
    this.timestampTv = timestampTv;
    this.trendCards = trendCards;
    this.userIcon = userIcon;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCircumferenceTrendShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build the root's layout params from.
    // The result is left detached, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCircumferenceTrendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when attachToParent is true. The parent only
    // supplies layout params here, and the explicit addView below does the attaching. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.body_circumference_trend_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static BodyCircumferenceTrendShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names exactly the
    // view that was absent. The success path returns from inside the block and never reaches the
    // throw below.
    missingId: {
      id = R.id.app_qrcode_img;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when no descendant carries the id.
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.status_bar_stub2;
      RelativeLayout statusBarStub2 = ViewBindings.findChildViewById(rootView, id);
      if (statusBarStub2 == null) {
        break missingId;
      }

      id = R.id.timestamp_tv;
      MTextView timestampTv = ViewBindings.findChildViewById(rootView, id);
      if (timestampTv == null) {
        break missingId;
      }

      id = R.id.trend_cards;
      LinearLayout trendCards = ViewBindings.findChildViewById(rootView, id);
      if (trendCards == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      RelativeLayout userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Otherwise it throws ClassCastException,
      // which can only happen once every lookup has succeeded.
      return new BodyCircumferenceTrendShareBinding((FrameLayout) rootView, appQrcodeImg, backImg,
          rootScrollView, skinTopView, statusBarStub2, timestampTv, trendCards, userIcon,
          userIconView, userNameTv);
    }
    // Turns the numeric id into its resource name. For example, if timestamp_tv is absent, the
    // first five lookups succeed, id still holds R.id.timestamp_tv at the break, and the message
    // ends in id/timestamp_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
