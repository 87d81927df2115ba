/*
 * Shows a form for creating a visitor role, filled in at start with female, 1991-01-01 and 165 cm,
 * and keeps one RoleInfo in step with what the screen shows. Tapping the sex area swaps the man
 * and woman icons and the logo. Tapping birthday or height opens a picker at the bottom of the
 * screen, and each confirmed pick writes both the label and the role. Confirm or skip then stores
 * the role through DataEngine and finishes with RESULT_OK.
 */
package com.solbevio.btcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.DateSelectDialog;
import com.solbevio.view.dialog.HeightSelectDialog;
import com.solbevio.view.text.CustomTextView;

public class AddVisitorActivity extends CommonWhiteActivity{
    private ImageView logo;
    private CustomTextView age;
    private CustomTextView height;
    private TextView skip;
    private TextView sure;
    private  RoleInfo mRoleInfo;

    private ImageView men;
    private ImageView women;

    private LinearLayout rootLl;
    private LinearLayout heightLl;
    private DataEngine dataEngine;

    private LinearLayout ageLL;
    private DateSelectDialog mDateSelectDialog;
    private HeightSelectDialog mHeightSelectDialog;
    private FrameLayout sexFl;

    /**
     * Length unit read from preferences once in initValue; it decides both the height label format
     * and the mode given to the height picker.
     */
    private int unit;

    private CustomTextView sexTip;
    private CustomTextView brithdayTip;
    private CustomTextView heightTip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentSubView(R.layout.visitor_add_role_layout,getString(R.string.tourist));
        // initViews must run before initValue, because initValue writes to the age and height
        // views and would fail on null fields if the order were reversed.
        initViews();
        initValue();
    }

    private void initValue() {
        dataEngine = DataEngine.getInstance(this);
        unit = PrefsUtil.getInstance(this).getIntLengthUnit();
        mRoleInfo = new RoleInfo();
        // The shown defaults must match the values set on mRoleInfo below, since the date picker
        // is seeded from this label text and the height picker from the stored height.
        age.setText("1991-01-01");
        // With INCH the 165 cm default is shown as t[0]'t[1]", taken from the converter's
        // two-element result; the role still stores 165.
        if (unit == PrefsUtil.INCH) {
            int[] t = StandardUtil.getInstance(this).ExchangeUnitCmToFeetAndInch((float) 165);
            height.setText(t[0] + "'" + t[1] + "\"");
        } else {
            height.setText(165 + " cm");
        }
        // Default sex value, the same one onClick sets together with the woman logo.
        mRoleInfo.setSex("女");
        mRoleInfo.setBirthday("1991-01-01");
        mRoleInfo.setHeight(165);
    }

    private void initViews() {
        logo = (ImageView) findViewById(R.id.vis_logo_iv);
        sexFl = (FrameLayout) findViewById(R.id.sex_fl);
        age = (CustomTextView) findViewById(R.id.age_ctv);
        height = (CustomTextView) findViewById(R.id.height_ctv);
        sure = (TextView) findViewById(R.id.ok_ctv);
        skip = (TextView) findViewById(R.id.skip_tv);
        ageLL = (LinearLayout) findViewById(R.id.brithday_ll);
        heightLl = (LinearLayout) findViewById(R.id.height_ll);
        women = (ImageView) findViewById(R.id.woman_iv);
        men = (ImageView) findViewById(R.id.man_iv);
        rootLl = (LinearLayout) findViewById(R.id.vis_root_ll);
        sexTip = (CustomTextView)findViewById(R.id.ctv_vis_sex);
        brithdayTip = (CustomTextView) findViewById(R.id.ctv_vis_birithday);
        heightTip = (CustomTextView) findViewById(R.id.ctv_vis_height);
        sexTip.setText(getString(R.string.gender) + ": ");
        brithdayTip.setText(getString(R.string.birthday)+": ");
        heightTip.setText(getString(R.string.height)+": ");
        ScreenUtils.setScreenFullStyle(this, 0xFFFFFFFF);
        sexFl.setOnClickListener(this);
        ageLL.setOnClickListener(this);
        heightLl.setOnClickListener(this);
        sure.setOnClickListener(this);
        skip.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // Which icon is visible decides the new sex, so the two icons must stay mutually
        // exclusive; each tap flips icon, stored sex and logo together.
        if(v == sexFl){
            if(women.getVisibility() == View.VISIBLE){
                women.setVisibility(View.GONE);
                men.setVisibility(View.VISIBLE);
                mRoleInfo.setSex("男");
                logo.setImageResource(R.mipmap.vis_man);
            }else{
                women.setVisibility(View.VISIBLE);
                men.setVisibility(View.GONE);
                mRoleInfo.setSex("女");
                logo.setImageResource(R.mipmap.vis_woman);
            }
        }else if(v == ageLL) {
            onDateSelectDialog();
        }else if(v == heightLl){
            onHeightSelectDialog();
        }else if(v == sure){
            saveRole(true);
        }else if(v == skip){
            saveRole(false);
        }
    }

    /**
     * Both buttons save the role with id -1 and the tourist nickname, along with whatever sex,
     * birthday and height are current. isSkip is set to 1 only on skip and is otherwise left as
     * the RoleInfo default.
     */
    private void saveRole(boolean isSure) {
        mRoleInfo.setId(-1);
        mRoleInfo.setNickname(getString(R.string.tourist));
        mRoleInfo.setCreate_time(TimeUtil.getCurDateAndTime());
        if(!isSure) {
            mRoleInfo.setIsSkip(1);
        }
        dataEngine.setVisitorRole(mRoleInfo);
        setResult(RESULT_OK, new Intent());

        finish();
    }
    private void onDateSelectDialog() {
        // A new picker is built on every tap, and the listener below reads from whichever instance
        // is current.
        mDateSelectDialog = null;

        // The picker opens on the date shown in the label, which is the default or the last
        // accepted pick.
        String oldTime = age.getText().toString();

        mDateSelectDialog = new DateSelectDialog(this, oldTime);
        mDateSelectDialog.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);

        mDateSelectDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String tempDate = mDateSelectDialog.getDate();

                // When getDateSate returns true the pick is refused with a toast, and neither the
                // label nor the stored birthday changes.
                if (TimeUtil.getDateSate(tempDate)) {
                    showToast(AddVisitorActivity.this.getString(R.string.andkey_no_add_future_date));
                } else {
                    age.setText(tempDate);
                    mRoleInfo.setBirthday(tempDate);
                }
            }
        });

    }

    private void onHeightSelectDialog() {
        boolean currentUnit;
        mHeightSelectDialog = null;
        // METRIC gives picker mode 1; any other unit value, INCH included, gives mode 0.
        if (unit == PrefsUtil.METRIC) {
            currentUnit = true;
        } else {
            currentUnit = false;
        }

        // The picker is seeded from the stored integer height, not from the label, which may be in
        // feet and inches.
        int oldHeightCm = mRoleInfo.getHeight();

        mHeightSelectDialog = new HeightSelectDialog(this, oldHeightCm, currentUnit ? 1 : 0);
        mHeightSelectDialog.showAtLocation(rootLl, Gravity.BOTTOM, 0, 0);

        mHeightSelectDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String targetValue;
                // The picker's mode picks which getter supplies the number; it is turned into a
                // string and later parsed back with Integer.valueOf.
                if(mHeightSelectDialog.getMode() == 1){
                    int sCm = mHeightSelectDialog.getModeMitr();

                    targetValue = sCm + "";
                }else{
                    int inch = mHeightSelectDialog.getModeInch();

                    targetValue = inch + "";
                }

                // The label format follows the saved unit preference, not the picker's mode. The
                // same number is stored as the role's height either way.
                if (unit == PrefsUtil.INCH) {
                    int[] t = StandardUtil.getInstance(AddVisitorActivity.this).ExchangeUnitCmToFeetAndInch(Float.valueOf(targetValue));
                    height.setText(t[0] + "'" + t[1] + "\"");
                } else {
                    height.setText(targetValue + " cm");
                }
                   mRoleInfo.setHeight(Integer.valueOf(targetValue));
            }
        });
    }
}
