/*
 * Turns the events of OkDownload tasks into notifications, EventBus posts, history entries and
 * per-task status text. Raw fetch, info and end events are forwarded into a Listener4Assist that
 * carries a speed extension, and the assist calls progressBlock, progress and taskEnd back on this
 * instance with speed trackers attached. Each progress call posts a VideoDownloadItems event,
 * saves the byte count to StatusRepository and preferences, and rebuilds the progress
 * notification. At the end, handleTaskStatus tags the task, renames and media-scans finished
 * files, and sends failures through handleDownloadError. The service field and the shared builder
 * and views must be set first, because each notification update writes into the RemoteViews
 * instance that showDownloadNotification last created.
 */
package app.download.notification

import androidx.core.app.NotificationCompat
import kotlin.jvm.internal.Ref
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import app.progress.DelayedProgressTask
import app.assist.StallCheck
import app.action.ActionRunnable
import android.app.NotificationChannel
import app.splash.ProviderFactory
import app.splash.ScanCompletedListener
import app.status.StatusRepository
import ads.DownloadUtils
import ads.PreferenceStore
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray
import android.widget.RemoteViews
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.GlobalContext

/**
 * Receives the download callbacks overridden below and turns them into progress notifications,
 * history entries and the per-task status text. The status text is stored in tag 0 of the task.
 */
class DownloadNotifier : DownloadListener, Listener4SpeedAssistExtend.Listener4SpeedCallback {
    /**
     * Posts and cancels the per-task notifications, keyed by task id. While it is null, every call
     * made through ?. is skipped, and nothing shows for progress. The completed notification gets
     * its own manager from the service instead.
     */
    var notificationManager : NotificationManager? = null
    /**
     * One builder is shared by all tasks. Each update rewrites the content views, icon, priority
     * and ongoing flag before build. A setting that a later call does not rewrite, such as
     * auto-cancel, keeps the value an earlier call gave it.
     */
    var notifBuilder: NotificationCompat.Builder? = null
    /**
     * Holds the per-task model and speed trackers. infoReady, fetchProgress, fetchEnd and taskEnd
     * are forwarded into it, and it reports progress and ends back through the speed callback.
     */
    val downloadManager : Listener4Assist<Listener4SpeedAssistExtend.Listener4SpeedModel>
    /**
     * Replaced by a fresh layout on each showDownloadNotification call. updateProgressViews and
     * updateProgressNotification write into whatever instance is current, so they only make sense
     * after that call has set it.
     */
    var remoteViews : RemoteViews ? = null
    /**
     * Runs the CleanupTask posts that handleTaskStatus makes once a task completes.
     */
    val mainHandler : Handler
    /**
     * Receives the DelayedProgressTask that each progress call posts.
     */
    val progressHandler: Handler
    val progressRunnable : ActionRunnable
    /**
     * Schedules the removal of the single completed-download notification.
     */
    val completionHandler: Handler
    /**
     * A var because showCompletedNotification swaps in a new CompletedNotificationRemover on each
     * call. It first removes the old one, so only the newest removal is pending.
     */
    var completionRunnable : Runnable
    /**
     * Supplies the context, package name and system services. Several paths dereference it with
     * !!, so it must be set before a completion or connection-error path runs.
     */
    var service: AdvanceDownloaderService? = null

    /**
     * The notifier is the callback of speedExtend, and speedExtend the extension of
     * downloadManager. This lets fetchProgress, fetchEnd and taskEnd come back to this instance
     * through downloadManager.
     */
    init {
        val speedExtend = Listener4SpeedAssistExtend()
        downloadManager = Listener4Assist(speedExtend)
        speedExtend.setCallback(this)
        downloadManager.setAssistExtend(speedExtend)
        // All three handlers use the main looper, so the runnables posted to them run on the UI
        // thread, whichever download thread made the callback.
        mainHandler = Handler(Looper.getMainLooper())
        progressHandler = Handler(Looper.getMainLooper())
        progressRunnable = ActionRunnable(1)
        completionHandler = Handler(Looper.getMainLooper())
        completionRunnable = ActionRunnable(1)
    }

    /**
     * Resolved eagerly from Koin while the notifier is being built. If Koin has not started,
     * construction fails with IllegalStateException, so the Koin application must start before any
     * DownloadNotifier is created.
     */
    val historyRepository: StatusRepository = run {
        val koinApp = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        koinApp.get<StatusRepository>(StatusRepository::class, null, null)
    }
    /**
     * ProviderFactory(7) is the initializer. It runs only on the first read of preferences, and
     * that result is reused for every later read.
     */
    val preferencesLazy = lazy(ProviderFactory(7))

    /**
     * Left empty: the notification first appears when progress arrives, not when the task starts.
     */
    override fun taskStart(task: com.liulishuo.okdownload.DownloadTask) {
    }

    override fun connectEnd(task: com.liulishuo.okdownload.DownloadTask, index1: Int, index2: Int, headers: MutableMap<String, MutableList<String>>) {
    }

    /**
     * Passing false tells the assist to build its model as a fresh download from this info, with
     * no resumed offsets.
     */
    override fun downloadFromBeginning(task: com.liulishuo.okdownload.DownloadTask, info: BreakpointInfo, size: ResumeFailedCause) {
        downloadManager.infoReady(task, info, false)
    }

    override fun connectTrialEnd(task: com.liulishuo.okdownload.DownloadTask, index: Int, resp: MutableMap<String, MutableList<String>>) {
    }

    override fun connectStart(task: com.liulishuo.okdownload.DownloadTask, index: Int, headers: MutableMap<String, MutableList<String>>) {}

    override fun fetchProgress(task: com.liulishuo.okdownload.DownloadTask, index: Int, bytes: Long) {
        // The assist adds the bytes to the block and task offsets and to both speed trackers, then
        // calls progressBlock and progress below.
        downloadManager.fetchProgress(task, index, bytes)
    }

    /**
     * Left empty because progress reads lengths and offsets straight from task.info rather than
     * from the model.
     */
    override fun infoReady(task: com.liulishuo.okdownload.DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
    }

    /**
     * Updates one of the four block bars for the block that made progress. It uses the block index
     * as the stage and the block's own byte count as the bar value. A block index of 4 or higher
     * selects no bar in updateProgressViews, so only visibilities change. task.filename!! throws
     * if the task has no name yet.
     */
    override fun progressBlock(task: com.liulishuo.okdownload.DownloadTask, index: Int, indexBytes: Long, tracker: SpeedCalculator) {
        val notifier = this
        // Only SDK levels below 30, other than 26 and 27, take this path. For example, SDK 29
        // updates the block bar, while SDK 26 and SDK 31 skip it. On those levels
        // showDownloadNotification derives every bar from the overall offset instead.
        if (android.os.Build.VERSION.SDK_INT < 30 &&
            android.os.Build.VERSION.SDK_INT != 27 &&
            android.os.Build.VERSION.SDK_INT != 26) {
            val metrics = task.info
            if (metrics != null) {
                // Passing total / 4 as the bar maximum fits a block a quarter of the file: with a
                // total of 40,000,000, each bar tops out at 10,000,000 bytes.
                val total = metrics.totalLength
                notifier.showDownloadNotification(
                    metrics.totalOffset,
                    total,
                    "Progressing",
                    task.id,
                    task.filename!!,
                    index,
                    tracker.speed(),
                    indexBytes,
                    total / 4
                )
            }
        }
    }

    /**
     * Called by the assist each time bytes are added. It publishes and saves progress inside the
     * task lock, then does the preference bookkeeping and delayed checks outside it.
     */
    override fun progress(task: com.liulishuo.okdownload.DownloadTask, totalBytes: Long, sessionTracker: SpeedCalculator) {
        val notifier = this
        // This is the same lock handleTaskStatus takes before writing tag 0 of the task, so status
        // writes from both paths do not interleave.
        synchronized(task) {
            // This thins out UI work. A total is skipped only when it is even and divisible by
            // neither 3 nor 5. So 1024 is skipped, while 1000 (divisible by 5), 1001 (odd) and
            // 1002 (divisible by 3) all update.
            val shouldUpdateUi = (totalBytes % 2L != 0L) || (totalBytes % 5L == 0L) || (totalBytes % 3L == 0L)
            if (shouldUpdateUi) {
                val events = EventBus.getDefault()
                val busStartWith = task.info
                if (busStartWith != null) {
                    val totalDouble = busStartWith.totalLength
                    // The event goes out even when totalLength is 0. Only the history entry and
                    // the notification below need a known length.
                    events.post(
                        VideoDownloadItems(task, task.id, totalBytes, totalDouble, "MP4_TYPE_URL", "Progressing", null, null)
                    )
                    val name = busStartWith.filename
                    // The history entry drops everything from the last '.', so "clip.mp4" is
                    // stored as "clip". A name without '.' is stored whole.
                    if (name != null && totalDouble > 0L) {
                        notifier.historyRepository.saveVideoDownload(
                            totalBytes,
                            name.substringBeforeLast(".", name),
                            "Progressing",
                            task.file?.absolutePath.toString()
                        )
                        // Stage 6 sends the speed and size texts, with the overall byte count as
                        // progress and a quarter of the length as maximum.
                        notifier.showDownloadNotification(
                            totalBytes,
                            totalDouble,
                            "Progressing",
                            task.id,
                            name,
                            6,
                            sessionTracker.speed(),
                            totalBytes,
                            totalDouble / 4
                        )
                    }
                    // Once the byte count equals the known length, a StallCheck is scheduled 10
                    // seconds later with a snapshot of this call's values. The non-zero test keeps
                    // tasks with an unknown, zero length out.
                    if (totalBytes == busStartWith.totalLength && totalBytes != 0L) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            StallCheck(notifier, task, totalBytes, busStartWith, sessionTracker),
                            10000L
                        )
                    }
                }
            }
            // Written on every call, including the skipped ones, so tag 0 reads "RUNNING" for as
            // long as bytes keep flowing.
            task.addTag(0, "RUNNING")
        }
        val taskName = task.filename
        // Names holding ".m4a" never keep a progress notification. It is cancelled here on each
        // call, as showDownloadNotification also does.
        if (taskName != null && taskName.contains(".m4a")) {
            notifier.notificationManager?.cancel(task.id)
        }
        // The preference keyed by the task id keeps the highest byte count seen. A lower value
        // never overwrites it: stored 5000 and a new 4000 leaves 5000. Counts above Int.MAX_VALUE
        // wrap when converted with toInt.
        val preferences = notifier.preferences
        val previousProgress = preferences.sharedPrefs.getInt(task.id.toString(), 0)
        if (previousProgress < totalBytes.toInt()) {
            preferences.saveInt(totalBytes.toInt(), task.id.toString())
        }
        // Each progress call posts its own DelayedProgressTask. The removeCallbacks below targets
        // only progressRunnable, not these posts.
        notifier.progressHandler.postDelayed(
            DelayedProgressTask(notifier, task, totalBytes, 1),
            9000L
        )
        task.info?.totalOffset
        notifier.progressHandler.removeCallbacks(notifier.progressRunnable)
    }


    override fun fetchStart(task: com.liulishuo.okdownload.DownloadTask, index: Int, bytes: Long) {
    }

    override fun connectTrialStart(task: com.liulishuo.okdownload.DownloadTask, headers: MutableMap<String, MutableList<String>>) {
    }

    /**
     * Locking on the assist lets the end events of parallel tasks pass through it one at a time.
     * The assist then calls the four-argument taskEnd below with the task's speed tracker.
     */
    override fun taskEnd(
        task: com.liulishuo.okdownload.DownloadTask,
        status: EndCause,
        error: Exception?
    ) {
        synchronized(downloadManager) {
            downloadManager.taskEnd(task, status, error)
        }
    }

    /**
     * Reached through the assist rather than from the downloader directly, so the tracker passed
     * on is the one that measured this task.
     */
    override fun taskEnd(task: com.liulishuo.okdownload.DownloadTask, status: EndCause, error: Exception?, tracker: SpeedCalculator) {
        val notifier = this
        notifier.handleTaskStatus(task, status, tracker)
    }

    /**
     * The assist closes the block's speed tracking here. Any exception is printed and swallowed,
     * so it does not reach the caller of this callback.
     */
    override fun fetchEnd(task: com.liulishuo.okdownload.DownloadTask, index: Int, total: Long) {
        try {
            downloadManager.fetchEnd(task, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun blockEnd(task: com.liulishuo.okdownload.DownloadTask, index: Int, info: BlockInfo, blockSpeed: SpeedCalculator) {
    }

    /**
     * Passing true makes the assist build its model from the saved breakpoint offsets, so progress
     * resumes instead of restarting at zero.
     */
    override fun downloadFromBreakpoint(task: com.liulishuo.okdownload.DownloadTask, info: BreakpointInfo) {
        downloadManager.infoReady(task, info, true)
    }

    /**
     * Maps each end cause to its follow-up work. COMPLETED tags the task, renames the file to its
     * final extension, scans it and starts completion jobs. ERROR and CANCELED schedule a
     * DelayedRetry after 500 ms. The busy and allocation causes tag the task and pass a
     * user-facing message to handleDownloadError.
     */
    fun handleTaskStatus(task: com.liulishuo.okdownload.DownloadTask, status: EndCause, tracker: SpeedCalculator) {
        when (status) {
            EndCause.COMPLETED -> {
                synchronized(task) {
                    task.addTag(0, "COMPLETED")
                }
                // The checks are nested. A name that contains ".jpg" or ".mp3" goes to its branch
                // below. Otherwise the rename to .mp4, the scan and the completion job run only when it
                // also contains no ".m4a" (an audio part, which CleanupTask completes).
                if (!task.filename!!.contains(".jpg", false) && !task.filename!!.contains(".mp3", false)) {
                    if (!task.filename!!.contains(".m4a", false)) {
                        if (!task.filename!!.contains(".mp3", false)) {
                            val source = task.file
                            if (source != null) {
                                val parentPath = source.parent
                                // This strips the last extension and then the "_adv_video_x"
                                // marker. For example, "clip_adv_video_x.tmp" becomes
                                // "clip_adv_video_x", then "clip", and the file is moved to
                                // "clip.mp4" in the same folder. "a.b.c" keeps "a.b".
                                val baseName = source.getName().substringBeforeLast(".", source.getName())
                                val newName = baseName.replace("_adv_video_x", "", false)
                                val destination = File("$parentPath/$newName.mp4")
                                if (source.exists()) {
                                    // The scan and completion job below run whether or not this
                                    // rename took place.
                                    source.renameTo(destination)
                                }
                                val scanPaths = arrayOf("$parentPath/$newName.mp4")
                                val mimeTypes = arrayOf("video/mp4")
                                // Tells the media scanner about the renamed path so other apps can
                                // list it. The context passed is null while service is null.
                                MediaScannerConnection.scanFile(
                                    service?.getApplicationContext(),
                                    scanPaths,
                                    mimeTypes,
                                    ScanCompletedListener(3)
                                )
                                // FallbackCompletion runs on the IO dispatcher in a new scope that
                                // no lifecycle owns, so it is not cancelled when the caller goes
                                // away.
                                CoroutineScope(Dispatchers.IO).launch {
                                    FallbackCompletion(this@DownloadNotifier, task, tracker).run()
                                }
                            }
                            mainHandler.removeCallbacksAndMessages(true)
                            // Only the video branch posts CleanupTask with 0. Every completed
                            // task, this one included, also gets the CleanupTask with 1 posted at
                            // the end of this case.
                            mainHandler.postDelayed(CleanupTask(this, task, 0), 3000L)
                        }
                    }
                } else if (task.filename!!.contains(".jpg", false)) {
                    val source = task.file
                    if (source != null) {
                        val parentPath = source.parent
                        val baseName = source.getName().substringBeforeLast(".", source.getName())
                        val newName = baseName.replace("_adv_video_x", "", false)
                        val destination = File("$parentPath/$newName.jpg")
                        if (source.exists()) {
                            source.renameTo(destination)
                        }
                        val scanPaths = arrayOf("$parentPath/$newName.jpg")
                        val mimeTypes = arrayOf("image/jpg")
                        MediaScannerConnection.scanFile(
                            service?.getApplicationContext(),
                            scanPaths,
                            mimeTypes,
                            ScanCompletedListener(3)
                        )
                        CoroutineScope(Dispatchers.IO).launch {
                            FallbackCompletion(this@DownloadNotifier, task, tracker).run()
                        }
                    }
                } else if (task.filename!!.contains(".mp3", false)) {
                    val source = task.file
                    if (source != null) {
                        val parentPath = source.parent
                        val baseName = source.getName().substringBeforeLast(".", source.getName())
                        val newName = baseName.replace("_adv_video_x", "", false)
                        val destination = File("$parentPath/$newName.mp3")
                        if (source.exists()) {
                            source.renameTo(destination)
                        }
                        val scanPaths = arrayOf("$parentPath/$newName.mp3")
                        val mimeTypes = arrayOf("audio/mp3")
                        MediaScannerConnection.scanFile(
                            service?.getApplicationContext(),
                            scanPaths,
                            mimeTypes,
                            ScanCompletedListener(3)
                        )
                        CoroutineScope(Dispatchers.IO).launch {
                            FallbackCompletion(this@DownloadNotifier, task, tracker).run()
                        }
                    }
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        FallbackCompletion(this@DownloadNotifier, task, tracker).run()
                    }
                }
                mainHandler.removeCallbacksAndMessages(true)
                // This runs for every completed name, including ".m4a" ones, which skip all the
                // rename work above. Each completed task therefore ends with CleanupTask flag 1
                // three seconds later.
                mainHandler.postDelayed(CleanupTask(this, task, 1), 3000L)
            }
            // No tag is written here, so tag 0 keeps its previous value, such as "RUNNING", until
            // the retry changes it.
            EndCause.ERROR -> Handler(Looper.getMainLooper()).postDelayed(
                DelayedRetry(task, this, tracker),
                500L
            )
            EndCause.SAME_TASK_BUSY -> {
                synchronized(task) {
                    task.addTag(0, "SAME_TASK_BUSY")
                }
                // "In process" matches neither special message in handleDownloadError, so it is
                // published, saved to history and handed to MergeDownloadJob. The same holds for
                // every message passed from this method.
                handleDownloadError(task, "In process", tracker.speed())
            }
            EndCause.PRE_ALLOCATE_FAILED -> {
                synchronized(task) {
                    task.addTag(0, "PRE_ALLOCATE_FAILED")
                }
                handleDownloadError(task, "Device Storage full!", tracker.speed())
            }
            EndCause.CANCELED -> {
                synchronized(task) {
                    task.addTag(0, "CANCELED")
                }
                val taskId = task.id as Int
                // The progress notification is removed at once, and the retry comes 500 ms later.
                // This DelayedRetry takes the notifier and task in the opposite order from the
                // ERROR case.
                notificationManager?.cancel(taskId)
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedRetry(this, task, tracker),
                    500L
                )
            }
            EndCause.FILE_BUSY -> {
                synchronized(task) {
                    task.addTag(0, "FILE_BUSY")
                }
                handleDownloadError(task, "Error! retry again", tracker.speed())
            }
            else -> {}
        }
    }

    /**
     * Shows a single completed-download notification under the fixed id 55555, so each new one
     * replaces the previous one. It is removed six seconds after the newest call. The custom view
     * shows the capitalized base name, the time and a preview bitmap, or a placeholder when the
     * preview is null.
     */
    fun showCompletedNotification(taskId: Int, name: String, preview: Bitmap?, dest: File) {
        completionHandler.removeCallbacks(completionRunnable)
        // A null service makes this cast throw, and the builder below needs service!! as well, so
        // service must be set first.
        val manager = service?.getSystemService("notification") as NotificationManager
        // On SDK 26 and above the notification is bound to the "Syncing" channel created below.
        // Older levels ignore channel ids.
        val operation: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= 26) {
            NotificationCompat.Builder(service!!, "Syncing")
        } else {
            NotificationCompat.Builder(service!!, "")
        }
        operation.setSmallIcon(2131231072)
        operation.setColor(Color.parseColor("#FBB308"))
        operation.setContentTitle("Download Completed")
        val views = RemoteViews(service?.packageName, 2131558599)
        // "hh" is the 12-hour clock and "a" adds the marker, so 2:05 in the afternoon shows as
        // "02:05 PM".
        val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
        if (Build.VERSION.SDK_INT >= 31) {
            views.setViewVisibility(2131362991, 8)
        }
        views.setTextViewText(2131362990, " - $time")
        views.setTextViewText(2131362989, "Download Completed")
        // The extension is dropped before capitalizing: "holiday.mp4" shows as "Holiday". A name
        // that is only an extension, such as ".mp4", leaves an empty string, and capitalize throws
        // on that.
        views.setTextViewText(2131362988, capitalize(name.substringBeforeLast(".", name)))
        // The image check decides where a tap leads. Images open PlayerActivity with the file
        // path, and everything else opens MainActivity.
        val isImage = name.endsWith(".jpg", false)
        if (isImage) {
            views.setViewVisibility(2131362992, 8)
        } else {
            views.setViewVisibility(2131362992, 8)
        }
        if (preview == null) {
            views.setImageViewResource(2131362994, 2131231106)
        } else {
            views.setImageViewBitmap(2131362994, preview)
        }
        val playIntent = Intent(service, PlayerActivity::class.java)
        playIntent.putExtra("url", dest.absolutePath)
        playIntent.putExtra("id", "" + taskId)
        playIntent.putExtra("show_share", true)
        // The request code comes from the current time, so this PendingIntent does not reuse a
        // previous one for the same activity and keeps its own extras.
        val pendingPlay = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            playIntent,
            if (Build.VERSION.SDK_INT >= 31) 67108864 else 0
        )
        views.setOnClickPendingIntent(2131362992, pendingPlay)
        val openAppIntent = Intent(service, MainActivity::class.java)
        openAppIntent.putExtra("percentage", "100")
        val pendingOpenApp = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            openAppIntent,
            if (Build.VERSION.SDK_INT >= 31) 67108864 else 0
        )
        operation.setCustomContentView(views)
        operation.setCustomBigContentView(views)
        if (isImage) {
            operation.setContentIntent(pendingPlay)
        } else {
            operation.setContentIntent(pendingOpenApp)
        }
        operation.setPriority(-2)
        if (Build.VERSION.SDK_INT >= 26) {
            // Sound and vibration are turned off on this channel, so the completion shows without
            // alerting.
            val channel = NotificationChannel("Syncing", "Downloads", NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            channel.enableVibration(false)
            manager.createNotificationChannel(channel)
            operation.setChannelId("Syncing")
        }
        operation.setContentText("Downloading Completed")
        operation.setSmallIcon(2131231085)
        val notification = operation.build()
        manager.notify(55555, notification)
        // Stored so the removeCallbacks at the top of the next call cancels it. At most one
        // removal stays pending.
        completionRunnable = CompletedNotificationRemover(manager, 1)
        completionHandler.postDelayed(completionRunnable, 6000L)
    }

    /**
     * The first read runs the lazy initializer. Every read casts the shared value to
     * PreferenceStore.
     */
    val preferences: PreferenceStore
        get() = preferencesLazy.value as PreferenceStore

    /**
     * Builds the target path by appending fileName directly to the directory path, so callers pass
     * a leading slash, as in "/clip.mp4" or "/Images/a.jpg". On SDK 30 and above it uses the saved
     * "downloadLocation", or a folder under the public Downloads directory when that is empty, and
     * creates it if missing. Below 30 the directory comes from DownloadUtils.getOrCreateDirectory.
     */
    fun getDownloadFile(fileName: String): File {
        var targetFile: File
        if (Build.VERSION.SDK_INT >= 30) {
            var location = preferences.sharedPrefs?.getString("downloadLocation", "") ?: null
            val storageDir = location.toString()
            val customDir = if (storageDir.isNotEmpty() && storageDir != "") {
                File(storageDir)
            } else {
                val base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                File(base, "All Videos Downloader")
            }
            if (!customDir.exists()) {
                customDir.mkdirs()
            }
            // With a directory of "/storage/emulated/0/Download/Videos" and "/clip.mp4", the
            // result is "/storage/emulated/0/Download/Videos/clip.mp4".
            targetFile = File(customDir.absolutePath + fileName)
        } else {
            val location = preferences.sharedPrefs?.getString("downloadLocation", "") ?: null
            targetFile = File(DownloadUtils.getOrCreateDirectory(location.toString()).absolutePath + fileName)
        }
        return targetFile
    }

    companion object {
        @JvmStatic
        fun capitalize(str: String): String {
            return str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
        }
    }

    /**
     * stage picks which view to update: 0 to 3 select one of the four bars, and 6 selects the
     * speed and size texts. max is the bar limit, and callers pass a quarter of total. For names
     * ending in ".m4a", the notification is only cancelled.
     */
    fun showDownloadNotification(downloaded: Long, total: Long, status: String, id: Int, name: String, stage: Int, speed: String, progress: Long, max: Long) {
        if (!name.endsWith(".m4a", false)) {
            val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
            // Each call starts from a fresh layout and stores it in remoteViews. The helpers that
            // follow write into this new instance, not the previous one.
            val view = RemoteViews(service?.packageName, 2131558597)
            remoteViews = view
            if (Build.VERSION.SDK_INT >= 31) {
                remoteViews?.setViewVisibility(2131362701, 8)
            }
            if (status == "Completed") {
                val completedIds = AdvanceDownloaderService.G
                // The id is recorded before any work is done, so a second "Completed" call for the
                // same id changes nothing.
                if (!completedIds.contains(id)) {
                    completedIds.add(id)
                    // Images are looked up under "/Images/", and every other name sits at the top
                    // of the download directory.
                    val file: File = if (name.endsWith(".jpg", false)) {
                        getDownloadFile("/Images/" + name)
                    } else {
                        getDownloadFile("/" + name)
                    }
                    if (service != null) {
                        // Names without "Audio" go to CompletedFileBlock on the IO dispatcher.
                        // Names with it get the completed notification at once, with no preview
                        // bitmap.
                        if (!name.contains("Audio", false)) {
                            CoroutineScope(Dispatchers.IO).launch {
                                CompletedFileBlock(file, name, this@DownloadNotifier, id).run()
                            }
                        } else {
                            showCompletedNotification(id, name, null, file)
                        }
                        remoteViews?.setTextViewText(2131362108, "Download Completed")
                        remoteViews?.setViewVisibility(2131362168, 8)
                        remoteViews?.setViewVisibility(2131363114, 8)
                        remoteViews?.setViewVisibility(2131362699, 8)
                        remoteViews?.setTextViewText(2131362107, capitalize(name.substringBeforeLast(".", name)))
                        // The two branches differ in which views they show. Only this one sets
                        // auto-cancel, while the other fills all four bars to 100 of 100 and shows
                        // the time.
                        if (name.contains(".mp3", false) || name.contains(".mp4", false)) {
                            remoteViews?.setViewVisibility(2131362697, 0)
                            remoteViews?.setViewVisibility(2131362698, 8)
                            remoteViews?.setViewVisibility(2131362802, 8)
                            remoteViews?.setViewVisibility(2131362772, 8)
                            val openIntent = Intent(service, PlayerActivity::class.java)
                            openIntent.putExtra("url", file.absolutePath)
                            openIntent.putExtra("id", "" + id)
                            openIntent.putExtra("show_share", true)
                            val openPending = PendingIntent.getActivity(
                                service,
                                System.currentTimeMillis().toInt(),
                                openIntent,
                                if (Build.VERSION.SDK_INT >= 31) 67108864 else 0
                            )
                            remoteViews?.setOnClickPendingIntent(2131362772, openPending)
                            val cancelIntent = Intent(service, AdvanceDownloaderService::class.java)
                            cancelIntent.action = "NOTIFICATION_CANCEL"
                            cancelIntent.putExtra("id", "" + id)
                            val cancelPending = PendingIntent.getService(
                                service,
                                System.currentTimeMillis().toInt(),
                                cancelIntent,
                                if (Build.VERSION.SDK_INT >= 31) 67108864 else 134217728
                            )
                            remoteViews?.setOnClickPendingIntent(2131362031, cancelPending)
                            if (service != null) {
                                // The authority is the package name plus ".provider".
                                // getUriForFile throws IllegalArgumentException if no matching
                                // provider is declared, or if the file lies outside the paths that
                                // provider configures.
                                val uri = FileProvider.getUriForFile(service!!, "${service?.getPackageName()}.provider", file)
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.type = "*/*"
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                val sharePending = PendingIntent.getActivity(
                                    service,
                                    System.currentTimeMillis().toInt(),
                                    Intent.createChooser(shareIntent, "Check this out"),
                                    if (Build.VERSION.SDK_INT >= 31) 67108864 else 0
                                )
                                remoteViews?.setOnClickPendingIntent(2131362967, sharePending)
                            }
                            val mainIntent = Intent(service, MainActivity::class.java)
                            // Here the "percentage" extra is the Int 100. Elsewhere in this class
                            // it is sent as the String "100" or "66", so a reader must request the
                            // matching type.
                            mainIntent.putExtra("percentage", 100)
                            val mainPending = PendingIntent.getActivity(
                                service,
                                System.currentTimeMillis().toInt(),
                                mainIntent,
                                if (Build.VERSION.SDK_INT >= 31) 67108864 else 0
                            )
                            notifBuilder?.setCustomContentView(remoteViews)
                            notifBuilder?.setCustomBigContentView(remoteViews)
                            notifBuilder?.setSmallIcon(2131231072)
                            notifBuilder?.setWhen(0L)
                            notifBuilder?.setPriority(-2)
                            notifBuilder?.setSilent(true)
                            notifBuilder?.setOngoing(false)
                            notifBuilder?.setAutoCancel(true)
                            notifBuilder?.setContentIntent(mainPending)
                            val builtNotification = notifBuilder?.build()
                            // Posting under the task id replaces that task's progress notification
                            // rather than adding a second one.
                            notificationManager?.notify(id, builtNotification)
                        } else {
                            remoteViews?.setTextViewText(2131363114, "Completed")
                            remoteViews?.setProgressBar(2131362794, 100, 100, false)
                            remoteViews?.setProgressBar(2131362795, 100, 100, false)
                            remoteViews?.setProgressBar(2131362796, 100, 100, false)
                            remoteViews?.setProgressBar(2131362797, 100, 100, false)
                            remoteViews?.setViewVisibility(2131362698, 0)
                            remoteViews?.setViewVisibility(2131362802, 8)
                            remoteViews?.setViewVisibility(2131362697, 8)
                            remoteViews?.setViewVisibility(2131362772, 8)
                            remoteViews?.setTextViewText(2131362700, " - $time")
                            val playIntent = Intent(service, PlayerActivity::class.java)
                            playIntent.putExtra("url", file.absolutePath)
                            playIntent.putExtra("id", "" + id)
                            playIntent.putExtra("show_share", true)
                            val playPending = PendingIntent.getActivity(
                                service,
                                System.currentTimeMillis().toInt(),
                                playIntent,
                                if (Build.VERSION.SDK_INT > 30) 67108864 else 0
                            )
                            remoteViews?.setOnClickPendingIntent(2131362772, playPending)
                            val cancelIntent2 = Intent(service, AdvanceDownloaderService::class.java)
                            cancelIntent2.action = "NOTIFICATION_CANCEL"
                            cancelIntent2.putExtra("id", "" + id)
                            val cancelPending2 = PendingIntent.getService(
                                service,
                                System.currentTimeMillis().toInt(),
                                cancelIntent2,
                                if (Build.VERSION.SDK_INT >= 31) 67108864 else 134217728
                            )
                            remoteViews?.setOnClickPendingIntent(2131362031, cancelPending2)
                            if (service != null) {
                                val uri2 = FileProvider.getUriForFile(service!!, "${service?.getPackageName()}.provider", file)
                                val shareIntent2 = Intent(Intent.ACTION_SEND)
                                shareIntent2.type = "*/*"
                                shareIntent2.putExtra(Intent.EXTRA_STREAM, uri2)
                                val sharePending2 = PendingIntent.getActivity(
                                    service,
                                    System.currentTimeMillis().toInt(),
                                    Intent.createChooser(shareIntent2, "Check this out"),
                                    if (Build.VERSION.SDK_INT > 30) 67108864 else 0
                                )
                                remoteViews?.setOnClickPendingIntent(2131362967, sharePending2)
                            }
                            val service2Intent = Intent(service, MainActivity::class.java)
                            service2Intent.putExtra("percentage", 100)
                            val pending2 = PendingIntent.getActivity(
                                service,
                                System.currentTimeMillis().toInt(),
                                service2Intent,
                                if (Build.VERSION.SDK_INT > 30) 67108864 else 0
                            )
                            notifBuilder?.setCustomContentView(remoteViews)
                            notifBuilder?.setCustomBigContentView(remoteViews)
                            notifBuilder?.setSmallIcon(2131231072)
                            notifBuilder?.setWhen(0L)
                            notifBuilder?.setPriority(-2)
                            notifBuilder?.setSilent(true)
                            notifBuilder?.setOngoing(false)
                            notifBuilder?.setContentIntent(pending2)
                            val finalNotification = notifBuilder?.build()
                            notificationManager?.notify(id, finalNotification)
                        }
                    }
                }
            } else {
                view.apply {
                    val domainKey = "$id domain"
                    preferences.sharedPrefs.getString(domainKey, "")
                    remoteViews?.setTextViewText(2131362107, capitalize(name.substringBeforeLast(".", name)))
                    remoteViews?.setTextViewText(2131362700, " - $time")
                    // On SDK levels below 30 other than 26 and 27, only the bar named by stage
                    // moves. On the others all four bars are set from the overall offset, each
                    // lagging by a fixed amount. For example, 2,000,000 of 10,000,000 bytes sets
                    // the bars to 2,000,000, 1,300,000, 900,000 and 1,200,000.
                    if (Build.VERSION.SDK_INT < 30 &&
                        Build.VERSION.SDK_INT != 27 &&
                        Build.VERSION.SDK_INT != 26) {
                        updateProgressViews(stage, speed, downloaded, total, progress, max)
                        updateProgressNotification(id, status)
                    } else {
                        remoteViews?.setProgressBar(2131362794, total.toInt(), downloaded.toInt(), false)
                        remoteViews?.setProgressBar(2131362795, total.toInt(), (downloaded - 700000).toInt(), false)
                        remoteViews?.setProgressBar(2131362796, total.toInt(), (downloaded - 1100000).toInt(), false)
                        remoteViews?.setProgressBar(2131362797, total.toInt(), (downloaded - 800000).toInt(), false)
                        updateProgressViews(stage, speed, downloaded, total, progress, max)
                        updateProgressNotification(id, status)
                    }
                }
            }
        } else {
            // Names ending in ".m4a" never get a progress notification. Whatever is showing for
            // the id is cancelled.
            notificationManager?.cancel(id)
        }
    }

    /**
     * Writes one stage's values into the current remoteViews. Stages 0 to 3 set one bar, using max
     * and progress. Stage 6 sets the speed text and the size texts, for example a formatted
     * downloaded count followed by "/" and then the formatted total. Any other stage changes only
     * the visibility of views.
     */
    fun updateProgressViews(stage: Int, speed: String, downloaded: Long, total: Long, progress: Long, max: Long) {
        remoteViews?.setViewVisibility(2131362698, 0)
        remoteViews?.setViewVisibility(2131362802, 8)
        when (stage) {
            0 -> remoteViews?.setProgressBar(2131362794, max.toInt(), progress.toInt(), false)
            1 -> remoteViews?.setProgressBar(2131362795, max.toInt(), progress.toInt(), false)
            2 -> remoteViews?.setProgressBar(2131362796, max.toInt(), progress.toInt(), false)
            3 -> remoteViews?.setProgressBar(2131362797, max.toInt(), progress.toInt(), false)
            6 -> {
                remoteViews?.setTextViewText(2131362699, speed)
                val bytesDownloaded = DownloadUtils.formatBytesWithUnits(downloaded)
                remoteViews?.setTextViewText(2131362168, "$bytesDownloaded/")
                val totalFormatted = DownloadUtils.formatBytesWithUnits(total)
                remoteViews?.setTextViewText(2131363114, totalFormatted)
            }
        }
        remoteViews?.setViewVisibility(2131362168, 0)
        remoteViews?.setViewVisibility(2131362697, 8)
    }

    /**
     * Builds the shared builder from the current remoteViews and posts it under the task id,
     * replacing that task's previous notification. "Paused" hides the speed and downloaded texts
     * and makes the notification non-ongoing, so it can be dismissed. Any other status shows them
     * and sets ongoing to true.
     */
    fun updateProgressNotification(id: Int, status: String) {
        val statusIntent = Intent(service, MainActivity::class.java)
        statusIntent.putExtra("percentage", "66")
        val statusPending = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            statusIntent,
            if (Build.VERSION.SDK_INT >= 31) 67108864 else 0
        )
        if (status == "Paused") {
            remoteViews?.setTextViewText(2131362108, "Downloading Paused...")
            remoteViews?.setViewVisibility(2131362168, 8)
            remoteViews?.setViewVisibility(2131362699, 8)
            remoteViews?.setTextViewText(2131363114, status)
            remoteViews?.setViewVisibility(2131362697, 8)
            notifBuilder?.setCustomContentView(remoteViews)
            notifBuilder?.setCustomBigContentView(remoteViews)
            notifBuilder?.setSmallIcon(2131231072)
            notifBuilder?.setWhen(0L)
            notifBuilder?.setPriority(-2)
            notifBuilder?.setSilent(true)
            notifBuilder?.setOngoing(false)
            notifBuilder?.setContentIntent(statusPending)
        } else {
            remoteViews?.setTextViewText(2131362108, "Video is Downloading...")
            remoteViews?.setViewVisibility(2131363114, 0)
            remoteViews?.setViewVisibility(2131362699, 0)
            remoteViews?.setViewVisibility(2131362697, 8)
            notifBuilder?.setCustomContentView(remoteViews)
            notifBuilder?.setCustomBigContentView(remoteViews)
            notifBuilder?.setSmallIcon(2131231072)
            notifBuilder?.setWhen(0L)
            notifBuilder?.setPriority(-2)
            notifBuilder?.setSilent(true)
            notifBuilder?.setOngoing(true)
            notifBuilder?.setContentIntent(statusPending)
        }
        val view = notifBuilder?.build()
        notificationManager?.notify(id, view)
    }

    /**
     * Routes a failure by its message: "Connection error!" checks connectivity, "Paused" posts a
     * delayed status update, and anything else is published, saved to history and handed to
     * MergeDownloadJob.
     */
    fun handleDownloadError(task: com.liulishuo.okdownload.DownloadTask?, message: String, speed: String) {
        val info = task?.info

        // ".m4a" names lose their notification even when the task info is missing and the method
        // returns on the next check.
        if (task != null && task.filename?.let { it.contains(".m4a", false) } == true) {
            notificationManager?.cancel(task.id as Int)
        }
        // Nothing further happens without both the task and its info. Every branch below needs the
        // offsets and lengths.
        if (info == null || task == null) return

        when {
            message.equals("Connection error!", false) == true -> {
                // Network-related error handling
                val manager = service!!.getSystemService("connectivity") as ConnectivityManager
                // isOnline is true only when there is an active network whose capabilities include
                // the one checked. A missing network or null capabilities count as offline.
                val isOnline = manager.activeNetwork?.let {
                    manager.getNetworkCapabilities(it)?.hasCapability(12)
                } == true


                if (isOnline) {
                    // When online, the task is enqueued again with its own listener, and then the
                    // tag keyed by its id is removed.
                    task.enqueue(task.listener)
                    val downloadationId = task.id as Int
                    task.removeTag(downloadationId)
                } else {
                    // When offline, four things happen: a status update with flag 1 is queued
                    // after 500 ms, a "NoInternet" event is published, the state goes to history
                    // when the length is known, and a ProgressTimerTask is started. The timer task
                    // runs at once and then every 5 seconds, and it receives its own timer.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedStatusUpdate(info, this, task, speed, 1),
                        500L
                    )

                    EventBus.getDefault().post(
                        VideoDownloadItems(task, task.id as Int, info.totalOffset, info.totalLength, "MP4_TYPE_URL", "NoInternet", null, null)
                    )

                    info.filename?.let { name ->
                        if (info.totalLength > 0L) {
                            // "clip.mp4" is stored as "clip". A name without a dot is stored
                            // whole.
                            val cleanedName = name.substringBeforeLast(".", name)
                            historyRepository.saveVideoDownload(
                                info.totalOffset,
                                cleanedName,
                                "NoInternet",
                                task.file?.absolutePath ?: ""
                            )
                        }
                    }

                    val handler = Handler(Looper.getMainLooper())
                    val timer = Timer()
                    timer.schedule(
                        ProgressTimerTask(handler, this, Ref.ObjectRef<Any?>(), task, timer),
                        0L,
                        5000L
                    )
                }
            }

            // A pause only queues a status update with flag 0 after 500 ms. No event or history
            // entry is written for it here.
            message.equals("Paused", false) == true -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedStatusUpdate(info, this, task, speed, 0),
                    500L
                )
            }

            else -> {
                // These Ref holders let MergeDownloadJob read the values and replace them in
                // place. The as String cast throws if the task has no filename.
                val fileNameRef = Ref.ObjectRef<String?>().apply { element = task.filename }
                val totalSizeRef = Ref.LongRef().apply { element = info.totalLength }
                val fileRef = Ref.ObjectRef<File?>().apply { element = getDownloadFile("/" + (fileNameRef.element as String)) }

                EventBus.getDefault().post(
                    VideoDownloadItems(task, task.id as Int, info.totalOffset, info.totalLength, "MP4_TYPE_URL", message, null, null)
                )

                val notifierRef = Ref.IntRef()
                val statusRef = Ref.ObjectRef<File?>()
                val domainRef = Ref.ObjectRef<String?>().apply { element = "" }

                // The key is the task id followed by "domain", for example "7domain" for id 7. An
                // absent value becomes "".
                val mp4Url: String = preferences.sharedPrefs.getString("${task.id}domain", "") ?: ""

                // The message itself is saved as the status, with the extension removed from the
                // name. info.filename!! throws if the info carries no name.
                historyRepository.saveVideoDownload(
                    info.totalOffset,
                    info.filename!!.substringBeforeLast(".", info.filename!!),
                    message,
                    task.file?.absolutePath.toString()
                )

                // MergeDownloadJob runs on the IO dispatcher in an unowned scope, so this method
                // returns before the job starts or ends.
                CoroutineScope(Dispatchers.IO).launch {
                    MergeDownloadJob(
                        message,
                        this@DownloadNotifier,
                        task,
                        mp4Url,
                        domainRef,
                        statusRef,
                        notifierRef,
                        totalSizeRef,
                        fileNameRef,
                        fileRef,
                        info,
                        speed
                    ).run()
                }
            }
        }
    }
}
