/*
 * Connects a WebView page to a BrowserFragment so that media links found on the page become
 * downloads. Methods marked @JavascriptInterface are called by page script; the on*Loading ones
 * read class-name strings from resources and pass pairs of them to sendLoadingUrls or
 * sendUrlsByLogin, which post a ButtonScriptTask to the WebView with a mode number. onData and
 * onDataBatch share the lastDataTime throttle and schedule a DataTask, while onCompleteBatch
 * receives finished URL lists itself. parseResponse turns post JSON into image and video URL
 * lists. Results and failures reach the user through the fragment's startDownloads, showToast,
 * showDownloadSheet and setProgressVisible calls.
 */
package ads;

import app.ui.BrowserFragment;
import app.ui.CaptureViewTask;
import ads.NativeAdViewBinder;
import coroutines.CoroutineLaunch;
import callbacks.ErrorCallback;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.teldeto.allsocial.fastsave.model.instaModelGraph.EdgeSidecarToChildren;
import com.teldeto.allsocial.fastsave.model.instaModelGraph.EdgeXXXX;
import com.teldeto.allsocial.fastsave.model.instaModelGraph.NodeXXXX;
import com.teldeto.allsocial.fastsave.model.instaModelGraph.PostModel;
import com.teldeto.allsocial.fastsave.model.instaModelGraph.ShortcodeMedia;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.Candidate;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.CarouselMediaItem;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.ImageVersions2;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.Item;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.NewPostModel;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.VideoVersion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class InstaWebBridge {

    /**
     * Fragment that owns the download UI; every result, toast and progress change in this class
     * goes through it, and its Context supplies the resource strings.
     */
    public final BrowserFragment generalWebView;
    /**
     * Target for the posted ButtonScriptTask runs and source of the Context for fetchUrl; each use
     * checks it for null first.
     */
    public final WebView webView;

    public InstaWebBridge(BrowserFragment generalWebView, WebView webView) {
        this.generalWebView = generalWebView;
        this.webView = webView;
    }

    /**
     * Queues one ButtonScriptTask with mode 2 for the given class strings and parent list.
     * View.post runs it on the WebView's UI thread, which matters because JavaScript-interface
     * calls arrive on a different thread; with a null WebView the request is dropped without
     * notice.
     */
    public final void sendLoadingUrls(String btnClass, String btnXPaths, String[] parent) {
        View view = this.webView;
        if (view != null) {
            view.post(new ButtonScriptTask(this, parent, btnClass, btnXPaths, 2));
        }
    }

    /**
     * Same as sendLoadingUrls except that the mode is 0 while BrowserFragment.dsUserId is empty
     * and 1 once it holds any character; the check is made on every call, so a login between calls
     * changes the mode of later tasks.
     */
    public final void sendUrlsByLogin(String btnClass, String btnXPaths, String[] parent) {
        // the script mode depends on whether a user id is known
        if (BrowserFragment.dsUserId.length() == 0) {
            View view = this.webView;
            if (view != null) {
                view.post(new ButtonScriptTask(this, parent, btnClass, btnXPaths, 0));
            }
        } else {
            View view2 = this.webView;
            if (view2 != null) {
                view2.post(new ButtonScriptTask(this, parent, btnClass, btnXPaths, 1));
            }
        }
    }

    /**
     * Adds a ResponseTask for url to the queue returned by
     * ClipboardOrDownloadHandler.getRequestQueue, together with a NativeAdViewBinder carrying this
     * bridge, postId and btnClass, and an ErrorCallback. A null WebView passes a null Context to
     * getRequestQueue; any exception while building or queueing the request is swallowed, so the
     * caller gets no signal that nothing was sent.
     */
    public final void fetchUrl(String url, String postId, String btnClass) {
        try {
            View view = this.webView;
            app.ui.ClipboardOrDownloadHandler.getRequestQueue(view != null ? view.getContext() : null).add(new ResponseTask(url, new NativeAdViewBinder(this, postId, btnClass, 13), new ErrorCallback(21)));
        } catch (Exception ignored) {
        }
    }

    /**
     * Parses one post's JSON into image and video URL lists and hands them to startDownloads with
     * postUrl and the source label. Two shapes are accepted: a body starting with the graphql
     * shortcode_media prefix is read as PostModel, anything else as NewPostModel. Gson errors, and
     * a null object such as the graphql part being dereferenced, land in the catch block, which
     * reports no data, opens the download sheet and clears progress.
     */
    public final void parseResponse(String data, String postUrl) {
        BrowserFragment browser = this.generalWebView;
        try {
            ArrayList videoUrls = new ArrayList();
            ArrayList imageUrls = new ArrayList();
            // The prefix test is literal and case-sensitive, so leading whitespace or a reordered
            // key sends the body to the NewPostModel branch instead.
            if (StringsKt.startsWith(data, "{\"graphql\":{\"shortcode_media\":", false)) {
                PostModel postModel = (PostModel) new com.google.gson.Gson().fromJson(data, PostModel.class);
                ShortcodeMedia shortcode_media = postModel.getGraphql().getShortcode_media();
                String typename = shortcode_media != null ? shortcode_media.get__typename() : null;
                // A missing shortcode_media or typename ends with progress hidden and no download;
                // the switch is reached only with a non-null string, since switching on a null
                // String would throw.
                if (typename == null) {
                    browser.setProgressVisible(false);
                } else {
                    switch (typename) {
                        case "GraphImage":
                            ShortcodeMedia shortcode_media2 = postModel.getGraphql().getShortcode_media();
                            String imageUrl = shortcode_media2 != null ? shortcode_media2.getDisplay_url() : null;
                            if (imageUrl != null) {
                                // Each URL has &amp; turned back into &, so a query part
                                // a=1&amp;b=2 becomes a=1&b=2; the same step is applied to every
                                // URL collected in this method.
                                imageUrls.add(StringsKt.replace(imageUrl, "&amp;", "&", false));
                            }
                            browser.startDownloads(videoUrls, imageUrls, postUrl, "Instagram");
                            break;
                        case "GraphSidecar":
                            ShortcodeMedia shortcode_media3 = postModel.getGraphql().getShortcode_media();
                            if (shortcode_media3 != null) {
                                EdgeSidecarToChildren edge_sidecar_to_children = shortcode_media3.getEdge_sidecar_to_children();
                                if (edge_sidecar_to_children != null) {
                                    List<EdgeXXXX> edges = edge_sidecar_to_children.getEdges();
                                    if (edges != null) {
                                        for (EdgeXXXX edge : edges) {
                                            NodeXXXX node = edge.getNode();
                                            // Each child is routed by is_video: a video child
                                            // contributes its video_url, while a non-video child,
                                            // or one with a null node, contributes display_url; a
                                            // child lacking the needed URL adds nothing.
                                            if (node == null || !node.is_video()) {
                                                NodeXXXX node2 = edge.getNode();
                                                String display_url = node2 != null ? node2.getDisplay_url() : null;
                                                if (display_url != null) {
                                                    imageUrls.add(StringsKt.replace(display_url, "&amp;", "&", false));
                                                }
                                            } else {
                                                NodeXXXX node3 = edge.getNode();
                                                String video_url = node3 != null ? node3.getVideo_url() : null;
                                                if (video_url != null) {
                                                    videoUrls.add(StringsKt.replace(video_url, "&amp;", "&", false));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Progress is hidden when no child yielded a URL; startDownloads below
                            // runs either way.
                            if (imageUrls.isEmpty() && videoUrls.isEmpty()) {
                                browser.setProgressVisible(false);
                            }
                            browser.startDownloads(videoUrls, imageUrls, postUrl, "Instagram");
                            break;
                        case "GraphVideo":
                            ShortcodeMedia shortcode_media4 = postModel.getGraphql().getShortcode_media();
                            String videoUrl = shortcode_media4 != null ? shortcode_media4.getVideo_url() : null;
                            if (videoUrl != null) {
                                videoUrls.add(StringsKt.replace(videoUrl, "&amp;", "&", false));
                            }
                            browser.startDownloads(videoUrls, imageUrls, postUrl, "Instagram");
                            break;
                        // Any other typename is treated as unsupported: progress is hidden and
                        // nothing is downloaded.
                        default:
                            browser.setProgressVisible(false);
                            break;
                    }
                }
            } else {
                // Fallback shape for every body that lacks the graphql prefix; if Gson cannot read
                // it, the catch block reports no data.
                NewPostModel newPostModel = (NewPostModel) new com.google.gson.Gson().fromJson(data, NewPostModel.class);
                List<Item> items = newPostModel.getItems();
                List emptyList = CollectionsKt.emptyList();
                // A null items list is replaced by an empty one, so null and empty both stop here:
                // progress hidden, download sheet shown, and a login hint when no user id is
                // stored.
                if (((Collection) (items == null ? emptyList : items)).isEmpty()) {
                    browser.setProgressVisible(false);
                    browser.showDownloadSheet();
                    if (BrowserFragment.dsUserId.length() == 0) {
                        browser.showToast("Login Required");
                    }
                    return;
                }
                List<Item> items2 = newPostModel.getItems();
                for (Item item : items2 != null ? items2 : (List<Item>) emptyList) {
                    // A positive carousel_media_count selects the carousel branch, which scans
                    // carousel_media with null treated as empty; otherwise the item's own
                    // media_type decides.
                    if (item.getCarousel_media_count() > 0) {
                        List<CarouselMediaItem> carousel_media = item.getCarousel_media();
                        if (carousel_media == null) {
                            carousel_media = new ArrayList<>();
                        }
                        for (CarouselMediaItem carouselMediaItem : carousel_media) {
                            Integer media_type = carouselMediaItem.getMedia_type();
                            // media_type 1 takes the first image candidate's URL and media_type 2
                            // the first video version's URL; other or null types add nothing. For
                            // example a carousel typed [1, 2, 1] yields image URLs from the first
                            // and third entries and a video URL from the second.
                            if (media_type != null && media_type.intValue() == 1) {
                                ImageVersions2 image_versions2 = carouselMediaItem.getImage_versions2();
                                List<Candidate> candidates = image_versions2 != null ? image_versions2.getCandidates() : null;
                                Candidate candidate = candidates != null ? (Candidate) CollectionsKt.firstOrNull(candidates) : null;
                                String url = candidate != null ? candidate.getUrl() : null;
                                if (url != null) {
                                    imageUrls.add(StringsKt.replace(url, "&amp;", "&", false));
                                }
                            }
                            Integer media_type2 = carouselMediaItem.getMedia_type();
                            if (media_type2 != null && media_type2.intValue() == 2) {
                                List<VideoVersion> video_versions = carouselMediaItem.getVideo_versions();
                                VideoVersion videoVersion = video_versions != null ? (VideoVersion) CollectionsKt.firstOrNull(video_versions) : null;
                                String url2 = videoVersion != null ? videoVersion.getUrl() : null;
                                if (url2 != null) {
                                    videoUrls.add(StringsKt.replace(url2, "&amp;", "&", false));
                                }
                            }
                        }
                        // Progress is hidden when nothing has been collected yet; startDownloads
                        // runs regardless.
                        if (imageUrls.isEmpty() && videoUrls.isEmpty()) {
                            browser.setProgressVisible(false);
                        }
                        browser.startDownloads(videoUrls, imageUrls, postUrl, "Instagram");
                    } else {
                        // Both checks read the same media_type, so for one item at most one of the
                        // image and video branches matches.
                        Integer media_type3 = item.getMedia_type();
                        if (media_type3 != null && media_type3.intValue() == 1) {
                            ImageVersions2 image_versions22 = item.getImage_versions2();
                            List<Candidate> candidates2 = image_versions22 != null ? image_versions22.getCandidates() : null;
                            Candidate candidate2 = candidates2 != null ? (Candidate) CollectionsKt.firstOrNull(candidates2) : null;
                            String url3 = candidate2 != null ? candidate2.getUrl() : null;
                            if (url3 != null) {
                                imageUrls.add(StringsKt.replace(url3, "&amp;", "&", false));
                            }
                            // Progress is cleared when the image item gave no URL and nothing was
                            // collected before it.
                            if (imageUrls.isEmpty() && videoUrls.isEmpty()) {
                                browser.setProgressVisible(false);
                            }
                        }
                        Integer media_type4 = item.getMedia_type();
                        if (media_type4 != null && media_type4.intValue() == 2) {
                            List<VideoVersion> video_versions2 = item.getVideo_versions();
                            VideoVersion videoVersion2 = video_versions2 != null ? (VideoVersion) CollectionsKt.firstOrNull(video_versions2) : null;
                            String url4 = videoVersion2 != null ? videoVersion2.getUrl() : null;
                            if (url4 != null) {
                                videoUrls.add(StringsKt.replace(url4, "&amp;", "&", false));
                            }
                        }
                        browser.startDownloads(videoUrls, imageUrls, postUrl, "Instagram");
                    }
                }
            }
        } catch (Exception ignored) {
            // Catch path for any parse or null-field failure: report no data, open the download
            // sheet, clear progress, and add a login hint when dsUserId is empty, as the
            // empty-items case does.
            browser.showToast("No Data Found");
            browser.showDownloadSheet();
            browser.setProgressVisible(false);
            if (BrowserFragment.dsUserId.length() == 0) {
                browser.showToast("Login Required");
            }
        }
    }

    /**
     * Called from page script with the current parent strings; sends one resource-backed button
     * class with two resource-backed second strings, then two fixed class-string pairs, each
     * through sendUrlsByLogin. Every resource string is read through the fragment's current
     * Context, so a detached fragment turns those into null while the fixed strings are still
     * sent.
     */
    @JavascriptInterface
    public final void onAccountBatchPostLoading(String[] parents) {
        BrowserFragment browserFragment = this.generalWebView;
        Context context = browserFragment.getContext();
        Resources resources = context != null ? context.getResources() : null;
        String string = resources != null ? resources.getString(2132017463) : null;
        Context context2 = browserFragment.getContext();
        Resources resources2 = context2 != null ? context2.getResources() : null;
        sendUrlsByLogin(string, resources2 != null ? resources2.getString(2132017472) : null, parents);
        Context context3 = browserFragment.getContext();
        Resources resources3 = context3 != null ? context3.getResources() : null;
        sendUrlsByLogin(string, resources3 != null ? resources3.getString(2132017473) : null, parents);
        sendUrlsByLogin(string, "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf", parents);
        sendUrlsByLogin("_aatb _aatc _aatd _aatf _aath", "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf", parents);
    }

    /**
     * Same pattern as onAccountBatchPostLoading with a different first resource string and without
     * the fixed pairs: two sendUrlsByLogin calls sharing one button class.
     */
    @JavascriptInterface
    public final void onAccountPostLoading(String[] parents) {
        BrowserFragment browserFragment = this.generalWebView;
        Context context = browserFragment.getContext();
        Resources resources = context != null ? context.getResources() : null;
        String string = resources != null ? resources.getString(2132017464) : null;
        Context context2 = browserFragment.getContext();
        Resources resources2 = context2 != null ? context2.getResources() : null;
        sendUrlsByLogin(string, resources2 != null ? resources2.getString(2132017472) : null, parents);
        Context context3 = browserFragment.getContext();
        Resources resources3 = context3 != null ? context3.getResources() : null;
        sendUrlsByLogin(string, resources3 != null ? resources3.getString(2132017473) : null, parents);
    }

    /**
     * Starts a CaptureViewTask through CoroutineLaunch.launch on the fragment's lifecycle scope,
     * handing it a fresh Ref.ObjectRef whose element starts as null.
     */
    @JavascriptInterface
    public final void onBatchStart(String data) {
        BrowserFragment browserFragment = this.generalWebView;
        Ref.ObjectRef ref = new Ref.ObjectRef();
        CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(browserFragment), null, new CaptureViewTask(browserFragment, ref, null), 3);
    }

    public long lastBatchTime;
    /**
     * Elapsed-realtime millisecond stamp of the last accepted onData or onDataBatch call; it
     * starts at 0, so the first call passes once the device has been up for at least a second.
     */
    public long lastDataTime;

    /**
     * Receives video and image URL lists from page script as bracketed, comma-separated strings,
     * filters them, and starts downloads for the post whose path appears in data.
     */
    @JavascriptInterface
    public final void onCompleteBatch(String btnClass, String vidUrls, String imgUrls, String data) {
        try {
            // Each list string is parsed by removing every [ and ], splitting on commas and
            // trimming, so an entry cannot itself contain a comma. For example the input []
            // becomes one empty entry, which fails URL validation below, so an empty list produces
            // no URLs.
            Iterable vidParts = (Iterable) StringsKt.split(StringsKt.replace(StringsKt.replace(vidUrls, "[", "", false), "]", "", false), new String[]{","}, false, 0);
            ArrayList trimmedVids = new ArrayList(CollectionsKt.collectionSizeOrDefault(vidParts, 10));
            for (String part : (Iterable<String>) vidParts) {
                trimmedVids.add(StringsKt.trim((CharSequence) part).toString());
            }
            ArrayList vidList = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) trimmedVids);
            Iterable imgParts = (Iterable) StringsKt.split(StringsKt.replace(StringsKt.replace(imgUrls, "[", "", false), "]", "", false), new String[]{","}, false, 0);
            ArrayList trimmedImgs = new ArrayList(CollectionsKt.collectionSizeOrDefault(imgParts, 10));
            for (String part : (Iterable<String>) imgParts) {
                trimmedImgs.add(StringsKt.trim((CharSequence) part).toString());
            }
            ArrayList imgList = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) trimmedImgs);
            // Accepted URLs go into fresh lists in input order, images checked before videos, each
            // list keeping its own order.
            ArrayList videoList = new ArrayList();
            ArrayList imageList = new ArrayList();
            for (Object entry : imgList) {
                // Each entry is unescaped from &amp; and stripped of double quotes before
                // URLUtil.isValidUrl decides whether it is kept, so a quoted entry is judged
                // without its quotes and plain text is dropped.
                String url = StringsKt.replace(StringsKt.replace((String) entry, "&amp;", "&", false), "\"", "", false);
                if (URLUtil.isValidUrl(url)) {
                    imageList.add(url);
                }
            }
            for (Object entry : vidList) {
                String url = StringsKt.replace(StringsKt.replace((String) entry, "&amp;", "&", false), "\"", "", false);
                if (URLUtil.isValidUrl(url)) {
                    videoList.add(url);
                }
            }
            BrowserFragment browserFragment = this.generalWebView;
            try {
                // With nothing valid in either list the user is told no data was found, the
                // download sheet is shown and progress cleared; any exception here is swallowed by
                // the inner catch.
                if (imageList.isEmpty() && videoList.isEmpty()) {
                    browserFragment.showToast("No Data Found");
                    browserFragment.showDownloadSheet();
                    browserFragment.setProgressVisible(false);
                } else {
                    // The post URL is rebuilt from data: the text after the last href="/p/ up to
                    // the next slash is the shortcode. For data containing href="/p/ABC123/" that
                    // gives ABC123, placed between the fixed post prefix and a trailing slash.
                    // Without the marker both lookups fall back to all of data, so the whole
                    // string up to its first slash is used.
                    browserFragment.startDownloads(videoList, imageList, "https://www.instagram.com/p/" + StringsKt.substringBefore(StringsKt.substringAfterLast(data, "href=\"/p/", data), "/", StringsKt.substringAfterLast(data, "href=\"/p/", data)) + "/", "Instagram");
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Page-script entry for one post's data: shows progress and, after 1200 ms on the main thread,
     * runs DataTask with mode 1. lastDataTime is shared with onDataBatch, so an accepted call to
     * either blocks both for one second.
     */
    @JavascriptInterface
    public final void onData(String btnClass, String data) {
        // ignore calls that arrive within a second of the previous one
        long now = SystemClock.elapsedRealtime();
        // For example, an accepted call at 5000 ms followed by calls at 5600 ms and 6100 ms
        // ignores the 5600 ms one (600 < 1000) and accepts the 6100 ms one (1100 >= 1000).
        if (now - this.lastDataTime >= 1000) {
            this.lastDataTime = SystemClock.elapsedRealtime();
            this.generalWebView.setProgressVisible(true);
            // A main-looper Handler moves the work onto the UI thread, since this method is called
            // on a JavaScript-interface thread; the 1200 ms delay is longer than the 1000 ms
            // throttle window.
            new Handler(Looper.getMainLooper()).postDelayed(new DataTask(this, data, 1), 1200L);
        }
    }

    /**
     * Batch variant of onData: same shared throttle and delay, but DataTask gets mode 0, and any
     * exception while scheduling hides the progress again.
     */
    @JavascriptInterface
    public final void onDataBatch(String btnClass, String data) {
        BrowserFragment browser = this.generalWebView;
        try {
            long now = SystemClock.elapsedRealtime();
            if (now - this.lastDataTime >= 1000) {
                this.lastDataTime = SystemClock.elapsedRealtime();
                browser.setProgressVisible(true);
                new Handler(Looper.getMainLooper()).postDelayed(new DataTask(this, data, 0), 1200L);
            }
        } catch (Exception ignored) {
            browser.setProgressVisible(false);
        }
    }

    /**
     * Same two-call sendUrlsByLogin pattern as onAccountPostLoading, with its own resource-backed
     * button class.
     */
    @JavascriptInterface
    public final void onFeedBatchPostLoading(String[] parents) {
        BrowserFragment browserFragment = this.generalWebView;
        Context context = browserFragment.getContext();
        Resources resources = context != null ? context.getResources() : null;
        String string = resources != null ? resources.getString(2132017469) : null;
        Context context2 = browserFragment.getContext();
        Resources resources2 = context2 != null ? context2.getResources() : null;
        sendUrlsByLogin(string, resources2 != null ? resources2.getString(2132017472) : null, parents);
        Context context3 = browserFragment.getContext();
        Resources resources3 = context3 != null ? context3.getResources() : null;
        sendUrlsByLogin(string, resources3 != null ? resources3.getString(2132017473) : null, parents);
    }

    /**
     * Sends two mode 2 requests through sendLoadingUrls, one per resource-backed second string,
     * both paired with the same first resource string.
     */
    @JavascriptInterface
    public final void onLoading(String[] parents) {
        BrowserFragment browserFragment = this.generalWebView;
        Context context = browserFragment.getContext();
        Resources resources = context != null ? context.getResources() : null;
        String string = resources != null ? resources.getString(2132017476) : null;
        Context context2 = browserFragment.getContext();
        Resources resources2 = context2 != null ? context2.getResources() : null;
        sendLoadingUrls(string, resources2 != null ? resources2.getString(2132017472) : null, parents);
        Context context3 = browserFragment.getContext();
        Resources resources3 = context3 != null ? context3.getResources() : null;
        sendLoadingUrls(string, resources3 != null ? resources3.getString(2132017473) : null, parents);
    }

    /**
     * Like onLoading with another first string, in mode 2; when no user id is stored, the same two
     * pairs are sent again through sendUrlsByLogin, which then uses mode 0, so four tasks are
     * posted in that case.
     */
    @JavascriptInterface
    public final void onLoadingPublic(String[] parents) {
        BrowserFragment browserFragment = this.generalWebView;
        Context context = browserFragment.getContext();
        Resources resources = context != null ? context.getResources() : null;
        String string = resources != null ? resources.getString(2132017478) : null;
        Context context2 = browserFragment.getContext();
        Resources resources2 = context2 != null ? context2.getResources() : null;
        sendLoadingUrls(string, resources2 != null ? resources2.getString(2132017472) : null, parents);
        Context context3 = browserFragment.getContext();
        Resources resources3 = context3 != null ? context3.getResources() : null;
        sendLoadingUrls(string, resources3 != null ? resources3.getString(2132017473) : null, parents);
        if (BrowserFragment.dsUserId.length() == 0) {
            Context context4 = browserFragment.getContext();
            Resources resources4 = context4 != null ? context4.getResources() : null;
            sendUrlsByLogin(string, resources4 != null ? resources4.getString(2132017472) : null, parents);
            Context context5 = browserFragment.getContext();
            Resources resources5 = context5 != null ? context5.getResources() : null;
            sendUrlsByLogin(string, resources5 != null ? resources5.getString(2132017473) : null, parents);
        }
    }

    @JavascriptInterface
    public final void onLoadingSingle(String[] parents) {
        // Runs only while BrowserFragment.sessionId is non-empty; otherwise the call does nothing.
        if (BrowserFragment.sessionId.length() > 0) {
            BrowserFragment browserFragment = this.generalWebView;
            Context context = browserFragment.getContext();
            Resources resources = context != null ? context.getResources() : null;
            // found is true when parents contains the resource string looked up here; it decides
            // between a mode 3 task carrying that same string as the second argument and a mode 2
            // task with the fixed innerClass.
            boolean found = ArraysKt.indexOf(parents, resources != null ? resources.getString(2132017462) : null) >= 0;
            String innerClass = "x11i5rnm x1gryazu";
            if (found) {
                Context context2 = browserFragment.getContext();
                Resources resources2 = context2 != null ? context2.getResources() : null;
                String string = resources2 != null ? resources2.getString(2132017465) : null;
                Context context3 = browserFragment.getContext();
                Resources resources3 = context3 != null ? context3.getResources() : null;
                String string2 = resources3 != null ? resources3.getString(2132017462) : null;
                View view = this.webView;
                if (view != null) {
                    view.post(new ButtonScriptTask(this, parents, string, string2, 3));
                }
            } else {
                Context context4 = browserFragment.getContext();
                Resources resources4 = context4 != null ? context4.getResources() : null;
                sendLoadingUrls(resources4 != null ? resources4.getString(2132017465) : null, innerClass, parents);
            }
            // Whichever branch ran, a final task pairs a fixed outer class with innerClass in the
            // login-dependent mode, so two tasks are posted per call.
            sendUrlsByLogin("x78zum5 xdt5ytf x5yr21d xa1mljc xh8yej3 xwib8y2", innerClass, parents);
        }
    }

    /**
     * Pair of mode 2 requests sharing one resource-backed first string, matching onLoading in
     * shape.
     */
    @JavascriptInterface
    public final void onSearchPostLoading(String[] parents) {
        BrowserFragment browserFragment = this.generalWebView;
        Context context = browserFragment.getContext();
        Resources resources = context != null ? context.getResources() : null;
        String string = resources != null ? resources.getString(2132017479) : null;
        Context context2 = browserFragment.getContext();
        Resources resources2 = context2 != null ? context2.getResources() : null;
        sendLoadingUrls(string, resources2 != null ? resources2.getString(2132017472) : null, parents);
        Context context3 = browserFragment.getContext();
        Resources resources3 = context3 != null ? context3.getResources() : null;
        sendLoadingUrls(string, resources3 != null ? resources3.getString(2132017473) : null, parents);
    }

    /**
     * Four mode 2 requests: the two resource pairs, then the resource first string with a fixed
     * class list, then a fixed first string with that same list.
     */
    @JavascriptInterface
    public final void onSinglePostLoading(String[] parents) {
        BrowserFragment browserFragment = this.generalWebView;
        Context context = browserFragment.getContext();
        Resources resources = context != null ? context.getResources() : null;
        String string = resources != null ? resources.getString(2132017481) : null;
        Context context2 = browserFragment.getContext();
        Resources resources2 = context2 != null ? context2.getResources() : null;
        sendLoadingUrls(string, resources2 != null ? resources2.getString(2132017472) : null, parents);
        Context context3 = browserFragment.getContext();
        Resources resources3 = context3 != null ? context3.getResources() : null;
        sendLoadingUrls(string, resources3 != null ? resources3.getString(2132017473) : null, parents);
        sendLoadingUrls(string, "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf", parents);
        sendLoadingUrls("_aatb _aatc _aatd _aatf", "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf", parents);
    }
}
