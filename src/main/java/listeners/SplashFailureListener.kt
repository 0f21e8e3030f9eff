package listeners

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.teldeto.allsocial.fastsave.activity.ActivitySplash

/**
 * Failure of the splash's remote config fetch. The completion listener routes on in every case,
 * so kind 1 only records the failure.
 */
class SplashFailureListener(private val splash: ActivitySplash, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("ActivitySplash", "remote config fetch failed", e)
    }
}
