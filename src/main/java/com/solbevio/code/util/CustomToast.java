/*
 * Shows toasts one at a time from any thread. Each call cancels the toast that is showing and
 * shows the new one. The shared static mToast is only touched inside the runnable, which always
 * runs on the main thread.
 */
package com.solbevio.code.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 统一的 Toast：同一时间只显示一个，新的内容替换旧的；可在任意线程调用
 */
public class CustomToast {

    private static Toast mToast;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context is used so that the static mToast does not hold on to an
        // Activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = () -> {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(appContext, text, duration);
            mToast.show();
        };
        // On the main thread the toast is shown at once. From other threads it is posted, and the
        // posts run in call order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mHandler.post(show);
        }
    }

    public static void showToast(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        showToast(context, context.getResources().getText(resId), duration);
    }
}
