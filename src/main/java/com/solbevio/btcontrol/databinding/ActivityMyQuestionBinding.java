/*
 * Binds the activity_my_question layout, whose root is a LinearLayout containing a ListView.
 * inflate builds the tree unattached, optionally adds it to a parent, and passes the root to bind.
 * Only the list is looked up by id. myQuestionLl is the root itself, so getRoot() and myQuestionLl
 * refer to the same object.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class ActivityMyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView myQuestionList;

  @NonNull
  public final LinearLayout myQuestionLl;

  private ActivityMyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView myQuestionList, @NonNull LinearLayout myQuestionLl) {
    this.rootView = rootView;
    this.myQuestionList = myQuestionList;
    this.myQuestionLl = myQuestionLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list is the only lookup that can fail, so when the throw below is reached, id always
    // holds my_question_list.
    missingId: {
      id = R.id.my_question_list;
      ListView myQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (myQuestionList == null) {
        break missingId;
      }

      // This is taken from the root rather than searched for among its children, so the root must
      // be a LinearLayout or the cast throws ClassCastException.
      LinearLayout myQuestionLl = (LinearLayout) rootView;

      return new ActivityMyQuestionBinding((LinearLayout) rootView, myQuestionList, myQuestionLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
