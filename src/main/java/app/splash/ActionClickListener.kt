/*
 * Handles clicks from many screens through one View.OnClickListener. The constructor takes three
 * untyped slots and a branch number `which`, and onClick casts first, second and third to the
 * types the chosen branch expects before it does that screen's action. The branches cover applying
 * a chosen language and then moving on, past an interstitial ad if one is loaded; creating a
 * download folder; downloading or previewing a story file; loading a tray user's reels with a
 * stored cookie; opening media in a player or image viewer; and saving a search engine or theme
 * choice. Many branches end by dismissing a BottomSheetDialog passed in third, and several first
 * increment SharedState.clickCount. A caller must pass slot values of exactly the types its branch
 * casts to, or the cast throws ClassCastException.
 */
package app.splash

import app.adapter.MultiTypeAdapter
import app.adapter.OwnedBindingHolder
import app.adapter.OwnerCardHolder
import app.adapter.CallbackDispatcher as StoryFileAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.p1
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityPreviewBinding
import app.serializer.DocumentSerializer as StoryTrayCallback
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText
import com.teldeto.allsocial.fastsave.MyApp
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.ActivityFbLogin
import com.teldeto.allsocial.fastsave.activity.ActivityLanguage
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.ActivityViewImage
import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment
import com.teldeto.allsocial.fastsave.model.ModelCandidates
import com.teldeto.allsocial.fastsave.model.ModelImageVersion
import com.teldeto.allsocial.fastsave.model.ModelItemInstagramStory
import com.teldeto.allsocial.fastsave.model.ModelTray
import com.teldeto.allsocial.fastsave.model.ModelUser
import com.teldeto.allsocial.fastsave.model.ModelVersionVideo
import app.util.ActivityUtils
import kotlinx.coroutines.launch
import ui.layout.EngineRowsBinding
import ui.layout.ToolbarScreenBinding
import ui.layout.SettingsBinding
import java.io.File
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.download.ui.ObserverAdapter
import app.ui.FacebookFragment
import app.ui.ImageLoadListener
import app.ui.InstagramHdFragment
import app.ui.SearchFragment
import app.ui.SettingsFragment
import app.ui.UrlActionHandler
import ads.AdManager
import ads.FlagDismissClickListener as DialogButtonListener
import ads.DownloadUtils
import ads.InterstitialActivityCallback
import ads.PrefsHolder
import ads.SharedState
import ads.StoragePaths
import app.instagram.DownloadViewModel
import app.instagram.FetchReelsMediaCoroutine

/**
 * What first, second and third mean depends on which. Any value outside 0 to 11 falls to the else
 * branch.
 */
class ActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val which:  Int,
) : View.OnClickListener {

    /**
     * Secondary constructor for the theme picker. It reorders its arguments so that fragment lands
     * in first and the selected-mode cell in second, which is what branch 10 casts. It always sets
     * which to 10.
     */
    constructor(selected: Ref.ObjectRef<*>, fragment: SettingsFragment, dialog: BottomSheetDialog) :
            this(fragment, selected, dialog, 10)

    override fun onClick(view : View) {

        when(which) {
            // Branch 0, language screen: first is ActivityLanguage, second a Ref.ObjectRef whose
            // element is stored under selectedLanguage, and third a Ref.ObjectRef holding the
            // language code.
            0 -> {
                SharedState.clickCount++
                val activity = first as ActivityLanguage
                val selectedItem = second as Ref.ObjectRef<*>
                val languageCode = third as Ref.ObjectRef<*>
                // When skipLanguageUpdate is set, nothing is saved or applied, but the navigation
                // below still runs.
                if (!activity.skipLanguageUpdate) {
                    activity.preferences.value.putString("selectedLanguage", selectedItem.element as String?)
                    // A null code falls back to "en" only for building the Locale. The raw code,
                    // which may be null, is what gets written to PrefsHolder below.
                    val resolvedCode = (languageCode.element as String?) ?: "en"
                    val newLocale = Locale(resolvedCode)
                    Locale.setDefault(newLocale)
                    val newConfig = Configuration().apply { locale = newLocale }
                    // updateConfiguration changes this activity's resources right away.
                    // Locale.setDefault above covers later calls to Locale.getDefault().
                    activity.resources.updateConfiguration(newConfig, activity.resources.displayMetrics)
                    val finalLang = languageCode.element as String?
                    PrefsHolder.prefs?.edit()?.putString("isLanguageWebBrowserInstaDownload", finalLang)?.apply()
                }
                // Before config is loaded, a loaded interstitial is always shown. After config is
                // loaded, it is shown only when appConfig.enableAds is true. With no ad shown,
                // NextScreenAction.proceed runs at once, built with 0 before config and 1 after.
                if (!ActivitySplash.isConfigLoaded) {
                    val nextAction = NextScreenAction(activity, 0)
                    val interstitialAd = AdManager.interstitialAd
                    if (interstitialAd == null) {
                        nextAction.proceed()
                    } else {
                        // The fullScreenContentCallback is set after show() by reading
                        // AdManager.interstitialAd again. It wraps the same NextScreenAction, so
                        // navigation follows the ad. isShowingInterstitial is raised on the shared
                        // container.
                        interstitialAd.show(activity)
                        MyApp.appContainer?.isShowingInterstitial = true
                        AdManager.interstitialAd?.fullScreenContentCallback = InterstitialActivityCallback(nextAction, activity, 1)
                    }
                } else {
                    val enableAds = ActivitySplash.appConfig.enableAds
                    val onAdSuccess = NextScreenAction(activity, 1)
                    if (enableAds) {
                        val interstitialAd2 = AdManager.interstitialAd
                        if (interstitialAd2 == null) {
                            onAdSuccess.proceed()
                        } else {
                            interstitialAd2.show(activity)
                            MyApp.appContainer?.isShowingInterstitial = true
                            AdManager.interstitialAd?.fullScreenContentCallback = InterstitialActivityCallback(onAdSuccess, activity, 1)
                        }
                    } else {
                        onAdSuccess.proceed()
                    }
                }
                return
            }
            // Branch 1, new-folder sheet in ChangeDownloadLocationActivity: first is the sheet's
            // binding, second the activity, and third the sheet, which is closed only on success.
            1 -> {
                SharedState.clickCount++
                val bottomDialog = first as ActivityPreviewBinding
                val editTextName = bottomDialog.folderNameInput as TextInputEditText
                val trimmedName = editTextName.getText()?.trim().toString()
                // Whitespace-only input trims to empty and is rejected with an error on the field.
                if (trimmedName.length == 0) {
                    editTextName.setError("Please enter valid name")
                    editTextName.setFocusable(true)
                } else {
                    val root: View? = bottomDialog.root as ConstraintLayout?
                    if (editTextName.getText().toString() == "") {
                        // Hide the soft keyboard
                        try {
                            // If the root view or its context is null, the cast to
                            // InputMethodManager throws, and the catch only prints the stack
                            // trace.
                            val systemService = root?.context?.getSystemService("input_method")
                            (systemService as InputMethodManager).hideSoftInputFromWindow(root?.windowToken, 0)
                        } catch (e : java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val parentFile = StoragePaths.downloadDir()
                        // The path uses the untrimmed input, so leading or trailing spaces stay in
                        // the name. For example, " Pics" becomes "<downloadDir>/ Pics".
                        val file = File("$parentFile/" + editTextName.getText())
                        // An existing file or folder with this name is rejected rather than
                        // reused.
                        if (!file.exists()) {
                            // Hide the soft keyboard
                            try {
                                val systemService = root?.context?.getSystemService("input_method")
                                (systemService as InputMethodManager).hideSoftInputFromWindow(root?.windowToken, 0)
                            } catch (e3 : java.lang.Exception) {
                                e3.printStackTrace()
                            }
                            file.mkdirs()
                            val currentActivity = second as ChangeDownloadLocationActivity
                            // loadDirectories runs once before and once after the name is appended
                            // to StoragePaths.folderNames and Breadcrumbs. The second call sees
                            // the extended path, and scrollBreadcrumbsToEnd then brings the last
                            // crumb into view.
                            currentActivity.loadDirectories()
                            StoragePaths.folderNames.add(file.getName())
                            Breadcrumbs.add(file.getName())
                            currentActivity.loadDirectories()
                            currentActivity.scrollBreadcrumbsToEnd()
                            (third as BottomSheetDialog).dismiss()
                        } else {
                            editTextName.setError("Name already exists")
                            editTextName.setFocusable(true)
                        }
                    }
                }
                return
            }
            // Branch 2, download one story: first is the adapter, second the
            // ModelItemInstagramStory, and third the row holder whose binding downloadStory
            // receives.
            2 -> {
                SharedState.clickCount++
                val adapter = this.first as MultiTypeAdapter
                val context = adapter.context as Context
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork: Network? = connectivityManager.activeNetwork
                val networkCapabilities: NetworkCapabilities? = if (activeNetwork != null) {
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                } else {
                    null
                }
                // With no active network, or a network without the internet capability, a toast is
                // shown and the download is skipped.
                if (networkCapabilities == null || !networkCapabilities.hasCapability(12)) { // NET_CAPABILITY_INTERNET
                    Toast.makeText(adapter.context as Context, "Check Internet Connection", 0).show()
                } else {
                    val story = this.second as ModelItemInstagramStory
                    // media_type 2 takes the first video version's url. Any other type takes the
                    // first image candidate's url. A missing list or a null first entry leaves url
                    // null.
                    val url = if (story.media_type == 2) {
                        val arrayList: ArrayList<ModelVersionVideo>? = story.video_versions
                        if (arrayList != null && arrayList.get(0) != null) {
                            arrayList.get(0).url
                        } else {
                            null
                        }
                    } else {
                        val imageVersion2: ModelImageVersion? = story.image_versions2
                        val candidates: ArrayList<ModelCandidates>? = imageVersion2?.candidates
                        if (candidates != null && candidates.get(0) != null) {
                            candidates.get(0).url
                        } else {
                            null
                        }
                    }
                    // A null url ends the click silently, with no message.
                    if (url != null) {
                        // For id 123 this gives "123.mp4" for a video, or "123.png" otherwise;
                        // downloadStory saves it as "story_123.mp4", the name the row checks.
                        val concat: String = if (story.media_type == 2) {
                            story.id + ".mp4"
                        } else {
                            story.id + ".png"
                        }
                        val holder = this.third as OwnedBindingHolder
                        // adapter.extra is passed as the target directory. Branch 3 builds story
                        // file paths from the same string.
                        MultiTypeAdapter.downloadStory(adapter, url, adapter.extra as String, concat, holder.binding)
                    }
                }
                return
            }
            // Branch 3, preview a saved story: second is the file name without its story_ prefix,
            // and third is the row holder. The cancel and share buttons both go through one
            // StoryFileAction built on that file, told apart by the 0 or 1 given to
            // DialogButtonListener.
            3 -> {
                SharedState.clickCount++
                val adapter = this.first as MultiTypeAdapter
                val file_story = File(adapter.extra as String, "story_" + (this.second as String))
                val name : String = file_story.name
                val path : String  = file_story.absolutePath.toString()
                val storyAction = StoryFileAction(file_story, this.third as OwnedBindingHolder, adapter, 1)
                val context : Context = adapter.context as Context
                val builder = AlertDialog.Builder(context)
                val activity = context as Activity
                val inflate = activity.getLayoutInflater().inflate(com.teldeto.allsocial.fastsave.R.layout.dialog_custom_dialog_story, null)
                builder.setView(inflate)
                // Stored in the shared ActivityUtils.dialog field, overwriting whatever it held
                // before.
                ActivityUtils.dialog = builder.create()
                ActivityUtils.dialog?.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
                ActivityUtils.dialog?.show()
                // The inflated layout was set as the dialog's view before create(), so its views
                // can be found and filled after show().
                inflate.findViewById<AppCompatTextView>(com.teldeto.allsocial.fastsave.R.id.textView_custom_dialog_story_name)?.text = name
                inflate.findViewById<MaterialButton>(com.teldeto.allsocial.fastsave.R.id.buttoncancel)?.setOnClickListener(DialogButtonListener(storyAction, 0))
                inflate.findViewById<MaterialButton>(com.teldeto.allsocial.fastsave.R.id.buttonShare)?.setOnClickListener(DialogButtonListener(storyAction, 1))
                val lottieAnimationView = inflate.findViewById<LottieAnimationView>(com.teldeto.allsocial.fastsave.R.id.lottie_animation_view_custom_dialog_story)
                val imageView = inflate.findViewById<AppCompatImageView>(com.teldeto.allsocial.fastsave.R.id.imageView_custom_dialog_story)
                // Names ending in .mp3, in any letter case, show the Lottie animation and hide the
                // image. All other files, videos included, load into the image view through Glide.
                if (name.endsWith(".mp3", true)) {
                    lottieAnimationView?.visibility = View.VISIBLE
                    imageView?.visibility = View.INVISIBLE
                } else {
                    lottieAnimationView?.visibility = View.INVISIBLE
                    imageView?.visibility = View.VISIBLE
                    // The thumbnail request loads the same path at a tenth of the size until the
                    // full image arrives. Disk and memory caches are both bypassed, so each
                    // preview reads the file from storage.
                    val thumbnailRequest = Glide.with(activity.applicationContext).`as`(Drawable::class.java).sizeMultiplier(0.1f)
                    Glide.with(activity.applicationContext).load(path).thumbnail(thumbnailRequest)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop()
                        .placeholder(com.teldeto.allsocial.fastsave.R.drawable.ic_place_holder)
                        .error(com.teldeto.allsocial.fastsave.R.drawable.ic_place_holder)
                        .listener(ImageLoadListener(imageView, 2))
                        .into(imageView!!)
                }
                return
            }
            // Branch 4, tray row tapped: the adapter's data holds the fragment, and third is the
            // ModelTray whose user supplies the id to fetch.
            4 -> {
                val trayCallback = (this.first as app.splash.MultiTypeAdapter).data as StoryTrayCallback
                val cardHolder = this.second as OwnerCardHolder
                // The tray row's holder (OwnerCardHolder) has no close step of its own.
                val user: ModelUser? = (this.third as ModelTray).user
                // A missing user or pk turns userId into the text "null", and that text is still
                // passed to the fetch.
                val userId = user?.pk.toString()
                val model = trayCallback.fragment as InstagramHdFragment
                val v9 = model.binding
                // The progress bar and the list are made visible before the fetch starts, and only
                // while the fragment's binding is non-null.
                if (v9 != null) {
                    (v9.progressBar as LinearProgressIndicator).visibility = View.VISIBLE
                }
                val fragmentHdVideoDownloaderBinding: ToolbarScreenBinding? = model.binding
                if (fragmentHdVideoDownloaderBinding != null) {
                    (fragmentHdVideoDownloaderBinding.recyclerView as RecyclerView).visibility =
                        (View.VISIBLE)
                }
                // The observer is registered before the fetch is launched, so the stories it
                // publishes reach this fragment. Earlier observers for this view are removed first.
                model.getPrefs().storiesLiveData.removeObservers(model.getViewLifecycleOwner())
                model.getPrefs().storiesLiveData.observe(model.getViewLifecycleOwner(), ObserverAdapter(8, UrlActionHandler(model, 6)))
                val viewModel2 = model.getPrefs()
                // With stored values 42 and abc, the cookie reads "ds_user_id=42; sessionid=abc".
                // A missing prefs store or key adds an empty value.
                val sb2 = StringBuilder()
                sb2.append("ds_user_id=")

                val dsUserIdHdVideoDownloaderApp = PrefsHolder.prefs
                sb2.append(dsUserIdHdVideoDownloaderApp?.getString("instagramDsUserIdHdVideoDownloaderApp", "") ?: "")
                sb2.append("; sessionid=")
                val dsUserIdHdVideoDownloaderApp2 = PrefsHolder.prefs
                sb2.append(dsUserIdHdVideoDownloaderApp2?.getString("instagramSessionIdHdVideoDownloaderApp", "") ?: "")
                val cookie = sb2.toString()
                // The fetch runs in viewModelScope, so it is cancelled when that view model is
                // cleared, not when the fragment's view is destroyed.
                viewModel2.viewModelScope.launch(block = FetchReelsMediaCoroutine(viewModel2, userId, cookie))
                return
            }
            // Branch 5: closes the sheet in first, then builds a login Intent from the Activity in
            // third and starts it through the fragment in second with request code 100, so the
            // result returns to that fragment.
            5 -> {
                val menu2 = this.first as BottomSheetDialog
                menu2.dismiss()
                val intent = Intent(this.third as Activity, ActivityFbLogin::class.java)
                (this.second as FacebookFragment).startActivityForResult(intent, 100)
                return
            }
            // Branch 6: any url containing .mp4 anywhere opens PlayerActivity with id "0" and
            // show_share set to true. Every other url opens ActivityViewImage under the path
            // extra. The sheet in third is dismissed after the start.
            6 -> {
                val url = (first as String)
                val activity = second as Activity
                if (url.contains(".mp4")) {
                    val intent = Intent(activity, PlayerActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("id", "0")
                    intent.putExtra("show_share", true)
                    activity.startActivity(intent)
                } else {
                    val intent = Intent(activity, ActivityViewImage::class.java)
                    intent.putExtra("path", url)
                    activity.startActivity(intent)
                }
                (third as BottomSheetDialog).dismiss()
                return
            }
            // Branch 7: saves the engine held in the Ref cell under selectedEngine, the same key
            // branch 11 writes, then closes the sheet.
            7 -> {
                val menu3 = this.third as BottomSheetDialog
                val fragment = this.first as SearchFragment
                val str = this.second as Ref.ObjectRef<*>
                fragment.prefs.putString("selectedEngine", str.element as String?)
                menu3.dismiss()
                return
            }
            // Branch 8, play an in-progress download: unlike branches 6 and 9, the real download
            // id is passed, as text, and a null id becomes "null".
            8 -> {
                SharedState.clickCount += 1
                val fragment2 = this.first as InProgressFragment
                val videoUrl = this.second as String?
                val downloadId = this.third as Int?
                val intent2 = Intent(fragment2.getActivity(), PlayerActivity::class.java)
                intent2.putExtra("url", videoUrl)
                intent2.putExtra("id", downloadId.toString())
                intent2.putExtra("show_share", true)
                fragment2.startActivity(intent2)
                return
                }
            // Branch 9 routes media the same way as branch 6, but starts the activities from the
            // fragment in second instead of an Activity.
            9 -> {
                val url2 =  this.first as String
                val isVideo = url2.contains(".mp4")
                val hd_fragment =  this.second as InstagramHdFragment
                if (isVideo) {
                    val intentPlayer = Intent(hd_fragment.getActivity(), PlayerActivity::class.java)
                    intentPlayer.putExtra("url", url2)
                    intentPlayer.putExtra("id", "0")
                    intentPlayer.putExtra("show_share", true)
                    hd_fragment.startActivity(intentPlayer)
                } else {
                    val intent = Intent(hd_fragment.getActivity(), ActivityViewImage::class.java)
                    intent.putExtra("path", url2)
                    hd_fragment.startActivity(intent)
                }
                (this.third as BottomSheetDialog).dismiss()
                return
            }
            // Branch 10, created by the secondary constructor: applies the theme chosen in the
            // settings sheet.
            10 -> {
                val selectedMode = this.second as Ref.ObjectRef<*>
                val string2 = selectedMode.element
                val settingsFragment = this.first as SettingsFragment
                // Only a change from the stored theme mode sets appRestart, marks
                // downloadState.restartPending on the download view model, and calls putInt with 0
                // and inProgressList. Picking the current mode again skips these steps but still
                // reapplies the theme.
                if (string2 != settingsFragment.getPrefs().getThemeMode()) {
                    settingsFragment.getPrefs().putBoolean("appRestart", true)
                    val viewModelLazy = settingsFragment.viewModelLazy as Lazy<DownloadViewModel>?
                    viewModelLazy!!.value.downloadState.restartPending = true
                    settingsFragment.getPrefs().putInt(0, "inProgressList")
                }
                // The choice is mapped to a localized label. Anything that matches neither
                // dark_mode nor light_mode, null included, falls back to system_default. For
                // example, a selection equal to the light_mode string passes that same string to
                // applyTheme.
                var mode = settingsFragment.getString(R.string.system_default)
                val str = selectedMode.element as String?
                if (str == settingsFragment.getString(R.string.dark_mode)) {
                    mode = settingsFragment.getString(R.string.dark_mode)
                } else if (str == settingsFragment.getString(R.string.light_mode)) {
                    mode = settingsFragment.getString(R.string.light_mode)
                }
                DownloadUtils.applyTheme(settingsFragment.requireActivity(), mode)
                (this.third as BottomSheetDialog).dismiss()
                return
            }
            // Branch 11 reads the radio buttons directly. Google is kept when it is checked or
            // when no button is checked; otherwise Bing is checked before Yahoo.
            11 -> {
                val engineRow = first as EngineRowsBinding
                var value = "Google"
                if ((engineRow.radioGoogle as MaterialRadioButton).isChecked) {
                } else {
                    if ((engineRow.radioBing as MaterialRadioButton).isChecked) {
                        value = "Bing"
                    } else if ((engineRow.radioYahoo as MaterialRadioButton).isChecked) {
                        value = "Yahoo"
                    }
                }
                val settingsFragment = second as SettingsFragment
                // The choice is always saved, but it is shown in the settings label only while the
                // fragment's binding is non-null.
                settingsFragment.getPrefs().putString("selectedEngine", value)
                val fragmentSettingBinding: SettingsBinding? = settingsFragment.binding
                if (fragmentSettingBinding != null) {
                    val engineLabel: TextView? = fragmentSettingBinding.choose_default_engine
                    engineLabel?.setText(value)
                }
                (third as BottomSheetDialog).dismiss()
                return
            }
            else -> {
                // Any other which value: the keyboard is hidden through the root view taken from
                // first. Then removeCallbacksAndMessages(null) drops every pending callback and
                // message on the Handler in second, and the sheet closes.
                val layoutHolder = first as p1
                val root: View? = layoutHolder.u as ConstraintLayout?
                // Hide the soft keyboard
                try {
                    val systemService = root?.context?.getSystemService("input_method")
                    (systemService as InputMethodManager).hideSoftInputFromWindow(root?.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (second as Handler).removeCallbacksAndMessages(null)
                (third as BottomSheetDialog).dismiss()
            }
        }
    }
}
