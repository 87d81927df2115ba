package com.solbevio.code.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.solbevio.code.MyAplication;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.HeadInfo;
import com.solbevio.mode.json.JsonCommonInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client. Every API call goes to WEB_IP + action and answers with the envelope
 * {code, msg, data}, returned as a JsonCommonInfo; null means the request did not complete
 * (no connection, no body, or a body that is not the envelope). Requests carry the login token
 * in the "token" header once a login answer (data with "account" and "token") has delivered it;
 * an image on a host other than the server's gets no token.
 */
public class HttpsEngine {
    private static final String TAG = "HttpsEngine";

    /**
     * Server address used when nothing else is set: no trailing slash, API paths start with "/".
     */
    public static final String DEFAULT_WEB_IP = "https://api.solbevio.example";
    /**
     * System property that overrides the server address (for example a local test server).
     */
    public static final String WEB_IP_PROPERTY = "solbevio.server";

    /**
     * The server address. Read once here; change it with setWebIp.
     */
    public static String WEB_IP = System.getProperty(WEB_IP_PROPERTY, DEFAULT_WEB_IP);

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static volatile HttpsEngine instance;

    private final OkHttpClient mClient;
    private final Gson mGson = new Gson();
    private volatile Context mContext;
    private volatile String mToken = "";
    private volatile String mDeviceId = "";
    private volatile String mUserAgent = "";
    private volatile int mResponseCode;

    /**
     * Upload callbacks (cloud-storage uploads and image saves).
     */
    public interface HttpsCallback {
        void onSuccess(Object data);

        void onFailure(String msg, int code);
    }

    private HttpsEngine() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpsEngine getInstance() {
        if (instance == null) {
            synchronized (HttpsEngine.class) {
                if (instance == null) {
                    instance = new HttpsEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Points every later request at another server, e.g. "http://127.0.0.1:8080".
     */
    public static void setWebIp(String webIp) {
        if (!TextUtils.isEmpty(webIp)) {
            WEB_IP = webIp.endsWith("/") ? webIp.substring(0, webIp.length() - 1) : webIp;
        }
    }

    /**
     * Loads the request headers (token, device id, user agent) kept in the preferences.
     */
    public void iniHead(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        loadHead();
    }

    private void loadHead() {
        Context context = mContext != null ? mContext : MyAplication.context;
        if (context == null) {
            return;
        }
        PrefsUtil prefs = PrefsUtil.getInstance(context);
        HeadInfo head = prefs.getHeadInfo();
        mToken = head.getToken() == null ? "" : head.getToken();
        mDeviceId = head.getDevice_id() == null ? "" : head.getDevice_id();
        try {
            mUserAgent = prefs.getUser_agent();
        } catch (Exception e) {
            mUserAgent = head.getUser_agent() == null ? "" : head.getUser_agent();
        }
    }

    /**
     * HTTP status of the last request this engine sent.
     */
    public int getResponseCode() {
        return mResponseCode;
    }

    public JsonCommonInfo getHandle(String action, String method) {
        return getHandleWithToken(null, action, method);
    }

    /**
     * GET or DELETE (the query string is already part of action); token, when given, replaces the
     * stored one for this request.
     */
    public JsonCommonInfo getHandleWithToken(String token, String action, String method) {
        Request.Builder builder = newBuilder(token, WEB_IP + action);
        if ("DELETE".equalsIgnoreCase(method)) {
            builder.delete();
        } else {
            builder.get();
        }
        return execute(builder.build());
    }

    public JsonCommonInfo postHandle(String action, Map<String, Object> params, String method) {
        return postHandleWithToken(null, action, params, method);
    }

    /**
     * POST or PUT with params as a JSON object body (an empty object when params is null).
     */
    public JsonCommonInfo postHandleWithToken(String token, String action, Map<String, Object> params, String method) {
        String json = params == null ? "{}" : mGson.toJson(params);
        return send(token, action, json, method);
    }

    /**
     * POST or PUT with a ready JSON text (an array) as body.
     */
    public JsonCommonInfo postArrayHandle(String action, String jsonText, String method) {
        return send(null, action, jsonText == null ? "[]" : jsonText, method);
    }

    private JsonCommonInfo send(String token, String action, String json, String method) {
        RequestBody body = RequestBody.create(json, JSON);
        Request.Builder builder = newBuilder(token, WEB_IP + action);
        String verb = TextUtils.isEmpty(method) ? "POST" : method.toUpperCase();
        builder.method(verb, body);
        return execute(builder.build());
    }

    /**
     * Multipart POST with one file field.
     */
    public JsonCommonInfo formHandle(String action, String fieldName, File file, String mime) {
        if (file == null || !file.exists()) {
            return null;
        }
        MediaType type = MediaType.parse(TextUtils.isEmpty(mime) ? "application/octet-stream" : mime);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fieldName, file.getName(), RequestBody.create(file, type))
                .build();
        Request request = newBuilder(null, WEB_IP + action).post(body).build();
        return execute(request);
    }

    /**
     * GETs an image. With relative true the path is taken from the server address, otherwise it
     * is a whole URL. Returns null when there is no image; getResponseCode tells the status.
     */
    public Bitmap getBitmap(String path, boolean relative) {
        String url = relative && !path.startsWith("http") ? WEB_IP + path : path;
        HttpUrl server = HttpUrl.parse(WEB_IP);
        // The stored token goes to the server's host alone; "" sends none to any other host.
        Request request = newBuilder(server != null && server.host().equals(HttpUrl.get(url).host()) ? null : "", url).get().build();
        try (Response response = mClient.newCall(request).execute()) {
            mResponseCode = response.code();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            byte[] bytes = body.bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            LogUtil.e(TAG, "getBitmap " + url + " : " + e);
            mResponseCode = 0;
            return null;
        }
    }

    private Request.Builder newBuilder(String token, String url) {
        // The preferences hold the current token (set at login, cleared at logout).
        loadHead();
        Request.Builder builder = new Request.Builder().url(url);
        String t = token != null ? token : mToken;
        if (!TextUtils.isEmpty(t)) {
            builder.header("token", t);
        }
        if (!TextUtils.isEmpty(mDeviceId)) {
            builder.header("device_id", mDeviceId);
        }
        if (!TextUtils.isEmpty(mUserAgent)) {
            builder.header("User-Agent", mUserAgent);
        }
        return builder;
    }

    private JsonCommonInfo execute(Request request) {
        try (Response response = mClient.newCall(request).execute()) {
            mResponseCode = response.code();
            ResponseBody body = response.body();
            String text = body == null ? null : body.string();
            if (TextUtils.isEmpty(text)) {
                LogUtil.e(TAG, request.method() + " " + request.url() + " : empty answer " + mResponseCode);
                return null;
            }
            JsonElement root = JsonParser.parseString(text);
            if (!root.isJsonObject()) {
                return null;
            }
            keepLoginToken(root.getAsJsonObject());
            return mGson.fromJson(root, JsonCommonInfo.class);
        } catch (Exception e) {
            LogUtil.e(TAG, request.method() + " " + request.url() + " : " + e);
            mResponseCode = 0;
            return null;
        }
    }

    /**
     * A login answer (data holding the account and a token) sets the token used from then on.
     */
    private void keepLoginToken(JsonObject root) {
        JsonElement data = root.get("data");
        if (data == null || !data.isJsonObject()) {
            return;
        }
        JsonObject obj = data.getAsJsonObject();
        JsonElement token = obj.get("token");
        if (!obj.has("account") || token == null || !token.isJsonPrimitive()) {
            return;
        }
        mToken = token.getAsString();
        Context context = mContext != null ? mContext : MyAplication.context;
        if (context != null) {
            PrefsUtil prefs = PrefsUtil.getInstance(context);
            HeadInfo head = prefs.getHeadInfo();
            head.setToken(mToken);
            JsonElement expiry = obj.get("token_expirytime");
            if (expiry != null && expiry.isJsonPrimitive()) {
                head.setToken_expirytime(expiry.getAsString());
            }
            prefs.setHeadInfo(head);
        }
    }
}
