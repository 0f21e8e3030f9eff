package app.splash;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Media-scanner answer for files the app has just written, moved or deleted. The scan itself is
 * the point (galleries see the change); the answer is only logged. kind tells which screen asked:
 * 0 creations list, 1 photo viewer, 2 status viewer, 3 downloads (completed files, deleted files,
 * the in-progress service); the no-argument form is the WhatsApp status-folder scan.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public ScanCompletedListener() {
        this(-1);
    }

    public ScanCompletedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ScanCompletedListener", "Scanned " + path + " (" + kind + "): " + uri);
    }
}
