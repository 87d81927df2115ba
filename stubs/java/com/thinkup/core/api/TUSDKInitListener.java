/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. Outcome of TUSDK.init.
 */
package com.thinkup.core.api;

public interface TUSDKInitListener {

    void onSuccess();

    void onFail(String errorMsg);
}
