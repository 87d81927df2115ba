/*
 * Drives a three-card single-choice picker. A card click or a setPace call stores one of the three
 * pace strings, and updatePaceView then repaints every card so that only the chosen one shows the
 * on background, the highlight text colours and the orange icon. After every repaint the optional
 * ViewManagerCallback gets onDataRefresh, so the owner can re-read getPace. setCallback may be
 * called after construction, because nothing repaints until the first click or setPace.
 */
package com.solbevio.btcontrol.solution.view;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireRhymeLayoutBinding;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.code.util.ClickTimeUtil;

public class QuestionnaireRhymeManager {

    public static final String PACE_1 = "steady";
    public static final String PACE_2 = "moderate";
    public static final String PACE_3 = "fast";
    private FragmentActivity mActivity;
    private QuestionnaireRhymeLayoutBinding binding;
    /**
     * Starts as an empty string, and setPace refuses null, so the equals checks in updatePaceView
     * never see null. An empty or unknown value shows all three cards in the off state.
     */
    private String pace = "";
    /**
     * Null until setCallback is called; updatePaceView skips the notification while it is unset.
     */
    private QuestionnaireMainViewModel.ViewManagerCallback callback;

    public QuestionnaireRhymeManager(FragmentActivity mActivity, QuestionnaireRhymeLayoutBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
        setupView();
    }


    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback callback) {
        this.callback = callback;
    }

    private void setupView(){
        // Cards map one-to-one to the constants: rhyme1Ll to PACE_1, rhyme2Ll to PACE_2 and
        // rhyme3Ll to PACE_3. Tapping the card that is already chosen repaints and notifies again.
        binding.rhyme1Ll.setOnClickListener(ClickTimeUtil.getPerfectClickListener(view -> {
            pace = PACE_1;
            updatePaceView();
        }));
        binding.rhyme2Ll.setOnClickListener(ClickTimeUtil.getPerfectClickListener(view -> {
            pace = PACE_2;
            updatePaceView();
        }));
        binding.rhyme3Ll.setOnClickListener(ClickTimeUtil.getPerfectClickListener(view -> {
            pace = PACE_3;
            updatePaceView();
        }));
    }

    /**
     * Restores a saved answer. Null is ignored, so the previous choice and view stay as they were.
     * Any other string, even one that is not among the constants, is stored and returned by
     * getPace, while all cards show off.
     */
    public void setPace(String pace){
        if(pace != null){
            this.pace = pace;
            updatePaceView();
        }
    }

    /**
     * Every branch sets all twelve views, not only the changed ones, so the result depends only on
     * pace and not on what was shown before. For PACE_2, card 2 gets the on background, the
     * highlight colour on its title and description, and the orange icon, while cards 1 and 3 get
     * the off state.
     */
    private void updatePaceView(){
        if(pace.equals(PACE_1)){
            binding.rhyme1Ll.setBackgroundResource(R.drawable.questionnaire_card_on_bg);
            binding.rhyme2Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.rhyme3Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.rhyme1TitleTv.setTextColor(0xFFFD742F);
            binding.rhyme2TitleTv.setTextColor(0xFF1D1D1F);
            binding.rhyme3TitleTv.setTextColor(0xFF1D1D1F);
            binding.rhyme1DescTv.setTextColor(0xFFFD742F);
            binding.rhyme2DescTv.setTextColor(0xA61D1D1F);
            binding.rhyme3DescTv.setTextColor(0xA61D1D1F);
            binding.rhyme1Iv.setImageResource(R.mipmap.sel_orange_icon);
            binding.rhyme2Iv.setImageResource(R.mipmap.sel_off_icon);
            binding.rhyme3Iv.setImageResource(R.mipmap.sel_off_icon);
        }else if(pace.equals(PACE_2)){
            binding.rhyme1Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.rhyme2Ll.setBackgroundResource(R.drawable.questionnaire_card_on_bg);
            binding.rhyme3Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.rhyme1TitleTv.setTextColor(0xFF1D1D1F);
            binding.rhyme2TitleTv.setTextColor(0xFFFD742F);
            binding.rhyme3TitleTv.setTextColor(0xFF1D1D1F);
            binding.rhyme1DescTv.setTextColor(0xA61D1D1F);
            binding.rhyme2DescTv.setTextColor(0xFFFD742F);
            binding.rhyme3DescTv.setTextColor(0xA61D1D1F);
            binding.rhyme1Iv.setImageResource(R.mipmap.sel_off_icon);
            binding.rhyme2Iv.setImageResource(R.mipmap.sel_orange_icon);
            binding.rhyme3Iv.setImageResource(R.mipmap.sel_off_icon);
        }else if(pace.equals(PACE_3)){
            binding.rhyme1Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.rhyme2Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.rhyme3Ll.setBackgroundResource(R.drawable.questionnaire_card_on_bg);
            binding.rhyme1TitleTv.setTextColor(0xFF1D1D1F);
            binding.rhyme2TitleTv.setTextColor(0xFF1D1D1F);
            binding.rhyme3TitleTv.setTextColor(0xFFFD742F);
            binding.rhyme1DescTv.setTextColor(0xA61D1D1F);
            binding.rhyme2DescTv.setTextColor(0xA61D1D1F);
            binding.rhyme3DescTv.setTextColor(0xFFFD742F);
            binding.rhyme1Iv.setImageResource(R.mipmap.sel_off_icon);
            binding.rhyme2Iv.setImageResource(R.mipmap.sel_off_icon);
            binding.rhyme3Iv.setImageResource(R.mipmap.sel_orange_icon);
        }else {
            binding.rhyme1Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.rhyme2Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.rhyme3Ll.setBackgroundResource(R.drawable.questionnaire_card_off_bg);
            binding.rhyme1TitleTv.setTextColor(0xFF1D1D1F);
            binding.rhyme2TitleTv.setTextColor(0xFF1D1D1F);
            binding.rhyme3TitleTv.setTextColor(0xFF1D1D1F);
            binding.rhyme1DescTv.setTextColor(0xA61D1D1F);
            binding.rhyme2DescTv.setTextColor(0xA61D1D1F);
            binding.rhyme3DescTv.setTextColor(0xA61D1D1F);
            binding.rhyme1Iv.setImageResource(R.mipmap.sel_off_icon);
            binding.rhyme2Iv.setImageResource(R.mipmap.sel_off_icon);
            binding.rhyme3Iv.setImageResource(R.mipmap.sel_off_icon);
        }
        // Fires on every repaint, including those caused by setPace, so restoring a value also
        // notifies the owner.
        if(callback != null){
            callback.onDataRefresh();
        }
    }

    /**
     * Returns the empty string when nothing has been chosen yet.
     */
    public String getPace() {
        return pace;
    }
}
