/*
 * Builds the raw byte commands sent to a jump rope. The first group (getSyncTime to getStop)
 * builds short frames: a command byte, a length byte and at most four payload bytes, with 0x03
 * frames choosing a start, pause, resume, stop or history action through their second byte. The
 * second group (syncTime to getPropeInfo) builds frames that start with 0xc5, carry a device
 * number and end in a byte from BytesUtil.getDatasXor. createDevicesNos derives that device number
 * from a colon-separated address. Every method is static and returns a new array, and the two time
 * frames read the clock when they are called.
 */
package com.solbevio.rope.connection.protocol.def;

import android.text.TextUtils;

import com.solbevio.btlib.util.BytesUtil;

public class SyncJumpRopeCmd {
    /**
     * Seconds since the epoch, cast to int; the frame copies timeByte in index order 3, 2, 1, 0.
     */
    public static byte[] getSyncTime() {

        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeByte = new byte[4];
        BytesUtil.putInt(timeByte, time, 0);
        return new byte[]{
                0x01, //CMD (一个字节)
                0x00, //有效数据长度 N (一个字节)
                timeByte[3],
                timeByte[2],
                timeByte[1],
                timeByte[0],
        };
    }

    public static byte[] getPower() {
        return new byte[]{
                0x02,     //CMD (一个字节)
                0x00,     //有效数据长度 N (一个字节)
        };
    }

    public static byte[] getHistory() {

        return new byte[]{
                0x03,     //CMD (一个字节)
                0x07,     //类型，7表示查看跳绳历史记录
                0x00,
                0x00,
        };
    }

    public static byte[] getStopHistory(int index) {
        // The cast keeps only the low 16 bits, so 70000 becomes 4464. The bytes go out index 1
        // first, then index 0.
        byte[] indexByte = BytesUtil.shortToByteArray((short) index);
        return new byte[]{
                0x03,     //CMD (一个字节)
                0x08,     //类型，8表示停止查看跳绳历史记录
                indexByte[1],
                indexByte[0],
        };
    }

    public static byte[] getStartFreeJumpPrope() {
        return new byte[]{
                0x03,     //CMD (一个字节)
                0x01,     //跳绳类型，1表示自由跳，2表示计时跳，3表示计数跳
                0x00,
                0x00,
        };
    }

    public static byte[] getStartTimeJumpPrope(int value) {
        // As in getStopHistory, value is cut to 16 bits and sent index 1 first.
        byte[] valueByte = BytesUtil.shortToByteArray((short) value);
        return new byte[]{
                0x03,     //CMD (一个字节)
                0x02,     //跳绳类型，1表示自由跳，2表示计时跳，3表示计数跳
                valueByte[1],
                valueByte[0],
        };
    }

    public static byte[] getStartCountJumpPrope(int value) {
        // Same 16-bit cut and byte order as the timed start.
        byte[] valueByte = BytesUtil.shortToByteArray((short) value);
        return new byte[]{
                0x03,     //CMD (一个字节)
                0x03,     //跳绳类型，1表示自由跳，2表示计时跳，3表示计数跳
                valueByte[1],
                valueByte[0],
        };
    }

    public static byte[] getPause() {
        return new byte[]{
                0x03,     //CMD (一个字节)
                0x04,     //类型，4表示暂停
                0x00,
                0x00,
        };
    }

    public static byte[] getResume() {
        return new byte[]{
                0x03,     //CMD (一个字节)
                0x05,     //类型，5表示继续
                0x00,
                0x00,
        };
    }

    public static byte[] getStop() {
        return new byte[]{
                0x03,     //CMD (一个字节)
                0x06,     //类型，6表示停止
                0x00,
                0x00,
        };
    }

    /** 同步手机时间 **/
    public static byte[] syncTime(int deviceNos) {
        // Layout is header, length, command, device number, four time bytes, then checksum; the
        // length 0x05 counts the device number plus the four time bytes.
        byte[] datas = new byte[9];
        datas[0] = (byte) 0xc5;//包头
        datas[1] = 0x05; //数据长度
        datas[2] = 0x21; //指令类型
        // Only the low 8 bits are kept: 300 becomes 44.
        datas[3] = (byte) deviceNos;

        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeByte = new byte[4];
        BytesUtil.putInt(timeByte, time, 0);

        datas[4] = timeByte[3];
        datas[5] = timeByte[2];
        datas[6] = timeByte[1];
        datas[7] = timeByte[0];
        // Set last, because getDatasXor reads bytes that must already be in place.
        datas[8] = BytesUtil.getDatasXor(datas, 0, datas.length - 2);
        return datas;
    }

    /** 获取设备电量 **/
    public static byte[] getPower(int deviceNos) {
        // Length 0x01 covers only the device number byte.
        byte[] datas = new byte[5];
        datas[0] = (byte) 0xc5;
        datas[1] = 0x01;
        datas[2] = 0x22;
        datas[3] = (byte) deviceNos;
        datas[4] = BytesUtil.getDatasXor(datas, 0, datas.length - 2);
        return datas;
    }

    /** 跳绳操作接口 **/
    public static byte[] getPropeAction(int type, int value, int deviceNos) {
        // Length 0x04 counts the device number, type and two value bytes.
        byte[] datas = new byte[8];
        datas[0] = (byte) 0xc5;
        datas[1] = 0x04;
        datas[2] = 0x24;
        // Zero or negative device numbers become 0xFF, whereas syncTime and getPower cast the
        // number directly.
        datas[3] = deviceNos > 0 ? (byte) deviceNos : (byte) -1;
        datas[4] = (byte) type;
        byte[] valueByte = BytesUtil.shortToByteArray((short) value);
        // Byte order here is index 0 then 1, opposite to the short 0x03 frames.
        datas[5] = valueByte[0];
        datas[6] = valueByte[1];
        datas[7] = BytesUtil.getDatasXor(datas, 0, datas.length - 2);
        return datas;
    }

    public static byte[] getPropeInfo(int deviceNos) {
        byte[] datas = new byte[5];
        datas[0] = (byte) 0xc5;
        datas[1] = 0x01;
        datas[2] = 0x23;
        datas[3] = deviceNos > 0 ? (byte) deviceNos : (byte) -1;
        datas[4] = BytesUtil.getDatasXor(datas, 0, datas.length - 2);
        return datas;
    }

    public static int createDevicesNos(String src) {
        // A null or empty address returns 0.
        if (!TextUtils.isEmpty(src)) {
            String[] strs = src.split(":");
            // For example, "AA:BB:0F" hands "0F" to HexStringToInt, while ":" splits to an empty
            // array and returns 0.
            if (strs != null && strs.length > 0) {
                String code = strs[strs.length - 1];
                return BytesUtil.HexStringToInt(code);
            }
        }
        return 0;
    }
}
