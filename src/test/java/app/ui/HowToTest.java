/*
 * Robolectric tests of the how-to sheets. One is opened from the home how-to button; the other is
 * shown when a site tile is opened for the first time. pageThrough presses Next until Finish is
 * visible, checks that the pager stands on the last page, then presses Finish. The tests find each
 * sheet by fragment tag and expect it gone afterwards. The second test opens the same tile again
 * and expects the browser without the sheet.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.dispatch2.FragmentWhatsappBinding;
import app.download.ui.ProgressSheetFragment;
import app.download.ui.TutorialSheetFragment;

/** J26: the how-to sheets page through to Finish; a site's first visit shows the generic one once. */
@RunWith(RobolectricTestRunner.class)
public class HowToTest {
    private DownloadsScreen screen;

    @Before
    public void setUp() {
        screen = new DownloadsScreen();
        Shadows.shadowOf(screen.app.getPackageManager()).setSystemFeature("android.software.webview", true);
        screen.start();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private DialogFragment sheet(String tag) {
        // Returns null once the sheet has been dismissed, which the tests use to check that Finish
        // closed it.
        return (DialogFragment) screen.main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Next until Finish shows, then Finish; returns the pages seen. */
    private int pageThrough(FragmentWhatsappBinding binding) {
        // The first page counts as seen. The cap of 10 ends the loop if Finish never becomes
        // visible.
        int pages = 1;
        while (binding.finishButton.getVisibility() != View.VISIBLE && pages < 10) {
            binding.nextButton.performClick();
            screen.idle(200);
            pages++;
        }
        // Pages count from 1 and pager items from 0: after three pages, two Next taps leave the
        // pager on item 2.
        assertEquals(pages - 1, ((ViewPager2) binding.pager).getCurrentItem());
        binding.finishButton.performClick();
        screen.idle(300);
        return pages;
    }

    @Test
    public void homeHowToSheetPagesThroughToFinish() {
        screen.main.findViewById(R.id.howToButton).performClick();
        screen.idle(500);
        TutorialSheetFragment howTo = (TutorialSheetFragment) sheet("onBoardingDownload_fragment");
        assertNotNull(howTo);
        pageThrough(howTo.binding);
        assertNull(sheet("onBoardingDownload_fragment"));
    }

    @Test
    public void firstVisitOfASiteShowsTheGenericSheetOnce() {
        RecyclerView tiles = BrowserTest.findList(screen.find(HomeItemsFirstBreak.class).requireView());
        BrowserTest.tap(tiles, DownloadsScreen.row(tiles, "Dailymotion"));
        screen.idle(1000);
        ProgressSheetFragment generic = (ProgressSheetFragment) sheet("onBoardingGeneric_fragment");
        assertNotNull("the first visit's how-to sheet", generic);
        // The generic sheet has three pages.
        assertEquals(3, pageThrough(generic.binding));
        assertNull(sheet("onBoardingGeneric_fragment"));

        // Back leaves the browser for home; the tile list found earlier is tapped again.
        screen.main.getOnBackPressedDispatcher().onBackPressed();
        screen.idle(1500);
        BrowserTest.tap(tiles, DownloadsScreen.row(tiles, "Dailymotion"));
        screen.idle(1000);
        // The browser opens as before, but the first-visit sheet is not shown again.
        assertNotNull(screen.main.getSupportFragmentManager().findFragmentByTag("loadWebView"));
        assertNull("not on the second visit", sheet("onBoardingGeneric_fragment"));
    }
}
