// Stand-in for com.downloader.httpclient.HttpClient (PRDownloader, not obtainable here): one HTTP
// exchange for one download. The configured client is cloned for each download.
package com.downloader.httpclient;

import com.downloader.request.DownloadRequest;

import java.io.IOException;
import java.io.InputStream;

public interface HttpClient extends Cloneable {
    HttpClient clone();

    void connect(DownloadRequest request) throws IOException;

    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    InputStream getErrorStream() throws IOException;

    long getContentLength();

    void close();
}
