/*
 * Checks that rows written through the app's background tasks come back through
 * DownloadViewModel's LiveData after its refresh methods run. Each test takes the view model from
 * Koin, writes a download or browser visits with BottomSheetClickHandler or DeleteByUrlTask, and
 * waits on each task's future so the row exists before the refresh. next then drives the main
 * looper until the LiveData delivers an accepted value. The global Koin context is stopped after
 * every test, so each test gets its view model from a new context.
 */
package app.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.History;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.function.Predicate;

import app.status.DeleteByUrlTask;
import app.status.StatusRepository;
import app.ui.BottomSheetClickHandler;
import utils.ExecutorUtils;

@RunWith(RobolectricTestRunner.class)
public class DownloadViewModelTest {

    @After
    public void stopKoin() {
        // Without this, the next test's application would find the previous test's Koin context
        // still running.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Observes data and idles the main looper until a value the check accepts comes (bounded). */
    @SuppressWarnings("unchecked")
    static <T> T next(LiveData<T> data, Predicate<T> accept) throws InterruptedException {
        // The observer lambda cannot assign a local variable, so the latest delivered value is
        // kept in a one-slot array.
        Object[] seen = new Object[1];
        data.observeForever(value -> seen[0] = value);
        // 500 rounds of idling plus a 10 ms sleep bound the wait to roughly five seconds of real
        // time, leaving background threads time to post their results.
        for (int i = 0; i < 500; i++) {
            // Idling runs the tasks posted to the main thread, which is where LiveData hands
            // values to observers.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // A null slot means nothing has been delivered yet; the check skips values that came
            // too early, such as a list that is still empty.
            if (seen[0] != null && accept.test((T) seen[0])) {
                return (T) seen[0];
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no accepted value; last " + seen[0]);
    }

    @Test
    public void storedDownloadComesBackInDownloadListAndBadge() throws Exception {
        DownloadViewModel vm = KoinJavaComponent.get(DownloadViewModel.class);
        DownloadBucket queued = new DownloadBucket(0, "https://cdn.example/v.mp4", "clip", "mp4", true,
                "instagram", 0, 2048L, 0, false, 5L, "https://instagram.com/p/1", false, 0);
        // As MainFragment.enqueueDownload stores it, then refreshes the list.
        ExecutorUtils.execute(vm, new BottomSheetClickHandler(15, vm, queued)).get();
        // The stored task's future was already awaited, so the refresh reads a table that holds
        // the new row.
        vm.refreshDownloads();

        List<DownloadBucket> list = next(vm.bucketLiveData, l -> !l.isEmpty());
        assertEquals(1, list.size());
        // The queued bucket had id 0; a positive id shows the stored row received its own key.
        assertTrue(list.get(0).getId() > 0);
        // The stored id is masked so the strings can match, e.g. "id=7" becomes "id=0", and every
        // other field must come back unchanged.
        assertEquals(queued.toString(), list.get(0).toString().replaceFirst("id=\\d+", "id=0"));
        // One stored download gives a badge of 1; any delivered value is accepted.
        assertEquals(Integer.valueOf(1), next(vm.badgeCount, c -> true));
    }

    /**
     * Records one visit with id 0, a count of 1 and the given time, and blocks on the future until
     * the write has finished.
     */
    static void visit(StatusRepository repo, String host, long time) throws Exception {
        // As the browser records a page (GeneralWebViewClient).
        History page = new History(0, host, "https://" + host + "/", time, 1);
        ExecutorUtils.runInBackground(repo, new BottomSheetClickHandler(3, repo, page)).get();
    }

    /**
     * Writes each row as "host:count" separated by spaces; trim drops the final space, and an
     * empty list gives "".
     */
    static String hosts(List<History> rows) {
        StringBuilder text = new StringBuilder();
        for (History row : rows) {
            text.append(row.getTabHostName()).append(':').append(row.getTimesVisited()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void revisitedHostLeadsMostVisitedAndAllHistoryIsNewestFirst() throws Exception {
        DownloadViewModel vm = KoinJavaComponent.get(DownloadViewModel.class);
        visit(vm.repository, "a.com", 10);
        visit(vm.repository, "b.com", 20);
        visit(vm.repository, "b.com", 30);
        // refresh loads the most-visited list, ordered by count: b.com has two visits and a count
        // of 3, a.com has one visit and a count of 2.
        vm.refresh();
        // A first visit counts 2 (a missing count is read as 1, then one is added).
        assertEquals("b.com:3 a.com:2", hosts(next(vm.historyList, l -> true)));
        visit(vm.repository, "a.com", 40);
        vm.loadHistory();
        // Revisiting a.com at time 40 raises its count to 3 and makes it the newest entry, so it
        // comes before b.com; the check waits for that list and skips an older one.
        assertEquals("a.com:3 b.com:3", hosts(next(vm.historyData, l -> l.get(0).getTimeStamp() == 40)));
    }

    @Test
    public void deleteByUrlClearsVisitCountOrRemovesEntry() throws Exception {
        DownloadViewModel vm = KoinJavaComponent.get(DownloadViewModel.class);
        StatusRepository repo = vm.repository;
        visit(repo, "a.com", 10);
        visit(repo, "b.com", 20);
        // Most-visited tab: the entry leaves that list and stays in the history.
        ExecutorUtils.execute(repo, new DeleteByUrlTask(repo, "https://a.com/", 0)).get();
        // History tab: the entry goes.
        ExecutorUtils.execute(repo, new DeleteByUrlTask(repo, "https://b.com/", 2)).get();
        vm.refresh();
        // Mode 0 cleared a.com's count and mode 2 removed b.com, so the most-visited list is empty
        // and hosts returns "".
        assertEquals("", hosts(next(vm.historyList, l -> true)));
        vm.loadHistory();
        // The full history keeps a.com with a count of 0, and b.com is gone.
        assertEquals("a.com:0", hosts(next(vm.historyData, l -> true)));
    }
}
