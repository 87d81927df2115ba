/*
 * Binds the activity_main layout, whose root is a FrameLayout, to typed fields: an ImageView
 * addButton, a RadioGroup mainTab, three MRadioButton fields, and FrameLayout and LinearLayout
 * containers. bind resolves eight child views by id in a fixed order and stops at the first
 * missing one with a NullPointerException that names it. The root itself is exposed twice, through
 * getRoot and through rootLayout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MRadioButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final MRadioButton dynamicRb;

  @NonNull
  public final MRadioButton findRb;

  @NonNull
  public final LinearLayout mainPageToAddLl;

  @NonNull
  public final RadioGroup mainTab;

  @NonNull
  public final MRadioButton meRb;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final FrameLayout rootLayout;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView addButton,
      @NonNull FrameLayout bottomLayout, @NonNull MRadioButton dynamicRb,
      @NonNull MRadioButton findRb, @NonNull LinearLayout mainPageToAddLl,
      @NonNull RadioGroup mainTab, @NonNull MRadioButton meRb, @NonNull FrameLayout realtabcontent,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomLayout = bottomLayout;
    this.dynamicRb = dynamicRb;
    this.findRb = findRb;
    this.mainPageToAddLl = mainPageToAddLl;
    this.mainTab = mainTab;
    this.meRb = meRb;
    this.realtabcontent = realtabcontent;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, since the
    // inflate call above attached nothing.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // Each step stores the id before its lookup, so after a break the code below reports exactly
    // the view that was not found. Views found earlier are simply dropped.
    missingId: {
      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_rb;
      MRadioButton dynamicRb = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRb == null) {
        break missingId;
      }

      id = R.id.find_rb;
      MRadioButton findRb = ViewBindings.findChildViewById(rootView, id);
      if (findRb == null) {
        break missingId;
      }

      id = R.id.main_page_to_add_ll;
      LinearLayout mainPageToAddLl = ViewBindings.findChildViewById(rootView, id);
      if (mainPageToAddLl == null) {
        break missingId;
      }

      id = R.id.main_tab;
      RadioGroup mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.me_rb;
      MRadioButton meRb = ViewBindings.findChildViewById(rootView, id);
      if (meRb == null) {
        break missingId;
      }

      id = R.id.realtabcontent;
      FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontent == null) {
        break missingId;
      }

      // rootLayout is not searched for: it is the root view itself, taken by cast. It therefore
      // cannot be missing, and it never leads to the failure path.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The root is cast twice to FrameLayout. If it is another type, the cast for rootLayout
      // above already throws ClassCastException before this line runs.
      return new ActivityMainBinding((FrameLayout) rootView, addButton, bottomLayout, dynamicRb,
          findRb, mainPageToAddLl, mainTab, meRb, realtabcontent, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
