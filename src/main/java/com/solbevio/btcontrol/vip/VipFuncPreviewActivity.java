/*
 * Shows a static preview screen of VIP features. A static launcher starts it from any Activity.
 * onCreate inflates the layout, sets up the status bar stub and wires the back icon, which only
 * finishes the screen. No data arrives through the Intent, and the only state kept is the back
 * view reference.
 */
package com.solbevio.btcontrol.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.code.util.ScreenUtils;

public class VipFuncPreviewActivity extends SimpleActivity {

    private static final String TAG = "VipActivity";
    private View mBackIcon;

    /**
     * Builds a plain explicit Intent with no extras, so every launch shows the same content.
     */
    public static void toVipFuncPreviewActivity(Activity mContext ) {
        Intent intent = new Intent(mContext, VipFuncPreviewActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_func_preview_activity);
        ScreenUtils.setupStatusBarStub(this,R.id.status_bar_stub);
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private void initViews(){
        mBackIcon = findViewById(R.id.backImg);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
