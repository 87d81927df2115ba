/*
 * Wraps the item_data_abnomal layout, whose root is a ScrollView, and exposes its abnomal_cancel
 * MTextView and delete_abnomal CustomTextView children as final fields. Both inflate overloads
 * create the tree and pass it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind either returns a binding with every field set or throws, so a returned binding never holds
 * a null child.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;

/**
 * A view Binding object can inflate xml layout R.layout.item_data_abnomal.
 */
@SuppressWarnings("unchecked")
public final class ItemDataAbnomalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MTextView abnomalCancel;

  @NonNull
  public final CustomTextView deleteAbnomal;

  private ItemDataAbnomalBinding(@NonNull ScrollView rootView, @NonNull MTextView abnomalCancel,
      @NonNull CustomTextView deleteAbnomal) {
    this.rootView = rootView;
    this.abnomalCancel = abnomalCancel;
    this.deleteAbnomal = deleteAbnomal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataAbnomalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataAbnomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params from it. Attaching
    // happens separately below, so passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_data_abnomal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataAbnomalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so a break leaves the first missing one in it. If
    // abnomal_cancel resolves but delete_abnomal does not, the message ends with delete_abnomal's
    // full resource name.
    missingId: {
      id = R.id.abnomal_cancel;
      MTextView abnomalCancel = ViewBindings.findChildViewById(rootView, id);
      if (abnomalCancel == null) {
        break missingId;
      }

      id = R.id.delete_abnomal;
      CustomTextView deleteAbnomal = ViewBindings.findChildViewById(rootView, id);
      if (deleteAbnomal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new ItemDataAbnomalBinding((ScrollView) rootView, abnomalCancel, deleteAbnomal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
