/*
 * Checks the site screen opened from the home grid tile, under Robolectric. A local server answers
 * paths starting with /watch with the HTML held in page, and every other path with a zero-filled
 * video body. A pasted post link is therefore read from that page, and its HD link is downloaded
 * by the service, which is started by hand here. The login test drives the login screen's WebView
 * clients directly: it sets cookies in CookieManager and feeds them back as console messages. It
 * then returns the result to the main activity and checks the stories strip built from a stored
 * preference.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.teldeto.allsocial.fastsave.activity.ActivityFbLogin;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import ads.PrefsHolder;

/**
 * J18: the home grid's Facebook tile opens the Facebook screen; a pasted link's page is read for
 * its video links and the HD one is downloaded. J16 (Facebook): its login screen keeps the
 * session once the site's cookies appear, and the screen then shows the stories strip.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    private static final int SIZE = 200_000;
    /**
     * Address the login screen loads, and the cookie domain the login test sets and reads.
     */
    private static final String SITE = "https://www.facebook.com/";
    private DownloadsScreen screen;
    private HttpServer server;
    /**
     * Scheme, host and port of the local server, set once it has started; used for the clipboard
     * link, the page's video links and the story picture.
     */
    private String base;
    /** The post's page as the site sends it: the video links the page script holds. */
    private volatile String page;
    /**
     * Kept only so tearDown can stop its cookie poller.
     */
    private ActivityFbLogin login;

    @Before
    public void setUp() throws Exception {
        screen = new DownloadsScreen();
        // Marks the WebView feature as present in the package manager, for code that checks it
        // before using a WebView.
        Shadows.shadowOf(screen.app.getPackageManager()).setSystemFeature("android.software.webview", true);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the post page path gets HTML; every other path, the video links included, gets
            // a video body of SIZE bytes.
            boolean post = exchange.getRequestURI().getPath().startsWith("/watch");
            byte[] body = post ? page.getBytes("UTF-8") : null;
            // OkDownload asks for ranges ("Range: bytes=a-b", b may be left out).
            String range = post ? null : exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = SIZE - 1;
            if (range != null) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
                if (m.lookingAt()) {
                    from = Integer.parseInt(m.group(1));
                    to = m.group(2).isEmpty() ? to : Math.min(to, Integer.parseInt(m.group(2)));
                }
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + SIZE);
            }
            exchange.getResponseHeaders().add("Content-Type", post ? "text/html" : "video/mp4");
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            // The whole body goes out in one write with no throttle, as either the page bytes or
            // the requested range length; HEAD gets headers only.
            exchange.sendResponseHeaders(range != null ? 206 : 200, head ? -1 : post ? body.length : to + 1 - from);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) {
                    out.write(post ? body : new byte[to + 1 - from]);
                }
            } catch (Exception e) {
                // the client went away
            }
        });
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        if (login != null) {
            // its cookie poller runs until a login is seen
            login.isPolling = false;
        }
        server.stop(0);
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Opens the site screen as the user does: tap its tile on the home grid, wait 1000 ms, then
     * fetch the fragment by its tag and require its view to be shown.
     */
    private FacebookFragment open() {
        screen.start();
        RecyclerView tiles = BrowserTest.findList(screen.find(HomeItemsFirstBreak.class).requireView());
        BrowserTest.tap(tiles, DownloadsScreen.row(tiles, "Facebook"));
        screen.idle(1000);
        FacebookFragment facebook = (FacebookFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadFacebook");
        assertTrue(facebook.requireView().isShown());
        return facebook;
    }

    /** The user copies the post link, taps Paste and the download icon. */
    private void paste(FacebookFragment facebook, String... videos) {
        StringBuilder links = new StringBuilder();
        for (String video : videos) {
            links.append(",\"browser_native_").append(video).append("_url\":\"")
                    .append((base + "/v/clip_" + video + ".mp4?_nc=1").replace("/", "\\/")).append('"');
        }
        page = "<html><script>{\"video_id\":\"1\"" + links + "}</script></html>";
        ClipboardManager clipboard = (ClipboardManager) screen.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link points at the /watch path, so the fetch reads back page.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", base + "/watch/?v=1"));
        // iconTop is the Paste button and startDL the download icon; the 2000 ms idle lets the
        // page fetch and the queueing finish.
        facebook.getBinding().iconTop.performClick();
        facebook.getBinding().startDL.performClick();
        screen.idle(2000);
    }

    private RecyclerView inProgressRows() {
        screen.openDownloads(screen.find(MainFragment.class), 1);
        return (RecyclerView) screen.find(InProgressFragment.class).binding.recyclerView;
    }

    /**
     * With both SD and HD links on the page only the HD one is queued, and the file saved under
     * the HD link's name holds all SIZE bytes.
     */
    @Test
    public void pastedLinkDownloadsTheHdVideo() {
        FacebookFragment facebook = open();
        assertEquals("Paste link", String.valueOf(facebook.getBinding().iconTop.getText()));
        paste(facebook, "sd", "hd");
        RecyclerView rows = inProgressRows();
        screen.await("the queued HD video", () -> DownloadsScreen.row(rows, "clip_hd") != null);
        assertNull(DownloadsScreen.row(rows, "clip_sd"));

        // The page started the download service; the system runs it.
        Intent start = Shadows.shadowOf(screen.app).getNextStartedService();
        // No whileIdle hook is set in this class, so the single start intent is delivered by hand.
        Robolectric.buildService(AdvanceDownloaderService.class, start).create().startCommand(0, 1);
        screen.await("the download to finish", () -> DownloadsScreen.row(rows, "clip_hd") == null);
        screen.idle(1500);
        assertEquals(SIZE, new File(screen.folder, "clip_hd.mp4").length());
    }

    @Test
    public void loginKeepsTheSessionOnceTheCookiesAppearAndShowsTheStories() {
        FacebookFragment facebook = open();
        // One stored story entry, with its picture on the local server, for the strip to show
        // after login.
        PrefsHolder.prefs.edit().putString("fbStoriesInstaDownload",
                "[{\"name\":\"Alice\",\"dp\":\"" + base + "/dp.jpg\",\"storyId\":\"42\"}]").commit();
        facebook.getBinding().addItemButton.performClick();
        // The add button starts the login screen for a result; setup brings it through resume,
        // which loads SITE.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(screen.main).getNextStartedActivityForResult();
        assertEquals(ActivityFbLogin.class.getName(), request.intent.getComponent().getClassName());
        login = Robolectric.buildActivity(ActivityFbLogin.class, request.intent).setup().get();
        WebView web = login.binding.webView;
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals(SITE, shadow.getLastLoadedUrl());

        // The login page before the user logs in: its cookies hold no user.
        CookieManager.getInstance().setCookie(SITE, "datr=abc");
        // A cookie string without a user id must keep the screen open and leave the login flag
        // unset.
        loaded(web, shadow);
        assertFalse(login.isFinishing());
        assertFalse(PrefsHolder.prefs.getBoolean("fbLogInInstaDownload", false));

        // The user logs in; the site sets its session cookies.
        CookieManager.getInstance().setCookie(SITE, "c_user=100042");
        // With the session cookies present, the screen finishes, sets the login flag and stores
        // the cookie string.
        CookieManager.getInstance().setCookie(SITE, "xs=s3cret");
        loaded(web, shadow);
        assertTrue(login.isFinishing());
        assertTrue(PrefsHolder.prefs.getBoolean("fbLogInInstaDownload", false));
        assertTrue(PrefsHolder.prefs.getString("FbCookiesIdInstaDownload", "").contains("c_user=100042"));

        // Hands the login screen's result code back to the main activity, as the system would on
        // return.
        Shadows.shadowOf(screen.main).receiveResult(request.intent, Shadows.shadowOf(login).getResultCode(), null);
        screen.idle(500);
        // After login the visibility switch is on and the strip shows the stored entry.
        assertTrue(facebook.getBinding().switchVisibility.isChecked());
        RecyclerView strip = (RecyclerView) facebook.getBinding().rvHistory;
        assertTrue(strip.isShown());
        assertNotNull(DownloadsScreen.row(strip, "Alice"));
    }

    /** A page finishes loading, and its script logs document.cookie as the poller asks. */
    private void loaded(WebView web, ShadowWebView shadow) {
        // The shadow WebView loads nothing, so the page-finished callback is called by hand. The
        // 1200 ms idle gives the poller time to act before the cookie string arrives as a
        // log-level console message.
        shadow.getWebViewClient().onPageFinished(web, SITE);
        screen.idle(1200);
        shadow.getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                CookieManager.getInstance().getCookie(SITE), SITE, 1, ConsoleMessage.MessageLevel.LOG));
    }

    /**
     * Without login the switch stays off and the strip is hidden.
     */
    @Test
    public void withoutLoginTheStripIsHidden() {
        FacebookFragment facebook = open();
        assertFalse(facebook.getBinding().switchVisibility.isChecked());
        assertFalse(((View) facebook.getBinding().rvHistory).isShown());
    }

    /**
     * A page with only an SD link queues that one.
     */
    @Test
    public void pageWithOnlyAnSdVideoDownloadsThatOne() {
        paste(open(), "sd");
        RecyclerView rows = inProgressRows();
        screen.await("the queued SD video", () -> DownloadsScreen.row(rows, "clip_sd") != null);
    }
}
