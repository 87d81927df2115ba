/*
 * Binds the views of the weight_report_body_view layout to typed, final fields, so callers reach
 * them without their own findViewById calls. inflate builds the view tree from
 * R.layout.weight_report_body_view, adds it to a parent only when asked, and passes the root to
 * bind. bind looks up 99 child views by id in a fixed order. It stops at the first absent id and
 * throws a NullPointerException that names it; otherwise it hands every view and the root to the
 * private constructor. A binding therefore either holds all of its views or is never created, and
 * it keeps no other state.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.BodyShapeIndicator;
import com.solbevio.view.ReportBodyImageView;
import com.solbevio.view.ReportBodyItemLevelView;
import com.solbevio.view.ReportBodyPartLevelView;
import com.solbevio.view.ReportWeightControlView;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot. The private
 * constructor means instances come only from inflate or bind. Every field is final, so it keeps
 * pointing at the view found when bind ran, even if the tree is later changed or a view is
 * replaced.
 */
public final class WeightReportBodyViewBinding implements ViewBinding {
  /**
   * The top LinearLayout of the layout, exactly the view given to bind after a cast. It is private
   * and exposed only through getRoot, which is why bind requires its argument to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here holds the view that bind found under the id with the matching
   * snake_case name; for example, bodyAnalysisHintTv comes from R.id.body_analysis_hint_tv. None
   * of them can be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final MTextView bodyAnalysisHintTv;

  @NonNull
  public final ReportBodyImageView bodyAnalysisIcon;

  /**
   * The four ReportBodyItemLevelView fields (bone, fat, Protin, water) share one view class. If
   * two of their ids were swapped in the layout, bind would still succeed and the wrong view would
   * be bound with no error.
   */
  @NonNull
  public final ReportBodyItemLevelView bodyAnalysisItemBoneLevel;

  @NonNull
  public final ReportBodyItemLevelView bodyAnalysisItemFatLevel;

  @NonNull
  public final ReportBodyItemLevelView bodyAnalysisItemProtinLevel;

  @NonNull
  public final ReportBodyItemLevelView bodyAnalysisItemWaterLevel;

  /**
   * bodyAnalysisPanView is typed LinearLayout, so the layout must use a LinearLayout or a subclass
   * under body_analysis_pan_view, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout bodyAnalysisPanView;

  @NonNull
  public final MTextView bodyAnalysisTitleTv;

  @NonNull
  public final MTextView bodyAnalysisValueTv;

  /**
   * The MTextView fields bodyFm…, bodyLa…, bodyLl…, bodyRa… and bodyRl… come in sets of
   * FatLevelStr, FatValueTv and MuscleValueTv for each of Fm, La, Ll, Ra and Rl. That is 5 × 3 =
   * 15 text views, all found by id like any other field.
   */
  @NonNull
  public final MTextView bodyFmFatLevelStr;

  @NonNull
  public final MTextView bodyFmFatValueTv;

  @NonNull
  public final MTextView bodyFmMuscleValueTv;

  @NonNull
  public final MTextView bodyLaFatLevelStr;

  @NonNull
  public final MTextView bodyLaFatValueTv;

  @NonNull
  public final MTextView bodyLaMuscleValueTv;

  @NonNull
  public final MTextView bodyLlFatLevelStr;

  @NonNull
  public final MTextView bodyLlFatValueTv;

  @NonNull
  public final MTextView bodyLlMuscleValueTv;

  /**
   * The fat part views pair a LinearLayout …Desc with a RelativeLayout …View for Fm, Ll, Ra and
   * Rl. La has only bodyPartFatLaView here; its description container is bodyPartLaDescTv further
   * down.
   */
  @NonNull
  public final LinearLayout bodyPartFatFmDesc;

  @NonNull
  public final RelativeLayout bodyPartFatFmView;

  @NonNull
  public final RelativeLayout bodyPartFatLaView;

  @NonNull
  public final LinearLayout bodyPartFatLlDesc;

  @NonNull
  public final RelativeLayout bodyPartFatLlView;

  @NonNull
  public final LinearLayout bodyPartFatRaDesc;

  @NonNull
  public final RelativeLayout bodyPartFatRaView;

  @NonNull
  public final LinearLayout bodyPartFatRlDesc;

  @NonNull
  public final RelativeLayout bodyPartFatRlView;

  @NonNull
  public final MTextView bodyPartFatTitleTv;

  /**
   * Ten ReportBodyPartLevelView fields cover the five parts Fm, La, Ll, Ra and Rl, each with one
   * Fat and one Muscle level: 5 × 2 = 10 lookups in bind.
   */
  @NonNull
  public final ReportBodyPartLevelView bodyPartFmFatLevel;

  @NonNull
  public final ReportBodyPartLevelView bodyPartFmMuscleLevel;

  /**
   * bodyPartLaDescTv and bodyPartLaMuscleDescTv are typed LinearLayout even though their names end
   * in Tv. Code that uses them must treat them as containers, not text views.
   */
  @NonNull
  public final LinearLayout bodyPartLaDescTv;

  @NonNull
  public final ReportBodyPartLevelView bodyPartLaFatLevel;

  @NonNull
  public final LinearLayout bodyPartLaMuscleDescTv;

  @NonNull
  public final ReportBodyPartLevelView bodyPartLaMuscleLevel;

  /**
   * Four fields are plain View: the Ll and Rl bottom spaces for fat and muscle. No Fm, La or Ra
   * counterparts exist. Because the type is View, any view class under these ids passes the type
   * check in bind.
   */
  @NonNull
  public final View bodyPartLlBottomSpace;

  @NonNull
  public final ReportBodyPartLevelView bodyPartLlFatLevel;

  @NonNull
  public final View bodyPartLlMuscleBottomSpace;

  @NonNull
  public final ReportBodyPartLevelView bodyPartLlMuscleLevel;

  /**
   * The muscle part views mirror the fat ones: a …Desc LinearLayout and a …View RelativeLayout for
   * Fm, Ll, Ra and Rl, plus bodyPartMuscleLaView. The La muscle description is
   * bodyPartLaMuscleDescTv.
   */
  @NonNull
  public final LinearLayout bodyPartMuscleFmDesc;

  @NonNull
  public final RelativeLayout bodyPartMuscleFmView;

  @NonNull
  public final RelativeLayout bodyPartMuscleLaView;

  @NonNull
  public final LinearLayout bodyPartMuscleLlDesc;

  @NonNull
  public final RelativeLayout bodyPartMuscleLlView;

  @NonNull
  public final LinearLayout bodyPartMuscleRaDesc;

  @NonNull
  public final RelativeLayout bodyPartMuscleRaView;

  @NonNull
  public final LinearLayout bodyPartMuscleRlDesc;

  @NonNull
  public final RelativeLayout bodyPartMuscleRlView;

  @NonNull
  public final MTextView bodyPartMuscleTitleTv;

  @NonNull
  public final ReportBodyPartLevelView bodyPartRaFatLevel;

  @NonNull
  public final ReportBodyPartLevelView bodyPartRaMuscleLevel;

  @NonNull
  public final View bodyPartRlBottomSpace;

  @NonNull
  public final ReportBodyPartLevelView bodyPartRlFatLevel;

  @NonNull
  public final View bodyPartRlMuscleBottomSpace;

  @NonNull
  public final ReportBodyPartLevelView bodyPartRlMuscleLevel;

  @NonNull
  public final MTextView bodyRaFatLevelStr;

  @NonNull
  public final MTextView bodyRaFatValueTv;

  @NonNull
  public final MTextView bodyRaMuscleValueTv;

  @NonNull
  public final MTextView bodyRlFatLevelStr;

  @NonNull
  public final MTextView bodyRlFatValueTv;

  @NonNull
  public final MTextView bodyRlMuscleValueTv;

  /**
   * The title text views bodyShapeTitleTv and bodyWeightControlTitleTv come from
   * body_shape_title_tv and body_weight_control_title_tv; their content is whatever the layout or
   * the caller sets.
   */
  @NonNull
  public final MTextView bodyShapeTitleTv;

  @NonNull
  public final MTextView bodyWeightControlTitleTv;

  @NonNull
  public final LinearLayout boneItemLabel;

  /**
   * fatControlBar, muscleControlBar and weightControlBar are each part of a five-view group of
   * Bar, Label, TitleView, Unit and Value. That gives 3 × 5 = 15 fields, and the weight group also
   * has weightControlCard.
   */
  @NonNull
  public final ReportWeightControlView fatControlBar;

  @NonNull
  public final MTextView fatControlLabel;

  @NonNull
  public final LinearLayout fatControlTitleView;

  @NonNull
  public final MTextView fatControlUnit;

  @NonNull
  public final MTextView fatControlValue;

  @NonNull
  public final LinearLayout fatItemLabel;

  /**
   * headerTabView is a RelativeLayout found by id like the others; reportTabBody and reportTabData
   * are separate MTextView fields bound independently of it.
   */
  @NonNull
  public final RelativeLayout headerTabView;

  @NonNull
  public final MTextView idealWeightSuggestionTv;

  @NonNull
  public final MTextView idealWeightTv;

  @NonNull
  public final MTextView itemLevelStandardLabel;

  @NonNull
  public final ReportWeightControlView muscleControlBar;

  @NonNull
  public final MTextView muscleControlLabel;

  @NonNull
  public final LinearLayout muscleControlTitleView;

  @NonNull
  public final MTextView muscleControlUnit;

  @NonNull
  public final MTextView muscleControlValue;

  /**
   * partFatBodyIcon and partMuscleBodyIcon are plain ImageView, so any ImageView subclass in the
   * layout is accepted under these ids.
   */
  @NonNull
  public final ImageView partFatBodyIcon;

  @NonNull
  public final ImageView partMuscleBodyIcon;

  @NonNull
  public final LinearLayout protinItemLabel;

  /**
   * The four reportBodyPan…LevelStr text views (bone, fat, Protin, water) line up by name with the
   * four item level views and the four …ItemLabel LinearLayouts, but nothing in this class links
   * them beyond their ids.
   */
  @NonNull
  public final MTextView reportBodyPanBoneLevelStr;

  @NonNull
  public final MTextView reportBodyPanFatLevelStr;

  @NonNull
  public final MTextView reportBodyPanProtinLevelStr;

  @NonNull
  public final MTextView reportBodyPanWaterLevelStr;

  /**
   * reportBodyPartFatCard and reportBodyPartMuscleCard are LinearLayout containers;
   * weightControlCard, declared further down, has the same type.
   */
  @NonNull
  public final LinearLayout reportBodyPartFatCard;

  @NonNull
  public final LinearLayout reportBodyPartMuscleCard;

  /**
   * reportBodyShapeIndicator must be a BodyShapeIndicator, or a subclass, in the layout; its
   * related suggestion and value text views follow as separate fields.
   */
  @NonNull
  public final BodyShapeIndicator reportBodyShapeIndicator;

  @NonNull
  public final MTextView reportBodyShapeSuggestionTv;

  @NonNull
  public final MTextView reportBodyShapeValueTv;

  @NonNull
  public final MTextView reportTabBody;

  @NonNull
  public final MTextView reportTabData;

  @NonNull
  public final LinearLayout waterItemLabel;

  @NonNull
  public final ReportWeightControlView weightControlBar;

  @NonNull
  public final LinearLayout weightControlCard;

  @NonNull
  public final MTextView weightControlLabel;

  @NonNull
  public final LinearLayout weightControlTitleView;

  @NonNull
  public final MTextView weightControlUnit;

  @NonNull
  public final MTextView weightControlValue;

  private WeightReportBodyViewBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView bodyAnalysisHintTv, @NonNull ReportBodyImageView bodyAnalysisIcon,
      @NonNull ReportBodyItemLevelView bodyAnalysisItemBoneLevel,
      @NonNull ReportBodyItemLevelView bodyAnalysisItemFatLevel,
      @NonNull ReportBodyItemLevelView bodyAnalysisItemProtinLevel,
      @NonNull ReportBodyItemLevelView bodyAnalysisItemWaterLevel,
      @NonNull LinearLayout bodyAnalysisPanView, @NonNull MTextView bodyAnalysisTitleTv,
      @NonNull MTextView bodyAnalysisValueTv, @NonNull MTextView bodyFmFatLevelStr,
      @NonNull MTextView bodyFmFatValueTv, @NonNull MTextView bodyFmMuscleValueTv,
      @NonNull MTextView bodyLaFatLevelStr, @NonNull MTextView bodyLaFatValueTv,
      @NonNull MTextView bodyLaMuscleValueTv, @NonNull MTextView bodyLlFatLevelStr,
      @NonNull MTextView bodyLlFatValueTv, @NonNull MTextView bodyLlMuscleValueTv,
      @NonNull LinearLayout bodyPartFatFmDesc, @NonNull RelativeLayout bodyPartFatFmView,
      @NonNull RelativeLayout bodyPartFatLaView, @NonNull LinearLayout bodyPartFatLlDesc,
      @NonNull RelativeLayout bodyPartFatLlView, @NonNull LinearLayout bodyPartFatRaDesc,
      @NonNull RelativeLayout bodyPartFatRaView, @NonNull LinearLayout bodyPartFatRlDesc,
      @NonNull RelativeLayout bodyPartFatRlView, @NonNull MTextView bodyPartFatTitleTv,
      @NonNull ReportBodyPartLevelView bodyPartFmFatLevel,
      @NonNull ReportBodyPartLevelView bodyPartFmMuscleLevel,
      @NonNull LinearLayout bodyPartLaDescTv, @NonNull ReportBodyPartLevelView bodyPartLaFatLevel,
      @NonNull LinearLayout bodyPartLaMuscleDescTv,
      @NonNull ReportBodyPartLevelView bodyPartLaMuscleLevel,
      @NonNull View bodyPartLlBottomSpace, @NonNull ReportBodyPartLevelView bodyPartLlFatLevel,
      @NonNull View bodyPartLlMuscleBottomSpace,
      @NonNull ReportBodyPartLevelView bodyPartLlMuscleLevel,
      @NonNull LinearLayout bodyPartMuscleFmDesc, @NonNull RelativeLayout bodyPartMuscleFmView,
      @NonNull RelativeLayout bodyPartMuscleLaView, @NonNull LinearLayout bodyPartMuscleLlDesc,
      @NonNull RelativeLayout bodyPartMuscleLlView, @NonNull LinearLayout bodyPartMuscleRaDesc,
      @NonNull RelativeLayout bodyPartMuscleRaView, @NonNull LinearLayout bodyPartMuscleRlDesc,
      @NonNull RelativeLayout bodyPartMuscleRlView, @NonNull MTextView bodyPartMuscleTitleTv,
      @NonNull ReportBodyPartLevelView bodyPartRaFatLevel,
      @NonNull ReportBodyPartLevelView bodyPartRaMuscleLevel,
      @NonNull View bodyPartRlBottomSpace, @NonNull ReportBodyPartLevelView bodyPartRlFatLevel,
      @NonNull View bodyPartRlMuscleBottomSpace,
      @NonNull ReportBodyPartLevelView bodyPartRlMuscleLevel, @NonNull MTextView bodyRaFatLevelStr,
      @NonNull MTextView bodyRaFatValueTv, @NonNull MTextView bodyRaMuscleValueTv,
      @NonNull MTextView bodyRlFatLevelStr, @NonNull MTextView bodyRlFatValueTv,
      @NonNull MTextView bodyRlMuscleValueTv, @NonNull MTextView bodyShapeTitleTv,
      @NonNull MTextView bodyWeightControlTitleTv, @NonNull LinearLayout boneItemLabel,
      @NonNull ReportWeightControlView fatControlBar, @NonNull MTextView fatControlLabel,
      @NonNull LinearLayout fatControlTitleView, @NonNull MTextView fatControlUnit,
      @NonNull MTextView fatControlValue, @NonNull LinearLayout fatItemLabel,
      @NonNull RelativeLayout headerTabView, @NonNull MTextView idealWeightSuggestionTv,
      @NonNull MTextView idealWeightTv, @NonNull MTextView itemLevelStandardLabel,
      @NonNull ReportWeightControlView muscleControlBar, @NonNull MTextView muscleControlLabel,
      @NonNull LinearLayout muscleControlTitleView, @NonNull MTextView muscleControlUnit,
      @NonNull MTextView muscleControlValue, @NonNull ImageView partFatBodyIcon,
      @NonNull ImageView partMuscleBodyIcon, @NonNull LinearLayout protinItemLabel,
      @NonNull MTextView reportBodyPanBoneLevelStr, @NonNull MTextView reportBodyPanFatLevelStr,
      @NonNull MTextView reportBodyPanProtinLevelStr,
      @NonNull MTextView reportBodyPanWaterLevelStr, @NonNull LinearLayout reportBodyPartFatCard,
      @NonNull LinearLayout reportBodyPartMuscleCard,
      @NonNull BodyShapeIndicator reportBodyShapeIndicator,
      @NonNull MTextView reportBodyShapeSuggestionTv, @NonNull MTextView reportBodyShapeValueTv,
      @NonNull MTextView reportTabBody, @NonNull MTextView reportTabData,
      @NonNull LinearLayout waterItemLabel, @NonNull ReportWeightControlView weightControlBar,
      @NonNull LinearLayout weightControlCard, @NonNull MTextView weightControlLabel,
      @NonNull LinearLayout weightControlTitleView, @NonNull MTextView weightControlUnit,
      @NonNull MTextView weightControlValue) {
    // Each assignment only stores the reference; no view is copied, inflated or changed, so the
    // binding and the view tree share the same objects.
    this.rootView = rootView;
    this.bodyAnalysisHintTv = bodyAnalysisHintTv;
    this.bodyAnalysisIcon = bodyAnalysisIcon;
    this.bodyAnalysisItemBoneLevel = bodyAnalysisItemBoneLevel;
    this.bodyAnalysisItemFatLevel = bodyAnalysisItemFatLevel;
    this.bodyAnalysisItemProtinLevel = bodyAnalysisItemProtinLevel;
    this.bodyAnalysisItemWaterLevel = bodyAnalysisItemWaterLevel;
    this.bodyAnalysisPanView = bodyAnalysisPanView;
    this.bodyAnalysisTitleTv = bodyAnalysisTitleTv;
    this.bodyAnalysisValueTv = bodyAnalysisValueTv;
    this.bodyFmFatLevelStr = bodyFmFatLevelStr;
    this.bodyFmFatValueTv = bodyFmFatValueTv;
    this.bodyFmMuscleValueTv = bodyFmMuscleValueTv;
    this.bodyLaFatLevelStr = bodyLaFatLevelStr;
    this.bodyLaFatValueTv = bodyLaFatValueTv;
    this.bodyLaMuscleValueTv = bodyLaMuscleValueTv;
    this.bodyLlFatLevelStr = bodyLlFatLevelStr;
    this.bodyLlFatValueTv = bodyLlFatValueTv;
    this.bodyLlMuscleValueTv = bodyLlMuscleValueTv;
    this.bodyPartFatFmDesc = bodyPartFatFmDesc;
    this.bodyPartFatFmView = bodyPartFatFmView;
    this.bodyPartFatLaView = bodyPartFatLaView;
    this.bodyPartFatLlDesc = bodyPartFatLlDesc;
    this.bodyPartFatLlView = bodyPartFatLlView;
    this.bodyPartFatRaDesc = bodyPartFatRaDesc;
    this.bodyPartFatRaView = bodyPartFatRaView;
    this.bodyPartFatRlDesc = bodyPartFatRlDesc;
    this.bodyPartFatRlView = bodyPartFatRlView;
    this.bodyPartFatTitleTv = bodyPartFatTitleTv;
    this.bodyPartFmFatLevel = bodyPartFmFatLevel;
    this.bodyPartFmMuscleLevel = bodyPartFmMuscleLevel;
    this.bodyPartLaDescTv = bodyPartLaDescTv;
    this.bodyPartLaFatLevel = bodyPartLaFatLevel;
    this.bodyPartLaMuscleDescTv = bodyPartLaMuscleDescTv;
    this.bodyPartLaMuscleLevel = bodyPartLaMuscleLevel;
    this.bodyPartLlBottomSpace = bodyPartLlBottomSpace;
    this.bodyPartLlFatLevel = bodyPartLlFatLevel;
    this.bodyPartLlMuscleBottomSpace = bodyPartLlMuscleBottomSpace;
    this.bodyPartLlMuscleLevel = bodyPartLlMuscleLevel;
    this.bodyPartMuscleFmDesc = bodyPartMuscleFmDesc;
    this.bodyPartMuscleFmView = bodyPartMuscleFmView;
    this.bodyPartMuscleLaView = bodyPartMuscleLaView;
    this.bodyPartMuscleLlDesc = bodyPartMuscleLlDesc;
    this.bodyPartMuscleLlView = bodyPartMuscleLlView;
    this.bodyPartMuscleRaDesc = bodyPartMuscleRaDesc;
    this.bodyPartMuscleRaView = bodyPartMuscleRaView;
    this.bodyPartMuscleRlDesc = bodyPartMuscleRlDesc;
    this.bodyPartMuscleRlView = bodyPartMuscleRlView;
    this.bodyPartMuscleTitleTv = bodyPartMuscleTitleTv;
    this.bodyPartRaFatLevel = bodyPartRaFatLevel;
    this.bodyPartRaMuscleLevel = bodyPartRaMuscleLevel;
    this.bodyPartRlBottomSpace = bodyPartRlBottomSpace;
    this.bodyPartRlFatLevel = bodyPartRlFatLevel;
    this.bodyPartRlMuscleBottomSpace = bodyPartRlMuscleBottomSpace;
    this.bodyPartRlMuscleLevel = bodyPartRlMuscleLevel;
    this.bodyRaFatLevelStr = bodyRaFatLevelStr;
    this.bodyRaFatValueTv = bodyRaFatValueTv;
    this.bodyRaMuscleValueTv = bodyRaMuscleValueTv;
    this.bodyRlFatLevelStr = bodyRlFatLevelStr;
    this.bodyRlFatValueTv = bodyRlFatValueTv;
    this.bodyRlMuscleValueTv = bodyRlMuscleValueTv;
    this.bodyShapeTitleTv = bodyShapeTitleTv;
    this.bodyWeightControlTitleTv = bodyWeightControlTitleTv;
    this.boneItemLabel = boneItemLabel;
    this.fatControlBar = fatControlBar;
    this.fatControlLabel = fatControlLabel;
    this.fatControlTitleView = fatControlTitleView;
    this.fatControlUnit = fatControlUnit;
    this.fatControlValue = fatControlValue;
    this.fatItemLabel = fatItemLabel;
    this.headerTabView = headerTabView;
    this.idealWeightSuggestionTv = idealWeightSuggestionTv;
    this.idealWeightTv = idealWeightTv;
    this.itemLevelStandardLabel = itemLevelStandardLabel;
    this.muscleControlBar = muscleControlBar;
    this.muscleControlLabel = muscleControlLabel;
    this.muscleControlTitleView = muscleControlTitleView;
    this.muscleControlUnit = muscleControlUnit;
    this.muscleControlValue = muscleControlValue;
    this.partFatBodyIcon = partFatBodyIcon;
    this.partMuscleBodyIcon = partMuscleBodyIcon;
    this.protinItemLabel = protinItemLabel;
    this.reportBodyPanBoneLevelStr = reportBodyPanBoneLevelStr;
    this.reportBodyPanFatLevelStr = reportBodyPanFatLevelStr;
    this.reportBodyPanProtinLevelStr = reportBodyPanProtinLevelStr;
    this.reportBodyPanWaterLevelStr = reportBodyPanWaterLevelStr;
    this.reportBodyPartFatCard = reportBodyPartFatCard;
    this.reportBodyPartMuscleCard = reportBodyPartMuscleCard;
    this.reportBodyShapeIndicator = reportBodyShapeIndicator;
    this.reportBodyShapeSuggestionTv = reportBodyShapeSuggestionTv;
    this.reportBodyShapeValueTv = reportBodyShapeValueTv;
    this.reportTabBody = reportTabBody;
    this.reportTabData = reportTabData;
    this.waterItemLabel = waterItemLabel;
    this.weightControlBar = weightControlBar;
    this.weightControlCard = weightControlCard;
    this.weightControlLabel = weightControlLabel;
    this.weightControlTitleView = weightControlTitleView;
    this.weightControlUnit = weightControlUnit;
    this.weightControlValue = weightControlValue;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower return type LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received. Adding it to a container is the caller's job unless
    // inflate was called with attachToParent true.
    return rootView;
  }

  /**
   * Convenience form for a root with no parent. Because there is no parent, LayoutInflater does
   * not turn the root's layout_ attributes into LayoutParams, so the caller must set them or add
   * the root to a container.
   */
  @NonNull
  public static WeightReportBodyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false, so
    // parent.addView is never reached on this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true, addView is
   * called on parent, so a null parent throws a NullPointerException.
   */
  @NonNull
  public static WeightReportBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies LayoutParams for the root, and the returned view is the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.weight_report_body_view, parent, false);
    // Adding the root after inflating keeps root as the inflated LinearLayout. If it were attached
    // during inflate, inflate would return the parent instead, and bind would then look up ids
    // under the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. The lookups depend only on the inflated subtree, so
    // attaching first does not change what is found.
    return bind(root);
  }

  /**
   * Takes a tree that was already inflated from weight_report_body_view and returns a binding with
   * all 99 child views. It throws if any id is absent or if rootView is not a LinearLayout.
   */
  @NonNull
  public static WeightReportBodyViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: every failed lookup breaks out of it with id still set to the id that failed.
    // Normal completion returns from inside the block, so the code after it runs only when a view
    // is missing.
    missingId: {
      // Lookups go in the alphabetical order of the field names, and the first miss stops the
      // scan. If both body_analysis_hint_tv and weight_control_value were absent, only
      // body_analysis_hint_tv would be reported.
      id = R.id.body_analysis_hint_tv;
      // findChildViewById returns null when no view under rootView has the id. The result type is
      // inferred from the variable, so a view of a different class under the same id fails with a
      // ClassCastException here, not a null.
      MTextView bodyAnalysisHintTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisHintTv == null) {
        break missingId;
      }

      id = R.id.body_analysis_icon;
      ReportBodyImageView bodyAnalysisIcon = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisIcon == null) {
        break missingId;
      }

      // The bone, fat, Protin and water item level lookups are each checked separately. If the
      // third of them is missing, id holds R.id.body_analysis_item_protin_level when the block is
      // left.
      id = R.id.body_analysis_item_bone_level;
      ReportBodyItemLevelView bodyAnalysisItemBoneLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisItemBoneLevel == null) {
        break missingId;
      }

      id = R.id.body_analysis_item_fat_level;
      ReportBodyItemLevelView bodyAnalysisItemFatLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisItemFatLevel == null) {
        break missingId;
      }

      id = R.id.body_analysis_item_protin_level;
      ReportBodyItemLevelView bodyAnalysisItemProtinLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisItemProtinLevel == null) {
        break missingId;
      }

      id = R.id.body_analysis_item_water_level;
      ReportBodyItemLevelView bodyAnalysisItemWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisItemWaterLevel == null) {
        break missingId;
      }

      id = R.id.body_analysis_pan_view;
      LinearLayout bodyAnalysisPanView = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisPanView == null) {
        break missingId;
      }

      id = R.id.body_analysis_title_tv;
      MTextView bodyAnalysisTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisTitleTv == null) {
        break missingId;
      }

      id = R.id.body_analysis_value_tv;
      MTextView bodyAnalysisValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisValueTv == null) {
        break missingId;
      }

      // The 15 Fm, La, Ll, Ra and Rl text lookups start here, in the same alphabetical order the
      // constructor expects, three ids per part.
      id = R.id.body_fm_fat_level_str;
      MTextView bodyFmFatLevelStr = ViewBindings.findChildViewById(rootView, id);
      if (bodyFmFatLevelStr == null) {
        break missingId;
      }

      id = R.id.body_fm_fat_value_tv;
      MTextView bodyFmFatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyFmFatValueTv == null) {
        break missingId;
      }

      id = R.id.body_fm_muscle_value_tv;
      MTextView bodyFmMuscleValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyFmMuscleValueTv == null) {
        break missingId;
      }

      id = R.id.body_la_fat_level_str;
      MTextView bodyLaFatLevelStr = ViewBindings.findChildViewById(rootView, id);
      if (bodyLaFatLevelStr == null) {
        break missingId;
      }

      id = R.id.body_la_fat_value_tv;
      MTextView bodyLaFatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyLaFatValueTv == null) {
        break missingId;
      }

      id = R.id.body_la_muscle_value_tv;
      MTextView bodyLaMuscleValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyLaMuscleValueTv == null) {
        break missingId;
      }

      id = R.id.body_ll_fat_level_str;
      MTextView bodyLlFatLevelStr = ViewBindings.findChildViewById(rootView, id);
      if (bodyLlFatLevelStr == null) {
        break missingId;
      }

      id = R.id.body_ll_fat_value_tv;
      MTextView bodyLlFatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyLlFatValueTv == null) {
        break missingId;
      }

      id = R.id.body_ll_muscle_value_tv;
      MTextView bodyLlMuscleValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyLlMuscleValueTv == null) {
        break missingId;
      }

      // The fat part desc and view lookups run for Fm, La, Ll, Ra and Rl. La has a view id but no
      // desc id in this group.
      id = R.id.body_part_fat_fm_desc;
      LinearLayout bodyPartFatFmDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatFmDesc == null) {
        break missingId;
      }

      id = R.id.body_part_fat_fm_view;
      RelativeLayout bodyPartFatFmView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatFmView == null) {
        break missingId;
      }

      id = R.id.body_part_fat_la_view;
      RelativeLayout bodyPartFatLaView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatLaView == null) {
        break missingId;
      }

      id = R.id.body_part_fat_ll_desc;
      LinearLayout bodyPartFatLlDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatLlDesc == null) {
        break missingId;
      }

      id = R.id.body_part_fat_ll_view;
      RelativeLayout bodyPartFatLlView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatLlView == null) {
        break missingId;
      }

      id = R.id.body_part_fat_ra_desc;
      LinearLayout bodyPartFatRaDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatRaDesc == null) {
        break missingId;
      }

      id = R.id.body_part_fat_ra_view;
      RelativeLayout bodyPartFatRaView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatRaView == null) {
        break missingId;
      }

      id = R.id.body_part_fat_rl_desc;
      LinearLayout bodyPartFatRlDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatRlDesc == null) {
        break missingId;
      }

      id = R.id.body_part_fat_rl_view;
      RelativeLayout bodyPartFatRlView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatRlView == null) {
        break missingId;
      }

      id = R.id.body_part_fat_title_tv;
      MTextView bodyPartFatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatTitleTv == null) {
        break missingId;
      }

      id = R.id.body_part_fm_fat_level;
      ReportBodyPartLevelView bodyPartFmFatLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFmFatLevel == null) {
        break missingId;
      }

      id = R.id.body_part_fm_muscle_level;
      ReportBodyPartLevelView bodyPartFmMuscleLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFmMuscleLevel == null) {
        break missingId;
      }

      // body_part_la_desc_tv is looked up as a LinearLayout, matching its field type, so the
      // layout must place a LinearLayout under this id despite the Tv suffix.
      id = R.id.body_part_la_desc_tv;
      LinearLayout bodyPartLaDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartLaDescTv == null) {
        break missingId;
      }

      id = R.id.body_part_la_fat_level;
      ReportBodyPartLevelView bodyPartLaFatLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartLaFatLevel == null) {
        break missingId;
      }

      id = R.id.body_part_la_muscle_desc_tv;
      LinearLayout bodyPartLaMuscleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartLaMuscleDescTv == null) {
        break missingId;
      }

      id = R.id.body_part_la_muscle_level;
      ReportBodyPartLevelView bodyPartLaMuscleLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartLaMuscleLevel == null) {
        break missingId;
      }

      // Bottom-space ids are read into plain View variables, so this step fails only when the id
      // is absent, never because of the view's class.
      id = R.id.body_part_ll_bottom_space;
      View bodyPartLlBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartLlBottomSpace == null) {
        break missingId;
      }

      id = R.id.body_part_ll_fat_level;
      ReportBodyPartLevelView bodyPartLlFatLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartLlFatLevel == null) {
        break missingId;
      }

      id = R.id.body_part_ll_muscle_bottom_space;
      View bodyPartLlMuscleBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartLlMuscleBottomSpace == null) {
        break missingId;
      }

      id = R.id.body_part_ll_muscle_level;
      ReportBodyPartLevelView bodyPartLlMuscleLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartLlMuscleLevel == null) {
        break missingId;
      }

      // The muscle part desc and view lookups repeat the fat pattern. A missing muscle desc is
      // reported by its own id, such as body_part_muscle_ll_desc.
      id = R.id.body_part_muscle_fm_desc;
      LinearLayout bodyPartMuscleFmDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleFmDesc == null) {
        break missingId;
      }

      id = R.id.body_part_muscle_fm_view;
      RelativeLayout bodyPartMuscleFmView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleFmView == null) {
        break missingId;
      }

      id = R.id.body_part_muscle_la_view;
      RelativeLayout bodyPartMuscleLaView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleLaView == null) {
        break missingId;
      }

      id = R.id.body_part_muscle_ll_desc;
      LinearLayout bodyPartMuscleLlDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleLlDesc == null) {
        break missingId;
      }

      id = R.id.body_part_muscle_ll_view;
      RelativeLayout bodyPartMuscleLlView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleLlView == null) {
        break missingId;
      }

      id = R.id.body_part_muscle_ra_desc;
      LinearLayout bodyPartMuscleRaDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleRaDesc == null) {
        break missingId;
      }

      id = R.id.body_part_muscle_ra_view;
      RelativeLayout bodyPartMuscleRaView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleRaView == null) {
        break missingId;
      }

      id = R.id.body_part_muscle_rl_desc;
      LinearLayout bodyPartMuscleRlDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleRlDesc == null) {
        break missingId;
      }

      id = R.id.body_part_muscle_rl_view;
      RelativeLayout bodyPartMuscleRlView = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleRlView == null) {
        break missingId;
      }

      id = R.id.body_part_muscle_title_tv;
      MTextView bodyPartMuscleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartMuscleTitleTv == null) {
        break missingId;
      }

      // The Ra and Rl part level and bottom-space lookups come here, after all Muscle… ids,
      // because Ra and Rl sort after Muscle in field-name order.
      id = R.id.body_part_ra_fat_level;
      ReportBodyPartLevelView bodyPartRaFatLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartRaFatLevel == null) {
        break missingId;
      }

      id = R.id.body_part_ra_muscle_level;
      ReportBodyPartLevelView bodyPartRaMuscleLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartRaMuscleLevel == null) {
        break missingId;
      }

      id = R.id.body_part_rl_bottom_space;
      View bodyPartRlBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartRlBottomSpace == null) {
        break missingId;
      }

      id = R.id.body_part_rl_fat_level;
      ReportBodyPartLevelView bodyPartRlFatLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartRlFatLevel == null) {
        break missingId;
      }

      id = R.id.body_part_rl_muscle_bottom_space;
      View bodyPartRlMuscleBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartRlMuscleBottomSpace == null) {
        break missingId;
      }

      id = R.id.body_part_rl_muscle_level;
      ReportBodyPartLevelView bodyPartRlMuscleLevel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartRlMuscleLevel == null) {
        break missingId;
      }

      id = R.id.body_ra_fat_level_str;
      MTextView bodyRaFatLevelStr = ViewBindings.findChildViewById(rootView, id);
      if (bodyRaFatLevelStr == null) {
        break missingId;
      }

      id = R.id.body_ra_fat_value_tv;
      MTextView bodyRaFatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRaFatValueTv == null) {
        break missingId;
      }

      id = R.id.body_ra_muscle_value_tv;
      MTextView bodyRaMuscleValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRaMuscleValueTv == null) {
        break missingId;
      }

      id = R.id.body_rl_fat_level_str;
      MTextView bodyRlFatLevelStr = ViewBindings.findChildViewById(rootView, id);
      if (bodyRlFatLevelStr == null) {
        break missingId;
      }

      id = R.id.body_rl_fat_value_tv;
      MTextView bodyRlFatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRlFatValueTv == null) {
        break missingId;
      }

      id = R.id.body_rl_muscle_value_tv;
      MTextView bodyRlMuscleValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRlMuscleValueTv == null) {
        break missingId;
      }

      id = R.id.body_shape_title_tv;
      MTextView bodyShapeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyShapeTitleTv == null) {
        break missingId;
      }

      id = R.id.body_weight_control_title_tv;
      MTextView bodyWeightControlTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightControlTitleTv == null) {
        break missingId;
      }

      id = R.id.bone_item_label;
      LinearLayout boneItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (boneItemLabel == null) {
        break missingId;
      }

      // The fat control group of bar, label, title view, unit and value starts here. The muscle
      // and weight groups follow later, so a missing weight_control_bar is found only after all
      // fat and muscle ids have passed.
      id = R.id.fat_control_bar;
      ReportWeightControlView fatControlBar = ViewBindings.findChildViewById(rootView, id);
      if (fatControlBar == null) {
        break missingId;
      }

      id = R.id.fat_control_label;
      MTextView fatControlLabel = ViewBindings.findChildViewById(rootView, id);
      if (fatControlLabel == null) {
        break missingId;
      }

      id = R.id.fat_control_title_view;
      LinearLayout fatControlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fatControlTitleView == null) {
        break missingId;
      }

      id = R.id.fat_control_unit;
      MTextView fatControlUnit = ViewBindings.findChildViewById(rootView, id);
      if (fatControlUnit == null) {
        break missingId;
      }

      id = R.id.fat_control_value;
      MTextView fatControlValue = ViewBindings.findChildViewById(rootView, id);
      if (fatControlValue == null) {
        break missingId;
      }

      id = R.id.fat_item_label;
      LinearLayout fatItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (fatItemLabel == null) {
        break missingId;
      }

      // headerTabView must be a RelativeLayout. Its two tab text views are looked up much later,
      // at report_tab_body and report_tab_data, in alphabetical order.
      id = R.id.header_tab_view;
      RelativeLayout headerTabView = ViewBindings.findChildViewById(rootView, id);
      if (headerTabView == null) {
        break missingId;
      }

      id = R.id.ideal_weight_suggestion_tv;
      MTextView idealWeightSuggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (idealWeightSuggestionTv == null) {
        break missingId;
      }

      id = R.id.ideal_weight_tv;
      MTextView idealWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (idealWeightTv == null) {
        break missingId;
      }

      id = R.id.item_level_standard_label;
      MTextView itemLevelStandardLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelStandardLabel == null) {
        break missingId;
      }

      id = R.id.muscle_control_bar;
      ReportWeightControlView muscleControlBar = ViewBindings.findChildViewById(rootView, id);
      if (muscleControlBar == null) {
        break missingId;
      }

      id = R.id.muscle_control_label;
      MTextView muscleControlLabel = ViewBindings.findChildViewById(rootView, id);
      if (muscleControlLabel == null) {
        break missingId;
      }

      id = R.id.muscle_control_title_view;
      LinearLayout muscleControlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (muscleControlTitleView == null) {
        break missingId;
      }

      id = R.id.muscle_control_unit;
      MTextView muscleControlUnit = ViewBindings.findChildViewById(rootView, id);
      if (muscleControlUnit == null) {
        break missingId;
      }

      id = R.id.muscle_control_value;
      MTextView muscleControlValue = ViewBindings.findChildViewById(rootView, id);
      if (muscleControlValue == null) {
        break missingId;
      }

      // Both body icons are read as ImageView. Any subclass under these ids passes, but an
      // unrelated view class fails with a ClassCastException here.
      id = R.id.part_fat_body_icon;
      ImageView partFatBodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (partFatBodyIcon == null) {
        break missingId;
      }

      id = R.id.part_muscle_body_icon;
      ImageView partMuscleBodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (partMuscleBodyIcon == null) {
        break missingId;
      }

      id = R.id.protin_item_label;
      LinearLayout protinItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (protinItemLabel == null) {
        break missingId;
      }

      // The four pan level text lookups (bone, fat, Protin, water) each keep their own id, so the
      // exception names exactly which of them is absent.
      id = R.id.report_body_pan_bone_level_str;
      MTextView reportBodyPanBoneLevelStr = ViewBindings.findChildViewById(rootView, id);
      if (reportBodyPanBoneLevelStr == null) {
        break missingId;
      }

      id = R.id.report_body_pan_fat_level_str;
      MTextView reportBodyPanFatLevelStr = ViewBindings.findChildViewById(rootView, id);
      if (reportBodyPanFatLevelStr == null) {
        break missingId;
      }

      id = R.id.report_body_pan_protin_level_str;
      MTextView reportBodyPanProtinLevelStr = ViewBindings.findChildViewById(rootView, id);
      if (reportBodyPanProtinLevelStr == null) {
        break missingId;
      }

      id = R.id.report_body_pan_water_level_str;
      MTextView reportBodyPanWaterLevelStr = ViewBindings.findChildViewById(rootView, id);
      if (reportBodyPanWaterLevelStr == null) {
        break missingId;
      }

      // The card lookups reach LinearLayout containers by id. If a card and its children were
      // removed together, the first missing id in alphabetical order is reported, not the card.
      id = R.id.report_body_part_fat_card;
      LinearLayout reportBodyPartFatCard = ViewBindings.findChildViewById(rootView, id);
      if (reportBodyPartFatCard == null) {
        break missingId;
      }

      id = R.id.report_body_part_muscle_card;
      LinearLayout reportBodyPartMuscleCard = ViewBindings.findChildViewById(rootView, id);
      if (reportBodyPartMuscleCard == null) {
        break missingId;
      }

      id = R.id.report_body_shape_indicator;
      BodyShapeIndicator reportBodyShapeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reportBodyShapeIndicator == null) {
        break missingId;
      }

      id = R.id.report_body_shape_suggestion_tv;
      MTextView reportBodyShapeSuggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (reportBodyShapeSuggestionTv == null) {
        break missingId;
      }

      id = R.id.report_body_shape_value_tv;
      MTextView reportBodyShapeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (reportBodyShapeValueTv == null) {
        break missingId;
      }

      // report_tab_body and report_tab_data are separate lookups. A layout that keeps
      // headerTabView but drops one tab still fails here.
      id = R.id.report_tab_body;
      MTextView reportTabBody = ViewBindings.findChildViewById(rootView, id);
      if (reportTabBody == null) {
        break missingId;
      }

      id = R.id.report_tab_data;
      MTextView reportTabData = ViewBindings.findChildViewById(rootView, id);
      if (reportTabData == null) {
        break missingId;
      }

      id = R.id.water_item_label;
      LinearLayout waterItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (waterItemLabel == null) {
        break missingId;
      }

      id = R.id.weight_control_bar;
      ReportWeightControlView weightControlBar = ViewBindings.findChildViewById(rootView, id);
      if (weightControlBar == null) {
        break missingId;
      }

      id = R.id.weight_control_card;
      LinearLayout weightControlCard = ViewBindings.findChildViewById(rootView, id);
      if (weightControlCard == null) {
        break missingId;
      }

      id = R.id.weight_control_label;
      MTextView weightControlLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightControlLabel == null) {
        break missingId;
      }

      id = R.id.weight_control_title_view;
      LinearLayout weightControlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (weightControlTitleView == null) {
        break missingId;
      }

      id = R.id.weight_control_unit;
      MTextView weightControlUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightControlUnit == null) {
        break missingId;
      }

      // The last of the 99 lookups. Reaching the return below means every id was found, and each
      // variable is non-null.
      id = R.id.weight_control_value;
      MTextView weightControlValue = ViewBindings.findChildViewById(rootView, id);
      if (weightControlValue == null) {
        break missingId;
      }

      // The cast makes a non-LinearLayout root throw a ClassCastException, but only after all 99
      // lookups have succeeded. The argument order must match the constructor exactly.
      return new WeightReportBodyViewBinding((LinearLayout) rootView, bodyAnalysisHintTv,
          bodyAnalysisIcon, bodyAnalysisItemBoneLevel, bodyAnalysisItemFatLevel,
          bodyAnalysisItemProtinLevel, bodyAnalysisItemWaterLevel, bodyAnalysisPanView,
          bodyAnalysisTitleTv, bodyAnalysisValueTv, bodyFmFatLevelStr, bodyFmFatValueTv,
          bodyFmMuscleValueTv, bodyLaFatLevelStr, bodyLaFatValueTv, bodyLaMuscleValueTv,
          bodyLlFatLevelStr, bodyLlFatValueTv, bodyLlMuscleValueTv, bodyPartFatFmDesc,
          bodyPartFatFmView, bodyPartFatLaView, bodyPartFatLlDesc, bodyPartFatLlView,
          bodyPartFatRaDesc, bodyPartFatRaView, bodyPartFatRlDesc, bodyPartFatRlView,
          bodyPartFatTitleTv, bodyPartFmFatLevel, bodyPartFmMuscleLevel, bodyPartLaDescTv,
          bodyPartLaFatLevel, bodyPartLaMuscleDescTv, bodyPartLaMuscleLevel, bodyPartLlBottomSpace,
          bodyPartLlFatLevel, bodyPartLlMuscleBottomSpace, bodyPartLlMuscleLevel,
          bodyPartMuscleFmDesc, bodyPartMuscleFmView, bodyPartMuscleLaView, bodyPartMuscleLlDesc,
          bodyPartMuscleLlView, bodyPartMuscleRaDesc, bodyPartMuscleRaView, bodyPartMuscleRlDesc,
          bodyPartMuscleRlView, bodyPartMuscleTitleTv, bodyPartRaFatLevel, bodyPartRaMuscleLevel,
          bodyPartRlBottomSpace, bodyPartRlFatLevel, bodyPartRlMuscleBottomSpace,
          bodyPartRlMuscleLevel, bodyRaFatLevelStr, bodyRaFatValueTv, bodyRaMuscleValueTv,
          bodyRlFatLevelStr, bodyRlFatValueTv, bodyRlMuscleValueTv, bodyShapeTitleTv,
          bodyWeightControlTitleTv, boneItemLabel, fatControlBar, fatControlLabel,
          fatControlTitleView, fatControlUnit, fatControlValue, fatItemLabel, headerTabView,
          idealWeightSuggestionTv, idealWeightTv, itemLevelStandardLabel, muscleControlBar,
          muscleControlLabel, muscleControlTitleView, muscleControlUnit, muscleControlValue,
          partFatBodyIcon, partMuscleBodyIcon, protinItemLabel, reportBodyPanBoneLevelStr,
          reportBodyPanFatLevelStr, reportBodyPanProtinLevelStr, reportBodyPanWaterLevelStr,
          reportBodyPartFatCard, reportBodyPartMuscleCard, reportBodyShapeIndicator,
          reportBodyShapeSuggestionTv, reportBodyShapeValueTv, reportTabBody, reportTabData,
          waterItemLabel, weightControlBar, weightControlCard, weightControlLabel,
          weightControlTitleView, weightControlUnit, weightControlValue);
    }
    // Reached only through a break, so id is the first id that failed. getResourceName turns it
    // into the full package:type/entry form, for example one ending in id/body_la_fat_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with null fields. The message joins a fixed
    // prefix with the resource name so the missing view can be identified from the stack trace
    // alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
