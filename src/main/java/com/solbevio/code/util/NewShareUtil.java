/*
 * Opens the system share chooser for a file on disk: an image, an Excel sheet or a PDF. All three
 * methods follow the same steps and differ only in the MIME type. Each grants read and write URI
 * permission on the intent, turns the path into a Uri, attaches it as EXTRA_STREAM and starts a
 * chooser. No state is kept between calls.
 */
package com.solbevio.code.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class NewShareUtil {
    /**
     * 分享图片
     * @param context
     * @param str
     */
    public static void toShare(Context context, String str) {

        Intent share_intent = new Intent();
        //授予读/写 URI 权限
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        //检查targetVersion
        int targetSdkVersion = applicationInfo.targetSdkVersion;
        File file = new File(str);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && targetSdkVersion >= Build.VERSION_CODES.N) {
            // The authority string must match a provider declared in the manifest, and the file
            // must lie under a path that provider exposes, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, "com.solbevio.btcontrol.en.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The grant flags added earlier apply to this Uri, which lets the receiving app open it
        // without storage permission of its own.
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        share_intent.setType("image/*");// 设置分享内容的类型
        context.startActivity(Intent.createChooser(share_intent, "分享到："));
    }


    /**分享excel表格文件*/
    public static void toShareExcelFile(Context context, String str) {

        Intent share_intent = new Intent();
        //授予读/写 URI 权限
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        //检查targetVersion
        int targetSdkVersion = applicationInfo.targetSdkVersion;
        File file = new File(str);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && targetSdkVersion >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.solbevio.btcontrol.en.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The spreadsheet MIME type limits the chooser to apps that declare they accept that type.
        share_intent.setType("application/vnd.ms-excel");// 设置分享内容的类型
        context.startActivity(Intent.createChooser(share_intent, "分享到："));
    }


    /**分享Pdf文件*/
    public static void toSharePDFFile(Context context, String str) {

        Intent share_intent = new Intent();
        //授予读/写 URI 权限
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        //检查targetVersion
        int targetSdkVersion = applicationInfo.targetSdkVersion;
        File file = new File(str);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && targetSdkVersion >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.solbevio.btcontrol.en.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        share_intent.setType("application/pdf");// 设置分享内容的类型
        context.startActivity(Intent.createChooser(share_intent, "分享到："));
    }
}
