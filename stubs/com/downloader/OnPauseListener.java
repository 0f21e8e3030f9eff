// Stand-in for com.downloader.OnPauseListener (PRDownloader, not obtainable here). The app never
// pauses a download, so the stand-in never calls it.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
