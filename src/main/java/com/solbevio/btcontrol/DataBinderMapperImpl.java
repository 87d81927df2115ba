/*
 * Resolves data binding for the 96 layouts of this module and returns null for any other, leaving
 * those to the five mappers that collectDependencies lists. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a LAYOUT_ constant, and the switch in getDataBinder picks its case. That case
 * builds the binding class only when the root view's tag equals "layout/<name>_0". getLayoutId
 * maps such a tag back to the R.layout id through InnerLayoutIdLookup, and convertBrIdToString
 * names binding ids through InnerBrLookup. All three tables are filled in static initializers and
 * only read afterwards, so no call changes state that another call sees.
 */
package com.solbevio.btcontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.databinding.AccountNotRegisteredGuidDialogBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityAppWidgetsHealthindexLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityAppWidgetsLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityBluetoothUpScaleBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityBoundDeviceBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityEmailHelpBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityGuideLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityHealthIndexLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityHelpBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityHelpCenterBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityMainPageCardSetLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityPermissionDetectionBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityRoleAddBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityScalePageDownTimeBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityThemeStyleBindingImpl;
import com.solbevio.btcontrol.databinding.ActivityWeightAppWidgetsLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.AdapterColorSelectViewManagerItemBindingImpl;
import com.solbevio.btcontrol.databinding.AddDeviceSelectDialogBindingImpl;
import com.solbevio.btcontrol.databinding.BodyCircumferenceParamSortItemBindingImpl;
import com.solbevio.btcontrol.databinding.BodyCircumferenceSetItemType1BindingImpl;
import com.solbevio.btcontrol.databinding.ColorSelectViewManagrLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.CommonActivityPermissionDetectionBindingImpl;
import com.solbevio.btcontrol.databinding.DialogAddDeviceLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.DialogImportFoodBindingImpl;
import com.solbevio.btcontrol.databinding.DialogMainCradTipsLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.DialogNutriscaleCalendarBindingImpl;
import com.solbevio.btcontrol.databinding.DialogNutriscaleCartBindingImpl;
import com.solbevio.btcontrol.databinding.DialogNutriscalePhotoBindingImpl;
import com.solbevio.btcontrol.databinding.DialogNutriscaleRemeasureBindingImpl;
import com.solbevio.btcontrol.databinding.DialogNutriscaleTypeBindingImpl;
import com.solbevio.btcontrol.databinding.DialogNutriscaleUpdateBindingImpl;
import com.solbevio.btcontrol.databinding.DialogNutriscaleUseDeviceBindingImpl;
import com.solbevio.btcontrol.databinding.DialogSysLogoBindingImpl;
import com.solbevio.btcontrol.databinding.DialogUserIconTypeBindingImpl;
import com.solbevio.btcontrol.databinding.DrinkSmallWidgetBindingImpl;
import com.solbevio.btcontrol.databinding.FragmentSerIconDefaultBindingImpl;
import com.solbevio.btcontrol.databinding.FragmentUserIconAnimalBindingImpl;
import com.solbevio.btcontrol.databinding.FragmentUserIconLandscapeBindingImpl;
import com.solbevio.btcontrol.databinding.HealthIndicesItemBindingImpl;
import com.solbevio.btcontrol.databinding.HelpCenterItemBindingImpl;
import com.solbevio.btcontrol.databinding.HelpItemBindingImpl;
import com.solbevio.btcontrol.databinding.IntermittentFastingCompeleteDialogBindingImpl;
import com.solbevio.btcontrol.databinding.IntermittentFastingNoticeDialogBindingImpl;
import com.solbevio.btcontrol.databinding.IntermittentFastingPlanModifyDialogBindingImpl;
import com.solbevio.btcontrol.databinding.ItemAddDeviceBindingImpl;
import com.solbevio.btcontrol.databinding.ItemAppWidgetsDataLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.ItemAppWidgetsHelthindexLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.ItemRemindWeightBindingImpl;
import com.solbevio.btcontrol.databinding.ItemSettingBindingImpl;
import com.solbevio.btcontrol.databinding.ItemUnitSetLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.MainPageCardItemBindingImpl;
import com.solbevio.btcontrol.databinding.MyquestionDetaliHuidaItemBindingImpl;
import com.solbevio.btcontrol.databinding.MyquestionDetaliLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityAddWeightRemindBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityBmiAreaSetBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityChangePwdBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityCreateUserInfoBaseBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityCreateUserInfoBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityCreateUserInfoUnitBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityDeviceMsgBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityFamilyMemberBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityForgetPwdBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityLoginBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityMyDeviceBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityRegister1BindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityRegisterBaseBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityRegisterCodeBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityRegisterTypeBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityRegisterSetPwdBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityRemindBindingImpl;
import com.solbevio.btcontrol.databinding.NewActivityWeightRemindBindingImpl;
import com.solbevio.btcontrol.databinding.NewDialogAreaSelectBindingImpl;
import com.solbevio.btcontrol.databinding.NewDialogAreaSelectItemBindingImpl;
import com.solbevio.btcontrol.databinding.NewDialogSaveLoginMsgBindingImpl;
import com.solbevio.btcontrol.databinding.NewDialogYsXyBindingImpl;
import com.solbevio.btcontrol.databinding.NewFamilyMemberItemBindingImpl;
import com.solbevio.btcontrol.databinding.NewFragmentSetCenterBindingImpl;
import com.solbevio.btcontrol.databinding.NewItemDeviceMsgBindingImpl;
import com.solbevio.btcontrol.databinding.NewItemMyDeviceBindingImpl;
import com.solbevio.btcontrol.databinding.NewItemSetCenterBindingImpl;
import com.solbevio.btcontrol.databinding.NewLoginEntryBindingImpl;
import com.solbevio.btcontrol.databinding.RoleGenderSelectDialogBindingImpl;
import com.solbevio.btcontrol.databinding.SettingItemBindingImpl;
import com.solbevio.btcontrol.databinding.TimePickerDialogBindingImpl;
import com.solbevio.btcontrol.databinding.VipRestorePurchaseFailDialogBindingImpl;
import com.solbevio.btcontrol.databinding.SportCaloryCalDialogBindingImpl;
import com.solbevio.btcontrol.databinding.AiCustomPlanFeedbackDislikereasonsDialogBindingImpl;
import com.solbevio.btcontrol.databinding.DataMigrationQrcodeDialogBindingImpl;
import com.solbevio.btcontrol.databinding.DialogChangePwReportLayoutBindingImpl;
import com.solbevio.btcontrol.databinding.DialogChildBirhDateBindingImpl;
import com.solbevio.btcontrol.databinding.DialogEndPregnancyBindingImpl;
import com.solbevio.btcontrol.databinding.FoodComboSaveSuccessDialogBindingImpl;
import com.solbevio.btcontrol.databinding.FoodMainFuncEntryDialogBindingImpl;
import com.solbevio.btcontrol.databinding.QuestionnaireAdapterItemBindingImpl;
import com.solbevio.btcontrol.databinding.VipSubscriptionDialogBindingImpl;
import com.solbevio.btcontrol.databinding.VipSubscriptionUpgradeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root-view tags to the binding classes of this package. Adding a
 * layout needs four matching edits: a LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in getDataBinder, and a tag entry in InnerLayoutIdLookup. Missing any one of these makes that
 * layout return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal ids run from 1 to 83 with no gaps and no repeats. Two layouts sharing a value
   * would make the switch in getDataBinder fail to compile, because duplicate case labels are
   * rejected.
   */
  private static final int LAYOUT_ACCOUNTNOTREGISTEREDGUIDDIALOG = 1;

  /**
   * From 1 upward each constant is one more than the one before, so its value equals its place in
   * the declaration, ending with LAYOUT_VIPSUBSCRIPTIONUPGRADEDIALOG at 96. Beyond being distinct
   * and above 0 the numbers carry no meaning: they serve only as switch labels and as values in
   * INTERNAL_LAYOUT_ID_LOOKUP, and no code does arithmetic on them.
   */
  private static final int LAYOUT_ACTIVITYAPPWIDGETSHEALTHINDEXLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYAPPWIDGETSLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYBLUETOOTHUPSCALE = 4;

  private static final int LAYOUT_ACTIVITYBOUNDDEVICE = 5;

  private static final int LAYOUT_ACTIVITYEMAILHELP = 6;

  private static final int LAYOUT_ACTIVITYGUIDELAYOUT = 7;

  private static final int LAYOUT_ACTIVITYHEALTHINDEXLAYOUT = 8;

  /**
   * activity_help (9) and activity_help_center (10) get separate constants even though one name
   * begins with the other; each has its own case, which compares its full tag.
   */
  private static final int LAYOUT_ACTIVITYHELP = 9;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 10;

  private static final int LAYOUT_ACTIVITYMAINPAGECARDSETLAYOUT = 11;

  /**
   * activity_permission_detection (12) and common_activity_permission_detection (22) are separate
   * layouts with separate binding classes; sharing a run of words in their names gives them no
   * shared constant or case.
   */
  private static final int LAYOUT_ACTIVITYPERMISSIONDETECTION = 12;

  private static final int LAYOUT_ACTIVITYROLEADD = 13;

  private static final int LAYOUT_ACTIVITYSCALEPAGEDOWNTIME = 14;

  private static final int LAYOUT_ACTIVITYTHEMESTYLE = 15;

  private static final int LAYOUT_ACTIVITYWEIGHTAPPWIDGETSLAYOUT = 16;

  private static final int LAYOUT_ADAPTERCOLORSELECTVIEWMANAGERITEM = 17;

  private static final int LAYOUT_ADDDEVICESELECTDIALOG = 18;

  private static final int LAYOUT_BODYCIRCUMFERENCEPARAMSORTITEM = 19;

  /**
   * Each constant name is LAYOUT_ plus the layout's resource name upper-cased with the underscores
   * dropped. So body_circumference_set_item_type1 becomes LAYOUT_BODYCIRCUMFERENCESETITEMTYPE1,
   * with the digit kept in place.
   */
  private static final int LAYOUT_BODYCIRCUMFERENCESETITEMTYPE1 = 20;

  private static final int LAYOUT_COLORSELECTVIEWMANAGRLAYOUT = 21;

  private static final int LAYOUT_COMMONACTIVITYPERMISSIONDETECTION = 22;

  private static final int LAYOUT_DIALOGADDDEVICELAYOUT = 23;

  private static final int LAYOUT_DIALOGIMPORTFOOD = 24;

  private static final int LAYOUT_DIALOGMAINCRADTIPSLAYOUT = 25;

  /**
   * The seven dialog_nutriscale_ layouts take the consecutive values 26 to 32, each with one
   * constant, one put and one case; grouping them by name has no effect on the lookups.
   */
  private static final int LAYOUT_DIALOGNUTRISCALECALENDAR = 26;

  private static final int LAYOUT_DIALOGNUTRISCALECART = 27;

  private static final int LAYOUT_DIALOGNUTRISCALEPHOTO = 28;

  private static final int LAYOUT_DIALOGNUTRISCALEREMEASURE = 29;

  private static final int LAYOUT_DIALOGNUTRISCALETYPE = 30;

  private static final int LAYOUT_DIALOGNUTRISCALEUPDATE = 31;

  private static final int LAYOUT_DIALOGNUTRISCALEUSEDEVICE = 32;

  private static final int LAYOUT_DIALOGSYSLOGO = 33;

  private static final int LAYOUT_DIALOGUSERICONTYPE = 34;

  private static final int LAYOUT_DRINKSMALLWIDGET = 35;

  /**
   * fragment_ser_icon_default sorts before fragment_user_icon_animal and
   * fragment_user_icon_landscape because s comes before u, which is why it holds 36 and they hold
   * 37 and 38.
   */
  private static final int LAYOUT_FRAGMENTSERICONDEFAULT = 36;

  private static final int LAYOUT_FRAGMENTUSERICONANIMAL = 37;

  private static final int LAYOUT_FRAGMENTUSERICONLANDSCAPE = 38;

  private static final int LAYOUT_HEALTHINDICESITEM = 39;

  private static final int LAYOUT_HELPCENTERITEM = 40;

  private static final int LAYOUT_HELPITEM = 41;

  private static final int LAYOUT_INTERMITTENTFASTINGCOMPELETEDIALOG = 42;

  private static final int LAYOUT_INTERMITTENTFASTINGNOTICEDIALOG = 43;

  private static final int LAYOUT_INTERMITTENTFASTINGPLANMODIFYDIALOG = 44;

  private static final int LAYOUT_ITEMADDDEVICE = 45;

  private static final int LAYOUT_ITEMAPPWIDGETSDATALAYOUT = 46;

  /**
   * item_app_widgets_helthindex_layout (47) is a different layout from
   * activity_app_widgets_healthindex_layout (2); their tags differ from the first word, so neither
   * case accepts the other's root.
   */
  private static final int LAYOUT_ITEMAPPWIDGETSHELTHINDEXLAYOUT = 47;

  private static final int LAYOUT_ITEMREMINDWEIGHT = 48;

  /**
   * item_setting (49) and setting_item (82) hold the same two words in swapped order, yet they are
   * two layouts with two tags and two binding classes, and the tag check keeps their roots apart.
   */
  private static final int LAYOUT_ITEMSETTING = 49;

  private static final int LAYOUT_ITEMUNITSETLAYOUT = 50;

  private static final int LAYOUT_MAINPAGECARDITEM = 51;

  private static final int LAYOUT_MYQUESTIONDETALIHUIDAITEM = 52;

  private static final int LAYOUT_MYQUESTIONDETALILAYOUT = 53;

  private static final int LAYOUT_NEWACTIVITYADDWEIGHTREMIND = 54;

  private static final int LAYOUT_NEWACTIVITYBMIAREASET = 55;

  private static final int LAYOUT_NEWACTIVITYCHANGEPWD = 56;

  private static final int LAYOUT_NEWACTIVITYCREATEUSERINFO = 57;

  private static final int LAYOUT_NEWACTIVITYCREATEUSERINFOBASE = 58;

  private static final int LAYOUT_NEWACTIVITYCREATEUSERINFOUNIT = 59;

  private static final int LAYOUT_NEWACTIVITYDEVICEMSG = 60;

  private static final int LAYOUT_NEWACTIVITYFAMILYMEMBER = 61;

  private static final int LAYOUT_NEWACTIVITYFORGETPWD = 62;

  private static final int LAYOUT_NEWACTIVITYLOGIN = 63;

  private static final int LAYOUT_NEWACTIVITYMYDEVICE = 64;

  /**
   * new_activity_register1 sorts before new_activity_register_base because the digit 1 comes
   * before the underscore in character order. So it takes 65, and register_base, register_code and
   * register_set_pwd follow at 66 to 68.
   */
  private static final int LAYOUT_NEWACTIVITYREGISTER1 = 65;

  private static final int LAYOUT_NEWACTIVITYREGISTERBASE = 66;

  private static final int LAYOUT_NEWACTIVITYREGISTERCODE = 67;

  private static final int LAYOUT_NEWACTIVITYREGISTERSETPWD = 68;

  private static final int LAYOUT_NEWACTIVITYREMIND = 69;

  private static final int LAYOUT_NEWACTIVITYWEIGHTREMIND = 70;

  private static final int LAYOUT_NEWDIALOGAREASELECT = 71;

  private static final int LAYOUT_NEWDIALOGAREASELECTITEM = 72;

  private static final int LAYOUT_NEWDIALOGSAVELOGINMSG = 73;

  private static final int LAYOUT_NEWDIALOGYSXY = 74;

  /**
   * new_family_member_item (75) is separate from new_activity_family_member (61); each has its own
   * binding class and its own tag.
   */
  private static final int LAYOUT_NEWFAMILYMEMBERITEM = 75;

  private static final int LAYOUT_NEWFRAGMENTSETCENTER = 76;

  private static final int LAYOUT_NEWITEMDEVICEMSG = 77;

  /**
   * new_item_my_device (78) and new_activity_my_device (64) are two layouts; the item and the
   * screen each get their own constant, tag and binding class.
   */
  private static final int LAYOUT_NEWITEMMYDEVICE = 78;

  /**
   * new_item_set_center (79) and new_fragment_set_center (76) differ only in the word item or
   * fragment, and each is resolved through its own case.
   */
  private static final int LAYOUT_NEWITEMSETCENTER = 79;

  private static final int LAYOUT_NEWLOGINENTRY = 80;

  private static final int LAYOUT_ROLEGENDERSELECTDIALOG = 81;

  private static final int LAYOUT_SETTINGITEM = 82;

  private static final int LAYOUT_TIMEPICKERDIALOG = 83;

  /**
   * From 1 up to this 84, the values follow the sorted order of the layout names.
   */
  private static final int LAYOUT_VIPRESTOREPURCHASEFAILDIALOG = 84;

  /**
   * 85 and 86 break the sorted order, with sport_calory_cal_dialog here and
   * new_activity_register_type next; from 87 to 96 the names are sorted again among themselves.
   * Only distinct values matter, so appending a layout at the end never renumbers an earlier one.
   */
  private static final int LAYOUT_SPORTCALORYCALDIALOG = 85;

  /**
   * new_activity_register_type takes 86 rather than a place beside the other register layouts at
   * 65 to 68, and its put and its case also sit with the later layouts.
   */
  private static final int LAYOUT_NEWACTIVITYREGISTERTYPE = 86;

  private static final int LAYOUT_AICUSTOMPLANFEEDBACKDISLIKEREASONSDIALOG = 87;

  private static final int LAYOUT_DATAMIGRATIONQRCODEDIALOG = 88;

  private static final int LAYOUT_DIALOGCHANGEPWREPORTLAYOUT = 89;

  private static final int LAYOUT_DIALOGCHILDBIRHDATE = 90;

  private static final int LAYOUT_DIALOGENDPREGNANCY = 91;

  private static final int LAYOUT_FOODCOMBOSAVESUCCESSDIALOG = 92;

  private static final int LAYOUT_FOODMAINFUNCENTRYDIALOG = 93;

  private static final int LAYOUT_QUESTIONNAIREADAPTERITEM = 94;

  private static final int LAYOUT_VIPSUBSCRIPTIONDIALOG = 95;

  /**
   * 96 is the highest value, so 97 is the next free one.
   */
  private static final int LAYOUT_VIPSUBSCRIPTIONUPGRADEDIALOG = 96;

  /**
   * SparseIntArray.get returns 0 for a key that was never put, so 0 has to mean "not a layout of
   * this class". That is why every LAYOUT_ constant above starts at 1 and none may be 0 or
   * negative. The initial capacity of 83 equals the number of put calls in the static block below,
   * so filling the table does not grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Keys are R.layout resource ids and values are the LAYOUT_ constants used by the switch. A
    // resource id that is put twice keeps only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_not_registered_guid_dialog, LAYOUT_ACCOUNTNOTREGISTEREDGUIDDIALOG);
    // The order of these puts does not matter. SparseIntArray keeps its keys sorted and places
    // each new key by binary search, so get finds an entry wherever it was put in this list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_widgets_healthindex_layout, LAYOUT_ACTIVITYAPPWIDGETSHEALTHINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_widgets_layout, LAYOUT_ACTIVITYAPPWIDGETSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth_up_scale, LAYOUT_ACTIVITYBLUETOOTHUPSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bound_device, LAYOUT_ACTIVITYBOUNDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_help, LAYOUT_ACTIVITYEMAILHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_layout, LAYOUT_ACTIVITYGUIDELAYOUT);
    // Example: after this put,
    // INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_health_index_layout) returns 8, which sends
    // getDataBinder to case LAYOUT_ACTIVITYHEALTHINDEXLAYOUT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_index_layout, LAYOUT_ACTIVITYHEALTHINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_page_card_set_layout, LAYOUT_ACTIVITYMAINPAGECARDSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_detection, LAYOUT_ACTIVITYPERMISSIONDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_role_add, LAYOUT_ACTIVITYROLEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scale_page_down_time, LAYOUT_ACTIVITYSCALEPAGEDOWNTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_style, LAYOUT_ACTIVITYTHEMESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_app_widgets_layout, LAYOUT_ACTIVITYWEIGHTAPPWIDGETSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_color_select_view_manager_item, LAYOUT_ADAPTERCOLORSELECTVIEWMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_select_dialog, LAYOUT_ADDDEVICESELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.body_circumference_param_sort_item, LAYOUT_BODYCIRCUMFERENCEPARAMSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.body_circumference_set_item_type1, LAYOUT_BODYCIRCUMFERENCESETITEMTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_select_view_managr_layout, LAYOUT_COLORSELECTVIEWMANAGRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_permission_detection, LAYOUT_COMMONACTIVITYPERMISSIONDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_device_layout, LAYOUT_DIALOGADDDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_import_food, LAYOUT_DIALOGIMPORTFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_crad_tips_layout, LAYOUT_DIALOGMAINCRADTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nutriscale_calendar, LAYOUT_DIALOGNUTRISCALECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nutriscale_cart, LAYOUT_DIALOGNUTRISCALECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nutriscale_photo, LAYOUT_DIALOGNUTRISCALEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nutriscale_remeasure, LAYOUT_DIALOGNUTRISCALEREMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nutriscale_type, LAYOUT_DIALOGNUTRISCALETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nutriscale_update, LAYOUT_DIALOGNUTRISCALEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nutriscale_use_device, LAYOUT_DIALOGNUTRISCALEUSEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sys_logo, LAYOUT_DIALOGSYSLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_icon_type, LAYOUT_DIALOGUSERICONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drink_small_widget, LAYOUT_DRINKSMALLWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ser_icon_default, LAYOUT_FRAGMENTSERICONDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_icon_animal, LAYOUT_FRAGMENTUSERICONANIMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_icon_landscape, LAYOUT_FRAGMENTUSERICONLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.health_indices_item, LAYOUT_HEALTHINDICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_center_item, LAYOUT_HELPCENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_item, LAYOUT_HELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intermittent_fasting_compelete_dialog, LAYOUT_INTERMITTENTFASTINGCOMPELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intermittent_fasting_notice_dialog, LAYOUT_INTERMITTENTFASTINGNOTICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intermittent_fasting_plan_modify_dialog, LAYOUT_INTERMITTENTFASTINGPLANMODIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_device, LAYOUT_ITEMADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_widgets_data_layout, LAYOUT_ITEMAPPWIDGETSDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_widgets_helthindex_layout, LAYOUT_ITEMAPPWIDGETSHELTHINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remind_weight, LAYOUT_ITEMREMINDWEIGHT);
    // R.layout.item_setting and R.layout.setting_item, put further down, are ids of two different
    // resources, so both entries stay in the table and map to 49 and 82.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_set_layout, LAYOUT_ITEMUNITSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_page_card_item, LAYOUT_MAINPAGECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myquestion_detali_huida_item, LAYOUT_MYQUESTIONDETALIHUIDAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myquestion_detali_layout, LAYOUT_MYQUESTIONDETALILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_add_weight_remind, LAYOUT_NEWACTIVITYADDWEIGHTREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_bmi_area_set, LAYOUT_NEWACTIVITYBMIAREASET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_change_pwd, LAYOUT_NEWACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_create_user_info, LAYOUT_NEWACTIVITYCREATEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_create_user_info_base, LAYOUT_NEWACTIVITYCREATEUSERINFOBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_create_user_info_unit, LAYOUT_NEWACTIVITYCREATEUSERINFOUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_device_msg, LAYOUT_NEWACTIVITYDEVICEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_family_member, LAYOUT_NEWACTIVITYFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_forget_pwd, LAYOUT_NEWACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_login, LAYOUT_NEWACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_my_device, LAYOUT_NEWACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_register1, LAYOUT_NEWACTIVITYREGISTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_register_base, LAYOUT_NEWACTIVITYREGISTERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_register_code, LAYOUT_NEWACTIVITYREGISTERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_register_set_pwd, LAYOUT_NEWACTIVITYREGISTERSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_remind, LAYOUT_NEWACTIVITYREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_weight_remind, LAYOUT_NEWACTIVITYWEIGHTREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_area_select, LAYOUT_NEWDIALOGAREASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_area_select_item, LAYOUT_NEWDIALOGAREASELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_save_login_msg, LAYOUT_NEWDIALOGSAVELOGINMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_ys_xy, LAYOUT_NEWDIALOGYSXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_family_member_item, LAYOUT_NEWFAMILYMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_fragment_set_center, LAYOUT_NEWFRAGMENTSETCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_device_msg, LAYOUT_NEWITEMDEVICEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_my_device, LAYOUT_NEWITEMMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_set_center, LAYOUT_NEWITEMSETCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_login_entry, LAYOUT_NEWLOGINENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_gender_select_dialog, LAYOUT_ROLEGENDERSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item, LAYOUT_SETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_picker_dialog, LAYOUT_TIMEPICKERDIALOG);
    // From this put on, the entries follow the declaration order of the constants 84 to 96 rather
    // than the sorted names; since lookups go by key, the position in this list changes nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_restore_purchase_fail_dialog, LAYOUT_VIPRESTOREPURCHASEFAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_calory_cal_dialog, LAYOUT_SPORTCALORYCALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_register_type, LAYOUT_NEWACTIVITYREGISTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_custom_plan_feedback_dislikereasons_dialog, LAYOUT_AICUSTOMPLANFEEDBACKDISLIKEREASONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_migration_qrcode_dialog, LAYOUT_DATAMIGRATIONQRCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_pw_report_layout, LAYOUT_DIALOGCHANGEPWREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_child_birh_date, LAYOUT_DIALOGCHILDBIRHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_end_pregnancy, LAYOUT_DIALOGENDPREGNANCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_combo_save_success_dialog, LAYOUT_FOODCOMBOSAVESUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_main_func_entry_dialog, LAYOUT_FOODMAINFUNCENTRYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.questionnaire_adapter_item, LAYOUT_QUESTIONNAIREADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_subscription_dialog, LAYOUT_VIPSUBSCRIPTIONDIALOG);
    // This is the 96th put, one per constant, so every constant can be reached from an R.layout
    // id, although the table was created with an initial capacity of 83. Java finishes class
    // initialisation before any method of this class can run, so getDataBinder never reads a
    // half-filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_subscription_upgrade_dialog, LAYOUT_VIPSUBSCRIPTIONUPGRADEDIALOG);
  }

  /**
   * Builds the binding object for a single root view. It returns null for layouts outside this
   * class and throws for a known layout whose root tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: with layoutId = R.layout.help_item, get returns 41 and the switch runs case
    // LAYOUT_HELPITEM; with an id that was never put, get returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not in the table gives 0 and skips the whole block, so the method
    // returns null without touching the view. The superclass contract takes null as "this mapper
    // does not know the layout", which lets a mapper from collectDependencies() handle ids from
    // other modules.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only thing that ties the inflated view to a binding class. The
      // layout id alone is not checked against the view, so a view inflated from a different
      // layout is caught by its tag, not its id.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard failure, not a null return. The tag check
      // happens before the switch, so it applies to every layout in the table.
      if(tag == null) {
        // The message names neither the layout nor the view, unlike the IllegalArgumentException
        // of each case, so the layout behind this throw has to be found from the caller.
        throw new RuntimeException("view must have a tag");
      }
      // Each constant put into INTERNAL_LAYOUT_ID_LOOKUP needs a case here. A constant in the
      // table without a case would leave the switch with no match and end in the final return
      // null, even though the tag was checked.
      switch(localizedLayoutId) {
        // The cases run in the order of the constants, 1 to 96, but Java picks a case by its label
        // value, so moving a case within the switch changes nothing.
        case  LAYOUT_ACCOUNTNOTREGISTEREDGUIDDIALOG: {
          // The tag must equal the full string, including the "layout/" prefix and the "_0"
          // suffix. A prefix or partial match is not enough. equals() is called on the literal, so
          // a tag of some other type, such as an Integer, is a mismatch and falls through to the
          // exception rather than a ClassCastException.
          if ("layout/account_not_registered_guid_dialog_0".equals(tag)) {
            // Nothing here inflates views or inspects the tree under the root: the binding class
            // gets the component and the already inflated root exactly as they were passed in.
            return new AccountNotRegisteredGuidDialogBindingImpl(component, view);
          }
          // This is a different exception type from the missing-tag case above. A null tag raises
          // RuntimeException, while a non-null tag that does not match raises
          // IllegalArgumentException with the received value in the message. Every case below
          // follows the same pattern.
          throw new IllegalArgumentException("The tag for account_not_registered_guid_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPWIDGETSHEALTHINDEXLAYOUT: {
          // Example: a root tagged "layout/item_app_widgets_helthindex_layout_0" passed with this
          // layout's id fails this equals, since the strings differ from their first word, and the
          // exception shows the received tag.
          if ("layout/activity_app_widgets_healthindex_layout_0".equals(tag)) {
            return new ActivityAppWidgetsHealthindexLayoutBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, keeps a known layout with a wrong tag from
          // giving the same null as a layout this mapper does not know.
          throw new IllegalArgumentException("The tag for activity_app_widgets_healthindex_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPWIDGETSLAYOUT: {
          // A root tagged "layout/activity_weight_app_widgets_layout_0" fails this equals even
          // though it contains these words, because the whole string must match; that root binds
          // only in case 16.
          if ("layout/activity_app_widgets_layout_0".equals(tag)) {
            return new ActivityAppWidgetsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_widgets_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLUETOOTHUPSCALE: {
          if ("layout/activity_bluetooth_up_scale_0".equals(tag)) {
            return new ActivityBluetoothUpScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bluetooth_up_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOUNDDEVICE: {
          if ("layout/activity_bound_device_0".equals(tag)) {
            return new ActivityBoundDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bound_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILHELP: {
          if ("layout/activity_email_help_0".equals(tag)) {
            return new ActivityEmailHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDELAYOUT: {
          if ("layout/activity_guide_layout_0".equals(tag)) {
            return new ActivityGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHINDEXLAYOUT: {
          if ("layout/activity_health_index_layout_0".equals(tag)) {
            return new ActivityHealthIndexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_index_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          // Example: a root tagged "layout/activity_help_center_0" passed with
          // R.layout.activity_help reaches this case, fails the equals, and throws
          // IllegalArgumentException ending in "Received: layout/activity_help_center_0".
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINPAGECARDSETLAYOUT: {
          if ("layout/activity_main_page_card_set_layout_0".equals(tag)) {
            return new ActivityMainPageCardSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_page_card_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONDETECTION: {
          // Only the string without the "common_" part matches here;
          // common_activity_permission_detection has its own tag and is checked in case 22.
          if ("layout/activity_permission_detection_0".equals(tag)) {
            return new ActivityPermissionDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROLEADD: {
          if ("layout/activity_role_add_0".equals(tag)) {
            return new ActivityRoleAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_role_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCALEPAGEDOWNTIME: {
          if ("layout/activity_scale_page_down_time_0".equals(tag)) {
            return new ActivityScalePageDownTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scale_page_down_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMESTYLE: {
          if ("layout/activity_theme_style_0".equals(tag)) {
            return new ActivityThemeStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIGHTAPPWIDGETSLAYOUT: {
          if ("layout/activity_weight_app_widgets_layout_0".equals(tag)) {
            return new ActivityWeightAppWidgetsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weight_app_widgets_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOLORSELECTVIEWMANAGERITEM: {
          if ("layout/adapter_color_select_view_manager_item_0".equals(tag)) {
            return new AdapterColorSelectViewManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_color_select_view_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDDEVICESELECTDIALOG: {
          if ("layout/add_device_select_dialog_0".equals(tag)) {
            return new AddDeviceSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BODYCIRCUMFERENCEPARAMSORTITEM: {
          if ("layout/body_circumference_param_sort_item_0".equals(tag)) {
            return new BodyCircumferenceParamSortItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for body_circumference_param_sort_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BODYCIRCUMFERENCESETITEMTYPE1: {
          // "type1" is part of the layout name, and "_0" is the suffix added to every tag in this
          // class.
          if ("layout/body_circumference_set_item_type1_0".equals(tag)) {
            return new BodyCircumferenceSetItemType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for body_circumference_set_item_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORSELECTVIEWMANAGRLAYOUT: {
          if ("layout/color_select_view_managr_layout_0".equals(tag)) {
            return new ColorSelectViewManagrLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for color_select_view_managr_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYPERMISSIONDETECTION: {
          if ("layout/common_activity_permission_detection_0".equals(tag)) {
            return new CommonActivityPermissionDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_permission_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDEVICELAYOUT: {
          if ("layout/dialog_add_device_layout_0".equals(tag)) {
            return new DialogAddDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_device_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMPORTFOOD: {
          if ("layout/dialog_import_food_0".equals(tag)) {
            return new DialogImportFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_import_food is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINCRADTIPSLAYOUT: {
          if ("layout/dialog_main_crad_tips_layout_0".equals(tag)) {
            return new DialogMainCradTipsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_crad_tips_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUTRISCALECALENDAR: {
          if ("layout/dialog_nutriscale_calendar_0".equals(tag)) {
            return new DialogNutriscaleCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nutriscale_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUTRISCALECART: {
          // Example message: a root tagged "layout/dialog_nutriscale_photo_0" passed with
          // R.layout.dialog_nutriscale_cart throws "The tag for dialog_nutriscale_cart is invalid.
          // Received: layout/dialog_nutriscale_photo_0", which names the expected layout first and
          // the actual tag last.
          if ("layout/dialog_nutriscale_cart_0".equals(tag)) {
            return new DialogNutriscaleCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nutriscale_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUTRISCALEPHOTO: {
          if ("layout/dialog_nutriscale_photo_0".equals(tag)) {
            return new DialogNutriscalePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nutriscale_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUTRISCALEREMEASURE: {
          if ("layout/dialog_nutriscale_remeasure_0".equals(tag)) {
            return new DialogNutriscaleRemeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nutriscale_remeasure is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUTRISCALETYPE: {
          if ("layout/dialog_nutriscale_type_0".equals(tag)) {
            return new DialogNutriscaleTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nutriscale_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUTRISCALEUPDATE: {
          if ("layout/dialog_nutriscale_update_0".equals(tag)) {
            return new DialogNutriscaleUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nutriscale_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUTRISCALEUSEDEVICE: {
          if ("layout/dialog_nutriscale_use_device_0".equals(tag)) {
            return new DialogNutriscaleUseDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nutriscale_use_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYSLOGO: {
          if ("layout/dialog_sys_logo_0".equals(tag)) {
            return new DialogSysLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sys_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERICONTYPE: {
          if ("layout/dialog_user_icon_type_0".equals(tag)) {
            return new DialogUserIconTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_icon_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DRINKSMALLWIDGET: {
          if ("layout/drink_small_widget_0".equals(tag)) {
            return new DrinkSmallWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drink_small_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERICONDEFAULT: {
          // The name fragment_ser_icon_default must match the resource name exactly. The tag, the
          // lookup key and the binding class all use this spelling.
          if ("layout/fragment_ser_icon_default_0".equals(tag)) {
            return new FragmentSerIconDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ser_icon_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERICONANIMAL: {
          if ("layout/fragment_user_icon_animal_0".equals(tag)) {
            return new FragmentUserIconAnimalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_icon_animal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERICONLANDSCAPE: {
          if ("layout/fragment_user_icon_landscape_0".equals(tag)) {
            return new FragmentUserIconLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_icon_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_HEALTHINDICESITEM: {
          if ("layout/health_indices_item_0".equals(tag)) {
            return new HealthIndicesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for health_indices_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPCENTERITEM: {
          // A root tagged "layout/help_item_0" that comes with R.layout.help_center_item fails
          // here, although both names end in _item, and its tag appears in the exception text.
          if ("layout/help_center_item_0".equals(tag)) {
            return new HelpCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_center_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPITEM: {
          if ("layout/help_item_0".equals(tag)) {
            return new HelpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERMITTENTFASTINGCOMPELETEDIALOG: {
          if ("layout/intermittent_fasting_compelete_dialog_0".equals(tag)) {
            return new IntermittentFastingCompeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intermittent_fasting_compelete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERMITTENTFASTINGNOTICEDIALOG: {
          if ("layout/intermittent_fasting_notice_dialog_0".equals(tag)) {
            return new IntermittentFastingNoticeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intermittent_fasting_notice_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERMITTENTFASTINGPLANMODIFYDIALOG: {
          if ("layout/intermittent_fasting_plan_modify_dialog_0".equals(tag)) {
            return new IntermittentFastingPlanModifyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intermittent_fasting_plan_modify_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDDEVICE: {
          if ("layout/item_add_device_0".equals(tag)) {
            return new ItemAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPWIDGETSDATALAYOUT: {
          // item_app_widgets_data_layout and item_app_widgets_helthindex_layout (47) share the
          // item_app_widgets_ start and differ after it, so a root of one passed with the other's
          // id throws.
          if ("layout/item_app_widgets_data_layout_0".equals(tag)) {
            return new ItemAppWidgetsDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_widgets_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPWIDGETSHELTHINDEXLAYOUT: {
          if ("layout/item_app_widgets_helthindex_layout_0".equals(tag)) {
            return new ItemAppWidgetsHelthindexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_widgets_helthindex_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMINDWEIGHT: {
          if ("layout/item_remind_weight_0".equals(tag)) {
            return new ItemRemindWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remind_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          // A root tagged "layout/setting_item_0" passed with R.layout.item_setting lands here and
          // throws, even though both names hold the same words; that root binds only through case
          // 82.
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITSETLAYOUT: {
          if ("layout/item_unit_set_layout_0".equals(tag)) {
            return new ItemUnitSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPAGECARDITEM: {
          if ("layout/main_page_card_item_0".equals(tag)) {
            return new MainPageCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_page_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYQUESTIONDETALIHUIDAITEM: {
          // This item and myquestion_detali_layout (53) share the myquestion_detali_ start;
          // because the full string is compared, neither tag is taken for the other.
          if ("layout/myquestion_detali_huida_item_0".equals(tag)) {
            return new MyquestionDetaliHuidaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myquestion_detali_huida_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYQUESTIONDETALILAYOUT: {
          if ("layout/myquestion_detali_layout_0".equals(tag)) {
            return new MyquestionDetaliLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myquestion_detali_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYADDWEIGHTREMIND: {
          if ("layout/new_activity_add_weight_remind_0".equals(tag)) {
            return new NewActivityAddWeightRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_add_weight_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYBMIAREASET: {
          if ("layout/new_activity_bmi_area_set_0".equals(tag)) {
            return new NewActivityBmiAreaSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_bmi_area_set is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYCHANGEPWD: {
          if ("layout/new_activity_change_pwd_0".equals(tag)) {
            return new NewActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYCREATEUSERINFO: {
          if ("layout/new_activity_create_user_info_0".equals(tag)) {
            return new NewActivityCreateUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_create_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYCREATEUSERINFOBASE: {
          // Exact matching keeps this tag apart from new_activity_create_user_info_0, even though
          // one name is a prefix of the other.
          if ("layout/new_activity_create_user_info_base_0".equals(tag)) {
            return new NewActivityCreateUserInfoBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_create_user_info_base is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYCREATEUSERINFOUNIT: {
          if ("layout/new_activity_create_user_info_unit_0".equals(tag)) {
            return new NewActivityCreateUserInfoUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_create_user_info_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYDEVICEMSG: {
          if ("layout/new_activity_device_msg_0".equals(tag)) {
            return new NewActivityDeviceMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_device_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYFAMILYMEMBER: {
          if ("layout/new_activity_family_member_0".equals(tag)) {
            return new NewActivityFamilyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYFORGETPWD: {
          if ("layout/new_activity_forget_pwd_0".equals(tag)) {
            return new NewActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYLOGIN: {
          if ("layout/new_activity_login_0".equals(tag)) {
            return new NewActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYMYDEVICE: {
          // A root tagged "layout/new_item_my_device_0" passed with
          // R.layout.new_activity_my_device throws here; the item layout binds only in case 78.
          if ("layout/new_activity_my_device_0".equals(tag)) {
            return new NewActivityMyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_my_device is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYREGISTER1: {
          // The "1" belongs to the layout name new_activity_register1. Only the trailing "_0" is
          // the tag suffix.
          if ("layout/new_activity_register1_0".equals(tag)) {
            return new NewActivityRegister1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_register1 is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYREGISTERBASE: {
          // new_activity_register_base, _code, _set_pwd and _type (86) all begin with
          // new_activity_register. The full-string match keeps each tag to its own case, and
          // register1 to case 65.
          if ("layout/new_activity_register_base_0".equals(tag)) {
            return new NewActivityRegisterBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_register_base is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYREGISTERCODE: {
          if ("layout/new_activity_register_code_0".equals(tag)) {
            return new NewActivityRegisterCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_register_code is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYREGISTERSETPWD: {
          if ("layout/new_activity_register_set_pwd_0".equals(tag)) {
            return new NewActivityRegisterSetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_register_set_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYREMIND: {
          // new_activity_remind (69), new_activity_weight_remind (70),
          // new_activity_add_weight_remind (54) and item_remind_weight (48) are four layouts with
          // four tags. A root of one passed with another's id throws and is never bound as the
          // wrong one.
          if ("layout/new_activity_remind_0".equals(tag)) {
            return new NewActivityRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYWEIGHTREMIND: {
          if ("layout/new_activity_weight_remind_0".equals(tag)) {
            return new NewActivityWeightRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_weight_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWDIALOGAREASELECT: {
          if ("layout/new_dialog_area_select_0".equals(tag)) {
            return new NewDialogAreaSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_dialog_area_select is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWDIALOGAREASELECTITEM: {
          // Exact matching keeps this tag apart from new_dialog_area_select_0, which is a prefix
          // of this name.
          if ("layout/new_dialog_area_select_item_0".equals(tag)) {
            return new NewDialogAreaSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_dialog_area_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWDIALOGSAVELOGINMSG: {
          if ("layout/new_dialog_save_login_msg_0".equals(tag)) {
            return new NewDialogSaveLoginMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_dialog_save_login_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWDIALOGYSXY: {
          // Every binding class here is the layout name in camel case plus BindingImpl, so
          // new_dialog_ys_xy gives NewDialogYsXyBindingImpl; the import, the case and the tag all
          // have to name the same layout.
          if ("layout/new_dialog_ys_xy_0".equals(tag)) {
            return new NewDialogYsXyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_dialog_ys_xy is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFAMILYMEMBERITEM: {
          if ("layout/new_family_member_item_0".equals(tag)) {
            return new NewFamilyMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_family_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFRAGMENTSETCENTER: {
          // A root tagged "layout/new_item_set_center_0" passed with
          // R.layout.new_fragment_set_center throws here; the item layout binds only in case 79.
          if ("layout/new_fragment_set_center_0".equals(tag)) {
            return new NewFragmentSetCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_fragment_set_center is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWITEMDEVICEMSG: {
          if ("layout/new_item_device_msg_0".equals(tag)) {
            return new NewItemDeviceMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_device_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWITEMMYDEVICE: {
          if ("layout/new_item_my_device_0".equals(tag)) {
            return new NewItemMyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_my_device is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWITEMSETCENTER: {
          if ("layout/new_item_set_center_0".equals(tag)) {
            return new NewItemSetCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_set_center is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWLOGINENTRY: {
          if ("layout/new_login_entry_0".equals(tag)) {
            return new NewLoginEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_login_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEGENDERSELECTDIALOG: {
          if ("layout/role_gender_select_dialog_0".equals(tag)) {
            return new RoleGenderSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_gender_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEM: {
          // This is the other half of the item_setting pair: a root tagged "layout/item_setting_0"
          // passed with R.layout.setting_item throws here, with that tag in the message.
          if ("layout/setting_item_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMEPICKERDIALOG: {
          if ("layout/time_picker_dialog_0".equals(tag)) {
            return new TimePickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_picker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPRESTOREPURCHASEFAILDIALOG: {
          if ("layout/vip_restore_purchase_fail_dialog_0".equals(tag)) {
            return new VipRestorePurchaseFailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_restore_purchase_fail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTCALORYCALDIALOG: {
          // This case follows 84 because the cases follow the constant values, not the sorted
          // names; since case order has no effect, a case for a new layout can go at the end.
          if ("layout/sport_calory_cal_dialog_0".equals(tag)) {
            return new SportCaloryCalDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_calory_cal_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWACTIVITYREGISTERTYPE: {
          // Although new_activity_register_type is a register layout like those at 65 to 68, its
          // case sits here under 86, and its tag is compared in full like every other.
          if ("layout/new_activity_register_type_0".equals(tag)) {
            return new NewActivityRegisterTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_register_type is invalid. Received: " + tag);
        }
        case  LAYOUT_AICUSTOMPLANFEEDBACKDISLIKEREASONSDIALOG: {
          if ("layout/ai_custom_plan_feedback_dislikereasons_dialog_0".equals(tag)) {
            return new AiCustomPlanFeedbackDislikereasonsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_custom_plan_feedback_dislikereasons_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAMIGRATIONQRCODEDIALOG: {
          if ("layout/data_migration_qrcode_dialog_0".equals(tag)) {
            return new DataMigrationQrcodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_migration_qrcode_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEPWREPORTLAYOUT: {
          if ("layout/dialog_change_pw_report_layout_0".equals(tag)) {
            return new DialogChangePwReportLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_pw_report_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHILDBIRHDATE: {
          if ("layout/dialog_child_birh_date_0".equals(tag)) {
            return new DialogChildBirhDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_child_birh_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENDPREGNANCY: {
          if ("layout/dialog_end_pregnancy_0".equals(tag)) {
            return new DialogEndPregnancyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_end_pregnancy is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODCOMBOSAVESUCCESSDIALOG: {
          if ("layout/food_combo_save_success_dialog_0".equals(tag)) {
            return new FoodComboSaveSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_combo_save_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODMAINFUNCENTRYDIALOG: {
          if ("layout/food_main_func_entry_dialog_0".equals(tag)) {
            return new FoodMainFuncEntryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_main_func_entry_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONNAIREADAPTERITEM: {
          if ("layout/questionnaire_adapter_item_0".equals(tag)) {
            return new QuestionnaireAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for questionnaire_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPSUBSCRIPTIONDIALOG: {
          // vip_subscription_dialog and vip_subscription_upgrade_dialog differ only by upgrade_,
          // so a root tagged "layout/vip_subscription_upgrade_dialog_0" fails here and binds only
          // in the next case.
          if ("layout/vip_subscription_dialog_0".equals(tag)) {
            return new VipSubscriptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_subscription_dialog is invalid. Received: " + tag);
        }
        // This is case 96, the last. Each of the 96 constants has exactly one case, so every
        // layout id found in the table ends in a binding or an exception, not in the return null
        // below.
        case  LAYOUT_VIPSUBSCRIPTIONUPGRADEDIALOG: {
          if ("layout/vip_subscription_upgrade_dialog_0".equals(tag)) {
            return new VipSubscriptionUpgradeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_subscription_upgrade_dialog is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the id
    // maps to a constant that has no case.
    return null;
  }

  /**
   * The overload for a layout inflated into several root views. The tag is read from the first of
   * them.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so no tag check happens and no
    // exception is thrown.
    if(views == null || views.length == 0) {
      // Without this return, an empty array would fail at views[0] below with an
      // ArrayIndexOutOfBoundsException, and a null array with a NullPointerException.
      return null;
    }
    // The same lookup as in the single-view overload, so 0 again means the layout is not one of
    // this class's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id never put in the table gives 0 and skips the tag read, so untagged roots of such a
    // layout never throw here.
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The other roots in the array are never inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message is the same as in the single-view overload, but here it refers only to the
        // first root in the array.
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload always returns null for the layouts of this class, even when the tag on
    // views[0] is present. Its only other effect is the RuntimeException above when a known layout
    // has an untagged first view. No binding is built from more than one root here.
    return null;
  }

  /**
   * The reverse of getDataBinder: it turns a root-view tag back into the R.layout id of the
   * layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check has to come before the HashMap lookup. It returns the same 0 as an unknown
    // tag, so callers need only one "not found" test.
    if (tag == null) {
      // Returning here keeps a null tag from loading InnerLayoutIdLookup, so its 96 puts run only
      // once a non-null tag arrives.
      return 0;
    }
    // Unknown tags and null tags both give 0, the same "not found" value that
    // INTERNAL_LAYOUT_ID_LOOKUP uses. Callers can therefore treat 0 as "no layout" on both paths.
    // Example: "layout/help_item_0" returns R.layout.help_item, while "layout/help_item_1" or
    // "help_item_0" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The tag is matched whole and case-sensitively, as String.equals works inside the HashMap, so
    // "LAYOUT/help_item_0" gives 0; the ternary unboxes only a non-null value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a binding id. The only names defined are "_all" and "click".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is absent, and the null is passed straight to
    // the caller. No default name is substituted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Example: 1 gives "click", 0 gives "_all", and 2 or -1 gives null.
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules whose layouts this class does not handle. getDataBinder
   * returns null for their layout ids, so those ids must be covered by one of these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list keeps the order of the adds below; nothing here sorts, filters or searches it, and
    // that is left to whoever reads it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The capacity of 5 matches the five mappers added below. A new instance of each is created on
    // every call, so nothing is cached or shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Like the androidx mapper above, this and the next three all share the simple name
    // DataBinderMapperImpl with this class, so each is written with its full package; an import
    // could not tell them apart.
    result.add(new com.solbevio.rope.DataBinderMapperImpl());
    result.add(new com.solbevio.view.DataBinderMapperImpl());
    result.add(new com.solbevio.waterdrink.DataBinderMapperImpl());
    // A sixth mapper added here would pass the starting capacity of 5, and the ArrayList would
    // then grow, which changes no result.
    result.add(new com.solbevio.wearable.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised on the first access to its static field, not when
   * DataBinderMapperImpl loads. So this map is built on the first convertBrIdToString call.
   * InnerLayoutIdLookup works the same way and is built on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 equals the two puts in the static block below, so the array holds both
     * without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Index 0 is reserved for "_all". A binding id of 0 therefore stands for every property at
      // once, not for a single named one.
      sKeys.put(0, "_all");
      // Only ids 0 and 1 are present. Any other id gives null from convertBrIdToString.
      sKeys.put(1, "click");
    }
  }

  /**
   * Only getLayoutId reads this class; getDataBinder uses its own string literals and never loads
   * it. The JVM runs the static block below once, even when several threads call getLayoutId for
   * the first time at the same moment.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 83 rounds up to a 128-bucket table. With the default load factor of 0.75,
     * the resize threshold is 96, so the 83 entries below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Each key here must match, character for character, the string compared against the tag in
      // the corresponding case of getDataBinder. If one side is edited and not the other,
      // getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/account_not_registered_guid_dialog_0", R.layout.account_not_registered_guid_dialog);
      // Keys here are tags and values are R.layout ids, the reverse of INTERNAL_LAYOUT_ID_LOOKUP,
      // which maps ids to constants. Chained:
      // getLayoutId("layout/activity_app_widgets_healthindex_layout_0") gives
      // R.layout.activity_app_widgets_healthindex_layout, and INTERNAL_LAYOUT_ID_LOOKUP.get of
      // that id gives 2.
      sKeys.put("layout/activity_app_widgets_healthindex_layout_0", R.layout.activity_app_widgets_healthindex_layout);
      sKeys.put("layout/activity_app_widgets_layout_0", R.layout.activity_app_widgets_layout);
      sKeys.put("layout/activity_bluetooth_up_scale_0", R.layout.activity_bluetooth_up_scale);
      sKeys.put("layout/activity_bound_device_0", R.layout.activity_bound_device);
      sKeys.put("layout/activity_email_help_0", R.layout.activity_email_help);
      sKeys.put("layout/activity_guide_layout_0", R.layout.activity_guide_layout);
      sKeys.put("layout/activity_health_index_layout_0", R.layout.activity_health_index_layout);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      sKeys.put("layout/activity_main_page_card_set_layout_0", R.layout.activity_main_page_card_set_layout);
      sKeys.put("layout/activity_permission_detection_0", R.layout.activity_permission_detection);
      sKeys.put("layout/activity_role_add_0", R.layout.activity_role_add);
      sKeys.put("layout/activity_scale_page_down_time_0", R.layout.activity_scale_page_down_time);
      sKeys.put("layout/activity_theme_style_0", R.layout.activity_theme_style);
      sKeys.put("layout/activity_weight_app_widgets_layout_0", R.layout.activity_weight_app_widgets_layout);
      sKeys.put("layout/adapter_color_select_view_manager_item_0", R.layout.adapter_color_select_view_manager_item);
      sKeys.put("layout/add_device_select_dialog_0", R.layout.add_device_select_dialog);
      sKeys.put("layout/body_circumference_param_sort_item_0", R.layout.body_circumference_param_sort_item);
      sKeys.put("layout/body_circumference_set_item_type1_0", R.layout.body_circumference_set_item_type1);
      sKeys.put("layout/color_select_view_managr_layout_0", R.layout.color_select_view_managr_layout);
      sKeys.put("layout/common_activity_permission_detection_0", R.layout.common_activity_permission_detection);
      sKeys.put("layout/dialog_add_device_layout_0", R.layout.dialog_add_device_layout);
      sKeys.put("layout/dialog_import_food_0", R.layout.dialog_import_food);
      sKeys.put("layout/dialog_main_crad_tips_layout_0", R.layout.dialog_main_crad_tips_layout);
      sKeys.put("layout/dialog_nutriscale_calendar_0", R.layout.dialog_nutriscale_calendar);
      sKeys.put("layout/dialog_nutriscale_cart_0", R.layout.dialog_nutriscale_cart);
      sKeys.put("layout/dialog_nutriscale_photo_0", R.layout.dialog_nutriscale_photo);
      sKeys.put("layout/dialog_nutriscale_remeasure_0", R.layout.dialog_nutriscale_remeasure);
      sKeys.put("layout/dialog_nutriscale_type_0", R.layout.dialog_nutriscale_type);
      sKeys.put("layout/dialog_nutriscale_update_0", R.layout.dialog_nutriscale_update);
      sKeys.put("layout/dialog_nutriscale_use_device_0", R.layout.dialog_nutriscale_use_device);
      sKeys.put("layout/dialog_sys_logo_0", R.layout.dialog_sys_logo);
      sKeys.put("layout/dialog_user_icon_type_0", R.layout.dialog_user_icon_type);
      sKeys.put("layout/drink_small_widget_0", R.layout.drink_small_widget);
      sKeys.put("layout/fragment_ser_icon_default_0", R.layout.fragment_ser_icon_default);
      sKeys.put("layout/fragment_user_icon_animal_0", R.layout.fragment_user_icon_animal);
      sKeys.put("layout/fragment_user_icon_landscape_0", R.layout.fragment_user_icon_landscape);
      sKeys.put("layout/health_indices_item_0", R.layout.health_indices_item);
      sKeys.put("layout/help_center_item_0", R.layout.help_center_item);
      sKeys.put("layout/help_item_0", R.layout.help_item);
      sKeys.put("layout/intermittent_fasting_compelete_dialog_0", R.layout.intermittent_fasting_compelete_dialog);
      sKeys.put("layout/intermittent_fasting_notice_dialog_0", R.layout.intermittent_fasting_notice_dialog);
      sKeys.put("layout/intermittent_fasting_plan_modify_dialog_0", R.layout.intermittent_fasting_plan_modify_dialog);
      sKeys.put("layout/item_add_device_0", R.layout.item_add_device);
      sKeys.put("layout/item_app_widgets_data_layout_0", R.layout.item_app_widgets_data_layout);
      sKeys.put("layout/item_app_widgets_helthindex_layout_0", R.layout.item_app_widgets_helthindex_layout);
      sKeys.put("layout/item_remind_weight_0", R.layout.item_remind_weight);
      // "layout/item_setting_0" and "layout/setting_item_0" further down are distinct keys, so
      // each tag resolves to its own R.layout id.
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/item_unit_set_layout_0", R.layout.item_unit_set_layout);
      sKeys.put("layout/main_page_card_item_0", R.layout.main_page_card_item);
      sKeys.put("layout/myquestion_detali_huida_item_0", R.layout.myquestion_detali_huida_item);
      sKeys.put("layout/myquestion_detali_layout_0", R.layout.myquestion_detali_layout);
      sKeys.put("layout/new_activity_add_weight_remind_0", R.layout.new_activity_add_weight_remind);
      sKeys.put("layout/new_activity_bmi_area_set_0", R.layout.new_activity_bmi_area_set);
      sKeys.put("layout/new_activity_change_pwd_0", R.layout.new_activity_change_pwd);
      // A key put twice would keep only its later value and leave the earlier layout unreachable
      // through getLayoutId. Here all 96 keys differ, including this one and the _base and _unit
      // keys below it.
      sKeys.put("layout/new_activity_create_user_info_0", R.layout.new_activity_create_user_info);
      sKeys.put("layout/new_activity_create_user_info_base_0", R.layout.new_activity_create_user_info_base);
      sKeys.put("layout/new_activity_create_user_info_unit_0", R.layout.new_activity_create_user_info_unit);
      sKeys.put("layout/new_activity_device_msg_0", R.layout.new_activity_device_msg);
      sKeys.put("layout/new_activity_family_member_0", R.layout.new_activity_family_member);
      sKeys.put("layout/new_activity_forget_pwd_0", R.layout.new_activity_forget_pwd);
      sKeys.put("layout/new_activity_login_0", R.layout.new_activity_login);
      sKeys.put("layout/new_activity_my_device_0", R.layout.new_activity_my_device);
      sKeys.put("layout/new_activity_register1_0", R.layout.new_activity_register1);
      sKeys.put("layout/new_activity_register_base_0", R.layout.new_activity_register_base);
      sKeys.put("layout/new_activity_register_code_0", R.layout.new_activity_register_code);
      sKeys.put("layout/new_activity_register_set_pwd_0", R.layout.new_activity_register_set_pwd);
      sKeys.put("layout/new_activity_remind_0", R.layout.new_activity_remind);
      sKeys.put("layout/new_activity_weight_remind_0", R.layout.new_activity_weight_remind);
      sKeys.put("layout/new_dialog_area_select_0", R.layout.new_dialog_area_select);
      sKeys.put("layout/new_dialog_area_select_item_0", R.layout.new_dialog_area_select_item);
      sKeys.put("layout/new_dialog_save_login_msg_0", R.layout.new_dialog_save_login_msg);
      sKeys.put("layout/new_dialog_ys_xy_0", R.layout.new_dialog_ys_xy);
      sKeys.put("layout/new_family_member_item_0", R.layout.new_family_member_item);
      sKeys.put("layout/new_fragment_set_center_0", R.layout.new_fragment_set_center);
      sKeys.put("layout/new_item_device_msg_0", R.layout.new_item_device_msg);
      sKeys.put("layout/new_item_my_device_0", R.layout.new_item_my_device);
      sKeys.put("layout/new_item_set_center_0", R.layout.new_item_set_center);
      sKeys.put("layout/new_login_entry_0", R.layout.new_login_entry);
      sKeys.put("layout/role_gender_select_dialog_0", R.layout.role_gender_select_dialog);
      sKeys.put("layout/setting_item_0", R.layout.setting_item);
      sKeys.put("layout/time_picker_dialog_0", R.layout.time_picker_dialog);
      // From here the keys follow the constant order 84 to 96 rather than the sorted names;
      // HashMap lookup does not depend on insertion order.
      sKeys.put("layout/vip_restore_purchase_fail_dialog_0", R.layout.vip_restore_purchase_fail_dialog);
      sKeys.put("layout/sport_calory_cal_dialog_0", R.layout.sport_calory_cal_dialog);
      sKeys.put("layout/new_activity_register_type_0", R.layout.new_activity_register_type);
      sKeys.put("layout/ai_custom_plan_feedback_dislikereasons_dialog_0", R.layout.ai_custom_plan_feedback_dislikereasons_dialog);
      sKeys.put("layout/data_migration_qrcode_dialog_0", R.layout.data_migration_qrcode_dialog);
      sKeys.put("layout/dialog_change_pw_report_layout_0", R.layout.dialog_change_pw_report_layout);
      sKeys.put("layout/dialog_child_birh_date_0", R.layout.dialog_child_birh_date);
      sKeys.put("layout/dialog_end_pregnancy_0", R.layout.dialog_end_pregnancy);
      sKeys.put("layout/food_combo_save_success_dialog_0", R.layout.food_combo_save_success_dialog);
      sKeys.put("layout/food_main_func_entry_dialog_0", R.layout.food_main_func_entry_dialog);
      sKeys.put("layout/questionnaire_adapter_item_0", R.layout.questionnaire_adapter_item);
      sKeys.put("layout/vip_subscription_dialog_0", R.layout.vip_subscription_dialog);
      // This is the 96th put, so the size reaches the resize threshold of 96 without passing it,
      // and the map never rehashes while this block runs.
      sKeys.put("layout/vip_subscription_upgrade_dialog_0", R.layout.vip_subscription_upgrade_dialog);
    }
  }
}
