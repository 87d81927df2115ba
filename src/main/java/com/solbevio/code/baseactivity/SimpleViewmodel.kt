/*
 * View model that turns the name of a string resource into its text. setActivity must be called
 * before setTextByLan, because the text is read through the stored activity. A null name gives an
 * empty string.
 */
package com.solbevio.code.baseactivity

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SimpleViewmodel(val context: Application) : AndroidViewModel(context) {
    private lateinit var activity: Activity

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setTextByLan(str: String?): String {

        return if (str != null) {
            // 按名称查找 R.string 中的字符串资源
            val id = context.resources.getIdentifier(str, "string", context.packageName)
            activity.getString(id)
        } else {
            ""
        }
    }


}
