package app.callback

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.ui.FragmentHost
import app.ui.TwitterFetchCoroutine
import com.teldeto.allsocial.fastsave.xTwitter.api.TwitterApi
import kotlinx.coroutines.launch

/**
 * One-argument callbacks, picked by kind.
 * Kind 7: the X screen's post read (TaskDispatcher kind 14) has its reply: owner is the X screen,
 * arg the post link; the post is mapped and shown (TwitterFetchCoroutine) while the screen lives.
 */
class NativeAdViewBinder(
    private val owner: Any,
    private val arg: Any?,
    private val activity: Activity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            7 -> {
                val host = owner as FragmentHost
                val api = p1 as TwitterApi
                host.lifecycleScope.launch {
                    TwitterFetchCoroutine(host, arg as String?, api, activity).fetch()
                }
            }
        }
    }
}
