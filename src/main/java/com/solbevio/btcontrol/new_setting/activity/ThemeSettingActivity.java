/*
 * ThemeSettingViewModel publishes the built-in skins, the online skins and a loading flag as
 * observable data, and the two adapters redraw from it. A tap goes through onInnerSkinClick or
 * onOnlineSkinClick, which decide between the VIP page and getting a skin file: copied from
 * assets, downloaded, or reused from a file already on disk. The skin file is then passed to
 * applySkinFile. A skin that takes effect sets RESULT_OK and reloads both lists so the selection
 * marks move. Work on background threads reports back through mainHandler and is dropped once the
 * activity is finishing or destroyed.
 */
package com.solbevio.btcontrol.new_setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.InnerSkinItemBinding;
import com.solbevio.btcontrol.databinding.OnlineSkinItemBinding;
import com.solbevio.btcontrol.databinding.ThemeSettingActivityBinding;
import com.solbevio.btcontrol.new_setting.viewmodel.ThemeSettingViewModel;
import com.solbevio.btcontrol.vip.VipActivity;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.db.SkinDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.theme.InnerThemeSkin;
import com.solbevio.code.theme.OnlineThemeConfigRespBean;
import com.solbevio.code.theme.OnlineThemeSkin;
import com.solbevio.code.theme.ThemeSkinDataEngine;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.HttpDownLoadUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.SkinFileUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.ThemeSkinEntity;
import com.solbevio.view.dialog.LoadDialog;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Theme settings: the app's own themes (blue default and the green, purple and pink packs in
 * assets/skin) and the online skin packs from ThemeSettingViewModel. A tap applies the skin
 * through SkinManager. Without VIP the built-in packs open the VIP page, and an online pack is
 * used only inside its free-use window (started on the first use when the pack offers free days,
 * see ThemeSkinDataEngine); otherwise the VIP page opens.
 */
public class ThemeSettingActivity extends SimpleActivity {
    private static final String TAG = "ThemeSettingActivity";

    /**
     * Both extras are written only by toActivityWithSource; onCreate treats the presence of the
     * skin id as the sign of a campaign launch.
     */
    private static final String EXTRA_OPERATIONS_MANAGE_ID = "OPERATIONS_MANAGE_ID";
    private static final String EXTRA_SKIN_ID = "SKIN_ID";
    /** VIP page source when opened from the settings list. */
    private static final int SOURCE_THEME_SETTING = 14;
    /** VIP page source for an operations campaign (the value DynamicFragment uses). */
    private static final int SOURCE_OPERATIONS = 13;
    /**
     * Names both the assets folder of the built-in packs and the subfolder of getFilesDir where
     * online packs are stored.
     */
    private static final String SKIN_FOLDER = "skin";

    private ThemeSettingActivityBinding bind;
    private ThemeSettingViewModel viewModel;
    private InnerSkinAdapter innerAdapter;
    private OnlineSkinAdapter onlineAdapter;
    private LoadDialog loadDialog;
    /**
     * Background threads post their results here; onDestroy clears whatever is still queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Started without a request code, so the RESULT_OK set when a skin is applied reaches no
     * caller.
     */
    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ThemeSettingActivity.class));
    }

    /**
     * Opened from an operations campaign: the campaign id goes with a VIP purchase, and the
     * campaign's online skin is scrolled into view once the list has loaded.
     */
    public static void toActivityWithSource(Activity activity, int requestCode, int operationsManageId, int skinId) {
        // Started for a result, so the caller receives RESULT_OK after a skin is applied here.
        Intent intent = new Intent(activity, ThemeSettingActivity.class);
        intent.putExtra(EXTRA_OPERATIONS_MANAGE_ID, operationsManageId);
        intent.putExtra(EXTRA_SKIN_ID, skinId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        bind = ThemeSettingActivityBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // The top bar is padded by the status bar height so its content starts below the status
        // bar.
        bind.topBk.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        bind.backImg.setOnClickListener(v -> finish());

        viewModel = new ViewModelProvider(getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ThemeSettingViewModel.class);
        Intent intent = getIntent();
        // A campaign launch uses VIP source 13 with the passed skin and campaign ids; any other
        // launch uses source 14 with -1 and 0, the same defaults read when the extras are missing.
        if (intent.hasExtra(EXTRA_SKIN_ID)) {
            viewModel.setSource(SOURCE_OPERATIONS, intent.getIntExtra(EXTRA_SKIN_ID, -1),
                    intent.getIntExtra(EXTRA_OPERATIONS_MANAGE_ID, 0));
        } else {
            viewModel.setSource(SOURCE_THEME_SETTING, -1, 0);
        }

        innerAdapter = new InnerSkinAdapter();
        bind.innerThemeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bind.innerThemeList.setAdapter(innerAdapter);
        onlineAdapter = new OnlineSkinAdapter();
        bind.onlineThemeList.setLayoutManager(new GridLayoutManager(this, 2));
        bind.onlineThemeList.setAdapter(onlineAdapter);

        viewModel.observeInnerSkins(this, skins -> innerAdapter.update(skins));
        // Label and grid are hidden together for a null or empty list. showSourceSkin runs on each
        // update because the campaign skin can only be found once the online list has loaded.
        viewModel.observeOnlineSkins(this, skins -> {
            onlineAdapter.update(skins);
            int visibility = skins == null || skins.isEmpty() ? View.GONE : View.VISIBLE;
            bind.onlineThemeSkinLabel.setVisibility(visibility);
            bind.onlineThemeList.setVisibility(visibility);
            showSourceSkin();
        });
        viewModel.observeLoadingState(this, loading -> {
            // A null loading value counts as not loading.
            if (Boolean.TRUE.equals(loading)) {
                showLoading();
            } else {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and queued posts are removed so that no background result runs
        // against this activity after it is destroyed.
        hideLoading();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Runs only while a campaign skin is pending. Its id is cleared first so that later reloads,
     * such as the one after applying a skin, do not scroll again. The view scrolls to the top of
     * the online section rather than to the item itself, and the scroll is posted so it runs after
     * the new rows are laid out.
     */
    private void showSourceSkin() {
        OnlineThemeSkin sourceSkin = viewModel.getSourceThemeSkin();
        if (sourceSkin == null) {
            return;
        }
        viewModel.clearSourceThemeId();
        bind.scrollView.post(() -> bind.scrollView.smoothScrollTo(0, bind.onlineThemeSkinLabel.getTop()));
    }

    private RoleInfo getMainRole() {
        return DataEngine.getInstance(this).getMainRole();
    }

    /**
     * Checked again on every call, including once per bound row in both adapters.
     */
    private boolean isVip() {
        return DataEngine.getInstance(this).isVipValid(getMainRole());
    }

    /**
     * Passes on the source (13 or 14) and the campaign id chosen in onCreate.
     */
    private void toVip() {
        VipActivity.toVipActivity(this, getMainRole(), viewModel.getSource(), viewModel.getOperationsManageId());
    }

    // ---- built-in themes ----

    private void onInnerSkinClick(InnerThemeSkin skin) {
        if (skin.isCurrentTheme()) {
            return;
        }
        // A VIP-only pack tapped without VIP opens the VIP page and applies nothing.
        if (skin.isForVip() && !isVip()) {
            toVip();
            return;
        }
        // An empty pack name marks the default theme, which is restored by resetting SkinManager
        // instead of loading a file.
        if (TextUtils.isEmpty(skin.getPackName())) {
            SkinManager.getInstance().reset(this);
            onSkinApplied();
            return;
        }
        // The pack is copied from assets/skin to local storage first. The listener shows the
        // loading dialog while copying, applies the copied file on success, and only logs on
        // failure.
        SkinFileUtil.skinFileFromAssetsToLocal(this, SKIN_FOLDER, skin.getPackName(),
                new SkinFileUtil.OnFileSaveListener() {
                    @Override
                    public void onSuccess(String filePath) {
                        hideLoading();
                        applySkinFile(filePath);
                    }

                    @Override
                    public void isShowDialog() {
                        showLoading();
                    }

                    @Override
                    public void onFaille() {
                        hideLoading();
                        LogUtil.i(TAG, "copy skin failed: " + skin.getPackName());
                    }
                });
    }

    // ---- online skins ----

    private void onOnlineSkinClick(OnlineThemeSkin skin) {
        final OnlineThemeConfigRespBean.ContentDTO dto = skin.getBeanDto();
        if (dto == null || skin.isCurrentTheme()) {
            return;
        }
        // The last URL segment serves both as the local file name and as the key for the free-use
        // check.
        final String apkName = apkName(dto.getAndroidSkinPackageUrl());
        if (TextUtils.isEmpty(apkName)) {
            return;
        }
        if (isVip()) {
            downloadAndApply(dto.getAndroidSkinPackageUrl(), apkName);
            return;
        }
        // Without VIP: inside the free-use window the pack may be used; otherwise its free use
        // starts now when it offers free days and has never been used for free.
        ThemeSkinDataEngine.getInstance(this).initCheckNoneVipSkinValidAsync(apkName, new AsyncResult() {
            @Override
            public void onResult(Object ret) {
                // The check answers asynchronously, so the activity may already be closing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (Boolean.TRUE.equals(ret)) {
                    downloadAndApply(dto.getAndroidSkinPackageUrl(), apkName);
                } else {
                    tryStartFreeUse(dto, apkName);
                }
            }
        });
    }

    private void tryStartFreeUse(final OnlineThemeConfigRespBean.ContentDTO dto, final String apkName) {
        final RoleInfo role = getMainRole();
        // No free days, no main role, or a role id of 0 or less leaves only the VIP page.
        if (dto.getAndroidFreeDays() <= 0 || role == null || role.getId() <= 0) {
            toVip();
            return;
        }
        // Free use starts only if this role and account have no free-used record for the skin and
        // a stored entity for it exists; that entity's start time is then set to now. If the skin
        // was already used for free, or has no entity, canUse stays false and the VIP page opens.
        ThreadUtil.executeThread(() -> {
            SkinDBUtil db = SkinDBUtil.getInstance(getApplicationContext());
            boolean started = false;
            if (db.getFreeUsedSkinEntityById(role.getId(), role.getAccount_id(), dto.getId()).isEmpty()) {
                List<ThemeSkinEntity> entities = db.getEntityById(role.getId(), role.getAccount_id(), dto.getId());
                if (!entities.isEmpty()) {
                    ThemeSkinEntity entity = entities.get(0);
                    entity.setFreeUseStartTime(System.currentTimeMillis());
                    db.updateFreeUseStartTime(entity);
                    started = true;
                }
            }
            final boolean canUse = started;
            mainHandler.post(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (canUse) {
                    // Rows are redrawn because the pack's free-use state has just changed.
                    onlineAdapter.notifyDataSetChanged();
                    downloadAndApply(dto.getAndroidSkinPackageUrl(), apkName);
                } else {
                    toVip();
                }
            });
        });
    }

    private void downloadAndApply(final String url, final String apkName) {
        // Packs are stored as files/skin/<apkName>. A non-empty file from an earlier download is
        // applied at once without downloading again.
        final File target = new File(new File(getFilesDir(), SKIN_FOLDER), apkName);
        if (target.isFile() && target.length() > 0) {
            applySkinFile(target.getAbsolutePath());
            return;
        }
        showLoading();
        ThreadUtil.executeThread(() -> {
            // Blocking download, so it runs off the main thread. The dialog is hidden before the
            // finishing check so it closes in both cases.
            final boolean ok = HttpDownLoadUtils.DownLoadFile(url, target.getAbsolutePath());
            mainHandler.post(() -> {
                hideLoading();
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (ok) {
                    applySkinFile(target.getAbsolutePath());
                } else {
                    LogUtil.i(TAG, "download skin failed: " + url);
                }
            });
        });
    }

    /**
     * Takes the text after the last slash, so a URL ending in /skins/green.apk yields green.apk.
     * String.split drops trailing empty parts, so a URL ending in a slash yields the segment
     * before it, and a lone "/" gives an empty array and null.
     */
    private static String apkName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String[] split = url.split("/");
        return split.length > 0 ? split[split.length - 1] : null;
    }

    /**
     * The skin counts as applied only if SkinManager reports this path as current right after
     * loadSkin. Otherwise neither the result nor the lists change.
     */
    private void applySkinFile(String path) {
        SkinManager.getInstance().loadSkin(path, this);
        if (TextUtils.equals(SkinManager.getInstance().getSkinPath(), path)) {
            onSkinApplied();
        }
    }

    /** Marks the new current skin in both lists and tells the caller a skin was set. */
    private void onSkinApplied() {
        setResult(RESULT_OK);
        viewModel.loadThemeSkins();
    }

    /**
     * The dialog is created once and reused. It is not shown again while already showing, or once
     * the activity is finishing.
     */
    private void showLoading() {
        if (loadDialog == null) {
            loadDialog = LoadDialog.getShowDialog(this);
        }
        if (loadDialog != null && !loadDialog.isShowing() && !isFinishing()) {
            loadDialog.show();
        }
    }

    private void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    // ---- adapters ----

    private class InnerSkinAdapter extends RecyclerView.Adapter<InnerSkinAdapter.Holder> {
        private final List<InnerThemeSkin> skins = new ArrayList<>();

        /**
         * The rows are a private copy of the list; a null list empties it.
         */
        void update(List<InnerThemeSkin> list) {
            skins.clear();
            if (list != null) {
                skins.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(InnerSkinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            InnerThemeSkin skin = skins.get(position);
            holder.item.coverImg.setImageResource(skin.getCoverImg());
            holder.item.nameTv.setTextColor(skin.getColor());
            holder.item.selFlag.setVisibility(skin.isCurrentTheme() ? View.VISIBLE : View.GONE);
            // The lock appears only on VIP-only packs while the main role has no valid VIP.
            holder.item.lockFlag.setVisibility(skin.isForVip() && !isVip() ? View.VISIBLE : View.GONE);
            holder.item.getRoot().setOnClickListener(v -> onInnerSkinClick(skin));
        }

        @Override
        public int getItemCount() {
            return skins.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final InnerSkinItemBinding item;

            Holder(InnerSkinItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }

    private class OnlineSkinAdapter extends RecyclerView.Adapter<OnlineSkinAdapter.Holder> {
        private final List<OnlineThemeSkin> skins = new ArrayList<>();

        /**
         * Skins that are null or have no DTO are skipped, so onBindViewHolder can read the DTO
         * without checking.
         */
        void update(List<OnlineThemeSkin> list) {
            skins.clear();
            if (list != null) {
                for (OnlineThemeSkin skin : list) {
                    if (skin != null && skin.getBeanDto() != null) {
                        skins.add(skin);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(OnlineSkinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            OnlineThemeSkin skin = skins.get(position);
            OnlineThemeConfigRespBean.ContentDTO dto = skin.getBeanDto();
            boolean vip = isVip();
            // The cover image is preferred, with the preview image as the fallback when the cover
            // URL is empty.
            String image = TextUtils.isEmpty(dto.getCoverImageUrl()) ? dto.getPreviewImageUrl() : dto.getCoverImageUrl();
            Glide.with(ThemeSettingActivity.this).load(image).into(holder.item.themeSkinPreviewImg);
            holder.item.selFlag.setVisibility(skin.isCurrentTheme() ? View.VISIBLE : View.GONE);
            // Without VIP every online pack shows the lock, even inside its free-use window. The
            // limited-free tag is shown additionally when the pack offers free days.
            holder.item.lockFlag.setVisibility(vip ? View.GONE : View.VISIBLE);
            holder.item.freeForLimited.setVisibility(!vip && dto.getAndroidFreeDays() > 0 ? View.VISIBLE : View.GONE);
            holder.item.getRoot().setOnClickListener(v -> onOnlineSkinClick(skin));
        }

        @Override
        public int getItemCount() {
            return skins.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final OnlineSkinItemBinding item;

            Holder(OnlineSkinItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
