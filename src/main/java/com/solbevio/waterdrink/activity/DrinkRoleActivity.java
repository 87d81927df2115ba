/*
 * Shows the drink roles in a two-column grid, lets the user pick one, and keeps the grid in step
 * with the main role's VIP state. onCreate builds the adapter before any data exists, then
 * loadData fetches the list from WaterDrinkDataEngine and hands it to the adapter. onResume
 * rechecks VIP status each time the screen returns and rebinds only when it changed. Picks come
 * back through the adapter's OpCallBack: onSet stores the role, refreshes the water widgets and
 * reloads the list, while onVipClick opens the VIP prompt.
 */
package com.solbevio.waterdrink.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.VipOpenHintDialog;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.adapter.DrinkRoleAdapter;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.model.DrinkRoleInfo;
import com.solbevio.waterdrink.utils.DataUtil;

import java.util.List;

/**
* @ Describe : 喝水角色
*/

public class DrinkRoleActivity extends SimpleActivity implements DrinkRoleAdapter.OpCallBack {
    private WaterDrinkDataEngine mWaterDrinkDataEngine;

    private RecyclerView mRoleListView;
    private DrinkRoleAdapter mAdapter;
    private List<DrinkRoleInfo> mRoleInfos;
    private View mBackIcon;
    /**
     * Last VIP state pushed to the adapter; checkVipAndRefresh compares against it so an unchanged
     * state causes no full rebind.
     */
    private boolean mVipValid = false;

    public static void toDrinkRoleActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DrinkRoleActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkVipAndRefresh();
    }

    /**
     * Because initViews already stores the VIP state, the first onResume after onCreate sees no
     * change. A later return where the state flipped, say false to true, makes every card rebind
     * with its VIP gating recomputed.
     */
    private void checkVipAndRefresh() {
        boolean oldValidVip = mVipValid;
        DataEngine dataEngine = DataEngine.getInstance(this);
        boolean isVipValid = dataEngine.isVipValid(dataEngine.getMainRole());
        mVipValid = isVipValid;
        if (isVipValid != oldValidVip && mAdapter != null) {
            mAdapter.setUserIsVip(isVipValid);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drink_role_activity);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mWaterDrinkDataEngine = WaterDrinkDataEngine.getInstance(this);
        // initViews must run first, because loadData calls mAdapter.setList, which needs the
        // adapter to exist.
        initViews();
        loadData();
        MobClicKUtils.calEvent(this,"WATERCHARACTER_DISPLAY");
    }

    private void loadData() {
        mRoleInfos = mWaterDrinkDataEngine.getDrinkRoleList(this);
        updateViews();
    }

    private void updateViews() {
        mAdapter.setList(mRoleInfos);
    }

    private void initViews() {
        mBackIcon = findViewById(R.id.backImg);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRoleListView = (RecyclerView) findViewById(R.id.role_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRoleListView.setLayoutManager(gridLayoutManager);
        DataEngine dataEngine = DataEngine.getInstance(this);
        RoleInfo mainRole = dataEngine.getMainRole();
        mVipValid = dataEngine.isVipValid(mainRole);
        // mRoleInfos is still null here; the adapter reports zero items until loadData supplies
        // the list.
        mAdapter = new DrinkRoleAdapter(mRoleInfos, mVipValid, mainRole, this);
        mRoleListView.setAdapter(mAdapter);
    }

    @Override
    public void onSet(DrinkRoleInfo info) {
        // A null info is ignored. Otherwise the id is saved before the widget refresh and the
        // reload, so those later steps run after the engine already holds the new id.
        if (info != null) {
            WaterDrinkDataEngine.getInstance(this).setDrinkRoleId(info.getId());
            DataUtil.INSTANCE.initWaterWidgetsData(this);
            loadData();
            // One analytics event per role id from 0 to 5; any other id logs nothing.
            switch (info.getId()){
                case 0:
                    MobClicKUtils.calEvent(this, "WATER_CHARACTER_DEFAULT");
                    break;
                case 1:
                    MobClicKUtils.calEvent(this, "WATER_CHARACTER_BOTTLE");
                    break;
                case 2:
                    MobClicKUtils.calEvent(this, "WATER_CHARACTER_HAKIMI");
                    break;
                case 3:
                    MobClicKUtils.calEvent(this, "WATER_CHARACTER_LITTLEBEER");
                    break;
                case 4:
                    MobClicKUtils.calEvent(this, "WATER_CHARACTER_FAWN");
                    break;
                case 5:
                    MobClicKUtils.calEvent(this, "WATER_CHARACTER_SANTACLAUS");
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onVipClick(DrinkRoleInfo info) {
        // The prompt is built for the main role and its completion Runnable does nothing, so any
        // VIP change is picked up by checkVipAndRefresh on the next onResume.
        new VipOpenHintDialog(this, DataEngine.getInstance(this).getMainRole(),
                getString(R.string.tobe_vip_get_all_features), 8,
                0, new Runnable() {
            @Override
            public void run() {
            }
        }).show();
    }
}
