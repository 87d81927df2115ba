/*
 * Shows one week of an AI-generated diet and exercise plan: a row of seven day cells,
 * last/this/next week tabs, and, for the chosen day, either the plan details or one of several
 * status panels. The activity keeps no plan data of its own. It pushes user choices (week tab, day
 * cell, goal tick, rating) into CustomPlanMainViewModel and redraws from the view model's getters
 * whenever an observed value changes. onCreate must read the intent and build the views before
 * observers are registered, because the callbacks write straight into mBinding and the seven
 * day-cell bindings. Plan generation, VIP purchase, summary and questionnaire screens are reached
 * through dialogs and other activities, and a successful generation ends in reloadData on the view
 * model.
 */
package com.solbevio.btcontrol.solution.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.databinding.CustomPlanDayDetailSportSuggestionItemLayoutBinding;
import com.solbevio.btcontrol.databinding.CustomPlanDayFoodTypeItemLayoutBinding;
import com.solbevio.btcontrol.databinding.CustomPlanMainActivityBinding;
import com.solbevio.btcontrol.databinding.CustomPlanSmallTargetItemLayoutBinding;
import com.solbevio.btcontrol.databinding.CustomPlanWeekDayItemLayoutBinding;
import com.solbevio.btcontrol.solution.QuestionnaireMainActivity;
import com.solbevio.btcontrol.solution.dialog.AICustomPlanGenDialog;
import com.solbevio.btcontrol.solution.dialog.AICustomPlanWeeklySummayDialog;
import com.solbevio.btcontrol.solution.dialog.AiCustomPlanFeedbackDislikeresonDialog;
import com.solbevio.btcontrol.vip.BuyVipActivity;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.solution.AiCustomPlanDailyFeedbackEntity;
import com.solbevio.code.solution.AiCustomPlanDailyGoalEntity;
import com.solbevio.code.solution.bean.AiCustomDailyPlanBean;
import com.solbevio.code.solution.bean.AiCustomDislikeReasonBean;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.example.lib_skin.SkinManager;

import java.util.Date;
import java.util.List;

/**
 * The three static entry points differ only in the extras they put on the Intent, and
 * getIntentParams reads those extras back.
 */
public class CustomPlanMainActivity extends SimpleActivity {
    private static final String TAG = "CustomPlanMainActivity";
    /**
     * Extra holding a day as a yyyy-MM-dd string; when it is present and non-empty, and the view
     * model is not a retained one, it is parsed and handed to setDate before any observer is
     * attached.
     */
    private static final String KEY_DATE = "date";
    private CustomPlanMainActivityBinding mBinding;
    private CustomPlanMainViewModel mViewModel;
    /**
     * Day-cell bindings keyed by position 0 to 6 and filled once by initWeekDaysView.
     * updateWeekDaysView matches list index i to key i, so list entries past index 6 find no
     * binding and are skipped.
     */
    private SparseArray<CustomPlanWeekDayItemLayoutBinding> mWeekDaysMap = new SparseArray<>();
    /**
     * True when onCreate runs after a configuration change, so the retained view model keeps its
     * chosen day.
     */
    private boolean mRecreated;
    /**
     * Skin colour read once in iniViews and reused for the selected day's border and text, the
     * tinted buttons and the background of ticked goals.
     */
    private int mThemeColor;
    /**
     * Check-mark bitmap recoloured once in iniViews and reused as the image of every unfinished
     * goal row.
     */
    private Bitmap mUnselTag;
    /**
     * Plain entry with no extras, so the view model keeps its own starting date and back simply
     * finishes.
     */
    public static void toActivity(Activity activity) {
        if(activity != null) {
            activity.startActivity(new Intent(activity, CustomPlanMainActivity.class));
        }
    }

    /**
     * Boolean extra; when true, the back image starts MainActivity before this page finishes.
     */
    private static final String KEY_RESTART = "KEY_RESTART";
    /**
     * 进入计划主页，返回时打开App主页
     * @param activity
     */
    public static void toActivityV2(Activity activity) {
        if(activity != null) {
            Intent intent = new Intent(activity, CustomPlanMainActivity.class);
            intent.putExtra(KEY_RESTART, true);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the plan on a given day. The date must be in yyyy-MM-dd form; a null or empty string
     * leaves the view model's date unchanged.
     */
    public static void toActivity(Activity activity, String date) {
        if(activity != null) {
            Intent intent = new Intent(activity, CustomPlanMainActivity.class);
            intent.putExtra(KEY_DATE, date);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        mBinding = CustomPlanMainActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());
        // The view model is scoped to this activity through ViewModelProvider, so it outlives
        // configuration changes while the binding is inflated again.
        mViewModel = new ViewModelProvider(this).get(CustomPlanMainViewModel.class);
        // Order matters here. The intent date reaches the view model before observers exist,
        // iniViews creates the day cells and the theme colour that updateWeekDaysView uses, and
        // only then are observers attached, since updateWeekTypeTab uses mBinding without a null
        // check.
        mRecreated = getLastNonConfigurationInstance() != null;
        getIntentParams(getIntent());
        iniViews();
        observeModels();
    }

    private void getIntentParams(Intent intent) {
        if(intent != null) {
            String dateStr = intent.getStringExtra(KEY_DATE);
            LogUtil.i(TAG, "getIntentParams date : " + dateStr);
            if(!mRecreated && !TextUtils.isEmpty(dateStr)) {
                // The string is parsed with the yyyy-MM-dd pattern into epoch milliseconds for the
                // Date.
                Date date = new Date(TimeUtil.getTimestamp(dateStr, "yyyy-MM-dd"));
                mViewModel.setDate(date);
            }
            // Read whenever an intent is present, independent of the date extra; an absent extra
            // gives false.
            needStartMainPage = intent.getBooleanExtra(KEY_RESTART, false);
        }
    }

    /**
     * Set only from the KEY_RESTART extra and read only by the back image listener.
     */
    private boolean needStartMainPage = false;

    /**
     * Each callback redraws one area. The feedback and goal observers ignore the emitted value and
     * query the view model again, so those views show what getDailyFeedback and getCurGoals return
     * at the moment of the call.
     */
    private void observeModels() {
        mViewModel.observeWeekType(this, this::updateWeekTypeTab);
        mViewModel.observeNextWeekTabVisiable(this, this::updateNextWeekTabVisiableState);
        mViewModel.observeLastWeekTabVisiable(this, this::updateLastWeekTabVisiableState);
        mViewModel.observeWeekDaysState(this, this::updateWeekDaysView);
        mViewModel.observeDayPlanViewState(this, this::updateDayPlanViewState);
        mViewModel.observeDailyFeedback(this, (f) -> updateDayPlanFeedBack());
        mViewModel.observeSmallGoals(this, (g) -> updateSmallGoalStateViews());
    }

    /**
     * A null value hides the tab just as false does.
     */
    private void updateNextWeekTabVisiableState(Boolean visiable) {
        if(mBinding == null) {
            return;
        }
        if(visiable != null && visiable) {
            mBinding.nextWeekTab.setVisibility(View.VISIBLE);
        }else {
            mBinding.nextWeekTab.setVisibility(View.GONE);
        }
    }

    private void updateLastWeekTabVisiableState(Boolean visiable) {
        if(mBinding == null) {
            return;
        }
        if(visiable != null && visiable) {
            mBinding.lastWeekTab.setVisibility(View.VISIBLE);
        }else {
            mBinding.lastWeekTab.setVisibility(View.GONE);
        }
    }

    /**
     * Each state shows exactly one of the four panels (detail, complete/empty, fail, VIP expired),
     * and default hides all four. The complete panel's okBt and the fail panel's retryBt are
     * shared between states, so every case that shows them resets icon, texts, visibility and
     * click listener, or a previous state's action would stay attached. The top vipExpiredView
     * banner appears only in DayPlanDetail and only when isVip() is false.
     */
    private void updateDayPlanViewState(CustomPlanMainViewModel.DayPlanViewState state) {
        if(state == null || mBinding == null) {
            return;
        }
        switch (state) {
            case DayPlanDetail:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.GONE);
                // Fills the detail panel from getDailyPlanDetail; if that returns null, the panel
                // is shown with whatever it held before.
                updateDayPlanDetail();
                mBinding.vipExpiredView.setVisibility(mViewModel.isVip() ? View.GONE : View.VISIBLE);
                break;
            case NetworkError:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.GONE);
                // NetworkError shows the fail panel without a retry button and with the
                // service-error text; NetworkErrorRetry below shows the button and the
                // slow-network text.
                mBinding.customPlanGetFailLayout.retryBt.setVisibility(View.GONE);
                mBinding.customPlanGetFailLayout.tipsMsgTv.setText(R.string.service_error_try_later);
                mBinding.customPlanGetFailLayout.icon.setImageResource(R.mipmap.custom_plan_get_fail_error_2);
                mBinding.vipExpiredView.setVisibility(View.GONE);
                break;
            case NetworkErrorRetry:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanGetFailLayout.retryBt.setVisibility(View.VISIBLE);
                mBinding.customPlanGetFailLayout.tipsMsgTv.setText(R.string.network_slow_try_later);
                mBinding.customPlanGetFailLayout.icon.setImageResource(R.mipmap.custom_plan_get_fail_error_1);
                mBinding.customPlanGetFailLayout.retryBt.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v)->{
                    retryToGetPlanDetail();
                }));
                mBinding.vipExpiredView.setVisibility(View.GONE);
                break;
            case PlanEmpty:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.icon.setImageResource(R.mipmap.custom_plan_empty_icon_2);
                mBinding.customPlanCompeleteLayout.titleTv.setText(R.string.no_plan_yet);
                mBinding.customPlanCompeleteLayout.msgTv.setText(R.string.generate_weekly_plan_based_on_status);
                mBinding.customPlanCompeleteLayout.okBt.setText(R.string.get_weekly_plan);
                mBinding.customPlanCompeleteLayout.okBt.setVisibility(View.VISIBLE);
                mBinding.customPlanCompeleteLayout.okBt.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v)->{
                    toGetThisWeekPlan();
                }));
                mBinding.vipExpiredView.setVisibility(View.GONE);
                break;
            case LastWeekPlanEmpty:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.icon.setImageResource(R.mipmap.custom_plan_empty_icon_2);
                mBinding.customPlanCompeleteLayout.titleTv.setText(R.string.no_plan_yet);
                // This state offers no action. The message is cleared and okBt is hidden, so
                // whatever listener it still holds from an earlier state cannot be clicked.
                mBinding.customPlanCompeleteLayout.msgTv.setText("");
                mBinding.customPlanCompeleteLayout.okBt.setVisibility(View.GONE);
                mBinding.vipExpiredView.setVisibility(View.GONE);
                break;
            // This state and PlanStoped both send okBt to toGenNewPlan and differ only in icon and
            // texts.
            case TargetCompeleteAndCongratulation:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.icon.setImageResource(R.mipmap.custom_plan_compelete_icon);
                mBinding.customPlanCompeleteLayout.titleTv.setText(R.string.congrats_phase_goal_done);
                mBinding.customPlanCompeleteLayout.msgTv.setText(R.string.phase_goal_completed_next_step);
                mBinding.customPlanCompeleteLayout.okBt.setText(R.string.customize_new_plan);
                mBinding.customPlanCompeleteLayout.okBt.setVisibility(View.VISIBLE);
                mBinding.customPlanCompeleteLayout.okBt.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v)->{
                    toGenNewPlan();
                }));
                mBinding.vipExpiredView.setVisibility(View.GONE);
                break;
            case PlanStoped:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.icon.setImageResource(R.mipmap.custom_plan_empty_icon_3);
                mBinding.customPlanCompeleteLayout.titleTv.setText(R.string.current_plan_ended);
                mBinding.customPlanCompeleteLayout.msgTv.setText(R.string.plan_cycle_ended_next_step);
                mBinding.customPlanCompeleteLayout.okBt.setText(R.string.customize_new_plan);
                mBinding.customPlanCompeleteLayout.okBt.setVisibility(View.VISIBLE);
                mBinding.customPlanCompeleteLayout.okBt.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v)->{
                    toGenNewPlan();
                }));
                mBinding.vipExpiredView.setVisibility(View.GONE);
                break;
            // The button here fetches the following week's plan through toGetNextWeekPlan rather
            // than the current week's.
            case PrepareNextWeekPlan:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.icon.setImageResource(R.mipmap.custom_plan_empty_icon_3);
                mBinding.customPlanCompeleteLayout.titleTv.setText(R.string.prepare_next_week_plan);
                mBinding.customPlanCompeleteLayout.msgTv.setText(R.string.suggest_get_last_day_of_week);
                mBinding.customPlanCompeleteLayout.okBt.setText(R.string.get_next_week_plan);
                mBinding.customPlanCompeleteLayout.okBt.setVisibility(View.VISIBLE);
                mBinding.customPlanCompeleteLayout.okBt.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v)->{
                    toGetNextWeekPlan();
                }));
                mBinding.vipExpiredView.setVisibility(View.GONE);
                break;
            // Only the VIP panel is shown, and its buy button leads to the same toBuyVip used by
            // buyVipBt2.
            case VipExpired:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.customPlanVipExpiredLayout.buyBt.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v)->{
                    toBuyVip();
                }));
                mBinding.vipExpiredView.setVisibility(View.GONE);
                break;
            default:
                mBinding.customPlanDayDetailInfoLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanCompeleteLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanGetFailLayout.getRoot().setVisibility(View.GONE);
                mBinding.customPlanVipExpiredLayout.getRoot().setVisibility(View.GONE);
                mBinding.vipExpiredView.setVisibility(View.GONE);
                break;
        }
    }

    private void retryToGetPlanDetail() {

    }

    /**
     * 打开开通VIP页面
     */
    private void toBuyVip() {
        BuyVipActivity.toBuyVipActivity(this);
    }

    /**
     * 获取下一周计划
     */
    private void toGetNextWeekPlan() {
        // Without a questionnaire entity nothing happens: no dialog and no message.
        QuestionnaireEntity questionnaireEntity = mViewModel.getQuestionnaireEntity();
        if(questionnaireEntity != null) {
            // The target week is the one containing the date seven days from now. Its start comes
            // from TimeUtil.getWeekStart2 and its end is start plus six days, so the range covers
            // seven days inclusive. Both ends go to AICustomPlanGenDialog as yyyy-MM-dd strings.
            Date date_ = TimeUtil.getBeforeOrAfterDate(new Date(), 7);
            Date startDate = TimeUtil.getWeekStart2(date_);
            Date endDate = TimeUtil.getBeforeOrAfterDate(startDate, 6);
            String startDateStr = TimeUtil.formatDateTime(startDate, "yyyy-MM-dd");
            String endDateStr = TimeUtil.formatDateTime(endDate, "yyyy-MM-dd");
            new AICustomPlanGenDialog(this, questionnaireEntity, startDateStr, endDateStr, new AICustomPlanGenDialog.Callback() {
                @Override
                public void onSuccess() {
                    // On success the view model reloads and its observers redraw the screen; on
                    // failure only a toast appears and the state is unchanged.
                    mViewModel.reloadData();
                }

                @Override
                public void onFail() {
                    Toast.makeText(CustomPlanMainActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            }).show();
        }
    }

    /**
     * 重头创建新计划
     */
    private void toGenNewPlan() {
        QuestionnaireMainActivity.startActivity(this, 2);
    }

    /**
     * 获取本周计划
     */
    private void toGetThisWeekPlan() {
        // Same flow as toGetNextWeekPlan, except the week is anchored on today instead of seven
        // days ahead.
        QuestionnaireEntity questionnaireEntity = mViewModel.getQuestionnaireEntity();
        if(questionnaireEntity != null) {
            Date date_ = new Date();
            Date startDate = TimeUtil.getWeekStart2(date_);
            Date endDate = TimeUtil.getBeforeOrAfterDate(startDate, 6);
            String startDateStr = TimeUtil.formatDateTime(startDate, "yyyy-MM-dd");
            String endDateStr = TimeUtil.formatDateTime(endDate, "yyyy-MM-dd");
            new AICustomPlanGenDialog(this, questionnaireEntity, startDateStr, endDateStr, new AICustomPlanGenDialog.Callback() {
                @Override
                public void onSuccess() {
                    mViewModel.reloadData();
                }

                @Override
                public void onFail() {
                    Toast.makeText(CustomPlanMainActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            }).show();
        }
    }

    /**
     * A null or empty list leaves every cell as it was.
     */
    private void updateWeekDaysView(List<CustomPlanMainViewModel.WeekDayStateInfo> days) {
        if(days == null || days.isEmpty()) {
            return;
        }
        for (int i = 0; i < days.size(); i++) {
            CustomPlanMainViewModel.WeekDayStateInfo info = days.get(i);
            CustomPlanWeekDayItemLayoutBinding binding = mWeekDaysMap.get(i);
            if(info == null || binding == null) {
                continue;
            }
            // weekLabel is used as a string resource id; a value of 0 or below keeps the cell's
            // previous weekday text.
            if(info.weekLabel > 0) {
                binding.dayWeekLabel.setText(info.weekLabel);
            }
            binding.dayDateLabel.setText(info.dateLabel);
            if(info.selected) {
                // A selected cell gets a fresh drawable with a 1.4dp theme-coloured border and
                // theme-coloured labels. An unselected cell gets the static background and two
                // translucent shades of 0x1D1D1F, with the date label (alpha 0xA6) more opaque
                // than the weekday label (0x73).
                Drawable drawable = getDrawable(R.drawable.custom_plan_week_day_item_bg_sel);
                ViewUtil.setDrawableBorder(drawable, mThemeColor, ViewUtil.dip2px(1.4f));
                binding.getRoot().setBackground(drawable);
                binding.dayWeekLabel.setTextColor(mThemeColor);
                binding.dayDateLabel.setTextColor(mThemeColor);
            }else {
                binding.getRoot().setBackgroundResource(R.drawable.custom_plan_week_day_item_bg_nor);
                binding.dayWeekLabel.setTextColor(0x731D1D1F);
                binding.dayDateLabel.setTextColor(0xA61D1D1F);
            }
            // The lambda captures this info, so a tap sets that cell's dateTime; the listener is
            // replaced each time the list is redrawn.
            binding.getRoot().setOnClickListener(v-> {
                mViewModel.setDate(info.dateTime);
            });
        }
    }

    /**
     * The active tab gets opaque 0xFF1D1D1F and the other two get translucent 0x731D1D1F. Exactly
     * one tab stands out when curWeek matches a WeekType, and none stands out if it is null.
     */
    private void updateWeekTypeTab(CustomPlanMainViewModel.WeekType curWeek) {
        mBinding.lastWeekTab.setTextColor(curWeek == CustomPlanMainViewModel.WeekType.LastWeek ?  0xFF1D1D1F : 0x731D1D1F);
        mBinding.thisWeekTab.setTextColor(curWeek == CustomPlanMainViewModel.WeekType.CurWeek ?  0xFF1D1D1F : 0x731D1D1F);
        mBinding.nextWeekTab.setTextColor(curWeek == CustomPlanMainViewModel.WeekType.NextWeek ?  0xFF1D1D1F : 0x731D1D1F);
    }

    private void iniViews() {
        mThemeColor = SkinManager.getInstance().getColor("main_color_blue");
        mUnselTag = BitmapUtils.replaceBitmapColorOverrideAlpha(BitmapFactory.decodeResource(getResources(), R.mipmap.sel_tag_v5), 0x401D1D1F);
        mBinding.backImg.setOnClickListener(v-> {
            // Only this back image checks the flag; it opens MainActivity and then finishes this
            // page either way.
            if(needStartMainPage) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        });
        // The tabs only set the week type; which days, state and tab visibility follow is decided
        // by the view model and arrives through the observers.
        mBinding.lastWeekTab.setOnClickListener(v-> {
            mViewModel.setWeekType(CustomPlanMainViewModel.WeekType.LastWeek);
        });
        mBinding.thisWeekTab.setOnClickListener(v-> {
            mViewModel.setWeekType(CustomPlanMainViewModel.WeekType.CurWeek);
        });
        mBinding.nextWeekTab.setOnClickListener(v-> {
            mViewModel.setWeekType(CustomPlanMainViewModel.WeekType.NextWeek);
        });
        initWeekDaysView();
        // One tinted drawable instance is set on both okBt and retryBt. The two buttons sit in
        // panels that no state shows together, and no other code in this class replaces either
        // background.
        Drawable drawable = getDrawable(R.drawable.ai_chat_role_select_ok_btn_bg_1);
        ViewUtil.setDrawableColor(drawable, mThemeColor);
        mBinding.customPlanCompeleteLayout.okBt.setBackground(drawable);
        mBinding.customPlanGetFailLayout.retryBt.setBackground(drawable);
        mBinding.buyVipBt2.setOnClickListener(v-> {
            toBuyVip();
        });
        mBinding.moreIcon.setOnClickListener(v-> {
            toAICustomPlanSummary();
        });
    }

    private void toAICustomPlanSummary() {
        AICustomPlanSummaryActivity.toActivity(this);
    }

    private void initWeekDaysView() {
        // Clearing both the container and the map first keeps key i paired with the i-th child if
        // this runs again.
        mBinding.daysOfWeek.removeAllViews();
        mWeekDaysMap.clear();
        for (int i=0; i<7; i++) {
            CustomPlanWeekDayItemLayoutBinding binding = CustomPlanWeekDayItemLayoutBinding.inflate(getLayoutInflater(), mBinding.daysOfWeek, false);
            // Every cell after the first gets an 8dp start margin. The params exist because
            // inflate received daysOfWeek as parent with attachToRoot false, so their type depends
            // on that container; if they are not margin params, no gap is added.
            if(i > 0) {
                ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
                if(params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).setMarginStart(ViewUtil.dip2px(8));
                    binding.getRoot().setLayoutParams(params);
                }
            }
            mBinding.daysOfWeek.addView(binding.getRoot());
            mWeekDaysMap.put(i, binding);
        }
    }

    private void updateDayPlanDetail() {
        AiCustomDailyPlanBean plan = mViewModel.getDailyPlanDetail();
        if(plan == null) {
            return;
        }
        // Calories are rounded once and split into three meals. Breakfast and lunch take the first
        // two entries of getDietHabitPercents times the total, each rounded, and dinner gets the
        // remainder floored at zero. For example, 1501 kcal with [0.3, 0.4] gives breakfast 450,
        // lunch 600 and dinner 451, which sum to 1501. A null or one-element array gives 0 to the
        // missing meals, so dinner absorbs them, and percents summing above 1 clamp dinner to 0.
        int calories = Math.round(plan.getCalories());
        mBinding.customPlanDayDetailInfoLayout.dietCaloryTv.setText(calories + " " + getString(R.string.andkey_sportKilocalorie));
        // Cleared before the three cards are added, so repeated redraws do not stack cards.
        mBinding.customPlanDayDetailInfoLayout.foodTypes.removeAllViews();
        CustomPlanDayFoodTypeItemLayoutBinding breakfastFoodTypeView = genFoodTypeView(mBinding.customPlanDayDetailInfoLayout.foodTypes);
        mBinding.customPlanDayDetailInfoLayout.foodTypes.addView(breakfastFoodTypeView.getRoot());
        float[] dietHabitPercents = mViewModel.getDietHabitPercents();
        int breakfast = 0;
        if(dietHabitPercents != null && dietHabitPercents.length > 0) {
            breakfast = Math.round(dietHabitPercents[0] * calories);
        }
        int lunch = 0;
        if(dietHabitPercents != null && dietHabitPercents.length >= 2) {
            lunch = Math.round(dietHabitPercents[1] * calories);
        }
        int dinner = Math.max(0, calories - breakfast - lunch);
        bindFoodTypeInfo(breakfastFoodTypeView, getString(R.string.diet_breakfast_title), breakfast + " " + getString(R.string.andkey_sportKilocalorie), R.mipmap.custom_plan_diet_breakfast_icon, 0xFFFFF4E6);
        CustomPlanDayFoodTypeItemLayoutBinding lunchFoodTypeView = genFoodTypeView(mBinding.customPlanDayDetailInfoLayout.foodTypes);
        mBinding.customPlanDayDetailInfoLayout.foodTypes.addView(lunchFoodTypeView.getRoot());
        // Lunch and dinner get a 12dp start margin, which is set after addView so the container's
        // own params are adjusted; breakfast, first in the row, keeps none.
        ViewGroup.LayoutParams lunchTypeParams = lunchFoodTypeView.getRoot().getLayoutParams();
        if(lunchTypeParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lunchTypeParams).setMarginStart(ViewUtil.dip2px(12));
            lunchFoodTypeView.getRoot().setLayoutParams(lunchTypeParams);
        }
        bindFoodTypeInfo(lunchFoodTypeView, getString(R.string.diet_lunch_title), lunch + " " + getString(R.string.andkey_sportKilocalorie), R.mipmap.custom_plan_diet_lunch_icon, 0xFFEBF7FF);
        CustomPlanDayFoodTypeItemLayoutBinding dinnerFoodTypeView = genFoodTypeView(mBinding.customPlanDayDetailInfoLayout.foodTypes);
        mBinding.customPlanDayDetailInfoLayout.foodTypes.addView(dinnerFoodTypeView.getRoot());
        ViewGroup.LayoutParams dinnerTypeParams = dinnerFoodTypeView.getRoot().getLayoutParams();
        if(dinnerTypeParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) dinnerTypeParams).setMarginStart(ViewUtil.dip2px(12));
            dinnerFoodTypeView.getRoot().setLayoutParams(dinnerTypeParams);
        }
        bindFoodTypeInfo(dinnerFoodTypeView, getString(R.string.diet_dinner_title), dinner + " " + getString(R.string.andkey_sportKilocalorie), R.mipmap.custom_plan_diet_dinner_icon, 0xFFECF0FF);

        mBinding.customPlanDayDetailInfoLayout.dietFoodSummaryTv.setText(plan.getDietFocus());
        AiCustomDailyPlanBean.FoodRecommendationsDTO foodRecommendations = plan.getFoodRecommendations();
        // A null recommendations object or list yields an empty text through
        // getFoodRecommendationStr.
        mBinding.customPlanDayDetailInfoLayout.dietFoodSuggestionType1Tv.setText(getFoodRecommendationStr(foodRecommendations != null ? foodRecommendations.getEatMore() : null));
        mBinding.customPlanDayDetailInfoLayout.dietFoodSuggestionType2Tv.setText(getFoodRecommendationStr(foodRecommendations != null ? foodRecommendations.getEatModerate() : null));
        mBinding.customPlanDayDetailInfoLayout.dietFoodSuggestionType3Tv.setText(getFoodRecommendationStr(foodRecommendations != null ? foodRecommendations.getEatLess() : null));
        mBinding.customPlanDayDetailInfoLayout.foodSuggestionTipsTv.setText(plan.getNutritionAdvice());
        // Goal rows and feedback buttons are also redrawn by their own observers; calling both
        // here keeps them in step when the whole detail is rebuilt.
        updateSmallGoalStateViews();
        AiCustomDailyPlanBean.ExerciseDTO exercise = plan.getExercise();
        // A null exercise gives an empty focus text and no suggestion rows.
        mBinding.customPlanDayDetailInfoLayout.sportSuggestionTipsTv.setText(exercise != null ? exercise.getFocus() : "");
        // Cleared first, then one inflated row per action string in list order.
        mBinding.customPlanDayDetailInfoLayout.sportSuggestionItems.removeAllViews();
        if(exercise != null && exercise.getActions() != null) {
            for (String action : exercise.getActions()) {
                CustomPlanDayDetailSportSuggestionItemLayoutBinding binding = genSportSuggestionItemView(mBinding.customPlanDayDetailInfoLayout.sportSuggestionItems);
                binding.suggestionMsgTv.setText(action);
                mBinding.customPlanDayDetailInfoLayout.sportSuggestionItems.addView(binding.getRoot());
            }
        }
        // The dialog receives whatever getWeeklySummaryBean returns at click time, not at bind
        // time.
        mBinding.customPlanDayDetailInfoLayout.weeklyExecutionFocus.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v)->{
            showWeeklyExecutionFocusDialog();
        }));
        updateDayPlanFeedBack();
    }

    private void showWeeklyExecutionFocusDialog() {
        new AICustomPlanWeeklySummayDialog(this, mViewModel.getWeeklySummaryBean()).show();
    }

    /**
     * Rebuilds the goal rows and the done/total summary. total is the list size including null
     * entries, while compelete counts only non-null goals with getCompleted() == 1; five entries
     * with one null and two done read "2 / 5". When the list is null, the container is not
     * cleared, so earlier rows stay, and the summary reads "0 / 0".
     */
    private void updateSmallGoalStateViews() {
        List<AiCustomPlanDailyGoalEntity> smallGoals = mViewModel.getCurGoals();
        int total = smallGoals != null ? smallGoals.size() : 0;
        int compelete = 0;
        if(smallGoals != null) {
            // One tinted background drawable is shared by every ticked row built in this pass.
            Drawable selTagBg = getDrawable(R.drawable.sel_tag_bg);
            ViewUtil.setDrawableColor(selTagBg, mThemeColor);
            mBinding.customPlanDayDetailInfoLayout.smallTargets.removeAllViews();
            // Midnight today; goal dates are also truncated to midnight, so the comparison below
            // is by whole day.
            Date today = TimeUtil.getZeroTimeOfDay(new Date());
            for (AiCustomPlanDailyGoalEntity goalEntity : smallGoals) {
                if(goalEntity != null && goalEntity.getCompleted() == 1) {
                    compelete += 1;
                }
                if(goalEntity != null) {
                    CustomPlanSmallTargetItemLayoutBinding binding = genSmallTargetItemView(mBinding.customPlanDayDetailInfoLayout.smallTargets);
                    binding.icon.setImageResource(mViewModel.getSmallGoalTypeIcon(goalEntity.getGoal_type()));
                    binding.nameTv.setText(goalEntity.getContent());
                    // A done goal shows the themed background with the original tag image; an
                    // unfinished goal shows no background and the translucent mUnselTag bitmap.
                    if(goalEntity.getCompleted() == 1) {
                        binding.selTag.setBackground(selTagBg);
                        binding.selTag.setImageResource(R.mipmap.sel_tag_v5);
                    }else {
                        binding.selTag.setBackground(null);
                        binding.selTag.setImageBitmap(mUnselTag);
                    }
                    // Parsed with yyyy-MM-dd and truncated to midnight, so a goal dated today
                    // compares equal to today and stays tappable.
                    long timestamp = TimeUtil.getTimestamp(goalEntity.getGoal_date(), "yyyy-MM-dd");
                    Date goalDate = TimeUtil.getZeroTimeOfDay(new Date(timestamp));
                    // 未来日期的小目标不可勾选
                    if(goalDate.getTime() > today.getTime()) {
                        binding.selTag.setVisibility(View.GONE);
                        binding.getRoot().setOnClickListener(null);
                    }else {
                        binding.selTag.setVisibility(View.VISIBLE);
                        binding.getRoot().setOnClickListener(v-> {
                            // No view changes here; the row only changes when
                            // updateSmallGoalStateViews runs again, for example from the
                            // small-goals observer.
                            mViewModel.changeSmallGoalCompeleteState(goalEntity);
                        });
                    }
                    mBinding.customPlanDayDetailInfoLayout.smallTargets.addView(binding.getRoot());
                }
            }
        }
        mBinding.customPlanDayDetailInfoLayout.smallTargetSummaryTv.setText(compelete +" / " + total);
    }

    /**
     * The entity is fetched once and captured by both click lambdas, so the listeners must be
     * rebound whenever feedback changes, which the daily-feedback observer does by calling this
     * method again. Rating 1 marks the like button done and rating 0 marks the dislike button
     * done; any other rating or a null entity leaves both buttons plain.
     */
    private void updateDayPlanFeedBack() {
        AiCustomPlanDailyFeedbackEntity feedbackEntity = mViewModel.getDailyFeedback();
        mBinding.customPlanDayDetailInfoLayout.zanBt.setOnClickListener(v-> {
            mViewModel.changeFeedBack(feedbackEntity, 1, null);
            // The thanks toast checks the captured entity's rating after changeFeedBack returns
            // and never shows when the entity is null.
            if(feedbackEntity != null && feedbackEntity.getRating() != 1) {
                Toast.makeText(getApplicationContext(), getString(R.string.thx_u_feedback), Toast.LENGTH_SHORT).show();
            }
        });
        mBinding.customPlanDayDetailInfoLayout.caiBt.setOnClickListener(v-> {
            // With no entity, or an existing rating of 0, changeFeedBack is called directly with
            // no reason and no dialog. Any other rating opens the reason dialog, and the rating is
            // sent only when a reason is submitted.
            if(feedbackEntity == null || feedbackEntity.getRating() == 0) {
                mViewModel.changeFeedBack(feedbackEntity, 0, null);
                return;
            }
            new AiCustomPlanFeedbackDislikeresonDialog(this, new AiCustomPlanFeedbackDislikeresonDialog.Callback() {
                @Override
                public void onSubmit(AiCustomDislikeReasonBean reason) {
                    mViewModel.changeFeedBack(feedbackEntity, 0, reason);
                    if(feedbackEntity != null && feedbackEntity.getRating() != 1) {
                        Toast.makeText(getApplicationContext(), getString(R.string.feedback_received_continue_optimize_plan), Toast.LENGTH_SHORT).show();
                    }
                }
            }).show();
        });
        boolean zan =  feedbackEntity != null && feedbackEntity.getRating() == 1;
        boolean cai =  feedbackEntity != null && feedbackEntity.getRating() == 0;
        mBinding.customPlanDayDetailInfoLayout.zanBt.setImageResource(zan ? R.mipmap.global_icon_zan_done : R.mipmap.global_operation_common_zan);
        mBinding.customPlanDayDetailInfoLayout.caiBt.setImageResource(cai ? R.mipmap.global_icon_cai_done : R.mipmap.global_operation_common_cai);
    }

    /**
     * Joins the items with the ideographic comma 、 and no trailing separator: ["a","b","c"] gives
     * "a、b、c". A null or empty list gives an empty string.
     */
    private String getFoodRecommendationStr(List<String> data) {
        StringBuilder builder = new StringBuilder();
        if(data != null && !data.isEmpty()) {
            for (int i=0; i<data.size(); i++) {
                builder.append(data.get(i));
                if(i < data.size() -1) {
                    builder.append("、");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Inflated against parent with attachToRoot false, so the row gets the parent's layout params
     * type but is not added; the caller adds it.
     */
    private CustomPlanDayDetailSportSuggestionItemLayoutBinding genSportSuggestionItemView(ViewGroup parent) {
        return CustomPlanDayDetailSportSuggestionItemLayoutBinding.inflate(getLayoutInflater(), parent, false);
    }

    /**
     * Same inflate pattern as genSportSuggestionItemView; updateSmallGoalStateViews adds the row
     * after filling it.
     */
    private CustomPlanSmallTargetItemLayoutBinding genSmallTargetItemView(ViewGroup parent) {
        return CustomPlanSmallTargetItemLayoutBinding.inflate(getLayoutInflater(), parent, false);
    }

    /**
     * Each card gets its own fresh background drawable tinted to bgColor. calory arrives already
     * formatted with its unit, so no number handling happens here.
     */
    private void bindFoodTypeInfo(CustomPlanDayFoodTypeItemLayoutBinding binding,String name, String calory, int icon, int bgColor) {
        binding.icon.setImageResource(icon);
        Drawable drawable = getDrawable(R.drawable.custom_plan_week_day_food_type_item_bg);
        ViewUtil.setDrawableColor(drawable, bgColor);
        binding.getRoot().setBackground(drawable);
        binding.foodTypeName.setText(name);
        binding.caloryTv.setText(calory);
    }

    /**
     * Same inflate pattern; updateDayPlanDetail adds the card before binding it and before
     * changing its margin.
     */
    private CustomPlanDayFoodTypeItemLayoutBinding genFoodTypeView(ViewGroup parent) {
        return CustomPlanDayFoodTypeItemLayoutBinding.inflate(getLayoutInflater(), parent, false);
    }
}
