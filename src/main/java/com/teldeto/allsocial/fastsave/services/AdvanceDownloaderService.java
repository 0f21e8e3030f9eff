package com.teldeto.allsocial.fastsave.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.liulishuo.okdownload.DownloadTask;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import app.download.notification.DownloadNotifier;
import app.ui.MultiActionCallback;

/**
 * The foreground service that runs the downloads the in-progress screen starts. Each start intent
 * carries one download (extras "service_video_url", "download_file_path", "download_file_title",
 * "download_file_notify_id"); OkDownload fetches it with a DownloadNotifier as listener, which
 * posts the progress and completion notifications, the status events and the history entries.
 * Other actions: "FIND_MY_LIST" publishes the current list of downloads on the event bus (the
 * in-progress screen receives it), "NOTIFICATION_CANCEL" removes the notification of the id
 * extra. The service stops itself when its list is empty (MultiActionCallback, default kind).
 */
public final class AdvanceDownloaderService extends Service {
    /**
     * Ids whose "Completed" notification was already posted.
     */
    public static final ArrayList<Integer> G = new ArrayList<>();
    /**
     * Task ids of the downloads in the list.
     */
    public static final ArrayList<Integer> runningIds = new ArrayList<>();
    /**
     * Downloads started since the process began.
     */
    public static int notificationCounter;
    /**
     * Size of the list of downloads.
     */
    public static int runningCount;
    /**
     * 1 while the service exists, 0 otherwise.
     */
    public static int serviceState;
    /**
     * 1 while the service runs in the foreground, 0 otherwise.
     */
    public static int statusCode;
    /**
     * Downloads in the list that have not completed yet.
     */
    public static int activeDownloadCount;
    /**
     * Removes a download from the list by its task id; null while no service exists.
     */
    public static MultiActionCallback itemRemovedCallback;

    public final ArrayList<VideoDownloadItems> downloadItems = new ArrayList<>();
    public final String tag = "AdvanceDownloaderService";
    public DownloadNotifier notifier;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceState = 1;
        itemRemovedCallback = new MultiActionCallback(this, 4);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("Syncing", "Downloads", NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            channel.enableVibration(false);
            manager.createNotificationChannel(channel);
        }
        notifier = new DownloadNotifier();
        notifier.setService(this);
        notifier.setNotificationManager(manager);
        notifier.setNotifBuilder(new NotificationCompat.Builder(this, "Syncing"));
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new NotificationCompat.Builder(this, "Syncing")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Downloading")
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setSilent(true)
                .build();
        startForeground(4444, notification);
        statusCode = 1;
        String action = intent != null ? intent.getAction() : null;
        if ("FIND_MY_LIST".equals(action)) {
            publishList();
        } else if ("NOTIFICATION_CANCEL".equals(action)) {
            String id = intent.getStringExtra("id");
            if (id != null) {
                notifier.getNotificationManager().cancel(Integer.parseInt(id));
            }
        } else if (intent != null && intent.getStringExtra("service_video_url") != null) {
            startDownload(intent);
        }
        if (downloadItems.isEmpty()) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /**
     * Enqueues one download into the folder and under the name the screen chose, and lists it.
     */
    public final void startDownload(Intent intent) {
        String url = intent.getStringExtra("service_video_url");
        String folder = intent.getStringExtra("download_file_path");
        String title = intent.getStringExtra("download_file_title");
        File parent = new File(folder);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // The screen sends the bare name; the notifier reads the kind from the extension (".jpg",
        // ".mp3", else a video) and stores the name without it.
        String action = intent.getAction();
        String extension = "Image".equals(action) ? ".jpg" : "CONVERTED_TO_AUDIO".equals(action) ? ".mp3" : ".mp4";
        DownloadTask task = new DownloadTask.Builder(url, parent)
                .setFilename(title + extension)
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false)
                .build();
        notificationCounter++;
        downloadItems.add(new VideoDownloadItems(task, task.getId(), 0L, 0L, "MP4_TYPE_URL", "Progressing", null, null));
        runningIds.add(task.getId());
        runningCount = downloadItems.size();
        activeDownloadCount++;
        task.enqueue(notifier);
        publishList();
    }

    /**
     * The in-progress screen takes this snapshot as its list of running downloads.
     */
    public final void publishList() {
        EventBus.getDefault().post(new ArrayList<>(downloadItems));
    }

    /**
     * Keeps the listed entry of a download current with the notifier's latest status event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateDownItem(VideoDownloadItems event) {
        int active = 0;
        for (int i = 0; i < downloadItems.size(); i++) {
            VideoDownloadItems item = downloadItems.get(i);
            if (item.getId() == event.getId()) {
                downloadItems.set(i, event);
                item = event;
            }
            if (!"Completed".equals(item.getStatus())) {
                active++;
            }
        }
        activeDownloadCount = active;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        for (VideoDownloadItems item : downloadItems) {
            DownloadTask task = item.getTask();
            if (task != null) {
                task.cancel();
            }
        }
        downloadItems.clear();
        runningIds.clear();
        runningCount = 0;
        activeDownloadCount = 0;
        itemRemovedCallback = null;
        serviceState = 0;
        statusCode = 0;
        stopForeground(true);
        super.onDestroy();
    }
}
