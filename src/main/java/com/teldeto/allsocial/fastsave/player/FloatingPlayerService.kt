/*
 * A started service that runs the floating video player. Each start command removes any overlay
 * already showing and builds a FloatingPlayerView from the intent extras. It then picks the path
 * to play from the chosen source list, attaches the view to the window manager and starts
 * playback. floatingView holds the current view, so removeOverlay can release the player and
 * detach the window on the next start or on destroy.
 */
package com.teldeto.allsocial.fastsave.player

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.norlalio.FloatingPlayerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket

/**
 * Shows the pop-out player over other apps. PlayerActivity.startFloatingPlayer hands over the item
 * ("type" downloaded/whatsapp/intent, "list" or "whatsapplist", "position", "url", "isPortrait",
 * "seekPosition"); the overlay's close button stops this service, which removes the window.
 */
class FloatingPlayerService : Service() {
    var floatingView: FloatingPlayerView? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without an intent there are no extras to play, so nothing is shown.
        if (intent == null) return START_NOT_STICKY
        // A new start replaces the window that is showing.
        removeOverlay()
        val view = FloatingPlayerView(this)
        floatingView = view
        view.sourceType = intent.getStringExtra("type").orEmpty()
        view.currentIndex = intent.getIntExtra("position", 0)
        view.seekPosition = intent.getLongExtra("seekPosition", 0L)
        var path = intent.getStringExtra("url").orEmpty()
        var count = 1
        if (view.sourceType == "downloaded") {
            // For downloaded items the url extra is ignored and the path comes from the decoded
            // list at position. For example, position 2 of a five-item list plays the third entry
            // and gives 5 to the nav buttons. A position outside the list throws.
            val list = Gson().fromJson<List<VideoDetailsBucket>>(
                intent.getStringExtra("list"), object : TypeToken<List<VideoDetailsBucket>>() {}.type
            )
            view.downloadedVideos = list
            path = list[view.currentIndex].videoPath
            count = list.size
        } else if (view.sourceType == "whatsapp") {
            val list = Gson().fromJson<List<String>>(
                intent.getStringExtra("whatsapplist"), object : TypeToken<List<String>>() {}.type
            )
            view.whatsappPaths = list
            path = list[view.currentIndex]
            count = list.size
        }
        view.windowManager.addView(view.rootView, view.layoutParams)
        view.setLayoutMode(0, intent.getBooleanExtra("isPortrait", false))
        view.playVideo(path, view.playerView, false)
        // One item passes index 0. Sources other than downloaded and whatsapp keep count 1 and the
        // url extra.
        view.updateNavButtons(count, if (count == 1) 0 else view.currentIndex)
        return START_NOT_STICKY
    }

    fun removeOverlay() {
        floatingView?.let {
            // The player is released and cleared before the window is removed, so no playback
            // outlives the overlay.
            it.player?.release()
            it.player = null
            it.windowManager.removeView(it.rootView)
        }
        floatingView = null
    }

    override fun onDestroy() {
        removeOverlay()
        super.onDestroy()
    }
}
