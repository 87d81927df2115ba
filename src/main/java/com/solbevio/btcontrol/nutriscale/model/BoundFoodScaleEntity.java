package com.solbevio.btcontrol.nutriscale.model;

/**
 * The food scale bound to an account. FoodDataEngine stores it as Gson JSON in prefs, so the
 * field names are the stored keys; the type is stored by its enum name.
 */
public class BoundFoodScaleEntity {

    private String deviceName;
    private String mac;
    private int productId;
    private FoodScaleType type;

    public BoundFoodScaleEntity(String deviceName, String mac, int productId, FoodScaleType type) {
        this.deviceName = deviceName;
        this.mac = mac;
        this.productId = productId;
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public FoodScaleType getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints each field as-is, so null fields appear as the text "null".
        return "BoundFoodScaleEntity{" +
                "deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", productId=" + productId +
                ", type=" + type +
                '}';
    }
}
