/*
 * A bottom dialog that offers a paid upgrade before adding a weight photo. The constructor stores
 * Callback and builds the view from add_weight_img_hint_vip_dialog. The OK button closes the
 * dialog, calls onOk, and then starts the purchase activity. The close icon only dismisses. No
 * handler in this class calls onCancel.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.R;
import com.solbevio.view.databinding.AddWeightImgHintVipDialogBinding;

public class AddWeightImgHintVipDialog extends BottomDialog {

    private AddWeightImgHintVipDialogBinding mBinding;

    public interface Callback {
        void onCancel();
        void onOk();
    }

    private Callback mCallback;

    public AddWeightImgHintVipDialog(Context context, Callback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.add_weight_img_hint_vip_dialog, null);
        mBinding = AddWeightImgHintVipDialogBinding.bind(root);

        setupView(root);

        addView4(root, 32, ViewUtil.dip2px(context, 34.0f));
    }

    private void setupView(View view) {
        mBinding.okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is dismiss, then the callback, then navigation, so onOk runs before
                // the purchase screen is launched.
                dismiss();
                if (mCallback != null) {
                    mCallback.onOk();
                }
                // The purchase screen opens whether or not a callback was supplied.
                toBuyVip();
            }
        });

        mBinding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void toBuyVip() {
        // Without a context nothing is launched, and the OK click has still dismissed and
        // notified.
        if (context != null) {
            Intent intent = new Intent();
            // The target activity is named as a string inside the app's own package. The class
            // must exist under that name there, or startActivity fails.
            intent.setClassName(context.getPackageName(), "com.solbevio.btcontrol.vip.BuyVipActivity");
            // The current role from DataEngine is passed along, and source and operationsManageId
            // are both sent as the fixed value 0.
            intent.putExtra("roleInfo", DataEngine.getInstance(context.getApplicationContext()).getCurRole());
            intent.putExtra("source", 0);
            intent.putExtra("operationsManageId", 0);
            context.startActivity(intent);
        }
    }
}
