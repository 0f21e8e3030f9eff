/*
 * Covers the tools row on the home screen and the separate adult-site list, each through the
 * screens a tap opens. setUp starts the home screen once for every test. next() turns the last
 * started intent into a real activity, because Robolectric only records started activities.
 * openAndShare checks both ends of the edit/share screen: the clipboard content and the text
 * inside the share chooser. scan() stands in for the QR library's activity by delivering a result
 * straight to the home screen, and browser() finds the web-view fragment whose "url" argument the
 * QR and site-list tests check.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivityAdultSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * J21, J22: the tools row's bio and captions tools, through to copy and share; J25: a scanned QR
 * link opens in the browser; J20: the adult-site list opens a tapped site.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private DownloadsScreen screen;

    @Before
    public void setUp() {
        screen = new DownloadsScreen();
        // Declares the webview feature before the home screen starts, so code that asks for it
        // gets true.
        Shadows.shadowOf(screen.app.getPackageManager()).setSystemFeature("android.software.webview", true);
        screen.start();
    }

    @After
    public void tearDown() {
        // Stops the global Koin context so the next test's setUp can start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Opens the screen that the last tap started. */
    @SuppressWarnings("unchecked")
    private Activity next() {
        Intent intent = Shadows.shadowOf(screen.app).getNextStartedActivity();
        // Fails with a readable message when the tap started nothing, instead of a
        // NullPointerException on the next line.
        assertNotNull("a started screen", intent);
        try {
            // The class is loaded by the name in the intent's component; the unchecked cast is
            // what the method-level suppression covers.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            screen.idle(500);
            return activity;
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an assertion failure so the test fails rather than
            // erroring.
            throw new AssertionError(e);
        }
    }

    /** Opens a row of the list, then checks the edit/share screen's copy and share of text. */
    private void openAndShare(RecyclerView list, String text) {
        // Takes the first laid-out row, so the expected text is the first item's.
        list.getChildAt(0).performClick();
        Activity share = next();
        share.findViewById(R.id.llCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(ClipboardManager.class);
        assertEquals(text, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        share.findViewById(R.id.llShareMore).performClick();
        // The share button starts the system chooser; the text to share is carried inside the
        // intent that the chooser wraps.
        Intent chooser = Shadows.shadowOf(screen.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bioCategoryToCopyAndShare() {
        screen.main.findViewById(R.id.bioButton).performClick();
        RecyclerView categories = next().findViewById(R.id.rvBioCategories);
        // Waits for Friendship only as a sign that the categories have loaded; the tap goes to
        // Attitude.
        screen.await("the categories", () -> DownloadsScreen.row(categories, "Friendship") != null);
        DownloadsScreen.row(categories, "Attitude").performClick();
        RecyclerView bios = next().findViewById(R.id.rvBios);
        // The list's texts read as two bios; copy and share below carry only the first row's bio.
        assertEquals("I am not perfect, I am limited edition. Born to express, not to impress.", DownloadsScreen.texts(bios));
        openAndShare(bios, "I am not perfect, I am limited edition.");
    }

    @Test
    public void captionTileToCopyAndShare() {
        screen.main.findViewById(R.id.captionsButton).performClick();
        RecyclerView tiles = next().findViewById(R.id.rvCaptions);
        // Waits for exactly two laid-out tiles, then opens the first.
        screen.await("the category tiles", () -> tiles.getChildCount() == 2);
        tiles.getChildAt(0).performClick();
        Activity travel = next();
        assertEquals("Beach Mountains", DownloadsScreen.texts(travel.findViewById(R.id.rvSubCategories)));
        openAndShare(travel.findViewById(R.id.rvCaptions), "Salt in the air, sand in my hair.");
    }

    /** Scans from the tools row; the library's activity hands its result back to the launcher. */
    private void scan(int resultCode, Intent result) {
        screen.main.findViewById(R.id.qrButton).performClick();
        screen.idle(300);
        // The QR button launches the library's CaptureActivity for a result.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(screen.main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // Hands the result to the launcher directly, as if the scanner had returned it.
        Shadows.shadowOf(screen.main).receiveResult(started.intent, resultCode, result);
        screen.idle(1000);
    }

    private BrowserFragment browser(AppCompatActivity activity) {
        return (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("loadWebView");
    }

    @Test
    public void scannedLinkOpensInTheBrowser() {
        // SCAN_RESULT is the extra the scanning library puts the scanned text in.
        scan(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://www.example.org/page"));
        assertEquals("https://www.example.org/page", browser((AppCompatActivity) screen.main).requireArguments().getString("url"));
    }

    @Test
    public void cancelledScanChangesNothing() {
        scan(Activity.RESULT_CANCELED, null);
        // A cancelled scan with no data adds no browser fragment.
        assertNull(browser((AppCompatActivity) screen.main));
    }

    @Test
    public void adultSiteListOpensATappedSite() {
        // Built directly rather than reached from home, so the list is tested on its own.
        AppCompatActivity sites = Robolectric.buildActivity(ActivityAdultSite.class).setup().get();
        screen.idle(500);
        RecyclerView list = sites.findViewById(R.id.siteList);
        // Nine sites; scrolling to position 8 lays out the last row so its link text can be found.
        assertEquals(9, list.getAdapter().getItemCount());
        list.scrollToPosition(8);
        screen.idle(200);
        assertNotNull(DownloadsScreen.row(list, "https://www.sexy.com"));
        DownloadsScreen.row(list, "Thumbzilla").performClick();
        screen.idle(1000);
        // Tapping a row opens the browser fragment within the list activity, with the site's
        // address as the "url" argument.
        assertEquals("https://www.thumbzilla.com", browser(sites).requireArguments().getString("url"));
    }
}
