// Stand-in for com.downloader.PRDownloader (PRDownloader, not obtainable here). A small working
// downloader: each request is fetched over HttpURLConnection on a background thread and its
// listeners are called on the main thread (see DownloadRequest).
package com.downloader;

import android.content.Context;

import com.downloader.internal.ComponentHolder;
import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        ComponentHolder.getInstance().init(config);
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
