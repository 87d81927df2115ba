/*
 * Stand-in for the secmtp native-ad SDK, which no registry serves: only the members this app calls.
 * An ImageView that records the image URL it is given and fetches nothing, so it stays empty.
 */
package com.secmtp.sdk.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {

    private String imageUrl;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        this.imageUrl = url;
        setImageDrawable(null);
    }
}
