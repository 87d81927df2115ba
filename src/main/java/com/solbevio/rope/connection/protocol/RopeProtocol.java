/*
 * Declares what a rope driver offers: scanning with a search callback, one data callback,
 * connecting and disconnecting by MAC, and start, stop, pause, resume, battery and version
 * requests keyed by MAC and device name. Every method except the pause-support check returns
 * nothing, so replies are left to the callbacks.
 */
package com.solbevio.rope.connection.protocol;

import com.solbevio.rope.connection.RopeConnectionManager;
import com.solbevio.rope.model.BoundRopeEntity;
import com.solbevio.rope.model.RopeMode;

public interface RopeProtocol {
    // 开始搜索
    void startSearch(RopeConnectionManager.RopeSearchCallback callback);

    // 停止搜索
    void stopSearch();

    // 添加数据回调
    void addDataCallback(RopeConnectionManager.RopeDataCallback callback);

    // 连接
    void connect(BoundRopeEntity ropeEntity);

    // 断开连接
    void disconnect(String mac);

    // 获取电量
    void getBattery(String mac, String ropeName);

    // 开始记录
    void startRope(String mac, String ropeName, RopeMode ropeMode, long modeValue, float weight);

    // 停止
    void stopRope(String mac, String ropeName);

    // 暂停
    void pause(String mac, String ropeName);

    // 继续
    void resume(String mac, String ropeName);

    // 获取硬件版本号
    void getHardwareVersion(String mac, String ropeName);

    // 是否支持暂停
    boolean isSupprotPause(String mac, String ropeName);
}
