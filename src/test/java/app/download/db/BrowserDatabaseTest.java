/*
 * Runs the app's Room-backed queries under Robolectric and checks the rows each list ends up with.
 * Each test takes the repository or view model from Koin and writes rows through the same
 * background tasks the app uses, waiting on each returned Future so the write is finished before
 * the next step. It then observes a LiveData list and polls it with awaitEquals until it holds the
 * expected rows or names in order.
 */
package app.download.db;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.teldeto.allsocial.fastsave.model.Bookmark;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.download.ui.DispatchLambda;
import app.instagram.DownloadViewModel;
import app.instagram.LiveDataObserver;
import app.status.RepositoryTask;
import app.status.SaveDownloadAction;
import app.status.StatusRepository;
import app.ui.BottomSheetClickHandler;
import app.ui.PinLockFragment;
import app.ui.VideoListFragment;
import utils.ExecutorUtils;

/** The queries the download, private-folder, site and bookmark screens list their rows with. */
@RunWith(RobolectricTestRunner.class)
public class BrowserDatabaseTest {

    /**
     * Stops the global Koin context after every test, so one test's context does not carry into
     * the next.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Idles the main looper until what() gives expected (Room and the app work on other threads). */
    static void awaitEquals(Object expected, Supplier<Object> what) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, so it waits about five seconds plus idling
        // time before failing. Idling the main looper runs work posted to it, such as uiThread
        // steps and LiveData values posted from background threads. expected must be non-null; a
        // null last value, as from a list not yet loaded, just fails the check and the loop
        // retries. On timeout, the assertion reports the last value seen.
        Object last = null;
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            last = what.get();
            if (expected.equals(last)) {
                return;
            }
            Thread.sleep(10);
        }
        assertEquals(expected, last);
    }

    /**
     * A null LiveData value gives an empty list, so an awaited empty name list could not tell "not
     * loaded" from "no rows". Any row that is not a VideoDetailsBucket is cast to
     * InProgressDownloadBucket.
     */
    static List<String> names(LiveData<? extends List<?>> data) {
        List<String> names = new ArrayList<>();
        if (data.getValue() != null) {
            for (Object row : data.getValue()) {
                names.add(row instanceof VideoDetailsBucket ? ((VideoDetailsBucket) row).getVideoName()
                        : ((InProgressDownloadBucket) row).getVideoName());
            }
        }
        return names;
    }

    /**
     * Builds a finished-video row from its name: for example, "kept" gives path "/Download/kept".
     * locked may be null, false or true, which the site and private-folder lists treat
     * differently.
     */
    static VideoDetailsBucket video(String name, String host, Boolean locked) {
        return new VideoDetailsBucket(0, "https://cdn.example/" + name, "/Download/" + name, name, "mp4", 10L, null,
                "https://" + host + ".com", false, host, "1", locked, true, false, null, 1);
    }

    /** Saves a finished video as SaveDownloadAction does (off the main thread). */
    static void save(StatusRepository repo, VideoDetailsBucket video) throws Exception {
        // get() blocks until the task has run. Because execute catches and prints any Throwable, a
        // failing save does not throw here; it only shows later as a missing row.
        ExecutorUtils.execute(repo, new BottomSheetClickHandler(12, video, repo)).get();
    }

    /**
     * A row in the "Queued" state for the in-progress list.
     */
    static InProgressDownloadBucket queued(String name) {
        return new InProgressDownloadBucket(0, "https://cdn.example/" + name, name, "mp4", true, 0, 10L, 0, null,
                "Queued", false, "instagram", false, 1L, "https://instagram.com", "thumb", null, null, null, false, null);
    }

    @Test
    public void bookmarkOfSameUrlReplacesAndClearAllEmptiesList() throws Exception {
        StatusRepository repo = KoinJavaComponent.get(StatusRepository.class);
        for (Bookmark b : new Bookmark[]{new Bookmark("https://a.com/", "a", 1L),
                new Bookmark("https://b.com/", "b", 2L), new Bookmark("https://a.com/", "a2", 3L)}) {
            ExecutorUtils.execute(repo, new BottomSheetClickHandler(2, repo, b)).get();
        }
        // The bookmark screen's list as BottomSheetClickHandler kind 5 builds it (its GalleryFragment
        // view cannot be built here).
        LiveData<List<Bookmark>> list = repo.database.roomDatabase.getInvalidationTracker().createLiveData(
                new String[]{"Bookmark"}, false, new DownloadQueryTask(repo.database,
                        RoomSQLiteQuery.acquire("SELECT * FROM Bookmark ORDER BY timeStamp DESC", 0), 7));
        // The LiveData runs its query only while it has an active observer; without this one it
        // would stay null and the await would time out.
        list.observeForever(rows -> { });
        awaitEquals(List.of(new Bookmark("https://a.com/", "a2", 3L), new Bookmark("https://b.com/", "b", 2L)),
                list::getValue);

        // After the clear-all task, List.of() equals the emptied list because List equality
        // compares elements only, not the list class.
        ExecutorUtils.execute(repo, new RepositoryTask(repo, 3)).get();
        awaitEquals(List.of(), list::getValue);
    }

    @Test
    public void videoMovedToPrivateFolderLeavesCompletedListForPinLockList() throws Exception {
        DownloadViewModel vm = KoinJavaComponent.get(DownloadViewModel.class);
        StatusRepository repo = vm.repository;
        save(repo, video("kept", "instagram", null));
        save(repo, video("moved", "instagram", false));
        FragmentActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExecutorUtils.execute(repo, new BottomSheetClickHandler(8, repo, new LiveDataObserver(owner, vm, 0))).get();
        awaitEquals(List.of("moved", "kept"), () -> names(vm.downloadedVideos));
        // After the await, row 0 is "moved", so this is its id.
        int id = vm.downloadedVideos.getValue().get(0).getId();

        // Gives the row its private-folder path and sets it locked; the completed list then drops
        // it, and the private-folder list picks it up.
        vm.updateVideoEntry("/Private/moved", id, true);
        awaitEquals(List.of("kept"), () -> names(vm.downloadedVideos));
        // The private folder screen loads its list itself (onViewCreated -> loadStatuses).
        PinLockFragment pin = new PinLockFragment();
        owner.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pin).commitNow();
        awaitEquals(List.of("moved"), () -> names(pin.getViewModel().statusList));
        VideoDetailsBucket moved = pin.getViewModel().statusList.getValue().get(0);
        assertEquals("/Private/moved", moved.getVideoPath());
        assertEquals(Boolean.TRUE, moved.isLocked());
    }

    @Test
    public void eachSavedStatusKeepsItsOwnFinishedRecord() throws Exception {
        DownloadViewModel vm = KoinJavaComponent.get(DownloadViewModel.class);
        StatusRepository repo = vm.repository;
        for (String name : new String[]{"a", "b"}) {
            // As the status viewer's save does, with the copy it made.
            ExecutorUtils.execute(repo, new SaveDownloadAction(name, 0L, repo, new File("/Status/" + name + ".jpg"), "jpg")).get();
        }
        // The two saved statuses must stay as separate records, so both names appear, newest
        // first.
        FragmentActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExecutorUtils.execute(repo, new BottomSheetClickHandler(8, repo, new LiveDataObserver(owner, vm, 0))).get();
        awaitEquals(List.of("b", "a"), () -> names(vm.downloadedVideos));
    }

    @Test
    public void siteListLeavesOutWhatsappAndLockedVideos() throws Exception {
        // Of the four rows, "status" and "private" (locked true) must drop out of the site list,
        // leaving "fb" and "insta" in that order.
        DownloadViewModel vm = KoinJavaComponent.get(DownloadViewModel.class);
        StatusRepository repo = vm.repository;
        save(repo, video("insta", "instagram", null));
        save(repo, video("status", "whatsapp", false));
        save(repo, video("fb", "facebook", false));
        save(repo, video("private", "instagram", true));
        // As VideoListFragment.onViewCreated joins it, the fragment being the owner (its view
        // cannot be built here, so its lifecycle is set directly).
        VideoListFragment screen = new VideoListFragment();
        ((LifecycleRegistry) screen.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        ExecutorUtils.execute(repo, new BottomSheetClickHandler(10, repo, new DispatchLambda(21, screen, vm))).get();
        awaitEquals(List.of("fb", "insta"), () -> names(vm.videoList));
    }

    @Test
    public void finishedDownloadLeavesInProgressListAndIsMarkedCompleted() throws Exception {
        DownloadViewModel vm = KoinJavaComponent.get(DownloadViewModel.class);
        StatusRepository repo = vm.repository;
        // Queued as MainFragment.enqueueDownload does: the download row and its in-progress row.
        ExecutorUtils.execute(vm, new BottomSheetClickHandler(15, vm, new DownloadBucket(0, "https://cdn.example/first",
                "first", "mp4", true, "instagram", 0, 10L, 0, false, 1L, "https://instagram.com", false, 0))).get();
        // Two in-progress rows are queued, and the joined list expects the later one, "second",
        // first.
        ExecutorUtils.execute(vm, new BottomSheetClickHandler(16, vm, queued("first"))).get();
        ExecutorUtils.execute(vm, new BottomSheetClickHandler(16, vm, queued("second"))).get();
        // The list as InProgressFragment joins it (kinds 9 + 14).
        FragmentActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExecutorUtils.execute(repo, new BottomSheetClickHandler(9, repo, new BottomSheetClickHandler(14, owner, vm))).get();
        awaitEquals(List.of("second", "first"), () -> names(vm.downloadEvents));

        // A finished (or removed) download leaves the list and its download row is marked completed.
        repo.updateDownloadRecord(1, "first");
        // Only "second" remains once "first" is recorded as finished.
        awaitEquals(List.of("second"), () -> names(vm.downloadEvents));
        // Reloads the download rows so that bucketLiveData reflects the completed flag. The null
        // check keeps the supplier from throwing before the value arrives.
        vm.refreshDownloads();
        awaitEquals(true, () -> vm.bucketLiveData.getValue() != null && vm.bucketLiveData.getValue().get(0).isCompleted());
    }
}
