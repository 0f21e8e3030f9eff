/*
 * Robolectric tests that drive the app through the DownloadsScreen helper to check the browser's
 * history and bookmark lists. The first test reports visits through the WebView client's
 * doUpdateVisitedHistory callback and bookmarks a page from the browser menu. It then searches,
 * shares, deletes and opens history rows, and searches and opens a bookmark. The other two tests
 * store visits in the repository before the screen starts, then check grouping by day, clear-all
 * and search. A row is compared as the joined texts of a RecyclerView child, so a day header reads
 * as its date and a visit as site, a space, then address.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsSecondBreak;
import com.teldeto.allsocial.fastsave.model.History;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.status.StatusRepository;
import time.TimeUtils;

/**
 * J13: the pages visited in the browser and the page bookmarked from its menu are listed again:
 * history under date headers (search, share, delete, open, clear all), bookmarks (search, open).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryBookmarksTest {
    private static final String IN = "https://www.dailymotion.com/in";
    private static final String X1 = "https://www.dailymotion.com/video/x1";
    private static final String SITE = "www.dailymotion.com";
    /**
     * Milliseconds in a day (24 × 60 × 60 × 1000). A visit two days back lands under a different
     * date header from today's.
     */
    private static final long DAY = 86_400_000L;
    /**
     * The header text the tests expect above today's visits, computed once with the same TimeUtils
     * formatter used for the older header.
     */
    private final String today = TimeUtils.formatTimestamp(System.currentTimeMillis());
    private DownloadsScreen screen;

    @Before
    public void setUp() {
        screen = new DownloadsScreen();
        // Declares the WebView system feature on the shadow package manager before the screen
        // starts, so any check for it finds it present.
        Shadows.shadowOf(screen.app.getPackageManager()).setSystemFeature("android.software.webview", true);
    }

    @After
    public void tearDown() {
        // Stops the global Koin context after each test so nothing registered in it carries into
        // the next test.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void visitedAndBookmarkedPagesAreListedSearchedAndReopened() {
        screen.start();
        // The Dailymotion tile sits in the first home tile list; tapping it opens the browser
        // fragment that browser() finds by its tag.
        RecyclerView tiles = BrowserTest.findList(screen.find(HomeItemsFirstBreak.class).requireView());
        BrowserTest.tap(tiles, DownloadsScreen.row(tiles, "Dailymotion"));
        screen.idle(1000);
        BrowserFragment page = browser();
        // The WebView reports each page the user reaches.
        Shadows.shadowOf(page.binding.webView).getWebViewClient().doUpdateVisitedHistory(page.binding.webView, IN, false);
        screen.idle(300);
        // X1 is reported after IN, so it is the newer visit and is expected above IN in the
        // history list.
        Shadows.shadowOf(page.binding.webView).getWebViewClient().doUpdateVisitedHistory(page.binding.webView, X1, false);
        screen.idle(300);
        // Bookmarks the page last reported, X1, which is why the bookmark list later shows only
        // X1.
        menu(page, R.id.menuAddBookmark);

        menu(page, R.id.menuHistory);
        HistoryFragment history = (HistoryFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadHistory");
        RecyclerView list = history.binding.recyclerView;
        // Today's header comes first, then the visits newest first: X1 above IN.
        assertEquals(List.of(today, SITE + " " + X1, SITE + " " + IN), rows(list));
        // "video" occurs only in X1's address, so IN's row drops out while the header stays.
        history.binding.searchField.setText("video");
        screen.idle(300);
        assertEquals(List.of(today, SITE + " " + X1), rows(list));
        // The search is cleared so both rows are back before the row menus are used.
        history.binding.searchField.setText("");
        screen.idle(300);
        // Option 1 of the row menu is share, which starts a chooser.
        choose(list, X1, 1);
        Intent chooser = Shadows.shadowOf(screen.main).getNextStartedActivity();
        // The chooser wraps the share intent, and the address travels as its EXTRA_TEXT.
        assertEquals(X1, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Option 3 deletes the visit. The check polls with await until the list shows only the
        // header and IN's row.
        choose(list, X1, 3);
        screen.await("the deleted visit gone", () -> rows(list).equals(List.of(today, SITE + " " + IN)));
        // Option 0 opens the visit. The history fragment is removed and the browser loads IN.
        choose(list, IN, 0);
        screen.idle(1000);
        assertNull(screen.main.getSupportFragmentManager().findFragmentByTag("loadHistory"));
        assertEquals(IN, Shadows.shadowOf(browser().binding.webView).getLastLoadedUrl());

        menu(browser(), R.id.menuBookmarks);
        GalleryFragment bookmarks = (GalleryFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadBookmark");
        RecyclerView marks = bookmarks.binding.recyclerView;
        // The bookmark list uses the same layout as history: a date header, then site and address.
        assertEquals(List.of(today, SITE + " " + X1), rows(marks));
        bookmarks.binding.searchField.setText("zzz");
        screen.idle(300);
        // With no match the list is empty, header included.
        assertEquals("no bookmark matches", List.of(), rows(marks));
        // "x1" matches X1's address; tapping its row closes the bookmarks and loads X1 in the
        // browser.
        bookmarks.binding.searchField.setText("x1");
        screen.idle(300);
        BrowserTest.tap(marks, DownloadsScreen.row(marks, X1));
        screen.idle(1000);
        assertNull(screen.main.getSupportFragmentManager().findFragmentByTag("loadBookmark"));
        assertEquals(X1, Shadows.shadowOf(browser().binding.webView).getLastLoadedUrl());
    }

    @Test
    public void historyTileGroupsVisitsByDayNewestFirstAndClearAllLeavesEmptyState() throws Exception {
        // Visits are stored before start so the list reads them on opening: a two days back, b one
        // second ago, c now.
        visit("a.example", "https://a.example/", System.currentTimeMillis() - 2 * DAY);
        visit("b.example", "https://b.example/", System.currentTimeMillis() - 1000);
        visit("c.example", "https://c.example/", System.currentTimeMillis());
        screen.start();
        // The History tile sits in the second home tile list.
        RecyclerView tiles = BrowserTest.findList(screen.find(HomeItemsSecondBreak.class).requireView());
        BrowserTest.tap(tiles, DownloadsScreen.row(tiles, "History"));
        screen.idle(1000);
        HistoryFragment history = (HistoryFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadHistory");
        // Expected order: today's header, then c and b newest first, then the header two days
        // back, then a.
        assertEquals(List.of(today, "c.example https://c.example/", "b.example https://b.example/",
                TimeUtils.formatTimestamp(System.currentTimeMillis() - 2 * DAY), "a.example https://a.example/"),
                rows(history.binding.recyclerView));

        // Clear asks for confirmation in an AlertDialog; its positive button carries out the
        // clear.
        history.binding.clearButton.performClick();
        screen.idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After clearing, the empty state shows, and the search field and clear button are hidden.
        screen.await("the empty history", () -> history.binding.emptyState.getVisibility() == View.VISIBLE);
        assertEquals(List.of(), rows(history.binding.recyclerView));
        assertEquals(View.GONE, history.binding.searchField.getVisibility());
        assertEquals(View.GONE, history.binding.clearButton.getVisibility());
    }

    @Test
    public void searchMatchesAddressOrSiteNameCaseSensitivelyUnderTheDaysItFinds() throws Exception {
        // The site name holds "Cat" but the address only holds lowercase "cats", so a match on
        // "Cat" must come from the site name.
        visit("Cat Videos", "https://a.example/cats", System.currentTimeMillis());
        visit("b.example", "https://b.example/dogs", System.currentTimeMillis() - 2 * DAY);
        screen.start();
        // The mostVisited button opens the same history fragment, found by the loadHistory tag.
        screen.main.findViewById(R.id.mostVisitedButton).performClick();
        screen.idle(1000);
        HistoryFragment history = (HistoryFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadHistory");
        RecyclerView list = history.binding.recyclerView;
        history.binding.searchField.setText("Cat");
        screen.idle(300);
        assertEquals(List.of(today, "Cat Videos https://a.example/cats"), rows(list));
        history.binding.searchField.setText("dogs");
        screen.idle(300);
        // "dogs" matches only b's address, and that row appears under its own day's header, two
        // days back.
        assertEquals(List.of(TimeUtils.formatTimestamp(System.currentTimeMillis() - 2 * DAY), "b.example https://b.example/dogs"), rows(list));
        history.binding.searchField.setText("DOGS");
        screen.idle(300);
        // "DOGS" finds nothing, so matching is case sensitive.
        assertEquals(List.of(), rows(list));
    }

    /** A page visit as the browser stores it (BottomSheetClickHandler kind 3). */
    private void visit(String site, String url, long time) throws Exception {
        // The repository comes from the screen helper, so the screen reads what is inserted here.
        StatusRepository repository = screen.repository();
        Thread insert = new Thread(() -> new BottomSheetClickHandler(3, repository, new History(0, site, url, time, 1)).invoke(null));
        insert.start();
        // join waits until the insert has finished, so the visit is stored before the screen is
        // started.
        insert.join();
    }

    private BrowserFragment browser() {
        // The browser fragment is looked up by its loadWebView tag each time, since the one shown
        // can change after other screens are opened.
        return (BrowserFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadWebView");
    }

    private void menu(BrowserFragment page, int item) {
        // The tabs button opens the browser's menu as a dialog; the item is clicked in the latest
        // dialog, then the chosen screen is given time to appear.
        page.binding.tabsButton.performClick();
        screen.idle(300);
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        screen.idle(1000);
    }

    /** Taps the row showing url and picks an option of its menu (open, share, copy, delete). */
    private void choose(RecyclerView list, String url, int option) {
        BrowserTest.tap(list, DownloadsScreen.row(list, url));
        screen.idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        screen.idle(300);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // getChildCount covers only the children laid out now, so rows scrolled out of view would
        // not be listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(DownloadsScreen.texts(list.getChildAt(i)));
        }
        return rows;
    }
}
