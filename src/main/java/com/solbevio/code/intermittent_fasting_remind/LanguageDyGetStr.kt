/*
 * Looks up a string resource by id. On API 24 and 25 it reads from a context rebuilt with the
 * app's saved language; on other levels it reads from the caller's context.
 */
package com.solbevio.code.intermittent_fasting_remind

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.solbevio.code.MyAplication
import com.solbevio.code.util.LanguageUIUtil

object LanguageDyGetStr {

    fun getDyLan(context: Context?, strId: Int): String {
        var strs: Resources? = null
        if (Build.VERSION.SDK_INT >= 24 && (Build.VERSION.SDK_INT < 26)) {
            strs = LanguageUIUtil.getInstance(MyAplication.context)
                    .attachBaseContext(MyAplication.context, MyAplication.getLan())
                    .resources
        } else if (null != context) {
            strs = context.resources
        }
        // With a null context outside API 24–25, strs stays null and the template returns the text
        // "null".
        return "${strs?.getString(strId)}"
    }

}
