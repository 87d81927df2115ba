/*
 * Drives the main intermittent-fasting screen: one activity that renders the current plan as a
 * state card, a completion card, a body-stage card and a tips card, and routes button taps to
 * dialogs and other screens. The ViewModel owns the plan and its derived state; the activity only
 * reads it through getPlan and getPlanState, and redraws when the ViewModel's plan, timer,
 * progress and next-stage observers fire. A plan change triggers a full redraw of all four cards,
 * while the tick observers update only single text views. The activity-wide theme colour is read
 * once in initViews and is then used to tint buttons, icons, the progress bar and the share image.
 * When a plan reaches the done state, the state card is swapped for the completion card,
 * optionally through a progress-bar fill followed by a 3D flip animation.
 */
package com.solbevio.btcontrol.intermittentfasting.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.FastingShareBinding;
import com.solbevio.btcontrol.databinding.IntermittentFastingBodyStageCardBinding;
import com.solbevio.btcontrol.databinding.IntermittentFastingCompleteCardBinding;
import com.solbevio.btcontrol.databinding.IntermittentFastingMainActivityBinding;
import com.solbevio.btcontrol.databinding.IntermittentFastingStateCardBinding;
import com.solbevio.btcontrol.databinding.IntermittentFastingStateTipsCardBinding;
import com.solbevio.btcontrol.intermittentfasting.adapter.ImtermittentFastingBodyStageIconAdapter;
import com.solbevio.btcontrol.intermittentfasting.dialog.IntermittentFastingCompeleteDialog;
import com.solbevio.btcontrol.intermittentfasting.dialog.IntermittentFastingPlanModifyDialog;
import com.solbevio.btcontrol.utils.QRCodeUtil;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.widget.SharePreviewDialog;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanInfo;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.intermittentfasting.IntermittentFastingState;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.WaterAimCompeleteEffect;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.ThemedCommonConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * The state codes read from IntermittentFastingState follow the inline markers below: 1 is
 * waiting, 2 is in progress and 3 is done; any other value is treated as no active plan.
 */
public class IntermittentFastingMainActivity extends SimpleActivity {
    private static final String TAG = "IntermittentFastingMainActivity";
    private IntermittentFastingMainViewModel mViewModel;
    private IntermittentFastingMainActivityBinding mBinding;
    /**
     * ARGB theme colour, set in initViews before any card is drawn; every update method reads it,
     * so it must be set before the first observer callback.
     */
    private int mThemeColor;
    /**
     * The card-flip animator and the progress-bar fill animator. Each show method checks both, so
     * only one of the two runs at a time, and onDestroy cancels both.
     */
    private ValueAnimator mCompeleteAnimator;
    private ValueAnimator mProgressBarAnimator;

    /**
     * A null activity is silently ignored, so no screen opens.
     */
    public static void toActivity(Activity context) {
        if(context != null) {
            Intent intent = new Intent(context, IntermittentFastingMainActivity.class);
            context.startActivity(intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated with no parent and then set as the content view, so the layout
        // root takes its size from the window.
        mBinding = IntermittentFastingMainActivityBinding.inflate(LayoutInflater.from(this),null,false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // The ViewModel is scoped to this activity, so it survives configuration changes and keeps
        // the plan and timers across recreation.
        mViewModel = new ViewModelProvider(this).get(IntermittentFastingMainViewModel.class);
        // initViews runs before observeModels so the theme colour and click listeners exist before
        // any observer delivers data and redraws the cards.
        initViews();
        observeModels();
    }

    private void observeModels() {
        // A plan change broadcast from other screens on this bus key makes the ViewModel reload
        // the plan, which in turn fires the plan observer below.
        LiveDataBus.get().with("INTERMITTENT_FASTTING_PLAN_UPDATE_ACTION")
                .observe(this,v-> mViewModel.reloadPlan());
        // Every plan emission redraws all four cards, even a null one, which hides the cards and
        // shows the waiting texts before the screen closes.
        mViewModel.observePlan(this,plan->{
            updateStateCard(mBinding.stateCard);
            updatePlanCompeleteCard(mBinding.compeleteCard);
            updateBodyStage(mBinding.stageCard);
            updateStateTipsCard(mBinding.stateTipsCard);
            if(plan == null) {
                // A null plan means no plan remains to show, so the screen closes itself.
                runOnUiThread(()->finish());
            }
        });
        mViewModel.observePlanTimer(this,time->{
            updateTimer(time);
            // The instanceof check also rejects null. When the countdown reaches exactly 0 ms, the
            // plan is reloaded so the state can move on, for example from waiting to in progress.
            if(time instanceof Long && time == 0) {
                mViewModel.reloadPlan();
            }
        });
        mViewModel.observePlanProgress(this,v-> updatePlanProgress(v));
        mViewModel.observeToNextStageTimer(this,time->{
            if(time instanceof Long) {
                updateToNextStageTimer(time);
            }
        });
    }

    /**
     * Receives the remaining milliseconds to the next body stage and rewrites only the tips text
     * of the stage card. It does nothing unless a typed plan is in progress (state 2) with a known
     * body stage, the same condition under which updateBodyStage shows the card.
     */
    private void updateToNextStageTimer(long duration) {
        IntermittentFastingPlanInfo plan = mViewModel.getPlan();
        IntermittentFastingState intermittentFastingState = mViewModel.getPlanState();
        if(plan == null || plan.getType() == null || intermittentFastingState == null || intermittentFastingState.getState() != 2 || intermittentFastingState.getmBodyStage() == null) {
            return;
        }
        // The duration arrives in milliseconds and is formatted in seconds; for example 5,400,000
        // ms becomes 5,400 s. A value of 0 or less means no further stage remains, so the
        // final-stage text is shown instead.
        String stageTips = duration > 0 ? getString(R.string.intermittent_fasting_next_stage_tips_and, TimeUtil.formatTimeDuration2(this,duration/1000)):getString(R.string.intermittent_fasting_final_stage_tips);
        mBinding.stageCard.tipsMsgTv.setText(stageTips);
    }

    /**
     * Percent ticks are only drawn while fasting is in progress. In other states updateStateCard
     * owns the percent view and uses it for other text, which a tick must not overwrite.
     */
    private void updatePlanProgress(Integer progress) {
        if(progress == null) {
            return;
        }
        IntermittentFastingState intermittentFastingState = mViewModel.getPlanState();
        if(intermittentFastingState == null || intermittentFastingState.getState() != 2) {
            return;
        }
        mBinding.stateCard.percentTv.setText(progress+"%");
    }

    private void updateTimer(Long time) {
        if(time == null) {
            return;
        }
        // The timer value is in milliseconds and the formatter takes seconds. Its meaning depends
        // on the state: time left before the start while waiting, elapsed time while fasting.
        mBinding.stateCard.timerTv.setText(TimeUtil.formatTimeDuration2(this,time/1000));
    }

    private void updateStateTipsCard(IntermittentFastingStateTipsCardBinding tipsCard) {
        if(tipsCard == null) {
            return;
        }
        // The title background is tinted only when it is a VectorDrawable; other background types
        // keep their own colour.
        Drawable bk = tipsCard.tipsTitleTv.getBackground();
        if(bk instanceof VectorDrawable) {
            ((VectorDrawable)bk).setTint(0x26000000 | (mThemeColor&0x00FFFFFF));
        }
        IntermittentFastingPlanInfo plan = mViewModel.getPlan();
        IntermittentFastingState intermittentFastingState = mViewModel.getPlanState();
        if(plan != null && intermittentFastingState != null) {
            // In-progress and done each get their own title, text and image. Waiting, any other
            // state and a missing plan or state all fall back to the prepare texts.
            if(intermittentFastingState.getState() == 2) {
                tipsCard.tipsTitleTv.setText(R.string.intermittent_fasting_period);
                tipsCard.tipsMsgTv.setText(R.string.intermittent_fasting_period_tips);
                tipsCard.tipsImg.setImageResource(R.mipmap.intermittent_fasting_state_tips_img_2);
            }else if(intermittentFastingState.getState() == 3) {
                tipsCard.tipsTitleTv.setText(R.string.intermittent_fasting_has_done);
                tipsCard.tipsMsgTv.setText(R.string.intermittent_fasting_has_done_tips);
                tipsCard.tipsImg.setImageResource(R.mipmap.intermittent_fasting_state_tips_img_1);
            }else {
                tipsCard.tipsTitleTv.setText(R.string.intermittent_fasting_prepare);
                tipsCard.tipsMsgTv.setText(R.string.intermittent_fasting_prepare_content);
                tipsCard.tipsImg.setImageResource(R.mipmap.intermittent_fasting_state_tips_img_1);
            }
        } else {
            tipsCard.tipsTitleTv.setText(R.string.intermittent_fasting_prepare);
            tipsCard.tipsMsgTv.setText(R.string.intermittent_fasting_prepare_content);
            tipsCard.tipsImg.setImageResource(R.mipmap.intermittent_fasting_state_tips_img_1);
        }
    }

    /**
     * Shows the body-stage card only while a typed plan is in progress with a known stage, and
     * hides it otherwise. The title, the time to the next stage and a horizontal row of stage
     * icons with the current stage marked are filled from the plan state.
     */
    private void updateBodyStage(IntermittentFastingBodyStageCardBinding stageCard) {
        if(stageCard == null) {
            return;
        }
        IntermittentFastingPlanInfo plan = mViewModel.getPlan();
        IntermittentFastingState intermittentFastingState = mViewModel.getPlanState();
        if(plan == null || plan.getType() == null || intermittentFastingState == null || intermittentFastingState.getState() != 2 || intermittentFastingState.getmBodyStage() == null) {
            stageCard.getRoot().setVisibility(View.GONE);
        } else {
            stageCard.getRoot().setVisibility(View.VISIBLE);
            stageCard.stageTitleTv.setText(intermittentFastingState.getmBodyStage().getNameWithTimeStampResId());
            // Same text rule as updateToNextStageTimer, but it takes the remaining time from the
            // state object, so the card is correct before the first next-stage tick arrives.
            String stageTips = intermittentFastingState.getmTimeBeforeToNextStage() > 0 ? getString(R.string.intermittent_fasting_next_stage_tips_and, TimeUtil.formatTimeDuration2(this,intermittentFastingState.getmTimeBeforeToNextStage()/1000)):getString(R.string.intermittent_fasting_final_stage_tips);
            stageCard.tipsMsgTv.setText(stageTips);
            // The layout manager and adapter are created only on the first visible draw and reused
            // afterwards. Each redraw then just moves the current-stage marker.
            if(stageCard.bodyStages.getLayoutManager()==null) {
                stageCard.bodyStages.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
            }
            RecyclerView.Adapter adapter = stageCard.bodyStages.getAdapter();
            if(!(adapter instanceof ImtermittentFastingBodyStageIconAdapter)) {
                adapter = new ImtermittentFastingBodyStageIconAdapter(this,mThemeColor);
                stageCard.bodyStages.setAdapter(adapter);
            }
            ((ImtermittentFastingBodyStageIconAdapter)adapter).setCurrentState(intermittentFastingState.getmBodyStage());
            // Posting the scroll delays it until after the pending layout pass, so the list has
            // laid out the updated items. The stage enum's ordinal is used as the adapter
            // position.
            stageCard.bodyStages.post(()->stageCard.bodyStages.smoothScrollToPosition(intermittentFastingState.getmBodyStage().ordinal()));
        }
    }

    /**
     * Fills a completion card either on this screen or on the off-screen share layout, since
     * toShare passes its own binding. Icons and button colours are re-tinted on every call; the
     * content is filled only when a typed plan is done (state 3), otherwise the card is hidden.
     */
    private void updatePlanCompeleteCard(IntermittentFastingCompleteCardBinding compeleteCard) {
        if(compeleteCard == null) {
            return;
        }
        IntermittentFastingPlanInfo plan = mViewModel.getPlan();
        IntermittentFastingState intermittentFastingState = mViewModel.getPlanState();
        ViewUtil.setBkDBColor(compeleteCard.startNewBt,mThemeColor);
        // Each icon is decoded from resources and recoloured with the theme colour on every call,
        // so a theme change made elsewhere shows up on the next plan emission.
        compeleteCard.endIcon.setForeground(new BitmapDrawable(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(),R.mipmap.intermittent_fasting_stop_time_icon),mThemeColor)));
        compeleteCard.startIcon.setForeground(new BitmapDrawable(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(),R.mipmap.intermittent_fasting_start_time_icon),mThemeColor)));
        compeleteCard.shareBt.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(),R.mipmap.share_icon_2),mThemeColor));
        if(plan == null || plan.getType() == null || intermittentFastingState == null || intermittentFastingState.getState() != 3) {
            compeleteCard.getRoot().setVisibility(View.GONE);
        } else {
            compeleteCard.titleIcon.setImageResource(plan.getType().getIconResId());
            compeleteCard.planTypeTv.setText("【"+mViewModel.getPlanName(this)+"】 "+getString(R.string.intermittent_fasting_period_times));
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The fasted duration is split into whole hours and the leftover minutes; for example
            // 5,430,000 ms gives 1 hour and (5,430,000 mod 3,600,000) / 60,000 = 30 minutes.
            int hour = (int)(intermittentFastingState.getDurationTime()/1000/60/60);
            int min = (int)((intermittentFastingState.getDurationTime()%(60*60*1000))/1000/60);
            String hourStr = String.valueOf(hour);
            String minStr = String.valueOf(min);
            String hourUni = getString(R.string.hours);
            String minUni = getString(R.string.minutes);
            StringBuilder sb = new StringBuilder();
            // Hours are shown only when non-zero. Minutes are shown when non-zero or when there
            // are no hours, so 2 h 0 min reads as "2" plus the hours unit, and 0 ms reads as "0"
            // plus the minutes unit.
            if (hour > 0) {
                sb.append(hourStr);
                sb.append(hourUni);
            }
            if(min>0 || hour<=0) {
                sb.append(minStr);
                sb.append(minUni);
            }
            String time = sb.toString();
            ssb.append(time);
            // The unit labels are found by text search within the built string and shrunk to 30%
            // of the number size, so the digits dominate the line.
            if (!TextUtils.isEmpty(time)) {
                if (!TextUtils.isEmpty(hourUni)) {
                    int index = time.indexOf(hourUni);
                    if (index >= 0) {
                        ssb.setSpan(new RelativeSizeSpan(0.3f), index, index + hourUni.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                if (!TextUtils.isEmpty(minUni)) {
                    int index = time.indexOf(minUni);
                    if (index >= 0) {
                        ssb.setSpan(new RelativeSizeSpan(0.3f), index, index + minUni.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            compeleteCard.timeTv.setText(ssb);
            int flag = 0;
            // Custom plans get the single heart badge and never the alternate title. Preset plans
            // show their difficulty as stars and get the alternate title when the fasted duration
            // reaches the preset hours; for example a preset of 16 needs at least 57,600,000 ms.
            if(plan.getType() == IntermittentFastingPlanType.TYPE_CUSTOM) {
                setCustomPlanStars(compeleteCard.stars);
                flag = 0;
            } else {
                updatePlanStars(compeleteCard.stars,plan.getType().getHardScore());
                if(intermittentFastingState.getDurationTime() >= plan.getType().getTime()*60*60*1000) {
                    flag = 1;
                }
            }
            Date startTime = plan.getStartTime();
            Date endTime = plan.getEndTime();
            // The day label is blank for dates other than yesterday, today or tomorrow, so those
            // show the clock time only.
            compeleteCard.startTimeTv.setText(getDayLabel(startTime)+(startTime != null ? TimeUtil.formatDateTime(startTime,"HH:mm"):""));
            compeleteCard.endTimeTv.setText(getDayLabel(endTime)+(endTime != null ? TimeUtil.formatDateTime(endTime,"HH:mm"):""));
            // The reveal animation plays only for this screen's own card, and only while it is not
            // yet visible, so later redraws of an already shown card and the share card never
            // replay it.
            if(compeleteCard == mBinding.compeleteCard && compeleteCard.getRoot().getVisibility() != View.VISIBLE) {
                boolean completeSuccess = false;
                // Success means the progress has reached 100%. It decides whether the particle
                // effect plays when the flip ends.
                if(intermittentFastingState != null && intermittentFastingState.getProgress()>= 100.0f) {
                    completeSuccess = true;
                }
                int type = mViewModel.getCompeleteAnimType();
                // The ViewModel picks the reveal: 0 shows the card with no animation, 1 first
                // fills the progress bar and then clears the ViewModel's auto-complete flag so it
                // is not played again, and any other value goes straight to the flip.
                switch (type) {
                    case 0:
                        break;
                    case 1://进度条结束&动画
                        showProgressBarCompeleteAnim(completeSuccess);
                        mViewModel.clearAutoCompeleteFlag();
                        break;
                    default:
                        showCompeleteAnim(completeSuccess);
                        break;
                }
            }
            // This runs right after an animation has started. The animators' own listeners then
            // set visibility for each frame, and the progress-bar update listener hides this card
            // again.
            compeleteCard.getRoot().setVisibility(View.VISIBLE);
            compeleteCard.compeleteTitleTv.setText(flag != 0 ? R.string.intermittent_fasting_compelete_ttitle_2 : R.string.intermittent_fasting_score);
        }
    }

    /**
     * Fills the state card's progress bar from 0 to 100 over one second and then chains into the
     * card flip. It returns at once if either animator is already running, and an unsuccessful
     * finish skips the fill and flips right away.
     */
    private void showProgressBarCompeleteAnim(boolean isSuccess) {
        if(mProgressBarAnimator != null && mProgressBarAnimator.isRunning()) {
            return;
        }
        if(mCompeleteAnimator != null && mCompeleteAnimator.isRunning()) {
            return;
        }
        if(!isSuccess) {
            showCompeleteAnim(isSuccess);
            return;
        }
        mProgressBarAnimator = ValueAnimator.ofFloat(0, 100);
        mProgressBarAnimator.setDuration(1000);
        mProgressBarAnimator.setRepeatCount(0);
        // The burn marker position is captured once, so only the fill moves during the animation.
        float burnPer = mBinding.stateCard.progressBar.getBurnPercent();
        mProgressBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mBinding.stateCard.progressBar.setPercent(value,burnPer);
                // Visibility is forced on every frame because the caller makes the completion card
                // visible right after starting this animator; without this, both cards would show
                // during the fill.
                mBinding.stateCard.getRoot().setVisibility(View.VISIBLE);
                mBinding.compeleteCard.getRoot().setVisibility(View.GONE);
            }
        });
        mProgressBarAnimator.addListener(new Animator.AnimatorListener() {
            // Cancelling an Animator calls onAnimationCancel and then onAnimationEnd, so this flag
            // stops the end handler from starting the flip after a cancel.
            private boolean mCancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.stateCard.getRoot().setVisibility(View.VISIBLE);
                mBinding.stateCard.getRoot().setAlpha(1.0f);
                mBinding.stateCard.getRoot().setRotationY(0);
                mBinding.compeleteCard.getRoot().setVisibility(View.GONE);
                mBinding.compeleteCard.getRoot().setAlpha(1.0f);
                mBinding.compeleteCard.getRoot().setRotationY(0);
                mBinding.stateCard.progressBar.setPercent(0,burnPer);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Whether the animation ends or is cancelled, the views are left in the final
                // layout: completion card shown, state card hidden, both at full alpha and no
                // rotation.
                mBinding.compeleteCard.getRoot().setVisibility(View.VISIBLE);
                mBinding.compeleteCard.getRoot().setAlpha(1.0f);
                mBinding.compeleteCard.getRoot().setRotationY(0);
                mBinding.stateCard.getRoot().setVisibility(View.GONE);
                mBinding.stateCard.getRoot().setAlpha(1.0f);
                mBinding.stateCard.getRoot().setRotationY(0);
                if(!mCancelled) {
                    showCompeleteAnim(isSuccess);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
                mBinding.compeleteCard.getRoot().setVisibility(View.VISIBLE);
                mBinding.compeleteCard.getRoot().setAlpha(1.0f);
                mBinding.compeleteCard.getRoot().setRotationY(0);
                mBinding.stateCard.getRoot().setVisibility(View.GONE);
                mBinding.stateCard.getRoot().setAlpha(1.0f);
                mBinding.stateCard.getRoot().setRotationY(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mProgressBarAnimator.start();
    }

    /**
     * Cancelling runs the cancel listener, which leaves the completion card shown and blocks the
     * chained flip.
     */
    private void stopProgressBarAnim() {
        if(mProgressBarAnimator != null && mProgressBarAnimator.isRunning()) {
            mProgressBarAnimator.cancel();
        }
    }

    /**
     * Flips the state card away and the completion card in over one second. It refuses to start
     * while either animator runs, so a second call during the progress fill is dropped.
     */
    private void showCompeleteAnim(boolean isSuccess) {
        if(mProgressBarAnimator != null && mProgressBarAnimator.isRunning()) {
            return;
        }
        if(mCompeleteAnimator != null && mCompeleteAnimator.isRunning()) {
            return;
        }
        mCompeleteAnimator = ValueAnimator.ofFloat(0, 180);
        mCompeleteAnimator.setDuration(1000);
        mCompeleteAnimator.setRepeatCount(0);
        mCompeleteAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Progress from 0 to 180 degrees is mapped to a factor from 0 to 1. At 90 degrees,
                // for example, both cards are at alpha 0.5, the state card is edge-on at 90 and
                // the completion card is edge-on at 270.
                float factor = value/180f;
                mBinding.stateCard.getRoot().setAlpha(Math.max(1.0f - factor,0));
                mBinding.stateCard.getRoot().setRotationY(value);
                mBinding.compeleteCard.getRoot().setAlpha(factor);
                // The completion card starts rotated 180 degrees (its back facing the viewer) and
                // turns to 360, which looks the same as 0, so it ends face-on with the end
                // handler's reset to 0.
                mBinding.compeleteCard.getRoot().setRotationY(180+value);
            }
        });
        mCompeleteAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.stateCard.getRoot().setVisibility(View.VISIBLE);
                mBinding.stateCard.getRoot().setAlpha(1.0f);
                mBinding.stateCard.getRoot().setRotationY(0);
                mBinding.compeleteCard.getRoot().setVisibility(View.VISIBLE);
                mBinding.compeleteCard.getRoot().setAlpha(0);
                mBinding.compeleteCard.getRoot().setRotationY(180);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(isSuccess) {
                    // The particle effect is anchored on the completion card's title icon and
                    // plays only for a successful finish.
                    WaterAimCompeleteEffect.showParticleEffect(mBinding.compeleteCard.titleIcon);
                }
                mBinding.compeleteCard.getRoot().setVisibility(View.VISIBLE);
                mBinding.compeleteCard.getRoot().setAlpha(1.0f);
                mBinding.compeleteCard.getRoot().setRotationY(0);
                mBinding.stateCard.getRoot().setVisibility(View.GONE);
                mBinding.stateCard.getRoot().setAlpha(1.0f);
                mBinding.stateCard.getRoot().setRotationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel skips the particle effect but still snaps both cards to their final
                // layout.
                mBinding.compeleteCard.getRoot().setVisibility(View.VISIBLE);
                mBinding.compeleteCard.getRoot().setAlpha(1.0f);
                mBinding.compeleteCard.getRoot().setRotationY(0);
                mBinding.stateCard.getRoot().setVisibility(View.GONE);
                mBinding.stateCard.getRoot().setAlpha(1.0f);
                mBinding.stateCard.getRoot().setRotationY(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mCompeleteAnimator.start();
    }

    private void stopCompeleteAnim() {
        if(mCompeleteAnimator != null && mCompeleteAnimator.isRunning()) {
            mCompeleteAnimator.cancel();
        }
    }

    /**
     * Custom plans show a single heart image instead of stars. The first child is reused or
     * created, and any extra star views left by an earlier preset plan are removed, leaving
     * exactly one child.
     */
    private void setCustomPlanStars(LinearLayout starsContainer) {
        if(starsContainer == null) {
            return;
        }
        Context context = starsContainer.getContext();
        // The new image gets the same 4 dp end margin as the star views, so both layouts share
        // spacing.
        if(starsContainer.getChildCount() <= 0) {
            ImageView imgView = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(ViewUtil.dip2px(context,4));
            imgView.setLayoutParams(lp);
            starsContainer.addView(imgView);
        }
        View child = starsContainer.getChildAt(0);
        if(child instanceof ImageView) {
            ((ImageView)child).setImageResource(R.mipmap.three_heart_tag);
        }
        int childCount = starsContainer.getChildCount();
        if(childCount > 1) {
            starsContainer.removeViews(1,childCount-1);
        }
    }

    /**
     * Ensures the container holds at least five image views, then marks the first `stars` of them
     * as selected and the rest as unselected. For example, a hard score of 3 gives three selected
     * and two unselected stars.
     */
    private void updatePlanStars(LinearLayout starsContainer, int stars) {
        if(starsContainer == null) {
            return;
        }
        Context context = starsContainer.getContext();
        int childCount = starsContainer.getChildCount();
        // addCount is negative when five or more children already exist, so the loop adds nothing
        // and existing views are reused.
        int addCount = 5 - childCount;
        for(int i=0;i<addCount;i++) {
            ImageView imgView = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(ViewUtil.dip2px(context,4));
            imgView.setLayoutParams(lp);
            starsContainer.addView(imgView);
        }
        // Any child beyond index `stars` is shown unselected, so a score above the child count
        // simply fills every star.
        for(int i=0;i<starsContainer.getChildCount();i++) {
            View child = starsContainer.getChildAt(i);
            if(child instanceof ImageView) {
                ((ImageView)child).setImageResource(i < stars ? R.mipmap.star_sel_tag:R.mipmap.star_nor_tag);
            }
        }
    }

    /**
     * Redraws the state card from the plan and its state: theme tinting, plan name, start and end
     * times with day labels, progress bar and state-specific texts. The card is hidden only once
     * the plan is done.
     */
    private void updateStateCard(IntermittentFastingStateCardBinding stateCard) {
        if(stateCard == null) {
            return;
        }
        // Same 0x26-alpha theme tint as the tips title background, used here behind the
        // theme-coloured button text.
        ViewUtil.setBkDBColor(stateCard.forceStartBt,0x26000000 | (mThemeColor&0x00FFFFFF));
        stateCard.forceStartBt.setTextColor(mThemeColor);
        stateCard.bodyStageInfoTv.setTextColor(mThemeColor);
        stateCard.updateImg.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(),R.mipmap.update_icon_2),mThemeColor));
        stateCard.updateBtText.setText(mViewModel.getPlanName(this));
        IntermittentFastingPlanInfo plan = mViewModel.getPlan();
        Date startTime = plan != null ? plan.getStartTime() : null;
        Date endTime = plan != null ? plan.getEndTime(): null;
        stateCard.startDayTv.setText(getDayLabel(startTime));
        stateCard.endDayTv.setText(getDayLabel(endTime));
        // A missing plan or time is shown as the "--:--" placeholder, so the row keeps its layout.
        stateCard.startTimeTv.setText(startTime != null ? TimeUtil.formatDateTime(startTime,"HH:mm"):"--:--");
        stateCard.endTimeTv.setText(endTime != null ? TimeUtil.formatDateTime(endTime,"HH:mm"):"--:--");
        IntermittentFastingState intermittentFastingState = mViewModel.getPlanState();
        stateCard.progressBar.setProgressColor(mThemeColor);
        stateCard.progressBar.setShowInnerRuler(true);
        if(intermittentFastingState != null) {
            // The bar gets both the current progress and the point where the burn phase begins, so
            // the marker and the fill come from the same state object.
            stateCard.progressBar.setPercent(intermittentFastingState.getProgress(),intermittentFastingState.getBurnStartProgress());
            switch (intermittentFastingState.getState()) {
                case 1://waiting
                {
                    stateCard.stateTv.setText(R.string.intermittent_fasting_not_started);
                    // While waiting, the timer counts down to the start and the percent view holds
                    // a small, dark, fixed label instead of a number.
                    stateCard.timerTv.setText(TimeUtil.formatTimeDuration2(this,intermittentFastingState.getTimeBeforeStart()/1000));
                    stateCard.subStateTitleTv.setText("");
                    stateCard.percentTv.setTextColor(0xff1d1d1f);
                    stateCard.percentTv.setTextSize(14);
                    stateCard.percentTv.setText(R.string.began_to_fast);
                    stateCard.bodyStageInfoTv.setText("");
                    stateCard.forceStartBt.setText(R.string.intermittent_fasting_start);
                    stateCard.foodShowImg.setVisibility(View.VISIBLE);
                    stateCard.handsView.setVisibility(View.VISIBLE);
                    stateCard.finishPlanBt.setVisibility(View.VISIBLE);
                }
                break;
                case 2://ING
                // In-progress and done share one layout: elapsed time, the theme-coloured percent
                // at a larger size, and the current body-stage name. The start-related controls
                // are hidden.
                case 3://DONE
                {
                    stateCard.forceStartBt.setText(R.string.intermittent_fasting_finish);
                    stateCard.stateTv.setText(R.string.intermittent_fasting_doing2);
                    stateCard.timerTv.setText(TimeUtil.formatTimeDuration2(this,intermittentFastingState.getDurationTime()/1000));
                    stateCard.subStateTitleTv.setText(R.string.intermittent_fasting_done);
                    stateCard.percentTv.setTextColor(mThemeColor);
                    stateCard.percentTv.setTextSize(22);
                    // Progress is formatted by the project's decimal helper before the percent
                    // sign is appended.
                    stateCard.percentTv.setText(DecimalFormatUtils.getZero(intermittentFastingState.getProgress())+"%");
                    stateCard.bodyStageInfoTv.setText(intermittentFastingState.getmBodyStage() != null ? getString(intermittentFastingState.getmBodyStage().getNameResId()):"");
                    stateCard.foodShowImg.setVisibility(View.GONE);
                    stateCard.handsView.setVisibility(View.GONE);
                    stateCard.finishPlanBt.setVisibility(View.GONE);
                }
                break;
                default:
                {
                    stateCard.forceStartBt.setText(R.string.intermittent_fasting_start);
                    stateCard.stateTv.setText("");
                    stateCard.timerTv.setText("");
                    stateCard.subStateTitleTv.setText("");
                    stateCard.percentTv.setText("");
                    stateCard.bodyStageInfoTv.setText("");
                    stateCard.foodShowImg.setVisibility(View.VISIBLE);
                    stateCard.handsView.setVisibility(View.VISIBLE);
                    stateCard.finishPlanBt.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        // A null state leaves the card visible with only the times and the progress-bar styling
        // updated.
        stateCard.getRoot().setVisibility(intermittentFastingState == null || intermittentFastingState.getState() != 3 ? View.VISIBLE:View.GONE);
    }

    /**
     * Labels a date relative to now as today, tomorrow or yesterday by calendar day; any other
     * date, or null, gives an empty string.
     */
    private String getDayLabel(Date date) {
        if(date == null) {
            return "";
        }
        Date now = new Date();
        if(TimeUtil.isSameDay(now,date)) {
            return getString(R.string.today_2);
        } else if(TimeUtil.isSameDay(TimeUtil.getBeforeOrAfterDate(now,1),date)) {
            return getString(R.string.tomorrow);
        } else if(TimeUtil.isSameDay(TimeUtil.getBeforeOrAfterDate(now,-1),date)) {
            return getString(R.string.yesterday);
        }
        return "";
    }
    private void initViews() {
        // The theme colour is read once here and not refreshed while this activity lives, except
        // through the redraws that reuse this field.
        mThemeColor = IntermittentFastingManager.getCurThemeColor();
        mBinding.backImg.setOnClickListener(v->finish());
        mBinding.stateCard.planUpdateBt.setOnClickListener(v->toChangePlan());
        mBinding.stateCard.finishPlanBt.setOnClickListener(v->toFinishPlan());
        mBinding.stateCard.forceStartBt.setOnClickListener(v->toForceStart());
        mBinding.compeleteCard.startNewBt.setOnClickListener(v->toStartNewPlan());
        mBinding.stageCard.getRoot().setOnClickListener(v->toStageDetail());
        // The stage info text is empty outside the in-progress and done states, so the tap opens
        // the detail page only when a stage is actually shown.
        mBinding.stateCard.bodyStageInfoTv.setOnClickListener(v->{
            if(!TextUtils.isEmpty(mBinding.stateCard.bodyStageInfoTv.getText())) {
                toStageDetail();
            }
        });
        mBinding.stateCard.planTimeView.setOnClickListener(v->toEditTime());
        mBinding.compeleteCard.shareBt.setOnClickListener(v->toShare());
        mBinding.hisIcon.setOnClickListener(v->toHisPage());
        mBinding.settingIcon.setOnClickListener(v->toSettingPage());
        // Only the header is drawn here; the cards wait for the first plan emission.
        updateViews();
    }

    private void toSettingPage() {
        IntermittentFastingRemindSetActivity.toActivity(this);
    }

    private void toHisPage() {
        IntermittentFastingHisActivity.toActivity(this);
    }

    /**
     * Builds an off-screen share image and previews it. A separate share layout is inflated, its
     * completion card is filled through the same method used for the screen, and the user's
     * fasting count, name, avatar and an app QR code are added. The layout is then measured and
     * laid out at screen size so it can be drawn to a bitmap without being attached to a window.
     */
    private void toShare() {
        LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();
        View shareV = LayoutInflater.from(this).inflate(R.layout.fasting_share,null,false);
        FastingShareBinding shareLayout = FastingShareBinding.bind(shareV);
        shareLayout.compeleteCard.getRoot().setVisibility(View.VISIBLE);
        // The share card hides its option buttons, so the image shows only the result.
        shareLayout.compeleteCard.optionsView.setVisibility(View.GONE);
        // This call never plays the reveal animation, because the share card is not this screen's
        // own card.
        updatePlanCompeleteCard(shareLayout.compeleteCard);
        shareLayout.timesTv.setText(getString(R.string.intermittent_fasting_record_times_and,String.valueOf(mViewModel.getTotalFastingCount())));
        RoleInfo roleInfo = mViewModel.getRoleInfo();
        shareLayout.bgContainer.setBackgroundColor(mThemeColor);
        shareLayout.userNameTv.setText(roleInfo != null ? roleInfo.getNickname():"");
        // Avatar loading failures are caught and printed, so sharing continues without a user
        // image.
        try {
            DataEngine.setUserLogV2(this,roleInfo!=null?roleInfo.getIcon_image_path():"",shareLayout.userIcon,roleInfo);
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The QR code is written to a fixed file in the cache directory and decoded back, so
            // each share overwrites the previous image. An IOException skips the QR image but the
            // share still proceeds.
            String imgPath = new File(this.getCacheDir(),"okok.png").getCanonicalPath();
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK,1200,1200, BitmapFactory.decodeResource(getResources(),R.mipmap.logo_v2),imgPath);
            shareLayout.appQrcodeImg.setImageBitmap(BitmapFactory.decodeFile(imgPath));
        }catch (IOException e) {
            e.printStackTrace();
        }
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        // Both dimensions are measured EXACTLY at screen size. The measured height is then read
        // back, so the laid-out view is exactly one screen tall.
        shareV.measure(View.MeasureSpec.makeMeasureSpec(width,View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(height,View.MeasureSpec.EXACTLY));
        int realHeight = shareV.getMeasuredHeight();
        shareV.layout(0,0,shareV.getMeasuredWidth(),realHeight);
        IntermittentFastingMainActivity context = this;
        // The bitmap is generated from the inner scroll view; the loading dialog is dismissed on
        // both success and failure.
        ShareUtils.generateShareBitmapFromLayout(this,shareLayout.scrollView, new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String imgPath) {
                loadDialog.dismiss();
                if(context != null) {
                    SharePreviewDialog dialog = new SharePreviewDialog(context,imgPath,0);
                    dialog.show();
                }
            }

            @Override
            public void onFail() {
                loadDialog.dismiss();
            }
        });
    }

    private void toEditTime() {
        IntermittentFastingPlanInfo planInfo = mViewModel.getPlan();
        if(planInfo != null) {
            // The dialog is bounded by the ViewModel's minimum start time, and the chosen type and
            // times are passed straight to updatePlan.
            IntermittentFastingPlanModifyDialog dialog = new IntermittentFastingPlanModifyDialog(this, planInfo.getType(), planInfo.getStartTime(), planInfo.getEndTime(), mViewModel.getMinStartTime(), new IntermittentFastingPlanModifyDialog.Callback() {
                @Override
                public void onOk(IntermittentFastingPlanType type, Date startTime, Date endTime) {
                    mViewModel.updatePlan(type,startTime,endTime);
                }
            });
            dialog.show();
        }
    }

    private void toStageDetail() {
        IntermittentFastingState intermittentFastingState = mViewModel.getPlanState();
        if(intermittentFastingState != null) {
            // The current body stage is passed as is and may be null when no stage is active.
            IntermittentFastingBodyStageDetailActivity.toActivity(this,intermittentFastingState.getmBodyStage());
        }
    }

    private void toStartNewPlan() {
        IntermittentFastingPlanInfo planInfo = mViewModel.getPlan();
        // The plan-setup screen is preselected with the current plan type's ordinal, or 0 when no
        // typed plan exists.
        IntermittentFastingPlanSetActivity.toActivity(this,planInfo != null && planInfo.getType() != null ? planInfo.getType().ordinal():0);
    }

    /**
     * One button serves two roles: while waiting it starts fasting now, and while in progress it
     * ends fasting. Fasts of 7,200,000 ms (2 h) or less can only be ended without a record,
     * through the warning dialog. Other states ignore the tap.
     */
    private void toForceStart() {
        IntermittentFastingState intermittentFastingState = mViewModel.getPlanState();
        if(intermittentFastingState != null) {
            switch (intermittentFastingState.getState()) {
                case 1://waiting
                    toForceStartWithAnim();
                    break;
                case 2://ING
                    if(intermittentFastingState.getDurationTime() <= 7200000L) {//小于两小时,显示报错弹窗
                        showTimeLessThan2HoursTipsDialog(new Date());
                    } else {
                        toStopIntermittentFasting();
                    }
                    break;
            }
        }
    }

    private void toForceStartWithAnim() {
        // The food image spins 45 degrees and fades out over 200 ms; only then is fasting started,
        // and the image's rotation and alpha are reset so it looks normal when shown again.
        mBinding.stateCard.foodShowImg.animate().rotation(45).alpha(0f).setDuration(200).withEndAction(()->{
            mBinding.stateCard.foodShowImg.setVisibility(View.GONE);
            mBinding.stateCard.foodShowImg.setRotation(0);
            mBinding.stateCard.foodShowImg.setAlpha(1f);
            mViewModel.forceStartNow();
        });
    }

    /**
     * Lets the user confirm or adjust the end time before fasting stops. A chosen span under
     * 7,200,000 ms goes to the no-record warning instead, and any other span, or a missing time,
     * stops fasting with the chosen end time.
     */
    private void toStopIntermittentFasting() {
        IntermittentFastingPlanInfo plan = mViewModel.getPlan();
        if(plan != null) {
            IntermittentFastingCompeleteDialog dialog = new IntermittentFastingCompeleteDialog(this, plan.getType(),plan.getStartTime(), plan.getEndTime(), new IntermittentFastingCompeleteDialog.Callback() {
                @Override
                public void onOk(IntermittentFastingPlanType type, Date startTime, Date endTime) {
                    if(endTime != null && startTime != null && endTime.getTime()-startTime.getTime()<7200000L) {
                        showTimeLessThan2HoursTipsDialog(endTime);
                    } else {
                        mViewModel.stopIntermittentFasting(endTime);
                    }
                }

                @Override
                public void onCancel() {
                    
                }
            });
            dialog.show();
        }
    }

    /**
     * Confirming ends the fast at the given time without saving a record. Once the ViewModel
     * reports back, the plan-setup screen opens and this screen closes; cancelling does nothing.
     */
    private void showTimeLessThan2HoursTipsDialog(Date endTime) {
        ThemedCommonConfirmDialog dialog = new ThemedCommonConfirmDialog(this,mThemeColor,getString(R.string.intermittent_fasting_finish_confirm_title)
                ,getString(R.string.intermittent_fasting_record_invalid_tips), getString(R.string.cancel), getString(R.string.intermittent_fasting_finish), new ThemedCommonConfirmDialog.Callback() {
            @Override
            public void onOk() {
                mViewModel.stopIntermittentFastingWithNoRecord(endTime,v->{
                    toStartNewPlan();
                    finish();
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Confirming abandons the plan as of now without a record, then opens the plan list and closes
     * this screen.
     */
    private void toFinishPlan() {
        ThemedCommonConfirmDialog dialog = new ThemedCommonConfirmDialog(this,mThemeColor,getString(R.string.intermittent_fasting_stop_confirm_title)
                ,"", getString(R.string.cancel), getString(R.string.sure), new ThemedCommonConfirmDialog.Callback() {
            @Override
            public void onOk() {
                mViewModel.stopIntermittentFastingWithNoRecord(new Date(),v->{
                    IntermittentFastingPlanListActivity.toActivity(IntermittentFastingMainActivity.this);
                    finish();
                });
            }
            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void updateViews() {
        updateRoleInfo();
    }

    /**
     * The header shows the role's nickname, or nothing when no role exists, and today's date in
     * the project's English date format; it is drawn once, at creation.
     */
    private void updateRoleInfo() {
        RoleInfo roleInfo = mViewModel.getRoleInfo();
        String roleName = roleInfo != null ? roleInfo.getNickname():"";
        Date now = new Date();
        mBinding.titleTv.setText(roleName);
        mBinding.dateTv.setText(TimeUtil.formatDateTime(now,TimeUtil.TIME_FORMAT_EN_10));
    }

    private void toChangePlan() {
        IntermittentFastingPlanListActivity.toActivity(this);
    }

    /**
     * Both animators are cancelled so their listeners do not run after the activity is destroyed;
     * cancelling also blocks the chained flip.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCompeleteAnim();
        stopProgressBarAnim();
    }
}
