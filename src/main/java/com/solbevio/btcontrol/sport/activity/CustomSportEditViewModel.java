/*
 * Holds the state of the custom sport editor and does its storage work on one private
 * HandlerThread, posting results back through a main-thread Handler. The constructor queues the
 * load of the current role, last weight and sex first. Because the queue runs in order, these
 * values are ready when the entity load queued by setSportId computes calories. The loaded entity
 * is published through LiveData. The edit fields and original values are volatile because the
 * worker thread, the main thread and the activity's ThreadUtil thread all read or write them.
 */
package com.solbevio.btcontrol.sport.activity;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.sport.SportDataEngine;
import com.solbevio.code.sport.bean.CustomSportEntity;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

public class CustomSportEditViewModel extends AndroidViewModel {

    private static final String TAG = "CustomSportEditViewModel";
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MutableLiveData<CustomSportEntity> mSportEntity = new MutableLiveData<>();
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private long mSportId;
    /**
     * 1 means the amount is a count; any other value means minutes. See unitTypeTime.
     */
    private volatile int mEditType;
    private volatile RoleInfo mRole;
    private volatile float mUserWeight;
    /**
     * The origin fields are filled only when an existing sport is loaded; in create mode they keep
     * their defaults, with mOriginName null.
     */
    private volatile float mOriginCalory;
    private volatile float mOriginQuantity;
    // 性别 1男 0女
    private volatile int mUserSex = 1;
    private volatile String mEditName;
    private volatile float mEditQuantity;
    private volatile float mEditCalory;
    private volatile String mOriginName;

    public CustomSportEditViewModel(@NonNull Application application) {
        super(application);
        mAsyncThread = new HandlerThread(TAG);
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        initLoad();
    }

    private void initLoad() {
        mAsyncHandler.post(() -> {
            mRole = DataEngine.getInstance(getApplication()).getCurRole();
            WeightEntity weightEntity = DataEngine.getInstance(getApplication()).findLastWeightEntity(mRole);
            if (weightEntity != null) {
                mUserWeight = weightEntity.getWeight();
            }
            if (mRole != null) {
                // Only when the role's sex string equals this literal does the value become 0; any
                // other value, or a missing role, leaves the default 1.
                mUserSex = TextUtils.equals("女", mRole.getSex()) ? 0 : 1;
            }
        });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets tasks that are already due finish before the worker looper stops.
        mAsyncThread.quitSafely();
    }

    public void setSportId(long sportId) {
        mSportId = sportId;
        loadSportEntity();
    }

    private void loadSportEntity() {
        mAsyncHandler.post(() -> {
            CustomSportEntity entity;
            // An id of 0 or less, or an id that is not found, falls through to a blank entity with
            // id 0. That id is what makes isEdit false.
            if (mSportId > 0) {
                entity = SportDataEngine.getInstance(getApplication()).getCustomSportByIdSync(mSportId);
            } else {
                entity = null;
            }
            if (entity == null) {
                long accountId = mRole != null ? mRole.getAccount_id() : 0;
                long roleId = mRole != null ? mRole.getId() : 0;
                entity = new CustomSportEntity(0, accountId, roleId, "", 0, 0, 0, 0,
                        LanguageUIUtil.getInstance(getApplication()).getCurAppLanguageCode(), null,
                        null, null);
            } else {
                mOriginName = entity.getName();
                mOriginQuantity = entity.getValue();
                // Stored calories are not kept directly; they are derived from the saved MET, the
                // amount, the type and the user's weight and sex. A MET of 0 gives 0.
                mOriginCalory = entity.getMet() > 0 ? SportDataEngine.calSportCalory(entity.getMet(), entity.getValue(), entity.getType(), mUserWeight, mUserSex) : 0;
            }
            mEditType = entity.getType();
            mEditName = entity.getName();
            mEditQuantity = entity.getValue();
            mEditCalory = entity.getMet() > 0 ? SportDataEngine.calSportCalory(entity.getMet(), mEditQuantity,
                    mEditType, mUserWeight, mUserSex) : 0;
            // postValue is used because this runs on the worker thread, and the value reaches
            // observers on the main thread.
            mSportEntity.postValue(entity);
        });
    }

    public void observeEntity(LifecycleOwner lifecycleOwner, Observer<CustomSportEntity> observer) {
        mSportEntity.observe(lifecycleOwner, observer);
    }


    public String getName() {
        return mEditName;
    }


    /**
     * 单位类型
     *
     * @return true-时间 false-次数
     */
    public boolean unitTypeTime() {
        return mEditType != 1;
    }

    public int getQuantity() {
        return (int) mEditQuantity;
    }

    /**
     * Stays false until the first entity has been posted, and for any new entity with id 0.
     */
    public boolean isEdit() {
        CustomSportEntity entity = mSportEntity.getValue();
        return entity != null && entity.getId() > 0;
    }

    public void saveSport(AsyncResult result) {
        CustomSportEntity entity = mSportEntity.getValue();
        if (entity == null) {
            return;
        }
        // The LiveData's own entity object is changed in place on the calling thread before the
        // worker writes it.
        entity.setName(mEditName);
        entity.setValue(mEditQuantity);
        entity.setType(mEditType);
        // The calorie is converted back into a MET for storage and capped at 999.99. The
        // activity's maximum-calorie check uses the same cap.
        float met = SportDataEngine.calMetFromCalory(mEditCalory, mEditQuantity, mEditType, mUserWeight, mUserSex);
        entity.setMet(met > 999.99 ? 999.99f : met);
        mAsyncHandler.post(() -> {
            boolean success;
            // An id above 0 updates an existing row; otherwise a new one is created.
            if (entity.getId() > 0) {
                success = SportDataEngine.getInstance(getApplication()).updateMySportSync(entity);
            } else {
                success = SportDataEngine.getInstance(getApplication()).createMySportSync(entity);
            }
            mMainHandler.post(() -> {
                if (result != null) {
                    result.onResult(success);
                }
            });
        });
    }

    public void changeType() {
        // Toggles 0 and 1: 0 becomes 1 and 1 becomes 0.
        mEditType = (mEditType + 1) % 2;
    }

    public void deleteSport(AsyncResult result) {
        mAsyncHandler.post(() -> {
            boolean success = SportDataEngine.getInstance(getApplication()).deleteCustomSport(mSportEntity.getValue());
            mMainHandler.post(() -> {
                if (result != null) {
                    result.onResult(success);
                }
            });
        });
    }

    public void setName(String name) {
        mEditName = !TextUtils.isEmpty(name) ? name.trim() : name;
    }

    /**
     * True for zero, negative or NaN weight, so the calorie calculator needs an entered weight
     * first.
     */
    public boolean needAddWeight() {
        return !(mUserWeight > 0);
    }

    public RoleInfo getRole() {
        return mRole;
    }

    public void setWeight(float weight) {
        mUserWeight = weight;
    }

    public float getUserWeight() {
        return mUserWeight;
    }

    public int getUserSex() {
        return mUserSex;
    }

    public void setCalory(float calory) {
        mEditCalory = calory;
    }

    public void setQuantity(int quantity) {
        mEditQuantity = quantity;
    }

    public long getRoleId() {
        if (mRole != null) {
            return mRole.getId();
        }
        return 0;
    }

    public int getCalory() {
        return (int) mEditCalory;
    }

    /**
     * Writes into the shared LiveData entity rather than a new object, and returns null if nothing
     * has loaded yet.
     */
    public CustomSportEntity getEditEntity(String name, float quantity) {
        CustomSportEntity entity = mSportEntity.getValue();
        if (entity != null) {
            entity.setName(name);
            entity.setValue(quantity);
            entity.setType(mEditType);
        }
        return entity;
    }

    /**
     * 获取原始名称
     *
     * @return 原始名称
     */
    public String getOriginName() {
        return mOriginName;
    }

    /**
     * Excludes the entity's own id, so an existing sport is not reported as a duplicate of itself.
     * This does a blocking store query and must run off the main thread.
     */
    public CustomSportEntity queryEntityOfSameName(String name) {
        CustomSportEntity entity = mSportEntity.getValue();
        long selfId = entity != null ? entity.getId() : 0;
        return SportDataEngine.getInstance(getApplication()).queryCustomSportEntityByNameExcludeIdSync(name, selfId);
    }

    public float getSrcQuantity() {
        return mOriginQuantity;
    }

    public float getOriginCalory() {
        return mOriginCalory;
    }

    public int getEditType() {
        return mEditType;
    }

}
