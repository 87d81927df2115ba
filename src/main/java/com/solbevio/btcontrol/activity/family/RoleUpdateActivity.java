/*
 * Screen for editing one family member's profile: avatar, nickname, sex, birthday, height and
 * target weight, plus deleting a non-main member and linking a venue by QR scan. The RoleInfo
 * arrives as an intent extra and is loaded in onCreate. Each picker dialog sends one changed field
 * through upLoadRole to HttpsBusiness.updateRole. The reply comes back to onSuccess or onFailure
 * on this activity. onSuccess copies the returned fields into mRoleInfo, refreshes the matching
 * views and saves the role through DataEngine. Goal data is read from DataEngine before the views
 * are built, and read again when a goal screen returns.
 */
package com.solbevio.btcontrol.activity.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.activity.WeightTargetSetActivity;
import com.solbevio.btcontrol.activity.target.WeightTargetManageActivity;
import com.solbevio.btcontrol.new_setting.dialog.LogoListener;
import com.solbevio.btcontrol.new_setting.dialog.UserGenderSelectDialog;
import com.solbevio.btcontrol.new_setting.dialog.UserIconTypeDialog;
import com.solbevio.btcontrol.qrcode.CodeHelp;
import com.solbevio.btcontrol.utils.VenueDataBindUtils;
import com.solbevio.code.business.ActivityBusiness;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.json.JsonRoleInfo;
import com.solbevio.view.dialog.DateSelectDialog;
import com.solbevio.view.dialog.HeightSelectDialog;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.NickNameDialog;
import com.solbevio.view.dialog.TipDialog;
import com.solbevio.view.utils.HttpsBusiness;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 用户编辑
 **/

public class RoleUpdateActivity extends CommonWhiteActivity implements OnClickListener, ApiImplListener , LogoListener {
    /**
     * Log tag used by the LogUtil calls in this activity.
     */
    private static final String TAG = "RoleUpdateActivity";
    /**
     * 成员信息
     **/
    private RoleInfo mRoleInfo;
    /**
     * 更新role的网络请求
     **/
    private HttpsBusiness mApi;
    /**
     * 对应的界面控件
     **/
    private ViewHolder mHolder;
    /**
     * 修改昵称的dialog
     **/
    private NickNameDialog mNickNameDialog;
    /**
     * 选日期的dialog
     **/
    private DateSelectDialog mDateSelectDialog;
    /**
     * 选身高的dialog
     **/
    private HeightSelectDialog mHeightSelectDialog;
    /**
     * 删除的dialog
     **/
    private TipDialog mDeleteDialog;
    /**
     * 目标体重的对象
     **/
    private WeightGoalInfo mWeightGoalInfo;
    private DataEngine mDataEngine;
    /**
     * 单位设置中获取的单位
     **/
    private int unit;
    private StandardUtil mStandardUtil;
    /**
     * 请求
     **/
    public static final String REQUST_MSG = "REQUST_MSG";
    public final static String FLAG_PICTURE_INTENT = "picture";
    private static final int FLAG_RESULT = 2;

    private LoadDialog mLoadDialog;

    /**
     * Kept as a field so onActivityResult can forward picture results to the dialog that started
     * them.
     */
    private UserIconTypeDialog userIconTypeDialog;

    /**
     * Starts the QR scan and decodes its result in onActivityResult.
     */
    private CodeHelp mCodeHelp;

    @Override
    public void getIndex(String value) {
        if (userIconTypeDialog != null) {
            userIconTypeDialog.dimissDataDialog();
            userIconTypeDialog.dismiss();
        }
        upLoadRole("icon", value);
    }

    @Override
    public void onFilePath(String value) {
        saveRoleIcon(value);
    }

    /**
     * Holds the views found in initView, so onClick can match the clicked view by identity and
     * onSuccess can refresh the texts.
     */
    private class ViewHolder {
        CircleImageView logo;
        FrameLayout nikeNameLl, brithdayLl, heightLl, noLogoFl,targetWeightLl;
        TextView nikeName, okokIdTv;
        TextView targetWeight;
        TextView age, height, sexTv;
        View sexFl;
        LinearLayout rootViewLl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusiness.getInstance().addActivity(this);
        mDataEngine = DataEngine.getInstance(this);
        mStandardUtil = StandardUtil.getInstance(this);
        mCodeHelp = new CodeHelp(this);
        titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.big_bkg_grey));
        // Read before the branch below, because isMainRole and the non-main title both need the
        // member.
        mRoleInfo = getIntent().getParcelableExtra(REQUST_MSG);
        // The main member gets the fixed my_profile title and no delete icon. Any other member is
        // titled with its nickname and shows the delete icon in topRightIv.
        if (mDataEngine.isMainRole(mRoleInfo)) {
            String title = getString(R.string.my_profile);
            setContentSubView(R.layout.activity_role_add, title);
        } else {
            String title = mRoleInfo.getNickname();
            setContentSubView(R.layout.activity_role_add, title);
            topRightIv.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            topRightIv.setImageResource(R.mipmap.icon_del);
        }
        rightText.setVisibility(View.GONE);
        topRightIv2.setVisibility(View.VISIBLE);
        topRightIv2.setImageResource(R.mipmap.icon_qr);
        topRightIv2.setOnClickListener(v->{
            toQrCodeScan();
        });
        // Must run before initView, which calls updateGoalValue and reads mWeightGoalInfo.
        loadGoalInfo();
        initView();
    }

    private void toQrCodeScan() {
        mCodeHelp.startQrCode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open picker and the loading dialog when the screen is left, so none stays
        // attached to a paused window.
        cancel();
        closeLoadDailog();
    }

    /** 初始化界面 */
    private void initView() {
        mHolder = new ViewHolder();
        mHolder.logo = (CircleImageView) findViewById(R.id.logo_have_civ);
        mHolder.noLogoFl = (FrameLayout) findViewById(R.id.logo_fl);
        mHolder.sexFl = findViewById(R.id.sex_fl);
        mHolder.sexTv = (TextView) findViewById(R.id.sex_tv);
        mHolder.nikeName = (TextView) findViewById(R.id.nike_name_ctv);
        mHolder.age = (TextView) findViewById(R.id.age_ctv);
        mHolder.height = (TextView) findViewById(R.id.height_ctv);

        mHolder.nikeNameLl = (FrameLayout) findViewById(R.id.nike_name_ll);
        mHolder.brithdayLl = (FrameLayout) findViewById(R.id.brithday_ll);
        mHolder.heightLl = (FrameLayout) findViewById(R.id.height_ll);

        mHolder.rootViewLl = (LinearLayout) findViewById(R.id.root_view_ll);

        mHolder.targetWeightLl = (FrameLayout) findViewById(R.id.target_weight_ll);
        mHolder.targetWeight = (TextView) findViewById(R.id.target_weight_ctv);
        mHolder.okokIdTv = findViewById(R.id.okok_id_tv);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        // The target-weight row is made visible for every member, main or not.
        mHolder.targetWeightLl.setVisibility(View.VISIBLE);
        updateGoalValue();
        mHolder.noLogoFl.setOnClickListener(this);
        mHolder.sexFl.setOnClickListener(this);
        mHolder.nikeNameLl.setOnClickListener(this);
        mHolder.brithdayLl.setOnClickListener(this);
        mHolder.heightLl.setOnClickListener(this);
        mHolder.targetWeightLl.setOnClickListener(this);

        getBackImg().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mApi = new HttpsBusiness(this);
        mApi.setApiImplListener(this);
        // The loading dialog must exist before any upLoadRole call, since upLoadRole shows it
        // without a null check.
        mLoadDialog = LoadDialog.getShowDialog(this);
        LogUtil.i(TAG, "mRoleInfo : " + mRoleInfo);
        DataEngine.setUserLogV2(this, mRoleInfo.getIcon_image_path(), mHolder.logo, mRoleInfo);
        mHolder.nikeName.setText(mRoleInfo.getNickname());
        mHolder.okokIdTv.setText(String.valueOf(mRoleInfo.getId()));
        mHolder.age.setText(mRoleInfo.getBirthday());
        unit = PrefsUtil.getInstance(this).getIntLengthUnit();
        // 1401: 英尺英寸
        if (unit == PrefsUtil.INCH) {
            // The int array holds feet then inches; for example {5, 7} is shown as 5'7".
            int[] result = mStandardUtil.ExchangeUnitCmToFeetAndInch(mRoleInfo.getHeight());
            String text = "" + result[0] + "'" + result[1] + "\"";
            mHolder.height.setText(text);
        } else {
            mHolder.height.setText(mRoleInfo.getHeight() + " " + getString(R.string.unit_cm));
        }
        // Sex is stored as the string "男" or another value; only "男" maps to the male label, and
        // anything else, null included, shows female.
        mHolder.sexTv.setText(TextUtils.equals(mRoleInfo.getSex(), "男") ?  R.string.male:  R.string.female);

    }

    /**
     * Formats the goal weight in the user's weight unit through StandardUtil. With no goal the
     * value is 0, so the row shows 0 in that unit rather than staying empty.
     */
    private void updateGoalValue() {
        float value;
        if (mWeightGoalInfo != null) {
            value = mWeightGoalInfo.getGoalWeight();
        } else {
            value = 0;
        }
        String target_weight = StandardUtil.getWeightExchangeValue(this, value, "", (byte) 1) + " " + getString(mStandardUtil.getWeightExchangeUnit());
        mHolder.targetWeight.setText(target_weight);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Posts to the ADD_ROLE_ACTION channel when the screen closes, so its observers can reload
        // member data after edits.
        LiveDataBus.get().with("ADD_ROLE_ACTION").postValue(null);
    }

    @Override
    public void onClick(View v) {

        // Each branch compares the clicked view with a holder field by identity; views not listed
        // here do nothing.
        if (v == mHolder.noLogoFl) {
            onHeadPhotoDialog();
        } else if (v == mHolder.nikeNameLl) {
            onNickNameDialog();

        } else if (v == mHolder.brithdayLl) {
            onDateSelectDialog();

        } else if (v == mHolder.heightLl) {
            onHeightSelectDialog();
        } else if (v == mHolder.sexFl) {
            new UserGenderSelectDialog(this, new UserGenderSelectDialog.GenderCallback() {
                @Override
                public void onGender(boolean isMan) {
                    // Uploads the choice and updates the label at once, without waiting for the
                    // reply; onSuccess sets the label again from the returned data.
                    String cacheSex = isMan?"男":"女";
                    upLoadRole("sex", cacheSex);
                    mHolder.sexTv.setText(TextUtils.equals(cacheSex, "男") ?  R.string.male:  R.string.female);
                }
            }).show();
        } else if (v == mHolder.targetWeightLl) {
            // With no goal, the set screen opens in "ADD" mode with request code 0. On return,
            // onActivityResult reloads the goal when the result code is 0. With an existing goal,
            // the manage screen opens instead.
            if (mWeightGoalInfo == null) {
                Intent i = new Intent(this, WeightTargetSetActivity.class);
                i.putExtra("REQUST_UPDATE", "ADD");
                i.putExtra(REQUST_MSG, mRoleInfo);
                startActivityForResult(i, 0);
            } else {
                WeightTargetManageActivity.toWeightTargetManageActivity(RoleUpdateActivity.this, mRoleInfo);
            }
        }
        // A separate if, not part of the chain above, so a click on topRightIv opens the delete
        // confirmation.
        if (v == topRightIv) {
            onDeleteDialog(mRoleInfo);
        }
    }

    /**
     * Rebuilds mWeightGoalInfo from the stored WeightGoalAddRespBean. Empty start or end strings
     * become timestamp 0, and a missing bean leaves the goal null.
     */
    private void loadGoalInfo() {
        WeightGoalAddRespBean bean = mDataEngine.getWeightGoalInfo(mRoleInfo);
        WeightGoalInfo info = null;
        if (bean != null) {
            info = new WeightGoalInfo();
            info.setStartTime(!TextUtils.isEmpty(bean.getStartTime()) ? TimeUtil.getTimestamp(bean.getStartTime()) : 0);
            info.setEndTime(!TextUtils.isEmpty(bean.getEndTime()) ? TimeUtil.getTimestamp(bean.getEndTime()) : 0);
            info.setGoalWeight(bean.getTargetWeight());
            info.setInitWeight(bean.getInitWeight());
            info.setEndWeight(bean.getEndWeight());
            info.setId(bean.getId());
        }
        mWeightGoalInfo = info;
    }

    private void onDeleteDialog(final RoleInfo info) {
        // Built once, at 80% of the root layout's width; for example, a 1000 px root gives an 800
        // px dialog. Later calls reuse it but replace its click listener.
        if (mDeleteDialog == null) {
            mDeleteDialog = new TipDialog(this, (int) (mHolder.rootViewLl.getWidth() * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mDeleteDialog.setText(R.string.delete_tip);
        }
        mDeleteDialog.showDialog();

        mDeleteDialog.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The delete uses a fresh HttpsBusiness with its own listener, so its reply does
                // not pass through this activity's onSuccess.
                HttpsBusiness business = new HttpsBusiness(RoleUpdateActivity.this);
                business.deleteRole(info.getId());
                mLoadDialog.show();
                business.setApiImplListener(new ApiImplListener() {

                    @Override
                    public void onSuccess(Object obj, Type type) {
                        closeLoadDailog();
                        // After the server confirms, the role is marked with current_state 1 and
                        // its local data is cleared. The ADD_ROLE_ACTION channel is notified
                        // before the screen closes.
                        info.setCurrent_state(1);
                        mDataEngine.clearRoleAndRoleData(info);
                        LiveDataBus.get().with("ADD_ROLE_ACTION").postValue(null);
                        finish();
                    }

                    @Override
                    public void onFailure(String obj, int ret) {
                        CustomToast.showToast(RoleUpdateActivity.this, obj, Toast.LENGTH_SHORT);
                        closeLoadDailog();
                    }
                });
            }
        });
    }

    /** 高度选择 */
    private void onHeightSelectDialog() {
        // A new picker is built on each open, so it always starts from the member's current height
        // and unit mode.
        mHeightSelectDialog = null;
        int type = 0;
        // 1400: 厘米
        if (unit == PrefsUtil.METRIC) {
            type = 1;
        }
        mHeightSelectDialog = new HeightSelectDialog(this, mRoleInfo.getHeight(), type);
        mHeightSelectDialog.showAtLocation(mHolder.rootViewLl, Gravity.BOTTOM, 0, 0);
        mHeightSelectDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = "";
                if (mHeightSelectDialog.getMode() == 1) {
                    value = mHeightSelectDialog.getModeMitr() + "";
                } else {
                    value = mHeightSelectDialog.getModeInch() + "";
                }
                // Uploads only when the picked value differs from the stored height as text. For
                // example, stored 170 with a pick of "170" sends nothing.
                if (!value.equals(mRoleInfo.getHeight() + "")) {
                    upLoadRole("height", value);
                }
            }
        });
    }

    /** 选择日期 */
    private void onDateSelectDialog() {
        mDateSelectDialog = null;
        // The picker is seeded from the displayed birthday, which onSuccess keeps in sync with
        // mRoleInfo.
        String age = mHolder.age.getText().toString();
        mDateSelectDialog = new DateSelectDialog(this, age);
        mDateSelectDialog.showAtLocation(mHolder.rootViewLl, Gravity.BOTTOM, 0, 0);
        mDateSelectDialog.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String time = mDateSelectDialog.getDate();
                // When TimeUtil.getDateSate reports the date as rejected, a toast is shown and
                // nothing is uploaded. Otherwise the date is uploaded only if it differs from the
                // stored birthday.
                if (TimeUtil.getDateSate(time)) {
                    showToast(getString(R.string.andkey_no_add_future_date));
                } else if (!mRoleInfo.getBirthday().equals(time)) {
                    upLoadRole("birthday", time);
                }
            }
        });
    }

    /** 修改昵称(为dialog) */
    private void onNickNameDialog() {
        // The dialog is created once, with a width of the screen width minus ViewUtil.dip2px(this,
        // 32), and reused on later opens.
        if (mNickNameDialog == null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels - ViewUtil.dip2px(this, 32);
            mNickNameDialog = new NickNameDialog(this, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mNickNameDialog.setTitle(getString(R.string.modify_nickname));
        // Prefills the dialog with the displayed name and forces the soft keyboard open on its
        // window.
        mNickNameDialog.setText(mHolder.nikeName.getText().toString());
        mNickNameDialog.nickname.requestFocus();
        mNickNameDialog.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mNickNameDialog.showDialog();
        mNickNameDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mNickNameDialog.getText() + "";
                // Appending "" turns a null text into the string "null" instead of passing null;
                // the upload happens only when the text differs from the stored nickname.
                if (!mRoleInfo.getNickname().equals(text)) {
                    upLoadRole("nickname", text);
                }
            }
        });

    }

    /**
     * Sends one field per request, keyed by its server field name, for this member's id. It does
     * nothing before initView has created mApi. The loading dialog is closed by onSuccess,
     * onFailure or onPause.
     */
    private void upLoadRole(String key, String value) {
        if (mApi != null) {
            mLoadDialog.show();
            mApi.updateRole(key, value, mRoleInfo.getId());
        }
    }

    /**
     * 上传头像
     * @param headPhotoPath
     */
    private void saveRoleIcon(String headPhotoPath){
        //先保存在本地  统一使用头像路径保存
        String headPhotoPathkey = "user_local_logo/"+mRoleInfo.getId();
        // The image path is saved locally under the key "user_local_logo/<role id>". That key, not
        // the path, is uploaded as the icon value.
        PrefsUtil.getInstance(RoleUpdateActivity.this).setLocalUserLogo(headPhotoPathkey,headPhotoPath);
        upLoadRole("icon", headPhotoPathkey);
    }

    /**
     * Dismisses only pickers that have been created; called from onPause.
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
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
    }

    private void onHeadPhotoDialog() {
        // A new dialog is created on each open, with this activity as its LogoListener, so
        // getIndex and onFilePath receive the choice.
        userIconTypeDialog = new UserIconTypeDialog(this, this);
        userIconTypeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11002: 扫码请求
        if (requestCode == CodeHelp.REQ_QR_CODE
                && resultCode == Activity.RESULT_OK) {
            VenueDataBindUtils.venueDataBind(this, mCodeHelp.onActivityResult(requestCode, resultCode, data), mRoleInfo);
        } else if (resultCode == 0) {// 目标体重中反正值
            loadGoalInfo();
            updateGoalValue();
        } else if (userIconTypeDialog != null) {
            userIconTypeDialog.toAlumResult(requestCode,resultCode,data);
        }
    }

    private void closeLoadDailog() {
        // Skipped while finishing, for example when the delete success path has already called
        // finish.
        if (mLoadDialog != null && !isFinishing()) {
            mLoadDialog.dismiss();
        }
    }


    /**
     * Entry point: starts this screen with the member stored under REQUST_MSG.
     */
    public static void toRoleUpdateActivity(Context context, RoleInfo mRoleInfo) {
        Intent i = new Intent(context, RoleUpdateActivity.class);
        i.putExtra(RoleUpdateActivity.REQUST_MSG, mRoleInfo);
        context.startActivity(i);
    }

    @Override
    public void onSuccess(Object obj, Type type) {
        com.solbevio.btlib.util.LogUtil.i(TAG, "+++++onSuccess++++" + obj.toString());
        closeLoadDailog();
        if (mRoleInfo == null && type != JsonRoleInfo.getType()) {
            return;
        }
        // Serializing the reply to JSON and reading it back as JsonRoleInfo maps any reply object
        // onto the role fields by name. Fields missing from the reply stay null and are skipped
        // below.
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        JsonRoleInfo info = gson.fromJson(json, JsonRoleInfo.class);
        mRoleInfo.setModify_time(info.getModify_time());

        if (info.getBirthday() != null) {
            mRoleInfo.setBirthday(info.getBirthday());
            mHolder.age.setText(info.getBirthday());

        }
        if (info.getHeight() != null) {
            // The height arrives as text and is parsed as a float, then truncated; for example
            // "172.6" becomes 172.
            mRoleInfo.setHeight((int) Float.parseFloat(info.getHeight()));
            if (unit == PrefsUtil.INCH) {
                int[] result = mStandardUtil.ExchangeUnitCmToFeetAndInch(mRoleInfo.getHeight());
                String text = "" + result[0] + "'" + result[1] + "\"";
                mHolder.height.setText(text);
            } else {
                mHolder.height.setText(mRoleInfo.getHeight() + " cm");
            }
        }
        if (info.getNickname() != null) {
            mRoleInfo.setNickname(info.getNickname());
            mHolder.nikeName.setText(info.getNickname());
        }
        if (info.getIcon_image_path() != null) {
            mRoleInfo.setIcon_image_path(info.getIcon_image_path());
            // Image loading errors are logged and swallowed, so the other fields and the save
            // below still go ahead.
            try {
                DataEngine.setUserLogV2(this, mRoleInfo.getIcon_image_path(), mHolder.logo, mRoleInfo);
            }catch (Exception e){
                com.solbevio.btlib.util.LogUtil.i(TAG, "+++++e:" + e.toString());
            }
        }
        if (info.getSex() != null) {
            mRoleInfo.setSex(info.getSex());
            mHolder.sexTv.setText(TextUtils.equals(info.getSex(), "男") ?  R.string.male:  R.string.female);
        }
        // The updated member is saved to DataEngine. It is also written as the main role, or as
        // the current role, when it is that role, so other screens see the change.
        mDataEngine.updateRole(mRoleInfo);
        if (mDataEngine.isMainRole(mRoleInfo)) {
            mDataEngine.setMainRole(mRoleInfo);
        }
        if (mDataEngine.getCurRole().getId() == mRoleInfo.getId()) {
            mDataEngine.setRole(mRoleInfo);
        }

    }

    @Override
    public void onFailure(String obj, int ret) {
        com.solbevio.btlib.util.LogUtil.i(TAG, "+++++onFailure++++" + obj);
        // Shows the server's message and closes the loading dialog; mRoleInfo and the views keep
        // their previous values.
        showToast(obj);
        closeLoadDailog();

    }

}
