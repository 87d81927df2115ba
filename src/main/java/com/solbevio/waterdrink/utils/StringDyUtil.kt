/*
 * Looks up string and mipmap resources by name at runtime. It falls back to a caller-supplied
 * value when no context is given or the name is not found.
 */
package com.solbevio.waterdrink.utils

import android.content.Context

object StringDyUtil {

    //根据字符串取strings
    fun getStringSrc(
        context: Context?,
        idStr: String?,
        srcName: String = ""
    ): String {
        if (context != null) {
            var id: Int = context.getResources().getIdentifier(
                idStr,
                "string",
                context.getPackageName()
            )
            // getIdentifier returns 0 when no resource has this name, so the default is returned
            // in that case.
            if(id>0){
                return context.getString(id);
            }
        }
        return srcName;
    }

    //根据img取资源
    fun getImgSrc(
        context: Context?,
        idStr: String?,
        srcName:Int
    ): Int {
        if (context != null) {
            var id: Int = context.getResources().getIdentifier(
                idStr,
                "mipmap",
                context.getPackageName()
            )
            if(id>0){
                return id;
            }
        }
        return srcName;
    }
}
