/*
 * Wraps the pop_role_list layout with typed references to its LinearLayout root and five child
 * views, so callers avoid repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. Callers can also pass an existing tree to bind directly. bind resolves every child by
 * id and builds the instance, and all fields are final and set once.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;

public final class PopRoleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final LinearLayout addImgLl;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout visitorLl;

  private PopRoleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImg,
      @NonNull LinearLayout addImgLl, @NonNull ImageView closeImg, @NonNull ListView listview,
      @NonNull LinearLayout visitorLl) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.addImgLl = addImgLl;
    this.closeImg = closeImg;
    this.listview = listview;
    this.visitorLl = visitorLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because true would make the inflater return the parent
    // rather than the layout root, and bind would then search the wrong view. The parent is still
    // passed so its layout params apply. attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.pop_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addImg;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.addImg_ll;
      LinearLayout addImgLl = ViewBindings.findChildViewById(rootView, id);
      if (addImgLl == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.visitor_ll;
      LinearLayout visitorLl = ViewBindings.findChildViewById(rootView, id);
      if (visitorLl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PopRoleListBinding((LinearLayout) rootView, addImg, addImgLl, closeImg, listview,
          visitorLl);
    }
    // Example: if closeImg is absent, id still holds R.id.closeImg at the break, so the message
    // ends with its full resource name in package:id/closeImg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
