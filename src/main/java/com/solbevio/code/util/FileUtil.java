/*
 * Gathers the app's file handling: it works out app folders, creates and lists folders, copies and
 * deletes files, builds content uris for sharing, and writes bitmaps to the share folder or the
 * phone gallery. The path constants are computed once, at class load, through getDiskDir with
 * MyAplication.context. The class should therefore first be used after that context is set;
 * otherwise getDiskDir takes its no-context branch. All streams are closed through closeQuietly.
 */
package com.solbevio.code.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.solbevio.code.MyAplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：应用目录、图片保存、文件复制与删除
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    // Authority of the app's FileProvider (the same one NewShareUtil uses).
    private static final String FILE_PROVIDER_AUTHORITY = "com.solbevio.btcontrol.en.fileprovider";

    // App folders, each ending with '/', so a file name can be appended directly.
    public static final String PATH_PICTURE = getDiskDir(MyAplication.context, Environment.DIRECTORY_PICTURES) + "/solbevio/picture/";
    /**
     * storeShotToFile writes here.
     */
    public static final String PATH_PHOTO_SHARE = getDiskDir(MyAplication.context, Environment.DIRECTORY_PICTURES) + "/solbevio/share/";
    public static final String PATH_EXCEL_PATH = getDiskDir(MyAplication.context, Environment.DIRECTORY_DOCUMENTS) + "/solbevio/excel/";
    // Avatar picked or shot before it is uploaded.
    public static final String PICTURE_TMP_IMAGE_NAME = "head_icon_tmp.jpg";

    /**
     * The app-specific external folder of that type (no storage permission needed), or the
     * internal files folder when external storage is not available. No trailing '/'.
     */
    public static String getDiskDir(Context context, String type) {
        // The app's external files folder for the type is used when storage is mounted. When
        // storage is not mounted, or that call returns null, the internal files folder (plus the
        // type) is used. With no context at all, the shared external storage root is used, and
        // that root is not app-specific.
        File dir = null;
        if (context != null) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = context.getExternalFilesDir(type);
            }
            if (dir == null) {
                dir = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
            }
        } else {
            dir = type == null ? Environment.getExternalStorageDirectory() : new File(Environment.getExternalStorageDirectory(), type);
        }
        return dir.getAbsolutePath();
    }

    /**
     * Whether the file or folder exists at that path under getDiskDir(context, type).
     */
    public static boolean isFileExist(String fileName, String type) {
        // The path is joined by plain string concatenation with no separator, so fileName must
        // start with '/': a fileName of "a.jpg" with type Pictures would give ".../Picturesa.jpg".
        File file = new File(getDiskDir(MyAplication.context, type) + fileName);
        return file.exists();
    }

    /**
     * Creates the folder at that path under getDiskDir(context, type).
     */
    public static File createSDDir(String dirName, String type) {
        // The same joining rule applies: dirName needs a leading '/'.
        File dir = new File(getDiskDir(MyAplication.context, type) + dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Whether the folder exists; it is created when missing. False only when it cannot be made.
     */
    public static boolean isFolderExists(String strFolder) {
        if (strFolder == null) {
            return false;
        }
        File file = new File(strFolder);
        if (file.exists()) {
            return true;
        }
        // mkdirs also creates any missing parent folders.
        return file.mkdirs();
    }

    /**
     * The files in a folder, or null when it is not a folder.
     */
    public static File[] getAllFiles(String dirPath) {
        if (dirPath == null) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return null;
        }
        // listFiles itself can also return null, for example when the folder cannot be read.
        return dir.listFiles();
    }

    /**
     * Deletes everything inside the folder, keeping the folder itself.
     */
    public static void deleteDirAllFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The folder's content is emptied first, because File.delete fails on a folder
                // that is not empty.
                deleteDirAllFile(file);
            }
            file.delete();
        }
    }

    public static boolean copyFile(File source, File target) {
        if (source == null || target == null || !source.exists()) {
            return false;
        }
        // Missing parent folders are created so that opening the FileOutputStream does not fail.
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1. An existing target is overwritten, not
            // appended to.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "copyFile: " + e.getMessage());
            // The partial target is deleted so that a half-finished copy is not left behind.
            target.delete();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * A content:// uri for the file through the app's FileProvider.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Writes the bitmap as PNG to PATH_PHOTO_SHARE + fileName.
     */
    public static boolean storeShotToFile(Bitmap bitmap, String fileName) {
        if (bitmap == null || fileName == null) {
            return false;
        }
        // The result is ignored here; if the folder is missing, FileOutputStream throws, and that
        // is caught below.
        isFolderExists(PATH_PHOTO_SHARE);
        File file = new File(PATH_PHOTO_SHARE, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return ok;
        } catch (IOException e) {
            LogUtil.e(TAG, "storeShotToFile: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Adds the bitmap to the phone's gallery (Pictures/solbevio) as a JPEG.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        // Names come from the millisecond clock, so two saves in the same millisecond get the same
        // name.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        // From Android Q the image is inserted as a MediaStore row with a relative path and
        // written through the returned uri. Older versions write a file into the public Pictures
        // folder and then ask the media scanner to index it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/solbevio");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            OutputStream out = null;
            try {
                out = resolver.openOutputStream(uri);
                if (out == null) {
                    // The row is deleted so that no empty entry stays in the gallery.
                    resolver.delete(uri, null, null);
                    return false;
                }
                // True is returned once the stream has opened without an IOException; the boolean
                // from compress is not consulted.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                return true;
            } catch (IOException e) {
                LogUtil.e(TAG, "saveImageToGallery: " + e.getMessage());
                resolver.delete(uri, null, null);
                return false;
            } finally {
                closeQuietly(out);
            }
        }
        // Writing here uses the shared public Pictures folder, which on these versions needs the
        // storage write permission.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "solbevio");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            LogUtil.e(TAG, "saveImageToGallery: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fos);
        }
        // Lets the gallery index the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Close errors are ignored because by then the method's result has already been decided.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
