// Stand-in for com.downloader.OnProgressListener (PRDownloader, not obtainable here).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
