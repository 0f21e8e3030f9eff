package app.adapter

import ads.DownloadUtils
import android.os.Build
import androidx.appcompat.widget.AppCompatTextView
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaAdapter.loadFileInfo(
    file: File,
    holder: ConstraintItemHolder,
) {
    // Creation time needs java.nio.file, available only from API 26 (O); on older devices no
    // subtitle is written. Any failure reading the attributes is logged and leaves the subtitle
    // empty, as the bind set it.
    val maybeMeta = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attr = Files.readAttributes(file.toPath(), BasicFileAttributes::class.java)
            val date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date(attr.creationTime().toMillis()))
            Pair(file.length(), date)
        } else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    maybeMeta?.let {
        val (byteSize, date) = it
        val readableSize = DownloadUtils.formatBytesWithUnits(byteSize)
        // The reads above run on the caller's dispatcher; only the text view update is switched to
        // Main.
        withContext(Dispatchers.Main) {
            if (holder.itemView.tag == file) {
                (holder.binding.x as AppCompatTextView).text = "$readableSize | $date"
            }
        }
    }
}
