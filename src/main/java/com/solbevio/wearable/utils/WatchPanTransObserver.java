/*
 * Listener for start, progress values, and a finish or fail outcome.
 */
package com.solbevio.wearable.utils;

public interface WatchPanTransObserver {
    void onStart();
    void onProgress(float progress);
    void onFinish();
    void onFail();
}
