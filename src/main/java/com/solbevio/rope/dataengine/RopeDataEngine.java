/*
 * Keeps per-account jump-rope state: the bound rope device, playback and session settings, and
 * skip records. Settings and the bound device are stored in PrefsUtil under a fixed key prefix
 * joined to the role's account id. Skip records are written through RopeDBUtil and uploaded to or
 * pulled from the server through ApiImpl. Binding writes the device JSON, posts a
 * "DEVICE_CHANGE_ACTION" signal, then calls forceOpenHomeRopeCard. That call turns the home-page
 * rope card on and moves it to the second slot once the main role has rope data or a bound rope.
 * Unbinding clears the stored JSON, posts the same signal and disconnects by MAC.
 */
package com.solbevio.rope.dataengine;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.bean.CardType;
import com.solbevio.code.bean.MainPageCardBean;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.RopeDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.event.MainCardSettingChangeEvent;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.R;
import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.model.BoundRopeEntity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RopeDataEngine {

    private static final String TAG = "RopeDataEngine";

    /**
     * Upper bound for the average and fastest speed of a skip record, applied in
     * createRopeSkipDataEntity before the record is stored or uploaded.
     */
    private static final int MAX_SPEED = 1000;

    /**
     * Key prefixes for PrefsUtil, each followed by the account id. Account 42's music switch is
     * therefore stored under "rope_music_on_42", and two accounts never share a value.
     */
    private static final String KEY_BOUND_ROPES = "bound_ropes_";
    private static final String KEY_ROPE_VOICE_BROADCAST_ON = "rope_voice_broadcast_on_";
    private static final String KEY_ROPE_MUSIC_ON = "rope_music_on_";
    private static final String KEY_ROPE_VOICE_BROADCAST_INTERVAL = "rope_voice_broadcast_interval_";
    private static final String KEY_ROPE_MUSIC_ID = "rope_music_id_";
    private static final String KEY_ROPE_SPEED = "rope_speed_";
    private static final String KEY_ROPE_KEYBOARD_TYPE = "rope_keyboard_type_";
    private static final String KEY_ROPE_MODE = "rope_mode_";
    private static final String KEY_ROPE_MODE_VAL = "rope_mode_val_";

    private PrefsUtil mPrefsUtil;
    private Context mCtx;
    /**
     * Single instance, created lazily in getInstance.
     */
    private static RopeDataEngine sInstance;

    public static RopeDataEngine getInstance(Context context) {
        // The check and the creation both happen under the class lock, so two threads cannot each
        // build an instance. Only the first caller's context is used; contexts passed later are
        // ignored.
        synchronized (RopeDataEngine.class) {
            if (sInstance == null) {
                sInstance = new RopeDataEngine(context);
            }
        }

        return sInstance;
    }

    private RopeDataEngine(Context context) {
        // The application context is kept rather than the caller's, because this object lives in a
        // static field and would otherwise hold on to the Activity that created it.
        mCtx = context.getApplicationContext();
        mPrefsUtil = PrefsUtil.getInstance(mCtx);
    }

    /**
     * 获得已绑定的设备
     *
     * @param roleInfo
     * @return
     */
    public BoundRopeEntity getBoundRope(RoleInfo roleInfo) {
        // Null comes back when there is no role, when nothing was stored, when the stored value is
        // empty (as unbindWearable leaves it), or when the JSON fails to parse.
        if (roleInfo == null) {
            return null;
        }
        BoundRopeEntity boundRopeEntity = null;
        try {
            Gson gson = new Gson();
            // Read by account id, so every role under one account sees the same bound rope.
            String json = mPrefsUtil.getValue(KEY_BOUND_ROPES + roleInfo.getAccount_id(), null);
            if (!TextUtils.isEmpty(json)) {
                boundRopeEntity = gson.fromJson(json, BoundRopeEntity.class);
                LogUtil.i(TAG, "getBoundRope : " + boundRopeEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }

        return boundRopeEntity;
    }

    /**
     * 绑定跳绳设备
     *
     * @param boundRopeEntity
     * @param roleInfo
     * @return
     */
    public boolean bindDevice(BoundRopeEntity boundRopeEntity, RoleInfo roleInfo) {
        if (boundRopeEntity == null && roleInfo != null) {
            return false;
        }
        try {
            Gson gson = new Gson();
            // The whole entity is stored as JSON under the account key, and getBoundRope reads it
            // back.
            String json = gson.toJson(boundRopeEntity);
            LogUtil.i(TAG, "bindDevice json : " + json);
            mPrefsUtil.setValue(KEY_BOUND_ROPES + roleInfo.getAccount_id(), json);
            // Null is posted as a bare signal. Listeners on this channel learn only that the
            // binding changed and must read it again themselves.
            LiveDataBus.get().with("DEVICE_CHANGE_ACTION").postValue(null);

            // Runs after the write so that its getBoundRope check for the main role can already
            // see the new device.
            forceOpenHomeRopeCard();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
            return false;
        }
    }

    /**
     * 解绑设备
     *
     * @param boundRopeEntity
     * @param roleInfo
     */
    public void unbindWearable(BoundRopeEntity boundRopeEntity, RoleInfo roleInfo) {
        if (boundRopeEntity == null) {
            return;
        }
        if (roleInfo == null) {
            return;
        }

        // An empty string is written instead of removing the key, and getBoundRope treats an empty
        // value as no bound rope.
        mPrefsUtil.setValue(KEY_BOUND_ROPES + roleInfo.getAccount_id(), "");

        LiveDataBus.get().with("DEVICE_CHANGE_ACTION").postValue(null);

        // Disconnects only after the stored binding is cleared and the change is posted, using the
        // MAC of the entity passed in.
        RopeConnectionManager.getInstance(mCtx).disconnect(boundRopeEntity.getMac());
    }

    /**
     * 保存跳绳数据
     *
     * @param ropeSkipDataEntity
     */
    public void createRopeSkipDataEntity(final RopeSkipDataEntity ropeSkipDataEntity) {
        if (ropeSkipDataEntity == null) {
            return;
        }
        // Speeds above MAX_SPEED are clamped: an average of 1250 is saved and uploaded as 1000.
        // Values at or below 1000 pass through unchanged.
        if (ropeSkipDataEntity.getAvgSpeed() > MAX_SPEED) {
            ropeSkipDataEntity.setAvgSpeed(MAX_SPEED);
        }
        if (ropeSkipDataEntity.getFastestSpeed() > MAX_SPEED) {
            ropeSkipDataEntity.setFastestSpeed(MAX_SPEED);
        }
        // The record is written locally before the upload, so it is kept even when the request
        // fails.
        RopeDBUtil.getInstance(mCtx).createEntity(ropeSkipDataEntity);

        ApiImpl apiImpl = new ApiImpl(mCtx);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object responseObj, Type t) {
                LogUtil.i(TAG, "addRopeSKipData onSuccess : " + responseObj);
                try {
                    if (responseObj != null) {
                        Gson gson = new Gson();
                        // The response arrives as a generic object, so it is turned into JSON and
                        // parsed back as an entity to read the server-side id.
                        String json = gson.toJson(responseObj);
                        if (!TextUtils.isEmpty(json)) {
                            RopeSkipDataEntity responseEntity = gson.fromJson(json, RopeSkipDataEntity.class);
                            if (responseEntity != null) {
                                // The local record is flagged synced (1) and given the server id
                                // only when the response parses. updateSyncFlag then persists both
                                // values. On failure the record keeps the flag it was created
                                // with.
                                ropeSkipDataEntity.setSyncFlag(1);
                                ropeSkipDataEntity.setId(responseEntity.getId());
                                RopeDBUtil.getInstance(mCtx).updateSyncFlag(ropeSkipDataEntity);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                LogUtil.i(TAG, "addRopeSKipData fail : " + errorMsg + " code : " + errorCode);
            }
        });
        apiImpl.addRopeSKipData(ropeSkipDataEntity);
    }

    /**
     * 同步跳绳数据
     *
     * @param userId
     */
    public void syncRopeSkipDatas(int userId) {
        ApiImpl apiImpl = new ApiImpl(mCtx);
        // The range runs from the epoch to now, so every record of the user up to this moment is
        // requested.
        Date date0 = new Date(0);
        Date currentDate = new Date();
        // The result comes back as the return value of this call, not through a listener, so this
        // method waits for it before parsing.
        Object object = apiImpl.getRopeSKipDataSync(TimeUtil.formatDateTime(date0, "yyyy-MM-dd HH:mm:ss"), TimeUtil.formatDateTime(currentDate, "yyyy-MM-dd HH:mm:ss"), userId);
        if (object != null) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(object);
                if (!TextUtils.isEmpty(json)) {
                    // The TypeToken gives Gson the generic list type, which a plain class literal
                    // cannot express.
                    Type type = new TypeToken<List<RopeSkipDataEntity>>() {
                    }.getType();
                    List<RopeSkipDataEntity> ropeSkipDataEntities = gson.fromJson(json, type);
                    if (ropeSkipDataEntities != null) {
                        for (RopeSkipDataEntity entity : ropeSkipDataEntities) {
                            // Each record pulled from the server gets sync flag 1 before it is
                            // written locally, the same flag a successful upload sets.
                            entity.setSyncFlag(1);
                            RopeDBUtil.getInstance(mCtx).createEntity(entity);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }
    }

    /**
     * 发送绑定跳绳日志
     *
     * @param macAddress
     * @param appVersionName
     */
    public void sendBindRopeLog(final String macAddress, final String appVersionName) {
        // Both outcomes are only logged, and the caller gets no result back.
        ApiImpl apiImpl = new ApiImpl(mCtx);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object responseObj, Type t) {
                LogUtil.i(TAG, "sendBindRopeLog success " + responseObj);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                LogUtil.i(TAG, "sendBindRopeLog fail " + errorMsg + " code : " + errorCode);
            }
        });
        apiImpl.sendBindRopeLog(macAddress, appVersionName);
    }

    /**
     * 获得指定时间内跳绳数据
     *
     * @param roleInfo
     * @param startTime
     * @param endTime
     * @return
     */
    public List<RopeSkipDataEntity> getRopeEntitiesByTime(RoleInfo roleInfo, String startTime, String endTime) {
        // Null, not an empty list, is returned when the role is missing or either time bound is
        // null or empty.
        if (roleInfo == null || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return null;
        }
        // Unlike the settings, this query filters on both the role id and the account id.
        return RopeDBUtil.getInstance(mCtx).getEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(), startTime, endTime);
    }


    /**
     * 语音播报是否打开
     *
     * @param roleInfo
     * @return
     */
    public boolean isVoiceBroadcastOn(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return false;
        }
        // A missing role gets the same default as an unset key: on.
        return mPrefsUtil.getValue(KEY_ROPE_VOICE_BROADCAST_ON + roleInfo.getAccount_id(), true);
    }

    /**
     * 设置语音播报
     *
     * @param roleInfo
     * @param isOn
     */
    public void setVoiceBroadcastOn(RoleInfo roleInfo, boolean isOn) {
        if (roleInfo == null) {
            return;
        }
        // Stored per account; until this is called, isVoiceBroadcastOn returns true.
        mPrefsUtil.setValue(KEY_ROPE_VOICE_BROADCAST_ON + roleInfo.getAccount_id(), isOn);
    }

    /**
     * 音乐是否打开
     *
     * @param roleInfo
     * @return
     */
    public boolean isMusicOn(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return false;
        }
        // Music also defaults to on, both for a missing role and for an unset key.
        return mPrefsUtil.getValue(KEY_ROPE_MUSIC_ON + roleInfo.getAccount_id(), true);
    }

    /**
     * 设置音乐
     *
     * @param roleInfo
     * @param isOn
     */
    public void setMusicOn(RoleInfo roleInfo, boolean isOn) {
        if (roleInfo == null) {
            return;
        }
        mPrefsUtil.setValue(KEY_ROPE_MUSIC_ON + roleInfo.getAccount_id(), isOn);
    }

    /**
     * 获得语音播报间隔
     *
     * @param roleInfo
     * @return
     */
    public int getVoiceBroadcastInterval(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return 100;
        }
        // With no role or no saved value, the interval is 100.
        return mPrefsUtil.getValue(KEY_ROPE_VOICE_BROADCAST_INTERVAL + roleInfo.getAccount_id(), 100);
    }

    /**
     * 设置语音播报间隔
     *
     * @param roleInfo
     * @param interval
     */
    public void setVoiceBroadcastInterval(RoleInfo roleInfo, int interval) {
        if (roleInfo == null) {
            return;
        }
        // The interval is stored as given; no range is checked here.
        mPrefsUtil.setValue(KEY_ROPE_VOICE_BROADCAST_INTERVAL + roleInfo.getAccount_id(), interval);
    }

    /**
     * 获得音乐id
     *
     * @param roleInfo
     * @return
     */
    public int getRopeMusicId(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return 0;
        }
        // Defaults to 0, which getRopeMusicName maps to the first music name.
        return mPrefsUtil.getValue(KEY_ROPE_MUSIC_ID + roleInfo.getAccount_id(), 0);
    }

    /**
     * 设置跳绳音乐id
     *
     * @param roleInfo
     * @param musicId
     */
    public void setRopeMusicId(RoleInfo roleInfo, int musicId) {
        if (roleInfo == null) {
            return;
        }
        mPrefsUtil.setValue(KEY_ROPE_MUSIC_ID + roleInfo.getAccount_id(), musicId);
    }

    /**
     * 获得跳绳播放速度
     *
     * @param roleInfo
     * @return
     */
    public float getRopeSpeed(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return 1f;
        }
        // The default speed of 1f is returned both for a missing role and for an unset key.
        return mPrefsUtil.getValue(KEY_ROPE_SPEED + roleInfo.getAccount_id(), 1f);
    }

    /**
     * 设置跳绳播放速度
     *
     * @param roleInfo
     * @param ropeSpeed
     */
    public void setRopeSpeed(RoleInfo roleInfo, float ropeSpeed) {
        if (roleInfo == null) {
            return;
        }
        // Any float is stored as given, with no bounds applied.
        mPrefsUtil.setValue(KEY_ROPE_SPEED + roleInfo.getAccount_id(), ropeSpeed);
    }

    /**
     * 获得屏幕键盘类型
     *
     * @param roleInfo
     * @return
     */
    public int getRopeKeyboardType(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return 0;
        }
        // Keyboard type defaults to 0.
        return mPrefsUtil.getValue(KEY_ROPE_KEYBOARD_TYPE + roleInfo.getAccount_id(), 0);
    }

    /**
     * 设置屏幕键盘类型
     *
     * @param roleInfo
     * @param keyboardType
     */
    public void setRopeKeyboardType(RoleInfo roleInfo, int keyboardType) {
        if (roleInfo == null) {
            return;
        }
        mPrefsUtil.setValue(KEY_ROPE_KEYBOARD_TYPE + roleInfo.getAccount_id(), keyboardType);
    }

    /**
     * 获得最后一次按时间或个数跳绳的模式
     *
     * @param roleInfo
     * @return 默认为1
     */
    public int getRopeMode(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return 1;
        }
        // The mode defaults to 1 both when there is no role and when nothing was saved.
        return mPrefsUtil.getValue(KEY_ROPE_MODE + roleInfo.getAccount_id(), 1);
    }

    /**
     * 设置按时间或个数跳绳的模式
     *
     * @param roleInfo
     * @param mode
     */
    public void setRopeMode(RoleInfo roleInfo, int mode) {
        if (roleInfo == null) {
            return;
        }
        mPrefsUtil.setValue(KEY_ROPE_MODE + roleInfo.getAccount_id(), mode);
    }

    /**
     * 获得按时间或个数跳绳的模式对应的val值
     *
     * @param roleInfo
     * @return
     */
    public long getRopeModeVal(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return 100;
        }
        // The 100L literal selects the long overload, matching the long that setRopeModeVal
        // writes. The default is 100.
        return mPrefsUtil.getValue(KEY_ROPE_MODE_VAL + roleInfo.getAccount_id(), 100L);
    }

    /**
     * 设置按时间或个数跳绳的模式对应的val值
     *
     * @param roleInfo
     * @param val
     */
    public void setRopeModeVal(RoleInfo roleInfo, long val) {
        if (roleInfo == null) {
            return;
        }
        // The value is stored as given; its meaning depends on the mode saved by setRopeMode.
        mPrefsUtil.setValue(KEY_ROPE_MODE_VAL + roleInfo.getAccount_id(), val);
    }

    /**
     * 根据type获得音乐名称
     * @param type 音乐类型 0-4
     * @return
     */
    public static String getRopeMusicName(Context context, int type) {
        // Because the first name is the starting value, any type outside 0 to 4, such as 7 or -1,
        // reaches default and still gets the first music name.
        int nameStrId = R.string.rope_musc_name1;
        switch (type) {
            case 0:
                nameStrId = R.string.rope_musc_name1;
                break;
            case 1:
                nameStrId = R.string.rope_musc_name2;
                break;
            case 2:
                nameStrId = R.string.rope_musc_name3;
                break;
            case 3:
                nameStrId = R.string.rope_musc_name4;
                break;
            case 4:
                nameStrId = R.string.rope_musc_name5;
                break;
            default:break;
        }
        return context.getString(nameStrId);
    }

    /**
     * 查询主角色是否有跳绳数据
     * @return
     */
    public boolean hasRopeData() {
        // Checks the main role from DataEngine, not a role passed in; with no main role the answer
        // is false.
        RoleInfo role = DataEngine.getInstance(mCtx).getMainRole();
        if(role == null){
            return  false;
        }
        // The lookup goes by account id only.
        return RopeDBUtil.getInstance(mCtx).hasRopeData(role.getAccount_id());
    }
    
    public void forceOpenHomeRopeCard() {
        // Acts only when the main role has rope data or a bound rope for its account; otherwise
        // the method returns without touching the cards.
        if(hasRopeData() || RopeDataEngine.getInstance(mCtx).getBoundRope(DataEngine.getInstance(mCtx).getMainRole()) != null) {
        List<MainPageCardBean> list = null;
        try {
            // The card manager is looked up by name at runtime. If the class, its no-argument
            // constructor or getSaveDatas(Context) is missing, the exception is caught, list stays
            // null and the method returns below.
            Class className = Class.forName("com.solbevio.btcontrol.logic.MainPageCardManager");
            if(className != null) {
                Constructor cruser =  className.getConstructor();
                Method method = className.getMethod("getSaveDatas", new Class[]{Context.class});
                if(cruser != null && method != null) {
                    Object userObj = cruser.newInstance();
                    if(userObj != null) {
                        Object ret = method.invoke(userObj, mCtx);
                        // Any result that is not a List leaves list null. The cast is unchecked,
                        // and every element is then read as a MainPageCardBean.
                        if(ret instanceof  List) {
                            list = (List<MainPageCardBean>)ret;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.solbevio.code.util.LogUtil.i(TAG, e.toString());
        }
        if(list == null || list == null) {
            return;
        }
        int index = -1;
        MainPageCardBean info = null;
        // The loop does not stop at the first match. Every ROPE card is switched on, and index and
        // info end up pointing at the last one.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCardType() == CardType.ROPE) {
                info = list.get(i);
                info.setStatus(true);
                index = i;
            }
        }
        if (index > -1 && index < list.size()) {
            if(info == null) {
                return;
            }
            // The rope card moves to position 1, the second slot. For example, [A, B, ROPE, C]
            // becomes [A, B, C] after the removal and [A, ROPE, B, C] after the insertion.
            list.remove(index);
            list.add(1, info);
            try {
                Gson gson = new Gson();
                // The new order is saved as JSON and the animation flag is set.
                // MainCardSettingChangeEvent is posted only after both writes, so subscribers that
                // read these prefs see the new values.
                PrefsUtil.getInstance(mCtx).setMainPageCardStatus(gson.toJson(list));
                PrefsUtil.getInstance(mCtx).setRopeCardAnimationStatus(true);
                EventBus.getDefault().post(new MainCardSettingChangeEvent());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }
        }
    }
}
