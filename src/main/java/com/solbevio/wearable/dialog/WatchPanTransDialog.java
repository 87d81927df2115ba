/*
 * Shows a bottom-anchored dialog that cannot be cancelled by back press or outside touch, with a
 * watch face preview and a progress bar that the caller drives through updateProgress; the cancel
 * button dismisses it and then reports through OpCallback.
 */
package com.solbevio.wearable.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.code.util.ImageLoad;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.wearable.R;
import com.solbevio.wearable.databinding.WatchPanDownloadDialogBinding;
import com.solbevio.wearable.model.WatchPanData;
import com.example.lib_skin.SkinManager;

public class WatchPanTransDialog extends BottomDialog {
    private WatchPanData watchPanData;

    private WatchPanDownloadDialogBinding binding;
    private OpCallback callback;

    public WatchPanTransDialog(Context context, WatchPanData watchPanData, OpCallback callback) {
        super(context, Gravity.BOTTOM);
        this.watchPanData = watchPanData;
        this.callback = callback;
        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.watch_pan_download_dialog, null, false);
        binding = WatchPanDownloadDialogBinding.bind(view);
        int color = SkinManager.getInstance().getColor("main_color_blue");
        binding.progressBar.setColor(color);

        // With data, the preview URL is loaded with the device icon as placeholder; without data
        // the image view keeps its layout default.
        if (watchPanData != null){
            ImageLoad.setQnImg(context, binding.watchPanImg, watchPanData.getPreviewUrl(), R.mipmap.wearable_device_icon, null);

        }

        binding.cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback is optional, and it is notified after dismiss has been called.
                if (callback != null){
                    callback.onCancel();
                }
            }
        });

        addView(view, 0, 0);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 更新文件传输的进度状态
     * @param progress
     */
    public void updateProgress(float progress) {
        binding.progressBar.setProgress(progress);
        // The text truncates rather than rounds, so 42.9 shows "42%" while the bar gets the exact
        // float.
        binding.progressTv.setText(((int)progress) + "%");
    }

    public interface OpCallback {
        void onCancel();
    }
}
