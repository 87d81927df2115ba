/*
 * Opens the circumference history screen for one role by hosting a
 * BodyCircumferenceRecordFragment. toActivity packs the role id into the intent. onCreate sets the
 * layout, reads the extras back into fields, and only then builds the fragment, so the fragment
 * gets the looked-up role and the parameter index before it is added. An analytics event is logged
 * on each creation.
 */
package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.fragment.BodyCircumferenceRecordFragment;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.mode.RoleInfo;

/**
 * 维度记录
 */
public class BodyCircumferenceRecordActivity extends SimpleActivity {
    private static final String TAG = "BodyCircumferenceRecordActivity";

    public static final String KEY_ROLE_ID = "role_id";
    public static final String KEY_BODY_CIRCUMFERENCE_PARAM_INDEX = "body_circumference_param_index";

    private BodyCircumferenceRecordFragment mFragment;

    private int mRoleId = -1;
    private int mTypeIndex = 0;

    /**
     * A null role is sent as id 0. No parameter index extra is put here, so the screen reads -1
     * for it.
     */
    public static void toActivity(Activity activity, RoleInfo role) {
        int roleId = 0;
        if(role != null) {
            roleId = role.getId();
        }

        Intent intent = new Intent(activity, BodyCircumferenceRecordActivity.class);
        intent.putExtra(KEY_ROLE_ID, roleId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.body_circumference_record_activity);

        // Must run before setupFragment, which reads mRoleId and mTypeIndex.
        getIntentParams();

        setupFragment();

        MobClicKUtils.calEvent(this, "Girth_History");
    }

    private void getIntentParams() {
        mRoleId = getIntent().getIntExtra(KEY_ROLE_ID, -1);
        // Defaults to -1 when the extra is absent, replacing the field's initial 0. This is the
        // value seen when the screen is started through toActivity.
        mTypeIndex = getIntent().getIntExtra(KEY_BODY_CIRCUMFERENCE_PARAM_INDEX, -1);
    }

    private void setupFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        mFragment = new BodyCircumferenceRecordFragment();
        mFragment.setRole(DataEngine.getInstance(this).findRole(mRoleId));
        mFragment.setParamTypeIndex(mTypeIndex);

        transaction.replace(R.id.fragment_content, mFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
