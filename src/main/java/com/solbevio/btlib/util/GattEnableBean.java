/*
 * Filled once by the constructor; with no setters, the service, characteristic and flag of one
 * enable step never change afterwards.
 */
package com.solbevio.btlib.util;

/**
 * 类描述：一次串行 enable 操作（服务、特征值，enable 为 true 时用 indication，否则 notification），
 * 见 GattSingleEnableUtil
 */
public class GattEnableBean {
    private String serviceUUID;
    private String characteristicUUID;
    private boolean enable;

    /**
     * Neither UUID string is checked here, so null or malformed text reaches whoever reads the
     * bean.
     */
    public GattEnableBean(String serviceUUID, String characteristicUUID, boolean enable) {
        this.serviceUUID = serviceUUID;
        this.characteristicUUID = characteristicUUID;
        this.enable = enable;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public String getCharacteristicUUID() {
        return characteristicUUID;
    }

    public boolean isEnable() {
        return enable;
    }
}
