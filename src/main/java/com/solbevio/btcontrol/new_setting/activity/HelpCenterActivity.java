/*
 * Builds a fixed list of three help entries, each with a tint color, icon, title and HelpType, and
 * hands it to HelpCenterAdapter. The adapter shows the entries in list order and uses their
 * HelpType to pick the page.
 */
package com.solbevio.btcontrol.new_setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.databinding.ActivityHelpCenterBinding;
import com.solbevio.btcontrol.new_setting.adapter.HelpCenterAdapter;
import com.solbevio.btcontrol.new_setting.bean.HelpCenterBean;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.HelpType;

import java.util.ArrayList;
import java.util.List;

/**
 * Help center: the help topics in the help_list RecyclerView (common questions, no fat reading
 * while measuring, scale binding failed). HelpCenterAdapter opens the page of the tapped topic.
 */
public class HelpCenterActivity extends CommonWhiteActivity {

    private ActivityHelpCenterBinding bind;

    /**
     * Static starter. No extras are passed because the list does not depend on the caller.
     */
    public static void toHelpCenterActivity(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        bind = ActivityHelpCenterBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(bind.getRoot(), getString(R.string.help_center));
        bind.setLifecycleOwner(this);

        HelpCenterAdapter adapter = new HelpCenterAdapter(this);
        bind.helpList.setLayoutManager(new LinearLayoutManager(this));
        bind.helpList.setAdapter(adapter);
        adapter.update(getHelpItems());
    }

    /**
     * List order is display order. The HelpType of each entry (NORMAL, MEASURE_FAT_FAIL,
     * BIND_FAIL) is what tells the entries apart when tapped; the color and icon are only for
     * display.
     */
    private List<HelpCenterBean> getHelpItems() {
        List<HelpCenterBean> items = new ArrayList<>();
        items.add(new HelpCenterBean(R.color.device_color1, R.mipmap.set_help,
                getString(R.string.help), HelpType.NORMAL));
        items.add(new HelpCenterBean(R.color.device_color2, R.mipmap.new_set_center_help_center_icon,
                getString(R.string.get_fat_fail), HelpType.MEASURE_FAT_FAIL));
        items.add(new HelpCenterBean(R.color.device_color3, R.mipmap.wearable_bind_fail_icon,
                getString(R.string.bound_scale_fail), HelpType.BIND_FAIL));
        return items;
    }
}
