/*
 * Shows the alert for a reminder passed in the NOW_REMIND extra. Tapping OK stops MusicService,
 * switches off the record in the database if it repeats only once, and closes the screen.
 */
package com.solbevio.btcontrol.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.db.RemindWeightDBUtil;
import com.solbevio.mode.RemindeWeightTimeInfo;

public class RemindWeightDialog extends Activity implements View.OnClickListener {

    private ViewHolder mViewHolder;
    private RemindeWeightTimeInfo timeInfo;

    public static String NOW_REMIND="NOW_REMIND";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_remind_weight_dialog);
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v == mViewHolder.ok) {
            Intent intent2 = new Intent();
            intent2.setClassName("com.solbevio.btcontrol.en", "com.solbevio.btcontrol.service.MusicService");
            stopService(intent2);
            changeInfo();
            finish();
        }
    }

    private void changeInfo() {
        if (timeInfo.getOnce_open() == 1) {
            timeInfo.setIs_open(0);
            RemindWeightDBUtil.getInstance(this).modifyWeightRemind(timeInfo);
        }
    }

    private void initViews() {
        mViewHolder = new ViewHolder();
        mViewHolder.ok = (TextView) findViewById(R.id.items_dialog_ok);
        mViewHolder.ok.setOnClickListener(this);
        // Read once at creation; changeInfo expects the launching intent to carry the record under
        // NOW_REMIND.
        timeInfo = (RemindeWeightTimeInfo) getIntent().getSerializableExtra(NOW_REMIND);
    }

    class ViewHolder {
        TextView ok;
    }
}
