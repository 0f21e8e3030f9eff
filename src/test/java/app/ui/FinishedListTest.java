/*
 * Covers the finished page of the Downloads tab. Each test stores finished records through the
 * screen's storeFinished, giving an id, file name, size and site, then opens page 0 and works its
 * rows. Clicks open the player or the image viewer. A long press starts selection mode, whose
 * count shows in the toolbar title and drives share and delete. The row menu copies the link and
 * renames the file, and the options menu filters by site, sorts and switches to a grid. A file
 * that cannot be found is reported and its row dropped.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivityViewImage;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.download.ui.SearchBottomSheet;

/**
 * J7: the finished downloads, stored as the download service stores them, on the Downloads tab's
 * finished page.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishedListTest {
    private DownloadsScreen screen;
    private CompletedFragment completed;
    /**
     * Set by openFinishedPage; row and names work only after it has run.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        screen = new DownloadsScreen();
        // The download folder is created before the tests store their finished files in it.
        screen.folder.mkdirs();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private void openFinishedPage() {
        MainFragment mainFragment = screen.find(MainFragment.class);
        screen.openDownloads(mainFragment, 0);
        completed = screen.find(CompletedFragment.class);
        list = completed.binding.recyclerView;
        // Waits until the adapter has rows and every one is laid out as a child, so names and row
        // see the whole list rather than a partly drawn one.
        screen.await("the finished rows", () -> completed.adapter.getItemCount() > 0 && list.getChildCount() == completed.adapter.getItemCount());
    }

    private View row(String name) {
        return DownloadsScreen.row(list, name);
    }

    private ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first space-separated word of a row's text is its name without extension:
            // "Video_one 2.0 KB" gives Video_one. The order follows the children, that is, the
            // list as shown.
            names.add(DownloadsScreen.texts(list.getChildAt(i)).split(" ")[0]);
        }
        return names;
    }

    /** The row's menu (its ⋮ icon), then the entry with that label. */
    private void rowMenu(String name, String entry) {
        // The row's menu opens as a bottom sheet found by its tag; the entry is then matched by
        // its label in the sheet's list.
        row(name).findViewById(R.id.slide_menu_icon).performClick();
        screen.idle(500);
        SearchBottomSheet sheet = (SearchBottomSheet) screen.main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu");
        RecyclerView entries = sheet.requireView().findViewById(R.id.menuSheetList);
        DownloadsScreen.row(entries, entry).performClick();
        screen.idle(500);
    }

    /**
     * 2048 bytes shows as 2.0 KB and 1024 as 1.0 KB; the .mp4 row opens the player and the .jpg
     * row the image viewer.
     */
    @Test
    public void rowsOpenAndTheSelectionIsSharedAndDeleted() throws Exception {
        screen.start();
        File video = screen.storeFinished(1, "Video_one.mp4", 2048, "facebook");
        File image = screen.storeFinished(2, "Image_one.jpg", 1024, "instagram");
        openFinishedPage();
        assertEquals("Video_one 2.0 KB", DownloadsScreen.texts(row("Video_one")));
        assertEquals("Image_one 1.0 KB", DownloadsScreen.texts(row("Image_one")));

        row("Video_one").performClick();
        screen.idle(500);
        Intent opened = Shadows.shadowOf(screen.app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        row("Image_one").performClick();
        screen.idle(500);
        opened = Shadows.shadowOf(screen.app).getNextStartedActivity();
        assertEquals(ActivityViewImage.class.getName(), opened.getComponent().getClassName());

        // A long press starts selection mode, showing the select-all control and a count of 1 in
        // the title.
        row("Video_one").performLongClick();
        screen.idle(300);
        assertEquals(View.VISIBLE, completed.requireView().findViewById(R.id.tvSelectAll).getVisibility());
        androidx.appcompat.widget.Toolbar toolbar = screen.main.findViewById(R.id.toolbar);
        assertTrue(String.valueOf(toolbar.getTitle()).startsWith("1 "));
        // The title counts each tap, and keeps the count across the tabs.
        row("Image_one").performClick();
        // A second tap adds Image_one. Switching to page 1 and back must keep "2 Selected", and
        // tapping Image_one again takes the count back to 1.
        screen.idle(300);
        assertEquals("2 Selected", String.valueOf(toolbar.getTitle()));
        screen.openDownloads(screen.find(MainFragment.class), 1);
        screen.openDownloads(screen.find(MainFragment.class), 0);
        assertEquals("2 Selected", String.valueOf(toolbar.getTitle()));
        row("Image_one").performClick();
        screen.idle(300);
        assertEquals("1 Selected", String.valueOf(toolbar.getTitle()));

        // Share sends only the one selected file: the chooser wraps an ACTION_SEND_MULTIPLE intent
        // with a single stream.
        completed.requireView().findViewById(R.id.ll_share).performClick();
        Intent chooser = Shadows.shadowOf(screen.app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        completed.requireView().findViewById(R.id.ll_delete).performClick();
        screen.idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete removes Video_one's row and file and leaves Image_one's.
        screen.await("the deleted row to go", () -> row("Video_one") == null);
        assertFalse(video.exists());
        assertTrue(image.exists());
        assertEquals(Arrays.asList("Image_one"), names());
        // The 2000 ms idle lets selection mode end after the delete, hiding select-all and
        // clearing the count from the title.
        screen.idle(2000);
        assertEquals("selection mode ends", View.GONE, completed.requireView().findViewById(R.id.tvSelectAll).getVisibility());
        assertFalse(String.valueOf(toolbar.getTitle()).startsWith("1 "));
    }

    /**
     * The Gone record, stored with size 0, opens nothing when clicked: a not-found toast shows and
     * its row leaves, so only Video_one stays.
     */
    @Test
    public void aRowWhoseFileIsGoneSaysSoAndLeaves() throws Exception {
        screen.start();
        screen.storeFinished(1, "Video_one.mp4", 2048, "facebook");
        screen.storeFinished(2, "Gone.mp4", 0, "vimeo");
        openFinishedPage();
        row("Gone").performClick();
        screen.await("the missing row to go", () -> row("Gone") == null);
        assertNull(Shadows.shadowOf(screen.app).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot open, video not found in "));
        assertEquals(Arrays.asList("Video_one"), names());
    }

    /**
     * Copy link puts the record's link on the clipboard and shows a toast; Rename edits the name
     * without its extension in a dialog and renames the file on disk, keeping .mp4.
     */
    @Test
    public void rowMenuCopiesTheLinkAndRenames() throws Exception {
        screen.start();
        File video = screen.storeFinished(1, "Video_one.mp4", 2048, "facebook");
        openFinishedPage();

        rowMenu("Video_one", "Copy link");
        ClipboardManager clipboard = (ClipboardManager) screen.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.facebook.com/p/1", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());

        rowMenu("Video_one", "Rename");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> fields = new ArrayList<>();
        // The dialog's text field is found by the current name it holds.
        dialog.getWindow().getDecorView().findViewsWithText(fields, "Video_one", View.FIND_VIEWS_WITH_TEXT);
        ((EditText) fields.get(0)).setText("Holiday");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.await("the renamed row", () -> row("Holiday") != null);
        assertFalse(video.exists());
        assertTrue(new File(screen.folder, "Holiday.mp4").exists());
    }

    /**
     * Three records with ids 1 to 3 are listed last-stored first by default. The options menu's
     * third entry holds the site filter, its second the sort and its first the grid switch.
     */
    @Test
    public void optionsMenuFiltersBySiteSortsAndSwitchesToGrid() throws Exception {
        screen.start();
        screen.storeFinished(1, "Old_fb.mp4", 1000, "facebook");
        screen.storeFinished(2, "Insta.mp4", 1000, "instagram");
        screen.storeFinished(3, "New_fb.mp4", 1000, "facebook");
        openFinishedPage();
        assertEquals("newest first", Arrays.asList("New_fb", "Insta", "Old_fb"), names());

        View options = screen.main.findViewById(R.id.iv_more_options);
        options.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu sites = popup.getMenu().getItem(2).getSubMenu();
        // The site submenu's second item is one site's filter, checked by its title; only the two
        // matching rows remain.
        choose(popup, sites.getItem(1));
        assertEquals("Facebook", sites.getItem(1).getTitle());
        assertEquals(Arrays.asList("New_fb", "Old_fb"), names());
        // Select all takes the rows shown, with the filter as without it.
        row("New_fb").performLongClick();
        screen.idle(300);
        View selectAll = screen.main.findViewById(R.id.cbSelectAll);
        // Select all takes just the rows the filter shows: 2 here, and 3 once the submenu's first
        // item lifts the filter. A second click clears the selection before the menu is used
        // again.
        selectAll.performClick();
        screen.idle(300);
        androidx.appcompat.widget.Toolbar toolbar = screen.main.findViewById(R.id.toolbar);
        assertEquals("2 Selected", String.valueOf(toolbar.getTitle()));
        selectAll.performClick();
        screen.idle(300);

        options.performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        choose(popup, popup.getMenu().getItem(2).getSubMenu().getItem(0));
        assertEquals(Arrays.asList("New_fb", "Insta", "Old_fb"), names());
        row("New_fb").performLongClick();
        screen.idle(300);
        selectAll.performClick();
        screen.idle(300);
        assertEquals("3 Selected", String.valueOf(toolbar.getTitle()));
        selectAll.performClick();
        screen.idle(300);

        options.performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Oldest first", popup.getMenu().getItem(1).getTitle());
        // Oldest first reverses the order; Grid view lays the list out in two columns.
        choose(popup, popup.getMenu().getItem(1));
        assertEquals(Arrays.asList("Old_fb", "Insta", "New_fb"), names());

        options.performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Grid view", popup.getMenu().getItem(0).getTitle());
        choose(popup, popup.getMenu().getItem(0));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    private void choose(PopupMenu popup, android.view.MenuItem item) {
        // The menu item is chosen by calling the popup's click listener directly, as a tap would;
        // the 500 ms idle then lets the list update.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        screen.idle(500);
    }
}
