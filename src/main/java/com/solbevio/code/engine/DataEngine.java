/*
 * Gathers the app's account, role, weight, goal, VIP, sync and avatar state behind one
 * process-wide object that reads and writes preference values through PrefsUtil and table rows
 * through the DB helpers. Weight readings flow from newWeightEntity (or the server lists in
 * parseRoleData) into the reading table, and each touched day is then rebuilt by refreshDay, so
 * the day table is derived data and must be refreshed after every change to a role's readings. The
 * current role's last reading is cached in preferences and updated after server imports and
 * deletions. Blocking server calls (goal and VIP) must run off the main thread; checkVip and
 * doCompleteWeightTarget wrap them on worker threads. onRoleDateItem turns one reading into a list
 * of display maps whose level, standard name and colour come from thresholds counted by
 * countReached.
 */
package com.solbevio.code.engine;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.R;
import com.solbevio.code.bean.logo.UserLogoBean;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.business.ImageBusiness;
import com.solbevio.code.db.DBUtil;
import com.solbevio.code.db.PregnantDBUtil;
import com.solbevio.code.db.RemindWeightDBUtil;
import com.solbevio.code.db.RoleDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.db.RoleDataDayDBUtil;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.goal.bean.WeightGoalAddBean;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.goal.bean.WeightGoalHisBean;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.HowbodyPomeloStandardUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.LogoManager;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.vip.VipInfo;
import com.solbevio.mode.AccountInfo;
import com.solbevio.mode.HeadInfo;
import com.solbevio.mode.RemindeWeightTimeInfo;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.ScaleInfo;
import com.solbevio.mode.SyncDataInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.json.JsonProductInfo;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's data facade: account and session, the current, main and visitor roles, weight
 * records, units, goals, the VIP state the server reported, sync bookkeeping and the product map.
 * State lives in PrefsUtil (SharedPreferences "solbevio") and in the SQLite helpers; this class
 * only combines them.
 */
public class DataEngine {
    private static final String TAG = "DataEngine";

    /**
     * Visitor flag key and value, as the callers use them.
     */
    private static final String KEY_VISITOR = "CUR_IS_VISTOR";
    /**
     * Stored under KEY_VISITOR while the visitor is active; switchToRole replaces it with an empty
     * string, which currentIsVisitor reads as not visitor.
     */
    private static final String VALUE_VISITOR = "visitor";
    /**
     * Preference key whose value is a comma-joined list of the keys passed to
     * setLoadFinishedAccounts, so a key that itself contains a comma would be split into two on
     * reading.
     */
    private static final String KEY_LOAD_FINISHED = "load_finished_accounts";
    /**
     * Prefix of a per-role preference key; the role id (or 0 for a null role) is appended, giving
     * each role its own remembered tab.
     */
    private static final String KEY_LAST_WEIGHT_HIS_TAB = "last_weight_his_tab_";
    /**
     * Largest weight difference (kg) between a reading and a role's last weight for the role to be
     * offered as the owner of the reading.
     */
    private static final float MATCH_ROLE_RANGE_KG = 3f;
    /**
     * The BMI of the standard weight (obesity degree and recommended weight).
     */
    private static final float STANDARD_BMI = 22f;
    /**
     * Action of the local broadcast sent by notifyDateChange; receivers must register for this
     * exact string.
     */
    private static final String UPDATE_DATA_FNISH = "UPDATE_DATA_FNISH";
    /**
     * Compared with RoleInfo.getSex(): equal gives sex 1 in new readings and the male standard
     * ranges; any other value, null included, counts as the other sex.
     */
    private static final String SEX_MALE = "\u7537";

    /**
     * Keys of the body-composition item maps built by onRoleDateItem.
     */
    public enum BodyItemProperty {
        /**
         * The declaration order is the iteration order of the EnumMap built in
         * bodyItemListToMapByName.
         */
        WEIGHT, BMI, BFP, BFM, MUSCLEP, MUSCLEM, GUMUSCLEP, GUMUSCLEM, WATERP, WATERM, VFR, BONE, META, PP,
        CORPULENT, BODY_AGE, THIN, HEART, ACTUAL_AGE, HEIGHT
    }

    /**
     * volatile so that a thread that sees the reference set in getInstance also sees the fully
     * built object.
     */
    private static volatile DataEngine instance;
    /**
     * Fallback context for the static avatar helpers when their caller passes none; set by the
     * first constructor call and replaceable through setContext.
     */
    private static Context sContext;

    private final Context mContext;
    private final PrefsUtil mPrefsUtil;
    /**
     * Posts results back to the main thread after background work, as in checkVip.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used to convert untyped API results into typed beans by writing them to JSON and reading
     * them back.
     */
    private final Gson mGson = new Gson();

    /**
     * In-memory only: never written to preferences, cleared by loginOut, and lost when the process
     * ends.
     */
    private List<RoleInfo> mRoloes = new ArrayList<>();
    /**
     * Index into mRoloes kept by callers; nothing here checks it against the list size.
     */
    private int mRoloeIndex;

    /**
     * Double-checked locking: the unsynchronised check keeps later calls cheap and the inner check
     * stops two threads that both saw null from building two instances.
     */
    public static DataEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (DataEngine.class) {
                if (instance == null) {
                    // The application context lives as long as the process, so the singleton does
                    // not hold on to an activity; the passed context is the fallback when no
                    // application context is available.
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    instance = new DataEngine(app);
                }
            }
        }
        return instance;
    }

    private DataEngine(Context context) {
        mContext = context;
        mPrefsUtil = PrefsUtil.getInstance(context);
        // Only the first instance fills sContext; an earlier setContext call is kept.
        if (sContext == null) {
            sContext = context;
        }
    }

    /**
     * Context used by the static helpers.
     */
    public static void setContext(Context context) {
        // A null context is ignored so an existing fallback is never cleared.
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    // ------------------------------------------------------------------ account / session

    public AccountInfo getAccount() {
        return mPrefsUtil.getAccountInfo();
    }

    public void setAccount(AccountInfo account) {
        mPrefsUtil.setAccountInfo(account);
    }

    public boolean isAccountLogined() {
        // An account counts as signed in only with a positive id; the empty AccountInfo stored by
        // loginOut fails this test.
        return getAccount().getId() > 0;
    }

    public boolean isLoginFirst() {
        // True until setAppLogined has stored STATE_LOGIN_APP_FIRST, then false for good, since
        // nothing shown here stores another state.
        return mPrefsUtil.getAppstate() != PrefsUtil.STATE_LOGIN_APP_FIRST;
    }

    public void setAppLogined() {
        mPrefsUtil.setAppstate(PrefsUtil.STATE_LOGIN_APP_FIRST);
    }

    /**
     * Ends the session: the account's role and reminder rows, the stored account, roles, last
     * reading and the login token are cleared.
     */
    public void loginOut() {
        // An id of 0 or less means no account rows exist, so the table cleanup is skipped.
        int accountId = getAccount().getId();
        if (accountId > 0) {
            DBUtil.getInstance(mContext).clearTables(accountId);
        }
        // Only the token and its expiry are blanked; the rest of the stored head info is written
        // back unchanged.
        HeadInfo head = mPrefsUtil.getHeadInfo();
        head.setToken("");
        head.setToken_expirytime("");
        mPrefsUtil.setHeadInfo(head);
        mPrefsUtil.setAccountInfo(new AccountInfo());
        mPrefsUtil.setRoleInfo(new RoleInfo());
        mPrefsUtil.setMainRoleInfo(new RoleInfo());
        // Clearing the cached last reading keeps the next account from seeing this account's
        // latest weight.
        mPrefsUtil.setRoleData(new WeightEntity());
        // The in-memory role list and index are reset as well, since they are not persisted.
        mRoloes = new ArrayList<>();
        mRoloeIndex = 0;
    }

    public void clearTables() {
        // Clears the current account's rows without touching preferences, unlike loginOut.
        DBUtil.getInstance(mContext).clearTables(getAccount().getId());
    }

    public boolean isCurrentGoogleAccount() {
        return mPrefsUtil.getIsGoogleLogin();
    }

    /** The address last signed in with, or "" before the first sign-in. */
    public String getLastLoginAccountName() {
        String name = mPrefsUtil.getLastAccountName();
        // Maps a missing stored name to "" so callers can use the result without a null check.
        return name == null ? "" : name;
    }

    public void setLastLoginAccountName(String name) {
        mPrefsUtil.setLastAccountName(name);
    }

    public String getVersionName() {
        // Any exception from the preference read is turned into "" instead of reaching the caller.
        try {
            return mPrefsUtil.getVersionName();
        } catch (Exception e) {
            return "";
        }
    }

    public int getIndex(String key) {
        return mPrefsUtil.getIndex(key);
    }

    // ------------------------------------------------------------------ units

    public int getWeightUnit() {
        return mPrefsUtil.getIntWeightUnit();
    }

    public void setWeightUnit(int unit) {
        mPrefsUtil.setIntWeightUnit(unit);
    }

    public int getLengthUnit() {
        return mPrefsUtil.getIntLengthUnit();
    }

    public void setLengthUnit(int unit) {
        mPrefsUtil.setIntLengthUnit(unit);
    }

    private boolean isInchUnit() {
        // Any length unit other than PrefsUtil.INCH is treated as centimetres.
        return getLengthUnit() == PrefsUtil.INCH;
    }

    /**
     * A height in cm written in the length unit: whole cm, or inches with one decimal.
     */
    public String getHeightStr(float cm) {
        if (isInchUnit()) {
            // 2.54 cm per inch, so 170 cm gives 66.93 before getOne formats it.
            return DecimalFormatUtils.getOne(cm / 2.54f);
        }
        // Centimetres are rounded to a whole number: 170.6 gives "171".
        return String.valueOf(Math.round(cm));
    }

    public String getHeightStr(int cm) {
        return getHeightStr((float) cm);
    }

    public String getHeightUnitStr() {
        return isInchUnit() ? "in" : "cm";
    }

    public String getHeightUnitStr(Context context) {
        // The context is not used; the unit comes from this instance's stored length unit.
        return getHeightUnitStr();
    }

    /**
     * A length in cm (body circumference) in the length unit, one decimal.
     */
    public String getLengthStr(float cm) {
        // Unlike getHeightStr, centimetres also keep one decimal here.
        return DecimalFormatUtils.getOne(isInchUnit() ? cm / 2.54f : cm);
    }

    // ------------------------------------------------------------------ device / product

    public void setBluetoothState(int state) {
        mPrefsUtil.setBluetoothState(state);
    }

    public boolean isBluetoothBounded() {
        // Only the exact STATE_BLUETOOTH_BOUND value counts; every other stored state is reported
        // as not bound.
        return mPrefsUtil.getBluetoothState() == PrefsUtil.STATE_BLUETOOTH_BOUND;
    }

    public ScaleInfo getScale() {
        return mPrefsUtil.getScale();
    }

    public void setScale(ScaleInfo scale) {
        mPrefsUtil.setScale(scale);
    }

    public Map<String, JsonProductInfo> getProductMap() {
        return mPrefsUtil.getProductMap();
    }

    public void setProductMap(Map<String, JsonProductInfo> map) {
        mPrefsUtil.setProductMap(map);
    }

    /**
     * Remembers that the first full download finished. Callers pass the main role id.
     */
    public void setLoadFinishedAccounts(String key) {
        // Read, add and rewrite the whole list; the LinkedHashSet drops a key that is already
        // present, so repeated calls leave one copy.
        Set<String> keys = loadFinishedKeys();
        keys.add(key);
        mPrefsUtil.setValue(KEY_LOAD_FINISHED, TextUtils.join(",", keys));
    }

    public boolean isCurrentAccountDataLoaded() {
        // The check keys on the main role id, so it only matches when callers stored that id
        // through setLoadFinishedAccounts.
        return loadFinishedKeys().contains(String.valueOf(getMainRole().getId()));
    }

    private Set<String> loadFinishedKeys() {
        Set<String> keys = new LinkedHashSet<>();
        // "" as the default makes a fresh install yield an empty set.
        String value = mPrefsUtil.getValue(KEY_LOAD_FINISHED, "");
        if (!TextUtils.isEmpty(value)) {
            // Splitting "12,,34" gives an empty middle part, which is skipped, leaving {"12",
            // "34"}.
            for (String key : value.split(",")) {
                if (!TextUtils.isEmpty(key)) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    public void storeRemindWeightTime(List<RemindeWeightTimeInfo> reminds) {
        RemindWeightDBUtil remindDB = RemindWeightDBUtil.getInstance(mContext);
        // All reminders of the account are removed before the new ones are written, so the list
        // replaces the stored set; a null list simply leaves none.
        remindDB.removeRoleData(getAccount().getId());
        if (reminds != null) {
            for (RemindeWeightTimeInfo info : reminds) {
                remindDB.createWeightRemind(info);
            }
        }
    }

    /**
     * Tells the screens that weight data changed (the home page reloads on this broadcast).
     */
    public void notifyDateChange() {
        // Sent through LocalBroadcastManager, so only receivers in this process get it.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(UPDATE_DATA_FNISH));
    }

    // ------------------------------------------------------------------ visitor

    public String getVisitor(String key) {
        return mPrefsUtil.getValue(key, "");
    }

    public void setVisitor(String key, String value) {
        mPrefsUtil.setValue(key, value);
    }

    public boolean currentIsVisitor() {
        // Constant-first equals, so a missing value ("" by getVisitor's default) reads as not
        // visitor.
        return VALUE_VISITOR.equals(getVisitor(KEY_VISITOR));
    }

    public void switchToVisitor() {
        setVisitor(KEY_VISITOR, VALUE_VISITOR);
    }

    public void switchToRole() {
        setVisitor(KEY_VISITOR, "");
    }

    public RoleInfo getVisitorCurRole() {
        return mPrefsUtil.getVisitorRoleInfo();
    }

    public void setVisitorRole(RoleInfo role) {
        mPrefsUtil.setVisitorRoleInfo(role);
    }

    public WeightEntity getVisitorWeight() {
        return mPrefsUtil.getVisitorWeight();
    }

    public void setVisitorWeight(WeightEntity weight) {
        mPrefsUtil.setVisitorWeight(weight);
    }

    public RoleInfo getCurRoleOrVisitor() {
        // The visitor role wins whenever the visitor flag is set, whatever current role is stored.
        return currentIsVisitor() ? getVisitorCurRole() : getCurRole();
    }

    // ------------------------------------------------------------------ roles

    public RoleInfo getCurRole() {
        return mPrefsUtil.getRoleInfo();
    }

    public RoleInfo getRole() {
        // Same value as getCurRole.
        return getCurRole();
    }

    public void setRole(RoleInfo role) {
        mPrefsUtil.setRoleInfo(role);
    }

    public RoleInfo getMainRole() {
        return mPrefsUtil.getMainRoleInfo();
    }

    public void setMainRole(RoleInfo role) {
        mPrefsUtil.setMainRoleInfo(role);
    }

    public boolean hasMainRole() {
        // The main role is considered set only with a positive id.
        return getMainRole().getId() > 0;
    }

    public boolean isMainRole(RoleInfo role) {
        // Both ids must be positive, so two unset roles with id 0 are not taken as equal.
        return role != null && role.getId() > 0 && role.getId() == getMainRole().getId();
    }

    public boolean isMainRolePregnant() {
        RoleInfo main = getMainRole();
        // The main role must exist and have an unfinished pregnancy entry under its own account
        // and role ids.
        return main.getId() > 0
                && PregnantDBUtil.getInstance(mContext).getLatestUnfinishEntity(main.getAccount_id(), main.getId()) != null;
    }

    public RoleInfo findRole(int id) {
        return RoleDBUtil.getInstance(mContext).findRoleById(id);
    }

    public ArrayList<RoleInfo> findRoleALL() {
        // Limited to the signed-in account's roles.
        return RoleDBUtil.getInstance(mContext).findRoleAllByAccountId(getAccount().getId());
    }

    /**
     * The account's family members, the main role first.
     */
    public ArrayList<RoleInfo> findRoles() {
        // The list comes from the DB query; its order is kept except for moving the main role.
        ArrayList<RoleInfo> roles = findRoleALL();
        int mainId = getMainRole().getId();
        for (int i = 0; i < roles.size(); i++) {
            // i > 0 skips the move when the main role is already first; when it is not in the list
            // at all, the list is returned unchanged.
            if (roles.get(i).getId() == mainId && i > 0) {
                // remove(i) returns the role, which is then put at the front, so the others keep
                // their relative order.
                roles.add(0, roles.remove(i));
                break;
            }
        }
        return roles;
    }

    public ArrayList<RoleInfo> findRoleByListId(ArrayList<Integer> ids) {
        return RoleDBUtil.getInstance(mContext).findRoleByIdList(ids);
    }

    public int getRoleCount(RoleInfo role) {
        // Counts the roles of the passed role's account, or of the signed-in account when role is
        // null.
        return RoleDBUtil.getInstance(mContext).getRoleCount(role != null ? role.getAccount_id() : getAccount().getId());
    }

    public void storeRole(RoleInfo role) {
        if (role == null) {
            return;
        }
        RoleDBUtil roleDB = RoleDBUtil.getInstance(mContext);
        // An upsert: an existing id is modified and a new one created, so calling this twice with
        // the same role leaves one row.
        if (roleDB.findRoleById(role.getId()) != null) {
            roleDB.modifyRole(role);
        } else {
            roleDB.createRole(role);
        }
    }

    /**
     * Rewrites the role row and the current/main role kept in the preferences when they are it.
     */
    public void updateRole(RoleInfo role) {
        if (role == null) {
            return;
        }
        storeRole(role);
        // The preference copies are replaced too, otherwise screens reading getCurRole or
        // getMainRole would keep the old name, height or birthday.
        if (getCurRole().getId() == role.getId()) {
            setRole(role);
        }
        if (getMainRole().getId() == role.getId()) {
            setMainRole(role);
        }
    }

    /**
     * Makes the local roles of the account equal to the server's list.
     */
    public void updateRoles(List<RoleInfo> roles) {
        // A null list is ignored, but an empty list removes every local role of the account in the
        // loop below.
        if (roles == null) {
            return;
        }
        Set<Integer> ids = new LinkedHashSet<>();
        for (RoleInfo role : roles) {
            if (role != null) {
                // Null entries are skipped and take no part in deciding which local roles to keep.
                ids.add(role.getId());
                updateRole(role);
            }
        }
        // Local roles whose id the server did not send are removed; only the role row is removed
        // here, unlike clearRoleAndRoleData, which also drops its readings and day rows.
        for (RoleInfo local : findRoleALL()) {
            if (!ids.contains(local.getId())) {
                RoleDBUtil.getInstance(mContext).removeRole(local);
            }
        }
    }

    public void clearRoleAndRoleData(RoleInfo role) {
        if (role == null) {
            return;
        }
        // The role row, all its readings and all its day rows are removed, so nothing of the role
        // stays behind.
        RoleDBUtil.getInstance(mContext).removeRole(role);
        RoleDataDBUtil.getInstance(mContext).removeRoleDataByRoleId(role.getId());
        RoleDataDayDBUtil.getInstance(mContext).removeRoleDataDay(role.getId());
    }

    /**
     * Roles of the account whose last weight is within MATCH_ROLE_RANGE_KG of the reading,
     * closest first.
     */
    public ArrayList<RoleInfo> matchRole(float weight) {
        ArrayList<RoleInfo> result = new ArrayList<>();
        final Map<Integer, Float> gaps = new HashMap<>();
        for (RoleInfo role : findRoleALL()) {
            // Each role's last reading is read from the database, one query per role.
            WeightEntity last = findLastWeightEntity(role);
            // Roles without a reading or with a zero weight cannot be compared and are left out.
            if (last != null && last.getWeight() > 0) {
                float gap = Math.abs(last.getWeight() - weight);
                // Inclusive limit: with a reading of 65 kg, roles last at 63, 67.5 and 70 kg have
                // gaps 2, 2.5 and 5, so the first two are returned in that order.
                if (gap <= MATCH_ROLE_RANGE_KG) {
                    gaps.put(role.getId(), gap);
                    result.add(role);
                }
            }
        }
        // Sorted by the gap stored per role id; equal gaps keep their list order because
        // Collections.sort is stable.
        Collections.sort(result, (a, b) -> Float.compare(gaps.get(a.getId()), gaps.get(b.getId())));
        return result;
    }

    /**
     * Of the roles the scale proposed, the one whose last weight is closest to the reading; 0 when
     * none of them is known locally.
     */
    public int matchRole(float weight, ArrayList<Integer> candidateIds) {
        int chosen = 0;
        float best = Float.MAX_VALUE;
        for (RoleInfo role : findRoleByListId(candidateIds)) {
            WeightEntity last = findLastWeightEntity(role);
            // A role with no usable last weight gets a very large gap, so it is only chosen when
            // no candidate has a weight.
            float gap = last != null && last.getWeight() > 0 ? Math.abs(last.getWeight() - weight) : Float.MAX_VALUE / 2;
            // The first role is always taken; later ones replace it only with a strictly smaller
            // gap. Candidates last at 60 and 70 kg with a reading of 68 kg give gaps 8 and 2, so
            // the 70 kg role wins.
            if (chosen == 0 || gap < best) {
                best = gap;
                chosen = role.getId();
            }
        }
        return chosen;
    }

    public void setRoloes(List<RoleInfo> roles) {
        // null is stored as an empty list so getRoloes never returns null.
        mRoloes = roles != null ? roles : new ArrayList<RoleInfo>();
    }

    public List<RoleInfo> getRoloes() {
        return mRoloes;
    }

    public void setRoloeIndex(int index) {
        mRoloeIndex = index;
    }

    public int getRoloeIndex() {
        return mRoloeIndex;
    }

    // ------------------------------------------------------------------ weight data

    public WeightEntity getRoleData() {
        return mPrefsUtil.getRoleData();
    }

    public void setRoleData(WeightEntity data) {
        mPrefsUtil.setRoleData(data);
    }

    public WeightEntity findLastWeightEntity(RoleInfo role) {
        if (role == null) {
            return null;
        }
        // A null role yields null without a database query.
        return RoleDataDBUtil.getInstance(mContext).findLastRoleDataByRoleId(role);
    }

    public ArrayList<WeightEntity> findUnSyncRoleDatasByRoleId(int roleId) {
        return RoleDataDBUtil.getInstance(mContext).findUnSyncRoleDatasByRoleId(roleId);
    }

    public ArrayList<Long> findDeleteRoleDatasByRoleId(int roleId) {
        return RoleDataDBUtil.getInstance(mContext).findDeleteRoleDatasByRoleId(roleId);
    }

    /**
     * Stores a reading (a reading of the same role at the same time replaces it) and refreshes
     * its day row.
     */
    public void storeRoleData(WeightEntity data) {
        if (data == null) {
            return;
        }
        // The day row is derived from the readings, so it must be rebuilt after the write or the
        // day views keep the old value.
        RoleDataDBUtil.getInstance(mContext).createRoleData(data);
        refreshDay(data.getRole_id(), dayOf(data.getWeight_time()));
    }

    /**
     * A new reading of the role taken now (manual entry or scale), not stored yet.
     */
    public WeightEntity onAddWeight(float weight, String scaleWeight, byte scaleProperty, RoleInfo role) {
        // The new reading gets the role's height, sex, age and a computed BMI from newWeightEntity
        // before the scale values are added.
        WeightEntity entity = newWeightEntity(weight, role);
        entity.setScaleWeight(scaleWeight);
        entity.setScaleProperty(scaleProperty);
        return entity;
    }

    /**
     * A reading built from a scale broadcast frame for the current (or visitor) role, with the
     * impedance r1, not stored yet.
     */
    public WeightEntity csWeightRoleDataInfo(float weight, String scaleWeight, byte scaleProperty, float r1, int deviceType) {
        // The owner is the visitor role while the visitor flag is set, otherwise the current role.
        WeightEntity entity = newWeightEntity(weight, getCurRoleOrVisitor());
        entity.setScaleWeight(scaleWeight);
        entity.setScaleProperty(scaleProperty);
        entity.setR1(r1);
        ScaleInfo scale = getScale();
        // Without a stored scale the product id is left as the entity's default.
        if (scale != null) {
            entity.setProductid(scale.getProduct_id());
        }
        return entity;
    }

    private WeightEntity newWeightEntity(float weight, RoleInfo role) {
        WeightEntity entity = new WeightEntity();
        entity.setWeight(weight);
        // Timestamped at the moment of the call, not when the scale took the reading.
        entity.setWeight_time(TimeUtil.getCurDateAndTime());
        // Marked as not deleted; parseDeleteRoleData sets 1 to mark an uploaded reading for
        // deletion.
        entity.setIsdelete(0);
        // A null role leaves only weight, time and the delete flag set.
        if (role != null) {
            entity.setRole_id(role.getId());
            // A role without an account id takes the signed-in account's id.
            entity.setAccount_id(role.getAccount_id() > 0 ? role.getAccount_id() : getAccount().getId());
            entity.setHeight(role.getHeight());
            entity.setSex(SEX_MALE.equals(role.getSex()) ? 1 : 0);
            entity.setAge(getAge(role));
            // BMI uses the role's height at the time of entry; it is not recalculated if the
            // height later changes.
            entity.setBmi(calBmi(role.getHeight(), weight));
        }
        return entity;
    }

    private static float calBmi(float heightCm, float weight) {
        // No height means no BMI, so 0 is returned instead of dividing by zero.
        if (heightCm <= 0) {
            return 0;
        }
        float m = heightCm / 100f;
        // 65 kg at 170 cm: 65 / (1.7 * 1.7) is about 22.49 before getOneFloat.
        return DecimalFormatUtils.getOneFloat(weight / (m * m));
    }

    private static int getAge(RoleInfo role) {
        // A missing birthday or one shorter than four characters gives age 0 without parsing.
        if (role == null || TextUtils.isEmpty(role.getBirthday()) || role.getBirthday().length() < 4) {
            return 0;
        }
        try {
            // Any parse failure is caught below and also yields 0, so a malformed birthday never
            // breaks reading creation.
            return TimeUtil.getAgeThroughBirthday(role.getBirthday());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Stores readings from the server (replacing local rows with the same role and time) and
     * refreshes the day rows they touch and the last reading of the current role.
     */
    public void parseRoleData(List<WeightEntity> datas, boolean fromProfile) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        RoleDataDBUtil roleDataDB = RoleDataDBUtil.getInstance(mContext);
        // Days are collected per role first, so a day with many imported readings is rebuilt once,
        // after all of them are written.
        Map<Integer, Set<String>> days = new HashMap<>();
        for (WeightEntity data : datas) {
            // Readings without a time cannot be placed on a day and are skipped entirely, not even
            // stored.
            if (data == null || TextUtils.isEmpty(data.getWeight_time())) {
                continue;
            }
            roleDataDB.createRoleData(data);
            Set<String> set = days.get(data.getRole_id());
            if (set == null) {
                set = new LinkedHashSet<>();
                days.put(data.getRole_id(), set);
            }
            set.add(dayOf(data.getWeight_time()));
        }
        for (Map.Entry<Integer, Set<String>> entry : days.entrySet()) {
            for (String day : entry.getValue()) {
                refreshDay(entry.getKey(), day);
            }
        }
        RoleInfo cur = getCurRole();
        // The cached last reading is refreshed only when the import touched the current role.
        if (days.containsKey(cur.getId())) {
            WeightEntity last = findLastWeightEntity(cur);
            // When the query finds nothing, the previously cached reading is kept.
            if (last != null) {
                setRoleData(last);
            }
        }
        // fromProfile only appears in this log line.
        LogUtil.i(TAG, "parseRoleData " + datas.size() + " fromProfile " + fromProfile);
    }

    /**
     * Recomputes the day rows of the role for the given days (yyyy-MM-dd).
     */
    public void parseLocalRoleData(int roleId, ArrayList<String> dates) {
        if (dates == null) {
            return;
        }
        for (String date : dates) {
            // dayOf also accepts full date-times here, trimming them to the date part.
            refreshDay(roleId, dayOf(date));
        }
    }

    /**
     * Deletes a reading: one never uploaded (id 0) goes at once, an uploaded one is marked
     * isdelete=1 until the server has deleted it.
     */
    public void parseDeleteRoleData(WeightEntity data) {
        if (data == null) {
            return;
        }
        RoleDataDBUtil roleDataDB = RoleDataDBUtil.getInstance(mContext);
        // A reading without a positive server id was never uploaded, so its row can go at once; an
        // uploaded one stays marked until the server has deleted it.
        if (data.getId() <= 0) {
            roleDataDB.removeRoleData(data.getRole_id(), data.getWeight_time());
        } else {
            data.setIsdelete(1);
            roleDataDB.modifyRoleDataByTime(data);
        }
        // The day row is rebuilt so it falls back to the day's next latest remaining reading, or
        // disappears when none is left.
        refreshDay(data.getRole_id(), dayOf(data.getWeight_time()));
        RoleInfo cur = getCurRole();
        if (cur.getId() == data.getRole_id()) {
            WeightEntity last = findLastWeightEntity(cur);
            // When the role has no reading left, an empty entity is cached instead of leaving the
            // deleted one.
            setRoleData(last != null ? last : new WeightEntity());
        }
    }

    private static String dayOf(String weightTime) {
        if (weightTime == null) {
            return "";
        }
        // A "yyyy-MM-dd HH:mm:ss" value keeps its first ten characters, the date; shorter values
        // are returned as they are and null gives "", which refreshDay ignores.
        return weightTime.length() >= 10 ? weightTime.substring(0, 10) : weightTime;
    }

    /**
     * The day row of a role holds the latest reading of that day, dated with the day.
     */
    private void refreshDay(int roleId, String day) {
        if (TextUtils.isEmpty(day)) {
            return;
        }
        RoleDataDayDBUtil dayDB = RoleDataDayDBUtil.getInstance(mContext);
        // The old day row is removed first, so a day whose readings are all gone ends with no row
        // at all.
        dayDB.removeRoleDataDayByTimeAndRoleId(day, roleId);
        ArrayList<WeightEntity> list = RoleDataDBUtil.getInstance(mContext).findDayRoleDataAllByRoleIdAndTime(roleId, day);
        if (list != null && !list.isEmpty()) {
            // Takes the first element of the day's readings as the latest one.
            WeightEntity latest = list.get(0);
            String time = latest.getWeight_time();
            // The day row is stored under the bare date, not the reading's full time.
            latest.setWeight_time(day);
            dayDB.createRoleDataDay(latest);
            // The full time is put back on the entity once the day row is written.
            latest.setWeight_time(time);
        }
    }

    public void setLastWeightHisTab(RoleInfo role, int tab) {
        // Stored per role, so each family member reopens on its own last tab.
        mPrefsUtil.setValue(KEY_LAST_WEIGHT_HIS_TAB + (role != null ? role.getId() : 0), tab);
    }

    public int getLastWeightHisTab(RoleInfo role) {
        // Defaults to tab 0 when nothing was stored for the role.
        return mPrefsUtil.getValue(KEY_LAST_WEIGHT_HIS_TAB + (role != null ? role.getId() : 0), 0);
    }

    // ------------------------------------------------------------------ sync bookkeeping (cs_sync_log)

    public SyncDataInfo getSyncDataInfo(long roleId) {
        DBUtil db = DBUtil.getInstance(mContext);
        synchronized (db) {
            Cursor cursor = db.query("select role_id, account_id, start, end, lastsync from cs_sync_log where role_id=?",
                    new String[]{String.valueOf(roleId)});
            // null when the role has no sync row yet.
            SyncDataInfo info = null;
            if (cursor.moveToFirst()) {
                info = new SyncDataInfo();
                info.setRole_id(cursor.getInt(0));
                info.setAccount_id(cursor.getInt(1));
                info.setStart(cursor.getLong(2));
                info.setEnd(cursor.getLong(3));
                info.setLastsync(cursor.getLong(4));
            }
            cursor.close();
            return info;
        }
    }

    /**
     * The table's key is role_id with replace, so this also rewrites an existing row.
     */
    public void storeSyncDataInfo(SyncDataInfo info) {
        if (info == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("role_id", info.getRole_id());
        values.put("account_id", info.getAccount_id());
        values.put("start", info.getStart());
        values.put("end", info.getEnd());
        values.put("lastsync", info.getLastsync());
        // Goes through DBUtil.insert, so the role_id key with replace either adds or overwrites
        // the row.
        DBUtil.getInstance(mContext).insert("cs_sync_log", values);
    }

    public void moditySyncDataInfo(SyncDataInfo info) {
        // Same as storeSyncDataInfo: the insert with replace also covers updates.
        storeSyncDataInfo(info);
    }

    public long getSyncStartMin() {
        return minSyncColumn("start");
    }

    /**
     * In seconds, like the server's lastsync.
     */
    public long getSyncLastSyncMin() {
        return minSyncColumn("lastsync");
    }

    private long minSyncColumn(String column) {
        DBUtil db = DBUtil.getInstance(mContext);
        synchronized (db) {
            // The column name is joined into the SQL text, not bound; the two callers here pass
            // only "start" or "lastsync". Rows with 0 are excluded so an unsynced role does not
            // pull the minimum down to 0.
            Cursor cursor = db.query("select min(" + column + ") from cs_sync_log where account_id=? and " + column + ">0",
                    new String[]{String.valueOf(getAccount().getId())});
            long min = 0;
            // min() over no rows gives a single NULL value, caught here so the result is 0 when no
            // role of the account has synced.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                min = cursor.getLong(0);
            }
            cursor.close();
            return min;
        }
    }

    // ------------------------------------------------------------------ weight goal

    public WeightGoalAddRespBean getWeightGoalInfo(RoleInfo role) {
        return mPrefsUtil.getWeightGoalInfo(role);
    }

    public void setWeightGoalInfo(WeightGoalAddRespBean bean, RoleInfo role) {
        mPrefsUtil.setWeightGoalInfo(bean, role);
    }

    /**
     * The stored goal with its times in ms (0 when unset), or null.
     */
    public WeightGoalInfo getWeightGoal(RoleInfo role) {
        WeightGoalAddRespBean bean = getWeightGoalInfo(role);
        if (bean == null) {
            return null;
        }
        WeightGoalInfo info = new WeightGoalInfo();
        info.setId(bean.getId());
        // Empty time strings become 0, the value callers read as unset.
        info.setStartTime(TextUtils.isEmpty(bean.getStartTime()) ? 0 : TimeUtil.getTimestamp(bean.getStartTime()));
        info.setEndTime(TextUtils.isEmpty(bean.getEndTime()) ? 0 : TimeUtil.getTimestamp(bean.getEndTime()));
        info.setGoalWeight(bean.getTargetWeight());
        info.setInitWeight(bean.getInitWeight());
        info.setEndWeight(bean.getEndWeight());
        return info;
    }

    /**
     * Blocking: stores the role's latest goal from the server (none when the server has none).
     */
    public void syncWeightGoalInfoSync(RoleInfo role) {
        if (role == null || role.getId() <= 0) {
            return;
        }
        // A blocking request; the role id is passed with the arguments 0 and 1.
        Object result = new ApiImpl(mContext).getWeightGoalHisAync(0, 1, role.getId());
        // A failed call returns without touching the stored goal, so a network error does not
        // erase it.
        if (result instanceof ApiImpl.ApiCallFailInfo) {
            return;
        }
        WeightGoalAddRespBean latest = null;
        if (result != null) {
            // The untyped result is written to JSON and read back as WeightGoalHisBean, whatever
            // map or bean type the API returned.
            WeightGoalHisBean his = mGson.fromJson(mGson.toJson(result), WeightGoalHisBean.class);
            if (his != null && his.getContent() != null && !his.getContent().isEmpty()) {
                latest = his.getContent().get(0);
            }
        }
        // A successful answer with no goals stores null, which clears the locally kept goal.
        setWeightGoalInfo(latest, role);
    }

    /**
     * Closes the goal on the server with the given reading as its end, then re-reads the goal and
     * runs done (also when the server refused).
     */
    public void doCompleteWeightTarget(WeightGoalInfo goal, final RoleInfo role, WeightEntity last, final Runnable done) {
        // Missing arguments skip the server call but still run done, so callers waiting on it are
        // never left hanging.
        if (goal == null || role == null || last == null) {
            if (done != null) {
                done.run();
            }
            return;
        }
        WeightGoalAddBean bean = new WeightGoalAddBean();
        bean.setRoleId(role.getId());
        // The start time in ms is formatted back to TIME_FORMAT1 text; an unset start (0) is sent
        // as "".
        bean.setStartTime(goal.getStartTime() > 0 ? TimeUtil.formatDateTime(new Date(goal.getStartTime()), TimeUtil.TIME_FORMAT1) : "");
        bean.setInitWeight(goal.getInitWeight());
        bean.setTargetWeight(goal.getGoalWeight());
        // The end time is the reading's time, or the current time when the reading has none.
        bean.setEndTime(!TextUtils.isEmpty(last.getWeight_time()) ? last.getWeight_time() : TimeUtil.getCurDateAndTime());
        bean.setEndWeight(last.getWeight());
        ApiImpl api = new ApiImpl(mContext);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                // onSuccess hands off to a worker thread because syncWeightGoalInfoSync blocks on
                // a network call; done then runs on that worker thread, not the main thread.
                ThreadUtil.executeThread(new Runnable() {
                    @Override
                    public void run() {
                        syncWeightGoalInfoSync(role);
                        if (done != null) {
                            done.run();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg, int code) {
                // On failure the stored goal is not re-read, but done still runs.
                LogUtil.e(TAG, "doCompleteWeightTarget " + code + " " + msg);
                if (done != null) {
                    done.run();
                }
            }
        });
        api.modifyWeightGoal(goal.getId(), bean);
    }

    public void setWeightTargetSkipEntity(RoleInfo role, String weightTime) {
        mPrefsUtil.setWeightTargetSkipEntity(role, weightTime);
    }

    public String getWeightTargetSkipEntity(RoleInfo role) {
        return mPrefsUtil.getWeightTargetSkipEntity(role);
    }

    /**
     * Distance of the reading to its role's goal weight, signed, in the weight unit; "--" with no
     * goal.
     */
    public String getGoalCompare(WeightEntity data) {
        if (data == null) {
            return "--";
        }
        RoleInfo role = findRole(data.getRole_id());
        // A reading whose role is not in the database is compared against the current role's goal.
        if (role == null) {
            role = getCurRole();
        }
        float goal = 0;
        WeightGoalAddRespBean bean = getWeightGoalInfo(role);
        // A goal stored from the server takes precedence over the role's own weight_goal field.
        if (bean != null) {
            goal = bean.getTargetWeight();
        } else if (role != null) {
            goal = role.getWeight_goal();
        }
        // 0 or a negative goal counts as no goal.
        if (goal <= 0) {
            return "--";
        }
        float diff = data.getWeight() - goal;
        // The absolute difference is converted into the weight unit; the sign is added below.
        String value = StandardUtil.getWeightExchangeValue(mContext, Math.abs(diff), "", (byte) 1)
                + mContext.getString(StandardUtil.getInstance(mContext).getWeightExchangeUnit());
        // Differences under 0.05 kg carry no sign, since they would show as zero after rounding to
        // one decimal.
        if (Math.abs(diff) < 0.05f) {
            return value;
        }
        // A reading of 70.3 kg against a 68 kg goal gives diff 2.3 and a "+" in front of the
        // converted value.
        return (diff > 0 ? "+" : "-") + value;
    }

    // ------------------------------------------------------------------ VIP (as the server reported it)

    public VipInfo getVipInfo(RoleInfo role) {
        return mPrefsUtil.getVipInfo(role);
    }

    public boolean hasVipInfo(RoleInfo role) {
        VipInfo info = getVipInfo(role);
        // An end time of 0 or less means the server reported no membership at all.
        return info != null && info.getVipEndTime() > 0;
    }

    public boolean isVipValid(RoleInfo role) {
        VipInfo info = getVipInfo(role);
        // The end time is compared with System.currentTimeMillis(), so it is held in milliseconds.
        return info != null && info.getVipEndTime() > System.currentTimeMillis();
    }

    public boolean vipExpired(RoleInfo role) {
        // Expired means a membership existed and its end time has passed; a role that never had
        // one is not expired.
        return hasVipInfo(role) && !isVipValid(role);
    }

    /**
     * Whole days since the VIP span ended; 0 while valid or without one.
     */
    public int getVipExpiredDays(RoleInfo role) {
        if (!vipExpired(role)) {
            return 0;
        }
        long gap = System.currentTimeMillis() - getVipInfo(role).getVipEndTime();
        // Truncated to whole days: 36 hours after the end gives 1.
        return (int) (gap / (24L * 60 * 60 * 1000));
    }

    public boolean getCachedVipValid(RoleInfo role) {
        return mPrefsUtil.getCachedVipValid(role);
    }

    public void setCachedVipValid(RoleInfo role, boolean valid) {
        mPrefsUtil.setCachedVipValid(role, valid);
    }

    /**
     * Blocking: asks the server for the account's membership and stores its answer.
     */
    public void syncVipInfoSync(RoleInfo role) {
        if (role == null) {
            return;
        }
        Object result = new ApiImpl(mContext).vipCheckSync();
        // A failed call keeps the stored state; a null result from a successful call stores null.
        if (result instanceof ApiImpl.ApiCallFailInfo) {
            return;
        }
        // Same JSON round trip as for goals, converting the untyped result into VipInfo.
        VipInfo info = result == null ? null : mGson.fromJson(mGson.toJson(result), VipInfo.class);
        mPrefsUtil.setVipInfo(role, info);
    }

    /**
     * Refreshes the VIP state in the background, then on the main thread runs onVip when the role
     * is VIP and onDone in every case (both may be null).
     */
    public void checkVip(final RoleInfo role, final Runnable onVip, final Runnable onDone) {
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                // Any exception from the sync is caught and logged so the main-thread callbacks
                // below are still posted.
                try {
                    syncVipInfoSync(role);
                } catch (Exception e) {
                    LogUtil.e(TAG, "checkVip " + e);
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isVipValid reads the state just stored, so onVip reflects the fresh
                        // answer, or the old stored one if the sync failed.
                        if (onVip != null && isVipValid(role)) {
                            onVip.run();
                        }
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                });
            }
        });
    }

    // ------------------------------------------------------------------ body composition

    private static String sexOf(RoleInfo role) {
        // Returns SEX_MALE or the other literal, the two values the standard range helpers are
        // given.
        return role != null && SEX_MALE.equals(role.getSex()) ? SEX_MALE : "\u5973";
    }

    private static float heightOf(WeightEntity w, RoleInfo role) {
        // The height stored with the reading wins over the role's current height, so old readings
        // keep the standards of their time.
        if (w != null && w.getHeight() > 0) {
            return w.getHeight();
        }
        return role != null ? role.getHeight() : 0;
    }

    private static int ageOf(WeightEntity w, RoleInfo role) {
        // Same order as heightOf: the reading's age first, then the age from the role's birthday.
        if (w != null && w.getAge() > 0) {
            return w.getAge();
        }
        return getAge(role);
    }

    private static float standardWeight(WeightEntity w, RoleInfo role) {
        // A standard weight stored in the reading wins; otherwise it is STANDARD_BMI times the
        // height in metres squared: 170 cm gives 22 * 2.89 = 63.58 kg.
        if (w != null && w.getBw() > 0) {
            return w.getBw();
        }
        float h = heightOf(w, role) / 100f;
        // Without any height this gives 0, which getOd treats as no standard.
        return STANDARD_BMI * h * h;
    }

    /**
     * Body age from the reading, or the real age when the reading has none.
     */
    public static int getBodyAge(WeightEntity w, RoleInfo role) {
        if (w != null && w.getBody_age() > 0) {
            // The stored body age is rounded to whole years.
            return Math.round(w.getBody_age());
        }
        return ageOf(w, role);
    }

    /**
     * Obesity degree in %: how far the weight is above (+) or below (-) the standard weight.
     */
    public static float getOd(WeightEntity w, RoleInfo role) {
        if (w == null) {
            return 0;
        }
        float bw = standardWeight(w, role);
        if (bw <= 0) {
            return 0;
        }
        // 70 kg against a standard of 63.58 kg gives (70 - 63.58) / 63.58 * 100, about 10.1%.
        return (w.getWeight() - bw) / bw * 100f;
    }

    /**
     * Protein % of body weight: the muscle share less its water (0 without body composition).
     */
    public static float getProtein(WeightEntity w, RoleInfo role) {
        // Both values must be positive; otherwise protein is reported as 0, which onRoleDateItem
        // reads as no protein item.
        if (w == null || w.getMuscle() <= 0 || w.getWater() <= 0) {
            return 0;
        }
        // Muscle 72% and water 55% give 17%; a water share above the muscle share is clamped to 0.
        return Math.max(0f, w.getMuscle() - w.getWater());
    }

    /**
     * Lean (fat-free) mass in kg.
     */
    public static float getThinWeight(WeightEntity w, RoleInfo role) {
        if (w == null) {
            return 0;
        }
        // 70 kg at 20% fat gives 70 * 0.8 = 56 kg; a reading with no fat value returns the whole
        // weight.
        return w.getWeight() * (1f - w.getAxunge() / 100f);
    }

    public static float[] getNewMuscleStandardRange(String sex, float height) {
        return HowbodyPomeloStandardUtils.getMuscleWeightStandardRange(sex, height);
    }

    /**
     * 0-based band of the muscle mass against getNewMuscleStandardRange.
     */
    public static int getNewMuscleLevel(RoleInfo role, WeightEntity w) {
        if (w == null) {
            return 0;
        }
        // Uses getDbMuscle, not getMuscle, as the muscle share for the mass.
        float muscleKg = w.getWeight() * w.getDbMuscle() / 100f;
        // inner drops the range's two end values, so a range {a, b, c, d} gives the thresholds {b,
        // c} and a mass between b and c is level 1.
        return countReached(muscleKg, inner(getNewMuscleStandardRange(sexOf(role), heightOf(w, role))));
    }

    /**
     * Weight shown first in manual entry: the standard weight of the role's height.
     */
    public static float getRecommandWeightValue(RoleInfo role) {
        float h = role != null ? role.getHeight() / 100f : 0;
        // With no role or no height this is 0.
        return DecimalFormatUtils.getOneFloat(STANDARD_BMI * h * h);
    }

    private static float[] inner(float[] range) {
        // Ranges with fewer than three values have no inner thresholds, so every value then counts
        // as level 0.
        if (range == null || range.length < 3) {
            return new float[0];
        }
        float[] res = new float[range.length - 2];
        // Copies range[1] to range[length - 2], leaving out the first and last values.
        System.arraycopy(range, 1, res, 0, res.length);
        return res;
    }

    private static int countReached(float value, float[] thresholds) {
        int level = 0;
        for (float t : thresholds) {
            // Counts every threshold reached (inclusive) and assumes ascending thresholds: for
            // {10, 20}, 15 gives 1 and 20 gives 2.
            if (value >= t) {
                level++;
            }
        }
        return level;
    }

    private static int itemNameRes(BodyItemProperty p) {
        switch (p) {
            case WEIGHT:
                return R.string.weight;
            case BMI:
                return R.string.bmi;
            case BFP:
                return R.string.axunge;
            case BFM:
                return R.string.axunge_weight;
            case MUSCLEP:
                return R.string.muscle;
            case MUSCLEM:
                return R.string.muscle_weight;
            case GUMUSCLEP:
                return R.string.weight_MSL;
            case GUMUSCLEM:
                return R.string.weight_MSL_weight;
            case WATERP:
                return R.string.andkey_detailWater;
            case WATERM:
                return R.string.report_WaterContent_tip;
            case VFR:
                return R.string.andkey_detailViscera;
            case BONE:
                return R.string.bone_mass;
            case META:
                return R.string.metabolism;
            case PP:
                return R.string.andkey_detailProtein;
            case CORPULENT:
                return R.string.report_Obesity_tip;
            case BODY_AGE:
                return R.string.body_age;
            case THIN:
                return R.string.report_LeanBodyMass_tip;
            case ACTUAL_AGE:
                return R.string.age;
            case HEIGHT:
                return R.string.height;
            // HEART has no case of its own and falls here, getting the weight label.
            default:
                return R.string.weight;
        }
    }

    private static boolean isMassItem(BodyItemProperty p) {
        // These items are kilograms and get shown in the user's weight unit; everything else keeps
        // its own unit.
        return p == BodyItemProperty.WEIGHT || p == BodyItemProperty.BFM || p == BodyItemProperty.MUSCLEM
                || p == BodyItemProperty.GUMUSCLEM || p == BodyItemProperty.WATERM || p == BodyItemProperty.BONE
                || p == BodyItemProperty.THIN;
    }

    private static String itemUnit(Context context, BodyItemProperty p) {
        if (isMassItem(p)) {
            return context.getString(StandardUtil.getInstance(context).getWeightExchangeUnit());
        }
        switch (p) {
            case BFP:
            case MUSCLEP:
            case GUMUSCLEP:
            case WATERP:
            case PP:
            case CORPULENT:
                return "%";
            case META:
                return "kcal";
            case HEIGHT:
                // Goes through the singleton so the static helper reads the stored length unit.
                return DataEngine.getInstance(context).getHeightUnitStr();
            // BMI, VFR, the ages and HEART have no unit.
            default:
                return "";
        }
    }

    /**
     * Label of the item with its unit, e.g. "Weight(kg)".
     */
    public static String getItemNameWithUnit(Context context, BodyItemProperty p) {
        String unit = itemUnit(context, p);
        String name = context.getString(itemNameRes(p));
        // Items without a unit, such as BMI, show the bare name with no empty brackets.
        return TextUtils.isEmpty(unit) ? name : name + "(" + unit + ")";
    }

    /**
     * The body-composition items of a reading: for each item a map with name, property,
     * value (text), valueRaw (Float, kg for masses), unit, and where a standard applies level
     * (1-based), standardName and standardImage (colour resource of the level).
     */
    public List<Map<String, Object>> onRoleDateItem(WeightEntity w, RoleInfo role) {
        List<Map<String, Object>> items = new ArrayList<>();
        // No items at all for a missing reading or one without a positive weight.
        if (w == null || w.getWeight() <= 0) {
            return items;
        }
        String sex = sexOf(role);
        float height = heightOf(w, role);
        int age = ageOf(w, role);
        float weight = w.getWeight();
        // The fat share decides whether the fat items, lean mass and body age are shown.
        boolean hasFat = w.getAxunge() > 0;

        // The height is cut to whole centimetres for the weight standard.
        addItem(items, BodyItemProperty.WEIGHT, weight,
                inner(HowbodyPomeloStandardUtils.getWeightStandard(mContext, (int) height)), StandardUtil.StandardSet.WEIGHT);
        // A stored BMI wins; otherwise it is computed from the height used for this list.
        float bmi = w.getBmi() > 0 ? w.getBmi() : calBmi(height, weight);
        addItem(items, BodyItemProperty.BMI, bmi, inner(HowbodyPomeloStandardUtils.getBMIStandardRange()), StandardUtil.StandardSet.BMI);
        if (hasFat) {
            addItem(items, BodyItemProperty.BFP, w.getAxunge(),
                    inner(HowbodyPomeloStandardUtils.getAxungeStandardRange(sex, age)), StandardUtil.StandardSet.AXUNGE);
            // Masses are derived from the shares: 70 kg at 20% fat gives 14 kg of fat.
            addItem(items, BodyItemProperty.BFM, weight * w.getAxunge() / 100f,
                    inner(HowbodyPomeloStandardUtils.getAxungeWeightStandardRange(weight, sex, age)), StandardUtil.StandardSet.AXUNGE);
        }
        // Each composition pair is only shown when its share is positive, so a weight-only reading
        // yields weight, BMI and the height-based items.
        if (w.getMuscle() > 0) {
            addItem(items, BodyItemProperty.MUSCLEP, w.getMuscle(),
                    inner(HowbodyPomeloStandardUtils.getMusclePercentStandardRange(weight, sex, height)), StandardUtil.StandardSet.NEWMUSCLEWEIGHT);
            addItem(items, BodyItemProperty.MUSCLEM, weight * w.getMuscle() / 100f,
                    inner(HowbodyPomeloStandardUtils.getMuscleWeightStandardRange(sex, height)), StandardUtil.StandardSet.NEWMUSCLEWEIGHT);
        }
        if (w.getSkeletalMuscleate() > 0) {
            addItem(items, BodyItemProperty.GUMUSCLEP, w.getSkeletalMuscleate(),
                    inner(HowbodyPomeloStandardUtils.getGuMusclePercentStandardRange(weight, sex, height)), StandardUtil.StandardSet.GUMUSCLE);
            addItem(items, BodyItemProperty.GUMUSCLEM, weight * w.getSkeletalMuscleate() / 100f,
                    inner(HowbodyPomeloStandardUtils.getGuMuscleWeightStandardRange(sex, height)), StandardUtil.StandardSet.GUMUSCLE);
        }
        if (w.getWater() > 0) {
            addItem(items, BodyItemProperty.WATERP, w.getWater(),
                    inner(HowbodyPomeloStandardUtils.getWaterStandardRange(sex)), StandardUtil.StandardSet.WATER);
            addItem(items, BodyItemProperty.WATERM, weight * w.getWater() / 100f,
                    inner(HowbodyPomeloStandardUtils.getWaterWeightStandardRange(weight, sex)), StandardUtil.StandardSet.WATER);
        }
        if (w.getViscera() > 0) {
            addItem(items, BodyItemProperty.VFR, w.getViscera(),
                    inner(HowbodyPomeloStandardUtils.getVisceraStandardRange()), StandardUtil.StandardSet.VISCERA);
        }
        if (w.getBone() > 0) {
            addItem(items, BodyItemProperty.BONE, w.getBone(),
                    inner(HowbodyPomeloStandardUtils.getBoneStandardRange(sex, weight)), StandardUtil.StandardSet.BONE);
        }
        if (w.getMetabolism() > 0) {
            addItem(items, BodyItemProperty.META, w.getMetabolism(),
                    inner(HowbodyPomeloStandardUtils.getNewMetabolismStandardRange(sex, age)), StandardUtil.StandardSet.METABOLISM);
        }
        float protein = getProtein(w, role);
        if (protein > 0) {
            // Unlike the other items, the protein standard is used as returned, without inner
            // trimming.
            addItem(items, BodyItemProperty.PP, protein, HowbodyPomeloStandardUtils.getProtinStandard(), StandardUtil.StandardSet.PROTEIN);
        }
        // Obesity needs a height, and its level comes from StandardUtil.getCorpulentLevel rather
        // than from thresholds.
        if (height > 0) {
            float od = getOd(w, role);
            Map<String, Object> item = newItem(BodyItemProperty.CORPULENT, od);
            setLevel(item, StandardUtil.getCorpulentLevel(od), StandardUtil.StandardSet.CORPULENT);
            items.add(item);
        }
        if (hasFat) {
            // Lean mass and body age have no standard, so they get no level or standard name.
            addItem(items, BodyItemProperty.THIN, getThinWeight(w, role), null, null);
            addItem(items, BodyItemProperty.BODY_AGE, getBodyAge(w, role), null, null);
        }
        // Real age and height are appended last, each only when known.
        if (age > 0) {
            addItem(items, BodyItemProperty.ACTUAL_AGE, age, null, null);
        }
        if (height > 0) {
            addItem(items, BodyItemProperty.HEIGHT, height, null, null);
        }
        return items;
    }

    private void addItem(List<Map<String, Object>> items, BodyItemProperty p, float raw, float[] thresholds, StandardUtil.StandardSet set) {
        Map<String, Object> item = newItem(p, raw);
        if (thresholds != null && set != null) {
            // countReached is 0-based, so 1 is added: with thresholds {10, 20} a value of 15
            // becomes level 2.
            setLevel(item, countReached(raw, thresholds) + 1, set);
        }
        items.add(item);
    }

    private Map<String, Object> newItem(BodyItemProperty p, float raw) {
        Map<String, Object> item = new HashMap<>();
        item.put("name", mContext.getString(itemNameRes(p)));
        item.put("property", p);
        // The raw value is kept as a Float next to the text, so callers can compare or chart
        // without parsing.
        item.put("valueRaw", raw);
        String value;
        if (isMassItem(p)) {
            // Mass items are converted into the weight unit, like the weight itself.
            value = StandardUtil.getWeightExchangeValue(mContext, raw, "", (byte) 1);
        } else if (p == BodyItemProperty.HEIGHT) {
            value = getHeightStr(raw);
        } else if (p == BodyItemProperty.META || p == BodyItemProperty.BODY_AGE || p == BodyItemProperty.ACTUAL_AGE
                || p == BodyItemProperty.VFR) {
            // Metabolism, the two ages and visceral fat are shown as whole numbers; other items
            // keep one decimal.
            value = String.valueOf(Math.round(raw));
        } else {
            value = DecimalFormatUtils.getOne(raw);
        }
        item.put("value", value);
        item.put("unit", itemUnit(mContext, p));
        // An empty standard name is set up front so the key exists even for items setLevel never
        // touches.
        item.put("standardName", "");
        int[] iconAndTip = itemIconAndTip(p);
        // Icon and explanation text are stored under "icon" and "index_interpretation", next to
        // the keys listed in onRoleDateItem's comment.
        item.put("icon", iconAndTip[0]);
        item.put("index_interpretation", iconAndTip[1]);
        return item;
    }

    /**
     * The report row's icon and its explanation text of an item, as the venue report gives them
     * for the same indicator; heart rate, age and height take the weight's.
     */
    private static int[] itemIconAndTip(BodyItemProperty p) {
        switch (p) {
            case BMI:
                return new int[]{R.mipmap.report_date_icon_2, R.string.andkey_reportBMITip};
            case BFP:
                return new int[]{R.mipmap.report_date_icon_3, R.string.axunge_description};
            case BFM:
                return new int[]{R.mipmap.report_date_icon_4, R.string.axunge_description};
            case GUMUSCLEP:
                return new int[]{R.mipmap.report_date_icon_7, R.string.weight_MSL_description};
            case GUMUSCLEM:
                return new int[]{R.mipmap.report_date_icon_6, R.string.weight_MSL_description};
            case MUSCLEP:
                return new int[]{R.mipmap.report_date_icon_7, R.string.muscle_description};
            case MUSCLEM:
                return new int[]{R.mipmap.report_date_icon_8, R.string.muscle_description};
            case WATERP:
                return new int[]{R.mipmap.report_date_icon_9, R.string.water_description};
            case WATERM:
                return new int[]{R.mipmap.report_date_icon_10, R.string.water_description};
            case VFR:
                return new int[]{R.mipmap.report_date_icon_11, R.string.uvi_description};
            case BONE:
                return new int[]{R.mipmap.report_date_icon_12, R.string.bone_description};
            case META:
                return new int[]{R.mipmap.report_date_icon_13, R.string.bmr_description};
            case PP:
                return new int[]{R.mipmap.report_date_icon_14, R.string.Protein_description};
            case CORPULENT:
                return new int[]{R.mipmap.report_date_icon_15, R.string.obesity_description};
            case BODY_AGE:
                return new int[]{R.mipmap.report_date_icon_16, R.string.indicators_detail_bodyage_nouns_explanation};
            case THIN:
                return new int[]{R.mipmap.report_date_icon_17, R.string.LeanBodyMass_description};
            default:
                // Weight, HEART, ACTUAL_AGE and HEIGHT all end here and share the weight icon and
                // text.
                return new int[]{R.mipmap.report_date_icon_1, R.string.weight_description};
        }
    }

    private void setLevel(Map<String, Object> item, int level, StandardUtil.StandardSet set) {
        item.put("level", level);
        int[] names = set.getStandards();
        int[] colors = set.getColor();
        if (names != null && names.length > 0) {
            // The 1-based level is turned into an index and clamped: level 0 picks the first name,
            // a level past the end picks the last.
            int i = Math.max(0, Math.min(level - 1, names.length - 1));
            item.put("standardName", mContext.getString(names[i]));
        }
        if (colors != null && colors.length > 0) {
            // Colours are clamped separately, so a set with fewer colours than names still yields
            // one.
            int i = Math.max(0, Math.min(level - 1, colors.length - 1));
            item.put("standardImage", colors[i]);
        }
    }

    /**
     * Indexes the items by their property.
     */
    public Map<BodyItemProperty, Map<String, Object>> bodyItemListToMapByName(List<Map<String, Object>> items) {
        // An EnumMap keyed by property; a later item with the same property replaces the earlier
        // one.
        Map<BodyItemProperty, Map<String, Object>> map = new EnumMap<>(BodyItemProperty.class);
        if (items != null) {
            for (Map<String, Object> item : items) {
                // Entries without a BodyItemProperty under "property" are skipped.
                if (item != null && item.get("property") instanceof BodyItemProperty) {
                    map.put((BodyItemProperty) item.get("property"), item);
                }
            }
        }
        return map;
    }

    // ------------------------------------------------------------------ feedback / avatars

    /**
     * Whether a feedback question of the logged-in account has an unread reply.
     */
    public static boolean isFeedbackReply(Context context) {
        if (context == null) {
            return false;
        }
        // Reads the account through PrefsUtil directly, so this static helper works without the
        // singleton.
        int accountId = PrefsUtil.getInstance(context).getAccountInfo().getId();
        DBUtil db = DBUtil.getInstance(context);
        synchronized (db) {
            Cursor cursor = db.query("select count(*) from cs_feedback_data where account_id=? and reply=1",
                    new String[]{String.valueOf(accountId)});
            // Any count above 0 of account questions marked reply=1 means an unread reply.
            boolean has = cursor.moveToFirst() && cursor.getInt(0) > 0;
            cursor.close();
            return has;
        }
    }

    private static int builtInLogo(String index) {
        int id;
        try {
            // Avatar paths that are not whole numbers are not built-in avatars and give 0.
            id = Integer.parseInt(index.trim());
        } catch (Exception e) {
            return 0;
        }
        // The three built-in lists are searched in this order; the first bean with the id wins.
        List<UserLogoBean> all = new ArrayList<>(LogoManager.getLogoIds());
        all.addAll(LogoManager.getLandscapeLogoIds());
        all.addAll(LogoManager.getAnimalLogoIds());
        for (UserLogoBean bean : all) {
            if (bean.getId() == id) {
                return bean.getSrc();
            }
        }
        return 0;
    }

    private static String localLogoPath(Context context, String iconPath) {
        String path = PrefsUtil.getInstance(context).getLocalUserLogo(iconPath);
        // A stored path counts only when the file still exists, so a deleted picture falls through
        // to the server copy.
        return !TextUtils.isEmpty(path) && new File(path).exists() ? path : null;
    }

    private static boolean isEmptyPath(String iconPath) {
        // The literal text "null" is treated as empty as well as a null or blank path.
        return iconPath == null || iconPath.trim().isEmpty() || "null".equals(iconPath);
    }

    /**
     * Shows built-in avatar number index.
     */
    public static void setUserLog(Context context, String index, ImageView iv) {
        if (iv == null) {
            return;
        }
        int res = index == null ? 0 : builtInLogo(index);
        // A null, non-numeric or unknown index shows the default head.
        iv.setImageResource(res != 0 ? res : R.mipmap.default_head_image);
    }

    /**
     * Shows the role's avatar: a built-in one (a number), a picture taken on this device, or the
     * server's picture; the default head when there is none.
     */
    public static void setUserLogV2(Context context, String iconPath, ImageView iv, RoleInfo role) {
        if (iv == null || context == null) {
            return;
        }
        if (isEmptyPath(iconPath)) {
            iv.setImageResource(R.mipmap.default_head_image);
            return;
        }
        // Order matters: a built-in number first, then the file stored on this device, then the
        // server picture via ImageBusiness.
        int res = builtInLogo(iconPath);
        if (res != 0) {
            iv.setImageResource(res);
            return;
        }
        String local = localLogoPath(context, iconPath);
        if (local != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(local);
            // A file that fails to decode falls through to the server fetch instead of showing
            // nothing.
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
                return;
            }
        }
        new ImageBusiness(context).setIcon(iv, iconPath, R.mipmap.default_head_image);
    }

    /**
     * The role's avatar as a bitmap (the server picture is fetched only off the main thread).
     */
    public static Bitmap getUserLogV2(Context context, String iconPath, RoleInfo role) {
        if (context == null) {
            // Falls back to the context kept by the constructor or setContext.
            context = sContext;
        }
        if (context == null) {
            return null;
        }
        if (!isEmptyPath(iconPath)) {
            int res = builtInLogo(iconPath);
            if (res != 0) {
                return BitmapFactory.decodeResource(context.getResources(), res);
            }
            String local = localLogoPath(context, iconPath);
            if (local != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(local);
                if (bitmap != null) {
                    return bitmap;
                }
            }
            // The server fetch blocks, so it is skipped on the main thread and the default head is
            // returned there instead.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // The server picture is requested under "/icon/" followed by the stored path.
                Bitmap bitmap = HttpsEngine.getInstance().getBitmap("/icon/" + iconPath, true);
                if (bitmap != null) {
                    return bitmap;
                }
            }
        }
        // Reached for empty paths and whenever no earlier source produced a bitmap.
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.default_head_image);
    }
}
