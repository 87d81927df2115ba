package com.solbevio.code.business;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the screens of one multi-step flow (login, role setup, unit and goal setup, ...) so that
 * its last step can close all of them at once. Unlike ActivityUtil, which records every page of
 * the app, only the screens that add themselves here are closed. Screens are held weakly.
 */
public class ActivityBusiness {

    private static ActivityBusiness instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityBusiness() {
    }

    public static synchronized ActivityBusiness getInstance() {
        if (instance == null) {
            instance = new ActivityBusiness();
        }
        return instance;
    }

    /**
     * Adds the activity once; screens that are gone or finishing are dropped meanwhile.
     */
    public synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        boolean present = false;
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            if (item == null || item.isFinishing()) {
                iterator.remove();
            } else if (item == activity) {
                present = true;
            }
        }
        if (!present) {
            activities.add(new WeakReference<>(activity));
        }
    }

    /**
     * Finishes every kept screen that is still open and forgets them all.
     */
    public synchronized void finishAllActivity() {
        for (WeakReference<Activity> reference : activities) {
            Activity item = reference.get();
            if (item != null && !item.isFinishing()) {
                item.finish();
            }
        }
        activities.clear();
    }
}
