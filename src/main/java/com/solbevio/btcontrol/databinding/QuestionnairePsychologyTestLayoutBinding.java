/*
 * Binds the questionnaire_psychology_test_layout resource: the test ProgressBar, the current-index and
 * question-title MTextViews and the answers RecyclerView under a LinearLayout root. bind returns a
 * binding whose fields are all non-null or throws naming the first missing id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * Instances are built only through bind, so a caller either gets every view reference filled in or
 * gets an exception. There is no partly bound state.
 */
public final class QuestionnairePsychologyTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id psychology_loading_progress. The binding only stores the reference and
   * never changes the view's visibility.
   */
  @NonNull
  public final ProgressBar psychologyLoadingProgress;

  @NonNull
  public final MTextView psychologyTestCurrentIndexTv;

  /**
   * Only the reference is kept. Any adapter or layout manager has to be set on it by the caller.
   */
  @NonNull
  public final RecyclerView psychologyTestRv;

  @NonNull
  public final MTextView psychologyTestTitleTv;

  private QuestionnairePsychologyTestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar psychologyLoadingProgress,
      @NonNull MTextView psychologyTestCurrentIndexTv, @NonNull RecyclerView psychologyTestRv,
      @NonNull MTextView psychologyTestTitleTv) {
    this.rootView = rootView;
    this.psychologyLoadingProgress = psychologyLoadingProgress;
    this.psychologyTestCurrentIndexTv = psychologyTestCurrentIndexTv;
    this.psychologyTestRv = psychologyTestRv;
    this.psychologyTestTitleTv = psychologyTestTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnairePsychologyTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent can still supply layout
   * params; the explicit addView then does the attaching. That call needs a non-null parent, so
   * passing true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static QuestionnairePsychologyTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_psychology_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both the progress bar and the RecyclerView are absent, the
   * exception names psychology_loading_progress. findChildViewById searches the views under
   * rootView. A view found under an id but of another class fails with ClassCastException at its
   * assignment.
   */
  @NonNull
  public static QuestionnairePsychologyTestLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.psychology_loading_progress;
      ProgressBar psychologyLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (psychologyLoadingProgress == null) {
        break missingId;
      }

      id = R.id.psychology_test_current_index_tv;
      MTextView psychologyTestCurrentIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (psychologyTestCurrentIndexTv == null) {
        break missingId;
      }

      id = R.id.psychology_test_rv;
      RecyclerView psychologyTestRv = ViewBindings.findChildViewById(rootView, id);
      if (psychologyTestRv == null) {
        break missingId;
      }

      id = R.id.psychology_test_title_tv;
      MTextView psychologyTestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (psychologyTestTitleTv == null) {
        break missingId;
      }

      return new QuestionnairePsychologyTestLayoutBinding((LinearLayout) rootView,
          psychologyLoadingProgress, psychologyTestCurrentIndexTv, psychologyTestRv,
          psychologyTestTitleTv);
    }
    // getResourceName gives the full name, a package prefix followed by id/ and the entry, such as
    // id/psychology_test_rv. That name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
