/*
 * Shows a single switch for the account's sync-over-Wi-Fi-only setting, which is read from and
 * written to the server through HttpsBusiness. On creation it requests the stored state for the
 * logged-in account id and sets the switch from the reply. User toggles send the new value, and a
 * failed save flips the switch back. currState mirrors the last known server state, so switch
 * changes made by code are not sent back to the server.
 */
package com.solbevio.btcontrol.activity.setting;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.mode.json.JsonSyncInfo;
import com.solbevio.view.utils.HttpsBusiness;
import com.example.lib_skin.SkinManager;

import java.lang.reflect.Type;

public class SettingSyncActivity extends CommonWhiteActivity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Last state known to the server; onCheckedChanged sends a request only when the switch
	 * differs from it.
	 */
	boolean currState;
	Switch swichBto;
	private HttpsBusiness mApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentSubView(R.layout.activity_setting_synch, getString(R.string.sync_over_wifi_only));
		initViews();
		mApi = new HttpsBusiness(this);
		loadState();
		swichBto.setOnCheckedChangeListener(this);
	}

	private void initViews() {
		swichBto = (Switch) findViewById(R.id.swichBto);
		swichBto.setTrackDrawable(SkinManager.getInstance().getDrawable("switch_track"));
		swichBto.setThumbDrawable(SkinManager.getInstance().getDrawable("switch_thumb"));
	}

	/**
	 * The server field incsync counts as on only when it equals 1. currState is updated before
	 * setChecked, so the change listener sees no difference and sends nothing. A null payload
	 * leaves the switch as it is.
	 */
	private void loadState() {
		mApi.getSyncState(DataEngine.getInstance(this).getAccount().getId());
		mApi.setApiImplListener(new ApiImplListener() {
			@Override
			public void onSuccess(Object object, Type type) {
				if (object != null) {
					JsonSyncInfo info = JsonSyncInfo.gson(object);
					SettingSyncActivity.this.currState = info.getIncsync() == 1;
					SettingSyncActivity.this.swichBto
							.setChecked(SettingSyncActivity.this.currState);
				}
			}

			@Override
			public void onFailure(String error, int errorNo) {
				SettingSyncActivity.this.showToast(error);
			}
		});
	}

	/**
	 * state is 1 for on and 0 for off, matching the incsync value read in loadState.
	 */
	private void settingState(final int state) {
		mApi.setSyncState(state);
		mApi.setApiImplListener(new ApiImplListener() {
			@Override
			public void onSuccess(Object object, Type type) {
				SettingSyncActivity.this.showToast(SettingSyncActivity.this.getString(R.string.andkey_set_success));
			}

			@Override
			public void onFailure(String error, int errorNo) {
				SettingSyncActivity.this.showToast(error);
				// Update the state first so reverting the switch does not send another request
				SettingSyncActivity.this.currState = !SettingSyncActivity.this.currState;
				SettingSyncActivity.this.swichBto
						.setChecked(SettingSyncActivity.this.currState);
			}
		});
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean selected) {
		// Example: with currState true, turning the switch off gives selected false, so currState
		// becomes false and 0 is sent. A setChecked that already matches currState, as after a
		// load or a reverted failure, sends nothing.
		if (selected && !this.currState || !selected && this.currState) {
			this.currState = selected;
			settingState(this.currState ? 1 : 0);
		}
	}
}
