/*
 * Lists the four meal slots and maps them to and from server codes, localised titles and icons,
 * and picks a slot from the current hour.
 */
package com.solbevio.btcontrol.nutriscale.dataengine;

import android.content.Context;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.TimeUtil;

public enum FoodType {
    BREAKFAST,
    LUNCH,
    DINNER,
    SNACKS;

    /**
     * The server code is the lowercased name, so SNACKS becomes "snacks"; the context is only
     * null-checked.
     */
    public static String getValue(Context context, FoodType type) {
        if (context == null || type == null) {
            return "";
        }

        return type.name().toLowerCase();
    }

    /**
     * Reverse of getValue: any unknown code falls back to BREAKFAST, and a null string throws
     * NullPointerException in the switch.
     */
    public static FoodType getEnumValue(String type) {
        switch (type) {
            case "breakfast":
                return BREAKFAST;
            case "lunch":
                return LUNCH;
            case "dinner":
                return DINNER;
            case "snacks":
                return SNACKS;
            default:
                return BREAKFAST;
        }
    }

    public static String getValueName(Context context, FoodType type) {
        if (context == null || type == null) {
            return "";
        }

        switch (type) {
            case BREAKFAST:
                return context.getString(R.string.diet_breakfast_title);
            case LUNCH:
                return context.getString(R.string.diet_lunch_title);
            case DINNER:
                return context.getString(R.string.diet_dinner_title);
            case SNACKS:
                return context.getString(R.string.diet_add_meal_title);
            default:
                return context.getString(R.string.diet_breakfast_title);
        }
    }

    /**
     * Compares against the titles in the current app language, so a title from another language
     * falls back to BREAKFAST.
     */
    public static FoodType getValueByName(Context context, String name) {
        if (context == null || name == null) {
            return BREAKFAST;
        }

        if (name.equals(context.getString(R.string.diet_breakfast_title))) {
            return BREAKFAST;
        }

        if (name.equals(context.getString(R.string.diet_lunch_title))) {
            return LUNCH;
        }

        if (name.equals(context.getString(R.string.diet_dinner_title))) {
            return DINNER;
        }

        if (name.equals(context.getString(R.string.diet_add_meal_title))) {
            return SNACKS;
        }

        return BREAKFAST;
    }

    /**
     * Only the context is null-checked; a null type throws NullPointerException in the switch.
     */
    public static int getValueIcon(Context context, FoodType type) {
        if (context == null) {
            return R.mipmap.breakfast_icon;
        }

        switch (type) {
            case BREAKFAST:
                return R.mipmap.breakfast_icon;
            case LUNCH:
                return R.mipmap.lunch_icon;
            case DINNER:
                return R.mipmap.dinner_icon;
            case SNACKS:
                return R.mipmap.snack_icon;
            default:
                return R.mipmap.breakfast_icon;
        }
    }

    /**
     * Hours 5 to 10 give BREAKFAST and 11 to 15 give LUNCH. All other hours, midnight to 4
     * included, give DINNER, so SNACKS is never chosen; at 16:30 the hour "16" gives DINNER.
     */
    public static FoodType getCurrentTimeType() {
        String hour = TimeUtil.getCurrentTime("HH");
        if (Integer.parseInt(hour) >= 5 && Integer.parseInt(hour) < 11) {
            return BREAKFAST;
        } else if (Integer.parseInt(hour) >= 11 && Integer.parseInt(hour) < 16) {
            return LUNCH;
        } else {
            return DINNER;
        }
    }
}
