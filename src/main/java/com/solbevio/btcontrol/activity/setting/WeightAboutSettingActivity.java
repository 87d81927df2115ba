/*
 * Shows the weight-report settings list and dispatches taps to unit, BMI, health-index, reminder
 * and widget screens. It follows the same pattern as the main settings screen: it is tracked by
 * ActivityUtil, the adapter is attached on every onResume, and taps arrive in onItemClick. Opening
 * the screen logs a display event through MobClicKUtils. Every entry except the widget one logs
 * its own event on tap.
 */
package com.solbevio.btcontrol.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.RegisterAndLoginTipDialog;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.adapter.WeightAboutSettingAdapter;
import com.solbevio.btcontrol.app_widgets.AppWidgetsActivity;
import com.solbevio.btcontrol.app_widgets.WeightAppWidgetsActivity;
import com.solbevio.btcontrol.bean.SettingType;
import com.solbevio.btcontrol.new_account.NewBMIAreaSelectActivity;
import com.solbevio.btcontrol.new_account.dialog.NewAreaSelectDialog;
import com.solbevio.btcontrol.new_account.dialog.bean.NewAreaSelectBean;
import com.solbevio.btcontrol.new_setting.activity.HealthIndexActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.manager.remind.WeightRemindData;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;

public class WeightAboutSettingActivity extends CommonWhiteActivity implements WeightAboutSettingAdapter.OnItemClick, NewAreaSelectDialog.OnAreaCallBack {

    private static final String TAG = WeightAboutSettingActivity.class.getSimpleName();

    private ViewHolder mViewHolder;
    private WeightAboutSettingAdapter mSettingAdapter;
    private DataEngine mDataEngine;

    /**
     * Only the BMI entry goes through `in`, so only it gets the slide animation. Unit settings is
     * started directly without it, and the other entries go through their companion launch
     * helpers. ACCOUNT_SETTINGS has no case here, so the guard shows the login tip for it when
     * logged out, and a logged-in tap on it does nothing.
     */
    @Override
    public void onItemClick(SettingType type) {
        if(!mDataEngine.isAccountLogined() && (type == SettingType.ACCOUNT_SETTINGS )) {
            new RegisterAndLoginTipDialog(WeightAboutSettingActivity.this, -2, -2).showDialog();
            return;
        }
        Intent in = null;
        switch (type){
            case UNIT_SETTINGS:
                startActivity(new Intent(this, UnitSetActivity.class));
                MobClicKUtils.calEvent(this, "WEIGHTREPORT_SETTING_UNIT");
                break;
            case BMI_CLASSIFICATION_STANDARDS:
                in = new Intent(WeightAboutSettingActivity.this, NewBMIAreaSelectActivity.class);
                in.putExtra(NewBMIAreaSelectActivity.Companion.getISFROMSETPAGE(),true);
                MobClicKUtils.calEvent(this,"WEIGHTREPORT_SETTING_BMI");
                break;
            case HEALTH_INDEX:
                HealthIndexActivity.Companion.toHelpCenterActivity(this);
                MobClicKUtils.calEvent(this,"WEIGHTREPORT_SETTING_HEALTHINDEX");
                break;
            case WEIGHING_REMINDER:
                NewRemindWeightActivity.Companion.toNewRemindWeightActivity(this);
                MobClicKUtils.calEvent(this,"WEIGHTREPORT_SETTING_NOTICE");
                break;
            case WEIGHT_WIDGET:
                // Opens the widget screen preset to the large weight widget type; no analytics
                // event is logged.
                WeightAppWidgetsActivity.Companion.toWeightAppWidgetsActivity(this, AppWidgetsActivity.WidgetsType.WEIGHT_BIG);
                break;
        }
        if (in != null) {
            startActivity(in);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }



    /**
     * titleLayout is inherited from CommonWhiteActivity and is recoloured grey only after
     * setContentSubView has built the title. The reminder singleton gets the same localized string
     * for both title and description.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        setContentSubView(R.layout.fragment_setting, getString(R.string.setting));
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.big_bkg_grey));
        initViews();
        WeightRemindData.INSTANCE.setDescription(getString(R.string.weight_remind));
        WeightRemindData.INSTANCE.setTitle(getString(R.string.weight_remind));
        MobClicKUtils.calEvent(this,"WEIGHTREPORT_SETTING_DISPLAY");
    }

    private void initViews() {
        mDataEngine = DataEngine.getInstance(this);
        mViewHolder = new ViewHolder();
        mViewHolder.settingList = (RecyclerView) findViewById(R.id.setting_list);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
    }

    /**
     * Launches this screen with no extras; the display event is logged by onCreate, not here.
     */
    public static void toWeightAboutSettingActivity(Context context){
        Intent intent = new Intent(context,WeightAboutSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        initValue();
    }

    /**
     * Runs on every onResume. The adapter is created once and reattached with a new
     * LinearLayoutManager each time, which rebinds the list after returning from a sub-screen.
     */
    private void initValue() {
        if (mSettingAdapter == null) {
            mSettingAdapter = new WeightAboutSettingAdapter(this, this);
        }
        mViewHolder.settingList.setLayoutManager(new LinearLayoutManager(this));
        mViewHolder.settingList.setAdapter(mSettingAdapter);
    }

    /**
     * Area-selection results are not used on this screen.
     */
    @Override
    public void onArea(float[] resul, NewAreaSelectBean areaSelectBean) {

    }

    /**
     * Holds the RecyclerView found in initViews; initValue needs it set in onCreate before the
     * first onResume.
     */
    private class ViewHolder {
        RecyclerView settingList;
    }
}
