package dialogs;

import android.media.MediaScannerConnection;

import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;

import java.io.File;

/**
 * Runs after a status file was deleted on the status viewer (kind 1): the media store is told the
 * file is gone, and the viewer closes once no status is left to show.
 */
public final class DownloadDialog implements Runnable {
    public final ShowWhatsappData activity;
    public final File file;
    public final int kind;

    public DownloadDialog(ShowWhatsappData activity, File file, int kind) {
        this.activity = activity;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ShowWhatsappData activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{this.file.getAbsolutePath()}, null, null);
        if (activity.mediaPaths.isEmpty()) {
            activity.onBackPressed();
        }
    }
}
