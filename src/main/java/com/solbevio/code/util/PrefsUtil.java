/*
 * Persists the app's settings and cached data in one private SharedPreferences file named by
 * SP_NAME, through a shared instance that getInstance creates. Composite records such as account,
 * scale, role and weight entries are flattened into one string entry per field and rebuilt with
 * parse calls on read. Lists, maps and beans are stored as Gson JSON strings. Many per-user
 * entries append an account or role id to a fixed prefix, and that id is itself read back from
 * stored prefs, so the account or role must be saved before those keys point at the right user.
 * Every write goes through the shared editor and is committed at once, and reads fall back to a
 * caller-given or built-in default.
 */
package com.solbevio.code.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.solbevio.code.bean.Area;
import com.solbevio.code.food.bean.ThreeNrStandard;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.manager.remind.FixedPointBean;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.vip.VipInfo;
import com.solbevio.code.vip.bean.VipDiscountPopupBean;
import com.solbevio.mode.AccountInfo;
import com.solbevio.mode.HeadInfo;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.ScaleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.json.JsonCategoryInfo;
import com.solbevio.mode.json.JsonProductInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据存储类
 */
public class PrefsUtil {
    /**
     * Tag passed to LogUtil when weight-goal and VIP JSON is written or read.
     */
    public static final String TAG = "PrefsUtil";
    /**
     * Kept from construction and used only by getUser_agent and getVersionName, for the package
     * name and the PackageManager lookup.
     */
    private Context context;

    /**
     * Integer codes for weight and length units, stored in the int unit keys and, as text, in the
     * account entries. METRIC is the fallback for both the int unit getters and the account's
     * weight and height units.
     */
    public static final int JIN = 1402;
    public static final int METRIC = 1400;

    public static final int INCH = 1401;
    // 日期
    public static final int MDY_DATE = 1410;
    /**
     * YMD_DATE is what getIntDateUnit returns when no date format has been stored.
     */
    public static final int YMD_DATE = 1409;
    public static final int DMY_DATE = 1411;
    // 体温
    public static final int FA_TEMP = 1408;
    /**
     * CE_TEMP is what getIntTempUnit returns when no temperature unit has been stored.
     */
    public static final int CE_TEMP = 1407;
    // 液量unit
    public static final int ST = 1403;
    public static final int UK_OUNCE = 1406;
    public static final int US_OUNCE = 1405;
    /**
     * ML is the per-account fallback that getIntVolumeUnit returns.
     */
    public static final int ML = 1404;

    /**
     * These are static and are assigned by the constructor, so a later constructor call replaces
     * the preferences and editor used by every instance. Each accessor checks them for null and
     * either returns its default or skips the write.
     */
    private static SharedPreferences sprefer = null;
    private static SharedPreferences.Editor sp_edit = null;
    /**
     * Holds the instance that getInstance returns; it is created on the first call.
     */
    private static PrefsUtil instance = null;

    private static final String KEY_APP_STATE = "cur_app_state";
    private static final String KEY_TOKEN_STATE = "cur_token_state";
    public static final String KEY_OPEN_WEEK_REPORT_TIME = "cur_open_week_report_time";
    private static final String KEY_GUIDE_ACTIVITY = "cur_guide_view";
    private static final String KEY_VOLUME_UNIT = "cur_volume_int_set_unit";
    private static final String KEY_BLUETOOTH_STATE = "cur_bluetooth_state";
    private static final String KEY_NETWORK_STATE = "cur_network_state";
    private static final String KEY_PUSH_STATE = "cur_push_state";
    private static final String KEY_LENGTH_UNIT = "cur_length_int_set_unit";
    private static final String KEY_WEIGHT_UNIT = "cur_weight_int_set_unit";
    private static final String KEY_TEMP_UNIT = "cur_temp_int_set_unit";
    private static final String KEY_DATE_UNIT = "cur_date_int_set_unit";
    private final static String KEY_FITBIT_CONNECT_STATE = "cur_fitbit_state";
    private final static String KEY_FITBIT_ACCESS_TOKEN = "token";
    private final static String KEY_FITBIT_REFRESH_TOKEN = "refresh_token";

    /**
     * Name of the preferences file opened in MODE_PRIVATE, so only this app's uid can read it.
     */
    public final static String SP_NAME = "solbevio";

    /**
     * State codes stored as ints. STATE_OPEN_APP_FIRST is the push-state fallback,
     * STATE_NETWORK_DEFAULT and STATE_BLUETOOTH_UNBOUND are the network and Bluetooth fallbacks,
     * and getAppstate falls back to 0, the same value as STATE_DEFAULT.
     */
    public static final int STATE_PUSH_NEW = 0;
    public static final int STATE_PUSH_OPENED = 1;
    public static final int STATE_NETWORK_DEFAULT = 0;
    public static final int STATE_NETWORK_WIFI = 1;
    public static final int STATE_BLUETOOTH_UNBOUND = 0;
    public static final int STATE_BLUETOOTH_BOUND = 1;
    public static final int STATE_LOGIN_APP_FIRST = 2;
    public static final int STATE_OPEN_APP_FIRST = 1;
    public static final int STATE_DEFAULT = 0;

    /**
     * Opens the shared preferences file and takes a single editor from it. That editor is reused
     * for every later write, with commit called after each put.
     */
    public PrefsUtil(Context context) {
        this.context = context;
        sprefer = context.getSharedPreferences(PrefsUtil.SP_NAME,
                Context.MODE_PRIVATE);
        sp_edit = sprefer.edit();
    }

    /**
     * Creates the instance only when none exists, so only the first caller's context is kept and
     * later context arguments are ignored.
     */
    public static PrefsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsUtil(context);
        }
        return instance;
    }

    /**
     * Writes thirteen separate entries and commits after each one. Numeric fields are turned into
     * text by concatenating with an empty string, for example id 12 becomes "12". Passing a null
     * string to the editor removes that key, so a null email is later read back as the default
     * "0".
     */
    public void setAccountInfo(AccountInfo accountInfo) {
        setValue("cur_account_id", accountInfo.getId() + "");
        setValue("cur_account_company_id", accountInfo.getCompany_id() + "");
        setValue("cur_account_email", accountInfo.getEmail());
        setValue("cur_account_password", accountInfo.getPassword());
        setValue("cur_account_qq", accountInfo.getQq());
        setValue("cur_account_sina_blog", accountInfo.getSina_blog());
        setValue("cur_account_phone", accountInfo.getPhone());
        setValue("cur_account_grade_id", accountInfo.getGrade_id() + "");
        setValue("cur_account_day", accountInfo.getDays() + "");
        setValue("cur_account_last_login", accountInfo.getLast_login());
        setValue("cur_account_weight_unit", accountInfo.getWeight_unit() + "");
        setValue("cur_account_height_unit", accountInfo.getLength_unit() + "");
        setValue("cur_account_mtypes", accountInfo.getMtypes() + "");
    }

    /**
     * Builds a new AccountInfo on every call and never returns null. Missing text fields come back
     * as "0", missing numbers as 0, the units as METRIC, and mtypes as null. Integer.parseInt
     * throws NumberFormatException if an id, grade, day or unit key holds text that is not an
     * integer.
     */
    public AccountInfo getAccountInfo() {
        AccountInfo info = new AccountInfo();
        info.setId(Integer.parseInt(getValue("cur_account_id", "0")));
        info.setCompany_id(Integer.parseInt(getValue("cur_account_company_id",
                "0")));
        info.setEmail(getValue("cur_account_email", "0"));
        info.setPassword(getValue("cur_account_password", "0"));
        info.setPhone(getValue("cur_account_phone", "0"));
        info.setQq(getValue("cur_account_qq", "0"));
        info.setSina_blog(getValue("cur_account_sina_blog", "0"));
        info.setGrade_id(Integer.parseInt(getValue("cur_account_grade_id", "0")));
        info.setLast_login(getValue("cur_account_last_login", "0"));
        info.setDays(Integer.parseInt(getValue("cur_account_day", "0")));
        info.setWeight_unit(Integer.parseInt(getValue("cur_account_weight_unit",  METRIC+"")));
        info.setLength_unit(Integer.parseInt(getValue("cur_account_height_unit", METRIC+"")));
        info.setMtypes(getValue("cur_account_mtypes", null));
        return info;
    }

    /**
     * Stores each scale field as text under a cur_scale_ key, committing once per field. A null
     * MAC is concatenated to the text "null" before it is stored.
     */
    public void setScale(ScaleInfo scale) {
        setValue("cur_scale_id", scale.getId() + "");
        setValue("cur_scale_account_id", scale.getAccount_id() + "");
        setValue("cur_scale_name", scale.getName());
        setValue("cur_scale_mac", scale.getMac() + "");
        setValue("cur_scale_type_id", scale.getType_id() + "");
        setValue("cur_scale_last_time", scale.getLast_time() + "");
        setValue("cur_scale_product_id", scale.getProduct_id() + "");
        setValue("cur_scale_version", scale.getVersion() + "");
        setValue("cur_scale_procotalType", scale.getProcotalType() + "");
    }

    /**
     * Rebuilds the scale from its cur_scale_ entries, parsing the ids and version as ints and
     * keeping the last time and protocol type as strings. Each absent entry yields "0" or 0.
     */
    public ScaleInfo getScale() {
        ScaleInfo scale = new ScaleInfo();
        scale.setId(Integer.parseInt(getValue("cur_scale_id", "0")));
        scale.setName(getValue("cur_scale_name", "0"));
        scale.setMac(getValue("cur_scale_mac", "0"));
        scale.setType_id(Integer.parseInt(getValue("cur_scale_type_id", "0")));
        scale.setProduct_id(Integer.parseInt(getValue("cur_scale_product_id",
                "0")));
        scale.setLast_time(getValue("cur_scale_last_time", "0"));
        scale.setAccount_id(Integer.parseInt(getValue("cur_scale_account_id",
                "0")));
        scale.setVersion(Integer.parseInt(getValue("cur_scale_version", "0")));
        scale.setProcotalType(getValue("cur_scale_procotalType", "0"));
        return scale;
    }

    /**
     * Stores the int as text, so it must be read back with getIndex, not with the int getValue
     * overload.
     */
    public void setIndex(String key, int i) {
        setValue(key, "" + i);
    }

    /**
     * Falls back to "1", so a key that was never set yields index 1. A key written through
     * setValue(String, int) would be an int entry, and reading it here as a string throws
     * ClassCastException.
     */
    public int getIndex(String key) {
        return Integer.parseInt(getValue(key, "1"));
    }

    /**
     * The cur_role_ entries make up the current role. Its id and account id are read back by
     * getRoleInfo to build the many per-role and per-account keys further down, so this must run
     * before those keys are used for a new role.
     */
    public void setRoleInfo(RoleInfo roleInfo) {
        setValue("cur_role_id", roleInfo.getId() + "");
        setValue("cur_role_account_id", roleInfo.getAccount_id() + "");
        setValue("cur_role_nickname", roleInfo.getNickname());
        setValue("cur_role_height", roleInfo.getHeight() + "");
        setValue("cur_role_sex", roleInfo.getSex() + "");
        setValue("cur_role_birthday", roleInfo.getBirthday() + "");
        setValue("cur_role_create_time", roleInfo.getCreate_time() + "");
        setValue("cur_role_modify_time", roleInfo.getModify_time());
        setValue("cur_role_current_state", roleInfo.getCurrent_state() + "");
        setValue("cur_role_period_time", roleInfo.getPeriod_time() + "");
        setValue("cur_role_icon_image_path", roleInfo.getIcon_image_path() + "");
        setValue("cur_role_icon_image_create_time", roleInfo.getIcon_image_create_time() + "");
        setValue("cur_role_sync_time", roleInfo.getSync_time() + "");
        setValue("cur_role_weight_goal", roleInfo.getWeight_goal() + "");
    }

    /**
     * Re-reads all fourteen cur_role_ entries on every call, which also happens each time a
     * per-role key below is built. The weight goal is parsed as a float, so "55.5" becomes 55.5f
     * and an absent entry becomes 0.0f. Parse failures throw NumberFormatException.
     */
    public RoleInfo getRoleInfo() {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setId(Integer.parseInt(getValue("cur_role_id", "0")));
        roleInfo.setAccount_id(Integer.parseInt(getValue(
                "cur_role_account_id", "0")));
        roleInfo.setNickname(getValue("cur_role_nickname", "0"));
        roleInfo.setHeight(Integer.parseInt(getValue("cur_role_height", "0")));
        roleInfo.setSex(getValue("cur_role_sex", "0"));
        roleInfo.setBirthday(getValue("cur_role_birthday", "0"));
        roleInfo.setCreate_time(getValue("cur_role_create_time", "0"));
        roleInfo.setModify_time(getValue("cur_role_modify_time", "0"));
        roleInfo.setCurrent_state(Integer.parseInt(getValue(
                "cur_role_current_state", "0")));
        roleInfo.setPeriod_time(getValue("cur_role_period_time", "0"));
        roleInfo.setIcon_image_path(getValue("cur_role_icon_image_path", "0"));
        roleInfo.setIcon_image_create_time(getValue("cur_role_icon_image_create_time", "0"));
        roleInfo.setSync_time(getValue("cur_role_sync_time", "0"));
        roleInfo.setWeight_goal(Float.parseFloat(getValue("cur_role_weight_goal", "0")));
        return roleInfo;
    }

    /**
     * Reads the visitor role from its own vis_role_ namespace, so it never overlaps the current or
     * main role. Unlike getRoleInfo, it also reads the isskip flag as an int.
     */
    public RoleInfo getVisitorRoleInfo() {
        RoleInfo info = new RoleInfo();
        info.setId(Integer.parseInt(getValue("vis_role_id", "0")));
        info.setAccount_id(Integer.parseInt(getValue("vis_role_account_id", "0")));
        info.setNickname(getValue("vis_role_nickname", "0"));
        info.setHeight(Integer.parseInt(getValue("vis_role_height", "0")));
        info.setSex(getValue("vis_role_sex", "0"));
        info.setBirthday(getValue("vis_role_birthday", "0"));
        info.setCreate_time(getValue("vis_role_create_time", "0"));
        info.setModify_time(getValue("vis_role_modify_time", "0"));
        info.setCurrent_state(Integer.parseInt(getValue("vis_role_current_state", "0")));
        info.setPeriod_time(getValue("vis_role_period_time", "0"));
        info.setIcon_image_path(getValue("vis_role_icon_image_path", "0"));
        info.setIcon_image_create_time(getValue("vis_role_icon_image_create_time", "0"));
        info.setSync_time(getValue("vis_role_sync_time", "0"));
        info.setWeight_goal(Float.parseFloat(getValue("vis_role_weight_goal", "0")));
        info.setIsSkip(Integer.parseInt(getValue("vis_role_isskip", "0")));
        return info;
    }

    /**
     * Mirrors getVisitorRoleInfo key for key, including vis_role_isskip, so a stored visitor role
     * round-trips through these two methods.
     */
    public void setVisitorRoleInfo(RoleInfo roleInfo) {
        setValue("vis_role_id", roleInfo.getId() + "");
        setValue("vis_role_account_id", roleInfo.getAccount_id() + "");
        setValue("vis_role_nickname", roleInfo.getNickname());
        setValue("vis_role_height", roleInfo.getHeight() + "");
        setValue("vis_role_sex", roleInfo.getSex() + "");
        setValue("vis_role_birthday", roleInfo.getBirthday() + "");
        setValue("vis_role_create_time", roleInfo.getCreate_time() + "");
        setValue("vis_role_modify_time", roleInfo.getModify_time());
        setValue("vis_role_current_state", roleInfo.getCurrent_state() + "");
        setValue("vis_role_period_time", roleInfo.getPeriod_time() + "");
        setValue("vis_role_icon_image_path", roleInfo.getIcon_image_path() + "");
        setValue("vis_role_icon_image_create_time", roleInfo.getIcon_image_create_time() + "");
        setValue("vis_role_sync_time", roleInfo.getSync_time() + "");
        setValue("vis_role_weight_goal", roleInfo.getWeight_goal() + "");
        setValue("vis_role_isskip", roleInfo.getIsSkip() + "");
    }

    /**
     * Writes seventeen visitor weight fields as text, one commit each. It includes age, the
     * isOKOKV15 flag and rn8, which setRoleData does not store.
     */
    public void setVisitorWeight(WeightEntity weight) {
        setValue("cur_visitor_data_id", weight.getId() + "");
        setValue("cur_visitor_data_weight", weight.getWeight() + "");
        setValue("cur_visitor_data_data_time", weight.getWeight_time() + "");
        setValue("cur_visitor_data_bmi", weight.getBmi() + "");
        setValue("cur_visitor_data_axunge", weight.getAxunge() + "");
        setValue("cur_visitor_data_bone", weight.getBone() + "");
        setValue("cur_visitor_data_muscle", weight.getMuscle() + "");
        setValue("cur_visitor_data_water", weight.getWater() + "");
        setValue("cur_visitor_data_metabolism", weight.getMetabolism() + "");
        setValue("cur_visitor_data_body_age",
                weight.getBody_age() + "");
        setValue("cur_visitor_data_viscera", weight.getViscera() + "");
        setValue("cur_visitor_data_account_id", weight.getAccount_id() + "");
        setValue("cur_visitor_data_role_id", weight.getRole_id() + "");
        setValue("cur_visitor_data_sync_time", weight.getSync_time() + "");
        setValue("cur_visitor_data_age", weight.getAge() + "");
        setValue("cur_visitor_isOKOKV15",weight.getIsOKOKV15()+"");
        setValue("cur_visitor_data_rn8", weight.getRn8() + "");
    }

    /**
     * Parses each visitor field back with the matching numeric type: ids and age as ints, body
     * measures as floats, and the times and rn8 as strings. Absent entries parse from "0".
     */
    public WeightEntity getVisitorWeight() {
        WeightEntity weight = new WeightEntity();
        weight.setSync_time(getValue("cur_visitor_data_sync_time", "0"));
        weight.setId(Integer.parseInt(getValue("cur_visitor_data_id", "0")));
        weight.setAccount_id(Integer.parseInt(getValue("cur_visitor_data_account_id", "0")));
        weight.setRole_id(Integer.parseInt(getValue("cur_visitor_data_role_id", "0")));
        weight.setWeight(Float.parseFloat(getValue("cur_visitor_data_weight", "0")));
        weight.setBmi(Float.parseFloat(getValue("cur_visitor_data_bmi", "0")));
        weight.setAxunge(Float.parseFloat(getValue("cur_visitor_data_axunge", "0")));
        weight.setBone(Float.parseFloat(getValue("cur_visitor_data_bone", "0")));
        weight.setMuscle(Float.parseFloat(getValue("cur_visitor_data_muscle", "0")));
        weight.setWater(Float.parseFloat(getValue("cur_visitor_data_water", "0")));
        weight.setMetabolism(Float.parseFloat(getValue("cur_visitor_data_metabolism", "0")));
        weight.setBody_age(Float.parseFloat(getValue("cur_visitor_data_body_age", "0")));
        weight.setViscera(Float.parseFloat(getValue("cur_visitor_data_viscera", "0")));
        weight.setWeight_time(getValue("cur_visitor_data_data_time", "0"));
        weight.setAge(Integer.parseInt(getValue("cur_visitor_data_age", "0")));
        weight.setIsOKOKV15(Integer.parseInt(getValue("cur_visitor_isOKOKV15","0")));
        weight.setRn8(getValue("cur_visitor_data_rn8", "0"));
        return weight;
    }

    /**
     * Same fields as setRoleInfo, written under the separate cur_main_role_ prefix so the main
     * role survives when the current role changes.
     */
    public void setMainRoleInfo(RoleInfo roleInfo) {
        setValue("cur_main_role_id", roleInfo.getId() + "");
        setValue("cur_main_role_account_id", roleInfo.getAccount_id() + "");
        setValue("cur_main_role_nickname", roleInfo.getNickname());
        setValue("cur_main_role_height", roleInfo.getHeight() + "");
        setValue("cur_main_role_sex", roleInfo.getSex() + "");
        setValue("cur_main_role_birthday", roleInfo.getBirthday() + "");
        setValue("cur_main_role_create_time", roleInfo.getCreate_time() + "");
        setValue("cur_main_role_modify_time", roleInfo.getModify_time());
        setValue("cur_main_role_current_state", roleInfo.getCurrent_state() + "");
        setValue("cur_main_role_period_time", roleInfo.getPeriod_time() + "");
        setValue("cur_main_role_icon_image_path", roleInfo.getIcon_image_path() + "");
        setValue("cur_main_role_icon_image_create_time", roleInfo.getIcon_image_create_time() + "");
        setValue("cur_main_role_sync_time", roleInfo.getSync_time() + "");
        setValue("cur_main_role_weight_goal", roleInfo.getWeight_goal() + "");
    }

    /**
     * Rebuilds the main role from cur_main_role_ entries. Absent numbers become 0 and absent text
     * becomes "0".
     */
    public RoleInfo getMainRoleInfo() {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setId(Integer.parseInt(getValue("cur_main_role_id", "0")));
        roleInfo.setAccount_id(Integer.parseInt(getValue(
                "cur_main_role_account_id", "0")));
        roleInfo.setNickname(getValue("cur_main_role_nickname", "0"));
        roleInfo.setHeight(Integer.parseInt(getValue("cur_main_role_height", "0")));
        roleInfo.setSex(getValue("cur_main_role_sex", "0"));
        roleInfo.setBirthday(getValue("cur_main_role_birthday", "0"));
        roleInfo.setCreate_time(getValue("cur_main_role_create_time", "0"));
        roleInfo.setModify_time(getValue("cur_main_role_modify_time", "0"));
        roleInfo.setCurrent_state(Integer.parseInt(getValue(
                "cur_main_role_current_state", "0")));
        roleInfo.setPeriod_time(getValue("cur_main_role_period_time", "0"));
        roleInfo.setIcon_image_path(getValue("cur_main_role_icon_image_path", "0"));
        roleInfo.setIcon_image_create_time(getValue("cur_main_role_icon_image_create_time", "0"));
        roleInfo.setSync_time(getValue("cur_main_role_sync_time", "0"));
        roleInfo.setWeight_goal(Float.parseFloat(getValue("cur_main_role_weight_goal", "0")));
        return roleInfo;
    }

    /**
     * Stores fourteen weight fields for the current role. Age, isOKOKV15 and rn8 are not written,
     * so getRoleData leaves them at WeightEntity's own defaults.
     */
    public void setRoleData(WeightEntity data) {
        setValue("cur_role_data_id", data.getId() + "");
        setValue("cur_role_data_weight", data.getWeight() + "");
        setValue("cur_role_data_data_time", data.getWeight_time() + "");
        setValue("cur_role_data_bmi", data.getBmi() + "");
        setValue("cur_role_data_axunge", data.getAxunge() + "");
        setValue("cur_role_data_bone", data.getBone() + "");
        setValue("cur_role_data_muscle", data.getMuscle() + "");
        setValue("cur_role_data_water", data.getWater() + "");
        setValue("cur_role_data_metabolism", data.getMetabolism() + "");
        setValue("cur_role_data_body_age", data.getBody_age() + "");
        setValue("cur_role_data_viscera", data.getViscera() + "");
        setValue("cur_role_data_account_id", data.getAccount_id() + "");
        setValue("cur_role_data_role_id", data.getRole_id() + "");
        setValue("cur_role_data_sync_time", data.getSync_time() + "");
    }

    /**
     * Reads back exactly the fields setRoleData writes, parsing measures as floats and ids as
     * ints.
     */
    public WeightEntity getRoleData() {
        WeightEntity data = new WeightEntity();
        data.setSync_time(getValue("cur_role_data_sync_time", "0"));
        data.setId(Integer.parseInt(getValue("cur_role_data_id", "0")));
        data.setAccount_id(Integer.parseInt(getValue("cur_role_data_account_id", "0")));
        data.setRole_id(Integer.parseInt(getValue("cur_role_data_role_id", "0")));
        data.setWeight(Float.parseFloat(getValue("cur_role_data_weight", "0")));
        data.setBmi(Float.parseFloat(getValue("cur_role_data_bmi", "0")));
        data.setAxunge(Float.parseFloat(getValue("cur_role_data_axunge", "0")));
        data.setBone(Float.parseFloat(getValue("cur_role_data_bone", "0")));
        data.setMuscle(Float.parseFloat(getValue("cur_role_data_muscle", "0")));
        data.setWater(Float.parseFloat(getValue("cur_role_data_water", "0")));
        data.setMetabolism(Float.parseFloat(getValue("cur_role_data_metabolism", "0")));
        data.setBody_age(Float.parseFloat(getValue("cur_role_data_body_age", "0")));
        data.setViscera(Float.parseFloat(getValue("cur_role_data_viscera", "0")));
        data.setWeight_time(getValue("cur_role_data_data_time", "0"));
        return data;
    }

    // 设置http请求头部信息
    public void setHeadInfo(HeadInfo head) {
        // The token goes through string concatenation, so a null token is stored as the text
        // "null". The other three fields are passed straight through, so a null value removes its
        // key.
        setValue("cur_head_token", head.getToken() + "");
        setValue("cur_head_token_expirytime", head.getToken_expirytime());
        setValue("cur_head_device_id", head.getDevice_id());
        setValue("cur_head_user_agent", head.getUser_agent());
    }

    /**
     * Missing header fields come back as empty strings instead of "0", unlike the other record
     * getters.
     */
    public HeadInfo getHeadInfo() {
        HeadInfo head = new HeadInfo();
        head.setToken(getValue("cur_head_token", ""));
        head.setToken_expirytime(getValue("cur_head_token_expirytime", ""));
        head.setDevice_id(getValue("cur_head_device_id", ""));
        head.setUser_agent(getValue("cur_head_user_agent", ""));
        return head;
    }

    public void setCategoryInfo(JsonCategoryInfo info) {
        // Serializes the whole category tree into one JSON string entry.
        String value = new Gson().toJson(info);
        setValue("cur_categoryInfo", value);
    }

    public JsonCategoryInfo getCategoryInfo() {
        // With no entry stored the value is null, and Gson returns null for null input, so callers
        // receive null.
        String value = getValue("cur_categoryInfo", null);
        return new Gson().fromJson(value, JsonCategoryInfo.class);
    }

    public void setProductMap(Map<String, JsonProductInfo> map) {
        // An anonymous TypeToken subclass carries the generic Map type past erasure, so Gson
        // writes and reads the value type as JsonProductInfo rather than a raw map.
        String value = new Gson().toJson(map, new TypeToken<Map<String, JsonProductInfo>>() {
        }.getType());
        setValue("cur_fproduct_info_map", value);
    }

    public Map<String, JsonProductInfo> getProductMap() {
        // Falls back to "{}", so an absent entry yields an empty map instead of null.
        String value = getValue("cur_fproduct_info_map", "{}");
        return new Gson().fromJson(value, new TypeToken<Map<String, JsonProductInfo>>() {
        }.getType());
    }

    /**
     * Produces a string of the form package/versionName (Android;MODEL;RELEASE);en from the
     * package name, getVersionName and the device Build fields. It throws whatever getVersionName
     * throws.
     */
    public String getUser_agent() throws Exception {
        return this.context.getPackageName() + "/" + getVersionName()
                + " (Android;" + Build.MODEL + ";" + Build.VERSION.RELEASE
                + ");en";
    }

    /**
     * Looks up this app's own PackageInfo with no flags. PackageManager declares
     * NameNotFoundException, which reaches callers through the broad throws clause.
     */
    public String getVersionName() throws Exception {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(
                context.getPackageName(), 0);
        return packageInfo.versionName;
    }

    /*
     ********************************************************   存点避免麻烦的  ********************************************************
     */

    //通知状态
    public int getPushstate() {
        // Falls back to STATE_OPEN_APP_FIRST both when nothing is stored and when no preferences
        // are open.
        if (sprefer != null)
            return sprefer.getInt(KEY_PUSH_STATE, STATE_OPEN_APP_FIRST);
        return STATE_OPEN_APP_FIRST;
    }

    public void setPushstate(int state) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY_PUSH_STATE, state);
            sp_edit.commit();
        }
    }

    // 长度单位
    public void setIntLengthUnit(int length) {
        // Stored app-wide under a single key. The account entries hold their own weight and height
        // unit text, and the two are separate and not kept in sync here.
        if (sp_edit != null) {
            sp_edit.putInt(KEY_LENGTH_UNIT, length);
            sp_edit.commit();
        }
    }

    public int getIntLengthUnit() {
        if (sprefer != null) {
            return sprefer.getInt(KEY_LENGTH_UNIT, METRIC);
        }
        return METRIC;
    }

    public void setIntWeightUnit(int weight) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY_WEIGHT_UNIT, weight);
            sp_edit.commit();
        }
    }

    /**
     * Falls back to METRIC, the same fallback as length.
     */
    public int getIntWeightUnit() {
        if (sprefer != null) {
            return sprefer.getInt(KEY_WEIGHT_UNIT, METRIC);
        }
        return METRIC;
    }

    public void setIntTempUnit(int temp) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY_TEMP_UNIT, temp);
            sp_edit.commit();
        }
    }

    /**
     * Falls back to CE_TEMP when no unit is stored.
     */
    public int getIntTempUnit() {
        if (sprefer != null) {
            return sprefer.getInt(KEY_TEMP_UNIT, CE_TEMP);
        }
        return CE_TEMP;
    }

    public void setIntDateUnit(int date) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY_DATE_UNIT, date);
            sp_edit.commit();
        }
        // The date-format preference is applied to TimeUtil after the write attempt, and it is
        // applied even when the editor is null and nothing was stored.
        TimeUtil.applyUserDateTimeFormatPref(date);
    }

    public int getIntDateUnit() {
        if (sprefer != null) {
            return sprefer.getInt(KEY_DATE_UNIT, YMD_DATE);
        }
        return YMD_DATE;
    }

    public void setFoodUnit(String unit) {
        if (sp_edit != null) {
            sp_edit.putString("cur_food_unit", unit);
            sp_edit.commit();
        }
    }

    public String getFoodUnit() {
        if (sprefer != null) {
            // Falls back to "g" when no food unit has been set.
            return sprefer.getString("cur_food_unit", "g");
        }
        return "g";
    }

    /**
     * Calorie units are stored as the strings "0" and "1", not as ints, so they must be read with
     * getCaloriesUnit or the String getValue overload.
     */
    public static final String CALORIES_UNIT_KCAL = "0";
    public static final String CALORIES_UNIT_KJ = "1";

    private static final String NUTRI_CALORIES_UNIT = "nutri_calories_unit";

    public void setCaloriesUnit(String unit) {
        if (sp_edit != null) {
            sp_edit.putString(NUTRI_CALORIES_UNIT, unit);
            sp_edit.commit();
        }
    }

    public String getCaloriesUnit() {
        if (sprefer != null) {
            return  sprefer.getString(NUTRI_CALORIES_UNIT, CALORIES_UNIT_KCAL);
        }
        return CALORIES_UNIT_KCAL;
    }

    private static final String KEY_THREEE_NR_STANDARD = "three_nr_standard";

    public void setThreeNrStandard(ThreeNrStandard threeNrStandard) {
        // The key joins the prefix and the current role id directly, so role 7 uses
        // "three_nr_standard7". The current role must be stored first, or everything lands under
        // role 0.
        setValue(KEY_THREEE_NR_STANDARD + getRoleInfo().getId(), new Gson().toJson(threeNrStandard));
    }

    public ThreeNrStandard getThreeNrStandard() {
        // An absent entry reads as "", Gson returns null for it, and a default standard with
        // ratios 0.6, 0.15 and 0.25 (summing to 1.0) is built. Malformed JSON is not caught here
        // and propagates as a Gson exception.
        ThreeNrStandard s = new Gson().fromJson(getValue(KEY_THREEE_NR_STANDARD + getRoleInfo().getId(), ""), ThreeNrStandard.class);
        if (s == null) {
            s = new ThreeNrStandard();
            s.setCar(0.6f);
            s.setProtein(0.15f);
            s.setFat(0.25f);
        }
        return s;
    }

    /**
     * Falls back to 0 (STATE_DEFAULT). The caller decides what the other state codes mean.
     */
    public int getAppstate() {
        if (sprefer != null)
            return sprefer.getInt(KEY_APP_STATE, 0);

        return 0;
    }


    public void setAppstate(int state) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY_APP_STATE, state);
            sp_edit.commit();
        }
    }

    /**
     * Boolean flag that defaults to false until setTokenOver stores true.
     */
    public boolean isTokenOver() {
        if (sprefer != null)
            return sprefer.getBoolean(KEY_TOKEN_STATE, false);

        return false;
    }


    public void setTokenOver(boolean value) {
        if (sp_edit != null) {
            sp_edit.putBoolean(KEY_TOKEN_STATE, value);
            sp_edit.commit();
        }
    }


    /**
     * Stored as a long and read with getLong, and 0 means never set. Reading this key through the
     * int or float overloads would throw ClassCastException.
     */
    public long getOpenWeekReportTime() {
        if (sprefer != null)
            return sprefer.getLong(KEY_OPEN_WEEK_REPORT_TIME, 0);

        return 0;
    }

    public void setOpenWeekReportTime(long value) {
        if (sp_edit != null) {
            sp_edit.putLong(KEY_OPEN_WEEK_REPORT_TIME, value);
            sp_edit.commit();
        }
    }


    /**
     * The stored value is a colon-joined list and the match ignores case. For example, the stored
     * ":home:scale" splits into "", "home" and "scale", so isGuided("HOME") is true. Null or empty
     * keys return false before the split, which keeps them from matching the leading empty
     * element.
     */
    public boolean isGuided(String KEY) {
        boolean state = false;
        if (KEY == null || "".equalsIgnoreCase(KEY) )
            return state;

        String[] key = getValue(KEY_GUIDE_ACTIVITY, "").split(":");
        for (String mkey : key) {
            if (KEY.equalsIgnoreCase(mkey)) {
                state = true;
                break;
            }
        }
        return state;
    }


    /**
     * Appends ":" plus the key to whatever is stored, so the first call turns "" into ":home".
     * Keys already present are appended again, which leaves duplicates that isGuided still
     * handles. A key that itself contains ":" would be split apart on read.
     */
    public void setIsGuided(String KEY) {
        if (KEY == null || "".equalsIgnoreCase(KEY))
            return;

        String key = getValue(KEY_GUIDE_ACTIVITY, "");
        key = new StringBuilder().append(key).append(":").append(KEY).toString();

        setValue(KEY_GUIDE_ACTIVITY, key);
    }


    //蓝牙状态
    public int getBluetoothState() {
        // Falls back to STATE_BLUETOOTH_UNBOUND when nothing is stored.
        if (sprefer != null)
            return sprefer.getInt(KEY_BLUETOOTH_STATE, STATE_BLUETOOTH_UNBOUND);

        return STATE_BLUETOOTH_UNBOUND;
    }


    public void setBluetoothState(int state) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY_BLUETOOTH_STATE, state);
            sp_edit.commit();
        }
    }


    //网络状态
    public int getNetworkState() {
        // Falls back to STATE_NETWORK_DEFAULT when nothing is stored.
        if (sprefer != null)
            return sprefer.getInt(KEY_NETWORK_STATE, STATE_NETWORK_DEFAULT);

        return STATE_NETWORK_DEFAULT;
    }


    public void setNetworkState(int state) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY_NETWORK_STATE, state);
            sp_edit.commit();
        }
    }

    /**
     * Connection state stored as an int with 0 as the fallback. The access and refresh tokens
     * below are kept under the bare keys "token" and "refresh_token" and read back as null when
     * absent.
     */
    public void setFitBitState(int state) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY_FITBIT_CONNECT_STATE, state);
            sp_edit.commit();
        }
    }

    public int getFitBitState() {
        if (sprefer != null) {
            return sprefer.getInt(KEY_FITBIT_CONNECT_STATE, 0);
        }

        return 0;
    }

    public void setFitBitAccessToken(String value) {
        if (sp_edit != null) {
            sp_edit.putString(KEY_FITBIT_ACCESS_TOKEN, value);
            sp_edit.commit();
        }
    }

    public String getFitBitAccessToken() {
        if (sprefer != null) {
            return sprefer.getString(KEY_FITBIT_ACCESS_TOKEN, null);
        }
        return null;
    }

    public void setFitBitRefreshToken(String value) {
        if (sp_edit != null) {
            sp_edit.putString(KEY_FITBIT_REFRESH_TOKEN, value);
            sp_edit.commit();
        }
    }

    public String getFitBitRefreshToken() {
        if (sprefer != null) {
            return sprefer.getString(KEY_FITBIT_REFRESH_TOKEN, null);
        }
        return null;
    }


    private static final String KEY_PRIVACY_AGREEMENT_STATUS = "PrivacyAgreementStatus";

    /**
     * Records whether the privacy agreement was accepted; getPrivacyAgreementStatus reads false
     * until this stores true.
     */
    public void setPrivacyAgreementStatus(boolean state) {
        if (sp_edit != null) {
            sp_edit.putBoolean(KEY_PRIVACY_AGREEMENT_STATUS, state);
            sp_edit.commit();
        }
    }

    public boolean getPrivacyAgreementStatus() {
        if (sprefer != null) {
            return sprefer.getBoolean(KEY_PRIVACY_AGREEMENT_STATUS, false);
        }
        return false;
    }

    private static final String KEY_UN = "username";

    /**
     * The username and password are stored as plain preference strings under fixed keys that are
     * not scoped by account, and each reads back "" when absent.
     */
    public void setUserName(String s) {
        if (sp_edit != null) {
            sp_edit.putString(KEY_UN, s);
            sp_edit.commit();
        }
    }

    public String getUserName() {
        if (sprefer != null) {
            return sprefer.getString(KEY_UN, "");
        }
        return "";
    }

    private static final String KEY_PWD = "userpwd";

    public void setPwd(String s) {
        if (sp_edit != null) {
            sp_edit.putString(KEY_PWD, s);
            sp_edit.commit();
        }
    }

    public String getPwd() {
        if (sprefer != null) {
            return sprefer.getString(KEY_PWD, "");
        }
        return "";
    }

    private static final String KEY_BmiStrange = "BmiStrange";

    /**
     * The caller supplies the key prefix, and the account id of the stored current role is
     * appended, so the flag is per account rather than per role.
     */
    public void setIsIllegal(String weightValueIsIllegal, boolean b) {
        setValue(weightValueIsIllegal + getRoleInfo().getAccount_id(), b);
    }

    public boolean getIsIllegal(String weightValueIsIllegal) {
        return getValue(weightValueIsIllegal + getRoleInfo().getAccount_id(), false);

    }

    /**
     * Same scheme as setIsIllegal: the caller's prefix followed by the current role's account id.
     */
    public void setIsCheckDevice(String checkDeviceMac, boolean b) {
        setValue(checkDeviceMac + getRoleInfo().getAccount_id(), b);
    }

    public boolean getIsCheckDevice(String checkDeviceMac) {
        return getValue(checkDeviceMac + getRoleInfo().getAccount_id(), false);
    }

    public String getBmiStrange() {
        // Falls back to the string form of Area.DEFAULT, keyed by the current role's account id.
        return getValue(KEY_BmiStrange + getRoleInfo().getAccount_id(), Area.DEFAULT.toString());
    }

    public void setBmiStrange(String s) {
        setValue(KEY_BmiStrange + getRoleInfo().getAccount_id(), s);
    }

    private static final String ApplicationLanguageType = "AppLangType";

    /**
     * App-wide language setting that is not scoped by account and reads "" when unset.
     */
    public String getAppLangType() {
        return getValue(ApplicationLanguageType, "");
    }

    public void setAppLangType(String s) {
        setValue(ApplicationLanguageType, s);
    }


    public boolean getBleScaleFaileStatus() {
        // Scoped by the id from the stored account entries, which becomes 0 when no account has
        // been stored.
        return getValue("BleScaleFaileStatus" + getAccountInfo().getId(), false);
    }

    public void setBleScaleFaileStatus(boolean b) {
        setValue("BleScaleFaileStatus" + getAccountInfo().getId(), b);
    }

    public String getLocalUserLogo(String logoPath) {
        // The caller's path string is used directly as the key, with no account or role scoping.
        return getValue(logoPath, "");
    }

    public void setLocalUserLogo(String logoPath, String logo) {
        setValue(logoPath, logo);
    }

    private static final String KEYIsGoogleLogin = "IsGoogleLogin";

    /**
     * App-wide boolean under a fixed key, false until set.
     */
    public boolean getIsGoogleLogin() {
        return getValue(KEYIsGoogleLogin, false);
    }

    public void setIsGoogleLogin(boolean listenerIsGoogleLogin) {
        setValue(KEYIsGoogleLogin, listenerIsGoogleLogin);
    }

    /**
     * This flag and the quick-weighing flag below are scoped by the stored account id and default
     * to false.
     */
    public boolean getOldWeightRemindIsClear() {
        return getValue("OldWeightRemindIsClear" + getAccountInfo().getId(), false);
    }

    public void setOldWeightRemindIsClear(boolean oldWeightRemindIsClear) {
        setValue("OldWeightRemindIsClear" + getAccountInfo().getId(), oldWeightRemindIsClear);
    }

    public boolean getQuickWeighing() {
        return getValue("QuickWeighing" + getAccountInfo().getId(), false);
    }

    public void setQuickWeighing(boolean b) {
        setValue("QuickWeighing" + getAccountInfo().getId(), b);
    }

    public boolean isHealthIndicesDefault() {
        // True when no health indices list has been stored for the current account, either because
        // the key is absent or because it holds an empty string.
        return TextUtils.isEmpty(getValue("HealthIndicesInfo" + getAccountInfo().getId(), ""));
    }

    public void setHealthIndicaesChecked(boolean b) {
        // Stored under one app-wide key, unlike the indices list itself, which is kept per
        // account.
        setValue("HealthIndicesInfo_checked", b);
    }

    public boolean isHealthIndicaesChecked() {
        return getValue("HealthIndicesInfo_checked", false);
    }

    public List<HealthIndicesInfo> getHealthIndicesInfo(Context context) {
        // Reads the per-account JSON list. An absent entry gives "", which Gson turns into null,
        // and the list built by HealthIndexSrc from the given context is returned instead.
        // Malformed JSON is not caught.
        String s = getValue("HealthIndicesInfo" + getAccountInfo().getId(), "");
        Gson gson = new Gson();
        List<HealthIndicesInfo> list = gson.fromJson(s, new TypeToken<List<HealthIndicesInfo>>() {
        }.getType());
        if (list == null) {
            list = HealthIndexSrc.INSTANCE.getDefDatas(context);
        }
        return list;
    }

    public void setHealthIndicesInfo(List<HealthIndicesInfo> healthIndicesInfoList) {
        Gson gson = new Gson();
        // Serializes the list with Gson and overwrites the current account's entry. Because of
        // that, isHealthIndicesDefault returns false afterwards unless the JSON is empty.
        String s = gson.toJson(healthIndicesInfoList);
        setValue("HealthIndicesInfo" + getAccountInfo().getId(), s);
    }

    public String getAppWidgetsWeightListData() {
        // Widget list data is cached as opaque strings per account, and the drink variant below
        // uses its own key.
        return getValue("AppWidgetsWeightListData" + getAccountInfo().getId(), "");
    }

    public void setAppWidgetsWeightListData(String appWidgetsListData) {
        setValue("AppWidgetsWeightListData" + getAccountInfo().getId(), appWidgetsListData);
    }

    public String getAppWidgetsDrinkListData() {
        return getValue("AppWidgetsDrinkListData" + getAccountInfo().getId(), "");
    }

    public void setAppWidgetsDrinkListData(String appWidgetsDrinkListData) {
        setValue("AppWidgetsDrinkListData" + getAccountInfo().getId(), appWidgetsDrinkListData);
    }

    /*
     ********************************************************   存点避免麻烦的  ********************************************************
     */

    public float getValue(String KEY, float Value) {
        if (sprefer != null)
            return sprefer.getFloat(KEY, Value);

        return Value;
    }

    public long getValue(String KEY, long Value) {
        if (sprefer != null)
            return sprefer.getLong(KEY, Value);

        return Value;
    }

    public int getValue(String KEY, int Value) {
        if (sprefer != null)
            return sprefer.getInt(KEY, Value);

        return Value;
    }

    /**
     * Stores an int and commits synchronously. Keys written here must be read with the int
     * getValue overload.
     */
    public void setValue(String KEY, int value) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY, value);
            sp_edit.commit();
        }
    }

    public void setValue(String KEY, long value) {
        if (sp_edit != null) {
            sp_edit.putLong(KEY, value);
            sp_edit.commit();
        }
    }

    public void setValue(String KEY, float value) {
        if (sp_edit != null) {
            sp_edit.putFloat(KEY, value);
            sp_edit.commit();
        }
    }

    /**
     * Returns the caller's default, which may be null, when the key is absent or no preferences
     * are open.
     */
    public String getValue(String KEY, String Value) {
        if (sprefer != null)
            return sprefer.getString(KEY, Value);

        return Value;
    }

    /**
     * Passing null removes the key on the Android editor, which is how clearQuestionnaireEntity
     * and setVipDiscountPopupBean delete their entries.
     */
    public void setValue(String KEY, String value) {
        if (sp_edit != null) {
            sp_edit.putString(KEY, value);
            sp_edit.commit();
        }
    }

    public int getWaterRemindMode() {
        // Int entry per account that falls back to -1 when no mode has been stored.
        return getValue("waterRemindMode" + getAccountInfo().getId(), -1);
    }

    public String getWaterRemind() {
        // Unlike most per-account keys, the account id comes first here, so account 12 uses
        // "12WaterRemind". The fallback string is returned exactly as written when nothing is
        // stored.
        return getValue(getAccountInfo().getId() + "WaterRemind", "08:30/20:00/30");
    }

    public List<FixedPointBean> getWaterRemindList() {
        // With nothing stored the value is "", and Gson returns null, so callers must handle a
        // null list. The type token yields an ArrayList of FixedPointBean.
        String remindValue = getValue("RemindList" + getAccountInfo().getId(), "");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<FixedPointBean>>() {
        }.getType();
        return gson.fromJson(remindValue, type);
    }

    public String getLocalWaterRemindLastTime() {
        // Stores and reads the last reminder time as an opaque string per account, defaulting to
        // "".
        return getValue("LocalWaterRemindLastTime" + getAccountInfo().getId(), "");
    }

    public void setLocalWaterRemindLastTime(String lastTime) {
        setValue("LocalWaterRemindLastTime" + getAccountInfo().getId(), lastTime);
    }

    public boolean getWaterRemindFinishPlanStatus() {
        // Per-account flag for the water plan, false until set.
        return getValue("WaterRemindFinishPlanStatus" + getAccountInfo().getId(), false);
    }

    public void setWaterRemindFinishPlanStatus(boolean b) {
        setValue("WaterRemindFinishPlanStatus" + getAccountInfo().getId(), b);
    }

    /**
     * Boolean counterpart of the typed getters; returns the given default when nothing is stored
     * or no preferences are open.
     */
    public boolean getValue(String KEY, boolean Value) {
        if (sprefer != null)
            return sprefer.getBoolean(KEY, Value);

        return Value;
    }

    public void setValue(String KEY, boolean value) {
        if (sp_edit != null) {
            sp_edit.putBoolean(KEY, value);
            sp_edit.commit();
        }
    }

    public void setWeightGoalInfo(WeightGoalAddRespBean weightGoalAddRespBean, RoleInfo currentRole) {
        if (currentRole==null){
            return;
        }
        // Gson turns a null bean into the text "null", and the key then falls back to the role's
        // own id in getGoalInfoKey.
        String json = new Gson().toJson(weightGoalAddRespBean);
        LogUtil.i(TAG, "set weight_goal_info : " + json + " roleId : " + currentRole.getId());

        setValue(getGoalInfoKey(currentRole, weightGoalAddRespBean), json);
    }

    /**
     * Prefers the bean's role id and uses the role's id only when the bean is null. For example,
     * account 12 with a bean for role 5 yields "weight_goal_info_12_5". A role id of 0 or less, or
     * a null role, yields the shared "weight_goal_info_unknow" key.
     */
    private String getGoalInfoKey(RoleInfo currentRole, WeightGoalAddRespBean weightGoalAddRespBean) {
        int roleId = 0;
        if (weightGoalAddRespBean != null) {
            roleId = weightGoalAddRespBean.getRoleId();
        } else if (currentRole!=null){
            roleId = currentRole.getId();
        }

        if (currentRole!=null && roleId>0){
            return "weight_goal_info_" + currentRole.getAccount_id() +"_"+roleId;
        }

        return "weight_goal_info_unknow";

    }

    public WeightGoalAddRespBean getWeightGoalInfo(RoleInfo currentRole) {
        if (currentRole==null){
            return null;
        }
        WeightGoalAddRespBean weightGoalAddRespBean = null;
        // The bean is still null here, so the key always comes from currentRole.getId(). An entry
        // written with a bean whose role id differs from that role is therefore not found by this
        // read.
        String goalInfo = getValue(getGoalInfoKey(currentRole, weightGoalAddRespBean), null);

        if (TextUtils.isEmpty(goalInfo)) {
            return null;
        }
        // Malformed JSON is caught and logged, and the method then returns null, the same result
        // as an absent entry.
        try {
            weightGoalAddRespBean = new Gson().fromJson(goalInfo, WeightGoalAddRespBean.class);

            LogUtil.i(TAG, "get weight_goal_info : " + goalInfo + " roleID : " + currentRole.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return weightGoalAddRespBean;
    }

    /**
     * VIP data is keyed by account id only, so every role of one account reads the same entry.
     * Absent, empty or unparsable JSON all give null.
     */
    public VipInfo getVipInfo(RoleInfo roleInfo) {
        if (roleInfo==null){
            return null;
        }

        VipInfo info = null;
        String goalInfo = getValue(getVipInfoKey(roleInfo), null);
        if (TextUtils.isEmpty(goalInfo)) {
            return null;
        }
        try {
            info = new Gson().fromJson(goalInfo, VipInfo.class);

            LogUtil.i(TAG, "get vip info : " + goalInfo + " accountId : " + roleInfo.getAccount_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * The unknown key is only reachable for a null role, and every public caller returns early on
     * null before reaching it.
     */
    private String getVipInfoKey(RoleInfo roleInfo) {
        if (roleInfo!=null){
            return  "vip_info_" + roleInfo.getAccount_id();
        }
       return "vip_info_unknown";
    }


    /**
     * Does nothing for a null role. A null VipInfo is serialized by Gson as "null", which reads
     * back as null.
     */
    public void setVipInfo(RoleInfo currentRole,VipInfo vipInfo) {
        if (currentRole==null){
            return;
        }
        String json = new Gson().toJson(vipInfo);
        LogUtil.i(TAG, "set vip info : " + json + " accountId : " + currentRole.getAccount_id());

        setValue(getVipInfoKey(currentRole), json);
    }

    /**
     * Guide flags like this one default to true, so a guide shows until it is turned off.
     */
    public void setWeightGuideEnabled(boolean b) {
        setValue("weight_guide_enable",b);
    }

    public boolean isWeightGuideEnabled() {
        return getValue("weight_guide_enable",true);
    }

    public void setBodyStatusLabelGuideEnabled(boolean b) {
        setValue("body_status_label_guide_enable",b);
    }

    public boolean getBodyStatusLabelGuideEnabled() {
        return  getValue("body_status_label_guide_enable",true);
    }

    /**
     * The key appends the stored account id, so each account keeps its own volume unit and falls
     * back to ML.
     */
    public void setIntVolumeUnit(int value) {
        if (sp_edit != null) {
            sp_edit.putInt(KEY_VOLUME_UNIT+ getAccountInfo().getId(), value);
            sp_edit.commit();
        }
    }

    public int getIntVolumeUnit() {
        if (sprefer != null) {
            return sprefer.getInt(KEY_VOLUME_UNIT+ getAccountInfo().getId(), ML);
        }
        return ML;
    }

    public void setTrendLineChartSwipeGuideEnabled(boolean b) {
        setValue("trend_line_chart_swipe_guide_enable",b);
    }

    public boolean getTrendLineChartSwipeGuideEnabled() {
        return getValue("trend_line_chart_swipe_guide_enable",true);
    }

    /**
     * The water values are scoped by the current role's id and use one storage type per key:
     * floats for values and amounts, an int for the target, strings for the unit, and longs for
     * the ids. Each getter must keep the overload its setter used.
     */
    public float getCurRoleWaterValue() {
        return getValue("CurRoleWaterValue"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleWaterValue(float value) {
        setValue("CurRoleWaterValue"+getRoleInfo().getId(),value);
    }

    /**
     * Read and written with int literals, so this key stays an int entry.
     */
    public int getCurRoleWaterTargetValue() {
        return getValue("CurRoleWaterTargetValue"+getRoleInfo().getId(),0);
    }

    public void setCurRoleWaterTargetValue(int value) {
        setValue("CurRoleWaterTargetValue"+getRoleInfo().getId(),value);
    }

    public String getCurRoleWaterUnit() {
        return getValue("CurRoleWaterUnit"+getRoleInfo().getId(),"");
    }

    public void setCurRoleWaterUnit(String value) {
        setValue("CurRoleWaterUnit"+getRoleInfo().getId(),value);
    }

    public float getCurRoleSmallWaterValue() {
        return getValue("CurRoleSmallWaterValue"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleSmallWaterValue(float value) {
        setValue("CurRoleSmallWaterValue"+getRoleInfo().getId(),value);
    }

    public float getCurRoleBigWaterValue1() {
        return getValue("CurRoleBigWaterValue1"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleBigWaterValue1(float value) {
        setValue("CurRoleBigWaterValue1"+getRoleInfo().getId(),value);
    }

    public float getCurRoleBigWaterValue2() {
        return getValue("CurRoleBigWaterValue2"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleBigWaterValue2(float value) {
        setValue("CurRoleBigWaterValue2"+getRoleInfo().getId(),value);
    }

    public float getCurRoleBigWaterValue3() {
        return getValue("CurRoleBigWaterValue3"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleBigWaterValue3(float value) {
        setValue("CurRoleBigWaterValue3"+getRoleInfo().getId(),value);
    }

    public float getCurRoleSmallWaterAmountValue() {
        return getValue("CurRoleSmallWaterAmountValue"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleSmallWaterAmountValue(float value) {
        setValue("CurRoleSmallWaterAmountValue"+getRoleInfo().getId(),value);
    }

    public float getCurRoleBigWaterAmountValue1() {
        return getValue("CurRoleBigWaterAmountValue1"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleBigWaterAmountValue1(float value) {
        setValue("CurRoleBigWaterAmountValue1"+getRoleInfo().getId(),value);
    }

    public float getCurRoleBigWaterAmountValue2() {
        return getValue("CurRoleBigWaterAmountValue2"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleBigWaterAmountValue2(float value) {
        setValue("CurRoleBigWaterAmountValue2"+getRoleInfo().getId(),value);
    }

    public float getCurRoleBigWaterAmountValue3() {
        return getValue("CurRoleBigWaterAmountValue3"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleBigWaterAmountValue3(float value) {
        setValue("CurRoleBigWaterAmountValue3"+getRoleInfo().getId(),value);
    }

    public long getCurRoleSmallWaterId() {
        // The 0L literal selects the long overload, matching setCurRoleSmallWaterId's long
        // parameter.
        return getValue("CurRoleSmallWaterId"+getRoleInfo().getId(),0L);
    }

    public void setCurRoleSmallWaterId(long value) {
        setValue("CurRoleSmallWaterId"+getRoleInfo().getId(),value);
    }

    public long getCurRoleBigWaterId1() {
        return getValue("CurRoleBigWaterId1"+getRoleInfo().getId(),0L);
    }

    public void setCurRoleBigWaterId1(long value) {
        setValue("CurRoleBigWaterId1"+getRoleInfo().getId(),value);
    }

    public long getCurRoleBigWaterId2() {
        return getValue("CurRoleBigWaterId2"+getRoleInfo().getId(),0L);
    }

    public void setCurRoleBigWaterId2(long value) {
        setValue("CurRoleBigWaterId2"+getRoleInfo().getId(),value);
    }

    public long getCurRoleBigWaterId3() {
        return getValue("CurRoleBigWaterId3"+getRoleInfo().getId(),0L);
    }

    public void setCurRoleBigWaterId3(long value) {
        setValue("CurRoleBigWaterId3"+getRoleInfo().getId(),value);
    }

    public float getCurRoleWeightTargetPercent() {
        return getValue("CurRoleWeightTargetPercent"+getRoleInfo().getId(),0f);
    }

    public void setCurRoleWeightTargetPercent(float value) {
        setValue("CurRoleWeightTargetPercent"+getRoleInfo().getId(),value);
    }

    public String getCurRoleWeightLeftValueTips() {
        return getValue("CurRoleWeightLeftValueTips"+getRoleInfo().getId(),"");
    }

    public void setCurRoleWeightLeftValueTips(String value) {
        setValue("CurRoleWeightLeftValueTips"+getRoleInfo().getId(),value);
    }

    /**
     * Skipped for a null role. The flag is stored per account id, so every role of the account
     * shares it.
     */
    public void setRestoreVipEnable(boolean enable, RoleInfo roleInfo) {
        if (roleInfo==null){
            return;
        }
        setValue("restore_vip_enable_"+roleInfo.getAccount_id(),enable);
    }

    public boolean getRestoreVipEnable(RoleInfo roleInfo){
        if (roleInfo==null){
            return false;
        }
        return getValue("restore_vip_enable_"+roleInfo.getAccount_id(),false);
    }

    public String getCurRoleWeightLeftValue() {
        // The left and right weight values are strings that default to "0", while their tips
        // default to "", all keyed by the current role's id.
        return getValue("CurRoleWeightLeftValue"+getRoleInfo().getId(),"0");
    }

    public void setCurRoleWeightLeftValue(String value) {
        setValue("CurRoleWeightLeftValue"+getRoleInfo().getId(),value);
    }

    public String getCurRoleWeightRightValueTips() {
        return getValue("CurRoleWeightRightValueTips"+getRoleInfo().getId(),"");
    }

    public void setCurRoleWeightRightValueTips(String value) {
        setValue("CurRoleWeightRightValueTips"+getRoleInfo().getId(),value);
    }

    public String getCurRoleWeightRightValue() {
        return getValue("CurRoleWeightRightValue"+getRoleInfo().getId(),"0");
    }

    public void setCurRoleWeightRightValue(String value) {
        setValue("CurRoleWeightRightValue"+getRoleInfo().getId(),value);
    }

    /**
     * Returns false for a null role or an absent entry, and is keyed by account id like the other
     * VIP entries.
     */
    public boolean getCachedVipValid(RoleInfo roleInfo) {
        if (roleInfo==null){
            return false;
        }
        return getValue("cached_vip_valid_"+roleInfo.getAccount_id(),false);
    }

    public String getCurRoleWidgetsThemType() {
        // Falls back to "BLUE" when no theme is stored for the current role.
        return getValue("CurRoleWidgetsThemType"+getRoleInfo().getId(),"BLUE");
    }
    public void setCachedVipValid(RoleInfo roleInfo,boolean isValid) {
        if (roleInfo==null){
            return;
        }
        setValue("cached_vip_valid_"+roleInfo.getAccount_id(),isValid);
    }

    public void setCurRoleWidgetsThemType(String value) {
        setValue("CurRoleWidgetsThemType"+getRoleInfo().getId(),value);
    }

    /**
     * App-wide flag that defaults to true until the description has been marked as shown.
     */
    public boolean getPermissionDescriptionShowStatus() {
        return  getValue("permission_description_show_enable",true);
    }

    public void setPermissionDescriptionShowStatus(boolean value) {
        setValue("permission_description_show_enable",value);
    }

    public String getMainPageCardStatus() {
        // The account id comes from the stored current role, not from the account entries used by
        // the neighbouring per-account keys, so the two sources must agree for these entries to
        // line up.
        return getValue("MainPageCardStatus"+getRoleInfo().getAccount_id(),"");
    }

    public void setMainPageCardStatus(String value) {
        setValue("MainPageCardStatus"+getRoleInfo().getAccount_id(),value);
    }

    public boolean getRopeCardAnimationStatus() {
        return getValue("RopeCardAnimationStatus"+getRoleInfo().getAccount_id(),false);
    }

    public void setRopeCardAnimationStatus(boolean  value) {
        setValue("RopeCardAnimationStatus"+getRoleInfo().getAccount_id(),value);
    }

    /**
     * Keyed by the role's own id rather than its account id. A null role is ignored.
     */
    public void setWeightTargetSkipEntity(RoleInfo roleInfo,String value) {
        if (roleInfo==null){
            return;
        }
        setValue("weight_target_skip_entity_"+roleInfo.getId(),value);
    }

    public String getMainCardTrendListData() {
        // The card and operation data below are opaque strings and int counters per account, each
        // defaulting to "" or 0.
        return getValue("MainCardTrendListData" + getAccountInfo().getId(), "");
    }

    public void setMainCardTrendListData(String value)  {
        setValue("MainCardTrendListData" + getAccountInfo().getId(), value);
    }

    public String getMainCardWearableListData() {
        return getValue("MainCardWearableListData" + getAccountInfo().getId(), "");
    }

    public void setMainCardWearableListData(String value)  {
        setValue("MainCardWearableListData" + getAccountInfo().getId(), value);
    }

    public String getOperationManagePopData() {
        return getValue("MainOperationManagePopData" + getAccountInfo().getId(), "");
    }

    public void setOperationManagePopData(String value)  {
        setValue("MainOperationManagePopData" + getAccountInfo().getId(), value);
    }

    public int getOperationManagePopNum() {
        return getValue("MainOperationManagePopNum" + getAccountInfo().getId(), 0);
    }

    public void setOperationManagePopNum(int num )  {
        setValue("MainOperationManagePopNum" + getAccountInfo().getId(), num);
    }

    public String getOperationManageDiscountPopData() {
        return getValue("MainOperationManageDiscountPopData" + getAccountInfo().getId(), "");
    }

    public void setOperationManageDiscountPopData(String value)  {
        setValue("MainOperationManageDiscountPopData" + getAccountInfo().getId(), value);
    }

    public int getOperationManageDiscountPopNum() {
        return getValue("MainOperationManageDiscountPopNum" + getAccountInfo().getId(), 0);
    }

    public void setOperationManageDiscountPopNum(int num )  {
        setValue("MainOperationManageDiscountPopNum" + getAccountInfo().getId(), num);
    }

    public Boolean getRecentHideDiscountShow() {
        // The boolean overload's result is autoboxed, so this never returns null.
        return getValue("RecentHideDiscountShow" + getAccountInfo().getId(), false);
    }

    public void setRecentHideDiscountShow(boolean showTime )  {
        setValue("RecentHideDiscountShow" + getAccountInfo().getId(), showTime);
    }

    public Boolean getRecentHideNutriscaleShow() {
        return getValue("RecentHideNutriscaleShow" + getAccountInfo().getId(), false);
    }

    public void setRecentHideNutriscaleShow(boolean showTime )  {
        setValue("RecentHideNutriscaleShow" + getAccountInfo().getId(), showTime);
    }

    public int getRecentAddNutriscaleType() {
        // Falls back to 1 rather than 0 when no type has been recorded.
        return getValue("RecentAddNutriscaleType" + getAccountInfo().getId(), 1);
    }

    public void setRecentAddNutriscaleType(int  showTime )  {
        setValue("RecentAddNutriscaleType" + getAccountInfo().getId(), showTime);
    }

    public String getOperationManageSuspensionData() {
        return getValue("MainOperationManageSuspensionData" + getAccountInfo().getId(), "");
    }

    public void setOperationManageSuspensionData(String value)  {
        setValue("MainOperationManageSuspensionData" + getAccountInfo().getId(), value);
    }

    public int getOperationManageSuspensionNum() {
        return getValue("MainOperationManageSuspensionNum" + getAccountInfo().getId(), 0);
    }

    public void setOperationManageSuspensionNum(int num )  {
        setValue("MainOperationManageSuspensionNum" + getAccountInfo().getId(), num);
    }

    public String getOperationManageSuspensionUrl() {
        return getValue("MainOperationManageSuspensionUrl" + getAccountInfo().getId(), "");
    }

    public void setOperationManageSuspensionUrl(String url )  {
        setValue("MainOperationManageSuspensionUrl" + getAccountInfo().getId(), url);
    }

    public String getOperationManageSuspensionUrlType() {
        return getValue("MainOperationManageSuspensionUrlType" + getAccountInfo().getId(), "");
    }

    public void setOperationManageSuspensionUrlType(String type )  {
        setValue("MainOperationManageSuspensionUrlType" + getAccountInfo().getId(), type);
    }

    public int getBodyCircumferenceDialogType() {
        return getValue("BodyCircumferenceDialogType" + getAccountInfo().getId(), 0);
    }

    public void setBodyCircumferenceDialogType(int value )  {
        setValue("BodyCircumferenceDialogType" + getAccountInfo().getId(), value);
    }

    public String getMainGuideStpe() {
        // Falls back to "USER_INFO" for an account with no stored guide step.
        return getValue("MainGuideStpe" + getAccountInfo().getId(), "USER_INFO");
    }

    public void setMainGuideStpe(String  tread)  {
        setValue("MainGuideStpe" + getAccountInfo().getId(),tread);
    }

    public boolean getMainGuideTreadStpe() {
        return getValue("MainGuideTreadStpe" + getAccountInfo().getId(),false);
    }

    public void setMainGuideTreadStpe(boolean  tread)  {
        setValue("MainGuideTreadStpe" + getAccountInfo().getId(),tread);
    }

    public boolean getMainGuideRecodeStpe() {
        return getValue("MainGuideRecodeStpe" + getAccountInfo().getId(),false);
    }

    public void setMainGuideRecodeStpe(boolean  isRecoded)  {
        setValue("MainGuideRecodeStpe" + getAccountInfo().getId(),isRecoded);
    }

    public boolean getFoodGuideRecordStep() {
        return getValue("FoodGuideRecordStep" + getAccountInfo().getId(),false);
    }

    public void setFoodGuideRecordStep(boolean isFoodRecoded)  {
        setValue("FoodGuideRecordStep" + getAccountInfo().getId(),isFoodRecoded);
    }

    public String getFoodGuideStep() {
        // Falls back to "FOOD_BREAKFAST" for an account with no stored food guide step.
        return getValue("FoodGuideStep" + getAccountInfo().getId(), "FOOD_BREAKFAST");
    }

    public void setFoodGuideStep(String configure)  {
        setValue("FoodGuideStep" + getAccountInfo().getId(), configure);
    }

    /**
     * Returns "" for a null role or an absent entry, and reads the key written by
     * setWeightTargetSkipEntity.
     */
    public String  getWeightTargetSkipEntity(RoleInfo roleInfo) {
        if (roleInfo==null){
            return "";
        }
        return getValue("weight_target_skip_entity_"+roleInfo.getId(),"");
    }

    public boolean getUnitSetGuideRecordStpe() {
        return getValue("UnitSetGuideRecordStpe" + getAccountInfo().getId(),false);
    }

    public void setUnitSetGuideRecordStpe(boolean  isShowed)  {
        setValue("UnitSetGuideRecordStpe" + getAccountInfo().getId(),isShowed);
    }

    public void setBodyCircumSettingGuideDone(boolean isDone){
        setValue("BodyCircumSettingGuideDone" + getAccountInfo().getId(),isDone);
    }

    public boolean getBodyCircumSettingGuideDone (){
        return  getValue("BodyCircumSettingGuideDone" + getAccountInfo().getId(),false);
    }

    /**
     * Copies the stored account email into the last-login entry. With no account stored,
     * getAccountInfo yields the email "0", and that is what gets written.
     */
    public void saveLastAccountName() {
        AccountInfo accountInfo = getAccountInfo();
        if (accountInfo != null) {
            setValue("last_login_account_name", accountInfo.getEmail());
        }
    }

    public void setLastAccountName(String name) {
        setValue("last_login_account_name", name);
    }

    public String getLastAccountName() {
        // Returns null when no name has been saved.
        return getValue("last_login_account_name", null);
    }

    public String getWidgetDrinkStyleImg() {
        return getValue("widget_drink_style_img"+getAccountInfo().getId(),"");
    }

    public void setWidgetDrinkStyleImg(String img ){
        setValue("widget_drink_style_img"+getAccountInfo().getId(),img);
    }

    /**
     * The key holds a space before the underscore, so account 12 and widget "drink" give
     * "app_widget_style_12 _drink". Readers must build the same text. Null roles and empty widget
     * names are ignored.
     */
    public void setAppWidgetStyle(RoleInfo roleInfo,String widget,int value) {
        if (roleInfo==null || TextUtils.isEmpty(widget)){
            return;
        }
        setValue("app_widget_style_"+roleInfo.getAccount_id()+ " _"+ widget,value);
    }

    public int getAppWidgetStyle(RoleInfo roleInfo,String widget) {
        if (roleInfo==null || TextUtils.isEmpty(widget)){
            return 0;
        }
        // Returns 0 for a null role, an empty widget name or an absent entry.
        return getValue("app_widget_style_"+roleInfo.getAccount_id()+ " _"+ widget,0);
    }

    public void setAppWidgetColor(RoleInfo roleInfo,String widget,int value) {
        if (roleInfo==null || TextUtils.isEmpty(widget)){
            return;
        }
        // Same key layout as the style entry, with the app_widget_color_ prefix.
        setValue("app_widget_color_"+roleInfo.getAccount_id()+ " _"+ widget,value);
    }

    public int getAppWidgetColor(RoleInfo roleInfo,String widget) {
        if (roleInfo==null || TextUtils.isEmpty(widget)){
            return 0;
        }
        return getValue("app_widget_color_"+roleInfo.getAccount_id()+ " _"+ widget,0);
    }

    public void setWeightImgGuideDone(boolean isDone){
        setValue("weight_img_guide_done" + getAccountInfo().getId(),isDone);
    }

    public boolean getWeightImgGuideDone(){
        return getValue("weight_img_guide_done" + getAccountInfo().getId(),false);
    }

    public void setIntermittentFastingNoticeShowEnable(boolean isDone){
        setValue("intermittent_fasting_notice_show_enable" + getAccountInfo().getId(),isDone);
    }

    public boolean getIntermittentFastingNoticeShowEnable(){
        // Defaults to true, so the notice shows for an account until it is disabled.
        return getValue("intermittent_fasting_notice_show_enable" + getAccountInfo().getId(),true);
    }

    public void setIntermittentFastingInfo(RoleInfo roleInfo, String data) {
        if (roleInfo==null){
            return;
        }
        // Keyed by both account id and role id, so each role keeps its own fasting data.
        setValue("intermittent_fasting_info_"+roleInfo.getAccount_id()+"_"+roleInfo.getId(),data);
    }

    public String getIntermittentFastingInfo(RoleInfo roleInfo) {
        if (roleInfo==null){
            return null;
        }

        return  getValue("intermittent_fasting_info_"+roleInfo.getAccount_id()+"_"+roleInfo.getId(),null);
    }

    public void  setIntermittentFastingRemindState(RoleInfo roleInfo,boolean enable){
        if (roleInfo==null){
            return;
        }
        setValue("intermittent_fasting_remind_state"+roleInfo.getAccount_id(),enable);
    }

    /**
     * A null role and an absent entry both report true, the enabled state.
     */
    public boolean getIntermittentFastingRemindState(RoleInfo roleInfo){
        if (roleInfo==null){
            return true;
        }

        return getValue("intermittent_fasting_remind_state"+roleInfo.getAccount_id(),true);
    }

    public void  setIntermittentFastingRemindTime(RoleInfo roleInfo,int time){
        if (roleInfo==null){
            return;
        }
        setValue("intermittent_fasting_remind_time_"+roleInfo.getAccount_id(),time);
    }

    /**
     * A null role and an absent entry both give 30.
     */
    public int getIntermittentFastingRemindTime(RoleInfo roleInfo){
        if (roleInfo==null){
            return 30;
        }

        return getValue("intermittent_fasting_remind_time_"+roleInfo.getAccount_id(),30);
    }

    /**
     * App-wide string that is not scoped by account, defaulting to "".
     */
    public String getAiChatRole() {
        return getValue("ai_chat_role", "");
    }

    public void setAiChatRole(String name) {
        setValue("ai_chat_role", name);
    }

    /**
     * App-wide int that defaults to 0 when no type has been recorded.
     */
    public int getLastFoodQuantityType() {
        return getValue("last_food_quantity_type", 0);
    }

    public void setLastFoodQuantityType(int type) {
        setValue("last_food_quantity_type", type);
    }

    public boolean getReportIsPeModel() {
        return getValue("report_is_pe_model", false);
    }

    public void setReportIsPeModel(boolean b) {
        setValue("report_is_pe_model", b);
    }

    public QuestionnaireEntity getQuestionnaireEntity(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return null;
        }
        // Keyed by account id and role id. Empty text, an absent entry and a parse failure all
        // return null.
        String json = getValue("questionnaire_entity_" + roleInfo.getAccount_id() + "_" + roleInfo.getId(), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, QuestionnaireEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setQuestionnaireEntity(QuestionnaireEntity entity) {
        if (entity == null) {
            return;
        }
        // The key is built from the entity's own account and role ids, so the matching read must
        // pass a role with the same ids. A null entity is ignored.
        setValue("questionnaire_entity_" + entity.getAccountId() + "_" + entity.getRoleId(), new Gson().toJson(entity));
    }

    public void clearQuestionnaireEntity(long accountId, long roleId) {
        // The cast selects the String overload, and writing null removes the entry, so later reads
        // get null.
        setValue("questionnaire_entity_" + accountId + "_" + roleId, (String) null);
    }

    public VipDiscountPopupBean getVipDiscountPopupBean() {
        // App-wide entry. An absent or empty value returns null, and malformed JSON is caught and
        // also yields null.
        String json = getValue("vip_discount_popup_bean", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, VipDiscountPopupBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setVipDiscountPopupBean(VipDiscountPopupBean bean) {
        // A null bean removes the entry, while any other bean replaces it with its JSON.
        setValue("vip_discount_popup_bean", bean == null ? null : new Gson().toJson(bean));
    }
}
