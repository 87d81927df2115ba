/*
 * Builds a fixed three-row personal-center list. Row 0 shows the main role's avatar and nickname,
 * with links to settings and to profile editing. Row 1 shows that role's weight goal in the
 * current unit, with an edit link. Row 2 holds a grid of the roles in the supplied list, with add
 * and edit links. Every row is bound with the main role captured in the constructor, and each edit
 * or add screen is started through the host activity with REQUST_CODE, so that activity's
 * onActivityResult is where results come back.
 */
package com.solbevio.btcontrol.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.family.RoleAddActivity;
import com.solbevio.btcontrol.activity.family.RoleUpdateActivity;
import com.solbevio.btcontrol.activity.family.STWeightInitActivity;
import com.solbevio.btcontrol.activity.family.WeightGoalActivity;
import com.solbevio.btcontrol.activity.setting.SettingActivity;
import com.solbevio.btcontrol.widget.MyGridView;
import com.solbevio.code.db.RoleDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.BaseHolder;
import com.solbevio.view.text.CustomTextView;

import java.util.ArrayList;

public class PersonalCenterAdapter extends RecyclerView.Adapter<BaseHolder> {
    private static final String TAG = "PersonalCenterAdapter";
    /**
     * View types are tied to fixed positions by getItemViewType: 0 is TYPE_TOP, 1 is TYPE_CENTER
     * and anything else is TYPE_BOTTOM.
     */
    private static final int TYPE_TOP = 1;
    private static final int TYPE_CENTER = 2;
    private static final int TYPE_BOTTOM = 3;
    /**
     * Extra keys and values put on the launched intents; REQUST_CODE is the single request code
     * shared by every startActivityForResult call here.
     */
    public static final String REQUST = "REQUST";
    public static final String UPDATE = "UPDATE";
    public static final String ADD = "ADD";
    public static final String REQUST_UPDATE = "REQUST_UPDATE";
    public static final int REQUST_CODE = 4;

    private DataEngine dataEngine;

    private StandardUtil mStandardUtil;

    private ArrayList<RoleInfo> mRoleInfos;//个人中心用户数据
    private Context mContext;
    private RoleInfo mMainRoleInfo;
    private int mWidth;

    private Activity mActivity;
    private static final String IS_FINISH = "IS_FINISH";

    public PersonalCenterAdapter(Context context, ArrayList<RoleInfo> roleInfos, int width, Activity activity) {
        mContext = context;
        dataEngine = DataEngine.getInstance(mContext);
        // The main role is read once, so the displayed rows reflect it as of construction; the
        // click handlers call getMainRole() again so the launched screen receives the current
        // role.
        mMainRoleInfo = dataEngine.getMainRole();
        mStandardUtil = StandardUtil.getInstance(mContext);
        // The list is kept by reference; the grid reads whatever it contains at the time row 2 is
        // bound.
        mRoleInfos = roleInfos;
        mWidth = width;
        mActivity = activity;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TOP or TYPE_CENTER falls through to the family-member row.
        if (viewType == TYPE_TOP) {
            return new FamilyMainUserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_center_top_layout, parent, false));
        } else if (viewType == TYPE_CENTER) {
            return new FamilyMainUserTargetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_center_target_layout, parent, false));
        } else {
            return new FamilyMemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_center_family_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (holder instanceof FamilyMainUserHolder) {
            ((FamilyMainUserHolder) holder).refreshData(mMainRoleInfo, position);
        } else if (holder instanceof FamilyMainUserTargetHolder) {
            ((FamilyMainUserTargetHolder) holder).refreshData(mMainRoleInfo, position);
        } else {
            // This virtual call still reaches FamilyMemberHolder.refreshData, which ignores the
            // bean and builds the grid from mRoleInfos.
            holder.refreshData(mMainRoleInfo, position);
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows; family members do not add rows because they are laid out inside the
        // grid of the last row.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == 1) {
            return TYPE_CENTER;
        } else {
            return TYPE_BOTTOM;
        }
    }

    /**
     * 最顶部的item ViewHolder
     */
    public class FamilyMainUserHolder extends BaseHolder<RoleInfo> {
        CircleImageView mainUserLogo;
        CustomTextView mainUserNikename;
        ImageButton toSet;
        LinearLayout mainUserFl;

        public FamilyMainUserHolder(View itemView) {
            super(itemView);
            mainUserLogo = itemView.findViewById(R.id.civ_user_logo);
            mainUserNikename = itemView.findViewById(R.id.ctv_user_nikename);
            toSet = itemView.findViewById(R.id.ib_to_set);
            mainUserFl = itemView.findViewById(R.id.fl_main_user);
            // The top padding adds the status-bar height plus 10 px so the header clears the
            // status bar; for example, a 63 px status bar gives 73 px of top padding and 6 px at
            // the bottom.
            mainUserFl.setPadding(0, ScreenUtils.getStatusBarHeight(mContext) + 10, 0, 6);
        }

        @Override
        public void refreshData(RoleInfo bean, int position) {
            super.refreshData(bean, position);
            DataEngine.setUserLogV2(mContext, bean.getIcon_image_path(), mainUserLogo, bean);
            mainUserNikename.setText(bean.getNickname());
            // Listeners are set again on every bind and replace the earlier ones, so a recycled
            // holder never keeps a stale handler.
            toSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SettingActivity.class);
                    mContext.startActivity(intent);
                }
            });
            mainUserLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RoleUpdateActivity.class);
                    // The edit screen gets the main role under "REQUST_MSG", and its result
                    // returns to mActivity under REQUST_CODE.
                    intent.putExtra("REQUST_MSG", DataEngine.getInstance(mContext).getMainRole());
                    mActivity.startActivityForResult(intent, REQUST_CODE);
                }
            });
        }
    }

    public class FamilyMainUserTargetHolder extends BaseHolder<RoleInfo> {

        CustomTextView editerTarget;
        CustomTextView targetValue;
        CustomTextView targetUnit;

        public FamilyMainUserTargetHolder(View itemView) {
            super(itemView);
            editerTarget = itemView.findViewById(R.id.ctv_main_user_to_editer);
            targetValue = itemView.findViewById(R.id.ctv_main_user_target_value);
            targetUnit = itemView.findViewById(R.id.ctv_main_user_target_unit);
        }

        @Override
        public void refreshData(RoleInfo bean, int position) {
            super.refreshData(bean, position);
            // The stored weight goal is converted to the display unit, and the matching unit label
            // is set on the next line, so both follow the same setting.
            targetValue.setText(StandardUtil.getWeightExchangeValue(mContext, bean.getWeight_goal(), "", (byte) 1));
            targetUnit.setText(mContext.getString(mStandardUtil.getWeightExchangeUnit()));
            editerTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // In the ST unit the goal is edited in STWeightInitActivity; every other unit
                    // uses WeightGoalActivity. Both receive the same extras.
                    if (PrefsUtil.getInstance(mContext).getIntWeightUnit() == PrefsUtil.ST) {
                        intent = new Intent(mContext, STWeightInitActivity.class);
                    } else {
                        intent = new Intent(mContext, WeightGoalActivity.class);
                    }
                    intent.putExtra(REQUST_UPDATE, UPDATE);
                    intent.putExtra("REQUST_MSG", DataEngine.getInstance(mContext).getMainRole());
                    mActivity.startActivityForResult(intent, REQUST_CODE);
                }
            });
        }
    }

    /**
     * 家庭成员ViewHolder
     */
    public class FamilyMemberHolder extends BaseHolder<RoleInfo> {
        MyGridView familyMemberItem;
        FamilyMemberAdapter familyMemberAdapter;
        CustomTextView toAdd;

        public FamilyMemberHolder(View itemView) {
            super(itemView);
            familyMemberItem = itemView.findViewById(R.id.family_gridview);
            toAdd = itemView.findViewById(R.id.ctv_family_user_to_add);
        }

        @Override
        public void refreshData(RoleInfo bean, int position) {
            super.refreshData(bean, position);
            // A new grid adapter is made on every bind, so the grid always reflects the current
            // contents of mRoleInfos.
            familyMemberAdapter = new FamilyMemberAdapter(mContext, mRoleInfos);
            familyMemberItem.setAdapter(familyMemberAdapter);
            toAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is taken for the current role's account; when it equals 8, a toast
                    // is shown instead of opening the add screen.
                    int roleNum = RoleDBUtil.getInstance(mContext).getRoleCount(dataEngine.getCurRole().getAccount_id());
                    if (roleNum == 8) {
                        CustomToast.showToast(mActivity, mContext.getString(R.string.andkey_myselfNoAdd), 0);
                    } else {
                        Intent intent = new Intent(mContext, RoleAddActivity.class);
                        intent.putExtra(REQUST, ADD);
                        intent.putExtra("INTENT_FLAG", true);
                        mActivity.startActivityForResult(intent, REQUST_CODE);
                    }
                }
            });
            familyMemberItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, RoleUpdateActivity.class);
                    intent.putExtra("REQUST_MSG", mRoleInfos.get(position));
                    mActivity.startActivityForResult(intent, REQUST_CODE);
                }
            });
        }
    }
}
