/*
 * Reads one post and turns the JSON reply into a TweetModel. OkHttp calls onResponse or onFailure
 * on its own thread. Every path through them ends in exactly one deliver, which hands this object
 * to the callback on the main thread. The caller then reads tweetModel: it is set only after a
 * successful, parsable reply.
 */
package com.teldeto.allsocial.fastsave.xTwitter.api

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldeto.allsocial.fastsave.model.twitterGraph.TweetModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * One read of a post from the X API. url is the request for the post id (extended text, with
 * its media); the caller sends it with the session headers and this object as the okhttp
 * Callback. The reply is parsed into tweetModel (null when the read failed), then callback gets
 * this object on the main thread.
 */
class TwitterApi(private val tweetId: String?, private val callback: (TwitterApi) -> Unit) : Callback {

    @JvmField
    var tweetModel: TweetModel? = null

    /**
     * The URL is rebuilt on each read from tweetId. A null id is written into the query as the
     * text "null".
     */
    val url: String
        get() = "https://api.twitter.com/1.1/statuses/show.json?id=$tweetId&tweet_mode=extended&include_entities=true"

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        deliver()
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // use closes the response even when parsing throws. A non-2xx reply skips parsing,
            // leaves tweetModel null and still reaches deliver.
            response.use {
                if (it.isSuccessful) {
                    // A missing body or malformed JSON throws here. The catch below handles it, so
                    // the caller sees a null tweetModel instead of a crash on the network thread.
                    tweetModel = parse(JsonParser.parseString(it.body!!.string()).asJsonObject)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        deliver()
    }

    private fun deliver() {
        // A main-looper Handler moves the callback off OkHttp's worker thread, so the callback may
        // touch views.
        Handler(Looper.getMainLooper()).post { callback(this) }
    }

    private fun parse(json: JsonObject): TweetModel {
        val tweet = TweetModel()
        // full_text is tried first and text second, and JSON nulls are skipped. When neither is
        // present, fullText stays null.
        tweet.fullText = json.get("full_text")?.takeIf { !it.isJsonNull }?.asString
            ?: json.get("text")?.takeIf { !it.isJsonNull }?.asString
        // Without a user object, both username and profilePicUrl stay null.
        val user = json.getAsJsonObject("user")
        tweet.username = user?.get("screen_name")?.asString
        tweet.profilePicUrl = user?.get("profile_image_url_https")?.asString
        val mediaModels = ArrayList<TweetModel.MediaModel>()
        val media = json.getAsJsonObject("extended_entities")?.getAsJsonArray("media")
        if (media != null) {
            for (element in media) {
                val item = element.asJsonObject
                val mediaModel = TweetModel.MediaModel()
                // An unrecognised type string leaves type null and does not fail the parse.
                mediaModel.type = when (item.get("type")?.asString) {
                    "photo" -> TweetModel.MediaModel.MediaType.photo
                    "video" -> TweetModel.MediaModel.MediaType.video
                    "animated_gif" -> TweetModel.MediaModel.MediaType.animated_gif
                    else -> null
                }
                mediaModel.mediaUrl = item.get("media_url_https")?.asString
                // Only entries with video_info get a VideoInfo; the others keep videoInfo null.
                // Every variant is kept in reply order, with bitrate 0 when it is absent.
                val variants = item.getAsJsonObject("video_info")?.getAsJsonArray("variants")
                if (variants != null) {
                    val videoInfo = TweetModel.MediaModel.VideoInfo()
                    videoInfo.videoModels = variants.map { variant ->
                        val v = variant.asJsonObject
                        val videoModel = TweetModel.MediaModel.VideoModel()
                        videoModel.bitrate = v.get("bitrate")?.asLong ?: 0L
                        videoModel.contentType = v.get("content_type")?.asString
                        videoModel.url = v.get("url")?.asString
                        videoModel
                    }
                    mediaModel.videoInfo = videoInfo
                }
                mediaModels.add(mediaModel)
            }
        }
        // A post with no extended_entities gets an empty list, never null.
        tweet.mediaModels = mediaModels
        return tweet
    }
}
