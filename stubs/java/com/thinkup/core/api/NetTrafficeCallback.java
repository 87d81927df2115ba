/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. Answer of TUSDK.checkIsEuTraffic.
 */
package com.thinkup.core.api;

public interface NetTrafficeCallback {

    void onResultCallback(boolean isEU);

    void onErrorCallback(String errorMsg);
}
