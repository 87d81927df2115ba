/*
 * Hosts a TrendFragment for one role and a starting health index, outside the home screen. Callers
 * launch it through toTrendActivity, which stores the role id and the enum's ordinal as int
 * extras. onCreate reads them back, looks up the role through DataEngine, configures the fragment
 * and swaps it into the content container, then logs a display event.
 */
package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.fragment.TrendFragment;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.mode.IndexType;

public class TrendActivity extends SimpleActivity {

	public static final String KEY_ROLE_ID = "role_id";
	public static final String KEY_HEALTH_INDICES_INDEX = "health_indices_index";

	public static void toTrendActivity(Activity ctx , int role_id, IndexType healthIndicesIndex) {
		Intent i = new Intent(ctx , TrendActivity.class);
		i.putExtra(KEY_ROLE_ID, role_id);
		// A null index adds no extra, so getIntentParams falls back to ordinal 0.
		if(null != healthIndicesIndex) {
			i.putExtra(KEY_HEALTH_INDICES_INDEX,healthIndicesIndex.ordinal());
		}
		ctx.startActivity(i);
	}

	private int mRoleId = -1;
	private int mHealthIndicesIndex =0;
	private TrendFragment mFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trend_activity);
		getIntentParams();
		setupFragment();
		MobClicKUtils.calEvent(this,"SCALETREND_DISPLAY");
	}
	
	private void getIntentParams() {
		// -1 marks a missing role id and is passed to findRole unchanged.
		mRoleId = getIntent().getIntExtra(KEY_ROLE_ID, -1);
		mHealthIndicesIndex = getIntent().getIntExtra(KEY_HEALTH_INDICES_INDEX, 0);
	}

	private void setupFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		mFragment = new TrendFragment();
		mFragment.setInHome(false);
		mFragment.setRole(DataEngine.getInstance(this).findRole(mRoleId));
		mFragment.setHealthIndicesIndex(mHealthIndicesIndex);
		ft.replace(R.id.fragment_content, mFragment);
		// Lets the transaction go through even if state has already been saved, so it cannot throw
		// here, but the change may be lost on restore.
		ft.commitAllowingStateLoss();
	}
}
