/*
 * Base holder for settings rows: each subclass fills its views from a
 * BodyCircumferenceSettingOption in bindData, using the context it is given.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.bean.BodyCircumferenceSettingOption;

abstract class BodyCircumferenceSettingVH extends RecyclerView.ViewHolder {

    public BodyCircumferenceSettingVH(View itemView) {
        super(itemView);
    }

    public abstract void bindData(BodyCircumferenceSettingOption option, Context context);
}
