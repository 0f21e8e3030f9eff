/*
 * Robolectric tests of the Instagram screen opened from the home grid. Site answers are not
 * fetched: answer() sets them on the screen's view-model LiveData fields, wrapped as
 * kotlin.Result, so the screen's own observers handle them. Media URLs in those answers point at a
 * local HttpServer; the files saved from it are checked to be 51,200 bytes long. Login is played
 * by building the login activity from the intent the screen started, setting cookies and firing
 * onPageFinished, then passing its result back. The tests then read the login preferences, saved
 * files, dialogs and toasts.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivityLoginInstagram;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;
import com.teldeto.allsocial.fastsave.model.ModelFullDetail;
import com.teldeto.allsocial.fastsave.model.ModelStory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/**
 * J16 (Instagram) and J17: the home grid's IG tile opens the Instagram screen; a pasted post link
 * is saved into the download folder; the login keeps the site's session, which shows the story
 * tray, an account's reels and their downloads. The site's answers are handed to the screen's own
 * callbacks; the media come from a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class InstagramScreenTest {
    /**
     * A post link used as the pasted or typed input.
     */
    private static final String POST = "https://www.instagram.com/p/ABC123/";
    private DownloadsScreen screen;
    private HttpServer server;
    private String base;
    /**
     * The preferences file that holds the login flag, the session cookies and a link kept for
     * after login.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        screen = new DownloadsScreen();
        Shadows.shadowOf(screen.app.getPackageManager()).setSystemFeature("android.software.webview", true);
        // The tap guard's last tap is kept in a static, which outlives a test's clock in one JVM.
        org.robolectric.util.ReflectionHelpers.setStaticField(app.util.ActivityUtils.class, "lastClickTime", 0L);
        prefs = screen.app.getSharedPreferences("app_preferences_web_browser_insta_download", Context.MODE_PRIVATE);
        // The media server replies with 51,200 bytes for each path; base is its address, used in
        // the fake post JSON.
        server = DownloadsScreen.mediaServer(path -> 51_200);
        base = DownloadsScreen.base(server);
    }

    @After
    public void tearDown() {
        // The server is stopped after each test, along with the global Koin context.
        server.stop(0);
        GlobalContext.INSTANCE.stopKoin();
    }

    private InstagramHdFragment open() {
        screen.start();
        RecyclerView tiles = BrowserTest.findList(screen.find(HomeItemsFirstBreak.class).requireView());
        // The "IG Save" tile opens the fragment tagged loadInstagram.
        BrowserTest.tap(tiles, DownloadsScreen.row(tiles, "IG Save"));
        screen.idle(1000);
        return (InstagramHdFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadInstagram");
    }

    /** The login screen the Instagram screen started, as the site's login page leaves it. */
    private ActivityLoginInstagram loginPage(ShadowActivity.IntentForResult request) {
        // The screen must have started the login activity; it is then built from that same intent
        // and brought up with setup().
        assertEquals(ActivityLoginInstagram.class.getName(), request.intent.getComponent().getClassName());
        ActivityLoginInstagram login = Robolectric.buildActivity(ActivityLoginInstagram.class, request.intent).setup().get();
        // The login activity first loads the site's login page.
        assertEquals("https://www.instagram.com/accounts/login/", Shadows.shadowOf(login.binding.webView).getLastLoadedUrl());
        return login;
    }

    private static void pageFinished(ActivityLoginInstagram login, String url, String... cookies) {
        // Cookies are stored for the site before the page-finished callback, which is where the
        // login checks for a session.
        for (String cookie : cookies) {
            CookieManager.getInstance().setCookie("https://www.instagram.com", cookie);
        }
        WebView web = login.binding.webView;
        // The callback goes to the WebViewClient the login activity installed.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    /** The site's answer to a request, as the request code hands it on (a kotlin.Result). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void answer(MutableLiveData liveData, Object value) throws Exception {
        // kotlin.Result is an inline class; from Java its static box-impl method wraps a value, or
        // a failure from ResultKt.createFailure, as the observers expect.
        liveData.setValue(kotlin.Result.class.getMethod("box-impl", Object.class).invoke(null, value));
    }

    private String text(Dialog dialog) {
        // Joins every text in the dialog's window, e.g. a message and its button as "Not a valid
        // link  OK".
        return DownloadsScreen.texts(dialog.getWindow().getDecorView());
    }

    /** Pastes link, taps Download and hands in the site's post; returns the dialog that follows. */
    private Dialog download(InstagramHdFragment ig, String link, String post) throws Exception {
        ((ClipboardManager) screen.app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
        ig.getBinding().pasteButton.performClick();
        ig.getBinding().downloadButton.performClick();
        answer(ig.getViewModel().downloadLiveData, JsonParser.parseString(post).getAsJsonObject());
        // The number of shown dialogs is taken first, so the wait can only pass on a dialog opened
        // by this download.
        int shown = ShadowDialog.getShownDialogs().size();
        screen.await("the completed dialog", () -> ShadowDialog.getShownDialogs().size() > shown
                && text(ShadowDialog.getLatestDialog()).startsWith("Download Completed"));
        screen.idle(1000);
        // Exactly one new dialog means the completion is shown once per download.
        assertEquals("one dialog per download", shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog done = ShadowDialog.getLatestDialog();
        // Dismissed so the next download starts with no completion dialog on screen.
        done.dismiss();
        return done;
    }

    private String videoPost(String name) {
        // A video post: the file comes from video_url, e.g. base/v/clip1.mp4?dl=1 is saved as
        // clip1.mp4, without the query.
        return "{\"graphql\":{\"shortcode_media\":{\"is_video\":true,\"video_url\":\"" + base + "/v/" + name + "?dl=1\"}}}";
    }

    private String photoPost(String name) {
        // A photo post: the file comes from the first display_resources entry.
        return "{\"graphql\":{\"shortcode_media\":{\"is_video\":false,\"display_resources\":[{\"src\":\"" + base + "/p/" + name + "?dl=1\"}]}}}";
    }

    @Test
    public void loginWaitsForTheSessionCookiesThenKeepsThemAndReturns() {
        InstagramHdFragment ig = open();
        ig.getBinding().loginButton.performClick();
        ActivityLoginInstagram login = loginPage(Shadows.shadowOf(screen.main).getNextStartedActivityForResult());

        // With only csrftoken set, the login page finishing leaves the activity open.
        pageFinished(login, "https://www.instagram.com/accounts/login/", "csrftoken=tok1");
        assertFalse("a page without the session keeps waiting", login.isFinishing());
        // Once sessionid and ds_user_id are set too, the activity finishes with RESULT_OK and
        // stores each cookie value and the whole cookie string. csrftoken is still there from the
        // earlier call.
        pageFinished(login, "https://www.instagram.com/", "sessionid=sess1", "ds_user_id=42");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(prefs.getBoolean("instagramLogInHdVideoDownloaderApp", false));
        assertEquals("sess1", prefs.getString("instagramSessionIdHdVideoDownloaderApp", null));
        assertEquals("42", prefs.getString("instagramDsUserIdHdVideoDownloaderApp", null));
        assertEquals("tok1", prefs.getString("instagramCsrfTokenHdVideoDownloaderApp", null));
        assertTrue(prefs.getString("instagramCookiesHdVideoDownloaderApp", "").contains("sessionid=sess1"));
    }

    @Test
    public void igScreenChecksTheLinkSavesAPostAndAfterLoginListsStoriesReelsAndSavesOne() throws Exception {
        InstagramHdFragment ig = open();
        assertEquals(View.VISIBLE, ig.requireView().getVisibility());
        ig.getBinding().downloadButton.performClick();
        // An empty input gives the "Enter/paste a video link" dialog.
        assertEquals("Enter/paste a video link  OK", text(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        screen.idle(1000);
        ig.getBinding().urlInput.setText("funny cats");
        ig.getBinding().downloadButton.performClick();
        // Text that is not a link gives the "Not a valid link" dialog.
        assertEquals("Not a valid link  OK", text(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        screen.idle(1000);

        // The switch opens the login; the site sets its session and the screen comes back.
        ig.getBinding().loginSwitch.performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(screen.main).getNextStartedActivityForResult();
        ActivityLoginInstagram login = loginPage(request);
        pageFinished(login, "https://www.instagram.com/", "csrftoken=tok1", "sessionid=sess1", "ds_user_id=42");
        // The login's result code and intent are passed back to the main activity as the answer to
        // its request.
        Shadows.shadowOf(screen.main).receiveResult(request.intent, Shadows.shadowOf(login).getResultCode(),
                Shadows.shadowOf(login).getResultIntent());
        screen.idle(500);
        // Back from login, the switch is on and the logged-in container shows.
        assertTrue(ig.getBinding().loginSwitch.isChecked());
        assertEquals(View.VISIBLE, ig.getBinding().loginContainer.getVisibility());

        Dialog done = download(ig, POST, videoPost("clip1.mp4"));
        assertTrue(text(done).contains("clip1.mp4"));
        // The video lands in the download folder at the full 51,200 bytes, and the input is
        // cleared for the next link.
        assertEquals(51_200, new File(screen.folder, "clip1.mp4").length());
        assertEquals("", ig.getBinding().urlInput.getText().toString());

        StringBuilder tray = new StringBuilder("{\"tray\":[");
        for (int i = 1; i <= 3; i++) {
            // Builds three tray entries; the first reads
            // {"id":1,"user":{"pk":1,"username":"user1","full_name":"User
            // 1","profile_pic_url":base/u1.jpg}}.
            tray.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"user\":{\"pk\":").append(i)
                    .append(",\"username\":\"user").append(i).append("\",\"full_name\":\"User ").append(i)
                    .append("\",\"profile_pic_url\":\"").append(base).append("/u").append(i).append(".jpg\"}}");
        }
        answer(ig.getViewModel().storyTray, new Gson().fromJson(tray.append("]}").toString(), ModelStory.class));
        screen.idle(500);
        RecyclerView users = ig.getBinding().storiesList;
        // The stories list shows the users' full names in tray order.
        assertEquals("User 1 User 2 User 3", DownloadsScreen.texts(users));

        BrowserTest.tap(users, DownloadsScreen.row(users, "User 2"));
        screen.idle(500);
        // Tapping User 2 leads to a reels answer with two items: r1 a video with video_versions
        // (media_type 2), and r2 an image with image_versions2 candidates (media_type 1).
        String reelsJson = "{\"reel_feed\":[{\"items\":["
                + "{\"id\":\"r1\",\"media_type\":2,\"video_versions\":[{\"url\":\"" + base + "/r1.mp4\"}]},"
                + "{\"id\":\"r2\",\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"" + base + "/r2.jpg\"}]}}]}]}";
        answer(ig.getViewModel().reelsMedia, new Gson().fromJson(reelsJson, ModelFullDetail.class));
        screen.idle(500);
        RecyclerView reels = ig.getBinding().reelsList;
        assertEquals(2, reels.getChildCount());
        View reel = reels.getChildAt(0);
        // Downloading the first reel shows its saved mark once the file is written.
        reel.findViewById(R.id.ivStoryDownload).performClick();
        screen.await("the reel's saved mark", () -> reel.findViewById(R.id.privateVideoRow).getVisibility() == View.VISIBLE);
        // The reels folder is read from the adapter's extra field; r1 is saved there as
        // story_r1.mp4.
        File reelFolder = new File((String) ((app.adapter.MultiTypeAdapter) reels.getAdapter()).extra);
        assertEquals("story_r1.mp4", reelFolder.list()[0]);
        assertEquals(51_200, reelFolder.listFiles()[0].length());
        // The user's stories again: the saved one shows its mark, the other does not.
        answer(ig.getViewModel().reelsMedia, new Gson().fromJson(reelsJson, ModelFullDetail.class));
        screen.idle(500);
        assertEquals(View.VISIBLE, reels.getChildAt(0).findViewById(R.id.privateVideoRow).getVisibility());
        assertEquals(View.GONE, reels.getChildAt(1).findViewById(R.id.privateVideoRow).getVisibility());
        // A user with no stories: the list empties and says so.
        BrowserTest.tap(users, DownloadsScreen.row(users, "User 3"));
        screen.idle(500);
        answer(ig.getViewModel().reelsMedia, new Gson().fromJson("{\"reel_feed\":[]}", ModelFullDetail.class));
        screen.idle(500);
        assertEquals(0, reels.getChildCount());
        // isShown also requires the empty text's parents to be visible.
        assertTrue(ig.getBinding().emptyText.isShown());
    }

    @Test
    public void notLoggedInARefusedLinkIsKeptForAfterLoginAndTheScreenCloses() throws Exception {
        InstagramHdFragment ig = open();
        ig.getBinding().urlInput.setText(POST);
        ig.getBinding().downloadButton.performClick();
        // A failed answer while logged out closes the screen and keeps the link under its own key
        // for after login.
        answer(ig.getViewModel().downloadLiveData, kotlin.ResultKt.createFailure(new IOException("HTTP 401")));
        screen.idle(500);
        assertNull(screen.main.getSupportFragmentManager().findFragmentByTag("loadInstagram"));
        assertEquals(POST, prefs.getString("instagramLinkHdVideoDownloaderApp", null));
    }

    @Test
    public void aCarouselFileTheServerRefusesIsReported() throws Exception {
        // The logged-in flag is set with commit, which writes synchronously, before the screen
        // opens and reads it.
        prefs.edit().putBoolean("instagramLogInHdVideoDownloaderApp", true).commit();
        InstagramHdFragment ig = open();
        // A second server answers every path with 404 and no body (length -1), so the carousel's
        // one photo cannot be fetched.
        HttpServer gone = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        gone.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        gone.start();
        // A carousel post: its files come from the edges of edge_sidecar_to_children, here a
        // single photo node.
        String carousel = "{\"graphql\":{\"shortcode_media\":{\"edge_sidecar_to_children\":{\"edges\":[{\"node\":{\"is_video\":false,"
                + "\"display_resources\":[{\"src\":\"" + DownloadsScreen.base(gone) + "/p/gone.jpg?dl=1\"}]}}]}}}}";
        ((ClipboardManager) screen.app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", POST));
        ig.getBinding().pasteButton.performClick();
        ig.getBinding().downloadButton.performClick();
        answer(ig.getViewModel().downloadLiveData, JsonParser.parseString(carousel).getAsJsonObject());
        // The failure is reported as a toast carrying the server's status line.
        screen.await("the failure", () -> "Server returned HTTP 404 Not Found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        gone.stop(0);
        // No file is left for the refused photo.
        assertFalse(new File(screen.folder, "gone.jpg").exists());
    }

    @Test
    public void aPhotoPostOnAFreshDeviceThenAVideoPostAreEachSaved() throws Exception {
        prefs.edit().putBoolean("instagramLogInHdVideoDownloaderApp", true).commit();
        // The download folder does not exist before the first save.
        assertFalse(screen.folder.exists());
        InstagramHdFragment ig = open();
        assertTrue(text(download(ig, POST, photoPost("photo1.jpg"))).contains("photo1.jpg"));
        // A reel link is accepted the same way as a post link.
        assertTrue(text(download(ig, "https://www.instagram.com/reel/XYZ/", videoPost("clip2.mp4"))).contains("clip2.mp4"));
        assertEquals(51_200, new File(screen.folder, "photo1.jpg").length());
        assertEquals(51_200, new File(screen.folder, "clip2.mp4").length());
    }
}
