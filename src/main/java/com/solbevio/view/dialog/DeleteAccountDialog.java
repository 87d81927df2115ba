/*
 * Bottom dialog with a title, message and image that callers may change, plus ok, cancel and close
 * buttons. The constructor inflates the layout, wires the buttons and adds the view to the dialog.
 * Only ok runs the Runnable given to the constructor; cancel and the close icon just dismiss.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.view.R;
import com.example.lib_skin.SkinManager;

public class DeleteAccountDialog extends BottomDialog {
    /**
     * Public so callers can set the text and image after construction; assigned in setupView.
     */
    public TextView titleTv;
    public TextView contentTv;
    private Runnable mOnOkAct;
    public ImageView tipsImgIv;

    public DeleteAccountDialog(Context context,Runnable onok) {
        super(context);
        this.mOnOkAct=onok;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.delete_account_dialog, null);
        setupView(contentView);
        addView(contentView);
    }

    private void setupView(View view) {
        View cancel = view.findViewById(R.id.cancel_bt);
        View ok = view.findViewById(R.id.ok_bt);
        View tipsImg = view.findViewById(R.id.close_icon);
        titleTv = view.findViewById(R.id.title_tv);
        contentTv = view.findViewById(R.id.content_tv);
        tipsImgIv = view.findViewById(R.id.tips_img_iv);
        // The ok background comes from the current skin, looked up by name.
        ok.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the action runs; a null action just closes it.
                dismiss();
                if (mOnOkAct!=null){
                    mOnOkAct.run();
                }
            }
        });
        tipsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
