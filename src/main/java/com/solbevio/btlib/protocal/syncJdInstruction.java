/*
 * Builds raw command byte arrays for the scale: two fixed 20-byte frames, for user data and a
 * device-information request, and a 9-byte user payload for the cloud V4 protocol. Each method is
 * static and independent, with no shared state.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.util.BytesUtil;

public class syncJdInstruction {
    // 0x00, 0xF1, 0x05, 0x01, sex, age, two weight bytes, remaining bytes 0
    public static byte[] syncUserInformation(byte sex,
                                             byte age, short weight) {
        byte[] userTimeData = new byte[20];
        userTimeData[0] = 0x0;
        userTimeData[1] = (byte) 0xf1;
        userTimeData[2] = 5;
        userTimeData[3] = 1;
        userTimeData[4] = sex;
        userTimeData[5] = age;
        // The two weight bytes land at indexes 6 and 7 in whatever order shortToByteArray returns
        // them.
        byte[] len = BytesUtil.shortToByteArray(weight);
        userTimeData[6] = len[0];
        userTimeData[7] = len[1];

        // New Java arrays already hold zeros, so this loop only restates the zero padding up to
        // the fixed 20-byte length.
        for (int i = 8; i < 20; i++) {
            userTimeData[i] = 0x0;
        }

        return userTimeData;
    }

    public static byte[] syncDeviceInformation() {
        byte[] userTimeData = new byte[20];
        userTimeData[0] = 0x0;
        userTimeData[1] = (byte) 0xf0;

        for (int i = 2; i < 20; i++) {
            userTimeData[i] = 0x0;
        }

        return userTimeData;
    }

    /**
     * Layout: byte 0 is 0xA0, bytes 1-4 the id, byte 5 sex and age, byte 6 the low eight bits of
     * height, bytes 7-8 weight in tenths. Example: weight 70.5 becomes 705 and height 300 becomes
     * 44.
     */
    public static byte[] syncUserInformationCloudV4(int age, int sex, int id, int height, float weight) {

        int coefficient = 10;
        byte[] payload = new byte[9];
        payload[0] = (byte) 0xA0;
        BytesUtil.putInt(payload, id, 1);
        payload[5] = mergeSexAndAge((byte)sex, (byte)age);
        payload[6] = (byte) (height & 0xff);
        BytesUtil.putShort(payload, (short)(weight * coefficient), 7);

        return payload;
    }

    // High bit carries the sex flag, low seven bits the age
    private static byte mergeSexAndAge(byte sex, byte age) {
        // Example: sex 1 with age 30 (0x1E) gives 0x9E; any other sex with age 130 (0x82) gives
        // 0x02, since the top bit is cleared.
        if(sex == 0x01){
            age |=0x80;
        }else{
            age &=0x7F;
        }

        return age;
    }
}
