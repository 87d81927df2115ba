/*
 * Shows a full-screen preview of an image file with back, share and save actions. onCreate sets
 * the layout and the window size. initViews then looks up the views, wires the buttons, tints the
 * share and save backgrounds with the skin's main_color_blue and decodes the file at mShareImgPath
 * into the image view. Share hands the path to NewShareUtil. Save checks storage permission and
 * then passes the path to ShareUtils to copy into system pictures.
 */
package com.solbevio.waterdrink.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.code.util.NewShareUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.utils.ShareUtils;
import com.example.lib_skin.SkinManager;

public class SharePreviewDialog extends Dialog{
    private Context context;
    String mShareImgPath;
    private ViewHolder mViewHolder;
    /**
     * Holds the views found in initViews; its fields stay null until onCreate runs.
     */
    class ViewHolder {
        ImageView mShareImgView;
        View mBackIcon;
        View mShareBt;
        View mSaveBt;
    }
    public SharePreviewDialog(Context context,String mShareImgPath){
        super(context, R.style.dialog_style);
        this.context = context;
        this.mShareImgPath = mShareImgPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_preview_layout);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Makes the window match its parent in both width and height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
                // Share starts before the dialog is dismissed, while save dismisses first and then
                // starts the permission check.
                dismiss();
            }
        });
        mViewHolder.mSaveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                toSave();
            }
        });
        // Only backgrounds that are a GradientDrawable take the color; any other background is
        // left unchanged.
        int color = SkinManager.getInstance().getColor("main_color_blue");
        Drawable background = mViewHolder.mShareBt.getBackground();
        if(background instanceof GradientDrawable){
            ((GradientDrawable) background).setColor(color);
        }
        background = mViewHolder.mSaveBt.getBackground();
        if(background instanceof GradientDrawable){
            ((GradientDrawable) background).setColor(color);
        }
        // decodeFile returns null if the path cannot be decoded, which leaves the image view
        // empty.
        mViewHolder.mShareImgView.setImageBitmap(BitmapFactory.decodeFile(mShareImgPath));
    }
    private void toSave() {
        // The permission helper needs a FragmentActivity; with any other context, save does
        // nothing.
        if (context instanceof FragmentActivity) {
            final Context ctx = context;
            PermissionUtils.checkExternalStoragePermissions((FragmentActivity) context, new Runnable() {
                @Override
                public void run() {
                    // Runs only once the permission check calls back, and passes the file path
                    // rather than a decoded bitmap.
                    ShareUtils.saveBitmapToSystemPics(ctx,mShareImgPath, new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            }, null);
        }
    }
    private void toShare() {
        NewShareUtil.toShare(context,mShareImgPath);
    }



}
