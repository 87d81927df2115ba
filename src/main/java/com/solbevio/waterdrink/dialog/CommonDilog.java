/*
 * Shows a two-button confirmation dialog inside BaseDialog's container. The constructor inflates
 * the content, fills in only the texts that are non-empty, adds the view and wires both buttons to
 * this listener. Either button reports to the optional callback and then dismisses the dialog.
 * Cancelability is applied to dialog during construction and again through the setters, which also
 * update the stored flags.
 */
package com.solbevio.waterdrink.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.solbevio.view.dialog.BaseDialog;
import com.solbevio.waterdrink.R;

public class CommonDilog extends BaseDialog implements View.OnClickListener {
    private TextView contentTv;
    private TextView cannleTv;
    private TextView sureTv;
    private OnClickListner onClickListner;
    private boolean isCancelable;
    private boolean isCanceledOnTouchOutside;
    private TextView fuTitleTv;

    public CommonDilog(Context context,String content,String cannleContent,@Nullable String sureContent,@Nullable String fuTitle,@ColorInt int sureContentColor,OnClickListner onClickListner) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dilog_common_layout,null);
        contentTv = view.findViewById(R.id.content_dilog_tv);
        cannleTv = view.findViewById(R.id.canle_dilog_tv);
        sureTv = view.findViewById(R.id.sure_dilog_tv);
        fuTitleTv = view.findViewById(R.id.content_tv);
        // Empty or null strings keep whatever text the layout already defines.
        if(!TextUtils.isEmpty(content))
            contentTv.setText(content);
        if(!TextUtils.isEmpty(cannleContent))
            cannleTv.setText(cannleContent);
        if(!TextUtils.isEmpty(sureContent)){
            sureTv.setText(sureContent);
            // A color of 0 keeps the layout's color, and a color is applied only when sureContent
            // is non-empty.
            if(sureContentColor!=0) {
                sureTv.setTextColor(sureContentColor);
            }
        }

        if(!TextUtils.isEmpty(fuTitle)){
            fuTitleTv.setText(fuTitle);
            fuTitleTv.setVisibility(View.VISIBLE);
        }
        addView(view);
        // Both flags are still false at this point, so the dialog starts non-cancelable until the
        // setters are called.
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        cannleTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        this.onClickListner = onClickListner;
    }

    @Override
    public void onClick(View v) {
        if(v==cannleTv){
            if(onClickListner!=null){
                onClickListner.onCanle();
            }
        }else{
            if(onClickListner!=null){
                onClickListner.onSure();
            }
        }
        // Dismisses after the callback, whether or not a listener was given.
        dismiss();
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        isCanceledOnTouchOutside = canceledOnTouchOutside;
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public interface OnClickListner{
        void onCanle();
        void onSure();
    }
}
