package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevio.view.databinding.ItemHeadPhotoBinding;

/**
 * Lets the user pick where a profile photo comes from. A tap on camera or album records the
 * mode (0 = camera, 1 = album), passes the view to the click listener l and closes the dialog;
 * cancel only closes it.
 */
public class HeadPhotoDialog extends BaseDialog implements View.OnClickListener {

    private static final int MODE_CAMERA = 0;
    private static final int MODE_ALBUM = 1;

    private final ItemHeadPhotoBinding mBinding;
    private int mode = -1;

    public HeadPhotoDialog(Context context, int width, int height) {
        super(context);
        mBinding = ItemHeadPhotoBinding.inflate(LayoutInflater.from(context));
        dialog.addContentView(mBinding.getRoot(), new LinearLayout.LayoutParams(width, height));
        mBinding.headCamera.setOnClickListener(this);
        mBinding.headAlum.setOnClickListener(this);
        mBinding.cancel.setOnClickListener(this);
    }

    /**
     * The source chosen by the last tap: 0 camera, 1 album, -1 before any choice.
     */
    public int getMode() {
        return mode;
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.headCamera || v == mBinding.headAlum) {
            mode = v == mBinding.headCamera ? MODE_CAMERA : MODE_ALBUM;
            if (l != null) {
                l.onClick(v);
            }
        }
        dismiss();
    }
}
