/*
 * Starts the player on a local 2 KB file, sends it to the background, and makes it refresh its
 * "now playing" notification with a scrub on the time bar. The test then rebuilds a player from
 * the intent saved in that notification's content PendingIntent. It passes when the rebuilt player
 * reports the same file path it was first given.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import app.splash.TimeBarListener;

/**
 * J9: the player. Left in the background, it keeps a "now playing" notification whose tap brings
 * back the video it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @After
    public void tearDown() {
        // Koin's global context outlives each test, so it is stopped here so the next test can
        // start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theNowPlayingNotificationReopensTheVideoPlaying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File clip = new File(app.getFilesDir(), "Clip.mp4");
        // 2048 zero bytes are enough for the player to be given a real file path; the test checks
        // the path it reports, not playback.
        Files.write(clip.toPath(), new byte[2048]);
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(app, PlayerActivity.class).putExtra("url", clip.getPath())).setup();
        // Pausing and stopping leaves the player in the background, the state in which a
        // notification is expected.
        player.pause().stop();
        // A seek on the time bar while the screen is hidden refreshes the notification.
        new TimeBarListener(player.get(), 0).onScrubStop(null, 0, false);
        // The first notification on the shadow NotificationManager is taken as the player's one.
        Notification shown = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The shadow PendingIntent exposes the intent it wraps, the same intent a tap on the
        // notification would start.
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        PlayerActivity reopened = Robolectric.buildActivity(PlayerActivity.class, tap).setup().get();
        // The reopened player must report the exact path from the original launch extra, so a tap
        // returns to the video that was playing.
        assertEquals(clip.getPath(), reopened.getCurrentUrl());
    }
}
