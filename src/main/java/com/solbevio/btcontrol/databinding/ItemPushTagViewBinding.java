/*
 * Wraps item_push_tag_view: a LinearLayout root with a LinearLayout of tags and a
 * HorizontalScrollView. inflate builds the layout and passes it to bind. bind finds both children
 * by id and returns the binding, or throws NullPointerException naming the first id that was
 * absent.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class ItemPushTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pushTags;

  @NonNull
  public final HorizontalScrollView serverLableview;

  private ItemPushTagViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pushTags,
      @NonNull HorizontalScrollView serverLableview) {
    this.rootView = rootView;
    this.pushTags = pushTags;
    this.serverLableview = serverLableview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_push_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushTagViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // When both children are missing, push_tags is the one reported, since it is checked first.
    missingId: {
      id = R.id.push_tags;
      LinearLayout pushTags = ViewBindings.findChildViewById(rootView, id);
      if (pushTags == null) {
        break missingId;
      }

      // The id resource keeps its camel-case name, unlike the underscore ids elsewhere.
      id = R.id.serverLableview;
      HorizontalScrollView serverLableview = ViewBindings.findChildViewById(rootView, id);
      if (serverLableview == null) {
        break missingId;
      }

      // Built only after both lookups succeed; rootView must be a LinearLayout.
      return new ItemPushTagViewBinding((LinearLayout) rootView, pushTags, serverLableview);
    }
    // Converts id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
