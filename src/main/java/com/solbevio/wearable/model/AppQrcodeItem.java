package com.solbevio.wearable.model;

/**
 * One app row of the QR-code binding screen. type is a WearableBusinessCardType or a
 * WearablePurchaseQrCodeType; callers tell the two apart with instanceof.
 */
public class AppQrcodeItem {

    private Object type;

    public AppQrcodeItem(Object type) {
        this.type = type;
    }

    public Object getType() {
        return type;
    }
}
