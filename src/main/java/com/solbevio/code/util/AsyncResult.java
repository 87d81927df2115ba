/*
 * Callback handing back an asynchronous operation's result as an untyped Object.
 */
package com.solbevio.code.util;

public interface AsyncResult {
    void onResult(Object object);
}
