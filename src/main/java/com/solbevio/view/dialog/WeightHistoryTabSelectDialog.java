/*
 * Bottom sheet asking which weight history to view, family device or venue device. Each choice
 * closes the sheet and then reports through OpCallback, while the close icon dismisses without any
 * callback.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.view.R;
import com.solbevio.view.databinding.WeightHistoryTabSelectDialogBinding;

public class WeightHistoryTabSelectDialog extends BottomDialog {
    private Context mContext;
    private OpCallback mCallback;

    public WeightHistoryTabSelectDialog(Context context, OpCallback callback) {
        super(context);

        mContext = context;
        mCallback = callback;

        initRootView();
    }

    private void initRootView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.weight_history_tab_select_dialog, null);
        addView(rootView);
        // The binding wraps the view already inflated and added, so the listeners attach to the
        // views on screen.
        WeightHistoryTabSelectDialogBinding binding = WeightHistoryTabSelectDialogBinding.bind(rootView);
        binding.headerCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.familyDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs first, so the sheet is already closing when the callback opens
                // whatever comes next.
                dismiss();

                if (null != mCallback) {
                    mCallback.onFamilyDevice();
                }
            }
        });
        binding.venueDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if (null != mCallback) {
                    mCallback.onVenueDevice();
                }
            }
        });
    }

    public interface OpCallback {
        void onFamilyDevice();
        void onVenueDevice();
    }

}
