/*
 * Opens the circumference trend screen for one role and one parameter by hosting a
 * BodyCircumferenceTrendFragment. toActivity writes the role id and the parameter index into the
 * intent. onCreate reads them back, creates the fragment, hands it the role found by id and the
 * index, and swaps it into the content container.
 */
package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.fragment.BodyCircumferenceTrendFragment;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;

/**
 * 维度趋势
 */
public class BodyCircumferenceTrendActivity extends SimpleActivity {
    public static final String KEY_ROLE_ID = "role_id";
    public static final String KEY_BODY_CIRCUMFERENCE_PARAM_INDEX = "body_circumference_param_index";

    private BodyCircumferenceTrendFragment mFragment;

    private int mRoleId = -1;
    private int mTypeIndex = 0;

    /**
     * A null role is sent as id 0.
     */
    public static void toActivity(Activity activity, RoleInfo role, int typeIndex) {
        int roleId = 0;
        if(role != null) {
            roleId = role.getId();
        }

        Intent intent = new Intent(activity, BodyCircumferenceTrendActivity.class);
        intent.putExtra(KEY_ROLE_ID, roleId);
        intent.putExtra(KEY_BODY_CIRCUMFERENCE_PARAM_INDEX, typeIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.body_circumference_trend_activity);

        getIntentParams();

        setupFragment();
    }

    private void getIntentParams() {
        mRoleId = getIntent().getIntExtra(KEY_ROLE_ID, -1);
        // A missing index falls back to 0 here, whereas the record screen falls back to -1.
        mTypeIndex = getIntent().getIntExtra(KEY_BODY_CIRCUMFERENCE_PARAM_INDEX, 0);
    }

    private void setupFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        mFragment = new BodyCircumferenceTrendFragment();
        mFragment.setRole(DataEngine.getInstance(this).findRole(mRoleId));
        mFragment.setParamTypeIndex(mTypeIndex);

        transaction.replace(R.id.fragment_content, mFragment);
        // Commits even if the activity state was already saved; in that case the transaction can
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

}
