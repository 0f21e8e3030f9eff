// Stand-in for com.downloader.OnStartOrResumeListener (PRDownloader, not obtainable here).
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
