/*
 * Turns a tweet URL and an optional parsed TweetModel into a Post for the download UI.
 * invokeSuspend takes the status id from the URL, copies text, user name and profile picture, then
 * walks the media list, putting photos and gifs into the image list and MP4 video variants into
 * the stream list. It then picks a post type from what was gathered, sorts two or more streams
 * with MediaComparator, and moves a single stream into the image list. invoke returns the Post
 * from invokeSuspend, unlike the other coroutines here, which return Unit.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.model.twitterGraph.Post;
import com.teldeto.allsocial.fastsave.model.twitterGraph.TweetModel;
import com.teldeto.allsocial.fastsave.model.twitterGraph.VideoStream;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import sorting.MediaComparator;

public final class TweetPostMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentHost owner;
    public final String url;
    public final TweetModel tweet;

    public TweetPostMapper(FragmentHost fragmentHost, String str, TweetModel tweetModel, Continuation continuation) {
        super(2, continuation);
        this.owner = fragmentHost;
        this.url = str;
        this.tweet = tweetModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.url;
        TweetModel tweetModel = this.tweet;
        return new TweetPostMapper(owner, str, tweetModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TweetPostMapper tweetPostMapper = (TweetPostMapper) create((CoroutineScope) obj, (Continuation) obj2);
        return tweetPostMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        Long longOrNull;
        Long longOrNull2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Pattern patternCompile = Pattern.compile("https?://(?:www\\.|m\\.|mobile\\.)?twitter\\.com/(?:i/web|[^/]+)/status/(\\d+)");
        Intrinsics.checkNotNull(patternCompile);
        String url = this.url;
        owner.getClass();
        Matcher matcher = patternCompile.matcher(url);
        String title = matcher.find() ? matcher.group(1) : null;
        if (title != null) {
            // toLongOrNull gives null when the digits do not fit in a long, so such ids also end
            // up as -1.
            longOrNull = StringsKt.toLongOrNull(title);
        } else {
            longOrNull = null;
        }
        Post post = new Post();
        // The post id is the numeric status id from the URL, or -1 when none is found.
        if (longOrNull != null) {
            longOrNull2 = longOrNull;
        } else {
            longOrNull2 = -1L;
        }
        post.setId(longOrNull2.longValue());
        post.setUrl(url);
        TweetModel tweetModel = this.tweet;
        // A missing TweetModel returns a Post holding only the URL, with id -1 and status 11; the
        // status 15 set first is replaced inside the nested check.
        if (tweetModel == null) {
            post.setStatus(15);
            if (tweetModel == null) {
                post.setId(-1L);
                post.setStatus(11);
            }
            return post;
        }
        post.setContent(tweetModel.fullText);
        post.setUsername(tweetModel.username);
        post.setProfilePic(tweetModel.profilePicUrl);
        List<TweetModel.MediaModel> list = tweetModel.mediaModels;
        if (list != null) {
            for (TweetModel.MediaModel mediaModel : list) {
                int i = -1;
                TweetModel.MediaModel.MediaType mediaType = mediaModel.type;
                if (mediaType != null) {
                    // MediaTypeMap turns the enum ordinal into a case number, and a null type
                    // keeps -1. Case 1 is handled as video, case 2 as a photo, and every other
                    // value, -1 included, as a gif.
                    i = MediaTypeMap.$SwitchMap$com$teldeto$allsocial$fastsave$model$twitterGraph$TweetModel$MediaModel$MediaType[mediaType.ordinal()];
                }
                if (i != 1) {
                    if (i != 2) {
                        // Setting the gif marker here makes the whole post type 5 below, whatever
                        // other media the tweet holds.
                        post.setGif("gif");
                        post.getImageList().add(mediaModel.mediaUrl);
                    } else {
                        post.getImageList().add(mediaModel.mediaUrl);
                    }
                } else {
                    TweetModel.MediaModel.VideoInfo videoInfo = mediaModel.videoInfo;
                    if (videoInfo != null) {
                        List<TweetModel.MediaModel.VideoModel> list2 = videoInfo.videoModels;
                        if (list2 != null) {
                            for (TweetModel.MediaModel.VideoModel videoModel2 : list2) {
                                // Each video variant becomes a VideoStream, but only those whose
                                // content type is exactly video/mp4 are kept; the compare is
                                // case-sensitive and a null type never matches.
                                VideoStream videoStream = new VideoStream(0L, null, 0L, null, null);
                                videoStream.setBitrate(videoModel2.bitrate);
                                videoStream.setContentType(videoModel2.contentType);
                                videoStream.setUrl(videoModel2.url);
                                String str = videoModel2.url;
                                Intrinsics.checkNotNullExpressionValue(str, "url");
                                // Takes the first WIDTHxHEIGHT token with at least three digits on
                                // each side from the variant URL, so a path containing /1280x720/
                                // gives 1280x720; URLs without one get N/A.
                                Pattern patternCompile2 = Pattern.compile("([0-9]{3,}[x][0-9]{3,})");
                                Intrinsics.checkNotNull(patternCompile2);
                                Matcher matcher2 = patternCompile2.matcher(str);
                                String title2 = matcher2.find() ? matcher2.group(0) : null;
                                if (title2 == null) {
                                    title2 = "N/A";
                                }
                                videoStream.setResolution(title2);
                                if (StringsKt.equals(videoStream.getContentType(), "video/mp4", false)) {
                                    post.getVideoStreams().add(videoStream);
                                }
                            }
                        }
                    }
                    // The display URL is the video's media URL; a later video in the same tweet
                    // overwrites it.
                    post.setDisplayUrl(mediaModel.mediaUrl);
                }
            }
        }
        // Type precedence: gif gives 5, video plus images gives 1, more than one image gives 1
        // with the first image as display URL, video only gives 2, and a single image gives 0. For
        // example one photo and one video give 1, and a post with no media keeps its default type.
        if (Intrinsics.areEqual(post.isGif(), "gif")) {
            post.setType(5);
        } else if (!post.getVideoStreams().isEmpty() && !post.getImageList().isEmpty()) {
            post.setType(1);
        } else if (post.getImageList().size() > 1) {
            post.setType(1);
            post.setDisplayUrl(post.getImageList().get(0));
        } else if (!post.getVideoStreams().isEmpty()) {
            post.setType(2);
        } else if (post.getImageList().size() == 1) {
            post.setType(0);
            post.setDisplayUrl(post.getImageList().get(0));
        }
        // Streams are sorted only when there are two or more; MediaComparator with code 2 decides
        // their order.
        if (post.getVideoStreams().size() > 1) {
            List<VideoStream> videoStreams = post.getVideoStreams();
            if (videoStreams.size() > 1) {
                CollectionsKt.sortWith(videoStreams, new MediaComparator(2));
            }
        }
        // A lone stream is moved into the image list as its URL string, leaving the stream list
        // empty. The type chosen above is not revisited, so a video-only post keeps type 2.
        if (post.getVideoStreams().size() == 1) {
            post.getImageList().add(String.valueOf(post.getVideoStreams().get(0).getUrl()));
            post.getVideoStreams().clear();
        }
        return post;
    }
}
