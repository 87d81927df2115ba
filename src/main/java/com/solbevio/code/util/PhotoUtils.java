/*
 * Creates intents for a camera capture or a gallery pick, and turns the returned result Intent
 * into a Bitmap. A content Uri in the result takes priority over a bitmap in the "data" extra.
 */
package com.solbevio.code.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public class PhotoUtils {
    public static final int GALLERY_REQUEST_CODE = 1010;
    private static final String TAG = "PhotoUtils";

    public static Intent getCameraPickerIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    public static Intent getGalleryPickerIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * requestCode is not read. When a Uri is present, the image loaded from it wins; if that load
     * throws IOException, null is returned even when an extras bitmap was found.
     */
    public static Bitmap parsePickerResult(Activity activity, int requestCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult : " + data);
        Bitmap itemBitmap = null;
        if (data != null && data.getExtras() != null) {
            Object object = data.getExtras().get("data");
            LogUtil.i(TAG, "data : "+ object);
            // The "data" extra is cast directly; if it is absent the bitmap stays null, and a
            // non-Bitmap value would throw ClassCastException.
            itemBitmap = (Bitmap) object;
        }

        if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            LogUtil.i(TAG, "uri : "+ uri);
            if (uri != null) {
                try {
                    return MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return itemBitmap;
    }
}
