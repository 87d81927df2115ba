package com.solbevio.mode;

import java.io.Serializable;

/**
 * Description: 绑定的秤
 * <p>
 * A scale bound to the account: name shown to the user, MAC, device type, product id, protocol
 * version, protocol name (CsBtUtil_v11.Protocal_Type) and bind time. Stored in cs_scaleinfo_data
 * and in the preferences (current scale); passed between screens as a Serializable extra.
 */
public class ScaleInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * type_id of a scale that sends its readings in advertising frames.
     */
    private static final int BROADCAST_DEVICE_TYPE = 2;
    /**
     * Name of CsBtUtil_v11.Protocal_Type.OKOK, as stored in procotalType.
     */
    private static final String OKOK_PROTOCOL = "OKOK";
    private static final int VERSION_V15 = 0x15;

    private int id;
    private int account_id;
    private String name;
    private String mac;
    private int type_id;
    private int product_id;
    private int version;
    private String procotalType;
    private String last_time;
    private int nameNo;
    /**
     * 设备列表中该秤卡片的背景色（颜色资源 id），只在列表显示时设置，不保存
     */
    private int bgColor;

    public ScaleInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getProcotalType() {
        return procotalType;
    }

    public void setProcotalType(String procotalType) {
        this.procotalType = procotalType;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public int getNameNo() {
        return nameNo;
    }

    public void setNameNo(int nameNo) {
        this.nameNo = nameNo;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Whether the app connects to this scale over GATT to take its readings. A device of type 2
     * reports its readings (weight and impedance) in advertising frames, so it is found by searching
     * and never connected; every other bound scale is connected by MAC.
     */
    public boolean isFatScale() {
        return type_id != BROADCAST_DEVICE_TYPE;
    }

    /**
     * Whether this is an OKOK-protocol scale with protocol version V1.5. The version is kept as
     * the byte the scale reports, written in hex: 0x15 for V1.5 (as 0x11, i.e. 17, is V1.1).
     */
    public boolean isOKOKV15() {
        return version == VERSION_V15 && OKOK_PROTOCOL.equals(procotalType);
    }

    @Override
    public String toString() {
        return "ScaleInfo{" +
                "id=" + id +
                ", account_id=" + account_id +
                ", name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", type_id=" + type_id +
                ", product_id=" + product_id +
                ", version=" + version +
                ", procotalType='" + procotalType + '\'' +
                ", last_time='" + last_time + '\'' +
                ", nameNo=" + nameNo +
                '}';
    }
}
