package com.solbevio.code.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 共享的 OkHttpClient，同步 GET
 */
public class OkHttpUtil {
    private static final String TAG = "OkHttpUtil";
    private static volatile OkHttpUtil instance;
    private final OkHttpClient client;

    private OkHttpUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtil getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Blocking GET, so it must run off the main thread. The response of a successful request
     * (2xx); null on a network error or any other status. The caller reads and closes the body.
     */
    public Response getData(String url) {
        if (url == null) {
            return null;
        }
        try {
            Request request = new Request.Builder().url(url).get().build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                LogUtil.e(TAG, "getData " + url + " http " + response.code());
                response.close();
                return null;
            }
            return response;
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.e(TAG, "getData " + url + ": " + e.getMessage());
            return null;
        }
    }
}
