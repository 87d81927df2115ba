package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevio.view.databinding.ItemTipViewBinding;

/**
 * Message with a confirm and a cancel button, sized with the width and height given to the
 * constructor. Confirm goes to the click listener l and to DilogCanleListner.sure, cancel to
 * DilogCanleListner.canle; every click closes the dialog. With the cancel button hidden, the
 * single centred confirm button (tipSureCtv) is shown instead of the side-by-side one.
 */
public class TipDialog extends BaseDialog implements View.OnClickListener {

    private final ItemTipViewBinding mBinding;
    private DilogCanleListner mCanleListner;

    public TipDialog(Context context, int width, int height) {
        super(context);
        mBinding = ItemTipViewBinding.inflate(LayoutInflater.from(context));
        dialog.addContentView(mBinding.getRoot(), new LinearLayout.LayoutParams(width, height));
        mBinding.tipSure.setOnClickListener(this);
        mBinding.tipSureCtv.setOnClickListener(this);
        mBinding.tipCancle.setOnClickListener(this);
        mBinding.tipSureCtv.setVisibility(View.GONE);
    }

    public TipDialog(Context context, int width, int height, DilogCanleListner listner) {
        this(context, width, height);
        this.mCanleListner = listner;
    }

    public void setText(String text) {
        mBinding.tipText.setText(text);
    }

    public void setText(int resId) {
        mBinding.tipText.setText(resId);
    }

    /**
     * Visibility of the cancel button (View.VISIBLE, INVISIBLE or GONE).
     */
    public void setCancelShowState(int visibility) {
        mBinding.tipCancle.setVisibility(visibility);
        boolean single = visibility != View.VISIBLE;
        mBinding.tipSure.setVisibility(single ? View.GONE : View.VISIBLE);
        mBinding.tipSureCtv.setVisibility(single ? View.VISIBLE : View.GONE);
    }

    /**
     * Gravity of the message text, e.g. Gravity.CENTER_VERTICAL.
     */
    public void setContentLocation(int gravity) {
        mBinding.tipText.setGravity(gravity);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tipSure || v == mBinding.tipSureCtv) {
            if (l != null) {
                l.onClick(v);
            }
            if (mCanleListner != null) {
                mCanleListner.sure();
            }
        } else if (v == mBinding.tipCancle) {
            if (mCanleListner != null) {
                mCanleListner.canle();
            }
        }
        dismiss();
    }
}
