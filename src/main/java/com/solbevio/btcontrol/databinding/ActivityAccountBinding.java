/*
 * View binding for the account layout, exposing twelve views under a LinearLayout root: the
 * backImg and title views, the password and email rows, the third-party and Google account section
 * with its switch, and the destroyBto text view. inflate builds the tree and hands it to bind.
 * bind resolves each id in turn and either constructs the binding with every view or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout changePassword;

  @NonNull
  public final MTextView destroyBto;

  @NonNull
  public final LinearLayout emailAccountView;

  @NonNull
  public final RelativeLayout emailName;

  @NonNull
  public final MTextView emailTv;

  @NonNull
  public final RelativeLayout googleAccount;

  @NonNull
  public final ImageView googleAccountLogo;

  /**
   * Declared as the platform android.widget.Switch, so the layout view with this id must be that
   * class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final Switch googleLoginSwitch;

  @NonNull
  public final MTextView googleTipsTv;

  @NonNull
  public final LinearLayout thirdAccountView;

  @NonNull
  public final MTextView titleTv;

  /**
   * Parameter order matches the field order and must match the argument order of the call in bind;
   * all twelve views are non-null by the time this runs.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull RelativeLayout changePassword, @NonNull MTextView destroyBto,
      @NonNull LinearLayout emailAccountView, @NonNull RelativeLayout emailName,
      @NonNull MTextView emailTv, @NonNull RelativeLayout googleAccount,
      @NonNull ImageView googleAccountLogo, @NonNull Switch googleLoginSwitch,
      @NonNull MTextView googleTipsTv, @NonNull LinearLayout thirdAccountView,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.changePassword = changePassword;
    this.destroyBto = destroyBto;
    this.emailAccountView = emailAccountView;
    this.emailName = emailName;
    this.emailTv = emailTv;
    this.googleAccount = googleAccount;
    this.googleAccountLogo = googleAccountLogo;
    this.googleLoginSwitch = googleLoginSwitch;
    this.googleTipsTv = googleTipsTv;
    this.thirdAccountView = thirdAccountView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent afterwards only when asked; passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // On a missing view, jumps out with its id to the error below.
    int id;
    missingId: {
      // backImg and destroyBto are the two ids written in camel case; each R.id constant carries
      // the exact id name used in the layout file.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.change_password;
      RelativeLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.destroyBto;
      MTextView destroyBto = ViewBindings.findChildViewById(rootView, id);
      if (destroyBto == null) {
        break missingId;
      }

      id = R.id.email_account_view;
      LinearLayout emailAccountView = ViewBindings.findChildViewById(rootView, id);
      if (emailAccountView == null) {
        break missingId;
      }

      id = R.id.email_name;
      RelativeLayout emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.email_tv;
      MTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      // The Google account views are required like the rest, so a layout variant lacking them
      // makes bind throw instead of leaving the fields null.
      id = R.id.google_account;
      RelativeLayout googleAccount = ViewBindings.findChildViewById(rootView, id);
      if (googleAccount == null) {
        break missingId;
      }

      id = R.id.google_account_logo;
      ImageView googleAccountLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountLogo == null) {
        break missingId;
      }

      id = R.id.google_login_switch;
      Switch googleLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginSwitch == null) {
        break missingId;
      }

      id = R.id.google_tips_tv;
      MTextView googleTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (googleTipsTv == null) {
        break missingId;
      }

      id = R.id.third_account_view;
      LinearLayout thirdAccountView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAccountView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ActivityAccountBinding((LinearLayout) rootView, backImg, changePassword,
          destroyBto, emailAccountView, emailName, emailTv, googleAccount, googleAccountLogo,
          googleLoginSwitch, googleTipsTv, thirdAccountView, titleTv);
    }
    // id holds the constant of the failed lookup, which is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
