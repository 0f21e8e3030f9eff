package app.splash

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData
import com.teldeto.allsocial.fastsave.model.adsModel.ApplicationConfigData

/**
 * Completion of the splash's remote config fetch. Kind 0: whether the fetch worked or not, each
 * config value that the remote config holds (a JSON object under the name of the ActivitySplash
 * field) replaces the default, then the splash routes on.
 */
class TaskCompleteHandler(private val splash: ActivitySplash, private val kind: Int) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val gson = Gson()
        val adConfigs = listOf(
            ActivitySplash.Companion::languageAdConfig, ActivitySplash.Companion::onBoardingAdConfig,
            ActivitySplash.Companion::adConfig, ActivitySplash.Companion::adConfigData,
            ActivitySplash.Companion::appConfig, ActivitySplash.Companion::config,
            ActivitySplash.Companion::quickActionAds, ActivitySplash.Companion::shortcutAds,
            ActivitySplash.Companion::featureAds, ActivitySplash.Companion::toolAds,
            ActivitySplash.Companion::bioAdConfig, ActivitySplash.Companion::bioSubCategoryAdConfig,
            ActivitySplash.Companion::bioEditShareAdConfig, ActivitySplash.Companion::captionsAdConfig,
            ActivitySplash.Companion::subCategoryAdConfig, ActivitySplash.Companion::shareAdConfig,
            ActivitySplash.Companion::hashTagAdConfig, ActivitySplash.Companion::hashTagSubCategoryAdConfig,
            ActivitySplash.Companion::hashTagDetailsAdConfig, ActivitySplash.Companion::adsConfig
        )
        try {
            for (property in adConfigs) {
                val json = remoteConfig.getString(property.name)
                try {
                    if (json.isNotBlank()) property.set(gson.fromJson(json, AdConfigData::class.java))
                } catch (e: JsonSyntaxException) {
                    // A malformed ad config keeps its own default.
                    Log.e("TaskCompleteHandler", "remote config", e)
                }
            }
            val appJson = remoteConfig.getString("configData")
            try {
                if (appJson.isNotBlank()) {
                    ActivitySplash.configData = gson.fromJson(appJson, ApplicationConfigData::class.java)
                }
            } catch (e: JsonSyntaxException) {
                // A malformed app config keeps its default.
                Log.e("TaskCompleteHandler", "remote config", e)
            }
            if (remoteConfig.getString("enableAds").isNotBlank()) {
                ActivitySplash.enableAds = remoteConfig.getBoolean("enableAds")
            }
            ActivitySplash.idAds = remoteConfig.getString("idAds")
        } catch (e: JsonSyntaxException) {
            // A malformed value keeps the defaults for the rest.
            Log.e("TaskCompleteHandler", "remote config", e)
        }
        ActivitySplash.isConfigLoaded = task.isSuccessful
        splash.decideNextScreen()
    }
}
