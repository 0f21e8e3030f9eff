/*
 * Routes the WebView callbacks of five screens through one client, with mode choosing the branch
 * and owner cast to that screen's type; for a handled mode, owner must be that type and non-null,
 * or the cast or !! throws. Login modes 0–2 mostly act in onPageFinished, reading cookies from
 * CookieManager into PrefsHolder.prefs and hiding the progress bar. Browser mode 3 drives a page's
 * life: onPageStarted shows loading and locks the search field, onLoadResource sorts each
 * subresource URL into media codes that start delayed runnables or IO coroutines,
 * doUpdateVisitedHistory syncs the search field, history rows and the floating button, and
 * onPageFinished unlocks the UI. Mode 4 watches for one resource URL repeating five times in a
 * row.
 */
package app.splash

import app.dispatch.TaskDispatcher
import ads.PrefsHolder
import ads.WindowChromeClient
import utils.ExecutorUtils
import app.instagram.TabUpdater
import app.links.UrlInterceptor
import app.ui.ActionRunnable
import app.ui.ActionRunnable2
import app.ui.BottomSheetClickHandler
import app.ui.BrowserFragment
import app.ui.DailymotionFetchCoroutine
import app.ui.MainFragmentCallbacks
import app.ui.LoadJwVideoCoroutine
import app.ui.PinterestInfoLoader
import app.ui.SearchRunnable
import app.ui.SessionCookieLoader
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.teldeto.allsocial.fastsave.activity.ActivityFbLogin
import com.teldeto.allsocial.fastsave.activity.ActivityLoginInstagram
import com.teldeto.allsocial.fastsave.activity.ActivityXLogin
import com.teldeto.allsocial.fastsave.model.History
import com.teldeto.allsocial.fastsave.model.TabsHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * Shared WebViewClient; [mode] selects the owning screen:
 * 0 Facebook login, 1 Instagram login, 2 X login, 3 browser fragment, 4 [WindowChromeClient].
 */
class GeneralWebViewClient(@JvmField val owner: Any?, @JvmField val mode: Int) : WebViewClient() {

    /**
     * Only modes 1 and 3 add work here; every other mode just calls super.
     */
    override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
        when (mode) {
            1 -> {
                val activity = owner as ActivityLoginInstagram?
                super.onPageStarted(webView, url, bitmap)
                try {
                    // The && chain stops early, so the cookie lookup and the isLogin check run
                    // only for the login page URL; a null activity throws at !! and the catch
                    // below prints it.
                    if (url.contains("instagram.com/accounts/login")
                        && CookieManager.getInstance().getCookie(url) != null
                        && activity!!.isLogin
                    ) {
                        // removeAllCookies works asynchronously, so the cookies may still be
                        // present when this method returns; CookiesRemovedCallback receives the
                        // completion result.
                        CookieManager.getInstance().removeAllCookies(CookiesRemovedCallback())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // When the Vimeo bar is showing or the search text is a Vimeo URL, the bar is swapped
            // for vimeoView and the link fields captured for the previous page are blanked before
            // the new page loads.
            3 -> {
                super.onPageStarted(webView, url, bitmap)
                val fragment = owner as BrowserFragment?

                if (fragment!!.binding?.vimeoBar?.visibility == View.VISIBLE ||
                    fragment.binding?.searchField?.editText?.text.toString().startsWith("https://vimeo.com/")
                ) {
                    fragment.binding?.vimeoView?.visibility = View.VISIBLE
                    fragment.binding?.vimeoBar?.visibility = View.GONE
                    fragment.pendingUrl = ""
                    fragment.lastSourceUrl = ""
                    BrowserFragment.lastRequest = ""
                    fragment.videoLink = ""
                }

                // The mode-3 branch of onPageFinished hides this loading view and enables the
                // search field again, so the field stays locked for the whole load.
                fragment.binding?.loadingView?.visibility = View.VISIBLE
                fragment.binding?.searchField?.editText?.isEnabled = false
            }

            else -> super.onPageStarted(webView, url, bitmap)
        }
    }

    /**
     * Runs for every subresource the page requests, so each check below can fire many times per
     * page; only modes 3 and 4 do more than call super.
     */
    override fun onLoadResource(webView: WebView, z: String) {
        when (mode) {
            3 -> {
                val fragment = owner as BrowserFragment?
                super.onLoadResource(webView, z)
                // A request that carries the Instagram Lite package parameter makes the fragment
                // open the Play Store page of the main app and post ActionRunnable code 12 after
                // 500 ms.
                val contains = z.contains("package=com.instagram.lite")
                if (contains) {
                    fragment!!.loadUrl("https://play.google.com/store/apps/details?id=com.instagram.android&referrer=utm_source%3Dinstagramweb&utm_campaign=rootLandingPage&ig_mid=BF6F0BD8-9300-4C27-8C3E-26763B309AA6&utm_content=lo&utm_medium=installLink")
                    Handler(Looper.getMainLooper()).postDelayed(
                        ActionRunnable(
                            fragment, 12
                        ), 500
                    )
                }
                // Each `window.x = removeDialog()` line calls the function at once, so the banner
                // removal runs at injection time and again for every later LinkedIn resource, not
                // only on the named events.
                if (z.startsWith("https://www.linkedin.com/")) {
                    fragment!!.loadUrl(
                        "javascript:\n"
                                + "function removeDialog(){\n"
                                + "    var openDialog= document.getElementsByClassName(\"omnibanner active \");\n"
                                + "    for(var i = 0; i< openDialog.length; i++){\n"
                                + "    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n"
                                + "    }\n"
                                + "}\n"
                                + "window.onscroll = removeDialog();\n"
                                + "window.onload = removeDialog();\n"
                                + "window.onloadeddata = removeDialog();\n"
                                + "window.onloadedmetadata = removeDialog();\n"
                                + "window.onloadstart = removeDialog();\n"
                    )
                } else if (z.startsWith("https://www.dailymotion.com/player/metadata/video/")) {
                    // The metadata URL is kept in audioLink and read by case 101 below; if no
                    // metadata request came first, whatever value audioLink holds at that moment
                    // is passed on.
                    fragment!!.audioLink = z
                }
                // initialUrl must be non-null on this path, since !! throws when the start URL
                // mentions facebook and initialUrl is null; there is no try in this method.
                if ((fragment!!.startUrl?.contains("facebook") == true || z.contains("facebook.com"))
                    && !(fragment.initialUrl?.startsWith("https://www.instagram.com")!!)
                ) {
                    var firstPercent = "'2%'"
                    var secondPercent = "'8%'"
                    if (fragment.initialUrl.toString().startsWith("https://m.facebook.com/reel/") ||
                        fragment.initialUrl.toString().contains(".facebook.com/reel/") ||
                        fragment.startUrl.toString().startsWith("https://m.facebook.com/reel/?")
                    ) {
                        firstPercent = "'25%'"
                        secondPercent = "'3%'"
                    }
                    webView.post(TaskDispatcher(fragment, Ref.ObjectRef<String>().apply { element = firstPercent }, Ref.ObjectRef<String>().apply { element = secondPercent }, 8))
                } else if (fragment.startUrl?.startsWith("https://www.threads.net/") == true) {
                    fragment.binding?.floatingButton?.visibility = View.VISIBLE
                }
                // Instagram resources hide the floating button and inject a set of scripts; with
                // no context the fragment is detached and every injection is skipped.
                if (z.startsWith("https://instagram") || z.contains("https://www.instagram")) {
                    fragment.binding?.floatingButton?.visibility = View.GONE
                    if (fragment.context != null) {
                        // Uses its own template, filled with one quoted string resource and
                        // "10px".
                        fragment.loadUrl(
                            String.format(
                                fragment.context!!.getString(2132017228),
                                *arrayOf("'" + fragment.context!!.getString(2132017471) + "'", "10px")
                            )
                        )
                        // This call and the seven that follow fill the same format resource, each
                        // pairing a different quoted string resource with a different dataGet
                        // handler name; the injections run in this order on every matching
                        // resource load.
                        fragment.loadUrl(
                            String.format(
                                fragment.context!!.getString(2132017725),
                                *arrayOf("'" + fragment.context!!.getString(2132017465) + "'", "dataGet.onLoadingSingle")
                            )
                        )
                        fragment.loadUrl(
                            String.format(
                                fragment.context!!.getString(2132017725),
                                *arrayOf(
                                    "'" + fragment.context!!.getString(2132017464) + "'",
                                    "dataGet.onAccountPostLoading"
                                )
                            )
                        )
                        fragment.loadUrl(
                            String.format(
                                fragment.context!!.getString(2132017725),
                                *arrayOf(
                                    "'" + fragment.context!!.getString(2132017476) + "'",
                                    "dataGet.onLoading"
                                )
                            )
                        )
                        fragment.loadUrl(
                            String.format(
                                fragment.context!!.getString(2132017725),
                                *arrayOf(
                                    "'" + fragment.context!!.getString(2132017478) + "'",
                                    "dataGet.onLoadingPublic"
                                )
                            )
                        )
                        fragment.loadUrl(
                            String.format(
                                fragment.context!!.getString(2132017725),
                                *arrayOf(
                                    "'" + fragment.context!!.getString(2132017479) + "'",
                                    "dataGet.onSearchPostLoading"
                                )
                            )
                        )
                        fragment.loadUrl(
                            String.format(
                                fragment.context!!.getString(2132017725),
                                *arrayOf(
                                    "'" + fragment.context!!.getString(2132017469) + "'",
                                    "dataGet.onFeedBatchPostLoading"
                                )
                            )
                        )
                        fragment.loadUrl(
                            String.format(
                                fragment.context!!.getString(2132017725),
                                *arrayOf(
                                    "'" + fragment.context!!.getString(2132017463) + "'",
                                    "dataGet.onAccountBatchPostLoading"
                                )
                            )
                        )
                        fragment.loadUrl(
                            String.format(
                                fragment.context!!.getString(2132017725),
                                *arrayOf(
                                    "'" + fragment.context!!.getString(2132017481) + "'",
                                    "dataGet.onSinglePostLoading"
                                )
                            )
                        )
                        // Only on the reels list page; the template receives nineteen quoted
                        // JavaScript literals followed by the bare number 2, and their meaning
                        // depends on the template text.
                        if (fragment.binding?.searchField?.editText?.text.toString()
                                .contains("https://www.instagram.com/reels/")
                        ) {
                            fragment.loadUrl(
                                String.format(
                                    fragment.context!!.getString(2132017410),
                                    *arrayOf(
                                        "'x1lliihq x5yr21d xh8yej3'",
                                        "'button._69bangbang'",
                                        "'__myWebViewAddButtonFlag'",
                                        "'button'",
                                        "'_69bangbang'",
                                        "'45px'",
                                        "'45px'",
                                        "'50%'",
                                        "'5px'",
                                        "'70%'",
                                        "'999'",
                                        "'none'",
                                        "'none'",
                                        "'3%'",
                                        "'absolute'",
                                        "'cover'",
                                        "'#00000000'",
                                        "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGoAAABqCAYAAABUIcSXAAAACXBIWXMAABYlAAAWJQFJUiTwAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAfrSURBVHgB7Z1Lb9tGEMdnllSKBE3AXgL0hciNAyS9VE7cFD3F+QRx7gGiXAu0ce8FLH+CJO0HsP0J4vZcIM6paF5WTiliG6GBPoBeKrRFg1oktzsrSrVkSiLFJbmU9wf4obesv3dmdnZ3BqFEvP6hWq1UrBoCO8MhqAGggwBVQHQ45464izPwkBYitoDzFhe/A3BXXHbFfZ8HAXOPXd5uQklA0BS+VXU8z64xBtc4ByGK/HJALUI8aCLCZhDAw8rHO5ugKVoJReIEfuUmB74I2QgThw3xTjbabf/h8U9dFzRBC6Haj2cXxH/1MhQnzjBItHV7fncDCqYwoULTtiQEug16iRMBd8W3RpGjLHehyiXQIFwEIrjued5a3oLlJlS5BRqkI5gIPhqQE7kIRT6IMVwVYXEVpoqOSRQ+bB0yJlOh+Nb5qu97q+LXBZhq+JrwXytZmsPMhNp/9EGdMXYHSm/m4pLt6FIulPRFvtVAwNtwBBE++C5j3grOuS1QiFKhyNQFgf9g+nxRUrgrTOFVlaaQgSIoYBD+aMuIRCDlJB/sPzpXA0UoEYr8kRjyD+DI+KM4YJUxvrX/eHYJFJBaKDGSGiJoWAVDJAzhDn1GkJJUPoreQJijM4xBrACspJkgTyyUESk5acSaSCiyuzSkwTABvD7JXCuxUBTJkJMEw8SIkXU16SJlomCC5kmWBffBkArhMu7TtoJEj4l7R7n6GlTMPEkZ3LUsfy5uBiP2iKK0kBFJJSiyOHbsYCzWiPKenqsLw2rmSpkQL7gYK5TJ32VOq9325sblBceaPiHSshEpU5xKxR5rrUYKRSZPiFQHQ9YsUFJ71B1GCiXsosk85AQiX6XIetjtQ4WiFJExeXkio8Chi62RwYTuAQTapwBP1wHevAyJ2P8F+G/fAP/3Z9CUlmV5M1FzKzvq3p7n0fpSFTSFXfgO4Ni7MBHicfzlDdAUJxxVK4M3HDJ9NJoYw5ugKXjyk8lF6j7++HnQFZEHXIryVYeE8gN/Yep9k3UKNMaJ8lWHhDKRXvHQqBq8rk8o78nZRRPpaYEzOK8aGFH6+qajxuDqeU8oCiLEj0Uw6ELtYFDRE4qCCDDohDx92b3wv+nj/BoYtCI8Iis56KOM2dOPnvmTQo3L3BoKQ1YGoF+kUIzBFTBoCZVvkD/pm5hgLYBBS8IaGz0fpezUgUE5HaHCoyHmFIa+OPzZzBmbsaCqa6UdWneC4xf6rxy8PMnznrggp/590FqVrutUyGo2In4k7KB2sHe+AHz7c8gC9v5XkdfTomLw69egG4HPqoyWgEEz8I33MhNp5OvSa2q4VkWV1JiW2fKkS+wKwRMfgn6gw1DHQEL4i6Lgf/0IukE1CRkVJQTNoA+rCF8hX7PAf5JhiJyfw8LKkdqRt2On16LX1BNh+kDjOVReYuktksRRVmciK7IWqwQiSbQXishKrLKIRJRCKEK1WGUSiSChlBZXyhJVYpVNJEGLybrgJSKtWCUUScBbjIq3Q8mYVKxyikQTXmwxkY91oYQkFausIhG8jKbvIHHFKrNIHbgrTB80ocSME6v8ItHSGbrC9AV7UHKGiTUNIhGM8aZtWZWm73tQdqRYIqEqTyJaJ4H/via+Mq9ynQvtNtuT69Hek9k/wOyb0JWWPb/zVjczUWo/NeVIbaRQiEYoXelqI4UKAvgWDFoiluBlSyQplG17pFpp51PTDF7ceUg/O6avU9fAmD/96DUY69WZEPmkDbE2vwAFIksLFLgDqY/XL0Qq9HsoFt4TqrddlM7h+L79CgoK02lTJJ7W6whx0Rsy221vplserrdwWKT5kxsuNROJkBsyUxQfScnGwRp+fSu8VJcbikDnAh0FCWVZfO3g5T6hwhLPuUd/tDlfxw368j39/Qjyh7s4t9s3ZTpcuQXhLuSN/ycEL28A/+cF6ILcBLr7GRREY/CKQ+dtig4qDNG9pw6PKBFUFDKqDBKx9hTZOjZyuxhj3j0wmYoC4O7+vhe5NhMplBlVxTBsNMnbhj3ItHjIG+7a87szw24dulOWRlUQ8FtgyIvGqBtHbmkO51WbYMgYvjau7cPYveeWZdOoMoFFZshwfGxGaKxQOPeTK7zcl2DIikacfr2xTnPYl7bXTBSoHvpM47bRi33sRrbVRnTBoAju0mca996xhaIokDHrKhh/pYBOmihJP/lEB9nIX4mlkOtgSEUQsOtJ+8gnPnEoQ3ZEM7+aEARcOnZ5O/EC7URHQ8PgogGGRNBnZs1v34MJSFVWzH86uyxMYQMMY5EiXdqZeAU9df03I9Z40ooknwMUYFqSj2KyluODKKuoSJU0qeu1ybb3aFkMFrs7XdOitPSlaQXbJXo5PQ1KC4LQPIux9txRTjfR306txVWKJJ8XMoJaw1IvqiM0ukSWgS+p8EdRZFr1NzSFy0egl+9mu+3dUj2KDpJLeebpHV3ctRjWVQUMo8i1jjbNucRL1qdAMLn5h3ZrJUmspiH3gucdc+jdLKlguQvUpbDK9CQYNRcriUksTKAuWrQQ4Ftnr/k+1kGvHlbyGJKYtDby8EHj0KrXQ3eUhd3hihBNikOnL5nVXi9q9EShZ1OOEP5s9krAYSFsm1QD9QcXOsIgNOXpc/Se6yTOQbQWahDKJ1YqwZkgwFrHr2FVFthHdMKy4INCtmT1NM5bnXJ3vIXAmswKXOBBEy++2oOS8B+P08GpPFe+mgAAAABJRU5ErkJggg==)'",
                                        "'click'",
                                        "2"
                                    )
                                )
                            )
                        }
                    }
                }
                val i: Int =
                    if (z.startsWith("https://www.dailymotion.com") && z.contains(".m3u8")) {
                        101
                    } else if ((z.startsWith("https://i.pinimg.com/originals") ||
                                z.startsWith("https://i.pinimg.com/736x")) &&
                        (z.contains(".png") || z.contains(".jpg"))
                    ) {
                        102
                    } else if (z.startsWith("https://v1.pinimg.com/videos") &&
                        z.contains(".m3u8") &&
                        !z.contains("w.m3u8") &&
                        !z.contains("_audio.m3u8")
                    ) {
                        103
                    } else if (z.startsWith("https://www.imdb.com/video")) {
                        104
                    } else if (z.startsWith("https://img-9gag-fun.9cache.com/photo/") &&
                        (z.contains("svvp9.") || z.endsWith(".mp4")) &&
                        !z.contains("youtube.com")
                    ) {
                        105
                    } else if (z.startsWith("https://dms.licdn.com/playlist/vid") && !z.contains("youtube.com")) {
                        106
                    } else if ((z.startsWith("https://www.fandom.com/") || z.contains("www.fandom.com")) &&
                        z.contains("videoId=")
                    ) {
                        108
                    } else if (z.startsWith("https://videos-cloudflare.jwpsrv.com") &&
                        z.contains("/videos/") &&
                        z.endsWith(".ts")
                    ) {
                        109
                    } else {
                        0
                    }

                // Delays differ per case (700, 300, 100, 300 and 200 ms) and run on the main
                // looper; the coroutine cases run on Dispatchers.IO.
                when (i) {
                    // audioLink is copied into a local before launching, so the coroutine gets the
                    // value from the moment of this resource load. The job runs in the fragment's
                    // lifecycleScope and is cancelled when that lifecycle ends.
                    101 -> {
                        fragment.setLoadingState(true)
                        fragment.sourceHtml = z
                        val replace = "Dailymotion-" + System.currentTimeMillis()
                        val audioLink = fragment.audioLink
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            DailymotionFetchCoroutine(fragment, audioLink, replace)
                        }
                    }

                    // A full-size Pinterest image is passed to ActionRunnable2 with mode 1; modes
                    // 2, 3 and 4 below serve the other media sites and doUpdateVisitedHistory uses
                    // mode 0.
                    102 -> {
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActionRunnable2(
                                fragment,
                                z,
                                1
                            ), 700
                        )
                    }

                    // sourceHtml is updated on every matching request, but the load below runs at
                    // most once per postThrottleMs window. Example: with postThrottleMs 3000 and
                    // lastPostTime 10000, a request at 11500 ms is skipped (1500 < 3000), and one
                    // at 13000 ms proceeds and stamps 13000.
                    103 -> {
                        fragment.sourceHtml = z
                        if (SystemClock.elapsedRealtime() - fragment.lastPostTime >= fragment.postThrottleMs) {
                            fragment.lastPostTime = SystemClock.elapsedRealtime()
                            if (fragment.sourceHtml != null) {
                                val replace1 = z.replace("hls", "720p", true).replace(".m3u8", ".mp4", true)
                                val replace2 = "Pinterest-" + System.currentTimeMillis() + "_720"
                                // imageLink records the search text at this moment;
                                // doUpdateVisitedHistory compares it with later URLs to decide
                                // whether to clear the loading state.
                                fragment.imageLink =
                                    fragment.binding?.searchField?.editText?.text.toString()
                                fragment.setLoadingState(true)
                                fragment.pendingLinks.clear()
                                fragment.lifecycleScope.launch(Dispatchers.IO) {
                                    PinterestInfoLoader(null, fragment, replace1, replace2).invoke(this, null)
                                }
                            }
                        }
                    }

                    // IMDb video pages go to ActionRunnable2 mode 2 after 300 ms.
                    104 -> {
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActionRunnable2(
                                fragment,
                                z,
                                2
                            ), 300
                        )
                    }

                    // 9GAG media goes to mode 3 after only 100 ms.
                    105 -> Handler(Looper.getMainLooper()).postDelayed(
                        ActionRunnable2(
                            fragment,
                            z,
                            3
                        ), 100
                    )

                    // LinkedIn playlists go to mode 4 after 300 ms.
                    106 -> {
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActionRunnable2(
                                fragment,
                                z,
                                4
                            ), 300
                        )
                    }

                    // replace1 is a string resource, and replace2 is the videoId query value:
                    // "...?videoId=abc&x=1" gives "abc", and with no following "&" the rest of the
                    // URL is kept. The substringAfter fallback never applies, since this case
                    // needs "videoId=".
                    108 -> {
                        val replace1 = fragment.getString(2132017406)

                        val replace2 = z.substringAfter("videoId=", z).substringBefore("&")
                        Handler(Looper.getMainLooper()).postDelayed(
                            SearchRunnable(
                                replace1,
                                replace2,
                                fragment
                            ), 200
                        )
                    }

                    // The id is built from the text after the first "/videos/" and its part before
                    // the first "-".
                    109 -> {
                        val replace1 = z.substringAfter("/videos/", "")
                        val substringBefore = replace1.substringBefore("-")

                        val id = replace1 + substringBefore

                        // Unlike cases 101 and 103, this job runs in a new standalone scope, so it
                        // is not cancelled with the fragment's lifecycle.
                        CoroutineScope(Dispatchers.IO).launch {
                            LoadJwVideoCoroutine(fragment, id)
                        }
                    }
                }
            }

            // childViews works as a sliding window of recent resource URLs: the oldest entry is
            // dropped before each add once five are held, so this code keeps it at five or fewer.
            4 -> {
                super.onLoadResource(webView, z)
                val windowChromeClient = owner as WindowChromeClient?

                if (windowChromeClient!!.childViews.size == 5) {
                    windowChromeClient.childViews.removeAt(0)
                }
                windowChromeClient.childViews.add(z)

                // Example: loads A,B,C,C,C,C,C leave [C,C,C,C,C] and post the delayed runnable; a
                // further C keeps the window identical, so each extra repeat posts it again.
                if (windowChromeClient.childViews.size == 5) {
                    val s1 = windowChromeClient.childViews[0]
                    val s2 = windowChromeClient.childViews[1]
                    val s3 = windowChromeClient.childViews[2]
                    val s4 = windowChromeClient.childViews[3]
                    val s5 = windowChromeClient.childViews[4]

                    // The same resource requested five times in a row
                    if (s1 == s2 && s2 == s3 && s3 == s4 && s4 == s5) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            com.google.android.material.timepicker.f_2(this, 15),
                            5000
                        )
                    }
                }
            }

            else -> super.onLoadResource(webView, z)
        }
    }

    /**
     * Only mode 3 acts here; everything after super sits in one try, so a failure at any step,
     * such as a malformed URL or a layout-params cast, skips the rest and is only logged.
     */
    override fun doUpdateVisitedHistory(webView: WebView, z: String, z2: Boolean) {
        when (mode) {
            3 -> {
                val fragment = owner as BrowserFragment?
                super.doUpdateVisitedHistory(webView, z, z2)
                try {
                    // The Instagram Lite link is redirected by onLoadResource, so it is kept out
                    // of the search field and all history tables.
                    if (z.contains("package=com.instagram.lite")) {
                        return
                    }
                    fragment!!.binding?.searchField?.editText?.setText(z)
                    fragment.initialUrl = z
                    val host: String = if (URLUtil.isValidUrl(z)) URL(z).host ?: "" else ""
                    // youtubeHandled makes MainFragmentCallbacks code 4 run for the first YouTube
                    // URL only; it is set before the lifecycle checks, so a skipped attempt is not
                    // retried here.
                    if ((z.contains("https://m.youtube.com") || z.contains("https://www.youtube.com"))
                        && !fragment.youtubeHandled
                    ) {
                        fragment.youtubeHandled = true
                        val fragment1 = MainFragmentCallbacks(fragment, 4)
                        val activity = fragment.activity
                        // Only act if the fragment is added and not detached
                        if (activity != null && fragment.isAdded && !fragment.isDetached) {
                            try {
                                // Ensure the Activity is still valid
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    fragment1.invoke(activity)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Comparing with searchText stops repeated reports of the same URL from adding
                    // duplicate History rows; the tab update and TabsHistory row below are written
                    // on every call.
                    if (fragment.searchText != z) {
                        fragment.searchText = z
                        val repository = fragment.viewModel.repository
                        ExecutorUtils.runInBackground(
                            repository,
                            BottomSheetClickHandler(3, repository,
                                History(0, host, z, System.currentTimeMillis(), 1))
                        )
                    }
                    val s = fragment.viewModel
                    ExecutorUtils.runInBackground(s, TabUpdater(s, host, z, System.currentTimeMillis()))
                    val tabsRepository = fragment.viewModel.repository
                    ExecutorUtils.runInBackground(
                        tabsRepository,
                        BottomSheetClickHandler(4, tabsRepository,
                            TabsHistory(0, 0, z, System.currentTimeMillis()))
                    )

                    // The result code picks the floating button state; the host checks further
                    // down run only when the code matches none of 110, 104, 103 or 114.
                    val menuVisibilityAction = UrlInterceptor.resolveAction(
                        z, fragment.videoLink,
                        fragment.binding?.searchField?.editText?.text.toString()
                    )
                    // 110 hides the button; 104 shows it and posts ActionRunnable2 mode 0 after
                    // 300 ms.
                    if (menuVisibilityAction == 110) {
                        fragment.binding?.floatingButton?.visibility = View.GONE
                    } else if (menuVisibilityAction == 104) {
                        fragment.binding?.floatingButton?.visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable2(fragment,
                            z, 0), 300)
                    } else if (menuVisibilityAction == 103) {
                        // imageLink is set by case 103 of onLoadResource; once navigation reaches
                        // a different URL while it is non-empty, loading is turned off.
                        if (z != fragment.imageLink && fragment.imageLink != "") {
                            fragment.setLoadingState(false)
                        }
                        fragment.binding?.floatingButton?.visibility = View.VISIBLE
                    } else if (menuVisibilityAction == 114) {
                        // 114 shows the button but makes it inert, raised by an 80-pixel bottom
                        // margin, and ends loading.
                        fragment.binding?.floatingButton?.visibility = View.VISIBLE
                        fragment.binding?.floatingButton?.isClickable = false
                        fragment.binding?.floatingButton?.isFocusable = false
                        val layoutParams =
                            fragment.binding?.floatingButton?.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(0, 0, 0, 80)
                        fragment.binding?.floatingButton?.layoutParams = layoutParams
                        fragment.setLoadingState(false)
                    } else if (z.contains("youporn.com") ||
                        z.contains("xhamster.com") ||
                        z.contains("xvideos.com") ||
                        z.contains("www.pornhub.com") ||
                        z.contains("www.xnxx.com") ||
                        z.contains("www.redtube.com")) {
                        // For this fixed list of hosts the button is shown, clickable, with zero
                        // margins only when the "isAdtSiteInstaDownload" preference is true;
                        // otherwise its current state stays as it is.
                        if (PrefsHolder.prefs?.getBoolean("isAdtSiteInstaDownload", false) == true) {

                            fragment.binding?.floatingButton?.visibility = View.VISIBLE
                            fragment.binding?.floatingButton?.isClickable = true
                            fragment.binding?.floatingButton?.isFocusable = true
                            val layoutParams =
                                fragment.binding?.floatingButton?.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(0, 0, 0, 0)
                            fragment.binding?.floatingButton?.layoutParams = layoutParams
                        }

                    } else if (
                        z.contains("linkedin.com") ||
                        z.contains("www.fandom") ||
                        z.contains("9gag.com")) {

                        // These sites always get a clickable button, and the zero margins undo the
                        // 80-pixel margin that case 114 may have set.
                        fragment.binding?.floatingButton?.visibility = View.VISIBLE
                        fragment.binding?.floatingButton?.isClickable = true
                        fragment.binding?.floatingButton?.isFocusable = true
                        val layoutParams =
                            fragment.binding?.floatingButton?.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(0, 0, 0, 0)
                        fragment.binding?.floatingButton?.layoutParams = layoutParams

                    }
                    // Holds the first URL the fragment reports; later calls leave it unchanged
                    // while it is non-empty.
                    if (fragment.firstVisitedUrl == "") {
                        fragment.firstVisitedUrl = z
                    }
                    // loaded is a one-shot flag: the next history update clears the WebView's back
                    // list and resets the flag, so back navigation cannot return to pages loaded
                    // before it.
                    if (fragment.loaded) {
                        fragment.loaded = false
                        fragment.binding?.webView?.clearHistory()
                    }
                } catch (e: Exception) {
                    Log.e("GeneralWebView__", "doUpdateVisitedHistory : " + e.message)
                }
            }

            else -> super.doUpdateVisitedHistory(webView, z, z2)
        }
    }

    /**
     * In modes 0–3 the progress or loading indicator is hidden here, whether or not the page's
     * cookies were usable.
     */
    override fun onPageFinished(view: WebView, str: String) {
        when (mode) {
            0 -> {
                super.onPageFinished(view, str)
                // Stored on every finished page, even when no cookies exist for it; the later
                // value replaces the earlier one.
                val cookieString = CookieManager.getInstance().getCookie(str)
                PrefsHolder.prefs?.edit()?.putString("FbCookiesIdInstaDownload", cookieString)?.apply()
                val activity = owner as ActivityFbLogin?
                activity!!.binding.progressBar.visibility = View.GONE
            }

            1 -> {
                super.onPageFinished(view, str)
                val cookie = CookieManager.getInstance().getCookie(str)
                val activity = owner as ActivityLoginInstagram?
                if (cookie != null) {
                    val defaultSharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(activity!!.baseContext)
                    if (activity.isLogin) {
                        // All three cookies must be present; otherwise the activity stays open and
                        // the check repeats on the next finished page. Each preference is written
                        // through its own edit and apply.
                        val cookieValue = getCookieValue(str, "sessionid")
                        val cookieValue2 = getCookieValue(str, "csrftoken")
                        val cookieValue3 = getCookieValue(str, "ds_user_id")
                        if (cookieValue != null && cookieValue2 != null && cookieValue3 != null) {
                            val cookieString = CookieManager.getInstance().getCookie(str)
                            PrefsHolder.prefs?.edit()?.putString("instagramCookiesHdVideoDownloaderApp", cookieString)?.apply()
                            PrefsHolder.prefs?.edit()?.putString("instagramSessionIdHdVideoDownloaderApp", cookieValue)?.apply()
                            PrefsHolder.prefs?.edit()?.putString("instagramCsrfTokenHdVideoDownloaderApp", cookieValue2)?.apply()
                            PrefsHolder.prefs?.edit()?.putString("instagramDsUserIdHdVideoDownloaderApp", cookieValue3)?.apply()
                            PrefsHolder.prefs?.edit()?.putBoolean("instagramLogInHdVideoDownloaderApp", true)?.apply()

                            // The WebView is destroyed before finishing, and setResult(-1) is
                            // Activity.RESULT_OK, returned with the extra "result".
                            activity.binding.webView.destroy()
                            val intent = Intent()
                            intent.putExtra("result", "result")
                            activity.setResult(-1, intent)
                            activity.finish()
                        }
                    } else {
                        // Opening this screen without isLogin set clears every cookie and the
                        // "pull" preference, then closes.
                        CookieSyncManager.createInstance(activity)
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.removeAllCookie()
                        cookieManager.setAcceptCookie(true)
                        defaultSharedPreferences.edit().putString("pull", "").apply()
                        activity.finish()
                    }
                }
                // Runs after any finish() above too, since finish only schedules the close; a null
                // owner throws at !! here or earlier.
                activity!!.binding.progressBar.visibility = View.GONE
            }

            2 -> {
                super.onPageFinished(view, str)
                val activity = owner as ActivityXLogin?
                activity!!.binding.progressBar.visibility = View.GONE
            }

            3 -> {
                super.onPageFinished(view, str)
                // SessionCookieLoader runs in a standalone IO scope with the finished URL,
                // separate from the fragment's lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    SessionCookieLoader(str, null).invoke(this, null)
                }
                val fragment = owner as BrowserFragment?
                fragment!!.binding?.loadingView?.visibility = View.GONE
                fragment.binding?.searchField?.editText?.isEnabled = true
                // bool is read before the write that follows, so the check further down sees the
                // old flag. Example: old flag false on a non-landing page clears the cookies and
                // downloadTitle, then sets the flag true and loads nothing, since downloadTitle is
                // now "".
                if (fragment.startUrl?.startsWith("https://m.facebook.com/") == true) {
                    val bool: Boolean? = fragment.tabStore.prefs?.getBoolean("fb_login", false)
                    // On the three listed landing paths the cookies stay; an old flag of false
                    // then sets it true and loads downloadTitle when it is non-empty.
                    if (fragment.startUrl?.startsWith("https://m.facebook.com/?_rdr") != true
                        && fragment.startUrl?.startsWith("https://m.facebook.com/home.php") != true
                        && fragment.startUrl?.startsWith("https://m.facebook.com/?stype=lo&jlou") != true
                    ) {
                        fragment.downloadTitle = ""
                        fragment.tabStore.setBoolean("fb_login", false)
                        val instance = CookieManager.getInstance()
                        // Each call sets that named cookie to an empty value for the .facebook.com
                        // domain.
                        instance.setCookie(".facebook.com", "locale=")
                        instance.setCookie(".facebook.com", "datr=")
                        instance.setCookie(".facebook.com", "s=")
                        instance.setCookie(".facebook.com", "csm=")
                        instance.setCookie(".facebook.com", "fr=")
                        instance.setCookie(".facebook.com", "lu=")
                        instance.setCookie(".facebook.com", "c_user=")
                        instance.setCookie(".facebook.com", "xs=")
                    }
                    if (bool != true) {
                        fragment.tabStore.setBoolean("fb_login", true)
                        if (fragment.downloadTitle.length > 0) {
                            fragment.loadUrl(fragment.downloadTitle)
                        }
                    }

                } else {

                    // Threads pages switch loading on and hand over to ActionRunnable code 13
                    // after 4000 ms.
                    if (fragment.startUrl?.startsWith("https://www.threads.net/") == true) {
                        fragment.setLoadingState(true)
                        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(fragment, 13), 4000)
                    } else {
                        if (str.startsWith("https://vimeo.com/") && !str.contains("watch")
                            && !str.contains("banner") && str.length < 40
                        ) {
                            fragment.sourceHtml = str
                        }
                    }
                }
                // With the preference on, a script string held in a fragment field is run on the
                // page, picked by its host prefix; the same field serves two hosts, and the null
                // callback discards each result.
                if (PrefsHolder.prefs?.getBoolean("isAdtSiteInstaDownload", false) == true) {
                    if (str.startsWith("https://www.pornhub.com/")) {
                        fragment.binding?.webView?.evaluateJavascript(
                            fragment.lastReferer.toString(),
                            null
                        )
                    } else if (str.startsWith("https://www.xvideos.com/")) {
                        fragment.binding?.webView?.evaluateJavascript(
                            fragment.downloadFolder.toString(),
                            null
                        )
                    } else if (str.startsWith("https://www.youporn.com/")) {
                        fragment.binding?.webView?.evaluateJavascript(
                            fragment.mediaTitle.toString(),
                            null
                        )
                    } else if (str.startsWith("https://xhamster.com/")) {
                        fragment.binding?.webView?.evaluateJavascript(
                            fragment.mediaType.toString(),
                            null
                        )
                    } else if (str.startsWith("https://www.xnxx.com/")) {
                        fragment.binding?.webView?.evaluateJavascript(
                            fragment.mediaThumb.toString(),
                            null
                        )
                    } else if (str.startsWith("https://www.redtube.com/")) {
                        fragment.binding?.webView?.evaluateJavascript(
                            fragment.lastReferer.toString(),
                            null
                        )
                    }
                }
            }

            else -> super.onPageFinished(view, str)
        }
    }

    /**
     * Legacy overload: mode 0 reloads every URL in the same WebView, and mode 4 blocks only Play
     * Store intent URLs while letting all others load. On newer platforms the request overload's
     * default implementation calls this one, which is how modes 0 and 4 reach it through the super
     * call below.
     */
    override fun shouldOverrideUrlLoading(view: WebView, str: String): Boolean {
        when (mode) {
            0 -> {
                view.loadUrl(str)
                return true
            }

            4 -> return str.startsWith("intent://play.google.com/store/apps")
        }
        return super.shouldOverrideUrlLoading(view, str)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        webResourceRequest: WebResourceRequest?
    ): Boolean {
        // Mode 2 loads every requested URL in the activity's own WebView and always returns true,
        // so the WebView never handles it itself.
        when (mode) {
            2 -> {
                if (webResourceRequest != null) {
                    val activity = owner as ActivityXLogin?
                    activity!!.binding.webView.loadUrl(webResourceRequest.url.toString())
                }
                return true
            }

            3 -> {
                // startUrl is overwritten before any check, so every mode-3 navigation, even one
                // handed to another app, becomes the URL that onLoadResource and onPageFinished
                // compare against; a null request gives the string "null".
                val str = webResourceRequest?.url.toString()
                val fragment = owner as BrowserFragment?
                fragment!!.startUrl = str
                if (!webResourceRequest?.url.toString().startsWith("fb://")
                    && !webResourceRequest?.url.toString().startsWith("blob:")
                ) {
                    if (webResourceRequest != null && webResourceRequest.url != null
                        && !webResourceRequest.url.toString().startsWith("http://")
                        && (!webResourceRequest.url.toString().startsWith("https://")
                                || webResourceRequest.url.toString().startsWith("https://click.snapchat.com/")
                                || webResourceRequest.url.toString().startsWith("https://go.onelink.me/"))
                    ) {
                        // TikTok intents and go.onelink.me links go to the store page below.
                        // Inside a TikTok page, or for likee.onelink.me links, nothing opens and
                        // true is returned; every other link is sent to an external app.
                        try {
                            // TikTok intents and onelink URLs fall through to the TikTok store page
                            if (!(webResourceRequest.url.toString().startsWith("intent")
                                        && webResourceRequest.url.toString().contains("tiktok"))
                                && !webResourceRequest.url.toString().startsWith("https://go.onelink.me/")
                            ) {
                                if (!fragment.binding?.searchField?.editText?.text.toString()
                                        .startsWith("https://www.tiktok.com/")
                                    && !webResourceRequest.url.toString().startsWith("https://likee.onelink.me/")
                                ) {
                                    if (webResourceRequest.url.toString().startsWith("intent://instagram.com/")) {
                                        try {
                                            val view2 = fragment.view
                                            // Posted to the fragment's view before the intent
                                            // starts, so ActionRunnable code 11 runs on a later
                                            // main-thread pass.
                                            view2?.post(ActionRunnable(fragment, 11))
                                        } catch (e: Exception) {
                                            Log.d(
                                                "GeneralWebView__",
                                                "shouldOverrideUrlLoading " + e.message
                                            )
                                        }
                                    }
                                    val context = fragment.context
                                    // With no matching app, startActivity throws
                                    // ActivityNotFoundException; the outer catch logs it and still
                                    // returns true, so the link is dropped.
                                    context?.startActivity(
                                        Intent(
                                            "android.intent.action.VIEW", Uri.parse(
                                                webResourceRequest.url
                                                    .toString()
                                            )
                                        ).addCategory(Intent.CATEGORY_BROWSABLE)
                                    )
                                    // Stops the current load; the intercepted navigation itself never starts.
                                    view?.stopLoading()
                                    return true
                                }
                                return true
                            }
                            try {
                                fragment.startActivity(
                                    Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("market://details?id=com.zhiliaoapp.musically")
                                    )
                                )
                                return true
                            } catch (unused: ActivityNotFoundException) {
                                fragment.startActivity(
                                    Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically")
                                    )
                                )
                                return true
                            }
                        } catch (e2: Exception) {
                            Log.e("GeneralWebView___", "shouldOverrideUrlLoading " + e2.message)
                            return true
                        }
                    }
                    // Plain web URLs are loaded through the fragment rather than by the WebView,
                    // and true tells the WebView not to load them itself.
                    fragment.loadUrl(fragment.startUrl.toString())
                }
                return true
            }
        }
        // Modes 0, 1 and 4 use the default, which delegates to the String overload above.
        return super.shouldOverrideUrlLoading(view, webResourceRequest)
    }

    /**
     * Returns the value of the first cookie whose trimmed text starts with "name=" in the cookie
     * header for url, or null when there are no cookies or none matches. Matching on the "=" stops
     * "sessionid" from matching a cookie named "sessionid_x", and a value that itself contains "="
     * is returned whole.
     */
    companion object {
        @JvmStatic
        fun getCookieValue(url: String, cookieName: String): String? {
            val cookieString = CookieManager.getInstance().getCookie(url)
            if (cookieString != null && !cookieString.isEmpty()) {
                // "a=1; b=2;" splits into "a=1", " b=2" and a trailing empty string, which
                // dropLastWhile removes before the loop.
                val cookies = cookieString.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (cookie in cookies) {
                    val trimmed = cookie.trim()
                    if (trimmed.startsWith("$cookieName=")) {
                        // For example, " csrftoken=xyz" is trimmed to "csrftoken=xyz" and
                        // returns "xyz".
                        return trimmed.substring(cookieName.length + 1)
                    }
                }
            }
            return null // Cookie not found
        }
    }
}
