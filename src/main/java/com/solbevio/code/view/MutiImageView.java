/*
 * Builds a horizontal row of ATNativeImageView children, one per URL, each with weight 1 so the
 * row's width is split evenly among them. Each child's height comes from the screen width divided
 * among the images. Every call to setImageList clears the row and builds it again from the list it
 * is given.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solbevio.code.util.ViewUtil;
import com.secmtp.sdk.nativead.api.ATNativeImageView;

import java.util.List;

public class MutiImageView extends LinearLayout {
    /**
     * Padding in pixels applied on all four sides of every child, converted from 5dp once in the
     * constructor.
     */
    int padding;

    public MutiImageView(Context context) {
        super(context);

        setOrientation(LinearLayout.HORIZONTAL);
        padding = ViewUtil.dip2px(context, 5);

    }

    public void setImageList(List<String> urls, int width, int height) {
        removeAllViews();
        int imageCount = urls.size();

        for (String url : urls) {
            int screenW = getResources().getDisplayMetrics().widthPixels;

            ATNativeImageView imageView = new ATNativeImageView(getContext());
            imageView.setImage(url);
            imageView.setPadding(padding, padding, padding, padding);

            // The default height uses a 600:1024 height-to-width ratio for each image's share of
            // the screen, for example a 1080px screen with 2 URLs gives 1080*600/2/1024 = 316px.
            // An empty list never reaches this line, so the count cannot be zero here.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenW * 600 / imageCount / 1024);
            if (width > 0 && height > 0) {
                // A positive size replaces the fixed ratio with height/width, for example
                // 1080*300/2/400 = 405px.
                lparams.height = screenW * height / imageCount / width;
            }
            lparams.weight = 1;
            addView(imageView, lparams);

        }

    }
}
