/*
 * Shows a bottom dialog offering camera or album as the photo source and passes the choice to the
 * OpCallback as a string code before closing. Views are inflated and wired in the constructor. A
 * null callback is allowed and makes a tap only dismiss the dialog.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

public class SelectPhotoTypeDialog extends BottomDialog {
    /**
     * String codes passed to OpCallback.onSelect: btn1 sends CAMERA_MODE and btn2 sends
     * ALBUM_MODE.
     */
    public static final String CAMERA_MODE = "0";
    public static final String ALBUM_MODE = "1";

    private static final String TAG = "SelectPhotoTypeDialog";

    private Context context;
    private OpCallback callback;

    private LinearLayout camera, album;

    public SelectPhotoTypeDialog(Context context, OpCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_photo, null, false);
        camera = view.findViewById(R.id.btn1);
        album = view.findViewById(R.id.btn2);
        camera.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onSelect(CAMERA_MODE);
            }
            dismiss();
        });
        album.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onSelect(ALBUM_MODE);
            }
            dismiss();
        });

        addView4(view, 16, ViewUtil.dip2px(context, 16));
    }

    public interface OpCallback {
        void onSelect(String type);
    }
}
