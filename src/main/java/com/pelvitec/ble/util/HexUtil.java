package com.pelvitec.ble.util;

/**
 * Hex text of byte arrays, for logs and command names.
 */
public class HexUtil {

    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] DIGITS_UPPER = "0123456789ABCDEF".toCharArray();

    private HexUtil() {
    }

    /**
     * Lower-case hex without separators; null gives "".
     */
    public static String encodeHexStr(byte[] data) {
        return encodeHexStr(data, true);
    }

    /**
     * Hex without separators, lower-case or upper-case; null gives "".
     */
    public static String encodeHexStr(byte[] data, boolean toLowerCase) {
        if (data == null) {
            return "";
        }
        char[] digits = toLowerCase ? DIGITS_LOWER : DIGITS_UPPER;
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = digits[(data[i] & 0xF0) >>> 4];
            out[i * 2 + 1] = digits[data[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Upper-case hex without separators, e.g. {0x01, 0x0A} gives "010A"; null gives "".
     */
    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * Upper-case hex, with a space between bytes when addSpace, e.g. "01 0A"; null gives "".
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) {
                sb.append(' ');
            }
            sb.append(DIGITS_UPPER[(data[i] & 0xF0) >>> 4]).append(DIGITS_UPPER[data[i] & 0x0F]);
        }
        return sb.toString();
    }
}
