/*
 * Binds the views of the body_measure_report_body_view layout to typed final fields, so report
 * code can reach each one without doing its own lookups. Callers get an instance through inflate,
 * which builds the layout and passes the new root to bind, or through bind directly with a root
 * they already hold. bind looks up every id in a fixed order, and the private constructor runs
 * only after every lookup has returned a view, so each field holds a non-null reference. If any id
 * has no view under the root, bind throws and names that id instead of returning a partly filled
 * object.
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
 * Holds one reference per looked-up view plus the root. It implements ViewBinding, so code that
 * only knows that interface can still reach the root through getRoot. All fields are final and set
 * once in the private constructor. Field names follow the layout ids:
 * body_analysis_item_protin_level becomes bodyAnalysisItemProtinLevel. Renaming an id in the
 * layout therefore renames the field and the bind lookup together, and any caller that uses the
 * old field name stops compiling.
 */
public final class BodyMeasureReportBodyViewBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout because bind casts the view it was given to that type. It
   * stays private, and getRoot is the only way to read it, which is how the ViewBinding interface
   * expects the root to be exposed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bodyAnalysis fields are the hint, title and value texts plus the icon and the four item
   * level views. They all come from ids that start with body_analysis_, and bind looks them up
   * first, in the order they are declared here.
   */
  @NonNull
  public final MTextView bodyAnalysisHintTv;

  /**
   * Typed as ReportBodyImageView, not ImageView. If the layout puts a different class under
   * body_analysis_icon, bind fails with a ClassCastException at the assignment rather than with
   * the missing-view message.
   */
  @NonNull
  public final ReportBodyImageView bodyAnalysisIcon;

  /**
   * This is the first of four ReportBodyItemLevelView fields: bone, fat, protin and water. Each
   * has a matching label container (boneItemLabel and the others) and a matching
   * reportBodyPan*LevelStr text further down.
   */
  @NonNull
  public final ReportBodyItemLevelView bodyAnalysisItemBoneLevel;

  @NonNull
  public final ReportBodyItemLevelView bodyAnalysisItemFatLevel;

  @NonNull
  public final ReportBodyItemLevelView bodyAnalysisItemProtinLevel;

  @NonNull
  public final ReportBodyItemLevelView bodyAnalysisItemWaterLevel;

  @NonNull
  public final MTextView bodyAnalysisTitleTv;

  @NonNull
  public final MTextView bodyAnalysisValueTv;

  /**
   * The body*FatLevelStr, body*FatValueTv and body*MuscleValueTv texts come in groups of three for
   * each of Fm, La, Ll, Ra and Rl. That gives five level strings, five fat values and five muscle
   * values. Every region in that set has all three.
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
   * The fat desc containers are LinearLayouts for Fm, Ll, Ra and Rl only. For La the matching
   * container is bodyPartLaDescTv, which is also a LinearLayout despite its Tv suffix. The type
   * declared here, not the suffix, decides what methods callers can use.
   */
  @NonNull
  public final LinearLayout bodyPartFatFmDesc;

  /**
   * Each of the five regions has one RelativeLayout for the fat card and one for the muscle card,
   * so ten such containers are bound in all.
   */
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
   * There are ten ReportBodyPartLevelView fields: one fat level and one muscle level for each of
   * Fm, La, Ll, Ra and Rl. Callers that loop over regions must handle fat and muscle as separate
   * fields, because no array or map groups them.
   */
  @NonNull
  public final ReportBodyPartLevelView bodyPartFmFatLevel;

  @NonNull
  public final ReportBodyPartLevelView bodyPartFmMuscleLevel;

  @NonNull
  public final LinearLayout bodyPartLaDescTv;

  @NonNull
  public final ReportBodyPartLevelView bodyPartLaFatLevel;

  @NonNull
  public final LinearLayout bodyPartLaMuscleDescTv;

  @NonNull
  public final ReportBodyPartLevelView bodyPartLaMuscleLevel;

  /**
   * Plain View fields accept any view class under their ids, so no cast can fail on them. Only Ll
   * and Rl have these spacers, one each for the fat card and the muscle card, which makes four in
   * total.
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
   * These mirror the fat desc containers for the muscle card: LinearLayouts for Fm, Ll, Ra and Rl,
   * with La again covered by a differently named field, bodyPartLaMuscleDescTv.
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
   * These are the section title texts for body shape and weight control. The fat and muscle part
   * cards have their own bodyPartFatTitleTv and bodyPartMuscleTitleTv.
   */
  @NonNull
  public final MTextView bodyShapeTitleTv;

  @NonNull
  public final MTextView bodyWeightControlTitleTv;

  /**
   * There are four label containers, for bone, fat, protin and water. Each is a LinearLayout, so
   * callers can change its visibility or children but not set text on it directly.
   */
  @NonNull
  public final LinearLayout boneItemLabel;

  /**
   * There are three ReportWeightControlView bars: fat, muscle and weight. Each bar comes with four
   * companions that share its prefix: a label, a title container, a unit text and a value text.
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
   * These are the two ideal weight texts: the value itself and the suggestion text.
   */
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
   * These are the only two views typed as plain ImageView, one on each part card. Any subclass of
   * ImageView in the layout passes the cast in bind.
   */
  @NonNull
  public final ImageView partFatBodyIcon;

  @NonNull
  public final ImageView partMuscleBodyIcon;

  @NonNull
  public final LinearLayout protinItemLabel;

  /**
   * There are four level strings (bone, fat, protin, water) that use the report_body_pan_ id
   * prefix. They are separate views from the ReportBodyItemLevelView fields with the same topics.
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
   * These are the outer containers of the fat and muscle part cards, each a LinearLayout that
   * holds that card's region views.
   */
  @NonNull
  public final LinearLayout reportBodyPartFatCard;

  @NonNull
  public final LinearLayout reportBodyPartMuscleCard;

  /**
   * This is the only BodyShapeIndicator field. It is paired with the shape value and suggestion
   * texts just below it.
   */
  @NonNull
  public final BodyShapeIndicator reportBodyShapeIndicator;

  @NonNull
  public final MTextView reportBodyShapeSuggestionTv;

  @NonNull
  public final MTextView reportBodyShapeValueTv;

  /**
   * The two tab texts, body and data, are bound here like any other view. Nothing in this class
   * reacts to them, so any selection logic lives with the code that holds the binding.
   */
  @NonNull
  public final MTextView reportTabBody;

  @NonNull
  public final MTextView reportTabData;

  @NonNull
  public final LinearLayout waterItemLabel;

  @NonNull
  public final ReportWeightControlView weightControlBar;

  @NonNull
  public final MTextView weightControlLabel;

  @NonNull
  public final LinearLayout weightControlTitleView;

  @NonNull
  public final MTextView weightControlUnit;

  @NonNull
  public final MTextView weightControlValue;

  /**
   * The constructor is private, so bind is the only way to create an instance. That guarantees
   * each argument has already been checked against null. The order of the parameters must match
   * the argument list at the end of bind exactly. Many parameters share the same type, so swapping
   * two of them would still compile but would assign views to the wrong fields.
   */
  private BodyMeasureReportBodyViewBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView bodyAnalysisHintTv, @NonNull ReportBodyImageView bodyAnalysisIcon,
      @NonNull ReportBodyItemLevelView bodyAnalysisItemBoneLevel,
      @NonNull ReportBodyItemLevelView bodyAnalysisItemFatLevel,
      @NonNull ReportBodyItemLevelView bodyAnalysisItemProtinLevel,
      @NonNull ReportBodyItemLevelView bodyAnalysisItemWaterLevel,
      @NonNull MTextView bodyAnalysisTitleTv, @NonNull MTextView bodyAnalysisValueTv,
      @NonNull MTextView bodyFmFatLevelStr, @NonNull MTextView bodyFmFatValueTv,
      @NonNull MTextView bodyFmMuscleValueTv, @NonNull MTextView bodyLaFatLevelStr,
      @NonNull MTextView bodyLaFatValueTv, @NonNull MTextView bodyLaMuscleValueTv,
      @NonNull MTextView bodyLlFatLevelStr, @NonNull MTextView bodyLlFatValueTv,
      @NonNull MTextView bodyLlMuscleValueTv, @NonNull LinearLayout bodyPartFatFmDesc,
      @NonNull RelativeLayout bodyPartFatFmView, @NonNull RelativeLayout bodyPartFatLaView,
      @NonNull LinearLayout bodyPartFatLlDesc, @NonNull RelativeLayout bodyPartFatLlView,
      @NonNull LinearLayout bodyPartFatRaDesc, @NonNull RelativeLayout bodyPartFatRaView,
      @NonNull LinearLayout bodyPartFatRlDesc, @NonNull RelativeLayout bodyPartFatRlView,
      @NonNull MTextView bodyPartFatTitleTv, @NonNull ReportBodyPartLevelView bodyPartFmFatLevel,
      @NonNull ReportBodyPartLevelView bodyPartFmMuscleLevel,
      @NonNull LinearLayout bodyPartLaDescTv, @NonNull ReportBodyPartLevelView bodyPartLaFatLevel,
      @NonNull LinearLayout bodyPartLaMuscleDescTv,
      @NonNull ReportBodyPartLevelView bodyPartLaMuscleLevel, @NonNull View bodyPartLlBottomSpace,
      @NonNull ReportBodyPartLevelView bodyPartLlFatLevel, @NonNull View bodyPartLlMuscleBottomSpace,
      @NonNull ReportBodyPartLevelView bodyPartLlMuscleLevel,
      @NonNull LinearLayout bodyPartMuscleFmDesc, @NonNull RelativeLayout bodyPartMuscleFmView,
      @NonNull RelativeLayout bodyPartMuscleLaView, @NonNull LinearLayout bodyPartMuscleLlDesc,
      @NonNull RelativeLayout bodyPartMuscleLlView, @NonNull LinearLayout bodyPartMuscleRaDesc,
      @NonNull RelativeLayout bodyPartMuscleRaView, @NonNull LinearLayout bodyPartMuscleRlDesc,
      @NonNull RelativeLayout bodyPartMuscleRlView, @NonNull MTextView bodyPartMuscleTitleTv,
      @NonNull ReportBodyPartLevelView bodyPartRaFatLevel,
      @NonNull ReportBodyPartLevelView bodyPartRaMuscleLevel, @NonNull View bodyPartRlBottomSpace,
      @NonNull ReportBodyPartLevelView bodyPartRlFatLevel, @NonNull View bodyPartRlMuscleBottomSpace,
      @NonNull ReportBodyPartLevelView bodyPartRlMuscleLevel, @NonNull MTextView bodyRaFatLevelStr,
      @NonNull MTextView bodyRaFatValueTv, @NonNull MTextView bodyRaMuscleValueTv,
      @NonNull MTextView bodyRlFatLevelStr, @NonNull MTextView bodyRlFatValueTv,
      @NonNull MTextView bodyRlMuscleValueTv, @NonNull MTextView bodyShapeTitleTv,
      @NonNull MTextView bodyWeightControlTitleTv, @NonNull LinearLayout boneItemLabel,
      @NonNull ReportWeightControlView fatControlBar, @NonNull MTextView fatControlLabel,
      @NonNull LinearLayout fatControlTitleView, @NonNull MTextView fatControlUnit,
      @NonNull MTextView fatControlValue, @NonNull LinearLayout fatItemLabel,
      @NonNull MTextView idealWeightSuggestionTv, @NonNull MTextView idealWeightTv,
      @NonNull MTextView itemLevelStandardLabel, @NonNull ReportWeightControlView muscleControlBar,
      @NonNull MTextView muscleControlLabel, @NonNull LinearLayout muscleControlTitleView,
      @NonNull MTextView muscleControlUnit, @NonNull MTextView muscleControlValue,
      @NonNull ImageView partFatBodyIcon, @NonNull ImageView partMuscleBodyIcon,
      @NonNull LinearLayout protinItemLabel, @NonNull MTextView reportBodyPanBoneLevelStr,
      @NonNull MTextView reportBodyPanFatLevelStr, @NonNull MTextView reportBodyPanProtinLevelStr,
      @NonNull MTextView reportBodyPanWaterLevelStr, @NonNull LinearLayout reportBodyPartFatCard,
      @NonNull LinearLayout reportBodyPartMuscleCard,
      @NonNull BodyShapeIndicator reportBodyShapeIndicator,
      @NonNull MTextView reportBodyShapeSuggestionTv, @NonNull MTextView reportBodyShapeValueTv,
      @NonNull MTextView reportTabBody, @NonNull MTextView reportTabData,
      @NonNull LinearLayout waterItemLabel, @NonNull ReportWeightControlView weightControlBar,
      @NonNull MTextView weightControlLabel, @NonNull LinearLayout weightControlTitleView,
      @NonNull MTextView weightControlUnit, @NonNull MTextView weightControlValue) {
    // Each assignment copies one argument into its field of the same name. Nothing else runs in
    // the constructor, so building an instance has no side effects on the views.
    this.rootView = rootView;
    this.bodyAnalysisHintTv = bodyAnalysisHintTv;
    this.bodyAnalysisIcon = bodyAnalysisIcon;
    this.bodyAnalysisItemBoneLevel = bodyAnalysisItemBoneLevel;
    this.bodyAnalysisItemFatLevel = bodyAnalysisItemFatLevel;
    this.bodyAnalysisItemProtinLevel = bodyAnalysisItemProtinLevel;
    this.bodyAnalysisItemWaterLevel = bodyAnalysisItemWaterLevel;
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
    this.weightControlLabel = weightControlLabel;
    this.weightControlTitleView = weightControlTitleView;
    this.weightControlUnit = weightControlUnit;
    this.weightControlValue = weightControlValue;
  }

  /**
   * Returns the same LinearLayout that bind received. Code that passed false for attachToParent
   * adds this view to a container itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating without a parent. The result has no parent-derived layout params
   * until some container adds it.
   */
  @NonNull
  public static BodyMeasureReportBodyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means the layout is built detached, so the null parent is never
    // dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for the inflation, and attachToParent decides whether the new root is added
   * to it right away. When attachToParent is true the parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static BodyMeasureReportBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root view rather than the parent. bind
    // needs that root, because it casts it to LinearLayout and searches beneath it. Passing the
    // parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.body_measure_report_body_view, parent, false);
    // Adding the root here, after inflation, gives the same end state as inflating with true,
    // while keeping a reference to the inflated root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the freshly built layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts a root that is already built, such as one inflated elsewhere. The root must be a
   * LinearLayout, and every listed id must resolve beneath it, or the call throws.
   */
  @NonNull
  public static BodyMeasureReportBodyViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value is still readable after a
    // break. The error path uses it to name the view that could not be found.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw at the end only on failure. On success the return inside the block exits the method
    // before the throw is reached.
    missingId: {
      // id is set before each lookup, not after. A lookup that returns null therefore leaves id
      // holding exactly the id that failed.
      id = R.id.body_analysis_hint_tv;
      // ViewBindings.findChildViewById returns null when no view under rootView carries the id.
      // The result is cast to the declared local type, so a view of the wrong class fails with
      // ClassCastException instead of returning null.
      MTextView bodyAnalysisHintTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisHintTv == null) {
        // Lookups stop at the first missing view. For example, if body_analysis_icon were absent,
        // id would hold that id and no later lookup would run, even if other views were also
        // missing.
        break missingId;
      }

      id = R.id.body_analysis_icon;
      ReportBodyImageView bodyAnalysisIcon = ViewBindings.findChildViewById(rootView, id);
      if (bodyAnalysisIcon == null) {
        break missingId;
      }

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

      // This is the first LinearLayout lookup. A LinearLayout subclass placed under this id still
      // passes, but a RelativeLayout there would fail the cast.
      id = R.id.body_part_fat_fm_desc;
      LinearLayout bodyPartFatFmDesc = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFatFmDesc == null) {
        break missingId;
      }

      // This is the first RelativeLayout lookup. The fat and muscle region containers alternate
      // between the LinearLayout and RelativeLayout types, so each lookup must match the class
      // that the layout actually uses under that id.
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

      // This lookup fills the La desc slot for the fat card, taking the place of a
      // body_part_fat_la_desc id. Its result goes to the bodyPartLaDescTv parameter in the
      // constructor call.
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

      // Typed as plain View, so this lookup can only fail by returning null, never by the cast.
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

      // This is the first of the three ReportWeightControlView lookups. fat, muscle and weight
      // each follow the same bar, label, title view, unit and value order.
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

      // ImageView lookups pass for any ImageView subclass under the id, such as the one used for
      // bodyAnalysisIcon.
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

      // If the layout uses an id more than once, the first match found beneath the root is the one
      // bound here.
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

      // This is the last lookup. Once it succeeds, every parameter of the constructor has a
      // non-null view.
      id = R.id.weight_control_value;
      MTextView weightControlValue = ViewBindings.findChildViewById(rootView, id);
      if (weightControlValue == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of another class
      // therefore passes the lookups and only fails here with ClassCastException, with no
      // missing-view message.
      return new BodyMeasureReportBodyViewBinding((LinearLayout) rootView, bodyAnalysisHintTv,
          bodyAnalysisIcon, bodyAnalysisItemBoneLevel, bodyAnalysisItemFatLevel,
          bodyAnalysisItemProtinLevel, bodyAnalysisItemWaterLevel, bodyAnalysisTitleTv,
          bodyAnalysisValueTv, bodyFmFatLevelStr, bodyFmFatValueTv, bodyFmMuscleValueTv,
          bodyLaFatLevelStr, bodyLaFatValueTv, bodyLaMuscleValueTv, bodyLlFatLevelStr,
          bodyLlFatValueTv, bodyLlMuscleValueTv, bodyPartFatFmDesc, bodyPartFatFmView,
          bodyPartFatLaView, bodyPartFatLlDesc, bodyPartFatLlView, bodyPartFatRaDesc,
          bodyPartFatRaView, bodyPartFatRlDesc, bodyPartFatRlView, bodyPartFatTitleTv,
          bodyPartFmFatLevel, bodyPartFmMuscleLevel, bodyPartLaDescTv, bodyPartLaFatLevel,
          bodyPartLaMuscleDescTv, bodyPartLaMuscleLevel, bodyPartLlBottomSpace, bodyPartLlFatLevel,
          bodyPartLlMuscleBottomSpace, bodyPartLlMuscleLevel, bodyPartMuscleFmDesc,
          bodyPartMuscleFmView, bodyPartMuscleLaView, bodyPartMuscleLlDesc, bodyPartMuscleLlView,
          bodyPartMuscleRaDesc, bodyPartMuscleRaView, bodyPartMuscleRlDesc, bodyPartMuscleRlView,
          bodyPartMuscleTitleTv, bodyPartRaFatLevel, bodyPartRaMuscleLevel, bodyPartRlBottomSpace,
          bodyPartRlFatLevel, bodyPartRlMuscleBottomSpace, bodyPartRlMuscleLevel, bodyRaFatLevelStr,
          bodyRaFatValueTv, bodyRaMuscleValueTv, bodyRlFatLevelStr, bodyRlFatValueTv,
          bodyRlMuscleValueTv, bodyShapeTitleTv, bodyWeightControlTitleTv, boneItemLabel,
          fatControlBar, fatControlLabel, fatControlTitleView, fatControlUnit, fatControlValue,
          fatItemLabel, idealWeightSuggestionTv, idealWeightTv, itemLevelStandardLabel,
          muscleControlBar, muscleControlLabel, muscleControlTitleView, muscleControlUnit,
          muscleControlValue, partFatBodyIcon, partMuscleBodyIcon, protinItemLabel,
          reportBodyPanBoneLevelStr, reportBodyPanFatLevelStr, reportBodyPanProtinLevelStr,
          reportBodyPanWaterLevelStr, reportBodyPartFatCard, reportBodyPartMuscleCard,
          reportBodyShapeIndicator, reportBodyShapeSuggestionTv, reportBodyShapeValueTv,
          reportTabBody, reportTabData, waterItemLabel, weightControlBar, weightControlLabel,
          weightControlTitleView, weightControlUnit, weightControlValue);
    }
    // Reached only through a break. id holds the failed id, and getResourceName turns it into the
    // full name in the package:id/entry form, for example package:id/body_analysis_icon for the
    // icon.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch the failure must catch
    // that type. Its message always starts with the same fixed text and ends with the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
