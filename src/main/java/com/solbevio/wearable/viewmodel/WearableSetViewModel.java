/*
 * Lets a settings screen read and change options on the user's bound wearable, and watch its
 * connection and its find-watch replies. Setters look up the settings held on the bound device's
 * connection state, change the matching status object in place, then pass it to the connection
 * manager. Connection maps from the manager are narrowed to the bound device's MAC and posted to a
 * LiveData the screen observes. A toast is shown when that device is not connected. Find-watch
 * replies arrive through EventBus and are posted to a second LiveData.
 */
package com.solbevio.wearable.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ContactInfo;
import com.solbevio.code.util.ContactUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.wearable.R;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.connection.WearableConnectionState;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.AppQrcodeItem;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.model.FindWatchResp;
import com.solbevio.wearable.model.WatchAlarmStatus;
import com.solbevio.wearable.model.WatchDrinkReminderStatus;
import com.solbevio.wearable.model.WatchHeartDetectionStatus;
import com.solbevio.wearable.model.WatchNotificationSetStatus;
import com.solbevio.wearable.model.WatchSedentaryReminderStatus;
import com.solbevio.wearable.model.WearableBusinessCardType;
import com.solbevio.wearable.model.WearablePurchaseQrCodeType;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with EventBus when constructed and unregisters in onCleared, so find-watch
 * events reach it only while it lives.
 */
public class WearableSetViewModel extends AndroidViewModel {
    private static final String TAG = "WearableSetViewModel";
    //连接状态缓存
    private MutableLiveData<WearableConnectionState> mWearableConnectionState=new MutableLiveData<>();
    //查找手环缓存
    private MutableLiveData<FindWatchResp> mFindWatchResp =new MutableLiveData<>();
    //手环连接变化观察者
    private Observer<Map<String, WearableConnectionState>> mWearableConnectionsObserver=new Observer<Map<String, WearableConnectionState>>() {
        // Runs for each new connection map, which is keyed by device MAC.
        @Override
        public void onChanged(Map<String, WearableConnectionState> wearableConnectionStateMap) {
            // The bound wearable is re-read on each change, so a device bound after construction
            // is picked up here.
            mBoundWearableEntity=mWearableDataEngine.getBoundWearable(mRoleInfo);
            if(wearableConnectionStateMap!=null&&mBoundWearableEntity!=null&&!TextUtils.isEmpty(mBoundWearableEntity.getMac())){
                WearableConnectionState state=wearableConnectionStateMap.get(mBoundWearableEntity.getMac());
                // The posted value can be null when the map has no entry for this MAC; postValue
                // lets this run off the main thread.
                mWearableConnectionState.postValue(state);
                // Only a present, connected state returns early. A null map, no bound device, an
                // empty MAC, or a missing or disconnected state all fall through to the toast.
                if(state!=null&&state.isConnected()){
                    return;
                }
            }else{
                mWearableConnectionState.postValue(null);
            }
            // The text is resolved from the attached owner's resources when one is alive,
            // otherwise from the application; the toast itself always uses the application
            // context.
            Context ctx=getApplication();
            if(mAttachedContext !=null){
                ctx= mAttachedContext;
            }
            Toast.makeText(getApplication(),ctx.getString(R.string.watch_disconnected),Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Set by observeWearableConnections and cleared when that owner is destroyed.
     */
    private Context mAttachedContext;
    /*用户*/
    private RoleInfo mRoleInfo;
    //手环数据引擎
    private WearableDataEngine mWearableDataEngine;
    //手环连接管理类
    private WearableConnectionManager mWearableConnectionManager;
    //绑定手环
    private BoundWearableEntity mBoundWearableEntity;

    /**
     * Loads the main role's bound wearable and asks the manager to connect it at once, before any
     * screen observes.
     */
    public WearableSetViewModel(Application application) {
        super(application);
        mRoleInfo= DataEngine.getInstance(getApplication()).getMainRole();
        mWearableDataEngine=WearableDataEngine.getInstance(getApplication());
        mWearableConnectionManager=WearableConnectionManager.getInstance(getApplication());
        mBoundWearableEntity=mWearableDataEngine.getBoundWearable(mRoleInfo);
        mWearableConnectionManager.connectWearable(mBoundWearableEntity);
        EventBus.getDefault().register(this);
    }

    /**
     * 同步手环设置
     */
    public void syncSetting(){
        // Only requests a read. It returns nothing and changes no field here; the getters below
        // read whatever settings the connection state holds when they are called.
        mWearableConnectionManager.readSettings();
    }

    /**
     * 观察手环连接状态是否发生变化
     * @param owner
     * @param observer
     */
    public void observeWearableConnections(LifecycleOwner owner, Observer<WearableConnectionState> observer){
        if(owner instanceof Context){
            // Only an owner that is itself a Context, such as an Activity, is kept until it is
            // destroyed, for the disconnect toast's text. A Fragment owner leaves the previous value in place.
            mAttachedContext = (Context) owner;
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if(event==Lifecycle.Event.ON_DESTROY&&mAttachedContext==source){
                        mAttachedContext=null;
                    }
                }
            });
        }
        // Both observers are tied to the same owner, so LiveData drops them together when that
        // owner is destroyed.
        mWearableConnectionState.observe(owner,observer);
        mWearableConnectionManager.observeWearableConnections(owner,mWearableConnectionsObserver);
    }

    /**
     * 设置时间制式
     * @param hour24
     */
    public void setDayHour24(boolean hour24){
        // With no settings available the call is dropped entirely: the cached flag and the watch
        // both stay unchanged.
        WearableSettingData settings=getSettings();
        if(settings!=null){
            // The cached flag is updated before sending, so isDayHour24 reflects the new value
            // right away.
            settings.setHourDay24(hour24);
            mWearableConnectionManager.setDayHour24(hour24);
        }
    }

    public void setAlarms(List<WatchAlarmStatus> alarms){
        // The list is passed through as given; no cached settings are touched.
        mWearableConnectionManager.setAlarms(alarms);
    }

    public void setAppNotifyStatus(List<WatchNotificationSetStatus> appNotifyStatus){
        mWearableConnectionManager.setNotificationStatus(appNotifyStatus);
    }

    /**
     * 设置闹钟开关和闹钟时间
     * @param time 闹钟时间
     * @param enable 闹钟开关
     */
    public void setAlarmTime(WatchAlarmStatus status,String time,byte repeatMode,boolean enable,List<WatchAlarmStatus> alarms){
        // A null status or empty time leaves everything unchanged.
        if(status==null||TextUtils.isEmpty(time)){
            return ;
        }
        // "08:30" splits into ["08", "30"], giving hour 8 and minute 30. A string with no colon
        // yields one element and returns here.
        String []keys=time.split(":");
        if(keys==null||keys.length<2){
            return ;
        }
        // Both numbers are parsed before any setter runs, so a bad value such as ":30" throws, is
        // caught, and leaves status untouched.
        try{
            int hour=Integer.parseInt(keys[0]);
            int minute=Integer.parseInt(keys[1]);
            status.setHour(hour);
            status.setMinute(minute);
            status.setRepeatMode(repeatMode);
            status.setEnable(enable);
            // The whole alarms list is sent, so the edit to status reaches the watch only if
            // status is one of its elements.
            mWearableConnectionManager.setAlarms(alarms);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取抬手亮屏状态
     * @return
     */
    public boolean getOnScreenWhenRiseHand(){
        // Reports false when no connection state or settings exist.
        WearableSettingData settings=getSettings();
        if(settings==null){
            return false;
        }
        return settings.isOnScreenWhenRiseHand();
    }

    public void setOnScreenWhenRiseHand(boolean isOnscreenWhenRisehand){
        // Sent without changing the cached flag that getOnScreenWhenRiseHand reads.
        mWearableConnectionManager.setOnScrrenWhenRiseHand(isOnscreenWhenRisehand);
    }

    /**
     * 获取心率检测状态
     * @return
     */
    public WatchHeartDetectionStatus getHeartDetectionStatus(){
        // Returns the object held in settings itself, so callers that change it change the cached
        // settings too.
        WearableSettingData settings=getSettings();
        if(settings==null){
            return null;
        }
        return settings.getHeartDetectionStatus();
    }

    /**
     * 正在使用的设置
     * @return
     */
    private WearableSettingData getSettings(){
        // Returns null if any link is missing: no bound device, no connection state for its MAC,
        // or that state's own settings value.
        if(mBoundWearableEntity==null){
            return null;
        }
        WearableConnectionState state=mWearableConnectionManager.getConnectionState(mBoundWearableEntity.getMac());
        if(state==null){
            return null;
        }
        return state.getSettings();
    }

    /**
     * 设置心率检测开关
     * @param enable
     */
    public void setHeartDetectionEnable(boolean enable){
        // Changes the cached status, then sends that same object; nothing happens when no status
        // is cached.
        WatchHeartDetectionStatus status=getHeartDetectionStatus();
        if(status!=null){
            status.setEnable(enable);
            mWearableConnectionManager.setHeartDetectionStatus(status);
        }
    }

    /*
     * 获取久坐提醒状态
     * @return
     */
    public WatchSedentaryReminderStatus getLongSitRemindStatus(){
        WearableSettingData settings=getSettings();
        if(settings==null){
            return null;
        }
        return settings.getSedentaryReminderStatus();
    }

    /**
     * 设置久坐提醒开关
     * @param enable
     */
    public void setLongSitRemindEnable(boolean enable){
        // Same pattern as the heart-rate setter: edit the cached object, then send it whole.
        WatchSedentaryReminderStatus longSitRemindStatus=getLongSitRemindStatus();
        if(longSitRemindStatus!=null){
            longSitRemindStatus.setEnable(enable);
            mWearableConnectionManager.setSedentaryReminderStatus(longSitRemindStatus);
        }
    }

    /**
     * 监测是否开启循环测血糖功能
     * @return
     */
    public boolean getBloodSugarTimerEnable(){
        // Defaults to false when no settings are available.
        WearableSettingData settings=getSettings();
        if(settings==null){
            return false;
        }
        return settings.isBloodSugarTimerEnable();
    }

    /**
     * 设置是否开启循环测量血糖
     * @param bloodSugarTimerEnable
     */
    public void setBloodSugarTimerEnable(boolean bloodSugarTimerEnable){
        // Forwarded directly, without updating the cached flag.
        mWearableConnectionManager.setBloodSugarTimerStatus(bloodSugarTimerEnable);
    }

    /**
     * 获取喝水提醒
     * @return
     */
    public WatchDrinkReminderStatus getDrinkRemindStatus(){
        WearableSettingData settings=getSettings();
        if(settings==null){
            return null;
        }
        return settings.getDrinkReminderStatus();
    }

    /**
     * 设置喝水提醒开关
     * @param enable
     */
    public void setDrinkRemindEnable(boolean enable){
        // Does nothing when no drink-reminder status is cached.
        WatchDrinkReminderStatus status=getDrinkRemindStatus();
        if(status!=null){
            status.setEnable(enable);
            mWearableConnectionManager.setDrinkReminderStatus(status);
        }
    }

    /**
     * 设置心率检测时间间隔
     * @param interval
     */
    public void setHeartDetectionInterval(int interval){
        WatchHeartDetectionStatus status=getHeartDetectionStatus();
        if(status!=null){
            // The interval is stored and sent without any range check.
            status.setInterval(interval);
            mWearableConnectionManager.setHeartDetectionStatus(status);
        }
    }

    /**
     * For "22:00" and "07:30" this sets start 22:00 and end 07:30. No check makes the end later
     * than the start.
     */
    public void setLongSitRemindTime(String start,String end){
        if(TextUtils.isEmpty(start)||TextUtils.isEmpty(end)){
            return ;
        }
        String []startKeys=start.split(":");
        String []endKeys=end.split(":");
        if(startKeys==null||startKeys.length<2||endKeys==null||endKeys.length<2){
            return ;
        }
        // All four fields are parsed before the status is fetched, so a parse failure changes
        // nothing and is only printed.
        try{
            int startHour=Integer.parseInt(startKeys[0]);
            int startMinute=Integer.parseInt(startKeys[1]);
            int endHour=Integer.parseInt(endKeys[0]);
            int endMinute=Integer.parseInt(endKeys[1]);
            WatchSedentaryReminderStatus longSitRemindStatus=getLongSitRemindStatus();
            if(longSitRemindStatus!=null){
                longSitRemindStatus.setStartHour(startHour);
                longSitRemindStatus.setStartMinute(startMinute);
                longSitRemindStatus.setEndHour(endHour);
                longSitRemindStatus.setEndMinute(endMinute);
                mWearableConnectionManager.setSedentaryReminderStatus(longSitRemindStatus);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setLongSitREmindInterval(int interval){
        WatchSedentaryReminderStatus status=getLongSitRemindStatus();
        if(status!=null){
            // Unchecked interval, sent with the rest of the cached sedentary status.
            status.setInterval(interval);
            mWearableConnectionManager.setSedentaryReminderStatus(status);
        }
    }

    /**
     * Parses the same way as setLongSitRemindTime, but applies the result to the drink-reminder
     * status.
     */
    public void setDrinkREmindTime(String start,String end){
        if(TextUtils.isEmpty(start)||TextUtils.isEmpty(end)){
            return ;
        }
        String []startKeys=start.split(":");
        String []endKeys=end.split(":");
        if(startKeys==null||startKeys.length<2||endKeys==null||endKeys.length<2){
            return ;
        }
        try{
            int startHour=Integer.parseInt(startKeys[0]);
            int startMinute=Integer.parseInt(startKeys[1]);
            int endHour=Integer.parseInt(endKeys[0]);
            int endMinute=Integer.parseInt(endKeys[1]);
            WatchDrinkReminderStatus status=getDrinkRemindStatus();
            if(status!=null){
                status.setStartHour(startHour);
                status.setStartMinute(startMinute);
                status.setEndHour(endHour);
                status.setEndMinute(endMinute);
                mWearableConnectionManager.setDrinkReminderStatus(status);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setdrinkRemindInterval(int interval){
        WatchDrinkReminderStatus status=getDrinkRemindStatus();
        if(status!=null){
            // Unchecked interval, sent with the rest of the cached drink status.
            status.setInterval(interval);
            mWearableConnectionManager.setDrinkReminderStatus(status);
        }
    }

    /**
     * 获取当前时间制式
     * @return
     */
    public boolean isDayHour24(){
        // Falls back to 24-hour time, the same default WearableSettingData starts with.
        WearableSettingData settings=getSettings();
        if(settings==null){
            return true;
        }
        return settings.isHourDay24();
    }

    /**
     * 关闭手环查找
     */
    public void stopFindWearable(){
        mWearableConnectionManager.findWatch(false);
    }

    /**
     * 查找手环
     */
    public void startFindWearable(){
        // The previous reply is cleared first, so observers do not mistake an old result for this
        // search's answer.
        mFindWatchResp.postValue(null);
        mWearableConnectionManager.findWatch(true);
    }

    /**
     * 监测手环返回的查找状态
     * @param lifecycleOwner
     * @param observer
     */
    public void observeWatchFoundState(LifecycleOwner lifecycleOwner, Observer<FindWatchResp> observer){
        mFindWatchResp.observe(lifecycleOwner,observer);
    }

    public FindWatchResp getFindWatchState(){
        // Returns only the value LiveData has already applied; a pending postValue is not yet
        // visible here.
        return mFindWatchResp.getValue();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this call the bus would keep a reference to the cleared view model and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; postValue still defers the update to a later main-loop pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindWatchResp(FindWatchResp resp){
        mFindWatchResp.postValue(resp);
    }

    /**
     * 清除查找手环的值
     */
    public void clearFindDeviceResp(){
        // setValue updates immediately but must be called on the main thread.
        mFindWatchResp.setValue(null);
    }

    /**
     * 同步手机联系人到手环
     */
    public void syncPhoneBook(Runnable callback){
        // Contact loading and sending run inside a Runnable handed to ThreadUtil.
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                List<ContactInfo> contacts= ContactUtils.getAllContacts(getApplication());
                LogUtil.i(TAG,"contacts : "+contacts);
                if(contacts!=null){
                    // Ids run 0 to 999 and then wrap. The thousandth contact gets id 999 and
                    // leaves i at 1000, which the modulo turns back to 0 for the next contact.
                    int i=0;
                    for(ContactInfo contactInfo:contacts){
                        contactInfo.setId(i++);
                        i=i%1000;
                        mWearableConnectionManager.sendContactInfo(contactInfo);
                    }
                }
                // Called after the loop even when no contacts were read, on the thread running
                // this Runnable, which is not necessarily the main thread.
                if(callback!=null){
                    callback.run();
                }
            }
        });
    }

    public List<AppQrcodeItem> getBusinessQrcodeApps(){
        // Builds a new list on each call: eleven entries in fixed order, with Other last.
        List<AppQrcodeItem> apps=new LinkedList<>();
        apps.add(new AppQrcodeItem(WearableBusinessCardType.WeiXin));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.QQ));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.FaceBook));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.WhatsApp));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.Twitter));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.Line));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.Kakao));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.Linkedin));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.Alipay));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.Paypal));
        apps.add(new AppQrcodeItem(WearableBusinessCardType.Other));
        return apps;
    }

    public List<AppQrcodeItem> getPurchaseQrCodeApps(){
        // A new list of four entries on each call, with Other last.
        List<AppQrcodeItem> apps=new LinkedList<>();
        apps.add(new AppQrcodeItem(WearablePurchaseQrCodeType.WeiXin));
        apps.add(new AppQrcodeItem(WearablePurchaseQrCodeType.Alipay));
        apps.add(new AppQrcodeItem(WearablePurchaseQrCodeType.Paypal));
        apps.add(new AppQrcodeItem(WearablePurchaseQrCodeType.Other));
        return apps;
    }
}
