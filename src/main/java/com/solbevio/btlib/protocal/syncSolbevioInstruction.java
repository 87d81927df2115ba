/*
 * Instructions written to the plain OKOK scales (head 0xCA, frame head cmd len payload xor of
 * straightFrameUtil; the code gives no layout, so this plain one was chosen):
 *   0x20 user of a v10 scale:   role id (4), sex (1, 1 male), age (1), height in cm (1)
 *   0x21 one user of a v11 scale: role id (4), sex (1), age (1), height (1), last weight in 0.1 kg (2)
 *   0x22 ask a v11 scale for its history records (no payload)
 *   0x23 the user chosen after a match request: role id (4)
 * Numbers are big-endian; age and height are single unsigned bytes.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.util.BytesUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class syncSolbevioInstruction {

    public static final int HEAD = solbevioStraightFrame.HEAD;
    public static final int CMD_ROLE_INFO_V10 = 0x20;
    public static final int CMD_ROLE_INFO_V11 = 0x21;
    public static final int CMD_RETRIEVE_HISTORY = 0x22;
    public static final int CMD_SELECTED_USER = 0x23;

    /**
     * One frame per role, in list order.
     */
    public static ArrayList<byte[]> sycnAllRoleInfo_v11(ArrayList<RoleInfo> roleInfos) {
        ArrayList<byte[]> frames = new ArrayList<>();
        if (roleInfos == null) {
            return frames;
        }
        for (RoleInfo info : roleInfos) {
            byte[] payload = new byte[9];
            BytesUtil.putInt(payload, info.roleId, 0);
            payload[4] = info.sex;
            payload[5] = info.age;
            payload[6] = info.height;
            BytesUtil.putShort(payload, info.weight, 7);
            frames.add(straightFrameUtil.buildFrame(HEAD, CMD_ROLE_INFO_V11, payload));
        }
        return frames;
    }

    public static byte[] sycnRetrieveHistoryData_v11() {
        return straightFrameUtil.buildFrame(HEAD, CMD_RETRIEVE_HISTORY, new byte[0]);
    }

    /**
     * @param birthday the role's birthday, starting with its 4-digit year ("1990-05-01")
     */
    public static byte[] syncRoleInfo_v10(int roleId, byte sex, byte height, String birthday) {
        byte[] payload = new byte[7];
        BytesUtil.putInt(payload, roleId, 0);
        payload[4] = sex;
        payload[5] = (byte) (getAge(birthday) & 0xff);
        payload[6] = height;
        return straightFrameUtil.buildFrame(HEAD, CMD_ROLE_INFO_V10, payload);
    }

    public static byte[] syncSelectedUserId(int roleId) {
        byte[] payload = new byte[4];
        BytesUtil.putInt(payload, roleId, 0);
        return straightFrameUtil.buildFrame(HEAD, CMD_SELECTED_USER, payload);
    }

    /**
     * Whole years between the birthday and today; 0 when the birthday cannot be read.
     */
    private static int getAge(String birthday) {
        if (birthday == null || birthday.length() < 4) {
            return 0;
        }
        try {
            int year = Integer.parseInt(birthday.substring(0, 4));
            int month = 1;
            int day = 1;
            String[] parts = birthday.trim().split("[-/ ]");
            if (parts.length >= 3) {
                month = Integer.parseInt(parts[1]);
                day = Integer.parseInt(parts[2]);
            }
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            int curMonth = now.get(Calendar.MONTH) + 1;
            if (curMonth < month || (curMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return Math.max(age, 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
