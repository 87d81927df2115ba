/*
 * Looks up the food scale bound to the main role and publishes it only when its MAC equals the one
 * given. It also unbinds that scale on request. The main role is read once in the constructor, and
 * both lookup and unbind use it.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.model.BoundFoodScaleEntity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;

public class FoodScaleDeviceMsgViewModel extends AndroidViewModel {

    private MutableLiveData<BoundFoodScaleEntity> mDeviceEntity=new MutableLiveData<>();

    private FoodDataEngine mFoodDataEngine;
    private RoleInfo mMainRole;

    private String mMac;

    public FoodScaleDeviceMsgViewModel(Application application) {
        super(application);
        mFoodDataEngine=FoodDataEngine.getInstance(getApplication());
        mMainRole= DataEngine.getInstance(getApplication()).getMainRole();
    }

    public void setMac(String mac){
        this.mMac=mac;
        // Every call reloads, so setting the MAC again re-posts a matching entity.
        loadDevice();
    }

    private void loadDevice(){
        // A null or empty MAC posts nothing, and the LiveData stays null.
        if(TextUtils.isEmpty(mMac)){
            return;
        }

        BoundFoodScaleEntity entity=mFoodDataEngine.getBoundFoodScale(mMainRole);
        // A mismatch or missing binding posts nothing, so an earlier value stays in place.
        if(entity!=null&&TextUtils.equals(entity.getMac(),mMac)){
            mDeviceEntity.postValue(entity);
        }

    }

    public void observeDeviceEntity(LifecycleOwner owner, Observer<BoundFoodScaleEntity> observer){
        mDeviceEntity.observe(owner,observer);
    }

    public BoundFoodScaleEntity getDeviceEntity() {
        return mDeviceEntity.getValue();
    }

    public void removeDevice(){
        BoundFoodScaleEntity entity = mDeviceEntity.getValue();
        if(entity!=null){
            // Unbinds for the same main role used for loading. The LiveData still holds the entity
            // afterwards.
            mFoodDataEngine.unbindFoodScale(entity,mMainRole);
        }
    }

}
