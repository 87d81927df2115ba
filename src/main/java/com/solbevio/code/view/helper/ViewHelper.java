/*
 * Builds in code, with no XML layout, the placeholder view shown when a list has no data. It
 * returns a vertical LinearLayout that centres the data_empty icon above a gray line of the
 * caller's text.
 */
package com.solbevio.code.view.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.code.R;
import com.solbevio.code.util.ViewUtil;

public class ViewHelper {

    public static View getEmptyView(Context context,String content)
    {
        LinearLayout llayout=new LinearLayout(context);
        // AbsListView.LayoutParams suit a view placed directly inside a ListView or GridView. Both
        // sides match the parent, so the placeholder takes all the space it is given.
        llayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.MATCH_PARENT));
        // 60 is passed through ViewUtil.dip2px with the context, and the result pads the layout
        // above and below; left and right padding stay 0.
        llayout.setPadding(0,ViewUtil.dip2px(context,60),0,ViewUtil.dip2px(context,60));
        llayout.setOrientation(LinearLayout.VERTICAL);
        llayout.setGravity(Gravity.CENTER);
        ImageView icon=new ImageView(context);
        icon.setLayoutParams(new AbsListView.LayoutParams( AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        icon.setImageResource( R.mipmap.data_empty);
        TextView tip =new TextView(context);
        tip.setLayoutParams( new AbsListView.LayoutParams( AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // A 6 top padding, also passed through dip2px, separates the text from the icon above it.
        tip.setPadding(0,ViewUtil.dip2px(context,6) ,0 ,0);
        tip.setText( content);
        tip.setTextColor( context.getResources().getColor(R.color.text_gray));
        tip.setTextSize( 15f);
        // Order of addView matters: the icon goes in first, so in the vertical layout it sits
        // above the text.
        llayout.addView(icon);
        llayout.addView( tip);
        return llayout;
    }
}
