/*
 * Bottom-sheet dialog for picking an AI chat role, using a two-tap confirm.
 * AiChatRoleSetViewManager renders the role list and reports each tapped role into mAiRole, which
 * recolours the background and restyles the OK button. A first OK tap on a new role only marks it
 * selected. A second OK tap on the selected role closes the dialog and passes the role to
 * OpCallback.
 */
package com.solbevio.btcontrol.ai.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.view.AiChatRoleSetViewManager;
import com.solbevio.btcontrol.databinding.AiChatRoleSelectDialogBinding;
import com.solbevio.btcontrol.vip.BuyVipActivity;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

public class AiChatRoleSelectDialog extends BottomDialog {
    private static String TAG = AiChatRoleSelectDialog.class.getSimpleName();

    /**
     * Receives the confirmed role; may be null, in which case confirming only dismisses.
     */
    private OpCallback mCallback;

    // 当前展示的角色
    private AiRole mAiRole;

    // 已选中的角色
    private AiRole mSelectedAiRole;

    public AiChatRoleSelectDialog(Activity context, OpCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.ai_chat_role_select_dialog, null);
        setupView(view);
        addView3(view, 0, 0.85f);
    }

    private AiChatRoleSetViewManager mAiChatRoleSetViewManager;

    /**
     * Loads mSelectedAiRole before the list manager is built, so updateOkBtState can compare the
     * first role the manager reports against it.
     */
    private void setupView(View view) {
        AiChatRoleSelectDialogBinding binding = AiChatRoleSelectDialogBinding.bind(view);
        binding.closeIcon.setOnClickListener(v -> dismiss());

        // 获取选中的角色
        mSelectedAiRole = getSelectedAiRole();

        // 渲染角色列表
        mAiChatRoleSetViewManager = new AiChatRoleSetViewManager(binding.aiChatRoleSelectView,
                AiManager.getInstance(context.getApplicationContext()).getAiChatRoles(context),
                AiManager.getInstance(context.getApplicationContext()).getCurAiChatRole(context),
                new AiChatRoleSetViewManager.Callback() {
                    @Override
                    public void onAiRoleSelected(AiRole role) {
                        // Null roles from the manager are ignored, so mAiRole keeps the last
                        // non-null tap.
                        if (role != null) {
                            mAiRole = role;
                            updateBg(mAiRole, binding);
                            updateOkBtState(mAiRole, binding);

                        }
                    }
                });

        binding.okBt.setVisibility(View.VISIBLE);
        binding.openVipBtn.setVisibility(View.GONE);


        binding.openVipBtn.setOnClickListener(v -> {
            dismiss();
            toBuyVip();
        });

        binding.okBt.setOnClickListener(v -> {
            // Roles are matched by name, not identity. TextUtils.equals treats two null names as
            // equal, but both role objects must be non-null to confirm.
            if (mSelectedAiRole != null && mAiRole != null && TextUtils.equals(mSelectedAiRole.getName(), mAiRole.getName())) {
                dismiss();
                if (mCallback != null) {
                    mCallback.onAiChatRoleSelected(mAiRole);
                }
            } else {
                // 当前点击的角色，设置为选中角色
                mSelectedAiRole = mAiRole;
                // After this step mSelectedAiRole and mAiRole have the same name, so the button
                // switches to the start-chat style and the next tap takes the confirm branch.
                updateOkBtState(mSelectedAiRole, binding);
            }
        });
    }

    /**
     * Picks the style by comparing the role's name to mSelectedAiRole. An unselected role gets a
     * theme-filled button and a sex-based label (sex 0 gives select_her, any other value
     * select_he). The selected role gets a border with a 3 dp theme-coloured stroke and the
     * start_chat label.
     */
    private void updateOkBtState(AiRole aiRole, AiChatRoleSelectDialogBinding binding) {
        if (aiRole == null || binding == null) {
            return;
        }

        // 是否为已选中角色
        boolean selected = mSelectedAiRole != null && TextUtils.equals(mSelectedAiRole.getName(), aiRole.getName());

        // 主题色
        int themeColor = AiManager.getInstance(context).getThemeColor();

        if(!selected){
            Drawable drawable = context.getDrawable(R.drawable.ai_chat_role_select_ok_btn_bg_1);
            ViewUtil.setDrawableColor(drawable, themeColor);
            binding.okBt.setBackground(drawable);
            binding.okBt.setTextColor(Color.WHITE);
            binding.okBt.setText(aiRole.getSex() == 0 ? R.string.select_her : R.string.select_he);
        }else{
            Drawable drawable = context.getDrawable(R.drawable.ai_chat_role_select_ok_btn_bg_2);
            ViewUtil.setDrawableBorder(drawable, themeColor, ViewUtil.dip2px(3.0f));
            binding.okBt.setBackground(drawable);
            binding.okBt.setTextColor(themeColor);
            binding.okBt.setText(R.string.start_chat);
        }
    }

    /**
     * Falls back to the manager's default role when no current role is set. Returns null only when
     * the context is missing.
     */
    private AiRole getSelectedAiRole() {
        if (context == null) {
            return null;
        }

        // 当前设定的角色
        AiRole aiRole = AiManager.getInstance(context.getApplicationContext()).getCurAiChatRole(context);

        if (aiRole == null) {
            aiRole = AiManager.getInstance(context.getApplicationContext()).getDefaultAiChatRole(context);
        }

        return aiRole;
    }

    // 跳转去购买会员
    private void toBuyVip() {
        if(context instanceof Activity){
            BuyVipActivity.toBuyVipActivity((Activity) context);
        }
    }

    /**
     * Paints the root with a two-colour gradient taken from the role's start and end background
     * colours.
     */
    private void updateBg(AiRole role, AiChatRoleSelectDialogBinding binding) {
        if (role == null || binding == null) {
            return;
        }

        ViewUtil.setBkDGradientColors(binding.getRoot(), new int[]{role.getBgColorStart(), role.getBgColorEnd()});
    }

    public interface OpCallback {
        void onAiChatRoleSelected(AiRole aiRole);

    }
}
