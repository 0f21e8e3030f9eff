package app.ui;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.utils.SmartViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.time.Duration;

import app.status.StatusRepository;
import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * The device as the downloads screen's tests need it (online on Wi-Fi, media permissions, a
 * returning user), and the steps a user takes there.
 */
final class DownloadsScreen {
    final Application app = RuntimeEnvironment.getApplication();
    final File folder;
    FragmentActivity main;
    org.robolectric.android.controller.ActivityController<MainActivity> controller;

    DownloadsScreen() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric puts the public folders under another root than the storage directory; on a
        // device the storage directory holds them (FileProvider's external-path).
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        folder = new File(downloads, "All Videos Downloader");
        // FileProvider keeps the roots it read in a static cache, which outlives Robolectric's
        // per-test storage folders in one JVM; a device has one set of folders.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // Robolectric's StatFs reports no free space unless told; OkDownload checks it before it
        // writes a file of known size. 4 GB free:
        org.robolectric.shadows.ShadowStatFs.registerStats(downloads.getParentFile(), 1_000_000, 1_000_000, 1_000_000);
        // Robolectric creates a manifest provider only when its authority is first used; a device
        // creates OkDownload's at start.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class,
                app.getPackageName() + ".com.liulishuo.okdownload");
        // The app's one preference store is made once per process; each test is a new process to
        // the app, with its own application.
        org.robolectric.util.ReflectionHelpers.setStaticField(ads.PreferenceStore.class, "instance", null);
        ads.PreferenceStore.getInstance(app);
        // So are the static switches a site screen sets (the Facebook, Instagram and X tiles).
        ads.ContentFilter.blockSocial = ads.ContentFilter.blockAds = ads.ContentFilter.blockRedirects = false;
        app.getSharedPreferences("app_preferences_web_browser_insta_download", Application.MODE_PRIVATE).edit()
                .putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false)
                .commit();
    }

    /**
     * A local server for the media a site would link: each path answers sizeOf(path) bytes (a
     * .jpg as image/jpeg, else video/mp4), HEAD with the length only, a thread per exchange.
     */
    static com.sun.net.httpserver.HttpServer mediaServer(java.util.function.ToIntFunction<String> sizeOf) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int size = sizeOf.applyAsInt(path);
            exchange.getResponseHeaders().add("Content-Type", path.endsWith(".jpg") ? "image/jpeg" : "video/mp4");
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(size));
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : size);
            if (!head) {
                exchange.getResponseBody().write(new byte[size]);
            }
            exchange.close();
        });
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    static String base(com.sun.net.httpserver.HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** What the system does between the app's steps (a test sets it: starting the services asked for). */
    Runnable whileIdle;

    /** Runs the main looper for ms of its clock, giving background work real time too. */
    void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (whileIdle != null) {
                whileIdle.run();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles until check holds, up to 20 s of real time. */
    void await(String what, java.util.function.BooleanSupplier check) {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            idle(200);
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!check.getAsBoolean()) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    MainFragment start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle(500);
        return find(MainFragment.class);
    }

    /** A finished download: its file (unless size is 0) and its row. */
    java.io.File storeFinished(int id, String name, int size, String site) throws Exception {
        java.io.File file = new java.io.File(folder, name);
        if (size > 0) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                out.write(new byte[size]);
            }
        }
        String type = name.endsWith(".jpg") ? "jpg" : "mp4";
        com.teldeto.allsocial.fastsave.model.VideoDetailsBucket row = new com.teldeto.allsocial.fastsave.model.VideoDetailsBucket(id, "https://cdn.example/" + name, file.getAbsolutePath(), name, type,
                size, null, "https://www." + site + ".com/p/" + id, false, site, String.valueOf(id), false, true, false, 0, 1);
        Thread writer = new Thread(() -> repository().database.insertVideoDetails(row));
        writer.start();
        writer.join();
        return file;
    }

    StatusRepository repository() {
        return org.koin.core.context.GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(StatusRepository.class), null, null);
    }

    /** Bottom bar: Downloads, then the tab of the given page (0 finished, 1 in progress). */
    void openDownloads(MainFragment mainFragment, int page) {
        ((AnimatedBottomBar) mainFragment.binding.bottomBar).selectTabAt(1, false);
        idle(300);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabOptions);
        tabs.getTabAt(page).select();
        idle(500);
    }

    SmartViewPager pager() {
        return main.findViewById(R.id.mainContent);
    }

    <T extends Fragment> T find(Class<T> type) {
        return find(main.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The shown row whose texts contain text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String texts(View v) {
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? String.valueOf(((TextView) v).getText()) : "";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
            }
        }
        return b.toString().trim();
    }
}
