/*
 * Tells the user that the free-use window of an online theme skin has ended. The home page shows
 * it once per skin (ThemeSkinDataEngine.getOneExpiredFreeSkin marks the skin as ended when it hands
 * it out). When the ended skin is the one applied right now, the app's own theme is restored as the
 * dialog closes, because a user without VIP may no longer use that pack.
 */
package com.solbevio.btcontrol.new_setting.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.lib_skin.SkinManager;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.ThemeSkinFreeEndDialogBinding;
import com.solbevio.mode.ThemeSkinEntity;
import com.solbevio.view.dialog.BottomDialog;

import java.io.File;

public class ThemeSkinFreeEndDialog extends BottomDialog {

    private final ThemeSkinFreeEndDialogBinding bind;
    private final ThemeSkinEntity mExpiredSkin;

    public ThemeSkinFreeEndDialog(Activity activity, ThemeSkinEntity expiredSkin) {
        super(activity, Gravity.CENTER);
        mExpiredSkin = expiredSkin;
        bind = ThemeSkinFreeEndDialogBinding.inflate(LayoutInflater.from(activity));
        String name = expiredSkin != null && expiredSkin.getName() != null ? expiredSkin.getName() : "";
        bind.tipsTv.setText(activity.getString(R.string.theme_skin_free_end_tips_and, name));
        bind.sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bind.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resetIfExpiredSkinApplied();
            }
        });
        addView2(bind.getRoot(), 32, 0);
    }

    /**
     * The applied pack is compared by file name with the last path segment of the skin's package
     * url, the same name the pack is stored under when it is downloaded.
     */
    private void resetIfExpiredSkinApplied() {
        if (mExpiredSkin == null) {
            return;
        }
        String skinPath = SkinManager.getInstance().getSkinPath();
        String url = mExpiredSkin.getAndroidSkinPackageUrl();
        if (TextUtils.isEmpty(skinPath) || TextUtils.isEmpty(url)) {
            return;
        }
        String[] split = url.split("/");
        String packName = split.length > 0 ? split[split.length - 1] : null;
        if (!TextUtils.isEmpty(packName) && TextUtils.equals(new File(skinPath).getName(), packName)) {
            SkinManager.getInstance().reset();
        }
    }
}
