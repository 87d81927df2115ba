package com.solbevio.code.listener;

/**
 * Outcome of a long data load (e.g. the first full sync of all roles), reported on the main thread.
 */
public interface LoadDataCallback {
    void onSuccess(Object data);

    void onFailure(String msg, int code);
}
