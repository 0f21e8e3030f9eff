package paths

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Turns the Uri of a viewed media item into a file path: file:// Uris give their path, content://
 * Uris the MediaStore DATA column. null when the provider has no such column or row.
 */
object MediaUris {
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
