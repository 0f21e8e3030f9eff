package app.actions2

import com.teldeto.allsocial.fastsave.MyApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * One-argument callbacks, picked by kind. Kind 0 configures the app's Koin application: the
 * Android context and the app's module (AppActions kind 0).
 */
class ObserverCallback(private val owner: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val koinApplication = p1 as KoinApplication
                koinApplication.androidContext(owner as MyApp)
                koinApplication.modules(module { AppActions(0).invoke(this) })
            }
            3 -> {
                // The bio screen: p1 is the category list of bios_catagery.json; it fills the
                // grid and the loader goes away.
                val activity = owner as com.teldeto.allsocial.fastsave.bio.activity.ActivityBio
                val categories = p1 as List<com.teldeto.allsocial.fastsave.model.ModelBio>
                val adapter = app.adapter.MultiTypeAdapter(activity as android.content.Context, app.data.BioList(categories))
                activity.adapter = adapter
                activity.binding?.recyclerView?.adapter = adapter
                activity.binding?.animationView?.cancelAnimation()
                activity.binding?.contentLayout?.visibility = android.view.View.GONE
            }
            4 -> {
                // A bio category: p1 is every bio of bios_data.json; those of this category
                // (dataModelId) are listed and the loader goes away.
                val activity = owner as com.teldeto.allsocial.fastsave.bio.activity.ActivityBioSubCategory
                val bios = p1 as List<com.teldeto.allsocial.fastsave.model.ModelBio>
                activity.items.clear()
                for (bio in bios) {
                    if (bio.id == activity.dataModelId && bio.bio != null) {
                        activity.items.add(bio.bio)
                    }
                }
                val adapter = app.adapter.BioCategoryAdapter(activity, activity.items as List<String>)
                activity.adapter = adapter
                (activity.binding?.reference as androidx.recyclerview.widget.RecyclerView?)?.adapter = adapter
                (activity.binding?.sink as com.airbnb.lottie.LottieAnimationView?)?.cancelAnimation()
                (activity.binding?.source as android.view.View?)?.visibility = android.view.View.GONE
            }
            5 -> {
                // The post preview sheet (DownloadDialog): p1 is how many pictures are selected;
                // its download button works (and is drawn opaque) only with one or more.
                val dialog = owner as app.download.ui.DownloadDialog
                val button = dialog.binding.actionButton as com.google.android.material.button.MaterialButton
                val selected = p1 as Int
                button.isEnabled = selected > 0
                button.alpha = if (selected > 0) 1f else 0.5f
            }
            7 -> {
                // The add-to-private list (VideoListFragment): p1 is the list of videos that can be
                // locked; it becomes the fragment's videos and the adapter shows them with their
                // checkboxes. The empty view shows when there is none.
                val fragment = owner as app.ui.VideoListFragment
                val list = java.util.ArrayList(p1 as List<*>)
                fragment.videos = list
                fragment.submitVideos(list)
                (fragment.binding?.emptyLayout as android.view.View?)?.visibility =
                    if (list.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
        return Unit
    }
}
