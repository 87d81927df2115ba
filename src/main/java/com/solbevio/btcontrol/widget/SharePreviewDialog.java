/*
 * Full-screen dialog that previews an image file and offers to share it or save it to the system
 * picture gallery. The back control dismisses the dialog, and share calls NewShareUtil and then
 * dismisses. Save dismisses first, then requests storage permission and copies the file. Both
 * buttons take the skin's main color, and when shareType is 1 each action also records an
 * analytics event.
 */
package com.solbevio.btcontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.NewShareUtil;
import com.solbevio.code.util.PermissionUtils;
import com.example.lib_skin.SkinManager;

public class SharePreviewDialog extends Dialog {
    /**
     * Path of the image file. It is decoded for the preview and passed unchanged to the share and
     * save helpers.
     */
    String mShareImgPath;
    private ViewHolder mViewHolder;
    private Context context;
    /**
     * Only the value 1 triggers analytics events.
     */
    private int shareType;
    public SharePreviewDialog(Context context, String shareImgPath,int shareType) {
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
        // Stretches the window over the whole screen, overriding whatever size the dialog style
        // gives.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
                dismiss();
                toSave();
            }
        });
        int color = SkinManager.getInstance().getColor("main_color_blue");
        Drawable shareBackgound = mViewHolder.mShareBt.getBackground();
        // Only GradientDrawable backgrounds can take a fill color this way; other background types
        // keep their layout color.
        if (shareBackgound instanceof GradientDrawable){
            ((GradientDrawable) shareBackgound).setColor(color);
        }
        Drawable saveBackgound = mViewHolder.mSaveBt.getBackground();
        if (saveBackgound instanceof GradientDrawable){
            ((GradientDrawable) saveBackgound).setColor(color);
        }

        mViewHolder.mShareImgView.setImageBitmap(BitmapFactory.decodeFile(mShareImgPath));
    }

    private void toSave() {

        Context ctx = context;
        // The permission request needs a FragmentActivity. With any other context nothing is saved
        // and no event is recorded.
        if (ctx instanceof FragmentActivity) {
            PermissionUtils.checkExternalStoragePermissions((FragmentActivity) ctx
                    , new Runnable() {
                        @Override
                        public void run() {
                            // The completion callback passed to saveBitmapToSystemPics does
                            // nothing, so this dialog takes no further action after saving.
                            ShareUtils.saveBitmapToSystemPics(ctx, mShareImgPath, new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                    }, null);
            // The download event is recorded outside the permission callback, so it does not
            // depend on the permission result.
            if (shareType == 1){
                MobClicKUtils.calEvent(context,"WEIGHTREPORT_SHARE_DOWNLOAD");
            }
        }
    }



    private void toShare() {
        NewShareUtil.toShare(context,mShareImgPath);
        // Only type 1 maps to an event; other types share without analytics.
        switch (shareType){
            case 1:
                MobClicKUtils.calEvent(context,"WEIGHTREPORT_SHARE_SEND");
                break;
        }
    }

    /**
     * Holds the views looked up in initViews, so the click handlers and the tinting reach them
     * through one object.
     */
    class ViewHolder {
        ImageView mShareImgView;
        View mBackIcon;
        View mSaveBt;
        View mShareBt;
    }
}
