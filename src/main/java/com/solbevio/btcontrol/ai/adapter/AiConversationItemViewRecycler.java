/*
 * Pool of content views of the conversation list, kept per key class so that a view is only
 * handed back to an item of the kind that built it.
 */
package com.solbevio.btcontrol.ai.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class AiConversationItemViewRecycler {
    private final Map<Class<?>, LinkedList<View>> mPool = new HashMap<>();

    public AiConversationItemViewRecycler() {
    }

    /**
     * Takes a pooled view of the given key out of the pool; views still attached to a parent are
     * left in the pool. Returns null when none is free.
     */
    public synchronized View getItemView(Class<?> key) {
        if (key == null) {
            return null;
        }
        LinkedList<View> views = mPool.get(key);
        if (views == null) {
            return null;
        }
        Iterator<View> it = views.iterator();
        while (it.hasNext()) {
            View v = it.next();
            if (v.getParent() == null) {
                it.remove();
                return v;
            }
        }
        return null;
    }

    public synchronized void recycleView(Class<?> key, View view) {
        if (key == null || view == null) {
            return;
        }
        LinkedList<View> views = mPool.get(key);
        if (views == null) {
            views = new LinkedList<>();
            mPool.put(key, views);
        }
        if (!views.contains(view)) {
            views.add(view);
        }
    }
}
