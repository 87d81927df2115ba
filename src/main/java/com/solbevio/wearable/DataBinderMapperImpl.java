/*
 * Maps this module's 26 Android layout resource ids, and the tags on their root views, to
 * generated binding classes, and maps binding-variable ids back to names. A layout id is first
 * turned into a small local number from 1 to 26 through INTERNAL_LAYOUT_ID_LOOKUP. That number
 * picks a switch branch, which checks the root view's tag string and constructs the matching
 * *BindingImpl. getLayoutId runs the reverse path, from tag string to layout id, through the
 * InnerLayoutIdLookup table. The lookup tables are static, filled once in static initializers and
 * only read afterwards. collectDependencies returns two more mappers, so layouts and ids from
 * other modules are resolved too.
 */
package com.solbevio.wearable;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.databinding.AboutBloodPressureLayoutBindingImpl;
import com.solbevio.wearable.databinding.AppQrcodeItemBindingImpl;
import com.solbevio.wearable.databinding.DialogWearableKeyboardLayoutBindingImpl;
import com.solbevio.wearable.databinding.FindPhoneActivityLayoutBindingImpl;
import com.solbevio.wearable.databinding.FindWearableDeviceLayoutBindingImpl;
import com.solbevio.wearable.databinding.HeartDetectionSetLayoutBindingImpl;
import com.solbevio.wearable.databinding.LongSitRemindSetLayoutBindingImpl;
import com.solbevio.wearable.databinding.MsgNotyItemBindingImpl;
import com.solbevio.wearable.databinding.MsgNotyLayoutBindingImpl;
import com.solbevio.wearable.databinding.SettingItemInfoMoreBindingImpl;
import com.solbevio.wearable.databinding.SettingItemSwitchBindingImpl;
import com.solbevio.wearable.databinding.SportTargetSetLayoutBindingImpl;
import com.solbevio.wearable.databinding.WatchPanDownloadDialogBindingImpl;
import com.solbevio.wearable.databinding.WatchPanSettingLayoutBindingImpl;
import com.solbevio.wearable.databinding.WearableBindDialogBindingImpl;
import com.solbevio.wearable.databinding.WearableBloodSugarMsgLayoutBindingImpl;
import com.solbevio.wearable.databinding.WearableDetectionLayoutBindingImpl;
import com.solbevio.wearable.databinding.WearableDrinkRemindSetLayoutBindingImpl;
import com.solbevio.wearable.databinding.WearableIndexItemBindingImpl;
import com.solbevio.wearable.databinding.WearableIndexLayoutBindingImpl;
import com.solbevio.wearable.databinding.WearableQrcodeBoundLayoutBindingImpl;
import com.solbevio.wearable.databinding.WearableQrcodeSelectLayoutBindingImpl;
import com.solbevio.wearable.databinding.WearableRemindLayoutBindingImpl;
import com.solbevio.wearable.databinding.WearableSetItemBindingImpl;
import com.solbevio.wearable.databinding.WearableSetLayoutBindingImpl;
import com.solbevio.wearable.databinding.WeekReportKnowDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every lookup goes through the static tables below, so any number
 * of instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 26 with no gaps, and none is 0. 0 stays free because
   * SparseIntArray.get returns 0 for an absent key, and the dispatch methods read 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ABOUTBLOODPRESSURELAYOUT = 1;

  private static final int LAYOUT_APPQRCODEITEM = 2;

  private static final int LAYOUT_DIALOGWEARABLEKEYBOARDLAYOUT = 3;

  private static final int LAYOUT_FINDPHONEACTIVITYLAYOUT = 4;

  private static final int LAYOUT_FINDWEARABLEDEVICELAYOUT = 5;

  private static final int LAYOUT_HEARTDETECTIONSETLAYOUT = 6;

  private static final int LAYOUT_LONGSITREMINDSETLAYOUT = 7;

  private static final int LAYOUT_MSGNOTYITEM = 8;

  private static final int LAYOUT_MSGNOTYLAYOUT = 9;

  private static final int LAYOUT_SETTINGITEMINFOMORE = 10;

  private static final int LAYOUT_SETTINGITEMSWITCH = 11;

  private static final int LAYOUT_SPORTTARGETSETLAYOUT = 12;

  private static final int LAYOUT_WATCHPANDOWNLOADDIALOG = 13;

  private static final int LAYOUT_WATCHPANSETTINGLAYOUT = 14;

  private static final int LAYOUT_WEARABLEBINDDIALOG = 15;

  private static final int LAYOUT_WEARABLEBLOODSUGARMSGLAYOUT = 16;

  private static final int LAYOUT_WEARABLEDETECTIONLAYOUT = 17;

  private static final int LAYOUT_WEARABLEDRINKREMINDSETLAYOUT = 18;

  private static final int LAYOUT_WEARABLEINDEXITEM = 19;

  private static final int LAYOUT_WEARABLEINDEXLAYOUT = 20;

  private static final int LAYOUT_WEARABLEQRCODEBOUNDLAYOUT = 21;

  private static final int LAYOUT_WEARABLEQRCODESELECTLAYOUT = 22;

  private static final int LAYOUT_WEARABLEREMINDLAYOUT = 23;

  private static final int LAYOUT_WEARABLESETITEM = 24;

  private static final int LAYOUT_WEARABLESETLAYOUT = 25;

  private static final int LAYOUT_WEEKREPORTKNOWDIALOG = 26;

  /**
   * Turns R.layout ids, which are large generated resource ids, into the local numbers above, so
   * the switch in getDataBinder can branch on small constants. Its capacity of 26 matches the
   * number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each R.layout entry must pair with the local constant whose switch case builds that layout's
    // binding. Pairing one with the wrong constant would make the tag check in that case fail, and
    // every inflation of the layout would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_blood_pressure_layout, LAYOUT_ABOUTBLOODPRESSURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_qrcode_item, LAYOUT_APPQRCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wearable_keyboard_layout, LAYOUT_DIALOGWEARABLEKEYBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.find_phone_activity_layout, LAYOUT_FINDPHONEACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.find_wearable_device_layout, LAYOUT_FINDWEARABLEDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heart_detection_set_layout, LAYOUT_HEARTDETECTIONSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_sit_remind_set_layout, LAYOUT_LONGSITREMINDSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_noty_item, LAYOUT_MSGNOTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_noty_layout, LAYOUT_MSGNOTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_info_more, LAYOUT_SETTINGITEMINFOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_switch, LAYOUT_SETTINGITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_target_set_layout, LAYOUT_SPORTTARGETSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_pan_download_dialog, LAYOUT_WATCHPANDOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_pan_setting_layout, LAYOUT_WATCHPANSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_bind_dialog, LAYOUT_WEARABLEBINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_blood_sugar_msg_layout, LAYOUT_WEARABLEBLOODSUGARMSGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_detection_layout, LAYOUT_WEARABLEDETECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_drink_remind_set_layout, LAYOUT_WEARABLEDRINKREMINDSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_index_item, LAYOUT_WEARABLEINDEXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_index_layout, LAYOUT_WEARABLEINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_qrcode_bound_layout, LAYOUT_WEARABLEQRCODEBOUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_qrcode_select_layout, LAYOUT_WEARABLEQRCODESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_remind_layout, LAYOUT_WEARABLEREMINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_set_item, LAYOUT_WEARABLESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wearable_set_layout, LAYOUT_WEARABLESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_report_know_dialog, LAYOUT_WEEKREPORTKNOWDIALOG);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.msg_noty_item looks up to
   * 8, so the LAYOUT_MSGNOTYITEM case runs. A root view tagged "layout/msg_noty_item_0" then
   * yields a new MsgNotyItemBindingImpl, and any other tag throws IllegalArgumentException. A
   * layout id that is not in the table skips all of this and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id gives 0 here, because SparseIntArray.get defaults to 0 when the
    // key is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. An untagged view passed with a foreign layout
      // id therefore returns null instead of throwing.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is a hard error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag of another type, such as an Integer,
      // never matches and falls through to the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTBLOODPRESSURELAYOUT: {
          // The tag must match exactly. A view inflated from another layout, or tagged with any
          // other string, reaches the throw below.
          if ("layout/about_blood_pressure_layout_0".equals(tag)) {
            return new AboutBloodPressureLayoutBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for about_blood_pressure_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPQRCODEITEM: {
          if ("layout/app_qrcode_item_0".equals(tag)) {
            return new AppQrcodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_qrcode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEARABLEKEYBOARDLAYOUT: {
          if ("layout/dialog_wearable_keyboard_layout_0".equals(tag)) {
            return new DialogWearableKeyboardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wearable_keyboard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDPHONEACTIVITYLAYOUT: {
          if ("layout/find_phone_activity_layout_0".equals(tag)) {
            return new FindPhoneActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for find_phone_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDWEARABLEDEVICELAYOUT: {
          if ("layout/find_wearable_device_layout_0".equals(tag)) {
            return new FindWearableDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for find_wearable_device_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEARTDETECTIONSETLAYOUT: {
          if ("layout/heart_detection_set_layout_0".equals(tag)) {
            return new HeartDetectionSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for heart_detection_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LONGSITREMINDSETLAYOUT: {
          if ("layout/long_sit_remind_set_layout_0".equals(tag)) {
            return new LongSitRemindSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for long_sit_remind_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGNOTYITEM: {
          if ("layout/msg_noty_item_0".equals(tag)) {
            return new MsgNotyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_noty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGNOTYLAYOUT: {
          if ("layout/msg_noty_layout_0".equals(tag)) {
            return new MsgNotyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_noty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEMINFOMORE: {
          if ("layout/setting_item_info_more_0".equals(tag)) {
            return new SettingItemInfoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item_info_more is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEMSWITCH: {
          if ("layout/setting_item_switch_0".equals(tag)) {
            return new SettingItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTTARGETSETLAYOUT: {
          if ("layout/sport_target_set_layout_0".equals(tag)) {
            return new SportTargetSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_target_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPANDOWNLOADDIALOG: {
          if ("layout/watch_pan_download_dialog_0".equals(tag)) {
            return new WatchPanDownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watch_pan_download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPANSETTINGLAYOUT: {
          if ("layout/watch_pan_setting_layout_0".equals(tag)) {
            return new WatchPanSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watch_pan_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLEBINDDIALOG: {
          if ("layout/wearable_bind_dialog_0".equals(tag)) {
            return new WearableBindDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_bind_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLEBLOODSUGARMSGLAYOUT: {
          if ("layout/wearable_blood_sugar_msg_layout_0".equals(tag)) {
            return new WearableBloodSugarMsgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_blood_sugar_msg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLEDETECTIONLAYOUT: {
          if ("layout/wearable_detection_layout_0".equals(tag)) {
            return new WearableDetectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_detection_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLEDRINKREMINDSETLAYOUT: {
          if ("layout/wearable_drink_remind_set_layout_0".equals(tag)) {
            return new WearableDrinkRemindSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_drink_remind_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLEINDEXITEM: {
          if ("layout/wearable_index_item_0".equals(tag)) {
            return new WearableIndexItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_index_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLEINDEXLAYOUT: {
          if ("layout/wearable_index_layout_0".equals(tag)) {
            return new WearableIndexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_index_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLEQRCODEBOUNDLAYOUT: {
          if ("layout/wearable_qrcode_bound_layout_0".equals(tag)) {
            return new WearableQrcodeBoundLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_qrcode_bound_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLEQRCODESELECTLAYOUT: {
          if ("layout/wearable_qrcode_select_layout_0".equals(tag)) {
            return new WearableQrcodeSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_qrcode_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLEREMINDLAYOUT: {
          if ("layout/wearable_remind_layout_0".equals(tag)) {
            return new WearableRemindLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_remind_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLESETITEM: {
          if ("layout/wearable_set_item_0".equals(tag)) {
            return new WearableSetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_set_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEARABLESETLAYOUT: {
          if ("layout/wearable_set_layout_0".equals(tag)) {
            return new WearableSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wearable_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKREPORTKNOWDIALOG: {
          if ("layout/week_report_know_dialog_0".equals(tag)) {
            return new WeekReportKnowDialogBindingImpl(component, view);
          }
          // This is the last of the 26 cases. Adding a layout takes a new constant, an entry in
          // both lookup tables and a new case here.
          throw new IllegalArgumentException("The tag for week_report_know_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the 26 registered here. Every registered id
    // either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Variant for a layout given as several root views. Only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so indexing views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, where 0 means the layout is not registered
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view method, a registered layout whose first view has no tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout with a tagged first view falls through to
      // return null, and this method never constructs a binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. For example,
   * "layout/wearable_set_item_0" returns R.layout.wearable_set_item. A null tag returns 0 without
   * touching the table, and any unknown string also returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static initializer, so the
    // HashMap is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an absent key yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id, or null when the id has no entry. The
   * table holds a single entry, id 0 mapped to "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call; its capacity of 2 matches the two adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.solbevio.view package. Neither mapper is cached, so each call creates
    // fresh instances.
    result.add(new com.solbevio.view.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the id-to-name table is built on first use, when convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the value of BR._all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, loaded on the first getLayoutId call that has a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that the getDataBinder cases compare against, so the two
     * must be changed together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Every key has the form layout/<layout name>_0 and maps to the R.layout resource of that
      // same name.
      sKeys.put("layout/about_blood_pressure_layout_0", R.layout.about_blood_pressure_layout);
      sKeys.put("layout/app_qrcode_item_0", R.layout.app_qrcode_item);
      sKeys.put("layout/dialog_wearable_keyboard_layout_0", R.layout.dialog_wearable_keyboard_layout);
      sKeys.put("layout/find_phone_activity_layout_0", R.layout.find_phone_activity_layout);
      sKeys.put("layout/find_wearable_device_layout_0", R.layout.find_wearable_device_layout);
      sKeys.put("layout/heart_detection_set_layout_0", R.layout.heart_detection_set_layout);
      sKeys.put("layout/long_sit_remind_set_layout_0", R.layout.long_sit_remind_set_layout);
      sKeys.put("layout/msg_noty_item_0", R.layout.msg_noty_item);
      sKeys.put("layout/msg_noty_layout_0", R.layout.msg_noty_layout);
      sKeys.put("layout/setting_item_info_more_0", R.layout.setting_item_info_more);
      sKeys.put("layout/setting_item_switch_0", R.layout.setting_item_switch);
      sKeys.put("layout/sport_target_set_layout_0", R.layout.sport_target_set_layout);
      sKeys.put("layout/watch_pan_download_dialog_0", R.layout.watch_pan_download_dialog);
      sKeys.put("layout/watch_pan_setting_layout_0", R.layout.watch_pan_setting_layout);
      sKeys.put("layout/wearable_bind_dialog_0", R.layout.wearable_bind_dialog);
      sKeys.put("layout/wearable_blood_sugar_msg_layout_0", R.layout.wearable_blood_sugar_msg_layout);
      sKeys.put("layout/wearable_detection_layout_0", R.layout.wearable_detection_layout);
      sKeys.put("layout/wearable_drink_remind_set_layout_0", R.layout.wearable_drink_remind_set_layout);
      sKeys.put("layout/wearable_index_item_0", R.layout.wearable_index_item);
      sKeys.put("layout/wearable_index_layout_0", R.layout.wearable_index_layout);
      sKeys.put("layout/wearable_qrcode_bound_layout_0", R.layout.wearable_qrcode_bound_layout);
      sKeys.put("layout/wearable_qrcode_select_layout_0", R.layout.wearable_qrcode_select_layout);
      sKeys.put("layout/wearable_remind_layout_0", R.layout.wearable_remind_layout);
      sKeys.put("layout/wearable_set_item_0", R.layout.wearable_set_item);
      sKeys.put("layout/wearable_set_layout_0", R.layout.wearable_set_layout);
      sKeys.put("layout/week_report_know_dialog_0", R.layout.week_report_know_dialog);
    }
  }
}
