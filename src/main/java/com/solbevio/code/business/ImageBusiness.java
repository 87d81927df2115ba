/*
 * Loads server images into ImageViews through the two-level cache in CacheUtil, memory first and
 * files second, and falls back to a download through HttpsEngine in an AsyncTask. setProduct,
 * setPush and setIcon differ only in the path prefix and all go through setImage, which strips
 * every '/' from the image path to make the cache key. The remote path keeps its slashes, so the
 * request path and the cache key differ. getImage only refreshes the cache for a '/logo/' path
 * without touching any view, and removes the cached copy when the server answers 404.
 */
package com.solbevio.code.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.util.CacheUtil;

public class ImageBusiness {
    private CacheUtil mCacheUtil;
    private HttpsEngine mHttpsEngine;
    /**
     * Shared by all setImage calls and overwritten on each one, so it is valid only within the
     * synchronous part of a call.
     */
    private String localUrl;

    public ImageBusiness(Context context) {
        mCacheUtil = CacheUtil.getInstance(context);
        mHttpsEngine = HttpsEngine.getInstance();
    }

    /**
     * For url 'a/b.png', this requests '/logo/a/b.png' and caches the result under the key
     * 'ab.png'.
     */
    public void getImage(final String url) {
        final String path = "/logo/" + url;
        final String fileName = url.replace("/", "");
        new AsyncTask<Void, Void, Bitmap>() {
            private int responseCode;

            @Override
            protected Bitmap doInBackground(Void... arg0) {
                Bitmap bitmap = mHttpsEngine.getBitmap(path, true);
                // Captured in the background step so onPostExecute, which runs on the UI thread,
                // can check it.
                responseCode = mHttpsEngine.getResponseCode();
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                if (result != null) {
                    mCacheUtil.addBitmapToMemoryCache(fileName, result);
                    mCacheUtil.saveBitmapToFileCache(fileName, result);
                }
                // This check is separate from the null check above, so a 404 removes the memory
                // and file copies even if a bitmap was just stored.
                if (responseCode == Api.ERROR) {
                    mCacheUtil.removeImageCache(fileName);
                    mCacheUtil.deleteFile(fileName);
                }
            }
        }.execute();
    }

    /**
     * iv may be null; defImage is shown for an empty path or a failed download.
     */
    public void setProduct(ImageView iv, String path, int defImage) {
        setImage(iv, "/logo/", path, defImage);
    }

    public void setPush(ImageView iv, String path, int defImage) {
        setImage(iv, "/article/", path, defImage);
    }

    public void setIcon(ImageView iv, String path, int defImage) {
        setImage(iv, "/icon/", path, defImage);
    }

    private void setImage(final ImageView iv, final String action, final String path, final int defImage) {
        // Null, blank and the literal text 'null' all count as no image and show the default at
        // once.
        if (path == null || path.trim().equals("") || path.equals("null")) {
            setBitmap(iv, null, defImage);
            return;
        }
        localUrl = path.replace("/", "");
        // 每次请求使用自己的缓存键，避免并发加载时被覆盖
        final String fileName = localUrl;
        Bitmap bitmap = mCacheUtil.getBitmapFromMemCache(localUrl);
        if (bitmap != null) {
            setBitmap(iv, bitmap, defImage);
            return;
        }
        // 从本地获取图片，如果有，放到内存缓存，并获取
        bitmap = mCacheUtil.getImageFromFile(localUrl);
        if (bitmap != null) {
            mCacheUtil.addBitmapToMemoryCache(localUrl, bitmap);
            setBitmap(iv, bitmap, defImage);
            return;
        }
        // 如果本地图片没有发现，就去远程下载图片
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... arg0) {
                // The download uses the original path with its slashes, while the result is stored
                // under the slash-free key.
                return mHttpsEngine.getBitmap(action + path, true);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                if (result != null) {
                    mCacheUtil.addBitmapToMemoryCache(fileName, result);
                    mCacheUtil.saveBitmapToFileCache(fileName, result);
                }
                // A failed download passes null, which makes setBitmap show the default resource.
                setBitmap(iv, result, defImage);
            }
        }.execute();
    }

    private void setBitmap(ImageView iv, Bitmap bitmap, int defImage) {
        // A null view is ignored, so cache-only callers can pass none.
        if (iv != null) {
            if (bitmap == null) {
                iv.setImageResource(defImage);
            } else {
                iv.setImageBitmap(bitmap);
            }
        }
    }

}
