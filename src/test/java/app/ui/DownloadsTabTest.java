/*
 * Drives the Downloads tab end to end under Robolectric. A local HTTP server streams zero-filled
 * bodies, optionally throttled, while the app's download sheet queues a link and the real download
 * service fetches it. Started service intents are drained and delivered to one lazily built
 * service controller from the screen's idle waits, so the tests only click and wait. The tests
 * check the in-progress rows' buttons and progress, the pause, resume and cancel paths, the
 * finished page, the saved file's length and the notifications. The chunkDelay field is read by
 * server threads and changed mid-test to slow down or release a running download.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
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

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import app.download.ui.DownloadSheet;

/**
 * J6: a link queued from the download sheet runs in the foreground service while the in-progress
 * page shows it, and moves to the finished page when done.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {
    /**
     * Length of every body the server sends, whatever the path; a finished download is checked
     * against it.
     */
    private static final int SIZE = 300_000;
    private DownloadsScreen screen;
    private HttpServer server;
    /** Milliseconds the server waits after each 10 kB. */
    private volatile int chunkDelay;
    /**
     * Built from the first started intent and reused for all later starts, so every start command
     * reaches one service instance; it stays null if no start was seen, and then tearDown skips
     * destroy.
     */
    private ServiceController<AdvanceDownloaderService> service;

    @Before
    public void setUp() throws Exception {
        screen = new DownloadsScreen();
        // Pending service starts are run through the screen's whileIdle hook, so any wait in a
        // test also delivers the intents the app sent to the service.
        screen.whileIdle = this::runStartedServices;
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // URLs are built; backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            // OkDownload asks for ranges ("Range: bytes=a-b", b may be left out): first 0-0 to
            // learn the size, then the rest from where the file stops.
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = SIZE - 1;
            if (range != null) {
                // lookingAt needs only a prefix match; a header that fails it keeps the whole
                // range 0 to SIZE-1 but still gets a 206 with a Content-Range.
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
                if (m.lookingAt()) {
                    from = Integer.parseInt(m.group(1));
                    // An empty end means up to the last byte, and a larger end is clamped. For
                    // "bytes=0-0" the reply covers one byte as "bytes 0-0/300000"; for
                    // "bytes=120000-" it covers 120000 to 299999, which is 180000 bytes.
                    to = m.group(2).isEmpty() ? to : Math.min(to, Integer.parseInt(m.group(2)));
                }
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + SIZE);
            }
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            // With -1 as the length, sendResponseHeaders announces no body, so a HEAD reply states
            // the range length itself.
            if (head) {
                exchange.getResponseHeaders().add("Content-Length", String.valueOf(to + 1 - from));
            }
            // Any Range header gets 206, otherwise 200; the length is the exact byte count
            // streamed below.
            exchange.sendResponseHeaders(range != null ? 206 : 200, head ? -1 : to + 1 - from);
            final int end = to + 1;
            try (OutputStream out = exchange.getResponseBody()) {
                // Zero bytes go out in 10,000-byte chunks, flushed one by one so the client sees
                // the file grow; the last chunk may be shorter. A full 300,000-byte body is 30
                // chunks, so at 300 ms a run lasts about 9 s, long enough to pause or cancel it.
                for (int sent = from; !head && sent < end; sent += 10_000) {
                    out.write(new byte[Math.min(10_000, end - sent)]);
                    out.flush();
                    // chunkDelay is read again for each chunk, so setting it to 0 mid-download
                    // speeds up the rest of a response already running.
                    Thread.sleep(chunkDelay);
                }
            } catch (Exception e) {
                // the download was paused: the client went away
            }
        });
        // A thread per exchange: a paused download's response may still be streaming when the
        // next request comes.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    /** The system runs the download service as soon as the app starts it, with each start. */
    private void runStartedServices() {
        // getNextStartedService removes each intent it returns, so the loop drains the queue and
        // each intent is delivered once.
        for (Intent start; (start = Shadows.shadowOf(screen.app).getNextStartedService()) != null; ) {
            assertEquals(AdvanceDownloaderService.class.getName(), start.getComponent().getClassName());
            if (service == null) {
                // create runs onCreate just once; later intents only get a start command.
                service = Robolectric.buildService(AdvanceDownloaderService.class, start).create();
            }
            // Each start is delivered with flags 0 and start id 1 on the same controller.
            service.withIntent(start).startCommand(0, 1);
        }
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        server.stop(0);
        // Koin's global context outlives the test's application, and Koin rejects a second start
        // while one is running.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The download sheet as the browser opens it, with one link found on the page; Download. */
    private InProgressFragment queue(MainFragment mainFragment, String name) {
        // FragmentAction with argument 9 opens the sheet as the browser does; after a 300 ms idle
        // the sheet is fetched by its tag.
        new FragmentAction(mainFragment, 9).run();
        screen.idle(300);
        DownloadSheet sheet = (DownloadSheet) screen.main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragment");
        // The server never reads the path, so the name only tells the links apart; the same name
        // then finds the row and the saved file.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name + ".mp4";
        ArrayList<GeneralVideoInfo> links = new ArrayList<>();
        links.add(new GeneralVideoInfo(SIZE, name, null, url, "720p", false, null, null, "MP4_TYPE_URL",
                "https://example.org/post", "example.org", null));
        // Links reach the open sheet through the main view model. The 500 ms idle lets the sheet
        // show them before Download is clicked, and the 1000 ms idle after the click lets the
        // queueing and the first service start happen.
        mainFragment.getMainViewModel().submitLinks(links);
        screen.idle(500);
        ((View) sheet.binding.downloadButton).performClick();
        screen.idle(1000);

        // Page 1 of the Downloads pager is the in-progress list; page 0 is the finished one.
        screen.openDownloads(mainFragment, 1);
        InProgressFragment inProgress = screen.find(InProgressFragment.class);
        RecyclerView rows = (RecyclerView) inProgress.binding.recyclerView;
        screen.await("the queued row", () -> DownloadsScreen.row(rows, name) != null);
        return inProgress;
    }

    private void awaitFinished(InProgressFragment inProgress, String name) {
        RecyclerView rows = (RecyclerView) inProgress.binding.recyclerView;
        // A row leaves the in-progress list both when its download finishes and when it is
        // cancelled, so callers check the outcome themselves; the 1500 ms idle lets the file,
        // notification, snackbar and finished list catch up.
        screen.await("the row to leave the in-progress page", () -> DownloadsScreen.row(rows, name) == null);
        screen.idle(1500);
    }

    /**
     * Full run with no throttle. The foreground notification is checked right after queueing,
     * while the service still runs; after the finish the whole file is on disk, a notification is
     * posted, the snackbar names the file with its extension and the finished page lists it.
     */
    @Test
    public void queuedDownloadRunsAndMovesToTheFinishedPage() {
        MainFragment mainFragment = screen.start();
        InProgressFragment inProgress = queue(mainFragment, "Clip_one");
        NotificationManager notifications = (NotificationManager) screen.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // service is set here only because the idle waits inside queue delivered the start intent.
        assertNotNull("the service runs in the foreground", Shadows.shadowOf(service.get()).getLastForegroundNotification());
        awaitFinished(inProgress, "Clip_one");

        File file = new File(screen.folder, "Clip_one.mp4");
        assertTrue(file.exists());
        assertEquals(SIZE, file.length());
        assertFalse("the completed notification", Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
        android.widget.TextView snackbar = screen.main.getWindow().getDecorView().findViewById(com.teldeto.allsocial.fastsave.R.id.snackbarText);
        assertNotNull("the completion snackbar", snackbar);
        assertEquals("Clip_one.mp4", String.valueOf(snackbar.getText()));

        screen.pager().setCurrentItem(0);
        screen.idle(500);
        CompletedFragment completed = screen.find(CompletedFragment.class);
        assertNotNull(DownloadsScreen.row(completed.binding.recyclerView, "Clip_one"));
    }

    /**
     * Pause and resume: at 300 ms per chunk the download is still running when the pause button
     * shows.
     */
    @Test
    public void pausedDownloadResumesAndFinishes() {
        chunkDelay = 300;
        MainFragment mainFragment = screen.start();
        InProgressFragment inProgress = queue(mainFragment, "Clip_two");
        RecyclerView rows = (RecyclerView) inProgress.binding.recyclerView;
        awaitButton(rows, "Clip_two", com.teldeto.allsocial.fastsave.R.id.retry_network_play_button, "the download to run");
        DownloadsScreen.row(rows, "Clip_two").findViewById(com.teldeto.allsocial.fastsave.R.id.retry_network_play_button).performClick();
        awaitButton(rows, "Clip_two", com.teldeto.allsocial.fastsave.R.id.download, "the resume button");
        File file = new File(screen.folder, "Clip_two.mp4");
        // Length at the moment the resume button appears; it must not grow over the next second,
        // which shows the transfer stopped.
        long paused = file.length();
        screen.idle(1000);
        assertTrue("paused part way", paused < SIZE && file.length() == paused);

        // The resumed request is served without delay, so the download finishes quickly.
        chunkDelay = 0;
        DownloadsScreen.row(rows, "Clip_two").findViewById(com.teldeto.allsocial.fastsave.R.id.download).performClick();
        awaitFinished(inProgress, "Clip_two");
        assertEquals(SIZE, file.length());
    }

    /**
     * Cancel path: clicking the count view opens a confirmation dialog, and its positive button
     * cancels; the row then leaves the in-progress list, the partial file is deleted and the
     * finished list stays empty.
     */
    @Test
    public void cancellingARunningDownloadAsksThenRemovesIt() {
        chunkDelay = 300;
        MainFragment mainFragment = screen.start();
        InProgressFragment inProgress = queue(mainFragment, "Clip_three");
        RecyclerView rows = (RecyclerView) inProgress.binding.recyclerView;
        awaitButton(rows, "Clip_three", com.teldeto.allsocial.fastsave.R.id.retry_network_play_button, "the download to run");
        DownloadsScreen.row(rows, "Clip_three").findViewById(com.teldeto.allsocial.fastsave.R.id.count).performClick();
        screen.idle(300);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        awaitFinished(inProgress, "Clip_three");
        File file = new File(screen.folder, "Clip_three.mp4");
        assertFalse("the partial file goes", file.exists());
        screen.pager().setCurrentItem(0);
        screen.idle(500);
        assertEquals("nothing is listed as finished", 0, screen.find(CompletedFragment.class).adapter.getItemCount());
    }

    /**
     * Two downloads run together; queue is called once per link, and the InProgressFragment from
     * the second call serves for both rows.
     */
    @Test
    public void rowsShowProgressAndACancelledDownloadIsNotListedAsFinished() {
        chunkDelay = 300;
        MainFragment mainFragment = screen.start();
        queue(mainFragment, "Clip_four");
        InProgressFragment inProgress = queue(mainFragment, "Clip_five");
        RecyclerView rows = (RecyclerView) inProgress.binding.recyclerView;
        // Each row, at some point while its file grows, shows bytes so far of the total and a part-filled bar.
        java.util.Set<String> seen = new java.util.HashSet<>();
        // Each row may show its partial state at a different moment, so seen collects names across
        // polls until both were caught. 300,000 bytes is 292.97 KiB, shown as "293.0 KB"; (?s)
        // lets the dots cross line breaks in the row's text, and the bar must sit strictly between
        // 0 and 100.
        screen.await("both rows part way, with the total", () -> {
            for (String name : new String[] {"Clip_four", "Clip_five"}) {
                View row = DownloadsScreen.row(rows, name);
                int progress = row == null ? 0 : ((com.google.android.material.progressindicator.LinearProgressIndicator)
                        row.findViewById(com.teldeto.allsocial.fastsave.R.id.track)).getProgress();
                // A missing row counts as progress 0 and is skipped.
                if (row != null && DownloadsScreen.texts(row).matches("(?s).*\\d+\\.\\d KB/293\\.0 KB.*") && progress > 0 && progress < 100) {
                    seen.add(name);
                }
            }
            return seen.size() == 2;
        });

        DownloadsScreen.row(rows, "Clip_four").findViewById(com.teldeto.allsocial.fastsave.R.id.count).performClick();
        screen.idle(300);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Set after the cancel so Clip_five finishes quickly; the finished page must then list it
        // and not the cancelled Clip_four.
        chunkDelay = 0;
        awaitFinished(inProgress, "Clip_four");
        awaitFinished(inProgress, "Clip_five");
        screen.pager().setCurrentItem(0);
        screen.idle(500);
        RecyclerView finished = screen.find(CompletedFragment.class).binding.recyclerView;
        assertNotNull(DownloadsScreen.row(finished, "Clip_five"));
        assertNull("the cancelled download", DownloadsScreen.row(finished, "Clip_four"));
    }

    @Test
    public void withWifiOnlyOnMobileDataARunningDownloadShowsOnlyResume() {
        // Wi-Fi only on cellular: the preference and the active network's capabilities are changed
        // while the download runs.
        chunkDelay = 300;
        MainFragment mainFragment = screen.start();
        InProgressFragment inProgress = queue(mainFragment, "Clip_six");
        RecyclerView rows = (RecyclerView) inProgress.binding.recyclerView;
        awaitButton(rows, "Clip_six", com.teldeto.allsocial.fastsave.R.id.retry_network_play_button, "the download to run");
        ads.PreferenceStore.getInstance(screen.app).putBoolean("isWifi", true);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) screen.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object has no transports; adding only cellular makes the active
        // network a mobile one.
        android.net.NetworkCapabilities cellular = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(cellular).addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), cellular);
        // The next redraw of the list, as the download's progress gives one, before the stopped
        // download's paused state comes back from the service.
        rows.getAdapter().notifyDataSetChanged();
        // Measuring and laying out by hand rebinds the rows at once, without running the looper,
        // so the assertions see the row as drawn from the new network state and not from a later
        // paused update.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        View row = DownloadsScreen.row(rows, "Clip_six");
        assertEquals("the resume button", View.VISIBLE, row.findViewById(com.teldeto.allsocial.fastsave.R.id.download).getVisibility());
        assertEquals("no pause button for a stopped download", View.GONE,
                row.findViewById(com.teldeto.allsocial.fastsave.R.id.retry_network_play_button).getVisibility());
    }

    /** Waits until the named row shows the button with that id. */
    private void awaitButton(RecyclerView rows, String name, int id, String what) {
        // A missing row keeps the wait going.
        screen.await(what, () -> {
            View row = DownloadsScreen.row(rows, name);
            return row != null && row.findViewById(id).getVisibility() == View.VISIBLE;
        });
    }
}
