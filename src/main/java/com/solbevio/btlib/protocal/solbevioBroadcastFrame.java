/*
 * A weighing read from a scale's advertising (broadcast) data: the device and protocol it came from,
 * the measurement sequence number, the weight in kg with the scale's own text and property byte,
 * the impedance and the command id (1 = locked, final weight). Vendor decoders such as
 * LeFuBroadcastFrame extend it.
 */
package com.solbevio.btlib.protocal;

public class solbevioBroadcastFrame {
    public int deviceType;
    // CsBtUtil_v11.Protocal_Type name of the decoder
    public String procotalType;
    public String mac;
    public int version;
    public int measureSeqNo;
    // the weight as the scale shows it, in the scale's unit
    public String scaleWeight;
    // weight in kg
    public double weight;
    public int productId;
    // scale property byte (decimals and unit the scale showed)
    public byte scaleProperty;
    // 1 = locked (final) weight
    public int cmdId;
    // impedance in ohm
    public float r1;

    @Override
    public String toString() {
        return "solbevioBroadcastFrame{deviceType=" + deviceType
                + ", procotalType=" + procotalType
                + ", mac=" + mac
                + ", version=" + version
                + ", measureSeqNo=" + measureSeqNo
                + ", scaleWeight=" + scaleWeight
                + ", weight=" + weight
                + ", productId=" + productId
                + ", scaleProperty=" + scaleProperty
                + ", cmdId=" + cmdId
                + ", r1=" + r1 + "}";
    }
}
