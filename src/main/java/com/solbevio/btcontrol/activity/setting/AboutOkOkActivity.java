/*
 * Shows the app's version and, when the check-update view is tapped, requests update info through
 * HttpsBusiness while a load dialog is showing. The listener set in onCreate closes that dialog in
 * both callbacks. On failure it toasts the message. On success it converts the result to
 * JsonAppUpdateInfo and shows a TipDialog with the version and upgrade time; tapping that dialog
 * starts UpdataServer with the info. The listener is wired before the click handler, so it is in
 * place before any request can be made.
 */
package com.solbevio.btcontrol.activity.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.service.UpdataServer;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.mode.json.JsonAppUpdateInfo;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.TipDialog;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.utils.HttpsBusiness;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 关于a体重
 */
public class AboutOkOkActivity extends CommonWhiteActivity {

    private CustomTextView version;
    private CustomTextView check;
    private LoadDialog mLoadDialog;
    private ImageView mLogoImgView;
    private TipDialog mTipDialog;
    private HttpsBusiness api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentSubView(com.solbevio.btcontrol.R.layout.activity_about_okok, getString(R.string.about_okok));

        mLoadDialog = LoadDialog.getShowDialog(this);

        api = new HttpsBusiness(this);
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object object, Type type) {
                closeLoadDialog();
                Gson gson = new Gson();
                // Gson round-trips the untyped result through a JSON string, so whatever object
                // the listener receives is mapped field by field onto JsonAppUpdateInfo.
                final JsonAppUpdateInfo appInfo = gson.fromJson(gson.toJson(object), JsonAppUpdateInfo.class);
                String info = getString(R.string.andkey_settingVersion)+appInfo.getVersion()+"\n"+
                        getString(R.string.andkey_settingAppUpdateTime)+appInfo.getUpgrade_time();
                // The dialog is built only once and given the latest text on every result.
                if (mTipDialog == null) {
                    // The dialog width is 80% of the screen width, truncated to an int; on a
                    // 1080-pixel-wide screen this gives 864.
                    int scWidth = (int) (ScreenUtils.getScreenWidth(AboutOkOkActivity.this) * 0.8f);
                    mTipDialog = new TipDialog(AboutOkOkActivity.this, scWidth, -2);
                }
                mTipDialog.setText(info);
                mTipDialog.showDialog();
                // The click listener is replaced on every result, so a tap always sends the
                // appInfo from the latest check.
                mTipDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent up = new Intent(AboutOkOkActivity.this, UpdataServer.class);
                        up.putExtra("titleId", R.string.app_name);
                        up.putExtra("JsonAppUpdateInfo", appInfo);
                        // From Android 8.0 (API 26), a service started while the app may be in the
                        // background must use startForegroundService; older versions use
                        // startService.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            startForegroundService(up);
                        }else{
                            startService(up);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String s, int i) {
                closeLoadDialog();
                showToast(s);
            }
        });
        version = findViewById(R.id.about_okok_version);
        version.setText(getString(R.string.andkey_settingVersion) + DataEngine.getInstance(this).getVersionName());
        check = findViewById(R.id.about_check_update);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog shown here is dismissed by closeLoadDialog in either listener
                // callback.
                mLoadDialog.show();
                api.softUpdateCheck("google", DataEngine.getInstance(AboutOkOkActivity.this).getVersionName(), "global", String.valueOf(Build.VERSION.SDK_INT));
            }
        });

        mLogoImgView = findViewById(R.id.logo_img);
        // Any exception while setting the logo is printed and ignored, so a failure leaves the
        // view as inflated instead of stopping the screen.
        try {
            mLogoImgView.setImageResource(R.mipmap.logo_v2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the load dialog so it is not left attached to a window that is going away.
        closeLoadDialog();
    }

    /**
     * The null check covers any call made before mLoadDialog is assigned in onCreate.
     */
    private void closeLoadDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }
}
