/*
 * Gathers stateless Android helpers for a media downloader: permission checks and requests,
 * network state, download folders and file naming, in-place renames with media scans, sharing
 * through FileProvider, WebView and fragment setup, byte-size formatting, remote size lookups and
 * DASH manifest parsing. The object has no fields, and every method is @JvmStatic so Java callers
 * can use static calls. Preferences are only written by applyThemeMode and only read by
 * createDownloadDirectory. getEstimatedFileSize, getRandomFileSize, resolveLink and
 * extractVideoThumbnail block on I/O and belong off the main thread, while the view, fragment and
 * Toast helpers need the main thread. The block at the end maps other names onto the
 * implementations above, so changing an implementation changes every alias that points at it.
 */
package ads

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.TransactionTooLargeException
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.splash.ScanCompletedListener
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket
import com.teldeto.allsocial.fastsave.model.ResolutionDetail
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow
import kotlin.random.Random
import org.jsoup.Jsoup
import org.jsoup.helper.Validate
import org.jsoup.internal.Normalizer
import org.jsoup.nodes.Element
import org.jsoup.select.Collector
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator

object DownloadUtils {

    /**
     * Checks only the default network and reports whether it exists and advertises
     * NET_CAPABILITY_INTERNET. A missing active network or a missing capabilities object gives
     * false.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Returns true only when every permission in the set for the running API level is granted: API
     * 34 and up needs all three, including READ_MEDIA_VISUAL_USER_SELECTED; API 33 needs images
     * and video; lower levels need legacy read and write storage. The sets match
     * requestMediaPermissions, so change both together, or a request can succeed while this check
     * still fails.
     */
    @JvmStatic
    fun hasMediaPermissions(context: Context): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
            }
            // Matched with == because the branch above already takes 34 and up, which leaves
            // exactly API 33 for this branch.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
            }
            else -> {
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * Picks an icon for a site or app label by a case-insensitive substring test in a fixed order,
     * and the first branch whose keyword appears anywhere in the text wins. So "instagram tiktok"
     * shows the Instagram icon, and the short keyword "ted" also matches longer words that contain
     * it, such as "posted". Text that matches no keyword gets the google drawable.
     */
    @JvmStatic
    fun setSocialPlatformIcon(view: AppCompatImageView, str: String) {
        // Each branch below looks up the same literal key it tests, with R.drawable.google as the
        // fallback if that key were absent.
        val iconMap = mapOf(
            "facebook" to R.drawable.facebook_icon,
            "dailymotion" to R.drawable.dailymotion_icon,
            "vimeo" to R.drawable.vimeo,
            "twitter" to R.drawable.twitter_x,
            "instagram" to R.drawable.instagram_,
            "pinterest" to R.drawable.pinterest_icon_380x380,
            "imdb" to R.drawable.imdb,
            "likee" to R.drawable.likee,
            "tiktok" to R.drawable.tiktok_icon,
            "ted" to R.drawable.ted,
            "9gag" to R.drawable._gag,
            "linkedin" to R.drawable.linkdin,
            "fandom" to R.drawable.fandom_icon,
            "whatsapp" to R.drawable.whatsapp,
            "reddit" to R.drawable.reddit,
            "google" to R.drawable.google,
            "search" to R.drawable.search_white
        )

        val name = str.lowercase(Locale.ROOT)

        when {
            name.containsIgnoreCase("facebook") -> {
                view.setImageResource(iconMap["facebook"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("dailymotion") -> {
                view.setImageResource(iconMap["dailymotion"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("vimeo") -> {
                view.setImageResource(iconMap["vimeo"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("twitter") -> {
                view.setImageResource(iconMap["twitter"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("instagram") -> {
                view.setImageResource(iconMap["instagram"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("pinterest") -> {
                view.setImageResource(iconMap["pinterest"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("imdb") -> {
                view.setImageResource(iconMap["imdb"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("likee") -> {
                view.setImageResource(iconMap["likee"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("tiktok") -> {
                view.setImageResource(iconMap["tiktok"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("ted") -> {
                view.setImageResource(iconMap["ted"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("9gag") -> {
                view.setImageResource(iconMap["9gag"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("linkedin") -> {
                view.setImageResource(iconMap["linkedin"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("fandom") -> {
                view.setImageResource(iconMap["fandom"] ?: R.drawable.google)
            }
            name.containsIgnoreCase("whatsapp") -> {
                view.setImageResource(2131231051)
            }
            name.containsIgnoreCase("reddit") -> {
                view.setImageResource(iconMap["reddit"] ?: R.drawable.google)
            }
            else -> {
                view.setImageResource(R.drawable.google)
            }
        }
    }

    /**
     * The extension is declared inside the object, so Kotlin code needs DownloadUtils in scope to
     * call it; from Java it is a static method taking the receiver as its first argument. Both
     * sides are lowercased with Locale.ROOT, so the result does not change with the device
     * language; for example "TikTok".containsIgnoreCase("tiktok") is true.
     */
    @JvmStatic
    fun String.containsIgnoreCase(other: String): Boolean {
        return this.lowercase(Locale.ROOT).contains(other.lowercase(Locale.ROOT))
    }

    /**
     * Asks the media scanner to index the status folder under external storage. From API 29 that
     * is <root>/Android/media/com.whatsapp/WhatsApp/Media/.Statuses; below it,
     * <root>/WhatsApp/Media/.Statuses. Passing null mime types lets the scanner infer each type,
     * and completion goes to ScanCompletedListener.
     */
    @JvmStatic
    fun scanWhatsAppStatuses(context: Context) {
        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "/Android/media/com.whatsapp/"
        } else "/"

        MediaScannerConnection.scanFile(
            context,
            arrayOf("${Environment.getExternalStorageDirectory().absolutePath}${path}WhatsApp/Media/.Statuses"),
            null,
            ScanCompletedListener()
        )
    }

    /**
     * Clears every notification this app has posted. Failures are printed and swallowed, so the
     * caller gets no signal.
     */
    @JvmStatic
    fun cancelAllNotifications(context: Context) {
        try {
            // Either lookup can yield null, in which case the safe call below does nothing.
            val notificationManager: NotificationManager? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager::class.java)
            } else {
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            }
            notificationManager?.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renames file inside its own directory to newName, which must already carry any extension. It
     * refuses, returning false and touching nothing, when a file of that name already exists
     * there. On success it broadcasts a scan request for the new file, removes any leftover under
     * the old name, scans the old path, and returns true; a failed renameTo returns false.
     */
    @JvmStatic
    fun renameFile(context: Activity, file: File, newName: String): Boolean {
        val mimFormats: Array<String?> = arrayOf("video/mp4/image/jpeg/png/jpg")
        val originalFile = File(file.absolutePath)
        val sourceFileDir = file.parentFile
        val destinationFile = File(sourceFileDir.toString() + '/' + newName)

        if (!destinationFile.exists()) {
            if (originalFile.renameTo(destinationFile)) {
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(
                            destinationFile
                        )
                    )
                )
                // renameTo normally moves the file, so this cleanup runs only when the old path
                // still exists afterwards. It tries the path, then its canonical form, and finally
                // Context.deleteFile, which deletes by name inside the app's private files
                // directory rather than by this path.
                if (originalFile.exists()) {
                    originalFile.delete()
                    // Delete remaining files
                    val canonicalFile: File? = originalFile.getCanonicalFile()
                    canonicalFile?.delete()
                    if (originalFile.exists()) {
                        context.deleteFile(originalFile.name)
                    }
                }

                // Scans the old path, not the new one, handing it to MediaScanDeleter with the
                // argument 1; the new file was already announced by the broadcast above.
                MediaScannerConnection.scanFile(
                    context, arrayOf(file.absolutePath),
                    mimFormats,
                    MediaScanDeleter(context, 1)
                )

                return true
            }
        }

        return false
    }

    /**
     * Renames a file or folder in place. For a file the old extension is kept and newName is the
     * bare name, so /x/clip.mp4 with newName "a" becomes /x/a.mp4; for a folder newName is used as
     * given. It returns false without changes when the source is missing or the target already
     * exists.
     */
    @JvmStatic
    fun renameMediaFile(
        context: Activity,
        file: File,
        newName: String,
        isFolder: Boolean
    ): Boolean {
        val originalFile = File(file.absolutePath)
        // The extension is the text after the last '.' anywhere in the absolute path, taken as is.
        val parts = file.absolutePath.split(".")
        val destinationFile = if (isFolder) {
            File(
                file.parentFile.toString() + '/' + newName
            )
        } else {
            File(
                file.parentFile.toString() + '/' + newName + '.' + parts[parts.size - 1]
            )
        }
        if (originalFile.exists() && !destinationFile.exists()) {
            if (originalFile.renameTo(destinationFile)) {
                val mimFormats: Array<String?> =
                    arrayOf("video/mp4/audio/mp3/image/jpeg/png/jpg")
                // The old path is scanned at once. The new path is scanned one second later from
                // the main looper, and the pending runnable keeps context referenced for that
                // second.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    mimFormats,
                    ScanCompletedListener()
                )

                Handler(Looper.getMainLooper()).postDelayed({
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(destinationFile.absolutePath),
                        mimFormats,
                        ScanCompletedListener()
                    )
                }, 1000)

                return true
            }
        }

        return false
    }

    /**
     * Returns a File for newName inside the download folder without creating the file itself,
     * although the folder is created if missing. A non-empty folderPath is used as the folder;
     * otherwise the default is Downloads/All Videos Downloader from API 30 and <external root>/All
     * Videos Downloader below it.
     */
    @JvmStatic
    fun getOutputFile(newName: String, folderPath: String): File {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(getDownloadsDirectory(folderPath), newName)
        } else {
            File(getOrCreateDirectory(folderPath), newName)
        }
    }

    /**
     * Requests through Dexter the same permission set that hasMediaPermissions checks. The
     * callback gets true only when all are granted, and false when any is denied or Dexter reports
     * an error. If building the request throws, the exception is printed and the callback is never
     * called, so callers must not wait on it unconditionally. The parameter is Boolean?, but only
     * true or false is passed.
     */
    @JvmStatic
    fun requestMediaPermissions(activity: Activity, callback: (Boolean?) -> Unit) {
        try {
            val permissions = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    listOf(
                        android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    )
                }
                Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> {
                    listOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    )
                }
                else -> {
                    listOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

            Dexter.withContext(activity)
                .withPermissions(permissions)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }

                    // Continuing the token lets Dexter go on to the system dialog; no rationale of
                    // its own is shown.
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()
                    }
                })
                .withErrorListener {
                    callback(false)
                }
                .check()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares several downloads in one chooser. Entries whose videoPath starts with "/data/" are
     * left out, and the others become content URIs under the authority "<package>.provider". If
     * every entry is left out, the chooser still opens with an empty stream list.
     */
    @JvmStatic
    fun shareBatchVideos(activity: FragmentActivity, list: List<BatchDetailsBucket>) {
        try {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "*/*"
            }
            val fileUris = ArrayList<Uri>()

            list.forEach {
                // videoPath is forced non-null, so a null path throws NullPointerException, which
                // neither catch below handles.
                if (!it.videoPath!!.startsWith("/data/")) {
                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths; the catch below takes it, and nothing is
                    // shared.
                    val fileUri = FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.provider",
                        File(it.videoPath!!)
                    )
                    fileUris.add(fileUri)
                }
            }

            // The read grant lets the receiving app open the content URIs, and EXTRA_STREAM holds
            // an ArrayList, as ACTION_SEND_MULTIPLE expects.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_STREAM, fileUris)

            activity.startActivity(Intent.createChooser(intent, ""))
        } catch (e: TransactionTooLargeException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun shareVideo(context: Context, file: File) {
        try {
            val fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file)
            val intent = Intent(Intent.ACTION_SEND)

            // The type set here is always replaced by the one set from the extension below.
            intent.setType("application/octet-stream")
            val extension: String = file.extension.lowercase(Locale.ROOT)
            val mimeType: String
            when (extension) {
                "jpg", "jpeg", "png", "gif" -> mimeType = "image/*"
                "mp4", "mov" -> mimeType = "video/*"
                "aac" -> mimeType = "audio/aac"
                "mp3" -> mimeType = "audio/mpeg"
                "wav" -> mimeType = "audio/wav"
                else -> mimeType = "*/*"
            }

            intent.setType(mimeType)
            if (mimeType != "*/*") {
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey! I'm using this app for downloading videos from all social apps: https://play.google.com/store/apps/details?id=com.teldeto.allsocial.fastsave"
                )
            }

            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            intent.addFlags(268435456)
            context.startActivity(Intent.createChooser(intent, "Check this out"))
        } catch (e: Exception) {
            Log.e("GeneralWorkKt__", "shareVideo: " + e.message)
        }
    }

    // Shows a short Toast message
    @JvmStatic
    fun showToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Applies a fixed set of WebView settings and ignores a null view. JavaScript, DOM storage and
     * script-opened windows are enabled. LOAD_CACHE_ELSE_NETWORK serves cached pages even when
     * they have expired, so stale content can show. With multiple-window support on, a page's
     * new-window requests go to WebChromeClient.onCreateWindow instead of loading in this view.
     */
    @JvmStatic
    fun configureWebViewSettings(webView: WebView?) {
        try {
            webView?.settings?.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                mediaPlaybackRequiresUserGesture = true
                domStorageEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                useWideViewPort = true
                saveFormData = true
                setEnableSmoothTransition(true)
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
            }
        } catch (e: Exception) {
            Log.e("GeneralWorkKt__", "webViewSettings: " + e.message)
        }
    }

    /**
     * Resolves filePath against the external storage root, so "WhatsApp/Media" becomes
     * <root>/WhatsApp/Media. Returns true for directories as well as files.
     */
    @JvmStatic
    fun fileExistsOnExternal(filePath: String): Boolean {
        val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + filePath
        return File(path).exists()
    }

    /**
     * Classifies the default network by transport. "wifi" wins when both Wi-Fi and cellular are
     * present. Any other transport, such as Ethernet, gives "noNetwork", as does a missing service
     * or missing capabilities.
     */
    @JvmStatic
    fun getNetworkType(context: FragmentActivity): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        connectivityManager?.let { cm ->
            val activeNetwork = cm.activeNetwork
            val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)

            networkCapabilities?.let {
                return when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobileData"
                    else -> "noNetwork"
                }
            }
        }

        return "noNetwork"
    }

    /**
     * Returns true when the lowercased input contains, anywhere as a substring, any keyword from
     * ContentFilter.blockedKeywords. An empty keyword list gives false.
     */
    @JvmStatic
    fun isSupportedSite(input: String): Boolean {
        return ContentFilter.blockedKeywords.any { keyword ->
            input.lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))
        }
    }

    /**
     * Replaces each character from the set | : / " ? * ' @ % < > $ & ( # ; ` with one underscore,
     * so the length is kept. For example, "My clip: (1)?" becomes "My clip_ _1)_", because ")" is
     * not in the set.
     */
    @JvmStatic
    fun sanitizeFileName(title: String): String {
        val regex = Regex("[|:/\"?*'@%<>\$&%(#;`]")
        return regex.replace(title, "_")
    }

    /**
     * Replaces the primary clip with an empty plain-text clip labelled "label". Any exception is
     * swallowed.
     */
    @JvmStatic
    fun clearClipboard(context: Context) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val emptyClip = ClipData.newPlainText("label", "")
            clipboard?.setPrimaryClip(emptyClip)
        } catch (e: Exception) {
        }
    }

    /**
     * Matches the label exactly and case-sensitively: "System default" follows the system, "Light
     * mode" forces light and "Dark mode" forces dark. Each of these saves the label under
     * "isThemeEnable" in PreferenceStore, and any other text, including null, changes and saves
     * nothing. setDefaultNightMode applies app-wide and can recreate running AppCompat activities.
     */
    @JvmStatic
    fun applyThemeMode(context: ContextWrapper, themeName: String?) {
        when (themeName) {
            "System default" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    PreferenceStore.getInstance(context).sharedPreferences.edit().putString("isThemeEnable", themeName).apply()
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    PreferenceStore.getInstance(context).sharedPreferences.edit().putString("isThemeEnable", themeName).apply()
                }
            }
            "Light mode" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                PreferenceStore.getInstance(context).sharedPreferences.edit().putString("isThemeEnable", themeName).apply()
            }
            "Dark mode" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                PreferenceStore.getInstance(context).sharedPreferences.edit().putString("isThemeEnable", themeName).apply()
            }
        }
    }

    /**
     * Deletes a file or a directory tree depth first, removing children before their directory.
     * The first child that fails to delete stops the walk and returns false, leaving the rest in
     * place. A path that is neither a file nor a directory, such as a missing one, returns false.
     */
    @JvmStatic
    fun deleteRecursively(fileOrDirectory: File): Boolean {
        var isDeleted = false
        if (fileOrDirectory.isDirectory) {
            val children = fileOrDirectory.list()!!
            for (i in children.indices) {
                if (!deleteRecursively(File(fileOrDirectory, children[i]))) {
                    return false
                }
            }
            isDeleted = fileOrDirectory.delete()
        } else if (fileOrDirectory.isFile) {
            isDeleted = fileOrDirectory.delete()
        }
        return isDeleted
    }

    /**
     * Converts dp to pixels using the display density and truncates the result; for example, 10 dp
     * at density 2.75 gives 27.5, returned as 27.
     */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Returns true when the activity's fragment manager finds none of the listed tags. A null
     * activity makes every lookup null, so it also returns true.
     */
    @JvmStatic
    fun isNoFragmentOpen(context: FragmentActivity?): Boolean {
        val tagList = arrayOf(
            "loadBookmark", "loadHistory", "loadFeedback", "loadPopular",
            "loadYoutube", "loadPopularVideos", "loadWhatsapp", "loadSearch",
            "loadPrivate", "loadAddPrivate", "DialogBottomSheetMenu",
            "DialogBottomSheetFragment", "DialogBottomSheetFragmentFacebook",
            "DialogBottomSheetFragmentMultiple", "tabs_fragment",
            "onBoardingDownload_fragment", "onBoardingFb_fragment",
            "onBoardingGeneric_fragment", "onBoardingInsta_fragment",
            "onBoardingTwitter_fragment"
        )
        val fragmentManager = context?.supportFragmentManager
        return tagList.none { fragmentManager?.findFragmentByTag(it) != null }
    }

    /**
     * Stores webUrl under the "url" argument, then adds fragment on top of container with a slide
     * animation: from the right when isForward, from the left otherwise, with no pop animations.
     * The transaction tag is backStackName, but the back-stack entry name is fragment.toString(),
     * so popping by name must use the latter. With a null container the arguments are still set,
     * but nothing is committed.
     */
    @JvmStatic
    fun loadWebFragment(
        appCompatActivity: AppCompatActivity,
        container: FrameLayout?,
        fragment: Fragment,
        isForward: Boolean,
        webUrl: String,
        backStackName: String
    ) {
        val bundle = Bundle()
        bundle.putString("url", webUrl)
        fragment.arguments = bundle
        val transaction = appCompatActivity.supportFragmentManager.beginTransaction()

        if (isForward) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                0, 0
            )
        } else {
            transaction.setCustomAnimations(
                android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                0, 0
            )
        }

        // Because the fragment is added rather than replaced, the previous one stays underneath.
        // commitAllowingStateLoss does not throw after the activity has saved its state, but the
        // change can then be lost if the activity is recreated from that state.
        container?.let { fragmentContainer ->
            transaction.add(fragmentContainer.id, fragment, backStackName)
            transaction.addToBackStack(fragment.toString())
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Reads a cookie for url from the WebView CookieManager by exact, case-sensitive name; for
     * example, "sid=ab=c; lang=en" with the name "sid" yields "ab=c". A missing cookie string or
     * an absent name gives null, pairs without "=" are skipped, and the first matching pair wins.
     */
    @JvmStatic
    fun getCookieValue(url: String, targetCookieName: String): String? {
        val cookieManager = CookieManager.getInstance()
        val cookieString = cookieManager.getCookie(url) ?: return null

        // Split by ";", filter out blank pairs
        val pairs = cookieString.split(";".toRegex()).filter { it.isNotBlank() }

        for (pair in pairs) {
            // Only the first '=' splits, so a value that itself contains '=' is kept whole.
            val keyValue = pair.split("=", limit = 2)
            if (keyValue.size == 2) {
                val name = keyValue[0].trim()
                val value = keyValue[1].trim()
                if (name == targetCookieName) {
                    return value
                }
            }
        }
        return null
    }

    /**
     * Calculates the total size of all files inside a folder (recursively).
     * Returns size in bytes.
     */
    @JvmStatic
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        // A plain file or a missing path returns 0, because only a directory's contents are
        // counted. Entries that are neither files nor directories add 0, and a subdirectory whose
        // listFiles returns null also adds 0.
        if (file.exists() && file.isDirectory) {
            val files = file.listFiles() ?: return 0
            for (subFile in files) {
                size += if (subFile.isDirectory) {
                    getFolderSize(subFile) // Recursive call for subdirectories
                } else {
                    if (subFile.isFile) {
                        subFile.length()
                    } else {
                        0
                    }
                }
            }
        }
        return size
    }

    /**
     * Returns folderPath as a directory, or <external root>/All Videos Downloader when folderPath
     * is empty, and creates it if missing. The mkdirs result is not checked, so callers that need
     * the folder to exist must check exists() themselves.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getOrCreateDirectory(folderPath: String): File {
        // Use the provided folderPath, or the default folder in external storage
        val folder = if (folderPath.isNotEmpty() && folderPath != "") {
            File(folderPath)
        } else {
            File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "All Videos Downloader")
        }

        // Create the folder if it doesn't exist
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    /**
     * Works like getOrCreateDirectory, except that the default sits under the public Downloads
     * directory, as <Downloads>/All Videos Downloader; a non-empty folderPath is used as is.
     */
    @JvmStatic
    fun getDownloadsDirectory(folderPath: String): File {
        val folder = if (folderPath.isNotEmpty() && folderPath != "") {
            File(folderPath)
        } else {
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            File(downloads, "All Videos Downloader")
        }

        // Create the folder if it doesn't exist
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    /**
     * Blocking: sends a HEAD request and returns the Content-Length as an Int, which is -1 when
     * the server sends none. Only when the request throws IOException does it guess from the
     * resolution label: "720" picks from 70,000,000 up to but excluding 110,000,000, and an
     * unknown label picks from 30,000,000 to 50,000,000. Other exceptions, such as a failed cast
     * for a non-HTTP URL, reach the caller.
     */
    @JvmStatic
    fun getEstimatedFileSize(url: URL, resolution: String): Int {
        var fileSize: Int
        try {
            // instrument wraps the connection so Firebase Performance records the request. Reading
            // contentLength opens the connection, so no explicit connect() is needed here.
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.requestMethod = "HEAD"
            fileSize = connection.contentLength
            connection.disconnect()
        } catch (e: IOException) {
            // Fallback to custom sizes in case of an exception
            fileSize = when (resolution) {
                "1080" -> Random.nextInt(140000000, 200000000)
                "720" -> Random.nextInt(70000000, 110000000)
                "406" -> Random.nextInt(50000000, 70000000)
                "270" -> Random.nextInt(30000000, 40000000)
                "180" -> Random.nextInt(10000000, 30000000)
                else -> Random.nextInt(30000000, 50000000)
            }
        }
        return fileSize
    }

    /**
     * Blocking: starts from a random value between 10,000,000 and 50,000,000 and replaces it with
     * the HEAD response's Content-Length, which is -1 when the header is missing. If anything
     * throws before that point, the random value is returned. That includes the network error
     * raised on the main thread, and a non-HTTP connection also keeps the random value, because
     * the cast yields null.
     */
    @JvmStatic
    fun getRandomFileSize(url: URL): Int {
        val range = IntRange(10000000, 50000000) // 10MB-50MB

        var fileSize: Int = range.random()

        try {
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as? HttpURLConnection
            connection?.apply {
                requestMethod = "HEAD"
                connect()
                fileSize = contentLength
                disconnect()
            }
        } catch (e: Exception) {
        }

        return fileSize
    }

    /**
     * Grabs a frame from a local path or URL, encodes it as PNG and decodes those bytes into a new
     * Bitmap. Returns null when the source cannot be read or yields no frame. The retriever is
     * released in finally on every path, including the early return.
     */
    @JvmStatic
    fun extractVideoThumbnail(str: String): Bitmap? {
        val frameSaver = MediaMetadataRetriever()
        return try {
            // This overload with a header map is the one meant for network sources; the empty map
            // adds no headers.
            frameSaver.setDataSource(str, HashMap())
            // A negative time lets the retriever return any frame it considers representative, not
            // necessarily the first one.
            val firstFrame = frameSaver.getFrameAtTime(-1) ?: return null

            // Convert Bitmap to byte array with compression
            val outputStream = ByteArrayOutputStream()
            firstFrame.compress(Bitmap.CompressFormat.PNG, 40, outputStream)

            // Decode the compressed bytes back to a Bitmap
            val inputStream = ByteArrayInputStream(outputStream.toByteArray())

            BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            null
        } finally {
            try {
                frameSaver.release()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reads the platform dimen "navigation_bar_height", which is the configured size whether or
     * not the bar is shown. getIdentifier returns 0 when the resource does not exist, which gives
     * 0 here.
     */
    @JvmStatic
    fun getNavigationBarHeight(activity: PlayerActivity): Int {
        val resources: Resources = activity.resources
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")

        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            // Default height for navigation bar
            0
        }
    }

    /**
     * Same lookup as getNavigationBarHeight, using the platform dimen "status_bar_height", with 0
     * when it is not found.
     */
    @JvmStatic
    fun getStatusBarHeight(activity: PlayerActivity): Int {
        val resources: Resources = activity.resources
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")

        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            // Default height for status bar
            0
        }
    }

    /**
     * Finds a name not yet present in contentDirUrl by inserting "(n)" before the first dot:
     * "clip.mp4" becomes "clip(1).mp4", then "clip(2).mp4"; "clip.final.mp4" becomes
     * "clip(1).final.mp4"; and "clip" becomes "clip(1)". A null name yields "X-Twitter_" plus the
     * current milliseconds without checking the folder, and an empty name is returned unchanged.
     */
    @JvmStatic
    fun getUniqueFileName(orgFileName: String?, contentDirUrl: String): String {
        if (orgFileName == null || orgFileName.isEmpty()) {
            return if (orgFileName == null) "X-Twitter_" + System.currentTimeMillis() else orgFileName
        }

        var uniqueFileName: String? = orgFileName
        val fileExt = '.'

        var count = 1
        // Each pass rebuilds the name from orgFileName with the next count, so counters never
        // stack like "clip(1)(2)". The loop checks the disk on every pass and stops at the first
        // free name.
        while (File(
                contentDirUrl, uniqueFileName!!
            ).exists()
        ) {
            if (orgFileName.isEmpty()) {
                uniqueFileName = orgFileName
            } else {
                // Insert the counter before the extension, if there is one
                val extPos = orgFileName.indexOf(fileExt)
                uniqueFileName = when (extPos) {
                    -1 -> {
                        String.format(Locale.US, "%s(%d)", orgFileName, count)
                    }

                    else -> {
                        String.format(
                            Locale.US,
                            "%s(%d)%s",
                            orgFileName.substring(0, extPos),
                            count,
                            orgFileName.substring(extPos)
                        )
                    }
                }
            }
            count++
        }

        return uniqueFileName!!
    }

    /**
     * Parses a DASH manifest with Jsoup's HTML parser and hands the callback, on the calling
     * thread, one ResolutionDetail per Representation that has a BaseURL, carrying its
     * FBQualityLabel and the BaseURL text. Null or empty input gives an empty list. Any exception,
     * including a non-numeric width or height, discards everything found so far and gives an empty
     * list. An exception thrown by the callback itself is caught too, and the callback then runs a
     * second time with an empty list.
     */
    @JvmStatic
    fun parseDashResolutions(
        mpdChunks: String?, callback: (ArrayList<ResolutionDetail>) -> Unit) {
        try {
            val resolutionList = arrayListOf<ResolutionDetail>()

            if (!mpdChunks.isNullOrEmpty()) {
                // The HTML parser lowercases tag names, which is why the lookups below use
                // "adaptationset" and "representation" and why Normalizer.normalize lowercases
                // "MPD", "Period" and "BaseURL" before matching.
                val mpdDocumentDepth0 = Jsoup.parse(mpdChunks)

                // Collect the elements with the given tag and parse their markup again
                Validate.notEmpty("MPD")
                // Each stage collects the matching elements and parses their outerHtml again as a
                // new document, so the next search starts from a fresh body. A manifest without
                // MPD or Period elements ends with an empty body and an empty list.
                val mpdDepth1Selector = Collector.collect(Evaluator.Tag(Normalizer.normalize("MPD")), mpdDocumentDepth0)
                val mpdDocumentDepth1 = Jsoup.parse(mpdDepth1Selector.outerHtml())

                Validate.notEmpty("Period")
                val periodDepth2Selector = Collector.collect(Evaluator.Tag(Normalizer.normalize("Period")), mpdDocumentDepth1)
                val periodDocumentDepth2 = Jsoup.parse(periodDepth2Selector.outerHtml())

                // The children of the reparsed body are the Period elements. From each one only
                // its first AdaptationSet is used, and each child of that set contributes only its
                // first Representation.
                val mpdBodyDepth3 = periodDocumentDepth2.getElementsByTag("body").first()
                mpdBodyDepth3?.let { Elements(it.children()) }?.let { adaptationSetDepth3 ->
                    for (field in adaptationSetDepth3) {
                        val adaptationSetDepth4 = field.getElementsByTag("adaptationset").first()

                        val elements = adaptationSetDepth4?.let { Elements(it.children()) } ?: emptyList<Element>()
                        for (childDepth5 in elements) {
                            childDepth5?.let { adaptationSetDepth5 ->
                                val representationDepth6 = adaptationSetDepth5.getElementsByTag("representation").first()
                                val data = ResolutionDetail()

                                // Width and height must be valid numbers; their values are not kept
                                if (representationDepth6?.hasAttr("width") == true) representationDepth6.attr("width")!!.toLong()
                                if (representationDepth6?.hasAttr("height") == true) representationDepth6.attr("height")!!.toLong()
                                data.FBQualityLabel = if (representationDepth6?.hasAttr("FBQualityLabel") == true) representationDepth6.attr("FBQualityLabel") else null

                                // Without a Representation the empty string is parsed, no BaseURL
                                // is found, and the entry is skipped.
                                val mpdDocumentDepth7 = Jsoup.parse(representationDepth6?.outerHtml() ?: "")
                                Validate.notEmpty("BaseURL")
                                val baseUrlQuery = Evaluator.Tag(Normalizer.normalize("BaseURL"))
                                val mpdSelectedDepth8 = Collector.collect(baseUrlQuery, mpdDocumentDepth7)

                                if (mpdSelectedDepth8.isNotEmpty()) {
                                    data.videoQualityURL = mpdSelectedDepth8[0].text()
                                    resolutionList.add(data)
                                }
                            }
                        }
                    }
                }
            }

            callback.invoke(resolutionList)
        } catch (_: Exception) {
            callback.invoke(arrayListOf())
        }
    }

    /**
     * Hides the soft keyboard for the window the view is attached to. A null view throws inside
     * the try, and the exception is only printed.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        try {
            val imm = view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns "N/A" for negative sizes and "n B" below 1024. Otherwise the unit index is the log
     * base 1024 truncated: 1536 gives ln 1536 / ln 1024 ≈ 1.06, so index 1, and 1536 / 1024 gives
     * "1.5 KB". String.format uses the default locale, so the decimal separator can be a comma.
     */
    @JvmStatic
    fun formatBytesWithUnits(bytes: Long): String {
        if (bytes == Long.MIN_VALUE || bytes < 0) return "N/A"
        if (bytes < 1024L) return "$bytes B"
        val unitList = listOf("B", "KB", "MB", "GB", "TB", "PB", "EB")
        val digroupCount = (ln(bytes.toDouble()) / ln(1024.0)).toInt()
        // Long.MAX_VALUE gives an index of 6 ("EB"), so the unit list never runs out.
        return String.format("%.1f %s", bytes / 1024.0.pow(digroupCount.toDouble()), unitList[digroupCount])
    }

    /**
     * Picks the largest binary unit not above the size: 1,572,864 bytes is at least 1 MB
     * (1,048,576) and gives "1.5 MB", while 1023 gives "1023 B". It formats with the default
     * locale, like formatBytesWithUnits.
     */
    @JvmStatic
    fun formatBytesSimple(bytes: Long): String {
        if (bytes == Long.MIN_VALUE || bytes < 0) return "N/A"
        val EB: Long = 1L shl 60
        val PB: Long = 1L shl 50
        val TB: Long = 1L shl 40
        val GB: Long = 1L shl 30
        val MB: Long = 1L shl 20
        val KB: Long = 1L shl 10

        return when {
            bytes >= EB -> String.format("%.1f EB", bytes.toDouble() / EB)
            bytes >= PB -> String.format("%.1f PB", bytes.toDouble() / PB)
            bytes >= TB -> String.format("%.1f TB", bytes.toDouble() / TB)
            bytes >= GB -> String.format("%.1f GB", bytes.toDouble() / GB)
            bytes >= MB -> String.format("%.1f MB", bytes.toDouble() / MB)
            bytes >= KB -> String.format("%.1f KB", bytes.toDouble() / KB)
            else -> "$bytes B"
        }
    }

    /**
     * Runs callback synchronously with the host activity, but only while the fragment is added and
     * not detached and the activity is neither finishing nor destroyed; otherwise it does nothing.
     * Exceptions from the callback are printed and swallowed.
     */
    @JvmStatic
    fun runIfActivityAlive(fragment: Fragment, callback: (Activity) -> Unit) {
        val activity = fragment.activity
        if (activity != null && fragment.isAdded && !fragment.isDetached) {
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    callback.invoke(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Compares the class name of each running service with serviceClass.name. From API 26
     * getRunningServices returns only the caller's own services, so only this app's services can
     * be found there. A missing manager or any exception gives false.
     */
    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            return manager.getRunningServices(Integer.MAX_VALUE)
                .any { it.service.className == serviceClass.name }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // The names the screens call these helpers by; each one runs the helper above that does the job.

    /**
     * Applies the theme label saved in PreferenceStore at app start (see applyThemeMode).
     */
    @JvmStatic
    fun applyKey(context: ContextWrapper, key: String?) = applyThemeMode(context, key)

    /**
     * applyTheme and applyKey run the same code.
     */
    @JvmStatic
    fun applyTheme(context: ContextWrapper, themeName: String?) = applyThemeMode(context, themeName)

    @JvmStatic
    fun showMessage(activity: Activity, message: String) = showToast(activity, message)

    @JvmStatic
    fun shareFile(context: Context, file: File) = shareVideo(context, file)

    /**
     * The image viewer's button: shares the shown image.
     */
    @JvmStatic
    fun handleImageFile(context: Context, file: File) = shareVideo(context, file)

    /**
     * Adapts a callback that returns a value to runIfActivityAlive; the returned value is dropped.
     */
    @JvmStatic
    fun runAction(fragment: Fragment, callback: (Activity) -> Any?) = runIfActivityAlive(fragment) { callback(it) }

    @JvmStatic
    fun openFragment(
        appCompatActivity: AppCompatActivity,
        container: FrameLayout?,
        fragment: Fragment,
        isForward: Boolean,
        webUrl: String,
        backStackName: String
    ) = loadWebFragment(appCompatActivity, container, fragment, isForward, webUrl, backStackName)

    /**
     * Gives the same result as isSupportedSite: true when the input contains a keyword from
     * ContentFilter.blockedKeywords.
     */
    @JvmStatic
    fun isAdultSite(input: String) = isSupportedSite(input)

    @JvmStatic
    fun isNetworkAvailable(context: Context) = isNetworkConnected(context)

    @JvmStatic
    fun setupWebView(webView: WebView?) = configureWebViewSettings(webView)

    @JvmStatic
    fun getDownloadDirectory(folderPath: String) = getDownloadsDirectory(folderPath)

    @JvmStatic
    fun resolveDownloadFolder(folderPath: String) = getOrCreateDirectory(folderPath)

    /**
     * Uses the logarithm-based formatter, not formatBytesSimple.
     */
    @JvmStatic
    fun formatSize(bytes: Long) = formatBytesWithUnits(bytes)

    @JvmStatic
    fun resolveFileName(orgFileName: String?, contentDirUrl: String) = getUniqueFileName(orgFileName, contentDirUrl)

    /**
     * getFileSize and getContentLength both run getRandomFileSize, so they block and can return a
     * random guess or -1.
     */
    @JvmStatic
    fun getFileSize(url: URL) = getRandomFileSize(url)

    @JvmStatic
    fun getContentLength(url: URL) = getRandomFileSize(url)

    /**
     * Asks for the media permissions before a download; the callback gets true when all are
     * granted.
     */
    @JvmStatic
    fun checkDownloadAllowed(activity: Activity, callback: (Boolean?) -> Unit) = requestMediaPermissions(activity, callback)

    /**
     * Moving an item into the private folder renames it in place to its name without extension,
     * which hides it from the gallery; up to API 29 through renameMediaFile, above through
     * renameFile.
     */
    @JvmStatic
    fun saveToGalleryLegacy(context: Activity, file: File, newName: String, isFolder: Boolean) =
        renameMediaFile(context, file, newName, isFolder)

    /**
     * saveToMediaStore and saveVideoToMediaStore rename in place through renameFile, so newName
     * must include the extension, unlike the renameMediaFile aliases, which keep the old one.
     */
    @JvmStatic
    fun saveToMediaStore(context: Activity, file: File, newName: String) = renameFile(context, file, newName)

    @JvmStatic
    fun saveVideoLegacy(context: Activity, file: File, newName: String, isFolder: Boolean) =
        renameMediaFile(context, file, newName, isFolder)

    @JvmStatic
    fun saveVideoToMediaStore(context: Activity, file: File, newName: String) = renameFile(context, file, newName)

    /**
     * Makes sure the download folder exists: the saved "downloadLocation", or the default folder,
     * split by API level as in getOutputFile.
     */
    @JvmStatic
    fun createDownloadDirectory(context: Context): File {
        // A missing or empty "downloadLocation" falls back to the default folder for the API
        // level.
        val location = PreferenceStore.getInstance(context).sharedPreferences.getString("downloadLocation", "") ?: ""
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDownloadsDirectory(location)
        } else {
            getOrCreateDirectory(location)
        }
    }

    /**
     * Blocking: asks the server for the size of the link (see getRandomFileSize), then hands the
     * link and its size to the callback on the calling thread. Call it off the main thread.
     */
    @JvmStatic
    fun resolveLink(url: String, callback: (String, Int) -> Unit) {
        // URL(url) throws MalformedURLException for a malformed string before any request is made,
        // and that exception reaches the caller; network failures inside getRandomFileSize do not.
        callback(url, getRandomFileSize(URL(url)))
    }

}
