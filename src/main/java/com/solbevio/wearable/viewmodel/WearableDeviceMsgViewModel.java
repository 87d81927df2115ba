/*
 * Holds the bound wearable for a device-detail screen. setMac loads the main role's bound wearable
 * and publishes it only when its MAC matches the given one. removeDevice unbinds whatever entity
 * was published.
 */
package com.solbevio.wearable.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.wearable.connection.WearableConnectionManager;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.BoundWearableEntity;

public class WearableDeviceMsgViewModel extends AndroidViewModel {
    private RoleInfo mMainRole;
    private MutableLiveData<BoundWearableEntity> mDeviceEntity = new MutableLiveData<>();
    private WearableDataEngine mWearableDataEngine;
    private WearableConnectionManager mWearableConnectionManager;
    private String mMac;

    public WearableDeviceMsgViewModel(@NonNull Application application) {
        super(application);
        mWearableDataEngine = WearableDataEngine.getInstance(getApplication());
        mWearableConnectionManager = WearableConnectionManager.getInstance(getApplication());
        mMainRole = DataEngine.getInstance(getApplication()).getMainRole();
    }

    /**
     * Must be called before getDeviceEntity or removeDevice can return or act on anything.
     */
    public void setMac(String mac) {
        mMac = mac;
        loadDevice();
    }

    private void loadDevice() {
        if (!TextUtils.isEmpty(mMac)) {
            BoundWearableEntity boundWearableEntity = mWearableDataEngine.getBoundWearable(mMainRole);
            // If there is no bound device or the MAC differs, nothing is posted and any earlier
            // value stays.
            if (boundWearableEntity != null && TextUtils.equals(boundWearableEntity.getMac(), mMac)) {
                mDeviceEntity.postValue(boundWearableEntity);
            }
        }
    }

    public void observeDeviceEntity(LifecycleOwner lifecycleOwner, Observer<BoundWearableEntity> observer) {
        mDeviceEntity.observe(lifecycleOwner, observer);
    }
    public BoundWearableEntity getDeviceEntity() {
        // Right after setMac this may still be null, because postValue applies on the main thread
        // later.
        return mDeviceEntity.getValue();
    }

    public void removeDevice() {
        BoundWearableEntity entity = mDeviceEntity.getValue();
        // Does nothing until an entity has been published.
        if (entity != null) {
            mWearableDataEngine.unbindWearable(entity, mMainRole);
        }
    }
}
