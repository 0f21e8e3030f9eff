// Stand-in for com.downloader.httpclient.DefaultHttpClient (PRDownloader, not obtainable here): the
// HTTP client over HttpURLConnection. Redirects are followed by hand (at most 10), so a redirect
// from http to https is followed too.
package com.downloader.httpclient;

import com.downloader.request.DownloadRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DefaultHttpClient implements HttpClient {
    private static final int MAX_REDIRECTIONS = 10;

    private URLConnection connection;

    public DefaultHttpClient() {
    }

    @Override
    public HttpClient clone() {
        return new DefaultHttpClient();
    }

    /**
     * Unlike the library's client, no Range header and no per-request headers are sent, so every
     * download starts from the first byte.
     */
    @Override
    public void connect(DownloadRequest request) throws IOException {
        URL url = new URL(request.getUrl());
        for (int redirects = 0; ; redirects++) {
            connection = url.openConnection();
            connection.setReadTimeout(request.getReadTimeout());
            connection.setConnectTimeout(request.getConnectTimeout());
            if (request.getUserAgent() != null) {
                connection.addRequestProperty("User-Agent", request.getUserAgent());
            }
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
            }
            connection.connect();
            int code = getResponseCode();
            boolean redirect = code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                    || code == HttpURLConnection.HTTP_SEE_OTHER || code == 307 || code == 308;
            String location = redirect ? connection.getHeaderField("Location") : null;
            if (location == null) {
                return;
            }
            if (redirects >= MAX_REDIRECTIONS) {
                throw new IOException("Too many redirects: " + (redirects + 1));
            }
            close();
            url = new URL(url, location);
        }
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : HttpURLConnection.HTTP_OK;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public InputStream getErrorStream() throws IOException {
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getErrorStream() : null;
    }

    @Override
    public long getContentLength() {
        return connection.getContentLengthLong();
    }

    @Override
    public void close() {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }
}
