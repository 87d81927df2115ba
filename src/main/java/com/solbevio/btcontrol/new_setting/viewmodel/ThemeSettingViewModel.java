/*
 * Builds the list of built-in theme skins and the list of online skins on a private worker thread.
 * It marks whichever entry matches the skin SkinManager currently applies, then publishes both
 * lists and a loading flag through LiveData for screens to observe. The constructor starts the
 * worker and the first load, and loadThemeSkins can be called again to rebuild both lists.
 * setSource stores ids that getSourceThemeSkin later matches against the last posted online list,
 * so that lookup returns null until a load has posted. onCleared stops the worker thread.
 */
package com.solbevio.btcontrol.new_setting.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.code.theme.InnerThemeSkin;
import com.solbevio.code.theme.OnlineThemeConfigRespBean;
import com.solbevio.code.theme.OnlineThemeSkin;
import com.solbevio.code.theme.ThemeSkinDataEngine;
import com.solbevio.code.util.LogUtil;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class ThemeSettingViewModel extends AndroidViewModel {
    private static final String TAG="ThemeSettingViewModel";
    //皮肤源 注意，改变皮肤源后，这个不会重置，如果有一个需要皮肤的地方，
    // 请自行重置为默认值
    private int mSource;
    //源-在线主题Id
    private int mSoureThemeId=-1;
    //运营管理的id
    private int mOperationsManageId;

    private MutableLiveData<List<InnerThemeSkin>> mInnerSkins=new MutableLiveData<>();
    private MutableLiveData<List<OnlineThemeSkin>> mOnlineSkins=new MutableLiveData<>();
    private MutableLiveData<Boolean> mLoading =new MutableLiveData<>(false);

    /**
     * Worker thread owned by this view model. Every load is posted to its single looper, so
     * repeated loadThemeSkins calls run one after another, never at the same time.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    public ThemeSettingViewModel(Application application) {
        super(application);
        mAsyncThread =new HandlerThread("ThemeSettingViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler =new Handler(mAsyncThread.getLooper());

        // The first load starts here, so observers get data without calling loadThemeSkins
        // themselves.
        loadThemeSkins();
    }

    public void loadThemeSkins(){


        mAsyncHandler.post(()->{
            // postValue is used because this runs on the worker thread, and setValue there would
            // throw. postValue delivers only the latest pending value, so on a fast load observers
            // may see only the final false.
            mLoading.postValue(true);

            String skinPath = SkinManager.getInstance().getSkinPath();
            List<InnerThemeSkin> skins=new LinkedList<>();
            // The default skin has no pack name. It is marked current when SkinManager reports an
            // empty skin path.
            InnerThemeSkin blue=new InnerThemeSkin(null, -10183427);
            blue.setPreviewImg(R.mipmap.them_style_blue_img);
            blue.setCoverImg(R.mipmap.default_skin_cover);

            InnerThemeSkin green=new InnerThemeSkin("green_skin_pack_V1.0.3_release.apk", -11481174);
            green.setPreviewImg(R.mipmap.them_style_green_img);
            green.setCoverImg(R.mipmap.theme_green_cover);
            green.setForVip(true);

            InnerThemeSkin purple=new InnerThemeSkin("purple_skin_pack_V1.0.3_release.apk", -5741334);
            purple.setPreviewImg(R.mipmap.them_style_purple_img);
            purple.setForVip(true);
            purple.setCoverImg(R.mipmap.theme_purple_cover);

            InnerThemeSkin pink=new InnerThemeSkin("pink_skin_pack_V1.0.3_release.apk", -30050);
            pink.setPreviewImg(R.mipmap.them_style_pink_img);
            pink.setCoverImg(R.mipmap.theme_pink_cover);
            pink.setForVip(true);

            skins.add(blue);
            skins.add(green);
            skins.add(purple);
            skins.add(pink);
            LogUtil.i(TAG,"skinPath : "+skinPath);

            // SkinManager may report a full path. When that file exists it is cut to its file
            // name, so it can match the pack names and the last URL segment below. For example, an
            // existing ".../green_skin_pack_V1.0.3_release.apk" becomes
            // "green_skin_pack_V1.0.3_release.apk". A path to a missing file stays whole and
            // matches nothing.
            if(!TextUtils.isEmpty(skinPath)){
                File skinFile=new File(skinPath);
                if(skinFile.isFile()&&skinFile.exists()){
                    skinPath = skinFile.getName();
                }
            }

            if(TextUtils.isEmpty(skinPath)){
                blue.setCurrentTheme(true);
            }else {
                // A name not listed here marks no built-in skin as current, not even blue.
                switch (skinPath){
                    case "green_skin_pack_V1.0.3_release.apk":
                        green.setCurrentTheme(true);
                        break;
                    case "purple_skin_pack_V1.0.3_release.apk":
                        purple.setCurrentTheme(true);
                        break;
                    case "pink_skin_pack_V1.0.3_release.apk":
                        pink.setCurrentTheme(true);
                        break;

                }
            }


            // Fetched on the worker thread. The result may be null, and then null is posted as the
            // online list.
            List<OnlineThemeSkin> onlineSkins = ThemeSkinDataEngine.getInstance(getApplication()).getAndSyncOnlineSkins();

            if(onlineSkins!=null){
                for (OnlineThemeSkin onlineSkin:onlineSkins){

                    OnlineThemeConfigRespBean.ContentDTO beanDto = onlineSkin.getBeanDto();
                    if(beanDto==null){
                        continue;
                    }

                    String apkUrl=beanDto.getAndroidSkinPackageUrl();
                    if(TextUtils.isEmpty(apkUrl)){
                        continue;
                    }

                    // The URL's last segment is compared with the current skin's file name. For
                    // example, ".../skins/x.apk" gives "x.apk".
                    String[] split = apkUrl.split("/");
                    if(split!=null&&split.length>0){
                        String apkName = split[split.length - 1];
                        if(TextUtils.equals(skinPath,apkName)){
                            onlineSkin.setCurrentTheme(true);
                        }
                    }

                }
            }

            mInnerSkins.postValue(skins);
            mOnlineSkins.postValue(onlineSkins);

            // Cleared only after both lists are posted.
            mLoading.postValue(false);
        });


    }


    public void observeInnerSkins(LifecycleOwner owner, Observer<List<InnerThemeSkin>> observer){
        mInnerSkins.observe(owner,observer);
    }

    public void observeOnlineSkins(LifecycleOwner owner, Observer<List<OnlineThemeSkin>> observer){
        mOnlineSkins.observe(owner,observer);
    }


    public void observeLoadingState(LifecycleOwner owner, Observer<Boolean> observer){
        mLoading.observe(owner,observer);
    }

    /**
     * Returns the last posted value. This is null until the first load has been delivered.
     */
    public List<InnerThemeSkin> getInnerSkins() {
        return mInnerSkins.getValue();
    }

    public List<OnlineThemeSkin> getOnlinSkins() {
        return mOnlineSkins.getValue();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets messages that are already due finish, then stops the looper. Loads
        // posted after this do not run.
        mAsyncThread.quitSafely();
    }

    /**
     * 设置皮肤源
     * @param source
     * @param soureThemeSkinId 源在线主题id
     * @param operationsManagementId 运营管理消息id
     */
    public void setSource(int source,int soureThemeSkinId,int operationsManagementId) {
        this.mSource=source;
        this.mSoureThemeId=soureThemeSkinId;
        this.mOperationsManageId = operationsManagementId;
    }

    public void clearSourceThemeId(){
        this.mSoureThemeId=-1;
    }

    public int getSource() {
        return mSource;
    }

    public int getSourceThemeId() {
        return mSoureThemeId;
    }

    /**
     * Linear search by id over the last posted online list. Returns null when there is no list or
     * no entry has mSoureThemeId. Entries without a bean DTO are skipped.
     */
    public OnlineThemeSkin getSourceThemeSkin() {

        List<OnlineThemeSkin> onlineSkins = mOnlineSkins.getValue();
        if (onlineSkins!=null){
            for (OnlineThemeSkin skin: onlineSkins){
                if(skin.getBeanDto()==null){
                    continue;
                }
                if(skin.getBeanDto().getId()==mSoureThemeId){
                    return skin;

                }
            }
        }
        return null;

    }


    public int getOperationsManageId() {
        return mOperationsManageId;
    }
}
