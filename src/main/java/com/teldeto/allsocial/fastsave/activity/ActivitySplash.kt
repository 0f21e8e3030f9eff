/*
 * Shows a launch screen that checks its inflated layout, logs the connection type as an analytics
 * event and hands a status collection task to an executor. While online it fetches remote config
 * and registers completion handlers. Offline it posts a delayed action for 3500 ms instead.
 * Routing goes through decideNextScreen: it either posts delayedAction on the main-thread handler
 * or calls openNextActivity at once, and onPause and onResume cancel and re-post that action while
 * routingPending is set. onStart reapplies the saved locale and resets preference flags and
 * counters each time the screen becomes visible, and the companion object holds static config
 * values that live for the whole process.
 */
package com.teldeto.allsocial.fastsave.activity

import listeners.SplashFailureListener

import app.instagram.DownloadViewModel
import app.splash.SplashDelayedAction
import app.splash.TaskCompleteHandler
import status.StatusCollectTask
import app.status.StatusRepository

import utils.ExecutorUtils

import ads.PrefsHolder
import ads.PreferenceStore
import ads.SharedState

import viewbinding.BindingHolder

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.teldeto.allsocial.fastsave.MyApp
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData
import com.teldeto.allsocial.fastsave.model.adsModel.ApplicationConfigData

import kotlinx.coroutines.suspendCancellableCoroutine

import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ActivitySplash : AppCompatActivity() {
    /**
     * Stays null until onCreate has found every required view; openNextActivity reads the
     * animation view through it with a safe call.
     */
    private var binding: BindingHolder? = null

    /**
     * In this class it is only read and cleared in onDestroy, where whether it is set picks one of
     * two event names.
     */
    private var appOpenAd: AppOpenAd? = null
    private var adShown: Boolean = false
    /**
     * Cancelled in openNextActivity, so a running timer cannot tick or finish after the screen has
     * routed away.
     */
    private var countDownTimer: CountDownTimer? = null
    private var interstitialAd: InterstitialAd? = null

    /**
     * Created on first use; it backs the flags reset in onStart and read in decideNextScreen, and
     * getPrefs hands out the same instance.
     */
    private val preferenceStore by lazy { PreferenceStore() }

    /**
     * Bound to the main looper, so posted actions run on the UI thread; removeCallbacks only
     * cancels runnables that were posted through this same handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * A single instance is kept so that removeCallbacks in onPause, onResume and onDestroy matches
     * the runnable posted in decideNextScreen, since removal compares the runnable itself.
     */
    private val delayedAction = SplashDelayedAction(this, 0)

    /**
     * Set only by decideNextScreen when it posts delayedAction; onResume re-posts the action only
     * while this is true.
     */
    private var routingPending = false

    override fun onBackPressed() {
        // Do nothing (Locking the back press)
    }

    /**
     * NONE gives no locking, so first access has to stay on one thread; onCreate touches it on the
     * main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        DownloadViewModel(this, StatusRepository(this))
    }

    // Logs the event only while online and when the stored app version is below 64
    private fun logNetworkEvent(bundle: Bundle?, logEvent: String) {
        // Counts as connected only when there is an active network and it reports the internet
        // capability; otherwise the method returns before any logging.
        var connected = false
        val connectivity =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork
        if (network != null) {
            val networkCapabilities = connectivity.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                connected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        if (!connected) return

        // A missing key or null prefs falls back to 45, which is below 64, so the event is logged;
        // a stored value of 64 or more suppresses it.
        if ((PrefsHolder.prefs?.getInt(
                "appVersionWebBrowserInstaDownload",
                45
            ) ?: 45) < 64
        ) {
            // The bundle may be null, as onCreate passes it; onDestroy passes an empty Bundle.
            firebaseAnalytics.logEvent(logEvent, bundle)
        }
    }

    var pendingLink = ""

    private val firebaseInstance by lazy { FirebaseRemoteConfig.getInstance() }
    /**
     * Obtained on the first logged event, not when the activity is built.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every required view must be present in the inflated layout
        val view = layoutInflater.inflate(2131558448, null, false)
        // Holds the id being checked; each successful lookup moves it to the next id, so on
        // failure it names the first absent view. If the first two views exist but the animation
        // view does not, it holds the third id.
        var missingId = 2131362432
        var lottieView: LottieAnimationView? = null
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362432) != null) {
            missingId = 2131362454
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362454) != null) {
                missingId = 2131363007
                val lottie = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131363007)
                if (lottie != null) {
                    missingId = 2131363149
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363149) != null) {
                        missingId = 2131363239
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363239) != null) {
                            // Assigned only after all five lookups succeed, so a non-null value
                            // also means every view is present.
                            lottieView = lottie
                        }
                    }
                }
            }
        }
        if (lottieView == null) {
            val resourceName = view.resources.getResourceName(missingId)
            // Fails the launch with the resource name of the first missing view.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Assumes the layout root is a ConstraintLayout; any other root type throws a
        // ClassCastException.
        val layout = view as ConstraintLayout
        binding = BindingHolder(8, layout, lottieView)
        setContentView(layout)
        // The flag is set only when the app container exists.
        MyApp.appContainer?.isSplashScreenInstaDownload = true

        val selectedItems = SharedState.selectedItems

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // WIFI maps to "WIFI", a mobile network maps its subtype to a generation label, any other
        // type or unknown subtype gives "?", and no connected network gives "no network". An LTE
        // subtype yields "fourG".
        val logEvent = if (networkInfo != null && networkInfo.isConnected) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                "WIFI"
            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                when (networkInfo.subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GPRS -> "twoG"
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "threeG"
                    TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN, 19 -> "fourG"
                    TelephonyManager.NETWORK_TYPE_NR -> "fiveG"
                    else -> "?"
                }
            } else "?"
        } else "no network"

        // The label itself is the event name, logged only under the conditions checked in
        // logNetworkEvent.
        logNetworkEvent(null, logEvent)

        val repository = viewModel.repository
        // Starts collection for the view model's repository before either routing branch is
        // chosen.
        ExecutorUtils.execute(repository, StatusCollectTask(repository, 0))

        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = if (activeNetwork != null) {
            cm.getNetworkCapabilities(activeNetwork)
        } else null
        // A missing network or missing capabilities both count as offline, which selects the
        // fallback branch.
        val isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        if (isConnected) {
            val splashScreenFrequency = 0

            val settingBuilder = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(splashScreenFrequency.toLong())

            val settings = settingBuilder.build()

            firebaseInstance.setConfigSettingsAsync(settings)
            // The completion listener is registered with the activity, so it is removed when the
            // activity stops; the failure listener has no such scope.
            firebaseInstance.fetchAndActivate()
                .addOnCompleteListener (this,
                    TaskCompleteHandler(this, 0)
                )
                .addOnFailureListener(SplashFailureListener(this, 1))

            logNetworkEvent(null, "networkConnectedUser")
        } else {
            // Posted on a new Handler rather than the field, so the removeCallbacks calls in
            // onPause and onDestroy do not cancel it.
            Handler(Looper.getMainLooper()).postDelayed(
                SplashDelayedAction(this, 3),
                3500
            )

            logNetworkEvent(null, "noNetworkConnectedUser")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending routing so it cannot start another screen after this one is destroyed.
        handler.removeCallbacks(delayedAction)
        if (appOpenAd != null) {
            logNetworkEvent(Bundle(), "onAppDestroyAdLoad")
            appOpenAd = null
        } else {
            logNetworkEvent(Bundle(), "onAppDestroyAdNotLoad")
        }
    }

    override fun onPause() {
        // Holds routing while the screen is not in the foreground; onResume posts it again.
        handler.removeCallbacks(delayedAction)
        super.onPause()
    }

    override fun onResume() {
        // Resuming posts the routing delayedAction again if it was scheduled, so routing goes on
        // after the screen returns.
        handler.removeCallbacks(delayedAction)
        // The delay restarts at 1000 ms: if the screen is paused 400 ms after posting, routing
        // runs 1000 ms after it resumes.
        if (routingPending) {
            handler.postDelayed(delayedAction, 1000)
        }
        super.onResume()
    }

    override fun onStart() {
        val prefs = PrefsHolder.prefs
        // Falls back to "en" when prefs are null or the key is missing.
        val savedLanguage = prefs?.getString("isLanguageWebBrowserInstaDownload", "en") ?: "en"

        val locale = Locale(savedLanguage)
        Locale.setDefault(locale)
        val config = android.content.res.Configuration()
        config.locale = locale
        // The new Configuration carries only the locale, and it is applied to this activity's
        // resources.
        resources.updateConfiguration(config, resources.displayMetrics)



        // Writes the value back, so a missing key ends up stored as "en".
        prefs?.edit()?.putString("isLanguageWebBrowserInstaDownload", savedLanguage)?.apply()

        // These flags are cleared on every start, not only on first launch.
        preferenceStore.setBoolean("selection", false)

        preferenceStore.setBoolean("searchVideo", false)

        preferenceStore.setBoolean("facebook", false)

        preferenceStore.setBoolean("showPrivateFolder", false)

        // isWifi is reset only while isFirstTime is false, missing, or the preferences are null.
        if ((preferenceStore.preferences?.getBoolean("isFirstTime", false) ?: false) == false) {
            preferenceStore.setBoolean("isWifi", false)
        }

        // Each counter goes back to 0 on every start, each through its own edit and apply.
        prefs?.edit()?.putInt("nativeInstagramFragment", 0)?.apply()

        prefs?.edit()?.putInt("nativeLanguageAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeHomeAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeExitHomeAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeOnBoardingAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeDownloadTabAdInstaDownload", 0)?.apply()

        //Native Download Fragment Check
        prefs?.edit()?.putInt("nativeVideoToDownloadAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeVideoToDownloadFbAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt(
            "nativeVideoToDownloadMultipleAdInstaDownload",
            0
        )?.apply()

        //Native Fragment Check
        prefs?.edit()?.putInt("nativeWhatsAppFragmentAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeFacebookFragmentAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeTwitterFragmentAdInstaDownload", 0)?.apply()


        //Native Add Caption
        prefs?.edit()?.putInt("nativeCaptionsAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeCaptionSubAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeCaptionShareAdInstaDownload", 0)?.apply()

        //Native Bio
        prefs?.edit()?.putInt("nativeBiosAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeBioSubAdInstaDownload", 0)?.apply()
        prefs?.edit()?.putInt("nativeBioShareEditAdInstaDownload", 0)?.apply()

        //Native Hash Tag
        prefs?.edit()?.putInt("nativeHashtagSubAdInstaDownload", 0)?.apply()

        //Native DP Share
        prefs?.edit()?.putInt("nativeDpShareAdInstaDownload", 0)?.apply()

        // Called after the locale is applied, so it runs with the updated configuration.
        super.onStart()
    }

    /**
     * Three routes: after a restart, after a stored taskRoot choice, or directly to the next
     * screen with an optional locale switch.
     */
    fun decideNextScreen() {

        val isRestartApp: Boolean = preferenceStore.preferences?.getBoolean("appRestart", false) ?: false

        if (isRestartApp) {
            // The restart path posts two actions at 1000 ms; this one uses a fresh Handler and is
            // not cancelled by the lifecycle methods, while delayedAction is.
            Handler(Looper.getMainLooper()).postDelayed(SplashDelayedAction(this, 4), 1000)

            routingPending = true
            handler.postDelayed(delayedAction,  1000)

        } else {
            val userChoice = preferenceStore.preferences?.getBoolean("taskRoot", false) ?: false

            if (userChoice) {
                // Cleared as soon as it is read, so only one launch takes this branch.
                preferenceStore.setBoolean("taskRoot", false)
                routingPending = true
                handler.postDelayed(delayedAction,  1000)

            } else {
                // toString turns a missing value into the text "null", which matches none of the
                // names, so the locale stays unchanged.
                val selectedLanguage = preferenceStore.preferences.getString("selectedLanguage", "").toString()

                // Right-to-left languages switch the app locale
                val newLang = when {
                    // Matching ignores case and the first hit wins: "Urdu" gives "ur".
                    selectedLanguage.lowercase().contains("arabic") -> "ar"
                    selectedLanguage.lowercase().contains("urdu") -> "ur"
                    selectedLanguage.lowercase().contains("persian") -> "fa"
                    else -> null
                }

                if (newLang != null) {

                    val locale = Locale(newLang)
                    Locale.setDefault(locale)

                    val config = android.content.res.Configuration()
                    config.locale = locale

                    resources.updateConfiguration(config, resources.displayMetrics)

                    //SharedPreferences
                    val prefs = PrefsHolder.prefs
                    // Stored so that onStart applies the same language on the next start.
                    prefs?.edit()?.putString("isLanguageWebBrowserInstaDownload", newLang)?.apply()

                }

                // This route opens the next screen immediately, with no delay.
                openNextActivity()
            }
        }
    }

    fun openMainScreen() {
        openNextActivity()
    }

    fun openOnboarding() {
        // Goes straight to onboarding, skipping the language check in openNextActivity.
        startActivity(Intent(this, ActivityOnBoarding::class.java))
        finish()
    }

    /**
     * Gives outside callers the same lazily created store this activity uses.
     */
    fun getPrefs(): PreferenceStore = preferenceStore

    private fun openNextActivity() {

        (binding?.lottiePremium as LottieAnimationView?)?.cancelAnimation()

        // Stops the timer before leaving so it cannot act on a finishing activity.
        countDownTimer?.cancel()

        val prefs = PrefsHolder.prefs

        // A check of != false passes for true and for null, so missing prefs lead to the language
        // screen. The order is language, then onboarding, then main.
        if (prefs?.getBoolean("isLanguageScreenInstaDownload", true) != false) {
            val intent = Intent(this, ActivityLanguage::class.java)
            startActivity(intent)
        } else if (prefs?.getBoolean("isOnBoardingScreenInstaDownload", true) != false) {
            val intent = Intent(this, ActivityOnBoarding::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }

        // Finishing removes the splash from the back stack.
        finish()
    }

    // Suspends until the task completes
    suspend fun Task<*>.await(): Any? = suspendCancellableCoroutine { cont ->
        addOnCompleteListener {
            // Success resumes with the task's result and failure resumes with its exception.
            if (it.isSuccessful) cont.resume(it.result) else cont.resumeWithException(it.exception!!)
        }
    }

    companion object {

        /**
         * Companion fields are static and keep their values across activity instances for the life
         * of the process.
         */
        var splashFlag = false

        // Read by the screens that show a banner without a placement of their own, and set with
        // the rest of the remote config.
        var enableAds = false
        var idAds = ""
        var isConfigLoaded = false

        @JvmField
        var configData: ApplicationConfigData = ApplicationConfigData()


        @JvmField
        var languageAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var onBoardingAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var adConfig: AdConfigData = AdConfigData()
        @JvmField
        var adConfigData: AdConfigData = AdConfigData()
        @JvmField
        var appConfig: AdConfigData = AdConfigData()
        @JvmField
        var config: AdConfigData = AdConfigData()
        @JvmField
        var quickActionAds: AdConfigData = AdConfigData()
        @JvmField
        var shortcutAds: AdConfigData = AdConfigData()
        @JvmField
        var featureAds: AdConfigData = AdConfigData()
        @JvmField
        var toolAds: AdConfigData = AdConfigData()
        @JvmField
        var bioAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var bioSubCategoryAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var bioEditShareAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var captionsAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var subCategoryAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var shareAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var hashTagAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var hashTagSubCategoryAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var hashTagDetailsAdConfig: AdConfigData = AdConfigData()
        @JvmField
        var adsConfig: AdConfigData = AdConfigData()
        var adConfig21: AdConfigData = AdConfigData()
        var adConfig22: AdConfigData = AdConfigData()
        var adConfig23: AdConfigData = AdConfigData()
        var adConfig24: AdConfigData = AdConfigData()
        var adConfig25: AdConfigData = AdConfigData()
        var adConfig26: AdConfigData = AdConfigData()
        var adConfig27: AdConfigData = AdConfigData()
        var adConfig28: AdConfigData = AdConfigData()
        var adConfig29: AdConfigData = AdConfigData()
        var adConfig30: AdConfigData = AdConfigData()
        var adConfig31: AdConfigData = AdConfigData()
        var adConfig32: AdConfigData = AdConfigData()
        var adConfig33: AdConfigData = AdConfigData()
        var adConfig34: AdConfigData = AdConfigData()
        var adConfig35: AdConfigData = AdConfigData()
        var adConfig36: AdConfigData = AdConfigData()
        var adConfig37: AdConfigData = AdConfigData()
        var adConfig38: AdConfigData = AdConfigData()
        var adConfig39: AdConfigData = AdConfigData()
        var adConfig40: AdConfigData = AdConfigData()
        var adConfig41: AdConfigData = AdConfigData()
        var adConfig42: AdConfigData = AdConfigData()
        var adConfig43: AdConfigData = AdConfigData()
        var adConfig44: AdConfigData = AdConfigData()
        var adConfig45: AdConfigData = AdConfigData()
        var adConfig46: AdConfigData = AdConfigData()
        var adConfig47: AdConfigData = AdConfigData()
        var adConfig48: AdConfigData = AdConfigData()


        /**
         * 1000 times 13 gives 13000 ms.
         */
        var delayMillis = (1000 * 13).toLong()
    }
}
