/*
 * Builds the byte commands sent to the scale: heartbeat, clock sync, history request and user
 * info. Each is wrapped in a new SendMessage, and encrypt XORs it before it is written. Every
 * command starts with 0xAB followed by two more header bytes, which encrypt leaves plain. The
 * history and user-info commands also carry a colon-separated id of seven hex parts.
 */
package com.solbevio.btlib.leaone;

import com.solbevio.btlib.protocal.RoleInfo;
import com.solbevio.btlib.util.LogUtil;

import java.util.Calendar;

/**
 * 封装发送给秤的数据，例如，同步用户信息、同步系统时间、历史数据请求、心跳包等等
 */
public class SendDataUtil {

    private static final String TAG = "SendDataUtil";
    /**
     * Six-byte key that encrypt cycles through, using index j % 6 for each payload byte.
     */
    public static final byte[] deviceAddressBytes = {22, 21, 20, 19, 18, 17};
    public static final String KG = "kg";
    public static final String LB = "lb";

    /**
     * Only three bytes long, so encrypt, which starts at index 3, never alters this shared array.
     */
    public static final byte[] HEARTCHECKBYTES = {(byte) 0xab, 0x01, (byte) 0xb0};  // 心跳包数据

    /**
     * Each get* method wraps freshly built bytes in a new SendMessage; only datas is set, so type
     * and desc keep their defaults.
     */
    public static SendMessage getHeartCheck() {
        SendMessage sendMessage = new SendMessage();
        sendMessage.datas = HEARTCHECKBYTES;
        return sendMessage;
    }

    public static SendMessage getSyncSystemClock() {
        SendMessage sendMessage = new SendMessage();
        sendMessage.datas = getSystemClock();
        return sendMessage;
    }

    public static SendMessage getHistoryDataRequest(String btIdStr) {
        SendMessage sendMessage = new SendMessage();
        sendMessage.datas = getHistoryData(btIdStr);
        return sendMessage;
    }

    public static SendMessage getUserInfo(RoleInfo roleInfo) {
        SendMessage sendMessage = new SendMessage();
        sendMessage.datas = buildScaleUserData(roleInfo);
        return sendMessage;
    }

    /**
     * 对发送数据进行加密
     */
    public static byte[] encrypt(byte[] values) {
        // Only arrays whose first byte is 0xAB are changed. Bytes 0..2 stay plain, and every byte
        // from index 3 on is XORed in place, so the caller's array itself is altered. Example:
        // values[3] ^= 22, values[8] ^= 17, and values[9] wraps back to ^= 22. An empty array
        // throws on values[0].
        if ((values[0] & 0xFF) == 0xAB) {
            byte[] secret = deviceAddressBytes;
            for (int i = 3, j = 0; i < values.length; i++, j++) {
                values[i] ^= secret[j % 6];
            }
        }
        return values;
    }


    /**
     * 获取系统时间发送指令
     */

    private static byte[] getSystemClock() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 gives the 1..12 sent in byte 5.
        int month = (calendar.get(Calendar.MONTH) + 1);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 and Monday 2. Sunday is mapped to 7 and every other day to
        // week - 1, giving Monday=1 through Sunday=7.
        String doty = "";
        if (week == 1) {
            doty = "7";
        } else {
            doty = (week - 1) + "";
        }
        week = Integer.parseInt(doty);
        byte[] bytes = new byte[11];
        bytes[0] = (byte) 0xAB;
        bytes[1] = 9;
        bytes[2] = (byte) (152);// 98

        // The year goes out as two bytes, low first at index 3 and high at index 4; for example,
        // 0x1234 would give 0x34 and then 0x12.
        int yearHeightHex = year >> 8 & 0xFF;
        int yearLowHex = year & 0xFF;

        bytes[3] = (byte) yearLowHex;
        bytes[4] = (byte) yearHeightHex;
        bytes[5] = (byte) month;
        bytes[6] = (byte) date;
        bytes[7] = (byte) hour;
        bytes[8] = (byte) minute;
        bytes[9] = (byte) second;
        bytes[10] = (byte) week;
        LogUtil.i(TAG, "year=" + year + "--yearLowHex=" + yearLowHex +
                "--yearHeightHex=" + yearHeightHex +
                "--month=" + month +
                "--date=" + date +
                "--hour=" + hour +
                "--minute=" + minute +
                "--second=" + second +
                "--week=" + week);
        return bytes;
    }

    /**
     * 根据参数获取历史缓存
     */
    private static byte[] getHistoryData(String btIdStr) {
        // btIdStr must not be null. If it does not split on ':' into exactly seven parts, seven
        // zeros are sent instead. Each part is parsed as hex, so "1A" becomes 26, and a part that
        // is not hex throws NumberFormatException.
        String[] LastMacOnText = btIdStr.split(":");
        if (LastMacOnText.length != 7) {
            LastMacOnText = new String[]{"0", "0", "0", "0", "0", "0", "0"};
        }
        // Eleven bytes: the three header bytes, the seven id bytes and a trailing 0x00.
        return new byte[]{(byte) 0xAB, 0x07, (byte) 0x9B
                , (byte) Integer.parseInt(LastMacOnText[0], 16)
                , (byte) Integer.parseInt(LastMacOnText[1], 16)
                , (byte) Integer.parseInt(LastMacOnText[2], 16)
                , (byte) Integer.parseInt(LastMacOnText[3], 16)
                , (byte) Integer.parseInt(LastMacOnText[4], 16)
                , (byte) Integer.parseInt(LastMacOnText[5], 16)
                , (byte) Integer.parseInt(LastMacOnText[6], 16)
                , (byte) 0x00};
    }

    /**
     * 根据用户数据初始化用户信息指令
     */
    public static byte[] buildScaleUserData(RoleInfo roleInfo) {
        // A null btId, or one without exactly seven ':' parts, falls back to seven zero bytes, as
        // in getHistoryData.
        String[] LastMacOnText = null;
        if (roleInfo.btId != null) {
            LastMacOnText = roleInfo.btId.split(":");
        }

        if (LastMacOnText == null || LastMacOnText.length != 7) {
            LastMacOnText = new String[]{"0", "0", "0", "0", "0", "0", "0"};
        }

        // Sex 1 sets the top bit of the age byte. For example, age 30 with sex 1 gives 30 | 0x80 =
        // 0x9E; any other sex leaves 30.
        int sex = roleInfo.sex == 1 ? 0x80 : 0;
        int age = roleInfo.age | sex;
        // Weight is scaled by 10 and sent low byte first. For example, 70 gives 700 = 0x02BC, so
        // the low byte is 0xBC and the high byte is 0x02. Above 6553 the scaled value no longer
        // fits in two bytes, and the masks drop its upper bits.
        int weight = roleInfo.weight * 10;
        int weightlow = weight & 0xFF;
        int weightheigh = (weight >> 8) & 0xFF;
        // Impedance outside 200..1500 is sent as 0xFF 0xFF. Inside that range it is truncated to
        // int and split low/high; for example, 500 gives 0xF4 and then 0x01.
        int impedancelow = 0xFF;
        int impedanceheigh = 0xFF;


        if (roleInfo.impedance >= 200 && roleInfo.impedance <= 1500) {
            impedancelow = ((int) roleInfo.impedance) & 0xFF;
            impedanceheigh = (((int) roleInfo.impedance) >> 8) & 0xFF;
        }
        byte height = 0;
        // Height is clamped to 100..220, and the clamp is written back into roleInfo.
        // The height byte is read unsigned, so 175 cm (byte -81) is not taken for less than 100.
        int heightCm = roleInfo.height & 0xFF;
        if (heightCm < 100) {
            roleInfo.height = 100;
        } else if (heightCm > 220) {
            roleInfo.height = (byte) 220;
        }
        height = (byte) (roleInfo.height & 0xFF);
        // A roleType of 1 is sent as 0x02, and any other value as 0x01.
        int roleType = 0x02;
        if (roleInfo.roleType == 1){
            roleType = 0x02;
        }else {
            roleType = 0x01;
        }
        // Seventeen bytes: header, seven id bytes, age/sex, height, role, weight low/high,
        // impedance low/high.
        return new byte[]{
                (byte) 0xAB,
                0x0E,
                (byte) 0x99,
                (byte) Integer.parseInt(LastMacOnText[0], 16),
                (byte) Integer.parseInt(LastMacOnText[1], 16),
                (byte) Integer.parseInt(LastMacOnText[2], 16),
                (byte) Integer.parseInt(LastMacOnText[3], 16),
                (byte) Integer.parseInt(LastMacOnText[4], 16),
                (byte) Integer.parseInt(LastMacOnText[5], 16),
                (byte) Integer.parseInt(LastMacOnText[6], 16),
                (byte) age,
                height,
                (byte) roleType ,
                (byte) weightlow,
                (byte) weightheigh,
                (byte) impedancelow,
                (byte) impedanceheigh
        };
    }
}
