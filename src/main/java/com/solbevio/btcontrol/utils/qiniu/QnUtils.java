/*
 * Uploads a local file to Qiniu object storage in two steps. Each public method first asks the app
 * server, through HttpsBusiness, for an upload token scoped to one of the two bucket constants and
 * the given key. On success the token goes to uplodeRunCloud, which performs the upload with the
 * Qiniu UploadManager. The caller's HttpsCallback hears one outcome: either the token error or the
 * result of the upload.
 */
package com.solbevio.btcontrol.utils.qiniu;

import android.content.Context;

import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LogUtil;
import com.solbevio.view.utils.HttpsBusiness;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class QnUtils {
    public static final String TAG = "QnUtils";

    //跑步云储bucket
    public final static String DATA_BUCKET = "chipscloud-run";
    //社区云储图片bucket
    public final static String IMAGE_BUCKET = "chipscloud-community";

    //上传跑步数据到七牛云
    public static void upDataFile(Context context, final String filePath, final String key , final HttpsEngine.HttpsCallback callback ) {


        // A new HttpsBusiness is created on each call to request a token for DATA_BUCKET and key,
        // and its listener then receives that token.
        HttpsBusiness business=new HttpsBusiness(context);
        //跑步云储bucket
        business.getRunCloudToken(DATA_BUCKET,key);
        business.setApiImplListener(new ApiImplListener() {

            @Override
            public void onSuccess(Object value, Type type) {

                // The token arrives as value.toString(), and the same key that the token was
                // requested for becomes the object key of the upload.
                uplodeRunCloud(filePath, key, value.toString(), callback);

            }

            @Override
            public void onFailure(String error, int errorCode) {
                // A token failure reaches the caller with the server's error text and code
                // unchanged, and no upload is attempted.
                callback.onFailure(error,errorCode);
            }

        });

    }

    //上传运动打卡图片到七牛云
    public static void upQnImger(Context context, final String filePath, final String clockKey, final HttpsEngine.HttpsCallback callback ) {


        HttpsBusiness business=new HttpsBusiness(context);
        //社区云储图片bucket
        business.getRunCloudToken(IMAGE_BUCKET,clockKey);
        business.setApiImplListener(new ApiImplListener() {

            @Override
            public void onSuccess(Object value, Type type) {

                uplodeRunCloud(filePath, clockKey, value.toString(), callback);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                callback.onFailure(error,errorCode);
            }

        });

    }


    //上传运动打卡图片到七牛云指定的账号下
    public static void upQnImgerWithAccountToken(String accountToken, Context context, final String filePath, final String clockKey, final HttpsEngine.HttpsCallback callback ) {


        HttpsBusiness business=new HttpsBusiness(context);
        //社区云储图片bucket
        business.getRunCloudTokenWithToken(accountToken,IMAGE_BUCKET,clockKey);
        business.setApiImplListener(new ApiImplListener() {

            @Override
            public void onSuccess(Object value, Type type) {

                uplodeRunCloud(filePath, clockKey, value.toString(), callback);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                callback.onFailure(error,errorCode);
            }

        });

    }


    /**
     * Shared upload step: sends the local file at filePath under clockKey using the server token,
     * then reports one result to callback.
     */
    private static void uplodeRunCloud(String filePath, String clockKey, String token, HttpsEngine.HttpsCallback callback) {
        UploadManager uploadManager=new UploadManager();

        LogUtil.i(TAG,"filePath:"+filePath+"+++clockKey:"+clockKey);

        uploadManager.put(filePath, clockKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Any response that is not OK is reported with a fixed message and code 11;
                // neither the response body nor the status is passed on.
                if ( info.isOK() ) {
                    callback.onSuccess("上传成功");
                } else {
                    callback.onFailure("上传失败",11);
                }
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                    }
                }, null));
    }

}
