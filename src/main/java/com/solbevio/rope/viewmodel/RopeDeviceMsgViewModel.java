/*
 * Publishes the main role's bound rope device once the screen supplies a MAC that matches it.
 * setMac stores the address and loads at once from the data engine. The entity is posted only when
 * the bound rope's MAC equals the given one, so a mismatch leaves the previous value. removeDevice
 * unbinds whatever entity was last applied, so it does nothing until a matching setMac has been
 * delivered.
 */
package com.solbevio.rope.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.rope.model.BoundRopeEntity;

public class RopeDeviceMsgViewModel extends AndroidViewModel {

    private MutableLiveData<BoundRopeEntity> mDeviceEntity = new MutableLiveData<>();
    private RopeDataEngine mRopeDataEngine;
    private RopeConnectionManager mConnectionManager;
    private String mMac;
    private RoleInfo mMainRole;

    public RopeDeviceMsgViewModel(@NonNull Application application) {
        super(application);
        mRopeDataEngine = RopeDataEngine.getInstance(getApplication());
        mConnectionManager = RopeConnectionManager.getInstance(getApplication());
        DataEngine dataEngine = DataEngine.getInstance(application);
        mMainRole = dataEngine.getMainRole();
    }

    public void setMac(String mac) {
        mMac = mac;
        loadDevice();
    }

    private void loadDevice() {
        // An empty or null MAC skips the lookup entirely.
        if (TextUtils.isEmpty(mMac)) return;
        BoundRopeEntity boundRope = mRopeDataEngine.getBoundRope(mMainRole);
        if (boundRope == null || !TextUtils.equals(boundRope.getMac(), mMac)) return;
        // postValue applies the entity later on the main thread, so getDeviceEntity called right
        // after setMac can still return the previous value.
        mDeviceEntity.postValue(boundRope);
    }

    public void observeDeviceEntity(LifecycleOwner lifecycleOwner, Observer<BoundRopeEntity> observer) {
        mDeviceEntity.observe(lifecycleOwner, observer);
    }

    public BoundRopeEntity getDeviceEntity() {
        return mDeviceEntity.getValue();
    }

    public void removeDevice() {
        BoundRopeEntity entity = mDeviceEntity.getValue();
        if (entity == null) return;
        // Only asks the engine to unbind; the entity stays in the LiveData.
        mRopeDataEngine.unbindWearable(entity, mMainRole);
    }
}
