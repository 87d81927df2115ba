/*
 * View binding for fragment_sex: a LinearLayout root with two CustomTextView descendants. inflate
 * creates the tree detached, optionally adds it to parent, then calls bind, which looks up sex_man
 * and then sex_women and either builds the binding or throws naming the first id not found.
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
import com.solbevio.view.text.CustomTextView;

public final class FragmentSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView sexMan;

  @NonNull
  public final CustomTextView sexWomen;

  private FragmentSexBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView sexMan,
      @NonNull CustomTextView sexWomen) {
    this.rootView = rootView;
    this.sexMan = sexMan;
    this.sexWomen = sexWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sex_man;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when the
      // id is absent, which triggers the break.
      CustomTextView sexMan = ViewBindings.findChildViewById(rootView, id);
      if (sexMan == null) {
        break missingId;
      }

      id = R.id.sex_women;
      CustomTextView sexWomen = ViewBindings.findChildViewById(rootView, id);
      if (sexWomen == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a LinearLayout.
      return new FragmentSexBinding((LinearLayout) rootView, sexMan, sexWomen);
    }
    // id still holds the failed lookup: if sex_man is found but sex_women is not, the message
    // names the sex_women resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
