package com.solbevio.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solbevio.code.R;

/**
 * TextView whose text comes from the localText attribute when inflated from XML.
 */
public class MTextView extends TextView {


    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads localText. If the attribute is absent, the text ends up
        // empty even if android:text was given.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MTextView);
        String textValue = array.getString(R.styleable.MTextView_localText);
        setText(textValue);
        array.recycle();
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
