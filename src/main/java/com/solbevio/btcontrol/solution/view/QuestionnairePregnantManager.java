/*
 * Handles the yes/no pregnancy question with two cards. Each tap records pregnancyStatus and swaps
 * the on/off background and icon of both cards. Yes opens a PregnantTipsDialog that is given the
 * current callback, while No moves on at once through callback.onNext.
 */
package com.solbevio.btcontrol.solution.view;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireBasicInfoPregnantLayoutBinding;
import com.solbevio.btcontrol.solution.dialog.PregnantTipsDialog;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;

public class QuestionnairePregnantManager {

    private FragmentActivity mActivity;
    private QuestionnaireBasicInfoPregnantLayoutBinding binding;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;
    /**
     * False until Yes is tapped; refreshView does not reset it.
     */
    private boolean pregnancyStatus=false;

    public QuestionnairePregnantManager(FragmentActivity activity, QuestionnaireBasicInfoPregnantLayoutBinding bind) {
        mActivity = activity;
        binding = bind;
        setupView();
    }

    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback viewManagerCallback) {
        callback = viewManagerCallback;
    }

    //刷新
    public void refreshView(){
        // Only the visuals return to the unselected state on both cards; the stored answer stays.
        binding.basicInfoPregnantYesLl.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
        binding.basicInfoPregnantYesIv.setImageResource(R.mipmap.sel_off_icon);
        binding.basicInfoPregnantNotLl.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
        binding.basicInfoPregnantNotIv.setImageResource(R.mipmap.sel_off_icon);
    }

    private void setupView() {
        binding.basicInfoPregnantYesLl.setOnClickListener((v) -> {
            pregnancyStatus=true;
            binding.basicInfoPregnantYesLl.setBackgroundResource(R.drawable.questionnaire_card_on_bg);
            binding.basicInfoPregnantYesIv.setImageResource(R.mipmap.sel_orange_icon);
            binding.basicInfoPregnantNotLl.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.basicInfoPregnantNotIv.setImageResource(R.mipmap.sel_off_icon);
            // A new dialog is built on every Yes tap. It receives whatever callback setCallback
            // stored before that tap, which may be null.
            showTipsDialog();
        });
        binding.basicInfoPregnantNotLl.setOnClickListener((v) -> {
            pregnancyStatus=false;
            binding.basicInfoPregnantNotLl.setBackgroundResource(R.drawable.questionnaire_card_on_bg);
            binding.basicInfoPregnantNotIv.setImageResource(R.mipmap.sel_orange_icon);
            binding.basicInfoPregnantYesLl.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.basicInfoPregnantYesIv.setImageResource(R.mipmap.sel_off_icon);
            // With no callback set yet, No only updates the cards and does not advance.
            if (callback!=null){//直接跳过去
                callback.onNext();
            }
        });

    }

    private void showTipsDialog(){
        PregnantTipsDialog dialog=new PregnantTipsDialog(mActivity,callback);
        dialog.show();
    }

    /**
     * Reflects the last tap: true for Yes, false for No or when nothing was tapped.
     */
    public boolean getStatus(){
        return pregnancyStatus;
    }
}
