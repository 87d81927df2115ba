/*
 * Builds the add-device sheet by giving AddDeviceSelectDialog an OpCallback with one handler per
 * device kind. Each handler first opens a permission-check activity and then reports its
 * AddDeviceType through report. The scale goes through PermissionDetectionActivity. Wearables,
 * ropes and nutrition scales go through CommonBlePermissionDetectionActivity, together with an
 * Intent for their own search activity.
 */
package com.solbevio.btcontrol.widget;

import android.app.Activity;
import android.content.Intent;

import com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity;
import com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriScaleSearchActivity;
import com.solbevio.btcontrol.widget.dialog.AddDeviceType;
import com.solbevio.btcontrol.widget.dialog.OnItemToClick;
import com.solbevio.rope.activity.RopeSearchActivity;
import com.solbevio.wearable.activity.WearableSearchActivity;

/**
 * The add-device sheet of the main screen: the device kinds of AddDeviceSelectDialog. Choosing
 * one starts binding a device of that kind (the Bluetooth permission check, then the search) and
 * then tells the listener which kind was chosen.
 */
public class AddDeviceDialog extends AddDeviceSelectDialog {

    public AddDeviceDialog(final Activity activity, final OnItemToClick onItemToClick) {
        // The callback is created inside the super call, before this object exists. It can
        // therefore use only the final constructor parameters and static members such as report.
        super(activity, new OpCallback() {
            @Override
            public void onScaleDeviceSelect() {
                // The listener is told right after the start call returns, so the choice is
                // reported whatever the permission check later shows.
                PermissionDetectionActivity.Companion.toPermissionDetectionActivityWithSource(activity, 1);
                report(onItemToClick, AddDeviceType.SCALE);
            }

            @Override
            public void onWearableDeviceSelect() {
                CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(activity, 1,
                        new Intent(activity, WearableSearchActivity.class));
                report(onItemToClick, AddDeviceType.WEARABLE);
            }

            @Override
            public void onRopeDeviceSelect() {
                CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(activity, 1,
                        new Intent(activity, RopeSearchActivity.class));
                report(onItemToClick, AddDeviceType.ROPE);
            }

            @Override
            public void onNutriScaleDeviceSelect() {
                CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(activity, 1,
                        new Intent(activity, NutriScaleSearchActivity.class));
                report(onItemToClick, AddDeviceType.NUTRI_SCALE);
            }
        });
    }

    private static void report(OnItemToClick onItemToClick, AddDeviceType type) {
        // A null listener is allowed. The device flow still starts, and only the report is
        // dropped.
        if (onItemToClick != null) {
            onItemToClick.onItemClick(type);
        }
    }
}
