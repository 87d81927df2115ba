/*
 * Stores the application context in a static field at startup and sets up TLog logging with it;
 * getContexts returns null until onCreate has run.
 */
package com.solbevio.btlib;

import android.app.Application;
import android.content.Context;

import com.solbevio.btlib.ttlog.TLogManager;

public class BleAplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		TLogManager.initTLog(context);
	}

	public static Context getContexts() {
		return BleAplication.context;
	}
}
