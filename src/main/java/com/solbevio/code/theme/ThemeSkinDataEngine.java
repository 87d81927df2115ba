package com.solbevio.code.theme;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.MyAplication;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.SkinDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.ThemeSkinEntity;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton for the skins (themes): the online catalogue (GET /skin/list) kept in cs_skins per
 * account and main role, and the free-use rules for a user without VIP. The built-in green,
 * purple and pink packs need VIP; an online pack may be used without VIP only during its free-use
 * window (androidFreeDays days from freeUseStartTime, until freeUseEndTime is set).
 * Async methods work on a background thread and hand their result to the AsyncResult on the
 * main thread.
 */
public class ThemeSkinDataEngine {
    private static final String TAG = "ThemeSkinDataEngine";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static ThemeSkinDataEngine sInstance = null;

    private final Context mCtx;
    private final SkinDBUtil mSkinDBUtil;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static ThemeSkinDataEngine getInstance(Context ctx) {
        synchronized (ThemeSkinDataEngine.class) {
            if (null == sInstance) {
                sInstance = new ThemeSkinDataEngine(ctx.getApplicationContext());
            }
        }
        return sInstance;
    }

    private ThemeSkinDataEngine(Context ctx) {
        this.mCtx = ctx;
        mSkinDBUtil = SkinDBUtil.getInstance(mCtx);
    }

    /**
     * Blocking: loads the online skins from the server, stores new ones in cs_skins and refreshes
     * the stored catalogue fields of known ones (free-use times are kept). Null when the request
     * fails.
     */
    public List<OnlineThemeSkin> getAndSyncOnlineSkins() {
        List<OnlineThemeConfigRespBean.ContentDTO> dtos = loadOnlineSkins();
        if (dtos == null) {
            return null;
        }
        RoleInfo role = getSkinRole();
        List<OnlineThemeSkin> skins = new ArrayList<>();
        for (OnlineThemeConfigRespBean.ContentDTO dto : dtos) {
            if (dto == null) {
                continue;
            }
            if (role != null) {
                ThemeSkinEntity entity = toEntity(dto, role);
                if (mSkinDBUtil.getEntityById(role.getId(), role.getAccount_id(), dto.getId()).isEmpty()) {
                    mSkinDBUtil.createEntity(entity);
                } else {
                    mSkinDBUtil.updateEntity(entity);
                }
            }
            skins.add(new OnlineThemeSkin(dto));
        }
        return skins;
    }

    /**
     * Whether the server offers a skin that is not stored yet (not seen in the skin list); the
     * result is a Boolean, or false when the request fails.
     */
    public void checkIfHasNewOnlineSkin(final AsyncResult asyncResult) {
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                boolean hasNew = false;
                List<OnlineThemeConfigRespBean.ContentDTO> dtos = loadOnlineSkins();
                RoleInfo role = getSkinRole();
                if (dtos != null && role != null) {
                    for (OnlineThemeConfigRespBean.ContentDTO dto : dtos) {
                        if (dto != null && mSkinDBUtil.getEntityById(role.getId(), role.getAccount_id(), dto.getId()).isEmpty()) {
                            hasNew = true;
                            break;
                        }
                    }
                }
                postResult(asyncResult, hasNew);
            }
        });
    }

    /**
     * A skin whose free-use window has run out and that is not yet marked as ended: it is marked
     * ended now (freeUseEndTime) and returned, so that it is reported once. Null when there is none.
     */
    public ThemeSkinEntity getOneExpiredFreeSkin() {
        RoleInfo role = getSkinRole();
        if (role == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        List<ThemeSkinEntity> using = mSkinDBUtil.getFreeUsingSkinEntity(role.getId(), role.getAccount_id());
        for (ThemeSkinEntity entity : using) {
            if (now >= freeUseDeadline(entity)) {
                entity.setFreeUseEndTime(now);
                mSkinDBUtil.updateFreeUseEndTime(entity);
                return entity;
            }
        }
        return null;
    }

    /**
     * Whether a user without VIP may keep the skin package at skinPath: the default theme (no
     * package) always; a built-in package never (they need VIP); an online package only inside
     * its free-use window. The result is a Boolean.
     */
    public void initCheckNoneVipSkinValidAsync(final String skinPath, final AsyncResult asyncResult) {
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                postResult(asyncResult, isSkinValidWithoutVip(skinPath));
            }
        });
    }

    private boolean isSkinValidWithoutVip(String skinPath) {
        if (TextUtils.isEmpty(skinPath)) {
            return true;
        }
        String fileName = new File(skinPath).getName();
        if (TextUtils.isEmpty(fileName)) {
            return true;
        }
        if (MyAplication.greenSkinName.equals(fileName)
                || MyAplication.purpleSkinName.equals(fileName)
                || MyAplication.pinkSkinName.equals(fileName)) {
            return false;
        }
        RoleInfo role = getSkinRole();
        if (role == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        List<ThemeSkinEntity> entities = mSkinDBUtil.getEntityBySkinPackFileName(role.getId(), role.getAccount_id(), fileName);
        for (ThemeSkinEntity entity : entities) {
            if (entity.getFreeUseStartTime() > 0 && entity.getFreeUseEndTime() <= 0
                    && now < freeUseDeadline(entity)) {
                return true;
            }
        }
        return false;
    }

    private static long freeUseDeadline(ThemeSkinEntity entity) {
        return entity.getFreeUseStartTime() + entity.getAndroidFreeDays() * DAY_MILLIS;
    }

    /**
     * The online catalogue in the app's language, or null when the request fails.
     */
    private List<OnlineThemeConfigRespBean.ContentDTO> loadOnlineSkins() {
        ApiImpl impl = new ApiImpl(mCtx);
        String languageType = PrefsUtil.getInstance(mCtx).getAppLangType();
        String lan = TextUtils.isEmpty(languageType)
                ? LanguageUIUtil.getInstance(mCtx).getCurLanguage()
                : languageType;
        Object tmp = impl.getThemeSkinSync(0, Integer.MAX_VALUE, lan);
        if (tmp == null || tmp instanceof ApiImpl.ApiCallFailInfo) {
            return null;
        }
        try {
            // The response is an untyped Object; serialising it back to JSON and parsing it turns
            // it into the page bean.
            Gson gson = new Gson();
            String json = gson.toJson(tmp);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            OnlineThemeConfigRespBean page = gson.fromJson(json, OnlineThemeConfigRespBean.class);
            if (page == null || page.getContent() == null) {
                return new ArrayList<>();
            }
            return page.getContent();
        } catch (Exception e) {
            LogUtil.i(TAG, e.toString());
            return null;
        }
    }

    /**
     * Skins belong to the account holder: the main role (null before login).
     */
    private RoleInfo getSkinRole() {
        RoleInfo role = DataEngine.getInstance(mCtx).getMainRole();
        if (role == null || role.getId() <= 0) {
            return null;
        }
        return role;
    }

    private static ThemeSkinEntity toEntity(OnlineThemeConfigRespBean.ContentDTO dto, RoleInfo role) {
        return new ThemeSkinEntity(dto.getId(), role.getId(), role.getAccount_id(), dto.getName(),
                dto.getAndroidSkinPackageUrl(), dto.getAndroidFreeDays(), dto.getCoverImageUrl(),
                dto.getPreviewImageUrl(), dto.getMainColor(), dto.getBackgroundColor(),
                dto.getCreateTime(), dto.getOnlineTime(), 0, 0);
    }

    private void postResult(final AsyncResult asyncResult, final Object result) {
        if (asyncResult == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                asyncResult.onResult(result);
            }
        });
    }
}
