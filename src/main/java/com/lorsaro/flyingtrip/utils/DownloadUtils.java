/*
 * Starts an APK download as soon as an object is constructed and keeps only the latest request in
 * two static fields. A second download overwrites downloadId, so anyone polling sees only the
 * newest one. The file is written under the app's external files Downloads folder with the given
 * name.
 */
package com.lorsaro.flyingtrip.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统 DownloadManager 下载安装包，UPDATEAPP 通过 downloadId 和 downloadManager 查询进度
 */
public class DownloadUtils {

    public static long downloadId;
    public static DownloadManager downloadManager;

    public DownloadUtils(Activity context, String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The app-specific external folder needs no storage permission and is removed with the
        // app.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
    }
}
