/*
 * Shows a bottom confirm sheet, built from the shared common_confirm_dialog layout, that asks
 * whether to clear the entered values. It passes the answer to a CommonConfirmDialog.Callback. The
 * header close icon is hidden and the title is emptied, which leaves only the message and the two
 * buttons.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.R;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.dialog.CommonConfirmDialog;
import com.example.lib_skin.SkinManager;

public class ClearConfirmDialog extends BottomDialog {
    private Context context;
    private TextView cancelTv;
    private TextView okTv;
    private RelativeLayout headerRl;
    private CommonConfirmDialog.Callback callback;

    public ClearConfirmDialog(Context context, CommonConfirmDialog.Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        setupView();
    }

    private void setupView() {
        // The layout and view ids come from com.solbevio.view.R, so the app's own strings below use
        // the full com.solbevio.btcontrol.R path.
        View v = LayoutInflater.from(context).inflate(R.layout.common_confirm_dialog, null);
        addView(v);
        // The confirm button's background uses the nutrition-scale theme color, derived from the
        // skin's "main_color_blue".
        int themeCorlor = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        cancelTv = v.findViewById(R.id.cancel_tv);
        okTv = v.findViewById(R.id.ok_tv);
        headerRl = v.findViewById(R.id.header_close_icon);

        TextView titleTv = v.findViewById(R.id.title_tv);
        TextView msgTv = v.findViewById(R.id.msg_tv);
        headerRl.setVisibility(View.GONE);
        titleTv.setText("");
        msgTv.setText(context.getString(com.solbevio.btcontrol.R.string.return_will_clear_input_values_confirm_tips));
        cancelTv.setText(context.getString(com.solbevio.btcontrol.R.string.cancel));
        okTv.setText(context.getString(com.solbevio.btcontrol.R.string.sure));
        ViewUtil.setBkDBColor(okTv, themeCorlor);


        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons dismiss the sheet before calling back; with a null callback they
                // just close it.
                dismiss();
                if (callback != null) {
                    callback.onOk();
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

    }

    /**
     * Has the same methods as CommonConfirmDialog.Callback, which is the type the constructor
     * takes.
     */
    public interface Callback {
        void onOk();

        void onCancel();
    }
}
