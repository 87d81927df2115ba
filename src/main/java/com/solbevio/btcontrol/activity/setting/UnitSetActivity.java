/*
 * Shows the unit settings screen, rebuilds its rows from the stored unit values, and handles what
 * happens after a row's dialog reports a change. The activity serves as the adapter's click
 * listener, the dialog's change callback and the area callback, so every path ends back in
 * initValue or in a restart of this screen. initView must run before onResume, since initValue
 * reads the view holder it creates. A weight or length change also pushes both stored units to the
 * server; a language change recreates the other tracked activities and then replaces this screen
 * with a new instance.
 */
package com.solbevio.btcontrol.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.activity.setting.adapter.NewUnitSetAdapter;
import com.solbevio.btcontrol.activity.setting.bean.UnitSetBean;
import com.solbevio.btcontrol.activity.setting.bean.UnitSetType;
import com.solbevio.btcontrol.activity.setting.dialog.UnitSetDialog;
import com.solbevio.btcontrol.databinding.ActivityUnitSetBinding;
import com.solbevio.btcontrol.new_account.NewLoginEntryActivity;
import com.solbevio.btcontrol.new_account.dialog.NewAreaSelectDialog;
import com.solbevio.btcontrol.new_account.dialog.bean.NewAreaSelectBean;
import com.solbevio.code.business.ActivityBusiness;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.json.JsonProductInfo;
import com.solbevio.view.utils.HttpsBusiness;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Unit settings list. Each unit kind forms its own one-row group, and a click opens UnitSetDialog
 * for that kind.
 */
public class UnitSetActivity extends CommonWhiteActivity implements NewUnitSetAdapter.OnItemClick, NewAreaSelectDialog.OnAreaCallBack, UnitSetDialog.OnChangeCallBack {
    private PrefsUtil mPrefsUtil;
    private ViewHolder mViewHolder;
    private DataEngine mDataEngine;
    /**
     * Built in initView with a listener that does nothing, so updateUnit calls made from onChange
     * report nothing to the user.
     */
    private HttpsBusiness mHttpsBusiness;
    private static final String TAG = UnitSetActivity.class.getSimpleName();
    public static final String SET_MODE = "SET_MODE";
    private ActivityUnitSetBinding bind;

    /**
     * Created once on the first initValue and reused; only its rows are replaced later.
     */
    private NewUnitSetAdapter unitSetAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusiness.getInstance().addActivity(this);
        // Inflated without attaching because setContentSubView places the root itself.
        bind = ActivityUnitSetBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(bind.getRoot(), getString(R.string.unit_setting));
        mDataEngine = DataEngine.getInstance(this);
        // Must come before onResume, because initValue dereferences mViewHolder, which is null
        // until initView sets it.
        initView();
    }

    /**
     * Safe to call repeatedly: the adapter is kept, but its rows are rebuilt from the current unit
     * settings each time.
     */
    private void initValue() {
        if (unitSetAdapter == null) {
            unitSetAdapter = new NewUnitSetAdapter(this, this);
        }
        // A new layout manager is attached on every call, so repeated refreshes each replace the
        // previous one.
        mViewHolder.settingList.setLayoutManager(new LinearLayoutManager(this));
        mViewHolder.settingList.setAdapter(unitSetAdapter);
        // The adapter receives a fresh six-group list each time, so values saved by the dialog
        // appear without any state kept here.
        unitSetAdapter.update(getSettingList());
    }

    /**
     * Returns six single-row groups in display order: weight, length, water, temperature, date,
     * language. The date and language values are strings, while the other four are string resource
     * ids resolved here.
     */
    private List<List<UnitSetBean>> getSettingList() {
        List<List<UnitSetBean>> settingBeanList = new ArrayList<>();
        // Each single-item singleton set is copied into an ArrayList, which gives every group its
        // own mutable list.
        List<UnitSetBean> weightBeanList = new ArrayList<>(Collections.singleton(
                new UnitSetBean(getString(R.string.weight_unit), getString(StandardUtil.getWeightExchangeUnit(this)), UnitSetType.WEIGHT_UNIT_SETTING)));
        settingBeanList.add(weightBeanList);

        List<UnitSetBean> heightBeanList = new ArrayList<>(Collections.singleton(
                new UnitSetBean(getString(R.string.length_unit), getString(StandardUtil.getLengthExchangeUnit(this)), UnitSetType.LENGTH_UNIT_SETTING)));
        settingBeanList.add(heightBeanList);

        List<UnitSetBean> drinkingWitherBeanList = new ArrayList<>(Collections.singleton(
                new UnitSetBean(getString(R.string.drink_unit), getString(StandardUtil.getVolumeExchangeUnit(this)), UnitSetType.WATER_UNIT_SETTING)));
        settingBeanList.add(drinkingWitherBeanList);
        List<UnitSetBean> intakeBeanList = new ArrayList<>(Collections.singleton(
                new UnitSetBean(getString(R.string.temperature_unit), getString(StandardUtil.getTempExchangeUnit(this)), UnitSetType.TEMP_UNIT_SETTING)));
        settingBeanList.add(intakeBeanList);
        List<UnitSetBean> timeFormat = new ArrayList<>(Collections.singleton(
                new UnitSetBean(getString(R.string.time_format), StandardUtil.getDateExchangeUnit(this), UnitSetType.DATE_UNIT_SETTING)));
        settingBeanList.add(timeFormat);

        List<UnitSetBean> languageFormat = new ArrayList<>(Collections.singleton(
                new UnitSetBean(getString(R.string.language_settings), StandardUtil.getLanguageExchangeUnit(this), UnitSetType.LANGUAGE_UNIT_SETTING)));
        settingBeanList.add(languageFormat);
        return settingBeanList;
    }


    private class ViewHolder {
        RecyclerView settingList;
    }

    @Override
    public void onChange(String result, UnitSetType type) {
        if (type == UnitSetType.LANGUAGE_UNIT_SETTING) {
            //切换语言
            showLoadDialog();
            // The list holds weak references, so an entry can be null once its activity is
            // collected; the null check below skips such entries.
            for (WeakReference<Activity> weakReference : ActivityUtil.getInstance().activityList) {
                Activity activity = weakReference.get();
                if (activity instanceof UnitSetActivity) {
                    //UnitSetActivity不用重启
                    continue;
                }
                if (activity instanceof NewLoginEntryActivity) {
                    //NewLoginEntryActivity不用重启
                    continue;
                }
                // Every other live activity is recreated so that it rebuilds its views from
                // resources with the new language.
                if (activity != null) activity.recreate();
            }
            ActivityUtil.getInstance().finishActivity(UnitSetActivity.class);
            // Also finished directly, so this instance closes even if it is not in ActivityUtil's
            // list.
            finish();
            // The replacement is started as a new instance, so this screen is rebuilt from scratch
            // rather than recreated in place.
            Intent intent = new Intent(this, UnitSetActivity.class);
            startActivity(intent);
        } else {
            // Only weight and length reach the server. Both values are read back from PrefsUtil,
            // so changing only the weight still sends the current length unit too, and the change
            // counts only if the dialog saved it before calling onChange.
            if (type == UnitSetType.WEIGHT_UNIT_SETTING || type == UnitSetType.LENGTH_UNIT_SETTING) {
                // The argument order is length first and weight second.
                mHttpsBusiness.updateUnit(mPrefsUtil.getIntLengthUnit(), mPrefsUtil.getIntWeightUnit());
            }
            // Water, temperature and date changes, and the weight and length changes after their
            // upload, only refresh the rows.
            initValue();
        }

    }

    private void initView() {
        mPrefsUtil = PrefsUtil.getInstance(this);
        mHttpsBusiness = new HttpsBusiness(this);
        mViewHolder = new ViewHolder();
        mViewHolder.settingList = findViewById(R.id.list_root1);
        // Responses on this client are ignored.
        mHttpsBusiness.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object t, Type type) {

            }

            @Override
            public void onFailure(String error, int errorNo) {

            }
        });
        // Runs once per onCreate, after mPrefsUtil is set, because the lookup reads the bound
        // scale from it.
        handerMerchantUnit();

    }

    /**
     * Runs only when a scale is bound. The product is looked up by the scale's product id as a
     * string, so id 12 is key "12". A null map or missing product leaves everything unchanged.
     */
    public void handerMerchantUnit() {
        if (DataEngine.getInstance(this).isBluetoothBounded()) {
            Map<String, JsonProductInfo> productMap = DataEngine.getInstance(this).getProductMap();
            JsonProductInfo productInfo = null;
            if (productMap != null) {
                productInfo = productMap.get(mPrefsUtil.getScale().getProduct_id() + "");
            }
            if (productInfo != null) {
                if (productInfo.getUnits() != null) {
                    productInfo.getUnits();
                }
            }
        }
    }

    @Override
    public void onItemClick(UnitSetType type) {
        LogUtil.i(TAG, "点击回传：" + type);
        // The dialog gets this activity as its change callback, so the value chosen for this type
        // comes back through onChange.
        UnitSetDialog dialog = new UnitSetDialog(this, type, this);
        dialog.show();
    }

    @Override
    public void onArea(float[] result, NewAreaSelectBean areaSelectBean) {
        // Both arguments are ignored; a change of area only triggers a rebuild of the rows.
        initValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are rebuilt on every resume, including the first one after onCreate, so values
        // changed on other screens are shown on return.
        initValue();
    }

    @Override
    protected void onDestroy() {
        // mDialog comes from the base class and may be null if no loading dialog was ever shown.
        super.onDestroy();
        // Dismissed here so a dialog still showing does not outlive its window.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }
}
