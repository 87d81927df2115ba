/*
 * Starts InitActivity from any Context through an explicit Intent.
 */
package com.solbevio.btcontrol;

import android.content.Context;
import android.content.Intent;

import com.solbevio.btcontrol.activity.InitActivity;

public class AppEntry {
    public static void welcome(Context context){
        Intent intent = new Intent(context, InitActivity.class);
        context.startActivity(intent);
    }
}
