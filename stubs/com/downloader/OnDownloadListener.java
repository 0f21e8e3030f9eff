// Stand-in for com.downloader.OnDownloadListener (PRDownloader, not obtainable here).
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
