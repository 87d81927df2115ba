/*
 * Shows a bottom sheet that lists the family's roles and lets the user mark one and confirm it to
 * a caller-supplied callback. The constructor builds the whole view at once. One row is inflated
 * per role: the main role first, then every other role from the engine's list. Each row's view is
 * kept in mRoleViewMap so a tap can repaint both the old and the new choice. Nothing is marked as
 * selected when the sheet opens. The OK button closes the sheet and then passes the chosen role to
 * the callback, if one was chosen.
 */
package com.solbevio.btcontrol.new_account.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.RolePickerDialogBinding;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RolePickerDialog extends BottomDialog {
    private static String TAG = "RolePickerDialog";
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each role to its row so a tap can find and repaint the previously selected row without
     * rebuilding the list.
     */
    private Map<RoleInfo, View> mRoleViewMap = new HashMap<>();
    /**
     * A recoloured copy of the selected-flag bitmap, built once in setupView and shared by every
     * selected row.
     */
    private Bitmap mSelectedTagImg;
    /**
     * Starts as null, so no row is drawn as selected until the first tap.
     */
    private RoleInfo mSelectedRole;
    private RolePickerDialogBinding mBinding;
    private String mTitle;
    private Callback mCallback;
    private DataEngine dataEngine = DataEngine.getInstance(getContext());

    public RolePickerDialog(Activity activity, String title, Callback callback) {
        super(activity);
        mTitle = title;
        mCallback = callback;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.role_picker_dialog, null);
        mBinding = RolePickerDialogBinding.bind(rootView);
        setupView(rootView);
        addView(rootView);
    }

    private void setupView(View rootView) {
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.titleTv.setText(mTitle);
        }
        // Tints the selected flag with the skin's main colour so the selected marker matches the
        // current theme.
        mSelectedTagImg = BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), mainColor);
        mBinding.closeIcon.setOnClickListener(v -> dismiss());


        List<RoleInfo> subRoleList = dataEngine.findRoleALL();
        // Clears the container so the list contains only the rows added below.
        mBinding.userList.removeAllViews();
        RoleInfo mainRole = dataEngine.getMainRole();
        addRoleVeiw(mainRole, mBinding.userList, mainColor);
        // Skips the role whose id equals the main role's id, because that row was already added
        // first.
        for (RoleInfo role : subRoleList) {
            if (role.getId() != mainRole.getId()) {
                addRoleVeiw(role, mBinding.userList, mainColor);
            }
        }
        ViewUtil.setBkDBColor(mBinding.okBt, mainColor);
        // The sheet always closes, but the callback only runs when a role has been tapped and a
        // callback was given, so OK with no choice just dismisses.
        mBinding.okBt.setOnClickListener(v -> {
            dismiss();
            if (mSelectedRole != null && mCallback != null){
                mCallback.onRoleSelected(mSelectedRole);
            }
        });
    }

    /**
     * Inflates one row for the role, registers it in mRoleViewMap, draws its flag from the current
     * selection and installs a tap handler. A null role or container adds nothing.
     */
    private void addRoleVeiw(RoleInfo userInfo, LinearLayout userList, int mainColor) {
        if (userInfo == null || userList == null) {
            return;
        }
        final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.user_list_item, userList, false);
        mRoleViewMap.put(userInfo, itemView);
        TextView userNameTV = (TextView) itemView.findViewById(R.id.user_name_tv);
        CircleImageView userIcon = (CircleImageView) itemView.findViewById(R.id.user_icon);
        userNameTV.setText(userInfo.getNickname());
        // Called while mSelectedRole is still null during setup, so this always draws the
        // unselected flag here.
        updateRoleSelectedState(userInfo, itemView);
        DataEngine.setUserLogV2(getContext(), userInfo.getIcon_image_path(), userIcon, userInfo);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the previous choice so its row can be redrawn as unselected after
                // mSelectedRole moves to this role.
                RoleInfo oldSelectedRole = mSelectedRole;
                mSelectedRole = userInfo;
                if (oldSelectedRole != null){
                    updateRoleSelectedState(oldSelectedRole, mRoleViewMap.get(oldSelectedRole));
                }
                updateRoleSelectedState(mSelectedRole, mRoleViewMap.get(mSelectedRole));
            }
        });
        userList.addView(itemView);
    }

    /**
     * Draws the selected bitmap when this exact object is mSelectedRole (reference comparison),
     * and otherwise the plain unselected drawable. It returns early when the role, the row, or the
     * row's flag view is missing.
     */
    private void updateRoleSelectedState(RoleInfo roleInfo, View contentView){
        if (roleInfo == null || contentView == null){
            return;
        }
        ImageView selected = (ImageView) contentView.findViewById(R.id.sel_flag);
        if (selected == null) {
            return;
        }
        if (mSelectedRole == roleInfo) {
            selected.setImageBitmap(mSelectedTagImg);
        } else {
            selected.setImageResource(R.drawable.unsel_flag_2);
        }
    }

    /**
     * Receives the role confirmed with the OK button. It is called after the sheet has been
     * dismissed.
     */
    public interface Callback{
        void onRoleSelected(RoleInfo role);
    }
}
