/*
 * Builds a side-by-side comparison of two weight records passed as serializable extras. onCreate
 * takes the role from whichever record is present, falling back to the current role, and fills the
 * header. It binds the comparison card with both records and their photos, and opens the VIP hint
 * when the main role's VIP is not valid. onResume chooses the top background from the current skin
 * colour.
 */
package com.solbevio.btcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.ActivityDataCompareReportBinding;
import com.solbevio.btcontrol.databinding.DataCompareReportViewBinding;
import com.solbevio.btcontrol.vip.VipOpenHintDialogForDataCompareReport;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.weightimg.WeightImgDataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.example.lib_skin.SkinManager;

import java.util.Date;

/**
 * Compares two weight records side by side (started from WeightRecordActivity's compare mode with
 * the older record on the left). The comparison card is filled by DataCompareInfoBindUtils with
 * both records and their weight photos. Comparing is a VIP feature: without a valid VIP the
 * VipOpenHintDialogForDataCompareReport sheet is shown over the screen, and its close button
 * leaves the screen.
 */
public class DataCompareReportActivity extends SimpleActivity {

    private static final String EXTRA_LEFT = "leftWeightEntity";
    private static final String EXTRA_RIGHT = "rightWeightEntity";

    private ActivityDataCompareReportBinding mBinding;

    /**
     * Either record may be null; onCreate takes the role from the other one and skips the photo
     * lookup for the missing one.
     */
    public static void toDataCompareReportActivity(Activity activity, WeightEntity left, WeightEntity right) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DataCompareReportActivity.class);
        intent.putExtra(EXTRA_LEFT, left);
        intent.putExtra(EXTRA_RIGHT, right);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDataCompareReportBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);

        WeightEntity left = (WeightEntity) getIntent().getSerializableExtra(EXTRA_LEFT);
        WeightEntity right = (WeightEntity) getIntent().getSerializableExtra(EXTRA_RIGHT);
        // The role comes from the left record when present, otherwise from the right.
        WeightEntity any = left != null ? left : right;
        DataEngine dataEngine = DataEngine.getInstance(this);
        RoleInfo role = any != null ? dataEngine.findRole(any.getRole_id()) : null;
        // Used when neither record is present or the stored role id no longer resolves; role may
        // still end up null.
        if (role == null) {
            role = dataEngine.getCurRole();
        }

        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.userNameTv.setText(role != null ? role.getNickname() : "");
        // Any exception while loading the avatar is caught so the page still opens.
        try {
            DataEngine.setUserLogV2(getApplicationContext(), role != null ? role.getIcon_image_path() : "", mBinding.userIcon, role);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the time the page was opened, not the time of either record.
        mBinding.timestampTv.setText(TimeUtil.formatDateTime(new Date(), TimeUtil.TIME_FORMAT13));

        // The card is looked up in the inflated layout first; only when it is not there is a
        // separate copy added.
        View compareView = mBinding.getRoot().findViewById(R.id.data_compare_card_view);
        if (compareView == null) {
            // The comparison card is its own layout; it goes under the user header.
            DataCompareReportViewBinding card = DataCompareReportViewBinding.inflate(getLayoutInflater());
            ((ViewGroup) mBinding.userIconView.getParent()).addView(card.getRoot());
            compareView = card.getRoot();
        }
        WeightImgDataEngine imgEngine = WeightImgDataEngine.getInstance(this);
        // A weight photo is looked up only for a record that exists; a missing side gets null.
        DataCompareInfoBindUtils.bindDataCompareInfo(this, compareView, role, left, right,
                left != null ? imgEngine.getWeightImgByWeightId(left) : null,
                right != null ? imgEngine.getWeightImgByWeightId(right) : null);

        // The VIP check uses the main role, whichever role's records are being compared.
        RoleInfo mainRole = dataEngine.getMainRole();
        if (!dataEngine.isVipValid(mainRole)) {
            new VipOpenHintDialogForDataCompareReport(this, mainRole, getString(R.string.tobe_vip_get_all_features), null).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Alpha is masked off and only the RGB part of the skin colour is compared with a fixed
        // value: on a match the bundled top image is used, otherwise the skin's drawable. This
        // runs on every resume, so a skin change made elsewhere takes effect on return.
        if (((SkinManager.getInstance().getColor("main_color_blue")) & 0x00FFFFFF) == 0x00649CFD) {
            mBinding.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            mBinding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }
    }
}
