package app.ads

import ads.Action
import ads.AdManager
import android.app.Activity
import android.content.Context
import com.teldeto.allsocial.fastsave.activity.ActivitySplash

/**
 * The interstitial of a screen that is being left: showAd() shows AdManager's interstitial (under
 * its click-count rule) and, once it is closed or when none is shown, finishes the activity the
 * helper was made with. A helper made with a plain Context shows nothing.
 */
class AdHelper(private val context: Context) {

    fun showAd() {
        val activity = context as? Activity ?: return
        AdManager.showInterstitial(activity, ActivitySplash.adConfigData.enableAds, Action { activity.finish() })
    }
}
