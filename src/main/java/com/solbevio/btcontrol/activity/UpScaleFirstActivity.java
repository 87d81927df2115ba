/*
 * Shows a screen whose add button logs a bind-click analytics event, opens BoundDeviceActivity and
 * closes this screen. The click reaches onOtherClick through the base class handling, since the
 * activity itself is the listener.
 */
package com.solbevio.btcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.setting.BoundDeviceActivity;
import com.solbevio.code.util.MobClicKUtils;

public class UpScaleFirstActivity extends CommonNoBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentSubView(R.layout.activity_up_scale_firest);
        initViews();
        // Must come after initViews, which binds addFacility.
        addFacility.setOnClickListener(this);
    }

    TextView addFacility;

    private void initViews() {
        addFacility = (TextView) findViewById(R.id.addFacility);
    }

    @Override
    protected void onOtherClick(View v) {
        super.onOtherClick(v);
        MobClicKUtils.calEvent(v.getContext(),"UPSCALE_BIND_CLICK");

        startActivity(new Intent(UpScaleFirstActivity.this, BoundDeviceActivity.class));
        finish();
    }


}
