/*
 * Builds small command payloads: the current time as four bytes and a two-byte unit setting.
 */
package com.solbevio.btlib.util;

public class CreateWriteDataUtil {

    public static byte[] getSyncTime() {
        byte[] data = new byte[4];
        BytesUtil.putInt(data, (int) (System.currentTimeMillis() / 1000), 0);
        return data;
    }

    public static byte[] getSyncUnit(int unit) {
        byte[] data = new byte[2];
        data[0] = 0x01;
        // Units 1401, 1402 and 1403 give second bytes 0x01 to 0x03; any other value gives 0x00.
        if (unit == 1401) {
            data[1] = 0x01;
        } else if (unit == 1402) {
            data[1] = 0x02;
        } else if (unit == 1403) {
            data[1] = 0x03;
        } else {
            data[1] = 0x00;
        }
        return data;
    }

}
