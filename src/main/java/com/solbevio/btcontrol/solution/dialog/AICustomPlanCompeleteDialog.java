/*
 * Centred dialog for marking the week's goal complete. Tapping complete dismisses it and shows a
 * loading dialog. The synchronous plan-status update with value 2 then runs on a worker thread.
 * The result is posted back to the main looper, where the loader closes and either a Lottie
 * animation dialog or a network-error toast appears. Cancel just dismisses.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiCustomPlanCompeleteDialogBinding;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.LottieAnimDialog;
import com.example.lib_skin.SkinManager;

/**
 * 本周目标完成弹窗
 */
public class AICustomPlanCompeleteDialog extends BottomDialog {

    private AiCustomPlanManager mAiCustomPlanManager;

    private AiCustomPlanCompeleteDialogBinding mBinding;

    public AICustomPlanCompeleteDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);

        mAiCustomPlanManager = AiCustomPlanManager.getInstance(context);

        initView();
    }

    private void initView() {
        mBinding = AiCustomPlanCompeleteDialogBinding.inflate(LayoutInflater.from(context), null, false);

        // The user can close the dialog with back or with a tap outside, without changing
        // anything.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        int w = ViewUtil.dip2px(24);
        addView4(mBinding.getRoot(), w, ViewUtil.dip2px(24));

        // 按钮背景
        int skinMainColor = SkinManager.getInstance().getColor("main_color_blue");
        // The shared button drawable is recoloured to the skin's main colour before it is applied.
        Drawable bg = context.getDrawable(R.drawable.button_bg_main_theme);
        ViewUtil.setDrawableColor(bg, skinMainColor);
        mBinding.compeleteBt.setBackground(bg);

        // 点击完成 调用接口更新计划状态
        mBinding.compeleteBt.setOnClickListener(v -> {
            // The dialog closes first. The loader, toast and animation dialog are all created from
            // its context and do not depend on it staying open.
            dismiss();
            toCompeletePlan();
        });
        // 点击取消
        mBinding.cancelBt.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void toCompeletePlan() {
        LoadDialog loadDialog = LoadDialog.getShowDialog(context);
        loadDialog.show();

        // Bound to the main looper so that UI work after the blocking network call runs on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        ThreadUtil.executeThread(() -> {
            // A blocking call, which is why it runs inside executeThread and not on the main
            // thread.
            boolean succeed = mAiCustomPlanManager.aiCustomPlanStatusUpdateSync(2);
            handler.post(() -> {
                // The loader's window is gone once its Activity is destroyed, so it is dismissed
                // only while that Activity still exists.
                if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                    loadDialog.dismiss();
                }
                
                if (succeed) {
                    // 成功后，显示动画弹窗
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        // The call can finish after the Activity has closed, so the animation
                        // dialog is shown only while that Activity is still alive.
                        if (!activity.isDestroyed() && !activity.isFinishing()) {
                            new LottieAnimDialog(activity).show();
                        }
                    }
                } else {
                    // Any failure reported by the update gives this toast. The plan status is left
                    // to the server side and is not retried.
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }


}
