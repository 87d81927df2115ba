/*
 * A bottom dialog that hints about adding a weight photo and reports the user's answer through
 * Callback. The constructor stores the callback and then builds the view from
 * add_weight_img_hint_dialog. The OK and cancel buttons close the dialog and then call onOk or
 * onCancel. The close icon only closes the dialog.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.R;
import com.solbevio.view.databinding.AddWeightImgHintDialogBinding;
import com.example.lib_skin.SkinManager;

public class AddWeightImgHintDialog extends BottomDialog {

    private AddWeightImgHintDialogBinding mBinding;

    public interface Callback {
        void onCancel();
        void onOk();
    }

    private Callback mCallback;

    public AddWeightImgHintDialog(Context context, Callback callback) {
        super(context);
        // The callback must be stored before initView, because the click handlers created there
        // read mCallback.
        mCallback = callback;
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.add_weight_img_hint_dialog, null);
        mBinding = AddWeightImgHintDialogBinding.bind(root);

        setupView(root);

        addView4(root, 32, ViewUtil.dip2px(context, 34.0f));
    }

    private void setupView(View view) {
        // The OK button's background is looked up by name from SkinManager, so it follows the
        // active skin, not a fixed resource.
        mBinding.okBt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        mBinding.okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes first, so the callback runs after the dialog has begun closing. A
                // null callback still lets the click close the dialog.
                dismiss();
                if (mCallback != null) {
                    mCallback.onOk();
                }
            }
        });

        // Closing through the icon reports neither onOk nor onCancel, so the caller gets no
        // callback in that case.
        mBinding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.onCancel();
                }
            }
        });
    }
}
