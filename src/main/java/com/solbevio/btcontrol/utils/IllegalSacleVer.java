/*
 * Decides from a scale's protocol type, type id and MAC address whether the scale needs a check
 * and whether it passes. judgePass lets unchecked scales through and tests the rest against MAC
 * ranges; judgePassP23 passes only scales that need no P23 check.
 */
package com.solbevio.btcontrol.utils;

import android.text.TextUtils;

import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.CsBtUtil_v11;
import com.solbevio.mode.ScaleInfo;

public class IllegalSacleVer {

    private static final String PASS_AUTH_STR = "C8:B2";
    /**
     * Paired with passEndMac by index: entry i of both arrays bounds one inclusive range of
     * 12-hex-digit values, so both arrays must keep the same length and order.
     */
    private static final String[] passStartMac = new String[]{
            "6D67172A8B75",
            "ED67270F4240",
            "ED672733FA11",
            "ED672746CF86",
            "ED6727749CA9",
            "ED67278776DC",
            "ED673710F49B"
    };

    private static final String[] passEndMac = new String[]{
            "6D6717339991",
            "ED672710F444",
            "ED67273D6589",
            "ED6727618AED",
            "ED67277E0A0B",
            "ED6727989684",
            "ED673723C320",
    };

    //校验p23
    public static boolean judgePassP23(ScaleInfo info) {
        if (!needVeriP23(info)) {
            return true;
        }
        // A scale that needs the P23 check always fails here, since no further test follows.
        return false;
    }

    /**
     * True only for OKOK protocol scales whose type id is 3 or 4.
     */
    public static boolean needVeriP23(ScaleInfo info) {
        if (info.getProcotalType().equals(CsBtUtil_v11.Protocal_Type.OKOK.toString())) {
            if (info.getType_id() == 4 || info.getType_id() == 3) {
                return true;
            }
        }
        return false;
    }

    public static boolean judgePass(ScaleInfo info) {
        if (!needVeri(info)) {
            return true;
        }
        // Colons are stripped so a MAC such as "AA:BB:CC:DD:EE:FF" becomes a 12-digit hex number
        // that fits in a long and is compared numerically.
        return veriSuccess(info.getMac().replace(":", ""));
    }

    private static boolean veriSuccess(String targetMac) {
        long mac = BytesUtil.HexStringToLong(targetMac);
        for (int i = 0; i < passStartMac.length; i++) {
            long startMac = BytesUtil.HexStringToLong(passStartMac[i]);
            long endMac = BytesUtil.HexStringToLong(passEndMac[i]);
            if (mac >= startMac && mac <= endMac) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only OKOK scales with type id 2 are checked, and any whose MAC starts with the PASS_AUTH_STR
     * prefix, ignoring case, are exempt.
     */
    private static boolean needVeri(ScaleInfo info) {
        if (info.getProcotalType().equals(CsBtUtil_v11.Protocal_Type.OKOK.toString())) {
            if (info.getType_id() == 2 && !info.getMac().substring(0, 5).equalsIgnoreCase(PASS_AUTH_STR)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isP21Scale(ScaleInfo scaleInfo) {
        // An empty or null protocol type counts as not P21 before equals is called on it.
        if (TextUtils.isEmpty(scaleInfo.getProcotalType())) {
            return false;
        }
        if (scaleInfo.getProcotalType().equals(CsBtUtil_v11.Protocal_Type.OKOK.toString())
                && scaleInfo.getType_id() == 2) {
            return true;
        }
        return false;
    }
}
