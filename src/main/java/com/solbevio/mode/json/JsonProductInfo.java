package com.solbevio.mode.json;

import com.solbevio.mode.ProductInfo;

import java.lang.reflect.Type;

/**
 * Description: 产品信息
 * <p>
 * A product (scale model): the maker block in English and Chinese, the logo path and the weight
 * units the product supports. Kept in the preferences as a map keyed by product id.
 */
public class JsonProductInfo {

    private ProductInfo en;
    private ProductInfo zh;
    private String logo_path;
    private ServiceWeightUnit units;

    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonProductInfo.class;
    }

    public ProductInfo getEn() {
        return en;
    }

    public ProductInfo getZh() {
        return zh;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public ServiceWeightUnit getUnits() {
        return units;
    }
}
