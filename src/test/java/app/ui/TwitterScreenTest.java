/*
 * Tests the X screen's login and post-download flow without network. setUp clears the static
 * session cookie, the CSRF token and the shared TLS client. site() then installs an OkHttp client
 * whose interceptor records every request and answers each one with the given post JSON. The media
 * URLs in that JSON point at a local server that sends 81,920 bytes for paths containing "720" and
 * 40,960 for the rest, so the size shown for each quality and the file saved for it can be
 * predicted. openX reaches the screen through the home search query, and download types a link and
 * taps the button.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivityXLogin;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;
import com.teldeto.allsocial.fastsave.xTwitter.HttpClientProvider;
import com.teldeto.allsocial.fastsave.xTwitter.TwitterSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.ui.DownloadDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * J16 (X) and J19: the X screen asks for an X login, whose screen keeps the session once the
 * site's cookies are set; with it, a post link shows the post preview sheet, whose chosen media
 * are saved to Download/All Videos Downloader.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterScreenTest {
    private DownloadsScreen screen;
    private HttpServer server;
    /**
     * The local server's address, built into the JSON so every media download goes to the local
     * server.
     */
    private String base;
    /** The X API requests the program sent. */
    private final List<Request> asked = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        screen = new DownloadsScreen();
        server = DownloadsScreen.mediaServer(path -> path.contains("720") ? 81_920 : 40_960);
        base = DownloadsScreen.base(server);
        // The X session and clients live as long as the process; each test is a fresh start.
        TwitterSession.cookie = null;
        TwitterSession.csrfToken = null;
        HttpClientProvider.tlsClient = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
        HttpClientProvider.tlsClient = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The site's side of the X API: every request the program sends is answered with post. */
    private void site(String post) {
        // The interceptor builds the response itself and never calls proceed, so no connection is
        // ever opened.
        HttpClientProvider.tlsClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(post, MediaType.get("application/json"))).build();
        }).build();
    }

    private String post(String media) {
        // Builds one post with fixed text and author; the media string goes inside the media
        // array, so an empty string gives a post with no media.
        return "{\"full_text\":\"Cats at work\",\"user\":{\"screen_name\":\"catnews\",\"profile_image_url_https\":\"" + base
                + "/me.jpg\"},\"extended_entities\":{\"media\":[" + media + "]}}";
    }

    /**
     * The X screen opens as a home tile's tap opens a screen: the tile's link ("Twitter") becomes
     * the home screen's searchQuery. No tile of the current home lists carries this link.
     */
    private FragmentHost openX() {
        screen.start();
        // Setting the query directly follows the same path a tile tap takes; the X screen is then
        // expected under the tag "loadTwitter".
        screen.find(SearchFragment.class).getViewModel().searchQuery.setValue("Twitter");
        screen.idle(1000);
        FragmentHost x = (FragmentHost) screen.main.getSupportFragmentManager().findFragmentByTag("loadTwitter");
        assertTrue(x.requireView().isShown());
        return x;
    }

    /**
     * Puts the link into the screen's input and taps its button, then idles so the request and the
     * sheet can appear.
     */
    private void download(FragmentHost x, String link) {
        ((EditText) x.binding.reference).setText(link);
        ((View) x.binding.cache).performClick();
        screen.idle(1000);
    }

    @Test
    public void xLoginKeepsTheSessionOnceTheSiteSetsItsCookies() {
        site(post(""));
        FragmentHost x = openX();
        download(x, "https://x.com/catnews/status/123");
        // Without a session the link is refused before any request reaches the X client.
        assertTrue("not logged in, nothing is asked", asked.isEmpty());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.xLoginButton).performClick();
        Intent login = Shadows.shadowOf(screen.app).getNextStartedActivity();
        assertEquals(ActivityXLogin.class.getName(), login.getComponent().getClassName());

        ActivityXLogin activity = Robolectric.buildActivity(ActivityXLogin.class, login).setup().get();
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://www.twitter.com", "ct0=tok42");
        // With only ct0 set, the login screen is still open after a long idle, so that one cookie
        // alone does not end the login.
        screen.idle(12_000);
        assertFalse("the login page without the session cookies keeps waiting", activity.isFinishing());

        cookies.setCookie("https://www.twitter.com", "auth_token=abc123");
        cookies.setCookie("https://www.twitter.com", "twid=u%3D987654");
        // Adding auth_token and twid finishes the login screen.
        screen.idle(1500);
        assertTrue(activity.isFinishing());
        assertEquals(10001, Shadows.shadowOf(activity).getResultCode());
        assertTrue(TwitterSession.cookie.contains("auth_token=abc123"));
        // The CSRF token is the ct0 cookie's value.
        assertEquals("tok42", TwitterSession.csrfToken);
        // twid is URL-encoded: u%3D987654 decodes to u=987654, and the user id stored is the part
        // after the equals sign, 987654.
        assertEquals("987654", ads.PrefsHolder.prefs.getString("userIDInstaDownload", null));
    }

    @Test
    public void postPreviewDownloadsTheChosenQualityAndOffersPlay() {
        // A session set up front skips the login screen.
        TwitterSession.cookie = "ct0=tok42; auth_token=abc123";
        TwitterSession.csrfToken = "tok42";
        // Two MP4 variants, 1280x720 served as 81,920 bytes and 640x360 as 40,960, plus an HLS
        // playlist entry.
        site(post("{\"type\":\"video\",\"media_url_https\":\"" + base + "/cover.jpg\",\"video_info\":{\"variants\":["
                + "{\"bitrate\":2176000,\"content_type\":\"video/mp4\",\"url\":\"" + base + "/vid/1280x720/cats.mp4\"},"
                + "{\"bitrate\":832000,\"content_type\":\"video/mp4\",\"url\":\"" + base + "/vid/640x360/cats.mp4\"},"
                + "{\"content_type\":\"application/x-mpegURL\",\"url\":\"" + base + "/pl/cats.m3u8\"}]}}"));
        FragmentHost x = openX();
        download(x, "");
        // An empty link is refused with a toast, before any request.
        assertEquals("Enter a valid link", ShadowToast.getTextOfLatestToast());

        download(x, "https://x.com/catnews/status/123");
        // The post id is taken from the status link and sent as id=123, with the stored token in
        // the x-csrf-token header.
        assertTrue(asked.get(0).url().toString().contains("id=123"));
        assertEquals("tok42", asked.get(0).header("x-csrf-token"));
        DownloadDialog sheet = (DownloadDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.mediaList);
        // Sizes are shown in decimal kilobytes: 81,920 bytes shows as 81.92 kB and 40,960 as 40.96
        // kB.
        screen.await("both qualities with their sizes", () -> DownloadsScreen.texts(list).contains("81.92 kB"));
        String shown = DownloadsScreen.texts(sheet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("catnews") && shown.contains("Cats at work") && shown.contains("640x360 40.96 kB"));

        DownloadsScreen.row(list, "1280x720").performClick();
        // The file takes the last segment of the variant's URL, cats.mp4, inside the download
        // folder.
        File saved = new File(screen.folder, "cats.mp4");
        screen.await("the saved video", () -> saved.length() == 81_920);
        screen.idle(500);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(DownloadsScreen.texts(done.getWindow().getDecorView()).contains("Download complete"));
        done.findViewById(R.id.doneButton).performClick();
        Intent play = Shadows.shadowOf(screen.app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The done button plays the saved file, passing its absolute path in the "url" extra.
        assertEquals(saved.getAbsolutePath(), play.getStringExtra("url"));
    }

    @Test
    public void picturesDownloadOnlyOnceChosen() {
        // Only the cookie is set here; the picture flow needs no token for this test.
        TwitterSession.cookie = "ct0=tok42; auth_token=abc123";
        site(post("{\"type\":\"photo\",\"media_url_https\":\"" + base + "/pics/a.jpg\"},"
                + "{\"type\":\"photo\",\"media_url_https\":\"" + base + "/pics/b.jpg\"}"));
        download(openX(), "https://twitter.com/catnews/status/124");
        DownloadDialog sheet = (DownloadDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.mediaList);
        screen.await("both pictures", () -> list.getChildCount() == 2);
        View button = sheet.findViewById(R.id.postDownloadButton);
        // With no picture ticked, the download button is disabled.
        assertFalse("nothing chosen, nothing to download", button.isEnabled());

        sheet.findViewById(R.id.selectAllCheck).performClick();
        assertTrue(button.isEnabled());
        button.performClick();
        // Each picture's path lacks "720", so both are expected at 40,960 bytes.
        screen.await("both pictures saved", () -> new File(screen.folder, "a.jpg").length() == 40_960
                && new File(screen.folder, "b.jpg").length() == 40_960);
        screen.idle(500);
        assertTrue(DownloadsScreen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Download complete"));
    }
}
