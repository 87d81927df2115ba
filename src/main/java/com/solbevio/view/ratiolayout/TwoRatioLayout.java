package com.solbevio.view.ratiolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the plain screens: a vertical stack of the title bar and the content below it (an
 * orientation given in XML still applies).
 */
public class TwoRatioLayout extends LinearLayout {

    public TwoRatioLayout(Context context) {
        this(context, null);
    }

    public TwoRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }
}
