/*
 * Finishes one download task according to its status string, and for video downloads may mux in an
 * audio track with FFmpeg. The constructor's Ref holders come from the caller, and run writes the
 * site, temp file, batch index, byte total, file name and output path back through them so the
 * caller sees them afterwards. On "Completed" it clears the task's saved entry and progress
 * updates, looks up the site, may merge audio into video, updates history, and posts a save step
 * to the main thread. Every path then builds a history bucket, but only a completed task inserts
 * it.
 */
package app.download.notification

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import android.os.Handler
import android.os.Looper
import ads.DownloadUtils
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import utils.ExecutorUtils

/**
 * Each Ref field is read and replaced in place, so any earlier value set by the caller (such as
 * elementRef) feeds the names built here.
 */
class MergeDownloadJob(
    private val status: String,
    private val manager: DownloadNotifier,
    private val item: com.liulishuo.okdownload.DownloadTask,
    private val source: String,
    private val siteRef: Ref.ObjectRef<String?>,
    private val tempFileRef: Ref.ObjectRef<File?>,
    private val batchIndexRef: Ref.IntRef,
    private val downloadedBytesRef: Ref.LongRef,
    private val elementRef: Ref.ObjectRef<String?>,
    private val outputPathRef: Ref.ObjectRef<File?>,
    private val timer: com.liulishuo.okdownload.core.breakpoint.BreakpointInfo,
    private val tag: String
) {
    /**
     * A suspend function, because it awaits the FFmpeg callback and uses delay; it must run inside
     * a coroutine.
     */
    suspend fun run() {
        if (status == "Completed") {
            manager.preferences.sharedPreferences.edit().apply {
                remove("${item.id}")
                apply()
            }
            // Stops further progress callbacks, since the task has ended.
            manager.progressHandler.removeCallbacks(manager.progressRunnable)
            val url = item.url
            if (source.isNotEmpty()) {
                // When a source is given, the site comes from the stored "<id>post_link"
                // preference, defaulting to "".
                siteRef.element = manager.preferences.sharedPreferences.getString(item.id.toString() + "post_link", "")
            } else {
                // Guess the source site from the download URL
                when {
                    "instagram." in url -> siteRef.element = "instagram.com"
                    "facebook." in url -> siteRef.element = "facebook.com"
                    "twitter." in url -> siteRef.element = "twitter.com"
                    "vimeo." in url -> siteRef.element = "vimeo.com"
                    "imdb." in url -> siteRef.element = "imdb.com"
                    "video.like" in url -> siteRef.element = "likee.com"
                    ".sc-cdn" in url -> siteRef.element = "snapchat.com"
                    "https://v16" in url -> siteRef.element = "tiktok.com"
                    "https://py.tedcdn.com/" in url -> siteRef.element = "ted.com"
                    else -> {
                        siteRef.element = manager.preferences.sharedPreferences.getString("${item.id}post_link", "")
                    }
                }
            }
            // Marks an audio task as finished under "<id>completed" so the following task, whose
            // id is one higher, can find it at its own flag check below.
            if (item.filename!!.contains(".m4a")) {
                manager.preferences.putBoolean("${item.id}completed", true)
            }
            // Only names without these markers go on to the merge step; temp, audio, SD and image
            // files skip it.
            if (!item.filename!!.contains("temp") &&
                !item.filename!!.contains("Audio") &&
                !item.filename!!.contains("_SD") &&
                !item.filename!!.contains(".jpg")
            ) {
                val file = manager.getDownloadFile("/${item.filename!!}")
                // Keeps the text after the last dot, e.g. "clip.mp4" gives "mp4" and a temp file
                // "/tempmp4.m4a"; with no dot the whole name is kept.
                val ext = item.filename!!.substringAfterLast(".", item.filename!!)
                tempFileRef.element = manager.getDownloadFile("/temp$ext.m4a")
                // The previous task's id, e.g. id 8 gives 7, whose "7completed" flag is checked
                // below.
                batchIndexRef.element = (item.id as Int) - 1
                downloadedBytesRef.element = downloadedBytesRef.element + tempFileRef.element?.length()!!
                val baseName = elementRef.element?.substringBefore("_")
                // With elementRef "abc_xyz.mp4", baseName is "abc" and suffix is "xyz.mp4", so the
                // new name becomes "xyz.mp41_abc".
                val suffix = elementRef.element?.let { it.substringAfterLast("_", it) }
                elementRef.element = buildString {
                    append(suffix)
                    append("1_")
                    append(baseName)
                }
                outputPathRef.element = manager.getDownloadFile("/${elementRef.element}")
                // The merge runs only when the previous task set its completed flag; both of its
                // keys are cleared first so it is not used again.
                if (manager.preferences.sharedPreferences.getBoolean(batchIndexRef.element.toString() + "completed", false)) {
                    manager.preferences.remove("${batchIndexRef.element}completed")
                    manager.preferences.remove("${batchIndexRef.element}task")
                    // The merged output is named suffix + "2_" + baseName and is placed in the
                    // folder stored under "downloadLocation".
                    val mergedFile = DownloadUtils.getOutputFile(
                        buildString {
                            append(suffix)
                            append("2_")
                            append(baseName)
                        },
                        manager.preferences.sharedPreferences.getString("downloadLocation", "").toString()
                    )
                    // Merge the audio track of the temp file into the video
                    val merge = CompletableDeferred<Int>()
                    // Input 0 is the video file and input 1 the temp audio; streams are copied
                    // without re-encoding, video from input 0 and the first audio stream from
                    // input 1, stopping at the shorter one.
                    FFmpeg.executeAsync(
                        arrayOf(
                            "-i", file.absolutePath,
                            "-i", tempFileRef.element?.absolutePath.toString(),
                            "-c", "copy",
                            "-map", "1:a:0",
                            "-map", "0:v:0",
                            "-shortest",
                            mergedFile.absolutePath
                        )
                    ) { _, returnCode -> merge.complete(returnCode) }
                    // The task above returns at once; the job goes on when the merge has ended,
                    // and a failed merge leaves no partial output.
                    if (merge.await() != Config.RETURN_CODE_SUCCESS) mergedFile.delete()
                } else {
                    // Without the previous task's flag there is nothing to merge, so it only waits
                    // a second.
                    delay(1000L)
                }
            }

            // Names ending in .m4a are stored whole, while other names are stored without their
            // extension, as the queue stores them.
            if (item.filename!!.endsWith(".m4a")) {
                manager.historyRepository.updateDownloadRecord(item.id as Int, item.filename!!)
            } else {
                // For example, "clip.mp4" is stored as "clip".
                manager.historyRepository.updateDownloadRecord(item.id as Int, item.filename!!.substringBeforeLast(".", item.filename!!))
            }

            // Runs after a one-second delay on the main looper, while run continues without
            // waiting for it.
            Handler(Looper.getMainLooper()).postDelayed(
                SaveDownloadRunnable(elementRef, manager, timer, status, item, tag),
                1000L
            )

            if (batchIndexRef.element != 0) {
                manager.preferences.sharedPreferences.getInt("batch${item.id}", 0)
                if (manager.preferences.sharedPreferences.getInt("batch${item.id}", 0) != 0) {
                    val fileExt = item.filename!!
                    if (!fileExt.contains(".jpg")) {
                        delay(1000L)
                    } else if (!fileExt.contains(".m4a")) {
                        delay(1000L)
                    }
                }
            }
        } else if (manager.preferences.sharedPreferences.getBoolean(batchIndexRef.element.toString() + "completed", false)) {
            manager.preferences.remove("${batchIndexRef.element}completed")
            manager.preferences.remove("${batchIndexRef.element}task")
            delay(3500L)
        } else {
            // Resets the shared name, path and byte count to this task's own file and total
            // length, and removes the temp audio file.
            elementRef.element = item.filename!!
            outputPathRef.element = manager.getDownloadFile("/${elementRef.element}")
            downloadedBytesRef.element = timer.totalLength
            tempFileRef.element?.delete()

            manager.preferences.sharedPreferences.edit().apply {
                remove(item.id.toString())
                apply()
            }
            manager.progressHandler.removeCallbacks(manager.progressRunnable)
        }

        // Every branch above reaches this point; only a completed download becomes a record of the finished list.
        val batch = manager.preferences.sharedPreferences.getInt("batch${item.id}", 0)
        // Bucket fields come from the task: id, URL, file path, name, total length, the resolved
        // site, the current time as text and the batch number, with the type fixed to "mp4".
        val bucket = VideoDetailsBucket(
            item.id as Int,
            item.url,
            item.file?.absolutePath.toString(),
            item.filename!!,
            "mp4",
            timer.totalLength,
            null,
            siteRef.element,
            false,
            "instagram",
            System.currentTimeMillis().toString(),
            null,
            true,
            false,
            batch,
            1
        )
        val repository = manager.historyRepository
        // The insert is handed to ExecutorUtils together with the repository and is not awaited
        // here.
        if (status == "Completed") ExecutorUtils.execute(repository) { repository.dao.insert(bucket) }
    }
}
