/*
 * Callback interface of three position-keyed hooks: a boolean status change, binding a thumbnail
 * file into an ImageView, and a finished download's file.
 */
package ads;

import android.widget.ImageView;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;

public interface DownloadCallback {
    void onStatusChanged(int position, boolean visible);

    void bindThumbnail(File thumbnailFile, VideoDetailsBucket item, int position, ImageView targetView);

    void onDownloadFinished(int position, VideoDetailsBucket item, File downloadedFile);
}
