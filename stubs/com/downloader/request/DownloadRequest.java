// Stand-in for com.downloader.request.DownloadRequest (PRDownloader, not obtainable here). start()
// downloads url into dirPath/fileName on a background thread: the body goes to fileName + ".temp"
// first and is renamed when complete. The listeners are called on the main thread: start, progress
// (at most every 100 ms, and once at the end), then completion or the error.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.httpclient.HttpClient;
import com.downloader.internal.ComponentHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike the library's request, this one has no setOnCancelListener, and nothing in these stubs
 * can pause, resume or cancel a download once it has started.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int readTimeout;
    private final int connectTimeout;
    private final String userAgent;
    private final HttpClient httpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int downloadId;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        PRDownloaderConfig config = ComponentHolder.getInstance().getConfig();
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.readTimeout = config.getReadTimeout();
        this.connectTimeout = config.getConnectTimeout();
        this.userAgent = config.getUserAgent();
        this.httpClient = config.getHttpClient();
    }

    public String getUrl() {
        return url;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Queues the download and returns its id. */
    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        // The library derives the id from url, dirPath and fileName, so the same file always gets
        // the same id; this counter gives each start a new id instead.
        this.downloadId = NEXT_ID.incrementAndGet();
        ComponentHolder.getInstance().getExecutor().execute(this::run);
        return downloadId;
    }

    private void run() {
        mainHandler.post(() -> {
            if (onStartOrResumeListener != null) {
                onStartOrResumeListener.onStartOrResume();
            }
        });
        HttpClient client = httpClient.clone();
        File file = new File(dirPath, fileName);
        File tempFile = new File(dirPath, fileName + ".temp");
        try {
            client.connect(this);
            int code = client.getResponseCode();
            if (code >= 400) {
                deliverError(Error.serverError(readErrorMessage(client, code)));
                return;
            }
            long totalBytes = client.getContentLength();
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            long currentBytes = 0;
            long lastProgressAt = 0;
            try (InputStream in = client.getInputStream(); OutputStream out = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    currentBytes += read;
                    long now = System.currentTimeMillis();
                    if (now - lastProgressAt >= PROGRESS_INTERVAL_MS) {
                        lastProgressAt = now;
                        deliverProgress(currentBytes, totalBytes);
                    }
                }
            }
            deliverProgress(currentBytes, totalBytes);
            if (file.exists() && !file.delete() || !tempFile.renameTo(file)) {
                throw new IOException("Could not move " + tempFile + " to " + file);
            }
            mainHandler.post(() -> {
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadComplete();
                }
            });
        } catch (IOException | RuntimeException e) {
            tempFile.delete();
            deliverError(Error.connectionError(e));
        } finally {
            client.close();
        }
    }

    private void deliverProgress(long currentBytes, long totalBytes) {
        final Progress progress = new Progress(currentBytes, totalBytes);
        mainHandler.post(() -> {
            if (onProgressListener != null) {
                onProgressListener.onProgress(progress);
            }
        });
    }

    private void deliverError(final Error error) {
        mainHandler.post(() -> {
            if (onDownloadListener != null) {
                onDownloadListener.onError(error);
            }
        });
    }

    /** The body the server sent with its error status, or the status itself when it sent none. */
    private static String readErrorMessage(HttpClient client, int code) {
        try (InputStream err = client.getErrorStream()) {
            if (err == null) {
                return "HTTP " + code;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = err.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            return "HTTP " + code;
        }
    }
}
