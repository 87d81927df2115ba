/*
 * Lets the user pick a goal weight in stone on two wheels, one for whole stone and one for the
 * decimal part, and save it to a role. onCreate binds the views, then initValue reads the role and
 * mode from the Intent and draws the healthy-range bar. It then fills the wheels from the starting
 * goal. Each wheel change rewrites the goal text as "stone:fraction" and recolours the status
 * badge from its kilogram value. The confirm button turns that text back into kilograms and either
 * updates an existing role or creates one through HttpsBusiness. onSuccess then stores the role in
 * DataEngine and closes or restarts the flow.
 */
package com.solbevio.btcontrol.activity.family;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.algorithm.CsAlgoBuilder;
import com.solbevio.code.business.ActivityBusiness;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.json.JsonRoleInfo;
import com.solbevio.view.CustomReportViewForGoalWegiht;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.adapter.WheelViewStringTextAdapter;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.utils.HttpsBusiness;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the HttpsBusiness callback and the listener for both wheels, so each callback must
 * tell its source apart by comparing against the held views.
 */
public class STWeightInitActivity extends CommonWhiteActivity implements ApiImplListener,
        TosAdapterView.OnItemSelectedListener{

    private static final String TAG = "STWeightInitActivity";
    private HttpsBusiness mApi;
    private RoleInfo mRoleInfo;
    private LoadDialog mLoadDialog;
    private StandardUtil mStandardUtil;

    public static final String REQUST_MSG = "REQUST_MSG";
    public static final String UPDATE = "UPDATE";
    public static final String REQUST_UPDATE = "REQUST_UPDATE";
    private String currWeightUnit;
    private ViewHolder mViewHolder;
    private String type;
    private ArrayList<Integer> colors1;
    /**
     * Lower and upper healthy-range limits as stone strings. They are later turned back into
     * kilograms for the status lookup, so they must keep a form that WeightUnitUtil.ST2KG can
     * parse.
     */
    private String leve1;
    private String leve2;
    private int centerColer = Color.BLACK;
    private int othersColor = 0x64000000;
    /**
     * Whole-stone part of the current selection. Together with bValue it forms the "ys:b" string
     * that is shown and converted.
     */
    private int ysValue;
    /**
     * Fractional part chosen on the second wheel, in steps of 0.1. It is kept as a float, so "" +
     * bValue gives text such as "7.0", which matches the entries made by getBString.
     */
    private float bValue;
    private WheelViewAdapter ysAdapter;
    private List<String> bData;
    private WheelViewStringTextAdapter bAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusiness.getInstance().addActivity(this);
        // The layout must be set before initView, because initView looks up every child view by
        // id.
        setContentSubView(R.layout.activity_goal_st , getString(R.string.goal_weight));
        mStandardUtil = StandardUtil.getInstance(this);
        initView();
        initValue();
    }

    private void initValue() {
        // The role must be passed in the Intent, and so must the REQUST_UPDATE mode string. Both
        // are used below and again in onSuccess without any null check.
        mRoleInfo = getIntent().getParcelableExtra(REQUST_MSG);
        type = getIntent().getStringExtra(REQUST_UPDATE);
        // Gets the healthy weight band for the role's height. Index 0 is the low limit and index 1
        // is the high limit, both formatted below with the current unit appended.
        float[] weightStandard = StandardUtil.getInstance(this).getWeightStandard(mRoleInfo.getHeight());
        currWeightUnit = getString(mStandardUtil.getWeightExchangeUnit());
        String leve1 = StandardUtil.getWeightExchangeValue(this , weightStandard[0] , "" , (byte) 1) + currWeightUnit;
        String leve2 = StandardUtil.getWeightExchangeValue(this , weightStandard[1] , "" , (byte) 1) + currWeightUnit;
        float weight_goal = mRoleInfo.getWeight_goal();
        // In "ADD" mode the stored goal is ignored. A default is computed from height instead,
        // passing byte 1 when the sex field equals the literal compared here and byte 0 otherwise.
        if (type.equals("ADD")){
            if (mRoleInfo.getSex().equals("男")){
                weight_goal = CsAlgoBuilder.getBW((byte) 1, mRoleInfo.getHeight()) ;
            }else {
                weight_goal = CsAlgoBuilder.getBW((byte) 0, mRoleInfo.getHeight()) ;
            }
        }
        colors1 = new ArrayList<>();
        colors1.add(R.color.corState2);
        colors1.add(R.color.corState3);
        colors1.add(R.color.corState6);

        // These local leve1, leve2 and type names hide the fields of the same names. The fields
        // leve1 and leve2 are assigned only in the branch below, from this two-element array.
        String[] title = new String[]{"" , "" , ""};
        String[] type = new String[]{leve1 , leve2};
        mViewHolder.reportView.setColors(colors1);
        mViewHolder.reportView.setBottomMiddleStr(type);
        mViewHolder.reportView.setContent(null, title, null, 0, -1);
        mViewHolder.goalUnit.setText(currWeightUnit);
        if (LanguageUIUtil.getInstance(this).isArOrIw()){
            this.leve1 = ViewUtil.canleArStr(type[0]);
            this.leve2 = ViewUtil.canleArStr(type[1]);
        }else {
            // For non-Arabic and non-Hebrew layouts the last character of the canleStr result is
            // dropped before storing the limit.
            this.leve1 = ViewUtil.canleStr(type[0]).substring(0 , ViewUtil.canleStr(type[0]).length() - 1);
            this.leve2 = ViewUtil.canleStr(type[1]).substring(0 , ViewUtil.canleStr(type[1]).length() - 1);
        }
        LogUtil.i(TAG, "++leve1++" + this.leve1 + "++leve2++" + this.leve2);

        refreshGoalText(StandardUtil.getWeightExchangeValue(this , weight_goal , "" , (byte) 1), weight_goal);
        initWheelView(weight_goal);

    }

    public void refreshGoalText(String goalWeightStr , float goalWeight) {
        mViewHolder.goalValue.setText(goalWeightStr);
        changeWeightSate(goalWeight, colors1);
    }

    /**
     * getHealthStatus compares curr against the two limits, converted to kilograms. It returns a
     * list whose element 0 is used as a text resource and element 1 as a colour resource for a
     * pill-shaped badge.
     */
    private void changeWeightSate(float curr, ArrayList<Integer> colors) {
        List<Integer> iArray = mStandardUtil.getHealthStatus(WeightUnitUtil.ST2KG(leve1),
                WeightUnitUtil.ST2KG(leve2), curr, colors);
        GradientDrawable drawable = new GradientDrawable();
        // A large corner radius on the GradientDrawable makes the badge's ends fully rounded.
        drawable.setCornerRadius(100f);
        drawable.setColor(getResources().getColor(iArray.get(1)));
        mViewHolder.weightSateLl.setBackgroundDrawable(drawable);
        mViewHolder.weightSate.setText(iArray.get(0));
    }

    private void initWheelView(float weight_goal) {
        // onWeight formats the kilogram goal as "stone:fraction". When the result does not split
        // into exactly two parts, ysValue and bValue keep their earlier values, which are zero on
        // first use.
        String st2kg = StandardUtil.onWeight(this , weight_goal , "" , (byte) 1);
        String[] split = st2kg.split(":");
        if (split.length == 2) {
            ysValue = Integer.parseInt(split[0]);
            bValue = Float.parseFloat(split[1]);
        }
        // The whole-stone wheel is built with bounds 0 and 31. This is why onItemSelected checks
        // for 31.
        ysAdapter = new WheelViewAdapter(this, 0, 31);
        ysAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        mViewHolder.ysWheelView.setAdapter(ysAdapter);
        mViewHolder.ysWheelView.setSelection(ysValue);
        ysAdapter.setTextColor(ysValue, centerColer, othersColor);
        mViewHolder.ysWheelView.setBackgroundColor(0x00000000);
        mViewHolder.ysWheelView.setOnItemSelectedListener(this);

        bData = getBString();
        bAdapter = new WheelViewStringTextAdapter(this, bData);
        mViewHolder.bWheelview.setBackgroundColor(0x00000000);
        mViewHolder.bWheelview.setAdapter(bAdapter);
        // The fraction wheel position is found by text. For example, bValue 3.5 gives "3.5", which
        // is at index 35 of bData.
        mViewHolder.bWheelview.setSelection(bData.indexOf("" + bValue));
        bAdapter.setTextColor(bData.indexOf("" + bValue), centerColer, othersColor);
        mViewHolder.bWheelview.setOnItemSelectedListener(this);
    }

    /**
     * Builds the fraction wheel labels "0.0" through "13.9": 14 whole values times 10 tenths gives
     * 140 entries. An entry's index is whole*10 + tenth, so "7.0" is at 70.
     */
    public List<String> getBString() {
        List<String> list = new ArrayList<>();
        for (int index = 0; index <= 13; index++) {
            for (int i = 0; i <= 9; i++) {
                String data = index + "." + i;
                list.add(data);
            }
        }
        return list;
    }

    private void initView() {
        mViewHolder = new ViewHolder();
        mViewHolder.reportView = (CustomReportViewForGoalWegiht) findViewById(R.id.reportView);
        mViewHolder.goalValue = (CustomTextView) findViewById(R.id.goal_weight_ruler_value);
        mViewHolder.goalUnit = (TextView) findViewById(R.id.goal_weight_ruler_unit);
        mViewHolder.ysWheelView = (WheelView) findViewById(R.id.ysWheelView);
        mViewHolder.bWheelview = (WheelView) findViewById(R.id.bWheelview);
        mViewHolder.sure = (TextView) findViewById(R.id.goal_sure);
        mViewHolder.weightSate = (TextView) findViewById(R.id.weight_state);
        mViewHolder.weightSateLl = (LinearLayout) findViewById(R.id.weight_state_ll);
        ScreenUtils.setScreenFullStyle(this , Color.WHITE);
        // The confirm button routes its clicks through onOtherClick, which this activity
        // overrides.
        mViewHolder.sure.setOnClickListener(this);
        mApi = new HttpsBusiness(this);
        mApi.setApiImplListener(this);
        // The load dialog is created here, so closeDilog and onDestroy can call it directly.
        // createRole still re-creates it if it is null.
        mLoadDialog = LoadDialog.getShowDialog(this);
    }

    @Override
    public void onOtherClick(View v) {
        if (v == mViewHolder.sure){
            MobClicKUtils.calEvent(v.getContext() , "GOAL_SET_SURE_CLICK");
            LogUtil.i(TAG , "+++++" + mViewHolder.goalValue.getText().toString());
            // The goal is read back from the displayed "stone:fraction" text and turned into
            // kilograms. A result of 0 (for example "0:0.0") is rejected with a toast before any
            // request is sent.
            float goal_weight = WeightUnitUtil.ST2KG(mViewHolder.goalValue.getText().toString());
            LogUtil.i(TAG , "+++++" + goal_weight);
            if (goal_weight == 0){
                showToast(getString(R.string.andkey_reset_target));
                return;
            }
            // A positive id means the role already exists on the server, so only its weight_goal
            // is updated. Otherwise the whole role is created with the chosen goal.
            if (mRoleInfo.getId() > 0){
                upLoadRole("weight_goal" , goal_weight + "");
            }else{
                createRole(goal_weight);
            }
        }else{
            // Any other click routed here, other than the confirm button, closes the screen.
            finish();
        }
    }

    private void createRole(float goal_weight) {
        // The goal is stored on the local role before the request, so onSuccess can save the full
        // object once the server returns the new id.
        mRoleInfo.setWeight_goal(goal_weight);
        if (mLoadDialog == null){
            mLoadDialog = LoadDialog.getShowDialog(this);
        }
        mLoadDialog.show();
        mApi.createRole(mRoleInfo.getNickname(), mRoleInfo.getSex(), mRoleInfo.getBirthday(),
                mRoleInfo.getHeight(), mRoleInfo.getIcon_image_path(), goal_weight);
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        if (parent == mViewHolder.ysWheelView){
            ysAdapter.setTextColor(position, centerColer, othersColor);
            ysAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            // getItem returns the wheel's value at this position, which is cast to an int stone
            // count.
            ysValue = (int) ysAdapter.getItem(position);
            // At 31 st the pound part is capped at 7
            if (ysValue == 31 && bValue > 7f) {
                bValue = 7f;
                mViewHolder.bWheelview.setSelection(bData.indexOf("" + bValue));
                bAdapter.setTextColor(bData.indexOf("" + bValue), centerColer, othersColor);
            }
        } else {
            bAdapter.setTextColor(position, centerColer, othersColor);
            bAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            // The label text such as "4.2" is parsed straight into the fractional part.
            bValue = Float.parseFloat(bAdapter.getItem(position).toString());
            if (ysValue == 31 && bValue > 7f) {
                bValue = 7f;
                mViewHolder.bWheelview.setSelection(bData.indexOf("" + bValue));
                bAdapter.setTextColor(bData.indexOf("" + bValue), centerColer, othersColor);
            }
        }
        // Both branches end here, so after any wheel move the text and badge show the combination.
        // For example, ys 10 and b 4.0 show "10:4.0", and ST2KG of that string sets the colour.
        refreshGoalText(ysValue + ":" + bValue, WeightUnitUtil.ST2KG(ysValue + ":" + bValue));
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }

    private class ViewHolder {
        CustomReportViewForGoalWegiht reportView;
        TextView goalUnit;
        CustomTextView goalValue;
        WheelView ysWheelView, bWheelview;
        TextView sure;
        TextView weightSate;
        LinearLayout weightSateLl;
    }

    private void upLoadRole(String key, String value) {
        if (mApi != null) {
            mApi.updateRole(key, value, mRoleInfo.getId());
        }
    }

    @Override
    public void onSuccess(Object obj, Type type) {
        // The dialog is closed first on both the update and the create path.
        closeDilog();
        DataEngine dataEngine = DataEngine.getInstance(this);
        if (mRoleInfo.getId() > 0){
            // This returns early whenever obj is null.
            if (obj == null) return;
            Gson gson = new Gson();
            // The response object is round-tripped through JSON to map it onto JsonRoleInfo.
            // weight_goal comes back as a string and is applied only when present.
            JsonRoleInfo jsonRoleInfo = gson.fromJson(gson.toJson(obj), JsonRoleInfo.class);
            mRoleInfo.setModify_time(jsonRoleInfo.getModify_time());
            if (jsonRoleInfo.getWeight_goal() != null){
                LogUtil.i(TAG , "+++++" + jsonRoleInfo.getWeight_goal());
                mRoleInfo.setWeight_goal(Float.parseFloat(jsonRoleInfo.getWeight_goal()));
            }
            dataEngine.updateRole(mRoleInfo);
            LogUtil.i(TAG , "++更新数据库后++" + dataEngine.getCurRole().getWeight_goal());
            // When the edited role is also the main role, the main-role copy is refreshed as well,
            // so both show the new goal.
            if (dataEngine.isMainRole(mRoleInfo)){
                dataEngine.setMainRole(mRoleInfo);
                LogUtil.i(TAG , "++更新数据库后++" + dataEngine.getMainRole().getWeight_goal());
            }
        }else{
            mRoleInfo.setAccount_id(dataEngine.getAccount().getId());
            // On create, the response holds only the new id. BigDecimal accepts both "42" and
            // "42.0", and longValue drops the fraction before the cast to int.
            BigDecimal bigDecimal = new BigDecimal(obj.toString());
            long id = bigDecimal.longValue();
            mRoleInfo.setId((int)id);
            mRoleInfo.setCreate_time(TimeUtil.getCurDateAndTime());
            dataEngine.storeRole(mRoleInfo);
            // The first role created for an account also becomes the main role.
            if (!dataEngine.hasMainRole()){
                dataEngine.setMainRole(mRoleInfo);
            }
        }
        dataEngine.setRole(mRoleInfo);
        Intent intent = new Intent();
        // A local "UNIT_CHANGE" broadcast is sent after every success, so other screens reload
        // role data.
        intent.setAction("UNIT_CHANGE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The method parameter type hides the field, so this.type is used for the mode. UPDATE and
        // ADD return to the caller with the role. Any other mode opens MainActivity and closes the
        // whole activity stack.
        if (this.type.equals(UPDATE) || this.type.equals("ADD")){
            setResult(RESULT_CANCELED , new Intent().putExtra(RoleInfo.ROLE_KEY , mRoleInfo));
            finish();
        }else {
            startActivity(new Intent(
                    this,
                    MainActivity.class));
            ActivityBusiness.getInstance().finishAllActivity();
        }
    }

    /**
     * The dialog is skipped once the activity is finishing.
     */
    private void closeDilog() {
        if (!isFinishing()){
            if (mLoadDialog.isShowing()){
                mLoadDialog.dismiss();
            }
        }
    }

    @Override
    public void onFailure(String message, int code) {
        showToast(message);
        closeDilog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadDialog.isShowing()){
            mLoadDialog.dismiss();
        }
        // Each time this screen is destroyed it sets RESULT_OK with the current role.
        setResult(RESULT_OK , new Intent().putExtra(RoleInfo.ROLE_KEY , mRoleInfo));
    }

}
