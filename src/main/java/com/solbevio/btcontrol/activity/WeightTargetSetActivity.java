/*
 * Lets the user create or edit a weight goal for one role by setting a start weight, a target
 * weight and a start date, then sends the goal to the server. onCreate reads the role and the
 * ADD/UPDATE mode from the intent, seeds a DataHolder from either the stored goal or the role's
 * latest weight record, and then builds the views. The weight and date dialogs write into
 * DataHolder and re-render through updateSetState and updateTargetInfo. Confirming copies
 * DataHolder into mWeightGoalInfo and posts an add or modify request; on success the reply is
 * stored through DataEngine, RESULT_CODE is set and the screen finishes.
 */
package com.solbevio.btcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.target.dialog.WeightTargetSetDialog;
import com.solbevio.code.algorithm.CsAlgoBuilder;
import com.solbevio.code.business.ActivityBusiness;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.goal.bean.WeightGoalAddBean;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.CommonDateSelectDialog;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.SimpleDialog;
import com.solbevio.view.utils.HttpsBusiness;
import com.example.lib_skin.SkinManager;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeightTargetSetActivity extends SimpleActivity {
    /**
     * Intent extra key for the RoleInfo parcelable whose goal is edited; getIntentParams reads it,
     * and the role's id goes into both the add and the modify request.
     */
    public static final String REQUST_MSG = "REQUST_MSG";
    /**
     * Intent extra key for the mode string, which the code compares against ADD and UPDATE.
     */
    public static final String REQUST_UPDATE = "REQUST_UPDATE";

    public static final String ADD = "ADD";
    public static final String UPDATE = "UPDATE";
    /**
     * Result set after a successful add or modify, just before finish.
     */
    public static final int RESULT_CODE = 0;
    private static final String TAG = "WeightTargetSetActivity";

    private HttpsBusiness mApi;
    private RoleInfo mRoleInfo;
    private String type;
    /**
     * Latest saved weight record for the role, used only to seed the start weight when the mode is
     * not UPDATE.
     */
    private WeightEntity mWeightEntity;
    private LoadDialog mLoadDialog;
    private StandardUtil mStandardUtil;


    /**
     * Working values the screen edits; nothing is sent until onOk copies them into
     * mWeightGoalInfo.
     */
    private DataHolder mDataHolder;
    /**
     * Goal as stored, filled from DataEngine in UPDATE mode; its id, end time and end weight are
     * sent back unchanged by the modify request.
     */
    private WeightGoalInfo mWeightGoalInfo = new WeightGoalInfo();
    private ViewHolder mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusiness.getInstance().addActivity(this);
        setContentView(R.layout.weight_target_set_activity);
        ScreenUtils.setupStatusBarStub(this,R.id.status_bar_stub);
        mApi = new HttpsBusiness(this);
        // Order matters: mDataHolder and mStandardUtil must exist before getIntentParams, because
        // it ends in initData, which writes into the holder and reads the unit. initView must come
        // last because updateViews renders the holder.
        mDataHolder = new DataHolder();
        mStandardUtil = StandardUtil.getInstance(this);
        getIntentParams(getIntent());
        initView();
    }

    private void getIntentParams(Intent intent) {
        mRoleInfo = intent.getParcelableExtra(REQUST_MSG);
        type = intent.getStringExtra(REQUST_UPDATE);
        // Loaded in both modes, but initData only uses it when the mode is not UPDATE; a null
        // result falls back to the recommended weight.
        mWeightEntity = RoleDataDBUtil.getInstance(this).findLastRoleDataByRoleId(mRoleInfo);
        if (TextUtils.equals(type, UPDATE)) {
            WeightGoalAddRespBean weight = DataEngine.getInstance(this).getWeightGoalInfo(mRoleInfo);
            if (weight != null) {
                // An empty start or end string becomes timestamp 0. A zero end time is later sent
                // as an empty string, while a zero start time becomes new Date(0), the epoch, in
                // initData.
                mWeightGoalInfo.setStartTime(!TextUtils.isEmpty(weight.getStartTime()) ? TimeUtil.getTimestamp(weight.getStartTime()) : 0);
                mWeightGoalInfo.setEndTime(!TextUtils.isEmpty(weight.getEndTime()) ? TimeUtil.getTimestamp(weight.getEndTime()) : 0);
                mWeightGoalInfo.setGoalWeight(weight.getTargetWeight());
                mWeightGoalInfo.setInitWeight(weight.getInitWeight());
                mWeightGoalInfo.setEndWeight(weight.getEndWeight());
                mWeightGoalInfo.setId(weight.getId());
            }
        }
        // Must run after the goal is copied, since the UPDATE branch of initData reads
        // mWeightGoalInfo.
        initData();
    }

    private void initData() {
        mDataHolder.unitStr = getString(mStandardUtil.getWeightExchangeUnit());
        // Any mode other than UPDATE, including a missing extra, is handled as a new goal here:
        // the start weight comes from the latest record, there is no target yet, and the start
        // date is today.
        if (TextUtils.equals(type, UPDATE)) {
            mDataHolder.initWeight = mWeightGoalInfo.getInitWeight();
            mDataHolder.targetWeight = mWeightGoalInfo.getGoalWeight();
            mDataHolder.startDate = new Date(mWeightGoalInfo.getStartTime());
        } else {
            mDataHolder.initWeight = mWeightEntity == null ? getRecommandWeightValue() : mWeightEntity.getWeight();
            // A target of 0 keeps the confirm button disabled and shows the add-target hint until
            // the user picks a target.
            mDataHolder.targetWeight = 0;
            mDataHolder.startDate = new Date();
        }
    }

    /**
     * Estimates a standard body weight from the role's height through CsAlgoBuilder.getBW. Byte 1
     * is passed when the sex field equals the literal checked below, and 0 for any other value.
     * With no role it returns 0, which leaves the weight unset.
     */
    private float getRecommandWeightValue() {
        if (mRoleInfo != null) {
            if (mRoleInfo.getSex().equals("男")) {
                return CsAlgoBuilder.getBW((byte) 1, mRoleInfo.getHeight());
            } else {

                return CsAlgoBuilder.getBW((byte) 0, mRoleInfo.getHeight());
            }
        }
        return 0f;
    }


    private void initView() {
        mLoadDialog = LoadDialog.getShowDialog(this);

        mViewHolder = new ViewHolder();
        mViewHolder.sure = (TextView) findViewById(R.id.goal_sure);
        mViewHolder.backIcon = findViewById(R.id.backImg);

        mViewHolder.skinTopView = findViewById(R.id.skin_top_view);
        mViewHolder.titleTv = (TextView) findViewById(R.id.set_target_label);

        mViewHolder.initWeightView = findViewById(R.id.init_weight_view);
        mViewHolder.initWeightUnitTv = (TextView) findViewById(R.id.init_weight_label);
        mViewHolder.initWeightTv = (TextView) findViewById(R.id.init_weight_tv);

        mViewHolder.targetWeightView = findViewById(R.id.target_weight_view);
        mViewHolder.targetWeightUnitTv = (TextView) findViewById(R.id.target_weight_label);
        mViewHolder.targetWeightTv = (TextView) findViewById(R.id.target_weight_tv);
        mViewHolder.addTargetHintTv = findViewById(R.id.target_weight_hint_tv);

        mViewHolder.targetSummayView = findViewById(R.id.target_summay_view);
        mViewHolder.targetSummayTv = (TextView) findViewById(R.id.target_summary_tv);
        mViewHolder.targetSummayIcon = (ImageView) findViewById(R.id.target_summary_icon);

        mViewHolder.startTimeView = findViewById(R.id.target_start_time_view);
        mViewHolder.startTimeTv = (TextView) findViewById(R.id.start_time_tv);
        mViewHolder.startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChangeStartTime();
            }
        });

        mViewHolder.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTGOAL_SETTING_CONFIRM");
            }
        });

        mViewHolder.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTGOAL_SETTING_RETURN");
            }
        });

        mViewHolder.initWeightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeightEditDialog(0);
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTGOAL_SETTING_INITIAL");
            }
        });


        mViewHolder.targetWeightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeightEditDialog(1);
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTGOAL_SETTING_TARGET");
            }
        });
        //默认的避免出现空白的界面
        updateViews();
    }

    /**
     * Opens a date picker seeded with the current start date and offering the four years before
     * the current one through the current year; a current year Y gives Y-4 through Y. Picking a
     * date writes it into mDataHolder.startDate and refreshes the labels. Only yyyy-MM-dd is
     * parsed, so any time of day is not kept.
     */
    private void toChangeStartTime() {
        Date date = new Date();
        Calendar calendarX = Calendar.getInstance();
        calendarX.setTime(date);
        int year = calendarX.get(Calendar.YEAR);
        final CommonDateSelectDialog datePickerDialog = new CommonDateSelectDialog(WeightTargetSetActivity.this,
                TimeUtil.formatDateTime(mDataHolder.startDate, "yyyy-MM-dd"),
                year - 4, year);
        datePickerDialog.showAtLocation(mViewHolder.startTimeView, Gravity.BOTTOM, 0, 0);
        datePickerDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = datePickerDialog.getDate();
                mDataHolder.startDate = new Date(TimeUtil.getTimestamp(time, "yyyy-MM-dd"));
                updateTargetInfo();
            }
        });
    }


    /**
     * Inside this method, the parameter type (0 for the start weight, 1 for the target) shadows
     * the mode field of the same name.
     */
    private void showWeightEditDialog(final int type) {
        float initValue = type == 0 ? mDataHolder.initWeight : mDataHolder.targetWeight;
        // Written as !(x > 0) so that zero, negative and NaN values all fall back to the
        // recommended weight as the picker's start. For example, a new goal with target 0 opens
        // the picker at the height-based estimate.
        if (!(initValue > 0)) {
            initValue = getRecommandWeightValue();
        }
        WeightTargetSetDialog dialog = new WeightTargetSetDialog(this, type, initValue, mRoleInfo, new WeightTargetSetDialog.TargetSelectResult() {
            @Override
            public void onWeight(float value) {
                // The chosen value goes to the field of the row that was opened. Both the button
                // state and the labels are then refreshed, since either weight can enable confirm
                // or change the difference.
                if (type == 0) {
                    mDataHolder.initWeight = value;
                } else {
                    mDataHolder.targetWeight = value;
                }
                updateSetState();
                updateTargetInfo();
            }
        });
        dialog.show();
    }


    /**
     * Full first render: title, header background, skinned confirm background, button state and
     * all values.
     */
    private void updateViews() {
        updateTitle();
        updateTopBk();
        mViewHolder.sure.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        updateSetState();
        updateTargetInfo();
    }

    private void updateTitle() {
        if (TextUtils.equals(type, UPDATE)) {
            mViewHolder.titleTv.setText(R.string.update_target);
        } else {
            mViewHolder.titleTv.setText(R.string.p_set_target);
        }
    }

    private void updateSetState() {
        // Confirm is enabled only when both weights are positive; otherwise the button is dimmed
        // to a quarter of full opacity and disabled.
        if (mDataHolder.targetWeight > 0f && mDataHolder.initWeight > 0) {
            mViewHolder.sure.setAlpha(1.0f);
            mViewHolder.sure.setEnabled(true);
        } else {
            mViewHolder.sure.setAlpha(0.25f);
            mViewHolder.sure.setEnabled(false);
        }
    }

    //刷新下面的数据
    private void updateTargetInfo() {
        // Labels carry the unit text read in initData, and each value is formatted by
        // getWeightExchangeValue so it is shown in that same unit.
        mViewHolder.initWeightUnitTv.setText(getString(R.string.initweight2) + "(" + mDataHolder.unitStr + ")");
        mViewHolder.initWeightTv.setText(mStandardUtil.getWeightExchangeValue(mDataHolder.initWeight, "", (byte) 1));


        mViewHolder.targetWeightUnitTv.setText(getString(R.string.plan_goal_weight_unit, mDataHolder.unitStr));
        mViewHolder.targetWeightTv.setText(mStandardUtil.getWeightExchangeValue(mDataHolder.targetWeight, "", (byte) 1));
        if (mDataHolder.targetWeight > 0f) {
            mViewHolder.targetWeightTv.setVisibility(View.VISIBLE);
            mViewHolder.addTargetHintTv.setVisibility(View.GONE);
        } else {
            mViewHolder.targetWeightTv.setVisibility(View.GONE);
            mViewHolder.addTargetHintTv.setVisibility(View.VISIBLE);
        }


        // The difference target minus start decides the summary row. For example, start 70 and
        // target 65 give -5, so the lose icon and lose-weight text appear with 5 formatted in the
        // current unit. A gap under 0.01, or any weight at or below zero, hides the row.
        float summary = mDataHolder.targetWeight - mDataHolder.initWeight;
        if (Math.abs(summary) < 0.01f || mDataHolder.targetWeight <= 0 || mDataHolder.initWeight <= 0) {
            mViewHolder.targetSummayView.setVisibility(View.GONE);
        } else {
            mViewHolder.targetSummayView.setVisibility(View.VISIBLE);
            mViewHolder.targetSummayIcon.setImageResource(summary > 0 ? R.mipmap.target_up : R.mipmap.target_lose);
            mViewHolder.targetSummayTv.setText((summary > 0 ? getString(R.string.gain_weight) : getString(R.string.lose_weight)) + " " + mStandardUtil.getWeightExchangeValue(Math.abs(summary), "", (byte) 1) + " " + mDataHolder.unitStr);
        }

        mViewHolder.startTimeTv.setText(TimeUtil.formatDateTime(mDataHolder.startDate, TimeUtil.TIME_FORMAT3));
    }

    private void updateTopBk() {
        // Masking with 0x00ffffff drops the alpha byte, so only the RGB part of the skin colour is
        // compared. When it equals the fixed value, the bundled header image is used; otherwise
        // the skin's own drawable is used.
        int select = SkinManager.getInstance().getColor("main_color_blue") & 0x00ffffff;
        if (select == 0x649CFD) {
            mViewHolder.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            mViewHolder.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }
    }

    /**
     * Equal weights (a gap under 0.01) only show a notice with a single button and send nothing.
     * Otherwise the loading dialog is shown and, when the mode is ADD, an add request is posted.
     * Any other mode, including null, posts a modify request for the stored id.
     */
    protected void onOk() {
        MobClicKUtils.calEvent(getApplicationContext(), "GOAL_SET_SURE_CLICK");

        mWeightGoalInfo.setGoalWeight(mDataHolder.targetWeight);
        mWeightGoalInfo.setInitWeight(mDataHolder.initWeight);

        if (Math.abs(mWeightGoalInfo.getGoalWeight() - mWeightGoalInfo.getInitWeight()) < 0.01f) {
            SimpleDialog dialog = new SimpleDialog(this, R.string.by_set_no_need_care_weight, R.string.sure, R.string.cancel);
            dialog.hideCancelBt();
            dialog.setSureBtoColor2(SkinManager.getInstance().getColor("main_color_blue"));
            dialog.showDialog();
        } else {
            mLoadDialog.show();
            if (TextUtils.equals(type, ADD)) {
                mWeightGoalInfo.setStartTime(mDataHolder.startDate.getTime());

                WeightGoalAddBean add = new WeightGoalAddBean();
                // Formatting with an English locale keeps the digits and pattern independent of
                // the device language.
                add.setStartTime(TimeUtil.formatDateTime(new Date(mWeightGoalInfo.getStartTime()), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));
                add.setInitWeight(mWeightGoalInfo.getInitWeight());
                add.setTargetWeight(mWeightGoalInfo.getGoalWeight());
                add.setRoleId(mRoleInfo.getId());
                mApi.addWeightGoal(add);
                mApi.setApiImplListener(new ApiImplListener() {
                    @Override
                    public void onSuccess(Object object, Type type) {
                        LogUtil.i(TAG, "onSuccess : " + object);
                        mLoadDialog.dismiss();
                        onGoalSetFinish(object);
                        setResult(RESULT_CODE);
                        finish();
                    }

                    @Override
                    public void onFailure(String err, int codeNo) {
                        LogUtil.i(TAG, "onFailure : " + err + " code " + codeNo);
                        mLoadDialog.dismiss();
                        onGoalSetFail(err, codeNo);
                        // A failed add shows the error and closes the screen without setting a
                        // result.
                        finish();
                    }
                });
            } else {
                WeightGoalAddBean add = new WeightGoalAddBean();
                mWeightGoalInfo.setStartTime(mDataHolder.startDate.getTime());
                add.setStartTime(TimeUtil.formatDateTime(new Date(mWeightGoalInfo.getStartTime()), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));
                add.setInitWeight(mWeightGoalInfo.getInitWeight());
                add.setTargetWeight(mWeightGoalInfo.getGoalWeight());
                // The end time is formatted only when one was stored; a zero end time is sent as
                // an empty string.
                add.setEndTime(mWeightGoalInfo.getEndTime() > 0 ? TimeUtil.formatDateTime(new Date(mWeightGoalInfo.getEndTime()), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH) : "");
                add.setRoleId(mRoleInfo.getId());
                add.setEndWeight(mWeightGoalInfo.getEndWeight());

                mApi.modifyWeightGoal(mWeightGoalInfo.getId(), add);
                mApi.setApiImplListener(new ApiImplListener() {
                    @Override
                    public void onSuccess(Object object, Type type) {
                        LogUtil.i(TAG, "modifyWeightGoal onSuccess : " + object);
                        mLoadDialog.dismiss();
                        onGoalSetFinish(object);
                        setResult(RESULT_CODE);
                        finish();
                    }

                    @Override
                    public void onFailure(String err, int codeNo) {
                        LogUtil.i(TAG, "modifyWeightGoal onFailure : " + err);
                        mLoadDialog.dismiss();
                        // A failed modify shows the error but leaves the screen open with the
                        // edited values.
                        onGoalSetFail(err, codeNo);
                    }
                });
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog if a request is still pending when the activity is
        // destroyed.
        closeDilog();
    }

    private void closeDilog() {
        if (mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * Looks up a localized message named after the code; for example, code 401 looks for the
     * string error_msg_401. getIdentifier returns 0 when no such string exists, and then the
     * server's raw err text is shown instead.
     */
    private void onGoalSetFail(String err, int codeNo) {
        String valueName = "error_msg_" + codeNo;
        int resId = getResources().getIdentifier(valueName, "string", getPackageName());
        if (resId > 0) {
            Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts the response, whatever its runtime type, into WeightGoalAddRespBean by serializing
     * it to JSON with Gson and parsing it back. Any exception is printed and leaves the bean null,
     * so a null or unparsable response stores nothing, while the caller still finishes the screen.
     */
    private void onGoalSetFinish(Object object) {
        if (object != null) {
            Gson gson = new Gson();
            String json = null;
            WeightGoalAddRespBean weightGoalAddRespBean = null;
            try {
                json = gson.toJson(object);
                LogUtil.i(TAG, "add weight goal resp json : " + json);
                weightGoalAddRespBean = gson.fromJson(json, WeightGoalAddRespBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (weightGoalAddRespBean != null) {
                // Caches the server's copy of the goal for this role in the same DataEngine that
                // getIntentParams queries in UPDATE mode.
                DataEngine.getInstance(this).setWeightGoalInfo(weightGoalAddRespBean, mRoleInfo);
            }
        }
    }

    /**
     * Holds the views found once in initView, so the render methods don't repeat findViewById.
     */
    private class ViewHolder {
        View backIcon, skinTopView;
        TextView titleTv;

        TextView sure;

        View initWeightView;
        TextView initWeightUnitTv, initWeightTv;

        View targetWeightView;
        TextView targetWeightUnitTv, targetWeightTv;
        View addTargetHintTv;

        View targetSummayView;
        TextView targetSummayTv;
        ImageView targetSummayIcon;

        View startTimeView;
        TextView startTimeTv;
    }

    /**
     * Editable state of the screen. A weight of 0 means not set yet, which disables confirm and
     * hides the summary; startDate defaults to the moment the holder is created.
     */
    private class DataHolder {
        String unitStr;
        float initWeight;
        float targetWeight;
        Date startDate = new Date();
    }
}
