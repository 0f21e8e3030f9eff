/*
 * Extracts a mini video thumbnail from a file and posts it to a MediaAdapter row on the main
 * thread.
 */
package app.adapter

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.google.android.material.imageview.ShapeableImageView
import com.teldeto.allsocial.fastsave.activity.MediaActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaAdapter.loadThumbnail(
    file: File,
    activity: MediaActivity,
    holder: ConstraintItemHolder,
) {
    val media = file.absolutePath
    // This call decodes on the calling thread, which MediaAdapter runs on Dispatchers.IO; a null
    // result still reaches setImageBitmap and clears the view.
    val bitmap: Bitmap? = ThumbnailUtils.createVideoThumbnail(media, MediaStore.Video.Thumbnails.MINI_KIND)
    withContext(Dispatchers.Main) {
        // Skips the view update once the activity is finishing or the holder shows another file.
        if (!activity.isFinishing && holder.itemView.tag == file) {
            (holder.binding.v as ShapeableImageView).setImageBitmap(bitmap)
        }
    }
}
