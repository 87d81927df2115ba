/*
 * Wires a date selector bar inside an existing view, with back and forward arrows, a date text and
 * a drop-down icon. The constructor finds the child views, tints the drop-down bitmap and attaches
 * click listeners that pass each click to the OpListener callbacks. The other methods read or set
 * the date text and show or hide the arrows and the icon. Each later method checks its view for
 * null first, so a null root view leaves the object doing nothing.
 */
package com.solbevio.view;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.code.util.BitmapUtils;
import com.example.lib_skin.SkinManager;

public class DateSelectTabView{

    private View mView;

    /**
     * 当前时间
     */
    private   TextView mDataTitleTv;

    private View mForwardArrow;
    private View mBackArrow;
    private ImageView mMoreIcon;
    /**operation listener*/
    private OpListener mOpListener;

    private View mDateView;

    /**
     * value is a color that is used only when custom is true and the skin's main_color_blue
     * matches the fixed RGB below. The mask drops the alpha byte, so only the red, green and blue
     * parts are compared.
     */
    public DateSelectTabView(View view, int value, boolean custom, OpListener opListener){
        mView = view;
        mOpListener = opListener;
        int color;
        if(mView != null){
            mBackArrow = mView.findViewById(R.id.date_back_icon);
            mForwardArrow = mView.findViewById(R.id.date_foward_icon);
            mDataTitleTv = mView.findViewById(R.id.date_tv);
            mMoreIcon = mView.findViewById(R.id.more_icon);
            color = SkinManager.getInstance().getColor("main_color_blue");
            // the default skin blue is replaced by the given color when requested
            if ((color & 0x00ffffff) == 0x00649CFD && custom){
                color = value;
            }
            // The drop-down icon is decoded from resources and recolored with the chosen color
            // each time an instance is constructed.
            mMoreIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(mView.getResources(), R.mipmap.drop_down_icon),color));
            mDateView =         mView.findViewById(R.id.date_view);
            if(mBackArrow != null){
                mBackArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads mOpListener at click time, so a null listener makes
                        // the click do nothing instead of failing.
                        if(mOpListener != null)
                            mOpListener.onBack();
                    }
                });
            }

            if(mForwardArrow != null){
                mForwardArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mOpListener != null)
                            mOpListener.onForward();
                    }
                });
            }


            if(mDateView != null){
                mDateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mOpListener != null)
                            mOpListener.onDateClicked();
                    }
                });
            }
        }
    }

    public void updateDateTitle(String dateTitle){
        if(mDataTitleTv != null){
            mDataTitleTv.setText(dateTitle);
        }
    }

    /**
     * Returns an empty string when the date text view was not found or the root view was null.
     */
    public String getDateTitle(){
        if(mDataTitleTv != null){
           return mDataTitleTv.getText().toString();
        }

        return "";
    }


    /**
     * A hidden arrow uses GONE, so it takes no layout space and receives no clicks until it is
     * shown again.
     */
    public void setForwardArrowEnable(boolean enable){
        if(mForwardArrow != null){
            mForwardArrow.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    public void setBackArrowEnable(boolean enable){
        if(mBackArrow != null){
            mBackArrow.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    public void setMoreIconEnable(boolean enable){
        if(mMoreIcon != null){
            mMoreIcon.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }




    /**
     * These callbacks are invoked only from the click listeners set up in the constructor, one for
     * each of the three clickable parts.
     */
    public interface OpListener{
        void onBack();
        void onForward();
        void onDateClicked();
    }
}
