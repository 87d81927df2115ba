/*
 * Builds the byte frames the phone sends to the watch and turns the watch's reply frames into
 * model objects. Every method is static and shares no state beyond the constants. Each outgoing
 * frame starts with an opcode byte. Setting sections are written with 0x02 plus a section index
 * and read with 0x62 plus the same index. No parser looks at byte 0, so the caller must route a
 * frame by its opcode before picking a parser. History replies for sleep, heart/blood and blood
 * sugar start with a three-byte date header, where FF FF in bytes 1–2 means no data and yields
 * null. The QR code, business card and bin transfers are sent as a start frame, numbered data
 * frames, then an end frame.
 */
package com.solbevio.wearable.connection.protocol.xincore;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.wearable.model.BloodOxDetailInfo;
import com.solbevio.wearable.model.BloodPressureDetailInfo;
import com.solbevio.wearable.model.BloodSugarDetailInfo;
import com.solbevio.wearable.model.FindWatchResp;
import com.solbevio.wearable.model.HeartRateDetailInfo;
import com.solbevio.wearable.model.PhoneBookSyncResp;
import com.solbevio.wearable.model.SleepDetailInfo;
import com.solbevio.wearable.model.SleepQuality;
import com.solbevio.wearable.model.SportRecordInfo;
import com.solbevio.wearable.model.SportType;
import com.solbevio.wearable.model.StepDetailInfo;
import com.solbevio.wearable.model.StepInfo;
import com.solbevio.wearable.model.WatchAlarmStatus;
import com.solbevio.wearable.model.WatchBusinessCardResp;
import com.solbevio.wearable.model.WatchDrinkReminderStatus;
import com.solbevio.wearable.model.WatchHeartDetectionStatus;
import com.solbevio.wearable.model.WatchNotificationSetStatus;
import com.solbevio.wearable.model.WatchPanBinResp;
import com.solbevio.wearable.model.WatchPurchaseQrCodeResp;
import com.solbevio.wearable.model.WatchSedentaryReminderStatus;
import com.solbevio.wearable.model.WatchZenModeStatus;
import com.solbevio.wearable.model.WearableScreenInfo;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class XinCoreCmdProtocol {

    /**
     * 0xFFFE is the sequence value that getPurchaseQrCodeStartCmd writes into bytes 1–2.
     */
    public static final int PURCHASE_QRCODE_READY_FLAG = 0xFFFE;//准备好发送数据的标志

    /**
     * The value is the same as the QR flag, matching the FF FE marker in bytes 1–2 of
     * getBusinessCardStartCmd.
     */
    public static final int BUSINESS_CARD_READY_FLAG = 0xFFFE;//准备好发送数据的标志

    /**
     * parseFindWatchResp compares the status byte against this value, which is the same as
     * FLAG_MEASURING_ERROR.
     */
    public static final byte SET_ERROR = (byte) 0xEE;

    public static final byte SET_SUCCESS = 0x00;

    /**
     * This is byte 0 of the alarm, notification, zen-mode and blood-sugar set commands, and
     * SET_READ_CMD below is byte 0 of their get commands.
     */
    public static final byte SET_WRITE_CMD = 0x02;

    public static final byte SET_READ_CMD = 0x62;

    /**
     * Many reply codes here are the request opcode with bit 0x80 set, for example 0x62→0xE2,
     * 0x02→0x82, 0x14→0x94, 0x51→0xD1, 0x66→0xE6, 0x39→0xB9, 0x3A→0xBA, 0x3B→0xBB, 0x67→0xE7,
     * 0x01→0x81, 0x03→0x83, 0x13→0x93, 0x15→0x95, 0x16→0x96, 0x60→0xE0, 0x21→0xA1 and 0x18→0x98.
     */
    public static final byte SET_READ_CMD_RESP = (byte) 0xE2;

    public static final byte SET_WRITE_CMD_RESP = (byte) 0x82;

    public static final byte RESP_BATTERY = (byte) 0x94;

    public static final byte FIND_WATCH_RESP = (byte) 0xD1;//发现手表响应

    /**
     * Here the direction is reversed: the watch sends 0x53, parseFindPhoneCmd reads it, and the
     * phone answers with 0xD3 from getFindPhoneRespCmd.
     */
    public static final byte FIND_PHONE_RESP = 0x53;//发现手机响应

    public static final byte PHONE_BOOK_RESP = (byte) 0xE6;//手机信息同步响应

    public static final byte WATCH_PAN_BIN_RESP = (byte) 0xB9;//表盘下载响应

    public static final byte PURCHASE_QRCODE_RESP = (byte) 0xBA;//二维码传输响应

    public static final byte BUSINESS_CARD_RESP = (byte) 0xBB;//名片传输响应

    public static final byte SCREEN_INFO_RESP = (byte) 0xE7;//屏幕信息回复

    public static final byte RESP_DATE_TIME_SET = (byte) 0x81;//日期设置回复

    public static final byte RESP_FUNC_LIST = (byte) 0x83;//功能列表回复

    public static final byte RESP_STEP_INFO = (byte) 0xB3;//实时人体信息回复

    public static final byte RESP_STEP_DETAIL = (byte) 0x93;//运动明细回复

    public static final byte RESP_SLEEP_DATA_DETAIL = (byte) 0x95;//睡眠明细回复

    public static final byte RESP_BLOOD_HEART_DETAIL = (byte) 0x96;//血压血氧心跳明细回复

    public static final byte RESP_MEASURING_START_STOP = (byte) 0xE0;//手表测量启停回复

    public static final byte RESP_MEASURING_DATA = (byte) 0xE1;//手表测量结果回复

    public static final byte RESP_REAL_TIME_SPORT_UPLOAD = (byte) 0xA0;//实时运动上传

    public static final byte RESP_SPORT_RECORDS = (byte) 0xA1;//获取运动记录回复

    public static final byte RESP_BLOOD_SUGAR_RECORD = (byte) 0x98;//血糖记录回复

    /**
     * These four values go into the testType argument of getMeasureCmd and end up in byte 1 of the
     * frame.
     */
    public static final byte FLAG_MEASURING_HEART = 0;//测量在哪个上面

    public static final byte FLAG_MEASURING_BLOOD_PRESSURE = 1;

    public static final byte FLAG_MEASURING_BLOOD_OX = 2;

    public static final byte FLAG_MEASURING_ALL = 3;

    /**
     * The start and stop values go into the startOrStop argument of getMeasureCmd and end up in
     * byte 2.
     */
    public static final byte FLAG_MEASURING_START = 1;//测量状态：开始

    public static final byte FLAG_MEASURING_STOP = 0;//测量状态：停止

    public static final byte FLAG_MEASURING_ERROR = (byte) 0xEE;//测量状态：错误

    /**
     * Each index is the value in byte 1 of the matching set command, and also of the matching 0x62
     * get command.
     */
    public static final byte SET_ALARM_INDEX = 0x03;//设置闹钟

    public static final byte SET_NOTIFICATION_INDEX = 0x02;

    public static final byte SET_ZEN_MODE_INDEX = 0x04;

    public static final byte SET_BLOOD_SUGAR_INDEX = 0x08;

    /**
     * 获取设置的日期和时间的命令格式
     * 指令：01，时间戳：4字节（31~0定义），时区：4字节（31~0定义），格式（bit 0：0成功/1失败；bit 1：0 12时制/1 24时制），当前星期（0~7，0为星期日），语言（bit 0-3：0英文/1中文/2法语/3西班牙语/4葡萄牙语；bit 4-7：0美制/1米制）
     * @return
     */
    public static byte[] getDataTimeCmd(Context context){
        // The frame is 13 bytes: opcode, 4-byte epoch seconds, 4-byte timezone offset, format,
        // weekday, language and unit. Multi-byte fields are written most significant byte first.
        byte cmd[] = new byte[13];
        cmd[0] = 1;
        // Milliseconds are divided down to seconds and cast to int, so the value fits the 4-byte
        // field.
        int millTime = (int) (new Date().getTime()/1000);
        cmd[1] = (byte) ((millTime >> 24) & 0xff);
        cmd[2] = (byte) ((millTime >> 16) & 0xff);
        cmd[3] = (byte) ((millTime >> 8) & 0xff);
        cmd[4] = (byte) ((millTime ) & 0xff);

        // getRawOffset leaves out daylight saving. For UTC+8 it gives 28800, sent as 00 00 70 80.
        // For UTC−5 it gives −18000, sent in two's complement as FF FF B9 B0.
        int timezone = TimeZone.getDefault().getRawOffset() / 1000;
        cmd[5] = (byte) ((timezone >> 24) & 0xff);
        cmd[6] = (byte) ((timezone >> 16) & 0xff);
        cmd[7] = (byte) ((timezone >> 8) & 0xff);
        cmd[8] = (byte) ((timezone ) & 0xff);

        // The value 2 sets only bit 1, which selects the 24-hour clock. Only getTimeFormatCmd can
        // send the 12-hour value 1.
        cmd[9] = 2;//时间格式 (24 h, the app's default)

        // The constant 7 is sent whatever the current weekday is; it is not read from a Calendar.
        cmd[10] = 7;//day of week

        // Only the exact code "zh" gives 1. Every other language gives 0, and so does a null,
        // because TextUtils.equals accepts null.
        cmd[11] = ( TextUtils.equals(LanguageUIUtil.getInstance(context).getCurLanguage(),"zh")?(byte)0x01:(byte)0x00);//language

        cmd[12] = 1;//0美制12小时/华氏，1米制24小时/摄氏

        return cmd;
    }

    /**
     * 获取功能列表命令
     * 指令0x03，参数0
     */
    public static byte[] getFuncListCmd(){
        // The watch answers this request with RESP_FUNC_LIST (0x83).
        return new byte[]{0x03,0};
    }

    /**
     * 解析抬手亮屏是否开启（第17字节，1开启）
     */
    public static boolean parseOnScreenWhenRiseHand(byte[] data){

        // Index 17 is read, so the frame needs at least 18 bytes. A null or short frame returns
        // false, which looks the same as "off".
        if (data==null||data.length<18){
            return false;
        }
        return data[17] ==(byte)0x01;
    }

    /**
     * 请求当前电量
     *
     * @return
     */
    public static byte[] getBatteryCmd() {
        // This is a one-byte request, and the watch answers with RESP_BATTERY (0x94).
        return new byte[]{0x14};
    }

    /**
     * 解析当前电量
     *
     * @param data
     * @return
     */
    public static int parseBatteryLevel(byte[] data) {
        if (data != null && data.length >= 2) {
            // The byte is masked so it reads as unsigned: 0xC8 gives 200, not −56. A null or short
            // frame returns 0, which cannot be told apart from a real level of 0.
            return data[1]&0xff;
        }
        return 0;
    }

    /**
     * 解析判断收到的是否为实时人体信息
     *
     * @param bytes
     * @return
     */
    public static StepInfo parseRealTimeStepInfo(byte[] bytes) {
        // Byte 1 must be 1, or the result is null. Sixteen bytes cover the last field at offsets
        // 12–15. The other fields sit at offsets 2 (4 bytes), 6 (2 bytes) and 8 (4 bytes).
        if (bytes != null && bytes.length >= 16 && bytes[1] == 1) {
            //未校验数据是否有效
            return new StepInfo(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 2, 4)), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 6, 2)), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 8, 4)), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 12, 4)));
        }
        return null;
    }

    /**
     * 指令：13，时间：3字节（23~16 年份，15~8月份， 7~0日）
     *
     * @return
     */
    public static byte[] getStepDetailCmd(Date date) {
        // A null date means today. The blood-sugar and both other history commands handle null the
        // same way.
        if (date == null) {
            date = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        byte[] bytes = new byte[4];

        // Decimal 19 is 0x13, the opcode that the step-detail sample reply starts with.
        bytes[0] = 19;
        // The year is sent as two digits, and the month gets +1 because Calendar months start at
        // 0. parseStepDetailInfo undoes this with +2000 and −1.
        bytes[1] = (byte) (calendar.get(Calendar.YEAR) % 100);
        bytes[2] = (byte) (calendar.get(Calendar.MONTH) + 1);
        bytes[3] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        return bytes;
    }

    /**
     * 解析运动明细数据
     * 日期：3字节，小时：1字节，步数：4字节，2字节数据，热量：4字节，运动时长：2 字节（单位分钟）
     * 13 18 04 11 00 12 2a 63 00 2c 0c 9c  3d  21 00 00 00
     *
     * @param bytes
     * @return
     */
    public static StepDetailInfo parseStepDetailInfo(byte[] bytes) {
        // Seventeen bytes are needed to reach the duration field at offsets 15–16.
        if (bytes != null && bytes.length >= 17) {
            //未校验数据是否有效
            if(bytes[4] == (byte)0xFF)//无效数据
            {
                return null;
            }

            // Calendar.getInstance starts at the current time. The date fields and the hour from
            // byte 4 then overwrite it, and minute and second are cleared.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, (bytes[1] & 0xff) + 2000);
            calendar.set(Calendar.MONTH, (bytes[2] & 0xff) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, bytes[3] & 0xff);
            calendar.set(Calendar.HOUR_OF_DAY, bytes[4] & 0xff);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Steps come from offsets 5–8, the next field from 9–10 and calories from 11–14. The
            // duration in minutes is multiplied by 60, so 0x001E (30) becomes 1800.
            return new StepDetailInfo(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 5, 4)), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 9, 2)), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 11, 4)), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 15, 2)) * 60,calendar.getTime());
        }
        return null;
    }

    /**
     * 指令：15，日期
     *
     * @param date
     * @return
     */
    public static byte[] getSleepDataCmd(Date date) {
        if (date == null) {
            date = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        byte[] bytes = new byte[4];

        // 0x15 asks for sleep detail, and the reply comes back as RESP_SLEEP_DATA_DETAIL (0x95).
        bytes[0] = 0x15;
        bytes[1] = (byte) (calendar.get(Calendar.YEAR) % 100);
        bytes[2] = (byte) (calendar.get(Calendar.MONTH) + 1);
        bytes[3] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        return bytes;
    }

    /**
     * 数据结构：日期：3字节，循环（以结束字符结束）：6字节（时间戳:4字节，睡眠时间：1 字节，睡眠质量：1字节，1深睡，2浅睡，3醒着）
     * 例：9E 03 0B 17 00 00 11 00 2C 04 07 11 00 10 01 26 0B 10 01 31 0C 10 01 3A 0C 10 01 41 0C 10 01 52 0C 10 01 5E 0C 10 01 62 0C 10 01 75 0C 10 03 7D 0C 10 03 8C 0C 11 01 96 0C 11 01 9E 0C 10 02
     *
     * @param bytes
     * @return
     */
    public static List<SleepDetailInfo> parseSleepDetailInfo(byte[] bytes) {
        if (bytes != null && bytes.length >= 3) {
            byte[] head = BytesUtil.subBytes(bytes, 1, 2);
            // FF FF in bytes 1–2 returns null. Any other header returns a list, which is empty if
            // no full 6-byte entry follows.
            if(BytesUtil.bytesMatch(head,new byte[]{(byte)0xFF,(byte)0xFF}))return null;
            List<SleepDetailInfo> sleepDetailInfos = new LinkedList<>();

            // Entries begin after the 3-byte header. Because length/6 counts the header too, the
            // bounds check stops the loop. For a 51-byte frame, count is 8 and the entries start
            // at 3, 9, …, 45, and 45+6=51 still fits.
            int count = bytes.length/6;
            for(int i=0;i<count;i++){
                int indexN = 3 + i*6;
                if(indexN + 6 > bytes.length){
                    break;
                }
                // Any quality byte other than 1, 2 or 3 falls back to AWAKE.
                SleepQuality quality = SleepQuality.AWAKE;
                switch (bytes[indexN+5]){
                    case 1:
                        quality = SleepQuality.DEEP;
                        break;
                    case 2:
                        quality = SleepQuality.LIGHT;
                        break;
                    case 3:
                        quality = SleepQuality.AWAKE;
                        break;
                }

                // Each entry holds a 4-byte timestamp, a 1-byte length multiplied by 60, and the
                // quality byte chosen above.
                sleepDetailInfos.add(new SleepDetailInfo(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, indexN, 4)),
                        (bytes[indexN + 4] & 0xff) * 60, quality));
            }
            return sleepDetailInfos;

        }
        return null;
    }

    /**
     * 心率血压明细命令
     *
     * @return
     */
    public static byte[] getHeartBloodDetailCmd(Date date) {
        if (date == null) {
            date = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        byte[] bytes = new byte[4];

        // 0x16 asks for heart rate, blood pressure and oxygen history, and the reply comes back as
        // RESP_BLOOD_HEART_DETAIL (0x96).
        bytes[0] = 0x16;
        bytes[1] = (byte) (calendar.get(Calendar.YEAR) % 100);
        bytes[2] = (byte) (calendar.get(Calendar.MONTH) + 1);
        bytes[3] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        return bytes;
    }

    /**
     * 解析心跳血压血氧信息
     * 数据结构：日期：3字节，循环（以结束字符结束）：8字节（时间戳：4字节，心跳：1 字节，血压高压：1 字节，血压低压：1字节，血氧：1字节）
     *
     * @param bytes
     * @return
     */
    public static List<List<Object>> parseBloodHeartDetailInfo(byte[] bytes) {
        if (bytes != null && bytes.length >= 3) {

            byte[] head = BytesUtil.subBytes(bytes, 1, 2);
            // FF FF in bytes 1–2 means no records, so null is returned.
            if(BytesUtil.bytesMatch(head,new byte[]{(byte)0xFF,(byte)0xFF}))return null;
            //未校验数据是否有效
            List<List<Object>> list = new LinkedList<>();
            // Entries are 8 bytes long and start after the header. For a 35-byte frame, count is 4
            // and the entries start at 3, 11, 19 and 27, and 27+8=35 fits.
            int count = bytes.length/8;
            for(int i=0;i<count;i++)
            {
                int indexN = i*8 + 3;
                if(indexN + 8 > bytes.length){
                    break;
                }
                List<Object> info = new LinkedList<>();
                // All three models built from one record share this timestamp.
                long timeStamp = BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, indexN, 4));

                HeartRateDetailInfo hearRate = new HeartRateDetailInfo(timeStamp, bytes[indexN+4]&0xff);

                BloodPressureDetailInfo press = new BloodPressureDetailInfo(timeStamp, bytes[indexN+5]&0xff, bytes[indexN+6]&0xff);
                BloodOxDetailInfo val = new BloodOxDetailInfo(timeStamp, bytes[indexN+7]&0xff);

                // A value of 0 means "not measured" and is left out. Blood pressure is kept only
                // when both the high and low values are above 0.
                if (hearRate.getValue() > 0)
                {
                    info.add(hearRate);
                }
                if (press.getHighValue() > 0 && press.getLowValue() > 0)
                {
                    info.add(press);
                }
                if (val.getValue() > 0)
                {
                    info.add(val);
                }
                // The inner list is added even when all three values were 0. The outer list
                // therefore has one entry per 8-byte record, and some of those entries can be
                // empty.
                list.add(info);
            }
            return list;
        }
        return null;
    }

    /**
     * 获得手环存储的历史运动记录命令
     *
     * @return
     */
    public static byte[] getSportRecordsCmd() {
        // 0x21 asks for stored sport records, and the reply comes back as RESP_SPORT_RECORDS
        // (0xA1).
        return new byte[]{0x21, 0};
    }

    /**
     * 解析运动记录
     * 数据结构：指令：1字节，1字节，运动模式：1字节，开始时间时间戳：4字节，步数：2字节，2字节数据，4字节数据，平均心率：1 字节
     *
     * @param bytes
     * @return
     */
    public static SportRecordInfo parseSportRecords(byte[] bytes) {
        if (bytes != null && bytes.length >= 16) {
            //未校验数据是否有效
            return new SportRecordInfo(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 3, 4)), parseSportType(bytes[2]), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 7, 2)), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 9, 2)), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 11, 4)), bytes[15] & 0xff);
        }
        return null;
    }

    /**
     * 解析运动模式
     *
     * @param sportModule
     * @return
     */
    private static SportType parseSportType(byte sportModule) {
        // The mode byte is treated as unsigned and is 1-based. Value 1 maps to the first SportType
        // constant. Value 0 gives −1, and anything past the last constant also fails the range
        // check, so both become OTHER.
        int index = ((int) sportModule & 0xff) - 1;
        if (index >= 0 && index < SportType.values().length) {
            return SportType.values()[index];
        }
        return SportType.OTHER;
    }

    /**
     * 获取手环测量实时心率值
     *
     * @param bytes
     * @return
     */
    public static HeartRateDetailInfo parseHeartRate(byte[] bytes) {
        if (bytes != null && bytes.length >= 2) {
            // The timestamp is the phone's clock in seconds at the moment of parsing, not a time
            // sent by the watch.
            HeartRateDetailInfo info = new HeartRateDetailInfo(new Date().getTime() / 1000, bytes[1] & 0xff);
            if (info.getValue() > 0) {
                return info;
            }
        }
        return null;
    }

    /**
     * 获取实时血压值
     *
     * @param bytes
     * @return
     */
    public static BloodPressureDetailInfo parseBloodPressure(byte[] bytes) {
        if (bytes != null && bytes.length >= 4) {
            // The systolic value is byte 2 and the diastolic is byte 3. The reading is kept only
            // if both are above 0.
            BloodPressureDetailInfo info = new BloodPressureDetailInfo(new Date().getTime() / 1000, bytes[2] & 0xff, bytes[3] & 0xff);
            if (info.getHighValue() > 0 && info.getLowValue() > 0) {
                return info;
            }
        }
        return null;
    }

    /**
     * 获取实时血氧值
     *
     * @param bytes
     * @return
     */
    public static BloodOxDetailInfo parseBloodOx(byte[] bytes) {
        if (bytes != null && bytes.length >= 5) {
            // Blood oxygen is read from byte 4 of the same measurement frame, so at least 5 bytes
            // are required.
            BloodOxDetailInfo info = new BloodOxDetailInfo(new Date().getTime() / 1000, bytes[4] & 0xff);
            if (info.getValue() > 0) {
                return info;
            }
        }
        return null;
    }


    /**
     * 数据结构同运动记录，第16字节为状态，仅处理3和4
     * @param bytes
     * @return
     */
    public static SportRecordInfo parseSportUpload(byte[] bytes) {
        if (bytes != null && bytes.length >= 17 ) {
            // Byte 16 holds the status, so at least 17 bytes are needed. Only status 3 or 4 gives
            // a record; every other status returns null. The remaining bytes are decoded exactly
            // as in parseSportRecords.
            if(bytes[16] !=0x03&&bytes[16] !=0x04)return null;
            //未校验数据是否有效
            return new SportRecordInfo(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 3, 4)), parseSportType(bytes[2]), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 7, 2)),
                    BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 9, 2)), BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 11, 4)), bytes[15]&0xff);
        }
        return null;
    }

    /**
     * 获取手表中的血糖
     *
     * @return
     */
    public static byte[] getBloodSugarCmd(Date date) {

        if (date == null) {
            date = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        byte[] bytes = new byte[4];

        // 0x18 asks for blood sugar records, and the reply comes back as RESP_BLOOD_SUGAR_RECORD
        // (0x98).
        bytes[0] = 0x18;
        bytes[1] = (byte) (calendar.get(Calendar.YEAR) % 100);
        bytes[2] = (byte) (calendar.get(Calendar.MONTH) + 1);
        bytes[3] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        return bytes;

    }

    /**
     * 获取手表的血糖记录
     * 数据结构：日期：3字节，循环（以结束字符结束）：8字节（时间戳：4字节，血糖：1 字节，保留：3字节）
     *
     * @param bytes
     * @return
     */
    public static List<BloodSugarDetailInfo> parseBloodSugarRecords(byte[] bytes) {
        if (bytes != null && bytes.length >= 3) {

            byte[] head = BytesUtil.subBytes(bytes, 1, 2);
            // FF FF in bytes 1–2 means no records, so null is returned.
            if(BytesUtil.bytesMatch(head,new byte[]{(byte)0xFF,(byte)0xFF}))return null;

            //未校验数据是否有效
            List<BloodSugarDetailInfo> infos = new LinkedList<>();
            int index = 3;
            // Only complete 8-byte records are read. A shorter tail at the end of the frame is
            // ignored.
            while (index +8<= bytes.length)
            {
                // The sugar byte is divided by 10, so 58 becomes 5.8. The index is advanced before
                // the zero check, so a zero record is skipped without stopping the loop.
                BloodSugarDetailInfo info = new BloodSugarDetailInfo(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, index, 4)), (bytes[index+4]&0xff)/10f);
                index+=8;
                if (info.getValue() > 0)
                {
                    infos.add(info);
                }
            }
            return infos;
        }
        return null;
    }

    /**
     * 指令：0x60 参数1：测试模式，参数2：启停标记（1开始，0停止）
     *
     * @param testType
     * @param startOrStop
     * @return
     */
    public static byte[] getMeasureCmd(byte startOrStop, byte testType) {
        // The parameters are in the order startOrStop, testType, but the frame puts testType first
        // at byte 1 and startOrStop second at byte 2.
        return new byte[]{0x60, testType, startOrStop};
    }

    /**
     * 设置闹钟
     * 指令：02，参数1：03，闹钟列表，（使能标志：1字节；起始时间：2字节；重复位：1字节）
     *
     * @return
     */
    public static byte[] getAlarmSetCmd(List<WatchAlarmStatus> alarms) {
        // The frame is 19 bytes. Alarm id n takes bytes 4n+2 to 4n+5: enable flag, hour, minute,
        // repeat. Slots with no alarm in the list stay zero, which means disabled.
        byte[] bytes = new byte[20 - 1];
        bytes[0] = 0x02;
        bytes[1] = 0x03;

        if (alarms != null) {
            for (WatchAlarmStatus status : alarms) {
                // This check admits ids 0–3. For id 3, 18≤19, so it writes bytes 14–17. For id 4,
                // 22>19, so it is skipped.
                if (status.getId() * 4 + 6 <= bytes.length) {
                    bytes[status.getId() * 4 + 2] = status.isEnable() ? (byte) 1 : 0;
                    bytes[status.getId() * 4 + 3] = (byte) (status.getHour() & 0xff);
                    bytes[status.getId() * 4 + 4] = (byte) (status.getMinute() & 0xff);
                    bytes[status.getId() * 4 + 5] = status.getRepeatMode();
                }
            }
        }

        return bytes;
    }

    /**
     * 获取闹钟
     * 参数1：03
     *
     * @return
     */
    public static byte[] getAlarmGetCmd() {
        return new byte[]{0x62, 0x03};
    }

    /**
     * 解析闹钟
     * 数据结构：闹钟列表，（使能标志：1字节；起始时间：2字节；重复位：1字节）
     *
     * @param bytes
     * @return
     */
    public static List<WatchAlarmStatus> parseWatchAlarms(byte[] bytes) {
        // Fourteen bytes hold exactly three 4-byte slots starting at byte 2, and they become
        // alarms with ids 0–2.
        if (bytes != null && bytes.length >= 14) {
            List<WatchAlarmStatus> alarms = new LinkedList<>();
            for (int i = 0; i < 3; i++) {
                boolean enable = bytes[2 + i * 4] == 1;
                int hour = bytes[3 + i * 4] & 0xff;
                int minute = bytes[4 + i * 4] & 0xff;
                byte repeat = bytes[5 + i * 4];
                WatchAlarmStatus alarm = new WatchAlarmStatus(i, enable, hour, minute, repeat);
                alarms.add(alarm);
            }
            return alarms;
        }
        return null;
    }

    /**
     * 设置通知、抬手亮屏和心率检测
     * 指令：02，参数1：02，通知列表（每种通知状态：1字节），抬手亮屏：1字节，心率检测：1字节，检测间隔：1字节
     *
     * @param notifications
     * @return
     */
    public static byte[] getNotificationSetCmd(List<WatchNotificationSetStatus> notifications,
											   boolean onScreenWhenRiseHand,
											   WatchHeartDetectionStatus watchHeartDetectionStatus) {
        // The frame is 20 bytes: 0x02, 0x02, one enable byte per notification type at bytes 2–16,
        // raise-to-wake at 17, heart detection enable at 18, and its interval at 19.
        byte[] bytes = new byte[20];
        bytes[0] = 0x02;
        bytes[1] = 0x02;
        bytes[17] = onScreenWhenRiseHand ? (byte) 1 : (byte) 0;
        if (notifications != null) {
            for (WatchNotificationSetStatus status : notifications) {
                int index = -1;
                if (status.getType() == null) {
                    continue;
                }
                // Notification type with ordinal k goes to byte k+2. Only ordinals 0–14 fit;
                // larger ones and null types are skipped and leave their bytes at 0.
                index = status.getType().ordinal() + 2;
                if (index < 2 || index > 16) {
                    continue;
                }
                bytes[index] = status.getEnable() ? (byte) 1 : (byte) 0;
            }
        }
        if(watchHeartDetectionStatus != null){
            bytes[18] = watchHeartDetectionStatus.isEnable()? (byte)1 : (byte) 0;
            // The interval is cut to its low byte, so 300 would be sent as 44.
            bytes[19] = (byte) (watchHeartDetectionStatus.getInterval()&0xff);
        }
        return bytes;
    }

    /**
     * 通知状态
     * 参数1：02
     *
     * @return
     */
    public static byte[] getNotificationGetCmd() {
        // The reply to this read carries the same byte layout that getNotificationSetCmd writes.
        // parseNotificationStatus, parseOnScreenWhenRiseHand and parseHeartDetectionStatus each
        // read their part of it.
        return new byte[]{0x62, 0x02};
    }

    /**
     * 解析通知状态
     * 数据结构：通知列表（每种通知状态：1字节）
     *
     * @param bytes
     * @return
     */
    public static List<WatchNotificationSetStatus> parseNotificationStatus(byte[] bytes) {
        if (bytes != null && bytes.length >= 17) {
            List<WatchNotificationSetStatus> notifications = new LinkedList<>();
            for (int i = 2; i <= 16; i++) {
                // values()[i−2] needs the notification type enum to have at least 15 constants.
                // Any byte other than 1 is read as disabled.
                WatchNotificationSetStatus.WatchNotificationType type = WatchNotificationSetStatus.WatchNotificationType.values()[i - 2];
                boolean enable = bytes[i] == 1;
                WatchNotificationSetStatus status = new WatchNotificationSetStatus(type, enable);
                notifications.add(status);
            }
            return notifications;
        }
        return null;
    }

    public static WatchHeartDetectionStatus parseHeartDetectionStatus(byte[] bytes){
        if (bytes != null && bytes.length >= 20) {
            // Reads bytes 18 and 19 of the notification layout, so at least 20 bytes are required.
            return new WatchHeartDetectionStatus(bytes[18] == 1 , bytes[19]&0xff);
        }
        return null;
    }

    /**
     * 设置勿扰模式,静坐，饮水提醒
     * 指令：02，参数1：04
     **/
    public static byte[] getZenModeSetCmd(WatchSedentaryReminderStatus sedentaryReminderStatus,
										  WatchZenModeStatus zenModeStatus,
										  WatchDrinkReminderStatus drinkReminderStatus) {
        // The frame is 19 bytes: sedentary settings at bytes 2–7, zen mode at 8–12 and drinking
        // reminder at 13–18. A null argument leaves its section at zero.
        byte[] bytes = new byte[19];

        bytes[0] = 0x02;
        bytes[1] = 0x04;
        if(sedentaryReminderStatus != null){
            bytes[2] = sedentaryReminderStatus.isEnable() ? (byte) 1 : (byte) 0;
            bytes[3] = (byte) (sedentaryReminderStatus.getInterval()&0xff);
            bytes[4] = (byte)(sedentaryReminderStatus.getStartHour()&0xff);
            bytes[5] = (byte)(sedentaryReminderStatus.getStartMinute()&0xff);
            bytes[6] = (byte)(sedentaryReminderStatus.getEndHour()&0xff);
            bytes[7] = (byte)(sedentaryReminderStatus.getEndMinute()&0xff);
        }
        if(zenModeStatus != null){
            bytes[8] = zenModeStatus.isEnable() ? (byte) 1 : (byte) 0;
            bytes[9] = (byte)(zenModeStatus.getStartHour()&0xff);
            bytes[10] = (byte)(zenModeStatus.getStartMinute()&0xff);
            bytes[11] = (byte)(zenModeStatus.getEndHour()&0xff);
            bytes[12] = (byte)(zenModeStatus.getEndMinute()&0xff);
        }
        if(drinkReminderStatus != null){
            bytes[13] = drinkReminderStatus.isEnable() ? (byte) 1 : (byte) 0;
            bytes[14] = (byte) (drinkReminderStatus.getInterval()&0xff);
            bytes[15] = (byte)(drinkReminderStatus.getStartHour()&0xff);
            bytes[16] = (byte)(drinkReminderStatus.getStartMinute()&0xff);
            bytes[17] = (byte)(drinkReminderStatus.getEndHour()&0xff);
            bytes[18] = (byte)(drinkReminderStatus.getEndMinute()&0xff);
        }
        return bytes;
    }

    /**
     * 请求勿扰模式
     * 指令：62，参数1：04
     * @return
     */
    public static byte[] getZenModeGetCmd(){
        // The reply uses the same 19-byte layout, and the three parsers below each read one
        // section of it.
        return new byte[]{0x62,0x04};
    }

    /**
     * 解析静坐
     * 数据结构：
     * （静坐：1字节，静坐间隔（分钟）：1字节，开始小时数：1字节，开始分钟 ：1字节，结束小时数：1字节，结束分钟数：1字节），
     * 立即屏幕显示（勿扰）：1字节，勿扰开始小时数：1字节，勿扰开始分钟 ：1字节，勿扰结束小时数：1字节，勿扰结束分钟数：1字节），
     * （饮水显示：1字节，饮水间隔（分钟）：1字节，饮水开始小时数：1字节，饮水开始分钟 ：1字节，饮水结束小时数：1字节，饮水结束分钟数：1字节））
     * @param bytes
     * @return
     */
    public static WatchSedentaryReminderStatus parseSedentaryReminderStatus(byte[] bytes){
        // Eight bytes reach the last sedentary field at byte 7.
        if(bytes != null && bytes.length >= 8){
            WatchSedentaryReminderStatus status = new WatchSedentaryReminderStatus(
                    bytes[2] == 1,
                    (int)bytes[3]&0xff,
                    (int)bytes[4]&0xff,
                    (int)bytes[5]&0xff,
                    (int)bytes[6]&0xff,
                    (int)bytes[7]&0xff);
            return status;
        }
        return null;
    }
    //勿扰模式
    public static WatchZenModeStatus parseWatchZenModeStatus(byte[] bytes){
        // Thirteen bytes reach the last zen-mode field at byte 12.
        if(bytes != null && bytes.length >= 13){
            WatchZenModeStatus status = new WatchZenModeStatus(
                    bytes[8] == 1,
                    (int)bytes[9]&0xff,
                    (int)bytes[10]&0xff,
                    (int)bytes[11]&0xff,
                    (int)bytes[12]&0xff);
            return status;
        }
        return null;
    }
    //饮水
    public static WatchDrinkReminderStatus parseDrinkReminderStatus(byte[] bytes){
        // Nineteen bytes reach the last drinking-reminder field at byte 18.
        if(bytes != null && bytes.length >= 19){
            WatchDrinkReminderStatus status = new WatchDrinkReminderStatus(
                    bytes[13] == 1,
                    (int)bytes[14]&0xff,
                    (int)bytes[15]&0xff,
                    (int)bytes[16]&0xff,
                    (int)bytes[17]&0xff,
                    (int)bytes[18]&0xff);
            return status;
        }
        return null;
    }


    /**
     * 设置血糖有效性
     * 指令：02，参数1：08，是否有效（1字节，0无效，1有效）
     * @param on
     * @return
     */
    public static byte[] getBloodSugarSetCmd(boolean on){
        // The frame is 20 bytes with the on/off flag at byte 3. Byte 2 and bytes 4–19 stay 0.
        // parseBloodSugarTurnOn reads the flag from that same byte 3.
        byte[] bytes = new byte[20];
        bytes[0] = 0x02;
        bytes[1] = 0x08;
        bytes[3] = (byte)(on?0x01:0x00);
        return bytes;
    }

    /**
     * 获取血糖
     * 指令：62，参数1：08
     * @return
     */
    public static byte[] getBloodSugarGetCmd(){
        return new byte[]{0x62, 0x08};
    }

    /**
     * 解析血糖是否开启
     * 数据结构：第3字节为是否有效（0无效，1有效）
     * @param bytes
     * @return
     */
    public static boolean parseBloodSugarTurnOn(byte[] bytes){
        if(bytes != null && bytes.length >= 4){
            // Only the value 1 counts as on. A frame shorter than 4 bytes also returns false.
            return bytes[3] == (byte)0x01;
        }
        return false;
    }

    /**
     * 电话簿同步 手机号码
     * 数据结构：0x66,序列号 2字节,类型 1字节（0姓名，1号码）, 1字节, 内容 不超过15字节
     * @param phoneNum
     */
    public static byte[] getPhoneNumberSyncCmd(int index , String phoneNum){
        // The frame is 20 bytes: 0x66, a 2-byte sequence number, a type byte (1 for a number),
        // byte 4 left as 0, and up to 15 content bytes at 5–19.
        byte[] cmd = new byte[20];
        cmd[0] = 0x66;
        // The index is split most significant byte first, so 300 becomes 01 2C. Bits above 16 are
        // dropped.
        cmd[1]=  (byte)((index >>8 )& 0xFF);
        cmd[2] = (byte)(index & 0xFF);
        cmd[3] = 0x01;

        // Content is counted in UTF-8 bytes, not characters. A null or empty string leaves bytes
        // 5–19 at 0.
        byte[] nameBytes = phoneNum == null ? null : phoneNum.getBytes(StandardCharsets.UTF_8);
        if(nameBytes != null && nameBytes.length > 0){
            int index_in = 0;
            while (index_in < 15 && index_in < nameBytes.length){
                cmd[5 + index_in] = nameBytes[index_in];
                index_in ++;
            }
        }
        return cmd;
    }

    /**
     * 电话簿同步 姓名
     * 数据结构：0x66,序列号 2字节,类型 1字节（0姓名，1号码）, 1字节, 内容 不超过15字节
     * @param name
     */
    public static byte[] getPhoneNameSyncCmd(int index, String name){
        byte[] cmd = new byte[20];
        cmd[0] = 0x66;
        cmd[1]=  (byte)((index >>8 )& 0xFF);
        cmd[2] = (byte)(index & 0xFF);
        // Type 0x00 marks a name. The layout is otherwise the same as getPhoneNumberSyncCmd.
        cmd[3] = 0x00;
        // Three-byte UTF-8 characters such as Chinese ones fill the 15-byte limit after five
        // characters, and anything beyond that is not sent.
        byte[] nameBytes = name == null ? null : name.getBytes(StandardCharsets.UTF_8);
        if(nameBytes != null && nameBytes.length > 0){
            int index_in = 0;
            while (index_in < 15 && index_in < nameBytes.length){
                cmd[5 + index_in] = nameBytes[index_in];
                index_in ++;
            }
        }
        return cmd;
    }

    /**
     * 解析电话簿同步信息
     * 数据结构：0xE6,序列号 2字节,类型 1字节, 是否有效 1字节, 错误码 2字节
     * @param bytes
     */
    public static PhoneBookSyncResp parsePhoneBookResp(byte[] bytes){
        if(bytes != null && bytes.length >= 7){
            // The fields are: sequence at bytes 1–2, type at 3, valid flag at 4 (1 means valid),
            // and error code at 5–6.
            return new PhoneBookSyncResp(
                    BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 1, 2)),
                    bytes[3] & 0xff,
                    bytes[4] == (byte)0x01,
                    BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 5, 2)));
        }
        return null;
    }

    /**
     * 查找手表
     * 数据结构：0x51，0终止，1开启
     * @param on
     * @return
     */
    public static byte[] getFindWatchCmd(boolean on){
        // 0x51 starts or stops the find-watch alert, and the reply is FIND_WATCH_RESP (0xD1).
        return new byte[]{0x51,on ? (byte)0x01 : (byte)0x00};
    }

    /**
     * 解析查找手表响应
     * 数据结构：0xD1，状态：1字节（0xEE错误）
     * @param bytes
     * @return
     */
    public static FindWatchResp parseFindWatchResp(byte[] bytes){
        if(bytes != null && bytes.length >= 2) {
            // Status 1 sets the first flag and 0xEE sets the second. Status 0 leaves both false.
            return new FindWatchResp(bytes[1] == (byte)0x01, bytes[1] == SET_ERROR);
        }
        return null;
    }

    /**
     * 发现手机响应
     * 数据结构：0xD3，0停止，1开始
     * @param on
     * @return
     */
    public static byte[] getFindPhoneRespCmd(boolean on){
        // This frame answers the watch's find-phone request (0x53) with 0xD3, which is 0x53 with
        // bit 0x80 set.
        return new byte[]{(byte)0xD3, on ? (byte)0x01 : (byte)0x00};
    }

    /**
     * 解析查找手机
     * 数据结构：0x53，0停止，1开始
     * @param bytes
     * @return
     */
    public static boolean parseFindPhoneCmd(byte[] bytes){
        // Only a status byte of 1 means "start". A null frame, a short frame or any other value
        // returns false.
        return bytes != null && bytes.length >= 2 && bytes[1] == (byte)0x01;
    }

    /**
     * 时间显示格式bit1 （0 解析成12小时制/1解析成24小时制）
     * @param is24Format
     * @return
     */
    public static byte[] getTimeFormatCmd(Context conte,boolean is24Format){
        // Builds the same 13-byte frame as getDataTimeCmd, except that byte 9 follows is24Format.
        byte cmd[] = new byte[13];
        cmd[0] = 1;
        int millTime = (int) (new Date().getTime()/1000);
        cmd[1] = (byte) ((millTime >> 24) & 0xff);
        cmd[2] = (byte) ((millTime >> 16) & 0xff);
        cmd[3] = (byte) ((millTime >> 8) & 0xff);
        cmd[4] = (byte) ((millTime ) & 0xff);

        int timezone = TimeZone.getDefault().getRawOffset() / 1000;
        cmd[5] = (byte) ((timezone >> 24) & 0xff);
        cmd[6] = (byte) ((timezone >> 16) & 0xff);
        cmd[7] = (byte) ((timezone >> 8) & 0xff);
        cmd[8] = (byte) ((timezone ) & 0xff);

        // 0x02 sets bit 1 for the 24-hour clock. 0x01 leaves bit 1 clear, which gives 12-hour, and
        // sets bit 0.
        cmd[9] = is24Format?(byte)0x02:(byte)0x01;//时间格式，bit 1：0 12小时制/1 24小时制
        cmd[10] = 7;//day of week
        cmd[11] = ( TextUtils.equals(LanguageUIUtil.getInstance(conte).getCurLanguage(),"zh")?(byte)0x01:(byte)0x00);//language
        cmd[12] = 1;//0美制12小时/华氏，1米制24小时/摄氏
        return cmd;
    }

    /**
     * 直接发送二维码编号
     * @param qrCodeNo
     * @return
     */
    public static byte[] getPurchaseQrCodeStartCmd(byte qrCodeNo){
        // The start frame puts the FF FE ready marker where data frames carry their sequence
        // number, followed by the QR code number.
        return new byte[]{0x3A, (byte)0xFF, (byte)0xFE, qrCodeNo};
    }

    /**
     * 二维码数据传输命令：0x3A，序号 2字节，数据 最多16字节
     * @param num
     * @param data
     * @return
     */
    public static byte[] getPurchaseQrCodeTransCmd(int num, byte[] data){
        // A data frame is 19 bytes: 0x3A, a 2-byte sequence and up to 16 payload bytes at offsets
        // 3–18.
        byte[] cmd = new byte[19];
        cmd[0] = 0x3A;
        // Sequence values 0xFFFE and 0xFFFF would produce the same bytes as the start and end
        // markers.
        cmd[1] = ((byte) ((num & 0xFF00) >> 8));
        cmd[2] = ((byte) (num & 0xFF));

        for (int i=3;i<19;i++) {
            // A payload shorter than 16 bytes is padded with zeros, and a null payload leaves all
            // 16 at 0. Bytes beyond 16 are not copied.
            if(data == null || (i-3) >= data.length){
                break;
            }
            cmd[i] = data[i-3];
        }
        return cmd;
    }

    /**
     * 二维码传输结束命令
     * @return
     */
    public static byte[] getPurchaseQrCodeEndCmd(){
        // The end frame uses FF FF in the sequence position and one extra FF, making 4 bytes.
        return new byte[]{0x3A, (byte)0xFF, (byte)0xFF, (byte)0xFF};
    }

    /**
     * 解析二维码回复
     * 数据长度不小于8时读取qrCodeWidth和qrCodeHeight
     * @param bytes,
     * @return
     */
    public static WatchPurchaseQrCodeResp parsePurchaseQrCodeResp(byte[] bytes){
        if(bytes != null && bytes.length >= 4){
            // The sequence comes from bytes 1–2, and byte 3 equal to 1 sets the flag.
            WatchPurchaseQrCodeResp resp = new WatchPurchaseQrCodeResp(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 1, 2)),
                    bytes[3] == 0x01);
            // Width and height are read only when the frame has at least 8 bytes; shorter replies
            // leave them unset.
            if(bytes.length >= 8){
                resp.setQrCodeWidth(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 4, 2)));
                resp.setQrCodeHeight(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 6, 2)));
            }
            return resp;
        }
        return null;
    }

    /**
     * 直接发送二维码编号
     * @param qrCodeNo
     * @return
     */
    public static byte[] getBusinessCardStartCmd(byte qrCodeNo){
        // Same start layout as the QR transfer, but with opcode 0x3B.
        return new byte[]{0x3B, (byte)0xFF, (byte)0xFE, qrCodeNo};
    }

    /**
     * 名片数据传输命令：0x3B，序号 2字节，数据 最多16字节
     * @param num
     * @param data
     * @return
     */
    public static byte[] getBusinessCardTransCmd(int num, byte[] data){
        // Same 19-byte layout and padding rules as getPurchaseQrCodeTransCmd, but with opcode
        // 0x3B.
        byte[] cmd = new byte[19];
        cmd[0] = 0x3B;
        cmd[1] = ((byte) ((num & 0xFF00) >> 8));
        cmd[2] = ((byte) (num & 0xFF));

        for (int i=3;i<19;i++) {
            if(data == null || (i-3) >= data.length){
                break;
            }
            cmd[i] = data[i-3];
        }
        return cmd;
    }

    /**
     * 名片传输结束命令
     * @return
     */
    public static byte[] getBusinessCardEndCmd(){
        // The card end frame is 3 bytes. It has no trailing FF, unlike the QR end frame.
        return new byte[]{0x3B, (byte)0xFF, (byte)0xFF};
    }

    /**
     * 解析名片回复
     * 数据长度不小于8时读取qrCodeWidth和qrCodeHeight
     * @param bytes,
     * @return
     */
    public static WatchBusinessCardResp parseBusinessCardResp(byte[] bytes){
        if(bytes != null && bytes.length >= 4){
            WatchBusinessCardResp resp = new WatchBusinessCardResp(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 1, 2)),
                    bytes[3] == 0x01);
            if(bytes.length >= 8){
                resp.setQrCodeWidth(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 4, 2)));
                resp.setQrCodeHeight(BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 6, 2)));
            }
            return resp;
        }
        return null;
    }

    /**
     * 请求屏幕显示信息
     * 数据结构：0x67
     */
    public static byte[] getScreenInfoCmd(){
        // The watch answers with SCREEN_INFO_RESP (0xE7), which parseScreenInfo decodes.
        return new byte[]{0x67};
    }

    /**
     * 获取屏幕显示信息
     * 数据结构：0xE7, 屏幕宽 2字节, 屏幕高 2字节, 屏幕圆/方 1字节, 硬件屏幕加工方向 1字节, 泰文支持 1字节, 2字节（未读取）,
     *         额外支持字库 2字节, 字体编码支持 4字节, 平台 1字节, 是否 gc9a01 芯片 1字节
     * @param bytes
     * @return
     */
    public static WearableScreenInfo parseScreenInfo(byte[] bytes){
        if(bytes != null && bytes.length >= 18){
            // Bytes 8–9 are skipped. Byte 7, font support at 10–11, encoding at 12–15 and platform
            // at 16 are passed as raw values. Eighteen bytes cover the last flag at byte 17.
            return new WearableScreenInfo(
                    BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 1, 2)),
                    BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 3, 2)),
                    bytes[5] == (byte)0x01,
                    bytes[6] == (byte)0x01,
                    bytes[7],
                    BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 10, 2)),
                    BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 12, 4)),
                    bytes[16],
                    bytes[17] == (byte)0x01);
        }
        return null;
    }

    /**
     * 准备下载新的字库
     * 数据结构：0x39, 0xFF 0xFF 0xFE, 字库大小 2字节
     * @return
     */
    public static byte[] getSendBinStartCmd(int fileSize){
        // The size gets only two bytes, so any size above 0xFFFF loses its high bits: 70000
        // (0x11170) is sent as 0x1170, which is 4464.
        return new byte[]{0x39, (byte)0xFF, (byte)0xFF, (byte)0xFE, (byte)((fileSize & 0xFF00) >> 8), (byte)(fileSize & 0xFF)};
    }

    /**
     *
     * 数据结构：0x39, 字库地址 3字节, 字库数据
     * @param fileIndex 字库地址
     * @param datas  字库数据
     * @return
     */
    public static byte[] getSendBinDataCmd(int fileIndex, byte[] datas){
        // The frame length is the payload length plus the 4 header bytes, with no cap. A null
        // payload gives a 4-byte frame.
        int len = datas == null ? 0 : datas.length;
        byte[] cmd = new byte[len + 4];
        cmd[0] = 0x39;
        // Only the low 24 bits of the address are sent, most significant byte first. FF FF FE and
        // FF FF FF are the start and end markers.
        cmd[1] = (byte)((fileIndex & 0xFF0000) >> 16);
        cmd[2] = (byte)((fileIndex & 0xFF00) >> 8);
        cmd[3] = (byte)(fileIndex & 0xFF);

        for (int i = 0;i < len;i ++){
            cmd[i + 4] = datas[i];
        }
        return cmd;
    }

    /**
     * 发送字库下载结束命令
     * 数据结构：0x39, 0xFF 0xFF 0xFF, 字库校验值 4字节
     * @param fileCheckSum  是对下载完成的表盘资源文件的校验
     * @return
     */
    public static byte[] getSendBinEndCmd(long fileCheckSum){
        // The low 32 bits of the checksum are sent most significant byte first, after the FF FF FF
        // end marker.
        return new byte[]{0x39, (byte)0xFF, (byte)0xFF, (byte)0xFF,
                (byte)((fileCheckSum & 0xFF000000L) >> 24), (byte)((fileCheckSum & 0xFF0000L) >> 16),
                (byte)((fileCheckSum & 0xFF00L) >> 8), (byte)(fileCheckSum & 0xFFL)};
    }

    /**
     * 解析B9的回复
     * 数据结构：0xb9,绝对地址 3字节,1成功 1字节
     * @param bytes，
     * @return
     */
    public static WatchPanBinResp parseWatchPanBinResp(byte[] bytes){
        if(bytes != null && bytes.length >= 5){
            // Byte 4 equal to 1 means success, and bytes 1–3 carry the 3-byte address, in the same
            // position as in the data frames.
            return new WatchPanBinResp(bytes[4] == 0x01,
                    BytesUtil.bytesToIntBigEnd(BytesUtil.subBytes(bytes, 1, 3)));
        }
        return null;
    }

}
