/*
 * Uploads files to Qiniu cloud storage in two steps. First, ApiImpl requests an upload token for a
 * bucket and key; on success, uplodeRunCloud passes the file, key and token to a Qiniu
 * UploadManager. upDataFile targets the data bucket, while upQnImger and upFoodDataFile target the
 * image bucket. A token failure forwards the server's message and code to the caller's
 * HttpsCallback, and the upload outcome becomes a fixed success or failure message.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class QnUtils {

    public static final String TAG = "QnUtils";
    /**
     * These bucket names are sent with the token request; the same key is then used for the upload
     * itself.
     */
    public static final String IMAGE_BUCKET = "chipscloud-community";
    public static final String DATA_BUCKET = "chipscloud-run";
    public static final String DOWNLOAD_COUD_FILE = "http://run.cloud-storage.example/";


    /**
     * 上传RunCloud的数据文件
     *
     * @param context
     * @param filePath
     * @param clockKey
     * @param callback
     */
    public static void upDataFile(Context context, final String filePath, final String clockKey, final HttpsEngine.HttpsCallback callback) {
        ApiImpl apiImpl = new ApiImpl(context);
        apiImpl.getRunCloudToken(DATA_BUCKET, clockKey);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                // data.toString() is used as the upload token, so the token request must deliver
                // the token as the object's string form.
                uplodeRunCloud(filePath, clockKey, data.toString(), callback);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                // Token errors are passed through with their original message and code, and no
                // upload starts.
                callback.onFailure(error, errorCode);
            }
        });
    }

    public static void upQnImger(Context context, final String filePath, final String clockKey, final HttpsEngine.HttpsCallback callback) {

        ApiImpl apiImpl = new ApiImpl(context);
        apiImpl.getRunCloudToken(IMAGE_BUCKET, clockKey);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                uplodeRunCloud(filePath, clockKey, data.toString(), callback);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                callback.onFailure(error, errorCode);
            }
        });
    }

    /**
     * Uploads a food photo (filePath) to the image bucket under key, like upQnImger.
     */
    public static void upFoodDataFile(Context context, final String filePath, final String key, final HttpsEngine.HttpsCallback callback) {
        upQnImger(context, filePath, key, callback);
    }

    private static void uplodeRunCloud(String filePath, String key, String token, final HttpsEngine.HttpsCallback callback) {
        UploadManager uploadManager = new UploadManager();
        LogUtil.i(TAG, "filePath:" + filePath + "+++clockKey:" + key);
        uploadManager.put(filePath, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Only info.isOK() decides the result, and the response JSON is not read;
                        // any upload failure is reported with code 11 and a fixed message.
                        if (info.isOK()) {
                            callback.onSuccess("上传成功");
                        } else {
                            callback.onFailure("上传失败", 11);
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            // Progress is ignored, so callers learn only the final result.
                            public void progress(String key, double percent) {

                            }
                        }, null)
        );
    }
}
