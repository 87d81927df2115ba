/*
 * Chat entry that offers four choices, breakfast, lunch, dinner and total as indices 0 to 3, of
 * which the user may pick exactly one. The view is either inflated asynchronously or reused
 * through bindView, and both paths go through setupViews, which rebinds the click handlers and
 * redraws from selectedIndex. Once a valid index is stored, later clicks are ignored: the chosen
 * option keeps full opacity and its highlight, the others dim, and the choice is reported to the
 * adapter once as an AiFoodAnalysisOptionSelected event.
 */
package com.solbevio.btcontrol.ai.model;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemAiFoodAnalysisOptionsLayoutBinding;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.util.ViewUtil;

public class ConversationViewItemAiFoodAnalysisOptions extends ConversationViewItem {
    private static final String TAG = "ConversationViewItemAiFoodAnalysisOptions";

    /**
     * Any value outside 0..3 counts as no selection; a value inside that range locks the options.
     */
    private int selectedIndex; //-1: 什么都没选择


    public ConversationViewItemAiFoodAnalysisOptions(int index) {
        super(null);
        this.selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup viewParent, ConversationItemViewInflateCallback callback) {
        //view生成
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(viewParent.getContext());
        asyncLayoutInflater.inflate(R.layout.ai_conversation_item_ai_food_analysis_options_layout, viewParent, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(View view, int i, ViewGroup viewGroup) {
                setupViews(view);
                if(callback != null){
                    callback.onViewCreated(view);
                }
            }
        });
        //view的其它处理放在View创建成功回调里处理
    }

    private void setupViews(View view) {
        if(view == null){
            return;
        }

        // The binding is local and captured by the click lambdas, so each reused view gets
        // handlers tied to its own widgets.
        AiConversationItemAiFoodAnalysisOptionsLayoutBinding binding = AiConversationItemAiFoodAnalysisOptionsLayoutBinding.bind(view);
        //点击处理：单选、状态更新
        binding.breakfast.setOnClickListener(v-> setSelection(binding, 0));
        binding.lunch.setOnClickListener(v-> setSelection(binding, 1));
        binding.dinner.setOnClickListener(v-> setSelection(binding, 2));
        binding.total.setOnClickListener(v-> setSelection(binding, 3));

        updateSelectionState(binding);
    }

    private void setSelection(AiConversationItemAiFoodAnalysisOptionsLayoutBinding binding, int index) {
        // Accepts a click only while no valid selection exists; e.g. with selectedIndex -1,
        // tapping lunch stores 1, redraws and fires the event, and a later tap on dinner does
        // nothing.
        if(index != selectedIndex && !(selectedIndex>=0 && selectedIndex<4)/*只允许选择一个*/){
            setSelectedIndex(index);
            updateSelectionState(binding);
            //选择完成
            onEvent(new AiFoodAnalysisOptionSelected(index));
        }
    }

    private void updateSelectionState(AiConversationItemAiFoodAnalysisOptionsLayoutBinding binding) {
        if(binding == null){
            return;
        }

        // One drawable instance, tinted with the theme color, serves as the background of all four
        // highlight views; only the selected one is made visible.
        Drawable drawable = binding.getRoot().getContext().getDrawable(R.drawable.ai_food_ananysis_option_select_fg);
        int themeColor = AiManager.getInstance(binding.getRoot().getContext()).getThemeColor();
        ViewUtil.setDrawableColor(drawable, themeColor);

        boolean isSelectedFinished = (selectedIndex>=0 && selectedIndex<4);
        //设置背景图
        binding.breakfastSelectedFg.setBackground(drawable);
        binding.lunchSelectedFg.setBackground(drawable);
        binding.dinnerSelectedFg.setBackground(drawable);
        binding.totalSelectedFg.setBackground(drawable);

        //设置可见性
        binding.breakfast.setAlpha(isSelectedFinished ? (selectedIndex == 0 ? 1:0.45f):1);
        binding.breakfastSelectedFg.setVisibility(isSelectedFinished && selectedIndex == 0 ? View.VISIBLE:View.GONE);
        binding.lunch.setAlpha(isSelectedFinished ? (selectedIndex == 1 ? 1:0.45f):1);
        binding.lunchSelectedFg.setVisibility(isSelectedFinished && selectedIndex == 1 ? View.VISIBLE:View.GONE);
        binding.dinner.setAlpha(isSelectedFinished ? (selectedIndex == 2 ? 1:0.45f):1);
        binding.dinnerSelectedFg.setVisibility(isSelectedFinished && selectedIndex == 2 ? View.VISIBLE:View.GONE);
        binding.total.setAlpha(isSelectedFinished ? (selectedIndex == 3 ? 1:0.45f):1);
        binding.totalSelectedFg.setVisibility(isSelectedFinished && selectedIndex == 3 ? View.VISIBLE:View.GONE);
    }

    @Override
    public void bindView(View view) {
        if(view == null){
            return;
        }
        setupViews(view);
    }

    /**
     * Nothing is released here because no binding or view is kept in a field.
     */
    @Override
    public void onItemViewRecycled(View view) {

    }

}
