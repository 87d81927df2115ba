/*
 * Callback contract that GpsManager hands to the receiver it registers for location provider
 * changes.
 */
package com.solbevio.code.manager.gps;

public interface GpsInterface {

    /**
     * 监听GPS开启或关闭的状态
     * */
    void gpsSwitchState(boolean isOpen);




}
