/*
 * Extends the API layer with handling for an expired token. The constructor measures the default
 * display width and builds one TokenDialog at 80% of that width, whose click opens the activity
 * registered as "NewLoginActivity" and then dismisses the dialog. When the base class reports the
 * token is over through onTokenOver, the last account name is saved and TokenActivity is opened.
 * showTokenDialog and dimssTokenDialog let callers show or hide that same dialog instance.
 */
package com.solbevio.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.solbevio.code.WholeClasss;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.view.R;
import com.solbevio.view.dialog.TokenDialog;

public class HttpsBusiness extends ApiImpl {
    private static final String TAG = "HttpsBusiness";
    private Context context;
    private int width;
    private TokenDialog mTokenDialog;

    public HttpsBusiness(Context context) {
        super(context);
        this.context = context;
        // The width is read once here, so the dialog keeps the size computed at construction even
        // if the display changes later.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // Example: a 1080-pixel-wide display gives (int) (0.8f * 1080) = 864 pixels for the dialog
        // width, while the height wraps its content.
        mTokenDialog = new TokenDialog(context, (int) (0.8f * width), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTokenDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTokenDialog != null) {
                    Class clazz = WholeClasss.get("NewLoginActivity");
                    Intent intent = new Intent(context, clazz);
                    context.startActivity(intent);
                    // overridePendingTransition exists only on Activity, so a non-Activity context
                    // opens the login screen without the slide animation.
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                    mTokenDialog.dismiss();
                }
            }
        });
    }
    @Override
    protected void onTokenOver() {
        // The base handling runs first, and the account name is saved before TokenActivity opens.
        super.onTokenOver();
       PrefsUtil.getInstance(context).saveLastAccountName();
        TokenActivity.Companion.toTokenActivity(context);
    }

    public void showTokenDialog() {
        if (mTokenDialog != null) {
            mTokenDialog.showDialog();
            // The same login-and-dismiss listener is set again each time the dialog is shown,
            // after showDialog is called.
            mTokenDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTokenDialog != null) {
                        Intent intent = new Intent(context, WholeClasss.get("NewLoginActivity"));
                        context.startActivity(intent);
                        if (context instanceof Activity) {
                            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }
                        mTokenDialog.dismiss();
                    }
                }
            });
        }
    }

    public void dimssTokenDialog() {
        if (mTokenDialog != null) {
            mTokenDialog.dismiss();
        }
    }
}
