/*
 * Enables a TextView with drawable alpha 255 only when all four flags are true. Otherwise it
 * disables the view and sets the alpha to 128, about half of 255.
 */
package com.solbevio.btcontrol.new_account.utils

import android.widget.TextView

import com.solbevio.code.util.ViewUtil

object TextViewUtil {

    fun toChangeTextView(isChane1:Boolean,isChange2:Boolean,isChange3:Boolean,isChange4:Boolean,textView: TextView) {
        when {
            isChane1 && isChange2 && isChange3 && isChange4-> {
                textView.isEnabled = true
                ViewUtil.changeDrawableAlpha(textView, 255)

            }
            else -> {
                textView.isEnabled = false
                ViewUtil.changeDrawableAlpha(textView, 128)

            }

        }
    }

}
