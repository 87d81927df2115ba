/*
 * Builds the welcome card that opens a conversation. After async inflation, or on bindView,
 * setupViews shows the AI role's icon and a greeting with the user's nickname. It then lists three
 * sample diet inputs, each with its icon. Sample rows are inflated fresh on each bind and never
 * pooled, so recycling has nothing to release.
 */
package com.solbevio.btcontrol.ai.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiConversationItemGuideLayoutBinding;
import com.solbevio.btcontrol.databinding.AiConversationSampleItemLayoutBinding;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;

public class ConversationViewItemGuide extends ConversationViewItem {

    /**
     * Icons for the sample tips, matched to them by index.
     */
    private static final int[] GUIDE_TIPS_ICONS;

    static {
        GUIDE_TIPS_ICONS = new int[]{
                R.mipmap.ai_assistant_guide_tips_icon_1, R.mipmap.ai_assistant_guide_tips_icon_2, R.mipmap.ai_assistant_guide_tips_icon_3
        };
    }

    public ConversationViewItemGuide() {
        super(null);
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup container, ConversationItemViewInflateCallback callback) {
        new AsyncLayoutInflater(container.getContext()).inflate(R.layout.ai_conversation_item_guide_layout, container, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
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
        Context context = containerView.getContext();
        AiConversationItemGuideLayoutBinding binding = AiConversationItemGuideLayoutBinding.bind(containerView);
        // Removing the old rows first keeps a rebind of the same view from duplicating the
        // samples.
        binding.sampleListView.removeAllViews();
        AiRole aiChatRole = AiManager.getInstance(context.getApplicationContext()).getCurAiChatRole(context);
        // Falls back to the default role when no current chat role is set.
        if (aiChatRole == null) {
            aiChatRole = AiManager.getInstance(context.getApplicationContext()).getDefaultAiChatRole(context);
        }
        // Icon and greeting are set only for a role with a positive icon resource. The greeting
        // also needs a current user role; otherwise the layout's own text stays.
        if (aiChatRole != null && aiChatRole.getIcon() > 0) {
            binding.aiChatRoleIcon.setImageResource(aiChatRole.getIcon());
            RoleInfo currentRole = DataEngine.getInstance(context.getApplicationContext()).getCurRole();
            if (currentRole != null) {
                binding.welcomeTv.setText("Hi, " + currentRole.getNickname() + "\n" + context.getString(R.string.u_exclusive_nutritionist) + " " + aiChatRole.getName());
            }
        }

        String[] guideTips = new String[]{context.getString(R.string.diet_input_example_1),
                context.getString(R.string.diet_input_example_2),
                context.getString(R.string.diet_input_example_3),
        };

        for (int i = 0; i < guideTips.length; i++) {
            AiConversationSampleItemLayoutBinding sampleItemBinding = genSampleItemView(binding.sampleListView);
            sampleItemBinding.text.setText(guideTips[i]);
            // The bounds check allows more tips than icons: extra rows keep the layout's default
            // icon.
            if (i < GUIDE_TIPS_ICONS.length) {
                sampleItemBinding.icon.setImageResource(GUIDE_TIPS_ICONS[i]);
            }
            binding.sampleListView.addView(sampleItemBinding.getRoot());
        }
    }

    private AiConversationSampleItemLayoutBinding genSampleItemView(LinearLayout sampleListView) {
        // Inflated with attachToParent false because the caller adds the row itself.
        return AiConversationSampleItemLayoutBinding.inflate(LayoutInflater.from(sampleListView.getContext()), sampleListView, false);
    }

    @Override
    public void bindView(View containerView) {
        if (containerView == null) {
            return;
        }
        setupViews(containerView);
    }

    @Override
    public void onItemViewRecycled(View convertView) {

    }

}
