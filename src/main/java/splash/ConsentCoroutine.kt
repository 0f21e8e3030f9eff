package splash

import com.google.android.gms.ads.MobileAds
import com.teldeto.allsocial.fastsave.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started on the main thread once consent allows ads (at most once per MainActivity): starts the
 * Mobile Ads SDK.
 */
class ConsentCoroutine(val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(activity)
    }
}
