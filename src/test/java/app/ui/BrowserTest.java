/*
 * Covers the in-app browser: a search from the home box opens a BrowserFragment on a video search
 * URL, and reportAndOpen passes a video list JSON to VideoListJsBridge as the page's script would.
 * The floating download button then opens a BatchDownloadFragment, and the tests read the queued
 * items in the InProgressFragment of the Downloads tab. The videos point at a local media server
 * whose response length depends on the path, so the sheet can show their sizes. Another test opens
 * a site tile and goes through the menu's bookmark and share, the tabs sheet, pull-to-refresh and
 * back handling. findList and tap are static because BackendToolsTest uses them too.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;


import app.download.ui.BatchDownloadFragment;

/**
 * J5: a search from the home box opens the in-app browser; media that a page's script reports
 * show the download button, whose sheet queues the chosen video.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private DownloadsScreen screen;
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        screen = new DownloadsScreen();
        // The shadow package manager is made to report the system WebView feature as present.
        Shadows.shadowOf(screen.app.getPackageManager()).setSystemFeature("android.software.webview", true);
        // Paths containing "720" answer 81,920 bytes, shown as "80.0 KB"; all others answer 40,960
        // bytes, shown as "40.0 KB".
        server = DownloadsScreen.mediaServer(path -> path.contains("720") ? 81_920 : 40_960);
        base = DownloadsScreen.base(server);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
        GlobalContext.INSTANCE.stopKoin();
    }

    private BrowserFragment browser() {
        // The browser is added under the tag "loadWebView"; the result is null when none is shown.
        return (BrowserFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadWebView");
    }

    /**
     * Counts only the activity's top-level fragments; 1 means one browser is open and 0 means back
     * has closed it.
     */
    private int browsers() {
        int count = 0;
        for (Fragment f : screen.main.getSupportFragmentManager().getFragments()) {
            count += f instanceof BrowserFragment ? 1 : 0;
        }
        return count;
    }

    private void search(String text) {
        SearchFragment home = screen.find(SearchFragment.class);
        home.binding.searchInput.setText(text);
        // This sends the keyboard's Done action, which submits the search.
        home.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screen.idle(1000);
    }

    @Test
    public void searchOpensBrowserWhoseFoundVideosAreQueued() {
        MainFragment mainFragment = screen.start();
        search("funny cats");
        assertEquals(1, browsers());
        // The search text is placed unencoded in the query, with tbm=vid added after it.
        assertEquals("https://www.google.com/search?q=funny cats&tbm=vid", browser().requireArguments().getString("url"));

        BatchDownloadFragment sheet = reportAndOpen("{\"video_url\":\"" + base + "/cats_720.mp4\",\"quality\":\"720p\"},"
                + "{\"video_url\":\"" + base + "/cats_360.mp4\",\"quality\":\"360p\"}");
        RecyclerView list = (RecyclerView) sheet.binding.recyclerView;
        // The sizes come from the local server's responses, so both rows must show them before the
        // test chooses one.
        screen.await("both videos with their sizes", () -> DownloadsScreen.texts(list).contains("80.0 KB")
                && DownloadsScreen.texts(list).contains("40.0 KB"));

        ((View) sheet.binding.tvDeselectAll).performClick();
        screen.idle(300);
        // After Deselect all, tapping the 40.0 KB row selects only the 360p video.
        tap(list, DownloadsScreen.row(list, "40.0 KB"));
        ((View) sheet.binding.thirdActionLayout).performClick();
        // Page 1 of the Downloads tabs is the in-progress list.
        screen.openDownloads(mainFragment, 1);
        InProgressFragment inProgress = screen.find(InProgressFragment.class);
        screen.await("the queued video", () -> inProgress.adapter.items.size() == 1);
        assertTrue(inProgress.adapter.items.get(0).getVideoUrl().endsWith("cats_360.mp4"));
    }

    @Test
    public void videosQueuedTogetherFromOnePageGetTheirOwnFiles() {
        MainFragment mainFragment = screen.start();
        search("funny cats");
        BatchDownloadFragment sheet = reportAndOpen("{\"video_url\":\"" + base + "/cats_720.mp4\",\"quality\":\"720p\"},"
                + "{\"video_url\":\"" + base + "/cats_360.mp4\",\"quality\":\"360p\"}");
        RecyclerView list = (RecyclerView) sheet.binding.recyclerView;
        // Two shown rows mean both reported videos reached the sheet.
        screen.await("both videos", () -> list.getChildCount() == 2);
        ((View) sheet.binding.thirdActionLayout).performClick();
        screen.openDownloads(mainFragment, 1);
        InProgressFragment inProgress = screen.find(InProgressFragment.class);
        screen.await("both queued", () -> inProgress.adapter.items.size() == 2);
        String first = inProgress.adapter.items.get(0).getVideoName();
        String second = inProgress.adapter.items.get(1).getVideoName();
        // Both names come from the page name "Funny cats" yet must differ, so the two downloads do
        // not share one file.
        assertTrue(first + " and " + second, first.startsWith("Funny cats") && second.startsWith("Funny cats") && !first.equals(second));
    }

    @Test
    public void oneFoundVideoIsOfferedTickedAndQueuedAsIs() {
        MainFragment mainFragment = screen.start();
        search("funny cats");
        BatchDownloadFragment sheet = reportAndOpen("{\"video_url\":\"" + base + "/cats_360.mp4\",\"quality\":\"360p\"}");
        RecyclerView list = (RecyclerView) sheet.binding.recyclerView;
        // A single video is listed with its size and is already ticked, so the queue button takes
        // it with no tap on a row.
        screen.await("the video with its size", () -> DownloadsScreen.texts(list).contains("40.0 KB"));
        assertEquals("the swipe hint of a single video", View.VISIBLE, ((View) sheet.binding.tvSwipe).getVisibility());

        ((View) sheet.binding.thirdActionLayout).performClick();
        screen.openDownloads(mainFragment, 1);
        InProgressFragment inProgress = screen.find(InProgressFragment.class);
        screen.await("the queued video", () -> inProgress.adapter.items.size() == 1);
    }

    /** The page's script reports its videos; the download button then opens the sheet. */
    private BatchDownloadFragment reportAndOpen(String videos) {
        // The JSON has the page's name, thumbnail, web address and a video_url_list built from the
        // given entries.
        BrowserFragment page = browser();
        new VideoListJsBridge(page).onVideoListFetched("{\"name\":\"Funny cats\",\"thumbnail_url\":\"\",\"web_url\":\"https://www.example.org/cats\","
                + "\"video_url_list\":[" + videos + "]}");
        View button = page.binding.floatingButton;
        // The button appears only after the bridge's report reaches the page, so the test waits
        // before clicking it.
        screen.await("the download button", () -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        screen.idle(1000);
        BatchDownloadFragment sheet = (BatchDownloadFragment) screen.main.getSupportFragmentManager()
                .findFragmentByTag("DialogBottomSheetFragmentMultiple");
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void siteTileOpensItsPageWithMenuTabsRefreshAndBack() {
        screen.start();
        RecyclerView tiles = findList(screen.find(HomeItemsFirstBreak.class).requireView());
        // The Dailymotion tile first shows an onboarding sheet, which is skipped before the
        // browser is checked.
        tap(tiles, DownloadsScreen.row(tiles, "Dailymotion"));
        screen.idle(1000);
        ((app.download.ui.ProgressSheetFragment) screen.main.getSupportFragmentManager()
                .findFragmentByTag("onBoardingGeneric_fragment")).binding.skipButton.performClick();
        assertEquals(1, browsers());
        BrowserFragment page = browser();
        ShadowWebView web = Shadows.shadowOf(page.binding.webView);
        // The page loads the site's address exactly as the tile gives it.
        assertEquals("https://www.dailymotion.com/in", web.getLastLoadedUrl());

        page.binding.tabsButton.performClick();
        screen.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.menuAddBookmark).performClick();
        screen.idle(500);
        // Queries the Room database directly; try-with-resources closes the cursor.
        try (android.database.Cursor rows = screen.repository().database.roomDatabase.query("SELECT hostUrl FROM Bookmark", null)) {
            assertTrue(rows.moveToFirst());
            assertEquals("https://www.dailymotion.com/in", rows.getString(0));
        }

        page.binding.tabsButton.performClick();
        screen.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.menuShareLink).performClick();
        // Share link starts a chooser whose wrapped EXTRA_INTENT carries the page URL as its text.
        Intent chooser = Shadows.shadowOf(screen.main).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.dailymotion.com/in", shared.getStringExtra(Intent.EXTRA_TEXT));

        screen.idle(600);
        // This button opens the tabs sheet, and the first back press must close it while the
        // browser stays open.
        page.binding.downloadImageButton.performClick();
        screen.idle(300);
        assertNotNull("the tabs sheet", screen.main.getSupportFragmentManager().findFragmentByTag("tabs_fragment"));
        screen.main.getOnBackPressedDispatcher().onBackPressed();
        screen.idle(300);
        assertNull("back closes the tabs sheet first", screen.main.getSupportFragmentManager().findFragmentByTag("tabs_fragment"));

        // The user follows a link on the page.
        web.pushEntryToHistory("https://www.dailymotion.com/in");
        // Two history entries make the WebView able to go back by one page.
        web.pushEntryToHistory("https://www.dailymotion.com/video/x1");
        // A pull on the page, as SwipeRefreshLayout reports it to its listener.
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers
                .getField(page.binding.refreshLayout, "mListener")).onRefresh();
        // The listener is read from SwipeRefreshLayout's private field and called as a pull would
        // call it, which must reload the page.
        assertTrue(web.getReloadInvocations() > 0);
        screen.main.getOnBackPressedDispatcher().onBackPressed();
        screen.idle(500);
        // The first back press steps back in the page's history instead of closing the browser.
        assertEquals("back walks the page's history first", 1, web.getGoBackInvocations());
        assertEquals(1, browsers());
        screen.main.getOnBackPressedDispatcher().onBackPressed();
        screen.idle(500);
        // With no page history left to use, the second back press closes the browser.
        assertEquals(0, browsers());
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, the view
     * itself included; it returns null when there is none.
     */
    static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static void tap(RecyclerView list, View row) {
        // A row's left and top are relative to the list, so these are the row's centre in the
        // list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap for the list's touch handling;
        // obtain takes the down time and then the event time.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
