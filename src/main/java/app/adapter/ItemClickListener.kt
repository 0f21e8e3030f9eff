/*
 * Handles clicks on story rows of a MultiTypeAdapter, and the action code picks one of three
 * flows; each flow first increments SharedState.clickCount. Action 0 starts owner.startDownload
 * when an internet-capable network is active, and otherwise shows the no-network dialog. Action 1
 * opens a bottom sheet for the cached story file, whose two buttons hand a CallbackDispatcher for
 * that file to MultiValueClickListener. Any other action opens the cached file in the player or
 * the image viewer, and falls back to the same network check and download when the file is not
 * cached yet. The owner's extra must be the cache directory path, and its items must be a list of
 * ModelStoryRes.
 */
package app.adapter

import ads.MultiValueClickListener
import ads.SharedState
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.allsocial.fastsave.activity.ActivityViewImage
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelStoryRes
import app.util.ActivityUtils
import java.io.File
import text.PathBuilder
import app.adapter.CallbackDispatcher as StoryFileAction
import ui.layout.BottomSheetBinding

class ItemClickListener(
    private val owner: MultiTypeAdapter,
    private val position: Int,
    private val callback: CardItemHolder,
    private val action: Int
) : View.OnClickListener{
    override fun onClick(view: View) {
        when (action){
            0 -> {
                SharedState.clickCount++
                val context = owner.context as FragmentActivity
                // The device counts as connected only when an active network exists and reports
                // NET_CAPABILITY_INTERNET. With no active network, as in airplane mode,
                // activeNetwork is null, so caps stays null, the comparison with true yields false
                // and the dialog is shown.
                val connectivityManager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val caps = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                val isConnected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

                if (isConnected) {
                    owner.startDownload(position, callback)
                } else {
                    ActivityUtils.showNoNetworkDialog(context)
                }
            }
            1 -> {
                SharedState.clickCount++
                val file = File(owner.extra as String, "story_${(owner.items as ArrayList<ModelStoryRes>)[position].fileName}")

                val fileName = file.name
                val itemClickListener = StoryFileAction(file, callback, owner, 0)
                val context = owner.context as FragmentActivity

                val bottomSheetDialog = BottomSheetDialog(context)
                val bottomSheetView = BottomSheetBinding.inflate(context.layoutInflater)
                bottomSheetDialog.setContentView(bottomSheetView.root)
                bottomSheetDialog.show()

                bottomSheetView.title.text = fileName
                // Both buttons share the one CallbackDispatcher and receive this dialog, and they
                // differ only in the code passed, 2 or 4.
                bottomSheetView.optionButton1.setOnClickListener(MultiValueClickListener(itemClickListener, bottomSheetDialog, 2))
                bottomSheetView.optionButton2.setOnClickListener(MultiValueClickListener(itemClickListener, bottomSheetDialog, 4))

            }
            else -> {
                SharedState.clickCount++
                val fileName = (owner.items as ArrayList<ModelStoryRes>)[position].fileName
                // Video detection is a substring test, not an extension check: "clip.mp4" and also
                // "clip.mp4.jpg" take the player branch, while "clip.MP4" does not.
                val isVideo = fileName.contains(".mp4")
                val context = owner.context as FragmentActivity
                val cacheDir = owner.extra as String
                if (isVideo) {
                    val file = File(cacheDir, "story_${(owner.items as ArrayList<ModelStoryRes>)[position].fileName}")
                    if (file.exists()) {
                        val intent = Intent(context, PlayerActivity::class.java)
                        // The extra's path is assembled from the cache directory, the "/story_"
                        // segment and the item's file name, the same pieces used for the existence
                        // check above.
                        val path = PathBuilder.buildPath(cacheDir, "/story_")
                        path.append((owner.items as ArrayList<ModelStoryRes>)[position].fileName)
                        intent.putExtra("url", path.toString())
                        intent.putExtra("id", "0")
                        intent.putExtra("show_share", true)
                        context.startActivity(intent)
                    } else {
                        // A video that is not cached yet is downloaded instead of played, under
                        // the same connectivity rule as action 0.
                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetwork
                        val caps = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                        val isConnected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

                        if (isConnected) {
                            owner.startDownload(position, callback)
                        } else {
                            ActivityUtils.showNoNetworkDialog(context)
                        }
                    }
                } else {
                    val file = File(cacheDir, "story_${(owner.items as ArrayList<ModelStoryRes>)[position].fileName}")
                    if (file.exists()) {
                        // Non-video items open in the image viewer, which takes the path under the
                        // "path" key rather than the player's "url".
                        val intent = Intent(context, ActivityViewImage::class.java)
                        val path = PathBuilder.buildPath(cacheDir, "/story_")
                        path.append((owner.items as ArrayList<ModelStoryRes>)[position].fileName)
                        intent.putExtra("path", path.toString())
                        context.startActivity(intent)
                    } else {
                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetwork
                        val caps = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                        val isConnected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

                        if (isConnected) {
                            owner.startDownload(position, callback)
                        } else {
                            ActivityUtils.showNoNetworkDialog(context)
                        }
                    }
                }
            }

        }
    }
}
