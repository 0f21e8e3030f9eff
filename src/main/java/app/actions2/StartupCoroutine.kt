package app.actions2

import com.google.android.gms.ads.MobileAds
import com.teldeto.allsocial.fastsave.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work MyApp starts on a background dispatcher without waiting for it: the ads SDK starts.
 */
class StartupCoroutine(private val app: MyApp, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        MobileAds.initialize(app)
        return Unit
    }
}
