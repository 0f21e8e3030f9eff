/*
 * Shows a draggable overlay window that plays local video or audio files in an ExoPlayer and steps
 * through a list of items. The overlay size and audio focus are set up when the object is built.
 * playVideo builds a fresh player for one path and attaches it to the view and the time bar.
 * playAdjacent moves currentIndex through either downloadedVideos or whatsappPaths, picked by
 * sourceType, skipping entries that don't resolve to a playable file. Audio focus changes pause
 * and resume playback, and pausedByFocus records which pauses the focus callback may undo.
 */
package app.norlalio

import com.google.android.exoplayer2.SeekParameters
import androidx.transition.ChangeBounds
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.airbnb.lottie.LottieAnimationView
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import com.teldeto.allsocial.fastsave.player.FloatingPlayerService
import ads.DownloadUtils.dpToPx
import app.splash.TimeBarListener
import app.util.ActivityUtils
import java.io.File

/**
 * Acts as its own audio focus listener, so requestAudioFocus, stopPlayback and onAudioFocusChange
 * all refer to this same instance.
 */
class FloatingPlayerView(val context: Context) : AudioManager.OnAudioFocusChangeListener {
    val rootView: View?
    var layoutParams: LayoutParams?
    val windowManager: WindowManager
    /**
     * Replaced on every playVideo call: the old instance is released first, so no other object
     * should keep a reference to a previous player.
     */
    @JvmField var player: ExoPlayer? = null
    var dataSourceFactory: DefaultMediaSourceFactory? = null
    var isDragging = false
    /**
     * lastX and lastY are copied into the window position by init and by setLayoutMode, so a
     * resize keeps the overlay where it was.
     */
    var lastX = 0
    var lastY = 0
    /**
     * Set only when a focus loss paused a player that was playing. It stops playVideo from
     * auto-starting, and it lets a later focus gain resume only what the focus loss paused.
     */
    var pausedByFocus = false
    // Set by the play/pause button, so a seek does not restart what the user paused.
    @JvmField var userPaused = false
    /**
     * Overwritten in init according to the SDK level, then reused by every LayoutParams that
     * setLayoutMode builds.
     */
    var windowType = 2002
    val playPauseButton: AppCompatImageView?
    val controlsLayout: ConstraintLayout?
    val resizeButton: AppCompatImageView?
    val previousButton: AppCompatImageView?
    val previousAltButton: AppCompatImageView?
    val nextButton: AppCompatImageView?
    val nextAltButton: AppCompatImageView?
    var lastActionTime = 0L
    /**
     * playVideo seeks to this position after preparing, and playAdjacent resets it to 0 so a new
     * item starts from the beginning.
     */
    var seekPosition = 0L
    var downloadedVideos: List<VideoDetailsBucket>? = null
    /**
     * Indexes downloadedVideos or whatsappPaths, whichever sourceType selects; advanceIndex keeps
     * it inside that list by wrapping.
     */
    var currentIndex = 0
    var whatsappPaths: List<String>? = null
    /**
     * setLayoutMode always stores (mode + 1) mod 3 here: mode 0 gives 1, mode 1 gives 2, mode 2
     * gives 0.
     */
    var sizeState: Int = 0
    // 0: small, 1: medium, 2: full width
    var layoutMode: Int = 0
    val audioAnimation: LottieAnimationView?
    var hasAudio = false
    /**
     * Set by playVideo from the file path and read by pausePlayback and resumePlayback to stop or
     * start the audio animation.
     */
    var isAudioOnly = false
    /**
     * Only the values "downloaded" and "whatsapp" are acted on; any other value makes advanceIndex
     * and playAdjacent do nothing.
     */
    var sourceType = ""
    var currentPath = ""
    val playerView: PlayerView?
    private var timeBarListener: TimeBarListener? = null

    /**
     * With a single item, both sides show their alt button. At index 0 only the previous side
     * shows its alt button, at the last index only the next side does, and in between both show
     * the main buttons. For example, count 5 and index 4 shows previousButton and nextAltButton.
     */
    fun updateNavButtons(count: Int, index: Int) {
        if (count == 1) {
            updatePreviousButtons(true)
            updateNextButtons(true)
        } else if (index == 0) {
            updatePreviousButtons(true)
            updateNextButtons(false)
        } else if (index == count - 1) {
            updatePreviousButtons(false)
            updateNextButtons(true)
        } else {
            updatePreviousButtons(false)
            updateNextButtons(false)
        }
    }

    /**
     * Inflates the overlay and wires its controls. It also picks the default 240 by 135 dp window
     * size at position lastX, lastY, and requests audio focus before anything plays.
     */
    init {
        val layoutInflater =
            context.getSystemService("layout_inflater") as LayoutInflater
        rootView = layoutInflater.inflate(R.layout.floating_player_overlay, null)

        val root = rootView?.findViewById<CardView>(R.id.cardLayout)
        val closeButton = rootView?.findViewById<AppCompatImageView>(R.id.closeButton)
        controlsLayout = rootView?.findViewById<ConstraintLayout>(R.id.control_layout)
        playPauseButton = rootView?.findViewById<AppCompatImageView>(R.id.player_pause_play)
        resizeButton = rootView?.findViewById<AppCompatImageView>(R.id.player_resize)
        audioAnimation = rootView?.findViewById<LottieAnimationView>(R.id.audio_animation)
        playerView = rootView?.findViewById(R.id.player_view)
        previousButton = rootView?.findViewById<AppCompatImageView>(R.id.exo_prev)
        nextButton = rootView?.findViewById<AppCompatImageView>(R.id.exo_next)
        val fullScreenButton = rootView?.findViewById<AppCompatImageView>(R.id.player_fullscreen)

        previousAltButton = rootView?.findViewById<AppCompatImageView>(R.id.exo_prev_alt)
        nextAltButton = rootView?.findViewById<AppCompatImageView>(R.id.exo_next_alt)

        root?.setBackgroundResource(2131230863)

        // Each control gets the same listener class with a distinct code from 0 to 5, so the click
        // handling can tell the buttons apart.
        previousButton?.setOnClickListener(ControlClickListener(this, 1))
        nextButton?.setOnClickListener(ControlClickListener(this, 2))
        fullScreenButton?.setOnClickListener(ControlClickListener(this, 3))
        resizeButton?.setOnClickListener(ControlClickListener(this, 4))
        playPauseButton?.setOnClickListener(ControlClickListener(this, 5))
        closeButton?.setOnClickListener(ControlClickListener(this, 0))
        // The window type depends on the SDK level: SDK 26 and above use a different value than
        // older releases.
        windowType = 2005
        if (Build.VERSION.SDK_INT >= 26) {
            windowType = 2038
        }

        // Converts dp to pixels for the current display density, so the overlay keeps the same
        // physical size across screens.
        val width = TypedValue.applyDimension(
            1, 240.0f, context.resources.getDisplayMetrics()
        ).toInt()
        val height = TypedValue.applyDimension(
            1, 135.0f, context.resources.getDisplayMetrics()
        ).toInt()
        val layoutParams = LayoutParams(width, height, windowType, 264, -3)
        layoutParams.x = lastX
        layoutParams.y = lastY
        this.layoutParams = layoutParams
        requestAudioFocus()
        // Touches on the video surface go to the drag listener, which lets the user move the
        // overlay by dragging the video itself.
        playerView?.setOnTouchListener(WindowDragListener(this))

        // Assigned last, so nothing earlier in init may use windowManager.
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }


    /**
     * Ends the session by releasing the player, giving up audio focus and stopping the hosting
     * service.
     */
    fun stopPlayback() {
        player?.release()
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.abandonAudioFocus(this)
        context.stopService(Intent(context, FloatingPlayerService::class.java))
    }

    /**
     * Builds a new player for one path and starts it unless a focus loss is pending. The flag b is
     * passed to PlayerEventListener, and the passed playerView gets the repeat-all player.
     */
    fun playVideo(s: String?, playerView: PlayerView?, b: Boolean) {
        player?.release()

        currentPath = s.toString()
        dataSourceFactory = DefaultMediaSourceFactory(context)

        val path = s.toString()
        // A path counts as audio if it ends in .mp3 or contains "Audio" in any case, unless it
        // ends in .mp4. For example, "/x/Audio/clip.mp4" plays as video, while
        // "/x/Audio/note.opus" shows the audio animation.
        if ((path.endsWith(".mp3") || path.contains("Audio", true)) &&
            !path.endsWith(".mp4")
        ) {
            // hasAudio is set here and never cleared in this class, so it stays true once any
            // audio item has played.
            hasAudio = true
            isAudioOnly = true
            audioAnimation?.visibility = View.VISIBLE
            audioAnimation?.playAnimation()
        } else {
            isAudioOnly = false
            audioAnimation?.visibility = View.GONE
            audioAnimation?.cancelAnimation()
        }

        val ch: ExoPlayer.Builder = ExoPlayer.Builder(context)
            .setMediaSourceFactory(dataSourceFactory!!)

        player = ch.build()

        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        player?.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)

        val mediaItem: MediaItem = MediaItem.fromUri(s.toString())
        player?.setMediaItem(mediaItem)

        player?.setPlaybackSpeed(
            1.0f
        )

        player?.prepare()

        // Repeat-all on a single media item loops the current file rather than moving to the next
        // list entry; moving on is left to playAdjacent.
        player?.repeatMode = Player.REPEAT_MODE_ALL

        val playerListener: PlayerEventListener =
            PlayerEventListener(
                playerView,
                mediaItem,
                b,
                this@FloatingPlayerView
            )

        player?.addListener(playerListener)

        val h: ExoPlayer? = player
        if (h != null) {
            val loudnessEnhancer = LoudnessEnhancer(h.getAudioSessionId())
            loudnessEnhancer.setEnabled(true)
            h.setSeekParameters(SeekParameters.DEFAULT)
        }

        val timeBar: DefaultTimeBar? = rootView?.findViewById<DefaultTimeBar?>(R.id.exo_progress)
        val listener = TimeBarListener(this, 2)
        // Removes the listener added by the previous playVideo call before adding the new one, so
        // repeated calls leave only one listener on the time bar.
        timeBarListener?.let { timeBar?.removeListener(it) }
        timeBar?.addListener(listener)
        timeBarListener = listener

        playerView?.player = player
        // If a focus loss paused playback, the new item is prepared but not started; the focus
        // gain callback starts it later.
        if (!pausedByFocus) {
            player?.setPlayWhenReady(true)
            resumePlayback()
        }

        // The seek comes after prepare and the play request, so the new item starts at
        // seekPosition, which is 0 after playAdjacent.
        player?.seekTo(seekPosition)
    }

    /**
     * true shows previousAltButton and hides previousButton, false does the reverse, so exactly
     * one of the pair is visible.
     */
    fun updatePreviousButtons(enabled: Boolean) {
        if (enabled) {
            previousAltButton?.visibility = View.VISIBLE
            previousButton?.visibility = View.GONE
        } else {
            previousAltButton?.visibility = View.GONE
            previousButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Same swap as updatePreviousButtons, for the next button pair.
     */
    fun updateNextButtons(enabled: Boolean) {
        if (enabled) {
            nextAltButton?.visibility = View.VISIBLE
            nextButton?.visibility = View.GONE
        } else {
            nextAltButton?.visibility = View.GONE
            nextButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces layoutParams with a size for the given mode; z swaps to the taller variant. Mode 0
     * also hides the control bar, and modes 1 and 2 show it. Any other mode value keeps the
     * previous params but still moves and reapplies them.
     */
    fun setLayoutMode(view: Int, z: Boolean) {
        layoutMode = view
        val controls = controlsLayout
        val setFullscreenButtonIcon = resizeButton
        val context2 = context

        when (view) {
            // Mode 0 uses 240 by 135 dp, or 135 by 240 dp when z is true.
            0 -> {
                var width = dpToPx(240, context2)
                var height = dpToPx(135, context2)
                if (z) {
                    width = dpToPx(135, context2)
                    height = dpToPx(240, context2)
                }
                layoutParams =
                    LayoutParams(width, height, windowType, 8, -3)
                sizeState = 1
                setFullscreenButtonIcon?.setImageResource(2131231289)
                controls?.visibility = View.GONE
            }

            // Mode 1 uses 280 by 150 dp, or 165 by 280 dp when z is true.
            1 -> {
                var dpToPx3 = dpToPx(280, context2)
                var dpToPx4 = dpToPx(150, context2)
                if (z) {
                    dpToPx3 = dpToPx(165, context2)
                    dpToPx4 = dpToPx(280, context2)
                }
                layoutParams =
                    LayoutParams(dpToPx3, dpToPx4, windowType, 8, -3)
                sizeState = 2
                setFullscreenButtonIcon?.setImageResource(2131231289)
                controls?.visibility = View.VISIBLE
            }

            // Mode 2 uses a width of -1, which is MATCH_PARENT for window layout params, and a
            // height of 210 dp. When z is true it uses a fixed 200 by 340 dp instead.
            2 -> {
                val dpToPx = TypedValue.applyDimension(
                    1, 210.0f, context2.getResources().getDisplayMetrics()
                ).toInt()
                var dpToPx2 = -1
                var a = dpToPx
                if (z) {
                    dpToPx2 = TypedValue.applyDimension(
                        1, 200.0f, context2.getResources().getDisplayMetrics()
                    ).toInt()
                    a = TypedValue.applyDimension(
                        1, 340.0f, context2.getResources().getDisplayMetrics()
                    ).toInt()
                }
                layoutParams =
                    LayoutParams(dpToPx2, a, windowType, 8, -3)
                sizeState = 0
                setFullscreenButtonIcon?.setImageResource(2131231288)
                controls?.visibility = View.VISIBLE
            }
        }

        // The new params object starts at 0,0, so the stored position is copied in again;
        // otherwise every resize would jump the overlay to the origin.
        val layoutParams = this.layoutParams
        layoutParams?.x = lastX
        layoutParams?.y = lastY

        val rootView = this.rootView
        val parent = rootView as ViewGroup

        val transitionSet: TransitionSet = TransitionSet()

        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER)

        transitionSet.addTransition(ChangeBounds())
        transitionSet.addTransition(Fade(Fade.IN))

        // The delayed transition has to begin before updateViewLayout, so that the bounds change
        // and fade-in are captured and animated.
        TransitionManager.beginDelayedTransition(parent, transitionSet)
        windowManager.updateViewLayout(rootView, this.layoutParams)
    }

    /**
     * Moves to the next or previous list entry and plays it. If that entry doesn't resolve to an
     * existing .mp4 or .mp3, it keeps stepping in the same direction, trying at most size - 1
     * further entries before stopping playback.
     */
    fun playAdjacent(next: Boolean) {
        // Taps within 500 ms of the last accepted one are ignored, so a double tap doesn't skip
        // two items.
        if (SystemClock.elapsedRealtime() - lastActionTime <= 500) return
        lastActionTime = SystemClock.elapsedRealtime()

        advanceIndex(next)
        seekPosition = 0L

        // For downloaded items, the first candidate only has to exist, while the candidates tried
        // in the loop also need an .mp4 or .mp3 extension.
        if (sourceType == "downloaded") {
            downloadedVideos?.let {
                if (File(it[currentIndex].videoPath).exists()) {
                    playerView?.let { view -> playVideo(it[currentIndex].videoPath, view, true) }
                    updateNavButtons(it.size, currentIndex)
                } else {
                    // Example with 4 items and a missing file at index 1, moving next: indices 2,
                    // 3 and 0 are tried as attempts 1 to 3. If index 0 also fails, attempts
                    // reaches 3 (size - 1), a message is shown and playback stops.
                    var attempts = 0
                    while (currentIndex >= 0) {
                        attempts++
                        advanceIndex(next)
                        val file = File(it[currentIndex].videoPath)
                        if (file.exists() && (file.absolutePath.endsWith(".mp4")
                                    || file.absolutePath.endsWith(
                                ".mp3"
                            ))
                        ) {
                            playerView?.let { view -> playVideo(it[currentIndex].videoPath, view, true) }
                            updateNavButtons(it.size, currentIndex)
                            break
                        } else if (attempts >= it.size - 1) {
                            Toast.makeText(context, context.getString(R.string.err_no01), Toast.LENGTH_SHORT)
                                .show()
                            stopPlayback()
                            break
                        }
                    }
                }
            }
        } else if (sourceType == "whatsapp") {
            // A WhatsApp entry is checked first as a content URI and then as a plain file path. If
            // the URI exists but its name isn't .mp4 or .mp3, the file path is not tried for that
            // entry.
            whatsappPaths?.let {
                val file = File(it[currentIndex])
                val uri = Uri.parse(it[currentIndex])

                if (ActivityUtils.uriExists(context, uri)) {
                    val fileName = ActivityUtils.getFileName(context, uri)
                    if (fileName != null && (fileName.endsWith(".mp4") || fileName.endsWith(".mp3"))) {
                        playerView?.let { view -> playVideo(it[currentIndex], view, true) }
                        updateNavButtons(it.size, currentIndex)
                        return
                    }
                } else if (file.exists()) {
                    if (file.absolutePath.endsWith(".mp4") || file.absolutePath.endsWith(".mp3")) {
                        playerView?.let { view -> playVideo(it[currentIndex], view, true) }
                        updateNavButtons(it.size, currentIndex)
                        return
                    }
                }

                // Entries that fail the check fall through to this loop, which tries up to size -
                // 1 further entries. Unlike the downloaded branch, it stops playback without
                // showing a message.
                var attempts = 0
                do {
                    if (currentIndex < 0) return
                    attempts++
                    advanceIndex(next)
                    val checkFile = File(it[currentIndex])
                    val checkUri = Uri.parse(it[currentIndex])
                    var pathToCheck: String
                    if (ActivityUtils.uriExists(context, checkUri) || checkFile.exists()) {
                        pathToCheck = ActivityUtils.getFileName(context, checkUri) ?: checkFile.absolutePath

                        if (pathToCheck.endsWith(".mp4") || pathToCheck.endsWith(
                                ".mp3"
                            )
                        ) {
                            playerView?.let { view -> playVideo(it[currentIndex], view, true) }
                            updateNavButtons(it.size, currentIndex)
                            return
                        }
                    }
                } while (attempts < it.size - 1)
                // Reached only when no entry passed the check.
                stopPlayback()
            }
        }
    }

    /**
     * Swaps the button icon to the paused image and stops the audio animation for audio-only
     * items. The player object is kept, so resumePlayback can continue from the same position.
     */
    fun pausePlayback() {
        playPauseButton?.setImageResource(2131231287)

        player?.setPlayWhenReady(false)
        player?.setPlayWhenReady(false)

        if (isAudioOnly) audioAnimation?.cancelAnimation()
    }

    /**
     * Re-requests audio focus on every resume, since focus may have been abandoned or lost since
     * the last play.
     */
    fun resumePlayback() {
        playPauseButton?.setImageResource(2131231286)
        requestAudioFocus()

        player?.setPlayWhenReady(true)
        player?.setPlayWhenReady(true)

        if (isAudioOnly) audioAnimation?.playAnimation()
    }


    /**
     * Requests focus through AudioFocusRequest on SDK 26 and above, and through the older
     * listener-based call below that. Both forms register this object as the change listener.
     */
    fun requestAudioFocus() {
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                audioManager.requestAudioFocus(
                    (
                        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()
                            )
                    )
                        .setOnAudioFocusChangeListener(this)
                        .build()
                )
            } else {
                audioManager.requestAudioFocus(
                    this,
                    3,
                    1
                )
            }
        }
    }

    /**
     * Steps currentIndex by one with wrap-around in the list chosen by sourceType. For example,
     * with 5 items, next from 4 gives 0 and previous from 0 gives 4. With a null list or an
     * unknown sourceType the index is left unchanged.
     */
    fun advanceIndex(next: Boolean) {
        if (next) {
            if (sourceType == "downloaded") {
                downloadedVideos?.let { currentIndex = if (currentIndex == it.size - 1) 0 else currentIndex + 1 }
            } else if (sourceType == "whatsapp") {
                whatsappPaths?.let { currentIndex = if (currentIndex == it.size - 1) 0 else currentIndex + 1 }
            }
        } else {
            if (sourceType == "downloaded") {
                downloadedVideos?.let { currentIndex = if (currentIndex == 0) it.size - 1 else currentIndex - 1 }
            } else if (sourceType == "whatsapp") {
                whatsappPaths?.let { currentIndex = if (currentIndex == 0) it.size - 1 else currentIndex - 1 }
            }
        }
    }


    /**
     * The two negative codes pause only a player that is actually playing, and they mark the pause
     * as focus-caused. Code 1 resumes only such a pause, so a pause the user made stays paused.
     * Other codes are ignored.
     */
    override fun onAudioFocusChange(i: Int) {
        when (i) {
            -2, -1 -> {
                val w: ExoPlayer? = player
                if (w != null && w.isPlaying) {
                    pausePlayback()
                    pausedByFocus = true
                }
            }

            1 -> if (pausedByFocus) {
                resumePlayback()
                pausedByFocus = false
            }
        }
    }
}
