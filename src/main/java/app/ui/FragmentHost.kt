package app.ui

import ads.AdManager
import ads.PrefsHolder
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.dispatch.TaskDispatcher
import app.dispatch2.ActionRunnable
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.xTwitter.TwitterSession
import ui.layout.SettingsHolder

/**
 * The X (Twitter) screen ("loadTwitter"; callers also name it TwitterFragment): type or paste a
 * post link; the post is read from the X API (TaskDispatcher kind 14) and opens in the post
 * preview sheet (DownloadDialog). Without an X login the login sheet (TwitterSheetAction kind 0)
 * opens instead. The toolbar buttons go through ToolbarClickHandler: 0 close, 1 open the X app,
 * 2 paste, 3 the typed link, any other the how-to sheet.
 */
class FragmentHost : Fragment() {

    /** SettingsHolder kind 3: loadingLayout (= mainLayout) is the progress shown while a post loads. */
    @JvmField
    var binding: SettingsHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.twitter_screen, container, false)

        // Every view is required; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        binding = SettingsHolder(
            root as ConstraintLayout,
            findRequired<MaterialButton>(R.id.btnDownload),
            findRequired<MaterialButton>(R.id.btnPaste),
            findRequired<MaterialButton>(R.id.btnHowTo),
            findRequired<ConstraintLayout>(R.id.loadingLayout),
            findRequired<FrameLayout>(R.id.adContainer),
            findRequired<AppCompatImageView>(R.id.openTwitter),
            findRequired<AppCompatEditText>(R.id.linkInput),
            findRequired<MaterialToolbar>(R.id.toolbar),
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ActivitySplash.adConfigData.enableAds) {
            AdManager.loadNativeAd(
                activity,
                binding?.cacheStore as FrameLayout?,
                null,
                ActivitySplash.adConfigData,
                PrefsHolder.prefs?.getInt("nativeTwitterFragmentAdInstaDownload", 0) ?: 0
            )
        }
        val binding = binding ?: return
        // As on the other link screens, the toolbar's second child closes the screen.
        (binding.holder as MaterialToolbar).getChildAt(1)?.setOnClickListener(ToolbarClickHandler(this, 0))
        (binding.store as AppCompatImageView).setOnClickListener(ToolbarClickHandler(this, 1))
        (binding.sink as MaterialButton).setOnClickListener(ToolbarClickHandler(this, 2))
        (binding.cache as MaterialButton).setOnClickListener(ToolbarClickHandler(this, 3))
        (binding.settingsView as MaterialButton).setOnClickListener(ToolbarClickHandler(this, 4))
    }

    /**
     * Reads the post at url (TwitterSheetAction has turned x.com links into twitter.com ones). An
     * empty link only shows a message; without an X session the login sheet opens.
     */
    fun handleLink(activity: Activity, url: String?) {
        if (url.isNullOrBlank() || url == "null") {
            Toast.makeText(activity, getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show()
            return
        }
        if (TwitterSession.cookie == null) {
            view?.post(ActionRunnable(this, 20))
            return
        }
        TaskDispatcher(this, activity, url, 14).run()
    }

    /** The toolbar's close button. */
    fun onToolbarAction() {
        closeTwitter()
    }

    /** Closes this screen (also the back press while it is open, NavigationTask). */
    fun closeTwitter() {
        val mainActivity = activity as? MainActivity ?: return
        val fragmentManager = mainActivity.supportFragmentManager
        // With an empty back stack, nothing is removed and the screen stays.
        if (fragmentManager.backStackEntryCount > 0) {
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            transaction.remove(this)
            transaction.commitAllowingStateLoss()
            fragmentManager.popBackStack()
        }
    }
}
