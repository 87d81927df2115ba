/*
 * Base activity that sets up screen styling, a view model, the app language, analytics page
 * tracking and slide transitions for its subclasses. onCreate styles the screen and then gets a
 * SimpleViewmodel scoped to this activity, handing it a reference back to the activity. The
 * language stored in MyAplication is applied three ways: through attachBaseContext, through
 * getResources on API 24 and 25, and again after configuration changes. Page start and end are
 * reported in onResume and onPause under the subclass's simple name.
 */
package com.solbevio.code.baseactivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.code.MyAplication;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;

public class SimpleActivity extends FragmentActivity {


    private SimpleViewmodel simpleViewmodel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen style with a white colour before the view model is set up.
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);

        // The AndroidViewModelFactory is built from the application so that SimpleViewmodel can be
        // created with it. Keying the provider on this activity's own ViewModelStore gives each
        // activity instance its own view model.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(
                getApplication());
        simpleViewmodel = new ViewModelProvider(getViewModelStore(), factory)
                .get(SimpleViewmodel.class);
        // Gives the view model a reference back to this activity.
        simpleViewmodel.setActivity(this);
    }

    protected void fitSystemBottomBar(View view) {
        ScreenUtils.fitSystemBottomBar(view);
    }

    @Override
    public Resources getResources() {
        // This branch runs only on API 24 and 25 (N up to, but not including, O). There, resources
        // come from an application context that is wrapped with the stored language on every call.
        // Other versions use the default resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            return LanguageUIUtil.getInstance(getApplicationContext()).attachBaseContext(getApplicationContext(), MyAplication.getLan()).getResources();
        }
        return super.getResources();
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the stored language to the application context after the superclass has
        // handled the configuration change.
        LanguageUIUtil.getInstance(getApplicationContext()).changeAppLanguage(MyAplication.context, MyAplication.getLan());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored language before it is attached, so resources
        // resolved through it use that language.
        super.attachBaseContext(LanguageUIUtil.getInstance(MyAplication.context).attachBaseContext(newBase, (MyAplication.getLan())));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Uses the runtime subclass name, so each screen reports its own page start and end, and
        // onPause closes the same name.
        MobClicKUtils.onPageStart(this.getClass().getSimpleName());
        MobClicKUtils.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobClicKUtils.onPageEnd(this.getClass().getSimpleName());
        MobClicKUtils.onPause(this);
    }

    /**
     * Every forward navigation slides the new screen in from the right. onFinish plays the reverse
     * animation.
     */
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(com.solbevio.code.R.anim.slide_right_in, com.solbevio.code.R.anim.slide_left_out);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(com.solbevio.code.R.anim.slide_right_in, com.solbevio.code.R.anim.slide_left_out);
    }

    /**
     * Takes a View so it can be bound as a layout click handler. The reverse slide is set after
     * finish().
     */
    public void onFinish(View v) {
        finish();
        overridePendingTransition(com.solbevio.code.R.anim.slide_left_in, com.solbevio.code.R.anim.slide_right_out);
    }

    public void showToast(String content) {
        CustomToast.showToast(this, content, Toast.LENGTH_SHORT);
    }

    public void showToast(int resID) {
        CustomToast.showToast(this, resID, Toast.LENGTH_SHORT);
    }

}
