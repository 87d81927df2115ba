/*
 * Common contract for scale vendors: start and stop a device search that reports to a search
 * callback, register or remove a data callback, and connect or disconnect by address string.
 */
package com.solbevio.btcontrol.nutriscale.connection.protocol;

import com.solbevio.btcontrol.nutriscale.connection.FoodScaleConnectionManager;

/**
 * 秤厂商共同的协议
 */
public interface FoodScaleProtocol {

    void startSearch(FoodScaleConnectionManager.DeviceSearchCallback callback);
    void stopSearch();

    void addDataCallback(FoodScaleConnectionManager.DeviceDataCallback callback);
    void removeDataCallback(FoodScaleConnectionManager.DeviceDataCallback callback);

    void connect(String addr);
    void disconnect(String addr);

}
