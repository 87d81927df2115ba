/*
 * Shows a bottom dialog that estimates calories for one CustomSportEntity, either from a chosen
 * intensity level (manual) or by an AI request, and hands the chosen value to a Callback. The
 * constructor stores the sport, user weight, sex and role id, and initViews builds the binding,
 * wires the tabs and both pages, and computes a first value. Tab and level clicks change
 * mAlgorithmType or mMetLevel and all lead into updateCalory, which sets mCalory, the calorie text
 * and the apply button state. AI requests and remaining-count lookups are handed to
 * ThreadUtil.executeThread, write volatile fields, and post view changes back through the
 * binding's root view.
 */
package com.solbevio.btcontrol.sport.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.SportCaloryCalDialogBinding;
import com.solbevio.btcontrol.vip.BuyVipActivity;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.ai.AiRemainTimesManager;
import com.solbevio.code.ai.bean.AiRemainUsageBean;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.sport.SportDataEngine;
import com.solbevio.code.sport.bean.CustomSportEntity;
import com.solbevio.code.sport.model.SportMetModel;
import com.solbevio.code.sport.model.SportMetModel.MetLevel;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one AI request runs at a time, guarded by mAiCalDoing, and mCalory always holds the value
 * last computed for the active tab.
 */
public class SportCaloryCalDialog extends BottomDialog {
    private final static String TAG = "SportCaloryCalDialog";

    /**
     * Volatile because the ThreadUtil tasks read it before posting view updates.
     */
    private volatile SportCaloryCalDialogBinding mBinding;
    private Callback mCallback;
    /**
     * Weight, sex and role id are set once in the constructor and are read by both the manual
     * formula and the AI request task.
     */
    private volatile float mUserWeight;
    private volatile int mUserSex = 1;
    private volatile long mRoleId;

    private int mThemeColor;

    /**
     * Starts at Medium and is set to Medium again by initAlgorithmCommonPage.
     */
    private MetLevel mMetLevel = MetLevel.Medium;
    private AlgorithmType mAlgorithmType = AlgorithmType.Manual;
    private CustomSportEntity mSportEntity;
    /**
     * Looked up from SportMetModel for the current level and sport type; it stays zero until
     * initAlgorithmCommonPage runs.
     */
    private float mMet;
    /**
     * Set by updateCalory for the active tab; the apply button reports this value.
     */
    private float mCalory;
    /**
     * Last AI result, kept across tab switches; it is zero until a request finishes, which leaves
     * the AI tab showing the placeholder.
     */
    private float mAiCaloryResult = 0;

    /**
     * Starts at zero, so a tap made before the first count lookup completes takes the limit branch
     * in toStartAiCal.
     */
    private volatile int remainAiCalculateTimes = 0;
    private volatile boolean isVip = false;

    /**
     * True from the start of an AI request until its result is posted back; repeat taps are
     * ignored while it is set.
     */
    private volatile boolean mAiCalDoing = false;

    private ValueAnimator mCollapseAnimator;

    public SportCaloryCalDialog(Context context, CustomSportEntity sportEntity, float UserWeight, int userSex, long roleId, Callback callback) {
        super(context);
        this.mCallback = callback;
        this.mSportEntity = sportEntity;
        this.mUserWeight = UserWeight;
        this.mUserSex = userSex;
        this.mRoleId = roleId;
        initViews();
    }

    private void initViews() {
        // The binding must exist first because every init method below writes to it, and
        // mThemeColor is read before the pages are built because their tints and text colours use
        // it.
        mBinding = SportCaloryCalDialogBinding.inflate(LayoutInflater.from(context), null, false);
        mThemeColor = SportDataEngine.getThemeColor();
        mBinding.closeIcon.setOnClickListener(v -> {
            dismiss();
        });
        Drawable btnOkBk = context.getDrawable(R.drawable.sport_btn_bg_1);
        ViewUtil.setDrawableColor(btnOkBk, mThemeColor);
        mBinding.applyBtnTv.setBackground(btnOkBk);
        mBinding.applyBtnTv.setOnClickListener(v -> {
            toApplyCalory();
        });
        // initTab already calls updateCalory while mMet is still zero; the updateCalory at the end
        // of this method recomputes the value once initAlgorithmCommonPage has set mMet.
        initTab();
        initAlgorithmCommonPage();
        initAlgorithmAiPage();
        updateSportBaseInfo();
        updateCalory();
        addView(mBinding.getRoot(), 0, 0);
    }

    private void initAlgorithmAiPage() {
        // The count lookup is handed to ThreadUtil while the VIP check below runs inline, so
        // updateAiNoneVipRestTryCount may first show zero and is called again by the lookup once a
        // count arrives.
        ThreadUtil.executeThread(() -> {
            updateFeatureRemindCountSync();
        });
        isVip = DataEngine.getInstance(context.getApplicationContext())
                .isVipValid(DataEngine.getInstance(context.getApplicationContext()).getCurRole());
        mBinding.sportCaloryAiAlgorithmLayout.vipTryTips.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mBinding.sportCaloryAiAlgorithmLayout.vipTryTips.setTextColor(mThemeColor);
        updateAiNoneVipRestTryCount();
        // The listener is wrapped by ClickTimeUtil.getPerfectClickListener, and toStartAiCal also
        // has its own mAiCalDoing guard.
        mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setOnClickListener(ClickTimeUtil.getPerfectClickListener((View.OnClickListener) v -> {
            toStartAiCal();
        }));
    }

    //剩余AI求热量次数
    private void updateFeatureRemindCountSync() {
        // Asks AiRemainTimesManager about the exercise_estimation feature only and copies the
        // remaining count of the first matching item. If the list is null or empty, or has no
        // match, remainAiCalculateTimes keeps its old value. This runs when the dialog opens and
        // again after each AI request.
        List<String> featureTypes = new ArrayList<>();
        featureTypes.add("exercise_estimation"); //运动热量AI计算
        AiRemainTimesManager mAiRemainTimesManager = AiRemainTimesManager.getInstance(context.getApplicationContext());
        List<AiRemainUsageBean.UsageItemBean> usageItems = mAiRemainTimesManager.getRemainUsages(featureTypes);
        if (usageItems == null || usageItems.isEmpty())
            return;
        for (AiRemainUsageBean.UsageItemBean usageItem : usageItems) {
            if (usageItem.getFeatureType().equals("exercise_estimation")) {
                remainAiCalculateTimes = usageItem.getRemainingCount();
                updateAiNoneVipRestTryCount();
                return;
            }
        }
    }

    //开始 AI 计算热量
    private void toStartAiCal() {
        LogUtil.i(TAG, "toStartAiCal mAiCalDoing : " + mAiCalDoing);
        // A second tap while a request is in flight does nothing.
        if (mAiCalDoing)
            return;
        // With no calls left, VIP users only see a toast; other users see a different toast and,
        // when the context is an Activity, are sent to BuyVipActivity.
        if (remainAiCalculateTimes <= 0) {
            Toast.makeText(context, isVip ? R.string.reach_max_limited_count_today_tips : R.string.reach_max_vip_ai_limited_count_today_tips, Toast.LENGTH_SHORT).show();
            if (!isVip && context instanceof Activity) {
                BuyVipActivity.toBuyVipActivity((Activity) context);
            }
            return;
        }
        // A null entity falls back to an empty name and zero. The value is truncated to int (30.7
        // becomes 30) and passed for both of the last two parameters.
        String name = mSportEntity != null ? mSportEntity.getName() : "";
        int value = mSportEntity != null ? (int) mSportEntity.getValue() : 0;
        // The flag and the collapse animation are set on the click thread before the task starts,
        // so the button collapses while the request runs.
        mAiCalDoing = true;
        startCollapseAnimation();
        ThreadUtil.executeThread(() -> {
            // Runs inside the ThreadUtil task; the remaining count is refreshed right after, so
            // the tip reflects the call just used.
            float aiCalory = SportDataEngine.getInstance(context.getApplicationContext()).sportCaloryAiCalSync(mRoleId, mUserSex, mUserWeight, name, value, value);
            updateFeatureRemindCountSync();
            if (mBinding != null) {
                // The result and the flag are applied on the view's thread. updateCalory shows the
                // AI value only if the AI tab is still active; otherwise the value waits in
                // mAiCaloryResult.
                mBinding.getRoot().post(() -> {
                    stopCollapseAnimation();
                    mAiCalDoing = false;
                    mAiCaloryResult = aiCalory;
                    updateCalory();
                });
            }
        });
    }

    private void updateAiNoneVipRestTryCount() {
        // Captured locally for the posted runnable. Posting lets this method be called both from
        // the task in updateFeatureRemindCountSync and from initAlgorithmAiPage; VIP users get no
        // text change.
        Context cnx = context;
        if (mBinding != null && cnx != null) {
            mBinding.getRoot().post(() -> {
                if (!isVip) mBinding.sportCaloryAiAlgorithmLayout.vipTryTips.setText(
                        cnx.getString(R.string.ai_vip_func_try_count_and, String.valueOf(remainAiCalculateTimes)
                        )
                );
            });

        }
    }


    private void toApplyCalory() {
        // Dismisses the dialog before reporting, and sends mCalory as stored, without truncation,
        // even when it is zero in Manual mode.
        dismiss();
        if (mCallback != null)
            mCallback.onCaloryGot(mCalory);
    }

    private void updateCalory() {
        // Manual mode recomputes from mMet, the sport value and type, weight and sex every time,
        // while AI mode only copies the last AI result. For example, the AI tab before any request
        // has finished gives 0, so the text shows the placeholder and the apply button is
        // disabled.
        if (mAlgorithmType == AlgorithmType.Manual) {
            float times = mSportEntity != null ? mSportEntity.getValue() : 0;
            int type = mSportEntity != null ? mSportEntity.getType() : 0;
            mCalory = SportDataEngine.calSportCalory(mMet, times, type, mUserWeight, mUserSex);
        } else if (mAlgorithmType == AlgorithmType.AI) {
            mCalory = mAiCaloryResult;
        }
        if (mCalory > 0) {
            // The shown value is cast to int, so 152.8 displays as 152 while the callback still
            // receives 152.8.
            mBinding.caloryTv.setText(String.valueOf((int) mCalory));
            mBinding.caloryTv.setTextColor(0xFF1D1D1F);
        } else {
            mBinding.caloryTv.setText("--");
            mBinding.caloryTv.setTextColor(0x731D1D1F);
        }
        updateSureBtnState();
    }

    private void updateSureBtnState() {
        if (mBinding != null) {
            // Manual mode always enables apply, even when the text shows the placeholder. AI mode
            // needs a positive result and dims the button otherwise.
            if (mAlgorithmType == AlgorithmType.Manual) {
                mBinding.applyBtnTv.setEnabled(true);
                mBinding.applyBtnTv.setAlpha(1.0f);
            } else if (mAlgorithmType == AlgorithmType.AI) {
                boolean enableBtn = mCalory > 0;
                mBinding.applyBtnTv.setEnabled(enableBtn);
                mBinding.applyBtnTv.setAlpha(enableBtn ? 1.0f : 0.25f);
            }
        }
    }

    private void updateSportBaseInfo() {
        String sportTitle = mSportEntity != null ? mSportEntity.getName() : "";
        // Type 1 uses the times unit and any other type uses minutes. A null entity leaves only
        // the comma separator.
        String sportQuantityWithUnit = mSportEntity != null ? "" + (int) mSportEntity.getValue() + context.getString(mSportEntity.getType() == 1 ? R.string.times : R.string.minute) : "";
        mBinding.sportNameTv.setText(sportTitle + ", " + sportQuantityWithUnit);
    }

    private void initAlgorithmCommonPage() {
        // The level is reset before mMet is read, so the page always opens on Medium, matching the
        // icon that updateAlgorithmCommonView highlights.
        mMetLevel = MetLevel.Medium;
        int sportMetType = mSportEntity != null ? mSportEntity.getType() : 0;
        mMet = SportMetModel.getMetOfLevel(mMetLevel, sportMetType);
        mBinding.sportCaloryCommonAlgorithmLayout.hotLow.setOnClickListener(v -> {
            setMetLevel(MetLevel.Low);
        });
        mBinding.sportCaloryCommonAlgorithmLayout.hotMedium.setOnClickListener(v -> {
            setMetLevel(MetLevel.Medium);
        });
        mBinding.sportCaloryCommonAlgorithmLayout.hotHigh.setOnClickListener(v -> {
            setMetLevel(MetLevel.High);
        });
        updateAlgorithmCommonView();
    }

    private void setMetLevel(MetLevel level) {
        // A tap on the level already selected, or a null level, returns without recomputing
        // anything.
        if (level != null && level != mMetLevel) {
            mMetLevel = level;
        } else {
            return;
        }
        int type = mSportEntity != null ? mSportEntity.getType() : 0;
        // Met is looked up again for the new level, then the icons and the calorie value are
        // refreshed.
        mMet = SportMetModel.getMetOfLevel(mMetLevel, type);
        updateAlgorithmCommonView();
        updateCalory();
    }

    private void updateAlgorithmCommonView() {
        // Only the selected level gets its own icon and the theme colour; the other two share one
        // icon and a common text colour.
        mBinding.sportCaloryCommonAlgorithmLayout.hotLowIcon.setImageDrawable(mMetLevel == MetLevel.Low ? context.getDrawable(R.mipmap.sport_hot_low) : context.getDrawable(R.drawable.sport_hot_level_nor));
        mBinding.sportCaloryCommonAlgorithmLayout.hotLowTv.setTextColor(mMetLevel == MetLevel.Low ? mThemeColor : 0x731D1D1F);
        mBinding.sportCaloryCommonAlgorithmLayout.hotMediumIcon.setImageDrawable(mMetLevel == MetLevel.Medium ? context.getDrawable(R.mipmap.sport_hot_medium) : context.getDrawable(R.drawable.sport_hot_level_nor));
        mBinding.sportCaloryCommonAlgorithmLayout.hotMediumTv.setTextColor(mMetLevel == MetLevel.Medium ? mThemeColor : 0x731D1D1F);
        mBinding.sportCaloryCommonAlgorithmLayout.hotHighIcon.setImageDrawable(mMetLevel == MetLevel.High ? context.getDrawable(R.mipmap.sport_hot_high) : context.getDrawable(R.drawable.sport_hot_level_nor));
        mBinding.sportCaloryCommonAlgorithmLayout.hotHighTv.setTextColor(mMetLevel == MetLevel.High ? mThemeColor : 0x731D1D1F);
        // Type 1 sports get the second set of level descriptions; every other type, including a
        // null entity, gets the first set.
        if (mSportEntity != null && mSportEntity.getType() == 1) {
            mBinding.sportCaloryCommonAlgorithmLayout.hotCalTipLowTv.setText(R.string.sport_met_low_desc_2);
            mBinding.sportCaloryCommonAlgorithmLayout.hotCalTipMediumTv.setText(R.string.sport_met_medium_desc_2);
            mBinding.sportCaloryCommonAlgorithmLayout.hotCalTipHighTv.setText(R.string.sport_met_high_desc_2);
        } else {
            mBinding.sportCaloryCommonAlgorithmLayout.hotCalTipLowTv.setText(R.string.sport_met_low_desc);
            mBinding.sportCaloryCommonAlgorithmLayout.hotCalTipMediumTv.setText(R.string.sport_met_medium_desc);
            mBinding.sportCaloryCommonAlgorithmLayout.hotCalTipHighTv.setText(R.string.sport_met_high_desc);
        }
    }

    private void initTab() {
        // Each tab ignores taps while it is active; otherwise it switches mode and refreshes the
        // tab look, the visible page and the calorie value.
        mBinding.tabCommonTv.setOnClickListener(v -> {
            if (mAlgorithmType != AlgorithmType.Manual) {
                mAlgorithmType = AlgorithmType.Manual;
                updateTabState();
                updateTabPageState();
                updateCalory();
            }
        });
        mBinding.tabAiTv.setOnClickListener(v -> {
            if (mAlgorithmType != AlgorithmType.AI) {
                mAlgorithmType = AlgorithmType.AI;
                updateTabState();
                updateTabPageState();
                updateCalory();
            }
        });
        // Applies the initial Manual state before any tap.
        updateTabState();
        updateTabPageState();
        updateCalory();
    }

    private void updateTabPageState() {
        // Exactly one page is visible, and it matches mAlgorithmType.
        mBinding.sportCaloryCommonAlgorithmLayout.getRoot().setVisibility(mAlgorithmType == AlgorithmType.Manual ? View.VISIBLE : View.GONE);
        mBinding.sportCaloryAiAlgorithmLayout.getRoot().setVisibility(mAlgorithmType == AlgorithmType.AI ? View.VISIBLE : View.GONE);
    }

    private void updateTabState() {
        mBinding.tabCommonTv.setBackground(mAlgorithmType == AlgorithmType.Manual ? context.getDrawable(com.solbevio.code.R.drawable.common_date_sel_bk) : null);
        mBinding.tabCommonTv.setTextColor(mAlgorithmType == AlgorithmType.Manual ? 0xD91D1D1F : 0x731D1D1F);
        mBinding.tabAiTv.setBackground(mAlgorithmType == AlgorithmType.AI ? context.getDrawable(com.solbevio.code.R.drawable.common_date_sel_bk) : null);
        mBinding.tabAiTv.setTextColor(mAlgorithmType == AlgorithmType.AI ? 0xD91D1D1F : 0x731D1D1F);
    }

    /**
     * Shrinks the AI button from its measured width to its measured height over 500 ms, then swaps
     * in the loading view. For example, a 300 by 100 button narrows from 300 to 100, and the
     * loader appears at 100. The text is cleared first so it is not squeezed during the shrink.
     */
    private void startCollapseAnimation() {
        if (mBinding == null)
            return;
        // 以未指定模式测量原始宽度和高度
        mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.measure(0, 0);
        // 使用 measure 后的值
        final float originalWidth = mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.getMeasuredWidth();        // 宽度
        final float originalHeight = mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.getMeasuredHeight();      // 高度
        mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setText("");
        // 创建宽度缩小的属性动画：从原始宽度缩小到高度值
        final ValueAnimator widthAnimator = ValueAnimator.ofFloat(originalWidth, originalHeight);
        widthAnimator.setDuration(500);
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float width = (Float) animation.getAnimatedValue();
                // The width is rounded because layout params take whole pixels.
                int targetWidth = Math.round(width);
                ViewGroup.LayoutParams params = mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.getLayoutParams();
                params.width = targetWidth;
                mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setLayoutParams(params);
                // 当宽度缩小到高度值时，显示 LoadRl
                if (width <= originalHeight && mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.getVisibility() != View.VISIBLE) {
                    // The loader is reset to full alpha and scale because stopCollapseAnimation
                    // leaves it faded to zero alpha.
                    mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.setAlpha(1.0f);
                    mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.setScaleX(1.0f);
                    mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.setScaleY(1.0f);
                    mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.setVisibility(View.VISIBLE);
                    mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setVisibility(View.GONE);
                }
            }
        });
        // 添加动画监听器
        widthAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束时确保最终状态
                mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setVisibility(View.GONE);
                mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setText("");
                // Repeats the switch in case no update frame met the width check, so the loader is
                // visible whenever the animation ends.
                if (mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.getVisibility() != View.VISIBLE) {
                    mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.setAlpha(1.0f);
                    mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.setScaleX(1.0f);
                    mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.setScaleY(1.0f);
                    mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.setVisibility(View.VISIBLE);
                    mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 开始动画
        mCollapseAnimator = widthAnimator;
        widthAnimator.start();
    }

    private void stopCollapseAnimation() {
        if (mBinding == null)
            return;
        if (mCollapseAnimator != null) {
            mCollapseAnimator.cancel();
            mCollapseAnimator = null;
        }
        // Fades the loader out over 150 ms and restores the button only in the end action, because
        // the collapse left the button with a fixed width and empty text.
        mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.animate().alpha(0f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                // 恢复 aiCalcTv 的宽度为 WRAP_CONTENT
                ViewGroup.LayoutParams params = mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setLayoutParams(params);
                mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setText(context.getString(R.string.ai_calculates));
                mBinding.sportCaloryAiAlgorithmLayout.aiLoadingRl.setVisibility(View.GONE);
                mBinding.sportCaloryAiAlgorithmLayout.aiCalcTv.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    /**
     * Receives the value held in mCalory when the user applies it.
     */
    public interface Callback {
        void onCaloryGot(float calory);
    }

    /**
     * Manual is the default; this type picks the branch that updateCalory and updateSureBtnState
     * take.
     */
    public enum AlgorithmType {
        Manual, AI
    }
}
