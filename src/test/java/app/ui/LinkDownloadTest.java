/*
 * Drives the main activity under Robolectric along the paths a link takes to the download queue. A
 * shared or copied link brings up the link sheet, and its Download button starts the post request.
 * The test then hands a canned site answer straight to the response handler, picks one item in the
 * sheet that opens and checks the in-progress list. A local HttpServer, made fresh for each test,
 * serves bodies whose length depends on the path, so the listed sizes and the saved file's length
 * show which item was chosen. The controller field set by start lets a test pause and resume the
 * activity later.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;

import app.download.ui.DownloadSheet;

/**
 * J4: a link shared to the app or copied before returning to it is offered in the link sheet; its
 * Download asks the site for the post, whose media the download sheet lists and queues.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkDownloadTest {
    /**
     * The post link shared in the first test and copied in the clipboard test; both expect the
     * link sheet to show exactly this text.
     */
    private static final String POST = "https://www.instagram.com/p/ABC123/";
    private DownloadsScreen screen;
    private HttpServer server;
    /**
     * Root URL of the local media server, built into every media URL below so that size lookups
     * and downloads reach it.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        screen = new DownloadsScreen();
        // Reports the WebView system feature on Robolectric's package manager, so code that checks
        // for it finds it present.
        Shadows.shadowOf(screen.app.getPackageManager()).setSystemFeature("android.software.webview", true);
        // The body length depends only on the path's ending. For example photo.jpg gets 20_480
        // bytes (20480 / 1024 = "20.0 KB"), v720.mp4 gets 163_840 ("160.0 KB"), v360.mp4 gets
        // 61_440 ("60.0 KB"), and reel.mp4 or clip.mp4 fall through to 51_200 ("50.0 KB").
        server = DownloadsScreen.mediaServer(path -> path.endsWith(".jpg") ? 20_480 : path.endsWith("720.mp4") ? 163_840 : path.endsWith("360.mp4") ? 61_440 : 51_200);
        base = DownloadsScreen.base(server);
    }

    @After
    public void tearDown() {
        // Zero delay: the server closes at once, without waiting for exchanges still open.
        server.stop(0);
        // Koin's global context outlives a test, so it is stopped here so the next test's activity
        // can start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Set by start and kept so a test can drive lifecycle changes, such as the pause and resume
     * that stand for leaving the app and coming back.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /**
     * setup() takes the activity through create, start and resume, so any launch intent has been
     * handled before the wait. The MainFragment is looked up only after that wait.
     */
    private MainFragment start(Intent intent) {
        intent.setClassName(screen.app, MainActivity.class.getName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        screen.main = controller.get();
        screen.idle(2000);
        return screen.find(MainFragment.class);
    }

    /**
     * Builds the same plain-text ACTION_SEND intent another app's share sheet would deliver; the
     * text may hold words around the link.
     */
    private static Intent share(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /**
     * Counts BrowserFragment instances among the activity's fragments. This tells a link opened in
     * the in-app browser (1) apart from one offered in the link sheet (0).
     */
    private int browsers() {
        int count = 0;
        for (Fragment f : screen.main.getSupportFragmentManager().getFragments()) {
            count += f instanceof BrowserFragment ? 1 : 0;
        }
        return count;
    }

    /**
     * Row bounds are relative to the list, so the centre is computed in the list's own
     * coordinates. For a row at left 0 with width 400, x is 200.
     */
    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The up event follows 50 ms after the down event at the same point, so the list sees a
        // plain tap rather than a long press or a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The site's answer for the post, as InstagramRequestListener receives it: a video and a photo. */
    private String post() {
        // A sidecar post with two children. The video child gives its URL as video_url and the
        // photo child as display_url, both on the local server, so their sizes come out as 51_200
        // and 20_480 bytes.
        return "{\"graphql\":{\"shortcode_media\":{\"__typename\":\"GraphSidecar\",\"edge_sidecar_to_children\":{\"edges\":["
                + "{\"node\":{\"is_video\":true,\"video_url\":\"" + base + "/reel.mp4\"}},"
                + "{\"node\":{\"is_video\":false,\"display_url\":\"" + base + "/photo.jpg\"}}]}}}}";
    }

    @Test
    public void sharedPostLinkIsOfferedThenItsChosenMediaIsQueued() {
        // The shared text puts words before the link, so the check below shows that the sheet
        // picks out the link itself.
        MainFragment mainFragment = start(share("Look at this " + POST));
        Dialog linkSheet = ShadowDialog.getLatestDialog();
        assertTrue(linkSheet.isShowing());
        assertTrue(DownloadsScreen.texts(linkSheet.getWindow().getDecorView()).contains(POST));
        assertEquals("the link sheet, not the browser", 0, browsers());

        linkSheet.findViewById(R.id.btnDownloadLink).performClick();
        screen.idle(500);
        // isTimerRunning is the fragment's sign that a request is waiting for an answer; it must
        // be set before a response is handed in.
        assertTrue("the post request is under way", mainFragment.isTimerRunning);
        // The network answer is stood in for by calling the listener directly with the canned
        // JSON.
        new InstagramRequestListener(mainFragment, POST).onResponse(post());
        DownloadSheet sheet = (DownloadSheet) screen.main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragment");
        screen.await("the download sheet's list", () -> sheet != null || screen.main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragment") != null);
        DownloadSheet shown = (DownloadSheet) screen.main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragment");
        RecyclerView qualities = (RecyclerView) shown.binding.recyclerView;
        // Both children must be bound with their sizes: reel.mp4 at 51_200 bytes shows "50.0 KB"
        // and photo.jpg at 20_480 shows "20.0 KB".
        screen.await("both items with their sizes", () -> qualities.getChildCount() == 2
                && DownloadsScreen.texts(qualities).contains("50.0 KB") && DownloadsScreen.texts(qualities).contains("20.0 KB"));

        // Chooses the photo by its size text, since each of the two rows carries a different size.
        tap(qualities, DownloadsScreen.row(qualities, "20.0 KB"));
        ((View) shown.binding.downloadButton).performClick();
        // Opens the downloads screen at page 1, where the in-progress list lives, and expects a
        // single queued item.
        screen.openDownloads(mainFragment, 1);
        InProgressFragment inProgress = screen.find(InProgressFragment.class);
        screen.await("the queued photo", () -> inProgress.adapter.items.size() == 1);
        // The queued item is the photo, so its type is "Image" and not a video type.
        assertEquals("Image", inProgress.adapter.items.get(0).getVideoType());
    }

    /** The watch page as the page script hands it over: a dash manifest with 720p and 360p. */
    private String facebookPage() throws Exception {
        // A DASH manifest with two representations, each with its quality label and a BaseURL on
        // the local server.
        String manifest = "<MPD><Period><AdaptationSet>"
                + "<Representation width=\"1280\" height=\"720\" FBQualityLabel=\"720p\"><BaseURL>" + base + "/v720.mp4</BaseURL></Representation>"
                + "<Representation width=\"640\" height=\"360\" FBQualityLabel=\"360p\"><BaseURL>" + base + "/v360.mp4</BaseURL></Representation>"
                + "</AdaptationSet></Period></MPD>";
        // The manifest goes into a JSON object under dash_manifest, the form the page's data-extra
        // attribute carries.
        String extra = new org.json.JSONObject().put("dash_manifest", manifest).toString();
        // Ampersands are escaped before quotes so that the &quot; entities are not turned into
        // &amp;quot;. JSONObject.quote then wraps the markup as a JSON string literal, the form in
        // which a WebView script result reaches onReceiveValue.
        return org.json.JSONObject.quote("<div data-video-id=\"90210777\" data-extra=\""
                + extra.replace("&", "&amp;").replace("\"", "&quot;") + "\"></div>");
    }

    @Test
    public void sharedFacebookLinksChosenQualityIsDownloaded() throws Exception {
        // The link's v parameter matches the data-video-id in the fake page.
        String link = "https://www.facebook.com/watch/?v=90210777";
        MainFragment mainFragment = start(share(link));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDownloadLink).performClick();
        screen.idle(500);
        // The page script's result is fed straight to the handler with the canned markup, in place
        // of a real WebView evaluation.
        new JsResultHandler(link, mainFragment).onReceiveValue(facebookPage());
        screen.await("the quality sheet", () -> screen.find(app.download.ui.DownloadOptionsSheet.class) != null);
        app.download.ui.DownloadOptionsSheet sheet = screen.find(app.download.ui.DownloadOptionsSheet.class);
        RecyclerView qualities = (RecyclerView) sheet.binding.videoList;
        // Sizes come from the server: v720.mp4 is 163_840 bytes, which is 160.0 KB, and v360.mp4
        // is 61_440 bytes, which is 60.0 KB.
        screen.await("both qualities with their sizes", () -> DownloadsScreen.texts(qualities).contains("720p 160.0 KB")
                && DownloadsScreen.texts(qualities).contains("360p 60.0 KB"));

        tap(qualities, DownloadsScreen.row(qualities, "360p"));
        screen.idle(300);
        ((View) sheet.binding.downloadButton).performClick();
        screen.idle(1000);
        screen.openDownloads(mainFragment, 1);
        InProgressFragment inProgress = screen.find(InProgressFragment.class);
        screen.await("the chosen quality queued", () -> inProgress.adapter.items.size() == 1);
        // Robolectric records a started service without running it, so the intent the download
        // button sent is taken and run by hand.
        Intent start = Shadows.shadowOf(screen.app).getNextStartedService();
        org.robolectric.android.controller.ServiceController<com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService> service =
                Robolectric.buildService(com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService.class, start).create().startCommand(0, 1);
        screen.await("the download to finish", () -> inProgress.adapter.items.isEmpty());
        // Gives the service time to finish writing before it is destroyed and the folder is read.
        screen.idle(1500);
        service.destroy();
        java.io.File[] files = screen.folder.listFiles();
        assertEquals(1, files.length);
        // 61_440 is the length the server gives v360.mp4, so the saved file is the chosen 360p
        // stream and not the 720p one.
        assertEquals(61_440, files[0].length());
    }

    @Test
    public void copiedPostLinkIsOfferedOnReturnButPlainTextIsNot() {
        ClipboardManager clipboard = (ClipboardManager) screen.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip holding no link is set before launch; the first check proves it produces no
        // dialog at all.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "funny cats"));
        start(new Intent(Intent.ACTION_MAIN));
        assertNull("plain text is not offered", ShadowDialog.getLatestDialog());

        clipboard.setPrimaryClip(ClipData.newPlainText("label", POST));
        screen.idle(100);
        // Pausing and resuming the activity stands for leaving the app and returning, the moment
        // the clipboard is checked again.
        controller.pause().resume();
        screen.idle(2000);
        Dialog linkSheet = ShadowDialog.getLatestDialog();
        assertNotNull("the copied link is offered on return", linkSheet);
        assertTrue(DownloadsScreen.texts(linkSheet.getWindow().getDecorView()).contains(POST));
    }

    @Test
    public void sharedOtherLinkOpensOneBrowser() {
        // A link from a site the link sheet does not handle goes to the in-app browser instead.
        start(share("https://vimeo.com/123"));
        screen.idle(1000);
        assertEquals(1, browsers());
        // The browser fragment is stored under the tag "loadWebView" and receives the link in its
        // "url" argument.
        assertEquals("https://vimeo.com/123",
                screen.main.getSupportFragmentManager().findFragmentByTag("loadWebView").requireArguments().getString("url"));
    }

    @Test
    public void wifiOnlyOnMobileDataAsksBeforeQueueing() {
        // The active network is given the internet capability on the cellular transport, so the
        // app sees mobile data and not Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) screen.app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), cellular);
        MainFragment mainFragment = start(new Intent(Intent.ACTION_MAIN));
        // Settings: download over Wi-Fi only.
        screen.app.getSharedPreferences("preference_store", Context.MODE_PRIVATE).edit().putBoolean("isWifi", true).commit();

        new FragmentAction(mainFragment, 9).run();
        screen.idle(300);
        // The sheet is looked up under the same tag the shared-link test uses.
        DownloadSheet sheet = (DownloadSheet) screen.main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragment");
        ArrayList<GeneralVideoInfo> links = new ArrayList<>();
        // clip.mp4 falls through to the server's default of 51_200 bytes, which matches the size
        // given here.
        links.add(new GeneralVideoInfo(51_200, "Clip_wifi", null, base + "/clip.mp4", "720p", false, null, null,
                "MP4_TYPE_URL", "https://example.org/post", "example.org", null));
        // Submitting links through the view model fills the sheet without any site request.
        mainFragment.getMainViewModel().submitLinks(links);
        screen.idle(500);
        ((View) sheet.binding.downloadButton).performClick();
        // With Wi-Fi only set and mobile data active, pressing Download must raise a question
        // dialog before anything is queued.
        screen.await("the mobile-data question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(DownloadsScreen.texts(question.getWindow().getDecorView()).contains("mobile data"));

        // Confirming the question lets the download go ahead, so exactly one item shows in
        // progress.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.openDownloads(mainFragment, 1);
        InProgressFragment inProgress = screen.find(InProgressFragment.class);
        screen.await("the queued download", () -> inProgress.adapter.items.size() == 1);
    }
}
