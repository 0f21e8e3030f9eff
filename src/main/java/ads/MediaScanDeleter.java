/*
 * Runs when a media scan finishes and deletes the scanned item from the content provider, using
 * the content URI that the scanner returns. Both modes do the same delete; mode 0 first casts the
 * stored Activity to FragmentActivity.
 */
package ads;

import android.app.Activity;
import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

public final class MediaScanDeleter implements MediaScannerConnection.OnScanCompletedListener {

    public final int mode;
    public final Activity activity;

    public MediaScanDeleter(final Activity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(final String path, Uri uri) {
        // Mode 0 picks the cast path, and every other mode value uses the Activity as it is.
        switch (mode) {
            case 0:
                // The scanner passes a null URI when it could not add the file, and then there is
                // no row to delete.
                if (uri != null) {
                    final ContentResolver contentResolver;
                    final FragmentActivity targetActivity;

                    // A ClassCastException is thrown if mode 0 is paired with an Activity that is
                    // not a FragmentActivity.
                    targetActivity = (FragmentActivity) activity;
                    contentResolver = targetActivity.getContentResolver();
                    if (contentResolver != null) {
                        // With a null selection and null arguments, the delete acts only on the
                        // row that the URI itself names.
                        contentResolver.delete(uri, null, null);
                    }
                }
                break;
            default:
                if (uri != null) {
                    final ContentResolver contentResolver;

                    contentResolver = activity.getContentResolver();
                    if (contentResolver != null) {
                        contentResolver.delete(uri, null, null);
                    }
                }
                break;
        }
    }
}
