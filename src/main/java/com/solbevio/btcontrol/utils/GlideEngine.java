/*
 * Hands every picker load to Glide after a context check. Album covers and grid cells are decoded
 * at a fixed 200 by 200 and centre-cropped, and full images load either at natural size or at the
 * size the caller gives. One shared instance is created lazily on the first call and reused, since
 * the engine keeps no per-call state.
 */
package com.solbevio.btcontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads the pictures of the photo picker (com.luck.picture) with Glide: the full picture, the
 * album covers and the grid thumbnails, and pauses or resumes loading while the grid scrolls.
 */
public class GlideEngine implements ImageEngine {

    private static final int THUMBNAIL_SIZE = 200;

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The second null check, inside the lock, keeps two threads that both saw null from creating
     * two engines.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!canLoad(context)) {
            return;
        }
        // override makes Glide decode to the given width and height rather than the source's full
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // asBitmap loads a single still bitmap, so an animated cover shows one frame.
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().override(THUMBNAIL_SIZE, THUMBNAIL_SIZE).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().override(THUMBNAIL_SIZE, THUMBNAIL_SIZE).centerCrop())
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // For a finishing or destroyed activity the pause is skipped, and resumeRequests below is
        // skipped the same way.
        if (canLoad(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (canLoad(context)) {
            Glide.with(context).resumeRequests();
        }
    }

    /**
     * Glide refuses a destroyed activity.
     */
    private static boolean canLoad(Context context) {
        // A finishing or destroyed activity is refused. Any other non-null context passes, and
        // null never does.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
