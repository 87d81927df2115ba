/*
 * Enumerates the wearable kinds; XinCore is its only constant.
 */
package com.solbevio.wearable.model;

public enum WearableType {
    /**
     * XinCore手表
     */
    XinCore,
}
