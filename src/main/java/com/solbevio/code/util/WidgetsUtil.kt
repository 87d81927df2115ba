/*
 * Asks the home-screen widgets of one provider to refresh. It sends that provider an
 * APPWIDGET_UPDATE broadcast carrying all of the provider's current widget IDs.
 */
package com.solbevio.code.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.solbevio.code.MyAplication

object WidgetsUtil {
    fun sendNotify (context: Context,widgetsName: String){
        //小部件更新
        try {
            // widgetsName must be a fully qualified class name. If the class cannot be loaded, the
            // stack trace is printed and no broadcast is sent.
            val clazz = Class.forName(widgetsName);
            val intent = Intent(
                context,
                clazz
            )
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            //获取当前ID
            intent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(
                    (MyAplication.context)
                ).getAppWidgetIds(
                    ComponentName(
                        MyAplication.context,
                        clazz
                    )
                )
            )
            context.sendBroadcast(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }
}
