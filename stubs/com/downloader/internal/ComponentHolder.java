// Stand-in for com.downloader.internal.ComponentHolder (PRDownloader, not obtainable here): the
// configuration set with PRDownloader.initialize (the library's defaults until then) and the
// background threads the downloads run on.
package com.downloader.internal;

import com.downloader.PRDownloaderConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ComponentHolder {
    private static final ComponentHolder INSTANCE = new ComponentHolder();

    private volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    private final ExecutorService executor = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors() * 2 + 1, runnable -> {
                Thread thread = new Thread(runnable, "PRDownloader");
                thread.setDaemon(true);
                return thread;
            });

    private ComponentHolder() {
    }

    public static ComponentHolder getInstance() {
        return INSTANCE;
    }

    public void init(PRDownloaderConfig config) {
        this.config = config;
    }

    public PRDownloaderConfig getConfig() {
        return config;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
