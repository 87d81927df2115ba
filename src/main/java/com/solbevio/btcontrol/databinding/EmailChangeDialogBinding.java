/*
 * Wraps the email_change_dialog layout, whose root is a LinearLayout, in typed references to its
 * image button, two MTextView buttons, two EditText fields and a text label. Both inflate
 * overloads produce a detached root and delegate to bind. bind fetches the six children one after
 * another and throws on the first that is missing. The result is an immutable holder; reading text
 * or wiring listeners is left to callers through the public fields.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class EmailChangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancleBto;

  @NonNull
  public final MTextView codeBto;

  /**
   * EditText rather than MTextView: the view with ID codeEdit must be an EditText, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText newPhoneEdit;

  @NonNull
  public final MTextView phoneText;

  @NonNull
  public final MTextView sureBto;

  private EmailChangeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancleBto,
      @NonNull MTextView codeBto, @NonNull EditText codeEdit, @NonNull EditText newPhoneEdit,
      @NonNull MTextView phoneText, @NonNull MTextView sureBto) {
    this.rootView = rootView;
    this.cancleBto = cancleBto;
    this.codeBto = codeBto;
    this.codeEdit = codeEdit;
    this.newPhoneEdit = newPhoneEdit;
    this.phoneText = phoneText;
    this.sureBto = sureBto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; attaching is done
    // separately so bind still receives the layout root.
    View root = inflater.inflate(R.layout.email_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailChangeDialogBinding bind(@NonNull View rootView) {
    // Records the ID under test so the error path after the labeled block knows what was missing.
    int id;
    missingId: {
      // Order is cancleBto, codeBto, codeEdit, newPhoneEdit, phoneText, sureBto. For example, a
      // layout lacking both codeEdit and sureBto reports codeEdit only.
      id = R.id.cancleBto;
      ImageView cancleBto = ViewBindings.findChildViewById(rootView, id);
      if (cancleBto == null) {
        break missingId;
      }

      id = R.id.codeBto;
      MTextView codeBto = ViewBindings.findChildViewById(rootView, id);
      if (codeBto == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.newPhoneEdit;
      EditText newPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneText;
      MTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.sureBto;
      MTextView sureBto = ViewBindings.findChildViewById(rootView, id);
      if (sureBto == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new EmailChangeDialogBinding((LinearLayout) rootView, cancleBto, codeBto, codeEdit,
          newPhoneEdit, phoneText, sureBto);
    }
    // Fails with NullPointerException rather than returning null, so callers never hold a binding
    // with an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
