/*
 * Shows one user's weight goal, either as a progress panel or, once the goal has an end time above
 * 0, as a completion summary. It also offers actions to edit, replace, complete, browse the
 * history of and share that goal. Launch extras fill DataHolder, onCreate builds the views and
 * starts a background HandlerThread, and each onResume runs loadData. loadData reads the role,
 * newest weight record and goal off the main thread, then calls updateViews on the main thread.
 * updateTargetInfo takes its two panels as arguments, so the same code fills the on-screen panels
 * and the detached share layout that getShareBitMap turns into an image.
 */
package com.solbevio.btcontrol.activity.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.activity.WeightTargetSetActivity;
import com.solbevio.btcontrol.activity.goal.WeightGoalHistoryActivity;
import com.solbevio.btcontrol.activity.report.ReportDetailActivity;
import com.solbevio.btcontrol.activity.target.dialog.WeightTargetCompleteDialogV2;
import com.solbevio.btcontrol.adapter.HistoryRecyclerviewAdapter;
import com.solbevio.btcontrol.utils.QRCodeUtil;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.widget.SharePreviewDialog;
import com.solbevio.btcontrol.widget.WeightPlanProgressView;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.goal.WeightTargetUtils;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.WaterAimCompeleteEffect;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.LoadDialog;
import com.example.lib_skin.SkinManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * 设置目标管理页
 * <p>
 * 实现原则：
 * 1. 所有视图都持有基本数据 {@link WeightGoalInfo} {@link RoleInfo}.{@link WeightEntity} {@link #mDataHolder}
 * 2. 每个状态下的视图都和基本数据进行视图组装，比如进度和分享的，通过视图参数传参的形式
 */
public class WeightTargetManageActivity extends SimpleActivity {

    private static final String TAG = "WeightTargetManageActivity";

    //所有界面的UI组件都放在这里，所有传参都简化为对这里的数据进行操作
    private static class ViewHolder {
        //页面顶部，和皮肤有关
        View backIcon;
        TextView titleText;
        View shareBt;
        /**
         * Either hidden or given the skin's top drawable by updateTopBk, depending on the skin's
         * main color.
         */
        View topBkView;
        //中间目标数据区域
        View historyEntry;
        View targetProgressView;
        View targetCompleteView;

        //目标完成动画位置
        View goalCompeleteImg;


        //操作按键
        TextView modifyTargetBt;
        /**
         * Hidden in view-only mode by updateOptions; its background fill follows the skin's main
         * color.
         */
        TextView setTargetBt;

        /**
         * Looked up by the same id, complete_target_bt, that updateTargetInfo finds inside the
         * progress panel, where it is shown only once progress reaches 100.
         */
        TextView toCompleteTargetBt;



        //当前体重对应报告入口
        View currentWeightView;
    }

    /**
     * Holds the view references looked up in initViews; they stay null until initViews runs, so no
     * update method may run before onCreate has called it.
     */
    private ViewHolder mViewHolder = new ViewHolder();


    //所有界面的数据放在这里
    private static class DataHolder {
        //管理的用户信息
        volatile RoleInfo roleInfo;
        //当前目标相关数据
        WeightGoalInfo weightGoalInfo;
        //最新体重数据
        WeightEntity weightEntity;
        //只用于查看，不能进行任何操作
        volatile boolean viewOnly = false;
        //是否展示目标完成动画
        boolean showTargetCompeleteAnim = true;
    }

    /**
     * Single data source for every view update. loadData replaces roleInfo, weightEntity and
     * weightGoalInfo together on the main thread. roleInfo and viewOnly are volatile so the
     * background loader sees values written on the main thread.
     */
    private DataHolder mDataHolder = new DataHolder();


    /**
     * Posts work to the background looper; used by loadData for database and engine reads, created
     * in onCreate and quit in onDestroy.
     */
    private Handler mAsyncHandler;
    private HandlerThread mAsyncThread;

    /**
     * Opens the page with no extras, so loadData falls back to the engine's current role and
     * queries that role's goal.
     */
    public static void toWeightTargetManageActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WeightTargetManageActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes a specific role; the page stays editable, and loadData queries this role's goal
     * instead of the current role's.
     */
    public static void toWeightTargetManageActivity(Activity activity, RoleInfo roleInfo) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WeightTargetManageActivity.class);
        intent.putExtra("role", roleInfo);
        activity.startActivity(intent);
    }

    /**
     * Opens a read-only view of a given goal. The JSON is parsed in getIntentParams, and because
     * view_only is true, loadData reuses it instead of querying the engine, while updateOptions
     * hides the history entry and the new-goal button.
     */
    public static void toWeightTargetManageActivity(Activity activity, RoleInfo roleInfo, String weightGoalInfoJsonStr) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WeightTargetManageActivity.class);
        intent.putExtra("role", roleInfo);
        intent.putExtra("goal", weightGoalInfoJsonStr);
        intent.putExtra("view_only", true);
        activity.startActivity(intent);
    }

    /**
     * Copies the launch extras into DataHolder; a missing view_only extra means editable. A
     * missing or blank goal string leaves weightGoalInfo null, and a parse failure is logged and
     * ignored, so broken JSON opens the page as if no goal were set.
     */
    private void getIntentParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mDataHolder.roleInfo = intent.getParcelableExtra("role");
        mDataHolder.viewOnly = intent.getBooleanExtra("view_only", false);
        try {
            String jsonGoalInfo = intent.getStringExtra("goal");
            if (!TextUtils.isEmpty(jsonGoalInfo)) {
                Gson gson = new Gson();
                WeightGoalInfo weightGoalInfo = gson.fromJson(jsonGoalInfo, WeightGoalInfo.class);
                if (weightGoalInfo != null) {
                    mDataHolder.weightGoalInfo = weightGoalInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weight_target_manage_activity);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Must run before initViews, whose final updateViews call already reads viewOnly and any
        // goal passed in the intent.
        getIntentParams();


        // Started here because onResume, which always follows onCreate, posts loadData onto this
        // thread's looper.
        mAsyncThread = new HandlerThread("WeightTargetManageActivity-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        initViews();
        MobClicKUtils.calEvent(this, "WEIGHTGOAL_DISPLAY");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the set, modify, history or report pages
        // shows fresh goal and weight data.
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages that are already due finish and then stops the loader thread
        // along with the page.
        mAsyncThread.quitSafely();
    }

    /**
     * Reads the role, newest weight record and goal on the background looper. It then hands all
     * three to the main thread in one runnable, so updateViews never sees a mix of old and new
     * values.
     */
    private void loadData() {
        Context context = this;
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                //后台线程中加载数据
                RoleInfo finalRoleInfo;
                // Without a role from the intent, the engine's current role is used; it is stored
                // back into DataHolder below, so later reloads keep using the same role.
                if (mDataHolder.roleInfo == null) {
                    finalRoleInfo = DataEngine.getInstance(context).getCurRole();
                } else {
                    //不是当前登录用户
                    finalRoleInfo = mDataHolder.roleInfo;
                }
                WeightEntity lastWeightEntity = RoleDataDBUtil.getInstance(context)
                        .findLastRoleDataByRoleId(finalRoleInfo);
                WeightGoalInfo finalWeightGoalInfo = null;
                // Editable mode asks the engine for the latest goal on each load and converts it.
                // Empty start or end time strings become 0, and an end time of 0 is what the rest
                // of the page reads as not yet completed. A null response leaves the goal null,
                // which hides both panels.
                if (!mDataHolder.viewOnly) {
                    WeightGoalAddRespBean weightGoalAddRespBean = null;
                    weightGoalAddRespBean = DataEngine.getInstance(context).getWeightGoalInfo(finalRoleInfo);
                    if (weightGoalAddRespBean != null) {
                        finalWeightGoalInfo = new WeightGoalInfo();
                        finalWeightGoalInfo.setStartTime(TextUtils.isEmpty(weightGoalAddRespBean.getStartTime())
                                ? 0 : TimeUtil.getTimestamp(weightGoalAddRespBean.getStartTime()));
                        finalWeightGoalInfo.setEndTime(TextUtils.isEmpty(weightGoalAddRespBean.getEndTime())
                                ? 0 : TimeUtil.getTimestamp(weightGoalAddRespBean.getEndTime()));
                        finalWeightGoalInfo.setGoalWeight(weightGoalAddRespBean.getTargetWeight());
                        finalWeightGoalInfo.setInitWeight(weightGoalAddRespBean.getInitWeight());
                        finalWeightGoalInfo.setEndWeight(weightGoalAddRespBean.getEndWeight());
                        finalWeightGoalInfo.setId(weightGoalAddRespBean.getId());
                    }
                } else {
                    //无需再查询weight goal
                    finalWeightGoalInfo = mDataHolder.weightGoalInfo;
                }
                // Copied into final locals so the inner runnable can capture them.
                WeightEntity finalLastWeightEntity = lastWeightEntity;
                WeightGoalInfo finalWeightGoalInfo1 = finalWeightGoalInfo;
                RoleInfo finalRoleInfo1 = finalRoleInfo;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The three fields are replaced here on the main thread, the same thread
                        // that reads them in updateViews and in the click handlers.
                        mDataHolder.roleInfo = finalRoleInfo1;
                        //更新操作
                        mDataHolder.weightEntity = finalLastWeightEntity;
                        mDataHolder.weightGoalInfo = finalWeightGoalInfo1;
                        updateViews();
                    }
                });
            }
        });

    }

    /**
     * Refreshes every part of the page from DataHolder; each step sets visibility in both
     * directions, so repeated calls after each reload leave no stale state behind.
     */
    private void updateViews() {
        updateTopBk();
        updateModifyBtColor();
        updateTitle();
        updateOptions();
        updateTargetInfo(mViewHolder.targetProgressView, mViewHolder.targetCompleteView);
        // The completion effect plays once per setting of showTargetCompeleteAnim. The first
        // update that sees a completed goal clears the flag, so later resumes redraw without
        // replaying it until toCompleteTarget sets the flag again.
        if (mDataHolder.weightGoalInfo != null && mDataHolder.weightGoalInfo.getEndTime() > 0
                && mDataHolder.showTargetCompeleteAnim) {
            //目标已完成，展示一次完成动画
            mDataHolder.showTargetCompeleteAnim = false;
            // Posting to the view defers the effect until after the pending layout pass, when the
            // view has its size and position.
            if (mViewHolder.goalCompeleteImg != null) {
                //等视图布局完成后再展示动画
                mViewHolder.goalCompeleteImg.post(()->{
                    //播放动画
                    WaterAimCompeleteEffect.showParticleEffect(mViewHolder.goalCompeleteImg);
                });
            }
        }
    }


    /**
     * View-only pages hide the history entry and the new-goal button; otherwise both are shown.
     */
    private void updateOptions() {
        if (mDataHolder.viewOnly) {
            //只看不改
            mViewHolder.historyEntry.setVisibility(View.GONE);
            mViewHolder.setTargetBt.setVisibility(View.GONE);
        } else {
            mViewHolder.historyEntry.setVisibility(View.VISIBLE);
            mViewHolder.setTargetBt.setVisibility(View.VISIBLE);
        }
    }

    private void updateTopBk() {
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        // The mask drops the alpha byte, so only the RGB part of the skin's main color is compared
        // with the constant. On a match the top background is hidden; otherwise the skin's top
        // drawable is applied.
        if ((mainColor & 0xFFFFFF) == 0x649CFD) {
            //该主色下隐藏顶部背景
            mViewHolder.topBkView.setVisibility(View.GONE);
        } else {
            mViewHolder.topBkView.setVisibility(View.VISIBLE);
            mViewHolder.topBkView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }
    }

    private void updateTitle() {
        // Shows an empty title until a role is known, as on the first updateViews call from
        // initViews when no role came in the intent.
        mViewHolder.titleText.setText(mDataHolder.roleInfo != null ? mDataHolder.roleInfo.getNickname() : "");
    }

    /**
     * Fills whichever pair of panels is passed in from DataHolder, which lets getShareBitMap reuse
     * it on its inflated share layout. With no goal both panels are hidden, an end time above 0
     * selects the completion summary, and otherwise the progress panel is shown.
     */
    private void updateTargetInfo(View targetProgressView, View targetCompleteView) {
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        if (mDataHolder.weightGoalInfo == null) {
            targetProgressView.setVisibility(View.GONE);
            targetCompleteView.setVisibility(View.GONE);
        } else {
            if (mDataHolder.weightGoalInfo.getEndTime() > 0) {
                //目标已完成
                targetProgressView.setVisibility(View.GONE);
                targetCompleteView.setVisibility(View.VISIBLE);
                //当前目标数据
                TextView beforeValueTv = targetCompleteView.findViewById(R.id.before_value_tv);
                TextView afterValueTv = targetCompleteView.findViewById(R.id.after_value_tv);
                TextView goalValueTv = targetCompleteView.findViewById(R.id.goal_value_tv);
                TextView goalUnitTv = targetCompleteView.findViewById(R.id.goal_unit_tv);

                TextView planDaysTv = targetCompleteView.findViewById(R.id.plan_days_tv);
                //总的变化
                TextView weightLoseValueTv = targetCompleteView.findViewById(R.id.weight_lose_value_tv);
                TextView weightLoseUnitTv = targetCompleteView.findViewById(R.id.weight_lose_unit_tv);
                //平均每天减重（增重）
                TextView finishAvgWeightTv = targetCompleteView.findViewById(R.id.finish_avg_weight_tv);
                //目标数据
                TextView finishInitWeightTv = targetCompleteView.findViewById(R.id.finish_init_weight_tv);
                TextView finishTargetWeightTv = targetCompleteView.findViewById(R.id.finish_target_weight_tv);
                TextView finishStartDateTv = targetCompleteView.findViewById(R.id.finish_start_date_tv);
                TextView finishEndDateTv = targetCompleteView.findViewById(R.id.finish_end_date_tv);


                // Unit label from StandardUtil, appended to the formatted weights below.
                String unitStr = getString(StandardUtil.getWeightExchangeUnit(this));
                //1. 顶部变化
                beforeValueTv.setText(mDataHolder.weightGoalInfo != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightGoalInfo.getInitWeight(), "", (byte) 1)
                        : "--");
                afterValueTv.setText(mDataHolder.weightGoalInfo != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightGoalInfo.getEndWeight(), "", (byte) 1)
                        : "--");
                goalValueTv.setText(mDataHolder.weightGoalInfo != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightGoalInfo.getGoalWeight(), "", (byte) 1)
                        : "--");
                goalUnitTv.setText(getString(R.string.goal_unit, unitStr));


                //2. 计划开始和结束时间
                int days = WeightTargetUtils.calDaysOfTarget(mDataHolder.weightGoalInfo);
                planDaysTv.setText(String.valueOf(days));

                // Total change from start weight to end weight. For example, init 70 and end 65
                // give -5, which is passed to getWeightChangeValueAbs and labelled lose because it
                // is below 0; a value of 0 or more gets the gain label. The day count computed
                // above by WeightTargetUtils is shown as the plan length.
                float valueOffset = mDataHolder.weightGoalInfo != null ?
                        mDataHolder.weightGoalInfo.getEndWeight() - mDataHolder.weightGoalInfo.getInitWeight() : 0;

                //3.总体变化
                weightLoseValueTv.setText(WeightTargetUtils.getWeightChangeValueAbs(this, valueOffset));
                weightLoseUnitTv.setText(valueOffset >= 0 ? R.string.gain_weight : R.string.lose_weight);


                //4.平均数据
                float valueAvg = valueOffset;
                // Per-day average of the total change: with days 50, the -5 above becomes -0.1 per
                // day. When days is 0 or less, the total change is shown unchanged instead of
                // being divided.
                if (days > 0) {
                    valueAvg = valueOffset / days;
                }
                finishAvgWeightTv.setText(WeightTargetUtils.getWeightChangeValueStr(this, valueAvg));


                //5.目标信息
                finishInitWeightTv.setText(mDataHolder.weightGoalInfo != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightGoalInfo.getInitWeight(), "", (byte) 1) + unitStr : "--");
                finishTargetWeightTv.setText(mDataHolder.weightGoalInfo != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightGoalInfo.getGoalWeight(), "", (byte) 1) + unitStr : "--");
                // Start and end timestamps are passed to Date, which reads them as milliseconds,
                // and are formatted with TIME_FORMAT3; an end time of 0 never reaches this branch.
                finishStartDateTv.setText(mDataHolder.weightGoalInfo != null
                        ? TimeUtil.formatDateTime(new Date(mDataHolder.weightGoalInfo.getStartTime()),
                        TimeUtil.TIME_FORMAT3)
                        : "--");
                finishEndDateTv.setText(mDataHolder.weightGoalInfo != null
                        ? TimeUtil.formatDateTime(new Date(mDataHolder.weightGoalInfo.getEndTime()),
                        TimeUtil.TIME_FORMAT3)
                        : "--");
            } else {
                //还未完成目标
                targetProgressView.setVisibility(View.VISIBLE);
                targetCompleteView.setVisibility(View.GONE);
                TextView completeTargetBt = targetProgressView.findViewById(R.id.complete_target_bt);

                TextView goalPercentValueTv = targetProgressView.findViewById(R.id.goal_percent_value_tv);
                TextView barStartWeightTv = targetProgressView.findViewById(R.id.bar_start_weight_tv);
                TextView barEndWeightTv = targetProgressView.findViewById(R.id.bar_end_weight_tv);
                WeightPlanProgressView goalProgressBar = targetProgressView.findViewById(R.id.goal_progress_bar);
                TextView initWeightTv = targetProgressView.findViewById(R.id.init_weight_tv);
                TextView startDateTv = targetProgressView.findViewById(R.id.start_date_tv);

                //皮肤化图标
                ImageView initWeightIcon = targetProgressView.findViewById(R.id.init_weight_icon);
                ImageView startDateIcon = targetProgressView.findViewById(R.id.start_date_icon);
                // Each icon is recolored to the skin's main color by
                // BitmapUtils.replaceBitmapColor on a freshly decoded resource, so decoding and
                // recoloring repeat on every update.
                initWeightIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.target_init_icon), mainColor));
                startDateIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.target_start_time_icon), mainColor));


                // Filled from the newest record, formatted with that record's own scale weight and
                // scale property instead of the fixed arguments used for goal values; with no
                // record it shows --.
                TextView currentWeightTv = targetProgressView.findViewById(R.id.current_weight_tv);
                TextView targetTv = targetProgressView.findViewById(R.id.target_tv);

                ImageView targetIcon = targetProgressView.findViewById(R.id.target_weight_icon);
                targetIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.target_icon), mainColor));

                TextView changeTv = targetProgressView.findViewById(R.id.change_tv);
                TextView targetOffsetTv = targetProgressView.findViewById(R.id.target_offset_tv);
                //距离目标偏差

                ImageView targetOffsetIcon = targetProgressView.findViewById(R.id.target_offset_icon);
                //1. 进度条相关展示
                String unitStr = getString(StandardUtil.getWeightExchangeUnit(this));
                // The progress value is truncated to int, so 99.8 shows as 99, and the complete
                // button below stays hidden until the value reaches 100.
                int process = (int) WeightTargetUtils.calTargetProcess(mDataHolder.weightGoalInfo, mDataHolder.weightEntity);
                goalPercentValueTv.setText(String.valueOf(process));
                barStartWeightTv.setText(mDataHolder.weightGoalInfo != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightGoalInfo.getInitWeight(), "", (byte) 1)
                               + unitStr : "--"
                );
                barEndWeightTv.setText(mDataHolder.weightGoalInfo != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightGoalInfo.getGoalWeight(), "", (byte) 1)
                        + unitStr : "--"
                );
                goalProgressBar.setPercent(process);
                // The bar is painted from the skin's main color to its progress_color_end color.
                goalProgressBar.setProgressColor(mainColor, SkinManager.getInstance().getColor("progress_color_end"));


                //2. 初始体重 开始时间
                initWeightTv.setText(mDataHolder.weightGoalInfo != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightGoalInfo.getInitWeight(), "", (byte) 1)
                        + unitStr : "--"
                );
                startDateTv.setText(mDataHolder.weightGoalInfo != null
                        ? TimeUtil.formatDateTime(new Date(mDataHolder.weightGoalInfo.getStartTime()),
                        TimeUtil.TIME_FORMAT3)
                        : "--");

                //3. 当前体重变化
                currentWeightTv.setText(mDataHolder.weightEntity != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightEntity.getWeight(),
                        mDataHolder.weightEntity.getScaleWeight(), mDataHolder.weightEntity.getScaleProperty()) + unitStr : "--");

                //4. 目标数据 和进度
                targetTv.setText(mDataHolder.weightGoalInfo != null
                        ? StandardUtil.getWeightExchangeValue(this, mDataHolder.weightGoalInfo.getGoalWeight(), "",
                        (byte) 1)
                        + unitStr : "--"
                );
                // Change so far is current weight minus initial weight: 65 now against 70 at the
                // start gives -5. If either value is missing, the change is 0.
                float changeValue = mDataHolder.weightGoalInfo != null && mDataHolder.weightEntity != null
                        ? mDataHolder.weightEntity.getWeight() - mDataHolder.weightGoalInfo.getInitWeight() : 0;
                changeTv.setText(WeightTargetUtils.getWeightChangeValueStr(this, changeValue));

                // Remaining distance is goal weight minus current weight: goal 60 and current 65
                // give -5. Either value missing yields 0.
                float targetOffset = mDataHolder.weightGoalInfo != null && mDataHolder.weightEntity != null
                        ? mDataHolder.weightGoalInfo.getGoalWeight() - mDataHolder.weightEntity.getWeight() : 0;
                targetOffsetTv.setText(WeightTargetUtils.getWeightChangeValueStr(this, targetOffset));

                // A positive remainder picks target_up; 0 or a negative remainder, such as the -5
                // above, picks target_lose.
                targetOffsetIcon.setImageResource(targetOffset > 0 ? R.mipmap.target_up : R.mipmap.target_lose);
                // Null-checked because the button is looked up inside whichever progress panel was
                // passed in.
                if (completeTargetBt != null) {
                    completeTargetBt.setVisibility(process >= 100 ? View.VISIBLE : View.GONE);
                }

            }
        }
    }


    /**
     * Applies the skin's main color as text color and 2dp border color of the two outlined
     * buttons, and as the fill of the new-goal button.
     */
    private void updateModifyBtColor() {
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        mViewHolder.modifyTargetBt.setTextColor(mainColor);
        //边框
        setBkDBorderColor(mViewHolder.modifyTargetBt, mainColor);
        mViewHolder.toCompleteTargetBt.setTextColor(mainColor);
        setBkDBorderColor(mViewHolder.toCompleteTargetBt, mainColor);
        //修改右下角按钮背景
        setBkdColor(mViewHolder.setTargetBt, mainColor);
    }

    /**
     * Only a GradientDrawable background is refilled; any other background is left as it is.
     */
    private void setBkdColor(TextView textView, int mainColor) {
        Drawable drawable = textView.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(mainColor);
        }
    }

    /**
     * Sets a 2dp stroke, converted to pixels for this screen, in the given color; backgrounds that
     * are not GradientDrawable are skipped.
     */
    private void setBkDBorderColor(TextView textView, int mainColor) {
        Drawable drawable = textView.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setStroke(ViewUtil.dip2px(this, 2), mainColor);
        }
    }

    /**
     * Looks up views, wires click handlers and ends with an initial updateViews that runs before
     * any data is loaded. Unless a goal came in the intent, both panels start hidden until
     * loadData finishes.
     */
    private void initViews() {
        mViewHolder.backIcon = findViewById(R.id.backImg);
        mViewHolder.titleText = findViewById(R.id.titleText);
        mViewHolder.shareBt = findViewById(R.id.share_bt);
        mViewHolder.historyEntry = findViewById(R.id.target_history_entry);
        mViewHolder.topBkView = findViewById(R.id.skin_top_view);

        mViewHolder.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //分享操作
        mViewHolder.shareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event separates sharing a completed goal, with an end time above
                // 0, from sharing one still in progress.
                toShare();
                //未完成目标的分享 ， 已完成目标进入后的分享
                boolean isFinishTarget = mDataHolder.weightGoalInfo != null && mDataHolder.weightGoalInfo.getEndTime() > 0;
                MobClicKUtils.calEvent(v.getContext(), isFinishTarget ? "WEIGHTGOAL_DONE_SHARE" : "WEIGHTGOAL_SHARE");
            }
        });
        //历史操作
        mViewHolder.historyEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTargetHis();
                boolean isFinishTarget = mDataHolder.weightGoalInfo != null && mDataHolder.weightGoalInfo.getEndTime() > 0;
                MobClicKUtils.calEvent(v.getContext(), isFinishTarget ? "WEIGHTGOAL_DONE_HISTORY" : "WEIGHTGOAL_HISTORY");
            }
        });
        //中间数据区块
        mViewHolder.targetProgressView = findViewById(R.id.target_progress_view);
        mViewHolder.targetCompleteView = findViewById(R.id.target_complete_view);
        mViewHolder.goalCompeleteImg = findViewById(R.id.goal_compelete_img);

        //底部操作区操作区块
        mViewHolder.modifyTargetBt = findViewById(R.id.modify_taret_bt);
        mViewHolder.setTargetBt = findViewById(R.id.set_new_goal_bt);
        mViewHolder.toCompleteTargetBt = findViewById(R.id.complete_target_bt);
        mViewHolder.currentWeightView = findViewById(R.id.current_weight_view);


        mViewHolder.modifyTargetBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toModifyTarget();
            }
        });

        mViewHolder.setTargetBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSetTarget();
            }
        });

        mViewHolder.toCompleteTargetBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCompleteTarget();
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTGOAL_DONE");
            }
        });

        mViewHolder.currentWeightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWeightReport();
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTGOAL_LATESTWEIGHT");
            }
        });

        updateViews();
    }

    /**
     * Opens the report for the newest weight record; it does nothing when the role has no record.
     */
    private void toWeightReport() {
        if (mDataHolder.weightEntity != null) {
            Intent intent = new Intent(this, ReportDetailActivity.class);
            intent.putExtra(HistoryRecyclerviewAdapter.ITEM_DATA, mDataHolder.weightEntity);
            startActivity(intent);
        }
    }

    /**
     * Shows the completion dialog with the current role, goal and newest weight. Confirming asks
     * DataEngine to complete the goal; cancelling records the newest record's weight time as
     * skipped for this role.
     */
    private void toCompleteTarget() {
        Context context = this;
        new WeightTargetCompleteDialogV2(this, mDataHolder.roleInfo, mDataHolder.weightGoalInfo,
                mDataHolder.weightEntity,
                new WeightTargetCompleteDialogV2.WeightTargetCompleteCallback() {
                    @Override
                    public void onComplete() {
                        //完成目标真正的操作
                        DataEngine.getInstance(context).doCompleteWeightTarget(mDataHolder.weightGoalInfo,
                                mDataHolder.roleInfo, mDataHolder.weightEntity, new Runnable() {
                            @Override
                            public void run() {
                                // The engine's callback is moved to the main thread before
                                // touching DataHolder. The flag is set after loadData yet still
                                // takes effect, because loadData only posts work, and its result
                                // reaches updateViews in a later main-thread message.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //目标完成展示完成页
                                        loadData();
                                        //需要展示完成动画
                                        mDataHolder.showTargetCompeleteAnim = true;
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void onCancel() {
                        //记录跳过的当前体重数据
                        if (mDataHolder.roleInfo != null && mDataHolder.weightEntity != null) {
                            // The skip is recorded only when both a role and a weight record
                            // exist.
                            DataEngine.getInstance(context).setWeightTargetSkipEntity(mDataHolder.roleInfo,
                                    mDataHolder.weightEntity.getWeight_time());
                        }
                    }
                }).show();
    }

    /**
     * Starts the set page in ADD mode for this role. The analytics event is sent even when no role
     * is known and nothing opens.
     */
    private void toSetTarget() {
        MobClicKUtils.calEvent(this, "WEIGHTGOAL_DONE_NEW");
        if (mDataHolder.roleInfo != null) {
            Intent intent = new Intent(this, WeightTargetSetActivity.class);
            intent.putExtra("REQUST_UPDATE", "ADD");
            intent.putExtra("REQUST_MSG", mDataHolder.roleInfo);
            startActivity(intent);
        }
    }

    /**
     * Editing is allowed only for a role with a goal that has no end time yet. It then opens the
     * set page in UPDATE mode with the role; the goal itself is not passed.
     */
    private void toModifyTarget() {
        MobClicKUtils.calEvent(this, "WEIGHTGOAL_CHANGE");
        if (mDataHolder.roleInfo == null || mDataHolder.weightGoalInfo == null
                || (mDataHolder.weightGoalInfo != null && mDataHolder.weightGoalInfo.getEndTime() > 0)) {
            //只允许设置了目标，未完成的进行设置
            return;
        }
        if (mDataHolder.weightGoalInfo != null) {
            Intent intent = new Intent(this, WeightTargetSetActivity.class);
            intent.putExtra("REQUST_UPDATE", "UPDATE");
            intent.putExtra("REQUST_MSG", mDataHolder.roleInfo);
            startActivity(intent);
        }
    }

    /**
     * The history page receives only the role id.
     */
    private void toTargetHis() {
        if (mDataHolder.roleInfo != null) {
            //历史界面只需要传递用户id
            WeightGoalHistoryActivity.toWeightGoalHistoryActivity(this, mDataHolder.roleInfo.getId());
        }
    }

    private void toShare() {
        genShareImg();
    }


    /**
     * Shows a loading dialog while the share image is built and dismisses it on both success and
     * failure; on success the saved image path is previewed in SharePreviewDialog.
     */
    private void genShareImg() {
        Activity activity = this;
        LoadDialog loadDialog = LoadDialog.getShowDialog(activity);
        loadDialog.show();
        getShareBitMap(new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String localPath) {
                loadDialog.dismiss();
                SharePreviewDialog dialog = new SharePreviewDialog(activity, localPath, 3);
                dialog.show();
            }

            @Override
            public void onFail() {
                loadDialog.dismiss();
            }
        });
    }

    private void getShareBitMap(ShareUtils.BitmapGenCallback bitmapGenCallback) {
        // Inflated without a parent, so this layout is never attached to the window and must be
        // measured and laid out by hand below before ShareUtils renders it.
        View shareView = LayoutInflater.from(this).inflate(R.layout.weight_target_share, null, false);
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        shareView.findViewById(R.id.bk_view).setBackgroundColor(mainColor);


        ScrollView rootView = shareView.findViewById(R.id.root_view);
        //设置分享界面：
        TextView title = rootView.findViewById(R.id.user_name_tv);
        CircleImageView circleImageView = rootView.findViewById(R.id.user_icon);
        ImageView qCodeImg = rootView.findViewById(R.id.app_qrcode_img);
        //进度条和目标
        View targetProgressView = rootView.findViewById(R.id.target_progress_view);
        // The share layout carries its own progress and completion panels. They are filled by
        // updateTargetInfo exactly as the page's panels are, after which the per-day average row
        // is hidden in the shared image.
        View completeView = rootView.findViewById(R.id.target_complete_view);

        //1. 设置标题
        title.setText(mDataHolder.roleInfo != null ? mDataHolder.roleInfo.getNickname() : "");
        //2。 头像
        try {
            // Avatar loading errors are caught, so a failing image does not stop the share image
            // from being built.
            DataEngine.setUserLogV2(getApplicationContext(), mDataHolder.roleInfo != null ? mDataHolder.roleInfo.getIcon_image_path() : "", circleImageView, mDataHolder.roleInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //3. 二维码
        try {
            // The QR code is written to a 1200 by 1200 pixel file in the cache directory and read
            // back into the ImageView. An IOException skips the QR code, but the share continues.
            File file = new File(getCacheDir(), "okok.png");
            String filepath = file.getCanonicalPath();
            Bitmap logBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_v2);
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK, 1200, 1200, logBitmap, filepath);
            qCodeImg.setImageBitmap(BitmapFactory.decodeFile(filepath));
        } catch (IOException e) {
            e.printStackTrace();
        }

        //4. 进度或者，目标完成信息
        updateTargetInfo(targetProgressView, completeView);
        //5. 不展示目标运行时的平均值,直接隐藏
		completeView.findViewById(R.id.finish_avg_weight_view).setVisibility(View.GONE);


        //测量尺寸，设置宽高
        int windowWidth = ScreenUtils.getScreenWidth(this);
        // The screen size becomes the exact size of the share root, so the image is as wide and as
        // tall as the screen.
        int windowHeight = ScreenUtils.getScreenHeight(this);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(windowHeight, View.MeasureSpec.EXACTLY);

        // With EXACTLY specs, the root measures to the full screen width and height, and layout
        // places it at the origin with that size, giving the detached view real bounds to render
        // from.
        rootView.measure(widthSpec, heightSpec);
        int measuredHeight = rootView.getMeasuredHeight();
        rootView.layout(0, 0, rootView.getMeasuredWidth(), measuredHeight);
        ShareUtils.generateShareBitmapFromLayout(this, rootView, bitmapGenCallback);
    }
}
