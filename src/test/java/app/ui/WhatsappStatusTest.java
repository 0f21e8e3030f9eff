/*
 * Drives the app under Robolectric through the WhatsApp status flow: a tap on the WhatsApp tile,
 * the folder-access dialog, the document-tree picker and its result, then the three tabs of the
 * status screen and the viewer each tab opens. Status files are real files written under the
 * emulated external storage. Two in-process content providers answer the queries that a device's
 * storage documents provider and MediaStore would answer, and both read those same files. setUp
 * registers the storage volume and both providers before any test calls screen.start(), so every
 * query the app makes during the flow resolves against them. The second test writes no status
 * files and checks that the tile refuses.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;
import com.teldeto.allsocial.fastsave.fragment.WhatsappDownloadedFragment;
import com.teldeto.allsocial.fastsave.fragment.WhatsappImagesFragment;
import com.teldeto.allsocial.fastsave.fragment.WhatsappVideosFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** J11: the WhatsApp tile, the folder grant, then the status screen and its viewer. */
@RunWith(RobolectricTestRunner.class)
public class WhatsappStatusTest {
    /**
     * Rebuilt in setUp for every test; the tests reach the Application, the main activity,
     * fragments and the looper only through it.
     */
    private DownloadsScreen screen;

    /** The system's storage documents provider, over the real files. */
    public static class StorageDocuments extends Provider {
        /**
         * Maps a document id such as primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses
         * to that path under the external storage directory by dropping the 8-character primary:
         * prefix.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String id = DocumentsContract.getDocumentId(uri);
            File dir = new File(Environment.getExternalStorageDirectory(), id.substring("primary:".length()));
            // A plain document URI yields one row describing the folder itself.
            if (!uri.getPath().endsWith("/children")) {
                return rows(projection, new File[]{dir}, null);
            }
            // A URI ending in /children lists the folder's files with document id id + "/" + name,
            // e.g. primary:.../.Statuses/a.jpg, so later document URIs map back to the same file.
            return rows(projection, dir.listFiles(), id + "/");
        }

        /**
         * Resolves the document id to a file the same way query does and opens it read-only
         * whatever mode is asked; a missing file surfaces as the FileNotFoundException from
         * ParcelFileDescriptor.open.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(Environment.getExternalStorageDirectory(), DocumentsContract.getDocumentId(uri).substring("primary:".length()));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /** MediaStore, as its scanner sees the shared folders, and its delete request. */
    public static class Media extends Provider {
        /**
         * Lists only the save folder Downloads/All Videos Downloader/Status, so the downloaded tab
         * sees exactly what the viewer saved there; a missing folder gives an empty cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Videos Downloader/Status").listFiles();
            java.util.List<File> kind = new java.util.ArrayList<>();
            for (File f : files == null ? new File[0] : files) {
                boolean video = f.getName().endsWith(".mp4");
                // A file is kept when its being an .mp4 matches whether the URI path contains
                // /video/, so an images query gets every non-.mp4 file; with selection _data=?
                // only the file whose path equals args[0] is kept.
                if (video == uri.getPath().contains("/video/") && (!"_data=?".equals(selection) || f.getPath().equals(args[0]))) {
                    kind.add(f);
                }
            }
            // _id is the position in this filtered list plus one, so a _data=? lookup reports _id
            // 1 for its single match.
            return rows(projection, kind.toArray(new File[0]), null);
        }

        /**
         * Answers every call, whatever the method, with a PendingIntent under
         * MediaStore.EXTRA_RESULT; the test later picks it up as the viewer's last intent-sender
         * request and answers it itself.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, new Intent("delete"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
    }

    /**
     * Common base for both providers: insert, update and delete change nothing, so only query,
     * openFile and call carry behaviour.
     */
    abstract static class Provider extends ContentProvider {
        /** One row per file; a document id is prefix + name, a media id its position. */
        static Cursor rows(String[] projection, File[] files, String prefix) {
            MatrixCursor rows = new MatrixCursor(projection);
            // A null array, as listFiles returns for a missing folder, leaves the cursor empty.
            for (int i = 0; files != null && i < files.length; i++) {
                File f = files[i];
                Object[] row = new Object[projection.length];
                for (int c = 0; c < row.length; c++) {
                    String column = projection[c];
                    // Each projection column is filled by name, e.g. the second file gets _id 2;
                    // any column other than the five named ones gets the file's lastModified time.
                    row[c] = column.equals("document_id") ? prefix + f.getName() : column.equals("_id") ? i + 1 : column.equals("_data") ? f.getPath()
                            : column.equals("_display_name") ? f.getName() : column.equals("_size") ? f.length() : f.lastModified();
                }
                rows.addRow(row);
            }
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        /**
         * Reports zero rows and deletes nothing, so the test removes the saved copy itself.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        screen = new DownloadsScreen();
        // Robolectric has no storage volume, no storage documents and no MediaStore; a device has.
        Shadows.shadowOf(screen.app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated;0",
                Environment.getExternalStorageDirectory(), "Internal storage", android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        // Registered under the storage documents authority, so the tree URI handed back from the
        // picker resolves here.
        Robolectric.setupContentProvider(StorageDocuments.class, "com.android.externalstorage.documents");
        // Registered under MediaStore's authority, so MediaStore queries and MediaStore call()
        // requests reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes a 4-byte file with the given name into WhatsApp's .Statuses folder under external
     * storage, creating missing parent folders first; an existing file is overwritten.
     */
    private static void status(String name) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
    }

    /**
     * Taps the row labelled Whatsapp in the first RecyclerView of the home grid, then lets the
     * looper run 1000 ms for whatever the tap starts.
     */
    private void tapWhatsappTile() {
        RecyclerView tiles = findList(screen.find(HomeItemsFirstBreak.class).requireView());
        View row = DownloadsScreen.row(tiles, "Whatsapp");
        // Row coordinates are relative to the list, which is what the list's dispatchTouchEvent
        // expects; e.g. a row at left 0 with width 360 is tapped at x 180.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later, both at the same point, are sent to the list
        // itself rather than calling performClick on the row.
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        screen.idle(1000);
    }

    /**
     * Searches depth-first in child order, checking the view itself first; returns the first
     * RecyclerView found, or null when the tree has none.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** Taps the status cell of row i; the pager it opens. */
    private ShowWhatsappData open(RecyclerView list, int i) {
        // i indexes the list's attached child views, not adapter positions.
        list.getChildAt(i).findViewById(R.id.outer).performClick();
        // The click only records the viewer's intent on the main activity; building the viewer
        // here with setup runs it through create, start and resume.
        Intent shown = Shadows.shadowOf(screen.main).getNextStartedActivity();
        return Robolectric.buildActivity(ShowWhatsappData.class, shown).setup().get();
    }

    /**
     * Selects the tab at page, idles 500 ms, finds that tab's fragment by type and waits until its
     * recyclerView shows exactly rows children; returns the list for open.
     */
    private RecyclerView tab(StatusTabsFragment tabs, int page, Class<? extends Fragment> type, int rows) {
        ((TabLayout) tabs.binding.tabs).getTabAt(page).select();
        screen.idle(500);
        RecyclerView list = screen.find(type).requireView().findViewById(R.id.recyclerView);
        screen.await(rows + " rows", () -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void grantedFolderListsStatusesThatSaveShareAndDelete() throws IOException {
        // Three images and two videos, so the images tab must show 3 rows and the videos tab 2.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg", "d.mp4", "e.mp4"}) {
            status(name);
        }
        screen.start();
        tapWhatsappTile();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screen.idle(300);
        ShadowActivity main = Shadows.shadowOf(screen.main);
        main.getNextStartedActivityForResult(); // the folder guide, shown over the picker
        // Only the second request is the tree picker; its answer is the .Statuses folder as a tree
        // URI, the percent-encoded form of
        // primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses.
        Intent picker = main.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        main.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/"
                + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")));
        // With the folder granted, the same tile opens the status tabs instead of the dialog.
        tapWhatsappTile();
        StatusTabsFragment tabs = screen.find(StatusTabsFragment.class);
        assertNotNull("the status screen", tabs);

        // Row 0 of the images tab is expected to be c.jpg, the name checked below for the saved
        // copy.
        ShowWhatsappData image = open(tab(tabs, 0, WhatsappImagesFragment.class, 3), 0);
        image.binding.saveView.performClick();
        // The save must land in the folder that Media lists, which makes the copy the single row
        // of the downloaded tab.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Videos Downloader/Status/c.jpg");
        screen.await("the saved copy", saved::exists);
        tab(tabs, 1, WhatsappVideosFragment.class, 2);

        // The downloaded tab's only row is the saved c.jpg, so this viewer acts on the copy, not
        // on the status.
        ShowWhatsappData copy = open(tab(tabs, 2, WhatsappDownloadedFragment.class, 1), 0);
        copy.binding.shareView.performClick();
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(copy).getNextStartedActivity().getAction());
        // infoPanel starts the delete request; Media.call's PendingIntent is sent as an intent
        // sender, and the result must carry its request code.
        copy.binding.infoPanel.performClick();
        // The system asks, the user agrees, and MediaStore deletes the file.
        int request = Shadows.shadowOf(copy).getLastIntentSenderRequest().requestCode;
        // Media.delete removes nothing, so the test deletes the copy itself, as an approved
        // request would, before reporting RESULT_OK; the assert also checks that the copy existed.
        assertTrue(saved.delete());
        Shadows.shadowOf(copy).callOnActivityResult(request, Activity.RESULT_OK, null);
        assertTrue("the emptied viewer closes", copy.isFinishing());
    }

    @Test
    public void withoutStatusesFolderTheTileSaysSo() {
        screen.start();
        tapWhatsappTile();
        assertEquals(screen.app.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(screen.find(StatusTabsFragment.class));
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }
}
