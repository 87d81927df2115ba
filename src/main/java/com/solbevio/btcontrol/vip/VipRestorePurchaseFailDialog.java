/*
 * Centered dialog telling the user that a purchase restore failed. Its only button dismisses the
 * dialog and gets a background tinted with the skin's main color.
 */
package com.solbevio.btcontrol.vip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.VipRestorePurchaseFailDialogBinding;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

public class VipRestorePurchaseFailDialog extends BottomDialog {
    public VipRestorePurchaseFailDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
        VipRestorePurchaseFailDialogBinding binding = VipRestorePurchaseFailDialogBinding.inflate(getLayoutInflater(), null, false);

        // Looked up by name from SkinManager, so the button follows the active skin.
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");
        Drawable drawable = context.getDrawable(R.drawable.button_bg_main_theme);
        ViewUtil.setDrawableColor(drawable, mainColor);
        binding.okTv.setBackground(drawable);

        binding.okTv.setOnClickListener(view -> {
            dismiss();
        });

        // Both size arguments are 24dp converted to pixels for the current screen density.
        addView4(binding.getRoot(), ViewUtil.dip2px(24.0F),ViewUtil.dip2px(24.0F));
    }
}
