/*
 * Drives a two-card single-choice picker. A card click or a setStatus call stores one of the two
 * status strings, and updateStatusView repaints both cards. It then notifies the optional
 * ViewManagerCallback through onDataRefresh, so the owner can re-read getStatus. Nothing is
 * painted at construction, so the callback may be set afterwards.
 */
package com.solbevio.btcontrol.solution.view;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireStatusLayoutBinding;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.code.util.ClickTimeUtil;

public class QuestionnaireStatusManager {

    public static final String STATUS_1 = "sedentary";
    public static final String STATUS_2 = "active";
    private FragmentActivity mActivity;
    private QuestionnaireStatusLayoutBinding binding;
    /**
     * Starts as an empty string and never becomes null, since setStatus skips null. The empty
     * value shows both cards in the off state.
     */
    private String status = "";
    private QuestionnaireMainViewModel.ViewManagerCallback callback;

    public QuestionnaireStatusManager(FragmentActivity mActivity, QuestionnaireStatusLayoutBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
        setupView();
    }

    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback callback) {
        this.callback = callback;
    }

    private void setupView(){
        // status1Ll selects STATUS_1 and status2Ll selects STATUS_2. Tapping the chosen card again
        // repaints and notifies once more.
        binding.status1Ll.setOnClickListener(ClickTimeUtil.getPerfectClickListener(view -> {
            status = STATUS_1;
            updateStatusView();
        }));
        binding.status2Ll.setOnClickListener(ClickTimeUtil.getPerfectClickListener(view -> {
            status = STATUS_2;
            updateStatusView();
        }));
    }

    /**
     * Null leaves the current choice and view untouched. An unknown string is stored and returned
     * by getStatus, but neither card is shown as selected.
     */
    public void setStatus(String status){
        if(status != null){
            this.status = status;
            updateStatusView();
        }
    }

    /**
     * Each branch sets all six views, so the result depends only on status and not on what was
     * shown before.
     */
    private void updateStatusView(){
        if(status.equals(STATUS_1)){
            binding.status1Ll.setBackgroundResource(R.drawable.questionnaire_card_on_bg);
            binding.status2Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.status1TitleTv.setTextColor(0xFFFD742F);
            binding.status2TitleTv.setTextColor(0xD91D1D1F);
            binding.status1Iv.setImageResource(R.mipmap.sel_orange_icon);
            binding.status2Iv.setImageResource(R.mipmap.sel_off_icon);
        }else if(status.equals(STATUS_2)){
            binding.status1Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.status2Ll.setBackgroundResource(R.drawable.questionnaire_card_on_bg);
            binding.status1TitleTv.setTextColor(0xD91D1D1F);
            binding.status2TitleTv.setTextColor(0xFFFD742F);
            binding.status1Iv.setImageResource(R.mipmap.sel_off_icon);
            binding.status2Iv.setImageResource(R.mipmap.sel_orange_icon);
        }else {
            binding.status1Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.status2Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.status1TitleTv.setTextColor(0xD91D1D1F);
            binding.status2TitleTv.setTextColor(0xD91D1D1F);
            binding.status1Iv.setImageResource(R.mipmap.sel_off_icon);
            binding.status2Iv.setImageResource(R.mipmap.sel_off_icon);
        }
        // Runs after every repaint, including those triggered by setStatus.
        if(callback != null){
            callback.onDataRefresh();
        }
    }

    public String getStatus() {
        return status;
    }
}
