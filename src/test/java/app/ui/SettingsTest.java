/*
 * Drives the settings page end to end under Robolectric: each test starts the home screen through
 * DownloadsScreen, opens settings from the menu popup, and taps rows by view id. Each tap is then
 * checked where it takes effect: the next download's folder, the search URL, shared preferences,
 * the cache directory, the locale, the night mode, or the intent the downloaded-files list starts.
 * setUp starts a local HTTP media server that answers every path with 51,200 bytes. tearDown
 * undoes the process-wide state the tests change (a started service, the server, the default
 * locale, the night mode and Koin) so no test sees another's leftovers.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivityViewImage;
import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.activity.MediaActivity;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;

import app.download.ui.DownloadSheet;

/**
 * J14: settings, opened from the home screen's menu, change what the app does next (download
 * folder, search engine, Wi-Fi only, language, cache). J10: its downloaded-files row lists the
 * download folder's files and opens each in the player or the image viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private DownloadsScreen screen;
    /**
     * Captured when the test object is built, so tearDown can put the default back after the
     * language test switches the app to Spanish.
     */
    private final Locale locale = Locale.getDefault();
    private HttpServer server;
    /**
     * Set only by the folder-and-engine test; it stays null elsewhere, which is why tearDown
     * checks it before destroying.
     */
    private ServiceController<AdvanceDownloaderService> service;

    @Before
    public void setUp() throws Exception {
        screen = new DownloadsScreen();
        // Declares the webview system feature on Robolectric's package manager before any screen
        // starts, so code that asks whether the feature exists gets true.
        Shadows.shadowOf(screen.app.getPackageManager()).setSystemFeature("android.software.webview", true);
        // mediaServer maps each request path to a body size; here every path gets 51,200 bytes,
        // the same size the first test submits for its link and later waits to see on disk.
        server = DownloadsScreen.mediaServer(path -> 51_200);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        server.stop(0);
        Locale.setDefault(locale);
        // The theme test sets MODE_NIGHT_YES, a static default that would otherwise carry into the
        // next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Koin's global context lives as long as the process; stopping it lets the next test's
        // DownloadsScreen start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Reaches settings the way a user does: tap the menu button, take the popup Robolectric last
     * recorded, tap its layout_select_text entry, then look up the fragment tagged "loadSettings"
     * (null if it was never added).
     */
    private SettingsFragment openSettings() {
        screen.main.findViewById(R.id.menuButton).performClick();
        screen.idle(300);
        PopupWindow menu = Shadows.shadowOf(screen.app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.layout_select_text).performClick();
        screen.idle(500);
        return (SettingsFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadSettings");
    }

    /**
     * Idles before each lookup so work posted by the settings page has run by the time the row is
     * found.
     */
    private View row(SettingsFragment settings, int id) {
        screen.idle(600);
        return settings.requireView().findViewById(id);
    }

    /**
     * The same preference file the app writes to; the Wi-Fi and theme assertions read their flags
     * from it.
     */
    private SharedPreferences prefs() {
        return screen.app.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    @Test
    public void chosenFolderAndEngineAreUsedByTheNextDownloadAndSearch() {
        MainFragment mainFragment = screen.start();
        // Made before the picker opens so the Cats folder is already there when the picker lists
        // the download folder.
        new File(screen.folder, "Cats").mkdirs();
        SettingsFragment settings = openSettings();
        row(settings, R.id.llVideoDownloader).performClick();
        // The llVideoDownloader row only records a started intent; Robolectric does not launch it,
        // so the test builds the picker activity from that intent itself.
        Intent picker = Shadows.shadowOf(screen.main).getNextStartedActivity();
        ChangeDownloadLocationActivity folders = Robolectric.buildActivity(ChangeDownloadLocationActivity.class, picker).setup().get();
        RecyclerView list = folders.findViewById(R.id.directoryRecyclerView);
        screen.await("the folder list", () -> DownloadsScreen.row(list, "Cats") != null);
        DownloadsScreen.row(list, "Cats").performClick();
        screen.idle(500);
        folders.findViewById(R.id.saveButton).performClick();
        // Saving the chosen folder finishes the picker; the download at the end of this test
        // checks that the choice took effect.
        assertTrue(folders.isFinishing());

        // The btnRate row opens the search-engine dialog.
        row(settings, R.id.btnRate).performClick();
        Dialog engines = ShadowDialog.getLatestDialog();
        assertTrue(DownloadsScreen.texts(engines.getWindow().getDecorView()).contains("Bing"));
        // Yahoo is tapped and then Bing, so the confirmed engine shows that the last tap wins.
        engines.findViewById(R.id.llYahoo).performClick();
        engines.findViewById(R.id.llBing).performClick();
        engines.findViewById(R.id.confirmButton).performClick();
        assertEquals("Bing", String.valueOf(((TextView) settings.requireView().findViewById(R.id.tvSearchEngine)).getText()));

        // The home search box (under the settings page) searches with the chosen engine.
        SearchFragment home = screen.find(SearchFragment.class);
        home.binding.searchInput.setText("funny cats");
        home.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screen.idle(1000);
        // The query is appended to the engine's search URL as typed, space included, without URL
        // encoding.
        assertEquals("https://www.bing.com/videos/search?q=funny cats",
                screen.main.getSupportFragmentManager().findFragmentByTag("loadWebView").requireArguments().getString("url"));

        // After this action runs, the download sheet is expected under the tag
        // DialogBottomSheetFragment.
        new FragmentAction(mainFragment, 9).run();
        screen.idle(300);
        DownloadSheet sheet = (DownloadSheet) screen.main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragment");
        ArrayList<GeneralVideoInfo> links = new ArrayList<>();
        // The 51,200 size matches what the server sends and the URL points at the local server, so
        // the download needs no network; the name Clip_cats becomes the file Clip_cats.mp4 checked
        // below.
        links.add(new GeneralVideoInfo(51_200, "Clip_cats", null, "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4", "720p", false, null, null,
                "MP4_TYPE_URL", "https://example.org/post", "example.org", null));
        mainFragment.getMainViewModel().submitLinks(links);
        screen.idle(500);
        ((View) sheet.binding.downloadButton).performClick();
        screen.openDownloads(mainFragment, 1);
        InProgressFragment inProgress = screen.find(InProgressFragment.class);
        screen.await("the queued download", () -> inProgress.adapter.items.size() == 1);
        // Starting the download only records a service intent; the test runs
        // AdvanceDownloaderService from that intent with flags 0 and start id 1.
        service = Robolectric.buildService(AdvanceDownloaderService.class, Shadows.shadowOf(screen.app).getNextStartedService())
                .create().startCommand(0, 1);
        File file = new File(new File(screen.folder, "Cats"), "Clip_cats.mp4");
        // Waits until all 51,200 bytes are inside the Cats subfolder, which shows that the
        // download used the folder chosen in the picker.
        screen.await("the file in the chosen folder", () -> file.length() == 51_200);
    }

    @Test
    public void wifiCacheHowToLanguageAndThemeRows() throws Exception {
        screen.start();
        // Three million bytes in the cache directory make the cache row show its size in MB.
        Files.write(new File(screen.app.getCacheDir(), "page.bin").toPath(), new byte[3_000_000]);
        SettingsFragment settings = openSettings();
        TextView size = row(settings, R.id.firstOptionRow).findViewById(R.id.cacheSizeText);
        // The shown text doubles as the failure message, so a failure prints what the row actually
        // displayed.
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("MB"));

        // The llDarkModeSetting row is the one that toggles Wi-Fi only: it sets the isWifi
        // preference and checks the switchWifiOnly switch.
        row(settings, R.id.llDarkModeSetting).performClick();
        assertTrue("the flag the download sheet reads", prefs().getBoolean("isWifi", false));
        assertTrue(((android.widget.CompoundButton) settings.requireView().findViewById(R.id.switchWifiOnly)).isChecked());

        // The firstOptionRow row asks for confirmation in an AlertDialog; only the positive button
        // clears the cache.
        row(settings, R.id.firstOptionRow).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the file is deleted the size drops below a megabyte, so the text no longer ends in
        // MB.
        screen.await("the cache size to drop", () -> !size.getText().toString().endsWith("MB"));
        assertFalse(new File(screen.app.getCacheDir(), "page.bin").exists());

        row(settings, R.id.llSettingsMenu).performClick();
        screen.idle(300);
        assertNotNull("the how-to sheets", screen.main.getSupportFragmentManager().findFragmentByTag("onBoardingDownload_fragment"));
        // Dismissed so that the next getLatestDialog call returns the language dialog rather than
        // the how-to sheet.
        ShadowDialog.getLatestDialog().dismiss();

        // The llDownloadWifiOnly row opens the language list.
        row(settings, R.id.llDownloadWifiOnly).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        RecyclerView list = languages.findViewById(R.id.rvLanguage);
        screen.idle(300);
        DownloadsScreen.row(list, "Español").performClick();
        // Picking a language finishes the home activity and starts MainActivity again; the test
        // rebuilds it from that intent and stores it in screen.main, so openSettings and row use
        // the new instance.
        assertTrue(screen.main.isFinishing());
        Intent restart = Shadows.shadowOf(screen.main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        screen.main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("es", Locale.getDefault().getLanguage());

        // The llSetDownloadLocation row on the rebuilt screen opens the theme dialog.
        row(openSettings(), R.id.llSetDownloadLocation).performClick();
        Dialog themes = ShadowDialog.getLatestDialog();
        themes.findViewById(R.id.llDarkMode).performClick();
        themes.findViewById(R.id.btnDone).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The choice is stored as the label string "Dark mode" under isThemeEnable, as well as
        // being applied as the night mode.
        assertEquals("Dark mode", prefs().getString("isThemeEnable", null));
    }

    @Test
    public void downloadedFilesOpenInThePlayerOrTheImageViewer() throws Exception {
        screen.start();
        screen.folder.mkdirs();
        // 2,048 bytes are what the list shows as "2.0 KB"; the await below waits for that text.
        Files.write(new File(screen.folder, "Clip.mp4").toPath(), new byte[2048]);
        Files.write(new File(screen.folder, "Photo.jpg").toPath(), new byte[1024]);
        // The llFeedback row starts MediaActivity for the download folder, again only as a
        // recorded intent.
        row(openSettings(), R.id.llFeedback).performClick();
        Intent open = Shadows.shadowOf(screen.main).getNextStartedActivity();
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, open).setup().get();
        RecyclerView list = media.findViewById(R.id.recyclerView1);
        // The size text arrives later than the file names, so the wait covers both names and the
        // "2.0 KB" size.
        screen.await("both files, the size read off the main thread", () -> DownloadsScreen.row(list, "Clip.mp4") != null
                && DownloadsScreen.row(list, "Photo.jpg") != null && DownloadsScreen.texts(list).contains("2.0 KB"));

        DownloadsScreen.row(list, "Clip.mp4").performClick();
        Intent player = Shadows.shadowOf(media).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // A video opens in PlayerActivity with its file path in the "url" extra; the image below
        // opens in ActivityViewImage with its path in "path".
        assertEquals(new File(screen.folder, "Clip.mp4").getPath(), player.getStringExtra("url"));
        DownloadsScreen.row(list, "Photo.jpg").performClick();
        Intent viewer = Shadows.shadowOf(media).getNextStartedActivity();
        assertEquals(ActivityViewImage.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(screen.folder, "Photo.jpg").getPath(), viewer.getStringExtra("path"));

        // Back closes the settings page, back to the home screen.
        screen.main.getOnBackPressedDispatcher().onBackPressed();
        screen.idle(500);
        assertNull(screen.main.getSupportFragmentManager().findFragmentByTag("loadSettings"));
        // With settings popped, the home search fragment under it is shown again.
        assertTrue(screen.find(SearchFragment.class).requireView().isShown());
    }
}
