/*
 * Binds the email_code_no_resp_select_view layout, a LinearLayout root, to four typed children: a
 * RelativeLayout and three MTextViews. inflate creates the tree, and bind resolves each child by
 * id. bind builds the binding only when all four exist; otherwise it throws NullPointerException
 * with the missing id's name.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class EmailCodeNoRespSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerCloseIcon;

  @NonNull
  public final MTextView help;

  @NonNull
  public final MTextView sendAgain;

  @NonNull
  public final MTextView skipVerifyCode;

  /**
   * Private, so bind is the only path that builds an instance, and the root and all four children
   * are therefore present.
   */
  private EmailCodeNoRespSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerCloseIcon, @NonNull MTextView help,
      @NonNull MTextView sendAgain, @NonNull MTextView skipVerifyCode) {
    this.rootView = rootView;
    this.headerCloseIcon = headerCloseIcon;
    this.help = help;
    this.sendAgain = sendAgain;
    this.skipVerifyCode = skipVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailCodeNoRespSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailCodeNoRespSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached; addView below attaches it
    // only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.email_code_no_resp_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailCodeNoRespSelectViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Order matters only for the error message: header_close_icon is checked first, so if it and
    // send_again are both absent, the message names header_close_icon.
    missingId: {
      id = R.id.header_close_icon;
      RelativeLayout headerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseIcon == null) {
        break missingId;
      }

      id = R.id.help;
      MTextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.send_again;
      MTextView sendAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendAgain == null) {
        break missingId;
      }

      id = R.id.skip_verify_code;
      MTextView skipVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (skipVerifyCode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new EmailCodeNoRespSelectViewBinding((LinearLayout) rootView, headerCloseIcon, help,
          sendAgain, skipVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
