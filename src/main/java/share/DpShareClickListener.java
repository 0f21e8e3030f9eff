/*
 * One listener class serves four buttons, chosen by kind. Each click casts the view's context to
 * ActivityDpShare and reads its file path; with no path, nothing happens. Saving copies the file
 * into the folder from DownloadUtils.getDownloadsDirectory and has the media scanner index the
 * copy. Sharing builds an ACTION_SEND intent, either through DownloadUtils or aimed at one
 * package.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.teldeto.allsocial.fastsave.dpcreater.ActivityDpShare;

import java.io.File;

import ads.DownloadUtils;
import kotlin.io.FilesKt;

/**
 * Buttons of the DP save-and-share screen (the screen is the clicked view's context):
 * 0 saves the picture to Download/All Videos Downloader, 1 shares it, 2 shares it to WhatsApp,
 * 3 to WhatsApp Business.
 */
public final class DpShareClickListener implements View.OnClickListener {
    public final int kind;

    public DpShareClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The cast holds only when the button sits directly in an ActivityDpShare.
        ActivityDpShare activity = (ActivityDpShare) view.getContext();
        String path = activity.getFilePath();
        if (path == null) {
            return;
        }
        File file = new File(path);
        switch (this.kind) {
            case 0: {
                File target = new File(DownloadUtils.getDownloadsDirectory(""), file.getName());
                try {
                    // Overwrite is true, so a file of the same name already in the folder is
                    // replaced instead of throwing; 8192 is the copy buffer size in bytes.
                    FilesKt.copyTo(file, target, true, 8192);
                    // The scan makes the copy visible to gallery apps; with a null callback, the
                    // result is not awaited.
                    MediaScannerConnection.scanFile(activity, new String[]{target.getAbsolutePath()}, null, null);
                    Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Could not save", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1:
                DownloadUtils.shareVideo(activity, file);
                return;
            case 2:
                shareTo(activity, file, "com.whatsapp");
                return;
            // Every kind other than 0, 1 and 2 ends here.
            default:
                shareTo(activity, file, "com.whatsapp.w4b");
                return;
        }
    }

    private static void shareTo(Context context, File file, String packageName) {
        try {
            // The authority must match a declared FileProvider. A file outside its configured
            // paths makes getUriForFile throw, and the catch below handles it.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content Uri, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            // Every failure here, whether a missing target app or a Uri error, shows this same
            // toast.
            Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
        }
    }
}
