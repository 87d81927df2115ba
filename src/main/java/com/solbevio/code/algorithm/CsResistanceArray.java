/*
 * Groups six public mutable float fields, Z12 through Z34, with no logic.
 */
package com.solbevio.code.algorithm;

public class CsResistanceArray {
    public float Z12;
    public float Z13;
    public float Z14;
    public float Z23;
    public float Z24;
    public float Z34;

}
