/*
 * Shows a saved share image full-screen with back, share and save buttons. The constructor only
 * stores the context, image path and shareType; the views are built in onCreate when the dialog is
 * first shown. Share hands the path to NewShareUtil before closing. Save closes first, then asks
 * for storage permission before copying the file into the system pictures. For shareType 1,
 * sharing and saving also record an analytics event through MobClicKUtils.
 */
package com.solbevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.NewShareUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.ShareUtils;
import com.solbevio.view.R;
import com.example.lib_skin.SkinManager;

/**
 * 分享预览界面
 */

public class SharePreviewDialog extends Dialog {
    private Context context;

    private ViewHolder mViewHolder;

    private int shareType;

    String mShareImgPath;


    public SharePreviewDialog(@NonNull Context context, String shareImgPath, int shareType) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.mShareImgPath = shareImgPath;
        this.shareType = shareType;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_preview_layout);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        initViews();
    }

    private void initViews() {
        mViewHolder = new ViewHolder();
        mViewHolder.mBackIcon = findViewById(R.id.backImg);
        mViewHolder.mShareImgView = findViewById(R.id.share_img);
        mViewHolder.mShareBt = findViewById(R.id.share_bt);
        mViewHolder.mSaveBt = findViewById(R.id.save_bt);

        mViewHolder.mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mViewHolder.mShareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
                dismiss();
            }
        });

        mViewHolder.mSaveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before toSave does no harm, because toSave uses only the stored
                // context and path, not the dialog's views.
                dismiss();
                toSave();
            }
        });

        // Both button backgrounds take the skin's main colour only when they are GradientDrawable
        // instances; any other background keeps its layout colour.
        @ColorInt int colorInt = SkinManager.getInstance().getColor("main_color_blue");
        Drawable drawableShare = mViewHolder.mShareBt.getBackground();
        if (drawableShare instanceof GradientDrawable) {
            ((GradientDrawable) drawableShare).setColor(colorInt);
        }

        Drawable drawableSave = mViewHolder.mSaveBt.getBackground();
        if (drawableSave instanceof GradientDrawable) {
            ((GradientDrawable) drawableSave).setColor(colorInt);
        }

        // decodeFile returns null for a missing or unreadable path, which leaves the image view
        // empty.
        Bitmap bt = BitmapFactory.decodeFile(mShareImgPath);
        mViewHolder.mShareImgView.setImageBitmap(bt);
    }

    private void toSave() {
        // Saving happens only when the context is a FragmentActivity, which the permission check
        // requires; otherwise nothing is saved or logged.
        if (context instanceof FragmentActivity) {
            PermissionUtils.checkExternalStoragePermissions((FragmentActivity) context, new Runnable() {
                @Override
                public void run() {
                    // The completion runnable passed to saveBitmapToSystemPics is empty, so
                    // nothing runs after a save.
                    ShareUtils.saveBitmapToSystemPics(context,mShareImgPath,new Runnable(){
                        @Override
                        public void run() {}
                    });
                }
            },null);

            // The event is logged outside the permission callback, so it is counted whether or not
            // saving goes ahead.
            if (shareType == 1) {
                MobClicKUtils.calEvent(context, "WEIGHTREPORT_SHARE_DOWNLOAD");
            }
        }
    }

    private void toShare() {

        NewShareUtil.toShare(context,mShareImgPath);

        // Only shareType 1 is logged; other types share without an event.
        if (shareType == 1) {
            MobClicKUtils.calEvent(context, "WEIGHTREPORT_SHARE_SEND");
        }
    }


    class ViewHolder {
        View mBackIcon;
        ImageView mShareImgView;
        View mShareBt, mSaveBt;
    }
}
