/*
 * Button whose two-argument constructor, the one layout inflation calls, reads localText from the
 * MTextView styleable and sets it as the text. The other two constructors only pass their
 * arguments to Button.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.solbevio.code.R;

public class MButton extends Button {


    public MButton(Context context) {
        super(context);
    }

    public MButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MTextView);
        String textValue = array.getString(R.styleable.MTextView_localText);
        setText(textValue);
        array.recycle();
    }

    public MButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
