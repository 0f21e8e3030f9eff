/*
 * Runs one of two actions for DownloadFragment, chosen by kind, each given the current Activity.
 * Kind 0 strips the query from the input link and appends a fixed suffix. If the active network
 * has internet capability, it launches FetchMediaByPathCoroutine in the view model with a cookie
 * from stored preferences, and observes the view model's result to refresh the fragment. Any other
 * kind opens a bottom sheet for a saved file named by the input, whose button label depends on
 * whether the file is an .mp4. Every path returns Unit.
 */
package app.ui

import app.binding.ActivityPreviewBinding
import app.util.ActivityUtils
import ads.PrefsHolder
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.download.ui.ObserverAdapter
import app.instagram.FetchMediaByPathCoroutine
import app.splash.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import java.io.File
import java.net.URI

/**
 * input is a link when kind is 0 and a file name under the download folder for any other kind.
 */
class DownloadActionCallback(
    val fragment: DownloadFragment,
    val input: String,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = arg as Activity
                // Drops the query part of the link before the JSON suffix is appended
                val normalizedUrl = try {
                    val uri = URI(input)
                    URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null as String?, uri.getFragment()).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(fragment.requireActivity(), fragment.getResources().getString(2132017338), Toast.LENGTH_SHORT).show()
                    return Unit
                }
                val finalUrl = normalizedUrl + "?__a=1&__d=dis"
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var hasInternet = false
                // With no active network, or no capabilities reported for it, hasInternet stays
                // false and the no-connection branch runs.
                val activeNetwork = connectivityManager.getActiveNetwork()
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
                if (hasInternet) {
                    // A missing preference, or a null prefs holder, gives an empty value rather
                    // than dropping that cookie part, so the cookie always has both names.
                    var cookie = "ds_user_id=" + (PrefsHolder.prefs?.getString("instagramDsUserIdHdVideoDownloaderApp", "") ?: "")
                    val existingCookieValue = cookie
                    cookie = existingCookieValue + "; sessionid=" + (PrefsHolder.prefs?.getString("instagramSessionIdHdVideoDownloaderApp", "") ?: "")
                    // The fetch is launched before the observer is attached, and the result
                    // LiveData is what links the coroutine's outcome back to this fragment.
                    fragment.viewModel.viewModelScope.launch(
                        block = FetchMediaByPathCoroutine(fragment.viewModel, finalUrl, cookie)
                    )
                    // The observer is tied to the view lifecycle, so it stops getting results once
                    // the fragment's view is destroyed; the previous download's observer goes, so
                    // each result is handled once.
                    fragment.viewModel.resultLiveData.removeObservers(fragment.getViewLifecycleOwner())
                    this@DownloadActionCallback.fragment.viewModel.resultLiveData.observe(
                        fragment.getViewLifecycleOwner(),
                        ObserverAdapter(8, FragmentRefreshLambda(fragment, 7))
                    )
                } else {
                    // Without internet no fetch starts; the progress bar is hidden and the
                    // activity shows its no-connection message.
                    fragment.hideProgressBar()
                    ActivityUtils.showNoConnection(activity)
                }
                Unit
            }
            else -> {
                val activity = arg as Activity
                val binding = ActivityPreviewBinding.inflate(fragment.getLayoutInflater())
                val bottomSheetDialog = BottomSheetDialog(activity)
                bottomSheetDialog.setContentView(binding.root as ConstraintLayout)
                bottomSheetDialog.show()
                // The path is the external storage root plus a fixed folder under Download plus
                // the input name.
                val filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/" + input
                // The check is case-sensitive, so a name ending in ".MP4" gets the non-video
                // label.
                val isVideo = filePath.endsWith(".mp4", false)
                val button = binding.button as MaterialButton
                if (isVideo) {
                    button.setText(this@DownloadActionCallback.fragment.getString(2132017710))
                } else {
                    button.setText(this@DownloadActionCallback.fragment.getString(2132017837))
                }
                // The search box and clipboard are cleared only when the file exists;
                // clearPrimaryClip needs API 28, so on older versions the clipboard keeps its
                // content.
                if (File(filePath).exists()) {
                    (fragment.binding?.searchInput as AppCompatEditText?)?.setText("")
                    if (Build.VERSION.SDK_INT >= 28) {
                        fragment.clipboardManager?.clearPrimaryClip()
                    }
                }
                (binding.closeImage as AppCompatImageView).setOnClickListener(CloseClickListener(fragment, bottomSheetDialog))
                // The button's action gets the full file path, the fragment and the dialog, so the
                // listener can act on the file and close the sheet.
                button.setOnClickListener(ActionClickListener(filePath, fragment, bottomSheetDialog, 9))
                Unit
            }
        }
    }
}
