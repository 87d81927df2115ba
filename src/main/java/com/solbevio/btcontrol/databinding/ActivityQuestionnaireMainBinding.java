/*
 * Holds typed references to every view of the questionnaire screen layout and builds them in a
 * single pass. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * finds each required child by id, wraps each included section in its own binding through that
 * binding's bind, and passes everything to the private constructor. The first lookup that finds
 * nothing stops the pass and ends in a NullPointerException naming that id, so a caller gets
 * either a fully populated binding or none at all. After construction the object is read-only, and
 * every field points into the one tree whose root getRoot returns.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ActivityQuestionnaireMainBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, returned by getRoot; bind casts the root to FrameLayout,
   * so a root of any other type fails with ClassCastException once all the lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bottomOperateLl;

  /**
   * Looked up as a plain View, so any view type carrying this id is accepted and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View quesGenBgIv;

  /**
   * Each include field is a child binding built from the view at its include id, and its own
   * fields point into that same subtree; building it can fail inside the child's own bind before
   * this binding exists.
   */
  @NonNull
  public final QuestionnaireComprehensivePredictLayoutBinding questionCompPredictLayout;

  @NonNull
  public final QuestionnaireDietResultLayoutBinding questionDietResLayout;

  @NonNull
  public final QuestionnaireDietTestLayoutBinding questionDietTestLayout;

  @NonNull
  public final QuestionnaireExpectedDateLayoutBinding questionExpectedDateLayout;

  @NonNull
  public final QuestionnaireFirstPredictLayoutBinding questionFirstPredictLayout;

  @NonNull
  public final QuestionnaireFoodLayoutBinding questionFoodLayout;

  @NonNull
  public final QuestionnaireFoodTypeLayoutBinding questionFoodTypeLayout;

  @NonNull
  public final QuestionnaireLoadingLayoutBinding questionGenLoadingLayout;

  @NonNull
  public final QuestionnairePowerLayoutBinding questionPowerLayout;

  @NonNull
  public final QuestionnaireBasicInfoPregnantLayoutBinding questionPregnantLayout;

  @NonNull
  public final QuestionnairePsychologyResult1LayoutBinding questionPsyRes1Layout;

  @NonNull
  public final QuestionnairePsychologyResult2LayoutBinding questionPsyRes2Layout;

  @NonNull
  public final QuestionnairePsychologyTestLayoutBinding questionPsyTestLayout;

  @NonNull
  public final QuestionnaireRhymeLayoutBinding questionRhymeLayout;

  @NonNull
  public final QuestionnaireBasicInfoSexLayoutBinding questionSexLayout;

  @NonNull
  public final QuestionnaireBasicInfoSicknessLayoutBinding questionSicknessLayout;

  @NonNull
  public final QuestionnaireStartLayoutBinding questionStartLayout;

  @NonNull
  public final QuestionnaireStatusLayoutBinding questionStatusLayout;

  @NonNull
  public final QuestionnaireBasicInfoWeightLayoutBinding questionWeightLayout;

  @NonNull
  public final ImageView questionnaireBackIv;

  @NonNull
  public final MTextView questionnaireNextTv;

  @NonNull
  public final LinearLayout rootFl;

  /**
   * Same object as rootView: bind takes it from the root cast rather than from a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final FrameLayout rootFl1;

  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Only bind calls this constructor; it stores references and checks nothing, relying on bind
   * having proved each argument non-null.
   */
  private ActivityQuestionnaireMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout bottomOperateLl, @NonNull View quesGenBgIv,
      @NonNull QuestionnaireComprehensivePredictLayoutBinding questionCompPredictLayout,
      @NonNull QuestionnaireDietResultLayoutBinding questionDietResLayout,
      @NonNull QuestionnaireDietTestLayoutBinding questionDietTestLayout,
      @NonNull QuestionnaireExpectedDateLayoutBinding questionExpectedDateLayout,
      @NonNull QuestionnaireFirstPredictLayoutBinding questionFirstPredictLayout,
      @NonNull QuestionnaireFoodLayoutBinding questionFoodLayout,
      @NonNull QuestionnaireFoodTypeLayoutBinding questionFoodTypeLayout,
      @NonNull QuestionnaireLoadingLayoutBinding questionGenLoadingLayout,
      @NonNull QuestionnairePowerLayoutBinding questionPowerLayout,
      @NonNull QuestionnaireBasicInfoPregnantLayoutBinding questionPregnantLayout,
      @NonNull QuestionnairePsychologyResult1LayoutBinding questionPsyRes1Layout,
      @NonNull QuestionnairePsychologyResult2LayoutBinding questionPsyRes2Layout,
      @NonNull QuestionnairePsychologyTestLayoutBinding questionPsyTestLayout,
      @NonNull QuestionnaireRhymeLayoutBinding questionRhymeLayout,
      @NonNull QuestionnaireBasicInfoSexLayoutBinding questionSexLayout,
      @NonNull QuestionnaireBasicInfoSicknessLayoutBinding questionSicknessLayout,
      @NonNull QuestionnaireStartLayoutBinding questionStartLayout,
      @NonNull QuestionnaireStatusLayoutBinding questionStatusLayout,
      @NonNull QuestionnaireBasicInfoWeightLayoutBinding questionWeightLayout,
      @NonNull ImageView questionnaireBackIv, @NonNull MTextView questionnaireNextTv,
      @NonNull LinearLayout rootFl, @NonNull FrameLayout rootFl1,
      @NonNull ScrollView rootScrollView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomOperateLl = bottomOperateLl;
    this.quesGenBgIv = quesGenBgIv;
    this.questionCompPredictLayout = questionCompPredictLayout;
    this.questionDietResLayout = questionDietResLayout;
    this.questionDietTestLayout = questionDietTestLayout;
    this.questionExpectedDateLayout = questionExpectedDateLayout;
    this.questionFirstPredictLayout = questionFirstPredictLayout;
    this.questionFoodLayout = questionFoodLayout;
    this.questionFoodTypeLayout = questionFoodTypeLayout;
    this.questionGenLoadingLayout = questionGenLoadingLayout;
    this.questionPowerLayout = questionPowerLayout;
    this.questionPregnantLayout = questionPregnantLayout;
    this.questionPsyRes1Layout = questionPsyRes1Layout;
    this.questionPsyRes2Layout = questionPsyRes2Layout;
    this.questionPsyTestLayout = questionPsyTestLayout;
    this.questionRhymeLayout = questionRhymeLayout;
    this.questionSexLayout = questionSexLayout;
    this.questionSicknessLayout = questionSicknessLayout;
    this.questionStartLayout = questionStartLayout;
    this.questionStatusLayout = questionStatusLayout;
    this.questionWeightLayout = questionWeightLayout;
    this.questionnaireBackIv = questionnaireBackIv;
    this.questionnaireNextTv = questionnaireNextTv;
    this.rootFl = rootFl;
    this.rootFl1 = rootFl1;
    this.rootScrollView = rootScrollView;
  }

  /**
   * Returns the same FrameLayout on every call, which is the view a caller would install or attach
   * as this screen's content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityQuestionnaireMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent fails with NullPointerException.
   */
  @NonNull
  public static ActivityQuestionnaireMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only shapes the root's
    // layout params; any attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_questionnaire_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. findChildViewById searches below the root for each id in
   * the order below, so when several views are missing only the first one in that order is
   * reported.
   */
  @NonNull
  public static ActivityQuestionnaireMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it and falls through to the throw that
    // follows, while full success returns from inside it, so the code after the block runs only
    // for a missing view.
    missingId: {
      id = R.id.backImg;
      // The generic lookup casts at assignment, so a view with this id but a different type throws
      // ClassCastException instead of taking the missing-view path.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_operate_ll;
      LinearLayout bottomOperateLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperateLl == null) {
        break missingId;
      }

      id = R.id.ques_gen_bg_iv;
      View quesGenBgIv = ViewBindings.findChildViewById(rootView, id);
      if (quesGenBgIv == null) {
        break missingId;
      }

      // Included sections are first found as plain Views and then bound; the null check has to
      // come first because the child binding needs an existing view to search.
      id = R.id.question_comp_predict_layout;
      View questionCompPredictLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionCompPredictLayout == null) {
        break missingId;
      }
      // If one of this child binding's own lookups fails, it throws from there with the child's
      // missing id rather than one from this layout, and the remaining sections are never looked
      // up.
      QuestionnaireComprehensivePredictLayoutBinding binding_questionCompPredictLayout = QuestionnaireComprehensivePredictLayoutBinding.bind(questionCompPredictLayout);

      id = R.id.question_diet_res_layout;
      View questionDietResLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionDietResLayout == null) {
        break missingId;
      }
      QuestionnaireDietResultLayoutBinding binding_questionDietResLayout = QuestionnaireDietResultLayoutBinding.bind(questionDietResLayout);

      id = R.id.question_diet_test_layout;
      View questionDietTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionDietTestLayout == null) {
        break missingId;
      }
      QuestionnaireDietTestLayoutBinding binding_questionDietTestLayout = QuestionnaireDietTestLayoutBinding.bind(questionDietTestLayout);

      id = R.id.question_expected_date_layout;
      View questionExpectedDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionExpectedDateLayout == null) {
        break missingId;
      }
      QuestionnaireExpectedDateLayoutBinding binding_questionExpectedDateLayout = QuestionnaireExpectedDateLayoutBinding.bind(questionExpectedDateLayout);

      id = R.id.question_first_predict_layout;
      View questionFirstPredictLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFirstPredictLayout == null) {
        break missingId;
      }
      QuestionnaireFirstPredictLayoutBinding binding_questionFirstPredictLayout = QuestionnaireFirstPredictLayoutBinding.bind(questionFirstPredictLayout);

      id = R.id.question_food_layout;
      View questionFoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFoodLayout == null) {
        break missingId;
      }
      QuestionnaireFoodLayoutBinding binding_questionFoodLayout = QuestionnaireFoodLayoutBinding.bind(questionFoodLayout);

      id = R.id.question_food_type_layout;
      View questionFoodTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFoodTypeLayout == null) {
        break missingId;
      }
      QuestionnaireFoodTypeLayoutBinding binding_questionFoodTypeLayout = QuestionnaireFoodTypeLayoutBinding.bind(questionFoodTypeLayout);

      id = R.id.question_gen_loading_layout;
      View questionGenLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionGenLoadingLayout == null) {
        break missingId;
      }
      QuestionnaireLoadingLayoutBinding binding_questionGenLoadingLayout = QuestionnaireLoadingLayoutBinding.bind(questionGenLoadingLayout);

      id = R.id.question_power_layout;
      View questionPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionPowerLayout == null) {
        break missingId;
      }
      QuestionnairePowerLayoutBinding binding_questionPowerLayout = QuestionnairePowerLayoutBinding.bind(questionPowerLayout);

      id = R.id.question_pregnant_layout;
      View questionPregnantLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionPregnantLayout == null) {
        break missingId;
      }
      QuestionnaireBasicInfoPregnantLayoutBinding binding_questionPregnantLayout = QuestionnaireBasicInfoPregnantLayoutBinding.bind(questionPregnantLayout);

      id = R.id.question_psy_res1_layout;
      View questionPsyRes1Layout = ViewBindings.findChildViewById(rootView, id);
      if (questionPsyRes1Layout == null) {
        break missingId;
      }
      QuestionnairePsychologyResult1LayoutBinding binding_questionPsyRes1Layout = QuestionnairePsychologyResult1LayoutBinding.bind(questionPsyRes1Layout);

      id = R.id.question_psy_res2_layout;
      View questionPsyRes2Layout = ViewBindings.findChildViewById(rootView, id);
      if (questionPsyRes2Layout == null) {
        break missingId;
      }
      QuestionnairePsychologyResult2LayoutBinding binding_questionPsyRes2Layout = QuestionnairePsychologyResult2LayoutBinding.bind(questionPsyRes2Layout);

      id = R.id.question_psy_test_layout;
      View questionPsyTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionPsyTestLayout == null) {
        break missingId;
      }
      QuestionnairePsychologyTestLayoutBinding binding_questionPsyTestLayout = QuestionnairePsychologyTestLayoutBinding.bind(questionPsyTestLayout);

      id = R.id.question_rhyme_layout;
      View questionRhymeLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRhymeLayout == null) {
        break missingId;
      }
      QuestionnaireRhymeLayoutBinding binding_questionRhymeLayout = QuestionnaireRhymeLayoutBinding.bind(questionRhymeLayout);

      id = R.id.question_sex_layout;
      View questionSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionSexLayout == null) {
        break missingId;
      }
      QuestionnaireBasicInfoSexLayoutBinding binding_questionSexLayout = QuestionnaireBasicInfoSexLayoutBinding.bind(questionSexLayout);

      id = R.id.question_sickness_layout;
      View questionSicknessLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionSicknessLayout == null) {
        break missingId;
      }
      QuestionnaireBasicInfoSicknessLayoutBinding binding_questionSicknessLayout = QuestionnaireBasicInfoSicknessLayoutBinding.bind(questionSicknessLayout);

      id = R.id.question_start_layout;
      View questionStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionStartLayout == null) {
        break missingId;
      }
      QuestionnaireStartLayoutBinding binding_questionStartLayout = QuestionnaireStartLayoutBinding.bind(questionStartLayout);

      id = R.id.question_status_layout;
      View questionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionStatusLayout == null) {
        break missingId;
      }
      QuestionnaireStatusLayoutBinding binding_questionStatusLayout = QuestionnaireStatusLayoutBinding.bind(questionStatusLayout);

      id = R.id.question_weight_layout;
      View questionWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionWeightLayout == null) {
        break missingId;
      }
      QuestionnaireBasicInfoWeightLayoutBinding binding_questionWeightLayout = QuestionnaireBasicInfoWeightLayoutBinding.bind(questionWeightLayout);

      id = R.id.questionnaire_back_iv;
      ImageView questionnaireBackIv = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireBackIv == null) {
        break missingId;
      }

      id = R.id.questionnaire_next_tv;
      MTextView questionnaireNextTv = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireNextTv == null) {
        break missingId;
      }

      id = R.id.root_fl;
      LinearLayout rootFl = ViewBindings.findChildViewById(rootView, id);
      if (rootFl == null) {
        break missingId;
      }

      // Taken directly from the root instead of by id; if the root is not a FrameLayout, this cast
      // throws ClassCastException rather than the missing-view exception.
      FrameLayout rootFl1 = (FrameLayout) rootView;

      id = R.id.root_scroll_view;
      // Last lookup in the order: it runs only after every earlier view and included section has
      // been found and bound.
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; rootView and rootFl1 receive the same
      // object.
      return new ActivityQuestionnaireMainBinding((FrameLayout) rootView, backImg,
          bottomOperateLl, quesGenBgIv, binding_questionCompPredictLayout,
          binding_questionDietResLayout, binding_questionDietTestLayout,
          binding_questionExpectedDateLayout, binding_questionFirstPredictLayout,
          binding_questionFoodLayout, binding_questionFoodTypeLayout,
          binding_questionGenLoadingLayout, binding_questionPowerLayout,
          binding_questionPregnantLayout, binding_questionPsyRes1Layout,
          binding_questionPsyRes2Layout, binding_questionPsyTestLayout,
          binding_questionRhymeLayout, binding_questionSexLayout, binding_questionSicknessLayout,
          binding_questionStartLayout, binding_questionStatusLayout, binding_questionWeightLayout,
          questionnaireBackIv, questionnaireNextTv, rootFl, rootFl1, rootScrollView);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the
    // package:type/name form for the message; for example, a missing back image reports the name
    // registered for R.id.backImg.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so a caller that
    // wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
