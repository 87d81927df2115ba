/*
 * Wraps the dialog_reward layout with direct references to its two MTextViews and its LinearLayout
 * root, without data binding. inflate always inflates detached and, when asked, attaches with
 * addView. bind then looks up each child id and fails fast if one is absent.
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

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvRewardAmout;

  @NonNull
  public final MTextView tvRewardName;

  private DialogRewardBinding(@NonNull LinearLayout rootView, @NonNull MTextView tvRewardAmout,
      @NonNull MTextView tvRewardName) {
    this.rootView = rootView;
    this.tvRewardAmout = tvRewardAmout;
    this.tvRewardName = tvRewardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // receives the LinearLayout it expects.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.tv_RewardAmout;
      MTextView tvRewardAmout = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmout == null) {
        break missingId;
      }

      id = R.id.tv_rewardName;
      MTextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      return new DialogRewardBinding((LinearLayout) rootView, tvRewardAmout, tvRewardName);
    }
    // For example, with tv_rewardName absent, the exception message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
