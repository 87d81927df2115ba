/*
 * Binds the visitor_add_role_layout layout, a LinearLayout root with fourteen required children.
 * Among them are CustomTextView and MTextView texts, the man and woman images, the sex
 * FrameLayout, and the birthday and height rows. Both inflate overloads end in bind. bind checks
 * every ID in alphabetical order and either returns a fully populated binding or throws naming the
 * first absent view. The fields keep the layout's own ID spellings such as brithday_ll and
 * ctv_vis_birithday, so renaming one in the layout also renames the field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.text.CustomTextView;

public final class VisitorAddRoleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ageCtv;

  @NonNull
  public final LinearLayout brithdayLl;

  @NonNull
  public final CustomTextView ctvVisBirithday;

  @NonNull
  public final CustomTextView ctvVisHeight;

  @NonNull
  public final CustomTextView ctvVisSex;

  @NonNull
  public final CustomTextView heightCtv;

  @NonNull
  public final LinearLayout heightLl;

  @NonNull
  public final ImageView manIv;

  @NonNull
  public final MTextView okCtv;

  @NonNull
  public final FrameLayout sexFl;

  @NonNull
  public final MTextView skipTv;

  @NonNull
  public final ImageView visLogoIv;

  /**
   * Found by the same child lookup as the other views and held separately from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout visRootLl;

  @NonNull
  public final ImageView womanIv;

  /**
   * Private and reached only from bind once all fourteen lookups have succeeded, so no field is
   * ever null.
   */
  private VisitorAddRoleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ageCtv, @NonNull LinearLayout brithdayLl,
      @NonNull CustomTextView ctvVisBirithday, @NonNull CustomTextView ctvVisHeight,
      @NonNull CustomTextView ctvVisSex, @NonNull CustomTextView heightCtv,
      @NonNull LinearLayout heightLl, @NonNull ImageView manIv, @NonNull MTextView okCtv,
      @NonNull FrameLayout sexFl, @NonNull MTextView skipTv, @NonNull ImageView visLogoIv,
      @NonNull LinearLayout visRootLl, @NonNull ImageView womanIv) {
    this.rootView = rootView;
    this.ageCtv = ageCtv;
    this.brithdayLl = brithdayLl;
    this.ctvVisBirithday = ctvVisBirithday;
    this.ctvVisHeight = ctvVisHeight;
    this.ctvVisSex = ctvVisSex;
    this.heightCtv = heightCtv;
    this.heightLl = heightLl;
    this.manIv = manIv;
    this.okCtv = okCtv;
    this.sexFl = sexFl;
    this.skipTv = skipTv;
    this.visLogoIv = visLogoIv;
    this.visRootLl = visRootLl;
    this.womanIv = womanIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorAddRoleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that has no container layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorAddRoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters but is not attached to here; the later
    // addView does that, and with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.visitor_add_role_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorAddRoleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run age_ctv through woman_iv in the order written, and the first null breaks out
    // with id still set. For example, a layout lacking man_iv and skip_tv passes seven checks,
    // stops on man_iv as the eighth, and never reaches skip_tv.
    missingId: {
      id = R.id.age_ctv;
      CustomTextView ageCtv = ViewBindings.findChildViewById(rootView, id);
      if (ageCtv == null) {
        break missingId;
      }

      id = R.id.brithday_ll;
      LinearLayout brithdayLl = ViewBindings.findChildViewById(rootView, id);
      if (brithdayLl == null) {
        break missingId;
      }

      id = R.id.ctv_vis_birithday;
      CustomTextView ctvVisBirithday = ViewBindings.findChildViewById(rootView, id);
      if (ctvVisBirithday == null) {
        break missingId;
      }

      id = R.id.ctv_vis_height;
      CustomTextView ctvVisHeight = ViewBindings.findChildViewById(rootView, id);
      if (ctvVisHeight == null) {
        break missingId;
      }

      id = R.id.ctv_vis_sex;
      CustomTextView ctvVisSex = ViewBindings.findChildViewById(rootView, id);
      if (ctvVisSex == null) {
        break missingId;
      }

      id = R.id.height_ctv;
      CustomTextView heightCtv = ViewBindings.findChildViewById(rootView, id);
      if (heightCtv == null) {
        break missingId;
      }

      id = R.id.height_ll;
      LinearLayout heightLl = ViewBindings.findChildViewById(rootView, id);
      if (heightLl == null) {
        break missingId;
      }

      id = R.id.man_iv;
      ImageView manIv = ViewBindings.findChildViewById(rootView, id);
      if (manIv == null) {
        break missingId;
      }

      id = R.id.ok_ctv;
      MTextView okCtv = ViewBindings.findChildViewById(rootView, id);
      if (okCtv == null) {
        break missingId;
      }

      id = R.id.sex_fl;
      FrameLayout sexFl = ViewBindings.findChildViewById(rootView, id);
      if (sexFl == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      MTextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.vis_logo_iv;
      ImageView visLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (visLogoIv == null) {
        break missingId;
      }

      id = R.id.vis_root_ll;
      LinearLayout visRootLl = ViewBindings.findChildViewById(rootView, id);
      if (visRootLl == null) {
        break missingId;
      }

      id = R.id.woman_iv;
      ImageView womanIv = ViewBindings.findChildViewById(rootView, id);
      if (womanIv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException before any
      // binding is returned.
      return new VisitorAddRoleLayoutBinding((LinearLayout) rootView, ageCtv, brithdayLl,
          ctvVisBirithday, ctvVisHeight, ctvVisSex, heightCtv, heightLl, manIv, okCtv, sexFl,
          skipTv, visLogoIv, visRootLl, womanIv);
    }
    // Converts the numeric ID left in id into its package:id/entry name, such as one ending in
    // "id/man_iv", for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
