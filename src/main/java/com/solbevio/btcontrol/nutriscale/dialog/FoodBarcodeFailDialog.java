/*
 * Centered dialog shown when a barcode lookup fails, offering a theme-colored create-food button
 * and a cancel button. Each button closes the dialog first and then reports the choice through
 * OpCallback, which may be null. The four-argument constructor also replaces the create button's
 * label when given non-empty text.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.FoodBarcodeFailDialogBinding;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

public class FoodBarcodeFailDialog extends BottomDialog {
    private static final String TAG = "FoodBarcodeFailDialog";
    /**
     * Empty by default so the layout's own label stays; it must be assigned before initViews runs,
     * because initViews reads it once.
     */
    private String confirmText = "";
    private int mThemeColor;
    private FoodBarcodeFailDialogBinding mBinding;
    private OpCallback callback;
    private Context context;

    public FoodBarcodeFailDialog(Context context, int mThemeColor, OpCallback callback) {
        super(context, Gravity.CENTER);
        this.context = context;
        this.mThemeColor = mThemeColor;
        this.callback = callback;
        initViews();
    }

    public FoodBarcodeFailDialog(Context context, int mThemeColor, String confirmText, OpCallback callback) {
        super(context, Gravity.CENTER);
        this.context = context;
        this.mThemeColor = mThemeColor;
        this.callback = callback;
        this.confirmText = confirmText;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.food_barcode_fail_dialog,null,false);
        mBinding = FoodBarcodeFailDialogBinding.bind(view);
        ViewUtil.setBkDBColor(mBinding.createFoodTv, mThemeColor);
        if (!TextUtils.isEmpty(confirmText)) {
            mBinding.createFoodTv.setText(confirmText);
        }
        // dismiss runs before the callback, so the callback can open another dialog without this
        // one still showing.
        mBinding.createFoodTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCreateFood();
                }
            }
        });
        mBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        addView(view);
    }

    /**
     * Receives exactly one of the two calls per button tap, always after the dialog has been
     * dismissed.
     */
    public interface OpCallback {
        void onCreateFood();
        void onCancel();
    }
}
