/*
 * Walks the first-run screens under Robolectric. Each activity is built from the intent its
 * predecessor started, its own views are clicked, and the test checks which activity comes next.
 * The main looper is advanced by hand, and short real sleeps give background work time to finish.
 * A returning user is simulated through the app's shared preferences. The home grid's Google tile
 * must open the in-app browser fragment with the Google URL. Every test starts online through the
 * @Before method, and Koin is stopped after each.
 */
package com.teldeto.allsocial.fastsave.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import app.ui.BrowserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/**
 * A new user goes from the splash to the main screen by pressing the screens' own buttons; a
 * returning one goes straight there; the home grid's tiles open what they name.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * The test's Application, set in online() before each test.
     */
    private Application app;

    /**
     * An active network with internet capability, so the splash takes its online route.
     */
    @Before
    public void online() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due.
     */
    private void idle(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls for the next started activity and asserts that it is expected; getNextStartedActivity
     * removes what it returns, so each started screen is seen once.
     */
    private Intent next(Class<? extends Activity> expected) {
        Intent intent = null;
        // Some steps finish on a background thread: give it real time, up to 5 s.
        for (int step = 0; step < 100 && intent == null; step++) {
            // Each step also advances the looper 100 ms, so 100 steps cover up to 10 s of looper
            // time.
            idle(100);
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt fails the test rather than being swallowed.
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The list has no window to size it, so it is measured unconstrained and laid out at 1080 x
     * 2000, which creates its rows before the first one is clicked.
     */
    private static void tapFirstRow(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
    }

    @Test
    public void firstRunWalksToMainScreen() {
        // Only the splash's launch matters; the intent this returns is replaced by the one the
        // splash starts.
        Intent intent = Robolectric.buildActivity(ActivitySplash.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get().getIntent();
        intent = next(ActivityLanguage.class);

        ActivityLanguage language = Robolectric.buildActivity(ActivityLanguage.class, intent).setup().get();
        // Clicks the first row of the language list, then the view with the second id, after which
        // the onboarding screen is expected.
        tapFirstRow(language, 2131362829);
        language.findViewById(2131362447).performClick();
        intent = next(ActivityOnBoarding.class);

        ActivityOnBoarding onBoarding = Robolectric.buildActivity(ActivityOnBoarding.class, intent).setup().get();
        View nextButton = onBoarding.findViewById(2131362016);
        // Five clicks on the same view, 100 ms apart, page through onboarding until the suggestion
        // screen starts.
        for (int page = 0; page < 5; page++) {
            nextButton.performClick();
            idle(100);
        }
        intent = next(ActivityUserSuggestion.class);

        ActivityUserSuggestion suggestion = Robolectric.buildActivity(ActivityUserSuggestion.class, intent).setup().get();
        tapFirstRow(suggestion, 2131362830);
        suggestion.findViewById(2131362710).performClick();
        intent = next(MainActivity.class);

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(1000);
        // MainFragment may be a top-level fragment or a child of one, so both levels are searched.
        boolean mainFragmentShown = false;
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                mainFragmentShown |= f instanceof MainFragment;
            }
            mainFragmentShown |= host instanceof MainFragment;
        }
        assertTrue("the main screen shows MainFragment", mainFragmentShown);
    }

    @Test
    public void secondStartGoesStraightToMainScreen() {
        // With both first-run flags false in the app's preferences, the splash skips language and
        // onboarding and starts MainActivity.
        app.getSharedPreferences("app_preferences_web_browser_insta_download", Application.MODE_PRIVATE).edit()
                .putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false)
                .commit();
        Robolectric.buildActivity(ActivitySplash.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        next(MainActivity.class);
    }

    @Test
    public void homeGridTileOpensItsSite() {
        // The device has a WebView.
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature("android.software.webview", true);
        // Built without an intent, as a plain launch.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        // The grid sits three fragment levels down; if several match, the last HomeItemsFirstBreak
        // found is used.
        HomeItemsFirstBreak grid = null;
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                for (Fragment f : page.getChildFragmentManager().getFragments()) {
                    if (f instanceof HomeItemsFirstBreak) {
                        grid = (HomeItemsFirstBreak) f;
                    }
                }
            }
        }
        assertNotNull(grid);
        // The grid's view holds its tile list as first child; child 2 is the third attached tile.
        RecyclerView tiles = (RecyclerView) ((ViewGroup) grid.requireView()).getChildAt(0);
        View google = tiles.getChildAt(2);
        float x = google.getLeft() + google.getWidth() / 2f;
        float y = google.getTop() + google.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The tile is tapped by a down/up pair sent to the list at the tile's centre, not by
        // performClick on the tile.
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);

        // The browser is shown as a fragment tagged loadWebView in the activity's own fragment
        // manager, and the URL travels in its arguments.
        Fragment browser = main.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertTrue("the Google tile opens the in-app browser", browser instanceof BrowserFragment);
        assertEquals("https://www.google.com/", browser.requireArguments().getString("url"));
    }
}
