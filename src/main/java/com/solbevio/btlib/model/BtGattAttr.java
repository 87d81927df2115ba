/*
 * GATT service, characteristic and descriptor UUIDs (as strings for UUID.fromString) that the scale
 * code looks up on a connected device.
 */
package com.solbevio.btlib.model;

public class BtGattAttr {

    /**
     * Client Characteristic Configuration descriptor (Bluetooth SIG assigned number 0x2902), written
     * to turn notifications of a characteristic on or off.
     */
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Service of the LEAONE scales that carries the XOR-framed commands of SendDataUtil. The code
     * names no value for it; this is the vendor-specific 0xFFF0 serial service most BLE scales of
     * this kind expose (write characteristic 0xFFF2, notify 0xFFF1), to be checked on a real scale.
     */
    public static final String LEAONE_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";

    /**
     * Write characteristic of the LEAONE service (see LEAONE_SERVICE_UUID).
     */
    public static final String LEAONE_SCALE_WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
}
