/*
 * Robolectric tests of the home screen's popup menu and of back on an empty home. choose() opens
 * the popup from the menu button, clicks an item in the latest popup window and waits. The
 * assertions check a tab counter, a started chooser, a dialog or the fragment tag that appears.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import com.teldeto.allsocial.fastsave.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J3: the home popup menu's items reach their screens; back on an empty home offers the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    private DownloadsScreen screen;

    @Before
    public void setUp() {
        screen = new DownloadsScreen();
        // Each test starts from the home screen, started here.
        screen.start();
    }

    @After
    public void tearDown() {
        // Stops the global Koin context so each test begins without one.
        GlobalContext.INSTANCE.stopKoin();
    }

    private void choose(int item) {
        screen.main.findViewById(R.id.menuButton).performClick();
        screen.idle(300);
        PopupWindow menu = Shadows.shadowOf(screen.app).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
        screen.idle(1500);
    }

    private boolean shown(String tag) {
        return screen.main.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Test
    public void popupItemsReachTheirScreens() {
        choose(R.id.layout_new_tab);
        // One tab exists at start, so after a new tab the counter reads "2".
        assertEquals("a new tab counts", "2", String.valueOf(screen.find(SearchFragment.class).binding.tabCountText.getText()));
        choose(R.id.layout_add_to_bookmark);
        // The item with this id starts a chooser wrapping an ACTION_SEND intent.
        Intent chooser = Shadows.shadowOf(screen.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        choose(R.id.layout_exit);
        assertTrue("the search engine sheet", ShadowDialog.getLatestDialog().isShowing());
        // The sheet is dismissed before the popup is opened again.
        ShadowDialog.getLatestDialog().dismiss();
        choose(R.id.layout_bookmark_only);
        assertTrue("bookmarks", shown("loadBookmark"));
        choose(R.id.layout_downloads);
        // The item with this id opens the fragment tagged loadHistory.
        assertTrue("history", shown("loadHistory"));
        choose(R.id.layout_select_text);
        assertTrue("settings", shown("loadSettings"));
    }

    @Test
    public void backOnAnEmptyHomeOffersTheExitSheet() {
        screen.idle(1000);
        // Back with no screen open on top of home shows the exit sheet, found by its fragment tag.
        screen.main.getOnBackPressedDispatcher().onBackPressed();
        screen.idle(1000);
        assertNotNull(screen.main.getSupportFragmentManager().findFragmentByTag("DialogExitBottomSheet"));
    }
}
