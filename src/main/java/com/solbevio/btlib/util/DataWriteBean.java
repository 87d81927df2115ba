/*
 * Filled once by the constructor; with no setters, service, characteristic and data keep the
 * values given.
 */
package com.solbevio.btlib.util;

/**
 * 类描述：一次串行写入的内容（服务、特征值、数据），见 DataSingleEnableUtil
 */
public class DataWriteBean {
    private String serviceUUID;
    private String characteristicUUID;
    private byte[] data;

    /**
     * data keeps the caller's array itself, and getData hands back that same array.
     */
    public DataWriteBean(String serviceUUID, String characteristicUUID, byte[] data) {
        this.serviceUUID = serviceUUID;
        this.characteristicUUID = characteristicUUID;
        this.data = data;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public String getCharacteristicUUID() {
        return characteristicUUID;
    }

    public byte[] getData() {
        return data;
    }
}
