/*
 * Shows short or long toasts centred on screen, using the application context from MyAplication so
 * no Activity is needed.
 */
package com.solbevio.code.util

import android.view.Gravity
import android.widget.Toast
import com.solbevio.code.MyAplication

object ToastUtil {
    fun shortShow(message: String?) {
        val toast = Toast.makeText(MyAplication.context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun longShow(message: String) {
        val toast = Toast.makeText(MyAplication.context, message, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
    
}
