/*
 * Binds the activity_login_register layout: a LinearLayout root, an inner LinearLayout fragmnetLl,
 * two plain View fields tag1 and tag2, and a ViewPager. Both inflate overloads create the tree and
 * defer to bind. bind resolves the four child views by id and either returns a complete binding or
 * throws, naming the first view it could not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;

public final class ActivityLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmnetLl;

  @NonNull
  public final View tag1;

  @NonNull
  public final View tag2;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLoginRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmnetLl, @NonNull View tag1, @NonNull View tag2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fragmnetLl = fragmnetLl;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.fragmnet_ll;
      LinearLayout fragmnetLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmnetLl == null) {
        break missingId;
      }

      id = R.id.tag1;
      // tag1 and tag2 are typed as plain View, so a widget of any type with these ids is accepted.
      View tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      View tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The ViewPager is resolved last. If several views are missing, the error names the earliest
      // in the order fragmnet_ll, tag1, tag2, viewPager.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLoginRegisterBinding((LinearLayout) rootView, fragmnetLl, tag1, tag2,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
