/*
 * Shows a bottom sheet for choosing which role, read from DataEngine, is current. Content is built
 * once, at construction: the main role, then a divider, then each other role from findRoleALL,
 * followed by guest, add-user and family-management options. The selection mark, tinted with the
 * skin's blue, goes on the current role, or on guest when DataEngine is in visitor mode. Picking a
 * role or guest updates DataEngine, sends a local "ROLE_CHANGE" broadcast and closes the sheet.
 */
package com.solbevio.btcontrol.new_account.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.new_account.NewCreateUserInfoActivity;
import com.solbevio.btcontrol.new_setting.activity.NewFamilyMemberActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

import java.util.List;

public class UserSwitchDialogV2 extends BottomDialog {
    private static String TAG="UserSwitchDialogV2";
    private Handler mMainHandler;

    /**
     * Defaults to true, so the one-argument constructor always shows the guest option; only the
     * two-argument constructor can hide it.
     */
    private boolean mHasGuset=true;

    private DataEngine dataEngine;
    public UserSwitchDialogV2(Activity activity) {
        super(activity);
        mMainHandler = new Handler(Looper.getMainLooper());
        dataEngine = DataEngine.getInstance(getContext());
        // initView must run after dataEngine is assigned, because setupView reads roles from it.
        initView();
    }
    public UserSwitchDialogV2(Activity activity,boolean hasguset) {
        super(activity);
        mMainHandler = new Handler(Looper.getMainLooper());
        mHasGuset=hasguset;
        dataEngine = DataEngine.getInstance(getContext());
        initView();
    }

    private void initView(){
        View mConentView = LayoutInflater.from(context).inflate(R.layout.user_switch_dialog_v2, null);
        setupView(mConentView);
        addView(mConentView);
    }

    private void setupView(View mConentView){
        // This one skin color tints the add-user icon, its label and every selected mark.
        int blueColor= SkinManager.getInstance().getColor("main_color_blue");
        View close_icon=mConentView.findViewById(R.id.close_icon);
        LinearLayout user_list = mConentView.findViewById(R.id.user_list);
        View add_new_user_bt=mConentView.findViewById(R.id.add_new_user_bt);
        ImageView user_add_icon=(ImageView)mConentView.findViewById(R.id.user_add_icon);
        TextView add_user_text = mConentView.findViewById(R.id.add_user_text);
        // The mipmap is decoded and recolored with the skin blue rather than shown as stored.
        user_add_icon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.user_add_icon_2), blueColor));
        add_user_text.setTextColor(blueColor);
        View guest_option=mConentView.findViewById(R.id.guest_option);
        ImageView guest_sel_flag=mConentView.findViewById(R.id.guest_sel_flag);
        View manage_family=mConentView.findViewById(R.id.manage_family);
        manage_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewFamilyMemberActivity.Companion.toNewFamilyMemberActivity(context);
                dismiss();
            }
        });
        //添加用户
        add_new_user_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // addNewUser leaves visitor mode before opening the create screen, and the sheet
                // is then closed.
                addNewUser();
                dismiss();
            }
        });

        RoleInfo curRole=dataEngine.getCurRole();
        int roleCount = dataEngine.getRoleCount(curRole);
        // The add button hides once the count for the current role reaches 16; for example, 15
        // keeps it visible and 16 hides it.
        add_new_user_bt.setVisibility(roleCount>=16?View.GONE:View.VISIBLE);
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //list
        List<RoleInfo> roleInfos = dataEngine.findRoleALL();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Any existing rows are removed first, so the list holds only what is added below.
        user_list.removeAllViews();

        RoleInfo mainRole=dataEngine.getMainRole();
        // The main role is added before the loop so it sits at the top, above the divider,
        // whatever order findRoleALL returns.
        addRoleVeiw(mainRole,curRole,user_list,blueColor);
        View mainRoleDivider = layoutInflater.inflate(R.layout.main_role_divider, null,false);
        user_list.addView(mainRoleDivider);
        for (RoleInfo item : roleInfos) {
            // The main role is skipped by id here because it was already added above the divider.
            if(item.getId()!=mainRole.getId()){
                addRoleVeiw(item,curRole,user_list,blueColor);
            }
        }
        // In visitor mode the guest row gets the tinted mark, and addRoleVeiw leaves every role
        // row unmarked.
        if(dataEngine.currentIsVisitor()){
            guest_sel_flag.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), blueColor));
        }else{
            guest_sel_flag.setImageResource(R.drawable.unsel_flag_2);
        }
        guest_option.setVisibility(mHasGuset?View.VISIBLE:View.GONE);
        guest_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches DataEngine to visitor mode before broadcasting, so receivers of
                // "ROLE_CHANGE" see the new state.
                DataEngine.getInstance(getContext()).switchToVisitor();
                Intent intent = new Intent();
                intent.setAction("ROLE_CHANGE");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                dismiss();
            }
        });
    }

    /**
     * Adds one role row to the given layout; a null role or layout adds nothing.
     */
    private void addRoleVeiw(RoleInfo role, RoleInfo curRole,LinearLayout view,int blueColor) {
        if (role == null || view == null) {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The parent is passed only for layout parameters and not attached here; the row is added
        // explicitly at the end of the method.
        View menuItem = layoutInflater.inflate(R.layout.user_list_item, view, false);
        TextView user_name_tv = menuItem.findViewById(R.id.user_name_tv);
        CircleImageView user_icon = menuItem.findViewById(R.id.user_icon);
        ImageView sel_flag=menuItem.findViewById(R.id.sel_flag);
        user_name_tv.setText(role.getNickname());
        // A row stays unmarked in visitor mode, when there is no current role, or when its id
        // differs from the current role's id.
        if(dataEngine.currentIsVisitor()||curRole==null||curRole.getId()!=role.getId()){
            sel_flag.setImageResource(R.drawable.unsel_flag_2);
        }else{
            sel_flag.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), blueColor));
        }
        DataEngine.setUserLogV2(getContext(), role.getIcon_image_path(), user_icon, role);
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role mode is switched on before the chosen role is stored, and only then is
                // "ROLE_CHANGE" broadcast.
                DataEngine.getInstance(getContext()).switchToRole();
                dataEngine.setRole(role);
                Intent intent = new Intent();
                intent.setAction("ROLE_CHANGE");
                LogUtil.i(TAG, "send ROLE_CHANGE");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                dismiss();
            }
        });
        view.addView(menuItem);
    }

    private void addNewUser() {
        DataEngine.getInstance(getContext()).switchToRole();
        NewCreateUserInfoActivity.Companion.toNewCreateUserInfoActivity(getContext(),null,false,false);
    }
}
