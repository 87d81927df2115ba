/*
 * Runs background tasks on one static fixed pool of ten threads shared by all callers;
 * executeThread runs a task without a handle, while submitThread returns a Future for waiting or
 * cancelling.
 */
package com.solbevio.btlib.util;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 异步线程管理工具类
 */
public class ThreadUtil {
	private static final int DEFAULT_THREAD_POOL_SIZE = 10;
	
	private static ThreadUtil instance = null;
	public static ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(DEFAULT_THREAD_POOL_SIZE);

    public ThreadUtil(Context context) {
    }

    public synchronized static void executeThread(Runnable command) {
		executor.execute(command);
	}
	
	public static Future<?> submitThread(Runnable task) {
		return executor.submit(task);
	}
	
	/**
	 * Builds a new instance on every call and ignores context.
	 */
	public static ThreadUtil getInstance(Context context) {
		instance = new ThreadUtil(context);

		return instance;
	}
}
