/*
 * Keeps one process-wide registry of open activities so they can be finished all together or by
 * class. Pages register through addActivity and unregister through removeActivity, and the finish
 * methods walk the same list. Entries are weak references, so a page the system has collected
 * leaves a cleared reference, which the remove and finish methods drop when they meet it. The list
 * is copy-on-write, so each loop here works on a snapshot and can remove entries as it goes
 * without failing.
 */
package com.solbevio.code.util;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity 栈管理：记录打开的页面，便于统一关闭或重建
 */
public class ActivityUtil {

    private static volatile ActivityUtil instance;

    // Weak references, so a page that is gone is not kept alive. A copy-on-write list lets callers
    // iterate while pages recreate or remove themselves.
    public final List<WeakReference<Activity>> activityList = new CopyOnWriteArrayList<>();

    private ActivityUtil() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock makes sure only one instance is created.
     */
    public static ActivityUtil getInstance() {
        if (instance == null) {
            synchronized (ActivityUtil.class) {
                if (instance == null) {
                    instance = new ActivityUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Duplicates are found by identity on the live page, so recording the same activity twice
     * keeps a single entry.
     */
    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        for (WeakReference<Activity> reference : activityList) {
            if (reference.get() == activity) {
                return;
            }
        }
        activityList.add(new WeakReference<>(activity));
    }

    /**
     * Cleared references are pruned on every call as well. With a null argument only those cleared
     * entries match, because then item == activity only when item is null.
     */
    public void removeActivity(Activity activity) {
        for (WeakReference<Activity> reference : activityList) {
            Activity item = reference.get();
            if (item == null || item == activity) {
                activityList.remove(reference);
            }
        }
    }

    /**
     * Finishes every recorded page of that class.
     */
    public void finishActivity(Class<?> cls) {
        for (WeakReference<Activity> reference : activityList) {
            Activity item = reference.get();
            if (item == null) {
                activityList.remove(reference);
            } else if (item.getClass().equals(cls)) {
                activityList.remove(reference);
                if (!item.isFinishing()) {
                    item.finish();
                }
            }
        }
    }

    public void finishAllActivity() {
        for (WeakReference<Activity> reference : activityList) {
            Activity item = reference.get();
            if (item != null && !item.isFinishing()) {
                item.finish();
            }
        }
        // Cleared after the loop, so the list is empty afterwards even for pages that were already
        // finishing.
        activityList.clear();
    }

    /**
     * Leaves the app: every recorded page is finished.
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
