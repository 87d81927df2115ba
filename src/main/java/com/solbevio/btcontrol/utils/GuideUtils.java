/*
 * Renders several home-screen guide graphics to bitmaps without placing them on screen. Every
 * method inflates a layout with no parent, sometimes recolors parts of it with the skin's
 * "main_color_blue", measures it against the screen size, lays it out at the origin and hands it
 * to ScreenUtils to draw. Measuring and layout must come before the capture, because a detached
 * view has no size until they run.
 */
package com.solbevio.btcontrol.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.example.lib_skin.SkinManager;

public class GuideUtils {

    /**
     * The add-device icon is decoded, recolored to the skin color and put into the layout, so the
     * captured image follows the current theme.
     */
    public static Bitmap getMainBottomAddButtonGuideImg(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.home_bottom_add_button_guide_img, null, false);

        int color = SkinManager.getInstance().getColor("main_color_blue");

        ImageView buttonIconIV = view.findViewById(R.id.button_img);

        Bitmap srcBitmap = BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(),R.mipmap.main_add_device_icon),color);

        buttonIconIV.setImageBitmap(srcBitmap);

        // AT_MOST lets the view take its natural size, capped at the screen width and height.
        int widthMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context), View.MeasureSpec.AT_MOST);
        int heightMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(context), View.MeasureSpec.AT_MOST);
        view.measure(widthMS, heightMS);

        // layout gives the view its measured bounds at (0,0), so the captured bitmap has the
        // measured size.
        int height = view.getMeasuredHeight();
        //view的真实布局
        view.layout(0, 0, view.getMeasuredWidth(), height);
        return ScreenUtils.getViewBitmapWithNoBkColor(view);
    }

    public static Bitmap getWeightMsgGuideImg(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.home_weight_card_guide_img, null, false);

        // Width is fixed to the screen width minus 16dp on each side, e.g. a 1080px screen where
        // dip2px gives 48px yields 1080 - 2 * 48 = 984px; height is still capped at the screen
        // height.
        int widthMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context) - (ViewUtil.dip2px(context,16) * 2), View.MeasureSpec.EXACTLY);
        int heightMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(context), View.MeasureSpec.AT_MOST);
        view.measure(widthMS, heightMS);

        int height = view.getMeasuredHeight();
        //view的真实布局
        view.layout(0, 0, view.getMeasuredWidth(), height);
        return ScreenUtils.getViewBitmapWithNoBkColor(view);
    }

    /**
     * Uses the same inset card width as the weight message guide; the card's title icon is
     * recolored to the skin color before measuring.
     */
    public static Bitmap getWeightTrendGuideImg(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.recent_weight_trend_card, null, false);

        int color = SkinManager.getInstance().getColor("main_color_blue");
        ImageView titleIconIV = view.findViewById(R.id.card_icon);
        Bitmap srcBitmap = BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(),R.mipmap.trend_card_icon),color);

        titleIconIV.setImageBitmap(srcBitmap);
        int widthMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context) - (ViewUtil.dip2px(context,16) * 2), View.MeasureSpec.EXACTLY);
        int heightMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(context), View.MeasureSpec.AT_MOST);
        view.measure(widthMS, heightMS);

        int height = view.getMeasuredHeight();
        //view的真实布局
        view.layout(0, 0, view.getMeasuredWidth(), height);
        return ScreenUtils.getViewBitmapWithNoBkColor(view);
    }

    /**
     * The history button's text and its 1.2dp border take the skin color, then the view is
     * measured at its natural size like the add-button guide.
     */
    public static Bitmap getWeightHisGuideImg(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.home_weight_his_guide_img, null, false);

        TextView lookHisBuButton = view.findViewById(R.id.weight_history_bt);

        int color = SkinManager.getInstance().getColor("main_color_blue");

        lookHisBuButton.setTextColor(color);
        ViewUtil.setBkDBorder(lookHisBuButton,color, ViewUtil.dip2px(context,1.2f));

        int widthMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context), View.MeasureSpec.AT_MOST);
        int heightMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(context), View.MeasureSpec.AT_MOST);
        view.measure(widthMS, heightMS);

        int height = view.getMeasuredHeight();
        //view的真实布局
        view.layout(0, 0, view.getMeasuredWidth(), height);
        return ScreenUtils.getViewBitmapWithNoBkColor(view);
    }

    /**
     * No recoloring here; the card is sized with the same inset width as the weight guides.
     */
    public static Bitmap getUnitSetGuideImg(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.unit_set_guide_card, null, false);

        int widthMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context) - (ViewUtil.dip2px(context,16) * 2), View.MeasureSpec.EXACTLY);
        int heightMS = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(context), View.MeasureSpec.AT_MOST);
        view.measure(widthMS, heightMS);

        int height = view.getMeasuredHeight();
        //view的真实布局
        view.layout(0, 0, view.getMeasuredWidth(), height);
        return ScreenUtils.getViewBitmapWithNoBkColor(view);
    }
}
