/*
 * A user as it is written to a scale (not the app's role, com.solbevio.mode.RoleInfo): id, sex
 * (1 male, 0 female), age and height in one byte each, weight (in tenths of a kg, or whole units
 * where the protocol says so), role type, last impedance and the Bluetooth id the frame carries.
 */
package com.solbevio.btlib.protocal;

public class RoleInfo {
    public int roleId;
    public byte sex;
    public byte age;
    public byte height;
    public short weight;
    public int roleType;
    public float impedance;
    public String btId;

    @Override
    public String toString() {
        return "RoleInfo{roleId=" + roleId
                + ", sex=" + sex
                + ", age=" + (age & 0xff)
                + ", height=" + (height & 0xff)
                + ", weight=" + weight
                + ", roleType=" + roleType
                + ", impedance=" + impedance
                + ", btId=" + btId + "}";
    }
}
