/*
 * Publishes at most one expired free theme skin to the home page through LiveData. loadData looks
 * up the current role and returns early for a valid VIP. Otherwise it posts whatever the skin
 * engine returns. The UI either observes the value or reads the latest one through
 * getFreeSkinExpired.
 */
package com.solbevio.btcontrol.logic;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.theme.ThemeSkinDataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.ThemeSkinEntity;

/**
 * 首页主题皮肤相关的vm
 */
public class MainPageThemeSkinViewModel extends AndroidViewModel {

    private static final String TAG = "MainPageThemeSkinViewModel";

    // 当前到期的免费皮肤实体bean
    private MutableLiveData<ThemeSkinEntity> mexpiredThemeSkin;
    private ThemeSkinDataEngine mThemeSkinDataEngine;

    public MainPageThemeSkinViewModel(Application application) {
        super(application);

        mexpiredThemeSkin = new MutableLiveData<ThemeSkinEntity>();
        mThemeSkinDataEngine = ThemeSkinDataEngine.getInstance(getApplication());
    }


    /**
     * 加载数据
     */
    public void loadData() {
        Application app = getApplication();
        RoleInfo curRole = DataEngine.getInstance(app).getCurRole();

        // 如果是vip用户，就不考虑过期任务皮肤包了
        if (DataEngine.getInstance(app).isVipValid(curRole)) {
            // For a VIP the LiveData is left untouched, so it keeps its previous value, which is
            // null if nothing was ever posted.
            return;
        }

        ThemeSkinEntity themeSkinEntity = mThemeSkinDataEngine.getOneExpiredFreeSkin();
        // postValue delivers on the main thread later, so getFreeSkinExpired called right after
        // loadData may still return the old value; a null skin is posted as is.
        mexpiredThemeSkin.postValue(themeSkinEntity);
    }


    /**
     * 监听到期的免费皮肤包数据
     */
    public void observeFreeSkinExpired(LifecycleOwner owner, Observer<ThemeSkinEntity> observer) {
        mexpiredThemeSkin.observe(owner, observer);
    }

    public ThemeSkinEntity getFreeSkinExpired() {
        // Returns the last delivered value, or null before any post has been dispatched.
        return mexpiredThemeSkin.getValue();
    }

}
