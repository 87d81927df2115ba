/*
 * Loads images into ImageViews with Glide from local files, from full URLs, or from remote keys
 * that are expanded into URLs by adding a base URL in front and the slim query after. APNG images
 * go through a separate path that plays a local file in one shared animated drawable. There are
 * also blocking helpers that download to a Bitmap, to a file or to Glide's disk cache, and an
 * AsyncTask that sniffs the image format from the first bytes. A caller can pass that format
 * string into setQnApng to pick the branch.
 */
package com.solbevio.code.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solbevio.code.MyAplication;
import com.solbevio.code.engine.HttpsEngine;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.FileLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Response;

public final class ImageLoad {

    public static final String FEED_IMAGE = "feedback/";
    public static final String IMAGE_BASE_URL = "http://image.vendor-cloud.example/";
    public static final String IMAGE_BASE_URL_V2 = "http://image.vendor-cloud.example/icon/";
    public static final String IMAGE_SLIM = "?imageslim";
    /**
     * Only one APNG drawable is tracked: setQnApng stops the previous one before replacing it, and
     * destroyApng stops it and clears the reference.
     */
    private static APNGDrawable apngDrawable;

    /**
     * Here url is a file name that is resolved under FileUtil.PATH_PICTURE, not a network address.
     */
    public static void setLocalImage(Context context, ImageView imageView, String url, int resId,
                                     CornerTransform cornerTransform) {
        // If url is empty or the context is null or a destroyed Activity, resId is shown instead
        // and nothing is loaded.
        if (filtrationNullUrl(context, imageView, url, resId)) {
            return;
        }
        File file = new File(FileUtil.PATH_PICTURE, url);
        RequestOptions options = getGlideOptions(resId, cornerTransform);
        Glide.with(context).load(file).apply(options).into(imageView);
    }

    public static void setQnImg(Context context, ImageView imageView, String url, int resId,
                                CornerTransform cornerTransform) {
        if (filtrationNullUrl(context, imageView, url, resId)) {
            return;
        }
        // For example, the key "a.jpg" becomes IMAGE_BASE_URL + "a.jpg?imageslim".
        url = IMAGE_BASE_URL + url + IMAGE_SLIM;
        LogUtil.i("setQnImg",url);
        RequestOptions options = getGlideOptions(resId, cornerTransform);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Same as setQnImg except that the key goes under the icon base URL.
     */
    public static void setQnImgv2(Context context, ImageView imageView, String url, int resId,
                                  CornerTransform cornerTransform) {
        if (filtrationNullUrl(context, imageView, url, resId)) {
            return;
        }
        url = IMAGE_BASE_URL_V2 + url + IMAGE_SLIM;
        LogUtil.i("setQnImg",url);
        RequestOptions options = getGlideOptions(resId, cornerTransform);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Glide 不支持APng
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void setQnApng(Context context, ImageView imageView, String url,String format) {

        // Unlike the other setters, an empty url shows no fallback image; the call just returns.
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        String imageUrl = IMAGE_BASE_URL + url + IMAGE_SLIM;
        LogUtil.i("setQnApng format",format);
        // Only the exact strings "PNG" and "JPEG" go to Glide. A null format, "APNG" or any other
        // value takes the local APNG branch.
        if(format!=null&&(format.equals("PNG")||format.equals("JPEG"))){
            LogUtil.i("setQnApng",imageUrl);
            try {
                // Loads with the application context and with options that have no placeholder or
                // error image.
                Glide.with(MyAplication.context)
                        .load(imageUrl)
                        .apply(getGlideOptions(null))
                        .into(imageView);
            }catch (Exception e){
                LogUtil.i("setQnApng",e.toString());
            }
        }else {

            try {
                LogUtil.i("setQnApng","APNG imageUrl: "+url);
                // The APNG branch reads a local file named key + ".png" under
                // documents/solbevio/temp. It does not fetch the key from the network.
                FileLoader fileLoader = new FileLoader(FileUtil.getDiskDir(MyAplication.context, Environment.DIRECTORY_DOCUMENTS)+"/solbevio/temp/"+url+".png");
                // Stopping the old drawable first means a view that is replaced doesn't keep an
                // orphaned animation running.
                if (apngDrawable != null) {
                    try {
                        apngDrawable.stop();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                apngDrawable = new APNGDrawable(fileLoader);
                imageView.setImageDrawable(apngDrawable);
                apngDrawable.setLoopLimit(0);


            } catch (Exception e) {
                LogUtil.i("setQnApng",e.toString());
            }
        }
    }

    /**
     * Call when the APNG view goes away so the static field no longer holds the drawable.
     */
    public static void destroyApng(){

        if (apngDrawable != null) {
            LogUtil.i("destroyApng","apng destroy");
            try {
                apngDrawable.stop();
            }catch (Exception e){
                e.printStackTrace();
            }
            apngDrawable = null;
        }
    }

    /**
     * Blocks until the response is read, so it must not run on the UI thread. It returns null when
     * getData gives no response, or when BitmapFactory can't decode the body.
     */
    public static Bitmap getQnImgv2(Context context, String url) {
        url = IMAGE_BASE_URL_V2 + url + IMAGE_SLIM;
        LogUtil.i("getQnImgv2",url);
        Response response = OkHttpUtil.getInstance().getData(url);
        if(response == null){
            return null;
        }

        try {
            return BitmapFactory.decodeStream(response.body().byteStream());
        } finally {
            // Closing in finally releases the connection even if decoding throws.
            response.close();
        }
    }


    /**
     * The two setFullUrlImager overloads differ only in argument order and in whether corners are
     * applied. Here url is loaded exactly as given.
     */
    public static void setFullUrlImager(Context context, ImageView imageView, String url, int resId) {
        if (filtrationNullUrl(context, imageView, url, resId)) {
            return;
        }
        RequestOptions options = getGlideOptions(resId, null);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
    public static void setFullUrlImager(Context context, ImageView imageView, String url,
                                        CornerTransform cornerTransform, int resId) {
        if (filtrationNullUrl(context, imageView, url, resId)) {
            return;
        }
        RequestOptions options = getGlideOptions(resId, cornerTransform);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * resId serves as both the placeholder and the error image. DiskCacheStrategy.ALL caches both
     * the source data and the transformed result.
     */
    public static RequestOptions getGlideOptions(int resId, CornerTransform cornerTransform) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(resId);
        options.error(resId);
        if (cornerTransform != null) {
            options.transforms(cornerTransform);
        }
        return options;
    }

    /**
     * This variant has no placeholder or error image. setQnApng uses it with a null transform.
     */
    public static RequestOptions getGlideOptions(CornerTransform cornerTransform) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (cornerTransform != null) {
            options.transforms(cornerTransform);
        }
        return options;
    }

    /**
     * The ImageView must be non-null, because the fallback resource is set on it whenever true is
     * returned.
     */
    public static boolean filtrationNullUrl(Context context, ImageView imageView, String url, int resId){
        boolean notImager = TextUtils.isEmpty(url) || judgeContextIsNull(context);
        if(notImager){
            imageView.setImageResource(resId);
        }
        return notImager;
    }

    public static boolean judgeContextIsNull(Context context){
        if(context == null){
            return true;
        }
        // Glide refuses to start a load for a destroyed Activity, so such a context is treated as
        // unusable.
        if(context instanceof Activity){
            return ((Activity)context).isDestroyed();
        }

        return false;
    }

    /**
     * Runs getImgPathFromCache off the main thread with params[0] as the URL. The callback gets
     * the path on the main thread only when one was found. Failures produce no callback.
     */
    public static class getImageCacheAsyncTask extends AsyncTask<String, Void, String> {
        private final Context context;
        private HttpsEngine.HttpsCallback callback;

        public getImageCacheAsyncTask(Context context, HttpsEngine.HttpsCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... params) {
            String url = params[0];
            String imgPth = null;
            try {

                // 获取磁盘中缓存的图片文件路径
                imgPth = getImgPathFromCache(context, url);

            } catch (Exception e) {
            }
            return imgPth;

        }

        @Override
        protected void onPostExecute(String imgPath) {
            if (imgPath != null) {
                if (callback != null) {

                    callback.onSuccess(imgPath);
                }
            }
        }


    }

    /**
     * downloadOnly at original size stores the source file in Glide's disk cache. It also
     * downloads the file first if it isn't cached.
     */
    public static String getImgPathFromCache(Context context, String imgUrl) {
        /**
         * 从 glide 的缓存中获取图片缓存文件
         */
        FutureTarget<File> futureTarget = Glide.with(context)
                .load(imgUrl)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        try {
            // get() blocks until the download finishes. Any failure is printed and turned into a
            // null return.
            File imgFile = futureTarget.get();
            return imgFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the picture at uri (camera or album) into the file fileName; false on failure.
     */
    public static boolean prepareDemo(Context context, android.net.Uri uri, String fileName) {
        if (context == null || uri == null || TextUtils.isEmpty(fileName)) {
            return false;
        }
        // The output file is opened before the null check on inputStream. A null stream therefore
        // still leaves an empty file behind. Try-with-resources closes both streams.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(new File(fileName))) {
            if (inputStream == null) {
                return false;
            }
            byte[] data = new byte[4096];
            int len;
            while ((len = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false when getData gives no response. A file already at path is deleted first. If
     * the copy fails partway, a partial file can remain.
     */
    public static boolean getQiniuFileSync(String url,String path){
        // Downloads the image synchronously and writes it to the given path
        url = IMAGE_BASE_URL + url + IMAGE_SLIM;
        Response response = OkHttpUtil.getInstance().getData(url);
        if(response == null){
            return false;
        }
        File file = new File(path);
        if(file.exists()){
            file.delete();
        }
        try (OutputStream outputStream  = new FileOutputStream(file)) {
            InputStream inputStream = response.body().byteStream();
            if(inputStream == null){
                return false;
            }
            byte[] data = new byte[1024];
            int len=0;
            // The loop ends only at end of stream (-1), and reads of zero bytes write nothing.
            while ((len = inputStream.read(data,0,1024))>=0){
                if(len > 0){
                    outputStream.write(data, 0, len);
                }
            }

            inputStream.close();
            outputStream.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The response is closed on every path once the output file has been opened, including
            // the early false return.
            response.close();
        }
        return false;
    }

    /**
     * Fetches the key under IMAGE_BASE_URL on a background thread and reads the leading bytes. It
     * reports "JPEG", "PNG", "APNG" or null (for an unknown format or an IOException) to the
     * callback on the main thread.
     */
    public static void getImageFormatFromUrl(final String imageUrl, final ImageFormatCallback callback) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    URL url = new URL(IMAGE_BASE_URL + imageUrl + IMAGE_SLIM);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // 41 bytes cover offsets 0 through 40, which reach the last byte of the acTL
                    // check.
                    byte[] signature = new byte[41]; // 增加数组长度以容纳APNG检测所需的字节
                    int readBytes;
                    try {
                        connection.connect();
                        try (InputStream inputStream = new BufferedInputStream(connection.getInputStream())) {
                            // A single read may return fewer than 41 bytes. A PNG whose first read
                            // is short is then reported as "PNG" even if it is animated.
                            readBytes = inputStream.read(signature);
                        }
                    } finally {
                        connection.disconnect();
                    }

                    if (readBytes >= 2 && signature[0] == (byte) 0xFF && signature[1] == (byte) 0xD8) {
                        // JPEG 图像
                        return "JPEG";
                    } else if (readBytes >= 8 && signature[0] == (byte) 0x89 && signature[1] == (byte) 0x50 &&
                            signature[2] == (byte) 0x4E && signature[3] == (byte) 0x47 &&
                            signature[4] == (byte) 0x0D && signature[5] == (byte) 0x0A &&
                            signature[6] == (byte) 0x1A && signature[7] == (byte) 0x0A) {

                        // APNG 检测 APNG 格式的特定标识符位于文件中的特定位置 (偏移量 37 - 40)
                        if (readBytes >= 41 && signature[37] == 'a' && signature[38] == 'c' &&
                                signature[39] == 'T' && signature[40] == 'L') {

                            // APNG 图像
                            return "APNG";
                        } else {

                            // 普通 PNG 图像
                            return "PNG";
                        }
                    } else {
                        // 未知格式
                        return null;
                    }

                } catch (IOException e) {
                    LogUtil.i("getImageFormatFromUrl", e.toString());

                    // 处理网络请求异常
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String format) {
                if (callback != null) {
                    callback.onFormatReceived(format);
                }
                super.onPostExecute(format);
            }
        }.execute();
    }

    /**
     * Receives the result of getImageFormatFromUrl; format may be null.
     */
    public interface ImageFormatCallback {
        void onFormatReceived(String format);
    }
}
