/*
 * Binds the fasting_share layout, a FrameLayout root, to typed fields. These cover a QR code
 * image, background and card containers, a scroll view, a top view, a times text, a circular user
 * icon with its container, a user name text, and a nested binding for the completion card. bind
 * looks up each view by id in order and hands the found completion card view to
 * IntermittentFastingCompleteCardBinding.bind, so that card's children are reachable through
 * compeleteCard. The inflate overloads create the view and route it through the same bind.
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

public final class FastingShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appQrcodeImg;

  @NonNull
  public final FrameLayout bgContainer;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final IntermittentFastingCompleteCardBinding compeleteCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView timesTv;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  private FastingShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView appQrcodeImg,
      @NonNull FrameLayout bgContainer, @NonNull LinearLayout cardContainer,
      @NonNull IntermittentFastingCompleteCardBinding compeleteCard,
      @NonNull ScrollView scrollView, @NonNull View skinTopView, @NonNull MTextView timesTv,
      @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconView,
      @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.appQrcodeImg = appQrcodeImg;
    this.bgContainer = bgContainer;
    this.cardContainer = cardContainer;
    this.compeleteCard = compeleteCard;
    this.scrollView = scrollView;
    this.skinTopView = skinTopView;
    this.timesTv = timesTv;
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
  public static FastingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the parent is used only for layout params unless
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fasting_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingShareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search; a break out of this block leaves it on the first missing
    // view, and the code after the block reports that id.
    missingId: {
      id = R.id.app_qrcode_img;
      ImageView appQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (appQrcodeImg == null) {
        break missingId;
      }

      id = R.id.bg_container;
      FrameLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.compelete_card;
      // The completion card is found as a plain View first, so a missing card is reported by this
      // layout's id before its own binding is attempted.
      View compeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (compeleteCard == null) {
        break missingId;
      }
      // The nested bind runs before scroll_view and the later views are checked, so anything it
      // throws surfaces before a missing view further down this list; nothing here catches it.
      IntermittentFastingCompleteCardBinding compeleteCardBinding = IntermittentFastingCompleteCardBinding.bind(compeleteCard);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.times_tv;
      MTextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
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

      // The nested binding object, not the raw card view, is stored, so callers reach the card's
      // children through compeleteCard.
      return new FastingShareBinding((FrameLayout) rootView, appQrcodeImg, bgContainer, cardContainer,
          compeleteCardBinding, scrollView, skinTopView, timesTv, userIcon, userIconView,
          userNameTv);
    }
    // getResourceName converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
