package com.solbevio.mode.json;

import java.util.List;

/**
 * Description: 产品支持的体重单位
 * <p>
 * The unit codes as strings of digits; the first one is the product's default.
 */
public class ServiceWeightUnit {

    private List<String> units;

    public List<String> getUnits() {
        return units;
    }
}
