package com.solbevio.code.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.lib_skin.SkinSharedPreferences;
import com.solbevio.btlib.util.ThreadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 皮肤包文件工具：判断当前是否使用皮肤包，把 assets 中的皮肤包复制到本地
 */
public class SkinFileUtil {
    private static final String TAG = "SkinFileUtil";
    // Name the skin library saves while a skin pack is applied.
    private static final String SKIN_NAME = "SKIN";

    public interface OnFileSaveListener {
        void onSuccess(String filePath);

        void isShowDialog();

        void onFaille();
    }

    /**
     * Whether a skin pack (not the built-in theme) is in use.
     */
    public static boolean checkIsSkin() {
        String skinName = SkinSharedPreferences.getInstance().getSkinName();
        String skinPath = SkinSharedPreferences.getInstance().getSkinPath();
        return !TextUtils.isEmpty(skinPath) && SKIN_NAME.equals(skinName);
    }

    /**
     * Copies assets/folder/fileName to the app's files folder (files/folder/fileName) on a worker
     * thread and reports the local path. A copy made earlier is reused. The listener is called on
     * the main thread: isShowDialog() before the copy starts, then onSuccess or onFaille.
     */
    public static void skinFileFromAssetsToLocal(Context context, String folder, String fileName, OnFileSaveListener listener) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            if (listener != null) {
                listener.onFaille();
            }
            return;
        }
        final Context appContext = context.getApplicationContext();
        final File dir = new File(appContext.getFilesDir(), folder);
        final File target = new File(dir, fileName);
        if (target.exists() && target.length() > 0) {
            if (listener != null) {
                listener.onSuccess(target.getAbsolutePath());
            }
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.isShowDialog();
        }
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = copyAsset(appContext, folder + "/" + fileName, dir, target);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (ok) {
                            listener.onSuccess(target.getAbsolutePath());
                        } else {
                            listener.onFaille();
                        }
                    }
                });
            }
        });
    }

    private static boolean copyAsset(Context context, String assetPath, File dir, File target) {
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Written under a temporary name first, so an interrupted copy is never taken for a pack.
        File tmp = new File(dir, target.getName() + ".tmp");
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open(assetPath);
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            out.close();
            out = null;
            return tmp.renameTo(target);
        } catch (IOException e) {
            LogUtil.e(TAG, "copyAsset " + assetPath + ": " + e.getMessage());
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (tmp.exists()) {
                tmp.delete();
            }
        }
    }
}
