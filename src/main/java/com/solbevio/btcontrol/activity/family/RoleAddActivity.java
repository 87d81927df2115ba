/*
 * Builds a new family member's profile (nickname, gender, birthday, height and avatar index) in a
 * RoleInfo and hands it to a weight setup screen. initView fills the RoleInfo with defaults and
 * disables the next button. Each picker dialog writes its choice into both the RoleInfo and its
 * label, and both the birthday and height pickers must be confirmed before next is enabled. Next
 * also needs a nickname, then opens one of two weight screens chosen by the weight unit
 * preference. The RoleInfo is posted on the ADD_ROLE_ACTION bus channel when the user presses back
 * or the next screen returns cancelled.
 */
package com.solbevio.btcontrol.activity.family;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.code.business.ActivityBusiness;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.DateSelectDialog;
import com.solbevio.view.dialog.HeightSelectDialog;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.NickNameDialog;
import com.solbevio.view.dialog.UserLogoSelectDialog;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.utils.HttpsBusiness;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class RoleAddActivity extends CommonWhiteActivity implements View.OnClickListener, ApiImplListener {

    private static final String TAG = "RoleAddActivity";

    private ViewHolder mHolder;

    private RoleInfo mRoleInfo;

    /**
     * Chooses which branch onSuccess takes; it becomes true after a success in the id branch and
     * is reset by onFailure.
     */
    private boolean isLogo = false;
    /**
     * Last date confirmed in the date picker; empty until then.
     */
    private String birthday = "";
    /**
     * Last height confirmed in the height picker, as the text of the number the dialog returned.
     */
    private String value = "";
    /**
     * True once the date picker's confirm listener has run; together with isValueSeelct it gates
     * the next button.
     */
    private boolean isBirthdaySeelct = false;
    private boolean isValueSeelct = false;
    /**
     * Default height in centimetres, also the height picker's starting value; nothing in this
     * class assigns it after initView.
     */
    private int initHeight;
    /**
     * Length unit preference, read once in initView and compared with PrefsUtil.INCH and
     * PrefsUtil.METRIC.
     */
    private int unit;
    public final static String INTENT_FLAG = "INTENT_FLAG";

    /**
     * The dialogs are kept in fields so cancel can dismiss whichever ones have been created.
     */
    private NickNameDialog mNickNameDialog;
    private DateSelectDialog mDateSelectDialog;
    private HeightSelectDialog mHeightSelectDialog;

    private DataEngine dataEngine;
    private LoadDialog mLoadDialog;
    /**
     * This activity is registered as its listener, so request results arrive in onSuccess or
     * onFailure.
     */
    private HttpsBusiness mApi;
    private StandardUtil mStandardUtil;
    public final static String GOAL = "GOAL";
    private UserLogoSelectDialog userLogoSelectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusiness.getInstance().addActivity(this);
        setContentSubView(R.layout.activity_role_add, getString(R.string.profile));
        // Must run after setContentSubView, because the findViewById calls need the inflated
        // layout.
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses open pickers and the loading dialog each time the screen leaves the
        // foreground; closeLoadDailog also drops the loading dialog reference.
        cancel();
        closeLoadDailog();
    }


    private void initView() {

        mHolder = new ViewHolder();
        mHolder.logo = (CircleImageView) findViewById(R.id.logo_have_civ);
        mHolder.noLogoFl = (FrameLayout) findViewById(R.id.logo_fl);
        mHolder.sexFl = (FrameLayout) findViewById(R.id.sex_fl);
        mHolder.age = (CustomTextView) findViewById(R.id.age_ctv);
        mHolder.height = (CustomTextView) findViewById(R.id.height_ctv);
        mHolder.womanIv = (ImageView) findViewById(R.id.woman_iv);
        mHolder.manIv = (ImageView) findViewById(R.id.man_iv);
        mHolder.brithdayLl = (FrameLayout) findViewById(R.id.brithday_ll);
        mHolder.heightLl = (FrameLayout) findViewById(R.id.height_ll);
        mHolder.nikeNameLl = (FrameLayout) findViewById(R.id.nike_name_ll);
        mHolder.nikeName = (CustomTextView) findViewById(R.id.nike_name_ctv);
        mHolder.nikeNameTip = (CustomTextView) findViewById(R.id.nike_name_tip_tv);
        mHolder.sexTip = (CustomTextView) findViewById(R.id.sex_tv);
        mHolder.brithdayTip = (CustomTextView) findViewById(R.id.brithday_tip_tv);
        mHolder.heightTip = (CustomTextView) findViewById(R.id.height_tip_tv);
        mHolder.next = (CustomTextView) findViewById(R.id.role_add_next_tv);
        mHolder.rootViewLl = (LinearLayout) findViewById(R.id.root_view_ll);

        mHolder.nikeNameTip.setText(getString(R.string.nickname) + ": ");
        mHolder.sexTip.setText(getString(R.string.gender) + ": ");
        mHolder.brithdayTip.setText(getString(R.string.birthday) + ": ");
        mHolder.heightTip.setText(getString(R.string.height) + ": ");

        mHolder.age.setTextColor(getResources().getColor(R.color.gray_1));
        mHolder.height.setTextColor(getResources().getColor(R.color.gray_1));
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        mHolder.logo.setOnClickListener(this);
        mHolder.noLogoFl.setOnClickListener(this);
        mHolder.sexFl.setOnClickListener(this);
        mHolder.next.setOnClickListener(this);
        mHolder.nikeNameLl.setOnClickListener(this);
        mHolder.brithdayLl.setOnClickListener(this);
        mHolder.heightLl.setOnClickListener(this);
        getBackImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The RoleInfo starts complete: avatar index "1", birthday 1987-09-20, height 170 and the
        // gender value paired with the man icon, so each picker is optional for the data itself.
        mRoleInfo = new RoleInfo();
        mApi = new HttpsBusiness(this);
        mApi.setApiImplListener(this);
        mLoadDialog = LoadDialog.getShowDialog(this);
        mStandardUtil = StandardUtil.getInstance(this);
        dataEngine = DataEngine.getInstance(this);
        // Shows avatar index "1" in the logo view so it matches the default icon path set below.
        DataEngine.setUserLog(this, "1", mHolder.logo);
        // This label text is also the date picker's starting value, read back in
        // onDateSelectDialog.
        mHolder.age.setText("1987-09-20");
        unit = PrefsUtil.getInstance(this).getIntLengthUnit();
        initHeight = 170;
        // 1401: feet/inch length unit
        if (unit == PrefsUtil.INCH) {
            // Element 0 of the result is shown as feet and element 1 as inches.
            int[] hStrs = mStandardUtil.ExchangeUnitCmToFeetAndInch(170f);
            mHolder.height.setText(hStrs[0] + "\'" + hStrs[1] + "\"");
        } else {
            mHolder.height.setText(initHeight + " cm");
        }
        mRoleInfo.setIcon_image_path("1");
        mRoleInfo.setBirthday("1987-09-20");
        mRoleInfo.setHeight(initHeight);
        mRoleInfo.setSex("男");
        // Next stays disabled until both the birthday and height pickers have been confirmed; see
        // chnageNextBtn.
        mHolder.next.setEnabled(false);
        mHolder.next.setBackgroundResource(R.mipmap.login_bto_false_bg);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the identity of the clicked view against the references held in mHolder.
        if (v == mHolder.logo) {
            onHeadPhotoDialog();
        } else if (v == mHolder.next) {
            MobClicKUtils.calEvent(v.getContext(),"USERINFO_NEXT_CLICK");
            // The nickname label is filled only by the nickname dialog, so next proceeds only
            // after a name there was accepted.
            if (!mHolder.nikeName.getText().toString().equals("")) {
                toActivity();
            } else {
                CustomToast.showToast(this, getString(R.string.andkey_empty_data), 0);
            }
        } else if (v == mHolder.nikeNameLl) {
            onNickNameDialog();
        } else if (v == mHolder.brithdayLl) {
            onDateSelectDialog();
        } else if (v == mHolder.heightLl) {
            onHeightSelectDialog();
        } else if (v == mHolder.sexFl) {
            // The visibility of womanIv is the gender state: each tap swaps the two icons and
            // writes the matching value into mRoleInfo.
            if (mHolder.womanIv.getVisibility() == View.VISIBLE) {
                mHolder.womanIv.setVisibility(View.GONE);
                mHolder.manIv.setVisibility(View.VISIBLE);
                mRoleInfo.setSex("男");
            } else {
                mHolder.womanIv.setVisibility(View.VISIBLE);
                mHolder.manIv.setVisibility(View.GONE);
                mRoleInfo.setSex("女");
            }
        }
    }

    private void onHeightSelectDialog() {
        // A fresh dialog is built on each open and always starts at initHeight.
        mHeightSelectDialog = null;
        // The dialog receives 1 for a metric preference and 0 for any other unit.
        int ul = 0;
        if (unit == PrefsUtil.METRIC) {
            ul = 1;
        }

        mHeightSelectDialog = new HeightSelectDialog(this, initHeight, ul);
        mHeightSelectDialog.showAtLocation(mHolder.rootViewLl, Gravity.BOTTOM, 0, 0);
        mHeightSelectDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isValueSeelct = true;
                mHolder.height.setTextColor(getResources().getColor(R.color.text_color_black2));
                // Mode 1 reads the metric value and any other mode the inch value; either is
                // parsed with Integer.valueOf, so the getter must yield a whole number.
                if (mHeightSelectDialog.getMode() == 1) {
                    value = mHeightSelectDialog.getModeMitr() + "";
                } else {
                    value = mHeightSelectDialog.getModeInch() + "";
                }
                mRoleInfo.setHeight(Integer.valueOf(value));
                // For the feet and inch preference the stored number goes through the centimetre
                // to feet and inch converter before display.
                if (unit == PrefsUtil.INCH) {
                    int[] values = mStandardUtil.ExchangeUnitCmToFeetAndInch(Float.valueOf(value));
                    mHolder.height.setText(values[0] + "\'" + values[1] + "\"");
                } else {
                    mHolder.height.setText(value + " cm");
                }
                chnageNextBtn();
            }
        });
    }

    private void onDateSelectDialog() {
        mDateSelectDialog = null;
        // The picker opens at the date the label currently shows, either the default or the last
        // accepted date.
        String defalt = mHolder.age.getText().toString();
        mDateSelectDialog = new DateSelectDialog(this, defalt);
        mDateSelectDialog.showAtLocation(mHolder.rootViewLl, Gravity.BOTTOM, 0, 0);
        mDateSelectDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the future date check, so a rejected date still counts as
                // selected while mRoleInfo and the label keep the previous date.
                isBirthdaySeelct = true;
                mHolder.age.setTextColor(getResources().getColor(R.color.text_color_black2));
                birthday = mDateSelectDialog.getDate();
                if (TimeUtil.getDateSate(birthday)) {//大于当前日期就返回true
                    showToast(getString(R.string.andkey_no_add_future_date));
                    return;
                }
                mRoleInfo.setBirthday(birthday);
                mHolder.age.setText(birthday);
                // An empty date turns the label back to the grey placeholder color.
                if (birthday.equals("") ) {
                    mHolder.age.setTextColor(getResources().getColor(R.color.gray_1));
                } else {
                    mHolder.age.setTextColor(getResources().getColor(R.color.text_color_black2));
                }
                chnageNextBtn();
            }
        });
    }

    private void chnageNextBtn() {
        // Both flags must be true; this runs after each height or date confirmation, and no path
        // sets a flag back to false.
        if (isBirthdaySeelct && isValueSeelct) {
            mHolder.next.setEnabled(true);
            mHolder.next.setBackgroundResource(R.mipmap.login_bto_bg);
        } else {
            mHolder.next.setEnabled(false);
            mHolder.next.setBackgroundResource(R.mipmap.login_bto_false_bg);
        }
    }

    private void onNickNameDialog() {
        // Created once and reused; its width is 80% of the nickname row as measured on the first
        // open.
        if (mNickNameDialog == null) {
            mNickNameDialog = new NickNameDialog(this, (int) (mHolder.nikeNameLl.getWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mNickNameDialog.setTitle(getString(R.string.nickname));
        mNickNameDialog.setText(mHolder.nikeName.getText().toString());
        mNickNameDialog.showDialog();
        mNickNameDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mNickNameDialog.getText() + "";
                // Blank or whitespace-only names are rejected first, then names over the 16 limit
                // of StandardUtil; the accepted value is stored untrimmed.
                if (value.trim().equals("")) {
                    showToast(R.string.nickname_illegal_error);
                    return;
                }
                if (!value.trim().equals("") && !StandardUtil.isTextLengthLimitOver(value, 16)) {
                    mRoleInfo.setNickname(value);
                    mHolder.nikeName.setText(value);
                } else {
                    showToast(R.string.andkey_nameLengthOver);
                }
            }
        });
    }

    /**
     * Dismisses each dialog that exists; the fields keep their references afterwards.
     */
    private void cancel() {
        if (mNickNameDialog != null) {
            mNickNameDialog.dismiss();
        }
        if (mDateSelectDialog != null) {
            mDateSelectDialog.dismiss();
        }
        if (mHeightSelectDialog != null) {
            mHeightSelectDialog.dismiss();
        }
        if (userLogoSelectDialog != null) {

            userLogoSelectDialog.dismiss();
        }
    }

    private void onHeadPhotoDialog() {
        userLogoSelectDialog = null;
        // The index chosen in the dialog updates both the avatar view and the RoleInfo icon path.
        userLogoSelectDialog = new UserLogoSelectDialog(this, new UserLogoSelectDialog.LogoListner() {
            @Override
            public void getIndex(String index) {
                LogUtil.i(TAG, "++index++" + index);
                DataEngine.setUserLog(RoleAddActivity.this, index, mHolder.logo);
                mRoleInfo.setIcon_image_path(index);
            }
        });
        userLogoSelectDialog.showAtLocation(mHolder.rootViewLl, Gravity.BOTTOM, 0, 0);
    }

    private void closeLoadDailog() {
        if (mLoadDialog != null) {
            if (mLoadDialog.isShowing()) {
                // The dialog's context must be a ContextWrapper for this cast. When its base is an
                // Activity that is finishing or destroyed, dismiss is skipped.
                Context baseContext = ((ContextWrapper) mLoadDialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    Activity activity = (Activity) baseContext;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {//if it is not destroyed or finished,we can dismiss it
                        mLoadDialog.dismiss();
                    }
                } else {
                    mLoadDialog.dismiss();
                }
            }
            // The reference is cleared whether or not the dialog was shown, so later calls do
            // nothing.
            mLoadDialog = null;
        }

    }


    @Override
    public void onSuccess(Object obj, Type type) {
        try {
            if (isLogo) {
                closeLoadDailog();
                if (obj != null) {
                    // The response is serialized back to JSON and parsed as a RoleInfo; only the
                    // icon path and modify time are copied.
                    Gson gson = new Gson();
                    RoleInfo roleInfo = gson.fromJson(gson.toJson(obj), RoleInfo.class);
                    mRoleInfo.setIcon_image_path(roleInfo.getIcon_image_path());
                    mRoleInfo.setModify_time(roleInfo.getModify_time());
                    toActivity();
                }
            } else {
                if (obj != null) {
                    mRoleInfo.setAccount_id(dataEngine.getAccount().getId());
                    // The response's text is parsed through BigDecimal, so numeric text such as
                    // "12.0" yields the id 12. If that parse throws, the loading dialog is not
                    // closed and no screen opens.
                    BigDecimal id = new BigDecimal(obj.toString());
                    mRoleInfo.setId(id.intValue());
                    mRoleInfo.setCreate_time(TimeUtil.getCurDateAndTime());
                    closeLoadDailog();
                    toActivity();
                    // Set after navigation, so the next success is read by the RoleInfo branch
                    // instead of as an id.
                    isLogo = true;
                }
            }
        } catch (Exception e) {
            // Any parsing or navigation exception is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    private void toActivity() {
        LogUtil.i(TAG, "+mRoleInfo++" + mRoleInfo.toString());
        Intent intent = null;
        // 1403: stone weight unit
        if (PrefsUtil.getInstance(this).getIntWeightUnit() == PrefsUtil.ST) {
            intent = new Intent(this, STWeightInitActivity.class);
        } else {
            intent = new Intent(this, WeightGoalActivity.class);
        }
        // Forwards this screen's "REQUST" extra under "REQUST_UPDATE"; it is null when the extra
        // is absent.
        intent.putExtra("REQUST_UPDATE", getIntent().getStringExtra("REQUST"));
        intent.putExtra(WeightGoalActivity.REQUST_MSG, mRoleInfo);
        // Request code 4 is the value onActivityResult checks before closing this screen.
        startActivityForResult(intent, 4);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void onFailure(String error, int code) {
        LogUtil.i(TAG, "++onFailure+" + error);
        showToast(error);
        closeLoadDailog();
        // Resets the flag so the next success is read as an id again.
        isLogo = false;
    }

    /**
     * A resultCode of 0 is Activity.RESULT_CANCELED. A RoleInfo returned by the next screen (the
     * member it created) replaces the local one and is posted to ADD_ROLE_ACTION. Only request 4,
     * the one started by toActivity, closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored and this screen stays open.
        if (resultCode == 0) {
            if (data != null) {
                RoleInfo roleInfo = data.getParcelableExtra(RoleInfo.ROLE_KEY);
                if (roleInfo != null) {
                    LogUtil.i("onBackPressed", roleInfo.toString());
                    mRoleInfo = roleInfo;
                    LiveDataBus.get().with("ADD_ROLE_ACTION").postValue(mRoleInfo);
                }
            }
            if (requestCode == 4) {
                finish();
            }
        }
    }

    /**
     * Holds the views looked up once in initView; onClick compares against these same references.
     */
    private class ViewHolder {
        private CircleImageView logo;
        private FrameLayout noLogoFl, sexFl;
        private CustomTextView nikeNameTip, nikeName, sexTip, next, brithdayTip, age, heightTip, height;
        private ImageView womanIv, manIv;
        private FrameLayout nikeNameLl, brithdayLl, heightLl;
        private LinearLayout rootViewLl;
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first. The current RoleInfo, which may hold only defaults and
        // no id, is then still posted to ADD_ROLE_ACTION observers. The toolbar back image calls
        // finish directly and skips this post.
        super.onBackPressed();
        LogUtil.i("onBackPressed", "onBackPressed" + mRoleInfo.toString());
        LiveDataBus.get().with("ADD_ROLE_ACTION").postValue(mRoleInfo);
    }
}
