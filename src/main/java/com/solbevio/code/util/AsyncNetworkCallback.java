/*
 * Receives an async network call's result, or its error message and code.
 */
package com.solbevio.code.util;

public interface AsyncNetworkCallback {
    void onSuccess(Object result);
    void onFail(String errorMsg, int code);
}
