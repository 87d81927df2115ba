/*
 * Shows a bottom sheet asking whether to use the device's data, and records the answer through
 * PrefsUtil. Confirm runs the caller's callback first, then stores recent add type 1 and
 * dismisses. Cancel stores 0 and dismisses without calling back. A separate row toggles a check
 * mark and saves the recent-hide flag on each tap, whichever button later closes the sheet.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

public class ConfirmUseDeviceDataDialog extends BottomDialog {


    private Context context;
    private LinearLayout recentLl;
    private TextView okBtn;
    private TextView cancelBtn;
    private ImageView checkView;

    private void initViews(){

        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_use_device, null, false);
        okBtn = parentView.findViewById(R.id.sure_tv);
        cancelBtn = parentView.findViewById(R.id.cancel_tv);
        recentLl = parentView.findViewById(R.id.recent_ll);
        checkView = parentView.findViewById(com.solbevio.view.R.id.checkbox);


        // The same skin color later tints the check mark. The mask below drops the alpha byte, so
        // an opaque 0xFF649CFD counts as the default and the button keeps the drawable the layout
        // gives it.
        int basicColor = SkinManager.getInstance().getColor("main_color_blue");
        // Only recolor the button when the skin differs from the default blue
        if ((basicColor & 0xffffff) != 0x649CFD) {
            ViewUtil.changeDrawableColor1(okBtn, basicColor);
        }

        okBtn.setOnClickListener(view -> {
            if(null!=callback){
                callback.onConfirm();
            }
            // The preference is written after the callback returns, so code inside onConfirm still
            // reads the previous value.
            PrefsUtil.getInstance(context).setRecentAddNutriscaleType(1);
            dismiss();
        });

        cancelBtn.setOnClickListener(view -> {
            PrefsUtil.getInstance(context).setRecentAddNutriscaleType(0);
            dismiss();
        });

        recentLl.setOnClickListener(view -> {
            // isChecked starts false in every new dialog, so the first tap always shows the tinted
            // check and writes true, whatever flag was saved before.
            isChecked=!isChecked;
            if(isChecked){
                checkView.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), com.solbevio.view.R.mipmap.sel_flag2),
                        NutriscaleThemeColorUtils.getNutriscaleThemeColor(basicColor)));
                PrefsUtil.getInstance(context).setRecentHideNutriscaleShow(true);
            }else{
                checkView.setImageResource(com.solbevio.view.R.mipmap.new_area_select_nor_item_icon);
                PrefsUtil.getInstance(context).setRecentHideNutriscaleShow(false);
            }
        });


        addView4(parentView, Gravity.CENTER_VERTICAL,ViewUtil.dip2px(context,16));

    }

    public ConfirmUseDeviceDataDialog(Context context, OpCallback opCallback) {
        super(context);
        this.context = context;
        this.callback = opCallback;
        initViews();
    }

    private boolean isChecked;


    private OpCallback callback;
    public interface OpCallback{
        void onConfirm();
    }

}
