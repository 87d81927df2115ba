/*
 * Keeps a shared list of name fragments and answers whether a given device name contains any of
 * them.
 */
package com.solbevio.btlib.scanner;

import java.util.ArrayList;
import java.util.List;

public class IllegalDeviceName {

    private static final String TAG = "IllegalDeviceName";

    public static List<String> names = new ArrayList<String>();

    static {
        names.add("SWAN");
        names.add("AIMA-");
        names.add("BYECH");
        names.add("EeEeE");
        names.add("CS-Rope-");
    }

    static boolean isContains(String deviceName) {
        for (String name : names) {
            // The match is a case-sensitive substring search, and the first fragment found returns
            // true.
            if (deviceName.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
