/*
 * Maps Android layout resource ids and root-view tags to binding classes for the sixteen layouts
 * of this app module. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * small internal number. That number selects a switch branch, which checks the root view's tag
 * before it builds the matching binding, and ids not in the table yield null. getLayoutId runs the
 * reverse path, turning a tag string back into a layout id, while convertBrIdToString names
 * binding variable ids. collectDependencies hands back the mappers of two other modules.
 */
package com.solbevio.waterdrink;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.waterdrink.databinding.ActivityAboutDrinkTypeLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.ActivityAboutWaterTargetLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.ActivityDrinkTypeSetItemBindingImpl;
import com.solbevio.waterdrink.databinding.ActivityDrinkTypeSetLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.ActivityWaterRemindLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.ActivityWaterSetItemBindingImpl;
import com.solbevio.waterdrink.databinding.ActivityWaterSetLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.ActivityWaterTargetLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.DialogCustomKeyboardLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.DialogWaterTargetItemBindingImpl;
import com.solbevio.waterdrink.databinding.DialogWaterTargetLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.DialogWaterTargetWeightLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.DialogWelcomeUseLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.WaterAmountNegativeLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.WaterDateChangeWarningLayoutBindingImpl;
import com.solbevio.waterdrink.databinding.WaterTargetLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal layout numbers run from 1 to 16 with no gaps or repeats. They start at 1 because
   * SparseIntArray.get answers 0 for a missing key, and getDataBinder treats 0 as a layout it does
   * not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTDRINKTYPELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYABOUTWATERTARGETLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYDRINKTYPESETITEM = 3;

  private static final int LAYOUT_ACTIVITYDRINKTYPESETLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYWATERREMINDLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYWATERSETITEM = 6;

  private static final int LAYOUT_ACTIVITYWATERSETLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYWATERTARGETLAYOUT = 8;

  private static final int LAYOUT_DIALOGCUSTOMKEYBOARDLAYOUT = 9;

  private static final int LAYOUT_DIALOGWATERTARGETITEM = 10;

  private static final int LAYOUT_DIALOGWATERTARGETLAYOUT = 11;

  private static final int LAYOUT_DIALOGWATERTARGETWEIGHTLAYOUT = 12;

  private static final int LAYOUT_DIALOGWELCOMEUSELAYOUT = 13;

  private static final int LAYOUT_WATERAMOUNTNEGATIVELAYOUT = 14;

  private static final int LAYOUT_WATERDATECHANGEWARNINGLAYOUT = 15;

  private static final int LAYOUT_WATERTARGETLAYOUT = 16;

  /**
   * Sized for exactly the sixteen entries filled in below; keys are R.layout ids and values are
   * the internal numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // A layout added later needs an entry here, a constant, a switch case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup. Without all of them, lookups for it end in null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_drink_type_layout, LAYOUT_ACTIVITYABOUTDRINKTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_water_target_layout, LAYOUT_ACTIVITYABOUTWATERTARGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_type_set_item, LAYOUT_ACTIVITYDRINKTYPESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_type_set_layout, LAYOUT_ACTIVITYDRINKTYPESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_remind_layout, LAYOUT_ACTIVITYWATERREMINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_set_item, LAYOUT_ACTIVITYWATERSETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_set_layout, LAYOUT_ACTIVITYWATERSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_target_layout, LAYOUT_ACTIVITYWATERTARGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_keyboard_layout, LAYOUT_DIALOGCUSTOMKEYBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_water_target_item, LAYOUT_DIALOGWATERTARGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_water_target_layout, LAYOUT_DIALOGWATERTARGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_water_target_weight_layout, LAYOUT_DIALOGWATERTARGETWEIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welcome_use_layout, LAYOUT_DIALOGWELCOMEUSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_amount_negative_layout, LAYOUT_WATERAMOUNTNEGATIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_date_change_warning_layout, LAYOUT_WATERDATECHANGEWARNINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_target_layout, LAYOUT_WATERTARGETLAYOUT);
  }

  /**
   * Builds the binding for one root view: the layout id picks a branch, and that view's tag must
   * name the same layout, in the form layout/<name>_0, before the binding object is created.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0 here, which skips every check and reaches
    // the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before the switch so every known layout fails the same way on an untagged view; an
      // unknown layout with no tag still returns null rather than throwing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTDRINKTYPELAYOUT: {
          // equals is called on the constant string, so the test works whatever type the tag
          // object has; any other tag, including one naming a different layout, falls to the throw
          // below.
          if ("layout/activity_about_drink_type_layout_0".equals(tag)) {
            return new ActivityAboutDrinkTypeLayoutBindingImpl(component, view);
          }
          // A known layout id with a wrong tag is treated as an error rather than a null result,
          // so a view inflated from the wrong layout is reported at once.
          throw new IllegalArgumentException("The tag for activity_about_drink_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTWATERTARGETLAYOUT: {
          if ("layout/activity_about_water_target_layout_0".equals(tag)) {
            return new ActivityAboutWaterTargetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_water_target_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKTYPESETITEM: {
          if ("layout/activity_drink_type_set_item_0".equals(tag)) {
            return new ActivityDrinkTypeSetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_type_set_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKTYPESETLAYOUT: {
          if ("layout/activity_drink_type_set_layout_0".equals(tag)) {
            return new ActivityDrinkTypeSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_type_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERREMINDLAYOUT: {
          if ("layout/activity_water_remind_layout_0".equals(tag)) {
            return new ActivityWaterRemindLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_water_remind_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERSETITEM: {
          if ("layout/activity_water_set_item_0".equals(tag)) {
            return new ActivityWaterSetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_water_set_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERSETLAYOUT: {
          if ("layout/activity_water_set_layout_0".equals(tag)) {
            return new ActivityWaterSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_water_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERTARGETLAYOUT: {
          if ("layout/activity_water_target_layout_0".equals(tag)) {
            return new ActivityWaterTargetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_water_target_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMKEYBOARDLAYOUT: {
          if ("layout/dialog_custom_keyboard_layout_0".equals(tag)) {
            return new DialogCustomKeyboardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_keyboard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATERTARGETITEM: {
          if ("layout/dialog_water_target_item_0".equals(tag)) {
            return new DialogWaterTargetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_water_target_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATERTARGETLAYOUT: {
          if ("layout/dialog_water_target_layout_0".equals(tag)) {
            return new DialogWaterTargetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_water_target_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATERTARGETWEIGHTLAYOUT: {
          if ("layout/dialog_water_target_weight_layout_0".equals(tag)) {
            return new DialogWaterTargetWeightLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_water_target_weight_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELCOMEUSELAYOUT: {
          if ("layout/dialog_welcome_use_layout_0".equals(tag)) {
            return new DialogWelcomeUseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welcome_use_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WATERAMOUNTNEGATIVELAYOUT: {
          if ("layout/water_amount_negative_layout_0".equals(tag)) {
            return new WaterAmountNegativeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for water_amount_negative_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WATERDATECHANGEWARNINGLAYOUT: {
          if ("layout/water_date_change_warning_layout_0".equals(tag)) {
            return new WaterDateChangeWarningLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for water_date_change_warning_layout is invalid. Received: " + tag);
        }
        // For example, layoutId R.layout.water_target_layout maps to 16 and lands here. A root
        // tagged layout/water_target_layout_0 yields a WaterTargetLayoutBindingImpl, while one
        // tagged layout/water_target_layout_1 throws.
        case  LAYOUT_WATERTARGETLAYOUT: {
          if ("layout/water_target_layout_0".equals(tag)) {
            return new WaterTargetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for water_target_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each matched
    // case either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and for a known layout only the first
   * view's tag is checked, and only for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module has a branch here, so a known layout with a tagged first view and
    // any unknown layout both end in null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as layout/water_target_layout_0
   * into R.layout.water_target_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 stands for an unknown tag, the same not-found value the forward table uses, and the null
    // test keeps the unboxing from throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, where only 0 is registered, as _all. BR.click, which is 1,
   * and any other id get null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the base adapters mapper and then the
   * com.solbevio.view module mapper; the capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solbevio.view.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised on first use, so this table is filled only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same lazy holder for the tag-to-layout table. Its sixteen keys mirror the tags accepted in
   * getDataBinder, so a tag changed in one place must be changed in the other, or getLayoutId
   * returns 0 for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_about_drink_type_layout_0", com.solbevio.waterdrink.R.layout.activity_about_drink_type_layout);
      sKeys.put("layout/activity_about_water_target_layout_0", com.solbevio.waterdrink.R.layout.activity_about_water_target_layout);
      sKeys.put("layout/activity_drink_type_set_item_0", com.solbevio.waterdrink.R.layout.activity_drink_type_set_item);
      sKeys.put("layout/activity_drink_type_set_layout_0", com.solbevio.waterdrink.R.layout.activity_drink_type_set_layout);
      sKeys.put("layout/activity_water_remind_layout_0", com.solbevio.waterdrink.R.layout.activity_water_remind_layout);
      sKeys.put("layout/activity_water_set_item_0", com.solbevio.waterdrink.R.layout.activity_water_set_item);
      sKeys.put("layout/activity_water_set_layout_0", com.solbevio.waterdrink.R.layout.activity_water_set_layout);
      sKeys.put("layout/activity_water_target_layout_0", com.solbevio.waterdrink.R.layout.activity_water_target_layout);
      sKeys.put("layout/dialog_custom_keyboard_layout_0", com.solbevio.waterdrink.R.layout.dialog_custom_keyboard_layout);
      sKeys.put("layout/dialog_water_target_item_0", com.solbevio.waterdrink.R.layout.dialog_water_target_item);
      sKeys.put("layout/dialog_water_target_layout_0", com.solbevio.waterdrink.R.layout.dialog_water_target_layout);
      sKeys.put("layout/dialog_water_target_weight_layout_0", com.solbevio.waterdrink.R.layout.dialog_water_target_weight_layout);
      sKeys.put("layout/dialog_welcome_use_layout_0", com.solbevio.waterdrink.R.layout.dialog_welcome_use_layout);
      sKeys.put("layout/water_amount_negative_layout_0", com.solbevio.waterdrink.R.layout.water_amount_negative_layout);
      sKeys.put("layout/water_date_change_warning_layout_0", com.solbevio.waterdrink.R.layout.water_date_change_warning_layout);
      sKeys.put("layout/water_target_layout_0", com.solbevio.waterdrink.R.layout.water_target_layout);
    }
  }
}
