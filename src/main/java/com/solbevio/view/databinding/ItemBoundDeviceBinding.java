/*
 * Binds the item_bound_device layout, whose root is a SildingFinishLayout, to one looked-up child,
 * search_unbound, and to the root itself. bind checks that single child and fails with its
 * resource name if it is absent.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.SildingFinishLayout;
import com.solbevio.view.text.CustomTextView;

public final class ItemBoundDeviceBinding implements ViewBinding {
  @NonNull
  private final SildingFinishLayout rootView;

  @NonNull
  public final CustomTextView searchUnbound;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final SildingFinishLayout slideLayout;

  private ItemBoundDeviceBinding(@NonNull SildingFinishLayout rootView,
      @NonNull CustomTextView searchUnbound, @NonNull SildingFinishLayout slideLayout) {
    this.rootView = rootView;
    this.searchUnbound = searchUnbound;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
  public SildingFinishLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching happens below when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_bound_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoundDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.search_unbound;
      CustomTextView searchUnbound = ViewBindings.findChildViewById(rootView, id);
      if (searchUnbound == null) {
        break missingId;
      }

      // The root doubles as slideLayout, so no id lookup is needed; the cast throws
      // ClassCastException if the layout's root is another type.
      SildingFinishLayout slideLayout = (SildingFinishLayout) rootView;

      return new ItemBoundDeviceBinding((SildingFinishLayout) rootView, searchUnbound, slideLayout);
    }
    // Only search_unbound can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
