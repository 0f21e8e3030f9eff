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
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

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

/** A new user goes from the splash to the main screen by pressing the screens' own buttons. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private Application app;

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

    private void idle(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent next(Class<? extends Activity> expected) {
        Intent intent = null;
        // Some steps finish on a background thread: give it real time, up to 5 s.
        for (int step = 0; step < 100 && intent == null; step++) {
            idle(100);
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tapFirstRow(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
    }

    @Test
    public void firstRunWalksToMainScreen() {
        Intent intent = Robolectric.buildActivity(ActivitySplash.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get().getIntent();
        intent = next(ActivityLanguage.class);

        ActivityLanguage language = Robolectric.buildActivity(ActivityLanguage.class, intent).setup().get();
        tapFirstRow(language, 2131362829);
        language.findViewById(2131362447).performClick();
        intent = next(ActivityOnBoarding.class);

        ActivityOnBoarding onBoarding = Robolectric.buildActivity(ActivityOnBoarding.class, intent).setup().get();
        View nextButton = onBoarding.findViewById(2131362016);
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
        boolean mainFragmentShown = false;
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                mainFragmentShown |= f instanceof MainFragment;
            }
            mainFragmentShown |= host instanceof MainFragment;
        }
        assertTrue("the main screen shows MainFragment", mainFragmentShown);
    }
}
