package com.teldeto.allsocial.fastsave;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

/**
 * Starts the program under Robolectric: the real Application from the manifest, then the launcher
 * activity. The main looper's clock advances and each activity that the app itself starts is
 * followed; every screen reached is saved as a PNG under target/screens/. Where a screen waits
 * for the user (the first-run screens), the runner taps what a user taps there (USER_TAPS). The
 * replacement of the app's own backend (backend.BackendServer) runs alongside and the app is
 * pointed at it. Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ProgramRunner {
    private static final int MAX_SCREENS = Integer.getInteger("screens.max", 12);
    private static final long STEP_MS = Long.getLong("screens.stepMs", 500);
    private static final long SCREEN_MS = Long.getLong("screens.waitMs", 8000);
    /** What a user taps on a screen that waits for them: "row:id" taps a list's first row. */
    private static final Map<String, String[]> USER_TAPS = Map.of(
            "ActivityLanguage", new String[] {"row:2131362829", "click:2131362447"},
            "ActivityOnBoarding", new String[] {"click:2131362016", "click:2131362016", "click:2131362016",
                    "click:2131362016", "click:2131362016"},
            "ActivityUserSuggestion", new String[] {"row:2131362830", "click:2131362710"});

    @Test
    public void run() throws Exception {
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        backend.BackendServer server = backend.BackendServer.start();
        System.out.println("backend: " + server.url());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // An online device: the active network has internet access.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int index = 0;
        while (intent != null && index < MAX_SCREENS) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity;
            try {
                activity = Robolectric.buildActivity(type, intent).setup().get();
            } catch (RuntimeException e) {
                System.out.println("screen " + (index + 1) + ": " + type.getName() + " failed to start:");
                e.printStackTrace(System.out);
                break;
            }
            Intent next = null;
            for (long waited = 0; waited <= SCREEN_MS && next == null; waited += STEP_MS) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                next = Shadows.shadowOf(app).getNextStartedActivity();
            }
            save(activity, new File(dir, String.format("%02d-%s.png", ++index, type.getSimpleName())));
            System.out.println("screen " + index + ": " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            if (next == null && USER_TAPS.containsKey(type.getSimpleName())) {
                for (String tap : USER_TAPS.get(type.getSimpleName())) {
                    View view = activity.findViewById(Integer.parseInt(tap.substring(tap.indexOf(':') + 1)));
                    if (tap.startsWith("row:")) {
                        view.measure(0, 0);
                        view.layout(0, 0, 1080, 2000);
                        view = ((android.view.ViewGroup) view).getChildAt(0);
                    }
                    view.performClick();
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                }
                for (long waited = 0; waited <= SCREEN_MS && next == null; waited += STEP_MS) {
                    // The app's background threads run in real time while the looper's clock jumps.
                    Thread.sleep(50);
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                    next = Shadows.shadowOf(app).getNextStartedActivity();
                }
            }
            intent = next;
        }
        server.stop();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 2340;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
