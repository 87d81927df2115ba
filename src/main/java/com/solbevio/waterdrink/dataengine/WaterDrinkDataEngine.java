/*
 * Records drinks, reads daily targets and history, computes streaks and progress percentages, and
 * keeps per-account settings such as guide flags, quick-add shortcuts, cup skins and reminder
 * options. Most reads try the local database helpers first and call DataUtil only when the local
 * result is empty. Writes go through DataUtil and then, where needed, the local tables. Settings
 * live in PrefsUtil under keys that get an account or role id appended, with Gson turning objects
 * into JSON strings. Adding a drink plays a sound and a vibration before the record is sent, and
 * target-completion checks run on a worker thread and report back on the main thread.
 */
package com.solbevio.waterdrink.dataengine;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.DrinkTypeDBUtil;
import com.solbevio.code.db.WaterDBUtil;
import com.solbevio.code.db.WaterTargetDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.manager.remind.FixedPointBean;
import com.solbevio.code.manager.remind.WaterRemindData;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.DrinkTypeBean;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WaterBean;
import com.solbevio.mode.WaterTargetBean;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.model.DayTargetProgressInfo;
import com.solbevio.waterdrink.model.DrinkRoleInfo;
import com.solbevio.waterdrink.model.DrinkTypeInfo;
import com.solbevio.waterdrink.model.WaterDrinkShortCut;
import com.solbevio.waterdrink.model.WaterDrinkShortCutList;
import com.solbevio.waterdrink.model.WaterRemindBean;
import com.solbevio.waterdrink.model.WaterTargetLocalBean;
import com.solbevio.waterdrink.utils.CalendarUtils;
import com.solbevio.waterdrink.utils.DataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Single shared instance obtained through getInstance. It holds the application context, the
 * preferences helper, and the sound pool used for drink feedback.
 */
public class WaterDrinkDataEngine {

    public static final String TAG = "WaterDrinkDataEngine";

    /**
     * Application context taken in the constructor, so the long-lived instance never holds a
     * caller's Activity.
     */
    private Context mCtx;

    private PrefsUtil mPrefsUtil;

    /**
     * Preference keys. The first four hold one-time guide flags that default to true. The rest get
     * an account id, a role id or "_" plus an account id appended when they are read or written.
     */
    private static final String KEY_WATER_DRINK_GOAL_SET_GUIDE_ENABLE = "water_drink_goal_set_guide_enable";

    private static final String KEY_WATER_DRINK_SHORT_CUT_GUIDE_ENABLE = "water_drink_short_cut_guide_enable";

    private static final String KEY_WATER_VOLUME_ADJUST_GUIDE_ENABLE = "water_volume_adjust_guide_enable";

    private static final String KEY_CUP_SWITCH_GUIDE_ENABLE = "cup_switch_guide_enable";

    private static final String KEY_WATER_DRINK_SHORT_CUTS = "water_drink_short_cuts";

    private static final String KEY_WATER_VOICE = "key_water_voice";

    private static final String KEY_WATER_TARGET_BEAN = "key_water_target_bean";

    private static final String KEY_DRINK_ROLE_ID = "drink_role_id_";

    private static final String KEY_DRINK_ROLE_UNLOCKED_IDS = "drink_role_unlocked_ids_";

    private static final String KEY_DRINK_TARGET_DIALOG_GUIDE_ENABLED = "drink_target_dialog_guide_enabled_";

    private static final String KEY_WATER_DRINK_ADD_LAST = "water_drink_add_last_";

    /**
     * Pool that plays the drink sound; its sample is loaded once in the constructor.
     */
    private SoundPool soundPool;

    /**
     * Maps the fixed key 1 to the sample id returned by SoundPool.load. It stays empty when the
     * asset cannot be opened, and playback is then skipped.
     */
    private HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();

    /**
     * Handler on the main looper, used by checkIfWaterTargetFinish to move its result from the
     * worker thread back to the UI thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());;

    private static WaterDrinkDataEngine sInstance = null;

    /**
     * Creates the instance on the first call, under a class lock. Later calls ignore ctx and
     * return the same object, and only the application context of the first ctx is kept.
     */
    public static WaterDrinkDataEngine getInstance(Context ctx) {
        synchronized (WaterDrinkDataEngine.class) {
            if (sInstance == null) {
                sInstance = new WaterDrinkDataEngine(ctx);
            }
        }
        return sInstance;
    }

    /**
     * Builds the sound pool with game usage and music content type, capped at 10 simultaneous
     * streams, then loads drink.wav from assets. SoundPool loads samples asynchronously, so a play
     * request made right after construction may find the sample not yet ready.
     */
    public WaterDrinkDataEngine(Context ctx) {
        mCtx = ctx.getApplicationContext();
        mPrefsUtil = PrefsUtil.getInstance(mCtx);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes attrs = new AudioAttributes
                .Builder()
                //上下文使用类型（多媒体，通知，系统，铃声，警报，电话...）
                .setUsage(AudioAttributes.USAGE_GAME)
                //设置音频类型（标识这个声音是什么类型，电影，音乐，通知，系统，语音电话...）
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        soundPool = new SoundPool.Builder()
                //最多可容纳的音频流
                .setMaxStreams(10)
                //设置音频属性
                .setAudioAttributes(attrs)
                .build();
        // An IOException from opening the asset is only logged; the engine still works, without
        // the drink sound.
        try {
            //添加assets文件夹下的音频资源并返回音频的播放序号
            int numOne = soundPool.load(mCtx.getAssets().openFd("drink.wav"), 1);
            soundMap.put(1, numOne);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
    }

    /**
     * Turns a stored drink type into a display object. The name comes from the string resource
     * whose name equals the bean's i18n key. When getIdentifier finds none and returns 0, the
     * bean's own name is used instead. The final constructor flag is true for every id above 1. A
     * null ctx is replaced by the application context.
     */
    public DrinkTypeInfo convertDrinkTypeBeanToInfo(Context ctx, DrinkTypeBean bean){
        if(ctx == null){
            ctx = mCtx;
        }
        Resources res=ctx.getResources();
        int resId = res.getIdentifier(bean.getDrink_key_i18n(), "string", ctx.getPackageName());
        String name = null;
        if (resId > 0) {
            name = ctx.getString(resId);
        } else {
            name = bean.getName();
        }
        // Reuses resId for the icon lookup: id 7 looks for mipmap img_7, and img_1 is used when no
        // such icon exists.
        resId = res.getIdentifier("img_" + bean.getId(), "mipmap", ctx.getPackageName());
        DrinkTypeInfo info = new DrinkTypeInfo(bean.getId(), name, resId > 0 ? resId : R.mipmap.img_1, bean.getCapacity(), bean.getFlowRate(), bean.getId() > 1);
        info.setOpen(bean.isOpen() != 0);
        info.setIndexNum(bean.getIndexNum());
        //设置图标背景颜色
        int color = Color.rgb(87, 199, 230);
        // colorStr is read as "r,g,b", so "255,128,0" gives Color.rgb(255,128,0). Fewer than three
        // parts or a non-numeric part keeps the default colour set just above, and any parts after
        // the third are ignored.
        String colorStr = bean.getColorStr();
        if (!TextUtils.isEmpty(colorStr)) {
            String[] colors = colorStr.split(",");
            if (colors != null && colors.length >= 3) {
                try {
                    color = Color.rgb(Integer.parseInt(colors[0]), Integer.parseInt(colors[1]), Integer.parseInt(colors[2]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        info.setColor(color);
        return info;
    }

    /**
     * Adds a drink from the shortcut at position polo in the main role's saved list. The volume is
     * the shortcut's amount, and the water part is that amount times the type's water percentage
     * over 100. If polo is not below the list size, nothing is added and the callback is never
     * called. A shortcut without type info calls back with null.
     */
    public void addWaterDrinkQuick(final Activity activity, int polo, Date date, final OnDataResult callback){
        //获得当前用户角色信息类型
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
        // With no main role, account id 0 is used, so the list stored for account 0, or the
        // defaults, applies.
        WaterDrinkShortCutList waterDrinkShortCutList = getWaterDrinkShortCuts(activity, roleInfo != null ? roleInfo.getAccount_id() : 0);
        if (waterDrinkShortCutList != null && waterDrinkShortCutList.getShortCuts() != null) {
            //声明要添加的饮用量、饮水量及饮品ID
            int value = 0, sugar = 0;
            long id = 0;
            if(waterDrinkShortCutList.getShortCuts().size() > polo){
                DrinkTypeInfo typeInfo = waterDrinkShortCutList.getShortCuts().get(polo).getDrinkTypeInfo();
                if (typeInfo != null) {
                    value = typeInfo.getAmount();
                    // Integer math truncates: 300 with 80 gives 240, 250 with 100 gives 250, and
                    // 333 with 50 gives 166.
                    sugar = typeInfo.getAmount() * typeInfo.getAmountOfWater() / 100;
                    id = typeInfo.getId();
                    addWaterDatas(activity, value, sugar, id, date, new DataUtil.OnDataCallBack() {
                        @Override
                        public void onResult(Object obj) {
                            LogUtil.i(TAG, "addWaterDrinkQuick onResult " + obj);
                            if(callback != null) {
                                callback.onDataResult(obj);
                            }
                        }
                    });
                } else {
                    if(callback != null) {
                        callback.onDataResult(null);
                    }
                }
            }
        }
    }

    /**
     * Widget entry point. The caller supplies volume, water inflow and drink id directly, and the
     * record is always dated now.
     */
    public void addWaterDrinkFromWidgets(Context ctx, int amount, int waterInflow, long drinkKindId, final OnDataResult callback) {
        addWaterDatas(ctx, amount, waterInflow, drinkKindId, new Date(), new DataUtil.OnDataCallBack() {
            @Override
            public void onResult(Object obj) {
                LogUtil.i(TAG, "addWaterDrinkQuick onResult " + obj);
                if(callback != null) {
                    callback.onDataResult(obj);
                }
            }
        });
    }

    /**
     * Each guide getter defaults to true, so a guide keeps showing until its matching setter
     * stores false.
     */
    public boolean isGoalSetGuideEnable(){
        return mPrefsUtil.getValue(KEY_WATER_DRINK_GOAL_SET_GUIDE_ENABLE, true);
    }

    public void setGoalSetGuideEnable(boolean enable){
        mPrefsUtil.setValue(KEY_WATER_DRINK_GOAL_SET_GUIDE_ENABLE, enable);
    }

    public boolean isShortCutGuideEnable(){
        return mPrefsUtil.getValue(KEY_WATER_DRINK_SHORT_CUT_GUIDE_ENABLE, true);
    }

    public void setShortCutGuideEnable(boolean enable){
        mPrefsUtil.setValue(KEY_WATER_DRINK_SHORT_CUT_GUIDE_ENABLE, enable);
    }

    public boolean isWaterAdjustGuideEnable(){
        return mPrefsUtil.getValue(KEY_WATER_VOLUME_ADJUST_GUIDE_ENABLE, true);
    }

    public void setWaterAdjustGuideEnable(boolean enable){
        mPrefsUtil.setValue(KEY_WATER_VOLUME_ADJUST_GUIDE_ENABLE, enable);
    }

    public boolean isCupSiwtchGuideEnable(){
        return mPrefsUtil.getValue(KEY_CUP_SWITCH_GUIDE_ENABLE, true);
    }

    public void setCupSwitchGuideEnable(boolean enable){
        mPrefsUtil.setValue(KEY_CUP_SWITCH_GUIDE_ENABLE, enable);
    }

    /**
     * Saves the shortcut list as JSON under the account's key, then asks DataUtil to rebuild
     * widget data. A null list returns before either step, so widgets are not refreshed.
     */
    public void setWaterDrinkShortCuts(Activity activity, WaterDrinkShortCutList waterDrinkShortCutList, int accountId) {
        if (waterDrinkShortCutList == null) {
            return;
        }
        Gson gson = new Gson();
        try {
            String json = gson.toJson(waterDrinkShortCutList);
            mPrefsUtil.setValue(KEY_WATER_DRINK_SHORT_CUTS + "_" + accountId, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DataUtil.INSTANCE.initWaterWidgetsData(activity);
    }

    /**
     * Stores the bean as JSON keyed by the logged-in account from PrefsUtil, not by a passed id.
     * Serialization errors are only printed.
     */
    public void setWaterTargetLocalBean(WaterTargetLocalBean targetLocalBean) {
        Gson gson = new Gson();
        try {
            String json = gson.toJson(targetLocalBean);
            mPrefsUtil.setValue(KEY_WATER_TARGET_BEAN + mPrefsUtil.getAccountInfo().getId(), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the bean back under the same key. A parse failure is printed and null is returned, so
     * callers must handle null.
     */
    public WaterTargetLocalBean getWaterTargetLocalBean(){
        String json = mPrefsUtil.getValue(KEY_WATER_TARGET_BEAN + mPrefsUtil.getAccountInfo().getId(), "");
        Gson gson = new Gson();
        WaterTargetLocalBean targetLocalBean = null;
        try {
            targetLocalBean = gson.fromJson(json, WaterTargetLocalBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetLocalBean;
    }

    /**
     * Builds the shortcut list for an account. First it maps database drink types by id. It then
     * parses the stored JSON and sorts the shortcuts by index, nulls first. Missing, unparseable
     * or null JSON yields the three defaults. Finally, each shortcut's icon and name are replaced
     * from the current database entry with the same id, while its amount and other saved fields
     * stay as stored.
     */
    public WaterDrinkShortCutList getWaterDrinkShortCuts(Context ctx, int account) {
        //获取所有的饮品类型数据
        List<DrinkTypeBean> types = DrinkTypeDBUtil.getInstance(mCtx).findAllDrinkTypeBeans();
        Map<Long, DrinkTypeInfo> map = new HashMap<>();
        if (types != null) {
            for (DrinkTypeBean bean : types) {
                //将Key-value存储映射
                map.put(bean.getId(), convertDrinkTypeBeanToInfo(ctx, bean));
            }
        }
        String result = mPrefsUtil.getValue(KEY_WATER_DRINK_SHORT_CUTS + "_" + account, null);
        Gson gson = new Gson();
        WaterDrinkShortCutList waterDrinkShortCutList;
        if (!TextUtils.isEmpty(result)) {
            try {
                waterDrinkShortCutList = gson.fromJson(result, WaterDrinkShortCutList.class);
                if (waterDrinkShortCutList != null) {
                    List<WaterDrinkShortCut> waterDrinkShortCuts = waterDrinkShortCutList.getShortCuts();
                    if (waterDrinkShortCuts != null) {
                        //按序号排序
                        Collections.sort(waterDrinkShortCuts, new Comparator<WaterDrinkShortCut>() {
                            @Override
                            public int compare(WaterDrinkShortCut o1, WaterDrinkShortCut o2) {
                                if (o1 == null) {
                                    return -1;
                                }
                                if (o2 == null) {
                                    return 1;
                                }
                                return o1.getIndex() - o2.getIndex();
                            }
                        });
                    }
                } else {
                    //拿到默认的三个配比
                    waterDrinkShortCutList = getDefaultShortCuts();
                }
            } catch (Exception e) {
                e.printStackTrace();
                waterDrinkShortCutList = getDefaultShortCuts();
            }
        } else {
            waterDrinkShortCutList = getDefaultShortCuts();
        }
        // Shortcuts whose drink id is no longer in the database keep the icon and name from the
        // JSON. The defaults carry icon 0 until this step finds id 1 in the map.
        if (waterDrinkShortCutList != null && waterDrinkShortCutList.getShortCuts() != null) {
            for (WaterDrinkShortCut waterDrinkShortCut : waterDrinkShortCutList.getShortCuts()) {
                if (waterDrinkShortCut.getDrinkTypeInfo() != null) {
                    DrinkTypeInfo drinkTypeInfo = waterDrinkShortCut.getDrinkTypeInfo();
                    DrinkTypeInfo currentTypeInfo = map.get(drinkTypeInfo.getId());
                    if (currentTypeInfo != null) {
                        drinkTypeInfo.setIcon(currentTypeInfo.getIcon());
                        drinkTypeInfo.setName(currentTypeInfo.getName());
                    }
                }
            }
        }
        return waterDrinkShortCutList;
    }

    /**
     * Fallback list of three plain-water shortcuts at indexes 0, 1 and 2, with amounts 250, 450
     * and 650 and drink id 1. The 100 fills the slot that convertDrinkTypeBeanToInfo fills from
     * the flow rate.
     */
    private WaterDrinkShortCutList getDefaultShortCuts() {
        WaterDrinkShortCutList waterDrinkShortCutList = new WaterDrinkShortCutList();
        List<WaterDrinkShortCut> waterDrinkShortCuts = new LinkedList<>();
        DrinkTypeInfo drinkTypeInfo = new DrinkTypeInfo(1, mCtx.getString(R.string.d_water), 0, 250, 100, false);
        DrinkTypeInfo drinkTypeInfo2 = new DrinkTypeInfo(1, mCtx.getString(R.string.d_water), 0, 450, 100, false);
        DrinkTypeInfo drinkTypeInfo3 = new DrinkTypeInfo(1, mCtx.getString(R.string.d_water), 0, 650, 100, false);
        WaterDrinkShortCut c1 = new WaterDrinkShortCut();
        c1.setIndex(0);
        c1.setDrinkTypeInfo(drinkTypeInfo);
        WaterDrinkShortCut c2 = new WaterDrinkShortCut();
        c2.setIndex(1);
        c2.setDrinkTypeInfo(drinkTypeInfo2);
        WaterDrinkShortCut c3 = new WaterDrinkShortCut();
        c3.setIndex(2);
        c3.setDrinkTypeInfo(drinkTypeInfo3);
        waterDrinkShortCuts.add(c1);
        waterDrinkShortCuts.add(c2);
        waterDrinkShortCuts.add(c3);
        waterDrinkShortCutList.setShortCuts(waterDrinkShortCuts);
        return waterDrinkShortCutList;
    }

    /**
     * Delivers a role's target for a date. If the database has none, it asks DataUtil for the
     * current modified target and queries the database again inside that callback. The caller then
     * receives this second result, which can still be null. onDataResult must not be null.
     */
    public void getCurWaterTargetBean(final Context ctx, final int roleId, final String date, final OnDataResult onDataResult) {
        WaterTargetBean targetBean = WaterTargetDBUtil.getInstance(ctx).findWaterTargetByRoleIdAndTime(roleId, date);
        if (targetBean == null) {
            DataUtil.INSTANCE.getCurModifyWaterTarget(ctx, date, new DataUtil.OnDataCallBack() {
                @Override
                public void onResult(Object obj) {
                    onDataResult.onDataResult(WaterTargetDBUtil.getInstance(ctx).findWaterTargetByRoleIdAndTime(roleId, date));
                }
            });
        } else {
            onDataResult.onDataResult(targetBean);
        }
    }

    /**
     * Fetches all of the role's targets through ApiImpl and writes each into the local table. The
     * result is serialized to JSON and parsed back as List<WaterTargetBean>, which converts
     * whatever object the API returns into beans. A parse or insert error stops the loop and is
     * only logged. A null result does nothing.
     */
    public void syncWaterTargetBean(Context ctx, RoleInfo roleInfo){
        if (roleInfo == null || ctx == null) {
            return;
        }
        LogUtil.i(TAG, "syncWaterTargetBean start");
        ApiImpl apiImpl = new ApiImpl(ctx);
        //获取云端服务器的所有数据目标状态
        Object result = apiImpl.getAllWaterTargetSync(roleInfo.getId());
        if (result != null) {
            Gson gson = new Gson();
            //将结果序列化为json字符串
            String json = gson.toJson(result);
            try {
                if (!TextUtils.isEmpty(json)) {
                    List<WaterTargetBean> targetBeans = gson.fromJson(json, new TypeToken<List<WaterTargetBean>>() {
                    }.getType());
                    if (targetBeans != null && !targetBeans.isEmpty()) {
                        for (WaterTargetBean bean : targetBeans) {
                            WaterTargetDBUtil.getInstance(ctx).createWaterTarget(bean);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }
        LogUtil.i(TAG, "syncWaterTargetBean end!");
    }


    /**
     * Database read only, with no remote fallback; it returns null when no row matches.
     */
    public WaterTargetBean getWaterTargetBeanSync(Context ctx, int roleId, String date) {
        //从数据库获取角色在该日期的饮水目标
        return WaterTargetDBUtil.getInstance(ctx).findWaterTargetByRoleIdAndTime(roleId, date);
    }

    /**
     * When the table is empty, this starts DataUtil.getAllDrinkTypes with an empty callback and
     * reads the table again at once. The second read sees new rows only if that call has stored
     * them by the time it returns. Unlike getAllDrinkTypes, the list is not sorted.
     */
    public List<DrinkTypeBean> getAllDrinkTypesSync(final Context ctx){
        List<DrinkTypeBean> kindBeans = DrinkTypeDBUtil.getInstance(ctx).findAllDrinkTypeBeans();
        if (kindBeans == null || kindBeans.size() == 0) {
            DataUtil.INSTANCE.getAllDrinkTypes(ctx, new DataUtil.OnDataCallBack() {
                @Override
                public void onResult(Object obj) {

                }
            });
            kindBeans = DrinkTypeDBUtil.getInstance(ctx).findAllDrinkTypeBeans();
        }
        return kindBeans;
    }

    /**
     * On an empty table, it waits for DataUtil's callback, then reads again and sorts. Otherwise
     * it sorts and returns at once. Either way the list arrives ordered by indexNum.
     */
    public void getAllDrinkTypes(final Context ctx, final OnDataResult onDataResult){
        List<DrinkTypeBean> kindBeans = DrinkTypeDBUtil.getInstance(ctx).findAllDrinkTypeBeans();
        if(kindBeans.size() == 0){
            DataUtil.INSTANCE.getAllDrinkTypes(ctx, new DataUtil.OnDataCallBack() {
                @Override
                public void onResult(Object obj) {
                    List<DrinkTypeBean> drinkTypeBeans = DrinkTypeDBUtil.getInstance(ctx).findAllDrinkTypeBeans();
                    sortDrinks(drinkTypeBeans);
                    onDataResult.onDataResult(drinkTypeBeans);
                }
            });
        } else {
            sortDrinks(kindBeans);
            onDataResult.onDataResult(kindBeans);
        }
    }

    /**
     * Sorts in place by ascending indexNum, with null entries first; a null list is left alone.
     */
    public static void sortDrinks(List<DrinkTypeBean> drinkKindBeans){
        if (drinkKindBeans != null) {
            Collections.sort(drinkKindBeans, new Comparator<DrinkTypeBean>() {
                @Override
                public int compare(DrinkTypeBean o1, DrinkTypeBean o2) {
                    if (o1 == null) {
                        return -1;
                    }
                    if (o2 == null) {
                        return 1;
                    }
                    return o1.getIndexNum() - o2.getIndexNum();
                }
            });
        }
    }

    /**
     * Returns a page of local records for the role and date range. Only when that page is empty
     * does it fetch through DataUtil, passing DataUtil's result object on without conversion.
     */
    public void getWaterDatas(final Context ctx, final long roleId, final int offset, final int limit, final String startDate, final String endDate, final OnDataResult onDataResult){
        List<WaterBean> waterBeans = WaterDBUtil.getInstance(ctx).findWaterDataDuration(roleId, offset, limit, startDate, endDate);
        if (waterBeans == null || waterBeans.size() == 0) {
            DataUtil.INSTANCE.getWaterDatas(ctx, roleId, offset, limit, startDate, endDate, new DataUtil.OnDataCallBack() {
                @Override
                public void onResult(Object obj) {
                    onDataResult.onDataResult(obj);
                }
            });
        } else {
            onDataResult.onDataResult(waterBeans);
        }
    }

    /**
     * Local read of every record in the range, with no paging.
     */
    public List<WaterBean> getWaterDataSync(Context ctx, long roleId, String startDate, String endDate){
        return WaterDBUtil.getInstance(ctx).getWaterDataDuration(roleId, startDate, endDate);
    }

    //同步所有喝水历史记录
    public void syncAllWaterDrinkRecords(int roleId) {
        // The range runs from the day of the epoch, formatted in the device's time zone, to today.
        // With offset 0 and Integer.MAX_VALUE as the limit, every record is requested in one call,
        // and only the count is logged here.
        String current=  TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd", Locale.ENGLISH);
        String start=TimeUtil.formatDateTime(new Date(0L), "yyyy-MM-dd", Locale.ENGLISH);
        List<WaterBean> beans = DataUtil.INSTANCE.getWaterDatasSync(mCtx, roleId, 0, Integer.MAX_VALUE, start, current);
        LogUtil.i(TAG, "syncAllWaterDrinkRecords : " + (beans == null ? 0 : beans.size()));
    }

    /**
     * Counts consecutive days with records, ending today or yesterday, reading pages of 30 per-day
     * rows until a gap appears or the pages run out. The reference date starts at tomorrow, so the
     * first row must be today or yesterday. Example: rows for today, yesterday and three days ago
     * give 2, because three days ago is not the day before yesterday. The count only holds if rows
     * come back newest first, one per day.
     */
    public int getContinusDrinkDays(Context ctx, long roleId){
        int page = 0, limit = 30;
        Date today = new Date();
        Date yesterday = TimeUtil.getBeforeOrAfterDate(today, -1);
        Date beforeYesterday = TimeUtil.getBeforeOrAfterDate(today, 1); // 从明天开始向前比较
        int continusDays = 0;
        boolean finish = false;
        while (!finish) {
            LogUtil.i(TAG, "getContinusDrinkDays page : "+page);
            List<WaterBean> waterBeans = WaterDBUtil.getInstance(ctx).findWaterDataPerDayPage(roleId, page, limit);
            if (waterBeans != null && !waterBeans.isEmpty()) {
                for (int i = 0; i < waterBeans.size(); i++) {
                    WaterBean bean = waterBeans.get(i);
                    Date beanDate = new Date(TimeUtil.getTimestamp(bean.getDate(), "yyyy-MM-dd"));
                    boolean canContinus = false;
                    if (TimeUtil.isSameDay(yesterday, beanDate)) {
                        canContinus = true;
                    }
                    // A row continues the streak only if it is exactly one day before the previous
                    // row, or is yesterday; anything else ends the count.
                    if (!TimeUtil.isSameDay(beanDate, TimeUtil.getBeforeOrAfterDate(beforeYesterday, -1)) && !canContinus) {
                        finish = true;
                        break;
                    }
                    beforeYesterday = beanDate;
                    continusDays++;
                }
            } else {
                // A null or empty page ends the loop, including an empty page after a full one.
                break;
            }
            page++;
        }
        return continusDays;
    }

    /**
     * The average comes straight from the database helper for the date range.
     */
    public int getRecentAvgDrinkAmount(Context ctx, long roleId, String startDate, String endDate){
        return WaterDBUtil.getInstance(ctx).getAvgWaterDrinkAmountDuration(roleId, startDate, endDate);
    }

    /**
     * Deletes one record on the remote side first. The local row is removed only if DataUtil
     * reports a non-null result, so a failed remote delete leaves the local copy in place. A given
     * callback always receives that result.
     */
    public void deleteDrinkRecord(final Activity activity, long dataId, final OnDataResult callback){
        final List<Long> ids = new LinkedList<>();
        ids.add(dataId);
        //删除喝水记录
        DataUtil.INSTANCE.deleteWaterDatas(activity, ids, new DataUtil.OnDataCallBack() {
            @Override
            public void onResult(Object obj) {
                if (obj != null) {
                    //删除本地数据库中的记录
                    WaterDBUtil.getInstance(activity).deleteWaterRecords(ids);
                }
                if(callback != null) {
                    callback.onDataResult(obj);
                }
            }
        });
    }

    /**
     * Counts the days of the given date's month on which summed water inflow reaches that day's
     * stored target. Days with no stored target never count. Each day from 1 to the last is
     * checked, for example 30 days for a 30-day month, with two database reads per day.
     */
    public int getTargetFinishTimesOfMonth(Context ctx, Date date, int roleId) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //获取日历中某个字段可以 拥有的最大值获得这个月的最大的天数
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, maxDay);
        // After the last day is set, reading DAY_OF_MONTH back returns maxDay, so the loop bound
        // equals the month length.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        LogUtil.i(TAG, "getTargetFinishTimesOfMonth maxDay : "+maxDay+" date : "+calendar.getTime()+" day : " + day);
        int result = 0;
        for (int i = 1; i <= day; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            //格式化时间
            String time = TimeUtil.formatDateTime(calendar.getTime(), "yyyy-MM-dd");
            //当天的饮水目标和喝水记录
            WaterTargetBean targetBean = getWaterTargetBeanSync(ctx, roleId, time);
            List<WaterBean> waterBeans = getWaterDataSync(ctx, roleId, time, time);
            LogUtil.i(TAG, "targetBean : " + targetBean + " time " + time + " waterBeans : " + waterBeans);
            int waterInflow = 0;
            if (waterBeans != null) {
                for (WaterBean bean : waterBeans) {
                    //累加当天的饮水量
                    waterInflow += bean.getWaterInflow();
                }
            }
            // A target of 2000 with records of 1200 and 800 inflow sums to 2000, which counts.
            if (targetBean != null) {
                if (waterInflow >= targetBean.getTargetValue()) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Adds the current drink skin to the account's unlocked list when it is marked locked, then
     * saves the merged ids. The HashMap removes duplicates, so the saved order follows the map,
     * not the unlock order. A non-null main role is required.
     */
    public void unlockDrinkRoleId(){
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
        List<Integer> unlcokedIds = getDrinkRoleUnlockedIds(roleInfo.getAccount_id());
        Map<Integer, Boolean> check = new HashMap<>();
        if (unlcokedIds != null) {
            for (int unlocked : unlcokedIds) {
                check.put(unlocked, true);
            }
        }
        DrinkRoleInfo drinkRole = getCurDrinkRole(mCtx);
        if (drinkRole != null) {
            if (drinkRole.isLocked()) {
                check.put(drinkRole.getId(), true);
            }
        }
        List<Integer> target = new LinkedList<>();
        target.addAll(check.keySet());
        setDrinkRoleUnlockedIds(roleInfo.getAccount_id(), target);
    }

    /**
     * Builds the fixed catalog of seven skins with ids 0 to 6. Ids 0 and 1 are created unlocked;
     * ids 2 to 6 are locked unless their id is in the account's unlocked list. Exactly one entry
     * is marked selected when the stored skin id is between 0 and 6. The int colours are ARGB with
     * full alpha. A non-null main role is required.
     */
    public List<DrinkRoleInfo> getDrinkRoleList(Context ctx) {
        List<DrinkRoleInfo> drinkRoleInfos = new LinkedList<>();
        RoleInfo roleInfo = DataEngine.getInstance(ctx).getMainRole();
        List<Integer> unlcokedIds = getDrinkRoleUnlockedIds(roleInfo.getAccount_id());
        Map<Integer, Boolean> check = new HashMap<>();
        if (unlcokedIds != null) {
            for (int unlocked : unlcokedIds) {
                check.put(unlocked, true);
            }
        }
        int selectedId = getDrinkRoleId();

        DrinkRoleInfo d = new DrinkRoleInfo(0, true, ctx.getString(R.string.default_style), false, R.mipmap.drink_role_default, R.mipmap.drink_role_default, 0);
        d.setSelected(selectedId == d.getId());
        d.setMaskResId(R.mipmap.default_water_role_img);
        drinkRoleInfos.add(d);

        d = new DrinkRoleInfo(1, true, ctx.getString(R.string.drink_cup), false, R.mipmap.drink_role_3, R.mipmap.drink_role_3, 0xFFADD9FE);
        d.setSelected(selectedId == d.getId());
        d.setHasBk(true);
        d.setMaskResId(R.mipmap.drink_role_3_mask);
        drinkRoleInfos.add(d);

        // Only this skin also gets the small icon.
        d = new DrinkRoleInfo(2, false, ctx.getString(R.string.drink_skin1), true, R.mipmap.drink_role_1_locked, R.mipmap.drink_role_1, 0xFFFFFBD6);
        d.setLocked(!check.containsKey(d.getId()));
        d.setSelected(selectedId == d.getId());
        d.setHasBk(true);
        d.setMaskResId(R.mipmap.drink_role_1_mask);
        d.setSmallIconRedId(R.mipmap.water_skin_icon);
        drinkRoleInfos.add(d);

        d = new DrinkRoleInfo(3, false, ctx.getString(R.string.drink_skin2), true, R.mipmap.drink_role_2_locked, R.mipmap.drink_role_2, 0xFFE5E0FF);
        d.setLocked(!check.containsKey(d.getId()));
        d.setSelected(selectedId == d.getId());
        d.setHasBk(true);
        d.setMaskResId(R.mipmap.drink_role2_mask);
        drinkRoleInfos.add(d);

        d = new DrinkRoleInfo(4, false, ctx.getString(R.string.drink_skin3), true, R.mipmap.drink_role_4_locked, R.mipmap.drink_role_4, 0xFFFFF3EA);
        d.setLocked(!check.containsKey(d.getId()));
        d.setSelected(selectedId == d.getId());
        d.setHasBk(true);
        d.setMaskResId(R.mipmap.drink_role_4_mask);
        drinkRoleInfos.add(d);

        d = new DrinkRoleInfo(5, false, ctx.getString(R.string.drink_skin4), true, R.mipmap.drink_role_5_locked, R.mipmap.drink_role_5, 0xFFFFE4E3);
        d.setLocked(!check.containsKey(d.getId()));
        d.setSelected(selectedId == d.getId());
        d.setHasBk(true);
        d.setMaskResId(R.mipmap.drink_role_5_mask);
        drinkRoleInfos.add(d);

        d = new DrinkRoleInfo(6, false, ctx.getString(R.string.drink_skin5), true, R.mipmap.drink_role_6_locked, R.mipmap.drink_role_6, 0xFFFAF6F3);
        d.setLocked(!check.containsKey(d.getId()));
        d.setSelected(selectedId == d.getId());
        d.setHasBk(true);
        d.setMaskResId(R.mipmap.drink_role_6_mask);
        drinkRoleInfos.add(d);
        return drinkRoleInfos;
    }

    /**
     * Returns the first selected entry, or the default skin at index 0 when the stored id matches
     * none. The list is rebuilt on every call, so changes to the returned object are not kept.
     */
    public DrinkRoleInfo getCurDrinkRole(Context ctx) {
        List<DrinkRoleInfo> list = getDrinkRoleList(ctx);
        DrinkRoleInfo selected = list.get(0);
        for (DrinkRoleInfo info : list) {
            if (info.isSelected()) {
                selected = info;
                break;
            }
        }
        return selected;
    }

    /**
     * Builds seven daily entries for DAY_OF_WEEK values 1 to 7 in the week of date; only the entry
     * on the same day as date is flagged. Progress is inflow divided by the day's target, times
     * 100. 2100 is used when no target exists or it is not positive, so 1050 with no target gives
     * 50. Values above 100 are kept. The result is sorted by date, ascending.
     */
    public List<DayTargetProgressInfo> getThisWeekTargetProgressInfos(Date date, int roleId) {
        List<DayTargetProgressInfo> result = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int i = 1; i <= 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, i);
            Date dateTemp = calendar.getTime();
            String time = TimeUtil.formatDateTime(dateTemp, "yyyy-MM-dd");

            List<WaterBean> waterBeans = getWaterDataSync(mCtx, roleId, time, time);

            WaterTargetBean waterTargetBean = getWaterTargetBeanSync(mCtx, roleId, time);

            float inflow = 0;
            if (waterBeans != null) {
                for (WaterBean waterBean : waterBeans) {
                    inflow += waterBean.getWaterInflow();
                }
            }
            float targetValue = 0;
            if (waterTargetBean != null && waterTargetBean.getTargetValue() > 0) {
                targetValue = waterTargetBean.getTargetValue();
            } else {
                targetValue = 2100;
            }

            float progress = inflow / targetValue * 100;
            DayTargetProgressInfo progressInfo = new DayTargetProgressInfo(dateTemp, progress, TimeUtil.isSameDay(date, dateTemp));
            result.add(progressInfo);
        }
        Collections.sort(result, new Comparator<DayTargetProgressInfo>() {
            @Override
            public int compare(DayTargetProgressInfo o1, DayTargetProgressInfo o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                if (o1.getDate().getTime() > o2.getDate().getTime()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
        return result;
    }

    /**
     * Maps "yyyy-MM-dd" to progress for every day of the weeks that cover date's month, starting
     * on day 1 of week 1. Days from neighbouring months that fall in those weeks are included too.
     * The week count comes from CalendarUtils. Progress uses the same formula and 2100 fallback as
     * the weekly view, and no entry is flagged.
     */
    public Map<String, DayTargetProgressInfo> getMonthTargetProgressInfos(Date date, int roleId) {
        //获取当前月份的周数
        int weekCount = CalendarUtils.getWeekOfThisMonth(date);
        //实例化日历
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //从每月的第一周的第一天（周日）开始算
        calendar.set(Calendar.WEEK_OF_MONTH, 1);
        calendar.set(Calendar.DAY_OF_WEEK, 1);
        Map<String, DayTargetProgressInfo> result = new HashMap<>();
        for (int i = 0; i < weekCount; i++) {
            // Each outer step jumps 7 days further from that first day, and the inner loop then
            // sets each weekday of that week.
            Date date2 = TimeUtil.getBeforeOrAfterDate(calendar.getTime(), i * 7);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);
            int[] days = {1, 2, 3, 4, 5, 6, 7};
            for (int day : days) {
                calendar2.set(Calendar.DAY_OF_WEEK, day);
                Date d = calendar2.getTime();
                String time = TimeUtil.formatDateTime(d, "yyyy-MM-dd");

                List<WaterBean> waterBeans = getWaterDataSync(mCtx, roleId, time, time);

                WaterTargetBean waterTargetBean = getWaterTargetBeanSync(mCtx, roleId, time);

                float inflow = 0;
                if (waterBeans != null) {
                    for (WaterBean waterBean : waterBeans) {
                        inflow += waterBean.getWaterInflow();
                    }
                }
                float targetValue = 0;
                if (waterTargetBean != null && waterTargetBean.getTargetValue() > 0) {
                    targetValue = waterTargetBean.getTargetValue();
                } else {
                    targetValue = 2100;
                }

                float progress = inflow / targetValue * 100;
                DayTargetProgressInfo dayTargetProgressInfo = new DayTargetProgressInfo(d, progress, false);
                result.put(time, dayTargetProgressInfo);
            }
        }

        return result;
    }

    /**
     * Total from the database helper for the role and range.
     */
    public long getWaterDrinkTotalAmount(Context ctx, long roleId, String startDate, String endDate) {
        return WaterDBUtil.getInstance(ctx).getWaterDrinkTotalAmount(roleId, startDate, endDate);
    }

    /**
     * Records one drink for the main role. Feedback plays first. Then a WaterBean with id 0 is
     * built, with the day taken from date and the time of day from the clock now, and sent through
     * DataUtil. value and amount go to WaterBean's constructor in that order. A main role must
     * exist.
     */
    public void addWaterDatas(Context ctx, int value, int amount, long id, Date date, DataUtil.OnDataCallBack callBack) {
        playWaterDrinkSound();
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
        //格式化时间
        String day = TimeUtil.formatDateTime(date, "yyyy-MM-dd", Locale.ENGLISH);
        WaterBean water = new WaterBean(0, roleInfo.getId(), day, TimeUtil.getCurDate("HH:mm:ss", Locale.ENGLISH),
                value, amount, id);
        DataUtil.INSTANCE.addWaterDatas(ctx, water, callBack);
    }

    /**
     * Plays the sample at full volume on both channels, priority 0, no loop and normal rate, only
     * when the voice setting is on. Vibration runs regardless of that setting: wait 100 ms,
     * vibrate 200 ms, wait 100 ms, vibrate 200 ms, about 600 ms in all.
     */
    private void playWaterDrinkSound() {
        Integer mapIndex = soundMap.get(1);
        if (mapIndex != null && getVoiceStatus()) {
            //第一个参数为加载音频资源时返回的播放序号
            soundPool.play(mapIndex, 1, 1, 0, 0, 1);
        }
        try {
            Vibrator vibrator = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                long[] pattern = {100, 200, 100, 200};   //停止 开启 停止 开启
                //-1表示不重复
                vibrator.vibrate(pattern, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
    }

    /**
     * On a worker thread, sums the main role's inflow for date and compares it with the stored
     * target; with no role or no target, nothing follows. The outcome is posted to the main
     * thread. A reached target marks the reminder day finished and, when isAdd is true, unlocks
     * the current skin. Otherwise restoreIsFinish is called for that day. A target of 1500 with
     * inflow 1500 counts as reached.
     */
    public void checkIfWaterTargetFinish(final Date date, final boolean isAdd) {
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
                if (roleInfo != null) {
                    // Formatted once and kept final, so the posted Runnable reports the same day
                    // that was checked.
                    final String startDate = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
                    List<WaterBean> waterBeans = getInstance(mCtx).getWaterDataSync(mCtx, roleInfo.getId(), startDate, startDate);
                    WaterTargetBean waterTargetBean = getInstance(mCtx).getWaterTargetBeanSync(mCtx, roleInfo.getId(), startDate);
                    if (waterTargetBean != null) {
                        int inflow = 0;
                        if (waterBeans != null) {
                            for (WaterBean waterBean : waterBeans) {
                                inflow += waterBean.getWaterInflow();
                            }
                        }
                        //如果喝水量大于等于设置的目标量
                        boolean isTargetfinish = inflow >= waterTargetBean.getTargetValue() ? true : false;
                        LogUtil.i(TAG, "checkIfWaterTargetFinish isTargetFinish : " + isTargetfinish);
                        final boolean isTargetFinish = isTargetfinish;
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isTargetFinish) {
                                    LogUtil.i(TAG, "checkIfWaterTargetFinish isTargetFinish safdd: ");
                                    if (isAdd) {
                                        //如果目标大于了或者等于了就解锁id
                                        unlockDrinkRoleId();
                                    }
                                    WaterRemindData.INSTANCE.iIsFinish(mCtx,startDate);
                                }else {
                                    WaterRemindData.INSTANCE.restoreIsFinish(mCtx,startDate);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The voice setting is stored per main role id, not per account, and defaults to true. Both
     * methods need a main role.
     */
    public void setVoiceStatus(boolean isVoice) {
        mPrefsUtil.setValue(KEY_WATER_VOICE + DataEngine.getInstance(mCtx).getMainRole().getId(), isVoice);
    }

    public boolean getVoiceStatus() {
        return mPrefsUtil.getValue(KEY_WATER_VOICE + DataEngine.getInstance(mCtx).getMainRole().getId(), true);
    }

    /**
     * Stores the chosen skin id under the main role's account, or account 0 without a role. It
     * then calls MobClicKUtils.calEvent with a fixed name for ids 0 to 5; id 6 and other values
     * trigger no call.
     */
    public void setDrinkRoleId(int roleId) {
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
        int accountId = 0;
        if (roleInfo != null) {
            accountId = roleInfo.getAccount_id();
        }
        mPrefsUtil.setValue(KEY_DRINK_ROLE_ID + accountId, roleId);

        switch (roleId) {
            case 0:
                MobClicKUtils.calEvent(mCtx, "WATER_CHARACTER_DEFAULT_USING");
                break;
            case 1:
                MobClicKUtils.calEvent(mCtx, "WATER_CHARACTER_BOTTLE_USING");
                break;
            case 2:
                MobClicKUtils.calEvent(mCtx, "WATER_CHARACTER_HAKIMI_USING");
                break;
            case 3:
                MobClicKUtils.calEvent(mCtx, "WATER_CHARACTER_LITTLEBEER_USING");
                break;
            case 4:
                MobClicKUtils.calEvent(mCtx, "WATER_CHARACTER_FAWN_USING");
                break;
            case 5:
                MobClicKUtils.calEvent(mCtx, "WATER_CHARACTER_SANTACLAUS_USING");
                break;
        }
    }

    /**
     * Reads the same key; it returns 0, the default skin, when unset.
     */
    public int getDrinkRoleId() {
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getMainRole();
        int accountId = 0;
        if (roleInfo != null) {
            accountId = roleInfo.getAccount_id();
        }
        return mPrefsUtil.getValue(KEY_DRINK_ROLE_ID + accountId, 0);
    }


    /**
     * Returns the reminder settings as a JSON string. When nothing is stored, it assembles a bean
     * from the separate settings: the mode, a "start/end/duration" string split on "/", and the
     * fixed time list. For example, "08:00/22:00/60" gives start 08:00, end 22:00 and duration 60.
     * A null list gives selected defaults at 06:45, 11:50 and 16:00. The bean is saved, then read
     * back as a string. The remind string needs three parts with a numeric third.
     */
    public String getLoaclWaterRemind(Context ctx){
        String json = mPrefsUtil.getValue(mPrefsUtil.getAccountInfo().getId()+"LoaclWaterRemind","");
        Gson gson = new Gson();
        WaterRemindBean waterRemindBean = gson.fromJson(json, WaterRemindBean.class);
        if(waterRemindBean == null){
            waterRemindBean = new WaterRemindBean();
            int mode = getWaterRemindMode();
            String remindStr = getWaterRemind();
            List<FixedPointBean> list = getWaterRemindList();
            waterRemindBean.setRemindTips(ctx.getString(R.string.drink_remind));
            // Mode values other than the two known ones leave the bean's own default mode.
            if(mode == WaterRemindBean.DURATION_MODE){
                waterRemindBean.setRemindMode(WaterRemindBean.DURATION_MODE);
            }else if(mode == WaterRemindBean.TIME_MODE){
                waterRemindBean.setRemindMode(WaterRemindBean.TIME_MODE);
            }
            String[] strings = remindStr.split("/");
            waterRemindBean.setStartTime(strings[0]);
            waterRemindBean.setEndTime(strings[1]);
            waterRemindBean.setDurationTime(Integer.parseInt(strings[2]));
            List<WaterRemindBean.TimePorint> timePorints=new ArrayList<>();
            if(list != null){
                for (FixedPointBean bean : list) {
                    WaterRemindBean.TimePorint timePorint=new WaterRemindBean.TimePorint();
                    timePorint.setTime(bean.getTime());
                    timePorint.setSelect(bean.isState());
                    timePorints.add(timePorint);
                }
            }else{
                WaterRemindBean.TimePorint tp1=new WaterRemindBean.TimePorint();
                tp1.setTime("06:45");
                tp1.setSelect(true);
                WaterRemindBean.TimePorint tp2=new WaterRemindBean.TimePorint();
                tp2.setTime("11:50");
                tp2.setSelect(true);
                WaterRemindBean.TimePorint tp3=new WaterRemindBean.TimePorint();
                tp3.setTime("16:00");
                tp3.setSelect(true);
                timePorints.add(tp1);
                timePorints.add(tp2);
                timePorints.add(tp3);
            }
            waterRemindBean.setTimePorints(timePorints);
            mPrefsUtil.setValue(mPrefsUtil.getAccountInfo().getId()+"LoaclWaterRemind",new Gson().toJson(waterRemindBean));
        }

        return mPrefsUtil.getValue(mPrefsUtil.getAccountInfo().getId()+"LoaclWaterRemind","");
    }

    /**
     * Saves the JSON as given. If it parses, it also writes the separate mode,
     * "start/end/duration" and fixed time list settings, the reverse of the mapping in
     * getLoaclWaterRemind. A null time list stores an empty list.
     */
    public void setLoaclWaterRemind(String waterRemind){
        mPrefsUtil.setValue(mPrefsUtil.getAccountInfo().getId()+"LoaclWaterRemind",waterRemind);
        WaterRemindBean waterRemindBean = new Gson().fromJson(waterRemind, WaterRemindBean.class);
        if(waterRemindBean != null){
            setWaterRemindMode(waterRemindBean.getRemindMode());
            setWaterRemind(waterRemindBean.getStartTime()+"/"+waterRemindBean.getEndTime()+"/"+waterRemindBean.getDurationTime());
            List<WaterRemindBean.TimePorint> timePorints = waterRemindBean.getTimePorints();
            List<FixedPointBean> list=new ArrayList<>();
            if(timePorints != null){
                for (WaterRemindBean.TimePorint bean : timePorints) {
                    FixedPointBean timePorint=new FixedPointBean();
                    timePorint.setTime(bean.getTime());
                    timePorint.setState(bean.isSelect());
                    list.add(timePorint);
                }
            }
            setWaterRemindList(list);
        }
    }

    /**
     * These getters read through PrefsUtil helpers, while the matching setters write
     * account-suffixed keys directly.
     */
    public int getWaterRemindMode() {
        return mPrefsUtil.getWaterRemindMode();
    }

    public void setWaterRemindMode(int waterRemindMode) {
        mPrefsUtil.setValue("waterRemindMode" + mPrefsUtil.getAccountInfo().getId(), waterRemindMode);
    }

    public void setWaterRemind(String waterRemind) {
        mPrefsUtil.setValue(mPrefsUtil.getAccountInfo().getId() + "WaterRemind", waterRemind);
    }

    public String getWaterRemind() {
        return mPrefsUtil.getWaterRemind();
    }

    public List<FixedPointBean> getWaterRemindList() {
        return mPrefsUtil.getWaterRemindList();
    }

    public void setWaterRemindList(List<FixedPointBean> list) {
        mPrefsUtil.setValue("RemindList"+ mPrefsUtil.getAccountInfo().getId(),new Gson().toJson(list));
    }

    /**
     * Stores ids as a comma-joined string, so [2, 4, 5] becomes "2,4,5"; a null or empty list
     * stores an empty string.
     */
    public void setDrinkRoleUnlockedIds(int accountId, List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {
                sb.append(String.valueOf(ids.get(i)));
                if (i < ids.size() - 1) {
                    sb.append(",");
                }
            }
        }
        mPrefsUtil.setValue(KEY_DRINK_ROLE_UNLOCKED_IDS + accountId, sb.toString());
    }

    /**
     * Parses the string back. An unset or empty value returns null, and a token that is not an
     * integer is skipped, so "2,x,5" yields [2, 5].
     */
    public List<Integer> getDrinkRoleUnlockedIds(int accountId) {
        String result = mPrefsUtil.getValue(KEY_DRINK_ROLE_UNLOCKED_IDS + accountId, null);
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        String splits[] = result.split(",");
        if (splits == null || splits.length == 0) {
            return null;
        }
        List<Integer> ids = new LinkedList<>();
        for (String s : splits) {
            try {
                ids.add(Integer.parseInt(s));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ids;
    }

    /**
     * Per-account flag that stays true until set otherwise.
     */
    public void setDrinkTargetDialogGuideEnabled(int accountId, boolean enabled) {
        mPrefsUtil.setValue(KEY_DRINK_TARGET_DIALOG_GUIDE_ENABLED + accountId, enabled);
    }

    public boolean getDrinkTargetDialogGuideEnabled(int accountId) {
        return mPrefsUtil.getValue(KEY_DRINK_TARGET_DIALOG_GUIDE_ENABLED + accountId, true);
    }

    /**
     * Saves the last added shortcut as JSON under the account's key; null is ignored.
     */
    public void setWaterDrinkAddLast(WaterDrinkShortCut shortCut, int accountId){
        if(shortCut == null){
            return;
        }
        Gson gson = new Gson();
        try {
            String json = gson.toJson(shortCut);
            mPrefsUtil.setValue(KEY_WATER_DRINK_ADD_LAST + "_" + accountId, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last added shortcut, or null when none is stored or the JSON fails to parse;
     * there is no default. As in getWaterDrinkShortCuts, icon and name are refreshed from the
     * current database entry with the same drink id.
     */
    public WaterDrinkShortCut getWaterDrinkAddLast(Context ctx, int accountId){
        //获取所有的饮品类型数据
        List<DrinkTypeBean> types = DrinkTypeDBUtil.getInstance(mCtx).findAllDrinkTypeBeans();
        Map<Long ,DrinkTypeInfo> map = new HashMap<>();
        if(types != null){
            for (DrinkTypeBean bean : types) {
                //将Key-value存储映射
                map.put(bean.getId(), convertDrinkTypeBeanToInfo(ctx, bean));
            }
        }

        String result = mPrefsUtil.getValue(KEY_WATER_DRINK_ADD_LAST + "_" + accountId, null);
        Gson gson = new Gson();
        WaterDrinkShortCut shortCut = null;
        if(!TextUtils.isEmpty(result)) {
            try {
                shortCut = gson.fromJson(result, WaterDrinkShortCut.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(shortCut != null && shortCut.getDrinkTypeInfo() != null){
            //缓存中保存的饮品信息
            DrinkTypeInfo drinkTypeInfo = shortCut.getDrinkTypeInfo();
            //按饮品ID查询对应的饮品信息
            DrinkTypeInfo currentTypeInfo = map.get(drinkTypeInfo.getId());
            if(currentTypeInfo != null){
                //将数据存储进去DrinkTypeInfo实体类中
                drinkTypeInfo.setIcon(currentTypeInfo.getIcon());
                drinkTypeInfo.setName(currentTypeInfo.getName());
            }
        }
        return shortCut;
    }

    /**
     * Callback for the asynchronous methods. The result's type depends on the caller: a list of
     * beans, a WaterTargetBean, or DataUtil's own result object.
     */
    public interface OnDataResult{
        void onDataResult(Object result);
    }
}
