/*
 * Resolves an array of resource ids, in order, into colour values or strings from the context's
 * resources; both methods return null rather than an empty array when the context or id array is
 * null or empty, and Resources throws for an id it cannot find.
 */
package com.solbevio.btcontrol.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResUtils {
    public static int[] colorsFromResId(Context context, int[] resIds) {
        if (context == null || resIds == null || resIds.length == 0) {
            return null;
        }

        int[] colors = new int[resIds.length];
        Resources resources = context.getResources();

        for (int i = 0; i < resIds.length; i++) {
            colors[i] = resources.getColor(resIds[i]);
        }

        return colors;
    }

    public static String[] stringsFromResId(Context context, int[] resIds) {
        if (context == null || resIds == null || resIds.length == 0) {
            return null;
        }

        String[] strings = new String[resIds.length];
        Resources resources = context.getResources();

        for (int i = 0; i < resIds.length; i++) {
            strings[i] = resources.getString(resIds[i]);
        }

        return strings;
    }
}
