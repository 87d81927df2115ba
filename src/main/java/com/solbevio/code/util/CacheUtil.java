/*
 * Caches bitmaps at two separate levels: an LruCache in memory, keyed by string and sized in
 * bytes, and PNG files in an image_cache folder under the app cache directory. Nothing copies
 * between the levels; callers move a bitmap from one to the other themselves, using keys for
 * memory and file names for disk. One instance is built on the first getInstance call and shared
 * after that.
 */
package com.solbevio.code.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片二级缓存：内存（LruCache，按字节计）和应用缓存目录下的文件
 */
public class CacheUtil {
    private static final String TAG = "CacheUtil";
    private static final String CACHE_DIR = "image_cache";

    private static volatile CacheUtil instance;
    private final LruCache<String, Bitmap> mMemoryCache;
    private final File mCacheDir;

    private CacheUtil(Context context) {
        // One eighth of the heap the app may use.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // LruCache adds these byte counts and evicts the least recently used entries once
                // the total passes cacheSize.
                return bitmap.getByteCount();
            }
        };
        mCacheDir = new File(context.getApplicationContext().getCacheDir(), CACHE_DIR);
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }

    /**
     * The context is only read on the first call; later calls ignore it. Only its application
     * context is used, for the cache folder.
     */
    public static CacheUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheUtil.class) {
                if (instance == null) {
                    instance = new CacheUtil(context);
                }
            }
        }
        return instance;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        // An existing entry is kept, so a second put with the same key does not replace the
        // bitmap.
        if (mMemoryCache.get(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        if (key == null) {
            return null;
        }
        return mMemoryCache.get(key);
    }

    public void removeImageCache(String key) {
        if (key != null) {
            mMemoryCache.remove(key);
        }
    }

    /**
     * Writes the bitmap as PNG into the cache folder under fileName.
     */
    public boolean saveBitmapToFileCache(String fileName, Bitmap bitmap) {
        if (fileName == null || bitmap == null) {
            return false;
        }
        // Made again here because clearing the app cache, as DataCleanManager does, deletes this
        // folder too.
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
        File file = new File(mCacheDir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect. A false from compress is
            // returned without deleting the file.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            LogUtil.e(TAG, "saveBitmapToFileCache: " + e.getMessage());
            // The partial file is removed so that getImageFromFile does not later decode a
            // truncated image.
            file.delete();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public Bitmap getImageFromFile(String fileName) {
        if (fileName == null) {
            return null;
        }
        File file = new File(mCacheDir, fileName);
        if (!file.exists()) {
            return null;
        }
        // decodeFile gives null when the file cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public boolean deleteFile(String fileName) {
        if (fileName == null) {
            return false;
        }
        File file = new File(mCacheDir, fileName);
        // False when the file is missing or cannot be deleted.
        return file.exists() && file.delete();
    }
}
