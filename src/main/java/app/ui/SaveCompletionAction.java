/*
 * Finishes saving a downloaded video once given an Activity. It copies the file into shared
 * storage, through the legacy path up to API 29 and MediaStore above that. On success it records
 * the saved paths through the owner fragment's view model, and on failure it shows a toast. It
 * then cancels the video's notification in both cases.
 */
package app.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Build;
import android.widget.Toast;

import ads.DownloadUtils;
import app.instagram.DownloadViewModel;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SaveCompletionAction implements Function1 {
    public final VideoListFragment owner;
    public final String videoName;
    public final File file;
    public final String originalPath;
    public final int downloadId;
    public final int notificationId;

    public SaveCompletionAction(VideoListFragment owner, String videoName, File file, String originalPath, int downloadId, int notificationId) {
        this.owner = owner;
        this.videoName = videoName;
        this.file = file;
        this.originalPath = originalPath;
        this.downloadId = downloadId;
        this.notificationId = notificationId;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationManager notificationManager;
        Activity isSuccess = (Activity) obj;
        VideoListFragment owner = this.owner;
        owner.getClass();
        Intrinsics.checkNotNullParameter(isSuccess, "activity");
        String videoName = this.videoName;
        Intrinsics.checkNotNullParameter(videoName, "videoName");
        File file = this.file;
        String originalVideoPath = this.originalPath;
        Intrinsics.checkNotNullParameter(originalVideoPath, "originalVideoPath");
        // Strips only the last extension: "clip.final.mp4" gives "clip.final", and a name with no
        // dot stays whole.
        String baseName = StringsKt.substringBeforeLast(videoName, ".", videoName);
        // Android 10 (API 29) and earlier use the legacy save; newer versions insert through
        // MediaStore.
        Boolean isSuccess2 = Boolean.valueOf(Build.VERSION.SDK_INT <= 29 ? DownloadUtils.saveVideoLegacy(isSuccess, file, baseName, true) : DownloadUtils.saveVideoToMediaStore(isSuccess, file, baseName));
        if (isSuccess2.booleanValue()) {
            // Two updates follow, both with extension-stripped paths: the original path keyed by
            // downloadId, then the saved file's path keyed by notificationId. For example,
            // "/x/a.mp4" is stored as "/x/a".
            owner.getViewModel().updateSavedVideo(StringsKt.substringBeforeLast(originalVideoPath, ".", originalVideoPath), downloadId, true);
            DownloadViewModel viewModel = owner.getViewModel();
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            viewModel.updateVideoFile(notificationId, StringsKt.substringBeforeLast(absolutePath, ".", absolutePath));
        } else {
            String string = owner.getString(2132017784);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Flag 0 is Toast.LENGTH_SHORT; the view model is not updated on failure.
            Toast.makeText(isSuccess, string, 0).show();
        }
        try {
            // API 26 and up use the typed lookup, and older versions use the "notification"
            // service name. Either result is type-checked, so a missing service leaves null and
            // skips the cancel.
            if (Build.VERSION.SDK_INT >= 26) {
                Object systemService = isSuccess.getSystemService(NotificationManager.class);
                notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
            } else {
                Object systemService2 = isSuccess.getSystemService("notification");
                notificationManager = systemService2 instanceof NotificationManager ? (NotificationManager) systemService2 : null;
            }
            if (notificationManager != null) {
                // Clears only the notification posted for this video.
                notificationManager.cancel(notificationId);
            }
        } catch (Exception e7) {
            // Any failure while cancelling is only printed, so the callback still returns Unit
            // after a completed save.
            e7.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
