package com.solbevio.btcontrol.app_widgets;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solbevio.btcontrol.activity.report.HandAddWeightDialog;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.IndexType;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

/**
 * Entry from a data widget into the app. The app's start screen stores the clicked widget's entry
 * type and parameters here; MainActivity consumes them and calls widgetToAppFunc.
 */
public class WidgetJumpEntryUtils {

    public static final String ENTRY_TODAY_WEIGHT = "TODAY_WEIGHT";
    public static final String ENTRY_TODAY_FOODS = "TODAY_FOODS";
    public static final String ENTRY_WEEK_WEIGHT = "WEEK_WEIGHT";
    public static final String ENTRY_ADD_WEIGHT = "ADD_WEIGHT";

    public static final String EXTRA_ENTRY_TYPE = "widgetEntryType";
    public static final String EXTRA_ENTRY_PARAMS = "widgetEntryParams";

    public static String widgetEntryType;
    public static String widgetEntryParams;

    /** A click that opens the app's launcher screen with the entry type and parameters as extras. */
    static PendingIntent entryIntent(Context context, String type, String params, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.solbevio.shell.MainActivity");
        intent.setAction(EXTRA_ENTRY_TYPE + "_" + type);
        intent.putExtra(EXTRA_ENTRY_TYPE, type);
        intent.putExtra(EXTRA_ENTRY_PARAMS, params);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void widgetToAppFunc(Activity activity, String type, String params) {
        if (activity == null || type == null) {
            return;
        }
        RoleInfo role = DataEngine.getInstance(activity.getApplicationContext()).getCurRole();
        switch (type) {
            case ENTRY_TODAY_WEIGHT:
            case ENTRY_WEEK_WEIGHT:
                if (role != null) {
                    // The weight trend, started by name with TrendActivity's extras
                    // (KEY_ROLE_ID, KEY_HEALTH_INDICES_INDEX), so this class needs no compile-time link to it.
                    Intent trend = new Intent();
                    trend.setClassName(activity, "com.solbevio.btcontrol.activity.TrendActivity");
                    trend.putExtra("role_id", role.getId());
                    trend.putExtra("health_indices_index", IndexType.WEIGHT.ordinal());
                    if (trend.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(trend);
                    }
                }
                break;
            case ENTRY_TODAY_FOODS:
                // Started by name, like the trend screen above.
                Intent food = new Intent();
                food.setClassName(activity, "com.solbevio.btcontrol.nutriscale.activity.NutriscaleMainActivity");
                if (food.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(food);
                }
                break;
            case ENTRY_ADD_WEIGHT:
                if (role != null) {
                    WeightEntity latest = RoleDataDBUtil.getInstance(activity.getApplicationContext()).findLastRoleDataByRoleId(role);
                    new HandAddWeightDialog(activity, latest != null ? latest.getWeight() : 0f, role, null).show();
                }
                break;
            default:
                break;
        }
    }
}
