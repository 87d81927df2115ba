/*
 * Renders an AI diet-analysis reply as a conversation card. onGenItemView inflates the layout off
 * the main thread and, once it is inflated, setupViews fills it before the callback receives the
 * view; bindView runs the same fill on an existing view. setupViews reads the stored title,
 * analysis bean and feedback state. It writes calories, macronutrient grams and percentage bars,
 * shows up to four titled analysis sections, and builds a ConversationFeedback over the feedback
 * buttons. onItemViewRecycled drops the binding, so each later bind starts from scratch.
 */
package com.solbevio.btcontrol.ai.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemFoodAnalysisResultLayoutBinding;
import com.solbevio.code.ai.bean.DieltAnalysisRespBean;
import com.solbevio.code.util.DecimalFormatUtils;

public class ConversationViewItemFoodAnalysisResult extends ConversationViewItem {

    private final static String TAG = "ConversationViewItemFoodAnalysisResult";
    private String mTitle;
    private DieltAnalysisRespBean mDieltAnalysisBean;
    private AiConversationItemFoodAnalysisResultLayoutBinding mBinding;
    /**
     * Feedback state handed to ConversationFeedback; it is read only in setupViews, so a change
     * through setFeedBackState takes effect on the next bind.
     */
    private int mFeedbackState;

    private ConversationFeedback mConversationFeedback;

    /**
     * The bean may be null; then the nutrient and analysis areas are hidden and only the title and
     * feedback controls are set.
     */
    public ConversationViewItemFoodAnalysisResult(Object id, String title, DieltAnalysisRespBean dieltAnalysisBean, int feedbackState) {
        super(id);
        this.mDieltAnalysisBean = dieltAnalysisBean;
        this.mTitle = title;
        this.mFeedbackState = feedbackState;
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup container, ConversationItemViewInflateCallback callback) {
        new AsyncLayoutInflater(container.getContext()).inflate(R.layout.ai_conversation_item_food_analysis_result_layout, container, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                // Views are filled before the callback runs, so the receiver always gets a
                // populated item.
                setupViews(view);
                // 布局加载完成监听器
                if (callback != null) {
                    callback.onViewCreated(view);
                }
            }
        });
    }

    private void setupViews(View containerView) {
        if (containerView == null) {
            return;
        }
        mBinding = AiConversationItemFoodAnalysisResultLayoutBinding.bind(containerView);

        Context context = containerView.getContext();

        mBinding.titleTv.setText(mTitle);

        if (mDieltAnalysisBean != null) {
            mBinding.nutriAnalysisView.setVisibility(View.VISIBLE);
            mBinding.analysisInfoView.setVisibility(View.VISIBLE);

            mBinding.caloryTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(mDieltAnalysisBean.getTotalCalorie()) + " Cal");
            mBinding.carbonTv.setText(context.getString(R.string.Carbohydrates) + " : " + DecimalFormatUtils.formatAutoOneFloatNum(mDieltAnalysisBean.getTotalCarbohydrate()) + " g");
            mBinding.protinTv.setText(context.getString(R.string.Proteins) + " : " + DecimalFormatUtils.formatAutoOneFloatNum(mDieltAnalysisBean.getTotalProtein()) + " g");
            mBinding.fatTv.setText(context.getString(R.string.Fat) + " : " + DecimalFormatUtils.formatAutoOneFloatNum(mDieltAnalysisBean.getTotalFat()) + " g");

            // 计算总量
            float total = mDieltAnalysisBean.getTotalCarbohydrate() + mDieltAnalysisBean.getTotalProtein() + mDieltAnalysisBean.getTotalFat();
            // 计算每个百分比
            int carbPer = total > 0f ? (int) ((mDieltAnalysisBean.getTotalCarbohydrate() / total) * 100) : 0;
            // Each percentage is a share of the summed grams of the three macronutrients,
            // truncated by the int cast; a zero total gives 0 for all three instead of dividing by
            // zero.
            int protinPer = total > 0f ? (int) ((mDieltAnalysisBean.getTotalProtein() / total) * 100) : 0;
            int fatPer = total > 0f ? (int) ((mDieltAnalysisBean.getTotalFat() / total) * 100) : 0;
            // 取整后总和不为100时，进行调整
            if ((carbPer + protinPer + fatPer) != 100) {
                // Truncation can leave the sum short of 100, so the first nonzero share in the
                // order carbohydrate, protein, fat takes up the difference. Example: 10 g each
                // gives a total of 30 and 33 + 33 + 33 = 99, so carbPer becomes 100 - 66 = 34.
                // When all three are 0, no branch applies and the bars stay at 0.
                if (carbPer > 0) {
                    // 碳水占比大于0时，由碳水补足差额
                    carbPer = 100 - (protinPer + fatPer);
                } else if (protinPer > 0) {
                    // 蛋白质占比大于0时，由蛋白质补足差额
                    protinPer = 100 - (carbPer + fatPer);
                } else if (fatPer > 0) {
                    // 脂肪占比大于0时，由脂肪补足差额
                    fatPer = 100 - (protinPer + carbPer);
                }
            }

            // Each value also becomes its label's layout weight, so the three labels split the row
            // in proportion to their shares.
            setPercent(mBinding.carbPercentTv, carbPer);
            setPercent(mBinding.protinPercentTv, protinPer);
            setPercent(mBinding.fatPercentTv, fatPer);

            // A missing message sets empty text, so a reused view does not keep an earlier
            // summary.
            mBinding.summaryMsgTv.setText(mDieltAnalysisBean.getMessage() != null ? mDieltAnalysisBean.getMessage().getContent() : "");

            // Each of the four sections is shown only when its part of the bean exists. Visibility
            // is set both ways, so a section left visible by an earlier bind of the same view is
            // hidden again.
            mBinding.infoView1.setVisibility(mDieltAnalysisBean.getCalorieAnalysis() != null ? View.VISIBLE : View.GONE);
            if (mDieltAnalysisBean.getCalorieAnalysis() != null) {
                mBinding.infoTitle1Tv.setText(mDieltAnalysisBean.getCalorieAnalysis().getTitle());
                mBinding.infoMsg1Tv.setText(mDieltAnalysisBean.getCalorieAnalysis().getContent());
            }

            mBinding.infoView2.setVisibility(mDieltAnalysisBean.getMacronutrientAnalysis() != null ? View.VISIBLE : View.GONE);
            if (mDieltAnalysisBean.getMacronutrientAnalysis() != null) {
                mBinding.infoTitle2Tv.setText(mDieltAnalysisBean.getMacronutrientAnalysis().getTitle());
                mBinding.infoMsg2Tv.setText(mDieltAnalysisBean.getMacronutrientAnalysis().getContent());
            }

            mBinding.infoView3.setVisibility(mDieltAnalysisBean.getEnergyRatioAnalysis() != null ? View.VISIBLE : View.GONE);
            if (mDieltAnalysisBean.getEnergyRatioAnalysis() != null) {
                mBinding.infoTitle3Tv.setText(mDieltAnalysisBean.getEnergyRatioAnalysis().getTitle());
                mBinding.infoMsg3Tv.setText(mDieltAnalysisBean.getEnergyRatioAnalysis().getContent());
            }

            mBinding.infoView4.setVisibility(mDieltAnalysisBean.getFoodDiversityAnalysis() != null ? View.VISIBLE : View.GONE);
            if (mDieltAnalysisBean.getFoodDiversityAnalysis() != null) {
                mBinding.infoTitle4Tv.setText(mDieltAnalysisBean.getFoodDiversityAnalysis().getTitle());
                mBinding.infoMsg4Tv.setText(mDieltAnalysisBean.getFoodDiversityAnalysis().getContent());
            }

        } else {
            // Without a bean both areas are GONE, so a reused view never shows another item's
            // numbers.
            mBinding.nutriAnalysisView.setVisibility(View.GONE);
            mBinding.analysisInfoView.setVisibility(View.GONE);
        }

        // Built anew on every bind from the id, the feedback views, the root view and the current
        // mFeedbackState.
        mConversationFeedback = new ConversationFeedback(getId(), mBinding.feedbackView, mBinding.zanBt, mBinding.caiBt, mBinding.infoView, mBinding.getRoot(), mFeedbackState);
    }

    /**
     * Writes "value%" and, when the label has LinearLayout params, uses value as its weight. A
     * share of 0 gets width 0 and weight 0, so the label takes no space. A positive share wraps
     * its text and gets extra space in proportion to value. Other params leave the size unchanged.
     */
    private void setPercent(TextView percent, int value) {
        if (percent != null) {
            percent.setText(value + "%");
            // 动态修改布局宽度

            ViewGroup.LayoutParams layoutParams = percent.getLayoutParams();

            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).weight = value;

                ((LinearLayout.LayoutParams) layoutParams).width = value > 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;

                // Setting the params back is what makes the new weight and width trigger a layout
                // pass.
                percent.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onItemViewRecycled(View convertView) {
        // The binding stays null until the next setupViews rebinds.
        mBinding = null;
    }

    @Override
    public void bindView(View containerView) {
        if (containerView == null) {
            return;
        }
        setupViews(containerView);
    }

    /**
     * Only stores the state; nothing changes on screen until the view is bound again.
     */
    public void setFeedBackState(int state) {
        mFeedbackState = state;
    }
}
