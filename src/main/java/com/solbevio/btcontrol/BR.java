/*
 * Defines two fixed binding ids, _all as 0 and click as 1.
 */
package com.solbevio.btcontrol;

/**
 * 用于方便获取包名下的BR内的字段
 */
public class BR {
    public static final int _all = 0;
    public static final int click = 1;
}
