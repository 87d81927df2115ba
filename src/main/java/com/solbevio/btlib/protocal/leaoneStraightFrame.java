/*
 * Decodes raw Bluetooth frames from a fat scale that start with 0x8d and dispatches them by the
 * command byte at index 2. Wake, sleep, download-done and fat-error commands become callback
 * notifications, a clock frame is turned into epoch milliseconds, and a measurement frame is
 * parsed into a CsFatScale kept in a field. process returns null on every path, so callers read
 * the parsed measurement through getFatScale after processing a frame.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.leaone.IMeasureResultCallback;
import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.model.exception.FrameFormatIllegalException;
import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.LogUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class leaoneStraightFrame implements iStraightFrame {
    private static final String TAG = "leaoneStraightFrame";
    private IMeasureResultCallback iMeasureResultCallback;
    /**
     * Latest measurement, replaced only by 0x9e frames, and set to null when such a frame is
     * shorter than 18 bytes; other commands leave it unchanged.
     */
    private CsFatScale csFatScale;

    public void setiMeasureResultCallback(IMeasureResultCallback onCalCallback) {
        this.iMeasureResultCallback = onCalCallback;
    }

    @Override
    public enumProcessResult process(byte[] frame, String broadcastId, int broadcastType) throws FrameFormatIllegalException {

        // Null frames and frames of three bytes or fewer are dropped, and frames whose first byte
        // is not 0x8d fall through to the same null return.
        if (null == frame || frame.length <= 3) {
            return null;
        }
        int head = frame[0] & 0xff;
        if (head == 0x8d) {
            int len = frame[1] & 0xff;
            // frame[1] counts the bytes after the first three, so a value of 15 must come with an
            // 18-byte frame, the smallest that onReceiveMeasureResult accepts.
            if (len + 3 != frame.length) {
                return null;
            }
            LogUtil.i(TAG, "leaoneStraightFrame-解析的数据=" + Arrays.toString(frame));
            int cmd = frame[2] & 0xff;
            LogUtil.i(TAG, "leaoneStraightFrame-cmd = " + cmd);
            // Command values not listed here are ignored without error.
            switch (cmd) {
                case 0xa0:
                    onReceiveHistoryMeasureResult(frame);
                    break;
                case 0x90:
                    // The callback is optional, so each notification is skipped while no callback
                    // has been set.
                    if (iMeasureResultCallback != null) {
                        iMeasureResultCallback.onScaleWake();
                    }
                    break;
                case 0x91:
                    if (iMeasureResultCallback != null) {
                        iMeasureResultCallback.onScaleSleep();
                    }
                    break;
                case 0x98:
                    onReceiveTime(frame);
                    break;
                case 0x9e:
                    csFatScale = onReceiveMeasureResult(frame);
                    break;
                case 0xa9:
                    if (iMeasureResultCallback != null) {
                        iMeasureResultCallback.onHistoryDownloadDone();
                    }
                    break;
                case 0xa5:
                    if (iMeasureResultCallback != null) {
                        iMeasureResultCallback.onFatMeasureError();
                    }
                    break;
            }

        }
        return null;
    }

    private CsFatScale onReceiveMeasureResult(byte[] frame) {

        // Byte 17 is the last one read unconditionally, so anything shorter yields no result.
        if (frame == null || frame.length < 18) {
            return null;
        }
        int roleId = frame[3] & 0xff;
        // Weight and fat are sent in tenths, so a raw value of 725 becomes 72.5.
        float weight = (BytesUtil.get2ByteValue(frame[5], frame[4]) / 10f);
        float fat = BytesUtil.get2ByteValue(frame[7], frame[6]) / 10f;
        int year = BytesUtil.get2ByteValue(frame[9], frame[8]);
        int month = frame[10] & 0xff;
        int day = frame[11] & 0xff;
        int hour = frame[12] & 0xff;
        int minute = frame[13] & 0xff;
        int second = frame[14] & 0xff;
        byte secondDialFlag = frame[15];
        int imp = BytesUtil.get2ByteValue(frame[17], frame[16]);
        CsFatScale csFatScaleNew = new CsFatScale();
        csFatScaleNew.setRoleId(roleId);
        // The deprecated Date constructor takes years since 1900 and a zero-based month, hence
        // both offsets.
        csFatScaleNew.setWeighingDate(new Date(year - 1900, month - 1, day, hour, minute, second));
        csFatScaleNew.setWeight(weight);
        csFatScaleNew.setAxunge(fat);
        csFatScaleNew.setImpedance(imp);
        csFatScaleNew.setScaleWeight(weight + "");
        // the state byte is only present in frames longer than 18 bytes
        int state = frame.length > 18 ? frame[18] & 0xff : 0;
        // A state byte of 1 marks the scale property 0x11, while any other value, or no state
        // byte, gives 0x01.
        if (1 == state) {
            csFatScaleNew.setScaleProperty((byte) 0x11);
        } else {
            csFatScaleNew.setScaleProperty((byte) 0x01);
        }
        csFatScaleNew.setDeviceType(0);
        csFatScaleNew.setHistoryData(false);
        csFatScaleNew.setLockFlag((byte) 1);
        return csFatScaleNew;
    }


    private void onReceiveHistoryMeasureResult(byte[] frame) {

    }


    private void onReceiveTime(byte[] frame) {
        // The clock frame holds year, month, day, hour, minute, second and week from index 3
        // onward, with the year bytes passed in the opposite order to the measurement frame.
        int year = BytesUtil.get2ByteValue(frame[3], frame[4]);
        int month = frame[5] & 0xff;
        int day = frame[6] & 0xff;
        int hour = frame[7] & 0xff;
        int minute = frame[8] & 0xff;
        int second = frame[9] & 0xff;
        int week = frame[10] & 0xff;
        LogUtil.i(TAG, "got scale curr clock info." + "year:" + year + "month:" + month + "day:" + day + "hour:" + hour + "minute:" + minute + "second:" + second + "weekOfYear:" + week);
        // The calendar starts from the current instant and has its date and time fields
        // overwritten with the scale's values before conversion to milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        Date date = calendar.getTime();
        long clockInfoInMills = date.getTime();
        if (iMeasureResultCallback != null) {
            iMeasureResultCallback.receiveTime(clockInfoInMills);
        }
    }

    @Override
    public CsFatScale getFatScale() {
        // Returns null until a 0x9e frame has been processed.
        return csFatScale;
    }
}
