/*
 * Checks the launcher activity's routing under Robolectric while the main looper's clock is
 * advanced by hand. Online, the splash opens the language screen once remote config has loaded. A
 * pause during the routing delay holds the route until resume. Offline, the splash routes only
 * after a fixed wait. Each test fakes the network state before setup, since the splash acts on it
 * from its first frames, and reads the started activity from the Application's shadow.
 */
package com.teldeto.allsocial.fastsave.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.teldeto.allsocial.fastsave.MyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @After
    public void stopKoin() {
        // MyApp starts Koin once per process; each test gets a new Application.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The launch intent the package manager builds from the manifest's launcher entry; the first
     * test also checks that it names ActivitySplash.
     */
    private static Intent launcherIntent(Application app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstRunOpensLanguageScreenAfterRemoteConfig() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent launch = launcherIntent(app);
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        // An active network with internet capability makes the splash take its online route.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);

        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class, launch).setup();
        // Two seconds of looper time are enough for the online route to have fired.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash routes on after the remote config", next);
        assertEquals(ActivityLanguage.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        // The companion's flag records that remote config finished loading before the route.
        assertTrue(ActivitySplash.Companion.isConfigLoaded());
    }

    @Test
    public void leavingDuringTheRoutingDelayRoutesOnReturn() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // Sets taskRoot to true in the app's preference store before launch; the pause-and-resume
        // case below runs with that value.
        ads.PreferenceStore.getInstance(app).preferences.edit().putBoolean("taskRoot", true).commit();

        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class, launcherIntent(app)).setup();
        // Pauses 500 ms in, before the route has fired; the next 2 s of looper time pass while
        // paused and start nothing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        controller.pause();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
        controller.resume();
        // After resume, 1100 ms of looper time suffice for the held route to fire.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotNull("the splash routes on after the user comes back", Shadows.shadowOf(app).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void offlineRouteWaitsThenOpensNextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // No default network and no active network info make the splash take its offline route.
        Shadows.shadowOf(cm).setDefaultNetworkActive(false);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);

        Robolectric.buildActivity(ActivitySplash.class, launcherIntent(app)).setup();
        // At 3000 ms nothing has started; 600 ms more, 3600 ms in all, passes the 3.5 s wait, so
        // the next screen is started by then.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the offline route opens the next screen after 3.5 s", next);
        assertEquals(ActivityLanguage.class.getName(), next.getComponent().getClassName());
    }
}
