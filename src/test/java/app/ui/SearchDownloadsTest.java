/*
 * Stores finished downloads straight into the app's database and download folder, then opens the
 * search page from the finished list's options menu. Rows are read back from the results list by
 * the first word of their text, and the tests type queries, tap rows, use the row menus and press
 * back. The cases cover which activity opens by file type, sharing and deleting single files and
 * posts of several files, the photo viewer skipping a file deleted elsewhere, and filtering by
 * text and site chip. search and results are set by openSearch and used by each helper after it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.download.ui.SearchBottomSheet;

/**
 * J8: the search over the finished downloads, opened from the finished list's options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDownloadsTest {
    private DownloadsScreen screen;
    private SearchResultsFragment search;
    /**
     * The results list inside the search page, kept from openSearch so names() and row lookups can
     * read it.
     */
    private RecyclerView results;

    @Before
    public void setUp() {
        screen = new DownloadsScreen();
        // The folder must exist before store writes files into it.
        screen.folder.mkdirs();
        screen.start();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A finished download as the download service stores it; a post (batchId > 0) also gets its files' rows. */
    private File store(int id, String name, String site, int batchId, File... postFiles) throws Exception {
        // Each file holds 1024 bytes, the size stored on its row, so the row and the file agree.
        File file = new File(screen.folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        // The type is jpg or mp4 by the name's ending. A row is marked as a post only when batchId
        // > 0, and it records how many post files follow.
        VideoDetailsBucket row = new VideoDetailsBucket(id, "https://cdn.example/" + name, file.getAbsolutePath(), name,
                name.endsWith(".jpg") ? "jpg" : "mp4", 1024, null, "https://www." + site + ".com/p/" + id, false, site,
                String.valueOf(id), false, true, batchId > 0, batchId, postFiles.length);
        // The inserts run on a separate thread that is joined before returning, so every row is in
        // the database before the test goes on, and the writes stay off the test's main thread.
        Thread writer = new Thread(() -> {
            screen.repository().database.insertVideoDetails(row);
            for (File f : postFiles) {
                // Each post file gets its own batch row tied to the same batchId; the cover file
                // itself gets none.
                screen.repository().database.insertBatchDetails(new BatchDetailsBucket(0, f.getAbsolutePath(), f.getName(), 1024, false, false, batchId));
            }
        });
        writer.start();
        writer.join();
        return file;
    }

    /** Downloads, the finished page, its options menu, Search. */
    private void openSearch() {
        screen.openDownloads(screen.find(MainFragment.class), 0);
        CompletedFragment completed = screen.find(CompletedFragment.class);
        // The search is opened only once the finished list has rows, since the test depends on
        // stored data being loaded.
        screen.await("the finished rows", () -> completed.adapter.getItemCount() > 0);
        screen.main.findViewById(R.id.iv_more_options).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Search is expected at index 3 of the options popup; the title check fails loudly if the
        // menu order changes.
        MenuItem item = popup.getMenu().getItem(3);
        assertEquals("Search", item.getTitle());
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        screen.idle(1000);
        search = (SearchResultsFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadSearch");
        results = search.requireView().findViewById(R.id.rvList);
    }

    private void type(String query) {
        ((SearchView) search.requireView().findViewById(R.id.searchbar)).setQuery(query, false);
        screen.idle(500);
    }

    private ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            // The name is taken as the text before the first space, so it matches the file name
            // without its extension as the row shows it.
            names.add(DownloadsScreen.texts(results.getChildAt(i)).split(" ")[0]);
        }
        return names;
    }

    private int shown(int id) {
        return search.requireView().findViewById(id).getVisibility();
    }

    /** The result's menu (its ⋮ icon), then the entry with that label. */
    private void rowMenu(String name, String entry) {
        DownloadsScreen.row(results, name).findViewById(R.id.slide_menu_icon).performClick();
        screen.idle(500);
        SearchBottomSheet sheet = (SearchBottomSheet) screen.main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu");
        DownloadsScreen.row(sheet.requireView().findViewById(R.id.menuSheetList), entry).performClick();
        screen.idle(500);
    }

    private Intent started() {
        return Shadows.shadowOf(screen.app).getNextStartedActivity();
    }

    @Test
    public void searchOpensResultsSharesAndDeletesAndBackCloses() throws Exception {
        File beach = store(1, "Holiday_beach.mp4", "facebook", 0);
        store(2, "Holiday_photo.jpg", "instagram", 0);
        store(3, "Work_talk.mp4", "vimeo", 0);
        openSearch();
        type("holiday");
        // Only the two names holding "holiday" match, and the expected order puts id 2 (the photo)
        // before id 1.
        assertEquals(Arrays.asList("Holiday_photo", "Holiday_beach"), names());

        DownloadsScreen.row(results, "Holiday_beach").performClick();
        screen.idle(500);
        // A video opens in the player and a photo in the photo viewer, each checked by the started
        // activity's class.
        assertEquals(PlayerActivity.class.getName(), started().getComponent().getClassName());
        DownloadsScreen.row(results, "Holiday_photo").performClick();
        screen.idle(500);
        assertEquals(ShowWhatsappData.class.getName(), started().getComponent().getClassName());

        rowMenu("Holiday_beach", "Share");
        // Share starts a chooser whose EXTRA_INTENT wraps the actual ACTION_SEND intent.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        rowMenu("Holiday_beach", "Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        screen.await("the deleted result to go", () -> DownloadsScreen.row(results, "Holiday_beach") == null);
        assertFalse(beach.exists());
        assertEquals(Arrays.asList("Holiday_photo"), names());

        screen.main.getOnBackPressedDispatcher().onBackPressed();
        screen.idle(500);
        // The first back press clears the query and leaves the search page open; the second one
        // closes it.
        assertEquals("the first back clears the query", "", String.valueOf(search.getBinding().searchView.getQuery()));
        screen.main.getOnBackPressedDispatcher().onBackPressed();
        screen.idle(500);
        assertNull(screen.main.getSupportFragmentManager().findFragmentByTag("loadSearch"));
    }

    @Test
    public void aPostOfSeveralFilesIsSharedAndDeletedWhole() throws Exception {
        store(1, "Work_talk.mp4", "vimeo", 0);
        // The post's other two files are written by hand, since store writes only the cover file.
        File first = new File(screen.folder, "Album_2.jpg");
        File second = new File(screen.folder, "Album_3.jpg");
        for (File f : new File[]{first, second}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[1024]);
            }
        }
        // The cover row has id 5 and batch 7, with the two extra files as its batch rows.
        File cover = store(5, "Album_1.jpg", "instagram", 7, first, second);
        openSearch();
        type("album");
        // Only the cover shows in the results; the post's batch files are not listed on their own.
        assertEquals(Arrays.asList("Album_1"), names());

        rowMenu("Album_1", "Share");
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // A post is shared as ACTION_SEND_MULTIPLE, and its stream list holds the two batch files.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        rowMenu("Album_1", "Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // Deleting the post removes both batch files and the cover's row; the cover file is
        // checked as gone after that.
        screen.await("the post's files and row to go", () -> !first.exists() && !second.exists() && names().isEmpty());
        assertFalse(cover.exists());
        assertEquals(Collections.emptyList(), names());
    }

    @Test
    public void thePhotoViewerDropsAPhotoDeletedElsewhereAndNamesTheRest() throws Exception {
        store(1, "Trip_a.jpg", "instagram", 0);
        store(2, "Trip_b.jpg", "instagram", 0);
        store(3, "Trip_c.jpg", "instagram", 0);
        openSearch();
        type("trip");
        ArrayList<String> shown = names();
        // The first result is opened, and the viewer is built by hand from the intent that was
        // started.
        DownloadsScreen.row(results, shown.get(0)).performClick();
        screen.idle(500);
        org.robolectric.android.controller.ActivityController<ShowWhatsappData> viewer =
                Robolectric.buildActivity(ShowWhatsappData.class, started()).setup();
        // The first photo's file is deleted outside the app while the viewer is open.
        new File(screen.folder, shown.get(0) + ".jpg").delete();
        viewer.pause().resume();
        screen.idle(300);
        viewer.get().binding.viewPager.setCurrentItem(1);
        screen.idle(300);
        // After resume the viewer drops the missing photo, so with results [a, b, c] and a deleted
        // the pages are [b, c], and page 1 names c, which is shown.get(2).
        assertEquals(shown.get(2) + ".jpg", String.valueOf(viewer.get().binding.videoNameText.getText()));
    }

    @Test
    public void filterMatchesTextAndSiteChipAndShowsEmptyState() throws Exception {
        store(1, "Holiday_beach.mp4", "facebook", 0);
        store(2, "Holiday_photo.jpg", "instagram", 0);
        store(3, "Work_talk.mp4", "vimeo", 0);
        openSearch();
        // Upper-case input still matches mixed-case names, so matching ignores case.
        type("HOLIDAY");
        assertEquals("any case, any part of the name", Arrays.asList("Holiday_photo", "Holiday_beach"), names());
        assertEquals("the site chips step aside for the results", View.GONE, shown(R.id.group));

        type("");
        // With an empty query the results list hides and the site chips come back.
        assertEquals(View.GONE, shown(R.id.rvList));
        assertEquals(View.VISIBLE, shown(R.id.group));
        RecyclerView sites = search.requireView().findViewById(R.id.rvSites);
        DownloadsScreen.row(sites, "Instagram").findViewById(R.id.llSiteChip).performClick();
        screen.idle(300);
        type("holiday");
        // With the Instagram chip chosen, "holiday" keeps only the Instagram photo and drops the
        // beach video from the other site.
        assertEquals(Arrays.asList("Holiday_photo"), names());
        assertEquals(View.GONE, shown(R.id.searchViewLeftStrip));

        type("work");
        // Work_talk comes from a different site than the chosen chip, so "work" finds nothing and
        // the empty-state strip shows.
        assertEquals(Collections.emptyList(), names());
        assertEquals("no result shows the empty image", View.VISIBLE, shown(R.id.searchViewLeftStrip));
    }
}
