/*
 * Shared pieces of the GATT frame parsers and encoders of this package.
 *
 * The code gives no layout for the frames of the OKOK, OKOKCloud, OKOKCloudV4, ALIBABA, JD and
 * LEXIN scales, so one plain layout was chosen for them (a stand-in scale for the tests follows it):
 *
 *   frame    = head(1) cmd(1) len(1) payload(len) xor(1)   (xor of every byte before it)
 *   weighing payload (the "measurement block", 16 bytes, all numbers big-endian, unsigned):
 *     [0]      flags: bit0 = locked (final) weight, bit1 = history record
 *     [1..4]   role id the scale matched (0 = none)
 *     [5..6]   weight in 0.01 kg
 *     [7]      scale property: bits0-1 decimals, bit2 compact, bits3-4 unit shown (0 kg, 1 jin,
 *              2 lb, 3 st) - the same byte StandardUtil reads
 *     [8..9]   impedance in ohm (0 = none)
 *     [10..13] weighing time, seconds since 1970 (0 = now)
 *     [14..15] body fat in 0.1 % computed by the scale (0 = none)
 *
 * Heads: OKOK 0xCA, OKOKCloud 0xCB, OKOKCloudV4 0xCC, ALIBABA 0xCE, LEXIN 0xCF. JD frames keep the
 * form of syncJdInstruction (00 cmd ..., 20 bytes, no xor), see jdStraightFrame.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.util.BytesUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

public class straightFrameUtil {

    public static final int MEASURE_BLOCK_LEN = 16;

    public static final int FLAG_LOCKED = 0x01;
    public static final int FLAG_HISTORY = 0x02;

    private static final float LB_PER_KG = 2.2046226f;
    private static final float JIN_PER_KG = 2f;

    private straightFrameUtil() {
    }

    /**
     * Builds head cmd len payload xor.
     */
    public static byte[] buildFrame(int head, int cmd, byte[] payload) {
        int len = payload == null ? 0 : payload.length;
        byte[] frame = new byte[len + 4];
        frame[0] = (byte) head;
        frame[1] = (byte) cmd;
        frame[2] = (byte) len;
        if (len > 0) {
            System.arraycopy(payload, 0, frame, 3, len);
        }
        frame[len + 3] = BytesUtil.getDatasXor(frame, 0, len + 2);
        return frame;
    }

    /**
     * The payload of a head cmd len payload xor frame, or null when the head, the length or the
     * xor byte do not fit.
     */
    public static byte[] checkFrame(byte[] frame, int head) {
        if (frame == null || frame.length < 4) {
            return null;
        }
        if ((frame[0] & 0xff) != head) {
            return null;
        }
        int len = frame[2] & 0xff;
        if (len + 4 > frame.length) {
            return null;
        }
        if (BytesUtil.getDatasXor(frame, 0, len + 2) != frame[len + 3]) {
            return null;
        }
        return BytesUtil.subBytes(frame, 3, len);
    }

    public static int readInt(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }

    public static int readShort(byte[] data, int offset) {
        return BytesUtil.get2ByteValue(data[offset], data[offset + 1]);
    }

    /**
     * The measurement block at offset as a CsFatScale, or null when the block is too short.
     */
    public static CsFatScale parseMeasureBlock(byte[] data, int offset, int deviceType) {
        if (data == null || data.length < offset + MEASURE_BLOCK_LEN) {
            return null;
        }
        int flags = data[offset] & 0xff;
        int roleId = readInt(data, offset + 1);
        float weight = readShort(data, offset + 5) / 100f;
        byte property = data[offset + 7];
        int impedance = readShort(data, offset + 8);
        long seconds = readInt(data, offset + 10) & 0xffffffffL;
        float fat = readShort(data, offset + 14) / 10f;

        CsFatScale fatScale = new CsFatScale();
        fatScale.setRoleId(roleId);
        fatScale.setWeight(weight);
        fatScale.setAxunge(fat);
        fatScale.setImpedance(impedance);
        fatScale.setScaleProperty(property);
        fatScale.setScaleWeight(scaleWeightText(weight, property));
        fatScale.setWeighingDate(seconds == 0 ? new Date() : new Date(seconds * 1000L));
        fatScale.setLockFlag((byte) ((flags & FLAG_LOCKED) != 0 ? 1 : 0));
        fatScale.setHistoryData((flags & FLAG_HISTORY) != 0);
        fatScale.setDeviceType(deviceType);
        return fatScale;
    }

    /**
     * The weight as the scale shows it: kg turned into the unit of the property byte (st shown in
     * pounds), with its decimals.
     */
    public static String scaleWeightText(float kg, byte property) {
        int unit = (property >> 3) & 0x03;
        float value;
        switch (unit) {
            case 1:
                value = kg * JIN_PER_KG;
                break;
            case 2:
            case 3:
                value = kg * LB_PER_KG;
                break;
            default:
                value = kg;
                break;
        }
        int decimals = property & 0x03;
        StringBuilder pattern = new StringBuilder("0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }
}
