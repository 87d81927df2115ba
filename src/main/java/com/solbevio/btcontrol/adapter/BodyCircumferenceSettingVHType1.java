/*
 * Binds a settings option to the type1 row through view binding, showing its icon and name.
 * Tapping the row of a Sort option opens the parameter sort screen.
 */
package com.solbevio.btcontrol.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.solbevio.btcontrol.activity.BodyCircumferenceParamsSortActivity;
import com.solbevio.btcontrol.bean.BodyCircumferenceSettingOption;
import com.solbevio.btcontrol.databinding.BodyCircumferenceSetItemType1Binding;

class BodyCircumferenceSettingVHType1 extends BodyCircumferenceSettingVH {

    public BodyCircumferenceSetItemType1Binding binding;

    public BodyCircumferenceSettingVHType1(View itemView) {
        super(itemView);
        binding = BodyCircumferenceSetItemType1Binding.bind(itemView);
    }

    @Override
    public void bindData(final BodyCircumferenceSettingOption option, final Context context) {
        // A resId of 0 or less leaves whatever icon the row already shows.
        if (option.getResId() > 0) {
            binding.itemIcon.setImageResource(option.getResId());
        }
        binding.itemName.setText(option.getName());
        binding.getRoot().setOnClickListener((View v) -> {
            switch (option.getType()) {
                case Sort:
                    // The context passed to bindData is cast to Activity, so it has to come from
                    // an Activity.
                    BodyCircumferenceParamsSortActivity.toActivity((Activity) context);
                    break;
                default:
                    break;
            }
        });
    }
}
