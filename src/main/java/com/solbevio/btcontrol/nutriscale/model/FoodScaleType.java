/*
 * Lists the supported food scale kinds; TYPE_OKOK is the only constant.
 */
package com.solbevio.btcontrol.nutriscale.model;

public enum FoodScaleType {
    TYPE_OKOK
}
