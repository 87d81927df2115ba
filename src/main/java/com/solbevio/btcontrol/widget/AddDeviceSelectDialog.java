/*
 * A bottom-sheet dialog that offers four device types: scale, wearable, rope and nutrition scale.
 * The constructor stores the callback and then builds and wires the layout. Each option's tap
 * handler closes the dialog first and then calls the matching OpCallback method.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.view.dialog.BottomDialog;

public class AddDeviceSelectDialog extends BottomDialog {

    /**
     * This may be null. Every tap handler checks it, so with no callback a tap only closes the
     * dialog.
     */
    private OpCallback callback;

    public AddDeviceSelectDialog(Context context, OpCallback callback) {
        super(context);
        this.callback = callback;
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent, so it has no layout params until addView attaches
        // it to the bottom sheet.
        View view = LayoutInflater.from(context).inflate(R.layout.add_device_select_dialog, null, false);
        View scaleView = view.findViewById(R.id.device_scale_view);
        View wearableView = view.findViewById(R.id.device_wearable_view);
        View ropeView = view.findViewById(R.id.device_rope_view);
        View nutriScaleView = view.findViewById(R.id.nutri_scale_view);
        scaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the sheet is already
                // closing when the handler reacts to the choice.
                dismiss();
                if (callback != null) {
                    callback.onScaleDeviceSelect();
                }
            }
        });
        wearableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callback != null) {
                    callback.onWearableDeviceSelect();
                }
            }
        });
        ropeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callback != null) {
                    callback.onRopeDeviceSelect();
                }
            }
        });
        nutriScaleView.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onNutriScaleDeviceSelect();
            }
        });
        // Attaching happens only after all four listeners are set, so the views are wired by the
        // time they can be shown.
        addView(view);
    }


    /**
     * The caller implements one method per option. Exactly one is called per tap, and only after
     * the dialog has been dismissed.
     */
    public interface OpCallback {
        void onScaleDeviceSelect();

        void onWearableDeviceSelect();

        void onRopeDeviceSelect();

        void onNutriScaleDeviceSelect();
    }

}
