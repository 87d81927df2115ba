package com.solbevio.btlib.util;

/**
 * Byte helpers for the Bluetooth frames. Multi-byte numbers are big-endian here (first byte most
 * significant) unless a method says otherwise; callers reverse bytes for little-endian frames.
 */
public class BytesUtil {

    private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

    private BytesUtil() {
    }

    /**
     * Lower-case hex without separators, e.g. {0xA0, 0x01} gives "a001"; null gives "".
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX_LOWER[v >>> 4];
            chars[i * 2 + 1] = HEX_LOWER[v & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Upper-case hex with a space between bytes, for logs, e.g. "A0 01 FF"; null gives "null".
     */
    public static String bytesToPrintString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(HEX_UPPER[v >>> 4]).append(HEX_UPPER[v & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * The bytes as an unsigned big-endian number (1 to 4 bytes; longer input keeps the low 32 bits).
     */
    public static int bytesToInt(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * The bytes as a big-endian number, first byte most significant, e.g. {0x01, 0x02} gives 258.
     */
    public static int bytesToIntBigEnd(byte[] bytes) {
        return bytesToInt(bytes);
    }

    /**
     * The bytes as an unsigned little-endian number, first byte least significant, e.g. {0x01, 0x02}
     * gives 513.
     */
    public static int bytesToInts(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        int value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * A copy of length bytes of src from start; bytes past the end of src stay 0.
     */
    public static byte[] subBytes(byte[] src, int start, int length) {
        byte[] result = new byte[Math.max(length, 0)];
        if (src == null || start < 0 || start >= src.length) {
            return result;
        }
        System.arraycopy(src, start, result, 0, Math.min(result.length, src.length - start));
        return result;
    }

    /**
     * The unsigned 16-bit value of a high and a low byte.
     */
    public static int get2ByteValue(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * Writes value big-endian into bytes[offset .. offset + 3].
     */
    public static void putInt(byte[] bytes, int value, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    /**
     * Writes value big-endian into bytes[offset .. offset + 1].
     */
    public static void putShort(byte[] bytes, short value, int offset) {
        bytes[offset] = (byte) (value >>> 8);
        bytes[offset + 1] = (byte) value;
    }

    /**
     * The two bytes of value, high byte first.
     */
    public static byte[] shortToByteArray(short value) {
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    /**
     * The 8 bits of b as text, most significant bit first, e.g. 0x05 gives "00000101".
     */
    public static String byteToBit(byte b) {
        char[] bits = new char[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = ((b >> (7 - i)) & 0x01) == 1 ? '1' : '0';
        }
        return new String(bits);
    }

    /**
     * Whether both arrays have the same length and the same bytes.
     */
    public static boolean bytesMatch(byte[] a, byte[] b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * XOR of datas[from] to datas[to], both included (the check byte of a frame).
     */
    public static byte getDatasXor(byte[] datas, int from, int to) {
        byte xor = 0;
        if (datas == null) {
            return xor;
        }
        for (int i = Math.max(from, 0); i <= to && i < datas.length; i++) {
            xor ^= datas[i];
        }
        return xor;
    }

    /**
     * Hex text (e.g. "1A", "0x1a") as a number; 0 when it is no hex number.
     */
    public static int HexStringToInt(String hex) {
        return (int) HexStringToLong(hex);
    }

    /**
     * Hex text (e.g. a MAC without colons, "ED67270F4240") as a number; 0 when it is no hex number.
     */
    public static long HexStringToLong(String hex) {
        if (hex == null) {
            return 0;
        }
        String text = hex.trim();
        if (text.startsWith("0x") || text.startsWith("0X")) {
            text = text.substring(2);
        }
        if (text.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseUnsignedLong(text, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
