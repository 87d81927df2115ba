/*
 * Reacts to an expired login token and shares screenshots of the current screen. The constructor
 * builds a token dialog 80% of the display width. Clicking it opens the login screen and dismisses
 * the dialog. onTokenOver shows that dialog after the base handling, and showTokenDialog and
 * dimssTokenDialog show or hide it directly. onShare captures a screenshot, saves it as a
 * timestamped PNG in the share folder and passes that path to the share helper.
 */
package com.solbevio.btcontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Toast;

import com.solbevio.btcontrol.activity.account.LoginOrRegisterActivity;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.NewShareUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.dialog.TokenDialog;

/**
 * @Dec 网络请求接口实现。<br>
 * 1.处理控制台提示。<br>
 */
public class HttpsBusiness extends ApiImpl {

    private static final String TAG = "HttpsBusiness";

    private TokenDialog mTokenDialog;

    private int width;
    private Context context;

    public HttpsBusiness(Context context) {
        super(context);
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width of the default display in pixels; a 1080 px wide screen gives a dialog 864 px
        // wide.
        width = wm.getDefaultDisplay().getWidth();
        mTokenDialog = new TokenDialog(context, (int) (width * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTokenDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTokenDialog != null) {
                    Intent intent = new Intent(context, LoginOrRegisterActivity.class);
                    context.startActivity(intent);
                    // The slide transition needs an Activity; with any other context the login
                    // screen still opens, just without the animation.
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                    mTokenDialog.dismiss();
                }
            }
        });
    }

    /**
     * Runs the base handling first, then rebuilds the dialog if it was cleared. It shows the
     * dialog only for an Activity context that is not destroyed, because a dialog cannot attach to
     * a destroyed activity's window. isDestroyed needs API 17, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onTokenOver() {
        super.onTokenOver();
        if (mTokenDialog == null) {
            mTokenDialog = new TokenDialog(context, (int) (width * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (context instanceof Activity) {
            if (!((Activity) context).isDestroyed()) {   //Android 17
                mTokenDialog.showDialog();
            }
        }
    }

    /**
     * 显示重新登录提示控制台。
     */
    public void showTokenDialog() {
        if (mTokenDialog != null) {
            mTokenDialog.showDialog();
        }
    }

    /**
     * 取消重新登录提示控制台。
     */
    public void dimssTokenDialog() {
        if (mTokenDialog != null) {
            mTokenDialog.dismiss();
        }
    }

    /**
     * 页面分享
     */
    public void onShare(Activity activity, int shareType, ScrollView scrollview) {
        Bitmap bitmap = null;
        if (scrollview != null) {
            bitmap = ScreenUtils.oneKeyShoot(scrollview);
        } else {
            bitmap = ScreenUtils.oneKeyShoot(activity);
        }
        // If the capture fails the share ends silently; nothing is written or shared.
        if (bitmap == null) return;
        // Names have one-second resolution, so two shares within the same second write to the same
        // file name.
        String name = TimeUtil.getCurrentTime("yyyyMMddHHmmss") + ".png";
        // The folder must exist before the bitmap is stored into it.
        FileUtil.isFolderExists(FileUtil.PATH_PHOTO_SHARE);
        FileUtil.storeShotToFile(bitmap, name);
        NewShareUtil.toShare(activity, FileUtil.PATH_PHOTO_SHARE + name);
    }

    /**
     * Casts the context to Activity, so it requires an Activity context. Posting to the UI thread
     * lets it be called from worker threads.
     */
    private void show(final int text) {
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
