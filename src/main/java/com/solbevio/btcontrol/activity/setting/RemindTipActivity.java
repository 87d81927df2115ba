/*
 * Shows a reminder screen whose OK button stops the app's MusicService and closes the screen.
 */
package com.solbevio.btcontrol.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.service.MusicService;

public class RemindTipActivity extends Activity implements View.OnClickListener {

    private ViewHolder mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_tip);
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v == mViewHolder.ok) {
            Intent intent = new Intent();
            // The service is named by this package and MusicService's canonical class name, and is
            // stopped only when OK is tapped.
            intent.setClassName(getPackageName(), MusicService.class.getCanonicalName());
            stopService(intent);
            finish();
        }
    }

    private void initViews() {
        mViewHolder = new ViewHolder();
        mViewHolder.ok = (TextView) findViewById(R.id.items_dialog_ok);
        mViewHolder.ok.setOnClickListener(this);
    }

    class ViewHolder {
        TextView ok;
    }
}
