/*
 * Lets a user pick a starting weight and then a goal weight for one family member, and sends the
 * goal to the server as a new or changed record. onCreate reads the member, the mode and any
 * cached goal from the intent and local stores. initView then builds either a ruler or two wheels,
 * depending on the saved weight unit, and seeds them with a default weight. Each move of the ruler
 * or the wheels refreshes the shown value and the health-state badge. onOk runs in two stages:
 * first it stores the starting weight and switches to the goal stage; then it checks the goal,
 * creates the member first if it has no id, adds or modifies the goal, and closes the screen.
 */
package com.solbevio.btcontrol.activity.family;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.activity.goal.WeightGoalHistoryActivity;
import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.algorithm.CsAlgoBuilder;
import com.solbevio.code.business.ActivityBusiness;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.goal.bean.WeightGoalAddBean;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.CustomReportViewForGoalWegiht;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.adapter.WheelViewStringTextAdapter;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.SimpleDialog;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.utils.HttpsBusiness;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;
import com.example.lib_skin.SkinManager;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the ruler's scrolling listener, so ruler moves arrive in onChanged; the two wheels
 * report through anonymous listeners set in initRuler.
 */
public class WeightGoalActivity extends SimpleActivity implements RulerWheel1.OnWheelScrollListener {

    private static final String TAG = "WeightGoalActivity";

    /**
     * Intent extra key for the RoleInfo parcelable; getIntentParams dereferences the member right
     * away, so callers must supply it.
     */
    public static final String REQUST_MSG = "REQUST_MSG";
    /**
     * Intent extra key for the mode string, which is compared against ADD or UPDATE; any other
     * value, or none, takes the modify path in onOk.
     */
    public static final String REQUST_UPDATE = "REQUST_UPDATE";
    public static final String ADD = "ADD";
    public static final String UPDATE = "UPDATE";

    public static final int RESULT_CODE = 0; //修改成功；

    /**
     * The two screens shown in turn; onOk advances from INIT_WEIGHT_SET to GOAL_WEIGHT_SET, and
     * the "too close" dialog can send the user back.
     */
    private enum GoalSetStage {
        INIT_WEIGHT_SET,
        GOAL_WEIGHT_SET;
    }

    private ViewHolder mViewHolder;
    private RoleInfo mRoleInfo;
    private WeightEntity mWeightEntity;
    private StandardUtil mStandardUtil;
    private String currWeightUnit;

    private GoalSetStage mStage = GoalSetStage.INIT_WEIGHT_SET;
    /**
     * Collects the starting and goal weights in kilograms; in UPDATE mode it is pre-filled from
     * the cached goal, so its id, times and end weight carry into the modify request.
     */
    private WeightGoalInfo mWeightGoalInfo = new WeightGoalInfo();
    private HttpsBusiness mApi;
    /**
     * Becomes true when the user moves a control after setup, or when the starting default came
     * from a stored measurement.
     */
    private boolean mUserModifyWeight = false;
    private LoadDialog mLoadDialog;
    private String type;
    /**
     * True while the controls are being filled programmatically, so the change handlers do not
     * mark the weight as user-modified.
     */
    private boolean mInitView = true;

    /**
     * Current selections of the two wheels; they are combined as "ysValue:bValue" for display and
     * for kilogram conversion.
     */
    int ysValue = 0;
    float bValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusiness.getInstance().addActivity(this);
        setContentView(R.layout.activity_goal);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        mStandardUtil = StandardUtil.getInstance(this);
        getIntentParams(getIntent());
        initView();
    }


    /**
     * Reads the member and mode, loads the member's last stored measurement and the weight
     * standard for the member's height, and in UPDATE mode copies the cached goal into
     * mWeightGoalInfo.
     */
    private void getIntentParams(Intent intent) {
        mRoleInfo = intent.getParcelableExtra(REQUST_MSG);
        type = intent.getStringExtra(REQUST_UPDATE);
        currWeightUnit = getString(mStandardUtil.getWeightExchangeUnit());
        mWeightEntity = RoleDataDBUtil.getInstance(this).findLastRoleDataByRoleId(mRoleInfo);
        // The first two entries become leve1 and leve2, the two boundaries passed to
        // getHealthStatus and shown under the report bar.
        float[] doubles = StandardUtil.getInstance(this).getWeightStandard(mRoleInfo.getHeight());
        leve1 = doubles[0];
        leve2 = doubles[1];
        if (TextUtils.equals(type, UPDATE)) {
            WeightGoalAddRespBean weightGoalInfo = DataEngine.getInstance(this).getWeightGoalInfo(mRoleInfo);
            if (weightGoalInfo != null) {
                // Empty time strings become 0; a zero end time is later sent as an empty string by
                // the modify request.
                mWeightGoalInfo.setStartTime(!TextUtils.isEmpty(weightGoalInfo.getStartTime()) ? TimeUtil.getTimestamp(weightGoalInfo.getStartTime()) : 0);
                mWeightGoalInfo.setEndTime(!TextUtils.isEmpty(weightGoalInfo.getEndTime()) ? TimeUtil.getTimestamp(weightGoalInfo.getEndTime()) : 0);
                mWeightGoalInfo.setGoalWeight(weightGoalInfo.getTargetWeight());
                mWeightGoalInfo.setInitWeight(weightGoalInfo.getInitWeight());
                mWeightGoalInfo.setEndWeight(weightGoalInfo.getEndWeight());
                mWeightGoalInfo.setId(weightGoalInfo.getId());
            }
        }
    }

    /**
     * Default weight used when no measurement exists and always used for the goal stage; the byte
     * passed to getBW is 1 when the sex equals the literal below and 0 otherwise, and 0 is
     * returned when there is no member.
     */
    private float getRecommandWeightValue() {
        if (mRoleInfo != null) {
            if (mRoleInfo.getSex().equals("男")) {
                return CsAlgoBuilder.getBW((byte) 1, mRoleInfo.getHeight());
            } else {
                return CsAlgoBuilder.getBW((byte) 0, mRoleInfo.getHeight());
            }
        } else {
            return 0;
        }
    }

    private float leve2, leve1;

    /**
     * Fills the report bar, the ruler and both wheels from one default weight: the last stored
     * measurement if there is one, otherwise the recommended weight.
     */
    private void initRuler() {
        String bottomStr1 = StandardUtil.getWeightExchangeValue(this, leve1, "", (byte) 1) + currWeightUnit;
        String bottomStr2 = StandardUtil.getWeightExchangeValue(this, leve2, "", (byte) 1) + currWeightUnit;
        // Ruler upper bound is 200 kg expressed in the current display unit.
        int max = (int) StandardUtil.getWeightExchangeValue(this, 200);
        float defValue = 0;
        if (mWeightEntity == null) {
            defValue = getRecommandWeightValue();
            mUserModifyWeight = false;
        } else {
            defValue = mWeightEntity.getWeight();
            mUserModifyWeight = true;
        }
        colors = new ArrayList<>();
        int[] colorArray = StandardUtil.StandardSet.WEIGHT.getColor();
        colors.add(colorArray[0]);
        colors.add(colorArray[1]);
        colors.add(colorArray[2]);

        String[] centerTitleStr = new String[]{"", "", ""};
        String[] bottomMiddleStr = new String[]{bottomStr1, bottomStr2};
        mViewHolder.reportView.setColors(colors);
        mViewHolder.reportView.setBottomMiddleStr(bottomMiddleStr);
        mViewHolder.reportView.setContent(null,
                centerTitleStr, null, 0, -1);
        // Negative converted values are clamped to 0 before being handed to the ruler.
        float rulerValue = Math.max(0, StandardUtil.getWeightExchangeValue(this, defValue));
        mViewHolder.goalUnit.setText(currWeightUnit);
        mViewHolder.rulerWheel.setValue(rulerValue, max);

        StandardUtil util = StandardUtil.getInstance(this);
        // onWeight returns a "whole:fraction" string; if it does not split into exactly two parts,
        // ysValue and bValue keep their previous values (0 and 0 on first run).
        String stlbWeight = util.onWeight(this, defValue, "", (byte) 1);
        String[] split = stlbWeight.split(":");
        if (split.length == 2) {
            ysValue = Integer.parseInt(split[0]);
            bValue = Float.parseFloat(split[1]);
        }
        bData = getBString();
        // ysAdapter is built with the bounds 0 and 31; reaching 31 switches the second wheel to
        // its shorter list.
        final WheelViewAdapter ysAdapter = new WheelViewAdapter(this, 0, 31);
        final WheelViewStringTextAdapter bAdapter = new WheelViewStringTextAdapter(this, bData);
        ysAdapter.setGravity(Gravity.CENTER);
        mViewHolder.ysWheelView.setAdapter(ysAdapter);
        mViewHolder.ysWheelView.setSelection(ysValue);
        ysAdapter.setTextColor(ysValue, 0xff000000, 0x64000000);
        mViewHolder.ysWheelView.setBackgroundColor(Color.TRANSPARENT);
        mViewHolder.ysWheelView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                ysAdapter.setTextColor(position, 0xff000000, 0x64000000);
                ysAdapter.setGravity(Gravity.CENTER);
                int lastSelect = ysValue;
                ysValue = (int) ysAdapter.getItem(position);
                // At 31 the second wheel is limited to getBString2, so bValue is capped at 7; for
                // example 31 with 9.4 becomes 31 with 7.0.
                if (ysValue == 31) {
                    if (bValue > 7f) {
                        bValue = 7f;
                    }
                    // bData is not replaced here; lookups still work because the first 71 entries
                    // of both lists are the same, so "7.0" sits at index 70 in either.
                    bAdapter.setTextData(getBString2());
                    // bValue + "" gives strings like "3.5" or "7.0", matching the "i.j" entries
                    // built by the list helpers.
                    mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
                    bAdapter.setTextColor(bData.indexOf(bValue + ""), 0xff000000, 0x64000000);
                } else if (lastSelect == 31) {
                    bAdapter.setTextData(getBString());
                    mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
                    bAdapter.setTextColor(bData.indexOf(bValue + ""), 0xff000000, 0x64000000);
                }
                onStlbValueChanged(ysValue + ":" + bValue);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {
            }
        });

        mViewHolder.bWheelview.setBackgroundColor(Color.TRANSPARENT);
        mViewHolder.bWheelview.setAdapter(bAdapter);
        mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
        bAdapter.setTextColor(bData.indexOf(bValue + ""), 0xff000000, 0x64000000);
        mViewHolder.bWheelview.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                bAdapter.setTextColor(position, 0xff000000, 0x64000000);
                bAdapter.setGravity(Gravity.CENTER);
                // The chosen entry is parsed back to a float, so "12.3" sets bValue to 12.3f.
                bValue = Float.parseFloat(bAdapter.getItem(position).toString());
                onStlbValueChanged(ysValue + ":" + bValue);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {
            }
        });
        // The ruler shows its own converted value to one decimal place, and the wheel mode shows
        // the formatted weight; the badge is always computed from the kilogram default.
        mViewHolder.goalValue.setText(mViewHolder.rulerView.getVisibility() == View.VISIBLE ? DecimalFormatUtils.getOne(rulerValue) : StandardUtil.getWeightExchangeValue(this, defValue, "", (byte) 1));
        updateRulerValueView(defValue, colors);
        // From here on, control changes count as user modifications.
        mInitView = false;
    }

    /**
     * Full list used for every index lookup on the second wheel.
     */
    List<String> bData;

    /**
     * Builds 140 entries from "0.0" to "13.9", with ten tenths for each whole number 0 to 13.
     */
    public List<String> getBString() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 13; i++) {
            for (int j = 0; j <= 9; j++) {
                list.add(i + "." + j);
            }
        }
        return list;
    }

    /**
     * Builds 71 entries: "0.0" to "6.9" followed by a single "7.0".
     */
    public List<String> getBString2() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 7; i++) {
            if (i < 7) {
                for (int j = 0; j <= 9; j++) {
                    list.add(i + "." + j);
                }
            } else {
                list.add(i + ".0");
            }
        }
        return list;
    }

    private ArrayList<Integer> colors;

    /**
     * Takes a weight in kilograms; getHealthStatus returns a string resource id at index 0 and a
     * color resource id at index 1.
     */
    private void updateRulerValueView(float weight, ArrayList<Integer> colorsFinal) {
        List<Integer> result = mStandardUtil.getHealthStatus(leve1, leve2, weight, colorsFinal);
        Drawable mDrawable = mViewHolder.weightSateLl.getBackground();
        // The color is applied only when the badge background is a GradientDrawable; any other
        // background is left as it is.
        if (mDrawable instanceof GradientDrawable) {
            ((GradientDrawable) mDrawable).setColor(getResources().getColor(result.get(1)));
        }
        // result.get(0) unboxes to an int, so this uses the resource-id overload of setText.
        mViewHolder.weightSate.setText(result.get(0));
    }


    /**
     * Binds all views once into mViewHolder, wires the buttons and the ruler listener, and picks
     * ruler or wheel mode before initRuler runs; initRuler relies on the holder and on the
     * visibility chosen here.
     */
    private void initView() {
        mViewHolder = new ViewHolder();
        mViewHolder.reportView = (CustomReportViewForGoalWegiht) findViewById(R.id.reportView);
        mViewHolder.goalValue = (TextView) findViewById(R.id.goal_weight_ruler_value);
        mViewHolder.goalUnit = (TextView) findViewById(R.id.goal_weight_ruler_unit);
        mViewHolder.rulerWheel = (RulerWheel1) findViewById(R.id.goal_weight_ruler);
        mViewHolder.sure = (TextView) findViewById(R.id.goal_sure);
        mViewHolder.backIcon = findViewById(R.id.backImg);
        mViewHolder.goalHisEntry = findViewById(R.id.goal_his_entry);
        mViewHolder.weightSate = (TextView) findViewById(R.id.weight_state);
        mViewHolder.weightSateLl = (LinearLayout) findViewById(R.id.weight_state_ll);
        mViewHolder.goalTitleTv = (TextView) findViewById(R.id.goal_set_title_tv);
        mViewHolder.pageTitleTv = (TextView) findViewById(R.id.titleText);
        mViewHolder.descTv = (TextView) findViewById(R.id.goal_set_desc_tv);
        mViewHolder.rulerView = findViewById(R.id.ruler_view);
        mViewHolder.weelView = findViewById(R.id.weel_view);
        mViewHolder.ysWheelView = (WheelView) findViewById(R.id.ysWheelView);
        mViewHolder.heightTextViewFeet = (CustomTextView) findViewById(R.id.height_text_view_feet);
        mViewHolder.bWheelview = (WheelView) findViewById(R.id.bWheelview);
        mViewHolder.heightTextViewInch = (CustomTextView) findViewById(R.id.height_text_view_inch);

        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        mViewHolder.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        mViewHolder.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewHolder.goalHisEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGoalHis();
            }
        });

        mViewHolder.rulerWheel.setScrollingListener(this);

        mApi = new HttpsBusiness(this);
        // Created here and dismissed in onDestroy, so onDestroy assumes initView has run.
        mLoadDialog = LoadDialog.getShowDialog(this);

        // Wheel mode is used only for the PrefsUtil.ST unit; every other unit uses the ruler.
        if (PrefsUtil.getInstance(this).getIntWeightUnit() == PrefsUtil.ST) {
            // two 滚轮;
            mViewHolder.rulerView.setVisibility(View.GONE);
            mViewHolder.weelView.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.rulerView.setVisibility(View.VISIBLE);
            mViewHolder.weelView.setVisibility(View.GONE);
        }
        initRuler();
        updateViews();
    }


    /**
     * Sets titles, the description, report-bar visibility and the button label for the current
     * stage; the starting stage shows "next" and hides the report bar.
     */
    private void updateViews() {
        if (mRoleInfo != null) {
            mRoleInfo.getNickname();
        }
        mViewHolder.pageTitleTv.setText(getString(R.string.goal_weight));
        switch (mStage) {
            case GOAL_WEIGHT_SET:
                mViewHolder.goalTitleTv.setText(R.string.u_goal_weight_set);
                mViewHolder.descTv.setText(R.string.goal_tip);
                mViewHolder.reportView.setVisibility(View.VISIBLE);
                mViewHolder.sure.setText(R.string.sure);
                break;
            default:
                mViewHolder.goalTitleTv.setText(R.string.u_init_weight);
                mViewHolder.descTv.setText(R.string.set_init_weight_tip1);
                mViewHolder.reportView.setVisibility(View.GONE);
                mViewHolder.sure.setText(R.string.next);
                break;

        }
        updateSetState();
        // The button background is taken from the current skin each time the stage changes.
        mViewHolder.sure.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }


    @Override
    public void onScrollingStarted(RulerWheel1 rulerWheel) {

    }

    @Override
    public void onScrollingFinished(RulerWheel1 rulerWheel) {

    }

    /**
     * Ruler values are in tenths of the display unit, so 725 shows 72.5, which is then converted
     * to kilograms for the health badge.
     */
    @Override
    public void onChanged(RulerWheel1 rulerWheel, int OldValue, int NewValue) {
        float kg = NewValue / 10f;
        mViewHolder.goalValue.setText(String.valueOf(kg));
        float value = StandardUtil.getWeightInKg(this, kg);
        updateRulerValueView(value, colors);
        if (!mInitView) {
            mUserModifyWeight = true;
        }
        updateSetState();
    }

    /**
     * Receives the "ysValue:bValue" string, shows it unchanged, and uses ST2KG's result as the
     * kilogram weight for the badge.
     */
    private void onStlbValueChanged(String value) {
        mViewHolder.goalValue.setText(value);
        float kg = WeightUnitUtil.ST2KG(value);
        updateRulerValueView(kg, colors);
        if (!mInitView) {
            mUserModifyWeight = true;
        }
        updateSetState();
    }

    /**
     * Every change leaves the confirm button fully opaque and enabled, whatever the value.
     */
    private void updateSetState() {
        mViewHolder.goalValue.setTextColor(0xd81d1d1f);
        mViewHolder.sure.setAlpha(1f);
        mViewHolder.sure.setEnabled(true);
    }

    private void toGoalHis() {
        // Sends 0 when there is no member.
        int roleId = mRoleInfo != null ? mRoleInfo.getId() : 0;
        WeightGoalHistoryActivity.toWeightGoalHistoryActivity(this, roleId);
    }

    /**
     * Reads the weight from whichever control is visible, converts it to kilograms, and either
     * records it as the starting weight or validates and submits it as the goal.
     */
    protected void onOk() {
        float weight;
        // The ruler is read even in wheel mode, but its value is used only when the ruler view is
        // visible.
        float value = mViewHolder.rulerWheel.getValue() / 10f;
        if (mViewHolder.rulerView.getVisibility() == View.VISIBLE) {
            weight = StandardUtil.getWeightInKg(getApplicationContext(), value);
        } else {
            weight = getWeightInKgFromSTlb(ysValue + ":" + bValue);
        }

        if (mStage == GoalSetStage.INIT_WEIGHT_SET) {
            mWeightGoalInfo.setInitWeight(weight);

            switchState(GoalSetStage.GOAL_WEIGHT_SET);
        } else {
            MobClicKUtils.calEvent(getApplicationContext(), "GOAL_SET_SURE_CLICK");
            // A goal weight below 0.01 kg is rejected with a toast, and the stage is kept.
            if (weight < 0.01f) {
                Toast.makeText(this, R.string.andkey_reset_target, Toast.LENGTH_SHORT).show();
            } else {
                mWeightGoalInfo.setGoalWeight(weight);
                // Goals within 0.5 kg of the starting weight are not sent; for example, a start of
                // 70.0 and a goal of 70.3 differ by 0.3 and open the dialog instead.
                if (Math.abs(mWeightGoalInfo.getGoalWeight() - mWeightGoalInfo.getInitWeight()) < 0.5f) {
                    SimpleDialog sd = new SimpleDialog(this, R.string.by_set_no_need_care_weight, R.string.sure, R.string.reset_goal);
                    sd.showDialog();
                    sd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The exitText button closes the screen; any other button returns to
                            // the starting-weight stage.
                            if (v.getId() == R.id.exitText) {
                                WeightGoalActivity.this.finish();
                            } else {
                                switchState(GoalSetStage.INIT_WEIGHT_SET);
                            }
                        }
                    });
                    return;
                }
                // A member without an id (the add-member wizard) is created first; her goal is
                // then sent under the new id.
                if (mRoleInfo.getId() == 0) {
                    // The listener is installed before createRole so that the creation reply lands
                    // here; on success the new id is stored and onOk runs again, now taking the
                    // add or modify path.
                    mApi.setApiImplListener(new ApiImplListener() {
                        @Override
                        public void onSuccess(Object resp, Type type) {
                            DataEngine dataEngine = DataEngine.getInstance(WeightGoalActivity.this);
                            mRoleInfo.setAccount_id(dataEngine.getAccount().getId());
                            // The creation reply is read as a number, so a reply such as 42.0
                            // yields id 42.
                            mRoleInfo.setId(new BigDecimal(resp.toString()).intValue());
                            mRoleInfo.setCreate_time(TimeUtil.getCurDateAndTime());
                            dataEngine.storeRole(mRoleInfo);
                            // The new member becomes the main member only if none exists yet; it
                            // is always made the current member.
                            if (!dataEngine.hasMainRole()) {
                                dataEngine.setMainRole(mRoleInfo);
                            }
                            dataEngine.setRole(mRoleInfo);
                            onOk();
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            mLoadDialog.dismiss();
                            onGoalSetFail(msg, code);
                        }
                    });
                    createRole(weight);
                    return;
                }
                mLoadDialog.show();
                // ADD stamps the start time with the current moment; the modify path below reuses
                // the stored start time, end time and end weight.
                if (TextUtils.equals(type, ADD)) {
                    mWeightGoalInfo.setStartTime(new Date().getTime());
                    WeightGoalAddBean bean = new WeightGoalAddBean();
                    // Times are sent as "yyyy-MM-dd HH:mm:ss" with an English locale, so the
                    // digits do not depend on the device language.
                    bean.setStartTime(TimeUtil.formatDateTime(new Date(mWeightGoalInfo.getStartTime()), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));
                    bean.setInitWeight(mWeightGoalInfo.getInitWeight());
                    bean.setTargetWeight(mWeightGoalInfo.getGoalWeight());
                    bean.setRoleId(mRoleInfo.getId());
                    mApi.addWeightGoal(bean);
                    mApi.setApiImplListener(new ApiImplListener() {
                        @Override
                        public void onSuccess(Object resp, Type type) {
                            LogUtil.i(TAG, "onSuccess : " + resp);
                            mLoadDialog.dismiss();
                            // Only success updates the cached goal and sets RESULT_CODE with the
                            // member. Both outcomes close the screen.
                            onGoalSetFinish(resp);
                            setResult(RESULT_CODE, new Intent().putExtra(RoleInfo.ROLE_KEY, mRoleInfo));
                            finish();
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            // On failure the error is shown and the screen closes without setting
                            // a result.
                            LogUtil.i(TAG, "onFailure : " + msg + " code " + code);
                            mLoadDialog.dismiss();
                            onGoalSetFail(msg, code);
                            finish();
                        }
                    });
                } else {
                    WeightGoalAddBean bean = new WeightGoalAddBean();
                    bean.setStartTime(TimeUtil.formatDateTime(new Date(mWeightGoalInfo.getStartTime()), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));
                    bean.setInitWeight(mWeightGoalInfo.getInitWeight());
                    bean.setTargetWeight(mWeightGoalInfo.getGoalWeight());
                    bean.setEndTime(mWeightGoalInfo.getEndTime() > 0 ? TimeUtil.formatDateTime(new Date(mWeightGoalInfo.getEndTime()), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH) : "");
                    bean.setRoleId(mRoleInfo.getId());
                    bean.setEndWeight(mWeightGoalInfo.getEndWeight());
                    // mWeightGoalInfo's id comes from the cached goal loaded in UPDATE mode;
                    // without a cached goal it keeps the default of a new WeightGoalInfo.
                    mApi.modifyWeightGoal(mWeightGoalInfo.getId(), bean);
                    mApi.setApiImplListener(new ApiImplListener() {
                        @Override
                        public void onSuccess(Object resp, Type type) {
                            LogUtil.i(TAG, "modifyWeightGoal onSuccess : " + resp);
                            mLoadDialog.dismiss();
                            onGoalSetFinish(resp);
                            // Unlike the add path, this result carries no member extra.
                            setResult(RESULT_CODE);
                            finish();

                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            LogUtil.i(TAG, "modifyWeightGoal onFailure : " + msg);
                            mLoadDialog.dismiss();
                            onGoalSetFail(msg, code);
                            finish();
                        }
                    });
                }
            }
        }
    }

    /**
     * Takes "ysValue:bValue" and returns ST2KG's result, which onOk uses as the kilogram weight.
     */
    private float getWeightInKgFromSTlb(String stlb) {
        return WeightUnitUtil.ST2KG(stlb);
    }

    /**
     * Looks up a string resource named "error_msg_" plus the code, for example error_msg_1002;
     * getIdentifier returns 0 when none exists, and then the server message is shown.
     */
    private void onGoalSetFail(String msg, int code) {
        int stringCode = getResources().getIdentifier("error_msg_" + code, "string", getPackageName());
        if (stringCode > 0) {
            Toast.makeText(getApplicationContext(), stringCode, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns the generic response into a WeightGoalAddRespBean by serializing it to JSON and
     * parsing it back; a null response or a parse error leaves the cached goal unchanged.
     */
    private void onGoalSetFinish(Object resp) {
        if (resp != null) {
            Gson gson = new Gson();
            WeightGoalAddRespBean result = null;
            try {
                String respJson = gson.toJson(resp);
                LogUtil.i(TAG, "add weight goal resp json : " + respJson);
                result = gson.fromJson(respJson, WeightGoalAddRespBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result != null) {
                DataEngine.getInstance(this).setWeightGoalInfo(result, mRoleInfo);
            }
        }
    }

    /**
     * Resets the controls to the default weight for the target stage; a request for the current
     * stage does nothing.
     */
    private void switchState(GoalSetStage targetStage) {
        if (targetStage != mStage) {
            // Held true during the reset so that changes triggered by setValue or setSelection do
            // not count as user edits.
            mInitView = true;
            mStage = targetStage;
            switch (mStage) {
                case GOAL_WEIGHT_SET:
                    // The goal stage always starts from the recommended weight, not from the
                    // member's last measurement.
                    float defValue = getRecommandWeightValue();
                    mUserModifyWeight = false;
                    float rulerValue = Math.max(0, StandardUtil.getWeightExchangeValue(this, defValue));
                    int max = (int) StandardUtil.getWeightExchangeValue(this, 200);
                    mViewHolder.rulerWheel.setValue(rulerValue, max);

                    StandardUtil util = StandardUtil.getInstance(this);
                    String stlbWeight = util.onWeight(this, defValue, "", (byte) 1);
                    String[] split = stlbWeight.split(":");
                    if (split.length == 2) {
                        ysValue = Integer.parseInt(split[0]);
                        bValue = Float.parseFloat(split[1]);
                    }
                    mViewHolder.ysWheelView.setSelection(ysValue);
                    // Only the selection is reset; the second wheel keeps whichever list it had,
                    // which works because bData indexes up to "7.0" match both lists.
                    mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
                    mViewHolder.goalValue.setText(mViewHolder.rulerView.getVisibility() == View.VISIBLE ? DecimalFormatUtils.getOne(rulerValue) : StandardUtil.getWeightExchangeValue(this, defValue, "", (byte) 1));
                    updateRulerValueView(defValue, colors);
                    break;
                case INIT_WEIGHT_SET:
                    // The starting stage uses the same default rule as initRuler: the last
                    // measurement if there is one, otherwise the recommended weight.
                    if (mWeightEntity == null) {
                        defValue = getRecommandWeightValue();
                        mUserModifyWeight = false;
                    } else {
                        defValue = mWeightEntity.getWeight();
                        mUserModifyWeight = true;
                    }
                    rulerValue = Math.max(0, StandardUtil.getWeightExchangeValue(this, defValue));
                    max = (int) StandardUtil.getWeightExchangeValue(this, 200);
                    mViewHolder.rulerWheel.setValue(rulerValue, max);

                    util = StandardUtil.getInstance(this);
                    stlbWeight = util.onWeight(this, defValue, "", (byte) 1);
                    split = stlbWeight.split(":");
                    if (split.length == 2) {
                        ysValue = Integer.parseInt(split[0]);
                        bValue = Float.parseFloat(split[1]);
                    }
                    mViewHolder.ysWheelView.setSelection(ysValue);
                    mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
                    mViewHolder.goalValue.setText(mViewHolder.rulerView.getVisibility() == View.VISIBLE ? DecimalFormatUtils.getOne(rulerValue) : StandardUtil.getWeightExchangeValue(this, defValue, "", (byte) 1));
                    updateRulerValueView(defValue, colors);
                    break;
            }
            // Labels are refreshed after the values, and mInitView is cleared only once the whole
            // reset is done.
            updateViews();
            mInitView = false;
        }
    }

    /**
     * 创建角色；
     */
    private void createRole(float weightGoal) {
        // Stores the chosen goal weight on the member and sends it, with the profile fields, in
        // the creation request; the reply goes to the listener that onOk installed.
        mRoleInfo.setWeight_goal(weightGoal);
        // The dialog is created here if it does not exist yet, so creation can show progress even
        // when it is called before the dialog is set up.
        if (mLoadDialog == null) {
            mLoadDialog = LoadDialog.getShowDialog(this);
        }
        mLoadDialog.show();
        mApi.createRole(mRoleInfo.getNickname(),
                mRoleInfo.getSex(),
                mRoleInfo.getBirthday(),
                mRoleInfo.getHeight(),
                mRoleInfo.getIcon_image_path(),
                weightGoal);
    }

    /**
     * 更新用户；
     */
    private void upLoadRole(String what, String value) {
        // Sends the named field and value for the current member's id, and does nothing when no
        // API object exists.
        if (null != mApi) {
            mApi.updateRole(what, value, mRoleInfo.getId());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDilog();
    }

    /**
     * Dismisses the progress dialog only if it is showing, so a pending request's dialog does not
     * outlive the activity.
     */
    private void closeDilog() {
        if (mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * Holds the views that initView finds once, so the other methods do not look them up again.
     */
    private class ViewHolder {
        TextView goalValue;
        RulerWheel1 rulerWheel;
        TextView sure;
        View backIcon;
        View goalHisEntry;
        TextView goalUnit;//设置目标体重的单位
        TextView weightSate;//体重状态
        LinearLayout weightSateLl;
        TextView goalTitleTv;
        TextView pageTitleTv;
        TextView descTv;
        CustomReportViewForGoalWegiht reportView;
        View rulerView;
        View weelView;
        WheelView ysWheelView;
        CustomTextView heightTextViewFeet;
        WheelView bWheelview;
        CustomTextView heightTextViewInch;
    }
}
