/*
 * Plays a downloaded, listed or externally opened media file in a full-screen ExoPlayer screen,
 * with swipe gestures for seeking, volume and brightness and a handoff to a floating player
 * service. onCreate binds the layout by hand, reads the source list, index and start position from
 * the launching intent, and calls startPlayback. startPlayback builds a fresh player for each
 * item, and playAdjacentTrack steps through the list and calls it again. Index, seek position,
 * fullscreen and orientation state live in public fields, and the helper listeners and runnables
 * are built with this activity. Lifecycle callbacks, audio focus and the floating-player handoff
 * pause, resume or release that single player instance.
 */
package com.teldeto.allsocial.fastsave.activity

import ads.DownloadUtils
import ads.PreferenceStore
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import app.actions.FlagActionRunnable
import com.google.android.exoplayer2.ExoPlayer
import app.dispatch.ControllerVisibilityHandler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.PlaybackParameters
import app.instagram.DownloadViewModel
import app.splash.ControlClickListener
import android.app.NotificationChannel
import app.splash.HideControlsTask
import app.splash.MessageHandler
import app.splash.TimeBarListener
import app.splash.VideoSizeListener
import app.splash.ViewTouchListener
import app.splash.VolumeBrightnessSlider
import app.ui.DownloadOptionsFragment
import androidx.core.view.WindowInsetsControllerCompat
import android.app.NotificationManager
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.reflect.TypeToken
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import com.teldeto.allsocial.fastsave.player.FloatingPlayerService
import androidx.core.view.GestureDetectorCompat
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import paths.MediaUris
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import androidx.core.view.WindowCompat
import ui.layout.ToolbarScreenBinding
import androidx.viewbinding.ViewBindings
import kotlin.math.abs
import kotlin.math.min

/**
 * Serves as its own audio-focus listener and gesture listener. onDown marks the start of a
 * gesture, onScroll does the seeking and the volume or brightness work, and the other gesture
 * callbacks return false or do nothing.
 */
@Suppress("NAME_SHADOWING", "UNREACHABLE_CODE", "PrivatePropertyName")
class PlayerActivity : AppCompatActivity(),
    AudioManager.OnAudioFocusChangeListener, GestureDetector.OnGestureListener{
    /**
     * Assigned once in onCreate from views looked up by hand. Any method that touches binding must
     * run after that point or the lateinit access throws.
     */
    lateinit var binding: ToolbarScreenBinding

    companion object{
        /**
         * Default for both the "position" index extra and the "seekPosition" extra. resumePlayback
         * also compares seekPosition against it.
         */
        const val START_POSITION = 0;
    }
    /**
     * onDestroy removes this runnable from mainHandler when it is set, so it cannot run after
     * teardown.
     */
    @JvmField var hideControlsRunnable: HideControlsTask? = null
    /**
     * LazyThreadSafetyMode.NONE is enough only while the view model is first read on the main
     * thread, as playAdjacentTrack does when it marks an item as last played.
     */
    val viewModel: DownloadViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[DownloadViewModel::class.java] }

    /**
     * Created with the main looper and this activity, so anything it handles runs on the UI
     * thread.
     */
    @JvmField val progressHandler: MessageHandler = MessageHandler(Looper.getMainLooper(), this)
    @JvmField var controllerHidden = false
    @JvmField var isPortrait = false
    /**
     * onResume resumes playback when this is true even without a prior pause. startFloatingPlayer
     * pauses when it is false and overlay permission is missing.
     */
    @JvmField var isActivityVisible = false
    var isFullscreen = false // Track fullscreen mode
    /**
     * startPlayback resets this to false before it builds a new player.
     */
    @JvmField var isPlaybackPending = false

    /**
     * Decoded from the "list" JSON extra and null when that extra is absent. When it is present it
     * decides the title, the navigation buttons and what the floating service receives.
     */
    var downloadedList: List<VideoDetailsBucket>? = null
    /**
     * Decoded from the "whatsapplist" JSON extra as plain paths. onCreate and startFloatingPlayer
     * use it only when downloadedList is null.
     */
    var whatsappList: List<String>? = null
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The next horizontal scroll captures swipeStartPosition and clears this flag. It has to be
     * true again before a later gesture can capture a new start.
     */
    @JvmField var isFirstScrollOfGesture = true
    /**
     * Start offset in milliseconds, applied at the end of startPlayback. It is reset to 0 for
     * adjacent tracks and for new intents.
     */
    var seekPosition: Long = 0
    @JvmField var audioManager: AudioManager? = null
    /**
     * Initialised from the same "position" extra as whatsappIndex, so the two hold equal values
     * right after onCreate.
     */
    var downloadedIndex: Int = 0 // Track the current track index
    var whatsappIndex: Int = 0 // Track the current track index
    /**
     * Reset to 1.0 on every startPlayback and applied with the player's current pitch kept.
     */
    var playbackSpeed: Float = 1.0F
    /**
     * A new track selector is made on each startPlayback and handed to that call's player builder.
     */
    lateinit var playerListener : DefaultTrackSelector
    /**
     * Bound to the audio session of the current player. It is released before a replacement is
     * made and again in onDestroy.
     */
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Kept so startPlayback can remove the previous listener from the time bar first. Repeated
     * calls therefore leave only one listener of kind 0 attached.
     */
    private var timeBarListener: TimeBarListener? = null

    /**
     * Holds a GestureDetectorCompat that reports back to this activity's gesture callbacks.
     */
    @JvmField var mediaSession: GestureDetectorCompat? = null
    @JvmField var player: ExoPlayer? = null
    /**
     * Stays -1 until the first horizontal drag. After that it holds the drag's target in
     * milliseconds, clamped to the range from 0 to duration.
     */
    @JvmField var pendingSeekPosition: Long = -1
    @JvmField var initialBrightness: Float = -1f
    lateinit var controllerPlayPauseBtn: AppCompatImageButton
    lateinit var orientationBtn: AppCompatImageButton
    lateinit var fullScreenBtn: AppCompatImageButton
    lateinit var playPauseBtn: AppCompatImageButton
    lateinit var nextBtnBlur: AppCompatImageButton
    lateinit var prevBtnBlur: AppCompatImageButton
    lateinit var videoTitle: AppCompatTextView
    lateinit var exoControls: ConstraintLayout

    @JvmField var focusState: Int = -1

    /**
     * Path or URL of the item now playing, set by startPlayback. It is passed as the fallback
     * "url" extra to the floating service.
     */
    var currentUrl = ""

    val prefs by lazy { PreferenceStore(this) } // Lazy initialization

    /**
     * When true and the screen is landscape, back rotates to portrait instead of leaving.
     */
    @JvmField var isLandscapeLocked = false
    /**
     * Set by onDown and consumed by the first onScroll of the gesture, which fixes the direction
     * and screen half.
     */
    var isGestureStart = false

    /**
     * Handles the result for request code 200. On API 26 the permission check waits one second
     * inside lifecycleScope, so it is dropped if the activity is destroyed first; other levels
     * check at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Overlay permission granted, start the floating player
        if (requestCode == 200) {
            if (Build.VERSION.SDK_INT == 26){
                lifecycleScope.launch {
                    delay(1000L)
                    if (Settings.canDrawOverlays(this@PlayerActivity)) {
                        startFloatingPlayer()
                    }
                }
            }else if (Settings.canDrawOverlays(this@PlayerActivity)) {
                startFloatingPlayer()
            }
        }
    }

    /**
     * Gets the AudioManager on first resume and requests focus on every resume through the
     * stream-based call. Playback resumes if the activity is flagged visible or a pause came
     * before. onPause always sets wasPaused, so every resume after a pause restarts playback.
     */
    override fun onResume() {
        super.onResume()

        if (audioManager == null) {
            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        }
        // Request audio focus for the session
        audioManager?.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )

        if (isActivityVisible ||wasPaused) {
            wasPaused = false

            resumePlayback()
        }
    }

    /**
     * Set by onPause and cleared by onResume once it has acted on it.
     */
    var wasPaused = false
    /**
     * Pauses before calling super, so the player and buttons are already stopped when the activity
     * is paused.
     */
    override fun onPause() {
        wasPaused = true
        pausePlayback()
        super.onPause()
    }

    /**
     * Cancels the pending hide-controls task, releases the player and then the loudness enhancer
     * on that player's session, and gives up audio focus.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideControlsRunnable?.let { mainHandler.removeCallbacks(it) }

        player?.release()
        loudnessEnhancer?.release()
        loudnessEnhancer = null
        audioManager?.abandonAudioFocus(this)
    }

    /**
     * If a DownloadOptionsFragment tagged "loadFeedback" is attached, the activity hosting it is
     * finished. Otherwise handleBack decides between rotating, reopening MainActivity or
     * finishing.
     */
    override fun onBackPressed() {
        // Get current fragment if any
        val fragment = supportFragmentManager.findFragmentByTag("loadFeedback") as? DownloadOptionsFragment
        if (fragment != null) {
            fragment.activity?.finish()
        } else {
            handleBack()
        }
    }

    // Pause when audio focus is lost
    override fun onAudioFocusChange(focusChange: Int) {
        // Loss codes are negative, so every kind of loss pauses. A regain of focus does not resume
        // playback here.
        if (focusChange <= 0) {
            pausePlayback()
        }
    }

    /**
     * Order matters: window flags and the no-title feature first, then the theme, then hand-made
     * view binding and setContentView. After that it finds the controller views, stops a running
     * floating service, reads the extras, and starts or reattaches playback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // requestFeature has to come before setContentView; a later call makes the framework
        // throw.
        window.requestFeature(Window.FEATURE_NO_TITLE)

        // SET VIDEO PUNCH HOLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and higher the window may lay out into a display cutout on the short
            // edges.
            val wm = window.attributes
            wm.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Set before inflating so that the inflated views pick up this theme.
        setTheme(2132083365)
        // Bind the layout's views; every listed view is required
        val rootView = layoutInflater.inflate(2131558445, null, false)
        // Builds an exception that names the resource of the missing id. Each lookup below throws
        // it when its view is absent.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
        val textView = ViewBindings.findChildViewById<View>(rootView, 2131361922) as AppCompatTextView?
            ?: throw missingView(2131361922)
        // Looked up only to require that the view exists; the result is not kept.
        ViewBindings.findChildViewById<View>(rootView, 2131361923) as AppCompatTextView?
            ?: throw missingView(2131361923)
        val linearLayout = ViewBindings.findChildViewById<View>(rootView, 2131361924) as LinearLayout?
            ?: throw missingView(2131361924)
        val textView2 = ViewBindings.findChildViewById<View>(rootView, 2131361925) as AppCompatTextView?
            ?: throw missingView(2131361925)
        val view3 = ViewBindings.findChildViewById<View>(rootView, 2131361948)
            ?: throw missingView(2131361948)
        val view4 = ViewBindings.findChildViewById<View>(rootView, 2131361958)
            ?: throw missingView(2131361958)
        val button = ViewBindings.findChildViewById<View>(rootView, 2131361964) as Button?
            ?: throw missingView(2131361964)
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        val rootLayout = rootView as ConstraintLayout
        val frameLayout = ViewBindings.findChildViewById<View>(rootView, 2131362294) as FrameLayout?
            ?: throw missingView(2131362294)
        val animationView = ViewBindings.findChildViewById<View>(rootView, 2131362465) as LottieAnimationView?
            ?: throw missingView(2131362465)
        ViewBindings.findChildViewById<View>(rootView, 2131362509) as LinearLayout?
            ?: throw missingView(2131362509)
        ViewBindings.findChildViewById<View>(rootView, 2131362510) as LinearLayout?
            ?: throw missingView(2131362510)
        val constraintLayout = ViewBindings.findChildViewById<View>(rootView, 2131362569) as ConstraintLayout?
            ?: throw missingView(2131362569)
        val constraintLayout2 = ViewBindings.findChildViewById<View>(rootView, 2131362577) as ConstraintLayout?
            ?: throw missingView(2131362577)
        val imageButton = ViewBindings.findChildViewById<View>(rootView, 2131362579) as AppCompatImageButton?
            ?: throw missingView(2131362579)
        val constraintLayout3 = ViewBindings.findChildViewById<View>(rootView, 2131362775) as ConstraintLayout?
            ?: throw missingView(2131362775)
        ViewBindings.findChildViewById<View>(rootView, 2131362776) as AppCompatImageView?
            ?: throw missingView(2131362776)
        val playerView = ViewBindings.findChildViewById<View>(rootView, 2131362774) as PlayerView?
            ?: throw missingView(2131362774)
        val progressBar = ViewBindings.findChildViewById<View>(rootView, 2131362798) as ProgressBar?
            ?: throw missingView(2131362798)
        val progressBar2 = ViewBindings.findChildViewById<View>(rootView, 2131362803) as ProgressBar?
            ?: throw missingView(2131362803)
        val view7 = ViewBindings.findChildViewById<View>(rootView, 2131362850)
            ?: throw missingView(2131362850)
        val view8 = ViewBindings.findChildViewById<View>(rootView, 2131363112)
            ?: throw missingView(2131363112)
        val button2 = ViewBindings.findChildViewById<View>(rootView, 2131363294) as Button?
            ?: throw missingView(2131363294)
        // Arguments are positional, so their order must match the binding's constructor.
        binding = ToolbarScreenBinding(
            rootLayout, textView, linearLayout, textView2, view3, view4, button, frameLayout,
            animationView, constraintLayout, constraintLayout2, imageButton, constraintLayout3,
            playerView, progressBar, progressBar2, view7, view8, button2
        )
        // The controller buttons below live inside the PlayerView's controller layout, so they are
        // looked up on the PlayerView, and each !! throws if one is missing.
        setContentView(binding.rootLayout)
        // Set the PlayerView and bind button
        controllerPlayPauseBtn = binding.playerView.findViewById(R.id.exo_play_pause)!!
        exoControls = binding.playerView.findViewById(R.id.exo_controls_container)!!
        fullScreenBtn = binding.playerView.findViewById(R.id.full_screen_btn)!!
        nextBtnBlur = binding.playerView.findViewById(R.id.next_btn_blur)!!
        orientationBtn = binding.playerView.findViewById(R.id.orientation_player_btn)!!
        playPauseBtn = binding.playerView.findViewById(R.id.play_pause_button)!!
        prevBtnBlur = binding.playerView.findViewById(R.id.prev_btn_blur)!!
        videoTitle = binding.playerView.findViewById(R.id.video_title)!!

        // A running floating player service is stopped before this activity builds its own player.
        if (DownloadUtils.isServiceRunning(this, FloatingPlayerService::class.java)) {
            stopService(Intent(this, FloatingPlayerService::class.java))
        }
        // Runs before any player exists and needs only the views that are already in the content
        // view.
        updateLayoutMargins(true)

        // Calling toString on an absent extra gives the text "null", not an empty string;
        // onNewIntent uses orEmpty instead.
        currentUrl = intent.getStringExtra("url").toString()
        seekPosition = intent.getLongExtra("seekPosition", START_POSITION.toLong())

        // Initialize gesture detector
        mediaSession = GestureDetectorCompat(this, this)

        // Both indices read the same extra, so either list starts at the same position.
        downloadedIndex = intent.getIntExtra("position", START_POSITION)
        whatsappIndex = intent.getIntExtra("position", START_POSITION)

        val videoListString = intent.getStringExtra("list")
        // Gson gives null for a null string, so a missing extra leaves the list null. The cast to
        // a list of VideoDetailsBucket is unchecked.
        downloadedList = Gson().fromJson(videoListString, object : TypeToken<List<VideoDetailsBucket?>?>() {}.type) as List<VideoDetailsBucket>?

        val wpList = intent.getStringExtra("whatsapplist")
        whatsappList = Gson().fromJson(wpList, object : TypeToken<List<String?>?>() {}.type) as List<String>?

        if (isFirstLaunch){
            // Cleared so the first-launch setup runs once for this instance.
            isFirstLaunch = false
            // Source priority is the downloaded list, then the path list, then the single url.
            // Both list branches index with downloadedIndex, which equals whatsappIndex at this
            // point, and an index past the end throws.
            when {
                downloadedList != null -> {
                    startPlayback(downloadedList!![downloadedIndex].videoPath)
                    updateNavigationButtons(downloadedIndex, downloadedList!!)
                }

                whatsappList != null -> {
                    startPlayback(whatsappList!![downloadedIndex])
                    updateNavigationButtonsFromPaths(downloadedIndex, whatsappList!!)
                }

                else -> {
                    startPlayback(currentUrl)
                    showNavigationBlurs()
                    showController()
                }

            }

            // The share button is shown only with "show_share"; "dont_show_share_online" then
            // forces it hidden. For example, both set to true gives GONE.
            if (intent.getBooleanExtra("show_share", false)){
                binding.playerView.findViewById<AppCompatImageButton>(R.id.share_btn)!!.visibility = View.VISIBLE
            }else {
                binding.playerView.findViewById<AppCompatImageButton>(R.id.share_btn)!!.visibility = View.GONE
            }
            if (intent.getBooleanExtra("dont_show_share_online", false)){
                binding.playerView.findViewById<AppCompatImageButton>(R.id.share_btn)!!.visibility = View.GONE
            }
            // Listeners are bound after playback starts because some of them act on the player and
            // controls set up above.
            bindControlListeners()
        }else {
            // The "NowPlaying" class extra is set by showNotification. This branch reattaches
            // whatever player the field holds instead of building a new one.
            val activityInitializationString = intent.getStringExtra("class")
            if (activityInitializationString != null && activityInitializationString == "NowPlaying") {
                playbackSpeed = 1.0f
                if (downloadedList != null){
                    videoTitle.text = downloadedList!![downloadedIndex].videoPath
                    videoTitle.isSelected = true // For marquee effect
                }
                binding.playerView.player = player
                binding.playerView.setOnTouchListener(ViewTouchListener(this, 0))
                resumePlayback()
                setFullscreenMode(isFullscreen)

                // This TimeBarListener of kind 1 is not stored in timeBarListener, so a later
                // startPlayback does not remove it.
                findViewById<DefaultTimeBar>(R.id.video_timebar)!!.addListener(
                    TimeBarListener(
                        this,
                        1
                    )
                )
            }
            bindControlListeners()
        }

        // Runs in addition to the branch above. An item started there is replaced, because
        // startPlayback releases the previous player.
        if (intent.action == Intent.ACTION_VIEW) {
            val videoPath = intent.data.toString()
            // Once set, neighbour checks keep both navigation blurs visible.
            isExternalIntent = true

            seekPosition = 0
            // Convert the content Uri of a video intent item to a file Path
            val file = MediaUris.getFilePath(this, Uri.parse(videoPath)
            )
            // Falls back to the raw URI text when no file path can be resolved.
            startPlayback(file?:videoPath)
            showNavigationBlurs()
            showController()
        }

        // Set every time, even when the share button is hidden.
        binding.playerView
            .findViewById<AppCompatImageButton>(R.id.share_btn)!!
            .setOnClickListener(
                ControlClickListener(this, 7)
            )
    }

    // Showing and hiding the top and bottom views and dragging to skip
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        // e1 is the down event of the gesture and the !! throws if it is null. diffX is negative
        // when the finger has moved right since the touch began.
        val diffX = e1!!.x - e2.x
        val screenWidth = resources.displayMetrics.widthPixels

        // Direction and screen half are fixed from the first scroll event of each gesture and stay
        // the same until the next onDown.
        if (isGestureStart) {
            // Determine swipe direction based on absolute values
            isHorizontalSwipe = abs(x = distanceX) >=abs(distanceY)
            // Check if gesture started in right half of screen
            isRightHalfGesture = e1.x > screenWidth * 0.5f
            isGestureStart = false
        }

        if (isHorizontalSwipe) {
            pausePlayback()
            player?.let { exoPlayer ->

                val sensitivityFactor = 3
                // Clips shorter than 20 s use a third of the view width as the full-swipe
                // distance, which makes them three times as sensitive. For example, with a 1080 px
                // view the distance is 360 px instead of 1080 px.
                val swipeThreshold = if (exoPlayer.duration < 20000) (binding.playerView.width / sensitivityFactor) else binding.playerView.width

                // Reverse the direction by negating diffX
                val seekChangeFraction = (-diffX / swipeThreshold)
                // Caps one swipe at 100 s of travel in either direction.
                val maxSeekChange = 100_000L

                // Pause the video while scrolling
                exoPlayer.setPlayWhenReady(false)

                // Capture initial position at gesture start
                if (isFirstScrollOfGesture) {
                    swipeStartPosition = exoPlayer.currentPosition
                    isFirstScrollOfGesture = false
                }

                val duration = exoPlayer.duration

                // Calculate position change relative to starting position
                var seekChange = (min(maxSeekChange, if (seekChangeFraction < 0) swipeStartPosition else duration - swipeStartPosition) * seekChangeFraction).toLong()
                val startPosition = swipeStartPosition

                // Calculate new position starting from initial position
                pendingSeekPosition = seekChange + startPosition

                // Clamp pending position
                if (pendingSeekPosition > duration) {
                    pendingSeekPosition = duration
                } else if (pendingSeekPosition <= 0L) {
                    pendingSeekPosition = 0L
                    seekChange = -startPosition
                }

                // Format times for texts display
                val displaySeconds = (seekChange / 1000).toInt()
                val displayTime = (pendingSeekPosition / 1000).toInt()*1000L

                // The seek happens before the snapping below, so the player sits at the unsnapped
                // target while pendingSeekPosition may hold the snapped one.
                exoPlayer.seekTo(pendingSeekPosition)

                // Define the range of single-digit changes that are not displayed
                val minThreshold = 1
                val maxThreshold = 10

                // Only changes of 10 s or more in either direction are shown; 0 and ±1 to ±9 leave
                // the overlay as it is. For example, +25 shows "[+00:25]" and -12 shows
                // "[-00:12]".
                if (displaySeconds != 0 && displaySeconds !in minThreshold..<maxThreshold && displaySeconds !in -1 downTo -9) {
                    val timeString = if (abs(displaySeconds) < 10) "00:0" else "00:"

                    // Show the TimeContainer layout only when changes are made
                    if (binding.seekInfoContainer.visibility == View.GONE) {
                        binding.seekInfoContainer.visibility = View.VISIBLE
                    }

                    val snappedTimeString = StringBuilder().append(if (displaySeconds < 0) '-' else '+').append(timeString).append(abs(displaySeconds)).toString()

                    // Snap the seek position to a full second
                    pendingSeekPosition = displayTime
                    binding.seekDeltaText.text = "[" + snappedTimeString + "]"
                    // Shows the target as mm:ss, or as hh:mm:ss once past an hour. For example,
                    // 3,725,000 ms gives 3725 s and shows 01:02:05.
                    val totalSeconds = (pendingSeekPosition / 1000).toInt()
                    val seconds = totalSeconds % 60
                    val minutes = (totalSeconds / 60) % 60
                    val hours = totalSeconds / 3600

                    val formattedTime = if (hours > 0) {
                        String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    } else {
                        String.format("%02d:%02d", minutes, seconds)
                    }

                    binding.seekTimeText.text = formattedTime
                }
            }
        } else {

            // The right half shows the volume layout and passes a slider of kind 0. The left half
            // shows the brightness layout with kind 1.
            if (isRightHalfGesture) {
                binding.brightnessLayout.visibility = View.GONE

                binding.volumeLayout.visibility = View.VISIBLE
                handleVerticalScroll(e1, e2, VolumeBrightnessSlider(this, 0))
            } else {
                binding.brightnessLayout.visibility = View.VISIBLE
                binding.volumeLayout.visibility = View.GONE
                handleVerticalScroll(e1, e2, VolumeBrightnessSlider(this, 1))
            }
        }
        // Returning true marks every scroll as handled.
        return true
    }

    /**
     * Reports the vertical travel since the touch began, measured in half-heights of the player
     * view. For example, with a 1000 px view, 250 px upward gives 0.5, a full half-height down
     * gives -1.0, and the value keeps growing as the drag continues.
     */
    fun handleVerticalScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        seekToPositionDifference: (Float) -> Unit
    ) {
        // Calculate gesture effect based on vertical distance traveled
        val gestureFactor = (e1.y - e2.y) / ((binding.playerView as PlayerView).height / 2)
        seekToPositionDifference(gestureFactor)
    }


    // Gesture direction/progress detector
    var isHorizontalSwipe: Boolean = false
    /**
     * Set once per gesture from whether the touch began past the middle of the screen width.
     */
    var isRightHalfGesture: Boolean = false
    /**
     * Checked in onCreate to choose between building a new player and the reattach branch.
     */
    var isFirstLaunch = true
    /**
     * Player position captured at the first horizontal scroll; every seek in the drag is measured
     * from it.
     */
    var swipeStartPosition: Long = 0
    /**
     * Only marks a new gesture so the next onScroll recomputes direction and half.
     */
    override fun onDown(event: MotionEvent): Boolean {
        isGestureStart = true
        return false
    }

    /**
     * Flings get no handling; seeking is done only through onScroll.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent) {
    }

    /**
     * Each control gets a ControlClickListener with its own integer code. Views looked up with ?.
     * are skipped when absent, while the last lookup uses !! and throws if its view is missing.
     */
    fun bindControlListeners() {
        binding.playerView.findViewById<AppCompatImageButton>(R.id.orientation_player_btn)?.setOnClickListener(
            ControlClickListener(
                this,
                8
            )
        )
        binding.playerView.findViewById<AppCompatImageButton>(2131361935)?.setOnClickListener(
            ControlClickListener(
                this,
                10
            )
        )
        playPauseBtn.setOnClickListener(
            ControlClickListener(
                this,
                0
            )
        )
        controllerPlayPauseBtn.setOnClickListener(
            ControlClickListener(
                this,
                1
            )
        )
        // Made visible on every binding, whatever the layout set.
        controllerPlayPauseBtn.visibility = View.VISIBLE
        findViewById<AppCompatImageButton>(2131362683)?.setOnClickListener(
            ControlClickListener(
                this,
                2
            )
        )
        findViewById<AppCompatImageButton>(2131362781)?.setOnClickListener(
            ControlClickListener(
                this,
                3
            )
        )
        fullScreenBtn.setOnClickListener(
            ControlClickListener(
                this,
                4
            )
        )
        binding.lockButton.setOnClickListener(
            ControlClickListener(
                this,
                5
            )
        )
        // The demo overlay is made visible unless "playerDemo" is true in preferences; it is never
        // hidden here.
        if (!prefs.preferences.getBoolean("playerDemo", false))
            binding.demoOverlay.visibility = View.VISIBLE
        binding.demoOverlay.setOnClickListener(
            ControlClickListener(
                this,
                6
            )
        )
        // Set up controller visibility listener
        binding.playerView.setControllerVisibilityListener(
            ControllerVisibilityHandler(this, 16)
        )
        findViewById<AppCompatImageButton>(2131362638)!!
            .setOnClickListener(
                ControlClickListener(
                    this,
                    9
                )
            )
    }

    /**
     * In landscape with the lock on, back only rotates to portrait. Otherwise, when this activity
     * is the root of its task, it stores "taskRoot", opens MainActivity with a transition and
     * finishes; in any other case, or on an exception, it just finishes.
     */
    fun handleBack() {
        if (isLandscapeLocked && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setScreenOrientation(true)
        } else {
            try {
                if (isTaskRoot) { // Open MainActivity if no task exists
                    prefs.putBoolean("taskRoot", true)
                    try {
                        val startActivity = Intent(this, MainActivity::class.java)
                        startActivity(startActivity)
                        // Activity close animation
                        overridePendingTransition(
                            2130772024,
                            2130772027
                        )
                        finish() // Ensure the current activity is finished
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    finish()
                }
            } catch (_: Exception) {
                finish()
            }
        }
    }

    /**
     * Updates both play/pause buttons and stops playWhenReady without releasing the player. The
     * audio animation is paused only while it is showing.
     */
    fun pausePlayback() {
        playPauseBtn.setImageResource(2131231098)
        controllerPlayPauseBtn.setImageResource(2131231098)

        player?.setPlayWhenReady(false)
        if (binding.audioAnimation.visibility == View.VISIBLE) {
            binding.audioAnimation.pauseAnimation()
        }
    }

    /**
     * Mirrors pausePlayback. It also seeks to the current position when the player has moved past
     * 0 and seekPosition is not the start position.
     */
    fun resumePlayback() {
        playPauseBtn.setImageResource(2131231095)
        controllerPlayPauseBtn.setImageResource(2131231095)

        player?.setPlayWhenReady(true)
        if (player?.currentPosition!! > 0 && seekPosition.toInt() != START_POSITION) player?.let {
            it.seekTo(it.currentPosition)
        }

        if (binding.audioAnimation.visibility == View.VISIBLE) {
            binding.audioAnimation.resumeAnimation()
        }
    }

    /**
     * Turns the controller on and shows it at once, and marks it as not hidden.
     */
    fun showController(){
        controllerHidden = false
        binding.playerView.setUseController(true)
        binding.playerView.showController()
        binding.lockButton.setImageResource(2131231159)
    }


    /**
     * A path counts as audio if it ends in ".mp3" or contains "Audio", unless it ends in ".mp4".
     * For example, "Audio/clip.mp4" is video and "Audio/note.m4a" is audio. Audio forces portrait,
     * shows the animation and hides the fullscreen and orientation buttons.
     */
    fun showControlsForMedia(path: String) {
        if ((path.endsWith(".mp3") || path.contains("Audio")) && !path.endsWith(".mp4")) {
            // If it's an audio file, hide video controllers and display Lottie animation
            binding.videoOnlyView.visibility = View.GONE
            isPortrait = true
            setScreenOrientation(true)
            binding.audioAnimation.visibility = View.VISIBLE
            fullScreenBtn.visibility = View.GONE
            orientationBtn.visibility = View.GONE
        } else {
            binding.audioAnimation.visibility = View.GONE
            fullScreenBtn.visibility = View.VISIBLE
            orientationBtn.visibility = View.VISIBLE
            binding.audioAnimation.cancelAnimation()
        }
    }

    /**
     * Builds and starts a new player for one path. Any exception is printed and the method
     * returns, so the steps after the failing one do not run.
     */
    fun startPlayback(path: String) {
        try {
            isPlaybackPending = false
            // The old player is released before anything else, and the field still refers to it
            // until the new one is assigned.
            player?.release()
            showControlsForMedia(path)
            currentUrl = path
            playbackSpeed = 1.0F
            playerListener = DefaultTrackSelector(this)
            if (!downloadedList.isNullOrEmpty()) {
                // Only the downloaded list supplies a title; for plain paths the previous title
                // text stays.
                videoTitle.text = downloadedList!![downloadedIndex].videoName
            }
            videoTitle.isSelected = true // For marquee effect

            val builder = ExoPlayer.Builder(this)
            val trackSelector = playerListener
            // A builder may build only once.
            builder.setTrackSelector(trackSelector)
            player = builder.build()
            binding.playerView.player = player
            player?.let { exoPlayer ->
                val mediaItems = listOf(MediaItem.fromUri(path))
                // Passing true resets the position to the item's start; seekPosition is applied
                // later.
                exoPlayer.setMediaItems(mediaItems, true)
                val speed = playbackSpeed
                val currentParameters = exoPlayer.playbackParameters
                exoPlayer.setPlaybackParameters(PlaybackParameters(speed, currentParameters.pitch))
                exoPlayer.prepare()
                exoPlayer.setPlayWhenReady(true)
                exoPlayer.setSeekParameters(SeekParameters.DEFAULT)
                exoPlayer.setRepeatMode(1)
                // Each new player gets its own VideoSizeListener.
                exoPlayer.addListener(VideoSizeListener(this))
            }
            // Reapplied because the new player's video scaling mode has to match the current
            // fullscreen state.
            setFullscreenMode(isFullscreen)
            player?.let { exoPlayer ->
                val audioSessionId = exoPlayer.audioSessionId
                // The enhancer is attached to the new player's audio session. The previous one is
                // released first.
                loudnessEnhancer?.release()
                loudnessEnhancer = LoudnessEnhancer(audioSessionId).apply { enabled = true }
            }
            // The previous listener is removed before the new one is added, so only one stays
            // attached.
            val timeBar = findViewById<DefaultTimeBar>(R.id.video_timebar)!!
            timeBarListener?.let { timeBar.removeListener(it) }
            timeBarListener = TimeBarListener(this, 0).also { timeBar.addListener(it) }
            binding.playerView.player = player
            binding.playerView.setOnTouchListener(ViewTouchListener(this, 0))
            // Playback resumes first, then the stored start offset is applied; it is 0 for
            // adjacent tracks and new intents.
            resumePlayback()
            player?.seekTo(seekPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Moves to the next or previous item of the current list, wrapping around at the ends
    fun playAdjacentTrack(next: Boolean) {
        downloadedList?.let { list ->
            var index = downloadedIndex
            // With 4 items, next from index 3 wraps to 0 and previous from index 0 wraps to 3.
            // When both lists are set, both indices move.
            if (next) {
                index++
                index %= list.size
            } else if (index == 0) {
                index = list.size - 1
            } else {
                index--
            }
            downloadedIndex = index
        }
        whatsappList?.let { list ->
            val index: Int
            if (next) {
                index = (whatsappIndex + 1) % list.size
            } else {
                var previous = whatsappIndex
                if (previous == 0) {
                    previous = list.size
                }
                index = previous - 1
            }
            whatsappIndex = index
        }
        seekPosition = 0L
        downloadedList?.let { list ->
            startPlayback(list[downloadedIndex].videoPath)
            updateNavigationButtons(downloadedIndex, list)
            // Only downloaded items are recorded as last played through the view model.
            viewModel.repository.markLastPlayed(list[downloadedIndex].id)
        }
        whatsappList?.let { list ->
            startPlayback(list[whatsappIndex])
            updateNavigationButtonsFromPaths(whatsappIndex, list)
        }
    }

    /**
     * A single item shows both blurs. The first item shows the previous blur and checks its next
     * neighbour, a middle item checks both neighbours, and the last item checks its previous
     * neighbour and shows the next blur. For example, with 2 items, index 1 falls through the
     * empty range 1..<1 into the last-item case.
     */
    fun updateNavigationButtons(index: Int, videoList: List<VideoDetailsBucket>) {
        if (videoList.size == 1) {
            showNavigationBlurs()
        } else {
            when (index) {
                0 -> {
                    prevBtnBlur.visibility = View.VISIBLE

                    val nextVideoPath = videoList[index + 1].videoPath
                    updateNextButtonVisibility(nextVideoPath)
                }

                in 1..<videoList.size - 1 -> {
                    prevBtnBlur.visibility = View.GONE

                    val nextVideoPath = videoList[index + 1].videoPath
                    updateNextButtonVisibility(nextVideoPath)

                    val prevVideoPath = videoList[index - 1].videoPath
                    updatePrevButtonVisibility(prevVideoPath)
                }

                else -> {
                    val prevVideoPath = videoList[index - 1].videoPath
                    updatePrevButtonVisibility(prevVideoPath)

                    nextBtnBlur.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Same rules as updateNavigationButtons, but the neighbours are read straight from the path
     * list.
     */
    fun updateNavigationButtonsFromPaths(index: Int, videoList: List<String>) {
        if (videoList.size == 1) {
            showNavigationBlurs()
        } else {
            when (index) {
                0 -> {
                    prevBtnBlur.visibility = View.VISIBLE

                    val nextVideoPath = videoList[index + 1]
                    updateNextButtonVisibility(nextVideoPath)
                }

                in 1..<videoList.size - 1 -> {
                    prevBtnBlur.visibility = View.GONE

                    val nextVideoPath = videoList[index + 1]
                    updateNextButtonVisibility(nextVideoPath)

                    val prevVideoPath = videoList[index - 1]
                    updatePrevButtonVisibility(prevVideoPath)
                }

                else -> {
                    val prevVideoPath = videoList[index - 1]
                    updatePrevButtonVisibility(prevVideoPath)

                    nextBtnBlur.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * The blur is hidden only when the neighbouring path it is given ends in ".mp4" or ".mp3" and
     * playback did not come from an external intent.
     */
    fun updatePrevButtonVisibility(nextVideoPath: String) {
        if ((nextVideoPath.endsWith(".mp4") || nextVideoPath.endsWith(
                ".mp3"
            )) && !isExternalIntent
        ) {
            prevBtnBlur.visibility = View.GONE
        } else {
            prevBtnBlur.visibility = View.VISIBLE
        }
    }

    /**
     * Same rule as updatePrevButtonVisibility, applied to the next blur.
     */
    fun updateNextButtonVisibility(nextVideoPath: String) {
        if ((nextVideoPath.endsWith(".mp4") || nextVideoPath.endsWith(
                ".mp3"
            )) && !isExternalIntent
        ) {
            nextBtnBlur.visibility = View.GONE
        } else {
            nextBtnBlur.visibility = View.VISIBLE
        }
    }

    /**
     * Shows both blurs, as for a single item or an external source.
     */
    fun showNavigationBlurs() {
        prevBtnBlur.visibility = View.VISIBLE
        nextBtnBlur.visibility = View.VISIBLE
    }

    /**
     * getIntent is not replaced here, so later reads of intent, such as in showNotification, still
     * see the intent that created the activity. Both lists keep their contents from before.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Check if the new intent is from an external video file (like from a file manager app)
        if (intent.data != null && intent.action == Intent.ACTION_VIEW) {
            val externalVideoPath = intent.data.toString()
            isExternalIntent = true

            seekPosition = 0
            // Convert the content Uri of a video intent item to a file Path
            val file = MediaUris.getFilePath(this, Uri.parse(externalVideoPath)
            )
            startPlayback(file?:externalVideoPath)
            showNavigationBlurs()
            showController()
        } else {
            // If no external video, this is for the regular intent with 'url' extra
            currentUrl = intent.getStringExtra("url").orEmpty()

            seekPosition = 0
            startPlayback(currentUrl)
            showNavigationBlurs()
            showController()
        }
    }

    /**
     * Once true it stays true for this instance, which keeps the neighbour checks showing both
     * blurs.
     */
    var isExternalIntent = false

    @JvmField
    var isFullscreenMode = false


    // Switches between the cropped fill mode and the fit mode
    fun setFullscreenMode(enable: Boolean) {
        // The view's resize mode and the button icon change even when no player exists yet.
        // startPlayback reapplies the mode to each new player.
        if (enable) {
            (binding.playerView as PlayerView).resizeMode = 3
            player?.let {
                it.videoScalingMode = 2
            }
            fullScreenBtn.setImageResource(2131231023)
        } else {
            (binding.playerView as PlayerView).resizeMode = 0
            player?.let {
                it.videoScalingMode = 1
            }
            fullScreenBtn.setImageResource(2131231293)
        }
    }

    // Requests the orientation and updates the system bars after a short delay
    fun setScreenOrientation(portrait: Boolean) {
        requestedOrientation = if (portrait) 1 else 0
        // Posted on a new main-looper Handler, not on mainHandler, so onDestroy's removeCallbacks
        // does not cancel it.
        Handler(Looper.getMainLooper()).postDelayed(FlagActionRunnable(1, this, portrait), 300L)
    }


    /**
     * The parameter shadows the isPortrait field. The device's real orientation picks the portrait
     * or landscape branch. The flag picks margins derived from the status and navigation bar
     * heights; otherwise fullscreen picks margins of 0 or 1, and with neither set the margins stay
     * as they were. For example, a 72 px status bar gives a top margin of 67.
     */
    fun updateLayoutMargins(isPortrait: Boolean) {
        val gestureOverlayImmersive = findViewById<View>(2131363113)!!
        val gestureOverlayImmersive2 = findViewById<View>(2131361959)!!
        val exoTopContainerControls = findViewById<View>(2131362851)!!
        val imageView = binding.lockButton
        val exoContainerControls = binding.controlsContainer

        // Each cast throws if the view's parent is not a ConstraintLayout.
        val immersiveView1Layout = gestureOverlayImmersive.layoutParams as ConstraintLayout.LayoutParams
        val immersiveView2Layout = gestureOverlayImmersive2.layoutParams as ConstraintLayout.LayoutParams
        val exoTopContainerControlsLayout = exoTopContainerControls.layoutParams as ConstraintLayout.LayoutParams
        val orientationLayout = imageView.layoutParams as ConstraintLayout.LayoutParams
        val exoContainerControlsLayout = exoContainerControls.layoutParams as ConstraintLayout.LayoutParams

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isPortrait) {
                // Portrait position with navigation offsets
                immersiveView1Layout.topMargin = DownloadUtils.getStatusBarHeight(this) - 5
                // The navigation-bar margin is applied only above API 25 or on the listed model.
                if (Build.VERSION.SDK_INT > 25 || Build.MODEL == "NEM-L21") {
                    immersiveView2Layout.bottomMargin = DownloadUtils.getNavigationBarHeight(
                        this
                    ) - 5
                }
                exoTopContainerControlsLayout.rightMargin = 0
                orientationLayout.topMargin = DownloadUtils.getStatusBarHeight(this) - 5
                exoContainerControlsLayout.rightMargin = 0
            } else if (isFullscreen) {
                // Remove margins in fullscreen portrait
                immersiveView1Layout.topMargin = 1
                immersiveView2Layout.bottomMargin = 1
                exoTopContainerControlsLayout.rightMargin = 0
                orientationLayout.topMargin = 1
                exoContainerControlsLayout.rightMargin = 0
            }
        } else if (isPortrait) {
            // Landscape position with navigation offsets
            immersiveView1Layout.topMargin = DownloadUtils.getStatusBarHeight(this) - 5
            immersiveView2Layout.bottomMargin = 0
            if (Build.VERSION.SDK_INT > 25 || Build.MODEL == "NEM-L21") {
                exoTopContainerControlsLayout.rightMargin =
                    DownloadUtils.getNavigationBarHeight(this) - 5
                exoContainerControlsLayout.rightMargin =
                    DownloadUtils.getNavigationBarHeight(this) - 5
            }
            orientationLayout.topMargin = DownloadUtils.getStatusBarHeight(this) - 5
        } else if (isFullscreen) {
            // Remove margins in fullscreen landscape
            immersiveView1Layout.topMargin = 1
            immersiveView2Layout.bottomMargin = 0
            exoTopContainerControlsLayout.rightMargin = 1
            orientationLayout.topMargin = 1
            exoContainerControlsLayout.rightMargin = 1
        }

        // Apply layout params to views
        exoControls.requestLayout()
        findViewById<View>(2131363113)!!.requestLayout()
        findViewById<View>(2131361959)!!.requestLayout()
        findViewById<View>(2131362851)!!.requestLayout()
        binding.lockButton.requestLayout()
    }

    /**
     * The visible flag is also passed to updateLayoutMargins as its isPortrait argument, so
     * showing the bars uses the offset margins and hiding them uses the fullscreen ones.
     */
    fun setSystemBarsVisible(visible: Boolean) {
        // 1) Update the layout margins
        updateLayoutMargins(visible)

        // 2) Let the window fit or draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, visible)

        // 3) Build the insets controller for this API level and show or hide the system bars
        val window = window
        // The compat controller picks its implementation by API level, because
        // window.insetsController exists only from API 30.
        val controller = WindowInsetsControllerCompat(window, binding.rootLayout)
        if (visible)
            controller.show(7)
        else
            controller.hide(7)

        // 4) Apply the bar behaviour
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }




    /**
     * Launches a floating player service, passing along all necessary extras.
     */
    fun startFloatingPlayer() {
        // The extras are built first, including the player's current position. Then the player is
        // released and cleared, the activity finishes, and the service is started.
        if (Settings.canDrawOverlays(this)) {
            val intent = Intent(this@PlayerActivity, FloatingPlayerService::class.java).apply {
                if (downloadedList != null) {
                    val data = Gson().toJson(downloadedList)
                    putExtra("position", downloadedIndex)
                    putExtra("list", data)
                    putExtra("type", "downloaded")

                } else if (whatsappList != null) {
                    val data = Gson().toJson(whatsappList)
                    putExtra("position", whatsappIndex)
                    putExtra("whatsapplist", data)
                    putExtra("type", "whatsapp")
                } else {
                    putExtra("type", "intent")
                }

                // Fallback source for the service
                putExtra("url", currentUrl)

                putExtra("isPortrait", isPortrait)
                // Read before the release below; afterwards the player is gone and there would be
                // no position to pass.
                putExtra("seekPosition", player?.currentPosition)
            }

            // Kill activity player to avoid double playback
            player?.release()
            player = null
            finish()

            startService(intent)
        } else {
            // Without overlay permission it only rotates back to portrait when in landscape, and
            // pauses when the activity is not flagged visible.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setScreenOrientation(true)
            }
            if (!isActivityVisible) {
                pausePlayback()
            }

        }
    }

    /**
     * Posts the "now playing" notification, or refreshes it (same id). A tap reopens this screen
     * with the "NowPlaying" class extra and its own source, at the item and position now playing;
     * the screen it replaces is closed.
     */
    fun showNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating one with an existing id again does not make a
        // duplicate.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel("player", getString(R.string.player_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Copies the activity's current intent, so the list extras from launch travel with it. The
        // position comes from downloadedIndex when a downloaded list exists, otherwise from
        // whatsappIndex, and the seek position falls back to the field when there is no player.
        val openIntent = Intent(intent).putExtra("class", "NowPlaying")
            .putExtra("position", if (downloadedList != null) downloadedIndex else whatsappIndex)
            .putExtra("seekPosition", player?.currentPosition ?: seekPosition)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each call.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, openIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, "player")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(videoTitle.text)
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .build()
        // The fixed id 1 means each call replaces the earlier notification instead of adding a new
        // one.
        manager.notify(1, notification)
    }

}
